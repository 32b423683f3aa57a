/*
 * Shows the results of one traffic learning run, picked by
 * RuntimeVars.frameMain.panelLearning.lid, on three tabs: learned thresholds, learned services and
 * learned URIs. It also holds a separate panel of disabled widgets that show the learning
 * properties. loadDataForThresholds, loadDataForServices and loadDataForURIs each read the
 * database rows for that lid, then select and enable only their own tab. Save Selection writes
 * edited percentages, actions, block times, row selections and list types back to the learned
 * tables. The two profile buttons turn the current widget state, or the learned rows saved as
 * selected, into filter, service or URI records of an existing or a new profile.
 * loadDataForGeneral fills the lrnObj field and the learnServices and learnURIs flags, which
 * filter naming and validation read later, so it is expected to run before saving or adding to a
 * profile.
 */
package com.belvibex.iips.gui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.gui.FTable;
import com.belvibex.gui.dialog.DialogMultipleSelections;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.iips.db.DatabaseQueryBuilder;
import com.belvibex.iips.db.LearnedThrslds;
import com.belvibex.iips.db.Trafficfilters;
import com.belvibex.iips.db.Trafficlearnedservices;
import com.belvibex.iips.db.Trafficlearnedthrslds;
import com.belvibex.iips.db.Trafficlearneduri;
import com.belvibex.iips.db.Trafficlearningproperties;
import com.belvibex.iips.db.Trafficprofile;
import com.belvibex.iips.db.Trafficservices;
import com.belvibex.iips.db.Trafficuri;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.iips.util.FieldValidator;
import com.belvibex.utility.GlobalOptions;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagLayout;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

public class PanelLearningReport extends JPanel
{

  /**
   * Items of both IP database combos. loadDataForGeneral selects them by the exact texts Internal
   * and External. getSelectorStr and the filter builders compare the chosen item without regard to
   * case and map it to $INT_NET or $EXT_NET.
   */
  String[] sIpdb = {"Internal", "External"};

  /**
   * Items of the learning unit combo. loadDataForGeneral selects the stored unit by its text. As
   * with any uneditable JComboBox, a stored text that matches no item leaves the current selection
   * as it was.
   */
  String[] sLearnUnit = {"Hours", "Days"};
  /**
   * Protocol choices. The selected item is copied as text into the protocol field of every
   * threshold filter and into the proto: part of its detection string.
   */
  String[] sProtocols = {"TCP", "UDP", "ICMP", "OTHER", "ANY"};
  /**
   * Threat actions by index: 0 is limit and 1 is block. loadDataForThresholds restores the index
   * and saveThresholds stores it; the text is not stored. Index 1 enables the block time field and
   * makes getConnThresholds and getTrafficRateThresholds write block followed by the time.
   */
  String[] sThreatAction = {"limit", "block"};

  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanelMain = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  JTabbedPane jTabbedPaneReport = new JTabbedPane();
  JPanel jPanelControls = new JPanel();
  JPanel jPanelServices = new JPanel();
  JPanel jPanelURI = new JPanel();
  GridBagLayout gridBagLayout1 = new GridBagLayout();

  JPanel jPanelGeneral = new JPanel();

  JTextField jTextFieldSnet = new JTextField();
  JPanel jPanelContent = new JPanel();
  JRadioButton jRadioButtonCheckOnIPDB = new JRadioButton();
  JRadioButton jRadioButtonFromIPDB = new JRadioButton();
  JComboBox jComboBoxCheckOnIPDB = new JComboBox(sIpdb);
  JRadioButton jRadioButtonFromIPCustom = new JRadioButton();
  JCheckBox jCheckBoxCheckOnPortCustomNot = new JCheckBox();
  JTextField jTextFieldFromIPCustom = new JTextField();
  JRadioButton jRadioButtonFromIPAny = new JRadioButton();
  JLabel jLabelCheckOnIP = new JLabel();
  JRadioButton jRadioButtonCheckOnPortAny = new JRadioButton();
  JComboBox jComboBoxFromIPDB = new JComboBox(sIpdb);
  JTextField jTextFieldLDuration = new JTextField();
  JTextField jTextFieldCheckOnPortCustom = new JTextField();
  JLabel jLabelLID = new JLabel();
  JLabel jLabelFromPort = new JLabel();
  JRadioButton jRadioButtonCheckOnIPAny = new JRadioButton();
  JTextField jTextFieldFromPortCustom = new JTextField();
  JLabel jLabelLDuration = new JLabel();
  JLabel jLabelFromIP = new JLabel();
  JCheckBox jCheckBoxCheckOnIPCustomNot = new JCheckBox();
  JTextField jTextFieldCheckOnIPCustom = new JTextField();
  /**
   * Filled from RuntimeVars.getPacketDirection(). jbInit later removes the item at index 2, and
   * loadDataForGeneral uses the stored packet direction directly as an index. An index outside the
   * remaining items makes setSelectedIndex throw, and that method's catch then ends the load.
   */
  JComboBox jComboBoxPktDir = new JComboBox(RuntimeVars.getPacketDirection());
  JComboBox jComboBoxProtocol = new JComboBox(sProtocols);
  JComboBox jComboBoxLUnit = new JComboBox(sLearnUnit);
  JRadioButton jRadioButtonFromPortCustom = new JRadioButton();
  JLabel jLabelPktDir = new JLabel();
  JCheckBox jCheckBoxFromIPCustomNot = new JCheckBox();
  JRadioButton jRadioButtonFromPortAny = new JRadioButton();
  JLabel jLabelCheckOnPort = new JLabel();
  JTextField jTextFieldLID = new JTextField();
  XYLayout xYLayout1 = new XYLayout();
  JRadioButton jRadioButtonCheckOnPortCustom = new JRadioButton();
  JLabel jLabelProtocol = new JLabel();
  JLabel jLabelSnet = new JLabel();
  JCheckBox jCheckBoxFromPortCustomNot = new JCheckBox();
  JRadioButton jRadioButtonCheckOnIPCustom = new JRadioButton();
  JCheckBox jCheckBoxMaxConnRate = new JCheckBox();
  JLabel jLabelThreatConnRateThrsld = new JLabel();
  XYLayout xYLayout6 = new XYLayout();
  JPanel jPanelThresholds = new JPanel();
  JPanel jPanelRateLimit = new JPanel();
  JLabel jLabelSuspRateConnThrsldPercentage = new JLabel();
  XYLayout xYLayout5 = new XYLayout();
  JTextField jTextFieldConnRateThrsldLV = new JTextField();
  JCheckBox jCheckBoxMaxConn = new JCheckBox();
  JLabel jLabelSuspConcurrentConnThrsldPercentage = new JLabel();
  JLabel jLabelThreatConnRateThrsldPercentage = new JLabel();
  JTextField jTextFieldSuspConcurrentConnThrsldPercentage = new JTextField();
  JPanel jPanelConcurrentConnectionSusp = new JPanel();
  JLabel jLabelSuspConnRateThrsld = new JLabel();
  XYLayout xYLayout2 = new XYLayout();
  JLabel jLabelSuspConcurrentConnThrsld = new JLabel();
  Border border1;
  /**
   * border2 is shared by all four threshold group panels, so it is one line border object drawn
   * around each of them.
   */
  Border border2;
  BorderLayout borderLayout3 = new BorderLayout();
  JPanel jPanelServicesMain = new JPanel();
  JScrollPane jScrollPaneServicesList = new JScrollPane();
  BorderLayout borderLayout4 = new BorderLayout();
  JPanel jPanelServicesSelection = new JPanel();
  /**
   * Backing model of the services table. jbInit defines its eight columns, and loadDataForServices
   * empties and refills it, storing ids, selection flags, addresses, protocols and ports as text.
   */
  DefaultTableModel modelServices = new DefaultTableModel();
  FTable jTableServicesList = new FTable(modelServices);
  JCheckBox jCheckBoxServucesSelectAll = new JCheckBox();
  BorderLayout borderLayout5 = new BorderLayout();
  JPanel jPanelURIContent = new JPanel();
  JScrollPane jScrollPaneURIList = new JScrollPane();
  BorderLayout borderLayout6 = new BorderLayout();
  /**
   * Backing model of the URI table. jbInit defines its seven columns, and loadDataForURIs empties
   * and refills it. saveURIsSelection reads the row id, selection and list type back from it by
   * column index.
   */
  DefaultTableModel modelURIs = new DefaultTableModel();
  FTable jTableURIList = new FTable(modelURIs);
  JPanel jPanelURISelection = new JPanel();
  JCheckBox jCheckBoxURISelectAll = new JCheckBox();
  FlowLayout flowLayout1 = new FlowLayout();
  FlowLayout flowLayout2 = new FlowLayout();
  CommandButton jButtonSaveSelection = new CommandButton();
  CommandButton jButtonAddToProfile = new CommandButton();
  FlowLayout flowLayout3 = new FlowLayout();
  JScrollPane jScrollPaneGeneral = new JScrollPane();
  JScrollPane jScrollPaneThresholds = new JScrollPane();
  JTextField jTextFieldConcurrentConnThrsldLV = new JTextField();
  JTextField jTextFieldSuspConcurrentConnThrsldCV = new JTextField();
  JTextField jTextFieldThreatConcurrentConnThrsldPercentage = new JTextField();
  JLabel jLabelThreatConcurrentConnThrsldPercentage = new JLabel();
  JLabel jLabelThreatConcurrentConnThrsld = new JLabel();
  JTextField jTextFieldThreatConcurrentConnThrsldCV = new JTextField();
  JTextField jTextFieldSuspConnRateThrsldPercentage = new JTextField();
  JTextField jTextFieldThreatConnRateThrsldPercentage = new JTextField();
  JTextField jTextFieldSuspConnRateThrsldCV = new JTextField();
  JTextField jTextFieldThreatConnRateThrsldCV = new JTextField();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  Border border3;
  TitledBorder titledBorder1;
  CommandButton jButtonAddToNewProfile = new CommandButton();
  JComboBox jComboBoxThreatConcurrentConnThrsldAction = new JComboBox(sThreatAction);
  JTextField jTextFieldThreatConcurrentConnThrsldBlockTime = new JTextField();
  JTextField jTextFieldThreatPktRateThrsldPercentage = new JTextField();
  JLabel jLabel5 = new JLabel();
  JLabel jLabelThreatPktRateThrsldPercentage = new JLabel();
  JCheckBox jCheckBoxMaxPktRate = new JCheckBox();
  JLabel jLabelThreatPktRateThrsld = new JLabel();
  XYLayout xYLayout7 = new XYLayout();
  JPanel jPanelRateLimit1 = new JPanel();
  JTextField jTextFieldThreatPktRateThrsldCV = new JTextField();
  JLabel jLabel6 = new JLabel();
  JLabel jLabelSuspPktRateThrsld = new JLabel();
  JTextField jTextFieldSuspPktRateThrsldCV = new JTextField();
  JLabel jLabelSuspPktRateThrsldPercentage = new JLabel();
  JTextField jTextFieldPktRateThrsldLV = new JTextField();
  JTextField jTextFieldSuspPktRateThrsldPercentage = new JTextField();
  JTextField jTextFieldThreatByteRateThrsldCV = new JTextField();
  JTextField jTextFieldSuspByteRateThrsldCV = new JTextField();
  JLabel jLabelSuspByteRateThrsld = new JLabel();
  JLabel jLabelThreatByteRateThrsld = new JLabel();
  JTextField jTextFieldSuspByteRateThrsldPercentage = new JTextField();
  XYLayout xYLayout8 = new XYLayout();
  JPanel jPanelRateLimit2 = new JPanel();
  JTextField jTextFieldThreatByteRateThrsldPercentage = new JTextField();
  JCheckBox jCheckBoxMaxByteRate = new JCheckBox();
  JLabel jLabelThreatByteRateThrsldPercentage = new JLabel();
  JLabel jLabel7 = new JLabel();
  JLabel jLabelSuspByteRateThrsldPercentage = new JLabel();
  JTextField jTextFieldByteRateThrsldLV = new JTextField();
  JLabel jLabel8 = new JLabel();
  JLabel jLabelThreatConcurrentConnThrsldAction = new JLabel();
  JLabel jLabelThreatConcurrentConnThrsldBlockTime = new JLabel();
  JComboBox jComboBoxThreatConnRateThrsldAction = new JComboBox(sThreatAction);
  JTextField jTextFieldThreatConnRateThrsldBlockTime = new JTextField();
  JLabel jLabelThreatConnRateThrsldAction = new JLabel();
  JLabel jLabelThreatConnRateThrsldBlockTime = new JLabel();
  JComboBox jComboBoxThreatPktRateThrsldAction = new JComboBox(sThreatAction);
  JTextField jTextFieldThreatPktRateThrsldBlockTime = new JTextField();
  JLabel jLabelThreatPktRateThrsldBlockTime = new JLabel();
  JLabel jLabelThreatPktRateThrsldAction = new JLabel();
  JLabel jLabelThreatByteRateThrsldAction = new JLabel();
  JTextField jTextFieldThreatByteRateThrsldBlockTime = new JTextField();
  JComboBox jComboBoxThreatByteRateThrsldAction = new JComboBox(sThreatAction);
  JLabel jLabelThreatByteRateThrsldBlockTime = new JLabel();
  /**
   * Learning properties of the current lid. It starts as a freshly constructed object, and
   * loadDataForGeneral replaces it with the row it loads. The threshold filter builders take the
   * filter name and packet direction from it, so those values come from whatever
   * loadDataForGeneral loaded last.
   */
  Trafficlearningproperties lrnObj = new Trafficlearningproperties();
  /**
   * These four groups keep the source IP, source port, destination IP and destination port radio
   * choices exclusive within each group. jbInit adds the buttons, and getSelectorStr reads which
   * button of each group is selected.
   */
  ButtonGroup buttonGroupSIP = new ButtonGroup();
  ButtonGroup buttonGroupSP = new ButtonGroup();
  ButtonGroup buttonGroupDIP = new ButtonGroup();
  ButtonGroup buttonGroupDP = new ButtonGroup();
  /**
   * Red start and end time line at the top of the Thresholds tab. jLabelTime1 and jLabelTime2
   * repeat the same text on the Services and URIs tabs, and loadDataForGeneral writes all three.
   */
  JLabel jLabelTime = new JLabel();
  JLabel jLabelLName = new JLabel();
  JTextField jTextFieldLName = new JTextField();
  /**
   * Learning flags copied from the properties by loadDataForGeneral. Both start at -1, and
   * checkFields validates the threshold fields only while both are -1. Before any load, therefore,
   * saving always validates the thresholds.
   */
  int learnServices = -1;
  int learnURIs = -1;
  /**
   * Header panels for the Services and URIs tabs. Each repeats the learning name and the time line
   * shown at the top of the Thresholds tab.
   */
  JPanel details1 = new JPanel();
  JPanel details2 = new JPanel();
  JLabel jLabelLName1 = new JLabel();
  JLabel jLabelLName2 = new JLabel();
  JTextField jTextFieldLName1 = new JTextField();
  JTextField jTextFieldLName2 = new JTextField();
  JLabel jLabelTime1 = new JLabel();
  JLabel jLabelTime2 = new JLabel();

