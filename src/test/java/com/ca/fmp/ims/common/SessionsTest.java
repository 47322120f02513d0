/*
 * Runs FileMasterSession against a SessionServer on a free local port. Before all tests,
 * servers.xml gets a single server entry for that port, which FMServerTreeModel then loads; after
 * each test, that server's sessions are cancelled. Each test checks two sides: the SessionServer's
 * set of open uuids, and the session elements parsed from servers.xml on disk. So every change
 * under test must also be saved to the file.
 */
package com.ca.fmp.ims.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ca.fmp.ims.common.runners.RunGetCancelSession;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.runtime.Platform;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import standin.SessionServer;

/**
 * Sessions against the server stand-in, on a free port of this machine, through the servers
 * file in the plug-in's state location.
 */
public class SessionsTest
{
	static SessionServer standIn;
	static FileMasterServer server;
	static File file;

	@BeforeAll
	static void serverEntry() throws Exception
	{
		TestFramework.start();
		// Port 0 lets the system pick a free port; the real one is read back from the HTTP
		// server's address when the server entry is written.
		standIn = new SessionServer(0);
		file = Platform.getStateLocation(Platform.getBundle(Activator.PLUGIN_ID)).append("servers.xml").toFile();
		Files.writeString(file.toPath(), "<servers><server name=\"standin\" host=\"localhost\" port=\""
				+ standIn.http.getAddress().getPort() + "\" uuid=\"s1\"/></servers>");
		// The file has to exist before getInstance first runs, because the model parses
		// servers.xml only once, in its constructor.
		server = (FileMasterServer) FMServerTreeModel.getInstance().getServers()[0].getServer();
	}

	@AfterEach
	void noSessionsLeft()
	{
		// Cancels every session left on the server, so each test starts with none on either side.
		FileMasterSession.cancelOneSession(server);
	}

	/** The uuids of the sessions in the servers file on disk. */
	static List<String> recorded() throws Exception
	{
		NodeList sessions = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getElementsByTagName("session");
		List<String> uuids = new ArrayList<String>();
		for (int i = 0; i < sessions.getLength(); i++)
			uuids.add(((Element) sessions.item(i)).getAttribute("uuid"));
		return uuids;
	}

	/** A session is started and recorded; getUUID reuses one of the asked type. */
	@Test
	void startSessionRecordsItAndGetUuidReusesIt() throws Exception
	{
		FileMasterSession session = FileMasterSession.startSession(server, true);
		assertEquals("transactional", session.getType());
		assertTrue(standIn.sessions.contains(session.getUuid()));
		assertEquals(List.of(session.getUuid()), recorded());

		// With true, getUUID reuses the transactional session. With false, it starts a
		// conversational session on the first call and reuses it on the second. A third argument
		// of true forces a new session, which is appended to the file.
		assertEquals(session.getUuid(), FileMasterSession.getUUID(server, true));
		String conversational = FileMasterSession.getUUID(server, false);
		assertNotEquals(session.getUuid(), conversational);
		assertEquals(conversational, FileMasterSession.getUUID(server, false));
		String created = FileMasterSession.getUUID(server, true, true);
		assertEquals(List.of(session.getUuid(), conversational, created), recorded());
		assertTrue(standIn.sessions.containsAll(List.of(conversational, created)));

		FileMasterSession named = new FileMasterSession(), same = new FileMasterSession();
		named.setName("S1");
		same.setName("S1");
		assertTrue(new HashSet<>(List.of(named)).contains(same));
	}

	/** Cancel one, cancel all, remove without a request, and a refused cancel. */
	@Test
	void sessionsAreCancelledAndRemoved() throws Exception
	{
		// A session known only to the model, with a blank uuid that the SessionServer never
		// issued, sits first in the list.
		FMServerTreeModel.getInstance().addSession(server.getElement(), " ", "transactional", null);
		String first = FileMasterSession.getUUID(server, true, true);
		String second = FileMasterSession.getUUID(server, false, true);
		String third = FileMasterSession.getUUID(server, true, true);

		FileMasterSession.cancelOneSession(server, second);
		assertFalse(standIn.sessions.contains(second));
		assertEquals(List.of(" ", first, third), recorded());

		// Removing from the list drops the file entry without a request, so first stays open on
		// the SessionServer.
		FileMasterSession.removeOneSessionFromList(server, first);
		FileMasterSession.removeSession(server, " ");
		assertEquals(List.of(third), recorded());
		assertTrue(standIn.sessions.contains(first));

		// Cancelling third directly leaves its file entry. The following cancelOneSession is
		// refused by the server, yet it is expected to drop that entry anyway.
		new RunGetCancelSession(server, third).run();
		FileMasterSession.cancelOneSession(server, third);
		assertEquals(List.of(), recorded());

		String fourth = FileMasterSession.getUUID(server, true, true);
		String fifth = FileMasterSession.getUUID(server, false, true);
		FileMasterSession.cancelOneSession(server);
		assertFalse(standIn.sessions.contains(fourth) || standIn.sessions.contains(fifth));
		assertEquals(List.of(), recorded());
	}

	/** Starting the plug-in cancels the recorded sessions on its thread; stop again. */
	@Test
	void pluginStartAndStopCancelRecordedSessions() throws Exception
	{
		String first = FileMasterSession.getUUID(server, true, true);
		String second = FileMasterSession.getUUID(server, false, true);
		Bundle bundle = Platform.getBundle(Activator.PLUGIN_ID);
		bundle.start();
		assertNotNull(Activator.getDefault());
		// Starting the bundle cancels the recorded sessions on a thread named CancelSessions;
		// joining it, for up to 10 seconds, makes the assertions wait for that work.
		for (Thread thread : Thread.getAllStackTraces().keySet())
			if (thread.getName().equals("CancelSessions"))
				thread.join(10000);
		assertEquals(List.of(), recorded());
		assertFalse(standIn.sessions.contains(first) || standIn.sessions.contains(second));

		String third = FileMasterSession.getUUID(server, true, true);
		// Stopping the bundle is expected to cancel the remaining session and leave the file with
		// no sessions.
		bundle.stop();
		assertNull(Activator.getDefault());
		assertFalse(standIn.sessions.contains(third));
		assertEquals(List.of(), recorded());
	}
}
