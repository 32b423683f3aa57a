/*
 * Maps rows of the PacketCapture table to objects whose protected fields mirror the table's
 * columns, and runs select, count, insert, update and delete statements on that table, building
 * the SQL text from those fields or from the arguments. getFromResultSet is where a row's columns
 * are copied into the fields. The single-row retrieve methods fill the current object from the
 * first matching row, while the Vector-returning ones build a new PacketCapture for each row. Each
 * database method calls connect(), runs one statement and calls disconnect() before returning, and
 * returns its default result when connect() returns false. The update and insert methods read the
 * current field values, so callers set them first through the setters or a prior retrieve.
 */
package com.belvibex.iips.db;

import com.belvibex.iips.RuntimeVars;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * This class represents the PacketCapture Table and has setter/getter methods
 * for fields from the PacketCapture table and methods to insert, update and
 * delete values from the PacketCapture table.
 */

public class PacketCapture extends DatabaseAccess implements Serializable {
    /**
     * Table key. When this is 0, insert sends DEFAULT so the database assigns CapID instead of
     * sending this number.
     */
    protected int capid;
    protected int sensorid;
    protected String capname;
    protected String interfacename;
    protected String sourceip;
    protected String sourceport;
    protected String destip;
    protected String destport;
    protected String protocol;
    /**
     * Stored in the MaxDuration column and reached through setDuration/getDuration rather than
     * names matching the field.
     */
    protected int maxduration;
    protected int NoOfPackets;
    /**
     * Stored in the Status column; checkIfCaptureStartedOnInterface counts only rows where this
     * equals 1.
     */
    protected int statuscode;

    public PacketCapture() {
    }

    public void setCapID(int id) {
        capid = id;
    }

    public int getCapID() {
        return capid;
    }

    public void setSensorid(int sensorid) {
        this.sensorid = sensorid;
    }

    public int getSensorid() {
        return sensorid;
    }

    public void setCapName(String name) {
        capname = name;
    }

    public String getCapName() {
        return capname;
    }

    public void setInterface(String interfaceName) {
        interfacename = interfaceName;
    }

