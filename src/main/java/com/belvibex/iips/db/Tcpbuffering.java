package com.belvibex.iips.db;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Class containing all needed methods for accessing the TCPBuffering table within the database.
 *
 * Supported methods are:
 * <li>retrieveAll()</li>
 * <li>retrieveAllWhere(where)</li>
 * <li>insert()</li>
 * <li>count()</li>
 * <li>getMaxId()</li>
 * 
 * Supported indexes are:<br>
 * <ul>
 * <li>retrieveByKey(Id)</li>
 * <li>retrieveByIndex(Id)</li>
 * <li>retrieveAllLikeKey(Id)</li>
 * <li>retrieveAllLikeIndex(Id)</li>
 * <li>deleteByKey(Id)</li>
 * <li>deleteByIndex(Id)</li>
 * </ul>
 *
 * @see	DatabaseAccess
 * @see com.belvibex.iips.db
 * @see java.io.Serializable
 */
public class Tcpbuffering extends DatabaseAccess implements Serializable
{

	/**
	 *
	 * ****** Definition of protected variables ******
	 *
	 */
    	
    protected int recid;
    protected int sensorid;
    protected int enabled;
    protected String tcpname;
    protected int port;
    protected String snet;
    protected int pktdir;
    protected int conndir;
    protected String mode;
    protected int modevalue;

	/**
	 *
	 * ****** Definition of public functions for get/set values ******
	 *
	 */


  	/**
     *
	 * ****** Method for set - Recid ****** 
     * @param strC0 the value to set
     * 
     */
    public void setRecid(int strC0)
    {
      recid = strC0;
    }
  	/**
     *
	 * ****** Method for get - Recid ****** 
	 * @return the value
     * 
     */
    public int getRecid()
    {
        return recid;  
    }
  	/**
     *
	 * ****** Method for set - Sensorid ****** 
     * @param strC1 the value to set
     * 
     */
    public void setSensorid(int strC1)
    {
      sensorid = strC1;
    }
  	/**
     *
	 * ****** Method for get - Sensorid ****** 
	 * @return the value
     * 
     */
    public int getSensorid()
    {
        return sensorid;  
    }
  	/**
     *
	 * ****** Method for set - Enabled ****** 
     * @param strC2 the value to set
     * 
     */
    public void setEnabled(int strC2)
    {
      enabled = strC2;
    }
  	/**
     *
	 * ****** Method for get - Enabled ****** 
	 * @return the value
     * 
     */
    public int getEnabled()
    {
        return enabled;  
    }
  	/**
     *
	 * ****** Method for set - Tcpname ****** 
     * @param strC3 the value to set
     * 
     */
    public void setTcpname(String strC3)
    {
      tcpname = strC3;
    }
  	/**
     *
	 * ****** Method for get - Tcpname ****** 
	 * @return String containing value
     * 
     */
    public String getTcpname()
    {
        return tcpname;  
    }
  	/**
     *
	 * ****** Method for set - Port ****** 
     * @param strC4 the value to set
     * 
     */
    public void setPort(int strC4)
    {
      port = strC4;
    }
  	/**
     *
	 * ****** Method for get - Port ****** 
	 * @return the value
     * 
     */
    public int getPort()
    {
        return port;  
    }
  	/**
     *
	 * ****** Method for set - Snet ****** 
     * @param strC5 the value to set
     * 
     */
    public void setSnet(String strC5)
    {
      snet = strC5;
    }
  	/**
     *
	 * ****** Method for get - Snet ****** 
	 * @return String containing value
     * 
     */
    public String getSnet()
    {
        return snet;  
    }
  	/**
     *
	 * ****** Method for set - Pktdir ****** 
     * @param strC6 the value to set
     * 
     */
    public void setPktdir(int strC6)
    {
      pktdir = strC6;
    }
  	/**
     *
	 * ****** Method for get - Pktdir ****** 
	 * @return the value
     * 
     */
    public int getPktdir()
    {
        return pktdir;  
    }
  	/**
     *
	 * ****** Method for set - Conndir ****** 
     * @param strC7 the value to set
     * 
     */
    public void setConndir(int strC7)
    {
      conndir = strC7;
    }
  	/**
     *
	 * ****** Method for get - Conndir ****** 
	 * @return the value
     * 
     */
    public int getConndir()
    {
        return conndir;  
    }
  	/**
     *
	 * ****** Method for set - Mode ****** 
     * @param strC8 the value to set
     * 
     */
    public void setMode(String strC8)
    {
      mode = strC8;
    }
  	/**
     *
	 * ****** Method for get - Mode ****** 
	 * @return String containing value
     * 
     */
    public String getMode()
    {
        return mode;  
    }
  	/**
     *
	 * ****** Method for set - Modevalue ****** 
     * @param strC9 the value to set
     * 
     */
    public void setModevalue(int strC9)
    {
      modevalue = strC9;
    }
  	/**
     *
	 * ****** Method for get - Modevalue ****** 
	 * @return the value
     * 
     */
    public int getModevalue()
    {
        return modevalue;  
    }

