/*
 * Maps rows of a per-sensor Forward table onto one object holding an ID, a name, Snet, two range
 * strings and an Enabled flag, and runs plain SQL against that table. Every query targets the
 * table named "Forward" followed by RuntimeVars.sensorObj.getSensorid(), so that object must be
 * set before any database call. Each database method opens a connection with the inherited
 * connect(), builds its statement by string concatenation, runs it through executeQuery or
 * doUpdateQuery, copies rows with getFromResultSet and then calls disconnect(). Reads fill this
 * instance or return new Forward objects in a Vector, while insert and the update methods write
 * this instance's current fields.
 */
package com.belvibex.iips.db;

import com.belvibex.iips.RuntimeVars;

import java.sql.ResultSet;
import java.util.Vector;

/**
	database access class for table Forward
 */

public class Forward extends com.belvibex.iips.db.DatabaseAccess implements java.io.Serializable {

	/**
		ForwardID Field
	*/
	protected int Forwardid;

	/**
		ForwardName Field
	*/
	protected String Forwardname;

	/**
		Snet Field
	*/
	protected String Snet;

	/**
		Range1 Field
	*/
	protected String Range1;

	/**
		Range2 Field
	*/
	protected String Range2;

	/**
		Enabled Field
	*/
	protected int Enabled;

	/**
	 * Leaves every field at its Java default (ints 0, strings null), so callers set the fields or
	 * load a row before insert or an update.
	 */
	public Forward() {
	
    }
    
    /**
	 * Set Forwardid value
	 */
    
    public void setForwardId(int Forwardid) { this.Forwardid = Forwardid; }

	/**
	 * Fetch Forwardid value
	 */

    public int getForwardId() { return Forwardid; }
    
    /**
	 * Set Forwardname value
	 */
    
    public void setForwardName(String Forwardname) { this.Forwardname = Forwardname; }

	/**
	 * Fetch Forwardname value
	 */

    public String getForwardName() { return Forwardname; }
    
    /**
	 * Set Snet value
	 */
    
    public void setSnet(String Snet) { this.Snet = Snet; }

	/**
	 * Fetch Snet value
	 */

    public String getSnet() { return Snet; }
    
    /**
	 * Set Range1 value
	 */
    
    public void setRange1(String Range1) { this.Range1 = Range1; }

	/**
	 * Fetch Range1 value
	 */

    public String getRange1() { return Range1; }
    
    /**
	 * Set Range2 value
	 */
    
    public void setRange2(String Range2) { this.Range2 = Range2; }

	/**
	 * Fetch Range2 value
	 */

    public String getRange2() { return Range2; }
    
    /**
	 * Set Enabled value
	 */
    
    public void setEnabled(int Enabled) { this.Enabled = Enabled; }

	/**
	 * Fetch Enabled value
	 */

    public int getEnabled() { return Enabled; }
    
    /**
     * Copies one row by column name into this object's fields; the result set must already be on a
     * row, and JDBC getInt yields 0 for an SQL NULL in ForwardID or Enabled.
     */
    public void getFromResultSet(ResultSet r) throws java.sql.SQLException {
    	Forwardid = r.getInt("ForwardID");
    	Forwardname = r.getString("ForwardName");
    	Snet = r.getString("Snet");
    	Range1 = r.getString("Range1");
    	Range2 = r.getString("Range2");
    	Enabled = r.getInt("Enabled");
    }

	/**
     * Retrieve Row by Primary Key Fields
     */

    public boolean retrieveByKey(int Forwardid) throws java.sql.SQLException {
    	boolean TGstatus = false;
    	if(connect()) {
    		// With a sensor id of 3, this builds "select * from Forward3 where ForwardID=" plus
    		// the key, so the same ID can name different rows on different sensors.
    		String query = "select * from Forward"+RuntimeVars.sensorObj.getSensorid()+" where ForwardID="+Forwardid;
    		ResultSet r = executeQuery(query);
    		// Only the first matching row is copied; when nothing matches, this object's fields
    		// stay as they were and false is returned.
    		if (r.next()) {
    			getFromResultSet(r);
    			TGstatus = true;
    		}
    		disconnect();
    	}
    	return TGstatus;
	}