  /**
   * Builds the whole widget tree through jbInit and loads no data. A caller must run the
   * loadDataFor methods once a learning id is set. Any exception from jbInit is printed, and the
   * partly built panel is still returned.
   */
  public PanelLearningReport()
  {
    try
    {
      jbInit();
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
  }
  /**
   * Creates the borders, texts, listeners and layouts, then places every widget. Texts come from
   * RuntimeVars.getNativeLangString. The later steps that read column models or remove combo items
   * rely on the columns and items added earlier in the method, so the order of statements matters.
   */
  void jbInit()
  {
    // One-pixel line borders. border2 frames the threshold group panels, and border3 backs
    // titledBorder1.
    border1 = BorderFactory.createLineBorder(SystemColor.controlText,1);
    border2 = BorderFactory.createLineBorder(SystemColor.controlText,1);
    border3 = BorderFactory.createLineBorder(SystemColor.controlText,1);
    titledBorder1 = new TitledBorder(border3, RuntimeVars.getNativeLangString("PanelLearningReport_CCD"));
    this.setLayout(borderLayout1);
    jPanelMain.setLayout(borderLayout2);
    // Subnet shown read-only. Its text, "corp" until loadDataForGeneral replaces it, is copied
    // into the snet field and the snet: part of each threshold filter.
    jTextFieldSnet.setEnabled(false);
    jTextFieldSnet.setText("corp");
    // The properties panel places widgets at absolute positions. Its preferred size tells the
    // enclosing scroll pane when to show scroll bars.
    jPanelContent.setLayout(xYLayout1);
    jPanelContent.setPreferredSize(new Dimension(337, 510));
    // The property controls are created disabled. loadDataForGeneral only reflects stored values
    // in them, while getSelectorStr and the filter builders still read their state to build
    // addresses, ports and selectors.
    jRadioButtonCheckOnIPDB.setText(RuntimeVars.getNativeLangString("PanelLearningReport_jRadioButtonCheckOnIPDB_Text"));
    jRadioButtonCheckOnIPDB.setSelected(false);
    jRadioButtonCheckOnIPDB.setEnabled(false);
    jRadioButtonFromIPDB.setText(RuntimeVars.getNativeLangString("PanelLearningReport_jRadioButtonFromIPDB_Text"));
    jRadioButtonFromIPDB.setEnabled(false);
    jRadioButtonFromIPDB.setSelected(false);
    jComboBoxCheckOnIPDB.setEnabled(false);
    jRadioButtonFromIPCustom.setText(RuntimeVars.getNativeLangString("PanelLearningReport_jRadioButtonFromIPCustom_Text"));
    jRadioButtonFromIPCustom.setEnabled(false);
    jCheckBoxCheckOnPortCustomNot.setText(RuntimeVars.getNativeLangString("PanelLearningReport_Not"));
    jCheckBoxCheckOnPortCustomNot.setEnabled(false);
    jTextFieldFromIPCustom.setText("");
    jTextFieldFromIPCustom.setEnabled(false);
    jRadioButtonFromIPAny.setEnabled(false);
    // The Any radio of each selector group starts selected. getSelectorStr therefore yields ANY
    // for that group until loadDataForGeneral selects another choice.
    jRadioButtonFromIPAny.setSelected(true);
    jRadioButtonFromIPAny.setText(RuntimeVars.getNativeLangString("Any"));
    jLabelCheckOnIP.setLabelFor(jRadioButtonCheckOnIPDB);
    jLabelCheckOnIP.setText(RuntimeVars.getNativeLangString("PanelLearningReport_jLabelCheckOnIP_Text") + ":");
    jRadioButtonCheckOnPortAny.setText(RuntimeVars.getNativeLangString("Any"));
    jRadioButtonCheckOnPortAny.setSelected(true);
    jRadioButtonCheckOnPortAny.setEnabled(false);
    jComboBoxFromIPDB.setEnabled(false);
    jTextFieldLDuration.setEnabled(false);
    jTextFieldLDuration.setText("");
    jTextFieldCheckOnPortCustom.setText("");
    jTextFieldCheckOnPortCustom.setEnabled(false);
    jLabelLID.setText(RuntimeVars.getNativeLangString("PanelLearningReport_jLabelLID_Text") + ":");
    jLabelLID.setLabelFor(jTextFieldLID);
    jLabelFromPort.setText(RuntimeVars.getNativeLangString("PanelLearningReport_jLabelFromPort_Text") + ":");
    jLabelFromPort.setHorizontalAlignment(SwingConstants.LEFT);
    jLabelFromPort.setHorizontalTextPosition(SwingConstants.TRAILING);
    jRadioButtonCheckOnIPAny.setText(RuntimeVars.getNativeLangString("Any"));
    jRadioButtonCheckOnIPAny.setSelected(true);
    jRadioButtonCheckOnIPAny.setEnabled(false);
    jTextFieldFromPortCustom.setEnabled(false);
    jTextFieldFromPortCustom.setText("");
    jLabelLDuration.setText(RuntimeVars.getNativeLangString("PanelLearningReport_jLabelLDuration_Text") + ":");
    jLabelFromIP.setText(RuntimeVars.getNativeLangString("PanelLearningReport_jLabelFromIP_Text") + ":");
    jLabelFromIP.setLabelFor(jRadioButtonFromIPDB);
    jCheckBoxCheckOnIPCustomNot.setText(RuntimeVars.getNativeLangString("PanelLearningReport_Not"));
    jCheckBoxCheckOnIPCustomNot.setEnabled(false);
    jTextFieldCheckOnIPCustom.setText("");
    jTextFieldCheckOnIPCustom.setEnabled(false);
    jComboBoxPktDir.setEnabled(false);
    // Index 2 is selected here, and the item at index 2 is removed later in jbInit, so the
    // selection moves once that item is gone.
    jComboBoxPktDir.setSelectedIndex(2);
    jRadioButtonFromPortCustom.setEnabled(false);
    jRadioButtonFromPortCustom.setDoubleBuffered(false);
    jRadioButtonFromPortCustom.setText(RuntimeVars.getNativeLangString("PanelLearningReport_jRadioButtonFromPortCustom_Text"));
    jLabelPktDir.setLabelFor(jComboBoxPktDir);
    jLabelPktDir.setHorizontalAlignment(SwingConstants.LEADING);
    jLabelPktDir.setText(RuntimeVars.getNativeLangString("PanelLearningReport_jLabelPktDir_Text") + ":");
    jCheckBoxFromIPCustomNot.setEnabled(false);
    jCheckBoxFromIPCustomNot.setText(RuntimeVars.getNativeLangString("PanelLearningReport_Not"));
    jRadioButtonFromPortAny.setEnabled(false);
    jRadioButtonFromPortAny.setSelected(true);
    jRadioButtonFromPortAny.setText(RuntimeVars.getNativeLangString("Any"));
    jLabelCheckOnPort.setHorizontalTextPosition(SwingConstants.TRAILING);
    jLabelCheckOnPort.setHorizontalAlignment(SwingConstants.LEFT);
    jLabelCheckOnPort.setText(RuntimeVars.getNativeLangString("PanelLearningReport_jLabelCheckOnPort_Text") + ":");
    jTextFieldLID.setText("");
    jTextFieldLID.setEnabled(false);
    jRadioButtonCheckOnPortCustom.setText(RuntimeVars.getNativeLangString("PanelLearningReport_jRadioButtonCheckOnPortCustom_Text"));
    jRadioButtonCheckOnPortCustom.setEnabled(false);
    jRadioButtonCheckOnPortCustom.setDoubleBuffered(false);
    jLabelProtocol.setText(RuntimeVars.getNativeLangString("PanelLearningReport_jLabelProtocol_Text") + ":");
    jLabelSnet.setText(RuntimeVars.getNativeLangString("PanelLearningReport_jLabelSnet_Text") + ":");
    jCheckBoxFromPortCustomNot.setText(RuntimeVars.getNativeLangString("PanelLearningReport_Not"));
    jCheckBoxFromPortCustomNot.setEnabled(false);
    jRadioButtonCheckOnIPCustom.setText(RuntimeVars.getNativeLangString("PanelLearningReport_jRadioButtonCheckOnIPCustom_Text"));
    jRadioButtonCheckOnIPCustom.setEnabled(false);
    jCheckBoxMaxConnRate.setText(RuntimeVars.getNativeLangString("PanelLearningReport_jCheckBoxMaxConnRate_Text"));
    // Each mnemonic is the first character of its localized string. An empty string makes
    // charAt(0) throw StringIndexOutOfBoundsException, and the constructor's catch then leaves the
    // rest of the setup undone.
    jCheckBoxMaxConnRate.setMnemonic(RuntimeVars.getNativeLangString("PanelLearningReport_jCheckBoxMaxConnRate_Mnemonic").charAt(0));
    jLabelThreatConnRateThrsld.setText(RuntimeVars.getNativeLangString("PanelLearningReport_jLabelThreatConnRateThrsld_Text"));
    jLabelThreatConnRateThrsld.setDisplayedMnemonic(RuntimeVars.getNativeLangString("PanelLearningReport_jLabelThreatConnRateThrsld_Mnemonic").charAt(0));
    jLabelThreatConnRateThrsld.setLabelFor(jTextFieldThreatConnRateThrsldPercentage);
    jPanelThresholds.setLayout(xYLayout2);
    jPanelRateLimit.setLayout(xYLayout6);
    jLabelSuspRateConnThrsldPercentage.setText(RuntimeVars.getNativeLangString("PanelLearningReport_jLabelSuspRateConnThrsldPercentage_Text"));
    jTextFieldConnRateThrsldLV.setEnabled(false);
    jTextFieldConnRateThrsldLV.setText("");
    jCheckBoxMaxConn.setText(RuntimeVars.getNativeLangString("PanelLearningReport_jCheckBoxMaxConn_Text"));
    jCheckBoxMaxConn.setMnemonic(RuntimeVars.getNativeLangString("PanelLearningReport_jCheckBoxMaxConn_Mnemonic").charAt(0));
    jLabelSuspConcurrentConnThrsldPercentage.setText(RuntimeVars.getNativeLangString("PanelLearningReport_jLabelSuspConcurrentConnThrsldPercentage_Text"));
    jLabelThreatConnRateThrsldPercentage.setText(RuntimeVars.getNativeLangString("PanelLearningReport_jLabelThreatConnRateThrsldPercentage_Text"));
    jTextFieldSuspConcurrentConnThrsldPercentage.setText("");
    // Key adapters on the eight percentage fields call the matching keyReleased handler, which
    // recomputes the computed-value field next to that percentage on every key release.
    jTextFieldSuspConcurrentConnThrsldPercentage.addKeyListener(new PanelLearningReport_jTextFieldSuspConcurrentConnThrsldPercentage_keyAdapter(this));
    jPanelConcurrentConnectionSusp.setLayout(xYLayout5);
    jLabelSuspConnRateThrsld.setText(RuntimeVars.getNativeLangString("PanelLearningReport_jLabelSuspConnRateThrsld_Text"));
    jLabelSuspConnRateThrsld.setDisplayedMnemonic(RuntimeVars.getNativeLangString("PanelLearningReport_jLabelSuspConnRateThrsld_Mnemonic").charAt(0));
    jLabelSuspConnRateThrsld.setLabelFor(jTextFieldSuspConnRateThrsldPercentage);
    jLabelSuspConcurrentConnThrsld.setText(RuntimeVars.getNativeLangString("PanelLearningReport_jLabelSuspConcurrentConnThrsld_Text"));
    jLabelSuspConcurrentConnThrsld.setDisplayedMnemonic(RuntimeVars.getNativeLangString("PanelLearningReport_jLabelSuspConcurrentConnThrsld_Mnemonic").charAt(0));
    jLabelSuspConcurrentConnThrsld.setLabelFor(jTextFieldSuspConcurrentConnThrsldPercentage);
    jPanelRateLimit.setBorder(border2);
    jPanelServices.setLayout(borderLayout3);
    jPanelServicesMain.setLayout(borderLayout4);
    // The select-all check boxes write "1" or "0" into column 1 of every row of their table. The
    // database sees the change only when Save Selection runs.
    jCheckBoxServucesSelectAll.setText(RuntimeVars.getNativeLangString("PanelLearningReport_jCheckBoxServucesSelectAll_Text"));
    jCheckBoxServucesSelectAll.setMnemonic(RuntimeVars.getNativeLangString("PanelLearningReport_jCheckBoxServucesSelectAll_Mnemonic").charAt(0));
    jCheckBoxServucesSelectAll.addActionListener(new PanelLearningReport_jCheckBoxServucesSelectAll_actionAdapter(this));
    jPanelURI.setLayout(borderLayout5);
    jPanelURIContent.setLayout(borderLayout6);
    jCheckBoxURISelectAll.setText(RuntimeVars.getNativeLangString("PanelLearningReport_jCheckBoxURISelectAll_Text"));
    jCheckBoxURISelectAll.setMnemonic(RuntimeVars.getNativeLangString("PanelLearningReport_jCheckBoxURISelectAll_Mnemonic").charAt(0));
    jCheckBoxURISelectAll.addActionListener(new PanelLearningReport_jCheckBoxURISelectAll_actionAdapter(this));
    jPanelServicesSelection.setLayout(flowLayout1);
    flowLayout1.setAlignment(FlowLayout.LEFT);
    jPanelURISelection.setLayout(flowLayout2);
    flowLayout2.setAlignment(FlowLayout.LEFT);
    jButtonSaveSelection.setText(RuntimeVars.getNativeLangString("PanelLearningReport_jButtonSaveSelection_Text"));
    jButtonSaveSelection.setToolTipText(RuntimeVars.getNativeLangString("PanelLearningReport_jButtonSaveSelection_ToolTipText"));
    jButtonSaveSelection.setMnemonic(RuntimeVars.getNativeLangString("PanelLearningReport_jButtonSaveSelection_Mnemonic").charAt(0));
    // Button icons are class-path resources named by localized strings. Class.getResource resolves
    // a name without a leading slash relative to this class's package.
    jButtonSaveSelection.setIcon(new ImageIcon(PanelLearningReport.class.getResource(RuntimeVars.getNativeLangString("PanelLearningReport_jButtonSaveSelection_Icon"))));
    // Save Selection runs saveSelections. The two profile buttons copy learned data into existing
    // profiles or into a newly created profile.
    jButtonSaveSelection.addActionListener(new PanelLearningReport_jButtonSaveSelection_actionAdapter(this));
    jButtonAddToProfile.setText(RuntimeVars.getNativeLangString("PanelLearningReport_jButtonAddToProfile_Text"));
    jButtonAddToProfile.setToolTipText(RuntimeVars.getNativeLangString("PanelLearningReport_jButtonAddToProfile_ToolTipText"));
    jButtonAddToProfile.setMnemonic(RuntimeVars.getNativeLangString("PanelLearningReport_jButtonAddToProfile_Mnemonic").charAt(0));
    jButtonAddToProfile.setIcon(new ImageIcon(PanelLearningReport.class.getResource(RuntimeVars.getNativeLangString("PanelLearningReport_jButtonAddToProfile_Icon"))));
    jButtonAddToProfile.addActionListener(new PanelLearningReport_jButtonAddToProfile_actionAdapter(this));
    jButtonAddToProfile.setSize(new Dimension(460, 23));
    jPanelControls.setLayout(flowLayout3);
    // Computed-value fields stay disabled because only code fills them, from learned maximum times
    // percentage. getConnThresholds and getTrafficRateThresholds read their text into the
    // detection strings, so they, not the percentages, are what a filter receives.
    jTextFieldSuspConcurrentConnThrsldCV.setEnabled(false);
    jTextFieldSuspConcurrentConnThrsldCV.setEditable(true);
    jTextFieldSuspConcurrentConnThrsldCV.setText("");
    // Learned maximum fields are disabled as well. The keyReleased handlers parse their text as
    // the base of each percentage, and saveThresholds parses the packet and byte rate ones back
    // into the row.
    jTextFieldConcurrentConnThrsldLV.setEnabled(false);
    jTextFieldConcurrentConnThrsldLV.setText("");
    jTextFieldThreatConcurrentConnThrsldPercentage.setText("");
    jTextFieldThreatConcurrentConnThrsldPercentage.addKeyListener(new PanelLearningReport_jTextFieldThreatConcurrentConnThrsldPercentage_keyAdapter(this));
    jLabelThreatConcurrentConnThrsldPercentage.setText(RuntimeVars.getNativeLangString("PanelLearningReport_jLabelThreatConcurrentConnThrsldPercentage_Text"));
    jLabelThreatConcurrentConnThrsld.setText(RuntimeVars.getNativeLangString("PanelLearningReport_jLabelThreatConcurrentConnThrsld_Text"));
    jLabelThreatConcurrentConnThrsld.setDisplayedMnemonic(RuntimeVars.getNativeLangString("PanelLearningReport_jLabelThreatConcurrentConnThrsld_Mnemonic").charAt(0));
    jLabelThreatConcurrentConnThrsld.setLabelFor(jTextFieldThreatConcurrentConnThrsldPercentage);
    jTextFieldThreatConcurrentConnThrsldCV.setEnabled(false);
    jTextFieldThreatConcurrentConnThrsldCV.setText("");
    jTextFieldSuspConnRateThrsldPercentage.setText("");
    jTextFieldSuspConnRateThrsldPercentage.addKeyListener(new PanelLearningReport_jTextFieldSuspConnRateThrsldPercentage_keyAdapter(this));
    jTextFieldThreatConnRateThrsldPercentage.setText("");
    jTextFieldThreatConnRateThrsldPercentage.addKeyListener(new PanelLearningReport_jTextFieldThreatConnRateThrsldPercentage_keyAdapter(this));
    jTextFieldSuspConnRateThrsldCV.setEnabled(false);
    jTextFieldSuspConnRateThrsldCV.setText("");
    jTextFieldThreatConnRateThrsldCV.setEnabled(false);
    jTextFieldThreatConnRateThrsldCV.setText("");
    jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
    // The "@" labels sit between each threshold row label and its percentage field on every group
    // panel.
    jLabel1.setText("@");
    jLabel2.setText("@");
    jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel3.setText("@");
    jLabel3.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel4.setText("@");
    jLabel4.setHorizontalAlignment(SwingConstants.CENTER);
    jButtonAddToNewProfile.setText(RuntimeVars.getNativeLangString("PanelLearningReport_jButtonAddToNewProfile_Text"));
    jButtonAddToNewProfile.setToolTipText(RuntimeVars.getNativeLangString("PanelLearningReport_jButtonAddToNewProfile_ToolTipText"));
    jButtonAddToNewProfile.setMnemonic(RuntimeVars.getNativeLangString("PanelLearningReport_jButtonAddToNewProfile_Mnemonic").charAt(0));
    jButtonAddToNewProfile.setIcon(new ImageIcon(PanelLearningReport.class.getResource(RuntimeVars.getNativeLangString("PanelLearningReport_jButtonAddToNewProfile_Icon"))));
    jButtonAddToNewProfile.addActionListener(new PanelLearningReport_jButtonAddToNewProfile_actionAdapter(this));
    jTextFieldThreatConcurrentConnThrsldBlockTime.setText("");
    jTextFieldThreatPktRateThrsldPercentage.setText("");
    jTextFieldThreatPktRateThrsldPercentage.addKeyListener(new PanelLearningReport_jTextFieldThreatPktRateThrsldPercentage_keyAdapter(this));
    jLabel5.setText("@");
    jLabel5.setHorizontalAlignment(SwingConstants.CENTER);
    jLabelThreatPktRateThrsldPercentage.setText(RuntimeVars.getNativeLangString("PanelLearningReport_jLabelThreatPktRateThrsldPercentage_Text"));
    jCheckBoxMaxPktRate.setText(RuntimeVars.getNativeLangString("PanelLearningReport_jCheckBoxMaxPktRate_Text"));
    jCheckBoxMaxPktRate.setMnemonic(RuntimeVars.getNativeLangString("PanelLearningReport_jCheckBoxMaxPktRate_Mnemonic").charAt(0));
    jLabelThreatPktRateThrsld.setText(RuntimeVars.getNativeLangString("PanelLearningReport_jLabelThreatPktRateThrsld_Text"));
    jLabelThreatPktRateThrsld.setDisplayedMnemonic(RuntimeVars.getNativeLangString("PanelLearningReport_jLabelThreatPktRateThrsld_Mnemonic").charAt(0));
    jLabelThreatPktRateThrsld.setLabelFor(jTextFieldThreatPktRateThrsldPercentage);
    jPanelRateLimit1.setBorder(border2);
    jPanelRateLimit1.setLayout(xYLayout7);
    jTextFieldThreatPktRateThrsldCV.setEnabled(false);
    jTextFieldThreatPktRateThrsldCV.setText("");
    jLabel6.setText("@");
    jLabel6.setHorizontalAlignment(SwingConstants.CENTER);
    jLabelSuspPktRateThrsld.setText(RuntimeVars.getNativeLangString("PanelLearningReport_jLabelSuspPktRateThrsld_Text"));
    jLabelSuspPktRateThrsld.setDisplayedMnemonic(RuntimeVars.getNativeLangString("PanelLearningReport_jLabelSuspPktRateThrsld_Mnemonic").charAt(0));
    jLabelSuspPktRateThrsld.setLabelFor(jTextFieldSuspPktRateThrsldPercentage);
    jTextFieldSuspPktRateThrsldCV.setEnabled(false);
    jTextFieldSuspPktRateThrsldCV.setText("");
    jLabelSuspPktRateThrsldPercentage.setText(RuntimeVars.getNativeLangString("PanelLearningReport_jLabelSuspPktRateThrsldPercentage_Text"));
    jTextFieldPktRateThrsldLV.setEnabled(false);
    jTextFieldPktRateThrsldLV.setText("");
    jTextFieldSuspPktRateThrsldPercentage.setText("");
    jTextFieldSuspPktRateThrsldPercentage.addKeyListener(new PanelLearningReport_jTextFieldSuspPktRateThrsldPercentage_keyAdapter(this));
    jTextFieldThreatByteRateThrsldCV.setEnabled(false);
    jTextFieldThreatByteRateThrsldCV.setText("");
    jTextFieldSuspByteRateThrsldCV.setEnabled(false);
    jTextFieldSuspByteRateThrsldCV.setText("");
    jLabelSuspByteRateThrsld.setText(RuntimeVars.getNativeLangString("PanelLearningReport_jLabelSuspByteRateThrsld_Text"));
    jLabelSuspByteRateThrsld.setDisplayedMnemonic(RuntimeVars.getNativeLangString("PanelLearningReport_jLabelSuspByteRateThrsld_Mnemonic").charAt(0));
    jLabelSuspByteRateThrsld.setLabelFor(jTextFieldSuspByteRateThrsldPercentage);
    jLabelThreatByteRateThrsld.setText(RuntimeVars.getNativeLangString("PanelLearningReport_jLabelThreatByteRateThrsld_Text"));
    jLabelThreatByteRateThrsld.setDisplayedMnemonic(RuntimeVars.getNativeLangString("PanelLearningReport_jLabelThreatByteRateThrsld_Mnemonic").charAt(0));
    jLabelThreatByteRateThrsld.setLabelFor(jTextFieldThreatByteRateThrsldPercentage);
    jTextFieldSuspByteRateThrsldPercentage.setText("");
    jTextFieldSuspByteRateThrsldPercentage.addKeyListener(new PanelLearningReport_jTextFieldSuspByteRateThrsldPercentage_keyAdapter(this));
    jPanelRateLimit2.setLayout(xYLayout8);
    jPanelRateLimit2.setBorder(border2);
    jTextFieldThreatByteRateThrsldPercentage.setText("");
    jTextFieldThreatByteRateThrsldPercentage.addKeyListener(new PanelLearningReport_jTextFieldThreatByteRateThrsldPercentage_keyAdapter(this));
    jCheckBoxMaxByteRate.setText(RuntimeVars.getNativeLangString("PanelLearningReport_jCheckBoxMaxByteRate_Text"));
    jCheckBoxMaxByteRate.setMnemonic(RuntimeVars.getNativeLangString("PanelLearningReport_jCheckBoxMaxByteRate_Mnemonic").charAt(0));
    jLabelThreatByteRateThrsldPercentage.setText(RuntimeVars.getNativeLangString("PanelLearningReport_jLabelThreatByteRateThrsldPercentage_Text"));
    jLabel7.setText("@");
    jLabel7.setHorizontalAlignment(SwingConstants.CENTER);
    jLabelSuspByteRateThrsldPercentage.setText(RuntimeVars.getNativeLangString("PanelLearningReport_jLabelSuspByteRateThrsldPercentage_Text"));
    jTextFieldByteRateThrsldLV.setEnabled(false);
    jTextFieldByteRateThrsldLV.setText("");
    jLabel8.setText("@");
    jLabel8.setHorizontalAlignment(SwingConstants.CENTER);
    jLabelThreatConcurrentConnThrsldAction.setText(RuntimeVars.getNativeLangString("PanelLearningReport_jLabelThreatConcurrentConnThrsldAction_Action"));
    jLabelThreatConcurrentConnThrsldBlockTime.setText(RuntimeVars.getNativeLangString("PanelLearningReport_jLabelThreatConcurrentConnThrsldBlockTime_Text"));
    jTextFieldThreatConnRateThrsldBlockTime.setText("");
    jLabelThreatConnRateThrsldAction.setText(RuntimeVars.getNativeLangString("PanelLearningReport_jLabelThreatConnRateThrsldAction_Text"));
    jLabelThreatConnRateThrsldBlockTime.setText(RuntimeVars.getNativeLangString("PanelLearningReport_jLabelThreatConnRateThrsldBlockTime_Text"));
    jTextFieldThreatPktRateThrsldBlockTime.setText("");
    jLabelThreatPktRateThrsldBlockTime.setText(RuntimeVars.getNativeLangString("PanelLearningReport_jLabelThreatPktRateThrsldBlockTime_Text"));
    jLabelThreatPktRateThrsldAction.setText(RuntimeVars.getNativeLangString("PanelLearningReport_jLabelThreatPktRateThrsldAction_Action"));
    jLabelThreatByteRateThrsldAction.setText(RuntimeVars.getNativeLangString("PanelLearningReport_jLabelThreatByteRateThrsldAction_Text"));
    jTextFieldThreatByteRateThrsldBlockTime.setText("");
    jLabelThreatByteRateThrsldBlockTime.setText(RuntimeVars.getNativeLangString("PanelLearningReport_jLabelThreatByteRateThrsldBlockTime_Text"));
    // Item listeners on the four action combos enable each block time field only while block,
    // index 1, is selected.
    jComboBoxThreatConcurrentConnThrsldAction.addItemListener(new PanelLearningReport_jComboBoxThreatConcurrentConnThrsldAction_itemAdapter(this));
    jComboBoxThreatConnRateThrsldAction.addItemListener(new PanelLearningReport_jComboBoxThreatConnRateThrsldAction_itemAdapter(this));
    jComboBoxThreatPktRateThrsldAction.addItemListener(new PanelLearningReport_jComboBoxThreatPktRateThrsldAction_itemAdapter(this));
    jComboBoxThreatByteRateThrsldAction.addItemListener(new PanelLearningReport_jComboBoxThreatByteRateThrsldAction_itemAdapter(this));
    jComboBoxProtocol.setEnabled(false);
    jComboBoxLUnit.setEnabled(false);
    // The time labels keep their localized placeholder text until loadDataForGeneral writes the
    // real start and end times into all three.
    jLabelTime.setForeground(Color.red);
    jLabelTime.setText(RuntimeVars.getNativeLangString("PanelLearningReport_jLabelTime_Text"));
    jLabelTime1.setForeground(Color.red);
    jLabelTime1.setText(RuntimeVars.getNativeLangString("PanelLearningReport_jLabelTime_Text"));
    jLabelTime2.setForeground(Color.red);
    jLabelTime2.setText(RuntimeVars.getNativeLangString("PanelLearningReport_jLabelTime_Text"));
    jPanelConcurrentConnectionSusp.setBorder(border2);
    jLabelLName1.setText(RuntimeVars.getNativeLangString("PanelLearningReport_jLabelLName_Text") + ":");
    jLabelLName2.setText(RuntimeVars.getNativeLangString("PanelLearningReport_jLabelLName_Text") + ":");
    jTextFieldLName1.setText("");
    jTextFieldLName1.setEnabled(false);
    jTextFieldLName2.setText("");
    jTextFieldLName2.setEnabled(false);
    jLabelLName.setText(RuntimeVars.getNativeLangString("PanelLearningReport_jLabelLName_Text") + ":");
    jTextFieldLName.setEnabled(false);
    jTextFieldLName.setText("");
    // The tab order fixes the indices the loaders use: 0 is Thresholds, 1 is Services and 2 is
    // URIs. loadDataForThresholds, loadDataForServices and loadDataForURIs select and enable tabs
    // by these numbers, so inserting a tab earlier would shift them.
    this.add(jPanelMain, BorderLayout.CENTER);
    jPanelMain.add(jTabbedPaneReport, BorderLayout.CENTER);
    jPanelMain.add(jPanelControls, BorderLayout.SOUTH);
    jScrollPaneGeneral.getViewport().add(jPanelContent, null);
    // Both panels are put into scroll panes through their viewports. The Thresholds scroll pane
    // becomes tab 0 just below.
    jScrollPaneThresholds.getViewport().add(jPanelThresholds, null);
    jTabbedPaneReport.add(jScrollPaneThresholds, RuntimeVars.getNativeLangString("PanelLearningReport_jTabbedPaneReport_Thresholds"));
    jTabbedPaneReport.add(jPanelServices, RuntimeVars.getNativeLangString("PanelLearningReport_jTabbedPaneReport_Services"));
    jPanelServices.add(jPanelServicesMain, BorderLayout.CENTER);
    jTabbedPaneReport.add(jPanelURI, RuntimeVars.getNativeLangString("PanelLearningReport_jTabbedPaneReport_URIs"));
    // details2 tops the URIs tab. It places the learning name at y 30 and the time line at y 5,
    // the same positions used on the Thresholds tab.
    details2.setLayout(xYLayout2);
    details2.add(jLabelLName2, new XYConstraints(15, 30, 100, 20));
    details2.add(jTextFieldLName2, new XYConstraints(115, 30, 150, 20));
    details2.add(jLabelTime2, new XYConstraints(15, 5, 500, 20));
    jPanelURI.add(details2, BorderLayout.NORTH);
    jPanelURI.add(jPanelURIContent, BorderLayout.CENTER);
    jPanelURIContent.add(jScrollPaneURIList, BorderLayout.CENTER);
    jScrollPaneURIList.getViewport().add(jTableURIList, null);
    // XYConstraints give absolute x, y, width and height in pixels. Top to bottom, the content
    // panel holds the learning id (y 25), source IP, source port, destination IP, destination
    // port, protocol (y 366), subnet, duration and packet direction (y 452).
    jPanelContent.add(jLabelLID, new XYConstraints(23, 25, 72, 22));
    jPanelContent.add(jTextFieldLID, new XYConstraints(115, 25, 79, 22));
    jPanelContent.add(jLabelFromIP, new XYConstraints(23, 78, 120, 23));
    jPanelContent.add(jRadioButtonFromIPAny, new XYConstraints(115, 100, 72, 21));
    jPanelContent.add(jRadioButtonFromIPDB, new XYConstraints(115, 117, -1, 20));
    jPanelContent.add(jComboBoxFromIPDB, new XYConstraints(190, 116, 144, 22));
    jPanelContent.add(jRadioButtonFromIPCustom, new XYConstraints(115, 130, 74, 20));
    jPanelContent.add(jTextFieldFromIPCustom, new XYConstraints(190, 130, 145, -1));
    jPanelContent.add(jLabelFromPort, new XYConstraints(23, 156, 83, 17));
    jPanelContent.add(jRadioButtonFromPortAny, new XYConstraints(115, 172, 58, 19));
    jPanelContent.add(jRadioButtonFromPortCustom, new XYConstraints(115, 195, 73, 19));
    jPanelContent.add(jTextFieldFromPortCustom, new XYConstraints(190, 194, 145, 22));
    jPanelContent.add(jLabelCheckOnIP, new XYConstraints(22, 218, -1, 22));
    jPanelContent.add(jRadioButtonCheckOnIPAny, new XYConstraints(115, 240, 75, 20));
    jPanelContent.add(jRadioButtonCheckOnIPDB, new XYConstraints(115, 255, -1, 20));
    jPanelContent.add(jComboBoxCheckOnIPDB, new XYConstraints(191, 254, 144, 22));
    jPanelContent.add(jRadioButtonCheckOnIPCustom, new XYConstraints(115, 270, 74, 20));
    jPanelContent.add(jTextFieldCheckOnIPCustom, new XYConstraints(191, 270, 145, -1));
    jPanelContent.add(jLabelCheckOnPort, new XYConstraints(21, 299, 99, 17));
    jPanelContent.add(jRadioButtonCheckOnPortAny, new XYConstraints(115, 315, 58, 19));
    jPanelContent.add(jRadioButtonCheckOnPortCustom, new XYConstraints(115, 338, 76, 19));
    jPanelContent.add(jTextFieldCheckOnPortCustom, new XYConstraints(191, 337, 145, 22));
    jPanelContent.add(jLabelLDuration, new XYConstraints(21, 419, 91, 22));
    jPanelContent.add(jTextFieldLDuration, new XYConstraints(115, 420, 79, -1));
    jPanelContent.add(jComboBoxLUnit, new XYConstraints(201, 420, 79, 22));
    // The Not check boxes line up at x 338, to the right of the custom field each one negates.
    jPanelContent.add(jCheckBoxFromIPCustomNot, new XYConstraints(338, 130, 56, 22));
    jPanelContent.add(jCheckBoxFromPortCustomNot, new XYConstraints(338, 194, 56, 22));
    jPanelContent.add(jCheckBoxCheckOnIPCustomNot, new XYConstraints(338, 270, 56, 22));
    jPanelContent.add(jCheckBoxCheckOnPortCustomNot, new XYConstraints(338, 337, 56, 22));
    jPanelContent.add(jComboBoxProtocol, new XYConstraints(114, 366, 79, 22));
    jPanelContent.add(jLabelProtocol, new XYConstraints(20, 369, -1, -1));
    jPanelContent.add(jTextFieldSnet, new XYConstraints(114, 393, 79, -1));
    jPanelContent.add(jLabelSnet, new XYConstraints(20, 392, 72, 22));
    jPanelContent.add(jComboBoxPktDir, new XYConstraints(115, 452, 167, 22));
    jPanelContent.add(jLabelPktDir, new XYConstraints(21, 456, 86, 14));
    // Every threshold group panel uses the same grid. The top row (y 3 to 4) holds the enabling
    // check box and the learned maximum. The row at y 28 holds the suspicious percentage and its
    // computed value. The row at y 52 holds the threat percentage, computed value, action combo
    // and block time.
    jPanelRateLimit.add(jCheckBoxMaxConnRate, new XYConstraints(6, 3, 370, -1));
    jPanelRateLimit.add(jLabelSuspConnRateThrsld, new XYConstraints(9, 28, 130, 20));
    jPanelRateLimit.add(jLabelThreatConnRateThrsld, new XYConstraints(9, 52, 130, 20));
    jPanelRateLimit.add(jTextFieldConnRateThrsldLV, new XYConstraints(375, 4, 53, -1));
    jPanelRateLimit.add(jTextFieldSuspConnRateThrsldPercentage, new XYConstraints(170, 28, 53, -1));
    jPanelRateLimit.add(jLabel1, new XYConstraints(143, 28, 27, 20));
    jPanelRateLimit.add(jTextFieldSuspConnRateThrsldCV, new XYConstraints(375, 29, 53, -1));
    jPanelRateLimit.add(jLabelSuspRateConnThrsldPercentage, new XYConstraints(228, 28, 110, 20));
    jPanelRateLimit.add(jTextFieldThreatConnRateThrsldPercentage, new XYConstraints(170, 52, 52, -1));
    jPanelRateLimit.add(jLabel2, new XYConstraints(143, 52, 27, 20));
    jPanelRateLimit.add(jLabelThreatConnRateThrsldPercentage, new XYConstraints(228, 52, 107, 20));
    jPanelRateLimit.add(jTextFieldThreatConnRateThrsldCV, new XYConstraints(375, 53, 53, -1));
    jPanelRateLimit.add(jLabelThreatConnRateThrsldAction, new XYConstraints(444, 52, -1, 20));
    jPanelRateLimit.add(jComboBoxThreatConnRateThrsldAction, new XYConstraints(483, 52, 75, 20));
    jPanelRateLimit.add(jLabelThreatConnRateThrsldBlockTime, new XYConstraints(567, 52, -1, 20));
    jPanelRateLimit.add(jTextFieldThreatConnRateThrsldBlockTime, new XYConstraints(632, 52, 55, -1));
    // Thresholds tab header: the learning name at y 30 and the red time line at y 5.
    jPanelThresholds.add(jLabelLName, new XYConstraints(15, 30, 100, 20));
    jPanelThresholds.add(jTextFieldLName, new XYConstraints(115, 30, 150, 20));
    jPanelThresholds.add(jLabelTime, new XYConstraints(15, 5, 500, 20));
    // Group panels stack on the Thresholds tab at y 64 for concurrent connections, 155 for
    // connection rate, 245 for packet rate and 335 for byte rate. Each panel is 700 by 82 pixels.
    jPanelThresholds.add(jPanelRateLimit1, new XYConstraints(13, 245, 700, 82));
    jPanelRateLimit1.add(jCheckBoxMaxPktRate, new XYConstraints(6, 3, 370, -1));
    jPanelRateLimit1.add(jLabelSuspPktRateThrsld, new XYConstraints(9, 28, 130, 20));
    jPanelRateLimit1.add(jLabelThreatPktRateThrsld, new XYConstraints(9, 52, 130, 20));
    jPanelRateLimit1.add(jTextFieldPktRateThrsldLV, new XYConstraints(375, 4, 53, -1));
    jPanelRateLimit1.add(jTextFieldSuspPktRateThrsldCV, new XYConstraints(375, 29, 53, -1));
    jPanelRateLimit1.add(jLabel5, new XYConstraints(143, 28, 27, 20));
    jPanelRateLimit1.add(jTextFieldSuspPktRateThrsldPercentage, new XYConstraints(170, 28, 53, -1));
    jPanelRateLimit1.add(jLabelSuspPktRateThrsldPercentage, new XYConstraints(228, 28, 110, 20));
    jPanelRateLimit1.add(jTextFieldThreatPktRateThrsldPercentage, new XYConstraints(170, 52, 52, -1));
    jPanelRateLimit1.add(jLabel6, new XYConstraints(143, 52, 27, 20));
    jPanelRateLimit1.add(jLabelThreatPktRateThrsldPercentage, new XYConstraints(228, 52, 107, 20));
    jPanelRateLimit1.add(jTextFieldThreatPktRateThrsldCV, new XYConstraints(375, 53, 53, -1));
    jPanelRateLimit1.add(jLabelThreatPktRateThrsldAction, new XYConstraints(444, 52, -1, 20));
    jPanelRateLimit1.add(jComboBoxThreatPktRateThrsldAction, new XYConstraints(483, 52, 75, 20));
    jPanelRateLimit1.add(jLabelThreatPktRateThrsldBlockTime, new XYConstraints(567, 52, -1, 20));
    jPanelRateLimit1.add(jTextFieldThreatPktRateThrsldBlockTime, new XYConstraints(632, 52, 55, -1));
    jPanelThresholds.add(jPanelRateLimit2, new XYConstraints(13, 335, 700, 82));
    jPanelRateLimit2.add(jCheckBoxMaxByteRate, new XYConstraints(6, 3, 370, -1));
    jPanelRateLimit2.add(jLabelSuspByteRateThrsld, new XYConstraints(9, 28, 130, 20));
    jPanelRateLimit2.add(jLabelThreatByteRateThrsld, new XYConstraints(9, 52, 130, 20));
    jPanelRateLimit2.add(jTextFieldByteRateThrsldLV, new XYConstraints(375, 4, 53, -1));
    jPanelRateLimit2.add(jTextFieldSuspByteRateThrsldPercentage, new XYConstraints(170, 28, 53, -1));
    jPanelRateLimit2.add(jLabelSuspByteRateThrsldPercentage, new XYConstraints(228, 28, 110, 20));
    jPanelRateLimit2.add(jTextFieldSuspByteRateThrsldCV, new XYConstraints(375, 29, 53, -1));
    jPanelRateLimit2.add(jTextFieldThreatByteRateThrsldPercentage, new XYConstraints(170, 52, 52, -1));
    jPanelRateLimit2.add(jLabel7, new XYConstraints(143, 52, 27, 20));
    jPanelRateLimit2.add(jLabelThreatByteRateThrsldPercentage, new XYConstraints(228, 52, 107, 20));
    jPanelRateLimit2.add(jTextFieldThreatByteRateThrsldCV, new XYConstraints(375, 53, 53, -1));
    jPanelRateLimit2.add(jLabelThreatByteRateThrsldAction, new XYConstraints(444, 52, -1, 20));
    jPanelRateLimit2.add(jComboBoxThreatByteRateThrsldAction, new XYConstraints(483, 52, 75, 20));
    jPanelRateLimit2.add(jLabelThreatByteRateThrsldBlockTime, new XYConstraints(567, 52, -1, 20));
    jPanelRateLimit2.add(jTextFieldThreatByteRateThrsldBlockTime, new XYConstraints(632, 52, 55, -1));
    jPanelRateLimit2.add(jLabel8, new XYConstraints(143, 28, 27, 20));
    jPanelThresholds.add(jPanelConcurrentConnectionSusp, new XYConstraints(13, 64, 700, 82));
    jPanelServicesMain.add(jScrollPaneServicesList, BorderLayout.CENTER);
    jScrollPaneServicesList.getViewport().add(jTableServicesList, null);
    // details1 tops the Services tab with the same name and time layout as details2.
    details1.setLayout(xYLayout2);
    details1.add(jLabelLName1, new XYConstraints(15, 30, 100, 20));
    details1.add(jTextFieldLName1, new XYConstraints(115, 30, 150, 20));
    details1.add(jLabelTime1, new XYConstraints(15, 5, 500, 20));
    jPanelServices.add(details1, BorderLayout.NORTH);
    jPanelServices.add(jPanelServicesSelection, BorderLayout.SOUTH);
    jPanelServicesSelection.add(jCheckBoxServucesSelectAll, null);
    // Drops the item at index 2 from the packet direction combo, the one selected earlier.
    // loadDataForGeneral can then choose only among the remaining items.
    jComboBoxPktDir.removeItemAt(2);
    // Service table columns by index: 0 row id, 1 selected flag, 2 address, 3 subnet, 4 protocol,
    // 5 port, 6 direction, 7 list type. loadDataForServices fills them in this order, and
    // saveServicesSelection reads columns 0, 1 and 7.
    modelServices.addColumn(RuntimeVars.getNativeLangString("PanelLearningReport_modelServices_ID"));
    modelServices.addColumn(RuntimeVars.getNativeLangString("PanelLearningReport_modelServices_Selected"));
    modelServices.addColumn(RuntimeVars.getNativeLangString("PanelLearningReport_modelServices_DIP"));
    modelServices.addColumn(RuntimeVars.getNativeLangString("PanelLearningReport_modelServices_Snet"));
    modelServices.addColumn(RuntimeVars.getNativeLangString("PanelLearningReport_modelServices_Protocol"));
    modelServices.addColumn(RuntimeVars.getNativeLangString("PanelLearningReport_modelServices_Port"));
    modelServices.addColumn(RuntimeVars.getNativeLangString("PanelLearningReport_modelServices_Direction"));
    modelServices.addColumn(RuntimeVars.getNativeLangString("PanelLearningReport_modelServices_AddTo"));
    // Column 3, the subnet, is hidden by pinning its minimum and maximum width to zero. The column
    // model is reached both through the table and through its header. The cell values stay in the
    // model.
    jTableServicesList.getColumnModel().getColumn(3).setMaxWidth(0);
    jTableServicesList.getColumnModel().getColumn(3).setMinWidth(0);
    jTableServicesList.getTableHeader().getColumnModel().getColumn(3).setMaxWidth(0);
    jTableServicesList.getTableHeader().getColumnModel().getColumn(3).setMinWidth(0);
    // Column 7 gets a White List and Block List combo editor and a combo renderer. Column 1 gets a
    // check box editor and renderer. The save methods later cast column 1's editor back to
    // LRCheckBoxEditor, so this setup must stay in place.
    setUpListTypeColumnForServices(jTableServicesList, jTableServicesList.getColumnModel().getColumn(7));
    jTableServicesList.getTableHeader().getColumnModel().getColumn(7).setCellRenderer(new JComboBoxRendererForServices());
    jTableServicesList.getTableHeader().getColumnModel().getColumn(1).setCellEditor(new LRCheckBoxEditor(new JCheckBox()));
    jTableServicesList.getTableHeader().getColumnModel().getColumn(1).setCellRenderer(new LRCheckBoxRendererForServices(this));
    // URI table columns by index: 0 row id, 1 selected flag, 2 URI, 3 subnet, 4 destination
    // address, 5 source address, 6 list type. loadDataForURIs and saveURIsSelection use these
    // positions.
    modelURIs.addColumn(RuntimeVars.getNativeLangString("PanelLearningReport_modelURIs_ID"));
    modelURIs.addColumn(RuntimeVars.getNativeLangString("PanelLearningReport_modelURIs_Selected"));
    modelURIs.addColumn(RuntimeVars.getNativeLangString("PanelLearningReport_modelURIs_URI"));
    modelURIs.addColumn(RuntimeVars.getNativeLangString("PanelLearningReport_modelURIs_Snet"));
    modelURIs.addColumn(RuntimeVars.getNativeLangString("PanelLearningReport_modelURIs_DIP"));
    modelURIs.addColumn(RuntimeVars.getNativeLangString("PanelLearningReport_modelURIs_SIP"));
    modelURIs.addColumn(RuntimeVars.getNativeLangString("PanelLearningReport_modelURIs_AddTo"));
    // Hides the URI subnet column the same way as on the services table.
    jTableURIList.getColumnModel().getColumn(3).setMaxWidth(0);
    jTableURIList.getColumnModel().getColumn(3).setMinWidth(0);
    jTableURIList.getTableHeader().getColumnModel().getColumn(3).setMaxWidth(0);
    jTableURIList.getTableHeader().getColumnModel().getColumn(3).setMinWidth(0);
    // The URI list type sits in column 6, so its editor and renderer go there. Column 1 again gets
    // the check box editor that saveURIsSelection casts.
    setUpListTypeColumnForURIs(jTableURIList, jTableURIList.getColumnModel().getColumn(6));
    jTableURIList.getTableHeader().getColumnModel().getColumn(6).setCellRenderer(new JComboBoxRendererForServices());
    jTableURIList.getTableHeader().getColumnModel().getColumn(1).setCellEditor(new LRCheckBoxEditor(new JCheckBox()));
    jTableURIList.getTableHeader().getColumnModel().getColumn(1).setCellRenderer(new LRCheckBoxRendererForServices(this));
    jPanelURI.add(jPanelURISelection, BorderLayout.SOUTH);
    jPanelURISelection.add(jCheckBoxURISelectAll, null);
    jPanelControls.add(jButtonSaveSelection, null);
    jPanelControls.add(jButtonAddToProfile, null);
    jPanelControls.add(jButtonAddToNewProfile, null);
    jPanelConcurrentConnectionSusp.add(jCheckBoxMaxConn, new XYConstraints(6, 3, 370, -1));
    jPanelConcurrentConnectionSusp.add(jLabelSuspConcurrentConnThrsld, new XYConstraints(9, 28, 130, 20));
    jPanelConcurrentConnectionSusp.add(jLabelThreatConcurrentConnThrsld, new XYConstraints(9, 52, 130, 20));
    jPanelConcurrentConnectionSusp.add(jLabel3, new XYConstraints(143, 28, 27, 20));
    jPanelConcurrentConnectionSusp.add(jTextFieldSuspConcurrentConnThrsldCV, new XYConstraints(375, 29, 53, -1));
    jPanelConcurrentConnectionSusp.add(jTextFieldSuspConcurrentConnThrsldPercentage, new XYConstraints(170, 28, 53, -1));
    jPanelConcurrentConnectionSusp.add(jLabelSuspConcurrentConnThrsldPercentage, new XYConstraints(228, 28, 110, 20));
    jPanelConcurrentConnectionSusp.add(jTextFieldThreatConcurrentConnThrsldPercentage, new XYConstraints(170, 52, 52, -1));
    jPanelConcurrentConnectionSusp.add(jLabel4, new XYConstraints(143, 52, 27, 20));
    jPanelConcurrentConnectionSusp.add(jLabelThreatConcurrentConnThrsldPercentage, new XYConstraints(228, 52, 107, 20));
    jPanelConcurrentConnectionSusp.add(jTextFieldThreatConcurrentConnThrsldCV, new XYConstraints(375, 53, 53, -1));
    jPanelConcurrentConnectionSusp.add(jLabelThreatConcurrentConnThrsldAction, new XYConstraints(444, 52, -1, 20));
    jPanelConcurrentConnectionSusp.add(jComboBoxThreatConcurrentConnThrsldAction, new XYConstraints(483, 52, 75, 20));
    jPanelConcurrentConnectionSusp.add(jLabelThreatConcurrentConnThrsldBlockTime, new XYConstraints(567, 52, -1, 20));
    jPanelConcurrentConnectionSusp.add(jTextFieldThreatConcurrentConnThrsldBlockTime, new XYConstraints(632, 52, 55, -1));
    jPanelConcurrentConnectionSusp.add(jTextFieldConcurrentConnThrsldLV, new XYConstraints(375, 4, 53, -1));
    jPanelThresholds.add(jPanelRateLimit, new XYConstraints(13, 155, 700, 82));
    jPanelMain.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("PanelLearningReport_jPanelMain_ToolTipText"));
    jTabbedPaneReport.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("PanelLearningReport_jPanelMain_ToolTipText"));
    jScrollPaneGeneral.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("PanelLearningReport_jScrollPaneGeneral_ToolTipText"));
    jScrollPaneThresholds.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("PanelLearningReport_jScrollPaneThresholds_ToolTipText"));
    jPanelServices.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("PanelLearningReport_jScrollPaneServicesList_ToolTipText"));
    jTableServicesList.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("PanelLearningReport_jScrollPaneServicesList_ToolTipText"));
    jCheckBoxServucesSelectAll.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("PanelLearningReport_jScrollPaneServicesList_ToolTipText"));
    jPanelURI.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("PanelLearningReport_jScrollPaneURIList_ToolTipText"));
    jTableURIList.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("PanelLearningReport_jScrollPaneURIList_ToolTipText"));
    jCheckBoxURISelectAll.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("PanelLearningReport_jScrollPaneURIList_ToolTipText"));

    // Each ButtonGroup allows one selected radio per selector, so getSelectorStr can test the
    // radios of a group one after another with else-if.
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
    // The database-based IP choices and the learning id are hidden. loadDataForGeneral may still
    // select the hidden database radios, and getSelectorStr and the filter builders honour that
    // selection.
    jRadioButtonFromIPDB.setVisible(false);jComboBoxFromIPDB.setVisible(false);
    jRadioButtonCheckOnIPDB.setVisible(false);jComboBoxCheckOnIPDB.setVisible(false);
    jLabelLID.setVisible(false); jTextFieldLID.setVisible(false);
  }
  
  /**
   * Loads the learning properties row of the current lid into the properties widgets and the name
   * and time labels of all three tabs. It replaces the lrnObj field and sets learnServices and
   * learnURIs, which later validation and filter building read. A lid of 0, or no matching row,
   * returns with the widgets unchanged.
   */
  public void loadDataForGeneral()
  {
    try
    {
      // The busy cursor is set first. Every exit path, including both early returns and the catch,
      // restores the default cursor.
      RuntimeVars.setBusyCursor();
      GlobalOptions.GlobalLog.info("PanelLearningReport:Loading data for General");
      // The learning id comes from the learning panel's shared lid field. A value of 0 makes this
      // load stop before any query.
      int lid = RuntimeVars.frameMain.panelLearning.lid;
      if(lid == 0)
      {
        RuntimeVars.setDefaultCursor();
        return;
      }
      // The where clause is built by concatenating the integer id; lid 12, for example, gives "
      // LID=12". Only the first row returned is used.
      Vector lrnVect = lrnObj.retrieveAllWhere(" LID=" + lid);
      if(lrnVect.size()==0)
      {
        RuntimeVars.setDefaultCursor();
        return;
      }
      // Replaces the shared lrnObj field, which the filter builders later read for the filter name
      // and packet direction.
      lrnObj = (Trafficlearningproperties)lrnVect.elementAt(0);
      jTextFieldLID.setText("" + lrnObj.getLid());
      jTextFieldLName.setText(lrnObj.getLname());
      jTextFieldLName1.setText(lrnObj.getLname());
      jTextFieldLName2.setText(lrnObj.getLname());
      jTextFieldSnet.setText(lrnObj.getSnet());
      // Cached for checkFields, which validates thresholds only when both flags are -1. The
      // profile buttons read the same values again from a fresh properties row rather than from
      // these fields.
      learnServices = lrnObj.getLrnservice();
      learnURIs = lrnObj.getLrnuri();
      // Destination IP mapping: ANY selects the Any radio. $INT_NET or internal, in any case,
      // selects the database radio with Internal. Any other value is shown as a custom address.
      if(lrnObj.getDestip().trim().equalsIgnoreCase("ANY"))
      {
        jRadioButtonCheckOnIPAny.setSelected(true);
        jRadioButtonCheckOnIPAny.setSelected(true);
        jTextFieldCheckOnIPCustom.setEnabled(false);
        jComboBoxCheckOnIPDB.setEnabled(false);
        jCheckBoxCheckOnIPCustomNot.setEnabled(false);
      }
      else if(lrnObj.getDestip().trim().equalsIgnoreCase("$INT_NET") || lrnObj.getDestip().trim().equalsIgnoreCase("internal"))
      {
        jRadioButtonCheckOnIPDB.setSelected(true);
        jComboBoxCheckOnIPDB.setSelectedItem("Internal");
        jTextFieldCheckOnIPCustom.setEnabled(false);
        jCheckBoxCheckOnIPCustomNot.setEnabled(false);
      }
      else
      {
        jRadioButtonCheckOnIPCustom.setSelected(true);
        if(lrnObj.getDestip().trim().indexOf("!") == -1)
        {
          jTextFieldCheckOnIPCustom.setText(lrnObj.getDestip());
          jCheckBoxCheckOnIPCustomNot.setSelected(false);
        }
        else
        {
          //A leading '!' marks a negated value
          jTextFieldCheckOnIPCustom.setText(lrnObj.getDestip().substring(1, lrnObj.getDestip().length()));
          jCheckBoxCheckOnIPCustomNot.setSelected(true);
        }
      }
      
      // Source IP mapping follows the same scheme and also recognises $EXT_NET or external, which
      // selects the database radio with External.
      if(lrnObj.getSourceip().trim().equalsIgnoreCase("ANY"))
      {
        jRadioButtonFromIPAny.setSelected(true);
        jTextFieldFromIPCustom.setEnabled(false);
        jComboBoxFromIPDB.setEnabled(false);
        jCheckBoxFromIPCustomNot.setEnabled(false);
      }
      else if(lrnObj.getSourceip().trim().equalsIgnoreCase("$INT_NET") || lrnObj.getSourceip().trim().equalsIgnoreCase("internal") )
      {
        jRadioButtonFromIPDB.setSelected(true);
        jComboBoxFromIPDB.setSelectedItem("Internal");
        jTextFieldFromIPCustom.setEnabled(false);
        jCheckBoxFromIPCustomNot.setEnabled(false);
      }
      else if(lrnObj.getSourceip().trim().equalsIgnoreCase("$EXT_NET") || lrnObj.getSourceip().trim().equalsIgnoreCase("external") )
      {
        jRadioButtonFromIPDB.setSelected(true);
        jComboBoxFromIPDB.setSelectedItem("External");
        jTextFieldFromIPCustom.setEnabled(false);
        jCheckBoxFromIPCustomNot.setEnabled(false);
      }
      else
      {
        jRadioButtonFromIPCustom.setSelected(true);
        if(lrnObj.getSourceip().trim().indexOf("!") == -1)
        {
          jTextFieldFromIPCustom.setText(lrnObj.getSourceip());
          jCheckBoxFromIPCustomNot.setSelected(false);
        }
        else
        {
          //A leading '!' marks a negated value
          jTextFieldFromIPCustom.setText(lrnObj.getSourceip().trim().substring(1, lrnObj.getSourceip().trim().length()));
          jCheckBoxFromIPCustomNot.setSelected(true);
        }
      }
      
      // Ports have only two choices: ANY selects the Any radio, and any other value goes into the
      // custom field, with a leading ! moved to the Not box.
      if(lrnObj.getDestport().trim().equalsIgnoreCase("ANY"))
      {
        jRadioButtonCheckOnPortAny.setSelected(true);
        jTextFieldCheckOnPortCustom.setEnabled(false);
        jCheckBoxCheckOnPortCustomNot.setEnabled(false);
      }
      else
      {
        jRadioButtonCheckOnPortCustom.setSelected(true);
        if(lrnObj.getDestport().trim().indexOf("!") == -1)
        {
          jTextFieldCheckOnPortCustom.setText(lrnObj.getDestport());
          jCheckBoxCheckOnPortCustomNot.setSelected(false);
        }
        else
        {
          //A leading '!' marks a negated value
          jTextFieldCheckOnPortCustom.setText(lrnObj.getDestport().substring(1, lrnObj.getDestport().length()));
          jCheckBoxCheckOnPortCustomNot.setSelected(true);
        }
      }
      
      if(lrnObj.getSourceport().trim().equalsIgnoreCase("ANY"))
      {
        jRadioButtonFromPortAny.setSelected(true);
        jTextFieldFromPortCustom.setEnabled(false);
        jCheckBoxFromPortCustomNot.setEnabled(false);
      }
      else
      {
        jRadioButtonFromPortCustom.setSelected(true);
        if(lrnObj.getSourceport().trim().indexOf("!") == -1)
        {
          jTextFieldFromPortCustom.setText(lrnObj.getSourceport());
          jCheckBoxFromPortCustomNot.setSelected(false);
        }
        else
        {
          //A leading '!' marks a negated value
          jTextFieldFromPortCustom.setText(lrnObj.getSourceport().substring(1, lrnObj.getSourceport().length()));
          jCheckBoxFromPortCustomNot.setSelected(true);
        }
      }
      
      // The duration is shown as text, the unit and protocol are selected by their stored text,
      // and the packet direction number is used directly as the combo index.
      jTextFieldLDuration.setText("" + lrnObj.getLduration());
      jComboBoxLUnit.setSelectedItem(lrnObj.getLunit());
      jComboBoxProtocol.setSelectedItem(lrnObj.getProtocol());
      jComboBoxPktDir.setSelectedIndex(lrnObj.getPktdir());
      // The same start and end time line is written to the headers of all three tabs, so each tab
      // shows which run it belongs to.
      jLabelTime.setText("Start Time: " + (lrnObj.getStarttime()) + ";  End Time: " + (lrnObj.getEndtime()));
      jLabelTime1.setText("Start Time: " + (lrnObj.getStarttime()) + ";  End Time: " + (lrnObj.getEndtime()));
      jLabelTime2.setText("Start Time: " + (lrnObj.getStarttime()) + ";  End Time: " + (lrnObj.getEndtime()));
    }
    catch(Exception exe)
    {
      // The trace is printed and the cursor restored. The default cursor is set again after the
      // catch as well, which repeats the same call.
      exe.printStackTrace();
      RuntimeVars.setDefaultCursor();
    }
    RuntimeVars.setDefaultCursor();
  }
  
  /**
   * Turns every editable control of the four threshold groups on or off at once: check box, both
   * percentage fields, action combo and block time. The learned maximum and computed-value fields
   * are not touched and stay disabled from jbInit. loadDataForThresholds calls this with true,
   * then disables what each group's data does not support.
   */
  private void enableThresholds(boolean flag)
  {
    jCheckBoxMaxConn.setEnabled(flag);
    jTextFieldSuspConcurrentConnThrsldPercentage.setEnabled(flag);
    jTextFieldThreatConcurrentConnThrsldPercentage.setEnabled(flag);
    jComboBoxThreatConcurrentConnThrsldAction.setEnabled(flag);
    jTextFieldThreatConcurrentConnThrsldBlockTime.setEnabled(flag);

    jCheckBoxMaxConnRate.setEnabled(flag);
    jTextFieldSuspConnRateThrsldPercentage.setEnabled(flag);
    jTextFieldThreatConnRateThrsldPercentage.setEnabled(flag);
    jComboBoxThreatConnRateThrsldAction.setEnabled(flag);
    jTextFieldThreatConnRateThrsldBlockTime.setEnabled(flag);

    jCheckBoxMaxPktRate.setEnabled(flag);
    jTextFieldSuspPktRateThrsldPercentage.setEnabled(flag);
    jTextFieldThreatPktRateThrsldPercentage.setEnabled(flag);
    jComboBoxThreatPktRateThrsldAction.setEnabled(flag);
    jTextFieldThreatPktRateThrsldBlockTime.setEnabled(flag);

    jCheckBoxMaxByteRate.setEnabled(flag);
    jTextFieldSuspByteRateThrsldPercentage.setEnabled(flag);
    jTextFieldThreatByteRateThrsldPercentage.setEnabled(flag);
    jComboBoxThreatByteRateThrsldAction.setEnabled(flag);
    jTextFieldThreatByteRateThrsldBlockTime.setEnabled(flag);
  }

  /**
   * Clears all four threshold groups before a reload so values from a previous lid cannot remain.
   * Check boxes are cleared, texts emptied and action combos set back to index 0, limit. Moving a
   * combo from block to limit fires its item listener, which disables the block time field.
   */
  private void resetDataForThresholds()
  {
    jCheckBoxMaxConn.setSelected(false);
    jTextFieldConcurrentConnThrsldLV.setText("");
    jTextFieldSuspConcurrentConnThrsldPercentage.setText("");
    jTextFieldSuspConcurrentConnThrsldCV.setText("");
    jTextFieldThreatConcurrentConnThrsldPercentage.setText("");
    jTextFieldThreatConcurrentConnThrsldCV.setText("");
    jComboBoxThreatConcurrentConnThrsldAction.setSelectedIndex(0);
    jTextFieldThreatConcurrentConnThrsldBlockTime.setText("");

    jCheckBoxMaxConnRate.setSelected(false);
    jTextFieldConnRateThrsldLV.setText("");
    jTextFieldSuspConnRateThrsldPercentage.setText("");
    jTextFieldSuspConnRateThrsldCV.setText("");
    jTextFieldThreatConnRateThrsldPercentage.setText("");
    jTextFieldThreatConnRateThrsldCV.setText("");
    jComboBoxThreatConnRateThrsldAction.setSelectedIndex(0);
    jTextFieldThreatConnRateThrsldBlockTime.setText("");

    jCheckBoxMaxPktRate.setSelected(false);
    jTextFieldPktRateThrsldLV.setText("");
    jTextFieldSuspPktRateThrsldPercentage.setText("");
    jTextFieldSuspPktRateThrsldCV.setText("");
    jTextFieldThreatPktRateThrsldPercentage.setText("");
    jTextFieldThreatPktRateThrsldCV.setText("");
    jComboBoxThreatPktRateThrsldAction.setSelectedIndex(0);
    jTextFieldThreatPktRateThrsldBlockTime.setText("");

    jCheckBoxMaxByteRate.setSelected(false);
    jTextFieldByteRateThrsldLV.setText("");
    jTextFieldSuspByteRateThrsldPercentage.setText("");
    jTextFieldSuspByteRateThrsldCV.setText("");
    jTextFieldThreatByteRateThrsldPercentage.setText("");
    jTextFieldThreatByteRateThrsldCV.setText("");
    jComboBoxThreatByteRateThrsldAction.setSelectedIndex(0);
    jTextFieldThreatByteRateThrsldBlockTime.setText("");
  }
  
  /**
   * Loads the Thresholds tab. It selects and enables only tab 0, clears the groups, and reads the
   * properties row and the learned threshold rows of the current lid. It then refreshes the
   * learned maxima from the database, inserts or updates the threshold row, and fills each group.
   * Whether a group is usable depends on the properties object; the values shown come from the
   * threshold object.
   */
  public void loadDataForThresholds()
  {
    try
    {
      RuntimeVars.setBusyCursor();
      GlobalOptions.GlobalLog.info("PanelLearningReport:Loading data for Thresholds");

      // Only the Thresholds tab stays enabled while this data is shown.
      jTabbedPaneReport.setSelectedIndex(0);
      jTabbedPaneReport.setEnabledAt(0, true);
      jTabbedPaneReport.setEnabledAt(1, false);
      jTabbedPaneReport.setEnabledAt(2, false);
      resetDataForThresholds();

      int lid = RuntimeVars.frameMain.panelLearning.lid;
      Trafficlearningproperties lrnObjProp = new Trafficlearningproperties();
      Vector lrnPropVect = lrnObjProp.retrieveAllWhere(" LID=" + lid);
      // With no properties row for the lid, elementAt(0) throws ArrayIndexOutOfBoundsException.
      // The outer catch then leaves the groups as resetDataForThresholds cleared them.
      lrnObjProp = (Trafficlearningproperties)lrnPropVect.elementAt(0);
      
      // This local lrnObj hides the lrnObj field for the rest of the method. lrnVect only decides
      // below whether a threshold row already exists. The displayed values come from lrnObjTmp
      // once it is assigned to lrnObj.
      Trafficlearnedthrslds lrnObj = new Trafficlearnedthrslds();
      Vector lrnVect = lrnObj.retrieveAllWhere(" LID=" + lid);

      LearnedThrslds lrnThrObj = new LearnedThrslds();
      lrnThrObj.retrieveAllWhere(" LID=" + lid);
      
      Trafficlearnedthrslds lrnObjTmp = new Trafficlearnedthrslds();
     
      // retrieveByLid fills lrnObjTmp from the stored row. If it throws SQLException, the eight
      // thresholds default to 150 for suspicious and 200 for threat, and those are later shown as
      // percentages of the learned maxima.
      try{
          lrnObjTmp.retrieveByLid(lid);
      }
      catch(SQLException ex){
          lrnObjTmp.setSuspconnthrsld(150L);
          lrnObjTmp.setThreatconnthrsld(200L);
          lrnObjTmp.setSuspconnratethrsld(150L);
          lrnObjTmp.setThreatconnratethrsld(200L);
          lrnObjTmp.setSusppktratethrsld(150L);
          lrnObjTmp.setThreatpktratethrsld(200L);
          lrnObjTmp.setSuspbyteratethrsld(150L);
          lrnObjTmp.setThreatbyteratethrsld(200L);
      }
      
      // The learned maxima are refreshed and the threshold row written only when the connection
      // succeeds. Without one, lrnObj stays the freshly built object, and its values fill the
      // groups.
      DatabaseAccess dbAccess = new DatabaseAccess();
      if(dbAccess.connect())
      {
        //Retrieve the learned max values for the thresholds
        String query = DatabaseQueryBuilder.queryForLearnedMaxThresholds(lid);
        // The query yields a row whose columns 1 to 4 are copied, in that order, into maximum
        // connections, connection rate, packet rate and byte rate.
        ResultSet r = dbAccess.executeQuery(query);
        r.next();
        
        //Set max values in the learned object
        lrnObjTmp.setMaxconn(r.getInt(1));
        lrnObjTmp.setMaxconnrate(r.getInt(2));
        lrnObjTmp.setMaxpktrate(r.getInt(3));
        lrnObjTmp.setMaxbyterate(r.getInt(4));

        // The row is keyed by lid and tagged with the current sensor id before it is written.
        lrnObjTmp.setLid(lid);
        lrnObjTmp.setSensorid(RuntimeVars.sensorObj.getSensorid());
        // lrnVect decides between insert and update. An empty result inserts a row with fixed 150
        // and 200 thresholds, replacing whatever retrieveByLid filled in. Otherwise only the
        // maxima of the stored row are updated, and its thresholds are kept.
        if(lrnVect.size() == 0)
        {
          //No learned thresholds for the current lid yet, so insert a new row
          lrnObjTmp.setSuspconnthrsld(150);
          lrnObjTmp.setThreatconnthrsld(200);
          lrnObjTmp.setSuspconnratethrsld(150);
          lrnObjTmp.setThreatconnratethrsld(200);
          lrnObjTmp.setSusppktratethrsld(150);
          lrnObjTmp.setThreatpktratethrsld(200);
          lrnObjTmp.setSuspbyteratethrsld(150);
          lrnObjTmp.setThreatbyteratethrsld(200);
          lrnObjTmp.insert();
        }
        else
        {
          //Learned thresholds exist for the current lid, so update their max values
          lrnObjTmp.updateMaxValuesByLid(lid);
        }
        // From here on, lrnObj is the object just inserted or updated, so the groups show the
        // refreshed maxima.
        lrnObj = lrnObjTmp;

        // The result set is closed and the connection released once the row has been written.
        r.close();
        dbAccess.disconnect();
        query = "";
      }
      
      // All groups are enabled first; the checks below then disable each group in whole or in
      // part.
      enableThresholds(true);
      // A maximum of -1 in the learning properties disables the whole concurrent connection group.
      // Otherwise the learned maximum is shown and the check box ticked, and a threshold of -1 or
      // less disables its own fields.
      if(lrnObjProp.getMaxconn() != -1)
      {
        jTextFieldConcurrentConnThrsldLV.setText("" + lrnObj.getMaxconn());
        jCheckBoxMaxConn.setSelected(true);
        if(lrnObj.getSuspconnthrsld() > -1)
        {
          jTextFieldSuspConcurrentConnThrsldPercentage.setText("" + lrnObj.getSuspconnthrsld());
          // The computed value is maximum times percentage over 100. With integral values the
          // division truncates before the Double is built, so a maximum of 37 at 150 gives 5550 /
          // 100 = 55.
          jTextFieldSuspConcurrentConnThrsldCV.setText("" + new Double(lrnObj.getMaxconn()*lrnObj.getSuspconnthrsld()/100L).intValue());
        }
        else
          jTextFieldSuspConcurrentConnThrsldPercentage.setEnabled(false);
        
        if(lrnObj.getThreatconnthrsld() > -1)
        {
          jTextFieldThreatConcurrentConnThrsldPercentage.setText("" + lrnObj.getThreatconnthrsld());
          jTextFieldThreatConcurrentConnThrsldCV.setText("" + new Double(lrnObj.getMaxconn()*lrnObj.getThreatconnthrsld()/100L).intValue());
          // The stored action index selects limit or block. Only block, index 1, shows the stored
          // block time; otherwise the block time field is disabled.
          jComboBoxThreatConcurrentConnThrsldAction.setSelectedIndex(lrnObj.getThreatconnthrsldat());
          if (lrnObj.getThreatconnthrsldat()==1){
              jTextFieldThreatConcurrentConnThrsldBlockTime.setText("" + lrnObj.getThreatconnthrsldbt());
          }else{
              jTextFieldThreatConcurrentConnThrsldBlockTime.setEnabled(false);
          }
      }
        else
        {
          jTextFieldThreatConcurrentConnThrsldPercentage.setEnabled(false);
          jComboBoxThreatConcurrentConnThrsldAction.setEnabled(false);
          jTextFieldThreatConcurrentConnThrsldBlockTime.setEnabled(false);
        }
      }
      else
      {
        jCheckBoxMaxConn.setEnabled(false);
        jTextFieldSuspConcurrentConnThrsldPercentage.setEnabled(false);
        jTextFieldThreatConcurrentConnThrsldPercentage.setEnabled(false);
        jComboBoxThreatConcurrentConnThrsldAction.setEnabled(false);
        jTextFieldThreatConcurrentConnThrsldBlockTime.setEnabled(false);
      }

      // The connection rate group follows the same rules: its usability comes from the properties
      // maximum and its values from the threshold row.
      if(lrnObjProp.getMaxconnrate() != -1)
      {
        jTextFieldConnRateThrsldLV.setText("" + lrnObj.getMaxconnrate());
        jCheckBoxMaxConnRate.setSelected(true);
        if(lrnObj.getSuspconnratethrsld() > -1)
        {
          jTextFieldSuspConnRateThrsldPercentage.setText("" + lrnObj.getSuspconnratethrsld());
          jTextFieldSuspConnRateThrsldCV.setText("" + new Double(lrnObj.getMaxconnrate()*lrnObj.getSuspconnratethrsld()/100L).intValue());
        }
        else
          jTextFieldSuspConnRateThrsldPercentage.setEnabled(false);
        
        if(lrnObj.getThreatconnratethrsld() > -1)
        {
          jTextFieldThreatConnRateThrsldPercentage.setText("" + lrnObj.getThreatconnratethrsld());
          jTextFieldThreatConnRateThrsldCV.setText("" + new Double(lrnObj.getMaxconnrate()*lrnObj.getThreatconnratethrsld()/100L).intValue());
          jComboBoxThreatConnRateThrsldAction.setSelectedIndex(lrnObj.getThreatconnratethrsldat());
          if (lrnObj.getThreatconnratethrsldat()==1){
              jTextFieldThreatConnRateThrsldBlockTime.setText("" + lrnObj.getThreatconnratethrsldbt());
          }else{
              jTextFieldThreatConnRateThrsldBlockTime.setEnabled(false);
          }
        }
        else
        {
          jTextFieldThreatConnRateThrsldPercentage.setEnabled(false);
          jTextFieldThreatConnRateThrsldBlockTime.setEnabled(false);
          jComboBoxThreatConnRateThrsldAction.setEnabled(false);
        }
      }
      else
      {
        jCheckBoxMaxConnRate.setEnabled(false);
        jTextFieldSuspConnRateThrsldPercentage.setEnabled(false);
        jTextFieldThreatConnRateThrsldPercentage.setEnabled(false);
        jComboBoxThreatConnRateThrsldAction.setEnabled(false);
        jTextFieldThreatConnRateThrsldBlockTime.setEnabled(false);
      }

      // The packet rate group follows the same rules as the connection groups.
      if(lrnObjProp.getMaxpktrate() != -1)
      {
        jTextFieldPktRateThrsldLV.setText("" + lrnObj.getMaxpktrate());
        jCheckBoxMaxPktRate.setSelected(true);
        if(lrnObj.getSusppktratethrsld() > -1)
        {
          jTextFieldSuspPktRateThrsldPercentage.setText("" + lrnObj.getSusppktratethrsld());
          jTextFieldSuspPktRateThrsldCV.setText("" + new Double(lrnObj.getMaxpktrate()*lrnObj.getSusppktratethrsld()/100L).intValue());
        }
        else
          jTextFieldSuspPktRateThrsldPercentage.setEnabled(false);
        
        if(lrnObj.getThreatpktratethrsld() > -1)
        {
          jTextFieldThreatPktRateThrsldPercentage.setText("" + lrnObj.getThreatpktratethrsld());
          jTextFieldThreatPktRateThrsldCV.setText("" + new Double(lrnObj.getMaxpktrate()*lrnObj.getThreatpktratethrsld()/100L).intValue());
          jComboBoxThreatPktRateThrsldAction.setSelectedIndex(lrnObj.getThreatpktratethrsldat());
          if (lrnObj.getThreatpktratethrsldat()==1){
              jTextFieldThreatPktRateThrsldBlockTime.setText("" + lrnObj.getThreatpktratethrsldbt());
          }else{
              jTextFieldThreatPktRateThrsldBlockTime.setEnabled(false);
          }
        }
        else
        {
          jTextFieldThreatPktRateThrsldPercentage.setEnabled(false);
          jComboBoxThreatPktRateThrsldAction.setEnabled(false);
          jTextFieldThreatPktRateThrsldBlockTime.setEnabled(false);
        }
      }
      else
      {
        jCheckBoxMaxPktRate.setEnabled(false);
        jTextFieldSuspPktRateThrsldPercentage.setEnabled(false);
        jTextFieldThreatPktRateThrsldPercentage.setEnabled(false);
        jComboBoxThreatPktRateThrsldAction.setEnabled(false);
        jTextFieldThreatPktRateThrsldBlockTime.setEnabled(false);
      }

      // The byte rate group follows the same rules, but its computed values use long.
      if(lrnObjProp.getMaxbyterate() != -1)
      {
        jTextFieldByteRateThrsldLV.setText("" + lrnObj.getMaxbyterate());
        jCheckBoxMaxByteRate.setSelected(true);
        if(lrnObj.getSuspbyteratethrsld() > -1)
        {
          jTextFieldSuspByteRateThrsldPercentage.setText("" + lrnObj.getSuspbyteratethrsld());
          // longValue keeps large byte rate results whole, where the other groups use intValue.
          jTextFieldSuspByteRateThrsldCV.setText("" + new Double(lrnObj.getMaxbyterate()*lrnObj.getSuspbyteratethrsld()/100L).longValue());
        }
        else
          jTextFieldSuspByteRateThrsldPercentage.setEnabled(false);
        
        if(lrnObj.getThreatbyteratethrsld() > -1)
        {
          jTextFieldThreatByteRateThrsldPercentage.setText("" + lrnObj.getThreatbyteratethrsld());
          jTextFieldThreatByteRateThrsldCV.setText("" + new Double(lrnObj.getMaxbyterate()*lrnObj.getThreatbyteratethrsld()/100L).longValue());
          jComboBoxThreatByteRateThrsldAction.setSelectedIndex(lrnObj.getThreatbyteratethrsldat());
          if (lrnObj.getThreatbyteratethrsldat()==1){
                jTextFieldThreatByteRateThrsldBlockTime.setText("" + lrnObj.getThreatbyteratethrsldbt());
          }else{
                jTextFieldThreatByteRateThrsldBlockTime.setEnabled(false);
          }
        }
        else
        {
          jTextFieldThreatByteRateThrsldPercentage.setEnabled(false);
          jComboBoxThreatByteRateThrsldAction.setEnabled(false);
          jTextFieldThreatByteRateThrsldBlockTime.setEnabled(false);
        }
      }
      else
      {
        jCheckBoxMaxByteRate.setEnabled(false);
        jTextFieldSuspByteRateThrsldPercentage.setEnabled(false);
        jTextFieldThreatByteRateThrsldPercentage.setEnabled(false);
        jComboBoxThreatByteRateThrsldAction.setEnabled(false);
        jTextFieldThreatByteRateThrsldBlockTime.setEnabled(false);
      }
    }
    catch(Exception exe)
    {
      // Any failure, such as a missing properties row or a database error, is printed, and the
      // groups keep whatever had been filled so far.
      exe.printStackTrace();
      RuntimeVars.setDefaultCursor();
    }
    RuntimeVars.setDefaultCursor();
  }
  
  /**
   * Loads the Services tab. It selects and enables only tab 1, empties the table model and adds
   * one row per learned service of the current sensor and lid, in the column order jbInit defined.
   * The lid is used as is, so a lid of 0 simply runs the query with LID=0.
   */
  public void loadDataForServices()
  {
    try
    {
      RuntimeVars.setBusyCursor();
      GlobalOptions.GlobalLog.info("PanelLearningReport:Loading data for services");

      jTabbedPaneReport.setSelectedIndex(1);
      jTabbedPaneReport.setEnabledAt(0, false);
      jTabbedPaneReport.setEnabledAt(1, true);
      jTabbedPaneReport.setEnabledAt(2, false);
      // Emptying the model first means a reload replaces the rows instead of appending to them.
      modelServices.setRowCount(0);
      int lid = RuntimeVars.frameMain.panelLearning.lid;
      Trafficlearnedservices srvObj = new Trafficlearnedservices();
      // Rows are limited to the current sensor as well as the lid, giving a clause such as "
      // SensorID=3 AND LID=12".
      Vector srvVect = srvObj.retrieveAllWhere(" SensorID=" + RuntimeVars.sensorObj.getSensorid() + " AND LID=" + lid);
      Vector row = null;
      for(int i=0; i<srvVect.size(); i++)
      {
        srvObj = (Trafficlearnedservices)srvVect.elementAt(i);
        row = new Vector();
        row.add("" + srvObj.getRid());
        // The selected flag is stored as text such as "1". saveServicesSelection treats "1" or
        // "true" as selected.
        row.add("" + srvObj.getSelected());
        row.add("" + srvObj.getAddress1());
        row.add("" + srvObj.getSnet());
        row.add("" + srvObj.getProtocol());
        row.add("" + srvObj.getPort());
        // Direction and list type are converted from ids to display values. Column 7 must stay
        // text, because saveServicesSelection casts it to String and compares it with White List
        // and "0".
        row.add(RuntimeVars.getPacketDirectionFromID(srvObj.getPktdir()));
        row.add(RuntimeVars.getListTypeFromID(srvObj.getListtype()));
        modelServices.addRow(row);
      }
    }
    catch(Exception exe)
    {
      exe.printStackTrace();
      RuntimeVars.setDefaultCursor();
    }
    RuntimeVars.setDefaultCursor();
  }

  /**
   * Loads the URIs tab. It selects and enables only tab 2 and empties the URI model. When the lid
   * is not 0, it adds one row per learned URI of the current sensor and lid.
   */
  public void loadDataForURIs()
  {
    try
    {
      RuntimeVars.setBusyCursor();
      GlobalOptions.GlobalLog.info("PanelLearningReport:Loading data for URIs");

      jTabbedPaneReport.setSelectedIndex(2);
      jTabbedPaneReport.setEnabledAt(0, false);
      jTabbedPaneReport.setEnabledAt(1, false);
      jTabbedPaneReport.setEnabledAt(2, true);
      modelURIs.setRowCount(0);
      int lid = RuntimeVars.frameMain.panelLearning.lid;
       // A lid of 0 returns here, after the tab switch and after the table has been emptied.
       if(lid == 0)
      {
        RuntimeVars.setDefaultCursor();
        return;
      }
      Trafficlearneduri uriObj = new Trafficlearneduri();
      Vector uriVect = uriObj.retrieveAllWhere(" SensorID=" + RuntimeVars.sensorObj.getSensorid() + " AND LID=" + lid);
      Vector row = null;
      for(int i=0; i<uriVect.size(); i++)
      {
        uriObj = (Trafficlearneduri)uriVect.elementAt(i);
        row = new Vector();
        row.add("" + uriObj.getRid());
        row.add("" + uriObj.getSelected());
        row.add("" + uriObj.getUri());
        row.add("" + uriObj.getSnet());
        // address1 fills the destination column and address2 the source column, in the order of
        // the DIP and SIP headers.
        row.add("" + uriObj.getAddress1());
        row.add("" + uriObj.getAddress2());
        row.add(RuntimeVars.getListTypeFromID(uriObj.getListtype()));
        modelURIs.addRow(row);
      }
    }
    catch(Exception exe)
    {
      exe.printStackTrace();
      RuntimeVars.setDefaultCursor();
    }
    RuntimeVars.setDefaultCursor();
  }

  /**
   * Gives the list type column a combo editor with White List and Block List. A DefaultCellEditor
   * built on a combo stores the chosen item text in the cell. The save methods map that text to 0
   * for White List and to 1 for anything else.
   */
  public void setUpListTypeColumnForServices(JTable table, TableColumn listTypeColumn)
  {
    //Set up the editor for the list type cells.
    JComboBox comboBox = new JComboBox();
    comboBox.addItem("White List");//0 in the db
    comboBox.addItem("Block List");//1 in the db
    listTypeColumn.setCellEditor(new DefaultCellEditor(comboBox));

    // setOpaque is applied to the combo after it is wrapped, so it still affects the component the
    // editor shows.
    comboBox.setOpaque(false);
  }

  /**
   * Same editor setup for the URI table's list type column, column 6.
   */
  public void setUpListTypeColumnForURIs(JTable table, TableColumn listTypeColumn)
  {
    //Set up the editor for the list type cells.
    JComboBox comboBox = new JComboBox();
    comboBox.addItem("White List");//0 in the db
    comboBox.addItem("Block List");//1 in the db
    listTypeColumn.setCellEditor(new DefaultCellEditor(comboBox));

    comboBox.setOpaque(false);
  }

  /**
   * Writes "1" when the box is ticked and "0" when it is cleared into column 1 of every service
   * row. The values reach the database only when Save Selection runs saveServicesSelection. An
   * empty table leaves nothing to change.
   */
  void jCheckBoxServucesSelectAll_actionPerformed(ActionEvent e)
  {
    String sel = "1";
    if(!jCheckBoxServucesSelectAll.isSelected())
      sel = "0";
    for(int i=0; i<jTableServicesList.getRowCount(); i++)
      jTableServicesList.setValueAt(sel, i, 1);
   }

  /**
   * Same select-all behaviour for the URI table, writing into its column 1.
   */
  void jCheckBoxURISelectAll_actionPerformed(ActionEvent e)
  {
    String sel = "1";
    if(!jCheckBoxURISelectAll.isSelected())
      sel = "0";
    for(int i=0; i<jTableURIList.getRowCount(); i++)
      jTableURIList.setValueAt(sel, i, 1);
  }

  /**
   * Asks for existing profiles of the current sensor and adds learned items to each chosen one.
   * Threshold filters are added when neither services nor URIs were learned, service records when
   * only services were, and URI records when only URIs were. With both learned, nothing is added.
   * Afterwards it starts sync blinking and reloads the profile panel.
   */
  void jButtonAddToProfile_actionPerformed(ActionEvent e)
  {
    try
    {
      RuntimeVars.setBusyCursor();
      DialogMultipleSelections dms = new DialogMultipleSelections();
      dms.loadDataForProfiles(RuntimeVars.sensorObj.getSensorid());
      dms.setVisible(true);
      // The selections are read after setVisible returns. Each element is used as a profile id in
      // a clause such as " ProfileID=7".
      Vector pList = dms.getUserSelections();
      Trafficprofile tlp = new Trafficprofile();

      int lid = RuntimeVars.frameMain.panelLearning.lid;
      
      //Get the learning properties
      Trafficlearningproperties lrnObjProp = new Trafficlearningproperties();
      // The learning flags are read fresh from the properties row, not from learnServices and
      // learnURIs. A missing row throws and skips every profile.
      Vector lrnPropVect = lrnObjProp.retrieveAllWhere(" LID=" + lid);
      lrnObjProp = (Trafficlearningproperties)lrnPropVect.elementAt(0);
      
      for(int i=0; i<pList.size(); i++)
      {
        // Each chosen id is looked up to get its profile and sensor ids. An id with no row makes
        // elementAt(0) throw, which ends the loop for the remaining profiles.
        tlp = (Trafficprofile)tlp.retrieveAllWhere(" ProfileID=" + pList.elementAt(i)).elementAt(0);
        
        //Depending on what was learned, add threshold filters, services or URIs to the profile
        if(lrnObjProp.getLrnservice() == -1 && lrnObjProp.getLrnuri() == -1 )
        {
          // Threshold filters are built from the current widget state, so the properties panel and
          // the Thresholds tab must have been loaded for this lid. Each call inserts at most one
          // filter.
          createConnThresholdsFilter(tlp.getProfileid(), tlp.getSensorid());
          createTrafficRateThresholdsFilter(tlp.getProfileid(), tlp.getSensorid());
        }
        else if(lrnObjProp.getLrnservice() != -1 && lrnObjProp.getLrnuri() == -1 ){
            // Passing false turns on the duplicate check against the services already in the
            // profile.
            createServicesFilter(tlp.getProfileid(), tlp.getSensorid(), false);
        }
        else if(lrnObjProp.getLrnservice() == -1 && lrnObjProp.getLrnuri() != -1 ){
            createURIFilter(tlp.getProfileid(), tlp.getSensorid(), false);
        }
      }
      // Runs after all profiles are handled, and only when no exception occurred, so the profile
      // panel shows the new records.
      RuntimeVars.frameMain.startBlinkSync();
      RuntimeVars.frameMain.panelTrafficAnomaly.jPanelProfile.loadData();
    }
    catch(Exception exe)
    {
      exe.printStackTrace();
      RuntimeVars.setDefaultCursor();
    }
    RuntimeVars.setDefaultCursor();
  }

  /**
   * Copies each learned service of the current sensor and lid saved with Selected=1 into a new
   * service record of profile pid and sensor sid. Each record is enabled and keeps the learned
   * list type. For an existing profile, a record is inserted only when isDuplicateService finds no
   * match; for a new profile, every record is inserted. An exception is printed and stops the
   * remaining rows.
   */
  void createServicesFilter(int pid, int sid, boolean newProfile)
  {
    try
    {
      int lid = RuntimeVars.frameMain.panelLearning.lid;
      if(lid == 0)
        return;
            Trafficlearnedservices talObj = new Trafficlearnedservices();
            Trafficservices trafficAnomalyObj = new Trafficservices();
            // Only rows already saved as selected count, so table edits not yet written by Save
            // Selection are ignored.
            Vector srvVect = talObj.retrieveAllWhere(" SensorID=" + RuntimeVars.sensorObj.getSensorid() + " AND LID=" + lid + " AND Selected=1");
            Vector row = null;
            for(int i=0; i<srvVect.size(); i++)
            {
              // A fresh record for each row keeps the values of one service from carrying into the
              // next insert.
              trafficAnomalyObj = new Trafficservices();
              talObj = (Trafficlearnedservices)srvVect.elementAt(i);
              trafficAnomalyObj.setAddress1(talObj.getAddress1());
              trafficAnomalyObj.setSensorid(sid);
              trafficAnomalyObj.setProfileid(pid);
              trafficAnomalyObj.setProtocol(talObj.getProtocol());
              trafficAnomalyObj.setSnet(talObj.getSnet());
              trafficAnomalyObj.setPktdir(talObj.getPktdir());
              trafficAnomalyObj.setPort(talObj.getPort());
              trafficAnomalyObj.setEnabled(1);
              trafficAnomalyObj.setListtype(talObj.getListtype());
              trafficAnomalyObj.setServicename(trafficAnomalyObj.getSnet()+"_"+trafficAnomalyObj.getAddress1()+"_"+trafficAnomalyObj.getProtocol()+"_"+trafficAnomalyObj.getPort());
              // A new profile has no earlier services, so the duplicate query is skipped.
              if(newProfile)
                trafficAnomalyObj.insert();
              else if (!isDuplicateService(trafficAnomalyObj,pid))
                trafficAnomalyObj.insert();
            }
    }
    catch(Exception exe)
    {
      exe.printStackTrace();
    }
  }

  /**
   * Reports whether profile pid already holds a service with the same protocol, subnet, address
   * and port, among the services of the same sensor and packet direction. Candidates are narrowed
   * by the database query. The other fields are compared as exact, case-sensitive text, so TCP and
   * tcp differ. A failing query is printed and counts as no duplicate.
   */
  public boolean isDuplicateService(Trafficservices ser, int pid){
      boolean res = false;
      try{
      Trafficservices traSrvObj = new Trafficservices();
      Vector srvList = traSrvObj.retrieveAllWhere(" ProfileID="+pid+" AND SensorID="+ser.getSensorid()+" AND PktDir="+ser.getPktdir());
      for(int i=0; i<srvList.size(); i++)
      {
        Trafficservices cur = (Trafficservices)srvList.elementAt(i);
        // Each pair of fields is turned into text with String.valueOf before sameText compares it,
        // so numeric and text fields are handled the same way.
        if(sameText(String.valueOf(cur.getProtocol()), String.valueOf(ser.getProtocol()))
            && sameText(String.valueOf(cur.getSnet()), String.valueOf(ser.getSnet()))
            && sameText(String.valueOf(cur.getAddress1()), String.valueOf(ser.getAddress1()))
            && sameText(String.valueOf(cur.getPort()), String.valueOf(ser.getPort())))
          return true;
      }
      }catch(Exception exe){
          exe.printStackTrace();
      }
      return res;
    }
  /**
   * Copies each learned URI of the current sensor and lid saved with Selected=1 into an enabled
   * URI record of profile pid and sensor sid, keeping the addresses, subnet and list type. For an
   * existing profile, isDuplicateURI decides whether to insert. An exception is printed and stops
   * the remaining rows.
   */
  void createURIFilter(int pid, int sid, boolean newProfile)
  {
    try
    {
      int lid = RuntimeVars.frameMain.panelLearning.lid;
      if(lid == 0)
        return;
            Trafficlearneduri talObj = new Trafficlearneduri();
            Trafficuri uriObj = new Trafficuri();
            Vector uriVect = talObj.retrieveAllWhere(" SensorID=" + RuntimeVars.sensorObj.getSensorid() + " AND LID=" + lid + " AND Selected=1");
            Vector row = null;
            for(int i=0; i<uriVect.size(); i++)
            {
                uriObj = new Trafficuri();
              talObj = (Trafficlearneduri)uriVect.elementAt(i);
              uriObj.setEnabled(1);
              uriObj.setProfileid(pid);
              uriObj.setSensorid(sid);
              // Each stored URI gets the prefix "f-", so "login.php" becomes "f-login.php".
              // isDuplicateURI compares the prefixed text, so it matches URIs added this same way.
              uriObj.setUri("f-"+talObj.getUri());
              uriObj.setAddress1(talObj.getAddress1());
              uriObj.setAddress2(talObj.getAddress2());
              uriObj.setSnet(talObj.getSnet());
              uriObj.setListtype(talObj.getListtype());
              // A new profile inserts every URI without the duplicate query.
              if(newProfile)
                uriObj.insert();
              else if(!isDuplicateURI(uriObj,pid))
                  uriObj.insert();
            }
    }
    catch(Exception exe)
    {
      exe.printStackTrace();
    }
  }

  /**
   * Reports whether profile pid already holds a URI record with the same URI, subnet and both
   * addresses, among the records of the same sensor and packet direction. The comparison is exact
   * text. A failing query is printed and counts as no duplicate.
   */
  public boolean isDuplicateURI(Trafficuri uri, int pid){
      boolean res = false;
      try{
      Trafficuri traURIObj = new Trafficuri();
      Vector uriList = traURIObj.retrieveAllWhere(" ProfileID="+pid+" AND SensorID="+uri.getSensorid()
              +" AND PktDir="+uri.getPktdir());
      for(int i=0; i<uriList.size(); i++)
      {
        Trafficuri cur = (Trafficuri)uriList.elementAt(i);
        if(sameText(String.valueOf(cur.getUri()), String.valueOf(uri.getUri()))
            && sameText(String.valueOf(cur.getSnet()), String.valueOf(uri.getSnet()))
            && sameText(String.valueOf(cur.getAddress1()), String.valueOf(uri.getAddress1()))
            && sameText(String.valueOf(cur.getAddress2()), String.valueOf(uri.getAddress2())))
          return true;
      }
      }catch(Exception exe){
          exe.printStackTrace();
      }
      return res;

  }

  /**
   * Exact, case-sensitive equality used by both duplicate checks, so "TCP" and "tcp" do not match.
   */
  private static boolean sameText(String a, String b)
  {
    return a.equals(b);
  }

    /**
     * Inserts one connection threshold filter into profile pid for sensor sid, only when the
     * concurrent connection or connection rate group is both enabled and ticked. Address, port,
     * protocol and subnet come from the property widgets, and the name and packet direction from
     * the lrnObj field. The filter id and detection string come from
     * getDetectStrForConnThresholds.
     */
    void createConnThresholdsFilter(int pid, int sid)
    {
      try
      {
          // If the concurrent group is disabled and the rate group is enabled but not ticked, both
          // halves are true and nothing is inserted.
          if((!jCheckBoxMaxConn.isEnabled() || !jCheckBoxMaxConn.isSelected()) &&
                  (!jCheckBoxMaxConnRate.isEnabled() || !jCheckBoxMaxConnRate.isSelected()))
              return;
          Trafficfilters trafficAnomalyObj = new Trafficfilters();

          // The filter address follows the destination IP choice. It is ANY by default, $INT_NET
          // or $EXT_NET for the database choice, or the raw custom text.
          String sScanOn = "ANY";
          if(jRadioButtonCheckOnIPDB.isSelected())
          {
            if(jComboBoxCheckOnIPDB.getSelectedItem().toString().equalsIgnoreCase("Internal"))
                sScanOn = "$INT_NET";
            else if(jComboBoxCheckOnIPDB.getSelectedItem().toString().equalsIgnoreCase("External"))
                sScanOn = "$EXT_NET";
          }
          else if(jRadioButtonCheckOnIPCustom.isSelected())
          {
            sScanOn = jTextFieldCheckOnIPCustom.getText();
          }

          trafficAnomalyObj.setProfileid(pid);
          trafficAnomalyObj.setSensorid(sid);
          trafficAnomalyObj.setFiltername(lrnObj.getLname());
          trafficAnomalyObj.setProtocol(jComboBoxProtocol.getSelectedItem().toString());
          trafficAnomalyObj.setSnet(jTextFieldSnet.getText().trim());
          trafficAnomalyObj.setAddress1(sScanOn);
          // The port defaults to ANY and takes the trimmed custom destination port only when that
          // radio is selected.
          trafficAnomalyObj.setPort("ANY");
          if(jRadioButtonCheckOnPortCustom.isSelected())
            trafficAnomalyObj.setPort(jTextFieldCheckOnPortCustom.getText().trim());
          trafficAnomalyObj.setPktdir(lrnObj.getPktdir());

          //set the detectstr here
          trafficAnomalyObj = getDetectStrForConnThresholds(trafficAnomalyObj);

          // The filter is saved enabled once its id and detection string are set. Any exception is
          // printed and ends the method.
          trafficAnomalyObj.setEnabled(1);
          trafficAnomalyObj.insert();
      }
      catch(Exception exe)
      {
        exe.printStackTrace();
      }
    }

    /**
     * Same as createConnThresholdsFilter, but gated on the packet rate and byte rate groups and
     * finished by getDetectStrForTrafficRateThresholds. A profile can therefore receive two
     * separate filters from one learning.
     */
    void createTrafficRateThresholdsFilter(int pid, int sid)
    {
      try
      {
          if((!jCheckBoxMaxPktRate.isEnabled() || !jCheckBoxMaxPktRate.isSelected()) &&
                  (!jCheckBoxMaxByteRate.isEnabled() || !jCheckBoxMaxByteRate.isSelected()))
              return;
          Trafficfilters trafficAnomalyObj = new Trafficfilters();

          String sScanOn = "ANY";
          if(jRadioButtonCheckOnIPDB.isSelected())
          {
            if(jComboBoxCheckOnIPDB.getSelectedItem().toString().equalsIgnoreCase("Internal"))
                sScanOn = "$INT_NET";
            else if(jComboBoxCheckOnIPDB.getSelectedItem().toString().equalsIgnoreCase("External"))
                sScanOn = "$EXT_NET";
          }
          else if(jRadioButtonCheckOnIPCustom.isSelected())
          {
            sScanOn = jTextFieldCheckOnIPCustom.getText();
          }

          trafficAnomalyObj.setProfileid(pid);
          trafficAnomalyObj.setSensorid(sid);
          trafficAnomalyObj.setFiltername(lrnObj.getLname());
          trafficAnomalyObj.setProtocol(jComboBoxProtocol.getSelectedItem().toString());
          trafficAnomalyObj.setSnet(jTextFieldSnet.getText().trim());
          trafficAnomalyObj.setAddress1(sScanOn);
          trafficAnomalyObj.setPort("ANY");
          if(jRadioButtonCheckOnPortCustom.isSelected())
            trafficAnomalyObj.setPort(jTextFieldCheckOnPortCustom.getText().trim());
          trafficAnomalyObj.setPktdir(lrnObj.getPktdir());

          //set the detectstr here
          trafficAnomalyObj = getDetectStrForTrafficRateThresholds(trafficAnomalyObj);

          trafficAnomalyObj.setEnabled(1);
          trafficAnomalyObj.insert();
      }
      catch(Exception exe)
      {
        exe.printStackTrace();
      }
    }

    /**
     * Picks the filter id and builds the connection filter's detection string of
     * semicolon-separated key:value parts. The id is one above the largest id the query returns,
     * or 400000 when that value is 0. Without a database connection, or on an SQL error, the
     * string keeps fid:0 and the object's filter id is not set.
     */
    public Trafficfilters getDetectStrForConnThresholds(Trafficfilters trafficAnomalyObj)
    {
      String sDetect = "TRF_CONN_FILTER=fid:0;";
        DatabaseAccess dbAccess = new DatabaseAccess();
        if(dbAccess.connect())
        {
            String query = DatabaseQueryBuilder.queryForDialogTAInAddEditjButtonOkMaxFilterID();
            ResultSet r = null;
            try{
               r = dbAccess.executeQuery(query);
               r.next();
               if(r.getInt(1) == 0)//No traffic filters
               {
                   sDetect = "TRF_CONN_FILTER=fid:" + 400000 + ";";
                   trafficAnomalyObj.setFilterid(400000);
               }
               else{
                   // A largest id of 400012, for example, gives fid:400013, both in the string and
                   // as the object's filter id.
                   sDetect = "TRF_CONN_FILTER=fid:" + (r.getInt(1)+1) + ";";
                   trafficAnomalyObj.setFilterid(r.getInt(1)+1);
                }
            }catch(SQLException ex){
                ex.printStackTrace();
            }
        }
      // A finished string could read
      // TRF_CONN_FILTER=fid:400000;snet:corp;proto:TCP;direction:inbound;logthrsld:100;logtimethrsld:1;dip:ANY;sip:ANY;sp:ANY;dp:ANY;conn_thrsld_susp:55;conn_thrsld_threat:74,limit;
      sDetect += "snet:" + jTextFieldSnet.getText() + ";";
      sDetect += "proto:" + jComboBoxProtocol.getSelectedItem() + ";";
      //The direction follows the filter's packet direction
      if(trafficAnomalyObj.getPktdir() == 0)
        sDetect += "direction:inbound;";
      else
        sDetect += "direction:outbound;";

      // The log thresholds are fixed values and are not taken from any widget.
      sDetect += "logthrsld:100;";
      sDetect += "logtimethrsld:1;";
      sDetect += getSelectorStr();
      sDetect += getConnThresholds();
      trafficAnomalyObj.setFilterstr(sDetect);

      return trafficAnomalyObj;
    }

    /**
     * Rate counterpart of getDetectStrForConnThresholds. It uses the same id selection and common
     * parts, is headed TRF_RATE_FILTER, and ends with the packet and byte rate parts from
     * getTrafficRateThresholds.
     */
    public Trafficfilters getDetectStrForTrafficRateThresholds(Trafficfilters trafficAnomalyObj)
    {
      String sDetect = "TRF_RATE_FILTER=fid:0;";
        DatabaseAccess dbAccess = new DatabaseAccess();
        if(dbAccess.connect())
        {
            String query = DatabaseQueryBuilder.queryForDialogTAInAddEditjButtonOkMaxFilterID();
            ResultSet r = null;
            try{
               r = dbAccess.executeQuery(query);
               r.next();
               if(r.getInt(1) == 0)//No traffic filters
               {
                   sDetect = "TRF_RATE_FILTER=fid:" + 400000 + ";";
                   trafficAnomalyObj.setFilterid(400000);
               }
               else{
                   sDetect = "TRF_RATE_FILTER=fid:" + (r.getInt(1)+1) + ";";
                   trafficAnomalyObj.setFilterid (r.getInt(1)+1);
               }
            }catch(SQLException ex){
                ex.printStackTrace();
            }
        }
      sDetect += "snet:" + jTextFieldSnet.getText() + ";";
      sDetect += "proto:" + jComboBoxProtocol.getSelectedItem() + ";";
      //The direction follows the filter's packet direction
      if(trafficAnomalyObj.getPktdir() == 0)
        sDetect += "direction:inbound;";
      else
        sDetect += "direction:outbound;";

      sDetect += "logthrsld:100;";
      sDetect += "logtimethrsld:1;";
      sDetect += getSelectorStr();
      sDetect += getTrafficRateThresholds();
      trafficAnomalyObj.setFilterstr(sDetect);

      return trafficAnomalyObj;
    }

    /**
     * Builds the dip, sip, sp and dp parts from the four radio groups, in that order. Any gives
     * ANY, and the database choice gives $INT_NET or $EXT_NET. A custom choice gives the trimmed
     * text, prefixed with ! when its Not box is ticked. Empty results are left out, so a custom
     * source port with an empty field adds no sp part.
     */
    public String getSelectorStr()
    {
      String sSip = "";
      String sDip = "";
      String sSp = "";
      String sDp = "";

      String sSIpdb = (String)jComboBoxFromIPDB.getSelectedItem();
      String sSIpCustom = jTextFieldFromIPCustom.getText().trim();
      String sSpCustom = jTextFieldFromPortCustom.getText().trim();
      String sDIpdb = (String)jComboBoxCheckOnIPDB.getSelectedItem();
      String sDIpCustom = jTextFieldCheckOnIPCustom.getText().trim();
      String sDpCustom = jTextFieldCheckOnPortCustom.getText().trim();

      //Source IP selections
      if(jRadioButtonFromIPAny.isSelected())
        sSip = "ANY";
      else if(jRadioButtonFromIPDB.isSelected())
      {
        // The database choice maps only Internal and External. Any other item leaves sSip empty,
        // which drops the sip part.
        if(sSIpdb.equalsIgnoreCase("internal"))
          sSip = "$INT_NET";
        else if(sSIpdb.equalsIgnoreCase("external"))
          sSip = "$EXT_NET";
      }
      else if(jRadioButtonFromIPCustom.isSelected())
      {
        sSip = sSIpCustom;
        if(jCheckBoxFromIPCustomNot.isSelected())
          sSip = "!" + sSip;
      }

      //Destination IP selection
      if(jRadioButtonCheckOnIPAny.isSelected())
        sDip = "ANY";
      else if(jRadioButtonCheckOnIPDB.isSelected())
      {
        if(sDIpdb.equalsIgnoreCase("internal"))
          sDip = "$INT_NET";
        else if(sDIpdb.equalsIgnoreCase("external"))
          sDip = "$EXT_NET";
      }
      else if(jRadioButtonCheckOnIPCustom.isSelected())
      {
        sDip = sDIpCustom;
        if(jCheckBoxCheckOnIPCustomNot.isSelected())
          sDip = "!" + sDip;
      }
      //Destination Port
      if(jRadioButtonCheckOnPortAny.isSelected())
        sDp = "ANY";
      else if(jRadioButtonCheckOnPortCustom.isSelected())
      {
        sDp = sDpCustom;
        if(jCheckBoxCheckOnPortCustomNot.isSelected())
          sDp = "!" + sDp;
      }
      //Source Port
      if(jRadioButtonFromPortAny.isSelected())
        sSp = "ANY";
      else if(jRadioButtonFromPortCustom.isSelected())
      {
        sSp = sSpCustom;
        if(jCheckBoxFromPortCustomNot.isSelected())
          sSp = "!" + sSp;
      }

      String sSelect = "";

      if(sDip != null && !sDip.trim().equals(""))
        sSelect += "dip:" + sDip + ";";
      if(sSip != null && !sSip.trim().equals(""))
        sSelect += "sip:" + sSip + ";";
      if(sSp != null && !sSp.trim().equals(""))
        sSelect += "sp:" + sSp + ";";
      if(sDp != null && !sDp.trim().equals(""))
        sSelect += "dp:" + sDp + ";";

      return sSelect;
    }
    
    /**
     * Returns the concurrent connection and connection rate parts, each only for a group whose
     * check box is enabled and ticked. The parts use the computed-value fields, not the
     * percentages. An empty computed field drops its part.
     */
    public String getConnThresholds()
    {
      String sDetect = "";
      
      if(jCheckBoxMaxConn.isEnabled() && jCheckBoxMaxConn.isSelected())
      {
        if(!jTextFieldSuspConcurrentConnThrsldCV.getText().trim().equals(""))
          sDetect += "conn_thrsld_susp:" + jTextFieldSuspConcurrentConnThrsldCV.getText().trim() + ";"; 
        if(!jTextFieldThreatConcurrentConnThrsldCV.getText().trim().equals(""))
        {
          // The threat part ends with the action. Block, index 1, with time 300 gives
          // "conn_thrsld_threat:74,block,300;"; otherwise the part is
          // "conn_thrsld_threat:74,limit;".
          sDetect += "conn_thrsld_threat:" + jTextFieldThreatConcurrentConnThrsldCV.getText().trim() + ",";
          //"conn_thrsld_threat:variable,action,time"
          if(jComboBoxThreatConcurrentConnThrsldAction.getSelectedIndex() == 1)
            sDetect += "block," + jTextFieldThreatConcurrentConnThrsldBlockTime.getText().trim();
          else
            sDetect += "limit";
          sDetect += ";";
        }
      }
      if(jCheckBoxMaxConnRate.isEnabled() && jCheckBoxMaxConnRate.isSelected())
      {
        if(!jTextFieldSuspConnRateThrsldCV.getText().trim().equals(""))
          sDetect += "conn_rate_susp:" + jTextFieldSuspConnRateThrsldCV.getText().trim() + ";"; 
        if(!jTextFieldThreatConnRateThrsldCV.getText().trim().equals(""))
        {
          sDetect += "conn_rate_threat:" + jTextFieldThreatConnRateThrsldCV.getText().trim() + ",";
          //"conn_rate_threat:variable,action,time"
          if(jComboBoxThreatConnRateThrsldAction.getSelectedIndex() == 1)
            sDetect += "block," + jTextFieldThreatConnRateThrsldBlockTime.getText().trim();
          else
            sDetect += "limit";
          sDetect += ";";
        }
      }
      
      return sDetect;
    }

    /**
     * Returns the packet rate and byte rate parts under the same rules as getConnThresholds, each
     * only for a group that is enabled and ticked, with values taken from the computed fields.
     */
    public String getTrafficRateThresholds()
    {
      String sDetect = "";
      if(jCheckBoxMaxPktRate.isEnabled() && jCheckBoxMaxPktRate.isSelected())
      {
        if(!jTextFieldSuspPktRateThrsldCV.getText().trim().equals(""))
          sDetect += "pkt_rate_susp:" + jTextFieldSuspPktRateThrsldCV.getText().trim() + ";"; 
        if(!jTextFieldThreatPktRateThrsldCV.getText().trim().equals(""))
        {
          // A packet rate threat of 2468 with limit, for example, gives
          // "pkt_rate_threat:2468,limit;".
          sDetect += "pkt_rate_threat:" + jTextFieldThreatPktRateThrsldCV.getText().trim() + ",";
          if(jComboBoxThreatPktRateThrsldAction.getSelectedIndex() == 1)
            sDetect += "block," + jTextFieldThreatPktRateThrsldBlockTime.getText().trim();
          else
            sDetect += "limit";
          sDetect += ";";
        }
      }
      if(jCheckBoxMaxByteRate.isEnabled() && jCheckBoxMaxByteRate.isSelected())
      {
        if(!jTextFieldSuspByteRateThrsldCV.getText().trim().equals(""))
          sDetect += "byte_rate_susp:" + jTextFieldSuspByteRateThrsldCV.getText().trim() + ";"; 
        if(!jTextFieldThreatByteRateThrsldCV.getText().trim().equals(""))
        {
          sDetect += "byte_rate_threat:" + jTextFieldThreatByteRateThrsldCV.getText().trim() + ",";
          if(jComboBoxThreatByteRateThrsldAction.getSelectedIndex() == 1)
            sDetect += "block," + jTextFieldThreatByteRateThrsldBlockTime.getText().trim();
          else
            sDetect += "limit";
          sDetect += ";";
        }
      }
      return sDetect;
    }


    /**
     * Shows the busy cursor while saveSelections runs. Each save step catches its own exceptions.
     */
    void jButtonSaveSelection_actionPerformed(ActionEvent e)
  {
    RuntimeVars.setBusyCursor();
    saveSelections();
    RuntimeVars.setDefaultCursor();
  }

  /**
   * Validates the percentage and block time fields of each threshold group whose action combo is
   * enabled. It returns the joined results of FieldValidator.validateInteger, and saveThresholds
   * treats an empty result as valid. Percentages must be integers from 0 to 999, and block times
   * from 1 to 65535 when block is selected. A group whose action combo is disabled is skipped
   * entirely.
   */
  private String checkThresholds()
  {
    String res = "";
    try
    {
        if(jComboBoxThreatConcurrentConnThrsldAction.isEnabled())
        {
            // Each check is labelled with the group check box text and the field label, joined by
            // a colon and two spaces.
            res += FieldValidator.validateInteger(jCheckBoxMaxConn.getText() + ":  " + jLabelSuspConcurrentConnThrsldPercentage.getText(), jTextFieldSuspConcurrentConnThrsldPercentage.getText(), true, 0, 999);
            res += FieldValidator.validateInteger(jCheckBoxMaxConn.getText() + ":  " + jLabelThreatConcurrentConnThrsldPercentage.getText(), jTextFieldThreatConcurrentConnThrsldPercentage.getText(), true, 0, 999);
            if(jComboBoxThreatConcurrentConnThrsldAction.getSelectedItem().equals("block"))
                res += FieldValidator.validateInteger(jCheckBoxMaxConn.getText() + ":  " + jLabelThreatConcurrentConnThrsldBlockTime.getText(), jTextFieldThreatConcurrentConnThrsldBlockTime.getText(), true, 1, 65535);
        }
        if(jComboBoxThreatConnRateThrsldAction.isEnabled())
        {
            res += FieldValidator.validateInteger(jCheckBoxMaxConnRate.getText() + ":  " +jLabelSuspConnRateThrsld.getText(), jTextFieldSuspConnRateThrsldPercentage.getText(), true, 0, 999);
            res += FieldValidator.validateInteger(jCheckBoxMaxConnRate.getText() + ":  " +jLabelThreatConnRateThrsld.getText(), jTextFieldThreatConnRateThrsldPercentage.getText(), true, 0, 999);
            if(jComboBoxThreatConnRateThrsldAction.getSelectedItem().equals("block"))
                res += FieldValidator.validateInteger(jCheckBoxMaxConnRate.getText() + ":  " +jLabelThreatConnRateThrsldBlockTime.getText(), jTextFieldThreatConnRateThrsldBlockTime.getText(), true, 1, 65535);        
        }
        if(jComboBoxThreatPktRateThrsldAction.isEnabled())
        {
            res += FieldValidator.validateInteger(jCheckBoxMaxPktRate.getText() + ":  " +jLabelSuspPktRateThrsld.getText(), jTextFieldSuspPktRateThrsldPercentage.getText(), true, 0, 999);
            res += FieldValidator.validateInteger(jCheckBoxMaxPktRate.getText() + ":  " + jLabelThreatPktRateThrsld.getText(), jTextFieldThreatPktRateThrsldPercentage.getText(), true, 0, 999);
            if(jComboBoxThreatPktRateThrsldAction.getSelectedItem().equals("block"))
                res += FieldValidator.validateInteger(jCheckBoxMaxPktRate.getText() + ":  " + jLabelThreatPktRateThrsldBlockTime.getText(), jTextFieldThreatPktRateThrsldBlockTime.getText(), true, 1, 65535);
        }
        if(jComboBoxThreatByteRateThrsldAction.isEnabled())
        {
            res += FieldValidator.validateInteger(jCheckBoxMaxByteRate.getText() + ":  " + jLabelSuspByteRateThrsld.getText(), jTextFieldSuspByteRateThrsldPercentage.getText(), true, 0, 999);
            res += FieldValidator.validateInteger(jCheckBoxMaxByteRate.getText() + ":  " + jLabelThreatByteRateThrsld.getText(), jTextFieldThreatByteRateThrsldPercentage.getText(), true, 0, 999);
            if(jComboBoxThreatByteRateThrsldAction.getSelectedItem().equals("block"))
                res += FieldValidator.validateInteger(jCheckBoxMaxByteRate.getText() + ":  " +jLabelThreatByteRateThrsldBlockTime.getText(), jTextFieldThreatByteRateThrsldBlockTime.getText(), true, 1, 65535);
        }
    }
    catch(Exception exe)
    {
      exe.printStackTrace();
    }
    return res;
  }

  /**
   * Threshold fields are validated only when neither services nor URIs were learned, according to
   * the flags loadDataForGeneral cached. In every other case the result is empty.
   */
  private String checkFields()
  {
    String res = "";
    if(learnServices == -1 && learnURIs == -1)
        res = checkThresholds();
    return res;
  }

  /**
   * Saves in a fixed order: thresholds, then service selections, then URI selections. A validation
   * error only stops saveThresholds, so the table selections are still written.
   */
  private void saveSelections()
  {
    saveThresholds();
    saveServicesSelection();
    saveURIsSelection();
  }

  /**
   * Validates, then copies the Thresholds tab into the stored threshold row of the current lid and
   * updates it by key. Nothing is written when validation fails, the lid is 0 or no row exists.
   * Percentages are parsed with Integer.parseInt, so an empty or non-numeric field throws
   * NumberFormatException, the catch prints it, and updateByKey is skipped for every group.
   */
  private void saveThresholds()
  {
    try
    {
      GlobalOptions.GlobalLog.info("PanelLearningReport:Loading data for Thresholds");
      // Validation messages are shown in a DialogOk wrapped in the HTML tags from RuntimeVars, and
      // the method returns without saving.
      String err = checkFields();
      if(!err.equals(""))
      {
            new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_PortScan"), RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("The_Following_errors")
                 + RuntimeVars.breakTag + err + RuntimeVars.endHtmlTag, true).setVisible(true);
            return;
      }
      // Nothing is saved for lid 0, and the threshold row is looked up only after validation
      // passed.
      int lid = RuntimeVars.frameMain.panelLearning.lid;
      if(lid == 0)
        return;
      Trafficlearnedthrslds lrnObj = new Trafficlearnedthrslds();
      Vector lrnVect = lrnObj.retrieveAllWhere(" LID=" + lid);
      if(lrnVect.size()==0)
        return;
      lrnObj = (Trafficlearnedthrslds)lrnVect.elementAt(0);
      // A group whose stored maximum in the threshold row is -1 keeps its stored values. Otherwise
      // the selection flag becomes 1 when the check box is ticked and 0 when it is not. An enabled
      // group also takes the typed percentages for every threshold above -1.
      if(lrnObj.getMaxconn() != -1)
      {
        if(jCheckBoxMaxConn.isSelected())
          lrnObj.setMaxconnsel(1);
        else
          lrnObj.setMaxconnsel(0);
        if(jCheckBoxMaxConn.isEnabled())
        {
          if(lrnObj.getSuspconnthrsld() > -1)
            lrnObj.setSuspconnthrsld(Integer.parseInt(jTextFieldSuspConcurrentConnThrsldPercentage.getText()));
          if(lrnObj.getThreatconnthrsld() > -1)
          {
            lrnObj.setThreatconnthrsld(Integer.parseInt(jTextFieldThreatConcurrentConnThrsldPercentage.getText()));
            lrnObj.setThreatconnthrsldat(jComboBoxThreatConcurrentConnThrsldAction.getSelectedIndex());
            // The block time is stored only for block, index 1. With limit, the block time already
            // in the row stays.
            if (jComboBoxThreatConcurrentConnThrsldAction.getSelectedIndex()==1){
                lrnObj.setThreatconnthrsldbt(Integer.parseInt(jTextFieldThreatConcurrentConnThrsldBlockTime.getText()));
            }
          }
        }
      }
      if(lrnObj.getMaxconnrate()!= -1)
      {
        if(jCheckBoxMaxConnRate.isSelected())
          lrnObj.setMaxconnratesel(1);
        else
          lrnObj.setMaxconnratesel(0);
        if(jCheckBoxMaxConnRate.isEnabled())
        {
          if(lrnObj.getSuspconnratethrsld() > -1)
            lrnObj.setSuspconnratethrsld(Integer.parseInt(jTextFieldSuspConnRateThrsldPercentage.getText()));
          if(lrnObj.getThreatconnratethrsld() > -1)
          {
            lrnObj.setThreatconnratethrsld(Integer.parseInt(jTextFieldThreatConnRateThrsldPercentage.getText()));
            lrnObj.setThreatconnratethrsldat(jComboBoxThreatConnRateThrsldAction.getSelectedIndex());
            if (jComboBoxThreatConnRateThrsldAction.getSelectedIndex()==1){
                lrnObj.setThreatconnratethrsldbt(Integer.parseInt(jTextFieldThreatConnRateThrsldBlockTime.getText()));
            }
          }
        }
      }
      if(lrnObj.getMaxpktrate() != -1)
      {
        // The packet and byte rate groups also write the shown learned maximum back into the row,
        // parsed from the disabled learned-value field.
        lrnObj.setMaxpktrate(Integer.parseInt(jTextFieldPktRateThrsldLV.getText()));
        if(jCheckBoxMaxPktRate.isSelected())
          lrnObj.setMaxpktratesel(1);
        else
          lrnObj.setMaxpktratesel(0);
        if(jCheckBoxMaxPktRate.isEnabled())
        {
          if(lrnObj.getSusppktratethrsld() > -1)
            lrnObj.setSusppktratethrsld(Integer.parseInt(jTextFieldSuspPktRateThrsldPercentage.getText()));
          if(lrnObj.getThreatpktratethrsld() > -1)
          {
            lrnObj.setThreatpktratethrsld(Integer.parseInt(jTextFieldThreatPktRateThrsldPercentage.getText()));
            lrnObj.setThreatpktratethrsldat(jComboBoxThreatPktRateThrsldAction.getSelectedIndex());
            jComboBoxThreatPktRateThrsldAction.setSelectedIndex(lrnObj.getThreatpktratethrsldat());
            if (jComboBoxThreatPktRateThrsldAction.getSelectedIndex()==1){
                lrnObj.setThreatpktratethrsldbt(Integer.parseInt(jTextFieldThreatPktRateThrsldBlockTime.getText()));
            }
          }
        }
      }
      if(lrnObj.getMaxbyterate() != -1)
      {
        lrnObj.setMaxbyterate(Integer.parseInt(jTextFieldByteRateThrsldLV.getText()));
        if(jCheckBoxMaxByteRate.isSelected())
          lrnObj.setMaxbyteratesel(1);
        else
          lrnObj.setMaxbyteratesel(0);
        if(jCheckBoxMaxByteRate.isEnabled())
        {
          if(lrnObj.getSuspbyteratethrsld() > -1)
            lrnObj.setSuspbyteratethrsld(Integer.parseInt(jTextFieldSuspByteRateThrsldPercentage.getText()));
          if(lrnObj.getThreatbyteratethrsld() > -1)
          {
            lrnObj.setThreatbyteratethrsld(Integer.parseInt(jTextFieldThreatByteRateThrsldPercentage.getText()));
            lrnObj.setThreatbyteratethrsldat(jComboBoxThreatByteRateThrsldAction.getSelectedIndex());
            if (jComboBoxThreatByteRateThrsldAction.getSelectedIndex()==1){
                lrnObj.setThreatbyteratethrsldbt(Integer.parseInt(jTextFieldThreatByteRateThrsldBlockTime.getText()));
            }
          }
        }
      }
      // One updateByKey saves all four groups together, so a parse failure in any group leaves the
      // whole row unchanged.
      lrnObj.updateByKey();
    }
    catch(Exception exe)
    {
      exe.printStackTrace();
    }
  }

  /**
   * Writes the selected flag and list type of every services table row back to its learned service
   * record by row id. A selection of "true" or "1" stores 1, and anything else 0. A list type of
   * White List or "0" stores 0, and anything else 1, the Block List default.
   */
  private void saveServicesSelection()
  {
    try
    {
      ((LRCheckBoxEditor)jTableServicesList.getTableHeader().getColumnModel().getColumn(1).getCellEditor()).fireEditingStoppted();
      // The column 1 editor is cast to LRCheckBoxEditor, the type jbInit installed, and its
      // fireEditingStoppted is called before any row is read.
      String rid = "";
      String sel = "1";
      Trafficlearnedservices srvObj = new Trafficlearnedservices();
      for(int i=0; i<jTableServicesList.getRowCount(); i++)
      {
        rid = (String)jTableServicesList.getValueAt(i, 0);
        sel = (String)jTableServicesList.getValueAt(i, 1);
        int selValue = 0;
        if(sel.toString().equals("true") || sel.toString().equals("1"))
          selValue = 1;
        String selListType = (String)jTableServicesList.getValueAt(i, 7);
        int selListTypeValue = 1;//by default block list
        if(selListType.toString().equals("White List") || selListType.toString().equals("0"))
          selListTypeValue = 0;
        // One record object is reused: retrieveByKey reloads it for each row id before the two
        // fields are set and updateByKey writes it back. An exception on any row ends the loop and
        // leaves later rows unsaved.
        srvObj.retrieveByKey(Integer.parseInt(rid));
        srvObj.setSelected(selValue);
        srvObj.setListtype(selListTypeValue);//Either 0 or 1
        srvObj.updateByKey();
      }
    }
    catch(Exception exe)
    {
      exe.printStackTrace();
    }
  }
  
  /**
   * Same as saveServicesSelection for the URI table. The row id is in column 0, the selection in
   * column 1 and the list type in column 6.
   */
  private void saveURIsSelection()
  {
    try
    {
      ((LRCheckBoxEditor)jTableURIList.getTableHeader().getColumnModel().getColumn(1).getCellEditor()).fireEditingStoppted();
      String rid = "";
      String sel = "1";
      Trafficlearneduri uriObj = new Trafficlearneduri();
      for(int i=0; i<jTableURIList.getRowCount(); i++)
      {
        rid = (String)jTableURIList.getValueAt(i, 0);
        sel = (String)jTableURIList.getValueAt(i, 1);
        int selValue = 0;
        if(sel.toString().equals("true") || sel.toString().equals("1"))
          selValue = 1;
        // Column 6 holds the list type text written by the combo editor or by loadDataForURIs.
        String selListType = (String)jTableURIList.getValueAt(i, 6);
        int selListTypeValue = 1;//by default block list
        if(selListType.toString().equals("White List") || selListType.toString().equals("0"))
          selListTypeValue = 0;
        uriObj.retrieveByKey(Integer.parseInt(rid));
        uriObj.setSelected(selValue);
        uriObj.setListtype(selListTypeValue);
        uriObj.updateByKey();
      }
    }
    catch(Exception exe)
    {
      exe.printStackTrace();
    }
  }

  /**
   * Enables the concurrent connection block time only while block, index 1, is selected.
   * setSelectedIndex in loadDataForThresholds and resetDataForThresholds also triggers this
   * whenever it changes the selection.
   */
  void jComboBoxThreatConcurrentConnThrsldAction_itemStateChanged(ItemEvent e) {
      if (jComboBoxThreatConcurrentConnThrsldAction.getSelectedIndex()==1){
          jTextFieldThreatConcurrentConnThrsldBlockTime.setEnabled(true);
      }else{
          jTextFieldThreatConcurrentConnThrsldBlockTime.setEnabled(false);
      }
  }

  /**
   * Same block time switch for the connection rate group.
   */
  void jComboBoxThreatConnRateThrsldAction_itemStateChanged(ItemEvent e)
  {
      if (jComboBoxThreatConnRateThrsldAction.getSelectedIndex()==1){
          jTextFieldThreatConnRateThrsldBlockTime.setEnabled(true);
      }else{
          jTextFieldThreatConnRateThrsldBlockTime.setEnabled(false);
      }
  }

  /**
   * Same block time switch for the packet rate group.
   */
  void jComboBoxThreatPktRateThrsldAction_itemStateChanged(ItemEvent e)
  {
      if (jComboBoxThreatPktRateThrsldAction.getSelectedIndex()==1){
          jTextFieldThreatPktRateThrsldBlockTime.setEnabled(true);
      }else{
          jTextFieldThreatPktRateThrsldBlockTime.setEnabled(false);
      }
  }

  /**
   * Same block time switch for the byte rate group.
   */
  void jComboBoxThreatByteRateThrsldAction_itemStateChanged(ItemEvent e)
  {
      if (jComboBoxThreatByteRateThrsldAction.getSelectedIndex()==1){
          jTextFieldThreatByteRateThrsldBlockTime.setEnabled(true);
      }else{
          jTextFieldThreatByteRateThrsldBlockTime.setEnabled(false);
      }
  }

  /**
   * The eight keyTyped handlers do nothing. Their adapters still forward to them, but the computed
   * values are updated in the keyReleased handlers instead.
   */
  void jTextFieldSuspConcurrentConnThrsldPercentage_keyTyped(KeyEvent e) {
  }

  void jTextFieldThreatConcurrentConnThrsldPercentage_keyTyped(KeyEvent e) {
  }

  void jTextFieldSuspConnRateThrsldPercentage_keyTyped(KeyEvent e) {
  }

  void jTextFieldThreatConnRateThrsldPercentage_keyTyped(KeyEvent e) {
  }

  void jTextFieldSuspPktRateThrsldPercentage_keyTyped(KeyEvent e) {
  }

  void jTextFieldThreatPktRateThrsldPercentage_keyTyped(KeyEvent e) {
  }

  void jTextFieldSuspByteRateThrsldPercentage_keyTyped(KeyEvent e) {
  }

  void jTextFieldThreatByteRateThrsldPercentage_keyTyped(KeyEvent e) {
  }

  /**
   * Recomputes the suspicious concurrent connection value as learned maximum times percentage over
   * 100 in int arithmetic. For example, 37 at 150 gives 5550 / 100 = 55. A blank percentage shows
   * 0.
   */
  void jTextFieldSuspConcurrentConnThrsldPercentage_keyReleased(KeyEvent e) {
      if(!jTextFieldSuspConcurrentConnThrsldPercentage.getText().trim().equals(""))
          jTextFieldSuspConcurrentConnThrsldCV.setText(new Double(Integer.parseInt(jTextFieldConcurrentConnThrsldLV.getText())*Integer.parseInt(jTextFieldSuspConcurrentConnThrsldPercentage.getText())/100).intValue() + "");
      else
          jTextFieldSuspConcurrentConnThrsldCV.setText("0");
  }

  /**
   * Threat concurrent connection value by the same int arithmetic; 37 at 200 gives 7400 / 100 =
   * 74.
   */
  void jTextFieldThreatConcurrentConnThrsldPercentage_keyReleased(KeyEvent e) {
      if(!jTextFieldThreatConcurrentConnThrsldPercentage.getText().trim().equals(""))
          jTextFieldThreatConcurrentConnThrsldCV.setText(new Double(Integer.parseInt(jTextFieldConcurrentConnThrsldLV.getText())*Integer.parseInt(jTextFieldThreatConcurrentConnThrsldPercentage.getText())/100).intValue() + "");
      else
          jTextFieldThreatConcurrentConnThrsldCV.setText("0");
  }

  /**
   * Suspicious connection rate value; 9 at 150 gives 1350 / 100 = 13, because the division
   * truncates.
   */
  void jTextFieldSuspConnRateThrsldPercentage_keyReleased(KeyEvent e) {
      if(!jTextFieldSuspConnRateThrsldPercentage.getText().trim().equals(""))
          jTextFieldSuspConnRateThrsldCV.setText(new Double(Integer.parseInt(jTextFieldConnRateThrsldLV.getText())*Integer.parseInt(jTextFieldSuspConnRateThrsldPercentage.getText())/100).intValue() + "");
      else
          jTextFieldSuspConnRateThrsldCV.setText("0");
  }

  /**
   * Threat connection rate value; 9 at 200 gives 1800 / 100 = 18.
   */
  void jTextFieldThreatConnRateThrsldPercentage_keyReleased(KeyEvent e) {
      if(!jTextFieldThreatConnRateThrsldPercentage.getText().trim().equals(""))
          jTextFieldThreatConnRateThrsldCV.setText(new Double(Integer.parseInt(jTextFieldConnRateThrsldLV.getText())*Integer.parseInt(jTextFieldThreatConnRateThrsldPercentage.getText())/100).intValue() + "");
      else
          jTextFieldThreatConnRateThrsldCV.setText("0");
  }

  /**
   * Suspicious packet rate value; 1234 at 150 gives 185100 / 100 = 1851.
   */
  void jTextFieldSuspPktRateThrsldPercentage_keyReleased(KeyEvent e) {
      if(!jTextFieldSuspPktRateThrsldPercentage.getText().trim().equals(""))
          jTextFieldSuspPktRateThrsldCV.setText(new Double(Integer.parseInt(jTextFieldPktRateThrsldLV.getText())*Integer.parseInt(jTextFieldSuspPktRateThrsldPercentage.getText())/100).intValue() + "");
      else
          jTextFieldSuspPktRateThrsldCV.setText("0");
  }

  /**
   * Threat packet rate value; 1234 at 200 gives 246800 / 100 = 2468.
   */
  void jTextFieldThreatPktRateThrsldPercentage_keyReleased(KeyEvent e) {
      if(!jTextFieldThreatPktRateThrsldPercentage.getText().trim().equals(""))
          jTextFieldThreatPktRateThrsldCV.setText(new Double(Integer.parseInt(jTextFieldPktRateThrsldLV.getText())*Integer.parseInt(jTextFieldThreatPktRateThrsldPercentage.getText())/100).intValue() + "");
      else
          jTextFieldThreatPktRateThrsldCV.setText("0");
  }

  void jTextFieldSuspByteRateThrsldPercentage_keyReleased(KeyEvent e) {
      // The product is computed as a long, so it does not wrap. For example, learned 3000000 at 999
      // gives 29970000.
      if(!jTextFieldSuspByteRateThrsldPercentage.getText().trim().equals(""))
          jTextFieldSuspByteRateThrsldCV.setText(new Double(Long.parseLong(jTextFieldByteRateThrsldLV.getText())*Integer.parseInt(jTextFieldSuspByteRateThrsldPercentage.getText())/100).longValue() + "");
      else
          jTextFieldSuspByteRateThrsldCV.setText("0");
  }

  /**
   * Same long arithmetic as the suspicious byte rate handler; 3000000 at 200 gives 600000000 / 100
   * = 6000000.
   */
  void jTextFieldThreatByteRateThrsldPercentage_keyReleased(KeyEvent e) {
      if(!jTextFieldThreatByteRateThrsldPercentage.getText().trim().equals(""))
          jTextFieldThreatByteRateThrsldCV.setText(new Double(Long.parseLong(jTextFieldByteRateThrsldLV.getText())*Integer.parseInt(jTextFieldThreatByteRateThrsldPercentage.getText())/100).longValue() + "");
      else
          jTextFieldThreatByteRateThrsldCV.setText("0");
  }

  /**
   * Opens the profile dialog. When the dialog returns a profile object, the method stores it under
   * the current sensor and reads the new profile id back through a query. It then fills that
   * profile like Add To Profile, but without duplicate checks. For a services learning,
   * PanelTAProfile.insertDefaultServies runs before the learned services are copied. Failures are
   * logged at severe level with the exception message.
   */
  void jButtonAddToNewProfile_actionPerformed(ActionEvent e) {
    RuntimeVars.setBusyCursor();
    DialogAddEditProfile addProfile = new DialogAddEditProfile(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("DialogAddEditProfile_AddProfile"), true, null);
    int sid = RuntimeVars.sensorObj.getSensorid();
    int lid = RuntimeVars.frameMain.panelLearning.lid;
    addProfile.setVisible (true);
    // A null profileObj after the dialog returns leaves the database untouched.
    if(addProfile.profileObj != null)          
    {
       try{
        addProfile.profileObj.setSensorid(sid);            
        addProfile.profileObj.insert();
        DatabaseAccess dbAccess = new DatabaseAccess();
        if(dbAccess.connect())
        {
            String query = DatabaseQueryBuilder.queryForPanelLearningReportJButton1_actionPerformed();
            ResultSet r = dbAccess.executeQuery(query);
            r.next();
            // The first column of the query's first row is taken as the id of the profile just
            // inserted, and every record below is attached to it.
            int genPid = r.getInt(1);


            Trafficlearningproperties lrnObjProp = new Trafficlearningproperties();
            Vector lrnPropVect = lrnObjProp.retrieveAllWhere(" LID=" + lid);
            lrnObjProp = (Trafficlearningproperties)lrnPropVect.elementAt(0);

            // Same three-way choice as Add To Profile. With both services and URIs learned,
            // nothing is added, but the new profile itself stays inserted.
            if(lrnObjProp.getLrnservice() == -1 && lrnObjProp.getLrnuri() == -1 )
            {
              createConnThresholdsFilter(genPid, sid);
              createTrafficRateThresholdsFilter(genPid, sid);
            }
            else if(lrnObjProp.getLrnservice() != -1 && lrnObjProp.getLrnuri() == -1 ){
                PanelTAProfile jPanelProfile = RuntimeVars.frameMain.panelTrafficAnomaly.jPanelProfile;
                // The default services go in before the learned ones, and createServicesFilter
                // receives true so the learned services are inserted without the duplicate query.
                PanelTAProfile.insertDefaultServies(sid, genPid);
                createServicesFilter(genPid, sid, true);
            }
            else if(lrnObjProp.getLrnservice() == -1 && lrnObjProp.getLrnuri() != -1 ){
                createURIFilter(genPid, sid, true);
            }
            // Reloads the profile panel, then starts the sync blinking, only on the connected
            // path.
            RuntimeVars.frameMain.panelTrafficAnomaly.jPanelProfile.loadData();
            RuntimeVars.frameMain.startBlinkSync();
          
        }
      }
      catch(Exception ex)
      {
        GlobalOptions.GlobalLog.severe(RuntimeVars.getNativeLangString("Error_Inserting1") + ex.getMessage());
        ex.printStackTrace();
        RuntimeVars.setDefaultCursor();
      }
    }
    RuntimeVars.setDefaultCursor();
  }
}

