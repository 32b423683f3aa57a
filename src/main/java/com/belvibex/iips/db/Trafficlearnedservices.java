/*
 * Maps rows of the TrafficLearnedServices table to a bean whose ten fields mirror its columns, and
 * runs select, count, update, delete and insert statements against that table. Each database
 * method opens a connection with the inherited connect, builds its SQL by concatenating field or
 * argument values into the string, runs it with executeQuery or doUpdateQuery, and then
 * disconnects before returning. Reads either fill this object through getFromResultSet or return a
 * Vector of new instances, one per row. Writes take their values from the fields, so the setters
 * must be called first. When connect returns false, each method skips the query and returns its
 * default: false, an empty Vector, -1 or 0.
 */
package com.belvibex.iips.db;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class Trafficlearnedservices extends DatabaseAccess implements Serializable {

	/* member variables */
	protected int rid;
	/**
	 * Used as a filter by deleteByLearnID and isLearnedServiceExist, and one value can be shared
	 * by many rows.
	 */
	protected int lid;
	protected int sensorid;
	protected String protocol;
	protected int listtype;
	protected String snet;
	protected String port;
	protected String address1;
	protected int pktdir;
	protected int selected;

	public void setRid(int rid) {
		this.rid = rid;
	}

	public int getRid() {
		return rid;
	}

	public void setLid(int lid) {
		this.lid = lid;
	}

	public int getLid() {
		return lid;
	}

	public void setSensorid(int sensorid) {
		this.sensorid = sensorid;
	}

	public int getSensorid() {
		return sensorid;
	}

	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}

	public String getProtocol() {
		return protocol;
	}

	public void setListtype(int listtype) {
		this.listtype = listtype;
	}

	public int getListtype() {
		return listtype;
	}

	public void setSnet(String snet) {
		this.snet = snet;
	}

	public String getSnet() {
		return snet;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public String getPort() {
		return port;
	}

	public void setAddress1(String address1) {
		this.address1 = address1;
	}

	public String getAddress1() {
		return address1;
	}

	public void setPktdir(int pktdir) {
		this.pktdir = pktdir;
	}

	public int getPktdir() {
		return pktdir;
	}

	public void setSelected(int selected) {
		this.selected = selected;
	}

	public int getSelected() {
		return selected;
	}

	/**
	 * Copies the current row of r into the fields by column label, so the caller must already have
	 * advanced r with next(). For a SQL NULL, getInt gives 0 and getString gives null, so a
	 * numeric field cannot tell NULL from zero.
	 */
	public void getFromResultSet(ResultSet r) throws SQLException {
		this.rid = r.getInt("RID");
		this.lid = r.getInt("LID");
		this.sensorid = r.getInt("SensorID");
		this.protocol = r.getString("Protocol");
		this.listtype = r.getInt("ListType");
		this.snet = r.getString("Snet");
		this.port = r.getString("Port");
		this.address1 = r.getString("Address1");
		this.pktdir = r.getInt("PktDir");
		this.selected = r.getInt("Selected");
	}

	/**
	 * Loads the first row whose RID matches and returns true. When nothing matches, the fields
	 * keep their earlier values and the method returns false.
	 */
	public boolean retrieveByKey(int rid) throws SQLException {
		boolean TGstatus = false;
		if (this.connect()) {
			String query = "select * from TrafficLearnedServices where RID=" + rid;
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
	 * Uses the same equality filter as retrieveByKey, but each matching row becomes a new instance
	 * and this object is left unchanged.
	 */
	public Vector retrieveAllLikeKey(int rid) throws SQLException {
		boolean TGstatus = false;
		Vector retRows = new Vector();
		if (this.connect()) {
			String query = "select * from TrafficLearnedServices where RID=" + rid;
			ResultSet r = executeQuery(query);
			while (r.next()) {
				Trafficlearnedservices curRow = new Trafficlearnedservices();
				curRow.getFromResultSet(r);
				retRows.addElement(curRow);
			}
			disconnect();
			return retRows;
		}
		return retRows;
	}

	/**
	 * 请在调用函数前，使用setXxxxxx方法，将数据写入JavaBean。
	 */
	public boolean updateByKey() throws SQLException {
		boolean TGstatus = false;
		if (this.connect()) {
			// The where clause uses the rid field itself, so this cannot change a row's RID. Every
			// other column is overwritten from the current fields.
			String query = "update TrafficLearnedServices set " + "RID=" + rid + "," + "LID=" + lid + "," + "SensorID="
					+ sensorid + "," + "Protocol=" + formatString(protocol) + "," + "ListType=" + listtype + ","
					+ "Snet=" + formatString(snet) + "," + "Port=" + formatString(port) + "," + "Address1="
					+ formatString(address1) + "," + "PktDir=" + pktdir + "," + "Selected=" + selected + " where RID="
					+ rid;
			TGstatus = doUpdateQuery(query);
			this.disconnect();
		}
		return TGstatus;
	}

	/**
	 * Uses the argument rather than the rid field, and removes every row with that RID.
	 */
	public boolean deleteByKey(int rid) throws SQLException {
		boolean TGstatus = false;
		if (this.connect()) {
			String query = "delete from TrafficLearnedServices" + " where RID=" + rid;
			TGstatus = doUpdateQuery(query);
			disconnect();
		}
		return TGstatus;
	}

	/**
	 * Deletes every row carrying this LID, which may be many rows in one statement.
	 */
	public boolean deleteByLearnID(int lid) throws SQLException {
		boolean TGstatus = false;
		if (this.connect()) {
			String query = "delete from TrafficLearnedServices" + " where LID=" + lid;
			TGstatus = doUpdateQuery(query);
			disconnect();
		}
		return TGstatus;
	}

	/**
	 * count(*) always returns one row, so the result is 0 when no row has this RID. It is -1 only
	 * when connect fails or no result row comes back.
	 */
	public int countByKey(int rid) throws SQLException {
		int count = -1;
		if (this.connect()) {
			String query = "select count(*) from TrafficLearnedServices where RID=" + rid;
			ResultSet r = executeQuery(query);
			if (r.next()) {
				count = r.getInt(1);
			}
			disconnect();
		}
		return count;
	}

	/**
	 * Tests RID for equality, so it gives the same result as countByKey.
	 */
	public int countLikeKey(int rid) throws SQLException {
		int count = -1;
		if (this.connect()) {
			String query = "select count(*) from TrafficLearnedServices where RID=" + rid;
			ResultSet r = executeQuery(query);
			if (r.next()) {
				count = r.getInt(1);
			}
			disconnect();
		}
		return count;
	}

	/**
	 * All three columns must match. Only the first matching row is loaded into the fields.
	 */
	public boolean retrieveByIndex(int rid, int lid, int sensorid) throws SQLException {
		boolean TGstatus = false;
		if (this.connect()) {
			String query = "select * from TrafficLearnedServices where " + "RID=" + rid + " and LID=" + lid
					+ " and SensorID=" + sensorid;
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
	 * Returns every row matching RID, LID and SensorID together, each as its own instance.
	 */
	public Vector retrieveAllLikeIndex(int rid, int lid, int sensorid) throws SQLException {
		boolean TGstatus = false;
		Vector retRows = new Vector();
		if (this.connect()) {
			String query = "select * from TrafficLearnedServices where " + "RID=" + rid + " and LID=" + lid
					+ " and SensorID=" + sensorid;
			ResultSet r = executeQuery(query);
			while (r.next()) {
				Trafficlearnedservices curRow = new Trafficlearnedservices();
				curRow.getFromResultSet(r);
				retRows.addElement(curRow);
			}
			disconnect();
			return retRows;
		}
		return retRows;
	}

	/**
	 * 请在调用函数前，使用setXxxxxx方法，将数据写入JavaBean。
	 */
	public boolean updateByIndex() throws SQLException {
		boolean TGstatus = false;
		if (this.connect()) {
			// The new values and the where clause both come from rid, lid and sensorid, so this
			// rewrites only the other seven columns of that row and cannot move it to a new key.
			String query = "update TrafficLearnedServices set " + "RID=" + rid + "," + "LID=" + lid + "," + "SensorID="
					+ sensorid + "," + "Protocol=" + formatString(protocol) + "," + "ListType=" + listtype + ","
					+ "Snet=" + formatString(snet) + "," + "Port=" + formatString(port) + "," + "Address1="
					+ formatString(address1) + "," + "PktDir=" + pktdir + "," + "Selected=" + selected + " where RID="
					+ rid + " and LID=" + lid + " and SensorID=" + sensorid;
			TGstatus = doUpdateQuery(query);
			disconnect();
		}
		return TGstatus;
	}

	/**
	 * Only rows matching all three arguments are deleted. The appended empty strings add nothing
	 * to the SQL.
	 */
	public boolean deleteByIndex(int rid, int lid, int sensorid) throws SQLException {
		boolean TGstatus = false;
		if (this.connect()) {
			String query = "delete from TrafficLearnedServices" + " where " + "RID=" + rid + "" + " and LID=" + lid + ""
					+ " and SensorID=" + sensorid + "";
			TGstatus = doUpdateQuery(query);
			disconnect();
		}
		return TGstatus;
	}

	/**
	 * Follows the same -1 rule as countByKey, with all three columns in the filter.
	 */
	public int countByIndex(int rid, int lid, int sensorid) throws SQLException {
		int count = -1;
		if (this.connect()) {
			String query = "select count(*) from TrafficLearnedServices where " + "RID=" + rid + " and LID=" + lid
					+ " and SensorID=" + sensorid;
			ResultSet r = executeQuery(query);
			if (r.next()) {
				count = r.getInt(1);
			}
			disconnect();
		}
		return count;
	}

	/**
	 * Tests all three columns for equality, so it gives the same result as countByIndex.
	 */
	public int countLikeIndex(int rid, int lid, int sensorid) throws SQLException {
		int count = -1;
		if (this.connect()) {
			String query = "select count(*) from TrafficLearnedServices where " + "RID=" + rid + " and LID=" + lid
					+ " and SensorID=" + sensorid;
			ResultSet r = executeQuery(query);
			if (r.next()) {
				count = r.getInt(1);
			}
			disconnect();
		}
		return count;
	}

	/**
	 * The argument is appended after where exactly as given, so it must be a complete condition
	 * written with the table's column names, for example LID=3 and Selected=1.
	 */
	public Vector retrieveAllWhere(String where) throws SQLException {
		boolean TGstatus = false;
		Vector retRows = new Vector();
		if (this.connect()) {
			String query = "select * from TrafficLearnedServices where " + where;
			ResultSet r = executeQuery(query);
			while (r.next()) {
				Trafficlearnedservices curRow = new Trafficlearnedservices();
				curRow.getFromResultSet(r);
				retRows.addElement(curRow);
			}
			disconnect();
			return retRows;
		}
		return retRows;
	}

	/**
	 * Loads the whole table with no filter or ordering, one instance per row.
	 */
	public Vector retrieveAll() throws SQLException {
		boolean TGstatus = false;
		Vector retRows = new Vector();
		if (this.connect()) {
			String query = "select * from TrafficLearnedServices";
			ResultSet r = executeQuery(query);
			while (r.next()) {
				Trafficlearnedservices curRow = new Trafficlearnedservices();
				curRow.getFromResultSet(r);
				retRows.addElement(curRow);
			}
			disconnect();
			return retRows;
		}
		return retRows;
	}

	/**
	 * 请在调用函数前，使用setXxxxxx方法，将数据写入JavaBean。
	 */
	public boolean insert() throws SQLException {
		boolean TGstatus = false;
		if (this.connect()) {
			// RID receives DEFAULT, so the column default applies and the rid field is ignored.
			// This object is not updated with the stored RID afterwards.
			String query = "insert into TrafficLearnedServices ( " + "RID" + "," + "LID" + "," + "SensorID" + "," + "Protocol"
					+ "," + "ListType" + "," + "Snet" + "," + "Port" + "," + "Address1" + "," + "PktDir" + "," + "Selected"
					+ " ) values ( " + "DEFAULT," 
							+ lid + "," 
							+ sensorid + "," + formatString(protocol) + ","
					+ listtype + "," + formatString(snet) + "," + formatString(port) + "," + formatString(address1) + ","
					+ pktdir + "," + selected + " )";
			TGstatus = doUpdateQuery(query);
			disconnect();
		}
		return TGstatus;
	}
	
	/**
	 * Counts rows for one LID whose Address1, Port and Protocol equal dip, port and proto. The
	 * count starts at 0, so a failed connection gives the same result as no match.
	 */
	public int isLearnedServiceExist(int lid, String dip, String port, String proto) throws SQLException {
		int count = 0;
		if (this.connect()) {
			// A null argument is concatenated as the text null inside quotes, giving for example
			// Port='null', so it matches only that literal string.
			String query = "select count(*) from" + 
						" TrafficLearnedServices where LID="+lid+" AND Address1='"+escapeQuotes(dip)+"' AND Port='"+escapeQuotes(port)+"' AND Protocol='"+escapeQuotes(proto)+"';";

			ResultSet r = executeQuery(query);
			if (r.next()) {
				count = r.getInt(1);
			}
			disconnect();
		}
		return count;
	}

	/* doubles single quotes so the value stays inside its SQL string literal */
	private static String escapeQuotes(String value) {
		// For example, it's becomes it''s, which SQL reads back as a single quote.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Counts every row in the table. It returns -1 only when connect fails or the query returns no
	 * row.
	 */
	public int count() throws SQLException {
		int count = -1;
		if (this.connect()) {
			String query = "select count(*) from TrafficLearnedServices";
			ResultSet r = executeQuery(query);
			if (r.next()) {
				count = r.getInt(1);
			}
			disconnect();
		}
		return count;
	}
}
