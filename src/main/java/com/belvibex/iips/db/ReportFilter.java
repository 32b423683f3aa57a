/*
 * Stores, loads and deletes rows of the reportfilters table, with each instance holding the fields
 * of one filter row. Every database method first calls the inherited connect() and then works
 * through the inherited _con connection or executeQuery(). insert, update and the retrieve methods
 * call disconnect() once they finish normally. The usual order for a new row is getNextId(), then
 * setFilterID() and the other setters, then insert(). getFromResultSet() turns one row into
 * fields; the retrieve methods and retrieveAll() share it. Most methods report failure as a false
 * or -1 result, but insert, update and the retrieve methods throw SQLException.
 */
package com.belvibex.iips.db;

import com.belvibex.utility.GlobalOptions;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Vector;

public class ReportFilter extends DatabaseAccess  implements Serializable
{
	 /**
	  * Primary key value: insert writes it as given, and update uses it in its WHERE clause. It
	  * starts at 0 until setFilterID() or a retrieve method replaces it.
	  */
	 int FilterID =0;
     String FilterName;
     
     /**
      * FilterType, FilterAttack and FilterAggregation are ints, so a value that was never set is
      * stored as 0, not as NULL.
      */
     int FilterType;
     String FilterCategory; 
     String FilterFamily;
     String FilterSensorNames;   
     String FilterSeverity;
     String FilterSourceIP;
     String FilterDestIP; 
     int FilterAttack; 
     String FilterDuration;
     Timestamp FilterStartTime;
     Timestamp FilterEndTime;
     int FilterAggregation;
     String FilterAggregationValue;
     String FilterLogCategory;
     
     String FilterDescription;
     
     /**
      * Holds the last Statement created by getResultSet() or a delete method, so each such call
      * replaces the one before it on this instance.
      */
     Statement stmt = null;

  

