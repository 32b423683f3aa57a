package com.belvibex.iips.db;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class Categories extends DatabaseAccess implements Serializable
{
	protected String categoryname;
	protected String desc;
	protected byte upload;

    public void setCategoryname( String categoryname )
	{
		this.categoryname = categoryname;
	}

	public String getCategoryname( )
	{
		return categoryname;
	}

    public void setDesc( String desc )
	{
		this.desc = desc;
	}

	public String getDesc( )
	{
		return desc;
	}

    public void setUpload( byte upload )
	{
		this.upload = upload;
	}

	public byte getUpload( )
	{
		return upload;
	}

    public void getFromResultSet( ResultSet r ) throws SQLException
	{
		categoryname = r.getString( "CategoryName" );
		desc = r.getString( "Desc" );
		upload = r.getByte( "Upload" );
	}


	// Primary key functions
    public boolean retrieveByKey( String categoryname ) throws SQLException 
	{
		boolean TGstatus = false;			// Default return status
	
		if ( connect( ) )					// Get database connection
		{
    		String query = "select * from Categories where CategoryName=" + formatString( categoryname );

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

	public Vector retrieveAllLikeKey( String categoryname ) throws SQLException 
	{
		boolean TGstatus = false;			// Default return status

		Vector retRows = new Vector( );
		if ( connect( ) )					// Get database connection
		{

			String query = "select * from Categories where CategoryName like " + formatString( categoryname );

			ResultSet r = executeQuery( query );
    		while ( r.next( ) )
			{
				Categories curRow = new Categories( );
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
    		String query = "update Categories set CategoryName=" + formatString( categoryname ) + "," + 
			    "\"desc\"=" + formatString( desc ) + "," + 
			    "Upload=" + upload + " where CategoryName=" + formatString( categoryname ) ;

			TGstatus = doUpdateQuery( query );
			disconnect( );
		}

		return TGstatus;
	}

	public boolean deleteByKey( String categoryname ) throws SQLException 
	{
		boolean TGstatus = false;			// Default return status
		if ( connect( ) )						// Get database connection
		{
    		String query = "delete from Categories where CategoryName=" + formatString( categoryname );

			TGstatus = doUpdateQuery( query );
			disconnect( );
		}

		return TGstatus;
	}

	public int countByKey( String categoryname ) throws SQLException // Quick version of find By Key to return number of records
	{
		int count = -1;		// Default return status
		if ( connect( ) )		// Get database connection
		{
    		String query = "select count(*) from Categories where CategoryName=" + formatString( categoryname );
			ResultSet r = executeQuery( query );
			if ( r.next( ) )
				count = r.getInt( 1 );

			disconnect( );
		}

		return count;
	}

	public int countLikeKey( String categoryname ) throws SQLException // Quick version of find By Key to return number of records
	{
		int count = -1;		// Default return status
		if ( connect( ) )		// Get database connection
		{
    		String query = "select count(*) from Categories where CategoryName like " + formatString( categoryname );
			ResultSet r = executeQuery( query );
			if ( r.next( ) )
				count = r.getInt( 1 );

			disconnect( );
		}

		return count;
	}
	// Index functions
    public boolean retrieveByIndex( String categoryname ) throws SQLException 
	{
		boolean TGstatus = false;			// Default return status
	
		if ( connect( ) )					// Get database connection
		{
    		String query = "select * from Categories where CategoryName=" + formatString( categoryname );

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

	public Vector retrieveAllLikeIndex( String categoryname ) throws SQLException 
	{
		boolean TGstatus = false;			// Default return status

		Vector retRows = new Vector( );
		if ( connect( ) )					// Get database connection
		{

			String query = "select * from Categories where CategoryName like " + formatString( categoryname );

			ResultSet r = executeQuery( query );
    		while ( r.next( ) )
			{
				Categories curRow = new Categories( );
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
    		String query = "update Categories set CategoryName=" + formatString( categoryname ) + "," + 
			    "\"desc\"=" + formatString( desc ) + "," + 
			    "Upload=" + upload + " where CategoryName=" + formatString( categoryname ) ;

			TGstatus = doUpdateQuery( query );
			disconnect( );
		}

		return TGstatus;
	}

	public boolean deleteByIndex( String categoryname ) throws SQLException 
	{
		boolean TGstatus = false;			// Default return status
		if ( connect( ) )						// Get database connection
		{
    		String query = "delete from Categories where CategoryName=" + formatString( categoryname );

			TGstatus = doUpdateQuery( query );
			disconnect( );
		}

		return TGstatus;
	}

	public int countByIndex( String categoryname ) throws SQLException // Quick version of find By Index to return number of records
	{
		int count = -1;		// Default return status
		if ( connect( ) )		// Get database connection
		{
    		String query = "select count(*) from Categories where CategoryName=" + formatString( categoryname );
			ResultSet r = executeQuery( query );
			if ( r.next( ) )
				count = r.getInt( 1 );

			disconnect( );
		}

		return count;
	}

	public int countLikeIndex( String categoryname ) throws SQLException // Quick version of find By Index to return number of records
	{
		int count = -1;		// Default return status
		if ( connect( ) )		// Get database connection
		{
    		String query = "select count(*) from Categories where CategoryName like " + formatString( categoryname );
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
			String query = "select * from Categories where " + where;

			ResultSet r = executeQuery( query );
    		while ( r.next( ) )
			{
				Categories curRow = new Categories( );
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
			String query = "select * from Categories";

			ResultSet r = executeQuery( query );
    		while ( r.next( ) )
			{
				Categories curRow = new Categories( );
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
    		String query = "insert into Categories ( CategoryName,\"desc\",Upload ) values ( " + formatString( categoryname ) + "," + formatString( desc ) + "," + upload + " )";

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
    		String query = "select count(*) from Categories";
			ResultSet r = executeQuery( query );
			if ( r.next( ) )
				count = r.getInt( 1 );

			disconnect( );
		}

		return count;
	}
}
