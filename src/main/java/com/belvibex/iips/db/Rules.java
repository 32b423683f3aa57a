/*
 * Maps rows of a per-sensor rule table to Java objects and back. Each instance holds one row's
 * columns in its fields. getFromResultSet fills those fields from a query result, and the update
 * and insert methods write them out as SQL text built by string concatenation. The sensor id
 * captured at construction is appended to the table name, so all statements of an instance target
 * the same table, and each row returned in a vector is a new instance given that same id. Every
 * database method first calls the inherited connect, runs its statements, then calls disconnect,
 * and returns a default value when connect reports failure.
 */
package com.belvibex.iips.db;

import com.belvibex.iips.RuntimeVars;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Takes connect, disconnect, executeQuery, doUpdateQuery and formatString from DatabaseAccess;
 * every database method below builds its statement and hands it to one of them.
 */
public class Rules extends DatabaseAccess implements Serializable
{
    /**
     * Primary key of the row; the value 0 makes insert send DEFAULT instead of a number, leaving
     * the key to the database.
     */
    protected int ruleid;
    /**
     * The string fields start as "" so getters return non-null before loading, but
     * getFromResultSet can replace them with null when a column holds SQL NULL.
     */
    protected String rulename                  = "";
    protected String ruledesc                  = "";
    protected String logdesc                   = "";
    protected String defaultrule               = "";
    protected String userdef                   = "";
    protected String cveid                     = "";
    protected String bugtraqid                 = "";
    protected String nessusid                  = "";
    /**
     * Read with getByte and written into SQL as its decimal value.
     */
    protected byte upload;
    protected int category;
    protected int family;
    protected int probe;
    protected int pktdir;
    /**
     * Starts at 1 rather than 0, so a new object inserted without setRecmmd writes 1 to the Recmmd
     * column.
     */
    protected int recmmd                 = 1;
    /**
     * Written to and read from the AttackerId column; 0 until set or loaded.
     */
    protected int AttackerId							 = 0;

    /**
     * Suffix appended to "Rules" to pick the table, for example sensor 7 gives Rules7 and an empty
     * suffix gives plain Rules; deleteByKey also uses it as the SensorID value for the Logs table.
     */
    private String sensorID = "";

    //------------------------------------------------------------------------------------------
    public Rules()
    {
        // RuntimeVars.sensorObj is read only here; if it is null the suffix stays empty, and later
        // changes to it do not reach this instance, only setSensorID does. Concatenating with ""
        // turns the returned id into text.
        if ( RuntimeVars.sensorObj != null )
            sensorID = "" + RuntimeVars.sensorObj.getSensorid();    
    }

    //------------------------------------------------------------------------------------------
    public void setRuleid(int ruleid)
    {
        this.ruleid = ruleid;
    }

    public int getRuleid()
    {
        return this.ruleid;
    }

    //------------------------------------------------------------------------------------------
    public void setRulename(String rulename)
    {
        this.rulename = rulename;
    }

    public String getRulename()
    {
        return this.rulename;
    }

    //------------------------------------------------------------------------------------------
    public void setRuledesc(String ruledesc)
    {
        this.ruledesc = ruledesc;
    }

    public String getRuledesc()
    {
        return this.ruledesc;
    }

    //------------------------------------------------------------------------------------------
    public void setLogdesc(String logdesc)
    {
        this.logdesc = logdesc;
    }

    public String getLogdesc()
    {
        return this.logdesc;
    }

    //------------------------------------------------------------------------------------------
    public void setDefaultrule(String defaultrule)
    {
        this.defaultrule = defaultrule;
    }

    public String getDefaultrule()
    {
        return this.defaultrule;
    }

    //------------------------------------------------------------------------------------------
    public void setUserdef(String userdef)
    {
        this.userdef = userdef;
    }

    public String getUserdef()
    {
        return this.userdef;
    }

