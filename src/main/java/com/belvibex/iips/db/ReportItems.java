/*
 * Stores, loads and deletes rows of the ReportItems table, with each instance holding one row: an
 * item id, an item name and an int filter type. The connection and error handling follow the same
 * pattern as ReportFilter, using the inherited connect(), disconnect(), executeQuery() and _con.
 * Two extra methods read every row through getResultSet() and return id/name or filterType/name
 * pairs as SimpleObject arrays ordered by item id.
 */
package com.belvibex.iips.db;

import com.belvibex.utility.GlobalOptions;
import com.belvibex.utility.SimpleObject;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

public class ReportItems extends DatabaseAccess  implements Serializable
{
	 /**
	  * Primary key: insert writes it as given, and update, retrieveByKey and delete(int) match on
	  * it.
	  */
	 int ItemID =0;
     String ItemName;
     
     int FilterType;
     
     /**
      * Holds the last Statement created by getResultSet() or a delete method, so each such call
      * replaces the previous one.
      */
     Statement stmt = null;


     public boolean insert() throws SQLException
	 {
		boolean TGstatus =false;
		if(connect()==true)
		{			
			// Values are bound by position in the order ItemID, FilterType, ItemName, so the
			// table's column order must match. getFromResultSet() reads by name and does not
			// depend on that order.
			String query = "insert into ReportItems values (?,?,?)";
			PreparedStatement ps = _con.prepareStatement(query);
			ps.setInt(1, ItemID);
			ps.setInt(2, FilterType);
			ps.setString(3, ItemName);
			
			ps.executeUpdate();
			TGstatus = true;
			disconnect();
		}

		return TGstatus;
	 }
     
     public boolean update() throws SQLException
	 {
		boolean TGstatus =false;
		if(connect()==true)
		{
			
			String query = "update ReportItems set FilterType=?,"
					+"ItemName=?"+
					" where ItemID=?";
			PreparedStatement ps = _con.prepareStatement(query);
			ps.setInt(1, FilterType);
			ps.setString(2, ItemName);
			// The key is the third placeholder. If no row has this id, nothing changes and the
			// result is still true.
			ps.setInt(3, ItemID);
			
			GlobalOptions.GlobalLog.info("Report Filter Query ="+query);
			ps.executeUpdate();
			TGstatus = true;
			disconnect();
		}

		return TGstatus;
	 }
     
     public boolean retrieveByKey(int id) throws SQLException
	 {
		String query;
		boolean TGstatus=false;
		
		if(connect())
		{
			query = "select * from ReportItems  where ItemID="+id;
			ResultSet rs;
			rs = executeQuery(query);
			// Only the first row is loaded; with no match the fields keep their old values and the
			// result is false.
			if(rs.next())
			{
				getFromResultSet(rs);
				TGstatus=true;
			}
			disconnect();
		}
		
		return TGstatus;
	 }
     
     public boolean retrieveByName(String fname) throws SQLException
	 {
		boolean TGstatus=false;
		
		if(connect())
		{
			PreparedStatement ps = _con.prepareStatement("select * from ReportItems where ItemName = ?");
			ps.setString(1, fname);
			ResultSet rs;
			rs = ps.executeQuery();
			if(rs.next())
			{
				getFromResultSet(rs);
				TGstatus=true;
			}else{
				TGstatus =false;
			}
			disconnect();
		}
		
		return TGstatus;
	 }
     
     
     
     public  ResultSet getResultSet(String query) 
   	 {
   		 try
   		 { 
   			ResultSet r = null;
   			

   			if (!connect())
   				return null;
   			
   			// The connection stays open so the caller can read the returned ResultSet; the result
   			// is null when connect() fails or an exception is thrown.
   			stmt = _con.createStatement();
   			
   			if (isMySQL()) {
   				r=stmt.executeQuery(query);
				
				return r;
				
			} else {
				r = stmt.executeQuery(query);
			}

   			return r;
   		 }
   		 catch(Exception ex)
   		 {
   			ex.printStackTrace();
   			return null;
   		 }
   	 }

     public void getFromResultSet(ResultSet rs) throws SQLException
	 {	
		ItemID=rs.getInt("ItemID");
		FilterType=rs.getInt("FilterType");
		ItemName=rs.getString("ItemName");
		
	 }
     
     public synchronized boolean deleteAll()
    	 {
    		 try
    		 {
    			 if(connect()==false)
    					 return false;
    			 
    			 stmt = _con.createStatement();
    			 
    			 String query = "DELETE FROM ReportItems ";
    			 stmt.executeUpdate(query);			
    			 
    			 return true;
    		 }
    		 catch(Exception ex)
    		 {
    			 ex.printStackTrace();
    			 return false;
    		 }
    	 }
     
     
     
