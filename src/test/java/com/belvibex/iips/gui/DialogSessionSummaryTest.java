package com.belvibex.iips.gui;

import static org.junit.Assert.assertEquals;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.TestDatabase;

import java.awt.Window;
import java.sql.Connection;

import javax.swing.JTable;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.BeforeClass;
import org.junit.Test;

/** The closed-session reports that PanelSessionLogs' Generate opens: raw, by address and by protocol. */
public class DialogSessionSummaryTest {

	@BeforeClass
	public static void setUp() throws Exception {
		Connection con = TestDatabase.open("popup_sessionsummary");
		con.createStatement().executeUpdate("INSERT INTO Sensors (SensorName, SensorIP) VALUES ('sensor1', '127.0.0.1')");
		// a closed session as the log listener stores it, the protocol as "protocol:destination port"
		con.createStatement().executeUpdate("INSERT INTO TrafficSessionLogs (TrafficID, SessionID, SensorID, Snet, SourceIP, SourcePort,"
				+ " DestIP, DestPort, Protocol, PktToCl, PktToSrv, ByteToCl, ByteToSrv, TCPState, ConnEstTime, LastLogTime) VALUES"
				+ " (5, 41, 1, 'corp', '10.0.0.1', 1025, '10.0.0.2', 80, 'TCP:80', 3, 4, 300, 400, 'SESS-CLOSE', NOW(), NOW())");
		RuntimeVars.loadSensorIDs();
	}

	/** Generates the report of the given type for source 10.0.0.1 and returns the dialog it opens, closed. */
	static <T extends Window> T generate(int reportType, String protocol, Class<T> dialog) throws Exception {
		return generate(reportType, protocol, dialog, true);
	}

	/** The same, with every sensor chosen (as the panel loads) or none. */
	static <T extends Window> T generate(int reportType, String protocol, Class<T> dialog, boolean sensors) throws Exception {
		final PanelSessionLogs panel = new PanelSessionLogs();
		panel.loadDataForSensors();
		if (!sensors)
			panel.jTableSensorName.clearSelection();
		panel.jComboBoxReportSourceIP.setSelectedItem("10.0.0.1");
		panel.jComboBoxFilterProtocol.setSelectedItem(protocol);
		panel.jComboBoxReportType.setSelectedIndex(reportType);
		// the report dialog is modal: generate on another thread, as the Generate button does
		new Thread(new Runnable() {
			public void run() {
				panel.GenerateReport();
			}
		}).start();
		while (true) {
			Thread.sleep(100);
			for (Window w : Window.getWindows())
				if (dialog.isInstance(w) && w.isShowing()) {
					w.dispose();
					return dialog.cast(w);
				}
		}
	}

	@Test(timeout = 30000)
	public void protocolReportCountsTheSessionUnderItsProtocol() throws Exception {
		JDialogTreeAndTable report = generate(2, "TCP", JDialogTreeAndTable.class);
		DefaultMutableTreeNode tcp = (DefaultMutableTreeNode) report.rootNode.getChildAt(0);
		assertEquals("TCP", ((JTable) tcp.getUserObject()).getValueAt(1, 0));
		assertEquals("1", report.totTCPConnOrg);
		JTable originated = (JTable) ((DefaultMutableTreeNode) tcp.getChildAt(0).getChildAt(0)).getUserObject();
		assertEquals("TCP:80", originated.getValueAt(1, 4));
		// the totals add up the rows' columns: sent is toward the server
		assertEquals("400", report.totBytesSent);
		assertEquals("300", report.totBytesRec);
	}

	@Test(timeout = 30000)
	public void protocolReportWithNoSensorChosenCountsTheSession() throws Exception {
		JDialogTreeAndTable report = generate(2, "TCP", JDialogTreeAndTable.class, false);
		assertEquals("1", report.totTCPConnOrg);
	}

	@Test(timeout = 30000)
	public void addressReportListsTheSessionsOfTheAddress() throws Exception {
		JDialogTreeAndTable report = generate(1, "Any", JDialogTreeAndTable.class);
		DefaultMutableTreeNode address = (DefaultMutableTreeNode) report.rootNode.getChildAt(0);
		assertEquals("10.0.0.1", ((JTable) address.getUserObject()).getValueAt(1, 0));
		JTable originated = (JTable) ((DefaultMutableTreeNode) address.getChildAt(0).getChildAt(0)).getUserObject();
		assertEquals("TCP:80", originated.getValueAt(1, 4));
	}

	@Test(timeout = 30000)
	public void rawReportShowsTheSession() throws Exception {
		DialogSessionSummary report = generate(0, "Any", DialogSessionSummary.class);
		assertEquals(1, report.modelReportStats.getRowCount());
		assertEquals("TCP:80", report.modelReportStats.getValueAt(0, 4));
		assertEquals("400", report.totBytesSent);
	}
}
