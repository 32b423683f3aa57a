/*
 * Shows and edits the general client settings held in GlobalOptions.GlobalProp, such as login
 * name, auto-monitor interval, lock-on-minimize, dump file and default sensor. The constructor
 * only builds the components through jbInit, so the caller must call loadData to copy stored
 * properties into the controls. Apply and Ok both run checkFields first and call saveData only
 * when it returns an empty string. saveData writes the values back, opens or closes the dump file
 * through RuntimeVars.configSocket, asks the main frame to reload its schedulers and persists the
 * configuration. Cancel removes the pane without touching any property.
 */
package com.belvibex.iips.gui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.gui.dialog.DialogPassword;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.utility.GlobalOptions;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Keeps every control as a package-visible field so the adapter objects registered in jbInit can
 * reach the handler methods at the bottom of the class; loadData, checkFields and saveData all
 * read these same fields rather than keeping copies of the values.
 */
public class PanelGeneral extends JPanel {
  JPanel jPanel1 = new JPanel();
  Border borderTitledGeneral;
  BorderLayout borderLayout1 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  JPanel jPanel2 = new JPanel();
  Border borderEmpty;
  XYLayout xYLayout1 = new XYLayout();
  JLabel jLabelLoginName = new JLabel();
  JTextField jTextFieldLoginName = new JTextField();
  JButton jButtonChangePassword = new JButton();
  JLabel jLabelDefSensor = new JLabel();
  JPanel jPanel3 = new JPanel();
  CommandButton jButtonCancel = new CommandButton();
  CommandButton jButtonApply = new CommandButton();
  FlowLayout flowLayout1 = new FlowLayout();
  JCheckBox jCheckBoxAutoAlerts = new JCheckBox();
  JTextField jTextFieldAutoAlerts = new JTextField();
  JLabel jLabelSystemIP2 = new JLabel();
  JLabel jLabeMin = new JLabel();
  JLabel jLabelSystemIP3 = new JLabel();
  JLabel jLabeMin1 = new JLabel();
  JCheckBox jCheckBoxAutoHome = new JCheckBox();
  JTextField jTextFieldAutoHome = new JTextField();
  CommandButton jButtonOk = new CommandButton();
  BorderLayout borderLayout2 = new BorderLayout();
  JTextField jTextFieldFileName = new JTextField();
  JCheckBox jCheckBoxdump = new JCheckBox();
  /**
   * The combo is first filled from the sensor array at construction, and loadData rebuilds it in
   * the same order, so a combo index equals an index into RuntimeVars.getSensors(), which saveData
   * relies on to map the selection back to a sensor id.
   */
  JComboBox jComboBoxDefSensor = new JComboBox(RuntimeVars.getSensors());
  JTextField jTextFieldAutoProbeAndPortscan = new JTextField();
  JCheckBox jCheckBoxAutoProbeAndPortscan = new JCheckBox();
  JLabel jLabeMin2 = new JLabel();
  JLabel jLabelProbeAndPortscan = new JLabel();
  JTextField jTextFieldAutoMonitor = new JTextField();
  JCheckBox jCheckBoxAutoMonitor = new JCheckBox();
  JLabel jLabelSystemIP4 = new JLabel();
  JLabel jLabeMin3 = new JLabel();
  JCheckBox jCheckBoxAutoLockOnMinimize = new JCheckBox();

