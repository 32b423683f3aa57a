/*
 * Maps rows of the Session_Open_Event_Family table onto a bean of 21 fields and offers select,
 * count, insert, update and delete calls against that table. Each database method calls the
 * inherited connect(), builds an SQL string by concatenation, runs it through executeQuery or
 * doUpdateQuery, and calls disconnect() before returning. If connect() returns false, no SQL runs
 * and a default comes back: false, -1 or an empty Vector. The "Key" methods filter on TrafficID
 * alone, and the "Index" methods filter on TrafficID, SessionID and SensorID together.
 */
package com.belvibex.iips.db;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * An instance is both a row holder and the access object. Single-row reads and updates work on
 * this instance's own fields, while multi-row reads return fresh instances, one per row.
 */
public class Activesessionlogs extends DatabaseAccess implements Serializable  {


    /**
     * TrafficID, SessionID and SensorID are the three columns used as the lookup index; trafficid
     * alone is the key.
     */
    protected int	        	trafficid;		/* trafficid */
    protected int   	        sessionid;  		/* sessionid */
    protected int       		sensorid;  		    /* sensorid */
    /**
     * Filled from and written to the VSGName column, not a column named after the field.
     */
    protected String   		    snet;       		/* vsgname */
    protected String        	sourceip;   		/* sourceip */

    protected int      			sourceport;     	/* sourceport */
    protected String        	destip;     	    /* destip */
    protected int       		destport;     		/* destport */
    protected String     		protocol;   		/* protocol */
    /**
     * The packet and byte counters are read with getLong and written as plain numbers, so they are
     * not limited to int range.
     */
    protected long         	    pkttocl;    		/* pkttocl */

    protected long         	    pkttosrv;   		/* pkttosrv */
    protected long         	    bytetocl;   		/* bytetocl */
    protected long         	    bytetosrv;  		/* bytetosrv */
    protected String        	tcpstate;   		/* tcpstate */
    protected String        	connstatehist; 	    /* connstatehist */

    /**
     * Each timestamp is null when its column is SQL NULL, because JDBC getTimestamp returns null
     * for NULL.
     */
    protected Timestamp    	    connreqtime;  		/* connreqtime */
    protected Timestamp    	    connesttime;  		/* connesttime */
    protected Timestamp    	    connclosetime;  	/* connclosetime */
    protected Timestamp    	    lastlogtime; 		/* lastlogtime */

    protected int    	        pktdir;      		/* pktdir */
    protected String    	    uri;            	/* uri */

    
    public void setTrafficid(int p) { trafficid = p; }           		
    public int getTrafficid() { return trafficid; }

    public void setSessionid(int p) { sessionid = p; }           		
    public int getSessionid() { return sessionid; }
 	
    public void setSensorid(int p) { sensorid = p; }           		
    public int getSensorid() { return sensorid; } 

    public void setSnet(String p) { snet = p; }           		
    public String getSnet() { return snet; } 
    
    public void setSourceip(String p) { sourceip = p; }           		
    public String getSourceip() { return sourceip; } 

    public void setSourceport(int p) { sourceport = p; }           		
    public int getSourceport() { return sourceport; } 

    public void setDestip(String p) { destip = p; }           		
    public String getDestip() { return destip; } 

    public void setDestport(int p) { destport = p; }           		
    public int getDestport() { return destport; } 

    public void setProtocol(String p) { protocol = p; }           		
    public String getProtocol() { return protocol; }

    public void setPkttocl(long p) { pkttocl = p; }           		
    public long getPkttocl() { return pkttocl; }

    public void setPkttosrv(long p) { pkttosrv = p; }           		
    public long getPkttosrv() { return pkttosrv; }

    public void setBytetocl(long p) { bytetocl = p; }           		
    public long getBytetocl() { return bytetocl; }    
    
    public void setBytetosrv(long p) { bytetosrv = p; }           		
    public long getBytetosrv() { return bytetosrv; }

    public void setTcpstate(String p) { tcpstate = p; }           		
    public String getTcpstate() { return tcpstate; }

