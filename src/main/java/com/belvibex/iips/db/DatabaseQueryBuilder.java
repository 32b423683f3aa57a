/*
 * Builds SQL statements and condition fragments as plain Strings over the log, alert, rule,
 * traffic-session and learning tables. Nothing here runs a query, though a few builders write
 * their text to GlobalOptions.GlobalLog. Each call picks MySQL or PostgreSQL syntax through
 * DatabaseAccess.isMySQL and isPgSQL, and many builders return their empty starting string when
 * neither holds. The static RuntimeVars fields LogType, LogTypeInRealTime and LogTypeInGraph
 * choose tables and column lists, so they must be set before a call. Fragments are glued by the
 * caller into a where string for a statement builder: some start with AND, some end with AND, and
 * some start at an operator such as BETWEEN. For paged log views, a SELECT ending in WHERE from
 * queryForPanelLogsQueryReturnUptoWhere or queryForAggregationLogs is completed by the caller,
 * wrapped into the temporary logstemp table by a queryForPanelLogsCreateTemporaryTable method, and
 * read back in 10000-row pages by seq or by Aid.
 */
package com.belvibex.iips.db;

import com.belvibex.iips.RuntimeVars;

import java.util.Hashtable;
import com.belvibex.utility.GlobalOptions;
import com.belvibex.utility.Utility;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Builds the SQL query strings for the real-time panels, session logs and sensor lists,
 * and forms time-interval clauses.
 */
public class DatabaseQueryBuilder {

    private static final String EmptyString = "";

    /**
     * Suffix with a leading space and a closing semicolon, so it can only end a statement, for
     * example after one of the periodic-alert prefixes below and an alert id.
     */
    private static final String ORDER_BY_AttackTime_DESC = " ORDER BY AttackTime DESC;";

    /**
     * Ends with "AlertID=" and no value, so an alert id must be appended before the statement is
     * complete. The join keeps only Logs rows that have a PeriodicLogs row with the same LogID.
     * Followed by an id and ORDER_BY_AttackTime_DESC, it gives the same text that
     * queryForAlertFinderGeneratePeriodicReportSelect builds.
     */
    private static final String Select_Alerts_Periodic_Query   = "select Logs.LogID,LogType,RuleID,RuleName,SensorID,Snet,"
    	+ "PktDir,ConnDir,Family,Category,DestIP,Priority,ActionType,"
    	+ "SourceIP,IPID,Protocol,PacketLength,TimeToLive,SourcePort,"
    	+ "DestPort,AttackTime,VictimIP,AttackerIP,ThresholdType,ThresholdValue,LogCategory "
    	+ "FROM Logs, PeriodicLogs WHERE Logs.LogID=PeriodicLogs.LogID AND PeriodicLogs.AlertID=";

    /**
     * Same shape as the Logs prefix above, but over ips_attack_family, and without LogType, Snet,
     * the threshold columns and LogCategory. Followed by an id and ORDER_BY_AttackTime_DESC, it
     * gives the same text as queryForAttackAlertFinderGeneratePeriodicReportSelect.
     */
    private static final String Select_Attack_Alerts_Periodic_Query   =
        "select ips_attack_family.LogID,RuleID,RuleName,SensorID,"
        + "PktDir,ConnDir,Family,Category,DestIP,Priority,ActionType,"
        + "SourceIP,IPID,Protocol,PacketLength,TimeToLive,SourcePort,"
        + "DestPort,AttackTime,VictimIP,AttackerIP "
        + "FROM ips_attack_family, PeriodicLogs WHERE ips_attack_family.LogID=PeriodicLogs.LogID AND PeriodicLogs.AlertID=";

    /**
     * Builds the body of a PostgreSQL interval literal from the parts that are zero or more; -1
     * leaves a part out. dateSub(-1, -1, 2, -1, -1, -1) returns "2 DAYS " and dateSub(-1, -1, -1,
     * 8, -1, -1) returns "8 HOURS ". Zero is kept, so a 0 still writes its unit, and with every
     * argument -1 the result is empty. Callers wrap the result as INTERVAL ' ... ', so the text
     * must stay free of quotes.
     */
    public static String dateSub(int year ,int mon ,int day ,int hour ,int min ,int sec ){
        String DateSubString ="";
        // Parts are appended in parameter order, from years down to seconds, so several parts form
        // one interval such as "1 DAYS 2 HOURS ".
        if(year >-1){
            DateSubString = DateSubString + (year) + " YEARS " ;
        }
        if(mon >-1){
            DateSubString = DateSubString + (mon) + " MONTHS " ;
        }
        if(day >-1){
            DateSubString = DateSubString + (day) + " DAYS " ;
        }
        if(hour >-1){
            DateSubString = DateSubString + (hour) + " HOURS " ;
        }
        if(min >-1){
            DateSubString = DateSubString + (min) + " MINUTES";
        }
        if(sec >-1){
            DateSubString = DateSubString + (sec) + " SECONDS " ;
        }
        return DateSubString;
    }


    /**
     * Returns a Hashtable with three String entries: "query" holds the full grouped SELECT,
     * "interval" the window length in milliseconds as decimal text, and "where" the condition
     * used, including the two caller fragments. A timePeriod outside 0..6 returns the table with
     * no entries, so get("query") then yields null. The table read is the one named by
     * RuntimeVars.LogTypeInRealTime.
     */
    public static Hashtable queryForPanelRealTimeLoadDataUsingTimeSeriesForIntervalOld(int timePeriod, String priorityQuery, String logCategoryQuery) {


        String where = "";
        String query = "";

        long timeInterval = 0;


        Hashtable result = new Hashtable();

        if (DatabaseAccess.isMySQL()) {

            where+= " AttackTime BETWEEN DATE_SUB(NOW(), INTERVAL 1 DAY) AND NOW() ";

      } else if(DatabaseAccess.isPgSQL() ){

        where+= " AttackTime BETWEEN (NOW() - INTERVAL  ' "+ dateSub(-1, -1, 1, -1, -1, -1) +"')  AND NOW() ";
      }

      timeInterval = 86400000;


        // timePeriod 0..6 selects windows of 1 hour, 4 hours, 8 hours, 24 hours, 2 days, 3 days
        // and 4 days ending at NOW(). Each branch replaces the whole clause for the active
        // database and sets the matching millisecond length.
        if(timePeriod == 0 ){

          if (DatabaseAccess.isMySQL()) {

            where = " AttackTime BETWEEN DATE_SUB(NOW(), INTERVAL 1 HOUR) AND NOW() ";

          } else if(DatabaseAccess.isPgSQL() ){

            where = " AttackTime BETWEEN (NOW() - INTERVAL ' "+ dateSub(-1, -1, -1, 1, -1, -1) +" ') AND NOW() ";

          }

            // 3600000 = 60 * 60 * 1000 milliseconds.
            timeInterval = 3600000;

        } else if( timePeriod == 1){


            if (DatabaseAccess.isMySQL()) {

              where = " AttackTime BETWEEN DATE_SUB(NOW(), INTERVAL 4 HOUR) AND NOW() ";

            } else if(DatabaseAccess.isPgSQL() ){

              where = " AttackTime BETWEEN (NOW() - INTERVAL ' "+ dateSub(-1, -1, -1, 4, -1, -1) +" ') AND NOW() ";

            }

            // 14400000 = 4 * 3600000, the four-hour window.
            timeInterval = 14400000;
        }else if( timePeriod == 2){

          if (DatabaseAccess.isMySQL()) {

            where = " AttackTime BETWEEN DATE_SUB(NOW(), INTERVAL 8 HOUR) AND NOW() ";

          } else if(DatabaseAccess.isPgSQL() ){

            where = " AttackTime BETWEEN (NOW() - INTERVAL ' "+ dateSub(-1, -1, -1, 8, -1, -1) +" ') AND NOW() ";

          }

            // 28800000 = 8 * 3600000, the eight-hour window.
            timeInterval = 28800000;

        }else if( timePeriod == 3){

          if (DatabaseAccess.isMySQL()) {

            where = " AttackTime BETWEEN DATE_SUB(NOW(), INTERVAL 24 HOUR) AND NOW() ";

          } else if(DatabaseAccess.isPgSQL() ){

            where = " AttackTime BETWEEN (NOW() - INTERVAL ' "+ dateSub(-1, -1, -1, 24, -1, -1) +" ') AND NOW() ";

          }

            timeInterval = 86400000;//24*60*60*1000 for 24 hours in milliseconds


        }else if( timePeriod == 4){

          if (DatabaseAccess.isMySQL()) {

              where = " AttackTime BETWEEN DATE_SUB(NOW(), INTERVAL 2 DAY) AND NOW() ";

          } else if(DatabaseAccess.isPgSQL() ){

            where = " AttackTime BETWEEN (NOW() - INTERVAL ' "+ dateSub(-1, -1, 2, -1, -1, -1) +" ') AND NOW() ";

          }

            // 172800000 = 2 * 86400000, two days.
            timeInterval = 172800000;
        }else if( timePeriod == 5){

          if (DatabaseAccess.isMySQL()) {

              where = " AttackTime BETWEEN DATE_SUB(NOW(), INTERVAL 3 DAY) AND NOW() ";

          } else if(DatabaseAccess.isPgSQL() ){

            where = " AttackTime BETWEEN (NOW() - INTERVAL ' "+ dateSub(-1, -1, 3, -1, -1, -1) +" ') AND NOW() ";

          }

            // 259200000 = 3 * 86400000, three days.
            timeInterval = 259200000;
        }else if( timePeriod == 6){

          if (DatabaseAccess.isMySQL()) {

              where = " AttackTime BETWEEN DATE_SUB(NOW(), INTERVAL 4 DAY) AND NOW() ";
          } else if(DatabaseAccess.isPgSQL()){


              where = " AttackTime BETWEEN (NOW() - INTERVAL ' "+ dateSub(-1, -1, 4, -1, -1, -1) +" ') AND NOW() ";

          }
            timeInterval = 345600000;//4*24*60*60*1000 for 4 days in milliseconds
        }
        else{
            // Any other timePeriod leaves here before the caller fragments are appended, so the
            // returned table is empty.
            return result;
        }
      where = where + priorityQuery +logCategoryQuery;

      // The where text is now the time clause directly followed by priorityQuery and
      // logCategoryQuery with no separator, so each of those must be empty or begin with a space
      // and a connective such as AND.
      if (DatabaseAccess.isMySQL()) {

        // MySQL groups rows by AttackTime formatted to the second, by Priority and by LogCategory,
        // so each LogCount is the number of logs in one second with one priority and category. At
        // most 30000 groups come back, newest first.
        query = "SELECT count( LogID ) AS LogCount, AttackTime, Priority ,LogCategory FROM "+RuntimeVars.LogTypeInRealTime+" WHERE "
                + where + " GROUP BY DATE_FORMAT(AttackTime, '%Y-%m-%d %T'),Priority, LogCategory"
                + " ORDER BY AttackTime DESC limit 30000;";

        } else if(DatabaseAccess.isPgSQL() ){


          // PostgreSQL requires every selected column to be grouped, so the inner query groups on
          // the TO_CHAR text and names it AttackTime; the outer query orders on that text parsed
          // back with TO_DATE. The alias foo names the derived table, which PostgreSQL requires.
          query = "SELECT LogCount, AttackTime, Priority , LogCategory from (SELECT count( LogID ) AS LogCount, TO_CHAR(AttackTime,'YYYY-MM-DD HH24:MI:SS') as AttackTime, Priority as Priority ,LogCategory as LogCategory FROM "+RuntimeVars.LogTypeInRealTime+" WHERE "
                  + where + " GROUP BY TO_CHAR(AttackTime, 'YYYY-MM-DD HH24:MI:SS'),Priority , LogCategory ) as foo"
                  + " ORDER BY TO_DATE(AttackTime,'YYYY-MM-DD HH24:MI:SS') DESC limit 30000;";

        }


        // The three entries are always written together, so a table holding "query" also holds
        // "interval" and "where".
        result.put("query", query);
        // Concatenating with an empty string turns the long into text, for example "14400000" for
        // timePeriod 1.
        result.put("interval", timeInterval + "");
        result.put("where", where);

        return result;
        }


        /**
         * Returns the same three keys as
         * queryForPanelRealTimeLoadDataUsingTimeSeriesForIntervalOld, for timePeriod 0..6, with
         * the same windows and millisecond values. For timePeriod 0..6, index 2 makes the returned
         * clause and query filter and group on logtimestamp with Msgpri as the priority column;
         * other index values use AttackTime and Priority. The PostgreSQL statements here return
         * only LogCount, AttackTime and Priority and cast the time column to timestamp before
         * formatting it.
         */
        public static Hashtable queryForPanelRealTimeLoadDataUsingTimeSeriesForInterval(int timePeriod, String priorityQuery, String logCategoryQuery, int index) {


          String where = "";
          String query = "";

          long timeInterval = 0;

          Hashtable result = new Hashtable();

          if (DatabaseAccess.isMySQL()) {
            if(index == 1 ){
              where+= " logtimestamp BETWEEN DATE_SUB(NOW(), INTERVAL 1 DAY) AND NOW() ";
            }else{
              where+= " AttackTime BETWEEN DATE_SUB(NOW(), INTERVAL 1 DAY) AND NOW() ";
            }

        } else if(DatabaseAccess.isPgSQL() ){

          if(index == 2 ){
            where+= " logtimestamp BETWEEN (NOW() - INTERVAL  ' "+ dateSub(-1, -1, 1, -1, -1, -1) +"')  AND NOW() ";
          }else{
            where+= " AttackTime BETWEEN (NOW() - INTERVAL  ' "+ dateSub(-1, -1, 1, -1, -1, -1) +"')  AND NOW() ";
          }
        }

        timeInterval = 86400000;


          // Each of the seven windows is written four ways: MySQL or PostgreSQL syntax, each on
          // logtimestamp for index 2 or on AttackTime otherwise.
          if(timePeriod == 0 ){

            if (DatabaseAccess.isMySQL()) {
              if(index == 2 ){
                where = " logtimestamp BETWEEN DATE_SUB(NOW(), INTERVAL 1 HOUR) AND NOW() ";
              }else{
                where = " AttackTime BETWEEN DATE_SUB(NOW(), INTERVAL 1 HOUR) AND NOW() ";
              }

            } else if(DatabaseAccess.isPgSQL() ){
              if(index == 2 ){
                where = " logtimestamp BETWEEN (NOW() - INTERVAL ' "+ dateSub(-1, -1, -1, 1, -1, -1) +" ') AND NOW() ";
              }else{
                where = " AttackTime BETWEEN (NOW() - INTERVAL ' "+ dateSub(-1, -1, -1, 1, -1, -1) +" ') AND NOW() ";
              }


            }

              timeInterval = 3600000;

          } else if( timePeriod == 1){


              if (DatabaseAccess.isMySQL()) {
                if(index == 2 ){
                  where = " logtimestamp BETWEEN DATE_SUB(NOW(), INTERVAL 4 HOUR) AND NOW() ";
                }else{
                  where = " AttackTime BETWEEN DATE_SUB(NOW(), INTERVAL 4 HOUR) AND NOW() ";
                }

              } else if(DatabaseAccess.isPgSQL() ){

                if(index == 2 ){
                  where = " logtimestamp BETWEEN (NOW() - INTERVAL ' "+ dateSub(-1, -1, -1, 4, -1, -1) +" ') AND NOW() ";
                }else{
                  where = " AttackTime BETWEEN (NOW() - INTERVAL ' "+ dateSub(-1, -1, -1, 4, -1, -1) +" ') AND NOW() ";
                }

              }

              timeInterval = 14400000;
          }else if( timePeriod == 2){

            if (DatabaseAccess.isMySQL()) {
              if(index == 2 ){
                where = " logtimestamp BETWEEN DATE_SUB(NOW(), INTERVAL 8 HOUR) AND NOW() ";
              }else{
                where = " AttackTime BETWEEN DATE_SUB(NOW(), INTERVAL 8 HOUR) AND NOW() ";
              }

            } else if(DatabaseAccess.isPgSQL() ){

              if(index == 2 ){
                where = " logtimestamp BETWEEN (NOW() - INTERVAL ' "+ dateSub(-1, -1, -1, 8, -1, -1) +" ') AND NOW() ";
              }else{
                where = " AttackTime BETWEEN (NOW() - INTERVAL ' "+ dateSub(-1, -1, -1, 8, -1, -1) +" ') AND NOW() ";
              }

            }

              timeInterval = 28800000;

          }else if( timePeriod == 3){

            if (DatabaseAccess.isMySQL()) {

              if(index == 2 ){
                where = " logtimestamp BETWEEN DATE_SUB(NOW(), INTERVAL 24 HOUR) AND NOW() ";
              }else{
                where = " AttackTime BETWEEN DATE_SUB(NOW(), INTERVAL 24 HOUR) AND NOW() ";
              }

            } else if(DatabaseAccess.isPgSQL() ){

              if(index == 2 ){
                where = " logtimestamp BETWEEN (NOW() - INTERVAL ' "+ dateSub(-1, -1, -1, 24, -1, -1) +" ') AND NOW() ";
              }else{
                where = " AttackTime BETWEEN (NOW() - INTERVAL ' "+ dateSub(-1, -1, -1, 24, -1, -1) +" ') AND NOW() ";
              }

            }

              timeInterval = 86400000;//24*60*60*1000 for 24 hours in milliseconds


          }else if( timePeriod == 4){

            if (DatabaseAccess.isMySQL()) {

              if(index == 2 ){
                where = " logtimestamp BETWEEN DATE_SUB(NOW(), INTERVAL 2 DAY) AND NOW() ";
              }else{
                where = " AttackTime BETWEEN DATE_SUB(NOW(), INTERVAL 2 DAY) AND NOW() ";
              }

            } else if(DatabaseAccess.isPgSQL() ){


              if(index == 2 ){
                where = " logtimestamp BETWEEN (NOW() - INTERVAL ' "+ dateSub(-1, -1, 2, -1, -1, -1) +" ') AND NOW() ";
              }else{
                where = " AttackTime BETWEEN (NOW() - INTERVAL ' "+ dateSub(-1, -1, 2, -1, -1, -1) +" ') AND NOW() ";
              }

            }

              timeInterval = 172800000;
          }else if( timePeriod == 5){

            if (DatabaseAccess.isMySQL()) {

              if(index == 2 ){
                where = " logtimestamp BETWEEN DATE_SUB(NOW(), INTERVAL 3 DAY) AND NOW() ";
              }else{
                where = " AttackTime BETWEEN DATE_SUB(NOW(), INTERVAL 3 DAY) AND NOW() ";
              }

            } else if(DatabaseAccess.isPgSQL() ){

              if(index == 2 ){
                where = " logtimestamp BETWEEN (NOW() - INTERVAL ' "+ dateSub(-1, -1, 3, -1, -1, -1) +" ') AND NOW() ";
              }else{
                where = " AttackTime BETWEEN (NOW() - INTERVAL ' "+ dateSub(-1, -1, 3, -1, -1, -1) +" ') AND NOW() ";
              }

            }

              timeInterval = 259200000;
          }else if( timePeriod == 6){

            if (DatabaseAccess.isMySQL()) {
              if(index == 2 ){
                where = " logtimestamp BETWEEN DATE_SUB(NOW(), INTERVAL 4 DAY) AND NOW() ";
              }else{
                where = " AttackTime BETWEEN DATE_SUB(NOW(), INTERVAL 4 DAY) AND NOW() ";
              }

            } else if(DatabaseAccess.isPgSQL()){

                if(index == 2 ){
                    where = " logtimestamp BETWEEN (NOW() - INTERVAL ' "+ dateSub(-1, -1, 4, -1, -1, -1) +" ') AND NOW() ";
                }else{
                    where = " AttackTime BETWEEN (NOW() - INTERVAL ' "+ dateSub(-1, -1, 4, -1, -1, -1) +" ') AND NOW() ";
                }


            }
              timeInterval = 345600000;//4*24*60*60*1000 for 4 days in milliseconds
          }
          else{
              // Out-of-range timePeriod returns the empty table before the caller fragments are
              // added.
              return result;
          }
        where = where + priorityQuery +logCategoryQuery;

        if (DatabaseAccess.isMySQL()) {

          // For index 2 the MySQL statement groups by the second-formatted logtimestamp and by
          // Msgpri while still selecting the AttackTime and Priority columns. The 30000-row cap
          // and newest-first order match the other form.
          if(index == 2 ){
              query = "SELECT count( LogID ) AS LogCount, AttackTime, Priority ,LogCategory FROM "+RuntimeVars.LogTypeInRealTime+" WHERE "
              + where + " GROUP BY DATE_FORMAT(logtimestamp, '%Y-%m-%d %T'),Msgpri, LogCategory"
              + " ORDER BY AttackTime DESC limit 30000;";
          }else{
              query = "SELECT count( LogID ) AS LogCount, AttackTime, Priority ,LogCategory FROM "+RuntimeVars.LogTypeInRealTime+" WHERE "
              + where + " GROUP BY DATE_FORMAT(AttackTime, '%Y-%m-%d %T'),Priority, LogCategory"
              + " ORDER BY AttackTime DESC limit 30000;";
          }

        } else if(DatabaseAccess.isPgSQL() ){

          // The logtimestamp value is cast, formatted and returned under the name AttackTime, with
          // Msgpri named Priority, so both index forms give the caller the same column names.
          if(index == 2 ){
            query = "SELECT LogCount, AttackTime, Priority from (SELECT count( LogID ) AS LogCount, TO_CHAR(cast(logtimestamp as timestamp),'YYYY-MM-DD HH24:MI:SS') as AttackTime, Msgpri as Priority FROM "+RuntimeVars.LogTypeInRealTime+" WHERE "
                    + where + " GROUP BY TO_CHAR(cast(logtimestamp as timestamp), 'YYYY-MM-DD HH24:MI:SS'),Msgpri ) as foo"
                    + " ORDER BY TO_DATE(AttackTime,'YYYY-MM-DD HH24:MI:SS') DESC limit 30000;";
          }else{
            query = "SELECT LogCount, AttackTime, Priority from (SELECT count( LogID ) AS LogCount, TO_CHAR(cast(AttackTime as timestamp),'YYYY-MM-DD HH24:MI:SS') as AttackTime, Priority as Priority FROM "+RuntimeVars.LogTypeInRealTime+" WHERE "
                    + where + " GROUP BY TO_CHAR(cast(AttackTime as timestamp), 'YYYY-MM-DD HH24:MI:SS'),Priority ) as foo"
                    + " ORDER BY TO_DATE(AttackTime,'YYYY-MM-DD HH24:MI:SS') DESC limit 30000;";
          }



        }

          // As in the method above, all three keys are set together for every timePeriod from 0 to
          // 6.
          result.put("query", query);
          result.put("interval", timeInterval + "");
          result.put("where", where);

          return result;
          }


          /**
           * Chooses the column list from RuntimeVars.LogTypeInRealTime, which also names the table
           * read. where must be a bare condition without the WHERE keyword; the result holds at
           * most the 1000 newest rows.
           */
          public static String queryForPanelRealTimeLoadDataUsingTimeSeriesLogs( String where) {
              String query = "" +
                      "";

              // Attack and protocol anomaly logs fall to the else branch and get the rule columns.
              // Of the remaining types, traffic anomaly logs get filter columns ordered by
              // logtimestamp, and every other type gets application columns ordered by AttackTime.
              if ((!(RuntimeVars.LogTypeInRealTime.equalsIgnoreCase(RuntimeVars.AttackLogs))) &&
                      (!(RuntimeVars.LogTypeInRealTime.equalsIgnoreCase(RuntimeVars.ProtocolAnomalyLogs)))) {
                  // Traffic anomaly rows carry Msgpri and logtimestamp in place of Priority and
                  // AttackTime, so ordering must use logtimestamp here.
                  if (RuntimeVars.LogTypeInRealTime.equalsIgnoreCase(RuntimeVars.TrafficAnomalyLogs)) {
                      query = "SELECT LogID, FilterID, FilterDesc , DestIP, Msgpri, ActionType, SourceIP," +
                              " SourcePort, DestPort, logtimestamp FROM " + RuntimeVars.LogTypeInRealTime + " WHERE " +
                              where + " ORDER BY logtimestamp DESC LIMIT 1000;";
                  } else {
                      query = "SELECT LogID, AppID, SensorID, AppName, DestIP, Priority, ActionType, SourceIP," +
                              " SourcePort, DestPort, AttackTime " +
                              "" +
                              "FROM " + RuntimeVars.LogTypeInRealTime + " WHERE " + where +
                              " ORDER BY AttackTime DESC LIMIT 1000;";
                  }
              } else {
                  query = "SELECT LogID, RuleID, SensorID, RuleName, Family, DestIP, Priority, ActionType, SourceIP, SourcePort, DestPort, AttackTime " +
                          " FROM " + RuntimeVars.LogTypeInRealTime + " WHERE " + where +
                          " ORDER BY AttackTime DESC LIMIT 1000;";
              }
              return query;
          }

    /**
     * Always reads the rule columns plus LogCategory from the table named by
     * RuntimeVars.LogTypeInRealTime, whatever its type; where must be a bare condition.
     */
    public static String queryForPanelRealTimeLoadDataUsingTimeSeriesLogsOLD(String where) {

        String query = "" +
                "";

        query = "SELECT LogID, RuleID, SensorID, RuleName, Family, DestIP, Priority, ActionType, SourceIP, SourcePort, DestPort, AttackTime ,LogCategory " +
                "FROM " + RuntimeVars.LogTypeInRealTime + " WHERE " + where +
                " ORDER BY AttackTime DESC LIMIT 1000;";

        return query;
    }


    /**
     * Lists sessions that are still open, meaning ConnCloseTime is NULL, newest established first,
     * at most 1000. where is followed by AND, so it must be a complete, non-empty condition.
     */
    public static String queryForRunTimeSessionLogs(String where) {

        String query = "" +
                "";

        query = "SELECT TrafficID, SensorID, SourceIP, DestIP, SourcePort, DestPort, Protocol, ConnEstTime, PktDir, Aid, AppName " +
                "FROM Session_Open_Event_Family " +
                "WHERE " + where + " AND ConnCloseTime IS NULL " +
                "ORDER BY ConnEstTime DESC LIMIT 1000;";

        return query;
    }

    /**
     * One row per sensor with its count of open sessions, in ascending sensor order. A sensor with
     * no open sessions matching where gives no row at all, not a zero.
     */
    public static String queryForRunTimeActiveSessionLogsCount(String where) {

        String query = "" +
                "";

        query = "SELECT count(TrafficID) as cnt, SensorID FROM Session_Open_Event_Family WHERE " + where + " AND ConnCloseTime IS NULL GROUP BY SensorID ORDER BY SensorID ASC;";

        return query;
    }


    /**
     * where is the entire condition and nothing follows it, not even a semicolon, so a caller may
     * append more text.
     */
    public static String queryForRunTimeTotalSessionLogsCount(String where) {

        String query = "" +
                "";


        query = "SELECT count(TrafficID) as cnt  FROM Session_End_Event_Family WHERE " + where;

        return query;
    }


