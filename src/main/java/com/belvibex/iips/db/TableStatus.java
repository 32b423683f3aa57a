/*
 * Checks and builds the PostgreSQL schema the manager needs, using the connection and helpers
 * inherited from DatabaseAccess. There are two paths. checkTables counts the six required tables
 * through JDBC metadata, and if any is missing, createTables drops and recreates all of them with
 * seed rows. checkAndCreateTables creates only the missing tables, then seeds rows, the sensor
 * entry and two plpgsql range functions. checkSensorCreatedTables separately reports whether a
 * second set of seven tables exists. The DDL lives in string fields, and the shared stmt and query
 * fields are overwritten by each method that uses them.
 */
package com.belvibex.iips.db;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.utility.GlobalOptions;

import java.io.Serializable;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

public class TableStatus extends DatabaseAccess implements Serializable
{
	/**
	 * Reassigned by every method that runs SQL through a plain Statement; getResultSet leaves here
	 * the statement whose ResultSet it returns.
	 */
	Statement stmt = null;
	String query = "";
	/**
	 * Set to true through RuntimeVars.tableStatus when checkTables finds all six tables or
	 * checkAndCreateTables finishes; checkAndCreateTables sets it false when connecting or
	 * creating its statement throws.
	 */
	public boolean tableStatus = false;
	/**
	 * Maps lowercase table name to its CREATE statement; keys must be lowercase because
	 * checkTableExist compares them exactly against pg_tables, where PostgreSQL stores unquoted
	 * names folded to lowercase.
	 */
	Hashtable reqTables;
	/**
	 * Names of the tables tested by checkSensorCreatedTables; only the keys are read in this
	 * class.
	 */
	Hashtable reqSensorTables;
	public TableStatus()
	{
		reqTables = new Hashtable();
		reqSensorTables = new Hashtable();

		reqTables.put("reportfilters",createReportFilters);
		reqTables.put("emails",createEmail);
		reqTables.put("versions",createVersions);
		reqTables.put("configdetails",createConfigDetails);
		reqTables.put("sensors",createSensor);
		reqTables.put("signatureversions",createSignatureVersions);
		reqSensorTables.put("application_recognition_family","1");
		reqSensorTables.put("ips_attack_family","2");
		reqSensorTables.put("ips_protocol_anomaly_family","3");
		reqSensorTables.put("fw_traffic_anomaly_family","4");
		reqSensorTables.put("rules1","5");
		reqSensorTables.put("session_end_event_family","6");
		reqSensorTables.put("session_open_event_family","7");

	}
	
	/**
	 * Returns the largest ID in tableName, or -1 without a connection. On an empty table max()
	 * yields SQL NULL, which getInt reads as 0. The name is concatenated into the SQL, so it must
	 * be a plain table identifier, and an SQLException reaches the caller.
	 */
	public synchronized int maxId(String tableName) throws SQLException
	{
			int id = -1;
      if ( connect() )
      {
        String query = "select max(ID) from "+tableName;
        ResultSet r = executeQuery(query);
        if ( r.next() )
          id = r.getInt(1);
        disconnect();
      }
      return id;
	}
	
