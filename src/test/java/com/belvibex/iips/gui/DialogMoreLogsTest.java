/*
 * Seeds 103 attack logs from one source and builds the aggregated attack view, which fills
 * logstemp with a group id. It then opens the more-logs dialog for that group and checks its rows
 * and its button layout. Last, it checks that deleting one log and then all logs removes them from
 * IPS_Attack_Family. The panel's generate call must come before the dialog, since the group id is
 * read from the table it fills.
 */
package com.belvibex.iips.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.TestDatabase;

import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.Test;

/** The logs behind an aggregated group's "more logs" row: its page, and deleting from it. */
public class DialogMoreLogsTest {

	/**
	 * Runs a query expected to return one row and returns its first column as an int; the count(*)
	 * queries used here always yield exactly one row.
	 */
	static int count(Connection con, String query) throws Exception {
		ResultSet r = con.createStatement().executeQuery(query);
		r.next();
		return r.getInt(1);
	}

	@Test
	public void deletingFromTheGroupRemovesItsLogs() throws Exception {
		Connection con = TestDatabase.open("popup_morelogs");
		// one source with more logs than a group shows
		con.createStatement().executeUpdate("INSERT INTO IPS_Attack_Family (RuleID, SensorID, RuleName, Family, Category, Priority, ActionType,"
				+ " SourceIP, SourcePort, DestIP, DestPort, AttackTime) SELECT i, 1, 'r', 1, 1, 'critical', 'Reported', '10.0.0.1', 1000,"
				+ " '10.0.0.9', 80, NOW() - i * INTERVAL '1 second' FROM generate_series(1, 103) AS i");
		RuntimeVars.loadSensorIDs();
		RuntimeVars.getFamilies();
		PanelLogs panel = new PanelLogs(RuntimeVars.AttackLogs);
		panel.setLogType(RuntimeVars.AttackLogs);
		panel.jCheckBoxAgg.setSelected(true);
		panel.jTableAggCri.setRowSelectionInterval(1, 1);
		assertTrue(panel.generate());
		ResultSet r = con.createStatement().executeQuery("SELECT DISTINCT Aid FROM logstemp");
		r.next();
		String aid = r.getString(1);
		DialogMoreLogs more = new DialogMoreLogs(null, "", aid, 103);
		assertEquals(3, more.model.getRowCount());
		more.setVisible(true);
		// Close stands in the one row of buttons, not wrapped below the window
		assertTrue(more.jButtonClose.getY() + more.jButtonClose.getHeight() <= more.jPanelButtons.getHeight());
		// Deletes the log in row 0; loadData must run before the row count drops from 3 to 2, and
		// one of the 103 seeded rows is gone from the table.
		more.deleteLogs(new int[] {0});
		more.loadData();
		assertEquals(2, more.model.getRowCount());
		assertEquals(102, count(con, "SELECT count(*) FROM IPS_Attack_Family"));
		more.deleteAllLogs();
		assertEquals(0, count(con, "SELECT count(*) FROM IPS_Attack_Family"));
		more.dispose();
	}
}
