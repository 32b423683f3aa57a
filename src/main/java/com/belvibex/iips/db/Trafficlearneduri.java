/*
 * Maps rows of the TrafficLearnedURI table onto a mutable bean and runs SQL against that table
 * through helpers inherited from DatabaseAccess. Each query method calls connect(), builds SQL by
 * concatenating the given ids or this object's own fields, and runs it with executeQuery or
 * doUpdateQuery. It then calls disconnect(), so every call opens and closes its own connection.
 * Reads either fill this instance through getFromResultSet or build a fresh instance per row into
 * a Vector. Writes take their values from fields set beforehand, with String columns passed
 * through formatString.
 */
package com.belvibex.iips.db;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Each instance holds one row; the ten fields match, by name, the columns read in
 * getFromResultSet.
 */
public class Trafficlearneduri extends DatabaseAccess implements Serializable
{
    /**
     * Row key used by the key-based methods; insert ignores it and sends DEFAULT instead.
     */
    protected int rid;
    /**
     * Shared id that deleteByLearnID and isLearnedURIExist match on, so many rows can carry the
     * same value.
     */
    protected int lid;
    protected int sensorid;
    protected String uri;
    protected String snet;
    protected String address1;
    protected String address2;
    protected int listtype;
    protected int pktdir;
    protected int selected;


    public void setRid(int rid)
    {
       this.rid = rid;
    }

    public int getRid()
    {
       return rid;
    }


    public void setLid(int lid)
    {
       this.lid = lid;
    }

    public int getLid()
    {
       return lid;
    }


    public void setSensorid(int sensorid)
    {
       this.sensorid = sensorid;
    }

    public int getSensorid()
    {
       return sensorid;
    }


    public void setUri(String uri)
    {
       this.uri = uri;
    }

    public String getUri()
    {
       return uri;
    }


    public void setSnet(String snet)
    {
       this.snet = snet;
    }

    public String getSnet()
    {
       return snet;
    }


    public void setAddress1(String address1)
    {
       this.address1 = address1;
    }

    public String getAddress1()
    {
       return address1;
    }


    public void setAddress2(String address2)
    {
       this.address2 = address2;
    }

    public String getAddress2()
    {
       return address2;
    }


    public void setListtype(int listtype)
    {
       this.listtype = listtype;
    }

    public int getListtype()
    {
       return listtype;
    }


    public void setPktdir(int pktdir)
    {
       this.pktdir = pktdir;
    }

    public int getPktdir()
    {
       return pktdir;
    }


    public void setSelected(int selected)
    {
       this.selected = selected;
    }

    public int getSelected()
    {
       return selected;
    }


    /**
     * Copies the current row's columns, by label, into this object's fields, so the cursor must
     * already be positioned by next(). Per JDBC getInt and getString, SQL NULL comes back as 0 for
     * ints and null for Strings.
     */
    public void getFromResultSet(ResultSet r) throws SQLException
    {

	this.rid = r.getInt("RID");
	this.lid = r.getInt("LID");
	this.sensorid = r.getInt("SensorID");
	this.uri = r.getString("URI");
	this.snet = r.getString("Snet");
	this.address1 = r.getString("Address1");
	this.address2 = r.getString("Address2");
	this.listtype = r.getInt("ListType");
	this.pktdir = r.getInt("PktDir");
	this.selected = r.getInt("Selected");
    }


    /**
     * Loads the row with the given RID into this object and returns true only if one was found. If
     * connect() fails or nothing matches, the fields keep their previous values and false is
     * returned.
     */
    public boolean retrieveByKey(int rid) throws SQLException
    {
        boolean TGstatus = false;
        String query;

        if ( connect() ) {

            query = "select * from TrafficLearnedURI where RID=" +rid;
            ResultSet r = executeQuery(query);
            if (r.next()) {

                getFromResultSet(r);

                TGstatus = true;
            }
            // Reached only after a successful connect(), so disconnect is never called without a
            // connection.
            disconnect();
        }

        return TGstatus;
    }


    /**
     * Returns each row whose RID equals rid as a new instance and leaves this object unchanged. An
     * empty Vector means either no match or a failed connect().
     */
    public Vector retrieveAllLikeKey(int rid) throws SQLException
    {
        boolean TGstatus = false;
        String query;
        Vector retRows = new Vector();

        if ( connect() ) {

            query = "select * from TrafficLearnedURI where RID=" +rid;
            ResultSet r = executeQuery(query);
            while (r.next()) {
                // A new object per row is needed because the Vector stores references; reusing one
                // instance would make every element show the last row read.
                Trafficlearneduri curRow = new Trafficlearneduri();

                curRow.getFromResultSet(r);

                retRows.addElement(curRow);
            }
            disconnect();
            return retRows;
        }

        return retRows;
    }


