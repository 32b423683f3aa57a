/*
 * Maps rows of the TrafficLearningProperties table onto a mutable bean and offers create, read,
 * update, delete and count operations whose SQL is built as text from the bean's fields or the
 * arguments. getFromResultSet copies one positioned row into the fields. The retrieve methods
 * either fill this object or return a Vector of new instances, and update and insert write the
 * current field values back. Every database method first calls the inherited connect(), works only
 * when it returns true, then calls disconnect(). The Key methods select on LID alone and the Index
 * methods on LID and SensorID together.
 */
package com.belvibex.iips.db;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Each instance is both the carrier of one row's values and the object whose methods run the
 * queries. Methods returning many rows therefore build new instances instead of reusing this one.
 */
public class Trafficlearningproperties extends DatabaseAccess implements Serializable {

	/**
	 * Row key used by every Key and Index where clause; a value of 0 makes insert send DEFAULT
	 * instead of a number.
	 */
	protected  int lid ;
	/**
	 * Second half of the Index lookups and the sole filter in retrieveBySensorID.
	 */
	protected  int sensorid ;
	protected String lname ;
	protected String snet ;
	protected String sourceip ;
	/**
	 * Starts as an empty string rather than null, unlike most String fields, so a new object
	 * passes that to formatString until a value is set; getFromResultSet replaces it with whatever
	 * the column holds.
	 */
	protected String sourceipdb = "";
	protected String sourceport ;
	protected String destip ;
	/**
	 * Same empty-string start as sourceipdb, with the same replacement on load.
	 */
	protected String destipdb = "";
	protected String destport ;
	protected String protocol ;
	protected int pktdir ;
	protected int lduration ;
	protected String lunit ;
	protected int maxconn ;
	protected int minconn ;
	protected int threatconnthrsld ;
	protected int suspconnthrsld ;
	protected int maxconnrate ;
	protected int maxpktrate ;
	protected int maxbyterate ;
	protected int threatratethrsld ;
	protected int suspratethrsld ;
	protected int lrateunit ;
	protected int lrnservice ;
	protected int lrnuri ;
	protected int started ;
	/**
	 * Written through formatTimeStamp and read with getTimestamp, so a NULL column leaves this
	 * null after a load.
	 */
	protected java.sql.Timestamp starttime ;
	protected java.sql.Timestamp endtime ;

	/**
	 * Leaves every int at 0, so a freshly built object has lid 0 and insert lets the database fill
	 * LID.
	 */
	public Trafficlearningproperties() {
	}

	public void setLid( int lid ) {
		this.lid = lid;
	}

	public int getLid() {
		return this.lid;
	}
	public void setSensorid( int sensorid ) {
		this.sensorid = sensorid;
	}

	public int getSensorid() {
		return this.sensorid;
	}
	public void setLname( String lname ) {
		this.lname = lname;
	}

	public String getLname() {
		return this.lname;
	}
	public void setSnet( String snet ) {
		this.snet = snet;
	}

	public String getSnet() {
		return this.snet;
	}
	public void setSourceip( String sourceip ) {
		this.sourceip = sourceip;
	}

	public String getSourceip() {
		return this.sourceip;
	}
	public void setSourceipdb( String sourceipdb ) {
		this.sourceipdb = sourceipdb;
	}

	public String getSourceipdb() {
		return this.sourceipdb;
	}
	public void setSourceport( String sourceport ) {
		this.sourceport = sourceport;
	}

	public String getSourceport() {
		return this.sourceport;
	}
	public void setDestip( String destip ) {
		this.destip = destip;
	}

	public String getDestip() {
		return this.destip;
	}
	public void setDestipdb( String destipdb ) {
		this.destipdb = destipdb;
	}

	public String getDestipdb() {
		return this.destipdb;
	}
	public void setDestport( String destport ) {
		this.destport = destport;
	}

	public String getDestport() {
		return this.destport;
	}
	public void setProtocol( String protocol ) {
		this.protocol = protocol;
	}