    public void setConnstatehist(String p) { connstatehist = p; }           		
    public String getConnstatehist() { return connstatehist; } 
	
    /**
     * The trailing comments on these timestamp setters repeat the field name only; the column
     * names are the same words capitalised.
     */
    public void setConnreqtime (Timestamp p) { connreqtime = p; }  		/* connreqtime */
    public Timestamp getConnreqtime () { return connreqtime; } 
    
    public void setConnesttime (Timestamp p) { connesttime = p; }  		/* connesttime */
    public Timestamp getConnesttime () { return connesttime; } 

    public void setConnclosetime (Timestamp p) { connclosetime = p; }  		/* connclosetime */
    public Timestamp getConnclosetime () { return connclosetime; } 

    public void setLastlogtime (Timestamp p) { lastlogtime = p; }  		/* lastlogtime */
    public Timestamp getLastlogtime () { return lastlogtime; } 

    public void setPktdir(int p) { pktdir = p; }           		
    public int getPktdir() { return pktdir; }

    public void setUri(String p) { uri = p; }           		
    public String getUri() { return uri; } 
	
	
/* Fill object from the current row */
    public void getFromResultSet(ResultSet r) throws SQLException
    {

        // Reads the row the ResultSet cursor is already on, so the caller must have called next()
        // and got true first. By JDBC rules, getInt and getLong turn SQL NULL into 0, and
        // getString and getTimestamp turn it into null. A new column needs matching changes here,
        // in insert and in both update methods.
        trafficid	= r.getInt("TrafficID");
        sessionid	= r.getInt("SessionID");
        sensorid	= r.getInt("SensorID");
        snet	= r.getString("VSGName");
        sourceip = r.getString("SourceIP");

        sourceport	= r.getInt("SourcePort");
        destip	    = r.getString("DestIP");
        destport = r.getInt("DestPort");
        protocol	= r.getString("Protocol");
        pkttocl = r.getLong("PktToCl"); 

        pkttosrv	= r.getLong("PktToSrv");
        bytetocl	= r.getLong("ByteToCl");
        bytetosrv = r.getLong("ByteToSrv");
        tcpstate    = r.getString("TCPState");
        connstatehist = r.getString("ConnStateHist");

        connreqtime  = r.getTimestamp("ConnReqTime");
        connesttime  = r.getTimestamp("ConnEstTime");
        connclosetime  = r.getTimestamp("ConnCloseTime");
        lastlogtime  = r.getTimestamp("LastLogTime");
        pktdir = r.getInt("PktDir");

        uri  = r.getString("URI");
    }

    /**
     * Fills this object from the first row with the given TrafficID and returns true. It returns
     * false when no row matches or the connection fails, and then the fields keep their earlier
     * values. If several rows share the TrafficID, only the first one the database returns is
     * loaded.
     */
    public boolean retrieveByKey( int trafficid ) throws SQLException
    {
        boolean TGstatus = false;
        if (connect()) {
            String query = "select * from Session_Open_Event_Family where TrafficID=" + trafficid;
            ResultSet r = executeQuery(query);
            if (r.next())
            {
                getFromResultSet(r);
                TGstatus = true;
            }
            disconnect();
        }
        return TGstatus;
    }

    /**
     * Runs the same query as retrieveByKey but copies every matching row into its own new
     * instance. Example: with three rows whose TrafficID is 7, retrieveAllLikeKey(7) returns a
     * Vector of three objects, while this object is left unchanged.
     */
    public Vector retrieveAllLikeKey( int trafficid ) throws SQLException
    {
        boolean TGstatus = false;
        Vector retRows = new Vector();
        if (connect()) {
            String query = "select * from Session_Open_Event_Family where TrafficID=" + trafficid;
            ResultSet r = executeQuery(query);
            while (r.next())
            {
                // Each row gets a separate instance, so the objects in the Vector do not share
                // state with this object or with each other.
                Activesessionlogs curRow = new Activesessionlogs();
                curRow.getFromResultSet(r);
                retRows.addElement(curRow);
            }
            // All rows are copied out before disconnect() is called, so callers get plain objects
            // rather than a live cursor.
            disconnect();
            return retRows;
        }
        return retRows;
    }

