/*
 * Maps rows of the LearnedThrslds table, holding a row id, an LID, a sensor id, four long maximum
 * values and a status code, onto one object and runs plain SQL against it. One table name is used
 * for every sensor, so the sensor appears only as the SensorID column and as a filter value. Each
 * database method connects through the inherited connect(), concatenates a statement, runs it with
 * executeQuery or doUpdateQuery, copies rows through getFromResultSet and disconnects. Key methods
 * match RID alone, index methods match RID, LID and SensorID together, and deleteByLearnID matches
 * LID alone.
 */
package com.belvibex.iips.db;

import java.sql.ResultSet;
import java.util.Vector;

/**
 * database access class for table LearnedThrslds
 */

public class LearnedThrslds extends com.belvibex.iips.db.DatabaseAccess implements java.io.Serializable {

	/**
	 * RID Field
	 */
	protected int rid;

	/**
	 * LID Field
	 */
	protected int lid;

	/**
	 * SensorID Field
	 */
	protected int sensorid;

	/**
	 * MaxConn Field
	 */
	protected long maxconn;

	/**
	 * MaxConnRate Field
	 */
	protected long maxconnrate;

	/**
	 * MaxPktRate Field
	 */
	protected long maxpktrate;

	/**
	 * MaxByteRate Field
	 */
	protected long maxbyterate;

	/**
	 * StatusCode Field
	 */
	protected int  statuscode;

	/**
	 Defaults for all fields
	 */
	public LearnedThrslds() {
		// A new object carries -1 in the four maximum fields and 0 in the status code, and these
		// values are inserted unless the caller sets others; rid, lid and sensorid stay at 0.
		maxconn = -1L;
		maxconnrate = -1L;
		maxpktrate = -1L;
		maxbyterate = -1L;
		statuscode = 0;
	}

	/**
	 * Set rid value
	 */

	public void setRid(int rid) { this.rid = rid; }

	/**
	 * Fetch rid value
	 */

	public int getRid() { return rid; }

	/**
	 * Set lid value
	 */

	public void setLid(int lid) { this.lid = lid; }

	/**
	 * Fetch lid value
	 */

	public int getLid() { return lid; }

	/**
	 * Set sensorid value
	 */

	public void setSensorid(int sensorid) { this.sensorid = sensorid; }

	/**
	 * Fetch sensorid value
	 */

	public int getSensorid() { return sensorid; }

	/**
	 * Set maxconn value
	 */

	public void setMaxconn(long maxconn) { this.maxconn = maxconn; }

	/**
	 * Fetch maxconn value
	 */

	public long getMaxconn() { return maxconn; }

	/**
	 * Set maxconnrate value
	 */

	public void setMaxconnrate(long maxconnrate) { this.maxconnrate = maxconnrate; }

	/**
	 * Fetch maxconnrate value
	 */

	public long getMaxconnrate() { return maxconnrate; }

	/**
	 * Set maxpktrate value
	 */

	public void setMaxpktrate(long maxpktrate) { this.maxpktrate = maxpktrate; }

	/**
	 * Fetch maxpktrate value
	 */

	public long getMaxpktrate() { return maxpktrate; }

	/**
	 * Set maxbyterate value
	 */

	public void setMaxbyterate(long maxbyterate) { this.maxbyterate = maxbyterate; }

	/**
	 * Fetch maxbyterate value
	 */

	public long getMaxbyterate() { return maxbyterate; }

	/**
	 * Set statuscode value
	 */

	public void setStatusCode(int code) { this.statuscode = code; }

	/**
	 * Fetch statuscode value
	 */

	public long getStatusCode() { return statuscode; }

	/**
	 * Fills all eight fields from the current row by column name; the cursor must already be on a
	 * row, and an SQL NULL in any numeric column reads as 0.
	 */
	public void getFromResultSet(ResultSet r) throws java.sql.SQLException {
		rid = r.getInt("RID");
		lid = r.getInt("LID");
		sensorid = r.getInt("SensorID");
		maxconn = r.getLong("MaxConn");
		maxconnrate = r.getLong("MaxConnRate");
		maxpktrate = r.getLong("MaxPktRate");
		maxbyterate = r.getLong("MaxByteRate");
		statuscode = r.getInt("StatusCode");
	}

	/**
	 * Retrieve Row by Primary Key Fields
	 */

