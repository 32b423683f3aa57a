/*
 * Shares one PanelSensor across tests, over a database seeded with sensor 1 named first, with
 * multi-sensor mode on and a local listening socket set as the configuration controller. Button
 * handlers run inside ModalDriver.run, and each dialog is filled in the Answer. Results are read
 * through text from the current DbGlobal connection, including whether a per-sensor rules table
 * exists in pg_tables. The last test points a DialogSensorAddEdit at a SensorStandIn, changes the
 * sensor's own address through the IP configuration dialogs and checks that the new address is
 * stored.
 */
package com.belvibex.iips.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.DbGlobal;
import com.belvibex.iips.db.Sensors;
import com.belvibex.iips.db.TestDatabase;
import com.belvibex.iips.util.CmdManager;
import com.belvibex.stub.SensorStandIn;
import com.belvibex.utility.GlobalOptions;

import java.awt.Window;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.sql.ResultSet;
import java.util.Properties;

import javax.swing.JTable;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The sensors screen: a sensor is added, edited and deleted through the sensor dialog, and the
 * sensor's own interfaces and routes are set from that dialog against the sensor stand-in.
 */
public class PanelSensorTest {

  static PanelSensor panel;
  /**
   * Open for the whole class; nothing in the tests accepts on it, and its backlog of 5 holds the
   * incoming connects.
   */
  static ServerSocket controller;

  @BeforeClass
  public static void setUp() throws Exception {
    TestDatabase.open("rules_sensors");
    GlobalOptions.GlobalProp.setProperty("intoto.wizard", "no");
    // the console that manages several sensors; in single-sensor mode only the first is added
    RuntimeVars.SingleSensorMode = false;
    // an edit reconnects to the configuration controller: a listening port takes its place
    controller = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
    GlobalOptions.GlobalProp.setProperty("intoto.confIP", "127.0.0.1");
    GlobalOptions.GlobalProp.setProperty("intoto.confPort", "" + controller.getLocalPort());
    Sensors first = new Sensors();
    first.setSensorid(1);
    first.setSensorname("first");
    first.setSensorip("10.0.0.1");
    first.insert();
    RuntimeVars.loadSensorIDs();
    new FrameMain();
    panel = new PanelSensor();
    panel.LoadData();
  }

  /**
   * Returns the first column of the first row as text, or null when the query returns no row.
   */
  static String text(String query) throws Exception {
    // the program may open a new connection of its own, so the current one is asked
    ResultSet r = DbGlobal.cm.createStatement().executeQuery(query);
    return r.next() ? r.getString(1) : null;
  }

  /**
   * Selects the first row whose column 0 equals the id boxed as an Integer, so the column must
   * hold Integer values; fails the test when the sensor is not listed.
   */
  static void select(JTable table, int sensorId) {
    for (int i = 0; i < table.getRowCount(); i++) {
      if (Integer.valueOf(sensorId).equals(table.getValueAt(i, 0))) {
        table.setRowSelectionInterval(i, i);
        return;
      }
    }
    throw new AssertionError("sensor " + sensorId + " is not listed");
  }

  @Test(timeout = 20000)
  public void sensorIsAddedEditedAndDeletedWithItsTables() throws Exception {
    ModalDriver.run(new Runnable() {
      public void run() { panel.jButtonAddNew_actionPerformed(null); }
    }, new ModalDriver.Answer() {
      public void answer(Window w) {
        DialogSensorAddEdit d = (DialogSensorAddEdit) w;
        d.jTextFieldName.setText("edge");
        d.jTextFieldIPAddress.setText("10.0.0.2");
        d.jButtonOk_actionPerformed(null);
      }
    });
    // The new sensor gets id 2, the one after the seeded sensor 1.
    assertEquals("10.0.0.2", text("SELECT SensorIP FROM Sensors WHERE SensorID=2 AND SensorName='edge'"));
    // Adding a sensor also creates 8 TrafficFilters rows and a rules table named after its id;
    // PostgreSQL keeps unquoted names in lower case, hence rules2.
    assertEquals("8", text("SELECT count(*) FROM TrafficFilters WHERE SensorID=2"));
    assertEquals("1", text("SELECT count(*) FROM pg_tables WHERE tablename='rules2'"));

    select(panel.jTableList, 2);
    ModalDriver.run(new Runnable() {
      public void run() { panel.jButtonEdit_actionPerformed(null); }
    }, new ModalDriver.Answer() {
      public void answer(Window w) {
        DialogSensorAddEdit d = (DialogSensorAddEdit) w;
        d.jTextAreaDesc.setText("branch office");
        d.jButtonOk_actionPerformed(null);
      }
    });
    assertEquals("branch office", text("SELECT SensorDesc FROM Sensors WHERE SensorID=2"));

    select(panel.jTableList, 2);
    ModalDriver.run(new Runnable() {
      public void run() { panel.jButtonDelete_actionPerformed(null); }
    }, new ModalDriver.Answer() {
      public void answer(Window w) throws Exception { ModalDriver.press(w, "jButtonYes"); }
    });
    assertEquals("0", text("SELECT count(*) FROM Sensors WHERE SensorID=2"));
    // Deleting the sensor drops its rules table too.
    assertEquals("0", text("SELECT count(*) FROM pg_tables WHERE tablename='rules2'"));
  }

