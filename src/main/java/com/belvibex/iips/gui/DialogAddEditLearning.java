/*
 * Shows a Swing dialog for adding or editing one Trafficlearningproperties record. jbInit builds a
 * General tab and a thresholds tab, loadInfo copies an existing record into the controls, and the
 * OK handler validates through checkFields before writing the controls back into the record.
 * Selectors are stored as text: ANY, $INT_NET, $EXT_NET, or a custom address or port with an
 * optional leading "!". Threshold checkboxes are stored as 1 when checked and -1 when not. The
 * lrnObj field is shared by all these steps and holds the dialog's result: filled after a
 * successful OK, and set to null by Cancel or by closing the window.
 */
package com.belvibex.iips.gui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Trafficlearningproperties;
import com.belvibex.iips.gui.components.CommandButton;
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
 * Holds every control as a package-visible field, so the handler methods and the small adapter
 * classes below share them. Controls are created when the dialog is constructed, and jbInit
 * configures and places them.
 */
public class DialogAddEditLearning extends JDialog {
  /**
   * Only entry of the destination database combo, so choosing the database option for the
   * destination can only save $INT_NET.
   */
  String[] sIpdb={"Internal"};
  /**
   * The source DB combo defaults to "External", which yields "$EXT_NET" on OK. "Internal" yields
   * "$INT_NET".
   */
  String[] fromIpdb={"External","Internal"};
  /**
   * Duration units. checkFields matches the chosen text against Hours and Days, ignoring case, to
   * pick the 1 to 24 or 1 to 30 limit, so an entry with other text would get no range check.
   */
  String[] sLearnUnit={"Hours","Days"};
  /**
   * Protocol choices. The chosen text is saved as it is, and loadInfo selects a stored protocol by
   * the same text.
   */
  String[] sProtocols={"TCP","UDP","ANY"};
  JPanel panelMain = new JPanel();
  CommandButton jButtonCancel = new CommandButton();
  JPanel jPanelControls = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  FlowLayout flowLayout1 = new FlowLayout();
  CommandButton jButtonOk = new CommandButton();
  Border border1;
  TitledBorder titledBorder1;
  JTabbedPane jTabbedPane1 = new JTabbedPane();
  JTextField jTextFieldSnet = new JTextField();
  JPanel jPanelContent = new JPanel();
  JComboBox jComboBoxFromIPDB = new JComboBox(fromIpdb);
  JLabel jLabelScanon = new JLabel();
  JLabel jLabelLDuration = new JLabel();
  JTextField jTextFieldLID = new JTextField();
  JLabel jLabelLName = new JLabel();
  JComboBox jComboBoxLUnit = new JComboBox(sLearnUnit);
  JLabel jLabelLID = new JLabel();
  JTextField jTextFieldLName = new JTextField();
  JRadioButton jRadioButtonFromIPDB = new JRadioButton();
  XYLayout xYLayout1 = new XYLayout();
  JTextField jTextFieldLDuration = new JTextField();
  JLabel jLabelSnet = new JLabel();
  JPanel jPanelThresholds = new JPanel();
  JPanel jPanelServices = new JPanel();
  XYLayout xYLayout2 = new XYLayout();
  JCheckBox jCheckBoxMaxPktRate = new JCheckBox();
  JCheckBox jCheckBoxMinConn = new JCheckBox();
  JPanel jPanelRateLimit = new JPanel();
  JCheckBox jCheckBoxMaxByteRate = new JCheckBox();
  JPanel jPanelConcurrentConnection = new JPanel();
  JCheckBox jCheckBoxMaxConn = new JCheckBox();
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
  XYLayout xYLayout6 = new XYLayout();
  JLabel jLabelSuspRateThrsldPercentage = new JLabel();
  JLabel jLabelThreatRateThrsld = new JLabel();
  JTextField jTextFieldThreatRateThrsld = new JTextField();
  JLabel jLabelThreatRateThrsldPercentage = new JLabel();
  JLabel jLabelSuspRateThrsld = new JLabel();
  JTextField jTextFieldSuspRateThrsld = new JTextField();
  JLabel jLabelLrnServiceExample = new JLabel();
  /**
   * Destination database combo, built from sIpdb; it starts disabled and is enabled only while its
   * radio button is selected.
   */
  JComboBox jComboBoxCheckOnIPDB = new JComboBox(sIpdb);
  JRadioButton jRadioButtonCheckOnIPDB = new JRadioButton();
  Border border6;
  TitledBorder titledBorder6;
  JCheckBox jCheckBoxMaxConnRate = new JCheckBox();
  XYLayout xYLayout4 = new XYLayout();
  JLabel jLabelLrnURIExample = new JLabel();
  JCheckBox jCheckBoxLrnURI = new JCheckBox();
  JPanel jPanelURIs = new JPanel();
  JLabel jLabelLRateUnit = new JLabel();
  JTextField jTextFieldLRateUnit = new JTextField();
  JLabel jLabelLRateUnitTime = new JLabel();
  Border border7;
  TitledBorder titledBorder7;
  /**
   * Record being edited and the dialog's result: null when adding, replaced by a new object in OK
   * if still null, and reset to null by Cancel or by closing the window.
   */
  Trafficlearningproperties  lrnObj = null;
  /**
   * Packet direction choices from RuntimeVars. The saved value is the selected index, not the
   * text, so the order of this list is part of the stored format.
   */
  JComboBox jComboBoxPktDir = new JComboBox  (RuntimeVars.getPacketDirection());
  JLabel jLabelPktDir = new JLabel();
  /**
   * One group per selector (source IP, source port, destination IP, destination port), so only one
   * of Any, database or custom is active for each. The groups are filled near the end of jbInit.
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
  /**
   * Groups the three learning modes (thresholds, services and URIs); the selected mode decides the
   * lrnservice and lrnuri pair written by OK.
   */
  ButtonGroup buttonGroupLearn = new ButtonGroup();
  JRadioButton jRadioButtonThresholds = new JRadioButton();
  JRadioButton jRadioButtonServices = new JRadioButton();
  JRadioButton jRadioButtonURIs = new JRadioButton();
  JLabel jLabelLearn = new JLabel();
  
  /**
   * Title given to the first constructor; loadInfo disables OK when it starts with Edit.
   */
  String actionStr="Add Learning";
  
  /**
   * Builds the dialog for an existing record, or for a new one when trafficAnomalyObj is null. An
   * exception from jbInit, pack or placement is printed and swallowed, and loadInfo still runs, so
   * a failure part way leaves the later setup steps undone.
   */
  public DialogAddEditLearning(Frame frame, String title, boolean modal,Trafficlearningproperties trafficAnomalyObj) {
    super(frame, title, modal);
    actionStr=title;
    lrnObj=trafficAnomalyObj;
    try {
      jbInit();
      pack();
      GlobalOptions.ChangeDialogLocation(this);
    }catch(Exception ex) {
      ex.printStackTrace();
    }
    loadInfo();
  }

