package com.belvibex.iips.db;

import com.belvibex.iips.RuntimeVars;
import java.util.Vector;

public class DatabaseQueryBuilder {

	// Matches when the range column holds ANY or a "low-high" IP range containing the given address
	 public static String queryForTALearningFilterGetRangeConditionForIPRangeForDBRangeCol_IPDB(String colname , String genIPAddress )
	{
		String query="";
		if(DatabaseAccess.isMySQL())
		{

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
		if(DatabaseAccess.isMySQL())
		{
			query=" if(locate('!',"+portRange+")=0, " +
				 " ((if(locate('-',"+portRange+")=0,"+portRange+"="+DBColHavingSinglePortNumber+", " +
				 " left("+portRange+",locate('-',"+portRange+")-1)<="+DBColHavingSinglePortNumber+")) AND " +
				 " (if(locate('-',"+portRange+")=0,"+portRange+"="+DBColHavingSinglePortNumber+", " +
				 " right("+portRange+",length("+portRange+")-locate('-',"+portRange+"))>="+DBColHavingSinglePortNumber+")) " +
				 " ) , " +
				 " ( not ((if(locate('-',right("+portRange+",length("+portRange+")-1))=0," +
				 " right("+portRange+",length("+portRange+")-1)='"+DBColHavingSinglePortNumber+"', " +
				 " left(right("+portRange+",length("+portRange+")-1),locate('-',"	+
				 "right("+portRange+",length("+portRange+")-1))-1)<="+DBColHavingSinglePortNumber+")) AND " +
				 " (if(locate('-',right("+portRange+",length("+portRange+")-1))=0,right("+portRange+",length("+portRange+")-1)" +
				 "='"+DBColHavingSinglePortNumber+"'," +
				 " right(right("+portRange+",length("+portRange+")-1),length(right("+portRange+",length("+portRange+")-1))" +
				 "-locate('-',right("+portRange+",length("+portRange+")-1)))>="+DBColHavingSinglePortNumber+")) " +
				 " )) ) ";
		}
		else
			if(DatabaseAccess.isPgSQL())
			{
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



	public static String queryForPanelLearningJButtonLearningStart_actionPerformed(String LUnit , String LDuration,String LID)
	{
		String query="";
		String endTimeInterval="";
		try{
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
					 if(LUnit.equals("Days"))
					        endTimeInterval="(NOW() + INTERVAL ' "+dateSub(-1, -1, Integer.parseInt(LDuration), -1,-1, -1)+" ')  ";
					      else if(LUnit.equals("Hours"))
					        	 endTimeInterval="(NOW() + INTERVAL ' "+dateSub(-1, -1, -1, Integer.parseInt(LDuration), -1,-1)+" ')  ";
					      else
					           endTimeInterval="(NOW() + INTERVAL ' "+dateSub(-1, -1, -1, Integer.parseInt(LDuration), -1,-1)+" ')  ";
				}


			if(DatabaseAccess.isMySQL())
				query="update  TrafficLearningProperties set StartTime=now(),EndTime=DATE_ADD(NOW(), INTERVAL "+endTimeInterval+" ), Started=1 where LID="+LID+";";
			else
				if(DatabaseAccess.isPgSQL())
					query="update  TrafficLearningProperties set StartTime=now(),EndTime="+endTimeInterval+" , Started=1 where LID="+LID+";";



		}catch(Exception exe)
		{
			exe.printStackTrace();
		}
		return query;

	}

	public static String queryForPacketCaptureStart(int CapID)
	{
		String query="";

		query="update PacketCapture set Status=1 where CapID="+CapID+";";

		return query;
	}

	public static String queryForPacketCaptureStop(int CapID)
	{
		String query="";

		query="update PacketCapture set Status=3 where CapID="+CapID+";";

		return query;
	}

	public static String queryForPacketCaptureStartDownload(int CapID)
	{
		String query="";

		query="update PacketCapture set Status=-1 where CapID="+CapID+";";

		return query;
	}

	public static String queryForPacketCaptureDownloadFinished(int CapID)
	{
		String query="";

		query="update PacketCapture set Status=-2 where CapID="+CapID+";";

		return query;
	}

	public static String queryForPanelTrafficAnomalyBuildCategoryList(String where)
	{
		String query="";
		query="SELECT DISTINCT(Protocol) FROM TrafficSessionLogs WHERE "+where;
		return query;
	}

	public static String queryForDeletingRateFiltersUsingApp(String where)
	{
		String query="";
		query="DELETE FROM Trafficfilters WHERE "+where;
		return query;
	}

	public static String queryForDeletingApplicationPattern(int sensorID,String aid)
	{
		String query="";
		query="DELETE FROM ApplicationPattern"+sensorID+" WHERE AID="+aid;
		return query;
	}


	public static String queryForPanelLogsQueryReturnUptoWhere(String sequence)
	{
		String query="";
		if(DatabaseAccess.isMySQL())
		{
			query="SELECT Logs.LogID, Logs.SensorID, Logs.AttackTime, Logs.RuleID, Logs.RuleName, Logs.Family, Logs.Category, Logs.Priority, Logs.ActionType, Logs.SourceIP, Logs.SourcePort, Logs.DestIP, Logs.DestPort, Logs.Protocol FROM Logs WHERE ";
		}
		if(DatabaseAccess.isPgSQL())
		{
			query="SELECT nextval('"+sequence+"') as seq,LogID, SensorID, AttackTime, RuleID, RuleName, Family, Category, Priority, ActionType, SourceIP, SourcePort, DestIP, DestPort, Protocol FROM Logs WHERE ";
		}

		return query;
	}




	public static String queryForAggregationLogs(String sequence, Vector aggCols,int unit)
	{
		String query="";
		String aggID="";
		if(aggCols.size()>0)
			aggID=getAggregationCriteria(aggCols,unit*100,null);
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
			query="SELECT nextval('"+sequence+"'), LogID, SensorID, AttackTime, RuleID, RuleName, " +
					" Family,  Category,  Priority,  ActionType,  SourceIP,  SourcePort,  DestIP,  DestPort,"+aggID+" " +
							"FROM "+LogType+" WHERE  ";
		}
		return query;
	}



	public static String queryForAggregationLogs(String sequence, Vector aggCols,int unit, String LogType)
	{

		if(RuntimeVars.LogType.equalsIgnoreCase(RuntimeVars.AttackLogs) || RuntimeVars.LogType.equalsIgnoreCase(RuntimeVars.ProtocolAnomalyLogs))
			return queryForAggregationLogs_Attack(sequence,  aggCols,unit, LogType);
		else if(RuntimeVars.LogType.equalsIgnoreCase(RuntimeVars.TrafficAnomalyLogs))
			return queryForAggregationLogs_TA(sequence,  aggCols,unit, LogType);
		else
			return queryForAggregationLogs_AD(sequence,  aggCols,unit, LogType);
	}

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
							aggID+" FROM "+"IPS_Attack_Family"+" WHERE  ";
				}

		return query;
	}




}
