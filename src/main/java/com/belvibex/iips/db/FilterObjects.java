/*
 * Stores report filter definitions in the FilterObjects table. One instance holds one filter's
 * fields, and its methods insert, update, look up, list and delete rows through the connection
 * inherited from DatabaseAccess. Single-row lookups fill this instance through getFromResultSet,
 * while list methods build a new FilterObjects per row. getNextId computes a fresh id, which a
 * caller can store with setFilterID, since insert writes FilterID as it stands. getResultSet, the
 * two SimpleObject builders and the synchronized delete methods leave the connection open and
 * reuse the shared stmt field.
 */
package com.belvibex.iips.db;

import com.belvibex.utility.GlobalOptions;
import com.belvibex.utility.SimpleObject;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Vector;

public class FilterObjects
	extends DatabaseAccess
	implements Serializable 
{
	/**
	 * Defaults to 0, so insert writes id 0 unless setFilterID was called first, for example with
	 * the value from getNextId.
	 */
	int    FilterID          = 0;
	String FilterName;
	int    FilterType;
	String FilterCategory;
	String FilterFamily;
	String FilterSensorNames;
	String FilterSeverity;
	String FilterSourceIP;
	String FilterDestIP      = "";
	int    FilterAttack;
	String FilterDuration;
	Timestamp FilterStartTime;
	Timestamp FilterEndTime;
	int    FilterAggregation;
	String FilterAggregationValue;
	String FilterLogCategory;
	String FilterDescription;
	int    FullReport;
	int    FullDistinctLogs;
	String ReportItems;
	
	/**
	 * Shared by getResultSet and the delete methods; each call replaces the statement stored
	 * before it.
	 */
	Statement stmt           = null;
		
	public FilterObjects()
	{
		super();
	}
			
	/**
	 * The statement names no columns, so its 19 values bind by position in the table's column
	 * order. ReportItems goes in slot 18 and FullDistinctLogs in slot 19, and getFromResultSet
	 * reads columns 3 to 15 by the same positions. Returns false only when connect() fails.
	 */
	public boolean insert() throws SQLException
	{ 
		boolean status = false; 
		String query = ""; 
		 
		if( connect() ) 
		{ 
			 query = "insert into FilterObjects values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"; 	 	
			 	
			
			// Logs only the SQL with its placeholders, not the bound values.
			GlobalOptions.GlobalLog.info("Report Filter Query ="+query); 
			 		
			 PreparedStatement pstmt = _con.prepareStatement( query);
			 pstmt.setInt( 1, FilterID);
			 pstmt.setString( 2, FilterName);
			 pstmt.setInt( 3, FilterType);
			 pstmt.setString( 4, FilterCategory);
			 pstmt.setString( 5, FilterFamily);
			 pstmt.setString( 6, FilterSensorNames);
			 pstmt.setString( 7, FilterSeverity);
			 pstmt.setString( 8, FilterSourceIP);
			 pstmt.setInt( 9, FilterAttack);
			 pstmt.setString( 10, FilterDuration);
			 pstmt.setTimestamp( 11, FilterStartTime);
			 pstmt.setTimestamp( 12, FilterEndTime);
			 pstmt.setInt( 13, FilterAggregation);
			 pstmt.setString( 14, FilterAggregationValue);
			 pstmt.setString( 15, FilterLogCategory);
			 pstmt.setString( 16, FilterDescription);
			 pstmt.setInt( 17, FullReport);
			 pstmt.setString( 18, ReportItems);
			 pstmt.setInt( 19, FullDistinctLogs);
			 pstmt.executeUpdate();
			 status = true; 
			 disconnect(); 
		} 
		return( status); 
	} 
	
	/**
	 * Rewrites every column except the id, in the row whose FilterId equals FilterID; the
	 * description goes to the Description column. Returns true once executeUpdate returns, even
	 * when no row matched.
	 */
	public boolean update() throws SQLException
	{
		boolean status = false;

		if( connect() )
		 {
			String query = "update FilterObjects set "+"FilterName=?,"
			                                          +"FilterType=?,"
			                                          +"FilterCategory=?,"
			                                          +"FilterFamily=?,"
			                                          +"FilterSensorNames=?,"
			                                          +"FilterSeverity=?,"
			                                          +"FilterSourceIP=?,"
			                                          +"FilterAttack=?,"
			                                          +"FilterDuration=?,"
			                                          +"FilterStartTime=?,"
			                                          +"FilterEndTime=?,"
			                                          +"FilterAggregation=?,"
			                                          +"FilterAggregationValue=?,"
			                                          +"FilterLogCategory=?,"
			                                          +"Description=?,"
			                                          +"FullReport=?,"
			                                          +"ReportItems=?,"
			                                          +"FullDistinctLogs=?"
			                                          +" where "+"FilterId=?"; 	                                                 
			
			GlobalOptions.GlobalLog.info("Report Filter Query ="+query); 		 	                                          
		    
			 		PreparedStatement pstmt = _con.prepareStatement( query);
			 		pstmt.setString( 1, FilterName);
			 		pstmt.setInt( 2, FilterType);
			 		pstmt.setString( 3, FilterCategory);
			 		pstmt.setString( 4, FilterFamily);
			 		pstmt.setString( 5, FilterSensorNames);
			 		pstmt.setString( 6, FilterSeverity);
			 		pstmt.setString( 7, FilterSourceIP);
			 		pstmt.setInt( 8, FilterAttack);
			 		pstmt.setString( 9, FilterDuration);
			 		pstmt.setTimestamp( 10, FilterStartTime);
			 		pstmt.setTimestamp( 11, FilterEndTime);
			 		pstmt.setInt( 12, FilterAggregation);
			 		pstmt.setString( 13, FilterAggregationValue);
			 		pstmt.setString( 14, FilterLogCategory);
			 		pstmt.setString( 15, FilterDescription);
			 		pstmt.setInt( 16, FullReport);
			 		pstmt.setString( 17, ReportItems);
			 		pstmt.setInt( 18, FullDistinctLogs);
			 		pstmt.setInt( 19, FilterID);
			 		pstmt.executeUpdate();
			 		status = true;
					disconnect();
		 }
		return( status);
	}
	
	/**
	 * The int id is joined into the SQL text. A match fills this instance and returns true;
	 * otherwise the fields stay as they were.
	 */
	public boolean retrieveByKey(int id) throws SQLException
	{ 		
		boolean status = false; 
		String query = "";		 
		ResultSet rs;
		
		if( connect() ) 
		{ 
			query = "select * from FilterObjects  where FilterID="+id; 						
			rs = executeQuery( query);
			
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
	 * If several filters share a name, only the first row returned is loaded.
	 */
	public boolean retrieveByName( String fname) throws SQLException 
	{ 		
		boolean status = false; 
		String query = ""; 
		 
		ResultSet rs; 
		
		if( connect() )
		{ 
			query = "select * from FilterObjects where FilterName = ?"; 
			PreparedStatement pstmt = _con.prepareStatement( query);
			pstmt.setString( 1, fname);
			rs = pstmt.executeQuery(); 
			
			
			if( rs.next())
			{ 
				getFromResultSet( rs); 
				status = true; 
			}else
			status = false;
		 	disconnect(); 
		}
		
		return( status); 
	} 
	
	/**
	 * Returns an open ResultSet without disconnecting, so the caller reads it while the connection
	 * is still live, and stores the statement in stmt. Returns null when connect() fails, or when
	 * any exception is thrown, after printing its stack trace.
	 */
	public ResultSet getResultSet( String query)
	{
		try{
			ResultSet rs = null;
		    if(!connect())
		    return null;
		    
		    stmt = _con.createStatement();
			if (isMySQL())
			{	
						rs = stmt.executeQuery(query); 
						return rs;
			}
			else
			{
						rs = stmt.executeQuery(query); 
					    return rs;
				}
			}catch(Exception ex)
			{
				ex.printStackTrace();
				return null;
			}
		}
		
	/**
	 * Reads the id and name by label, columns 3 to 15 by position, and description, FullReport,
	 * ReportItems and FullDistinctLogs by label, so the table's column order must match these
	 * positions. The caller must have positioned rs with next().
	 */
	public void getFromResultSet( ResultSet rs) throws SQLException
	{
		FilterID          = rs.getInt("filterid");
		FilterName        = rs.getString("filtername");
		FilterType        = rs.getInt(3);
		FilterCategory    = rs.getString(4);
		FilterFamily      = rs.getString(5);
		FilterSensorNames = rs.getString(6);
		FilterSeverity    = rs.getString(7);		
		FilterSourceIP    = rs.getString(8);
		FilterAttack      = rs.getInt(9);
		FilterDuration    = rs.getString(10);
		FilterStartTime   = rs.getTimestamp(11);
		FilterEndTime     = rs.getTimestamp(12);
		FilterAggregation = rs.getInt(13);
		FilterAggregationValue = rs.getString(14);
		FilterLogCategory = rs.getString(15);
		FilterDescription = rs.getString("description");
		FullReport        = rs.getInt("FullReport");
		ReportItems       = rs.getString("ReportItems");		
		FullDistinctLogs  = rs.getInt("FullDistinctLogs");
	}
	
	/**
	 * Removes every filter row. Returns false if connect() fails or the statement throws, and true
	 * otherwise.
	 */
	public synchronized boolean deleteAll() 
    { 
       try
       {
    	    if(!connect())
    	    {
    	    	return false;
    	    }
    	    	
       String query = "";
       stmt = _con.createStatement();       
       query = "DELETE FROM FilterObjects ";       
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
     * The parameter shadows the FilterID field, so this removes the row named by the argument, not
     * the row this instance holds.
     */
    public synchronized boolean delete(int FilterID) 
    { 
       try
       {
    	    if(!connect())
    	    	return false;

       String query = "";
       stmt = _con.createStatement();       
       query = "DELETE FROM FilterObjects where FilterId = "+ FilterID;       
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
     * Deletes every row with this exact name, binding it as a parameter, and keeps the prepared
     * statement in stmt as the other delete methods do.
     */
    public synchronized boolean delete(String fname) 
    { 
       try
       {
    	    if(!connect())
    	    	return false;
    	    
       String query = "";
       query = "DELETE FROM FilterObjects where FilterName = ?";
       PreparedStatement pstmt = _con.prepareStatement(query);
       pstmt.setString(1, fname);
       stmt = pstmt;
       pstmt.executeUpdate(); 
       return true; 
       }
       catch(Exception ex)
       {
    	   ex.printStackTrace();
    	   return false;
       }
}        

	/**
	 * Returns max(FilterId)+1: with ids 1, 2 and 5 it gives 6. On an empty table max is NULL,
	 * getInt yields 0 and the result is 1. Returns -1 when connect() fails or a query throws.
	 */
	public synchronized int getNextId()
	{
		int id = -1;
		try{
		if(connect()){
		
		String query = "select max(FilterId) from FilterObjects;";
		ResultSet rs = executeQuery( query);
		if( rs.next())
		{
			id = rs.getInt(1);
			id++;
		}
		
		disconnect();
		}
		return id;
		}catch(Exception e){
			e.printStackTrace();
			return -1;
		}
	}
	
	/**
	 * type is joined into the SQL text. Rows come back in ascending FilterId order, one new
	 * FilterObjects each, and the Vector is empty when nothing matches or connect() fails.
	 */
	public Vector retrieveAll(int type) throws SQLException 
    { 
		String query = "";		 
		ResultSet rs;
		Vector retRows = new Vector();
    
	 	if( connect() ) 	 	
	 	{             
	 	    query = "select * from FilterObjects where filtertype = "+type+" ORDER BY FilterId ASC;";	 	     
	 	    
	 	    rs = executeQuery( query); 
	 	    while( rs.next() ) 
	 	    { 
	 	    	FilterObjects curRow = new FilterObjects(); 
	 	    	curRow.getFromResultSet( rs); 
	 	    	retRows.addElement( (Object)curRow); 
	 	    }
	 	    
	 	    disconnect();
	 	    return( retRows);
	 	 } 
	 	 return( retRows);
	}

	/**
	 * Builds an id-and-name pair for each filter in ascending FilterId order. The Vector is copied
	 * into an array sized by the number of rows read. An SQLException partway through therefore
	 * keeps the rows read so far, and a null ResultSet yields an empty array, never null.
	 */
	public SimpleObject[] getFilterObjects()
	{
		SimpleObject[] filterObjects = null;
		Vector v       = new Vector();
    	ResultSet rs   = getResultSet("select * from FilterObjects order by FilterId asc");
    	int count      = 0;
    	
    	if (rs != null)
	    {
    		 try{
    	 	while(rs.next())
    	 	{
    	 		v.add(new SimpleObject(rs.getInt("FilterId"), rs.getString("FilterName")));
    	 		count++;
    	 	}
    		 }catch(SQLException e)
    		 {
    		 	e.printStackTrace();
    		 }

	    }
    	filterObjects = new SimpleObject[count];
    	for(int i = 0; i < count; i++)
    	{
    	   filterObjects[i] = (SimpleObject)v.get(i);
    	}

    	return filterObjects;
	}
	
	/**
	 * Same as retrieveAll(int) but without the type filter or the ordering.
	 */
	public Vector retrieveAll() throws SQLException 
    { 
		String query = "";
		ResultSet rs;
		Vector retRows = new Vector();
	    
	 	if( connect() ) 	 	
	 	{             
	 	    query = "select * from FilterObjects ;";	 	     
	 	    
	 	    rs = executeQuery( query); 
	 	    while( rs.next() ) 
	 	    { 
	 	    	FilterObjects curRow = new FilterObjects(); 
	 	    	curRow.getFromResultSet( rs); 
	 	    	retRows.addElement( (Object)curRow); 
	 	    }
	 	    
	 	    disconnect();
	 	    return( retRows);
	 	 } 
	 	 return( retRows);
	}

		
	/**
	 * Walks the rows the same way as getFilterObjects, but pairs each id with its ReportItems text
	 * instead of its name.
	 */
	public SimpleObject[] getFilterObjectsWithReportItems()
	{
		SimpleObject[] filterObjectsWithReportItems = null;
		Vector v       = new Vector();
    	ResultSet rs   = getResultSet("select * from FilterObjects order by FilterId asc");
    	int count      = 0;
    	
    	if (rs != null)
	    {
    		 try{
    	 	while(rs.next())
    	 	{
    	 		v.add(new SimpleObject(rs.getInt("FilterId"), rs.getString("ReportItems")));
    	 		count++;
    	 	}
    		 }catch(SQLException e)
    		 {
    		 	e.printStackTrace();
    		 }

	    }
    	filterObjectsWithReportItems = new SimpleObject[count];
    	for(int i = 0; i < count; i++)
    	{
    		filterObjectsWithReportItems[i] = (SimpleObject)v.get(i);
    	}

    	return filterObjectsWithReportItems;
	}
	
	public int getFilterAggregation() {
		return FilterAggregation;
	}

	
	public String getFilterAggregationValue() {
		return FilterAggregationValue;
	}

	
	public int getFilterAttack() {
		return FilterAttack;
	}

	
	public String getFilterCategory() {
		return FilterCategory;
	}

	
	public String getFilterDestIP() {
		return FilterDestIP;
	}

	
	public String getFilterDuration() {
		return FilterDuration;
	}

	
	public Timestamp getFilterEndTime() {
		return FilterEndTime;
	}

	
	public String getFilterFamily() {
		return FilterFamily;
	}

	
	public int getFilterID() {
		return FilterID;
	}

	
	public String getFilterName() {
		return FilterName;
	}

	
	public String getFilterSensorNames() {
		return FilterSensorNames;
	}

	
	public String getFilterSeverity() {
		return FilterSeverity;
	}
	
	public String getFilterLogCategory() {
		return FilterLogCategory;
	}

	
	public String getFilterSourceIP() {
		return FilterSourceIP;
	}

	
	public Timestamp getFilterStartTime() {
		return FilterStartTime;
	}

	
	public int getFilterType() {
		return FilterType;
	}

	
	public void setFilterAggregation(int aggregation) {
		FilterAggregation = aggregation;
	}

	
	public void setFilterAggregationValue(String aggregationValue) {
		FilterAggregationValue = aggregationValue;
	}

	
	public void setFilterAttack(int attack) {
		FilterAttack = attack;
	}

	
	public void setFilterCategory(String category) {
		FilterCategory = category;
	}

	
	public void setFilterDestIP(String destIP) {
		FilterDestIP = destIP;
	}

	
	public void setFilterDuration(String duration) {
		FilterDuration = duration;
	}

	
	public void setFilterEndTime(Timestamp endTime) {
		FilterEndTime = endTime;
	}

	
	public void setFilterFamily(String family) {
		FilterFamily = family;
	}

	
	public void setFilterID(int id) {
		FilterID = id;
	}

	
	public void setFilterName(String name) {
		FilterName = name;
	}

	
	public void setFilterSensorNames(String sensorNames) {
		FilterSensorNames = sensorNames;
	}

	
	public void setFilterSeverity(String severity) {
		FilterSeverity = severity;
	}
	
	public void setFilterLogCategory(String logCategory) {
		FilterLogCategory = logCategory;
	}

	
	public void setFilterSourceIP(String sourceIP) {
		FilterSourceIP = sourceIP;
	}

	
	public void setFilterStartTime(Timestamp startTime) {
		FilterStartTime = startTime;
	}

	
	public void setFilterType(int type) {
		FilterType = type;
	}


	public String getFilterDescription() {
		return FilterDescription;
	}


	public void setFilterDescription(String filterDescription) {
		FilterDescription = filterDescription;
	}


	
	public int getFullReport() {
		return FullReport;
	}


	
	public void setFullReport(int fullReport) {
		FullReport = fullReport;
	}



	public String getReportItems() {
		return ReportItems;
	}


	
	public void setReportItems(String reportItems) {
		ReportItems = reportItems;
	}


	
	public int getFullDistinctLogs() {
		return FullDistinctLogs;
	}


	
	public void setFullDistinctLogs(int fullDistinctLogs) {
		FullDistinctLogs = fullDistinctLogs;
	}



}
