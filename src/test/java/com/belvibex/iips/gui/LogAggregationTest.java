package com.belvibex.iips.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belvibex.gui.aggregation.JAggregation;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.TestDatabase;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Timestamp;

import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/** The log viewers' aggregated view: a tree-table of groups whose rows open to their logs. */
public class LogAggregationTest {

  @BeforeClass
  public static void setUp() throws Exception {
    Connection con = TestDatabase.open("log_aggregation");
    Timestamp now = new Timestamp(System.currentTimeMillis() - 60000);
    PreparedStatement ps = con.prepareStatement("INSERT INTO IPS_Attack_Family (RuleID, SensorID, RuleName, Family,"
        + " Category, Priority, ActionType, SourceIP, SourcePort, DestIP, DestPort, AttackTime)"
        + " VALUES (?, 1, 'r', 1, 1, 'critical', '1', ?, 1000, '10.0.0.9', 80, ?)");
    Object[][] attack = {{1, "10.0.0.1"}, {2, "10.0.0.1"}, {3, "10.0.0.2"}, {4, "10.0.0.2"}};
    for (Object[] a : attack) {
      ps.setInt(1, (Integer) a[0]);
      ps.setString(2, (String) a[1]);
      ps.setTimestamp(3, now);
      ps.executeUpdate();
    }
    ps = con.prepareStatement("INSERT INTO SystemLogs (SensorID, LogDesc, AttackTime) VALUES (1, ?, ?)");
    String[] descs = {"link down", "link down", "disk full", "disk full"};
    for (String d : descs) {
      ps.setString(1, d);
      ps.setTimestamp(2, now);
      ps.executeUpdate();
    }
    RuntimeVars.loadSensorIDs();
    RuntimeVars.getFamilies();
  }

  /** Lets the panel load its groups, opens the last row and returns the table's row count. */
  static int expandLastRow(final JAggregation table) throws Exception {
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        table.getTree().expandRow(table.getRowCount() - 1);
      }
    });
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
      }
    });
    return table.getRowCount();
  }

  @Test
  public void attackLogsGroupedBySourceOpenToTheirLogs() throws Exception {
    PanelLogs panel = new PanelLogs(RuntimeVars.AttackLogs);
    panel.setLogType(RuntimeVars.AttackLogs);
    panel.jCheckBoxAgg.setSelected(true);
    panel.jTableAggCri.setRowSelectionInterval(1, 1);
    assertTrue(panel.generate());
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
      }
    });
    JAggregation table = panel.panelLogAggregation.aggregationTable;
    // the load has ended, so the model no longer reports one running
    assertFalse(panel.panelLogAggregation.model.isReloading());
    // the root and one row for each source address
    assertEquals(3, table.getRowCount());
    assertEquals(5, expandLastRow(table));
    // both logs under the opened group come from its source
    assertEquals(table.getValueAt(2, 5), table.getValueAt(3, 5));
    assertEquals(table.getValueAt(2, 5), table.getValueAt(4, 5));
  }

  @Test
  public void systemLogsGroupByEachCriterion() throws Exception {
    int[] groups = {1, 2, 1};
    for (int cri = 0; cri < groups.length; cri++) {
      PanelSystemLogs panel = new PanelSystemLogs();
      panel.jCheckBoxAgg.setSelected(true);
      panel.jTableAggCri.setRowSelectionInterval(cri, cri);
      assertTrue(panel.generate());
      SwingUtilities.invokeAndWait(new Runnable() {
        public void run() {
        }
      });
      JAggregation table = panel.panelSystemLogAggregation.aggregationTable;
      assertFalse("criterion " + cri, panel.panelSystemLogAggregation.model.isReloading());
      assertEquals("criterion " + cri, 1 + groups[cri], table.getRowCount());
      // the last group holds the two logs of one description, or all four
      assertEquals("criterion " + cri, 1 + groups[cri] + (cri == 1 ? 2 : 4), expandLastRow(table));
    }
  }
}