	/**
	 * Counts matching rows in pg_catalog.pg_tables with an exact, case-sensitive name match; only
	 * a count of exactly 1 gives true, so a name present in two schemas (count 2) gives false. A
	 * failed connect or any exception also gives false.
	 */
	public synchronized boolean checkTableExist(String tableName)
	{
		
		String query = " select count(*) from pg_catalog.pg_tables "
               + " where tablename = ?;";
		int id = -1;
		boolean flag = false;
		try{
		ResultSet r = null;
		if(connect())
		{
		PreparedStatement ps = _con.prepareStatement(query);
		ps.setString(1, tableName);
	 	r = ps.executeQuery();
		if ( r.next() )
         	{
		  id = r.getInt(1);
		  if (id == 1)
		   flag = true;
		  else
		   flag = false;

		}
		}
		} catch(Exception ex)
		{
			ex.printStackTrace();
			flag = false;
		}
		
		return flag;
		
	}
	/**
	 * Runs any query and returns its open ResultSet, or null if connect fails or the query throws;
	 * the connection stays open so the caller can read the rows.
	 */
	public ResultSet getResultSet(String query)
	{
		ResultSet r = null;
		try{
		if(connect())
		{
		stmt = _con.createStatement();
	 	r = stmt.executeQuery(query);
		}
		} catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return r;
	}
	/**
	 * Returns the row count of tableName, or -1 when connect fails or anything throws.
	 */
	public synchronized int getMaxCount(String tableName)
	{
		int id = -1;
		try{
		if (connect())
			{
				String query  =  "SELECT COUNT(*) FROM " + tableName;
	 			ResultSet r = executeQuery(query);
		 	  if ( r.next() )
                  		id = r.getInt(1);
	     	      		disconnect();
		  	}
		return id;
		} catch (Exception ex)
		{return -1;}
	}
	/**
	 * Returns true only when the schema had to be rebuilt and createTables succeeded, and false
	 * when all six tables already exist.
	 */
	public synchronized boolean checkTables()
	{
		// recreate the schema unless all required manager tables are present
		int n = getTablesFromDB();
		// Any count other than 6 triggers a full rebuild, including -1 for a failed connection;
		// finding 5 tables, for example, drops and recreates all six, losing the rows of the five
		// that existed.
		if(n!=6)
			return createTables();
		else
		{
			RuntimeVars.tableStatus.tableStatus = true;
			return false;
		}
	}
	/**
	 * Overwrites sensor row 1, using the DatabaseIP setting as both name and address and a profile
	 * built from the default properties. Returns true when the update runs without throwing, even
	 * if no row has SensorID 1.
	 */
	public boolean updateSensorDetails()
	{
		boolean flag = false;

		String name = GlobalOptions.GlobalProp.getProperty("DatabaseIP","127.0.0.1");
		String ip = GlobalOptions.GlobalProp.getProperty("DatabaseIP","127.0.0.1"); 
		Properties prop = new Properties();
		// The defaults replace the empty Properties just created, and the sensor IP key is set on
		// them before they are turned into the profile string.
		prop = GlobalOptions.getDefaults();
		prop.setProperty("intoto.sensorIP",ip);
		String profile = GlobalOptions.getPropertiesString(prop);
		try
		{
			if(connect())
			{
				stmt = _con.createStatement();
				query = "update Sensors set SensorName="+formatString(name) +","+
					"SensorIP="+formatString(ip)+","+
					"Profile="+formatString(profile)+" where SensorID = 1";
				stmt.executeUpdate(query);
				flag = true;
			}
		}
		catch(Exception e)
		{
			GlobalOptions.GlobalLog.severe("Error in Update Sensor Table "+e.getMessage());
			flag = false;
		}
		return flag;
	}
	/**
	 * Creates only the required tables that are missing, then seeds rows and installs the range
	 * functions. Each table gets its own try, so a failed CREATE is logged and the loop moves on;
	 * Hashtable enumeration order is unspecified, so the creation order is not fixed.
	 */
	public void checkAndCreateTables()
	{
		try{
		if(connect())
			{
				stmt = _con.createStatement();
				Enumeration e = reqTables.keys();
				String tname = "";
				String tstruct = "";
				while(e.hasMoreElements())	
				{
					try{
						tname = e.nextElement().toString();
						if(!checkTableExist(tname))
						{
							tstruct = reqTables.get(tname).toString();
							GlobalOptions.GlobalLog.info("Table Status Query:"+tstruct);
							stmt.execute(tstruct);
						}
					}
					catch(Exception ex)
					{
						GlobalOptions.GlobalLog.severe("Error while in checkAndCreateTables :"+tname);
					} 
				}
					// Each seed insert and function creation ignores its own failure, so on a
					// rerun duplicate-key and already-exists errors are skipped. The language is
					// created before the two plpgsql functions that need it, and
					// insertSensorDetails falls back to an update when its insert throws.
					try{stmt.execute(insertConfigDetails);} catch(Exception ee){}
					try{stmt.execute(insertVersions);} catch(Exception ee){}
					try{stmt.execute(insertSignatureVersions);} catch(Exception ee){}
					try{insertSensorDetails();} catch(Exception ee){} 
					try{stmt.execute(createLanguagePgSQL);} catch(Exception ee){}
					try{stmt.execute(checkLogIPIsInRangeFunctionPgSql);} catch(Exception ee){}
					try{stmt.execute(checkIPIsInRangeFunctionPgSql);} catch(Exception ee){}
					// The flag is set even if some steps above failed; it is cleared only when
					// connect or createStatement throws, and a false connect leaves it unchanged.
					RuntimeVars.tableStatus.tableStatus = true;
			}
		}
		catch(Exception e)
		{
			GlobalOptions.GlobalLog.severe("Error in checkAndCreateTables");
			RuntimeVars.tableStatus.tableStatus = false;
		}
	}
	/**
	 * Returns true only when every key in reqSensorTables exists, stopping at the first missing
	 * table. Each name is queried twice, once for the console line and once for the test. Returns
	 * false with a log entry on error or when connect fails.
	 */
	public boolean checkSensorCreatedTables()
	{
		try{
		if(connect())
			{
				stmt = _con.createStatement();
				Enumeration e = reqSensorTables.keys();
				String tname = "";
				String tstruct =  "";
				while(e.hasMoreElements())	
				{
					try{
						tname = e.nextElement().toString();
						System.out.println("Table exists.... "+checkTableExist(tname));
						if (!checkTableExist(tname))
							return false;
					}
					catch(Exception ex)
					{
						GlobalOptions.GlobalLog.severe("Error while in checkSensorCreatedTables :"+tname);
						return false;
					} 
				}
				return true;
			}
		}
		catch(Exception e)
		{
			GlobalOptions.GlobalLog.severe("Error in checkSensorCreatedTables");
			return false;
		}
		GlobalOptions.GlobalLog.severe("Database Not connected");
		return false;
	}
	/**
	 * Inserts sensor row 1 built the same way as in updateSensorDetails. If the insert throws, for
	 * example on a duplicate key because the row exists, it logs and returns the result of
	 * updateSensorDetails instead.
	 */
	public boolean insertSensorDetails()
	{
		boolean flag = false;

		String name = GlobalOptions.GlobalProp.getProperty("DatabaseIP","127.0.0.1");
		String ip = GlobalOptions.GlobalProp.getProperty("DatabaseIP","127.0.0.1"); 
		Properties prop = new Properties();
		prop = GlobalOptions.getDefaults();
		prop.setProperty("intoto.sensorIP",ip);
		String profile = GlobalOptions.getPropertiesString(prop);

		try
		{
			if(connect())
			{
				stmt = _con.createStatement();
				query = "insert into Sensors (SensorID,SensorName,SensorIP, Profile) "+
					"values(1,"+formatString(name) +","+
					formatString(ip)+","+
					formatString(profile)+")";
				stmt.execute(query);
				flag = true;
			}
		}
		catch(Exception e)
		{
			GlobalOptions.GlobalLog.info("Sensor Entry Exist ************* ");
			flag = updateSensorDetails();
		}
		return flag;
	}
	/**
	 * Counts the distinct manager table names found in the catalog, compared case-insensitively. A
	 * name found in more than one schema is counted once, so the result is at most 6.
	 * Returns -1 when no connection is made or the metadata read fails.
	 */
	public int getTablesFromDB()
	{
		if(connect())
		{
			try
			{
				DatabaseMetaData dbmd = _con.getMetaData();
				String[] types = {"TABLE"};
				Vector tableName = new Vector();
				ResultSet resultSet = dbmd.getTables(null, null, "%", types);

			  	while(resultSet.next())
				{
					// Column 3 of the getTables result is TABLE_NAME; lowercasing it lets names
					// that differ only in case collapse into one entry.
					String temp = resultSet.getString(3).toLowerCase();
					if(temp.equalsIgnoreCase("reportfilters") || temp.equalsIgnoreCase("emails")
						|| temp.equalsIgnoreCase("versions") || temp.equalsIgnoreCase("configdetails")
						|| temp.equalsIgnoreCase("sensors") || temp.equalsIgnoreCase("signatureversions")
						|| temp.equalsIgnoreCase("configdetails"))
							if(!tableName.contains(temp)) tableName.add(temp);
				}	
				return tableName.size();
			}
			catch(Exception e)
			{
				GlobalOptions.GlobalLog.severe("Error While Reading Tables From Database"+e.getMessage());
			}
		}
		return -1;
	}