  @Test(timeout = 40000)
  public void eachCloneGetsItsOwnRules() throws Exception {
    // The clones' ids are expected to be the two after the current maximum, since earlier tests
    // may have left sensors.
    int last = Integer.parseInt(text("SELECT max(SensorID) FROM Sensors"));
    // the same sensor cloned twice: both clones are named "first-1"
    for (int i = 0; i < 2; i++) {
      select(panel.jTableList, 1);
      ModalDriver.run(new Runnable() {
        public void run() { panel.jButtonClone_actionPerformed(null); }
      }, new ModalDriver.Answer() {
        // OK is pressed with the cloned values unchanged, so the second clone repeats the first's
        // name; each must still get its own rules table.
        public void answer(Window w) { ((DialogSensorAddEdit) w).jButtonOk_actionPerformed(null); }
      });
    }
    // Each clone is deleted after its check, so later tests see only the sensors they add.
    for (int id = last + 1; id <= last + 2; id++) {
      assertEquals("1", text("SELECT count(*) FROM pg_tables WHERE tablename='rules" + id + "'"));
      select(panel.jTableList, id);
      ModalDriver.run(new Runnable() {
        public void run() { panel.jButtonDelete_actionPerformed(null); }
      }, new ModalDriver.Answer() {
        public void answer(Window w) throws Exception { ModalDriver.press(w, "jButtonYes"); }
      });
    }
  }

  @Test(timeout = 20000)
  public void sensorWithoutANameIsRefused() throws Exception {
    ModalDriver.run(new Runnable() {
      public void run() { panel.jButtonAddNew_actionPerformed(null); }
    }, new ModalDriver.Answer() {
      public void answer(Window w) {
        DialogSensorAddEdit d = (DialogSensorAddEdit) w;
        // A name of only a space counts as missing, as the message check below expects.
        d.jTextFieldName.setText(" ");
        d.jTextFieldIPAddress.setText("10.0.0.5");
        d.jButtonOk_actionPerformed(null);
        // If OK was refused and the dialog is still showing, Cancel closes it so ModalDriver.run
        // can return.
        if (d.isVisible())
          d.jButtonCancel_actionPerformed(null);
      }
    });
    // The expected text is looked up by key in the program's language strings, so the check
    // follows the wording the dialog shows.
    assertTrue(ModalDriver.messages.toString(), ModalDriver.messages.indexOf(RuntimeVars.getNativeLangString("The_Sensor_Name_must")) != -1);
    assertEquals("0", text("SELECT count(*) FROM Sensors WHERE SensorIP='10.0.0.5'"));
  }

  @Test(timeout = 60000)
  public void interfaceAndRouteAreSetFromTheSensorDialog() throws Exception {
    Properties box = new Properties();
    box.setProperty("sensor.port", "0");
    // listening on every local address, so the sensor is reached again at its new one
    box.setProperty("sensor.bind", "0.0.0.0");
    SensorStandIn sensor = new SensorStandIn(box);
    sensor.start();
    Sensors other = new Sensors();
    other.setSensorid(3);
    other.setSensorname("third");
    other.setSensorip("127.0.0.1");
    // Sensor 3 points at the loopback address, where the SensorStandIn listens.
    other.setPreshared("changeme");
    other.insert();
    try {
      final DialogSensorAddEdit dialog = new DialogSensorAddEdit(RuntimeVars.frameMain, "", false, other);
      // the dialog reaches the sensor on the port it finds set, here the stand-in's
      RuntimeVars.sensorObjForIPConfiguration = new Sensors();
      RuntimeVars.ConfigPort = sensor.getPort();

      ModalDriver.run(new Runnable() {
        public void run() { dialog.jButtonIPConfiguration_actionPerformed(null); }
      }, new ModalDriver.Answer() {
        public void answer(Window w) {
          // the edit dialog opens from inside the answer to the configuration dialog
          if (w instanceof DialogEditIPconfiguration) {
            // Setting this dialog's address and pressing OK changes the address of the interface
            // selected in the list.
            DialogEditIPconfiguration e = (DialogEditIPconfiguration) w;
            e.jTextFieldIPaddress.setText("127.0.0.2");
            e.jButtonOk_actionPerformed(null);
            return;
          }
          DialogIPConfiguration d = (DialogIPConfiguration) w;
          JTable list = d.panelIPConfiguration.jTableList;
          // Picks the interface row whose column 1 shows the sensor's current address; Edit then
          // opens the edit dialog handled above.
          for (int i = 0; i < list.getRowCount(); i++) {
            if ("127.0.0.1".equals(list.getValueAt(i, 1)))
              list.setRowSelectionInterval(i, i);
          }
          d.jButtonEdit_actionPerformed(null);
          d.jButtonOk_actionPerformed(null);
        }
      });
      // the sensor's own address changed: it is stored and shown in the sensor dialog
      assertEquals("127.0.0.2", text("SELECT SensorIP FROM Sensors WHERE SensorID=3"));
      assertEquals("127.0.0.2", dialog.jTextFieldIPAddress.getText());
      dialog.dispose();
    } finally {
      // Restores shared state whether the test passes or fails: IP configuration mode off, the
      // sensor closed, and ConfigPort moved off this closed port for later tests.
      CmdManager.setIPConfigurationMode(false);
      sensor.close();
      RuntimeVars.ConfigPort = 2009;
    }
  }
}
