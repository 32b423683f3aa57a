package com.belvibex.iips.util;

import com.belvibex.iips.db.Activesessionlogs;
import com.belvibex.iips.db.Trafficsessionlogs;

/**
 * One queued session-log change for InsertSessionLogs: the session type ("ActiveSession" or
 * "ClosedSession"), the row of that type, the action ("Insert" or "Update") and, for a closed
 * session, the id of the active row it replaces.
 */
public class SessionLogObject {
	private String sessionType;
	private Activesessionlogs activeSession;
	private Trafficsessionlogs closedSession;
	private String action;
	private int activeSessionId;

	public String getSessionType() { return sessionType; }
	public void setSessionType(String sessionType) { this.sessionType = sessionType; }

	public Activesessionlogs getActiveSession() { return activeSession; }
	public void setActiveSession(Activesessionlogs activeSession) { this.activeSession = activeSession; }

	public Trafficsessionlogs getClosedSession() { return closedSession; }
	public void setClosedSession(Trafficsessionlogs closedSession) { this.closedSession = closedSession; }

	public String getAction() { return action; }
	public void setAction(String action) { this.action = action; }

	public int getActiveSessionId() { return activeSessionId; }
	public void setActiveSessionId(int activeSessionId) { this.activeSessionId = activeSessionId; }
}
