/*
 * Stand-in for the testing tools framework (com.ca.testingtools), which no registry serves:
 * only the members that com.ca.fmp.ims.common calls.
 */
package com.ca.testingtools.common;

import com.ca.testingtools.core.TTServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A request to a server, or its reply: &lt;request&gt;&lt;command name="..." .../&gt;&lt;/request&gt;.
 * A request is sent as the body of an HTTP POST to http://host:port/ of the server, and the
 * body of the answer is the reply.
 */
public class XMLRequest extends XMLDocument
{
	private static final Logger log = Logger.getLogger(XMLRequest.class.getName());

	/**
	 * A new request whose command has the given name; its attributes are set on getCommand().
	 */
	public XMLRequest(String command) throws TTException
	{
		super(newDocument());
		Element request = document.createElement("request");
		document.appendChild(request);
		Element element = document.createElement("command");
		element.setAttribute("name", command);
		request.appendChild(element);
	}

	private static Document newDocument() throws TTException
	{
		try
		{
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		} catch (ParserConfigurationException e)
		{
			throw new TTException(e);
		}
	}

	/**
	 * Reads a request or a reply from the stream.
	 */
	public XMLRequest(InputStream stream) throws TTException
	{
		super(parse(null, stream));
	}

	/**
	 * The command element, or null when there is none.
	 */
	public Element getCommand()
	{
		return (Element) document.getElementsByTagName("command").item(0);
	}

	public void write(OutputStream stream) throws TTException
	{
		try
		{
			TransformerFactory.newInstance().newTransformer().transform(new DOMSource(document), new StreamResult(stream));
		} catch (Exception e)
		{
			throw new TTException(e);
		}
	}

	/**
	 * Sends this request to the server and returns its reply, or null when no reply comes.
	 */
	public XMLRequest send(TTServer server)
	{
		try
		{
			HttpURLConnection connection = (HttpURLConnection) new URL("http", server.getHost(), server.getPort(), "/").openConnection();
			connection.setDoOutput(true);
			try (OutputStream out = connection.getOutputStream())
			{
				write(out);
			}
			try (InputStream in = connection.getInputStream())
			{
				return new XMLRequest(in);
			}
		} catch (IOException | TTException e)
		{
			log.log(Level.WARNING, "No reply from " + server.getHost() + ":" + server.getPort(), e);
			return null;
		}
	}
}
