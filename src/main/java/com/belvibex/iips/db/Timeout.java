package com.belvibex.iips.db;

import com.belvibex.iips.RuntimeVars;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Class containing all needed methods for accessing the Timeout table of the
 * current sensor within the database.
 *
 * Supported methods are:
 * <li>retrieveAll()</li>
 * <li>retrieveAllWhere(where)</li>
 * <li>insert()</li>
 * <li>deleteAll()</li>
 * <li>count()</li>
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
 *
 */
public class Timeout extends DatabaseAccess implements Serializable
{

	/**
	 *
	 * ****** Definition of protected variables ******
	 *
	 */
    	
    	protected int Timeoutid;	
 	protected String Timeoutname;
	protected int Timeoutvalue;
	protected String protocol;
	protected int port;
	protected int enabled;

	/**
	 *
	 * ****** Definition of public functions for get/set values ******
	 *
	 */
	public void setTimeoutId(int Timeoutid) {
		this.Timeoutid = Timeoutid;
	}
	
	public int getTimeoutId() {
		return Timeoutid;
	}
	
	public void setTimeoutName(String Timeoutname) {
		this.Timeoutname = Timeoutname;
	}
	
	public String getTimeoutName() {
		return Timeoutname;
	}
	
	public void setTimeoutValue(int Timeoutvalue) {
		this.Timeoutvalue = Timeoutvalue;
	}
	
