package com.belvibex.iips.db;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.utility.GlobalOptions;
import com.belvibex.utility.Utility;
import java.util.StringTokenizer;
import java.util.Vector;

/*
 * Helpers of DatabaseQueryBuilder that build SQL fragments for aggregation
 * criteria and for filtering by IP address or IP range, for both MySQL and
 * PostgreSQL.
 */
public class DatabaseQueryBuilder {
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
			result = "CONCAT(Logs.SensorID " + result + " ) as Aid ";
		} else if (DatabaseAccess.isPgSQL()) {
			for (int i = 0; i < aggCols.size(); i++) {
				if (aggCols.elementAt(i).toString().indexOf("AttackTime") != -1) {
					result = result
							+ " floor(((cast(to_char(now(),'yyyymmddHH24miss') as numeric(14,0))) - (cast(to_char(AttackTime,'yyyymmddHH24miss') as numeric(14,0))))/"
							+ unit + ") ";
				} else if(aggCols.elementAt(i).toString().indexOf("Priority") != -1) {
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
	 *  SensorID ||col1||col2  as Aid
	 */
	private static String getAggregationCriteriaForSystemLogs(Vector aggCols,
			int unit) {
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
			result = " SensorID " + result + "  as Aid ";
		}
		return result;
	}

	/**
	 * @return "" for Any, otherwise
	 *  AND  ( <condition> OR <condition> ... )
	 * with one SourceIP/DestIP condition for each comma separated entry
	 */
	public static String queryForSelectingIPRange(String ipaddressrange,boolean longToString) {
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
			ipaddress=" SourceIP='"+tempip +"' ";
			return ipaddress;
		}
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
					ipaddress=" CAST(trim( "+fromWhere+") AS inet) BETWEEN '"+RuntimeVars.getLongFromIPAddress(fromIP)+"'  AND '"+RuntimeVars.getLongFromIPAddress(toIP)+"'" ;	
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
		String[] fromAndToIP = Utility.getFromAndToIPFromSubnet(tempip);
		if(fromAndToIP[1]!=null) //FromIP and ToIP exists in subnet
		{
			if(flag) {
				ipaddress=" CAST(trim( "+fromWhere+") AS inet) BETWEEN '"+RuntimeVars.getLongFromIPAddress(fromAndToIP[0])+"' AND '"+RuntimeVars.getLongFromIPAddress(fromAndToIP[1])+"'" ;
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
