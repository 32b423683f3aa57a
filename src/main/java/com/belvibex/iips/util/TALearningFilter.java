/*
 * Derives learned traffic thresholds from stored session logs and keeps them in rows keyed by a
 * learning record's LID. A live session log enters through findConcurrentConnThresholds. That
 * method finds the learning-property rows whose stored ranges cover the session, then adjusts each
 * row's current, maximum and minimum concurrent-connection counts. The batch builders take one
 * learning record and assemble a SQL WHERE clause from its fields. They compute maximum
 * connection, packet and byte rates, or rebuild its learned service and URI rows. The clauses are
 * built as strings: every piece but the last ends in " AND " so the next can be appended. Errors
 * are logged or printed and then swallowed, so callers never get a failure back.
 */
package com.belvibex.iips.util;

import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.iips.db.DatabaseQueryBuilder;
import com.belvibex.iips.db.Trafficlearnedthrslds;
import com.belvibex.iips.db.Trafficlearningproperties;
import com.belvibex.iips.db.Trafficsessionlogs;
import com.belvibex.utility.GlobalOptions;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Holds only static methods and keeps no state of its own; each call creates fresh record and
 * database-access objects.
 */
public class TALearningFilter {

	/**
	 * Builds one WHERE clause from the session's fields and returns every learning-property row
	 * that matches it. IP and port values go through the DB-range helpers, so a row whose stored
	 * range, subnet or value covers the session's value matches. The time test requires StartTime
	 * <= LastLogTime <= EndTime. Each matching row that tracks at least one connection bound is
	 * passed to updateConcurrentConnThresholds.
	 */
	public static void findConcurrentConnThresholds(Trafficsessionlogs TALog)
	{
  		String where="";

		Trafficlearningproperties lrnObj = new Trafficlearningproperties();
		
		where+=DatabaseQueryBuilder.queryForTALearningFilterFindConcurrentConnThresholds1(TALog.getSourceip(),getIPRangeConditionsForDBRangeCol("SourceIP",TALog.getSourceip()));		
		where+=DatabaseQueryBuilder.queryForTALearningFilterFindConcurrentConnThresholds2(TALog.getSourceport(),getRangeConditionForPortRangeForDBRangeCol("SourcePort",TALog.getSourceport()+""));
		where+=DatabaseQueryBuilder.queryForTALearningFilterFindConcurrentConnThresholds3(TALog.getDestip(),getIPRangeConditionsForDBRangeCol("DestIP",TALog.getDestip()));
		where+=DatabaseQueryBuilder.queryForTALearningFilterFindConcurrentConnThresholds4(TALog.getDestport(),getRangeConditionForPortRangeForDBRangeCol("DestPort",TALog.getDestport()+""));
		where+=DatabaseQueryBuilder.queryForTALearningFilterFindConcurrentConnThresholds5(TALog.getProtocol());
		where+=DatabaseQueryBuilder.queryForTALearningFilterFindConcurrentConnThresholds6(TALog.getSensorid());
		where+=DatabaseQueryBuilder.queryForTALearningFilterFindConcurrentConnThresholds7(TALog.getPktdir());

		where+=" ( StartTime <= "+DatabaseAccess.formatTimeStamp(TALog.getLastlogtime())+" AND EndTime >= "+DatabaseAccess.formatTimeStamp(TALog.getLastlogtime())+" )"+" AND ";		
			
		where+=DatabaseQueryBuilder.queryForTALearningFilterFindConcurrentConnThresholds8(TALog.getSnet());
		// Stays unassigned if the query throws; the catch returns immediately, so no threshold is
		// touched for this session.
		Vector matchingLrnObj;
		try {
			matchingLrnObj = lrnObj.retrieveAllWhere(where);
		} catch (SQLException ex1) {
			GlobalOptions.GlobalLog.severe("Error trying to query for matching learning records");
			ex1.printStackTrace();
			return;
		}
		
		Enumeration enumMatchingLrnObj = matchingLrnObj.elements();
		// Iterate through the list of matching learning records
		while(enumMatchingLrnObj.hasMoreElements())
		{
			Trafficlearningproperties tmpLrnObj = (Trafficlearningproperties)enumMatchingLrnObj.nextElement();
			
			// A value of -1 means that bound is not learned, which updateConcurrentConnThresholds
			// also checks. A row with both bounds at -1 has nothing to update.
			if((tmpLrnObj.getMaxconn() == -1) && (tmpLrnObj.getMinconn() == -1))
				continue;
			// Update the Concurrent Connection Threshold record if it is present else
			// create a new record for that learning record.
			updateConcurrentConnThresholds(tmpLrnObj,TALog);
		}
		return;
	}
	
