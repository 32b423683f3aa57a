/*
 * Shows every stored sensor in a table and lets the user add, edit, clone or delete sensors,
 * choose the default sensor, generate or load a licence, and turn the disconnect notice on or off.
 * The constructors build the widgets with jbInit and then fill the table with LoadData. LoadData
 * rebuilds the model rows and the sensorsList map from the database. Each handler finds the
 * selected sensor through the hidden id in column 0, changes the database,
 * GlobalOptions.GlobalProp and RuntimeVars, and then calls LoadData again. The small adapter
 * classes at the end pass Swing events to these handlers.
 */
package com.belvibex.iips.gui;

import com.belvibex.gui.FTable;
import com.belvibex.gui.GTableModel;
import com.belvibex.gui.dialog.DialogMsgBox;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.iips.db.Sensors;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.iips.util.CmdManager;
import com.belvibex.security.SecurityUtils;
import com.belvibex.utility.GlobalOptions;
import com.belvibex.utility.IntotoFileFilter;
import com.belvibex.utility.Utility;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.net.Inet6Address;
import java.net.UnknownHostException;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class PanelSensor extends JPanel {
  FrameMain main = null;
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanelMain = new JPanel();
  Border border1,border7,border8;
  TitledBorder titledBorder1;
  BorderLayout borderLayout2 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanelContent = new JPanel();
  JPanel jPanelRight = new JPanel();
  Border border2;
  CommandButton jButtonAddNew = new CommandButton();
  CommandButton jButtonEdit = new CommandButton();
  CommandButton jButtonDelete = new CommandButton();
  BorderLayout borderLayout3 = new BorderLayout();
  FlowLayout flowLayout1 = new FlowLayout();
  /**
   * Holds the 15 columns added in jbInit. LoadData appends each row's values in the same order, so
   * a column added, removed or moved in one place must be matched in the other.
   */
  GTableModel model = new GTableModel();
  JScrollPane jScrollPane1 = new JScrollPane();
  FTable jTableList = new FTable(model);
  /**
   * Maps each Integer sensor id to the Sensors object read by LoadData. Handlers look up the
   * selected row with the Integer stored in model column 0, and Integer equality makes that key
   * match. Each load replaces the map with a new one instead of clearing it.
   */
  Hashtable sensorsList = new Hashtable();
  CommandButton jButtonClone = new CommandButton();
  /**
   * When true, the constructor skips LoadData and jbInit does not set up the OK button.
   */
  private boolean setupWizard=false;
  JPanel jPanel2 = new JPanel();
  Border border3;
  TitledBorder titledBorder2;
  JPanel jPanel4 = new JPanel();
  CommandButton jButtonOk = new CommandButton();
  JButton jButtonLicenceLoad = new JButton();
  JButton jButtonLicenceGenerate = new JButton();
  JPanel jPanel3 = new JPanel();
  BorderLayout borderLayout4 = new BorderLayout();
  BorderLayout borderLayout5 = new BorderLayout();
  Border border4;
  TitledBorder titledBorder3;
  Border border5;
  Border border6;
  /**
   * Static, so the last decrypted licence text is shared by every instance and by any other class
   * that reads it. loadLicenceAction sets it before the licence is validated.
   */
  public static String decLicence="";
  /**
   * Holds the raw bytes of the licence line that loadLicenceAction parsed from hex. Until then it
   * holds the bytes of a placeholder word.
   */
  public static byte[] encLicenceInfo="empty".getBytes();
  /**
   * Set by storeLicDetails to Timestamp.toString of the expiry moment, in the form yyyy-mm-dd
   * hh:mm:ss.f. loadLicenceAction keeps only the part before the first space.
   */
  public String licValidity = "";
  public static String macAddress="";
  /**
   * Set to true by the Load button and to false by the Generate button. It is static, so it keeps
   * the last licence action across instances.
   */
  public static boolean licLoad=false;
  JPopupMenu jPopupMenuTable = new JPopupMenu();
  JMenuItem jMenuItemDefaultSensor = new JMenuItem();
  /**
   * View row index taken from the last click or space press, or -1 before either. getSelectedRow
   * also returns -1 when no row is selected.
   */
  public static int selectedSensorRowIndex=-1;
  BorderLayout borderLayout6 = new BorderLayout();
  BorderLayout borderLayout8 = new BorderLayout();
  JPanel jPanel6 = new JPanel();
  JPanel jPanel7 = new JPanel();
  JCheckBox jCheckBoxNotifyEMail = new JCheckBox();
  BorderLayout borderLayout9 = new BorderLayout();
  JLabel jLabelNote = new JLabel();

/**
 * Builds the widgets before LoadData, so the model already has its columns when rows are added. An
 * exception from either step is printed, and the panel is left only partly built.
 */
public PanelSensor(FrameMain main) {
  this.main = main;
  try {
    jbInit();
    jTableList.setShowGrid(true);
    LoadData();
  }
  catch (Exception ex) {
    ex.printStackTrace();
  }
}

/**
 * Same as the constructor above, but the frame comes from RuntimeVars.frameMain.
 */
public PanelSensor() {
  main = RuntimeVars.frameMain;
  try {
    jbInit();
    jTableList.setShowGrid(true);
    LoadData();
  }
  catch (Exception ex) {
    ex.printStackTrace();
  }
}
public PanelSensor(boolean setupWizard) {
  main = RuntimeVars.frameMain;
  try {
    // Must be assigned before jbInit, because jbInit reads the flag to decide whether to set up
    // the OK button. In wizard mode the table stays empty until LoadData is called by some other
    // caller.
    this.setupWizard=setupWizard;
    jbInit();
    jTableList.setShowGrid(true);
    if(!setupWizard)
      LoadData();
  }
  catch (Exception ex) {
    ex.printStackTrace();
  }
}

/**
 * Creates the borders, links every button, the table and the checkbox to their adapter classes,
 * defines the table columns and hides some of them. Every caption, tooltip, icon path and mnemonic
 * comes from a RuntimeVars.getNativeLangString key.
 */
void jbInit() throws Exception{
  border1 = BorderFactory.createLineBorder(SystemColor.controlText,1);
  titledBorder1 = new TitledBorder(BorderFactory.createLineBorder(SystemColor.controlText,1),RuntimeVars.getNativeLangString("User_defined_Services"));
  border2 = BorderFactory.createEmptyBorder(12,12,0,12);
  border3 = BorderFactory.createLineBorder(SystemColor.controlText,1);
  titledBorder2 = new TitledBorder(BorderFactory.createLineBorder(Color.black,1),"Notify On Sensor Disconnect");
  border4 = BorderFactory.createLineBorder(SystemColor.controlText,1);
  titledBorder3 = new TitledBorder(border4,RuntimeVars.getNativeLangString("Licensing"));
  border5 = BorderFactory.createLineBorder(SystemColor.controlText,1);
  border6 = BorderFactory.createEmptyBorder();
  border7 = BorderFactory.createLineBorder(SystemColor.controlText,1);
  border8 =  BorderFactory.createCompoundBorder(
            new TitledBorder(BorderFactory.createLineBorder(Color.black,1),"Notify On Sensor Disconnect"),
            BorderFactory.createEmptyBorder(5, 15, 10, 0));
  this.setLayout(borderLayout1);
  jPanelMain.setBorder(border2);
  jPanelMain.setPreferredSize(new Dimension(478, 365));
  jPanelMain.setLayout(borderLayout2);
  jPanel1.setBorder(border6);
  jPanel1.setMinimumSize(new Dimension(10, 32));
  jPanel1.setPreferredSize(new Dimension(10, 32));
  jPanel1.setLayout(flowLayout1);
  jPanelContent.setLayout(borderLayout3);
  jButtonAddNew.setToolTipText(RuntimeVars.getNativeLangString("jButtonAddNew_ToolTipText3"));
  jButtonAddNew.setIcon(new ImageIcon(PanelSensor.class.getResource(RuntimeVars.getNativeLangString("images_filenew_png"))));
  // charAt(0) takes the first character of the localised text, so each mnemonic key must map to a
  // non-empty string or a StringIndexOutOfBoundsException stops jbInit.
  jButtonAddNew.setMnemonic(RuntimeVars.getNativeLangString("single_char_38").charAt(0));
  jButtonAddNew.setText(RuntimeVars.getNativeLangString("jButtonAddNew_Text"));
  jButtonAddNew.addActionListener(new PanelSensor_jButtonAddNew_actionAdapter(this));
  jButtonEdit.setToolTipText(RuntimeVars.getNativeLangString("jButtonEdit_ToolTipText3"));
  jButtonEdit.setIcon(new ImageIcon(PanelSensor.class.getResource(RuntimeVars.getNativeLangString("images_edit_png"))));
  jButtonEdit.setMnemonic(RuntimeVars.getNativeLangString("single_char_29").charAt(0));
  jButtonEdit.setText(RuntimeVars.getNativeLangString("jButtonEdit_Text"));
  jButtonEdit.addActionListener(new PanelSensor_jButtonEdit_actionAdapter(this));
  jButtonDelete.setToolTipText(RuntimeVars.getNativeLangString("jButtonDelete_ToolTipText7"));
  jButtonDelete.setIcon(new ImageIcon(PanelSensor.class.getResource(RuntimeVars.getNativeLangString("images_delete_png"))));
  jButtonDelete.setMnemonic(RuntimeVars.getNativeLangString("single_char_36").charAt(0));
  jButtonDelete.setSelected(false);
  jButtonDelete.setText(RuntimeVars.getNativeLangString("jButtonDelete_Text1"));
  jButtonDelete.addActionListener(new PanelSensor_jButtonDelete_actionAdapter(this));
  flowLayout1.setAlignment(FlowLayout.LEFT);
  jTableList.setRequestFocusEnabled(true);
  jTableList.setAutoResizeMode(jTableList.AUTO_RESIZE_ALL_COLUMNS);
  jTableList.setModel(model);
  jTableList.addPropertyChangeListener(new PanelSensor_jTableList_propertyChangeAdapter(this));
  jTableList.addKeyListener(new PanelSensor_jTableList_keyAdapter(this));
  jTableList.addMouseListener(new PanelSensor_jTableList_mouseAdapter(this));
  jButtonClone.setToolTipText(RuntimeVars.getNativeLangString("jButtonClone_ToolTipText1"));
  jButtonClone.setIcon(new ImageIcon(PanelRules.class.getResource(RuntimeVars.getNativeLangString("images_editcopy_png"))));
  jButtonClone.setMnemonic(RuntimeVars.getNativeLangString("single_char_41").charAt(0));
  jButtonClone.setText(RuntimeVars.getNativeLangString("jButtonClone_Text"));
  jButtonClone.addActionListener(new PanelSensor_jButtonClone_actionAdapter(this));
  jPanel2.setLayout(borderLayout5);
  jButtonLicenceLoad.setToolTipText(RuntimeVars.getNativeLangString("PanelSensors_jButtonLicenceLoad_ToolTip"));
  jButtonLicenceLoad.setIcon(new ImageIcon(PanelSensor.class.getResource(RuntimeVars.getNativeLangString("PanelSensors_jButtonLicenceLoad_Icon"))));
  jButtonLicenceLoad.setMnemonic(RuntimeVars.getNativeLangString("PanelSensors_jButtonLicenceLoad_Mnemonic").charAt(0));
  jButtonLicenceLoad.addActionListener(new PanelSensor_jButtonLicenceLoad_actionAdapter(this));
  jButtonLicenceLoad.setText(RuntimeVars.getNativeLangString("PanelSensors_jButtonLicenceLoad_Text"));
  jButtonLicenceGenerate.addActionListener(new PanelSensor_jButtonLicenceGenerate_actionAdapter(this));
  jButtonLicenceGenerate.setText(RuntimeVars.getNativeLangString("PanelSensors_jButtonLicenceGenerate_Text"));
  jButtonLicenceGenerate.setMnemonic(RuntimeVars.getNativeLangString("PanelSensors_jButtonLicenceGenerate_Mnemonic").charAt(0));
  jButtonLicenceGenerate.setIcon(new ImageIcon(PanelSensor.class.getResource(RuntimeVars.getNativeLangString("PanelSensors_jButtonLicenceGenerate_Icon"))));
  jButtonLicenceGenerate.setToolTipText(RuntimeVars.getNativeLangString("PanelSensors_jButtonLicenceGenerate_ToolTip"));
  jPanel4.setLayout(borderLayout4);
  jPanel3.setBorder(titledBorder3);
  jPanelContent.setMinimumSize(new Dimension(142, 120));
  jScrollPane1.setPreferredSize(new Dimension(454, 330));
  jPanelRight.setDebugGraphicsOptions(0);
  jPanel6.setLayout(borderLayout8);
  jPanel7.setAlignmentX((float) 0.5);
  jPanel7.setBorder(border8);
  jPanel7.setPreferredSize(new Dimension(640, 100));
  jPanel7.setLayout(borderLayout9);
  jPanel2.setBorder(null);
  jCheckBoxNotifyEMail.setHorizontalAlignment(SwingConstants.LEFT);
  jCheckBoxNotifyEMail.setHorizontalTextPosition(SwingConstants.TRAILING);
  jCheckBoxNotifyEMail.setText(RuntimeVars.getNativeLangString("DialogAlertPropsAddEdit_jCheckBoxNotifyEMail_Text"));
  jCheckBoxNotifyEMail.addItemListener(new PanelSensor_jCheckBoxNotifyEMail_itemAdapter(this));
  // The startHtmlTag prefix makes Swing render the tooltip as HTML.
  jCheckBoxNotifyEMail.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DialogAlertPropsAddEdit_jCheckBoxNotifyEMail_ToolTipText"));
  jCheckBoxNotifyEMail.setMnemonic(RuntimeVars.getNativeLangString("DialogAlertPropsAddEdit_jCheckBoxNotifyEMail_Mnemonic").charAt(0));
  jLabelNote.setFont(new Font("Dialog", Font.PLAIN, 12));
  jLabelNote.setForeground(Color.black);
  jLabelNote.setPreferredSize(new Dimension(630, 52));
  // Joins two localised notes with a space inside the HTML start and end tags, so the label wraps
  // within its fixed 630x52 preferred size.
  jLabelNote.setText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelSMTP_Email_Note")+" "+RuntimeVars.getNativeLangString("PanelSensor_Email_Note1")+RuntimeVars.endHtmlTag);
  borderLayout9.setHgap(0);
  borderLayout9.setVgap(0);
  borderLayout8.setHgap(0);
  borderLayout8.setVgap(0);
  jPanel6.setPreferredSize(new Dimension(640, 100));
  this.add(jPanelMain, BorderLayout.NORTH);
  jPanelMain.add(jPanel1, BorderLayout.SOUTH);
  jPanel1.add(jButtonAddNew, null);
  jPanel1.add(jButtonEdit, null);
  jPanel1.add(jButtonClone, null);
  jPanel1.add(jButtonDelete, null);
  jPanelMain.add(jPanelContent, BorderLayout.CENTER);
  jPanelContent.add(jScrollPane1, BorderLayout.CENTER);
  this.add(jPanel2, BorderLayout.SOUTH);
  jPanel2.add(jPanel4, BorderLayout.SOUTH);
  jScrollPane1.getViewport().add(jTableList, null);
  // The order here fixes every column index: 0 id, 1 default flag, 2 name, 3 description, 4 IP, 5
  // encryption, 6 pre-shared secret, 7 licence status, 8 last sync time, 9 sync status, 10
  // connected flag, 11 version, then the hardware exists, vendor and shim status columns.
  model.addColumn(RuntimeVars.getNativeLangString("ID"));
  model.addColumn(RuntimeVars.getNativeLangString("Default_Sensor"));
  model.addColumn(RuntimeVars.getNativeLangString("Sensor_Name"));
  model.addColumn(RuntimeVars.getNativeLangString("jTextAreaDesc_Text"));
  model.addColumn(RuntimeVars.getNativeLangString("jLabel1_Text2"));
  model.addColumn(RuntimeVars.getNativeLangString("Encrypted"));
  model.addColumn(RuntimeVars.getNativeLangString("PreShared_Secret"));
  model.addColumn(RuntimeVars.getNativeLangString("PanelSensors_model_Col8header"));
  model.addColumn(RuntimeVars.getNativeLangString("CC_Last_SYNC"));
  model.addColumn(RuntimeVars.getNativeLangString("CC_SYNC_Status"));
  model.addColumn(RuntimeVars.getNativeLangString("LL_Connected"));
  model.addColumn(RuntimeVars.getNativeLangString("Admin_Sensor_Version"));
  model.addColumn("HW DFA Exists");
  model.addColumn("HW DFA Vendor");
  model.addColumn("Shim Status");

  // After the header listener is attached, the next block sets columns 0, 3, 5 and 6 to zero width
  // in both the table and the header column models. They stay in the model, so getValueAt(row, 0)
  // still returns the id that every handler uses to look up sensorsList.
  model.addMouseListenerToHeaderInTable(jTableList);
  ((JTable) jTableList).getColumnModel().getColumn(0).setMaxWidth(0);
  ((JTable) jTableList).getColumnModel().getColumn(0).setMinWidth(0);
  ((JTable) jTableList).getTableHeader().getColumnModel().getColumn(0).setMaxWidth(0);
  ((JTable) jTableList).getTableHeader().getColumnModel().getColumn(0).setMinWidth(0);
  ((JTable) jTableList).getColumnModel().getColumn(3).setMaxWidth(0);
  ((JTable) jTableList).getColumnModel().getColumn(3).setMinWidth(0);
  ((JTable) jTableList).getTableHeader().getColumnModel().getColumn(3).setMaxWidth(0);
  ((JTable) jTableList).getTableHeader().getColumnModel().getColumn(3).setMinWidth(0);
  ((JTable) jTableList).getColumnModel().getColumn(5).setMaxWidth(0);
  ((JTable) jTableList).getColumnModel().getColumn(5).setMinWidth(0);
  ((JTable) jTableList).getTableHeader().getColumnModel().getColumn(5).setMaxWidth(0);
  ((JTable) jTableList).getTableHeader().getColumnModel().getColumn(5).setMinWidth(0);
  ((JTable) jTableList).getColumnModel().getColumn(6).setMaxWidth(0);
  ((JTable) jTableList).getColumnModel().getColumn(6).setMinWidth(0);
  ((JTable) jTableList).getTableHeader().getColumnModel().getColumn(6).setMaxWidth(0);
  ((JTable) jTableList).getTableHeader().getColumnModel().getColumn(6).setMinWidth(0);

  // In single-sensor mode the default-flag column 1 is also set to zero width.
  if(RuntimeVars.SingleSensorMode) {
    ((JTable) jTableList).getColumnModel().getColumn(1).setMaxWidth(0);
    ((JTable) jTableList).getColumnModel().getColumn(1).setMinWidth(0);
    ((JTable) jTableList).getTableHeader().getColumnModel().getColumn(1).setMaxWidth(0);
    ((JTable) jTableList).getTableHeader().getColumnModel().getColumn(1).setMinWidth(0);
  }

  jPanel3.add(jButtonLicenceGenerate, null);
  jPanel3.add(jButtonLicenceLoad, null);
  this.add(jPanel6, BorderLayout.CENTER);
  jPanel6.add(jPanel7, BorderLayout.CENTER);
  jPanel7.add(jCheckBoxNotifyEMail, BorderLayout.NORTH);
  jPanel7.add(jLabelNote, BorderLayout.CENTER);


  // Single-sensor mode hides Clone and Delete. Add stays visible, but its handler refuses once any
  // sensor exists.
  if(RuntimeVars.SingleSensorMode) {
     jButtonClone.setVisible(false);
     jButtonDelete.setVisible(false);
  }
  // The OK button is set up and given its listener only outside wizard mode.
  if(!setupWizard) {
    jButtonOk.setVisible(true);
    jButtonOk.setToolTipText(RuntimeVars.getNativeLangString("jButtonOk_ToolTipText6"));
    jButtonOk.setIcon(new ImageIcon(PanelSensor.class.getResource(RuntimeVars.getNativeLangString("jButtonOk_Icon"))));
    jButtonOk.setMnemonic(RuntimeVars.getNativeLangString("single_char_26").charAt(0));
    jButtonOk.setText(RuntimeVars.getNativeLangString("jButtonOk_Text"));
    jButtonOk.addActionListener(new PanelSensor_jButtonOk_actionAdapter(this));
    jPanel4.add(jButtonOk, BorderLayout.EAST);
  }
  jPanel2.add(jPanel3, BorderLayout.CENTER);
  jPopupMenuTable.setDebugGraphicsOptions(0);
  jPopupMenuTable.setToolTipText("");
  jPopupMenuTable.setBorderPainted(true);
  // The table is set as the popup's invoker. jTableList_mouseClicked shows the popup at the click
  // point.
  jPopupMenuTable.setInvoker(jTableList);
  jMenuItemDefaultSensor.setToolTipText(RuntimeVars.getNativeLangString("PanelSensor_jMenuItem_Default_Sensor_ToolTip"));
  jMenuItemDefaultSensor.setText(RuntimeVars.getNativeLangString("Default_Sensor"));
  jMenuItemDefaultSensor.setIcon(new ImageIcon(PanelSensor.class.getResource(RuntimeVars.getNativeLangString("jButtonOk_Icon"))));
  jMenuItemDefaultSensor.addActionListener(new PanelSensor_jMenuItemDefaultSensor_actionAdapter(this));
  jPopupMenuTable.add(jMenuItemDefaultSensor);
  // This runs last, so the OK button stays hidden in every mode, even after the block above made
  // it visible.
  jButtonOk.setVisible(false);
}

/**
 * With exactly one row selected, stores that sensor's id in GlobalProp under DefaultSensor,
 * reloads the table so the Yes marker moves, and confirms with a dialog. This method makes no save
 * call, so the property changes only in memory.
 */
void jMenuItemDefaultSensor_actionPerformed(ActionEvent e) {
  if (((JTable) jTableList).getSelectedRowCount()==1) {
    Sensors sensorObj=(Sensors)sensorsList.get((((JTable) jTableList).getValueAt(((JTable) jTableList).getSelectedRow(),0)));
    GlobalOptions.GlobalProp.setProperty("DefaultSensor",sensorObj.getSensorid()+"");
    LoadData();
    DialogOk  disabled = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Default_Sensor_title"), RuntimeVars.getNativeLangString("Default_Sensor_message"), true);
    disabled.setVisible(true);
  }
}


/**
 * Rebuilds the table from Sensors.retrieveAll. It clears the rows, replaces sensorsList, and adds
 * one 15-value row per sensor. It then refreshes the sensor ids in RuntimeVars, repaints, and asks
 * the main frame to reload shim details. An SQLException stops filling rows, but the refresh steps
 * and the cursor reset still run.
 */
public void LoadData() {
  RuntimeVars.setBusyCursor();
  // setSelected fires an ItemEvent when the state actually changes. A stored value that differs
  // from the checkbox therefore runs jCheckBoxNotifyEMail_itemStateChanged, which writes the
  // configuration again.
  if(GlobalOptions.GlobalProp.getProperty("intoto.alertSensorDisconnect","false").toString().equalsIgnoreCase("true")) {
    jCheckBoxNotifyEMail.setSelected(true);
  } else {
    jCheckBoxNotifyEMail.setSelected(false);
  }

  Sensors tmpSensors = new Sensors();
  // Empties the model before the query, so a failed query leaves an empty table rather than stale
  // rows.
  model.setRowCount(0);
  try {
    Vector allSensors = tmpSensors.retrieveAll();
    sensorsList = new Hashtable();
    for (Enumeration enumScans = allSensors.elements(); enumScans.hasMoreElements(); ) {
      Vector row = new Vector();
      tmpSensors=(Sensors)enumScans.nextElement();
      sensorsList.put(new Integer(tmpSensors.getSensorid()),tmpSensors);
      row.add(new Integer(tmpSensors.getSensorid()));
      // When DefaultSensor is absent, the fallback is the id of the first RuntimeVars.getSensors()
      // entry, so that array needs at least one element. The property is read again for each
      // sensor.
      int id=Integer.parseInt(GlobalOptions.GlobalProp.getProperty("DefaultSensor",RuntimeVars.getSensors()[0].getId()+""));
      if(id==tmpSensors.getSensorid()) {
        row.add("Yes");
      } else {
        row.add("No");
      }
      row.add(tmpSensors.getSensorname());
      row.add(tmpSensors.getSensordesc());
      row.add(tmpSensors.getSensorip());
      // An encryption value of 0 shows the localised No. Any other value shows Yes.
      if(tmpSensors.getEncryption()==0) {
        row.add((RuntimeVars.getNativeLangString("jButtonNo_Text")));
      } else {
        row.add((RuntimeVars.getNativeLangString("jButtonYes_Text")));
      }
      row.add(tmpSensors.getPreshared());
      row.add(tmpSensors.getLicStatus());
      // Sync time and status are shown only when the last update is non-null and neither it nor
      // the status reads Never in any letter case. Otherwise the row gets Never and N/A.
      if(tmpSensors.getLastAutoUpdate()!=null && !tmpSensors.getLastAutoUpdate().toString().equalsIgnoreCase("Never") && !tmpSensors.getAutoUpdateStatus().toString().equalsIgnoreCase("Never")) {
        // Formats with the intoto.dateFormat pattern, or MM/dd/yyyy hh:mm:ss a when that property
        // is unset.
        row.add(GlobalOptions.easyDateFormat(GlobalOptions.GlobalProp.getProperty("intoto.dateFormat", "MM/dd/yyyy hh:mm:ss a"),tmpSensors.getLastAutoUpdate()));
        row.add(tmpSensors.getAutoUpdateStatus());
      } else {
        row.add("Never");
        row.add("N/A");
      }
      Timestamp curTime = new Timestamp(Calendar.getInstance().getTimeInMillis());
      // The connected check runs only when intoto.wizard is "no". While the property is unset
      // (default "yes"), or when no update stamp exists, the column is always No.
      if(tmpSensors.getLastupdated()!=null && GlobalOptions.GlobalProp.getProperty("intoto.wizard", "yes").equalsIgnoreCase("no")) {
        // The milliseconds are divided as longs before widening to double. So 60,999 ms gives 60
        // and counts as connected, while 61,000 ms gives 61 and does not. An update stamp ahead of
        // the clock gives a negative value and also No.
        double secondsLapsed = (curTime.getTime()-tmpSensors.getLastupdated().getTime())/(1000);
        if((secondsLapsed>=0) && (secondsLapsed<=60)) {
          row.add("Yes");
        } else {
          row.add("No");
        }
      } else
        row.add("No");
      // An empty version string is replaced by the first-connection text.
      if(tmpSensors.getSensorVersion().equals(""))
      row.add("Information on first connection with the Sensor");
      else
      row.add(tmpSensors.getSensorVersion());
      // When getHWAccExists returns -1, all three trailing columns get the first-connection text.
      // A value of 1 gives True and any other value gives False.
      if(tmpSensors.getHWAccExists()!=-1){
        if(tmpSensors.getHWAccExists()==1)
          row.add("True");
        else
          row.add("False");
        row.add(tmpSensors.getVendorName());
        // A shim version of "N/A" or empty shows Disabled. Anything else shows Enabled.
        if(tmpSensors.getShimVersion().equals("N/A") || tmpSensors.getShimVersion().equals(""))
         row.add("Disabled");
        else
         row.add("Enabled");
      }else{
         row.add("Information on first connection with the Sensor");
         row.add("Information on first connection with the Sensor");
         row.add("Information on first connection with the Sensor");
      }
      model.addRow(row);
    }
  } catch (SQLException ex) {
    ex.printStackTrace();
  }
  // Refreshes the id list in RuntimeVars after the rows are built from the same table.
  RuntimeVars.loadSensorIDs();
  jTableList.setModel(model);
  jTableList.repaint();
  jTableList.updateUI();
  repaint();
  // Exceptions from the shim reload are swallowed, so LoadData always reaches the cursor reset
  // below.
  try {
   RuntimeVars.frameMain.reloadShimDetails();
  } catch (Exception e) {
  }
  RuntimeVars.setDefaultCursor();
}

/**
 * In single-sensor mode, a sensor can be added only while none exist. Otherwise the modal add
 * dialog opens. A null sensorObj after it closes means nothing is saved. The table reloads in
 * every case except the single-sensor refusal.
 */
void jButtonAddNew_actionPerformed(ActionEvent e) {
  if (RuntimeVars.getSensors().length != 0 && RuntimeVars.SingleSensorMode) {
    DialogOk disabled = new DialogOk(RuntimeVars.frameMain,
                                  RuntimeVars.getNativeLangString("DialogOk_Single_TitleErr"),
                                  RuntimeVars.getNativeLangString(
        "DialogOk_Single_Err_Msg"), true);
    disabled.setVisible(true);
    return;
  }
  DialogSensorAddEdit addSensor = new DialogSensorAddEdit(RuntimeVars.frameMain,
      RuntimeVars.getNativeLangString("Add_new_Sensor"), true, null);
  addSensor.setVisible(true);
  if (addSensor.sensorObj != null) {
    try {
      // isDuplicate shows its own error dialog and returns true. The add dialog is then reopened
      // until the entry matches no stored name or IP.
      while(isDuplicate(addSensor.sensorObj,null)) {
        addSensor.setVisible(true);
      }
      // The new id is maxId plus one; for example, a largest id of 7 gives 8. If maxId throws, the
      // id stays 0 and the insert goes ahead with it.
      addSensor.sensorObj.setSensorid(0);
      int id = 0;
      try {
        id = addSensor.sensorObj.maxId();
        id++;
        addSensor.sensorObj.setSensorid(id);
      }
      catch (Exception e1) {
      }
      // The insert must come first, because the sensor-specific schema below is created under the
      // id that was just stored. An SQLException skips the schema and logs the error code.
      addSensor.sensorObj.insert();
      System.out.println("Sensor Id "+addSensor.sensorObj.getSensorid());
      RuntimeVars.createSensorSpecSchema(addSensor.sensorObj.getSensorid()+"");
      // Only after the wizard has finished (intoto.wizard is "no") is the sensor combo reloaded
      // and the frame's main buttons enabled.
      if(GlobalOptions.GlobalProp.getProperty("intoto.wizard", "yes").equalsIgnoreCase("no")) {
        FrameMain.jComboBoxSensorListLoad();
        RuntimeVars.frameMain.jButtonMonitoring.setEnabled(true);
        RuntimeVars.frameMain.jButtonAlerts.setEnabled(true);
        RuntimeVars.frameMain.jButtonLogging.setEnabled(true);
        RuntimeVars.frameMain.jButtonConfiguration.setEnabled(true);
        RuntimeVars.frameMain.jButtonDiagnostic.setEnabled(true);
      }

      // Audit logging failures are logged as severe and do not undo the insert.
      try{
       String des="New Sensor is added with sensor name "+addSensor.sensorObj.getSensorname();
       RuntimeVars.auditLogs.addNewConfigurationActivity("Add - New Sensor Added", des);
     }catch(Exception ex){
       GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities" +
                        ex.getMessage());
     }

     }
     catch (SQLException ex) {
       GlobalOptions.GlobalLog.severe(RuntimeVars.getNativeLangString("Error_Inserting2") +
                                          ex.getErrorCode());
    }
  }
  LoadData();
}


