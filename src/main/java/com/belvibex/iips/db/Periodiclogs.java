/*
 * Maps rows of the PeriodicLogs table, each a pair of AlertID and LogID, to objects and runs
 * select, count, insert, update and delete statements on it, built from those two ints.
 * getFromResultSet copies a positioned row into the two fields. The single-row retrieves fill the
 * current object, while the Vector-returning ones create a new Periodiclogs per row. Each database
 * method calls connect(), runs one statement, then calls disconnect(), and returns its default
 * (false, -1 or an empty Vector) when connect() returns false. Overloads taking only alertid act
 * on every log row linked to that alert rather than on one pair.
 */
package com.belvibex.iips.db;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * This class represents the PeriodicLogs Table and has setter/getter methods
 * for fields from the PeriodicLogs table and methods to insert, update and
 * delete values from the PeriodicLogs table.
 */
public class Periodiclogs extends DatabaseAccess implements Serializable {

    /**
     * Together with logid, forms the pair the queries match on. When this is 0, insert sends
     * DEFAULT for AlertID.
     */
    protected int alertid;
    protected int logid;

    public Periodiclogs() {
    }

    public void setAlertid(int alertid) {
        this.alertid = alertid;
    }

    public int getAlertid() {
        return alertid;
    }

    public void setLogid(int logid) {
        this.logid = logid;
    }

    public int getLogid() {
        return logid;
    }

    /**
     * Requires the cursor to be on a row already, and reads the AlertID and LogID columns by
     * label.
     */
    public void getFromResultSet(ResultSet r) throws SQLException {
        alertid = r.getInt("AlertID");
        logid = r.getInt("LogID");
    }

