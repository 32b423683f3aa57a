/*
 * Holds one row of the Logs table in mutable fields and runs SQL for that table through the
 * inherited connect, executeQuery, doUpdateQuery, insertLog and disconnect helpers. Reads go
 * through getFromResultSet, which copies each column into its field. Single-row lookups fill this
 * object, while list lookups build a new Logs object per row and return them in a Vector. Updates
 * and inserts build their statement from the current field values, so callers set the fields first
 * and then call the write method. Each database method opens its own connection, disconnects
 * before returning on the normal path, and reports a failed connect as false, -1 or an empty
 * Vector.
 */
package com.belvibex.iips.db;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * Each instance is both a row value and the gateway that loads or stores it, so the fields hold
 * whatever the last read or setter call left there.
 */
public class LogsOld extends DatabaseAccess implements Serializable {
	/**
	 * Integer columns stay 0 until set or loaded, because getFromResultSet also yields 0 for SQL
	 * NULL via ResultSet.getInt.
	 */
	protected int logid, logtype, ruleid, sensorid;
	/**
	 * Unlike most string fields, snet has no initializer and stays null until it is set or loaded.
	 */
	protected String snet;
	protected int pktdir, conndir;
	/**
	 * The empty-string defaults apply only until getFromResultSet runs, since ResultSet.getString
	 * returns null for SQL NULL columns.
	 */
	protected String rulename = "";
	protected String logdesc = "";
	protected int family, category;
	protected String destip = "";
	protected String priority = "";
	protected String actiontype = "";
	protected String sourceip = "";
	protected int ipid;
	protected String protocol = "";
	protected int packetlength, timetolive;
	protected String ipoption = "";
	protected int sourceport, destport;
	protected String tcpoptions = "";
	protected String tcpflags = "";
	protected String applicationdata = "";
	protected String datadump = "";
	/**
	 * Null until set or loaded; it is passed to formatTimeStamp or formatTimeStampWithoutQuote by
	 * every write path.
	 */
	protected Timestamp attacktime;
	protected String victimip = "";
	/**
	 * The capitalized name is used as is by its getter, setter, the result-set mapping and every
	 * statement builder.
	 */
	protected String AttackerIP = "";
	protected int thresholdtype, thresholdvalue;
	/**
	 * Read by getFromResultSet, but the update and insert statements here do not write a
	 * LogCategory column.
	 */
	protected int logcategory;
	
	
	public LogsOld() {
	}

	public void setLogid( int logid ) {
		this.logid = logid;
	}

	public int getLogid() {
		return logid;
	}

	public void setLogtype( int logtype ) {
		this.logtype = logtype;
	}

	public int getLogtype() {
		return logtype;
	}

	public void setRuleid( int ruleid ) {
		this.ruleid = ruleid;
	}

	public int getRuleid() {
		return ruleid;
	}

	public void setSensorid( int sensorid ) {
		this.sensorid = sensorid;
	}

	public int getSensorid() {
		return sensorid;
	}

	public void setSnet( String snet ) {
		this.snet = snet;
	}

	public String getSnet() {
		return snet;
	}

	public void setPktdir( int pktdir ) {
		this.pktdir = pktdir;
	}

	public int getPktdir() {
		return pktdir;
	}

	public void setConndir( int conndir ) {
		this.conndir = conndir;
	}

	public int getConndir() {
		return conndir;
	}

	public void setRulename( String rulename ) {
		this.rulename = rulename;
	}

	public String getRulename() {
		return rulename;
	}

	public void setLogdesc( String logdesc ) {
		this.logdesc = logdesc;
	}

	public String getLogdesc() {
		return logdesc;
	}

	public void setFamily( int family ) {
		this.family = family;
	}

	public int getFamily() {
		return family;
	}

	public void setCategory( int category ) {
		this.category = category;
	}

	public int getCategory() {
		return category;
	}

	public void setDestip( String destip ) {
		this.destip = destip;
	}

