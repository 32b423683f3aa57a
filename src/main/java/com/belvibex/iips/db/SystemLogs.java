/*
 * Maps rows of the SystemLogs table (LogID, SensorID, LogDesc, AttackTime) onto an object whose
 * fields mirror those columns. Retrieval methods either fill this instance through
 * getFromResultSet or build a Vector of new instances, one per row. Insert and update methods
 * build SQL text from the current field values using the inherited formatString and
 * formatTimeStamp and run it through doUpdateQuery. Each method that runs SQL calls connect()
 * first and returns its default (false, an empty Vector or -1) when that returns false. The "Key"
 * methods filter on LogID alone and the "Index" methods filter on LogID and SensorID.
 */
package com.belvibex.iips.db;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

public class SystemLogs extends DatabaseAccess implements Serializable {
	/**
	 * Identifies the row for updateByKey and updateByIndex; insert ignores it and lets the
	 * database assign LogID.
	 */
	protected int logid;

	protected int sensorid;

	protected String logdesc = "";

	protected Timestamp attacktime;

	public void setLogid(int logid) {
		this.logid = logid;
	}

	public int getLogid() {
		return logid;
	}

	public void setSensorid(int sensorid) {
		this.sensorid = sensorid;
	}

	public int getSensorid() {
		return sensorid;
	}

	public void setLogdesc(String logdesc) {
		this.logdesc = logdesc;
	}

	public String getLogdesc() {
		return logdesc;
	}

	public void setAttacktime(Timestamp attacktime) {
		this.attacktime = attacktime;
	}

	public Timestamp getAttacktime() {
		return attacktime;
	}

	/**
	 * Reads the columns by name from the row the cursor is on, so the caller must already have
	 * advanced it with r.next(). A NULL LogID or SensorID becomes 0, and a NULL LogDesc or
	 * AttackTime becomes null.
	 */
	public void getFromResultSet(ResultSet r) throws SQLException {

		logid = r.getInt("LogID");

		sensorid = r.getInt("SensorID");

		logdesc = r.getString("LogDesc");

		attacktime = r.getTimestamp("AttackTime");
	}

	/**
	 * Fills this object from the first row with the given LogID and returns whether such a row
	 * existed.
	 */
	public boolean retrieveByKey(int logid) throws SQLException {
		boolean TGstatus = false;

		if (connect()) {
			String query = "select * from SystemLogs where LogID=" + logid;
			ResultSet r = executeQuery(query);

			if (r.next()) {
				this.getFromResultSet(r);
				TGstatus = true;
			}

			disconnect();
		}

		return TGstatus;
	}

	/**
	 * Uses the same exact LogID filter as retrieveByKey but returns every matching row, or an
	 * empty Vector when none match or no connection is made.
	 */
	public Vector retrieveAllLikeKey(int logid) throws SQLException {
		boolean TGstatus = false;
		Vector retRows = new Vector();

		if (connect()) {
			String query = "select * from SystemLogs where LogID=" + logid;
			ResultSet r = executeQuery(query);

			while (r.next()) {
				SystemLogs curRow = new SystemLogs();
				curRow.getFromResultSet(r);
				retRows.addElement(curRow);
			}

			disconnect();
			return retRows;
		}
		return retRows;
	}

	/**
	 * Writes all four fields back to the row whose LogID equals the logid field, so the fields
	 * should be loaded first, for example with retrieveByKey. LogID is set to its own value.
	 */
	public boolean updateByKey() throws SQLException {
		boolean TGstatus = false;

		if (connect()) {
			String query = "update SystemLogs set ";
			query += "LogID=" + logid + ",";
			query += "SensorID=" + sensorid + ",";
			query += "LogDesc=" + (formatString(logdesc)) + ",";
			query += "AttackTime=" + (formatTimeStamp(attacktime)) + "";
			query += " where LogID=" + logid;
			TGstatus = doUpdateQuery(query);

			disconnect();
		}

		return TGstatus;
	}

	public boolean deleteByKey(int logid) throws SQLException {
		boolean TGstatus = false;

		if (connect()) {
			String query = "delete from SystemLogs where LogID=" + logid;
			TGstatus = doUpdateQuery(query);
			disconnect();
		}

		return TGstatus;
	}

	/**
	 * Returns -1 when connect() fails and 0 when no row has this LogID, so callers can tell the
	 * two cases apart.
	 */
	public int countByKey(int logid) throws SQLException {
		int count = -1;

		if (connect()) {
			String query = "select count(*) from SystemLogs where LogID="
					+ logid;
			ResultSet r = executeQuery(query);

			if (r.next()) {
				count = r.getInt(1);
			}

			disconnect();
		}

		return count;
	}

	/**
	 * Runs exactly the same query as countByKey.
	 */
	public int countLikeKey(int logid) throws SQLException {
		int count = -1;

		if (connect()) {
			String query = "select count(*) from SystemLogs where LogID="
					+ logid;
			ResultSet r = executeQuery(query);

			if (r.next()) {
				count = r.getInt(1);
			}

			disconnect();
		}

		return count;
	}

