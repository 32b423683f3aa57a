/*
 * Holds one category name and runs SQL against the single PortmapCat table, where PortmapCatName
 * is the only column this code reads or writes. Unlike Portmap, the table name gets no sensor
 * suffix, so every sensor works with the same categories. Each method calls connect(), builds a
 * SQL string, runs it with executeQuery or doUpdateQuery, and then calls disconnect(). If
 * connect() fails, it returns false, -1 or an empty Vector. Methods named Like compare names with
 * SQL LIKE, and the rest use equality.
 */
package com.belvibex.iips.db;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class Portmapcat extends DatabaseAccess implements Serializable
{
	/**
	 * The name is both the row's only data and its key.
	 */
	protected String portmapcatname;

	public Portmapcat()
	{
	}
	public void setPortmapcatname( String portmapcatname )
	{
		this.portmapcatname = portmapcatname;
	}
	public String getPortmapcatname()
	{
		return portmapcatname;
	}
	/**
	 * Reads only PortmapCatName from the cursor's current row; the caller must already have
	 * positioned the cursor with next().
	 */
	public void getFromResultSet( ResultSet r ) throws SQLException
	{
		portmapcatname = r.getString( "PortmapCatName" );
	}
	/**
	 * Stores the first row whose name equals the argument and returns true; with no match, the
	 * field is left unchanged and the result is false.
	 */
	public boolean retrieveByKey( String portmapcatname ) throws SQLException
	{
		boolean TGstatus = false;
		if( connect() == true )
		{
			String query = "select * from PortmapCat";
			query += " where PortmapCatName=";
			query += formatString( portmapcatname );
			ResultSet r = executeQuery( query );
			if( r.next() )
			{
				getFromResultSet( r );
				TGstatus = true;
			}
			disconnect();
		}
		return TGstatus;
	}
	/**
	 * Uses LIKE with the argument as the pattern, so several names can match; each one becomes a
	 * new Portmapcat in the Vector, and this object is not changed.
	 */
	public Vector retrieveAllLikeKey( String portmapcatname ) throws SQLException
	{
		boolean TGstatus = false;
		Vector retRows = new Vector();
		if( connect() == true )
		{
			String query = "select * from PortmapCat";
			query += " where PortmapCatName like ";
			query += formatString( portmapcatname );
			ResultSet r = executeQuery( query );
			while( r.next() )
			{
				Portmapcat curRow = new Portmapcat();
				curRow.getFromResultSet( r );
				retRows.addElement( curRow );
			}
			disconnect();
			return retRows;
		}
		return retRows;
	}
	/**
	 * Both SET and WHERE take their value from the same portmapcatname field, so the row chosen is
	 * the one whose name equals the field, and that name is written back to it.
	 */
	public boolean updateByKey() throws SQLException
	{
		boolean TGstatus = false;
		if( connect() == true )
		{
			String query = "update PortmapCat";
			query += " set ";
			query += "PortmapCatName=" + formatString( portmapcatname );
			query += " where PortmapCatName=";
			query += formatString( portmapcatname );
			TGstatus = doUpdateQuery( query );
			disconnect();
		}
		return TGstatus;
	}
	/**
	 * Deletes the row named by the argument, not by this object's field.
	 */
	public boolean deleteByKey( String portmapcatname ) throws SQLException
	{
		boolean TGstatus = false;
		if( connect() == true )
		{
			String query = "delete from PortmapCat";
			query += " where PortmapCatName=";
			query += formatString( portmapcatname );
			TGstatus = doUpdateQuery( query );
			disconnect();
		}
		return TGstatus;
	}
	public int countByKey( String portmapcatname ) throws SQLException
	{
		// -1 signals that no connection was made; otherwise it holds the number of exact matches.
		int count = -1;
		if( connect() == true )
		{
			String query = "select count(*) from PortmapCat";
			query += " where PortmapCatName=";
			query += formatString( portmapcatname );
			ResultSet r = executeQuery( query );
			if( r.next() )
			{
				count = r.getInt( 1 );
			}
			disconnect();
		}
		return count;
	}
	/**
	 * Counts names that match the argument as a LIKE pattern, so the result can be larger than
	 * countByKey for the same string.
	 */
	public int countLikeKey( String portmapcatname ) throws SQLException
	{
		int count = -1;
		if( connect() == true )
		{
			String query = "select count(*) from PortmapCat";
			query += " where PortmapCatName like ";
			query += formatString( portmapcatname );
			ResultSet r = executeQuery( query );
			if( r.next() )
			{
				count = r.getInt( 1 );
			}
			disconnect();
		}
		return count;
	}
	/**
	 * Same query and effect as retrieveByKey.
	 */
	public boolean retrieveByIndex( String portmapcatname ) throws SQLException
	{
		boolean TGstatus = false;
		if( connect() == true )
		{
			String query = "select * from PortmapCat";
			query += " where PortmapCatName=";
			query += formatString( portmapcatname );
			ResultSet r = executeQuery( query );
			if( r.next() )
			{
				getFromResultSet( r );
				TGstatus = true;
			}
			disconnect();
		}
		return TGstatus;
	}
	/**
	 * Same LIKE query and result as retrieveAllLikeKey.
	 */
	public Vector retrieveAllLikeIndex( String portmapcatname ) throws SQLException
	{
		boolean TGstatus = false;
		Vector retRows = new Vector();
		if( connect() == true )
		{
			String query = "select * from PortmapCat";
			query += " where PortmapCatName like ";
			query += formatString( portmapcatname );
			ResultSet r = executeQuery( query );
			while( r.next() )
			{
				Portmapcat curRow = new Portmapcat();
				curRow.getFromResultSet( r );
				retRows.addElement( curRow );
			}
			disconnect();
			return retRows;
		}
		return retRows;
	}
	/**
	 * Same statement as updateByKey.
	 */
	public boolean updateByIndex() throws SQLException
	{
		boolean TGstatus = false;
		if( connect() == true )
		{
			String query = "update PortmapCat";
			query += " set ";
			query += "PortmapCatName=" + formatString( portmapcatname );
			query += " where PortmapCatName=";
			query += formatString( portmapcatname );
			TGstatus = doUpdateQuery( query );
			disconnect();
		}
		return TGstatus;
	}
	/**
	 * Same statement as deleteByKey.
	 */
	public boolean deleteByIndex( String portmapcatname ) throws SQLException
	{
		boolean TGstatus = false;
		if( connect() == true )
		{
			String query = "delete from PortmapCat";
			query += " where PortmapCatName=";
			query += formatString( portmapcatname );
			TGstatus = doUpdateQuery( query );
			disconnect();
		}
		return TGstatus;
	}
	/**
	 * Same query and result as countByKey.
	 */
	public int countByIndex( String portmapcatname ) throws SQLException
	{
		int count = -1;
		if( connect() == true )
		{
			String query = "select count(*) from PortmapCat";
			query += " where PortmapCatName=";
			query += formatString( portmapcatname );
			ResultSet r = executeQuery( query );
			if( r.next() )
			{
				count = r.getInt( 1 );
			}
			disconnect();
		}
		return count;
	}
	/**
	 * Same LIKE query and result as countLikeKey.
	 */
	public int countLikeIndex( String portmapcatname ) throws SQLException
	{
		int count = -1;
		if( connect() == true )
		{
			String query = "select count(*) from PortmapCat";
			query += " where PortmapCatName like ";
			query += formatString( portmapcatname );
			ResultSet r = executeQuery( query );
			if( r.next() )
			{
				count = r.getInt( 1 );
			}
			disconnect();
		}
		return count;
	}
	/**
	 * The condition is appended verbatim after " where ", so it must be complete SQL, for example
	 * PortmapCatName='x'.
	 */
	public Vector retrieveAllWhere( String where ) throws SQLException
	{
		boolean TGstatus = false;
		Vector retRows = new Vector();
		if( connect() == true )
		{
			String query = "select * from PortmapCat";
			query += " where ";
			query += where;
			ResultSet r = executeQuery( query );
			while( r.next() )
			{
				Portmapcat curRow = new Portmapcat();
				curRow.getFromResultSet( r );
				retRows.addElement( curRow );
			}
			disconnect();
			return retRows;
		}
		return retRows;
	}
	/**
	 * Returns every category as its own Portmapcat object, or an empty Vector if connect() fails.
	 */
	public Vector retrieveAll() throws SQLException
	{
		boolean TGstatus = false;
		Vector retRows = new Vector();
		if( connect() == true )
		{
			String query = "select * from PortmapCat";
			ResultSet r = executeQuery( query );
			while( r.next() )
			{
				Portmapcat curRow = new Portmapcat();
				curRow.getFromResultSet( r );
				retRows.addElement( curRow );
			}
			disconnect();
			return retRows;
		}
		return retRows;
	}
	/**
	 * Inserts a row holding only this object's current name, so setPortmapcatname must be called
	 * first.
	 */
	public boolean insert() throws SQLException
	{
		boolean TGstatus = false;
		if( connect() == true )
		{
			String query = "insert into PortmapCat";
			query += " ( PortmapCatName ) values ( ";
			query+= formatString( portmapcatname );
			query+= " )";
			TGstatus = doUpdateQuery( query );
			disconnect();
		}
		return TGstatus;
	}
	/**
	 * Counts every category row, or returns -1 when connect() fails.
	 */
	public int count() throws SQLException
	{
		int count = -1;
		if( connect() == true )
		{
			String query = "select count(*) from PortmapCat";
			ResultSet r = executeQuery( query );
			if( r.next() )
			{
				count = r.getInt( 1 );
			}
			disconnect();
		}
		return count;
	}

}
