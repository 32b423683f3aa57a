/*
 * Uses one PanelProbeAndPortscan, built in setUp, for both tests. The threshold test sets two text
 * fields, presses Apply and reads the values back from GlobalOptions.GlobalProp under
 * intoto.probect and intoto.portscantime. The omitted-port test adds, edits and deletes one entry
 * through DialogAddEditOmitProbe, checking the Omitprobe table and the panel's table model at each
 * step. Its checks read element 0 and count rows, so they assume the Omitprobe table starts empty.
 */
package com.belvibex.iips.gui;

import static org.junit.Assert.assertEquals;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Omitprobe;
import com.belvibex.iips.db.TestDatabase;
import com.belvibex.utility.GlobalOptions;

import java.awt.Window;

import org.junit.BeforeClass;
import org.junit.Test;

/** Probe and port scan screen: the thresholds and the list of ports omitted from probing. */
public class PanelProbeAndPortscanTest {

  static PanelProbeAndPortscan panel;

  @BeforeClass
  public static void setUp() throws Exception {
    TestDatabase.open("admin_probe");
    RuntimeVars.loadSensorIDs();
    new FrameMain();
    panel = new PanelProbeAndPortscan();
    panel.LoadData();
  }

  @Test
  public void applyStoresTheThresholds() throws Exception {
    panel.jTextFieldProbeCT.setText("300");
    panel.jTextFieldPortscanTime.setText("20");
    ModalDriver.run(new Runnable() {
      public void run() { panel.jButtonApply_actionPerformed(null); }
    }, null);
    assertEquals("", ModalDriver.messages.toString());
    assertEquals("300", GlobalOptions.GlobalProp.getProperty("intoto.probect"));
    assertEquals("20", GlobalOptions.GlobalProp.getProperty("intoto.portscantime"));
  }

  @Test
  public void addEditAndDeleteAnOmittedPort() throws Exception {
    ModalDriver.run(new Runnable() {
      public void run() { panel.jButtonAddNew_actionPerformed(null); }
    }, new ModalDriver.Answer() {
      public void answer(Window w) {
        DialogAddEditOmitProbe d = (DialogAddEditOmitProbe) w;
        d.jTextFieldRecordName.setText("ntp");
        d.jComboBoxProtocol.setSelectedItem("UDP");
        d.jTextFieldPort.setText("123");
        d.jTextFieldSnet.setText("corp");
        d.jComboBoxPktDir.setSelectedIndex(1);
        d.jButtonOk_actionPerformed(null);
      }
    });
    // One row in the panel's model shows the list was refreshed after the dialog closed.
    assertEquals(1, panel.model.getRowCount());
    Omitprobe o = (Omitprobe) new Omitprobe().retrieveAll().elementAt(0);
    assertEquals("ntp", o.getProbename());
    assertEquals("UDP", o.getProtocol());
    // The port is stored as text, so it is compared as a string.
    assertEquals("123", o.getPort());
    assertEquals(1, o.getPktdir());
    assertEquals("corp", o.getSnet());

    // Edit and Delete act on the selected row; with one row, index 0 is that row.
    panel.jTableList.setRowSelectionInterval(0, 0);
    ModalDriver.run(new Runnable() {
      public void run() { panel.jButtonEdit_actionPerformed(null); }
    }, new ModalDriver.Answer() {
      public void answer(Window w) {
        DialogAddEditOmitProbe d = (DialogAddEditOmitProbe) w;
        d.jTextFieldPort.setText("124");
        d.jButtonOk_actionPerformed(null);
      }
    });
    o = (Omitprobe) new Omitprobe().retrieveAll().elementAt(0);
    assertEquals("124", o.getPort());
    // Only the port was changed; the name is checked to show the edit kept the other fields.
    assertEquals("ntp", o.getProbename());

    panel.jTableList.setRowSelectionInterval(0, 0);
    ModalDriver.run(new Runnable() {
      public void run() { panel.jButtonDelete_actionPerformed(null); }
    }, new ModalDriver.Answer() {
      public void answer(Window w) throws Exception { ModalDriver.press(w, "jButtonYes"); }
    });
    // An empty message log here means no error dialog appeared during the add, the edit or the
    // delete.
    assertEquals(0, new Omitprobe().retrieveAll().size());
    assertEquals("", ModalDriver.messages.toString());
  }
}
