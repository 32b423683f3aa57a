/*
 * Shows a Swing dialog for creating or editing a packet capture record, held in a PacketCapture: a
 * name, a network interface, a packet count, whether to start at once, source and destination
 * address and port filters, and a protocol. The full constructor builds the widgets in jbInit.
 * loadInfo then copies an existing record into them, or sets the add-mode title when no record is
 * given. On OK, checkFields gathers HTML list errors; if there are none, the widgets are written
 * back into lrnObj, which is created if absent, and the dialog hides. Cancel and window close set
 * lrnObj to null, so afterwards that field holds either the filled record or null.
 */
package com.belvibex.iips.gui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.PacketCapture;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.iips.util.FieldValidator;
import com.belvibex.utility.GlobalOptions;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.sql.SQLException;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * All state lives in instance fields that jbInit builds once. lrnObj is the single record that
 * this dialog reads from and writes to.
 */
public class DialogAddEditPacketCapture
    extends JDialog {

  /**
   * Sole entry of the destination address-group combo. jButtonOk_actionPerformed compares it
   * case-insensitively with "internal" and stores $INT_NET.
   */
  String sIpdb[] = {
      "Internal"};

  /**
   * Starting entry of the source address-group combo. loadInfo may append "Internal" to it, and on
   * OK "External" is stored as $EXT_NET.
   */
  String fromIpdb[] = {
     "External"};
  /**
   * Units offered beside the duration field; the combo and the field are both hidden at the end of
   * jbInit.
   */
  String sLearnUnit[] = {
      "Hours", "Days"};
  /**
   * Protocol choices. The selected string is passed unchanged to setProtocol. loadInfo can only
   * reselect a stored protocol whose text equals one of these, because an uneditable JComboBox
   * ignores setSelectedItem for values not in its list.
   */
  String sProtocols[] = {
        "Any", "TCP", "UDP", "ICMP"};

  JPanel panelMain = new JPanel();
  CommandButton jButtonCancel = new CommandButton();
  JPanel jPanelControls = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  FlowLayout flowLayout1 = new FlowLayout();
  CommandButton jButtonOk = new CommandButton();
  Border border1;
  TitledBorder titledBorder1;
  JTabbedPane jTabbedPane1 = new JTabbedPane();


  String [] interfaces = {"Internal Network", "External Network"};
  /**
   * A combo box despite its name; on OK its selected entry's toString goes to setInterface. When
   * editing, a stored interface that matches neither entry leaves the first entry selected, so
   * pressing OK would save "Internal Network".
   */
  JComboBox jTextFieldInterface = new JComboBox(interfaces);
  JPanel jPanelContent = new JPanel();
  /**
   * Starts disabled and is enabled only while jRadioButtonFromIPDB is selected, through
   * jRadioButtonFromIPDB_itemStateChanged.
   */
  JComboBox jComboBoxFromIPDB = new JComboBox(fromIpdb);
  JLabel jLabelScanon = new JLabel();
  JLabel jLabelLDuration = new JLabel();
  /**
   * Read-only and hidden at the end of jbInit; no method here fills it.
   */
  JTextField jTextFieldLID = new JTextField();
  JLabel jLabelCaptureName = new JLabel();
  JComboBox jComboBoxLUnit = new JComboBox(sLearnUnit);
  JLabel jLabelLID = new JLabel();
  JTextField jTextFieldCaptureName = new JTextField();
  JRadioButton jRadioButtonFromIPDB = new JRadioButton();
  XYLayout xYLayout1 = new XYLayout();
  JTextField jTextFieldLDuration = new JTextField();
  JLabel jLabelSnet = new JLabel();
  JPanel jPanelThresholds = new JPanel();
  JPanel jPanelServices = new JPanel();
  XYLayout xYLayout2 = new XYLayout();
  JCheckBox jCheckBoxMinConn = new JCheckBox();
  JPanel jPanelConcurrentConnection = new JPanel();
  Border border2;
  TitledBorder titledBorder2;
  XYLayout xYLayout3 = new XYLayout();
  JCheckBox jCheckBoxLrnService = new JCheckBox();
  Border border3;
  TitledBorder titledBorder3;
  Border border4;
  TitledBorder titledBorder4;
  Border border5;
  TitledBorder titledBorder5;
  JLabel jLabelThreatConnThrsld = new JLabel();
  JLabel jLabelSuspConnThrsld = new JLabel();
  JTextField jTextFieldThreatConnThrsld = new JTextField();
  JTextField jTextFieldSuspConnThrsld = new JTextField();
  XYLayout xYLayout5 = new XYLayout();
  JLabel jLabelThreatConnThrsldPercentage = new JLabel();
  JLabel jLabelSuspConnThrsldPercentage = new JLabel();
  JLabel jLabelLrnServiceExample = new JLabel();
  JComboBox jComboBoxCheckOnIPDB = new JComboBox(sIpdb);
  JRadioButton jRadioButtonCheckOnIPDB = new JRadioButton();
  Border border6;
  TitledBorder titledBorder6;
  XYLayout xYLayout4 = new XYLayout();
  JLabel jLabelLrnURIExample = new JLabel();
  JCheckBox jCheckBoxLrnURI = new JCheckBox();
  JPanel jPanelURIs = new JPanel();
  Border border7;
  TitledBorder titledBorder7;
  /**
   * The record being edited. If it is null when loadInfo runs, the dialog is in add mode. After a
   * successful OK it holds the values written by jButtonOk_actionPerformed; after Cancel or window
   * close it is null. That difference is how the dialog's outcome can be told.
   */
  PacketCapture lrnObj = null;
  JLabel jLabelNoOfPackets = new JLabel();
  /**
   * Each group makes its radio buttons mutually exclusive. SIP and DIP hold Any, DB and Custom for
   * the source and destination address; SP and DP hold Any and Custom for the ports. jbInit
   * preselects every group's Any button, so each group always has one choice set.
   */
  ButtonGroup buttonGroupSIP = new ButtonGroup();
  ButtonGroup buttonGroupSP = new ButtonGroup();
  ButtonGroup buttonGroupDIP = new ButtonGroup();
  ButtonGroup buttonGroupDP = new ButtonGroup();

  JCheckBox jCheckBoxCheckOnIPCustomNot = new JCheckBox();
  JTextField jTextFieldCheckOnIPCustom = new JTextField();
  JComboBox jComboBoxProtocol = new JComboBox(sProtocols);
  JRadioButton jRadioButtonFromPortCustom = new JRadioButton();
  JCheckBox jCheckBoxFromIPCustomNot = new JCheckBox();
  JRadioButton jRadioButtonFromPortAny = new JRadioButton();
  JRadioButton jRadioButtonFromIPCustom = new JRadioButton();
  JCheckBox jCheckBoxCheckOnPortCustomNot = new JCheckBox();
  JRadioButton jRadioButtonFromIPAny = new JRadioButton();
  JTextField jTextFieldFromIPCustom = new JTextField();
  JRadioButton jRadioButtonCheckOnPortAny = new JRadioButton();
  JLabel jLabelCheckOnPort = new JLabel();
  JLabel jLabelCheckOnIP = new JLabel();
  JRadioButton jRadioButtonCheckOnPortCustom = new JRadioButton();
  JLabel jLabelProtocol = new JLabel();
  JTextField jTextFieldCheckOnPortCustom = new JTextField();
  JCheckBox jCheckBoxFromPortCustomNot = new JCheckBox();
  JLabel jLabelFromPort = new JLabel();
  JRadioButton jRadioButtonCheckOnIPAny = new JRadioButton();
  JTextField jTextFieldFromPortCustom = new JTextField();
  JRadioButton jRadioButtonCheckOnIPCustom = new JRadioButton();
  JLabel jLabelFromIP = new JLabel();
  ButtonGroup buttonGroupLearn = new ButtonGroup();
  /**
   * The full constructor overwrites this with the title it receives, but loadInfo then sets the
   * visible window title on its own.
   */
  String actionStr = "Add Packet Capture";
  /**
   * Starts at 20000. checkFields bounds it to 1..Integer.MAX_VALUE before
   * jButtonOk_actionPerformed parses it with Integer.parseInt.
   */
  JTextField jTextFieldNoOfPackets = new JTextField();
  /**
   * When selected, the record is saved with status code 1 and OK runs the
   * one-capture-per-interface check. When unselected, status code 0 is saved and that check cannot
   * block.
   */
  JCheckBox jCheckboxStartNow = new JCheckBox();

  /**
   * Builds the widgets, packs and positions the dialog through GlobalOptions, then loads
   * trafficAnomalyObj into it; null opens the dialog in add mode. Any exception from jbInit, pack
   * or positioning is printed and swallowed, so a failure partway through jbInit still leaves a
   * dialog, with only the widgets set up before the failure configured.
   */
  public DialogAddEditPacketCapture(Frame frame, String title,
                                    boolean modal, PacketCapture trafficAnomalyObj) {
    super(frame, title, modal);
    actionStr = title;
    lrnObj = trafficAnomalyObj;
    try {
      jbInit();
      pack();
      GlobalOptions.ChangeDialogLocation(this);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    // Sits outside the try so the add/edit caption and border are applied even if construction
    // threw. It must come after jbInit because it writes into widgets and borders created there.
    loadInfo();
  }

  /**
   * Leaves lrnObj null and skips both loadInfo and GlobalOptions positioning. The window keeps the
   * given title and panelMain keeps the titledBorder6 border from jbInit. Pressing OK in this case
   * creates a new PacketCapture.
   */
  public DialogAddEditPacketCapture(Frame frame, String title, boolean modal) {
    super(frame, title, modal);
    try {
      jbInit();
      pack();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Non-modal, with an empty title and no owner frame; main uses it.
   */
  public DialogAddEditPacketCapture() {
    this(null, "", false);
  }

  /**
   * Creates the borders, localizes every label, tooltip and mnemonic through
   * RuntimeVars.getNativeLangString, and lays out the General and Selector tabs using absolute
   * XYLayout coordinates. It then groups the radio buttons and finally hides the controls this
   * dialog does not offer. Every mnemonic takes charAt(0) of a localized string, so an empty
   * string there throws StringIndexOutOfBoundsException and ends jbInit early; the constructors
   * catch and print it.
   */
  private void jbInit() throws Exception {
    border1 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
    // loadInfo replaces titledBorder1 with an Add or Edit caption built on border1. Only that
    // replacement is placed on a component; this first one is not.
    titledBorder1 = new TitledBorder(BorderFactory.createLineBorder(
        SystemColor.controlText, 1),
                                     RuntimeVars.getNativeLangString("DiaglogAddEditLearning_LCCD"));
    border2 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
    titledBorder2 = new TitledBorder(border2,
                                     RuntimeVars.getNativeLangString("DiaglogAddEditLearning_LRD"));
    border3 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
    titledBorder3 = new TitledBorder(BorderFactory.createEmptyBorder(), "");
    border4 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
    titledBorder4 = new TitledBorder(border4,
                                     RuntimeVars.getNativeLangString("DiaglogAddEditLearning_LURI"));
    border5 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
    titledBorder5 = new TitledBorder(border5,
                                     RuntimeVars.getNativeLangString("DiaglogAddEditLearning_PR"));
    border6 = BorderFactory.createEmptyBorder();
    // Stays on panelMain only when loadInfo does not run, because loadInfo replaces panelMain's
    // border with its own compound border.
    titledBorder6 = new TitledBorder(BorderFactory.createLineBorder(Color.black, 1),
                                     RuntimeVars.getNativeLangString("DiaglogAddEditLearning_AddPacketCapture"));
    border7 = BorderFactory.createLineBorder(SystemColor.controlText,
                                             1);
    titledBorder7 = new TitledBorder(border7,
                                     RuntimeVars.getNativeLangString("DiaglogAddEditLearning_LCCD"));
    panelMain.setLayout(borderLayout1);
    jButtonCancel.setToolTipText(RuntimeVars.getNativeLangString(
        "DiaglogAddEditLearning_jButtonCancel_ToolTipText"));
    jButtonCancel.setMnemonic(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jButtonCancel_Mnemonic").
                              charAt(0));
    jButtonCancel.setText(RuntimeVars.getNativeLangString(
        "DiaglogAddEditLearning_jButtonCancel_Text"));
    jButtonCancel.addActionListener(new
                                    DialogAddEditPacketCapture_jButtonCancel_actionAdapter(this));
    // The icon path comes from the language bundle and is resolved through
    // DialogPortmapAddEdit.class. A relative path is therefore looked up in that class's package,
    // not this one's. The same applies to the OK icon.
    jButtonCancel.setIcon(new ImageIcon(DialogPortmapAddEdit.class.getResource(
        RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jButtonCancel_Icon"))));
    jPanelControls.setLayout(flowLayout1);
    jButtonOk.setToolTipText(RuntimeVars.getNativeLangString(
        "DiaglogAddEditLearning_jButtonOk_ToolTipText"));
    jButtonOk.setMnemonic(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jButtonOk_Mnemonic").
                          charAt(0));
    jButtonOk.setText(RuntimeVars.getNativeLangString(
        "DiaglogAddEditLearning_jButtonOk_Text"));
    jButtonOk.setVerticalAlignment(SwingConstants.CENTER);
    jButtonOk.setVerticalTextPosition(SwingConstants.CENTER);
    jButtonOk.addActionListener(new DialogAddEditPacketCapture_jButtonOk_actionAdapter(this));
    jButtonOk.setIcon(new ImageIcon(DialogPortmapAddEdit.class.getResource(
        RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jButtonOk_Icon"))));
    jPanelContent.setLayout(xYLayout1);
    jPanelContent.setPreferredSize(new Dimension(337, 490));
    // Starts disabled; its radio button's item handler enables it.
    jComboBoxFromIPDB.setEnabled(false);
    jComboBoxFromIPDB.setToolTipText(RuntimeVars.startHtmlTag +
                                     RuntimeVars.
                                     getNativeLangString(
        "DiaglogAddEditLearning_jLabelFromIP_ToolTipText"));
    jLabelLDuration.setText(RuntimeVars.getNativeLangString(
        "DiaglogAddEditLearning_jLabelLDuration_Text") + ":");
    jLabelLDuration.setToolTipText(RuntimeVars.startHtmlTag +
                                   RuntimeVars.getNativeLangString(
        "DiaglogAddEditLearning_jLabelLDuration_ToolTipText"));
    jTextFieldLDuration.setToolTipText(RuntimeVars.startHtmlTag +
                                       RuntimeVars.getNativeLangString(
        "DiaglogAddEditLearning_jLabelLDuration_ToolTipText"));
    jLabelLDuration.setDisplayedMnemonic(RuntimeVars.getNativeLangString(
        "DiaglogAddEditLearning_jLabelLDuration_Mnemonic").charAt(0));
    // Pairing the label with the field makes the label's displayed mnemonic move keyboard focus to
    // the field.
    jLabelLDuration.setLabelFor(jTextFieldLDuration);
    jComboBoxLUnit.setToolTipText(RuntimeVars.startHtmlTag +
                                  RuntimeVars.getNativeLangString(
        "DiaglogAddEditLearning_jLabelLDuration_ToolTipText"));
    // Cleared and made read-only; it is also hidden at the end of jbInit.
    jTextFieldLID.setText("");
    jTextFieldLID.setEditable(false);
    jTextFieldLID.setToolTipText(RuntimeVars.startHtmlTag +
                                 RuntimeVars.getNativeLangString(
        "DiaglogAddEditLearning_jLabelLID_ToolTipText"));
    jLabelCaptureName.setText(RuntimeVars.getNativeLangString(
        "DiaglogAddEditPacketCapture_jLabelLName_Text") + ":");
    jLabelCaptureName.setToolTipText(RuntimeVars.startHtmlTag +
                                     RuntimeVars.getNativeLangString(
        "DiaglogAddEditPacketCapture_jLabelLName_Text"));
    jTextFieldCaptureName.setToolTipText(RuntimeVars.startHtmlTag +
                                         RuntimeVars.getNativeLangString(
        "DiaglogAddEditPacketCapture_jLabelLName_Text"));
    jLabelCaptureName.setDisplayedMnemonic(RuntimeVars.getNativeLangString(
        "DiaglogAddEditLearning_jLabelLName_Mnemonic").charAt(0));
    jLabelLID.setText(RuntimeVars.getNativeLangString(
        "DiaglogAddEditLearning_jLabelLID_Text") + ":");
    jLabelLID.setToolTipText(RuntimeVars.startHtmlTag +
                             RuntimeVars.getNativeLangString(
        "DiaglogAddEditLearning_jLabelLID_ToolTipText"));
    jTextFieldLID.setToolTipText(RuntimeVars.startHtmlTag +
                                 RuntimeVars.getNativeLangString(
        "DiaglogAddEditLearning_jLabelLID_ToolTipText"));
    jLabelLID.setLabelFor(jTextFieldLID);
    jTextFieldCaptureName.setText("");
    jRadioButtonFromIPDB.setText(RuntimeVars.getNativeLangString(
        "DiaglogAddEditLearning_jRadioButtonFromIPDB_Text"));
    jRadioButtonFromIPDB.setToolTipText(RuntimeVars.startHtmlTag +
                                        RuntimeVars.getNativeLangString(
        "DiaglogAddEditLearning_jLabelFromIP_ToolTipText"));
    jRadioButtonFromIPDB.setSelected(false);
    // Item listeners are attached before loadInfo runs. loadInfo's setSelected calls therefore
    // fire them and update the enabled state of the related fields.
    jRadioButtonFromIPDB.addItemListener(new
                                         DialogAddEditPacketCapture_jRadioButtonFromIPDB_itemAdapter(this));
    jTextFieldLDuration.setText("");
    jLabelSnet.setText(RuntimeVars.getNativeLangString(
        "DiaglogAddEditPacketCapture_Interface_Text") + ":");
    jLabelSnet.setDisplayedMnemonic(RuntimeVars.getNativeLangString(
        "DiaglogAddEditLearning_jLabelSnet_Mnemonic").charAt(0));
    jLabelSnet.setToolTipText(RuntimeVars.startHtmlTag +
                              RuntimeVars.getNativeLangString(
        "DiaglogAddEditPacketCapture_Interface_ToolTipText"));
    jTextFieldInterface.setToolTipText(RuntimeVars.startHtmlTag +
                                               RuntimeVars.getNativeLangString(
        "DiaglogAddEditPacketCapture_Interface_ToolTipText"));
    // Lets the interface label's mnemonic focus the interface combo.
    jLabelSnet.setLabelFor(jTextFieldInterface);
    jPanelThresholds.setLayout(xYLayout2);
    jCheckBoxMinConn.setText(RuntimeVars.getNativeLangString(
        "DiaglogAddEditLearning_jCheckBoxMinConn_Text"));
    jCheckBoxMinConn.setMnemonic(RuntimeVars.getNativeLangString(
        "DiaglogAddEditLearning_jCheckBoxMinConn_Mnemonic").charAt(0));
    jCheckBoxMinConn.setToolTipText(RuntimeVars.startHtmlTag +
                                    RuntimeVars.getNativeLangString(
        "DiaglogAddEditLearning_jCheckBoxMinConn_ToolTipText"));
    jPanelConcurrentConnection.setLayout(xYLayout5);
    jPanelServices.setLayout(xYLayout3);
    jCheckBoxLrnService.setText(RuntimeVars.getNativeLangString(
        "DiaglogAddEditLearning_jCheckBoxLrnService_Text"));
    jCheckBoxLrnService.setMnemonic(RuntimeVars.getNativeLangString(
        "DiaglogAddEditLearning_jCheckBoxLrnService_Mnemonic").charAt(0));
    jCheckBoxLrnService.setToolTipText(RuntimeVars.startHtmlTag +
                                       RuntimeVars.getNativeLangString(
        "DiaglogAddEditLearning_jCheckBoxLrnService_ToolTipText"));
    jPanelServices.setBorder(titledBorder3);
    jLabelThreatConnThrsld.setText(RuntimeVars.getNativeLangString(
        "DiaglogAddEditLearning_jLabelThreatConnThrsld_Text") + ":");
    jLabelThreatConnThrsld.setDisplayedMnemonic(RuntimeVars.getNativeLangString(
        "DiaglogAddEditLearning_jLabelThreatConnThrsld_Mnemonic").charAt(0));
    jLabelThreatConnThrsld.setLabelFor(jTextFieldThreatConnThrsld);
    jLabelThreatConnThrsld.setToolTipText(RuntimeVars.startHtmlTag +
                                          RuntimeVars.getNativeLangString(
        "DiaglogAddEditLearning_jLabelThreatConnThrsld_Text"));
    jTextFieldThreatConnThrsld.setToolTipText(RuntimeVars.startHtmlTag +
                                              RuntimeVars.getNativeLangString(
        "DiaglogAddEditLearning_jLabelThreatConnThrsld_Text"));
    jLabelSuspConnThrsld.setText(RuntimeVars.getNativeLangString(
        "DiaglogAddEditLearning_jLabelSuspConnThrsld_Text") + ":");
    jLabelSuspConnThrsld.setDisplayedMnemonic(RuntimeVars.getNativeLangString(
        "DiaglogAddEditLearning_jLabelSuspConnThrsld_Mnemonic").charAt(0));
    jLabelSuspConnThrsld.setLabelFor(jTextFieldSuspConnThrsld);
    jLabelSuspConnThrsld.setToolTipText(RuntimeVars.startHtmlTag +
                                        RuntimeVars.getNativeLangString(
        "DiaglogAddEditLearning_jLabelSuspConnThrsld_ToolTipText"));
    jTextFieldSuspConnThrsld.setToolTipText(RuntimeVars.startHtmlTag +
                                            RuntimeVars.getNativeLangString(
        "DiaglogAddEditLearning_jLabelSuspConnThrsld_ToolTipText"));
    // Default threshold texts. The fields holding them, and their labels, are hidden at the end of
    // jbInit, and checkFields does not inspect them.
    jTextFieldThreatConnThrsld.setText("150");
    jTextFieldSuspConnThrsld.setText("200");
    jLabelThreatConnThrsldPercentage.setText(RuntimeVars.getNativeLangString(
        "DiaglogAddEditLearning_jLabelThreatConnThrsldPercentage_Text"));
    jLabelThreatConnThrsldPercentage.setToolTipText(RuntimeVars.startHtmlTag +
        RuntimeVars.getNativeLangString(
        "DiaglogAddEditLearning_jLabelThreatConnThrsldPercentage_ToolTipText"));
    jLabelSuspConnThrsldPercentage.setText(RuntimeVars.getNativeLangString(
        "DiaglogAddEditLearning_jLabelSuspConnThrsldPercentage_Text"));
    jLabelSuspConnThrsldPercentage.setToolTipText(RuntimeVars.startHtmlTag +
        RuntimeVars.getNativeLangString(
        "DiaglogAddEditLearning_jLabelSuspConnThrsldPercentage_ToolTipText"));
    jLabelLrnServiceExample.setText(RuntimeVars.startHtmlTag +
                                    RuntimeVars.getNativeLangString(
        "DiaglogAddEditLearning_jLabelLrnServiceExample_Text"));
    jLabelLrnServiceExample.setVerticalAlignment(SwingConstants.TOP);
    jComboBoxCheckOnIPDB.setToolTipText(RuntimeVars.startHtmlTag +
                                        RuntimeVars.getNativeLangString(
        "DiaglogAddEditLearning_jLabelCheckOnIP_ToolTipText"));
    // Starts disabled and follows jRadioButtonCheckOnIPDB through
    // jRadioButtonCheckOnIPDB_itemStateChanged.
    jComboBoxCheckOnIPDB.setEnabled(false);
    jRadioButtonCheckOnIPDB.setText(RuntimeVars.getNativeLangString(
        "DiaglogAddEditLearning_jRadioButtonCheckOnIPDB_Text"));
    jRadioButtonCheckOnIPDB.setSelected(false);
    jRadioButtonCheckOnIPDB.setToolTipText(RuntimeVars.startHtmlTag +
                                           RuntimeVars.getNativeLangString(
        "DiaglogAddEditLearning_jLabelCheckOnIP_ToolTipText"));
    jRadioButtonCheckOnIPDB.addItemListener(new
        DialogAddEditPacketCapture_jRadioButtonCheckOnIPDB_itemAdapter(this));
    // loadInfo later swaps this border for an Add or Edit caption with 12-pixel padding. The sizes
    // keep the tabbed pane and the button row inside the dialog after pack.
    panelMain.setBorder(titledBorder6);
    panelMain.setMinimumSize(new Dimension(425, 505));
    panelMain.setPreferredSize(new Dimension(435, 600));
    jTabbedPane1.setPreferredSize(new Dimension(425, 520));
    jLabelLrnURIExample.setVerticalAlignment(SwingConstants.TOP);
    jLabelLrnURIExample.setText(RuntimeVars.startHtmlTag +
                                RuntimeVars.getNativeLangString(
        "DiaglogAddEditLearning_jLabelLrnURIExample_Text"));
    jCheckBoxLrnURI.setText(RuntimeVars.getNativeLangString(
        "DiaglogAddEditLearning_jCheckBoxLrnURI_Text"));
    jCheckBoxLrnURI.setMnemonic(RuntimeVars.getNativeLangString(
        "DiaglogAddEditLearning_jCheckBoxLrnURI_Mnemonic").charAt(0));
    jCheckBoxLrnURI.setToolTipText(RuntimeVars.startHtmlTag +
                                   RuntimeVars.getNativeLangString(
        "DiaglogAddEditLearning_jCheckBoxLrnURI_ToolTipText"));
    jPanelURIs.setBorder(titledBorder3);
    jPanelURIs.setLayout(xYLayout4);
    this.addKeyListener(new DialogAddEditPacketCapture_this_keyAdapter(this));
    jLabelNoOfPackets.setToolTipText(RuntimeVars.startHtmlTag +
                                RuntimeVars.getNativeLangString(
        "DiaglogAddEditPacketCapture_NoOfPackets_ToolTipText"));
    jLabelNoOfPackets.setText(RuntimeVars.getNativeLangString("DiaglogAddEditPacketCapture_NoOfPackets_Text") + ":");
    jLabelNoOfPackets.setDisplayedMnemonic(RuntimeVars.getNativeLangString(
        "DiaglogAddEditLearning_jLabelPktDir_Mnemonic").charAt(0));
    jLabelNoOfPackets.setHorizontalAlignment(SwingConstants.LEADING);
    // The OK and Cancel buttons sit centered in a FlowLayout row with 5-pixel vertical spacing;
    // the outer BorderLayout adds 5-pixel gaps.
    flowLayout1.setAlignment(FlowLayout.CENTER);
    flowLayout1.setVgap(5);
    borderLayout1.setHgap(5);
    borderLayout1.setVgap(5);
    this.addWindowListener(new DialogAddEditPacketCapture_this_windowAdapter(this));

    jCheckBoxCheckOnIPCustomNot.setText(RuntimeVars.getNativeLangString("jCheckBoxDestIPNot_Text"));
    jCheckBoxCheckOnIPCustomNot.setToolTipText(RuntimeVars.startHtmlTag +
                                               RuntimeVars.getNativeLangString(
        "DiaglogAddEditLearning_jLabelCheckOnIP_ToolTipText"));
    // The NOT checkboxes start disabled and are enabled by their Custom radio button's item
    // handler. All four are hidden later anyway.
    jCheckBoxCheckOnIPCustomNot.setEnabled(false);
    jTextFieldCheckOnIPCustom.setText("");
    jComboBoxProtocol.setToolTipText(RuntimeVars.startHtmlTag +
                                     RuntimeVars.getNativeLangString(
        "DiaglogAddEditLearning_jLabelProtocol_ToolTipText"));
    jRadioButtonFromPortCustom.setToolTipText(RuntimeVars.startHtmlTag +
                                              RuntimeVars.getNativeLangString(
        "DiaglogAddEditLearning_jLabelFromPort_ToolTipText"));
    jRadioButtonFromPortCustom.setText(RuntimeVars.getNativeLangString(
        "DiaglogAddEditLearning_jRadioButtonFromPortCustom_Text"));
    jRadioButtonFromPortCustom.addItemListener(new
        DialogAddEditPacketCapture_jRadioButtonFromPortCustom_itemAdapter(this));
    jCheckBoxFromIPCustomNot.setEnabled(false);
    jCheckBoxFromIPCustomNot.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelCheckOnIP_ToolTipText"));
    jCheckBoxFromIPCustomNot.setText(RuntimeVars.getNativeLangString("jCheckBoxDestIPNot_Text"));
    jRadioButtonFromPortAny.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelFromPort_ToolTipText"));
    // Preselecting Any makes sure the source-port group has a selection before any user input.
    jRadioButtonFromPortAny.setSelected(true);
    jRadioButtonFromPortAny.setText(RuntimeVars.getNativeLangString("Any"));
    jRadioButtonFromIPCustom.setText(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jRadioButtonFromIPCustom_Text"));
    jRadioButtonFromIPCustom.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelFromIP_ToolTipText"));
    // This second setText replaces the text set just above, so the
    // jRadioButtonAddressCustom_ActionCommand string is what appears on the button.
    jRadioButtonFromIPCustom.setText(RuntimeVars.getNativeLangString("jRadioButtonAddressCustom_ActionCommand"));
    jRadioButtonFromIPCustom.addItemListener(new DialogAddEditPacketCapture_jRadioButtonFromIPCustom_itemAdapter(this));
    jCheckBoxCheckOnPortCustomNot.setText(RuntimeVars.getNativeLangString("jCheckBoxDestIPNot_Text"));
    jCheckBoxCheckOnPortCustomNot.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelCheckOnPort_ToolTipText"));
    jCheckBoxCheckOnPortCustomNot.setEnabled(false);
    jRadioButtonFromIPAny.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelFromIP_ToolTipText"));
    jRadioButtonFromIPAny.setSelected(true);
    jRadioButtonFromIPAny.setText(RuntimeVars.getNativeLangString("Any"));
    jTextFieldFromIPCustom.setText("");
    // Of the four custom address and port text fields, only this one is disabled here. The others
    // get their enabled state from their item handlers once their radio buttons change state, or
    // from loadInfo.
    jTextFieldFromIPCustom.setEnabled(false);
    jTextFieldFromIPCustom.setToolTipText(RuntimeVars.startHtmlTag +
                                          RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelFromIP_ToolTipText"));
    jRadioButtonCheckOnPortAny.setText(RuntimeVars.getNativeLangString("jRadioButtonSourcePortAny_Text"));
    jRadioButtonCheckOnPortAny.setSelected(true);
    jRadioButtonCheckOnPortAny.setToolTipText(RuntimeVars.startHtmlTag +
                                              RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelCheckOnIP_ToolTipText"));
    jLabelCheckOnPort.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelCheckOnPort_ToolTipText"));
    jLabelCheckOnPort.setHorizontalTextPosition(SwingConstants.TRAILING);
    jLabelCheckOnPort.setHorizontalAlignment(SwingConstants.LEFT);
    jLabelCheckOnPort.setText("Port2:");
    jLabelCheckOnPort.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelCheckOnPort_Mnemonic").charAt(0));
    jLabelCheckOnIP.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelCheckOnIP_ToolTipText"));
    jLabelCheckOnIP.setLabelFor(jRadioButtonCheckOnIPDB);
    jLabelCheckOnIP.setText(RuntimeVars.getNativeLangString("Forward_Range2")+ ":");
    jLabelCheckOnIP.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelCheckOnIP_Mnemonic").charAt(0));
    jRadioButtonCheckOnPortCustom.setText(RuntimeVars.getNativeLangString("jRadioButtonSourcePortCustom_Text"));
    jRadioButtonCheckOnPortCustom.addItemListener(new DialogAddEditPacketCapture_jRadioButtonCheckOnPortCustom_itemAdapter(this));
    jRadioButtonCheckOnPortCustom.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelCheckOnPort_ToolTipText"));
    jLabelProtocol.setText(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelProtocol_Text") + ":");
    jLabelProtocol.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelProtocol_ToolTipText"));
    jLabelProtocol.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelProtocol_Mnemonic").charAt(0));
    jTextFieldCheckOnPortCustom.setText("");
    jTextFieldCheckOnPortCustom.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelCheckOnPort_ToolTipText"));
    jCheckBoxFromPortCustomNot.setText(RuntimeVars.getNativeLangString("jCheckBoxDestIPNot_Text"));
    jCheckBoxFromPortCustomNot.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelCheckOnPort_ToolTipText"));
    jCheckBoxFromPortCustomNot.setEnabled(false);
    jLabelFromPort.setText("Port1:");
    jLabelFromPort.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelFromPort_Mnemonic").charAt(0));
    jLabelFromPort.setHorizontalAlignment(SwingConstants.LEFT);
    jLabelFromPort.setHorizontalTextPosition(SwingConstants.TRAILING);
    jLabelFromPort.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelFromPort_ToolTipText"));
    jRadioButtonCheckOnIPAny.setText(RuntimeVars.getNativeLangString("Any"));
    jRadioButtonCheckOnIPAny.setSelected(true);
    jRadioButtonCheckOnIPAny.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelCheckOnIP_ToolTipText"));
    jTextFieldFromPortCustom.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelFromPort_ToolTipText"));
    jTextFieldFromPortCustom.setText("");
    jRadioButtonCheckOnIPCustom.setText(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jRadioButtonCheckOnIPCustom_Text"));
    jRadioButtonCheckOnIPCustom.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelCheckOnIP_ToolTipText"));
    jRadioButtonCheckOnIPCustom.addItemListener(new DialogAddEditPacketCapture_jRadioButtonCheckOnIPCustom_itemAdapter(this));
    jLabelFromIP.setText(RuntimeVars.getNativeLangString("Forward_Range1") + ":");
    jLabelFromIP.setLabelFor(jRadioButtonFromIPDB);
    jLabelFromIP.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelFromIP_Mnemonic").charAt(0));
    jLabelFromIP.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelFromIP_ToolTipText"));

    jCheckboxStartNow.setText(RuntimeVars.getNativeLangString(
        "DiaglogAddEditLearning_jCheckboxStartNow_Text"));
    jCheckboxStartNow.setSelected(false);
    jTextFieldNoOfPackets.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAddEditPacketCapture_Interface_ToolTipText"));
    // Default packet count shown in add mode; in edit mode loadInfo overwrites it with the stored
    // count.
    jTextFieldNoOfPackets.setText("20000");

    // The tabbed pane fills the top of panelMain, and the button row is added to the bottom
    // further down.
    panelMain.add(jTabbedPane1, BorderLayout.NORTH);
    jTabbedPane1.add(jPanelContent,
                     RuntimeVars.getNativeLangString(
                         "DiaglogAddEditLearning_General"));
    // XYConstraints takes x, y, width and height in pixels inside jPanelContent. Several of the
    // positions placed here are later hidden, such as the ID and duration controls.
    jPanelContent.add(jTextFieldCaptureName, new XYConstraints(205, 15, 170, 25));
    jPanelContent.add(jLabelLID, new XYConstraints(23, 25, 72, 22));
    jPanelContent.add(jTextFieldLID, new XYConstraints(115, 25, 79, 22));
    jPanelContent.add(jLabelCaptureName, new XYConstraints(15, 15, 185, 25));
    jPanelContent.add(jRadioButtonFromIPDB, new XYConstraints(115, 117, -1, 20));
    jPanelContent.add(jComboBoxFromIPDB, new XYConstraints(190, 116, 144, 22));
    jPanelContent.add(jRadioButtonCheckOnIPDB, new XYConstraints(115, 255, -1, 20));
    jPanelContent.add(jComboBoxCheckOnIPDB, new XYConstraints(191, 254, 144, 22));
    jPanelContent.add(jLabelLDuration, new XYConstraints(15, 200, 95, 25));
    jPanelContent.add(jTextFieldLDuration, new XYConstraints(115, 200, 79, -1));
    jPanelContent.add(jComboBoxLUnit, new XYConstraints(201, 200, 79, 22));
    jPanelContent.add(jTextFieldInterface, new XYConstraints(205, 50, 170, 25));
    jPanelContent.add(jLabelSnet, new XYConstraints(15, 50, 185, 25));
    jPanelContent.add(jLabelNoOfPackets, new XYConstraints(15, 85, 190, 25));
    jPanelContent.add(jTextFieldNoOfPackets, new XYConstraints(205, 85, 85, 25));
    jPanelContent.add(jCheckboxStartNow, new XYConstraints(15, 140, 300, 25));

    // Second tab. It holds jPanelConcurrentConnection, which carries the address, port and
    // protocol selectors along with the hidden threshold fields.
    jTabbedPane1.add(jPanelThresholds,
                     RuntimeVars.getNativeLangString("Selector"));
    // Every control below is placed in absolute coordinates inside this 374 by 321 panel.
    jPanelThresholds.add(jPanelConcurrentConnection, new XYConstraints(10, 2, 374, 321));
    jPanelConcurrentConnection.add(jLabelSuspConnThrsldPercentage,
                                   new XYConstraints(212, 35, 119, -1));
    jPanelConcurrentConnection.add(jLabelSuspConnThrsld, new XYConstraints(10, 35, 145, -
        1));
    jPanelConcurrentConnection.add(jTextFieldSuspConnThrsld,
                                   new XYConstraints(157, 33, 53, -1));
    jPanelConcurrentConnection.add(jLabelThreatConnThrsldPercentage,
                                   new XYConstraints(213, 58, 114, -1));
    jPanelConcurrentConnection.add(jLabelThreatConnThrsld,
                                   new XYConstraints(10, 58, 145, -1));
    jPanelConcurrentConnection.add(jTextFieldThreatConnThrsld,
                                   new XYConstraints(157, 56, 52, -1));
    jPanelConcurrentConnection.add(jCheckBoxMinConn, new XYConstraints(11, 27, 339, -1));
    jPanelConcurrentConnection.add(jCheckBoxCheckOnIPCustomNot, new XYConstraints(297, 172, 56, 22));
    jPanelConcurrentConnection.add(jTextFieldCheckOnIPCustom, new XYConstraints(150, 172, 145, -1));
    jPanelConcurrentConnection.add(jComboBoxProtocol, new XYConstraints(82, 268, 79, 22));
    jPanelConcurrentConnection.add(jRadioButtonFromPortCustom, new XYConstraints(75, 97, 73, 19));
    jPanelConcurrentConnection.add(jCheckBoxFromIPCustomNot, new XYConstraints(297, 35, 56, 22));
    jPanelConcurrentConnection.add(jRadioButtonFromPortAny, new XYConstraints(75, 72, 58, 19));
    jPanelConcurrentConnection.add(jRadioButtonFromIPCustom, new XYConstraints(75, 35, 74, 20));
    jPanelConcurrentConnection.add(jCheckBoxCheckOnPortCustomNot, new XYConstraints(297, 239, 56, 22));
    jPanelConcurrentConnection.add(jRadioButtonFromIPAny, new XYConstraints(75, 10, 72, 21));
    jPanelConcurrentConnection.add(jTextFieldFromIPCustom, new XYConstraints(150, 35, 145, -1));
    jPanelConcurrentConnection.add(jRadioButtonCheckOnPortAny, new XYConstraints(75, 215, 58, 19));
    jPanelConcurrentConnection.add(jLabelCheckOnPort, new XYConstraints(5, 195, 99, 20));
    jPanelConcurrentConnection.add(jLabelCheckOnIP, new XYConstraints(5, 120, -1, 20));
    jPanelConcurrentConnection.add(jRadioButtonCheckOnPortCustom, new XYConstraints(75, 240, 76, 19));
    jPanelConcurrentConnection.add(jLabelProtocol, new XYConstraints(5, 268, 75, 20));
    jPanelConcurrentConnection.add(jTextFieldCheckOnPortCustom, new XYConstraints(150, 239, 145, 22));
    jPanelConcurrentConnection.add(jCheckBoxFromPortCustomNot, new XYConstraints(297, 96, 56, 22));
    jPanelConcurrentConnection.add(jLabelFromPort, new XYConstraints(5, 55, 83, 20));
    jPanelConcurrentConnection.add(jRadioButtonCheckOnIPAny, new XYConstraints(75, 147, 75, 20));
    jPanelConcurrentConnection.add(jTextFieldFromPortCustom, new XYConstraints(150, 96, 145, 22));
    jPanelConcurrentConnection.add(jRadioButtonCheckOnIPCustom, new XYConstraints(75, 172, 74, 20));
    // The negative y places this label slightly above the panel's top edge.
    jPanelConcurrentConnection.add(jLabelFromIP, new XYConstraints(5, -3, 120, 20));

    // Services and URI panels get their checkbox and example text here; the tabbed pane receives
    // only the General and Selector tabs.
    jPanelServices.add(jCheckBoxLrnService, new XYConstraints(18, 8, -1, -1));
    jPanelServices.add(jLabelLrnServiceExample, new XYConstraints(18, 49, 342, 223));
    jPanelURIs.add(jCheckBoxLrnURI, new XYConstraints(18, 8, -1, -1));
    jPanelURIs.add(jLabelLrnURIExample, new XYConstraints(18, 49, 342, 325));
    panelMain.add(jPanelControls, BorderLayout.SOUTH);
    jPanelControls.add(jButtonOk, null);
    jPanelControls.add(jButtonCancel, null);
    // panelMain goes in the NORTH slot of the content pane, so pack sizes the dialog to
    // panelMain's preferred size.
    this.getContentPane().add(panelMain, BorderLayout.NORTH);
    // Grouping comes after each button's setSelected call. At that point each group holds only one
    // preselected button, its Any button.
    buttonGroupSIP.add(jRadioButtonFromIPAny);
    buttonGroupSIP.add(jRadioButtonFromIPDB);
    buttonGroupSIP.add(jRadioButtonFromIPCustom);
    buttonGroupSP.add(jRadioButtonFromPortAny);
    buttonGroupSP.add(jRadioButtonFromPortCustom);
    buttonGroupDIP.add(jRadioButtonCheckOnIPAny);
    buttonGroupDIP.add(jRadioButtonCheckOnIPDB);
    buttonGroupDIP.add(jRadioButtonCheckOnIPCustom);
    buttonGroupDP.add(jRadioButtonCheckOnPortAny);
    buttonGroupDP.add(jRadioButtonCheckOnPortCustom);


    jRadioButtonFromIPDB.setVisible(false);
    jComboBoxFromIPDB.setVisible(false);

    jRadioButtonCheckOnIPDB.setVisible(false);
    jComboBoxCheckOnIPDB.setVisible(false);
    jCheckBoxMinConn.setVisible(false);
    jLabelSuspConnThrsld.setVisible(false);
    jTextFieldSuspConnThrsld.setVisible(false);
    jLabelSuspConnThrsldPercentage.setVisible(false);
    jLabelThreatConnThrsld.setVisible(false);
    jTextFieldThreatConnThrsld.setVisible(false);
    jLabelThreatConnThrsldPercentage.setVisible(false);
    jLabelLID.setVisible(false);
    jTextFieldLID.setVisible(false);
    jLabelLDuration.setVisible(false);
    jTextFieldLDuration.setVisible(false);
    jComboBoxLUnit.setVisible(false);
    jCheckBoxCheckOnIPCustomNot.setVisible(false);
    jCheckBoxFromIPCustomNot.setVisible(false);
    jCheckBoxCheckOnPortCustomNot.setVisible(false);
    jCheckBoxFromPortCustomNot.setVisible(false);

  }

  /**
   * Validates the inputs and returns all error messages joined together, each starting with
   * RuntimeVars.startLiTag; an empty string means every check passed. Checks run in a fixed order:
   * name, packet count, destination address, source address, destination port, source port.
   * Failures accumulate rather than stopping at the first.
   */
  public String checkFields() {
    String str = "";

    // A name of only spaces counts as missing, since the text is trimmed first. The length limit
    // is measured on the untrimmed text: 101 characters including spaces is rejected.
    if (jTextFieldCaptureName.getText().trim().length() < 1) {
      str += RuntimeVars.startLiTag +
          RuntimeVars.getNativeLangString("Capture_Name_must_be_specified");
    }
    else if (jTextFieldCaptureName.getText().length() > 100) {
      str += RuntimeVars.startLiTag +
          RuntimeVars.getNativeLangString("Capture_Name_length");
    }

    // Appends whatever FieldValidator returns for the packet count, checked against the label text
    // and the range 1 to Integer.MAX_VALUE. jButtonOk_actionPerformed parses this text only when
    // the whole result is empty.
    str += FieldValidator.validateInteger(jLabelNoOfPackets.getText(),
                                          jTextFieldNoOfPackets.getText(), true, 1L, Integer.MAX_VALUE);

    if (jRadioButtonCheckOnIPCustom.isSelected()) {
      if (jTextFieldCheckOnIPCustom.getText().trim().length() > 0) {
        try {
          StringTokenizer ip;
          // The text is split into range ends on "-". Without a hyphen this yields the whole text
          // as one token.
          ip = new StringTokenizer(jTextFieldCheckOnIPCustom.getText().trim(), "-");
          boolean hyphenFlag = false;
          boolean slashFlag = false;
          int ipc = 0;
          // Both flags are taken from the whole text, not from each token.
          if (jTextFieldCheckOnIPCustom.getText().trim().indexOf("-") != -1) {
            hyphenFlag = true;
          }
          if (jTextFieldCheckOnIPCustom.getText().trim().indexOf("/") != -1) {
            slashFlag = true;
          }

          while (ip.hasMoreTokens()) {

            String tok = ip.nextToken();

            if (slashFlag && ipc == 0) {
              String subNet;
              subNet = tok.substring(tok.indexOf("/") + 1, tok.length());

              try {
                // A suffix that is not a number, or is outside 1..32, adds the subnet message; the
                // address part is still checked afterward.
                int temp = Integer.parseInt(subNet);
                if (temp < 1 || temp > 32) {
                  str += RuntimeVars.startLiTag +
                  RuntimeVars.getNativeLangString("Invalid_subnet_for");
                }
              }
              catch (Exception exe) {
                str += RuntimeVars.startLiTag +
                RuntimeVars.getNativeLangString("Invalid_subnet_for");
                exe.printStackTrace();
              }
              // Strips the prefix so that only the dotted address reaches the octet check.
              tok = tok.substring(0, tok.indexOf("/"));
            }

            // ipc counts range ends only when a hyphen is present. Without one it stays 0, so the
            // single token is always prefix-checked.
            if (hyphenFlag) {
              ipc++;
            }

            // idx counts octets. inIP records that an octet was out of range, so the shape error
            // is not added on top of the octet error for the same token.
            int idx = 0;
            boolean inIP = false;
            // StringTokenizer skips empty parts, so "10..0.1" yields three octets and is rejected
            // by the count check below, which also rejects a doubled, leading or trailing dot.
            StringTokenizer st = new StringTokenizer(tok, ".");
            while (st.hasMoreTokens()) {
              String sToken = st.nextToken();
              idx++;
              // A non-numeric octet throws NumberFormatException and ends up in the outer catch. A
              // minus sign cannot reach this point because the text was already split on "-".
              int temp = Integer.parseInt(sToken);
              if (temp < 0 || temp > 255) {
                inIP = true;
                str += " " + RuntimeVars.startLiTag +
                RuntimeVars.getNativeLangString("The_Destination_IP");
              }
            }
            if ((idx != 4 || tok.startsWith(".") || tok.endsWith(".") || tok.indexOf("..") != -1) && !inIP) {
              str += " " + RuntimeVars.startLiTag +
              RuntimeVars.getNativeLangString("The_Destination_IP");
            }
          }
          if (hyphenFlag && ipc != 2 && !slashFlag) {
            str += " " + RuntimeVars.startLiTag +
            RuntimeVars.getNativeLangString("The_Destination_IP");
          }
        }
        catch (Exception ex2) {
          str += " " + RuntimeVars.startLiTag +
          RuntimeVars.getNativeLangString("The_Destination_IP");
        }
      }
      else {
        // Custom selected with a blank field adds the destination message.
        str += " " + RuntimeVars.startLiTag +
        RuntimeVars.getNativeLangString("The_Destination_IP");
      }
    }
    // Follows the same steps as the destination check, using source message keys. An out-of-range
    // prefix and an unparsable prefix report different keys here.
    if (jRadioButtonFromIPCustom.isSelected()) {
      if (jTextFieldFromIPCustom.getText().trim().length() > 0) {
        try {
          StringTokenizer ip;
          ip = new StringTokenizer(jTextFieldFromIPCustom.getText().trim(), "-");
          boolean hyphenFlag = false;
          boolean slashFlag = false;
          int ipc = 0;
          if (jTextFieldFromIPCustom.getText().trim().indexOf("-") != -1) {
            hyphenFlag = true;
          }
          if (jTextFieldFromIPCustom.getText().trim().indexOf("/") != -1) {
            slashFlag = true;
          }

          while (ip.hasMoreTokens()) {

            String tok = ip.nextToken();

            if (slashFlag && ipc == 0) {
              String subNet;
              subNet = tok.substring(tok.indexOf("/") + 1, tok.length());

              try {
                int temp = Integer.parseInt(subNet);
                if (temp < 1 || temp > 32) {
                  str += RuntimeVars.startLiTag +
                  RuntimeVars.getNativeLangString("Invalid_subnet_Source");
                }
              }
              catch (Exception exe) {
                str += RuntimeVars.startLiTag +
                RuntimeVars.getNativeLangString("Invalid_subnet_for1");
                exe.printStackTrace();
              }
              tok = tok.substring(0, tok.indexOf("/"));
            }

            if (hyphenFlag) {
              ipc++;
            }

            int idx = 0;
            boolean inIP = false;
            StringTokenizer st = new StringTokenizer(tok, ".");
            while (st.hasMoreTokens()) {
              String sToken = st.nextToken();
              idx++;
              int temp = Integer.parseInt(sToken);
              if (temp < 0 || temp > 255) {
                inIP = true;
                str += " " + RuntimeVars.startLiTag +
                RuntimeVars.getNativeLangString("The_Source_IP_address");
              }
            }
            if ((idx != 4 || tok.startsWith(".") || tok.endsWith(".") || tok.indexOf("..") != -1) && !inIP) {
              str += " " + RuntimeVars.startLiTag +
              RuntimeVars.getNativeLangString("The_Source_IP_address");
            }
          }
          if (hyphenFlag && ipc != 2 && !slashFlag) {
            str += " " + RuntimeVars.startLiTag +
            RuntimeVars.getNativeLangString("The_Source_IP_address");
          }
        }
        catch (Exception ex2) {
          str += " " + RuntimeVars.startLiTag +
          RuntimeVars.getNativeLangString("The_Source_IP_address");
        }
      }
      else {
        // Custom selected with a blank field adds the source message.
        str += " " + RuntimeVars.startLiTag +
        RuntimeVars.getNativeLangString("The_Source_IP_address");
      }

    }

    // Port text is not trimmed. An empty field gives the missing-port message, while " 80" reaches
    // Integer.parseInt, throws, and gives an invalid-port message.
    if (jRadioButtonCheckOnPortCustom.isSelected()) {
      if (jTextFieldCheckOnPortCustom.getText().length() < 1) {
        str += " " + RuntimeVars.startLiTag +
        RuntimeVars.getNativeLangString("The_Destination_Port");
      }
      else {
        String tmpStr = new String();
        tmpStr = jTextFieldCheckOnPortCustom.getText();
        // A range is split at the first hyphen and each end is checked for 1..65535 on its own.
        // "1000-2000" passes, "0-80" fails the bounds, and "80-" or "-80" leaves an empty end that
        // throws NumberFormatException and is reported.
        if (tmpStr.indexOf("-") != -1) {
          try {
            int tmp1 = Integer.parseInt(tmpStr.substring(0, tmpStr.indexOf("-")));
            int tmp2 = Integer.parseInt(tmpStr.substring(tmpStr.indexOf("-") + 1,
                tmpStr.length()));
            if (tmp1 < 1 || tmp1 > 65535 || tmp2 < 1 || tmp2 > 65535) {
              str += RuntimeVars.startLiTag +
              RuntimeVars.getNativeLangString("Invalid_Destination");
            }
          }
          catch (NumberFormatException ex) {
            str += RuntimeVars.startLiTag +
            RuntimeVars.getNativeLangString("Invalid_Destination1");
          }
        }
        else {
          // A single port must lie in 1..65535. For example, "443" passes and "70000" fails.
          try {
            int temp = Integer.parseInt(tmpStr);
            if (temp < 1 || temp > 65535) {
              str += RuntimeVars.startLiTag +
              RuntimeVars.getNativeLangString("Invalid_Destination2");
            }
          }
          catch (NumberFormatException ex) {
            str += RuntimeVars.startLiTag +
            RuntimeVars.getNativeLangString("Invalid_Destination2");
          }
        }
      }
    }
    // Follows the same rules as the destination port, using source message keys.
    if (jRadioButtonFromPortCustom.isSelected()) {
      if (jTextFieldFromPortCustom.getText().length() < 1) {
        str += " " + RuntimeVars.startLiTag +
        RuntimeVars.getNativeLangString("The_Source_Port");
      }
      else {
        String tmpStr = new String();
        tmpStr = jTextFieldFromPortCustom.getText();
        if (tmpStr.indexOf("-") != -1) {
          try {
            int tmp1 = Integer.parseInt(tmpStr.substring(0, tmpStr.indexOf("-")));
            int tmp2 = Integer.parseInt(tmpStr.substring(tmpStr.indexOf("-") + 1,
                tmpStr.length()));
            if (tmp1 < 1 || tmp1 > 65535 || tmp2 < 1 || tmp2 > 65535) {
              str += RuntimeVars.startLiTag +
              RuntimeVars.getNativeLangString("Invalid_Source_Port");
            }
          }
          catch (NumberFormatException ex) {
            str += RuntimeVars.startLiTag +
            RuntimeVars.getNativeLangString("Invalid_Source_Port");
          }
        }
        else {
          try {
            // Parses the field text again; it is the same text held in tmpStr.
            int temp = Integer.parseInt(jTextFieldFromPortCustom.getText());
            if (temp < 1 || temp > 65535) {
              str += RuntimeVars.startLiTag +
              RuntimeVars.getNativeLangString("Invalid_Source_Port1");
            }
          }
          catch (NumberFormatException ex) {
            str += RuntimeVars.startLiTag +
            RuntimeVars.getNativeLangString("Invalid_Source_Port1");
          }
        }
      }
    }
    // Callers treat any non-empty result as failure and show it inside an HTML list.
    return str;
  }

  /**
   * In add mode, sets only the Add caption and window title. In edit mode it also copies the name,
   * interface, packet count, the four address and port filters, and the protocol from lrnObj into
   * the widgets. It always ends by wrapping titledBorder1 in 12-pixel padding and putting that on
   * panelMain. The explicit setEnabled calls cover widgets whose radio button does not change
   * state, because no item event fires in that case.
   */
  private void loadInfo() {
    if (lrnObj == null) {
      titledBorder1 = new TitledBorder(border1,
          RuntimeVars.getNativeLangString("DiaglogAddEditLearning_AddPacketCapture"));
      // Overrides whatever title the constructor was given.
      this.setTitle(RuntimeVars.productName + "-" +
                    RuntimeVars.getNativeLangString("DiaglogAddEditLearning_AddPacketCapture"));

    }
    else {
      titledBorder1 = new TitledBorder(border1,
          RuntimeVars.getNativeLangString("DiaglogAddEditLearning_EditPacketCapture"));
      this.setTitle(RuntimeVars.productName + "-" +
                    RuntimeVars.getNativeLangString("DiaglogAddEditLearning_EditPacketCapture"));
      // Requires lrnObj's getters to return non-null strings for the address and port fields,
      // since they are trimmed directly below.
      jTextFieldCaptureName.setText(lrnObj.getCapName());
      jTextFieldInterface.setSelectedItem(lrnObj.getInterface());
      // Concatenating with "" turns the stored count into text.
      jTextFieldNoOfPackets.setText(lrnObj.getNoOfPackets() + "");

      // The stored destination is mapped back to widgets. "ANY" in any case selects Any.
      // "$INT_NET" or "internal" selects the hidden DB radio button with Internal. Anything else
      // goes into the custom text field.
      if (lrnObj.getDestip().trim().equalsIgnoreCase("ANY")) {
        jRadioButtonCheckOnIPAny.setSelected(true);
        jRadioButtonCheckOnIPAny.setSelected(true);
        jTextFieldCheckOnIPCustom.setEnabled(false);
        jComboBoxCheckOnIPDB.setEnabled(false);
        jCheckBoxCheckOnIPCustomNot.setEnabled(false);
      }
      else if (lrnObj.getDestip().trim().equalsIgnoreCase("$INT_NET") ||
               lrnObj.getDestip().trim().equalsIgnoreCase("internal")) {
        jRadioButtonCheckOnIPDB.setSelected(true);
        jComboBoxCheckOnIPDB.setSelectedItem("Internal");
        jTextFieldCheckOnIPCustom.setEnabled(false);
        jCheckBoxCheckOnIPCustomNot.setEnabled(false);
      }
      else {
        jRadioButtonCheckOnIPCustom.setSelected(true);
        jCheckBoxCheckOnIPCustomNot.setEnabled(true);
        if (lrnObj.getDestip().trim().indexOf("!") == -1) {
          jTextFieldCheckOnIPCustom.setText(lrnObj.getDestip());
          jCheckBoxCheckOnIPCustomNot.setSelected(false);
        }
        else {
          jTextFieldCheckOnIPCustom.setText(lrnObj.getDestip().substring(1, lrnObj.getDestip().length()));
          jCheckBoxCheckOnIPCustomNot.setSelected(true);
        }
      }

      // Source mapping works like destination mapping, with one addition: "$EXT_NET" or "external"
      // selects the DB radio button with External.
      if (lrnObj.getSourceip().trim().equalsIgnoreCase("ANY")) {
        jRadioButtonFromIPAny.setSelected(true);
        jTextFieldFromIPCustom.setEnabled(false);
        jComboBoxFromIPDB.setEnabled(false);
        jCheckBoxFromIPCustomNot.setEnabled(false);
      }
      else if (lrnObj.getSourceip().trim().equalsIgnoreCase("$INT_NET") ||
               lrnObj.getSourceip().trim().equalsIgnoreCase("internal")) {
        jRadioButtonFromIPDB.setSelected(true);
        // The source combo starts with only "External". "Internal" is added first because
        // setSelectedItem on an uneditable JComboBox ignores values that are not in its list.
        jComboBoxFromIPDB.addItem("Internal");
        jComboBoxFromIPDB.setSelectedItem("Internal");
        jTextFieldFromIPCustom.setEnabled(false);
        jCheckBoxFromIPCustomNot.setEnabled(false);
      }
      else if (lrnObj.getSourceip().trim().equalsIgnoreCase("$EXT_NET") ||
               lrnObj.getSourceip().trim().equalsIgnoreCase("external")) {
        jRadioButtonFromIPDB.setSelected(true);
        jComboBoxFromIPDB.setSelectedItem("External");
        jTextFieldFromIPCustom.setEnabled(false);
        jCheckBoxFromIPCustomNot.setEnabled(false);
      }
      else {
        jRadioButtonFromIPCustom.setSelected(true);
        jCheckBoxFromIPCustomNot.setEnabled(true);
        if (lrnObj.getSourceip().trim().indexOf("!") == -1) {
          jTextFieldFromIPCustom.setText(lrnObj.getSourceip());
          jCheckBoxFromIPCustomNot.setSelected(false);
        }
        else {
          jTextFieldFromIPCustom.setText(lrnObj.getSourceip().trim().substring(1,
              lrnObj.getSourceip().trim().length()));
          jCheckBoxFromIPCustomNot.setSelected(true);
        }
      }
      // Ports are either "ANY" in any case, or a custom value that may carry the "!" negation
      // marker.
      if (lrnObj.getDestport().trim().equalsIgnoreCase("ANY")) {
        jRadioButtonCheckOnPortAny.setSelected(true);
        jTextFieldCheckOnPortCustom.setEnabled(false);
        jCheckBoxCheckOnPortCustomNot.setEnabled(false);
      }
      else {
        jRadioButtonCheckOnPortCustom.setSelected(true);
        jCheckBoxCheckOnPortCustomNot.setEnabled(true);
        if (lrnObj.getDestport().trim().indexOf("!") == -1) {
          jTextFieldCheckOnPortCustom.setText(lrnObj.getDestport());
          jCheckBoxCheckOnPortCustomNot.setSelected(false);
        }
        else {
          jTextFieldCheckOnPortCustom.setText(lrnObj.getDestport().substring(1, lrnObj.getDestport().length()));
          jCheckBoxCheckOnPortCustomNot.setSelected(true);
        }
      }
      if (lrnObj.getSourceport().trim().equalsIgnoreCase("ANY")) {
        jRadioButtonFromPortAny.setSelected(true);
        jTextFieldFromPortCustom.setEnabled(false);
        jCheckBoxFromPortCustomNot.setEnabled(false);
      }
      else {
        jRadioButtonFromPortCustom.setSelected(true);
        jCheckBoxFromPortCustomNot.setEnabled(true);
        if (lrnObj.getSourceport().trim().indexOf("!") == -1) {
          jTextFieldFromPortCustom.setText(lrnObj.getSourceport());
          jCheckBoxFromPortCustomNot.setSelected(false);
        }
        else {
          jTextFieldFromPortCustom.setText(lrnObj.getSourceport().substring(1, lrnObj.getSourceport().length()));
          jCheckBoxFromPortCustomNot.setSelected(true);
        }
      }
      // Changes the selection only if the stored protocol matches an entry in sProtocols exactly.
      jComboBoxProtocol.setSelectedItem(lrnObj.getProtocol());

    }

    // The 12-pixel empty border is nested inside the titled border, padding the content away from
    // the caption line.
    border2 = BorderFactory.createCompoundBorder(titledBorder1,
        BorderFactory.createEmptyBorder(12, 12, 12, 12));
    panelMain.setBorder(border2);
  }

  /**
   * Uses the no-argument constructor, so loadInfo never runs and the dialog shows with no owner,
   * no title and default values.
   */
  public static void main(String[] args) {
    DialogAddEditPacketCapture learn = new DialogAddEditPacketCapture();
    learn.setVisible(true);
  }

  /**
   * Keeps the destination group combo usable only while its radio button is selected. Deselection
   * through the ButtonGroup also fires, which disables it again.
   */
  void jRadioButtonCheckOnIPDB_itemStateChanged(ItemEvent e) {
    if (jRadioButtonCheckOnIPDB.isSelected()) {
      jComboBoxCheckOnIPDB.setEnabled(true);
    }
    else {
      jComboBoxCheckOnIPDB.setEnabled(false);
    }
  }

  /**
   * Enables or disables the custom destination text and its NOT box with the Custom radio button.
   * Choosing Any deselects Custom, which fires this handler and disables both.
   */
  void jRadioButtonCheckOnIPCustom_itemStateChanged(ItemEvent e) {
    if (jRadioButtonCheckOnIPCustom.isSelected()) {
      jCheckBoxCheckOnIPCustomNot.setEnabled(true);
      jTextFieldCheckOnIPCustom.setEnabled(true);
    }
    else {
      jTextFieldCheckOnIPCustom.setEnabled(false);
      jCheckBoxCheckOnIPCustomNot.setEnabled(false);
    }
  }

  /**
   * Both widgets follow the selection state, so custom port text can be edited only while Custom
   * is chosen.
   */
  void jRadioButtonCheckOnPortCustom_itemStateChanged(ItemEvent e) {
    jTextFieldCheckOnPortCustom.setEnabled(jRadioButtonCheckOnPortCustom.
                                           isSelected());
    jCheckBoxCheckOnPortCustomNot.setEnabled(jRadioButtonCheckOnPortCustom.
                                             isSelected());
  }

  /**
   * Ties the source group combo's enabled state to its radio button.
   */
  void jRadioButtonFromIPDB_itemStateChanged(ItemEvent e) {
    jComboBoxFromIPDB.setEnabled(jRadioButtonFromIPDB.isSelected());
  }

  /**
   * Ties the custom source text and its NOT box to the Custom radio button, as the destination
   * handler does.
   */
  void jRadioButtonFromIPCustom_itemStateChanged(ItemEvent e) {
    jTextFieldFromIPCustom.setEnabled(jRadioButtonFromIPCustom.isSelected());
    jCheckBoxFromIPCustomNot.setEnabled(jRadioButtonFromIPCustom.isSelected());
  }

  /**
   * Ties the custom source port text and its NOT box to the Custom radio button.
   */
  void jRadioButtonFromPortCustom_itemStateChanged(ItemEvent e) {
    jTextFieldFromPortCustom.setEnabled(jRadioButtonFromPortCustom.isSelected());
    jCheckBoxFromPortCustomNot.setEnabled(jRadioButtonFromPortCustom.isSelected());
  }

  /**
   * Validates first and writes nothing if errors exist. Otherwise it copies every widget into
   * lrnObj, sets the status code, and runs the per-interface start check before hiding the dialog.
   */
  void jButtonOk_actionPerformed(ActionEvent e) {
    String err = "";
    err = checkFields();
     if (!err.equals("")) {
      // The error list is wrapped in HTML tags and shown in a modal DialogOk. The dialog stays
      // open and lrnObj is left untouched.
      new DialogOk(RuntimeVars.frameMain,
                   RuntimeVars.getNativeLangString("Error_Learning"),
                   RuntimeVars.startHtmlTag +
                   RuntimeVars.getNativeLangString("The_Following_errors") +
                   RuntimeVars.breakTag + err +
                   RuntimeVars.endHtmlTag, true).setVisible(true);
      return;
    }
    // In add mode the record is created here, so lrnObj becomes non-null even if the start check
    // below later keeps the dialog open.
    if (lrnObj == null) {
      lrnObj = new PacketCapture();
    }
    // Requires RuntimeVars.sensorObj to be set; the record is bound to that sensor's id.
    lrnObj.setSensorid(RuntimeVars.sensorObj.getSensorid());
    // Saved untrimmed, although it was validated in trimmed form. For example, "  cap " is stored
    // with its spaces.
    lrnObj.setCapName(jTextFieldCaptureName.getText());
    lrnObj.setInterface(jTextFieldInterface.getSelectedItem().toString());

    lrnObj.setProtocol((String) jComboBoxProtocol.getSelectedItem());

    // Reached only when checkFields returned nothing, including FieldValidator's packet-count
    // result.
    lrnObj.setNoOfPackets(Integer.parseInt(jTextFieldNoOfPackets.getText()));


    // Reverses loadInfo's mapping: Any becomes "ANY", the DB choice becomes $INT_NET or $EXT_NET,
    // and Custom becomes the text, prefixed with "!" when NOT is checked.
    if (jRadioButtonCheckOnIPAny.isSelected()) {
      lrnObj.setDestip("ANY");
    }
    else if (jRadioButtonCheckOnIPDB.isSelected()) {
        // If the combo item matched neither name, destip would keep its earlier value.
        if (jComboBoxCheckOnIPDB.getSelectedItem().toString().equalsIgnoreCase("internal")){
            lrnObj.setDestip("$INT_NET");
        }
        else if(jComboBoxCheckOnIPDB.getSelectedItem().toString().equalsIgnoreCase("external")){
            lrnObj.setDestip("$EXT_NET");
        }
    }
    else {
      if (jCheckBoxCheckOnIPCustomNot.isSelected()) {
        lrnObj.setDestip("!" + jTextFieldCheckOnIPCustom.getText());
      }
      else {
        lrnObj.setDestip(jTextFieldCheckOnIPCustom.getText());
      }
    }
    // Source addresses use the same mapping as destinations.
    if (jRadioButtonFromIPAny.isSelected()) {
      lrnObj.setSourceip("ANY");
    }
    else if (jRadioButtonFromIPDB.isSelected()) {
        if (jComboBoxFromIPDB.getSelectedItem().toString().equalsIgnoreCase("internal")){
            lrnObj.setSourceip("$INT_NET");
        }
        else if(jComboBoxFromIPDB.getSelectedItem().toString().equalsIgnoreCase("external")){
            lrnObj.setSourceip("$EXT_NET");
        }
    }
    else {
      if (jCheckBoxFromIPCustomNot.isSelected()) {
        lrnObj.setSourceip("!" + jTextFieldFromIPCustom.getText());
      }
      else {
        lrnObj.setSourceip(jTextFieldFromIPCustom.getText());
      }
    }
    // Each port becomes "ANY", or the custom text with an optional leading "!". For example,
    // Custom "80" with NOT checked becomes "!80".
    String port = "ANY";

    if (jRadioButtonCheckOnPortCustom.isSelected()) {
      port = "";
      if (jCheckBoxCheckOnPortCustomNot.isSelected()) {
        port = "!";
      }
      port += jTextFieldCheckOnPortCustom.getText();
    }
    lrnObj.setDestport(port);

    port = "ANY";

    if (jRadioButtonFromPortCustom.isSelected()) {
      port = "";
      if (jCheckBoxFromPortCustomNot.isSelected()) {
        port = "!";
      }
      port += jTextFieldFromPortCustom.getText();
    }
    lrnObj.setSourceport(port);

    // Status 1 marks the capture to start at once; 0 saves it without starting.
    if (jCheckboxStartNow.isSelected()){
        lrnObj.setStatusCode(1);
    }
    else{
        lrnObj.setStatusCode(0);
    }
    // lrnObj has already been fully overwritten here, so returning below keeps the dialog open
    // with the new values in lrnObj; a later Cancel clears it. checkIfCaptureStartedOnInterface is
    // evaluated before the checkbox test, so the query runs even when start-now is unchecked.
    try {
        // Blocks only a start-now save, and only when the count for the chosen interface is 1 or
        // more. A save that does not start the capture immediately passes.
        if ((lrnObj.checkIfCaptureStartedOnInterface(lrnObj.getInterface()) >= 1 ) && jCheckboxStartNow.isSelected()){
            new DialogOk(RuntimeVars.frameMain, "Capture already in progress...", "Only one capture can be started per interface. "+
                             "Capture is already in progress on the selected interface. Uncheck the 'Start Packet Capture Immediately' box.", true).setVisible(true);
            return;
        }
    }
    catch (SQLException e1) {
    }
    // A SQLException from the check is caught and ignored, so the dialog closes as if no capture
    // were running.
    setVisible(false);

  }

  /**
   * Clearing lrnObj, even in edit mode, marks the dialog as cancelled.
   */
  void jButtonCancel_actionPerformed(ActionEvent e) {
    lrnObj = null;
    setVisible(false);

  }

  void this_keyPressed(KeyEvent e) {
  }

  /**
   * Closing the window is handled as Cancel and clears lrnObj. The null event is fine because the
   * cancel handler never reads its argument.
   */
  void this_windowClosing(WindowEvent e) {
      jButtonCancel_actionPerformed(null);
  }

}
