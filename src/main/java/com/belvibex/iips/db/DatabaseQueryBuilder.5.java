package com.belvibex.iips.db;

/**
 * Builds SQL query strings for the traffic, log, alert, rule and cleanup
 * operations, switching on the active database type where the statement
 * differs.
 */
public class DatabaseQueryBuilder {

	public static String queryForTAGraphGeneratorGenerateTCPOpenConnGraphSelect2(String where){
		String query = "";
		query = "SELECT TrafficID,SensorID,SourceIP,SourcePort,DestIP," +
			"  DestPort,Protocol,ConnEstTime,PktDir,AId,AppName" +
			" FROM Session_Open_Event_Family" +
			" WHERE " + where +
			" ORDER BY ConnEstTime DESC Limit 10000;";

		return query;
	}
	
		public static String queryForTAGraphGeneratorGenerateGraphForProtocolDataSub(int hours){
		String query = "";
		if(DatabaseAccess.isMySQL()){
			query = " AttackTime BETWEEN DATE_SUB(NOW(), INTERVAL "+hours+" HOUR) AND NOW() ";
		}else if(DatabaseAccess.isPgSQL()){
			query = " AttackTime BETWEEN (NOW() - INTERVAL ' "+hours+"  HOURS') AND NOW() ";
		}
		return query;
	}
	
	public static String queryForTAGraphGeneratorGenerateGraphForProtocolTrafficID(String where){
		String query = "";
		query = "SELECT count( TrafficID ) AS TraCount, AttackTime, Protocol"+
				" FROM  TrafficLogs "+
		" WHERE "+where+" GROUP BY AttackTime, Protocol ORDER BY AttackTime DESC ";

		return query;
	}

	public static String queryForTAGraphGeneratorGenerateNetworkUsageGraphSelect(String where, String whereAdditonal){
		String query = "";
		query = "SELECT LastLogTime as Time, SourceIP, SUM(PktToSrv) AS cPktToSrv," +
				"SUM(PktToCl) AS cPktToCl, SUM(ByteToCl) AS cByteToCl, SUM(ByteToSrv) AS cByteToSrv, "+
				"SUM(ByteToCl+ByteToSrv) AS cTotalBytes FROM Session_End_Event_Family WHERE " + 
				 where+ whereAdditonal +" GROUP BY LastLogTime, SourceIP" +
				" ORDER BY LastLogTime DESC limit 15000;";

		return query;
	}
	

	public static String queryForTAGraphGeneratorGenerateNetworkUsageGraphSelectDestip(String where, String whereAdditonal){
		String query = "";
		query = "SELECT LastLogTime as Time, DestIP, SUM(PktToSrv) AS cPktToSrv," +
				"SUM(PktToCl) AS cPktToCl, SUM(ByteToCl) AS cByteToCl, SUM(ByteToSrv) AS cByteToSrv, "+
				"SUM(ByteToCl+ByteToSrv) AS cTotalBytes FROM Session_End_Event_Family WHERE " + 
				 where+ whereAdditonal +" GROUP BY LastLogTime, DestIP" +
				" ORDER BY LastLogTime DESC limit 15000;";

		return query;
	}
	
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

	public static String queryForTAGraphGeneratorBuildCategoryListSelect(String where){
		String query = "";
		
		query="SELECT DISTINCT(Protocol) FROM Session_End_Event_Family WHERE " + where+ " "  ;
		return query;
	}
	
	public static String queryForTAGraphGeneratorBuildSourceIPListSourceIP(String where){
		String query = "";
		
		query="SELECT DISTINCT(SourceIP) FROM Session_End_Event_Family WHERE "+where ;
		return query;
	}
	
	public static String queryForTAGraphGeneratorBuildTransferListSelect(String where){
		String query = "";
		
		query="SELECT SourceIP,DestIP,DestPort FROM Session_End_Event_Family WHERE "+where+" GROUP BY SourceIP,DestIP,DestPort " ;
		return query;
		
	}
	public static String queryForTAGraphGeneratorBuildTransferListForActiveSessions(String where){
		String query = "";
		
		query ="SELECT SourceIP,DestIP,DestPort FROM Session_Open_Event_Family WHERE "+where+" GROUP BY SourceIP,DestIP,DestPort;" ;
		
		return query;
		
	}

