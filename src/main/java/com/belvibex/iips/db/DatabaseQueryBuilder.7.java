package com.belvibex.iips.db;

/**
 * Static helpers that build SQL fragments for port scan and probe detection
 * and for traffic learning, choosing MySQL or PostgreSQL syntax where the two differ.
 */
public class DatabaseQueryBuilder
{
		/**
		 * Renders a value for use inside a quoted SQL string literal.
		 * @param value String
		 * @return String
		 */
		private static String escapeLiteral(String value){
			if (value == null){
				return null;
			}
			String escaped = value;
			if (DatabaseAccess.isMySQL()){
				escaped = escaped.replace("\\", "\\\\");
			}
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
			Port = escapeLiteral(Port);
			String query = "";
			query = " AND ( DestPort!='"+Port+"' )";				
			return query;
		}
		

		/**
		 * @return String
		 */
		static public String queryForPortscanAndProbeFinderGetDestPortNotTobeConsideredForProbe2(){
			String query = "";
			query = "SELECT Protocol,Snet,Port,PktDir FROM OmitProbe";					
			return query;
		}
		


		/**
		 * @param Port String
		 * @return String
		 */
		static public String queryForPortscanAndProbeFinderGetDestPortNotTobeConsideredForProbe3(String Port) {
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
			String query = "";
			if (DatabaseAccess.isMySQL()){
				query = " ( LEFT(Protocol,LOCATE(':',Protocol)-1)='TCP' AND LEFT(Protocol,LOCATE(':',Protocol)-1)='UDP' ) ";						
			}else if (DatabaseAccess.isPgSQL()){
				query = " ( SUBSTR(Protocol,1,POSITION(':' IN Protocol)-1)='TCP' AND SUBSTR(Protocol,1,Position(':' IN Protocol)-1)='UDP' ) ";
			}
			return query;
		}
		
	
		/**
		 * @param pktDir int
		 * @return String
		 */
		static public String queryForPortscanAndProbeFinderGetDestPortNotTobeConsideredForProbe7(int pktDir){
			String query = "";
			query = " PktDir ='"+pktDir+"'";											
			return query;			
		}
		


		/**
		 * @return String
		 */
		static public String queryForPortscanAndProbeFinderGetDestPortNotTobeConsideredForProbe8(){
			String query = "";
			query = " ( PktDir ='0' AND PktDir ='1' )";					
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
			String query = "";
			query = "(DestPort='"+logDestPort+"' OR DestPort='ANY' OR "+DestPortCond+" ) AND ";									
			return query;				
		}	
		
	
		/**
		 * @param Protocol String
		 * @return String
		 */
		static public String queryForTALearningFilterFindConcurrentConnThresholds5(String Protocol){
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
			String query = "";
			query = "(SensorID='"+sensorID+"') AND ";									
			return query;			
		}		
		

		/**
		 * @param PktDir int
		 * @return String
		 */
		static public String queryForTALearningFilterFindConcurrentConnThresholds7(int PktDir){
			String query = "";
			query = "(PktDir="+PktDir+" OR PktDir=2 ) AND ";								
			return query;			
		}	
		
	
		/**
		 * @param Snet String
		 * @return String
		 */
		static public String queryForTALearningFilterFindConcurrentConnThresholds8(String Snet){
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
			query = "UPDATE TrafficLearningProperties SET EndTime=NOW() WHERE LID="+lID;
			return query;
		}		
	
		/**
		 * @param endTimeInterval String
		 * @return String
		 */
		static public String queryForTALearningFilterCreateLearnedConnRateRecords(String endTimeInterval){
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
			String query = "";
			query = " DELETE FROM TrafficLearnedServices WHERE LID="+lID;								
			return query;			
		}	
		

		/**
		 * @param lID int
		 * @return String
		 */
		static public String queryForTALearningFiltercreateLearnedURIsRecordsDelete(int lID){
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
			genIPAddress = escapeLiteral(genIPAddress);
			String query = "";
			if (DatabaseAccess.isMySQL()){
				query = "(if (locate('ANY',"+colname+")!=0,1, (if(locate('/',"+colname+")=0,0, INET_ATON(left("+colname+",locate('/',"+colname+")-1))<=INET_ATON('"+genIPAddress+"'))) "+
				"AND  "+
				"  (if(locate('/',"+colname+")=0,0, "+
				"INET_ATON(left("+colname+",locate('/',"+colname+")-1))+right("+colname+",length("+colname+")-locate('/',"+colname+"))>=INET_ATON('"+genIPAddress+"'))) )) ";
			}else if (DatabaseAccess.isPgSQL()){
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
			IPAddressRange = escapeLiteral(IPAddressRange);
			String query = "";
			if (DatabaseAccess.isMySQL()){
				query = "( (if(locate('/','"+IPAddressRange+"')=0,0, INET_ATON(left('"+IPAddressRange+"',locate('/','"+IPAddressRange+"')-1))<=INET_ATON("+colNameHavingSingleIPAddress+"))) "+
				"AND  "+
				"  (if(locate('/','"+IPAddressRange+"')=0,0, INET_ATON(left('"+IPAddressRange+"',locate('/','"+IPAddressRange+"')-1))+right('"+IPAddressRange+"',length('"+IPAddressRange+"')-locate('/','"+IPAddressRange+"'))>=INET_ATON("+colNameHavingSingleIPAddress+"))) ) ";															
			}else if (DatabaseAccess.isPgSQL()){
				if (IPAddressRange.indexOf("/")!=-1 && IPAddressRange.indexOf("-")==-1){
					query = " (CASE WHEN(POSITION('/' IN '"+IPAddressRange+"')=0) THEN FALSE ELSE " +
					"(INET(('"+IPAddressRange+"'::text)::INET) >>  INET(('"+colNameHavingSingleIPAddress+"'::text)::INET) ) END)";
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
			IPAddressRange = escapeLiteral(IPAddressRange);
			String query = "";
			if (DatabaseAccess.isMySQL()){
				query = " ((if(locate('-','"+IPAddressRange+"')=0,0, INET_ATON(left('"+IPAddressRange+"',locate('-','"+IPAddressRange+"')-1))<=INET_ATON("+colNameHavingSingleIPAddress+"))) "+
				"AND "+
				"  (if(locate('-','"+IPAddressRange+"')=0,0, INET_ATON(right('"+IPAddressRange+"',length('"+IPAddressRange+"')-locate('-','"+IPAddressRange+"')))>=INET_ATON("+colNameHavingSingleIPAddress+")))) ";
			}else if (DatabaseAccess.isPgSQL()){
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
	
}
