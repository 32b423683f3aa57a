/*
 * Edits the IP address, netmask and broadcast address of the interface selected in a
 * caller-supplied table, and shows that interface's name and status read-only. The constructor
 * builds a fixed-position layout, then loadInfo copies the selected row into the fields and keeps
 * the original address values. On OK, if any of the three values differs from the originals,
 * checkFields validates them; errors appear in an HTML list dialog, otherwise CmdManager sends the
 * new configuration. If the sensor's own address changed, the sensor record is updated, and for
 * the connected sensor the shared config socket in RuntimeVars is rebuilt. Cancel and closing the
 * window only hide the dialog.
 */
package com.belvibex.iips.gui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.gui.FTable;
import com.belvibex.gui.GTableModel;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.iips.net.ConfigSocket;
import com.belvibex.iips.util.CmdManager;
import com.belvibex.utility.GlobalOptions;
import com.belvibex.utility.Utility;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.sql.SQLException;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;

public class DialogEditIPconfiguration extends JDialog {
  String[] sEncrypt = {"No", "Yes"};
  JLabel jLabelName = new JLabel();
  JPanel jPanelMain = new JPanel();
  XYLayout xYLayout1 = new XYLayout();
  JLabel jLabelBroadcastIP = new JLabel();
  Border border1;
  GTableModel modelEdit = new GTableModel();
  FTable jTableInterfaces = new FTable(modelEdit);
  JTextField jTextFieldInterfaceName = new JTextField();
  JLabel jLabelRecid = new JLabel();
  JTextField jTextFieldBroadcastIP = new JTextField();
  CommandButton jButtonCancel = new CommandButton();
  CommandButton jButtonOk = new CommandButton();
  JTextField jTextFieldMask = new JTextField();
  ButtonGroup buttonGroupScanOn = new ButtonGroup();
  JTextField jTextFieldIPaddress = new JTextField();
  JLabel jLabelIPAddr = new JLabel();
  String operation = "new";
  /**
   * Original row values captured by loadInfo; OK compares the edited fields against them to detect
   * a change, and ipAddress is also matched against the sensor's stored address.
   */
  String ipAddress = "";
  String maskIP = "";
  String broadcastIP = "";
  JLabel jLabelStatus = new JLabel();
  JTextField jTextFieldStatus = new JTextField();