	/**
	 * Only sessions whose TCP state contains "EST" or "SESS-CLOSE" change the counts; every other
	 * state returns at once. "EST" is tested first, so a state string containing both is handled
	 * as an establishing connection.
	 */
	private static void updateConcurrentConnThresholds(Trafficlearningproperties tmpLrnObj, Trafficsessionlogs TALog)
	{
		if(TALog.getTcpstate().indexOf("EST")==-1 && TALog.getTcpstate().indexOf("SESS-CLOSE")==-1)
			return;
		String where="";
		where+="(LID="+tmpLrnObj.getLid()+") ";
		try{
		Trafficlearnedthrslds taObj = new Trafficlearnedthrslds();
		Vector taObjVect  = taObj.retrieveAllWhere(where);
		
		
		// No learned row exists yet, so one is seeded with this LID and the sensor ID. An "EST"
		// session starts the current count at 1. A "SESS-CLOSE" session starts it at 0. In both
		// cases each tracked bound, meaning one not -1 in the learning record, is seeded at 1.
		if(taObjVect.size() == 0)
		{
				taObj.setLid(tmpLrnObj.getLid());
				taObj.setSensorid(tmpLrnObj.getSensorid());
				// if a Establishing connection, start the current_conn count at one
				if(TALog.getTcpstate().indexOf("EST")!=-1)
				{
						taObj.setCurrentconn(1L);
						if( tmpLrnObj.getMaxconn() != -1)
						{
							taObj.setMaxconn(1L);
						}
						if( tmpLrnObj.getMinconn() != -1)
						{
							taObj.setMinconn(1L);
						}							
	                }
				// if this an session closure transaction
				else if (TALog.getTcpstate().indexOf("SESS-CLOSE")!=-1)
				{
						taObj.setCurrentconn(0L);
						if( tmpLrnObj.getMinconn() != -1)
						{
							taObj.setMinconn(1L);
						}
						if( tmpLrnObj.getMaxconn() != -1)
						{
							taObj.setMaxconn(1L);
						}
				}
						
				
				taObj.insert();
		}
		else
		{
			// Only the first row returned for the LID is used and updated.
			taObj = (Trafficlearnedthrslds)taObjVect.elementAt(0);
			// Example: a stored current count of 3 with a maximum of 3 becomes current 4 and
			// maximum 4 on an "EST" session, but the maximum moves only when the learning record
			// tracks it.
			if(TALog.getTcpstate().indexOf("EST")!=-1)
			{
				taObj.setCurrentconn(taObj.getCurrentconn()+1L);
				
				// If the maxconn is set in the learning record then only the learned max conn 
				// need to be calculated.
				if((taObj.getMaxconn() < taObj.getCurrentconn()) && (tmpLrnObj.getMaxconn() != -1) )
				{
					taObj.setMaxconn(taObj.getCurrentconn());
				}
				
				taObj.updateByKey();
			}
			else if (TALog.getTcpstate().indexOf("SESS-CLOSE")!=-1)
			{
					// The count never goes below 0. A close that arrives at a count of 0 leaves it
					// at 0 and can pull a tracked minimum down to 0.
					if(taObj.getCurrentconn() > 0L )
						taObj.setCurrentconn(taObj.getCurrentconn()-1L);
				
					// The minimum only ever moves downward. For example, current 4 with minimum 2
					// becomes current 3 and the minimum stays 2.
					if((taObj.getMinconn() > taObj.getCurrentconn()) && (tmpLrnObj.getMinconn() != -1 ))
					{
						taObj.setMinconn(taObj.getCurrentconn());
					}
					taObj.updateByKey();
			}
			
	
		} 
		}
		catch(Exception exe)
		{
			// Failures from lookup, insert or update are only printed, not written to the global
			// log, and the caller continues with the next learning row.
			exe.printStackTrace();
		}       
		return;
	}
	
	/**
	 * Selects every learning-property row with Started=1 and hands each to the single-record
	 * overload in query order. A failed query is logged and ends the call with nothing processed.
	 */
	public static void createLearningRecords()
	{
		try
		{
			String where="";
			Trafficlearningproperties lrnObj = new Trafficlearningproperties();
			where+="(Started=1)  ";
			Vector matchingLrnObj;
			try {
				matchingLrnObj = lrnObj.retrieveAllWhere(where);
			} catch (SQLException ex1) {
				GlobalOptions.GlobalLog.severe("Error trying to query for Learning records");
				ex1.printStackTrace();
				return;
			}
			// Logs the whole Vector through its string form, so one line lists every record found.
			GlobalOptions.GlobalLog.info("Learning records found:"+matchingLrnObj);
	                         
			Enumeration enumMatchingLrnObj = matchingLrnObj.elements();
			// Iterate through the list of matching learning records
			while(enumMatchingLrnObj.hasMoreElements())
			{
				Trafficlearningproperties tmpLrnObj = (Trafficlearningproperties)enumMatchingLrnObj.nextElement();
				
				createLearningRecords(tmpLrnObj);
	    }    // End of while-Enumeration loop for matching learning property records
	}
	    catch(Exception exe)
	    {
	    	GlobalOptions.GlobalLog.severe(" Error while creating learned records, error is:"+exe.getMessage());
	    	exe.printStackTrace();
	    }
	}
	
