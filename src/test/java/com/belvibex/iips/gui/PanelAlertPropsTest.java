/*
 * Drives the alert definition screen through ModalDriver, filling in DialogAlertPropsAddEdit on
 * the event thread and checking the Alerts table with SQL counts on the connection opened once in
 * setUp. One test takes a definition through add, edit and delete in turn, each step working on
 * the row the step before left behind. The other checks that a rule ID that is too large is
 * refused with an error message and that nothing is stored.
 */
package com.belvibex.iips.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belvibex.iips.db.Alerts;
import com.belvibex.iips.db.TestDatabase;
import com.belvibex.utility.GlobalOptions;

import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.BeforeClass;
import org.junit.Test;

/** Alert definitions added, edited and deleted from the alert properties screen. */
public class PanelAlertPropsTest {

  static Connection con;

  @BeforeClass
  public static void setUp() throws Exception {
    con = TestDatabase.open("alerts_alertprops");
  }

  /**
   * The argument is pasted in after WHERE, so passing "TRUE" counts every row in Alerts.
   */
  static int count(String where) throws Exception {
    ResultSet rs = con.createStatement().executeQuery("SELECT COUNT(*) FROM Alerts WHERE " + where);
    rs.next();
    return rs.getInt(1);
  }

  @Test
  public void alertIsAddedEditedAndDeleted() throws Exception {
    PanelAlertProps panel = new PanelAlertProps(null);
    panel.loadData();
    // Reset first, so the assertion after the add proves that adding a definition set the flag to
    // "true".
    GlobalOptions.GlobalProp.setProperty("alertDefinitionsChanged", "false");

    ModalDriver.run(() -> panel.jButtonAddNew_actionPerformed(null), w -> {
      DialogAlertPropsAddEdit add = (DialogAlertPropsAddEdit) w;
      add.jTextFieldAlertName.setText("web attacks");
      add.jComboBoxPriority.setSelectedItem("critical");
      add.jTextFieldNumLogs.setText("5");
      add.jTextFieldTime.setText("10");
      add.jButtonOk_actionPerformed(null);
    });
    assertEquals(1, count("AlertName = 'web attacks' AND FilterPriority = 'critical' AND FilterLogs = 5 AND FilterTime = 10"));
    assertEquals("true", GlobalOptions.GlobalProp.getProperty("alertDefinitionsChanged"));
    assertEquals(1, panel.jTableList.getRowCount());

    panel.jTableList.setRowSelectionInterval(0, 0);
    String[] shown = new String[1];
    ModalDriver.run(() -> panel.jButtonEdit_actionPerformed(null), w -> {
      DialogAlertPropsAddEdit edit = (DialogAlertPropsAddEdit) w;
      shown[0] = edit.jTextFieldAlertName.getText();
      edit.jTextFieldNumLogs.setText("7");
      edit.jButtonOk_actionPerformed(null);
    });
    assertEquals("web attacks", shown[0]);
    assertEquals(1, count("AlertName = 'web attacks' AND FilterLogs = 7"));
    // Still one row in all: editing updates the existing definition instead of adding a second
    // one.
    assertEquals(1, count("TRUE"));

    panel.jTableList.setRowSelectionInterval(0, 0);
    // Delete asks for confirmation; pressing jButtonYes lets it go ahead.
    ModalDriver.run(() -> panel.jButtonDelete_actionPerformed(null), w -> ModalDriver.press(w, "jButtonYes"));
    assertEquals(0, count("TRUE"));
    assertEquals(0, panel.jTableList.getRowCount());
    assertTrue(new Alerts().retrieveAll().isEmpty());
  }

  @Test
  public void ruleIdAboveTheStoredRangeIsRefused() throws Exception {
    PanelAlertProps panel = new PanelAlertProps(null);
    panel.loadData();
    ModalDriver.run(() -> panel.jButtonAddNew_actionPerformed(null), w -> {
      DialogAlertPropsAddEdit add = (DialogAlertPropsAddEdit) w;
      add.jTextFieldAlertName.setText("one rule");
      // 3000000000 is larger than the largest Java int, 2147483647.
      add.jComboBoxRuleid.setSelectedItem("3000000000");
      // Ok is expected to show an error DialogOk, which ModalDriver closes and records; if the
      // form is still showing afterwards, Cancel closes it so the handler returns before
      // ModalDriver's 60 s limit.
      try {
        add.jButtonOk_actionPerformed(null);
      } finally {
        if (add.isVisible())
          add.jButtonCancel_actionPerformed(null);
      }
    });
    assertTrue(ModalDriver.messages.toString(), ModalDriver.messages.toString().contains("The rule ID must be from 1 to"));
    assertEquals(0, count("AlertName = 'one rule'"));
  }
}