	public String getDestip() {
		return destip;
	}

	public void setPriority( String priority ) {
		this.priority = priority;
	}

	public String getPriority() {
		return priority;
	}

	public void setActiontype( String actiontype ) {
		this.actiontype = actiontype;
	}

	public String getActiontype() {
		return actiontype;
	}

	public void setSourceip( String sourceip ) {
		this.sourceip = sourceip;
	}

	public String getSourceip() {
		return sourceip;
	}

	public void setIpid( int ipid ) {
		this.ipid = ipid;
	}

	public int getIpid() {
		return ipid;
	}

	public void setProtocol( String protocol ) {
		this.protocol = protocol;
	}

	public String getProtocol() {
		return protocol;
	}

	public void setPacketlength( int packetlength ) {
		this.packetlength = packetlength;
	}

	public int getPacketlength() {
		return packetlength;
	}

	public void setTimetolive( int timetolive ) {
		this.timetolive = timetolive;
	}

	public int getTimetolive() {
		return timetolive;
	}

	public void setIpoption( String ipoption ) {
		this.ipoption = ipoption;
	}

	public String getIpoption() {
		return ipoption;
	}

	public void setSourceport( int sourceport ) {
		this.sourceport = sourceport;
	}

	public int getSourceport() {
		return sourceport;
	}

	public void setDestport( int destport ) {
		this.destport = destport;
	}

	public int getDestport() {
		return destport;
	}

	public void setTcpoptions( String tcpoptions ) {
		this.tcpoptions = tcpoptions;
	}

	public String getTcpoptions() {
		return tcpoptions;
	}

	public void setTcpflags( String tcpflags ) {
		this.tcpflags = tcpflags;
	}

	public String getTcpflags() {
		return tcpflags;
	}

	public void setApplicationdata( String applicationdata ) {
		this.applicationdata = applicationdata;
	}

	public String getApplicationdata() {
		return applicationdata;
	}

	public void setDatadump( String datadump ) {
		this.datadump = datadump;
	}

	public String getDatadump() {
		return datadump;
	}

	public void setAttacktime( Timestamp attacktime ) {
		this.attacktime = attacktime;
	}

	public Timestamp getAttacktime() {
		return attacktime;
	}

	public void setVictimip( String victimip ) {
		this.victimip = victimip;
	}
	public void setAttackerIP(String ip) {
		this.AttackerIP = ip;
	}
	public void setThresholdType(int tt) {
		this.thresholdtype = tt;
	}
	public void setThresholdValue(int tv) {
		this.thresholdvalue = tv;
	}
	
	public String getVictimip() {
		return victimip;
	}
	public String getAttackerIP() {
		return AttackerIP;
	}
	public int getThresholdtype() {
		return thresholdtype;
	}
	public int getThresholdvalue() {
		return thresholdvalue;
	}
	
	public void setLogCategory(int logcategory) {
		this.logcategory = logcategory;
	}
	
	public int getLogCategory() {
		return logcategory;
	}
	
	/**
	 * Requires r to be positioned on a row, so callers invoke it only after next() returns true. A
	 * column absent from the result set makes the ResultSet getter throw SQLException, leaving any
	 * fields assigned before it already overwritten.
	 */
	public void getFromResultSet( ResultSet r ) throws SQLException {
		logid = r.getInt("LogID");
		logtype = r.getInt("LogType");
		ruleid = r.getInt("RuleID");
		sensorid = r.getInt("SensorID");
		snet = r.getString("Snet");
		pktdir = r.getInt("PktDir");
		conndir = r.getInt("ConnDir");
		rulename = r.getString("RuleName");
		logdesc = r.getString("LogDesc");
		family = r.getInt("Family");
		category = r.getInt("Category");
		destip = r.getString("DestIP");
		priority = r.getString("Priority");
		actiontype = r.getString("ActionType");
		sourceip = r.getString("SourceIP");
		ipid = r.getInt("IPID");
		protocol = r.getString("Protocol");
		packetlength = r.getInt("PacketLength");
		timetolive = r.getInt("TimeToLive");
		ipoption = r.getString("IPOption");
		sourceport = r.getInt("SourcePort");
		destport = r.getInt("DestPort");
		tcpoptions = r.getString("TCPOptions");
		tcpflags = r.getString("TCPFlags");
		applicationdata = r.getString("ApplicationData");
		datadump = r.getString("DataDump");
		attacktime = r.getTimestamp("AttackTime");
		victimip = r.getString("VictimIP");
		AttackerIP = r.getString("AttackerIP");
		thresholdtype = r.getInt("ThresholdType");
		thresholdvalue = r.getInt("ThresholdValue");
		logcategory = r.getInt("LogCategory");
	}

