package com.belvibex.iips.db;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
This class represents the traffic filter records.
The rows correspond to the rows in the table TrafficFilters, and
the object member variables correspond to the values in each of the
rows of the table.
*/

public class Trafficfilters extends DatabaseAccess implements Serializable
{
    /** Mapped to the FilterID field in the TrafficFilters table */
    protected int filterid;

    /** Mapped to the ProfileID field in the TrafficFilters table */
    protected int profileid;

    /** Mapped to the SensorID field in the TrafficFilters table */
    protected int sensorid;

    /** Mapped to the FilterName field in the TrafficFilters table */
    protected String filtername;

    /** Mapped to the Port field in the TrafficFilters table */
    protected String port;

    /** Mapped to the Address1 field in the TrafficFilters table */
    protected String address1;

    /** Mapped to the Protocol field in the TrafficFilters table */
    protected String protocol;

    /** Mapped to the Snet field in the TrafficFilters table */
    protected String snet;

    /** Mapped to the PktDir field in the TrafficFilters table */
    protected int pktdir;

    /** Mapped to the Enabled field in the TrafficFilters table */
    protected int enabled;

    /** Mapped to the FilterStr field in the TrafficFilters table */
    protected String filterstr;

    /** Mapped to the Pos field in the TrafficFilters table */
    protected int pos;

    /********************************************************************************/
    /** Mutator method for the FilterID member variable */
    /********************************************************************************/
    public void setFilterid(int filterid)
	{
	    this.filterid = filterid;
	}

    /********************************************************************************/
    /** Accesor method for the FilterID member variable */
    /********************************************************************************/
    public int getFilterid()
	{
	    return(filterid);
	}

    /********************************************************************************/
    /** Mutator method for the ProfileID member variable */
    /********************************************************************************/
    public void setProfileid(int profileid)
	{
	    this.profileid = profileid;
	}

    /********************************************************************************/
    /** Accesor method for the ProfileID member variable */
    /********************************************************************************/
    public int getProfileid()
	{
	    return(profileid);
	}

    /********************************************************************************/
    /** Mutator method for the SensorID member variable */
    /********************************************************************************/
    public void setSensorid(int sensorid)
	{
	    this.sensorid = sensorid;
	}

    /********************************************************************************/
    /** Accesor method for the SensorID member variable */
    /********************************************************************************/
    public int getSensorid()
	{
	    return(sensorid);
	}

    /********************************************************************************/
    /** Mutator method for the FilterName member variable */
    /********************************************************************************/
    public void setFiltername(String filtername)
	{
	    this.filtername = filtername;
	}

    /********************************************************************************/
    /** Accesor method for the FilterName member variable */
    /********************************************************************************/
    public String getFiltername()
	{
	    return(filtername);
	}

    /********************************************************************************/
    /** Mutator method for the Port member variable */
    /********************************************************************************/
    public void setPort(String port)
	{
	    this.port = port;
	}

    /********************************************************************************/
    /** Accesor method for the Port member variable */
    /********************************************************************************/
    public String getPort()
	{
	    return(port);
	}

    /********************************************************************************/
    /** Mutator method for the Address1 member variable */
    /********************************************************************************/
    public void setAddress1(String address1)
	{
	    this.address1 = address1;
	}

    /********************************************************************************/
    /** Accesor method for the Address1 member variable */
    /********************************************************************************/
    public String getAddress1()
	{
	    return(address1);
	}

    /********************************************************************************/
    /** Mutator method for the Protocol member variable */
    /********************************************************************************/
    public void setProtocol(String protocol)
	{
	    this.protocol = protocol;
	}

    /********************************************************************************/
    /** Accesor method for the Protocol member variable */
    /********************************************************************************/
    public String getProtocol()
	{
	    return(protocol);
	}

    /********************************************************************************/
    /** Mutator method for the Snet member variable */
    /********************************************************************************/
    public void setSnet(String snet)
	{
	    this.snet = snet;
	}

