/*
 * Reads and writes rows of the NetworkVariables table through instances of this class. Each row is
 * a named text value with a numeric type, belonging to a sensor. Every database method opens a
 * connection with the inherited connect(), runs one SQL statement built from its arguments or this
 * object's fields, and then calls disconnect(). Nothing stays open between calls. Single-row
 * lookups fill this object, multi-row lookups return a Vector of new instances, and update and
 * insert send the current field values, so setters or a lookup must come first.
 */
package com.belvibex.iips.db;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class Networkvariables extends DatabaseAccess implements Serializable {

    /**
     * Row key that the ByKey and ByIndex methods filter on. insert never sends it, so the database
     * supplies it.
     */
    protected int nvid;
    protected int sensorid;
    protected String nvname;
    /**
     * Stored in NVType and written as a bare number, while the value itself is always text in
     * nvvalue.
     */
    protected int nvtype;
    protected String nvvalue;

    /**
     * The multi-row retrieval methods call this to make one object per row, before
     * getFromResultSet fills it. Until then, int fields are 0 and strings are null.
     */
    public Networkvariables() {
    }

    public void setNvid(int nvid) {
        this.nvid = nvid;
    }

    public int getNvid() {
        return nvid;
    }

    public void setSensorid(int sensorid) {
        this.sensorid = sensorid;
    }

    public int getSensorid() {
        return sensorid;
    }

    public void setNvname(String nvname) {
        this.nvname = nvname;
    }

    public String getNvname() {
        return nvname;
    }

    public void setNvtype(int nvtype) {
        this.nvtype = nvtype;
    }

    public int getNvtype() {
        return nvtype;
    }

    public void setNvvalue(String nvvalue) {
        this.nvvalue = nvvalue;
    }

    public String getNvvalue() {
        return nvvalue;
    }

    /**
     * Copies the row under the cursor into the fields, so next() must already have returned true.
     * An SQL NULL in NVID, SensorID or NVType reads as 0, and in NVName or NVValue as null.
     */
    public void getFromResultSet(ResultSet r) throws SQLException {
        nvid = r.getInt("NVID");
        sensorid = r.getInt("SensorID");
        nvname = r.getString("NVName");
        nvtype = r.getInt("NVType");
        nvvalue = r.getString("NVValue");
    }

    /**
     * Fills this object from the first row whose NVID matches and returns true. It returns false,
     * with the fields unchanged, on no match or when connect() fails.
     */
    public boolean retrieveByKey(int nvid) throws SQLException {
        boolean TGstatus = false;
        String query;
        ResultSet r;
        if (connect()) {
            query = "select * from NetworkVariables where NVID=" + nvid;
            r = executeQuery(query);
            if (r.next()) {
                getFromResultSet(r);
                TGstatus = true;
            }
            disconnect();
        }
        return TGstatus;
    }

    /**
     * Same filter as retrieveByKey, but each matching row becomes a new object in the Vector. The
     * Vector is empty on no match or a failed connect.
     */
    public Vector retrieveAllLikeKey(int nvid) throws SQLException {
        boolean TGstatus = false;
        String query;
        ResultSet r;
        Vector retRows = new Vector();
        if (connect()) {
            query = "select * from NetworkVariables where NVID=" + nvid;
            r = executeQuery(query);
            while (r.next()) {
                Networkvariables curRow = new Networkvariables();
                curRow.getFromResultSet(r);
                retRows.addElement(curRow);
            }
            disconnect();
            return retRows;
        }
        return retRows;
    }

    /**
     * NVID is written back with its own value, because the where clause selects the row by that
     * same field. Only SensorID, NVName, NVType and NVValue can actually change.
     */
    public boolean updateByKey() throws SQLException {
        boolean TGstatus = false;
        if (connect()) {
            String query = "update NetworkVariables set "
                    + "NVID=" + nvid + ","
                    + "SensorID=" + sensorid + ","
                    + "NVName=" + formatString(nvname) + ","
                    + "NVType=" + nvtype + ","
                    + "NVValue=" + formatString(nvvalue) + ""
                    + " where NVID=" + nvid;
            TGstatus = doUpdateQuery(query);
            disconnect();
        }
        return TGstatus;
    }

    /**
     * Removes the row with the given NVID, independent of this object's fields. It returns false
     * when connect() fails.
     */
    public boolean deleteByKey(int nvid) throws SQLException {
        boolean TGstatus = false;
        if (connect()) {
            String query = "delete from NetworkVariables where NVID=" + nvid;
            TGstatus = doUpdateQuery(query);
            disconnect();
        }
        return TGstatus;
    }

    /**
     * Returns 0 or more matching rows, or -1 when connect() fails or no result row is returned.
     */
    public int countByKey(int nvid) throws SQLException {
        int count = -1;
        if (connect()) {
            String query = "select count(*) from NetworkVariables where NVID=" + nvid;
            ResultSet r = executeQuery(query);
            if (r.next()) {
                count = r.getInt(1);
            }
            disconnect();
        }
        return count;
    }

    /**
     * Runs exactly the same query as countByKey.
     */
    public int countLikeKey(int nvid) throws SQLException {
        int count = -1;
        if (connect()) {
            String query = "select count(*) from NetworkVariables where NVID=" + nvid;
            ResultSet r = executeQuery(query);
            if (r.next()) {
                count = r.getInt(1);
            }
            disconnect();
        }
        return count;
    }

    /**
     * Requires both NVID and SensorID to match. For example, NVID 4 stored under sensor 2 but
     * requested with sensor 5 gives false.
     */
    public boolean retrieveByIndex(int nvid, int sensorid) throws SQLException {
        boolean TGstatus = false;
        ResultSet r;
        String query;
        if (connect()) {
            query = "select * from NetworkVariables where NVID=" + nvid + " and SensorID=" + sensorid;
            r = executeQuery(query);
            if (r.next()) {
                getFromResultSet(r);
                TGstatus = true;
            }
            disconnect();
        }
        return TGstatus;
    }

    /**
     * Collects every row matching both columns. The Vector is empty when none match.
     */
    public Vector retrieveAllLikeIndex(int nvid, int sensorid) throws SQLException {
        boolean TGstatus = false;
        String query;
        ResultSet r;
        Vector retRows = new Vector();
        if (connect()) {
            query = "select * from NetworkVariables where NVID=" + nvid + " and SensorID=" + sensorid;
            r = executeQuery(query);
            while (r.next()) {
                Networkvariables curRow = new Networkvariables();
                curRow.getFromResultSet(r);
                retRows.addElement(curRow);
            }
            disconnect();
            return retRows;
        }
        return retRows;
    }

    /**
     * Both set and where use the current nvid and sensorid. A row changes only if its stored
     * sensor already equals sensorid, so a variable cannot be reassigned to another sensor this
     * way.
     */
    public boolean updateByIndex() throws SQLException {
        boolean TGstatus = false;

        if (connect()) {
            String query = "update NetworkVariables set "
                    + "NVID=" + nvid + ","
                    + "SensorID=" + sensorid + ","
                    + "NVName=" + formatString(nvname) + ","
                    + "NVType=" + nvtype + ","
                    + "NVValue=" + formatString(nvvalue) + ""
                    + " where NVID=" + nvid + " and SensorID=" + sensorid;
            TGstatus = doUpdateQuery(query);
            disconnect();
        }
        return TGstatus;
    }

    /**
     * Deletes only when both the NVID and the SensorID match.
     */
    public boolean deleteByIndex(int nvid, int sensorid) throws SQLException {
        boolean TGstatus = false;
        if (connect()) {
            String query = "delete from NetworkVariables where NVID=" + nvid + " and SensorID=" + sensorid;
            TGstatus = doUpdateQuery(query);
            disconnect();
        }
        return TGstatus;
    }

    /**
     * Counts rows matching both columns, or returns -1 when connect() fails.
     */
    public int countByIndex(int nvid, int sensorid) throws SQLException {
        int count = -1;
        if (connect()) {
            String query = "select count(*) from NetworkVariables where NVID=" + nvid + " and SensorID=" + sensorid;
            ResultSet r = executeQuery(query);
            if (r.next()) {
                count = r.getInt(1);
            }
            disconnect();
        }
        return count;
    }

    /**
     * Runs the same query as countByIndex.
     */
    public int countLikeIndex(int nvid, int sensorid) throws SQLException {
        int count = -1;
        if (connect()) {
            String query = "select count(*) from NetworkVariables where NVID=" + nvid + " and SensorID=" + sensorid;
            ResultSet r = executeQuery(query);
            if (r.next()) {
                count = r.getInt(1);
            }
            disconnect();
        }
        return count;
    }

    /**
     * The where text is appended after "where" unchanged, so it must be a full SQL condition in
     * column names, such as "SensorID=2 and NVType=1".
     */
    public Vector retrieveAllWhere(String where) throws SQLException {
        boolean TGstatus = false;
        String query;
        ResultSet r;
        Vector retRows = new Vector();
        if (connect()) {
            query = "select * from NetworkVariables where " + where;
            r = executeQuery(query);
            while (r.next()) {
                Networkvariables curRow = new Networkvariables();
                curRow.getFromResultSet(r);
                retRows.addElement(curRow);
            }
            disconnect();
            return retRows;
        }
        return retRows;
    }

    /**
     * Returns every variable of every sensor as new objects, or an empty Vector when connect()
     * fails.
     */
    public Vector retrieveAll() throws SQLException {
        boolean TGstatus = false;
        String query;
        ResultSet r;
        Vector retRows = new Vector();
        if (connect()) {
            query = "select * from NetworkVariables";
            r = executeQuery(query);
            while (r.next()) {
                Networkvariables curRow = new Networkvariables();
                curRow.getFromResultSet(r);
                retRows.addElement(curRow);
            }
            disconnect();
            return retRows;
        }
        return retRows;
    }

    /**
     * Sends sensorid, nvname, nvtype and nvvalue, always with DEFAULT for the key. This object's
     * nvid is neither used nor updated, so after a successful insert it still holds its earlier
     * value.
     */
    public boolean insert() throws SQLException {
        boolean TGstatus = false;
        String query;

        if (connect()) {
            // the database assigns NVID
            query = "insert into NetworkVariables " +
                    "(NVID,SensorID,NVName,NVType,NVValue ) values " +
                    "( DEFAULT," +
                    sensorid + ","
                    + formatString(nvname) + ","
                    + nvtype + ","
                    + formatString(nvvalue) +
                    " )";
            TGstatus = doUpdateQuery(query);
            disconnect();
        }
        return TGstatus;
    }

    /**
     * Returns the total number of rows, or -1 when connect() fails.
     */
    public int count() throws SQLException {
        int count = -1;
        if (connect()) {
            String query = "select count(*) from NetworkVariables";
            ResultSet r = executeQuery(query);
            if (r.next()) {
                count = r.getInt(1);
            }
            disconnect();
        }
        return count;
    }  
    
    /**
     * Returns the highest NVID. On an empty table max() yields SQL NULL, which getInt reads as 0.
     * The method returns -1 only when connect() fails or no row comes back.
     */
    public int maxId() throws SQLException {
        int id = -1;
        if (connect()) {
            String query = "select max(NVID) from NetworkVariables;";
            ResultSet r = executeQuery(query);
            if (r.next()) {
                id = r.getInt(1);
            }
            disconnect();
        }
        return id;
    }

}