	/**
	 * Loads into this object only the first row that r.next() yields. It returns false both when
	 * connect fails and when no row has this LogID, and the fields are untouched in either case.
	 */
	public boolean retrieveByKey( int logid ) throws SQLException {
		boolean TGstatus = false;
		if( connect() ) {
			String query = "select * from Logs where LogID=" + logid;
			ResultSet r = executeQuery( query );
			if( r.next() ) {
				getFromResultSet( r );
				TGstatus = true;
			}
			disconnect();
		}
		return TGstatus;
	}

	/**
	 * Each match becomes a new Logs object filled by its own getFromResultSet, and this object's
	 * fields are left as they were. With a single LogID the Vector normally holds zero or one
	 * element.
	 */
	public Vector retrieveAllLikeKey( int logid ) throws SQLException {
		boolean TGstatus = false;
		Vector retRows = new Vector();
		if( connect() ) {
			String query = "select * from Logs where LogID=" + logid;
			ResultSet r = executeQuery( query );
			while( r.next() ) {
				Logs curRow = new Logs();
				curRow.getFromResultSet( r );
				retRows.addElement( curRow );
			}
			disconnect();
			return retRows;
		}
		else {
			return retRows;
		}
	}

	/**
	 * Both bounds are inclusive, rows come in ascending LogId order, and at most 5000 are
	 * returned. For example, start 100 and end 199 asks for LogIds 100 through 199, up to 100
	 * rows; start greater than end returns an empty Vector.
	 */
	public Vector retrieveAllLikeKeyByRange( int start,int end) throws SQLException {
		boolean TGstatus = false;
		Vector retRows = new Vector();
		if( connect() ) {
			String query = "select *  from Logs where LogId >= "+start + " AND LogId <= "+end+" ORDER BY Logs.LogId ASC Limit 5000";
			
			ResultSet r = executeQuery( query );
			while( r.next() ) {
				Logs curRow = new Logs();
				curRow.getFromResultSet( r );
				retRows.addElement( curRow );
			}
			disconnect();
			return retRows;
		}
		else {
			return retRows;
		}
	}
	
	
	/**
	 * Writes every listed field of this object back to the row whose LogID equals logid. Because
	 * the same logid is used in the SET list and the WHERE clause, the key itself never changes.
	 * LogCategory is not in the SET list, so its stored value is left as it was. The result is
	 * whatever doUpdateQuery reports.
	 */
	public boolean updateByKey() throws SQLException {
		boolean TGstatus = false;
		if( connect() ) {
			// Integer fields are concatenated directly, while text and timestamp fields go through
			// formatString and formatTimeStamp before being placed in the statement.
			String query = "update Logs set "
				+ "LogID=" + logid + ","
				+ "LogType=" + logtype + ","
				+ "RuleID=" + ruleid + ","
				+ "SensorID=" + sensorid + ","
				+ "Snet=" + formatString( snet ) + ","
				+ "PktDir=" + pktdir + ","
				+ "ConnDir=" + conndir + ","
				+ "RuleName=" + formatString( rulename ) + ","
				+ "LogDesc=" +  formatString( logdesc ) + ","
				+ "Family=" + family + ","
				+ "Category=" + category + ","
				+ "DestIP=" +  formatString( destip ) + ","
				+ "Priority=" +  formatString( priority ) + ","
				+ "ActionType=" +  formatString( actiontype ) + ","
				+ "SourceIP=" +  formatString( sourceip ) + ","
				+ "IPID=" + ipid + ","
				+ "Protocol=" + formatString( protocol ) + ","
				+ "PacketLength=" + packetlength + ","
				+ "TimeToLive=" + timetolive + ","
				+ "IPOption=" + formatString( ipoption ) + ","
				+ "SourcePort=" + sourceport + ","
				+ "DestPort=" + destport + ","
				+ "TCPOptions=" + formatString( tcpoptions ) + ","
				+ "TCPFlags=" +  formatString( tcpflags ) + ","
				+ "ApplicationData=" + formatString( applicationdata ) + ","
				+ "DataDump=" +  formatString( datadump ) + ","
				+ "AttackTime=" +  formatTimeStamp( attacktime ) + ","
				+ "VictimIP=" + formatString( victimip ) + ","
				+ "AttackerIP=" + formatString( AttackerIP ) + ","
				+ "ThresholdType=" + thresholdtype + ","
				+ "ThresholdValue=" + thresholdvalue
				+" where LogID=" + logid;
			TGstatus = doUpdateQuery( query );
			disconnect();
		}
		return TGstatus;
	}

