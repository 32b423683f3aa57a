package com.belvibex.iips.db;

import com.belvibex.iips.RuntimeVars;

//Static helper methods that build SQL query strings for log backup, alert reports, panel screens, and port-scan and probe detection.
public class DatabaseQueryBuilder {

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
    public static String queryForLogsBackUpWriteLogsDeleteByLimit(String sLogID,String eLogID)
    {
            String query="delete " +
                    "from Logs "+
                    "where "+
                    "LogID BETWEEN "+sLogID+" AND "+eLogID
                    +";";
        return query;
    }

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

    public static String queryForLogsBackUpWriteExcessLogsSelectByLimit(int logID, int howMany)
    {
        String query="";
            query ="select LogID,SensorID,RuleID,RuleName,LogDesc,DestIP,Priority,ActionType,SourceIP,IPID,Protocol,PacketLength," +
						"TimeToLive,IPOption, SourcePort, DestPort, TCPOptions, TCPFlags, ApplicationData,DataDump, AttackTime , LogCategory from Logs" +
						" where LogID <="+logID+" ORDER BY LogID desc LIMIT "+howMany+";";

    return query;
    }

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
    public static String queryForLogsBackUpWriteExcessLogsSelect(int logID)
    {
        String query="";
            query ="select LogID,SensorID,RuleID,RuleName,LogDesc,DestIP,Priority,ActionType,SourceIP,IPID,Protocol,PacketLength," +
						"TimeToLive,IPOption, SourcePort, DestPort, TCPOptions, TCPFlags, ApplicationData,DataDump, AttackTime from Logs" +
                        " where LogID <="+logID+" ORDER BY LogID desc ";
    return query;
    }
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
    public static String queryForFrameAVMainjButtonGenerateDays(int days)
    {
        String query="";
        if(DatabaseAccess.isMySQL()){
        query = " AND Logs.AttackTime >= DATE_SUB(NOW(), INTERVAL "+days+" DAY) ";
        }
            else if(DatabaseAccess.isPgSQL()){
        query = " AND Logs.AttackTime >= DATE_SUB(NOW(), INTERVAL "+"' "+days+" DAYS') ";

            }
    return query;
    }

    public static String queryForAlertreportsRetrieveByKey(int alertreportid)
    {
        String query="";
            query = "select * from AlertReports where AlertReportID="+alertreportid;
    return query;
    }

    public static String queryForAlertreportsDeleteByKey(int alertreportid)
    {
        String query="";
            query = "delete from AlertReports where AlertReportID="+alertreportid;
    return query;
    }

    public static String queryForAlertreportsCountByKey(int alertreportid)
    {
        String query="";
            query = "select count(*) from AlertReports where AlertReportID="+alertreportid;
    return query;
    }

    public static String queryForAlertreportsRetrieveByIndex(int alertreportid, int alertid, String alertreportstatus, String datereported)
    {
        String query="";
            query = "select * from AlertReports" + " where " +"AlertReportID="+alertreportid +" and "
                                                                                                                                                                                                    +"AlertID="+alertid+" and AlertReportStatus="+alertreportstatus+" and dateReported="+datereported;
    return query;
    }

    public static String queryForAlertreportsRetrieveAllLikeIndex(int alertreportid, int alertid, String alertreportstatus, String datereported)
    {
        String query="";
            query = "select * from AlertReports" + " where " +"AlertReportID="+alertreportid +" and "
                                                                                                                                                                                                            +"AlertID="+alertid+" and AlertReportStatus like "+alertreportstatus+" and dateReported="+datereported;
    return query;
    }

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

    public static String queryForAlertreportsDeleteByIndex(int alertreportid, int alertid, String alertreportstatus, String datereported)
    {
        String query="";
            query = "delete from AlertReports"		+ " where "
                                                                                                                                +"AlertReportID="+alertreportid +" and "
                                                                                                                                +"AlertID="+alertid+" and AlertReportStatus="+alertreportstatus+" and dateReported="+datereported;
    return query;
    }

    public static String queryForAlertreportsCountByIndex(int alertreportid, int alertid, String alertreportstatus, String datereported)
    {
        String query="";
            query = "select count(*) from AlertReports"	+ " where " +
                                                                                                                    "AlertReportID="+alertreportid +" and "+"AlertID="+alertid+" and AlertReportStatus="+alertreportstatus+" and dateReported="+datereported;
    return query;
    }

    public static String queryForAlertreportsCountLikeIndex(int alertreportid, int alertid, String alertreportstatus, String datereported)
    {
        String query="";
            query = "select count(*) from AlertReports"	+ " where " +
                                        "AlertReportID="+alertreportid +" and "+"AlertID="+alertid+" and AlertReportStatus LIKE "+alertreportstatus+" and dateReported="+datereported;
    return query;
    }

    public static String queryForAlertreportsRetrieveAllWhere(String where)
    {
        String query="";
            query = "select * from AlertReports"+" where "+where;
    return query;
    }

    public static String queryForPanelLearningReportJButton1_actionPerformed()
    {
        String query="";
                    query = "select max(ProfileID) as maxprofileid from TrafficProfile;";

    return query;
    }