	/**
	 * Each table has a DROP and a CREATE string; createTables runs them in pairs, while reqTables
	 * holds only the CREATE strings.
	 */
	String dropReportFilters =    "DROP TABLE ReportFilters;";

    String createReportFilters  =    "CREATE TABLE ReportFilters("+
                  				"FilterId  serial8 ,"+
                  				"FilterName varchar(64) NOT NULL default '',"+
                  				"FilterType numeric(3,0) NOT NULL default 0,"+
                  				"FilterCategory text  default '',"+
                  				"FilterFamily text  default '',"+
                  				"FilterSensorNames varchar(255) NOT NULL default '',"+
                  				"FilterSeverity varchar(255) NOT NULL default '',"+
                  				"FilterSourceIP varchar(255) NOT NULL default '',"+
                  				"FilterDestIP varchar(255) NOT NULL default '',"+
                  				"FilterAttack numeric(11,0) NOT NULL default 0,"+
                  				"FilterDuration varchar(100) NOT NULL default '',"+
                  				"FilterStartTime timestamp(6) without time zone ,"+
                  				"FilterEndTime timestamp(6) without time zone ,"+
                  				"FilterAggregation numeric(11,0) NOT NULL default 0,"+
                  				"FilterAggregationValue varchar(105) NOT NULL default '',"+ 
                  				"FilterLogCategory varchar(255) NOT NULL default '',"+
                  				"Description text default '',"+
                  				"PRIMARY KEY(FilterId));";

