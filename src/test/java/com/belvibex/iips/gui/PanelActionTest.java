/*
 * Checks that the action-per-severity screen stores each severity's combo box choice as a property
 * one above its selected index, that a newly built panel shows the stored values again, and that
 * Defaults writes a fixed set whatever is selected. Both tests share the one panel built in setUp,
 * after a test database is opened, sensor IDs are loaded and a FrameMain exists. Each test sets
 * the selections it relies on before pressing its button.
 */
package com.belvibex.iips.gui;

import static org.junit.Assert.assertEquals;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.TestDatabase;
import com.belvibex.utility.GlobalOptions;

import org.junit.BeforeClass;
import org.junit.Test;

/** Action per severity: Apply and Defaults store the intoto.action settings the sync sends. */
public class PanelActionTest {

  static PanelAction panel;

  @BeforeClass
  public static void setUp() throws Exception {
    TestDatabase.open("panel_action");
    RuntimeVars.loadSensorIDs();
    new FrameMain();
    panel = new PanelAction();
  }

  @Test
  public void applyStoresEachSeverityAsItsActionNumber() {
    // Index to stored value: index 2 for critical becomes "3", index 0 becomes "1" and index 3 for
    // warning becomes "4"; the warning and informational boxes are stored under the keys warn and
    // info.
    panel.jCCritical.setSelectedIndex(2);
    panel.jCSevere.setSelectedIndex(0);
    panel.jCMinor.setSelectedIndex(1);
    panel.jCWarning.setSelectedIndex(3);
    panel.jCInformational.setSelectedIndex(0);
    panel.jButtonApply_actionPerformed(null);
    assertEquals("3", GlobalOptions.GlobalProp.getProperty("intoto.action.critical"));
    assertEquals("1", GlobalOptions.GlobalProp.getProperty("intoto.action.severe"));
    assertEquals("2", GlobalOptions.GlobalProp.getProperty("intoto.action.minor"));
    assertEquals("4", GlobalOptions.GlobalProp.getProperty("intoto.action.warn"));
    assertEquals("1", GlobalOptions.GlobalProp.getProperty("intoto.action.info"));
    // the screen opened again shows what was stored
    PanelAction again = new PanelAction();
    assertEquals(3, again.jCWarning.getSelectedIndex());
    assertEquals(2, again.jCCritical.getSelectedIndex());
  }

  @Test
  public void defaultsStoreTheDefaultActions() {
    panel.jCCritical.setSelectedIndex(0);
    panel.jCInformational.setSelectedIndex(3);
    // The selections just made are ignored: critical was set to index 0 yet "4" is stored, and
    // SyncBlink is also set to "true".
    panel.jButtonDefaults_actionPerformed(null);
    assertEquals("4", GlobalOptions.GlobalProp.getProperty("intoto.action.critical"));
    assertEquals("3", GlobalOptions.GlobalProp.getProperty("intoto.action.severe"));
    assertEquals("3", GlobalOptions.GlobalProp.getProperty("intoto.action.minor"));
    assertEquals("2", GlobalOptions.GlobalProp.getProperty("intoto.action.warn"));
    assertEquals("2", GlobalOptions.GlobalProp.getProperty("intoto.action.info"));
    assertEquals("true", GlobalOptions.GlobalProp.getProperty("SyncBlink"));
  }
}