/**
 * Item listener that forwards every event of the byte rate action combo to the handler of the
 * panel given at construction.
 */
class PanelLearningReport_jComboBoxThreatByteRateThrsldAction_itemAdapter implements java.awt.event.ItemListener
{
  /**
   * The panel whose handler receives the events. The constructor sets it once.
   */
  PanelLearningReport adaptee;

  PanelLearningReport_jComboBoxThreatByteRateThrsldAction_itemAdapter(PanelLearningReport adaptee)
  {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e)
  {
    adaptee.jComboBoxThreatByteRateThrsldAction_itemStateChanged(e);
  }
}


/**
 * Key adapter of the suspicious byte rate percentage field. It forwards key release and key typed
 * events to the panel, and the other key events fall to KeyAdapter's empty methods.
 */
class PanelLearningReport_jTextFieldSuspByteRateThrsldPercentage_keyAdapter extends java.awt.event.KeyAdapter
{
  PanelLearningReport adaptee;

  PanelLearningReport_jTextFieldSuspByteRateThrsldPercentage_keyAdapter(PanelLearningReport adaptee)
  {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e)
  {
      adaptee.jTextFieldSuspByteRateThrsldPercentage_keyReleased(e);
  }
  public void keyTyped(KeyEvent e)
  {
    adaptee.jTextFieldSuspByteRateThrsldPercentage_keyTyped(e);
  }
}