	String dropEmail = "DROP TABLE EMails;";

	String createEmail = "CREATE TABLE EMails  (RecID serial8 NOT NULL,"+ 
  				"ToAddr varchar(255) default '',"+
  				"Subject varchar(255) default '',"+
  				"Body text default '',"+
  				"Attachment text default '',"+
				"AttachmentFileContent bytea,"+
				"failurevalue numeric(1) default 0," +
  				"PRIMARY KEY (RecID));";


	String dropVersions =  "DROP TABLE Versions;"; 
 	String createVersions =  "CREATE TABLE Versions (RecID numeric(11,0) NOT NULL default 0,"+
  							"Mgr varchar(100) NOT NULL default '',"+
  							"CC varchar(100) NOT NULL default '',"+
  							"LL varchar(100) NOT NULL default '',"+
  							"PRIMARY KEY(RecID));";



	String dropConfigDetails = "DROP TABLE ConfigDetails;";

	String createConfigDetails = "CREATE TABLE ConfigDetails (RecID serial8 NOT NULL,"+
  							"Profile text default '',"+
  							"PRIMARY KEY (RecID));";



	String dropSensor = "DROP TABLE Sensors;";
	
	String createSensor = "CREATE TABLE Sensors (SensorID serial8 NOT NULL,"+
  							"SensorName varchar(255) NOT NULL default '',"+
  							"SensorDesc text ,"+
  							"SensorIP varchar(15) NOT NULL default '',"+
  							"LogIP varchar(15) default '',"+
  							"Encryption smallint default 0,"+
  							"Preshared varchar(30) default 'CHANGE_ME',"+
  							"MgrIP varchar(15) default '',"+
  							"Profile text default '',"+
  							"Def smallint default 0,"+
  							"LastUpdated timestamp(6) without time zone,"+
  							"LicStatus varchar(100) default 'No license',"+
  							"AutoUpdateRequired smallint default 1,"+
  							"LastAutoUpdate timestamp(6) without time zone,"+
  							"NextAutoUpdate timestamp(6) without time zone,"+
  							"AutoUpdateStatus text,"+
  							"Retries smallint default 0,"+
  							"SensorRuleVersion varchar(25) NOT NULL default 'RLX.10.2.1.0.0',"+
  							"ServerRuleVersion varchar(20) NOT NULL default 'RLX.10.2.1.0',"+
  							"SensorVersion varchar(20) NOT NULL default '',"+
  							"RuleVersionIncrements numeric(11,0) NOT NULL default 0,"+
						    "HWAccExists smallint default -1,"+
						    "VendorName varchar(100) NOT NULL default 'N/A',"+
						    "ShimDBExists smallint default 0,"+
						    "ShimEnabled smallint default 0,"+
						    "ShimVersion varchar(20) NOT NULL default 'N/A',"+
  							"PRIMARY KEY (SensorID) );";

	String dropSignatureVersions = "DROP TABLE SignatureVersions;"; 
 	String createSignatureVersions =  "CREATE TABLE SignatureVersions (RecID numeric(11,0) NOT NULL default 0,"+
  							"RLS varchar(100) NOT NULL default '',"+
  							"PRIMARY KEY(RecID));";