    /********************************************************************************/
    /** Accesor method for the Snet member variable */
    /********************************************************************************/
    public String getSnet()
	{
	    return(snet);
	}

    /********************************************************************************/
    /** Mutator method for the PktDir member variable */
    /********************************************************************************/
    public void setPktdir(int pktdir)
	{
	    this.pktdir = pktdir;
	}

    /********************************************************************************/
    /** Accesor method for the PktDir member variable */
    /********************************************************************************/
    public int getPktdir()
	{
	    return(pktdir);
	}

    /********************************************************************************/
    /** Mutator method for the Enabled member variable */
    /********************************************************************************/
    public void setEnabled(int enabled)
	{
	    this.enabled = enabled;
	}

    /********************************************************************************/
    /** Accesor method for the Enabled member variable */
    /********************************************************************************/
    public int getEnabled()
	{
	    return(enabled);
	}

    /********************************************************************************/
    /** Mutator method for the FilterStr member variable */
    /********************************************************************************/
    public void setFilterstr(String filterstr)
	{
	    this.filterstr = filterstr;
	}

    /********************************************************************************/
    /** Accesor method for the FilterStr member variable */
    /********************************************************************************/
    public String getFilterstr()
	{
	    return(filterstr);
	}

    /********************************************************************************/
    /** Mutator method for the Pos member variable */
    /********************************************************************************/
    public void setPos(int pos)
	{
	    this.pos = pos;
	}

    /********************************************************************************/
    /** Accesor method for the Pos member variable */
    /********************************************************************************/
    public int getPos()
	{
	    return(pos);
	}

    /********************************************************************************/
    /** This function reads in a ResultSet from the TrafficFilters table,
	and loads all of the member variables with the corresponding
	values from the row.
    */
    /********************************************************************************/
    public void getFromResultSet(ResultSet r)
	throws SQLException
	{
	    filterid = r.getInt("FilterID");
	    profileid = r.getInt("ProfileID");
	    sensorid = r.getInt("SensorID");
	    filtername = r.getString("FilterName");
	    port = r.getString("Port");
	    address1 = r.getString("Address1");
	    protocol = r.getString("Protocol");
	    snet = r.getString("Snet");
	    pktdir = r.getInt("PktDir");
	    enabled = r.getInt("Enabled");
	    filterstr = r.getString("FilterStr");
	    pos = r.getInt("Pos");
	}

    /********************************************************************************/
    /** This function retrieves a single row out of the TrafficFilters table
	given the key.
	@param filterid The value for the primary key specifying which
	row to return.
	
	IMPORTANT: This function is meant for single row retrieval ONLY!
    */
    /********************************************************************************/
    public boolean retrieveByKey(
				 int  filterid)
        throws SQLException
	{
	    boolean TGstatus = false;
	    String query = null;
	    ResultSet r = null;
	    if (connect())
		{
		    query = "select * from TrafficFilters";
		    query += " where FilterID=" + filterid ;
		    r = executeQuery(query);
		    
		    if (r.next())
			{
			    getFromResultSet(r);
			    TGstatus = true;
			}
		    disconnect();
		}
	    return(TGstatus);
	}

    /********************************************************************************/
    /** This function retrieves all rows out of the TrafficFilters table
	which match the lookup key.  The function returns a Vector with
	all of the rows.
	@param filterid The value for the primary key specifying which
	rows to return.
	
	IMPORTANT: This function is meant for getting lists of rows ONLY!
    */
    /********************************************************************************/
    public Vector retrieveAllLikeKey(
				 int  filterid)
        throws SQLException
	{
	    boolean TGstatus = false;
	    String query = null;
	    ResultSet r = null;
	    Vector retRows = new Vector();
	    if (connect())
		{
		    query = "select * from TrafficFilters";
		    query += " where FilterID=" + filterid ;
		    r = executeQuery(query);
		    while (r.next())
			{
			    Trafficfilters curRow = new Trafficfilters();
			    curRow.getFromResultSet(r);
			    retRows.addElement(curRow);
			}
		    disconnect();
		    return(retRows);
		}
	    return(retRows);
	}