    /**
     * Every sensor id in ascending order, with no filter.
     */
    public static String queryForSensorIDs() {

        String query = "" +
                "";


        query = "SELECT SensorID FROM Sensors ORDER BY SensorID ASC;";

        return query;
    }

	
	
	
	/**
	 * Joins Logs to the per-sensor rule table named Rules followed by sensorID, so sensor 3 reads
	 * Rules3. The aliases LRuleID and RLogDesc keep the log's RuleID and LogDesc apart from the
	 * rule's columns of the same names. logID goes in unquoted, so it must be a numeric string.
	 */
	public static String OLDqueryForDialogLogPopupLoadDataLogID(String sensorID, String logID){
		//query for loading data for log popup window by log id
		String query="SELECT ";
				
		if(DatabaseAccess.isMySQL()){
			query+="Logs.LogID, Logs.RuleID as LRuleID, Logs.DestIP, Logs.Priority, Logs.LogDesc, Logs.ActionType, Logs.Snet, Logs.PktDir, Logs.ConnDir, Logs.SourceIP, Logs.IPID, Logs.Protocol, Logs.PacketLength, Logs.TimeToLive, Logs.IPOption, Logs.SourcePort, Logs.DestPort, Logs.TCPOptions, Logs.TCPFlags, Logs.ApplicationData, Logs.DataDump, Logs.ThresholdType, Logs.ThresholdValue, Logs.AttackTime, Logs.LogCategory, ";
			query+="Rules"+sensorID+".DefaultRule, Rules"+sensorID+".UserDef, Rules"+sensorID+".LogDesc as RLogDesc, Rules"+sensorID+".RuleName, Rules"+sensorID+".Family, Rules"+sensorID+".Category, Rules"+sensorID+".CVEID, Rules"+sensorID+".BugTraqID, Rules"+sensorID+".NessusID, Rules"+sensorID+".RuleDesc, Rules"+sensorID+".Upload ";
			query+="FROM Rules"+sensorID+", Logs WHERE Logs.RuleID=Rules"+sensorID+".RuleID AND Logs.LogID="+logID;			
        
		}else if(DatabaseAccess.isPgSQL()){

			// The PostgreSQL form aliases every column explicitly and also returns the rule's own
			// RuleID as RID.
			query+="Logs.LogID as LogID, Logs.RuleID as LRuleID, Logs.DestIP as DestIP, Logs.Priority as Priority, Logs.LogDesc as  LogDesc, Logs.ActionType as ActionType, Logs.Snet as Snet,Logs.PktDir as PktDir,Logs.ConnDir as ConnDir, Logs.SourceIP as SourceIP, Logs.IPID as IPID, Logs.Protocol as Protocol, Logs.PacketLength as PacketLength, Logs.TimeToLive as TimeToLive, Logs.IPOption as IPOption, Logs.SourcePort as SourcePort, Logs.DestPort as DestPort, Logs.TCPOptions as TCPOptions, Logs.TCPFlags as TCPFlags, Logs.ApplicationData as ApplicationData, Logs.DataDump as DataDump, Logs.ThresholdType, Logs.ThresholdValue, Logs.AttackTime as AttackTime, Logs.LogCategory as LogCategory, ";
			query+="Rules"+sensorID+".RuleID as RID, "+"Rules"+sensorID+".DefaultRule as DefaultRule, Rules"+sensorID+".UserDef as UserDef, Rules"+sensorID+".LogDesc as RLogdesc, Rules"+sensorID+".RuleName as RuleName, Rules"+sensorID+".Family as Family, Rules"+sensorID+".Category as Category, Rules"+sensorID+".CVEID as CVEID, Rules"+sensorID+".BugTraqID as BugTraqID, Rules"+sensorID+".NessusID as NessusID, Rules"+sensorID+".RuleDesc as RuleDesc, Rules"+sensorID+".Upload as Upload ";
			query+="FROM Rules"+sensorID+", Logs WHERE Logs.RuleID=Rules"+sensorID+".RuleID AND LogID="+logID;			
	}
		return query;
	}
	
	
	/**
	 * Joins the log table named by RuntimeVars.LogType with the Rules table of sensorID. logType
	 * holds that table name plus a dot, so each column reference is qualified with the table name.
	 */
	public static String queryForDialogLogPopupLoadDataLogID(String sensorID, String logID){
		//query for loading data for log popup window by log id
		String query="SELECT ";
		String logType=RuntimeVars.LogType+".";
				
		if(DatabaseAccess.isPgSQL()){

			query+=logType+"LogID as LogID, "+logType+"RuleID as LRuleID, "+logType+"DestIP as DestIP, "+logType+"Priority as Priority, "+logType+"LogDesc as  LogDesc, "+logType+"ActionType as ActionType, "+logType+"VSGName as VSGName,"+logType+"PktDir as PktDir,"+logType+"ConnDir as ConnDir, "+logType+"SourceIP as SourceIP, "+logType+"IPID as IPID, "+logType+"Protocol as Protocol, "+logType+"PacketLength as PacketLength, "+logType+"TimeToLive as TimeToLive, "+logType+"IPOption as IPOption, "+logType+"SourcePort as SourcePort, "+logType+"DestPort as DestPort, "+logType+"TCPOptions as TCPOptions, "+logType+"TCPFlags as TCPFlags, "+logType+"ApplicationData as ApplicationData, "+logType+"DataDump as DataDump, "+logType+"AttackTime as AttackTime, ";
			query+=" Rules"+sensorID+".RuleID as RID, "+" Rules"+sensorID+".DefaultRule as DefaultRule, "+" Rules"+sensorID+".UserDef as UserDef, "+" Rules"+sensorID+".LogDesc as RLogdesc,"+" Rules"+sensorID+".RuleName as RuleName,"+" Rules"+sensorID+".Family as Family, "+" Rules"+sensorID+".Category as Category, "+" Rules"+sensorID+".CVEID as CVEID,"+" Rules"+sensorID+".BugTraqID as BugTraqID, "+" Rules"+sensorID+".NessusID as NessusID,"+" Rules"+sensorID+".RuleDesc as RuleDesc, "+" Rules"+sensorID+".Upload as Upload ";
			// The log and the rule are matched on RuleID, and LogID picks the single log; logID
			// must be numeric text.
			query+="FROM Rules"+sensorID+", "+RuntimeVars.LogType+" WHERE "+logType+"RuleID=Rules"+sensorID+".RuleID AND LogID="+logID;			
	}
		return query;
	}
	
	
	
	/**
	 * Selects application columns from the RuntimeVars.LogType table, with AppID aliased LRuleID,
	 * so the row carries the same column name the rule-based popup query uses for the log's rule
	 * id.
	 */
	public static String queryForDialogLogPopupLoadDataLogID_AppDetectOLD(String sensorID, String logID){
		//query for loading data for log popup window by log id
		String query="SELECT ";
		String logType=RuntimeVars.LogType+".";	
		if(DatabaseAccess.isPgSQL()){

			query+=logType+"LogID as LogID, "+logType+"AppID as LRuleID, "+logType+"DestIP as DestIP, "+logType+"Priority as Priority, "+logType+"LogDesc as  LogDesc, "+logType+"ActionType as ActionType, "+logType+"PktDir as PktDir,"+logType+"ConnDir as ConnDir, "+logType+"SourceIP as SourceIP, "+logType+"Protocol as Protocol, "+logType+"SourcePort as SourcePort, "+logType+"DestPort as DestPort, "+logType+"DataDump as DataDump, "+
			logType +"ThresholdType, " + logType +"ThresholdValue, "+logType+"AttackTime as AttackTime, ";
			query+=" Rules"+sensorID+".RuleID as RID, "+" Rules"+sensorID+".DefaultRule as DefaultRule, "+" Rules"+sensorID+".UserDef as UserDef, "+" Rules"+sensorID+".LogDesc as RLogdesc,"+" Rules"+sensorID+".RuleName as RuleName,"+" Rules"+sensorID+".Family as Family, "+" Rules"+sensorID+".Category as Category, "+" Rules"+sensorID+".CVEID as CVEID,"+" Rules"+sensorID+".BugTraqID as BugTraqID, "+" Rules"+sensorID+".NessusID as NessusID,"+" Rules"+sensorID+".RuleDesc as RuleDesc, "+" Rules"+sensorID+".Upload as Upload ";
			// The WHERE tests only the log's LogID against the text given in logID.
			query+="FROM Rules"+sensorID+", "+RuntimeVars.LogType+" WHERE "+logType+"LogID="+logID;			
	}
		return query;
	}
	
	
	/**
	 * Reads every column of the IPS_Attack_Family row whose logid equals logID, which is inserted
	 * unquoted.
	 */
	public static String queryForDialogLogPopupLoadDataLogID_AppDetect(String sensorID, String logID){
		//query for loading data for log popup window by log id
		return "SELECT * from IPS_Attack_Family where logid = "+logID;
	}
	
		
	/**
	 * Highest AID among user-defined rows of the sensor's ApplicationName table, so sensor 2 reads
	 * ApplicationName2. Both forms name the column cnt; MySQL takes the alias without AS,
	 * PostgreSQL with it. When no row has UserDefined=1, max returns NULL.
	 */
	public static String queryForDialogAppsjButtonOkMaxAID(int SensorID){
		String query = "";
		
		if(DatabaseAccess.isMySQL()){
			query = "select max(AID) cnt from ApplicationName"+SensorID + " where UserDefined=1";
			
		}else if(DatabaseAccess.isPgSQL()){
			query = "select max(AID) as cnt from ApplicationName"+SensorID+" where UserDefined=1";
		}
		
		return query;
	}
	
	/**
	 * Same pattern for the highest RID in the sensor's ApplicationPattern table, again named cnt.
	 */
	public static String queryForDialogAppRecogjButtonOkMaxRID(int SensorID){
		String query = "";
		
		if(DatabaseAccess.isMySQL()){
			query = "select max(RID) cnt from ApplicationPattern"+SensorID + " where UserDefined=1";
			
		}else if(DatabaseAccess.isPgSQL()){
			query = "select max(RID) as cnt from ApplicationPattern"+SensorID+" where UserDefined=1";
		}
		
		return query;
	}

	/**
	 * Largest FilterID across all sensors, since there is no SensorID test, named cnt.
	 */
	public static String queryForDialogTAInAddEditjButtonOkMaxFilterID(){
		String query = "";
		
		if(DatabaseAccess.isMySQL()){
			query = "select max(FilterID) cnt from TrafficFilters;";
			
		}else if(DatabaseAccess.isPgSQL()){
			query = "select max(FilterID) as cnt from TrafficFilters;";
		}
		
		return query;
	}
	
	/**
	 * Largest LID in TrafficLearningProperties, named cnt.
	 */
	public static String queryForMaxLearnID(){
		String query = "";
		
		if(DatabaseAccess.isMySQL()){
			query = "select max(LID) cnt from TrafficLearningProperties;";
			
		}else if(DatabaseAccess.isPgSQL()){
			query = "select max(LID) as cnt from TrafficLearningProperties;";
		}
		
		return query;
	}
	
	/**
	 * Largest CapID in PacketCapture, named cnt.
	 */
	public static String queryForMaxPacketCaptureID(){
		String query = "";
		
		if(DatabaseAccess.isMySQL()){
			query = "select max(CapID) cnt from PacketCapture;";
			
		}else if(DatabaseAccess.isPgSQL()){
			query = "select max(CapID) as cnt from PacketCapture;";
		}
		
		return query;
	}
	
	/**
	 * Highest Pos among one sensor's filters with PktDir 0, named maxPos. The Out variant below
	 * differs only in testing PktDir 1.
	 */
	public static String queryForDialogTAInAddEditjButtonOkMaxPos(int Sensorid){
		String query = "";
		
		if(DatabaseAccess.isMySQL()){
			query = "select max(Pos) maxPos from TrafficFilters WHERE PktDir=0 AND SensorID="+Sensorid;
			
		}else if(DatabaseAccess.isPgSQL()){
			query = "select max(Pos) as maxPos from TrafficFilters WHERE PktDir=0 AND SensorID="+Sensorid;
		}
		
		return query;
	}
	
	/**
	 * Narrows the PktDir 0 maximum to filters whose FilterStr starts with TRF_CONN_FILTER; LIKE
	 * with only a trailing % is a prefix match.
	 */
	public static String queryForDialogTAConnInAddEditjButtonOkMaxPos(int Sensorid){
		String query = "";
		
		if(DatabaseAccess.isMySQL()){
			query = "select max(Pos) maxPos from TrafficFilters WHERE FilterStr LIKE 'TRF_CONN_FILTER%' AND PktDir=0 AND SensorID="+Sensorid;
			
		}else if(DatabaseAccess.isPgSQL()){
			query = "select max(Pos) as maxPos from TrafficFilters WHERE FilterStr LIKE 'TRF_CONN_FILTER%' AND PktDir=0 AND SensorID="+Sensorid;
		}
		
		return query;
	}
	
	
	/**
	 * Same prefix match for TRF_SYN_FLOOD_FILTER filters with PktDir 0.
	 */
	public static String queryForDialogTASynFloodInAddEditjButtonOkMaxPos(int Sensorid){
		String query = "";
		
		if(DatabaseAccess.isMySQL()){
			query = "select max(Pos) maxPos from TrafficFilters WHERE FilterStr LIKE 'TRF_SYN_FLOOD_FILTER%' AND PktDir=0 AND SensorID="+Sensorid;
			
		}else if(DatabaseAccess.isPgSQL()){
			query = "select max(Pos) as maxPos from TrafficFilters WHERE FilterStr LIKE 'TRF_SYN_FLOOD_FILTER%' AND PktDir=0 AND SensorID="+Sensorid;
		}
		
		return query;
	}
	
	/**
	 * Same prefix match for TRF_RATE_FILTER filters with PktDir 0.
	 */
	public static String queryForDialogTATrafficRateInAddEditjButtonOkMaxPos(int Sensorid){
		String query = "";
		
		if(DatabaseAccess.isMySQL()){
			query = "select max(Pos) maxPos from TrafficFilters WHERE FilterStr LIKE 'TRF_RATE_FILTER%' AND PktDir=0 AND SensorID="+Sensorid;
			
		}else if(DatabaseAccess.isPgSQL()){
			query = "select max(Pos) as maxPos from TrafficFilters WHERE FilterStr LIKE 'TRF_RATE_FILTER%' AND PktDir=0 AND SensorID="+Sensorid;
		}
		
		return query;
	}
	/**
	 * Highest Pos among the sensor's filters with PktDir 1, named maxPos.
	 */
	public static String queryForDialogTAOutAddEditjButtonOkMaxPos(int Sensorid){
		String query = "";
		
		if(DatabaseAccess.isMySQL()){
			query = "select max(Pos) maxPos from TrafficFilters WHERE PktDir=1 AND SensorID="+Sensorid;
			
		}else if(DatabaseAccess.isPgSQL()){
			query = "select max(Pos) as maxPos from TrafficFilters WHERE PktDir=1 AND SensorID="+Sensorid;
		}
		
		return query;
	}
	
	/**
	 * Connection-filter maximum for PktDir 1, the counterpart of
	 * queryForDialogTAConnInAddEditjButtonOkMaxPos.
	 */
	public static String queryForDialogTAConnOutAddEditjButtonOkMaxPos(int Sensorid){
		String query = "";
		
		if(DatabaseAccess.isMySQL()){
			query = "select max(Pos) maxPos from TrafficFilters WHERE FilterStr LIKE 'TRF_CONN_FILTER%' AND PktDir=1 AND SensorID="+Sensorid;
			
		}else if(DatabaseAccess.isPgSQL()){
			query = "select max(Pos) as maxPos from TrafficFilters WHERE FilterStr LIKE 'TRF_CONN_FILTER%' AND PktDir=1 AND SensorID="+Sensorid;
		}
		
		return query;
	}
	
	/**
	 * Highest serviceid across all rows of TrafficServices, named cnt.
	 */
	public static String queryForDialogTAServiceAddEditServiceRecAdd(){
		String query="";
		
		if(DatabaseAccess.isMySQL()){
			query="select max(serviceid) cnt from TrafficServices";
			
		}else if(DatabaseAccess.isPgSQL()){
			
			query="select max(serviceid) as cnt from TrafficServices";
		}
		
		return query;
	}
	
	/**
	 * alertId 0 lists the reports of every alert; any other value limits them to that alert.
	 * Reports come newest dateReported first, and the join keeps only alerts that have reports.
	 */
	public static String queryForPanelAlertsLoadData(int alertId){
		String query="";
		
		if(alertId==0){
			query="select A.alertid, A.alertname, AR.AlertReportStatus, AR.alertreportid, AR.dateReported from Alerts A, AlertReports AR where A.alertID=AR.alertid order by AR.dateReported desc";
		}else{
			query="select A.alertid, A.alertname, AR.AlertReportStatus, AR.alertreportid, AR.dateReported from Alerts A, AlertReports AR where A.alertid="+alertId+" and A.alertID=AR.alertid order by AR.dateReported desc";
		}
		
		return query;
	}
	
	/**
	 * Deletes the reports of one alert dated more than deleteDays days before now. For PostgreSQL
	 * dateSub turns deleteDays 30 into "30 DAYS ", giving interval ' 30 DAYS  '.
	 */
	public static String queryForPanelAlertsDeleteOldAlerts(int alertId, int deleteDays){
		String query="";
		
		if(DatabaseAccess.isMySQL()){
			
			query="delete from  AlertReports  where AlertID="+alertId+" and dateReported<date_sub(now(), interval "+deleteDays + " day); ";
			
		}else if(DatabaseAccess.isPgSQL()){
			
			query="delete from  AlertReports  where AlertID="+alertId+" and dateReported < (now() - interval ' "+DatabaseQueryBuilder.dateSub(-1,-1,deleteDays,-1,-1,-1)+" '); ";
			
		}
		
		return query;
	}
	
	/**
	 * Returns the id at zero-based position deleteCount when the alert's reports are sorted by id,
	 * highest first; MySQL LIMIT deleteCount,1 and PostgreSQL LIMIT 1 OFFSET deleteCount pick the
	 * same row. With deleteCount 10 that is the 11th highest id, and no row comes back when the
	 * alert has 10 or fewer reports.
	 */
	public static String queryForPanelAlertsSelectAlerts(int alertId, int deleteCount){
		String query="";
		
		if(DatabaseAccess.isMySQL()){
			
			query="select AlertReportID from  AlertReports  where AlertID="+alertId+" order by AlertReportID desc LIMIT "+deleteCount+",1";
			
		}else if(DatabaseAccess.isPgSQL()){
			
			query="select AlertReportID from  AlertReports  where AlertID="+alertId+" order by AlertReportID desc LIMIT 1 OFFSET "+deleteCount;
			
		}
		
		return query;
	}
	
	
	/**
	 * Deletes that report and every lower id of the same alert. Given the id from
	 * queryForPanelAlertsSelectAlerts with deleteCount 10, it leaves the 10 highest ids, since <=
	 * removes the found id itself.
	 */
	public static String queryForPanelAlertsDeleteAlertReports(int alertReportId, int alertId){
		String query="";
		
		query="delete from  AlertReports  where AlertReportID <="+alertReportId + " and AlertID="+alertId;
		
		
		return query;
	}
	
	
	/**
	 * The MySQL form qualifies AttackTime with Logs, so the statement's FROM list must name Logs;
	 * the PostgreSQL form uses the bare column. Neither starts with AND, so the result can open a
	 * condition.
	 */
	public static String queryForPanelGraphsjButtonGenerateAttackTimeFixedDays(int attackDays){
		String query="";
		
		if(DatabaseAccess.isMySQL()){
			query=" Logs.AttackTime BETWEEN DATE_SUB(NOW(), INTERVAL "+attackDays+" DAY) AND NOW() ";
		}else if(DatabaseAccess.isPgSQL()){
			// attackDays 7 gives INTERVAL ' 7 DAYS', a window from seven days ago up to now.
			query=" AttackTime BETWEEN (NOW() - INTERVAL ' "+attackDays+" DAYS') AND NOW() ";
		}
		return query;
	}
	
	
	/**
	 * Same window as above on logtimestamp, the time column of traffic anomaly logs.
	 */
	public static String queryForPanelGraphsjButtonGenerateAttackTimeFixedDays_TA(int attackDays){
		String query="";
		
		if(DatabaseAccess.isMySQL()){
			query=" Logs.logtimestamp BETWEEN DATE_SUB(NOW(), INTERVAL "+attackDays+" DAY) AND NOW() ";
		}else if(DatabaseAccess.isPgSQL()){
			query=" logtimestamp BETWEEN (NOW() - INTERVAL ' "+attackDays+" DAYS') AND NOW() ";
		}
		return query;
	}
	
	
	/**
	 * cFrom and cTo go in unquoted, so each must already be a quoted timestamp literal or an SQL
	 * expression; both ends are inclusive.
	 */
	public static String queryForPanelGraphsjButtonGenerateAttackTimeVary(String cFrom, String cTo){
		String strWhere = "";
		strWhere += " ( AttackTime >= " +cFrom +" AND AttackTime <= " + cTo + " ) ";
		
		return strWhere;
	}
	
	/**
	 * Same bounded range on logtimestamp.
	 */
	public static String queryForPanelGraphsjButtonGenerateAttackTimeVary_TA(String cFrom, String cTo){
		String strWhere = "";
		strWhere += " ( logtimestamp >= " +cFrom +" AND logtimestamp <= " + cTo + " ) ";
		
		return strWhere;
	}
	
	
	/**
	 * Counts logs per pair of strX and strY values in the RuntimeVars.LogTypeInGraph table; strX
	 * and strY are column names or expressions inserted as given, and appear in both the select
	 * list and GROUP BY.
	 */
	public static String queryForPanelGraphsjButtonGenerateStrWhereOld(String strX, String strY, String strWhere){
		
		String query="";
		query = "SELECT "+strX+", "+strY+", count(LogID) AS cnt "+
		"FROM  " +RuntimeVars.LogTypeInGraph + "  WHERE " + strWhere + " GROUP BY "+strX+", "+strY ;
		return query;
	}

	/**
	 * Family 18 splits one attack table two ways: attack-log graphs exclude it with Family!=18, so
	 * each row of that table counts in exactly one of the two graphs. strWhere follows AND in
	 * those branches, so it must be a non-empty condition.
	 */
	public static String queryForPanelGraphsjButtonGenerateStrWhere(String strX, String strY, String strWhere){
		
		String query="";
		
		// application detection logs are read from the attack logs, family 18
		if(RuntimeVars.LogTypeInGraph.equalsIgnoreCase(RuntimeVars.AppDetectionLogs)){
			query = "SELECT "+strX+", "+strY+", count(LogID) AS cnt "+"FROM  " +RuntimeVars.AttackLogs + "  WHERE Family=18 AND " + strWhere + " GROUP BY "+strX+", "+strY ;
		}else if(RuntimeVars.LogTypeInGraph.equalsIgnoreCase(RuntimeVars.AttackLogs)){
			// Rows whose Family is NULL fail both Family=18 and Family!=18, so they appear in
			// neither graph.
			query = "SELECT "+strX+", "+strY+", count(LogID) AS cnt "+"FROM  " +RuntimeVars.AttackLogs + "  WHERE Family!=18 AND " + strWhere + " GROUP BY "+strX+", "+strY ;
		}else{
			query = "SELECT "+strX+", "+strY+", count(LogID) AS cnt "+
			"FROM  " +RuntimeVars.LogTypeInGraph + "  WHERE " + strWhere + " GROUP BY "+strX+", "+strY ;
		}
		
		return query;
	}
	
	
	/**
	 * Counts traffic anomaly logs per Priority and Protocol pair; the two axes are fixed in the
	 * text, whatever strX and strY hold.
	 */
	public static String queryForPanelGraphs_TA_jButtonGenerateStrWhere(String strX, String strY, String strWhere){
		
		String query="";
		query = "SELECT  Protocol,Priority, count(LogID) AS cnt "+
		 " FROM  " +RuntimeVars.TrafficAnomalyLogs + "  WHERE " + strWhere + " GROUP BY Priority , Protocol";
		return query;
	}

//---------------------------------------------------------------------------------Panel Graphs  ------------------------------------------------------------------
    
    
    //--AppDT
    public static String queryForPanelGraphs_AppDT_jButtonGenerateStrWhere(String strX, String strY, String strWhere) 
    {
        // Counts application detection rows, family 18 of the attack table, per Priority and
        // Protocol pair.
        String query = "";
        query = "SELECT  Protocol," + "Priority" + ", count(LogID) AS cnt  " + "FROM  " + RuntimeVars.AttackLogs + "  " + "WHERE " + "Family=18 AND " + strWhere + " GROUP BY " + "Priority" + " , " + "Protocol";
        return query;
    }

   
    
    
    
    /**
     * Single-axis version of the graph query for pie charts, with the same family 18 split between
     * application detection and attack logs.
     */
    public static String queryForPanelGraphsjButtonGenerateStrWherePie(String strX, String strWhere) 
    {
        String query = "";
        if (RuntimeVars.LogTypeInGraph.equalsIgnoreCase(RuntimeVars.AppDetectionLogs))
        {
            query = "SELECT " + strX + ", count(LogID) AS cnt " + "FROM  " + RuntimeVars.AttackLogs + "  " + "WHERE " + "Family=18 AND " + strWhere + " GROUP BY " + strX;
        } 
        
        else if (RuntimeVars.LogTypeInGraph.equalsIgnoreCase(RuntimeVars.AttackLogs))
        {
            query = "SELECT " + strX + ", count(LogID) AS cnt " + "FROM  " + RuntimeVars.AttackLogs + "  " + "WHERE " + "Family!=18 AND " + strWhere + " GROUP BY " + strX;
        } 
        else
        {
            query = "SELECT " + strX + ", count(LogID) AS cnt " + "FROM  " + RuntimeVars.LogTypeInGraph + "  " + "WHERE " + strWhere + " GROUP BY " + strX;
        }
        return query;
    }

    /**
     * Counts traffic anomaly logs per Priority; strWhere is the full condition.
     */
    public static String queryForPanelGraphs_TA_jButtonGenerateStrWherePie(String strWhere) {
          String query = "";


             query = "SELECT  " + "Priority, count(LogID) AS cnt  " + "FROM  " + RuntimeVars.TrafficAnomalyLogs + "  " + "WHERE " + strWhere + " GROUP BY " + "Priority";


        return query;
    }

    
//---------------------------------------------------------------------------------Panel Home ---------------------------------------------------------------------------
    
    public static String queryForPanelHomeTopTen() 
    {
        // The ten victim addresses with the most attack logs. VictimIP != '' drops rows with empty
        // text as victim. When several addresses tie at tenth place, LIMIT keeps an arbitrary
        // subset of them.
        String query = "";
        query = "SELECT VictimIP, count(LogID) AS cnt " + "From " + RuntimeVars.AttackLogs + " " + "where VictimIP != '' " + "GROUP BY VictimIP " + "ORDER BY cnt DESC " + "LIMIT 10";
        return query;
    }

    public static String queryForPanelHomeTopTenStr(String tmpIP) 
    {
        // quoteLiteral turns tmpIP into a quoted, escaped literal for the active database, so
        // callers pass the bare address.
        String query = "";
        query = "select VictimIP, Priority, count(LogID) AS cnt " + "FROM  " + RuntimeVars.AttackLogs + "  " + "WHERE " + "VictimIP=" + quoteLiteral(tmpIP) + "  " + "GROUP BY VictimIP, Priority";
        return query;
    }
    
    public static String queryForPanelTopTenVulServCol()
    {
        // Returns an expression joining Protocol and DestPort with no separator, for use as a
        // grouping column; queryForPanelTopTenAnalysisService instead puts a ':' between them.
        String col = "";
        if(DatabaseAccess.isMySQL())
        {
            col = " CONCAT(Protocol,DestPort) ";
        }
        else if(DatabaseAccess.isPgSQL())
        {
            col = " Protocol||DestPort ";
        }
        return col;
    }
    
    public static String queryForPanelTopTenAnalysis(String col, String duration, boolean isVarChar)
    {
        // col is an expression from the caller, such as the one from
        // queryForPanelTopTenVulServCol, and serves both as CriteriaCol and in the filter. With
        // isVarChar, rows whose col is empty text are dropped first. duration is a condition ANDed
        // in, so it cannot be empty.
        String query = "";
        if(isVarChar)
        {
             query = "SELECT " + col + " AS CriteriaCol, count(LogID) AS cnt " + "From " + RuntimeVars.AttackLogs + " " + "WHERE " + col +" != '' AND "+ duration + " " + "GROUP BY CriteriaCol " + "ORDER BY cnt DESC " + "LIMIT 10";
        }
        else
        {
             query = "SELECT " + col + " AS CriteriaCol, count(LogID) AS cnt " + "From " + RuntimeVars.AttackLogs + " " + "WHERE " + duration + " " + "GROUP BY CriteriaCol " + "ORDER BY cnt DESC " + "LIMIT 10";
        }
        return query;
    }
    
    public static String queryForPanelTopTenAnalysisService(String duration)
    {
        // Groups by protocol and destination port joined with ':', the form
        // queryForPanelTopTenServiceDetailStr splits apart again. A row with Protocol TCP and
        // DestPort 80 yields TCP:80. The top ten by count come back, largest first.
        String query ="";
        if(DatabaseAccess.isMySQL())
        {
            query = "SELECT CONCAT(Protocol,':',DestPort) AS CriteriaCol, count(LogID) AS cnt " + "From " + RuntimeVars.AttackLogs + " " + "WHERE Protocol!='' AND "+ duration + " " + "GROUP BY CriteriaCol " + "ORDER BY cnt DESC " + "LIMIT 10";
        }
        else if(DatabaseAccess.isPgSQL())
        {
            query = "SELECT Protocol||':'||DestPort AS CriteriaCol, count(LogID) AS cnt " + "From " + RuntimeVars.AttackLogs + " " + "WHERE Protocol!='' AND "+ duration + " " + "GROUP BY CriteriaCol " + "ORDER BY cnt DESC " + "LIMIT 10";
        }
        
        return query;
    }

    public static String queryForPanelTopTenDetailStr(String col, String value, String duration) 
    {
        // col is inserted as a column name while value goes through quoteLiteral; the result gives
        // one count per Priority for that single value, within duration.
        String query = "";
        query = "select " + col + ", Priority, count(LogID) AS cnt " + "FROM " +  RuntimeVars.AttackLogs + " " + "WHERE " +	col + "=" + quoteLiteral(value) + "  AND "+ duration + " " + "GROUP BY " + col  + ", " + "Priority";
        return query;
    }
    
    public static String queryForPanelTopTenServiceDetailStr(String value, String duration) 
    {
        // value must contain a ':', such as "TCP:80", which splits into protocol "TCP" and port
        // "80". Without a ':' indexOf returns -1 and the first substring call throws
        // StringIndexOutOfBoundsException. The initial "TCP" and "0" are always overwritten.
        String query = "";
        String protocol= "TCP";
        String port = "0";
        // value has the form "protocol:port"
        protocol = value.substring(0, value.indexOf(":"));
        // Everything after the first ':' becomes the port, so "UDP:53:x" gives port "53:x".
        port = value.substring(value.indexOf(":")+1,value.length());
        // Both forms filter and group the same way; only the concatenation syntax differs, CONCAT
        // for MySQL and || for PostgreSQL. The port is compared as a quoted literal.
        if(DatabaseAccess.isMySQL())
        {
            query = "select CONCAT(Protocol,':',DestPort) AS CriteriaCol, Priority, count(LogID) AS cnt " + "FROM " +  RuntimeVars.AttackLogs + " " + "WHERE " +	"Protocol=" + quoteLiteral(protocol) + " AND DestPort=" + quoteLiteral(port) + "  AND "+ duration + " " + "GROUP BY CriteriaCol"  + ", " + "Priority";
        }
        else if(DatabaseAccess.isPgSQL())
        {
            query = "select Protocol||':'||DestPort AS CriteriaCol, Priority, count(LogID) AS cnt " + "FROM " +  RuntimeVars.AttackLogs + " " + "WHERE " +	"Protocol=" + quoteLiteral(protocol) + " AND DestPort=" + quoteLiteral(port) + " AND "+ duration + " " + "GROUP BY CriteriaCol"  + ", " + "Priority";
        }
        return query;
    }
    
    
     // ----------------------------------------------------------------------------------------------Panel Logs -------------------------------------
    