    //------------------------------------------------------------------------------------------
    public void setCveid(String cveid)
    {
        this.cveid = cveid;
    }

    public String getCveid()
    {
        return this.cveid;
    }

    //------------------------------------------------------------------------------------------
    public void setBugtraqid(String bugtraqid)
    {
        this.bugtraqid = bugtraqid;
    }

    public String getBugtraqid()
    {
        return this.bugtraqid;
    }

    //------------------------------------------------------------------------------------------
    public void setNessusid(String nessusid)
    {
        this.nessusid = nessusid;
    }

    public String getNessusid()
    {
        return this.nessusid;
    }

    //------------------------------------------------------------------------------------------
    public void setUpload(byte upload)
    {
        this.upload = upload;
    }

    public byte getUpload()
    {
        return this.upload;
    }

    //------------------------------------------------------------------------------------------
    public void setCategory(int category)
    {
        this.category = category;
    }

    public int getCategory()
    {
        return this.category;
    }
    
    //------------------------------------------------------------------------------------------
    public void setFamily(int family)
    {
        this.family = family;
    }

    public int getFamily()
    {
        return this.family;
    }

    //------------------------------------------------------------------------------------------
    public void setProbe(int probe)
    {
        this.probe = probe;
    }

    public int getProbe()
    {
        return this.probe;
    }

    //------------------------------------------------------------------------------------------
    public void setPktDir(int pktdir)
    {
        this.pktdir = pktdir;
    }

    public int getPktDir()
    {
        return this.pktdir;
    }

    //------------------------------------------------------------------------------------------
    public void setRecmmd(int recmmd)
    {
        this.recmmd = recmmd;
    }

    public int getRecmmd()
    {
        return this.recmmd;
    }
    
    //------------------------------------------------------------------------------------------
    // Set the value which the Attacker field should be set to
    public void setAttackerId(int id)
    {
    	AttackerId = id;
    }
    
    // Returns the value of the Attacker field
    // This value should point to the ID of the atacker
    public int getAttackerId()
    {
    	return AttackerId;
    }
    
    //------------------------------------------------------------------------------------------    
    public void getFromResultSet(ResultSet r) throws SQLException
    {
        // Overwrites every field from the current row by column name, so the cursor must already
        // sit on a row, after next() returned true. Used both by the single-row retrieves on this
        // object and on each new object built by the list retrieves.
        ruleid = r.getInt("RuleID");
        rulename = r.getString("RuleName");
        ruledesc = r.getString("RuleDesc");
        logdesc = r.getString("LogDesc");
        defaultrule = r.getString("DefaultRule");
        userdef = r.getString("UserDef");
        cveid = r.getString("CVEID");
        bugtraqid = r.getString("BugTraqID");
        nessusid = r.getString("NessusID");
        upload = r.getByte("Upload");
        category = r.getInt("Category");
        family = r.getInt("Family");
        probe = r.getInt("Probe");
        pktdir = r.getInt("PktDir");
        recmmd = r.getInt("Recmmd");
        AttackerId = r.getInt("AttackerId");
    }

    // returns a single entry using using the key
    //------------------------------------------------------------------------------------------
    public boolean retrieveByKey(int ruleid) throws SQLException
    {
        // Returns true only when a row was found; on a failed connection or no match it stays
        // false and the fields keep their previous values.
        boolean TGstatus = false;

        if ( this.connect() )
        {
            // The key is appended as a decimal number, for example suffix 4 and ruleid 10 give
            // select * from Rules4 where RuleID=10.
            String query = "select * from Rules" + sensorID + " where RuleID=" + ruleid;

            ResultSet r = executeQuery(query);

            // Only the first row is read; any further rows with the same RuleID are ignored.
            if ( r.next() )
            {
                getFromResultSet(r);
				TGstatus = true;
            }
            // Reached only on the normal path; an SQLException from executeQuery or the row read
            // leaves the method before disconnect is called.
            this.disconnect();
        }
        return TGstatus;
    }
    
