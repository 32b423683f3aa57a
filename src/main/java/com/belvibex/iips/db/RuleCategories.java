/*
 * Stores one rule category as an id and a name, and reads, counts, updates and inserts rows of the
 * RuleCategories table through the connection inherited from DatabaseAccess. Each database method
 * calls connect before using the connection.
 */
package com.belvibex.iips.db;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/*This class corresponds to a table in the database*/
public class RuleCategories extends DatabaseAccess implements Serializable {

    protected String categoryName;
    protected int categoryId;

    public void setCategoryName(String in_categoryName) {
        this.categoryName = in_categoryName;
    }

    public String getCategoryName() {
        return this.categoryName;
    }

    public void setCategoryID(int in_categoryId) {
        this.categoryId = in_categoryId;
    }

    public int getCategoryID() {
        return this.categoryId;
    }

    /**
     * Reads the row under the cursor; the caller must already have called next().
     */
    public void getFromResultSet(ResultSet r) throws SQLException {
        this.categoryId = r.getInt("CategoryID");
        this.categoryName = r.getString("CategoryName");
    }

    /**
     * Returns one new object per row, ordered by category name. The Vector is empty when the table
     * is empty or connect fails.
     */
    public Vector retrieveAll() throws SQLException {
        Vector retRows = new Vector();
        if (connect()) {
            String query = "select * from RuleCategories ORDER BY CategoryName ASC;";
            ResultSet r = executeQuery(query);
            while (r.next()) {
                RuleCategories curRow = new RuleCategories();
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
     * Returns -1 only when connect fails; otherwise it returns how many rows have this id, so 0
     * means the id is free.
     */
    public int countByKey(int categoryId) throws SQLException {
        int count = -1;
        if (connect()) {
            String query = "select count(*) from RuleCategories"
                    + " where CategoryID=" + categoryId + "";
            ResultSet r = executeQuery(query);
            if (r.next()) {
                count = r.getInt(1);
            }
            disconnect();
        }
        return count;
    }

    /**
     * Renames the category whose id is in categoryId. An exception thrown before the update
     * completes is swallowed and yields false, and a missing id still yields true.
     */
    public boolean updateByKey() {
        boolean TGstatus = false;
        try {
            if (this.connect()) {
                String query = "update RuleCategories set "
                        + "CategoryName=?"
                        + " where CategoryID=?";
                PreparedStatement ps = this._con.prepareStatement(query);
                ps.setString(1, this.categoryName);
                ps.setInt(2, this.categoryId);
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
     * supplies the id.
     */
    public boolean insert() throws SQLException {
        boolean TGstatus = false;
        if (connect()) {
            String query = "insert into RuleCategories ( "
                    + "CategoryID,"
                    + "CategoryName"
                    + " ) values  (?,?);";
            PreparedStatement ps = _con.prepareStatement(query);
            ps.setInt(1, this.categoryId);
            ps.setString(2, this.categoryName);
            ps.executeUpdate();
            ps.close();
            TGstatus = true;
            disconnect();
        }
        return TGstatus;
    }
}
