package com.ca.fmp.ims.common;

import com.ca.fmp.ims.common.runners.RunGetCancelSession;
import com.ca.fmp.ims.common.runners.RunGetSession;
import com.ca.testingtools.common.XMLRequest;

import java.util.ArrayList;
import java.util.Objects;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * This class is to store all information for a FileMaster Server session.
 *
 * @see com.ca.fmp.ims.common.FileMasterPreferences
 * @see com.ca.fmp.ims.common.FileMasterServer
 */


@SuppressWarnings("unused")
public class FileMasterSession extends FMNodeChild
{
	private String uuid;
	private String reportViewID;
	private String type;
	/**
	 * Static, so one user name is shared by every session. The constructor and setUser never write
	 * it.
	 */
	public static String user;
	private static FMServerTreeModel model = FMServerTreeModel.getInstance();
	private FileMasterServer server;
	private String displayMode;
	private String hexMode;
	private String editMode;
	/**
	 * Starts at 0 until setRecordCount is called.
	 */
	private int recordCount=0;	
	
	/**
	 * Getter for edit mode flag
	 */
	public String getEditMode() {
		return editMode;
	}

	/**
	 * Setter for edit mode flag
	 */
	public void setEditMode(String editMode) {
		this.editMode = editMode;
	}

	/**
	 * Getter for default record count
	 */
	public int getRecordCount()
	{
		return recordCount;
	}
	
	/**
	 * Setter for default record count
	 */
	public void setRecordCount(int recordCount)
	{
		this.recordCount = recordCount;
	}
	
	/**
	 * Method to set all available information to <code>FileMasterSession</code>.
	 * 
	 * @param uuid Unique universal identifier string of the session.
	 * @param type Session type, which is transactional or conversational
	 *  session.
	 * @param user User name; it is not stored.
	 */
	public FileMasterSession(String uuid, String type, String user)
	{
		// The user argument is ignored; see getUser.
		this.uuid = uuid;
		this.type = type;
	}

	/**
	 * Method to construct <code>FileMasterSession</code>.
	 *
	 * @see #setUuid(String)
	 * @see #setType(String)
	 * @see #setUser(String)
	 */
	public FileMasterSession()
	{
	}

	/**
	 * Method to retrieve session's UUID string.
	 *
	 * @return UUID string of this session, or null if not available.
	 *
	 */
	public String getUuid()
	{
		return uuid;
	}
	
	/**
	 * Method to retrieve the FileMaster Server that this session belongs to.
	 * 
	 * @return FileMaster Server that this session belongs to.
	 * 
	 * @see FileMasterServer
	 */
	public FileMasterServer getServer()
	{
		return server;
	}

	/**
	 * Method to assign the <code>FileMasterServer</code>belongs to a session
	 * to <code>FileMasterSession</code>.
	 * 
	 * @param server FileMaster Server that this session belongs to.
	 * 
	 * @see FileMasterServer
	 * @see #getServer()
	 */
	public void setServer(FileMasterServer server)
	{
		this.server = server;
	}
	
	/**
	 * Method to retrieve the display mode of the current session.
	 * To fetch the display record of file/database. Display mode values
	 * are Formatted or Unformatted.
	 * 
	 * @return The display mode of the current session.
	 * 
	 * @see #setDisplayMode(String)
	 */
	public String getDisplayMode()
	{
		return displayMode;
	}
	
	/**
	 * Method to assign display mode attribute of the specified session.
	 * To fetch the display record of file/database. Display mode values
	 * are Formatted or Unformatted.
	 * 
	 * @param displayMode Display mode set to the specified session.
	 * 
	 * @see FileMasterServer
	 * @see #getDisplayMode()
	 */
	public void setDisplayMode(String displayMode)
	{
		this.displayMode=displayMode;
	}
		
	/**
	 * Method to retrieve the hex display mode of the current session.
	 * To display the record in hex format.
	 * 
	 * @return hex display mode of the current session.
	 * 
	 * @see #setHexMode(String)
	 */
	public String getHexMode()
	{
		return hexMode;
	}
	
