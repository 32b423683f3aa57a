package com.belvibex.iips.db;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class Trafficprofile extends DatabaseAccess implements Serializable {

    /** DB Field Name : PROFILEID  */
    protected int profileid;
    
    /** DB Field Name : SENSORID  */
    protected int sensorid;
    
    /** DB Field Name : PROFILENAME  */
    protected String profilename;
    
    /** DB Field Name : ENABLED  */
    protected int enabled;
    
    /** DB Field Name : TWINDOW  */
    protected String twindow;

	/** Default contructor */
	public Trafficprofile() {
		super();
	}


	/** Setters and getters */

	/** Set the value of profileid
	 *@param profileid int - new value
	 */
	public void setProfileid(int profileid) {
		this.profileid = profileid;
	}
	public int getProfileid() {
		return this.profileid;
	}


	/** Set the value of sensorid
	 *@param sensorid int - new value
	 */
	public void setSensorid(int sensorid) {
		this.sensorid = sensorid;
	}
	public int getSensorid() {
		return this.sensorid;
	}


	/** Set the value of profilename
	 *@param profilename String - new value
	 */
	public void setProfilename(String profilename) {
		this.profilename = profilename;
	}
	public String getProfilename() {
		return this.profilename;
	}


	/** Set the value of enabled
	 *@param enabled int - new value
	 */
	public void setEnabled(int enabled) {
		this.enabled = enabled;
	}
	public int getEnabled() {
		return this.enabled;
	}


	/** Set the value of twindow
	 *@param twindow String - new value
	 */
	public void setTwindow(String twindow) {
		this.twindow = twindow;
	}
	public String getTwindow() {
		return this.twindow;
	}



	/**
	 * Get the row of the result set
	 */
	public void getFromResultSet(ResultSet r) throws SQLException {
		profileid = r.getInt("ProfileID");
		sensorid = r.getInt("SensorID");
		profilename = r.getString("ProfileName");
		enabled = r.getInt("Enabled");
		twindow = r.getString("TWindow");
	}

	/**
	 * Retrieve row by key that has EXACT values
 	 */
	public boolean retrieveByKey(int profileid) throws SQLException {
		boolean TGstatus = false;
		if (connect()) {
			ResultSet r = null;
			String query = "";
			query = "select * from TrafficProfile where ProfileID="+profileid;
			r = executeQuery(query);

			while(r.next()) {
				getFromResultSet(r);
				TGstatus = true;
				break;
			}
			disconnect();
		}
		return TGstatus;
	}

	/**
	 * Retrieve row by key that is LIKE values passed
 	 */
	public Vector retrieveAllLikeKey(int profileid) throws SQLException {
		boolean TGstatus = false;
		ResultSet r = null;
    	Vector retRows = new Vector();
		if (connect()) {
			String query = "";
			query = "select * from TrafficProfile where ProfileID="+profileid;
			r = executeQuery(query);

			while(r.next()) {
				Trafficprofile curRow = new Trafficprofile();
				curRow.getFromResultSet(r);
				retRows.addElement(curRow);
			}
			disconnect();
			return retRows;
		}
		return retRows;
	}

	/**
	 * Update by key row with values passed
 	 */
	public boolean updateByKey() throws SQLException {
		boolean TGstatus = false;
		if(connect()) {
			String query = "";
			query = "update TrafficProfile set ProfileID="+profileid+","+"SensorID="+sensorid+","+"ProfileName="+ this.formatString(profilename)+","+"Enabled="+enabled+","+"TWindow="+ this.formatString(twindow)+" where ProfileID="+profileid;
			TGstatus = doUpdateQuery(query);
			disconnect();
		}
		return TGstatus;
	}


	/**
	 * Delete row(s) by key
 	 */
	public boolean deleteByKey(int profileid) throws SQLException {

		boolean TGstatus = false;
		if(connect()) {
			String query = "";
			query = "delete from TrafficProfile where ProfileID="+profileid;
			TGstatus = doUpdateQuery(query);
			disconnect();
		}
		return TGstatus;
	}


	/**
	 * Get count exact row(s) by key
 	 */
	public int countByKey(int profileid) throws SQLException {
		ResultSet r = null;
		int count = -1;
		if (connect()) {
			String query = "";
			query = "select count(*) from TrafficProfile where ProfileID="+profileid;
			r = executeQuery(query);

			while(r.next()) {
				count = r.getInt(1);
				break;
			}
			disconnect();
		}
		return count;
	}

	/**
	 * Get count like row(s) by key
 	 */
	public int countLikeKey(int profileid) throws SQLException {
		ResultSet r = null;
		int count = -1;
		if (connect()) {
			String query = "";
			query = "select count(*) from TrafficProfile where ProfileID="+profileid;
			r = executeQuery(query);

			while(r.next()) {
				count = r.getInt(1);
				break;
			}
			disconnect();
		}
		return count;
	}


	/**
	 * Retrieve row by index that has EXACT values
	 */
	public boolean retrieveByIndex(int profileid,int sensorid ) throws SQLException {
		boolean TGstatus = false;
		if (connect()) {
			ResultSet r = null;
			String query = "";
			query = "select * from TrafficProfile where ProfileID="+profileid+" and SensorID="+sensorid;
			r = executeQuery(query);

			while(r.next()) {
				getFromResultSet(r);
				TGstatus = true;
				break;
			}
			disconnect();
		}
		return TGstatus;
	}

	/**
	 * Retrieve row by index that is LIKE values passed
	 */
	public Vector retrieveAllLikeIndex(int profileid,int sensorid ) throws SQLException {
		boolean TGstatus = false;
		ResultSet r = null;
    	Vector retRows = new Vector();
		if (connect()) {
			String query = "";
			query = "select * from TrafficProfile where ProfileID="+profileid+" and SensorID="+sensorid;
			r = executeQuery(query);

			while(r.next()) {
				Trafficprofile curRow = new Trafficprofile();
				curRow.getFromResultSet(r);
				retRows.addElement(curRow);
			}
			disconnect();
			return retRows;
		}
		return retRows;
	}

	/**
	 * Update by index row with values passed
 	 */
	public boolean updateByIndex() throws SQLException {
		boolean TGstatus = false;
		if(connect()) {
			String query = "";
			query = "update TrafficProfile set ProfileID="+profileid+","+"SensorID="+sensorid+","+"ProfileName="+ this.formatString(profilename)+","+"Enabled="+enabled+","+"TWindow="+ this.formatString(twindow)+" where ProfileID="+profileid+" and SensorID="+sensorid;
			TGstatus = doUpdateQuery(query);
			disconnect();
		}
		return TGstatus;
	}


	/**
	 * Delete row by index that has EXACT values passed 
	 */
	public boolean deleteByIndex(int profileid,int sensorid) throws SQLException {
		boolean TGstatus = false;
		if(connect()) {
			String query = "";
			query = "delete from TrafficProfile where ProfileID="+profileid+" and SensorID="+sensorid;
			TGstatus = doUpdateQuery(query);
			disconnect();
		}
		return TGstatus;
	}

	/**
	 * Get count exact row(s) by index
 	 */
	public int countByIndex(int profileid,int sensorid) throws SQLException {
		ResultSet r = null;
		int count = -1;
		if (connect()) {
			String query = "";
			query = "select count(*) from TrafficProfile where ProfileID="+profileid+" and SensorID="+sensorid;
			r = executeQuery(query);

			while(r.next()) {
				count = r.getInt(1);
				break;
			}
			disconnect();
		}
		return count;
	}

	/**
	 * Get count like row(s) by index
 	 */
	public int countLikeIndex(int profileid,int sensorid) throws SQLException {
		ResultSet r = null;
		int count = -1;
		if (connect()) {
			String query = "";
			query = "select count(*) from TrafficProfile where ProfileID="+profileid+" and SensorID="+sensorid;
			r = executeQuery(query);

			while(r.next()) {
				count = r.getInt(1);
				break;
			}
			disconnect();
		}
		return count;
	}

	/**
	 * Get row(s) given WHERE conditions
	 */
	@SuppressWarnings("unchecked")
	public Vector retrieveAllWhere(String where) throws SQLException {
		boolean TGstatus = false;
		ResultSet r = null;
    	Vector retRows = new Vector();
		
		if (connect()) {
			String query = "";
			query = "select * from TrafficProfile where " + where;
			r = executeQuery(query);

			while(r.next()) {
				Trafficprofile curRow = new Trafficprofile();
				curRow.getFromResultSet(r);
				retRows.addElement(curRow);
			}
			disconnect();
			return retRows;
		}
		return retRows;
	}

	/**
	 * Get all rows 
	 */
	@SuppressWarnings("unchecked")
	public Vector retrieveAll() throws SQLException {
		boolean TGstatus = false;
		ResultSet r = null;
    	Vector retRows = new Vector();
		if (connect()) {
			String query = "";
			query = "select * from TrafficProfile";
			r = executeQuery(query);

			while(r.next()) {
				Trafficprofile curRow = new Trafficprofile();
				curRow.getFromResultSet(r);
				retRows.addElement(curRow);
			}
			disconnect();
			return retRows;
		}
		return retRows;
	}

	/**
	 * insert basic row
	 */
	public boolean insert() throws SQLException {
		boolean TGstatus = false;
		if(connect()) {
			String query = "";
			if (profileid == 0) {
				query = "insert into TrafficProfile ( ProfileID,SensorID,ProfileName,Enabled,TWindow ) values ( DEFAULT,"+sensorid+","+ this.formatString(profilename)+","+enabled+","+ this.formatString(twindow)+" )";
			}
			else {
				query = "insert into TrafficProfile ( ProfileID,SensorID,ProfileName,Enabled,TWindow )values ("+profileid+","+sensorid+","+ this.formatString(profilename)+","+enabled+","+ this.formatString(twindow)+" )";
			}
			TGstatus = doUpdateQuery(query);
			disconnect();
		}
		return TGstatus;
	}

	/**
	 * Get row count
	 */
	public int count() throws SQLException {
		int count = -1;
		if (connect()) {
			String query = "";
			query = "select count(*) from TrafficProfile";
			ResultSet r = executeQuery(query);

			while(r.next()) {
				count = r.getInt(1);
				break;
			}
			disconnect();
		}
		return count;
	}

	/**
	 * Get max id
	 */
	public int maxId() throws SQLException {
		int id = -1;
		if (connect()) {
			String query = "";
            query = "select max(ProfileID) from TrafficProfile;";
			ResultSet r = executeQuery(query);

			while(r.next()) {
				id = r.getInt(1);
				break;
			}
			disconnect();
		}
		return id;
	}

} //end class
