/*
 * Stand-in for the testing tools framework (com.ca.testingtools), which no registry serves:
 * only the members that com.ca.fmp.ims.common calls.
 */
package com.ca.testingtools.core;

import org.w3c.dom.Element;

/**
 * A server: its name, host, port and UUID, and the element it was read from, if any.
 */
public class TTServer
{
	protected String name;
	protected String host;
	protected int port;
	protected String uuid;
	protected Element element;

	/**
	 * Reads the name, host, port and uuid attributes of the element and keeps it.
	 */
	public TTServer(Element server)
	{
		this(server.getAttribute("name"), server.getAttribute("host"), server.getAttribute("port"), server.getAttribute("uuid"));
		element = server;
	}

	public TTServer(String name, String host, String port, String uuid)
	{
		this.name = name;
		this.host = host;
		this.port = Integer.parseInt(port);
		this.uuid = uuid;
	}

	public String getName()
	{
		return name;
	}

	public String getHost()
	{
		return host;
	}

	public int getPort()
	{
		return port;
	}

	public String getUUIDString()
	{
		return uuid;
	}

	public Element getElement()
	{
		return element;
	}
}
