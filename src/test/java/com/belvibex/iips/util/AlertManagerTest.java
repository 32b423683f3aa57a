/*
 * Checks alert detection against a fresh named database per test. Each test seeds one alert
 * definition whose destination filter is a range of addresses, then adds attack logs with raw SQL.
 * It then either starts the AlertManager thread and polls AlertReports, or calls AlertFinder
 * helpers directly. The shared Statement is created by open, so open must run before any helper.
 * RuntimeVars carries the shared state the code under test reads: the mail thread, the alert
 * definitions and the same-IP counts.
 */
package com.belvibex.iips.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Alerts;
import com.belvibex.iips.db.AttackFamilyLogs;
import com.belvibex.iips.db.DbGlobal;
import com.belvibex.iips.db.Emails;
import com.belvibex.iips.db.TestDatabase;
import com.belvibex.utility.GlobalOptions;

import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.Test;

/**
 * Alert detection: the AlertManager thread walks new attack and protocol anomaly logs, counts
 * them against the alert definitions (here an IP range), writes an alert report and queues the
 * e-mail.
 */
public class AlertManagerTest {

	/**
	 * Statement on DbGlobal.cm, set by open and used by attackLog and reports.
	 */
	private Statement st;

	private void open(String name) throws Exception {
		TestDatabase.open(name);
		// Both start-log properties live in the process-wide GlobalProp, so values left by an
		// earlier test are cleared before connecting.
		GlobalOptions.GlobalProp.remove("intoto.startLog");
		GlobalOptions.GlobalProp.remove("intoto.startLog_PA");
		assertTrue(RuntimeVars.connectToDatabase());
		st = DbGlobal.cm.createStatement();
		st.execute("insert into Alerts (AlertName, FilterRuleID, FilterFamily, FilterCategory, FilterDestIP, FilterSourceIP,"
				+ " FilterPriority, FilterLogs, FilterTime, CurLogs, CurTime, Enabled, EMailEnabled, EMailIDs)"
				+ " values ('Range alert', 0, -1, -1, '10.0.0.1-10.0.0.9', '', 'Any', 1, 0, 0, now() - interval '1 hour', 1, 1, 'admin@localhost')");
	}

	private void attackLog(String table, String destIP) throws Exception {
		st.execute("insert into " + table + " (RuleID, SensorID, RuleName, DestIP, SourceIP, Priority, AttackTime)"
				+ " values (1001, 1, 'Probe', '" + destIP + "', '10.1.0.7', 'severe', now() - interval '1 minute')");
	}

	private int reports() throws Exception {
		ResultSet r = st.executeQuery("select count(*) from AlertReports");
		r.next();
		return r.getInt(1);
	}

	/**
	 * Polls up to 100 times at 100 ms, about 10 s, until n reports exist. It then waits 500 ms
	 * more so that a surplus report written late still shows in the count the caller asserts on.
	 */
	private int waitForReports(int n) throws Exception {
		for (int i = 0; i < 100 && reports() < n; i++)
			Thread.sleep(100);
		Thread.sleep(500);
		return reports();
	}

	@Test
	public void logInRangeRaisesReportAndMail() throws Exception {
		open("alert_job");
		attackLog("ips_attack_family", "10.0.0.5");
		attackLog("ips_attack_family", "10.0.0.50");
		// The EMailDb thread has to run for the queued alert mail to reach the Emails table.
		RuntimeVars.emailDb = new EMailDb();
		RuntimeVars.emailDb.setDaemon(true);
		RuntimeVars.emailDb.start();
		AlertManager manager = new AlertManager();
		manager.setDaemon(true);
		manager.start();

		assertEquals(1, waitForReports(1));
		// Waits up to 5 s for the mail row.
		for (int i = 0; i < 50 && new Emails().count() == 0; i++)
			Thread.sleep(100);
		Emails mail = (Emails) new Emails().retrieveAll().elementAt(0);
		assertEquals("admin@localhost", mail.getToaddr());
		assertTrue(mail.getSubject().indexOf("Range alert") >= 0);
	}

	@Test
	public void eachLogIsCountedOnceInEitherFamily() throws Exception {
		open("alert_progress");
		// Three identical attack logs and one protocol anomaly log, each expected to give its own
		// report, four in all.
		attackLog("ips_attack_family", "10.0.0.5");
		attackLog("ips_attack_family", "10.0.0.5");
		attackLog("ips_attack_family", "10.0.0.5");
		attackLog("ips_protocol_anomaly_family", "10.0.0.5");
		AlertManager manager = new AlertManager();
		manager.setDaemon(true);
		manager.start();
		assertEquals(4, waitForReports(4));

		// the next pass, with one new protocol anomaly log
		attackLog("ips_protocol_anomaly_family", "10.0.0.5");
		// The interrupt wakes the manager for its next pass. Five reports, not nine, means the
		// four earlier logs were not counted again.
		manager.interrupt();
		assertEquals(5, waitForReports(5));
	}

	@Test
	public void oldReportsOfLaterAlertsAreDeletedToo() throws Exception {
		open("alert_cleanup");
		// With AlertIDs assigned in order this row gets 2. It keeps reports for 1 day, so of the
		// two reports below the 10-day-old one goes and today's stays.
		st.execute("insert into Alerts (AlertName, DeleteDays, DeleteCount) values ('Second alert', 1, 10)");
		st.execute("insert into AlertReports (AlertID, dateReported) values (2, now() - interval '10 days'), (2, now())");
		// Loads the definitions into RuntimeVars so deleteOldAlerts sees the second alert.
		RuntimeVars.alertDefinitions = new Alerts().retrieveAll();
		AlertFinder.deleteOldAlerts();
		assertEquals(1, reports());
	}

	@Test
	public void sameIPCheckLeavesOtherAlertsEntries() throws Exception {
		open("alert_sameip");
		Alerts alert = (Alerts) new Alerts().retrieveAll().elementAt(0);
		// An entry for a different alert id with the same source IP as the logs; checkSameIP for
		// this alert must not remove it.
		SourceDestinationIPCount other = new SourceDestinationIPCount();
		other.setAlertid(alert.getAlertid() + 1);
		other.setIPAddress("10.1.0.7");
		RuntimeVars.SourceDestIP.add(other);
		AlertFinder.checkSameIP(alert, new AttackFamilyLogs(), null);
		// remove returns true only if the entry was still in the list, which doubles as the
		// clean-up.
		assertTrue(RuntimeVars.SourceDestIP.remove(other));
	}

	@Test
	public void timedSameIPCheckWithoutLogDoesNotThrow() throws Exception {
		open("alert_timed");
		Alerts alert = (Alerts) new Alerts().retrieveAll().elementAt(0);
		// A count-1 entry for this alert, used by the one-argument timed check. The finally block
		// removes it so the shared list does not leak into other tests.
		SourceDestinationIPCount entry = new SourceDestinationIPCount();
		entry.setAlertid(alert.getAlertid());
		entry.setIPAddress("10.1.0.7");
		entry.setCount(1);
		RuntimeVars.SourceDestIP.add(entry);
		try {
			AlertFinder.checkSameIP(alert);
		} finally {
			RuntimeVars.SourceDestIP.remove(entry);
		}
	}
}
