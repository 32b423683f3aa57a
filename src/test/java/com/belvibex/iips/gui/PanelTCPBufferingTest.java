/*
 * Tests the TCP buffering panel of sensor 1 by driving its Add New, Edit and Delete handlers
 * through ModalDriver and reading the stored rows back through Tcpbuffering. setUp creates the
 * sensor-specific schema for sensor 1 before loading sensor IDs, builds the main frame, and loads
 * the panel once. Both tests share that panel and the database, and the refused-port test relies
 * on the first test leaving no rows behind.
 */
package com.belvibex.iips.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Portmap;
import com.belvibex.iips.db.TestDatabase;
import com.belvibex.iips.db.Tcpbuffering;

import java.awt.Window;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

/** TCP buffering screen: add, edit and delete entries, refused on a port-mapped port. */
public class PanelTCPBufferingTest {

  static PanelTCPBuffering panel;

  @BeforeClass
  public static void setUp() throws Exception {
    TestDatabase.open("admin_tcpbuffering");
    RuntimeVars.createSensorSpecSchema("1");
    RuntimeVars.loadSensorIDs();
    new FrameMain();
    panel = new PanelTCPBuffering(RuntimeVars.frameMain);
    panel.LoadData();
  }

  static Vector rows() throws Exception {
    // Reads every Tcpbuffering row of the runtime sensor, so counts reflect the database rather
    // than the panel's model.
    return new Tcpbuffering().retrieveAllWhere(" SensorID=" + RuntimeVars.sensorObj.getSensorid());
  }

  static void add(final String name, final String port) throws Exception {
    ModalDriver.run(new Runnable() {
      public void run() { panel.jButtonAddNew_actionPerformed(null); }
    }, new ModalDriver.Answer() {
      public void answer(Window w) {
        DialogTCPBufferingAddEdit d = (DialogTCPBufferingAddEdit) w;
        d.jTextFieldRecordName.setText(name);
        d.jTextFieldPort.setText(port);
        // Byte mode with 1536 is expected to be stored as mode "bytes" with mode value 1536.
        d.jRadioButtonBytes.setSelected(true);
        d.jComboxBytes.setSelectedItem("1536");
        // Direction index 2 matches the PktDir 2 of the port map in the refusal test.
        d.jComboBoxPktDir.setSelectedIndex(2);
        d.jCheckBoxEnable.setSelected(true);
        d.jButtonOk_actionPerformed(null);
        // If Ok refused the entry and left the dialog showing, Cancel closes it so ModalDriver.run
        // can return; the refused-port test depends on this.
        if (d.isVisible()) d.jButtonCancel_actionPerformed(null);
      }
    });
  }

  @Test
  public void addEditAndDeleteAnEntry() throws Exception {
    add("pop3", "110");
    Vector v = rows();
    assertEquals(1, v.size());
    Tcpbuffering t = (Tcpbuffering) v.elementAt(0);
    assertEquals("pop3", t.getTcpname());
    assertEquals(110, t.getPort());
    assertEquals("bytes", t.getMode());
    assertEquals(1536, t.getModevalue());
    assertEquals(1, t.getEnabled());
    // The panel's model must have refreshed to the single stored row, since Edit and Delete below
    // select row 0.
    assertEquals(1, panel.model.getRowCount());

    panel.jTableList.setRowSelectionInterval(0, 0);
    ModalDriver.run(new Runnable() {
      public void run() { panel.jButtonEdit_actionPerformed(null); }
    }, new ModalDriver.Answer() {
      public void answer(Window w) {
        DialogTCPBufferingAddEdit d = (DialogTCPBufferingAddEdit) w;
        // Switching to delimit mode and disabling must leave the name unchanged, as the checks
        // below show.
        d.jRadioButtonDelimit.setSelected(true);
        d.jCheckBoxEnable.setSelected(false);
        d.jButtonOk_actionPerformed(null);
      }
    });
    t = (Tcpbuffering) rows().elementAt(0);
    assertEquals("delimit", t.getMode());
    assertEquals(0, t.getEnabled());
    assertEquals("pop3", t.getTcpname());

    panel.jTableList.setRowSelectionInterval(0, 0);
    ModalDriver.run(new Runnable() {
      public void run() { panel.jButtonDelete_actionPerformed(null); }
    }, new ModalDriver.Answer() {
      public void answer(Window w) throws Exception { ModalDriver.press(w, "jButtonYes"); }
    });
    assertEquals(0, rows().size());
    assertEquals("", ModalDriver.messages.toString());
  }

  @Test
  public void anEnabledEntryOnAPortMappedPortIsRefused() throws Exception {
    // Stores a TCP port map on 8080 under the next id, so the enabled proxy entry added on the
    // same port collides with it.
    Portmap p = new Portmap();
    p.setPortmapname("web");
    p.setPortmapcatname("HTTP");
    p.setAddresstype("");
    p.setAddress1("ANY");
    p.setAddress2("");
    p.setProtocol("TCP");
    p.setPort(8080);
    p.setPktDir(2);
    p.insert("" + (p.getMaxId() + 1));
    add("proxy", "8080");
    // A refusal stores no row and records a message.
    assertEquals(0, rows().size());
    assertTrue(ModalDriver.messages.length() > 0);
  }
}
