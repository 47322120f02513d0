/*
 * Stand-in for the mainframe server that FileMasterServer describes, which can't be had here.
 * It keeps sessions only: start one with a new unique uuid, cancel one it holds.
 * Start: java -cp <stubs jar> standin.SessionServer PORT  (listens on this machine only)
 */
package standin;

import com.ca.testingtools.common.TTException;
import com.ca.testingtools.common.XMLRequest;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.w3c.dom.Element;

/**
 * Answers each XMLRequest POSTed to it with a reply whose command carries the same name:
 * getSession gets a new uuid and the user; cancelSession with the uuid of a session it holds ends
 * it (rc 0), any other uuid gets rc 8 and a message. Every request and reply is printed.
 */
public class SessionServer implements HttpHandler
{
	public final Set<String> sessions = ConcurrentHashMap.newKeySet();
	public final HttpServer http;

	public SessionServer(int port) throws IOException
	{
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/", this);
		http.start();
		System.out.println("Session server stand-in listening on port " + http.getAddress().getPort());
	}

	public static void main(String[] args) throws IOException
	{
		new SessionServer(Integer.parseInt(args[0]));
	}

	public void handle(HttpExchange exchange) throws IOException
	{
		try (exchange)
		{
			XMLRequest request = new XMLRequest(exchange.getRequestBody());
			print("request", request);
			Element command = request.getCommand();
			XMLRequest reply = new XMLRequest(command.getAttribute("name"));
			Element answer = reply.getCommand();
			String uuid = command.getAttribute("uuid");
			if (command.getAttribute("name").equals("getSession"))
			{
				uuid = UUID.randomUUID().toString();
				sessions.add(uuid);
				answer.setAttribute("user", System.getProperty("user.name"));
				answer.setAttribute("rc", "0");
			} else if (command.getAttribute("name").equals("cancelSession") && sessions.remove(uuid))
			{
				answer.setAttribute("rc", "0");
			} else
			{
				answer.setAttribute("rc", "8");
				answer.setAttribute("message", "No such session or command");
			}
			answer.setAttribute("uuid", uuid);
			print("reply", reply);
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			reply.write(body);
			exchange.sendResponseHeaders(200, body.size());
			try (OutputStream out = exchange.getResponseBody())
			{
				body.writeTo(out);
			}
		} catch (TTException e)
		{
			e.printStackTrace();
		}
	}

	private static void print(String what, XMLRequest xml) throws TTException
	{
		ByteArrayOutputStream text = new ByteArrayOutputStream();
		xml.write(text);
		System.out.println(what + ": " + text);
	}
}