  /**
   * Any exception from jbInit, for example an empty localized mnemonic string making charAt(0)
   * throw, is printed and swallowed, leaving a partly built panel instead of failing the
   * constructor.
   */
  public PanelGeneral() {
    try {
      jbInit();

    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public void loadData() {
    // Boolean options are stored as text and compared with compareToIgnoreCase, so "true", "TRUE"
    // or "True" select the box and any other text clears it; a missing key falls back to "true",
    // so auto alerts start enabled.
    if (GlobalOptions.GlobalProp.getProperty("intoto.autoAlert", "true").compareToIgnoreCase(
        "true") == 0) {
      jCheckBoxAutoAlerts.setSelected(true);
    }
    else {
      jCheckBoxAutoAlerts.setSelected(false);
    }
    if (GlobalOptions.GlobalProp.getProperty("intoto.autoMonitor", "true").compareToIgnoreCase(
        "true") == 0) {
      jCheckBoxAutoMonitor.setSelected(true);
    }
    else {
      jCheckBoxAutoMonitor.setSelected(false);
    }
    // The dump flag defaults to "false", unlike the other flags. When it is off, only the
    // file-name field is disabled and its text is left as it was, so the name from jbInit
    // ("comm.txt") or an earlier load stays visible.
    if (GlobalOptions.GlobalProp.getProperty("intoto.dumpFlag", "false").compareToIgnoreCase(
        "true") == 0) {
      jCheckBoxdump.setSelected(true);
      jTextFieldFileName.setText(GlobalOptions.GlobalProp.getProperty("intoto.dumpFileName",
          "comm.txt"));
    }
    else {
      jCheckBoxdump.setSelected(false);
      jTextFieldFileName.setEnabled(false);
    }
    if (GlobalOptions.GlobalProp.getProperty("intoto.autoHome", "true").compareToIgnoreCase(
        "true") == 0) {
      jCheckBoxAutoHome.setSelected(true);
    }
    else {
      jCheckBoxAutoHome.setSelected(false);
    }

    if (GlobalOptions.GlobalProp.getProperty("intoto.autoProbeAndPortscan", "true").
        compareToIgnoreCase("true") == 0) {
      jCheckBoxAutoProbeAndPortscan.setSelected(true);
    }
    else {
      jCheckBoxAutoProbeAndPortscan.setSelected(false);
    }

    // The lock-on-minimize option is kept under the plain key MinPassword rather than an
    // intoto-prefixed key, and defaults to true when absent.
    if (GlobalOptions.GlobalProp.getProperty("MinPassword", "true").
        compareToIgnoreCase("true") == 0) {
      jCheckBoxAutoLockOnMinimize.setSelected(true);
    }
    else {
      jCheckBoxAutoLockOnMinimize.setSelected(false);
    }

    // A missing user name becomes an empty field, which checkFields then reports as an error, so
    // the user cannot apply the panel until a name is entered.
    jTextFieldLoginName.setText(GlobalOptions.GlobalProp.getProperty("intoto.username", ""));
    // Each interval falls back to "2" when its property is absent, replacing the "5" placed in
    // some fields by jbInit; the text is copied as is and is not checked here.
    jTextFieldAutoAlerts.setText(GlobalOptions.GlobalProp.getProperty(
        "intoto.autoAlertTime", "2"));
    jTextFieldAutoMonitor.setText(GlobalOptions.GlobalProp.getProperty(
        "intoto.autoMonitorTime", "2"));
    jTextFieldAutoHome.setText(GlobalOptions.GlobalProp.getProperty("intoto.autoHomeTime",
        "2"));

    //The probe and portscan
    jTextFieldAutoProbeAndPortscan.setText(GlobalOptions.GlobalProp.getProperty(
        "intoto.autoProbeAndPortscanTime",
        "2"));

    //Put sensors in
    jComboBoxDefSensor.removeAllItems();
    // All items are removed and re-added so the combo matches the current sensor list even if it
    // changed since construction; getSensors() is called on every pass of the loop and for every
    // item.
    for (int i = 0; i < RuntimeVars.getSensors().length; i++) {
      jComboBoxDefSensor.addItem(RuntimeVars.getSensors()[i]);
    }

    //Default sensor
    if (GlobalOptions.GlobalProp.getProperty("DefaultSensor", RuntimeVars.getSensors()[0].
                               getId() + "").equals("")) {
      jComboBoxDefSensor.setSelectedIndex(0);
    }
    else {
      jComboBoxDefSensor.setSelectedIndex(
          RuntimeVars.getSensorIdxFromID(Integer.parseInt(GlobalOptions.GlobalProp.getProperty(
          "DefaultSensor", RuntimeVars.getSensors()[0].getId() + ""))));
    }
    // In single-sensor mode the label and combo are only hidden; the selection made above still
    // exists, so saveData keeps writing DefaultSensor.
    if (RuntimeVars.SingleSensorMode) {
      jLabelDefSensor.setVisible(false);
      jComboBoxDefSensor.setVisible(false);
    }

  }

  /**
   * Builds one string of error items, each a space plus RuntimeVars.startLiTag plus a localized
   * message; an empty result means the form is valid, which is what both button handlers test. For
   * example, a blank login name and an alerts interval of "x" give two items in that order.
   * Interval and file-name checks run only when their checkbox is selected, so bad text behind a
   * cleared box is accepted.
   */
  public String checkFields() {
    String errors = "";
    //check the login name
    if (jTextFieldLoginName.getText().trim().length() < 1)
      errors += (" " + RuntimeVars.startLiTag +
                 RuntimeVars.getNativeLangString("Login_Name_must_be"));

    //If automatic alerts check, the textfield shall have an integer
    if (jCheckBoxAutoAlerts.isSelected()) {
      try {
        // Only parseability is checked: "0" or "-3" pass, while blank text, "1.5" or a number
        // beyond int range fail, and the parsed value is thrown away.
        Integer.parseInt(jTextFieldAutoAlerts.getText().trim());
      }
      catch (Exception exe) {
        errors += (" " + RuntimeVars.startLiTag + RuntimeVars.
                   getNativeLangString("The_Alerts_refresh"));
      }
    }

    //If automatic monitor check, the textfield shall have an integer
    if (jCheckBoxAutoMonitor.isSelected()) {
      try {
        Integer.parseInt(jTextFieldAutoMonitor.getText().trim());
      }
      catch (Exception exe) {
        errors += (" " + RuntimeVars.startLiTag +
                   RuntimeVars.getNativeLangString("The_Monitor_refresh"));
      }
    }

    if (jCheckBoxAutoHome.isSelected()) {
      try {
        Integer.parseInt(jTextFieldAutoHome.getText().trim());
      }
      catch (Exception exe) {
        errors += (" " + RuntimeVars.startLiTag + RuntimeVars.
                   getNativeLangString("The_Alerts_refresh"));
      }
    }

    if (jCheckBoxdump.isSelected()) {

      // Both length checks use the trimmed name, so a valid name has 1 to 15 characters; a
      // 16-character name gets the first message and an empty one the second, and the two can
      // never both be added.
      if (jTextFieldFileName.getText().trim().length() > 15) {
        errors += (" " + RuntimeVars.startLiTag + RuntimeVars.
                   getNativeLangString("Dump_file_name_shall"));
      }
      if (jTextFieldFileName.getText().trim().length() < 1) {
        errors += (" " + RuntimeVars.startLiTag + RuntimeVars.
                   getNativeLangString("Dump_file_name_shall1"));
      }
    }

    return errors;
  }

  /**
   * Returns true only when every write, the file handling, both scheduler reloads and
   * writeConfiguration finish without an exception. On any exception it logs the message and
   * returns false, but properties already set in GlobalProp before the failure stay changed in
   * memory and are not written to the configuration file.
   */
  protected boolean saveData() {
    try {
      //We chose to start dumping in a file
      if (jCheckBoxdump.isSelected()) {
        //Dumping was off before, or the file name has changed
        if (jCheckBoxdump.isSelected() &&
            ( (GlobalOptions.GlobalProp.getProperty("intoto.dumpFlag", "false").
               compareToIgnoreCase(
                   "true") != 0) ||
             (GlobalOptions.GlobalProp.getProperty("intoto.dumpFileName", "comm.txt").
              compareToIgnoreCase(jTextFieldFileName.getText().trim()) != 0))) {
          //Save the properties
          GlobalOptions.GlobalProp.setProperty("intoto.dumpFlag",
                                 jCheckBoxdump.isSelected() + "");
          // Both properties are updated before initFile is called, so by the time the dump file is
          // opened GlobalProp already holds the new flag and name.
          GlobalOptions.GlobalProp.setProperty("intoto.dumpFileName",
                                 jTextFieldFileName.getText().trim());
          //Open the dump file
          RuntimeVars.configSocket.initFile();
        }

        //Either way, reflect the properties if the user wants
        GlobalOptions.GlobalProp.setProperty("intoto.dumpFlag", jCheckBoxdump.isSelected() +
                               "");
        // The stored name is compared to the new one with compareToIgnoreCase, so changing
        // "comm.txt" to "Comm.txt" does not reopen the file; these writes run either way, so such
        // a case-only change is still stored.
        GlobalOptions.GlobalProp.setProperty("intoto.dumpFileName",
                               jTextFieldFileName.getText().trim());
      }
      else {
        //Close the currently opened file if it was opened
        if (GlobalOptions.GlobalProp.getProperty("intoto.dumpFlag", "false").compareToIgnoreCase("true") == 0)
          RuntimeVars.configSocket.closeFile();
        //Set the property
        GlobalOptions.GlobalProp.setProperty("intoto.dumpFlag", jCheckBoxdump.isSelected() +
                               "");
      }

      // The three flags are always written, but each interval is written only while its box is
      // selected, so clearing a box keeps the previously stored interval for when it is turned
      // back on.
      GlobalOptions.GlobalProp.setProperty("intoto.autoAlert",
                             jCheckBoxAutoAlerts.isSelected() + "");
      GlobalOptions.GlobalProp.setProperty("intoto.autoMonitor",
                             jCheckBoxAutoMonitor.isSelected() + "");
      GlobalOptions.GlobalProp.setProperty("intoto.autoHome",
                             jCheckBoxAutoHome.isSelected() + "");
      if (jCheckBoxAutoAlerts.isSelected()) {
        GlobalOptions.GlobalProp.setProperty("intoto.autoAlertTime",
                               jTextFieldAutoAlerts.getText().trim());
      }
      if (jCheckBoxAutoMonitor.isSelected()) {
        GlobalOptions.GlobalProp.setProperty("intoto.autoMonitorTime",
                               jTextFieldAutoMonitor.getText().trim());
      }
      if (jCheckBoxAutoHome.isSelected()) {
        GlobalOptions.GlobalProp.setProperty("intoto.autoHomeTime",
                               jTextFieldAutoHome.getText().trim());
      }
      //Probe and portscan
      if (jCheckBoxAutoProbeAndPortscan.isSelected())
        GlobalOptions.GlobalProp.setProperty("intoto.autoProbeAndPortscan",
                               jCheckBoxAutoProbeAndPortscan.isSelected() + "");

      if (jCheckBoxAutoProbeAndPortscan.isSelected())
        GlobalOptions.GlobalProp.setProperty("intoto.autoProbeAndPortscanTime",
                               jTextFieldAutoProbeAndPortscan.getText().trim());
      // The login name is stored trimmed, matching the trimmed check in checkFields, so
      // surrounding spaces never reach the configuration.
      GlobalOptions.GlobalProp.setProperty("intoto.username", jTextFieldLoginName.getText().trim());
      //MinPassword
      GlobalOptions.GlobalProp.setProperty("MinPassword", jCheckBoxAutoLockOnMinimize.isSelected() +
                             "");

      //Reload all schedulers
      RuntimeVars.frameMain.ScheduleLoadDataForPanels();
      //Reload the report scheduler
      RuntimeVars.frameMain.ScheduleLoadDataForReportsPanel();
      //Default sensor ID
      GlobalOptions.GlobalProp.setProperty("DefaultSensor", RuntimeVars.getSensors()[
                             jComboBoxDefSensor.getSelectedIndex()].getId() +
                             "");
      //Record the changes
      GlobalOptions.writeConfiguration();
      return true;
    }
    catch (Exception exe) {
      // The logged text is the localized error prefix followed directly by the exception's
      // message, which may be null for some exceptions.
      GlobalOptions.GlobalLog.severe(RuntimeVars.getNativeLangString(
          "Error_occurred_error") + exe.getMessage());
      return false;
    }
  }

  /**
   * Raised etched border with a white highlight and a grey shadow, applied to jPanel2 in jbInit.
   */
  Border border1;
  /**
   * Sets every text, tooltip and mnemonic from localized strings, where a mnemonic is the first
   * character of its string, so an empty string throws here. It then nests the panels: this holds
   * jPanel1, which holds a scroll pane around jPanel2 with absolute XYLayout positions and, at the
   * south, jPanel3 with the buttons aligned right. Selected states and texts set here only serve
   * until loadData overwrites them.
   */
  void jbInit() throws Exception {
    borderTitledGeneral = new TitledBorder(BorderFactory.createLineBorder(
        SystemColor.controlText, 1), "");
    borderEmpty = BorderFactory.createEmptyBorder();

    border1 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
                               new Color(148, 145, 140));
    this.setLayout(borderLayout2);
    jPanel1.setBorder(null);
    jPanel1.setMinimumSize(new Dimension(430, 148));
    jPanel1.setPreferredSize(new Dimension(430, 148));
    // Tooltips are built as HTML by prefixing RuntimeVars.startHtmlTag and joining localized parts
    // with RuntimeVars.breakTag.
    jPanel1.setToolTipText(RuntimeVars.startHtmlTag +
                           RuntimeVars.getNativeLangString("jPanel1_ToolTipText2"));
    jPanel1.setLayout(borderLayout1);
    jPanel2.setBorder(border1);
    jPanel2.setDebugGraphicsOptions(0);
    jPanel2.setLayout(xYLayout1);
    jScrollPane1.setBorder(null);
    jScrollPane1.setMinimumSize(new Dimension(358, 156));
    jScrollPane1.setPreferredSize(new Dimension(358, 156));
    jLabelLoginName.setToolTipText(RuntimeVars.startHtmlTag +
                                   RuntimeVars.getNativeLangString(
        "jLabelLoginName_ToolTipText1") +
                                   RuntimeVars.breakTag +
                                   RuntimeVars.getNativeLangString(
        "to_login_into_the"));
    jLabelLoginName.setDisplayedMnemonic(RuntimeVars.getNativeLangString(
        "single_char_41").charAt(0));
    jLabelLoginName.setLabelFor(jTextFieldLoginName);
    jLabelLoginName.setText(RuntimeVars.getNativeLangString(
        "jLabelLoginName_Text"));
    jButtonChangePassword.setToolTipText(RuntimeVars.startHtmlTag +
                                         RuntimeVars.getNativeLangString(
        "jButtonChangePassword_ToolTipText") + RuntimeVars.breakTag +
        RuntimeVars.getNativeLangString("should_be") + RuntimeVars.breakTag +
        RuntimeVars.getNativeLangString("characters_") +
        RuntimeVars.getNativeLangString("See_Changing_Password"));
    jButtonChangePassword.setMnemonic(RuntimeVars.getNativeLangString(
        "single_char_35").charAt(0));
    jButtonChangePassword.setText(RuntimeVars.getNativeLangString(
        "jButtonChangePassword_Text"));
    jButtonChangePassword.addActionListener(new
        PanelGeneral_jButtonChangePassword_actionAdapter(this));
    jLabelDefSensor.setText(RuntimeVars.getNativeLangString(
        "jLabelDefSensor_Text"));
    jPanel3.setMinimumSize(new Dimension(10, 45));
    jPanel3.setPreferredSize(new Dimension(10, 45));
    jPanel3.setLayout(flowLayout1);
    jButtonCancel.setText(RuntimeVars.getNativeLangString(
        "jButtonCancel_Text"));
    jButtonCancel.addActionListener(new
                                    PanelGeneral_jButtonCancel_actionAdapter(this));
    jButtonCancel.setToolTipText(RuntimeVars.getNativeLangString(
        "jButtonCancel_ToolTipText1"));
    jButtonCancel.setHorizontalTextPosition(SwingConstants.TRAILING);
    // The icon path is itself a localized string, resolved with getResource relative to this
    // class's package.
    jButtonCancel.setIcon(new ImageIcon(com.belvibex.iips.gui.PanelGeneral.class.getResource(
        RuntimeVars.getNativeLangString(
        "jButtonCancel_Icon"))));
    jButtonCancel.setMnemonic(RuntimeVars.getNativeLangString(
        "single_char_28").charAt(0));

    jButtonApply.setToolTipText(RuntimeVars.getNativeLangString(
        "jButtonApply_ToolTipText"));
    jButtonApply.setHorizontalTextPosition(SwingConstants.TRAILING);
    jButtonApply.setIcon(new ImageIcon(com.belvibex.iips.gui.PanelGeneral.class.getResource(
        RuntimeVars.getNativeLangString(
        "jButtonApply_Icon"))));
    jButtonApply.setMnemonic(RuntimeVars.getNativeLangString("single_char_27").
                             charAt(0));
    jButtonApply.setText(RuntimeVars.getNativeLangString("jButtonApply_Text"));
    jButtonApply.addActionListener(new
                                   PanelGeneral_jButtonApply_actionAdapter(this));
    flowLayout1.setAlignment(FlowLayout.RIGHT);
    jCheckBoxAutoAlerts.setToolTipText(RuntimeVars.startHtmlTag +
                                       RuntimeVars.getNativeLangString(
        "jCheckBoxAutoAlerts_ToolTipText") +
                                       RuntimeVars.breakTag +
                                       RuntimeVars.getNativeLangString(
        "should_check_for"));
    jCheckBoxAutoAlerts.setMnemonic(RuntimeVars.getNativeLangString("U").charAt(
        0));
    // Starts selected; loadData replaces this with the stored autoAlert value.
    jCheckBoxAutoAlerts.setSelected(true);
    jCheckBoxAutoAlerts.setText(RuntimeVars.getNativeLangString(
        "jCheckBoxAutoAlerts_Text"));
    jCheckBoxAutoAlerts.addItemListener(new
        PanelGeneral_jCheckBoxAutoAlerts_itemAdapter(this));
    jTextFieldAutoAlerts.setToolTipText(RuntimeVars.startHtmlTag +
                                        RuntimeVars.getNativeLangString(
        "jCheckBoxAutoAlerts_ToolTipText") + RuntimeVars.breakTag +
                                        RuntimeVars.getNativeLangString(
        "should_check_for"));
    jTextFieldAutoAlerts.setSelectionStart(4);
    jTextFieldAutoAlerts.setText("2");
    jLabelSystemIP2.setToolTipText(RuntimeVars.startHtmlTag +
                                   RuntimeVars.getNativeLangString(
        "jCheckBoxAutoAlerts_ToolTipText") + RuntimeVars.breakTag +
                                   RuntimeVars.getNativeLangString(
        "should_check_for"));
    jLabelSystemIP2.setDisplayedMnemonic(RuntimeVars.getNativeLangString(
        "single_char_29").charAt(0));
    jLabelSystemIP2.setLabelFor(jTextFieldAutoAlerts);
    jLabelSystemIP2.setText(RuntimeVars.getNativeLangString(
        "jLabelSystemIP2_Text"));
    jLabeMin.setToolTipText(RuntimeVars.startHtmlTag +
                            RuntimeVars.getNativeLangString(
        "jCheckBoxAutoAlerts_ToolTipText") + RuntimeVars.breakTag +
                            RuntimeVars.getNativeLangString("should_check_for"));
    jLabeMin.setText(RuntimeVars.getNativeLangString("Min"));
    jLabelSystemIP3.setToolTipText(RuntimeVars.startHtmlTag +
                                   RuntimeVars.getNativeLangString(
        "jCheckBoxAutoAlerts_ToolTipText") + RuntimeVars.breakTag +
                                   RuntimeVars.getNativeLangString(
        "should_refresh_the"));
    jLabelSystemIP3.setDisplayedMnemonic(RuntimeVars.getNativeLangString(
        "single_char_43").charAt(0));
    jLabelSystemIP3.setLabelFor(jTextFieldAutoHome);
    jLabelSystemIP3.setText(RuntimeVars.getNativeLangString("After_Every_Text"));
    jLabeMin1.setToolTipText(RuntimeVars.startHtmlTag +
                             RuntimeVars.getNativeLangString(
        "jCheckBoxAutoAlerts_ToolTipText") + RuntimeVars.breakTag +
                             RuntimeVars.getNativeLangString(
        "should_refresh_the"));
    jLabeMin1.setText(RuntimeVars.getNativeLangString("Min"));
    jCheckBoxAutoHome.setToolTipText(RuntimeVars.startHtmlTag +
                                     RuntimeVars.getNativeLangString(
        "jCheckBoxAutoAlerts_ToolTipText") + RuntimeVars.breakTag +
                                     RuntimeVars.getNativeLangString(
        "should_refresh_the"));
    jCheckBoxAutoHome.setMnemonic(RuntimeVars.getNativeLangString("single_char_31").
                                  charAt(0));
    jCheckBoxAutoHome.setSelected(true);
    jCheckBoxAutoHome.setText(RuntimeVars.getNativeLangString(
        "jCheckBoxAutoHome_Text"));
    jCheckBoxAutoHome.addItemListener(new
                                      PanelGeneral_jCheckBoxAutoHome_itemAdapter(this));
    jTextFieldAutoHome.setToolTipText(RuntimeVars.startHtmlTag +
                                      RuntimeVars.getNativeLangString(
        "jCheckBoxAutoAlerts_ToolTipText") + RuntimeVars.breakTag +
                                      RuntimeVars.getNativeLangString(
        "should_refresh_the"));
    // Placeholder interval; loadData replaces it with the stored value or "2".
    jTextFieldAutoHome.setText("5");
    this.setOpaque(false);
    jButtonOk.setToolTipText(RuntimeVars.getNativeLangString(
        "jButtonOk_ToolTipText1"));
    jButtonOk.setIcon(new ImageIcon(com.belvibex.iips.gui.PanelGeneral.class.getResource(
        RuntimeVars.getNativeLangString(
        "jButtonOk_Icon"))));
    jButtonOk.setMnemonic(RuntimeVars.getNativeLangString("single_char_26").
                          charAt(0));
    jButtonOk.setText(RuntimeVars.getNativeLangString("jButtonOk_Text"));
    jButtonOk.addActionListener(new PanelGeneral_jButtonOk_actionAdapter(this));
    jTextFieldLoginName.setToolTipText(RuntimeVars.startHtmlTag +
                                       RuntimeVars.getNativeLangString(
        "jLabelLoginName_ToolTipText1") +
                                       RuntimeVars.breakTag +
                                       RuntimeVars.getNativeLangString(
        "to_login_into_the"));
    jTextFieldFileName.setToolTipText(RuntimeVars.startHtmlTag +
                                      RuntimeVars.getNativeLangString(
        "jTextFieldFileName_ToolTipText") + " " +
                                      RuntimeVars.breakTag +
                                      RuntimeVars.getNativeLangString(
        "Manager_and_Sensor_to"));
    jTextFieldFileName.setText("comm.txt");
    jCheckBoxdump.setToolTipText(RuntimeVars.startHtmlTag +
                                 RuntimeVars.getNativeLangString(
        "jTextFieldFileName_ToolTipText") + " " +
                                 RuntimeVars.breakTag +
                                 RuntimeVars.getNativeLangString(
        "Manager_and_Sensor_to"));
    jCheckBoxdump.setMnemonic(RuntimeVars.getNativeLangString("single_char_48").
                              charAt(0));
    jCheckBoxdump.setText(RuntimeVars.getNativeLangString(
        "jCheckBoxdump_Text"));
    jCheckBoxdump.addItemListener(new
                                  PanelGeneral_jCheckBoxdump_itemAdapter(this));
    jTextFieldAutoProbeAndPortscan.setText("5");
    jTextFieldAutoProbeAndPortscan.setToolTipText(RuntimeVars.startHtmlTag +
        RuntimeVars.getNativeLangString("jCheckBoxAutoAlerts_ToolTipText") +
        RuntimeVars.breakTag +
        RuntimeVars.getNativeLangString("should_refresh_the"));


    jCheckBoxAutoProbeAndPortscan.setText(RuntimeVars.getNativeLangString("PanelGeneral_jCheckBoxAutoProbeAndPortscan_Text"));
    jCheckBoxAutoProbeAndPortscan.setSelected(false);
    jCheckBoxAutoProbeAndPortscan.setMnemonic(RuntimeVars.getNativeLangString("PanelGeneral_jCheckBoxAutoProbeAndPortscan_Mnemonic").charAt(0));
    jCheckBoxAutoProbeAndPortscan.setToolTipText(RuntimeVars.startHtmlTag +
        RuntimeVars.getNativeLangString("PanelGeneral_jCheckBoxAutoProbeAndPortscan_ToolTipText"));
    jLabeMin2.setText(RuntimeVars.getNativeLangString("Min"));
    jLabeMin2.setToolTipText(RuntimeVars.startHtmlTag +
                             RuntimeVars.getNativeLangString(
        "PanelGeneral_jCheckBoxAutoProbeAndPortscan_ToolTipText"));
    jLabelProbeAndPortscan.setText(RuntimeVars.getNativeLangString(
        "After_Every_Text"));
    jLabelProbeAndPortscan.setLabelFor(jTextFieldAutoProbeAndPortscan);
    jLabelProbeAndPortscan.setDisplayedMnemonic(RuntimeVars.
                                                getNativeLangString(
        "single_char_32").charAt(0));
    jLabelProbeAndPortscan.setToolTipText(RuntimeVars.startHtmlTag +
                                          RuntimeVars.getNativeLangString(
        "PanelGeneral_jLabelProbeAndPortscan_ToolTipText"));
    jComboBoxDefSensor.setMinimumSize(new Dimension(26, 24));
    jComboBoxDefSensor.setPreferredSize(new Dimension(26, 25));
    jComboBoxDefSensor.addItemListener(new
                                       PanelGeneral_jComboBoxDefSensor_itemAdapter(this));
    // Item listeners fire when setSelected changes a box's state, so the enable and disable
    // handlers below also run when loadData sets the checkboxes.
    jTextFieldAutoMonitor.setText("5");
    jTextFieldAutoMonitor.setToolTipText(RuntimeVars.startHtmlTag +
                                         RuntimeVars.getNativeLangString(
        "jCheckBoxAutoAlerts_ToolTipText") + RuntimeVars.breakTag +
                                         RuntimeVars.getNativeLangString(
        "should_refresh_the"));
    jCheckBoxAutoMonitor.addItemListener(new
                                         PanelGeneral_jCheckBoxAutoMonitor_itemAdapter(this));
    jCheckBoxAutoMonitor.setText(RuntimeVars.getNativeLangString(
        "jCheckBoxAutoMonitor_Text"));
    jCheckBoxAutoMonitor.setSelected(true);
    jCheckBoxAutoMonitor.setMnemonic(RuntimeVars.getNativeLangString("single_char_37").charAt(0));
    jCheckBoxAutoMonitor.setToolTipText(RuntimeVars.startHtmlTag +
                                        RuntimeVars.getNativeLangString(
        "jCheckBoxAutoAlerts_ToolTipText") + RuntimeVars.breakTag +
                                        RuntimeVars.getNativeLangString(
        "should_refresh_the"));
    jLabelSystemIP4.setText(RuntimeVars.getNativeLangString("After_Every_Text"));
    jLabelSystemIP4.setLabelFor(jTextFieldAutoMonitor);
    jLabelSystemIP4.setDisplayedMnemonic(RuntimeVars.getNativeLangString(
        "single_char_34").charAt(0));
    jLabelSystemIP4.setToolTipText(RuntimeVars.startHtmlTag +
                                   RuntimeVars.getNativeLangString(
        "jCheckBoxAutoAlerts_ToolTipText") + RuntimeVars.breakTag +
                                   RuntimeVars.getNativeLangString(
        "should_refresh_the"));
    jLabeMin3.setText(RuntimeVars.getNativeLangString("Min"));
    jLabeMin3.setToolTipText(RuntimeVars.startHtmlTag +
                             RuntimeVars.getNativeLangString(
        "jCheckBoxAutoAlerts_ToolTipText") + RuntimeVars.breakTag +
                             RuntimeVars.getNativeLangString(
        "should_refresh_the"));
    jCheckBoxAutoLockOnMinimize.setToolTipText(RuntimeVars.startHtmlTag +
                         RuntimeVars.getNativeLangString(
          "PanelGeneral_jCheckBoxAutoLock_ToolTipText"));
    jCheckBoxAutoLockOnMinimize.setMnemonic(RuntimeVars.getNativeLangString("single_char_48").charAt(0));
    jCheckBoxAutoLockOnMinimize.setSelected(true);
    jCheckBoxAutoLockOnMinimize.setText(RuntimeVars.getNativeLangString("PanelGeneral_jCheckBoxAutoLock_Text"));

    // The containers are nested before the form rows are added; only jPanel2 uses absolute
    // coordinates, while the outer panels use BorderLayout and FlowLayout.
    this.add(jPanel1, BorderLayout.CENTER);
    jPanel1.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jPanel2, null);
    jPanel1.add(jPanel3, BorderLayout.SOUTH);
    jPanel3.add(jButtonOk, null);
    jPanel3.add(jButtonCancel, null);
    jPanel3.add(jButtonApply, null);
    // Each XYConstraints gives x, y, width and height in pixels inside jPanel2; the label and
    // field share y 50 so they line up.
    jPanel2.add(jLabelLoginName, new XYConstraints(50, 50, 150, 24));
    jPanel2.add(jTextFieldLoginName, new XYConstraints(160, 50, 160, 24));
    jPanel2.add(jButtonChangePassword, new XYConstraints(180, 90, 140, 24));

    // The monitor checkbox sits at y 130 with its interval row at y 160, which indents the label,
    // field and minutes label under it.
    jPanel2.add(jCheckBoxAutoMonitor, new XYConstraints(50, 130, 400, 22));
    jPanel2.add(jLabelSystemIP4, new XYConstraints(100, 160, 90, 24));
    jPanel2.add(jTextFieldAutoMonitor, new XYConstraints(210, 160, 60, 24));
    jPanel2.add(jLabeMin3, new XYConstraints(290, 160, 100, 24));

    jPanel2.add(jCheckBoxAutoLockOnMinimize, new XYConstraints(50, 200, 400, 22));

    // The dump row is placed lower, at y 370 and 394, than the probe row at y 270 and 300,
    // although it is added first; adding order does not affect XYLayout positions.
    jPanel2.add(jCheckBoxdump, new XYConstraints(50, 370, 307, 22));
    jPanel2.add(jTextFieldFileName, new XYConstraints(160, 394, 193, 24));

    jPanel2.add(jCheckBoxAutoProbeAndPortscan, new XYConstraints(50, 270, 394, 22));
    jPanel2.add(jLabelProbeAndPortscan, new XYConstraints(100, 300, 90, 22));
    jPanel2.add(jTextFieldAutoProbeAndPortscan, new XYConstraints(220, 300, 60, 24));
    jPanel2.add(jLabeMin2, new XYConstraints(300, 300, 100, 24));

    // These controls stay in the layout but are hidden, as are Ok and Cancel, leaving only Apply
    // visible. Hidden controls are still filled by loadData and read by checkFields and saveData.
    jCheckBoxdump.setVisible(false);
    jTextFieldFileName.setVisible(false);
    jCheckBoxAutoProbeAndPortscan.setVisible(false);
    jLabelProbeAndPortscan.setVisible(false);
    jTextFieldAutoProbeAndPortscan.setVisible(false);
    jLabeMin2.setVisible(false);

    jButtonOk.setVisible(false);
    jButtonCancel.setVisible(false);

  }
  //Cancel pressed
  void jButtonCancel_actionPerformed(ActionEvent e) {
    // Nothing is written, so GlobalProp and the configuration file keep their values from before
    // the panel was edited.
    RuntimeVars.frameMain.removePane(this);
  }