	/**
	 * Takes the key as a parameter and does not use or change this object's fields.
	 */
	public boolean deleteByKey( int logid ) throws SQLException {
		boolean TGstatus = false;
		if( connect() ) {
			String query = "delete from Logs where LogID=" + logid;
			TGstatus = doUpdateQuery( query );
			disconnect();
		}
		return TGstatus;
	}
	
	/**
	 * Runs two deletes on one connection, first from Logs and then from logstemp. TGstatus is
	 * overwritten by the second call, so the returned value reflects only the logstemp delete.
	 */
	public boolean deleteByKeyFromLogsAndLogstemp( int logid ) throws SQLException {
		boolean TGstatus = false;
		if( connect() ) {
			String query = "delete from Logs where LogID=" + logid;
			TGstatus = doUpdateQuery( query );
			
			query = "delete from logstemp where LogID=" + logid;
			TGstatus = doUpdateQuery( query );
			disconnect();
		}
		return TGstatus;
	}

	/**
	 * Returns the number of Logs rows with this LogID, 0 when none match, or -1 when connect
	 * fails, which lets callers tell a failed connection apart from an empty result.
	 */
	public int countByKey( int logid ) throws SQLException {
		int count = -1;
		if( connect() ) {
			String query = "select count(*) from Logs where LogID=" + logid;
			ResultSet r = executeQuery( query );
			if( r.next() ) {
				count = r.getInt( 1 );
			}
			disconnect();
		}
		return count;
	}

	/**
	 * Builds the same exact-match count query as countByKey, so both give the same number for the
	 * same logid.
	 */
	public int countLikeKey( int logid ) throws SQLException {
		int count = -1;
		if( connect() ) {
			String query = "select count(*) from Logs where LogID=" + logid;
			ResultSet r = executeQuery( query );
			if( r.next() ) {
				count = r.getInt( 1 );
			}
			disconnect();
		}
		return count;
	}

	/**
	 * All five criteria must match exactly, with the strings passed through formatString. Only the
	 * first matching row is copied into this object, and false means either no match or a failed
	 * connect.
	 */
	public boolean retrieveByIndex( int logid, String priority, String actiontype, int ruleid, int sensorid ) throws SQLException {
		boolean TGstatus = false;
		if( connect() ) {
			String query = "select * from Logs where LogID=" + logid + " and Priority=" +  formatString( priority ) + " and ActionType=" +  formatString( actiontype ) + " and RuleID=" + ruleid + " and SensorID=" + sensorid;
			ResultSet r = executeQuery( query );
			if( r.next() ) {
				getFromResultSet( r );
				TGstatus = true;
			}
			disconnect();
		}
		return TGstatus;
	}

