/*
 * Opens an attack log in the log detail popup, switches its rule off and on and checks the stored
 * Upload flag. The test also e-mails the log through the modal address prompt and waits for the
 * queued mail. The database, sensors, categories and main frame are prepared once for the class,
 * so both tests share them.
 */
package com.belvibex.iips.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.TestDatabase;

import com.belvibex.gui.dialog.DialogEMail;
import com.belvibex.iips.util.EMailDb;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.BeforeClass;
import org.junit.Test;

/** The details of an attack log, opened from a log viewer's row, and the rule switches it offers. */
public class DialogLogPopupTest {

	static Connection con;

	@BeforeClass
	public static void setUp() throws Exception {
		con = TestDatabase.open("popup_logpopup");
		Statement st = con.createStatement();
		// Upload starts at 1, the rule's on state, so switching it off shows as 0.
		st.executeUpdate("INSERT INTO Rules1 (RuleID, RuleName, RuleDesc, LogDesc, DefaultRule, UserDef, Upload, Category, Family)"
				+ " VALUES (5000, 'probe rule', 'a probe', 'probe seen', 'alert tcp', '', 1, 1, 3)");
		// the action and protocol as the log listener stores them
		st.executeUpdate("INSERT INTO IPS_Attack_Family (LogID, RuleID, SensorID, RuleName, Family, Category, Priority, ActionType, Protocol,"
				+ " SourceIP, SourcePort, DestIP, DestPort, AttackTime) VALUES (9, 5000, 1, 'probe rule', 3, 1, 'critical', 'Reported', 'TCP',"
				+ " '10.0.0.1', 1000, '10.0.0.2', 80, NOW())");
		// loaded at start-up by the program
		RuntimeVars.loadSensorIDs();
		// Categories and the main frame are loaded here because the program normally loads them at
		// start-up.
		RuntimeVars.getCategories();
		RuntimeVars.frameMain = new FrameMain();
		RuntimeVars.LogType = RuntimeVars.AttackLogs;
	}

	/**
	 * Reads the stored Upload flag of the test rule.
	 */
	static int upload() throws Exception {
		ResultSet r = con.createStatement().executeQuery("SELECT Upload FROM Rules1 WHERE RuleID = 5000");
		r.next();
		return r.getInt(1);
	}

	@Test
	public void switchingTheRuleOffStoresIt() throws Exception {
		DialogLogPopup popup = new DialogLogPopup(RuntimeVars.frameMain, "", false);
		// The log is opened by its LogID, passed as a string.
		popup.loadData("9");
		assertEquals("probe rule", popup.jTextFieldRuleName.getText());
		assertEquals("10.0.0.1", popup.jTextFieldSourceIP.getText());
		popup.jToggleButtonEnable.setSelected(false);
		// setSelected does not fire an ActionEvent, so the handler is called with a made-up event.
		popup.jToggleButtonEnable_actionPerformed(new ActionEvent(popup.jToggleButtonEnable, 0, ""));
		assertEquals(0, upload());
		popup.jToggleButtonEnable.setSelected(true);
		popup.jToggleButtonEnable_actionPerformed(new ActionEvent(popup.jToggleButtonEnable, 0, ""));
		assertEquals(1, upload());
		popup.dispose();
	}

	@Test(timeout = 30000)
	public void eMailingTheLogQueuesItsDetails() throws Exception {
		// The mail database thread is started as a daemon, so it cannot keep the JVM running after
		// the tests.
		RuntimeVars.emailDb = new EMailDb();
		RuntimeVars.emailDb.setDaemon(true);
		RuntimeVars.emailDb.start();
		final DialogLogPopup popup = new DialogLogPopup(RuntimeVars.frameMain, "", false);
		popup.loadData("9");
		// the address prompt is modal: answer it from here
		new Thread(new Runnable() {
			public void run() {
				popup.jButtonEMail_actionPerformed(null);
			}
		}).start();
		DialogEMail prompt = null;
		// The test polls every 100 ms for the prompt to show. Only the test timeout bounds this
		// loop and the one below.
		while (prompt == null) {
			Thread.sleep(100);
			for (Window w : Window.getWindows())
				if (w instanceof DialogEMail && w.isShowing())
					prompt = (DialogEMail) w;
		}
		prompt.tEMail.setText("admin@localhost");
		// Hiding the modal prompt returns control to the blocked handler thread, which then goes
		// on with the entered address.
		prompt.setVisible(false);
		ResultSet r;
		// The mail row appears only after the prompt closes, on another thread, so the table is
		// polled until a row exists.
		do {
			Thread.sleep(100);
			r = con.createStatement().executeQuery("SELECT ToAddr, Subject, Body FROM Emails");
		} while (!r.next());
		assertEquals("admin@localhost", r.getString(1));
		assertTrue(r.getString(2), r.getString(2).contains("probe rule"));
		assertTrue(r.getString(3).contains("10.0.0.1") && r.getString(3).contains("TCP"));
		popup.dispose();
	}
}