    public static String queryForPanelNetworkSaveDataInternalClient(String network, int sensorID)
    {
        String query="";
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

    public static String queryForPanelProtocolAnomalyLoadData(int sensorID,int Id, String hideDefault)
    {
        String query="";
            query = "select RuleID, RuleName, Upload, DefaultRule, Probe from Rules"+sensorID+" where Category='"+Id+"' AND Family=8 "+hideDefault+" Order By RuleName DESC;";
    return query;
    }

    public static String queryForPanelProtocolAnomalyWalk1(int sensorID,String firstLevel, int Id, int upload)
    {
        String query="";
            query = "UPDATE Rules"+sensorID+" SET Upload="+upload+" WHERE "+firstLevel+"="+Id+"  AND Family=8 ";
    return query;
    }

    public static String queryForPanelProtocolAnomalyWalk2(int sensorID, int Id, int upload)
    {
        String query="";
            query = "UPDATE Rules"+sensorID+" SET Upload="+upload+" WHERE ruleid="+Id+"  AND Family=8 ";
    return query;
    }

    public static String queryForPanelRulesLoadData1()
    {
        String query="";
            query = " AND (RuleID >= 300000 OR UserDef != '') AND (RuleID <= 299999 OR DefaultRule = '' )  ";
    return query;
    }

    public static String queryForPanelRulesLoadData2(int pktDir)
    {
        String query="";
            query = " AND PktDir="+pktDir+" ";
    return query;
    }

    public static String queryForPanelTAProfileLoadDataForFilters(int sensorID,int currProfileID)
    {
        String query="";
        query = "SELECT FilterID, FilterName, Protocol,Snet, Address1, PktDir, Enabled,Port FROM TrafficFilters WHERE SensorID="+sensorID+" AND ProfileID="+currProfileID+" ORDER BY Pos ASC ";
    return query;
    }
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
    public static String queryForPanelTAProfileLoadDataForServices(int sensorID,int currProfileID)
    {
        String query="";
        query = "SELECT ServiceID, ServiceName, ListType, Protocol,Snet, Address1, PktDir, Enabled,Port FROM TrafficServices WHERE SensorID="+sensorID+" AND ProfileID="+currProfileID+" ORDER BY Enabled ASC ";
    return query;
    }
    public static String queryForPanelTAProfileLoadDataForURIs(int sensorID,int currProfileID)
    {
        String query="";
        query = "SELECT URIID, URI, ListType, Snet, Address1, Address2, PktDir, Enabled FROM TrafficURI WHERE SensorID="+sensorID+" AND ProfileID="+currProfileID+" ORDER BY Enabled,Address1 ASC ";
    return query;
    }
    public static String queryForPanelTAProfileBuildCategoryList()
    {
        String query="";
        query = "SELECT DISTINCT(Protocol) FROM  Session_End_Event_Family ";
    return query;
    }
    public static String queryForPanelTrafficAnomalyInitJComboBoxReportSource()
    {
        String query="";
            query = "select sourceip from Session_End_Event_Family union  select destip from Session_End_Event_Family union select sourceip " +
                    " from Session_Open_Event_Family union  select destip from Session_Open_Event_Family;";
    return query;
    }
    public static String queryForPanelTrafficAnomalyInitJComboBoxReportDest()
    {
        String query="";
                query = "select distinct(destip) from  Session_End_Event_Family";
    return query;
    }
    public static String queryForPanelTrafficAnomalyBuildSourceIPList(String where)
    {
        String query="";
        query = "SELECT DISTINCT(sourceIP) FROM  Session_End_Event_Family   WHERE "+where;
    return query;
    }
    public static String queryForCategoryFinderBuildCategoryHash()
    {
        String query="";
                query = "SELECT Address1,Port,Protocol,PortmapCatName FROM Portmap";
    return query;
    }

    public static String queryForLogsBackUpWriteLogsSelectMax()
    {
        String query="";
                query = "select count(*) as cnt from Logs;";
    return query;
    }

    public static String queryForPortscanAndProbeFinderDetectProbeActivity(String unit)
    {
        String query ="";
        if(DatabaseAccess.isMySQL()){
            query = "floor((NOW()-ConnReqTime)/"+unit+") as reqRate ";
        }else if(DatabaseAccess.isPgSQL()){
            query = "floor(((cast(to_char(now(),'yyyymmddHH24miss') as numeric(14,0)))" +
                    " - (cast(to_char(ConnReqTime,'yyyymmddHH24miss') as numeric(14,0))))/"+unit+") as reqRate ";
        }
    return query;
    }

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

    public static String queryForPortscanAndProbeFinderGetDestPortNotTobeConsideredForProbe_OLD1()
    {
        String query="";
        query ="(Destport!=0)";
        return query;
    }

    public static String queryForPortscanAndProbeFinderGetDestPortNotTobeConsideredForProbe_OLD2(int SensorId)
    {
        String query="";
                        query = "SELECT Address1,Port from Portmap"+SensorId+" WHERE PortmapCatName='HTTP'";
        return query;
    }

    public static String queryForPortscanAndProbeFinderGetDestPortNotTobeConsideredForProbe_OLD3(String Address1,String Port)
    {
        String query="";
                        query = " AND ( DestIP!='"+Address1+"' AND DestPort!='"+Port+"' )";
        return query;
    }
}