/**
 * A null oriSen means an add, and both name and IP are checked against every stored row. With
 * oriSen, a field is checked only when it differs from the original ignoring case; for example,
 * renaming alpha to ALPHA skips the name query. Each hit adds an HTML list item to err, and an
 * SQLException keeps whatever err holds so far.
 */
public boolean isDuplicate(Sensors senObj,Sensors oriSen) {
  Sensors senDup=new Sensors();
  String err="";

  try {
    if (oriSen == null) {
        Vector vecSenName = senDup.retrieveAllWhere(" SensorName = " + DatabaseAccess.formatString(senObj.getSensorname()));
        if(vecSenName.size()!=0){
          err=err+" "+RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Duplicate_Sensor_Name");
        }
        Vector vecSenIP = senDup.retrieveAllWhere(" SensorIP = " + DatabaseAccess.formatString(senObj.getSensorip()));
        if(vecSenIP.size()!=0){
          err=err+" "+RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Duplicate_Sensor_IP");
        }
    } else {

        if(!senObj.getSensorname().equalsIgnoreCase(oriSen.getSensorname())){
          Vector vecSenName = senDup.retrieveAllWhere(" SensorName = " + DatabaseAccess.formatString(senObj.getSensorname()));
          if(vecSenName.size()!=0){
            err=err+" "+RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Duplicate_Sensor_Name");
          }
        }
        if(!senObj.getSensorip().equalsIgnoreCase(oriSen.getSensorip())){

         // When the sensor chosen for IP configuration is the current sensor, the IP query leaves
         // out that sensor's own row by id, so it is not counted as its own duplicate.
         if(RuntimeVars.sensorObjForIPConfiguration!=null && RuntimeVars.sensorObjForIPConfiguration.getSensorid()==RuntimeVars.sensorObj.getSensorid()){
             Vector vecSenIP = senDup.retrieveAllWhere("SensorID != " + RuntimeVars.sensorObj.getSensorid()+" AND SensorIP = " + DatabaseAccess.formatString(senObj.getSensorip()));
             if(vecSenIP.size()!=0){
              err=err+" "+RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Duplicate_Sensor_IP");
             }
          }else {
              Vector vecSenIP = senDup.retrieveAllWhere(" SensorIP = " + DatabaseAccess.formatString(senObj.getSensorip()));
              if(vecSenIP.size()!=0){
               err=err+" "+RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Duplicate_Sensor_IP");
              }
          }
        }

    }
  } catch (SQLException ex) {
  }

  // No collected message means no duplicate, and no dialog is shown.
  if(err.equals(""))
    return false;

  // All collected items are shown in one HTML dialog after the heading text, and the method
  // returns true.
  DialogOk  disabled = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Duplicate_Entry"), RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("The_Following_errors")+RuntimeVars.breakTag+err + RuntimeVars.endHtmlTag, true);
  disabled.setVisible(true);
  return true;
}

