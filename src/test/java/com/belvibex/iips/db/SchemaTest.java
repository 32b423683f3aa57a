/*
 * Checks the schema resource on a database rebuilt for each test. It confirms the seed rows, the
 * table checks the console runs at connect time and the IP range test that Alerts performs in the
 * database. It also stores an alert and a session log through their table classes and reads each
 * row back by its key.
 */
package com.belvibex.iips.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Timestamp;

import org.junit.Before;
import org.junit.Test;

public class SchemaTest {

	private Connection con;

	@Before
	public void setUp() {
		// The helper drops and recreates the database, so each test starts from the schema alone.
		con = TestDatabase.open("iips_schema_test");
	}

	@Test
	public void schemaLoadsWithSeedRows() throws Exception {
		ResultSet r = con.createStatement().executeQuery("select Profile from ConfigDetails where RecID=1");
		assertTrue(r.next());
		r = con.createStatement().executeQuery("select count(*) from AuditLogBackupDetails where ID=1");
		r.next();
		assertEquals(1, r.getInt(1));
	}

	@Test
	public void tableStatusAcceptsAndCompletesTheDatabase() throws Exception {
		TableStatus status = new TableStatus();
		// A fresh schema already holds the sensor tables, so the check passes before anything is
		// created.
		assertTrue(status.checkSensorCreatedTables());
		status.checkAndCreateTables();
		// the range function Alerts calls is created at connect time
		Alerts alerts = new Alerts();
		assertTrue(alerts.checkIPIsInRangePgSql("10.0.0.1", "10.0.0.9", "192.168.1.1", "10.0.0.5"));
		assertTrue(!alerts.checkIPIsInRangePgSql("10.0.0.1", "10.0.0.9", "192.168.1.1", "10.0.1.5"));
	}

	@Test
	public void alertRowRoundTrip() throws Exception {
		Alerts a = new Alerts();
		a.setAlertname("port scan alert");
		a.setFilterpriority("critical");
		a.setFiltersourceip("10.0.0.0/24");
		assertTrue(a.insert());
		// AlertID is assigned by the database, so the newest row is found through max(AlertID).
		ResultSet r = con.createStatement().executeQuery("select max(AlertID) from Alerts");
		r.next();
		Alerts b = new Alerts();
		assertTrue(b.retrieveByKey(r.getInt(1)));
		assertEquals("port scan alert", b.getAlertname());
		assertEquals("critical", b.getFilterpriority());
		assertEquals("10.0.0.0/24", b.getFiltersourceip());
		// The time was never set, yet it must come back filled in.
		assertNotNull(b.getCurtime());
	}

	@Test
	public void sessionLogRowRoundTrip() throws Exception {
		Trafficsessionlogs s = new Trafficsessionlogs();
		s.setTrafficid(77);
		s.setSensorid(1);
		s.setSnet("corp");
		s.setSourceip("10.0.0.5");
		s.setDestport(80);
		s.setConnreqtime(Timestamp.valueOf("2010-05-01 10:20:30"));
		assertTrue(s.insert());
		Trafficsessionlogs t = new Trafficsessionlogs();
		// The traffic id given before the insert is the key this row is looked up by.
		assertTrue(t.retrieveByKey(77));
		assertEquals("corp", t.getSnet());
		assertEquals("10.0.0.5", t.getSourceip());
		assertEquals(80, t.getDestport());
		assertEquals(Timestamp.valueOf("2010-05-01 10:20:30"), t.getConnreqtime());
	}
}