	/**
	 * Method to assign hex display mode attribute of the specified session.
	 * To display the record in hex format.
	 * 
	 * @param hexMode Hex display mode set to the specified session.
	 * 
	 * @see #getHexMode()
	 */
	public void setHexMode(String hexMode)
	{
		this.hexMode=hexMode;
	}
	
	
	/**
	 * Method to set UUID string of this session.
	 * 
	 * @param uuid UUID string of this session.
	 * 
	 * @see #getUuid()
	 */
	public void setUuid(String uuid)
	{
		this.uuid = uuid;
	}

	/**
	 * Method to retrieve session's type indicating whether the session is
	 * a transactional or conversational session.
	 * 
	 * @return Session type indicating whether the session is a transactional
	 * or conversational session.
	 * 
	 * @see #setType(String)
	 */
	public String getType()
	{
		return type;
	}

	/**
	 * Method to set session's type.
	 * 
	 * @param type Session type indicating whether the session is a transactional
	 * or conversational session.
	 * 
	 * @see #getType()
	 */
	public void setType(String type)
	{
		this.type = type;
	}

	/**
	 * Method to retrieve the user name shared by all sessions.
	 * 
	 * @return The shared user name.
	 */
	@SuppressWarnings("static-access")
	public String getUser()
	{
		// Returns the shared static field, whatever user any session was created with.
		return this.user;
	}

	/**
	 * Does nothing; the user name is not stored per session.
	 * 
	 * @param user The user name who started this session.
	 * 
	 * @see #getUser()
	 */
	public void setUser(String user)
	{
	}

	/**
	 * Method to start a session with specified FileMaster Server.
	 * 
	 * @param server The FileMaster Server that the session is started
	 * for.
	 * @param isTransactional <code>true</code> to create a transactional
	 * session, or <code>false</code> to create a conversational session.
	 * 
	 * @return The created session object with all valid information, or
	 * an empty <code>FileMasterSession</code> if no response was received.
	 * 
	 */
	public static FileMasterSession startSession(FileMasterServer server,
			boolean isTransactional) {
		
		// get session uuid from the server
		RunGetSession runner = new RunGetSession(server);
		// run() is called directly, so the request runs on the calling thread before getXml is
		// read.
		runner.run();
		XMLRequest xml = runner.getXml();
		// Starts with empty strings so the getters return "" rather than null on a partial
		// response.
		FileMasterSession fmSession = new FileMasterSession("","","");

		// With no response nothing is recorded in the model, and an empty session is returned.
		// This method never returns null.
		if(xml != null) {

			Element sessionElement = xml.getCommand();
			// If the response has no command element, the session keeps its empty UUID and type,
			// yet it is still added to the model and saved below.
			if( sessionElement != null) {
				fmSession.setUuid(sessionElement.getAttribute("uuid"));
				
				if( isTransactional) {
					fmSession.setType("transactional");
				} else {
					fmSession.setType("conversational");
				}
				// setUser does nothing, so the user attribute from the response is not kept.
				// addSession receives the shared static user instead.
				fmSession.setUser(sessionElement.getAttribute("user"));
			}					
			model.addSession(server.getElement(), fmSession.getUuid(),  fmSession.getType(),fmSession.getUser());
			model.save();
			return fmSession;
		}

		// no response: return an empty session
		return new FileMasterSession("","","");
	}

	/**
	 * Method to cancel all sessions of all FileMaster Servers.
	 *  
	 * @see org.w3c.dom.Element#removeChild(org.w3c.dom.Node)
	 * @see FileMasterServer#getElement()
	 * @see java.util.ArrayList#size() 
	 */
	public static void cancelSession() {
		
		// The server list is read again on each pass, and every server is assumed to be a
		// FileMasterServer.
		for (int countServer=0; countServer < model.getServers().length; countServer++) {
			FileMasterServer server= (FileMasterServer) model.getServers()[countServer].getServer();
			// Each pass removes the first session element and saves. The loop ends only when
			// getSessions no longer lists any sessions, so that list must follow the element's
			// session children in the same order.
			while(model.getSessions(server).size() > 0) { 
				
				// A blank UUID sends no cancel request, but the entry is still removed below. A
				// null UUID throws here.
				if(!(model.getSessions(server).get(0).getUuid().trim().isEmpty())){
					RunGetCancelSession runner= new RunGetCancelSession(server,model.getSessions(server).get(0).getUuid());					
					runner.run();
		        }
				
				server.getElement().removeChild(server.getElement().getElementsByTagName("session").item(0));
				model.save();
			}
		}
	}

