package com.belvibex.iips.gui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.utility.SimpleObject;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.SystemColor;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Add/edit dialog whose whole widget tree is built in jbInit: three tabs (jScrollPaneGeneral,
 * jScrollPaneCT, jScrollPaneFP) above a row holding the OK and Cancel buttons. Every visible
 * string comes from RuntimeVars.getNativeLangString, so changing text means changing lookup keys,
 * not literals. Most panels use XYLayout, so each child has a fixed pixel position and size.
 */
public class DialogTAOutAddEdit extends JDialog {
    /**
     * The Border and TitledBorder fields stay null until jbInit assigns them. Anything that reads
     * them must run after jbInit.
     */
    Border border1;
    TitledBorder titledBorder1;
    Border border2;
    /**
     * These component fields are created by the field initializers, which run before the
     * constructor body. They exist, unconfigured, by the time jbInit runs.
     */
    JPanel jPanelFilterMain = new JPanel();
    CommandButton jButtonCancel = new CommandButton();
    CommandButton jButtonOk = new CommandButton();
    JPanel jPanelControls = new JPanel();
    Border border3;
    TitledBorder titledBorder2;
    Border border4;
    TitledBorder titledBorder3;
    Border border5;
    TitledBorder titledBorder4;
    Border border6;
    TitledBorder titledBorder5;
    JTabbedPane jTabbedPaneFilter = new JTabbedPane();
    JPanel jPanelCT = new JPanel();
    /**
     * XYLayout places children at the exact x, y, width and height given in each XYConstraints. A
     * width or height of -1 falls back to the child's preferred size, and nothing moves when the
     * dialog is resized.
     */
    XYLayout xYLayout3 = new XYLayout();
    JLabel jLabelConnThrsldThreat = new JLabel();
    JTextField jTextFieldConnThrsldThreatBolckTime = new JTextField();
    JLabel jLabelConnThrNetworkAction = new JLabel();
    JTextField jTextFieldConnThrsldThreat = new JTextField();
    JLabel jLabelConnThrsldSusp = new JLabel();
    /**
     * sThreatAction is read while the field initializers run, so it must already hold its items at
     * that point. Each combo built from it gets its own model, so selections on the five
     * threat-action combos stay independent. The constructor also selects the first item before
     * any listener is attached.
     */
    JComboBox jComboBoxConnThrsldThreat = new JComboBox<>(sThreatAction);
    JPanel jPanelConnThr = new JPanel();
    JTextField jTextFieldConnThrsldSusp = new JTextField();
    XYLayout xYLayout7 = new XYLayout();
    JLabel jLabelConnThrNetworkBlockTime = new JLabel();
    JLabel jLabelConnThrNetworkValue = new JLabel();
    JTextField jTextFieldMinConThr = new JTextField();
    JTextField jTextFieldSnet = new JTextField();
    JLabel jLabelSnet = new JLabel();
    JPanel jPanelGeneralMain = new JPanel();
    JLabel jLabelMinConnThr = new JLabel();
    JLabel jLabelFilterID = new JLabel();
    JTextField jTextFieldFilterID = new JTextField();
    XYLayout xYLayout1 = new XYLayout();
    JScrollPane jScrollPaneCT = new JScrollPane();
    JScrollPane jScrollPaneGeneral = new JScrollPane();
    Border border7;
    TitledBorder titledBorder6;
    Border border8;
    TitledBorder titledBorder7;
    Border border9;
    Border border10;
    TitledBorder titledBorder8;
    JLabel jLabelFilterName = new JLabel();
    JTextField jTextFieldFilterName = new JTextField();
    Border border11;
    TitledBorder titledBorder9;
    JCheckBox jCheckBoxEnable = new JCheckBox();
    BorderLayout borderLayout1 = new BorderLayout();
    JTextField jTextFieldPktRateSusp = new JTextField();
    JPanel jPanelRateLimit = new JPanel();
    JLabel jLabelRateLimitBlockTime1 = new JLabel();
    JLabel jLabelPktRateSusp = new JLabel();
    JLabel jLabelRateLimitAction1 = new JLabel();
    JLabel jLabelRateLimitValue1 = new JLabel();
    XYLayout xYLayout11 = new XYLayout();
    JTextField jTextFieldByteValueSusThr = new JTextField();
    JLabel jLabelByteRateSusThr = new JLabel();
    JTextField jTextFieldByteBlockTimeThreatThr = new JTextField();
    JComboBox jComboBoxByteActionThreatThr = new JComboBox<>(sThreatAction);
    JLabel jLabelByteRateThreatThr = new JLabel();
    JTextField jTextFieldByteValueThreatThr = new JTextField();
    JLabel jLabelPktRateThreat = new JLabel();
    JComboBox jComboBoxPktActionThreatThr = new JComboBox<>(sThreatAction);
    JTextField jTextFieldPktBlockTimeThreatThr = new JTextField();
    JTextField jTextFieldPktValThreatThr = new JTextField();
    JLabel jLabelRateLimitAction2 = new JLabel();
    JLabel jLabelFPConnThrsldThreat = new JLabel();
    XYLayout xYLayout8 = new XYLayout();
    JTextField jTextFieldFPConnThrsldThreatBlockTime = new JTextField();
    JTextField jTextFieldFPByteRateThreat = new JTextField();
    JLabel jLabelRateLimitBlockTime2 = new JLabel();
    JComboBox jComboBoxFPConnThrsldThreat = new JComboBox<>(sThreatAction);
    JLabel jLabelFPPktRateSusp = new JLabel();
    JPanel jPanelConnThrNetwork1 = new JPanel();
    JComboBox jComboBoxFPByteRateThreat = new JComboBox<>(sThreatAction);
    JLabel jLabelConnThrNetworkValue1 = new JLabel();
    JLabel jLabelRateLimitValue2 = new JLabel();
    JScrollPane jScrollPaneFP = new JScrollPane();
    JTextField jTextFieldFPConnThrsldThreat = new JTextField();
    JTextField jTextFieldFPConnThrsldSusp = new JTextField();
    JLabel jLabelConnThrNetworkAction1 = new JLabel();
    XYLayout xYLayout12 = new XYLayout();
    XYLayout xYLayout4 = new XYLayout();