  //Apply pressed
  void jButtonApply_actionPerformed(ActionEvent e) {
    // The default cursor is restored on both the error path and the success path. A failed save
    // leaves the pane open and shows an error dialog.
    RuntimeVars.setBusyCursor(); //set busy cursor for UI
    // Each error item is placed after a localized heading and a break, and the whole text is
    // wrapped between startHtmlTag and endHtmlTag so the item tags render as a list in the dialog.
    String err = checkFields();

    //Check whether any errors occurred
    if (!err.equals("")) {
      DialogOk err_disp = new DialogOk(RuntimeVars.frameMain,
                                       RuntimeVars.getNativeLangString(
          "Error_General"),
                                       RuntimeVars.startHtmlTag +
                                       RuntimeVars.getNativeLangString(
          "The_Following_errors") + RuntimeVars.breakTag + err +
                                       RuntimeVars.endHtmlTag, true);
      err_disp.setVisible(true);
      RuntimeVars.setDefaultCursor(); //reset things
      return;
    }

    //Record the changes
    if (!saveData()) {
      // Unlike Ok, Apply keeps the pane open after a successful save too, so the user can keep
      // editing.
      DialogOk save_err = new DialogOk(RuntimeVars.frameMain,
                                       RuntimeVars.getNativeLangString("Error_General"),
                                       RuntimeVars.startHtmlTag +
                                       RuntimeVars.getNativeLangString("Error_occurred_error") +
                                       RuntimeVars.endHtmlTag, true);
      save_err.setVisible(true);
    }
    RuntimeVars.setDefaultCursor(); //reset things

  }

