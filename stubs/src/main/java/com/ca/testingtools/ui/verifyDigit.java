/*
 * Stand-in for the testing tools framework (com.ca.testingtools), which no registry serves:
 * only the members that com.ca.fmp.ims.common calls.
 */
package com.ca.testingtools.ui;

import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;

/**
 * Lets only the digits 0 to 9 into a text field, and a leading minus sign when signed is true.
 */
public class verifyDigit implements VerifyListener
{
	private final boolean signed;

	public verifyDigit(boolean signed)
	{
		this.signed = signed;
	}

	public void verifyText(VerifyEvent e)
	{
		for (int i = 0; i < e.text.length(); i++)
		{
			char c = e.text.charAt(i);
			if ((c < '0' || c > '9') && !(signed && c == '-' && e.start + i == 0))
				e.doit = false;
		}
	}
}