	/**
	 * For the given record, removes its scheduled learning task by LID. Any exception is logged
	 * and swallowed.
	 */
	public static void createLearningRecords(Trafficlearningproperties tmpLrnObj)
	{			
		try {						
				// Removes the scheduled learning task for this learning record.
				LearningScheduler.deleteLearningTask(tmpLrnObj.getLid());     	
		}
		    catch(Exception exe)
		    {
		    	GlobalOptions.GlobalLog.severe(" Error while creating learned records, error is:"+exe.getMessage());
		    	exe.printStackTrace();
		    }	
	}
	/**
	 * Computes the highest connection rate seen in the session logs for this learning record and
	 * stores it with the record's thresholds. The filter covers source and destination IPs, ports,
	 * protocol, Snet, Pktdir, the ConnEstTime window and sensor ID. A port or protocol of "ANY",
	 * an empty Snet or a Pktdir of 2 adds no condition for that field. The sensor-ID condition has
	 * no trailing AND, so it must stay the last piece appended.
	 */
	public static void createLearnedConnRateRecords(Trafficlearningproperties tmpLrnObj,String ext_Net,String int_Net)
	{
		String endTimeInterval = "";
		endTimeInterval = DatabaseQueryBuilder.queryForTALearningFiltercreateLearnedConnRateRecords1(tmpLrnObj.getLduration());
		// The default interval and unit use Lduration as given. "Days" switches to the other
		// interval builder with unit 144000 times the duration, while "Hours" or any other Lunit
		// keeps 6000 times the duration. For example, Lduration 3 with "Days" gives unit 432000,
		// and with "Hours" gives 18000.
		long unit=6000*tmpLrnObj.getLduration();
		if(tmpLrnObj.getLunit().trim().equals("Days"))
		{
			endTimeInterval = DatabaseQueryBuilder.queryForTALearningFiltercreateLearnedConnRateRecords2(tmpLrnObj.getLduration());
			unit=144000*tmpLrnObj.getLduration();
		}
		else if(tmpLrnObj.getLunit().trim().equals("Hours"))
		{ 
			endTimeInterval = DatabaseQueryBuilder.queryForTALearningFiltercreateLearnedConnRateRecords1(tmpLrnObj.getLduration());
			unit=6000*tmpLrnObj.getLduration();
		}
		String endTimeForSegment = DatabaseQueryBuilder.queryForTALearningFilterCreateLearnedConnRateRecords(endTimeInterval);
		
		
		// Constructing the WHERE clause for the Query
		String where="";
		where+=getIPAddressConditions("TrafficSessionLogs.sourceip",tmpLrnObj.getSourceip(),ext_Net,int_Net);
		
		where+=getIPAddressConditions("TrafficSessionLogs.destip",tmpLrnObj.getDestip(),ext_Net,int_Net);
		
		//Adding sourceport to WHERE clause of Query
		if(! tmpLrnObj.getSourceport().equals("ANY"))
		{
			// If Port numbers are passed as Range. Example:123-456
			if(tmpLrnObj.getSourceport().indexOf("-")!=-1)
			{
				// A port containing '-' is treated as a range, such as 123-456, through the range
				// helper. One containing '!' becomes a not-equal test after every '!' is removed.
				// Anything else is an exact match. The '-' test comes first, so "!100-200" is
				// handled as a range.
				String portrangecond=getRangeConditionForPortRange("SourcePort",tmpLrnObj.getSourceport());
				where+=""+portrangecond+" AND ";
			}
			// If the Port number need not be included
			else if(tmpLrnObj.getSourceport().indexOf("!")!=-1)
				where+="(TrafficSessionLogs.SourcePort!="+tmpLrnObj.getSourceport().replace("!","")+") AND ";
			else
				where+="(TrafficSessionLogs.SourcePort="+tmpLrnObj.getSourceport()+") AND ";
		}
	
		//Adding destport to WHERE clause of Query
		if(! tmpLrnObj.getDestport().equals("ANY"))
		{
			// If Port numbers are passed as Range. Example:123-456
			if(tmpLrnObj.getDestport().indexOf("-")!=-1)
			{
				String portrangecond=getRangeConditionForPortRange("DestPort",tmpLrnObj.getDestport());
				where+=""+portrangecond+" AND ";
			}			
			// If the Port number need not be included
			else if(tmpLrnObj.getDestport().indexOf("!")!=-1)
				where+="(TrafficSessionLogs.DestPort!="+tmpLrnObj.getDestport().replace("!","")+") AND ";
			else
				where+="(TrafficSessionLogs.DestPort="+tmpLrnObj.getDestport()+") AND ";
		}
		
		//Adding protocol to WHERE clause of Query
		if(! tmpLrnObj.getProtocol().equals("ANY"))
			where+=DatabaseQueryBuilder.queryForTALearningFilterCreateLearnedConnRateRecords3(tmpLrnObj.getProtocol());
		
		// snet
		if( ! tmpLrnObj.getSnet().equals("") )
			where+="(TrafficSessionLogs.Snet='"+tmpLrnObj.getSnet()+"' ) AND ";
		
		// pktdir
		if( tmpLrnObj.getPktdir() != 2 )
			where+="(TrafficSessionLogs.PktDir="+tmpLrnObj.getPktdir() + " ) AND ";
		
		// connection time window
		where += " (TrafficSessionLogs.ConnEstTime >= "+DatabaseAccess.formatTimeStamp(tmpLrnObj.getStarttime())+" AND TrafficSessionLogs.ConnEstTime <= "+DatabaseAccess.formatTimeStamp(tmpLrnObj.getEndtime())+" ) AND ";
		
		// sensor id
		where+="(TrafficSessionLogs.SensorID='"+tmpLrnObj.getSensorid()+"') ";
		
		// Stays 0 if connect() fails or the query returns no row. The learned row below is still
		// written in those cases, storing a rate of 0.
		int learndmaxconnrate=0;

		// open a database connection
		try
        {
		DatabaseAccess dbAccess = new DatabaseAccess();
        	if(dbAccess.connect())
        	{
        		String query1 = DatabaseQueryBuilder.queryForTALearningFilterCreateLearnedConnRateRecords4(endTimeForSegment,unit,where);
        		GlobalOptions.GlobalLog.info(" Max Conn Rate query: "+query1);
        		
				ResultSet r1 = dbAccess.executeQuery(query1);
    			// Only the first column of the first result row is read as the maximum rate.
    			if(r1.next()){
        			learndmaxconnrate=r1.getInt(1);
				}
				GlobalOptions.GlobalLog.info(" Max Conn Rate is:"+learndmaxconnrate);
    			
        	}
        	
        	
        	// Updating the rate values in the data table.
			String where2="";
			// The write below runs even when connect() returned false, because it sits outside
			// that if block.
			where2+="(LID="+tmpLrnObj.getLid()+") ";
			
			Trafficlearnedthrslds taObj = new Trafficlearnedthrslds();
			Vector taObjVect  = taObj.retrieveAllWhere(where2);
			// if no data is present, The insert new record details.
			if(taObjVect.size() == 0)
			{
					taObj.setLid(tmpLrnObj.getLid());
					taObj.setSensorid(tmpLrnObj.getSensorid());
	
					// A new row gets the rate plus thresholds copied from the learning record. The
					// connection, packet and byte rate thresholds are all filled from the same
					// Suspratethrsld and Threatratethrsld values.
					taObj.setMaxconnrate(learndmaxconnrate);
						
					taObj.setSuspconnthrsld(tmpLrnObj.getSuspconnthrsld());
					taObj.setThreatconnthrsld(tmpLrnObj.getThreatconnthrsld());
					taObj.setSuspconnratethrsld(tmpLrnObj.getSuspratethrsld());
					taObj.setThreatconnratethrsld(tmpLrnObj.getThreatratethrsld());
					taObj.setSusppktratethrsld(tmpLrnObj.getSuspratethrsld());
					taObj.setThreatpktratethrsld(tmpLrnObj.getThreatratethrsld());
					taObj.setSuspbyteratethrsld(tmpLrnObj.getSuspratethrsld());
					taObj.setThreatbyteratethrsld(tmpLrnObj.getThreatratethrsld());
					taObj.insert();
			}
			// else UPDATE the rate value
			else
			{
				// Updating overwrites the stored maximum connection rate with the new value rather
				// than keeping the larger one, and refreshes every copied threshold.
				taObj = (Trafficlearnedthrslds)taObjVect.elementAt(0);
					taObj.setMaxconnrate(learndmaxconnrate);
				
				taObj.setSuspconnthrsld(tmpLrnObj.getSuspconnthrsld());
				taObj.setThreatconnthrsld(tmpLrnObj.getThreatconnthrsld());
				taObj.setSuspconnratethrsld(tmpLrnObj.getSuspratethrsld());
				taObj.setThreatconnratethrsld(tmpLrnObj.getThreatratethrsld());
				taObj.setSusppktratethrsld(tmpLrnObj.getSuspratethrsld());
				taObj.setThreatpktratethrsld(tmpLrnObj.getThreatratethrsld());
				taObj.setSuspbyteratethrsld(tmpLrnObj.getSuspratethrsld());
				taObj.setThreatbyteratethrsld(tmpLrnObj.getThreatratethrsld());

				taObj.updateByKey();
			}
			
		}
		catch(Exception ex)
		{
			GlobalOptions.GlobalLog.severe("Error while generating the learned Connection Rate records, error is:"+ex.getMessage());
			ex.printStackTrace();
		}	
	}
	
