/*
 * Simple holder that pairs a DBD name and a DD name with a FileMasterDataset.
 */
package com.ca.fmp.ims.common;

public class DBDInfo
{
	private String DBDName ;
	private String DDName;
	private FileMasterDataset fmdataset;
	/**
	 * The constructor stores fmdataset as given, even when it is null.
	 */
	public DBDInfo(String dBDName, String dDName, FileMasterDataset fmdataset) {
		super();
		DBDName = dBDName;
		DDName = dDName;
		this.fmdataset = fmdataset;
	}
	public String getDBDName() {
		return DBDName;
	}
	public void setDBDName(String dBDName) {
		DBDName = dBDName;
	}
	public String getDDName() {
		return DDName;
	}
	public void setDDName(String dDName) {
		DDName = dDName;
	}
	public FileMasterDataset getFmdataset() {
		return fmdataset;
	}
	
	public void setFmdataset(FileMasterDataset fmdataset) {
		// A null argument is replaced by new FileMasterDataset(null), so once this setter has run,
		// getFmdataset does not return null.
		if(fmdataset==null)
			this.fmdataset = new FileMasterDataset(null);
		else
			this.fmdataset = fmdataset;
	}
		
}
