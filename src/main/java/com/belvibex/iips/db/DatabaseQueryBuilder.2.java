package com.belvibex.iips.db;

import com.belvibex.iips.RuntimeVars;

public class DatabaseQueryBuilder {
	
	
	
	public static String OLDqueryForDialogLogPopupLoadDataLogID(String sensorID, String logID){
		//query for loading data for log popup window by log id
		String query="SELECT ";
				
		if(DatabaseAccess.isMySQL()){
			query+="Logs.LogID, Logs.RuleID as LRuleID, Logs.DestIP, Logs.Priority, Logs.LogDesc, Logs.ActionType, Logs.Snet, Logs.PktDir, Logs.ConnDir, Logs.SourceIP, Logs.IPID, Logs.Protocol, Logs.PacketLength, Logs.TimeToLive, Logs.IPOption, Logs.SourcePort, Logs.DestPort, Logs.TCPOptions, Logs.TCPFlags, Logs.ApplicationData, Logs.DataDump, Logs.ThresholdType, Logs.ThresholdValue, Logs.AttackTime, Logs.LogCategory, ";
			query+="Rules"+sensorID+".DefaultRule, Rules"+sensorID+".UserDef, Rules"+sensorID+".LogDesc as RLogDesc, Rules"+sensorID+".RuleName, Rules"+sensorID+".Family, Rules"+sensorID+".Category, Rules"+sensorID+".CVEID, Rules"+sensorID+".BugTraqID, Rules"+sensorID+".NessusID, Rules"+sensorID+".RuleDesc, Rules"+sensorID+".Upload ";
			query+="FROM Rules"+sensorID+", Logs WHERE Logs.RuleID=Rules"+sensorID+".RuleID AND Logs.LogID="+logID;			
        
		}else if(DatabaseAccess.isPgSQL()){

			query+="Logs.LogID as LogID, Logs.RuleID as LRuleID, Logs.DestIP as DestIP, Logs.Priority as Priority, Logs.LogDesc as  LogDesc, Logs.ActionType as ActionType, Logs.Snet as Snet,Logs.PktDir as PktDir,Logs.ConnDir as ConnDir, Logs.SourceIP as SourceIP, Logs.IPID as IPID, Logs.Protocol as Protocol, Logs.PacketLength as PacketLength, Logs.TimeToLive as TimeToLive, Logs.IPOption as IPOption, Logs.SourcePort as SourcePort, Logs.DestPort as DestPort, Logs.TCPOptions as TCPOptions, Logs.TCPFlags as TCPFlags, Logs.ApplicationData as ApplicationData, Logs.DataDump as DataDump, Logs.ThresholdType, Logs.ThresholdValue, Logs.AttackTime as AttackTime, Logs.LogCategory as LogCategory, ";
			query+="Rules"+sensorID+".RuleID as RID, "+"Rules"+sensorID+".DefaultRule as DefaultRule, Rules"+sensorID+".UserDef as UserDef, Rules"+sensorID+".LogDesc as RLogdesc, Rules"+sensorID+".RuleName as RuleName, Rules"+sensorID+".Family as Family, Rules"+sensorID+".Category as Category, Rules"+sensorID+".CVEID as CVEID, Rules"+sensorID+".BugTraqID as BugTraqID, Rules"+sensorID+".NessusID as NessusID, Rules"+sensorID+".RuleDesc as RuleDesc, Rules"+sensorID+".Upload as Upload ";
			query+="FROM Rules"+sensorID+", Logs WHERE Logs.RuleID=Rules"+sensorID+".RuleID AND LogID="+logID;			
	}
		return query;
	}
	
	
	public static String queryForDialogLogPopupLoadDataLogID(String sensorID, String logID){
		//query for loading data for log popup window by log id
		String query="SELECT ";
		String logType=RuntimeVars.LogType+".";
				
		if(DatabaseAccess.isPgSQL()){

			query+=logType+"LogID as LogID, "+logType+"RuleID as LRuleID, "+logType+"DestIP as DestIP, "+logType+"Priority as Priority, "+logType+"LogDesc as  LogDesc, "+logType+"ActionType as ActionType, "+logType+"VSGName as VSGName,"+logType+"PktDir as PktDir,"+logType+"ConnDir as ConnDir, "+logType+"SourceIP as SourceIP, "+logType+"IPID as IPID, "+logType+"Protocol as Protocol, "+logType+"PacketLength as PacketLength, "+logType+"TimeToLive as TimeToLive, "+logType+"IPOption as IPOption, "+logType+"SourcePort as SourcePort, "+logType+"DestPort as DestPort, "+logType+"TCPOptions as TCPOptions, "+logType+"TCPFlags as TCPFlags, "+logType+"ApplicationData as ApplicationData, "+logType+"DataDump as DataDump, "+logType+"AttackTime as AttackTime, ";
			query+=" Rules"+sensorID+".RuleID as RID, "+" Rules"+sensorID+".DefaultRule as DefaultRule, "+" Rules"+sensorID+".UserDef as UserDef, "+" Rules"+sensorID+".LogDesc as RLogdesc,"+" Rules"+sensorID+".RuleName as RuleName,"+" Rules"+sensorID+".Family as Family, "+" Rules"+sensorID+".Category as Category, "+" Rules"+sensorID+".CVEID as CVEID,"+" Rules"+sensorID+".BugTraqID as BugTraqID, "+" Rules"+sensorID+".NessusID as NessusID,"+" Rules"+sensorID+".RuleDesc as RuleDesc, "+" Rules"+sensorID+".Upload as Upload ";
			query+="FROM Rules"+sensorID+", "+RuntimeVars.LogType+" WHERE "+logType+"RuleID=Rules"+sensorID+".RuleID AND LogID="+logID;			
	}
		return query;
	}
	
	
	