/**
 * Key adapter of the threat byte rate percentage field; key releases recompute the threat byte
 * rate value on the panel.
 */
class PanelLearningReport_jTextFieldThreatByteRateThrsldPercentage_keyAdapter extends java.awt.event.KeyAdapter
{
  PanelLearningReport adaptee;

  PanelLearningReport_jTextFieldThreatByteRateThrsldPercentage_keyAdapter(PanelLearningReport adaptee)
  {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e)
  {
      adaptee.jTextFieldThreatByteRateThrsldPercentage_keyReleased(e);
  }
  public void keyTyped(KeyEvent e)
  {
    adaptee.jTextFieldThreatByteRateThrsldPercentage_keyTyped(e);
  }
}

/**
 * Key adapter of the suspicious concurrent connection percentage field, forwarding to the panel's
 * handlers.
 */
class PanelLearningReport_jTextFieldSuspConcurrentConnThrsldPercentage_keyAdapter extends java.awt.event.KeyAdapter
{
  PanelLearningReport adaptee;

  PanelLearningReport_jTextFieldSuspConcurrentConnThrsldPercentage_keyAdapter(PanelLearningReport adaptee)
  {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e)
  {
      adaptee.jTextFieldSuspConcurrentConnThrsldPercentage_keyReleased(e);
  }
  public void keyTyped(KeyEvent e)
  {
    adaptee.jTextFieldSuspConcurrentConnThrsldPercentage_keyTyped(e);
  }
}

