/*
 * Drives the protocol limits panel against a test database. setUp opens the database, loads sensor
 * IDs, builds the main frame, and then builds and loads the panel once. Each test reloads the
 * panel from the global properties, types into its formatted fields and presses Ok through
 * ModalDriver. Results are checked in GlobalOptions.GlobalProp, and ModalDriver.messages must stay
 * empty on success and hold text when a value is refused.
 */
package com.belvibex.iips.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.TestDatabase;
import com.belvibex.utility.GlobalOptions;

import org.junit.BeforeClass;
import org.junit.Test;

/** Protocol limits screen: Ok stores the limits, and a value out of range stores nothing. */
public class PanelServicesTest {

  static PanelServices panel;

  @BeforeClass
  public static void setUp() throws Exception {
    TestDatabase.open("admin_services");
    RuntimeVars.loadSensorIDs();
    // Built before the panel and not kept; the panel is created only after it.
    new FrameMain();
    panel = new PanelServices();
    panel.loadData();
  }

  static void ok() throws Exception {
    // Ok runs inside ModalDriver.run with a null answer, so no dialog answer is supplied for this
    // handler.
    ModalDriver.run(new Runnable() {
      public void run() { panel.jButtonOk_actionPerformed(null); }
    }, null);
  }

  @Test
  public void okStoresTheLimits() throws Exception {
    panel.loadData();
    panel.jFormattedTextFieldLines.setText("50");
    panel.jFormattedTextFieldSMTP.setText("512");
    // Zero is accepted for the boundary size, as the stored "0" below shows.
    panel.jFormattedTextFieldBundrySize.setText("0");
    ok();
    assertEquals("", ModalDriver.messages.toString());
    assertEquals("50", GlobalOptions.GlobalProp.getProperty("HTTP Lines"));
    assertEquals("512", GlobalOptions.GlobalProp.getProperty("SMTP Header Size"));
    assertEquals("0", GlobalOptions.GlobalProp.getProperty("MIME Bundry Size"));
    // A fresh panel loading the stored value shows the limit round-trips through the properties,
    // not only through the fields of the shared panel.
    PanelServices back = new PanelServices();
    back.loadData();
    assertEquals("50", back.jFormattedTextFieldLines.getText());
  }

  @Test
  public void aLimitOutOfRangeIsRefused() throws Exception {
    // Seeds a known value so the test can show the refused 6000 leaves 4096 in place.
    GlobalOptions.GlobalProp.setProperty("HTTP Header Size", "4096");
    panel.loadData();
    panel.jFormattedTextFieldHeaderSize.setText("6000");
    ok();
    assertTrue(ModalDriver.messages.length() > 0);
    assertEquals("4096", GlobalOptions.GlobalProp.getProperty("HTTP Header Size"));
  }
}
