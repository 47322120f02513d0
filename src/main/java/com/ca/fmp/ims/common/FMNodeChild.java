package com.ca.fmp.ims.common;

import org.eclipse.core.runtime.IAdaptable;

/**
 * A node of the FileMaster trees that hangs under a parent node, such as a segment or a session.
 */
public abstract class FMNodeChild implements IAdaptable
{
	private String name;
	private Object parent;

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public Object getParent()
	{
		return parent;
	}

	public void setParent(Object parent)
	{
		this.parent = parent;
	}

	public String toString()
	{
		return getName();
	}
}