/**
 * Needs exactly one selected row; otherwise it only shows the select-a-row dialog. After an edit
 * it updates the stored row, mirrors changes into the current sensor's settings when relevant,
 * reloads the combo, retries the controller connection and reloads the table.
 */
void jButtonEdit_actionPerformed(ActionEvent e) {
  if (((JTable) jTableList).getSelectedRowCount()==1) {
    RuntimeVars.directlyConnectedFromMgrToSensor=false;
    DialogSensorAddEdit addSensor = new DialogSensorAddEdit(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Edit_Sensor"), true,(Sensors)sensorsList.get(((JTable) jTableList).getValueAt(((JTable) jTableList).getSelectedRow(),0)));
    Sensors oriSenT =(Sensors)sensorsList.get(((JTable) jTableList).getValueAt(((JTable) jTableList).getSelectedRow(),0));
    // The dialog receives the cached object from sensorsList itself. The name and IP are therefore
    // copied into a separate object before the modal dialog opens, so isDuplicate compares against
    // the values as they were before the edit.
    Sensors oriSen=new Sensors();
    oriSen.setSensorip(oriSenT.getSensorip());
    oriSen.setSensorname(oriSenT.getSensorname());
    addSensor.setVisible(true);
    if (addSensor.sensorObj != null) {
      try {
        while(isDuplicate(addSensor.sensorObj,oriSen)) {
          addSensor.setVisible(true);
        }
        // Saves the edited object by its key once the duplicate loop has passed.
        addSensor.sensorObj.updateByKey();

       try{
        String des="Sensor is modified which has sensor name "+addSensor.sensorObj.getSensorname();
        RuntimeVars.auditLogs.addNewConfigurationActivity("Modify - Sensor Modified", des);
       }catch(Exception ex){
        GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities" +
                           ex.getMessage());
       }
       // When the edited sensor is the current one and its id is not 0, its IP, name, description,
       // encryption and secret are copied into RuntimeVars.sensorObj and GlobalProp. An encryption
       // value of 0 maps to intoto.security false. The rule version is then raised and the
       // properties are saved.
       if(addSensor.sensorObj.getSensorid()==RuntimeVars.sensorObj.getSensorid() && RuntimeVars.sensorObj.getSensorid()!=0) {
            try {
           Properties p=GlobalOptions.GlobalProp;
           GlobalOptions.GlobalProp.setProperty("intoto.sensorIP", addSensor.sensorObj.getSensorip().trim());
           RuntimeVars.sensorObj.setSensorip(addSensor.sensorObj.getSensorip().trim());
           if(addSensor.sensorObj.getEncryption()==0)
             GlobalOptions.GlobalProp.setProperty("intoto.security", "false");
           else
             GlobalOptions.GlobalProp.setProperty("intoto.security", "true");

            RuntimeVars.sensorObj.setSensorname(addSensor.sensorObj.getSensorname().trim());
            RuntimeVars.sensorObj.setSensordesc(addSensor.sensorObj.getSensordesc().trim());
            RuntimeVars.sensorObj.setSensorip(addSensor.sensorObj.getSensorip().trim());
            RuntimeVars.sensorObj.setEncryption(addSensor.sensorObj.getEncryption());
            RuntimeVars.sensorObj.setPreshared(addSensor.sensorObj.getPreshared());
            GlobalOptions.GlobalProp.setProperty("intoto.security.secret", addSensor.sensorObj.getPreshared());
            RuntimeVars.IncrementSensorRuleVersion();
           GlobalOptions.saveProperties();
       } catch (Exception exe) {
         exe.printStackTrace();
       }

        }
       // The combo is reloaded and its selection refreshed only when a main frame exists.
       if(RuntimeVars.frameMain!=null) {
         FrameMain.jComboBoxSensorListLoad();
         RuntimeVars.frameMain.refreshSensorComboSelection();
       }

      } catch (SQLException ex) {
        GlobalOptions.GlobalLog.severe(RuntimeVars.getNativeLangString("Error_Updating_Sensor") +
                                  ex.getErrorCode());
      }
    }
    // The controller connection is retried after every edit attempt, including a cancelled one,
    // and any exception is ignored.
    if(RuntimeVars.frameMain!=null) {
       try{
     RuntimeVars.frameMain.EstablishConnectionWithConfController();
       }catch(Exception e1){}
    }
    LoadData();
  } else {
    DialogOk disabled = new DialogOk(RuntimeVars.frameMain,
                                     RuntimeVars.getNativeLangString(
        "Error_Select_a_row"),
                                     RuntimeVars.getNativeLangString(
        "Please_select_a"), true);
    disabled.setVisible(true);
  }

}

