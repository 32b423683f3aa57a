package com.belvibex.iips.gui.userDef;
import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.gui.FrameMain;
import com.belvibex.iips.gui.components.CommandButton;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.SystemColor;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

/**
 * This dialog edits one user-defined rule. It has main tabs for general information, selector,
 * detection, rate limit and time, with Enable, Delete, Save and Cancel along the bottom.
 */
public class FrameUserDef extends JDialog {
  JTabbedPane jTabbedPaneMain = new JTabbedPane();
  JPanel jPanelGeneral = new JPanel();
  JPanel jPanelSelector = new JPanel();
  JPanel jPanelDetection = new JPanel();
  JPanel jPanelRuleInfo = new JPanel();
  JPanel jPanel2 = new JPanel();
  CommandButton jButtonSave = new CommandButton();
  CommandButton jButtonCancel = new CommandButton();
  JLabel jLabelRuleName = new JLabel();
  JTextField jTextFieldRuleName = new JTextField();
  JLabel jLabelRuleName1 = new JLabel();
  JScrollPane jScrollPane1 = new JScrollPane();
  JScrollPane jScrollPaneLog = new JScrollPane();
  JEditorPane jEditorPaneDescription = new JEditorPane();
  JTextField jTextFieldThreshold = new JTextField();
  JLabel jLabelThreshold = new JLabel();
  JLabel jLabelPriority = new JLabel();
  /**
   * The combo box takes its items from the array when it is constructed. Later changes to the
   * array are not reflected in the list.
   */
  JComboBox jComboBoxPriority = new JComboBox(priorityStrings);
  JPanel jPanelSource = new JPanel();
  JPanel jPanelSelectorDestination = new JPanel();
  JPanel jPanel4 = new JPanel();
  ButtonGroup buttonGroupSourceIP = new ButtonGroup();
  XYLayout xYLayout1 = new XYLayout();
  XYLayout xYLayout3 = new XYLayout();
  XYLayout xYLayout4 = new XYLayout();
  JRadioButton jRadioButtonSourcePortAny = new JRadioButton();
  JRadioButton jRadioButtonSourcePortCustom = new JRadioButton();
  JTextField jTextFieldSourcePortCustom = new JTextField();

  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JRadioButton jRadioButtonSourceIPAny = new JRadioButton();
  JRadioButton jRadioButtonSourceIPDB = new JRadioButton();
  JComboBox jComboBoxSourceIPDB = new JComboBox(sIpdbClient);
  JRadioButton jRadioButtonSourceIPCustom = new JRadioButton();
  JTextField jTextFieldSourceIPCustom = new JTextField();

  JLabel jLabel3 = new JLabel();
  JTextField jTextFieldDestIPCustom = new JTextField();
  JComboBox jComboBoxDestIPDB = new JComboBox(sIpdbServer);
  JRadioButton jRadioButtonDestIPCustom = new JRadioButton();
  JRadioButton jRadioButtonDestIPDB = new JRadioButton();
  JRadioButton jRadioButtonDestIPAny = new JRadioButton();
  JRadioButton jRadioButtonDestPortAny = new JRadioButton();
  JRadioButton jRadioButtonDestPortCustom = new JRadioButton();
  JLabel jLabel4 = new JLabel();
  JTextField jTextFieldDestPortCustom = new JTextField();
  JRadioButton jRadioButtonDestPortmap = new JRadioButton();
  JComboBox jComboBoxDestPortmap = new JComboBox(sPortmap);
  JLabel jLabelDirection = new JLabel();
  JComboBox jComboBoxDirection = new JComboBox(sDirs);
  JLabel jLabelIntotoID = new JLabel();
  JTextField jTextFieldIntotoID = new JTextField();
  JComboBox jComboBoxFamily = new JComboBox(familyStrings);
  JLabel jLabelFamily = new JLabel();
  JComboBox jComboBoxProtocol = new JComboBox(sProtocols);
  JLabel jLabel5 = new JLabel();

  JLabel jLabel7 = new JLabel();
  JRadioButton jRadioButtonDestCustom = new JRadioButton();
  ButtonGroup buttonGroupSourcePort = new ButtonGroup();
  ButtonGroup buttonGroupDest = new ButtonGroup();
  ButtonGroup buttonGroupDestIP = new ButtonGroup();
  ButtonGroup buttonGroupDestPort = new ButtonGroup();
  JTabbedPane jTabbedPaneDetection = new JTabbedPane();
  JPanel jPanelIP = new JPanel();
  JPanel jPanelTCP = new JPanel();
  JPanel jPanelUDP = new JPanel();
  JPanel jPanelICMP = new JPanel();
  JPanel jPanelContent = new JPanel();
  JPanel jPanelHTTP = new JPanel();
  JPanel jPanelSMTP = new JPanel();
  JPanel jPanelDNS = new JPanel();
  JPanel jPanelRPC = new JPanel();
  JPanel jPanelSNMP = new JPanel();
  JPanel jPanelPOP3 = new JPanel();
  JPanel jPanelIMAP = new JPanel();
  JPanel jPanelFTP = new JPanel();
  JPanel jPanelNNTP = new JPanel();
  JPanel jPanelPolymorphicShellCode = new JPanel();
  JScrollPane jScrollPaneIPHeader = new JScrollPane();
  PanelIP panelIPHeader = new PanelIP();
  PanelContentHeader panelContentHeader = new PanelContentHeader();

