package com.ca.fmp.ims.common;

import java.util.ArrayList;
import java.util.Objects;

/**
 * The class is used to store the information of various segments belonging to a Database
 * 
 *
 */
public class FileMasterSegment extends FMNodeChild
{
	/**
	 * Copyright notice.
	 */
	final static String cacopyright = "Copyright \ufffd 2016 Example Corp";

	/**
	 * Variable that checks if it is a Segment
	 */
	private boolean ifSeg = true;
	/**
	 * Variable that stores the number of the Segment
	 */
	private int number;
	/**
	 * Variable that stores the name of the Segment
	 */
	private String name;
	/**
	 * Variable that stores the level of the Segment
	 */
	private int level;
	/**
	 * Variable that stores the number of the Parent
	 */
	private int parNum;
	/**
	 * List that stores the list of all the Child Segments
	 */
	private ArrayList<FileMasterSegment> childSegments;
	/**
	 * Variable that stores the Selection Conditions
	 */
	private String selectionConditions;
	
	/**
	 * Constructor
	 * Initialises the name of the Segment
	 * @param name
	 * Name of the segment
	 */
	public FileMasterSegment(String name)
	{
		this.name = name;
	}
	
	/**
	 * Default constructor
	 * Does not perform any action; the fields are set through the setters
	 */
	public FileMasterSegment()
	{
		
	}
	/**
	 * Two segments are equal if their names are equal; segments with empty
	 * names are equal only if they have the same parent.
	 */
	public boolean equals(Object obj)
	{
		// The instanceof test also rejects null, so no separate null check is needed.
		if (!(obj instanceof FileMasterSegment))
			return false;
		
		// Identity is checked before the names, so an object equals itself even when its name is
		// null.
		if (obj == this)
			return true;
		
		FileMasterSegment other = (FileMasterSegment) obj;
		String thisName = getName();
		String otherName = other.getName();
		
		// A null name on either side never matches, not even another null name.
		if (thisName == null || otherName == null)
			return false;
		
		boolean result = thisName.equals(otherName);		
		// Empty names match only when both segments hang under the same parent object, compared by
		// identity.
		if (result && thisName.isEmpty())
		{
			if (this.getParent() == other.getParent())
				return true;
			else
				return false;
		}
		else
			return result;
	}
	/**
	 * Hash code from the name, so segments that are equal hash alike.
	 */
	public int hashCode()
	{
		return Objects.hashCode(getName());
	}
	/**
	 * Method to check the adapter class
	 * @param adapter
	 * Adapter class
	 * @return
	 * This segment if it is assignable to the adapter class
	 * or NULL if it doesn't match
	 */
	public Object getAdapter(@SuppressWarnings("rawtypes") Class adapter)
	{
		// Accepts any superclass or interface of this class, so Object.class or FMNodeChild.class
		// also return this segment.
		if (adapter.isAssignableFrom(this.getClass()))
			return this;
		else
			return null;
	}
	
	public String toString()
	{
		return super.toString();
	}
	/**
	 * Getter for the segment number
	 * @return
	 * Segment number
	 */
	public int getNumber()
	{
		return number;
	}
	/**
	 * Setter for the segment number
	 * @param number
	 * Segment number
	 */
	public void setNumber(int number)
	{
		this.number = number;
	}
	/**
	 * Getter for the segment name
	 * @return
	 * Segment name
	 */
	public String getName()
	{
		return name;
	}
	/**
	 * Setter for the segment name
	 * @param name
	 * Segment name
	 */
	public void setName(String name)
	{
		this.name = name;
	}
	/**
	 * Getter for the level of the segment
	 * @return
	 * Level of the segment
	 */
	public int getLevel()
	{
		return level;
	}
	/**
	 * Setter for the level of the segment
	 * @param level
	 * Level of the segment
	 */
	public void setLevel(int level)
	{
		this.level = level;
	}
	/**
	 * Getter for the parent segment number
	 * @return
	 * Number of the parent segment
	 */
	public int getParNum()
	{
		return parNum;
	}
	/**
	 * Setter for the parent segment number
	 * @param parNum
	 * Number of the parent segment
	 */
	public void setParNum(int parNum)
	{
		this.parNum = parNum;
	}
	/**
	 * Getter for child segments
	 * @return
	 * List of all child segments
	 */
	public ArrayList<FileMasterSegment> getChildSegments()
	{
		// When no list exists yet, this returns a new empty list each call. Adding to that list
		// does not store the child; use addChildSegments.
		return (childSegments == null) ? new ArrayList<FileMasterSegment>() : childSegments;
	}
	/**
	 * Setter for child segments
	 * @param childSegments
	 * List of all child segments
	 */
	public void setChildSegments(ArrayList<FileMasterSegment> childSegments)
	{
		this.childSegments = childSegments;
	}
	/**
	 * Function to add child segments
	 * @param childSeg
	 * Child segment that is to be added
	 */
	public void addChildSegments(FileMasterSegment childSeg)
	{
		// The list is created lazily on the first added child.
		if (childSegments == null)
			childSegments = new ArrayList<FileMasterSegment>();
		
		childSegments.add(childSeg);
	}
	/**
	 * Function to check if the segment has any child segments
	 * @return
	 * True if it has child segments or False if it has no child segments
	 */
	public boolean hasChildSegments()
	{
		// True as soon as a list exists, even an empty one passed to setChildSegments. The number
		// of entries is not checked.
		return childSegments != null;
	}
	/**
	 * Function to get the selection conditions
	 * @return
	 * Selection conditions
	 */
	public String getSelectionConditions()
	{
		// Never returns null; an unset value reads as an empty string.
		return (selectionConditions == null ? "" : selectionConditions);
	}
	/**
	 * Function to set the selection conditions
	 * @param selectionConditions
	 * Selection conditions
	 */
	public void setSelectionConditions(String selectionConditions)
	{
		this.selectionConditions = selectionConditions;
	}
	
	/**
	 * @return
	 * True if its a segment or False if its hierarchy
	 */
	public boolean isIfSeg() {
		// Defaults to true until setIfSeg(false) is called.
		return ifSeg;
	}

	/**
	 * Function to set it ifSeg to True if it is a segment or False 
	 * @param ifSeg
	 * True if segment or False if hierarchy
	 */
	public void setIfSeg(boolean ifSeg) {
		this.ifSeg = ifSeg;
	}

}