	/**
	 * Seed rows with RecID 1 for the three single-row tables; running one again fails on the
	 * primary key, and both callers carry on past such a failure.
	 */
	String insertConfigDetails = "INSERT INTO ConfigDetails VALUES (1,'');";

	String insertVersions = "INSERT INTO Versions VALUES (1, 'MGR.3.4.11.5', 'MGR.3.4.11.5', 'MGR.3.4.11.5');";
	String insertSignatureVersions = "INSERT INTO SignatureVersions VALUES (1, '');";

	String checkIPIsInRangeFunctionPgSql = " CREATE FUNCTION checkIPIsInRange (varchar,varchar,varchar,varchar) RETURNS integer AS "+
		" $BODY$ "+
		" DECLARE "+
		" fromIP ALIAS FOR $1; "+ 
		" toIP ALIAS FOR $2; "+ 
		" SIP ALIAS FOR $3; "+ 
		" DIP ALIAS FOR $4; "+ 
		" BEGIN "+ 
		" IF (CAST(SIP AS inet)  between  CAST(fromIP AS inet)  AND  CAST(toIP AS inet) ) "+ 
		" OR (CAST(DIP AS inet)  between  CAST(fromIP AS inet)  AND  CAST(toIP AS inet) ) THEN "+ 
		" RETURN 1; "+ 
		" ELSE "+ 
		" RETURN 0; "+ 
		" END IF; "+ 
		" END; "+ 
		" $BODY$ "+ 
		" LANGUAGE plpgsql; ";

	   /**
	    * Takes inet arguments directly and returns 1 when LogIP is between fromIP and toIP
	    * inclusive. The body is quoted with single quotes rather than dollar quotes, so it must
	    * not contain an unescaped single quote.
	    */
	   String checkLogIPIsInRangeFunctionPgSql  =   " CREATE FUNCTION checkLogIPIsInRange (inet,inet,inet) RETURNS integer AS "+
				 " ' DECLARE "+
				 " fromIP ALIAS FOR $1; "+ 
				 " toIP ALIAS FOR $2; "+ 
				 " LogIP ALIAS FOR $3; "+ 
				 " BEGIN "+ 
					 " IF LogIP  between  fromIP  AND toIP THEN "+ 
						 " RETURN 1; "+ 
					 " ELSE "+ 
						 " RETURN 0; "+ 
					 " END IF; "+ 
				 " END; ' "+
				 " LANGUAGE plpgsql; ";
	


	/**
	 * Registers plpgsql so that the two functions above can be created; checkAndCreateTables
	 * ignores its failure when the language is already present.
	 */
	String createLanguagePgSQL = " CREATE LANGUAGE 'plpgsql' HANDLER plpgsql_call_handler  LANCOMPILER 'PL/pgSQL';";



	/**
	 * Drops, recreates and reseeds all six tables, running each statement separately so that a
	 * failed DROP on a missing table is printed and the matching CREATE still runs. Returns true
	 * whenever connect and createStatement succeed, even if single statements failed. The sensor
	 * row and the plpgsql functions are not created here.
	 */
	public boolean createTables()
	{
		boolean flag = false;
		Vector v = new Vector();
		v.add(dropReportFilters);		
		v.add(createReportFilters);
		v.add(dropEmail);		
		v.add(createEmail);
		v.add(dropVersions);		
		v.add(createVersions);
		v.add(dropConfigDetails);		
		v.add(createConfigDetails);
		v.add(dropSensor);		
		v.add(createSensor);
                v.add(dropSignatureVersions);
                v.add(createSignatureVersions);
		v.add(insertConfigDetails);  
		v.add(insertVersions); 
		v.add(insertSignatureVersions);
		String temp = null;
		try
		{
			if(connect())
			{
				stmt = _con.createStatement();
				for(int i=0;i<v.size();i++)
				{
					temp = v.get(i).toString();
					try{
					GlobalOptions.GlobalLog.info("Table Status Query -- "+temp);
			  		stmt.executeUpdate(temp);
					}catch (Exception e) { e.printStackTrace(); }
				}
				flag = true;
				// Records success in AuditLogs.tableStatus; the RuntimeVars flag is not touched on
				// this path.
				AuditLogs.tableStatus = true;
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			flag = false;
		}
		return flag;
	}
}
