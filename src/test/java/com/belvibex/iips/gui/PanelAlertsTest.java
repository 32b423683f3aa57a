/*
 * Checks the alert report screen against a live test database: loading the screen purges reports
 * older than their alert's DeleteDays, a click shows a report and marks it read, Email queues a
 * message holding the report, and Delete removes only the selected report. The first test runs
 * those steps in order on one report, with modal dialogs answered through ModalDriver. The second
 * calls the static purge directly and checks that it covers more than one alert. Each test opens
 * its own database.
 */
package com.belvibex.iips.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belvibex.gui.dialog.DialogEMail;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.util.EMailDb;
import com.belvibex.iips.db.Emails;
import com.belvibex.iips.db.TestDatabase;

import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.Test;

/** Alert reports read, mailed and deleted from the alert messages screen. */
public class PanelAlertsTest {

  @Test
  public void reportIsReadMailedAndDeleted() throws Exception {
    Connection con = TestDatabase.open("alerts_alerts");
    Statement st = con.createStatement();
    // Alert 1 keeps reports for 3 days, so of the three reports inserted, report 9, dated 5 days
    // back, is purged on load and 10 and 11 stay.
    st.executeUpdate("INSERT INTO Alerts (AlertID, AlertName, DeleteDays, DeleteCount) VALUES (1, 'web attacks', 3, 25)");
    st.executeUpdate("INSERT INTO AlertReports (AlertReportID, AlertID, AlertReport, AlertReportStatus, dateReported)"
        + " VALUES (10, 1, '<html>five probes</html>', 'unread', NOW()), (11, 1, '<html>six probes</html>', 'unread', NOW()),"
        + " (9, 1, '<html>old probes</html>', 'unread', NOW() - INTERVAL '5 days')");
    // The mail dialog's result is handed to this thread; as a daemon thread it does not keep the
    // JVM running after the tests.
    RuntimeVars.emailDb = new EMailDb();
    RuntimeVars.emailDb.setDaemon(true);
    RuntimeVars.emailDb.start();

    PanelAlerts panel = new PanelAlerts();
    // reports older than the alert's delete days are purged as the screen loads
    panel.loadData();
    assertEquals(2, panel.jTableList.getRowCount());
    // The order of the two remaining rows is not fixed, so the row holding report 10 is found
    // first.
    int row = "10".equals(panel.jTableList.getValueAt(0, 0)) ? 0 : 1;

    // a click shows the report and stores it as read
    panel.jTableList.setRowSelectionInterval(row, row);
    panel.jTableList_mouseClicked(new MouseEvent(panel.jTableList, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
    assertTrue(panel.jEditorPaneMessage.getText().contains("five probes"));
    ResultSet rs = st.executeQuery("SELECT AlertReportStatus FROM AlertReports WHERE AlertReportID = 10");
    rs.next();
    assertEquals("read", rs.getString(1));

    ModalDriver.run(() -> panel.jButtoneMail_actionPerformed(null), w -> {
      DialogEMail mail = (DialogEMail) w;
      mail.tEMail.setText("admin@localhost");
      // Hiding the modal dialog ends its wait, so the handler carries on with the address just
      // typed.
      mail.setVisible(false);
    });
    // The queued mail shows up in Emails later, not during the handler, so the test polls up to
    // 100 times at 100 ms, about 10 s.
    for (int i = 0; i < 100 && new Emails().count() == 0; i++) Thread.sleep(100);
    Emails queued = (Emails) new Emails().retrieveAll().elementAt(0);
    assertEquals("admin@localhost", queued.getToaddr());
    assertTrue(queued.getBody().contains("five probes"));

    ModalDriver.run(() -> panel.jButtonDelete_actionPerformed(null), w -> ModalDriver.press(w, "jButtonYes"));
    rs = st.executeQuery("SELECT AlertReportID FROM AlertReports");
    assertTrue(rs.next());
    assertEquals(11, rs.getInt(1));
    // Report 9 was already purged, so deleting report 10 leaves only report 11, in the table and
    // in the list.
    assertEquals(1, panel.jTableList.getRowCount());
  }

  @Test
  public void oldReportsOfEveryAlertArePurged() throws Exception {
    Connection con = TestDatabase.open("alerts_purge");
    Statement st = con.createStatement();
    // the first alert has fewer reports than its delete count; the second has one past its days
    st.executeUpdate("INSERT INTO Alerts (AlertID, AlertName, DeleteDays, DeleteCount) VALUES (1, 'web attacks', 3, 25), (2, 'scans', 3, 25)");
    st.executeUpdate("INSERT INTO AlertReports (AlertReportID, AlertID, AlertReport, AlertReportStatus, dateReported)"
        + " VALUES (10, 1, 'probes', 'unread', NOW()), (11, 2, 'old scans', 'unread', NOW() - INTERVAL '5 days')");

    // Report 11 of alert 2 is 5 days old against 3 days and is removed; report 10 of alert 1 is
    // new and stays, so the purge covers each alert.
    PanelAlerts.deleteOldAlerts();
    ResultSet rs = st.executeQuery("SELECT AlertReportID FROM AlertReports ORDER BY AlertReportID");
    assertTrue(rs.next());
    assertEquals(10, rs.getInt(1));
    assertFalse(rs.next());
  }
}