  /**
   * Builds the controls without calling loadInfo. lrnObj stays null, so OK always creates a new
   * record, and panelMain keeps the titled border set in jbInit instead of the padded one that
   * loadInfo installs.
   */
  public DialogAddEditLearning(Frame frame, String title, boolean modal) {
    super(frame, title, modal);
    try {
      jbInit();
      pack();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }
  /**
   * Unowned, non-modal dialog with an empty title, used by main.
   */
  public DialogAddEditLearning() {
    this(null,"",false);
  }
  /**
   * Configures every control, places each one at absolute XYLayout coordinates, fills the button
   * groups, and then hides the controls this dialog does not expose. The order matters: radio
   * buttons are selected before they join their groups, and the packet direction list is trimmed
   * only after its first selection is made. Every label, tooltip and mnemonic text comes from
   * RuntimeVars.getNativeLangString.
   */
  private void jbInit() throws Exception {
    border1 = BorderFactory.createLineBorder(SystemColor.controlText,1);
    // Placeholder title border; loadInfo replaces it with an Add or Edit titled border before
    // wrapping it around panelMain.
    titledBorder1 = new TitledBorder(BorderFactory.createLineBorder(SystemColor.controlText,1),RuntimeVars.getNativeLangString("DiaglogAddEditLearning_LCCD"));

    border2 = BorderFactory.createLineBorder(SystemColor.controlText,1);
    titledBorder2 = new TitledBorder(border2,RuntimeVars.getNativeLangString("DiaglogAddEditLearning_LRD"));
    border3 = BorderFactory.createLineBorder(SystemColor.controlText,1);
    titledBorder3 = new TitledBorder(BorderFactory.createEmptyBorder(),"");
    border4 = BorderFactory.createLineBorder(SystemColor.controlText,1);
    titledBorder4 = new TitledBorder(border4,RuntimeVars.getNativeLangString("DiaglogAddEditLearning_LURI"));
    border5 = BorderFactory.createLineBorder(SystemColor.controlText,1);
    titledBorder5 = new TitledBorder(border5,RuntimeVars.getNativeLangString("DiaglogAddEditLearning_PR"));
    border6 = BorderFactory.createEmptyBorder();
    // First border of panelMain; it stays only when loadInfo is not called.
    titledBorder6 = new TitledBorder(BorderFactory.createLineBorder(Color.black,1),RuntimeVars.getNativeLangString("DiaglogAddEditLearning_AddLearning"));
    border7 = BorderFactory.createLineBorder(SystemColor.controlText,1);
    titledBorder7 = new TitledBorder(border7,RuntimeVars.getNativeLangString("Selector"));
    panelMain.setLayout(borderLayout1);
    jButtonCancel.setToolTipText(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jButtonCancel_ToolTipText"));
    // Each mnemonic takes the first character of a localized string, so an empty string throws
    // StringIndexOutOfBoundsException and ends jbInit early through the constructor's catch.
    jButtonCancel.setMnemonic(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jButtonCancel_Mnemonic").charAt(0));
    jButtonCancel.setText(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jButtonCancel_Text"));
    jButtonCancel.addActionListener(new DialogAddEditLearning_jButtonCancel_actionAdapter(this));
    // The icon path is resolved with getResource on DialogPortmapAddEdit's class, which returns
    // null when the path does not resolve.
    jButtonCancel.setIcon(new ImageIcon(com.belvibex.iips.gui.DialogPortmapAddEdit.class.getResource(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jButtonCancel_Icon"))));
    jPanelControls.setLayout(flowLayout1);
    jButtonOk.setToolTipText(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jButtonOk_ToolTipText"));
    jButtonOk.setMnemonic(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jButtonOk_Mnemonic").charAt(0));
    jButtonOk.setText(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jButtonOk_Text"));
    jButtonOk.setVerticalAlignment(SwingConstants.CENTER);
    jButtonOk.setVerticalTextPosition(SwingConstants.CENTER);
    jButtonOk.addActionListener(new DialogAddEditLearning_jButtonOk_actionAdapter(this));
    jButtonOk.setIcon(new ImageIcon(com.belvibex.iips.gui.DialogPortmapAddEdit.class.getResource(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jButtonOk_Icon"))));
    // Default subnet name. The field is hidden at the end of jbInit, so unless loadInfo copies a
    // stored value, this text is what checkFields checks and what OK saves.
    jTextFieldSnet.setText("corp");
    jPanelContent.setLayout(xYLayout1);
    jPanelContent.setPreferredSize(new Dimension(337, 490));
    // Both database combos start disabled and are switched on only by the item handlers of their
    // radio buttons.
    jComboBoxFromIPDB.setEnabled(false);
    jComboBoxFromIPDB.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelFromIP_ToolTipText"));
    jLabelLDuration.setText(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelLDuration_Text")+":");
    jLabelLDuration.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelLDuration_ToolTipText"));
    jTextFieldLDuration.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelLDuration_ToolTipText"));
    jLabelLDuration.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelLDuration_Mnemonic").charAt(0));
    jLabelLDuration.setLabelFor(jTextFieldLDuration);
    jComboBoxLUnit.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelLDuration_ToolTipText"));
    jTextFieldLID.setText("");
    // The identifier is for display only. OK never reads it back, and the field is hidden at the
    // end of jbInit.
    jTextFieldLID.setEditable(false);
    jTextFieldLID.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelLID_ToolTipText"));
    jLabelLName.setText(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelLName_Text")+":");
    jLabelLName.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelLName_ToolTipText"));
    jTextFieldLName.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelLName_ToolTipText"));
    jLabelLName.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelLName_Mnemonic").charAt(0));
    jLabelLID.setText(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelLID_Text")+":");
    jLabelLID.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelLID_ToolTipText"));
    jTextFieldLID.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelLID_ToolTipText"));
    jLabelLID.setLabelFor(jTextFieldLID);
    jTextFieldLName.setText("");
    jRadioButtonFromIPDB.setText(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jRadioButtonFromIPDB_Text"));
    jRadioButtonFromIPDB.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelFromIP_ToolTipText"));
    jRadioButtonFromIPDB.setSelected(false);
    jRadioButtonFromIPDB.addItemListener(new DialogAddEditLearning_jRadioButtonFromIPDB_itemAdapter(this));
    jTextFieldLDuration.setText("");
    jLabelSnet.setText(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelSnet_Text")+":");
    jLabelSnet.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelSnet_Mnemonic").charAt(0));
    jLabelSnet.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelSnet_ToolTipText"));
    jTextFieldSnet.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelSnet_ToolTipText"));
    jLabelSnet.setLabelFor(jTextFieldSnet);
    jPanelThresholds.setLayout(xYLayout2);
    // Max packet rate, max byte rate, max connections and max connection rate all start checked.
    // The min connections box starts clear and is hidden later, and OK always saves min
    // connections as -1.
    jCheckBoxMaxPktRate.setSelected(true);
    jCheckBoxMaxPktRate.setText(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jCheckBoxMaxPktRate_Text"));
    jCheckBoxMaxPktRate.setMnemonic(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jCheckBoxMaxPktRate_Mnemonic").charAt(0));
    jCheckBoxMaxPktRate.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jCheckBoxMaxPktRate_ToolTipText"));
    jCheckBoxMinConn.setText(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jCheckBoxMinConn_Text"));
    jCheckBoxMinConn.setMnemonic(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jCheckBoxMinConn_Mnemonic").charAt(0));
    jCheckBoxMinConn.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jCheckBoxMinConn_ToolTipText"));
    jPanelRateLimit.setLayout(xYLayout6);
    jPanelRateLimit.setBorder(titledBorder2);
    jCheckBoxMaxByteRate.setSelected(true);
    jCheckBoxMaxByteRate.setText(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jCheckBoxMaxByteRate_Text"));
    jCheckBoxMaxByteRate.setMnemonic(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jCheckBoxMaxByteRate_Mnemonic").charAt(0));
    jCheckBoxMaxByteRate.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jCheckBoxMaxByteRate_ToolTipText"));
    jPanelConcurrentConnection.setLayout(xYLayout5);
    jCheckBoxMaxConn.setSelected(true);
    jCheckBoxMaxConn.setText(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jCheckBoxMaxConn_Text"));
    jCheckBoxMaxConn.setMnemonic(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jCheckBoxMaxConn_Mnemonic").charAt(0));
    jCheckBoxMaxConn.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jCheckBoxMaxConn_ToolTipText"));
    jPanelServices.setLayout(xYLayout3);
    jCheckBoxLrnService.setText(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jCheckBoxLrnService_Text"));
    jCheckBoxLrnService.setMnemonic(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jCheckBoxLrnService_Mnemonic").charAt(0));
    jCheckBoxLrnService.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jCheckBoxLrnService_ToolTipText"));
    jPanelServices.setBorder(titledBorder3);
    jLabelThreatConnThrsld.setText(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelThreatConnThrsld_Text")+":");
    jLabelThreatConnThrsld.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelThreatConnThrsld_Mnemonic").charAt(0));
    jLabelThreatConnThrsld.setLabelFor(jTextFieldThreatConnThrsld);
    jLabelThreatConnThrsld.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelThreatConnThrsld_Text"));
    jTextFieldThreatConnThrsld.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelThreatConnThrsld_Text"));
    jLabelSuspConnThrsld.setText(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelSuspConnThrsld_Text")+":");
    jLabelSuspConnThrsld.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelSuspConnThrsld_Mnemonic").charAt(0));
    jLabelSuspConnThrsld.setLabelFor(jTextFieldSuspConnThrsld);
    jLabelSuspConnThrsld.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelSuspConnThrsld_ToolTipText"));
    jTextFieldSuspConnThrsld.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelSuspConnThrsld_ToolTipText"));
    // Default percentages for the hidden connection thresholds. Both lie in the 1 to 1000 range
    // that checkFields requires, and OK saves them whenever the text is not blank.
    jTextFieldThreatConnThrsld.setText("150");
    jTextFieldSuspConnThrsld.setText("200");
    jLabelThreatConnThrsldPercentage.setText(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelThreatConnThrsldPercentage_Text"));
    jLabelThreatConnThrsldPercentage.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelThreatConnThrsldPercentage_ToolTipText"));
    jLabelSuspConnThrsldPercentage.setText(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelSuspConnThrsldPercentage_Text"));
    jLabelSuspConnThrsldPercentage.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelSuspConnThrsldPercentage_ToolTipText"));
    jLabelSuspRateThrsldPercentage.setText(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelSuspRateThrsldPercentage_Text"));
    jLabelSuspRateThrsldPercentage.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelSuspRateThrsldPercentage_ToolTipText"));
    jLabelThreatRateThrsld.setText(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelThreatRateThrsld_Text")+":");
    jLabelThreatRateThrsld.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelThreatRateThrsld_Mnemonic").charAt(0));
    jLabelThreatRateThrsld.setLabelFor(jTextFieldThreatRateThrsld);
    jLabelThreatRateThrsld.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelThreatRateThrsld_ToolTipText"));
    jLabelThreatRateThrsldPercentage.setText(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelThreatRateThrsldPercentage_Text"));
    jLabelThreatRateThrsldPercentage.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelThreatRateThrsldPercentage_ToolTipText"));
    jLabelSuspRateThrsld.setText(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelSuspRateThrsld_Text")+":");
    jLabelSuspRateThrsld.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelSuspRateThrsld_Mnemonic").charAt(0));
    jLabelSuspRateThrsld.setLabelFor(jTextFieldSuspRateThrsld);
    jLabelSuspRateThrsld.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelSuspRateThrsld_ToolTipText"));
    // Same defaults for the hidden rate thresholds, checked and saved under the same rules.
    jTextFieldThreatRateThrsld.setText("150");
    jTextFieldSuspRateThrsld.setText("200");
    jLabelLrnServiceExample.setText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelLrnServiceExample_Text"));
    jLabelLrnServiceExample.setVerticalAlignment(SwingConstants.TOP);
    jComboBoxCheckOnIPDB.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelCheckOnIP_ToolTipText"));
    jComboBoxCheckOnIPDB.setEnabled(false);
    jRadioButtonCheckOnIPDB.setText(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jRadioButtonCheckOnIPDB_Text"));
    jRadioButtonCheckOnIPDB.setSelected(false);
    jRadioButtonCheckOnIPDB.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelCheckOnIP_ToolTipText"));
    jRadioButtonCheckOnIPDB.addItemListener(new DialogAddEditLearning_jRadioButtonCheckOnIPDB_itemAdapter(this));
    panelMain.setBorder(titledBorder6);
    panelMain.setMinimumSize(new Dimension(425, 505));
    panelMain.setPreferredSize(new Dimension(435, 600));
    jTabbedPane1.setPreferredSize(new Dimension(425, 520));
    jCheckBoxMaxConnRate.setSelected(true);
    jCheckBoxMaxConnRate.setText(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jCheckBoxMaxConnRate_Text"));
    jCheckBoxMaxConnRate.setMnemonic(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jCheckBoxMaxConnRate_Mnemonic").charAt(0));
    jCheckBoxMaxConnRate.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jCheckBoxMaxConnRate_ToolTipText"));
    jLabelLrnURIExample.setVerticalAlignment(SwingConstants.TOP);
    jLabelLrnURIExample.setText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelLrnURIExample_Text"));
    jCheckBoxLrnURI.setText(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jCheckBoxLrnURI_Text"));
    jCheckBoxLrnURI.setMnemonic(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jCheckBoxLrnURI_Mnemonic").charAt(0));
    jCheckBoxLrnURI.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jCheckBoxLrnURI_ToolTipText"));
    jPanelURIs.setBorder(titledBorder3);
    jPanelURIs.setLayout(xYLayout4);
    jLabelLRateUnit.setText(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelLRateUnit_Text"));
    jLabelLRateUnit.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelLRateUnit_Mnemonic").charAt(0));
    jLabelLRateUnit.setLabelFor(jTextFieldLRateUnit);
    jLabelLRateUnit.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelLRateUnit_ToolTipText"));
    jTextFieldLRateUnit.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelLRateUnit_ToolTipText"));
    // Default rate unit. checkFields requires a value from 1 to 1000 whenever any rate checkbox is
    // checked.
    jTextFieldLRateUnit.setText("2");
    jLabelLRateUnitTime.setText(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelLRateUnitTime_Text"));
    // Key presses go to this_keyPressed, which does nothing.
    this.addKeyListener(new DialogAddEditLearning_this_keyAdapter(this));
    jComboBoxPktDir.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelPktDir_ToolTipText"));
    // This selection is made while the list still holds its third entry. That entry is removed at
    // the end of jbInit, so only the remaining directions stay selectable.
    jComboBoxPktDir.setSelectedIndex(2);
    jLabelPktDir.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelPktDir_ToolTipText"));
    jLabelPktDir.setText(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelPktDir_Text")+":");
    jLabelPktDir.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelPktDir_Mnemonic").charAt(0));
    jLabelPktDir.setLabelFor(jComboBoxPktDir);
    jLabelPktDir.setHorizontalAlignment(SwingConstants.LEADING);
    flowLayout1.setAlignment(FlowLayout.CENTER);
    flowLayout1.setVgap(5);
    borderLayout1.setHgap(5);
    borderLayout1.setVgap(5);
    // Closing the window is routed to the Cancel handler, so it also clears lrnObj.
    this.addWindowListener(new DialogAddEditLearning_this_windowAdapter(this));
    jCheckBoxCheckOnIPCustomNot.setText(RuntimeVars.getNativeLangString("jCheckBoxDestIPNot_Text"));
    jCheckBoxCheckOnIPCustomNot.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelCheckOnIP_ToolTipText"));
    // Each Not checkbox starts disabled; the item handler of its Custom radio button enables it
    // only while that button is selected.
    jCheckBoxCheckOnIPCustomNot.setEnabled(false);
    jTextFieldCheckOnIPCustom.setText("");
    jComboBoxProtocol.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelProtocol_ToolTipText"));
    jRadioButtonFromPortCustom.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelFromPort_ToolTipText"));
    jRadioButtonFromPortCustom.setText(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jRadioButtonFromPortCustom_Text"));
    jRadioButtonFromPortCustom.addItemListener(new DialogAddEditLearning_jRadioButtonFromPortCustom_itemAdapter(this));
    jCheckBoxFromIPCustomNot.setEnabled(false);
    jCheckBoxFromIPCustomNot.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelCheckOnIP_ToolTipText"));
    jCheckBoxFromIPCustomNot.setText(RuntimeVars.getNativeLangString("jCheckBoxDestIPNot_Text"));
    jRadioButtonFromPortAny.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelFromPort_ToolTipText"));
    // Source port, source IP, destination port and destination IP all start on Any, which OK saves
    // as the literal ANY.
    jRadioButtonFromPortAny.setSelected(true);
    jRadioButtonFromPortAny.setText(RuntimeVars.getNativeLangString("Any"));
    jRadioButtonFromIPCustom.setText(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jRadioButtonFromIPCustom_Text"));
    jRadioButtonFromIPCustom.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelFromIP_ToolTipText"));
    // This label replaces the one set just above, so only this key's text is shown on the button.
    jRadioButtonFromIPCustom.setText(RuntimeVars.getNativeLangString("jRadioButtonAddressCustom_ActionCommand"));
    jRadioButtonFromIPCustom.addItemListener(new DialogAddEditLearning_jRadioButtonFromIPCustom_itemAdapter(this));
    jCheckBoxCheckOnPortCustomNot.setText(RuntimeVars.getNativeLangString("jCheckBoxDestIPNot_Text"));
    jCheckBoxCheckOnPortCustomNot.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelCheckOnPort_ToolTipText"));
    jCheckBoxCheckOnPortCustomNot.setEnabled(false);
    jRadioButtonFromIPAny.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelFromIP_ToolTipText"));
    jRadioButtonFromIPAny.setSelected(true);
    jRadioButtonFromIPAny.setText(RuntimeVars.getNativeLangString("Any"));
    jTextFieldFromIPCustom.setText("");
    jTextFieldFromIPCustom.setEnabled(false);
    jTextFieldFromIPCustom.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelFromIP_ToolTipText"));
    jRadioButtonCheckOnPortAny.setText(RuntimeVars.getNativeLangString("jRadioButtonSourcePortAny_Text"));
    jRadioButtonCheckOnPortAny.setSelected(true);
    jRadioButtonCheckOnPortAny.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelCheckOnIP_ToolTipText"));
    jLabelCheckOnPort.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelCheckOnPort_ToolTipText"));
    jLabelCheckOnPort.setHorizontalTextPosition(SwingConstants.TRAILING);
    jLabelCheckOnPort.setHorizontalAlignment(SwingConstants.LEFT);
    jLabelCheckOnPort.setText(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelCheckOnPort_Text")+":");
    jLabelCheckOnPort.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelCheckOnPort_Mnemonic").charAt(0));
    jLabelCheckOnIP.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelCheckOnIP_ToolTipText"));
    jLabelCheckOnIP.setLabelFor(jRadioButtonCheckOnIPDB);
    jLabelCheckOnIP.setText(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelCheckOnIP_Text")+":");
    jLabelCheckOnIP.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelCheckOnIP_Mnemonic").charAt(0));
    jRadioButtonCheckOnPortCustom.setText(RuntimeVars.getNativeLangString("jRadioButtonSourcePortCustom_Text"));
    jRadioButtonCheckOnPortCustom.addItemListener(new DialogAddEditLearning_jRadioButtonCheckOnPortCustom_itemAdapter(this));
    jRadioButtonCheckOnPortCustom.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelCheckOnPort_ToolTipText"));
    jLabelProtocol.setText(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelProtocol_Text")+":");
    jLabelProtocol.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelProtocol_ToolTipText"));
    jLabelProtocol.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelProtocol_Mnemonic").charAt(0));
    jTextFieldCheckOnPortCustom.setText("");
    jTextFieldCheckOnPortCustom.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelCheckOnPort_ToolTipText"));
    jCheckBoxFromPortCustomNot.setText(RuntimeVars.getNativeLangString("jCheckBoxDestIPNot_Text"));
    jCheckBoxFromPortCustomNot.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelCheckOnPort_ToolTipText"));
    jCheckBoxFromPortCustomNot.setEnabled(false);
    jLabelFromPort.setText(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelFromPort_Text")+":");
    jLabelFromPort.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelFromPort_Mnemonic").charAt(0));
    jLabelFromPort.setHorizontalAlignment(SwingConstants.LEFT);
    jLabelFromPort.setHorizontalTextPosition(SwingConstants.TRAILING);
    jLabelFromPort.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelFromPort_ToolTipText"));
    jRadioButtonCheckOnIPAny.setText(RuntimeVars.getNativeLangString("Any"));
    jRadioButtonCheckOnIPAny.setSelected(true);
    jRadioButtonCheckOnIPAny.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelCheckOnIP_ToolTipText"));
    jTextFieldFromPortCustom.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelFromPort_ToolTipText"));
    jTextFieldFromPortCustom.setText("");
    jRadioButtonCheckOnIPCustom.setText(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jRadioButtonCheckOnIPCustom_Text"));
    jRadioButtonCheckOnIPCustom.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelCheckOnIP_ToolTipText"));
    jRadioButtonCheckOnIPCustom.addItemListener(new DialogAddEditLearning_jRadioButtonCheckOnIPCustom_itemAdapter(this));
    jLabelFromIP.setText(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelFromIP_Text")+":");
    jLabelFromIP.setLabelFor(jRadioButtonFromIPDB);
    jLabelFromIP.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelFromIP_Mnemonic").charAt(0));
    jLabelFromIP.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelFromIP_ToolTipText"));
    jRadioButtonThresholds.setText(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_Threshold"));
    // The mode buttons use action listeners, which fire on user clicks but not on setSelected.
    // loadInfo therefore sets the tab state itself when it picks a mode.
    jRadioButtonThresholds.addActionListener(new DialogAddEditLearning_jRadioButtonThresholds_actionAdapter(this));
    jRadioButtonThresholds.setSelected(true);
    jRadioButtonThresholds.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearn_Thrs_Tooltip"));
    jRadioButtonServices.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelLrnServiceExample_Text"));
    jRadioButtonServices.setSelected(true);
    jRadioButtonServices.setText(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_Services"));
    jRadioButtonServices.addActionListener(new DialogAddEditLearning_jRadioButtonServices_actionAdapter(this));
    jRadioButtonURIs.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelLrnURIExample_Text"));
    jRadioButtonURIs.setSelected(true);
    jRadioButtonURIs.setText(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_URIs"));
    jRadioButtonURIs.addActionListener(new DialogAddEditLearning_jRadioButtonURIs_actionAdapter(this));
    jPanelConcurrentConnection.setBorder(titledBorder7);
    // ButtonGroup.add clears a selected button when the group already has a selection. Thresholds,
    // added first, stays selected, while Services and URIs, selected above, are cleared here.
    buttonGroupLearn.add(jRadioButtonThresholds);
    buttonGroupLearn.add(jRadioButtonServices);
    buttonGroupLearn.add(jRadioButtonURIs);
    jLabelLearn.setHorizontalAlignment(SwingConstants.LEADING);
    jLabelLearn.setLabelFor(jComboBoxPktDir);
    jLabelLearn.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelPktDir_Mnemonic").charAt(0));
    jLabelLearn.setText(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_Learn")+":");
    jLabelLearn.setToolTipText(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_Learn"));
    // Tab 0 is the General panel and tab 1 is the thresholds panel. The mode handlers and loadInfo
    // refer to the thresholds tab by index 1, so inserting a tab before it would shift that index.
    panelMain.add(jTabbedPane1, BorderLayout.NORTH);
    jTabbedPane1.add(jPanelContent, RuntimeVars.getNativeLangString("DiaglogAddEditLearning_General"));
    // XYConstraints give x, y, width and height in pixels; -1 lets XYLayout use the component's
    // preferred size.
    jPanelContent.add(jTextFieldLName, new XYConstraints(115, 15, 222, -1));
    jPanelContent.add(jLabelLID, new XYConstraints(23, 25, 72, 22));
    jPanelContent.add(jTextFieldLID, new XYConstraints(115, 25, 79, 22));
    jPanelContent.add(jLabelLName, new XYConstraints(15, 15, 95, 25));
    jPanelContent.add(jRadioButtonFromIPDB,  new XYConstraints(115, 117, -1, 20));
    jPanelContent.add(jComboBoxFromIPDB,  new XYConstraints(190, 116, 144, 22));
    jPanelContent.add(jRadioButtonCheckOnIPDB, new XYConstraints(115, 255, -1, 20));
    jPanelContent.add(jComboBoxCheckOnIPDB, new XYConstraints(191, 254, 144, 22));
    jPanelContent.add(jLabelLDuration, new XYConstraints(15, 170, 95, 25));
    jPanelContent.add(jTextFieldLDuration, new XYConstraints(115, 170, 79, -1));
    jPanelContent.add(jComboBoxLUnit, new XYConstraints(201, 170, 79, 22));
    
    
    // The subnet field takes the same position as the duration field. This works only because the
    // subnet field and its label are hidden at the end of jbInit.
    jPanelContent.add(jTextFieldSnet, new XYConstraints(115, 170, 79, -1));
    jPanelContent.add(jLabelSnet, new XYConstraints(15, 170, 75, 25));
    
    
    jPanelContent.add(jComboBoxPktDir, new XYConstraints(115, 200, 167, 22));
    jPanelContent.add(jLabelPktDir, new XYConstraints(15, 200, 95, 25));
    jPanelContent.add(jRadioButtonThresholds, new XYConstraints(110, 75, 150, 25));
    jTabbedPane1.add(jPanelThresholds, RuntimeVars.getNativeLangString("DiaglogAddEditLearning_Threshold"));
    jPanelRateLimit.add(jLabelSuspRateThrsldPercentage, new XYConstraints(213, 86, 117, -1));
    jPanelRateLimit.add(jLabelSuspRateThrsld, new XYConstraints(10, 87, 145, -1));
    jPanelRateLimit.add(jTextFieldSuspRateThrsld, new XYConstraints(158, 85, 53, -1));
    jPanelRateLimit.add(jLabelThreatRateThrsldPercentage, new XYConstraints(215, 110, 126, -1));
    jPanelRateLimit.add(jLabelThreatRateThrsld, new XYConstraints(10, 110, 145, -1));
    jPanelRateLimit.add(jTextFieldThreatRateThrsld, new XYConstraints(159, 108, 52, -1));
    jPanelRateLimit.add(jLabelLRateUnitTime, new XYConstraints(220, 105, 126, 21));
    jPanelRateLimit.add(jLabelLRateUnit, new XYConstraints(7, 105, 150, 21));
    jPanelRateLimit.add(jTextFieldLRateUnit, new XYConstraints(160, 105, 52, 21));
    jPanelRateLimit.add(jCheckBoxMaxByteRate, new XYConstraints(2, 75, 332, -1));
    jPanelRateLimit.add(jCheckBoxMaxPktRate, new XYConstraints(2, 50, 332, -1));
    jPanelRateLimit.add(jCheckBoxMaxConnRate,  new XYConstraints(2, 25, 357, -1));
    jPanelRateLimit.add(jCheckBoxMaxConn, new XYConstraints(2, 0, 339, -1));
    // The Selector panel holds the source and destination IP and port selectors, the protocol
    // combo and the hidden connection threshold fields.
    jPanelThresholds.add(jPanelConcurrentConnection, new XYConstraints(10, 2, 374, 321));
    jPanelConcurrentConnection.add(jLabelSuspConnThrsldPercentage, new XYConstraints(212, 35, 119, -1));
    jPanelConcurrentConnection.add(jLabelSuspConnThrsld, new XYConstraints(10, 35, 145, -1));
    jPanelConcurrentConnection.add(jTextFieldSuspConnThrsld, new XYConstraints(157, 33, 53, -1));
    jPanelConcurrentConnection.add(jLabelThreatConnThrsldPercentage, new XYConstraints(213, 58, 114, -1));
    jPanelConcurrentConnection.add(jLabelThreatConnThrsld, new XYConstraints(10, 58, 145, -1));
    jPanelConcurrentConnection.add(jTextFieldThreatConnThrsld, new XYConstraints(157, 56, 52, -1));
    jPanelConcurrentConnection.add(jCheckBoxMinConn,  new XYConstraints(11, 27, 339, -1));
    jPanelConcurrentConnection.add(jCheckBoxCheckOnIPCustomNot, new XYConstraints(297, 172, 56, 22));
    jPanelConcurrentConnection.add(jTextFieldCheckOnIPCustom, new XYConstraints(150, 172, 145, -1));
    jPanelConcurrentConnection.add(jComboBoxProtocol,  new XYConstraints(82, 268, 79, 22));
    jPanelConcurrentConnection.add(jRadioButtonFromPortCustom, new XYConstraints(75, 97, 73, 19));
    jPanelConcurrentConnection.add(jCheckBoxFromIPCustomNot,  new XYConstraints(297, 35, 56, 22));
    jPanelConcurrentConnection.add(jRadioButtonFromPortAny, new XYConstraints(75, 72, 58, 19));
    jPanelConcurrentConnection.add(jRadioButtonFromIPCustom, new XYConstraints(75, 35, 74, 20));
    jPanelConcurrentConnection.add(jCheckBoxCheckOnPortCustomNot, new XYConstraints(297, 239, 56, 22));
    jPanelConcurrentConnection.add(jRadioButtonFromIPAny, new XYConstraints(75, 10, 72, 21));
    jPanelConcurrentConnection.add(jTextFieldFromIPCustom, new XYConstraints(150, 35, 145, -1));
    jPanelConcurrentConnection.add(jRadioButtonCheckOnPortAny, new XYConstraints(75, 215, 58, 19));
    jPanelConcurrentConnection.add(jLabelCheckOnPort, new XYConstraints(5, 195, 99, 20));
    jPanelConcurrentConnection.add(jLabelCheckOnIP, new XYConstraints(5, 120, -1, 20));
    jPanelConcurrentConnection.add(jRadioButtonCheckOnPortCustom, new XYConstraints(75, 240, 76, 19));
    jPanelConcurrentConnection.add(jLabelProtocol,  new XYConstraints(5, 268, 75, 20));
    jPanelConcurrentConnection.add(jTextFieldCheckOnPortCustom, new XYConstraints(150, 239, 145, 22));
    jPanelConcurrentConnection.add(jCheckBoxFromPortCustomNot, new XYConstraints(297, 96, 56, 22));
    jPanelConcurrentConnection.add(jLabelFromPort, new XYConstraints(5, 55, 83, 20));
    jPanelConcurrentConnection.add(jRadioButtonCheckOnIPAny, new XYConstraints(75, 147, 75, 20));
    jPanelConcurrentConnection.add(jTextFieldFromPortCustom, new XYConstraints(150, 96, 145, 22));
    jPanelConcurrentConnection.add(jRadioButtonCheckOnIPCustom, new XYConstraints(75, 172, 74, 20));
    jPanelConcurrentConnection.add(jLabelFromIP, new XYConstraints(5, -3, 120, 20));
    // The rate limit panel holds the four threshold checkboxes, the rate unit field and the hidden
    // rate threshold fields.
    jPanelThresholds.add(jPanelRateLimit, new XYConstraints(10, 325, 374, 162));
    jPanelServices.add(jCheckBoxLrnService, new XYConstraints(18, 8, -1, -1));
    jPanelServices.add(jLabelLrnServiceExample, new XYConstraints(18, 49, 342, 223));
    jPanelURIs.add(jCheckBoxLrnURI, new XYConstraints(18, 8, -1, -1));
    jPanelURIs.add(jLabelLrnURIExample, new XYConstraints(18, 49, 342, 325));
    panelMain.add(jPanelControls, BorderLayout.SOUTH);
    jPanelControls.add(jButtonOk, null);
    jPanelControls.add(jButtonCancel, null);
    // panelMain, with the tabs above and the OK and Cancel buttons below, is the dialog's only
    // content.
    this.getContentPane().add(panelMain, BorderLayout.NORTH);
    // The direction index that OK saves and loadInfo restores refers to the list after this
    // removal.
    jComboBoxPktDir.removeItemAt(2);
    jPanelContent.add(jRadioButtonServices, new XYConstraints(110, 105, 150, 25));
    jPanelContent.add(jRadioButtonURIs, new XYConstraints(110, 135, 150, 25));
    jPanelContent.add(jLabelLearn, new XYConstraints(15, 45, 250, 25));
    panelMain.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_panelMain_ToolTipText"));
    // Groups are filled only here, after each button's first selection was set, so in each
    // selector only the Any button starts selected.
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
       // These controls are hidden but still take part. Their values go through checkFields and
       // OK, loadInfo can still select the database radio buttons, and the hidden threshold fields
       // keep their defaults or loaded values.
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
       jLabelSuspRateThrsld.setVisible(false);
       jTextFieldSuspRateThrsld.setVisible(false);
       jLabelSuspRateThrsldPercentage.setVisible(false);
       jLabelThreatRateThrsld.setVisible(false);
       jTextFieldThreatRateThrsld.setVisible(false);
       jLabelThreatRateThrsldPercentage.setVisible(false);
       jLabelLID.setVisible(false);
       jTextFieldLID.setVisible(false);
       jTextFieldSnet.setVisible(false);
       jLabelSnet.setVisible(false);
  }
  
  /**
   * Validates the controls and returns all problems as one string of list items, each starting
   * with RuntimeVars.startLiTag; an empty string means the input can be saved. Address and port
   * checks run only in thresholds mode, while the duration, connection and rate checks run in
   * every mode. The method only reads the controls and changes nothing.
   */
  public String checkFields(){
    String str="";
    // Name needs at least one non-blank character and at most 100 characters. The length limit
    // counts surrounding spaces, so 100 letters plus a trailing space fails.
    if(jTextFieldLName.getText().trim().length()<1)
         str+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("Name")+": "+RuntimeVars.getNativeLangString("Learning_Name_must_be_specified");
    else if(jTextFieldLName.getText().length()>100)
          str+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("Name")+": "+RuntimeVars.getNativeLangString("Learning_Name_length");
     // Subnet follows the same rule with a 20 character limit. Because the field is hidden, its
     // default or loaded text must pass this check.
     if(jTextFieldSnet.getText().trim().length()<1)
         str+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("PanelTCPBuffering_model_Snet")+": "+RuntimeVars.getNativeLangString("Snet_must_be_specified");
    else if(jTextFieldSnet.getText().length()>20)
         str+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("PanelTCPBuffering_model_Snet")+": "+RuntimeVars.getNativeLangString("Snet_length");
    // Custom address and port checks apply only in thresholds mode. A malformed custom value
    // entered before switching to services or URIs is still saved by OK.
    if(jRadioButtonThresholds.isSelected()){      
      if(jRadioButtonCheckOnIPCustom.isSelected()){
        if(jTextFieldCheckOnIPCustom.getText().trim().length()>0){
          try{
          StringTokenizer ip=new StringTokenizer(jTextFieldCheckOnIPCustom.getText().trim(),"-");
          boolean hyphenFlag=false;
          boolean slashFlag=false;
          int ipc=0;
          // Both flags are taken from the whole text before splitting, so a slash anywhere sets
          // slashFlag for every token.
          if(jTextFieldCheckOnIPCustom.getText().trim().indexOf("-")!=-1)
            hyphenFlag=true;
          if(jTextFieldCheckOnIPCustom.getText().trim().indexOf("/")!=-1)
            slashFlag=true;
          while(ip.hasMoreTokens()){
            String tok=ip.nextToken();
            if(slashFlag && ipc==0){
              String subNet=tok.substring(tok.indexOf("/")+1,tok.length());
              try{
                int temp=Integer.parseInt(subNet);
                if(temp<1 || temp>32)
                  str+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("Invalid_subnet_for");
              }catch(Exception exe){
                str+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("Invalid_subnet_for");
                exe.printStackTrace();
              }
              // When only a later token has the slash, the first token has none: its whole text is
              // parsed as the mask and reported, then this cut throws and the outer catch adds an
              // address error.
              tok=tok.substring(0,tok.indexOf("/"));
            }
            // Only the counter increment depends on hyphenFlag; the octet check below runs for
            // every token whatever the flag.
            if(hyphenFlag)
              ipc++;
              // StringTokenizer skips empty tokens, so consecutive dots are not counted as an
              // octet; the dots are checked on their own below. A non-numeric octet throws
              // NumberFormatException, which the outer catch at 595 reports as one address error.
              StringTokenizer st=new StringTokenizer(tok,".");
              // idx counts octets. inIP records that an octet was out of range, so the structural
              // check below does not add a second message for the same token.
              int idx=0;
              boolean inIP=false;
              while(st.hasMoreTokens()){
                String sToken=st.nextToken();
                idx++;           
                int temp=Integer.parseInt(sToken);
                if(temp<0 || temp>255){
                  inIP=true;
                  str+=" "+RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("The_Destination_IP");
                }
              }//while
              // A token must have exactly four octets with no leading, trailing or doubled dot.
              // For 10.0.0, idx is 3 and an error is added. For 10..0.0.1, idx is 4, but the
              // doubled dot is caught here.
              if((idx!=4 || tok.startsWith(".") || tok.endsWith(".") || tok.indexOf("..")!=-1) && !inIP)
                str+=" "+RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("The_Destination_IP");
          }//while
          if( hyphenFlag && ipc!=2 && !slashFlag)
            str+=" "+RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("The_Destination_IP");
          }catch(Exception ex2){
            // A substring failure caused by a misplaced slash also lands here, besides non-numeric
            // octets. The field gets one address message, and its remaining tokens are not
            // checked.
            str+=" "+RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("The_Destination_IP");
          }
        }else
          str+=" "+RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("The_Destination_IP");
      }//CustomIPDest
      // The source address uses the same rules as the destination, with source message keys. A
      // non-numeric mask is reported under a different key than an out-of-range mask.
      if(jRadioButtonFromIPCustom.isSelected()){
        if(jTextFieldFromIPCustom.getText().trim().length()>0){
          try{
          StringTokenizer ip=new StringTokenizer(jTextFieldFromIPCustom.getText().trim(),"-");
          boolean hyphenFlag=false;
          boolean slashFlag=false;
          int ipc=0;
          if(jTextFieldFromIPCustom.getText().trim().indexOf("-")!=-1)
            hyphenFlag=true;
          if(jTextFieldFromIPCustom.getText().trim().indexOf("/")!=-1)
            slashFlag=true;
          while(ip.hasMoreTokens()){
            String tok=ip.nextToken();
            if(slashFlag && ipc==0){
              String subNet=tok.substring(tok.indexOf("/")+1,tok.length());
              try{
                int temp=Integer.parseInt(subNet);
                if(temp<1 || temp>32)
                  str+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("Invalid_subnet_Source");
              }catch(Exception exe){
                str+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("Invalid_subnet_for1");
                exe.printStackTrace();
              }
              tok=tok.substring(0,tok.indexOf("/"));
            }
            if(hyphenFlag)
              ipc++;
              StringTokenizer st=new StringTokenizer(tok,".");
              int idx=0;
              boolean inIP=false;
              while(st.hasMoreTokens()){
                String sToken=st.nextToken();
                idx++;           
                int temp=Integer.parseInt(sToken);
                if(temp<0 || temp>255){
                  inIP=true;
                  str+=" "+RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("The_Source_IP_address");
                }
              }//while
              if((idx!=4 || tok.startsWith(".") || tok.endsWith(".") || tok.indexOf("..")!=-1) && !inIP)
                str+=" "+RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("The_Source_IP_address");
          }//while
          if( hyphenFlag && ipc!=2 && !slashFlag)
            str+=" "+RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("The_Source_IP_address");
          }catch(Exception ex2){
            str+=" "+RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("The_Source_IP_address");
          }
        }else
          str+=" "+RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("The_Source_IP_address");
      }
      // Accepts one port or a range a-b, with each side from 1 to 65535. For 1000-2000 both sides
      // parse and pass; for 0 or 70000 an error is added. The text is not trimmed, so a leading or
      // trailing space makes parseInt fail and is reported as invalid.
      if(jRadioButtonCheckOnPortCustom.isSelected()){
        if(jTextFieldCheckOnPortCustom.getText().length()<1)
          str+=" "+RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("The_Destination_Port");
          else{
            String tmpStr=new String();
            tmpStr=jTextFieldCheckOnPortCustom.getText();
            // Only the first hyphen splits the text. For 1-2-3 the right side 2-3 fails to parse
            // and is reported.
            if(tmpStr.indexOf("-")!=-1){
              try{
                int tmp1=Integer.parseInt(tmpStr.substring(0,tmpStr.indexOf("-")));
                int tmp2=Integer.parseInt(tmpStr.substring(tmpStr.indexOf("-")+1,tmpStr.length()));
                if(tmp1<1 || tmp1>65535  ||  tmp2<1 || tmp2>65535)
                  str+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("Invalid_Destination");
              }catch(NumberFormatException ex){
                  str+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("Invalid_Destination1");
              }
            }else{
              try{
              	int temp=Integer.parseInt(tmpStr);
              	if(temp<1 || temp>65535)
              	  str+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("Invalid_Destination2");
              }catch(NumberFormatException ex){
                  str+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("Invalid_Destination2");
              }
            }
          }
      }
      // The source port follows the destination port rules, with source message keys.
      if(jRadioButtonFromPortCustom.isSelected()){
        if(jTextFieldFromPortCustom.getText().length()<1)
          str+=" "+RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("The_Source_Port");
          else{
            String tmpStr=new String();
            tmpStr=jTextFieldFromPortCustom.getText();
            if(tmpStr.indexOf("-")!=-1){
              try{
                int tmp1=Integer.parseInt(tmpStr.substring(0,tmpStr.indexOf("-")));
                int tmp2=Integer.parseInt(tmpStr.substring(tmpStr.indexOf("-")+1,tmpStr.length()));
                if(tmp1<1 || tmp1>65535  ||  tmp2<1 || tmp2>65535)
                  str+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("Invalid_Source_Port");
              }catch(NumberFormatException ex){
                  str+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("Invalid_Source_Port");
              }
            }else{
              try{
                int temp=Integer.parseInt(jTextFieldFromPortCustom.getText());
                if(temp<1 || temp>65535)
                  str+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("Invalid_Source_Port1");
              }catch(NumberFormatException ex){
                  str+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("Invalid_Source_Port1");
              }
            }
          }
      }
      // In thresholds mode at least one of the four threshold checkboxes must be checked. This
      // message is fixed English text rather than a localized string.
      if(!(jCheckBoxMaxConn.isSelected()||jCheckBoxMaxConnRate.isSelected()||jCheckBoxMaxPktRate.isSelected() ||  jCheckBoxMaxByteRate.isSelected()))
        str+=RuntimeVars.startLiTag+"Select at least one threshold to learn";
  } //if thrsh
  // Duration is required. Empty text adds Must_be_specified. Text of only spaces is not empty
  // here, but it fails parseInt after trimming and adds Invalid_duration.
  if(!jTextFieldLDuration.getText().equals("")){
    try{
      int tmp=Integer.parseInt(jTextFieldLDuration.getText().trim());
      // The limit follows the unit: 48 is rejected with Hours but accepted with Days, and 31 is
      // rejected with Days.
      if(jComboBoxLUnit.getSelectedItem().toString().equalsIgnoreCase("Hours")){
        if(tmp<1 || tmp>24)
          str+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelLDuration_Text")+": "+RuntimeVars.getNativeLangString("must_be_between_1_to_24");
      }else if(jComboBoxLUnit.getSelectedItem().toString().equalsIgnoreCase("Days")){
        if(tmp<1 || tmp>30)
          str+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelLDuration_Text")+": "+RuntimeVars.getNativeLangString("must_be_between_1_to_30");
      }
    }catch(NumberFormatException ex){
          str+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelLDuration_Text")+": "+RuntimeVars.getNativeLangString("Invalid_duration");
    }
  }else
    str+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelLDuration_Text")+": "+RuntimeVars.getNativeLangString("Must_be_specified");
    // Connection threshold checks depend only on the max connections checkbox, not on the mode.
    // Each non-empty percentage must be from 1 to 1000, and at least one of the two fields must be
    // filled.
    if(jCheckBoxMaxConn.isSelected()){
      if(!jTextFieldThreatConnThrsld.getText().equals("")){
        try{
          int tmp=Integer.parseInt(jTextFieldThreatConnThrsld.getText().trim());
          if(tmp<1 || tmp>1000)
        	  str+=RuntimeVars.startLiTag+jLabelThreatConnThrsld.getText()+": "+RuntimeVars.getNativeLangString("must_be_between_1_to_1000");
        }catch(NumberFormatException ex){
          str+=RuntimeVars.startLiTag+jLabelThreatConnThrsld.getText()+": "+RuntimeVars.getNativeLangString("Invalid_integer");
        }
      }
      if(!jTextFieldSuspConnThrsld.getText().equals("")){
        try{
          int tmp=Integer.parseInt(jTextFieldSuspConnThrsld.getText().trim());
          if(tmp<1 || tmp>1000)
        	  str+=RuntimeVars.startLiTag+jLabelSuspConnThrsld.getText()+": "+RuntimeVars.getNativeLangString("must_be_between_1_to_1000");
        }catch(NumberFormatException ex){
          str+=RuntimeVars.startLiTag+jLabelSuspConnThrsld.getText()+": "+RuntimeVars.getNativeLangString("Invalid_integer");
        }
      }
      // When both fields are empty, one combined message is added instead of one per field.
      if(jTextFieldSuspConnThrsld.getText().trim().equals("") && jTextFieldThreatConnThrsld.getText().trim().equals("")){
    	  str+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("Concurrent_threshold_precentages");
      }
    }
      // With any rate checkbox checked, each non-empty rate percentage must be from 1 to 1000, at
      // least one of them must be filled, and the rate unit is required in the range 1 to 1000.
      if(jCheckBoxMaxConnRate.isSelected() ||jCheckBoxMaxPktRate.isSelected()  || jCheckBoxMaxByteRate.isSelected()){
        if(!jTextFieldThreatRateThrsld.getText().equals("")){
          try{
            int tmp=Integer.parseInt(jTextFieldThreatRateThrsld.getText().trim());
            if(tmp<1 || tmp>1000)
              str+=RuntimeVars.startLiTag+jLabelThreatRateThrsld.getText()+": "+RuntimeVars.getNativeLangString("must_be_between_1_to_1000");
          }catch(NumberFormatException ex){
        	  str+=RuntimeVars.startLiTag+jLabelThreatRateThrsld.getText()+": "+RuntimeVars.getNativeLangString("Invalid_integer");
          }
        }
        if(!jTextFieldSuspRateThrsld.getText().equals("")){
          try{
            int tmp=Integer.parseInt(jTextFieldSuspRateThrsld.getText().trim());
            if(tmp<1 || tmp>1000)
              str+=RuntimeVars.startLiTag+jLabelSuspRateThrsld.getText()+": "+RuntimeVars.getNativeLangString("must_be_between_1_to_1000");
          }catch(NumberFormatException ex){
              str+=RuntimeVars.startLiTag+jLabelSuspRateThrsld.getText()+": "+RuntimeVars.getNativeLangString("Invalid_integer");
          }
        }
        // When both rate percentages are empty, one combined message is added.
        if((jCheckBoxMaxConnRate.isSelected()||jCheckBoxMaxPktRate.isSelected() ||  jCheckBoxMaxByteRate.isSelected())
        		&& jTextFieldSuspRateThrsld.getText().trim().equals("") && jTextFieldThreatRateThrsld.getText().trim().equals(""))
        	str+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("Rate_limit_threshold_precentages");
        if(!jTextFieldLRateUnit.getText().equals("")){
          try{
            int tmp=Integer.parseInt(jTextFieldLRateUnit.getText().trim());
            if(tmp<1 || tmp>1000)
                str+=RuntimeVars.startLiTag+jLabelLRateUnit.getText()+": "+RuntimeVars.getNativeLangString("must_be_between_1_to_1000");
          }catch(NumberFormatException ex){
              str+=RuntimeVars.startLiTag+jLabelLRateUnit.getText()+": "+RuntimeVars.getNativeLangString("Invalid_integer");
          }
        }else
          str+=RuntimeVars.startLiTag+jLabelLRateUnit.getText()+": "+RuntimeVars.getNativeLangString("Must_be_specified");
      }
      // Messages are joined in check order; the OK handler shows them as the body of an error
      // dialog.
      return str;
  }
  
  /**
   * Sets the Add or Edit title and border. When lrnObj is set, it also copies the record into the
   * controls, choosing each selector's radio button from the stored text. It runs only from the
   * first constructor, after jbInit, because it relies on the controls, groups and defaults that
   * jbInit prepared.
   */
  private void loadInfo(){
    // With an Edit title, OK is disabled here, and nothing shown enables it again, so such a
    // dialog closes only through Cancel or the window.
    if(actionStr.startsWith("Edit"))
      jButtonOk.setEnabled(false);
    // A null record means adding: only the title and border change, and the jbInit defaults stay
    // in place.
    if(lrnObj==null){
      titledBorder1 =new TitledBorder(border1,RuntimeVars.getNativeLangString("DiaglogAddEditLearning_AddLearning"));
      this.setTitle(RuntimeVars.productName+"-"+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_AddLearning"));
    }else{
      titledBorder1 =new TitledBorder(border1,RuntimeVars.getNativeLangString("Edit_Learning"));
      this.setTitle(RuntimeVars.productName+"-"+RuntimeVars.getNativeLangString("Edit_Learning"));
      jTextFieldLName.setText(lrnObj.getLname());
      // The identifier goes only into the hidden field. OK does not copy it back, so the edited
      // object keeps its own identifier.
      jTextFieldLID.setText(""+lrnObj.getLid());
      jTextFieldSnet.setText(lrnObj.getSnet());
      // Destination text is trimmed and compared ignoring case. ANY selects Any, and $INT_NET or
      // internal selects the database option. Any other value, including other $ names, is shown
      // as custom text.
      if(lrnObj.getDestip().trim().equalsIgnoreCase("ANY")){
        jRadioButtonCheckOnIPAny.setSelected(true);
        jRadioButtonCheckOnIPAny.setSelected(true);
        jTextFieldCheckOnIPCustom.setEnabled(false);
        jComboBoxCheckOnIPDB.setEnabled(false);
        jCheckBoxCheckOnIPCustomNot.setEnabled(false);
      }else if(lrnObj.getDestip().trim().equalsIgnoreCase("$INT_NET") || lrnObj.getDestip().trim().equalsIgnoreCase("internal")){
        jRadioButtonCheckOnIPDB.setSelected(true);
        jComboBoxCheckOnIPDB.setSelectedItem("Internal");
        jTextFieldCheckOnIPCustom.setEnabled(false);
        jCheckBoxCheckOnIPCustomNot.setEnabled(false);
      }else {
        jRadioButtonCheckOnIPCustom.setSelected(true);
        jCheckBoxCheckOnIPCustomNot.setEnabled(true);
        if(lrnObj.getDestip().trim().indexOf("!")==-1){
          jTextFieldCheckOnIPCustom.setText(lrnObj.getDestip());
          jCheckBoxCheckOnIPCustomNot.setSelected(false);
        }else{
          jTextFieldCheckOnIPCustom.setText(lrnObj.getDestip().substring(1,lrnObj.getDestip().length()));
          jCheckBoxCheckOnIPCustomNot.setSelected(true);
                 }
      }
      // The source has one more keyword pair than the destination: $EXT_NET or external selects
      // the database option with External.
      if(lrnObj.getSourceip().trim().equalsIgnoreCase("ANY")){
        jRadioButtonFromIPAny.setSelected(true);
        jTextFieldFromIPCustom.setEnabled(false);
        jComboBoxFromIPDB.setEnabled(false);
        jCheckBoxFromIPCustomNot.setEnabled(false);
      }else if(lrnObj.getSourceip().trim().equalsIgnoreCase("$INT_NET") || lrnObj.getSourceip().trim().equalsIgnoreCase("internal")){
        jRadioButtonFromIPDB.setSelected(true);
        jComboBoxFromIPDB.setSelectedItem("Internal");
        jTextFieldFromIPCustom.setEnabled(false);
        jCheckBoxFromIPCustomNot.setEnabled(false);
      }else if(lrnObj.getSourceip().trim().equalsIgnoreCase("$EXT_NET") || lrnObj.getSourceip().trim().equalsIgnoreCase("external")){
        jRadioButtonFromIPDB.setSelected(true);
        jComboBoxFromIPDB.setSelectedItem("External");
        jTextFieldFromIPCustom.setEnabled(false);
        jCheckBoxFromIPCustomNot.setEnabled(false);
      }else  {
        jRadioButtonFromIPCustom.setSelected(true);
        jCheckBoxFromIPCustomNot.setEnabled(true);
        if(lrnObj.getSourceip().trim().indexOf("!")==-1){
          jTextFieldFromIPCustom.setText(lrnObj.getSourceip());
          jCheckBoxFromIPCustomNot.setSelected(false);
        }else{
          // Here the trimmed text is cut, so surrounding spaces are removed along with the !.
          jTextFieldFromIPCustom.setText(lrnObj.getSourceip().trim().substring(1,lrnObj.getSourceip().trim().length()));
          jCheckBoxFromIPCustomNot.setSelected(true);
          }
      }
      // Ports offer only Any or custom. A stored !80 shows 80 with Not checked.
      if(lrnObj.getDestport().trim().equalsIgnoreCase("ANY")){
        jRadioButtonCheckOnPortAny.setSelected(true);
        jTextFieldCheckOnPortCustom.setEnabled(false);
        jCheckBoxCheckOnPortCustomNot.setEnabled(false);
      }else{
        jRadioButtonCheckOnPortCustom.setSelected(true);
        jCheckBoxCheckOnPortCustomNot.setEnabled(true);
        if(lrnObj.getDestport().trim().indexOf("!")==-1){
          jTextFieldCheckOnPortCustom.setText(lrnObj.getDestport());
          jCheckBoxCheckOnPortCustomNot.setSelected(false);
        }else{
          jTextFieldCheckOnPortCustom.setText(lrnObj.getDestport().substring(1,lrnObj.getDestport().length()));
          jCheckBoxCheckOnPortCustomNot.setSelected(true);
        }
      }
      if(lrnObj.getSourceport().trim().equalsIgnoreCase("ANY")){
        jRadioButtonFromPortAny.setSelected(true);
        jTextFieldFromPortCustom.setEnabled(false);
        jCheckBoxFromPortCustomNot.setEnabled(false);
      }else{
        jRadioButtonFromPortCustom.setSelected(true);
        jCheckBoxFromPortCustomNot.setEnabled(true);
        if(lrnObj.getSourceport().trim().indexOf("!")==-1){
          jTextFieldFromPortCustom.setText(lrnObj.getSourceport());
          jCheckBoxFromPortCustomNot.setSelected(false);
        }else{
          jTextFieldFromPortCustom.setText(lrnObj.getSourceport().substring(1,lrnObj.getSourceport().length()));
          jCheckBoxFromPortCustomNot.setSelected(true);
        }
      }
      
      // Unit and protocol are selected by their stored text. On these non-editable combos, text
      // that is not in the list leaves the current selection unchanged.
      jTextFieldLDuration.setText(""+lrnObj.getLduration());
      jComboBoxLUnit.setSelectedItem(lrnObj.getLunit());
      jComboBoxProtocol.setSelectedItem(lrnObj.getProtocol());
      // The stored direction is used as an index into the trimmed list; an index past its end
      // makes setSelectedIndex throw.
      jComboBoxPktDir.setSelectedIndex(lrnObj.getPktdir());
      // Any stored flag other than -1 checks its box, matching OK, which writes 1 for checked and
      // -1 for unchecked.
      if(lrnObj.getMaxconn()!=-1)
        jCheckBoxMaxConn.setSelected(true);
      else
        jCheckBoxMaxConn.setSelected(false);
      if(lrnObj.getMinconn()!=-1)
        jCheckBoxMinConn.setSelected(true);
      else
        jCheckBoxMinConn.setSelected(false);
      // Stored percentages replace the defaults only when a connection flag is on and the value is
      // positive; otherwise the fields keep 150 and 200.
      if(lrnObj.getMaxconn()!=-1 || lrnObj.getMinconn()!=-1){
        if(lrnObj.getSuspconnthrsld()>0)
          jTextFieldSuspConnThrsld.setText(""+lrnObj.getSuspconnthrsld());
        if(lrnObj.getThreatconnthrsld()>0)
          jTextFieldThreatConnThrsld.setText(""+lrnObj.getThreatconnthrsld());
      }
      
      if(lrnObj.getMaxconnrate()!=-1)
        jCheckBoxMaxConnRate.setSelected(true);
      else
        jCheckBoxMaxConnRate.setSelected(false);
      if(lrnObj.getMaxpktrate()!=-1)
        jCheckBoxMaxPktRate.setSelected(true);
      else
        jCheckBoxMaxPktRate.setSelected(false);
      if(lrnObj.getMaxbyterate()!=-1)
        jCheckBoxMaxByteRate.setSelected(true);
      else
        jCheckBoxMaxByteRate.setSelected(false);
      // Rate percentages and the rate unit follow the same rule with the rate flags; otherwise
      // they keep 150, 200 and 2.
      if(lrnObj.getMaxconnrate()!=-1 || lrnObj.getMaxpktrate()!=-1 || lrnObj.getMaxbyterate()!=-1){
        if(lrnObj.getSuspratethrsld()>0)
          jTextFieldSuspRateThrsld.setText(""+lrnObj.getSuspratethrsld());
        if(lrnObj.getThreatratethrsld()>0)
          jTextFieldThreatRateThrsld.setText(""+lrnObj.getThreatratethrsld());
        if(lrnObj.getLrateunit()>0)
          jTextFieldLRateUnit.setText(""+lrnObj.getLrateunit());
      }
      // Learning mode is decoded from the lrnservice and lrnuri pair as OK writes it, and the
      // thresholds tab is enabled only for thresholds mode. Any other pair leaves Thresholds
      // selected from jbInit and the tab enabled.
      if(lrnObj.getLrnservice()==-1 && lrnObj.getLrnuri()==-1){
        jRadioButtonThresholds.setSelected(true);
        jTabbedPane1.setEnabledAt(1,true);
      }else if(lrnObj.getLrnservice()==1 && lrnObj.getLrnuri()==-1){
        jRadioButtonServices.setSelected(true);
        jTabbedPane1.setEnabledAt(1,false);
      }else if(lrnObj.getLrnservice()==-1 && lrnObj.getLrnuri()==1){
        jRadioButtonURIs.setSelected(true);
        jTabbedPane1.setEnabledAt(1,false);
      }
    }
    // Wraps the chosen titled border with 12 pixels of padding and installs it on panelMain,
    // replacing the border set in jbInit.
    border2=BorderFactory.createCompoundBorder(titledBorder1,BorderFactory.createEmptyBorder(12, 12, 12, 12));
    panelMain.setBorder(border2);
  }
  /**
   * Shows an empty, unowned, non-modal dialog without loading any record.
   */
  public static void main(String[] args) {
    DialogAddEditLearning learn = new DialogAddEditLearning();
    learn.setVisible(true);
  }
  /**
   * Item handlers run on both selection and deselection, because the group deselects the previous
   * button. Each one sets its dependent controls' enabled state to match its radio button whenever
   * that button changes.
   */
  void jRadioButtonCheckOnIPDB_itemStateChanged(ItemEvent e) {
    if(jRadioButtonCheckOnIPDB.isSelected()){
      jComboBoxCheckOnIPDB.setEnabled(true);
    }else
      jComboBoxCheckOnIPDB.setEnabled(false);
  }

  /**
   * Custom destination IP enables both its text field and its Not checkbox.
   */
  void jRadioButtonCheckOnIPCustom_itemStateChanged(ItemEvent e) {
      if(jRadioButtonCheckOnIPCustom.isSelected()){
        jCheckBoxCheckOnIPCustomNot.setEnabled(true);
        jTextFieldCheckOnIPCustom.setEnabled(true);
      }else{
        jTextFieldCheckOnIPCustom.setEnabled(false);
        jCheckBoxCheckOnIPCustomNot.setEnabled(false);
      }
  }
  /**
   * Custom destination port enables its text field and Not checkbox only while selected.
   */
  void jRadioButtonCheckOnPortCustom_itemStateChanged(ItemEvent e) {
    jTextFieldCheckOnPortCustom.setEnabled(jRadioButtonCheckOnPortCustom.isSelected());
    jCheckBoxCheckOnPortCustomNot.setEnabled(jRadioButtonCheckOnPortCustom.isSelected());
  }
  /**
   * The source database combo follows its radio button.
   */
  void jRadioButtonFromIPDB_itemStateChanged(ItemEvent e) {
    jComboBoxFromIPDB.setEnabled(jRadioButtonFromIPDB.isSelected());
  }
  /**
   * Custom source IP enables its text field and Not checkbox only while selected.
   */
  void jRadioButtonFromIPCustom_itemStateChanged(ItemEvent e) {
    jTextFieldFromIPCustom.setEnabled(jRadioButtonFromIPCustom.isSelected());
    jCheckBoxFromIPCustomNot.setEnabled(jRadioButtonFromIPCustom.isSelected());
  }

  /**
   * Custom source port enables its text field and Not checkbox only while selected.
   */
  void jRadioButtonFromPortCustom_itemStateChanged(ItemEvent e) {
    jTextFieldFromPortCustom.setEnabled(jRadioButtonFromPortCustom.isSelected());
    jCheckBoxFromPortCustomNot.setEnabled(jRadioButtonFromPortCustom.isSelected());
  }

  /**
   * Runs checkFields first. If it reports anything, the messages are shown in an error dialog, and
   * this dialog stays open with lrnObj untouched. Otherwise every control is written into lrnObj,
   * which is created first when adding, and the dialog is hidden with the filled object left in
   * lrnObj.
   */
  void jButtonOk_actionPerformed(ActionEvent e) {
    String err=checkFields();
    
    if (!err.equals("")) {
     // The messages follow a localized heading and a break, all enclosed in the HTML start and end
     // tags.
     new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Learning"),
        RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("The_Following_errors")
        +RuntimeVars.breakTag+err+RuntimeVars.endHtmlTag, true)
        .setVisible(true);
      return;
      }
    
    // An object passed in for editing is modified in place; a new object is created only when
    // adding.
    if(lrnObj==null)
      lrnObj=new Trafficlearningproperties();
    lrnObj.setLname(jTextFieldLName.getText());
    
    lrnObj.setSnet(jTextFieldSnet.getText());
    lrnObj.setProtocol((String)jComboBoxProtocol.getSelectedItem());
    // Direction is saved as the selected index in the trimmed list.
    lrnObj.setPktdir(jComboBoxPktDir.getSelectedIndex());
    // checkFields has already accepted the trimmed duration, so this parse succeeds for it.
    lrnObj.setLduration(Integer.parseInt(jTextFieldLDuration.getText().trim()));
   
    lrnObj.setLunit(jComboBoxLUnit.getSelectedItem()+"");
    // Destination encoding: Any saves ANY, the database option saves $INT_NET for Internal, and
    // custom saves the text with a leading ! when Not is checked, for example !10.0.0.1.
    if(jRadioButtonCheckOnIPAny.isSelected()){
      lrnObj.setDestip("ANY");
    }else if(jRadioButtonCheckOnIPDB.isSelected()){
        if(jComboBoxCheckOnIPDB.getSelectedItem().toString().equalsIgnoreCase("internal"))
          lrnObj.setDestip("$INT_NET");
          else if(jComboBoxCheckOnIPDB.getSelectedItem().toString().equalsIgnoreCase("external"))
                 lrnObj.setDestip("$EXT_NET");
         
    }else if(jCheckBoxCheckOnIPCustomNot.isSelected())
                lrnObj.setDestip("!"+jTextFieldCheckOnIPCustom.getText());
             else
                lrnObj.setDestip(jTextFieldCheckOnIPCustom.getText());
     // The source uses the same encoding.
     if(jRadioButtonFromIPAny.isSelected()){
      lrnObj.setSourceip("ANY");
    }else if(jRadioButtonFromIPDB.isSelected()){
        if(jComboBoxFromIPDB.getSelectedItem().toString().equalsIgnoreCase("internal"))
          lrnObj.setSourceip("$INT_NET");
          else if(jComboBoxFromIPDB.getSelectedItem().toString().equalsIgnoreCase("external"))
                 lrnObj.setSourceip("$EXT_NET");
         
    }else if(jCheckBoxFromIPCustomNot.isSelected())
                lrnObj.setSourceip("!"+jTextFieldFromIPCustom.getText());
             else
                lrnObj.setSourceip(jTextFieldFromIPCustom.getText());
     // Ports start as ANY and become the custom text when Custom is selected, prefixed with ! when
     // Not is checked: custom 80 with Not gives !80.
     String port="ANY";
     if(jRadioButtonCheckOnPortCustom.isSelected()){
        port="";
        if(jCheckBoxCheckOnPortCustomNot.isSelected())
          port="!";
       port+=jTextFieldCheckOnPortCustom.getText();
     }
     lrnObj.setDestport(port);
     
     port="ANY";
     if(jRadioButtonFromPortCustom.isSelected()){
        port="";
        if(jCheckBoxFromPortCustomNot.isSelected())
          port="!";
       port+=jTextFieldFromPortCustom.getText();
     }
     lrnObj.setSourceport(port);
     // Threshold checkboxes are saved as 1 for checked and -1 for unchecked. Min connections,
     // whose box is hidden, is always saved as -1.
     if(jCheckBoxMaxConn.isSelected())
        lrnObj.setMaxconn(1);
     else
        lrnObj.setMaxconn(-1);
       lrnObj.setMinconn(-1);
      // Percentages are written only when their text is not blank; a blank field leaves whatever
      // value lrnObj already held.
      if(!jTextFieldThreatConnThrsld.getText().trim().equals(""))
        lrnObj.setThreatconnthrsld(Integer.parseInt(jTextFieldThreatConnThrsld.getText()));
      if(!jTextFieldSuspConnThrsld.getText().trim().equals(""))
        lrnObj.setSuspconnthrsld(Integer.parseInt(jTextFieldSuspConnThrsld.getText()));
    if(jCheckBoxMaxConnRate.isSelected())
        lrnObj.setMaxconnrate(1);
     else
        lrnObj.setMaxconnrate(-1);
    if(jCheckBoxMaxPktRate.isSelected())
        lrnObj.setMaxpktrate(1);
      else
        lrnObj.setMaxpktrate(-1);
    if(jCheckBoxMaxByteRate.isSelected())
        lrnObj.setMaxbyterate(1);
       else
        lrnObj.setMaxbyterate(-1);
    if(!jTextFieldThreatRateThrsld.getText().trim().equals(""))
      lrnObj.setThreatratethrsld(Integer.parseInt(jTextFieldThreatRateThrsld.getText()));
    if(!jTextFieldSuspRateThrsld.getText().trim().equals(""))
      lrnObj.setSuspratethrsld(Integer.parseInt(jTextFieldSuspRateThrsld.getText()));
    // With no threshold checkbox checked, the rate unit is saved as -1; otherwise the field is
    // copied when it is not blank.
    if(!(jCheckBoxMaxConn.isSelected()||jCheckBoxMaxConnRate.isSelected() || jCheckBoxMaxPktRate.isSelected() || jCheckBoxMaxByteRate.isSelected()))
      lrnObj.setLrateunit(-1);
    else if(!jTextFieldLRateUnit.getText().trim().equals(""))
              lrnObj.setLrateunit(Integer.parseInt(jTextFieldLRateUnit.getText().trim()));
              
   // Mode is saved as a pair, which loadInfo decodes: thresholds gives -1 and -1, services gives 1
   // and -1, and URIs gives -1 and 1.
   if(jRadioButtonThresholds.isSelected()){
     lrnObj.setLrnservice(-1);
     lrnObj.setLrnuri(-1);
   }else if (jRadioButtonServices.isSelected()){
               lrnObj.setLrnservice(1);
               lrnObj.setLrnuri(-1);
         }else if(jRadioButtonURIs.isSelected()){
           lrnObj.setLrnuri(1);
           lrnObj.setLrnservice(-1);
         }
    // Hiding returns control to the code that showed the dialog when it is modal.
    this.setVisible(false);
  }
  /**
   * Clearing lrnObj signals that there is no result, even when editing; the object that was passed
   * in is left as it was.
   */
  void jButtonCancel_actionPerformed(ActionEvent e) {
    lrnObj=null;
    this.setVisible(false);
  }
  /**
   * No key handling is done here, although every key press on the dialog reaches this method.
   */
  void this_keyPressed(KeyEvent e) {

  }
  /**
   * Closing through the window behaves exactly like Cancel.
   */
  void this_windowClosing(WindowEvent e) {
    this.jButtonCancel_actionPerformed(null);
  }
  /**
   * Thresholds mode enables the thresholds tab and the direction combo.
   */
  void jRadioButtonThresholds_actionPerformed(ActionEvent e) {
    jTabbedPane1.setEnabledAt(1,true);
    jComboBoxPktDir.setEnabled(true);
  }
  /**
   * Services mode disables the thresholds tab but keeps the direction selectable.
   */
  void jRadioButtonServices_actionPerformed(ActionEvent e) {
    jTabbedPane1.setEnabledAt(1,false);
    jComboBoxPktDir.setEnabled(true);  
  }
  /**
   * URIs mode disables the thresholds tab and fixes the direction at the first entry, which OK
   * then saves as index 0.
   */
  void jRadioButtonURIs_actionPerformed(ActionEvent e) {
    jTabbedPane1.setEnabledAt(1,false);
    jComboBoxPktDir.setEnabled(false);
    jComboBoxPktDir.setSelectedIndex(0);
  }
}

/**
 * Forwards Cancel clicks to the dialog. Each adapter below holds the dialog as adaptee and passes
 * its event on unchanged.
 */
class DialogAddEditLearning_jButtonCancel_actionAdapter implements java.awt.event.ActionListener {
  DialogAddEditLearning adaptee;

  DialogAddEditLearning_jButtonCancel_actionAdapter(DialogAddEditLearning adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonCancel_actionPerformed(e);
  }
}


/**
 * Forwards OK clicks to the validate-and-save handler.
 */
class DialogAddEditLearning_jButtonOk_actionAdapter implements java.awt.event.ActionListener {
  DialogAddEditLearning adaptee;

  DialogAddEditLearning_jButtonOk_actionAdapter(DialogAddEditLearning adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonOk_actionPerformed(e);
  }
}

/**
 * Forwards item changes of the source database radio button to the handler that enables its combo.
 */
class DialogAddEditLearning_jRadioButtonFromIPDB_itemAdapter implements java.awt.event.ItemListener {
  DialogAddEditLearning adaptee;

  DialogAddEditLearning_jRadioButtonFromIPDB_itemAdapter(DialogAddEditLearning adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.jRadioButtonFromIPDB_itemStateChanged(e);
  }
}


/**
 * Forwards item changes of the destination database radio button to the handler that enables its
 * combo.
 */
class DialogAddEditLearning_jRadioButtonCheckOnIPDB_itemAdapter implements java.awt.event.ItemListener {
  DialogAddEditLearning adaptee;

  DialogAddEditLearning_jRadioButtonCheckOnIPDB_itemAdapter(DialogAddEditLearning adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.jRadioButtonCheckOnIPDB_itemStateChanged(e);
  }
}

/**
 * Forwards item changes of the custom destination IP radio button to its enable handler.
 */
class DialogAddEditLearning_jRadioButtonCheckOnIPCustom_itemAdapter implements java.awt.event.ItemListener {
  DialogAddEditLearning adaptee;

  DialogAddEditLearning_jRadioButtonCheckOnIPCustom_itemAdapter(DialogAddEditLearning adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.jRadioButtonCheckOnIPCustom_itemStateChanged(e);
  }
}


/**
 * Forwards item changes of the custom destination port radio button to its enable handler.
 */
class DialogAddEditLearning_jRadioButtonCheckOnPortCustom_itemAdapter implements java.awt.event.ItemListener {
  DialogAddEditLearning adaptee;

  DialogAddEditLearning_jRadioButtonCheckOnPortCustom_itemAdapter(DialogAddEditLearning adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.jRadioButtonCheckOnPortCustom_itemStateChanged(e);
  }
}

/**
 * Forwards item changes of the custom source IP radio button to its enable handler.
 */
class DialogAddEditLearning_jRadioButtonFromIPCustom_itemAdapter implements java.awt.event.ItemListener {
  DialogAddEditLearning adaptee;

  DialogAddEditLearning_jRadioButtonFromIPCustom_itemAdapter(DialogAddEditLearning adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.jRadioButtonFromIPCustom_itemStateChanged(e);
  }
}


/**
 * Forwards item changes of the custom source port radio button to its enable handler.
 */
class DialogAddEditLearning_jRadioButtonFromPortCustom_itemAdapter implements java.awt.event.ItemListener {
  DialogAddEditLearning adaptee;

  DialogAddEditLearning_jRadioButtonFromPortCustom_itemAdapter(DialogAddEditLearning adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.jRadioButtonFromPortCustom_itemStateChanged(e);
  }
}


/**
 * Forwards key presses on the dialog to its empty key handler.
 */
class DialogAddEditLearning_this_keyAdapter extends java.awt.event.KeyAdapter {
  DialogAddEditLearning adaptee;

  DialogAddEditLearning_this_keyAdapter(DialogAddEditLearning adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.this_keyPressed(e);
  }
}

/**
 * Forwards window closing to the dialog, which treats it as Cancel.
 */
class DialogAddEditLearning_this_windowAdapter extends java.awt.event.WindowAdapter {
  DialogAddEditLearning adaptee;

  DialogAddEditLearning_this_windowAdapter(DialogAddEditLearning adaptee) {
    this.adaptee = adaptee;
  }
  public void windowClosing(WindowEvent e) {
    adaptee.this_windowClosing(e);
  }
}

/**
 * Forwards clicks on the thresholds mode button so the thresholds tab is enabled.
 */
class DialogAddEditLearning_jRadioButtonThresholds_actionAdapter implements java.awt.event.ActionListener {
  DialogAddEditLearning adaptee;

  DialogAddEditLearning_jRadioButtonThresholds_actionAdapter(DialogAddEditLearning adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jRadioButtonThresholds_actionPerformed(e);
  }
}

/**
 * Forwards clicks on the services mode button so the thresholds tab is disabled.
 */
class DialogAddEditLearning_jRadioButtonServices_actionAdapter implements java.awt.event.ActionListener {
  DialogAddEditLearning adaptee;

  DialogAddEditLearning_jRadioButtonServices_actionAdapter(DialogAddEditLearning adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jRadioButtonServices_actionPerformed(e);
  }
}

/**
 * Forwards clicks on the URIs mode button so the thresholds tab and the direction combo are
 * disabled.
 */
class DialogAddEditLearning_jRadioButtonURIs_actionAdapter implements java.awt.event.ActionListener {
  DialogAddEditLearning adaptee;

  DialogAddEditLearning_jRadioButtonURIs_actionAdapter(DialogAddEditLearning adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jRadioButtonURIs_actionPerformed(e);
  }
}