    public static String queryForPanelLogsInitJComboBoxSource(String ipType) {
        // ipType is a column name placed inside distinct(...); the table is the one named by
        // RuntimeVars.LogType.
        String query = "";
        query = "select distinct(" + ipType + ") from  " + RuntimeVars.LogType;
        return query;
    }
    
    public static String queryForPanelLogsInitJComboBoxSourceIPs() {
        String query = "";
        // Application detection and attack views both read IPS_Attack_Family and split it on
        // family 18. UNION removes duplicates, so an address seen as both source and destination
        // is listed once.
        if (RuntimeVars.LogType.equalsIgnoreCase("Application_Recognition_Family")) {
            query = "select distinct(sourceip) from IPS_Attack_Family where family=18 union " + " select distinct(destip) from IPS_Attack_Family where family=18";
        } else if (RuntimeVars.LogType.equalsIgnoreCase("IPS_Attack_Family")) {
            query = "select distinct(sourceip) from IPS_Attack_Family where family!=18 union " + " select distinct(destip) from IPS_Attack_Family where family!=18";

        } else {
            // Any other log type lists the source and destination addresses of its own table,
            // merged the same way.
            query = "select distinct(sourceip) from " + RuntimeVars.LogType + " union " + " select distinct(destip) from " + RuntimeVars.LogType;
        }
        return query;
    }

      /**
       * Opens a parenthesis and ends with AND, so the caller must append the upper bound and the
       * closing parenthesis. The leading AND means it can only follow an existing condition.
       */
      public static String OLDqueryForPanelLogsjButtonGenerateIntervalDays(int days) {
        String query = "";
        if (DatabaseAccess.isMySQL()) {
            query = " AND (Logs.AttackTime >= DATE_SUB(NOW(), INTERVAL " + days + " DAY) AND ";
        } else if (DatabaseAccess.isPgSQL()) {
            query = " AND (Logs.AttackTime >= (NOW() - INTERVAL "  + "' " + days +" DAYS') AND ";
        }
        return query;
    }
  
    /**
     * A complete window from days days ago up to now, with a leading AND and its own closing
     * parenthesis.
     */
    public static String queryForPanelLogsjButtonGenerateIntervalDays(int days) {
        String query = "";
 if (DatabaseAccess.isMySQL()) {
            query = " AND (AttackTime BETWEEN DATE_SUB(NOW(), INTERVAL " + days + " DAY) AND NOW()) ";
        } else if (DatabaseAccess.isPgSQL()) {           
            // For days 3 the PostgreSQL text is INTERVAL ' 3 DAYS  ', built by dateSub.
            query = " AND (AttackTime BETWEEN (NOW() - INTERVAL " + "' " + dateSub(-1, -1, days, -1, -1, -1) + " ') AND NOW()) ";
        }
        return query;
    }
 
  //--------------------------TA--------------------------
 
   public static String queryForPanelLogsjButtonGenerateIntervalDays_TA(int days) {
        // Same bounded window as queryForPanelLogsjButtonGenerateIntervalDays, on logtimestamp.
        String query = "";
         if (DatabaseAccess.isMySQL()) {
                 query = " AND (logtimestamp BETWEEN DATE_SUB(NOW(), INTERVAL " + days + " DAY) AND NOW())  ";
                  } else if (DatabaseAccess.isPgSQL()) {
                      query = " AND (logtimestamp BETWEEN (NOW() - INTERVAL " + "' " + dateSub(-1, -1, days, -1, -1, -1) + " ') AND NOW()) ";
                    }
        return query;
    } 
 ////------------------ System Logs---------------------/////////////////////////////

   public static String queryForPanelSystemLogsjButtonGenerateIntervalDays(int days) {
        // Like the logs version but with no leading AND; it still opens a parenthesis and ends in
        // AND, leaving the upper bound and ')' to the caller.
        String query = "";
        if (DatabaseAccess.isMySQL()) {
            query = " (AttackTime >= DATE_SUB(NOW(), INTERVAL " + days + " DAY) AND ";
        } else if (DatabaseAccess.isPgSQL()) {
            query = " (AttackTime >= (NOW() - INTERVAL "  + "' " + days +" DAYS') AND ";
        }
        return query;
    }

  /**
   * An open-ended lower bound with no AND, so it can be the first condition after WHERE. MySQL
   * qualifies the column with Logs, which the FROM list must then name.
   */
  public static String queryForPanelLogsjButtonGenerateIntervalDaysWithoutAnd(int days) {
        String query = "";
        if (DatabaseAccess.isMySQL()) {
            query = " Logs.AttackTime >= DATE_SUB(NOW(), INTERVAL " + days + " DAY) ";
        } else if (DatabaseAccess.isPgSQL()) {
            query = " AttackTime >= (NOW() - INTERVAL "  + "' " + days +" DAYS') ";
        }
        return query;
    }

 /**
  * cFrom and cTo are inserted unquoted, both ends are inclusive, and the column is qualified with
  * Logs.
  */
 public static String OLDqueryForPanelLogsjButtonGenerateCFromTo(String cFrom, String cTo) {
        String query = "";
        query = " AND ( Logs.AttackTime >= " + cFrom + " AND Logs.AttackTime <= " + cTo + " ) ";
        return query;
    }

    /**
     * BETWEEN includes both ends, the same as >= and <=; cFrom and cTo must already be literals or
     * expressions.
     */
    public static String queryForPanelLogsjButtonGenerateCFromTo(String cFrom, String cTo) {
        String query = "";
        query = " AND ( AttackTime between  " + cFrom + " And " + cTo + " ) ";
        return query;
    }

     /**
      * The same bounded range on logtimestamp, with a leading AND.
      */
     public static String queryForPanelLogsjButtonGenerateCFromTo_TA(String cFrom, String cTo) {
        String query = "";
        query = " AND ( logtimestamp between  " + cFrom + " And " + cTo + " ) ";
        return query;
    }
   ///////////////////////////System LOgs ///////////////////
   public static String queryForPanelSystemLogsjButtonGenerateCFromTo(String cFrom, String cTo) {
        // No leading AND, so it can open the condition of a system-log query.
        String query = "";
        query = " ( AttackTime >= " + cFrom + " AND AttackTime <= " + cTo + " ) ";
        return query;
    }

    /**
     * Returns its argument unchanged; queryForPanelLogs1000Logs, queryForPanelLogsCountAllLogs and
     * queryForReturnAsItIs do the same.
     */
    public static String queryForPanelLogsDropTableLogsTemp(String query) {
       
        return query;
    }

    /**
     * Wraps sQuery, which must be a SELECT, in a statement that creates the temporary table
     * logstemp, seen only by the current connection. MySQL adds an auto-increment seq key and
     * takes the other columns from sQuery. PostgreSQL instead names 15 columns, so sQuery must
     * yield exactly 15 in that order, as queryForAggregationLogs_Attack does with nextval first
     * and Aid last.
     */
    public static String queryForPanelLogsCreateTemporaryTable_Attack(String sQuery) {
        String query = "";
        if (DatabaseAccess.isMySQL()) {
            query = "CREATE TEMPORARY TABLE logstemp " + "( seq INT NOT NULL AUTO_INCREMENT, primary key ( seq )) TYPE=MyISAM " + sQuery;
        } else if (DatabaseAccess.isPgSQL()) {
            // The seq values come from the nextval call in the SELECT, which is what lets
            // queryForPanelLogsSelectLogsTempWithStep page by seq.
            query = "CREATE TEMPORARY TABLE logstemp " + 
                    "( seq, LogID, SensorID, AttackTime, RuleID, RuleName, Family, Category, Priority, ActionType, "+
                    "SourceIP, SourcePort, DestIP, DestPort, Aid) as " + sQuery  ;
        }
        query = query.replaceAll("AttackTime", "AttackTime");
        // The full statement is written to the info log before it is returned.
        GlobalOptions.GlobalLog.info("FULL query For Create Table : " + query);
        return query;
    }

   
    /**
     * Dispatches on RuntimeVars.LogType. Traffic anomaly logs get the filter-column layout of
     * queryForPanelLogsCreateTemporaryTable_TA; attack, protocol anomaly and every other type
     * share the attack layout. flag only matters for the traffic anomaly case.
     */
    public static String queryForPanelLogsCreateTemporaryTable(String sQuery, boolean flag) 
    {
        if (RuntimeVars.LogType.equalsIgnoreCase(RuntimeVars.AttackLogs)) 
        {
            return queryForPanelLogsCreateTemporaryTable_Attack(sQuery);
        } 
        
        else if (RuntimeVars.LogType.equalsIgnoreCase(RuntimeVars.TrafficAnomalyLogs))
        {
            return queryForPanelLogsCreateTemporaryTable_TA(sQuery, flag);
        }
        
        else if (RuntimeVars.LogType.equalsIgnoreCase(RuntimeVars.ProtocolAnomalyLogs)) 
        {
            return queryForPanelLogsCreateTemporaryTable_Attack(sQuery);
        } else
        {
            return queryForPanelLogsCreateTemporaryTable_Attack(sQuery);
        }
    }
    
    /**
     * With flag the PostgreSQL column list ends in Aid and has 12 names, without it 11, matching
     * queryForAggregationLogs_TA with and without aggregation columns. flag and the SELECT must
     * agree on whether Aid is present.
     */
    public static String queryForPanelLogsCreateTemporaryTable_TA(String sQuery, boolean flag) {
        String query = "";
        if (DatabaseAccess.isMySQL()) {
            query = "CREATE TEMPORARY TABLE logstemp " + "( seq INT NOT NULL AUTO_INCREMENT, primary key ( seq )) TYPE=MyISAM " + sQuery;
        } else if (DatabaseAccess.isPgSQL()) {
            if(flag) 
            {
                // Here the time column is logtimestamp and Msgpri stands where attack logs have
                // Priority.
                query = "CREATE TEMPORARY TABLE logstemp " + 
                    "( seq, LogID, logtimestamp, FilterID, FilterDesc, Msgpri, ActionType, "+
                    "SourceIP, SourcePort, DestIP, DestPort,  Aid ) as " + sQuery  ;
            }
            else
            {
                query = "CREATE TEMPORARY TABLE logstemp " + 
                    "( seq, LogID, logtimestamp, FilterID, FilterDesc, Msgpri, ActionType, "+
                    "SourceIP, SourcePort, DestIP, DestPort ) as " + sQuery  ;
            }
        }
        GlobalOptions.GlobalLog.info("FULL query : " + query);
        return query;
    }
    
    
    /**
     * PostgreSQL layout for application rows: seq, the log columns with AppId and AppName, and Aid
     * last, 13 names in all; sQuery must supply columns in that order.
     */
    public static String queryForPanelLogsCreateTemporaryTable_AD(String sQuery) 
    {
        String query = "";
        if (DatabaseAccess.isMySQL()) 
        {
            query = "CREATE TEMPORARY TABLE logstemp " + "( seq INT NOT NULL AUTO_INCREMENT, primary key ( seq )) TYPE=MyISAM " + sQuery;
        } 
        else if (DatabaseAccess.isPgSQL())
        {
            query = "CREATE TEMPORARY TABLE logstemp " + 
                    "( seq, LogID,SensorID , AttackTime, AppId, AppName, Priority, ActionType, "+
                    "SourceIP, SourcePort, DestIP, DestPort, Aid) as " + sQuery;
        }
        GlobalOptions.GlobalLog.info("FULL query : " + query);
        return query;
    }

   //////////////////////////////System Logs--------------------------
     public static String queryForPanelSystemLogsCreateTemporaryTable(String sQuery) {
        String query = "";
        if (DatabaseAccess.isMySQL()) {
            query = "CREATE TEMPORARY TABLE logstemp " + "( seq  INT NOT NULL AUTO_INCREMENT, primary key ( seq )) TYPE=MyISAM " + sQuery;
        } else if (DatabaseAccess.isPgSQL()) {
             query = "CREATE TEMPORARY TABLE logstemp " + 
                    "( seq, LogID, SensorID, LogDesc, AttackTime, Aid )  as " + sQuery ;
        }
        return query;
    }

    public static String queryForPanelLogs1000Logs(String query) {
        return query;
    }

    public static String queryForPanelLogsCountAllLogs(String query) {
       return query;
    }



    /**
     * Reads one Aid group from logstemp, newest first. step 0 or less skips 100 rows and takes up
     * to 10000; step n above 0 skips n * 10000 + 1 rows and takes up to (n + 1) * 10000. For step
     * 1 that is offset 10001 with a limit of 20000.
     */
    public static String queryForMoreLogs(String aggIdStr, int step) {
        int offset = 100;
        if (step > 0)
        {
            // For step 2 this gives an offset of 20001.
            offset = (step*10000+1);
        }
        String query = "";
        // traffic anomaly logs keep their time in logtimestamp
        String timeCol = RuntimeVars.LogType.equalsIgnoreCase(RuntimeVars.TrafficAnomalyLogs) ? "logtimestamp" : "AttackTime";
        // MySQL writes LIMIT offset, count, with the offset first.
        if (DatabaseAccess.isMySQL()) {

             query = "select * from logstemp where Aid=" + quoteLiteral(aggIdStr) + " ORDER BY " + timeCol + " DESC limit " + offset + ", " + new Integer(((step + 1) * 10000)) + "; ";
        } else {
            // Any non-MySQL database gets LIMIT count OFFSET offset, the PostgreSQL order. Both
            // forms carry the same numbers.
            query = "select * from logstemp where Aid=" + quoteLiteral(aggIdStr) + " ORDER BY " + timeCol + " DESC limit " + new Integer(((step + 1) * 10000)) + " OFFSET " + offset + "; ";
        }

        
        GlobalOptions.GlobalLog.info("query ForMoreLogs: " + query);
        return query;
    }

      /**
       * Pages logstemp by its seq column in blocks of 10000: step 2 reads seq 20001 to 30000
       * inclusive. This relies on seq starting at 1 and having no gaps.
       */
      public static String queryForPanelLogsSelectLogsTempWithStep(int step) {
        String query = "";
         query = "select * from logstemp where seq between " + new Integer((step*10000) + 1) + " and " + new Integer((step + 1) * 10000);

          
        return query;
    }

      public static String queryForReturnAsItIs(String query) {
       
        return query;
    }

        //----------------------------------------------------------------------------------------FrameAVMain--------------------------------------------------------------------------------------------
    public static String queryForFrameAVMainInitjComboBoxSource() {
        // Distinct source addresses in Logs, with no filter; the next method does the same for
        // destinations.
        return "select distinct(sourceip) from  Logs ";
    }

    public static String queryForFrameAVMainInitjComboBoxDest() {
        return "select distinct(destip) from  Logs ";
    }

    public static String queryForFrameAVMainJButtonNext_actionPerformed() {
        // Row count of the session's logstemp table, so the table must already exist on this
        // connection.
        return "select count(*) from logstemp";
    }

    //------------------------------------------------------------------------------------------LogsBackUp--------------------------------------------------------------------------------------
    public static String queryForLogsBackUpDeleteOldLogsLogsCount() {
        // Total row count of Logs.
        return "select count(*) from Logs;";
    }
    
    //---------------------------------------------------------------------------------------------Rules-------------------------------------------------------------------------------------
    public static String queryForPanelRulesLoadDataSelect(int sensorId, int category, int family, String hideDefault)
    {
        // category and family go in as quoted text. hideDefault is appended raw after the Family
        // test, so it must be empty or start with AND, like the output of
        // queryForPanelRulesLoadData1. Rule names come in descending order.
        String query = "";
        query = "select RuleID, RuleName, Upload, DefaultRule, Probe from Rules" + sensorId + " " + "where Category='" + category + "' AND Family='" + family + "' " + hideDefault + " Order By RuleName DESC;";
        return query;
    }
       
    public static String queryForPanelRulesSaveDataUpdate(int sensorId)
    {
        String query = "";
        // Clears Upload on every rule of the sensor except family 8 and the four listed RuleIDs,
        // which keep their current flag.
        query = "UPDATE Rules"+ sensorId +" SET Upload=0 WHERE Family != 8 AND RuleID!=199999 AND RuleID!=200000 AND RuleID!=299998 AND RuleID!=299999 ";
        return query;
    }
    
    public static String queryForPanelRulesWalkUpdate(int sensorId, String firstLevel, int id, int upLoad)
    {
        String query = "";
        // firstLevel is a column name compared with id; family 8 rows are never changed here,
        // while queryForPanelProtocolAnomalyWalk1 changes only them.
        query = "UPDATE Rules" + sensorId + " SET Upload=" + upLoad + " WHERE "+ firstLevel + "=" +id+" AND Family!=8 ";
        return query;
    }
    
    public static String queryForPanelRulesWalkUpdate1(int sensorId, String firstLevel, int id, int upLoad)
    {
        String query = "";
        // The same update with no family test, so family 8 rows change too.
        query = "UPDATE Rules" + sensorId + " SET Upload=" + upLoad + " WHERE "+ firstLevel + "=" + id;
        return query;
    }
    
    public static String queryForPanelRulesWalkUpdateRulesTree3(String sensorid, String firstLevel, String secondLevel, int Id) {
        String query = "";
        // Here firstLevel is a whole condition rather than a column, ANDed with secondLevel=Id,
        // and Upload is always set to 0.
        query = "UPDATE Rules" + sensorid + " SET Upload=0 WHERE "+ firstLevel + " AND "+secondLevel+"="+Id+" AND Family!=8 ";
        return query;
    }

    public static String queryForPanelRulesWalkUpdate2(int sensorId, String firstLevel, String secondLevel, int id, int upLoad)
    {
        String query = "";
        // Same shape as queryForPanelRulesWalkUpdateRulesTree3, but it writes the given upLoad
        // value.
        query = "UPDATE Rules" + sensorId + " SET Upload=" + upLoad + " WHERE "+ firstLevel + " AND "+ secondLevel+ "=" +id+" AND Family!=8 ";
        return query;
    }

    public static String queryForPanelRulesWalkUpdateRuleId(int sensorId, int id, int upLoad)
    {
        String query = "";
        // Changes one rule by id, unless that rule is in family 8.
        query = "UPDATE Rules" + sensorId + " SET Upload=" + upLoad + " WHERE ruleid="+id+" AND Family!=8 ";
        return query;
    }

    
    //---------------------------------------------------------------------PanelTrafficAnomalyDetection------------------------------------------------------------------------------------------
    public static String queryForPanelTrafficAnomalyLoadDataForFilters(int sensorId) {
       String query = "";
        // All filters of one sensor, ordered by the Enabled value ascending.
        query = "SELECT FilterID, FilterName, Protocol,Snet, Address1, PktDir, Enabled,Port " + "FROM TrafficFilters WHERE SensorID=" + sensorId + " ORDER BY Enabled ASC ";
        return query;
    }
    public static String queryForPanelTrafficAnomalyLoadDataForServices(int sensorId) {
     String query = "";
        // Services of one sensor, ordered the same way.
        query = "SELECT ServiceID, ServiceName, ListType, Protocol,Snet, Address1, PktDir, Enabled,Port " + "FROM TrafficServices WHERE SensorID=" + sensorId + " ORDER BY Enabled ASC ";
        return query;
    }
    
    private static String quoteLiteral(String value) {
        // String.valueOf turns a null value into the text null, so null becomes the literal 'null'
        // rather than SQL NULL.
        String escaped = String.valueOf(value).replace("'", "''");
        if (DatabaseAccess.isMySQL()) {
            // MySQL reads a backslash inside quotes as an escape, so backslashes are doubled
            // before quotes are doubled: a'b\c becomes 'a''b\\c'.
            return "'" + String.valueOf(value).replace("\\", "\\\\").replace("'", "''") + "'";
        } else if (DatabaseAccess.isPgSQL()) {
            // The E prefix makes PostgreSQL read backslash escapes in the literal, so each doubled
            // backslash stands for one.
            return "E'" + String.valueOf(value).replace("\\", "\\\\").replace("'", "''") + "'";
        }
        // Any other database gets only the quote doubling done at the start, with no backslash
        // handling.
        return "'" + escaped + "'";
    }

    /**
     * Both forms are the same text. Counts finished sessions per exact LastLogTime and Protocol,
     * newest first, at most 30000 rows; where is a bare condition.
     */
    public static String queryForPanelTrafficAnomalyLoadDataForSummary(String where) {
        String query = "";

         if (DatabaseAccess.isMySQL()) {
                query = "SELECT count(TrafficID) AS TraCount, LastLogTime, Protocol FROM Session_End_Event_Family " + "WHERE " + where + " GROUP BY LastLogTime, Protocol ORDER BY LastLogTime DESC limit 30000;";

            } else if (DatabaseAccess.isPgSQL()) {
                query = "SELECT count(TrafficID) AS TraCount, LastLogTime, Protocol FROM Session_End_Event_Family " + "WHERE " + where + " GROUP BY LastLogTime, Protocol ORDER BY LastLogTime DESC limit 30000;";
            }

        return query;
    }

    /**
     * Returns only the condition text, without the WHERE keyword, padded with spaces so it can be
     * concatenated directly. When the database is neither MySQL nor PgSQL it returns an empty
     * string. A timePeriod outside 0..7 keeps the one-day default.
     */
    public static String queryForPanelTrafficAnomalyLoadDataForSummaryWhere(int timePeriod) {
        String where = "";
        long timeInterval = 0;

        // Default look-back window is one day; timePeriod 0..7 selects 1h, 4h, 8h, 24h, 2d, 3d, 4d or 7d.
        if( DatabaseAccess.isMySQL() ){
            where = " LastLogTime BETWEEN DATE_SUB(NOW(), INTERVAL 1 DAY) AND NOW() ";

        } else if( DatabaseAccess.isPgSQL() ){
            where = " LastLogTime BETWEEN (NOW() - INTERVAL  ' " + dateSub(-1,-1,1,-1,-1,-1) + "')  AND NOW() ";
        }
        // Window length in milliseconds. 86400000 = 24 * 60 * 60 * 1000, one day.
        timeInterval = 86400000L;

        // Each branch overwrites the default set above, so the default must be assigned first.
        if( timePeriod == 0 ){

            if( DatabaseAccess.isMySQL() ){
                where = " LastLogTime BETWEEN DATE_SUB(NOW(), INTERVAL 1 HOUR) AND NOW() ";

            } else if( DatabaseAccess.isPgSQL() ){
                where = " LastLogTime BETWEEN (NOW() - INTERVAL ' " + dateSub(-1,-1,-1,1,-1,-1) + " ') AND NOW() ";
            }
            // 3600000 = 60 * 60 * 1000, one hour.
            timeInterval = 3600000L;

        } else if( timePeriod == 1 ){

            if( DatabaseAccess.isMySQL() ){
                where = " LastLogTime BETWEEN DATE_SUB(NOW(), INTERVAL 4 HOUR) AND NOW() ";

            } else if( DatabaseAccess.isPgSQL() ){
                where = " LastLogTime BETWEEN (NOW() - INTERVAL ' " + dateSub(-1,-1,-1,4,-1,-1) + " ') AND NOW() ";
            }
            // 14400000 = 4 * 3600000, four hours.
            timeInterval = 14400000L;

        } else if( timePeriod == 2 ){

            if( DatabaseAccess.isMySQL() ){
                where = " LastLogTime BETWEEN DATE_SUB(NOW(), INTERVAL 8 HOUR) AND NOW() ";

            } else if( DatabaseAccess.isPgSQL() ){
                where = " LastLogTime BETWEEN (NOW() - INTERVAL ' " + dateSub(-1,-1,-1,8,-1,-1) + " ') AND NOW() ";
            }
            // 28800000 = 8 * 3600000, eight hours.
            timeInterval = 28800000L;

        } else if( timePeriod == 3 ){

            if( DatabaseAccess.isMySQL() ){
                where = " LastLogTime BETWEEN DATE_SUB(NOW(), INTERVAL 24 HOUR) AND NOW() ";

            } else if( DatabaseAccess.isPgSQL() ){
                where = " LastLogTime BETWEEN (NOW() - INTERVAL ' " + dateSub(-1,-1,-1,24,-1,-1) + " ') AND NOW() ";
            }
            timeInterval = 86400000L;

        } else if( timePeriod == 4 ){

            if( DatabaseAccess.isMySQL() ){
                where = " LastLogTime BETWEEN DATE_SUB(NOW(), INTERVAL 2 DAY) AND NOW() ";

            } else if( DatabaseAccess.isPgSQL() ){
                where = " LastLogTime BETWEEN (NOW() - INTERVAL ' " + dateSub(-1,-1,2,-1,-1,-1) + " ') AND NOW() ";
            }
            // 172800000 = 2 * 86400000, two days.
            timeInterval = 172800000L;

        } else if( timePeriod == 5 ){

            if( DatabaseAccess.isMySQL() ){
                where = " LastLogTime BETWEEN DATE_SUB(NOW(), INTERVAL 3 DAY) AND NOW() ";

            } else if( DatabaseAccess.isPgSQL() ){
                where = " LastLogTime BETWEEN (NOW() - INTERVAL ' " + dateSub(-1,-1,3,-1,-1,-1) + " ') AND NOW() ";
            }
            // 259200000 = 3 * 86400000, three days.
            timeInterval = 259200000L;

        } else if( timePeriod == 6 ){

            if( DatabaseAccess.isMySQL() ){
                where = " LastLogTime BETWEEN DATE_SUB(NOW(), INTERVAL 4 DAY) AND NOW() ";

            } else if( DatabaseAccess.isPgSQL() ){
                where = " LastLogTime BETWEEN (NOW() - INTERVAL ' " + dateSub(-1,-1,4,-1,-1,-1) + " ') AND NOW() ";
            }
            // 345600000 = 4 * 86400000, four days.
            timeInterval = 345600000L;

        } else if( timePeriod == 7 ){

            if( DatabaseAccess.isMySQL() ){
                where = " LastLogTime BETWEEN DATE_SUB(NOW(), INTERVAL 7 DAY) AND NOW() ";

            } else if( DatabaseAccess.isPgSQL() ){
                where = " LastLogTime BETWEEN (NOW() - INTERVAL ' " + dateSub(-1,-1,7,-1,-1,-1) + " ') AND NOW() ";
            }
            // 604800000 = 7 * 86400000, seven days.
            timeInterval = 604800000L;

        }
        return( where);
    }

    /**
     * where must be a bare condition, such as the output of
     * queryForPanelTrafficAnomalyLoadDataForSummaryWhere. Grouping on the exact LastLogTime gives
     * one row per distinct timestamp, TCP state and protocol, oldest first.
     */
    public static String queryForPanelTrafficAnomalyLoadDataForServices(String where){
        String sql = "";

        sql =  "" +
                "SELECT count( TrafficID ) AS TraCount, TCPState, LastLogTime, Protocol" +
                " FROM " +
                " Session_End_Event_Family " +
                " WHERE " +  where +
                " GROUP BY TCPState, LastLogTime, Protocol" +
                " ORDER BY LastLogTime ASC " +
                "";

        return( sql);
    }

    /**
     * Builds the same look-back windows and timePeriod mapping as
     * queryForPanelTrafficAnomalyLoadDataForSummaryWhere, but without a column name. The result
     * starts at BETWEEN, so the caller must put a column in front of it. It suits the fromTime
     * parameters below.
     */
    public static String queryForPanelTrafficAnomalyjButtonActionPerformedDateSub(int timePeriod) {
        String where = "";

        if( DatabaseAccess.isMySQL() ){
            where = "  BETWEEN DATE_SUB(NOW(), INTERVAL 1 DAY) AND NOW() ";

        } else if( DatabaseAccess.isPgSQL() ){
            where = "  BETWEEN (NOW() - INTERVAL  ' " + dateSub(-1,-1,1,-1,-1,-1) + "')  AND NOW() ";
        }

        // timePeriod values outside 0..7 keep the one-day tail set above.
        if( timePeriod == 0 ){

            if( DatabaseAccess.isMySQL() ){
                where = "  BETWEEN DATE_SUB(NOW(), INTERVAL 1 HOUR) AND NOW() ";

            } else if( DatabaseAccess.isPgSQL() ){
                where = "  BETWEEN (NOW() - INTERVAL ' " + dateSub(-1,-1,-1,1,-1,-1) + " ') AND NOW() ";
            }

        } else if( timePeriod == 1 ){

            if( DatabaseAccess.isMySQL() ){
                where = " BETWEEN DATE_SUB(NOW(), INTERVAL 4 HOUR) AND NOW() ";

            } else if( DatabaseAccess.isPgSQL() ){
                where = " BETWEEN (NOW() - INTERVAL ' " + dateSub(-1,-1,-1,4,-1,-1) + " ') AND NOW() ";
            }

        } else if( timePeriod == 2 ){

            if( DatabaseAccess.isMySQL() ){
                where = " BETWEEN DATE_SUB(NOW(), INTERVAL 8 HOUR) AND NOW() ";

            } else if( DatabaseAccess.isPgSQL() ){
                where = " BETWEEN (NOW() - INTERVAL ' " + dateSub(-1,-1,-1,8,-1,-1) + " ') AND NOW() ";
            }

        } else if( timePeriod == 3 ){

            if( DatabaseAccess.isMySQL() ){
                where = " BETWEEN DATE_SUB(NOW(), INTERVAL 24 HOUR) AND NOW() ";

            } else if( DatabaseAccess.isPgSQL() ){
                where = " BETWEEN (NOW() - INTERVAL ' " + dateSub(-1,-1,-1,24,-1,-1) + " ') AND NOW() ";
            }

        } else if( timePeriod == 4 ){

            if( DatabaseAccess.isMySQL() ){
                where = " BETWEEN DATE_SUB(NOW(), INTERVAL 2 DAY) AND NOW() ";

            } else if( DatabaseAccess.isPgSQL() ){
                where = " BETWEEN (NOW() - INTERVAL ' " + dateSub(-1,-1,2,-1,-1,-1) + " ') AND NOW() ";
            }

        } else if( timePeriod == 5 ){

            if( DatabaseAccess.isMySQL() ){
                where = " BETWEEN DATE_SUB(NOW(), INTERVAL 3 DAY) AND NOW() ";

            } else if( DatabaseAccess.isPgSQL() ){
                where = " BETWEEN (NOW() - INTERVAL ' " + dateSub(-1,-1,3,-1,-1,-1) + " ') AND NOW() ";
            }

        } else if( timePeriod == 6 ){

            if( DatabaseAccess.isMySQL() ){
                where = " BETWEEN DATE_SUB(NOW(), INTERVAL 4 DAY) AND NOW() ";

            } else if( DatabaseAccess.isPgSQL() ){
                where = " BETWEEN (NOW() - INTERVAL ' " + dateSub(-1,-1,4,-1,-1,-1) + " ') AND NOW() ";
            }

        } else if( timePeriod == 7 ){

            if( DatabaseAccess.isMySQL() ){
                where = " BETWEEN DATE_SUB(NOW(), INTERVAL 7 DAY) AND NOW() ";

            } else if( DatabaseAccess.isPgSQL() ){
                where = " BETWEEN (NOW() - INTERVAL ' " + dateSub(-1,-1,7,-1,-1,-1) + " ') AND NOW() ";
            }

        }
        return( where);
    }