	/**
	 *
	 * ****** Definition of public functions of the table ******
	 *
	 */

	/**
	 *
	 * Methode: getFromResultSet
     * Description:
	 *    Feed the Object with contents from the ResultSet.
     * @param r                  ResultSet to read from 	  
     *
	 */
	public void getFromResultSet(ResultSet r) throws SQLException
	{
        recid = r.getInt("RecID");                        
        sensorid = r.getInt("SensorID");                        
        enabled = r.getInt("Enabled");                        
        tcpname = r.getString("TCPName");                          
        port = r.getInt("Port");                        
        snet = r.getString("Snet");                          
        pktdir = r.getInt("PktDir");                        
        conndir = r.getInt("ConnDir");                        
        mode = r.getString("Mode");                          
        modevalue = r.getInt("ModeValue");                        

	}

	/**
	 *
	 * Methode: retrieveByKey
     * Description:
	 *    Loads all information from the database into the
	 *    object using the primary key
	 *
     * @return      Boolean -- true if we got information from the database otherwise false	  
     *
	 */
	public boolean retrieveByKey(int lookForRecid) throws SQLException
    {
        boolean TGstatus = false;

        if(connect()){

         String query = "select * from TCPBuffering where RecID=" + lookForRecid;

		 ResultSet r = executeQuery(query);
         
         if(r.next())
         {
            getFromResultSet(r);
            TGstatus = true;
         }
         disconnect();
        }
        return(TGstatus);
    }

	/**
	 *
	 * Methode: retrieveAllLikeKey
     * Description:
	 *    Loads all rows matching the primary key from the database
	 *
     * @return      Vector -- containing all objects we got
	 *
     */
	public Vector retrieveAllLikeKey(int lookForRecid) throws SQLException 
    {
        boolean TGstatus = false;
        Vector retRows = new Vector();
        Tcpbuffering curRow;

        if(connect()){

         String query = "select * from TCPBuffering where RecID=" + lookForRecid;
		 ResultSet r = executeQuery(query);
         while(r.next())
         {
            curRow = new Tcpbuffering();
            curRow.getFromResultSet(r);
            retRows.addElement(curRow);
         }
         disconnect();
         return(retRows);
        }else
        {
            return(retRows);
        }
    }

	/**
	 *
	 * Methode: updateByKey
     * Description:
	 *    Updates all information using the primary key. The where class
	 *    is specified through the primary keys in the object
	 *
     * @return      Boolean -- result of the update query	  
     *
	 */
	public boolean updateByKey() throws SQLException
    {
        boolean TGstatus = false;

        if(connect()){

	         String query = "update TCPBuffering set " +
                "RecID=" + recid + "," +                        
                "SensorID=" + sensorid + "," +                        
                "Enabled=" + enabled + "," +                        
                "TCPName=" + formatString(tcpname) + "," +                          
                "Port=" + port + "," +                        
                "Snet=" + formatString(snet) + "," +                          
                "PktDir=" + pktdir + "," +                        
                "ConnDir=" + conndir + "," +                        
                "Mode=" + formatString(mode) + "," +                          
                "ModeValue=" + modevalue +                        
                " where RecID=" + recid;

	         TGstatus = doUpdateQuery(query);
	         disconnect();
        }
        return(TGstatus);
    }

    /**
     *
     * Methode: deleteByKey
     * Description:
     *    Deletes the rows matching the given primary key
	 *
     * @return      Boolean -- result of the delete query 	  
     *
     */
	public boolean deleteByKey(int lookForRecid) throws SQLException
    {
        boolean TGstatus = false;

        if(connect()){
         String query = "delete from TCPBuffering where RecID=" + lookForRecid;

         TGstatus = doUpdateQuery(query);
         disconnect();
        }

        return(TGstatus);
    }

