/*
 * Checks that Apply on the general settings panel writes the edited controls into
 * GlobalOptions.GlobalProp. These are auto alert on with interval 7, lock on minimize off (stored
 * under MinPassword), the default sensor taken from the one seeded Sensors row, and the login
 * name. The sensor row and the username property are set before FrameMain and the panel are built
 * and loadData runs.
 */
package com.belvibex.iips.gui;

import static org.junit.Assert.assertEquals;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.TestDatabase;
import com.belvibex.utility.GlobalOptions;

import org.junit.Test;

/** General screen: Apply stores the refresh intervals, the lock on minimize and the login name. */
public class PanelGeneralTest {

  @Test
  public void applyStoresTheSettings() throws Exception {
    // The only seeded sensor has id 1, which is the value expected under DefaultSensor.
    TestDatabase.open("admin_general").createStatement().execute(
        "insert into Sensors (SensorID, SensorName, SensorIP) values (1, 'sensor1', '127.0.0.1')");
    RuntimeVars.loadSensorIDs();
    GlobalOptions.GlobalProp.setProperty("intoto.username", "admin");
    new FrameMain();
    final PanelGeneral panel = new PanelGeneral();
    panel.loadData();
    panel.jCheckBoxAutoAlerts.setSelected(true);
    panel.jTextFieldAutoAlerts.setText("7");
    panel.jCheckBoxAutoLockOnMinimize.setSelected(false);
    panel.jTextFieldLoginName.setText("operator");
    // Apply runs under ModalDriver.run with no answer, so any notice it shows is closed by the
    // driver and its text is collected in messages, which must stay empty.
    ModalDriver.run(new Runnable() {
      public void run() { panel.jButtonApply_actionPerformed(null); }
    }, null);
    assertEquals("", ModalDriver.messages.toString());
    assertEquals("true", GlobalOptions.GlobalProp.getProperty("intoto.autoAlert"));
    assertEquals("7", GlobalOptions.GlobalProp.getProperty("intoto.autoAlertTime"));
    assertEquals("false", GlobalOptions.GlobalProp.getProperty("MinPassword"));
    assertEquals("1", GlobalOptions.GlobalProp.getProperty("DefaultSensor"));
    assertEquals("operator", GlobalOptions.GlobalProp.getProperty("intoto.username"));
  }
}