	public String getProtocol() {
		return this.protocol;
	}
	public void setPktdir( int pktdir ) {
		this.pktdir = pktdir;
	}

	public int getPktdir() {
		return this.pktdir;
	}
	public void setLduration( int lduration ) {
		this.lduration = lduration;
	}

	public int getLduration() {
		return this.lduration;
	}
	public void setLunit( String lunit ) {
		this.lunit = lunit;
	}

	public String getLunit() {
		return this.lunit;
	}
	public void setMaxconn( int maxconn ) {
		this.maxconn = maxconn;
	}

	public int getMaxconn() {
		return this.maxconn;
	}
	public void setMinconn( int minconn ) {
		this.minconn = minconn;
	}

	public int getMinconn() {
		return this.minconn;
	}
	public void setThreatconnthrsld( int threatconnthrsld ) {
		this.threatconnthrsld = threatconnthrsld;
	}

	public int getThreatconnthrsld() {
		return this.threatconnthrsld;
	}
	public void setSuspconnthrsld( int suspconnthrsld ) {
		this.suspconnthrsld = suspconnthrsld;
	}

	public int getSuspconnthrsld() {
		return this.suspconnthrsld;
	}
	public void setMaxconnrate( int maxconnrate ) {
		this.maxconnrate = maxconnrate;
	}

	public int getMaxconnrate() {
		return this.maxconnrate;
	}
	public void setMaxpktrate( int maxpktrate ) {
		this.maxpktrate = maxpktrate;
	}

	public int getMaxpktrate() {
		return this.maxpktrate;
	}
	public void setMaxbyterate( int maxbyterate ) {
		this.maxbyterate = maxbyterate;
	}

	public int getMaxbyterate() {
		return this.maxbyterate;
	}
	public void setThreatratethrsld( int threatratethrsld ) {
		this.threatratethrsld = threatratethrsld;
	}

	public int getThreatratethrsld() {
		return this.threatratethrsld;
	}
	public void setSuspratethrsld( int suspratethrsld ) {
		this.suspratethrsld = suspratethrsld;
	}

	public int getSuspratethrsld() {
		return this.suspratethrsld;
	}
	public void setLrateunit( int lrateunit ) {
		this.lrateunit = lrateunit;
	}

	public int getLrateunit() {
		return this.lrateunit;
	}
	public void setLrnservice( int lrnservice ) {
		this.lrnservice = lrnservice;
	}

	public int getLrnservice() {
		return this.lrnservice;
	}
	public void setLrnuri( int lrnuri ) {
		this.lrnuri = lrnuri;
	}

	public int getLrnuri() {
		return this.lrnuri;
	}
	public void setStarted( int started ) {
		this.started = started;
	}

	public int getStarted() {
		return this.started;
	}
	public void setStarttime( java.sql.Timestamp starttime ) {
		this.starttime = starttime;
	}

	public java.sql.Timestamp getStarttime() {
		return this.starttime;
	}
	public void setEndtime( java.sql.Timestamp endtime ) {
		this.endtime = endtime;
	}

	public java.sql.Timestamp getEndtime() {
		return this.endtime;
	}

