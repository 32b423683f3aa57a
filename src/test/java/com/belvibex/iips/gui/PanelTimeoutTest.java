/*
 * Tests the timeouts panel of sensor 1. A custom timeout is added, edited and deleted through
 * DialogTimeoutAddEdit, and Apply stores the default timeouts. Rows are read back through
 * Timeout.retrieveAll and DefaultTimeouts.retrieveBySensorID, and ModalDriver.messages must stay
 * empty when the handlers succeed. Both tests share the panel built once in setUp.
 */
package com.belvibex.iips.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.DefaultTimeouts;
import com.belvibex.iips.db.TestDatabase;
import com.belvibex.iips.db.Timeout;

import java.awt.Window;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

/** Timeouts screen: the default timeouts and the custom timeout list. */
public class PanelTimeoutTest {

  static PanelTimeout panel;

  @BeforeClass
  public static void setUp() throws Exception {
    TestDatabase.open("admin_timeout");
    RuntimeVars.createSensorSpecSchema("1");
    RuntimeVars.loadSensorIDs();
    new FrameMain();
    panel = new PanelTimeout(RuntimeVars.frameMain);
    panel.LoadData();
  }

  @Test
  public void addEditAndDeleteACustomTimeout() throws Exception {
    ModalDriver.run(new Runnable() {
      public void run() { panel.jButtonAddNew_actionPerformed(null); }
    }, new ModalDriver.Answer() {
      public void answer(Window w) {
        DialogTimeoutAddEdit d = (DialogTimeoutAddEdit) w;
        d.jTextFieldTimeoutName.setText("telnet");
        d.jTextFieldTimeoutInterval.setText("120");
        d.jComboBoxProtocol.setSelectedItem("TCP");
        d.jTextFieldPort.setText("23");
        d.jButtonOk_actionPerformed(null);
      }
    });
    // retrieveAll has no sensor filter, so the count of 1 assumes the schema starts with no custom
    // timeouts.
    Vector rows = new Timeout().retrieveAll();
    assertEquals(1, rows.size());
    Timeout t = (Timeout) rows.elementAt(0);
    assertEquals("telnet", t.getTimeoutName());
    assertEquals(120, t.getTimeoutValue());
    assertEquals(23, t.getPort());
    // The table model must show the new row, since Edit and Delete below select row 0 of
    // jTableList.
    assertEquals(1, panel.model.getRowCount());

    panel.jTableList.setRowSelectionInterval(0, 0);
    ModalDriver.run(new Runnable() {
      public void run() { panel.jButtonEdit_actionPerformed(null); }
    }, new ModalDriver.Answer() {
      public void answer(Window w) {
        DialogTimeoutAddEdit d = (DialogTimeoutAddEdit) w;
        // Only the interval changes; the name must survive the edit.
        d.jTextFieldTimeoutInterval.setText("300");
        d.jButtonOk_actionPerformed(null);
      }
    });
    t = (Timeout) new Timeout().retrieveAll().elementAt(0);
    assertEquals(300, t.getTimeoutValue());
    assertEquals("telnet", t.getTimeoutName());

    panel.jTableList.setRowSelectionInterval(0, 0);
    ModalDriver.run(new Runnable() {
      public void run() { panel.jButtonDelete_actionPerformed(null); }
    }, new ModalDriver.Answer() {
      public void answer(Window w) throws Exception { ModalDriver.press(w, "jButtonYes"); }
    });
    assertEquals(0, new Timeout().retrieveAll().size());
    // After the confirmed delete, both the stored rows and the panel's model must be empty.
    assertEquals(0, panel.model.getRowCount());
    assertEquals("", ModalDriver.messages.toString());
  }

  @Test
  public void applyStoresTheDefaultTimeouts() throws Exception {
    panel.jTextFieldTCP.setText("90");
    // Zero is accepted for the reset timeout, as the stored 0 below shows.
    panel.jTextFieldTcpReset.setText("0");
    ModalDriver.run(new Runnable() {
      public void run() { panel.jButtonApply_actionPerformed(null); }
    }, null);
    assertEquals("", ModalDriver.messages.toString());
    DefaultTimeouts d = new DefaultTimeouts();
    // retrieveBySensorID returning true shows Apply wrote a row for the runtime sensor.
    assertTrue(d.retrieveBySensorID(RuntimeVars.sensorObj.getSensorid()));
    assertEquals(90, d.getTCP());
    assertEquals(0, d.getTcpReset());
    // Apply also leaves the SyncBlink property set to "true".
    assertEquals("true", com.belvibex.utility.GlobalOptions.GlobalProp.getProperty("SyncBlink"));
  }
}
