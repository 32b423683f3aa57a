/*
 * Maps one row of the AlertReports table onto a serializable object and runs SQL against that
 * table through the connect, executeQuery, doUpdateQuery and disconnect calls inherited from
 * DatabaseAccess. Each query method opens a connection, builds its SQL by concatenating its
 * arguments or the object's fields, runs it, and disconnects before returning. Single-row lookups
 * fill this instance through getFromResultSet, while multi-row lookups build a fresh Alertreports
 * per row and return them in a Vector. Update and insert read the fields, so callers set them
 * through the setters or load them with a lookup first.
 */
package com.belvibex.iips.db;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

	public class Alertreports extends DatabaseAccess implements Serializable
	{
		/**
		 * Row key matched by the key-based lookups, updates and deletes; insert does not send it
		 * and asks the database for DEFAULT instead.
		 */
		protected int alertreportid;
		protected int alertid;
		protected String alertreport;
		protected String alertreportstatus;
		protected Timestamp datereported;
		
		public Alertreports()
		{
		}
		
		public void setAlertreportid( int alertreportid )
		{
			this.alertreportid = alertreportid;
		}
		
		public int getAlertreportid()
		{
			return alertreportid;
		}
		
		public void setAlertid( int alertid )
		{
			this.alertid = alertid;
		}
		
		public int getAlertid()
		{
			return alertid;
		}
		
		public void setAlertreport( String alertreport )
		{
			this.alertreport = alertreport;
		}
		
		public String getAlertreport()
		{
			return alertreport;
		}
		
		public void setAlertreportstatus( String alertreportstatus )
		{
			this.alertreportstatus = alertreportstatus;
		}
		
		public String getAlertreportstatus()
		{
			return alertreportstatus;
		}
		
		public void setDatereported( Timestamp datereported )
		{
			this.datereported = datereported;
		}
		
		public Timestamp getDatereported()
		{
			return datereported;
		}
		
		/**
		 * Copies the row r is currently positioned on into this object by column name, so the
		 * caller must already have called next() and got true; every field is overwritten,
		 * including with null for empty string or timestamp columns.
		 */
		public void getFromResultSet( ResultSet r ) throws SQLException
		{
			alertreportid = r.getInt( "AlertReportID" );
			alertid = r.getInt( "AlertID" );
			alertreport = r.getString( "AlertReport" );
			alertreportstatus = r.getString( "AlertReportStatus" );
			datereported = r.getTimestamp( "dateReported" );
		}
		
		/**
		 * Returns true only when a row with this id was found and copied into this object; if
		 * connect() returns false or nothing matches, the fields keep their previous values and
		 * false is returned. Only the first row read is used.
		 */
		public boolean retrieveByKey( int alertreportid ) throws SQLException
		{
			boolean TGstatus = false;
			if( connect() )
			{
				String query = "select * from AlertReports where AlertReportID=" + alertreportid;
				ResultSet r = executeQuery( query );
				if( r.next() )
				{
					getFromResultSet( r );
					TGstatus = true;
				}
				disconnect();
			}
			return( TGstatus );
		}
		
		/**
		 * Matches AlertReportID by equality and turns each returned row into a new Alertreports,
		 * leaving this instance untouched; the Vector is empty when nothing matches or connect()
		 * returns false.
		 */
		public Vector retrieveAllLikeKey( int alertreportid ) throws SQLException
		{
			boolean TGstatus = false;
			Vector retRows = new Vector();
			Alertreports curRow;
			if( connect() )
			{
				String query = "select * from AlertReports where AlertReportID=" + alertreportid;
				ResultSet r = executeQuery( query );
				while( r.next() )
				{
					curRow = new Alertreports();
					curRow.getFromResultSet( r );
					retRows.addElement( curRow );
				}
				disconnect();
			}
			return( retRows );
		}
		
		/**
		 * Writes every field of this object to the row whose AlertReportID equals the current
		 * alertreportid field; because the key is both set and matched with the same value, this
		 * cannot move a row to a different id. Returns what doUpdateQuery reports, or false when
		 * connect() fails.
		 */
		public boolean updateByKey() throws SQLException
		{
			boolean TGstatus = false;
			if( connect() )
			{
				String query = "update AlertReports set AlertReportID=" + alertreportid + "," +
					"AlertID=" + alertid + "," +
					"AlertReport=" + formatString( alertreport ) + "," +
					"AlertReportStatus=" + formatString( alertreportstatus ) + "," +
					"dateReported=" + formatTimeStamp( datereported ) +
					" where AlertReportID=" + alertreportid;
				TGstatus = doUpdateQuery( query );
				disconnect();
			}
			return( TGstatus );
		}
		
		/**
		 * Removes the row with the given id; this instance's fields are neither read nor changed.
		 */
		public boolean deleteByKey( int alertreportid ) throws SQLException
		{
			boolean TGstatus = false;
			if( connect() )
			{
				String query = "delete from AlertReports where AlertReportID=" + alertreportid;
				TGstatus = doUpdateQuery( query );
				disconnect();
			}
			return( TGstatus );
		}
		
		/**
		 * Reads the single count(*) column; -1 means connect() returned false or no result row
		 * came back, which keeps those cases apart from a real count of 0.
		 */
		public int countByKey( int alertreportid ) throws SQLException
		{
			int count = -1;
			if( connect() )
			{
				String query = "select count(*) from AlertReports where AlertReportID=" + alertreportid;
				ResultSet r = executeQuery( query );
				if( r.next() )
					count = r.getInt( 1 );
				disconnect();
			}
			return( count );
		}
		
		/**
		 * Runs the same equality count as countByKey, so both return the same number for the same
		 * id.
		 */
		public int countLikeKey( int alertreportid ) throws SQLException
		{
			int count = -1;
			if( connect() )
			{
				String query = "select count(*) from AlertReports where AlertReportID=" + alertreportid;
				ResultSet r = executeQuery( query );
				if( r.next() )
					count = r.getInt( 1 );
				disconnect();
			}
			return( count );
		}
		
		/**
		 * Loads the first row that equals all four values; dateReported is compared for equality
		 * with the formatTimeStamp text, so any difference from the stored time finds nothing.
		 */
		public boolean retrieveByIndex( int alertreportid, int alertid, String alertreportstatus, Timestamp datereported ) throws SQLException
		{
			boolean TGstatus = false;
			if( connect() )
			{
				String query = "select * from AlertReports where AlertReportID=" + alertreportid + " and AlertID=" + alertid + " and AlertReportStatus=" + formatString( alertreportstatus ) + " and dateReported=" + formatTimeStamp( datereported );
				ResultSet r = executeQuery( query );
				if( r.next() )
				{
					getFromResultSet( r );
					TGstatus = true;
				}
				disconnect();
			}
			return( TGstatus );
		}
		
		/**
		 * Same criteria as retrieveByIndex except that AlertReportStatus is compared with SQL
		 * LIKE, so a status containing % or _ can match several statuses; each match becomes a new
		 * Alertreports in the Vector.
		 */
		public Vector retrieveAllLikeIndex( int alertreportid, int alertid, String alertreportstatus, Timestamp datereported ) throws SQLException
		{
			boolean TGstatus = false;
			Vector retRows = new Vector();
			Alertreports curRow;
			if( connect() )
			{
				String query = "select * from AlertReports where AlertReportID=" + alertreportid + " and AlertID=" + alertid + " and AlertReportStatus like " + formatString( alertreportstatus ) + " and dateReported=" + formatTimeStamp( datereported );
				ResultSet r = executeQuery( query );
				while( r.next() )
				{
					curRow = new Alertreports();
					curRow.getFromResultSet( r );
					retRows.addElement( curRow );
				}
				disconnect();
			}
			return( retRows );
		}
		
		/**
		 * The SET list and the WHERE clause are built from the same fields, so the statement only
		 * reaches a row whose id, alert id, status and date already equal this object's values,
		 * and on that row only AlertReport can end up different.
		 */
		public boolean updateByIndex() throws SQLException
		{
			boolean TGstatus = false;
			if( connect() )
			{
				String query = "update AlertReports set AlertReportID=" + alertreportid + "," +
					"AlertID=" + alertid + "," +
					"AlertReport=" + formatString( alertreport ) + "," +
					"AlertReportStatus=" + formatString( alertreportstatus ) + "," +
					"dateReported=" + formatTimeStamp( datereported ) + 
					" where AlertReportID=" + alertreportid + " and AlertID=" + alertid + " and AlertReportStatus=" + formatString( alertreportstatus ) + " and dateReported=" + formatTimeStamp( datereported );
				TGstatus = doUpdateQuery( query );
				disconnect();
			}
			return( TGstatus );
		}
		
		/**
		 * Deletes only rows matching all four values exactly.
		 */
		public boolean deleteByIndex( int alertreportid, int alertid, String alertreportstatus, Timestamp datereported ) throws SQLException
		{
			boolean TGstatus = false;
			if( connect() )
			{
				String query = "delete from AlertReports where AlertReportID=" + alertreportid + " and AlertID=" + alertid + " and AlertReportStatus=" + formatString( alertreportstatus ) + " and dateReported=" + formatTimeStamp( datereported );
				TGstatus = doUpdateQuery( query );
				disconnect();
			}
			return( TGstatus );
		}
                
                /**
                 * Removes every report row linked to the given alert id, whatever its
                 * AlertReportID; the trailing semicolon is sent as part of the SQL text.
                 */
                public boolean deleteByAlertId(int alertid) throws SQLException
		{
			boolean TGstatus = false;
			if( connect() )
			{
				String query = "delete from AlertReports where AlertID=" + alertid + ";";
				TGstatus = doUpdateQuery( query );
				disconnect();
			}
			return( TGstatus );
		}
		
		/**
		 * Counts rows equal to all four values; -1 when connect() fails or no result row is read.
		 */
		public int countByIndex( int alertreportid, int alertid, String alertreportstatus, Timestamp datereported ) throws SQLException
		{
			int count = -1;
			if( connect() )
			{
				String query = "select count(*) from AlertReports where AlertReportID=" + alertreportid + " and AlertID=" + alertid + " and AlertReportStatus=" + formatString( alertreportstatus ) + " and dateReported=" + formatTimeStamp( datereported );
				ResultSet r = executeQuery( query );
				if( r.next() )
					count = r.getInt( 1 );
				disconnect();
			}
			return( count );
		}
		
		/**
		 * Uses LIKE on the status like retrieveAllLikeIndex, so the count follows the same
		 * wildcard matching as that method.
		 */
		public int countLikeIndex( int alertreportid, int alertid, String alertreportstatus, Timestamp datereported ) throws SQLException
		{
			int count = -1;
			if( connect() )
			{
				String query = "select count(*) from AlertReports where AlertReportID=" + alertreportid + " and AlertID=" + alertid + " and AlertReportStatus like " + formatString( alertreportstatus ) + " and dateReported=" + formatTimeStamp( datereported );
				ResultSet r = executeQuery( query );
				if( r.next() )
					count = r.getInt( 1 );
				disconnect();
			}
			return( count );
		}
		
		/**
		 * The argument is appended after "where " as raw SQL, so the caller supplies a complete
		 * condition, for example AlertID=5 gives select * from AlertReports where AlertID=5.
		 */
		public Vector retrieveAllWhere( String where ) throws SQLException
		{
			boolean TGstatus = false;
			Vector retRows = new Vector();
			Alertreports curRow;
			if( connect() )
			{
				String query = "select * from AlertReports where " + where;
				ResultSet r = executeQuery( query );
				while( r.next() )
				{
					curRow = new Alertreports();
					curRow.getFromResultSet( r );
					retRows.addElement( curRow );
				}
				disconnect();
			}
			return( retRows );
		}
		
		/**
		 * Loads every row of the table into memory, one Alertreports per row.
		 */
		public Vector retrieveAll() throws SQLException
		{
			boolean TGstatus = false;
			Vector retRows = new Vector();
			Alertreports curRow;
			if( connect() )
			{
				String query = "select * from AlertReports";
				ResultSet r = executeQuery( query );
				while( r.next() )
				{
					curRow = new Alertreports();
					curRow.getFromResultSet( r );
					retRows.addElement( curRow );
				}
				disconnect();
			}
			return( retRows );
		}
		
		/**
		 * AlertReportID is sent as DEFAULT so the database assigns it; the new id is not read
		 * back, so alertreportid on this instance keeps its old value after a successful insert.
		 */
		public boolean insert() throws SQLException
		{
			boolean TGstatus = false;
			if( connect() )
			{
				String query = "insert into AlertReports ( AlertReportID,AlertID,AlertReport,AlertReportStatus,dateReported ) values ( DEFAULT," + alertid + "," + formatString( alertreport ) + "," + formatString( alertreportstatus ) + "," + formatTimeStamp( datereported ) + " )";
				TGstatus = doUpdateQuery( query );
				disconnect();
			}
			return( TGstatus );
		}
		
		/**
		 * Total row count of the table; -1 when connect() fails or no result row is read.
		 */
		public int count() throws SQLException
		{
			int count = -1;
			if( connect() )
			{
				String query = "select count(*) from AlertReports";
				ResultSet r = executeQuery( query );
				if( r.next() )
					count = r.getInt( 1 );
				disconnect();
			}
			return( count );
		}

	}
