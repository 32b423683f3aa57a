/*
 * Writes and reads audit records (logins, boots, system, configuration, signature and log-listener
 * activity) and single-row settings in a relational database, choosing SQL text per dialect
 * through the inherited isMySQL/isPgSQL checks. Each method opens the inherited connection with
 * connect(), works through the shared _con and keeps its statement in the shared stmt field. On
 * any exception it returns false, null, -1 or an empty string; it does not rethrow. Activity
 * inserts take their ID as max(ID)+1 from a matching maxId helper that connects and disconnects
 * before the insert reconnects. The queryLogsFor methods only return SQL fragments for callers to
 * splice into their own WHERE clauses. createAuditLogTables rebuilds and seeds the ten tables when
 * they are not all present, and DeleteOldLogs trims each activity table to a kept count and then
 * stores the next scheduled backup time.
 */
package com.belvibex.iips.db;

import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.utility.GlobalOptions;

import java.io.Serializable;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

public class AuditLogs extends DatabaseAccess implements Serializable {

	/**
	 * Most recent statement created by any method of this object; each call replaces it, so a
	 * ResultSet handed out earlier is no longer reachable through this field.
	 */
	Statement stmt = null;

	/**
	 * Re-entry guard read and set by DeleteOldLogs through RuntimeVars.auditLogs, so an
	 * overlapping deletion run on that instance returns at once.
	 */
	public boolean deleteStart = false;

	/**
	 * Scratch field holding the last SQL text built by the instance methods; several methods
	 * declare a local of the same name, which shadows it.
	 */
	String query = "";

	/**
	 * Static, so every instance shares it: set true when all ten tables are found, and set to the
	 * outcome of createTables when they are rebuilt.
	 */
	public static boolean tableStatus = false;

	/*
	 * method addNewLoginDetail
	 * adds a new login detail to database 
	 * @param1 String loginName which is to be added to database which has logged
	 *          in into system
	 * @param2 timestamp loginTime which is set as in time in database
	 * @param3 timestamp logoutTime which is set as out time in database
	 *        initially both loginTime and logoutTime are same.
	 * logoutTime is set properly when user logs off from system
	 *
	 */
	public synchronized boolean addNewLoginDetail(String loginName, Timestamp loginTime, Timestamp logoutTime) {
		// The INSERT lists no columns, so the values must follow the table order LoginName,
		// InTime, LogoutTime; InTime is the primary key, so a second login with the same loginTime
		// fails and the method returns false.
		try {
			if(connect()==false)
				return false;
			stmt= _con.createStatement();
			// Both branches build the same statement; formatString and formatTimeStamp produce the
			// text spliced in for each value.
			if (isMySQL()) {
				query = new StringBuilder(
						"INSERT INTO LoginDetails VALUES (").append(formatString(loginName))
						.append(",").append(formatTimeStamp(loginTime)).append(",").append(
								formatTimeStamp(logoutTime)).append(")").toString();
				GlobalOptions.GlobalLog.info(new StringBuilder(
				"Login Query =").append(query).toString());
				stmt.executeUpdate(query);
			} else {
				query = new StringBuilder(
						"INSERT INTO LoginDetails VALUES (").append(formatString(loginName))
						.append(",").append(formatTimeStamp(loginTime)).append(",").append(
								formatTimeStamp(logoutTime)).append(")").toString();
				GlobalOptions.GlobalLog.info(new StringBuilder(
				"Login Query =").append(query).toString());
				stmt.executeUpdate(query);
			}
			return true;
		} catch (Exception ex) {
			return false;
		}
	}

	/*
	 * method updateLoginDetail
	 * updates logoutTime as logout is done by user
	 *
	 */
	public synchronized boolean updateLoginDetail(Timestamp loginTime,
			Timestamp logoutTime) {
		// The row is found by its InTime alone, so the caller must pass exactly the loginTime used
		// in addNewLoginDetail; when no row matches, the update changes nothing and the method
		// still returns true.
		try {
			if(connect()==false)
				return false;
			
			stmt= _con.createStatement();
			if (isMySQL()) {
				// InTime is assigned its own value so that it stays unchanged; in MySQL the first
				// TIMESTAMP column of a table is otherwise set to the current time automatically
				// on UPDATE. Example: loginTime 10:00 and logoutTime 10:30 give the 10:00 row a
				// LogoutTime of 10:30.
				query = new StringBuilder(
						"UPDATE LoginDetails SET LogoutTime = ").append(
								formatTimeStamp(logoutTime)).append(", InTime = ").append(
										formatTimeStamp(loginTime)).append(" WHERE InTime = ")
										.append(
												formatTimeStamp(loginTime)).toString();

				GlobalOptions.GlobalLog.info(new StringBuilder("Login Query =").append(query).toString());

				stmt.executeUpdate(query);
			} else {
				query = new StringBuilder(
						"UPDATE LoginDetails SET LogoutTime = ").append(
								formatTimeStamp(logoutTime)).append(", InTime = ")
								.append(formatTimeStamp(loginTime))
								.append(" WHERE InTime = ").append(formatTimeStamp(loginTime))
								.toString();

				GlobalOptions.GlobalLog.info(new StringBuilder("Login Query =").append(query).toString());

				stmt.executeUpdate(query);
			}
			return true;

		} catch (Exception ex) {
			return false;
		}
	} 
	/*
	 * method getLoginDetail
	 * getting values from database
	 */

	public ResultSet getLoginDetail(String query) {
		// Runs any SELECT text the caller passes and returns the open ResultSet; it returns null
		// when there is no connection or the query fails. Not synchronized, unlike the write
		// methods.
		try {

			ResultSet r=null;

			if(connect()==false)
				return null;

			// The statement stays open so the caller can iterate the rows; the next call on this
			// object replaces stmt with a new one.
			stmt= _con.createStatement();
			if (isMySQL()) {

				r = stmt.executeQuery(query);
				return r;

			} else {
				r = stmt.executeQuery(query);
				return r;
			}
		} catch (Exception ex) {
			return null;
		}
	}
/**
 * Removes only login rows whose LogoutTime differs from InTime; a row just inserted with equal
 * times (a session with no recorded logout) is kept.
 */
public synchronized boolean deleteAllLoginDetails() {
		
		try {
			if(connect()==false)
				return false;
			
			stmt= _con.createStatement();
			query="DELETE FROM LoginDetails where InTime != LogoutTime ";
			
			stmt.executeUpdate(query);
			return true;
			
		} catch (Exception ex) {
			return false;
		}
		
		
	}
	
	/**
	 * Returns an open fragment that begins with "(" and ends with "AND ", so the caller must
	 * append a further condition and the closing parenthesis. Example, days = 7 on MySQL: "
	 * (LoginDetails.InTime >= DATE_SUB(NOW(), INTERVAL 7 DAY) AND ". Returns an empty string when
	 * neither dialect matches.
	 */
	public  String queryLogsForLoginIntervalDays(int days) {
		
	
		String query = "";
		if (DatabaseAccess.isMySQL())

			query = new StringBuilder(
			" (LoginDetails.InTime >= DATE_SUB(NOW(), INTERVAL ")
			.append(days).append(" DAY) AND ").toString();

		else if (DatabaseAccess.isPgSQL())
			query = new StringBuilder(
			" (LoginDetails.InTime >= (NOW() - INTERVAL ' ")
			.append(days).append(" DAYS') AND ").toString();
		
		return query;
	}
	
	/**
	 * Unlike the days variant, this fragment is a complete condition that already ends in ORDER BY
	 * InTime DESC, so it must be the last part of the query; InTime is unqualified here.
	 */
	public  String queryLogsForLoginInterval1Hour() {
		String query = "";
		if (DatabaseAccess.isMySQL())

			query = " InTime BETWEEN DATE_SUB(NOW(), INTERVAL 1 HOUR) AND NOW() ORDER BY InTime DESC ";

		else if (DatabaseAccess.isPgSQL())
			query = new StringBuilder(" InTime BETWEEN (NOW() - INTERVAL ' ")
			.append(
					DatabaseQueryBuilder
					.dateSub(-1, -1, -1, 1, -1, -1)).append(
					" ') AND NOW() ORDER BY InTime DESC ")
					.toString();
		
		return query;
	}
	
	/**
	 * cFrom and cTo are inserted verbatim and both bounds are inclusive, so callers must pass text
	 * the database accepts as a value, such as a quoted timestamp literal; the result works the
	 * same on either dialect.
	 */
	public  String queryLogsForLoginFromTo(String cFrom, String cTo) {
		String query = "";
		
		query = new StringBuilder(" ( LoginDetails.InTime >= ").
				append(cFrom).append(" AND LoginDetails.InTime<= ").
				append(cTo).append(" ) ").toString();
		
		return query;
	}
	
	/**
	 * getSignatureConfigDetail function will get all the signature configuration details
	 * from the SignatureConfigDetails table.
	 * @return
	 */
	public ResultSet getSignatureConfigDetail() {
		// Returns every row of SignatureConfigDetails; createTables seeds a single row with ID 1,
		// which the update methods below target. Returns null when there is no connection or the
		// query fails.
		try {
			
			ResultSet r = null;

			if (connect() == false)
				return null;
				stmt = _con.createStatement();
				query = "SELECT *FROM SignatureConfigDetails ";
				r = stmt.executeQuery(query);
				return r;
			
		}
		
		catch (Exception ex) {
			return null;
		}
	}
	