    // returns all entries that match the key in a vector of objects
    //------------------------------------------------------------------------------------------
    public Vector retrieveAllLikeKey(int ruleid) throws SQLException
    {
        boolean TGstatus = false;

        // Returned empty both when no rows match and when connect fails, so the result alone does
        // not tell these cases apart.
        Vector retRows = new Vector();

        if ( this.connect() )
        {
            // Same exact RuleID match as retrieveByKey; the difference is that every matching row
            // becomes its own object instead of filling this one.
            String query = "select * from Rules" + sensorID + " where RuleID=" + ruleid;

            ResultSet r = executeQuery(query);

            while ( r.next() )
            {
                // A fresh object per row, because the vector holds separate records; setSensorID
                // then copies this object's suffix over whatever the new object's constructor took
                // from RuntimeVars, keeping each row tied to the table it came from.
                Rules curRow = new Rules();
                curRow.setSensorID(sensorID);
                curRow.getFromResultSet(r);
                retRows.addElement(curRow);
            }
            this.disconnect();
            return retRows;
        } else
            return retRows;
    }

    // update an entry using the key
    //------------------------------------------------------------------------------------------
    public boolean updateByKey() throws SQLException
    {
        boolean TGstatus = false;

        if ( this.connect() )
        {
            // Writes every column from the current fields; RuleID appears in both SET and WHERE
            // with the same value, so this never changes a row's key. Strings pass through
            // formatString while numbers are appended as decimal text, e.g. ruleid 12 and category
            // 3 give ...RuleID=12,...Category=3,... where RuleID=12.
            String query = "update Rules" + sensorID + " set "
            + "RuleID=" + ruleid + "," 
            + "RuleName=" + formatString(rulename) + "," 
            + "RuleDesc=" + formatString(ruledesc) + "," 
            + "LogDesc=" + formatString(logdesc) + ","
            + "DefaultRule=" + formatString(defaultrule) + ","
            + "UserDef=" + formatString(userdef) + ","
            + "CVEID=" + formatString(cveid) + ","
            + "BugTraqID=" + formatString(bugtraqid) + ","
            + "NessusID=" + formatString(nessusid) + ","
            + "Upload=" + upload + ","
            + "Category=" + category + ","
            + "Family=" + family + ","
            + "Probe=" + probe + ","
            + "PktDir=" + pktdir + ","
            + "Recmmd=" + recmmd + ","
            + "AttackerId=" + AttackerId
            + " where RuleID=" + ruleid;

            // The result of doUpdateQuery is returned as is; false also comes back when connect
            // fails.
            TGstatus = doUpdateQuery(query);
            this.disconnect();
        }
        return TGstatus;
    }


    // delete the entry using the key
    //------------------------------------------------------------------------------------------
    public boolean deleteByKey(int ruleid) throws SQLException
    {
        boolean TGstatus = false;

        // Logs go first so that no log row is left referring to a RuleID whose rule is gone. The
        // Logs table has no suffix and is narrowed by its SensorID column instead, while the rules
        // table is chosen by the suffix.
        if ( this.connect() )
        {
        	// first remove the logs for this rule
        	String query = "delete from Logs" + " where RuleID=" + ruleid + " and SensorID=" + sensorID;
        	// The outcome of the log delete is ignored; the method's result reflects only the rule
        	// delete.
        	doUpdateQuery(query);

        	// then delete the rule
            query = "delete from Rules" + sensorID + " where RuleID=" + ruleid;
            TGstatus = doUpdateQuery(query);

            this.disconnect();
        }
        return TGstatus;
    }

