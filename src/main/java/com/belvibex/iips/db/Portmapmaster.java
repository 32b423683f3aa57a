/*
 * Maps rows of the PortmapMaster table to and from this bean's eight fields. Each read method
 * builds a SQL string, runs it through the inherited DatabaseAccess connection, copies each row
 * into a Portmapmaster with getFromResultSet, and then disconnects. Each write method splices the
 * current field values into an insert, update or delete. Every method opens and closes its own
 * connection, so calls don't depend on each other's order. When connect() fails, the boolean
 * methods return false, the count methods return -1 and the list methods return an empty Vector.
 */
package com.belvibex.iips.db;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class Portmapmaster extends DatabaseAccess implements Serializable
{
	/**
	 * This is the match condition for updateByKey and updateByIndex. insert never reads it and
	 * sends DEFAULT instead, and nothing here reads back the generated key, so after insert this
	 * field still holds whatever was set before.
	 */
	protected int portmapid ; //Primary Key
	protected String portmapname ;
	protected String portmapcatname ;
	protected String protocol ;
	/**
	 * This is concatenated into SQL as plain decimal text, not passed through formatString. An
	 * instance that never had setPort called sends 0.
	 */
	protected int port ;
	protected String addresstype ;
	protected String address1 ;
	protected String address2 ;

	public void setPortmapid(int portmapid)
	{
		this.portmapid=portmapid; 
	}

	public int getPortmapid()
	{
		return portmapid;
	}

	public void setPortmapname(String portmapname)
	{
		this.portmapname=portmapname; 
	}

	public String getPortmapname()
	{
		return portmapname;
	}

	public void setPortmapcatname(String portmapcatname)
	{
		this.portmapcatname=portmapcatname; 
	}

	public String getPortmapcatname()
	{
		return portmapcatname;
	}

	public void setProtocol(String protocol)
	{
		this.protocol=protocol; 
	}

	public String getProtocol()
	{
		return protocol;
	}

	public void setPort(int port)
	{
		this.port=port; 
	}

	public int getPort()
	{
		return port;
	}

	public void setAddresstype(String addresstype)
	{
		this.addresstype=addresstype; 
	}

	public String getAddresstype()
	{
		return addresstype;
	}

	public void setAddress1(String address1)
	{
		this.address1=address1; 
	}

	public String getAddress1()
	{
		return address1;
	}

	public void setAddress2(String address2)
	{
		this.address2=address2; 
	}

	public String getAddress2()
	{
		return address2;
	}

    /**
     * Reads columns by label from the row the cursor is already on, so the caller must have called
     * next() and got true first. For the two int columns, a SQL NULL comes back from getInt as 0.
     */
    public void getFromResultSet(ResultSet r) throws SQLException {
		this.portmapid=r.getInt("PortmapID");
		this.portmapname=r.getString("PortmapName");
		this.portmapcatname=r.getString("PortmapCatName");
		this.protocol=r.getString("Protocol");
		this.port=r.getInt("Port");
		this.addresstype=r.getString("AddressType");
		this.address1=r.getString("Address1");
		this.address2=r.getString("Address2");

	}

	/**
	 * Loads the row whose PortmapID matches into this object's fields and returns true. With no
	 * match, or a failed connect, it returns false and leaves the fields as they were.
	 */
	public boolean retrieveByKey(int portmapid) throws SQLException {
		boolean TGstatus=false;
		if (connect())
		{
			String query = "select * from PortmapMaster where "+"PortmapID="+portmapid;
			ResultSet r = executeQuery(query);
			// Only the first row is read, and any further rows with the same PortmapID are
			// ignored.
			if (r.next())
			{
				getFromResultSet(r);
				TGstatus=true;
			}
			disconnect();
		}		
		return TGstatus;
	}

	/**
	 * Despite the name, this uses the same equality test as retrieveByKey, not a LIKE pattern. It
	 * returns the matches as new objects and leaves this instance unchanged.
	 */
	public Vector retrieveAllLikeKey(int portmapid) throws SQLException {
		boolean TGstatus=false;
		Vector retRows = new Vector();
		if (connect())
		{
			String query = "select * from PortmapMaster where "+"PortmapID="+portmapid;
			ResultSet r = executeQuery(query);
			while (r.next())
			{
				// A fresh object per row keeps each Vector element independent, so reusing one
				// instance would make every element show the last row.
				Portmapmaster curRow=new Portmapmaster();
				curRow.getFromResultSet(r);
				retRows.addElement(curRow);
			}
			disconnect();
			return retRows;
		}		
		return retRows;
	}

	/**
	 * Writes all eight fields back to the row whose PortmapID equals the current portmapid field.
	 * The result is whatever doUpdateQuery reports, and false if connect fails.
	 */
	public boolean updateByKey() throws SQLException {
		boolean TGstatus=false;
		if (connect())
		{
			// PortmapID is set to the same value it is matched on, so this method can't change a
			// row's key. With portmapid 7 the statement ends "... where PortmapID=7".
			String query = "update PortmapMaster set "+"PortmapID="+portmapid+","
			+"PortmapName="+formatString(portmapname)+","
			+"PortmapCatName="+formatString(portmapcatname)+","
			+"Protocol="+formatString(protocol)+","
			+"Port="+port+","
			+"AddressType="+formatString(addresstype)+","
			+"Address1="+formatString(address1)+","
			+"Address2="+formatString(address2)+" where "+"PortmapID="+portmapid;
			TGstatus=doUpdateQuery(query);
			disconnect();
		}		
		return TGstatus;
	}

	/**
	 * Uses the argument, not the portmapid field, so this object's state plays no part.
	 */
	public boolean deleteByKey(int portmapid) throws SQLException {
		boolean TGstatus=false;
		if (connect())
		{
			String query = "delete from PortmapMaster where "+"PortmapID="+portmapid;
			TGstatus=doUpdateQuery(query);
			disconnect();
		}		
		return TGstatus;
	}

	/**
	 * The value -1 means no count was obtained (connect failed or no row came back). A real zero
	 * comes from the database when nothing matches.
	 */
	public int countByKey(int portmapid) throws SQLException {
		int count=-1;
		if (connect())
		{
			String query = "select count(*) from PortmapMaster where "+"PortmapID="+portmapid;
			ResultSet r = executeQuery(query);
			if (r.next())
				count=r.getInt(1);
			disconnect();
		}		
		return count;
	}

	/**
	 * Runs the same equality count as countByKey.
	 */
	public int countLikeKey(int portmapid) throws SQLException {
		int count=-1;
		if (connect())
		{
			String query = "select count(*) from PortmapMaster where "+"PortmapID="+portmapid;
			ResultSet r = executeQuery(query);
			if (r.next())
				count=r.getInt(1);
			disconnect();
		}		
		return count;
	}

	/**
	 * Builds the same query as retrieveByKey and behaves the same way.
	 */
	public boolean retrieveByIndex(int portmapid) throws SQLException {
		boolean TGstatus=false;
		if (connect())
		{
			String query = "select * from PortmapMaster where "+"PortmapID="+portmapid;
			ResultSet r = executeQuery(query);
			if (r.next())
			{
				getFromResultSet(r);
				TGstatus=true;
			}
			disconnect();
		}		
		return TGstatus;
	}

	/**
	 * Same as retrieveAllLikeKey, down to the equality condition.
	 */
	public Vector retrieveAllLikeIndex(int portmapid) throws SQLException {
		boolean TGstatus=false;
		Vector retRows = new Vector();
		if (connect())
		{
			String query = "select * from PortmapMaster where "+"PortmapID="+portmapid;
			ResultSet r = executeQuery(query);
			while (r.next())
			{
				Portmapmaster curRow=new Portmapmaster();
				curRow.getFromResultSet(r);
				retRows.addElement(curRow);
			}
			disconnect();
			return retRows;
		}		
		return retRows;
	}

	/**
	 * Same statement as updateByKey.
	 */
	public boolean updateByIndex() throws SQLException {
		boolean TGstatus=false;
		if (connect())
		{
			String query = "update PortmapMaster set "+"PortmapID="+portmapid+","
			+"PortmapName="+formatString(portmapname)+","
			+"PortmapCatName="+formatString(portmapcatname)+","
			+"Protocol="+formatString(protocol)+","
			+"Port="+port+","
			+"AddressType="+formatString(addresstype)+","
			+"Address1="+formatString(address1)+","
			+"Address2="+formatString(address2)+" where "+"PortmapID="+portmapid;
			TGstatus=doUpdateQuery(query);
			disconnect();
		}		
		return TGstatus;
	}

	/**
	 * Same statement as deleteByKey.
	 */
	public boolean deleteByIndex(int portmapid) throws SQLException {
		boolean TGstatus=false;
		if (connect())
		{
			String query = "delete from PortmapMaster where "+"PortmapID="+portmapid;
			TGstatus=doUpdateQuery(query);
			disconnect();
		}		
		return TGstatus;
	}

	/**
	 * Same as countByKey, with -1 when no count is obtained.
	 */
	public int countByIndex(int portmapid) throws SQLException {
		int count=-1;
		if (connect())
		{
			String query = "select count(*) from PortmapMaster where "+"PortmapID="+portmapid;
			ResultSet r = executeQuery(query);
			if (r.next())
				count=r.getInt(1);
			disconnect();
		}		
		return count;
	}

	/**
	 * Same equality count as countByKey.
	 */
	public int countLikeIndex(int portmapid) throws SQLException {
		int count=-1;
		if (connect())
		{
			String query = "select count(*) from PortmapMaster where "+"PortmapID="+portmapid;
			ResultSet r = executeQuery(query);
			if (r.next())
				count=r.getInt(1);
			disconnect();
		}		
		return count;
	}



	/**
	 * The argument is placed after "where" as it stands, so callers pass only the condition, for
	 * example "Protocol='tcp'", and must write it in the database's own SQL.
	 */
	public Vector retrieveAllWhere(String where) throws SQLException {
		boolean TGstatus=false;
		Vector retRows = new Vector();
		if (connect())
		{
			String query = "select * from PortmapMaster where "+where;
			ResultSet r = executeQuery(query);
			while (r.next())
			{
				Portmapmaster curRow=new Portmapmaster();
				curRow.getFromResultSet(r);
				retRows.addElement(curRow);
			}
			disconnect();
			return retRows;
		}		
		return retRows;
	}
	
	/**
	 * Loads every row as a new object. If the table is empty or connect fails, it returns an empty
	 * Vector.
	 */
	public Vector retrieveAll() throws SQLException 
	{
		boolean TGstatus=false;
		Vector retRows = new Vector();
		if (connect())
		{
			String query = "select * from PortmapMaster";
			ResultSet r = executeQuery(query);
			while (r.next())
			{
				Portmapmaster curRow=new Portmapmaster();
				curRow.getFromResultSet(r);
				retRows.addElement(curRow);
			}
			disconnect();
			return retRows;
		}		
		return retRows;
	}
	
	/**
	 * PortmapID gets DEFAULT, so the database supplies the key. Only the other seven fields come
	 * from this object.
	 */
	public boolean insert() throws SQLException {
		boolean TGstatus=false;
		if (connect())
		{
			String query = "insert into PortmapMaster ( "+"PortmapID"+","
			+"PortmapName"+","
			+"PortmapCatName"+","
			+"Protocol"+","
			+"Port"+","
			+"AddressType"+","
			+"Address1"+","
			+"Address2"+" ) values ( "+"DEFAULT"+","+formatString(portmapname)+","
			+formatString(portmapcatname)+","
			+formatString(protocol)+","
			+port+","
			+formatString(addresstype)+","
			+formatString(address1)+","
			+formatString(address2)+" )";
			TGstatus=doUpdateQuery(query);
			disconnect();
		}		
		return TGstatus;
	}
	
	/**
	 * Counts the whole table. It returns -1 only when connect fails or no row comes back.
	 */
	public int count() throws SQLException
	{
		int count=-1;
		if (connect()) 
		{
			String query = "select count(*) from PortmapMaster";
			ResultSet r = executeQuery(query);
			if (r.next())
				count=r.getInt(1);
			disconnect();
		}		
		return count;
	}
}
