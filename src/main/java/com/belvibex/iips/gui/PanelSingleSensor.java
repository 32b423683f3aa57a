/*
 * A Swing panel for editing one sensor record. It fills its fields from the shared
 * RuntimeVars.sensorObj, validates them, and writes the values back into the edited Sensors object
 * and its serialized properties profile. When the edited sensor has the same nonzero id as
 * RuntimeVars.sensorObj, saving also updates the global GlobalOptions properties, closes the
 * config socket connections and saves those properties. Two extra buttons handle licensing: one
 * marks a licence request on the current sensor, the other reads a licence file, decrypts it,
 * checks its tokens and stores the licence and its end date in the sensor profile and, for the
 * current sensor, in the global properties. The static licence fields are shared by every instance
 * of the panel.
 */
package com.belvibex.iips.gui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Sensors;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.iips.util.CmdManager;
import com.belvibex.security.SecurityUtils;
import com.belvibex.utility.GlobalOptions;
import com.belvibex.utility.Utility;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.io.File;
import java.io.FileInputStream;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.Border;

/**
 * The constructor builds the panel once; the OK and Cancel handlers remove it from
 * RuntimeVars.frameMain.
 */
public class PanelSingleSensor
    extends JPanel {
  /**
   * Items of the encryption combo box. checkFields and saveData read the selected index directly,
   * with 0 meaning off and 1 meaning on, so the order of these items must not change.
   */
  String[] sEncrypt = { "No", "Yes"};

  JLabel jLabelName = new JLabel();
  JPanel jPanelMain = new JPanel();
  XYLayout xYLayout1 = new XYLayout();
  JLabel jLabelPreSharedSecret = new JLabel();
  Border border1;
  Border border2;
  /**
   * The record this panel edits. saveData reads its profile and writes back into it, so it must be
   * set before OK is pressed; loadData replaces it with RuntimeVars.sensorObj.
   */
  public Sensors sensorObj = null;
  JLabel jLabelEncryption = new JLabel();
  JTextField jTextFieldRecid = new JTextField();
  JLabel jLabelRecid = new JLabel();
  JTextField jTextFieldPreSharedSecret = new JTextField();
  CommandButton jButtonCancel = new CommandButton();
  CommandButton jButtonOk = new CommandButton();
  JTextField jTextFieldIPAddress = new JTextField();
  JComboBox jComboBoxEncryption = new JComboBox(sEncrypt);
  ButtonGroup buttonGroupScanOn = new ButtonGroup();
  JTextField jTextFieldName = new JTextField();
  JLabel jLabelIPAddr = new JLabel();
  JLabel jLabelDesc = new JLabel();
  JScrollPane jScrollPane1 = new JScrollPane();
  JTextArea jTextAreaDesc = new JTextArea();
  String operation = "new";
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanelBottomBar = new JPanel();
  FlowLayout flowLayout1 = new FlowLayout();
  CommandButton commandButtonLoad = new CommandButton();
  CommandButton commandButtonGenerate = new CommandButton();
  /**
   * Set to true by the Load button handler; because it is static, the value is shared by every
   * instance.
   */
  public static boolean licLoad = false;

  /**
   * Last decrypted licence text; loadLicenceAction writes it into the profile under
   * intoto.licence.
   */
  public static String decLicence = "";
  /**
   * Raw bytes of the last licence file read, stored hex-encoded under intoto.licenseInfo.
   */
  public static byte[] encLicenceInfo = "empty".getBytes();
  /**
   * End of the licence period, computed by storeLicDetails as Timestamp text (yyyy-mm-dd
   * hh:mm:ss.f). Callers keep only the part before the first space as the date.
   */
  public String licValidity = "";
  public static String macAddress = "";

  /**
   * Exceptions thrown while the components are built are caught and ignored, so construction
   * itself never fails.
   */
  public PanelSingleSensor() {
    try {
      jbInit();
    }
    catch (Exception e) {
    }
  }

  /**
   * Selects the record to edit. A later loadData call overwrites this with RuntimeVars.sensorObj.
   */
  public void setSensorObject(Sensors s) {
    sensorObj = s;
  }

  /**
   * Copies the global current sensor into the form, so RuntimeVars.sensorObj must be non-null. The
   * stored encryption value is used as the combo index; a value outside 0..1 makes
   * setSelectedIndex throw IllegalArgumentException.
   */
  public void loadData() {
    sensorObj = RuntimeVars.sensorObj;

    // Appending an empty string turns the numeric id into text for the read-only id field.
    jTextFieldRecid.setText(sensorObj.getSensorid() + "");
    jTextFieldName.setText(sensorObj.getSensorname());
    jTextAreaDesc.setText(sensorObj.getSensordesc());
    jTextFieldIPAddress.setText(sensorObj.getSensorip());
    jTextFieldPreSharedSecret.setText(sensorObj.getPreshared());
    jComboBoxEncryption.setSelectedIndex(sensorObj.getEncryption());
  }

  /**
   * Sets texts, tooltips, mnemonics and icons from the localized strings in RuntimeVars and wires
   * the listeners. The form controls are placed at fixed coordinates with XYLayout, while OK and
   * Cancel sit right-aligned in a FlowLayout bar at the bottom. Each mnemonic is the first
   * character of a localized string, so those strings must not be empty.
   */
  private void jbInit() throws Exception {
    border1 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
    jPanelMain.setBorder(border2);
    jPanelMain.setLayout(xYLayout1);
    jPanelMain.setMaximumSize(new Dimension(32767, 32767));
    jPanelMain.setMinimumSize(new Dimension(365, 330));
    jPanelMain.setPreferredSize(new Dimension(365, 330));
    jPanelMain.setToolTipText(RuntimeVars.startHtmlTag +
                              RuntimeVars.getNativeLangString("jPanelMain_ToolTipText2"));

    jLabelName.setToolTipText(RuntimeVars.startHtmlTag +
                              RuntimeVars.getNativeLangString("jLabelName_ToolTipText"));
    jLabelName.setDisplayedMnemonic(RuntimeVars.getNativeLangString("single_char_30").
                                    charAt(0));
    jLabelName.setLabelFor(jTextFieldName);
    jLabelName.setText(RuntimeVars.getNativeLangString("jLabelName_Text"));
    jLabelPreSharedSecret.setToolTipText(RuntimeVars.startHtmlTag +
                                         RuntimeVars.getNativeLangString(
        "jLabelPreSharedSecret_ToolTipText") +RuntimeVars.breakTag+" "+ RuntimeVars.getNativeLangString(
        "Sensor_"));
    jLabelPreSharedSecret.setDisplayedMnemonic(RuntimeVars.getNativeLangString(
        "P").charAt(0));
    jLabelPreSharedSecret.setLabelFor(jTextFieldPreSharedSecret);
    jLabelPreSharedSecret.setText(RuntimeVars.getNativeLangString(
        "jLabelPreSharedSecret_Text"));
    jTextFieldPreSharedSecret.setText("");

    jLabelEncryption.setToolTipText(RuntimeVars.startHtmlTag +
                                    RuntimeVars.getNativeLangString(
        "jLabelEncryption_ToolTipText") + RuntimeVars.breakTag +
                                    RuntimeVars.getNativeLangString(
        "jLabelEncryption_ToolTipText1")  +
                                    RuntimeVars.getNativeLangString(
        "sensor_and_Inline_IPS"));
    jLabelEncryption.setDisplayedMnemonic(RuntimeVars.getNativeLangString(
        "single_char_29").charAt(0));
    jLabelEncryption.setLabelFor(jComboBoxEncryption);
    jLabelEncryption.setText(RuntimeVars.getNativeLangString(
        "jLabelEncryption_Text"));
    jTextFieldRecid.setToolTipText(RuntimeVars.startHtmlTag +
                                   RuntimeVars.getNativeLangString(
        "jTextFieldRecid_ToolTipText"));
    jTextFieldRecid.setEditable(false);
    jTextFieldRecid.setText("");
    jLabelRecid.setToolTipText(RuntimeVars.startHtmlTag +
                               RuntimeVars.getNativeLangString(
        "jTextFieldRecid_ToolTipText"));
    jLabelRecid.setText(RuntimeVars.getNativeLangString("jLabelRecid_Text"));
    jTextFieldPreSharedSecret.setAlignmentX( (float) 0.5);
    jTextFieldPreSharedSecret.setToolTipText(RuntimeVars.startHtmlTag +
                                             RuntimeVars.getNativeLangString(
        "jLabelPreSharedSecret_ToolTipText")+RuntimeVars.breakTag+" "+ RuntimeVars.getNativeLangString(
        "Sensor_"));
    // The default secret is 8 characters long, which passes the length rule in checkFields when
    // encryption is switched on.
    jTextFieldPreSharedSecret.setText("changeme");
    jButtonCancel.setToolTipText(RuntimeVars.getNativeLangString(
        "jButtonCancel_ToolTipText1"));
    // The icons are loaded as classpath resources relative to DialogSensorAddEdit, using paths
    // taken from the localized strings.
    jButtonCancel.setIcon(new ImageIcon(DialogSensorAddEdit.class.getResource(
        RuntimeVars.getNativeLangString("jButtonCancel_Icon"))));
    jButtonCancel.setMnemonic(RuntimeVars.getNativeLangString("single_char_28").
                              charAt(0));
    jButtonCancel.setText(RuntimeVars.getNativeLangString("jButtonCancel_Text"));
    jButtonCancel.addActionListener(new PanelSingleSensor_jButtonCancel_actionAdapter(this));
    jButtonOk.setToolTipText(RuntimeVars.getNativeLangString(
        "jButtonOk_ToolTipText1"));
    jButtonOk.setIcon(new ImageIcon(DialogSensorAddEdit.class.getResource(RuntimeVars.
        getNativeLangString("jButtonOk_Icon"))));
    jButtonOk.setMnemonic(RuntimeVars.getNativeLangString("single_char_26").
                          charAt(0));
    jButtonOk.setText(RuntimeVars.getNativeLangString("jButtonOk_Text"));
    jButtonOk.addActionListener(new PanelSingleSensor_jButtonOk_actionAdapter(this));
    jTextFieldIPAddress.setToolTipText(RuntimeVars.startHtmlTag +
                                       RuntimeVars.getNativeLangString(
        "jTextFieldIPAddress_ToolTipText"));
    jTextFieldIPAddress.setText("");
    jComboBoxEncryption.setToolTipText(RuntimeVars.startHtmlTag +
                                       RuntimeVars.getNativeLangString(
        "jLabelEncryption_ToolTipText") + RuntimeVars.breakTag +
                                       RuntimeVars.getNativeLangString(
        "jLabelEncryption_ToolTipText1") +
                                       RuntimeVars.getNativeLangString(
        "sensor_and_Inline_IPS"));
    // The item listener enables the secret field only while index 1 is selected.
    jComboBoxEncryption.addItemListener(new
                                        PanelSingleSensor_jComboBoxEncryption_itemAdapter(this));
    jTextFieldName.setText("");
    jTextFieldName.setToolTipText(RuntimeVars.startHtmlTag +
                                  RuntimeVars.getNativeLangString(
        "jLabelName_ToolTipText"));
    jLabelIPAddr.setText(RuntimeVars.getNativeLangString("jLabelIPAddr_Text"));
    jLabelIPAddr.setDisplayedMnemonic(RuntimeVars.getNativeLangString(
        "single_char_40").charAt(0));
    jLabelIPAddr.setLabelFor(jTextFieldIPAddress);
    jLabelIPAddr.setDoubleBuffered(false);
    jLabelIPAddr.setToolTipText(RuntimeVars.startHtmlTag +
                                RuntimeVars.getNativeLangString(
        "jTextFieldIPAddress_ToolTipText"));
    jLabelDesc.setText(RuntimeVars.getNativeLangString("jLabelDesc_Text"));
    jLabelDesc.setDisplayedMnemonic(RuntimeVars.getNativeLangString(
        "single_char_36").charAt(0));
    jLabelDesc.setLabelFor(jTextAreaDesc);
    jLabelDesc.setToolTipText(RuntimeVars.startHtmlTag +
                              RuntimeVars.getNativeLangString(
        "jLabelDesc_ToolTipText"));
    jTextAreaDesc.setToolTipText(RuntimeVars.startHtmlTag +
                                 RuntimeVars.getNativeLangString(
        "jLabelDesc_ToolTipText"));
    jTextAreaDesc.setText(RuntimeVars.getNativeLangString("jTextAreaDesc_Text"));
    this.setLayout(borderLayout1);
    jPanelBottomBar.setLayout(flowLayout1);
    flowLayout1.setAlignment(FlowLayout.RIGHT);
    jComboBoxEncryption.addItemListener(new
                                        PanelSingleSensor_jComboBoxEncryption_itemAdapter(this));
    commandButtonLoad.setToolTipText(RuntimeVars.getNativeLangString(
        "PanelSensors_jButtonLicenceLoad_ToolTip"));
    commandButtonLoad.setMnemonic(RuntimeVars.getNativeLangString(
        "PanelSensors_jButtonLicenceLoad_Mnemonic").charAt(0));
    commandButtonLoad.setIcon(new ImageIcon(PanelSingleSensor.class.getResource(
        RuntimeVars.getNativeLangString("PanelSensors_jButtonLicenceLoad_Icon"))));
    commandButtonLoad.setText(RuntimeVars.getNativeLangString("Load"));
    commandButtonLoad.addActionListener(new
                                        PanelSingleSensor_commandButtonLoad_actionAdapter(this));
    commandButtonGenerate.setToolTipText(RuntimeVars.getNativeLangString(
        "PanelSensors_jButtonLicenceGenerate_ToolTip"));
    commandButtonGenerate.setIcon(new ImageIcon(PanelSingleSensor.class.getResource(
        RuntimeVars.getNativeLangString(
        "PanelSensors_jButtonLicenceGenerate_Icon"))));
    commandButtonGenerate.setMnemonic(RuntimeVars.getNativeLangString(
        "PanelSensors_jButtonLicenceGenerate_Mnemonic").charAt(0));
    commandButtonGenerate.setText(RuntimeVars.getNativeLangString(
        "jButtonGenerate_Text"));
    commandButtonGenerate.addActionListener(new
                                            PanelSingleSensor_commandButtonGenerate_actionAdapter(this));
    // XYConstraints give x, y, width and height for each control inside jPanelMain.
    jPanelMain.add(jTextFieldPreSharedSecret, new XYConstraints(127, 216, 166, 22));
    jPanelMain.add(jLabelRecid, new XYConstraints(1, 27, 84, 22));
    jPanelMain.add(jTextFieldRecid, new XYConstraints(128, 27, 63, 22));
    jPanelMain.add(jLabelName, new XYConstraints(1, 59, 84, 22));
    jPanelMain.add(jTextFieldName, new XYConstraints(127, 59, 212, 22));
    jPanelMain.add(jScrollPane1, new XYConstraints(127, 90, 215, 61));
    jPanelMain.add(jLabelIPAddr, new XYConstraints(1, 159, 84, 22));
    jPanelMain.add(jTextFieldIPAddress, new XYConstraints(127, 159, 145, 22));
    jPanelMain.add(jLabelEncryption, new XYConstraints(1, 189, 72, 22));
    jPanelMain.add(jComboBoxEncryption, new XYConstraints(127, 189, 84, 22));
    jPanelMain.add(jLabelPreSharedSecret, new XYConstraints(1, 216, 112, 22));
    jPanelMain.add(jLabelDesc, new XYConstraints(1, 84, 84, 22));
    jPanelMain.add(commandButtonGenerate, new XYConstraints(14, 357, -1, -1));
    jPanelMain.add(commandButtonLoad, new XYConstraints(138, 357, -1, -1));
    // The description text area is shown through the scroll pane's viewport.
    jScrollPane1.getViewport().add(jTextAreaDesc, null);

    this.add(jPanelMain, BorderLayout.CENTER);
    jPanelBottomBar.add(jButtonOk);
    jPanelBottomBar.add(jButtonCancel);
    this.add(jPanelBottomBar, BorderLayout.SOUTH);

  }

  /**
   * Returns an HTML fragment with one list item per problem, or an empty string when every field
   * passes; both callers test for the empty string. The rules are: the IP must be four
   * dot-separated integers, each 0..255; the trimmed name must be 1..30 characters; and with
   * encryption on, the trimmed secret must be exactly 8 characters.
   */
  public String checkFields() {
    String str = "";

    if (jTextFieldIPAddress.getText().trim().length() == 0) {
      str += (" " + RuntimeVars.startLiTag +
              RuntimeVars.getNativeLangString(
                  "The_Sensor_IP_address"));
    }
    else {
      try {
        // Example: input with four tokens, one above 255, adds the range message once and sets
        // inIP. Input with only three tokens passes the loop and is caught by the count check
        // below.
        StringTokenizer st = new StringTokenizer(jTextFieldIPAddress.getText().
            trim(), ".");
        int idx = 0;
        // Records that a range message has already been added, so the format check below does not
        // add the same message a second time.
        boolean inIP = false;
        while (st.hasMoreTokens()) {
          String sToken = st.nextToken();
          idx++;
          // A non-numeric token makes parseInt throw NumberFormatException, which the catch below
          // reports as an invalid address; a negative token parses and fails the range test.
          int tmp = Integer.parseInt(sToken);
          if (tmp < 0 || tmp > 255) {
            inIP = true;
            str += (" " + RuntimeVars.startLiTag +
                    RuntimeVars.getNativeLangString(
                        "The_Sensor_IP_address1"));
          }
        }
        // StringTokenizer ignores leading and trailing dots and collapses runs of dots. Because of
        // that, those cases are tested on the raw trimmed text as well as through the token count.
        if ((idx != 4 || jTextFieldIPAddress.getText().trim().startsWith(".") || jTextFieldIPAddress.getText().trim().endsWith(".") || jTextFieldIPAddress.getText().trim().indexOf("..") != -1) && (inIP == false)) {
          str += (" " + RuntimeVars.startLiTag +
                  RuntimeVars.getNativeLangString(
                      "The_Sensor_IP_address1"));
        }
      }
      catch (Exception exe) {
        str += (" " + RuntimeVars.startLiTag +
                RuntimeVars.getNativeLangString(
                    "The_Sensor_IP_address1"));
      }
    }

    if (jTextFieldName.getText().trim().length() == 0) {
      str += (" " + RuntimeVars.startLiTag +
              RuntimeVars.getNativeLangString(
                  "The_Sensor_Name_must"));
    }
    else if (jTextFieldName.getText().trim().length() > 30) {
      str += (" " + RuntimeVars.startLiTag +
              RuntimeVars.getNativeLangString(
                  "The_Sensor_Name_must1"));
    }

    // The secret length is checked only when index 1 is selected; with encryption off, any secret
    // passes.
    if (jComboBoxEncryption.getSelectedIndex() == 1 &&
        jTextFieldPreSharedSecret.getText().trim().length() != 8) {
      str += (" " + RuntimeVars.startLiTag +
              RuntimeVars.getNativeLangString(
                  "The_Pre_Shared_Secret"));
    }
    return str;
  }

  /**
   * Validates first and shows all problems in one modal dialog, returning without changes if there
   * are any. Once validation passes, sensorObj and its profile are always updated. When sensorObj
   * matches the current global sensor, the values are also written into the global properties.
   */
  public void saveData() {
    String err = checkFields();
    if (!err.equals("")) {
      DialogOk dlg = new DialogOk(RuntimeVars.frameMain,
                                  RuntimeVars.getNativeLangString(
          "Error_Sensors"), RuntimeVars.startHtmlTag +
                                  RuntimeVars.getNativeLangString(
          "The_Following_errors") +
                                  RuntimeVars.breakTag + (err + "") +
                                  RuntimeVars.endHtmlTag, true);
      dlg.setVisible(true);
      return;
    }

    Properties prop = new Properties();
    // The edited sensor's profile string is parsed into properties; the steps below update these
    // and serialize them back into the profile.
    prop = GlobalOptions.StringtoProp(sensorObj.getProfile());

    // The global branch runs only when a current sensor exists, has a nonzero id and shares that
    // id with the edited record, so a record with id 0 skips it.
    if ( RuntimeVars.sensorObj != null && sensorObj.getSensorid() == RuntimeVars.sensorObj.getSensorid() &&
        RuntimeVars.sensorObj.getSensorid() != 0) {
      try {
        // For the current sensor, prop becomes the global properties object. The later writes
        // therefore also go into GlobalProp, and the profile stored at the end is built from the
        // whole global property set.
        prop = GlobalOptions.GlobalProp;
        GlobalOptions.GlobalProp.setProperty("intoto.sensorIP",
                                             jTextFieldIPAddress.getText().trim());
        RuntimeVars.sensorObj.setSensorip(jTextFieldIPAddress.getText().trim());
        if (jComboBoxEncryption.getSelectedIndex() == 0) {
          GlobalOptions.GlobalProp.setProperty("intoto.security", "false");
        }
        else {
          GlobalOptions.GlobalProp.setProperty("intoto.security", "true");
        }
        GlobalOptions.GlobalProp.setProperty("intoto.sensorIP",jTextFieldIPAddress.getText().trim());
        RuntimeVars.sensorObj.setSensorname(jTextFieldName.getText().trim());
        RuntimeVars.sensorObj.setSensordesc(jTextAreaDesc.getText().trim());
        RuntimeVars.sensorObj.setSensorip(jTextFieldIPAddress.getText().trim());
        RuntimeVars.sensorObj.setEncryption(jComboBoxEncryption.
                                            getSelectedIndex());
        // Open configuration connections are closed after the new address and security flag are
        // set, and then the global properties are saved.
        RuntimeVars.configSocket.closeConnections();
        GlobalOptions.saveProperties();
      }
      catch (Exception exe) {
        // A failure here is only printed, and the method goes on to update sensorObj below.
        exe.printStackTrace();
      }

    }
    sensorObj.setSensorname(jTextFieldName.getText().trim());
    sensorObj.setSensordesc(jTextAreaDesc.getText().trim());
    sensorObj.setSensorip(jTextFieldIPAddress.getText().trim());
    // The security flag is stored as the text "true" or "false", taken from the combo index.
    prop.setProperty("intoto.sensorIP",jTextFieldIPAddress.getText().trim());
    sensorObj.setEncryption(jComboBoxEncryption.getSelectedIndex());

    if (jComboBoxEncryption.getSelectedIndex() == 0) {
      prop.setProperty("intoto.security", "false");
    }
    else {
      prop.setProperty("intoto.security", "true");
    }

    // The secret is saved even when encryption is off, both on the record and in the profile under
    // intoto.security.secret.
    sensorObj.setPreshared(jTextFieldPreSharedSecret.getText().trim());
    prop.setProperty("intoto.security.secret", jTextFieldPreSharedSecret.getText().trim());
    // The properties are serialized back into the record's profile; this method does not call
    // updateByKey on the record.
    sensorObj.setProfile(GlobalOptions.getPropertiesString(prop));
  }

  public void jButtonOk_actionPerformed(ActionEvent e) {
    // checkFields is evaluated before saveData, so the pane closes only when there were no errors.
    // On errors, saveData shows the dialog and the pane stays open.
    boolean valid = checkFields().equals("");
    saveData();
    if (valid) {
      RuntimeVars.frameMain.removePane(this);
    }

  }

  public void jButtonCancel_actionPerformed(ActionEvent e) {
    RuntimeVars.frameMain.removePane(this);
  }

  /**
   * The secret field's enabled state follows the combo: disabled at index 0, enabled otherwise.
   */
  public void jComboBoxEncryption_itemStateChanged(ItemEvent e) {
    if (jComboBoxEncryption.getSelectedIndex() == 0) {
      jTextFieldPreSharedSecret.setEnabled(false);
    }
    else {
      jTextFieldPreSharedSecret.setEnabled(true);
    }

  }

  /**
   * Marks the current sensor with a licence-request status and saves it with updateByKey. It then
   * calls CmdManager.getMacAddress, waits 50 ms and reloads the form from RuntimeVars.sensorObj;
   * any exception is only printed.
   */
  public void commandButtonGenerate_actionPerformed(ActionEvent e) {
    try {
      RuntimeVars.sensorObjForLicence = RuntimeVars.sensorObj;
      // "valid upto" is the prefix that the Load handler writes into the status, so a sensor that
      // already has a loaded licence keeps its status.
      if (RuntimeVars.sensorObjForLicence.getLicStatus().indexOf("valid upto") ==
          -1) {
        RuntimeVars.sensorObjForLicence.setLicStatus(
            "License request generated");
      }
      if (RuntimeVars.sensorObjForLicence.getSensorid() == RuntimeVars.sensorObj.getSensorid()) {
        if (RuntimeVars.sensorObjForLicence.getLicStatus().indexOf("valid upto") ==
            -1) {
          RuntimeVars.sensorObj.setLicStatus("License request generated");
        }
      }
      RuntimeVars.sensorObjForLicence.updateByKey();
      CmdManager.getMacAddress();
      Thread.sleep(50);

      loadData();
    }
    catch (Exception exe) {
      exe.printStackTrace();
    }

  }

  /**
   * Sets the static licLoad flag and runs the file chooser and licence load. It then waits 50 ms
   * and reloads the form from RuntimeVars.sensorObj; exceptions are only printed.
   */
  public void commandButtonLoad_actionPerformed(ActionEvent e) {

    licLoad = true;
    try {
      loadLicenceAction();
      Thread.sleep(50);

      loadData();
    }
    catch (Exception exe) {
      exe.printStackTrace();
    }
  }

  /**
   * Lets the user pick a licence file, starting in the working directory, reads its bytes,
   * decrypts them with SecurityUtils.decryptLic and checks for a fixed marker before parsing. A
   * file that is missing, empty or unrecognized shows an error dialog and stops the load. A
   * licence that passes storeLicDetails is written into the sensor profile, sets the sensor's
   * status, is saved with updateByKey, is mirrored into the global properties for the current
   * sensor and is handed to CmdManager.loadLicence.
   */
  private void loadLicenceAction() {
    RuntimeVars.sensorObjForLicence = RuntimeVars.sensorObj;
    JFileChooser fc = new JFileChooser();
    fc.setDialogTitle(RuntimeVars.productName + "-" +
                      RuntimeVars.getNativeLangString(
        "Loading_the_licence_file"));
    fc.setDialogType(JFileChooser.OPEN_DIALOG);
    fc.setCurrentDirectory(new File("./"));
    int returnVal = fc.showOpenDialog(RuntimeVars.frameMain);
    if (returnVal == JFileChooser.APPROVE_OPTION) {
      try {
        // The path is rebuilt from the chooser's current directory and the chosen file's name.
        File fil = new File(fc.getCurrentDirectory() +
                            System.getProperty("file.separator") +
                            fc.getSelectedFile().getName());
        // The file length, cast to int, becomes the buffer size. File.length reports 0 for a file
        // that does not exist, so the check covers both missing and empty files.
        int length = (int) fil.length();
        if (!fil.exists() || length == 0) {
          new DialogOk(RuntimeVars.frameMain,
                       RuntimeVars.getNativeLangString(
              "PanelSensors_DialogOkLicLoad_TitleErr"),
                       RuntimeVars.getNativeLangString(
              "PanelSensors_File_Exists_Error"), true).setVisible(true);
          return;
        }
        GlobalOptions.GlobalLog.info("The file length is" + fil.length());

        FileInputStream fis = new FileInputStream(fc.getCurrentDirectory() +
                                                  System.getProperty(
                                                      "file.separator") +
                                                  fc.getSelectedFile().getName());
        byte[] licBytes = new byte[length];
        // Reads repeatedly until the stream reports end of data with -1.
        int i = fis.read(licBytes);
        while (i != -1) {
          i = fis.read(licBytes);
        }
        GlobalOptions.GlobalLog.info("The file contents are" + (new String(licBytes)));
        String decLic = SecurityUtils.decryptLic(licBytes);
        GlobalOptions.GlobalLog.info("The decrypted string is" + decLic);
        decLicence = decLic;
        encLicenceInfo = licBytes;
        // Decrypted text that lacks the fixed marker literal is rejected before any token is
        // parsed.
        if (decLic.indexOf("Intoto") == -1) {
          new DialogOk(RuntimeVars.frameMain,
                       RuntimeVars.getNativeLangString(
              "PanelSensors_DialogOkLicLoad_TitleErr"),
                       RuntimeVars.getNativeLangString(
              "PanelSensors_File_Invalid_Error"), true).setVisible(true);
          return;
        }
        else {
          if (storeLicDetails(decLic)) {
            Properties prop = GlobalOptions.StringtoProp(RuntimeVars.sensorObjForLicence.
                getProfile());
            GlobalOptions.GlobalLog.info("Storing the licence details");
            prop.setProperty("intoto.licence", decLicence);
            prop.setProperty("intoto.licenseInfo",
                             Utility.toHexString(encLicenceInfo));
            prop.setProperty("intoto.Validity", licValidity);
            // The status keeps only the text before the first space of licValidity, which is the
            // yyyy-mm-dd date part of the Timestamp string.
            RuntimeVars.sensorObjForLicence.setLicStatus("valid upto " +
                licValidity.substring(0, licValidity.indexOf(" ")) +
                " (yyyy-mm-dd)");
            RuntimeVars.sensorObjForLicence.setProfile(GlobalOptions.
                ProptoString(prop));
            RuntimeVars.sensorObjForLicence.updateByKey();
            // The global properties are updated only when the licensed sensor has the same id as
            // the current sensor. Unlike the status, intoto.licState uses the full Timestamp text.
            if (RuntimeVars.sensorObjForLicence.getSensorid() == RuntimeVars.sensorObj.getSensorid()) {
              GlobalOptions.GlobalProp.setProperty("intoto.licence", decLicence);
              GlobalOptions.GlobalProp.setProperty("intoto.licenseInfo",
                  Utility.toHexString(encLicenceInfo));
              GlobalOptions.GlobalProp.setProperty("intoto.Validity",
                  licValidity);
              GlobalOptions.GlobalProp.setProperty("intoto.licState",
                                                   "Valid upto " +
                                                   licValidity);
              try {
                RuntimeVars.sensorObj.setLicStatus("valid upto " +
                    licValidity.substring(0, licValidity.indexOf(" ")) +
                    " (yyyy-mm-dd)");
              }
              catch (Exception ex) {
                RuntimeVars.sensorObj.setLicStatus("valid upto " +
                    licValidity.substring(0, licValidity.indexOf(" ")) +
                    " (yyyy-mm-dd)");
              }
            }
            // The decrypted text and the raw bytes are passed on only after the profile and status
            // have been stored.
            CmdManager.loadLicence(new String(decLic), licBytes);
          }

        }
      }
      catch (Exception exe) {
        exe.printStackTrace();
      }
    }
  }

  // The licence is a '#'-separated token list; token 4 is the issue date,
  // token 5 the validity period in days.
  private boolean storeLicDetails(String decLic) {
    // cnt counts tokens from 1. An empty token or a wrong literal at position 1 or 2 throws, and
    // every exception leads to the generic error dialog and a false result. Tokens after the fifth
    // are only checked for being non-empty. A licence with fewer than five tokens returns true
    // without computing licValidity.
    boolean res = true;
    try {
      GlobalOptions.GlobalLog.info("Licence is:" + decLic);
      Timestamp issueDate = null;
      // With returnDelims false, '#' is never returned as a token, and adjacent '#' characters
      // yield no empty token. The emptiness check therefore catches only tokens made of
      // whitespace.
      StringTokenizer stLic = new StringTokenizer(decLic, "#", false);
      int cnt = 1;
      while (stLic.hasMoreTokens()) {
        String tok = stLic.nextToken();
        GlobalOptions.GlobalLog.info("The token is:#" + tok + "#");
        if (tok.trim().equals("")) {
          throw new Exception("Invalid Licence token at position " + cnt);
        }
        if (cnt == 1) {
          if (!tok.trim().equals("Intoto")) {
            throw new Exception("Invalid Licence token at position " + cnt);
          }
        }
        else if (cnt == 2) {
          if (!tok.trim().equals("InlineIPS")) {
            throw new Exception("Invalid Licence token at position " + cnt);
          }
        }
        else if (cnt == 3) {
          GlobalOptions.StringtoProp(RuntimeVars.sensorObjForLicence.
                                     getProfile());
        }
        else if (cnt == 4) {
          try {
            // The date token must be in yyyy-mm-dd form. " 0:0:0" is appended because
            // Timestamp.valueOf needs a time part, which makes the issue date midnight.
            issueDate = Timestamp.valueOf(tok.trim() + " 0:0:0");
          }
          catch (Exception exe) {
            exe.printStackTrace();
            throw new Exception("Invalid licence issue date");
          }
        }
        else if (cnt == 5) {
          Calendar c = Calendar.getInstance();

          // Relies on token 4 having set issueDate first. The end of the licence is the issue date
          // plus the token's number of days; for example, an issue date plus 30 gives midnight 30
          // calendar days later.
          c.setTime(new Date(issueDate.getTime()));
          GlobalOptions.GlobalLog.info("Duration is:" + tok);
          c.add(Calendar.DATE, Integer.parseInt(tok.trim()));
          GlobalOptions.GlobalLog.info("Valid upto:" +
                                       new Timestamp(c.getTimeInMillis()));
          licValidity = (new Timestamp(c.getTimeInMillis())).toString();
          // intoto.licValidUpTo gets the Date.toString form, while licValidity and
          // intoto.maxLicDate use Timestamp text.
          GlobalOptions.GlobalProp.setProperty("intoto.licValidUpTo",
                                               c.getTime().toString());
          Timestamp curTime = new Timestamp(Calendar.getInstance().
                                            getTimeInMillis());
          String forDate = new Timestamp(c.getTimeInMillis()).toString();
          GlobalOptions.GlobalLog.info("Formatted licence date is:" + forDate);
          GlobalOptions.GlobalLog.info("Before Max Lic date:" +
                                       GlobalOptions.GlobalProp.getProperty(
              "intoto.maxLicDate", ""));

          // intoto.maxLicDate keeps the latest licence end seen: it is set when empty and replaced
          // only by a later end, never by an earlier one.
          if (!GlobalOptions.GlobalProp.getProperty("intoto.maxLicDate", "").
              equals("")) {
            Timestamp maxValid = Timestamp.valueOf(GlobalOptions.GlobalProp.
                getProperty("intoto.maxLicDate", ""));
            if (maxValid.before(new Timestamp(c.getTimeInMillis()))) {
              GlobalOptions.GlobalProp.setProperty("intoto.maxLicDate", forDate);
            }

          }
          else {
            GlobalOptions.GlobalProp.setProperty("intoto.maxLicDate", forDate);
          }
          GlobalOptions.GlobalLog.info("After Max Lic date:" +
                                       GlobalOptions.GlobalProp.getProperty(
              "intoto.maxLicDate", ""));

          // The expiry test runs after intoto.maxLicDate has been updated. A licence that ended
          // before now shows its own dialog and returns false without reaching the generic error
          // dialog.
          if (curTime.after(new Timestamp(c.getTimeInMillis()))) {
            new DialogOk(RuntimeVars.frameMain,
                         RuntimeVars.getNativeLangString(
                "PanelSensors_DialogOkLicLoad_TitleErr"),
                         RuntimeVars.getNativeLangString(
                "PanelSensors_File_Expired_Error"), true).setVisible(true);
            return false;
          }

        }
        cnt++;
      }

    }
    catch (Exception exe) {
      // Any parse or format failure lands here, including a malformed date or a non-numeric day
      // count.
      exe.printStackTrace();
      new DialogOk(RuntimeVars.frameMain,
                   RuntimeVars.getNativeLangString(
          "UpdateRules_DialogOkLicLoad_TitleErr"),
                   RuntimeVars.getNativeLangString(
          "UpdateRules_DialogOkLicLoad_Msg_Err"), true).setVisible(true);
      return false;
    }
    return res;
  }

}