	public static String queryForDialogLogPopupLoadDataLogID_AppDetectOLD(String sensorID, String logID){
		//query for loading data for log popup window by log id
		String query="SELECT ";
		String logType=RuntimeVars.LogType+".";	
		if(DatabaseAccess.isPgSQL()){

			query+=logType+"LogID as LogID, "+logType+"AppID as LRuleID, "+logType+"DestIP as DestIP, "+logType+"Priority as Priority, "+logType+"LogDesc as  LogDesc, "+logType+"ActionType as ActionType, "+logType+"PktDir as PktDir,"+logType+"ConnDir as ConnDir, "+logType+"SourceIP as SourceIP, "+logType+"Protocol as Protocol, "+logType+"SourcePort as SourcePort, "+logType+"DestPort as DestPort, "+logType+"DataDump as DataDump, "+
			logType +"ThresholdType, " + logType +"ThresholdValue, "+logType+"AttackTime as AttackTime, ";
			query+=" Rules"+sensorID+".RuleID as RID, "+" Rules"+sensorID+".DefaultRule as DefaultRule, "+" Rules"+sensorID+".UserDef as UserDef, "+" Rules"+sensorID+".LogDesc as RLogdesc,"+" Rules"+sensorID+".RuleName as RuleName,"+" Rules"+sensorID+".Family as Family, "+" Rules"+sensorID+".Category as Category, "+" Rules"+sensorID+".CVEID as CVEID,"+" Rules"+sensorID+".BugTraqID as BugTraqID, "+" Rules"+sensorID+".NessusID as NessusID,"+" Rules"+sensorID+".RuleDesc as RuleDesc, "+" Rules"+sensorID+".Upload as Upload ";
			query+="FROM Rules"+sensorID+", "+RuntimeVars.LogType+" WHERE "+logType+"LogID="+logID;			
	}
		return query;
	}
	
	
	public static String queryForDialogLogPopupLoadDataLogID_AppDetect(String sensorID, String logID){
		//query for loading data for log popup window by log id
		String query="SELECT * from IPS_Attack_Family where logid = "+logID;
		return query;
	}
	
		
	public static String queryForDialogAppsjButtonOkMaxAID(int SensorID){
		String query = "";
		
		if(DatabaseAccess.isMySQL()){
			query = "select max(AID) cnt from ApplicationName"+SensorID + " where UserDefined=1";
			
		}else if(DatabaseAccess.isPgSQL()){
			query = "select max(AID) as cnt from ApplicationName"+SensorID+" where UserDefined=1";
		}
		
		return query;
	}
	