/**
 * Refuses, each with its own dialog and in this order, to delete the only sensor, the default
 * sensor, or the sensor currently in use. It then asks for confirmation.
 */
void jButtonDelete_actionPerformed(ActionEvent e) {
  if (((JTable) jTableList).getSelectedRowCount()==1) {
    Sensors sensorObj=(Sensors)sensorsList.get(((JTable) jTableList).getValueAt(((JTable) jTableList).getSelectedRow(),0));

    if(((JTable) jTableList).getRowCount()==1){
        DialogOk  disabled = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Sensor_deletion"), RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("Atleast_one_sensor") , true);
        disabled.setVisible(true);
        return;
    }
    // Uses the same DefaultSensor fallback as LoadData, so it also needs a non-empty
    // RuntimeVars.getSensors() when the property is unset.
    if(Integer.parseInt(GlobalOptions.GlobalProp.getProperty("DefaultSensor",RuntimeVars.getSensors()[0].getId()+""))==sensorObj.getSensorid()) {
        DialogOk  disabled = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Default_Sensor"), RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("Default_sensor_can"), true);
        disabled.setVisible(true);
        return;
    }

    if(RuntimeVars.sensorObj.getSensorid()==sensorObj.getSensorid()){

     DialogOk  disabled = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Sensor_in_use"), RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("This_sensor_is"), true);
             disabled.setVisible(true);
      return;
    }
    DialogMsgBox confirmation = new DialogMsgBox(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Sensor_Deletion_"), RuntimeVars.getNativeLangString("Do_you_want_to_delete6"), 771);
    confirmation.setVisible(true);
    // Only the YES button result continues to the delete.
    if (confirmation.getButtonAction().equals("YES")) {
      if (sensorObj != null) {
        try {
          // The row is deleted first, then the combo is reloaded and the sensor's schema dropped,
          // and finally the action is audited. An SQLException from any of the first three steps
          // skips the steps after it.
          sensorObj.deleteByKey(sensorObj.getSensorid());
          FrameMain.jComboBoxSensorListLoad();
          RuntimeVars.dropSensorSpecSchema(sensorObj.getSensorid()+"");

          try{
          	String des="One Sensor is deleted with sensor name "+sensorObj.getSensorname();
           RuntimeVars.auditLogs.addNewConfigurationActivity("Delete - Sensor Deleted", des);
          }catch(Exception ex){
          	GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities" +
                             ex.getMessage());
          }
        } catch (SQLException ex) {
          GlobalOptions.GlobalLog.severe(RuntimeVars.getNativeLangString("Error_Deleting_Sensor") +
                                         ex.getErrorCode());
        }
      }
    // The table reloads only after a confirmed delete.
    LoadData();
    }
  } else {
    DialogOk disabled = new DialogOk(RuntimeVars.frameMain,
                                     RuntimeVars.getNativeLangString(
        "Error_Select_a_row"),RuntimeVars.startHtmlTag+
                                     RuntimeVars.getNativeLangString(
        "Please_select_a1"), true);
    disabled.setVisible(true);
  }
}

