/*
 * Builds a fixed perspective whose views cannot be moved, with the editor area hidden.
 */
package com.ca.fmp.ims.common;

import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

public class Perspective implements IPerspectiveFactory 
{
	public void createInitialLayout(IPageLayout layout) 
	{
		layout.setEditorAreaVisible(false);
		layout.setFixed(true);
	}
}