	/**
	 * Works like createLearnedConnRateRecords but measures packet rate. The WHERE clause also
	 * joins TrafficSessionLogs to TrafficSessionDetailLogs on TrafficID, so only sessions with
	 * detail rows are counted. Only the Maxpktrate field of the learned row is set; no thresholds
	 * are copied.
	 */
	public static void createLearnedPktRateRecords(Trafficlearningproperties tmpLrnObj,String ext_Net,String int_Net)
	{
		String endTimeInterval = DatabaseQueryBuilder.queryForTALearningFiltercreateLearnedConnRateRecords1(tmpLrnObj.getLduration());
		DatabaseQueryBuilder.queryForTALearningFilterCreateLearnedConnRateRecords(endTimeInterval);
		
		// Constructing the WHERE clause for the Query
		String where="";
		
		where+=getIPAddressConditions("TrafficSessionLogs.sourceip",tmpLrnObj.getSourceip(),ext_Net,int_Net);
		
		where+=getIPAddressConditions("TrafficSessionLogs.destip",tmpLrnObj.getDestip(),ext_Net,int_Net);
		
		//Adding sourceport to WHERE clause of Query
		if(! tmpLrnObj.getSourceport().equals("ANY"))
		{
			// If Port numbers are passed as Range. Example:123-456
			if(tmpLrnObj.getSourceport().indexOf("-")!=-1)
			{
				String portrangecond=getRangeConditionForPortRange("SourcePort",tmpLrnObj.getSourceport());
				where+=""+portrangecond+" AND ";
			}
			// If the Port number need not be included
			else if(tmpLrnObj.getSourceport().indexOf("!")!=-1)
				where+="(TrafficSessionLogs.SourcePort!="+tmpLrnObj.getSourceport().replace("!","")+") AND ";
			else
				where+="(TrafficSessionLogs.SourcePort="+tmpLrnObj.getSourceport()+") AND ";
		}
	
		//Adding destport to WHERE clause of Query
		if(! tmpLrnObj.getDestport().equals("ANY"))
		{
			// If Port numbers are passed as Range. Example:123-456
			if(tmpLrnObj.getDestport().indexOf("-")!=-1)
			{
				String portrangecond=getRangeConditionForPortRange("DestPort",tmpLrnObj.getDestport());
				where+=""+portrangecond+" AND ";
			}			
			
			// If the Port number need not be included
			else if(tmpLrnObj.getDestport().indexOf("!")!=-1)
				where+="(TrafficSessionLogs.DestPort!="+tmpLrnObj.getDestport().replace("!","")+") AND ";
			else
				where+="(TrafficSessionLogs.DestPort="+tmpLrnObj.getDestport()+") AND ";
		}
		
		//Adding protocol to WHERE clause of Query
		if(! tmpLrnObj.getProtocol().equals("ANY"))
			where+=DatabaseQueryBuilder.queryForTALearningFilterCreateLearnedConnRateRecords3(tmpLrnObj.getProtocol());
		
		// snet
		if( ! tmpLrnObj.getSnet().equals("") )
			where+="(TrafficSessionLogs.Snet='"+tmpLrnObj.getSnet()+"' ) AND ";
		
		// pktdir
		if( tmpLrnObj.getPktdir() != 2 )
			where+="(TrafficSessionLogs.PktDir="+tmpLrnObj.getPktdir() + " ) AND ";
		
		// trafficid join
		where+="(TrafficSessionLogs.TrafficID=TrafficSessionDetailLogs.TrafficID ) AND ";
		
		// connection time window
		where += " (TrafficSessionLogs.ConnEstTime >= "+DatabaseAccess.formatTimeStamp(tmpLrnObj.getStarttime())+" AND TrafficSessionLogs.ConnEstTime <= "+DatabaseAccess.formatTimeStamp(tmpLrnObj.getEndtime())+" ) AND ";
		
		// sensor id
		where+="(TrafficSessionLogs.SensorID='"+tmpLrnObj.getSensorid()+"') ";
		
		// Stays 0 when connect() fails or no row comes back, and the learned row is still written
		// with that 0.
		int learndmaxpktrate=0;

		// open a database connection
		try
        {DatabaseAccess dbAccess = new DatabaseAccess();
        	if(dbAccess.connect())
        	{	
        		
        		long unit=6000*tmpLrnObj.getLduration();
    			if(tmpLrnObj.getLunit().trim().equals("Days"))
    			{
    				endTimeInterval = DatabaseQueryBuilder.queryForTALearningFiltercreateLearnedConnRateRecords2(tmpLrnObj.getLduration());
    				unit=144000*tmpLrnObj.getLduration();
    			}
    			else if(tmpLrnObj.getLunit().trim().equals("Hours"))
    			{ 
    				endTimeInterval = DatabaseQueryBuilder.queryForTALearningFiltercreateLearnedConnRateRecords1(tmpLrnObj.getLduration());
    				unit=6000*tmpLrnObj.getLduration();
    			}
    			String query1 = DatabaseQueryBuilder.queryForTALearningFiltercreateLearnedConnRateRecords5(where);
    			GlobalOptions.GlobalLog.info(" Max Pkt Rate query:"+query1);
    			// Only the first column of the first row is taken as the maximum packet rate.
    			ResultSet r1 = dbAccess.executeQuery(query1);
    			if(r1.next()){
        			learndmaxpktrate=r1.getInt(1);
				}
    			GlobalOptions.GlobalLog.info(" Max Pkt Rate is:"+learndmaxpktrate);
    	}    	
    	
        	// Updating the rate values in the data table.
		String where2="";
		where2+="(LID="+tmpLrnObj.getLid()+") ";
			
		Trafficlearnedthrslds taObj = new Trafficlearnedthrslds();
		// Looked up by LID as in the other writers. A new row carries only LID, sensor ID and the
		// rate, and an existing first row has its Maxpktrate overwritten.
		Vector taObjVect  = taObj.retrieveAllWhere(where2);
		// if no data is present, The insert new record details.
		if(taObjVect.size() == 0)
		{
				taObj.setLid(tmpLrnObj.getLid());
				taObj.setSensorid(tmpLrnObj.getSensorid());
					taObj.setMaxpktrate(learndmaxpktrate);
				taObj.insert();
		}
		
		else
		{
			taObj = (Trafficlearnedthrslds)taObjVect.elementAt(0);
				taObj.setMaxpktrate(learndmaxpktrate);
	
				taObj.updateByKey();
			}
		}
		catch(Exception ex)
		{
			GlobalOptions.GlobalLog.severe("Error while updating the learned max pkt rate record, error is:"+ex.getMessage());
			ex.printStackTrace();
		}	
	}
	
