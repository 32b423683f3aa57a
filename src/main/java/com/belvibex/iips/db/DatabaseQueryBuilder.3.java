package com.belvibex.iips.db;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.utility.GlobalOptions;

/**
 * Builds SQL query strings for the panels, log views, and rule and traffic filter screens.
 */
public class DatabaseQueryBuilder
{
//---------------------------------------------------------------------------------Panel Graphs  ------------------------------------------------------------------
    
    
    //--AppDT
    public static String queryForPanelGraphs_AppDT_jButtonGenerateStrWhere(String strX, String strY, String strWhere) 
    {
        String query = "";
        query = "SELECT  Protocol," + "Priority" + ", count(LogID) AS cnt  " + "FROM  " + RuntimeVars.AttackLogs + "  " + "WHERE " + "Family=18 AND " + strWhere + " GROUP BY " + "Priority" + " , " + "Protocol";
        return query;
    }

   
    
    
    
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

    public static String queryForPanelGraphs_TA_jButtonGenerateStrWherePie(String strWhere) {
          String query = "";


             query = "SELECT  " + "Priority, count(LogID) AS cnt  " + "FROM  " + RuntimeVars.TrafficAnomalyLogs + "  " + "WHERE " + strWhere + " GROUP BY " + "Priority";


        return query;
    }

    
//---------------------------------------------------------------------------------Panel Home ---------------------------------------------------------------------------
    
    public static String queryForPanelHomeTopTen() 
    {
        String query = "";
        query = "SELECT VictimIP, count(LogID) AS cnt " + "From " + RuntimeVars.AttackLogs + " " + "where VictimIP != '' " + "GROUP BY VictimIP " + "ORDER BY cnt DESC " + "LIMIT 10";
        return query;
    }

    public static String queryForPanelHomeTopTenStr(String tmpIP) 
    {
        String query = "";
        query = "select VictimIP, Priority, count(LogID) AS cnt " + "FROM  " + RuntimeVars.AttackLogs + "  " + "WHERE " + "VictimIP=" + quoteLiteral(tmpIP) + "  " + "GROUP BY VictimIP, Priority";
        return query;
    }
    
    public static String queryForPanelTopTenVulServCol()
    {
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
        String query = "";
        query = "select " + col + ", Priority, count(LogID) AS cnt " + "FROM " +  RuntimeVars.AttackLogs + " " + "WHERE " +	col + "=" + quoteLiteral(value) + "  AND "+ duration + " " + "GROUP BY " + col  + ", " + "Priority";
        return query;
    }
    
    public static String queryForPanelTopTenServiceDetailStr(String value, String duration) 
    {
        String query = "";
        String protocol= "TCP";
        String port = "0";
        // value has the form "protocol:port"
        protocol = value.substring(0, value.indexOf(":"));
        port = value.substring(value.indexOf(":")+1,value.length());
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
        String query = "";
        query = "select distinct(" + ipType + ") from  " + RuntimeVars.LogType;
        return query;
    }
    
    public static String queryForPanelLogsInitJComboBoxSourceIPs() {
        String query = "";
        if (RuntimeVars.LogType.equalsIgnoreCase("Application_Recognition_Family")) {
            query = "select distinct(sourceip) from IPS_Attack_Family where family=18 union " + " select distinct(destip) from IPS_Attack_Family where family=18";
        } else if (RuntimeVars.LogType.equalsIgnoreCase("IPS_Attack_Family")) {
            query = "select distinct(sourceip) from IPS_Attack_Family where family!=18 union " + " select distinct(destip) from IPS_Attack_Family where family!=18";

        } else {
            query = "select distinct(sourceip) from " + RuntimeVars.LogType + " union " + " select distinct(destip) from " + RuntimeVars.LogType;
        }
        return query;
    }

      public static String OLDqueryForPanelLogsjButtonGenerateIntervalDays(int days) {
        String query = "";
        if (DatabaseAccess.isMySQL()) {
            query = " AND (Logs.AttackTime >= DATE_SUB(NOW(), INTERVAL " + days + " DAY) AND ";
        } else if (DatabaseAccess.isPgSQL()) {
            query = " AND (Logs.AttackTime >= (NOW() - INTERVAL "  + "' " + days +" DAYS') AND ";
        }
        return query;
    }
  
    public static String queryForPanelLogsjButtonGenerateIntervalDays(int days) {
        String query = "";
 if (DatabaseAccess.isMySQL()) {
            query = " AND (AttackTime BETWEEN DATE_SUB(NOW(), INTERVAL " + days + " DAY) AND NOW()) ";
        } else if (DatabaseAccess.isPgSQL()) {           
            query = " AND (AttackTime BETWEEN (NOW() - INTERVAL " + "' " + dateSub(-1, -1, days, -1, -1, -1) + " ') AND NOW()) ";
        }
        return query;
    }
 