/**
 * Key adapter of the threat concurrent connection percentage field, forwarding to the panel's
 * handlers.
 */
class PanelLearningReport_jTextFieldThreatConcurrentConnThrsldPercentage_keyAdapter extends java.awt.event.KeyAdapter
{
  PanelLearningReport adaptee;

  PanelLearningReport_jTextFieldThreatConcurrentConnThrsldPercentage_keyAdapter(PanelLearningReport adaptee)
  {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e)
  {
      adaptee.jTextFieldThreatConcurrentConnThrsldPercentage_keyReleased(e);
  }
  public void keyTyped(KeyEvent e)
  {
    adaptee.jTextFieldThreatConcurrentConnThrsldPercentage_keyTyped(e);
  }
}

/**
 * Key adapter of the suspicious connection rate percentage field, forwarding to the panel's
 * handlers.
 */
class PanelLearningReport_jTextFieldSuspConnRateThrsldPercentage_keyAdapter extends java.awt.event.KeyAdapter
{
  PanelLearningReport adaptee;

  PanelLearningReport_jTextFieldSuspConnRateThrsldPercentage_keyAdapter(PanelLearningReport adaptee)
  {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e)
  {
      adaptee.jTextFieldSuspConnRateThrsldPercentage_keyReleased(e);
  }
  public void keyTyped(KeyEvent e)
  {
    adaptee.jTextFieldSuspConnRateThrsldPercentage_keyTyped(e);
  }
}

