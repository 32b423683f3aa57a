package com.belvibex.iips.db;

import com.belvibex.iips.RuntimeVars;

import java.util.Hashtable;

/**
 * Builds the SQL query strings for the real-time panels, session logs and sensor lists,
 * and forms time-interval clauses.
 */
public class DatabaseQueryBuilder {

    private static final String EmptyString = "";

    private static final String ORDER_BY_AttackTime_DESC = " ORDER BY AttackTime DESC;";

    private static final String Select_Alerts_Periodic_Query   = "select Logs.LogID,LogType,RuleID,RuleName,SensorID,Snet,"
    	+ "PktDir,ConnDir,Family,Category,DestIP,Priority,ActionType,"
    	+ "SourceIP,IPID,Protocol,PacketLength,TimeToLive,SourcePort,"
    	+ "DestPort,AttackTime,VictimIP,AttackerIP,ThresholdType,ThresholdValue,LogCategory "
    	+ "FROM Logs, PeriodicLogs WHERE Logs.LogID=PeriodicLogs.LogID AND PeriodicLogs.AlertID=";

    private static final String Select_Attack_Alerts_Periodic_Query   =
        "select ips_attack_family.LogID,RuleID,RuleName,SensorID,"
        + "PktDir,ConnDir,Family,Category,DestIP,Priority,ActionType,"
        + "SourceIP,IPID,Protocol,PacketLength,TimeToLive,SourcePort,"
        + "DestPort,AttackTime,VictimIP,AttackerIP "
        + "FROM ips_attack_family, PeriodicLogs WHERE ips_attack_family.LogID=PeriodicLogs.LogID AND PeriodicLogs.AlertID=";

    public static String dateSub(int year ,int mon ,int day ,int hour ,int min ,int sec ){
        String DateSubString ="";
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


        if(timePeriod == 0 ){

          if (DatabaseAccess.isMySQL()) {

            where = " AttackTime BETWEEN DATE_SUB(NOW(), INTERVAL 1 HOUR) AND NOW() ";

          } else if(DatabaseAccess.isPgSQL() ){

            where = " AttackTime BETWEEN (NOW() - INTERVAL ' "+ dateSub(-1, -1, -1, 1, -1, -1) +" ') AND NOW() ";

          }

            timeInterval = 3600000;

        } else if( timePeriod == 1){


            if (DatabaseAccess.isMySQL()) {

              where = " AttackTime BETWEEN DATE_SUB(NOW(), INTERVAL 4 HOUR) AND NOW() ";

            } else if(DatabaseAccess.isPgSQL() ){

              where = " AttackTime BETWEEN (NOW() - INTERVAL ' "+ dateSub(-1, -1, -1, 4, -1, -1) +" ') AND NOW() ";

            }

            timeInterval = 14400000;
        }else if( timePeriod == 2){

          if (DatabaseAccess.isMySQL()) {

            where = " AttackTime BETWEEN DATE_SUB(NOW(), INTERVAL 8 HOUR) AND NOW() ";

          } else if(DatabaseAccess.isPgSQL() ){

            where = " AttackTime BETWEEN (NOW() - INTERVAL ' "+ dateSub(-1, -1, -1, 8, -1, -1) +" ') AND NOW() ";

          }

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

            timeInterval = 172800000;
        }else if( timePeriod == 5){

          if (DatabaseAccess.isMySQL()) {

              where = " AttackTime BETWEEN DATE_SUB(NOW(), INTERVAL 3 DAY) AND NOW() ";

          } else if(DatabaseAccess.isPgSQL() ){

            where = " AttackTime BETWEEN (NOW() - INTERVAL ' "+ dateSub(-1, -1, 3, -1, -1, -1) +" ') AND NOW() ";

          }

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
            return result;
        }
      where = where + priorityQuery +logCategoryQuery;

      if (DatabaseAccess.isMySQL()) {

        query = "SELECT count( LogID ) AS LogCount, AttackTime, Priority ,LogCategory FROM "+RuntimeVars.LogTypeInRealTime+" WHERE "
                + where + " GROUP BY DATE_FORMAT(AttackTime, '%Y-%m-%d %T'),Priority, LogCategory"
                + " ORDER BY AttackTime DESC limit 30000;";

        } else if(DatabaseAccess.isPgSQL() ){


          query = "SELECT LogCount, AttackTime, Priority , LogCategory from (SELECT count( LogID ) AS LogCount, TO_CHAR(AttackTime,'YYYY-MM-DD HH24:MI:SS') as AttackTime, Priority as Priority ,LogCategory as LogCategory FROM "+RuntimeVars.LogTypeInRealTime+" WHERE "
                  + where + " GROUP BY TO_CHAR(AttackTime, 'YYYY-MM-DD HH24:MI:SS'),Priority , LogCategory ) as foo"
                  + " ORDER BY TO_DATE(AttackTime,'YYYY-MM-DD HH24:MI:SS') DESC limit 30000;";

        }


        result.put("query", query);
        result.put("interval", timeInterval + "");
        result.put("where", where);

        return result;
        }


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
              return result;
          }
        where = where + priorityQuery +logCategoryQuery;

        if (DatabaseAccess.isMySQL()) {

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

          result.put("query", query);
          result.put("interval", timeInterval + "");
          result.put("where", where);

          return result;
          }


          public static String queryForPanelRealTimeLoadDataUsingTimeSeriesLogs( String where) {
              String query = "" +
                      "";

              if ((!(RuntimeVars.LogTypeInRealTime.equalsIgnoreCase(RuntimeVars.AttackLogs))) &&
                      (!(RuntimeVars.LogTypeInRealTime.equalsIgnoreCase(RuntimeVars.ProtocolAnomalyLogs)))) {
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

    public static String queryForPanelRealTimeLoadDataUsingTimeSeriesLogsOLD(String where) {

        String query = "" +
                "";

        query = "SELECT LogID, RuleID, SensorID, RuleName, Family, DestIP, Priority, ActionType, SourceIP, SourcePort, DestPort, AttackTime ,LogCategory " +
                "FROM " + RuntimeVars.LogTypeInRealTime + " WHERE " + where +
                " ORDER BY AttackTime DESC LIMIT 1000;";

        return query;
    }


    public static String queryForRunTimeSessionLogs(String where) {

        String query = "" +
                "";

        query = "SELECT TrafficID, SensorID, SourceIP, DestIP, SourcePort, DestPort, Protocol, ConnEstTime, PktDir, Aid, AppName " +
                "FROM Session_Open_Event_Family " +
                "WHERE " + where + " AND ConnCloseTime IS NULL " +
                "ORDER BY ConnEstTime DESC LIMIT 1000;";

        return query;
    }

    public static String queryForRunTimeActiveSessionLogsCount(String where) {

        String query = "" +
                "";

        query = "SELECT count(TrafficID) as cnt, SensorID FROM Session_Open_Event_Family WHERE " + where + " AND ConnCloseTime IS NULL GROUP BY SensorID ORDER BY SensorID ASC;";

        return query;
    }


    public static String queryForRunTimeTotalSessionLogsCount(String where) {

        String query = "" +
                "";


        query = "SELECT count(TrafficID) as cnt  FROM Session_End_Event_Family WHERE " + where;

        return query;
    }


    public static String queryForSensorIDs() {

        String query = "" +
                "";


        query = "SELECT SensorID FROM Sensors ORDER BY SensorID ASC;";

        return query;
    }

}
