package com.ca.fmp.ims.common;

import com.ca.testingtools.ui.wizards.TestingToolsWizardDialog;

import org.eclipse.jface.wizard.IWizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

public class ModelessWizardDialog extends TestingToolsWizardDialog
{
	/**
	 * Stays null until setSecondaryId is called.
	 */
	private String secondaryId=null;	
	
	public String getSecondaryId() {
		return secondaryId;
	}

	public void setSecondaryId(String secondaryId) {
		this.secondaryId = secondaryId;
	}

	/**
	 * Creates a wizard dialog with the specified shell and wizard.
	 * 
	 * @param parentShell
	 *            the parent shell
	 * @param newWizard
	 *            the wizard this dialog is working on
	 */
	public ModelessWizardDialog(Shell parentShell, IWizard newWizard) 
	{
		super(parentShell, newWizard);
		// The style leaves out SWT.APPLICATION_MODAL, so the dialog does not block other windows
		// while it is open.
		int newShellStyle = SWT.CLOSE | SWT.TITLE | SWT.BORDER
				| SWT.RESIZE | getDefaultOrientation();
		setShellStyle(newShellStyle);
	}

}
