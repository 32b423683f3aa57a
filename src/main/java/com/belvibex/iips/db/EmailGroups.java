/*
 * Maps rows of the emailgroups table to objects holding an id, name, description, email count and
 * email list string, and inserts, updates, looks up, lists and deletes them. Fields are filled by
 * the setters or by getFromResultSet and written back by insert and update, both of which key on
 * EmailGroupID. getNextId proposes one above the current highest id for a new group. Most methods
 * go through the inherited connect(), executeQuery or doUpdateQuery, and disconnect().
 * retrieveByName, getResultSet, deleteAll and delete instead create statements on the inherited
 * _con, and the last three catch every exception and return null or false instead of throwing.
 */
package com.belvibex.iips.db;

import com.belvibex.utility.GlobalOptions;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

public class EmailGroups extends DatabaseAccess implements Serializable {

    /**
     * Starts at 0 and is written as-is by insert, so set it, for example from getNextId, before
     * inserting.
     */
    int EmailGroupID = 0;
    String EmailGroupName;
    String EmailGroupDescription;
    /**
     * Stored separately from EmailList; nothing here derives one from the other.
     */
    int EmailCount;
    String EmailList;
    /**
     * Shared by getResultSet, deleteAll and delete, each of which replaces it with a new statement
     * from _con.
     */
    Statement stmt = null;

    public EmailGroups() {
    }

    public boolean insert()
            throws SQLException {
        String query;
        boolean TGstatus = false;
        if (connect() == true) {
            // Values are positional in the order id, name, description, count, list, so they must
            // match the table's column order; each string passes through
            // DatabaseAccess.formatString before being spliced in.
            query = "insert into emailgroups values (" + this.EmailGroupID + ","
                    + DatabaseAccess.formatString(this.EmailGroupName) + ","
                    + DatabaseAccess.formatString(this.EmailGroupDescription) + ","
                    + this.EmailCount + ","
                    + DatabaseAccess.formatString(this.EmailList) + ")";
            // Logs the full SQL text at info level.
            GlobalOptions.GlobalLog.info("Reports Query =" + query);
            TGstatus = this.doUpdateQuery(query);
            this.disconnect();
        }
        return TGstatus;
    }

    public boolean update()
            throws SQLException {
        String query;
        boolean TGstatus = false;
        if (connect() == true) {
            // Changes name, description, count and list of the row whose emailgroupid equals
            // EmailGroupID; the id itself is never changed.
            query = "update emailgroups set " + "EmailGroupName="
                    + DatabaseAccess.formatString(this.EmailGroupName) + ","
                    + "EmailGroupDescription=" + DatabaseAccess.formatString(this.EmailGroupDescription) + ","
                    + "EmailCount=" + this.EmailCount + ","
                    + "EmailList=" + DatabaseAccess.formatString(this.EmailList)
                    + " where EmailGroupId=" + this.EmailGroupID;
            GlobalOptions.GlobalLog.info("Reports Query =" + query);
            TGstatus = this.doUpdateQuery(query);
            this.disconnect();
        }
        return TGstatus;
    }

    public boolean retrieveByKey(int id)
            throws SQLException {
        String query;
        boolean TGstatus = false;
        if (connect() == true) {
            query = "select * from emailgroups  where emailgroupid=" + id;
            ResultSet rs = executeQuery(query);
            if (rs.next() == true) {
                getFromResultSet(rs);
                TGstatus = true;
            }
            this.disconnect();
        }
        return TGstatus;
    }

    public boolean retrieveByName(String name)
            throws SQLException {
        String query;
        boolean TGstatus = false;
        if (connect() == true) {
            query = "select * from emailgroups where emailgroupname = ?";
            // bind the name as a parameter instead of splicing it into the SQL
            PreparedStatement ps = _con.prepareStatement(query);
            ps.setString(1, name);
            ResultSet rs = ps.executeQuery();
            // Only the first row is loaded when several groups share the name.
            if (rs.next() == true) {
                getFromResultSet(rs);
                TGstatus = true;
            }
            this.disconnect();
        }
        return TGstatus;
    }

    public Vector retrieveAll()
            throws SQLException {
        String query;
        Vector retRows = new Vector();
        if (connect() == true) {
            query = "select * from emailgroups ";
            ResultSet rs = executeQuery(query);
            while (rs.next() == true) {
                EmailGroups curRow = new EmailGroups();
                curRow.getFromResultSet(rs);
                retRows.addElement(curRow);
            }
            this.disconnect();
        }
        return retRows;
    }

    /**
     * Runs the caller's query and returns the open ResultSet without disconnecting, so the caller
     * can still read rows from it; returns null when connect() fails or anything throws.
     */
    public ResultSet getResultSet(String query) {
        try {
            ResultSet r = null;
            if (connect() == false) {
                return null;
            }
            stmt = _con.createStatement();
            if (isMySQL() == true) {
                r = stmt.executeQuery(query);
                return r;
            }
            r = stmt.executeQuery(query);
            return r;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Reads lowercase column names and overwrites all five data fields.
     */
    public void getFromResultSet(ResultSet rs) throws SQLException {
        EmailGroupID = rs.getInt("emailgroupid");
        EmailGroupName = rs.getString("emailgroupname");
        EmailGroupDescription = rs.getString("emailgroupdescription");
        EmailCount = rs.getInt("emailcount");
        EmailList = rs.getString("emaillist");
    }

    /**
     * Returns true once executeUpdate completes, whether it removed many rows or none.
     */
    public synchronized boolean deleteAll() {
        try {
            if (connect() == false) {
                return false;
            }
            stmt = _con.createStatement();
            String query =
                    "DELETE FROM emailgroups ";
            stmt.executeUpdate(query);
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * The argument is compared with emailgroupid, and true is returned even when no row matched.
     */
    public synchronized boolean delete(int ScheduleID) {
        try {
            if (connect() == false) {
                return false;
            }
            stmt = _con.createStatement();
            String query =
                    "DELETE FROM emailgroups where emailgroupid = " + ScheduleID;
            stmt.executeUpdate(query);
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Returns the highest emailgroupid plus one, so a maximum of 7 gives 8. On an empty table
     * max() yields SQL NULL, which getInt reads as 0, so the first id is 1. Returns -1 when
     * connect() fails or an exception is caught.
     */
    public synchronized int getNextId() {
        String query;
        int id = -1;
        try {
            if (connect() == true) {
                query = "select max(emailgroupid) from emailgroups;";
                ResultSet r = this.executeQuery(query);
                if (r.next() == true) {
                    id = r.getInt(1);
                    id++;
                }
                this.disconnect();
            }
            return id;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Each setter returns the value it has just stored.
     */
    public int setEmailGroupID(int id) {
        EmailGroupID = id;
        return EmailGroupID;
    }

    public String setEmailGroupName(String name) {
        EmailGroupName = name;
        return EmailGroupName;
    }

    public String setEmailGroupDescription(String desc) {
        EmailGroupDescription = desc;
        return EmailGroupDescription;
    }

    public int setEmailCount(int id) {
        EmailCount = id;
        return EmailCount;
    }

    public String setEmailList(String emails) {
        EmailList = emails;
        return EmailList;
    }

    public int getEmailGroupID() {
        return EmailGroupID;
    }

    public String getEmailGroupName() {
        return EmailGroupName;
    }

    public String getEmailGroupDescription() {
        return EmailGroupDescription;
    }

    public int getEmailCount() {
        return EmailCount;
    }

    public String getEmailList() {
        return EmailList;
    }
}
