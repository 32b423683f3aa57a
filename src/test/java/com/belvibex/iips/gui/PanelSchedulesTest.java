package com.belvibex.iips.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belvibex.iips.db.TestDatabase;

import java.sql.Statement;

import org.junit.Test;

/** A schedule object deleted from the reports' schedules screen, unless a report runs on it. */
public class PanelSchedulesTest {

  @Test
  public void scheduleIsDeletedUnlessAReportRunsOnIt() throws Exception {
    Statement st = TestDatabase.open("alerts_schedules").createStatement();
    st.executeUpdate("INSERT INTO Schedules (ScheduleID, ScheduleName, TimePeriod) VALUES (3, 'nightly', 1)");
    st.executeUpdate("INSERT INTO Reports (ReportID, ReportName, ScheduleID) VALUES (1, 'daily', '2,3')");
    PanelSchedules panel = new PanelSchedules();
    panel.loadData();
    assertEquals(1, panel.jTableSchedules.getRowCount());

    panel.jTableSchedules.setRowSelectionInterval(0, 0);
    // the notice that a report runs on it is closed by the driver
    ModalDriver.run(() -> panel.deleteFromTable(), null);
    assertTrue(st.executeQuery("SELECT 1 FROM Schedules").next());

    st.executeUpdate("UPDATE Reports SET ScheduleID = '2'");
    panel.jTableSchedules.setRowSelectionInterval(0, 0);
    panel.deleteFromTable();
    assertFalse(st.executeQuery("SELECT 1 FROM Schedules").next());
    assertEquals(0, panel.jTableSchedules.getRowCount());
  }
}