  //Ok pressed
  void jButtonOk_actionPerformed(ActionEvent e) {
    // Same validation as Apply but without a busy cursor. After a failed save the pane simply
    // stays open with no dialog, the error having been logged by saveData. Only a successful save
    // removes the pane.
    String err = checkFields();
    if (!err.equals("")) {
      DialogOk err_disp = new DialogOk(RuntimeVars.frameMain,
                                       RuntimeVars.getNativeLangString(
          "Error_General"),
                                       RuntimeVars.startHtmlTag +
                                       RuntimeVars.getNativeLangString(
          "The_Following_errors") + RuntimeVars.breakTag + err +
                                       RuntimeVars.endHtmlTag, true);
      err_disp.setVisible(true);
      return;
    }
    //Record the changes
    boolean saved = saveData();
    if (saved) {
      RuntimeVars.frameMain.removePane(this);
    }
  }

  //Change password
  void jButtonChangePassword_actionPerformed(ActionEvent e) {
    //Pop up a modal dialog and try to get the new password
    DialogPassword dp = new DialogPassword(RuntimeVars.frameMain,
                                           RuntimeVars.getNativeLangString(
        "Inline_IPS_Manager8"), true);
    // The password change is left entirely to DialogPassword; this panel reads nothing back from
    // it and changes no property itself.
    dp.setVisible(true);
  }


