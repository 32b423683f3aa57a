/*
 * Stores one rule family as an id and a name, and looks it up, counts, lists, updates and inserts
 * rows of the RuleFamilies table through the connection inherited from DatabaseAccess. Each
 * database method calls connect first. A lookup fills this object's fields through
 * getFromResultSet, and updateByKey and insert write those same fields back.
 */
package com.belvibex.iips.db;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/*This class corresponds to a table in the database*/
public class RuleFamilies extends DatabaseAccess implements Serializable {

    protected String familyname;
    protected int familyId;

    public void setFamilyname(String in_familyname) {
        this.familyname = in_familyname;
    }

    public String getFamilyname() {
        return this.familyname;
    }

    public void setFamilyID(int in_familyId) {
        this.familyId = in_familyId;
    }

    public int getFamilyID() {
        return this.familyId;
    }

    /**
     * Reads the row under the cursor; the caller must already have called next().
     */
    public void getFromResultSet(ResultSet r) throws SQLException {
        this.familyId = r.getInt("FamilyID");
        this.familyname = r.getString("FamilyName");
    }

    /**
     * Despite its name, this searches by family name, not by id. It loads the first matching row
     * and returns false, with the fields unchanged, when no row matches or connect fails.
     */
    public boolean retrieveByKey(String familyname) throws SQLException {
        boolean TGstatus = false;
        if (connect()) {
            String query = "select * from RuleFamilies"
                    + " where FamilyName=?";
            PreparedStatement ps = _con.prepareStatement(query);
            ps.setString(1, familyname);
            ResultSet r = ps.executeQuery();
            if (r.next()) {
                getFromResultSet(r);
                TGstatus = true;
            }
            disconnect();
        }
        return TGstatus;
    }

    /**
     * Returns -1 only when connect fails; otherwise it returns how many rows have this id, so 0
     * means the id is free.
     */
    public int countByKey(int familyId) throws SQLException {
        int count = -1;
        if (connect()) {
            String query = "select count(*) from RuleFamilies"
                    + " where FamilyID=" + familyId + "";
            ResultSet r = executeQuery(query);
            if (r.next()) {
                count = r.getInt(1);
            }
            disconnect();
        }
        return count;
    }

    /**
     * Returns one new object per row, ordered by family name. The Vector is empty when the table
     * is empty or connect fails.
     */
    public Vector retrieveAll() throws SQLException {
        Vector retRows = new Vector();
        if (connect()) {
            String query = "select * from RuleFamilies ORDER BY FamilyName ASC;";
            ResultSet r = executeQuery(query);
            while (r.next()) {
                RuleFamilies curRow = new RuleFamilies();
                curRow.getFromResultSet(r);
                retRows.addElement(curRow);
            }
            disconnect();
        } else {
            return retRows;
        }
        return retRows;
    }

    /**
     * Renames the family whose id is in familyId. An exception thrown before the update completes
     * is swallowed and yields false, and a missing id still yields true.
     */
    public boolean updateByKey() {
        boolean TGstatus = false;
        try {
            if (this.connect()) {
                String query = "update RuleFamilies set "
                        + "FamilyName=?"
                        + " where FamilyID=?";
                PreparedStatement ps = this._con.prepareStatement(query);
                ps.setString(1, this.familyname);
                ps.setInt(2, this.familyId);
                ps.executeUpdate();
                ps.close();
                TGstatus = true;
                this.disconnect();
            }
            return TGstatus;
        } catch (Exception ex) {
            return TGstatus;
        }
    }

    /**
     * Uses an explicit column list, so the table's column order does not matter. The caller
     * supplies the id, and an SQL error such as a duplicate id is thrown.
     */
    public boolean insert() throws SQLException {
        boolean TGstatus = false;
        if (connect()) {
            String query = "insert into RuleFamilies ( "
                    + "FamilyID,"
                    + "FamilyName"
                    + " ) values  (?,?);";
            PreparedStatement ps = _con.prepareStatement(query);
            ps.setInt(1, this.familyId);
            ps.setString(2, this.familyname);
            ps.executeUpdate();
            ps.close();
            TGstatus = true;
            disconnect();
        }
        return TGstatus;
    }
}