    /**
     * Writes every field back to the row whose TrafficID equals this object's current trafficid.
     * Calling setTrafficid before this changes which row is matched, so to edit a row, load it,
     * change the other fields, then call this. The result is whatever doUpdateQuery returns.
     */
    public boolean updateByKey( ) throws SQLException
    {
        boolean TGstatus = false;
        if (connect()) {
            // String and text fields go through formatString and timestamps through
            // formatTimeStamp, while numbers are concatenated directly. The column and value pairs
            // must stay aligned with the field list.
            String query = "update Session_Open_Event_Family set " +
                "TrafficID=" + trafficid  + "," +
                "SessionID=" + sessionid  + "," +
                "SensorID=" + sensorid  + "," +
                "VSGName=" + formatString(snet)  + "," +
                "SourceIP=" + formatString(sourceip)  + "," +
                "SourcePort=" + sourceport  + "," +
                "DestIP=" + formatString(destip)  + "," +
                "DestPort=" + destport  + "," +
                "Protocol=" + formatString(protocol)  + "," +
                "PktToCl=" + pkttocl  + "," +
                "PktToSrv=" + pkttosrv  + "," +
                "ByteToCl=" + bytetocl  + "," +
                "ByteToSrv=" + bytetosrv  + "," +
                "TCPState=" + formatString(tcpstate)  + "," +
                "ConnStateHist=" + formatString(connstatehist)  + "," +
                "ConnReqTime=" + formatTimeStamp(connreqtime)  + "," +
                "ConnEstTime=" + formatTimeStamp(connesttime)  + "," +
                "ConnCloseTime=" + formatTimeStamp(connclosetime)  + "," +
                "LastLogTime=" + formatTimeStamp(lastlogtime)  + "," +
                "PktDir=" + pktdir  + "," +
                "URI=" + formatString(uri) +
                " where TrafficID=" + trafficid;
            TGstatus = doUpdateQuery(query);
            disconnect();
        }
        return TGstatus;
    }

    /**
     * Deletes using the argument, not the trafficid field, so this object can delete rows other
     * than the one it holds.
     */
    public boolean deleteByKey( int p_trafficid ) throws SQLException
    {
        boolean TGstatus = false;
        if (connect()) {
            String query = "delete from Session_Open_Event_Family where TrafficID=" + p_trafficid;
            TGstatus = doUpdateQuery(query);
            disconnect();
        }
        return TGstatus;
    }

    /**
     * Returns -1 when the connection fails or the count query gives back no row, so -1 is distinct
     * from a real count of 0. Example: three rows with TrafficID 7 give 3.
     */
    public int countByKey( int trafficid) throws SQLException
    {
        int count = -1;
        if (connect()) {
            String query =
                "select count(*) from Session_Open_Event_Family where TrafficID=" + trafficid;
            ResultSet r = executeQuery(query);
            if (r.next()) {
                count = r.getInt(1);
            }
            disconnect();
        }
        return count;
    }
    /**
     * Runs exactly the same equality query as countByKey, so both return the same value for the
     * same argument.
     */
    public int countLikeKey( int p_trafficid) throws SQLException
    {
        int count = -1;
        if (connect()) {
            String query =
                "select count(*) from Session_Open_Event_Family where TrafficID=" + p_trafficid;
            ResultSet r = executeQuery(query);
            if (r.next()) {
                count = r.getInt(1);
            }
            disconnect();
        }
        return count;
    }

    /**
     * Like retrieveByKey but needs all three of TrafficID, SessionID and SensorID to match. On a
     * match it loads the first such row into this object; otherwise it returns false and leaves
     * the fields untouched.
     */
    public  boolean retrieveByIndex( int p_trafficid, int p_sessionid, int p_sensorid ) throws SQLException
    {
        boolean TGstatus = false;
        if (connect()) {
            String query = "select * from Session_Open_Event_Family where TrafficID=" + p_trafficid + " and SessionID=" + p_sessionid + " and SensorID=" + p_sensorid;
            ResultSet r = executeQuery(query);
            if (r.next())
            {
                getFromResultSet(r);
                TGstatus = true;
            }
            disconnect();
        }
        return TGstatus;
    }