	public static String queryForDialogAppRecogjButtonOkMaxRID(int SensorID){
		String query = "";
		
		if(DatabaseAccess.isMySQL()){
			query = "select max(RID) cnt from ApplicationPattern"+SensorID + " where UserDefined=1";
			
		}else if(DatabaseAccess.isPgSQL()){
			query = "select max(RID) as cnt from ApplicationPattern"+SensorID+" where UserDefined=1";
		}
		
		return query;
	}

	public static String queryForDialogTAInAddEditjButtonOkMaxFilterID(){
		String query = "";
		
		if(DatabaseAccess.isMySQL()){
			query = "select max(FilterID) cnt from TrafficFilters;";
			
		}else if(DatabaseAccess.isPgSQL()){
			query = "select max(FilterID) as cnt from TrafficFilters;";
		}
		
		return query;
	}
	
	public static String queryForMaxLearnID(){
		String query = "";
		
		if(DatabaseAccess.isMySQL()){
			query = "select max(LID) cnt from TrafficLearningProperties;";
			
		}else if(DatabaseAccess.isPgSQL()){
			query = "select max(LID) as cnt from TrafficLearningProperties;";
		}
		
		return query;
	}
	
	public static String queryForMaxPacketCaptureID(){
		String query = "";
		
		if(DatabaseAccess.isMySQL()){
			query = "select max(CapID) cnt from PacketCapture;";
			
		}else if(DatabaseAccess.isPgSQL()){
			query = "select max(CapID) as cnt from PacketCapture;";
		}
		
		return query;
	}
	
	public static String queryForDialogTAInAddEditjButtonOkMaxPos(int Sensorid){
		String query = "";
		
		if(DatabaseAccess.isMySQL()){
			query = "select max(Pos) maxPos from TrafficFilters WHERE PktDir=0 AND SensorID="+Sensorid;
			
		}else if(DatabaseAccess.isPgSQL()){
			query = "select max(Pos) as maxPos from TrafficFilters WHERE PktDir=0 AND SensorID="+Sensorid;
		}
		
		return query;
	}
	
	public static String queryForDialogTAConnInAddEditjButtonOkMaxPos(int Sensorid){
		String query = "";
		
		if(DatabaseAccess.isMySQL()){
			query = "select max(Pos) maxPos from TrafficFilters WHERE FilterStr LIKE 'TRF_CONN_FILTER%' AND PktDir=0 AND SensorID="+Sensorid;
			
		}else if(DatabaseAccess.isPgSQL()){
			query = "select max(Pos) as maxPos from TrafficFilters WHERE FilterStr LIKE 'TRF_CONN_FILTER%' AND PktDir=0 AND SensorID="+Sensorid;
		}
		
		return query;
	}
	
	
	public static String queryForDialogTASynFloodInAddEditjButtonOkMaxPos(int Sensorid){
		String query = "";
		
		if(DatabaseAccess.isMySQL()){
			query = "select max(Pos) maxPos from TrafficFilters WHERE FilterStr LIKE 'TRF_SYN_FLOOD_FILTER%' AND PktDir=0 AND SensorID="+Sensorid;
			
		}else if(DatabaseAccess.isPgSQL()){
			query = "select max(Pos) as maxPos from TrafficFilters WHERE FilterStr LIKE 'TRF_SYN_FLOOD_FILTER%' AND PktDir=0 AND SensorID="+Sensorid;
		}
		
		return query;
	}
	