	/**
	 * Copies the row under the cursor into every field by column label, so the caller must already
	 * have advanced the cursor with next(). Labels are looked up by name, so select * works
	 * regardless of column order. JDBC getInt yields 0 for a NULL integer column, which cannot be
	 * told apart here from a stored 0.
	 */
	public void getFromResultSet(ResultSet r) throws SQLException {
		this.lid = r.getInt( "LID" );
		this.sensorid = r.getInt( "SensorID" );
		this.lname = r.getString( "LName" );
		this.snet = r.getString( "Snet" );
		this.sourceip = r.getString( "SourceIP" );
		this.sourceipdb = r.getString( "SourceIPDB" );
		this.sourceport = r.getString( "SourcePort" );
		this.destip = r.getString( "DestIP" );
		this.destipdb = r.getString( "DestIPDB" );
		this.destport = r.getString( "DestPort" );
		this.protocol = r.getString( "Protocol" );
		this.pktdir = r.getInt( "PktDir" );
		this.lduration = r.getInt( "LDuration" );
		this.lunit = r.getString( "LUnit" );
		this.maxconn = r.getInt( "MaxConn" );
		this.minconn = r.getInt( "MinConn" );
		this.threatconnthrsld = r.getInt( "ThreatConnThrsld" );
		this.suspconnthrsld = r.getInt( "SuspConnThrsld" );
		this.maxconnrate = r.getInt( "MaxConnRate" );
		this.maxpktrate = r.getInt( "MaxPktRate" );
		this.maxbyterate = r.getInt( "MaxByteRate" );
		this.threatratethrsld = r.getInt( "ThreatRateThrsld" );
		this.suspratethrsld = r.getInt( "SuspRateThrsld" );
		this.lrateunit = r.getInt( "LRateUnit" );
		this.lrnservice = r.getInt( "LrnService" );
		this.lrnuri = r.getInt( "LrnURI" );
		this.started = r.getInt( "Started" );
		this.starttime = r.getTimestamp( "StartTime" );
		this.endtime = r.getTimestamp( "EndTime" );
	}

	/**
	 * Loads the first row whose LID equals the argument into this object and returns true. With no
	 * match, or when connect() returns false, it returns false and leaves every field as it was.
	 */
	public boolean retrieveByKey( int lid) throws SQLException {
		boolean TGstatus = false;

		// Pattern shared by every database method: the query runs only inside this branch, and
		// disconnect() follows once the results have been copied out.
		if(connect()) {
			// The int is appended as decimal text; lid 42 gives select * from
			// TrafficLearningProperties where LID=42.
			StringBuilder query = new StringBuilder()
				.append( "select * from TrafficLearningProperties where ")
				.append( "LID=" ).append( lid ).append( "" );


			ResultSet r = executeQuery( query.toString() );

			// An if rather than a while, so only the first matching row is read when several share
			// the LID.
			if ( r.next() ) {
				getFromResultSet( r );
				TGstatus = true;
			}

			disconnect();
		}
		return TGstatus;
	}


	/**
	 * Matches LID by equality, exactly like retrieveByKey, but returns each matching row as a new
	 * object in a Vector and leaves this object untouched. The Vector is empty both when nothing
	 * matches and when connect() returns false.
	 */
	public Vector retrieveAllLikeKey( int lid) throws SQLException {
		boolean TGstatus = false;
		Vector retRows = new Vector();

		if(connect()) {
			StringBuilder query = new StringBuilder()
				.append( "select * from TrafficLearningProperties where ")
				.append( "LID=" ).append( lid ).append( "" );



			ResultSet r = executeQuery( query.toString() );
			while ( r.next() ) {
				// A fresh instance per row is needed because getFromResultSet overwrites all
				// fields; one reused object would appear in the Vector once per row, holding only
				// the last row's values.
				Trafficlearningproperties curRow = new Trafficlearningproperties();
				curRow.getFromResultSet( r );
				retRows.addElement( curRow );

			}

			// Each row's values were already copied into its own object, so the returned Vector
			// keeps them after the connection is closed.
			disconnect();
			return retRows;
		}
		return retRows;
	}