  /**
   * Setup runs in stages: it builds the borders, sets each component's properties, places the
   * components, adds them to their containers, and then forms the button groups. Only after that
   * does it apply new-rule defaults and finally call disableButtons. The later stages depend on
   * the components configured by the earlier ones.
   */
  private void jbInit() throws Exception {

    // border5 gives the recommendation label its bevel. border2 and border4 add 12 px of inner
    // padding around the rate-limit and time-window panels. border3 adds 5 px around the direction
    // row.
    border5 = BorderFactory.createBevelBorder(0,Color.white, Color.white,new Color(99, 99, 99),new Color(142, 142, 142));
    border1 = BorderFactory.createLineBorder(SystemColor.controlText,1);
    titledBorder1 = new TitledBorder(BorderFactory.createLineBorder(SystemColor.controlText,1),RuntimeVars.getNativeLangString("FrameUserDef_Time_Window1"));
    border2 = BorderFactory.createCompoundBorder(new TitledBorder(BorderFactory.createLineBorder(SystemColor.controlText,1),RuntimeVars.getNativeLangString("FrameUserDef_Rate_Limit1")),BorderFactory.createEmptyBorder(12, 12, 12 ,12 ));
    border4 = BorderFactory.createCompoundBorder(new TitledBorder(BorderFactory.createLineBorder(SystemColor.controlText,1),RuntimeVars.getNativeLangString("FrameUserDef_Time_Window1")),BorderFactory.createEmptyBorder(12, 12, 12 ,12 ));
    border3 = BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(SystemColor.controlText,1),BorderFactory.createEmptyBorder(5, 5, 5, 5));
    titledBorder2 = new TitledBorder("");
    jPanelGeneral.setLayout(borderLayout27);
    //RuleInfo
    jPanelRuleInfo.setMinimumSize(new Dimension(200,220));
    // The panel uses absolute positions, so it cannot work out its own preferred size. This
    // explicit height is what lets jScrollPane2 scroll down to the last row. The lowest field sits
    // at 805 + 23 = 828 px, inside 850. Moving rows lower means raising this height.
    jPanelRuleInfo.setPreferredSize(new Dimension(587, 850));
    jPanelRuleInfo.setMaximumSize(new Dimension(32767, 32767));
    jPanelRuleInfo.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(142, 142, 142)),RuntimeVars.getNativeLangString("Rule_Information")));
    jPanel2.setDebugGraphicsOptions(0);
    jPanel2.setMinimumSize(new Dimension(10, 50));
    jPanel2.setPreferredSize(new Dimension(10, 50));
    jPanel2.setLayout(flowLayout1);
    jButtonSave.setToolTipText(RuntimeVars.getNativeLangString("FrameUserDef_jButtonSave_ToolTipText"));
    // Only the first character of the localized string is used. An empty string makes charAt(0)
    // throw and aborts jbInit. Every mnemonic key read this way must map to a non-empty value.
    jButtonSave.setMnemonic(RuntimeVars.getNativeLangString("jButtonSave_Mnemonic").charAt(0));
    jButtonSave.setText(RuntimeVars.getNativeLangString("jButtonSave_Text"));
    jButtonSave.addActionListener(new FrameUserDef_jButtonSave_actionAdapter(this));
    jButtonCancel.setText(RuntimeVars.getNativeLangString("jButtonCancel_Text"));
    jButtonCancel.addActionListener(new FrameUserDef_jButtonCancel_actionAdapter(this));
    jButtonCancel.setToolTipText(RuntimeVars.getNativeLangString("jButtonCancel_ToolTipText"));
    // The action command is the localized string, not a fixed token. Any code that compares it
    // must use the same lookup, or the comparison fails in other languages.
    jButtonCancel.setActionCommand(RuntimeVars.getNativeLangString("jButtonCancel_ActionCommand"));
    jButtonCancel.setMnemonic(RuntimeVars.getNativeLangString("single_char_2").charAt(0));
    // Tooltips begin with startHtmlTag so that the breakTag and list tags joined into them are
    // rendered as markup rather than shown as literal text.
    jLabelRuleName.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jLabelRuleName_ToolTipText"));
    jLabelRuleName.setDisplayedMnemonic(RuntimeVars.getNativeLangString("jLabelRuleName_Mnemonic").charAt(0));
    jLabelRuleName.setHorizontalAlignment(SwingConstants.TRAILING);
    // Linking the label to the field sends the label's mnemonic to the field, so the shortcut
    // focuses the field rather than the label.
    jLabelRuleName.setLabelFor(jTextFieldRuleName);
    jLabelRuleName.setText(RuntimeVars.getNativeLangString("jLabelRuleName_Text"));
    jTextFieldRuleName.setMinimumSize(new Dimension(295, 23));
    jTextFieldRuleName.setOpaque(true);
    jTextFieldRuleName.setPreferredSize(new Dimension(295, 23));
    jTextFieldRuleName.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jLabelRuleName_ToolTipText"));
    jTextFieldRuleName.setText("");
    jLabelRuleName1.setPreferredSize(new Dimension(72, 19));
    jLabelRuleName1.setRequestFocusEnabled(true);
    jLabelRuleName1.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jLabelRuleName1_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("jLabelRuleName1_ToolTipText1")+" "+RuntimeVars.getNativeLangString("and_other_information")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("instructions")+" "+RuntimeVars.getNativeLangString("this_is_intended_"));
    jLabelRuleName1.setDisplayedMnemonic(RuntimeVars.getNativeLangString("jLabelRuleName1_Mnemonic").charAt(0));
    jLabelRuleName1.setHorizontalAlignment(SwingConstants.TRAILING);
    jLabelRuleName1.setLabelFor(jEditorPaneDescription);
    jLabelRuleName1.setText(RuntimeVars.getNativeLangString("jLabelRuleName1_Text"));
    jEditorPaneDescription.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jLabelRuleName1_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("jLabelRuleName1_ToolTipText1")+" "+RuntimeVars.getNativeLangString("and_other_information")+" "+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("instructions")+" "+RuntimeVars.getNativeLangString("this_is_intended_"));
    jEditorPaneDescription.setText("");
    // setContentType replaces the editor kit and its document. Text set before this call does not
    // survive, so content must be set after it.
    jEditorPaneDescription.setContentType("text/html");
    // The log threshold starts at 1 and the time threshold at 5. Both are held as text in their
    // fields.
    jTextFieldThreshold.setText("1");
    jTextFieldThreshold.setPreferredSize(new Dimension(100, 23));
    jTextFieldThreshold.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jTextFieldThreshold_ToolTipText")+RuntimeVars.getNativeLangString("Manager")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("only_after_the"));
    jTextFieldThreshold.setOpaque(true);
    jTextFieldThreshold.setMinimumSize(new Dimension(100, 23));
    jLabelThreshold.setText(RuntimeVars.getNativeLangString("jLabelThreshold_Text"));
    jLabelThreshold.setForeground(Color.black);
    jLabelThreshold.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jTextFieldThreshold_ToolTipText")+RuntimeVars.getNativeLangString("Manager")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("only_after_the"));
    jLabelThreshold.setDisplayedMnemonic(RuntimeVars.getNativeLangString("jLabelThreshold_Mnemonic").charAt(0));
    jLabelThreshold.setHorizontalAlignment(SwingConstants.TRAILING);
    jLabelPriority.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("FrameUserDef_jLabelPriority_ToolTipText"));
    jLabelPriority.setDisplayedMnemonic(RuntimeVars.getNativeLangString("jLabelPriority_Mnemonic").charAt(0));
    jLabelPriority.setHorizontalAlignment(SwingConstants.TRAILING);
    jLabelPriority.setLabelFor(jComboBoxPriority);
    jLabelPriority.setText(RuntimeVars.getNativeLangString("jLabelPriority_Text"));
    jComboBoxPriority.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("FrameUserDef_jLabelPriority_ToolTipText"));

    // Closing the window disposes the dialog, so a closed instance is not shown again.
    setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    setTitle(RuntimeVars.productName+" "+RuntimeVars.getNativeLangString("FrameUserDef_Title"));
    this.getContentPane().setLayout(borderLayout26);
    jPanelSelector.setLayout(borderLayout28);
    jPanelDetection.setLayout(borderLayout22);
    jPanelSource.setBorder(new TitledBorder(BorderFactory.createLineBorder(SystemColor.controlText,1),RuntimeVars.getNativeLangString("Source")));
    jPanelSource.setPreferredSize(new Dimension(437, 227));
    jPanelSource.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jPanel1_ToolTipText"));
    jPanelSource.setLayout(xYLayout1);
    jPanelSelectorDestination.setLayout(xYLayout3);
    jPanelSelectorDestination.setBorder(new TitledBorder(BorderFactory.createLineBorder(SystemColor.controlText,1),RuntimeVars.getNativeLangString("Destination")));
    jPanelSelectorDestination.setPreferredSize(new Dimension(437, 196));
    jPanelSelectorDestination.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jPanel3_ToolTipText"));
    jPanel4.setBorder(border3);
    jPanel4.setLayout(xYLayout4);
    jRadioButtonSourcePortAny.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("FrameUserDef_Port_ToolTipText"));
    // Any is preselected for source port, source IP, destination IP and destination port. Custom
    // is preselected for the destination selector.
    jRadioButtonSourcePortAny.setSelected(true);
    jRadioButtonSourcePortAny.setText(RuntimeVars.getNativeLangString("jRadioButtonSourcePortAny_Text"));
    // The item listener is added after setSelected(true) on the line above, so no item event fires
    // during setup. Registering it first would run the handler in the middle of construction,
    // before later widgets are configured. The same order is kept for the other Any buttons and
    // should be kept.
    jRadioButtonSourcePortAny.addItemListener(new FrameUserDef_jRadioButtonSourcePortAny_itemAdapter(this));
    jRadioButtonSourcePortAny.addActionListener(new FrameUserDef_jRadioButtonSourcePortAny_actionAdapter(this));
    jRadioButtonSourcePortCustom.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("FrameUserDef_Port_ToolTipText"));
    jRadioButtonSourcePortCustom.setText(RuntimeVars.getNativeLangString("jRadioButtonSourcePortCustom_Text"));
    jRadioButtonSourcePortCustom.addActionListener(new FrameUserDef_jRadioButtonSourcePortCustom_actionAdapter(this));
    jLabel1.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("FrameUserDef_Port_ToolTipText"));
    jLabel1.setHorizontalAlignment(SwingConstants.TRAILING);
    jLabel1.setText(RuntimeVars.getNativeLangString("FrameUserDef_jLabel1_Text"));
    jTextFieldSourcePortCustom.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("FrameUserDef_Port_ToolTipText"));
    jTextFieldSourcePortCustom.setText("");
    jLabel2.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("FrameUserDef_IP_ToolTipText"));
    jLabel2.setHorizontalAlignment(SwingConstants.TRAILING);
    jLabel2.setText(RuntimeVars.getNativeLangString("jLabel2_Text"));
    jRadioButtonSourceIPAny.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("FrameUserDef_IP_ToolTipText"));
    jRadioButtonSourceIPAny.setSelected(true);
    // The source IP radio buttons reuse the text keys of the source port buttons, so changing one
    // of those strings changes both.
    jRadioButtonSourceIPAny.setText(RuntimeVars.getNativeLangString("jRadioButtonSourcePortAny_Text"));
    jRadioButtonSourceIPAny.addItemListener(new FrameUserDef_jRadioButtonSourceIPAny_itemAdapter(this));
    jRadioButtonSourceIPAny.addActionListener(new FrameUserDef_jRadioButtonSourceIPAny_actionAdapter(this));
    jRadioButtonSourceIPDB.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("FrameUserDef_IP_ToolTipText"));
    jRadioButtonSourceIPDB.setText(RuntimeVars.getNativeLangString("jRadioButtonSourceIPDB_Text"));
    jRadioButtonSourceIPDB.addActionListener(new FrameUserDef_jRadioButtonSourceIPDB_actionAdapter(this));
    jRadioButtonSourceIPCustom.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("FrameUserDef_IP_ToolTipText"));
    jRadioButtonSourceIPCustom.setText(RuntimeVars.getNativeLangString("jRadioButtonSourcePortCustom_Text"));
    jRadioButtonSourceIPCustom.addActionListener(new FrameUserDef_jRadioButtonSourceIPCustom_actionAdapter(this));
    jTextFieldSourceIPCustom.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("FrameUserDef_IP_ToolTipText"));
    jTextFieldSourceIPCustom.setText("");
    jLabel3.setText(RuntimeVars.getNativeLangString("jLabel3_Text"));
    jLabel3.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("FrameUserDef_IP_ToolTipText"));
    jLabel3.setHorizontalAlignment(SwingConstants.TRAILING);
    jTextFieldDestIPCustom.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("FrameUserDef_IP_ToolTipText"));
    jTextFieldDestIPCustom.setText("");
    jRadioButtonDestIPCustom.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("FrameUserDef_IP_ToolTipText"));
    jRadioButtonDestIPCustom.setText(RuntimeVars.getNativeLangString("jRadioButtonSourcePortCustom_Text"));
    jRadioButtonDestIPCustom.addActionListener(new FrameUserDef_jRadioButtonDestIPCustom_actionAdapter(this));
    jRadioButtonDestIPDB.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("FrameUserDef_IP_ToolTipText"));
    jRadioButtonDestIPDB.setText(RuntimeVars.getNativeLangString("jRadioButtonSourceIPDB_Text"));
    jRadioButtonDestIPDB.addActionListener(new FrameUserDef_jRadioButtonDestIPDB_actionAdapter(this));
    jRadioButtonDestIPAny.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("FrameUserDef_IP_ToolTipText"));
    jRadioButtonDestIPAny.setSelected(true);
    jRadioButtonDestIPAny.setText(RuntimeVars.getNativeLangString("jRadioButtonSourcePortAny_Text"));
    jRadioButtonDestIPAny.addItemListener(new FrameUserDef_jRadioButtonDestIPAny_itemAdapter(this));
    jRadioButtonDestIPAny.addActionListener(new FrameUserDef_jRadioButtonDestIPAny_actionAdapter(this));
    jRadioButtonDestPortAny.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("FrameUserDef_Port_ToolTipText"));
    jRadioButtonDestPortAny.setSelected(true);
    jRadioButtonDestPortAny.setText(RuntimeVars.getNativeLangString("jRadioButtonSourcePortAny_Text"));
    jRadioButtonDestPortAny.addItemListener(new FrameUserDef_jRadioButtonDestPortAny_itemAdapter(this));
    jRadioButtonDestPortAny.addActionListener(new FrameUserDef_jRadioButtonDestPortAny_actionAdapter(this));
    jRadioButtonDestPortCustom.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("FrameUserDef_Port_ToolTipText"));
    jRadioButtonDestPortCustom.setText(RuntimeVars.getNativeLangString("jRadioButtonSourcePortCustom_Text"));
    jRadioButtonDestPortCustom.addActionListener(new FrameUserDef_jRadioButtonDestPortCustom_actionAdapter(this));
    jLabel4.setText(RuntimeVars.getNativeLangString("FrameUserDef_jLabel1_Text"));
    jLabel4.setHorizontalAlignment(SwingConstants.TRAILING);
    jLabel4.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("FrameUserDef_Port_ToolTipText"));
    jTextFieldDestPortCustom.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("FrameUserDef_Port_ToolTipText"));
    jTextFieldDestPortCustom.setText("");
    // The tooltip is built as a two-item list, one item for Custom and one for Category. The same
    // text is reused on jLabel7, jRadioButtonDestCustom and the port map combo.
    jRadioButtonDestPortmap.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jRadioButtonDestPortmap_ToolTipText")+RuntimeVars.startUlTag+RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("jRadioButtonDestPortmap_ToolTipText1")+" "+
    RuntimeVars.getNativeLangString("radio_button_to")+
    RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("Category")+
    RuntimeVars.getNativeLangString("_Select_the_category")+RuntimeVars.endUlTag);
    jRadioButtonDestPortmap.setText(RuntimeVars.getNativeLangString("jRadioButtonDestPortmap_Text"));
    jRadioButtonDestPortmap.addActionListener(new FrameUserDef_jRadioButtonDestPortmap_actionAdapter(this));
    jLabelDirection.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("FrameUserDef_jLabelDirection_ToolTipText"));
    jLabelDirection.setDisplayedMnemonic(RuntimeVars.getNativeLangString("jLabel6_Mnemonic").charAt(0));
    jLabelDirection.setHorizontalAlignment(SwingConstants.TRAILING);
    jLabelDirection.setLabelFor(jComboBoxDirection);
    jLabelDirection.setText(RuntimeVars.getNativeLangString("jLabel6_Text"));
    jLabelIntotoID.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jLabelIntotoID_ToolTipText"));
    jLabelIntotoID.setHorizontalAlignment(SwingConstants.TRAILING);
    jLabelIntotoID.setText(RuntimeVars.getNativeLangString("jLabelIntotoID_Text"));
    // The ID field is shown gray and disabled, so the user can see it but not edit it.
    jTextFieldIntotoID.setBackground(Color.lightGray);
    jTextFieldIntotoID.setEnabled(false);
    jTextFieldIntotoID.setMinimumSize(new Dimension(100, 23));
    jTextFieldIntotoID.setOpaque(true);
    jTextFieldIntotoID.setPreferredSize(new Dimension(100, 23));
    jTextFieldIntotoID.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jLabelIntotoID_ToolTipText"));
    jTextFieldIntotoID.setText("");
    jComboBoxFamily.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jComboBoxFamily_ToolTipText")+RuntimeVars.getNativeLangString("box_"));
    jLabelFamily.setText(RuntimeVars.getNativeLangString("jLabelFamily_Text"));
    jLabelFamily.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jComboBoxFamily_ToolTipText")+RuntimeVars.getNativeLangString("box_"));
    jLabelFamily.setDisplayedMnemonic(RuntimeVars.getNativeLangString("jLabelFamily_Mnemonic").charAt(0));
    jLabelFamily.setHorizontalAlignment(SwingConstants.TRAILING);
    jLabelFamily.setLabelFor(jComboBoxFamily);
    jLabel5.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jLabel5_ToolTipText"));
    jLabel5.setHorizontalAlignment(SwingConstants.TRAILING);
    jLabel5.setText(RuntimeVars.getNativeLangString("jLabel5_Text"));
    jLabel7.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jRadioButtonDestPortmap_ToolTipText")+RuntimeVars.startUlTag+RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("jRadioButtonDestPortmap_ToolTipText1")+" "+
    RuntimeVars.getNativeLangString("radio_button_to")+
    RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("Category")+
    RuntimeVars.getNativeLangString("_Select_the_category")+RuntimeVars.endUlTag);
    jLabel7.setDisplayedMnemonic(RuntimeVars.getNativeLangString("jLabel7_Mnemonic").charAt(0));
    jLabel7.setHorizontalAlignment(SwingConstants.LEFT);
    jLabel7.setLabelFor(jRadioButtonDestCustom);
    jLabel7.setText(RuntimeVars.getNativeLangString("jLabel7_Text"));
    jRadioButtonDestCustom.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jRadioButtonDestPortmap_ToolTipText")+RuntimeVars.startUlTag+RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("jRadioButtonDestPortmap_ToolTipText1")+" "+
    RuntimeVars.getNativeLangString("radio_button_to")+
    RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("Category")+
    RuntimeVars.getNativeLangString("_Select_the_category")+RuntimeVars.endUlTag);
    jRadioButtonDestCustom.setSelected(true);
    jRadioButtonDestCustom.setText(RuntimeVars.getNativeLangString("jRadioButtonSourcePortCustom_Text"));
    jRadioButtonDestCustom.addActionListener(new FrameUserDef_jRadioButtonDestCustom_actionAdapter(this));
    jComboBoxProtocol.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jLabel5_ToolTipText"));
    // The action command here is localized as well. Code that compares it must look up the same
    // key.
    jComboBoxProtocol.setActionCommand(RuntimeVars.getNativeLangString("jComboBoxProtocol_ActionCommand"));
    // A combo box fires action events on user picks and also on programmatic selection changes.
    // This handler therefore runs whenever the protocol selection is changed from code.
    jComboBoxProtocol.addActionListener(new FrameUserDef_jComboBoxProtocol_actionAdapter(this));
    // The detection tabs are placed on the left because there are fourteen of them. They are added
    // in protocol order starting with IP, which is selected first.
    jTabbedPaneDetection.setTabPlacement(SwingConstants.LEFT);
    jPanelIP.setLayout(borderLayout1);
    jScrollPaneIPHeader.setMinimumSize(new Dimension(489, 348));
    jScrollPaneIPHeader.setPreferredSize(new Dimension(489, 348));
    jScrollPaneTCPHeader.setMinimumSize(new Dimension(489, 348));
    jScrollPaneTCPHeader.setPreferredSize(new Dimension(489, 348));
    jScrollPaneUDPHeader.setMinimumSize(new Dimension(489, 348));
    jScrollPaneUDPHeader.setPreferredSize(new Dimension(489, 348));
    jScrollPaneICMPHeader.setMinimumSize(new Dimension(489, 348));
    jScrollPaneICMPHeader.setPreferredSize(new Dimension(489, 348));
    jScrollPaneContentHeader.setMinimumSize(new Dimension(489, 348));
    jScrollPaneContentHeader.setPreferredSize(new Dimension(489, 348));
    jScrollPaneHTTPHeader.setMinimumSize(new Dimension(489, 348));
    jScrollPaneHTTPHeader.setPreferredSize(new Dimension(489, 348));
    jScrollPaneSMTPHeader.setMinimumSize(new Dimension(489, 348));
    jScrollPaneSMTPHeader.setPreferredSize(new Dimension(489, 348));
    jScrollPaneDNSHeader.setMinimumSize(new Dimension(489, 348));
    jScrollPaneDNSHeader.setPreferredSize(new Dimension(489, 348));
    // The RPC scroll pane is sized taller than the other header panes (470 x 1316 against 489 x
    // 348). Its panel is the tallest, at 1370.
    jScrollPaneRPCHeader.setMinimumSize(new Dimension(470, 1316));
    jScrollPaneRPCHeader.setPreferredSize(new Dimension(470, 1316));
    jScrollPaneSNMPHeader.setMinimumSize(new Dimension(489, 348));
    jScrollPaneSNMPHeader.setPreferredSize(new Dimension(489, 348));
    jScrollPanePOP3Header.setMinimumSize(new Dimension(489, 348));
    jScrollPanePOP3Header.setPreferredSize(new Dimension(489, 348));
    jScrollPaneIMAPHeader.setMinimumSize(new Dimension(489, 348));
    jScrollPaneIMAPHeader.setPreferredSize(new Dimension(489, 348));
    jScrollPaneFTPHeader.setMinimumSize(new Dimension(489, 348));
    jScrollPaneFTPHeader.setPreferredSize(new Dimension(489, 348));
    jScrollPaneNNTPHeader.setMinimumSize(new Dimension(489, 348));
    jScrollPaneNNTPHeader.setPreferredSize(new Dimension(489, 348));
    jScrollPanelPolymorphicShellCode.setMinimumSize(new Dimension(489, 348));
    jScrollPanelPolymorphicShellCode.setPreferredSize(new Dimension(489, 348));
    jPanelTCP.setDebugGraphicsOptions(0);
    jPanelTCP.setLayout(borderLayout12);
    jPanelUDP.setLayout(borderLayout13);
    jPanelICMP.setLayout(borderLayout14);
    jPanelContent.setForeground(Color.black);
    jPanelContent.setLayout(borderLayout15);
    jPanelHTTP.setLayout(borderLayout16);
    jPanelSMTP.setLayout(borderLayout17);
    jPanelDNS.setLayout(borderLayout18);
    jPanelRPC.setLayout(borderLayout19);
    jPanelSNMP.setLayout(borderLayout20);
    // The header panels are taller than the 348 px viewport, which makes their scroll panes
    // scroll. For example, SMTP prefers 850 and needs at least 600.
    panelSMTPHeader.setMinimumSize(new Dimension(470, 600));
    panelSMTPHeader.setPreferredSize(new Dimension(470, 850));
    jPanelSMTP.setMinimumSize(new Dimension(489, 348));
    panelDNSHeader.setMinimumSize(new Dimension(520, 700));
    panelDNSHeader.setPreferredSize(new Dimension(520, 950));
    panelRPCHeader.setMinimumSize(new Dimension(470, 1370));
    panelRPCHeader.setPreferredSize(new Dimension(470, 1370));
    panelSNMPHeader.setMinimumSize(new Dimension(470, 500));
    panelSNMPHeader.setPreferredSize(new Dimension(470, 600));
    jPanelTime.setLayout(xYLayout5);
    jPanelTime.setBorder(border4);
    jPanelTime.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("FrameUserDef_jPanelTime_ToolTipText"));
    lStartDay.setText(RuntimeVars.getNativeLangString("lStartDay_Text"));
    lStartDay.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("lStartDay_ToolTipText")+
    RuntimeVars.getNativeLangString("can1")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("be_any_one_of_the")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("SUN_MON_TUE_WED_THU")+RuntimeVars.getNativeLangString("and_SAT_"));
    lStartDay.setHorizontalAlignment(SwingConstants.TRAILING);
    lEndDay.setText(RuntimeVars.getNativeLangString("lEndDay_Text"));
    lEndDay.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("lStartDay_ToolTipText")+
    RuntimeVars.getNativeLangString("can1")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("be_any_one_of_the")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("SUN_MON_TUE_WED_THU")+RuntimeVars.getNativeLangString("and_SAT_"));
    lEndDay.setHorizontalAlignment(SwingConstants.TRAILING);
    lDays.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("lStartDay_ToolTipText")+
    RuntimeVars.getNativeLangString("can1")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("be_any_one_of_the")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("SUN_MON_TUE_WED_THU1")+RuntimeVars.getNativeLangString("and_SAT_"));
    lDays.setDisplayedMnemonic(RuntimeVars.getNativeLangString("lDays_Mnemonic").charAt(0));
    lDays.setHorizontalAlignment(SwingConstants.TRAILING);
    // The days label moves focus to the start-day control. The time label below does the same for
    // the start-time control.
    lDays.setLabelFor(cStartDay);
    lDays.setText(RuntimeVars.getNativeLangString("lDays_Text"));
    lEndTime.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("lEndTime_ToolTipText")+RuntimeVars.breakTag+ RuntimeVars.getNativeLangString("detection_has_to_be"));
    lEndTime.setHorizontalAlignment(SwingConstants.TRAILING);
    lEndTime.setText(RuntimeVars.getNativeLangString("lEndDay_Text"));
    lTime.setText(RuntimeVars.getNativeLangString("lTime_Text"));
    lTime.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("lEndTime_ToolTipText")+RuntimeVars.breakTag+ RuntimeVars.getNativeLangString("detection_has_to_be"));
    lTime.setDisplayedMnemonic(RuntimeVars.getNativeLangString("lTime_Mnemonic").charAt(0));
    lTime.setHorizontalAlignment(SwingConstants.TRAILING);
    lTime.setLabelFor(cStartTime);
    lStartTime.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("lEndTime_ToolTipText")+RuntimeVars.breakTag+ RuntimeVars.getNativeLangString("detection_has_to_be"));
    lStartTime.setHorizontalAlignment(SwingConstants.TRAILING);
    lStartTime.setText(RuntimeVars.getNativeLangString("lStartDay_Text"));
    // As with the protocol combo, this listener also fires on programmatic selection changes, not
    // only on user picks.
    jComboBoxDestPortmap.addActionListener(new FrameUserDef_jComboBoxDestPortmap_actionAdapter(this));
    jPanelIMAP.setLayout(borderLayout21);
    jPanelPOP3.setLayout(borderLayout24);
    jPanelFTP.setLayout(borderLayout25);
    jPanelNNTP.setLayout(borderLayout251);
    jPanelPolymorphicShellCode.setLayout(borderLayout252);
    jPanelRateLimit.setBorder(border2);
    jPanelRateLimit.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("FrameUserDef_jPanelRateLimit_ToolTipText"));
    jPanelRateLimit.setLayout(xYLayout6);
    lPackets.setText(RuntimeVars.getNativeLangString("lPackets_Text"));
    lPackets.setHorizontalAlignment(SwingConstants.TRAILING);
    lPackets.setLabelFor(tPackets);
    lPackets.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("lPackets_ToolTipText"));
    lPackets.setDisplayedMnemonic(RuntimeVars.getNativeLangString("lPackets_Mnemonic").charAt(0));
    lPackets.setRequestFocusEnabled(false);
    lBytes.setRequestFocusEnabled(false);
    lBytes.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("lBytes_ToolTipText"));
    lBytes.setDisplayedMnemonic(RuntimeVars.getNativeLangString("lBytes_Mnemonic").charAt(0));
    lBytes.setHorizontalAlignment(SwingConstants.TRAILING);
    lBytes.setLabelFor(tBytes);
    lBytes.setText(RuntimeVars.getNativeLangString("lBytes_Text"));

    jScrollPane2.setBorder(null);
    jScrollPane2.setPreferredSize(new Dimension(591, 384));
    jScrollPane1.setPreferredSize(new Dimension(453, 25));
    jScrollPaneLog.setPreferredSize(new Dimension(453, 25));
    jTextFieldCVEID.setText("");
    jTextFieldCVEID.setPreferredSize(new Dimension(100, 23));
    jTextFieldCVEID.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("FrameUserDef_jLabelCVEID_ToolTipText"));
    jTextFieldCVEID.setOpaque(true);
    jTextFieldCVEID.setMinimumSize(new Dimension(100, 23));
    jLabelCVEID.setText(RuntimeVars.getNativeLangString("jLabelCVEID_Text"));
    jLabelCVEID.setPreferredSize(new Dimension(50, 15));
    jLabelCVEID.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("FrameUserDef_jLabelCVEID_ToolTipText"));
    jLabelCVEID.setDisplayedMnemonic(RuntimeVars.getNativeLangString("jLabelCVEID_Mnemonic").charAt(0));
    jLabelCVEID.setHorizontalAlignment(SwingConstants.TRAILING);
    jLabelCVEID.setLabelFor(jTextFieldCVEID);
    jTextFieldBugtraqID.setMinimumSize(new Dimension(100, 23));
    jTextFieldBugtraqID.setOpaque(true);
    jTextFieldBugtraqID.setPreferredSize(new Dimension(100, 23));
    jTextFieldBugtraqID.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("FrameUserDef_jLabelBugTraqID_ToolTipText"));
    jTextFieldBugtraqID.setText("");

    // These are absolute positions in the rule information panel, given as x, y, width and height.
    // Labels sit at x about 5 with width 105, and fields start near x 122. The rows step down by
    // about 30 px, from 25 to 805.
    jLabelRuleName.setBounds(new Rectangle(6, 25, 105, 23));
    jTextFieldRuleName.setBounds(new Rectangle(122, 25, 295, 23));
    jLabelRecmmd.setBounds(new Rectangle(426, 20, 150, 40));
    jLabelIntotoID.setBounds(new Rectangle(6, 55, 105, 23));
    jTextFieldIntotoID.setBounds(new Rectangle(122, 55, 114, 23));
    jLabelRuleName1.setBounds(new Rectangle(6, 85, 105, 23));
    // The description area spans y 85 to 310 (85 + 225). The log area starts at 320, just below
    // it.
    jScrollPane1.setBounds(new Rectangle(120, 85, 500, 225));
    jLabelRuleName2.setBounds(new Rectangle(6, 320, 105, 23));
    jScrollPaneLog.setBounds(new Rectangle(120, 320, 500, 125));
    jLabelPktDir.setBounds(new Rectangle(3, 460, 105, 23));
    jRadioButtonPktDirGlobal.setBounds(new Rectangle(122, 460, 80, 23));
    jComboBoxPktDirGlobal.setBounds(new Rectangle(205, 460, 137, 23));
    jRadioButtonPktDirCustom.setBounds(new Rectangle(361, 460, 80, 23));
    jComboBoxPktDir.setBounds(new Rectangle(444, 460, 100, 23));
    jLabelThreshold.setBounds(new Rectangle(5, 490, 105, 23));
    jRadioButtonLogThrsGlobal.setBounds(new Rectangle(122, 490, 80, 23));
    jRadioButtonLogThrsCustom.setBounds(new Rectangle(232, 490, 80, 23));
    jTextFieldThreshold.setBounds(new Rectangle(317, 490, 67, 23));
    jLabel1ThCount.setBounds(new Rectangle(389, 490, 100, 23));
    jRadioButtonTimeThrsGlobal.setBounds(new Rectangle(122, 515, 80, 23));
    jRadioButtonTimeThrsCustom.setBounds(new Rectangle(232, 515, 80, 23));
    jTextFieldThresholdTime.setBounds(new Rectangle(317, 515, 67, 23));
    jLabelThresholdTime.setBounds(new Rectangle(389, 515, 125, 23));
    jLabelPriority.setBounds(new Rectangle(5, 545, 105, 23));
    jComboBoxPriority.setBounds(new Rectangle(121, 545, 155, 23));
    jLabelFamily.setBounds(new Rectangle(5, 580, 105, 23));
    jComboBoxFamily.setBounds(new Rectangle(121, 580, 155, 23));
    jLabelIssueMask.setBounds(new Rectangle(4, 608, 105, 23));
    jRadioButtonIssueMaskGlobal.setBounds(new Rectangle(121, 608, 80, 23));
    jRadioButtonIssueMaskCustom.setBounds(new Rectangle(233, 608, 80, 23));
    // The issue-mask checkboxes are stacked about 20 px apart, from y 629 to 708. They sit below
    // the Global and Custom choices at y 608.
    jCheckBoxSIP.setBounds(new Rectangle(250, 629, 136, 24));
    jCheckBoxDIP.setBounds(new Rectangle(250, 649, 159, 24));
    jCheckBoxProtocol.setBounds(new Rectangle(250, 669, 157, 24));
    jCheckBoxSP.setBounds(new Rectangle(250, 688, 93, 24));
    jCheckBoxDP.setBounds(new Rectangle(250, 708, 121, 24));
    // Bugtraq fields and labels
    jLabelBugTraqID.setBounds(new Rectangle(8, 745, 105, 17));
    jTextFieldBugtraqID.setBounds(new Rectangle(124, 745, 176, 23));
    jLabelBugTraqIDAddInfo.setBounds(new Rectangle(307, 745, 269, 19));
    jLabelCVEID.setBounds(new Rectangle(8, 775, 105, 17));
    jTextFieldCVEID.setBounds(new Rectangle(124, 775, 176, 23));
    jLabelCVEIDAddInfo.setBounds(new Rectangle(307, 775, 269, 19));
    jLabelScanId.setBounds(new Rectangle(8, 805, 105, 17));
    jTextFieldScanId.setBounds(new Rectangle(124, 805, 176, 23));
    jLabelScanIDAddInfo.setBounds(new Rectangle(307, 805, 269, 19));
    jLabelBugTraqID.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("FrameUserDef_jLabelBugTraqID_ToolTipText"));
    jLabelBugTraqID.setDisplayedMnemonic(RuntimeVars.getNativeLangString("jLabelBugTraqID_Mnemonic").charAt(0));
    jLabelBugTraqID.setHorizontalAlignment(SwingConstants.TRAILING);
    jLabelBugTraqID.setLabelFor(jTextFieldBugtraqID);
    jLabelBugTraqID.setText(RuntimeVars.getNativeLangString("jLabelBugTraqID_Text"));
    // The button bar is right-aligned. The buttons appear in the order they are added: Enable,
    // Delete, Save, Cancel.
    flowLayout1.setAlignment(FlowLayout.RIGHT);
    jPanel5.setLayout(verticalFlowLayout1);
    jLabelRuleName2.setText(RuntimeVars.getNativeLangString("jLabelRuleName2_Text"));
    jLabelRuleName2.setHorizontalAlignment(SwingConstants.TRAILING);
    jLabelRuleName2.setLabelFor(jEditorPaneLogDescription);
    jLabelRuleName2.setRequestFocusEnabled(true);
    jLabelRuleName2.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jLabelRuleName2_ToolTipText"));
    jLabelRuleName2.setDisplayedMnemonic(RuntimeVars.getNativeLangString("jLabelRuleName2_Mnemonic").charAt(0));
    jLabelRuleName2.setPreferredSize(new Dimension(72, 19));
    jTabbedPaneMain.setPreferredSize(new Dimension(675, 450));
    jTabbedPaneMain.setToolTipText("");
    jPanelGeneral.setPreferredSize(new Dimension(591, 384));
    jEditorPaneLogDescription.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jLabelRuleName2_ToolTipText"));
    jEditorPaneLogDescription.setCaretPosition(0);
    jEditorPaneLogDescription.setText("");
    // As with the description pane, the content type is set last. Any log text has to be set after
    // this call.
    jEditorPaneLogDescription.setContentType("text/html");
    jTextFieldScanId.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("FrameUserDef_jLabelScanId_ToolTipText"));
    jTextFieldScanId.setText("");
    jLabelScanId.setMaximumSize(new Dimension(50, 15));
    jLabelScanId.setMinimumSize(new Dimension(50, 15));
    jLabelScanId.setPreferredSize(new Dimension(50, 15));
    jLabelScanId.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("FrameUserDef_jLabelScanId_ToolTipText"));
    jLabelScanId.setDisplayedMnemonic(RuntimeVars.getNativeLangString("jLabelScanID_Mnemonic").charAt(0));
    jLabelScanId.setText(RuntimeVars.getNativeLangString("jLabelScanId_Text"));
    jLabelScanId.setHorizontalAlignment(SwingConstants.TRAILING);
    jLabelScanId.setLabelFor(jTextFieldScanId);
    // All four Not checkboxes start disabled.
    jCheckBoxDestIPNot.setEnabled(false);
    jCheckBoxDestIPNot.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("FrameUserDef_IP_ToolTipText"));
    jCheckBoxDestIPNot.setText(RuntimeVars.getNativeLangString("jCheckBoxDestIPNot_Text"));
    jCheckBoxDestPortNot.setEnabled(false);
    jCheckBoxDestPortNot.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("FrameUserDef_Port_ToolTipText"));
    jCheckBoxDestPortNot.setText(RuntimeVars.getNativeLangString("jCheckBoxDestIPNot_Text"));
    jCheckBoxSourceIPNot.setEnabled(false);
    jCheckBoxSourceIPNot.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("FrameUserDef_IP_ToolTipText"));
    jCheckBoxSourceIPNot.setText(RuntimeVars.getNativeLangString("jCheckBoxDestIPNot_Text"));
    jCheckBoxSourcePortNot.setEnabled(false);
    jCheckBoxSourcePortNot.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("FrameUserDef_Port_ToolTipText"));
    jCheckBoxSourcePortNot.setText(RuntimeVars.getNativeLangString("jCheckBoxDestIPNot_Text"));
    lSecs.setText(RuntimeVars.getNativeLangString("lSecs_Text"));
    lSecs.setHorizontalAlignment(SwingConstants.TRAILING);
    lSecs.setLabelFor(tSecs);
    lSecs.setToolTipText(RuntimeVars.startHtmlTag +RuntimeVars.getNativeLangString("lSecs_ToolTipText")+RuntimeVars.breakTag+ RuntimeVars.getNativeLangString("traffic_should_not_be"));
    lSecs.setDisplayedMnemonic(RuntimeVars.getNativeLangString("lSecs_Mnemonic").charAt(0));
    lSecs.setRequestFocusEnabled(false);
    panelIPHeader.setMinimumSize(new Dimension(470, 600));
    panelIPHeader.setPreferredSize(new Dimension(470, 600));
    panelTCPHeader.setMinimumSize(new Dimension(470, 550));
    panelTCPHeader.setPreferredSize(new Dimension(470, 550));
    jLabelSource.setText(RuntimeVars.getNativeLangString("jLabel9_Text"));
    jLabelSource.setDisplayedMnemonic(RuntimeVars.getNativeLangString("FrameUserDef_jLabelSource_Mnemonic").charAt(0));
    jLabelSource.setHorizontalAlignment(SwingConstants.LEFT);
    jLabelSource.setHorizontalTextPosition(SwingConstants.TRAILING);
    jLabelSource.setLabelFor(jRadioButtonSourceIPAny);
    jComboBoxDestPortmap.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jRadioButtonDestPortmap_ToolTipText")+RuntimeVars.startUlTag+RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("jRadioButtonDestPortmap_ToolTipText1")+" "+
    RuntimeVars.getNativeLangString("radio_button_to")+
    RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("Category")+
    RuntimeVars.getNativeLangString("_Select_the_category")+RuntimeVars.endUlTag);
    jComboBoxDestIPDB.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("FrameUserDef_IP_ToolTipText"));
    jComboBoxSourceIPDB.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("FrameUserDef_IP_ToolTipText"));
    jComboBoxDirection.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("FrameUserDef_jLabelDirection_ToolTipText"));
    tPackets.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("lPackets_ToolTipText"));
    tBytes.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("lBytes_ToolTipText"));
    tSecs.setToolTipText(RuntimeVars.startHtmlTag +RuntimeVars.getNativeLangString("lSecs_ToolTipText")+RuntimeVars.breakTag+ RuntimeVars.getNativeLangString("traffic_should_not_be")
   );
    cEndDay.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("lStartDay_ToolTipText")+
    RuntimeVars.getNativeLangString("can1")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("be_any_one_of_the")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("SUN_MON_TUE_WED_THU")+RuntimeVars.getNativeLangString("and_SAT_"));
    cStartDay.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("lStartDay_ToolTipText")+
    RuntimeVars.getNativeLangString("can1")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("be_any_one_of_the")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("SUN_MON_TUE_WED_THU")+RuntimeVars.getNativeLangString("and_SAT_"));
    cStartTime.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("lEndTime_ToolTipText")+RuntimeVars.breakTag+ RuntimeVars.getNativeLangString("detection_has_to_be")
   );
    cEndTime.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("lEndTime_ToolTipText")+RuntimeVars.breakTag+ RuntimeVars.getNativeLangString("detection_has_to_be"));
    jLabelBugTraqIDAddInfo.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("FrameUserDef_jLabelBugTraqID_ToolTipText"));
    jLabelBugTraqIDAddInfo.setText(RuntimeVars.getNativeLangString("jLabel8_Text"));
    jLabelCVEIDAddInfo.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("FrameUserDef_jLabelCVEID_ToolTipText"));
    jLabelCVEIDAddInfo.setText(RuntimeVars.getNativeLangString("jLabel10_Text"));
    jLabelScanIDAddInfo.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("FrameUserDef_jLabelScanId_ToolTipText"));
    jLabelScanIDAddInfo.setText(RuntimeVars.getNativeLangString("jLabel11_Text"));
    jComboBoxPktDir.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("FrameUserDef_jLabelPktDir_ToolTipText"));
    jLabelPktDir.setLabelFor(jComboBoxPktDir);
    jLabelPktDir.setHorizontalAlignment(SwingConstants.TRAILING);
    jLabelPktDir.setDisplayedMnemonic(RuntimeVars.getNativeLangString("jLabelPktDir_Mnemonic").charAt(0));
    jLabelPktDir.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("FrameUserDef_jLabelPktDir_ToolTipText"));
    jLabelPktDir.setText(RuntimeVars.getNativeLangString("jLabelPktDir_Text"));
    jLabelIssueMask.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jLabelIssueMask_ToolTipText"));
    jLabelIssueMask.setDisplayedMnemonic(RuntimeVars.getNativeLangString("jLabelIssueMsk_Mnemonic").charAt(0));
    jLabelIssueMask.setHorizontalAlignment(SwingConstants.TRAILING);
    jLabelIssueMask.setHorizontalTextPosition(SwingConstants.TRAILING);
    jLabelIssueMask.setText(RuntimeVars.getNativeLangString("jLabelIssueMask_Text"));
    // By default the issue mask includes source IP, destination IP and source port. It leaves out
    // protocol and destination port.
    jCheckBoxSIP.setSelected(true);
    jCheckBoxSIP.setText(RuntimeVars.getNativeLangString("jCheckBoxSIP_Text"));
    jCheckBoxDIP.setSelected(true);
    jCheckBoxDIP.setText(RuntimeVars.getNativeLangString("jCheckBoxDIP_Text"));
    jCheckBoxProtocol.setSelected(false);
    jCheckBoxProtocol.setText(RuntimeVars.getNativeLangString("jCheckBoxProtocol_Text"));
    jCheckBoxSP.setSelected(true);
    jCheckBoxSP.setText(RuntimeVars.getNativeLangString("jCheckBoxSP_Text"));
    jCheckBoxDP.setSelected(false);
    jCheckBoxDP.setText(RuntimeVars.getNativeLangString("jCheckBoxDP_Text"));
    jLabelThresholdTime.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jTextFieldThreshold_ToolTipText")+RuntimeVars.getNativeLangString("Manager")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("only_after_the"));
    jLabelThresholdTime.setDisplayedMnemonic('0');
    jLabelThresholdTime.setForeground(Color.black);
    jLabelThresholdTime.setText(RuntimeVars.getNativeLangString("jLabelThresholdTime_Text"));
    jTextFieldThresholdTime.setMinimumSize(new Dimension(100, 23));
    jTextFieldThresholdTime.setOpaque(true);
    jTextFieldThresholdTime.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jTextFieldThreshold_ToolTipText")+RuntimeVars.getNativeLangString("Manager")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("only_after_the"));
    jTextFieldThresholdTime.setPreferredSize(new Dimension(100, 23));
    jTextFieldThresholdTime.setText("5");
    jLabel1ThCount.setText(RuntimeVars.getNativeLangString("jLabel1ThCount_Text"));
    jLabelRecmmd.setText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("FrameUserDef_jLabelRecmmd_Text"));
    // The icon path is resolved against FrameMain's class location. A localized path that does not
    // resolve makes getResource return null, and the ImageIcon constructor then fails with a
    // NullPointerException. That aborts the rest of jbInit.
    jLabelRecmmd.setIcon(new ImageIcon(FrameMain.class.getResource(RuntimeVars.getNativeLangString("FrameUserDef_jLabelRecmmd_Icon"))));
    jLabelRecmmd.setBorder(border5);
    jLabelRecmmd.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("FrameUserDef_jLabelRecmmd_ToolTipText"));

    // newRule is read here, so it must already be set before jbInit runs. Enable is only offered
    // for a rule that already exists.
    if((newRule !=true)){
      jToggleButtonEnable.setEnabled(true);
    }
    else{
      jToggleButtonEnable.setEnabled(false);
    }
    jToggleButtonEnable.setMaximumSize(new Dimension(650,42));
    jToggleButtonEnable.setMinimumSize(new Dimension(110,29));
    jToggleButtonEnable.setPreferredSize(new Dimension(115,29));
    jToggleButtonEnable.setToolTipText(RuntimeVars.getNativeLangString("jToggleButtonEnable_ToolTipText"));
    jToggleButtonEnable.setMnemonic(RuntimeVars.getNativeLangString("single_char_40").charAt(0));
    jToggleButtonEnable.setText(RuntimeVars.getNativeLangString(" jToggleButtonEnable_Text1"));
    jToggleButtonEnable.addActionListener(new FrameUserDef_jToggleButtonEnable_actionAdapter(this));
    jToggleButtonEnable.addActionListener(new FrameUserDef_jToggleButtonEnable_actionAdapter(this));
    jButtonDelete.setText(RuntimeVars.getNativeLangString("jButtonDelete_Text"));
    jButtonDelete.addActionListener(new FrameUserDef_jButtonDelete_actionAdapter(this));
    // Delete follows the same rule as the enable toggle. It is available only when newRule is
    // false.
    if(newRule !=true){
      jButtonDelete.setEnabled(true);
    }
    else{
      jButtonDelete.setEnabled(false);
    }
    jButtonDelete.setToolTipText(RuntimeVars.getNativeLangString("jButtonDelete_ToolTipText")+RuntimeVars.getNativeLangString("you_define_it"));
    jButtonDelete.setMnemonic(RuntimeVars.getNativeLangString("single_char_36").charAt(0));
    // Issue Mask
    jRadioButtonIssueMaskGlobal.addActionListener(new FrameUserDef_jRadioButtonIssueMaskGlobal_actionAdapter(this));
    jRadioButtonIssueMaskGlobal.setToolTipText(RuntimeVars.getNativeLangString("Use_Defined_Global_Value"));
    // Each Global or Custom pair starts on Global. The Global buttons share one text key, and the
    // Custom buttons share another.
    jRadioButtonIssueMaskGlobal.setSelected(true);
    jRadioButtonIssueMaskGlobal.setText(RuntimeVars.getNativeLangString("jRadioButtonAddressIPDB_Text"));
    jRadioButtonIssueMaskCustom.addActionListener(new FrameUserDef_jRadioButtonIssueMaskCustom_actionAdapter(this));
    jRadioButtonIssueMaskCustom.setToolTipText(RuntimeVars.getNativeLangString("Use_Global_Value"));
    jRadioButtonIssueMaskCustom.setSelected(false);
    jRadioButtonIssueMaskCustom.setText(RuntimeVars.getNativeLangString("Custom"));

    // Pktdir
    jRadioButtonPktDirGlobal.addActionListener(new FrameUserDef_jRadioButtonPktDirGlobal_actionAdapter(this));
    jRadioButtonPktDirGlobal.setText(RuntimeVars.getNativeLangString("jRadioButtonAddressIPDB_Text"));
    jRadioButtonPktDirGlobal.setSelected(true);
    jRadioButtonPktDirGlobal.setToolTipText(RuntimeVars.getNativeLangString("Use_Defined_Global_Value"));
    jRadioButtonPktDirCustom.addActionListener(new FrameUserDef_jRadioButtonPktDirCustom_actionAdapter(this));
    jRadioButtonPktDirCustom.setText(RuntimeVars.getNativeLangString("Custom"));
    jRadioButtonPktDirCustom.setSelected(false);
    jRadioButtonPktDirCustom.setToolTipText(RuntimeVars.getNativeLangString("Use_Global_Value"));

    // Time Threshold
    jRadioButtonTimeThrsGlobal.addActionListener(new FrameUserDef_jRadioButtonTimeThrsGlobal_actionAdapter(this));
    jRadioButtonTimeThrsGlobal.setText(RuntimeVars.getNativeLangString("jRadioButtonAddressIPDB_Text"));
    jRadioButtonTimeThrsGlobal.setSelected(true);
    jRadioButtonTimeThrsGlobal.setToolTipText(RuntimeVars.getNativeLangString("Use_Defined_Global_Value"));
    jRadioButtonTimeThrsCustom.addActionListener(new FrameUserDef_jRadioButtonTimeThrsCustom_actionAdapter(this));
    jRadioButtonTimeThrsCustom.setText(RuntimeVars.getNativeLangString("Custom"));
    jRadioButtonTimeThrsCustom.setSelected(false);
    jRadioButtonTimeThrsCustom.setToolTipText(RuntimeVars.getNativeLangString("Use_Global_Value"));

    // Log Threshold
    jRadioButtonLogThrsGlobal.addActionListener(new FrameUserDef_jRadioButtonLogThrsGlobal_actionAdapter(this));
    jRadioButtonLogThrsGlobal.setText(RuntimeVars.getNativeLangString("jRadioButtonAddressIPDB_Text"));
    jRadioButtonLogThrsGlobal.setSelected(true);
    jRadioButtonLogThrsGlobal.setToolTipText(RuntimeVars.getNativeLangString("Use_Defined_Global_Value"));
    jRadioButtonLogThrsCustom.addActionListener(new FrameUserDef_jRadioButtonLogThrsCustom_actionAdapter(this));
    jRadioButtonLogThrsCustom.setText(RuntimeVars.getNativeLangString("Custom"));
    jRadioButtonLogThrsCustom.setSelected(false);
    jRadioButtonLogThrsCustom.setToolTipText(RuntimeVars.getNativeLangString("Use_Global_Value"));
    
    
    jComboBoxPktDirGlobal.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("FrameUserDef_jLabelPktDir_ToolTipText"));

    // The font is named explicitly. If the font is not installed, AWT substitutes its default
    // logical font.
    jLabelForwardNote.setFont(new Font("Microsoft Sans Serif", Font.PLAIN, 11));
    jLabelForwardNote.setText(RuntimeVars.getNativeLangString("FrameUserDef_Forward_Note"));
    // The note is positioned in the rule panel but is hidden below, whatever the value of newRule.
    jLabelForwardNote.setBounds(new Rectangle(278, 346, 393, 22));
    // The order of the main tabs is General, Selector, Detection, and then Rate Limit and Time,
    // which are added further down. That gives indexes 0 to 4. Any code that selects tabs by index
    // depends on this order.
    jTabbedPaneMain.add(jPanelGeneral, RuntimeVars.getNativeLangString("General"));
    jPanelGeneral.add(jScrollPane2,  BorderLayout.CENTER);
    jTabbedPaneMain.add(jPanelSelector, RuntimeVars.getNativeLangString("Selector"));
    jPanelSelector.add(jScrollPane3,BorderLayout.CENTER);
    jTabbedPaneMain.add(jPanelDetection, RuntimeVars.getNativeLangString("Detection"));
    jPanelDetection.add(jTabbedPaneDetection,  BorderLayout.CENTER);
    // jPanel5 stacks its children in the order they are added. Destination comes first, then the
    // direction row in jPanel4, and Source is added last, so it shows below both.
    jScrollPane3.getViewport().add(jPanel5, null);
    jScrollPane2.getViewport().add(jPanelRuleInfo, null);
    jPanel4.add(jComboBoxDirection, new XYConstraints(105, 4, 112, 20));
    jPanel4.add(jLabelDirection, new XYConstraints(22, 5, 63, 17));
    jPanel5.add(jPanelSelectorDestination, null);
    jPanel5.add(jPanel4, null);
    // The detection tab titles come from language keys. Each tab holds a scroll pane whose
    // viewport is filled with the matching header panel further down.
    jTabbedPaneDetection.add(jPanelIP, RuntimeVars.getNativeLangString("IP_Header"));
    jPanelIP.add(jScrollPaneIPHeader, BorderLayout.CENTER);
    jTabbedPaneDetection.add(jPanelTCP, RuntimeVars.getNativeLangString("TCP_Header"));
    jPanelTCP.add(jScrollPaneTCPHeader, BorderLayout.CENTER);
    jTabbedPaneDetection.add(jPanelUDP, RuntimeVars.getNativeLangString("UDP_Header"));
    jPanelUDP.add(jScrollPaneUDPHeader, BorderLayout.CENTER);
    jTabbedPaneDetection.add(jPanelICMP, RuntimeVars.getNativeLangString("ICMP_Header"));
    jPanelICMP.add(jScrollPaneICMPHeader, BorderLayout.CENTER);
    jTabbedPaneDetection.add(jPanelContent, RuntimeVars.getNativeLangString("Content_Header"));
    jPanelContent.add(jScrollPaneContentHeader, BorderLayout.CENTER);
    jTabbedPaneDetection.add(jPanelHTTP, RuntimeVars.getNativeLangString("HTTP_Header"));
    jPanelHTTP.add(jScrollPaneHTTPHeader, BorderLayout.CENTER);
    jTabbedPaneDetection.add(jPanelSMTP, RuntimeVars.getNativeLangString("SMTP_Header"));
    jPanelSMTP.add(jScrollPaneSMTPHeader, BorderLayout.CENTER);
    jTabbedPaneDetection.add(jPanelDNS, RuntimeVars.getNativeLangString("DNS_Header"));
    jPanelDNS.add(jScrollPaneDNSHeader, BorderLayout.CENTER);
    jTabbedPaneDetection.add(jPanelRPC, RuntimeVars.getNativeLangString("RPC_Header"));
    jPanelRPC.add(jScrollPaneRPCHeader, BorderLayout.CENTER);
    jTabbedPaneDetection.add(jPanelSNMP, RuntimeVars.getNativeLangString("SNMP_Header"));
    jPanelSNMP.add(jScrollPaneSNMPHeader, BorderLayout.CENTER);
    jTabbedPaneDetection.add(jPanelPOP3, RuntimeVars.getNativeLangString("POP3_Header"));
    jPanelPOP3.add(jScrollPanePOP3Header, BorderLayout.CENTER);
    jTabbedPaneDetection.add(jPanelIMAP, RuntimeVars.getNativeLangString("IMAP_Header"));
    jPanelIMAP.add(jScrollPaneIMAPHeader, BorderLayout.CENTER);
    jTabbedPaneDetection.add(jPanelFTP, RuntimeVars.getNativeLangString("FTP_Header"));
    jTabbedPaneDetection.add(jPanelNNTP, RuntimeVars.getNativeLangString("NNTP_Header"));
    jTabbedPaneDetection.add(jPanelPolymorphicShellCode, RuntimeVars.getNativeLangString("Polymorphic_Shell_Code"));
    jPanelFTP.add(jScrollPaneFTPHeader, BorderLayout.CENTER);
    jPanelNNTP.add(jScrollPaneNNTPHeader, BorderLayout.CENTER);
    jPanelPolymorphicShellCode.add(jScrollPanelPolymorphicShellCode, BorderLayout.CENTER);
    jScrollPaneFTPHeader.getViewport().add(panelFTPHeader, null);
    jScrollPaneNNTPHeader.getViewport().add(panelNNTPHeader, null);
    jScrollPanelPolymorphicShellCode.getViewport().add(panelPolymorphicShellCode, null);
    jScrollPaneIMAPHeader.getViewport().add(panelIMAPHeader, null);
    jScrollPanePOP3Header.getViewport().add(panelPOP3Header, null);
    jScrollPaneSNMPHeader.getViewport().add(panelSNMPHeader, null);
    jScrollPaneRPCHeader.getViewport().add(panelRPCHeader, null);
    jScrollPaneDNSHeader.getViewport().add(panelDNSHeader, null);
    jScrollPaneSMTPHeader.getViewport().add(panelSMTPHeader, null);
    jScrollPaneHTTPHeader.getViewport().add(panelHTTPHeader, null);
    jScrollPaneContentHeader.getViewport().add(panelContentHeader, null);
    jScrollPaneICMPHeader.getViewport().add(panelICMPHeader, null);
    jScrollPaneUDPHeader.getViewport().add(panelUDPHeader, null);
    jScrollPaneTCPHeader.getViewport().add(panelTCPHeader, null);
    jScrollPaneIPHeader.getViewport().add(panelIPHeader, null);
    // The button bar takes the south edge and the main tabs fill the center of the content pane.
    this.getContentPane().add(jPanel2, BorderLayout.SOUTH);
    jPanel2.add(jToggleButtonEnable, null);
    jPanel2.add(jButtonDelete, null);
    jPanel2.add(jButtonSave, null);
    jPanel2.add(jButtonCancel, null);
    this.getContentPane().add(jTabbedPaneMain,  BorderLayout.CENTER);
    jPanelRuleInfo.add(jLabelRuleName, null);
    jPanelRuleInfo.add(jTextFieldRuleName, null);
    jPanelRuleInfo.add(jTextFieldIntotoID, null);
    jPanelRuleInfo.add(jLabelIntotoID, null);
    jPanelRuleInfo.add(jScrollPane1, null);
    jPanelRuleInfo.add(jScrollPaneLog, null);
    jPanelRuleInfo.add(jLabelRuleName1, null);
    jPanelRuleInfo.add(jLabelRuleName2, null);
    jScrollPaneLog.getViewport().add(jEditorPaneLogDescription, null);
    jScrollPane1.getViewport().add(jEditorPaneDescription, null);
    // The layout is switched to null after the components are added. Their positions come only
    // from the setBounds calls made earlier. Anything added to this panel without its own
    // setBounds keeps a zero size and does not appear.
    jPanelRuleInfo.setLayout(null);
    // XYLayout places each component at the given x, y, width and height within the destination
    // panel. The Not checkboxes sit at x 381, to the right of their custom text fields.
    jPanelSelectorDestination.add(jRadioButtonDestPortmap, new XYConstraints(181, 0, 81, 20));
    jPanelSelectorDestination.add(jComboBoxDestPortmap, new XYConstraints(262, 0, 84, 20));
    jPanelSelectorDestination.add(jRadioButtonDestCustom, new XYConstraints(95, 0, 77, 19));
    jPanelSelectorDestination.add(jLabel7, new XYConstraints(7, 0, 82, 17));
    jPanelSelectorDestination.add(jRadioButtonDestPortCustom, new XYConstraints(119, 127, 76, 19));
    jPanelSelectorDestination.add(jComboBoxProtocol, new XYConstraints(124, 150, 111, 21));
    jPanelSelectorDestination.add(jRadioButtonDestIPCustom, new XYConstraints(119, 72, 79, 20));
    jPanelSelectorDestination.add(jComboBoxDestIPDB, new XYConstraints(203, 47, 144, 20));
    jPanelSelectorDestination.add(jRadioButtonDestIPAny, new XYConstraints(119, 23, 66, 20));
    jPanelSelectorDestination.add(jRadioButtonDestIPDB, new XYConstraints(119, 47, 78, 20));
    jPanelSelectorDestination.add(jTextFieldDestIPCustom, new XYConstraints(203, 71, 173, 22));
    jPanelSelectorDestination.add(jRadioButtonDestPortAny, new XYConstraints(119, 104, 58, 19));
    jPanelSelectorDestination.add(jLabel3, new XYConstraints(6, 23, 107, 17));
    jPanelSelectorDestination.add(jLabel4, new XYConstraints(51, 104, 63, 17));
    jPanelSelectorDestination.add(jLabel5, new XYConstraints(51, 150, 63, 17));
    jPanelSelectorDestination.add(jTextFieldDestPortCustom, new XYConstraints(201, 126, 173, 22));
    jPanelSelectorDestination.add(jCheckBoxDestPortNot, new XYConstraints(381, 125, 46, 22));
    jPanelSelectorDestination.add(jCheckBoxDestIPNot, new XYConstraints(381, 70, 45, 22));
    // Source is added after the destination and direction panels, which places it at the bottom of
    // the Selector tab.
    jPanel5.add(jPanelSource, null);
    jPanelTime.add(cEndDay,              new XYConstraints(283,  30, 76, 23));
    jPanelTime.add(lEndDay,              new XYConstraints(241, 30, 33, 23));
    jPanelTime.add(cStartDay,     new XYConstraints(154, 30, 76, 23));
    jPanelTime.add(lStartDay,    new XYConstraints( 8,  30, 137, 23));
    jPanelTime.add(lDays,             new XYConstraints( 24, 6, 104, 23));
    jPanelTime.add(lStartTime,   new XYConstraints( 8, 80, 137, 23));
    jPanelTime.add(cStartTime,  new XYConstraints(156, 80, 76, 23));
    jPanelTime.add(cEndTime,              new XYConstraints(285, 80, 76, 23));
    jPanelTime.add(lEndTime,              new XYConstraints(241, 80, 33, 23));
    jPanelTime.add(lTime,             new XYConstraints(24, 56, 104, 23));
    // ButtonGroup makes each set mutually exclusive. Selecting one button deselects the others,
    // and that deselection is what the item listeners on the Any buttons observe. The preselection
    // was made before grouping and leaves exactly one button selected per group.
    buttonGroupSourceIP.add(jRadioButtonSourceIPAny);
    buttonGroupSourceIP.add(jRadioButtonSourceIPDB);
    buttonGroupSourceIP.add(jRadioButtonSourceIPCustom);
    buttonGroupSourcePort.add(jRadioButtonSourcePortCustom);
    buttonGroupSourcePort.add(jRadioButtonSourcePortAny);
    buttonGroupDest.add(jRadioButtonDestCustom);
    buttonGroupDest.add(jRadioButtonDestPortmap);
    buttonGroupDestIP.add(jRadioButtonDestIPAny);
    buttonGroupDestIP.add(jRadioButtonDestIPDB);
    buttonGroupDestIP.add(jRadioButtonDestIPCustom);
    buttonGroupDestPort.add(jRadioButtonDestPortAny);
    buttonGroupDestPort.add(jRadioButtonDestPortCustom);
    buttonGroupIssueMask.add(jRadioButtonIssueMaskGlobal);
    buttonGroupIssueMask.add(jRadioButtonIssueMaskCustom);
    buttonGroupPktDir.add(jRadioButtonPktDirGlobal);
    buttonGroupPktDir.add(jRadioButtonPktDirCustom);
    buttonGroupLogThrs.add(jRadioButtonLogThrsGlobal);
    buttonGroupLogThrs.add(jRadioButtonLogThrsCustom);
    buttonGroupTimeThrs.add(jRadioButtonTimeThrsGlobal);
    buttonGroupTimeThrs.add(jRadioButtonTimeThrsCustom);
    // The Detection tab opens on its first tab, the IP header.
    jTabbedPaneDetection.setSelectedIndex(0);
    jPanelRateLimit.add(lBytes,  new XYConstraints(8, 33, 113, 23));
    jPanelRateLimit.add(lPackets,  new XYConstraints(8, 6, 113, 23));
    jPanelRateLimit.add(tPackets,  new XYConstraints(154, 6, 125, 23));
    jPanelRateLimit.add(tBytes,  new XYConstraints(154, 34, 125, 23));
    jPanelRateLimit.add(tSecs,  new XYConstraints(155, 62, 125, 23));
    jPanelRateLimit.add(lSecs,  new XYConstraints(8, 63, 113, 23));
    jPanelSource.add(jLabelSource, new XYConstraints(8, 0, 107, 17));
    jPanelSource.add(jTextFieldSourceIPCustom, new XYConstraints(199, 75, 173, 22));
    jPanelSource.add(jLabel2, new XYConstraints(45, 26, 66, 17));
    jPanelSource.add(jRadioButtonSourceIPAny, new XYConstraints(115, 26, 66, 20));
    jPanelSource.add(jRadioButtonSourceIPDB, new XYConstraints(115, 51, 78, 20));
    jPanelSource.add(jComboBoxSourceIPDB, new XYConstraints(199, 51, 144, 20));
    jPanelSource.add(jRadioButtonSourceIPCustom, new XYConstraints(115, 76, 79, 20));
    jPanelSource.add(jCheckBoxSourceIPNot, new XYConstraints(376, 75, 85, 22));
    jPanelSource.add(jLabel1, new XYConstraints(48, 107, 63, 17));
    jPanelSource.add(jRadioButtonSourcePortAny, new XYConstraints(115, 107, 58, 19));
    jPanelSource.add(jRadioButtonSourcePortCustom, new XYConstraints(115, 134, 76, 19));
    jPanelSource.add(jTextFieldSourcePortCustom, new XYConstraints(199, 133, 173, 22));
    jPanelSource.add(jCheckBoxSourcePortNot, new XYConstraints(376, 133, 72, 22));
    // Rate Limit and Time are added after the first three tabs, so they become indexes 3 and 4.
    jTabbedPaneMain.add(jPanelRateLimit, RuntimeVars.getNativeLangString("Rate_Limit"));
    jTabbedPaneMain.add(jPanelTime, RuntimeVars.getNativeLangString("Time"));
    jPanelRuleInfo.add(jLabelPktDir, null);
    jPanelRuleInfo.add(jLabelThreshold, null);
    jPanelRuleInfo.add(jComboBoxPriority, null);
    jPanelRuleInfo.add(jComboBoxFamily, null);
    jPanelRuleInfo.add(jLabelPriority, null);
    jPanelRuleInfo.add(jLabelFamily, null);
    jPanelRuleInfo.add(jLabelIssueMask, null);
    jPanelRuleInfo.add(jTextFieldCVEID, null);
    jPanelRuleInfo.add(jTextFieldScanId, null);
    jPanelRuleInfo.add(jLabelBugTraqID, null);
    jPanelRuleInfo.add(jTextFieldBugtraqID, null);
    jPanelRuleInfo.add(jLabelBugTraqIDAddInfo, null);
    jPanelRuleInfo.add(jLabelCVEID, null);
    jPanelRuleInfo.add(jLabelCVEIDAddInfo, null);
    jPanelRuleInfo.add(jLabelScanId, null);
    jPanelRuleInfo.add(jLabelScanIDAddInfo, null);
    jPanelRuleInfo.add(jLabelRecmmd, null);

    jPanelRuleInfo.add(jRadioButtonIssueMaskGlobal, null);
    jPanelRuleInfo.add(jRadioButtonPktDirGlobal, null);
    jPanelRuleInfo.add(jRadioButtonTimeThrsGlobal, null);
    jPanelRuleInfo.add(jRadioButtonLogThrsGlobal, null);
    jPanelRuleInfo.add(jCheckBoxDIP, null);
    jPanelRuleInfo.add(jCheckBoxProtocol, null);
    jPanelRuleInfo.add(jCheckBoxSP, null);
    jPanelRuleInfo.add(jCheckBoxDP, null);
    jPanelRuleInfo.add(jCheckBoxSIP, null);
    jPanelRuleInfo.add(jRadioButtonIssueMaskCustom, null);
    jPanelRuleInfo.add(jComboBoxPktDirGlobal, null);
    jPanelRuleInfo.add(jComboBoxPktDir, null);
    jPanelRuleInfo.add(jRadioButtonPktDirCustom, null);
    jPanelRuleInfo.add(jTextFieldThreshold, null);
    jPanelRuleInfo.add(jTextFieldThresholdTime, null);
    jPanelRuleInfo.add(jLabel1ThCount, null);
    jPanelRuleInfo.add(jLabelThresholdTime, null);
    jPanelRuleInfo.add(jRadioButtonLogThrsCustom, null);
    jPanelRuleInfo.add(jRadioButtonTimeThrsCustom, null);
    
    jPanelRuleInfo.add(jLabelForwardNote, null);
    



    // Only a new rule gets these calls. They pass a null event straight into the handlers so that
    // the widgets depending on the preselected radio buttons start in the matching state. A plain
    // setSelected(true) does not fire action events, so without these calls the dependent widgets
    // would keep their constructor defaults. Every handler called here must therefore accept a
    // null event.
    if(newRule == true){
      jRadioButtonDestCustom_actionPerformed(null);
      jRadioButtonSourceIPAny_actionPerformed(null);
      jRadioButtonSourcePortAny_actionPerformed(null);

    // Global Values
      jRadioButtonIssueMaskGlobal_actionPerformed(null);
      jRadioButtonPktDirGlobal_actionPerformed(null);
      jRadioButtonLogThrsGlobal_actionPerformed(null);
      jRadioButtonTimeThrsGlobal_actionPerformed(null);

    }
    
    // The forward note is always hidden at the end of setup.
    jLabelForwardNote.setVisible(false);
    


    // This is kept as the final step, so nothing earlier in this method can override the state it
    // sets.
    disableButtons();
  }
}