    /**
     * Writes all fields back to the row selected by this.rid and returns doUpdateQuery's result,
     * or false if connect() fails. RID is assigned its own value, so the key is not changed here.
     */
    public boolean updateByKey() throws SQLException
    {
            boolean TGstatus = false;
            String query;

            if ( connect() ) {

                query = "update TrafficLearnedURI set " +  "RID=" +this.rid +"," 
                             +  "LID=" +this.lid +"," 
                             +  "SensorID=" +this.sensorid +"," 
                             +  "URI=" +formatString(this.uri) +"," 
                             +  "Snet=" +formatString(this.snet) +"," 
                             +  "Address1=" +formatString(this.address1) +"," 
                             +  "Address2=" +formatString(this.address2) +"," 
                             +  "ListType=" +this.listtype +"," 
                             +  "PktDir=" +this.pktdir +"," 
                             +  "Selected=" +this.selected 
                             +" where RID=" +this.rid;
                TGstatus = doUpdateQuery(query);
                disconnect();
            }

            return TGstatus;
    }


    /**
     * Returns doUpdateQuery's result for the delete, or false when connect() fails.
     */
    public boolean deleteByKey(int rid) throws SQLException
    {
        boolean TGstatus = false;
        String query;

        if ( connect() ) {

            query = "delete from TrafficLearnedURI where RID=" +rid ;
            TGstatus = doUpdateQuery(query);
            disconnect();
        }

        return TGstatus;
    }

    /**
     * Removes every row carrying this learn id, so a single call may delete many rows.
     */
    public boolean deleteByLearnID(int lid) throws SQLException
    {
        boolean TGstatus = false;
        String query;

        if ( connect() ) {
            query = "delete from TrafficLearnedURI where LID=" + lid;
            TGstatus = doUpdateQuery(query);
            disconnect();
        }
        return TGstatus;
    }

    /**
     * Returns the number of rows with this RID. Because count(*) without grouping always yields
     * one row, the -1 default survives only when connect() fails.
     */
    public int countByKey(int rid) throws SQLException
    {
        String query;
        int count = -1;

        if ( connect() ) {

            query = "select count(*) from TrafficLearnedURI where RID=" +rid ;

            ResultSet r = executeQuery(query);
            if (r.next()) {
                count = r.getInt(1);
            }
            disconnect();
        }

        return count;
    }


    /**
     * Issues the same query as countByKey and gives the same result.
     */
    public int countLikeKey(int rid) throws SQLException
    {
        String query;
        int count =-1;

        if ( connect() ) {

            query = "select count(*) from TrafficLearnedURI where RID=" +rid ;

            ResultSet r = executeQuery(query);
            if (r.next()) {
                count = r.getInt(1);
            }
            disconnect();
        }

        return count;
    }