/**
 * Key adapter of the threat connection rate percentage field, forwarding to the panel's handlers.
 */
class PanelLearningReport_jTextFieldThreatConnRateThrsldPercentage_keyAdapter extends java.awt.event.KeyAdapter
{
  PanelLearningReport adaptee;

  PanelLearningReport_jTextFieldThreatConnRateThrsldPercentage_keyAdapter(PanelLearningReport adaptee)
  {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e)
  {
      adaptee.jTextFieldThreatConnRateThrsldPercentage_keyReleased(e);
  }
  public void keyTyped(KeyEvent e)
  {
    adaptee.jTextFieldThreatConnRateThrsldPercentage_keyTyped(e);
  }
}

/**
 * Key adapter of the suspicious packet rate percentage field, forwarding to the panel's handlers.
 */
class PanelLearningReport_jTextFieldSuspPktRateThrsldPercentage_keyAdapter extends java.awt.event.KeyAdapter
{
  PanelLearningReport adaptee;

  PanelLearningReport_jTextFieldSuspPktRateThrsldPercentage_keyAdapter(PanelLearningReport adaptee)
  {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e)
  {
      adaptee.jTextFieldSuspPktRateThrsldPercentage_keyReleased(e);
  }
  public void keyTyped(KeyEvent e)
  {
    adaptee.jTextFieldSuspPktRateThrsldPercentage_keyTyped(e);
  }
}

