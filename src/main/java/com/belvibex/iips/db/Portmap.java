/*
 * Maps rows of a per-sensor port-map table to this bean and runs the SQL for them. Every query
 * names the table as "Portmap" followed directly by RuntimeVars.sensorObj.getSensorid(), so each
 * sensor id selects its own table. Each data method calls connect(), builds a SQL string, runs it
 * through executeQuery or doUpdateQuery, and then calls disconnect(). If connect() fails, the
 * method returns false, -1 or an empty Vector instead of throwing. Rows come back through
 * getFromResultSet, which fills either this object or fresh Portmap objects; insert and the update
 * methods read this object's fields, so the setters must run first.
 */
package com.belvibex.iips.db;

import com.belvibex.iips.RuntimeVars;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class Portmap extends DatabaseAccess implements Serializable
{
	/**
	 * Key column value; the update methods use it in both SET and WHERE, and insert ignores it in
	 * favour of its string argument.
	 */
	protected int portmapid;
	protected String portmapname;
	protected String portmapcatname;
	protected String protocol;
	protected int port;
	/**
	 * Starts as an empty string rather than null, so an insert or update issued before
	 * setAddresstype still passes a non-null value to formatString.
	 */
	protected String addresstype = "";
	protected String address1;
	/**
	 * Likewise defaults to an empty string, unlike address1, which stays null until set or loaded.
	 */
	protected String address2 = "";
	protected int pktdir;

	public Portmap()
	{
	}
	public void setPortmapid( int portmapid )
	{
		this.portmapid = portmapid;
	}
	public int getPortmapid()
	{
		return portmapid;
	}
	public void setPortmapname( String portmapname )
	{
		this.portmapname = portmapname;
	}
	public String getPortmapname()
	{
		return portmapname;
	}
	public void setPortmapcatname( String portmapcatname )
	{
		this.portmapcatname = portmapcatname;
	}
	public String getPortmapcatname()
	{
		return portmapcatname;
	}
	public void setProtocol( String protocol )
	{
		this.protocol = protocol;
	}
	public void setPktDir( int pktdir )
	{
		this.pktdir = pktdir;
	}
	public String getProtocol()
	{
		return protocol;
	}
	public int getPktDir()
	{
		return pktdir;
	}
	public void setPort( int port )
	{
		this.port = port;
	}
	public int getPort()
	{
		return port;
	}
	public void setAddresstype( String addresstype )
	{
		this.addresstype = addresstype;
	}
	public String getAddresstype()
	{
		return addresstype;
	}
	public void setAddress1( String address1 )
	{
		this.address1 = address1;
	}
	public String getAddress1()
	{
		return address1;
	}
	public void setAddress2( String address2 )
	{
		this.address2 = address2;
	}
	public String getAddress2()
	{
		return address2;
	}
	/**
	 * Copies every column of the cursor's current row into this object by column label; the caller
	 * must already have moved the cursor onto a row with next(). Under JDBC, getInt returns 0 for
	 * SQL NULL, so a null Port or PktDir loads as 0.
	 */
	public void getFromResultSet( ResultSet r ) throws SQLException
	{
		portmapid = r.getInt( "PortmapID" );
		portmapname = r.getString( "PortmapName" );
		portmapcatname = r.getString( "PortmapCatName" );
		protocol = r.getString( "Protocol" );
		port = r.getInt( "Port" );
		addresstype = r.getString( "AddressType" );
		address1 = r.getString( "Address1" );
		address2 = r.getString( "Address2" );
		pktdir = r.getInt( "PktDir" );
	}
	/**
	 * Loads only the first matching row into this object and returns true; if no row matches, the
	 * fields keep their old values and the result is false.
	 */
	public boolean retrieveByKey( int portmapid ) throws SQLException
	{
		boolean TGstatus = false;
		if( connect() == true )
		{
			String query = "select * from Portmap";
			// The sensor id is appended with no separator, so an id of 7 makes the table name
			// Portmap7.
			query += RuntimeVars.sensorObj.getSensorid();
			query += " where PortmapID=";
			query += Integer.toString( portmapid );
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
	 * Despite its name, this matches PortmapID with equality, as the key lookups do; each row
	 * becomes a new Portmap in the returned Vector, and this object is left unchanged.
	 */
	public Vector retrieveAllLikeKey( int portmapid ) throws SQLException
	{
		boolean TGstatus = false;
		Vector retRows = new Vector();
		if( connect() == true )
		{
			String query = "select * from Portmap";
			query += RuntimeVars.sensorObj.getSensorid();
			query += " where PortmapID=";
			query += Integer.toString( portmapid );
			ResultSet r = executeQuery( query );
			while( r.next() )
			{
				Portmap curRow = new Portmap();
				curRow.getFromResultSet( r );
				retRows.addElement( curRow );
			}
			disconnect();
			return retRows;
		}
		return retRows;
	}
	/**
	 * Rewrites every column of the row whose PortmapID equals this object's portmapid. Because SET
	 * writes that same id back, this method cannot change a row's key; the result is whatever
	 * doUpdateQuery reports.
	 */
	public boolean updateByKey() throws SQLException
	{
		boolean TGstatus = false;
		if( connect() == true )
		{
			String query = "update Portmap";
			query += RuntimeVars.sensorObj.getSensorid();
			query += " set ";
			query += "PortmapID=" + portmapid;
			query += ",";
			query += "PortmapName=" + formatString( portmapname );
			query += ",";
			query += "PortmapCatName=" + formatString( portmapcatname );
			query += ",";
			query += "Protocol=" + formatString( protocol );
			query += ",";
			query += "Port=" + port;
			query += ",";
			query += "AddressType=" + formatString( addresstype );
			query += ",";
			query += "Address1=" + formatString( address1 );
			query += ",";
			query += "PktDir=" + pktdir;
			query += ",";
			query += "Address2=" + formatString( address2 );
			query += " where PortmapID=";
			query += Integer.toString( portmapid );
			TGstatus = doUpdateQuery( query );
			disconnect();
		}
		return TGstatus;
	}
	/**
	 * Deletes by the argument, not by this object's portmapid field.
	 */
	public boolean deleteByKey( int portmapid ) throws SQLException
	{
		boolean TGstatus = false;
		if( connect() == true )
		{
			String query = "delete from Portmap";
			query += RuntimeVars.sensorObj.getSensorid();
			query += " where PortmapID=";
			query += Integer.toString( portmapid );
			TGstatus = doUpdateQuery( query );
			disconnect();
		}
		return TGstatus;
	}
	/**
	 * Has no WHERE clause, so it empties the current sensor's table entirely.
	 */
	public boolean deleteAll() throws SQLException
	{
		boolean TGstatus = false;
		if( connect() == true )
		{
			String query = "delete from Portmap";
			query += RuntimeVars.sensorObj.getSensorid();
			TGstatus = doUpdateQuery( query );
			disconnect();
		}
		return TGstatus;
	}
	public int countByKey( int portmapid ) throws SQLException
	{
		// -1 marks that no connection was made; a successful count is 0 or more.
		int count = -1;
		if( connect() == true )
		{
			String query = "select count(*) from Portmap";
			query += RuntimeVars.sensorObj.getSensorid();
			query += " where PortmapID=";
			query += Integer.toString( portmapid );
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
	 * Builds the same equality query as countByKey, so the two return the same number.
	 */
	public int countLikeKey( int portmapid ) throws SQLException
	{
		int count = -1;
		if( connect() == true )
		{
			String query = "select count(*) from Portmap";
			query += RuntimeVars.sensorObj.getSensorid();
			query += " where PortmapID=";
			query += Integer.toString( portmapid );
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
	public boolean retrieveByIndex( int portmapid ) throws SQLException
	{
		boolean TGstatus = false;
		if( connect() == true )
		{
			String query = "select * from Portmap";
			query += RuntimeVars.sensorObj.getSensorid();
			query += " where PortmapID=";
			query += Integer.toString( portmapid );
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
	 * Same query and result as retrieveAllLikeKey.
	 */
	public Vector retrieveAllLikeIndex( int portmapid ) throws SQLException
	{
		boolean TGstatus = false;
		Vector retRows = new Vector();
		if( connect() == true )
		{
			String query = "select * from Portmap";
			query += RuntimeVars.sensorObj.getSensorid();
			query += " where PortmapID=";
			query += Integer.toString( portmapid );
			ResultSet r = executeQuery( query );
			while( r.next() )
			{
				Portmap curRow = new Portmap();
				curRow.getFromResultSet( r );
				retRows.addElement( curRow );
			}
			disconnect();
			return retRows;
		}
		return retRows;
	}
	/**
	 * Same statement as updateByKey, with the same key handling.
	 */
	public boolean updateByIndex() throws SQLException
	{
		boolean TGstatus = false;
		if( connect() == true )
		{
			String query = "update Portmap";
			query += RuntimeVars.sensorObj.getSensorid();
			query += " set ";
			query += "PortmapID=" + portmapid;
			query += ",";
			query += "PortmapName=" + formatString( portmapname );
			query += ",";
			query += "PortmapCatName=" + formatString( portmapcatname );
			query += ",";
			query += "Protocol=" + formatString( protocol );
			query += ",";
			query += "Port=" + port;
			query += ",";
			query += "AddressType=" + formatString( addresstype );
			query += ",";
			query += "Address1=" + formatString( address1 );
			query += ",";
			query += "PktDir=" + pktdir;
			query += ",";
			query += "Address2=" + formatString( address2 );
			query += " where PortmapID=";
			query += Integer.toString( portmapid );
			TGstatus = doUpdateQuery( query );
			disconnect();
		}
		return TGstatus;
	}
	/**
	 * Same statement as deleteByKey.
	 */
	public boolean deleteByIndex( int portmapid ) throws SQLException
	{
		boolean TGstatus = false;
		if( connect() == true )
		{
			String query = "delete from Portmap";
			query += RuntimeVars.sensorObj.getSensorid();
			query += " where PortmapID=";
			query += Integer.toString( portmapid );
			TGstatus = doUpdateQuery( query );
			disconnect();
		}
		return TGstatus;
	}
	/**
	 * Same query and result as countByKey.
	 */
	public int countByIndex( int portmapid ) throws SQLException
	{
		int count = -1;
		if( connect() == true )
		{
			String query = "select count(*) from Portmap";
			query += RuntimeVars.sensorObj.getSensorid();
			query += " where PortmapID=";
			query += Integer.toString( portmapid );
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
	 * Same query and result as countByKey.
	 */
	public int countLikeIndex( int portmapid ) throws SQLException
	{
		int count = -1;
		if( connect() == true )
		{
			String query = "select count(*) from Portmap";
			query += RuntimeVars.sensorObj.getSensorid();
			query += " where PortmapID=";
			query += Integer.toString( portmapid );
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
	 * The argument is appended verbatim after " where ", so it must be a complete SQL condition;
	 * for example "Port=80" with sensor id 7 runs select * from Portmap7 where Port=80.
	 */
	public Vector retrieveAllWhere( String where ) throws SQLException
	{
		boolean TGstatus = false;
		Vector retRows = new Vector();
		if( connect() == true )
		{
			String query = "select * from Portmap";
			query += RuntimeVars.sensorObj.getSensorid();
			query += " where ";
			query += where;
			ResultSet r = executeQuery( query );
			while( r.next() )
			{
				Portmap curRow = new Portmap();
				curRow.getFromResultSet( r );
				retRows.addElement( curRow );
			}
			disconnect();
			return retRows;
		}
		return retRows;
	}
	/**
	 * Returns every row of the current sensor's table, each as a new Portmap.
	 */
	public Vector retrieveAll() throws SQLException
	{
		boolean TGstatus = false;
		Vector retRows = new Vector();
		if( connect() == true )
		{
			String query = "select * from Portmap";
			query += RuntimeVars.sensorObj.getSensorid();
			ResultSet r = executeQuery( query );
			while( r.next() )
			{
				Portmap curRow = new Portmap();
				curRow.getFromResultSet( r );
				retRows.addElement( curRow );
			}
			disconnect();
			return retRows;
		}
		return retRows;
	}
	/**
	 * Writes this object's fields as a new row, but takes the key from the string argument rather
	 * than from the portmapid field.
	 */
	public boolean insert(  String portmapID  ) throws SQLException
	{
		boolean TGstatus = false;
		// Parsing happens before connect(), so a bad id throws SQLException without opening a
		// connection.
		int id = parsePortmapId( portmapID );
		if( connect() == true )
		{
			String query = "insert into Portmap";
			query += RuntimeVars.sensorObj.getSensorid();
			// Values are appended below in this exact column order, with Address2 before PktDir;
			// reordering either list alone would put values into the wrong columns.
			query += " (PortmapID,PortmapName,PortmapCatName,Protocol,Port,AddressType,Address1,Address2,PktDir ) values ( ";
			query += Integer.toString( id );
			query+= "," + formatString( portmapname );
			query+= "," + formatString( portmapcatname );
			query+= "," + formatString( protocol );
			query+= "," + port;
			query+= "," + formatString( addresstype );
			query+= "," + formatString( address1 );
			query+= "," + formatString( address2 );
			query+= "," + pktdir;
			query+= " )";
			TGstatus = doUpdateQuery( query );
			disconnect();
		}
		return TGstatus;
	}
	/**
	 * Converts the textual id and reports any parse failure as SQLException, so callers only have
	 * to handle one exception type.
	 */
	private static int parsePortmapId( String portmapID ) throws SQLException
	{
		try
		{
			// Trimming accepts surrounding spaces, so " 12 " parses to 12. A null argument reaches
			// parseInt as null, which throws NumberFormatException and so also becomes "Invalid
			// PortmapID: null".
			return Integer.parseInt( portmapID == null ? null : portmapID.trim() );
		}
		catch( NumberFormatException e )
		{
			throw new SQLException( "Invalid PortmapID: " + portmapID );
		}
	}
	/**
	 * Counts all rows of the current sensor's table, or returns -1 when connect() fails.
	 */
	public int count() throws SQLException
	{
		int count = -1;
		if( connect() == true )
		{
			String query = "select count(*) from Portmap";
			query += RuntimeVars.sensorObj.getSensorid();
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
	 * Returns the largest PortmapID. An empty table yields SQL NULL, which getInt reads as 0,
	 * while -1 means no connection was made.
	 */
	public int getMaxId() throws SQLException
	{
		int count = -1;
		if( connect() == true )
		{
			String query = "";
			// The two dialect branches differ only in the column alias syntax; the alias is never
			// read because the value is fetched by index 1.
			if ( DatabaseAccess.isMySQL() == true )
			{
				query = "select max(PortmapID) cnt from Portmap";
				query += RuntimeVars.sensorObj.getSensorid();
			}
			else if( DatabaseAccess.isPgSQL() == true )
			{
				query = "select max(PortmapID) as cnt from Portmap";
				query += RuntimeVars.sensorObj.getSensorid();
			}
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