    /**
     * fromTime goes straight after the column name, so it must begin with an operator, for example
     * " BETWEEN ... AND NOW() " or ">= '...'". The leading AND means the fragment can only follow
     * an existing condition, never open a WHERE clause.
     */
    public static String queryForTAGraphGeneratorUsingTimeSeries(String fromTime){
        String query = "";

        query =" AND (LastLogTime "+fromTime+") ";

        return query;
    }

    public static String queryForTAGraphGeneratorUsingTimeSeriesFromTo(String fromTime, String toTime){
        String query = "";

        // Both bounds apply to the same column inside one pair of parentheses. For example,
        // fromTime ">= A" and toTime "< B" give "LastLogTime >= A AND LastLogTime < B", and the
        // parentheses keep that pair together next to other terms.
        query =" AND (LastLogTime "+fromTime+" AND "+"LastLogTime "+toTime+") ";

        return query;
    }

    public static String queryForTAGraphGeneratorGenerateApplicationUsageGraph1() {
        String query = "";

        // LIKE with % on both sides matches EST anywhere in the state history, not just as the
        // whole value.
        query =" AND ConnStateHist LIKE '%EST%' ";

        return query;
    }

    public static String queryForTAGraphGeneratorGenerateApplicationUsageGraph() {
        String query = "";

        // This is a join condition. The caller's FROM list must name both TrafficSessionLogs and
        // TrafficSessionDetailLogs, or the column references fail.
        query =" AND (TrafficSessionLogs.TrafficID=TrafficSessionDetailLogs.TrafficID) ";

        return query;
    }

    public static String queryForTAGraphGeneratorConnRateUsingTimeSeriesFromTo1() {
        String query = "";

        // Both database branches produce the same text. Any other database gets an empty string,
        // which adds no filter.
        if( DatabaseAccess.isMySQL() ){
            query =" AND ( TrafficSessionLogs.ConnStateHist LIKE '%SESS-START%' OR TrafficSessionLogs.ConnStateHist LIKE '%SESS-CLOSE%') ";

        } else if( DatabaseAccess.isPgSQL() ){
            query =" AND ( TrafficSessionLogs.ConnStateHist LIKE '%SESS-START%' OR TrafficSessionLogs.ConnStateHist LIKE '%SESS-CLOSE%') ";
        }

        return query;
    }

    /**
     * Bounds a column named Time, so the statement's FROM list must provide it. fromTime must
     * begin with an operator, like the tail from
     * queryForPanelTrafficAnomalyjButtonActionPerformedDateSub.
     */
    public static String queryForTAGraphGeneratorGenerateApplicationUsageGraph2(String fromTime) {

        String query = "";

        query =" AND ( Time "+fromTime+" ) ";

        return query;
    }

    /**
     * Two bounds on Time inside one pair of parentheses, built like
     * queryForTAGraphGeneratorUsingTimeSeriesFromTo.
     */
    public static String queryForTAGraphGeneratorGenerateApplicationUsageGraph3(String fromTime, String toTime){
        String query = "";

        query =" AND ( Time "+fromTime+" AND "+"Time "+toTime+" ) ";

        return query;
    }

    /**
     * The same session-to-detail join condition as
     * queryForTAGraphGeneratorGenerateApplicationUsageGraph, with an extra leading space.
     */
    public static String queryForTAGraphGeneratorGenerateTrafficFlowGraph() {
        String query = "";

        query =" "
                + " AND (TrafficSessionLogs.TrafficID=TrafficSessionDetailLogs.TrafficID) ";

        return query;
    }

    public static String queryForTAGraphGeneratorGenerateTCPResetGraph1() {
        String query = "";

        // Keeps sessions that saw a reset from either side and that also reached SESS-CLOSE.
        query =" AND (TrafficSessionLogs.ConnStateHist LIKE '%SER-RST%' OR TrafficSessionLogs.ConnStateHist LIKE '%CLI-RST%') AND (TrafficSessionLogs.ConnStateHist LIKE '%SESS-CLOSE%') ";

        return query;
    }

    /**
     * Time bound on ConnCloseTime; fromTime must begin with an operator.
     */
    public static String queryForTAGraphGeneratorGenerateTCPResetGraph2(String fromTime) {

        String query = "";

        query =" AND ( ConnCloseTime "+fromTime+" ) ";

        return query;
    }

    public static String queryForTAGraphGeneratorGenerateTCPResetGraph3(String fromTime, String toTime){
        String query = "";

        // Unlike the other fragments this starts with "AND" and no leading space. The text it is
        // appended to must therefore end in whitespace.
        query ="AND ( ConnCloseTime "+fromTime+" AND "+"ConnCloseTime "+toTime+" ) ";

        return query;
    }

    public static String queryForTAGraphGeneratorGenerateTCPOpenConnGraph1() {
        String query = "";

        // A missing close time is what marks a connection as still open here.
        query =" AND ConnCloseTime IS NULL ";

        return query;
    }

    /**
     * Time bound on ConnEstTime, the connection establish time, with a leading AND.
     */
    public static String queryForTAGraphGeneratorGenerateTCPOpenConnGraph2(String fromTime) {
        String query = "";

        query =" AND (ConnEstTime "+fromTime+" ) ";

        return query;
    }

    /**
     * Both bounds on ConnEstTime inside one pair of parentheses.
     */
    public static String queryForTAGraphGeneratorGenerateTCPOpenConnGraph3(String fromTime, String toTime){
        String query = "";

        query =" AND (ConnEstTime "+fromTime+" AND "+"ConnEstTime "+toTime+" ) ";

        return query;
    }

    /**
     * The same EST filter as queryForTAGraphGeneratorGenerateApplicationUsageGraph1.
     */
    public static String queryForTAGraphGeneratorGenerateNetworkUsageGraph1() {
        String query = "";

        query =" AND ConnStateHist LIKE '%EST%' ";

        return query;
    }

    /**
     * The same join condition as queryForTAGraphGeneratorGenerateTrafficFlowGraph.
     */
    public static String queryForTAGraphGeneratorGenerateNetworkUsageGraph2() {
        String query = "";

        query =" "
                + " AND (TrafficSessionLogs.TrafficID=TrafficSessionDetailLogs.TrafficID) ";

        return query;
    }

    /**
     * The same Time bound as queryForTAGraphGeneratorGenerateApplicationUsageGraph2.
     */
    public static String queryForTAGraphGeneratorGenerateNetworkUsageGraph3(String fromTime) {

        String query = "";

        query =" AND ( Time "+fromTime+" ) ";

        return query;
    }

    /**
     * The same pair of Time bounds as queryForTAGraphGeneratorGenerateApplicationUsageGraph3.
     */
    public static String queryForTAGraphGeneratorGenerateNetworkUsageGraph4(String fromTime, String toTime){
        String query = "";

        query =" AND ( Time "+fromTime+" AND "+"Time "+toTime+" ) ";

        return query;
    }

    public static String queryForTAGraphGeneratorUsingTimeSeriesSelect(String where){
        String query = "";

        // Every row carries TrafficCount 1, so summing that column over any set of rows gives the
        // number of sessions in it.
        query = "SELECT 1 AS TrafficCount, " +
                "TrafficSessionLogs.Protocol," +
                "TrafficSessionLogs.ConnStateHist," +
                "TrafficSessionLogs.ConnReqTime," +
                "TrafficSessionLogs.ConnEstTime," +
                "TrafficSessionLogs.ConnCloseTime " +
                "FROM " +
                "TrafficSessionLogs " +
                "WHERE "+where +
                " ORDER BY ConnReqTime ASC ";

        return query;
    }

    public static String queryForTAGraphGeneratorUsingTimeSeriesSelect2(String where){
        String query = "";

        // Returns at most the 1000 most recent sessions by request time.
        query = "SELECT TrafficSessionLogs.TrafficID,TrafficSessionLogs.ConnStateHist,TrafficSessionLogs.SensorID,TrafficSessionLogs.SourceIP,TrafficSessionLogs.SourcePort,TrafficSessionLogs.DestIP,  TrafficSessionLogs.DestPort,TrafficSessionLogs.Protocol,TrafficSessionLogs.ConnReqTime,TrafficSessionLogs.ConnEstTime,TrafficSessionLogs.ConnCloseTime,TrafficSessionLogs.PktDir,TrafficSessionLogs.AId,TrafficSessionLogs.AppName FROM "
                + "TrafficSessionLogs "
                + "WHERE "+where
                + " ORDER BY TrafficSessionLogs.ConnReqTime DESC Limit 1000";

        return query;
    }

    public static String queryForTAGraphGeneratorGenerateApplicationUsageGraphSelect(String where, String whereAdditional){
        String query = "";

        // whereAdditional is appended right after where with no separator, so it must begin with a
        // space and a connective such as " AND". The trailing semicolon means nothing can be
        // appended after this statement.
        query = "SELECT LastLogTime as Time, Protocol,SUM(PktToSrv) AS cPktToSrv,SUM(PktToCl) AS cPktToCl,SUM(ByteToCl) AS cByteToCl,SUM(ByteToSrv) AS cByteToSrv,SUM(ByteToCl+ByteToSrv) AS cTotalBytes FROM " +
                "Session_End_Event_Family "
                + "WHERE "+where + whereAdditional +
                " GROUP BY LastLogTime, Protocol ORDER BY LastLogTime DESC limit 20000;";

        return query;
    }

    public static String queryForSessionSummaryByProtocol(String where, String whereAdditional){
        // GROUP BY 2 groups on the second select item, the split_part expression, so the text
        // before ':' is the grouping key. split_part is a PostgreSQL function and this method has
        // no MySQL form.
        String query = "";

        // One row per protocol name (the stored "protocol:port" text up to the ':'), each with a
        // session count and packet and byte totals in both directions.
        query = "SELECT count(*) as cnt,split_part(Protocol, ':', 1) AS Protocol,SUM(PktToSrv) AS cPktToSrv,SUM(PktToCl) AS cPktToCl,SUM(ByteToCl) AS cByteToCl,SUM(ByteToSrv) AS cByteToSrv FROM " +
                "Session_End_Event_Family "
                + "WHERE "+where + whereAdditional +
                " GROUP BY 2 limit 20000;";

        return query;
    }

    /**
     * whereAdditional follows where with no separator, so it must start with a space and a
     * connective. Gives one row per source address with its session count and packet and byte
     * totals, at most 20000.
     */
    public static String queryForSessionSummaryByIPAddress(String where, String whereAdditional){
        String query = "";

        query = "SELECT count(*) as cnt,SourceIP, SUM(PktToSrv) AS cPktToSrv,SUM(PktToCl) AS cPktToCl,SUM(ByteToCl) AS cByteToCl,SUM(ByteToSrv) AS cByteToSrv FROM " +
                "Session_End_Event_Family "
                + "WHERE "+where + whereAdditional +
                " GROUP BY SourceIP limit 20000;";

        return query;
    }

    /**
     * The destination-address counterpart of the query above, grouped on DestIP.
     */
    public static String queryForSessionSummaryByDestIPAddress(String where, String whereAdditional){
        String query = "";

        query = "SELECT count(*) as cnt,Destip , SUM(PktToSrv) AS cPktToSrv,SUM(PktToCl) AS cPktToCl,SUM(ByteToCl) AS cByteToCl,SUM(ByteToSrv) AS cByteToSrv FROM " +
                "Session_End_Event_Family "
                + "WHERE " + where + whereAdditional +
                " GROUP BY DestIP limit 20000;";

        return query;
    }

    public static String queryForRawSessionSummary(String where, String whereAdditional){
        String query = "";

        // Returns whole rows without ordering, capped at 20000.
        query = "SELECT * FROM " +
                "Session_End_Event_Family "
                + "WHERE "+where + whereAdditional +
                "  limit 20000;";

        return query;
    }

    public static String queryForSessionSummaryConnectionCount(String where, String whereAdditional){
        String query = "";

        // There is no row limit here. The result has one row per protocol, so its size is bounded
        // by the number of protocols.
        query = "SELECT count(*) as cnt ,split_part(Protocol, ':', 1) AS Protocol FROM " +
                "Session_End_Event_Family "
                + "WHERE "+where + whereAdditional +
                " GROUP BY 2 ;";

        return query;
    }

    public static String queryForTAGraphGeneratorGenerateApplicationUsageGraphSelect2(String where){
        String query = "";

        // Returns at most the 10000 most recently established sessions.
        query = "SELECT TrafficID,SensorID,SourceIP,SourcePort,DestIP,  DestPort,PktToCl,PktToSrv,ByteToCl,ByteToSrv,Protocol,ConnEstTime,ConnCloseTime ,AID ,AppName FROM " +
                "Session_End_Event_Family "
                + "WHERE "+where +
                " ORDER BY ConnEstTime DESC Limit 10000;";

        return query;
    }

    public static String queryForTAGraphGeneratorGenerateTrafficFlowGraphSelect(String where, String whereAdditonal){
        String query = "";

        // Aggregates per timestamp and flow (source, destination, destination port). cTotalBytes
        // is the sum of both directions.
        query = "SELECT LastLogTime as Time, SourceIP,DestIP,DestPort,SUM(PktToSrv) AS cPktToSrv,SUM(PktToCl) AS cPktToCl,SUM(ByteToCl) AS cByteToCl,SUM(ByteToSrv) AS cByteToSrv,SUM(ByteToCl+ByteToSrv) AS cTotalBytes FROM " +
                "TrafficSessionLogs "
                + "WHERE "+ where + whereAdditonal +
                " GROUP BY LastLogTime,SourceIP,DestIP,DestPort ORDER BY LastLogTime ASC ";

        return query;
    }

    public static String queryForTAGraphGeneratorGenerateTCPResetGraphSelect(String where){
        String query = "";

        // Counts sessions per close time and flow, oldest close first. It is meant to pair with
        // the reset and close-time fragments above.
        query = "SELECT count(TrafficSessionLogs.TrafficID) AS TraCount,SourceIP,DestIP,DestPort, Protocol,ConnCloseTime FROM " +
                "TrafficSessionLogs "
                + "WHERE "+where +
                " GROUP BY ConnCloseTime,SourceIP,DestIP,DestPort, Protocol ORDER BY ConnCloseTime ASC ";

        return query;
    }

    public static String queryForTAGraphGeneratorGenerateTCPResetGraph(String where){
        String query = "";

        // Returns at most the 1000 most recent sessions by request time, with no application
        // columns.
        query = "SELECT  TrafficSessionLogs.TrafficID,TrafficSessionLogs.ConnStateHist,TrafficSessionLogs.SensorID,TrafficSessionLogs.SourceIP,TrafficSessionLogs.SourcePort,TrafficSessionLogs.DestIP,  TrafficSessionLogs.DestPort,TrafficSessionLogs.Protocol,TrafficSessionLogs.ConnReqTime,TrafficSessionLogs.ConnEstTime,TrafficSessionLogs.ConnCloseTime FROM "
                + "TrafficSessionLogs "
                + "WHERE "+where+
                " ORDER BY TrafficSessionLogs.ConnReqTime DESC Limit 1000";

        return query;
    }

    public static String queryForTAGraphGeneratorGenerateTCPResetGraphSelect2(String where){
        String query = "";

        // Builds the same statement as queryForTAGraphGeneratorGenerateTCPResetGraph.
        query = "SELECT  TrafficSessionLogs.TrafficID,TrafficSessionLogs.ConnStateHist,TrafficSessionLogs.SensorID,TrafficSessionLogs.SourceIP,TrafficSessionLogs.SourcePort,TrafficSessionLogs.DestIP,  TrafficSessionLogs.DestPort,TrafficSessionLogs.Protocol,TrafficSessionLogs.ConnReqTime,TrafficSessionLogs.ConnEstTime,TrafficSessionLogs.ConnCloseTime FROM "
                + "TrafficSessionLogs "
                + "WHERE "+where
                + " ORDER BY TrafficSessionLogs.ConnReqTime DESC Limit 1000";

        return query;
    }

    public static String queryForTAGraphGeneratorGenerateTCPOpenConnGraphSelectAll(String where){
        String query = "";

        // Reads Session_Open_Event_Family and counts sessions per establish time and flow. Rows
        // come newest first, capped at 25000.
        query = "SELECT count(TrafficID) AS TraCount,SourceIP,DestIP,DestPort,ConnEstTime,Protocol FROM " +
                "Session_Open_Event_Family "
                + "WHERE " + where +
                " GROUP BY ConnEstTime,DestPort,SourceIP,DestIP,Protocol ORDER BY ConnEstTime DESC limit 25000;";

        return query;
    }

	/**
	 * Lists open-session rows with application columns, newest established first, at most 10000;
	 * where is the whole condition.
	 */
	public static String queryForTAGraphGeneratorGenerateTCPOpenConnGraphSelect2(String where){
		String query = "";
		query = "SELECT TrafficID,SensorID,SourceIP,SourcePort,DestIP," +
			"  DestPort,Protocol,ConnEstTime,PktDir,AId,AppName" +
			" FROM Session_Open_Event_Family" +
			" WHERE " + where +
			" ORDER BY ConnEstTime DESC Limit 10000;";

		return query;
	}
	
		/**
		 * A look-back window of hours hours on AttackTime; for hours 6 PostgreSQL gets INTERVAL '
		 * 6  HOURS'. No leading AND, so it can open a condition.
		 */
		public static String queryForTAGraphGeneratorGenerateGraphForProtocolDataSub(int hours){
		String query = "";
		if(DatabaseAccess.isMySQL()){
			query = " AttackTime BETWEEN DATE_SUB(NOW(), INTERVAL "+hours+" HOUR) AND NOW() ";
		}else if(DatabaseAccess.isPgSQL()){
			query = " AttackTime BETWEEN (NOW() - INTERVAL ' "+hours+"  HOURS') AND NOW() ";
		}
		return query;
	}
	
	/**
	 * Counts TrafficLogs rows per AttackTime and Protocol, newest first, with no row limit.
	 */
	public static String queryForTAGraphGeneratorGenerateGraphForProtocolTrafficID(String where){
		String query = "";
		query = "SELECT count( TrafficID ) AS TraCount, AttackTime, Protocol"+
				" FROM  TrafficLogs "+
		" WHERE "+where+" GROUP BY AttackTime, Protocol ORDER BY AttackTime DESC ";

		return query;
	}

	/**
	 * Per-timestamp totals by source address, newest first, at most 15000 rows. whereAdditonal
	 * follows where with no separator. cTotalBytes adds both directions.
	 */
	public static String queryForTAGraphGeneratorGenerateNetworkUsageGraphSelect(String where, String whereAdditonal){
		String query = "";
		query = "SELECT LastLogTime as Time, SourceIP, SUM(PktToSrv) AS cPktToSrv," +
				"SUM(PktToCl) AS cPktToCl, SUM(ByteToCl) AS cByteToCl, SUM(ByteToSrv) AS cByteToSrv, "+
				"SUM(ByteToCl+ByteToSrv) AS cTotalBytes FROM Session_End_Event_Family WHERE " + 
				 where+ whereAdditonal +" GROUP BY LastLogTime, SourceIP" +
				" ORDER BY LastLogTime DESC limit 15000;";

		return query;
	}
	

	/**
	 * The same totals per destination address.
	 */
	public static String queryForTAGraphGeneratorGenerateNetworkUsageGraphSelectDestip(String where, String whereAdditonal){
		String query = "";
		query = "SELECT LastLogTime as Time, DestIP, SUM(PktToSrv) AS cPktToSrv," +
				"SUM(PktToCl) AS cPktToCl, SUM(ByteToCl) AS cByteToCl, SUM(ByteToSrv) AS cByteToSrv, "+
				"SUM(ByteToCl+ByteToSrv) AS cTotalBytes FROM Session_End_Event_Family WHERE " + 
				 where+ whereAdditonal +" GROUP BY LastLogTime, DestIP" +
				" ORDER BY LastLogTime DESC limit 15000;";

		return query;
	}
	
	/**
	 * Raw rows of finished sessions with traffic counters, newest established first, at most
	 * 10000.
	 */
	public static String queryForTAGraphGeneratorGenerateNetworkUsageGraphSelect2(String where){
		String query = "";
		query = "SELECT TrafficID,SensorID,SourceIP,SourcePort,DestIP," +
			"  DestPort,PktToCl,PktToSrv,ByteToCl,ByteToSrv,Protocol,ConnEstTime," +
			"ConnCloseTime,AID,AppName" +
			" FROM Session_End_Event_Family" +
			" WHERE " + where +
			" ORDER BY ConnEstTime DESC Limit 10000;";

		return query;
	}

	/**
	 * Each distinct Protocol value among finished sessions matching where.
	 */
	public static String queryForTAGraphGeneratorBuildCategoryListSelect(String where){
		String query = "";
		
		query="SELECT DISTINCT(Protocol) FROM Session_End_Event_Family WHERE " + where+ " "  ;
		return query;
	}
	
	/**
	 * Each distinct source address among finished sessions matching where.
	 */
	public static String queryForTAGraphGeneratorBuildSourceIPListSourceIP(String where){
		String query = "";
		
		query="SELECT DISTINCT(SourceIP) FROM Session_End_Event_Family WHERE "+where ;
		return query;
	}
	
	/**
	 * GROUP BY yields each source, destination and port triple once, the same rows DISTINCT over
	 * those columns would give.
	 */
	public static String queryForTAGraphGeneratorBuildTransferListSelect(String where){
		String query = "";
		
		query="SELECT SourceIP,DestIP,DestPort FROM Session_End_Event_Family WHERE "+where+" GROUP BY SourceIP,DestIP,DestPort " ;
		return query;
		
	}
	/**
	 * The same triples for open sessions; the trailing semicolon means nothing can be appended.
	 */
	public static String queryForTAGraphGeneratorBuildTransferListForActiveSessions(String where){
		String query = "";
		
		query ="SELECT SourceIP,DestIP,DestPort FROM Session_Open_Event_Family WHERE "+where+" GROUP BY SourceIP,DestIP,DestPort;" ;
		
		return query;
		
	}

	/**
	 * Highest RuleID in the sensor's rule table, named cnt; sensorID is a String used as the table
	 * suffix.
	 */
	public static String queryForFrameUserDefSaveDataSelect(String sensorID){
		String query = "";
		query="select max(RuleID) as cnt from Rules"+sensorID;
		return query;
	}
	
	/**
	 * Integer.toString builds the table suffix, so sensor 2 reads Timeout2.
	 */
	public static String queryForMaxTimeoutId(int sensorID){
		String query = "";
		query="select max(TimeoutID) as cnt from Timeout"+Integer.toString(sensorID);
		return query;
	}
	
	/**
	 * Highest ForwardID in the sensor's Forward table, named cnt.
	 */
	public static String queryForMaxForwardId(int sensorID){
		String query = "";
		query="select max(ForwardID) as cnt from Forward"+Integer.toString(sensorID);
		return query;
	}
	
	/**
	 * Counts rules whose UserDef is not empty text; rows with a NULL UserDef are not counted
	 * either, because != is not true for NULL.
	 */
	public static String queryForCntUserDefRules(String sensorID){
		String query = "";
		query="select count(*) as cnt from Rules"+sensorID+" where UserDef != '';";
		return query;
	}

	/**
	 * Highest LogID and row count of Logs in one row; on an empty table maxlogid is NULL and cnt
	 * is 0.
	 */
	public static String queryForFrameLogMainLoadDataSelectMaxLogID() {
		String query = "";
		if(DatabaseAccess.isMySQL()){
			query = "select max(LogID) maxlogid, count(*) cnt from Logs;";
		}else if(DatabaseAccess.isPgSQL()){
			query = "select max(LogID) as maxlogid, count(*) as cnt from Logs;";
		}
		return query;
	}

	/**
	 * Both forms are the same; the two columns come back unnamed, so they are read by position.
	 */
	public static String queryForFrameLogMainSelectMaxMinLogID() {
		String query = "";
		if(DatabaseAccess.isMySQL()){
			query = "select min(LogID), max(LogID) from Logs;";
		}else if(DatabaseAccess.isPgSQL()){
			query = "select min(LogID), max(LogID) from Logs;";
		}
		return query;
	}

	/**
	 * Smallest LogID logged within the last hour, or NULL when there is none.
	 */
	public static String queryForSelectMinLogID() {
		String query = "";
		if(DatabaseAccess.isMySQL()){
			query = "select min(LogID) from Logs WHERE AttackTime BETWEEN DATE_SUB(NOW(), INTERVAL 1 HOUR) AND NOW();";
		}else if(DatabaseAccess.isPgSQL()){
			query = "select min(LogID) from Logs WHERE AttackTime BETWEEN (NOW() - INTERVAL '1 HOURS') AND NOW();";
		}
		return query;
	}

	/**
	 * The same last-hour minimum over ips_attack_family.
	 */
	public static String queryForSelectMinAttackFamilyLogID() {
		String query = "";
		if(DatabaseAccess.isMySQL()){
			query = "select min(LogID) from ips_attack_family WHERE AttackTime BETWEEN DATE_SUB(NOW(), INTERVAL 1 HOUR) AND NOW();";
		}else if(DatabaseAccess.isPgSQL()){
			query = "select min(LogID) from  ips_attack_family WHERE AttackTime BETWEEN (NOW() - INTERVAL '1 HOURS') AND NOW();";
		}
		return query;
	}

	/**
	 * The same last-hour minimum over ips_protocol_anomaly_family.
	 */
	public static String queryForSelectMinPAFamilyLogID() {
		String query = "";
		if(DatabaseAccess.isMySQL()){
			query = "select min(LogID) from ips_protocol_anomaly_family WHERE AttackTime BETWEEN DATE_SUB(NOW(), INTERVAL 1 HOUR) AND NOW();";
		}else if(DatabaseAccess.isPgSQL()){
			query = "select min(LogID) from  ips_protocol_anomaly_family WHERE AttackTime BETWEEN (NOW() - INTERVAL '1 HOURS') AND NOW();";
		}
		return query;
	}
	
	/**
	 * Number of alert definitions, named cnt.
	 */
	public static String queryForAlertDefinitionsCount() {
        String query = "";
        if(DatabaseAccess.isMySQL()){
            query = "select count(*) cnt from Alerts;";
        }else if(DatabaseAccess.isPgSQL()){
            query = "select count(*) as cnt from Alerts;";
        }
        return query;
	}

	/**
	 * logId is an int, so it goes in unquoted and cannot break the literal.
	 */
	public static String queryForGetLogDetailsForLogId(int logId){
		String query = "";
		query="select RuleId ,Category ,DestIP ,Priority ,SourceIP  from Logs where LogId =" +logId +" ;";
		return query;
	}
	
	/**
	 * max over no rows is NULL while cnt is 0, so cnt tells whether any learned rows exist for
	 * lid.
	 */
	public static String  queryForLearnedMaxThresholds(int lid) {
		String query = "";
		if(DatabaseAccess.isMySQL()){
			query = "select max(MaxConn) maxConn, max(MaxConnRate) maxConnRate, max(MaxPktRate) maxPktRate, max(MaxByteRate) maxByteRate, count(*) cnt from LearnedThrslds where LID="+lid+";";
		}else if(DatabaseAccess.isPgSQL()){
			query = "select max(MaxConn) as maxConn, max(MaxConnRate) as maxConnRate, max(MaxPktRate) as maxPktRate, max(MaxByteRate) as maxByteRate, count(*) as cnt from LearnedThrslds where LID="+lid+";";
		}
		return query;
	}
	
	/**
	 * Concatenates the three parts in order with no separators, so any spacing must be inside
	 * them.
	 */
	public static String queryForAlertFinderFindAlertReturnWhere(String part1, String part2, String part3){
		String query = "";
		query += part1+part2+part3;
		return query;
	}
	
	/**
	 * select * over the join returns the columns of both Logs and AlertsLogs, so LogID appears
	 * twice.
	 */
	public static String queryForAlertFinderGenerateReportSelect(int alertId){
		String query = "";
		query = "select * FROM Logs, AlertsLogs WHERE Logs.LogID=AlertsLogs.LogID AND AlertsLogs.AlertID="+alertId+" ORDER BY AttackTime DESC;";
		return query;
	}

	/**
	 * Same alert report over ips_attack_family.
	 */
	public static String queryForAttackFamilyAlertFinderGenerateReportSelect(int alertId){
		String query = "";
		query = "select * FROM ips_attack_family, AlertsLogs WHERE ips_attack_family.LogID=AlertsLogs.LogID AND AlertsLogs.AlertID="+alertId+" ORDER BY AttackTime DESC;";
		return query;
	}
	