	/*
	 * method updateSignatureURL
	 * Updates Signature Url and Auto Backup status
	 *
	 */
	public synchronized boolean updateSignatureURL(String url,String autoBackup) {
		// Writes the URL and auto-backup flag to row ID 1 only; when that row is missing, nothing
		// changes and the method still returns true.
		try {
			if(connect()==false)
				return false;
			
			stmt= _con.createStatement();
			if (isMySQL()) {
				query = new StringBuilder(
						"UPDATE SignatureConfigDetails SET SignatureUrl = ").append(
								formatString(url)).append(" , AutoBackup = ").append(
										formatString(autoBackup)).append(" WHERE ID = 1 " ).
										toString();
					stmt.executeUpdate(query);
			} else {
				query = new StringBuilder(
						"UPDATE SignatureConfigDetails SET SignatureUrl = ").append(
								formatString(url)).append(" , AutoBackup = ").append(
										formatString(autoBackup)).append(" WHERE ID = 1 " ).
										toString();
				stmt.executeUpdate(query);
			}
			return true;

		} catch (Exception ex) {
			return false;
		}
	}
	
	/**
	 * Uses the inherited executeQuery rather than stmt and disconnects afterwards. MAX over an
	 * empty table yields SQL NULL, which getInt reads as 0, so the next ID is 1; when connect
	 * fails it returns -1, so the caller would use ID 0. An SQLException propagates to the caller.
	 */
	public synchronized int maxIdSignature() throws SQLException {

		int id=-1;
		if(connect()) {

			String query = "select max(ID) from SignatureActivities;";

			ResultSet r = executeQuery(query);

			if ( r.next() )
				id = r.getInt(1);


			disconnect();

		}
		return id;

	}
	
	public synchronized boolean addNewSignatureActivity(Timestamp InTime, String Version,String Status, String Description) {
			
		try {
			// The method is synchronized on this object, so no other synchronized call on the same
			// instance runs between reading max(ID) and the insert; the helper has already
			// disconnected, so connect() runs again below.
			int id=maxIdSignature();
			id++;
	
			if(connect()==false)
				return false;
	
			stmt= _con.createStatement();
			if (isMySQL()) {
	
				// Positional values in table order: ID, InTime, Version, Status, Description.
				query = new StringBuilder(
						"INSERT INTO SignatureActivities VALUES (").append(id).append(
								",").append(formatTimeStamp(InTime)).append(",").append(formatString(Version)).append(
										",").append(formatString(Status)).append(",").append(
												formatString(Description)).append(")")
												.toString();
				GlobalOptions.GlobalLog.info(new StringBuilder(
				"New Signature Query =").append(query).toString());
				stmt.executeUpdate(query);
			} else {
				
				query = new StringBuilder(
						"INSERT INTO SignatureActivities VALUES (").append(id).append(
								",").append(formatTimeStamp(InTime)).append(",").append(formatString(Version)).append(
										",").append(formatString(Status)).append(",").append(
												formatString(Description)).append(")")
												.toString();
				GlobalOptions.GlobalLog.info(new StringBuilder(
				"New Signature Query =").append(query).toString());
				stmt.executeUpdate(query);
			}
			return true;
	
		} catch (Exception ex) {
			return false;
		}
	}
	
	/**
	 * Same shape as the login variant: an open "(... AND " fragment over
	 * SignatureActivities.InTime; empty string for any other dialect.
	 */
	public  String queryLogsForSignatureIntervalDays(int days) {
		String query = "";
		if (DatabaseAccess.isMySQL())

			query = new StringBuilder(
			" (SignatureActivities.InTime >= DATE_SUB(NOW(), INTERVAL ")
			.append(days).append(" DAY) AND ").toString();

		else if (DatabaseAccess.isPgSQL())
			query = new StringBuilder(
			" (SignatureActivities.InTime >= (NOW() - INTERVAL ' ")
			.append(days).append(" DAYS') AND ").toString();
		
		return query;
	}
	
	/**
	 * Complete condition with its own ORDER BY, to be placed last in the caller's query.
	 */
	public  String queryLogsForSignatureInterval1Hour() {
		String query = "";
		if (DatabaseAccess.isMySQL())

			query = " InTime BETWEEN DATE_SUB(NOW(), INTERVAL 1 HOUR) AND NOW() ORDER BY InTime DESC  ";

		else if (DatabaseAccess.isPgSQL())
			query = new StringBuilder(" InTime BETWEEN (NOW() - INTERVAL ' ")
			.append(
					DatabaseQueryBuilder
					.dateSub(-1, -1, -1, 1, -1, -1)).append(
					" ') AND NOW() ORDER BY InTime DESC ")
					.toString();
		
		return query;
	}
	
	/**
	 * Inclusive range on SignatureActivities.InTime; both bounds are spliced in as given.
	 */
	public  String queryLogsForSignatureFromTo(String cFrom, String cTo) {
		String query = "";
		
		query = new StringBuilder(" ( SignatureActivities.InTime >= ").
				append(cFrom).append(" AND SignatureActivities.InTime <= ").
				append(cTo).append(" ) ").toString();
		
		return query;
	}
	
	/**
	 * The time is bound as a parameter instead of being spliced into the text; the column is
	 * varchar, so the value is stored as the string passed.
	 */
	public synchronized boolean updateSigPrvUpdateTime(String time) {
		try {
			if(connect()==false)
				return false;
			
			query = "UPDATE SignatureConfigDetails SET " +
					"PreviousUpdateTime = ? WHERE " +
					"ID = 1 ";
			PreparedStatement ps = _con.prepareStatement(query);
			// The prepared statement is also stored in the shared stmt field, like the plain
			// statements in other methods.
			stmt = ps;
			ps.setString(1, time);
			ps.executeUpdate();
			return true;

		} catch (Exception ex) {
			return false;
		}
	} 
	
	/**
	 * Sets RuleVersion on row ID 1 through a bound parameter, returning false when there is no
	 * connection or the update fails.
	 */
	public synchronized boolean updateSigRuleVersion(String ruleVersion) {
		try {
			if(connect()==false)
				return false;
			
			query = "UPDATE SignatureConfigDetails SET " +
					"RuleVersion = ? WHERE " +
					"ID = 1 ";
			PreparedStatement ps = _con.prepareStatement(query);
			stmt = ps;
			ps.setString(1, ruleVersion);
			ps.executeUpdate();
			return true;

		} catch (Exception ex) {
			return false;
		}
	}
	
	/**
	 * Same pattern as updateSigPrvUpdateTime, for the NextUpdateTime column.
	 */
	public synchronized boolean updateSigNextUpdateTime(String time) {
		try {
			if(connect()==false)
				return false;
			
			query = "UPDATE SignatureConfigDetails SET " +
					"NextUpdateTime = ? WHERE " +
					"ID = 1 ";
			PreparedStatement ps = _con.prepareStatement(query);
			stmt = ps;
			ps.setString(1, time);
			ps.executeUpdate();
			return true;

		} catch (Exception ex) {
			return false;
		}
	} 
	
		
	/**
	 * Records who exported and when on the single ExportDetails row (ID 1); the import columns of
	 * that row are left alone.
	 */
	public synchronized boolean updateExportDetails(String name,Timestamp time) {
		
		try {
			if(connect()==false)
				return false;
			
			stmt= _con.createStatement();
			if (isMySQL()) {
				query = new StringBuilder(
						"UPDATE ExportDetails SET " +
						"ExportedBy = ").append(formatString(name)).append(" , " +
								"ExportedTime = ").append(formatTimeStamp(time)).append("" +
										" WHERE " +
								"ID = 1 " ).toString();
				stmt.executeUpdate(query);
				
	
			} else {
				query = new StringBuilder(
						"UPDATE ExportDetails SET " +
						"ExportedBy = ").append(formatString(name)).append(" , " +
								"ExportedTime = ").append(formatTimeStamp(time)).append("" +
										" WHERE " +
								"ID = 1 " ).toString();
				stmt.executeUpdate(query);
				
			}
			return true;

		} catch (Exception ex) {
			return false;
		}
	}
	
	/**
	 * Writes the import columns of the same ExportDetails row that updateExportDetails uses, so
	 * the export and import records live side by side in row ID 1.
	 */
	public synchronized boolean updateImportDetails(String name,Timestamp time) {
		
		try {
			if(connect()==false)
				return false;
			
			stmt= _con.createStatement();
			if (isMySQL()) {
				query = new StringBuilder(
						"UPDATE ExportDetails SET " +
						"ImportedBy = ").append(formatString(name)).append(", " +
								"ImportedTime = ").append(formatTimeStamp(time)).append("" +
										" WHERE " +
								"ID = 1 " ).toString();
				stmt.executeUpdate(query);
				
	
			} else {
				query = new StringBuilder(
						"UPDATE ExportDetails SET " +
						"ImportedBy = ").append(formatString(name)).append(", " +
								"ImportedTime = ").append(formatTimeStamp(time)).append("" +
										" WHERE " +
								"ID = 1 " ).toString();
				stmt.executeUpdate(query);
				
			}
			return true;

		} catch (Exception ex) {
			return false;
		}
	} 
	
