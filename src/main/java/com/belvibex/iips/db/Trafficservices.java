package com.belvibex.iips.db;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class Trafficservices extends DatabaseAccess implements Serializable {

    /** DB Field Name : SERVICEID  */
    protected int serviceid;
    
    /** DB Field Name : PROFILEID  */
    protected int profileid;
    
    /** DB Field Name : SENSORID  */
    protected int sensorid;
    
    /** DB Field Name : SERVICENAME  */
    protected String servicename;
    
    /** DB Field Name : PROTOCOL  */
    protected String protocol;
    
    /** DB Field Name : LISTTYPE  */
    protected int listtype;
    
    /** DB Field Name : SNET  */
    protected String snet;
    
    /** DB Field Name : PORT  */
    protected String port;
    
    /** DB Field Name : ADDRESS1  */
    protected String address1;
    
    /** DB Field Name : PKTDIR  */
    protected int pktdir;
    
    /** DB Field Name : ENABLED  */
    protected int enabled;

	/** Default contructor */
	public Trafficservices() {
		super();
	}


	/** Setters and getters */

	/** Set the value of serviceid
	 *@param serviceid int - new value
	 */
	public void setServiceid(int serviceid) {
		this.serviceid = serviceid;
	}
	public int getServiceid() {
		return this.serviceid;
	}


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


	/** Set the value of servicename
	 *@param servicename String - new value
	 */
	public void setServicename(String servicename) {
		this.servicename = servicename;
	}
	public String getServicename() {
		return this.servicename;
	}


	/** Set the value of protocol
	 *@param protocol String - new value
	 */
	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}
	public String getProtocol() {
		return this.protocol;
	}


	/** Set the value of listtype
	 *@param listtype int - new value
	 */
	public void setListtype(int listtype) {
		this.listtype = listtype;
	}
	public int getListtype() {
		return this.listtype;
	}


	/** Set the value of snet
	 *@param snet String - new value
	 */
	public void setSnet(String snet) {
		this.snet = snet;
	}
	public String getSnet() {
		return this.snet;
	}


	/** Set the value of port
	 *@param port String - new value
	 */
	public void setPort(String port) {
		this.port = port;
	}
	public String getPort() {
		return this.port;
	}


	/** Set the value of address1
	 *@param address1 String - new value
	 */
	public void setAddress1(String address1) {
		this.address1 = address1;
	}
	public String getAddress1() {
		return this.address1;
	}


	/** Set the value of pktdir
	 *@param pktdir int - new value
	 */
	public void setPktdir(int pktdir) {
		this.pktdir = pktdir;
	}
	public int getPktdir() {
		return this.pktdir;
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



	/**
	 * Get the row of the result set
	 */
	public void getFromResultSet(ResultSet r) throws SQLException {
		serviceid = r.getInt("ServiceID");
		profileid = r.getInt("ProfileID");
		sensorid = r.getInt("SensorID");
		servicename = r.getString("ServiceName");
		protocol = r.getString("Protocol");
		listtype = r.getInt("ListType");
		snet = r.getString("Snet");
		port = r.getString("Port");
		address1 = r.getString("Address1");
		pktdir = r.getInt("PktDir");
		enabled = r.getInt("Enabled");
	}

	/**
	 * Retrieve row by key that has EXACT values
 	 */
	public boolean retrieveByKey(int serviceid) throws SQLException {
		boolean TGstatus = false;
		if (connect()) {
			ResultSet r = null;
			String query = "";
			query = "select * from TrafficServices where ServiceID="+serviceid;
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
	public Vector retrieveAllLikeKey(int serviceid) throws SQLException {
		boolean TGstatus = false;
		ResultSet r = null;
    	Vector retRows = new Vector();
		if (connect()) {
			String query = "";
			query = "select * from TrafficServices where ServiceID="+serviceid;
			r = executeQuery(query);

			while(r.next()) {
				Trafficservices curRow = new Trafficservices();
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
			query = "update TrafficServices set ServiceID="+serviceid+","+"ProfileID="+profileid+","+"SensorID="+sensorid+","+"ServiceName="+ this.formatString(servicename)+","+"Protocol="+ this.formatString(protocol)+","+"ListType="+listtype+","+"Snet="+ this.formatString(snet)+","+"Port="+ this.formatString(port)+","+"Address1="+ this.formatString(address1)+","+"PktDir="+pktdir+","+"Enabled="+enabled+" where ServiceID="+serviceid;
			TGstatus = doUpdateQuery(query);
			disconnect();
		}
		return TGstatus;
	}


	/**
	 * Delete row(s) by key
 	 */
	public boolean deleteByKey(int serviceid) throws SQLException {

		boolean TGstatus = false;
		if(connect()) {
			String query = "";
			query = "delete from TrafficServices where ServiceID="+serviceid;
			TGstatus = doUpdateQuery(query);
			disconnect();
		}
		return TGstatus;
	}


	/**
	 * Get count exact row(s) by key
 	 */
	public int countByKey(int serviceid) throws SQLException {
		ResultSet r = null;
		int count = -1;
		if (connect()) {
			String query = "";
			query = "select count(*) from TrafficServices where ServiceID="+serviceid;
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
	public int countLikeKey(int serviceid) throws SQLException {
		ResultSet r = null;
		int count = -1;
		if (connect()) {
			String query = "";
			query = "select count(*) from TrafficServices where ServiceID="+serviceid;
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
	public boolean retrieveByIndex(int serviceid,int sensorid,int profileid,int pktdir ) throws SQLException {
		boolean TGstatus = false;
		if (connect()) {
			ResultSet r = null;
			String query = "";
			query = "select * from TrafficServices where ServiceID="+serviceid+" and SensorID="+sensorid+" and ProfileID="+profileid+" and PktDir="+pktdir;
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
	public Vector retrieveAllLikeIndex(int serviceid,int sensorid,int profileid,int pktdir ) throws SQLException {
		boolean TGstatus = false;
		ResultSet r = null;
    	Vector retRows = new Vector();
		if (connect()) {
			String query = "";
			query = "select * from TrafficServices where ServiceID="+serviceid+" and SensorID="+sensorid+" and ProfileID="+profileid+" and PktDir="+pktdir;
			r = executeQuery(query);

			while(r.next()) {
				Trafficservices curRow = new Trafficservices();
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
			query = "update TrafficServices set ServiceID="+serviceid+","+"ProfileID="+profileid+","+"SensorID="+sensorid+","+"ServiceName="+ this.formatString(servicename)+","+"Protocol="+ this.formatString(protocol)+","+"ListType="+listtype+","+"Snet="+ this.formatString(snet)+","+"Port="+ this.formatString(port)+","+"Address1="+ this.formatString(address1)+","+"PktDir="+pktdir+","+"Enabled="+enabled+" where ServiceID="+serviceid+" and SensorID="+sensorid+" and ProfileID="+profileid+" and PktDir="+pktdir;
			TGstatus = doUpdateQuery(query);
			disconnect();
		}
		return TGstatus;
	}


	/**
	 * Delete row by index that has EXACT values passed 
	 */
	public boolean deleteByIndex(int serviceid,int sensorid,int profileid,int pktdir) throws SQLException {
		boolean TGstatus = false;
		if(connect()) {
			String query = "";
			query = "delete from TrafficServices where ServiceID="+serviceid+" and SensorID="+sensorid+" and ProfileID="+profileid+" and PktDir="+pktdir;
			TGstatus = doUpdateQuery(query);
			disconnect();
		}
		return TGstatus;
	}

	/**
	 * Get count exact row(s) by index
 	 */
	public int countByIndex(int serviceid,int sensorid,int profileid,int pktdir) throws SQLException {
		ResultSet r = null;
		int count = -1;
		if (connect()) {
			String query = "";
			query = "select count(*) from TrafficServices where ServiceID="+serviceid+" and SensorID="+sensorid+" and ProfileID="+profileid+" and PktDir="+pktdir;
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
	public int countLikeIndex(int serviceid,int sensorid,int profileid,int pktdir) throws SQLException {
		ResultSet r = null;
		int count = -1;
		if (connect()) {
			String query = "";
			query = "select count(*) from TrafficServices where ServiceID="+serviceid+" and SensorID="+sensorid+" and ProfileID="+profileid+" and PktDir="+pktdir;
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
			query = "select * from TrafficServices where " + where;
			r = executeQuery(query);

			while(r.next()) {
				Trafficservices curRow = new Trafficservices();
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
			query = "select * from TrafficServices";
			r = executeQuery(query);

			while(r.next()) {
				Trafficservices curRow = new Trafficservices();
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
			if (serviceid == 0) {
				query = "insert into TrafficServices (ServiceID,ProfileID,SensorID,ServiceName,Protocol,ListType,Snet,Port,Address1,PktDir,Enabled ) values (DEFAULT,"+profileid+","+sensorid+","+ this.formatString(servicename)+","+ this.formatString(protocol)+","+listtype+","+ this.formatString(snet)+","+ this.formatString(port)+","+ this.formatString(address1)+","+pktdir+","+enabled+" )";
			}
			else {
				query = "insert into TrafficServices (ServiceID,ProfileID,SensorID,ServiceName,Protocol,ListType,Snet,Port,Address1,PktDir,Enabled ) values ("+serviceid+","+profileid+","+sensorid+","+ this.formatString(servicename)+","+ this.formatString(protocol)+","+listtype+","+ this.formatString(snet)+","+ this.formatString(port)+","+ this.formatString(address1)+","+pktdir+","+enabled+" )";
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
			query = "select count(*) from TrafficServices";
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
	 * Get max servive ID
	 */
	public int getMaxId() throws SQLException {
		int count = -1;
		if (connect()) {
			String query = "";
            if (this.isMySQL()) {
              query = "select max(ServiceID) cnt from TrafficServices;";
		    } else if (this.isPgSQL()) {
			   query = "select max(ServiceID) as cnt from TrafficServices;";
			}
			ResultSet r = executeQuery(query);

			while(r.next()) {
				count = r.getInt(1);
				break;
			}
			disconnect();
		}
		return count;
	}

} //end class