    /**
     * Returns one new instance for every row matching all three index columns, or an empty Vector
     * when nothing matches or the connection fails.
     */
    public Vector retrieveAllLikeIndex( int p_trafficid, int p_sessionid, int p_sensorid ) throws SQLException
    {
        boolean TGstatus = false;
        Vector retRows = new Vector();
        if (connect()) {
            String query = "select * from Session_Open_Event_Family where TrafficID=" + p_trafficid + " and SessionID=" + p_sessionid + " and SensorID=" + p_sensorid;
            ResultSet r = executeQuery(query);
            while (r.next())
            {
                Activesessionlogs curRow = new Activesessionlogs();
                curRow.getFromResultSet(r);
                retRows.addElement(curRow);
            }
            disconnect();
            return retRows;
        }
        return retRows;
    }

    /**
     * Sets every column from the fields, including the three index columns, and matches on this
     * object's current trafficid, sessionid and sensorid. Changing any of those three first makes
     * the update target a different row. The result is whatever doUpdateQuery returns.
     */
    public boolean updateByIndex( ) throws SQLException
    {
        boolean TGstatus = false;
        if (connect()) {
            String query = "update Session_Open_Event_Family set " +
                "TrafficID=" + trafficid  + "," +
                "SessionID=" + sessionid  + "," +
                "SensorID=" + sensorid  + "," +
                "VSGName=" + formatString(snet)  + "," +
                "SourceIP=" + formatString(sourceip)  + "," +
                "SourcePort=" + sourceport  + "," +
                "DestIP=" + formatString(destip)  + "," +
                "DestPort=" + destport  + "," +
                "Protocol=" + formatString(protocol)  + "," +
                "PktToCl=" + pkttocl  + "," +
                "PktToSrv=" + pkttosrv  + "," +
                "ByteToCl=" + bytetocl  + "," +
                "ByteToSrv=" + bytetosrv  + "," +
                "TCPState=" + formatString(tcpstate)  + "," +
                "ConnStateHist=" + formatString(connstatehist)  + "," +
                "ConnReqTime=" + formatTimeStamp(connreqtime)  + "," +
                "ConnEstTime=" + formatTimeStamp(connesttime)  + "," +
                "ConnCloseTime=" + formatTimeStamp(connclosetime)  + "," +
                "LastLogTime=" + formatTimeStamp(lastlogtime)  + "," +
                "PktDir=" + pktdir  + "," +
                "URI=" + formatString(uri) +
                " where TrafficID=" + trafficid + " and SessionID=" + sessionid + " and SensorID=" + sensorid;
            TGstatus = doUpdateQuery(query);
            disconnect();
        }
        return TGstatus;
    }

    /**
     * The three arguments choose the rows to delete; this object's own index fields are ignored.
     */
    public boolean deleteByIndex( int p_trafficid, int p_sessionid, int p_sensorid ) throws SQLException
    {
        boolean TGstatus = false;
        if (connect()) {
            String query = "delete from Session_Open_Event_Family where TrafficID=" + p_trafficid + " and SessionID=" + p_sessionid + " and SensorID=" + p_sensorid;
            TGstatus = doUpdateQuery(query);
            disconnect();
        }
        return TGstatus;
    }

    /**
     * Counts rows matching all three index values, or returns -1 if the connection fails or no
     * count row comes back.
     */
    public int countByIndex( int p_trafficid,
                             int p_sessionid,
                             int p_sensorid ) throws SQLException
    {
        int count = -1;
        if (connect()) {
            String query =
                "select count(*) from Session_Open_Event_Family where TrafficID=" + p_trafficid + " and SessionID=" + p_sessionid + " and SensorID=" + p_sensorid;
            ResultSet r = executeQuery(query);
            if (r.next()) {
                count = r.getInt(1);
            }
            disconnect();
        }
        return count;
    }
    /**
     * Uses the same query as countByIndex, so both give the same result for the same arguments.
     */
    public int countLikeIndex( int p_trafficid,
                               int p_sessionid,
                               int p_sensorid ) throws SQLException
    {
        int count = -1;
        if (connect()) {
            String query =
                "select count(*) from Session_Open_Event_Family where TrafficID=" + p_trafficid + " and SessionID=" + p_sessionid + " and SensorID=" + p_sensorid;
            ResultSet r = executeQuery(query);
            if (r.next()) {
                count = r.getInt(1);
            }
            disconnect();
        }
        return count;
    }


