/*
 * Builds a map from lower-case table name to CREATE TABLE text for the tables a caller asks for,
 * reading definitions from a SQL script resource located through RuntimeVars. Script definitions
 * come first. Requested names the script lacks are derived from a matching master definition or,
 * for names starting with forward, from a built-in forward table. A fixed set of names is then
 * dropped, and any exception yields null instead of a map.
 */
package com.belvibex.iips;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class TableStructure {
	
   public static Hashtable getTableStucture(Object[] tableName,String fileString,String database)
   { 
   		try 
   	   	{
		   	Hashtable tableStruct = new Hashtable();
			// A resource path that does not resolve gives a null URL, so openStream throws and the
			// method returns null.
			URL fileURL = RuntimeVars.class.getResource (fileString);	
			BufferedReader br = new BufferedReader(new InputStreamReader(fileURL.openStream()));
		 	String line = "";
		 	String sql = "";
		 	try {
		 		while((line = br.readLine())!=null) {
		 			sql = sql + line +"\n";
		 		}
		 	} finally {
		 		br.close();
		 	}
			// Delimiters are not returned, so stored definitions end without the semicolon; a
			// token lacking the case-sensitive CREATE TABLE text is ignored.
			StringTokenizer stSql = new StringTokenizer(sql, ";", false);
			String query;
			String temp = "";
			String search = "CREATE TABLE";
			String tname = "";
			int i = 0;
			while(stSql.hasMoreTokens())  {
			 	query = stSql.nextToken();
			
			 	if(!query.trim().equals(""))   {
			 		i = query.indexOf(search);
			 		if(i!=-1) { 
			 			temp = query.substring(i,query.length());
						// The name lies between CREATE TABLE and the first parenthesis: "CREATE
						// TABLE `Sensors` (" gives "`Sensors`", which becomes "sensors" for mysql
						// once the backticks are stripped and the key is lower-cased.
						tname = temp.substring(search.length(),temp.indexOf('(')); 
			 			tname = tname.trim();
			 			if(database.equals("mysql"))
							tname = tname.replaceAll("`","");
			 			tableStruct.put(tname.toLowerCase(),temp);
			 		}
		 		}
		 	}
            
		 	Vector remain = new Vector();
		 	// Names are compared lower-cased but kept as given.
		 	for(i=0;i<tableName.length;i++)	{
		 		if(!tableStruct.containsKey(tableName[i].toString().toLowerCase()))
					remain.add(tableName[i]);
		 	}
		 	String newTable = "";
		 	temp = "";
		 	String temp1 = "";
		 	String tablestruct = "";
		 	
		 	for(i=0;i<remain.size();i++)
		 	{
		 		newTable = remain.get(i).toString().toLowerCase();
		 		for(int j=0;j<tableName.length;j++)
		 		{
		 			temp = tableName[j].toString().toLowerCase();
		 			// Example: a request for alertsmaster and a missing alerts7 give the prefix
		 			// alerts, so alerts7 gets the master's lower-cased definition with its first
		 			// alertsmaster replaced; a master without a parsed definition makes toString
		 			// throw, and the method returns null.
		 			if(temp.indexOf("master")!=-1) 
		 			{
		 				temp1 = temp.replaceAll("master","");
		 				if(newTable.startsWith(temp1)) 
		 				{
		 					tablestruct = tableStruct.get(temp).toString().toLowerCase();
		 					tablestruct = tablestruct.replaceFirst(temp,newTable);
		 					tableStruct.put(newTable,tablestruct);
		 				}
		 			}
		 		}
		 	}	 	
	
		 	String forwardTable = "";
		 	if(database.equals("mysql"))
		 	 forwardTable = " CREATE TABLE forward ( "+
		 	"ForwardID int(11) NOT NULL auto_increment, ForwardName varchar(255) "+
		 	"NOT NULL default '', Snet varchar(255) NOT NULL default '', Range1 varchar(255) "+
		 	"NOT NULL default '', Range2 varchar(255) NOT NULL default '', Enabled int(1)"+
		 	" NOT NULL default '1', PRIMARY KEY (ForwardID)) TYPE=MyISAM;" ;
			else
			forwardTable = " CREATE TABLE forward  ("+
			"ForwardID serial8 NOT NULL," +
			"ForwardName varchar(255) NOT NULL default ''," +
			"Snet varchar(255) NOT NULL default '',"+
			"Range1 varchar(255) NOT NULL default '',"+
			"Range2 varchar(255) NOT NULL default ''," +
			"Enabled smallint NOT NULL default 1,"+
			"PRIMARY KEY (ForwardID));"; 
			
		 	for(i=0;i<remain.size();i++)
		 	{
		 		newTable = remain.get(i).toString().toLowerCase();
		 		// Runs after the master step, so it replaces any definition derived there;
		 		// replaceFirst is case-sensitive, so only the table name changes, not the
		 		// ForwardID column.
		 		if(newTable.startsWith("forward"))
		 		{
		 			tablestruct = forwardTable.replaceFirst("forward",newTable);
		 			tableStruct.put(newTable,tablestruct);
		 		}
		 	}

		 	// These names are removed whether parsed or derived, so the returned map never holds
		 	// them.
		 	tableStruct.remove("alertreports");
		 	tableStruct.remove("alertslogs");
		 	tableStruct.remove("emails");
		 	tableStruct.remove("learnedthrslds");
		 	tableStruct.remove("logs");
		 	tableStruct.remove("netstats");
		 	tableStruct.remove("systemlogs");
		 	tableStruct.remove("trafficlearnedgeneralinfo");
		 	tableStruct.remove("trafficlearnedservices");
		 	tableStruct.remove("trafficlearnedthrslds");
		 	tableStruct.remove("trafficlearneduri");
		 	tableStruct.remove("trafficsessiondetaillogs");
		 	tableStruct.remove("trafficsessionlogs");	 
		 	
		 	tableStruct.remove("activesessionlogs");
		 	tableStruct.remove("exportdetails");
		 	tableStruct.remove("logindetails");
		 	tableStruct.remove("loglistenerdetails");
		 	tableStruct.remove("bootactivities");
		 	tableStruct.remove("signatureconfigdetails");
		 	tableStruct.remove("systemactivities");
		 	tableStruct.remove("configurationactivities");
		 	tableStruct.remove("auditlogbackupdetails");
		 	tableStruct.remove("signatureactivities");
		 	tableStruct.remove("loglisteneractivities");
		 	tableStruct.remove("sigfiles");
		 	
			return tableStruct;
		} 
		catch(Exception ex) 
		{
			ex.printStackTrace();
	 		return null;
	 	}
  	}
}