/**
 * Key adapter of the threat packet rate percentage field, forwarding to the panel's handlers.
 */
class PanelLearningReport_jTextFieldThreatPktRateThrsldPercentage_keyAdapter extends java.awt.event.KeyAdapter
{
  PanelLearningReport adaptee;

  PanelLearningReport_jTextFieldThreatPktRateThrsldPercentage_keyAdapter(PanelLearningReport adaptee)
  {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e)
  {
      adaptee.jTextFieldThreatPktRateThrsldPercentage_keyReleased(e);
  }
  public void keyTyped(KeyEvent e)
  {
    adaptee.jTextFieldThreatPktRateThrsldPercentage_keyTyped(e);
  }
}

/**
 * Item listener of the packet rate action combo, forwarding to the panel's block time switch.
 */
class PanelLearningReport_jComboBoxThreatPktRateThrsldAction_itemAdapter implements java.awt.event.ItemListener
{
  PanelLearningReport adaptee;

  PanelLearningReport_jComboBoxThreatPktRateThrsldAction_itemAdapter(PanelLearningReport adaptee)
  {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e)
  {
    adaptee.jComboBoxThreatPktRateThrsldAction_itemStateChanged(e);
  }
}

/**
 * Item listener of the connection rate action combo, forwarding to the panel's block time switch.
 */
