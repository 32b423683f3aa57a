/*
 * Maps rows of a per-sensor pattern table, named ApplicationPattern followed by the sensor id,
 * onto objects. Each object carries a row id, an application id and name, network, address and
 * port fields, a protocol, a packet direction, a pattern string, and enabled and user-defined
 * flags. Every database method follows one shape: connect(), build SQL from arguments or fields,
 * run it through executeQuery or doUpdateQuery, then disconnect(). It returns a boolean, a count
 * or a Vector, falling back to false, -1 or an empty Vector when connect() fails. Key methods
 * filter on RID alone and index methods on RID and AID together, while getFromResultSet holds the
 * single column-to-field mapping used by every read.
 */
package com.belvibex.iips.db;

import com.belvibex.iips.RuntimeVars;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class Applicationpattern extends DatabaseAccess implements Serializable {
	/**
	 * Row id; every key method filters on this column.
	 */
	protected int rid;
	/**
	 * Application id; the index methods filter on it together with rid.
	 */
	protected int aid;
	protected String appname; 
	protected String snet;
	protected String sourceip;
	protected String sourceport;
	protected String destip;
	protected String destport;
	protected String protocol;
	/**
	 * Stored as a plain number in the PktDir column, unlike the address and port fields, which
	 * pass through formatString.
	 */
	protected int pktdir;
	protected String pattern;
	protected int enabled;
	/**
	 * Rows with userdefined 0 are the ones the deleteDefaultPatterns methods remove.
	 */
	protected int userdefined;
	/**
	 * Suffix that selects this sensor's table; with sensor id 7 the table is ApplicationPattern7.
	 */
	protected String sensorID;
	
		
	/**
	 * When RuntimeVars.sensorObj is null, the suffix stays null until setSensorID assigns it.
	 */
	public Applicationpattern() {
		// table names are suffixed with the current sensor's id
		if (RuntimeVars.sensorObj!=null) this.sensorID = ""+RuntimeVars.sensorObj.getSensorid();	
	}

	public void setRid(int rid) {
		this.rid = rid;
	}
	
	public int getRid() {
		return this.rid;
	}

	public void setAid(int aid) {
		this.aid = aid;
	}
	
	public int getAid() {
		return this.aid;
	}

	public void setAppname(String appname) {
		this.appname = appname;
	}
	
	public String getAppname() {
		return this.appname;
	}

	public void setSnet(String snet) {
		this.snet = snet;
	}
	
	public String getSnet() {
		return this.snet;
	}

	public void setSourceip(String sourceip) {
		this.sourceip = sourceip;
	}
	
	public String getSourceip() {
		return this.sourceip;
	}

	public void setSourceport(String sourceport) {
		this.sourceport = sourceport;
	}
	
	public String getSourceport() {
		return this.sourceport;
	}

	public void setDestip(String destip) {
		this.destip = destip;
	}
	
	public String getDestip() {
		return this.destip;
	}

	public void setDestport(String destport) {
		this.destport = destport;
	}
	
	public String getDestport() {
		return this.destport;
	}

	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}
	
	public String getProtocol() {
		return this.protocol;
	}

	public void setPktdir(int pktdir) {
		this.pktdir = pktdir;
	}
	
	public int getPktdir() {
		return this.pktdir;
	}

	
	
	public void setPattern(String pattern) {
		this.pattern = pattern;
	}
	
	public String getPattern() {
		return this.pattern;
	}

	public void setEnabled(int enabled) {
		this.enabled = enabled;
	}
	
	public int getEnabled() {
		return this.enabled;
	}

	/**
	 * Sets userdefined; the parameter name does not refer to the enabled field.
	 */
	public void setUserDefined(int enabled) {
		this.userdefined = enabled;
	}
	
	public int getUserDefined() {
		return this.userdefined;
	}

	
	public void setSensorID(String sensorIDstr) {
		this.sensorID = sensorIDstr;
	}
	
	public String getSensorID() {
		return this.sensorID;
	}

	/**
	 * Reads all thirteen columns by name from the cursor's current row. The caller must have
	 * called next() first, and a column label the row lacks makes the JDBC getter throw
	 * SQLException.
	 */
	public void getFromResultSet(ResultSet r) throws SQLException {
		this.rid = r.getInt("RID");
		this.aid = r.getInt("AID");
		this.appname = r.getString("AppName");
		this.snet= r.getString("Snet");
		this.sourceip = r.getString("SourceIP");
		this.sourceport = r.getString("SourcePort");
		this.destip= r.getString("DestIP");
		this.destport = r.getString("DestPort");
		this.protocol= r.getString("Protocol");
		this.pktdir = r.getInt("PktDir");
		this.pattern= r.getString("Pattern");
		this.enabled = r.getInt("Enabled");
		this.userdefined = r.getInt("UserDefined");
	}

	/**
	 * Fills this object from the first row with this RID and returns true. It returns false when
	 * nothing matches or connect() fails, leaving the fields as they were.
	 */
	public boolean retrieveByKey(int rid) throws SQLException {
		boolean TGstatus = false;
		if (connect()) {
			String query = "select * from ApplicationPattern"+sensorID+" where RID="+rid;
			ResultSet r=executeQuery(query);
			if (r.next()) {
				getFromResultSet(r);
				TGstatus = true;
			}
			disconnect();
		}
		return TGstatus;
	}

	/**
	 * Returns a new object for each row with this RID, each given this object's sensorID so that
	 * writes through it reach the same table.
	 */
	public Vector retrieveAllLikeKey(int rid) throws SQLException {
		boolean TGstatus = false;
		Vector retRows = new Vector();
		if (connect()) {
			String query = "select * from ApplicationPattern"+sensorID+" where RID="+rid;
			ResultSet r=executeQuery(query);
			while (r.next()) {
				Applicationpattern curRow = new Applicationpattern();
				curRow.setSensorID(sensorID);
				curRow.getFromResultSet(r);
				retRows.addElement(curRow);
			}
			disconnect();
			return retRows;
		} else return retRows;
	}

	/**
	 * Writes every field to the row whose RID equals the rid field. AID is in the SET list but not
	 * in the WHERE clause, so this can move a pattern to another application: rid 5 with aid
	 * changed from 2 to 3 updates row 5 to AID 3.
	 */
	public boolean updateByKey() throws SQLException {
		boolean TGstatus = false;
		if (connect()) {
				String  query =  "update ApplicationPattern"+sensorID+" set "
			+"RID="+rid
			+","+"AID="+aid
			+","+"AppName="+DatabaseAccess.formatString(appname)
			+","+"Snet="+DatabaseAccess.formatString(snet)
			+","+"SourceIP="+DatabaseAccess.formatString(sourceip)
			+","+"SourcePort="+DatabaseAccess.formatString(sourceport)
			+","+"DestIP="+DatabaseAccess.formatString(destip)
			+","+"DestPort="+DatabaseAccess.formatString(destport)
			+","+"Protocol="+DatabaseAccess.formatString(protocol)
			+","+"PktDir="+pktdir
			+","+"UserDefined="+userdefined
			+","+"Pattern="+DatabaseAccess.formatString(pattern)
			+","+"Enabled="+enabled
			+ " where RID="+rid;
			TGstatus = doUpdateQuery(query);
			disconnect();
		}
		return TGstatus;
	}

	public boolean deleteByKey(int rid) throws SQLException {
		boolean TGstatus = false;
		if (connect()) {
		String	query =  "delete from ApplicationPattern"+sensorID+" where"+" "+"RID="+rid;
			TGstatus = doUpdateQuery(query);
			disconnect();
		}
		return TGstatus;
	}

	/**
	 * Returns the number of rows with this RID, or -1 when connect() fails.
	 */
	public int countByKey(int rid) throws SQLException {
		int count = -1;
		if (connect()) {
			String query = "select count(*) from ApplicationPattern"+sensorID+" where RID="+rid;
			ResultSet r=executeQuery(query);
			if (r.next()) {
					count = r.getInt(1);
			}
			disconnect();
		}
		return count;
	}

	/**
	 * Issues the same RID count as countByKey.
	 */
	public int countLikeKey(int rid) throws SQLException {
		int count = -1;
		if (connect()) {
			String query = "select count(*) from ApplicationPattern"+sensorID+" where RID="+rid;
			ResultSet r=executeQuery(query);
			if (r.next()) {
					count = r.getInt(1);
			}
			disconnect();
		}
		return count;
	}

	/**
	 * Matches on RID and AID together, so a RID that exists only under another AID returns false.
	 */
	public boolean retrieveByIndex(int rid, int aid) throws SQLException {
		boolean TGstatus = false;
		if (connect()) {
			String query = "select * from ApplicationPattern"+sensorID+" where RID="+rid
			+" and AID="+aid;
			ResultSet r=executeQuery(query);
			if (r.next()) {
				getFromResultSet(r);
				TGstatus = true;
			}
			disconnect();
		}
		return TGstatus;
	}

	public Vector retrieveAllLikeIndex(int rid, int aid) throws SQLException {
		boolean TGstatus = false;
		Vector retRows = new Vector();
		if (connect()) {
			String query = "select * from ApplicationPattern"+sensorID+" where RID="+rid
			+" and AID="+aid;
			ResultSet r=executeQuery(query);
			while (r.next()) {
				Applicationpattern curRow = new Applicationpattern();
				curRow.setSensorID(sensorID);
				curRow.getFromResultSet(r);
				retRows.addElement(curRow);
			}
			disconnect();
			return retRows;
		} else return retRows;
	}

	/**
	 * Unlike updateByKey, the WHERE clause also tests AID from the fields. The row is updated only
	 * when it already has that AID, so a changed aid field makes the update match no row.
	 */
	public boolean updateByIndex() throws SQLException {
		boolean TGstatus = false;
		if (connect()) {
				String  query =  "update ApplicationPattern"+sensorID+" set "
			+"RID="+rid
			+","+"AID="+aid
			+","+"AppName="+DatabaseAccess.formatString(appname)
			+","+"Snet="+DatabaseAccess.formatString(snet)
			+","+"SourceIP="+DatabaseAccess.formatString(sourceip)
			+","+"SourcePort="+DatabaseAccess.formatString(sourceport)
			+","+"DestIP="+DatabaseAccess.formatString(destip)
			+","+"DestPort="+DatabaseAccess.formatString(destport)
			+","+"Protocol="+DatabaseAccess.formatString(protocol)
			+","+"PktDir="+pktdir
			+","+"UserDefined="+userdefined
			+","+"Pattern="+DatabaseAccess.formatString(pattern)
			+","+"Enabled="+enabled

			+ " where RID="+rid+" and "+"AID="+aid;
			TGstatus = doUpdateQuery(query);
			disconnect();
		}
		return TGstatus;
	}

	/**
	 * Deletes only when both RID and AID match.
	 */
	public boolean deleteByIndex(int rid, int aid) throws SQLException {
		boolean TGstatus = false;
		if (connect()) {
		String	query =  "delete from ApplicationPattern"+sensorID+" where"+" "+"RID="+rid
			+" and AID="+aid;
			TGstatus = doUpdateQuery(query);
			disconnect();
		}
		return TGstatus;
	}

	/**
	 * Clears rows with UserDefined 0 from this sensor's table and keeps all other rows.
	 */
	public boolean deleteDefaultPatternsFromSensor() throws SQLException {
		boolean TGstatus = false;
		if (connect()) {
		String	query =  "delete from ApplicationPattern"+sensorID+" where UserDefined=0" ;
			TGstatus = doUpdateQuery(query);
			disconnect();
		}
		return TGstatus;
	}

	/**
	 * Uses the fixed ApplicationPatternMaster table, so sensorID plays no part.
	 */
	public boolean deleteDefaultPatternsFromMaster() throws SQLException {
		boolean TGstatus = false;
		if (connect()) {
		String	query =  "delete from ApplicationPatternMaster where UserDefined=0" ;
			TGstatus = doUpdateQuery(query);
			disconnect();
		}
		return TGstatus;
	}
	
	/**
	 * Counts rows matching both RID and AID; -1 signals a failed connect(), not an empty result.
	 */
	public int countByIndex(int rid, int aid) throws SQLException {
		int count = -1;
		if (connect()) {
			String query = "select count(*) from ApplicationPattern"+sensorID+" where RID="+rid
			+" and AID="+aid;
			ResultSet r=executeQuery(query);
			if (r.next()) {
					count = r.getInt(1);
			}
			disconnect();
		}
		return count;
	}

	public int countLikeIndex(int rid, int aid) throws SQLException {
		int count = -1;
		if (connect()) {
			String query = "select count(*) from ApplicationPattern"+sensorID+" where RID="+rid
			+" and AID="+aid;
			ResultSet r=executeQuery(query);
			if (r.next()) {
					count = r.getInt(1);
			}
			disconnect();
		}
		return count;
	}

	/**
	 * Appends the where text unchanged after WHERE, so the caller passes a full condition such as
	 * Enabled=1 and AID=2.
	 */
	public Vector retrieveAllWhere(String where) throws SQLException {
		boolean TGstatus = false;
		Vector retRows = new Vector();
		if (connect()) {
			String query = "select * from ApplicationPattern"+sensorID+" where "+where;
			ResultSet r=executeQuery(query);
			while (r.next()) {
				Applicationpattern curRow = new Applicationpattern();
				curRow.setSensorID(sensorID);
				curRow.getFromResultSet(r);
				retRows.addElement(curRow);
			}
			disconnect();
			return retRows;
		} else return retRows;
	}

	/**
	 * Returns every pattern of this sensor, sorted by AppName in ascending order, as one new
	 * object per row.
	 */
	public Vector retrieveAll() throws SQLException {
		boolean TGstatus = false;
		Vector retRows = new Vector();
		if (connect()) {
			String query = "select * from ApplicationPattern"+sensorID+" order by AppName ASC;";
			ResultSet r=executeQuery(query);
			while (r.next()) {
				Applicationpattern curRow = new Applicationpattern();
				curRow.setSensorID(sensorID);
				curRow.getFromResultSet(r);
				retRows.addElement(curRow);
			}
			disconnect();
			return retRows;
		} else return retRows;
	}

	
	/**
	 * Inserts one row from the fields in the listed column order. Strings go through formatString,
	 * while rid, aid, pktdir, enabled and userdefined are written as bare numbers. The values must
	 * stay in step with the column list whenever either is edited.
	 */
	public boolean insert() throws SQLException {
		boolean TGstatus = false;
		if (connect()) 
		{
		String	query = "insert into ApplicationPattern"+sensorID+" ( RID,AID,AppName,Snet,SourceIP,SourcePort," +
			"DestIP,DestPort,Protocol,PktDir,Pattern,Enabled, UserDefined) values ("
		+rid
		+","+aid
		+","+DatabaseAccess.formatString(appname)
		+","+DatabaseAccess.formatString(snet)
		+","+DatabaseAccess.formatString(sourceip)
		+","+DatabaseAccess.formatString(sourceport)
		+","+DatabaseAccess.formatString(destip)
		+","+DatabaseAccess.formatString(destport)
		+","+DatabaseAccess.formatString(protocol)
		+","+pktdir
		+","+DatabaseAccess.formatString(pattern)
		+","+enabled
		+","+userdefined
		+")";
			TGstatus = doUpdateQuery(query);
			disconnect();
		}
		return TGstatus;
	}

	/**
	 * Writes the same thirteen values to ApplicationPatternMaster, whose name is not suffixed by
	 * sensorID.
	 */
	public boolean insertMaster() throws SQLException {
		boolean TGstatus = false;
		if (connect()) 
		{
		String	query = "insert into ApplicationPatternMaster ( RID,AID,AppName,Snet,SourceIP,SourcePort," +
			"DestIP,DestPort,Protocol,PktDir,Pattern,Enabled, UserDefined) values ("
		+rid
		+","+aid
		+","+DatabaseAccess.formatString(appname)
		+","+DatabaseAccess.formatString(snet)
		+","+DatabaseAccess.formatString(sourceip)
		+","+DatabaseAccess.formatString(sourceport)
		+","+DatabaseAccess.formatString(destip)
		+","+DatabaseAccess.formatString(destport)
		+","+DatabaseAccess.formatString(protocol)
		+","+pktdir
		+","+DatabaseAccess.formatString(pattern)
		+","+enabled
		+","+userdefined
		+")";
			TGstatus = doUpdateQuery(query);
			disconnect();
		}
		return TGstatus;
	}

	
	/**
	 * Counts all rows in this sensor's pattern table, or returns -1 when connect() fails.
	 */
	public int count() throws SQLException {
		int count = -1;
		if (connect()) {
			String query = "select count(*) from ApplicationPattern"+sensorID;
			ResultSet r=executeQuery(query);
			if (r.next()) {
					count = r.getInt(1);
			}
			disconnect();
		}
		return count;
	}

}
