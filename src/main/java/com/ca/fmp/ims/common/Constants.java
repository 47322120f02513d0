/*
 * Holds the XML element and attribute names used in mainframe requests and GUI responses. It also
 * has text helpers that split a string into fixed-size chunks, measure the pixel width of a
 * character in the JFace text font, and count trailing spaces. The name fields are public and not
 * final, so any caller can reassign them.
 */
package com.ca.fmp.ims.common;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Constants used by the plugin
 *
 */
public class Constants {
	public static String ELEMENT_MF_REQUEST          = "MFRequest";
	public static String ELEMENT_HEX_DATA2           = "HexData2";
	public static String ELEMENT_HEX_DATA            = "HexData1";
	public static String ELEMENT_CHAR_DATA           = "CharData";
	public static String ELEMENT_PROTECTED_LIST      = "ProtectedList";
	public static String ELEMENT_MESSAGE             = "Message";
	public static String ELEMENT_GUI_RESPONSE        = "GUIResponse";
	public static String ELEMENT_RECORD_LIST         = "RecordList";
	public static String ELEMENT_FIND_LIST           = "FindList";
	public static String ELEMENT_RECORD_FIELD        = "RecordField";
	public static String ELEMENT_RECORD_FIELDS       = "RecordFields";
	public static String ELEMENT_RECORD              = "Record";
	public static String ELEMENT_RANGE               = "Range";
	public static String ELEMENT_RETURN_CODE         = "ReturnCode";

	public static String ATTRIBUTE_ID                = "id";
	public static String ATTRIBUTE_MAX_LENGTH_D      = "maxLengthD";
	public static String ATTRIBUTE_MAX_LENGTH_P      = "maxLengthP";
	public static String ATTRIBUTE_POSITION          = "position";
	public static String ATTRIBUTE_LENGTH            = "length";
	public static String ATTRIBUTE_EOF               = "eof";
	public static String ATTRIBUTE_STATUS            = "status";
	public static String ATTRIBUTE_RRN               = "rrn";
	public static String ATTRIBUTE_HEX               = "hex";
	public static String ATTRIBUTE_CURSOR            = "cursor";
	public static String ATTRIBUTE_RANGE_END         = "end";
	public static String ATTRIBUTE_RANGE_START       = "start";
	public static String ATTRIBUTE_NUMBER            = "number";
	public static String ATTRIBUTE_EXCLUDED          = "excluded";
	public static String ATTRIBUTE_DISPLAYMODE       = "displayMode";
	public static String ATTRIBUTE_CHARDATAHEX       = "charDataHex";
	public static String ATTRIBUTE_CHARDATAWASHEX    = "charDataWasHex";
	public static String ATTRIBUTE_FIELDWASHEX       = "fieldWasHex";	
	

	/**
	 * Cuts text into pieces of size characters, with the last piece holding whatever is left. For
	 * example, "abcdefg" with size 3 gives "abc", "def", "g", and the capacity (7+3-1)/3 = 3 is
	 * the ceiling of length/size. Empty text gives an empty list. A size of 0 throws
	 * ArithmeticException from the capacity division.
	 */
	public static List<String> splitEqually(String text, int size) {
		// Give the list the right capacity to start with. You could use an array
		// instead if you wanted.

		List<String> ret = new ArrayList<String>((text.length() + size - 1) / size);

		for (int start = 0; start < text.length(); start += size) {
			// Math.min keeps the end index of the final, shorter piece inside the string.
			ret.add(text.substring(start, Math.min(text.length(), start + size)));
		}
		return ret;
	}
	
	public final static String EMPTY_SPACE_IN_CHAR = " ";
	/**
	 * Returns the size (in pixels) of a character (W) in the Text Display font.
	 * 
	 * @return integer value for the character size in pixels
	 */
	public static int getPixelSizeOfCharacter() {
		// A throwaway Shell and Text exist only so the GC measures with the text font. Because
		// this creates SWT widgets, it must run on the display thread.
		Shell shell = new Shell(Display.getDefault());
		Text text = new Text(shell, SWT.NONE);
		text.setFont(JFaceResources.getTextFont());
		GC gc = new GC(text);
		// Only the x of textExtent, the width of "W", is used; the height is ignored.
		int pixelSizeOfCharacter = gc.textExtent("W").x;
		// The GC is disposed before the shell. Disposing the shell also disposes its child Text.
		gc.dispose();
		shell.dispose();
		return pixelSizeOfCharacter;
	}//ends method getPixelSizeOfCharacter
	
	public static String LINE_SEPARATOR	= "\r\n";

	/**
	 * 32 is the character code of a plain space, which getNumberOfTrailingSpaces compares against.
	 */
	public static final int EMPTY_SPACE_TO_INSERT = 32;

	/**
	 * Counts spaces from the end and stops at the first other character. For example, "ab  " gives
	 * 2, "   " gives 3 and "" gives 0. Tabs and other whitespace stop the count.
	 */
	public static int getNumberOfTrailingSpaces(String str)
	{  
		int numberOfSpaces = 0;
		for (int i = str.length()-1; i>=0; i--) {
			char c  = str.charAt(i);
			if(c!= EMPTY_SPACE_TO_INSERT)
				break;
			else
				numberOfSpaces++;
		}
		return numberOfSpaces;
	}

}
