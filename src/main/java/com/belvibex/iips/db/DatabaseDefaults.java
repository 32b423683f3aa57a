/*
 * Maps a database type name, matched without regard to case, to the JDBC driver class and URL
 * prefix stored at the same index in parallel arrays. An unknown type gives an empty string.
 */
package com.belvibex.iips.db;

public class DatabaseDefaults {
	
	private static String [] Types= {"mySQL","pgSQL"};
	private static String [] ClassName= {"com.mysql.jdbc.Driver","org.postgresql.Driver"};
	private static String [] url= {"jdbc:mysql://","jdbc:postgresql://"};

	public static String [] getTypes(){
		return Types;
	}
	
	public static String getClass(String type){
		for(int i=0;i<Types.length;i++){
			if(Types[i].compareToIgnoreCase(type)==0){
				return ClassName[i];
			}
		}
		return "";
	}
	
	public static String getURL(String type,String host,String port,String dbName){
		for(int i=0;i<Types.length;i++){
			if(Types[i].compareToIgnoreCase(type)==0){
				return url[i]+host+":"+port+"/"+dbName;
			}
		}
		return "";
	}
	
}
