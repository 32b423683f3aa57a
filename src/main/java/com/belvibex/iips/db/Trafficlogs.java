/*
 * Maps rows of the TrafficLogs table to objects with one field per column, and runs retrieve,
 * insert, update, delete and count statements against that table. getFromResultSet is the one
 * place where a result row is copied into fields. The single-row retrieves load into this
 * instance, while the list retrieves build a Vector of new instances. insert and the two update
 * methods build SQL text from the current field values, passing strings through the inherited
 * formatString and the time through formatTimeStamp. Each operation calls the inherited connect(),
 * runs one statement, then disconnect(); if connect() returns false the result is false, -1 or an
 * empty Vector.
 */
package com.belvibex.iips.db;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * One instance holds one row's values and is also the object the table operations are called on,
 * so list retrieves return new instances and leave this one unchanged.
 */
public class Trafficlogs extends DatabaseAccess implements Serializable {

	/**
	 * Key column TrafficID; the *Key methods filter on it alone.
	 */
	protected int trafficid;
	/**
	 * Together with trafficid and sensorid, forms the three-column match used by every *Index
	 * method.
	 */
	protected int sessionid;
	protected int sensorid;
	protected String snet;
	protected String sourceip;
	protected int sourceport;
	protected String destip;
	protected int destport;
	/**
	 * These four counters are longs, read with getLong and written into SQL unquoted.
	 */
	protected long pkttocl;
	protected long pkttosrv;
	protected long bytetocl;
	protected long bytetosrv;
	protected String protocol;
	protected int ipid;
	protected int packetlength;
	protected int timetolive;
	protected String ipoption;
	protected String tcpoptions;
	protected String transflags;
	/**
	 * Null when the AttackTime column is SQL NULL, since JDBC getTimestamp returns null for it;
	 * written through formatTimeStamp.
	 */
	protected Timestamp attacktime;
	protected int pktdir;
	protected String uri;

	public Trafficlogs() {
	}

	public void setTrafficid(int trafficid) {
		this.trafficid = trafficid;
	}

	public int getTrafficid() {
		return trafficid;
	}

	public void setSessionid(int sessionid) {
		this.sessionid = sessionid;
	}

	public int getSessionid() {
		return sessionid;
	}

	public void setSensorid(int sensorid) {
		this.sensorid = sensorid;
	}

	public int getSensorid() {
		return sensorid;
	}

	public void setSnet(String snet) {
		this.snet = snet;
	}

	public String getSnet() {
		return snet;
	}

	public void setSourceip(String sourceip) {
		this.sourceip = sourceip;
	}

	public String getSourceip() {
		return sourceip;
	}

	public void setSourceport(int sourceport) {
		this.sourceport = sourceport;
	}

	public int getSourceport() {
		return sourceport;
	}

	public void setDestip(String destip) {
		this.destip = destip;
	}

	public String getDestip() {
		return destip;
	}

	public void setDestport(int destport) {
		this.destport = destport;
	}

	public int getDestport() {
		return destport;
	}

	public void setPkttocl(long pkttocl) {
		this.pkttocl = pkttocl;
	}

	public long getPkttocl() {
		return pkttocl;
	}

	public void setPkttosrv(long pkttosrv) {
		this.pkttosrv = pkttosrv;
	}

	public long getPkttosrv() {
		return pkttosrv;
	}

	public void setBytetocl(long bytetocl) {
		this.bytetocl = bytetocl;
	}

	public long getBytetocl() {
		return bytetocl;
	}

	public void setBytetosrv(long bytetosrv) {
		this.bytetosrv = bytetosrv;
	}

