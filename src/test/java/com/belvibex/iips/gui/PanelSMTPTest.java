/*
 * Fills the SMTP panel and presses Apply, expecting no dialog, then checks that
 * GlobalOptions.loadConfiguration reads the settings back into GlobalProp.
 */
package com.belvibex.iips.gui;

import static org.junit.Assert.assertEquals;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.TestDatabase;
import com.belvibex.utility.GlobalOptions;

import org.junit.Test;

/** SMTP screen: Apply stores the mail settings where the mail queue loads them from. */
public class PanelSMTPTest {

  @Test
  public void applyStoresTheMailSettings() throws Exception {
    TestDatabase.open("admin_smtp");
    RuntimeVars.loadSensorIDs();
    new FrameMain();
    final PanelSMTP panel = new PanelSMTP();
    panel.loadData();
    panel.jTextFieldSMTPServerIPAddr.setText("127.0.0.1");
    panel.jTextFieldSMTPPort.setText("2525");
    panel.jTextFieldSMTPFrom.setText("ips@example.com");
    panel.jTextFieldSMTPTo.setText("admin@example.com");
    panel.jCheckBoxSMTPEnable.setSelected(false);
    ModalDriver.run(new Runnable() {
      public void run() { panel.jButtonApply_actionPerformed(null); }
    }, null);
    assertEquals("", ModalDriver.messages.toString());
    // Blanking the two keys in memory first means the checks pass only if loadConfiguration
    // restores them from where Apply stored them.
    GlobalOptions.GlobalProp.setProperty("SMTPIP", "");
    GlobalOptions.GlobalProp.setProperty("SMTPPort", "");
    GlobalOptions.loadConfiguration();
    assertEquals("127.0.0.1", GlobalOptions.GlobalProp.getProperty("SMTPIP"));
    assertEquals("2525", GlobalOptions.GlobalProp.getProperty("SMTPPort"));
    assertEquals("admin@example.com", GlobalOptions.GlobalProp.getProperty("SMTPTo"));
    // The unchecked enable box is stored as the word no.
    assertEquals("no", GlobalOptions.GlobalProp.getProperty("SMTPEnabled"));
  }
}
