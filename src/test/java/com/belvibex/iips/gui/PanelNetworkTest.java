/*
 * Checks that Apply on the global network values panel writes four NetworkVariables rows for
 * sensor 1, and that a new panel loads the custom choices back. Internal is set to a custom subnet
 * and the first external entry to a negated custom subnet, while the untouched entries are stored
 * as ANY. The rows are read in NVName order and joined as name=value; so a single string
 * comparison covers all four.
 */
package com.belvibex.iips.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.TestDatabase;
import com.belvibex.utility.GlobalOptions;

import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.Test;

/** Global values screen: Apply stores the networks for the sensor and reads them back. */
public class PanelNetworkTest {

  @Test
  public void applyStoresTheNetworks() throws Exception {
    Connection con = TestDatabase.open("admin_network");
    RuntimeVars.createSensorSpecSchema("1");
    RuntimeVars.loadSensorIDs();
    new FrameMain();
    final PanelNetwork panel = new PanelNetwork();
    panel.loadData();
    panel.jRadioButtonInternalCustom.setSelected(true);
    panel.jTextFieldInternalCustom.setText("10.0.0.0/8");
    panel.jRadioButtonExternalCustom1.setSelected(true);
    // A ticked Not box stores a leading ! before the subnet, as the externalServer value shows.
    panel.jCheckBoxExternalNot1.setSelected(true);
    panel.jTextFieldExternalCustom1.setText("192.168.1.0/24");
    ModalDriver.run(new Runnable() {
      public void run() { panel.jButtonApply_actionPerformed(null); }
    }, null);
    assertEquals("", ModalDriver.messages.toString());
    ResultSet r = con.createStatement().executeQuery(
        "SELECT NVName, NVValue FROM NetworkVariables WHERE SensorID=1 ORDER BY NVName");
    StringBuilder s = new StringBuilder();
    while (r.next()) s.append(r.getString(1)).append('=').append(r.getString(2)).append(';');
    assertEquals("externalClient=ANY;externalServer=!192.168.1.0/24;internalClient=10.0.0.0/8;internalServer=ANY;", s.toString());

    // A second panel reads the rows back; the ! turns into a ticked Not box next to the bare
    // subnet.
    PanelNetwork back = new PanelNetwork();
    back.loadData();
    assertTrue(back.jRadioButtonExternalCustom1.isSelected());
    assertTrue(back.jCheckBoxExternalNot1.isSelected());
    assertEquals("192.168.1.0/24", back.jTextFieldExternalCustom1.getText());
    // Apply also copies internalClient into GlobalProp under intoto.network.internalClient.
    assertEquals("10.0.0.0/8", GlobalOptions.GlobalProp.getProperty("intoto.network.internalClient"));
  }
}
