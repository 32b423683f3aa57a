/*
 * Drives the schedule dialog through its static mode flags. It reads and sets its private fields
 * by reflection, then calls insertScheduleConfiguration directly. A new schedule must be stored
 * with its cron expression, and an edit must update the same row. A second new schedule under a
 * taken name must be refused with a message, leaving one row.
 */
package com.belvibex.iips.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belvibex.iips.db.Schedules;
import com.belvibex.iips.db.TestDatabase;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.ResultSet;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.Test;

/**
 * A schedule object made in the reports screens is stored with the Quartz expression the reporting
 * jobs run on, and an edit of it is stored over the same row.
 */
public class DialogConfigureSchedulesTest {

  /**
   * getDeclaredField sees only fields declared on the object's own runtime class, not inherited
   * ones.
   */
  private static Object field(Object o, String name) throws Exception {
    Field f = o.getClass().getDeclaredField(name);
    f.setAccessible(true);
    return f.get(o);
  }

  @Test
  public void newScheduleIsStoredAndEditedInPlace() throws Exception {
    TestDatabase.open("dialog_schedules");
    PanelSchedules panel = new PanelSchedules();

    // The mode flags are static and are read when the dialog is built, so they are set before each
    // construction.
    DialogConfigureSchedules.New = true;
    DialogConfigureSchedules.Edit = false;
    DialogConfigureSchedules.Clone = false;
    DialogConfigureSchedules d = new DialogConfigureSchedules(panel);
    ((JTextField) field(d, "jTextFieldName")).setText("Daily at 1 PM");
    ((JComboBox) field(d, "jComboBoxAt")).setSelectedIndex(13);
    d.insertScheduleConfiguration();

    Schedules s = new Schedules();
    assertTrue(s.retrieveByName("Daily at 1 PM"));
    // Index 13 yields hour 13. In Quartz order (seconds, minutes, hours, day of month, month, day
    // of week), that gives "0 0 13 * * ?".
    assertEquals("0 0 13 * * ?", s.getCronExpression());

    DialogConfigureSchedules.New = false;
    DialogConfigureSchedules.Edit = true;
    // The static ScheduleID tells the edit dialog which row to load into its fields.
    DialogConfigureSchedules.ScheduleID = s.getScheduleID();
    DialogConfigureSchedules e = new DialogConfigureSchedules(panel);
    assertEquals("Daily at 1 PM", ((JTextField) field(e, "jTextFieldName")).getText());
    assertEquals(13, ((JComboBox) field(e, "jComboBoxAt")).getSelectedIndex());
    ((JTextField) field(e, "jTextFieldName")).setText("Daily at 2 PM");
    ((JComboBox) field(e, "jComboBoxAt")).setSelectedIndex(14);
    e.insertScheduleConfiguration();

    Schedules back = new Schedules();
    assertTrue(back.retrieveByName("Daily at 2 PM"));
    // An unchanged ID shows that the edit updated the row instead of adding one.
    assertEquals(s.getScheduleID(), back.getScheduleID());
    assertEquals("0 0 14 * * ?", back.getCronExpression());
  }

  @Test
  public void newScheduleUnderATakenNameIsRefused() throws Exception {
    Connection con = TestDatabase.open("dialog_schedules_taken");
    PanelSchedules panel = new PanelSchedules();
    DialogConfigureSchedules.New = true;
    DialogConfigureSchedules.Edit = false;
    DialogConfigureSchedules.Clone = false;
    // The same name is entered twice, and the second attempt must be refused.
    for (int i = 0; i < 2; i++) {
      final DialogConfigureSchedules d = new DialogConfigureSchedules(panel);
      ((JTextField) field(d, "jTextFieldName")).setText("Nightly");
      // Any message box the insert raises is closed without a specific answer, and its text is
      // recorded in ModalDriver.messages.
      ModalDriver.run(new Runnable() {
        public void run() { d.insertScheduleConfiguration(); }
      }, null);
      d.dispose();
    }
    ResultSet r = con.createStatement().executeQuery("SELECT count(*) FROM Schedules WHERE ScheduleName = 'Nightly'");
    r.next();
    assertEquals(1, r.getInt(1));
    assertTrue(ModalDriver.messages.toString(), ModalDriver.messages.toString().contains("Already Exists"));
  }
}
