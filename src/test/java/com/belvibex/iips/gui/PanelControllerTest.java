package com.belvibex.iips.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.TestDatabase;
import com.belvibex.utility.GlobalOptions;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

/** Controller screen: Ok stores the controller's address and port and connects to it. */
public class PanelControllerTest {

  @Test(timeout = 60000)
  public void okStoresTheAddressAndConnects() throws Exception {
    TestDatabase.open("panel_controller");
    GlobalOptions.GlobalProp.setProperty("intoto.wizard", "no");
    RuntimeVars.loadSensorIDs();
    // the chosen sensor, which the console then loads in the controller
    RuntimeVars.sensorObj.setSensorip("10.0.0.1");
    RuntimeVars.sensorObj.setSensorname("first");
    new FrameMain();
    // a listening port on this machine takes the controller's place
    ServerSocket controller = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
    controller.setSoTimeout(10000);
    final PanelController panel = new PanelController();
    panel.loadData();
    panel.jTextFieldLogIP.setText("127.0.0.1");
    panel.jTextFieldPort.setText("" + controller.getLocalPort());
    ModalDriver.run(new Runnable() {
      public void run() { panel.jButtonOk1_actionPerformed(null); }
    }, null);
    assertEquals("", ModalDriver.messages.toString());
    assertEquals("127.0.0.1", GlobalOptions.GlobalProp.getProperty("intoto.confIP"));
    assertEquals("" + controller.getLocalPort(), GlobalOptions.GlobalProp.getProperty("intoto.confPort"));
    Socket s = controller.accept();
    s.setSoTimeout(5000);
    // the load-sensor request reached the controller
    assertTrue(s.getInputStream().read() >= 0);
    assertTrue(RuntimeVars.configSocket.isConnected());
    s.close();
    controller.close();
  }
}