void jButtonOk_actionPerformed(ActionEvent e) {
   // Removes this panel from the main frame's panes.
   RuntimeVars.frameMain.removePane(this);
}

/**
 * Records the clicked row, then handles two cases. With one row selected outside single-sensor
 * mode, a middle or right click shows the default-sensor popup at the pointer and stops there.
 * Otherwise a double click opens the edit dialog as the Edit button does.
 */
void jTableList_mouseClicked(MouseEvent e) {
  selectedSensorRowIndex =((JTable) jTableList).getSelectedRow();

  if(((JTable) jTableList).getSelectedRowCount()==1 && !RuntimeVars.SingleSensorMode) {
    int nModifier = e.getModifiers();

    // Checks the modifier mask bits, so any click that includes button 2 or 3 counts, whatever the
    // left button state is.
    if((nModifier&InputEvent.BUTTON2_MASK)!=0 ||
      (nModifier&InputEvent.BUTTON3_MASK)!=0) {

      JTable table = (JTable) e.getSource();
      // display popup menu
      jPopupMenuTable.show(table,e.getX(),e.getY());
      return;
    }
  }
  if(e.getClickCount() == 2) {
    jButtonEdit_actionPerformed(null);
    return;
  }
}

void jTableList_keyPressed(KeyEvent e) {
  // The space bar opens the editor just as a double-click does.
  if (e.getKeyCode()==KeyEvent.VK_SPACE) {
    // The row is recorded before the edit dialog opens, as on a mouse click.
    selectedSensorRowIndex =((JTable) jTableList).getSelectedRow();
    jButtonEdit_actionPerformed(null);
  }
}