	/**
	 * Returns all ExportDetails rows (normally the one seeded row), or null when there is no
	 * connection or the query fails.
	 */
	public ResultSet getExportDetails() {
		try {
			ResultSet r = null;

			if (connect() == false)
				return null;
				stmt = _con.createStatement();
				query = "SELECT *FROM ExportDetails ";
				r = stmt.executeQuery(query);
				return r;
			
			
			
		}
		
		catch (Exception ex) {
			return null;
		}
	}
	/**
	 * Binds the four values in order: DbStatus, LogIP, LogPort, AutoBackup, all as strings, on row
	 * ID 1.
	 */
	public synchronized boolean updateLogDetails(String dbStatus,String logIP, String logPort ,String autoBackup) {
		
		try {
			if(connect()==false)
				return false;
			
			query = "UPDATE LogListenerDetails SET " +
					"DbStatus = ? , " +
					"LogIP = ?," +
					"LogPort = ? , " +
					"AutoBackup = ? " +
							"WHERE ID = 1 ";
			PreparedStatement ps = _con.prepareStatement(query);
			stmt = ps;
			ps.setString(1, dbStatus);
			ps.setString(2, logIP);
			ps.setString(3, logPort);
			ps.setString(4, autoBackup);
			ps.executeUpdate();
			return true;

		} catch (Exception ex) {
			return false;
		}
	}
	/**
	 * NextBackupTime is a varchar column, so the time goes through formatString rather than
	 * formatTimeStamp and is stored as the text given.
	 */
	public synchronized boolean updateLogDetailsNextBackupTime(String time) {
		
		try {
			if(connect()==false)
				return false;
			
			stmt= _con.createStatement();
			if (isMySQL()) {
			
				query = new StringBuilder(
						"UPDATE LogListenerDetails SET " +
						"NextBackupTime = ").append(formatString(time)).append(
										" WHERE " +
								"ID = 1 " ).toString();
				stmt.executeUpdate(query);
				
	
			} else {
				query = new StringBuilder(
						"UPDATE LogListenerDetails SET " +
						"NextBackupTime = ").append(formatString(time)).append(" WHERE " +
								"ID = 1 " ).toString();
				stmt.executeUpdate(query);
				
			}
			return true;

		} catch (Exception ex) {
			return false;
		}
	} 
	/**
	 * Mirror of updateLogDetailsNextBackupTime for the LastBackupTime column.
	 */
	public synchronized boolean updateLogDetailsLastBackupTime(String time) {
		
		try {
			if(connect()==false)
				return false;
			
			stmt= _con.createStatement();
			if (isMySQL()) {
			
				query = new StringBuilder(
						"UPDATE LogListenerDetails SET " +
						"LastBackupTime = ").append(formatString(time)).append(
										" WHERE " +
								"ID = 1 " ).toString();
				stmt.executeUpdate(query);
				
	
			} else {
				query = new StringBuilder(
						"UPDATE LogListenerDetails SET " +
						"LastBackupTime = ").append(formatString(time)).append(" WHERE " +
								"ID = 1 " ).toString();
				stmt.executeUpdate(query);
				
			}
			return true;

		} catch (Exception ex) {
			return false;
		}
	}
	/**
	 * Returns all LogListenerDetails rows, or null when there is no connection or the query fails.
	 */
	public ResultSet getLogListenerDetails() {
		try {
			ResultSet r = null;

			if (connect() == false)
				return null;
				stmt = _con.createStatement();
				query = "SELECT *FROM LogListenerDetails ";
				r = stmt.executeQuery(query);
				return r;
			
			
			
		}
		
		catch (Exception ex) {
			return null;
		}
	}
	
	/**
	 * Same contract as maxIdSignature: 0 for an empty table, -1 when connect fails, and
	 * SQLException propagates.
	 */
	public synchronized int maxIdLogListener() throws SQLException {

		int id=-1;
		if(connect()) {

			String query = "select max(ID) from LogListenerActivities;";

			ResultSet r = executeQuery(query);

			if ( r.next() )
				id = r.getInt(1);


			disconnect();

		}
		return id;

	}
	
	/**
	 * Next ID from maxIdLogListener, then a positional insert in table order ID, InTime, Status,
	 * Description.
	 */
	public synchronized boolean addNewLogListenerActivity(Timestamp InTime,String Status, String Description) {
			
		try {
			int id=maxIdLogListener();
			id++;

			if(connect()==false)
				return false;
	
			stmt= _con.createStatement();
			if (isMySQL()) {
	
				query = new StringBuilder(
						"INSERT INTO LogListenerActivities VALUES (").append(id).append(
								",").append(formatTimeStamp(InTime)).append(",").append(formatString(Status)).append(
										",").append(formatString(Description)).append(")").toString();
				GlobalOptions.GlobalLog.info(new StringBuilder(
				"New LogListener Query =").append(query).toString());
				stmt.executeUpdate(query);
			} else {
				
				query = new StringBuilder(
						"INSERT INTO LogListenerActivities VALUES (").append(id).append(
								",").append(formatTimeStamp(InTime)).append(",").append(formatString(Status)).append(
										",").append(formatString(Description)).append(")").toString();
				GlobalOptions.GlobalLog.info(new StringBuilder(
				"New LogListener Query =").append(query).toString());
				stmt.executeUpdate(query);
			}
			return true;
	
		} catch (Exception ex) {
			return false;
		}
	}
	
	/**
	 * Open "(... AND " fragment on LogListenerActivities.InTime, built the same way as the other
	 * days variants.
	 */
	public  String queryLogsForLogListenerIntervalDays(int days) {
		String query = "";
		if (DatabaseAccess.isMySQL())

			query = new StringBuilder(
			" (LogListenerActivities.InTime >= DATE_SUB(NOW(), INTERVAL ")
			.append(days).append(" DAY) AND ").toString();

		else if (DatabaseAccess.isPgSQL())
			query = new StringBuilder(
			" (LogListenerActivities.InTime >= (NOW() - INTERVAL ' ")
			.append(days).append(" DAYS') AND ").toString();
		
		return query;
	}
	
	/**
	 * Complete last-hour condition with its own ORDER BY, to be placed last in the caller's query.
	 */
	public  String queryLogsForLogListenerInterval1Hour() {
		String query = "";
		if (DatabaseAccess.isMySQL())

			query = " InTime BETWEEN DATE_SUB(NOW(), INTERVAL 1 HOUR) AND NOW() ORDER BY InTime DESC  ";

		else if (DatabaseAccess.isPgSQL())
			query = new StringBuilder(" InTime BETWEEN (NOW() - INTERVAL ' ")
			.append(
					DatabaseQueryBuilder
					.dateSub(-1, -1, -1, 1, -1, -1)).append(
					" ') AND NOW() ORDER BY InTime DESC ")
					.toString();
		
		return query;
	}
	
	/**
	 * Inclusive range on LogListenerActivities.InTime with both bounds spliced in verbatim.
	 */
	public  String queryLogsForLogListenerFromTo(String cFrom, String cTo) {
		String query = "";
		
		query = new StringBuilder(" ( LogListenerActivities.InTime >= ").
				append(cFrom).append(" AND LogListenerActivities.InTime <= ").
				append(cTo).append(" ) ").toString();
		
		return query;
	}
	
	

	
	/**
	 * Returns every boot row, newest InTime first, or null when there is no connection or the
	 * query fails.
	 */
	public ResultSet getBootDetails() {
		try {

			ResultSet r = null;

			if (connect() == false)
				return null;

				stmt = _con.createStatement();
				query = "SELECT *FROM BootActivities ORDER BY InTime DESC";
				r = stmt.executeQuery(query);
				return r;
			
		} catch (Exception ex) {
			return null;
		}

	}
	
	/**
	 * Keeps rows whose DownTime still equals InTime and deletes the rest, matching the
	 * LoginDetails rule in deleteAllLoginDetails.
	 */
	public synchronized boolean deleteAllBootDetails() {
		
		try {
			if(connect()==false)
				return false;
			
			stmt= _con.createStatement();
			query="DELETE FROM BootActivities where InTime != DownTime";
			
			stmt.executeUpdate(query);
			return true;
			
		} catch (Exception ex) {
			return false;
		}

	}
	
	
	/**
	 * Open "(... AND " fragment over BootActivities.InTime; the caller supplies the closing
	 * condition and parenthesis.
	 */
	public  String queryLogsForBootIntervalDays(int days) {
	
		String query = "";
		if (DatabaseAccess.isMySQL())

			query = new StringBuilder(
			" (BootActivities.InTime >= DATE_SUB(NOW(), INTERVAL ")
			.append(days).append(" DAY) AND ").toString();

		else if (DatabaseAccess.isPgSQL())
			query = new StringBuilder(
			" (BootActivities.InTime >= (NOW() - INTERVAL ' ")
			.append(days).append(" DAYS') AND ").toString();
		
		return query;
	}
	
	/**
	 * Complete last-hour condition with its own ORDER BY, to be placed last in the caller's query.
	 */
	public  String queryLogsForBootInterval1Hour() {
		String query = "";
		if (DatabaseAccess.isMySQL())

			query = " InTime BETWEEN DATE_SUB(NOW(), INTERVAL 1 HOUR) AND NOW() ORDER BY InTime DESC  ";

		else if (DatabaseAccess.isPgSQL())
			query = new StringBuilder(" InTime BETWEEN (NOW() - INTERVAL ' ")
			.append(
					DatabaseQueryBuilder
					.dateSub(-1, -1, -1, 1, -1, -1)).append(
					" ') AND NOW() ORDER BY InTime DESC ")
					.toString();
		
		return query;
	}
	
	/**
	 * Inclusive range on BootActivities.InTime with both bounds spliced in verbatim.
	 */
	public  String queryLogsForBootFromTo(String cFrom, String cTo) {
		String query = "";
		
		query = new StringBuilder(" ( BootActivities.InTime >= ").
				append(cFrom).append(" AND BootActivities.InTime <= ").
				append(cTo).append(" ) ").toString();
		
		return query;
	}
	
	
	/**
	 * Unlike the other maxId helpers, it runs on stmt and swallows every exception, so it returns
	 * -1 (or the value already read) rather than throwing; the throws clause is never used by the
	 * body.
	 */
	public synchronized int maxIdBoot() throws SQLException {

		int id=-1;
		try {
		if(connect()) {
			
			stmt=_con.createStatement();

			String query = "select max(ID) from BootActivities;";

			ResultSet r = stmt.executeQuery(query);

			if ( r.next() )
				id = r.getInt(1);


			disconnect();

		}
		} catch ( Exception e ) { }
		return id;

	}
	
