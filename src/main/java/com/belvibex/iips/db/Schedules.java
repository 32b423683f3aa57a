/*
 * Holds one row of the schedules table: a name, a description, the timing numbers TimePeriod, Day,
 * Week, At and Every, and a cron expression. insert, update, the retrieve methods and getNextId
 * follow the connect, query, disconnect pattern and let SQLException propagate. getResultSet,
 * deleteAll and delete use the inherited _con directly through the shared stmt field, catch every
 * exception, and report failure as null or false. getNextId computes the next free id for a caller
 * to pass to setScheduleID before insert.
 */
package com.belvibex.iips.db;

import com.belvibex.utility.GlobalOptions;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

public class Schedules extends DatabaseAccess implements Serializable {
    int ScheduleID = 0;
    String ScheduleName;
    String ScheduleDescription;
    int TimePeriod;
    int Day;
    int Week;
    int At;
    int Every;
    String CronExpression;
    /**
     * Holds the Statement last created by getResultSet, deleteAll or delete; each such call
     * replaces it.
     */
    Statement stmt = null;

    /**
     * Uses positional values with no column list, so the order here must match the table's column
     * order. ScheduleID is sent as it stands, including the default 0, so set it from getNextId
     * first when a new id is needed. The query is logged before it runs.
     */
    public boolean insert() throws SQLException {
        boolean TGstatus = false;
        if (connect()) {
            String query = "insert into schedules values (" + ScheduleID + "," + formatString(ScheduleName) + "," + formatString(ScheduleDescription) + "," + TimePeriod + "," + Day + ","
                    + Week + "," + At + "," + Every + "," + formatString(CronExpression) + ")";
            GlobalOptions.GlobalLog.info("Reports Query =" + query);
            TGstatus = doUpdateQuery(query);
            disconnect();
        }
        return TGstatus;
    }

    /**
     * Matches the row on the ScheduleID field and leaves that column out of SET, so the id itself
     * is never changed here.
     */
    public boolean update() throws SQLException {
        boolean TGstatus = false;
        if (connect()) {
            String query = "update schedules set ScheduleName=" + formatString(ScheduleName) + "," + "ScheduleDescription=" + formatString(ScheduleDescription) + "," + "TimePeriod="
                    + TimePeriod + "," + "Day=" + Day + "," + "Week=" + Week + "," + "At=" + At + "," + "Every=" + Every + "," + "CronExpression=" + formatString(CronExpression) + " where ScheduleId=" + ScheduleID;
            GlobalOptions.GlobalLog.info("Reports Query =" + query);
            TGstatus = doUpdateQuery(query);
            disconnect();
        }
        return TGstatus;
    }

    /**
     * Copies only the first row with this id into the fields and returns true; it returns false if
     * there is none or connect() fails.
     */
    public boolean retrieveByKey(int id) throws SQLException {
        boolean TGstatus = false;
        if (connect()) {
            String query = "select * from Schedules " + " where ScheduleID=" + id;
            ResultSet rs = executeQuery(query);
            if (rs.next()) {
                getFromResultSet(rs);
                TGstatus = true;
            }
            disconnect();
        }
        return TGstatus;
    }

    /**
     * The name passes through formatString before being placed in the WHERE clause; only the first
     * matching row is loaded.
     */
    public boolean retrieveByName(String name) throws SQLException {
        boolean TGstatus = false;
        if (connect()) {
            String query = "select * from schedules where schedulename = " + formatString(name);
            ResultSet rs = executeQuery(query);
            if (rs.next()) {
                getFromResultSet(rs);
                TGstatus = true;
            }
            disconnect();
        }
        return TGstatus;
    }

    /**
     * Returns a new Schedules for each row, or an empty Vector if connect() fails.
     */
    public Vector retrieveAll() throws SQLException {
        Vector retRows = new Vector();
        if (connect()) {
            String query = "select * from schedules ";
            ResultSet rs = executeQuery(query);
            while (rs.next()) {
                Schedules curRow = new Schedules();
                curRow.getFromResultSet(rs);
                retRows.addElement(curRow);
            }
            disconnect();
        }
        return retRows;
    }

