/*
 * Takes an e-mail object through creation, renaming and deletion on the e-mail objects screen,
 * checking the EmailGroups table with SQL after each step. The add and edit dialogs are filled in
 * through ModalDriver, and their fields and buttons are reached by name through reflection in
 * field, click and type, which set text and press buttons directly. Between the two delete
 * attempts a Reports row points at the object, so the first delete must leave it and the second,
 * once that row is gone, must remove it.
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
import javax.swing.text.JTextComponent;

import org.junit.Test;

/** E-mail objects made, edited and deleted from the reports' e-mail objects screen. */
public class PanelEmailGroupsTest {

  /**
   * Reads a field declared on the object's own class, so it finds fields of that exact class only,
   * not inherited ones.
   */
  static Object field(Object o, String name) throws Exception {
    Field f = o.getClass().getDeclaredField(name);
    f.setAccessible(true);
    return f.get(o);
  }

  static void click(Object o, String button) throws Exception {
    ((AbstractButton) field(o, button)).doClick();
  }

  static void type(Object o, String text, String value) throws Exception {
    ((JTextComponent) field(o, text)).setText(value);
  }

  @Test
  public void emailObjectIsMadeEditedAndDeletedUnlessAReportUsesIt() throws Exception {
    Connection con = TestDatabase.open("alerts_emailgroups");
    Statement st = con.createStatement();
    PanelEmailGroups panel = new PanelEmailGroups();
    panel.loadData();

    // Runnable.run cannot throw checked exceptions, so the reflection call's exception is wrapped.
    ModalDriver.run(() -> { try { click(panel, "jButtonNew"); } catch (Exception e) { throw new RuntimeException(e); } }, add -> {
      type(add, "jTextFieldName", "admins");
      type(add, "jTextAreaDescription", "night shift");
      // Both addresses go in as one comma-separated entry; the stored list keeps them in that
      // order and EmailCount is 2.
      type(add, "jTextFieldEmail", "ann@example.com,bob@example.com");
      click(add, "commandButtonAddEMail");
      click(add, "commandButtonOk");
    });
    ResultSet rs = st.executeQuery("SELECT EmailGroupID, EmailList, EmailCount, EmailGroupDescription FROM EmailGroups WHERE EmailGroupName = 'admins'");
    assertTrue(rs.next());
    int id = rs.getInt(1);
    assertEquals("ann@example.com,bob@example.com", rs.getString(2));
    assertEquals(2, rs.getInt(3));
    assertEquals("night shift", rs.getString(4));
    assertEquals(1, panel.jTableEmailGroups.getRowCount());

    panel.jTableEmailGroups.setRowSelectionInterval(0, 0);
    // Only the name changes; the checks after it show the address list is kept.
    ModalDriver.run(() -> panel.doEditAction(), edit -> {
      type(edit, "jTextFieldName", "operators");
      click(edit, "commandButtonOk");
    });
    rs = st.executeQuery("SELECT EmailGroupName, EmailList FROM EmailGroups WHERE EmailGroupID = " + id);
    assertTrue(rs.next());
    assertEquals("operators", rs.getString(1));
    assertEquals("ann@example.com,bob@example.com", rs.getString(2));

    // a report that mails to the object keeps it
    st.executeUpdate("INSERT INTO Reports (ReportID, ReportName, EmailGroupID) VALUES (1, 'daily', '" + id + "')");
    panel.jTableEmailGroups.setRowSelectionInterval(0, 0);
    // the notice that a report uses it is closed by the driver
    ModalDriver.run(() -> panel.deleteFromTable(), null);
    // The object is still stored because the report refers to its ID.
    assertTrue(st.executeQuery("SELECT 1 FROM EmailGroups").next());

    st.executeUpdate("DELETE FROM Reports");
    panel.jTableEmailGroups.setRowSelectionInterval(0, 0);
    // Called without the driver because, with no report using the object, no dialog is expected.
    panel.deleteFromTable();
    assertFalse(st.executeQuery("SELECT 1 FROM EmailGroups").next());
    assertEquals(0, panel.jTableEmailGroups.getRowCount());
  }
}