	/**
	 * Next ID from maxIdBoot, then values in table order ID, Component, Version, InTime, DownTime.
	 */
	public synchronized boolean addNewBootDetail(String Component,String Version, Timestamp InTime,Timestamp DownTime) {
			
		try {
			int id=maxIdBoot();
			id++;

			if(connect()==false)
				return false;

			stmt= _con.createStatement();
			if (isMySQL()) {

				query = new StringBuilder(
						"INSERT INTO BootActivities VALUES (").append(id).append(
						",").append(formatString(Component)).append(",").append(formatString(Version)).append
						(",").append(formatTimeStamp(InTime)).append(
								",").append(formatTimeStamp(DownTime)).append(")")
								.toString();
				GlobalOptions.GlobalLog.info(new StringBuilder(
				"New Boot Query =").append(query).toString());
				stmt.executeUpdate(query);
			} else {

				query = new StringBuilder(
						"INSERT INTO BootActivities VALUES (").append(id).append(
						",").append(formatString(Component)).append(",").append(formatString(Version)).append
						(",").append(formatTimeStamp(InTime)).append(
								",").append(formatTimeStamp(DownTime)).append(")")
								.toString();
				GlobalOptions.GlobalLog.info(new StringBuilder(
				"New Boot Query =").append(query).toString());
				stmt.executeUpdate(query);
			}
			return true;

		} catch (Exception ex) {
			return false;
		}
	}
	/**
	 * The row is found by both InTime and Component, so the caller must repeat the exact InTime
	 * and component name used in addNewBootDetail.
	 */
	public synchronized boolean updateBootDetails(String Component,Timestamp InTime,Timestamp DownTime) {
		
		try {
			if(connect()==false)
				return false;
	
			stmt= _con.createStatement();
			if (isMySQL()) {
				
				// The MySQL branch reassigns InTime to itself, as updateLoginDetail does, to stop
				// MySQL from setting the first TIMESTAMP column to the current time; the
				// PostgreSQL branch sets only DownTime.
				query = new StringBuilder(
						"UPDATE BootActivities SET " +
						"DownTime = ").append(formatTimeStamp(DownTime)).append(" , " +
								"InTime = ").append(formatTimeStamp(InTime)).append(" " +
										"WHERE InTime = ").append(formatTimeStamp(InTime)).append
							 (" AND Component = ").append(formatString(Component)).toString();
				stmt.executeUpdate(query);
				
	
			} else {
				
				query = new StringBuilder(
						"UPDATE BootActivities SET " +
						"DownTime = ").append(formatTimeStamp(DownTime)).append(" " +
										"WHERE InTime = ").append(formatTimeStamp(InTime)).append
							 (" AND Component = ").append(formatString(Component)).toString();
				stmt.executeUpdate(query);
				
			}
			return true;
	
		} catch (Exception ex) {
			return false;
		}
	} 
	
	/**
	 * Deletes every row of the named table; the name is appended as-is, so it must be a valid
	 * table identifier.
	 */
	public synchronized boolean deleteAll(String tableName) {
		
		try {
			if(connect()==false)
				return false;
			
			stmt= _con.createStatement();
			if (isMySQL()) {
				query = new StringBuilder("DELETE FROM ").append(tableName).toString();
				stmt.executeUpdate(query);
				
	
			} else {
				query = new StringBuilder("DELETE FROM ").append(tableName).toString();
				stmt.executeUpdate(query);
			}
			return true;

		} catch (Exception ex) {
			return false;
		}
	}
	
	/**
	 * Executes any update or insert text the caller passes, returning false on a failed connection
	 * or statement.
	 */
	public synchronized boolean insertValue(String query) {
		
		try {
			if(connect()==false)
				return false;
			
			stmt= _con.createStatement();
			if (isMySQL()) {
				
				stmt.executeUpdate(query);
				

			} else {
				stmt.executeUpdate(query);
				
			}
			return true;

		} catch (Exception ex) {
			return false;
		}
	}
	
	/**
	 * Same behaviour as getLoginDetail: runs the caller's SELECT and returns the open ResultSet,
	 * or null on failure.
	 */
	public ResultSet getResultSet(String query) {
		try {

			ResultSet r=null;

			if(connect()==false)
				return null;

			stmt= _con.createStatement();
			if (isMySQL()) {

				r = stmt.executeQuery(query);
				return r;

			} else {
				r = stmt.executeQuery(query);
				return r;
			}
		} catch (Exception ex) {
			return null;
		}
	}
	
	
	/**
	 * Same contract as maxIdSignature, for SystemActivities.
	 */
	public synchronized int maxIdSystem() throws SQLException {

		int id=-1;
		if(connect()) {

			String query = "select max(ID) from SystemActivities;";

			ResultSet r = executeQuery(query);

			if ( r.next() )
				id = r.getInt(1);


			disconnect();

		}
		return id;

	}
	
	/**
	 * Next ID from maxIdSystem, then values in table order ID, MessageType, InTime, Description.
	 */
	public synchronized boolean addNewSystemActivity( String Message,
			Timestamp InTime, String Description) {
			
		try {
			int id=maxIdSystem();
			id++;

			if(connect()==false)
				return false;
	
			stmt= _con.createStatement();
			if (isMySQL()) {
	
				query = new StringBuilder(
						"INSERT INTO SystemActivities VALUES (").append(id).append(
								",").append(formatString(Message)).append(",").append(
										formatTimeStamp(InTime)).append(",").append(
												formatString(Description)).append(")").toString();
				GlobalOptions.GlobalLog.info(new StringBuilder(
				"New System Query =").append(query).toString());
				stmt.executeUpdate(query);
			} else {
				
				query = new StringBuilder(
						"INSERT INTO SystemActivities VALUES (").append(id).append(
								",").append(formatString(Message)).append(",").append(
										formatTimeStamp(InTime)).append(",").append(
												formatString(Description)).append(")").toString();
				GlobalOptions.GlobalLog.info(new StringBuilder(
				"New System Query =").append(query).toString());
				stmt.executeUpdate(query);
			}
			return true;
	
		} catch (Exception ex) {
			return false;
		}
	}
	
	/**
	 * Open "(... AND " fragment on SystemActivities.InTime.
	 */
	public  String queryLogsForSystemIntervalDays(int days) {
		String query = "";
		if (DatabaseAccess.isMySQL())

			query = new StringBuilder(
			" (SystemActivities.InTime >= DATE_SUB(NOW(), INTERVAL ")
			.append(days).append(" DAY) AND ").toString();

		else if (DatabaseAccess.isPgSQL())
			query = new StringBuilder(
			" (SystemActivities.InTime >= (NOW() - INTERVAL ' ")
			.append(days).append(" DAYS') AND ").toString();
		
		return query;
	}
	
	/**
	 * Complete last-hour condition with its own ORDER BY, to be placed last in the caller's query.
	 */
	public  String queryLogsForSystemInterval1Hour() {
		String query = "";
		if (DatabaseAccess.isMySQL())

			query = " InTime BETWEEN DATE_SUB(NOW(), INTERVAL 1 HOUR) AND NOW() ORDER BY InTime DESC  ";

		else if (DatabaseAccess.isPgSQL())
			query = new StringBuilder(" InTime BETWEEN (NOW() - INTERVAL ' ")
			.append(
					DatabaseQueryBuilder
					.dateSub(-1, -1, -1, 1, -1, -1)).append(
					" ') AND NOW() ORDER BY InTime DESC ")
					.toString();
		
		return query;
	}
	
	/**
	 * Inclusive range on SystemActivities.InTime with both bounds spliced in verbatim.
	 */
	public  String queryLogsForSystemFromTo(String cFrom, String cTo) {
		String query = "";
		
		query = new StringBuilder(" ( SystemActivities.InTime >= ").
				append(cFrom).append(" AND SystemActivities.InTime <= ").
				append(cTo).append(" ) ").toString();
		
		return query;
	}
	
	/**
	 * Same contract as maxIdSignature, for ConfigurationActivities.
	 */
	public synchronized int maxIdConfig() throws SQLException {

		int id=-1;
		if(connect()) {

			String query = "select max(ID) from ConfigurationActivities;";

			ResultSet r = executeQuery(query);

			if ( r.next() )
				id = r.getInt(1);


			disconnect();

		}
		return id;

	}
	
	public synchronized boolean addNewConfigurationActivity( String Message,
			String UserName, String Description) {
			
		// Takes the user name from the caller, stamps the row with the current time and appends
		// the sensor name to the description; values go in table order ID, Message, UserName,
		// InTime, Description.
		try {
			int id=maxIdConfig();
			id++;

			// Example: Description "Rule added" becomes "Rule added", then the localized
			// for_sensor text, then the sensor name, joined by spaces; if RuntimeVars.sensorObj is
			// null, the exception is caught and the method returns false.
			Description=Description + " " +
			RuntimeVars.getNativeLangString("for_sensor") +
			" " + RuntimeVars.sensorObj.getSensorname();
			Timestamp InTime=new Timestamp(
			Calendar.getInstance().getTimeInMillis());
			if(connect()==false)
				return false;
	
			stmt= _con.createStatement();
			if (isMySQL()) {
	
				query = new StringBuilder(
						"INSERT INTO ConfigurationActivities VALUES (").append(id).append(
						",").append(formatString(Message)).append(",").
						append(formatString(UserName)).append(",").
						append(formatTimeStamp(InTime)).append(",").
								append(formatString(Description)).append(")").toString();
				GlobalOptions.GlobalLog.info(new StringBuilder(
				"New Configuration Activities  Query =").append(query).toString());
				stmt.executeUpdate(query);
			} else {

				query = new StringBuilder(
						"INSERT INTO ConfigurationActivities VALUES (").append(id).append(
						",").append(formatString(Message)).append(",").
						append(formatString(UserName)).append(",").
						append(formatTimeStamp(InTime)).append(",").
								append(formatString(Description)).append(")").toString();
				GlobalOptions.GlobalLog.info(new StringBuilder(
				"New Configuration Activities Query =").append(query).toString());
				stmt.executeUpdate(query);
			}
			return true;
	
		} catch (Exception ex) {
			return false;
		}
	}
	