    // count all entries that match the key 
    // if the key is unique count should be the count of unique entries
    //------------------------------------------------------------------------------------------
    public int countByKey(int ruleid) throws SQLException
    {
        // -1 signals that connect failed or no count row came back; countByCategory and
        // countByFamily use 0 for the same case, so callers must check per method.
        int count = -1;

        if ( this.connect() )
        {
            // Same statement as countLikeKey; if RuleID holds unique values the result is 0 or 1.
            String query = "select count(*) from Rules" + sensorID + " where RuleID=" + ruleid;

            ResultSet r = executeQuery(query);

            if ( r.next() )
            {
                count = r.getInt(1);
            }
            this.disconnect();
         }
        return count;
    }

    // count all entries that match the key
    //------------------------------------------------------------------------------------------
    public int countLikeKey(int ruleid) throws SQLException
    {
        int count = -1;

        if ( this.connect() )
        {
            // Exact RuleID match, the same statement countByKey sends.
            String query = "select count(*) from Rules" + sensorID + " where RuleID=" + ruleid;

            ResultSet r = executeQuery(query);

            if ( r.next() )
            {
                count = r.getInt(1);
            }
            this.disconnect();
        }
        return count;
    }

    // returns a single entry using using the index
    //------------------------------------------------------------------------------------------
    public boolean retrieveByIndex(int ruleid, int category, int family) throws SQLException
    {
		// The parameters shadow the fields of the same names, so the query uses the arguments; the
		// fields change only if a row matches, through getFromResultSet.
		boolean TGstatus = false;;

        if ( this.connect() )
        {
            // For example ruleid 5, category 2 and family 9 on sensor 7 build select * from Rules7
            // where RuleID=5 and Category=2 and Family=9.
            String query = "select * from Rules" + sensorID + " where RuleID=" + ruleid + " and Category=" + category + " and Family=" + family;

            ResultSet r = executeQuery(query);

            if ( r.next() )
            {
                getFromResultSet(r);
		TGstatus = true;
            }
            this.disconnect();
        }
        return TGstatus;
    }

    // returns all entries that match the index in a vector of objects
    //------------------------------------------------------------------------------------------
    public Vector retrieveAllLikeIndex(int ruleid, int category, int family) throws SQLException
    {
    	boolean TGstatus = false;;
        // As in retrieveAllLikeKey, an empty vector covers both a failed connection and no
        // matching rows.
        Vector retRows = new Vector();

        if ( this.connect() )
        {
            String query = "select * from Rules" + sensorID + " where RuleID=" + ruleid + " and Category=" + category + " and Family=" + family;

            ResultSet r = executeQuery(query);

            while ( r.next() )
            {
                // Same per-row pattern as retrieveAllLikeKey: new object, parent's suffix, then
                // the row's values.
                Rules curRow = new Rules();
                curRow.setSensorID(sensorID);
                curRow.getFromResultSet(r);
                retRows.addElement(curRow);
            }
            this.disconnect();
            return retRows;
        } else
            return retRows;
    }

    // update an entry using the index
    //------------------------------------------------------------------------------------------
    public boolean updateByIndex() throws SQLException
    {
        boolean TGstatus = false;;

        if ( this.connect() )
        {
            // Both the SET list and the WHERE clause take ruleid, category and family from the
            // current fields, so the row matched is the one already holding those values and those
            // three columns are rewritten unchanged; this method never moves a row to another
            // category or family.
            String query = "update Rules" + sensorID + " set "
            + "RuleID=" + ruleid + ","
            + "RuleName=" + formatString(rulename) + "," 
            + "RuleDesc=" + formatString(ruledesc) + "," 
            + "LogDesc=" + formatString(logdesc) + ","
            + "DefaultRule=" + formatString(defaultrule) + ","
            + "UserDef=" + formatString(userdef) + ","
            + "CVEID=" + formatString(cveid) + ","
            + "BugTraqID=" + formatString(bugtraqid) + ","
            + "NessusID=" + formatString(nessusid) + ","
            + "Upload=" + upload + ","
            + "Category=" + category + ","
            + "Family=" + family + ","
            + "Probe=" + probe + ","
            + "PktDir=" + pktdir + ","
            + "Recmmd=" + recmmd + "," 
            + "AttackerId=" + AttackerId
            + " where RuleID=" + ruleid 
            + " and Category=" + category
            + " and Family=" + family;

            // True or false comes straight from doUpdateQuery; a failed connect also yields false.
            TGstatus = doUpdateQuery(query);
            this.disconnect();
        }
        return TGstatus;
    }

