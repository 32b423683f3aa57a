/*
 * Exercises the report filter objects panel against a test database. A seeded traffic-view filter
 * is checked to stay off the attack tab. A new attack filter is then made through the
 * configuration dialog and its stored columns are read back with SQL. Deletion is tried first
 * while a report row points at the filter, then again after the reports are removed. Private Swing
 * fields are reached by reflection through field, and each modal window is answered inside
 * ModalDriver.run.
 */
package com.belvibex.iips.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belvibex.iips.db.TestDatabase;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import javax.swing.AbstractButton;
import javax.swing.JTextField;

import org.junit.Test;

/** Report filter objects made and deleted from the reports' filter objects screen. */
public class PanelFiltersTest {

  /**
   * Reads a field declared on the object's own runtime class; a field inherited from a superclass
   * would throw NoSuchFieldException here.
   */
  static Object field(Object o, String name) throws Exception {
    Field f = o.getClass().getDeclaredField(name);
    f.setAccessible(true);
    return f.get(o);
  }

  @Test
  public void attackFilterIsMadeListedOnItsTabAndDeletedUnlessAReportUsesIt() throws Exception {
    // The seeded row has FilterType 1, while the filter made below is stored with type 0, so the
    // attack tab must leave the seeded row out.
    Connection con = TestDatabase.open("alerts_filters");
    Statement st = con.createStatement();
    st.executeUpdate("INSERT INTO FilterObjects (FilterID, FilterName, FilterType, FilterSourceIP, FilterSeverity)"
        + " VALUES (50, 'lan traffic', 1, '167772161', '')");
    PanelFilters panel = new PanelFilters();
    javax.swing.JTable table = (javax.swing.JTable) field(panel, "jTableFilters");
    panel.loadData();
    // the attack tab does not list the traffic view filter
    assertEquals(0, table.getRowCount());

    // The New button opens a modal dialog, so it is clicked inside ModalDriver.run; the checked
    // reflection exception is wrapped because a Runnable cannot throw it.
    ModalDriver.run(() -> {
      try { ((AbstractButton) field(panel, "jButtonNew")).doClick(); } catch (Exception e) { throw new RuntimeException(e); }
    }, w -> {
      // The dialog is given a name and only its Informational box is changed before OK; the
      // severity string and table text checked below follow from that choice.
      DialogConfigureReportFilter d = (DialogConfigureReportFilter) w;
      ((JTextField) field(d, "jTextFieldName")).setText("probes");
      ((javax.swing.JCheckBox) field(d, "jCheckBoxInformational")).setSelected(false);
      d.doOkAction();
    });

    ResultSet rs = st.executeQuery("SELECT FilterID, FilterType, FilterSeverity, FilterFamily, ReportItems, FilterSourceIP"
        + " FROM FilterObjects WHERE FilterName = 'probes'");
    assertTrue(rs.next());
    int id = rs.getInt(1);
    assertEquals(0, rs.getInt(2));
    assertEquals("11110", rs.getString(3));
    // The family list is sorted first so the assertion does not depend on the order the panel
    // wrote it in.
    String[] families = rs.getString(4).split(",");
    java.util.Arrays.sort(families);
    assertEquals("[2, 3, 8]", java.util.Arrays.toString(families));
    // every attack section of the report
    assertEquals("0,1,2,3,4", rs.getString(5));
    assertEquals("Any", rs.getString(6));
    assertEquals(1, table.getRowCount());
    assertEquals(" Critical,Severe,Minor,Warning", table.getValueAt(0, 1));

    // A report whose AttackFilterID holds the new id puts the filter in use.
    st.executeUpdate("INSERT INTO Reports (ReportID, ReportName, AttackFilterID) VALUES (1, 'daily', '" + id + "')");
    table.setRowSelectionInterval(0, 0);
    // the notice that a report uses it is closed by the driver
    ModalDriver.run(() -> panel.deleteFromTable(), null);
    // The row must still exist after the refused delete.
    assertTrue(st.executeQuery("SELECT 1 FROM FilterObjects WHERE FilterID = " + id).next());

    st.executeUpdate("DELETE FROM Reports");
    // Called without the driver, so with no report referring to the filter it has to finish
    // without opening a modal window.
    panel.deleteFromTable();
    assertFalse(st.executeQuery("SELECT 1 FROM FilterObjects WHERE FilterID = " + id).next());
  }
}