	/**
	 * Priority and ActionType are compared with LIKE, so SQL wildcard characters in those
	 * arguments act as patterns, while the three integer keys still need an exact match. Each row
	 * becomes a new Logs object.
	 */
	public Vector retrieveAllLikeIndex( int logid, String priority, String actiontype, int ruleid, int sensorid ) throws SQLException {
		boolean TGstatus = false;
		Vector retRows = new Vector();
		if( connect() ) {
			String query = "select * from Logs where LogID=" + logid + " and Priority like " +  formatString( priority ) + " and ActionType like " +  formatString( actiontype ) + " and RuleID=" + ruleid + " and SensorID=" + sensorid;
			ResultSet r = executeQuery( query );
			while( r.next() ) {
				Logs curRow = new Logs();
				curRow.getFromResultSet( r );
				retRows.addElement( curRow );
			}
			disconnect();
			return retRows;
		}
		else {
			return retRows;
		}
	}

	/**
	 * The WHERE clause is built from this object's current logid, priority, actiontype, ruleid and
	 * sensorid, the same values written in the SET list. So a row is changed only if it already
	 * holds those five values, and those columns end up unchanged. As in updateByKey, LogCategory
	 * is not written.
	 */
	public boolean updateByIndex() throws SQLException {
		boolean TGstatus = false;
		if( connect() ) {
			String query = "update Logs set "
				+ "LogID=" + logid + ","
				+ "LogType=" + logtype + ","
				+ "RuleID=" + ruleid + ","
				+ "SensorID=" + sensorid + ","
				+ "Snet=" + formatString( snet ) + ","
				+ "PktDir=" + pktdir + ","
				+ "ConnDir=" + conndir + ","
				+ "RuleName=" + formatString( rulename ) + ","
				+ "LogDesc=" +  formatString( logdesc ) + ","
				+ "Family=" + family + ","
				+ "Category=" + category + ","
				+ "DestIP=" +  formatString( destip ) + ","
				+ "Priority=" +  formatString( priority ) + ","
				+ "ActionType=" +  formatString( actiontype ) + ","
				+ "SourceIP=" +  formatString( sourceip ) + ","
				+ "IPID=" + ipid + ","
				+ "Protocol=" + formatString( protocol ) + ","
				+ "PacketLength=" + packetlength + ","
				+ "TimeToLive=" + timetolive + ","
				+ "IPOption=" + formatString( ipoption ) + ","
				+ "SourcePort=" + sourceport + ","
				+ "DestPort=" + destport + ","
				+ "TCPOptions=" + formatString( tcpoptions ) + ","
				+ "TCPFlags=" +  formatString( tcpflags ) + ","
				+ "ApplicationData=" + formatString( applicationdata ) + ","
				+ "DataDump=" +  formatString( datadump ) + ","
				+ "AttackTime=" +  formatTimeStamp( attacktime ) + ","
				+ "VictimIP=" + formatString( victimip ) + ","
				+ "AttackerIP=" + formatString( AttackerIP ) + ","
				+ "ThresholdType=" + thresholdtype + ","
				+ "ThresholdValue=" + thresholdvalue
				+" where LogID=" + logid + " and Priority=" +  formatString( priority ) + " and ActionType=" +  formatString( actiontype ) + " and RuleID=" + ruleid + " and SensorID=" + sensorid;
			TGstatus = doUpdateQuery( query );
			disconnect();
		}
		return TGstatus;
	}

	/**
	 * Deletes only rows matching all five values exactly, and the result comes from doUpdateQuery.
	 */
	public boolean deleteByIndex( int logid, String priority, String actiontype, int ruleid, int sensorid ) throws SQLException {
		boolean TGstatus = false;
		if( connect() ) {
			String query = "delete from Logs where LogID=" + logid + " and Priority=" +  formatString( priority ) + " and ActionType=" +  formatString( actiontype ) + " and RuleID=" + ruleid + " and SensorID=" + sensorid;
			TGstatus = doUpdateQuery( query );
			disconnect();
		}
		return TGstatus;
	}