	/**
	 * Same alert report over ips_protocol_anomaly_family.
	 */
	public static String queryForPAFamilyAlertFinderGenerateReportSelect(int alertId){
		String query = "";
		query = "select * FROM ips_protocol_anomaly_family, AlertsLogs WHERE ips_protocol_anomaly_family.LogID=AlertsLogs.LogID AND AlertsLogs.AlertID="+alertId+" ORDER BY AttackTime DESC;";
		return query;
	}
	/**
	 * Gives the same text as Select_Alerts_Periodic_Query followed by alertId and
	 * ORDER_BY_AttackTime_DESC.
	 */
	public static String queryForAlertFinderGeneratePeriodicReportSelect(int alertId){
		String query = "";
		query = "select Logs.LogID,LogType,RuleID,RuleName,SensorID,Snet," +
				"PktDir,ConnDir,Family,Category,DestIP," +
				"Priority,ActionType,SourceIP,IPID,Protocol,PacketLength,"+
				"TimeToLive,SourcePort,DestPort,AttackTime,VictimIP,AttackerIP,"+
				"ThresholdType,ThresholdValue,LogCategory"+
				" FROM Logs, PeriodicLogs WHERE Logs.LogID=PeriodicLogs.LogID AND PeriodicLogs.AlertID="+alertId+" ORDER BY AttackTime DESC;";
		return query;
	}


	/**
	 * Gives the same text as Select_Attack_Alerts_Periodic_Query followed by alertId and
	 * ORDER_BY_AttackTime_DESC.
	 */
	public static String queryForAttackAlertFinderGeneratePeriodicReportSelect(int alertId){
		String query = "";
		query = "select ips_attack_family.LogID,RuleID,RuleName,SensorID," +
		"PktDir,ConnDir,Family,Category,DestIP," +
		"Priority,ActionType,SourceIP,IPID,Protocol,PacketLength," +
		"TimeToLive,SourcePort,DestPort,AttackTime,VictimIP,AttackerIP" +
		" FROM ips_attack_family, PeriodicLogs WHERE ips_attack_family.LogID=PeriodicLogs.LogID AND PeriodicLogs.AlertID="+alertId+" ORDER BY AttackTime DESC;";
		return query;
	}	

	/**
	 * True for an enabled alert once FilterTime minutes have passed since CurTime, unless
	 * FilterTime is -1. With FilterTime 15 the alert becomes due 15 minutes after CurTime.
	 */
	public static String queryForAlertFindergenerateReportTimeBased() {
		String query = "";
		if(DatabaseAccess.isMySQL()){
			query=" (now()>=(DATE_ADD(Alerts.CurTime, INTERVAL Alerts.FilterTime MINUTE))) AND (Alerts.FilterTime!=-1) AND (Alerts.Enabled=1)";
		}else if(DatabaseAccess.isPgSQL()){
			// PostgreSQL builds the interval from text: FilterTime 15 gives '15 MINUTE', which is
			// then cast to INTERVAL.
			query=" (now()>=((Alerts.CurTime + (Alerts.FilterTime||' MINUTE')::INTERVAL))) AND (Alerts.FilterTime!= -1) AND (Alerts.Enabled=1)";
		}
		return query;
	}

	/**
	 * Periodic variant: due once PeriodicTime minutes have passed since PeriodicCurTime, with
	 * PeriodicTime not -1, the alert enabled and AlertAtleastOnce equal to 1.
	 */
	public static String queryForAlertFindergeneratePeriodicReportTimeBased() {
		String query = "";
		if(DatabaseAccess.isMySQL()){
			query=" (now()>=(DATE_ADD(Alerts.PeriodicCurTime, INTERVAL Alerts.PeriodicTime MINUTE)))" +
			" AND (Alerts.PeriodicTime!=-1) AND (Alerts.Enabled=1) AND (Alerts.AlertAtleastOnce=1)";
		}else if(DatabaseAccess.isPgSQL()){
			query=" (now()>=((Alerts.PeriodicCurTime + (Alerts.PeriodicTime||' MINUTE')::INTERVAL)))" +
			" AND (Alerts.PeriodicTime!= -1) AND (Alerts.Enabled=1) AND(Alerts.AlertAtleastOnce=1)";
		}
		return query;
	}

	/**
	 * The same purge as queryForPanelAlertsDeleteOldAlerts, but the PostgreSQL interval is written
	 * directly as ' N DAYS' instead of through dateSub.
	 */
	public static String queryForAlertFinderDeleteOldAlerts(int alertId, int deleteDays){
		String query = "";
		if(DatabaseAccess.isMySQL()){
			query = "delete from  AlertReports "+
			" where AlertID="+alertId+" and dateReported<date_sub(now(), interval "+deleteDays+" day); ";
		}else if(DatabaseAccess.isPgSQL()){
			query = "delete from  AlertReports "+
			" where AlertID="+alertId+ " and dateReported<(now() - interval ' "+deleteDays+" DAYS'); ";
		}
		return query;
	}	

	/**
	 * Finds the id at zero-based position deleteCount, highest first, like
	 * queryForPanelAlertsSelectAlerts; with deleteCount 5 it is the sixth highest.
	 */
	public static String queryForAlertFinderDeleteOldAlertsSelect(int alertId, int deleteCount){
		String query = "";
		if(DatabaseAccess.isMySQL()){
			query = "select AlertReportID from  AlertReports "+
			" where AlertID="+alertId+" order by AlertReportID desc LIMIT "+deleteCount+",1;";
		}else if(DatabaseAccess.isPgSQL()){
			query = "select AlertReportID from  AlertReports "+
			" where AlertID="+alertId+" order by AlertReportID desc LIMIT 1 OFFSET "+deleteCount+";";
		}
		return query;
	}
	
	/**
	 * Removes that id and every lower one of the alert, keeping the deleteCount highest.
	 */
	public static String queryForAlertFinderDeleteOldAlertsDelete(int alertReportID, int alertId){
		String query = "";
		query = 
			"delete from  AlertReports "+
			" where AlertReportID<="+alertReportID+" and AlertID="+alertId; 
		return query;
	}
	
	/**
	 * Reads the Portmap table of the current sensor object; dip and protocol are upper-cased and
	 * escaped before quoting.
	 */
	public static String queryForCategoryFinderFindCategorySelect(String dip, String dp, String protocol){
		String query = "";

		query = "SELECT PortmapCatName FROM Portmap"+RuntimeVars.sensorObj.getSensorid()+" WHERE ";
		query += "Address1='"+escapeLiteral(dip.toUpperCase())+"' ";
		// A port of ANY, in any case, adds no port test at all.
		if(!dp.equalsIgnoreCase("ANY")){
			// A dp with no comparison sign becomes Port=dp, so "80" gives Port=80. One that
			// contains =, < or > is appended as written, so ">1024" gives Port>1024.
			if(dp.indexOf("=")==-1 && dp.indexOf("<")==-1 && dp.indexOf(">")==-1)
				query += " AND Port="+dp;
			else
				query += " AND Port"+dp;				
		}
			
		// Protocol is compared upper-cased, so "tcp" matches a stored TCP.
		query += " AND Protocol='"+escapeLiteral(protocol.toUpperCase())+"'";
		return query;
	}

	/**
	 * Both rule columns of every rule marked Upload=1 for the sensor.
	 */
	public static String queryForCmdManagerSyncUploadRules(int sensorId){
		String query = "";
		query = "select DefaultRule, UserDef from Rules"+sensorId+" where Upload=1;";
		return query;
	}

	/**
	 * Highest logid in Logs, named cnt.
	 */
	public static String queryForCmdManagerParseLogMsgSelectMax() {
		String query = "";
		query = "select max( logid )  as cnt from Logs;";
		return query;
	}
	/**
	 * Highest TrafficID in TrafficSessionLogs, named maxlogid.
	 */
	public static String queryForLogManagerParseTASessionLogMsgSelect(){
		String query = "";
		query = "select max( TrafficID ) as maxlogid from  TrafficSessionLogs;";
		return query;
	}
	
	/**
	 * Keeps only rows whose LastLogTime lies within the last 7 days. NOT BETWEEN also deletes rows
	 * timed after now, and rows with a NULL LastLogTime stay because the test is not true for
	 * NULL.
	 */
	public static String queryForTALogsBackUpDeleteOldLogs() {
		String query = "";
		if(DatabaseAccess.isMySQL()){
			query = "delete from TrafficSessionLogs where LastLogTime"+
			" NOT BETWEEN DATE_SUB(NOW(), INTERVAL 7 DAY) AND NOW();";
		}else if(DatabaseAccess.isPgSQL()){
			query = "delete from TrafficSessionLogs where LastLogTime"+
			" NOT BETWEEN (NOW() - INTERVAL ' 7 DAYS') AND NOW();";
		}
		return query;
	}
	
	/**
	 * Empties Session_Open_Event_Family; there is no condition.
	 */
	public static String queryForDeleteActiveSessionLogs() {
		String query = "";
		query = "delete from Session_Open_Event_Family;";		
		return query;
	}
	
	/**
	 * Empties TrafficSessionLogs; there is no condition.
	 */
	public static String queryForDeleteAllSessionLogs() {
		String query = "";
		query = "delete from TrafficSessionLogs;";		
		return query;
	}

	/**
	 * Stamps the current time as the close time of open sessions whose LastLogTime is more than 5
	 * minutes old, or later than now.
	 */
	public static String queryForActiveSessionLogsClose() {
		String query = "";
		if(DatabaseAccess.isMySQL()){
			query = "update Session_Open_Event_Family set ConnCloseTime=NOW()"+
			" where ConnCloseTime IS NULL AND LastLogTime NOT BETWEEN"+
			" DATE_SUB(NOW(), INTERVAL 5 MINUTE) AND NOW();";
		}else if(DatabaseAccess.isPgSQL()){
			query = "update Session_Open_Event_Family set ConnCloseTime=NOW()"+
			" where ConnCloseTime IS NULL AND LastLogTime NOT BETWEEN"+
			" (NOW() - INTERVAL ' 5 MINUTES') AND NOW();";
		}
		return query;
	}

	/**
	 * Copies into TrafficSessionLogs the still-open rows idle for more than 30 minutes. select *
	 * means both tables must have the same columns in the same order. The INSERT leaves the rows
	 * in Session_Open_Event_Family.
	 */
	public static String queryForCopyLogsFromActiveToClose() {
		String query = "";
		if(DatabaseAccess.isMySQL()){
			query = "insert into TrafficSessionLogs select * from Session_Open_Event_Family"+
			" where ConnCloseTime IS NULL AND LastLogTime NOT BETWEEN"+
			" DATE_SUB(NOW(), INTERVAL 30 MINUTE) AND NOW();";		
		}else if(DatabaseAccess.isPgSQL()){
			query = "insert into TrafficSessionLogs select * from Session_Open_Event_Family"+
			" where ConnCloseTime IS NULL AND LastLogTime NOT BETWEEN"+
			" (NOW() - INTERVAL ' 30 MINUTES') AND NOW();";		
		}
		return query;
	}

	/**
	 * Both forms are the same and close every TrafficSessionLogs row still lacking a close time.
	 */
	public static String queryForTASessionLogsClose() {
		String query = "";
		
		if(DatabaseAccess.isMySQL()){
			query ="update TrafficSessionLogs set ConnCloseTime=NOW()"+
			" where ConnCloseTime IS NULL;";
		}else if(DatabaseAccess.isPgSQL()){
			query ="update TrafficSessionLogs set ConnCloseTime=NOW()"+
			" where ConnCloseTime IS NULL;";
		}
		return query;
	}
	
	


	/**
	 * keepOnly follows LIMIT as text, so it must be a number; the query returns the newest
	 * keepOnly ids.
	 */
	public static String queryForTALogsTrafficIDlimit(String keepOnly) {
		return "select TrafficID from TrafficSessionLogs ORDER BY TrafficID DESC limit "+keepOnly;
	}
	/**
	 * The same newest-ids query for SystemLogs.
	 */
	public static String queryForSystemLogsLogIDlimit(String keepOnly) {
		return "select LogID from SystemLogs ORDER BY LogID DESC limit "+keepOnly;
	}

	/**
	 * Row count of TrafficSessionLogs; the next method counts SystemLogs.
	 */
	public static String queryForTALogsCount() {
		return "select count(*) from TrafficSessionLogs;";
	}

	public static String queryForSystemLogsCount() {
		return "select count(*) from SystemLogs;";
	}

	/**
	 * Deletes rows with ids strictly below trafficID, so the row with that id itself is kept.
	 */
	public static String queryForTALogsDeleteByTrafficIDlimit(int trafficID) {
		return "delete from TrafficSessionLogs where TrafficID < "+trafficID;
	}

	public static String queryForSystemLogsDeleteByLogIDlimit(int logID) {
		return "delete from SystemLogs where LogID < "+logID;
	}

	/**
	 * The same strict cutoff applied to the detail table.
	 */
	public static String queryForTADetailLogsDeleteByTrafficIDlimit(int trafficID) {
		return "delete from TrafficSessionDetailLogs where TrafficID < "+trafficID;
	}

	/**
	 * 7-day retention on the Time column of the detail table, with the same NOT BETWEEN behaviour
	 * as queryForTALogsBackUpDeleteOldLogs.
	 */
	public static String queryForTADetailLogsBackUpDeleteOldLogs() {
		String query = "";
		if(DatabaseAccess.isMySQL()){
			query = "delete from TrafficSessionDetailLogs where Time NOT BETWEEN DATE_SUB(NOW(), INTERVAL"+
			" 7 DAY) AND NOW();";
		}else if(DatabaseAccess.isPgSQL()){
			query = "delete from TrafficSessionDetailLogs where Time NOT BETWEEN" +
			" (NOW() - INTERVAL ' 7 DAYS') AND NOW();";
		}
		return query;
	}	
	/**
	 * The LogID at zero-based position keepOnly in descending order; keepOnly 1000 gives the
	 * 1001st newest, and no row comes back when Logs has 1000 or fewer rows.
	 */
	public static String queryForLogsBackUpDeleteOldLogsSelect(String keepOnly) {
		String query = "";
		if(DatabaseAccess.isMySQL()){
			query = "select LogID from Logs order by LogID desc LIMIT "+keepOnly+",1";
		}else if(DatabaseAccess.isPgSQL()){
			query = "select LogID from Logs order by LogID desc LIMIT 1 OFFSET "+keepOnly;
		}
		return query;
	}
	/**
	 * Returns the single whole row at zero-based position getCount counted from the highest LogID.
	 */
	public static String queryForLogsSave(String getCount) {
		String query = "";
		if(DatabaseAccess.isMySQL()){
			query = "select * from Logs order by LogID desc LIMIT "+getCount+",1";
		}else if(DatabaseAccess.isPgSQL()){
			query = "select * from Logs order by LogID desc LIMIT 1 OFFSET "+getCount;
		}
		return query;
	}

	/**
	 * now is inserted as written, so it must be an SQL expression or a quoted timestamp;
	 * PostgreSQL casts it to timestamp(6). Counts Logs rows older than days days before that
	 * point.
	 */
	public static String queryForLogsBackUpWriteLogsCount(String now, String days) {
		String query = "";
		if(DatabaseAccess.isMySQL()){
			query = "select count(*) from Logs where AttackTime < DATE_SUB("+now+", INTERVAL "+days+" DAY) ORDER BY LogID;";
		}else if(DatabaseAccess.isPgSQL()){
			query = "select count(*) from Logs where AttackTime < ("+now+"::timestamp(6) - INTERVAL ' "+days+" DAYS');";
		}
		return query;
	}

	/**
	 * Despite the count in its name, this builds a DELETE of SystemLogs rows older than days days
	 * before now; MySQL removes them in LogID order.
	 */
	public static String queryForSystemLogsBackUpWriteLogsCount(String now, String days) {
		String query = "";
		if(DatabaseAccess.isMySQL()){
			query = "delete from SystemLogs where AttackTime < DATE_SUB("+now+", INTERVAL "+days+" DAY) ORDER BY LogID;";
		}else if(DatabaseAccess.isPgSQL()){
			query = "delete from SystemLogs where AttackTime < ("+now+"::timestamp(6) - INTERVAL ' "+days+" DAYS');";
		}				
		return query;
	}

    /**
     * Reads at most 20000 rows older than the cutoff, lowest LogID first, including LogCategory.
     * queryForLogsBackUpWriteLogsDeleteByLimit can then remove exactly that LogID span.
     */
    public static String queryForLogsBackUpWriteLogsSelectByLimit(String now,String days)
    {
        String query="";
            if(DatabaseAccess.isMySQL())
            {
                    query = "select LogID,SensorID,RuleID,RuleName,LogDesc,DestIP,Priority,ActionType,SourceIP,IPID,Protocol,PacketLength," +
		    "TimeToLive,IPOption, SourcePort, DestPort, TCPOptions, TCPFlags, ApplicationData,DataDump, AttackTime ,LogCategory from  Logs  where  AttackTime  < DATE_SUB("+now+", INTERVAL "+days+" DAY)"+
                    " ORDER BY LogID LIMIT 20000;";
            }
            else if(DatabaseAccess.isPgSQL())
            {
                    query = "select LogID,SensorID,RuleID,RuleName,LogDesc,DestIP,Priority,ActionType,SourceIP,IPID,Protocol,PacketLength," +
			"TimeToLive,IPOption, SourcePort, DestPort, TCPOptions, TCPFlags, ApplicationData,DataDump, AttackTime ,LogCategory from  Logs  where  AttackTime  < ("+now+"::timestamp(6) - INTERVAL ' "+days+" DAYS')"+
                            " ORDER BY LogID LIMIT 20000;";
            }
    
    return query;
    }
    /**
     * The same cutoff and ordering with no LogCategory column and no row limit.
     */
    public static String queryForLogsBackUpWriteLogsSelect(String now,String days)
    {
        String query="";
            if(DatabaseAccess.isMySQL())
            {
                    query = "select LogID,SensorID,RuleID,RuleName,LogDesc,DestIP,Priority,ActionType,SourceIP,IPID,Protocol,PacketLength," +
                                     "TimeToLive,IPOption, SourcePort, DestPort, TCPOptions, TCPFlags, ApplicationData,DataDump, AttackTime from  Logs " +
                                    " where  AttackTime  < DATE_SUB("+now+", INTERVAL "+days+" DAY)"+
                                    " ORDER BY LogID ";
            }
            else if(DatabaseAccess.isPgSQL())
            {
                    query = "select LogID,SensorID,RuleID,RuleName,LogDesc,DestIP,Priority,ActionType,SourceIP,IPID,Protocol,PacketLength," +
				"TimeToLive,IPOption, SourcePort, DestPort, TCPOptions, TCPFlags, ApplicationData,DataDump, AttackTime from  Logs "+
                                " where  AttackTime  < ("+now+"::timestamp(6) - INTERVAL ' "+days+" DAYS')"+
                                " ORDER BY LogID ";
            }
    return query;
    }
    /**
     * BETWEEN makes both sLogID and eLogID inclusive; both go in as text and must be numbers.
     */
    public static String queryForLogsBackUpWriteLogsDeleteByLimit(String sLogID,String eLogID)
    {
            return "delete " +
                    "from Logs "+
                    "where "+
                    "LogID BETWEEN "+sLogID+" AND "+eLogID
                    +";";
    }

    /**
     * Deletes every Logs row older than the cutoff in a single statement.
     */
    public static String queryForLogsBackUpWriteLogsDelete(String now,String days)
    {
        String query="";
            if(DatabaseAccess.isMySQL())
            {
                    query="Delete"
                                    +" from  Logs "
                                    +" where  AttackTime  < DATE_SUB("+now+", INTERVAL "+days+" DAY) ";

            }
            else if (DatabaseAccess.isPgSQL())
            {
                    query="Delete"
                                    +" from  Logs "
                                    +" where  AttackTime  < ("+now+"::timestamp(6) - INTERVAL ' "+days+" DAYS') ";
            }
    return query;
    }

    /**
     * Up to howMany rows with LogID at or below logID, highest first, including LogCategory.
     */
    public static String queryForLogsBackUpWriteExcessLogsSelectByLimit(int logID, int howMany)
    {
        String query="";
            query ="select LogID,SensorID,RuleID,RuleName,LogDesc,DestIP,Priority,ActionType,SourceIP,IPID,Protocol,PacketLength," +
						"TimeToLive,IPOption, SourcePort, DestPort, TCPOptions, TCPFlags, ApplicationData,DataDump, AttackTime , LogCategory from Logs" +
						" where LogID <="+logID+" ORDER BY LogID desc LIMIT "+howMany+";";

    return query;
    }

    /**
     * Reads back from logstemp, so the temporary table must exist on the same connection. Traffic
     * anomaly rows use their own columns; protocol anomaly, attack and every other log type use
     * the same rule columns.
     */
    public static String queryForLogsTempSaveSelectByLimit(int logID, int howMany)
    {
        String query="";
                if(RuntimeVars.LogType.equalsIgnoreCase(RuntimeVars.ProtocolAnomalyLogs)){

                        query ="select LogID,SensorID,RuleID,RuleName,DestIP,Priority,ActionType,SourceIP,SourcePort, DestPort, AttackTime " +
                                            " from logstemp" +
                            " where LogID <="+logID+" ORDER BY LogID desc LIMIT "+howMany	+";";

                } else if(RuntimeVars.LogType.equalsIgnoreCase(RuntimeVars.AttackLogs)){
                    query ="select LogID,SensorID,RuleID,RuleName,DestIP,Priority,ActionType,SourceIP,SourcePort, DestPort, AttackTime " +
                                            " from logstemp" +
                            " where LogID <="+logID+" ORDER BY LogID desc LIMIT "+howMany	+";";
                }
                else if(RuntimeVars.LogType.equalsIgnoreCase(RuntimeVars.TrafficAnomalyLogs)){
                        query ="select LogID,FilterID,FilterDesc,DestIP,Msgpri,ActionType,SourceIP,SourcePort, DestPort, logtimestamp " +
                                            " from logstemp" +
                                            " where LogID <="+logID+" ORDER BY LogID desc LIMIT "+howMany+";";
                } else{
                        query ="select LogID,SensorID,RuleID,RuleName,DestIP,Priority,ActionType,SourceIP,SourcePort, DestPort, AttackTime " +
                                            " from logstemp" +
                                            " where LogID <="+logID+" ORDER BY LogID desc LIMIT "+howMany+";";
                }
    return query;
    }
    /**
     * Every row at or below logID, highest first, without LogCategory and without a limit.
     */
    public static String queryForLogsBackUpWriteExcessLogsSelect(int logID)
    {
        String query="";
            query ="select LogID,SensorID,RuleID,RuleName,LogDesc,DestIP,Priority,ActionType,SourceIP,IPID,Protocol,PacketLength," +
						"TimeToLive,IPOption, SourcePort, DestPort, TCPOptions, TCPFlags, ApplicationData,DataDump, AttackTime from Logs" +
                        " where LogID <="+logID+" ORDER BY LogID desc ";
    return query;
    }
    /**
     * Both forms are the same inclusive LogID range delete.
     */
    public static String queryForLogsBackUpWriteExcessLogsDelete(int minLogID, int maxLogID)
    {
        String query="";
            if(DatabaseAccess.isMySQL())
            {
            query= "Delete "+
                        "from Logs"+
                        " where LogID>="+minLogID+" AND LogID<="+maxLogID+" " ;
            }

            else if(DatabaseAccess.isPgSQL())
            {
            query= "Delete "+
                        "from Logs"+
                        " where LogID>="+minLogID+" AND LogID<="+maxLogID+" " ;
            }
    return query;
    }
    /**
     * Starts with AND and uses the Logs-qualified column in both forms, so the FROM list must name
     * Logs.
     */
    public static String queryForFrameAVMainjButtonGenerateDays(int days)
    {
        String query="";
        if(DatabaseAccess.isMySQL()){
        query = " AND Logs.AttackTime >= DATE_SUB(NOW(), INTERVAL "+days+" DAY) ";
        }
            else if(DatabaseAccess.isPgSQL()){
        query = " AND Logs.AttackTime >= (NOW() - INTERVAL "+"' "+days+" DAYS') ";

            }
    return query;
    }

    /**
     * Reads one report by its key; the int cannot break the literal.
     */
    public static String queryForAlertreportsRetrieveByKey(int alertreportid)
    {
        String query="";
            query = "select * from AlertReports where AlertReportID="+alertreportid;
    return query;
    }

    /**
     * Deletes one report by its key.
     */
    public static String queryForAlertreportsDeleteByKey(int alertreportid)
    {
        String query="";
            query = "delete from AlertReports where AlertReportID="+alertreportid;
    return query;
    }

    /**
     * Returns 1 when the report exists and 0 otherwise, since the key matches at most one row.
     */
    public static String queryForAlertreportsCountByKey(int alertreportid)
    {
        String query="";
            query = "select count(*) from AlertReports where AlertReportID="+alertreportid;
    return query;
    }

    /**
     * The String parameters are placed unquoted, so alertreportstatus and datereported must arrive
     * as quoted literals or expressions.
     */
    public static String queryForAlertreportsRetrieveByIndex(int alertreportid, int alertid, String alertreportstatus, String datereported)
    {
        String query="";
            query = "select * from AlertReports" + " where " +"AlertReportID="+alertreportid +" and "
                                                                                                                                                                                                    +"AlertID="+alertid+" and AlertReportStatus="+alertreportstatus+" and dateReported="+datereported;
    return query;
    }

    /**
     * As above, but alertreportstatus is a LIKE pattern and may carry % wildcards.
     */
    public static String queryForAlertreportsRetrieveAllLikeIndex(int alertreportid, int alertid, String alertreportstatus, String datereported)
    {
        String query="";
            query = "select * from AlertReports" + " where " +"AlertReportID="+alertreportid +" and "
                                                                                                                                                                                                            +"AlertID="+alertid+" and AlertReportStatus like "+alertreportstatus+" and dateReported="+datereported;
    return query;
    }

    /**
     * Sets all five columns, including the key columns used in the WHERE, to the given values.
     * alertreport is also inserted as written, so it must already be quoted.
     */
    public static String queryForAlertreportsUpdateByIndex(int alertreportid, int alertid, String alertreport, String alertreportstatus, String datereported)
    {
        String query="";
            query = "update AlertReports" + " set " +
                                        "AlertReportID="+alertreportid+","+
                                        "AlertID="+alertid+","+
                                        "AlertReport="+alertreport+","+
                                        "AlertReportStatus="+alertreportstatus+","+
                                        "dateReported="+datereported
                + " where " +"AlertReportID="+alertreportid +" and "+"AlertID="+alertid+" and AlertReportStatus="+alertreportstatus+" and dateReported="+datereported;
    return query;
    }

    /**
     * Deletes the report only when all four values match exactly.
     */
    public static String queryForAlertreportsDeleteByIndex(int alertreportid, int alertid, String alertreportstatus, String datereported)
    {
        String query="";
            query = "delete from AlertReports"		+ " where "
                                                                                                                                +"AlertReportID="+alertreportid +" and "
                                                                                                                                +"AlertID="+alertid+" and AlertReportStatus="+alertreportstatus+" and dateReported="+datereported;
    return query;
    }

    /**
     * Counts rows matching all four values exactly.
     */
    public static String queryForAlertreportsCountByIndex(int alertreportid, int alertid, String alertreportstatus, String datereported)
    {
        String query="";
            query = "select count(*) from AlertReports"	+ " where " +
                                                                                                                    "AlertReportID="+alertreportid +" and "+"AlertID="+alertid+" and AlertReportStatus="+alertreportstatus+" and dateReported="+datereported;
    return query;
    }

    /**
     * Counts with alertreportstatus used as a LIKE pattern.
     */
    public static String queryForAlertreportsCountLikeIndex(int alertreportid, int alertid, String alertreportstatus, String datereported)
    {
        String query="";
            query = "select count(*) from AlertReports"	+ " where " +
                                        "AlertReportID="+alertreportid +" and "+"AlertID="+alertid+" and AlertReportStatus LIKE "+alertreportstatus+" and dateReported="+datereported;
    return query;
    }

    /**
     * where is the whole condition after WHERE.
     */
    public static String queryForAlertreportsRetrieveAllWhere(String where)
    {
        String query="";
            query = "select * from AlertReports"+" where "+where;
    return query;
    }

    /**
     * Highest ProfileID in TrafficProfile, named maxprofileid.
     */
    public static String queryForPanelLearningReportJButton1_actionPerformed()
    {
        String query="";
                    query = "select max(ProfileID) as maxprofileid from TrafficProfile;";

    return query;
    }

    public static String queryForPanelNetworkSaveDataInternalClient(String network, int sensorID)
    {
        String query="";
            // network goes between the single quotes as given; the four network methods differ
            // only in the NVName they update.
            query = "UPDATE NetworkVariables SET NVValue='"+network+"' WHERE SensorID="+sensorID+" AND NVName='internalClient'";
    return query;
    }

    public static String queryForPanelNetworkSaveDataExternalClient(String network, int sensorID)
    {
        String query="";
            query = "UPDATE NetworkVariables SET NVValue='"+network+"' WHERE SensorID="+sensorID+" AND NVName='externalClient'";
    return query;
    }

    public static String queryForPanelNetworkSaveDataInternalServer(String network, int sensorID)
    {
        String query="";
            query = "UPDATE NetworkVariables SET NVValue='"+network+"' WHERE SensorID="+sensorID+" AND NVName='internalServer'";
    return query;
    }

    public static String queryForPanelNetworkSaveDataExternalServer(String network, int sensorID)
    {
        String query="";
            query = "UPDATE NetworkVariables SET NVValue='"+network+"' WHERE SensorID="+sensorID+" AND NVName='externalServer'";
    return query;
    }

    /**
     * Protocol anomaly rules are family 8. Id is written as quoted text for Category, and
     * hideDefault follows raw, so it must be empty or start with AND.
     */
    public static String queryForPanelProtocolAnomalyLoadData(int sensorID,int Id, String hideDefault)
    {
        String query="";
            query = "select RuleID, RuleName, Upload, DefaultRule, Probe from Rules"+sensorID+" where Category='"+Id+"' AND Family=8 "+hideDefault+" Order By RuleName DESC;";
    return query;
    }