    /**
     * Declared to throw Exception, so any failure here ends construction of the layout. That
     * includes an empty mnemonic string, a missing icon resource, or a lookup that throws.
     * Components added before the failure stay where they are; later ones are never added.
     */
    private void jbInit() throws Exception {
        border1 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
        titledBorder1 = new TitledBorder(border1, RuntimeVars.getNativeLangString("DialogTAOutAddEdit_Add_Filter"));
        // Titled line border with 12 px of empty padding on every side inside it. Only border9,
        // its twin, is installed here, on jPanelGeneralMain, so children placed at x=0 there still
        // sit 12 px inside the title line.
        border2 = BorderFactory.createCompoundBorder(new TitledBorder(
                BorderFactory.createLineBorder(SystemColor.controlText, 1),
                RuntimeVars.getNativeLangString("DialogTAOutAddEdit_Add_Filter")),
                BorderFactory.createEmptyBorder(12, 12, 12, 12));
        border3 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
        titledBorder2 = new TitledBorder(BorderFactory.createLineBorder(SystemColor.controlText, 1),
                RuntimeVars.getNativeLangString("Detection_On_Host_To_Host"));
        border4 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
        titledBorder3 = new TitledBorder(BorderFactory.createLineBorder(SystemColor.controlText, 1),
                RuntimeVars.getNativeLangString("DialogTAOutAddEdit_DCT"));
        border5 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
        titledBorder4 = new TitledBorder(BorderFactory.createEmptyBorder(), "");
        border6 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
        titledBorder5 = new TitledBorder(BorderFactory.createLineBorder(SystemColor.controlText, 1),
                RuntimeVars.getNativeLangString("DialogTAOutAddEdit_SFD"));
        border7 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
        titledBorder6 = new TitledBorder(BorderFactory.createLineBorder(SystemColor.controlText, 1),
                RuntimeVars.getNativeLangString("Detection_On_Host_To_Host"));
        border8 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
        titledBorder7 = new TitledBorder(border8, RuntimeVars.getNativeLangString("DialogTAOutAddEdit_Add_Filter"));
        border9 = BorderFactory.createCompoundBorder(new TitledBorder(
                BorderFactory.createLineBorder(SystemColor.controlText, 1),
                RuntimeVars.getNativeLangString("DialogTAOutAddEdit_Add_Filter")),
                BorderFactory.createEmptyBorder(12, 12, 12, 12));
        border10 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
        titledBorder8 = new TitledBorder(border10,
                RuntimeVars.getNativeLangString("PanelTAProfile_modelProfile_TimeWindow"));
        border11 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
        titledBorder9 = new TitledBorder(BorderFactory.createLineBorder(SystemColor.controlText, 1),
                RuntimeVars.getNativeLangString("DialogTAOutAddEdit_RLT"));
        border12 = new TitledBorder(BorderFactory.createLineBorder(SystemColor.controlText, 1),
                RuntimeVars.getNativeLangString("DialogTAOutAddEdit_Check_on"));
        border13 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
        border14 = new TitledBorder(BorderFactory.createLineBorder(SystemColor.controlText, 1),
                RuntimeVars.getNativeLangString("jLabelTo_Text"));
        border15 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
        titledBorder10 = new TitledBorder(border15, RuntimeVars.getNativeLangString("DialogTAOutAddEdit_To"));
        border16 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
        titledBorder11 = new TitledBorder(border16, RuntimeVars.getNativeLangString("DialogTAOutAddEdit_To"));
        // These labels take keys with the DialogTAInAddEdit_ prefix. Any text change made under
        // those keys also shows up wherever else the same keys are looked up.
        jLabelConnThrNetworkValue.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelConnThrNetworkValue_Text"));
        jLabelConnThrNetworkBlockTime.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelConnThrNetworkBlockTime_Text"));
        jTextFieldConnThrsldSusp.setText("");
        // titledBorder3 is also installed on jPanelConnThrNetwork1. A Border instance can be
        // shared, but a setTitle on it changes the caption of both panels at once.
        jPanelConnThr.setBorder(titledBorder3);
        jPanelConnThr.setLayout(xYLayout7);
        // The trailing colon is appended in code for row labels. Column headers such as
        // jLabelConnThrNetworkValue take the looked-up text as it is.
        jLabelConnThrsldSusp.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelConnThrsldSusp_Text") + ":");
        jTextFieldConnThrsldThreat.setText("");
        jLabelConnThrNetworkAction.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelConnThrNetworkAction_Text"));
        jTextFieldConnThrsldThreatBolckTime.setText("");
        jLabelConnThrsldThreat.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelConnThrsldThreat_Text") + ":");
        jPanelCT.setLayout(xYLayout3);
        jPanelFilterMain.setLayout(borderLayout1);
        jButtonOk.setText(RuntimeVars.getNativeLangString("DialogTAOutAddEdit_jButtonOk_Text"));
        // The adapter receives this dialog so the OK handler can reach its fields. Cancel uses the
        // same pattern.
        jButtonOk.addActionListener(new DialogTAOutAddEdit_jButtonOk_actionAdapter(this));
        // charAt(0) throws StringIndexOutOfBoundsException if the mnemonic string comes back
        // empty, which aborts jbInit. Every setMnemonic and setDisplayedMnemonic call in this
        // method follows the same rule.
        jButtonOk.setMnemonic(RuntimeVars.getNativeLangString("DialogTAOutAddEdit_jButtonOk_Mnemonic").charAt(0));
        // The icon path is itself a localized string, resolved by Class.getResource relative to
        // this class's package unless it starts with a slash. If the resource is missing,
        // getResource returns null and the ImageIcon(URL) constructor throws, aborting jbInit.
        jButtonOk.setIcon(new ImageIcon(DialogTAOutAddEdit.class.getResource(
                RuntimeVars.getNativeLangString("DialogTAOutAddEdit_jButtonOk_Icon"))));
        jButtonOk.setToolTipText(RuntimeVars.getNativeLangString("DialogTAOutAddEdit_jButtonOk_ToolTipText"));
        jButtonCancel.setText(RuntimeVars.getNativeLangString("DialogTAOutAddEdit_jButtonCancel_Text"));
        jButtonCancel.addActionListener(new DialogTAOutAddEdit_jButtonCancel_actionAdapter(this));
        jButtonCancel.setMnemonic(RuntimeVars.getNativeLangString("DialogTAOutAddEdit_jButtonCancel_Mnemonic").charAt(0));
        jButtonCancel.setIcon(new ImageIcon(DialogTAOutAddEdit.class.getResource(
                RuntimeVars.getNativeLangString("DialogTAOutAddEdit_jButtonCancel_Icon"))));
        jButtonCancel.setToolTipText(RuntimeVars.getNativeLangString("DialogTAOutAddEdit_jButtonCancel_ToolTipText"));
        // Unlike every other text field here, which starts empty, jTextFieldSnet starts with a
        // fixed literal.
        jTextFieldSnet.setText("corp");
        jLabelSnet.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelSnet_Text") + ":");
        // Most tooltips and several labels are prefixed with RuntimeVars.startHtmlTag. The
        // jLabelLogTimeThr and jLabelSecs tooltips are set without it, so any prefix-based
        // rendering differs for those two.
        jLabelSnet.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelSnet_ToolTipText"));
        jLabelSnet.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelSnet_Mnemonic").charAt(0));
        // setLabelFor makes the label's displayed mnemonic move keyboard focus to jTextFieldSnet.
        // It also links the two for accessibility.
        jLabelSnet.setLabelFor(jTextFieldSnet);
        jPanelGeneralMain.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelGeneralMain_ToolTipText"));
        // 32767 is Short.MAX_VALUE, the usual value for no practical upper bound on size.
        jPanelGeneralMain.setMaximumSize(new Dimension(32767, 32767));
        // The lowest child on this panel is jCheckBoxIssueMask at y=659. It must stay inside the
        // minimum of 700 and the preferred 750, or the scroll pane cannot scroll far enough to
        // reach it.
        jPanelGeneralMain.setMinimumSize(new Dimension(465, 700));
        // The viewport sizes the view from this preferred size. Raising a child's y above about
        // 750 minus its height hides that child.
        jPanelGeneralMain.setPreferredSize(new Dimension(465, 750));
        jPanelGeneralMain.setAlignmentY(0.5F);
        jPanelGeneralMain.setBorder(border9);
        jPanelGeneralMain.setLayout(xYLayout1);
        // The 43 px label box spans y 549 to 592, centred near 570. This matches
        // jTextFieldMinConThr at y 558, 24 high, also centred at 570.
        jLabelMinConnThr.setText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelMinConnThr_Text") + ":");
        jLabelMinConnThr.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelMinConnThr_ToolTipText"));
        jLabelMinConnThr.setDisplayedMnemonic(RuntimeVars.
                getNativeLangString("DialogTAInAddEdit_jLabelMinConnThr_Mnemonic").charAt(0));
        jLabelMinConnThr.setLabelFor(jTextFieldMinConThr);
        jLabelFilterID.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFilterID_Text") + ":");
        jLabelFilterID.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFilterID_ToolTipText"));
        jLabelFilterID.setLabelFor(jTextFieldFilterID);
        jTextFieldFilterID.setText("");
        // The filter ID field is display-only: disabled, so the user cannot edit it, though its
        // tooltip is still set.
        jTextFieldFilterID.setEnabled(false);
        jTextFieldFilterID.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFilterID_ToolTipText"));
        // The CT tab shows a vertical scroll bar only when needed. The FP tab sets it to always
        // shown.
        jScrollPaneCT.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        jScrollPaneCT.setPreferredSize(new Dimension(570, 450));
        jScrollPaneGeneral.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        // This preferred size is not the one that decides the dialog size; jPanelFilterMain's
        // fixed preferred size caps what its BorderLayout reports.
        jScrollPaneGeneral.setPreferredSize(new Dimension(500, 1450));
        // jPanelFilterMain has a fixed preferred size of 570x540, so the larger preferred sizes of
        // the tabbed pane and scroll panes inside it do not grow it. SOUTH takes jPanelControls'
        // preferred height of 38, leaving CENTER 540 - 38 = 502 px for the tabs.
        jPanelFilterMain.setMinimumSize(new Dimension(178, 540));
        jPanelFilterMain.setPreferredSize(new Dimension(570, 540));
        // 1505x2480 is wider and taller than the 570x540 parent. BorderLayout stretches CENTER to
        // the space left over, so this value does not set the visible tab size.
        jTabbedPaneFilter.setPreferredSize(new Dimension(1505, 2480));
        jLabelFilterName.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFilterName_Text") + ":");
        jLabelFilterName.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFilterName_ToolTipText"));
        jTextFieldFilterName.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFilterName_ToolTipText"));
        jLabelFilterName.setDisplayedMnemonic(RuntimeVars.
                getNativeLangString("DialogTAInAddEdit_jLabelFilterName_Mnemonic").charAt(0));
        jLabelFilterName.setLabelFor(jTextFieldFilterName);
        jTextFieldFilterName.setText("");
        // The combo already selected its first item in its constructor, before this listener was
        // added. No ItemEvent is delivered for that initial selection; an event only comes from a
        // later change. The same holds for every item listener added in this method.
        jComboBoxConnThrsldThreat.addItemListener(new DialogTAOutAddEdit_jComboBoxConnThrsldThreat_itemAdapter(this));
        jComboBoxConnThrsldThreat.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_ConnThrsld_ToolTipText"));
        jCheckBoxEnable.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jCheckBoxEnable_ToolTipText"));
        jCheckBoxEnable.setMnemonic(RuntimeVars.
                getNativeLangString("DialogTAInAddEdit_jCheckBoxEnable_Mnemonic").charAt(0));
        // The enable box starts ticked, so a new filter is enabled unless the user clears it.
        jCheckBoxEnable.setSelected(true);
        jCheckBoxEnable.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jCheckBoxEnable_Text"));
        jPanelControls.setMinimumSize(new Dimension(178, 38));
        jPanelControls.setPreferredSize(new Dimension(178, 38));
        jPanelControls.setLayout(flowLayout1);
        jTextFieldPktRateSusp.setText("");
        // Preferred width 6 is never used in layout: the XYConstraints for this field give width
        // 55 and height -1. The field comes out 55 wide and 22 high, the 22 taken from this
        // preferred height.
        jTextFieldPktRateSusp.setPreferredSize(new Dimension(6, 22));
        jPanelRateLimit.setLayout(xYLayout11);
        // titledBorder9 is shared with jPanelRateLimit2. A title change on it renames both
        // rate-limit panels.
        jPanelRateLimit.setBorder(titledBorder9);
        jLabelRateLimitBlockTime1.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelRateLimitBlockTime1_Text"));
        jLabelPktRateSusp.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelPktRateSusp_Text") + ":");
        jLabelRateLimitAction1.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelRateLimitAction1_Text"));
        jLabelRateLimitValue1.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelRateLimitValue1_Text"));
        jTextFieldByteValueSusThr.setText("");
        jLabelByteRateSusThr.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelByteRateSusThr_Text") + ":");
        // The packet, byte and connection-rate block-time fields start enabled. The
        // jTextFieldSynFldThrsldBlockTime fields start disabled.
        jTextFieldByteBlockTimeThreatThr.setEnabled(true);
        jTextFieldByteBlockTimeThreatThr.setText("");
        jLabelByteRateThreatThr.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelByteRateThreatThr_Text") + ":");
        jTextFieldByteValueThreatThr.setText("");
        jLabelPktRateThreat.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelPktRateThreat_Text") + ":");
        jTextFieldPktBlockTimeThreatThr.setEnabled(true);
        jTextFieldPktBlockTimeThreatThr.setText("");
        jTextFieldPktValThreatThr.setPreferredSize(new Dimension(6, 22));
        jTextFieldPktValThreatThr.setText("");
        jLabelRateLimitAction2.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelRateLimitAction2_Text"));
        jLabelFPConnThrsldThreat.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFPConnThrsldThreat_Text") + ":");
        jTextFieldFPConnThrsldThreatBlockTime.setText("");
        jTextFieldFPByteRateThreat.setText("");
        jLabelRateLimitBlockTime2.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelRateLimitBlockTime2_Text"));
        jLabelFPPktRateSusp.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFPPktRateSusp_Text") + ":");
        jPanelConnThrNetwork1.setLayout(xYLayout8);
        jPanelConnThrNetwork1.setBorder(titledBorder3);
        jLabelConnThrNetworkValue1.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelConnThrNetworkValue1_Text"));
        jLabelRateLimitValue2.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelRateLimitValue2_Text"));
        // Always shown, unlike the other two tabs' as-needed policy, so the FP tab's width never
        // shifts when its content crosses the viewport height.
        jScrollPaneFP.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        jScrollPaneFP.setPreferredSize(new Dimension(570, 450));
        jTextFieldFPConnThrsldThreat.setText("");
        jTextFieldFPConnThrsldSusp.setText("");
        jLabelConnThrNetworkAction1.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelConnThrNetworkAction1_Text"));
        jLabelFPByteRateSusp.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFPByteRateSusp_Text") + ":");
        jPanelFP.setLayout(xYLayout4);
        jLabelFPPktRateThreat.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFPPktRateThreat_Text") + ":");
        jPanelRateLimit2.setLayout(xYLayout12);
        jPanelRateLimit2.setBorder(titledBorder9);
        // The XYConstraints used to place jPanelRateLimit2 give 522x209, and those win over this
        // 429x204.
        jPanelRateLimit2.setMinimumSize(new Dimension(429, 204));
        jPanelRateLimit2.setPreferredSize(new Dimension(429, 204));
        jTextFieldFPByteRateSusp.setText("");
        jLabelFPByteRateThreat.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFPByteRateThreat_Text") + ":");
        jTextFieldFPByteRateThreatBlockTime.setEnabled(true);
        jTextFieldFPByteRateThreatBlockTime.setText("");
        jTextFieldFPPktRateThreatBlockTime.setEnabled(true);
        jTextFieldFPPktRateThreatBlockTime.setText("");
        jTextFieldFPPktRateThreat.setPreferredSize(new Dimension(6, 22));
        jTextFieldFPPktRateThreat.setText("");
        jLabelFPConnThrsldSusp.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFPConnThrsldSusp_Text") + ":");
        jTextFieldFPPktRateSusp.setText("");
        jTextFieldFPPktRateSusp.setPreferredSize(new Dimension(6, 22));
        jLabelConnThrNetworkBlockTime1.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelConnThrNetworkBlockTime1_Text"));
        jPanel4.setBorder(border12);
        jPanel4.setLayout(xYLayout2);
        jLabelCheckOnPort.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelCheckOnPort_Text") + ":");
        jLabelCheckOnPort.setHorizontalAlignment(SwingConstants.LEFT);
        jLabelCheckOnPort.setHorizontalTextPosition(SwingConstants.TRAILING);
        jLabelCheckOnPort.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelCheckOnPort_ToolTipText"));
        // Start state matches the Any radios being selected: each DB combo, custom text field and
        // Not box in the same row starts disabled. If a different radio is made the default, these
        // enabled flags need to change with it.
        jComboBoxCheckOnIPDB.setEnabled(false);
        jComboBoxCheckOnIPDB.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelCheckOnIP_ToolTipText"));
        jLabelCheckOnIP.setText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelCheckOnIP_Text") + ":");
        // jLabelCheckOnIP has no displayed mnemonic, so this link only relates the label to
        // jRadioButtonCheckOnIPDB for accessibility; no key moves focus.
        jLabelCheckOnIP.setLabelFor(jRadioButtonCheckOnIPDB);
        jLabelCheckOnIP.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelCheckOnIP_ToolTipText"));
        jRadioButtonCheckOnIPAny.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelCheckOnIP_ToolTipText"));
        // Selected before the button joins buttonGroupCheckOnIP. The group keeps it as the
        // selection because it is the first selected button added.
        jRadioButtonCheckOnIPAny.setSelected(true);
        jRadioButtonCheckOnIPAny.setText(RuntimeVars.getNativeLangString("Any"));
        jRadioButtonCheckOnPortAny.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelCheckOnPort_ToolTipText"));
        jRadioButtonCheckOnPortAny.setSelected(true);
        jRadioButtonCheckOnPortAny.setText(RuntimeVars.getNativeLangString("Any"));
        jRadioButtonCheckOnIPCustom.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jRadioButtonCheckOnIPCustom_Text"));
        jRadioButtonCheckOnIPCustom.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelCheckOnIP_ToolTipText"));
        jRadioButtonCheckOnIPCustom.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jRadioButtonCheckOnIPCustom_Text"));
        // The Custom and DB radios get item listeners. Only a change of selection on them fires
        // these; none fires during construction, because none of them is selected.
        jRadioButtonCheckOnIPCustom.addItemListener(new DialogTAOutAddEdit_jRadioButtonCheckOnIPCustom_itemAdapter(this));
        jRadioButtonCheckOnPortCustom.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelCheckOnPort_ToolTipText"));
        jRadioButtonCheckOnPortCustom.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jRadioButtonCheckOnPortCustom_Text"));
        jRadioButtonCheckOnPortCustom.addItemListener(new DialogTAOutAddEdit_jRadioButtonCheckOnPortCustom_itemAdapter(this));
        jTextFieldCheckOnIPCustom.setText("");
        jTextFieldCheckOnIPCustom.setEnabled(false);
        jTextFieldCheckOnIPCustom.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelCheckOnIP_ToolTipText"));
        jRadioButtonCheckOnIPDB.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jRadioButtonCheckOnIPDB_Text"));
        jRadioButtonCheckOnIPDB.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelCheckOnIP_ToolTipText"));
        jRadioButtonCheckOnIPDB.setSelected(false);
        jRadioButtonCheckOnIPDB.addItemListener(new DialogTAOutAddEdit_jRadioButtonCheckOnIPDB_itemAdapter(this));
        jTextFieldCheckOnPortCustom.setEnabled(false);
        jTextFieldCheckOnPortCustom.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelCheckOnPort_ToolTipText"));
        jTextFieldCheckOnPortCustom.setText("");
        jLabelProtocol.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelProtocol_Text") + ":");
        jPanelTo.setBorder(titledBorder11);
        jPanelTo.setLayout(xYLayout6);
        jTextFieldToIPCustom.setEnabled(false);
        jTextFieldToIPCustom.setText("");
        jRadioButtonToPortAny.setText(RuntimeVars.getNativeLangString("Any"));
        jRadioButtonToPortAny.setSelected(true);
        jRadioButtonToPortAny.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAOutAddEdit_jLabelToPort_ToolTipText"));
        jLabelToPort.setHorizontalTextPosition(SwingConstants.TRAILING);
        jLabelToPort.setHorizontalAlignment(SwingConstants.LEFT);
        jLabelToPort.setText(RuntimeVars.getNativeLangString("DialogTAOutAddEdit_jLabelToPort_Text") + ":");
        jLabelToPort.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAOutAddEdit_jLabelToPort_ToolTipText"));
        jTextFieldToPortCustom.setText("");
        jTextFieldToPortCustom.setEnabled(false);
        jTextFieldToPortCustom.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAOutAddEdit_jLabelToPort_ToolTipText"));
        jRadioButtonToPortCustom.setText(RuntimeVars.getNativeLangString("Custom"));
        jRadioButtonToPortCustom.addItemListener(new DialogTAOutAddEdit_jRadioButtonToPortCustom_itemAdapter(this));
        jRadioButtonToPortCustom.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAOutAddEdit_jLabelToPort_ToolTipText"));
        jRadioButtonToIPDB.setText(RuntimeVars.getNativeLangString("Network"));
        // Left unselected so the group's Any button stays the only selected one when the group is
        // built.
        jRadioButtonToIPDB.setSelected(false);
        jRadioButtonToIPDB.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAOutAddEdit_jLabelToIP_ToolTipText"));
        jRadioButtonToIPDB.setText(RuntimeVars.getNativeLangString("Network"));
        jRadioButtonToIPDB.addItemListener(new DialogTAOutAddEdit_jRadioButtonToIPDB_itemAdapter(this));
        jRadioButtonToIPCustom.setText(RuntimeVars.getNativeLangString("Custom"));
        jRadioButtonToIPCustom.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAOutAddEdit_jLabelToIP_ToolTipText"));
        jRadioButtonToIPCustom.addItemListener(new DialogTAOutAddEdit_jRadioButtonToIPCustom_itemAdapter(this));
        jLabelToIP.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAOutAddEdit_jLabelToIP_ToolTipText"));
        jLabelToIP.setText(RuntimeVars.getNativeLangString("DialogTAOutAddEdit_jLabelToIP_Text") + ":");
        jLabelToIP.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAOutAddEdit_jLabelToIP_ToolTipText"));
        jRadioButtonToIPAny.setText(RuntimeVars.getNativeLangString("Any"));
        jRadioButtonToIPAny.setSelected(true);
        jRadioButtonToIPAny.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAOutAddEdit_jLabelToIP_ToolTipText"));
        jComboBoxToIPDB.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAOutAddEdit_jLabelToIP_ToolTipText"));
        jComboBoxToIPDB.setEnabled(false);
        // Default mask selection: jCheckBoxSIP, jCheckBoxDIP and jCheckBoxSP ticked, jCheckBoxDP
        // and jCheckBoxProtocol clear.
        jCheckBoxSP.setSelected(true);
        jCheckBoxSP.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jCheckBoxSP_Text"));
        jCheckBoxDP.setSelected(false);
        jCheckBoxDP.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jCheckBoxDP_Text"));
        jCheckBoxDIP.setSelected(true);
        jCheckBoxDIP.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jCheckBoxDIP_Text"));
        jCheckBoxProtocol.setSelected(false);
        jCheckBoxProtocol.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jCheckBoxProtocol_Text"));
        jCheckBoxSIP.setSelected(true);
        jCheckBoxSIP.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jCheckBoxSIP_Text"));
        jTextFieldSynFldThrsldBlockTime.setText("");
        // Disabled at start while the neighbouring action combo already shows its first item.
        // Because the initial selection fired no event, this flag alone sets the starting state.
        jTextFieldSynFldThrsldBlockTime.setEnabled(false);
        jLabelSynThrNetworkPendingPer1.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelSynThrNetworkPendingPer1_Text"));
        jLabelSynFldThrsldAction.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelSynFldThrsldAction_Text") + ":");
        jPanelSynThr.setLayout(xYLayout9);
        // titledBorder5 is also installed on jPanelSynThrNetwork2, so both share one caption.
        jPanelSynThr.setBorder(titledBorder5);
        // Only the height of 129 is used: the XYConstraints give width 429 with height -1. The
        // panel spans y 325 to 454 on the CT tab.
        jPanelSynThr.setPreferredSize(new Dimension(218, 129));
        jLabelSynFldThrsldRatio.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelSynFldThrsldRatio_Text") + ":");
        jTextFieldSynFldThrsld.setText("");
        jLabelSynFldThrsldBlockTime.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelSynFldThrsldBlockTime_Text") + ":");
        jLabelSynFldThrsld.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelSynFldThrsld_Text") + ":");
        jTextFieldSynFldThrsldRatio.setText("");
        // jPanelSynThrNetwork2, the lowest child here, runs from y 446 to 446 + 129 = 575. That
        // fits inside this 600 px height; moving it below 471 would push part of it past the
        // scroll extent.
        jPanelFP.setMinimumSize(new Dimension(452, 600));
        jPanelFP.setPreferredSize(new Dimension(452, 600));
        jTextFieldFPSynFldThrsldBlockTime.setText("");
        jTextFieldFPSynFldThrsldBlockTime.setEnabled(false);
        jLabelSynThrNetworkPendingPer2.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelSynThrNetworkPendingPer2_Text"));
        jLabelFPSynFldThrsldAction.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFPSynFldThrsldAction_Text") + ":");
        jPanelSynThrNetwork2.setLayout(xYLayout13);
        jPanelSynThrNetwork2.setBorder(titledBorder5);
        jPanelSynThrNetwork2.setPreferredSize(new Dimension(218, 129));
        jLabelFPSynFldThrsldRatio.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFPSynFldThrsldRatio_Text") + ":");
        jTextFieldFPSynFldThrsld.setText("");
        jLabelFPSynFldThrsldBlockTime.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFPSynFldThrsldBlockTime_Text") + ":");
        jLabelFPSynFldThrsld.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFPSynFldThrsld_Text") + ":");
        jTextFieldFPSynFldThrsldRatio.setText("");
        jLabelLogTimeThr.setToolTipText("");
        jLabelLogTimeThr.setDisplayedMnemonic(RuntimeVars.
                getNativeLangString("DialogTAInAddEdit_jLabelLogTimeThr_Mnemonic").charAt(0));
        // The mnemonic on jLabelLogTimeThr moves focus to jTextFieldQueueThres, the field on the
        // same row.
        jLabelLogTimeThr.setLabelFor(jTextFieldQueueThres);
        jLabelLogTimeThr.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelLogTimeThr_Text") + ":");
        jLabelLogTimeThr.setToolTipText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelLogTimeThr_ToolTipText"));
        jLabelSecs.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelSecs_Text"));
        jLabelSecs.setToolTipText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelLogTimeThr_ToolTipText"));
        // The XYConstraints later give 332x17, so this 400x16 preferred size does not decide its
        // layout.
        jLabelSecs.setPreferredSize(new Dimension(400, 16));
        jTextFieldQueueThres.setToolTipText("");
        // 60 is shown beside jLabelSecs, placed to its right on the same row. 100 goes into
        // jTextFieldQueueLen on the row above.
        jTextFieldQueueThres.setText("60");
        jTextFieldQueueLen.setToolTipText("");
        jTextFieldQueueLen.setText("100");
        jLabelLogQueLen.setToolTipText("");
        jLabelLogQueLen.setText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelLogQueLen_Text") + ":");
        jLabelLogQueLen.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelLogQueLen_ToolTipText"));
        jLabelLogQueLen.setDisplayedMnemonic(RuntimeVars.
                getNativeLangString("DialogTAInAddEdit_jLabelLogQueLen_Mnemonic").charAt(0));
        jLabelLogQueLen.setLabelFor(jTextFieldQueueLen);
        jCheckBoxCheckOnIPCustomNot.setEnabled(false);
        jCheckBoxCheckOnIPCustomNot.setText(RuntimeVars.getNativeLangString("Not"));
        jCheckBoxCheckOnPortCustomNot.setEnabled(false);
        jCheckBoxCheckOnPortCustomNot.setText(RuntimeVars.getNativeLangString("Not"));
        jCheckBoxToIPCustomNot.setEnabled(false);
        jCheckBoxToIPCustomNot.setText(RuntimeVars.getNativeLangString("Not"));
        jCheckBoxToPortCustomNot.setEnabled(false);
        jCheckBoxToPortCustomNot.setText(RuntimeVars.getNativeLangString("Not"));
        jComboBoxPktActionThreatThr.addItemListener(new DialogTAOutAddEdit_jComboBoxPktActionThreatThr_itemAdapter(this));
        jComboBoxByteActionThreatThr.addItemListener(new DialogTAOutAddEdit_jComboBoxByteActionThreatThr_itemAdapter(this));
        jComboBoxSynFldThrsldAction.addItemListener(new DialogTAOutAddEdit_jComboBoxSynFldThrsldAction_itemAdapter(this));
        jComboBoxFPConnThrsldThreat.addItemListener(new DialogTAOutAddEdit_jComboBoxFPConnThrsldThreat_itemAdapter(this));
        jComboBoxFPPktRateThreat.addItemListener(new DialogTAOutAddEdit_jComboBoxFPPktRateThreat_itemAdapter(this));
        jComboBoxFPByteRateThreat.addItemListener(new DialogTAOutAddEdit_jComboBoxFPByteRateThreat_itemAdapter(this));
        jComboBoxFPSynFldThrsldAction.addItemListener(new DialogTAOutAddEdit_jComboBoxFPSynFldThrsldAction_itemAdapter(this));
        jLabel1.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelIssueMask_Text") + ":");
        jCheckBoxIssueMask.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jCheckBoxIssueMask_Text"));
        jCheckBoxIssueMask.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jCheckBoxIssueMask_ToolTipText"));
        jCheckBoxIssueMask.setMnemonic(RuntimeVars.
                getNativeLangString("DialogTAInAddEdit_jCheckBoxIssueMask_Mnemonic").charAt(0));
        jCheckBoxIssueMask.addItemListener(new DialogTAOutAddEdit_jCheckBoxIssueMask_itemAdapter(this));
        jComboBoxProtocol.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelProtocol_ToolTipText"));
        jLabelProtocol.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelProtocol_ToolTipText"));
        jLabelProtocol.setDisplayedMnemonic(RuntimeVars.
                getNativeLangString("DialogTAInAddEdit_jLabelProtocol_Mnemonic").charAt(0));
        jLabelProtocol.setLabelFor(jComboBoxProtocol);
        jComboBoxProtocol.addItemListener(new DialogTAOutAddEdit_jComboBoxProtocol_itemAdapter(this));
        // The lowest child, jPanelSynThr, ends at y 454, inside this 480 px height with 26 px to
        // spare.
        jPanelCT.setMinimumSize(new Dimension(438, 480));
        jPanelCT.setPreferredSize(new Dimension(438, 480));
        jTextFieldConnRateThreatBlockTime.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTextFieldConnRateThreatBlockTime_Text"));
        jLabelConnRateSusp.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelConnRateSusp_Text") + ":");
        jLabelConnRateThreat.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelConnRateThreat_Text") + ":");
        jTextFieldConnRateSusp.setText("");
        jTextFieldConnRateThreat.setText("");
        jTextFieldConnRateThreatBlockTime.setText("");
        jTextFieldFPConnRateThreatBlockTime.setText("");
        jTextFieldFPConnRateThreat.setText("");
        jLabelFPConnRateSusp.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFPConnRateSusp_Text") + ":");
        jLabelFPConnRateThreat.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFPConnRateThreat_Text") + ":");
        jTextFieldFPConnRateSusp.setText("");
        jTextFieldFPConnRateThreatBlockTime.setEnabled(true);
        jTextFieldFPConnRateThreatBlockTime.setText("");
        jComboBoxConnRateThreat.addItemListener(new DialogTAOutAddEdit_jComboBoxConnRateThreat_itemAdapter(this));
        jComboBoxFPConnRateThreat.addItemListener(new DialogTAOutAddEdit_jComboBoxFPConnRateThreat_itemAdapter(this));
        jLabelAppName.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelAppName_Text") + ":");
        // Registered once here; the adapter forwards window events to this dialog.
        addWindowListener(new DialogTAOutAddEdit_this_windowAdapter(this));
        // Every block-time field has a unit label using the same Seconds key, placed just right of
        // it at x 416 to 419.
        jLabelConnThrsldThreatBolckTimeUnit.setText(RuntimeVars.getNativeLangString("Seconds"));
        jLabelConnRateThreatBlockTimeUnit.setText(RuntimeVars.getNativeLangString("Seconds"));
        jLabelPktBlockTimeThreatThrUnit.setText(RuntimeVars.getNativeLangString("Seconds"));
        jLabelByteBlockTimeThreatThrUnit.setText(RuntimeVars.getNativeLangString("Seconds"));
        jLabelSynFldThrsldBlockTimeUnit.setText(RuntimeVars.getNativeLangString("Seconds"));
        jLabelFPConnThrsldThreatBlockTimeUnit.setText(RuntimeVars.getNativeLangString("Seconds"));
        jLabelFPConnRateThreatBlockTimeUnit.setText(RuntimeVars.getNativeLangString("Seconds"));
        jLabelFPPktRateThreatBlockTimeUnit.setText(RuntimeVars.getNativeLangString("Seconds"));
        jLabelFPByteRateThreatBlockTimeUnit.setText(RuntimeVars.getNativeLangString("Seconds"));
        jLabelFPSynFldThrsldBlockTimeUnit.setText(RuntimeVars.getNativeLangString("Seconds"));
        // The tabs fill CENTER and the button row sits in SOUTH at its 38 px preferred height.
        jPanelFilterMain.add(jTabbedPaneFilter, BorderLayout.CENTER);
        jPanelFilterMain.add(jPanelControls, BorderLayout.SOUTH);
        jPanelControls.add(jButtonOk, null);
        jPanelControls.add(jButtonCancel, null);
        // Column layout inside jPanelConnThr: label at x 14-15, value field at 209-210, action
        // combo at 274, block time at 357, unit at 419. Header labels at y=0 sit over those
        // columns at 213, 289 and 353. Keep a column's x the same across rows, and across the
        // matching FP panel, or the headers stop lining up.
        jPanelConnThr.add(jLabelConnThrsldSusp, new XYConstraints(14, 23, 178, 25));
        jPanelConnThr.add(jTextFieldConnThrsldSusp, new XYConstraints(209, 22, 55, 22));
        // Width 44 with height -1, so the header gets its preferred height only.
        jPanelConnThr.add(jLabelConnThrNetworkValue, new XYConstraints(213, 0, 44, -1));
        jPanelConnThr.add(jLabelConnThrNetworkAction, new XYConstraints(289, 0, -1, -1));
        jPanelConnThr.add(jLabelConnThrNetworkBlockTime, new XYConstraints(353, 0, -1, -1));
        jPanelConnThr.add(jTextFieldConnThrsldThreatBolckTime, new XYConstraints(357, 50, 55, 22));
        jPanelConnThr.add(jLabelConnThrsldThreat, new XYConstraints(15, 49, 178, 25));
        jPanelConnThr.add(jTextFieldConnThrsldThreat, new XYConstraints(210, 50, 55, 22));
        jPanelConnThr.add(jComboBoxConnThrsldThreat, new XYConstraints(274, 50, 75, 22));
        jPanelConnThr.add(jLabelConnThrsldThreatBolckTimeUnit, new XYConstraints(419, 50, 83, 22));
        jPanelConnThr.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelConnThr_ToolTipText"));
        jLabelConnThrsldSusp.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelConnThr_ToolTipText"));
        jTextFieldConnThrsldSusp.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelConnThr_ToolTipText"));
        jLabelConnThrNetworkValue.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelConnThr_ToolTipText"));
        jLabelConnThrNetworkAction.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelConnThr_ToolTipText"));
        jLabelConnThrNetworkBlockTime.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelConnThr_ToolTipText"));
        jTextFieldConnThrsldThreatBolckTime.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelConnThr_ToolTipText"));
        jLabelConnThrsldThreat.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelConnThr_ToolTipText"));
        jTextFieldConnThrsldThreat.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelConnThr_ToolTipText"));
        jComboBoxConnThrsldThreat.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelConnThr_ToolTipText"));
        jPanelConnThrNetwork1.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelConnThr_ToolTipText"));
        jLabelFPConnThrsldSusp.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelConnThr_ToolTipText"));
        jTextFieldFPConnThrsldSusp.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelConnThr_ToolTipText"));
        jLabelConnThrNetworkValue1.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelConnThr_ToolTipText"));
        jLabelConnThrNetworkAction1.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelConnThr_ToolTipText"));
        jLabelConnThrNetworkBlockTime1.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelConnThr_ToolTipText"));
        jTextFieldFPConnThrsldThreatBlockTime.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelConnThr_ToolTipText"));
        jLabelFPConnThrsldThreat.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelConnThr_ToolTipText"));
        jTextFieldFPConnThrsldThreat.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelConnThr_ToolTipText"));
        jComboBoxFPConnThrsldThreat.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelConnThr_ToolTipText"));
        // Height -1 takes jPanelSynThr's preferred 129, so it spans y 325 to 454. That sits 8 px
        // below jPanelRateLimit, which ends at 317.
        jPanelCT.add(jPanelSynThr, new XYConstraints(9, 325, 429, -1));
        jPanelSynThr.add(jLabelSynFldThrsldBlockTime, new XYConstraints(17, 80, 102, 23));
        jPanelSynThr.add(jLabelSynFldThrsldAction, new XYConstraints(17, 50, 110, 25));
        jPanelSynThr.add(jLabelSynFldThrsldRatio, new XYConstraints(17, 30, 132, -1));
        jPanelSynThr.add(jLabelSynFldThrsld, new XYConstraints(17, 9, 75, -1));
        // The SynFld value column sits at x 163, 75 wide, and is repeated at the same x in
        // jPanelSynThrNetwork2.
        jPanelSynThr.add(jTextFieldSynFldThrsld, new XYConstraints(163, 6, 75, -1));
        jPanelSynThr.add(jTextFieldSynFldThrsldRatio, new XYConstraints(163, 30, 75, -1));
        jPanelSynThr.add(jComboBoxSynFldThrsldAction, new XYConstraints(163, 56, 75, 22));
        jPanelSynThr.add(jTextFieldSynFldThrsldBlockTime, new XYConstraints(163, 82, 75, -1));
        jPanelSynThr.add(jLabelSynThrNetworkPendingPer1, new XYConstraints(242, 33, -1, -1));
        jPanelSynThr.add(jLabelSynFldThrsldBlockTimeUnit, new XYConstraints(244, 81, 83, 22));
        jPanelSynThr.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelSynThr_ToolTipText"));
        jLabelSynFldThrsldBlockTime.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelSynThr_ToolTipText"));
        jLabelSynFldThrsldAction.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelSynThr_ToolTipText"));
        jLabelSynFldThrsldRatio.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelSynThr_ToolTipText"));
        jLabelSynFldThrsld.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelSynThr_ToolTipText"));
        jTextFieldSynFldThrsld.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelSynThr_ToolTipText"));
        jTextFieldSynFldThrsldRatio.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelSynThr_ToolTipText"));
        jComboBoxSynFldThrsldAction.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelSynThr_ToolTipText"));
        jTextFieldSynFldThrsldBlockTime.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelSynThr_ToolTipText"));
        jLabelSynThrNetworkPendingPer1.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelSynThr_ToolTipText"));
        jPanelSynThrNetwork2.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelSynThr_ToolTipText"));
        jLabelFPSynFldThrsldBlockTime.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelSynThr_ToolTipText"));
        jLabelFPSynFldThrsldAction.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelSynThr_ToolTipText"));
        jLabelFPSynFldThrsldRatio.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelSynThr_ToolTipText"));
        jLabelFPSynFldThrsld.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelSynThr_ToolTipText"));
        jTextFieldFPSynFldThrsld.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelSynThr_ToolTipText"));
        jTextFieldFPSynFldThrsldRatio.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelSynThr_ToolTipText"));
        jComboBoxFPSynFldThrsldAction.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelSynThr_ToolTipText"));
        jTextFieldFPSynFldThrsldBlockTime.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelSynThr_ToolTipText"));
        jLabelSynThrNetworkPendingPer2.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelSynThr_ToolTipText"));
        // Stacking on the CT tab: jPanelConnThr takes 0 to 103, jPanelRateLimit 106 to 317,
        // jPanelSynThr 325 to 454. Changing one panel's height means shifting the ones below it.
        jPanelCT.add(jPanelRateLimit, new XYConstraints(7, 106, 522, 211));
        jPanelRateLimit.add(jLabelRateLimitBlockTime1, new XYConstraints(356, 1, -1, -1));
        jPanelRateLimit.add(jLabelRateLimitAction1, new XYConstraints(287, 2, -1, -1));
        jPanelRateLimit.add(jLabelRateLimitValue1, new XYConstraints(215, 1, -1, -1));
        jPanelRateLimit.add(jTextFieldByteBlockTimeThreatThr, new XYConstraints(356, 155, 55, 22));
        jPanelRateLimit.add(jLabelPktRateSusp, new XYConstraints(12, 73, 189, 25));
        jPanelRateLimit.add(jLabelPktRateThreat, new XYConstraints(12, 100, 148, 25));
        jPanelRateLimit.add(jTextFieldPktValThreatThr, new XYConstraints(206, 101, 55, -1));
        jPanelRateLimit.add(jComboBoxPktActionThreatThr, new XYConstraints(270, 101, 75, 22));
        jPanelRateLimit.add(jTextFieldPktBlockTimeThreatThr, new XYConstraints(356, 101, 55, 22));
        jPanelRateLimit.add(jLabelByteRateSusThr, new XYConstraints(12, 127, 164, 25));
        jPanelRateLimit.add(jTextFieldByteValueSusThr, new XYConstraints(206, 128, 55, 22));
        jPanelRateLimit.add(jLabelByteRateThreatThr, new XYConstraints(12, 154, 145, 25));
        jPanelRateLimit.add(jTextFieldByteValueThreatThr, new XYConstraints(206, 155, 55, 22));
        jPanelRateLimit.add(jComboBoxByteActionThreatThr, new XYConstraints(270, 155, 75, 22));
        jPanelRateLimit.add(jTextFieldPktRateSusp, new XYConstraints(206, 74, 55, -1));
        jPanelRateLimit.add(jTextFieldConnRateThreatBlockTime, new XYConstraints(356, 47, 55, 22));
        jPanelRateLimit.add(jLabelConnRateSusp, new XYConstraints(12, 19, 189, 25));
        jPanelRateLimit.add(jTextFieldConnRateSusp, new XYConstraints(206, 20, 55, 22));
        jPanelRateLimit.add(jLabelConnRateThreat, new XYConstraints(12, 46, 189, 25));
        jPanelRateLimit.add(jTextFieldConnRateThreat, new XYConstraints(206, 47, 55, 22));
        jPanelRateLimit.add(jComboBoxConnRateThreat, new XYConstraints(270, 47, 75, 22));
        jPanelRateLimit.add(jLabelConnRateThreatBlockTimeUnit, new XYConstraints(417, 47, 83, 22));
        jPanelRateLimit.add(jLabelPktBlockTimeThreatThrUnit, new XYConstraints(419, 102, 83, 22));
        jPanelRateLimit.add(jLabelByteBlockTimeThreatThrUnit, new XYConstraints(418, 155, 83, 22));
        jLabelByteRateThreatThr.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jLabelConnRateSusp.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jTextFieldConnRateSusp.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jPanelRateLimit.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jLabelRateLimitBlockTime1.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jLabelRateLimitAction1.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jLabelRateLimitValue1.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jTextFieldByteBlockTimeThreatThr.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jLabelPktRateSusp.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jLabelPktRateThreat.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jTextFieldPktValThreatThr.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jComboBoxPktActionThreatThr.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jTextFieldPktBlockTimeThreatThr.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jLabelByteRateSusThr.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jTextFieldByteValueSusThr.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jTextFieldByteValueThreatThr.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jComboBoxByteActionThreatThr.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jTextFieldPktRateSusp.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jTextFieldConnRateThreatBlockTime.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jLabelConnRateThreat.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jTextFieldConnRateThreat.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jComboBoxConnRateThreat.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jLabelFPByteRateThreat.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jLabelFPConnRateSusp.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jTextFieldFPConnRateSusp.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jPanelRateLimit2.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jLabelRateLimitBlockTime2.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jLabelRateLimitAction2.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jLabelRateLimitValue2.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jTextFieldFPByteRateThreat.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jLabelFPPktRateSusp.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jLabelFPPktRateThreat.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jTextFieldFPPktRateThreat.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jComboBoxFPPktRateThreat.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jTextFieldFPPktRateThreatBlockTime.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jLabelFPByteRateSusp.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jTextFieldFPByteRateSusp.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jTextFieldFPByteRateThreat.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jComboBoxFPByteRateThreat.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jTextFieldFPPktRateSusp.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jTextFieldFPConnRateThreatBlockTime.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jLabelFPConnRateThreat.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jTextFieldFPConnRateThreat.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jComboBoxFPConnRateThreat.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        // Added after the panels below it, but placed at y=0, so it is first on screen. Add order
        // does not change position under XYLayout.
        jPanelCT.add(jPanelConnThr, new XYConstraints(7, 0, 523, 103));
        jPanelGeneralMain.add(jTextFieldFilterID, new XYConstraints(127, 28, 79, 22));
        jPanelGeneralMain.add(jTextFieldFilterName, new XYConstraints(127, 57, 222, -1));
        jPanelGeneralMain.add(jLabelFilterName, new XYConstraints(5, 58, -1, -1));
        jPanelGeneralMain.add(jLabelFilterID, new XYConstraints(5, 28, 72, 22));
        jPanelGeneralMain.add(jCheckBoxEnable, new XYConstraints(97, 0, 67, 26));
        jPanel4.add(jTextFieldCheckOnPortCustom, new XYConstraints(177, 119, 145, 22));
        jPanel4.add(jLabelCheckOnIP, new XYConstraints(4, 3, 120, 23));
        jPanel4.add(jRadioButtonCheckOnIPAny, new XYConstraints(96, 20, 72, 21));
        jPanel4.add(jRadioButtonCheckOnIPDB, new XYConstraints(96, 42, -1, 20));
        jPanel4.add(jComboBoxCheckOnIPDB, new XYConstraints(177, 40, 144, 22));
        jPanel4.add(jRadioButtonCheckOnIPCustom, new XYConstraints(96, 63, 74, 20));
        jPanel4.add(jTextFieldCheckOnIPCustom, new XYConstraints(177, 63, 145, -1));
        jPanel4.add(jLabelCheckOnPort, new XYConstraints(4, 81, 83, 17));
        jPanel4.add(jRadioButtonCheckOnPortAny, new XYConstraints(96, 97, 58, 19));
        jPanel4.add(jRadioButtonCheckOnPortCustom, new XYConstraints(96, 120, 73, 19));
        jPanel4.add(jComboBoxProtocol, new XYConstraints(96, 158, 79, 22));
        jPanel4.add(jLabelProtocol, new XYConstraints(4, 159, -1, -1));
        jPanel4.add(jCheckBoxCheckOnIPCustomNot, new XYConstraints(325, 61, 54, -1));
        jPanel4.add(jCheckBoxCheckOnPortCustomNot, new XYConstraints(325, 118, 57, -1));
        // General tab stacking: jPanel4 spans 116 to 329 and jPanelTo 332 to 515, then the
        // single-field rows start at 526.
        jPanelGeneralMain.add(jPanelTo, new XYConstraints(1, 332, 413, 183));
        jPanelTo.add(jLabelToPort, new XYConstraints(10, 92, 99, 17));
        jPanelTo.add(jLabelToIP, new XYConstraints(10, 11, -1, 22));
        jPanelTo.add(jTextFieldToPortCustom, new XYConstraints(175, 130, 145, 22));
        jPanelTo.add(jRadioButtonToIPAny, new XYConstraints(94, 30, 75, 20));
        jPanelTo.add(jRadioButtonToIPDB, new XYConstraints(94, 48, -1, 20));
        jPanelTo.add(jRadioButtonToIPCustom, new XYConstraints(94, 70, 74, 20));
        jPanelTo.add(jComboBoxToIPDB, new XYConstraints(175, 47, 144, 22));
        jPanelTo.add(jTextFieldToIPCustom, new XYConstraints(175, 70, 145, -1));
        jPanelTo.add(jRadioButtonToPortAny, new XYConstraints(94, 108, 58, 19));
        jPanelTo.add(jRadioButtonToPortCustom, new XYConstraints(94, 131, 76, 19));
        jPanelTo.add(jCheckBoxToIPCustomNot, new XYConstraints(322, 68, 55, -1));
        jPanelTo.add(jCheckBoxToPortCustomNot, new XYConstraints(322, 128, 55, -1));
        jPanelGeneralMain.add(jLabelSnet, new XYConstraints(3, 527, 72, 22));
        jPanelGeneralMain.add(jTextFieldSnet, new XYConstraints(141, 526, 94, 24));
        jPanelGeneralMain.add(jLabelMinConnThr, new XYConstraints(3, 549, 135, 43));
        jPanelGeneralMain.add(jTextFieldMinConThr, new XYConstraints(141, 558, 59, 24));
        jPanelGeneralMain.add(jLabelLogQueLen, new XYConstraints(3, 601, 128, 22));
        jPanelGeneralMain.add(jTextFieldQueueLen, new XYConstraints(141, 600, 59, 24));
        jPanelGeneralMain.add(jLabelLogTimeThr, new XYConstraints(3, 631, 126, 22));
        jPanelGeneralMain.add(jTextFieldQueueThres, new XYConstraints(141, 630, 59, 24));
        jPanelGeneralMain.add(jLabelSecs, new XYConstraints(209, 634, 332, 17));
        jPanelGeneralMain.add(jCheckBoxIssueMask, new XYConstraints(3, 659, -1, -1));
        jPanelGeneralMain.add(jComboBoxAppName, new XYConstraints(128, 85, 222, 23));
        jPanelGeneralMain.add(jLabelAppName, new XYConstraints(6, 85, 109, 22));
        jPanelGeneralMain.add(jPanel4, new XYConstraints(0, 116, 413, 213));
        // Tab indices follow add order: General is 0, Conn is 1, FP is 2. Anything that selects a
        // tab by index depends on this order.
        jTabbedPaneFilter.add(jScrollPaneGeneral,
                RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_General_Text"));
        jTabbedPaneFilter.add(jScrollPaneCT,
                RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_Conn_Text"));
        jTabbedPaneFilter.add(jScrollPaneFP,
                RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_FP_Text"));
        // JViewport takes the added component as its single view and ignores the XYConstraints
        // argument. The scroll extent comes from jPanelFP's preferred size alone. The same holds
        // for the two other viewport adds below.
        jScrollPaneFP.getViewport().add(jPanelFP, new XYConstraints(1, 5, 510, 150));
        jPanelRateLimit2.add(jTextFieldFPPktRateSusp, new XYConstraints(205, 76, 55, -1));
        jPanelRateLimit2.add(jLabelRateLimitBlockTime2, new XYConstraints(356, 1, -1, -1));
        jPanelRateLimit2.add(jTextFieldFPByteRateThreatBlockTime, new XYConstraints(355, 156, 55, 20));
        jPanelRateLimit2.add(jLabelFPByteRateThreat, new XYConstraints(12, 154, 145, 25));
        jPanelRateLimit2.add(jTextFieldFPByteRateSusp, new XYConstraints(205, 131, 55, -1));
        jPanelRateLimit2.add(jComboBoxFPByteRateThreat, new XYConstraints(270, 155, 75, 22));
        jPanelRateLimit2.add(jTextFieldFPByteRateThreat, new XYConstraints(205, 156, 55, 20));
        jPanelRateLimit2.add(jLabelFPByteRateSusp, new XYConstraints(12, 129, 164, 25));
        jPanelRateLimit2.add(jTextFieldFPPktRateThreatBlockTime, new XYConstraints(354, 103, 55, 22));
        jPanelRateLimit2.add(jLabelFPPktRateThreat, new XYConstraints(11, 102, 148, 25));
        jPanelRateLimit2.add(jTextFieldFPPktRateThreat, new XYConstraints(204, 103, 55, -1));
        jPanelRateLimit2.add(jComboBoxFPPktRateThreat, new XYConstraints(269, 103, 75, 22));
        jPanelRateLimit2.add(jLabelRateLimitAction2, new XYConstraints(287, 2, -1, -1));
        jPanelRateLimit2.add(jLabelRateLimitValue2, new XYConstraints(215, 1, -1, -1));
        jPanelRateLimit2.add(jLabelFPPktRateSusp, new XYConstraints(11, 75, 180, 25));
        jPanelRateLimit2.add(jTextFieldFPConnRateThreatBlockTime, new XYConstraints(354, 48, 55, 22));
        jPanelRateLimit2.add(jLabelFPConnRateSusp, new XYConstraints(10, 20, 189, 25));
        jPanelRateLimit2.add(jTextFieldFPConnRateSusp, new XYConstraints(204, 21, 55, 22));
        jPanelRateLimit2.add(jLabelFPConnRateThreat, new XYConstraints(10, 47, 189, 25));
        jPanelRateLimit2.add(jTextFieldFPConnRateThreat, new XYConstraints(204, 48, 55, 22));
        jPanelRateLimit2.add(jComboBoxFPConnRateThreat, new XYConstraints(268, 48, 75, 22));
        jPanelConnThrNetwork1.add(jLabelFPConnThrsldSusp, new XYConstraints(14, 23, 178, 25));
        jPanelConnThrNetwork1.add(jLabelFPConnThrsldThreat, new XYConstraints(14, 46, 178, 25));
        jPanelConnThrNetwork1.add(jTextFieldFPConnThrsldSusp, new XYConstraints(209, 22, 55, 22));
        jPanelConnThrNetwork1.add(jComboBoxFPConnThrsldThreat, new XYConstraints(273, 47, 75, 22));
        jPanelConnThrNetwork1.add(jTextFieldFPConnThrsldThreatBlockTime, new XYConstraints(356, 48, 55, -1));
        jPanelConnThrNetwork1.add(jLabelConnThrNetworkValue1, new XYConstraints(213, 0, 44, -1));
        jPanelConnThrNetwork1.add(jLabelConnThrNetworkAction1, new XYConstraints(289, 0, -1, -1));
        jPanelConnThrNetwork1.add(jLabelConnThrNetworkBlockTime1, new XYConstraints(353, 0, -1, -1));
        jPanelConnThrNetwork1.add(jTextFieldFPConnThrsldThreat, new XYConstraints(209, 48, 55, -1));
        jPanelFP.add(jLabel1, new XYConstraints(21, 6, 93, 19));
        jPanelFP.add(jCheckBoxDP, new XYConstraints(99, 94, 121, -1));
        jPanelFP.add(jCheckBoxSIP, new XYConstraints(99, 21, 136, -1));
        jPanelFP.add(jCheckBoxDIP, new XYConstraints(99, 39, 159, -1));
        jPanelFP.add(jCheckBoxProtocol, new XYConstraints(99, 57, 157, -1));
        jPanelFP.add(jCheckBoxSP, new XYConstraints(99, 76, -1, -1));
        // FP tab stacking: mask checkboxes span y 21 to about 94, jPanelConnThrNetwork1 120 to
        // 223, jPanelRateLimit2 231 to 440, jPanelSynThrNetwork2 from 446.
        jPanelFP.add(jPanelSynThrNetwork2, new XYConstraints(22, 446, 432, -1));
        jPanelSynThrNetwork2.add(jLabelFPSynFldThrsldBlockTime, new XYConstraints(17, 80, 102, 23));
        jPanelSynThrNetwork2.add(jLabelFPSynFldThrsldAction, new XYConstraints(17, 50, 110, 25));
        jPanelSynThrNetwork2.add(jLabelFPSynFldThrsldRatio, new XYConstraints(17, 30, 132, -1));
        jPanelSynThrNetwork2.add(jLabelFPSynFldThrsld, new XYConstraints(17, 9, 75, -1));
        jPanelSynThrNetwork2.add(jTextFieldFPSynFldThrsld, new XYConstraints(163, 6, 75, -1));
        jPanelSynThrNetwork2.add(jTextFieldFPSynFldThrsldRatio, new XYConstraints(163, 31, 75, -1));
        jPanelSynThrNetwork2.add(jComboBoxFPSynFldThrsldAction, new XYConstraints(163, 55, 75, 22));
        jPanelSynThrNetwork2.add(jTextFieldFPSynFldThrsldBlockTime, new XYConstraints(163, 82, 75, -1));
        jPanelSynThrNetwork2.add(jLabelSynThrNetworkPendingPer2, new XYConstraints(242, 33, -1, -1));
        jPanelFP.add(jPanelRateLimit2, new XYConstraints(12, 231, 522, 209));
        jPanelFP.add(jPanelConnThrNetwork1, new XYConstraints(10, 120, 524, 103));
        jScrollPaneCT.getViewport().add(jPanelCT, new XYConstraints(1, 5, 510, 150));
        jScrollPaneGeneral.getViewport().add(jPanelGeneralMain, new XYConstraints(1, 5, 510, 150));
        // In NORTH the panel gets only its preferred height of 540. Any extra height the dialog
        // has is left empty below it rather than given to the tabs.
        getContentPane().add(jPanelFilterMain, BorderLayout.NORTH);
        // Each Any button was selected before this point and joins its group first, so it becomes
        // the group's selection. ButtonGroup.add clears the selection of any later-added button
        // that is already selected, so adding a selected button ahead of Any would change the
        // default.
        buttonGroupCheckOnIP.add(jRadioButtonCheckOnIPAny);
        buttonGroupCheckOnIP.add(jRadioButtonCheckOnIPDB);
        buttonGroupCheckOnIP.add(jRadioButtonCheckOnIPCustom);
        buttonGroupCheckOnPort.add(jRadioButtonCheckOnPortAny);
        buttonGroupCheckOnPort.add(jRadioButtonCheckOnPortCustom);
        buttonGroupToIP.add(jRadioButtonToIPAny);
        buttonGroupToIP.add(jRadioButtonToIPDB);
        buttonGroupToIP.add(jRadioButtonToIPCustom);
        buttonGroupToPort.add(jRadioButtonToPortAny);
        buttonGroupToPort.add(jRadioButtonToPortCustom);
        // The unit labels are added last but placed by coordinates, so their position does not
        // depend on this order.
        jPanelConnThrNetwork1.add(jLabelFPConnThrsldThreatBlockTimeUnit, new XYConstraints(419, 47, 83, 22));
        jPanelRateLimit2.add(jLabelFPConnRateThreatBlockTimeUnit, new XYConstraints(416, 48, 83, 22));
        jPanelRateLimit2.add(jLabelFPPktRateThreatBlockTimeUnit, new XYConstraints(417, 103, 83, 22));
        jPanelRateLimit2.add(jLabelFPByteRateThreatBlockTimeUnit, new XYConstraints(417, 155, 83, 22));
        jPanelSynThrNetwork2.add(jLabelFPSynFldThrsldBlockTimeUnit, new XYConstraints(246, 81, 83, 22));

        // Index 0 puts the blank entry ahead of any items already in jComboBoxAppName.
        // insertItemAt requires a mutable model and throws otherwise. It does not change the
        // current selection, so showing this entry means selecting index 0 explicitly.
        jComboBoxAppName.insertItemAt(new SimpleObject(0, ""), 0); // empty item
    }
}