	public int getTimeoutValue() {
		return Timeoutvalue;
	}
	
	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}
	
	public String getProtocol() {
		return protocol;
	}
	
	public void setEnabled(int enabled) {
		this.enabled = enabled;
	}
	
	public int getEnabled() {
		return enabled;
	}

	public void setPort(int port) {
		this.port = port;
	}
	
	public int getPort() {
		return port;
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
        Timeoutid = r.getInt("TimeoutID");                        
        Timeoutname = r.getString("TimeoutName");              
        Timeoutvalue = r.getInt("TimeoutValue");                           
        protocol = r.getString("Protocol");                        
        port = r.getInt("Port");
	    enabled = r.getInt("Enabled");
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
	public boolean retrieveByKey(int lookForTimeoutid) throws SQLException
    {
        boolean TGstatus = false;

        if(connect()){

         String query = "select * from Timeout" +
              RuntimeVars.sensorObj.getSensorid() + " where TimeoutID="
               + lookForTimeoutid;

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
	public Vector retrieveAllLikeKey(int lookForTimeoutid) throws SQLException 
    {
        boolean TGstatus = false;
        Vector retRows = new Vector();
        Timeout curRow;

        if(connect()){

         String query = "select * from Timeout" +
              RuntimeVars.sensorObj.getSensorid()+
               " where TimeoutID=" 
               + lookForTimeoutid;

		 ResultSet r = executeQuery(query);
         while(r.next())
         {
            curRow = new Timeout();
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

    System.out.println("Edit TimeoutID: " + Timeoutid);

        boolean TGstatus = false;

        if(connect()){

	         String query = "update Timeout" +
				RuntimeVars.sensorObj.getSensorid() + 
				" set TimeoutName=" + 
				formatString(Timeoutname) + ",TimeoutValue=" + 
				Timeoutvalue +  ",Protocol=" + 
				formatString(protocol) +  ",Port=" + 
				port +  ",Enabled=" + 
				enabled +  
				 " where TimeoutID=" + Timeoutid;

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
	public boolean deleteByKey(int lookForTimeoutid) throws SQLException
    {
        boolean TGstatus = false;

        if(connect()){
         String query = "delete from Timeout" +
              RuntimeVars.sensorObj.getSensorid()+ 
               " where TimeoutID="
             + lookForTimeoutid;

         TGstatus = doUpdateQuery(query);
         disconnect();
        }

        return(TGstatus);
    }

	public boolean deleteAll() throws SQLException
	{
		boolean TGstatus = false;

		if(connect()){
			String query = "delete from Timeout" +
              RuntimeVars.sensorObj.getSensorid();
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
    public int countByKey(int lookForTimeoutid) throws SQLException {
        int count = -1;

        if(connect()){
         String query = "select count(*) from Timeout" +
              RuntimeVars.sensorObj.getSensorid() + 
               " where TimeoutID=" 
               + lookForTimeoutid;
         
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
	public int countLikeKey(int lookForTimeoutid) throws SQLException 
    {
        int count = -1;

        if(connect()){
         String query = "select count(*) from Timeout" +
              RuntimeVars.sensorObj.getSensorid() +
               " where TimeoutID=" 
               + lookForTimeoutid ;
		 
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
	public boolean retrieveByIndex(int lookForTimeoutid) throws SQLException
    {
        boolean TGstatus = false;

        if(connect()){

	        String query = "select * from Timeout" +
              RuntimeVars.sensorObj.getSensorid() +
               " where TimeoutID=" 
               + lookForTimeoutid;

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
    public Vector retrieveAllLikeIndex(int lookForTimeoutid) throws SQLException {
        boolean TGstatus = false;
        Vector retRows = new Vector();
        Timeout curRow;

        if(connect()){

         String query = "select * from Timeout" +
              RuntimeVars.sensorObj.getSensorid() +
               " where TimeoutID=" 
               + lookForTimeoutid;

		 ResultSet r = executeQuery(query);
         while(r.next())
         {
            curRow = new Timeout();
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

	         String query = "update Timeout" +
                RuntimeVars.sensorObj.getSensorid() + 
                " set TimeoutID=" +
                Timeoutid +  ",TimeoutName=" +
                formatString(Timeoutname) + ",TimeoutValue=" +
                Timeoutvalue +  ",Protocol=" +
                formatString(protocol) +  ",Port=" +
                port +  ",Enabled=" +
                enabled +
                 " where TimeoutID=" + Timeoutid;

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
    public boolean deleteByIndex(int lookForTimeoutid) throws SQLException
    {
        boolean TGstatus = false;

        if(connect()){

         String query = "delete from Timeout" + 
              RuntimeVars.sensorObj.getSensorid() +
               " where TimeoutID=" 
               + lookForTimeoutid;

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
    public int countByIndex(int lookForTimeoutid) throws SQLException {
        int count = -1;

        if(connect()){
         String query = "select count(*) from Timeout" +
              RuntimeVars.sensorObj.getSensorid() +
               " where TimeoutID=" 
               + lookForTimeoutid;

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
	public int countLikeIndex(int lookForTimeoutid) throws SQLException 
    {
        int count = -1;

        if(connect()){
         String query = "select count(*) from Timeout" +
              RuntimeVars.sensorObj.getSensorid() +
               " where TimeoutID=" 
               + lookForTimeoutid;
        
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
        Timeout curRow;

        if(connect()){
         String query = "select * from Timeout" + 
              RuntimeVars.sensorObj.getSensorid() + 
               " where " +  where ;
		 
         ResultSet r = executeQuery(query);

         while(r.next())
         {
            curRow = new Timeout();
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
        Timeout curRow;

        if(connect()){

         String query = "select * from Timeout" +
              RuntimeVars.sensorObj.getSensorid();

         ResultSet r = executeQuery(query);

         while(r.next())
         {
            curRow = new Timeout();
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
	 *       Inserts the values of this object into the database
     *
     * @return      Boolean -- result of the insert query
	 */
	public boolean insert() throws SQLException {
	
		boolean TGstatus = false;

        if(connect()){
		String query = 	"insert into " + "Timeout" + RuntimeVars.sensorObj.getSensorid() + " (TimeoutID, TimeoutName, TimeoutValue, Protocol, Port, Enabled) values ( " +
		Timeoutid + ", " + formatString(Timeoutname) + "," + Timeoutvalue + "," + formatString(protocol) + "," + port + "," + enabled + ");";
System.out.println("Insert Timout query: "  + query);
		TGstatus = doUpdateQuery(query);
		disconnect();
        }
        return(TGstatus);
    }

	/**
     *
     * Methode: count
     * Description:
	 *       Counts all the rows in the table
     *
     * @return      the count of all rows in the table
     
	 */

	public int count() throws SQLException 
	{
        int count = -1;

        if(connect()){
		String query = "select count(*) from " + "Timeout" + RuntimeVars.sensorObj.getSensorid();			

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
