/*
 * Seeds a test database with attack, application, protocol anomaly and traffic anomaly logs, then
 * checks the log viewer, the network analysis dialog, saved filters and graphs against those known
 * rows. Setup writes six rows to IPS_Attack_Family and three each to the two anomaly tables, then
 * loads sensor ids and families. Each test builds fresh panels through viewer; generate fills
 * panel.model and returns false when the input is refused. Network analysis opens a modal dialog,
 * which networkAnalysis captures and disposes so its trees and table can still be read.
 */
package com.belvibex.iips.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.TestDatabase;
import com.belvibex.iips.gui.graphs.Constants;

import java.awt.Window;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.HashSet;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.plot.CategoryPlot;

import org.junit.BeforeClass;
import org.junit.Test;

/** The log viewers, saved filters and graphs over logs put into a test database. */
public class PanelLogsTest {

	/**
	 * Milliseconds in one day: 24 × 3600 × 1000 = 86,400,000.
	 */
	static final long DAY = 24L * 3600 * 1000;

	@BeforeClass
	public static void setUp() throws Exception {
		Connection con = TestDatabase.open("panellogs_test");
		// One minute in the past, so these rows fall inside a period that ends now.
		Timestamp now = new Timestamp(System.currentTimeMillis() - 60000);
		// 40 × DAY places this row well outside a 24 hour period.
		Timestamp old = new Timestamp(System.currentTimeMillis() - 40 * DAY);
		// attack and application logs share one table; family 18 marks application logs
		PreparedStatement ps = con.prepareStatement("INSERT INTO IPS_Attack_Family (RuleID, SensorID, RuleName, Family, Category, Priority, ActionType,"
				+ " SourceIP, SourcePort, DestIP, DestPort, AttackTime, PktDir) VALUES (?, 1, 'r', ?, 1, ?, '1', '10.0.0.1', 1000, '10.0.0.2', 80, ?, 1)");
		// Each row is rule id, family, priority and time: three family 1 rows (two critical, one
		// info) and three family 18 rows, the last one old.
		Object[][] attack = {{1, 1, "critical", now}, {2, 1, "critical", now}, {3, 1, "info", now},
				{4, 18, "critical", now}, {5, 18, "critical", now}, {6, 18, "critical", old}};
		for (Object[] a : attack) {
			ps.setInt(1, (Integer) a[0]);
			ps.setInt(2, (Integer) a[1]);
			ps.setString(3, (String) a[2]);
			ps.setTimestamp(4, (Timestamp) a[3]);
			ps.executeUpdate();
		}
		ps = con.prepareStatement("INSERT INTO IPS_Protocol_Anomaly_Family (RuleID, SensorID, RuleName, Family, Category, Priority, ActionType,"
				+ " SourceIP, SourcePort, DestIP, DestPort, AttackTime) VALUES (7, 1, 'pa', 2, 1, 'critical', '1', '10.0.0.1', ?, '10.0.0.2', 80, ?)");
		// Two rows use source port 1000 and one uses 2000, for the port filter check.
		int[] ports = {1000, 1000, 2000};
		for (int port : ports) {
			ps.setInt(1, port);
			ps.setTimestamp(2, now);
			ps.executeUpdate();
		}
		// the source network is stored as its id: 2 corp, 1 external
		ps = con.prepareStatement("INSERT INTO FW_Traffic_Anomaly_Family (logtimestamp, FilterID, SensorID, FilterDesc, Msgpri, Priority, ActionType,"
				+ " Protocol, SourceIP, DestIP, SourcePort, DestPort, srcnettype) VALUES (?, 400001, 1, 'f', ?, ?, 'block', 'tcp', 167772161, ?, 1000, 80, ?)");
		// Each row is Msgpri, Priority, the DestIP number and srcnettype; the first two share a
		// destination and differ only in source network, and the third has another destination.
		Object[][] ta = {{2, "2", 167772162L, "2"}, {2, "2", 167772162L, "1"}, {2, "2", 167772163L, "2"}};
		for (Object[] t : ta) {
			ps.setTimestamp(1, now);
			ps.setInt(2, (Integer) t[0]);
			ps.setString(3, (String) t[1]);
			ps.setLong(4, (Long) t[2]);
			ps.setString(5, (String) t[3]);
			ps.executeUpdate();
		}
		// loaded at start-up by the program
		RuntimeVars.loadSensorIDs();
		RuntimeVars.getFamilies();
	}

	/**
	 * Unticking Info drops the info attack row from every viewer built here.
	 */
	PanelLogs viewer(String table) {
		PanelLogs panel = new PanelLogs(table);
		panel.setLogType(table);
		panel.jCheckBoxInfo.setSelected(false);
		return panel;
	}

