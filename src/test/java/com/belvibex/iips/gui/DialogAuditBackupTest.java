/*
 * Tests the audit log deletion schedule. The dialog's weekly choice must be stored and must yield
 * a future deletion date on the chosen weekday and hour, and a second dialog must read the choice
 * back. When a due deletion keeps every log, the panel's timer must not be replaced in a loop. A
 * due deletion must reload the panel's tables on the event thread without losing the stored
 * signature server. Each test rebuilds the same database.
 */
package com.belvibex.iips.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.TestDatabase;

import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Timer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import org.junit.Test;

public class DialogAuditBackupTest {

  @Test
  public void storedScheduleGivesTheDeletionDatePanelAuditReads() {
    TestDatabase.open("iips_test_audit_backup");
    DialogAuditBackup d = new DialogAuditBackup();
    d.loadData();
    // The seed schedule in the schema is monthly.
    assertTrue(d.jRadioButtonMonthly.isSelected());
    d.jRadioButtonWeekly.setSelected(true);
    // Week index 3 must yield a date falling on a Wednesday, as checked below.
    d.jComboBoxWeek.setSelectedIndex(3);
    d.jComboBoxTime.setSelectedItem("12:00 PM");
    d.jTextFieldKeepNoOfLogs.setText("2000");
    // The handler is called directly with a null event, so no button press or event is needed.
    d.jButtonOk_actionPerformed(null);

    Timestamp t = RuntimeVars.auditLogs.getAuditLogBackupDate();
    Calendar c = Calendar.getInstance();
    c.setTime(t);
    assertEquals(Calendar.WEDNESDAY, c.get(Calendar.DAY_OF_WEEK));
    assertEquals(12, c.get(Calendar.HOUR_OF_DAY));
    // The next deletion date must lie in the future, not on a past Wednesday.
    assertTrue(t.getTime() > System.currentTimeMillis());
    assertEquals("2000", RuntimeVars.auditLogs.getAuditKeepNoLogs());

    DialogAuditBackup again = new DialogAuditBackup();
    again.loadData();
    assertTrue(again.jRadioButtonWeekly.isSelected());
    assertEquals(3, again.jComboBoxWeek.getSelectedIndex());
    assertEquals("12:00 PM", again.jComboBoxTime.getSelectedItem());
  }

  @Test
  public void aDueDeletionThatKeepsEveryLogRunsOnceAndWaits() throws Exception {
    TestDatabase.open("iips_test_audit_backup");
    PanelAudit panel = new FrameMain().panelAudit;
    DialogAuditBackup d = new DialogAuditBackup();
    d.loadData();
    d.jTextFieldKeepNoOfLogs.setText("0");
    d.jButtonOk_actionPerformed(null);
    // the stored deletion date has come
    RuntimeVars.auditLogs.updateAuditBackupDate(new Timestamp(System.currentTimeMillis() - 60000));
    panel.LogsDeletionSchedule();
    Thread.sleep(1000);
    // The timer is read one second after scheduling and again one second later. Finding the same
    // object shows the panel did not reschedule again after running once.
    Timer t = panel.backupTimer;
    Thread.sleep(1000);
    assertSame(t, panel.backupTimer);
  }

  @Test
  public void aDueDeletionReloadsTheTablesOnTheEventThread() throws Exception {
    TestDatabase.open("iips_test_audit_backup");
    PanelAudit panel = new FrameMain().panelAudit;
    RuntimeVars.auditLogs.addNewSystemActivity("Login", new Timestamp(System.currentTimeMillis()), "admin");
    RuntimeVars.auditLogs.updateSignatureURL("sig.example.org", "True");
    // The array lets the listener record its result. With &=, a single call made off the event
    // thread leaves the flag false.
    final boolean[] onEventThread = {true};
    final CountDownLatch reloaded = new CountDownLatch(1);
    panel.modelSystem.addTableModelListener(new TableModelListener() {
      public void tableChanged(TableModelEvent e) {
        onEventThread[0] &= SwingUtilities.isEventDispatchThread();
        reloaded.countDown();
      }
    });
    RuntimeVars.auditLogs.updateAuditBackupDate(new Timestamp(System.currentTimeMillis() - 60000));
    panel.LogsDeletionSchedule();
    Timer t = panel.backupTimer;
    assertTrue(reloaded.await(30, TimeUnit.SECONDS));
    assertTrue(onEventThread[0]);
    // the whole reload has run once the event queue has passed it; only old logs go
    SwingUtilities.invokeAndWait(new Runnable() { public void run() {} });
    assertEquals("sig.example.org", panel.jTextSigServer.getText());
    // let the task finish with the database before the next test drops it
    for (int i = 0; i < 100 && panel.backupTimer == t; i++)
      Thread.sleep(100);
    panel.backupTimer.cancel();
  }
}
