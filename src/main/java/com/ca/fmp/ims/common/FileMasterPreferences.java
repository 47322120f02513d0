package com.ca.fmp.ims.common;

/**
 * This class is to store the properties for FileMaster Server.
 *
 * @see com.ca.fmp.ims.common.FileMasterServer
 */
public class FileMasterPreferences
{
	/**
	 * DSN Lists for the FileMaster Server.
	 */
	protected String dsnLists;
	/**
	 * Selection Criteria for the FileMaster Server.
	 */
	protected String selCriteria;
	/**
	 * Customized Record Layouts for the FileMaster Server.
	 */
	protected String custRecLay;
	/**
	 * Segment Cross Reference for the FileMaster Server.
	 */
	protected String segmentXref;
	/**
	 * Different Environments for the FileMaster Server.
	 */
	protected String environs;
	
	/**
	 * Creates the preferences of a FileMaster Server with the given values.
	 * 
	 * @param _dsnLists DSN Lists
	 * @param _selCri Selection Criteria
	 * @param _custRecLay Customized Record Layouts
	 * @param _segmentXref Segment Cross Reference
	 * @param _environs Environments
	 * 
	 * @see com.ca.fmp.ims.common.FileMasterServer
	 */
	public FileMasterPreferences(String _dsnLists, String _selCri, String _custRecLay, String _segmentXref, String _environs)
	{
		// Values are stored exactly as passed and none is checked, so any of them may be null and
		// the matching getter then returns null.
		dsnLists = _dsnLists;
		selCriteria = _selCri;
		custRecLay = _custRecLay;
		segmentXref = _segmentXref;
		environs = _environs;
	}

	public String getDSNLists()
	{
		return dsnLists;
	}

	public String getSelCriteria()
	{
		return selCriteria;
	}

	public String getCustRecLay()
	{
		return custRecLay;
	}

	public String getSegmentXref()
	{
		return segmentXref;
	}

	public String getEnvirons()
	{
		return environs;
	}

	/**
	 * Each setter replaces one value in place, so every holder of this object, such as a server
	 * set through setFmpPreferences, sees the change at once.
	 */
	public void setDSNLists(String dsnLists)
	{
		this.dsnLists = dsnLists;
	}

	public void setSelCriteria(String selCriteria)
	{
		this.selCriteria = selCriteria;
	}

	public void setCustRecLay(String custRecLay)
	{
		this.custRecLay = custRecLay;
	}

	public void setSegmentXref(String segmentXref)
	{
		this.segmentXref = segmentXref;
	}

	public void setEnvirons(String environs)
	{
		this.environs = environs;
	}
}