	/**
	 * Exact-match count on the five-part index, returning -1 when connect fails.
	 */
	public int countByIndex( int logid, String priority, String actiontype, int ruleid, int sensorid ) throws SQLException {
		int count = -1;
		if( connect() ) {
			String query = "select count(*) from Logs where LogID=" + logid + " and Priority=" +  formatString( priority ) + " and ActionType=" +  formatString( actiontype ) + " and RuleID=" + ruleid + " and SensorID=" + sensorid;
			ResultSet r = executeQuery( query );
			if( r.next() ) {
				count = r.getInt( 1 );
			}
			disconnect();
		}
		return count;
	}

	/**
	 * Same as countByIndex except that Priority and ActionType use LIKE, so the count can be
	 * larger when those arguments contain wildcards.
	 */
	public int countLikeIndex( int logid, String priority, String actiontype, int ruleid, int sensorid ) throws SQLException {
		int count = -1;
		if( connect() ) {
			String query = "select count(*) from Logs where LogID=" + logid + " and Priority like " +  formatString( priority ) + " and ActionType like " +  formatString( actiontype ) + " and RuleID=" + ruleid + " and SensorID=" + sensorid;
			ResultSet r = executeQuery( query );
			if( r.next() ) {
				count = r.getInt( 1 );
			}
			disconnect();
		}
		return count;
	}

	// The where clause is appended to the query as given.
	public Vector retrieveAllWhere( String where ) throws SQLException {
		boolean TGstatus = false;
		Vector retRows = new Vector();
		if( connect() ) {
			String query = "select * from Logs where " + where;
			ResultSet r = executeQuery( query );
			while( r.next() ) {
				Logs curRow = new Logs();
				curRow.getFromResultSet( r );
				retRows.addElement( curRow );
			}
			disconnect();
			return retRows;
		}
		else {
			return retRows;
		}
	}

	/**
	 * Loads the whole Logs table into memory in one Vector with no row limit, unlike
	 * retrieveAllLikeKeyByRange.
	 */
	public Vector retrieveAll() throws SQLException {
		boolean TGstatus = false;
		Vector retRows = new Vector();
		if( connect() ) {
			String query = "select * from Logs";
			ResultSet r = executeQuery( query );
			while( r.next() ) {
				Logs curRow = new Logs();
				curRow.getFromResultSet( r );
				retRows.addElement( curRow );
			}
			disconnect();
			return retRows;
		}
		else {
			return retRows;
		}
	}
	