class PanelLearningReport_jComboBoxThreatConnRateThrsldAction_itemAdapter implements java.awt.event.ItemListener
{
  PanelLearningReport adaptee;

  PanelLearningReport_jComboBoxThreatConnRateThrsldAction_itemAdapter(PanelLearningReport adaptee)
  {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e)
  {
    adaptee.jComboBoxThreatConnRateThrsldAction_itemStateChanged(e);
  }
}

/**
 * Item listener of the concurrent connection action combo, forwarding to the panel's block time
 * switch.
 */
class PanelLearningReport_jComboBoxThreatConcurrentConnThrsldAction_itemAdapter implements java.awt.event.ItemListener
{
  PanelLearningReport adaptee;

  PanelLearningReport_jComboBoxThreatConcurrentConnThrsldAction_itemAdapter(PanelLearningReport adaptee)
  {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e)
  {
    adaptee.jComboBoxThreatConcurrentConnThrsldAction_itemStateChanged(e);
  }
}

/**
 * Action listener of the Add To New Profile button, forwarding to
 * jButtonAddToNewProfile_actionPerformed.
 */
class PanelLearningReport_jButtonAddToNewProfile_actionAdapter implements java.awt.event.ActionListener
{
  PanelLearningReport adaptee;

  PanelLearningReport_jButtonAddToNewProfile_actionAdapter(PanelLearningReport adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButtonAddToNewProfile_actionPerformed(e);
  }
}

/**
 * Action listener of the services select-all check box, forwarding to the panel's handler.
 */
class PanelLearningReport_jCheckBoxServucesSelectAll_actionAdapter implements java.awt.event.ActionListener
{
  PanelLearningReport adaptee;

  PanelLearningReport_jCheckBoxServucesSelectAll_actionAdapter(PanelLearningReport adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.jCheckBoxServucesSelectAll_actionPerformed(e);
  }
}

/**
 * Action listener of the URI select-all check box, forwarding to the panel's handler.
 */
class PanelLearningReport_jCheckBoxURISelectAll_actionAdapter implements java.awt.event.ActionListener
{
  PanelLearningReport adaptee;

  PanelLearningReport_jCheckBoxURISelectAll_actionAdapter(PanelLearningReport adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.jCheckBoxURISelectAll_actionPerformed(e);
  }
}

/**
 * Action listener of the Add To Profile button, forwarding to jButtonAddToProfile_actionPerformed.
 */
class PanelLearningReport_jButtonAddToProfile_actionAdapter implements java.awt.event.ActionListener
{
  PanelLearningReport adaptee;

  PanelLearningReport_jButtonAddToProfile_actionAdapter(PanelLearningReport adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButtonAddToProfile_actionPerformed(e);
  }
}

/**
 * Action listener of the Save Selection button, forwarding to
 * jButtonSaveSelection_actionPerformed.
 */
class PanelLearningReport_jButtonSaveSelection_actionAdapter implements java.awt.event.ActionListener
{
  PanelLearningReport adaptee;

  PanelLearningReport_jButtonSaveSelection_actionAdapter(PanelLearningReport adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButtonSaveSelection_actionPerformed(e);
  }
}