	public static String queryForFrameUserDefSaveDataSelect(String sensorID){
		String query = "";
		query="select max(RuleID) as cnt from Rules"+sensorID;
		return query;
	}
	
	public static String queryForMaxTimeoutId(int sensorID){
		String query = "";
		query="select max(TimeoutID) as cnt from Timeout"+Integer.toString(sensorID);
		return query;
	}
	
	public static String queryForMaxForwardId(int sensorID){
		String query = "";
		query="select max(ForwardID) as cnt from Forward"+Integer.toString(sensorID);
		return query;
	}
	
	public static String queryForCntUserDefRules(String sensorID){
		String query = "";
		query="select count(*) as cnt from Rules"+sensorID+" where UserDef != '';";
		return query;
	}

	public static String queryForFrameLogMainLoadDataSelectMaxLogID() {
		String query = "";
		if(DatabaseAccess.isMySQL()){
			query = "select max(LogID) maxlogid, count(*) cnt from Logs;";
		}else if(DatabaseAccess.isPgSQL()){
			query = "select max(LogID) as maxlogid, count(*) as cnt from Logs;";
		}
		return query;
	}

	public static String queryForFrameLogMainSelectMaxMinLogID() {
		String query = "";
		if(DatabaseAccess.isMySQL()){
			query = "select min(LogID), max(LogID) from Logs;";
		}else if(DatabaseAccess.isPgSQL()){
			query = "select min(LogID), max(LogID) from Logs;";
		}
		return query;
	}

	public static String queryForSelectMinLogID() {
		String query = "";
		if(DatabaseAccess.isMySQL()){
			query = "select min(LogID) from Logs WHERE AttackTime BETWEEN DATE_SUB(NOW(), INTERVAL 1 HOUR) AND NOW();";
		}else if(DatabaseAccess.isPgSQL()){
			query = "select min(LogID) from Logs WHERE AttackTime BETWEEN (NOW() - INTERVAL '1 HOURS') AND NOW();";
		}
		return query;
	}

	public static String queryForSelectMinAttackFamilyLogID() {
		String query = "";
		if(DatabaseAccess.isMySQL()){
			query = "select min(LogID) from ips_attack_family WHERE AttackTime BETWEEN DATE_SUB(NOW(), INTERVAL 1 HOUR) AND NOW();";
		}else if(DatabaseAccess.isPgSQL()){
			query = "select min(LogID) from  ips_attack_family WHERE AttackTime BETWEEN (NOW() - INTERVAL '1 HOURS') AND NOW();";
		}
		return query;
	}

	public static String queryForSelectMinPAFamilyLogID() {
		String query = "";
		if(DatabaseAccess.isMySQL()){
			query = "select min(LogID) from ips_protocol_anomaly_family WHERE AttackTime BETWEEN DATE_SUB(NOW(), INTERVAL 1 HOUR) AND NOW();";
		}else if(DatabaseAccess.isPgSQL()){
			query = "select min(LogID) from  ips_protocol_anomaly_family WHERE AttackTime BETWEEN (NOW() - INTERVAL '1 HOURS') AND NOW();";
		}
		return query;
	}
	
	public static String queryForAlertDefinitionsCount() {
        String query = "";
        if(DatabaseAccess.isMySQL()){
            query = "select count(*) cnt from Alerts;";
        }else if(DatabaseAccess.isPgSQL()){
            query = "select count(*) as cnt from Alerts;";
        }
        return query;
	}

	public static String queryForGetLogDetailsForLogId(int logId){
		String query = "";
		query="select RuleId ,Category ,DestIP ,Priority ,SourceIP  from Logs where LogId =" +logId +" ;";
		return query;
	}
	