    // delete the entry using the index
    //------------------------------------------------------------------------------------------
    public boolean deleteByIndex(int ruleid, int category, int family) throws SQLException
    {
        boolean TGstatus = false;;

        if ( this.connect() )
        {
            // Unlike deleteByKey, this leaves the Logs table untouched.
            String query = "delete from Rules" + sensorID + " where RuleID=" + ruleid + " and Category=" + category + " and Family=" + family;

            TGstatus = doUpdateQuery(query);

            this.disconnect();
        }
        return TGstatus;
    }

    // count all entries that match the index
    // if the index is unique count should be the count of unique entries
    //------------------------------------------------------------------------------------------
    public int countByIndex(int ruleid, int category, int family) throws SQLException
    {
        // -1 when connect fails or no count row comes back.
        int count = -1;

        if ( this.connect() )
        {
            String query = "select count(*) from Rules" + sensorID + " where RuleID=" + ruleid + " and Category=" + category + " and Family=" + family;

            ResultSet r = executeQuery(query);

            if ( r.next() )
            {
                count = r.getInt(1);
            }
            this.disconnect();
        }
        return count;
    }

    // count all entries that match the category
    //------------------------------------------------------------------------------------------
    public int countByCategory(int category) throws SQLException
    {
        // Starts at 0, not -1, so a failed connection reads the same as a category with no rules.
        int count = 0;

        if ( this.connect() )
        {
            String query = "select count(*) from Rules" + sensorID + " where Category=" + category;

            ResultSet r = executeQuery(query);

            if ( r.next() )
            {
                count = r.getInt(1);
            }
            this.disconnect();
        }
        return count;
    }

    // count all entries that match the family
    //------------------------------------------------------------------------------------------
    public int countByFamily(int family) throws SQLException
    {
        // Starts at 0 like countByCategory, so a failed connection and an empty family give the
        // same result.
        int count = 0;

        if ( this.connect() )
        {
            String query = "select count(*) from Rules" + sensorID + " where Family=" + family;

            ResultSet r = executeQuery(query);

            if ( r.next() )
            {
                count = r.getInt(1);
            }
            this.disconnect();
        }
        return count;
    }

    // count all entries that match the index
    //------------------------------------------------------------------------------------------
    public int countLikeIndex(int ruleid, int category, int family) throws SQLException
    {
        int count = -1;

        if ( this.connect() )
        {
            // Same statement as countByIndex.
            String query = "select count(*) from Rules" + sensorID + " where RuleID=" + ruleid + " and Category=" + category + " and Family=" + family;

            ResultSet r = executeQuery(query);

            if ( r.next() )
            {
                count =  r.getInt(1);
            }
            this.disconnect();
        }
        return count;
    }