  //Set autoAlert
  void jCheckBoxAutoAlerts_itemStateChanged(ItemEvent e) {
    // Only the field's enabled state changes; checkFields and saveData decide from the checkbox,
    // not from whether the field is enabled.
    if (jCheckBoxAutoAlerts.isSelected()) {
      jTextFieldAutoAlerts.setEnabled(true);
    }
    else {
      jTextFieldAutoAlerts.setEnabled(false);
    }
  }

  //Set autoHome
  void jCheckBoxAutoHome_itemStateChanged(ItemEvent e) {
    if (jCheckBoxAutoHome.isSelected()) {
      jTextFieldAutoHome.setEnabled(true);
    }
    else {
      jTextFieldAutoHome.setEnabled(false);
    }
  }

  //Set automatic monitor
  void jCheckBoxAutoMonitor_itemStateChanged(ItemEvent e) {
    if (jCheckBoxAutoMonitor.isSelected()) {
      jTextFieldAutoMonitor.setEnabled(true);
    }
    else {
      jTextFieldAutoMonitor.setEnabled(false);
    }
  }

  //Update dump
  void jCheckBoxdump_itemStateChanged(ItemEvent e) {
    // Keeps the file-name field editable only while dumping is selected, including when loadData
    // changes the box.
    if (jCheckBoxdump.isSelected())
      jTextFieldFileName.setEnabled(true);
    else
      jTextFieldFileName.setEnabled(false);
  }

  /**
   * Intentionally does nothing; the sensor choice is read from the combo only when saveData runs.
   */
  void jComboBoxDefSensor_itemStateChanged(ItemEvent e) {

  }
}