	public static String queryForDialogTATrafficRateInAddEditjButtonOkMaxPos(int Sensorid){
		String query = "";
		
		if(DatabaseAccess.isMySQL()){
			query = "select max(Pos) maxPos from TrafficFilters WHERE FilterStr LIKE 'TRF_RATE_FILTER%' AND PktDir=0 AND SensorID="+Sensorid;
			
		}else if(DatabaseAccess.isPgSQL()){
			query = "select max(Pos) as maxPos from TrafficFilters WHERE FilterStr LIKE 'TRF_RATE_FILTER%' AND PktDir=0 AND SensorID="+Sensorid;
		}
		
		return query;
	}
	public static String queryForDialogTAOutAddEditjButtonOkMaxPos(int Sensorid){
		String query = "";
		
		if(DatabaseAccess.isMySQL()){
			query = "select max(Pos) maxPos from TrafficFilters WHERE PktDir=1 AND SensorID="+Sensorid;
			
		}else if(DatabaseAccess.isPgSQL()){
			query = "select max(Pos) as maxPos from TrafficFilters WHERE PktDir=1 AND SensorID="+Sensorid;
		}
		
		return query;
	}
	
	public static String queryForDialogTAConnOutAddEditjButtonOkMaxPos(int Sensorid){
		String query = "";
		
		if(DatabaseAccess.isMySQL()){
			query = "select max(Pos) maxPos from TrafficFilters WHERE FilterStr LIKE 'TRF_CONN_FILTER%' AND PktDir=1 AND SensorID="+Sensorid;
			
		}else if(DatabaseAccess.isPgSQL()){
			query = "select max(Pos) as maxPos from TrafficFilters WHERE FilterStr LIKE 'TRF_CONN_FILTER%' AND PktDir=1 AND SensorID="+Sensorid;
		}
		
		return query;
	}
	
	public static String queryForDialogTAServiceAddEditServiceRecAdd(){
		String query="";
		
		if(DatabaseAccess.isMySQL()){
			query="select max(serviceid) cnt from TrafficServices";
			
		}else if(DatabaseAccess.isPgSQL()){
			
			query="select max(serviceid) as cnt from TrafficServices";
		}
		
		return query;
	}
	
	public static String queryForPanelAlertsLoadData(int alertId){
		String query="";
		
		if(alertId==0){
			query="select A.alertid, A.alertname, AR.AlertReportStatus, AR.alertreportid, AR.dateReported from Alerts A, AlertReports AR where A.alertID=AR.alertid order by AR.dateReported desc";
		}else{
			query="select A.alertid, A.alertname, AR.AlertReportStatus, AR.alertreportid, AR.dateReported from Alerts A, AlertReports AR where A.alertid="+alertId+" and A.alertID=AR.alertid order by AR.dateReported desc";
		}
		
		return query;
	}
	
	public static String queryForPanelAlertsDeleteOldAlerts(int alertId, int deleteDays){
		String query="";
		
		if(DatabaseAccess.isMySQL()){
			
			query="delete from  AlertReports  where AlertID="+alertId+" and dateReported<date_sub(now(), interval "+deleteDays + " day); ";
			
		}else if(DatabaseAccess.isPgSQL()){
			
			query="delete from  AlertReports  where AlertID="+alertId+" and dateReported < (now() - interval ' "+DatabaseQueryBuilder.dateSub(-1,-1,deleteDays,-1,-1,-1)+" '); ";
			
		}
		
		return query;
	}
	
