/*
 * Checks static helpers of CommonMFCalls and Constants: turning an XML string into a document,
 * reading a tag's value, splitting a string into equal chunks, counting trailing spaces, and
 * measuring a character of the text font.
 */
package com.ca.fmp.ims.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ca.testingtools.common.XMLDocument;

import java.util.List;

import org.eclipse.swt.widgets.Display;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

public class HelpersTest
{
	/** An XML string becomes a document; an element's first child value is read. */
	@Test
	void xmlStringBecomesADocument()
	{
		XMLDocument doc = CommonMFCalls.createXMLDoc("<MFRequest><Message>hello</Message><Range/></MFRequest>");
		Element message = (Element) doc.getDocument().getElementsByTagName("Message").item(0);
		assertEquals("hello", CommonMFCalls.getTagValue("Message", message));
		assertEquals("", CommonMFCalls.getTagValue("Range", (Element) doc.getDocument().getElementsByTagName("Range").item(0)));
		// A null element reads as "", and unbalanced XML gives null rather than an exception.
		assertEquals("", CommonMFCalls.getTagValue("Message", null));
		assertNull(CommonMFCalls.createXMLDoc("<MFRequest>"));
	}

	/** Split, trailing spaces, the pixel width of a character of the text font. */
	@Test
	void textHelpers()
	{
		assertEquals(List.of("abc", "def", "g"), Constants.splitEqually("abcdefg", 3));
		assertEquals(List.of(), Constants.splitEqually("", 3));
		assertEquals(2, Constants.getNumberOfTrailingSpaces("ab  "));
		// Only spaces count, so the trailing tab makes the count 0 even though a space comes
		// before it.
		assertEquals(0, Constants.getNumberOfTrailingSpaces("ab \t"));
		assertEquals(3, Constants.getNumberOfTrailingSpaces("   "));
		// Comparing the shell count before and after shows that measuring the font leaves no extra
		// shell open.
		int shells = Display.getDefault().getShells().length;
		assertTrue(Constants.getPixelSizeOfCharacter() > 0);
		assertEquals(shells, Display.getDefault().getShells().length);
	}
}