    /**
     *
     * Methode: countByKey
     * Description:
     *       Counts all the rows with the given primary key in the database
     *
     * @return      Number of rows with given key, or -1 if no connection 
     *
     */
    public int countByKey(int lookForRecid) throws SQLException {
        int count = -1;

        if(connect()){
         String query = "select count(*) from TCPBuffering where RecID=" + lookForRecid;
         
         ResultSet r = executeQuery(query);
         
         if(r.next())
         {
            count = r.getInt(1);
         }
         
         disconnect();
        }
        return(count);
    }

	/**
	 *
	 * Methode: countLikeKey
     * Description:
	 *       Counts all the rows using the index in the database
	 *
     * @return      Number of rows with given index in the database
     *
	 */
	public int countLikeKey(int lookForRecid) throws SQLException 
    {
        int count = -1;

        if(connect()){
         String query = "select count(*) from TCPBuffering where RecID=" + lookForRecid;
		 
         ResultSet r = executeQuery(query);

         if(r.next())
         {
            count = r.getInt(1);
         }
         
         disconnect();
        }
        return(count);
    }

	/**
	 *
	 * Methode: retrieveByIndex
     * Description:
	 *    Loads all information from the database into the
	 *    object using the primary key
	 *
	 * @return      Boolean -- true if we got information from the database otherwise false	  
	 *
     */
	public boolean retrieveByIndex(int lookForRecid) throws SQLException
    {
        boolean TGstatus = false;

        if(connect()){

	        String query = "select * from TCPBuffering where RecID=" + lookForRecid;

			ResultSet r = executeQuery(query);
         
         	if(r.next())
         	{
            	getFromResultSet(r);
            	TGstatus = true;
         	}
         	disconnect();
        }
        return(TGstatus);
    }

	/**
	 *
	 * Methode: retrieveAllLikeIndex
     * Description:
	 *    Loads all rows matching the index key from the database
	 *
     * @return      Vector -- containing all objects we got
	 *
     */
    public Vector retrieveAllLikeIndex(int lookForRecid) throws SQLException {
        boolean TGstatus = false;
        Vector retRows = new Vector();
        Tcpbuffering curRow;

        if(connect()){

         String query = "select * from TCPBuffering where RecID=" + lookForRecid;

		 ResultSet r = executeQuery(query);
         while(r.next())
         {
            curRow = new Tcpbuffering();
            curRow.getFromResultSet(r);
            retRows.addElement(curRow);
         }

         disconnect();
         return(retRows);
        }else
        {
            return(retRows);
        }
    }

    /**
     *
     * Methode: updateByIndex
     * Description:
     *    Updates all information using the index keys. The where class
     *    is specified through the primary keys in the object
	 *
     * @return      Boolean -- result of the update query 	  
     *
	 */
	public boolean updateByIndex() throws SQLException
    {
        boolean TGstatus = false;

        if(connect()){

	         String query = "update TCPBuffering set " +
                "RecID=" + recid + "," +                        
                "SensorID=" + sensorid + "," +                        
                "Enabled=" + enabled + "," +                        
                "TCPName=" + formatString(tcpname) + "," +                          
                "Port=" + port + "," +                        
                "Snet=" + formatString(snet) + "," +                          
                "PktDir=" + pktdir + "," +                        
                "ConnDir=" + conndir + "," +                        
                "Mode=" + formatString(mode) + "," +                          
                "ModeValue=" + modevalue +                        
                " where RecID=" + recid;

	         TGstatus = doUpdateQuery(query);
	         disconnect();
        }
        return(TGstatus);
	}

	/**
     *
     * Methode: deleteByIndex
     * Description:
     *    Deletes the rows matching the given index key
     *
     * @return      Boolean -- result of the delete query
     *
     */
    public boolean deleteByIndex(int lookForRecid) throws SQLException
    {
        boolean TGstatus = false;

        if(connect()){

         String query = "delete from TCPBuffering where RecID=" + lookForRecid;

         TGstatus = doUpdateQuery(query);
         disconnect();
        }
        return(TGstatus);
    }

    /**
     *
     * Methode: countByIndex
     * Description:
     *       	Counts all the rows with the given index in the database
     *
     * @return      Number of rows with given index, or -1 if no connection
     *
     */
    public int countByIndex(int lookForRecid) throws SQLException {
        int count = -1;

        if(connect()){
         String query = "select count(*) from TCPBuffering where RecID=" + lookForRecid;

         ResultSet r = executeQuery(query);
         
         if(r.next())
         {
            count = r.getInt(1);
         }
         
         disconnect();
        }
        return(count);
    }

