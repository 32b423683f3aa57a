/*
 * Maps rows of the Portscan table, keyed by RecID and tied to a SensorID, to and from this bean's
 * six fields. Every method opens its own connection through the inherited DatabaseAccess calls,
 * builds SQL from field values or arguments, copies result rows in with getFromResultSet, and
 * disconnects. Besides the per-key methods, updateBySensorID rewrites the settings of every row
 * for one sensor, and maxId reports the highest RecID. If connect() fails, the methods return
 * false, -1 or an empty Vector.
 */
package com.belvibex.iips.db;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class Portscan extends DatabaseAccess implements Serializable
{
	/**
	 * This is the match condition for updateByKey and updateByIndex. insert sends DEFAULT for it
	 * and doesn't refresh this field afterwards.
	 */
	protected int recid ; //Primary Key
	protected int sensorid ;
	/**
	 * This is stored and sent as a plain int, and no values are checked here.
	 */
	protected int enabled ;
	protected String snet ;
	protected String rate ;
	protected String sampletime ;

	public void setRecid(int recid)
	{
		this.recid=recid; 
	}

	public int getRecid()
	{
		return recid;
	}

	public void setSensorid(int sensorid)
	{
		this.sensorid=sensorid; 
	}

	public int getSensorid()
	{
		return sensorid;
	}

	public void setEnabled(int enabled)
	{
		this.enabled=enabled; 
	}

	public int getEnabled()
	{
		return enabled;
	}

	public void setSnet(String snet)
	{
		this.snet=snet; 
	}

	public String getSnet()
	{
		return snet;
	}

	public void setRate(String rate)
	{
		this.rate=rate; 
	}

	public String getRate()
	{
		return rate;
	}

	public void setSampletime(String sampletime)
	{
		this.sampletime=sampletime; 
	}

	public String getSampletime()
	{
		return sampletime;
	}

    /**
     * The caller must already have moved the cursor onto a row. Int columns holding SQL NULL
     * become 0.
     */
    public void getFromResultSet(ResultSet r) throws SQLException {
		this.recid=r.getInt("RecID");
		this.sensorid=r.getInt("SensorID");
		this.enabled=r.getInt("Enabled");
		this.snet=r.getString("Snet");
		this.rate=r.getString("Rate");
		this.sampletime=r.getString("SampleTime");

	}

	/**
	 * Fills this object from the single row with this RecID and returns true. When nothing is
	 * found or connect fails, the fields are left unchanged.
	 */
	public boolean retrieveByKey(int recid) throws SQLException {
		boolean TGstatus=false;
		if (connect())
		{
			String query = "select * from Portscan where "+"RecID="+recid;
			ResultSet r = executeQuery(query);
			if (r.next())
			{
				getFromResultSet(r);
				TGstatus=true;
			}
			disconnect();
		}		
		return TGstatus;
	}

	/**
	 * This uses the same equality match as retrieveByKey, so it yields at most the rows sharing
	 * that RecID, each as a new object.
	 */
	public Vector retrieveAllLikeKey(int recid) throws SQLException {
		boolean TGstatus=false;
		Vector retRows = new Vector();
		if (connect())
		{
			String query = "select * from Portscan where "+"RecID="+recid;
			ResultSet r = executeQuery(query);
			while (r.next())
			{
				Portscan curRow=new Portscan();
				curRow.getFromResultSet(r);
				retRows.addElement(curRow);
			}
			disconnect();
			return retRows;
		}		
		return retRows;
	}

	/**
	 * Rewrites every column of the row whose RecID equals the recid field. RecID is set to itself,
	 * so the key stays the same.
	 */
	public boolean updateByKey() throws SQLException {
		boolean TGstatus=false;
		if (connect())
		{
			String query = "update Portscan set "+"RecID="+recid+","
			+"SensorID="+sensorid+","
			+"Enabled="+enabled+","
			+"Snet="+formatString(snet)+","
			+"Rate="+formatString(rate)+","
			+"SampleTime="+formatString(sampletime)+" where "+"RecID="+recid;
			TGstatus=doUpdateQuery(query);
			disconnect();
		}		
		return TGstatus;
	}

	/**
	 * Deletes by the argument, and this object's fields aren't used.
	 */
	public boolean deleteByKey(int recid) throws SQLException {
		boolean TGstatus=false;
		if (connect())
		{
			String query = "delete from Portscan where "+"RecID="+recid;
			TGstatus=doUpdateQuery(query);
			disconnect();
		}		
		return TGstatus;
	}

	/**
	 * Returns -1 when no count could be read, and otherwise the database's count, where 0 means no
	 * match.
	 */
	public int countByKey(int recid) throws SQLException {
		int count=-1;
		if (connect())
		{
			String query = "select count(*) from Portscan where "+"RecID="+recid;
			ResultSet r = executeQuery(query);
			if (r.next())
				count=r.getInt(1);
			disconnect();
		}		
		return count;
	}

	public int countLikeKey(int recid) throws SQLException {
		int count=-1;
		if (connect())
		{
			String query = "select count(*) from Portscan where "+"RecID="+recid;
			ResultSet r = executeQuery(query);
			if (r.next())
				count=r.getInt(1);
			disconnect();
		}		
		return count;
	}

	/**
	 * Same as retrieveByKey.
	 */
	public boolean retrieveByIndex(int recid) throws SQLException {
		boolean TGstatus=false;
		if (connect())
		{
			String query = "select * from Portscan where "+"RecID="+recid;
			ResultSet r = executeQuery(query);
			if (r.next())
			{
				getFromResultSet(r);
				TGstatus=true;
			}
			disconnect();
		}		
		return TGstatus;
	}

	/**
	 * Same as retrieveAllLikeKey.
	 */
	public Vector retrieveAllLikeIndex(int recid) throws SQLException {
		boolean TGstatus=false;
		Vector retRows = new Vector();
		if (connect())
		{
			String query = "select * from Portscan where "+"RecID="+recid;
			ResultSet r = executeQuery(query);
			while (r.next())
			{
				Portscan curRow=new Portscan();
				curRow.getFromResultSet(r);
				retRows.addElement(curRow);
			}
			disconnect();
			return retRows;
		}		
		return retRows;
	}

	/**
	 * Same statement as updateByKey.
	 */
	public boolean updateByIndex() throws SQLException {
		boolean TGstatus=false;
		if (connect())
		{
			String query = "update Portscan set "+"RecID="+recid+","
			+"SensorID="+sensorid+","
			+"Enabled="+enabled+","
			+"Snet="+formatString(snet)+","
			+"Rate="+formatString(rate)+","
			+"SampleTime="+formatString(sampletime)+" where "+"RecID="+recid;
			TGstatus=doUpdateQuery(query);
			disconnect();
		}		
		return TGstatus;
	}
	
	/**
	 * Updates every row with this SensorID, not only one. It returns false without connecting for
	 * null or non-numeric input: "12" and "-3" pass, while "12a" and "" are turned away.
	 */
	public boolean updateBySensorID(String SensorID) throws SQLException {
		boolean TGstatus=false;
		// SensorID is spliced into the query, so only a plain number is accepted
		if (SensorID == null || !SensorID.trim().matches("-?\\d+"))
			return TGstatus;
		if (connect())
		{
			// RecID and SensorID are left out of the SET list, so each matched row keeps its own
			// key and sensor and takes only this object's Enabled, Snet, Rate and SampleTime.
			String query = "update Portscan set "
			+"Enabled="+enabled+","
			+"Snet="+formatString(snet)+","
			+"Rate="+formatString(rate)+","
			+"SampleTime="+formatString(sampletime)+" where "+"SensorID="+SensorID;
			TGstatus=doUpdateQuery(query);
			disconnect();
		}		
		return TGstatus;
	}

	/**
	 * Same as deleteByKey.
	 */
	public boolean deleteByIndex(int recid) throws SQLException {
		boolean TGstatus=false;
		if (connect())
		{
			String query = "delete from Portscan where "+"RecID="+recid;
			TGstatus=doUpdateQuery(query);
			disconnect();
		}		
		return TGstatus;
	}

	public int countByIndex(int recid) throws SQLException {
		int count=-1;
		if (connect())
		{
			String query = "select count(*) from Portscan where "+"RecID="+recid;
			ResultSet r = executeQuery(query);
			if (r.next())
				count=r.getInt(1);
			disconnect();
		}		
		return count;
	}

	/**
	 * This is the same equality count as countByKey.
	 */
	public int countLikeIndex(int recid) throws SQLException {
		int count=-1;
		if (connect())
		{
			String query = "select count(*) from Portscan where "+"RecID="+recid;
			ResultSet r = executeQuery(query);
			if (r.next())
				count=r.getInt(1);
			disconnect();
		}		
		return count;
	}



	/**
	 * The condition is added after "where" unchanged, as in "SensorID=4 and Enabled=1". The caller
	 * supplies valid SQL.
	 */
	public Vector retrieveAllWhere(String where) throws SQLException {
		boolean TGstatus=false;
		Vector retRows = new Vector();
		if (connect())
		{
			String query = "select * from Portscan where "+where;
			ResultSet r = executeQuery(query);
			while (r.next())
			{
				Portscan curRow=new Portscan();
				curRow.getFromResultSet(r);
				retRows.addElement(curRow);
			}
			disconnect();
			return retRows;
		}		
		return retRows;
	}
	
	public Vector retrieveAll() throws SQLException 
	{
		boolean TGstatus=false;
		Vector retRows = new Vector();
		if (connect())
		{
			String query = "select * from Portscan";
			ResultSet r = executeQuery(query);
			while (r.next())
			{
				Portscan curRow=new Portscan();
				curRow.getFromResultSet(r);
				retRows.addElement(curRow);
			}
			disconnect();
			return retRows;
		}		
		return retRows;
	}
	
	/**
	 * RecID gets DEFAULT, so the database picks it. Call maxId afterwards if the highest existing
	 * RecID is needed.
	 */
	public boolean insert() throws SQLException {
		boolean TGstatus=false;
		if (connect())
		{
			String query = "insert into Portscan ( "+"RecID"+","
			+"SensorID"+","
			+"Enabled"+","
			+"Snet"+","
			+"Rate"+","
			+"SampleTime"+" ) values ( "+"DEFAULT"+","+sensorid+","
			+enabled+","
			+formatString(snet)+","
			+formatString(rate)+","
			+formatString(sampletime)+" )";
			TGstatus=doUpdateQuery(query);
			disconnect();
		}		
		return TGstatus;
	}
	
	/**
	 * Counts every row, or returns -1 if no count could be read.
	 */
	public int count() throws SQLException
	{
		int count=-1;
		if (connect()) 
		{
			String query = "select count(*) from Portscan";
			ResultSet r = executeQuery(query);
			if (r.next())
				count=r.getInt(1);
			disconnect();
		}		
		return count;
	}
	
	/**
	 * Returns the largest RecID, or -1 if connect fails.
	 */
	public int maxId () throws SQLException
	{
		int id = -1;
		if (connect())
		{
			String query = "select max(RecID) from Portscan;";
			ResultSet r = executeQuery (query);
			// On an empty table max() yields SQL NULL, which getInt turns into 0, so 0 and -1 mean
			// different things here.
			if (r.next())
				id = r.getInt(1);
			disconnect();
		}
		return id;
	}
	
}
