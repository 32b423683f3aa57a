/*
 * Checks that creating a sensor gives it its own tables and copies of the master data and default
 * rows. It also checks that dropping a sensor removes exactly its tables and rows. The setup seeds
 * one row in each master table, so each per-sensor copy can be counted. Two sensors are created so
 * the test can show that dropping one leaves the other intact.
 */
package com.belvibex.iips.db;

import static org.junit.Assert.assertEquals;

import com.belvibex.iips.RuntimeVars;

import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.Before;
import org.junit.Test;

public class SensorSchemaTest {

	private Connection con;

	@Before
	public void setUp() throws Exception {
		con = TestDatabase.open("db_sensor_schema_test");
		// These master rows exist before any sensor is created, so their copies in Rules, Portmap
		// and ApplicationName show up with a count of 1.
		con.createStatement().execute("insert into RulesMaster (RuleID,RuleName,RuleDesc,LogDesc,DefaultRule,UserDef) values (1001,'r','d','l','$DEF_INBOUND','')");
		con.createStatement().execute("insert into PortmapMaster (PortmapName,PortmapCatName,Protocol,Port,AddressType,Address1,Address2) values ('http','web','tcp',80,'ANY','','')");
		con.createStatement().execute("insert into ApplicationNameMaster (AID,AppName,UserDefined) values (5,'ftp',0)");
	}

	/**
	 * Reads the first column of a one-row count query through the shared connection.
	 */
	private int count(String query) throws Exception {
		ResultSet r = DbGlobal.cm.createStatement().executeQuery(query);
		r.next();
		return r.getInt(1);
	}

	@Test
	public void addingTwoSensorsGivesEachItsTablesAndDefaultsAndDeletingOneRemovesThem() throws Exception {
		RuntimeVars.createSensorSpecSchema("2");
		RuntimeVars.createSensorSpecSchema("3");
		for (int id = 2; id <= 3; id++) {
			assertEquals(1, count("select count(*) from Rules" + id + " where RuleID=1001"));
			assertEquals(1, count("select count(*) from Portmap" + id));
			assertEquals(1, count("select count(*) from ApplicationName" + id));
			// No Forward rows exist in the masters, so a new sensor's Forward table starts empty.
			assertEquals(0, count("select count(*) from Forward" + id));
			// The expected default counts per sensor: 4 network variables, one timeout row, one
			// portscan row, the Default Profile, 80 services and 8 filters.
			assertEquals(4, count("select count(*) from NetworkVariables where SensorID=" + id));
			assertEquals(1, count("select count(*) from DefaultTimeouts where SensorID=" + id));
			assertEquals(1, count("select count(*) from Portscan where SensorID=" + id));
			assertEquals(1, count("select count(*) from TrafficProfile where SensorID=" + id + " and ProfileName='Default Profile'"));
			assertEquals(80, count("select count(*) from TrafficServices where SensorID=" + id));
			assertEquals(8, count("select count(*) from TrafficFilters where SensorID=" + id));
		}
		RuntimeVars.dropSensorSpecSchema("2");
		// pg_tables lists unquoted identifiers in lower case, which is why the names are written
		// as rules2 and so on.
		assertEquals(0, count("select count(*) from pg_tables where tablename in ('rules2','portmap2','timeout2','forward2','applicationname2','applicationpattern2')"));
		assertEquals(0, count("select count(*) from NetworkVariables where SensorID=2"));
		assertEquals(0, count("select count(*) from TrafficServices where SensorID=2"));
		// Sensor 3's rows and tables must survive the drop of sensor 2.
		assertEquals(80, count("select count(*) from TrafficServices where SensorID=3"));
		assertEquals(1, count("select count(*) from pg_tables where tablename='rules3'"));
	}
}