    // returns a vector of all entries that match where string
    //------------------------------------------------------------------------------------------
    public Vector retrieveAllWhere(String where) throws SQLException
    {
    	boolean TGstatus = false;;
        Vector retRows = new Vector();

        if ( this.connect() )
        {
            // The where text is appended verbatim after the keyword with no formatString step, so
            // the caller must pass a complete condition in the table's column names, e.g.
            // Category=3 and Probe=1.
            String query = "select * from Rules" + sensorID + " where " + where;

            ResultSet r = executeQuery(query);

            while ( r.next() )
            {
                // Same per-row pattern as the other list retrieves, with this object's suffix
                // copied to each row.
                Rules curRow = new Rules();
                curRow.setSensorID(sensorID);
                curRow.getFromResultSet(r);
                retRows.addElement(curRow);
            }
            this.disconnect();
            return retRows;
        } else
            return retRows;
    }
    
    
    // returns a vector of all entries from the table
    //------------------------------------------------------------------------------------------
    public Vector retrieveAll() throws SQLException
    {
    	boolean TGstatus = false;;
        Vector retRows = new Vector();

        if ( this.connect() )
        {
            // No filter: every row of this sensor's table is loaded into memory, one object per
            // row.
            String query = "select * from Rules" + sensorID;

            ResultSet r = executeQuery(query);

            while ( r.next() )
            {
                Rules curRow = new Rules();
                curRow.setSensorID(sensorID);
                curRow.getFromResultSet(r);
                retRows.addElement(curRow);
            }
            this.disconnect();
            return retRows;
        } else
            return retRows;
    }

    // insert all the member values to the DB
    // note : autoinc fields are neglected
    //------------------------------------------------------------------------------------------
    public boolean insert() throws SQLException
    {
        boolean TGstatus = false;;

        if ( this.connect() )
        {

            String query = "";

            // A ruleid of 0 sends the DEFAULT keyword for RuleID so the database supplies the key;
            // the generated value is not read back, so this object's ruleid remains 0 afterwards.
            if ( ruleid == 0 )
            {
                query = "insert into Rules" + sensorID + " (RuleID,RuleName,RuleDesc,LogDesc,DefaultRule,UserDef,CVEID,BugTraqID,NessusID,Upload,Category,Family,Probe,PktDir,Recmmd, AttackerId) values "
                + "( "
                + "DEFAULT,"
                + formatString(rulename) + ","
                + formatString(ruledesc) + ","
                + formatString(logdesc) + ","
                + formatString(defaultrule) + ","
                + formatString(userdef) + ","
                + formatString(cveid) + ","
                + formatString(bugtraqid) + ","
                + formatString(nessusid) + ","
                + upload + ","
                + category + ","
                + family + ","
                + probe + ","
                + pktdir + ","
                + recmmd + ","
                + AttackerId
                + ")";
            } else
            {
                // Any non-zero ruleid is sent as given, so whether a key already in use is
                // accepted is up to the database.
                query = "insert into Rules" + sensorID + " (RuleID,RuleName,RuleDesc,LogDesc,DefaultRule,UserDef,CVEID,BugTraqID,NessusID,Upload,Category,Family,Probe,PktDir,Recmmd, AttackerId) values "
                + "("
                + ruleid + ","
                + formatString(rulename) + ","
                + formatString(ruledesc) + ","
                + formatString(logdesc) + ","
                + formatString(defaultrule) + ","
                + formatString(userdef) + ","
                + formatString(cveid) + ","
                + formatString(bugtraqid) + ","
                + formatString(nessusid) + ","
                + upload + ","
                + category + ","
                + family + ","
                + probe + ","
                + pktdir + ","
                + recmmd + ","
                + AttackerId
                + ")";
            }

            // The insert result comes from doUpdateQuery; false also covers a failed connect.
            TGstatus = doUpdateQuery(query);
            this.disconnect();
        }
        return TGstatus;
    }

    // return the total number of records in the table
    //------------------------------------------------------------------------------------------
    public int count() throws SQLException
    {
        // -1 when connect fails or no count row comes back; 0 means the table exists but is empty.
        int count = -1;

        if ( this.connect() )
        {
            String query = "select count(*) from Rules" + sensorID;

            ResultSet r = executeQuery(query);

            if ( r.next() )
            {
                count = r.getInt(1);
            }
            this.disconnect();
        }
        return count;
    }

    /**
     * Replaces the table suffix; it takes effect on the next statement, since each method rebuilds
     * its table name from this field.
     */
    public void setSensorID(String sensorID)
    {
        this.sensorID = sensorID;
    }

    public String getSensorID()
    {
        return this.sensorID;
    }
}