	public boolean retrieveByKey(int rid) throws java.sql.SQLException {
		boolean TGstatus = false;
		if(connect()) {
			// No sensor filter is applied, so RID alone selects the row; if nothing matches, this
			// object is left unchanged and false is returned.
			String query = "select * from LearnedThrslds where RID="+rid;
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
	 * The where clause is an equality on RID, so the Vector holds only rows with exactly that RID,
	 * each copied into a new LearnedThrslds.
	 */
	public Vector retrieveAllLikeKey(int rid) throws java.sql.SQLException {
		boolean TGstatus = false;
		Vector retRows = new Vector();
		if(connect()) {
			String query = "select * from LearnedThrslds where RID="+rid;
			ResultSet r = executeQuery(query);
			while (r.next()) {
				LearnedThrslds curRow = new LearnedThrslds();
				curRow.getFromResultSet(r);
				retRows.addElement(curRow);
			}
			disconnect();
			return retRows;
		}
		return retRows;
	}

	/**
	 * Update Row by Primary Key Fields
	 */

	public boolean updateByKey() throws java.sql.SQLException {
		boolean TGstatus = false;
		if(connect()) {
			// RID is set to its own current value and also used in the where clause, so the row
			// keeps its id while LID, SensorID, the four maximums and the status code take this
			// object's values.
			String query = "update LearnedThrslds set "+"RID="+rid+","+"LID="+lid+","+"SensorID="+sensorid+","+"MaxConn="+maxconn+","+"MaxConnRate="+
					maxconnrate+","+"MaxPktRate="+maxpktrate+","+"MaxByteRate="+maxbyterate+","+"StatusCode="+statuscode+" where RID="+rid;
			TGstatus = doUpdateQuery(query);
			disconnect();
		}
		return TGstatus;
	}

	/**
	 * Delete Row by Primary Key Fields
	 */

	public boolean deleteByKey(int rid) throws java.sql.SQLException {
		boolean TGstatus = false;
		if(connect()) {
			String query = "delete from LearnedThrslds where RID="+rid;
			TGstatus = doUpdateQuery(query);
			disconnect();
		}
		return TGstatus;
	}

	/**
	 * Delete all Rows with the given LID
	 */

	public boolean deleteByLearnID(int lid) throws java.sql.SQLException {
		boolean TGstatus = false;
		if(connect()) {
			// May remove many rows at once: every row sharing the given LID goes, across all
			// sensor ids.
			String query = "delete from LearnedThrslds where LID="+lid;
			TGstatus = doUpdateQuery(query);
			disconnect();
		}
		return TGstatus;
	}

	/**
	 * Returns Count of Rows with matching Primary Key Fields
	 */

	public int countByKey(int rid) throws java.sql.SQLException {
		// Returns -1 when connect() fails or no result row comes back, so 0 means the query ran
		// and found no row with that RID.
		int count = -1;
		if(connect()) {
			String query = "select count(*) from LearnedThrslds where RID="+rid;
			ResultSet r = executeQuery(query);
			if (r.next())
				count = r.getInt(1);
			disconnect();
		}
		return count;
	}

	public int countLikeKey(int rid) throws java.sql.SQLException {
		int count = -1;
		if(connect()) {
			String query = "select count(*) from LearnedThrslds where RID="+rid;
			ResultSet r = executeQuery(query);
			if (r.next())
				count = r.getInt(1);
			disconnect();
		}
		return count;
	}

	/**
	 * Retrieve Row by Index Fields
	 */

	public boolean retrieveByIndex(int rid, int lid, int sensorid) throws java.sql.SQLException {
		boolean TGstatus = false;
		if(connect()) {
			// All three values must match; for example rid 5, lid 2 and sensorid 7 yield "where
			// RID=5 and LID=2 and SensorID=7".
			String query = "select * from LearnedThrslds where RID="+rid+" and LID="+lid+" and SensorID="+sensorid;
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
	 * Same three-column equality as retrieveByIndex, but every match is returned as a new object
	 * rather than loaded into this one.
	 */
	public Vector retrieveAllLikeIndex(int rid, int lid, int sensorid) throws java.sql.SQLException {
		boolean TGstatus = false;
		Vector retRows = new Vector();
		if(connect()) {
			String query = "select * from LearnedThrslds where RID="+rid+" and LID="+lid+" and SensorID="+sensorid;
			ResultSet r = executeQuery(query);
			while (r.next()) {
				LearnedThrslds curRow = new LearnedThrslds();
				curRow.getFromResultSet(r);
				retRows.addElement(curRow);
			}
			disconnect();
			return retRows;
		}
		return retRows;
	}

	/**
	 * Update Row by Index Fields
	 */

	public boolean updateByIndex() throws java.sql.SQLException {
		boolean TGstatus = false;
		if(connect()) {
			// The where clause uses this object's rid, lid and sensorid, so those three must name
			// an existing row before calling; the set clause writes the same three back unchanged
			// along with the other five fields.
			String query = "update LearnedThrslds set "+
					"RID="+rid+","+
					"LID="+lid+","+
					"SensorID="+sensorid+","+
					"MaxConn="+maxconn+","+
					"MaxConnRate="+maxconnrate+","+
					"MaxPktRate="+maxpktrate+","+
					"MaxByteRate="+maxbyterate+","+
					"StatusCode="+statuscode+
					" where RID="+rid+" and LID="+lid+" and SensorID="+sensorid;
			TGstatus = doUpdateQuery(query);
			disconnect();
		}
		return TGstatus;
	}

	/**
	 * Delete Row by Index Fields
	 */

	public boolean deleteByIndex(int rid, int lid, int sensorid) throws java.sql.SQLException {
		boolean TGstatus = false;
		if(connect()) {
			// Deletes only rows matching all three arguments, not this object's own field values.
			String query = "delete from LearnedThrslds where RID="+rid+" and LID="+lid+" and SensorID="+sensorid;
			TGstatus = doUpdateQuery(query);
			disconnect();
		}
		return TGstatus;
	}

	/**
	 * Returns Count of Rows with matching Index Fields
	 */

	public int countByIndex(int rid, int lid, int sensorid) throws java.sql.SQLException {
		int count = -1;
		if(connect()) {
			String query = "select count(*) from LearnedThrslds where RID="+rid+" and LID="+lid+" and SensorID="+sensorid;
			ResultSet r = executeQuery(query);
			if (r.next())
				count = r.getInt(1);
			disconnect();
		}
		return count;
	}

	/**
	 * Same three-column count as countByIndex, with -1 when no connection or no result row.
	 */
	public int countLikeIndex(int rid, int lid, int sensorid) throws java.sql.SQLException {
		int count = -1;
		if(connect()) {
			String query = "select count(*) from LearnedThrslds where RID="+rid+" and LID="+lid+" and SensorID="+sensorid;
			ResultSet r = executeQuery(query);
			if (r.next())
				count = r.getInt(1);
			disconnect();
		}
		return count;
	}

	public Vector retrieveAllWhere(String where) throws java.sql.SQLException {
		boolean TGstatus = false;
		Vector retRows = new Vector();
		if(connect()) {
			// The caller's text follows " where " verbatim and must be a complete SQL condition,
			// for example "SensorID=7 and StatusCode=0".
			String query = "select * from LearnedThrslds where "+where;
			ResultSet r = executeQuery(query);
			while (r.next()) {
				LearnedThrslds curRow = new LearnedThrslds();
				curRow.getFromResultSet(r);
				retRows.addElement(curRow);
			}
			disconnect();
			return retRows;
		}
		return retRows;
	}

	public Vector retrieveAll() throws java.sql.SQLException {
		boolean TGstatus = false;
		Vector retRows = new Vector();
		if(connect()) {
			// Reads every row for all sensors into new objects; this instance's fields are left as
			// they were.
			String query = "select * from LearnedThrslds";
			ResultSet r = executeQuery(query);
			while (r.next()) {
				LearnedThrslds curRow = new LearnedThrslds();
				curRow.getFromResultSet(r);
				retRows.addElement(curRow);
			}
			disconnect();
			return retRows;
		}
		return retRows;
	}

	public boolean insert() throws java.sql.SQLException {
		boolean TGstatus = false;
		if(connect()) {
			// RID is given as DEFAULT, so the database supplies it and the rid field is ignored;
			// the shown code does not read the new id back, so rid keeps its old value after
			// insert.
			String query = "insert into LearnedThrslds (RID,LID,SensorID,MaxConn,MaxConnRate,MaxPktRate,MaxByteRate,StatusCode) values (DEFAULT,"+
				lid+","+sensorid+","+maxconn+","+maxconnrate+","+maxpktrate+","+maxbyterate+","+statuscode+" )";
			TGstatus = doUpdateQuery(query);
			disconnect();
		}
		return TGstatus;
	}

	public int count() throws java.sql.SQLException {
		int count = -1;
		if(connect()) {
			// Counts rows across all sensors; -1 means no connection or no result row, as in the
			// other count methods.
			String query = "select count(*) from LearnedThrslds";
			ResultSet r = executeQuery(query);
			if (r.next())
				count = r.getInt(1);
			disconnect();
		}
		return count;
	}
}