/**
 * Uses the same single-sensor guard as Add. The selected sensor's cached object gets -1 appended
 * to its name and id 0 before it goes to the dialog; for example, edge becomes edge-1. The
 * LoadData at the end replaces the map that holds that object.
 */
void jButtonClone_actionPerformed(ActionEvent e) {

  if (RuntimeVars.getSensors().length != 0 && RuntimeVars.SingleSensorMode) {
    DialogOk disabled = new DialogOk(RuntimeVars.frameMain,
                                  RuntimeVars.getNativeLangString("DialogOk_Single_TitleErr"),
                                  RuntimeVars.getNativeLangString(
        "DialogOk_Single_Err_Msg"), true);
    disabled.setVisible(true);
    return;
  }

  if (((JTable) jTableList).getSelectedRowCount()==1) {
    Sensors clone=(Sensors)sensorsList.get(((JTable) jTableList).getValueAt(((JTable) jTableList).getSelectedRow(),0));
    clone.setSensorname(clone.getSensorname()+"-1");
    clone.setSensorid(0);
    DialogSensorAddEdit addSensor = new DialogSensorAddEdit(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Clone_Sensor"), true,clone);
    addSensor.setVisible(true);
    if (addSensor.sensorObj != null) {
      try {
        // The id is assigned as in Add: the largest stored id plus one, or 0 when maxId throws.
        addSensor.sensorObj.setSensorid(0);
        int id=0;
        try{
          id=addSensor.sensorObj.maxId();
          id++;
          addSensor.sensorObj.setSensorid(id);
        }catch(Exception e1){}
        addSensor.sensorObj.insert();
        String name=addSensor.sensorObj.getSensorname();
        // The stored row is read back by its id and name, and its first match replaces sensorObj
        // before the schema is created with that row's id.
        Vector vecSen=addSensor.sensorObj.retrieveAllWhere("  SensorID = "+addSensor.sensorObj.getSensorid()+" AND SensorName = "+DatabaseAccess.formatString(name));
        addSensor.sensorObj=(Sensors)vecSen.elementAt(0);
        RuntimeVars.createSensorSpecSchema(addSensor.sensorObj.getSensorid()+"");
        FrameMain.jComboBoxSensorListLoad();
      } catch (SQLException ex) {
        GlobalOptions.GlobalLog.severe(RuntimeVars.getNativeLangString("Error_Updating_Sensor") +
                                  ex.getErrorCode());
      }
    }
    // The table reloads whether the clone was saved or cancelled.
    LoadData();
  } else {
    DialogOk disabled = new DialogOk(RuntimeVars.frameMain,
                                     RuntimeVars.getNativeLangString(
        "Error_Select_a_row"),
                                     RuntimeVars.getNativeLangString(
        "Please_select_a2"), true);
    disabled.setVisible(true);
  }
}


/**
 * Clears licLoad. Then, for exactly one selected row, it stores that sensor in
 * RuntimeVars.sensorObjForLicence. Unless CmdManager.getMacAddress returns a single space, a
 * status without "valid upto" becomes "License request generated". The row is saved either way, so
 * a status that already shows a validity is kept.
 */
void jButtonLicenceGenerate_actionPerformed(ActionEvent e) {
  licLoad=false;
  if (((JTable) jTableList).getSelectedRowCount()==1) {
    try {
     RuntimeVars.sensorObjForLicence=(Sensors)sensorsList.get(((JTable) jTableList).getValueAt(((JTable) jTableList).getSelectedRow(),0));
     String macAddr=CmdManager.getMacAddress();
     if(!macAddr.equals(" ")) {
       if(RuntimeVars.sensorObjForLicence.getLicStatus().indexOf("valid upto")==-1)
         RuntimeVars.sensorObjForLicence.setLicStatus("License request generated");
       RuntimeVars.sensorObjForLicence.updateByKey();
     }
     // Reloads inside the try, so an exception from the update also skips the reload.
     LoadData();
    }catch (Exception exe) {
       exe.printStackTrace();
    }

  } else {
    DialogOk disabled = new DialogOk(RuntimeVars.frameMain,
                                     RuntimeVars.getNativeLangString("PanelSensors_DialogOkLic_TitleErr"),
                                     RuntimeVars.getNativeLangString("PanelSensors_DialogOkLic_MesgErrorSel"), true);
    disabled.setVisible(true);
  }
}

/**
 * Static, and reads RuntimeVars.sensorObjForLicence, so that field must be set first. The shown
 * path is the working directory, the platform separator and fileName joined together.
 */
public static void displayAddLicInfo(String fileName) {
  DialogOk disabled = new DialogOk(RuntimeVars.frameMain,
                                   RuntimeVars.getNativeLangString("PanelSensors_DialogOkLic_Title"),
                                   RuntimeVars.getNativeLangString("PanelSensors_DialogOkLic_Title")+" for "+
                                   "Sensor: "+ "<b>"+ RuntimeVars.sensorObjForLicence.getSensorname()+"</b>"+
                                   RuntimeVars.getNativeLangString("PanelSensors_DialogOkLic_Mesg")+
                                   " "+System.getProperty("user.dir")+System.getProperty("file.separator")+fileName+
                                   "</b>", true,new ImageIcon(DialogOk.class.getResource(RuntimeVars.getNativeLangString(
      "images_button_ok_png"))));
  // The fixed 600x200 size is set before the dialog is repositioned and shown.
  disabled.setSize(new Dimension(600, 200));
  GlobalOptions.ChangeDialogLocation(disabled);
  disabled.setVisible(true);
}

void jButtonLicenceLoad_actionPerformed(ActionEvent e) {
  // Sets licLoad, runs the load, pauses the calling thread for one second, and then reloads the
  // table to show the new licence status.
  licLoad=true;
  try {
      loadLicenceAction();
      try {
        Thread.sleep(1000);
      }catch(InterruptedException e1){}
      LoadData();
    }catch (Exception exe) {
       exe.printStackTrace();
    }
}

/**
 * Finds the selected sensor, switches CmdManager into licence mode and lets the user pick a .lic
 * file. It then decodes and validates the licence and stores it in the sensor's profile, and also
 * in the global properties when the sensor is the current one. Every return below the mode switch
 * turns licence mode off first.
 */
private void loadLicenceAction() {
  if (((JTable) jTableList).getSelectedRowCount()==1) {
    try {
      RuntimeVars.sensorObjForLicence=(Sensors)sensorsList.get(((JTable) jTableList).getValueAt(((JTable) jTableList).getSelectedRow(),0));
    }catch (Exception exe) {
       exe.printStackTrace();
    }
  }else{
      DialogOk disabled = new DialogOk(RuntimeVars.frameMain,
                                   RuntimeVars.getNativeLangString("PanelSensors_DialogOkLic_TitleErr"),
                                   RuntimeVars.getNativeLangString("PanelSensors_DialogOkLic_MesgErrorSel"), true);

    disabled.setVisible(true);
    return;
    }

  // A false result from setLicenceMode leaves without a file dialog. initSequence runs only after
  // licence mode is on.
  if (!CmdManager.setLicenceMode(true))
    return;
  CmdManager.initSequence();

  IntotoFileFilter filter=new IntotoFileFilter("lic",RuntimeVars.getNativeLangString("Local_IntruPro_license_files"));
  JFileChooser fc = new JFileChooser();
  fc.setFileFilter(filter);
  fc.setDialogTitle(RuntimeVars.productName + " - " +
    RuntimeVars.getNativeLangString("Loading_the_license_file"));
  fc.setDialogType(JFileChooser.OPEN_DIALOG);
  // The chooser starts in the working directory.
  fc.setCurrentDirectory(new java.io.File("./"));
  int returnVal = fc.showOpenDialog(RuntimeVars.frameMain);
  if (returnVal == JFileChooser.APPROVE_OPTION) {
    GlobalOptions.GlobalLog.info("license file: "+fc.getCurrentDirectory().toString()+
                  System.getProperty("file.separator")+fc.getSelectedFile().getName());
    try {
      // The path is rebuilt from the chooser's current directory and the file name, and the file
      // is read from that same path.
      File fil=new File(fc.getCurrentDirectory()+System.getProperty("file.separator")+fc.getSelectedFile().getName());
      int length=(int)fil.length();
      // A missing file or a file of 0 bytes shows an error and turns licence mode off.
      if (!fil.exists() || length==0) {
         DialogOk disabled = new DialogOk(RuntimeVars.frameMain,
                                   RuntimeVars.getNativeLangString("PanelSensors_DialogOkLicLoad_TitleErr"),
                                   RuntimeVars.getNativeLangString("PanelSensors_File_Exists_Error"), true);
             disabled.setVisible(true);
             CmdManager.setLicenceMode(false);
             return;
      } else {
      BufferedReader dis = new BufferedReader(new FileReader( fc.getCurrentDirectory()+System.getProperty("file.separator")+fc.getSelectedFile().getName()));
      String line="";
      byte [] licBytes =null;
      boolean readLicenseLine=false;
       // Each line is trimmed first, so an indented marker still matches. The line after a
       // __BEGIN_LICENSE__ marker is parsed as hex. If the marker appears more than once, the last
       // marked line wins.
       while((line=dis.readLine())!=null) {
        line=Utility.lrtrim(line);
        if(readLicenseLine) {
          licBytes=Utility.hexFromString(line);
          readLicenseLine=false;
        }
        if(line.startsWith("__BEGIN_LICENSE__"))
          readLicenseLine=true;
      }
      dis.close();
      // The decrypted text and raw bytes go into the static fields before any checks, so they
      // change even when the licence is then rejected.
      String decLic=SecurityUtils.decryptLic(licBytes);
      decLicence=decLic;
      encLicenceInfo=licBytes;
      // The decrypted text must contain the same literal that storeLicDetails expects as the first
      // token. Otherwise the invalid-file dialog is shown.
      if (decLic.indexOf("Intoto")!=-1) {
          if(storeLicDetails(decLic)) {
           // Loads the sensor's profile string as Properties, adds the licence text, the hex
           // bytes, the validity and the state, and writes the profile back.
           Properties prop =GlobalOptions.StringtoProp(RuntimeVars.sensorObjForLicence.getProfile());
           GlobalOptions.GlobalLog.info("Storing the license details");
             prop.setProperty("intoto.licence",decLicence);
             prop.setProperty("intoto.licenseInfo",Utility.toHexString(encLicenceInfo));
             prop.setProperty("intoto.Validity",licValidity);
             prop.setProperty("intoto.licState","valid upto "+licValidity);
             RuntimeVars.sensorObjForLicence.setAutoUpdateStatus("Success");
             // Keeps only the date part of licValidity. A validity of yyyy-mm-dd hh:mm:ss.0
             // becomes "valid upto yyyy-mm-dd (yyyy-mm-dd)".
             RuntimeVars.sensorObjForLicence.setLicStatus("valid upto "+licValidity.substring(0,licValidity.indexOf(" "))+" (yyyy-mm-dd)");
             RuntimeVars.sensorObjForLicence.setProfile(GlobalOptions.ProptoString(prop));

             RuntimeVars.sensorObjForLicence.updateByKey();
             // For the current sensor, the same values go into GlobalProp and
             // RuntimeVars.sensorObj. If its update throws, the status is still set in memory.
             if(RuntimeVars.sensorObjForLicence.getSensorid()==RuntimeVars.sensorObj.getSensorid()) {
               GlobalOptions.GlobalProp.setProperty("intoto.licence",decLicence);
               GlobalOptions.GlobalProp.setProperty("intoto.licenseInfo",Utility.toHexString(encLicenceInfo));
               GlobalOptions.GlobalProp.setProperty("intoto.Validity",licValidity);
               GlobalOptions.GlobalProp.setProperty("intoto.licState","valid upto "+licValidity);
               RuntimeVars.sensorObj.setAutoUpdateStatus("Success");
               try {
                RuntimeVars.sensorObj.setLicStatus("valid upto "+licValidity.substring(0,licValidity.indexOf(" "))+" (yyyy-mm-dd)");
                RuntimeVars.sensorObj.updateByKey();
               }catch(Exception ex) {
                RuntimeVars.sensorObj.setLicStatus("valid upto "+licValidity.substring(0,licValidity.indexOf(" "))+" (yyyy-mm-dd)");
               }
             }

             // Sends the licence to CmdManager, waits half a second, and then leaves licence mode.
             CmdManager.loadLicence(new String(decLic),licBytes);
             try{
             Thread.sleep(500);
             }catch(InterruptedException e1){}
             CmdManager.setLicenceMode(false);
             return;
          }
          // storeLicDetails has already shown its own error dialog, so only the mode is reset
          // here.
          CmdManager.setLicenceMode(false);
          return;
      } else {
          DialogOk disabled = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelSensors_DialogOkLicLoad_TitleErr"), RuntimeVars.getNativeLangString("PanelSensors_File_Invalid_Error"), true);
          disabled.setVisible(true);
          CmdManager.setLicenceMode(false);
          return;
      }
    }
    } catch(Exception exe) {
      exe.printStackTrace();
    }
  } else {
   CmdManager.setLicenceMode(false);
  }
}

/**
 * Splits the decrypted text on '#' and checks the tokens by position. Tokens 1 and 2 must equal
 * fixed literals, token 3 must equal intoto.MacAddress, token 4 is the issue date and token 5 a
 * number of days. It also sets licValidity and may raise intoto.maxLicDate. Each failure shows a
 * dialog and returns false.
 */
private boolean storeLicDetails(String decLic) {
  boolean res=true;
  try {
    GlobalOptions.GlobalLog.info("License is:"+decLic);
    Timestamp issueDate=null;
    // StringTokenizer skips empty fields between adjacent delimiters, so a##b gives two tokens.
    // Only tokens made of whitespace reach the blank check below.
    StringTokenizer stLic = new StringTokenizer(decLic,"#",false);
    int cnt=1;
    while(stLic.hasMoreTokens()) {
        String tok=stLic.nextToken();
        GlobalOptions.GlobalLog.info("The token is:#"+tok+"#");
        if(tok.trim().equals("")) {
          new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelSensors_DialogOkLicLoad_TitleErr"), RuntimeVars.getNativeLangString("PanelSensors_File_Invalid_Error"), true).setVisible(true);
          res=false;
          return res;
        }
        if(cnt==1) {
          if(tok.trim().equals("Intoto")) {
          } else {
            new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelSensors_DialogOkLicLoad_TitleErr"), RuntimeVars.getNativeLangString("PanelSensors_File_Invalid_Error"), true).setVisible(true);
            res=false;
            return res;
          }
        } else if(cnt==2) {
            if(tok.trim().equals("InlineIPS")) {
            } else {
              new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelSensors_DialogOkLicLoad_TitleErr"), RuntimeVars.getNativeLangString("PanelSensors_File_Invalid_Error"), true).setVisible(true);
              res=false;
              return res;
            }
       }else if(cnt==3) {
            // The raw token is compared without trimming against intoto.MacAddress, whose default
            // is empty.
            if(GlobalOptions.GlobalProp.getProperty("intoto.MacAddress","").equals(tok)) {
            } else {
                new DialogOk(RuntimeVars.frameMain,
                                   RuntimeVars.getNativeLangString("PanelSensors_DialogOkLicLoad_TitleErr"),
                                   RuntimeVars.getNativeLangString("PanelSensors_File_Invalid_Error")+"<br>"+RuntimeVars.getNativeLangString("PanelSensors_File_OtherSensor_Error"), true).setVisible(true);

              res=false;
              return res;
            }
        }else if(cnt==4) {
            try {
             // Appending " 0:0:0" turns a yyyy-mm-dd token into midnight of that day. Any other
             // format makes Timestamp.valueOf throw.
             issueDate=Timestamp.valueOf(tok.trim()+" 0:0:0");
            }catch(Exception exe) {
               exe.printStackTrace();
               new DialogOk(RuntimeVars.frameMain,
                            RuntimeVars.getNativeLangString("PanelSensors_DialogOkLicLoad_TitleErr"),
                            RuntimeVars.getNativeLangString("PanelSensors_File_Invalid_Error")+"<br>Wrong license issue date", true).setVisible(true);
               res=false;
               return res;
            }
        } else if(cnt==5) {
             Calendar c =Calendar.getInstance();
             c.setTime(new Date(issueDate.getTime()));
             GlobalOptions.GlobalLog.info("Duration is:"+tok);
             // Adds the duration as whole days; for example, a token of 30 gives midnight 30 days
             // after the issue date. A non-numeric token throws and is reported as an invalid file
             // by the outer catch.
             c.add(Calendar.DATE,Integer.parseInt(tok.trim()));
             GlobalOptions.GlobalLog.info("valid upto:"+new Timestamp(c.getTimeInMillis()));
             licValidity=new Timestamp(c.getTimeInMillis()).toString();
             GlobalOptions.GlobalProp.setProperty("intoto.licValidUpTo",c.getTime().toString());
             Timestamp curTime = new Timestamp(Calendar.getInstance().getTimeInMillis());
             String forDate=new Timestamp(c.getTimeInMillis()).toString();//used for storing the lic date
             GlobalOptions.GlobalLog.info("Formatted license date is:"+forDate);
             GlobalOptions.GlobalLog.info("Before Max Lic date:"+GlobalOptions.GlobalProp.getProperty("intoto.maxLicDate",""));
             // intoto.maxLicDate is only ever raised, never lowered. It is set outright when
             // empty. This update happens before the expiry test below.
             if(!GlobalOptions.GlobalProp.getProperty("intoto.maxLicDate","").equals("")) {
               Timestamp maxValid=Timestamp.valueOf(GlobalOptions.GlobalProp.getProperty("intoto.maxLicDate",""));
               if(maxValid.before(new Timestamp(c.getTimeInMillis())))
                 GlobalOptions.GlobalProp.setProperty("intoto.maxLicDate",forDate);
             }else{
                 GlobalOptions.GlobalProp.setProperty("intoto.maxLicDate",forDate);
             }
             GlobalOptions.GlobalLog.info("After Max Lic date:"+GlobalOptions.GlobalProp.getProperty("intoto.maxLicDate",""));
             // Compares now against the computed expiry moment. An expiry already in the past is
             // rejected.
             if(curTime.after(new Timestamp(c.getTimeInMillis())))
               {
                 new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelSensors_DialogOkLicLoad_TitleErr"), RuntimeVars.getNativeLangString("PanelSensors_File_Expired_Error"), true).setVisible(true);
                 res=false;
                 return res;
               }
             }
             // Tokens after the fifth are checked only for blankness.
             cnt++;
      }
     }catch(Exception exe) {
        exe.printStackTrace();
        new DialogOk(RuntimeVars.frameMain,RuntimeVars.getNativeLangString("PanelSensors_DialogOkLicLoad_TitleErr"), RuntimeVars.getNativeLangString("PanelSensors_File_Invalid_Error"),true).setVisible(true);
      return false;
     }
     // Returns true when no check failed, which also covers text with fewer than five tokens.
     return res;
  }


/**
 * Stores the checkbox state as intoto.alertSensorDisconnect, records this host's address as
 * ManagerIP, writes the configuration, and asks the log listener to reload it.
 */
void jCheckBoxNotifyEMail_itemStateChanged(ItemEvent e) {
  if(jCheckBoxNotifyEMail.isSelected()){
       GlobalOptions.GlobalProp.setProperty("intoto.alertSensorDisconnect","true");
  }else{
       GlobalOptions.GlobalProp.setProperty("intoto.alertSensorDisconnect","false");
  }
  try{
   // getLocalHost is the static InetAddress method reached through the subclass, so the address
   // may be IPv4. A lookup failure leaves ManagerIP unchanged.
   GlobalOptions.GlobalProp.setProperty("ManagerIP",Inet6Address.getLocalHost().getHostAddress());
  }catch(UnknownHostException e1){
  }
  GlobalOptions.writeConfiguration();
  CmdManager.sendReLoadConfToLogListener();
}

/**
 * Receives every property change of the table and does nothing with it.
 */
void jTableList_propertyChange(PropertyChangeEvent e) {
}
}

