/*
 * Exercises PanelReports and DialogConfigureReportObject through private members reached by
 * reflection: fields such as jTableReports are read, and the dialog's private OK handler is
 * called. The first test seeds two filter objects and creates a report named weekly. It then edits
 * the report to drop its traffic view filter and deletes it, checking the Reports row after each
 * step. The second test packs the panel in a frame and checks the minutes field's laid-out width.
 */
package com.belvibex.iips.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belvibex.iips.db.TestDatabase;
import com.belvibex.iips.gui.components.CheckBoxList;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.Test;

/** Report rules made, edited and deleted from the reports screen. */
public class PanelReportsTest {

  /**
   * Reads a field declared on the object's own class; getDeclaredField does not see inherited
   * fields and throws NoSuchFieldException for them.
   */
  static Object field(Object o, String name) throws Exception {
    Field f = o.getClass().getDeclaredField(name);
    f.setAccessible(true);
    return f.get(o);
  }

  /** Presses OK of the report dialog on the event thread, as the button does. */
  static void ok(final DialogConfigureReportObject d) throws Exception {
    // The handler is private, so it is reflected; an exception it throws reaches the caller
    // wrapped in InvocationTargetException.
    final Method m = DialogConfigureReportObject.class.getDeclaredMethod("commandButtonOkActionPerformed", java.awt.event.ActionEvent.class);
    m.setAccessible(true);
    m.invoke(d, (Object) null);
  }

  @Test
  public void reportIsMadeEditedAndDeleted() throws Exception {
    Connection con = TestDatabase.open("alerts_reports");
    Statement st = con.createStatement();
    // The test later expects filter 4, named probes, as the attack filter and filter 5, named lan,
    // as the traffic view filter, matched by name in the two check box lists.
    st.executeUpdate("INSERT INTO FilterObjects (FilterID, FilterName, FilterType, FilterSeverity, FilterSourceIP, ReportItems)"
        + " VALUES (4, 'probes', 0, '11111', 'Any', '0'), (5, 'lan', 1, '', '167772161', '5')");
    PanelReports panel = new PanelReports();
    panel.loadData();
    JTable table = (JTable) field(panel, "jTableReports");

    // The lambdas wrap reflection's checked exceptions, since Runnable cannot throw them.
    ModalDriver.run(() -> {
      try { ((AbstractButton) field(panel, "jButtonNew")).doClick(); } catch (Exception e) { throw new RuntimeException(e); }
    }, w -> {
      DialogConfigureReportObject d = (DialogConfigureReportObject) w;
      ((JTextField) field(d, "jTextFieldName")).setText("weekly");
      d.doKeyAction();
      ((CheckBoxList) field(d, "checkBoxListAttackFilters")).selectItem("probes");
      ((CheckBoxList) field(d, "checkBoxListTrafficViewFilters")).selectItem("lan");
      ok(d);
    });
    ResultSet rs = st.executeQuery("SELECT ReportID, AttackFilterID, TrafficViewFilterID, FilePath, Subject FROM Reports WHERE ReportName = 'weekly'");
    assertTrue(rs.next());
    int id = rs.getInt(1);
    // Filter ids come back from text columns, so they are compared as strings.
    assertEquals("4", rs.getString(2));
    assertEquals("5", rs.getString(3));
    // the time stamp is put in when the report is generated
    assertTrue(rs.getString(4), rs.getString(4).endsWith("Reports/weekly.pdf"));
    assertTrue(rs.getString(5).endsWith("weekly"));
    assertEquals(1, table.getRowCount());

    table.setRowSelectionInterval(0, 0);
    // A one-element array lets the lambda hand the name shown in the edit dialog out to the test.
    String[] shown = new String[1];
    ModalDriver.run(() -> panel.doEditAction(), w -> {
      DialogConfigureReportObject e = (DialogConfigureReportObject) w;
      shown[0] = ((JTextField) field(e, "jTextFieldName")).getText();
      ((CheckBoxList) field(e, "checkBoxListTrafficViewFilters")).deselectItem("lan");
      ok(e);
    });
    assertEquals("weekly", shown[0]);
    rs = st.executeQuery("SELECT AttackFilterID, TrafficViewFilterID, FilePath FROM Reports WHERE ReportID = " + id);
    assertTrue(rs.next());
    assertEquals("4", rs.getString(1));
    // Deselecting the only traffic view filter stores an empty string rather than null.
    assertEquals("", rs.getString(2));
    assertTrue(rs.getString(3), rs.getString(3).endsWith("Reports/weekly.pdf"));

    table.setRowSelectionInterval(0, 0);
    panel.deleteFromTable();
    // Here deleteFromTable opens no dialog, so it runs without ModalDriver.
    assertFalse(st.executeQuery("SELECT 1 FROM Reports").next());
    assertEquals(0, table.getRowCount());
  }

  @Test
  public void refreshRowGivesTheMinutesFieldItsWidth() throws Exception {
    javax.swing.JFrame frame = new javax.swing.JFrame();
    frame.getContentPane().add(new PanelReports());
    frame.pack();
    JTextField minutes = (JTextField) field(frame.getContentPane().getComponent(0), "jTextFieldTime");
    // After pack, the field's actual width must equal its preferred width.
    assertEquals(minutes.getPreferredSize().width, minutes.getWidth());
    frame.dispose();
  }
}
