package com.ca.fmp.ims.common;

import com.ca.testingtools.core.TTServer;

import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.w3c.dom.Element;

/**
 * The class is used to store the information of a single FileMaster Server.
 *
 *
 * @see com.ca.fmp.ims.common.FileMasterPreferences
 * @see com.ca.fmp.ims.common.FileMasterSession
 * @see org.w3c.dom.Element
 */
public class FileMasterServer extends TTServer
{
	/**
	 * Logger of this class and its initial level.
	 *
	 * @see java.util.logging.Level
	 */
	private static final String sourceClass = FileMasterServer.class.getName();
	static Logger log = Logger.getLogger(sourceClass);
	/**
	 * Captured once per instance. This is null when the logger has no level of its own and
	 * inherits one from a parent logger.
	 */
	Level baseLevel = log.getLevel();

	/**
	 * Variable to store the session of the server.
	 *
	 * @see com.ca.fmp.ims.common.FileMasterSession
	 */
	protected FileMasterSession fmpSession;
	/**
	 * Variable to get the preferences of the server
	 * 
	 * @see com.ca.fmp.ims.common.FileMasterPreferences
	 */
	protected FileMasterPreferences fmpPreferences;

	/**
	 * Method to initialize the FileMasterServer information from XML element
	 * that exists in the preference file specified by <code>server</code>.
	 * 
	 * @param server XML element in the preference file of FileMaster Server.
	 *
	 * @see org.w3c.dom.Element
	 */
	public FileMasterServer(Element server)
	{
		// Name, host, port and UUID are read by the superclass from the element.
		super(server);
	}

	/**
	 * Method to create new FileMasterServer instance with specified
	 * <code>name</code>, <code>host</code>, <code>port</code> and
	 * <code>uuid</code> information.
	 * 
	 * @param name FileMaster Server instance name for identification.
	 * @param host Host name that this instance is represented by.
	 * @param port Port No. that this instance is represented by.
	 * @param uuid UUID of the server.
	 * 
	 * @see TTServer
	 */
	public FileMasterServer(String name, String host, String port,
			String uuid)
	{
		super(name, host, port, uuid);
	}

	/**
	 * Method to get <code>FileMasterSession</code> belonging to this server.
	 * 
	 * @return The FileMasterSession belonging to this server, or
	 * <code>null</code> if not available.
	 * 
	 * @see FileMasterSession
	 */
	public FileMasterSession getFmpSession()
	{
		// Stays null until setFmpSession is called.
		return fmpSession;
	}

	/**
	 * Method to assign <code>FileMasterSession</code> to this server.
	 * 
	 * @param fmpSession <code>FileMasterSession</code> belonging to this server.
	 * 
	 * @see FileMasterSession
	 * @see #getFmpSession()
	 */
	public void setFmpSession(FileMasterSession fmpSession)
	{
		this.fmpSession = fmpSession;
	}

	/**
	 * Method to get <code>FileMasterPreferences</code> from this server instance.
	 * 
	 * @return The FileMasterPreferences belonging to this server, or
	 * <code>null</code> if not available.
	 * 
	 * @see FileMasterPreferences
	 */
	public FileMasterPreferences getFmpPreferences()
	{
		return fmpPreferences;
	}

	/**
	 * Method to assign Preferences to this server.
	 * 
	 * @param fmpPreferences Preferences belonging to this server.
	 * 
	 * @see FileMasterPreferences
	 * @see #getFmpPreferences() getFmpPreferences
	 */
	public void setFmpPreferences(FileMasterPreferences fmpPreferences)
	{
		this.fmpPreferences = fmpPreferences;
	}

	/**
	 * Method to compare two servers based on the name (ignoring case) and
	 * then the port of the servers.
	 * 
	 * @param anotherServer The server to be compared with the current object.
	 * 
	 * @return Zero if both servers have the same name and port, a negative
	 * integer if <code>anotherServer</code> is <code>null</code> or
	 * <code>this</code> sorts first, a positive integer otherwise.
	 * 
	 * @see #equals(Object)
	 * @see TTServer
	 */
	public int compareTo(FileMasterServer anotherServer)
	{
		// The identity check returns 0 before any field is read.
		if (this == anotherServer)
			return 0;
		// A null argument sorts after this server.
		if (anotherServer == null)
			return -1;
		if (this == null)
			return 1;
		// Names are compared ignoring case, so "Prod" and "PROD" fall through to the port
		// comparison.
		int result = name.compareToIgnoreCase(anotherServer.getName());
		if(result == 0)
		{
			// Ports decide only on equal names. For example, ports 1024 and 2048 give -1.
			result = (port == anotherServer.getPort() ? 0 : (port < anotherServer.getPort() ? -1 : 1));
		}
		return result;
	}

	/**
	 * Method to compare another object with current <code>FileMasterServer</code>.
	 * 
	 * @param obj The Object to compare for equality.
	 * 
	 * @return <code>true</code> if <code>obj</code> is a
	 * <code>FileMasterServer</code> with the same UUID string as
	 * <code>this</code>, <code>false</code> otherwise.
	 * 
	 * @see FileMasterServer
	 * @see Object#equals(Object).
	 */
	@Override
	public boolean equals(Object obj)
	{
		// Equality uses the UUID only, while compareTo uses name and port. Two servers with the
		// same name and port but different UUIDs compare as 0 and are still not equal.
		if (obj == null)
			return false;
		if (obj == this)
			return true;
		if (obj instanceof FileMasterServer)
			return this.getUUIDString().equals(((FileMasterServer)obj).getUUIDString());
		return false;
	}

	/**
	 * Hash code from the UUID, so servers that are equal hash alike.
	 */
	@Override
	public int hashCode()
	{
		return Objects.hashCode(getUUIDString());
	}

	/**
	 * Method to retrieve an object that is an instance of the first parameter.
	 * It is used to provide a general way of accessing one type to another.
	 * 
	 * @param adapter The class to adapt this instance into.
	 * 
	 * @return This instance if its class equals the specified
	 * <code>adapter</code> class, or <code>null</code> otherwise.
	 */
	@SuppressWarnings("rawtypes")
	public Object getAdapter(Class adapter) {
		// Requires the exact class, unlike the session and segment adapters. A subclass instance
		// asked for FileMasterServer.class returns null.
		if (this.getClass().equals(adapter))
			return this;
		return null;
	}
}
