/*
 * Checks the traffic flow report opened by PanelTrafficAnomaly's Generate button against one
 * seeded session row. setUp stores a sensor and one closed TCP flow whose ByteToSrv of
 * 3,000,000,000 is beyond the int range. flowStats selects report type 3, generates the report,
 * finds the showing FrameTAReport, closes it and returns its statistics table.
 */
package com.belvibex.iips.gui;

import static org.junit.Assert.assertEquals;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.TestDatabase;

import java.awt.Window;
import java.sql.Connection;

import javax.swing.JTable;

import org.junit.BeforeClass;
import org.junit.Test;

/** The traffic flow report that the Reports tab's Generate opens for the last day. */
public class PanelTrafficAnomalyTest {

	@BeforeClass
	public static void setUp() throws Exception {
		Connection con = TestDatabase.open("rules_trafficanomaly");
		con.createStatement().executeUpdate("INSERT INTO Sensors (SensorName, SensorIP) VALUES ('sensor1', '127.0.0.1')");
		// one established flow that sent 3 GB to the server
		con.createStatement().executeUpdate("INSERT INTO TrafficSessionLogs (TrafficID, SessionID, SensorID, Snet, SourceIP, SourcePort,"
				+ " DestIP, DestPort, Protocol, PktToCl, PktToSrv, ByteToCl, ByteToSrv, TCPState, ConnStateHist, ConnEstTime, LastLogTime) VALUES"
				+ " (7, 43, 1, 'corp', '10.0.0.1', 1025, '10.0.0.2', 80, 'TCP:80', 3, 4, 300, 3000000000, 'SESS-CLOSE', 'SESS-START EST SESS-CLOSE', NOW(), NOW())");
		// Sensor IDs are loaded after the Sensors row is inserted, so the new sensor is included.
		RuntimeVars.loadSensorIDs();
	}

	/** Generates the traffic flow report and returns its statistics table, the frame closed. */
	static JTable flowStats(PanelTrafficAnomaly panel) throws Exception {
		// Index 3 of the report type list selects the traffic flow report.
		panel.jComboBoxReportType.setSelectedIndex(3);
		panel.jButtonGenerate_actionPerformed(null);
		for (Window w : Window.getWindows())
			if (w instanceof FrameTAReport && w.isShowing()) {
				// The frame is disposed before its table is returned; the table object stays
				// readable afterwards.
				w.dispose();
				return ((FrameTAReport) w).statsTable;
			}
		throw new AssertionError("no report shown");
	}

	@Test(timeout = 30000)
	public void flowReportTotalsBytesPastTheIntRange() throws Exception {
		PanelTrafficAnomaly panel = new PanelTrafficAnomaly();
		panel.loadDataForSensors();
		JTable stats = flowStats(panel);
		assertEquals("10.0.0.1>10.0.0.2(80)", stats.getValueAt(0, 0));
		assertEquals("3000000000", stats.getValueAt(0, 4));
		// Column 6 totals both directions: 3000000000 + 300 = 3000000300, which needs a long.
		assertEquals("3000000300", stats.getValueAt(0, 6));
	}

	@Test(timeout = 30000)
	public void reportWithNoSensorChosenFiltersByDestination() throws Exception {
		PanelTrafficAnomaly panel = new PanelTrafficAnomaly();
		// Without loadDataForSensors no sensor is chosen, so the destination IP put in the combo
		// is the only filter, and the one seeded flow matches it.
		panel.jComboBoxReportDestIP.addItem("10.0.0.2");
		JTable stats = flowStats(panel);
		assertEquals(1, stats.getRowCount());
		assertEquals("10.0.0.1>10.0.0.2(80)", stats.getValueAt(0, 0));
	}
}
