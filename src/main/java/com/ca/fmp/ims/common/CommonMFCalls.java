/*
 * Static helpers for XML exchanges. getTagValue reads the value of an element's first child node,
 * and createXMLDoc writes a request string to a temporary file and parses that file into an
 * XMLDocument.
 */
package com.ca.fmp.ims.common;

import com.ca.testingtools.common.TTException;
import com.ca.testingtools.common.XMLDocument;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.logging.Logger;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class CommonMFCalls {

	public static String RETURN_CODE  = "";
	public static String MESSAGE = "";
	protected static final String FILE_PREFIX = "com.ca.testingtools.";

	private static final Logger logger = Logger.getLogger(CommonMFCalls.class.getName());
	
	public static String getTagValue(String sTag, Element eElement) 
	{
		if(eElement != null)
		{
			NodeList nlList= eElement.getChildNodes();
			// Only the first child node is read, so for an element holding one text node the
			// result is that text.
			Node nValue = nlList.item(0);
			if(nValue != null)
			{
				return nValue.getNodeValue();
			}
		}
		
		// An empty string, not null, is returned when the element is null or has no children.
		return "";
	}
	public static XMLDocument createXMLDoc(String request)
	{
		try {

			// The temp file name starts with FILE_PREFIX and ends in .xml, and deleteOnExit
			// removes it when the JVM exits.
			File file = File.createTempFile(FILE_PREFIX, ".xml");
		
			file.deleteOnExit();

			// The writer is closed before XMLDocument reads the file, and it encodes with the
			// platform default charset.
			try (BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file)))) {
				bw.write(request);
				bw.flush();
			}

			return new XMLDocument(file);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (TTException e) {
			e.printStackTrace();
		}
		// Any IO or parse failure ends here with null, so callers must check the result.
		return null;
	}
}