	/**
	 * Inserts with DEFAULT in the LogID position, so the database supplies the key and this
	 * object's logid is neither used nor updated.
	 */
	public boolean insert_Old() throws SQLException {
		boolean TGstatus = false;

		try {
			if( connect() ) {
				String query = "insert into Logs ( LogID,LogType,RuleID,"+
					"SensorID,Snet,PktDir,ConnDir,RuleName,LogDesc,Family,Category,DestIP,Priority,"+
					"ActionType,SourceIP,IPID,Protocol,PacketLength,TimeToLive,IPOption,SourcePort,"+
					"DestPort,TCPOptions,TCPFlags,ApplicationData,DataDump,AttackTime,VictimIP,AttackerIP,ThresholdType"+
					",ThresholdValue) values ( DEFAULT," + logtype + "," + ruleid + "," + sensorid + "," + formatString( snet )
					+ "," + pktdir + "," + conndir + "," + formatString( rulename ) + "," + formatString(
					logdesc ) + "," + family + "," + category + "," + formatString( destip ) + "," + formatString( priority )
					+ "," + formatString( actiontype ) + "," + formatString( sourceip ) + "," + ipid + "," + formatString( protocol )
					+ "," + packetlength + "," + timetolive + "," + formatString( ipoption ) + "," + sourceport + "," + destport
					+ "," + formatString( tcpoptions ) + "," + formatString( tcpflags ) + "," + formatString( applicationdata )
					+ "," + formatString( datadump ) + "," + formatTimeStamp( attacktime ) + "," + formatString( victimip )
					+ "," + formatString( AttackerIP ) + "," + thresholdtype + "," + thresholdvalue + " )";

				TGstatus = doUpdateQuery( query );
				disconnect();
			}
		}
		catch( SQLException exe ) {
			// Only an SQLException whose message contains "sequence" gets the retry below. Any
			// other failure is rethrown as a new SQLException carrying just the message text.
			if( exe.getMessage().indexOf( "sequence" ) == -1 )
				throw new SQLException( exe.getMessage() );

			// The retry keeps the key and address fields but puts a fixed notice in place of
			// LogDesc, ApplicationData and DataDump and blanks IPOption, TCPOptions and TCPFlags,
			// so a second attempt stores shorter text in those columns.
			try {
				// This should be surrounded by try.. catch to handle string truncation errors.
				String query = "insert into Logs ( LogID,LogType,RuleID,"+
						"SensorID,Snet,PktDir,ConnDir,RuleName,LogDesc,Family,Category,DestIP,Priority,"+
						"ActionType,SourceIP,IPID,Protocol,PacketLength,TimeToLive,IPOption,SourcePort,"+
						"DestPort,TCPOptions,TCPFlags,ApplicationData,DataDump,AttackTime,VictimIP,AttackerIP,ThresholdType"+
						",ThresholdValue ) values ( DEFAULT," + logtype + "," + ruleid + "," + sensorid + "," + formatString( snet ) + "," + pktdir + "," + conndir + "," + formatString( rulename ) + "," 
						+ formatString( "Truncated the log message by Log Listener" ) + "," +family + "," + category + "," + formatString( destip ) + "," + formatString( priority ) + "," 
						+ formatString( actiontype ) + "," + formatString( sourceip ) + "," + ipid + "," + formatString( protocol ) + "," + packetlength + "," 
						+ timetolive + "," + formatString( "" ) + "," + sourceport + "," + destport + "," + formatString( "" ) 
						+ "," + formatString( "" ) + "," + formatString( "Truncated the log message by Log Listener" ) + "," + formatString( "Truncated the log message by Log Listener" )
						+ "," + formatTimeStamp( attacktime ) + "," + formatString( victimip )
						+ "," + formatString( AttackerIP ) + "," + thresholdtype + "," + thresholdvalue + " )";
				TGstatus = doUpdateQuery( query );
				disconnect();
			}
			catch(Exception exeInner) {
				exeInner.getStackTrace();
				TGstatus = true;
			}
		}
		return TGstatus;
	}
	