	/**
	 * Method to cancel all sessions with specified FileMaster Server.
	 * 
	 * @param server FileMaster Server whose sessions are to be
	 * cancelled.
	 * 
	 * @see org.w3c.dom.Element#removeChild(org.w3c.dom.Node)
	 */
	public static synchronized void cancelOneSession(FileMasterServer server) {

		// Same loop as cancelSession, limited to one server and serialized on the class lock.
		while(model.getSessions(server).size() > 0) { 

			if(!(model.getSessions(server).get(0).getUuid().trim().isEmpty())){

					RunGetCancelSession runner= new RunGetCancelSession(server,model.getSessions(server).get(0).getUuid());
					runner.run();
			}
			server.getElement().removeChild(server.getElement().getElementsByTagName("session").item(0));
			model.save();
		}	
		
	}
	
	/**
	 * Cancels one session on the server, then removes its element.
	 */
	public static synchronized void cancelOneSession(FileMasterServer server, String uuid) {

			if(!(uuid.trim().isEmpty())){

					RunGetCancelSession runner= new RunGetCancelSession(server,uuid);
					runner.run();
					
			}			
		
		NodeList sessionList= server.getElement().getElementsByTagName("session");
		
		for(int i=0;i< sessionList.getLength();i++) {
			// Matches on the third attribute of each session element, ignoring case.
			if(sessionList.item(i).getAttributes().item(2).getNodeValue().equalsIgnoreCase(uuid)) {
				server.getElement().removeChild(sessionList.item(i));
				model.save();
				// getElementsByTagName returns a live list, so removing an item shifts the rest.
				// Stopping after the first match avoids skipping entries.
				break;
			}
		}
	}

	
	/**
	 * Removes the session element locally only; no cancel request is sent to the server.
	 */
	public static void removeOneSessionFromList(FileMasterServer server, String uuid) {
		
		NodeList sessionList= server.getElement().getElementsByTagName("session");
		
		for(int i=0;i< sessionList.getLength();i++) {
			if(sessionList.item(i).getAttributes().item(2).getNodeValue().equalsIgnoreCase(uuid)) {
				server.getElement().removeChild(sessionList.item(i));
				model.save();
				break;
			}
		}
	}
	
	/**
	 * Method to get session uuid from specified server.
	 * 
	 * @param server FileMaster Server that to get session uuid.
	 * @param isTransactional <code>true</code> to get transactional
	 * session UUID, or <code>false</code> to get conversational session.
	 * 
	 * @return The UUID string that the server uses to track the settings
	 * and other data in a session.
	 * 
	 * @see #getUUID(FileMasterServer, boolean, boolean)
	 * @see FileMasterSession#getUuid()
	 */
	public static String getUUID(FileMasterServer server,
			boolean isTransactional) {
		// Reuses an existing session of the requested type when there is one.
		return getUUID(server, isTransactional, false);
	}