    /********************************************************************************/
    /** This function updates a single row in the TrafficFilters table
	given the by the key value.
	
	IMPORTANT: This function is meant for updating a single row ONLY!
		If the key value is not unique, more than one row may be updated!
    */
    /********************************************************************************/
    public boolean updateByKey()
	throws SQLException
	{
	    boolean TGstatus = false;
	    String query = null;
	    if (connect())
		{
		    query = "update TrafficFilters set ";
		    query += "FilterID=" + filterid ;
		    query += ",";
		    query += "ProfileID=" + profileid ;
		    query += ",";
		    query += "SensorID=" + sensorid ;
		    query += ",";
		    query += "FilterName=" + formatString(filtername) ;
		    query += ",";
		    query += "Port=" + formatString(port) ;
		    query += ",";
		    query += "Address1=" + formatString(address1) ;
		    query += ",";
		    query += "Protocol=" + formatString(protocol) ;
		    query += ",";
		    query += "Snet=" + formatString(snet) ;
		    query += ",";
		    query += "PktDir=" + pktdir ;
		    query += ",";
		    query += "Enabled=" + enabled ;
		    query += ",";
		    query += "FilterStr=" + formatString(filterstr) ;
		    query += ",";
		    query += "Pos=" + pos ;
		    query += " where FilterID=" + filterid;
		    TGstatus = doUpdateQuery(query);
		    disconnect();
		}
	    return(TGstatus);
	}

    /********************************************************************************/
    /** This function deletes a single row in the TrafficFilters table
	given the by the key value.
	@param filterid The value for the primary key specifying which
	row to delete.
	
	IMPORTANT: This function is meant for deleting a single row ONLY!
		If the key value is not unique, more than one row may be deleted!
    */
    /********************************************************************************/
    public boolean deleteByKey(int  filterid)
        throws SQLException
	{
	    boolean TGstatus = false;
	    String query = null;
	    if (connect())
		{
		    query = "delete from TrafficFilters";
		    query += " where FilterID=" + filterid ;
		    TGstatus = doUpdateQuery(query);
		    disconnect();
		}
	    return(TGstatus);
	}

    /********************************************************************************/
    /** This function returns the count of number of rows in the table with the
	specified key value.
	@param filterid The value for the primary key specifying which
	rows to count.
    */
    /********************************************************************************/
    public int countByKey(int  filterid)
        throws SQLException
	{
	    int count = -1;
	    String query = null;
	    ResultSet r = null;
	    if (connect())
		{
		    query = "select count(*) from TrafficFilters";
		    query += " where FilterID=" + filterid ;
		    r = executeQuery(query);
		    
		    if (r.next())
			count = r.getInt(1);
		    disconnect();
		}
	    return(count);
	}

    /********************************************************************************/
    /** This function returns the count of number of rows in the table which match
	the lookup key.
	@param filterid The value for the primary key specifying which
	rows to count.
	
    */
    /********************************************************************************/
    public int countLikeKey(int  filterid)
        throws SQLException
	{
	    int count = -1;
	    String query = null;
	    ResultSet r = null;
	    if (connect())
		{
		    query = "select count(*) from TrafficFilters";
		    query += " where FilterID=" + filterid ;
		    r = executeQuery(query);
		    
		    if (r.next())
			count = r.getInt(1);
		    disconnect();
		}
	    return(count);
	}