	/**
	 * Same shape as createLearnedPktRateRecords, including the TrafficID join with the detail log
	 * table, but it uses the byte-rate query and writes only Maxbyterate.
	 */
	public static void createLearnedByteRateRecords(Trafficlearningproperties tmpLrnObj,String ext_Net,String int_Net)
	{
		String endTimeInterval = DatabaseQueryBuilder.queryForTALearningFiltercreateLearnedConnRateRecords1(tmpLrnObj.getLduration());
		DatabaseQueryBuilder.queryForTALearningFilterCreateLearnedConnRateRecords(endTimeInterval);
		
		
		// Constructing the WHERE clause for the Query
		String where="";
		
		where+=getIPAddressConditions("TrafficSessionLogs.sourceip",tmpLrnObj.getSourceip(),ext_Net,int_Net);
		
		where+=getIPAddressConditions("TrafficSessionLogs.destip",tmpLrnObj.getDestip(),ext_Net,int_Net);
		
		//Adding sourceport to WHERE clause of Query
		if(! tmpLrnObj.getSourceport().equals("ANY"))
		{
			// If Port numbers are passed as Range. Example:123-456
			if(tmpLrnObj.getSourceport().indexOf("-")!=-1)
			{
				String portrangecond=getRangeConditionForPortRange("SourcePort",tmpLrnObj.getSourceport());
				where+=""+portrangecond+" AND ";
			}
			// If the Port number need not be included
			else if(tmpLrnObj.getSourceport().indexOf("!")!=-1)
				where+="(TrafficSessionLogs.SourcePort!="+tmpLrnObj.getSourceport().replace("!","")+") AND ";
			else
				where+="(TrafficSessionLogs.SourcePort="+tmpLrnObj.getSourceport()+") AND ";
		}
	
		//Adding destport to WHERE clause of Query
		if(! tmpLrnObj.getDestport().equals("ANY"))
		{
			// If Port numbers are passed as Range. Example:123-456
			if(tmpLrnObj.getDestport().indexOf("-")!=-1)
			{
				String portrangecond=getRangeConditionForPortRange("DestPort",tmpLrnObj.getDestport());
				where+=""+portrangecond+" AND ";
			}			
			// If the Port number need not be included
			else if(tmpLrnObj.getDestport().indexOf("!")!=-1)
				where+="(TrafficSessionLogs.DestPort!="+tmpLrnObj.getDestport().replace("!","")+") AND ";
			else
				where+="(TrafficSessionLogs.DestPort="+tmpLrnObj.getDestport()+") AND ";
		}
		
		//Adding protocol to WHERE clause of Query
		if(! tmpLrnObj.getProtocol().equals("ANY"))
			where+=DatabaseQueryBuilder.queryForTALearningFilterCreateLearnedConnRateRecords3(tmpLrnObj.getProtocol());
		
		// snet
		if( ! tmpLrnObj.getSnet().equals("") )
			where+="(TrafficSessionLogs.Snet='"+tmpLrnObj.getSnet()+"' ) AND ";
		
		// pktdir
		if( tmpLrnObj.getPktdir() != 2 )
			where+="(TrafficSessionLogs.PktDir="+tmpLrnObj.getPktdir() + " ) AND ";
		
		// trafficid join
		where+="(TrafficSessionLogs.TrafficID=TrafficSessionDetailLogs.TrafficID ) AND ";
		
		// connection time window
		where += " (TrafficSessionLogs.ConnEstTime >= "+DatabaseAccess.formatTimeStamp(tmpLrnObj.getStarttime())+" AND TrafficSessionLogs.ConnEstTime <= "+DatabaseAccess.formatTimeStamp(tmpLrnObj.getEndtime())+" ) AND ";
		
		// sensor id
		where+="(TrafficSessionLogs.SensorID='"+tmpLrnObj.getSensorid()+"') ";
		
		// Remains 0 if connect() fails or the query yields no row; that value is still inserted or
		// written over the stored byte rate.
		int learndmaxbyterate=0;

		// open a database connection
		try
        {
		DatabaseAccess dbAccess = new DatabaseAccess();
        	if(dbAccess.connect())
        	{
        		
        		long unit=6000*tmpLrnObj.getLduration();
    			if(tmpLrnObj.getLunit().trim().equals("Days"))
    			{
    				endTimeInterval = DatabaseQueryBuilder.queryForTALearningFiltercreateLearnedConnRateRecords2(tmpLrnObj.getLduration());
    				unit=144000*tmpLrnObj.getLduration();
    			}
    			else if(tmpLrnObj.getLunit().trim().equals("Hours"))
    			{ 
    				endTimeInterval = DatabaseQueryBuilder.queryForTALearningFiltercreateLearnedConnRateRecords1(tmpLrnObj.getLduration());
    				unit=6000*tmpLrnObj.getLduration();
    			}
    			String query1 = DatabaseQueryBuilder.queryForTALearningFiltercreateLearnedConnRateRecords6(where);
    			GlobalOptions.GlobalLog.info(" Max Byte Rate query: "+query1);
    			// The first column of the first returned row is read as the maximum byte rate.
    			ResultSet r1 = dbAccess.executeQuery(query1);
    			if(r1.next()){
        			learndmaxbyterate=r1.getInt(1);
				}
    			GlobalOptions.GlobalLog.info(" Max Byte Rate is:"+learndmaxbyterate);
        	}
    	
    	
    	// Updating the rate values in the data table.
		String where2="";
		where2+="(LID="+tmpLrnObj.getLid()+") ";
			
		Trafficlearnedthrslds taObj = new Trafficlearnedthrslds();
		// A missing row is created with LID, sensor ID and the rate. Otherwise the first row for
		// the LID has its Maxbyterate replaced.
		Vector taObjVect  = taObj.retrieveAllWhere(where2);
		// if no data is present, The insert new record details.
		if(taObjVect.size() == 0)
		{
				taObj.setLid(tmpLrnObj.getLid());
				taObj.setSensorid(tmpLrnObj.getSensorid());
					taObj.setMaxbyterate(learndmaxbyterate);
				taObj.insert();
		}
		
		else
		{
			taObj = (Trafficlearnedthrslds)taObjVect.elementAt(0);
				taObj.setMaxbyterate(learndmaxbyterate);
	
			taObj.updateByKey();
		}
		}
		catch(Exception ex)
		{
			GlobalOptions.GlobalLog.severe("Error while updating the learned max byte rate record, error is:"+ex.getMessage());
			ex.printStackTrace();
		}	
	}

