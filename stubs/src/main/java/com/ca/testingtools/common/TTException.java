/*
 * Stand-in for the testing tools framework (com.ca.testingtools), which no registry serves:
 * only the members that com.ca.fmp.ims.common calls.
 */
package com.ca.testingtools.common;

/**
 * Thrown when an XML document can't be read, written or sent.
 */
public class TTException extends Exception
{
	private static final long serialVersionUID = 1L;

	public TTException(Throwable cause)
	{
		super(cause);
	}
}