    /********************************************************************************/
    /** This function retrieves a single row out of the TrafficFilters table
	given the index.  
	@param filterid The value for filterid to be matched.
	
	@param sensorid The value for sensorid to be matched.
	
	@param profileid The value for profileid to be matched.
	
	@param pktdir The value for pktdir to be matched.
	
	IMPORTANT: This function is meant for single row retrieval ONLY!
		This function assumes the key {filterid,sensorid,profileid,pktdir} 
		is unique.
    */
    /********************************************************************************/
    public boolean retrieveByIndex(
				 int  filterid,
				 int  sensorid,
				 int  profileid,
				 int  pktdir)
        throws SQLException
	{
	    boolean TGstatus = false;
	    String query = null;
	    ResultSet r = null;
	    if (connect())
		{
		    query = "select * from TrafficFilters";
		    query += " where FilterID=" + filterid ;
		    query += " and SensorID=" + sensorid ;
		    query += " and ProfileID=" + profileid ;
		    query += " and PktDir=" + pktdir ;
		    r = executeQuery(query);
		    
		    if (r.next())
			{
			    getFromResultSet(r);
			    TGstatus = true;
			}
		    disconnect();
		}
	    return(TGstatus);
	}

    /********************************************************************************/
    /** This function retrieves all rows out of the TrafficFilters table
	which match the index.  The function returns a Vector with 
	all of the rows. 
	@param filterid The value for filterid to be matched.
	
	@param sensorid The value for sensorid to be matched.
	
	@param profileid The value for profileid to be matched.
	
	@param pktdir The value for pktdir to be matched.
	
	IMPORTANT: This function is meant for getting lists of rows ONLY!
    */
    /********************************************************************************/
    public Vector retrieveAllLikeIndex(
				 int  filterid,
				 int  sensorid,
				 int  profileid,
				 int  pktdir)
        throws SQLException
	{
	    boolean TGstatus = false;
	    String query = null;
	    ResultSet r = null;
	    Vector retRows = new Vector();
	    if (connect())
		{
		    query = "select * from TrafficFilters";
		    query += " where FilterID=" + filterid ;
		    query += " and SensorID=" + sensorid ;
		    query += " and ProfileID=" + profileid ;
		    query += " and PktDir=" + pktdir ;
		    r = executeQuery(query);
		    while (r.next())
			{
			    Trafficfilters curRow = new Trafficfilters();
			    curRow.getFromResultSet(r);
			    retRows.addElement(curRow);
			}
		    disconnect();
		    return(retRows);
		}
	    return(retRows);
	}

    /********************************************************************************/
    /** This function updates a single row in the TrafficFilters table
	given the by the index value.
	
	IMPORTANT: This function is meant for updating a single row ONLY!
		This function assumes the key {filterid,sensorid,profileid,pktdir} 
		is unique.  If the key value is not unique, more than one row may be updated!
    */
    /********************************************************************************/
    public boolean updateByIndex()
	throws SQLException
	{
	    boolean TGstatus = false;
	    String query = null;
	    if (connect())
		{
		    query = "update TrafficFilters set ";
		    query += "FilterID=" + filterid ;
		    query += ",";
		    query += "ProfileID=" + profileid ;
		    query += ",";
		    query += "SensorID=" + sensorid ;
		    query += ",";
		    query += "FilterName=" + formatString(filtername) ;
		    query += ",";
		    query += "Port=" + formatString(port) ;
		    query += ",";
		    query += "Address1=" + formatString(address1) ;
		    query += ",";
		    query += "Protocol=" + formatString(protocol) ;
		    query += ",";
		    query += "Snet=" + formatString(snet) ;
		    query += ",";
		    query += "PktDir=" + pktdir ;
		    query += ",";
		    query += "Enabled=" + enabled ;
		    query += ",";
		    query += "FilterStr=" + formatString(filterstr) ;
		    query += ",";
		    query += "Pos=" + pos ;
		    query += " where FilterID=" + filterid ;
		    query += " and SensorID=" + sensorid ;
		    query += " and ProfileID=" + profileid ;
		    query += " and PktDir=" + pktdir ;
		    TGstatus = doUpdateQuery(query);
		    disconnect();
		}
	    return(TGstatus);
	}