/**
 * Each adapter class below keeps the panel it was built with and passes one Swing callback
 * unchanged to the matching handler method on it.
 */
class PanelSensor_jButtonAddNew_actionAdapter implements java.awt.event.ActionListener {
  PanelSensor adaptee;

  PanelSensor_jButtonAddNew_actionAdapter(PanelSensor adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonAddNew_actionPerformed(e);
  }
}

class PanelSensor_jButtonEdit_actionAdapter implements java.awt.event.ActionListener {
  PanelSensor adaptee;

  PanelSensor_jButtonEdit_actionAdapter(PanelSensor adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonEdit_actionPerformed(e);
  }
}

class PanelSensor_jButtonDelete_actionAdapter implements java.awt.event.ActionListener {
  PanelSensor adaptee;

  PanelSensor_jButtonDelete_actionAdapter(PanelSensor adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonDelete_actionPerformed(e);
  }
}

class PanelSensor_jButtonOk_actionAdapter implements java.awt.event.ActionListener {
  PanelSensor adaptee;

  PanelSensor_jButtonOk_actionAdapter(PanelSensor adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonOk_actionPerformed(e);
  }
}

/**
 * Only keyPressed is passed on. Other key callbacks keep the empty KeyAdapter defaults.
 */
class PanelSensor_jTableList_keyAdapter extends java.awt.event.KeyAdapter {
  PanelSensor adaptee;

