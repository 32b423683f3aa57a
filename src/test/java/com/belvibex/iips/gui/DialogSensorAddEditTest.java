package com.belvibex.iips.gui;

import static org.junit.Assert.assertEquals;

import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.TestDatabase;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;

import javax.swing.JDialog;
import javax.swing.JFileChooser;

import org.junit.Test;

/** A sensor's image upgrade, started from the sensor dialog. */
public class DialogSensorAddEditTest {

  @Test(timeout = 60000)
  public void closingTheUpgradeQuestionStartsNoUpload() throws Exception {
    TestDatabase.open("sensor_upgrade");
    // the sensor only has to be reachable before a file is asked for
    ServerSocket box = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
    RuntimeVars.ConfigPort = box.getLocalPort();
    final File image = File.createTempFile("upgrade", ".img");
    image.deleteOnExit();
    final DialogSensorAddEdit dialog = new DialogSensorAddEdit(null, "", false, null);
    dialog.jTextFieldName.setText("sensor1");
    dialog.jTextFieldIPAddress.setText("127.0.0.1");
    ModalDriver.run(new Runnable() {
      public void run() { dialog.jButtonImageUpgrade_actionPerformed(null); }
    }, new ModalDriver.Answer() {
      public void answer(Window w) {
        Component c = ((JDialog) w).getContentPane().getComponent(0);
        if (c instanceof JFileChooser) {
          ((JFileChooser) c).setSelectedFile(image);
          ((JFileChooser) c).approveSelection();
        } else {
          // "upgrade the sensor?" is closed without an answer
          w.setVisible(false);
        }
      }
    });
    // an upload would start by reading the image, and report this one as empty
    Thread.sleep(2000);
    String shown = "";
    for (Window w : Window.getWindows())
      if (w instanceof DialogOk && w.isShowing()) {
        shown += ((DialogOk) w).getTitle();
        w.setVisible(false);
      }
    assertEquals("", shown);
    box.close();
    dialog.dispose();
  }
}