    /********************************************************************************/
    /** This function deletes a single row in the TrafficFilters table
	given the by the index value.
	@param filterid The value for filterid specifying which
	row to delete.
	
	@param sensorid The value for sensorid specifying which
	row to delete.
	
	@param profileid The value for profileid specifying which
	row to delete.
	
	@param pktdir The value for pktdir specifying which
	row to delete.
	
	IMPORTANT: This function is meant for deleting a single row ONLY!
		This function assumes the key {filterid,sensorid,profileid,pktdir} 
		is unique.  If the key value is not unique, more than one row may be deleted!
    */
    /********************************************************************************/
    public boolean deleteByIndex(
				 int  filterid,
				 int  sensorid,
				 int  profileid,
				 int  pktdir)
        throws SQLException
	{
	    boolean TGstatus = false;
	    String query = null;
	    if (connect())
		{
		    query = "delete from TrafficFilters";
		    query += " where FilterID=" + filterid ;
		    query += " and SensorID=" + sensorid ;
		    query += " and ProfileID=" + profileid ;
		    query += " and PktDir=" + pktdir ;
		    TGstatus = doUpdateQuery(query);
		    disconnect();
		}
	    return(TGstatus);
	}

    /********************************************************************************/
    /** This function returns the count of number of rows in the table with the
	specified index value.
	@param filterid The value for filterid specifying with
	rows to count.
	
	@param sensorid The value for sensorid specifying with
	rows to count.
	
	@param profileid The value for profileid specifying with
	rows to count.
	
	@param pktdir The value for pktdir specifying with
	rows to count.
	
	IMPORTANT: This function is meant for count only! 
		This function assumes the key {filterid,sensorid,profileid,pktdir} 
		is unique.
    */
    /********************************************************************************/
    public int countByIndex(
				 int  filterid,
				 int  sensorid,
				 int  profileid,
				 int  pktdir)
        throws SQLException
	{
	    int count = -1;
	    String query = null;
	    ResultSet r = null;
	    if (connect())
		{
		    query = "select count(*) from TrafficFilters";
		    query += " where FilterID=" + filterid ;
		    query += " and SensorID=" + sensorid ;
		    query += " and ProfileID=" + profileid ;
		    query += " and PktDir=" + pktdir ;
		    r = executeQuery(query);
		    
		    if (r.next())
			count = r.getInt(1);
		    disconnect();
		}
	    return(count);
	}

    /********************************************************************************/
    /** This function returns the count of number of rows in the table which match 
	the index value.
	@param filterid The value for filterid specifying with
	rows to count.
	
	@param sensorid The value for sensorid specifying with
	rows to count.
	
	@param profileid The value for profileid specifying with
	rows to count.
	
	@param pktdir The value for pktdir specifying with
	rows to count.
    */
    /********************************************************************************/
    public int countLikeIndex(
				 int  filterid,
				 int  sensorid,
				 int  profileid,
				 int  pktdir)
        throws SQLException
	{
	    int count = -1;
	    String query = null;
	    ResultSet r = null;
	    if (connect())
		{
		    query = "select count(*) from TrafficFilters";
		    query += " where FilterID=" + filterid ;
		    query += " and SensorID=" + sensorid ;
		    query += " and ProfileID=" + profileid ;
		    query += " and PktDir=" + pktdir ;
		    r = executeQuery(query);
		    
		    if (r.next())
			count = r.getInt(1);
		    disconnect();
		}
	    return(count);
	}

