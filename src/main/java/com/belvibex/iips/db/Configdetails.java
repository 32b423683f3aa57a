package com.belvibex.iips.db;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class Configdetails extends DatabaseAccess implements Serializable
{
	protected int recid;
	protected String profile;

    public void setRecid( int recid )
	{
		this.recid = recid;
	}

	public int getRecid( )
	{
		return recid;
	}

    public void setProfile( String profile )
	{
		this.profile = profile;
	}

	public String getProfile( )
	{
		return profile;
	}

    public void getFromResultSet( ResultSet r ) throws SQLException
	{
		recid = r.getInt( "RecID" );
		profile = r.getString( "Profile" );
	}


	// Primary key functions
    public boolean retrieveByKey( int recid ) throws SQLException 
	{
		boolean TGstatus = false;			// Default return status
	
		if ( connect( ) )					// Get database connection
		{
    		String query = "select * from ConfigDetails where RecID=" + recid;

			ResultSet r = executeQuery( query );
    		if ( r.next( ) )
			{
				getFromResultSet( r );
				TGstatus = true;
			}

			disconnect( );
		}

		return TGstatus;
	}

	public Vector retrieveAllLikeKey( int recid ) throws SQLException 
	{
		boolean TGstatus = false;			// Default return status

		Vector retRows = new Vector( );
		if ( connect( ) )					// Get database connection
		{

			String query = "select * from ConfigDetails where RecID=" + recid;

			ResultSet r = executeQuery( query );
    		while ( r.next( ) )
			{
				Configdetails curRow = new Configdetails( );
				curRow.getFromResultSet( r );

				retRows.addElement( curRow );
			}

			disconnect( );
		}

		return retRows;
	}

	public boolean updateByKey( ) throws SQLException 
	{
		boolean TGstatus = false;			// Default return status
		if ( connect( ) )						// Get database connection
		{
    		String query = "update ConfigDetails set RecID=" + recid + "," + 
			    "Profile=" + formatString( profile ) + " where RecID=" + recid ;

			TGstatus = doUpdateQuery( query );
			disconnect( );
		}

		return TGstatus;
	}

	public boolean deleteByKey( int recid ) throws SQLException 
	{
		boolean TGstatus = false;			// Default return status
		if ( connect( ) )						// Get database connection
		{
    		String query = "delete from ConfigDetails where RecID=" + recid;

			TGstatus = doUpdateQuery( query );
			disconnect( );
		}

		return TGstatus;
	}

	public int countByKey( int recid ) throws SQLException // Quick version of find By Key to return number of records
	{
		int count = -1;		// Default return status
		if ( connect( ) )		// Get database connection
		{
    		String query = "select count(*) from ConfigDetails where RecID=" + recid;
			ResultSet r = executeQuery( query );
			if ( r.next( ) )
				count = r.getInt( 1 );

			disconnect( );
		}

		return count;
	}

	public int countLikeKey( int recid ) throws SQLException // Quick version of find By Key to return number of records
	{
		int count = -1;		// Default return status
		if ( connect( ) )		// Get database connection
		{
    		String query = "select count(*) from ConfigDetails where RecID=" + recid;
			ResultSet r = executeQuery( query );
			if ( r.next( ) )
				count = r.getInt( 1 );

			disconnect( );
		}

		return count;
	}
	// Index functions
    public boolean retrieveByIndex( int recid ) throws SQLException 
	{
		boolean TGstatus = false;			// Default return status
	
		if ( connect( ) )					// Get database connection
		{
    		String query = "select * from ConfigDetails where RecID=" + recid;

			ResultSet r = executeQuery( query );
    		if ( r.next( ) )
			{
				getFromResultSet( r );
				TGstatus = true;
			}

			disconnect( );
		}

		return TGstatus;
	}

	public Vector retrieveAllLikeIndex( int recid ) throws SQLException 
	{
		boolean TGstatus = false;			// Default return status

		Vector retRows = new Vector( );
		if ( connect( ) )					// Get database connection
		{

			String query = "select * from ConfigDetails where RecID=" + recid;

			ResultSet r = executeQuery( query );
    		while ( r.next( ) )
			{
				Configdetails curRow = new Configdetails( );
				curRow.getFromResultSet( r );

				retRows.addElement( curRow );
			}

			disconnect( );
		}

		return retRows;
	}

	public boolean updateByIndex( ) throws SQLException 
	{
		boolean TGstatus = false;			// Default return status
		if ( connect( ) )						// Get database connection
		{
    		String query = "update ConfigDetails set RecID=" + recid + "," + 
			    "Profile=" + formatString( profile ) + " where RecID=" + recid ;

			TGstatus = doUpdateQuery( query );
			disconnect( );
		}

		return TGstatus;
	}

	public boolean deleteByIndex( int recid ) throws SQLException 
	{
		boolean TGstatus = false;			// Default return status
		if ( connect( ) )						// Get database connection
		{
    		String query = "delete from ConfigDetails where RecID=" + recid;

			TGstatus = doUpdateQuery( query );
			disconnect( );
		}

		return TGstatus;
	}

	public int countByIndex( int recid ) throws SQLException // Quick version of find By Index to return number of records
	{
		int count = -1;		// Default return status
		if ( connect( ) )		// Get database connection
		{
    		String query = "select count(*) from ConfigDetails where RecID=" + recid;
			ResultSet r = executeQuery( query );
			if ( r.next( ) )
				count = r.getInt( 1 );

			disconnect( );
		}

		return count;
	}

	public int countLikeIndex( int recid ) throws SQLException // Quick version of find By Index to return number of records
	{
		int count = -1;		// Default return status
		if ( connect( ) )		// Get database connection
		{
    		String query = "select count(*) from ConfigDetails where RecID=" + recid;
			ResultSet r = executeQuery( query );
			if ( r.next( ) )
				count = r.getInt( 1 );

			disconnect( );
		}

		return count;
	}
	// Full table functions
	public Vector retrieveAllWhere( String where ) throws SQLException 
	{
		boolean TGstatus = false;			// Default return status

		Vector retRows = new Vector( );
		if ( connect( ) )					// Get database connection
		{
			String query = "select * from ConfigDetails where " + where;

			ResultSet r = executeQuery( query );
    		while ( r.next( ) )
			{
				Configdetails curRow = new Configdetails( );
				curRow.getFromResultSet( r );
				
				retRows.addElement( curRow );
			}

			disconnect( );
		}

		return retRows;
	}

	public Vector retrieveAll( ) throws SQLException 
	{
		boolean TGstatus = false;			// Default return status

		Vector retRows = new Vector( );
		if ( connect( ) )					// Get database connection
		{
			String query = "select * from ConfigDetails";

			ResultSet r = executeQuery( query );
    		while ( r.next( ) )
			{
				Configdetails curRow = new Configdetails( );
				curRow.getFromResultSet( r );

				retRows.addElement( curRow );
			}

			disconnect( );
		}

		return retRows;
	}

	public boolean insert( ) throws SQLException
	{
		boolean TGstatus = false;			// Default return status

		if ( connect( ) )					// Get database connection
		{
    		String query = "insert into ConfigDetails ( RecID,Profile ) values ( DEFAULT," + formatString( profile ) + " )";

			TGstatus = doUpdateQuery( query );

			disconnect( );
		}

		return TGstatus;
	}

	public int count( ) throws SQLException // Quick version of retrieveAll to return number of records
	{
		int count = -1;		// Default return status
		if ( connect( ) )		// Get database connection
		{
    		String query = "select count(*) from ConfigDetails";
			ResultSet r = executeQuery( query );
			if ( r.next( ) )
				count = r.getInt( 1 );

			disconnect( );
		}

		return count;
	}
}