    /**
     * Works like retrieveByKey, but RID, LID and SensorID must all match; with several matches,
     * only the first row the driver returns is loaded.
     */
    public boolean retrieveByIndex(int rid, int lid, int sensorid) throws SQLException
    {
        boolean TGstatus = false;
        String query;

        if ( connect() ) {

            query = "select * from TrafficLearnedURI where RID=" +rid + " and LID=" +lid + " and SensorID=" +sensorid;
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
     * Same three-column match as retrieveByIndex, but collects every matching row into new
     * instances instead of filling this one.
     */
    public Vector retrieveAllLikeIndex(int rid, int lid, int sensorid) throws SQLException
    {
        boolean TGstatus = false;
        String query;
        Vector retRows = new Vector();

        if ( connect() ) {

            query = "select * from TrafficLearnedURI where RID=" +rid + " and LID=" +lid + " and SensorID=" +sensorid;
            ResultSet r = executeQuery(query);
            while (r.next()) {
                Trafficlearneduri curRow = new Trafficlearneduri();

                curRow.getFromResultSet(r);

                retRows.addElement(curRow);
            }
            disconnect();
            return retRows;
        }

        return retRows;
    }


    /**
     * The current rid, lid and sensorid serve both as the new values and as the match condition.
     * Changing any of them before the call therefore targets a different row rather than renaming
     * this one.
     */
    public boolean updateByIndex() throws SQLException
    {
            boolean TGstatus = false;
            String query;

            if ( connect() ) {

                query = "update TrafficLearnedURI set " +  "RID=" +this.rid +"," 
                             +  "LID=" +this.lid +"," 
                             +  "SensorID=" +this.sensorid +"," 
                             +  "URI=" +formatString(this.uri) +"," 
                             +  "Snet=" +formatString(this.snet) +"," 
                             +  "Address1=" +formatString(this.address1) +"," 
                             +  "Address2=" +formatString(this.address2) +"," 
                             +  "ListType=" +this.listtype +"," 
                             +  "PktDir=" +this.pktdir +"," 
                             +  "Selected=" +this.selected 
                             +" where RID=" +this.rid + " and LID=" +this.lid + " and SensorID=" +this.sensorid;
                TGstatus = doUpdateQuery(query);
                disconnect();
            }

            return TGstatus;
    }


    public boolean deleteByIndex(int rid, int lid, int sensorid) throws SQLException
    {
        boolean TGstatus = false;
        String query;

        if ( connect() ) {

            query = "delete from TrafficLearnedURI where RID=" +rid + " and LID=" +lid + " and SensorID=" +sensorid ;
            TGstatus = doUpdateQuery(query);
            disconnect();
        }

        return TGstatus;
    }


    /**
     * Returns -1 only if connect() fails; otherwise it returns the matching count, which may be 0.
     */
    public int countByIndex(int rid, int lid, int sensorid) throws SQLException
    {
        String query;
        int count = -1;

        if ( connect() ) {

            query = "select count(*) from TrafficLearnedURI where RID=" +rid + " and LID=" +lid + " and SensorID=" +sensorid ;

            ResultSet r = executeQuery(query);
            if (r.next()) {
                count = r.getInt(1);
            }
            disconnect();
        }

        return count;
    }


    /**
     * Builds the same statement as countByIndex and returns the same result.
     */
    public int countLikeIndex(int rid, int lid, int sensorid) throws SQLException
    {
        String query;
        int count = -1;

        if ( connect() ) {
            query = "select count(*) from TrafficLearnedURI where RID=" +rid + " and LID=" +lid + " and SensorID=" +sensorid;
            ResultSet r = executeQuery(query);

            if (r.next()) {
                count = r.getInt(1);
            }

            disconnect();
        }

        return count;
    }


    /**
     * Appends where verbatim after the where keyword, so the caller must pass a complete SQL
     * condition such as LID=5 and Selected=1. An empty string leaves the statement ending in
     * where, which the database rejects.
     */
    public Vector retrieveAllWhere(String where) throws SQLException
    {
        boolean TGstatus = false;
        String query;
        Vector retRows = new Vector();

        if ( connect() ) {
            query = "select * from TrafficLearnedURI where " + where ;
            ResultSet r = executeQuery(query);

            while (r.next()) {
                Trafficlearneduri curRow = new Trafficlearneduri();

                curRow.getFromResultSet(r);
                retRows.addElement(curRow);
            }
            disconnect();
            return retRows;
        }

        return retRows;
     }


    /**
     * Loads the whole table, one new instance per row, in whatever order the database returns.
     */
    public Vector retrieveAll() throws SQLException
    {
        boolean TGstatus = false;
        String query;
        Vector retRows = new Vector();

        if ( connect() ) {
            query = "select * from TrafficLearnedURI";
            ResultSet r = executeQuery(query);

            while (r.next()) {
                Trafficlearneduri curRow = new Trafficlearneduri();

                curRow.getFromResultSet(r);

                retRows.addElement(curRow);
            }
            disconnect();
            return retRows;
        }

        return retRows;
    }


    /**
     * Inserts this object's fields as a new row. RID is sent as DEFAULT so the database supplies
     * it, and this.rid is neither used nor updated. For example, lid 3 and sensorid 7 produce
     * values ( DEFAULT,3,7,... ).
     */
    public boolean insert() throws SQLException
    {
        boolean TGstatus = false;
        String query;

        if ( connect() ) {
            query = "insert into TrafficLearnedURI ( RID,LID,SensorID,URI,Snet,Address1,Address2,ListType,PktDir,Selected ) values ( DEFAULT," + 
                         lid +"," +
                         sensorid +"," +
                         formatString(uri) +"," +
                         formatString(snet) +"," +
                         formatString(address1) +"," +
                         formatString(address2) +"," +
                         listtype +"," +
                         pktdir +"," +
                         selected + " )";
            TGstatus = doUpdateQuery(query);
            disconnect();
        }
        return TGstatus;
    }

    /**
     * Returns how many rows pair this lid with exactly this uri, so a value above 0 means the pair
     * is present. Unlike the other counts, it returns 0 rather than -1 when connect() fails.
     */
    public int isLearnedURIExist(int lid, String uri) throws SQLException
    {
        String query;
        int count = 0;

        if ( connect() ) {

            // double single quotes so the value cannot break out of the literal
            String safeUri = (uri == null) ? null : uri.replace("'", "''");
            // For example, a'b is written as 'a''b'. A null uri is concatenated as the text null
            // inside the quotes.
            query = "select count(*) from TrafficLearnedURI where LID=" + lid + " AND URI='" + safeUri + "';";

            ResultSet r = executeQuery(query);
            if (r.next()) {
                count = r.getInt(1);
            }
            disconnect();
        }

	return count;
    }


    /**
     * Total number of rows in the table, or -1 when connect() fails.
     */
    public int count() throws SQLException
    {
        String query;
        int count = -1;

        if ( connect() ) {
            query = "select count(*) from TrafficLearnedURI";

            ResultSet r = executeQuery(query);
            if (r.next()) {
                count = r.getInt(1);
            }
            disconnect();
        }
        return count;
    }

}