	/**
	 * Rebuilds the learned service rows for one learning record. The filter is narrower than the
	 * rate builders'. Column names are unqualified apart from the ConnEstTime window. The source
	 * port is compared as an exact quoted string with no range or '!' handling, and the
	 * destination port is not filtered. A non-empty Snet also excludes the Snet values 'Internet'
	 * and 'general'.
	 */
	public static void createLearnedServicesRecords(Trafficlearningproperties tmpLrnObj,String ext_Net, String int_Net)
	{ 
		// Constructing the WHERE clause for the Query
		String where="";
		where+=getIPAddressConditions("SourceIP",tmpLrnObj.getSourceip(),ext_Net,int_Net);
		
		where+=getIPAddressConditions("DestIP",tmpLrnObj.getDestip(),ext_Net,int_Net);
		
		//Adding sourceport to WHERE clause of Query
		if(! tmpLrnObj.getSourceport().equals("ANY"))
			where+="(SourcePort='"+tmpLrnObj.getSourceport()+"') AND ";
	
		//Adding protocol to WHERE clause of Query
		if(! tmpLrnObj.getProtocol().equals("ANY"))
			where+=DatabaseQueryBuilder.queryForTALearningFiltercreateLearnedServicesRecords1(tmpLrnObj.getProtocol());
		
		// snet
		if( ! tmpLrnObj.getSnet().equals("") )
			where+="(Snet='"+tmpLrnObj.getSnet()+"' ) AND Snet!='Internet' AND Snet!='general' AND ";
		
		// pktdir
		if( tmpLrnObj.getPktdir() != 2 )
			where+="(PktDir="+tmpLrnObj.getPktdir() + " ) AND ";
		
		// connection time window
		where += " (TrafficSessionLogs.ConnEstTime >= "+DatabaseAccess.formatTimeStamp(tmpLrnObj.getStarttime())+" AND TrafficSessionLogs.ConnEstTime <= "+DatabaseAccess.formatTimeStamp(tmpLrnObj.getEndtime())+" ) AND ";
		
		// sensor id
		where+="(SensorID='"+tmpLrnObj.getSensorid()+"') ";
		
		// If connect() returns false, neither statement runs and the existing learned services
		// stay as they were.
		try
        {
		DatabaseAccess dbAccess = new DatabaseAccess();
        	if(dbAccess.connect())
        	{ 
        		// Clearing the Learned services data table ,corresponding to the current LearningRecord-ID.
        		String query = DatabaseQueryBuilder.queryForTALearningFiltercreateLearnedServicesRecordsDelete(tmpLrnObj.getLid());
        		// The delete for this LID runs before the insert, so a rerun replaces the learned
        		// services instead of adding to them. The insert statement is built from LID,
        		// sensor ID and the WHERE clause above.
        		dbAccess.doUpdateQuery(query);
        		query = DatabaseQueryBuilder.queryForTALearningFiltercreateLearnedServicesRecordsInsert(tmpLrnObj.getLid(),tmpLrnObj.getSensorid(),where);
        		dbAccess.doUpdateQuery(query);
        	}
        	}
		catch(Exception ex)
		{
			GlobalOptions.GlobalLog.severe("Error while generating the learned service records, error is:"+ex.getMessage());
			ex.printStackTrace();
		}	
	}
	