  public DialogEditIPconfiguration(Frame frame, String title, boolean modal, FTable interfaceTable) {
    super(frame, title, modal);
    // The caller's table replaces the empty one created at field initialization, and loadInfo
    // reads its selected row, so a row must be selected before the dialog is constructed.
    jTableInterfaces = interfaceTable;
    try {
      jbInit();
      pack();
      GlobalOptions.ChangeDialogLocation(this);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    // Runs outside the try, after layout and positioning, so the fields are filled once the
    // components exist.
    loadInfo();
  }

  public DialogEditIPconfiguration() {
    this(null, "", false, null);
  }

  private void jbInit() throws Exception {
    border1 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
    jPanelMain.setLayout(xYLayout1);
    jPanelMain.setMaximumSize(new Dimension(32767, 32767));
    jPanelMain.setMinimumSize(new Dimension(365, 330));
    jPanelMain.setPreferredSize(new Dimension(365, 330));
    // Each mnemonic is the first character of a localized string, so that string must not be empty
    // or charAt(0) throws.
    jLabelName.setDisplayedMnemonic(RuntimeVars.getNativeLangString("single_char_30").charAt(0));
    jLabelName.setLabelFor(jTextFieldIPaddress);
    jLabelName.setText(RuntimeVars.getNativeLangString("jLabel3_Text2"));
    jLabelBroadcastIP.setDisplayedMnemonic(RuntimeVars.getNativeLangString("P").charAt(0));
    jLabelBroadcastIP.setLabelFor(jTextFieldBroadcastIP);
    jLabelBroadcastIP.setText(RuntimeVars.getNativeLangString("Broadcast_IP") + ":");
    jTextFieldBroadcastIP.setText("");
    jTextFieldInterfaceName.setEditable(false);
    jTextFieldInterfaceName.setText("");
    jLabelRecid.setText(RuntimeVars.getNativeLangString("Interface_Name") + ":");
    jTextFieldBroadcastIP.setEnabled(true);
    jTextFieldBroadcastIP.setAlignmentX(0.5f);
    jButtonCancel.setIcon(new ImageIcon(DialogEditIPconfiguration.class.getResource(RuntimeVars.getNativeLangString("jButtonCancel_Icon"))));
    jButtonCancel.setMnemonic(RuntimeVars.getNativeLangString("single_char_28").charAt(0));
    jButtonCancel.addActionListener(new DialogEditIPconfiguration_jButtonCancel_actionAdapter(this));
    jButtonCancel.setText(RuntimeVars.getNativeLangString("jButtonCancel_Text"));
    jButtonCancel.addActionListener(new DialogEditIPconfiguration_jButtonCancel_actionAdapter(this));
    jButtonOk.setIcon(new ImageIcon(DialogEditIPconfiguration.class.getResource(RuntimeVars.getNativeLangString("jButtonOk_Icon"))));
    jButtonOk.setMnemonic(RuntimeVars.getNativeLangString("single_char_26").charAt(0));
    jButtonOk.setText(RuntimeVars.getNativeLangString("jButtonOk_Text"));
    jButtonOk.addActionListener(new DialogEditIPconfiguration_jButtonOk_actionAdapter(this));
    jTextFieldMask.setText("");
    jTextFieldIPaddress.setText("");
    jLabelIPAddr.setText(RuntimeVars.getNativeLangString("Net_Mask") + ":");
    jLabelIPAddr.setDisplayedMnemonic(RuntimeVars.getNativeLangString("single_char_40").charAt(0));
    jLabelIPAddr.setLabelFor(jTextFieldMask);
    jLabelIPAddr.setDoubleBuffered(false);
    addWindowListener(new DialogEditIPconfiguration_this_windowAdapter(this));
    jLabelStatus.setText(RuntimeVars.getNativeLangString("Status") + ":");
    jTextFieldStatus.setEditable(false);
    jTextFieldStatus.setText("");
    this.getContentPane().add(jPanelMain, BorderLayout.CENTER);
    // Absolute XY placement (x, y, width, height): status at y=30, name 60, IP 90, mask 120,
    // broadcast 150, buttons at 252; labels sit at x=5 and 200-wide fields at x=125.
    jPanelMain.add(jLabelRecid, new XYConstraints(5, 60, 120, 22));
    jPanelMain.add(jTextFieldInterfaceName, new XYConstraints(125, 60, 200, 22));
    jPanelMain.add(jLabelName, new XYConstraints(5, 90, 120, 22));
    jPanelMain.add(jTextFieldIPaddress, new XYConstraints(125, 90, 200, 22));
    jPanelMain.add(jButtonCancel, new XYConstraints(186, 252, 100, 27));
    jPanelMain.add(jButtonOk, new XYConstraints(82, 252, 100, 27));
    jPanelMain.add(jLabelIPAddr, new XYConstraints(5, 120, 122, 22));
    jPanelMain.add(jTextFieldMask, new XYConstraints(125, 120, 200, 22));
    jPanelMain.add(jLabelBroadcastIP, new XYConstraints(5, 150, 117, 22));
    jPanelMain.add(jTextFieldBroadcastIP, new XYConstraints(125, 150, 200, 22));
    jPanelMain.add(jLabelStatus, new XYConstraints(5, 30, 119, 22));
    jPanelMain.add(jTextFieldStatus, new XYConstraints(125, 30, 200, 22));
  }

  private void loadInfo() {
    int rowIndex = -1;
    // Columns 0 to 4 of the row hold name, IP, mask, broadcast and status, each cast to String.
    rowIndex = jTableInterfaces.getSelectedRow();
    GlobalOptions.GlobalLog.info("selected row index : " + rowIndex);
    String in = (String)jTableInterfaces.getValueAt(rowIndex, 0);
    ipAddress = (String)jTableInterfaces.getValueAt(rowIndex, 1);
    maskIP = (String)jTableInterfaces.getValueAt(rowIndex, 2);
    broadcastIP = (String)jTableInterfaces.getValueAt(rowIndex, 3);
    String st = (String)jTableInterfaces.getValueAt(rowIndex, 4);
    jTextFieldInterfaceName.setText(in);
    jTextFieldIPaddress.setText(ipAddress);
    jTextFieldMask.setText(maskIP);
    jTextFieldStatus.setText(st);
    jTextFieldBroadcastIP.setText(broadcastIP);
  }

  /**
   * Returns an empty string when all three trimmed fields pass validation; otherwise it returns
   * one list item per failed check, each prefixed with startLiTag, e.g. a bad IP and a bad mask
   * give two items in that order.
   */
  public String checkFields() {
    String str = "";
    if (!Utility.validIPAddress(jTextFieldIPaddress.getText().trim())) {
      str += " " + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_IP_Address");
    }
    if (!Utility.validMaskAddress(jTextFieldMask.getText().trim())) {
      str += " " + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_Mask_Address");
    }
    if (!Utility.validBroadcastAddress(jTextFieldBroadcastIP.getText().trim())) {
      str += " " + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_Broadcast_Address");
    }

    return str;
  }

  void jButtonOk_actionPerformed(ActionEvent e) {
    // An OK with no edits skips validation and sending and only hides the dialog.
    if (!ipAddress.equals(jTextFieldIPaddress.getText().trim()) ||
        !maskIP.equals(jTextFieldMask.getText().trim()) ||
        !broadcastIP.equals(jTextFieldBroadcastIP.getText().trim())) {
      String err = checkFields();
      if (!err.equals("")) {
        // Errors are wrapped between the HTML start and end tags after a heading and a break; the
        // return keeps this dialog open so the user can correct the fields.
        new DialogOk(RuntimeVars.frameMain,
                     RuntimeVars.getNativeLangString("Error_Sensors"),
                     RuntimeVars.startHtmlTag +
                     RuntimeVars.getNativeLangString("The_Following_errors") +
                     RuntimeVars.breakTag + err + RuntimeVars.endHtmlTag,
                     true).setVisible(true);
        return;
      }

      // The new configuration is sent with trimmed values, keyed by the read-only interface name.
      CmdManager.setIPConfiguration(jTextFieldInterfaceName.getText().trim(), jTextFieldIPaddress.getText().trim(),
                                    jTextFieldMask.getText().trim(), jTextFieldBroadcastIP.getText().trim());
      try {
        // Waits two seconds on the calling thread, which here is the event thread, so the UI is
        // blocked until the pause ends.
        Thread.sleep(2000);
      } catch (InterruptedException ex) {
        ex.printStackTrace();
      }

      // The sensor's own address changed: store it and reconnect if it is the current sensor
      if (ipAddress.equals(RuntimeVars.sensorObjForIPConfiguration.getSensorip())){
        // Only an actual change of IP address continues; mask-only or broadcast-only edits stop
        // after the command is sent.
        if(!ipAddress.equals(jTextFieldIPaddress.getText().trim())){
          // The sensor record is updated in memory and then persisted by key.
          RuntimeVars.sensorObjForIPConfiguration.setSensorip(jTextFieldIPaddress.getText().trim());
          try {
            RuntimeVars.sensorObjForIPConfiguration.updateByKey();
          } catch (SQLException e1) {
          }
          try {
            // Compares the edited sensor with the currently connected sensor by id; only a match
            // rebuilds the connection, and any other sensor just has IP configuration mode
            // switched on.
            if(RuntimeVars.sensorObjForIPConfiguration.getSensorid() == RuntimeVars.sensorObj.getSensorid()){
              // Stores the new address in the global properties before the socket is rebuilt.
              GlobalOptions.GlobalProp.setProperty("intoto.sensorIP",RuntimeVars.sensorObjForIPConfiguration.getSensorip());
              try {
                // An existing socket stops its keep-alive and disconnects, and the reference is
                // cleared before a replacement is created.
                if(RuntimeVars.configSocket!=null){
                  RuntimeVars.frameMain.CancelKeepAlive();
                  RuntimeVars.configSocket.Disconnect();
                  RuntimeVars.configSocket = null;
                  System.gc();
                }
                // The socket is a Thread: priority and daemon must be set before start, since
                // setDaemon on a started thread throws, and Connect is called before the thread
                // runs.
                RuntimeVars.configSocket = new ConfigSocket();
                RuntimeVars.configSocket.setPriority(Thread.NORM_PRIORITY);
                RuntimeVars.configSocket.confController = true;
                RuntimeVars.configSocket.setDaemon(true);
                RuntimeVars.configSocket.Connect();
                RuntimeVars.configSocket.start();
              } catch (Exception e1) {
              }

            }else{
              CmdManager.setIPConfigurationMode(true);
            }

          } catch (Exception e1) {
          }
        }
      }
    }

    // Hides rather than disposes, so the caller can still read the dialog after it closes.
    setVisible(false);
  }

  void jButtonCancel_actionPerformed(ActionEvent e) {
    setVisible(false);
  }

  void jRadioButtonIPDB_actionPerformed(ActionEvent e) {
    jTextFieldMask.setEnabled(false);
  }

  void jRadioButtonIPCustom_actionPerformed(ActionEvent e) {
    jTextFieldMask.setEnabled(true);
  }

  public static void main(String[] args) {
    DialogEditIPconfiguration dia = new DialogEditIPconfiguration();
    dia.setVisible(true);
  }

  /**
   * Closing the window takes the Cancel path; the null event is fine because the cancel handler
   * ignores its argument.
   */
  void this_windowClosing(WindowEvent e) {
    jButtonCancel_actionPerformed(null);
  }
}