    /**
     * firstLevel is a column compared with Id; only family 8 rows change, the opposite of
     * queryForPanelRulesWalkUpdate.
     */
    public static String queryForPanelProtocolAnomalyWalk1(int sensorID,String firstLevel, int Id, int upload)
    {
        String query="";
            query = "UPDATE Rules"+sensorID+" SET Upload="+upload+" WHERE "+firstLevel+"="+Id+"  AND Family=8 ";
    return query;
    }

    /**
     * Changes one rule by id, only when it is in family 8.
     */
    public static String queryForPanelProtocolAnomalyWalk2(int sensorID, int Id, int upload)
    {
        String query="";
            query = "UPDATE Rules"+sensorID+" SET Upload="+upload+" WHERE ruleid="+Id+"  AND Family=8 ";
    return query;
    }

    /**
     * Keeps rules that are user-defined or have ids from 300000 up, and that are either below
     * 300000 or have no default text. RuleID 1500 needs a non-empty UserDef to pass, and RuleID
     * 300010 needs an empty DefaultRule to pass.
     */
    public static String queryForPanelRulesLoadData1()
    {
        String query="";
            query = " AND (RuleID >= 300000 OR UserDef != '') AND (RuleID <= 299999 OR DefaultRule = '' )  ";
    return query;
    }

    /**
     * Starts with AND, so it follows an existing condition; pktDir is an int placed unquoted.
     */
    public static String queryForPanelRulesLoadData2(int pktDir)
    {
        String query="";
            query = " AND PktDir="+pktDir+" ";
    return query;
    }

    /**
     * Filters of one sensor and profile in their stored Pos order.
     */
    public static String queryForPanelTAProfileLoadDataForFilters(int sensorID,int currProfileID)
    {
        String query="";
        query = "SELECT FilterID, FilterName, Protocol,Snet, Address1, PktDir, Enabled,Port FROM TrafficFilters WHERE SensorID="+sensorID+" AND ProfileID="+currProfileID+" ORDER BY Pos ASC ";
    return query;
    }
    /**
     * The same list limited to FilterStr starting with TRF_CONN_FILTER; the next two methods do
     * the same for the SYN flood and rate prefixes.
     */
    public static String queryForPanelTAProfileLoadDataForConnFilters(int sensorID,int currProfileID)
    {
        String query="";
        query = "SELECT FilterID, FilterName, Protocol,Snet, Address1, PktDir, Enabled,Port FROM TrafficFilters WHERE FilterStr LIKE 'TRF_CONN_FILTER%' AND SensorID="+sensorID+" AND ProfileID="+currProfileID+" ORDER BY Pos ASC ";
    return query;
    }
    public static String queryForPanelTAProfileLoadDataForSynFloodFilters(int sensorID,int currProfileID)
    {
        String query="";
        query = "SELECT FilterID, FilterName, Protocol,Snet, Address1, PktDir, Enabled,Port FROM TrafficFilters WHERE FilterStr LIKE 'TRF_SYN_FLOOD_FILTER%' AND SensorID="+sensorID+" AND ProfileID="+currProfileID+" ORDER BY Pos ASC ";
    return query;
    }
    public static String queryForPanelTAProfileLoadDataForTrafficRateFilters(int sensorID,int currProfileID)
    {
        String query="";
        query = "SELECT FilterID, FilterName, Protocol,Snet, Address1, PktDir, Enabled,Port FROM TrafficFilters WHERE FilterStr LIKE 'TRF_RATE_FILTER%' AND SensorID="+sensorID+" AND ProfileID="+currProfileID+" ORDER BY Pos ASC ";
    return query;
    }
    /**
     * Services of one sensor and profile, ordered by Enabled.
     */
    public static String queryForPanelTAProfileLoadDataForServices(int sensorID,int currProfileID)
    {
        String query="";
        query = "SELECT ServiceID, ServiceName, ListType, Protocol,Snet, Address1, PktDir, Enabled,Port FROM TrafficServices WHERE SensorID="+sensorID+" AND ProfileID="+currProfileID+" ORDER BY Enabled ASC ";
    return query;
    }
    /**
     * URIs of one sensor and profile, ordered by Enabled and then Address1.
     */
    public static String queryForPanelTAProfileLoadDataForURIs(int sensorID,int currProfileID)
    {
        String query="";
        query = "SELECT URIID, URI, ListType, Snet, Address1, Address2, PktDir, Enabled FROM TrafficURI WHERE SensorID="+sensorID+" AND ProfileID="+currProfileID+" ORDER BY Enabled,Address1 ASC ";
    return query;
    }
    /**
     * Every distinct Protocol among finished sessions, with no filter.
     */
    public static String queryForPanelTAProfileBuildCategoryList()
    {
        String query="";
        query = "SELECT DISTINCT(Protocol) FROM  Session_End_Event_Family ";
    return query;
    }
    /**
     * UNION removes duplicates across all four selects, so each address from source or destination
     * of open or finished sessions appears once.
     */
    public static String queryForPanelTrafficAnomalyInitJComboBoxReportSource()
    {
        String query="";
            query = "select sourceip from Session_End_Event_Family union  select destip from Session_End_Event_Family union select sourceip " +
                    " from Session_Open_Event_Family union  select destip from Session_Open_Event_Family;";
    return query;
    }
    /**
     * Distinct destination addresses among finished sessions.
     */
    public static String queryForPanelTrafficAnomalyInitJComboBoxReportDest()
    {
        String query="";
                query = "select distinct(destip) from  Session_End_Event_Family";
    return query;
    }
    /**
     * Distinct source addresses among finished sessions matching where.
     */
    public static String queryForPanelTrafficAnomalyBuildSourceIPList(String where)
    {
        String query="";
        query = "SELECT DISTINCT(sourceIP) FROM  Session_End_Event_Family   WHERE "+where;
    return query;
    }
    /**
     * Reads the table named Portmap with no sensor suffix, unlike
     * queryForCategoryFinderFindCategorySelect.
     */
    public static String queryForCategoryFinderBuildCategoryHash()
    {
        String query="";
                query = "SELECT Address1,Port,Protocol,PortmapCatName FROM Portmap";
    return query;
    }

    /**
     * Total row count of Logs, named cnt.
     */
    public static String queryForLogsBackUpWriteLogsSelectMax()
    {
        String query="";
                query = "select count(*) as cnt from Logs;";
    return query;
    }

    /**
     * Returns a select-list item named reqRate that buckets each session by how long ago it was
     * requested: the difference between now and ConnReqTime, divided by unit and floored.
     */
    public static String queryForPortscanAndProbeFinderDetectProbeActivity(String unit)
    {
        String query ="";
        if(DatabaseAccess.isMySQL()){
            query = "floor((NOW()-ConnReqTime)/"+unit+") as reqRate ";
        }else if(DatabaseAccess.isPgSQL()){
            // PostgreSQL writes both times as 14-digit yyyymmddHH24miss numbers and subtracts
            // those numbers; for a difference of 125 in that form and unit 60 the bucket is 2.
            query = "floor(((cast(to_char(now(),'yyyymmddHH24miss') as numeric(14,0)))" +
                    " - (cast(to_char(ConnReqTime,'yyyymmddHH24miss') as numeric(14,0))))/"+unit+") as reqRate ";
        }
    return query;
    }

    /**
     * rate is the reqRate item from queryForPortscanAndProbeFinderDetectProbeActivity and must be
     * present, because GROUP BY names reqRate. For each source, port, sensor, network, protocol
     * name and direction it counts distinct destination addresses within the last duration
     * minutes, largest first. SensorID here is a condition inserted after AND, not a bare id.
     */
    public static String queryForPortscanAndProbeFinderDetectProbeActivityQuery(String rate,String duration,String SensorID)
    {
        String query ="";
        if(DatabaseAccess.isMySQL())
        {
                    query="SELECT COUNT(DISTINCT(DestIP)) as distinctdip,SourceIP,DestPort,SensorID,Snet,LEFT(Protocol,LOCATE(':',Protocol)-1) AS cProtocol,PktDir,"+rate+
                                                    " FROM TrafficSessionLogs WHERE ( ConnReqTime BETWEEN DATE_SUB(NOW(), INTERVAL "+duration+" MINUTE) "+
                                                    "AND NOW() ) AND "+SensorID+
                                                    " "+
                                                    "GROUP BY SourceIP,DestPort,SensorID,Snet,cProtocol,PktDir,reqRate "+
                                                    "ORDER BY distinctdip DESC";

        }
        else if(DatabaseAccess.isPgSQL())
        {
                    query="SELECT COUNT(DISTINCT(DestIP)) as distinctdip,SourceIP,DestPort,SensorID,Snet,SUBSTR(Protocol,1,POSITION(':' in Protocol)-1) AS cProtocol,PktDir,"+rate+
                                                    " FROM TrafficSessionLogs WHERE ( ConnReqTime BETWEEN (NOW() - INTERVAL '"+duration+" MINUTES') "+
                                                    "AND NOW()) AND "+SensorID+
                                                    " "+
                                                    "GROUP BY SourceIP,DestPort,SensorID,Snet,cProtocol,PktDir,reqRate "+
                                                    "ORDER BY distinctdip DESC";
        }
    return query;
    }

    /**
     * Counts distinct destination ports per source, destination, sensor, network and protocol name
     * within the last duration minutes, with the same reqRate grouping and largest count first.
     */
    public static String queryForPortscanAndProbeFinderDetectPortscanActivity(String rate,String duration)
    {
    String query ="";
    if(DatabaseAccess.isMySQL())
    {
                                  query = "SELECT COUNT(DISTINCT(DestPort)) as distinctdp,SourceIP,DestIP,SensorID,Snet,LEFT(Protocol,LOCATE(':',Protocol)-1) as cProtocol,"+rate+ " "+
                                  "FROM TrafficSessionLogs WHERE ( ConnReqTime BETWEEN DATE_SUB(NOW(), INTERVAL "+duration+" MINUTE) AND NOW() ) "+
                                  "GROUP BY SourceIP,DestIP,SensorID,Snet,cProtocol,reqRate "+
                                  "ORDER BY distinctdp DESC";
    }
    else if(DatabaseAccess.isPgSQL())
    {
                   query = "SELECT COUNT(DISTINCT(DestPort)) as distinctdp,SourceIP,DestIP,SensorID,Snet,SUBSTR(Protocol,1,POSITION(':' in Protocol)-1) as cProtocol,"+rate+" " +
                                      "FROM TrafficSessionLogs WHERE ( ConnReqTime BETWEEN (NOW() - INTERVAL '"+duration+" MINUTES') AND NOW() ) " +
                                      "GROUP BY SourceIP,DestIP,SensorID,Snet,cProtocol,reqRate " +
                                      "ORDER BY distinctdp DESC";
    }
    return query;
    }

    /**
     * A fixed condition that leaves out destination port 0.
     */
    public static String queryForPortscanAndProbeFinderGetDestPortNotTobeConsideredForProbe_OLD1()
    {
        String query="";
        query ="(Destport!=0)";
        return query;
    }

    /**
     * Reads the sensor's HTTP entries from its Portmap table.
     */
    public static String queryForPortscanAndProbeFinderGetDestPortNotTobeConsideredForProbe_OLD2(int SensorId)
    {
        String query="";
                        query = "SELECT Address1,Port from Portmap"+SensorId+" WHERE PortmapCatName='HTTP'";
        return query;
    }

    /**
     * Address1 and Port are placed inside quotes as given, with a leading AND.
     */
    public static String queryForPortscanAndProbeFinderGetDestPortNotTobeConsideredForProbe_OLD3(String Address1,String Port)
    {
        String query="";
                        query = " AND ( DestIP!='"+Address1+"' AND DestPort!='"+Port+"' )";
        return query;
    }

		/**
		 * Renders a value for use inside a quoted SQL string literal.
		 * @param value String
		 * @return String
		 */
		private static String escapeLiteral(String value){
			// A null value stays null; the caller then concatenates the text null.
			if (value == null){
				return null;
			}
			String escaped = value;
			// Only MySQL reads backslashes inside quotes as escapes, so only there are they
			// doubled.
			if (DatabaseAccess.isMySQL()){
				escaped = escaped.replace("\\", "\\\\");
			}
			// Quotes are doubled for every database; the result is not wrapped in quotes, so
			// callers add them.
			return escaped.replace("'", "''");
		}

		/**
		 * Builds the condition for if port scanner is not to be detected for some Ports for some network only in some direction, this row will be added in the database 
		*/

		/**
		 * @param Port String
		 * @return String
		 */
		static public String queryForPortscanAndProbeFinderGetDestPortNotTobeConsideredForProbe_OLD4(String Port) {
			// Port is escaped before being quoted, and the fragment starts with AND.
			Port = escapeLiteral(Port);
			String query = "";
			query = " AND ( DestPort!='"+Port+"' )";				
			return query;
		}
		

		/**
		 * @return String
		 */
		static public String queryForPortscanAndProbeFinderGetDestPortNotTobeConsideredForProbe2(){
			// Every row of OmitProbe with its protocol, network, port and direction.
			String query = "";
			query = "SELECT Protocol,Snet,Port,PktDir FROM OmitProbe";					
			return query;
		}
		


		/**
		 * @param Port String
		 * @return String
		 */
		static public String queryForPortscanAndProbeFinderGetDestPortNotTobeConsideredForProbe3(String Port) {
			// A bare condition with no connective, meant as one of the parts
			// queryForPortscanAndProbeFinderGetDestPortNotTobeConsideredForProbe9 joins.
			Port = escapeLiteral(Port);
			String query = "";
			query = "DestPort ='"+Port+"' ";											
			return query;
		}
		
		  	
		/**
		 * @param Port String
		 * @return String
		 */
		static public String queryForPortscanAndProbeFinderGetDestPortNotTobeConsideredForProbe4(String Port){
			// The first character is kept aside while the rest is escaped, and then dropped, so
			// "!80" gives DestPort !='80'. An empty Port makes substring(0,1) throw
			// StringIndexOutOfBoundsException.
			Port = Port.substring(0,1)+escapeLiteral(Port.substring(1));
			String query = "";
			query = "DestPort !='"+Port.substring(1,Port.length())+"' ";											
			return query;
		}
		

		/**
		 * @param Protocol String
		 * @return String
		 */
		static public String queryForPortscanAndProbeFinderGetDestPortNotTobeConsideredForProbe5(String Protocol){
			// Compares the text before ':' in the Protocol column with the escaped argument, so
			// "TCP" matches a stored TCP:80.
			Protocol = escapeLiteral(Protocol);
			String query = "";
			if (DatabaseAccess.isMySQL()){
				query = " LEFT(Protocol,LOCATE(':',Protocol)-1)='"+Protocol+"'  ";
			}else if (DatabaseAccess.isPgSQL()){
				query = " SUBSTR(Protocol,1,POSITION(':' IN Protocol)-1)='"+Protocol+"'  ";			
			}
			return query;
		}
		

		/**
		 * @return String
		 */
		static public String queryForPortscanAndProbeFinderGetDestPortNotTobeConsideredForProbe6(){
			// Matches when the protocol name before ':' is TCP or UDP.
			String query = "";
			if (DatabaseAccess.isMySQL()){
				query = " ( LEFT(Protocol,LOCATE(':',Protocol)-1)='TCP' OR LEFT(Protocol,LOCATE(':',Protocol)-1)='UDP' ) ";						
			}else if (DatabaseAccess.isPgSQL()){
				query = " ( SUBSTR(Protocol,1,POSITION(':' IN Protocol)-1)='TCP' OR SUBSTR(Protocol,1,Position(':' IN Protocol)-1)='UDP' ) ";
			}
			return query;
		}
		
	
		/**
		 * @param pktDir int
		 * @return String
		 */
		static public String queryForPortscanAndProbeFinderGetDestPortNotTobeConsideredForProbe7(int pktDir){
			// pktDir goes in as quoted text, for example '1'.
			String query = "";
			query = " PktDir ='"+pktDir+"'";											
			return query;			
		}
		


		/**
		 * @return String
		 */
		static public String queryForPortscanAndProbeFinderGetDestPortNotTobeConsideredForProbe8(){
			// Matches either packet direction, 0 or 1.
			String query = "";
			query = " ( PktDir ='0' OR PktDir ='1' )";					
			return query;			
		}
		



		/**
		 * @param Snet String
		 * @param protocol String
		 * @param port String
		 * @param pktDir String
		 * @return String
		 */
		static public String queryForPortscanAndProbeFinderGetDestPortNotTobeConsideredForProbe9(String Snet,String protocol,String port,String pktDir){
			// Only Snet is escaped here. protocol, port and pktDir are condition fragments, such
			// as those from the ...ConsideredForProbe3 through ...ConsideredForProbe8 methods,
			// joined by AND inside one parenthesised group.
			Snet = escapeLiteral(Snet);
			String query = "";
			query = "  ( Snet='"+Snet+"' AND "+protocol+" AND "+port+" AND "+pktDir+" )";							
			return query;			
		}		
		


		/**
		 * @param whereDynamic String
		 * @return String
		 */
		static public String queryForPortscanAndProbeFinderGetDestPortNotTobeConsideredForProbe10(String whereDynamic){
			// Wraps whereDynamic in NOT with a leading AND; when whereDynamic is several groups
			// joined with OR, a row matching any one group is excluded.
			String query = "";
			query = " AND NOT ( "+whereDynamic+" ) ";									
			return query;					
		}		
	

		/**
		 * @param logSourceip String
		 * @param SourceipCond String
		 * @return String
		 */
		static public String queryForTALearningFilterFindConcurrentConnThresholds1(String logSourceip,String SourceipCond){
			// SourceipCond is a complete condition, such as one from the range builders below. The
			// fragment ends in AND, so another term must follow it.
			logSourceip = escapeLiteral(logSourceip);
			String query = "";
			//SourceIP of learnng profile == SourceIP of current log OR SourceIP ANY OR either SourceIP have a subnet(range) and SourceIPNew exceed that ...
			query = "(SourceIP='"+logSourceip+"' OR SourceIP='ANY' OR "+SourceipCond+" ) AND ";									
			return query;				
		}	
		
	
		/**
		 * @param logSourcePort int
		 * @param SourcePortCond String
		 * @return String
		 */
		static public String queryForTALearningFilterFindConcurrentConnThresholds2(int logSourcePort,String SourcePortCond){
			// The log's port is an int but is compared as quoted text, so the same column can also
			// hold ANY.
			String query = "";
			query = "(SourcePort='"+logSourcePort+"' OR SourcePort='ANY' OR "+SourcePortCond+" ) AND ";									
			return query;					
		}	
	
		/**
		 * @param logDestip String
		 * @param DestipCond String
		 * @return String
		 */
		static public String queryForTALearningFilterFindConcurrentConnThresholds3(String logDestip,String DestipCond){
			// Destination counterpart of the source-address term, also ending in AND.
			logDestip = escapeLiteral(logDestip);
			String query = "";
			query = "(DestIP='"+logDestip+"' OR DestIP='ANY' OR "+DestipCond+" ) AND ";									
			return query;				
		}	
		
	
		/**
		 * @param logDestPort int
		 * @param DestPortCond String
		 * @return String
		 */
		static public String queryForTALearningFilterFindConcurrentConnThresholds4(int logDestPort,String DestPortCond){
			// Destination-port counterpart of the source-port term.
			String query = "";
			query = "(DestPort='"+logDestPort+"' OR DestPort='ANY' OR "+DestPortCond+" ) AND ";									
			return query;				
		}	
		
	
		/**
		 * @param Protocol String
		 * @return String
		 */
		static public String queryForTALearningFilterFindConcurrentConnThresholds5(String Protocol){
			// Takes the text before ':' of the log's protocol: "TCP:80" becomes LEFT('TCP:80', 3),
			// which is 'TCP'. A stored Protocol of ANY matches any log.
			Protocol = escapeLiteral(Protocol);
			String query = "";
			if (DatabaseAccess.isMySQL()){
				query = "(Protocol=LEFT('"+Protocol+"',LOCATE(':','"+Protocol+"')-1) OR Protocol='ANY') AND ";	
			}else if (DatabaseAccess.isPgSQL()){
				query = "(Protocol=SUBSTR('"+Protocol+"',1,POSITION(':' IN '"+Protocol+"')-1) OR Protocol='ANY') AND ";
			}
			return query;				
		}		


		/**
		 * @param sensorID int
		 * @return String
		 */
		static public String queryForTALearningFilterFindConcurrentConnThresholds6(int sensorID){
			// sensorID is written as quoted text; the term ends in AND.
			String query = "";
			query = "(SensorID='"+sensorID+"') AND ";									
			return query;			
		}		
		

		/**
		 * @param PktDir int
		 * @return String
		 */
		static public String queryForTALearningFilterFindConcurrentConnThresholds7(int PktDir){
			// Rows with PktDir 2 match whichever PktDir is given.
			String query = "";
			query = "(PktDir="+PktDir+" OR PktDir=2 ) AND ";								
			return query;			
		}	
		
	
		/**
		 * @param Snet String
		 * @return String
		 */
		static public String queryForTALearningFilterFindConcurrentConnThresholds8(String Snet){
			// This is the only term of the chain without a trailing AND, so it has to come last.
			Snet = escapeLiteral(Snet);
			String query = "";
			query = "(Snet='"+Snet+"' OR Snet='ANY') ";					
			return query;			
		}		
		

		/**
		 * @param sensorID int
		 * @return String
		 */
		static public String queryForTALearningFilterCreateLearningRecords1(int sensorID){
			// NVName internal or external for one sensor; a bare condition with no connective.
			String query = "";
			query = " ( SensorID="+sensorID+" AND ( NVName='internal' OR NVName='external') )";					
			return query;					
		}	
		

		/**
		 * @param lID int
		 * @return String
		 */
		static public String queryForTALearningFilterCreateLearningRecords2(int lID){
			String query = "";
			// Stamps now as the end time of one learning record.
			query = "UPDATE TrafficLearningProperties SET EndTime=NOW() WHERE LID="+lID;
			return query;
		}		
	
		/**
		 * @param endTimeInterval String
		 * @return String
		 */
		static public String queryForTALearningFilterCreateLearnedConnRateRecords(String endTimeInterval){
			// endTimeInterval comes from one of the two methods below. For 3 hours MySQL gives
			// DATE_ADD(StartTime, INTERVAL 3 HOUR  ) and PostgreSQL gives (StartTime + INTERVAL '
			// 3 HOURS ' ).
			String query = "";
			if (DatabaseAccess.isMySQL()){
				query = "DATE_ADD(StartTime, INTERVAL "+endTimeInterval+" ) ";					
			}else if (DatabaseAccess.isPgSQL()){
				query = "(StartTime + INTERVAL "+endTimeInterval+" ) ";			
			}
			return query;
		}		
		

		/**
		 * @param Lduration int
		 * @return String
		 */
		static public String queryForTALearningFiltercreateLearnedConnRateRecords1(int Lduration){
			// Lduration 3 gives "3 HOUR " for MySQL and "' 3 HOURS '" for PostgreSQL, already
			// quoted.
			String query = "";
			if (DatabaseAccess.isMySQL()){
				query = Lduration+" HOUR ";			
			}else if (DatabaseAccess.isPgSQL()){
				query = "' "+Lduration+" HOURS '";			
			}
			return query;
		}	
		

		/**
		 * @param Lduration int
		 * @return String
		 */
		static public String queryForTALearningFiltercreateLearnedConnRateRecords2(int Lduration){
			// The day counterpart: Lduration 2 gives "2 DAY " or "' 2 DAYS '".
			String query = "";
			if (DatabaseAccess.isMySQL()){
				query = Lduration+" DAY ";			
			}else if (DatabaseAccess.isPgSQL()){
				query = "' "+Lduration+" DAYS '";			
			}
			return query;
		}	
		

		/**
		 * @param Protocol String
		 * @return String
		 */
		static public String queryForTALearningFilterCreateLearnedConnRateRecords3(String Protocol){
			// Compares the protocol name before ':' in TrafficSessionLogs.Protocol with the given
			// text; the term ends in AND.
			Protocol = escapeLiteral(Protocol);
			String query = "";
			if (DatabaseAccess.isMySQL()){
				query = "('"+Protocol+"'=LEFT(TrafficSessionLogs.Protocol,LOCATE(':',TrafficSessionLogs.Protocol)-1) ) AND ";			
			}else if (DatabaseAccess.isPgSQL()){
				query = "('"+Protocol+"'=SUBSTR(TrafficSessionLogs.Protocol,1,POSITION(':' IN TrafficSessionLogs.Protocol)-1) ) AND ";
			}
			return query;
		}	
		

		/**
		 * @param endTime String
		 * @param unit long
		 * @param where String
		 * @return String
		 */
		static public String queryForTALearningFilterCreateLearnedConnRateRecords4(String endTime,long unit,String where){
			// Finds the busiest establish time: rows are grouped by ConnEstTime, named cnt, and
			// only the group with the most connections is returned. where must carry any join
			// between the two tables listed in FROM.
			String query = "";
			if (DatabaseAccess.isMySQL()){
				query = "SELECT count(*) connrate, ConnEstTime as cnt from TrafficSessionLogs,TrafficLearningProperties WHERE "+where+" group by cnt order by connrate desc limit 1 ";							
			}else if (DatabaseAccess.isPgSQL()){
				query = "SELECT count(*) as connrate, (cast(to_char(ConnEstTime,'yyyymmddHH24miss') as numeric(14,0))) as cnt from TrafficSessionLogs,TrafficLearningProperties WHERE "+where+" group by cnt order by connrate desc limit 1 ";
			}
			return query;			
		}	
		

		/**
		 * @param where String
		 * @return String
		 */
		static public String queryForTALearningFiltercreateLearnedConnRateRecords5(String where){
			// Sums packets in both directions per Time value and returns only the largest sum,
			// named pktrate.
			String query = "";
			if (DatabaseAccess.isMySQL()){
				query = "SELECT (SUM(TrafficSessionDetailLogs.PktToSrv+TrafficSessionDetailLogs.PktToCl)) pktrate, Time  as cnt from TrafficSessionLogs,TrafficSessionDetailLogs WHERE "+where+" group by cnt order by pktrate desc limit 1 ";							
			}else if (DatabaseAccess.isPgSQL()){
				query = "SELECT (SUM(TrafficSessionDetailLogs.PktToSrv+TrafficSessionDetailLogs.PktToCl)) as pktrate, (cast(to_char(Time,'yyyyHH24ddhhmiss') as numeric(14,0)))  as cnt from TrafficSessionLogs,TrafficSessionDetailLogs WHERE "+where+" group by cnt order by pktrate desc limit 1 ";
			}
			return query;			
		}	
		

		/**
		 * @param where String
		 * @return String
		 */
		static public String queryForTALearningFiltercreateLearnedConnRateRecords6(String where){
			// The same largest per-Time sum for bytes, named BytRate.
			String query = "";
			if (DatabaseAccess.isMySQL()){
				query = "SELECT (SUM(TrafficSessionDetailLogs.ByteToSrv+TrafficSessionDetailLogs.ByteToCl)) BytRate, Time as cnt from TrafficSessionLogs,TrafficSessionDetailLogs WHERE "+where+" group by cnt order by BytRate desc limit 1 ";
			}else if (DatabaseAccess.isPgSQL()){
				query = "SELECT (SUM(TrafficSessionDetailLogs.ByteToSrv+TrafficSessionDetailLogs.ByteToCl)) as BytRate, (cast(to_char(Time,'yyyyHH24ddhhmiss') as numeric(14,0)))  as cnt from TrafficSessionLogs,TrafficSessionDetailLogs WHERE "+where+" group by cnt order by BytRate desc limit 1 ";
			}
			return query;			
		}	
		

		/**
		 * @param Protocol String
		 * @return String
		 */
		static public String queryForTALearningFiltercreateLearnedServicesRecords1(String Protocol){
			// Compares the protocol name before ':' of the session's Protocol with the given text;
			// ends in AND.
			Protocol = escapeLiteral(Protocol);
			String query = "";
			if (DatabaseAccess.isMySQL()){
				query = "('"+Protocol+"'=LEFT(Protocol,LOCATE(':',Protocol)-1) ) AND ";										
			}else if (DatabaseAccess.isPgSQL()){
				query = "('"+Protocol+"'=SUBSTR(Protocol,1,POSITION(':' IN Protocol)-1) ) AND ";
			}
			return query;			
		}	
					
	
		/**
		 * @param lID int
		 * @return String
		 */
		static public String queryForTALearningFiltercreateLearnedServicesRecordsDelete(int lID){
			// Removing the rows for lID first means a following insert for the same lID leaves no
			// earlier rows behind.
			String query = "";
			query = " DELETE FROM TrafficLearnedServices WHERE LID="+lID;								
			return query;			
		}	
		

		/**
		 * @param lID int
		 * @return String
		 */
		static public String queryForTALearningFiltercreateLearnedURIsRecordsDelete(int lID){
			// Same reset for the learned URIs.
			String query = "";
			query = " DELETE FROM TrafficLearnedURI WHERE LID="+lID;								
			return query;			
		}	
	
	
		/**
		 * @param lID int
		 * @param sensorID int
		 * @param where String
		 * @return String
		 */
		static public String queryForTALearningFiltercreateLearnedServicesRecordsInsert(int lID,int sensorID,String where){
			// Copies each distinct service seen in the sessions, stamped with lID and sensorID,
			// ListType 0 and Selected 1; the protocol keeps only the text before ':'.
			String query = "";
			if (DatabaseAccess.isMySQL()){
				query = "INSERT INTO TrafficLearnedServices (LID,SensorID,Protocol,ListType,Snet,Port,Address1,PktDir,Selected) SELECT DISTINCT "+lID+","+sensorID+",LEFT(Protocol,LOCATE(':',Protocol)-1),0,Snet,DestPort,DestIP,PktDir,1  from TrafficSessionLogs WHERE "+where;			
			}else if (DatabaseAccess.isPgSQL()){
				query = "INSERT INTO TrafficLearnedServices (LID,SensorID,Protocol,ListType,Snet,Port,Address1,PktDir,Selected) SELECT DISTINCT "+lID+","+sensorID+",SUBSTR(Protocol,1,POSITION(':' IN Protocol)-1),0,Snet,DestPort,DestIP,PktDir,1  from TrafficSessionLogs WHERE "+where;			
			}
			return query;			
		}	
		