  //--------------------------TA--------------------------
 
   public static String queryForPanelLogsjButtonGenerateIntervalDays_TA(int days) {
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
        String query = "";
        if (DatabaseAccess.isMySQL()) {
            query = " (AttackTime >= DATE_SUB(NOW(), INTERVAL " + days + " DAY) AND ";
        } else if (DatabaseAccess.isPgSQL()) {
            query = " (AttackTime >= (NOW() - INTERVAL "  + "' " + days +" DAYS') AND ";
        }
        return query;
    }

  public static String queryForPanelLogsjButtonGenerateIntervalDaysWithoutAnd(int days) {
        String query = "";
        if (DatabaseAccess.isMySQL()) {
            query = " Logs.AttackTime >= DATE_SUB(NOW(), INTERVAL " + days + " DAY) ";
        } else if (DatabaseAccess.isPgSQL()) {
            query = " AttackTime >= (NOW() - INTERVAL "  + "' " + days +" DAYS') ";
        }
        return query;
    }

 public static String OLDqueryForPanelLogsjButtonGenerateCFromTo(String cFrom, String cTo) {
        String query = "";
        query = " AND ( Logs.AttackTime >= " + cFrom + " AND Logs.AttackTime <= " + cTo + " ) ";
        return query;
    }

    public static String queryForPanelLogsjButtonGenerateCFromTo(String cFrom, String cTo) {
        String query = "";
        query = " AND ( AttackTime between  " + cFrom + " And " + cTo + " ) ";
        return query;
    }

     public static String queryForPanelLogsjButtonGenerateCFromTo_TA(String cFrom, String cTo) {
        String query = "";
        query = " AND ( logtimestamp between  " + cFrom + " And " + cTo + " ) ";
        return query;
    }
   ///////////////////////////System LOgs ///////////////////
   public static String queryForPanelSystemLogsjButtonGenerateCFromTo(String cFrom, String cTo) {
        String query = "";
        query = " ( AttackTime >= " + cFrom + " AND AttackTime <= " + cTo + " ) ";
        return query;
    }

    public static String queryForPanelLogsDropTableLogsTemp(String query) {
       
        return query;
    }

    public static String queryForPanelLogsCreateTemporaryTable_Attack(String sQuery) {
        String query = "";
        if (DatabaseAccess.isMySQL()) {
            query = "CREATE TEMPORARY TABLE logstemp " + "( seq INT NOT NULL AUTO_INCREMENT, primary key ( seq )) TYPE=MyISAM " + sQuery;
        } else if (DatabaseAccess.isPgSQL()) {
            query = "CREATE TEMPORARY TABLE logstemp " + 
                    "( seq, LogID, SensorID, AttackTime, RuleID, RuleName, Family, Category, Priority, ActionType, "+
                    "SourceIP, SourcePort, DestIP, DestPort, Aid) as " + sQuery  ;
        }
        query = query.replaceAll("AttackTime", "AttackTime");
        GlobalOptions.GlobalLog.info("FULL query For Create Table : " + query);
        return query;
    }

   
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
    
    public static String queryForPanelLogsCreateTemporaryTable_TA(String sQuery, boolean flag) {
        String query = "";
        if (DatabaseAccess.isMySQL()) {
            query = "CREATE TEMPORARY TABLE logstemp " + "( seq INT NOT NULL AUTO_INCREMENT, primary key ( seq )) TYPE=MyISAM " + sQuery;
        } else if (DatabaseAccess.isPgSQL()) {
            if(flag) 
            {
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
                    "( seq, LogID, SensorID, LogDesc, AttackTime, Aid , LogCategory)  as " + sQuery ;
        }
        return query;
    }

    public static String queryForPanelLogs1000Logs(String query) {
        return query;
    }

    public static String queryForPanelLogsCountAllLogs(String query) {
       return query;
    }



    public static String queryForMoreLogs(String aggIdStr, int step) {
        int offset = 100;
        if (step > 0)
        {
            offset = (step*10000+1);
        }
        String query = "";
        if (DatabaseAccess.isMySQL()) {

             query = "select * from logstemp where Aid=" + quoteLiteral(aggIdStr) + " ORDER BY AttackTime DESC limit " + offset + ", " + new Integer(((step + 1) * 10000)) + "; ";
        } else {
            query = "select * from logstemp where Aid=" + quoteLiteral(aggIdStr) + " ORDER BY AttackTime DESC limit " + new Integer(((step + 1) * 10000)) + " OFFSET " + offset + "; ";
        }

        
        GlobalOptions.GlobalLog.info("query ForMoreLogs: " + query);
        return query;
    }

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
        String query = "select distinct(sourceip) from  Logs ";
        return query;
    }

    public static String queryForFrameAVMainInitjComboBoxDest() {
        String query = "select distinct(destip) from  Logs ";
        return query;
    }

