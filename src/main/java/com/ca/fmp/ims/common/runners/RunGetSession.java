package com.ca.fmp.ims.common.runners;

import com.ca.fmp.ims.common.FileMasterServer;
import com.ca.testingtools.common.TTException;
import com.ca.testingtools.common.XMLRequest;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Asks a FileMaster Server for a new session. The reply's command carries its uuid and user.
 */
public class RunGetSession implements Runnable
{
	private static final Logger log = Logger.getLogger(RunGetSession.class.getName());

	private final FileMasterServer server;
	private XMLRequest xml;

	public RunGetSession(FileMasterServer server)
	{
		this.server = server;
	}

	public void run()
	{
		try
		{
			xml = new XMLRequest("getSession").send(server);
		} catch (TTException e)
		{
			log.log(Level.WARNING, e.getClass().getSimpleName(), e);
		}
	}

	/**
	 * The server's reply, or null when there is none.
	 */
	public XMLRequest getXml()
	{
		return xml;
	}
}