	public static String  queryForLearnedMaxThresholds(int lid) {
		String query = "";
		if(DatabaseAccess.isMySQL()){
			query = "select max(MaxConn) maxConn, max(MaxConnRate) maxConnRate, max(MaxPktRate) maxPktRate, max(MaxByteRate) maxByteRate, count(*) cnt from LearnedThrslds where LID="+lid+";";
		}else if(DatabaseAccess.isPgSQL()){
			query = "select max(MaxConn) as maxConn, max(MaxConnRate) as maxConnRate, max(MaxPktRate) as maxPktRate, max(MaxByteRate) as maxByteRate, count(*) as cnt from LearnedThrslds where LID="+lid+";";
		}
		return query;
	}
	
	public static String queryForAlertFinderFindAlertReturnWhere(String part1, String part2, String part3){
		String query = "";
		query += part1+part2+part3;
		return query;
	}
	
	public static String queryForAlertFinderGenerateReportSelect(int alertId){
		String query = "";
		query = "select * FROM Logs, AlertsLogs WHERE Logs.LogID=AlertsLogs.LogID AND AlertsLogs.AlertID="+alertId+" ORDER BY AttackTime DESC;";
		return query;
	}

	public static String queryForAttackFamilyAlertFinderGenerateReportSelect(int alertId){
		String query = "";
		query = "select * FROM ips_attack_family, AlertsLogs WHERE ips_attack_family.LogID=AlertsLogs.LogID AND AlertsLogs.AlertID="+alertId+" ORDER BY AttackTime DESC;";
		return query;
	}
	
	public static String queryForPAFamilyAlertFinderGenerateReportSelect(int alertId){
		String query = "";
		query = "select * FROM ips_protocol_anomaly_family, AlertsLogs WHERE ips_protocol_anomaly_family.LogID=AlertsLogs.LogID AND AlertsLogs.AlertID="+alertId+" ORDER BY AttackTime DESC;";
		return query;
	}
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


	public static String queryForAttackAlertFinderGeneratePeriodicReportSelect(int alertId){
		String query = "";
		query = "select ips_attack_family.LogID,RuleID,RuleName,SensorID," +
		"PktDir,ConnDir,Family,Category,DestIP," +
		"Priority,ActionType,SourceIP,IPID,Protocol,PacketLength," +
		"TimeToLive,SourcePort,DestPort,AttackTime,VictimIP,AttackerIP" +
		" FROM ips_attack_family, PeriodicLogs WHERE ips_attack_family.LogID=PeriodicLogs.LogID AND PeriodicLogs.AlertID="+alertId+" ORDER BY AttackTime DESC;";
		return query;
	}	

	public static String queryForAlertFindergenerateReportTimeBased() {
		String query = "";
		if(DatabaseAccess.isMySQL()){
			query=" (now()>=(DATE_ADD(Alerts.CurTime, INTERVAL Alerts.FilterTime MINUTE))) AND (Alerts.FilterTime!=-1) AND (Alerts.Enabled=1)";
		}else if(DatabaseAccess.isPgSQL()){
			query=" (now()>=((Alerts.CurTime + (Alerts.FilterTime||' MINUTE')::INTERVAL))) AND (Alerts.FilterTime!= -1) AND (Alerts.Enabled=1)";
		}
		return query;
	}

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
	
	public static String queryForAlertFinderDeleteOldAlertsDelete(int alertReportID, int alertId){
		String query = "";
		query = 
			"delete from  AlertReports "+
			" where AlertReportID<="+alertReportID+" and AlertID="+alertId; 
		return query;
	}
	
	public static String queryForCategoryFinderFindCategorySelect(String dip, String dp, String protocol){
		String query = "";

		query = "SELECT PortmapCatName FROM Portmap WHERE ";
		query += "Address1='"+escapeLiteral(dip.toUpperCase())+"' ";
		if(!dp.equalsIgnoreCase("ANY")){
			if(dp.indexOf("=")==-1 && dp.indexOf("<")==-1 && dp.indexOf(">")==-1)
				query += " AND Port="+dp;
			else
				query += " AND Port"+dp;				
		}
			
		query += " AND Protocol='"+escapeLiteral(protocol.toUpperCase())+"'";
		return query;
	}