	/**
	 * Writes every field, LID included, to the row whose LID equals this object's lid, so a field
	 * left at its default is written too. The caller should load or set all fields first. For lid
	 * 7 the statement ends with where LID=7. It returns doUpdateQuery's result, or false without a
	 * connection.
	 */
	public boolean updateByKey() throws SQLException {
		boolean TGstatus = false;

		if(connect()) {
			// Each value sits beside its column name, so this list's order need not match insert's
			// column order.
			StringBuilder query = new StringBuilder()
				.append( "update TrafficLearningProperties set " )
				.append( "LID=" ).append( lid ).append( "," )
				.append( "SensorID=" ).append( sensorid ).append( "," )
				.append( "LName=" ).append( formatString( lname ) ).append( "," )
				.append( "Snet=" ).append( formatString( snet ) ).append( "," )
				.append( "SourceIP=" ).append( formatString( sourceip ) ).append( "," )
				.append( "SourceIPDB=" ).append( formatString( sourceipdb ) ).append( "," )
				.append( "SourcePort=" ).append( formatString( sourceport ) ).append( "," )
				.append( "DestIP=" ).append( formatString( destip ) ).append( "," )
				.append( "DestIPDB=" ).append( formatString( destipdb ) ).append( "," )
				.append( "DestPort=" ).append( formatString( destport ) ).append( "," )
				.append( "Protocol=" ).append( formatString( protocol ) ).append( "," )
				.append( "PktDir=" ).append( pktdir ).append( "," )
				.append( "LDuration=" ).append( lduration ).append( "," )
				.append( "LUnit=" ).append( formatString( lunit ) ).append( "," )
				.append( "MaxConn=" ).append( maxconn ).append( "," )
				.append( "MinConn=" ).append( minconn ).append( "," )
				.append( "ThreatConnThrsld=" ).append( threatconnthrsld ).append( "," )
				.append( "SuspConnThrsld=" ).append( suspconnthrsld ).append( "," )
				.append( "MaxConnRate=" ).append( maxconnrate ).append( "," )
				.append( "MaxPktRate=" ).append( maxpktrate ).append( "," )
				.append( "MaxByteRate=" ).append( maxbyterate ).append( "," )
				.append( "ThreatRateThrsld=" ).append( threatratethrsld ).append( "," )
				.append( "SuspRateThrsld=" ).append( suspratethrsld ).append( "," )
				.append( "LRateUnit=" ).append( lrateunit ).append( "," )
				.append( "LrnService=" ).append( lrnservice ).append( "," )
				.append( "LrnURI=" ).append( lrnuri ).append( "," )
				.append( "Started=" ).append( started ).append( "," )
				.append( "StartTime=" ).append( formatTimeStamp( starttime ) ).append( "," )
				.append( "EndTime=" ).append( formatTimeStamp( endtime ) ).append( " " )
				.append( "where LID=" ).append( lid ).append( "" );


			TGstatus = doUpdateQuery( query.toString() );

			disconnect();
		}
		return TGstatus;
	}

	/**
	 * Uses the argument, not the lid field, so this object's state plays no part in which rows are
	 * removed.
	 */
	public boolean deleteByKey( int lid) throws SQLException {
		boolean TGstatus = false;

		if(connect()) {
			StringBuilder query = new StringBuilder()
				.append( "delete from TrafficLearningProperties where ")
				.append( "LID=" ).append( lid ).append( "" );


			TGstatus = doUpdateQuery( query.toString() );

			disconnect();
		}
		return TGstatus;
	}

	/**
	 * Returns how many rows have that LID, or 0 when none match.
	 */
	public int countByKey( int lid) throws SQLException {
		// Stays -1 only when no count is read.
		int count = -1;

		if(connect()) {
			StringBuilder query = new StringBuilder()
				.append( "select count(*) from TrafficLearningProperties where ")
				.append( "LID=" ).append( lid ).append( "" );


			// count(*) without grouping always returns one row, so after a successful connect()
			// the next() below succeeds and -1 can only mean connect() returned false.
			ResultSet r = executeQuery( query.toString() );
			if ( r.next() )
				count = r.getInt( 1 );

			disconnect();
		}
		return count;
	}