    /**
     * Fills this object from the first row matching both ids and returns true. When nothing
     * matches or connect() fails it returns false and leaves the fields as they were.
     */
    public boolean retrieveByKey(int alertid, int logid) throws java.sql.SQLException {
        boolean TGstatus = false;
        if (connect()) {
            String query = "select * from PeriodicLogs " + "where AlertID=" + alertid + " and LogID=" + logid;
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
     * Returns every row matching the pair as new objects. The Vector is empty rather than null
     * when none match.
     */
    public Vector retrieveAllLikeKey(int alertid, int logid) throws java.sql.SQLException {
        boolean TGstatus = false;

        Vector retRows = new Vector();

        if (connect()) {

            String query = "select * from PeriodicLogs " + "where AlertID=" + alertid + " and LogID=" + logid;
            ResultSet r = executeQuery(query);
            while (r.next()) {
                Periodiclogs curRow = new Periodiclogs();
                curRow.getFromResultSet(r);
                retRows.addElement(curRow);
            }
            disconnect();
        }
        return retRows;
    }

    /**
     * Uses the current alertid and logid fields both as the new values and as the match, so those
     * fields must be set before the call. The result is doUpdateQuery's boolean.
     */
    public boolean updateByKey() throws java.sql.SQLException {
        boolean TGstatus = false;

        if (connect()) {
            String query = "update PeriodicLogs set " + "AlertID=" + alertid + "," + "LogID=" + logid + " where AlertID=" + alertid + " and LogID=" + logid;
            TGstatus = doUpdateQuery(query);
            disconnect();
        }
        return TGstatus;
    }

    /**
     * Deletes by the arguments, not by this object's fields.
     */
    public boolean deleteByKey(int alertid, int logid) throws java.sql.SQLException {
        boolean TGstatus = false;

        if (connect()) {

            String query = "delete from PeriodicLogs " + "where AlertID=" + alertid + " and LogID=" + logid;
            TGstatus = doUpdateQuery(query);
            disconnect();
        }

        return TGstatus;
    }

    /**
     * Returns the number of rows with this pair, 0 when absent, or -1 when connect() fails or no
     * result row comes back.
     */
    public int countByKey(int alertid, int logid) throws java.sql.SQLException {
        int count = -1;

        if (connect()) {
            String query = "select count(*) from PeriodicLogs " + "where AlertID=" + alertid + " and LogID=" + logid;
            ResultSet r = executeQuery(query);

            if (r.next()) {
                count = r.getInt(1);
            }
            disconnect();
        }
        return count;

    }

    /**
     * Runs the same query as countByKey and returns the same value.
     */
    public int countLikeKey(int alertid, int logid) throws java.sql.SQLException {
        int count = -1;

        if (connect()) {
            String query = "select count(*) from PeriodicLogs " + "where AlertID=" + alertid + " and LogID=" + logid;
            ResultSet r = executeQuery(query);

            if (r.next()) {
                count = r.getInt(1);
            }
            disconnect();
        }
        return count;
    }

    /**
     * Runs the same query as retrieveByKey(int, int), with the same result.
     */
    public boolean retrieveByIndex(int alertid, int logid) throws java.sql.SQLException {
        boolean TGstatus = false;
        if (connect()) {
            String query = "select * from PeriodicLogs " + "where AlertID=" + alertid + " and LogID=" + logid;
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
     * Matches on AlertID alone and keeps only the first row. When an alert has several logs, the
     * LogID left in this object depends on the order the database returns rows, since no ORDER BY
     * is given.
     */
    public boolean retrieveByIndex(int alertid) throws java.sql.SQLException {

        boolean TGstatus = false;
        if (connect()) {
            String query = "select * from PeriodicLogs " + "where AlertID=" + alertid;
            ResultSet r = executeQuery(query);
            if (r.next()) {
                getFromResultSet(r);
                TGstatus = true;
            }
            disconnect();
        }
        return TGstatus;

    }

    public Vector retrieveAllLikeIndex(int alertid, int logid) throws java.sql.SQLException {
        boolean TGstatus = false;
        Vector retRows = new Vector();
        if (connect()) {
            String query = "select * from PeriodicLogs " + "where AlertID=" + alertid + " and LogID=" + logid;
            ResultSet r = executeQuery(query);
            while (r.next()) {
                Periodiclogs curRow = new Periodiclogs();
                curRow.getFromResultSet(r);
                retRows.addElement(curRow);
            }
            disconnect();
        }
        return retRows;
    }

    /**
     * Returns every log row linked to one alert, for example all LogIDs recorded for AlertID 4,
     * each as a new object.
     */
    public Vector retrieveAllLikeIndex(int alertid) throws java.sql.SQLException {
        boolean TGstatus = false;
        Vector retRows = new Vector();
        if (connect()) {
            String query = "select * from PeriodicLogs " + "where AlertID=" + alertid;
            ResultSet r = executeQuery(query);
            while (r.next()) {
                Periodiclogs curRow = new Periodiclogs();
                curRow.getFromResultSet(r);
                retRows.addElement(curRow);
            }
            disconnect();
        }
        return retRows;

    }

    /**
     * Builds the same statement as updateByKey from the current fields, so the two behave alike.
     */
    public boolean updateByIndex() throws java.sql.SQLException {
        boolean TGstatus = false;

        if (connect()) {
            String query = "update PeriodicLogs set " + "AlertID=" + alertid + "," + "LogID=" + logid + " where AlertID=" + alertid + " and LogID=" + logid;
            TGstatus = doUpdateQuery(query);
            disconnect();
        }
        return TGstatus;
    }

    /**
     * Removes rows only when both ids equal the arguments.
     */
    public boolean deleteByIndex(int alertid, int logid) throws java.sql.SQLException {
        boolean TGstatus = false;
        if (connect()) {
            String query = "delete from PeriodicLogs " + "where AlertID=" + alertid + " and LogID=" + logid;
            TGstatus = doUpdateQuery(query);
            disconnect();
        }
        return TGstatus;

    }

    /**
     * Removes all rows for the alert, whatever their LogID.
     */
    public boolean deleteByIndex(int alertid) throws java.sql.SQLException {
        boolean TGstatus = false;
        if (connect()) {
            String query = "delete from PeriodicLogs " + "where AlertID=" + alertid;
            TGstatus = doUpdateQuery(query);
            disconnect();
        }
        return TGstatus;

    }

    /**
     * Counts rows matching both ids, or returns -1 when connect() fails or no result row comes
     * back.
     */
    public int countByIndex(int alertid, int logid) throws java.sql.SQLException {
        int count = -1;
        if (connect()) {
            String query = "select count(*) from PeriodicLogs " + "where AlertID=" + alertid + " and LogID=" + logid;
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
    public int countLikeIndex(int alertid, int logid) throws java.sql.SQLException {
        int count = -1;
        if (connect()) {
            String query = "select count(*) from PeriodicLogs " + "where AlertID=" + alertid + " and LogID=" + logid;
            ResultSet r = executeQuery(query);
            if (r.next()) {
                count = r.getInt(1);
            }
            disconnect();
        }
        return count;
    }

    /**
     * The argument is appended verbatim after "where", so the caller passes a complete SQL
     * condition such as AlertID=4.
     */
    public Vector retrieveAllWhere(String where) throws java.sql.SQLException {
        boolean TGstatus = false;
        Vector retRows = new Vector();
        if (connect()) {
            String query = "select * from PeriodicLogs where " + where;
            ResultSet r = executeQuery(query);
            while (r.next()) {
                Periodiclogs curRow = new Periodiclogs();
                curRow.getFromResultSet(r);
                retRows.addElement(curRow);
            }
            disconnect();
        }
        return retRows;
    }

    /**
     * Returns one object per row of the whole table, in the order the database yields them.
     */
    public Vector retrieveAll() throws java.sql.SQLException {
        boolean TGstatus = false;
        Vector retRows = new Vector();
        if (connect()) {
            String query = "select * from PeriodicLogs";
            ResultSet r = executeQuery(query);
            while (r.next()) {
                Periodiclogs curRow = new Periodiclogs();
                curRow.getFromResultSet(r);
                retRows.addElement(curRow);
            }
            disconnect();
        }
        return retRows;
    }

    /**
     * Inserts the current pair and returns doUpdateQuery's boolean, or false when connect() fails.
     */
    public boolean insert() throws java.sql.SQLException {
        boolean TGstatus = false;
        if (connect()) {
            String query = "";
            // Any non-zero alertid is sent as given; for example, alertid 4 with logid 9 inserts
            // the pair (4, 9). An alertid of 0 sends DEFAULT so the database supplies AlertID.
            if (alertid != 0) {
                query = "insert into PeriodicLogs " + "( AlertID,LogID ) " + "values ( " + alertid + "," + logid + " )";
            } else {
                query = "insert into PeriodicLogs " + "( AlertID,LogID ) " + "values ( DEFAULT," + logid + " )";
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
            String query = "select count(*) from PeriodicLogs";
            ResultSet r = executeQuery(query);

            if (r.next()) {
                count = r.getInt(1);
            }
            disconnect();
        }
        return count;

    }
}