	@Test
	public void eachLogViewerShowsOnlyTheMatchingLogs() {
		// attack: the info log is filtered out, and so are the application logs (family 18)
		PanelLogs attack = viewer(RuntimeVars.AttackLogs);
		assertTrue(attack.generate());
		// Of the six attack-table rows, family 18 removes three and the unticked info row one
		// more, leaving 2.
		assertEquals(2, attack.model.getRowCount());

		// application: the 40 day old log is outside the 24 hour period
		PanelLogs app = viewer(RuntimeVars.AppDetectionLogs);
		assertTrue(app.generate());
		// The three family 18 rows, minus the 40 day old one, give 2.
		assertEquals(2, app.model.getRowCount());

		// protocol anomaly: the port filter leaves out the log on port 2000
		PanelLogs pa = viewer(RuntimeVars.ProtocolAnomalyLogs);
		pa.jTextFieldPort.setText("1000");
		assertTrue(pa.generate());
		// The three rows, minus the one on port 2000, give 2.
		assertEquals(2, pa.model.getRowCount());

		// traffic anomaly: addresses are stored as numbers; 10.0.0.3 is filtered out by the IP
		PanelLogs ta = viewer(RuntimeVars.TrafficAnomalyLogs);
		ta.jComboBoxIP.setSelectedItem("10.0.0.2");
		assertTrue(ta.generate());
		assertEquals(2, ta.model.getRowCount());
		// Column 5 shows the destination as address:port.
		assertEquals("10.0.0.2:80", ta.model.getValueAt(0, 5));
	}

	/**
	 * Sets the IP box and clicks Network Analysis under ModalDriver.run. The window the driver
	 * hands over is kept and disposed so run returns, and the dialog's fields stay readable
	 * afterwards.
	 */
	JDialogNetworkAnalysis networkAnalysis(final PanelLogs panel, String ip) throws Exception {
		panel.jComboBoxIP.setSelectedItem(ip);
		// A one-element array lets the anonymous Answer store the window it receives.
		final Window[] shown = new Window[1];
		ModalDriver.run(new Runnable() {
			public void run() { panel.jButtonNetworkAnalysis_actionPerformed(null); }
		}, new ModalDriver.Answer() {
			public void answer(Window w) { shown[0] = w; w.dispose(); }
		});
		assertTrue(shown[0] instanceof JDialogNetworkAnalysis);
		return (JDialogNetworkAnalysis) shown[0];
	}

	@Test(timeout = 120000)
	public void networkAnalysisListsTheMatchingTrafficLogs() throws Exception {
		PanelLogs ta = viewer(RuntimeVars.TrafficAnomalyLogs);
		// addresses and source networks are compared as the numbers the table holds
		JDialogNetworkAnalysis dna = networkAnalysis(ta, "10.0.0.2");
		assertEquals("No Data", dna.nodeInfectedClients.getChildAt(0).toString());
		assertEquals("10.0.0.2 ( 1 )", dna.nodeInfectedServers.getChildAt(0).toString());
		assertEquals("10.0.0.2 ( 1 )", dna.nodeAttackedServers.getChildAt(0).toString());
		// Every seeded traffic row has action 'block', so row 1 shows it in column 8.
		assertEquals("block", dna.rootSubNodeTable.getValueAt(1, 8));

		// a range too
		dna = networkAnalysis(ta, "10.0.0.2-10.0.0.3");
		// The range covers both seeded destinations, giving two server nodes.
		assertEquals(2, dna.nodeInfectedServers.getChildCount());
	}

	@Test
	public void savedFilterIsLoadedBack() throws Exception {
		PanelLogs panel = viewer(RuntimeVars.AttackLogs);
		panel.jCheckBoxMinor.setSelected(false);
		panel.jRadioButtonDate.setSelected(true);
		panel.jTextFieldFromDate.setText("2020-01-01 00:00:00");
		panel.jTextFieldToDate.setText("2020-02-01 00:00:00");
		panel.jComboBoxIP.setSelectedItem("10.0.0.1");
		panel.jCheckBoxAgg.setSelected(true);
		panel.jTableAggCri.setRowSelectionInterval(2, 2);
		// saveFilter returns the new filter's id, which is then loaded into a second panel.
		int id = panel.saveFilter("filter1");

		PanelLogs other = viewer(RuntimeVars.AttackLogs);
		// loadFilter returns true for a stored id and false for an unknown one, as the id + 100
		// check at the end shows.
		assertTrue(other.loadFilter(id));
		assertFalse(other.jCheckBoxMinor.isSelected());
		// Info is unticked by viewer on both panels, so this check alone does not show that it was
		// saved.
		assertFalse(other.jCheckBoxInfo.isSelected());
		assertTrue(other.jCheckBoxCritical.isSelected());
		assertTrue(other.jRadioButtonDate.isSelected());
		assertEquals("2020-02-01 00:00:00", other.jTextFieldToDate.getText());
		assertEquals("10.0.0.1", other.jComboBoxIP.getSelectedItem());
		assertTrue(other.jCheckBoxAgg.isSelected());
		// Row index 2 of the aggregation table is restored as the selection.
		assertEquals(2, other.jTableAggCri.getSelectedRow());
		assertFalse(other.loadFilter(id + 100));
	}

