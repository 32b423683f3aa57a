/*
 * Maps one row of the RulesMaster table onto the fields of this object and provides the SQL that
 * reads, writes, counts and deletes those rows. Each database method opens a connection with
 * connect(), builds the statement text by concatenating the arguments or the current field values,
 * runs it, and then calls disconnect(). When connect() fails, the methods return false, -1 or an
 * empty Vector instead of throwing. Retrieval copies each row through getFromResultSet, either
 * into this object or into new instances collected in a Vector. Methods named by key match on
 * RuleID alone, and those named by index match on RuleID, Category and Family together.
 */
package com.belvibex.iips.db;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class Rulesmaster extends DatabaseAccess implements Serializable {
    protected int ruleid;
    /**
     * The string fields start empty, but getFromResultSet can set them to null, because
     * ResultSet.getString returns null for an SQL NULL column.
     */
    protected String rulename = "";
    protected String ruledesc = "";
    protected String logdesc = "";
    protected String defaultrule = "";
    protected String userdef = "";
    protected String cveid = "";
    protected String bugtraqid = "";
    protected String nessusid = "";
    protected byte upload;
    protected int category;
    protected int family;
    protected int probe;
    protected int pktdir;
    /**
     * Defaults of 1 here and 0 for AttackerId apply only to objects that have not been loaded;
     * loading overwrites both from the row.
     */
    protected int recmmd = 1;
    protected int AttackerId = 0;

    public void setRuleid(int ruleid) {
        this.ruleid = ruleid;
    }

    public int getRuleid() {
        return ruleid;
    }

    public void setRulename(String rulename) {
        this.rulename = rulename;
    }

    public String getRulename() {
        return rulename;
    }

    public void setRuledesc(String ruledesc) {
        this.ruledesc = ruledesc;
    }

    public String getRuledesc() {
        return ruledesc;
    }

    public void setLogdesc(String logdesc) {
        this.logdesc = logdesc;
    }

    public String getLogdesc() {
        return logdesc;
    }

    public void setDefaultrule(String defaultrule) {
        this.defaultrule = defaultrule;
    }

    public String getDefaultrule() {
        return defaultrule;
    }

    public void setUserdef(String userdef) {
        this.userdef = userdef;
    }

    public String getUserdef() {
        return userdef;
    }

    public void setCveid(String cveid) {
        this.cveid = cveid;
    }

    public String getCveid() {
        return cveid;
    }

    public void setBugtraqid(String bugtraqid) {
        this.bugtraqid = bugtraqid;
    }

    public String getBugtraqid() {
        return bugtraqid;
    }

    public void setNessusid(String nessusid) {
        this.nessusid = nessusid;
    }

    public String getNessusid() {
        return nessusid;
    }

    public void setUpload(byte upload) {
        this.upload = upload;
    }

    public byte getUpload() {
        return upload;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getCategory() {
        return category;
    }

    public void setFamily(int family) {
        this.family = family;
    }

    public int getFamily() {
        return family;
    }

    public void setProbe(int probe) {
        this.probe = probe;
    }

    public int getProbe() {
        return this.probe;
    }

    public void setPktDir(int pktdir) {
        this.pktdir = pktdir;
    }

    public int getPktDir() {
        return this.pktdir;
    }

    public void setRecmmd(int recmmd) {
        this.recmmd = recmmd;
    }

    public int getRecmmd() {
        return this.recmmd;
    }

    public void setAttackerId(int id) {
        this.AttackerId = id;
    }

    public int getAttackerId() {
        return this.AttackerId;
    }

    /**
     * Reads the row at the cursor's current position by column label, so the caller must already
     * have advanced the cursor with next(). Numeric columns that are SQL NULL come back as 0
     * through getInt and getByte.
     */
    public void getFromResultSet(ResultSet r) throws SQLException {
        this.ruleid = r.getInt("RuleID");
        this.rulename = r.getString("RuleName");
        this.ruledesc = r.getString("RuleDesc");
        this.logdesc = r.getString("LogDesc");
        this.defaultrule = r.getString("DefaultRule");
        this.userdef = r.getString("UserDef");
        this.cveid = r.getString("CVEID");
        this.bugtraqid = r.getString("BugTraqID");
        this.nessusid = r.getString("NessusID");
        this.upload = r.getByte("Upload");
        this.category = r.getInt("Category");
        this.family = r.getInt("Family");
        this.probe = r.getInt("Probe");
        this.pktdir = r.getInt("PktDir");
        this.recmmd = r.getInt("Recmmd");
        this.AttackerId = r.getInt("AttackerId");
    }

    /**
     * Loads only the first matching row into this object and returns true. When no row matches or
     * connect() fails, it returns false and leaves the fields unchanged.
     */
    public boolean retrieveByKey(int ruleid) throws SQLException {
        boolean TGstatus = false;
        if (connect()) {
            String query = "select * from RulesMaster where RuleID=" + (new StringBuilder()).append(ruleid).toString();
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
     * Runs the same equality query as retrieveByKey but returns every match, each in a new
     * Rulesmaster. An empty Vector can mean either no match or a failed connect().
     */
    public Vector retrieveAllLikeKey(int ruleid) throws SQLException {
        boolean TGstatus = false;
        Vector retRows = new Vector();
        if (connect()) {
            String query = "select * from RulesMaster where RuleID=" + (new StringBuilder()).append(ruleid).toString();
            ResultSet r = executeQuery(query);
            while (r.next()) {
                Rulesmaster curRow = new Rulesmaster();
                curRow.getFromResultSet(r);
                retRows.addElement(curRow);
            }
            disconnect();
            return retRows;
        } else {
            return retRows;
        }
    }

    /**
     * Writes every current field back to the row. RuleID appears in both SET and WHERE with the
     * same value, so this cannot renumber a rule; for ruleid 42 the statement ends with
     * "AttackerId=... where RuleID=42". Load or set all fields first, because unset ones overwrite
     * the stored columns.
     */
    public boolean updateByKey() throws SQLException {
        boolean TGstatus = false;
        if (connect()) {
            String query = "update RulesMaster set RuleID=" + ruleid + "," + "RuleName=" + formatString(rulename) + ","
                    + "RuleDesc=" + formatString(ruledesc) + "," + "LogDesc=" + formatString(logdesc) + ","
                    + "DefaultRule=" + formatString(defaultrule) + "," + "UserDef=" + formatString(userdef) + ","
                    + "CVEID=" + formatString(cveid) + "," + "BugTraqID=" + formatString(bugtraqid) + ","
                    + "NessusID=" + formatString(nessusid) + "," + "Upload=" + upload + "," + "Category=" + category
                    + "," + "Family=" + family + "," + "Probe=" + probe + "," + "PktDir=" + pktdir + "," + "Recmmd="
                    + recmmd + "," + "AttackerId=" + AttackerId + " where RuleID=" + ruleid;
            TGstatus = doUpdateQuery(query);
            disconnect();
        }
        return TGstatus;
    }

    /**
     * Targets the row named by the argument, not by this object's ruleid field. The result is
     * whatever doUpdateQuery reports.
     */
    public boolean deleteByKey(int ruleid) throws SQLException {
        boolean TGstatus = false;
        if (connect()) {
            String query = "delete from RulesMaster where RuleID=" + (new StringBuilder()).append(ruleid).toString();
            TGstatus = doUpdateQuery(query);
            disconnect();
        }
        return TGstatus;
    }

    public int countByKey(int ruleid) throws SQLException {
        // -1 marks a failed connect(), so callers can tell it apart from a real count of 0.
        int count = -1;
        if (connect()) {
            String query = "select count(*) from RulesMaster where RuleID=" + (new StringBuilder()).append(ruleid).toString();
            ResultSet r = executeQuery(query);
            if (r.next()) {
                count = r.getInt(1);
            }
            disconnect();
        }
        return count;
    }

    /**
     * Issues the same RuleID equality count as countByKey.
     */
    public int countLikeKey(int ruleid) throws SQLException {
        int count = -1;
        if (connect()) {
            String query = "select count(*) from RulesMaster where RuleID=" + (new StringBuilder()).append(ruleid).toString();
            ResultSet r = executeQuery(query);
            if (r.next()) {
                count = r.getInt(1);
            }
            disconnect();
        }
        return count;
    }

    /**
     * All three values must match for a row to be loaded; as with retrieveByKey, only the first
     * match is copied into the fields.
     */
    public boolean retrieveByIndex(int ruleid, int category, int family) throws SQLException {
        boolean TGstatus = false;
        if (connect()) {
            String query = "select * from RulesMaster where RuleID=" + ruleid + " and Category=" + category + " and Family=" + family;
            ResultSet r = executeQuery(query);
            if (r.next()) {
                getFromResultSet(r);
                TGstatus = true;
            }
            disconnect();
        }
        return TGstatus;
    }

    public Vector retrieveAllLikeIndex(int ruleid, int category, int family) throws SQLException {
        boolean TGstatus = false;
        Vector retRows = new Vector();
        if (connect()) {
            String query = "select * from RulesMaster where RuleID=" + ruleid + " and Category=" + category + " and Family=" + family;
            ResultSet r = executeQuery(query);
            while (r.next()) {
                Rulesmaster curRow = new Rulesmaster();
                curRow.getFromResultSet(r);
                retRows.addElement(curRow);
            }
            disconnect();
            return retRows;
        } else {
            return retRows;
        }
    }

    /**
     * The WHERE clause uses the current category and family fields, which are also the values
     * being SET. For a row (42, 3, 7), calling setCategory(5) and then this method matches
     * RuleID=42 and Category=5 and Family=7, so the original row is not changed. Use updateByKey
     * to move a rule to another category or family.
     */
    public boolean updateByIndex() throws SQLException {
        boolean TGstatus = false;
        if (connect()) {
            String query = "update RulesMaster set RuleID=" + ruleid + "," + "RuleName=" + formatString(rulename) + ","
                    + "RuleDesc=" + formatString(ruledesc) + "," + "LogDesc=" + formatString(logdesc) + ","
                    + "DefaultRule=" + formatString(defaultrule) + "," + "UserDef=" + formatString(userdef) + ","
                    + "CVEID=" + formatString(cveid) + "," + "BugTraqID=" + formatString(bugtraqid) + ","
                    + "NessusID=" + formatString(nessusid) + "," + "Upload=" + upload + "," + "Category=" + category
                    + "," + "Family=" + family + "," + "Probe=" + probe + "," + "PktDir=" + pktdir + "," + "Recmmd="
                    + recmmd + "," + "AttackerId=" + AttackerId + " where RuleID=" + ruleid + " and Category=" + category + " and Family=" + family;
            TGstatus = doUpdateQuery(query);
            disconnect();
        }
        return TGstatus;
    }

    /**
     * Takes its match values from the arguments, not from the fields.
     */
    public boolean deleteByIndex(int ruleid, int category, int family) throws SQLException {
        boolean TGstatus = false;
        if (connect()) {
            String query = "delete from RulesMaster where RuleID=" + ruleid + " and Category=" + category + " and Family=" + family;
            TGstatus = doUpdateQuery(query);
            disconnect();
        }
        return TGstatus;
    }

    /**
     * Returns -1 when connect() fails; otherwise it returns the count of rows matching all three
     * values.
     */
    public int countByIndex(int ruleid, int category, int family) throws SQLException {
        int count = -1;
        if (connect()) {
            String query = "select count(*) from RulesMaster where RuleID=" + ruleid + " and Category=" + category + " and Family=" + family;
            ResultSet r = executeQuery(query);
            if (r.next()) {
                count = r.getInt(1);
            }
            disconnect();
        }
        return count;
    }

    public int countLikeIndex(int ruleid, int category, int family) throws SQLException {
        int count = -1;
        if (connect()) {
            String query = "select count(*) from RulesMaster where RuleID=" + ruleid + " and Category=" + category + " and Family=" + family;
            ResultSet r = executeQuery(query);
            if (r.next()) {
                count = r.getInt(1);
            }
            disconnect();
        }
        return count;
    }

    /**
     * The argument is appended directly after " where ", so it must be a complete SQL condition.
     * For example, "Category=3" yields "select * from RulesMaster where Category=3".
     */
    public Vector retrieveAllWhere(String where) throws SQLException {
        boolean TGstatus = false;
        Vector retRows = new Vector();
        if (connect()) {
            String query = "select * from " + "RulesMaster" + " where " + where;
            ResultSet r = executeQuery(query);
            while (r.next()) {
                Rulesmaster curRow = new Rulesmaster();
                curRow.getFromResultSet(r);
                retRows.addElement(curRow);
            }
            disconnect();
            return retRows;
        } else {
            return retRows;
        }
    }

    /**
     * Loads the whole table, one new Rulesmaster per row, in the order the database returns them.
     */
    public Vector retrieveAll() throws SQLException {
        boolean TGstatus = false;
        Vector retRows = new Vector();
        if (connect()) {
            String query = "select * from " + "RulesMaster";
            ResultSet r = executeQuery(query);
            while (r.next()) {
                Rulesmaster curRow = new Rulesmaster();
                curRow.getFromResultSet(r);
                retRows.addElement(curRow);
            }
            disconnect();
            return retRows;
        } else {
            return retRows;
        }
    }

    /**
     * The value list follows the same order as the column list, so adding a column means editing
     * both the list and this code in step.
     */
    public boolean insert() throws SQLException {
        boolean TGstatus = false;
        if (connect()) {
            String query = "";
            // A ruleid of 0 sends the keyword DEFAULT for RuleID so the database supplies it. The
            // generated value is not read back, so this.ruleid stays 0 after the insert.
            if (this.ruleid == 0) {
                query = "insert into RulesMaster ("
                        + "RuleID,RuleName,RuleDesc,LogDesc,DefaultRule,UserDef,CVEID,BugTraqID,NessusID,Upload,"
                        + "Category,Family,Probe,PktDir,Recmmd,AttackerId) " + "values ( " + "DEFAULT," + formatString(rulename) + ","
                        + formatString(ruledesc) + "," + formatString(logdesc) + "," + formatString(defaultrule) + "," + formatString(userdef) + ","
                        + formatString(cveid) + "," + formatString(bugtraqid) + "," + formatString(nessusid) + "," + upload + "," + category + ","
                        + family + "," + probe + "," + pktdir + "," + recmmd + "," + AttackerId + ")";
            } else {
                // Any non-zero ruleid is inserted explicitly.
                query = "insert into RulesMaster ("
                        + "RuleID,RuleName,RuleDesc,LogDesc,DefaultRule,UserDef,CVEID,BugTraqID,NessusID,Upload," + "Category,Family,Probe,PktDir,Recmmd,AttackerId) "
                        + "values (" + ruleid + "," + formatString(rulename) + "," + formatString(ruledesc) + "," + formatString(logdesc) + ","
                        + formatString(defaultrule) + "," + formatString(userdef) + "," + formatString(cveid) + "," + formatString(bugtraqid) + ","
                        + formatString(nessusid) + "," + upload + "," + category + "," + family + "," + probe + "," + pktdir + "," + recmmd + ","
                        + AttackerId + ")";
            }
            TGstatus = doUpdateQuery(query);
            disconnect();
        }
        return TGstatus;
    }

    /**
     * Counts every row in the table, returning -1 if connect() fails.
     */
    public int count() throws SQLException {
        int count = -1;
        if (connect()) {
            String query = "select count(*) from " + "RulesMaster";
            ResultSet r = executeQuery(query);
            if (r.next()) {
                count = r.getInt(1);
            }
            disconnect();
        }
        return count;
    }
}
