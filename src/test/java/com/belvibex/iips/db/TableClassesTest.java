/*
 * Tests the table classes on a database rebuilt for each test and completed by the connect-time
 * table check. The cases cover several areas: recreating missing console tables and seed rows, the
 * audit trail and its cleanup, and counting incidents. They also cover storing text with quotes
 * and backslashes, the IP range helpers, and columns holding values beyond the int range. The last
 * cases are the report filter description, the signature rule version and the next signature file
 * ID. Results are read back through plain SQL on the shared connection.
 */
package com.belvibex.iips.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Timestamp;

import org.junit.Before;
import org.junit.Test;

public class TableClassesTest {

	private Connection con;

	@Before
	public void setUp() {
		con = TestDatabase.open("db_table_classes_test");
		// This runs the same table check the console runs on connect, so every test sees the
		// completed set of tables.
		new TableStatus().checkAndCreateTables();
	}

	/**
	 * Returns the first column of the first row as a string, or null when the query returns no
	 * rows.
	 */
	private String value(String query) throws Exception {
		ResultSet r = DbGlobal.cm.createStatement().executeQuery(query);
		return r.next() ? r.getString(1) : null;
	}

	@Test
	public void connectCreatesAMissingConsoleTableAndItsSeedRow() throws Exception {
		// The table and the seed row are removed so the check must recreate both.
		con.createStatement().execute("drop table EMails");
		con.createStatement().execute("delete from Versions");
		TableStatus status = new TableStatus();
		status.checkAndCreateTables();
		// The table name is passed in lower case, the form PostgreSQL stores it in.
		assertTrue(status.checkTableExist("emails"));
		assertEquals("MGR.3.4.11.5", value("select Mgr from Versions where RecID=1"));
	}

	@Test
	public void auditTrailRecordsLoginBootAndSystemActivity() throws Exception {
		AuditLogs audit = new AuditLogs();
		Timestamp in = Timestamp.valueOf("2020-01-02 03:04:05");
		Timestamp out = Timestamp.valueOf("2020-01-02 04:00:00");
		// The row is keyed by login time, and the update below finds it through the same timestamp
		// to set the logout time.
		assertTrue(audit.addNewLoginDetail("admin", in, in));
		assertTrue(audit.updateLoginDetail(in, out));
		assertTrue(audit.addNewBootDetail("Manager", "LVR.3.5.1.17", in, in));
		assertTrue(audit.addNewSystemActivity("Database", in, "reconnected"));
		assertEquals(out, Timestamp.valueOf(value("select LogoutTime from LoginDetails where LoginName='admin'")));
		assertEquals("Manager", value("select Component from BootActivities where ID=1"));
		assertEquals("reconnected", value("select Description from SystemActivities where ID=1"));
	}

	@Test
	public void uniqueIncidentsCountTheDistinctRulesOfAnAttacker() throws Exception {
		// Two rules with three rows each give six rows but two distinct rules, so the expected
		// count is 2.
		for (int rule = 1; rule <= 2; rule++)
			for (int i = 0; i < 3; i++)
				con.createStatement().execute("insert into ips_attack_family (RuleID, AttackerIP) values (" + rule + ", '10.0.0.7')");
		assertEquals(2, new AttackFamilyLogs().getNoofUniqueIncidents("10.0.0.7"));
	}

	@Test
	public void auditCleanupKeepsTablesHoldingFewerRowsThanTheNumberToKeep() throws Exception {
		AuditLogs audit = new AuditLogs();
		assertTrue(audit.addNewSystemActivity("Database", Timestamp.valueOf("2020-01-02 03:04:05"), "first"));
		assertTrue(audit.addNewSystemActivity("Database", Timestamp.valueOf("2020-01-03 03:04:05"), "second"));
		// Only two rows exist, fewer than the number of logs to keep, so the cleanup must leave
		// both.
		audit.DeleteOldLogs();
		assertEquals("2", value("select count(*) from SystemActivities"));
	}

