package com.belvibex.iips.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.TestDatabase;

import java.sql.Connection;
import java.sql.Statement;

import org.junit.BeforeClass;
import org.junit.Test;

/** The console's main window: start-up on the real-time screen, and moving between screens. */
public class FrameMainTest {

	static FrameMain frame;

	@BeforeClass
	public static void setUp() throws Exception {
		Connection con = TestDatabase.open("screens_framemain_test");
		Statement st = con.createStatement();
		// the action is stored as the log listener writes it: as text
		st.executeUpdate("INSERT INTO IPS_Attack_Family (RuleID, SensorID, RuleName, Family, Category, Priority, ActionType,"
				+ " SourceIP, SourcePort, DestIP, DestPort, AttackTime) VALUES (5, 1, 'probe', 3, 1, 'critical', 'Reported',"
				+ " '10.0.0.1', 1000, '10.0.0.2', 80, NOW() - INTERVAL '1 minute')");
		RuntimeVars.loadSensorIDs();
		frame = new FrameMain();
	}

	@Test
	public void startUpShowsTheRecentAttacks() throws Exception {
		frame.jButtonMonitoring_actionPerformed(null);
		PanelRealTime rt = frame.panelRealTime.jPanelRealTime;
		for (int i = 0; i < 100 && rt.model.getRowCount() == 0; i++) Thread.sleep(100);
		assertEquals(1, rt.model.getRowCount());
		// the action as stored, and the family named by its id
		String row = rt.model.getDataVector().elementAt(0).toString();
		assertTrue(row, row.contains("probe") && row.contains("10.0.0.1:1000") && row.contains("Reported") && row.contains("PORTSCAN"));
	}

	@Test
	public void tabsOpenTheirScreensAndBackReturns() {
		frame.jButtonAlerts_actionPerformed(null);
		assertSame(frame.panelAlerts, shown());
		frame.jButtonAdmin_actionPerformed(null);
		assertSame(frame.panelDatabase, shown());
		frame.HistoryGoBack();
		assertSame(frame.panelAlerts, shown());
	}

	java.awt.Component shown() {
		return frame.history.elementAt(frame.historyAt) instanceof java.awt.Component
				? (java.awt.Component) frame.history.elementAt(frame.historyAt) : null;
	}
}
