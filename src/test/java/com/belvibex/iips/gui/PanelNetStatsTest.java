/*
 * Checks that the network statistics Generate action lists the sensor's reply and refills its
 * table model only on the event dispatch thread. The config socket for IP configuration is
 * replaced by one whose addCommand writes the reply row into NetStats, then keeps
 * CmdManager.recievedBuffer set from a helper thread while the calling thread is alive. A table
 * model listener records, for each change, whether it ran on the event thread. The button is
 * pressed on the event thread, new non-daemon threads are joined, and a final empty invokeAndWait
 * drains queued updates before the checks.
 */
package com.belvibex.iips.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.TestDatabase;
import com.belvibex.iips.net.ConfigSocket;
import com.belvibex.iips.util.CmdManager;
import com.belvibex.utility.Command;

import java.sql.Connection;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import org.junit.Test;

/** Network statistics: the sensor's reply as listed by Generate. */
public class PanelNetStatsTest {

  /** The sensor answers Generate with one connection; the table is refilled on the event thread. */
  @Test(timeout = 30000)
  public void generateListsTheReplyOnTheEventThread() throws Exception {
    final Connection con = TestDatabase.open("panel_netstats");
    final PanelNetStats panel = new PanelNetStats();
    // The command is answered at once by a database row, so no sensor connection is needed.
    RuntimeVars.configSocketForIPConfiguration = new ConfigSocket() {
      public void addCommand(Command command) {
        try {
          con.createStatement().executeUpdate("INSERT INTO NetStats (SensorID, SourceIP, SourcePort, DestIP, DestPort, Protocol)"
              + " VALUES (1, '10.0.0.1', '1234', '10.0.0.2', '80', 'TCP')");
        } catch (Exception ex) {
          throw new RuntimeException(ex);
        }
        // CmdManager clears the flag after this returns, so the reply is signalled until the caller ends.
        final Thread caller = Thread.currentThread();
        new Thread() {
          public void run() { while (caller.isAlive()) CmdManager.recievedBuffer = true; }
        }.start();
      }
    };
    // Vector, since the listener may be called from a thread other than the test's.
    final Vector onEventThread = new Vector();
    panel.model.addTableModelListener(new TableModelListener() {
      public void tableChanged(TableModelEvent e) { onEventThread.add(Boolean.valueOf(SwingUtilities.isEventDispatchThread())); }
    });
    // Threads alive before the click, so that the ones Generate starts can be told apart.
    final Set before = new HashSet();
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        before.addAll(Thread.getAllStackTraces().keySet());
        panel.jButtonGenerate_actionPerformed(null);
      }
    });
    // Each new non-daemon thread gets up to 10 seconds, and the 30 second test timeout bounds the
    // whole run.
    for (Thread t : Thread.getAllStackTraces().keySet())
      if (!before.contains(t) && !t.isDaemon()) t.join(10000);
    // An empty task queued after the pending ones returns only when they have run, so table
    // updates posted by worker threads are finished.
    SwingUtilities.invokeAndWait(new Runnable() { public void run() {} });
    assertTrue(onEventThread.size() > 0);
    // The recorded list is the failure message, so it shows which changes ran off the event
    // thread.
    assertTrue(onEventThread.toString(), !onEventThread.contains(Boolean.FALSE));
    assertEquals(1, panel.model.getRowCount());
    // Column 2 joins the source IP and port with a colon.
    assertEquals("10.0.0.1:1234", panel.model.getValueAt(0, 2));
  }
}
