/*
 * Tests the packet capture panel for sensor 1. The cases are a full add, edit and delete through
 * the add/edit dialog, a refused delete of a started capture, and a download whose link vanishes
 * just after its check. One panel and connection are shared by all tests, so each uses its own
 * capture name and reloads the panel after inserting rows by SQL. only fetches the single capture
 * with a given name and fails on zero or several; select finds its row by CapID in column 0 and
 * fails if it is absent.
 */
package com.belvibex.iips.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.PacketCapture;
import com.belvibex.iips.db.TestDatabase;
import com.belvibex.iips.net.ConfigSocket;

import java.awt.Window;
import java.sql.Connection;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

/** Packet capture: the capture definitions of the current sensor. */
public class PanelPacketCaptureTest {

  static Connection con;
  static PanelPacketCapture panel;

  @BeforeClass
  public static void setUp() throws Exception {
    con = TestDatabase.open("panel_packetcapture");
    RuntimeVars.loadSensorIDs();
    new FrameMain();
    panel = new PanelPacketCapture(RuntimeVars.frameMain);
    panel.LoadData();
  }

  /**
   * Shared answer for the delete confirmation, pressing jButtonYes.
   */
  static final ModalDriver.Answer YES = new ModalDriver.Answer() {
    public void answer(Window w) throws Exception { ModalDriver.press(w, "jButtonYes"); }
  };

  static PacketCapture only(String name) throws Exception {
    Vector v = new PacketCapture().retrieveAllWhere("CapName='" + name + "'");
    assertEquals(1, v.size());
    return (PacketCapture) v.elementAt(0);
  }

  static void select(int capID) {
    for (int i = 0; i < panel.jTableLearning.getRowCount(); i++)
      if (panel.jTableLearning.getValueAt(i, 0).toString().equals("" + capID)) {
        panel.jTableLearning.setRowSelectionInterval(i, i);
        return;
      }
    throw new AssertionError("no row " + capID);
  }

  @Test
  public void addEditAndDeleteACapture() throws Exception {
    ModalDriver.run(new Runnable() {
      public void run() { panel.jButtonCapturingAddNew_actionPerformed(null); }
    }, new ModalDriver.Answer() {
      public void answer(Window w) {
        DialogAddEditPacketCapture d = (DialogAddEditPacketCapture) w;
        d.jTextFieldCaptureName.setText("web");
        d.jTextFieldNoOfPackets.setText("100");
        // With the custom port chosen, the port text is stored as the destination port, and the
        // source stays ANY, as the assertions below show.
        d.jRadioButtonCheckOnPortCustom.setSelected(true);
        d.jTextFieldCheckOnPortCustom.setText("80");
        d.jButtonOk_actionPerformed(null);
      }
    });
    assertEquals("", ModalDriver.messages.toString());
    PacketCapture c = only("web");
    assertEquals(1, c.getSensorid());
    assertEquals(100, c.getNoOfPackets());
    assertEquals("80", c.getDestport());
    assertEquals("ANY", c.getSourceip());
    // Status 0 is shown as Not Started in column 8 of the table.
    assertEquals(0, c.getStatusCode());
    select(c.getCapID());
    assertEquals("Not Started", panel.jTableLearning.getValueAt(panel.jTableLearning.getSelectedRow(), 8));
    ModalDriver.run(new Runnable() {
      public void run() { panel.jButtonCapturingEdit_actionPerformed(null); }
    }, new ModalDriver.Answer() {
      public void answer(Window w) {
        DialogAddEditPacketCapture d = (DialogAddEditPacketCapture) w;
        // The edit dialog opens with the stored custom port filled in.
        assertEquals("80", d.jTextFieldCheckOnPortCustom.getText());
        d.jTextFieldNoOfPackets.setText("500");
        d.jButtonOk_actionPerformed(null);
      }
    });
    assertEquals("", ModalDriver.messages.toString());
    c = only("web");
    assertEquals(500, c.getNoOfPackets());
    // The port is kept when only the packet count changes.
    assertEquals("80", c.getDestport());

    select(c.getCapID());
    ModalDriver.run(new Runnable() {
      public void run() { panel.jButtonCapturingDelete_actionPerformed(null); }
    }, YES);
    assertEquals("", ModalDriver.messages.toString());
    assertEquals(0, new PacketCapture().retrieveAllWhere("CapName='web'").size());
  }

  @Test
  public void aStartedCaptureIsNotDeleted() throws Exception {
    // Status 1 is inserted directly, so the capture is already started.
    con.createStatement().executeUpdate("INSERT INTO PacketCapture (SensorID, CapName, Interface, SourceIP, SourcePort, DestIP, DestPort,"
        + " Protocol, NoOfPackets, Status) VALUES (1, 'running', 'Internal', 'ANY', 'ANY', 'ANY', 'ANY', 'Any', 10, 1)");
    // Reloaded so the inserted row appears in the table for select.
    panel.LoadData();
    select(only("running").getCapID());
    ModalDriver.run(new Runnable() {
      public void run() { panel.jButtonCapturingDelete_actionPerformed(null); }
    }, YES);
    // A message is shown instead of deleting, and the row keeps status 1.
    assertTrue(ModalDriver.messages.length() > 0);
    assertEquals(1, only("running").getStatusCode());
  }

  /** The link drops and is replaced just as a download starts: the main window is released. */
  @Test(timeout = 30000)
  public void aFailedDownloadReleasesTheMainWindow() throws Exception {
    // Inserted with status -1 and the panel reloaded, so Download has a row to act on.
    con.createStatement().executeUpdate("INSERT INTO PacketCapture (SensorID, CapName, Interface, SourceIP, SourcePort, DestIP, DestPort,"
        + " Protocol, NoOfPackets, Status) VALUES (1, 'ready', 'Internal', 'ANY', 'ANY', 'ANY', 'ANY', 'Any', 10, -1)");
    panel.LoadData();
    select(only("ready").getCapID());
    // CheckConnection reports success but clears RuntimeVars.configSocket, so the code after the
    // check finds no link.
    RuntimeVars.configSocket = new ConfigSocket() {
      public boolean CheckConnection() { RuntimeVars.configSocket = null; return true; }
    };
    // Snapshot of live threads, so that threads started by the download can be joined.
    Set before = new HashSet(Thread.getAllStackTraces().keySet());
    ModalDriver.run(new Runnable() {
      public void run() { panel.jButtonDownload_actionPerformed(null); }
    }, null);
    for (Thread t : Thread.getAllStackTraces().keySet())
      if (!before.contains(t) && !t.isDaemon()) t.join(10000);
    // After the failure, neither the main window's glass pane nor the progress bar stays visible.
    assertFalse(panel.main.glassPane.isVisible());
    assertFalse(panel.pbUpgrade.isVisible());
  }
}