	/**
	 * Rebuilds the learned URI rows for one learning record. It filters by IPs, Snet with the same
	 * 'Internet' and 'general' exclusions, direction, non-empty URI other than "/", a LastLogTime
	 * window instead of ConnEstTime, and sensor ID. Ports and protocol are not filtered here.
	 */
	public static void createLearnedURIsRecords(Trafficlearningproperties tmpLrnObj,String ext_Net, String int_Net)
	{
		// Constructing the WHERE clause for the Query
		String where="";
		where+=getIPAddressConditions("SourceIP",tmpLrnObj.getSourceip(),ext_Net,int_Net);
		
		where+=getIPAddressConditions("DestIP",tmpLrnObj.getDestip(),ext_Net,int_Net);
		
		// snet
		if( ! tmpLrnObj.getSnet().equals("") )
			where+="(Snet='"+tmpLrnObj.getSnet()+"' ) AND Snet!='Internet' AND Snet!='general' AND ";
		
		// pktdir
		if( tmpLrnObj.getPktdir() != 2 )
			where+="(PktDir=0) AND ";
		
		//Looking for URIs which are neither empty nor just "/"
		where+=" URI!='' AND URI!='/' AND ";
		
		// last log time window
		where += " (TrafficSessionLogs.LastLogTime >= "+DatabaseAccess.formatTimeStamp(tmpLrnObj.getStarttime())+" AND TrafficSessionLogs.LastLogTime <= "+DatabaseAccess.formatTimeStamp(tmpLrnObj.getEndtime())+" ) AND ";
		
		// sensor id
		where+="(SensorID='"+tmpLrnObj.getSensorid()+"') ";

		// Any Pktdir other than 2 adds the fixed condition PktDir=0, whatever its actual value.
		try
        {

		DatabaseAccess dbAccess = new DatabaseAccess();
        	if(dbAccess.connect())
        	{ 
        		// Clearing the Learned URIs data table ,corresponding to the current LearningRecord-ID.
        		String query = DatabaseQueryBuilder.queryForTALearningFiltercreateLearnedURIsRecordsDelete(tmpLrnObj.getLid());
        		// Runs the delete for this LID first, then the insert built from the same LID,
        		// sensor ID and WHERE clause. Nothing runs if connect() fails.
        		dbAccess.doUpdateQuery(query);
        		query = DatabaseQueryBuilder.queryForTALearningFiltercreateLearnedURIsRecordsInsert(tmpLrnObj.getLid(),tmpLrnObj.getSensorid(),where);
        		dbAccess.doUpdateQuery(query);
        	}
         	}
		catch(Exception ex)
		{
			GlobalOptions.GlobalLog.severe("Error while generating the learned URI records, error is:"+ex.getMessage());
			ex.printStackTrace();
		}	
	}
	
	// Builds the condition matching a single-IP column against an IP subnet.
	private static String getRangeConditionForIPSubnet(String colNameHavingSingleIPAddress,String IPAddressRange)
	{
		String res=" ";
		// Passes the subnet string before the column name, the reverse of this method's parameter
		// order.
		res = DatabaseQueryBuilder.queryForTALearningFilterGetRangeConditionForIPSubnet(IPAddressRange,colNameHavingSingleIPAddress);
		return res;
	}
	
	/**
	 * For the live-session path, builds the condition with the column holding the stored range and
	 * genIPAddress as the session's single address.
	 */
	private static String getRangeConditionForIPSubnetForDBRangeCol(String colname,String genIPAddress)
	{
		String res=" ";
		res = DatabaseQueryBuilder.queryForTALearningFilterGetRangeConditionForIPSubnetForDBRangeCol(colname,genIPAddress);
		return res;
	}
	