     public synchronized boolean delete(int FilterID)
	 {
		 try
		 {
			 if(connect()==false)
				 return false;
			 
			 stmt = _con.createStatement();
			 // Although the parameter is named FilterID, it is matched against the ItemID column.
			 String query = "DELETE FROM ReportItems where ItemID = "+FilterID;
			 stmt.executeUpdate(query);
			 
			 return true;
		 }
		 catch(Exception ex)
		 {
			 ex.printStackTrace();
			 return false;
		 }
	 }
     
     public synchronized boolean delete(String fname)
	 {
		 try
		 {
			 if(connect()==false)
				 return false;
			 
			 PreparedStatement ps = _con.prepareStatement("DELETE FROM ReportItems where ItemName = ?");
			 stmt = ps;
			 ps.setString(1, fname);
			 // Removes every row whose ItemName equals the argument.
			 ps.executeUpdate();
			 
			 return true;
		 }
		 catch(Exception ex)
		 {
			 ex.printStackTrace();
			 return false;
		 }
	 }
         
     public synchronized int getNextId()
	 {
	 	int id=-1;
	 	try
	 	{
	 		if(connect()==true)
	 		{
	 			
	 			// Largest ItemID plus one: ids 2 and 5 give 6, and an empty table gives 1 because
	 			// MAX is NULL and getInt reads it as 0. The result is -1 on connect failure or an
	 			// exception.
	 			String query = "select max(ItemID) from ReportItems;";
	 			
	 			ResultSet r = executeQuery(query);
	 			
	 			if(r.next())
	 			{
	 				id =  r.getInt(1);
	 				id++;
	 			}
	 			disconnect();
	 		 }
	 		return id;
	 	}
	 	catch(Exception e)
	 	{
	 		e.printStackTrace();
	 		return -1;
	 	}
	 		
	 	 	
	 }
     
     public Vector retrieveAll() throws SQLException
		{
			Vector retRows = new Vector();
			if(connect()==true)
			{
				 // Unlike ReportFilter.retrieveAll(), the rows come back in ascending ItemID
				 // order.
				 String query = "select * from ReportItems ORDER BY ItemId ASC;"; 
				 ResultSet r = executeQuery(query);
			
				 while(r.next())
				 {
					 ReportItems curRow = new ReportItems();	
					 
					 curRow.getFromResultSet(r);			
					 retRows.addElement(curRow);
				 }				 
				disconnect();
			}else{
				return retRows;
			}
			return retRows;
		}
     
     
	
     public SimpleObject[] getReportItemsWithFilterType(){
  		SimpleObject[] reportItemObjects=null;
  		Vector v=new Vector();
  		// A null ResultSet, from a failed connect or an error, leads to an empty array rather than
  		// null.
  		ResultSet r=getResultSet("select * from reportitems order by itemid asc");
  		int count=0;
  		if(r!=null)
  		{
  			try {
  				while(r.next())
  				{
					// Each pair holds the row's filter type and item name, not its item id.
					v.add(new SimpleObject(r.getInt("filtertype"), r.getString("itemname")));
  					count++;
  				}
  			} catch (SQLException e) {
  				// Rows read before the exception are kept. If the fourth next() fails after three
  				// rows, the array has length 3.
  				e.printStackTrace();
  			}
  		}
  		// count equals the Vector's size, so the array holds exactly the rows that were read.
  		reportItemObjects=new SimpleObject[count];
  		for(int i=0;i<count;i++)
  			reportItemObjects[i]=(SimpleObject) v.get(i);
  		return reportItemObjects;
  	}
     
     public SimpleObject[] getReportItems(){
   		SimpleObject[] reportItemObjects=null;
   		Vector v=new Vector();
   		ResultSet r=getResultSet("select * from reportitems order by itemid asc");
   		int count=0;
   		if(r!=null)
   		{
   			try {
   				while(r.next())
   				{
 					// Same as getReportItemsWithFilterType() except that each pair holds the item
 					// id instead of the filter type.
 					v.add(new SimpleObject(r.getInt("itemid"), r.getString("itemname")));
   					count++;
   				}
   			} catch (SQLException e) {
   				e.printStackTrace();
   			}
   		}
   		reportItemObjects=new SimpleObject[count];
   		for(int i=0;i<count;i++)
   			reportItemObjects[i]=(SimpleObject) v.get(i);
   		return reportItemObjects;
   	}
     
     
	
	public int getItemID()
	{
		return ItemID;
	}

	
	public void setItemID(int itemID)
	{
		ItemID = itemID;
	}
	
	public String getItemName()
	{
		return ItemName;
	}

	
	public void setItemName(String itemName)
	{
		ItemName = itemName;
	}
	
	public int getFilterType()
	{
		return FilterType;
	}

	
	public void setFilterType(int filterType)
	{
		FilterType = filterType;
	}

}