    /********************************************************************************/
    /** This function retrieves all rows out of the TrafficFilters table
	which match something in the database.  The function returns a Vector with
	all of the rows. The where clause must be pre-built.
	@param where The 'where' clause for the select statement.
	
	IMPORTANT: This function is meant for getting lists of rows ONLY!
    */
    /********************************************************************************/
    public Vector retrieveAllWhere(String where)
	throws SQLException
	{
	    boolean TGstatus = false;
	    String query = null;
	    ResultSet r = null;
	    Vector retRows = new Vector();
	    if (connect())
		{
		    query = "select * from TrafficFilters where " + where;
		    r = executeQuery(query);
		    while (r.next())
			{
			    Trafficfilters curRow = new Trafficfilters();
			    curRow.getFromResultSet(r);
			    retRows.addElement(curRow);
			}
		    disconnect();
		    return(retRows);
		}
	    return(retRows);
	}

    /********************************************************************************/
    /** This function retrieves all rows out of the TrafficFilters table.
	The function returns a Vector with all of the rows of the table.
	
	IMPORTANT: This function is meant for getting the full contents of 
		the table ONLY! For tables with large numbers of rows, this
	function could be time consuming!
    */
    /********************************************************************************/
    public Vector retrieveAll()
	throws SQLException
	{
	    boolean TGstatus = false;
	    String query = null;
	    ResultSet r = null;
	    Vector retRows = new Vector();
	    if (connect())
		{
		    query = "select * from TrafficFilters";
		    r = executeQuery(query);
		    while (r.next())
			{
			    Trafficfilters curRow = new Trafficfilters();
			    curRow.getFromResultSet(r);
			    retRows.addElement(curRow);
			}
		    disconnect();
		    return(retRows);
		}
	    return(retRows);
	}

    /********************************************************************************/
    /** This function inserts a row into the TrafficFilters table.
	A FilterID of 0 lets the database assign the key (DEFAULT).
    */
    /********************************************************************************/
    public boolean insert()
	throws SQLException
	{
	    boolean TGstatus = false;
	    String query = "";
	    if (connect())
		{
		    if (filterid == 0)
		    	query = "insert into TrafficFilters " +
		   		"(FilterID,ProfileID,SensorID,FilterName,Port,Address1," +
				"Protocol,Snet,PktDir,Enabled,FilterStr,Pos " + ") values ( " + "DEFAULT,";
		    else
		    	query = "insert into TrafficFilters " +
		   		"(FilterID,ProfileID,SensorID,FilterName,Port,Address1," +
				"Protocol,Snet,PktDir,Enabled,FilterStr,Pos " + ") values (" + filterid + ",";
		    query += profileid + ",";
		    query += sensorid + ",";
		    query += formatString(filtername) + ",";
		    query += formatString(port) + ",";
		    query += formatString(address1) + ",";
		    query += formatString(protocol) + ",";
		    query += formatString(snet) + ",";
		    query += pktdir + ",";
		    query += enabled + ",";
		    query += formatString(filterstr) + ",";
		    query += pos + " " + ")";
		    TGstatus = doUpdateQuery(query);
		    disconnect();
		}
	    return(TGstatus);
	}

    /********************************************************************************/
    /** This function returns a count of all rows in the TrafficFilters table.
    */
    /********************************************************************************/
    public int count()
	throws SQLException
	{
	    int count = -1;
	    String query = null;
	    ResultSet r = null;
	    if (connect())
		{
		    query = "select count(*) from TrafficFilters";
		    r = executeQuery(query);
		    if (r.next())
			count = r.getInt(1);
		    disconnect();
		}
	    return(count);
	}

    /********************************************************************************/
    /** This function returns the max Id of rows in the table.
    */
    /********************************************************************************/
    public int getMaxId()
	throws SQLException
	{
	    int count = -1;
	    String query = "";
	    ResultSet r = null;
	    if (connect())
		{
		    if (isMySQL())
				query = "select max(FilterID) cnt from TrafficFilters;";
		    else if (isPgSQL())
				query = "select max(FilterID) as cnt from TrafficFilters;";    	
		    r = executeQuery(query);
		    if (r.next())
			count = r.getInt(1);
		    disconnect();
		}
	    return(count);
	}
}