	private static String escapeLiteral(String value){
		return value.replace("\\", "\\\\").replace("'", "''");
	}

	public static String queryForCmdManagerSyncUploadRules(int sensorId){
		String query = "";
		query = "select DefaultRule, UserDef from Rules"+sensorId+" where Upload=1;";
		return query;
	}

	public static String queryForCmdManagerParseLogMsgSelectMax() {
		String query = "";
		query = "select max( logid )  as cnt from Logs;";
		return query;
	}
	public static String queryForLogManagerParseTASessionLogMsgSelect(){
		String query = "";
		query = "select max( TrafficID ) as maxlogid from  TrafficSessionLogs;";
		return query;
	}
	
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
	
	public static String queryForDeleteActiveSessionLogs() {
		String query = "";
		query = "delete from Session_Open_Event_Family;";		
		return query;
	}
	
	public static String queryForDeleteAllSessionLogs() {
		String query = "";
		query = "delete from TrafficSessionLogs;";		
		return query;
	}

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
	
	


	public static String queryForTALogsTrafficIDlimit(String keepOnly) {
		return "select TrafficID from TrafficSessionLogs ORDER BY TrafficID DESC limit "+keepOnly;
	}
	public static String queryForSystemLogsLogIDlimit(String keepOnly) {
		return "select LogID from SystemLogs ORDER BY LogID DESC limit "+keepOnly;
	}

	public static String queryForTALogsCount() {
		return "select count(*) from TrafficSessionLogs;";
	}

	public static String queryForSystemLogsCount() {
		return "select count(*) from SystemLogs;";
	}

	public static String queryForTALogsDeleteByTrafficIDlimit(int trafficID) {
		return "delete from TrafficSessionLogs where TrafficID < "+trafficID;
	}

	public static String queryForSystemLogsDeleteByLogIDlimit(int logID) {
		return "delete from SystemLogs where LogID < "+logID;
	}

	public static String queryForTADetailLogsDeleteByTrafficIDlimit(int trafficID) {
		return "delete from TrafficSessionDetailLogs where TrafficID < "+trafficID;
	}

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
	public static String queryForLogsBackUpDeleteOldLogsSelect(String keepOnly) {
		String query = "";
		if(DatabaseAccess.isMySQL()){
			query = "select LogID from Logs order by LogID desc LIMIT "+keepOnly+",1";
		}else if(DatabaseAccess.isPgSQL()){
			query = "select LogID from Logs order by LogID desc LIMIT 1 OFFSET "+keepOnly;
		}
		return query;
	}
	public static String queryForLogsSave(String getCount) {
		String query = "";
		if(DatabaseAccess.isMySQL()){
			query = "select * from Logs order by LogID desc LIMIT "+getCount+",1";
		}else if(DatabaseAccess.isPgSQL()){
			query = "select * from Logs order by LogID desc LIMIT 1 OFFSET "+getCount;
		}
		return query;
	}

	public static String queryForLogsBackUpWriteLogsCount(String now, String days) {
		String query = "";
		if(DatabaseAccess.isMySQL()){
			query = "select count(*) from Logs where AttackTime < DATE_SUB("+now+", INTERVAL "+days+" DAY) ORDER BY LogID;";
		}else if(DatabaseAccess.isPgSQL()){
			query = "select count(*) from Logs where AttackTime < ("+now+"::timestamp(6) - INTERVAL ' "+days+" DAYS');";
		}
		return query;
	}

	public static String queryForSystemLogsBackUpWriteLogsCount(String now, String days) {
		String query = "";
		if(DatabaseAccess.isMySQL()){
			query = "delete from Logs where AttackTime < DATE_SUB("+now+", INTERVAL "+days+" DAY) ORDER BY LogID;";
		}else if(DatabaseAccess.isPgSQL()){
			query = "delete from Logs where AttackTime < ("+now+"::timestamp(6) - INTERVAL ' "+days+" DAYS');";
		}				
		return query;
	}

}