  PanelSensor_jTableList_keyAdapter(PanelSensor adaptee) {
    this.adaptee = adaptee;
  }

  public void keyPressed(KeyEvent e) {
    adaptee.jTableList_keyPressed(e);
  }
}

/**
 * Only mouseClicked is passed on, so presses and releases do not open the popup.
 */
class PanelSensor_jTableList_mouseAdapter extends java.awt.event.MouseAdapter {
  PanelSensor adaptee;

  PanelSensor_jTableList_mouseAdapter(PanelSensor adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.jTableList_mouseClicked(e);
  }
}

class PanelSensor_jButtonClone_actionAdapter implements java.awt.event.ActionListener {
  PanelSensor adaptee;

  PanelSensor_jButtonClone_actionAdapter(PanelSensor adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonClone_actionPerformed(e);
  }
}

/**
 * Passes on to the empty handler, so table property changes have no effect.
 */
class PanelSensor_jTableList_propertyChangeAdapter implements java.beans.PropertyChangeListener {
  PanelSensor adaptee;

  PanelSensor_jTableList_propertyChangeAdapter(PanelSensor adaptee) {
    this.adaptee = adaptee;
  }

  public void propertyChange(PropertyChangeEvent e) {
    adaptee.jTableList_propertyChange(e);
  }
}

class PanelSensor_jButtonLicenceGenerate_actionAdapter implements java.awt.event.ActionListener {
  PanelSensor adaptee;

  PanelSensor_jButtonLicenceGenerate_actionAdapter(PanelSensor adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonLicenceGenerate_actionPerformed(e);
  }
}

class PanelSensor_jButtonLicenceLoad_actionAdapter implements java.awt.event.ActionListener {
  PanelSensor adaptee;

  PanelSensor_jButtonLicenceLoad_actionAdapter(PanelSensor adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonLicenceLoad_actionPerformed(e);
  }
}

/**
 * Fires for both select and deselect, and for the programmatic setSelected calls in LoadData when
 * the state changes.
 */
class PanelSensor_jCheckBoxNotifyEMail_itemAdapter implements java.awt.event.ItemListener {
  PanelSensor adaptee;

  PanelSensor_jCheckBoxNotifyEMail_itemAdapter(PanelSensor adaptee) {
    this.adaptee = adaptee;
  }

  public void itemStateChanged(ItemEvent e) {
    adaptee.jCheckBoxNotifyEMail_itemStateChanged(e);
  }
}

/**
 * Receives the action of the default-sensor popup item.
 */
class PanelSensor_jMenuItemDefaultSensor_actionAdapter implements java.awt.event.ActionListener {
  PanelSensor adaptee;

  PanelSensor_jMenuItemDefaultSensor_actionAdapter(PanelSensor adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItemDefaultSensor_actionPerformed(e);
  }
}