    public static String queryForFrameAVMainJButtonNext_actionPerformed() {
        String query = "select count(*) from logstemp";
        return query;
    }

    //------------------------------------------------------------------------------------------LogsBackUp--------------------------------------------------------------------------------------
    public static String queryForLogsBackUpDeleteOldLogsLogsCount() {
        String query = "select count(*) from Logs;";
        return query;
    }
    
    //---------------------------------------------------------------------------------------------Rules-------------------------------------------------------------------------------------
    public static String queryForPanelRulesLoadDataSelect(int sensorId, int category, int family, String hideDefault)
    {
        String query = "";
        query = "select RuleID, RuleName, Upload, DefaultRule, Probe from Rules" + sensorId + " " + "where Category='" + category + "' AND Family='" + family + "' " + hideDefault + " Order By RuleName DESC;";
        return query;
    }
       
    public static String queryForPanelRulesSaveDataUpdate(int sensorId)
    {
        String query = "";
        query = "UPDATE Rules"+ sensorId +" SET Upload=0 WHERE Family != 8 AND RuleID!=199999 AND RuleID!=200000 AND RuleID!=299998 AND RuleID!=299999 ";
        return query;
    }
    
    public static String queryForPanelRulesWalkUpdate(int sensorId, String firstLevel, int id, int upLoad)
    {
        String query = "";
        query = "UPDATE Rules" + sensorId + " SET Upload=" + upLoad + " WHERE "+ firstLevel + "=" +id+" AND Family!=8 ";
        return query;
    }
    
    public static String queryForPanelRulesWalkUpdate1(int sensorId, String firstLevel, int id, int upLoad)
    {
        String query = "";
        query = "UPDATE Rules" + sensorId + " SET Upload=" + upLoad + " WHERE "+ firstLevel + "=" + id;
        return query;
    }
    
    public static String queryForPanelRulesWalkUpdateRulesTree3(String sensorid, String firstLevel, String secondLevel, int Id) {
        String query = "";
        query = "UPDATE Rules" + sensorid + " SET Upload=0 WHERE "+ firstLevel + " AND "+secondLevel+"="+Id+" AND Family!=8 ";
        return query;
    }

    public static String queryForPanelRulesWalkUpdate2(int sensorId, String firstLevel, String secondLevel, int id, int upLoad)
    {
        String query = "";
        query = "UPDATE Rules" + sensorId + " SET Upload=" + upLoad + " WHERE "+ firstLevel + " AND "+ secondLevel+ "=" +id+" AND Family!=8 ";
        return query;
    }

    public static String queryForPanelRulesWalkUpdateRuleId(int sensorId, int id, int upLoad)
    {
        String query = "";
        query = "UPDATE Rules" + sensorId + " SET Upload=" + upLoad + " WHERE ruleid="+id+" AND Family!=8 ";
        return query;
    }

    
    //---------------------------------------------------------------------PanelTrafficAnomalyDetection------------------------------------------------------------------------------------------
    public static String queryForPanelTrafficAnomalyLoadDataForFilters(int sensorId) {
       String query = "";
        query = "SELECT FilterID, FilterName, Protocol,Snet, Address1, PktDir, Enabled,Port " + "FROM TrafficFilters WHERE SensorID=" + sensorId + " ORDER BY Enabled ASC ";
        return query;
    }
    public static String queryForPanelTrafficAnomalyLoadDataForServices(int sensorId) {
     String query = "";
        query = "SELECT ServiceID, ServiceName, ListType, Protocol,Snet, Address1, PktDir, Enabled,Port " + "FROM TrafficServices WHERE SensorID=" + sensorId + " ORDER BY Enabled ASC ";
        return query;
    }
    
    private static String quoteLiteral(String value) {
        String escaped = String.valueOf(value).replace("'", "''");
        if (DatabaseAccess.isMySQL()) {
            return "'" + String.valueOf(value).replace("\\", "\\\\").replace("'", "''") + "'";
        } else if (DatabaseAccess.isPgSQL()) {
            return "E'" + String.valueOf(value).replace("\\", "\\\\").replace("'", "''") + "'";
        }
        return "'" + escaped + "'";
    }

    public static String queryForPanelTrafficAnomalyLoadDataForSummary(String where) {
        String query = "";

         if (DatabaseAccess.isMySQL()) {
                query = "SELECT count(TrafficID) AS TraCount, LastLogTime, Protocol FROM Session_End_Event_Family " + "WHERE " + where + " GROUP BY LastLogTime, Protocol ORDER BY LastLogTime DESC limit 30000;";

            } else if (DatabaseAccess.isPgSQL()) {
                query = "SELECT count(TrafficID) AS TraCount, LastLogTime, Protocol FROM Session_End_Event_Family " + "WHERE " + where + " GROUP BY LastLogTime, Protocol ORDER BY LastLogTime DESC limit 30000;";
            }

        return query;
    }
}