    public String getInterface() {
        return interfacename;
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

    public void setDuration(int maxduration) {
        this.maxduration = maxduration;
    }

    public int getDuration() {
        return maxduration;
    }

    public void setNoOfPackets(int NoOfPackets) {
        this.NoOfPackets = NoOfPackets;
    }

    public int getNoOfPackets() {
        return NoOfPackets;
    }

    public void setStatusCode(int statuscode) {
        this.statuscode = statuscode;
    }

    public int getStatusCode() {
        return statuscode;
    }

    /**
     * Copies one row's columns into this object's fields by column label. The cursor must already
     * be positioned on a row by r.next(), and each label must match a column of the result or JDBC
     * throws SQLException.
     */
    public void getFromResultSet(ResultSet r) throws SQLException {
        capid = r.getInt("CapID");
        sensorid = r.getInt("SensorID");
        capname = r.getString("CapName");
        interfacename = r.getString("Interface");
        sourceip = r.getString("SourceIP");
        sourceport = r.getString("SourcePort");
        destip = r.getString("DestIP");
        destport = r.getString("DestPort");
        protocol = r.getString("Protocol");
        maxduration = r.getInt("MaxDuration");
        NoOfPackets = r.getInt("NoOfPackets");
        statuscode = r.getInt("Status");
    }

    /**
     * Fills this object from the first row whose CapID equals the argument and returns true. When
     * no row matches or connect() fails it returns false and leaves the fields as they were. Only
     * the first row is read, even if several match.
     */
    public boolean retrieveByKey(int capid) throws java.sql.SQLException {
        boolean TGstatus = false;
        if (connect()) {
            String query = "select * from PacketCapture " + "where CapID=" + capid;
            ResultSet r = executeQuery(query);
            if (r.next()) {
                getFromResultSet(r);
                TGstatus = true;
            }
            disconnect();
        }
        return TGstatus;
    }

    //To get all the corresponding values

    public Vector retrieveAllLikeKey(int capid) throws java.sql.SQLException {
        boolean TGstatus = false;
        // Uses the same exact CapID match as retrieveByKey but creates a fresh PacketCapture per
        // row, so every match is returned. The Vector is empty, not null, when nothing matches or
        // connect() fails.
        Vector retRows = new Vector();
        if (connect()) {
            String query = "select * from PacketCapture " + "where CapID=" + capid;
            ResultSet r = executeQuery(query);
            while (r.next()) {
                PacketCapture curRow = new PacketCapture();
                curRow.getFromResultSet(r);
                retRows.addElement(curRow);
            }
            disconnect();
        }
        return retRows;
    }

    /**
     * Writes every non-key field of this object to the row whose CapID equals the capid field.
     * Text columns pass through formatString while numeric ones are appended directly. The result
     * is doUpdateQuery's boolean, or false when connect() fails.
     */
    public boolean updateByKey() throws java.sql.SQLException {
        boolean TGstatus = false;
        if (connect()) {
            String query = "update PacketCapture set " + "SensorID=" + sensorid + "," + "CapName=" + formatString(capname) + "," + "Interface=" + formatString(interfacename) + "," + "SourceIP=" + formatString(sourceip) + "," + "SourcePort=" + formatString(sourceport) + "," + "DestIP=" + formatString(destip) + "," + "DestPort=" + formatString(destport) + "," + "Protocol=" + formatString(protocol) + "," + "MaxDuration=" + maxduration + "," + "NoOfPackets=" + NoOfPackets + "," + "Status=" + statuscode + " where CapID=" + capid;
            TGstatus = doUpdateQuery(query);
            disconnect();
        }
        return TGstatus;
    }

    /**
     * Deletes by the argument, not by the capid field, so this object's state plays no part.
     */
    public boolean deleteByKey(int capid) throws java.sql.SQLException {
        boolean TGstatus = false;

        if (connect()) {

            String query = "delete from PacketCapture " + "where CapID=" + capid;
            TGstatus = doUpdateQuery(query);
            disconnect();
        }

        return TGstatus;
    }

    /**
     * Returns the number of rows with the given CapID, so 0 means none. The value -1 means
     * connect() failed or no result row came back, and callers must tell that apart from 0.
     */
    public int countByKey(int capid) throws java.sql.SQLException {
        int count = -1;

        if (connect()) {
            String query = "select count(*) from PacketCapture " + "where CapID=" + capid;
            ResultSet r = executeQuery(query);

            if (r.next()) {
                count = r.getInt(1);
            }
            disconnect();
        }
        return count;

    }

    /**
     * Builds the same exact-match count query as countByKey, so both return the same value for the
     * same id.
     */
    public int countLikeKey(int lid) throws java.sql.SQLException {
        int count = -1;

        if (connect()) {
            String query = "select count(*) from PacketCapture " + "where CapID=" + lid;
            ResultSet r = executeQuery(query);

            if (r.next()) {
                count = r.getInt(1);
            }
            disconnect();
        }
        return count;
    }

    /**
     * Like retrieveByKey, but the row must match both CapID and SensorID. With capid 5 and
     * sensorid 2, a row holding CapID 5 and SensorID 3 is not found and false is returned.
     */
    public boolean retrieveByIndex(int capid, int sensorid) throws java.sql.SQLException {
        boolean TGstatus = false;
        if (connect()) {
            String query = "select * from PacketCapture " + "where CapID=" + capid + " and SensorID=" + sensorid;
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
     * Collects every row matching both ids into new objects. The Vector is empty when nothing
     * matches or connect() fails.
     */
    public Vector retrieveAllLikeIndex(int capid, int sensorid) throws java.sql.SQLException {
        boolean TGstatus = false;
        Vector retRows = new Vector();
        if (connect()) {
            String query = "select * from PacketCapture " + "where CapID=" + capid + " and SensorID=" + sensorid;
            ResultSet r = executeQuery(query);
            while (r.next()) {
                PacketCapture curRow = new PacketCapture();
                curRow.getFromResultSet(r);
                retRows.addElement(curRow);
            }
            disconnect();
        }
        return retRows;
    }

    /**
     * Matches on both the capid and sensorid fields and also writes sensorid into SensorID, so
     * this call leaves the row under the SensorID it was found by. Changing a capture's sensor
     * goes through updateByKey instead.
     */
    public boolean updateByIndex() throws java.sql.SQLException {
        boolean TGstatus = false;

        if (connect()) {
            String query = "update PacketCapture set " + "SensorID=" + sensorid + "," + "CapName=" + formatString(capname) + "," + "Interface=" + formatString(interfacename) + "," + "SourceIP=" + formatString(sourceip) + "," + "SourcePort=" + formatString(sourceport) + "," + "DestIP=" + formatString(destip) + "," + "DestPort=" + formatString(destport) + "," + "Protocol=" + formatString(protocol) + "," + "MaxDuration=" + maxduration + "," + "NoOfPackets=" + NoOfPackets + "," + "Status=" + statuscode + " where CapID=" + capid + " and SensorID=" + sensorid;
            TGstatus = doUpdateQuery(query);
            disconnect();
        }
        return TGstatus;
    }

    /**
     * Removes rows only when both CapID and SensorID equal the arguments.
     */
    public boolean deleteByIndex(int capid, int sensorid) throws java.sql.SQLException {
        boolean TGstatus = false;

        if (connect()) {
            String query = "delete from PacketCapture " + "where CapID=" + capid + " and SensorID=" + sensorid;
            TGstatus = doUpdateQuery(query);
            disconnect();
        }
        return TGstatus;
    }

    /**
     * Returns the count of rows matching both ids, or -1 when connect() fails or no result row
     * comes back.
     */
    public int countByIndex(int capid, int sensorid) throws java.sql.SQLException {
        int count = -1;
        if (connect()) {
            String query = "select count(*) from PacketCapture " + "where CapID=" + capid + " and SensorID=" + sensorid;
            ResultSet r = executeQuery(query);

            if (r.next()) {
                count = r.getInt(1);
            }
            disconnect();
        }
        return count;
    }

    /**
     * Runs the same query as countByIndex and returns the same value.
     */
    public int countLikeIndex(int capid, int sensorid) throws java.sql.SQLException {
        int count = -1;
        if (connect()) {
            String query = "select count(*) from PacketCapture " + "where CapID=" + capid + " and SensorID=" + sensorid;
            ResultSet r = executeQuery(query);
            if (r.next()) {
                count = r.getInt(1);
            }
            disconnect();
        }
        return count;
    }

    /**
     * The argument is appended verbatim after "where", so the caller supplies a complete SQL
     * condition, such as SensorID=3 and Status=1.
     */
    public Vector retrieveAllWhere(String where) throws java.sql.SQLException {
        boolean TGstatus = false;

        Vector retRows = new Vector();

        if (connect()) {

            String query = "select * from PacketCapture where " + where;
            ResultSet r = executeQuery(query);
            while (r.next()) {
                PacketCapture curRow = new PacketCapture();
                curRow.getFromResultSet(r);
                retRows.addElement(curRow);
            }
            disconnect();
        }
        return retRows;

    }

    /**
     * Returns one object per row of the whole table. No ORDER BY is given, so the order is
     * whatever the database yields.
     */
    public Vector retrieveAll() throws java.sql.SQLException {
        boolean TGstatus = false;

        Vector retRows = new Vector();

        if (connect()) {
            String query = "select * from PacketCapture";
            ResultSet r = executeQuery(query);
            while (r.next()) {
                PacketCapture curRow = new PacketCapture();
                curRow.getFromResultSet(r);
                retRows.addElement(curRow);
            }
            disconnect();
        }
        return retRows;

    }

    /**
     * Rows for one sensor come back sorted by ascending CapID, so the Vector is in capture-id
     * order.
     */
    public Vector retrieveBySensorID(int SensorID) throws java.sql.SQLException {
        boolean TGstatus = false;

        Vector retRows = new Vector();

        if (connect()) {
            String query = "select * from PacketCapture where SensorID=" + SensorID + " ORDER BY CapID;";
            ResultSet r = executeQuery(query);
            while (r.next()) {
                PacketCapture curRow = new PacketCapture();
                curRow.getFromResultSet(r);
                retRows.addElement(curRow);
            }
            disconnect();
        }
        return retRows;

    }

    /**
     * Inserts one row built from the current fields. It returns doUpdateQuery's boolean, or false
     * when connect() fails.
     */
    public boolean insert() throws java.sql.SQLException {
        boolean TGstatus = false;
        if (connect()) {
            String query = "";

            // A capid of 0 sends DEFAULT so the database supplies the key. Any other value is sent
            // as given; for example, capid 7 inserts CapID 7.
            if (capid == 0) {
                query = "insert into PacketCapture " + "(CapID,SensorID,CapName,Interface,SourceIP,SourcePort,DestIP,DestPort,Protocol,MaxDuration,NoOfPackets,Status ) " + "values (DEFAULT," + sensorid + "," + formatString(capname) + "," + formatString(interfacename) + "," + formatString(sourceip) + "," + formatString(sourceport) + "," + formatString(destip) + "," + formatString(destport) + "," + formatString(protocol) + "," + maxduration + "," + NoOfPackets + "," + statuscode + " )";
            } else {
                query = "insert into PacketCapture " + "(CapID,SensorID,CapName,Interface,SourceIP,SourcePort,DestIP,DestPort,Protocol,MaxDuration,NoOfPackets,Status ) " + "values (" + capid + "," + sensorid + "," + formatString(capname) + "," + formatString(interfacename) + "," + formatString(sourceip) + "," + formatString(sourceport) + "," + formatString(destip) + "," + formatString(destport) + "," + formatString(protocol) + "," + maxduration + "," + NoOfPackets + "," + statuscode + " )";
            }

            TGstatus = doUpdateQuery(query);
            disconnect();
        }
        return TGstatus;

    }

    /**
     * Counts every row in the table, or returns -1 when connect() fails or no result row comes
     * back.
     */
    public int count() throws java.sql.SQLException {
        int count = -1;

        if (connect()) {
            String query = "select count(*) from PacketCapture";
            ResultSet r = executeQuery(query);

            if (r.next()) {
                count = r.getInt(1);
            }
            disconnect();
        }
        return count;

    }
    /**
     * Counts rows for the sensor held in RuntimeVars.sensorObj that use the given interface and
     * have Status 1. A result above 0 means such a capture is recorded, 0 means none, and -1 means
     * connect() failed or no result row came back. RuntimeVars.sensorObj must be set before the
     * call, because its sensor id is read to build the query.
     */
    public int checkIfCaptureStartedOnInterface(String interfaceName) throws java.sql.SQLException {
        int count = -1;
        if (connect()) {
            // quotes in the interface name are doubled so it stays inside the SQL literal
            String safeName = (interfaceName == null) ? null : interfaceName.replace("'", "''");
            // A null name is concatenated as the text null inside the quotes, so it matches only
            // an interface stored literally under that text.
            String query = "select count(*) from PacketCapture " + "where SensorID="+(RuntimeVars.sensorObj.getSensorid())+" AND Interface='"+safeName+"' AND Status=1;";
             ResultSet r = executeQuery(query);
            if (r.next()) {
                count = r.getInt(1);
            }
            disconnect();
        }
        return count;
    }
}
