/*
 * Maps rows of the NetStats table onto instances of this class. Each row holds a source and
 * destination address and port, a protocol, and inbound and outbound byte counts, tied to a
 * sensor. Every database method opens its own connection through the inherited connect(), builds
 * one SQL string from its arguments or from this object's fields, runs it, and then calls
 * disconnect(). No connection is held between calls. Single-row lookups fill this object through
 * getFromResultSet, and multi-row lookups return a Vector of new NetStats objects. Update and
 * insert send the current field values, so setters or a lookup must come before them.
 */
package com.belvibex.iips.db;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class NetStats extends DatabaseAccess implements Serializable {

    /**
     * Row key. Every ByKey and ByIndex query filters on it, and insert treats the value 0 as a
     * request for a database-chosen key.
     */
    protected int RecID;
    /**
     * Second filter column for the ByIndex methods. It is also the column that retrieveBySensorID
     * matches against.
     */
    protected int sensorid;
    protected String sourceip;
    /**
     * Ports are kept as text and pass through formatString like the addresses, instead of being
     * written into the SQL as bare numbers.
     */
    protected String sourceport;
    protected String destip;
    protected String destport;
    protected String protocol;
    /**
     * Byte counts are long, so totals beyond the int range fit. Both counts go into the SQL as
     * bare numbers.
     */
    protected long InBytes;
    protected long OutBytes;


    public void setRecID(int id) {
        RecID = id;
    }

    public int getRecID() {
        return RecID;
    }

    public void setSensorid(int sensorid) {
        this.sensorid = sensorid;
    }

    public int getSensorid() {
        return sensorid;
    }

    public void setSourceip(String sourceip) {
        this.sourceip = sourceip;
    }

    public String getSourceip() {
        return sourceip;
    }

    public void setSourceport(String sourceport) {
        this.sourceport = sourceport;
    }

    public String getSourceport() {
        return sourceport;
    }

    public void setDestip(String destip) {
        this.destip = destip;
    }

    public String getDestip() {
        return destip;
    }

    public void setDestport(String destport) {
        this.destport = destport;
    }

    public String getDestport() {
        return destport;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setInBytes(long InBytes) {
        this.InBytes = InBytes;
    }

    public long getInBytes() {
        return InBytes;
    }

    public void setOutBytes(long OutBytes) {
        this.OutBytes = OutBytes;
    }

    public long getOutBytes() {
        return OutBytes;
    }

    /**
     * Copies the row under the cursor into this object's fields, so the caller must first have
     * moved the cursor onto a row with next(). The column names must match the table's. An SQL
     * NULL in SensorID, InBytes or OutBytes reads as 0, and in a text column as null.
     */
    public void getFromResultSet(ResultSet r) throws SQLException {
        RecID = r.getInt("RecID");
        sensorid = r.getInt("SensorID");
        sourceip = r.getString("SourceIP");
        sourceport = r.getString("SourcePort");
        destip = r.getString("DestIP");
        destport = r.getString("DestPort");
        protocol = r.getString("Protocol");
        InBytes = r.getLong("InBytes");
        OutBytes = r.getLong("OutBytes");
    }

    /**
     * Loads only the first row whose RecID equals the argument into this object and returns true.
     * On no match, or when connect() fails, it returns false and leaves the fields as they were.
     */
    public boolean retrieveByKey(int RecID) throws SQLException {
        boolean TGstatus = false;
        String query;
        ResultSet r;
        if (connect()) {
            query = "select * from NetStats where RecID=" + RecID;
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
     * Uses the same exact-equality filter as retrieveByKey, but turns every matching row into a
     * new NetStats in the returned Vector. The Vector is empty, never null, when nothing matches
     * or connect() fails, and this object's own fields are not touched.
     */
    public Vector retrieveAllLikeKey(int RecID) throws SQLException {
        boolean TGstatus = false;
        String query;
        ResultSet r;
        Vector retRows = new Vector();
        if (connect()) {
            query = "select * from NetStats where RecID=" + RecID;
            r = executeQuery(query);
            while (r.next()) {
                NetStats curRow = new NetStats();
                curRow.getFromResultSet(r);
                retRows.addElement(curRow);
            }
            disconnect();
            return retRows;
        }
        return retRows;
    }

    /**
     * Writes every non-key field to the row named by this object's current RecID. The result is
     * whatever doUpdateQuery reports, or false when connect() fails. For example, RecID 7 with
     * InBytes 1200 produces SQL ending in "InBytes=1200,OutBytes=... where RecID=7".
     */
    public boolean updateByKey() throws SQLException {
        boolean TGstatus = false;
        if (connect()) {
            String query = "update NetStats set "
                    + "SensorID=" + sensorid + ","
                    + "SourceIP=" + formatString(sourceip) + ","
                    + "SourcePort=" + formatString(sourceport) + ","
                    + "DestIP=" + formatString(destip) + ","
                    + "DestPort=" + formatString(destport) + ","
                    + "Protocol=" + formatString(protocol) + ","
                    + "InBytes=" + InBytes + ","
                    + "OutBytes=" + OutBytes
                    + " where RecID=" + RecID;
            TGstatus = doUpdateQuery(query);
            disconnect();
        }
        return TGstatus;
    }

    /**
     * Deletes by the argument rather than by this object's RecID, and this object's fields stay as
     * they are.
     */
    public boolean deleteByKey(int RecID) throws SQLException {
        boolean TGstatus = false;
        if (connect()) {
            String query = "delete from NetStats where RecID=" + RecID;
            TGstatus = doUpdateQuery(query);
            disconnect();
        }
        return TGstatus;
    }

    /**
     * Returns the number of rows with that RecID, which is 0 when none match. It returns -1 when
     * connect() fails or no result row comes back.
     */
    public int countByKey(int RecID) throws SQLException {
        int count = -1;
        if (connect()) {
            String query = "select count(*) from NetStats where RecID=" + RecID;
            ResultSet r = executeQuery(query);
            if (r.next()) {
                count = r.getInt(1);
            }
            disconnect();
        }
        return count;
    }

    /**
     * Runs the same equality count as countByKey, with the key passed in as lid.
     */
    public int countLikeKey(int lid) throws SQLException {
        int count = -1;
        if (connect()) {
            String query = "select count(*) from NetStats where RecID=" + lid;
            ResultSet r = executeQuery(query);
            if (r.next()) {
                count = r.getInt(1);
            }
            disconnect();
        }
        return count;
    }

    /**
     * Matches on both RecID and SensorID. A row whose RecID matches but whose sensor differs gives
     * false and leaves the fields unchanged.
     */
    public boolean retrieveByIndex(int RecID, int sensorid) throws SQLException {
        boolean TGstatus = false;
        ResultSet r;
        String query;
        if (connect()) {
            query = "select * from NetStats where RecID=" + RecID + " and SensorID=" + sensorid;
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
     * Collects every row matching both columns into new objects. The Vector comes back empty when
     * nothing matches or connect() fails.
     */
    public Vector retrieveAllLikeIndex(int RecID, int sensorid) throws SQLException {
        boolean TGstatus = false;
        String query;
        ResultSet r;
        Vector retRows = new Vector();
        if (connect()) {
            query = "select * from NetStats where RecID=" + RecID + " and SensorID=" + sensorid;
            r = executeQuery(query);
            while (r.next()) {
                NetStats curRow = new NetStats();
                curRow.getFromResultSet(r);
                retRows.addElement(curRow);
            }
            disconnect();
            return retRows;
        }
        return retRows;
    }

    /**
     * SensorID is both assigned and used in the where clause from the same field, so this method
     * cannot move a row to another sensor. A changed sensorid only targets a different row, or
     * none.
     */
    public boolean updateByIndex() throws SQLException {
        boolean TGstatus = false;
        if (connect()) {
            String query = "update NetStats set "
                    + "SensorID=" + sensorid + ","
                    + "SourceIP=" + formatString(sourceip) + ","
                    + "SourcePort=" + formatString(sourceport) + ","
                    + "DestIP=" + formatString(destip) + ","
                    + "DestPort=" + formatString(destport) + ","
                    + "Protocol=" + formatString(protocol) + ","
                    + "InBytes=" + InBytes + ","
                    + "OutBytes=" + OutBytes
                    + " where RecID=" + RecID + " and SensorID=" + sensorid;
            TGstatus = doUpdateQuery(query);
            disconnect();
        }
        return TGstatus;
    }

    /**
     * Both arguments must match for a row to be removed. This object's fields are ignored.
     */
    public boolean deleteByIndex(int RecID, int sensorid) throws SQLException {
        boolean TGstatus = false;
        if (connect()) {
            String query = "delete from NetStats where RecID=" + RecID + " and SensorID=" + sensorid;
            TGstatus = doUpdateQuery(query);
            disconnect();
        }
        return TGstatus;
    }

    /**
     * Returns a count of rows matching both columns, or -1 when connect() fails.
     */
    public int countByIndex(int RecID, int sensorid) throws SQLException {
        int count = -1;
        if (connect()) {
            String query = "select count(*) from NetStats where RecID=" + RecID + " and SensorID=" + sensorid;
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
    public int countLikeIndex(int RecID, int sensorid) throws SQLException {
        int count = -1;
        if (connect()) {
            String query = "select count(*) from NetStats where RecID=" + RecID + " and SensorID=" + sensorid;
            ResultSet r = executeQuery(query);
            if (r.next()) {
                count = r.getInt(1);
            }
            disconnect();
        }
        return count;
    }

    /**
     * The argument is appended verbatim after "where", so it must be a complete SQL condition
     * written in the table's column names. For example, "SensorID=3 and InBytes>0" returns every
     * row for sensor 3 that has inbound traffic.
     */
    public Vector retrieveAllWhere(String where) throws SQLException {
        boolean TGstatus = false;
        String query;
        ResultSet r;
        Vector retRows = new Vector();
        if (connect()) {
            query = "select * from NetStats where " + where;
            r = executeQuery(query);
            while (r.next()) {
                NetStats curRow = new NetStats();
                curRow.getFromResultSet(r);
                retRows.addElement(curRow);
            }
            disconnect();
            return retRows;
        }
        return retRows;
    }

    /**
     * Returns every row of the table as new objects, or an empty Vector when connect() fails.
     */
    public Vector retrieveAll() throws SQLException {
        boolean TGstatus = false;
        String query;
        ResultSet r;
        Vector retRows = new Vector();
        if (connect()) {
            query = "select * from NetStats";
            r = executeQuery(query);
            while (r.next()) {
                NetStats curRow = new NetStats();
                curRow.getFromResultSet(r);
                retRows.addElement(curRow);
            }
            disconnect();
            return retRows;
        }
        return retRows;
    }

    /**
     * Returns all rows recorded for one sensor, whatever their RecID. The Vector is empty when the
     * sensor has none.
     */
    public Vector retrieveBySensorID(int SensorID) throws SQLException {
        boolean TGstatus = false;
        String query;
        ResultSet r;
        Vector retRows = new Vector();
        if (connect()) {
            query = "select * from NetStats where SensorID="+SensorID;
            r = executeQuery(query);
            while (r.next()) {
                NetStats curRow = new NetStats();
                curRow.getFromResultSet(r);
                retRows.addElement(curRow);
            }
            disconnect();
            return retRows;
        }
        return retRows;
    }
    
    /**
     * Inserts the current field values as a new row. When RecID is 0 the key is sent as the
     * keyword DEFAULT, so sensorid 3 gives values (DEFAULT,3,...). Any other RecID is written as
     * given. The key the database picks is not copied back into RecID.
     */
    public boolean insert() throws SQLException {
        boolean TGstatus = false;
        String query;
        if (connect()) {
            query = "";
            // a RecID of 0 lets the database assign the key
            if (RecID == 0) {
                query = "insert into NetStats " +
                        "(RecID,SensorID,SourceIP,SourcePort,DestIP,DestPort,Protocol,InBytes,OutBytes) values " +
                        "(DEFAULT," + sensorid + "," + formatString(sourceip) + "," + formatString(sourceport) + "," + formatString(destip) + "," + formatString(destport) + "," + formatString(protocol) + "," + InBytes + "," + OutBytes + ")";
            } else {
                query = "insert into NetStats " +
                        "(RecID,SensorID,SourceIP,SourcePort,DestIP,DestPort,Protocol,InBytes,OutBytes) values " +
                        "(" + RecID + "," + sensorid + "," + formatString(sourceip) + "," + formatString(sourceport) + "," + formatString(destip) + "," + formatString(destport) + "," + formatString(protocol) + "," + InBytes + "," + OutBytes + ")";
            }
            TGstatus = doUpdateQuery(query);
            disconnect();
        }
        return TGstatus;
    }

    /**
     * Returns the total row count, which is 0 for an empty table, or -1 when connect() fails.
     */
    public int count() throws SQLException {
        int count = -1;
        if (connect()) {
            String query = "select count(*) from NetStats";
            ResultSet r = executeQuery(query);
            if (r.next()) {
                count = r.getInt(1);
            }
            disconnect();
        }
        return count;
    }
}