	/**
	 * Fills this object only from a row matching both LogID and SensorID.
	 */
	public boolean retrieveByIndex(int logid, int sensorid) throws SQLException {
		boolean TGstatus = false;

		if (connect()) {
			String query = "select * from SystemLogs where LogID=" + logid
					+ " and SensorID=" + sensorid;
			ResultSet r = executeQuery(query);

			if (r.next()) {
				this.getFromResultSet(r);
				TGstatus = true;
			}

			disconnect();
		}

		return TGstatus;
	}

	public Vector retrieveAllLikeIndex(int logid, int sensorid)
			throws SQLException {
		boolean TGstatus = false;
		Vector retRows = new Vector();

		if (connect()) {
			String query = "select * from SystemLogs where LogID=" + logid
					+ " and SensorID=" + sensorid;
			ResultSet r = executeQuery(query);

			while (r.next()) {
				SystemLogs curRow = new SystemLogs();
				curRow.getFromResultSet(r);
				retRows.addElement(curRow);
			}

			disconnect();
			return retRows;
		}
		return retRows;
	}

	/**
	 * Rewrites the row matched by both the logid and sensorid fields with the current field
	 * values.
	 */
	public boolean updateByIndex() throws SQLException {
		boolean TGstatus = false;

		if (connect()) {
			String query = "update SystemLogs set ";
			query += "LogID=" + logid + ",";
			query += "SensorID=" + sensorid + ",";
			query += "LogDesc=" + (formatString(logdesc)) + ",";
			query += "AttackTime=" + (formatTimeStamp(attacktime)) + "";
			query += " where LogID=" + logid + " and SensorID=" + sensorid;
			TGstatus = doUpdateQuery(query);

			disconnect();
		}

		return TGstatus;
	}

	/**
	 * Deletes rows matching both LogID and SensorID.
	 */
	public boolean deleteByIndex(int logid, String priority,
			String actiontype, int ruleid, int sensorid) throws SQLException {
		boolean TGstatus = false;

		if (connect()) {
			String query = "delete from SystemLogs where LogID=" + logid
					+ " and SensorID=" + sensorid;
			TGstatus = doUpdateQuery(query);
			disconnect();
		}

		return TGstatus;
	}

	public int countByIndex(int logid, String priority, String actiontype,
			int ruleid, int sensorid) throws SQLException {
		int count = -1;

		if (connect()) {
			String query = "select count(*) from SystemLogs where LogID="
					+ logid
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
	 * The where text is appended verbatim: "SensorID=3" produces "select * from SystemLogs where
	 * SensorID=3", so the caller must pass a valid SQL condition.
	 */
	public Vector retrieveAllWhere(String where) throws SQLException {
		boolean TGstatus = false;
		Vector retRows = new Vector();

		if (connect()) {
			String query = "select * from SystemLogs where " + where;
			ResultSet r = executeQuery(query);

			while (r.next()) {
				SystemLogs curRow = new SystemLogs();
				curRow.getFromResultSet(r);
				retRows.addElement(curRow);
			}

			disconnect();
			return retRows;
		}
		return retRows;
	}

	public Vector retrieveAll() throws SQLException {
		boolean TGstatus = false;
		Vector retRows = new Vector();

		if (connect()) {
			String query = "select * from SystemLogs";
			ResultSet r = executeQuery(query);

			while (r.next()) {
				SystemLogs curRow = new SystemLogs();
				curRow.getFromResultSet(r);
				retRows.addElement(curRow);
			}

			disconnect();
			return retRows;
		}
		return retRows;
	}

	/**
	 * LogID is given as DEFAULT so the database assigns it, and the logid field is not updated
	 * with the new value.
	 */
	public boolean insert() throws SQLException {
		boolean TGstatus = false;
		try {
			if (connect()) {
				String query = "insert into SystemLogs ";
				query += "( LogID, SensorID, LogDesc, AttackTime ) ";
				query += "values ( DEFAULT,";
				query += sensorid + ",";
				query += formatString(logdesc) + ",";
				query += formatTimeStamp(attacktime) + " )";

				TGstatus = doUpdateQuery(query);
				disconnect();
			}
		} catch (SQLException exe) {
			// An SQLException whose message lacks "sequence" is rethrown with its message only.
			// Otherwise the row is inserted again with a fixed description, without calling
			// connect() again.
			if (exe.getMessage().indexOf("sequence") == -1)
				throw new SQLException(exe.getMessage());
			// retry with a placeholder description when the original one was rejected
			try {
				String query = "insert into SystemLogs ";
				query += "( LogID,SensorID,LogDesc,AttackTime ) ";
				query += "values ( DEFAULT,";
				query += sensorid + ",";
				query += formatString("Truncated the log message by Log Listener")
						+ ",";
				query += formatTimeStamp(attacktime) + " )";
				TGstatus = doUpdateQuery(query);
				disconnect();
			} catch (Exception exeInner) {
				// Any failure of the retry is caught here, and insert still returns true.
				exeInner.getStackTrace();
				TGstatus = true;
			}
		}

		return TGstatus;
	}

	/**
	 * Counts every row in the table, or returns -1 when connect() fails.
	 */
	public int count() throws SQLException {
		int count = -1;

		if (connect()) {
			String query = "select count(*) from SystemLogs";
			ResultSet r = executeQuery(query);

			if (r.next())
				count = r.getInt(1);

			disconnect();
		}

		return count;
	}
}