	public synchronized boolean addNewConfigurationActivity( String Message,
			 String Description) {
			
		// Two-argument form: the user comes from RuntimeVars.loginName and the description is
		// stored as given, without the sensor suffix.
		try {
			int id=maxIdConfig();
			id++;

			String UserName=RuntimeVars.loginName;
			Timestamp InTime=new Timestamp(
			Calendar.getInstance().getTimeInMillis());
			if(connect()==false)
				return false;
	
			stmt= _con.createStatement();
			if (isMySQL()) {
	
				query = new StringBuilder(
						"INSERT INTO ConfigurationActivities VALUES (").append(id).append(
						",").append(formatString(Message)).append(",").
						append(formatString(UserName)).append(",").
						append(formatTimeStamp(InTime)).append(",").
								append(formatString(Description)).append(")").toString();
				GlobalOptions.GlobalLog.info(new StringBuilder(
				"New Configuration Activities  Query =").append(query).toString());
				stmt.executeUpdate(query);
			} else {

				query = new StringBuilder(
						"INSERT INTO ConfigurationActivities VALUES (").append(id).append(
						",").append(formatString(Message)).append(",").
						append(formatString(UserName)).append(",").
						append(formatTimeStamp(InTime)).append(",").
								append(formatString(Description)).append(")").toString();
				GlobalOptions.GlobalLog.info(new StringBuilder(
				"New Configuration Activities Query =").append(query).toString());
				stmt.executeUpdate(query);
			}
			return true;
	
		} catch (Exception ex) {
			return false;
		}
	}
	
	
	/**
	 * Open "(... AND " fragment on ConfigurationActivities.InTime.
	 */
	public  String queryLogsForConfigIntervalDays(int days) {
		String query = "";
		if (DatabaseAccess.isMySQL())

			query = new StringBuilder(
			" (ConfigurationActivities.InTime >= DATE_SUB(NOW(), INTERVAL ")
			.append(days).append(" DAY) AND ").toString();

		else if (DatabaseAccess.isPgSQL())
			query = new StringBuilder(
			" (ConfigurationActivities.InTime >= (NOW() - INTERVAL ' ")
			.append(days).append(" DAYS') AND ").toString();
		
		return query;
	}
	
	/**
	 * Complete last-hour condition with its own ORDER BY, to be placed last in the caller's query.
	 */
	public  String queryLogsForConfigInterval1Hour() {
		String query = "";
		if (DatabaseAccess.isMySQL())

			query = " InTime BETWEEN DATE_SUB(NOW(), INTERVAL 1 HOUR) AND NOW() ORDER BY InTime DESC  ";

		else if (DatabaseAccess.isPgSQL())
			query = new StringBuilder(" InTime BETWEEN (NOW() - INTERVAL ' ")
			.append(
					DatabaseQueryBuilder
					.dateSub(-1, -1, -1, 1, -1, -1)).append(
					" ') AND NOW() ORDER BY InTime DESC ")
					.toString();
		
		return query;
	}
	
	/**
	 * Inclusive range on ConfigurationActivities.InTime with both bounds spliced in verbatim.
	 */
	public  String queryLogsForConfigFromTo(String cFrom, String cTo) {
		String query = "";
		
		query = new StringBuilder(" ( ConfigurationActivities.InTime >= ").
				append(cFrom).append(" AND ConfigurationActivities.InTime <= ").
				append(cTo).append(" ) ").toString();
		
		return query;
	}
	
	/**
	 * Looks up TrafficProfile by ProfileID and returns the first column of the first match;
	 * returns an empty string when not connected, when nothing matches or on any exception. Not
	 * synchronized.
	 */
	public String getProflieName( int id) {
		String name = "";
		try{

			if(connect()==false)
				return name;

		
			String query = new StringBuilder(
			"Select ProfileName  from " +
			"TrafficProfile where ProfileID=").append(id).toString();
			ResultSet r = this.executeQuery(query);

			if(r.next())
			{
				name = r.getString(1);
			}
			disconnect();

			return name;
		}
		catch(Exception ex){
			return "";}

	
	}
	/**
	 * Returns the ProfileId of the TrafficFilters row with this FilterID, or -1 when not connected
	 * or no row matches; an SQLException propagates to the caller before disconnect() is reached.
	 */
	public synchronized int getProfileId( int filterid) throws SQLException {
	
		int id = -1;
		if (connect()) {

		
			String query = new StringBuilder(
			"Select ProfileId from").append(
					" TrafficFilters where FilterID=").append(
							filterid).toString();

			ResultSet r = executeQuery(query);
			if (r.next())
				id = r.getInt(1);
			disconnect();
		}

		return id;
	}
	/**
	 * Same lookup as getProfileId, keyed on TrafficServices.ServiceID.
	 */
	public synchronized int getProfileIdFromServices( int serviceid) throws SQLException {

		int id = -1;
		if (connect()) {


			String query = new StringBuilder(
			"Select ProfileId from").append(
					" TrafficServices where ServiceID=").append(
							serviceid).toString();

			ResultSet r = executeQuery(query);
			if (r.next())
				id = r.getInt(1);
			disconnect();
		}

		return id;
	}
	
	/**
	 * Same lookup as getProfileId, keyed on TrafficURI.URIID.
	 */
	public synchronized int getProfileIdFromURI( int uriid) throws SQLException {

		int id = -1;
		if (connect()) {


			String query = new StringBuilder(
			"Select ProfileId from").append(
					" TrafficURI where URIID=").append(
							uriid).toString();

			ResultSet r = executeQuery(query);
			if (r.next())
				id = r.getInt(1);
			disconnect();
		}

		return id;
	}
	
	/**
	 * Overwrites every backup-schedule setting plus BackupTime on row ID 1 in one statement; the
	 * schedule values are stored as strings and are parsed later by getNextBackupDate and
	 * DeleteOldLogs.
	 */
	public synchronized boolean updateAuditBackup (String timePeriod,
			String timePeriodWeekDay,String timePeriodDayAt,String timePeriodDay,String autoNoLogs,String keepNoLogs,String keepNoDays,Timestamp backupTime) {
		
		try {
			if(connect()==false)
				return false;
			
			stmt= _con.createStatement();
			
				query = new StringBuilder(
						"UPDATE AuditLogBackupDetails SET " +
						"TimePeriod = ").append(formatString(timePeriod)).append(" , " +
						"TimePeriodWeekDay = ").append(formatString(timePeriodWeekDay)).append(" , " +
						"TimePeriodDayAt = ").append(formatString(timePeriodDayAt)).append(" , " +
						"TimePeriodDay = ").append(formatString(timePeriodDay)).append(" , " +
						"AutoNoLogs = ").append(formatString(autoNoLogs)).append(" , " +
						"KeepNoLogs = ").append(formatString(keepNoLogs)).append(" , " +
						"KeepNoDays = ").append(formatString(keepNoDays)).append(" , " +
						"BackupTime = ").append(formatTimeStamp(backupTime)).append(" " +
								"WHERE ID = 1 " ).toString();
					stmt.executeUpdate(query);
				

			return true;

		} catch (Exception ex) {
			return false;
		}
	}
	
	/**
	 * Returns BackupTime from row ID 1; null when not connected, when the row is missing, when the
	 * column is null (as in the PostgreSQL seed) or on any exception.
	 */
	public synchronized java.sql.Timestamp getAuditLogBackupDate() {

		java.sql.Timestamp date=null;
		try {

			if(connect()==false)
				return null;
			
			String query = "Select BackupTime From AuditLogBackupDetails where ID=1";

			ResultSet r = executeQuery(query);
				
			
			if ( r.next() )
				date = r.getTimestamp(1);
			

			disconnect();
			return date;
		} catch ( Exception e ) { return null;}

			
	}
	
/**
 * Returns KeepNoLogs as stored text (seeded as 100000); DeleteOldLogs parses it, so a null or
 * non-numeric value makes that parse throw there.
 */
public synchronized String getAuditKeepNoLogs() {

	String keepNoLogs=null;
		try {

			if(connect()==false)
				return null;
			
			String query = "Select KeepNoLogs From AuditLogBackupDetails where ID=1";

			ResultSet r = executeQuery(query);
				
			
			if ( r.next() )
				keepNoLogs = r.getString(1);
			

			disconnect();
			
			return keepNoLogs;
		} catch ( Exception e ) { return null;}

			
	}
	
	/**
	 * Returns the InTime at zero-based position keepOnly in newest-first order. Example: keepOnly
	 * "3" with InTime values t5 > t4 > t3 > t2 > t1 selects t2, so startDeletion then deletes only
	 * t1. Returns null when not connected, on an empty result or on any error.
	 */
	public Timestamp queryForDeleteOldLogsSelect(String tableName, String keepOnly) {
		String query = "";
		
		Timestamp intime=null;
		try{

			if(connect()==false)
				return null;

			
			
			// PostgreSQL writes the skip as LIMIT 1 OFFSET n; every other dialect falls through to
			// MySQL's LIMIT n,1, which selects the same row.
			if(DatabaseAccess.isPgSQL())
			{
				query = new StringBuilder(
				"SELECT InTime FROM ").append(tableName)
				.append(" ORDER BY InTime " +
				"DESC LIMIT 1 OFFSET ").append(keepOnly).toString();

				ResultSet r = executeQuery(query);
				
				if(r.next())
				{
					intime = r.getTimestamp(1);
				}
				disconnect();
				return intime;
			}
			else {
				query = new StringBuilder(
				"SELECT InTime FROM ").append(tableName).append(
				" ORDER BY InTime DESC " +
				"LIMIT ").append(keepOnly).append(",1").toString();

				ResultSet r = executeQuery(query);
				
				if(r.next())
				{
					intime = r.getTimestamp(1);
				}
				disconnect();
				return intime;
			}
			}
		catch(Exception ex){
			return null;}
		
	}
	