	/**
	 * Method to get session uuid from specified server.
	 * 
	 * @param server FileMaster Server that to get session uuid.
	 * @param isTransactional <code>true</code> to get transactional
	 * session UUID, or <code>false</code> to get conversational session.
	 * @param createNew <code>true</code> to create new session UUID,
	 * otherwise get the UUID from an existing session of that type, starting
	 * a new one if none exists.
	 * 
	 * @return The UUID string the server uses to track the settings and
	 * other data in a session.
	 * 
	 * @see #startSession(FileMasterServer, boolean)
	 * @see FileMasterSession#getUuid()
	 * @see java.util.ArrayList
	 * @see java.util.ArrayList#size()
	 */
	public static String getUUID(FileMasterServer server, boolean isTransactional, boolean createNew) {

		// Stays empty if a started session came back without a UUID, so callers can receive "".
		String uuid = "";
		if(createNew) {
			FileMasterSession session = FileMasterSession.startSession(server, isTransactional);
			
			if (session != null) {
				uuid = session.getUuid();
			}
			else
				return null;
				
		} else {
			// get current sessions
			ArrayList<FileMasterSession> fmSessions = model.getSessions(server);
			
			if(fmSessions.size() > 0 ) {
				
				for( int count=0; count < fmSessions.size(); count++) {
					
					// Stored types are lower case ("transactional" or "conversational"), so the
					// comparison must ignore case.
					if(fmSessions.get(count).getType().equalsIgnoreCase( (isTransactional)? "TRANSACTIONAL":"CONVERSATIONAL" ) ) {
						uuid = fmSessions.get(count).getUuid();
						break;
					}
				}	
				
				// No session of the requested type exists, so a new one is started and recorded.
				if(uuid.isEmpty()) {
					uuid = FileMasterSession.startSession(server, isTransactional).getUuid();
				}
			} else {
				FileMasterSession session = FileMasterSession.startSession(server, isTransactional);
				if (session != null)
					uuid=session.getUuid();
				else
					return null;
				
			}
		}

		return uuid;
	}

	/**
	 * Method to retrieve an object that is an instance of the first parameter.
	 * It is used to provide a general way of accessing one type to another.
	 * 
	 * @param adapter The class or interface to adapt this instance into.
	 * 
	 * @return The object that this instance is type of the specified
	 * <code>adapter</code> class, or <code>null</code> if this object
	 * doesn't match.
	 */
	@SuppressWarnings("rawtypes")
	public Object getAdapter(Class adapter) {
		
		// Accepts any superclass or interface of this class.
		if (adapter.isAssignableFrom(this.getClass()))
			return this;
		else {
			return null;
		}
	}

	/**
	 * Method to compare another object with current <code>FileMasterSession</code>.
	 * Sessions are equal if their names are equal; sessions with empty
	 * names are equal only if they have the same parent.
	 * 
	 * @param obj The Object to compare for equality.
	 * 
	 * @return <code>true</code> if <code>obj</code> is equal to
	 * <code>this</code>, <code>false</code> otherwise.
	 * 
	 * @see FileMasterSession
	 * @see Object#equals(Object).
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof FileMasterSession))
			return false;
		
		if (obj == this)
			return true;
		
		FileMasterSession other = (FileMasterSession) obj;
		// Equality uses the node name, not the UUID, so sessions with different UUIDs but equal
		// names are equal.
		String thisName = getName();
		String otherName = other.getName();
		if (thisName == null || otherName == null)
			return false;
		boolean result = thisName.equals(otherName);
		if (result && thisName.isEmpty())
		{
			if (this.getParent() == other.getParent())
				return true;
			else
				return false;
		}
		else
			return result;
	}

	/**
	 * Hash code from the name, so sessions that are equal hash alike.
	 */
	@Override
	public int hashCode()
	{
		return Objects.hashCode(getName());
	}

	/**
	 * Removes the session uuid from the server element 
	 * 
	 * @param server FileMaster Server that to get session uuid.
	 * @param uuid The session UUID that to be removed.
	 * 
	 * @see FileMasterServer#getElement()
	 * @see org.w3c.dom.Element#removeChild(org.w3c.dom.Node).
	 */
	public static void removeSession(FileMasterServer server, String uuid) {
		
		ArrayList<FileMasterSession> sessions = model.getSessions(server);

		// Position i in the model's list is used as the position among the element's session
		// children, so both must keep the same order. Every matching entry is removed, not only
		// the first.
		for(int i = 0; i < sessions.size(); i++){
			if(sessions.get(i).getUuid().equalsIgnoreCase(uuid)){
				server.getElement().removeChild(server.getElement().getElementsByTagName("session").item(i));
				model.save();
			}
		}
	}

	public void setReportViewID(String reportViewID) {
		this.reportViewID = reportViewID;
	}

	public String getReportViewID() {
		return reportViewID;
	}

}