	/**
	 * Only builds the statement and does not connect or run it. Unlike insert_Old it places the
	 * given logid in the key column instead of DEFAULT; for example, getInsertLogQuery(42)
	 * produces a statement whose values list starts with 42. LogCategory is not included.
	 */
	public String getInsertLogQuery(int logid) {
		return "insert into Logs (LogID,LogType,RuleID,"+
			"SensorID,Snet,PktDir,ConnDir,RuleName,LogDesc,Family,Category,DestIP,Priority,"+
			"ActionType,SourceIP,IPID,Protocol,PacketLength,TimeToLive,IPOption,SourcePort,"+
			"DestPort,TCPOptions,TCPFlags,ApplicationData,DataDump,AttackTime,VictimIP,AttackerIP,ThresholdType"+
			",ThresholdValue) values ( " + logid + "," + logtype + "," + ruleid
			+ "," + sensorid + "," + formatString( snet ) + "," + pktdir + "," 
			+ conndir + "," + formatString( rulename ) + "," + formatString(logdesc ) 
			+ "," + family + "," + category + "," + formatString( destip ) + "," 
			+ formatString( priority ) + "," + formatString( actiontype ) + "," 
			+ formatString( sourceip ) + "," + ipid + "," + formatString( protocol ) 
			+ "," + packetlength + "," + timetolive + "," + formatString( ipoption ) 
			+ "," + sourceport + "," + destport + "," + formatString( tcpoptions ) 
			+ "," + formatString( tcpflags ) + "," + formatString( applicationdata ) 
			+ "," + formatString( datadump ) + "," + formatTimeStamp( attacktime ) 
			+ "," + formatString( victimip ) + "," + formatString( AttackerIP ) 
			+ "," + thresholdtype + "," + thresholdvalue + " )";
	}

// This insert function inserts the log record through insertLog.
	public boolean insert() throws SQLException {
		boolean TGstatus = false;

		try {
			if( connect() ) {
				
				TGstatus = insertLog( logtype, ruleid,sensorid,formatStringWithoutQuote( snet ),
										pktdir,conndir,formatStringWithoutQuote( rulename ),
										formatStringWithoutQuote( logdesc ),family, category, 
										formatStringWithoutQuote( destip ), formatStringWithoutQuote( priority ),
										formatStringWithoutQuote( actiontype ), formatStringWithoutQuote( sourceip ),
										ipid, formatStringWithoutQuote( protocol ), packetlength, 
										timetolive, formatStringWithoutQuote( ipoption ), sourceport, destport,
										formatStringWithoutQuote( tcpoptions ), formatStringWithoutQuote( tcpflags ),
										formatStringWithoutQuote( applicationdata ), formatStringWithoutQuote( datadump ),
										formatTimeStampWithoutQuote( attacktime ),formatStringWithoutQuote( victimip ),
										formatStringWithoutQuote( AttackerIP ), 
										thresholdtype, thresholdvalue );
				disconnect();
			}
		}
		catch( SQLException exe ) {
			// The filter on the message text matches insert_Old: only a "sequence" error leads to
			// the shortened retry, and any other SQLException is rethrown as a new one carrying
			// just the message.
			if( exe.getMessage().indexOf( "sequence" ) == -1 )
				throw new SQLException( exe.getMessage() );

			// The retry replaces LogDesc, ApplicationData and DataDump with the fixed notice and
			// blanks IPOption, TCPOptions and TCPFlags, keeping all other arguments as in the
			// first call.
			try {
				// This should be surrounded by try.. catch to handle string truncation errors.
				TGstatus = insertLog( logtype, ruleid,sensorid,formatStringWithoutQuote( snet ),
											pktdir,conndir,formatStringWithoutQuote( rulename ),
											formatStringWithoutQuote("Truncated the log message by Log Listener" ),
											family, category, 
											formatStringWithoutQuote( destip ), formatStringWithoutQuote( priority ),
											formatStringWithoutQuote( actiontype ), formatStringWithoutQuote( sourceip ),
											ipid, formatStringWithoutQuote( protocol ), packetlength, 
											timetolive, formatStringWithoutQuote( "" ), sourceport, destport,
											formatStringWithoutQuote( "" ), formatStringWithoutQuote( "" ),
											formatStringWithoutQuote("Truncated the log message by Log Listener"),
											formatStringWithoutQuote("Truncated the log message by Log Listener" ),
											formatTimeStampWithoutQuote( attacktime ),formatStringWithoutQuote( victimip ),
											formatStringWithoutQuote( AttackerIP ), 
											thresholdtype, thresholdvalue );
				
				disconnect();
			}
			catch(Exception exeInner) {
				exeInner.getStackTrace();
				TGstatus = true;
			}
		}
		return TGstatus;
	}

	/**
	 * Counts every row in Logs, giving 0 for an empty table and -1 when connect fails.
	 */
	public int count() throws SQLException {
		int count = -1;
		if( connect() ) {
			String query = "select count(*) from Logs";
			ResultSet r = executeQuery( query );
			if( r.next() ) {
				count = r.getInt( 1 );
			}
			disconnect();
		}
		return count;
	}
}
