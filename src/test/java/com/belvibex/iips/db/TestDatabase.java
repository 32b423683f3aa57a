/*
 * Builds a throw-away PostgreSQL database for a test and makes it the connection the code under
 * test uses. It closes the previous shared connection and drops and recreates the database from
 * the maintenance database. It then runs the schema resource statement by statement. It fills the
 * shared properties with the matching settings and chooses sensor 1. Each call starts from the
 * schema alone, whatever earlier tests left behind.
 */
package com.belvibex.iips.db;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.utility.GlobalOptions;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.logging.Logger;

/**
 * Test helper: a fresh PostgreSQL database on 127.0.0.1:5432 (user postgres, trust auth) loaded
 * from the schema resource, made the shared connection of the code under test.
 */
public class TestDatabase {

	public static Connection open(String dbName) {
		try {
			// Checked failures are wrapped in an unchecked exception, so setUp methods can call
			// this without declaring throws.
			return load(dbName);
		} catch (Exception e) {
			throw new RuntimeException("Could not create test database " + dbName, e);
		}
	}

	private static Connection load(String dbName) throws Exception {
		String server = "jdbc:postgresql://127.0.0.1:5432/";
		// The shared connection from the previous test is closed before its database may be
		// dropped.
		if (DbGlobal.cm != null)
			DbGlobal.cm.close();
		// A database cannot be dropped while connected to it, so the drop and create run from the
		// postgres database.
		Connection admin = DriverManager.getConnection(server + "postgres", "postgres", "");
		Statement st = admin.createStatement();
		// WITH (FORCE) also ends other sessions still open on the database. dbName is placed into
		// the SQL as written, so it must be a plain identifier.
		st.execute("DROP DATABASE IF EXISTS " + dbName + " WITH (FORCE)");
		st.execute("CREATE DATABASE " + dbName);
		admin.close();

		Connection con = DriverManager.getConnection(server + dbName, "postgres", "");
		BufferedReader br = new BufferedReader(new InputStreamReader(
				TestDatabase.class.getResourceAsStream("pgsqliipsschema.sql"), "UTF-8"));
		StringBuilder sql = new StringBuilder();
		String line;
		while ((line = br.readLine()) != null)
			sql.append(line).append('\n');
		br.close();
		// split at every ';' as RuntimeVars and TableStructure do
		StringTokenizer stSql = new StringTokenizer(sql.toString(), ";", false);
		st = con.createStatement();
		while (stSql.hasMoreTokens()) {
			String query = stSql.nextToken();
			// Text after the last ';' and between two ';' is blank and is skipped.
			if (!query.trim().equals(""))
				st.execute(query);
		}
		st.close();

		// The log and the properties are created only when missing, so settings that an earlier
		// test stored stay in place.
		if (GlobalOptions.GlobalLog == null)
			GlobalOptions.GlobalLog = Logger.getLogger("test");
		if (GlobalOptions.GlobalProp == null)
			GlobalOptions.GlobalProp = new Properties();
		Properties p = GlobalOptions.GlobalProp;
		p.setProperty("DatabaseType", "pgSQL");
		p.setProperty("DatabaseIP", "127.0.0.1");
		p.setProperty("DatabasePort", "5432");
		p.setProperty("DatabaseName", dbName);
		// The URL and driver come from DatabaseDefaults, so they match what the program builds for
		// pgSQL.
		p.setProperty("DatabaseURL", DatabaseDefaults.getURL("pgSQL", "127.0.0.1", "5432", dbName));
		p.setProperty("DatabaseDriver", DatabaseDefaults.getClass("pgSQL"));
		p.setProperty("DatabaseUsername", "postgres");
		p.setProperty("DatabasePassword", "");
		// From here on, the table classes work against this database.
		DbGlobal.cm = con;
		// the sensor the console has chosen: the schema holds the tables of sensor 1
		RuntimeVars.sensorObj = new Sensors();
		RuntimeVars.sensorObj.setSensorid(1);
		return con;
	}
}
