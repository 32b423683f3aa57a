/*
 * Drives the bypass range panel through one add, edit and delete cycle against a test database,
 * checking each step through Forward.retrieveAll. Setup builds the sensor schema, loads sensor ids
 * and categories, and creates the main frame before the panel, which is given
 * RuntimeVars.frameMain. The single test reuses the one shared panel, so its steps depend on
 * running in this order. Each button that opens a dialog is fired inside ModalDriver.run, with an
 * Answer that fills the dialog and presses OK or Yes.
 */
package com.belvibex.iips.gui;

import static org.junit.Assert.assertEquals;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Forward;
import com.belvibex.iips.db.TestDatabase;

import java.awt.Window;

import org.junit.BeforeClass;
import org.junit.Test;

/** Bypass (forward) screen: add, edit and delete an address range. */
public class PanelForwardDBTest {

  /**
   * Shared by the whole class and created once in setUp.
   */
  static PanelForwardDB panel;

  @BeforeClass
  public static void setUp() throws Exception {
    TestDatabase.open("admin_forward");
    RuntimeVars.createSensorSpecSchema("1");
    RuntimeVars.loadSensorIDs();
    RuntimeVars.getCategories();
    // The new frame is not kept here; RuntimeVars.frameMain is read on the next line, after the
    // frame has been built.
    new FrameMain();
    panel = new PanelForwardDB(RuntimeVars.frameMain);
    panel.LoadData();
  }

  @Test
  public void addEditAndDeleteARange() throws Exception {
    ModalDriver.run(new Runnable() {
      public void run() { panel.jButtonAddNew_actionPerformed(null); }
    }, new ModalDriver.Answer() {
      public void answer(Window w) {
        DialogForwardAddEdit d = (DialogForwardAddEdit) w;
        d.jTextFieldForwardName.setText("backup");
        d.jTextFieldRange1.setText("10.1.1.1");
        d.jTextFieldRange2.setText("10.1.1.20");
        d.jCheckBoxEnabled.setSelected(true);
        d.jButtonOk_actionPerformed(null);
      }
    });
    // A count of exactly one shows that the add stored a single row.
    assertEquals(1, new Forward().retrieveAll().size());
    Forward f = (Forward) new Forward().retrieveAll().elementAt(0);
    assertEquals("backup", f.getForwardName());
    assertEquals("10.1.1.1", f.getRange1());
    assertEquals("10.1.1.20", f.getRange2());
    assertEquals(1, f.getEnabled());
    assertEquals(1, panel.model.getRowCount());

    // Edit and Delete are fired with row 0 selected, the only row in the table.
    panel.jTableList.setRowSelectionInterval(0, 0);
    ModalDriver.run(new Runnable() {
      public void run() { panel.jButtonEdit_actionPerformed(null); }
    }, new ModalDriver.Answer() {
      public void answer(Window w) {
        DialogForwardAddEdit d = (DialogForwardAddEdit) w;
        d.jTextFieldRange2.setText("10.1.1.30");
        d.jCheckBoxEnabled.setSelected(false);
        d.jButtonOk_actionPerformed(null);
      }
    });
    f = (Forward) new Forward().retrieveAll().elementAt(0);
    assertEquals("10.1.1.30", f.getRange2());
    assertEquals(0, f.getEnabled());

    panel.jTableList.setRowSelectionInterval(0, 0);
    ModalDriver.run(new Runnable() {
      public void run() { panel.jButtonDelete_actionPerformed(null); }
    }, new ModalDriver.Answer() {
      // The delete asks for confirmation; the answer presses the dialog's jButtonYes.
      public void answer(Window w) throws Exception { ModalDriver.press(w, "jButtonYes"); }
    });
    assertEquals(0, new Forward().retrieveAll().size());
    // ModalDriver.messages stays empty across all three steps.
    assertEquals("", ModalDriver.messages.toString());
  }
}
