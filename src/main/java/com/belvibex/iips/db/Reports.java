/*
 * Maps one row of the reports table onto the fields of this object and moves it to and from the
 * database through the connection inherited from DatabaseAccess. Callers fill the fields through
 * the setters and then call insert or update, or they call retrieveByKey or retrieveByName, which
 * fill the fields through getFromResultSet. Every database method first calls connect before
 * touching _con. getResultSet leaves the connection open because the caller still has to read rows
 * from the result set it returns. retrieveAll and getReportObjects read the whole table, and
 * getNextId derives a new key from the largest one stored.
 */
package com.belvibex.iips.db;

import com.belvibex.utility.GlobalOptions;
import com.belvibex.utility.SimpleObject;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Vector;

public class Reports extends DatabaseAccess implements Serializable {

    /**
     * Key of the row; insert writes it as the first value and update uses it in the where clause,
     * so it must be set before either call.
     */
    int ReportID = 0;
    String ReportName;
    int ReportType;
    int ReportFormat;
    String ReportDescription;
    /**
     * The three filter ids and the schedule and email group ids are held and bound as strings.
     */
    String AttackFilterID;
    String TAViewFilterID;
    String TAEnforcementFilterID;
    String ScheduleID;
    String EmailGroupID;
    java.sql.Timestamp LastGenerated;
    int DeleteAfter;
    int AutoSchedule;
    int Email;
    String FilePath;
    int Overwrite;
    String Subject;
    /**
     * Shared by getResultSet, deleteAll and delete, each of which replaces it with a new
     * statement, so a later call drops the reference to the statement behind an earlier result
     * set.
     */
    Statement stmt = null;
    
    //generation details
    Timestamp fromTime;
    /**
     * fromTime, toTime and AutoGeneration appear in no SQL here; they live only in this object and
     * are lost on reload.
     */
    Timestamp toTime;
    boolean AutoGeneration = false;
    

    /**
     * Because the insert names no columns, the 17 values must follow the table's own column order,
     * which is why ReportDescription comes before ReportType and ReportFormat sits at position 11.
     * Returns false only when connect fails; an SQL error is thrown to the caller.
     */
    public boolean insert() throws SQLException {
        boolean TGstatus = false;
        if (connect()) {
            String query = "insert into reports values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            GlobalOptions.GlobalLog.info("Reports Query =" + query);
            PreparedStatement ps = _con.prepareStatement(query);
            // ReportID is written exactly as set, so the caller supplies a fresh key, for example
            // from getNextId.
            ps.setInt(1, ReportID);
            ps.setString(2, ReportName);
            ps.setString(3, ReportDescription);
            ps.setInt(4, ReportType);
            ps.setString(5, AttackFilterID);
            ps.setString(6, TAViewFilterID);
            ps.setString(7, TAEnforcementFilterID);
            ps.setString(8, ScheduleID);
            ps.setString(9, EmailGroupID);
            ps.setTimestamp(10, LastGenerated);
            ps.setInt(11, ReportFormat);
            ps.setInt(12, DeleteAfter);
            ps.setInt(13, AutoSchedule);
            ps.setInt(14, Email);
            ps.setString(15, FilePath);
            ps.setInt(16, Overwrite);
            ps.setString(17, Subject);
            ps.executeUpdate();
            ps.close();
            TGstatus = true;
            disconnect();
        }
        return TGstatus;
    }

    /**
     * Overwrites all 16 data columns of the row whose ReportId equals ReportID. The update count
     * is not checked, so it returns true even when no row has that id.
     */
    public boolean update() throws SQLException {
        boolean TGstatus = false;
        if (connect()) {
            String query = "update reports set "
                    + "ReportName=?,"
                    + "ReportDescription=?,"
                    + "ReportType=?,"
                    + "AttackFilterID=?,"
                    + "TrafficViewFilterID=?,"
                    + "TrafficEnforcementFilterID=?,"
                    + "ScheduleID=?,"
                    + "EmailGroupID=?,"
                    + "LastGenerated=?,"
                    + "ReportFormat=?,"
                    + "DeleteAfter=?,"
                    + "AutoSchedule=?,"
                    + "Email=?,"
                    + "FilePath=?,"
                    + "Overwrite=?,"
                    + "Subject=?"
                    + " where ReportId=?";
            GlobalOptions.GlobalLog.info("Reports Query =" + query);
            PreparedStatement ps = _con.prepareStatement(query);
            ps.setString(1, ReportName);
            ps.setString(2, ReportDescription);
            ps.setInt(3, ReportType);
            ps.setString(4, AttackFilterID);
            ps.setString(5, TAViewFilterID);
            ps.setString(6, TAEnforcementFilterID);
            ps.setString(7, ScheduleID);
            ps.setString(8, EmailGroupID);
            ps.setTimestamp(9, LastGenerated);
            ps.setInt(10, ReportFormat);
            ps.setInt(11, DeleteAfter);
            ps.setInt(12, AutoSchedule);
            ps.setInt(13, Email);
            ps.setString(14, FilePath);
            ps.setInt(15, Overwrite);
            ps.setString(16, Subject);
            // The key is bound last because its placeholder is the one in the where clause.
            ps.setInt(17, ReportID);
            ps.executeUpdate();
            ps.close();
            TGstatus = true;
            disconnect();
        }
        return TGstatus;
    }