		/**
		 * @param lID int
		 * @param sensorID int
		 * @param where String
		 * @return String
		 */
		static public String queryForTALearningFiltercreateLearnedURIsRecordsInsert(int lID,int sensorID,String where){
			// Copies each distinct URI with DestIP as Address1 and SourceIP as Address2, stamped
			// with ListType 0, PktDir 0 and Selected 1.
			String query = "";
			if (DatabaseAccess.isMySQL()){
				query = "INSERT INTO TrafficLearnedURI (LID,SensorID,URI,Snet,Address1,Address2,ListType,PktDir,Selected) SELECT DISTINCT "+lID+","+sensorID+",URI,Snet,DestIP,SourceIP,0,0,1  from TrafficSessionLogs WHERE "+where;		
			}else if (DatabaseAccess.isPgSQL()){
				query = "INSERT INTO TrafficLearnedURI (LID,SensorID,URI,Snet,Address1,Address2,ListType,PktDir,Selected) SELECT DISTINCT "+lID+","+sensorID+",URI,Snet,DestIP,SourceIP,0,0,1  from TrafficSessionLogs WHERE "+where;			
			}
			return query;			
		}	
	
	
		/**
		 * @param colname String
		 * @param genIPAddress String
		 * @return String
		 */
		static public String queryForTALearningFiltergetRangeConditionForIPSubnetForDBRangeCol_IPDB(String colname, String genIPAddress){
			// The column holds ANY or an address with a '/' suffix; ANY anywhere in it matches,
			// and a value with no '/' does not. In MySQL the number after '/' is added to the
			// numeric address to give the upper bound, so X/10 covers INET_ATON(X) up to
			// INET_ATON(X) + 10.
			genIPAddress = escapeLiteral(genIPAddress);
			String query = "";
			if (DatabaseAccess.isMySQL()){
				query = "(if (locate('ANY',"+colname+")!=0,1, (if(locate('/',"+colname+")=0,0, INET_ATON(left("+colname+",locate('/',"+colname+")-1))<=INET_ATON('"+genIPAddress+"'))) "+
				"AND  "+
				"  (if(locate('/',"+colname+")=0,0, "+
				"INET_ATON(left("+colname+",locate('/',"+colname+")-1))+right("+colname+",length("+colname+")-locate('/',"+colname+"))>=INET_ATON('"+genIPAddress+"'))) )) ";
			}else if (DatabaseAccess.isPgSQL()){
				// PostgreSQL casts the column to inet and tests with >>, true when the column's
				// network strictly contains the given address.
				query = " (CASE WHEN (POSITION('ANY' IN "+colname+")!=0) THEN TRUE ELSE (CASE WHEN (POSITION('/' IN "+colname+")=0) THEN FALSE  "+
				"ELSE INET(("+colname+"::text)::INET) >>  INET(('"+genIPAddress+"'::text)::INET) END) END)";
		   }
				return query;			
		}	
		

		/**
		 * @param IPAddressRange String
		 * @param colNameHavingSingleIPAddress String
		 * @return String
		 */
		static public String queryForTALearningFilterGetRangeConditionForIPSubnet(String IPAddressRange, String colNameHavingSingleIPAddress){
			// The range is the literal and the column holds a single address. The MySQL form uses
			// the same base-plus-suffix bounds as the method above.
			IPAddressRange = escapeLiteral(IPAddressRange);
			String query = "";
			if (DatabaseAccess.isMySQL()){
				query = "( (if(locate('/','"+IPAddressRange+"')=0,0, INET_ATON(left('"+IPAddressRange+"',locate('/','"+IPAddressRange+"')-1))<=INET_ATON("+colNameHavingSingleIPAddress+"))) "+
				"AND  "+
				"  (if(locate('/','"+IPAddressRange+"')=0,0, INET_ATON(left('"+IPAddressRange+"',locate('/','"+IPAddressRange+"')-1))+right('"+IPAddressRange+"',length('"+IPAddressRange+"')-locate('/','"+IPAddressRange+"'))>=INET_ATON("+colNameHavingSingleIPAddress+"))) ) ";															
			}else if (DatabaseAccess.isPgSQL()){
				// PostgreSQL builds the containment test only for a range with '/' and no '-'; any
				// other range gives FALSE.
				if (IPAddressRange.indexOf("/")!=-1 && IPAddressRange.indexOf("-")==-1){
					query = " (CASE WHEN(POSITION('/' IN '"+IPAddressRange+"')=0) THEN FALSE ELSE " +
					"(INET(('"+IPAddressRange+"'::text)::INET) >>  INET(("+colNameHavingSingleIPAddress+"::text)::INET) ) END)";
				}else{
					query = " FALSE ";
				}
			}									
			return query;			
		}	
	

		/**
		 * @param colname String
		 * @param genIPAddress String
		 * @return String
		 */
		static public String queryForTALearningFilterGetRangeConditionForIPSubnetForDBRangeCol(String colname, String genIPAddress){
			// The range is stored in the column and the address is given; unlike the _IPDB variant
			// there is no ANY case.
			genIPAddress = escapeLiteral(genIPAddress);
			String query = "";
			if (DatabaseAccess.isMySQL()){
				query = "( (if(locate('/',"+colname+")=0,0, INET_ATON(left("+colname+",locate('/',"+colname+")-1))<=INET_ATON('"+genIPAddress+"'))) "+
				"AND  "+
				"  (if(locate('/',"+colname+")=0,0, "+
				"INET_ATON(left("+colname+",locate('/',"+colname+")-1))+right("+colname+",length("+colname+")-locate('/',"+colname+"))>=INET_ATON('"+genIPAddress+"'))) ) ";
			}else if (DatabaseAccess.isPgSQL()){
				query = " (CASE WHEN (POSITION('/' IN "+colname+")=0) THEN FALSE ELSE "+ 
				" INET(("+colname+"::text)::INET) >>  INET(('"+genIPAddress+"'::text)::INET) END)";
			}
			return query;			
		}	
		

		/**
		 * @param colNameHavingSingleIPAddress String
		 * @param IPAddressRange String
		 * @return String
		 */
		static public String queryForTALearningFilterGetRangeConditionForIPRange(String colNameHavingSingleIPAddress, String IPAddressRange){
			// A "low-high" literal is split at its first '-', and the column's address must lie
			// between the two numeric ends, inclusive. A range with no '-' gives 0 in MySQL.
			IPAddressRange = escapeLiteral(IPAddressRange);
			String query = "";
			if (DatabaseAccess.isMySQL()){
				query = " ((if(locate('-','"+IPAddressRange+"')=0,0, INET_ATON(left('"+IPAddressRange+"',locate('-','"+IPAddressRange+"')-1))<=INET_ATON("+colNameHavingSingleIPAddress+"))) "+
				"AND "+
				"  (if(locate('-','"+IPAddressRange+"')=0,0, INET_ATON(right('"+IPAddressRange+"',length('"+IPAddressRange+"')-locate('-','"+IPAddressRange+"')))>=INET_ATON("+colNameHavingSingleIPAddress+")))) ";
			}else if (DatabaseAccess.isPgSQL()){
				// PostgreSQL compares inet values; a range with no '-', or with a '/', gives
				// FALSE.
				if (IPAddressRange.indexOf("-")!=-1 && IPAddressRange.indexOf("/")==-1){
					query = " (CASE WHEN POSITION('-' IN '"+IPAddressRange+"')=0 THEN FALSE ELSE " +
					" ((INET(((SUBSTR('"+IPAddressRange+"',1,POSITION('-' IN '"+IPAddressRange+"')-1))::text)::INET) <= INET(("+colNameHavingSingleIPAddress+"::text)::INET)) "+
					" AND ((INET(((SUBSTR('"+IPAddressRange+"',POSITION('-' IN '"+IPAddressRange+"')+1,length('"+IPAddressRange+"')))::text)::INET) >= INET(("+colNameHavingSingleIPAddress+"::text)::INET)))) END ) ";
				}else{
					query = " FALSE ";						
				}				
			}	
			return query;			
		}	
	

		/**
		 * @param colname String
		 * @param genIPAddress String
		 * @return String
		 */
		static public String queryForTALearningFilterGetRangeConditionForIPRangeForDBRangeCol(String colname, String genIPAddress){
			// The stored column holds the "low-high" range and the single address is given; the
			// bounds are inclusive.
			genIPAddress = escapeLiteral(genIPAddress);
			String query = "";
			if (DatabaseAccess.isMySQL()){
				query = "((if(locate('-',"+colname+")=0,0, INET_ATON(left("+colname+",locate('-',"+colname+")-1))<=INET_ATON('"+genIPAddress+"'))) "+
				"AND "+
				"  (if(locate('-',"+colname+")=0,0, INET_ATON(right("+colname+",length("+colname+")-locate('-',"+colname+")))>=INET_ATON('"+genIPAddress+"')))) ";			
			}else if (DatabaseAccess.isPgSQL()){
				query = " (CASE WHEN POSITION('-' IN "+colname+")=0 THEN FALSE ELSE " +
				" ((INET(((SUBSTR("+colname+",1,POSITION('-' IN "+colname+")-1))::text)::INET) <= INET(('"+genIPAddress+"'::text)::INET)) "+
				" AND ((INET(((SUBSTR("+colname+",POSITION('-' IN "+colname+")+1,length("+colname+")))::text)::INET) >= INET(('"+genIPAddress+"'::text)::INET)))) END ) ";								
			}
			return query;			
		}

	// Matches when the range column holds ANY or a "low-high" IP range containing the given address
	 public static String queryForTALearningFilterGetRangeConditionForIPRangeForDBRangeCol_IPDB(String colname , String genIPAddress )
	{
		String query="";
		if(DatabaseAccess.isMySQL())
		{

			// The ANY test comes first, so a column holding ANY matches before any range parsing.
			query= "(if (locate('ANY',"+colname+")!=0,1,(if(locate('-'," +
					             ""+colname+")=0,0, INET_ATON(left("+colname+""
					             + ",locate('-',"+colname+")-1))" +
					             "<=INET_ATON('"+genIPAddress+"'))) AND " +
					             "  (if(locate('-',"+colname+")=0,0,"+
					             " INET_ATON(right("+colname+
					             ",length("+colname+")-locate('-',"+
					             ""+colname+")))>=INET_ATON('"+genIPAddress+"'))))) ";

		}else
			if(DatabaseAccess.isPgSQL())
			{
				// The PostgreSQL form nests two CASE expressions in the same order: ANY is TRUE,
				// no '-' is FALSE, otherwise the inclusive inet comparison.
				query=" (CASE WHEN (POSITION('ANY' IN "+colname+")!=0)"
				      + " THEN TRUE "
				      + "ELSE (CASE WHEN (POSITION('-' IN "+colname+")=0)"
				      + " THEN FALSE "
				      + " ELSE "
				      +" ((INET(((SUBSTR("+colname+",1,POSITION('-' IN "+colname+")-1))::text)::INET) <= INET(('"+genIPAddress+"'::text)::INET)) "
				      + " AND ((INET(((SUBSTR("+colname+",POSITION('-' IN "+colname+")+1,length("+colname+")))::text)::INET)"
				      + " >= INET(('"+genIPAddress+"'::text)::INET))))"
				      + " END) "
				      + "END)";

			}
		return query;
	 }



	// A leading '!' negates the range; otherwise the port must equal a single value or lie within "low-high"
	public static String queryForTALearningFilterGetRangeConditionForPortRange(String portRange , String DBColHavingSinglePortNumber )
	{
		String query="";
		// portRange is placed as an SQL expression, so a literal must arrive quoted. '1000-2000'
		// matches ports 1000 to 2000, '80' only 80, and '!1000-2000' any port outside 1000 to
		// 2000; after '!' the same test runs on the text from the second character.
		if(DatabaseAccess.isMySQL())
		{
			query=" if(locate('!',"+portRange+")=0, " +
				 " ((if(locate('-',"+portRange+")=0,"+portRange+"="+DBColHavingSinglePortNumber+", " +
				 " left("+portRange+",locate('-',"+portRange+")-1)<="+DBColHavingSinglePortNumber+")) AND " +
				 " (if(locate('-',"+portRange+")=0,"+portRange+"="+DBColHavingSinglePortNumber+", " +
				 " right("+portRange+",length("+portRange+")-locate('-',"+portRange+"))>="+DBColHavingSinglePortNumber+")) " +
				 " ) , " +
				 " ( not ((if(locate('-',right("+portRange+",length("+portRange+")-1))=0," +
				 " right("+portRange+",length("+portRange+")-1)="+DBColHavingSinglePortNumber+", " +
				 " left(right("+portRange+",length("+portRange+")-1),locate('-',"	+
				 "right("+portRange+",length("+portRange+")-1))-1)<="+DBColHavingSinglePortNumber+")) AND " +
				 " (if(locate('-',right("+portRange+",length("+portRange+")-1))=0,right("+portRange+",length("+portRange+")-1)" +
				 "="+DBColHavingSinglePortNumber+"," +
				 " right(right("+portRange+",length("+portRange+")-1),length(right("+portRange+",length("+portRange+")-1))" +
				 "-locate('-',right("+portRange+",length("+portRange+")-1)))>="+DBColHavingSinglePortNumber+")) " +
				 " )) ) ";
		}
		else
			if(DatabaseAccess.isPgSQL())
			{
				// PostgreSQL repeats the same three cases with CASE, POSITION and SUBSTR.
				query=" (CASE WHEN (POSITION('!' IN "+portRange+")=0) THEN " +
					  " ((CASE WHEN (POSITION('-' IN "+portRange+")=0) THEN "+portRange+" = "+DBColHavingSinglePortNumber+" ELSE " +
					  " (SUBSTR("+portRange+",1,POSITION('-' IN "+portRange+")-1)<="+DBColHavingSinglePortNumber+") END) AND " +
					  " (CASE WHEN (POSITION('-' IN "+portRange+"))=0 THEN ("+portRange+" = "+DBColHavingSinglePortNumber+") ELSE " +
					  " (SUBSTR("+portRange+",POSITION('-' IN "+portRange+")+1,length("+portRange+")))>="+DBColHavingSinglePortNumber+" END ) )" +
					  " ElSE ( NOT " +
					  "(CASE WHEN (POSITION('-' IN SUBSTR("+portRange+",2,length("+portRange+")))=0) THEN " +
					  "SUBSTR("+portRange+",2,length("+portRange+")) = "+DBColHavingSinglePortNumber+" ELSE " +
					  " (SUBSTR(SUBSTR("+portRange+",2,length("+portRange+")),1,POSITION('-' IN SUBSTR("+portRange+",2,length("+portRange+")))-1)" +
					  "<="+DBColHavingSinglePortNumber+") END) AND " +
					  " (CASE WHEN (POSITION('-' IN SUBSTR("+portRange+",2,length("+portRange+"))))=0 THEN " +
					  "(SUBSTR("+portRange+",2,length("+portRange+")) = "+DBColHavingSinglePortNumber+") ELSE " +
					  " (SUBSTR(SUBSTR("+portRange+",2,length("+portRange+")),POSITION('-' IN SUBSTR("+portRange+",2,length("+portRange+")))+1," +
					  "length(SUBSTR("+portRange+",2,length("+portRange+")))))>="+DBColHavingSinglePortNumber+" END ) ) END " +
					  ")";
			}
		return query;
	}

	// Same check with the range stored in the column and a single port value given
	public static String queryForTALearningFilterGetRangeConditionForPortRangeForDBRangeCol(String colname , String genPort )
	{
		// genPort is quoted in the MySQL form but inserted bare in the PostgreSQL form and
		// compared against ::numeric casts there, so it must be a plain number.
		String query="";
		if(DatabaseAccess.isMySQL())
		{
			query=" if(locate('!',"+colname+")=0, ((if(locate('-',"+colname+")=0,"+colname+"='"+genPort+"', left("+colname+",locate('-',"+colname+")-1)<='"+genPort+"')) AND "+
				  "  (if(locate('-',"+colname+")=0,"+colname+"='"+genPort+"', right("+colname+",length("+colname+")-locate('-',"+colname+"))>='"+genPort+"')) "+
				  " ) , "+
				  "(not ((if(locate('-',right("+colname+",length("+colname+")-1))=0,right("+colname+",length("+colname+")-1)='"+genPort+"', left(right("+colname+",length("+colname+")-1),locate('-',right("+colname+",length("+colname+")-1))-1)<='"+genPort+"')) AND "+
				  "  (if(locate('-',right("+colname+",length("+colname+")-1))=0,right("+colname+",length("+colname+")-1)='"+genPort+"', right(right("+colname+",length("+colname+")-1),length(right("+colname+",length("+colname+")-1))-locate('-',right("+colname+",length("+colname+")-1)))>='"+genPort+"')) "+
				  " ) ) ) ";
		}else
			if(DatabaseAccess.isPgSQL())
			{
				// A leading '!' in the stored column negates the match, the same rule as in
				// queryForTALearningFilterGetRangeConditionForPortRange.
				query=" (CASE WHEN (POSITION('!' IN "+colname+")=0) THEN "
				      + " ((CASE WHEN (POSITION('-' IN "+colname+")=0) "
				      + "THEN "+colname+" = "+genPort+" ELSE "
				      + " (SUBSTR("+colname+",1,POSITION('-' IN "+colname+")-1)::numeric<="+genPort+") END) AND "
				      +" (CASE WHEN (POSITION('-' IN "+colname+"))=0 THEN ("+colname+" = "+genPort+")"
				      + " ELSE  (SUBSTR("+colname+",POSITION('-' IN "+colname+")+1,length("+colname+")))::numeric>="+genPort+" END ) )"
				      +" ElSE ( NOT (CASE WHEN (POSITION('-' IN SUBSTR("+colname+",2,length("+colname+")))=0)"
				      + " THEN SUBSTR("+colname+",2,length("+colname+")) = "+genPort+" ELSE "
				      +" (SUBSTR(SUBSTR("+colname+",2,length("+colname+")),1,POSITION('-' IN SUBSTR("+colname+",2,length("+colname+")))-1)"
				      +"::numeric<="+genPort+") END) AND "
				      + " (CASE WHEN (POSITION('-' IN SUBSTR("+colname+",2,length("+colname+"))))=0 THEN "
				      + "(SUBSTR("+colname+",2,length("+colname+")) = "+genPort+") ELSE "
				      +" (SUBSTR(SUBSTR("+colname+",2,length("+colname+")),POSITION('-' IN SUBSTR("+colname+",2,length("+colname+")))+1,"
				      +"length(SUBSTR("+colname+",2,length("+colname+")))))::numeric>="+genPort+" END ) ) END )";
			}
		return query;
	}



	/**
	 * Starts learning record LID now and sets its end from LUnit and LDuration. LUnit "Days"
	 * counts in days; "Hours" or any other text counts in hours. LDuration "2" with "Days" gives
	 * EndTime=DATE_ADD(NOW(), INTERVAL 2 DAY  ) for MySQL and EndTime=(NOW() + INTERVAL ' 2 DAYS
	 * ') for PostgreSQL.
	 */
	public static String queryForPanelLearningJButtonLearningStart_actionPerformed(String LUnit , String LDuration,String LID)
	{
		String query="";
		String endTimeInterval="";
		try{
			// For MySQL only the interval text is built here, and DATE_ADD is added when the
			// update is written.
			if(DatabaseAccess.isMySQL())
			{
				endTimeInterval=""+LDuration+" HOUR ";
				 if(LUnit.equals("Days"))
				        endTimeInterval=""+LDuration+" DAY ";
				      else if(LUnit.equals("Hours"))
				        	endTimeInterval=""+LDuration+" HOUR ";
				      else
				    	  endTimeInterval=""+LDuration+" HOUR ";
			}else
				if(DatabaseAccess.isPgSQL())
				{
					 // The PostgreSQL branch parses LDuration with Integer.parseInt, so
					 // non-numeric text throws NumberFormatException before any query is set.
					 if(LUnit.equals("Days"))
					        endTimeInterval="(NOW() + INTERVAL ' "+dateSub(-1, -1, Integer.parseInt(LDuration), -1,-1, -1)+" ')  ";
					      else if(LUnit.equals("Hours"))
					        	 endTimeInterval="(NOW() + INTERVAL ' "+dateSub(-1, -1, -1, Integer.parseInt(LDuration), -1,-1)+" ')  ";
					      else
					           endTimeInterval="(NOW() + INTERVAL ' "+dateSub(-1, -1, -1, Integer.parseInt(LDuration), -1,-1)+" ')  ";
				}


			// LID is inserted unquoted and must be numeric text.
			if(DatabaseAccess.isMySQL())
				query="update  TrafficLearningProperties set StartTime=now(),EndTime=DATE_ADD(NOW(), INTERVAL "+endTimeInterval+" ), Started=1 where LID="+LID+";";
			else
				if(DatabaseAccess.isPgSQL())
					query="update  TrafficLearningProperties set StartTime=now(),EndTime="+endTimeInterval+" , Started=1 where LID="+LID+";";



		}catch(Exception exe)
		{
			// Any exception is printed and the method returns the empty string it started with,
			// because the query is only assigned after the interval text is built.
			exe.printStackTrace();
		}
		return query;

	}

	/**
	 * Each of these four methods writes one fixed Status code for a capture: 1 here, then 3, -1
	 * and -2 in the next three.
	 */
	public static String queryForPacketCaptureStart(int CapID)
	{
		String query="";

		query="update PacketCapture set Status=1 where CapID="+CapID+";";

		return query;
	}

	/**
	 * Status 3 for the given CapID.
	 */
	public static String queryForPacketCaptureStop(int CapID)
	{
		String query="";

		query="update PacketCapture set Status=3 where CapID="+CapID+";";

		return query;
	}

	/**
	 * Status -1 for the given CapID.
	 */
	public static String queryForPacketCaptureStartDownload(int CapID)
	{
		String query="";

		query="update PacketCapture set Status=-1 where CapID="+CapID+";";

		return query;
	}

	/**
	 * Status -2 for the given CapID.
	 */
	public static String queryForPacketCaptureDownloadFinished(int CapID)
	{
		String query="";

		query="update PacketCapture set Status=-2 where CapID="+CapID+";";

		return query;
	}

	/**
	 * Distinct Protocol values among TrafficSessionLogs rows matching where.
	 */
	public static String queryForPanelTrafficAnomalyBuildCategoryList(String where)
	{
		String query="";
		query="SELECT DISTINCT(Protocol) FROM TrafficSessionLogs WHERE "+where;
		return query;
	}

	/**
	 * Deletes from Trafficfilters every row matching where.
	 */
	public static String queryForDeletingRateFiltersUsingApp(String where)
	{
		String query="";
		query="DELETE FROM Trafficfilters WHERE "+where;
		return query;
	}

	/**
	 * aid is inserted unquoted, so it must be numeric text.
	 */
	public static String queryForDeletingApplicationPattern(int sensorID,String aid)
	{
		String query="";
		query="DELETE FROM ApplicationPattern"+sensorID+" WHERE AID="+aid;
		return query;
	}


	/**
	 * Ends with WHERE and a space, so the caller must append a condition. The PostgreSQL form puts
	 * nextval of the named sequence first as seq, to feed the seq column of logstemp; MySQL gets
	 * seq from AUTO_INCREMENT in the temporary table instead.
	 */
	public static String queryForPanelLogsQueryReturnUptoWhere(String sequence)
	{
		String query="";
		if(DatabaseAccess.isMySQL())
		{
			query="SELECT Logs.LogID, Logs.SensorID, Logs.AttackTime, Logs.RuleID, Logs.RuleName, Logs.Family, Logs.Category, Logs.Priority, Logs.ActionType, Logs.SourceIP, Logs.SourcePort, Logs.DestIP, Logs.DestPort, Logs.Protocol FROM Logs WHERE ";
		}
		if(DatabaseAccess.isPgSQL())
		{
			// sequence is placed inside quotes as the sequence name.
			query="SELECT nextval('"+sequence+"') as seq,LogID, SensorID, AttackTime, RuleID, RuleName, Family, Category, Priority, ActionType, SourceIP, SourcePort, DestIP, DestPort, Protocol FROM Logs WHERE ";
		}

		return query;
	}




	/**
	 * Selects log columns plus an Aid column from Logs and ends with WHERE, for the caller to
	 * complete. With no aggregation columns, Aid is just the sensor id; otherwise
	 * getAggregationCriteria builds it with a bucket size of unit * 100, so unit 5 buckets by 500.
	 */
	public static String queryForAggregationLogs(String sequence, Vector aggCols,int unit)
	{
		String query="";
		String aggID="";
		// The condition tests the Vector's size, so aggCols must not be null.
		if(aggCols.size()>0)
			aggID=getAggregationCriteria(aggCols,unit*100,RuntimeVars.AttackLogs);
		else
			aggID=" Logs.SensorID as Aid ";

		if(DatabaseAccess.isMySQL())
		{
			query="SELECT Logs.LogID, Logs.SensorID, Logs.AttackTime, Logs.RuleID, Logs.RuleName, Logs.Family, Logs.Category, Logs.Priority, Logs.ActionType, Logs.SourceIP, Logs.SourcePort, Logs.DestIP, Logs.DestPort, Logs.LogCategory, "+
			aggID+" FROM Logs WHERE  ";
		}
		if(DatabaseAccess.isPgSQL())
		{
			query="SELECT nextval('"+sequence+"'), Logs.LogID, Logs.SensorID, Logs.AttackTime, Logs.RuleID, Logs.RuleName, Logs.Family, Logs.Category, "+
			"Logs.Priority, Logs.ActionType, Logs.SourceIP, Logs.SourcePort, Logs.DestIP, Logs.DestPort, Logs.LogCategory, "+
			aggID+" FROM Logs WHERE  ";
		}

		return query;
	}


	/**
	 * With no aggregation columns Aid is the plain SensorID. The PostgreSQL form selects nextval
	 * first and Aid last, 15 columns in the order that
	 * queryForPanelLogsCreateTemporaryTable_Attack names.
	 */
	public static String queryForAggregationLogs_Attack(String sequence, Vector aggCols,int unit,String LogType)
	{


		String query="";
		String aggID="";

		if(aggCols.size()>0)
			aggID=getAggregationCriteria(aggCols, unit*100,LogType);
		else
			aggID=" SensorID as Aid ";

		if(DatabaseAccess.isMySQL())
		{
			query="SELECT Logs.LogID, Logs.SensorID, Logs.AttackTime, Logs.RuleID, Logs.RuleName, Logs.Family, Logs.Category, Logs.Priority, Logs.ActionType, Logs.SourceIP, Logs.SourcePort, Logs.DestIP, Logs.DestPort, Logs.LogCategory, "+
			aggID+" FROM AttackLogs WHERE  ";
		}
		if(DatabaseAccess.isPgSQL())
		{
			// PostgreSQL reads the table named by the LogType parameter.
			query="SELECT nextval('"+sequence+"'), LogID, SensorID, AttackTime, RuleID, RuleName, " +
					" Family,  Category,  Priority,  ActionType,  SourceIP,  SourcePort,  DestIP,  DestPort,"+aggID+" " +
							"FROM "+LogType+" WHERE  ";
		}
		return query;
	}



	/**
	 * Chooses the builder from RuntimeVars.LogType, not from the LogType parameter, which is only
	 * passed on: attack and protocol anomaly logs use the attack form, traffic anomaly logs the
	 * filter form, and every other type the application form.
	 */
	public static String queryForAggregationLogs(String sequence, Vector aggCols,int unit, String LogType)
	{

		if(RuntimeVars.LogType.equalsIgnoreCase(RuntimeVars.AttackLogs) || RuntimeVars.LogType.equalsIgnoreCase(RuntimeVars.ProtocolAnomalyLogs))
			return queryForAggregationLogs_Attack(sequence,  aggCols,unit, LogType);
		else if(RuntimeVars.LogType.equalsIgnoreCase(RuntimeVars.TrafficAnomalyLogs))
			return queryForAggregationLogs_TA(sequence,  aggCols,unit, LogType);
		else
			return queryForAggregationLogs_AD(sequence,  aggCols,unit, LogType);
	}

	/**
	 * With no aggregation columns aggID stays empty and the PostgreSQL list ends at DestPort with
	 * no Aid, so the temporary table must then be created with flag false.
	 */
	public static String queryForAggregationLogs_TA(String sequence, Vector aggCols,int unit,String LogType)
	{

		String query="";
		String aggID="";
		if(aggCols.size()>0)
			aggID=getAggregationCriteria(aggCols, unit*100,LogType);


		if(DatabaseAccess.isMySQL())
		{
			query="SELECT Logs.LogID, Logs.SensorID, Logs.AttackTime, Logs.RuleID, Logs.RuleName, Logs.Family, Logs.Category, Logs.Priority, Logs.ActionType, Logs.SourceIP, Logs.SourcePort, Logs.DestIP, Logs.DestPort, Logs.LogCategory, "+
			aggID+" FROM AttackLogs WHERE  ";
		}
		if(DatabaseAccess.isPgSQL())
		{
			// When aggID is present, a comma after DestPort separates it; the other form leaves
			// the comma out because nothing follows DestPort.
			if(aggCols.size()>0)
			{
				query="SELECT nextval('"+sequence+"'), LogID,  logtimestamp, FilterID, FilterDesc, Msgpri,  ActionType,  SourceIP,  SourcePort,  DestIP,  DestPort, "
							+aggID+" FROM "+LogType+" WHERE  ";
			}
			else
			{
				query="SELECT nextval('"+sequence+"'), LogID,  logtimestamp, FilterID, FilterDesc, Msgpri,  ActionType,  SourceIP,  SourcePort,  DestIP,  DestPort"
					 +aggID+" FROM "+LogType+" WHERE  ";
			}
		}
		return query;
	}