	/**
	 * Builds the same equality query as countByKey, so it returns the same value for the same
	 * argument.
	 */
	public int countLikeKey( int lid) throws SQLException {
		int count = -1;

		if(connect()) {
			StringBuilder query = new StringBuilder()
				.append( "select count(*) from TrafficLearningProperties where ")
				.append( "LID=" ).append( lid ).append( "" );


			ResultSet r = executeQuery( query.toString() );
			if ( r.next() )
				count = r.getInt( 1 );

			disconnect();
		}
		return count;
	}
	/**
	 * Like retrieveByKey, but both values must match; the arguments (3, 12) give where LID=3 and
	 * SensorID=12.
	 */
	public boolean retrieveByIndex( int lid, int sensorid) throws SQLException {
		boolean TGstatus = false;

		if(connect()) {
			StringBuilder query = new StringBuilder()
				.append( "select * from TrafficLearningProperties where ")
				.append( "LID=" ).append( lid )
				.append( " and " )
				.append( "SensorID=" ).append( sensorid ).append( "" );


			ResultSet r = executeQuery( query.toString() );

			if ( r.next() ) {
				getFromResultSet( r );
				TGstatus = true;
			}

			disconnect();
		}
		return TGstatus;
	}


	/**
	 * Vector form of retrieveByIndex, with one new object per row matching both values and an
	 * empty Vector when none match or connect() fails.
	 */
	public Vector retrieveAllLikeIndex( int lid, int sensorid) throws SQLException {
		boolean TGstatus = false;
		Vector retRows = new Vector();

		if(connect()) {
			StringBuilder query = new StringBuilder()
				.append( "select * from TrafficLearningProperties where ")
				.append( "LID=" ).append( lid )
				.append( " and " )
				.append( "SensorID=" ).append( sensorid ).append( "" );



			ResultSet r = executeQuery( query.toString() );
			while ( r.next() ) {
				Trafficlearningproperties curRow = new Trafficlearningproperties();
				curRow.getFromResultSet( r );
				retRows.addElement( curRow );

			}

			disconnect();
			return retRows;
		}
		return retRows;
	}

	/**
	 * Same full-row update as updateByKey, but the where clause also requires SensorID to equal
	 * this object's sensorid. It changes nothing when the stored row's SensorID differs from the
	 * field, even though the SET list would overwrite that column.
	 */
	public boolean updateByIndex() throws SQLException {
		boolean TGstatus = false;

		if(connect()) {
			StringBuilder query = new StringBuilder()
				.append( "update TrafficLearningProperties set " )
				.append( "LID=" ).append( lid ).append( "," )
				.append( "SensorID=" ).append( sensorid ).append( "," )
				.append( "LName=" ).append( formatString( lname ) ).append( "," )
				.append( "Snet=" ).append( formatString( snet ) ).append( "," )
				.append( "SourceIP=" ).append( formatString( sourceip ) ).append( "," )
				.append( "SourceIPDB=" ).append( formatString( sourceipdb ) ).append( "," )
				.append( "SourcePort=" ).append( formatString( sourceport ) ).append( "," )
				.append( "DestIP=" ).append( formatString( destip ) ).append( "," )
				.append( "DestIPDB=" ).append( formatString( destipdb ) ).append( "," )
				.append( "DestPort=" ).append( formatString( destport ) ).append( "," )
				.append( "Protocol=" ).append( formatString( protocol ) ).append( "," )
				.append( "PktDir=" ).append( pktdir ).append( "," )
				.append( "LDuration=" ).append( lduration ).append( "," )
				.append( "LUnit=" ).append( formatString( lunit ) ).append( "," )
				.append( "MaxConn=" ).append( maxconn ).append( "," )
				.append( "MinConn=" ).append( minconn ).append( "," )
				.append( "ThreatConnThrsld=" ).append( threatconnthrsld ).append( "," )
				.append( "SuspConnThrsld=" ).append( suspconnthrsld ).append( "," )
				.append( "MaxConnRate=" ).append( maxconnrate ).append( "," )
				.append( "MaxPktRate=" ).append( maxpktrate ).append( "," )
				.append( "MaxByteRate=" ).append( maxbyterate ).append( "," )
				.append( "ThreatRateThrsld=" ).append( threatratethrsld ).append( "," )
				.append( "SuspRateThrsld=" ).append( suspratethrsld ).append( "," )
				.append( "LRateUnit=" ).append( lrateunit ).append( "," )
				.append( "LrnService=" ).append( lrnservice ).append( "," )
				.append( "LrnURI=" ).append( lrnuri ).append( "," )
				.append( "Started=" ).append( started ).append( "," )
				.append( "StartTime=" ).append( formatTimeStamp( starttime ) ).append( "," )
				.append( "EndTime=" ).append( formatTimeStamp( endtime ) ).append( " " )
				.append( "where LID=" ).append( lid )
				.append( " and " )
				.append( "SensorID=" ).append( sensorid ).append( "" );


			TGstatus = doUpdateQuery( query.toString() );

			disconnect();
		}
		return TGstatus;
	}

