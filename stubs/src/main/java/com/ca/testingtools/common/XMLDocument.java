/*
 * Stand-in for the testing tools framework (com.ca.testingtools), which no registry serves:
 * only the members that com.ca.fmp.ims.common calls.
 */
package com.ca.testingtools.common;

import java.io.File;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

/**
 * A parsed XML document.
 */
public class XMLDocument
{
	protected final Document document;

	protected XMLDocument(Document document)
	{
		this.document = document;
	}

	/**
	 * Parses the file.
	 */
	public XMLDocument(File file) throws TTException
	{
		this(parse(file, null));
	}

	/**
	 * Parses a file, or the stream when file is null.
	 */
	protected static Document parse(File file, InputStream stream) throws TTException
	{
		try
		{
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			return file != null ? factory.newDocumentBuilder().parse(file) : factory.newDocumentBuilder().parse(stream);
		} catch (Exception e)
		{
			throw new TTException(e);
		}
	}

	public Document getDocument()
	{
		return document;
	}
}
