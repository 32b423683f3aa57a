/*
 * Maps rows of the fw_traffic_anomaly_family table to objects and runs reads, counts and deletes
 * on that table through the connection helpers it inherits. Every query method first calls
 * connect() and does its work only when that returns true. It then calls disconnect() before
 * returning, so each call opens and closes its own session. Single-row lookups load the first
 * matching row into the current object through getFromResultSet, while multi-row lookups build a
 * new instance per row and return them in a Vector. Key methods filter on LogID alone, and index
 * methods bind five values through one shared prepared-statement helper.
 */
package com.belvibex.iips.db;

import com.belvibex.iips.RuntimeVars;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

/** table access class */

public class TrafficFamilyLogs extends DatabaseAccess implements Serializable {
	// The fields for the database table
	protected int logid;
	protected java.sql.Timestamp logtimestamp;
	protected int filterid;
	protected int sensorid;
	protected String vsgname;
	/**
	 * These empty-string defaults hold only until getFromResultSet runs; getString returns null
	 * for a SQL NULL column, so loaded objects may carry null here.
	 */
	protected String srcnettype = "";
	protected String dstnettype = "";
	protected String filterdesc = "";
	protected String logdesc = "";
	protected String destip = "";
	protected int msgpri;
	protected String actiontype = "";
	protected java.sql.Timestamp attacktime;
	protected String sourceip = "";
	protected String protocol = "";
	protected  int sourceport;
	protected  int destport;
	/**
	 * count and noofIncidents are never filled from the table by getFromResultSet; they hold only
	 * what callers pass to their setters.
	 */
	protected  int count;
	protected long noofIncidents;
	
	

	/**
	 * count() writes its SQL into this field, so it holds whatever the last count() call built;
	 * the other methods declare their own local query variables.
	 */
	String query = "";
	List logsArrayList;
	ResultSet logsResultSet;
	/**
	 * deleteAll creates a new Statement on each call and keeps it here; deleteAll is synchronized,
	 * so calls on the same object do not overlap while using it.
	 */
	private java.sql.Statement stmt;

	
	public void setCount(int count){
		this.count = count ;
	}
	public int getCount( ){
		return count ;
	}
	
	public void setLogid(int logid) {
		this.logid = logid;
	}

	public int getLogid() {
		return this.logid;
	}

	public java.sql.Timestamp getLogtimestamp() {
		return this.logtimestamp;
	}

	public void setLogtimestamp(java.sql.Timestamp logtimestamp) {
		this.logtimestamp = logtimestamp;
	}

	public void setFilterid(int filterid) {
		this.filterid = filterid;
	}

	public int getFilterid() {
		return this.filterid;
	}

	public void setSensorid(int sensorid) {
		this.sensorid = sensorid;
	}

	public int getSensorid() {
		return this.sensorid;
	}

	public void setVsgname(String vsgname) {
		this.vsgname = vsgname;
	}

	public String getVsgname() {
		return this.vsgname;
	}

	public void setSrcnettype(String srcnettype) {
		this.srcnettype = srcnettype;
	}

	public String getSrcnettype() {
		return this.srcnettype;
	}

	public void setDstnettype(String dstnettype) {
		this.dstnettype = dstnettype;
	}

	public String getDstnettype() {
		return this.dstnettype;
	}

	public void setFilterdesc(String filterdesc) {
		this.filterdesc = filterdesc;
	}

	public String getFilterdesc() {
		return this.filterdesc;
	}

	public void setLogdesc(String logdesc) {
		this.logdesc = logdesc;
	}

	public String getLogdesc() {
		return this.logdesc;
	}

	public void setDestip(String destip) {
		this.destip = destip;
	}

	public String getDestip() {
		return this.destip;
	}

	/**
	 * The accessor names say priority, but the value lives in msgpri, which getFromResultSet reads
	 * from the msgpri column.
	 */
	public void setMsgPriority(int msgpri) {
		this.msgpri = msgpri;
	}

	public int getMsgPriority() {
		return this.msgpri;
	}

	public void setActiontype(String actiontype) {
		this.actiontype = actiontype;
	}

	public String getActiontype() {
		return this.actiontype;
	}

	public void setAttacktime(java.sql.Timestamp attacktime) {
		this.attacktime = attacktime;
	}

	public java.sql.Timestamp getAttacktime() {
		return this.attacktime;
	}

	public void setSourceip(String sourceip) {
		this.sourceip = sourceip;
	}