    /**
     * Updates the report file path and last generation time.
     */
    public void updateReportNameAndTime(int reportId, Date lastUpdateTime,
            String filePath) {
        try {
        	String query = "UPDATE reports SET "+
			"lastgenerated = ?"+
			" , filePath = ?"+
			" where ReportID=?";
			if(connect())
			{
				PreparedStatement ps = _con.prepareStatement(query);
				// The Date is turned into a Timestamp through its milliseconds. A null date throws
				// inside the try block and is only printed, so nothing is written.
				ps.setTimestamp(1, new Timestamp(lastUpdateTime.getTime()));
				ps.setString(2, filePath);
				ps.setInt(3, reportId);
				ps.executeUpdate();
				ps.close();
				disconnect();
			}
        } catch (Exception ex) {
            // Failures are printed and not rethrown, so the caller cannot tell whether the row
            // changed.
            ex.printStackTrace();
        }
    }
    
    /**
     * Loads the first matching row into this object's fields. If the connection fails or no row
     * matches, it returns false and the fields keep their old values.
     */
    public boolean retrieveByKey(int id) throws SQLException {
        boolean TGstatus = false;
        if (connect()) {
            String query = "select * from reports "
                    + " where ReportID=" + id;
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
     * Matches on the name through a bound parameter. If several rows share the name, only the
     * first row the database returns is loaded.
     */
    public boolean retrieveByName(String name) throws SQLException {
        boolean TGstatus = false;
        if (connect()) {
            PreparedStatement ps = _con.prepareStatement("select * from reports where reportname = ?");
            ps.setString(1, name);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                getFromResultSet(rs);
                TGstatus = true;
            }
            disconnect();
        }
        return TGstatus;
    }

    /**
     * Returns a live result set and does not disconnect, since the caller reads rows after this
     * returns; getReportObjects depends on that. It returns null when connect fails or the query
     * throws.
     */
    public ResultSet getResultSet(String query) {
        ResultSet r = null;
        try {
            if (!connect()) {
                return null;
            }
            stmt = this._con.createStatement();
            // Both branches run the same call, so the database type does not change the result.
            if(isMySQL()){
            	r = stmt.executeQuery(query);
            	return r;
            }else{
            	r = stmt.executeQuery(query);
            	return r;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Copies the row under the cursor, so the caller must have moved it with next() first. By JDBC
     * rules, a null numeric column comes back as 0 and a null string or timestamp as null.
     */
    public void getFromResultSet(ResultSet rs) throws SQLException {
        ReportID = rs.getInt("reportid");
        ReportName = rs.getString("reportname");
        ReportDescription = rs.getString("reportdescription");
        ReportType = rs.getInt("reporttype");
        AttackFilterID = rs.getString("attackfilterid");
        TAViewFilterID = rs.getString("trafficviewfilterid");
        TAEnforcementFilterID = rs.getString("trafficenforcementfilterid");
        ScheduleID = rs.getString("scheduleid");
        EmailGroupID = rs.getString("emailgroupid");
        LastGenerated = rs.getTimestamp("lastgenerated");
        ReportFormat = rs.getInt("reportformat");
        DeleteAfter = rs.getInt("deleteafter");
        AutoSchedule = rs.getInt("autoschedule");
        Email = rs.getInt("email");
        FilePath = rs.getString("FilePath");
        Overwrite = rs.getInt("Overwrite");
        Subject = rs.getString("Subject");
    }

    /**
     * Removes every row of the Reports table. The lock is on this instance only.
     */
    public synchronized boolean deleteAll() {
        try {
            if (!connect()) {
                return false;
            }
            this.stmt = this._con.createStatement();
            String query = "DELETE FROM Reports ";
            this.stmt.executeUpdate(query);
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * The parameter shadows the ReportID field, so the field is neither used nor changed. The
     * method returns true even when no row is deleted.
     */
    public synchronized boolean delete(int ReportID) {
        try {
            if (!connect()) {
                return false;
            }
            this.stmt = this._con.createStatement();
            String query = "DELETE FROM Reports where ReportId = " + ReportID;
            // Prints the number of rows deleted, either 0 or 1 for a key that is unique.
            System.out.println(this.stmt.executeUpdate(query));
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Returns the largest stored ReportId plus one; with ids 3 and 7 it returns 8. On an empty
     * table max() yields NULL, getInt reads it as 0, and the result is 1. It returns -1 when
     * connect fails or the query throws.
     */
    public synchronized int getNextId() {
        int id = -1;
        try {
            if (connect()) {
                String query = "select max(ReportId) from reports;";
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
            return -1;
        }
    }

    /**
     * Builds one new Reports per row in ascending id order. The Vector is empty when the table is
     * empty or connect fails.
     */
    public Vector retrieveAll() throws SQLException {

        Vector retRows = new Vector();
        if (connect()) {
            String query = "select * from Reports ORDER BY ReportId ASC;";
            ResultSet r = executeQuery(query);
            while (r.next()) {
                Reports curRow = new Reports();
                curRow.getFromResultSet(r);
                retRows.addElement(curRow);
            }
            disconnect();
            return retRows;
        }
        return retRows;
    }

    /**
     * Pairs each report id with its name for a list of choices. It never returns null: if the
     * result set is null the array is empty, and after an SQLException it holds the rows read
     * before the error.
     */
    public SimpleObject[] getReportObjects() {
        SimpleObject[] reportObjects = null;
        Vector v = new Vector();
        ResultSet r = getResultSet("select * from Reports order by ReportId asc");
        int count = 0;
        if (r != null) {
            try {
                while (r.next()) {
                    v.add(new SimpleObject(r.getInt("ReportId"), r.getString("ReportName")));
                    count++;
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        // The array is sized by the rows counted, so it has no empty slots.
        reportObjects = new SimpleObject[count];
        for (int i = 0; i < count; i++) {
            reportObjects[i] = (SimpleObject) v.get(i);
        }
        return reportObjects;
    }

    /**
     * These setters return the value just stored, so a call can be used inline.
     */
    public int setReportID(int id) {
        this.ReportID = id;
        return this.ReportID;
    }

    public String setReportName(String name) {
        this.ReportName = name;
        return this.ReportName;
    }

    public String setReportDescription(String desc) {
        this.ReportDescription = desc;
        return this.ReportDescription;
    }

    public int setReportType(int id) {
        this.ReportType = id;
        return this.ReportType;
    }

    public String setAttackFilterID(String id) {
        this.AttackFilterID = id;
        return this.AttackFilterID;
    }

    public String setTAViewFilterID(String id) {
        this.TAViewFilterID = id;
        return this.TAViewFilterID;
    }

    public String setTAEnforcementFilterID(String id) {
        this.TAEnforcementFilterID = id;
        return this.TAEnforcementFilterID;
    }

    public String setScheduleID(String id) {
        this.ScheduleID = id;
        return this.ScheduleID;
    }

    public String setEmailGroupID(String id) {
        this.EmailGroupID = id;
        return this.EmailGroupID;
    }

    public java.sql.Timestamp setLastGenerated(java.sql.Timestamp stamp) {
        this.LastGenerated = stamp;
        return this.LastGenerated;
    }

    public int setReportFormat(int id) {
        this.ReportFormat = id;
        return this.ReportFormat;
    }

    public int setDeleteAfter(int id) {
        this.DeleteAfter = id;
        return this.DeleteAfter;
    }

    public int setAutoSchedule(int id) {
        this.AutoSchedule = id;
        return this.AutoSchedule;
    }

    public int setEmail(int id) {
        this.Email = id;
        return this.Email;
    }

    public int getReportID() {
        return this.ReportID;
    }

    public String getReportName() {
        return this.ReportName;
    }

    public String getReportDescription() {
        return this.ReportDescription;
    }

    public int getReportType() {
        return this.ReportType;
    }

    public String getAttackFilterID() {
        return this.AttackFilterID;
    }

    public String getTAViewFilterID() {
        return this.TAViewFilterID;
    }

    public String getTAEnforcementFilterID() {
        return this.TAEnforcementFilterID;
    }

    public String getScheduleID() {
        return this.ScheduleID;
    }

    public String getEmailGroupID() {
        return this.EmailGroupID;
    }

    public java.sql.Timestamp getLastGenerated() {
        return this.LastGenerated;
    }

    public int getReportFormat() {
        return this.ReportFormat;
    }

    public int getDeleteAfter() {
        return this.DeleteAfter;
    }

    public int getAutoSchedule() {
        return this.AutoSchedule;
    }

    public int getEmail() {
        return this.Email;
    }

	public String getFilePath() {
		return FilePath;
	}

	public void setFilePath(String filePath) {
		FilePath = filePath;
	}

	public int getOverwrite() {
		return Overwrite;
	}

	public void setOverwrite(int overwrite) {
		Overwrite = overwrite;
	}

	public String getSubject() {
		return Subject;
	}

	public void setSubject(String subject) {
		Subject = subject;
	}

	public Timestamp getFromTime() {
		return fromTime;
	}

	public void setFromTime(Timestamp fromTime) {
		this.fromTime = fromTime;
	}

	public Timestamp getToTime() {
		return toTime;
	}

	public void setToTime(Timestamp toTime) {
		this.toTime = toTime;
	}

	public boolean isAutoGeneration() {
		return AutoGeneration;
	}

	public void setAutoGeneration(boolean autoGeneration) {
		AutoGeneration = autoGeneration;
	}

}
