package com.ca.fmp.ims.common;

/**
 * A data set of a FileMaster Server, known by its name.
 */
public class FileMasterDataset
{
	private String name;

	public FileMasterDataset(String name)
	{
		this.name = name;
	}
}
