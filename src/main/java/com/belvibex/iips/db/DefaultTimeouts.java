/*
 * Maps rows of the DefaultTimeouts table onto an object with eight int fields, and reads, updates,
 * counts and deletes those rows by TimeoutID or SensorID. Each query method first calls the
 * inherited connect(). It then builds SQL by concatenating its int arguments or field values, runs
 * it through executeQuery or doUpdateQuery, and calls disconnect() before returning. When
 * connect() returns false nothing is run and the method returns its default: false, -1 or an empty
 * Vector. Single-row lookups copy the first matching row into this object through
 * getFromResultSet, while list lookups build a new DefaultTimeouts per row and leave this object
 * unchanged.
 */
package com.belvibex.iips.db;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class DefaultTimeouts extends DatabaseAccess implements Serializable {

    /**
     * Primary key of the row; updateByKey uses it only in the where clause, so an update never
     * changes it.
     */
    protected int Timeoutid;
    protected int General;
    protected int TCP;
    protected int UDP;
    protected int ICMP;
    protected int TcpPreConnEst;
    /**
     * Lowercase to match the tcpreset column read in getFromResultSet and written by both update
     * methods.
     */
    protected int tcpreset;
    /**
     * Read from each row but never written by updateByKey or updateBySensorID, so a value set
     * through setSensorID does not reach the table.
     */
    protected int SensorID;

    //////////////// CONSTRUCTORS ////////////
    public DefaultTimeouts() {
    }

    public void setTimeoutid(int Timeoutid) {
        this.Timeoutid = Timeoutid;
    }

    public int getTimeoutid() {
        return Timeoutid;
    }

    public void setGeneral(int General) {
        this.General = General;
    }

    public int getGeneral() {
        return General;
    }

    public void setTCP(int TCP) {
        this.TCP = TCP;
    }

    public int getTCP() {
        return TCP;
    }

    public void setUDP(int UDP) {
        this.UDP = UDP;
    }

    public int getUDP() {
        return UDP;
    }

    public void setICMP(int ICMP) {
        this.ICMP = ICMP;
    }

    public int getICMP() {
        return ICMP;
    }

    public void setTcpPreConnEst(int TcpPreConnEst) {
        this.TcpPreConnEst = TcpPreConnEst;
    }

    public int getTcpPreConnEst() {
        return TcpPreConnEst;
    }

    public void setTcpReset(int tcpreset) {
        this.tcpreset = tcpreset;
    }

    public int getTcpReset() {
        return tcpreset;
    }

    public void setSensorID(int SensorID) {
        this.SensorID = SensorID;
    }

    public int getSensorID() {
        return SensorID;
    }

    /**
     * Copies the row the cursor is on into all eight fields by column name, so the caller must
     * already have moved the cursor with next(); a SQL NULL column comes back from getInt as 0.
     */
    public void getFromResultSet(ResultSet r) throws java.sql.SQLException {
        Timeoutid = r.getInt("TimeoutID");
        General = r.getInt("General");
        TCP = r.getInt("TCP");
        UDP = r.getInt("UDP");
        ICMP = r.getInt("ICMP");
        TcpPreConnEst = r.getInt("TcpPreConnEst");
        tcpreset = r.getInt("tcpreset");
        SensorID = r.getInt("SensorID");
    }

    //////////////// FUNCTIONS ////////////
    public boolean retrieveByKey(int Timeoutid)
            throws SQLException {
        String query;
        boolean TGstatus = false;
        // A false result can mean either that no row matched or that connect() failed, since both
        // leave the status at false.
        if (connect() == true) {
            query = "select * from DefaultTimeouts where TimeoutID=" + Timeoutid;
            ResultSet r = this.executeQuery(query);
            // Only the first row is loaded; any further rows with the same TimeoutID are ignored.
            if (r.next() == true) {
                this.getFromResultSet(r);
                TGstatus = true;
            }
            this.disconnect();
        }
        return TGstatus;
    }

    public boolean retrieveBySensorID(int sensorID)
            throws SQLException {
        String query;
        boolean TGstatus = false;
        if (connect() == true) {
            // Several rows may share a SensorID, and with no ORDER BY the row loaded is whichever
            // the database returns first.
            query = "select * from DefaultTimeouts where SensorID=" + sensorID;
            ResultSet r = this.executeQuery(query);
            if (r.next() == true) {
                this.getFromResultSet(r);
                TGstatus = true;
            }
            this.disconnect();
        }
        return TGstatus;
    }

    /**
     * Matches TimeoutID by equality, so the Vector holds every row whose TimeoutID equals the
     * argument, in database order, and is empty on no match or a failed connect.
     */
    public java.util.Vector retrieveAllLikeKey(int Timeoutid)
            throws SQLException {
        String query;
        boolean TGstatus = false;
        java.util.Vector retRows = new java.util.Vector();
        if (connect() == true) {
            query = "select * from DefaultTimeouts where TimeoutID=" + Timeoutid;
            ResultSet r = this.executeQuery(query);
            while (r.next() == true) {
                DefaultTimeouts curRow = new DefaultTimeouts();
                curRow.getFromResultSet(r);
                retRows.addElement(curRow);
            }
            this.disconnect();
        }
        return retRows;
    }

    /**
     * Writes the six timeout fields of this object to the row whose TimeoutID equals
     * this.Timeoutid. For example, Timeoutid 3, General 60, TCP 30, UDP 20, ICMP 10, TcpPreConnEst
     * 5 and tcpreset 1 give "update DefaultTimeouts set
     * General=60,TCP=30,UDP=20,ICMP=10,TcpPreConnEst=5,tcpreset=1 where TimeoutID=3". Load the row
     * or call the setters first, because every one of the six columns is overwritten.
     */
    public boolean updateByKey()
            throws SQLException {
        String query;
        boolean TGstatus = false;
        if (connect() == true) {
            query = "update DefaultTimeouts set "
                    + "General=" + this.General + ","
                    + "TCP=" + this.TCP + ","
                    + "UDP=" + this.UDP + ","
                    + "ICMP=" + this.ICMP + ","
                    + "TcpPreConnEst=" + this.TcpPreConnEst + ","
                    + "tcpreset=" + this.tcpreset
                    + " where TimeoutID=" + this.Timeoutid;
            TGstatus = this.doUpdateQuery(query);
            this.disconnect();
        }
        return TGstatus;
    }

    /**
     * Writes the same six values to every row with the given SensorID; this.SensorID and
     * this.Timeoutid play no part in choosing the rows.
     */
    public boolean updateBySensorID(int sensorID)
            throws SQLException {
        String query;
        boolean TGstatus = false;
        if (connect() == true) {
            query = "update DefaultTimeouts set "
                    + "General=" + this.General + ","
                    + "TCP=" + this.TCP + ","
                    + "UDP=" + this.UDP + ","
                    + "ICMP=" + this.ICMP + ","
                    + "TcpPreConnEst=" + this.TcpPreConnEst + ","
                    + "tcpreset=" + this.tcpreset
                    + " where SensorID=" + sensorID;
            TGstatus = this.doUpdateQuery(query);
            this.disconnect();
        }
        return TGstatus;
    }

    /**
     * Removes rows from the table only; the fields of this object keep their values.
     */
    public boolean deleteByKey(int Timeoutid)
            throws SQLException {
        String query;
        boolean TGstatus = false;
        if (connect() == true) {
            query = "delete from DefaultTimeouts where TimeoutID=" + Timeoutid;
            TGstatus = this.doUpdateQuery(query);
            this.disconnect();
        }
        return TGstatus;
    }

    public int countByKey(int Timeoutid)
            throws SQLException {
        String query;
        // -1 is returned only when connect() fails or no result row comes back, while a lookup
        // with no match returns the database's count of 0.
        int count = -1;
        if (connect() == true) {
            query = "select count(*) from DefaultTimeouts where TimeoutID=" + Timeoutid;
            ResultSet r = this.executeQuery(query);
            if (r.next() == true) {
                count = r.getInt(1);
            }
            this.disconnect();
        }
        return count;
    }

    /**
     * This WIll Return the count of Records that match the Key Passed in
     *
     * @param Timeoutid
     * @return
     * @throws SQLException
     */
    public int countLikeKey(int Timeoutid)
            throws SQLException {
        String query;
        int count = -1;
        if (connect() == true) {
            // Runs the same equality query as countByKey and countByIndex, so all three return the
            // same number for the same id.
            query = "select count(*) from DefaultTimeouts where TimeoutID=" + Timeoutid;
            ResultSet r = this.executeQuery(query);
            if (r.next() == true) {
                count = r.getInt(1);
            }
            this.disconnect();
        }
        return count;
    }

    /**
     * This will get a record from the database that matches the unique index
     *
     * @param Timeoutid
     * @return
     * @throws SQLException
     */
    public boolean retrieveByIndex(int Timeoutid)
            throws SQLException {
        String query;
        boolean TGstatus = false;
        if (connect() == true) {
            // Same query and result as retrieveByKey: the first row with that TimeoutID is loaded
            // into this object.
            query = "select * from DefaultTimeouts where TimeoutID=" + Timeoutid;
            ResultSet r = this.executeQuery(query);
            if (r.next() == true) {
                this.getFromResultSet(r);
                TGstatus = true;
            }
            this.disconnect();
        }
        return TGstatus;
    }

    /**
     * This will count the number of records in the database that match the
     * unique index
     *
     * @param Timeoutid
     * @return
     * @throws SQLException
     */
    public int countByIndex(int Timeoutid)
            throws SQLException {
        String query;
        int count = -1;
        if (connect() == true) {
            query = "select count(*) from DefaultTimeouts where TimeoutID=" + Timeoutid;
            ResultSet r = this.executeQuery(query);
            if (r.next() == true) {
                count = r.getInt(1);
            }
            this.disconnect();
        }
        return count;
    }

    /**
     * The caller's text is appended after "where " unchanged, so it must be a complete SQL
     * condition; for example "SensorID=2" gives "select * from DefaultTimeouts where SensorID=2".
     */
    public java.util.Vector retrieveAllWhere(String where)
            throws SQLException {
        String query;
        boolean TGstatus = false;
        java.util.Vector retRows = new java.util.Vector();
        if (connect() == true) {
            query = "select * from DefaultTimeouts where " + where;
            ResultSet r = this.executeQuery(query);
            while (r.next() == true) {
                DefaultTimeouts curRow = new DefaultTimeouts();
                curRow.getFromResultSet(r);
                retRows.addElement(curRow);
            }
            this.disconnect();
        }
        return retRows;
    }

    /**
     * Loads every row of the table into its own DefaultTimeouts; an empty table or a failed
     * connect gives an empty Vector.
     */
    public java.util.Vector retrieveAll()
            throws SQLException {
        String query;
        boolean TGstatus = false;
        java.util.Vector retRows = new java.util.Vector();
        if (connect() == true) {
            query = "select * from DefaultTimeouts";
            ResultSet r = this.executeQuery(query);
            while (r.next() == true) {
                DefaultTimeouts curRow = new DefaultTimeouts();
                curRow.getFromResultSet(r);
                retRows.addElement(curRow);
            }
            this.disconnect();
        }
        return retRows;
    }

    /**
     * This will Return the count of all Records in the table
     *
     * @return
     * @throws SQLException
     */
    public int count()
            throws SQLException {
        String query;
        // Stays -1 only when connect() fails or no row comes back; an empty table gives 0.
        int count = -1;
        if (connect() == true) {
            query = "select count(*) from DefaultTimeouts";
            ResultSet r = this.executeQuery(query);
            if (r.next() == true) {
                count = r.getInt(1);
            }
            this.disconnect();
        }
        return count;
    }
}