	public String getSourceip() {
		return this.sourceip;
	}

	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}

	public String getProtocol() {
		return this.protocol;
	}

	public void setSourceport(int sourceport) {
		this.sourceport = sourceport;
	}

	public int getSourceport() {
		return this.sourceport;
	}

	public void setDestport(int destport) {
		this.destport = destport;
	}

	public int getDestport() {
		return this.destport;
	}
	
	public long getNoofIncidents(){
		return noofIncidents;
	}
	
	public void setNoofIncidents(long noofIncidents){
		this.noofIncidents = noofIncidents;
	}

	// Column names in the table
	
	private final static String LogID_Str = "LogID";
	private final static String Logtimestamp_Str = "Logtimestamp";
	private final static String FilterID_Str = "FilterID";
	private final static String SensorID_Str = "SensorID";
	private final static String Vsgname_Str = "vsgid";
	/**
	 * The vsgname field is filled from the column labelled vsgid, not from a column named vsgname.
	 */
	private final static String Srcnettype_Str = "srcnettype";
	private final static String Dstnettype_Str = "dstnettype";
	private final static String Filterdesc_Str = "filterdesc";
	private final static String LogDesc_Str = "LogDesc";
	private final static String DestIP_Str = "DestIP";
	private final static String Priority_Str = "Priority";
	private final static String Msgpri_Str = "msgpri";
	private final static String ActionType_Str = "ActionType";
	private final static String AttackTime_Str = "AttackTime";
	private final static String SourceIP_Str = "SourceIP";
	private final static String Protocol_Str = "Protocol";
	private final static String SourcePort_Str= "SourcePort";
	private final static String DestPort_Str= "DestPort";

	/**
	 * Copies the current row into this object by column label, so column order in select * does
	 * not matter, but each label must exist in the result or the getter throws SQLException. Per
	 * JDBC, getInt gives 0 and getTimestamp and getString give null for SQL NULL; for example, a
	 * row with NULL SourcePort yields sourceport 0. The caller must already have moved the cursor
	 * onto a row.
	 */
	public void getFromResultSet(ResultSet r) throws SQLException {
		this.logid = r.getInt(LogID_Str);
		this.logtimestamp = r.getTimestamp(Logtimestamp_Str);
		this.filterid = r.getInt(FilterID_Str);
		this.sensorid = r.getInt(SensorID_Str);
		this.vsgname = r.getString(Vsgname_Str);
		this.srcnettype = r.getString(Srcnettype_Str);
		this.dstnettype = r.getString(Dstnettype_Str);
		this.filterdesc = r.getString(Filterdesc_Str);
		this.logdesc = r.getString(LogDesc_Str);
		this.destip = r.getString(DestIP_Str);
		this.msgpri	= r.getInt(Msgpri_Str);
		this.actiontype = r.getString(ActionType_Str);
		this.attacktime = r.getTimestamp(AttackTime_Str);
		this.sourceip = r.getString(SourceIP_Str);
		this.protocol =r.getString(Protocol_Str);
		this.sourceport = r.getInt(SourcePort_Str);
		this.destport = r.getInt(DestPort_Str);

	}

	/**
	 * Loads only the first row whose LogID matches and returns true. With no match, or when no
	 * connection opens, it returns false and the fields keep their earlier values. The int is
	 * appended to the SQL text as a numeric literal.
	 */
	public boolean retrieveByKey(int logid) throws SQLException {
		boolean TGstatus = false;
		if (connect()) {
			String query = "select * from fw_traffic_anomaly_family where LogID="
					+ logid;
			ResultSet r = executeQuery(query);

			// A fresh ResultSet sits before its first row, so next() must succeed before
			// getFromResultSet can read anything.
			if (r.next()) {
				getFromResultSet(r);
				TGstatus = true;
			}
			disconnect();
		}
		return (TGstatus);
	}

	/**
	 * Uses the same equality test as retrieveByKey but returns every matching row as a new object.
	 * The Vector is empty both when nothing matches and when connect() fails, so callers cannot
	 * tell those cases apart.
	 */
	public Vector retrieveAllLikeKey(int logid) throws SQLException {
		boolean TGstatus = false;
		Vector retRows = new Vector();

		if (connect()) {
			String query = "select * from fw_traffic_anomaly_family where LogID="
					+ logid;
			ResultSet r = executeQuery(query);

			while (r.next()) {
				TrafficFamilyLogs curRow = new TrafficFamilyLogs();
				curRow.getFromResultSet(r);
				retRows.addElement(curRow);
			}
			disconnect();
			return (retRows);
		} else
			return (retRows);
	}

	/**
	 * Returns whatever doUpdateQuery reports for the delete, or false when no connection could be
	 * opened.
	 */
	public boolean deleteByKey(int logid) throws SQLException {
		boolean TGstatus = false;
		if (connect()) {
			String query = "delete from fw_traffic_anomaly_family where LogID="
					+ logid;
			TGstatus = doUpdateQuery(query);
			disconnect();
		}
		return (TGstatus);
	}
    /**
     * Removes every row of the table and returns the number of rows the driver reports deleted.
     * Any exception is printed and swallowed, so 0 comes back for an empty table, for a failure
     * and for a failed connect.
     */
    public synchronized int deleteAll() {
    	int count = 0 ;
    	try {
			if (connect()) {
				stmt = _con.createStatement();
				String query = "DELETE FROM fw_traffic_anomaly_family ";
				count =  stmt.executeUpdate(query);
				disconnect();
			}
		} catch (Exception ex) {
			ex.printStackTrace();	
		}	 
    	
    	return count;
    }
    
	/**
	 * Deletes the LogID from this table and then from logstemp in the same session. The flag is
	 * assigned twice, so the returned value reflects only the logstemp delete.
	 */
	public boolean deleteByKeyFromLogsAndLogstemp(int logid) throws SQLException {
		boolean TGstatus = false;
		if (connect()) {
			String query = "delete from fw_traffic_anomaly_family where LogID="
					+ logid;
			TGstatus = doUpdateQuery(query);
			query = "delete from logstemp where LogID="
				+ logid;
			TGstatus = doUpdateQuery(query);
			disconnect();
		}
		return (TGstatus);
	}

	
	/**
	 * Returns -1 when no connection opens; otherwise it returns the number of rows with this
	 * LogID, for example 0 when the id is absent. countLikeKey runs the identical query.
	 */
	public int countByKey(int logid) throws SQLException {
		int count = -1;
		if (connect()) {
			String query = "select count(*) from fw_traffic_anomaly_family where LogID="
					+ logid;
			ResultSet r = executeQuery(query);
			if (r.next()) {
				count = r.getInt(1);
			}
			disconnect();
		}
		return (count);
	}

	public int countLikeKey(int logid) throws SQLException {
		int count = -1;
		if (connect()) {
			String query = "select count(*) from fw_traffic_anomaly_family where LogID="
					+ logid;
			ResultSet r = executeQuery(query);
			if (r.next()) {
				count = r.getInt(1);
			}
			disconnect();
		}
		return (count);
	}

	/**
	 * Binds placeholders 1 to 5 in the order LogID, msgpri, ActionType, FilterID, SensorID, so
	 * every query passed in must list its conditions in exactly that order. priority is bound as a
	 * string even though getFromResultSet reads msgpri as an int. The caller owns the returned
	 * statement and closes it.
	 */
	private PreparedStatement prepareIndexStatement(String query, int logid,
			String priority, String actiontype, int filterid, int sensorid)
			throws SQLException {
		PreparedStatement ps = _con.prepareStatement(query);
		ps.setInt(1, logid);
		ps.setString(2, priority);
		ps.setString(3, actiontype);
		ps.setInt(4, filterid);
		ps.setInt(5, sensorid);
		return ps;
	}

	/**
	 * Exact match on all five columns; only the first row found is loaded into this object.
	 */
	public boolean retrieveByIndex(int logid, String priority, String actiontype,
			int filterid, int sensorid) throws SQLException {
		boolean TGstatus = false;
		if (connect()) {
			String query = "select * from fw_traffic_anomaly_family where LogID=?"
					+ " and msgpri=?"
					+ " and ActionType=?"
					+ " and FilterID=? and SensorID=?";
			PreparedStatement ps = prepareIndexStatement(query, logid,
					priority, actiontype, filterid, sensorid);
			ResultSet r = ps.executeQuery();

			if (r.next()) {
				getFromResultSet(r);
				TGstatus = true;
			}
			ps.close();
			disconnect();
		}
		return (TGstatus);
	}

	/**
	 * msgpri and ActionType are compared with LIKE, so priority and actiontype may carry SQL
	 * wildcards: actiontype "DR%" matches every action type starting with DR, and "%" matches any
	 * non-null value. LogID, FilterID and SensorID must still match exactly.
	 */
	public Vector retrieveAllLikeIndex(int logid, String priority,
			String actiontype, int filterid, int sensorid) throws SQLException {
		boolean TGstatus = false;
		Vector retRows = new Vector();
		if (connect()) {
			String query = "select * from fw_traffic_anomaly_family where LogID=?"
					+ " and msgpri like ?"
					+ " and ActionType like ?"
					+ " and FilterID=? and SensorID=?";
			PreparedStatement ps = prepareIndexStatement(query, logid,
					priority, actiontype, filterid, sensorid);
			ResultSet r = ps.executeQuery();
			while (r.next()) {
				TrafficFamilyLogs curRow = new TrafficFamilyLogs();
				curRow.getFromResultSet(r);
				retRows.addElement(curRow);
			}
			ps.close();
			disconnect();
			return (retRows);
		} else
			return (retRows);
	}

	public boolean deleteByIndex(int logid, String priority, String actiontype,
			int filterid, int sensorid) throws SQLException {
		boolean TGstatus = false;
		if (connect()) {
			String query = "delete from fw_traffic_anomaly_family where LogID=?"
					+ " and msgpri=?"
					+ " and ActionType=?"
					+ " and FilterID=? and SensorID=?";
			PreparedStatement ps = prepareIndexStatement(query, logid,
					priority, actiontype, filterid, sensorid);
			ps.executeUpdate();
			// Set once executeUpdate returns without throwing, whether it removed several rows,
			// one or none.
			TGstatus = true;
			ps.close();
			disconnect();
		}
		return (TGstatus);
	}

	/**
	 * Follows the same -1 convention as countByKey, with the five-column exact match.
	 */
	public int countByIndex(int logid, String priority, String actiontype,
			int filterid, int sensorid) throws SQLException {
		int count = -1;
		if (connect()) {
			String query = "select count(*) from fw_traffic_anomaly_family where LogID=?"
					+ " and msgpri=?"
					+ " and ActionType=?"
					+ " and FilterID=? and SensorID=?";
			PreparedStatement ps = prepareIndexStatement(query, logid,
					priority, actiontype, filterid, sensorid);
			ResultSet r = ps.executeQuery();
			if (r.next()) {
				count = r.getInt(1);
			}
			ps.close();
			disconnect();
		}
		return (count);
	}

	/**
	 * LIKE counterpart of countByIndex. With "%" for both priority and actiontype, it counts all
	 * rows for the given LogID, FilterID and SensorID whose msgpri and ActionType are not NULL.
	 */
	public int countLikeIndex(int logid, String priority, String actiontype,
			int filterid, int sensorid) throws SQLException {
		int count = -1;
		if (connect()) {
			String query = "select count(*) from fw_traffic_anomaly_family where LogID=?"
					+ " and msgpri like ?"
					+ " and ActionType like ?"
					+ " and FilterID=? and SensorID=?";
			PreparedStatement ps = prepareIndexStatement(query, logid,
					priority, actiontype, filterid, sensorid);
			ResultSet r = ps.executeQuery();
			if (r.next()) {
				count = r.getInt(1);
			}
			ps.close();
			disconnect();
		}
		return (count);
	}

	/**
	 * The caller's text is placed as given after "where", so it must be a complete SQL condition
	 * such as "SensorID=3 and msgpri=2".
	 */
	public Vector retrieveAllWhere(String where) throws SQLException {
		boolean TGstatus = false;
		Vector retRows = new Vector();

		if (connect()) {
			String query = "select * from fw_traffic_anomaly_family where "
					+ where;
			ResultSet r = executeQuery(query);

			while (r.next()) {
				TrafficFamilyLogs curRow = new TrafficFamilyLogs();
				curRow.getFromResultSet(r);
				retRows.addElement(curRow);
			}
			disconnect();
			return (retRows);
		} else
			return (retRows);
	}

	/**
	 * Loads the whole table into memory, one object per row, and returns an empty Vector when
	 * connect() fails.
	 */
	public Vector retrieveAll() throws SQLException {
		boolean TGstatus = false;
		Vector retRows = new Vector();

		if (connect()) {
			String query = "select * from fw_traffic_anomaly_family";
			ResultSet r = executeQuery(query);

			while (r.next()) {
				TrafficFamilyLogs curRow = new TrafficFamilyLogs();
				curRow.getFromResultSet(r);
				retRows.addElement(curRow);
			}
			disconnect();
			return (retRows);
		} else
			return (retRows);
	}

	/**
	 * -1 signals no connection; otherwise the total number of rows in the table.
	 */
	public int count() throws SQLException {
		int count = -1;
		if (connect()) {
			query = "select count(*) from fw_traffic_anomaly_family";
			ResultSet r = executeQuery(query);
			if (r.next()) {
				count = r.getInt(1);
			}
			disconnect();
		}
		return (count);
	}
	
	// to get NoofUniqueincidents for the corresponding attacker ip
	
	public int getNoofUniqueIncidents(String attackerIP) throws SQLException{
		// Counts the distinct filterid values among rows whose sourceip equals the converted
		// address. The grouped query yields one row per filterid, and the loop counts those rows
		// while ignoring the count(filterid) value in each. For example, rows with filterids 5, 5
		// and 9 give 2. Returns 0 when nothing matches or no connection opens.
		int noofUniqueincidents = 0;
		if (connect()){
		
    	// The value returned by getLongFromIPAddress is wrapped in quotes, so it reaches the
    	// database as a string literal compared against sourceip.
    	String queryNoofUniqueIncidents = "select count(filterid) from fw_traffic_anomaly_family where sourceip='"+RuntimeVars.getLongFromIPAddress(attackerIP)+"' group by filterid";
    	ResultSet r3 = executeQuery(queryNoofUniqueIncidents);
    	
    	while(r3.next())
    	{
    	noofUniqueincidents++;
    	}
    	disconnect();
    	return noofUniqueincidents;
		}
		return noofUniqueincidents;
	}
}
