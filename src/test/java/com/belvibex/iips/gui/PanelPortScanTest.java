/*
 * Drives the port scan panel and its add/edit dialog against a per-test database opened by
 * TestDatabase, and reads results back through Portscan. The first test sets the enabled flag,
 * rate and sample time, presses Apply through ModalDriver and checks the stored row. The second
 * seeds two rows on different networks and checks that the dialog refuses to move one onto the
 * other's network.
 */
package com.belvibex.iips.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Portscan;
import com.belvibex.iips.db.TestDatabase;

import java.sql.Connection;

import org.junit.Test;

/** Port scan screen: Apply stores the sensor's port scan thresholds. */
public class PanelPortScanTest {

  @Test
  public void applyStoresTheThresholds() throws Exception {
    TestDatabase.open("admin_portscan");
    RuntimeVars.createSensorSpecSchema("1");
    RuntimeVars.loadSensorIDs();
    new FrameMain();
    // The FrameMain built above is not kept: the panel takes RuntimeVars.frameMain, so the frame
    // must be built first.
    final PanelPortScan panel = new PanelPortScan(RuntimeVars.frameMain);
    panel.LoadData();
    panel.jCheckBoxEnabled.setSelected(true);
    panel.jTextFieldRate.setText("250");
    panel.jTextFieldTime.setText("5");
    ModalDriver.run(new Runnable() {
      public void run() { panel.jButtonApply_actionPerformed(null); }
    }, null);
    assertEquals("", ModalDriver.messages.toString());
    // The row is found by the current sensor's id, that of the sensor whose schema was created
    // above.
    Portscan p = (Portscan) new Portscan().retrieveAllWhere(" SensorID=" + RuntimeVars.sensorObj.getSensorid()).elementAt(0);
    assertEquals(1, p.getEnabled());
    assertEquals("250", p.getRate());
    assertEquals("5", p.getSampletime());
  }

  @Test
  public void editRefusesTheNetworkOfAnotherEntry() throws Exception {
    Connection con = TestDatabase.open("admin_portscan_edit");
    RuntimeVars.loadSensorIDs();
    new FrameMain();
    con.createStatement().execute("INSERT INTO Portscan VALUES (101, 1, 1, 'lan', '100', '5'), (102, 1, 1, 'dmz', '100', '5')");
    Portscan dmz = (Portscan) new Portscan().retrieveAllWhere(" RecID=102").elementAt(0);
    final DialogPortscanAddEdit d = new DialogPortscanAddEdit(RuntimeVars.frameMain, "", true, dmz);
    d.jComboBoxSnet.setSelectedItem("lan");
    ModalDriver.run(new Runnable() {
      public void run() { d.jButtonOk_actionPerformed(null); }
    }, null);
    // The message log is passed as the failure text, so a failing check shows what was said
    // instead.
    assertTrue(ModalDriver.messages.toString(), ModalDriver.messages.toString().contains("already exists"));
    // The refused OK leaves the record object's network unchanged.
    assertEquals("dmz", dmz.getSnet());
    d.jComboBoxSnet.setSelectedItem("dmz");
    // Back on its own network, the row passes checkFields with no error text, so the refusal came
    // from the clash with row 101.
    assertEquals("", d.checkFields());
  }
}
