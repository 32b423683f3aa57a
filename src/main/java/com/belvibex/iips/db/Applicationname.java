/*
 * Maps rows of a per-sensor application table, named ApplicationName followed by the sensor id,
 * onto objects that hold an id, a name and a user-defined flag. Two methods also write to the
 * shared ApplicationNameMaster table. Each database method opens a connection through the
 * inherited connect(), builds the SQL text from its arguments or the object's fields, runs it, and
 * disconnects before returning. When connect() fails, the method returns false, -1 or an empty
 * Vector without querying. getFromResultSet is the one place where a result row is copied into the
 * fields, and the write methods read the fields, so callers set them before an insert or update.
 */
package com.belvibex.iips.db;

import com.belvibex.iips.RuntimeVars;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class Applicationname extends DatabaseAccess implements Serializable {
	protected int aid;
	protected String appname; 

	/**
	 * Stored in the UserDefined column; rows holding 0 are the ones the deleteDefaultApplications
	 * methods remove.
	 */
	protected int userdefined;
	/**
	 * Suffix appended to ApplicationName and ApplicationPattern to pick this sensor's tables, so
	 * sensor id 7 gives ApplicationName7. It is set by the constructor from RuntimeVars or later
	 * by setSensorID.
	 */
	protected String sensorID;
	
		
	/**
	 * When RuntimeVars.sensorObj is null, the suffix stays null until setSensorID assigns it.
	 */
	public Applicationname() {
		// table names are suffixed with the current sensor's id
		if (RuntimeVars.sensorObj!=null) this.sensorID = ""+RuntimeVars.sensorObj.getSensorid();	
	}

	public void setAid(int aid) {
		this.aid = aid;
	}
	
	public int getAid() {
		return this.aid;
	}

	public void setAppname(String appname) {
		this.appname = appname;
	}
	
	public String getAppname() {
		return this.appname;
	}

	public void setUserDefined(int enabled) {
		this.userdefined = enabled;
	}
	
	public int getUserDefined() {
		return this.userdefined;
	}

	public void setSensorID(String sensorIDstr) {
		this.sensorID = sensorIDstr;
	}
	
	public String getSensorID() {
		return this.sensorID;
	}

	
	/**
	 * Copies the AID, AppName and UserDefined columns of the cursor's current row into the fields;
	 * the caller must already have advanced the cursor with next().
	 */
	public void getFromResultSet(ResultSet r) throws SQLException {
		this.aid = r.getInt("AID");
		this.appname = r.getString("AppName");
		this.userdefined = r.getInt("UserDefined");
	}

	/**
	 * Loads the first row whose AID matches into this object and returns true. It returns false,
	 * with the fields unchanged, when no row matches or connect() fails.
	 */
	public boolean retrieveByKey(int aid) throws SQLException {
		boolean TGstatus = false;
		if (connect()) {
			String query = "select * from ApplicationName"+sensorID+" where AID="+aid;
			ResultSet r=executeQuery(query);
			if (r.next()) {
				getFromResultSet(r);
				TGstatus = true;
			}
			disconnect();
		}
		return TGstatus;
	}

	/**
	 * Builds a new object for each matching row, so this object's own fields are not changed.
	 */
	public Vector retrieveAllLikeKey(int aid) throws SQLException {
		boolean TGstatus = false;
		Vector retRows = new Vector();
		if (connect()) {
			String query = "select * from ApplicationName"+sensorID+" where AID="+aid;
			ResultSet r=executeQuery(query);
			while (r.next()) {
				Applicationname curRow = new Applicationname();
				// Copies this object's suffix so later writes through the returned row reach the
				// same table, even when the suffix came from setSensorID.
				curRow.setSensorID(sensorID);
				curRow.getFromResultSet(r);
				retRows.addElement(curRow);
			}
			disconnect();
			return retRows;
		} else return retRows;
	}

	/**
	 * Writes appname and userdefined to the row whose AID equals the aid field. Because the same
	 * field feeds both SET and WHERE, the AID itself cannot be changed this way. The result is
	 * whatever doUpdateQuery reports.
	 */
	public boolean updateByKey() throws SQLException {
		boolean TGstatus = false;
		if (connect()) {
				String  query =  "update ApplicationName"+sensorID+" set "
			+"AID="+aid
			+","+"UserDefined="+userdefined
			+","+"AppName="+DatabaseAccess.formatString(appname)
			+ " where AID="+aid;
			TGstatus = doUpdateQuery(query);
			disconnect();
		}
		return TGstatus;
	}

	public boolean deleteByKey(int aid) throws SQLException {
		boolean TGstatus = false;
		if (connect()) {
		String	query =  "delete from ApplicationName"+sensorID+" where"+" "+"AID="+aid;
			TGstatus = doUpdateQuery(query);
			disconnect();
		}
		return TGstatus;
	}

	/**
	 * Returns the number of rows with this AID, or -1 when connect() fails, so -1 must not be read
	 * as a count.
	 */
	public int countByKey(int aid) throws SQLException {
		int count = -1;
		if (connect()) {
			String query = "select count(*) from ApplicationName"+sensorID+" where AID="+aid;
			ResultSet r=executeQuery(query);
			if (r.next()) {
					count = r.getInt(1);
			}
			disconnect();
		}
		return count;
	}

	/**
	 * Builds the same AID count query as countByKey.
	 */
	public int countLikeKey(int aid) throws SQLException {
		int count = -1;
		if (connect()) {
			String query = "select count(*) from ApplicationName"+sensorID+" where AID="+aid;
			ResultSet r=executeQuery(query);
			if (r.next()) {
					count = r.getInt(1);
			}
			disconnect();
		}
		return count;
	}

	/**
	 * Runs the same AID lookup as retrieveByKey.
	 */
	public boolean retrieveByIndex(int aid) throws SQLException {
		boolean TGstatus = false;
		if (connect()) {
			String query = "select * from ApplicationName"+sensorID+" where AID="+aid;
			ResultSet r=executeQuery(query);
			if (r.next()) {
				getFromResultSet(r);
				TGstatus = true;
			}
			disconnect();
		}
		return TGstatus;
	}

	public Vector retrieveAllLikeIndex(int aid) throws SQLException {
		boolean TGstatus = false;
		Vector retRows = new Vector();
		if (connect()) {
			String query = "select * from ApplicationName"+sensorID+" where AID="+aid;
			ResultSet r=executeQuery(query);
			while (r.next()) {
				Applicationname curRow = new Applicationname();
				curRow.setSensorID(sensorID);
				curRow.getFromResultSet(r);
				retRows.addElement(curRow);
			}
			disconnect();
			return retRows;
		} else return retRows;
	}

	public boolean updateByIndex() throws SQLException {
		boolean TGstatus = false;
		if (connect()) {
				String  query =  "update ApplicationName"+sensorID+" set "
			+"AID="+aid
			+","+"UserDefined="+userdefined
			+","+"AppName="+DatabaseAccess.formatString(appname)
			+ " where AID="+aid;
			TGstatus = doUpdateQuery(query);
			disconnect();
		}
		return TGstatus;
	}

	public boolean deleteByIndex(int aid) throws SQLException {
		boolean TGstatus = false;
		if (connect()) {
		String	query =  "delete from ApplicationName"+sensorID+" where"+" "+"AID="+aid;
			TGstatus = doUpdateQuery(query);
			disconnect();
		}
		return TGstatus;
	}
	
	
	/**
	 * Removes only rows whose UserDefined is 0 from this sensor's table; rows with any other value
	 * are kept.
	 */
	public boolean deleteDefaultApplicationsFromSensor() throws SQLException {
		boolean TGstatus = false;
		if (connect()) {
		String	query =  "delete from ApplicationName"+sensorID+" where UserDefined=0" ;
			TGstatus = doUpdateQuery(query);
			disconnect();
		}
		return TGstatus;
	}
	

	/**
	 * Acts on the shared ApplicationNameMaster table, whose name carries no sensor suffix, so
	 * sensorID plays no part.
	 */
	public boolean deleteDefaultApplicationsFromMaster() throws SQLException {
		boolean TGstatus = false;
		if (connect()) {
		String	query =  "delete from ApplicationNameMaster where UserDefined=0" ;
			TGstatus = doUpdateQuery(query);
			disconnect();
		}
		return TGstatus;
	}

	

	public int countByIndex(int aid) throws SQLException {
		int count = -1;
		if (connect()) {
			String query = "select count(*) from ApplicationName"+sensorID+" where AID="+aid;
			ResultSet r=executeQuery(query);
			if (r.next()) {
					count = r.getInt(1);
			}
			disconnect();
		}
		return count;
	}

	public int countLikeIndex(int aid) throws SQLException {
		int count = -1;
		if (connect()) {
			String query = "select count(*) from ApplicationName"+sensorID+" where AID="+aid;
			ResultSet r=executeQuery(query);
			if (r.next()) {
					count = r.getInt(1);
			}
			disconnect();
		}
		return count;
	}

	/**
	 * The where text is inserted verbatim after the WHERE keyword, so it must be a complete SQL
	 * condition such as AID=4.
	 */
	public Vector retrieveAllWhere(String where) throws SQLException {
		boolean TGstatus = false;
		Vector retRows = new Vector();
		if (connect()) {
			String query = "select * from ApplicationName"+sensorID+" where "+where;
			ResultSet r=executeQuery(query);
			while (r.next()) {
				Applicationname curRow = new Applicationname();
				curRow.setSensorID(sensorID);
				curRow.getFromResultSet(r);
				retRows.addElement(curRow);
			}
			disconnect();
			return retRows;
		} else return retRows;
	}

	public Vector retrieveAll() throws SQLException {
		Vector retRows = new Vector();
		if (connect()) {
			// the names are collected from the distinct applications in the pattern table
			String query = "select distinct(aid), appname ,userdefined from ApplicationPattern"+sensorID+" order by AppName ASC";
			ResultSet r=executeQuery(query);
			while (r.next()) {
				Applicationname curRow = new Applicationname();
				curRow.setSensorID(sensorID);
				curRow.getFromResultSet(r);
				retRows.addElement(curRow);
			}
			disconnect();
			return retRows;
		} else return retRows;
	}

	
	/**
	 * Adds one row from the current fields. appname goes through formatString, while the two ints
	 * are written as plain numbers.
	 */
	public boolean insert() throws SQLException {
		boolean TGstatus = false;
		if (connect()) 
		{
		String	query = "insert into ApplicationName"+sensorID+" (AID, AppName, UserDefined) values ("
		+aid
		+","+DatabaseAccess.formatString(appname)
		+","+userdefined
		+")";
			TGstatus = doUpdateQuery(query);
			disconnect();
		}
		return TGstatus;
	}

	/**
	 * Writes the same values as insert, but into ApplicationNameMaster regardless of sensorID.
	 */
	public boolean insertMaster() throws SQLException {
		boolean TGstatus = false;
		if (connect()) 
		{
		String	query = "insert into ApplicationNameMaster (AID, AppName, UserDefined) values ("
		+aid
		+","+DatabaseAccess.formatString(appname)
		+","+userdefined
		+")";
			TGstatus = doUpdateQuery(query);
			disconnect();
		}
		return TGstatus;
	}
	
	/**
	 * Counts every row of this sensor's table, or returns -1 when connect() fails.
	 */
	public int count() throws SQLException {
		int count = -1;
		if (connect()) {
			String query = "select count(*) from ApplicationName"+sensorID;
			ResultSet r=executeQuery(query);
			if (r.next()) {
					count = r.getInt(1);
			}
			disconnect();
		}
		return count;
	}

}