	/**
	 * Uses the same equality test as retrieveByKey, so the Vector holds only rows whose ForwardID
	 * equals the argument, each in a fresh Forward; it stays empty when connect() fails.
	 */
	public Vector retrieveAllLikeKey(int Forwardid) throws java.sql.SQLException {
    	boolean TGstatus = false;
    	Vector retRows = new Vector();
    	if(connect()) {
    		String query = "select * from Forward"+RuntimeVars.sensorObj.getSensorid()+" where ForwardID="+Forwardid;
    		ResultSet r = executeQuery(query);
    		while (r.next()) {
    			Forward curRow = new Forward();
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
    		// ForwardID appears only in the where clause, so this rewrites the other five columns
    		// of the row whose ID matches the current field; string fields pass through the
    		// inherited formatString while Enabled is appended as digits.
    		String query = "update Forward"+RuntimeVars.sensorObj.getSensorid()+" set "+"ForwardName="+formatString(Forwardname)+","+"Snet="+formatString(Snet)+","+"Range1="+formatString(Range1)+","+"Range2="+formatString(Range2)+","+"Enabled="+Enabled+" where ForwardID="+Forwardid;
    		TGstatus = doUpdateQuery(query);
    		disconnect();
    	}
    	return TGstatus;
	}

	/**
     * Delete Row by Primary Key Fields
     */

    public boolean deleteByKey(int Forwardid) throws java.sql.SQLException {
    	boolean TGstatus = false;
    	if(connect()) {
    		// Deletes by the argument, not by this object's Forwardid field, and returns whatever
    		// doUpdateQuery reports.
    		String query = "delete from Forward"+RuntimeVars.sensorObj.getSensorid()+" where ForwardID="+Forwardid;
    		TGstatus = doUpdateQuery(query);
    		disconnect();
    	}
    	return TGstatus;
	}

	/**
     * Delete All Rows
     */

    public boolean deleteAll() throws java.sql.SQLException {
    	boolean TGstatus = false;
    	if(connect()) {
    		// Empties the current sensor's Forward table; tables of other sensor ids are not
    		// touched.
    		String query = "delete from Forward"+RuntimeVars.sensorObj.getSensorid();
    		TGstatus = doUpdateQuery(query);
    		disconnect();
    	}
    	return TGstatus;
	}



	/**
     * Returns Count of Rows with matching Primary Key Fields
     */

    public int countByKey(int Forwardid) throws java.sql.SQLException {
    	// The -1 start value is returned when connect() fails or no row comes back, so 0 means the
    	// query ran and found no match.
    	int count = -1;
    	if(connect()) {
    		String query = "select count(*) from Forward"+RuntimeVars.sensorObj.getSensorid()+" where ForwardID="+Forwardid;
    		ResultSet r = executeQuery(query);
    		if (r.next())
    			count = r.getInt(1);
    		disconnect();
    	}
    	return count;
	}

	/**
	 * Builds the same equality count as countByKey, so both return the same number for one
	 * argument.
	 */
	public int countLikeKey(int Forwardid) throws java.sql.SQLException {
    	int count = -1;
    	if(connect()) {
    		String query = "select count(*) from Forward"+RuntimeVars.sensorObj.getSensorid()+" where ForwardID="+Forwardid;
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

    public boolean retrieveByIndex(int Forwardid) throws java.sql.SQLException {
    	boolean TGstatus = false;
    	if(connect()) {
    		// Runs the same lookup as retrieveByKey, with the same effect on this object's fields.
    		String query = "select * from Forward"+RuntimeVars.sensorObj.getSensorid()+" where ForwardID="+Forwardid;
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
	 * Same query and result as retrieveAllLikeKey: a Vector of new Forward objects, empty when
	 * connect() fails.
	 */
	public Vector retrieveAllLikeIndex(int Forwardid) throws java.sql.SQLException {
    	boolean TGstatus = false;
    	Vector retRows = new Vector();
    	if(connect()) {
    		String query = "select * from Forward"+RuntimeVars.sensorObj.getSensorid()+" where ForwardID="+Forwardid;
    		ResultSet r = executeQuery(query);
    		while (r.next()) {
    			Forward curRow = new Forward();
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
    		// Builds the same statement as updateByKey, so both rewrite the same row from the same
    		// fields.
    		String query = "update Forward"+RuntimeVars.sensorObj.getSensorid()+" set "+"ForwardName="+formatString(Forwardname)+","+"Snet="+formatString(Snet)+","+"Range1="+formatString(Range1)+","+"Range2="+formatString(Range2)+","+"Enabled="+Enabled+" where ForwardID="+Forwardid;
    		TGstatus = doUpdateQuery(query);
    		disconnect();
    	}
    	return TGstatus;
	}

	/**
     * Delete Row by Index Fields
     */

    public boolean deleteByIndex(int Forwardid) throws java.sql.SQLException {
    	boolean TGstatus = false;
    	if(connect()) {
    		// Same statement as deleteByKey, removing rows whose ForwardID equals the argument.
    		String query = "delete from Forward"+RuntimeVars.sensorObj.getSensorid()+" where ForwardID="+Forwardid;
    		TGstatus = doUpdateQuery(query);
    		disconnect();
    	}
    	return TGstatus;
	}

	/**
     * Returns Count of Rows with matching Index Fields
     */

    public int countByIndex(int Forwardid) throws java.sql.SQLException {
    	int count = -1;
    	if(connect()) {
    		// Same count as countByKey, with -1 when no connection or no result row.
    		String query = "select count(*) from Forward"+RuntimeVars.sensorObj.getSensorid()+" where ForwardID="+Forwardid;
    		ResultSet r = executeQuery(query);
    		if (r.next())
    			count = r.getInt(1);
    		disconnect();
    	}
    	return count;
	}

	/**
	 * Same equality count as countByIndex.
	 */
	public int countLikeIndex(int Forwardid) throws java.sql.SQLException {
    	int count = -1;
    	if(connect()) {
    		String query = "select count(*) from Forward"+RuntimeVars.sensorObj.getSensorid()+" where ForwardID="+Forwardid;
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
    		// The caller's text is appended after " where " as is, so it must be a complete SQL
    		// condition; for example "Enabled=1" on sensor 3 runs "select * from Forward3 where
    		// Enabled=1".
    		String query = "select * from Forward"+RuntimeVars.sensorObj.getSensorid()+" where "+where;
    		ResultSet r = executeQuery(query);
    		while (r.next()) {
    			Forward curRow = new Forward();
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
    		// Reads every row of the current sensor's table into new Forward objects, leaving this
    		// instance's fields unchanged.
    		String query = "select * from Forward"+RuntimeVars.sensorObj.getSensorid();
    		ResultSet r = executeQuery(query);
    		while (r.next()) {
    			Forward curRow = new Forward();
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
			// ForwardID is written from this object's field, so the caller chooses the ID before
			// inserting; the result is doUpdateQuery's report for the statement.
			String query = "insert into Forward"+RuntimeVars.sensorObj.getSensorid()+" (ForwardID,ForwardName,Snet,Range1,Range2,Enabled) values ("+Forwardid+","+formatString(Forwardname)+","+formatString(Snet)+","+formatString(Range1)+","+formatString(Range2)+","+Enabled+")";
			TGstatus = doUpdateQuery(query);
			disconnect();
		}
		return TGstatus;
	}

	public int count() throws java.sql.SQLException {
  		// Counts all rows of the current sensor's table; -1 signals that no connection or no
  		// result row was obtained.
  		int count = -1;
    	if(connect()) {
    		String query = "select count(*) from Forward"+RuntimeVars.sensorObj.getSensorid();
    		ResultSet r = executeQuery(query);
    		if (r.next())
    			count = r.getInt(1);
    		disconnect();
    	}
    	return count;
	}
}
