package com.ca.fmp.ims.common;

import com.ca.testingtools.core.TTServer;

import java.io.File;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.eclipse.core.runtime.Platform;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The FileMaster Servers and their sessions, kept in the file servers.xml in the plug-in's state
 * location: a <code>server</code> element with name, host, port and uuid attributes per server,
 * under the root <code>servers</code>, and a <code>session</code> element with type, user and
 * uuid attributes per session under its server. A missing file starts an empty model.
 */
public class FMServerTreeModel
{
	private static final Logger log = Logger.getLogger(FMServerTreeModel.class.getName());
	private static FMServerTreeModel instance;

	private final File file;
	private final Document document;

	/**
	 * A server entry of the model.
	 */
	public static class ServerNode
	{
		private final TTServer server;

		ServerNode(TTServer server)
		{
			this.server = server;
		}

		public TTServer getServer()
		{
			return server;
		}
	}

	public static synchronized FMServerTreeModel getInstance()
	{
		if (instance == null)
			instance = new FMServerTreeModel();
		return instance;
	}

	private FMServerTreeModel()
	{
		file = Platform.getStateLocation(Platform.getBundle(Activator.PLUGIN_ID)).append("servers.xml").toFile();
		try
		{
			DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			if (file.exists())
				document = builder.parse(file);
			else
			{
				document = builder.newDocument();
				document.appendChild(document.createElement("servers"));
			}
		} catch (Exception e)
		{
			throw new IllegalStateException("Can't read " + file, e);
		}
	}

	public ServerNode[] getServers()
	{
		NodeList servers = document.getElementsByTagName("server");
		ServerNode[] nodes = new ServerNode[servers.getLength()];
		for (int i = 0; i < nodes.length; i++)
			nodes[i] = new ServerNode(new FileMasterServer((Element) servers.item(i)));
		return nodes;
	}

	/**
	 * The sessions of the server, in the order of the session elements under its element.
	 */
	public ArrayList<FileMasterSession> getSessions(FileMasterServer server)
	{
		ArrayList<FileMasterSession> sessions = new ArrayList<FileMasterSession>();
		NodeList list = server.getElement().getElementsByTagName("session");
		for (int i = 0; i < list.getLength(); i++)
		{
			Element session = (Element) list.item(i);
			sessions.add(new FileMasterSession(session.getAttribute("uuid"), session.getAttribute("type"), session.getAttribute("user")));
		}
		return sessions;
	}

	/**
	 * Adds a session element under the server element. The user attribute is written even when
	 * empty, so that uuid stays the third of the sorted attributes.
	 */
	public void addSession(Element server, String uuid, String type, String user)
	{
		Element session = document.createElement("session");
		session.setAttribute("type", type);
		session.setAttribute("user", user == null ? "" : user);
		session.setAttribute("uuid", uuid);
		server.appendChild(session);
	}

	public synchronized void save()
	{
		try
		{
			TransformerFactory.newInstance().newTransformer().transform(new DOMSource(document), new StreamResult(file));
		} catch (TransformerException e)
		{
			log.log(Level.WARNING, "Can't write " + file, e);
		}
	}
}