	/**
	 * Replaces only BackupTime on row ID 1, leaving the schedule settings unchanged.
	 */
	public synchronized boolean updateAuditBackupDate (Timestamp backupTime) {
		
		try {
			if(connect()==false)
				return false;
			
			stmt= _con.createStatement();
			
				query = new StringBuilder(
						"UPDATE AuditLogBackupDetails SET " +
						"BackupTime = ").append(formatTimeStamp(backupTime)).append(" " +
								"WHERE ID = 1 " ).toString();
					stmt.executeUpdate(query);
				

			return true;

		} catch (Exception ex) {
			return false;
		}
	}
	
	/**
	 * Builds the next run time from the stored schedule, starting from today at the configured
	 * hour with minutes and seconds zeroed; parseInt throws on non-numeric hour, weekday or day
	 * text.
	 */
	public Date getNextBackupDate(String timePeriodDayAt,
			String timePeriod,String timePeriodWeekDay,String timePeriodDay) {
		Calendar c = Calendar.getInstance();

		try {
			java.lang.Thread.sleep(2);
		} catch (java.lang.InterruptedException e) {
		}

		// The comparison time is set to ten seconds ahead of now, so a slot due within the next
		// ten seconds counts as already passed and moves to the next period.
		java.sql.Timestamp curTime = new java.sql.Timestamp(
				Calendar.getInstance().getTimeInMillis());

		java.util.Calendar currCal = java.util.Calendar.getInstance();
		currCal.add(Calendar.SECOND, 10);
		curTime = new java.sql.Timestamp(currCal.getTimeInMillis());

		String time = timePeriodDayAt;
		
		// Calendar.HOUR runs 0 to 11, so "12:00 AM" is rewritten as hour 0 AM (midnight) and
		// "12:00 PM" as hour 0 PM (noon); otherwise "3:30 PM" gives hour 3 PM, that is 15:00,
		// because minutes are always set to 0.
		if (time.indexOf("12:00 AM") != -1)
			time = "00:00 AM";
		if (time.indexOf("12:00 PM") != -1)
			time = "00:00 PM";

		String hour = time.substring(0, time.indexOf(":"));
		c.set(Calendar.HOUR, Integer.parseInt(hour));
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);

		if (time.indexOf("AM") != -1)
			c.set(Calendar.AM_PM, Calendar.AM);
		else
			c.set(Calendar.AM_PM, Calendar.PM);

		// Any period other than Daily or Weekly is treated as monthly. Calendar is lenient by
		// default, so day 32 or month 13 rolls into the next month or year.
		if (timePeriod.equalsIgnoreCase("Daily")) {
				// daily
				if (curTime.after(c.getTime()))
					c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH) + 1);
		} else if (timePeriod.equalsIgnoreCase("Weekly")) {
			// weekly
				
				c.set(
						Calendar.DAY_OF_WEEK, Integer.parseInt(timePeriodWeekDay) + 1);
				
				// The weekday setting is zero-based: "0" + 1 equals Calendar.SUNDAY. When that
				// slot is already past, the date moves one week later.
				if (curTime.after(c.getTime()))
					c.set(Calendar.WEEK_OF_MONTH, c.get(Calendar.WEEK_OF_MONTH) + 1);
		} else {
			// monthly
			c.set(Calendar.DAY_OF_MONTH, Integer.parseInt(timePeriodDay));
				
			// Example with the seeded row (Monthly, day "1", "12:00 AM"): midnight on the 1st of
			// this month, which has normally passed, so the 1st of next month.
			if (curTime.after(c.getTime()))
				c.set(Calendar.MONTH, c.get(Calendar.MONTH) + 1);
		}

		// Formats the result with the intoto.dateFormat property, falling back to "MM/dd/yyyy
		// hh:mm:ss a", for the log line only; the Date returned is unaffected.
		String forDate = GlobalOptions.easyDateFormat(GlobalOptions.GlobalProp
				.getProperty("intoto.dateFormat", "MM/dd/yyyy hh:mm:ss a"),
				c.getTime());
		GlobalOptions.GlobalLog.info(new StringBuilder(
		"Deletion Time For Audit Logs ").append(forDate).toString());

		return c.getTime();
	}
	
	/**
	 * Returns COUNT(*) of the named table, or -1 when not connected or the query fails;
	 * startDeletion treats -1 as a signal to skip the table.
	 */
	public synchronized int getMaxCount(String tableName) {
		int id = -1;
		try {
			if (connect()) {
				String query = new StringBuilder(
				"SELECT COUNT(*) FROM ").append(
						tableName).toString();

				ResultSet r = this.executeQuery(query);
				if (r.next())
					id = r.getInt(1);
				disconnect();
			}

			return id;
		} catch (Exception ex) {
			return -1;
		}
	}
	
	// deletes the logs beyond the number to keep
	
	public void startDeletion(String keepOnly) {
		// Only the six activity tables are trimmed; the single-row settings tables are never
		// touched here.
		String tnames[] = { "SystemActivities", "ConfigurationActivities",
				"LoginDetails", "BootActivities",
				"LogListenerActivities", "SignatureActivities" };
		
		// A non-numeric keepOnly throws NumberFormatException out of this method, which
		// DeleteOldLogs catches and reports.
		int KeepOnlyNo=new Integer(keepOnly).intValue();
		
		for (int i = 0; i < tnames.length; ++i) {
			 
			int n=getMaxCount(tnames[i]);
			// Tables with an unknown count, or with no more rows than the limit, are left alone.
			if(n==-1 || n <= KeepOnlyNo)
				continue;
			if(n > KeepOnlyNo)
			{
				// The cutoff is the InTime at position keepOnly in newest-first order; only rows
				// strictly older than it are removed, so rows sharing the cutoff time all survive.
				Timestamp time = queryForDeleteOldLogsSelect(tnames[i], keepOnly);
				
				query = new StringBuilder(
				"DELETE FROM ").append(tnames[i]).append(
						" WHERE InTime < ").append(
						formatTimeStamp(time)).toString();
			}
			else 
			{
				if(tnames[i].equalsIgnoreCase("LoginDetails"))
					query="DELETE FROM LoginDetails where InTime != LogoutTime ";
				else if(tnames[i].equalsIgnoreCase("BootActivities"))
					query="DELETE FROM BootActivities where InTime != DownTime";
				else
					query=new StringBuilder("DELETE FROM ").append(tnames[i]).toString();
			}
			// The helpers above disconnect, so the connection is reopened for each table; a failed
			// delete is logged as severe and the loop goes on to the next table.
			if(connect()) {
				try{
					stmt= _con.createStatement();
					GlobalOptions.GlobalLog.info(new StringBuilder(
							"Deletion  Query =").append(query).toString());
					stmt.executeUpdate(query);
				}
				catch(Exception ex){
					GlobalOptions.GlobalLog.severe(new StringBuilder(
							"Deletion Query Failed =").append(query).toString());
				}
			}
		}
	}
	
	/**
	 * Runs the trim and rescheduling at most once at a time per RuntimeVars.auditLogs instance,
	 * based on the stored KeepNoLogs value.
	 */
	public synchronized void DeleteOldLogs() {
		
		try {
			// The early return leaves the flag untouched, because another run still owns it; the
			// reset at the end is skipped on this path.
			if (RuntimeVars.auditLogs.deleteStart)
						return;
			RuntimeVars.auditLogs.deleteStart = true;

			String keepOnly = getAuditKeepNoLogs();

			if (connect()) {

				
				// A KeepNoLogs of 0 turns off both trimming and rescheduling; a null value makes
				// parseInt throw, which lands in the catch below.
				if (Integer.parseInt(keepOnly) != 0) {
					
					
					GlobalOptions.GlobalLog.info(new StringBuilder(
				"Keep Only =").append(keepOnly).toString());
					
					// Trimming runs before rescheduling, so the new BackupTime is stored only
					// after every table has been processed.
					startDeletion(keepOnly);
					
					String query = "Select TimePeriod,TimePeriodWeekDay,TimePeriodDayAt,TimePeriodDay From AuditLogBackupDetails where ID=1";

					ResultSet rs = getResultSet(query);

					if (rs.next()) {

						String TimePeriod = rs.getString(1);

						String TimePeriodWeekDay = rs.getString(2);

						String TimePeriodDayAt = rs.getString(3);

						String TimePeriodDay = rs.getString(4);

						// Computes the next run from the schedule columns on row ID 1 and writes
						// it back with updateAuditBackupDate.
						Timestamp backupTime = new Timestamp(getNextBackupDate(
								TimePeriodDayAt, 
										TimePeriod, TimePeriodWeekDay,
										TimePeriodDay).getTime());
						updateAuditBackupDate(backupTime);

					}
				}

				disconnect();
			}

		} catch ( Exception exe ) {
					// On any failure the error is logged, the flag is cleared and a modal dialog
					// on RuntimeVars.frameMain shows the localized backup error text followed by
					// the exception message.
					GlobalOptions.GlobalLog.severe(
							new StringBuilder(
							"Failed to clean logs. After excess logs...").append(
									exe.getMessage()).toString());
					exe.printStackTrace();
					RuntimeVars.auditLogs.deleteStart = false;
					DialogOk okDialog = new DialogOk(
							RuntimeVars.frameMain,
							RuntimeVars
									.getNativeLangString("Backup_Error"),
							new StringBuilder(String.valueOf(
									RuntimeVars
											.getNativeLangString("Backup_Error_Text")))
											.append(
													exe.getMessage())
											.toString(),
							false);
					okDialog.setVisible(true);
				}
		// Clears the guard after either a normal run or the catch path, so the next scheduled call
		// can run.
		RuntimeVars.auditLogs.deleteStart = false;
	}




