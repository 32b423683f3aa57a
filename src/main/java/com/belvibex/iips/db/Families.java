/*
 * Maps rows of the Families table to a serializable bean with a family name, a description and an
 * upload byte, and runs single-table SQL on it through the connection inherited from
 * DatabaseAccess. Each query method calls connect() first. When that fails it returns its default
 * (false, -1 or an empty Vector) without touching the database; otherwise it runs its statement
 * and then calls disconnect(). Single-row lookups fill this object's own fields through
 * getFromResultSet, while list lookups build one new Families per row. Insert and update read the
 * current fields, so the setters must run first.
 */
package com.belvibex.iips.db;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class Families
	extends DatabaseAccess
	implements Serializable 
{
	/**
	 * Primary key value; updateByKey and updateByIndex also use it as the WHERE value.
	 */
	protected String familyname;
	protected String desc;
	/**
	 * Stored and read as one SQL byte; per JDBC getByte, a NULL column reads back as 0.
	 */
	protected byte upload;
	


	public Families()
	{
		super();
	}


	public void setFamilyname( String familyname)
	{
		this.familyname = familyname;
	}

	public String getFamilyname()
	{
		return this.familyname;
	}

	public void setDesc( String desc)
	{
		this.desc = desc;
	}

	public String getDesc()
	{
		return this.desc;
	}

	public void setUpload( byte upload)
	{
		this.upload = upload;
	}

	public byte getUpload()
	{
		return this.upload;
	}


	/**
	 * Overwrites all three fields from the cursor's current row, so the caller must already have
	 * advanced rs with next().
	 */
	public void getFromResultSet( ResultSet rs)
		throws SQLException
	{
		this.familyname = rs.getString("FamilyName");
		this.desc = rs.getString("Desc");
		this.upload = rs.getByte("Upload");
	}


	/**
	 * Fills this object and returns true only when a row matches; with no match the fields keep
	 * their earlier values and false is returned.
	 */
	public boolean retrieveByKey( String param_familyname)
		throws SQLException
	{
		boolean status = false;
		String query;
		ResultSet rs;
		if( connect())
		 {
			query = "select * from Families where "+"FamilyName=?";
			PreparedStatement pstmt = _con.prepareStatement( query);
			pstmt.setString( 1, param_familyname);
			rs = pstmt.executeQuery();
			if( rs.next())
			 {
				getFromResultSet( rs);
				status = true;
			 }
			disconnect();
		 }
		return( status);
	}


	/**
	 * Writes the current field values as a new row and returns true once executeUpdate returns,
	 * false only when connect() fails. The desc column is double-quoted because DESC is a reserved
	 * SQL word.
	 */
	public boolean insert()
		throws SQLException
	{
		boolean status = false;
		String query;
		if( connect())
		 {
			 query = "insert into Families ( "+"FamilyName,\"desc\",Upload ) values ( ?,?,? )";
			PreparedStatement pstmt = _con.prepareStatement( query);
			pstmt.setString( 1, familyname);
			pstmt.setString( 2, desc);
			pstmt.setByte( 3, upload);
			pstmt.executeUpdate();
			status = true;
			disconnect();
		 }
		return( status);
	}

	/**
	 * The pattern goes to LIKE unchanged, so the caller supplies the wildcards: "Net%" matches
	 * every name starting with Net, while a pattern with no % or _ acts like an equality test.
	 * Returns an empty Vector, not null, when nothing matches.
	 */
	public Vector retrieveAllLikeKey( String param_familyname)
		throws SQLException
	{
		boolean status = false;
		String query;
		ResultSet rs;
		Vector retRows = new Vector();
		if( connect())
		 {
			query = "select * from Families where "+"FamilyName like ?";
			PreparedStatement pstmt = _con.prepareStatement( query);
			pstmt.setString( 1, param_familyname);
			rs = pstmt.executeQuery();
			while( rs.next())
			 {
				Families curRow = new Families();
				curRow.getFromResultSet( rs);
				retRows.addElement( (Object)curRow);
			 }
			disconnect();
			return( retRows);
		 }
		return( retRows);
	}


	/**
	 * FamilyName is both set and matched from the same field, so this rewrites only desc and
	 * Upload of the row named by familyname; renaming a family takes a delete and an insert.
	 */
	public boolean updateByKey()
		throws SQLException
	{
		boolean status = false;
		String query;
		if( connect())
		 {
			 query = "update Families set "+"FamilyName=?,"+"\"desc\"=?,"+"Upload=?"+" where "+"FamilyName=?";
			PreparedStatement pstmt = _con.prepareStatement( query);
			pstmt.setString( 1, familyname);
			pstmt.setString( 2, desc);
			pstmt.setByte( 3, upload);
			pstmt.setString( 4, familyname);
			pstmt.executeUpdate();
			status = true;
			disconnect();
		 }
		return( status);
	}


	/**
	 * Returns true whenever the statement runs, including when no row matched.
	 */
	public boolean deleteByKey( String param_familyname)
		throws SQLException
	{
		boolean status = false;
		String query;
		if( connect())
		 {
			 query = "delete from Families where "+"FamilyName=?";
			PreparedStatement pstmt = _con.prepareStatement( query);
			pstmt.setString( 1, param_familyname);
			pstmt.executeUpdate();
			status = true;
			disconnect();
		 }
		return( status);
	}


	/**
	 * Returns the number of rows with exactly this name: 0 when there are none, and -1 only when
	 * connect() fails.
	 */
	public int countByKey( String param_familyname)
		throws SQLException
	{
		int count = -1;
		String query;
		ResultSet rs;
		if( connect())
		 {
			query = "select count(*) from Families where "+"FamilyName=?";
			PreparedStatement pstmt = _con.prepareStatement( query);
			pstmt.setString( 1, param_familyname);
			rs = pstmt.executeQuery();
			if( rs.next())
				count = rs.getInt(1);
			disconnect();
		 }
		return( count);
	}

	/**
	 * Like countByKey but matches a caller-supplied LIKE pattern, so "A%" counts every name
	 * starting with A.
	 */
	public int countLikeKey( String param_familyname)
		throws SQLException
	{
		int count = -1;
		String query;
		ResultSet rs;
		if( connect())
		 {
			query = "select count(*) from Families where "+"FamilyName like ?";
			PreparedStatement pstmt = _con.prepareStatement( query);
			pstmt.setString( 1, param_familyname);
			rs = pstmt.executeQuery();
			if( rs.next())
				count = rs.getInt(1);
			disconnect();
		 }
		return( count);
	}


	/**
	 * Runs the same lookup as retrieveByKey, since the key and the index are both FamilyName.
	 */
	public boolean retrieveByIndex( String param_familyname)
		throws SQLException
	{
		boolean status = false;
		String query;
		ResultSet rs;
		if( connect())
		 {
			query = "select "+"* from Families where "+"FamilyName=?";
			PreparedStatement pstmt = _con.prepareStatement( query);
			pstmt.setString( 1, param_familyname);
			rs = pstmt.executeQuery();
			if( rs.next())
			 {
				getFromResultSet( rs);
				status = true;
			 }
			disconnect();
		 }
		return( status);
	}

	public Vector retrieveAllLikeIndex( String param_familyname)
		throws SQLException
	{
		boolean status = false;
		String query;
		ResultSet rs;
		Vector retRows = new Vector();
		if( connect())
		 {
			query = "select "+"* from Families where "+"FamilyName like ?";
			PreparedStatement pstmt = _con.prepareStatement( query);
			pstmt.setString( 1, param_familyname);
			rs = pstmt.executeQuery();
			while( rs.next())
			 {
				Families curRow = new Families();
				curRow.getFromResultSet( rs);
				retRows.addElement( (Object)curRow);
			 }
			disconnect();
			return( retRows);
		 }
		return( retRows);
	}


	/**
	 * Issues the same statement with the same bindings as updateByKey.
	 */
	public boolean updateByIndex()
		throws SQLException
	{
		boolean status = false;
		String query;
		if( connect())
		 {
			 query = "update Families set "+"FamilyName=?,"+"\"desc\"=?,"+"Upload=?"+" where "+"FamilyName=?";
			PreparedStatement pstmt = _con.prepareStatement( query);
			pstmt.setString( 1, familyname);
			pstmt.setString( 2, desc);
			pstmt.setByte( 3, upload);
			pstmt.setString( 4, familyname);
			pstmt.executeUpdate();
			status = true;
			disconnect();
		 }
		return( status);
	}


	public boolean deleteByIndex( String param_familyname)
		throws SQLException
	{
		boolean status = false;
		String query;
		if( connect())
		 {
			 query = "delete from Families where "+"FamilyName=?";
			PreparedStatement pstmt = _con.prepareStatement( query);
			pstmt.setString( 1, param_familyname);
			pstmt.executeUpdate();
			status = true;
			disconnect();
		 }
		return( status);
	}


	public int countByIndex( String param_familyname)
		throws SQLException
	{
		int count = -1;
		String query;
		ResultSet rs;
		if( connect())
		 {
			query = "select count(*) from Families where "+"FamilyName=?";
			PreparedStatement pstmt = _con.prepareStatement( query);
			pstmt.setString( 1, param_familyname);
			rs = pstmt.executeQuery();
			if( rs.next())
				count = rs.getInt(1);
			disconnect();
		 }
		return( count);
	}

	public int countLikeIndex( String param_familyname)
		throws SQLException
	{
		int count = -1;
		String query;
		ResultSet rs;
		if( connect())
		 {
			query = "select count(*) from Families where "+"FamilyName like ?";
			PreparedStatement pstmt = _con.prepareStatement( query);
			pstmt.setString( 1, param_familyname);
			rs = pstmt.executeQuery();
			if( rs.next())
				count = rs.getInt(1);
			disconnect();
		 }
		return( count);
	}


	/**
	 * The where text is appended verbatim after WHERE and runs without parameters, so it must be a
	 * complete SQL condition; "Upload=1" gives select * from Families where Upload=1.
	 */
	public Vector retrieveAllWhere( String where)
		throws SQLException
	{
		boolean status = false;
		String query;
		ResultSet rs;
		Vector retRows = new Vector();
		if( connect())
		 {
			query = "select * from Families where "+where;
			rs = executeQuery( query);
			while( rs.next())
			 {
				Families curRow = new Families();
				curRow.getFromResultSet( rs);
				retRows.addElement( (Object)curRow);
			 }
			disconnect();
			return( retRows);
		 }
		return( retRows);
	}

	/**
	 * Loads every row into a new Families object each, in whatever order the database returns
	 * them.
	 */
	public Vector retrieveAll()
		throws SQLException
	{
		boolean status = false;
		String query;
		ResultSet rs;
		Vector retRows = new Vector();
		if( connect())
		 {
			query = "select * from Families";
			rs = executeQuery( query);
			while( rs.next())
			 {
				Families curRow = new Families();
				curRow.getFromResultSet( rs);
				retRows.addElement( (Object)curRow);
			 }
			disconnect();
			return( retRows);
		 }
		return( retRows);
	}

	/**
	 * Returns the total row count, or -1 when connect() fails.
	 */
	public int count()
		throws SQLException
	{
		int count = -1;
		String query;
		ResultSet rs;
		if( connect())
		{
			query = "select count(*) from Families";
			rs = executeQuery( query);
			if( rs.next())
				count = rs.getInt(1);
			disconnect();
		} 
		return( count);
	}
}