    /**
     * p_where is added verbatim after "where ", so the caller must supply a complete condition
     * with any quoting already applied. Example: "SensorID=4 and DestPort=80" gives select * from
     * Session_Open_Event_Family where SensorID=4 and DestPort=80.
     */
    public Vector retrieveAllWhere( String p_where ) throws SQLException
    {
        boolean TGstatus = false;
        Vector retRows = new Vector();
        if (connect()) {
            String query = "select * from Session_Open_Event_Family where " + p_where;
            ResultSet r = executeQuery(query);
            while (r.next())
            {
                Activesessionlogs curRow = new Activesessionlogs();
                curRow.getFromResultSet(r);
                retRows.addElement(curRow);
            }
            disconnect();
            return retRows;
        }
        return retRows;
    }

    /**
     * Loads the whole table into memory, one instance per row, with no filter or limit.
     */
    public Vector retrieveAll() throws SQLException
    {
        boolean TGstatus = false;
        Vector retRows = new Vector();
        if (connect()) {
            String query = "select * from Session_Open_Event_Family";
            ResultSet r = executeQuery(query);
            while (r.next())
            {
                Activesessionlogs curRow = new Activesessionlogs();
                curRow.getFromResultSet(r);
                retRows.addElement(curRow);
            }
            disconnect();
            return retRows;
        }
        return retRows;
    }

    /**
     * Adds a row built from all 21 fields of this object, in the column order listed. A field left
     * unset goes in as 0 for numbers and through formatString or formatTimeStamp with null for
     * objects. The result is whatever doUpdateQuery returns.
     */
    public  boolean insert() throws SQLException
    {
        boolean TGstatus = false;
        if (connect()) {
            // The column list and the value list are matched by position. Reordering one without
            // the other writes values into the wrong columns.
            String query = "insert into Session_Open_Event_Family " +
			 " ( TrafficID,SessionID,SensorID,VSGName,SourceIP,SourcePort,DestIP,DestPort,Protocol,PktToCl,PktToSrv,ByteToCl,ByteToSrv,TCPState,ConnStateHist,ConnReqTime,ConnEstTime,ConnCloseTime,LastLogTime,PktDir,URI) values (" +
             ""
                +trafficid + "," 
                +sessionid + "," 
                +sensorid + "," 
                +formatString(snet) + "," 
                +formatString(sourceip) + "," 
                +sourceport + "," 
                +formatString(destip) + "," 
                +destport + "," 
                +formatString(protocol) + "," 
                +pkttocl + "," 
                +pkttosrv + "," 
                +bytetocl + "," 
                +bytetosrv + "," 
                +formatString(tcpstate) + "," 
                +formatString(connstatehist) + "," 
                +formatTimeStamp(connreqtime) + "," 
                +formatTimeStamp(connesttime) + "," 
                +formatTimeStamp(connclosetime) + "," 
                +formatTimeStamp(lastlogtime) + "," 
                +pktdir + "," 
                +formatString(uri) 
                + " )";
            TGstatus = doUpdateQuery(query);
            disconnect();
        }
        return TGstatus;
    }

    /**
     * Counts every row in the table, returning -1 when the connection fails or the count query
     * gives no row.
     */
    public int count() throws SQLException
    {
        int count = -1;
        if (connect()) {
            String query =
                "select count(*) from Session_Open_Event_Family";
            ResultSet r = executeQuery(query);
            if (r.next()) {
                count = r.getInt(1);
            }
            disconnect();
        }
        return count;
    }


}