	@Test
	public void graphCountsTheChosenLogType() {
		PanelGraphs graphs = new PanelGraphs();
		// Index 0 of the log type box gives attack logs, as the LogTypeInGraph check confirms.
		graphs.jComboBoxLogTypes.setSelectedIndex(0);
		graphs.jComboBoxX.setSelectedIndex(0);
		// Results row 0 is indexed by priority label; critical 2 and info 1 are the three family 1
		// rows.
		assertTrue(graphs.loadGraphData());
		assertEquals(RuntimeVars.AttackLogs, RuntimeVars.LogTypeInGraph);
		// family 18 logs belong to the application graph
		assertEquals(2.0, graphs.results[0][graphs.labelsX.indexOf("critical")], 0.0);
		assertEquals(1.0, graphs.results[0][graphs.labelsX.indexOf("info")], 0.0);

		// Index 1 gives application logs; the pie type still fills results row 0 in the same way.
		graphs.jComboBoxLogTypes.setSelectedIndex(1);
		graphs.jRadioButtonTypePie.setSelected(true);
		assertTrue(graphs.loadGraphData());
		assertEquals(RuntimeVars.AppDetectionLogs, RuntimeVars.LogTypeInGraph);
		assertEquals(2.0, graphs.results[0][graphs.labelsX.indexOf("critical")], 0.0);
	}

	@Test
	public void graphShowsTheXChoiceAlongItsXAxis() {
		PanelGraphs graphs = new PanelGraphs();
		graphs.jComboBoxX.setSelectedIndex(0);
		graphs.loadData();
		// The chart panel is the first component of jPanelGraph, and its category plot provides
		// the axis label and the column keys.
		CategoryPlot plot = ((ChartPanel) graphs.jPanelGraph.getComponent(0)).getChart().getCategoryPlot();
		assertEquals(Constants.PRIORITY_LEVEL_STRING, plot.getDomainAxis().getLabel());
		// Compared as sets, so the order of the column keys does not matter.
		assertEquals(new HashSet(Arrays.asList("critical", "info")), new HashSet(plot.getDataset().getColumnKeys()));
	}

	@Test(timeout = 120000)
	public void attackNetworkAnalysisLeavesOutApplicationLogs() throws Exception {
		// the two critical application logs (family 18) to 10.0.0.2 are not counted
		JDialogNetworkAnalysis dna = networkAnalysis(viewer(RuntimeVars.AttackLogs), "10.0.0.2");
		assertEquals("10.0.0.2 ( 2 )", dna.nodeAttackedServers.getChildAt(0).toString());
	}

	@Test(timeout = 120000)
	public void malformedAddressIsRefusedBeforeAnyQuery() throws Exception {
		PanelLogs attack = viewer(RuntimeVars.AttackLogs);
		// The value starts at true, so the check only passes if generate actually ran and returned
		// false.
		boolean[] generated = {true};
		// One address has an octet above 255, and the range has a non-numeric end.
		for (String ip : new String[] {"10.22.5.300", "10.22.5.1-10.22.5.x"}) {
			attack.jComboBoxIP.setSelectedItem(ip);
			// Run under the driver because the refusal shows a message, whose text is collected in
			// messages.
			ModalDriver.run(() -> generated[0] = attack.generate(), null);
			assertFalse(generated[0]);
			assertTrue(ModalDriver.messages.toString().contains("Invalid IP Address"));
			// no analysis dialog opens; one would be disposed and leave no message
			ModalDriver.run(() -> attack.jButtonNetworkAnalysis_actionPerformed(null), w -> w.dispose());
			assertTrue(ModalDriver.messages.toString().contains("Invalid IP Address"));
		}
		// a subnet and a list still pass
		attack.jComboBoxIP.setSelectedItem("10.0.0.0/30");
		assertTrue(attack.generate());
		assertEquals(2, attack.model.getRowCount());
		attack.jComboBoxIP.setSelectedItem("10.0.0.9,10.0.0.2");
		assertTrue(attack.generate());
		assertEquals(2, attack.model.getRowCount());
	}
}