	public static String queryForPanelAlertsSelectAlerts(int alertId, int deleteCount){
		String query="";
		
		if(DatabaseAccess.isMySQL()){
			
			query="select AlertReportID from  AlertReports  where AlertID="+alertId+" order by AlertReportID desc LIMIT "+deleteCount+",1";
			
		}else if(DatabaseAccess.isPgSQL()){
			
			query="select AlertReportID from  AlertReports  where AlertID="+alertId+" order by AlertReportID desc LIMIT 1 OFFSET "+deleteCount;
			
		}
		
		return query;
	}
	
	
	public static String queryForPanelAlertsDeleteAlertReports(int alertReportId, int alertId){
		String query="";
		
		query="delete from  AlertReports  where AlertReportID <="+alertReportId + " and AlertID="+alertId;
		
		
		return query;
	}
	
	
	public static String queryForPanelGraphsjButtonGenerateAttackTimeFixedDays(int attackDays){
		String query="";
		
		if(DatabaseAccess.isMySQL()){
			query=" Logs.AttackTime BETWEEN DATE_SUB(NOW(), INTERVAL "+attackDays+" DAY) AND NOW() ";
		}else if(DatabaseAccess.isPgSQL()){
			query=" AttackTime BETWEEN (NOW() - INTERVAL ' "+attackDays+" DAYS') AND NOW() ";
		}
		return query;
	}
	
	
	public static String queryForPanelGraphsjButtonGenerateAttackTimeFixedDays_TA(int attackDays){
		String query="";
		
		if(DatabaseAccess.isMySQL()){
			query=" Logs.logtimestamp BETWEEN DATE_SUB(NOW(), INTERVAL "+attackDays+" DAY) AND NOW() ";
		}else if(DatabaseAccess.isPgSQL()){
			query=" logtimestamp BETWEEN (NOW() - INTERVAL ' "+attackDays+" DAYS') AND NOW() ";
		}
		return query;
	}
	
	
	public static String queryForPanelGraphsjButtonGenerateAttackTimeVary(String cFrom, String cTo){
		String strWhere = "";
		strWhere += " ( AttackTime >= " +cFrom +" AND AttackTime <= " + cTo + " ) ";
		
		return strWhere;
	}
	
	public static String queryForPanelGraphsjButtonGenerateAttackTimeVary_TA(String cFrom, String cTo){
		String strWhere = "";
		strWhere += " ( logtimestamp >= " +cFrom +" AND logtimestamp <= " + cTo + " ) ";
		
		return strWhere;
	}
	
	
	public static String queryForPanelGraphsjButtonGenerateStrWhereOld(String strX, String strY, String strWhere){
		
		String query="";
		query = "SELECT "+strX+", "+strY+", count(LogID) AS cnt "+
		"FROM  " +RuntimeVars.LogTypeInGraph + "  WHERE " + strWhere + " GROUP BY "+strX+", "+strY ;
		return query;
	}

	public static String queryForPanelGraphsjButtonGenerateStrWhere(String strX, String strY, String strWhere){
		
		String query="";
		
		// application detection logs are read from the attack logs, family 18
		if(RuntimeVars.LogTypeInGraph.equalsIgnoreCase(RuntimeVars.AppDetectionLogs)){
			query = "SELECT "+strX+", "+strY+", count(LogID) AS cnt "+"FROM  " +RuntimeVars.AttackLogs + "  WHERE Family=18 AND " + strWhere + " GROUP BY "+strX+", "+strY ;
		}else if(RuntimeVars.LogTypeInGraph.equalsIgnoreCase(RuntimeVars.AttackLogs)){
			query = "SELECT "+strX+", "+strY+", count(LogID) AS cnt "+"FROM  " +RuntimeVars.AttackLogs + "  WHERE Family!=18 AND " + strWhere + " GROUP BY "+strX+", "+strY ;
		}else{
			query = "SELECT "+strX+", "+strY+", count(LogID) AS cnt "+
			"FROM  " +RuntimeVars.LogTypeInGraph + "  WHERE " + strWhere + " GROUP BY "+strX+", "+strY ;
		}
		
		return query;
	}
	
	
	public static String queryForPanelGraphs_TA_jButtonGenerateStrWhere(String strX, String strY, String strWhere){
		
		String query="";
		query = "SELECT  Protocol,Priority, count(LogID) AS cnt "+
		 " FROM  " +RuntimeVars.TrafficAnomalyLogs + "  WHERE " + strWhere + " GROUP BY Priority , Protocol";
		return query;
	}

}