	/**
	 * Reads only family 18 rows; the statement ends in AND, so the caller's condition completes
	 * it.
	 */
	public static String queryForAggregationLogs_AD(String sequence, Vector aggCols,int unit,String LogType)
	{

		String query="";
		String aggID="";

		if(aggCols.size()>0)
			aggID=getAggregationCriteria(aggCols, unit*100,LogType);
		else
			aggID=" SensorID as Aid ";

		if(DatabaseAccess.isMySQL())
		{
			query="SELECT Logs.LogID, Logs.SensorID, Logs.AttackTime, Logs.RuleID, Logs.RuleName, Logs.Family, Logs.Category, Logs.Priority, Logs.ActionType, Logs.SourceIP, Logs.SourcePort, Logs.DestIP, Logs.DestPort, Logs.LogCategory, "+
			aggID+" FROM AttackLogs WHERE  Family=18 AND ";
		}
		if(DatabaseAccess.isPgSQL())
		{
			query="SELECT nextval('"+sequence+"'), LogID, SensorID, AttackTime, RuleID, RuleName, " +
					"Family, Category, Priority,  ActionType,  SourceIP,  SourcePort,  DestIP,  DestPort,"+aggID+" " +
							"FROM "+"IPS_Attack_Family"+" WHERE  Family=18 AND ";
		}
		return query;
	}

	/**
	 * Aid for system logs always starts from SensorID and adds the aggregation columns to it; unit
	 * * 100 is the time bucket size.
	 */
	public static String queryForAggregationSystemLogs(String sequence, Vector aggCols,int unit)
	{
		String query="";

		String aggID=getAggregationCriteriaForSystemLogs(aggCols, unit*100);
				if(DatabaseAccess.isMySQL())
				{
					query="SELECT LogID, SensorID, LogDesc, AttackTime, "+
					aggID+" FROM SystemLogs WHERE  ";
				}
				if(DatabaseAccess.isPgSQL())
				{
					query="SELECT nextval('"+sequence+"'), LogID, SensorID, LogDesc, AttackTime, "+
							aggID+" FROM SystemLogs WHERE  ";
				}

		return query;
	}

	/**
	 * Builds the aggregation column named Aid.
	 * AttackTime columns are grouped into buckets of the given unit.
	 * @param aggCols
	 * @param unit
	 * @param LogType
	 * @return 
	 * (1) mysql
	 * CONCAT(Logs.SensorID ,  FLOOR((Now()-AttackTime)/500)  ) as Aid
	 * (2) postgreSQL
	 * the columns written one after another, followed by "  as Aid ";
	 * Priority becomes Msgpri for traffic anomaly logs
	 */
	private static String getAggregationCriteria(Vector aggCols,
			int unit,String LogType) {
		// Builds the text named Aid that groups logs; a column whose text contains AttackTime
		// anywhere is replaced by a time bucket rather than copied.
		String result = "";
		if (DatabaseAccess.isMySQL()) {
			// Each item is preceded by ", ". For aggCols [SourceIP, AttackTime] and unit 500 the
			// result is CONCAT(Logs.SensorID , SourceIP,  FLOOR((Now()-AttackTime)/500)  ) as Aid.
			for (int i = 0; i < aggCols.size(); i++) {
				result = result + ", ";
				if (aggCols.elementAt(i).toString().indexOf("AttackTime") != -1) {
					result = result + " FLOOR((Now()-AttackTime)/" + unit
							+ ") ";
				} else {
					result = result + aggCols.elementAt(i).toString();
				}
			}
			result = "CONCAT(Logs.SensorID " + result + " ) as Aid ";
		} else if (DatabaseAccess.isPgSQL()) {
			// The PostgreSQL loop adds no separator and no SensorID. A single AttackTime column
			// with unit 500 gives the floored difference of the two 14-digit time numbers divided
			// by 500, followed by "  as Aid ".
			for (int i = 0; i < aggCols.size(); i++) {
				if (aggCols.elementAt(i).toString().indexOf("AttackTime") != -1) {
					result = result
							+ " floor(((cast(to_char(now(),'yyyymmddHH24miss') as numeric(14,0))) - (cast(to_char(AttackTime,'yyyymmddHH24miss') as numeric(14,0))))/"
							+ unit + ") ";
				} else if(aggCols.elementAt(i).toString().indexOf("Priority") != -1) {
					// A column containing Priority is written as Priority for attack, protocol
					// anomaly and any other log type, and as Msgpri only for traffic anomaly logs;
					// a lone Priority for traffic anomaly logs gives " Msgpri   as Aid ".
					if(LogType.equalsIgnoreCase(RuntimeVars.AttackLogs) || LogType.equalsIgnoreCase(RuntimeVars.ProtocolAnomalyLogs) ) {					
						result = result + " Priority ";
					}
					else if(LogType.equalsIgnoreCase(RuntimeVars.TrafficAnomalyLogs) ) {
						result = result + " Msgpri ";
					}
					else {
						result = result + " Priority ";						
					}
				}
				else {
					result = result + aggCols.elementAt(i).toString();
				}
			}
			result = result + "  as Aid ";
		}
		return result;
	}

	/**
	 * Builds the aggregation column named Aid for system logs.
	 * @return
	 * (1) mysql
	 * CONCAT(SensorID , col1, col2 ) as Aid
	 * (2) postgreSQL
	 *  cast(SensorID as text) ||col1||col2  as Aid
	 */
	private static String getAggregationCriteriaForSystemLogs(Vector aggCols,
			int unit) {
		// With an empty aggCols MySQL gives CONCAT(SensorID  ) as Aid and PostgreSQL gives the
		// SensorID cast alone, so Aid is just the sensor id.
		String result = "";
		if (DatabaseAccess.isMySQL()) {
			for (int i = 0; i < aggCols.size(); i++) {
				result = result + ", ";
				if (aggCols.elementAt(i).toString().indexOf("AttackTime") != -1) {
					result = result + " FLOOR((Now()-AttackTime)/" + unit
							+ ") ";
				} else {
					result = result + aggCols.elementAt(i).toString();
				}
			}
			result = "CONCAT(SensorID " + result + " ) as Aid ";
		} else if (DatabaseAccess.isPgSQL()) {
			// Each item is preceded by ||, so [LogDesc] gives " cast(SensorID as text) ||LogDesc
			// as Aid ".
			for (int i = 0; i < aggCols.size(); i++) {
				result = result + "||";
				if (aggCols.elementAt(i).toString().indexOf("AttackTime") != -1) {
					result = result
							+ " floor(((cast(to_char(now(),'yyyymmddHH24miss') as numeric(14,0))) - (cast(to_char(AttackTime,'yyyymmddHH24miss') as numeric(14,0))))/"
							+ unit + ") ";
				} else {
					result = result + aggCols.elementAt(i).toString();
				}
			}
			result = " cast(SensorID as text) " + result + "  as Aid ";
		}
		return result;
	}

	/**
	 * @return "" for Any, otherwise
	 *  AND  ( <condition> OR <condition> ... )
	 * with one SourceIP/DestIP condition for each comma separated entry
	 */
	public static String queryForSelectingIPRange(String ipaddressrange,boolean longToString) {
		// ipaddressrange must not be null, since equalsIgnoreCase is called on it. Each
		// comma-separated entry becomes a SourceIP-or-DestIP condition from
		// queryForSelectingIPRangeForLogs, and the entries are joined with OR. Entries are not
		// trimmed, so spaces around commas stay in the compared values.
		String query = "";
		if (!ipaddressrange.equalsIgnoreCase("Any")) {
			String IPAddress = ipaddressrange;
			String tempquery = "";
			// this is to check if there are multiple IP addresses selected
			if (IPAddress.indexOf(",") != -1) {
				StringTokenizer ip = new StringTokenizer(IPAddress, ",");
				while (ip.hasMoreTokens()) {
					String IPAddressTok = ip.nextToken();
					tempquery = tempquery
							+ queryForSelectingIPRangeForLogs(
									IPAddressTok,longToString) + " OR ";
				}
				// The last OR in the text is the separator added after the final entry, so cutting
				// at it leaves "c1  OR c2 ". StringTokenizer skips empty entries, so "A,,B" gives
				// two conditions.
				int n = tempquery.lastIndexOf("OR");
				tempquery = tempquery.substring(0, n);
				query = query + " AND  ( " + tempquery + " )";
			}
			else {
				query = query + " AND  ( "
						+ queryForSelectingIPRangeForLogs(IPAddress,longToString) + " )";
			}
		}
		return query;
	}
	
	
	/**
	 * Like the overload above, but each entry is tested against the single column fromWhere,
	 * through the database-specific builder.
	 */
	public static String queryForSelectingIPRange(String ipaddressrange,String fromWhere, boolean longToString) {
		String query = "";
		if (!ipaddressrange.equalsIgnoreCase("Any")) {
			String IPAddress = ipaddressrange;
			String tempquery = "";
			// this is to check if there are multiple IP addresses selected
			if (IPAddress.indexOf(",") != -1) { 
				StringTokenizer ip = new StringTokenizer(IPAddress, ",");
				while (ip.hasMoreTokens()) {
					String IPAddressTok = ip.nextToken();
					tempquery = tempquery
							+ queryForSelectingIPRangeForLogs(
									IPAddressTok,fromWhere,longToString) + " OR ";
				}
				int n = tempquery.lastIndexOf("OR");
				tempquery = tempquery.substring(0, n);
				// Unlike the other overload, the joined terms are not put in parentheses; a caller
				// that needs them grouped next to other AND terms must add them.
				query = query + " AND  " + tempquery ;
			}
			else {
				query = query + " AND  "
						+ queryForSelectingIPRangeForLogs(IPAddress,fromWhere,longToString) ;
			}
		}
		return query;
	}
	/**
	 * 
	 * @param ipaddressrange single IP, from-to range or subnet
	 * @return
	 *   SourceIP='203.0.113.5'  or
	 *   CAST(trim(SourceIP) AS inet) BETWEEN CAST('203.0.113.5' AS inet) AND CAST('203.0.113.231' AS inet)
	 */
	public static String queryForSelectingSourceIPRange(String ipaddressrange) {
		// ipaddressrange is escaped first, doubling backslashes and quotes. A hyphen picks the
		// "from-to" form, otherwise a '/' picks the subnet form, and an entry with neither becomes
		// an equality. The range forms cast to inet, a PostgreSQL type, whatever the database.
		String ipaddress = "";
		String tempip = ipaddressrange.replace("\\", "\\\\").replace("'", "''");
		String fromIP = "";
		String toIP = "";
		boolean hyphenFlag = false;
		boolean slashFlag = false;
		// The hyphen and slash tests use the trimmed text, but the values placed in the SQL come
		// from the untrimmed text.
		if(tempip.trim().indexOf("-") != -1) {
			hyphenFlag = true;
		}
		if(tempip.trim().indexOf("/") != -1) {
			slashFlag = true;
		}
		if(!hyphenFlag && !slashFlag) {
			//No Hyphen(-) and / in subnet
			ipaddress=" SourceIP='"+tempip +"' ";
			return ipaddress;
		}
		// A hyphen wins over a '/'. Text that splits into anything other than two parts, such as
		// "A-B-C", returns the empty string.
		if(hyphenFlag) {
			String[] resultIPS = tempip.split("-");
			if(resultIPS.length==2) {
				fromIP = resultIPS[0];
				toIP = resultIPS[1];												
				ipaddress=" CAST(trim(SourceIP) AS inet) BETWEEN CAST('"+fromIP+"' AS inet) AND CAST('"+toIP+"' AS inet)" ;
				return ipaddress;
			}		
			else {				
				return ipaddress;
			}
		}
		// When Utility.getFromAndToIPFromSubnet gives a second address, the result is a BETWEEN
		// over the two; otherwise it is an equality with the first.
		String[] fromAndToIP = Utility.getFromAndToIPFromSubnet(tempip);
		if(fromAndToIP[1]!=null) //FromIP and ToIP exists in subnet
		{
			ipaddress=" CAST(trim(SourceIP) AS inet) BETWEEN CAST('"+fromAndToIP[0]+"' AS inet) AND CAST('"+fromAndToIP[1]+"' AS inet)" ;
		}else {	//only fromIP exists in subnet
			ipaddress=" SourceIP='"+fromAndToIP[0] +"' ";
		}
		GlobalOptions.GlobalLog.info("Source IPAddress Range :"+ipaddress);
		return ipaddress;		
	}
	
	
	/**
	 * 
	 * @param ipaddressrange single IP, from-to range or subnet
	 * @return
	 *   DestIP ='203.0.113.5'  or
	 *   CAST(trim(DestIP) AS inet) BETWEEN CAST('203.0.113.5' AS inet) AND CAST('203.0.113.231' AS inet)
	 */
	public static String queryForSelectingDestinationIPRange(String ipaddressrange) {
		// Same parsing as queryForSelectingSourceIPRange, applied to DestIP.
		String ipaddress = "";
		String tempip = ipaddressrange.replace("\\", "\\\\").replace("'", "''");
		String fromIP = "";
		String toIP = "";
		boolean hyphenFlag = false;
		boolean slashFlag = false;
		if(tempip.trim().indexOf("-") != -1) {
			hyphenFlag = true;
		}
		if(tempip.trim().indexOf("/") != -1) {
			slashFlag = true;
		}
		if(!hyphenFlag && !slashFlag) {
			//No Hyphen(-) and / in subnet
			ipaddress=" DestIP ='"+tempip +"' ";
			return ipaddress;
		}
		if(hyphenFlag) {
			String[] resultIPS = tempip.split("-");
			if(resultIPS.length==2) {
				fromIP = resultIPS[0];
				toIP = resultIPS[1];
				ipaddress=ipaddress+" CAST(trim(DestIP) AS inet) BETWEEN CAST('"+fromIP+"' AS inet) AND CAST('"+toIP+"' AS inet)" ;
				return ipaddress;
			}		
			else {				
				return ipaddress;
			}
		}
		String[] fromAndToIP = Utility.getFromAndToIPFromSubnet(tempip);
		if(fromAndToIP[1]!=null) //FromIP and ToIP exists in subnet
		{
			ipaddress=ipaddress+" CAST(trim(DestIP) AS inet) BETWEEN CAST('"+fromAndToIP[0]+"' AS inet) AND CAST('"+fromAndToIP[1]+"' AS inet)" ;
		}else {	//only fromIP exists in subnet
			ipaddress=" DestIP ='"+fromAndToIP[0] +"' ";
		}
		GlobalOptions.GlobalLog.info("Destination IPAddress Range :"+ipaddress);
		return ipaddress;		
	}

	/**
	 * 
	 * @param ipaddressrange
	 * @return "" for Any, otherwise
	 *  AND  ( <SourceIP condition> OR <SourceIP condition> ... )
	 */
	public static String queryForSelectingSourceIPRangeForLogs(
			String ipaddressrange) {
		// Same comma splitting, trailing-OR removal and grouping as queryForSelectingIPRange, but
		// each entry tests only SourceIP.
		String query = "";
		if (!ipaddressrange.equalsIgnoreCase("Any")) {
			String IPAddress = ipaddressrange;
			String tempquery = "";
			// this is to check if there are multiple IP addresses selected
			if (IPAddress.indexOf(",") != -1) {
				StringTokenizer ip = new StringTokenizer(IPAddress, ",");
				while (ip.hasMoreTokens()) {
					String IPAddressTok = ip.nextToken();
					tempquery = tempquery
							+ queryForSelectingSourceIPRange(
									IPAddressTok) + " OR ";
				}
				int n = tempquery.lastIndexOf("OR");
				tempquery = tempquery.substring(0, n);
				query = query + " AND  ( " + tempquery + " )";
			}
			else {
				query = query + " AND  ( "
						+ queryForSelectingSourceIPRange(IPAddress) + " )";
			}
		}
		return query;
	}
	
	/**
	 * 
	 * @param ipaddressrange
	 * @return "" for Any, otherwise
	 *  AND  ( <DestIP condition> OR <DestIP condition> ... )
	 */
	public static String queryForSelectingDestinationIPRangeForLogs(
			String ipaddressrange) {
		// Same as queryForSelectingSourceIPRangeForLogs, but each entry tests only DestIP.
		String query = "";
		if (!ipaddressrange.equalsIgnoreCase("Any")) {
			String IPAddress = ipaddressrange;
			String tempquery = "";
			// this is to check if there are multiple IP addresses selected
			if (IPAddress.indexOf(",") != -1) { 
				StringTokenizer ip = new StringTokenizer(IPAddress, ",");
				while (ip.hasMoreTokens()) {
					String IPAddressTok = ip.nextToken();
					tempquery = tempquery
							+ queryForSelectingDestinationIPRange(
									IPAddressTok) + " OR ";
				}
				int n = tempquery.lastIndexOf("OR");
				tempquery = tempquery.substring(0, n);
				query = query + " AND  ( " + tempquery + " )";
			}
			else {
				query = query + " AND  ( "
						+ queryForSelectingDestinationIPRange(IPAddress) + " )";
			}
		}
		return query;
	}
	
	
	
	
	/**
	 * 
	 * @param ipaddressrange
	 * @return "" for Any, otherwise
	 *  AND  ( <SourceIP/DestIP condition> OR <SourceIP/DestIP condition> ... )
	 * with the addresses written as text
	 */
	public static String queryForSelectingIPRangeAttackLogs(
			String ipaddressrange) {
		// Identical to queryForSelectingIPRange with longToString false: each entry matches either
		// SourceIP or DestIP, compared as addresses.
		String query = "";
		if (!ipaddressrange.equalsIgnoreCase("Any")) {
			String IPAddress = ipaddressrange;
			String tempquery = "";
			// this is to check if there are multiple IP addresses selected
			if (IPAddress.indexOf(",") != -1) {
				StringTokenizer ip = new StringTokenizer(IPAddress, ",");
				while (ip.hasMoreTokens()) {
					String IPAddressTok = ip.nextToken();
					tempquery = tempquery
							+ queryForSelectingIPRangeForLogs(
									IPAddressTok,false)
							+ " OR ";
				}
				int n = tempquery.lastIndexOf("OR");
				tempquery = tempquery.substring(0, n);
				query = query + " AND  ( " + tempquery + " )";
			}
			else {
				query = query + " AND  ( "
						+ queryForSelectingIPRangeForLogs(IPAddress, false)
						+ " )";
			}
		}
		return query;
	}

	/**
	 * Always builds the PostgreSQL form of the SourceIP/DestIP condition.
	 * @param ipaddressrange
	 * @param flag true to compare the addresses as long values
	 */
	public static String queryForSelectingIPRangeForLogs(String ipaddressrange,boolean flag) {
		String query = "";
		query = queryForSelectingIPRangePgSql(ipaddressrange,flag);
		return query;
	}	
	
	
	/**
	 * PostgreSQL gets the inet or numeric form; every other database, not only MySQL, gets the
	 * INET_ATON form.
	 */
	public static String queryForSelectingIPRangeForLogs(String ipaddressrange,String fromWhere,boolean flag) {
		String query = "";
		if (DatabaseAccess.isPgSQL()) {
			query = queryForSelectingIPRangePgSql(ipaddressrange,fromWhere,flag);
		}
		else {
			query = queryForSelectingIPRangeMySql(ipaddressrange,fromWhere);
		}
		return query;
	}
	
	/**
	 * 
	 * @param ipaddressrange single IP, from-to range or subnet
	 * @param fromWhere column to compare
	 * @param flag true to compare the addresses as long values
	 * @return
	 * (1) IF RANGE or CIDR :
	 *  CAST(trim( column) AS inet) BETWEEN CAST('203.0.113.0' AS inet) AND CAST('203.0.113.255' AS inet)
	 * (2) IF Single IP Address
	 *  column ='203.0.113.5'
	 */
	public static String queryForSelectingIPRangePgSql(String ipaddressrange, String fromWhere,boolean flag) {
		// Parses the entry the same way as queryForSelectingSourceIPRange, but compares the column
		// named by fromWhere. With flag true the bounds are the values of
		// RuntimeVars.getLongFromIPAddress placed in quotes; otherwise the column is cast to inet.
		String ipaddress = "";
		String tempip = ipaddressrange.replace("\\", "\\\\").replace("'", "''");
		String fromIP = "";
		String toIP = "";
		boolean hyphenFlag = false;
		boolean slashFlag = false;
		if(tempip.trim().indexOf("-") != -1) {
			hyphenFlag = true;
		}
		if(tempip.trim().indexOf("/") != -1) {
			slashFlag = true;
		}
		if(!hyphenFlag && !slashFlag) {
			//No Hyphen(-) and / in subnet
			if(flag) {
				// With flag true the column is compared with the converted value of the escaped
				// address rather than with the address text.
				ipaddress = fromWhere + " ='"+ RuntimeVars.getLongFromIPAddress(tempip)+"' ";
			}
			else {
				ipaddress = fromWhere +" ='"+tempip +"' ";
			}
			return ipaddress;
		}
		if(hyphenFlag) {
			String[] resultIPS = tempip.split("-");
			if(resultIPS.length==2) {
				fromIP = resultIPS[0];
				toIP = resultIPS[1];				
				if(flag) {
					// With flag true a "from-to" entry becomes fromWhere BETWEEN the two converted
					// values, each in quotes.
					ipaddress=" "+fromWhere+" BETWEEN '"+RuntimeVars.getLongFromIPAddress(fromIP)+"'  AND '"+RuntimeVars.getLongFromIPAddress(toIP)+"'" ;	
				}
				else {
					ipaddress=" CAST(trim( "+fromWhere+") AS inet) BETWEEN CAST('"+fromIP+"' AS inet) AND CAST('"+toIP+"' AS inet)" ;
				}						
				return ipaddress;
			}		
			else {				
				return ipaddress;
			}
		}
		// A subnet entry gives a BETWEEN when the helper returns a second address, and an equality
		// with the first address otherwise.
		String[] fromAndToIP = Utility.getFromAndToIPFromSubnet(tempip);
		if(fromAndToIP[1]!=null) //FromIP and ToIP exists in subnet
		{
			if(flag) {
				ipaddress=" "+fromWhere+" BETWEEN '"+RuntimeVars.getLongFromIPAddress(fromAndToIP[0])+"' AND '"+RuntimeVars.getLongFromIPAddress(fromAndToIP[1])+"'" ;
			}
			else {
				ipaddress=" CAST(trim( "+fromWhere+") AS inet) BETWEEN CAST('"+fromAndToIP[0]+"' AS inet) AND CAST('"+fromAndToIP[1]+"' AS inet)" ;
			}
		}else {	//only fromIP exists in subnet
			if(flag) {
				ipaddress=fromWhere +" ='"+RuntimeVars.getLongFromIPAddress(fromAndToIP[0])+"' ";
			}
			else {
				ipaddress=fromWhere +" ='"+fromAndToIP[0] +"' ";
			}
		}
		return ipaddress;
	}
	
	/**
	 * 
	 * @param ipaddressrange single IP, from-to range or subnet
	 * @param fromWhere column to compare
	 * @return
	 * (1) IF RANGE or CIDR :
	 *  INET_ATON(column) BETWEEN INET_ATON('203.0.113.0') AND INET_ATON('203.0.113.255')
	 * (2) IF Single IP Address
	 *  column ='203.0.113.5'
	 */
	public static String queryForSelectingIPRangeMySql(String ipaddressrange, String fromWhere) {
		// Parses the entry like the PostgreSQL builder, but compares ranges numerically through
		// INET_ATON on both the column and the bounds; single addresses are compared as text.
		String ipaddress = "";
		String tempip = ipaddressrange.replace("\\", "\\\\").replace("'", "''");
		String fromIP = "";
		String toIP = "";
		boolean hyphenFlag = false;
		boolean slashFlag = false;
		if(tempip.trim().indexOf("-") != -1) {
			hyphenFlag = true;
		}
		if(tempip.trim().indexOf("/") != -1) {
			slashFlag = true;
		}
		if(!hyphenFlag && !slashFlag) {
			//No Hyphen(-) and / in subnet
			ipaddress=fromWhere +" ='"+tempip +"' ";
			return ipaddress;
		}
		if(hyphenFlag) {
			String[] resultIPS = tempip.split("-");
			if(resultIPS.length==2) {
				fromIP = resultIPS[0];
				toIP = resultIPS[1];
				// For a "from-to" entry, INET_ATON turns both ends and the column into numbers, so
				// the range test is numeric and inclusive.
				ipaddress=" INET_ATON("+fromWhere+") BETWEEN INET_ATON('"+fromIP+"') AND INET_ATON('"+toIP+"') ";
				return ipaddress;
			}		
			else {				
				return ipaddress;
			}
		}
		String[] fromAndToIP = Utility.getFromAndToIPFromSubnet(tempip);
		if(fromAndToIP[1]!=null) //FromIP and ToIP exists in subnet
		{
			ipaddress=" INET_ATON("+fromWhere+") BETWEEN INET_ATON('"+fromAndToIP[0]+"') AND INET_ATON('"+fromAndToIP[1]+"') ";
		}else {	//only fromIP exists in subnet
			ipaddress=fromWhere+" ='"+fromAndToIP[0] +"' ";
		}
		return ipaddress;
	}
	
	/**
	 * Every form tests SourceIP and DestIP joined by OR with no parentheses, so a caller must wrap
	 * the result, as queryForSelectingIPRange does.
	 */
	public static String queryForSelectingIPRangePgSql(String ipaddressrange,boolean flag) {
		String ipaddress = "";
		String tempip = ipaddressrange.replace("\\", "\\\\").replace("'", "''");
		String fromIP = "";
		String toIP = "";
		boolean hyphenFlag = false;
		boolean slashFlag = false;
		if(tempip.trim().indexOf("-") != -1) {
			hyphenFlag = true;
		}
		if(tempip.trim().indexOf("/") != -1) {
			slashFlag = true;
		}
		if(!hyphenFlag && !slashFlag) {
			//No Hyphen(-) and / in subnet
			if(flag) {
				// With flag true each address is replaced by the converted value of
				// RuntimeVars.getLongFromIPAddress, quoted, on both columns.
				ipaddress=" SourceIP='"+RuntimeVars.getLongFromIPAddress(ipaddressrange) +"' ";
				ipaddress=ipaddress+" OR DestIP ='"+RuntimeVars.getLongFromIPAddress(ipaddressrange) +"' ";
			}
			else {
				ipaddress=" SourceIP='"+tempip +"' ";
				ipaddress=ipaddress+" OR DestIP ='"+tempip +"' ";
			}
			return ipaddress;
		}
		if(hyphenFlag) {
			String[] resultIPS = tempip.split("-");
			if(resultIPS.length==2) {
				fromIP = resultIPS[0];
				toIP = resultIPS[1];
				if(flag) {
					ipaddress=" SourceIP BETWEEN '"+RuntimeVars.getLongFromIPAddress(fromIP)+"' AND '"+RuntimeVars.getLongFromIPAddress(toIP)+"' ";	
					ipaddress=ipaddress+" OR DestIP BETWEEN '"+RuntimeVars.getLongFromIPAddress(fromIP)+"' AND '"+RuntimeVars.getLongFromIPAddress(toIP)+"' ";	
				}	else {
					ipaddress=" CAST(trim(SourceIP) AS inet) BETWEEN CAST('"+fromIP+"' AS inet) AND CAST('"+toIP+"' AS inet)" ;	
					ipaddress=ipaddress+" OR CAST(trim(DestIP) AS inet) BETWEEN CAST('"+fromIP+"' AS inet) AND CAST('"+toIP+"' AS inet)" ;
				}		
				return ipaddress;
			}		
			else {				
				return ipaddress;
			}
		}
		String[] fromAndToIP = Utility.getFromAndToIPFromSubnet(tempip);
		if(fromAndToIP[1]!=null) //FromIP and ToIP exists in subnet
		{
			if(flag) {
				ipaddress=" SourceIP BETWEEN '"+RuntimeVars.getLongFromIPAddress(fromAndToIP[0])+"' AND '"+RuntimeVars.getLongFromIPAddress(fromAndToIP[1])+"' ";
				ipaddress=ipaddress+" OR DestIP BETWEEN '"+RuntimeVars.getLongFromIPAddress(fromAndToIP[0])+"' AND '"+RuntimeVars.getLongFromIPAddress(fromAndToIP[1])+"' ";
			}
			else {
				ipaddress=" CAST(trim(SourceIP) AS inet) BETWEEN CAST('"+fromAndToIP[0]+"' AS inet) AND CAST('"+fromAndToIP[1]+"' AS inet)" ;	
				ipaddress=ipaddress+" OR CAST(trim(DestIP) AS inet) BETWEEN CAST('"+fromAndToIP[0]+"' AS inet) AND CAST('"+fromAndToIP[1]+"' AS inet)" ;
			}
		}else {	//only fromIP exists in subnet
			if(flag) {
				ipaddress=" SourceIP='"+RuntimeVars.getLongFromIPAddress(fromAndToIP[0]) +"' ";
				ipaddress=ipaddress+" OR DestIP ='"+RuntimeVars.getLongFromIPAddress(fromAndToIP[0]) +"' ";
			}
			else {
				ipaddress=" SourceIP='"+fromAndToIP[0] +"' ";
				ipaddress=ipaddress+" OR DestIP ='"+fromAndToIP[0] +"' ";
			}
		}
		return ipaddress;
	}

	
	
}
