/*
 * Builds a cancelSession request that carries the session uuid and sends it to the server through
 * XMLRequest.send. When the reply's rc attribute is not "0", it logs a warning with the reply's
 * message. A TTException from building the request is logged as well, so the caller gets no result
 * beyond the log.
 */
package com.ca.fmp.ims.common.runners;

import com.ca.fmp.ims.common.FileMasterServer;
import com.ca.testingtools.common.TTException;
import com.ca.testingtools.common.XMLRequest;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Asks a FileMaster Server to cancel one of its sessions. A refusal is logged.
 */
public class RunGetCancelSession implements Runnable
{
	private static final Logger log = Logger.getLogger(RunGetCancelSession.class.getName());

	private final FileMasterServer server;
	private final String uuid;

	public RunGetCancelSession(FileMasterServer server, String uuid)
	{
		this.server = server;
		this.uuid = uuid;
	}

	public void run()
	{
		try
		{
			XMLRequest request = new XMLRequest("cancelSession");
			request.getCommand().setAttribute("uuid", uuid);
			XMLRequest reply = request.send(server);
			// send returns null, after logging, when no reply comes, so only real replies are
			// checked here; a reply with no rc attribute reads as "" and is reported as a refusal
			// too.
			if (reply != null && !reply.getCommand().getAttribute("rc").equals("0"))
				log.warning("Session " + uuid + " not cancelled: " + reply.getCommand().getAttribute("message"));
		} catch (TTException e)
		{
			log.log(Level.WARNING, e.getClass().getSimpleName(), e);
		}
	}
}