/**
 * Returning false here means the tables were already all present and nothing was created, not that
 * creation failed; any other count, including the -1 error result, rebuilds every table.
 */
public synchronized boolean createAuditLogTables()
	{
	//checks that all ten audit log tables exist
		int n = getTablesFromDB();
		if (n==10) {
			tableStatus=true;
			return false;
		}
		else {
			return createTables();
		}

	}
	
	/**
	 * Counts how many of the ten audit table names the database metadata reports across all
	 * catalogs and schemas; the connection is left open. Returns -1 when not connected or when
	 * reading the metadata fails.
	 */
	public int  getTablesFromDB()
	{
		if(connect())
		{
			try {

				DatabaseMetaData dbmd = this._con.getMetaData( );

				String[] types = { "TABLE" };
				Vector tableName= new Vector();
				ResultSet resultSet = dbmd.getTables( null, null, "%", types );
				while (resultSet.next( )) {
					// Names are lowercased and stored once each, so the same table listed in
					// several schemas, or in different letter cases, counts only once.
					String temp=resultSet.getString(3).toLowerCase();
					
					//counts only the audit log tables
					if(temp.equalsIgnoreCase("exportdetails")||
						temp.equalsIgnoreCase("logindetails")||
						temp.equalsIgnoreCase("loglistenerdetails")||
						temp.equalsIgnoreCase("bootactivities")||
						temp.equalsIgnoreCase("signatureconfigdetails")||
						temp.equalsIgnoreCase("systemactivities")||
						temp.equalsIgnoreCase("configurationactivities")||
						temp.equalsIgnoreCase("auditlogbackupdetails")||
						temp.equalsIgnoreCase("loglisteneractivities")||
						temp.equalsIgnoreCase("signatureactivities")
						)
					{
						if(!tableName.contains(temp)) tableName.add(temp);
					}		
				}
				return tableName.size();
			}
			catch(Exception e)
			{
				GlobalOptions.GlobalLog.severe(
						new StringBuilder("Error While Reading Tables From Database").append(e.getMessage()).toString());
			}
		}
		return -1;
	}
	/**
	 * The PostgreSQL DROP statements have no IF EXISTS, so on a fresh database they fail;
	 * createTables ignores failures of statements that start with DROP.
	 */
	String pgDropLoginDetails="DROP TABLE LoginDetails;";
			
	/**
	 * InTime is this table's primary key, which is why updateLoginDetail can find a session by its
	 * login time alone.
	 */
	String pgLoginDetails="CREATE TABLE LoginDetails (LoginName varchar(100) NOT NULL default '',InTime timestamp(6) WITHOUT TIME ZONE,LogoutTime timestamp(6) WITHOUT TIME ZONE,PRIMARY KEY(InTime));";
	
	String pgDropSignatureConfigDetails="DROP TABLE SignatureConfigDetails;";
	
	/**
	 * Seeded with one row, ID 1, which every update method for this table targets.
	 */
	String pgSignatureConfigDetails = "CREATE TABLE SignatureConfigDetails (ID numeric(11,0) NOT NULL default 0,SignatureUrl varchar(100) NOT NULL default '',NextUpdateTime varchar(100) NOT NULL default '',PreviousUpdateTime varchar(100) NOT NULL default '',AutoBackup varchar(100) NOT NULL default '',RuleVersion varchar(100) NOT NULL default '', PRIMARY KEY(ID));";
	
	String pgDropExportDetails="DROP TABLE ExportDetails;";
	
	String pgExportDetails = "CREATE TABLE ExportDetails (ID numeric(11,0) NOT NULL default 0,ExportedBy varchar(100) NOT NULL default '',ExportedTime timestamp(6) WITHOUT TIME ZONE, ImportedBy varchar(100) NOT NULL default '',ImportedTime timestamp(6) WITHOUT TIME ZONE, PRIMARY KEY(ID));";
	
	String pgDropLogListenerDetails="DROP TABLE LogListenerDetails;";
	
	String pgLogListenerDetails= "CREATE TABLE LogListenerDetails (ID numeric(11,0) NOT NULL default 0, " +
			"LogIP varchar(100) NOT NULL default '',LogPort varchar(100) NOT NULL default '', " +
					"LastBackupTime varchar(100) NOT NULL default ''," +
					"NextBackupTime varchar(100) NOT NULL default '', DbStatus varchar(100) NOT NULL default ''," +
					"AutoBackup varchar(100) NOT NULL default '',PRIMARY KEY(ID));";
				
	String pgDropBootActivities =  "DROP TABLE BootActivities;";
	
	/**
	 * Unlike LoginDetails, boot rows are keyed by a numeric ID that addNewBootDetail computes as
	 * max(ID)+1.
	 */
	String  pgBootActivities = "CREATE TABLE BootActivities (ID numeric(11,0) NOT NULL default 0,Component varchar(100) NOT NULL default '',Version varchar(100) NOT NULL default '',InTime timestamp(6) WITHOUT TIME ZONE,DownTime timestamp(6) WITHOUT TIME ZONE,PRIMARY KEY(ID));";
	 
	 
	String pgDropSystemActivities = "DROP TABLE SystemActivities;";
	
	String  pgSystemActivities= "CREATE TABLE SystemActivities (ID numeric(11,0) NOT NULL default 0,MessageType varchar(100) NOT NULL default '',InTime timestamp(6) WITHOUT TIME ZONE, Description text default '', PRIMARY KEY(ID));";
	
	String pgDropConfigurationActivities =  "DROP TABLE ConfigurationActivities;";
	
	String pgConfigurationActivities = "CREATE TABLE ConfigurationActivities (ID numeric(11,0) NOT NULL default 0,Message varchar(100) NOT NULL default '',UserName varchar(100) NOT NULL default '', InTime timestamp(6) WITHOUT TIME ZONE,Description text default '', PRIMARY KEY(ID));";
	
	
	String pgDropAuditLogBackupDetails= "DROP TABLE AuditLogBackupDetails;";
	
	/**
	 * The schedule fields are varchar and are parsed at run time by getNextBackupDate and
	 * DeleteOldLogs.
	 */
	String pgAuditLogBackupDetails = "CREATE TABLE AuditLogBackupDetails (ID numeric(11,0) NOT NULL default 0,TimePeriod varchar(100) NOT NULL default '',TimePeriodWeekDay varchar(100) NOT NULL default '',TimePeriodDayAt varchar(100) NOT NULL default '',TimePeriodDay varchar(100) NOT NULL default '',AutoNoLogs varchar(100) NOT NULL default '',KeepNoLogs varchar(100) NOT NULL default '',KeepNoDays varchar(100) NOT NULL default '',BackupTime timestamp(6) WITHOUT TIME ZONE,PRIMARY KEY(ID));";
	
	String pgDropSignatureActivities = "DROP TABLE SignatureActivities;";
	
	String pgSignatureActivities = "CREATE TABLE SignatureActivities (ID numeric(11,0) NOT NULL default 0,InTime timestamp(6) WITHOUT TIME ZONE, Version varchar(100) NOT NULL default '',Status varchar(100) NOT NULL default '', Description text default '', PRIMARY KEY(ID));";

	String pgDropLogListenerActivities =  "DROP TABLE LogListenerActivities;";
	
	String pgLogListenerActivities= "CREATE TABLE LogListenerActivities (ID numeric(11,0) NOT NULL default 0," +
	"InTime timestamp(6) WITHOUT TIME ZONE,Status varchar(100) NOT NULL default ''," +
	"Description text default '',PRIMARY KEY(ID));";
		
	//Insertion of default values
	String pgInsertSignatureConfigDetails = "INSERT INTO SignatureConfigDetails VALUES (1,'www.vendor.example','Never','Never','True');";
	
	String pgInsertExportDetails = "INSERT INTO ExportDetails VALUES (1,'',null,'',null);";
	
	/**
	 * Values follow column order ID, LogIP, LogPort, LastBackupTime, NextBackupTime, DbStatus,
	 * AutoBackup, so both backup times start as the text 'Never'.
	 */
	String pgInsertLogListenerDetails = "INSERT INTO LogListenerDetails VALUES (1,'','2011','Never','Never','','');";
	
	/**
	 * Default schedule: Monthly, weekday '0', '12:00 AM', day '1', AutoNoLogs '500000', KeepNoLogs
	 * '100000', KeepNoDays '30', with a null BackupTime that getAuditLogBackupDate returns as
	 * null.
	 */
	String pgInsertAuditLogBackupDetails = "INSERT INTO AuditLogBackupDetails VALUES (1,'Monthly','0','12:00 AM','1','500000','100000','30',null);";
	
	
	// MySQL Create Queries
	
	String mysqlDropLoginDetails ="DROP TABLE IF EXISTS `LoginDetails`;";

	 /**
	  * MySQL definitions use the MyISAM table type and timestamp(14) columns; each DROP carries IF
	  * EXISTS, so the rebuild also works on a fresh database.
	  */
	 String mysqlLoginDetails = "CREATE TABLE `LoginDetails` " +
			"(`LoginName` varchar(100) NOT NULL default '',`InTime` timestamp(14),`LogoutTime` timestamp(14),PRIMARY KEY(`InTime`)" +
					"\t) TYPE=MyISAM;";
	
	 String mysqlDropSignatureConfigDetails= "DROP TABLE IF EXISTS `SignatureConfigDetails`;";
	 
	 String mysqlSignatureConfigDetails = "CREATE TABLE `SignatureConfigDetails` " +
	 		"(`ID` int(11) NOT NULL default '0',  `SignatureUrl` varchar(100) NOT NULL default '',"+
					"`NextUpdateTime` varchar(100) NOT NULL default '',  `PreviousUpdateTime` varchar(100) NOT NULL default ''," +
							"`AutoBackup` varchar(100) NOT NULL default '',  `RuleVersion` varchar(100) NOT NULL default '',  PRIMARY KEY(`ID`)\t" +
									") TYPE=MyISAM;";
	 String mysqlDropExportDetails= "DROP TABLE IF EXISTS `ExportDetails`;";
	 
	 String mysqlExportDetails = "CREATE TABLE `ExportDetails` " +
	 		"(`ID` int(11) NOT NULL default '0',  `ExportedBy` varchar(100) NOT NULL default ''," +
							"`ExportedTime` timestamp(14) ,  `ImportedBy` varchar(100) NOT NULL default ''," +
									"`ImportedTime` timestamp(14),\t  PRIMARY KEY(`ID`)\t" +
											") TYPE=MyISAM;";
	 
	 
	 String mysqlDropLogListenerDetails = "DROP TABLE IF EXISTS `LogListenerDetails`;";
	 
	 String mysqlLogListenerDetails = "CREATE TABLE `LogListenerDetails` " +
	 		"(`ID` int(11) NOT NULL default '0', `LogIP` varchar(100) NOT NULL default '',`LogPort` varchar(100) NOT NULL default ''," +
	 		" `LastBackupTime` varchar(100) NOT NULL default '',`NextBackupTime` varchar(100) NOT NULL default ''," +
			" `DbStatus` varchar(100) NOT NULL default '',`AutoBackup` varchar(100) NOT NULL default ''," +
					"  PRIMARY KEY(`ID`)\t" +
							") TYPE=MyISAM;";
	 
	 String mysqlDropBootActivities = "DROP TABLE IF EXISTS `BootActivities`;";
	 
	 String mysqlBootActivities = "CREATE TABLE `BootActivities` " +
	 		"(`ID` int(11) NOT NULL default '0', `Component` varchar(100) NOT NULL default ''," +
			"`Version` varchar(100) NOT NULL default '', `InTime` timestamp(14)," +
					"`DownTime` timestamp(14) ,  PRIMARY KEY(`ID`)\t" +
							") TYPE=MyISAM;";
	 
	 String mysqlDropSystemActivities = "DROP TABLE IF EXISTS `SystemActivities`;";
	 
	 String mysqlSystemActivities = "CREATE TABLE `SystemActivities` " +
	 		"( `ID` int(11) NOT NULL default '0', `MessageType` varchar(100) NOT NULL default ''," +
			"`InTime` timestamp(14), `Description` text,PRIMARY KEY(`ID`)\t" +
					") TYPE=MyISAM;";
	 
	 String mysqlDropConfigurationActivities =  "DROP TABLE IF EXISTS `ConfigurationActivities`;";
	 
	 String mysqlConfigurationActivities = "CREATE TABLE `ConfigurationActivities` " +
	 		"(`ID` int(11) NOT NULL default '0', `Message` varchar(100) NOT NULL default ''," +
			"`UserName` varchar(100) NOT NULL default '', `InTime` timestamp(14),`Description` text," +
					"  PRIMARY KEY(`ID`) " +
							") TYPE=MyISAM;";
	 
	 String mysqlDropAuditLogBackupDetails = "DROP TABLE IF EXISTS `AuditLogBackupDetails`;";
	 
	 String mysqlAuditLogBackupDetails = "CREATE TABLE `AuditLogBackupDetails` " +
	 		"(`ID` int(11) NOT NULL default '0', `TimePeriod` varchar(100) NOT NULL default ''," +
			"`TimePeriodWeekDay` varchar(100) NOT NULL default '', `TimePeriodDayAt` varchar(100) NOT NULL default ''," +
					"`TimePeriodDay` varchar(100) NOT NULL default '', `AutoNoLogs` varchar(100) NOT NULL default ''," +
							"`KeepNoLogs` varchar(100) NOT NULL default ''," +
									" `KeepNoDays` varchar(100) NOT NULL default ''," +
									"`BackupTime` timestamp(14), PRIMARY KEY(`ID`)\t" +
											") TYPE=MyISAM;";
	 
	 String mysqlDropSignatureActivities = "DROP TABLE IF EXISTS `SignatureActivities`;";
	 
	 String mysqlSignatureActivities = "CREATE TABLE `SignatureActivities` " +
	 		"(`ID` int(11) NOT NULL default '0',`InTime` timestamp(14),`Version` varchar(100) NOT NULL default ''," +
			"`Status` varchar(100) NOT NULL default '', `Description` text,PRIMARY KEY(`ID`)\t" +
					") TYPE=MyISAM;";
	 
	 String mysqlDropLogListenerActivities = "DROP TABLE IF EXISTS `LogListenerActivities`;";
	 
	 String mysqlLogListenerActivities = "CREATE TABLE `LogListenerActivities` " +
	 		"( `ID` int(11) NOT NULL default '0',`InTime` timestamp(14),`Status` varchar(100) NOT NULL default ''," +
			"`Description` text,  PRIMARY KEY(`ID`) ) TYPE=MyISAM;";
	 
	 
	 //Insertion of default values
	 String mysqlInsertSignatureConfigDetails = "INSERT INTO `SignatureConfigDetails` VALUES (1,'www.vendor.example','Never','Never','True','');";
	
	 /**
	  * MySQL seeds the two timestamp columns with the zero timestamp, where the PostgreSQL seed
	  * uses null.
	  */
	 String mysqlInsertExportDetails = "INSERT INTO `ExportDetails` VALUES (1,'','0000-00-00 00:00:00','','0000-00-00 00:00:00');";
	 
	 String mysqlInsertLogListenerDetails = "INSERT INTO `LogListenerDetails` VALUES (1,'','2011','Never','Never','','');";
	 
	 /**
	  * Same default schedule as the PostgreSQL seed, but with a zero BackupTime instead of null.
	  */
	 String mysqlInsertAuditLogBackupDetails = "INSERT INTO `AuditLogBackupDetails` VALUES (1,'Monthly','0','12:00 AM','1','500000','100000','30','0000-00-00 00:00:00');";
	
	/**
	 * Builds the dialect's statement list in a fixed order (a drop and then a create for each of
	 * the ten tables, then the four seed inserts), so every seed runs after its table exists.
	 */
	public boolean createTables() {
		boolean flag = false;

		int i = 0;

		String temp = "";

		Vector v = new Vector();

		if (isMySQL()) {
		
			v.add(this.mysqlDropLoginDetails);
			v.add(this.mysqlLoginDetails);
			v.add(this.mysqlDropSignatureConfigDetails);
			v.add(this.mysqlSignatureConfigDetails);
			v.add(this.mysqlDropExportDetails);
			v.add(this.mysqlExportDetails);
			v.add(this.mysqlDropLogListenerDetails);
			v.add(this.mysqlLogListenerDetails);
			v.add(this.mysqlDropBootActivities);
			v.add(this.mysqlBootActivities);
			v.add(this.mysqlDropSystemActivities);
			v.add(this.mysqlSystemActivities);
			v.add(this.mysqlDropConfigurationActivities);
			v.add(this.mysqlConfigurationActivities);
			v.add(this.mysqlDropAuditLogBackupDetails);
			v.add(this.mysqlAuditLogBackupDetails);
			v.add(this.mysqlDropSignatureActivities);
			v.add(this.mysqlSignatureActivities);
			v.add(this.mysqlDropLogListenerActivities);
			v.add(this.mysqlLogListenerActivities);
			v.add(this.mysqlInsertSignatureConfigDetails);
			v.add(this.mysqlInsertExportDetails);
			v.add(this.mysqlInsertLogListenerDetails);
			v.add(this.mysqlInsertAuditLogBackupDetails);
		
		} else {
			
			
			v.add(pgDropLoginDetails);	
			v.add(pgLoginDetails);
			v.add(pgDropSignatureConfigDetails);
			v.add(pgSignatureConfigDetails);
			v.add(pgDropExportDetails);
			v.add(pgExportDetails);
			v.add(pgDropLogListenerDetails);
			v.add(pgLogListenerDetails);
			v.add( pgDropBootActivities);
			v.add(pgBootActivities);
			v.add( pgDropSystemActivities );
			v.add(pgSystemActivities );
			v.add( pgDropConfigurationActivities);
			v.add(pgConfigurationActivities);
			v.add(pgDropAuditLogBackupDetails);
			v.add(pgAuditLogBackupDetails);
			v.add(pgDropSignatureActivities);
			v.add(pgSignatureActivities);
			v.add(pgDropLogListenerActivities);
			v.add(pgLogListenerActivities);
			
			//Insert Queries for Default values
			v.add(pgInsertSignatureConfigDetails);
			v.add(pgInsertExportDetails);
			v.add(pgInsertLogListenerDetails);
			v.add(pgInsertAuditLogBackupDetails);
		}
		
		try {
			if (connect()) {
				stmt = _con.createStatement();
				boolean failed = false;
				// Every statement runs even after a failure, so a partly failed rebuild still
				// drops, creates and seeds what it can.
				for (i = 0; i < v.size(); i++) {
					temp = v.get(i).toString();
					try {
						GlobalOptions.GlobalLog.info(
								new StringBuilder("AuditLog Query -- ").append(temp).toString());
						stmt.executeUpdate(temp);
					} catch (Exception e) {
						e.printStackTrace();
						// A failed DROP is expected when the table is absent; any other failure
						// makes the result false.
						if (!temp.startsWith("DROP"))
							failed = true;
					}
				}
				// tableStatus follows the result, so it stays false after any failed CREATE or
				// INSERT; the connection stays open afterwards.
				flag = !failed;
				tableStatus=flag;
			} else {
				flag = false;
			}

		} catch (Exception e) {
			e.printStackTrace();
			flag = false;
		}

		return flag;
	}


}
