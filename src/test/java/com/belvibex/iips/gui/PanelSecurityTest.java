/*
 * The first test starts a SensorStandIn that requires security with a given secret and sets the
 * same secret on the panel. It then presses Ok, checks the stored intoto.security keys, and waits
 * until intoto.iipsVersion is filled in by the reconnect to the sensor. The second test makes
 * IntotoSocket.Connect fail against a port with no listener. From inside the retry dialog it opens
 * a listener on that port and presses jButton1 so the connect is tried again.
 */
package com.belvibex.iips.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.TestDatabase;
import com.belvibex.iips.net.ConfigSocket;
import com.belvibex.net.IntotoSocket;
import com.belvibex.stub.SensorStandIn;
import com.belvibex.utility.GlobalOptions;

import java.awt.Window;
import java.net.ServerSocket;
import java.util.Properties;

import org.junit.Test;

/** Security screen: Ok stores the pre-shared secret and reconnects to the sensor with it. */
public class PanelSecurityTest {

  @Test(timeout = 20000)
  public void okStoresTheSecretAndReconnectsSecurely() throws Exception {
    // Registers the Cryptix provider with the JCE before any secured connection is made.
    java.security.Security.addProvider(new cryptix.provider.Cryptix());
    TestDatabase.open("panel_security");
    GlobalOptions.GlobalProp.setProperty("intoto.wizard", "no");
    RuntimeVars.loadSensorIDs();
    new FrameMain();
    Properties box = new Properties();
    // Port 0 lets the system pick a free port, which getPort then reports.
    box.setProperty("sensor.port", "0");
    box.setProperty("sensor.security", "true");
    box.setProperty("sensor.secret", "s3cret42");
    SensorStandIn sensor = new SensorStandIn(box);
    sensor.start();
    RuntimeVars.ConfigPort = sensor.getPort();
    GlobalOptions.GlobalProp.setProperty("intoto.sensorIP", "127.0.0.1");
    // Removed so the wait below ends only on a value set by the new connection.
    GlobalOptions.GlobalProp.remove("intoto.iipsVersion");
    final PanelSecurity panel = new PanelSecurity();
    panel.jCheckBoxSecurity.setSelected(true);
    panel.jTextFieldSecret.setText("s3cret42");
    ModalDriver.run(new Runnable() {
      public void run() { panel.jButtonOk_actionPerformed(null); }
    }, null);
    assertEquals("", ModalDriver.messages.toString());
    assertEquals("true", GlobalOptions.GlobalProp.getProperty("intoto.security"));
    assertEquals("s3cret42", GlobalOptions.GlobalProp.getProperty("intoto.security.secret"));
    // the sensor's keys are read with the stored secret: only then do its signed replies arrive
    for (int i = 0; i < 200 && GlobalOptions.GlobalProp.getProperty("intoto.iipsVersion") == null; i++)
      Thread.sleep(50);
    assertNotNull(GlobalOptions.GlobalProp.getProperty("intoto.iipsVersion"));
    sensor.close();
  }

  /** Ok's reconnect finds the sensor down; the user retries once it is up. */
  @Test(timeout = 20000)
  public void reconnectReturnsOnceTheRetriedSensorAnswers() throws Exception {
    TestDatabase.open("panel_security");
    RuntimeVars.configSocket = new ConfigSocket();
    // Binding to port 0 and closing at once yields a port with no listener when Connect first
    // tries it.
    ServerSocket free = new ServerSocket(0);
    final int port = free.getLocalPort();
    free.close();
    final IntotoSocket socket = new IntotoSocket();
    // A one-element array lets the answer callback hand the listener back for closing.
    final ServerSocket[] sensor = new ServerSocket[1];
    ModalDriver.run(new Runnable() {
      public void run() { socket.Connect("127.0.0.1", port, true); }
    }, new ModalDriver.Answer() {
      public void answer(Window w) throws Exception {
        sensor[0] = new ServerSocket(port);
        // The listener is opened before the retry button is pressed, so the retried connect
        // succeeds.
        ModalDriver.press(w, "jButton1");
      }
    });
    assertTrue(socket.socket.isConnected());
    sensor[0].close();
  }
}