    /**
     *
     * Methode: countLikeIndex
     * Description:
     *       Counts all the rows using the index in the database
     *
     * @return      Number of rows with given index in the database
	 */
	public int countLikeIndex(int lookForRecid) throws SQLException 
    {
        int count = -1;

        if(connect()){
         String query = "select count(*) from TCPBuffering where RecID=" + lookForRecid;
        
         ResultSet r = executeQuery(query);

         if(r.next())
         {
            count = r.getInt(1);
         }
         
         disconnect();
        }
        return(count);
    }

	/**
     *
     * Methode: retrieveAllWhere
     * Description:
	 *       Retrieves all rows matching the given where clause
     *
     * @return      Vector -- containing all objects we got
	 */
	public Vector retrieveAllWhere(String where) throws SQLException 
    {
        boolean TGstatus = false;
        Vector retRows = new Vector();
        Tcpbuffering curRow;

        if(connect()){
         String query = "select * from TCPBuffering where " +  where ;
		 
         ResultSet r = executeQuery(query);

         while(r.next())
         {
            curRow = new Tcpbuffering();
            curRow.getFromResultSet(r);
            retRows.addElement(curRow);
         }
         
         disconnect();
         return(retRows);
        }else
        {
            return(retRows);
        }
    }

	/**
     *
     * Methode: retrieveAll
     * Description:
	 *       Retrieve all rows from the table
     *
     * @return      Vector -- containing all objects we got
	 */

	public Vector retrieveAll() throws SQLException
    {
        boolean TGstatus = false;
        Vector retRows = new Vector();
        Tcpbuffering curRow;

        if(connect()){

         String query = "select * from TCPBuffering";

         ResultSet r = executeQuery(query);

         while(r.next())
         {
            curRow = new Tcpbuffering();
            curRow.getFromResultSet(r);
            retRows.addElement(curRow);
         }

         disconnect();
         return(retRows);
        }else
        {
            return(retRows);
        }
    }

	/**
     *
     * Methode: insert
     * Description:
	 *       Inserts the values of this object into the database;
	 *       a recid of 0 lets the database assign the RecID
     *
     * @return      Boolean -- result of the insert query
	 */
	public boolean insert() throws SQLException {
	
		boolean TGstatus = false;

        if(connect()){
			String query = "";

        if(recid == 0)
        {
        query = 

				"insert into " + "TCPBuffering" + " (RecID,SensorID,Enabled,TCPName,Port,Snet,PktDir,ConnDir,Mode,ModeValue ) values (DEFAULT," +

                                 sensorid + "," +                            enabled + "," +                              formatString(tcpname) + "," +                              port + "," +                              formatString(snet) + "," +                              pktdir + "," +                              conndir + "," +                              formatString(mode) + "," +                              modevalue  +
                                      " )";
		}else
        {
                query =

				"insert into " + "TCPBuffering" + " (RecID,SensorID,Enabled,TCPName,Port,Snet,PktDir,ConnDir,Mode,ModeValue ) values (" +

					recid + "," +                                                             	 sensorid + "," +                            enabled + "," +                              formatString(tcpname) + "," +                              port + "," +                              formatString(snet) + "," +                              pktdir + "," +                              conndir + "," +                              formatString(mode) + "," +                              modevalue  +
					" )";
        }
            TGstatus = doUpdateQuery(query);
            disconnect();
        }
        return(TGstatus);
    }

	/**
     *
     * Methode: Count
     * Description:
	 *       Counts all the rows in the table
     *
     * @return      Number of rows in the table, or -1 if no connection
     
	 */
	public int count() throws SQLException 
	{
        int count = -1;

        if(connect()){

        String query = "select count(*) from " + "TCPBuffering" + ";";

		ResultSet r = executeQuery(query);

        if(r.next())
            {
                count = r.getInt(1);
            }

            disconnect();
        }
        return(count);

    }
	
	/** 
	 * Get the current max recid from the database.
	 * Returns -1 if no connection could be made.
	 */
	public int getMaxId() throws SQLException 
	{
	    int count = -1;
	    
	    if(connect()){
	        String query = "";
	        if (DatabaseAccess.isMySQL()) {
	            query = "select max(RecID) cnt from " + "TCPBuffering" + ";";
	        } else if (DatabaseAccess.isPgSQL()) {
	    	    query = "select max(RecID) as cnt from " + "TCPBuffering" + ";";
	        }

		ResultSet r = executeQuery(query);

        	if(r.next())
	        {
    	            count = r.getInt(1);
        	}

        	disconnect();
        }

	    return(count);
	}	    
}