	public long getBytetosrv() {
		return bytetosrv;
	}

	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}

	public String getProtocol() {
		return protocol;
	}

	public void setIpid(int ipid) {
		this.ipid = ipid;
	}

	public int getIpid() {
		return ipid;
	}

	public void setPacketlength(int packetlength) {
		this.packetlength = packetlength;
	}

	public int getPacketlength() {
		return packetlength;
	}

	public void setTimetolive(int timetolive) {
		this.timetolive = timetolive;
	}

	public int getTimetolive() {
		return timetolive;
	}

	public void setIpoption(String ipoption) {
		this.ipoption = ipoption;
	}

	public String getIpoption() {
		return ipoption;
	}

	public void setTcpoptions(String tcpoptions) {
		this.tcpoptions = tcpoptions;
	}

	public String getTcpoptions() {
		return tcpoptions;
	}

	public void setTransflags(String transflags) {
		this.transflags = transflags;
	}

	public String getTransflags() {
		return transflags;
	}

	public void setAttacktime(Timestamp attacktime) {
		this.attacktime = attacktime;
	}

	public Timestamp getAttacktime() {
		return attacktime;
	}

	public void setPktdir(int pktdir) {
		this.pktdir = pktdir;
	}

	public int getPktdir() {
		return pktdir;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public String getUri() {
		return uri;
	}

	/**
	 * Reads the cursor's current row by column name, so the caller must already have called next()
	 * and got true. Numeric columns holding SQL NULL come back as 0 from getInt/getLong, while
	 * String and Timestamp columns come back as null. Adding a column means changing this method,
	 * insert and both update methods together.
	 */
	public void getFromResultSet(ResultSet r) throws SQLException {
		this.trafficid = r.getInt("TrafficID");
		this.sessionid = r.getInt("SessionID");
		this.sensorid = r.getInt("SensorID");
		this.snet = r.getString("Snet");
		this.sourceip = r.getString("SourceIP");
		this.sourceport = r.getInt("SourcePort");
		this.destip = r.getString("DestIP");
		this.destport = r.getInt("DestPort");
		this.pkttocl = r.getLong("PktToCl");
		this.pkttosrv = r.getLong("PktToSrv");
		this.bytetocl = r.getLong("ByteToCl");
		this.bytetosrv = r.getLong("ByteToSrv");
		this.protocol = r.getString("Protocol");
		this.ipid = r.getInt("IPID");
		this.packetlength = r.getInt("PacketLength");
		this.timetolive = r.getInt("TimeToLive");
		this.ipoption = r.getString("IPOption");
		this.tcpoptions = r.getString("TCPOptions");
		this.transflags = r.getString("TransFlags");
		this.attacktime = r.getTimestamp("AttackTime");
		this.pktdir = r.getInt("PktDir");
		this.uri = r.getString("URI");
	}

	/**
	 * Table name used by every statement in the class.
	 */
	private static final String TABLE_NAME = "TrafficLogs";

	/**
	 * Loads the first matching row into this object and returns true. If no row matches or
	 * connect() fails, the fields keep their earlier values and false is returned;
	 * retrieveByKey(7) with no such row leaves a previously loaded record in place.
	 */
	public boolean retrieveByKey(int trafficid) throws SQLException {
		boolean TGstatus = false;
		if (connect()) {
			String query = "select * from " + TABLE_NAME
					+ " where TrafficID=" + trafficid;
			ResultSet r = executeQuery(query);
			// if rather than while: only the first matching row is taken even if several share the
			// id.
			if (r.next()) {
				getFromResultSet(r);
				TGstatus = true;
			}
			disconnect();
		}
		return TGstatus;
	}

	/**
	 * Same equality filter on TrafficID as retrieveByKey, but every matching row becomes a new
	 * Trafficlogs in the returned Vector. An empty Vector comes back both for no matches and for a
	 * failed connect().
	 */
	public Vector retrieveAllLikeKey(int trafficid) throws SQLException {
		boolean TGstatus = false; // The status of this operation
		Vector retRows = new Vector(); //default return
		if (connect()) {
			String query = "select * from " + TABLE_NAME
					+ " where TrafficID=" + trafficid;
			ResultSet r = executeQuery(query);
			while (r.next()) {
				// A fresh object per row is required because the Vector stores references; reusing
				// one object would leave every entry showing the last row.
				Trafficlogs curRow = new Trafficlogs();
				curRow.getFromResultSet(r);
				retRows.addElement(curRow);
			}
			disconnect();
			return retRows;
		} else {
			return retRows;
		}
	}

	/**
	 * Writes all 22 fields to rows whose TrafficID equals the current trafficid field. Because the
	 * SET and the WHERE use the same value, this cannot change a row's id: with trafficid 5 it
	 * rewrites rows with id 5, and every such row gets identical values. The result is whatever
	 * doUpdateQuery returns, or false if connect() fails.
	 */
	public boolean updateByKey() throws SQLException {
		boolean TGstatus = false;
		if (connect()) {
			String query = "update " + TABLE_NAME + " set " + "TrafficID="
					+ trafficid + "," + "SessionID=" + sessionid + ","
					+ "SensorID=" + sensorid + "," + "Snet="
					+ formatString(snet) + "," + "SourceIP="
					+ formatString(sourceip) + "," + "SourcePort="
					+ sourceport + "," + "DestIP=" + formatString(destip) + ","
					+ "DestPort=" + destport + "," + "PktToCl=" + pkttocl + ","
					+ "PktToSrv=" + pkttosrv + "," + "ByteToCl=" + bytetocl
					+ "," + "ByteToSrv=" + bytetosrv + "," + "Protocol="
					+ formatString(protocol) + "," + "IPID=" + ipid + ","
					+ "PacketLength=" + packetlength + "," + "TimeToLive="
					+ timetolive + "," + "IPOption=" + formatString(ipoption)
					+ "," + "TCPOptions=" + formatString(tcpoptions) + ","
					+ "TransFlags=" + formatString(transflags) + ","
					+ "AttackTime=" + formatTimeStamp(attacktime) + ","
					+ "PktDir=" + pktdir + "," + "URI=" + formatString(uri)
					+ " " + "where TrafficID=" + trafficid;
			TGstatus = doUpdateQuery(query);
			disconnect();
		}
		return TGstatus;
	}

	/**
	 * Filters on the argument, not on this object's trafficid field.
	 */
	public boolean deleteByKey(int trafficid) throws SQLException {
		boolean TGstatus = false;
		if (connect()) {
			String query = "delete from " + TABLE_NAME
					+ " where TrafficID=" + trafficid;
			TGstatus = doUpdateQuery(query);
			disconnect();
		}
		return TGstatus;
	}

	/**
	 * Returns -1 when connect() fails, so a caller can tell that apart from 0 matching rows.
	 */
	public int countByKey(int trafficid) throws SQLException {
		int count = -1;
		if (connect()) {
			String query = "select count(*) from " + TABLE_NAME
					+ " where TrafficID=" + trafficid;
			ResultSet r = executeQuery(query);
			if (r.next())
				count = r.getInt(1);
			disconnect();
		}
		return count;
	}

	/**
	 * Builds the same equality count statement as countByKey; no pattern matching is done.
	 */
	public int countLikeKey(int trafficid) throws SQLException {
		int count = -1;
		if (connect()) {
			String query = "select count(*) from " + TABLE_NAME
					+ " where TrafficID=" + trafficid;
			ResultSet r = executeQuery(query);
			if (r.next())
				count = r.getInt(1);
			disconnect();
		}
		return count;
	}

	/**
	 * All three columns must match; the first row found is loaded into this object and true is
	 * returned, otherwise the fields are left as they were.
	 */
	public boolean retrieveByIndex(int trafficid, int sessionid, int sensorid)
			throws SQLException {
		boolean TGstatus = false;
		if (connect()) {
			String query = "select * from " + TABLE_NAME
					+ " where TrafficID=" + trafficid + " and " + "SessionID="
					+ sessionid + " and " + "SensorID=" + sensorid;
			ResultSet r = executeQuery(query);
			if (r.next()) {
				getFromResultSet(r);
				TGstatus = true;
			}
			disconnect();
		}
		return TGstatus;
	}

	/**
	 * Returns every row matching all three values as new objects. An empty Vector means no match
	 * or a failed connect().
	 */
	public Vector retrieveAllLikeIndex(int trafficid, int sessionid,
			int sensorid) throws SQLException {
		boolean TGstatus = false; // The status of this operation
		Vector retRows = new Vector(); //default return
		if (connect()) {
			String query = "select * from " + TABLE_NAME
					+ " where TrafficID=" + trafficid + " and " + "SessionID="
					+ sessionid + " and " + "SensorID=" + sensorid;
			ResultSet r = executeQuery(query);
			while (r.next()) {
				Trafficlogs curRow = new Trafficlogs();
				curRow.getFromResultSet(r);
				retRows.addElement(curRow);
			}
			disconnect();
			return retRows;
		} else {
			return retRows;
		}
	}

	/**
	 * The WHERE uses the current trafficid, sessionid and sensorid fields, so the three key
	 * columns are set to the same values they are matched on and only the other 19 columns really
	 * change. Rows that share these three values all receive the same data.
	 */
	public boolean updateByIndex() throws SQLException {
		boolean TGstatus = false;
		if (connect()) {
			String query = "update " + TABLE_NAME + " set " + "TrafficID="
					+ trafficid + "," + "SessionID=" + sessionid + ","
					+ "SensorID=" + sensorid + "," + "Snet="
					+ formatString(snet) + "," + "SourceIP="
					+ formatString(sourceip) + "," + "SourcePort="
					+ sourceport + "," + "DestIP=" + formatString(destip) + ","
					+ "DestPort=" + destport + "," + "PktToCl=" + pkttocl + ","
					+ "PktToSrv=" + pkttosrv + "," + "ByteToCl=" + bytetocl
					+ "," + "ByteToSrv=" + bytetosrv + "," + "Protocol="
					+ formatString(protocol) + "," + "IPID=" + ipid + ","
					+ "PacketLength=" + packetlength + "," + "TimeToLive="
					+ timetolive + "," + "IPOption=" + formatString(ipoption)
					+ "," + "TCPOptions=" + formatString(tcpoptions) + ","
					+ "TransFlags=" + formatString(transflags) + ","
					+ "AttackTime=" + formatTimeStamp(attacktime) + ","
					+ "PktDir=" + pktdir + "," + "URI=" + formatString(uri)
					+ " " + "where TrafficID=" + trafficid + " and "
					+ "SessionID=" + sessionid + " and " + "SensorID="
					+ sensorid;
			TGstatus = doUpdateQuery(query);
			disconnect();
		}
		return TGstatus;
	}

	/**
	 * Deletes every row matching the three arguments. The result comes from doUpdateQuery, or is
	 * false if connect() fails.
	 */
	public boolean deleteByIndex(int trafficid, int sessionid, int sensorid)
			throws SQLException {
		boolean TGstatus = false;
		if (connect()) {
			String query = "delete from " + TABLE_NAME
					+ " where TrafficID=" + trafficid + " and " + "SessionID="
					+ sessionid + " and " + "SensorID=" + sensorid;
			TGstatus = doUpdateQuery(query);
			disconnect();
		}
		return TGstatus;
	}

	/**
	 * Returns the number of rows matching all three arguments, or -1 if connect() fails.
	 */
	public int countByIndex(int trafficid, int sessionid, int sensorid)
			throws SQLException {
		int count = -1;
		if (connect()) {
			String query = "select count(*) from " + TABLE_NAME
					+ " where TrafficID=" + trafficid + " and " + "SessionID="
					+ sessionid + " and " + "SensorID=" + sensorid;
			ResultSet r = executeQuery(query);
			if (r.next())
				count = r.getInt(1);
			disconnect();
		}
		return count;
	}

	/**
	 * Same statement as countByIndex; the match is exact on all three columns.
	 */
	public int countLikeIndex(int trafficid, int sessionid, int sensorid)
			throws SQLException {
		int count = -1;
		if (connect()) {
			String query = "select count(*) from " + TABLE_NAME
					+ " where TrafficID=" + trafficid + " and " + "SessionID="
					+ sessionid + " and " + "SensorID=" + sensorid;
			ResultSet r = executeQuery(query);
			if (r.next())
				count = r.getInt(1);
			disconnect();
		}
		return count;
	}

	/**
	 * The argument is appended verbatim after " where ", so it must be a complete SQL condition
	 * such as "SensorID=3 and DestPort=80".
	 */
	public Vector retrieveAllWhere(String where) throws SQLException {
		boolean TGstatus = false; // The status of this operation
		Vector retRows = new Vector(); //default return
		if (connect()) {
			String query = "select * from " + TABLE_NAME + " where " + where;
			ResultSet r = executeQuery(query);
			while (r.next()) {
				Trafficlogs curRow = new Trafficlogs();
				curRow.getFromResultSet(r);
				retRows.addElement(curRow);
			}
			disconnect();
			return retRows;
		} else {
			return retRows;
		}
	}

	/**
	 * Builds one object per row of the whole table in memory.
	 */
	public Vector retrieveAll() throws SQLException {
		boolean TGstatus = false; // The status of this operation
		Vector retRows = new Vector(); //default return
		if (connect()) {
			String query = "select * from " + TABLE_NAME;
			ResultSet r = executeQuery(query);
			while (r.next()) {
				Trafficlogs curRow = new Trafficlogs();
				curRow.getFromResultSet(r);
				retRows.addElement(curRow);
			}
			disconnect();
			return retRows;
		} else {
			return retRows;
		}
	}

	/**
	 * The column list and the values list both have 22 entries and must stay in the same order.
	 * For example, the eighth value, destport, fills the eighth column, DestPort. Numbers are
	 * written unquoted, and the text and time values go through the formatters.
	 */
	public boolean insert() throws SQLException {
		boolean TGstatus = false;
		if (connect()) {
			String query = "insert into " + TABLE_NAME
					+ " ( TrafficID,SessionID,SensorID,Snet,SourceIP,SourcePort,DestIP,DestPort,PktToCl,PktToSrv,ByteToCl,ByteToSrv,Protocol,IPID,PacketLength,TimeToLive,IPOption,TCPOptions,TransFlags,AttackTime,PktDir,URI ) values ( "
					+ trafficid + "," + sessionid + "," + sensorid + ","
					+ formatString(snet) + "," + formatString(sourceip) + ","
					+ sourceport + "," + formatString(destip) + "," + destport
					+ "," + pkttocl + "," + pkttosrv + "," + bytetocl + ","
					+ bytetosrv + "," + formatString(protocol) + "," + ipid
					+ "," + packetlength + "," + timetolive + ","
					+ formatString(ipoption) + "," + formatString(tcpoptions)
					+ "," + formatString(transflags) + ","
					+ formatTimeStamp(attacktime) + "," + pktdir + ","
					+ formatString(uri) + " )";
			TGstatus = doUpdateQuery(query);
			disconnect();
		}
		return TGstatus;
	}

	/**
	 * Counts the whole table; -1 means connect() failed, not that the table is empty.
	 */
	public int count() throws SQLException {
		int count = -1;
		if (connect()) {
			String query = "select count(*) from " + TABLE_NAME;
			ResultSet r = executeQuery(query);
			if (r.next())
				count = r.getInt(1);
			disconnect();
		}
		return count;
	}
}
