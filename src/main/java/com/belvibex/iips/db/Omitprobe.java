package com.belvibex.iips.db;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class Omitprobe extends DatabaseAccess implements Serializable {
    protected int probeid;
    protected String probename;
    protected String protocol;
    protected String snet;
    protected String port;
    protected int pktdir;
   
    public void setProbeid( int probeid)  
    { this.probeid = probeid; } 
    
    public int getProbeid()  
    { return probeid; } 
    public void setProbename( String probename)  
    { this.probename = probename; } 
    
    public String getProbename()  
    { return probename; } 
    public void setProtocol( String protocol)  
    { this.protocol = protocol; } 
    
    public String getProtocol()  
    { return protocol; } 
    public void setSnet( String snet)  
    { this.snet = snet; } 
    
    public String getSnet()  
    { return snet; } 
    public void setPort( String port)  
    { this.port = port; } 
    
    public String getPort()  
    { return port; } 
    public void setPktdir( int pktdir)  
    { this.pktdir = pktdir; } 
    
    public int getPktdir()  
    { return pktdir; } 
    /**
    * this function reads DB dependent ResultSet and moves 
    * the record in this class's instance variables
    */
    public void getFromResultSet( ResultSet r ) throws SQLException {
        probeid = r.getInt("ProbeID");
        probename = r.getString("ProbeName");
        protocol = r.getString("Protocol");
        snet = r.getString("Snet");
        port = r.getString("Port");
        pktdir = r.getInt("PktDir");
    }
    /**
    * this function retrieves a record matching the table's primary key
    */
    public boolean retrieveByKey( int probeid ) throws SQLException {
        boolean TGstatus = false;
        String query = null;
        
            if ( connect() ) {
                query = "select * from OmitProbe where ProbeID=" + probeid; 
                ResultSet r = executeQuery(query);
    	        if ( r.next() ) {
    	            this.getFromResultSet(r);
    	            TGstatus = true;
    	        }
                disconnect();
            }		
        return TGstatus;
    }
    /**
    * this function retrieves all records matching the table's primary key
    */
    public Vector retrieveAllLikeKey( int probeid ) throws SQLException {
        boolean TGstatus = false;
        Vector retRows = new Vector();
        String query = null;
        
        if ( connect() ) {
            query = "select * from OmitProbe where ProbeID=" + probeid; 
            ResultSet r = executeQuery(query);
	        while ( r.next() ) {
                Omitprobe cur = new Omitprobe();
	            cur.getFromResultSet(r);
	            retRows.addElement(cur);
	        }
            disconnect();
            return retRows;
        }
        return retRows;
    }
    /**
    * this function updates a record matching the table's primary key
    */
    public boolean updateByKey() throws SQLException {
        boolean TGstatus = false;
        String query = null;
        if ( connect() ) {
            query = "update OmitProbe set ProbeID=" + probeid + "," +  
  "ProbeName=" + formatString(probename) + "," +  
"Protocol=" + formatString(protocol) + "," +  
"Snet=" + formatString(snet) + "," +  
"Port=" + formatString(port) + "," +  
"PktDir=" + pktdir + " where ProbeID=" + probeid;
                      
            TGstatus = doUpdateQuery( query );
            disconnect();		
        }
        return TGstatus;
    }
    /**
    * this function deletes a record matching the table's primary key
    */
    public boolean deleteByKey( int probeid ) throws SQLException {
        boolean TGstatus = false;
        String query = null;
        if ( connect() ) {
            query = "delete from OmitProbe where ProbeID=" + probeid;
            TGstatus = doUpdateQuery( query );
            disconnect();		
        }
        return TGstatus;
    }
    /**
    * this function returns count of the number of records
    * for the given key
    */
    public int countByKey( int probeid ) throws SQLException {
        String query = null;
        int count = -1;
        if ( connect() ) {
            query = "select count(*) from OmitProbe where ProbeID=" + probeid; 
            ResultSet r = executeQuery(query);
            if ( r.next() ) {
                count = r.getInt(1);
            }
            disconnect();		
        }
        return count;
    }
    /**
    * this function returns count of the number of records
    * for the given key
    */
    public int countLikeKey( int probeid  ) throws SQLException {
        String query = null;
        int count = -1;
        if ( connect() ) {
            query = "select count(*) from OmitProbe where ProbeID=" + probeid; 
            ResultSet r = executeQuery(query);
            if ( r.next() ) {
                count = r.getInt(1);
            }
            disconnect();		
        }
        return count;
    }
    /**
    * this function retrieves a record matching the table's primary key
    */
    public boolean retrieveByIndex( int probeid ) throws SQLException {
        boolean TGstatus = false;
        String query = null;
        
            if ( connect() ) {
                query = "select * from OmitProbe where ProbeID=" + probeid; 
                ResultSet r = executeQuery(query);
    	        if ( r.next() ) {
    	            this.getFromResultSet(r);
    	            TGstatus = true;
    	        }
                disconnect();
            }		
        return TGstatus;
    }
    /**
    * this function retrieves all records matching the given ProbeID
    */
    public Vector retrieveAllLikeIndex( int probeid ) throws SQLException {
        boolean TGstatus = false;
        Vector retRows = new Vector();
        String query = null;
        
        if ( connect() ) {
            query = "select * from OmitProbe where ProbeID=" + probeid; 
            ResultSet r = executeQuery(query);
	        while ( r.next() ) {
                Omitprobe cur = new Omitprobe();
	            cur.getFromResultSet(r);
	            retRows.addElement(cur);
	        }
            disconnect();
            return retRows;
        }
        return retRows;
    }
    /**
    * this function updates a record matching the ProbeID as present in the class instance
    */
    public boolean updateByIndex() throws SQLException {
        boolean TGstatus = false;
        String query = null;
        if ( connect() ) {
            query = "update OmitProbe set ProbeID=" + probeid + "," +  
  "ProbeName=" + formatString(probename) + "," +  
"Protocol=" + formatString(protocol) + "," +  
"Snet=" + formatString(snet) + "," +  
"Port=" + formatString(port) + "," +  
"PktDir=" + pktdir + " where ProbeID=" + probeid;
                      
            TGstatus = doUpdateQuery( query );
            disconnect();		
        }
        return TGstatus;
    }
    /**
    * this function deletes a record matching the given ProbeID
    */
    public boolean deleteByIndex( int probeid ) throws SQLException {
        boolean TGstatus = false;
        String query = null;
        if ( connect() ) {
            query = "delete from OmitProbe where ProbeID=" + probeid;
            TGstatus = doUpdateQuery( query );
            disconnect();		
        }
        return TGstatus;
    }
    /**
    * this function returns count of the number of records
    * for the given ProbeID
    */
    public int countByIndex( int probeid ) throws SQLException {
        String query = null;
        int count = -1;
        if ( connect() ) {
            query = "select count(*) from OmitProbe where ProbeID=" + probeid; 
            ResultSet r = executeQuery(query);
            if ( r.next() ) {
                count = r.getInt(1);
            }
            disconnect();		
        }
        return count;
    }
    /**
    * this function returns count of the number of records
    * for the given ProbeID
    */
    public int countLikeIndex( int probeid  ) throws SQLException {
        String query = null;
        int count = -1;
        if ( connect() ) {
            query = "select count(*) from OmitProbe where ProbeID=" + probeid; 
            ResultSet r = executeQuery(query);
            if ( r.next() ) {
                count = r.getInt(1);
            }
            disconnect();		
        }
        return count;
    }
    /**
    * this function retrieves a set of records matching the given where clause
    */
    public Vector retrieveAllWhere( String where ) throws SQLException {
        boolean TGstatus = false;
        Vector retRows = new Vector();
        String query = null;
        
        if ( connect() ) {
            query = "select * from OmitProbe where " + where; 
            ResultSet r = executeQuery(query);
	        while ( r.next() ) {
                Omitprobe cur = new Omitprobe();
	            cur.getFromResultSet(r);
	            retRows.addElement(cur);
	        }
            disconnect();
            return retRows;
        }
        return retRows;
    }
    /**
    * this function retrieves all records from the table
    */
    public Vector retrieveAll() throws SQLException {
        boolean TGstatus = false;
        Vector retRows = new Vector();
        String query = null;
        
        if ( connect() ) {
            query = "select * from OmitProbe"; 
            ResultSet r = executeQuery(query);
	        while ( r.next() ) {
                Omitprobe cur = new Omitprobe();
	            cur.getFromResultSet(r);
	            retRows.addElement(cur);
	        }
            disconnect();
            return retRows;
        }
        return retRows;
    }
    /**
    * the following function will insert record 
    * fields as available in the instance of the class;
    * ProbeID is left to the database (DEFAULT)
    */
    public boolean insert() throws SQLException {
        boolean TGstatus = false;
        if ( connect() ) {
            String query = "insert into OmitProbe " +
		           "( ProbeID,ProbeName,Protocol,Snet,Port,PktDir ) values ( DEFAULT," +  
"" + formatString(probename) + "," + 
"" + formatString(protocol) + "," + 
"" + formatString(snet) + "," + 
"" + formatString(port) + "," + 
"" + pktdir + " )";
                TGstatus = doUpdateQuery( query );
            disconnect();
        }
        return TGstatus;
    }
    /**
    * this function returns the number of records in the table
    */
    public int count() throws SQLException {
        String query = null;
        int count = -1;
        
        if ( connect() ) {
            query = "select count(*) from OmitProbe"; 
            ResultSet r = executeQuery(query);
            if ( r.next() ) {
                count = r.getInt(1);
            }
            disconnect();		
        }
        return count;
    }
}