	private static String getRangeConditionForIPSubnetForDBRangeCol_IPDB(String colname,String genIPAddress)
	{
		String res=" ";
		// Targets the column's "DB" twin; for example, "SourceIP" becomes "SourceIPDB" before the
		// builder is called.
		colname+="DB";
		res = DatabaseQueryBuilder.queryForTALearningFiltergetRangeConditionForIPSubnetForDBRangeCol_IPDB(colname,genIPAddress);
		return res;
	}
	
	/**
	 * Builds a condition matching a single-address column against an IP range; the arguments go to
	 * the builder in the same order received.
	 */
	private static String getRangeConditionForIPRange(String colNameHavingSingleIPAddress,String IPAddressRange)
	{
		String res=" ";
		res = DatabaseQueryBuilder.queryForTALearningFilterGetRangeConditionForIPRange(colNameHavingSingleIPAddress,IPAddressRange);
		return res;
	}
	
	/**
	 * Range counterpart of the subnet helper above, with the stored range in the column and the
	 * session address as the value.
	 */
	private static String getRangeConditionForIPRangeForDBRangeCol(String colname,String genIPAddress)
	{
		String res=" ";
		res = DatabaseQueryBuilder.queryForTALearningFilterGetRangeConditionForIPRangeForDBRangeCol(colname,genIPAddress);
		return res;
	}
	
	private static String getRangeConditionForIPRangeForDBRangeCol_IPDB(String colname,String genIPAddress)
	{
		String res=" ";
		// Appends "DB" just as the subnet twin does, so both address the same second column.
		colname+="DB";
		res = DatabaseQueryBuilder.queryForTALearningFilterGetRangeConditionForIPRangeForDBRangeCol_IPDB(colname,genIPAddress);
		return res;
	}
	
	/**
	 * Swaps the argument order when calling the builder: the range goes first, then the column.
	 */
	private static String getRangeConditionForPortRange(String DBColHavingSinglePortNumber,String portRange)
	{
		String res=" ";
		res = DatabaseQueryBuilder.queryForTALearningFilterGetRangeConditionForPortRange(portRange,DBColHavingSinglePortNumber);
		return res;
	}
	/**
	 * Receives the session port already converted to a string; findConcurrentConnThresholds does
	 * this by appending "" to the numeric port.
	 */
	private static String getRangeConditionForPortRangeForDBRangeCol(String colname,String genPort)
	{
		String res=" ";
		res = DatabaseQueryBuilder.queryForTALearningFilterGetRangeConditionForPortRangeForDBRangeCol(colname,genPort);
		return res;
	}
	
	private static String getIPRangeConditions(String colNameHavingSingleIPAddress, String IPAddressRange)
	{
		String res=" ";
		// Accepts a value if either the subnet or the range form matches. The two alternatives are
		// joined with OR, and no parentheses are added here.
		res=getRangeConditionForIPSubnet(colNameHavingSingleIPAddress,IPAddressRange)+" OR "+getRangeConditionForIPRange(colNameHavingSingleIPAddress,IPAddressRange);
		return res;
	}	
	
	private static String getIPRangeConditionsForDBRangeCol(String colname,String genIPAddress)
	{
		String res=" ";
		// ORs four alternatives: subnet and range, each tested against the named column and its
		// "DB" twin. For "DestIP", that means conditions on DestIP and DestIPDB.
		res=getRangeConditionForIPSubnetForDBRangeCol(colname,genIPAddress)+" OR "+
			getRangeConditionForIPSubnetForDBRangeCol_IPDB(colname,genIPAddress) + " OR "+
			getRangeConditionForIPRangeForDBRangeCol(colname,genIPAddress) + " OR " +
			getRangeConditionForIPRangeForDBRangeCol_IPDB(colname,genIPAddress);
		return res;
	}	
	
	/**
	 * Turns a learning record's address value into one condition with a trailing " AND ", or into
	 * an empty string for "ANY". ipAddress must be non-null because it is trimmed first. Whichever
	 * network string gets substituted must be non-null as well.
	 */
	private static String getIPAddressConditions(String dbCol,String ipAddress, String ext_Net,String int_Net)
	{
		String where="";
		String ip = ipAddress.trim();
		// "$EXT_NET" must match exactly, while "external" matches in any letter case; the internal
		// aliases below work the same way. The substituted network string is then tested for
		// "ANY", so a network of "ANY" adds no condition.
		if(ip.equals("$EXT_NET") || ip.equalsIgnoreCase("external"))
		{
			ip = ext_Net;			
		}
		else if(ip.equals("$INT_NET") || ip.equalsIgnoreCase("internal"))
		{	
			ip = int_Net;
		}
		if(! ip.equals("ANY"))
		{
			// If an IP range or a netmask is given, e.g. a.b.c.d/24
			if((ip.indexOf("-")!=-1) || (ip.indexOf("/")!=-1))
			{
				String IPCond = getIPRangeConditions(dbCol,ip);
				where+=IPCond+" AND ";
			}		
			// If the ipaddress need not be included
			else if(ip.indexOf("!")!=-1)
			{
				ip = ip.substring(1,ip.length());
				where+="("+dbCol+"!='"+ip+"') AND ";
			}
			else			
				where+="("+dbCol+"='"+ip+"') AND ";
		}	
		return where;
	}
	
		
	/**
	 * Has an empty body, so running the class does nothing; all work is reached through the static
	 * methods.
	 */
	public static void main(String args[])
	{
	}
	
}