	/**
	 * Removes only rows matching both arguments, again ignoring this object's fields.
	 */
	public boolean deleteByIndex( int lid, int sensorid) throws SQLException {
		boolean TGstatus = false;

		if(connect()) {
			StringBuilder query = new StringBuilder()
				.append( "delete from TrafficLearningProperties where ")
				.append( "LID=" ).append( lid )
				.append( " and " )
				.append( "SensorID=" ).append( sensorid ).append( "" );


			TGstatus = doUpdateQuery( query.toString() );

			disconnect();
		}
		return TGstatus;
	}

	/**
	 * Counts rows matching both values, with -1 only when connect() returns false.
	 */
	public int countByIndex( int lid, int sensorid) throws SQLException {
		int count = -1;

		if(connect()) {
			StringBuilder query = new StringBuilder()
				.append( "select count(*) from TrafficLearningProperties where ")
				.append( "LID=" ).append( lid )
				.append( " and " )
				.append( "SensorID=" ).append( sensorid ).append( "" );


			ResultSet r = executeQuery( query.toString() );
			if ( r.next() )
				count = r.getInt( 1 );

			disconnect();
		}
		return count;
	}

	/**
	 * Same query and same result as countByIndex.
	 */
	public int countLikeIndex( int lid, int sensorid) throws SQLException {
		int count = -1;

		if(connect()) {
			StringBuilder query = new StringBuilder()
				.append( "select count(*) from TrafficLearningProperties where ")
				.append( "LID=" ).append( lid )
				.append( " and " )
				.append( "SensorID=" ).append( sensorid ).append( "" );


			ResultSet r = executeQuery( query.toString() );
			if ( r.next() )
				count = r.getInt( 1 );

			disconnect();
		}
		return count;
	}
	/**
	 * The argument is placed after the word where exactly as given, so it must be a complete SQL
	 * condition, for example SensorID=4 and Started=1. It may name any column in the table.
	 */
	public Vector retrieveAllWhere( String where) throws SQLException {
		boolean TGstatus = false;
		Vector retRows = new Vector();

		if(connect()) {
			StringBuilder query = new StringBuilder()
				.append( "select * from TrafficLearningProperties where " )
				.append( where ).append( "" );


			ResultSet r = executeQuery( query.toString() );
			while ( r.next() ) {
				Trafficlearningproperties curRow = new Trafficlearningproperties();
				curRow.getFromResultSet( r );
				retRows.addElement( curRow );

			}

			disconnect();
			return retRows;
		}
		return retRows;
	}