	@Test
	public void logTextIsStoredAsSentAndLogRangesTakeTextAddresses() throws Exception {
		Logs log = new Logs();
		// A single quote and a backslash check that the text reaches the table unaltered rather
		// than breaking or changing the SQL.
		log.setRulename("O'Brien \\ rule");
		log.setSourceip("10.0.0.5");
		log.setAttacktime(Timestamp.valueOf("2020-01-02 03:04:05"));
		assertTrue(log.insert());
		assertEquals("O'Brien \\ rule", value("select RuleName from Logs where SourceIP='10.0.0.5'"));

		assertTrue(log.checkIPIsInRangePgSql("10.0.0.1", "10.0.0.9", "10.0.0.5"));
		assertFalse(log.checkIPIsInRangePgSql("10.0.0.1", "10.0.0.9", "10.0.1.5"));
		assertTrue(new Alerts().checkIPIsInRangePgSql("10.0.0.1", "10.0.0.9", "10.0.0.9"));
		assertTrue(new AttackFamilyLogs().checkIPIsInRangePgSql("10.0.0.1", "10.0.0.9", "10.0.0.1"));
	}

	@Test
	public void sessionCountsBeyondTheIntRangeAreReadBack() throws Exception {
		Trafficsessionlogs s = new Trafficsessionlogs();
		s.setTrafficid(5);
		s.setSensorid(1);
		// 5000000000 and 3000000000 both exceed Integer.MAX_VALUE (2147483647), so a read through
		// an int would not return them intact.
		s.setBytetocl(5000000000L);
		s.setPkttosrv(3000000000L);
		assertTrue(s.insert());
		Trafficsessionlogs t = new Trafficsessionlogs();
		assertTrue(t.retrieveByKey(5));
		assertEquals(5000000000L, t.getBytetocl());
		assertEquals(3000000000L, t.getPkttosrv());
	}

	@Test
	public void learnedThresholdsBeyondTheIntRangeAreReadBack() throws Exception {
		LearnedThrslds l = new LearnedThrslds();
		l.setLid(7);
		l.setMaxbyterate(5000000000L);
		assertTrue(l.insert());
		// retrieveAllWhere returns a Vector, and its first element is the row inserted above.
		LearnedThrslds t = (LearnedThrslds) new LearnedThrslds().retrieveAllWhere("LID=7").elementAt(0);
		assertEquals(5000000000L, t.getMaxbyterate());
	}

	@Test
	public void reportFilterDescriptionIsStoredAndReadBack() throws Exception {
		ReportFilter f = new ReportFilter();
		f.setFilterID(1);
		f.setFilterName("weekly");
		f.setFilterSensorNames("");
		f.setFilterSeverity("11111");
		f.setFilterSourceIP("Any");
		f.setFilterDestIP("Any");
		f.setFilterDuration("");
		f.setFilterAggregationValue("");
		f.setFilterLogCategory("Logs");
		f.setFilterDescription("attacks of the week");
		assertTrue(f.insert());
		ReportFilter g = new ReportFilter();
		assertTrue(g.retrieveByKey(1));
		assertEquals("attacks of the week", g.getFilterDescription());
	}

	@Test
	public void ruleVersionIsStoredInTheAuditTablesTheConsoleCreates() throws Exception {
		// Dropping this table makes createAuditLogTables recreate it before the version is stored.
		con.createStatement().execute("drop table SignatureActivities");
		AuditLogs audit = new AuditLogs();
		assertTrue(audit.createAuditLogTables());
		assertTrue(audit.updateSigRuleVersion("RLX.10.2.1.1"));
		assertEquals("RLX.10.2.1.1", value("select RuleVersion from SignatureConfigDetails"));
	}

	@Test
	public void signatureFileTakesTheNextIdAfterTheHighestStored() throws Exception {
		// With ID 2 as the highest stored, the next file must get 3.
		con.createStatement().execute("insert into sigFiles (ID, VendorName, FileName) values (2, 'samplehw', 'samplehw.fout')");
		// An empty temporary file is enough as the file handed to the insert.
		File file = File.createTempFile("masterCab", ".xml");
		file.deleteOnExit();
		assertTrue(new SigFilesInsertDb().insert(file.getPath(), "cabinet", "masterCab.xml"));
		assertEquals("3", value("select ID from sigFiles where VendorName='cabinet'"));
	}
}
