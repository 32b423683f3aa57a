/*
 * Swing dialog that creates or edits one Tcpbuffering record. The constructor builds and places
 * the widgets in jbInit, then loadInfo either keeps the add-mode defaults or copies the given
 * record into the widgets. OK runs checkFields, which collects every validation error into one
 * HTML list; if there are none, the widget values are written into tcpbufferingObj (a new object
 * in add mode, the given object itself in edit mode) and the dialog hides. Cancel and closing the
 * window set tcpbufferingObj to null, so the caller reads that public field afterwards: a record
 * means accepted, null means abandoned.
 */
package com.belvibex.iips.gui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Portmap;
import com.belvibex.iips.db.Tcpbuffering;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.utility.GlobalOptions;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class DialogTCPBufferingAddEdit
    extends JDialog {

  CommandButton jButtonCancel = new CommandButton();
  JLabel jLabelBufMode = new JLabel();
  String[] Protocols = {"TCP", "UDP"};
  /**
   * Fixed choices for the bytes buffering mode; the largest, 2048, is also the upper bound
   * checkFields accepts.
   */
  String[] byteValues = {"1024", "1536", "2048"};
  JLabel jLabelRecordName = new JLabel();
  CommandButton jButtonOk = new CommandButton();
  JComboBox jComboxBytes = new JComboBox(byteValues);
  JPanel jPanelMain = new JPanel();
  JTextField jTextFieldPort = new JTextField();
  JRadioButton jRadioButtonPktVal = new JRadioButton();
  XYLayout xYLayout1 = new XYLayout();
  JLabel jLabelPort = new JLabel();
  JTextField jTextFieldRecordName = new JTextField();
  Border border1;
  TitledBorder titledBorder1;
  Border border2;
  /**
   * Result of the dialog as well as its input: null on entry means add mode, and after closing it
   * holds the saved record on OK or null on cancel.
   */
  public Tcpbuffering tcpbufferingObj = null;
  ButtonGroup buttonGroupBuffMode = new ButtonGroup();
  JRadioButton jRadioButtonDelimit = new JRadioButton();
  JRadioButton jRadioButtonBytes = new JRadioButton();
  JComboBox jComboBoxPktDir = new JComboBox(RuntimeVars.getPacketDirection());
  JLabel jLabelPktDir = new JLabel();
  JTextField jTextFieldSNet = new JTextField();
  JLabel jLabelSnet = new JLabel();
  JTextField jTextFieldRecID = new JTextField();
  JLabel jLabelRecID = new JLabel();
  JCheckBox jCheckBoxEnable = new JCheckBox();
  JComboBox jComboBoxConnDir = new JComboBox(RuntimeVars.getConnDirection());
  JLabel jLabelConnDir = new JLabel();
  JPanel jPanelControl = new JPanel();

  public DialogTCPBufferingAddEdit(Frame frame, String title, boolean modal, Tcpbuffering tcpbufferingObj) {
    super(frame, title, modal);
    // The field must be set before jbInit and loadInfo, because loadInfo branches on it to choose
    // add or edit mode.
    this.tcpbufferingObj = tcpbufferingObj;
    try {
      jbInit();
      pack();
      // An exception anywhere in jbInit, for example an empty mnemonic string whose charAt(0)
      // fails, skips the rest of the setup and is only printed.
      GlobalOptions.ChangeDialogLocation(this);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    // Runs after jbInit because it reuses border1 built there and relies on the bytes radio
    // listener already being attached.
    loadInfo();
  }

  /**
   * Builds a new titled border and window title for add or edit mode. In edit mode it also copies
   * each stored value into its widget, overwriting the defaults set in jbInit.
   */
  private void loadInfo() {
    if (tcpbufferingObj == null) {
      titledBorder1 = new TitledBorder(border1, RuntimeVars.getNativeLangString("DialogTCPBufferingAddEdit_Add_TCPBuffering"));
      this.setTitle(RuntimeVars.productName + " - " + RuntimeVars.getNativeLangString("DialogTCPBufferingAddEdit_Add_TCPBuffering"));
    } else {
      titledBorder1 = new TitledBorder(border1, RuntimeVars.getNativeLangString("DialogTCPBufferingAddEdit_Edit_TCPBuffering"));
      this.setTitle(RuntimeVars.productName + " - " + RuntimeVars.getNativeLangString("DialogTCPBufferingAddEdit_Edit_TCPBuffering"));
      jTextFieldRecordName.setText(tcpbufferingObj.getTcpname());
      jTextFieldRecID.setText( ("" + tcpbufferingObj.getRecid()));
      // Mode strings are matched case-insensitively: "delimit" and "bytes" pick their radio
      // buttons, and any other value, including the "pkt_val" written by OK, selects the packet
      // value button.
      if (tcpbufferingObj.getMode().equalsIgnoreCase("delimit")) {
        jRadioButtonDelimit.setSelected(true);
      } else if (tcpbufferingObj.getMode().equalsIgnoreCase("bytes")) {
        // Selecting this button fires the item listener added in jbInit, which enables the bytes
        // combo box.
        jRadioButtonBytes.setSelected(true);
        // The stored number is turned into text to match a list entry, so 1536 selects "1536". A
        // non-editable JComboBox leaves its selection unchanged when the text is not in the list.
        jComboxBytes.setSelectedItem(tcpbufferingObj.getModevalue() + "");
      } else {
        jRadioButtonPktVal.setSelected(true);
      }
      // Only the value 1 counts as enabled; any other stored number leaves the box unchecked.
      if (tcpbufferingObj.getEnabled() == 1) {
        jCheckBoxEnable.setSelected(true);
      } else {
        jCheckBoxEnable.setSelected(false);
      }
      jTextFieldPort.setText( ("" + tcpbufferingObj.getPort()));
      jTextFieldSNet.setText(tcpbufferingObj.getSnet());
      // Both directions are stored as list indexes, so the stored values must lie within the range
      // of the lists from RuntimeVars.
      jComboBoxPktDir.setSelectedIndex(tcpbufferingObj.getPktdir());
      jComboBoxConnDir.setSelectedIndex(tcpbufferingObj.getConndir());
    }
    // The empty 12-pixel border pads the content inside the titled frame, as in jbInit.
    border2 = BorderFactory.createCompoundBorder(titledBorder1, BorderFactory.createEmptyBorder(12, 12, 12, 12));
    jPanelMain.setBorder(border2);
  }

  /**
   * No owner, empty title, non-modal, and add mode because no record is passed.
   */
  public DialogTCPBufferingAddEdit() {
    this(null, "", false, null);
  }

  /**
   * Creates and places every widget with fixed XYLayout coordinates and sets localized texts,
   * tooltips, mnemonics and icons. The add-mode border set here is replaced by loadInfo.
   */
  private void jbInit() throws Exception {
    jPanelMain.setLayout(xYLayout1);
    jTextFieldRecordName.setMinimumSize(new Dimension(6, 21));
    jTextFieldRecordName.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString(
        "DialogTCPBufferingAddEdit_jTextFieldRecordName_ToolTipText"));
    jLabelRecordName.setMinimumSize(new Dimension(6, 21));
    jLabelRecordName.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString(
        "DialogTCPBufferingAddEdit_jLabelRecordName_ToolTipText"));
    // setLabelFor together with the displayed mnemonic lets the key shortcut on a label move focus
    // to its field. Each mnemonic string needs at least one character for charAt(0).
    jLabelRecordName.setDisplayedMnemonic(RuntimeVars.getNativeLangString(
        "DialogTCPBufferingAddEdit_jLabelRecordName_Mnemonic").charAt(0));
    jLabelRecordName.setHorizontalAlignment(
        SwingConstants.LEFT);
    jLabelRecordName.setLabelFor(jTextFieldRecordName);
    jLabelPort.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString(
        "DialogTCPBufferingAddEdit_jLabelPort_ToolTipText"));
    jLabelPort.setDisplayedMnemonic(RuntimeVars.getNativeLangString(
        "DialogTCPBufferingAddEdit_jLabelPort_Mnemonic").charAt(0));
    jLabelPort.setHorizontalAlignment(
        SwingConstants.LEFT);
    jLabelPort.setLabelFor(jTextFieldPort);
    jButtonOk.setToolTipText(RuntimeVars.getNativeLangString("DialogTCPBufferingAddEdit_jButtonOk_ToolTipText"));
    jButtonOk.setMnemonic(RuntimeVars.getNativeLangString("DialogTCPBufferingAddEdit_jButtonOk_Mnemonic").charAt(0));
    jButtonCancel.setToolTipText(RuntimeVars.getNativeLangString("DialogTCPBufferingAddEdit_jButtonCancel_ToolTipText"));
    jButtonCancel.setMnemonic(RuntimeVars.getNativeLangString("DialogTCPBufferingAddEdit_jButtonCancel_Mnemonic").
                              charAt(0));
    jRadioButtonDelimit.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString(
        "DialogTCPBufferingAddEdit_jRadioButtonDelimit_ToolTipText"));
    jRadioButtonDelimit.setMnemonic(
        RuntimeVars.getNativeLangString("DialogTCPBufferingAddEdit_jRadioButtonDelimit_Mnemonic").charAt(0));
    jRadioButtonPktVal.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString(
        "DialogTCPBufferingAddEdit_jRadioButtonPktVal_ToolTipText"));
    jRadioButtonPktVal.setMnemonic(RuntimeVars.getNativeLangString("DialogTCPBufferingAddEdit_jRadioButtonPktVal_Mnemonic").
                                   charAt(0));
    jRadioButtonBytes.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString(
        "DialogTCPBufferingAddEdit_jRadioButtonBytes_ToolTipText"));
    jRadioButtonBytes.setMnemonic(RuntimeVars.getNativeLangString("DialogTCPBufferingAddEdit_jRadioButtonBytes_Mnemonic").charAt(0));
    jTextFieldPort.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString(
        "DialogTCPBufferingAddEdit_jTextFieldPort_ToolTipText"));
    jLabelBufMode.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString(
        "DialogTCPBufferingAddEdit_jLabelBufMode_ToolTipText"));
    jLabelBufMode.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DialogTCPBufferingAddEdit_jLabelBufMode_Mnemonic").
                                       charAt(0));
    jLabelBufMode.setHorizontalAlignment(SwingConstants.LEFT);
    jPanelMain.setMinimumSize(new Dimension(400, 390));
    jPanelMain.setPreferredSize(new Dimension(400, 390));
    jPanelMain.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString(
        "DialogTCPBufferingAddEdit_ToolTipText"));
    jComboxBytes.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString(
        "DialogTCPBufferingAddEdit_jTextFieldBytes_ToolTipText"));
    jComboBoxPktDir.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString(
        "DialogTCPBufferingAddEdit_jComboBoxPktDir_ToolTipText"));
    jLabelPktDir.setLabelFor(jComboBoxPktDir);
    jLabelPktDir.setHorizontalAlignment(SwingConstants.LEFT);
    jLabelPktDir.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DialogTCPBufferingAddEdit_jLabelPktDir_Mnemonic").
                                      charAt(0));
    jLabelPktDir.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString(
        "DialogTCPBufferingAddEdit_jLabelPktDir_ToolTipText"));
    jLabelPktDir.setText(RuntimeVars.getNativeLangString("jLabelPktDir_Text"));
    jLabelSnet.setText(RuntimeVars.getNativeLangString("DialogTCPBufferingAddEdit_jLabelSnet_Text"));
    jLabelSnet.setToolTipText(RuntimeVars.getNativeLangString("DialogTCPBufferingAddEdit_jLabelSnet_ToolTipText"));
    jLabelSnet.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DialogTCPBufferingAddEdit_jLabelSnet_Mnemonic").charAt(0));
    jLabelSnet.setHorizontalAlignment(SwingConstants.LEFT);
    jTextFieldSNet.setToolTipText(RuntimeVars.getNativeLangString("DialogTCPBufferingAddEdit_jTextFieldSNet_ToolTipText"));
    jLabelRecID.setText(RuntimeVars.getNativeLangString("DialogTCPBufferingAddEdit_jLabelRecID_Text"));
    jLabelRecID.setToolTipText(RuntimeVars.getNativeLangString("DialogTCPBufferingAddEdit_jLabelRecID_ToolTipText"));
    jLabelRecID.setHorizontalAlignment(SwingConstants.LEFT);
    jTextFieldRecID.setToolTipText(RuntimeVars.getNativeLangString("DialogTCPBufferingAddEdit_jTextFieldRecID_ToolTipText"));
    // The record id is shown read-only and is hidden further down; OK never reads it back.
    jTextFieldRecID.setEditable(false);
    jTextFieldRecID.setText("");
    // Default subnet for new records. The field is hidden below, but OK still saves its trimmed
    // text.
    jTextFieldSNet.setText("corp");
    jCheckBoxEnable.setText(RuntimeVars.getNativeLangString("DialogTCPBufferingAddEdit_jCheckBoxEnable_Text"));
    jCheckBoxEnable.setToolTipText(RuntimeVars.getNativeLangString("DialogTCPBufferingAddEdit_jCheckBoxEnable_ToolTipText"));
    jCheckBoxEnable.setMnemonic(RuntimeVars.getNativeLangString("DialogTCPBufferingAddEdit_jCheckBoxEnable_Mnemonic").
                                charAt(0));
    jLabelConnDir.setText(RuntimeVars.getNativeLangString("DialogTCPBufferingAddEdit_jLabelConnDir_Text") + ":");
    jLabelConnDir.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DialogTCPBufferingAddEdit_jLabelConnDir_Mnemonic").
                                       charAt(0));
    jLabelConnDir.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString(
        "DialogTCPBufferingAddEdit_jLabelConnDir_ToolTipText"));
    jComboBoxConnDir.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString(
        "DialogTCPBufferingAddEdit_jLabelConnDir_ToolTipText"));
    jLabelConnDir.setLabelFor(jComboBoxConnDir);
    jPanelControl.setBorder(null);
    // Routes the window close button to the same handling as Cancel.
    this.addWindowListener(new DialogTCPBufferingAddEdit_this_windowAdapter(this));
    jPanelMain.add(jLabelRecID, new XYConstraints(7, 41, 114, 21));
    jPanelMain.add(jLabelRecordName, new XYConstraints(7, 50, 114, 22));
    jPanelMain.add(jLabelSnet, new XYConstraints(7, 93, 114, 21));
    jPanelMain.add(jLabelPort, new XYConstraints(7, 85, 114, 22));
    jPanelMain.add(jLabelPktDir, new XYConstraints(7, 160, 135, 26));
    jPanelMain.add(jLabelBufMode, new XYConstraints(7, 194, 114, 21));
    jPanelMain.add(jLabelConnDir, new XYConstraints(7, 120, 135, 26));
    jPanelMain.add(jRadioButtonPktVal, new XYConstraints(146, 273, 231, 20));
    jPanelMain.add(jCheckBoxEnable, new XYConstraints(146, 15, 176, 21));
    jPanelMain.add(jTextFieldRecID, new XYConstraints(146, 40, 83, 22));
    jPanelMain.add(jTextFieldRecordName, new XYConstraints(146, 50, 176, 22));
    jPanelMain.add(jTextFieldSNet, new XYConstraints(146, 92, 83, 22));
    jPanelMain.add(jTextFieldPort, new XYConstraints(146, 85, 83, 22));
    jPanelMain.add(jComboBoxPktDir, new XYConstraints(146, 160, 114, 26));
    jPanelMain.add(jComboBoxConnDir, new XYConstraints(146, 120, 114, 26));
    jPanelMain.add(jRadioButtonDelimit, new XYConstraints(146, 200, 226, 20));
    jPanelMain.add(jRadioButtonBytes, new XYConstraints(146, 225, 219, 20));
    jPanelMain.add(jComboxBytes, new XYConstraints(162, 249, 83, 22));
    jPanelMain.add(jPanelControl, new XYConstraints( -9, 305, 381, -1));
    jPanelControl.add(jButtonOk, null);
    jPanelControl.add(jButtonCancel, null);
    border1 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
    titledBorder1 = new TitledBorder(border1, RuntimeVars.getNativeLangString("DialogTCPBufferingAddEdit_Add_TCPBuffering"));
    border2 = BorderFactory.createCompoundBorder(titledBorder1, BorderFactory.createEmptyBorder(12, 12, 12, 12));
    jPanelMain.setBorder(border2);
    jPanelMain.setMaximumSize(new Dimension(32767, 32767));
    jButtonOk.setText(RuntimeVars.getNativeLangString("DialogTCPBufferingAddEdit_jButtonOk_Text"));
    jButtonOk.addActionListener(new DialogTCPBufferingAddEdit_jButtonOk_actionAdapter(this));
    // The icon resource path itself comes from the language strings and is resolved relative to
    // this class.
    jButtonOk.setIcon(new ImageIcon(DialogTCPBufferingAddEdit.class.getResource(RuntimeVars.getNativeLangString(
        "DialogTCPBufferingAddEdit_jButtonOk_Icon"))));
    jLabelRecordName.setText(RuntimeVars.getNativeLangString("DialogTCPBufferingAddEdit_jLabelRecordName_Text"));
    jLabelBufMode.setText(RuntimeVars.getNativeLangString("DialogTCPBufferingAddEdit_jLabelBufMode_Text"));
    jButtonCancel.setText(RuntimeVars.getNativeLangString("DialogTCPBufferingAddEdit_jButtonCancel_Text"));
    jButtonCancel.addActionListener(new DialogTCPBufferingAddEdit_jButtonCancel_actionAdapter(this));
    jButtonCancel.setIcon(new ImageIcon(DialogTCPBufferingAddEdit.class.getResource(RuntimeVars.getNativeLangString(
        "DialogTCPBufferingAddEdit_jButtonCancel_Icon"))));
    jRadioButtonPktVal.setText(RuntimeVars.getNativeLangString("DialogTCPBufferingAddEdit_jRadioButtonPktVal_Text"));
    jLabelPort.setText(RuntimeVars.getNativeLangString("DialogTCPBufferingAddEdit_jLabelPort_Text"));
    jTextFieldRecordName.setText("");
    jTextFieldPort.setText("");
    // Matches the default Delimit selection below; the combo box becomes usable only while Bytes
    // is selected.
    jComboxBytes.setEnabled(false);
    jRadioButtonDelimit.setSelected(true);
    jRadioButtonDelimit.setText(RuntimeVars.getNativeLangString("DialogTCPBufferingAddEdit_jRadioButtonDelimit_Text"));
    jRadioButtonBytes.setText(RuntimeVars.getNativeLangString("DialogTCPBufferingAddEdit_jRadioButtonBytes_Text"));
    jRadioButtonBytes.addItemListener(new DialogTCPBufferingAddEdit_jRadioButtonBytes_itemAdapter(this));
    // The group keeps exactly one buffering mode selected. When another mode is chosen, the Bytes
    // button is deselected, which fires its listener and disables the combo box again.
    buttonGroupBuffMode.add(jRadioButtonPktVal);
    buttonGroupBuffMode.add(jRadioButtonDelimit);
    buttonGroupBuffMode.add(jRadioButtonBytes);
    this.getContentPane().add(jPanelMain, BorderLayout.CENTER);
    // Third packet direction entry preselected for new records; edit mode replaces it in loadInfo.
    jComboBoxPktDir.setSelectedIndex(2);
    // Subnet and record id stay hidden, yet loadInfo still fills them and OK still saves the
    // subnet.
    jTextFieldSNet.setVisible(false);
    jLabelSnet.setVisible(false);

    jTextFieldRecID.setVisible(false);
    jLabelRecID.setVisible(false);

  }

  /**
   * Validates first and keeps the dialog open on any error, showing all messages in one modal
   * dialog. Otherwise it copies the widgets into tcpbufferingObj and hides the dialog, which
   * returns control to a caller blocked in a modal setVisible(true).
   */
  void jButtonOk_actionPerformed(ActionEvent e) {
    String err = checkFields();
    if (!err.equals("")) {
      new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("DialogTCPBufferingAddEdit_Error_TCPBuffering"),
                   RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("The_Following_errors") +
                   RuntimeVars.breakTag + err + RuntimeVars.endHtmlTag, true).setVisible(true);
      return;
    }

    if (tcpbufferingObj == null) {
      // Only new records get a sensor id, taken from the current sensor in RuntimeVars; edited
      // records keep theirs.
      tcpbufferingObj = new Tcpbuffering();
      tcpbufferingObj.setSensorid(RuntimeVars.sensorObj.getSensorid());
    }

    if (jRadioButtonDelimit.isSelected()) {
      tcpbufferingObj.setMode("delimit");
    } else if (jRadioButtonPktVal.isSelected()) {
      // These mode strings are the ones loadInfo compares against when the record is edited later.
      tcpbufferingObj.setMode("pkt_val");
    } else {
      tcpbufferingObj.setMode("bytes");
      // Modevalue is written only in bytes mode; in the other modes an edited record keeps
      // whatever value it had before.
      tcpbufferingObj.setModevalue(Integer.parseInt(jComboxBytes.getSelectedItem().toString()));
    }
    // Cannot fail here because checkFields has already parsed the same trimmed text.
    tcpbufferingObj.setPort(Integer.parseInt(jTextFieldPort.getText().trim()));
    tcpbufferingObj.setTcpname(jTextFieldRecordName.getText().trim());
    tcpbufferingObj.setSnet(jTextFieldSNet.getText().trim());
    tcpbufferingObj.setPktdir(jComboBoxPktDir.getSelectedIndex());
    tcpbufferingObj.setConndir(jComboBoxConnDir.getSelectedIndex());
    if (jCheckBoxEnable.isSelected()) {
      tcpbufferingObj.setEnabled(1);
    } else {
      tcpbufferingObj.setEnabled(0);
    }

    RuntimeVars.frameMain.startBlinkSync();
    this.setVisible(false);
  }

  /**
   * Discards the result by clearing the field. In edit mode the given record is untouched, because
   * values are written only on OK.
   */
  void jButtonCancel_actionPerformed(ActionEvent e) {
    tcpbufferingObj = null;
    this.setVisible(false);
  }

  /**
   * Called on both selection and deselection of the Bytes button, so the combo box is enabled
   * exactly while Bytes is selected.
   */
  void jRadioButtonBytes_itemStateChanged(ItemEvent e) {
    if (jRadioButtonBytes.isSelected()) {
      jComboxBytes.setEnabled(true);
    } else {
      jComboxBytes.setEnabled(false);
    }
  }

  void jRadioButtonAddressRange_itemStateChanged(ItemEvent e) {

  }

  /**
   * Returns an empty string when every check passes, otherwise one list-item tag plus message per
   * failure, concatenated in check order. Several failures can add the same message more than
   * once.
   */
  public String checkFields() {
    String str = "";

    // Length is measured before trimming, so blank input such as "  " passes this test, then fails
    // the parse below and is reported through the catch.
    if (jTextFieldPort.getText().length() < 1) {
      str += RuntimeVars.startLiTag +
          RuntimeVars.getNativeLangString("DialogTCPBufferingAddEdit_Invalid_Port");
    } else {
      try {
        int tmp = Integer.parseInt(jTextFieldPort.getText().trim());
        // Out-of-range values such as 70000 add the message but still reach the port map check.
        if (tmp < 1 || tmp > 65535) {
          str += RuntimeVars.startLiTag +
              RuntimeVars.getNativeLangString("DialogTCPBufferingAddEdit_Invalid_Port");
        }

        // an enabled entry must not clash with a port map for the same TCP port and direction
        if (jCheckBoxEnable.isSelected()) {
          Portmap portmap = new Portmap();
          // For port "80", with the box enabled and packet direction index 2, the condition is "
          // Port=80 AND Protocol='TCP' AND Address1='ANY' AND PktDir=2".
          Vector vec = portmap.retrieveAllWhere(" Port=" + jTextFieldPort.getText().trim() +
                                                " AND Protocol='TCP' AND Address1='ANY' AND PktDir=" +
                                                jComboBoxPktDir.getSelectedIndex());
          if (vec.size() > 0) {
            str += RuntimeVars.startLiTag +
                RuntimeVars.getNativeLangString("DialogTCPBufferingAddEdit_Invalid_Port_Portmap");
          }

        }

      } catch (Exception ex) {
        // Catches every exception, including one thrown by the port map lookup, and reports each
        // as an invalid port.
        str += RuntimeVars.startLiTag +
            RuntimeVars.getNativeLangString("DialogTCPBufferingAddEdit_Invalid_Port");
      }
    }

    // Limits apply to the untrimmed text, while OK stores the trimmed name.
    if (jTextFieldRecordName.getText().length() < 1 || jTextFieldRecordName.getText().length() > 100) {
      str += RuntimeVars.startLiTag +
          RuntimeVars.getNativeLangString("DialogTCPBufferingAddEdit_Invalid_Record_Name");
    }

    if (jTextFieldSNet.getText().length() < 1 && jTextFieldSNet.getText().length() > 100) {
      str += RuntimeVars.startLiTag +
          RuntimeVars.getNativeLangString("DialogTCPBufferingAddEdit_Invalid_Snet_Name");
    }

    if (jRadioButtonBytes.isSelected()) {
      try {
        // Parses the combo box entry; the fixed entries 1024, 1536 and 2048 all lie within 1 to
        // 2048.
        int tmp = Integer.parseInt(jComboxBytes.getSelectedItem().toString().trim());
        if (tmp < 1 || tmp > 2048) {
          str += RuntimeVars.startLiTag +
              RuntimeVars.getNativeLangString("DialogTCPBufferingAddEdit_Invalid_Bytes");
        }
      } catch (NumberFormatException ex) {
        str += RuntimeVars.startLiTag +
            RuntimeVars.getNativeLangString("DialogTCPBufferingAddEdit_Invalid_Bytes");
      }
    }

    return str;
  }

  void this_windowClosing(WindowEvent e) {
    // Closing the window is handled exactly like Cancel, so tcpbufferingObj ends up null.
    jButtonCancel_actionPerformed(null);
  }

}