	/**
	 * Returns every row in the table as objects, all held in memory at once; the Vector is empty
	 * when connect() returns false.
	 */
	public Vector retrieveAll() throws SQLException {
		boolean TGstatus = false;
		Vector retRows = new Vector();

		if(connect()) {
			StringBuilder query = new StringBuilder()
				.append( "select * from TrafficLearningProperties" );



			ResultSet r = executeQuery( query.toString() );
			while ( r.next() ) {
				Trafficlearningproperties curRow = new Trafficlearningproperties();
				curRow.getFromResultSet( r );
				retRows.addElement( curRow );

			}

			disconnect();
			return retRows;
		}
		return retRows;
	}
	/**
	 * Filters on SensorID alone, so it returns every LID recorded for one sensor. The capitalised
	 * parameter is distinct from the sensorid field.
	 */
	public Vector retrieveBySensorID( int SensorID) throws SQLException {
		boolean TGstatus = false;
		Vector retRows = new Vector();

		if(connect()) {
			StringBuilder query = new StringBuilder()
				.append( "select * from TrafficLearningProperties where " )
				.append( "SensorID=" ).append( SensorID ).append( "" );


			ResultSet r = executeQuery( query.toString() );
			while ( r.next() ) {
				Trafficlearningproperties curRow = new Trafficlearningproperties();
				curRow.getFromResultSet( r );
				retRows.addElement( curRow );

			}

			disconnect();
			return retRows;
		}
		return retRows;
	}
	/**
	 * Adds a row built from the current fields and returns doUpdateQuery's result, or false
	 * without a connection. The two branches differ only in the first value, and nothing in this
	 * method changes lid. After a DEFAULT insert this object's lid stays 0, so a later updateByKey
	 * would target LID=0.
	 */
	public boolean insert() throws SQLException {
		boolean TGstatus = false;

		if(connect()) {
			StringBuilder query = new StringBuilder( "" );

			// With lid 0 and sensorid 5 the values list begins (DEFAULT,5, and the database
			// supplies LID; with lid 9 it begins (9,5,.
			if ( lid == 0 ) {
				query
					.append ( "insert into TrafficLearningProperties (" )
					.append( "LID" ).append( "," )
					.append( "SensorID" ).append( "," )
					.append( "LName" ).append( "," )
					.append( "Snet" ).append( "," )
					.append( "SourceIP" ).append( "," )
					.append( "SourceIPDB" ).append( "," )
					.append( "SourcePort" ).append( "," )
					.append( "DestIP" ).append( "," )
					.append( "DestIPDB" ).append( "," )
					.append( "DestPort" ).append( "," )
					.append( "Protocol" ).append( "," )
					.append( "PktDir" ).append( "," )
					.append( "LDuration" ).append( "," )
					.append( "LUnit" ).append( "," )
					.append( "MaxConn" ).append( "," )
					.append( "MinConn" ).append( "," )
					.append( "ThreatConnThrsld" ).append( "," )
					.append( "SuspConnThrsld" ).append( "," )
					.append( "MaxConnRate" ).append( "," )
					.append( "MaxPktRate" ).append( "," )
					.append( "MaxByteRate" ).append( "," )
					.append( "ThreatRateThrsld" ).append( "," )
					.append( "SuspRateThrsld" ).append( "," )
					.append( "LRateUnit" ).append( "," )
					.append( "LrnService" ).append( "," )
					.append( "LrnURI" ).append( "," )
					.append( "Started" ).append( "," )
					.append( "StartTime" ).append( "," )
					.append( "EndTime" ).append( " ) values (" )
					.append( "DEFAULT" ).append( "," )
					.append( sensorid ).append( "," )
					.append( formatString( lname ) ).append( "," )
					.append( formatString( snet ) ).append( "," )
					.append( formatString( sourceip ) ).append( "," )
					.append( formatString( sourceipdb ) ).append( "," )
					.append( formatString( sourceport ) ).append( "," )
					.append( formatString( destip ) ).append( "," )
					.append( formatString( destipdb ) ).append( "," )
					.append( formatString( destport ) ).append( "," )
					.append( formatString( protocol ) ).append( "," )
					.append( pktdir ).append( "," )
					.append( lduration ).append( "," )
					.append( formatString( lunit ) ).append( "," )
					.append( maxconn ).append( "," )
					.append( minconn ).append( "," )
					.append( threatconnthrsld ).append( "," )
					.append( suspconnthrsld ).append( "," )
					.append( maxconnrate ).append( "," )
					.append( maxpktrate ).append( "," )
					.append( maxbyterate ).append( "," )
					.append( threatratethrsld ).append( "," )
					.append( suspratethrsld ).append( "," )
					.append( lrateunit ).append( "," )
					.append( lrnservice ).append( "," )
					.append( lrnuri ).append( "," )
					.append( started ).append( "," )
					.append( formatTimeStamp( starttime ) ).append( "," )
					.append( formatTimeStamp( endtime ) ).append( " )" );


			}
			else {
				// The column list repeats the first branch. When adding a column, add it to both
				// branches and keep each value in the same position as its column name.
				query
					.append ( "insert into TrafficLearningProperties (" )
					.append( "LID" ).append( "," )
					.append( "SensorID" ).append( "," )
					.append( "LName" ).append( "," )
					.append( "Snet" ).append( "," )
					.append( "SourceIP" ).append( "," )
					.append( "SourceIPDB" ).append( "," )
					.append( "SourcePort" ).append( "," )
					.append( "DestIP" ).append( "," )
					.append( "DestIPDB" ).append( "," )
					.append( "DestPort" ).append( "," )
					.append( "Protocol" ).append( "," )
					.append( "PktDir" ).append( "," )
					.append( "LDuration" ).append( "," )
					.append( "LUnit" ).append( "," )
					.append( "MaxConn" ).append( "," )
					.append( "MinConn" ).append( "," )
					.append( "ThreatConnThrsld" ).append( "," )
					.append( "SuspConnThrsld" ).append( "," )
					.append( "MaxConnRate" ).append( "," )
					.append( "MaxPktRate" ).append( "," )
					.append( "MaxByteRate" ).append( "," )
					.append( "ThreatRateThrsld" ).append( "," )
					.append( "SuspRateThrsld" ).append( "," )
					.append( "LRateUnit" ).append( "," )
					.append( "LrnService" ).append( "," )
					.append( "LrnURI" ).append( "," )
					.append( "Started" ).append( "," )
					.append( "StartTime" ).append( "," )
					.append( "EndTime" ).append( " ) values (" )
					.append( lid ).append( "," )
					.append( sensorid ).append( "," )
					.append( formatString( lname ) ).append( "," )
					.append( formatString( snet ) ).append( "," )
					.append( formatString( sourceip ) ).append( "," )
					.append( formatString( sourceipdb ) ).append( "," )
					.append( formatString( sourceport ) ).append( "," )
					.append( formatString( destip ) ).append( "," )
					.append( formatString( destipdb ) ).append( "," )
					.append( formatString( destport ) ).append( "," )
					.append( formatString( protocol ) ).append( "," )
					.append( pktdir ).append( "," )
					.append( lduration ).append( "," )
					.append( formatString( lunit ) ).append( "," )
					.append( maxconn ).append( "," )
					.append( minconn ).append( "," )
					.append( threatconnthrsld ).append( "," )
					.append( suspconnthrsld ).append( "," )
					.append( maxconnrate ).append( "," )
					.append( maxpktrate ).append( "," )
					.append( maxbyterate ).append( "," )
					.append( threatratethrsld ).append( "," )
					.append( suspratethrsld ).append( "," )
					.append( lrateunit ).append( "," )
					.append( lrnservice ).append( "," )
					.append( lrnuri ).append( "," )
					.append( started ).append( "," )
					.append( formatTimeStamp( starttime ) ).append( "," )
					.append( formatTimeStamp( endtime ) ).append( " )" );


			}

			// One statement covers the whole row, so a failure writes none of it unless
			// doUpdateQuery does otherwise.
			TGstatus = doUpdateQuery( query.toString() );

			disconnect();
		}
		return TGstatus;
	}

	/**
	 * Counts all rows in the table, unfiltered; it returns -1 only when connect() returns false,
	 * since count(*) always yields one row.
	 */
	public int count() throws SQLException {
		int count = -1;

		if(connect()) {
			StringBuilder query = new StringBuilder()
				.append( "select count(*) from TrafficLearningProperties" );



			ResultSet r = executeQuery( query.toString() );
			if ( r.next() )
				count = r.getInt( 1 );

			disconnect();
		}
		return count;
	}





}
