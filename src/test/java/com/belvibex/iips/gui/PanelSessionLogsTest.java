package com.belvibex.iips.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.TestDatabase;

import java.sql.Connection;

import org.junit.Test;

/** The console's list of open sessions shows a session as the log listener stores it. */
public class PanelSessionLogsTest {

	@Test
	public void openSessionFromTheListenerIsListed() throws Exception {
		Connection con = TestDatabase.open("session_logs");
		// the listener stores the protocol as "protocol:destination port"
		con.createStatement().executeUpdate("INSERT INTO ActiveSessionLogs (TrafficID, SessionID, SensorID, Snet, SourceIP,"
				+ " SourcePort, DestIP, DestPort, Protocol, ConnReqTime, LastLogTime) VALUES (1, 7, 1, 'corp', '10.0.0.1', 1025,"
				+ " '10.0.0.2', 80, 'TCP:80', NOW(), NOW())");
		RuntimeVars.loadSensorIDs();
		PanelSessionLogs panel = new PanelSessionLogs();
		panel.loadRealtimeSessions();
		assertEquals(1, panel.modelSummaryStats.getRowCount());
		String row = panel.modelSummaryStats.getDataVector().elementAt(0).toString();
		assertTrue(row, row.contains("10.0.0.2:80") && row.contains("TCP:80"));
	}
}