    /**
     * Returns an open ResultSet without calling disconnect(), so the caller reads it while the
     * connection and stmt are still live. It returns null when connect() fails or any exception is
     * caught.
     */
    public ResultSet getResultSet(String query) {
        try {
            ResultSet r = null;
            if (!connect()) {
                return null;
            }
            stmt = _con.createStatement();
            if (isMySQL()) {
                r = stmt.executeQuery(query);
                return r;
            }
            r = stmt.executeQuery(query);
            return r;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Reads the row at the cursor's current position; the caller must have called next()
     * beforehand.
     */
    public void getFromResultSet(ResultSet rs) throws SQLException {
        this.ScheduleID = rs.getInt("scheduleid");
        this.ScheduleName = rs.getString("schedulename");
        this.ScheduleDescription = rs.getString("scheduledescription");
        this.TimePeriod = rs.getInt("timeperiod");
        this.Day = rs.getInt("day");
        this.Week = rs.getInt("week");
        this.At = rs.getInt("at");
        this.Every = rs.getInt("Every");
        this.CronExpression = rs.getString("CronExpression");
    }

    /**
     * Synchronized on this instance. Returns true once executeUpdate completes, even when no rows
     * were deleted.
     */
    public synchronized boolean deleteAll() {

        try {
            if (!connect()) {
                return false;
            }
            stmt = this._con.createStatement();
            String query = "DELETE FROM Schedules ";
            stmt.executeUpdate(query);
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Returns true even when no row has this id, since the update count is not checked.
     */
    public synchronized boolean delete(int ScheduleID) {

        try {
            if (!connect()) {
                return false;
            }
            stmt = this._con.createStatement();
            String query = "DELETE FROM Schedules where ScheduleId = " + ScheduleID;
            stmt.executeUpdate(query);
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the largest stored ScheduleId plus one: with ids 3 and 7 the result is 8. On an
     * empty table max() is SQL NULL, which getInt reads as 0, so the result is 1. It returns -1 on
     * a failed connect() or any exception, and synchronization only serializes calls made on the
     * same instance.
     */
    public synchronized int getNextId() {
        try {
            int id = -1;
            if (connect()) {
                String query = "select max(ScheduleId) from schedules;";
                ResultSet r = executeQuery(query);
                if (r.next()) {
                    id = r.getInt(1);
                    id++;
                }
                disconnect();
            }
            return id;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Each of these setters returns the value just stored, unlike setEvery and setCronExpression,
     * which return nothing.
     */
    public int setScheduleID(int id) {
        this.ScheduleID = id;
        return ScheduleID;
    }

    public String setScheduleName(String name) {
        this.ScheduleName = name;
        return ScheduleName;
    }

    public String setScheduleDescription(String desc) {
        this.ScheduleDescription = desc;
        return ScheduleDescription;
    }

    public int setTimePeriod(int id) {
        this.TimePeriod = id;
        return TimePeriod;
    }

    public int setDay(int id) {
        this.Day = id;
        return Day;
    }

    public int setWeek(int week) {
        this.Week = week;
        return Week;
    }

    public int setAt(int at) {
        this.At = at;
        return At;
    }

    public int getScheduleID() {
        return ScheduleID;
    }

    public String getScheduleName() {
        return ScheduleName;
    }

    public String getScheduleDescription() {
        return ScheduleDescription;
    }

    public int getTimePeriod() {
        return TimePeriod;
    }

    public int getDay() {
        return Day;
    }

    public int getWeek() {
        return Week;
    }

    public int getAt() {
        return At;
    }

    public int getEvery() {
        return Every;
    }

    public void setEvery(int every) {
        Every = every;
    }

    public String getCronExpression() {
        return CronExpression;
    }

    public void setCronExpression(String cronExpression) {
        CronExpression = cronExpression;
    }

}