     /**
      * Binds all seventeen columns by position, so the setter order must match the table's column
      * order. FilterID goes in as given, starting at 0, so the caller sets it first, for example
      * from getNextId().
      */
     public boolean insert() throws SQLException
	 {
		boolean TGstatus =false;
		// If connect() returns false, no SQL runs and the result is false. A SQLException from
		// prepare or execute goes to the caller before disconnect() is reached.
		if(connect()==true)
		{			
			String query = "insert into reportfilters values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			PreparedStatement ps = _con.prepareStatement(query);
			ps.setInt(1, FilterID);
			ps.setString(2, FilterName);
			ps.setInt(3, FilterType);
			ps.setString(4, FilterCategory);
			ps.setString(5, FilterFamily);
			ps.setString(6, FilterSensorNames);
			ps.setString(7, FilterSeverity);
			ps.setString(8, FilterSourceIP);
			ps.setString(9, FilterDestIP);
			ps.setInt(10, FilterAttack);
			ps.setString(11, FilterDuration);
			ps.setTimestamp(12, FilterStartTime);
			ps.setTimestamp(13, FilterEndTime);
			ps.setInt(14, FilterAggregation);
			ps.setString(15, FilterAggregationValue);
			ps.setString(16, FilterLogCategory);
			ps.setString(17, FilterDescription);
			
			// Only the SQL text with its placeholders is logged, not the bound values.
			GlobalOptions.GlobalLog.info("Report Filter Query ="+query);
			ps.executeUpdate();
			// True means executeUpdate() returned without an exception; the count of inserted rows
			// is not checked.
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
			
			// Sets sixteen columns by name and finds the row by FilterId. The description goes to
			// the column named Description, the same name getFromResultSet() reads.
			String query = "update reportfilters set FilterName=?,"+
    					"FilterType=?," +
    					"FilterCategory=?,"+
    					"FilterFamily=?,"+						
    					"FilterSensorNames=?,"+
    					"FilterSeverity=?,"+
    					"FilterSourceIP=?,"+
    					"FilterDestIP=?,"+
    					"FilterAttack=?,"+
    					"FilterDuration=?,"+
    					"FilterStartTime=?,"+
    					"FilterEndTime=?,"+
    					"FilterAggregation=?,"+
    					"FilterAggregationValue=?,"+
    					"FilterLogCategory=?,"+
    					"Description=?"+
						" where FilterId=?";
			PreparedStatement ps = _con.prepareStatement(query);
			ps.setString(1, FilterName);
			ps.setInt(2, FilterType);
			ps.setString(3, FilterCategory);
			ps.setString(4, FilterFamily);
			ps.setString(5, FilterSensorNames);
			ps.setString(6, FilterSeverity);
			ps.setString(7, FilterSourceIP);
			ps.setString(8, FilterDestIP);
			ps.setInt(9, FilterAttack);
			ps.setString(10, FilterDuration);
			ps.setTimestamp(11, FilterStartTime);
			ps.setTimestamp(12, FilterEndTime);
			ps.setInt(13, FilterAggregation);
			ps.setString(14, FilterAggregationValue);
			ps.setString(15, FilterLogCategory);
			ps.setString(16, FilterDescription);
			// The key is bound last because the WHERE placeholder is the seventeenth. If no row
			// has this id, nothing changes and the method still returns true.
			ps.setInt(17, FilterID);
			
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
			// The id is an int, so the concatenated text after FilterID= holds only digits and an
			// optional minus sign.
			query = "select * from reportfilters  where FilterID="+id;
			ResultSet rs;
			rs = executeQuery(query);
			// Only the first matching row is loaded. When there is none, the fields keep their old
			// values and the result is false.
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
			// If several rows share the name, only the first row the database returns is loaded.
			PreparedStatement ps = _con.prepareStatement("select * from reportfilters where FilterName = ?");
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
     
     public Vector retrieveAll() throws SQLException
		{
			// The Vector stays empty when connect() fails or the table has no rows.
			Vector retRows = new Vector();
			if(connect()==true)
			{
				 // There is no ORDER BY, so the order of the elements is whatever order the
				 // database returns.
				 String query = "select * from reportfilters "; 
				 ResultSet rs;
				 rs = executeQuery(query);
				 while(rs.next())
				 {
					 // A new instance for each row keeps every element's fields separate from this
					 // object and from the others.
					 ReportFilter curRow = new ReportFilter();	
					 
					 curRow.getFromResultSet(rs);			
					 retRows.addElement(curRow);
				 }				 
				disconnect();
			}
			return retRows;
		}
     
     
     public  ResultSet getResultSet(String query) 
   	 {
   		 try
   		 { 
   			ResultSet r = null;
   			

   			// Returns null both when connect() fails and when any exception is thrown below, so
   			// callers must check for null.
   			if (!connect())
   				return null;
   			
   			// The connection is left open because the returned ResultSet can only be read while
   			// its statement and connection stay open.
   			stmt = _con.createStatement();
   			
   			// Both branches run the same query on the same statement and return its result.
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

     /**
      * Only the first two columns and Description are read by name. Columns 3 to 16 are read by
      * position, so the table must keep the same column order that insert uses.
      */
     public void getFromResultSet(ResultSet rs) throws SQLException
	 {	
		FilterID=rs.getInt("filterid");
		FilterName=rs.getString("filtername");
		FilterType=rs.getInt(3);
		FilterCategory=rs.getString(4);
		FilterFamily=rs.getString(5);
		FilterSensorNames=rs.getString(6);
		FilterSeverity=rs.getString(7);
		FilterSourceIP=rs.getString(8);
		FilterDestIP=rs.getString(9);
		FilterAttack=rs.getInt(10);
		FilterDuration=rs.getString(11);
		FilterStartTime=rs.getTimestamp(12);
		FilterEndTime=rs.getTimestamp(13);
		FilterAggregation=rs.getInt(14);
		FilterAggregationValue=rs.getString(15);
		FilterLogCategory=rs.getString(16);
		FilterDescription=rs.getString("Description");
	 }
     
     public synchronized boolean deleteAll()
    	 {
    		 try
    		 {
    			 // Returns false without touching the table when connect() fails; any exception is
    			 // printed and also gives false.
    			 if(connect()==false)
    					 return false;
    			 
    			 stmt = _con.createStatement();
    			 
    			 // With no WHERE clause, this removes every filter row.
    			 String query = "DELETE FROM ReportFilters ";
    			 stmt.executeUpdate(query);			
    			 
    			 return true;
    		 }
    		 catch(Exception ex)
    		 {
    			 ex.printStackTrace();
    			 return false;
    		 }
    	 }
     
     
     
     /**
      * The parameter hides the FilterID field, so the row removed is the one whose id is passed
      * in, not this object's id.
      */
     public synchronized boolean delete(int FilterID)
	 {
		 try
		 {
			 if(connect()==false)
				 return false;
			 
			 stmt = _con.createStatement();
			 String query = "DELETE FROM ReportFilters where FilterId = "+FilterID;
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
			 
			 // The prepared statement is also stored in stmt, replacing whatever statement the
			 // field held before.
			 PreparedStatement ps = _con.prepareStatement("DELETE FROM ReportFilters where FilterName = ?");
			 stmt = ps;
			 ps.setString(1, fname);
			 // Removes every row with this name, whereas retrieveByName() loads only the first
			 // one.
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
	 	// Stays -1 when connect() fails, and -1 is also returned after any exception.
	 	int id=-1;
	 	try
	 	{
	 		if(connect()==true)
	 		{
	 			
	 			// The next id is the largest existing id plus one. With ids 1, 4 and 7 it gives 8.
	 			// On an empty table MAX is SQL NULL, which getInt reads as 0, so the result is 1.
	 			String query = "select max(FilterId) from reportfilters;";
	 			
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
     
    
	public int getFilterAggregation()
	{
		return FilterAggregation;
	}

	/**
	 * @return Returns the filterAggregationValue.
	 */
	public String getFilterAggregationValue()
	{
		return FilterAggregationValue;
	}
	/**
	 * @return Returns the filterAttack.
	 */
	public int getFilterAttack()
	{
		return FilterAttack;
	}
	/**
	 * @return Returns the filterCategory.
	 */
	public String getFilterCategory()
	{
		return FilterCategory;
	}
	/**
	 * @return Returns the filterDestIP.
	 */
	public String getFilterDestIP()
	{
		return FilterDestIP;
	}
	/**
	 * @return Returns the filterDuration.
	 */
	public String getFilterDuration()
	{
		return FilterDuration;
	}
	/**
	 * @return Returns the filterEndTime.
	 */
	public Timestamp getFilterEndTime()
	{
		return FilterEndTime;
	}
	/**
	 * @return Returns the filterFamily.
	 */
	public String getFilterFamily()
	{
		return FilterFamily;
	}
	/**
	 * @return Returns the filterID.
	 */
	public int getFilterID()
	{
		return FilterID;
	}
	/**
	 * @return Returns the filterName.
	 */
	public String getFilterName()
	{
		return FilterName;
	}
	/**
	 * @return Returns the filterSensorNames.
	 */
	public String getFilterSensorNames()
	{
		return FilterSensorNames;
	}
	/**
	 * @return Returns the filterSeverity.
	 */
	public String getFilterSeverity()
	{
		return FilterSeverity;
	}

	public String getFilterLogCategory()
	{
		return FilterLogCategory;
	}
	/**
	 * @return Returns the filterSourceIP.
	 */
	public String getFilterSourceIP()
	{
		return FilterSourceIP;
	}
	/**
	 * @return Returns the filterStartTime.
	 */
	public Timestamp getFilterStartTime()
	{
		return FilterStartTime;
	}
	/**
	 * @return Returns the filterType.
	 */
	public int getFilterType()
	{
		return FilterType;
	}
	/**
	 * @param i The filterAggregation to set.
	 */
	public void setFilterAggregation(int i)
	{
		FilterAggregation = i;
	}
	/**
	 * @param string The filterAggregationValue to set.
	 */
	public void setFilterAggregationValue(String string)
	{
		FilterAggregationValue = string;
	}
	/**
	 * @param i The filterAttack to set.
	 */
	public void setFilterAttack(int i)
	{
		FilterAttack = i;
	}
	/**
	 * @param string The filterCategory to set.
	 */
	public void setFilterCategory(String string)
	{
		FilterCategory = string;
	}
	/**
	 * @param string The filterDestIP to set.
	 */
	public void setFilterDestIP(String string)
	{
		FilterDestIP = string;
	}
	/**
	 * @param string The filterDuration to set.
	 */
	public void setFilterDuration(String string)
	{
		FilterDuration = string;
	}
	/**
	 * @param timestamp The filterEndTime to set.
	 */
	public void setFilterEndTime(Timestamp timestamp)
	{
		FilterEndTime = timestamp;
	}
	/**
	 * @param string The filterFamily to set.
	 */
	public void setFilterFamily(String string)
	{
		FilterFamily = string;
	}
	/**
	 * @param i The filterID to set.
	 */
	public void setFilterID(int i)
	{
		// This id is the key that insert writes and update matches. delete(int) does not read it.
		FilterID = i;
	}
	/**
	 * @param string The filterName to set.
	 */
	public void setFilterName(String string)
	{
		// The name is the value that retrieveByName() and delete(String) match exactly.
		FilterName = string;
	}

	/**
	 * @param string The filterSensorNames to set.
	 */
	public void setFilterSensorNames(String string)
	{
		FilterSensorNames = string;
	}
	/**
	 * @param string The filterSeverity to set.
	 */
	public void setFilterSeverity(String string)
	{
		FilterSeverity = string;
	}
	
	public void setFilterLogCategory(String string)
	{
		FilterLogCategory = string;
	}
	/**
	 * @param string The filterSourceIP to set.
	 */
	public void setFilterSourceIP(String string)
	{
		FilterSourceIP = string;
	}
	/**
	 * @param timestamp The filterStartTime to set.
	 */
	public void setFilterStartTime(Timestamp timestamp)
	{
		FilterStartTime = timestamp;
	}
	/**
	 * @param i The filterType to set.
	 */
	public void setFilterType(int i)
	{
		FilterType = i;
	}
	public String getFilterDescription() {
		return FilterDescription;
	}
	public void setFilterDescription(String filterDescription) {
		FilterDescription = filterDescription;
	}
}
