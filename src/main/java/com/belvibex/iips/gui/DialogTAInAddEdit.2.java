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
 * Dialog for adding or editing an inbound traffic-anomaly filter. It holds a tabbed pane with
 * three scrollable tabs (General, connection, FP) above an OK/Cancel row. The connection and FP
 * tabs are built from matching sets of threshold panels, so a change to one set usually needs the
 * same change in the other.
 */
public class DialogTAInAddEdit extends JDialog 
{

    /**
     * The border fields stay null until jbInit creates them, because their titles come from the
     * language strings.
     */
    Border border1;
    TitledBorder titledBorder1;
    Border border2;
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
    XYLayout xYLayout3 = new XYLayout();
    JLabel jLabelConnThrsldThreat = new JLabel();
    JTextField jTextFieldConnThrsldThreatBolckTime = new JTextField();
    JLabel jLabelConnThrNetworkAction = new JLabel();
    JTextField jTextFieldConnThrsldThreat = new JTextField();
    JLabel jLabelConnThrsldSusp = new JLabel();
    /**
     * Every threat-action combo is built from sThreatAction while the field initializers run.
     * Those run in declaration order before the constructor body, so sThreatAction must already
     * hold its values at that point.
     */
    JComboBox jComboBoxConnThrsldThreat = new JComboBox(sThreatAction);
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
    JComboBox jComboBoxByteActionThreatThr = new JComboBox(sThreatAction);
    JLabel jLabelByteRateThreatThr = new JLabel();
    JTextField jTextFieldByteValueThreatThr = new JTextField();
    JLabel jLabelPktRateThreat = new JLabel();
    JComboBox jComboBoxPktActionThreatThr = new JComboBox(sThreatAction);
    JTextField jTextFieldPktBlockTimeThreatThr = new JTextField();
    JTextField jTextFieldPktValThreatThr = new JTextField();
    JLabel jLabelRateLimitAction2 = new JLabel();
    JLabel jLabelFPConnThrsldThreat = new JLabel();
    XYLayout xYLayout8 = new XYLayout();
    JTextField jTextFieldFPConnThrsldThreatBlockTime = new JTextField();
    JTextField jTextFieldFPByteRateThreat = new JTextField();
    JLabel jLabelRateLimitBlockTime2 = new JLabel();
    JComboBox jComboBoxFPConnThrsldThreat = new JComboBox(sThreatAction);
    JLabel jLabelFPPktRateSusp = new JLabel();
    JPanel jPanelConnThrNetwork1 = new JPanel();
    JComboBox jComboBoxFPByteRateThreat = new JComboBox(sThreatAction);
    JLabel jLabelConnThrNetworkValue1 = new JLabel();
    JLabel jLabelRateLimitValue2 = new JLabel();
    JScrollPane jScrollPaneFP = new JScrollPane();
    JTextField jTextFieldFPConnThrsldThreat = new JTextField();
    JTextField jTextFieldFPConnThrsldSusp = new JTextField();
    JLabel jLabelConnThrNetworkAction1 = new JLabel();
    XYLayout xYLayout12 = new XYLayout();
    XYLayout xYLayout4 = new XYLayout();
    
    /**
     * Sets the text, sizes and listeners of every component, then adds each one to its container.
     * All user-visible strings are read from RuntimeVars.getNativeLangString at this point. A
     * language change after construction therefore does not change the dialog's text.
     */
    private void jbInit() throws Exception 
    {
        border1 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
        // Titles are looked up once, here. Several borders reuse the same title key, so they show
        // the same text.
        titledBorder1 = new TitledBorder(border1, RuntimeVars.getNativeLangString("Add_Traffic_Anomaly_Inbound_Filter"));
        // Titled line border on the outside, with 12 pixels of empty padding on every side inside
        // it.
        border2 = BorderFactory.createCompoundBorder(new TitledBorder(BorderFactory.createLineBorder(SystemColor.controlText, 1), RuntimeVars.getNativeLangString("Add_Traffic_Anomaly_Inbound_Filter")), BorderFactory.createEmptyBorder(12, 12, 12, 12));
        border3 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
        titledBorder2 = new TitledBorder(BorderFactory.createLineBorder(SystemColor.controlText, 1), RuntimeVars.getNativeLangString("Detection_On_Host_To_Host"));
        border4 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
        titledBorder3 = new TitledBorder(BorderFactory.createLineBorder(SystemColor.controlText, 1), RuntimeVars.getNativeLangString("DialogTAInAddEdit_titledBorder3_Text"));
        border5 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
        titledBorder4 = new TitledBorder(BorderFactory.createEmptyBorder(), "");
        border6 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
        titledBorder5 = new TitledBorder(BorderFactory.createLineBorder(SystemColor.controlText, 1), RuntimeVars.getNativeLangString("DialogTAInAddEdit_titledBorder5_Text"));
        border7 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
        titledBorder6 = new TitledBorder(BorderFactory.createLineBorder(SystemColor.controlText, 1), RuntimeVars.getNativeLangString("Detection_On_Host_To_Host"));
        border8 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
        titledBorder7 = new TitledBorder(border8, RuntimeVars.getNativeLangString("Add_Traffic_Anomaly_Inbound_Filter"));
        border9 = BorderFactory.createCompoundBorder(new TitledBorder(BorderFactory.createLineBorder(SystemColor.controlText, 1), RuntimeVars.getNativeLangString("Add_Traffic_Anomaly_Inbound_Filter")), BorderFactory.createEmptyBorder(12, 12, 12, 12));
        border10 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
        titledBorder8 = new TitledBorder(border10, RuntimeVars.getNativeLangString("DialogTAInAddEdit_titledBorder8_Text"));
        border11 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
        titledBorder9 = new TitledBorder(BorderFactory.createLineBorder(SystemColor.controlText, 1), RuntimeVars.getNativeLangString("DialogTAInAddEdit_titledBorder9_Text"));
        border12 = new TitledBorder(BorderFactory.createLineBorder(SystemColor.controlText, 1), RuntimeVars.getNativeLangString("DialogTAInAddEdit_border12_Text"));
        border13 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
        border14 = new TitledBorder(BorderFactory.createLineBorder(SystemColor.controlText, 1), RuntimeVars.getNativeLangString("DialogTAInAddEdit_border14_Text"));
        border15 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
        titledBorder10 = new TitledBorder(border15, RuntimeVars.getNativeLangString("DialogTAInAddEdit_border14_Text"));
        
        jLabelConnThrNetworkValue.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelConnThrNetworkValue_Text"));
        jLabelConnThrNetworkBlockTime.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelConnThrNetworkBlockTime_Text"));
        
        jTextFieldConnThrsldSusp.setText("");
        // titledBorder3 is set on both connection-threshold panels (jPanelConnThrNetwork1 below).
        // Changing its title or border therefore changes both tabs.
        jPanelConnThr.setBorder(titledBorder3);

        jPanelConnThr.setLayout(xYLayout7);
        jLabelConnThrsldSusp.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelConnThrsldSusp_Text") + ":");
        
        jTextFieldConnThrsldThreat.setText("");
        jLabelConnThrNetworkAction.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelConnThrNetworkAction_Text"));
        
        jTextFieldConnThrsldThreatBolckTime.setText("");
        jLabelConnThrsldThreat.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelConnThrsldThreat_Text") + ":");
        
        jPanelCT.setLayout(xYLayout3);
        jPanelFilterMain.setLayout(borderLayout1);
        jButtonOk.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jButtonOk_Text"));
        // The button and item adapters hold a reference to this dialog and pass each event on to
        // it, so the handling code lives in the dialog, not in the adapters.
        jButtonOk.addActionListener(new DialogTAInAddEdit_jButtonOk_actionAdapter(this));
        // The mnemonic is the first character of the localized string. An empty string makes
        // charAt(0) throw and aborts jbInit. The same applies to every mnemonic read this way
        // below.
        jButtonOk.setMnemonic(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jButtonOk_Mnemonic").charAt(0));
        // The icon path comes from the language strings and is resolved by Class.getResource
        // relative to this class's package, unless it starts with '/'. If no resource is found
        // getResource returns null, and building the ImageIcon from null fails.
        jButtonOk.setIcon(new ImageIcon(DialogTAInAddEdit.class.getResource(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jButtonOk_Icon"))));
        jButtonOk.setToolTipText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jButtonOk_ToolTipText"));
        jButtonCancel.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jButtonCancel_Text"));
        jButtonCancel.addActionListener(new DialogTAInAddEdit_jButtonCancel_actionAdapter(this));
        jButtonCancel.setMnemonic(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jButtonCancel_Mnemonic").charAt(0));
        jButtonCancel.setIcon(new ImageIcon(DialogTAInAddEdit.class.getResource(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jButtonCancel_Icon"))));
        jButtonCancel.setToolTipText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jButtonCancel_ToolTipText"));
        // Pre-filled value for a new filter; the field stays editable.
        jTextFieldSnet.setText("corp"); 
        jLabelSnet.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelSnet_Text") + ":");
        jLabelSnet.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelSnet_ToolTipText")); 
        jLabelSnet.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelSnet_Mnemonic").charAt(0));
        // setLabelFor makes the label's mnemonic move focus to the subnet field and associates the
        // two for accessibility.
        jLabelSnet.setLabelFor(jTextFieldSnet);
        
        jPanelGeneralMain.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelGeneralMain_ToolTipText"));
        // The lowest component on the General tab is placed at y 659. A panel shorter than the 700
        // minimum would clip it inside the scroll pane. 32767 as the maximum leaves the panel
        // effectively unbounded.
        jPanelGeneralMain.setMaximumSize(new Dimension(32767, 32767));
        jPanelGeneralMain.setMinimumSize(new Dimension(465, 700));
        jPanelGeneralMain.setPreferredSize(new Dimension(465, 750));
        jPanelGeneralMain.setAlignmentY((float) 0.5);
        jPanelGeneralMain.setBorder(border9);
        jPanelGeneralMain.setLayout(xYLayout1);
        jLabelMinConnThr.setText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelMinConnThr_Text") + ":");
        
        jLabelMinConnThr.setPreferredSize(new Dimension(182, 36));
        jLabelMinConnThr.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelMinConnThr_ToolTipText"));
        jLabelMinConnThr.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelMinConnThr_Mnemonic").charAt(0));
        jLabelMinConnThr.setLabelFor(jTextFieldMinConThr);
        jLabelFilterID.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFilterID_Text") + ":");
        
        jLabelFilterID.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFilterID_ToolTipText")); 
        jLabelFilterID.setLabelFor(jTextFieldFilterID);
        jTextFieldFilterID.setText(""); 
        // The filter ID is shown but cannot be typed by the user.
        jTextFieldFilterID.setEditable(false);
        jTextFieldFilterID.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFilterID_ToolTipText"));
        jScrollPaneCT.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

        jScrollPaneCT.setPreferredSize(new Dimension(850, 450));
        jScrollPaneGeneral.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
 
        jScrollPaneGeneral.setPreferredSize(new Dimension(500, 1450));
        jPanelFilterMain.setMinimumSize(new Dimension(178, 540));
        // This preferred size, not the tabbed pane's larger one, decides how much of the dialog
        // shows. The panel sits NORTH in the content pane, which gives it its preferred height of
        // 540. The 38-pixel button row takes the bottom, leaving about 502 pixels for the tabs;
        // the scroll panes scroll anything taller.
        jPanelFilterMain.setPreferredSize(new Dimension(570, 540));
        jTabbedPaneFilter.setPreferredSize(new Dimension(1505, 1480));
        jLabelFilterName.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFilterName_Text") + ":");
        
        jLabelFilterName.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFilterName_ToolTipText")); 
        jTextFieldFilterName.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFilterName_ToolTipText")); 
        jLabelFilterName.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFilterName_Mnemonic").charAt(0));
        jLabelFilterName.setLabelFor(jTextFieldFilterName);
        jTextFieldFilterName.setText("");
        jComboBoxConnThrsldThreat.addItemListener(new DialogTAInAddEdit_jComboBoxConnThrsldThreat_itemAdapter(this));
        jComboBoxConnThrsldThreat.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_ConnThrsld_ToolTipText"));
        jCheckBoxEnable.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jCheckBoxEnable_ToolTipText")); 
        jCheckBoxEnable.setMnemonic(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jCheckBoxEnable_Mnemonic").charAt(0));
        // A new filter starts enabled.
        jCheckBoxEnable.setSelected(true);
        jCheckBoxEnable.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jCheckBoxEnable_Text"));
        jPanelControls.setMinimumSize(new Dimension(178, 38));
        jPanelControls.setPreferredSize(new Dimension(178, 38));
        jPanelControls.setLayout(flowLayout1);
        jTextFieldPktRateSusp.setText("");
        // XYLayout uses a component's preferred size for any -1 width or height in its
        // constraints. This field is placed with width 55 and height -1, so this 22 sets its
        // height and the 6 is never used. The same holds for the other text fields given a 6 x 22
        // preferred size.
        jTextFieldPktRateSusp.setPreferredSize(new Dimension(6, 22));
        jPanelRateLimit.setLayout(xYLayout11);
        // titledBorder9 is shared in the same way with jPanelRateLimit2.
        jPanelRateLimit.setBorder(titledBorder9);
        jLabelRateLimitBlockTime1.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelRateLimitBlockTime1_Text"));
        jLabelPktRateSusp.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelPktRateSusp_Text") + ":");
        jLabelRateLimitAction1.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelRateLimitAction1_Text"));
        jLabelRateLimitValue1.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelRateLimitValue1_Text"));
        jTextFieldByteValueSusThr.setText(""); 
        jLabelByteRateSusThr.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelByteRateSusThr_Text") + ":");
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
        jScrollPaneFP.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        jScrollPaneFP.setMaximumSize(new Dimension(32767, 32767));
        jScrollPaneFP.setPreferredSize(new Dimension(850, 450));
        jTextFieldFPConnThrsldThreat.setText("");
        jTextFieldFPConnThrsldSusp.setText("");
        jLabelConnThrNetworkAction1.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelConnThrNetworkAction1_Text"));
        jLabelFPByteRateSusp.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFPByteRateSusp_Text") + ":");
        jPanelFP.setLayout(xYLayout4);
        jLabelFPPktRateThreat.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFPPktRateThreat_Text") + ":");
        jPanelRateLimit2.setLayout(xYLayout12);
        jPanelRateLimit2.setBorder(titledBorder9);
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
        
        jLabelCheckOnPort.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelCheckOnPort_ToolTipText")); 
        // Initial enabled states must match the default radio selection. Any is selected for IP
        // and port, so the database combos, custom text fields and their Not boxes start disabled.
        // A different default selection needs these states changed to match.
        jComboBoxCheckOnIPDB.setEnabled(false);
        
        jComboBoxCheckOnIPDB.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelCheckOnIP_ToolTipText")); 
        jLabelCheckOnIP.setText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelCheckOnIP_Text") + ":");
        jLabelCheckOnIP.setLabelFor(jRadioButtonCheckOnIPDB);
        
        jLabelCheckOnIP.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelCheckOnIP_ToolTipText")); 
        jRadioButtonCheckOnIPAny.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelCheckOnIP_ToolTipText")); 
        jRadioButtonCheckOnIPAny.setSelected(true);
        jRadioButtonCheckOnIPAny.setText(RuntimeVars.getNativeLangString("Any"));
        jRadioButtonCheckOnPortAny.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelCheckOnPort_ToolTipText")); 
        jRadioButtonCheckOnPortAny.setSelected(true);
        jRadioButtonCheckOnPortAny.setText(RuntimeVars.getNativeLangString("Any"));
        jRadioButtonCheckOnIPCustom.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jRadioButtonCheckOnIPCustom_Text"));
        jRadioButtonCheckOnIPCustom.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelCheckOnIP_ToolTipText")); 
        jRadioButtonCheckOnIPCustom.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jRadioButtonCheckOnIPCustom_Text"));                  
        jRadioButtonCheckOnIPCustom.addItemListener( new DialogTAInAddEdit_jRadioButtonCheckOnIPCustom_itemAdapter(this));
        jRadioButtonCheckOnPortCustom.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelCheckOnPort_ToolTipText")); 
        jRadioButtonCheckOnPortCustom.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jRadioButtonCheckOnPortCustom_Text"));
        jRadioButtonCheckOnPortCustom.addItemListener( new DialogTAInAddEdit_jRadioButtonCheckOnPortCustom_itemAdapter(this));
        jTextFieldCheckOnIPCustom.setText(""); 
        jTextFieldCheckOnIPCustom.setEnabled(false);
        jTextFieldCheckOnIPCustom.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelCheckOnIP_ToolTipText"));
        jRadioButtonCheckOnIPDB.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jRadioButtonCheckOnIPDB_Text"));
        jRadioButtonCheckOnIPDB.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelCheckOnIP_ToolTipText")); 
        jRadioButtonCheckOnIPDB.setSelected(false);
        jRadioButtonCheckOnIPDB.addItemListener( new DialogTAInAddEdit_jRadioButtonCheckOnIPDB_itemAdapter(this));
        jTextFieldCheckOnPortCustom.setEnabled(false);
        jTextFieldCheckOnPortCustom.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelCheckOnPort_ToolTipText")); 
        jTextFieldCheckOnPortCustom.setText("");
        jLabelProtocol.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelProtocol_Text") + ":");
        jPanelFrom.setBorder(titledBorder10);
        jPanelFrom.setLayout(xYLayout6);
        jTextFieldFromIPCustom.setEnabled(false);
        jTextFieldFromIPCustom.setText("");
        jRadioButtonFromPortAny.setText(RuntimeVars.getNativeLangString("Any"));
        jRadioButtonFromPortAny.setSelected(true);
        jRadioButtonFromPortAny.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFromPort_ToolTipText")); 
        jLabelFromPort.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFromPort_ToolTipText")); 
        jLabelFromPort.setHorizontalTextPosition(SwingConstants.TRAILING);
        jLabelFromPort.setHorizontalAlignment(SwingConstants.LEFT);
        jLabelFromPort.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFromPort_Text") + ":");
        
        jLabelFromPort.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFromPort_ToolTipText")); 
        jTextFieldFromPortCustom.setText("");
        jTextFieldFromPortCustom.setEnabled(false);
        jTextFieldFromPortCustom.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFromPort_ToolTipText")); 
        jRadioButtonFromPortCustom.setText(RuntimeVars.getNativeLangString("Custom"));
        jRadioButtonFromPortCustom.addItemListener( new DialogTAInAddEdit_jRadioButtonFromPortCustom_itemAdapter(this));
        jRadioButtonFromPortCustom.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFromPort_ToolTipText"));
        jRadioButtonFromIPDB.setText(RuntimeVars.getNativeLangString("Network"));
        jRadioButtonFromIPDB.setSelected(false);
        jRadioButtonFromIPDB.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFromIP_ToolTipText")); 
        jRadioButtonFromIPDB.setText(RuntimeVars.getNativeLangString("Network"));
        jRadioButtonFromIPDB.addItemListener( new DialogTAInAddEdit_jRadioButtonFromIPDB_itemAdapter(this));
        jRadioButtonFromIPCustom.setText(RuntimeVars.getNativeLangString("Custom"));
        jRadioButtonFromIPCustom.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFromIP_ToolTipText")); 
        jTextFieldFromIPCustom.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFromIP_ToolTipText")); 
        jComboBoxFromIPDB.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFromIP_ToolTipText")); 
        jRadioButtonFromIPCustom.addItemListener( new DialogTAInAddEdit_jRadioButtonFromIPCustom_itemAdapter(this));
        jLabelFromIP.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFromIP_ToolTipText")); 
        jLabelFromIP.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFromIP_Text") + ":");
        jRadioButtonFromIPAny.setText(RuntimeVars.getNativeLangString("Any"));
        jRadioButtonFromIPAny.setSelected(true);
        jRadioButtonFromIPAny.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFromIP_ToolTipText")); 
        
        jComboBoxFromIPDB.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFromIP_ToolTipText")); 
        jComboBoxFromIPDB.setEnabled(false);
        // Default issue-mask fields: source IP, destination IP and source port on; destination
        // port and protocol off.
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
        // The SYN-flood block-time fields start disabled, unlike the other block-time fields,
        // which are enabled.
        jTextFieldSynFldThrsldBlockTime.setEnabled(false);
        jLabelSynThrNetworkPendingPer1.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelSynThrNetworkPendingPer1_Text"));
        jLabelSynFldThrsldAction.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelSynFldThrsldAction_Text") + ":");
        jPanelSynThr.setLayout(xYLayout9);
        // titledBorder5 is shared with jPanelSynThrNetwork2, so both SYN panels show the same
        // title.
        jPanelSynThr.setBorder(titledBorder5);
        jPanelSynThr.setPreferredSize(new Dimension(218, 129));
        jLabelSynFldThrsldRatio.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelSynFldThrsldRatio_Text") + ":");
        jTextFieldSynFldThrsld.setText("");
        jLabelSynFldThrsldBlockTime.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelSynFldThrsldBlockTime_Text") + ":");
        jLabelSynFldThrsld.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelSynFldThrsld_Text") + ":");
        jTextFieldSynFldThrsldRatio.setText("");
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
        jLabelLogTimeThr.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelLogTimeThr_Mnemonic").charAt(0));
        // The log-time label's mnemonic moves focus to jTextFieldQueueThres. The seconds unit
        // label is placed to its right at x 210.
        jLabelLogTimeThr.setLabelFor(jTextFieldQueueThres);
        jLabelLogTimeThr.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelLogTimeThr_Text") + ":");
        
        jLabelLogTimeThr.setToolTipText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelLogTimeThr_ToolTipText"));
        jLabelSecs.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelSecs_Text"));
       
        jLabelSecs.setPreferredSize(new Dimension(300, 16));
        jLabelSecs.setToolTipText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelLogTimeThr_ToolTipText"));
        jTextFieldQueueThres.setToolTipText("");
        // Defaults for a new filter: 60 in the time field, which the unit label beside it marks as
        // seconds, and 100 in the queue-length field.
        jTextFieldQueueThres.setText("60");
        jTextFieldQueueLen.setToolTipText("");
        jTextFieldQueueLen.setText("100");
        jLabelLogQueLen.setToolTipText("");
        jLabelLogQueLen.setText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelLogQueLen_Text") + ":");
        
        jLabelLogQueLen.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelLogQueLen_ToolTipText"));
        jLabelLogQueLen.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelLogQueLen_Mnemonic").charAt(0));
        jLabelLogQueLen.setLabelFor(jTextFieldQueueLen);
        // The Not boxes belong to the custom IP and port fields and start disabled together with
        // them.
        jCheckBoxCheckOnIPCustomNot.setEnabled(false);
        jCheckBoxCheckOnIPCustomNot.setText(RuntimeVars.getNativeLangString("Not"));
        jCheckBoxCheckOnPortCustomNot.setEnabled(false);
        jCheckBoxCheckOnPortCustomNot.setText(RuntimeVars.getNativeLangString("Not"));
        jCheckBoxFromIPCustomNot.setEnabled(false);
        jCheckBoxFromIPCustomNot.setText(RuntimeVars.getNativeLangString("Not"));
        jCheckBoxFromPortCustomNot.setEnabled(false);
        jCheckBoxFromPortCustomNot.setText(RuntimeVars.getNativeLangString("Not"));
        jComboBoxPktActionThreatThr.addItemListener( new DialogTAInAddEdit_jComboBoxPktActionThreatThr_itemAdapter(this));
        jComboBoxByteActionThreatThr.addItemListener(new DialogTAInAddEdit_jComboBoxByteActionThreatThr_itemAdapter(this));
        jComboBoxSynFldThrsldAction.addItemListener(new DialogTAInAddEdit_jComboBoxSynFldThrsldAction_itemAdapter(this));
        jComboBoxFPConnThrsldThreat.addItemListener( new DialogTAInAddEdit_jComboBoxFPConnThrsldThreat_itemAdapter(this));
        jComboBoxFPPktRateThreat.addItemListener( new DialogTAInAddEdit_jComboBoxFPPktRateThreat_itemAdapter(this));
        jComboBoxFPByteRateThreat.addItemListener( new DialogTAInAddEdit_jComboBoxFPByteRateThreat_itemAdapter(this));
        jComboBoxFPSynFldThrsldAction.addItemListener(new DialogTAInAddEdit_jComboBoxFPSynFldThrsldAction_itemAdapter(this));
        jLabelIssueMask.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelIssueMask_Text") + ":");
        jCheckBoxIssueMask.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jCheckBoxIssueMask_Text"));
        
        jCheckBoxIssueMask.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jCheckBoxIssueMask_ToolTipText")); 
        jCheckBoxIssueMask.setMnemonic(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jCheckBoxIssueMask_Mnemonic").charAt(0));
        jCheckBoxIssueMask.addItemListener( new DialogTAInAddEdit_jCheckBoxIssueMask_itemAdapter(this));
        jComboBoxProtocol.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelProtocol_ToolTipText")); 
        jLabelProtocol.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelProtocol_ToolTipText")); 
        jLabelProtocol.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelProtocol_Mnemonic").charAt(0));
        jLabelProtocol.setLabelFor(jComboBoxProtocol);
        jComboBoxProtocol.addItemListener(new DialogTAInAddEdit_jComboBoxProtocol_itemAdapter(this));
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
        jComboBoxConnRateThreat.addItemListener(new DialogTAInAddEdit_jComboBoxConnRateThreat_itemAdapter(this));
        jComboBoxFPConnRateThreat.addItemListener(new DialogTAInAddEdit_jComboBoxFPConnRateThreat_itemAdapter(this));
        jLabelAppName.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelAppName_Text") + ":");
        // Window events such as closing are sent to this dialog through the adapter.
        this.addWindowListener(new DialogTAInAddEdit_this_windowAdapter(this));
        // Every block-time field has its own unit label, placed to the right of the field when the
        // panels are assembled below.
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
        
        
        
        
        // The tabs take the centre of the main panel and the OK/Cancel row its south edge.
        jPanelFilterMain.add(jTabbedPaneFilter, BorderLayout.CENTER);
        jPanelFilterMain.add(jPanelControls, BorderLayout.SOUTH);
        jPanelControls.add(jButtonOk, null);
        jPanelControls.add(jButtonCancel, null);
        // Rows in this panel share fixed columns: label at x 14, value at about 209, action combo
        // at about 274, block time at about 357 and the seconds unit at 427. The header labels at
        // y 0 sit over those columns. Moving one column means moving its header and every row with
        // it.
        jPanelConnThr.add(jLabelConnThrsldSusp, new XYConstraints(14, 23, 178, 25));
        jPanelConnThr.add(jTextFieldConnThrsldSusp, new XYConstraints(209, 22, 55, 22)); 
        jPanelConnThr.add(jLabelConnThrNetworkValue, new XYConstraints(213, 0, 44, -1)); 
        jPanelConnThr.add(jLabelConnThrNetworkAction, new XYConstraints(289, 0, -1, -1)); 
        jPanelConnThr.add(jLabelConnThrNetworkBlockTime, new XYConstraints(353, 0, -1, -1)); 
        jPanelConnThr.add(jTextFieldConnThrsldThreatBolckTime, new XYConstraints(357, 50, 55, 22)); 
        jPanelConnThr.add(jLabelConnThrsldThreat, new XYConstraints(15, 49, 178, 25)); 
        jPanelConnThr.add(jTextFieldConnThrsldThreat, new XYConstraints(210, 50, 55, 22)); 
        jPanelConnThr.add(jComboBoxConnThrsldThreat, new XYConstraints(274, 50, 75, 22)); 
        jPanelConnThr.add(jLabelConnThrsldThreatBolckTimeUnit, new XYConstraints(427, 50, 83, 22));
        // Swing shows a tooltip only for the component under the pointer, never its parent's. The
        // panel and every label, field and combo in it are therefore given the same text.
        jPanelConnThr.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelConnThr_ToolTipText"));
        jLabelConnThrsldSusp.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelConnThr_ToolTipText"));
        jTextFieldConnThrsldSusp.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelConnThr_ToolTipText"));
        jLabelConnThrNetworkValue.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelConnThr_ToolTipText"));
        jLabelConnThrNetworkAction.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelConnThr_ToolTipText"));
        jLabelConnThrNetworkBlockTime.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelConnThr_ToolTipText"));
        jTextFieldConnThrsldThreatBolckTime.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelConnThr_ToolTipText"));
        jLabelConnThrsldThreat.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelConnThr_ToolTipText"));
        jTextFieldConnThrsldThreat.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelConnThr_ToolTipText"));
        jComboBoxConnThrsldThreat.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelConnThr_ToolTipText"));
        jPanelConnThrNetwork1.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelConnThr_ToolTipText"));
        jLabelFPConnThrsldSusp.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelConnThr_ToolTipText"));
        jTextFieldFPConnThrsldSusp.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelConnThr_ToolTipText"));
        jLabelConnThrNetworkValue1.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelConnThr_ToolTipText"));
        jLabelConnThrNetworkAction1.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelConnThr_ToolTipText"));
        jLabelConnThrNetworkBlockTime1.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelConnThr_ToolTipText"));
        jTextFieldFPConnThrsldThreatBlockTime.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelConnThr_ToolTipText"));
        jLabelFPConnThrsldThreat.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelConnThr_ToolTipText"));
        jTextFieldFPConnThrsldThreat.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelConnThr_ToolTipText"));
        jComboBoxFPConnThrsldThreat.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelConnThr_ToolTipText"));
        // The connection tab is stacked top to bottom: the connection-threshold panel at y 0 to
        // 103, the rate-limit panel at y 106 to 317, and this SYN panel from y 325. Its height is
        // -1, so it takes its preferred height of 129 and ends at 454, inside the tab panel's
        // preferred height of 480.
        jPanelCT.add(jPanelSynThr, new XYConstraints(9, 325, 429, -1));
        jPanelSynThr.add(jLabelSynFldThrsldBlockTime, new XYConstraints(17, 80, 139, 23));
        jPanelSynThr.add(jLabelSynFldThrsldAction, new XYConstraints(17, 50, 138, 25));
        jPanelSynThr.add(jLabelSynFldThrsldRatio, new XYConstraints(17, 30, 144, -1));
        jPanelSynThr.add(jLabelSynFldThrsld, new XYConstraints(17, 9, 112, -1)); 
        jPanelSynThr.add(jTextFieldSynFldThrsld, new XYConstraints(163, 6, 75, -1));
        jPanelSynThr.add(jTextFieldSynFldThrsldRatio, new XYConstraints(163, 30, 75, -1));
        jPanelSynThr.add(jComboBoxSynFldThrsldAction, new XYConstraints(163, 56, 75, 22)); 
        jPanelSynThr.add(jTextFieldSynFldThrsldBlockTime, new XYConstraints(163, 82, 75, -1));
        jPanelSynThr.add(jLabelSynFldThrsldBlockTimeUnit, new XYConstraints(249, 80, 108, 22));
        jPanelSynThr.add(jLabelSynThrNetworkPendingPer1, new XYConstraints(249, 32, 123, -1)); 
        // The shared SYN tooltip is set on both SYN panels and on each of their children for the
        // same per-component reason.
        jPanelSynThr.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelSynThr_ToolTipText"));
        jLabelSynFldThrsldBlockTime.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelSynThr_ToolTipText"));
        jLabelSynFldThrsldAction.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelSynThr_ToolTipText"));
        jLabelSynFldThrsldRatio.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelSynThr_ToolTipText"));
        jLabelSynFldThrsld.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelSynThr_ToolTipText"));
        jTextFieldSynFldThrsld.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelSynThr_ToolTipText"));
        jTextFieldSynFldThrsldRatio.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelSynThr_ToolTipText"));
        jComboBoxSynFldThrsldAction.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelSynThr_ToolTipText"));
        jTextFieldSynFldThrsldBlockTime.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelSynThr_ToolTipText"));
        jLabelSynThrNetworkPendingPer1.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelSynThr_ToolTipText"));
        jPanelSynThrNetwork2.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelSynThr_ToolTipText"));
        jLabelFPSynFldThrsldBlockTime.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelSynThr_ToolTipText"));
        jLabelFPSynFldThrsldAction.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelSynThr_ToolTipText"));
        jLabelFPSynFldThrsldRatio.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelSynThr_ToolTipText"));
        jLabelFPSynFldThrsld.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelSynThr_ToolTipText"));
        jTextFieldFPSynFldThrsld.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelSynThr_ToolTipText"));
        jTextFieldFPSynFldThrsldRatio.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelSynThr_ToolTipText"));
        jComboBoxFPSynFldThrsldAction.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelSynThr_ToolTipText"));
        jTextFieldFPSynFldThrsldBlockTime.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelSynThr_ToolTipText"));
        jLabelSynThrNetworkPendingPer2.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelSynThr_ToolTipText"));
        // Rows in this panel are about 27 pixels apart: connection rate at y 20 and 47, packet
        // rate at 74 and 101, byte rate at 128 and 155. Only the threat rows carry an action combo
        // and a block time. The value, action and block-time columns match the
        // connection-threshold panel above.
        jPanelCT.add(jPanelRateLimit, new XYConstraints(7, 106, 523, 211));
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
        // As for the connection-threshold panels, each component in both rate-limit panels carries
        // the shared tooltip, because a child does not inherit its panel's tooltip.
        jLabelByteRateThreatThr.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jLabelConnRateSusp.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jTextFieldConnRateSusp.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jPanelRateLimit.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jLabelRateLimitBlockTime1.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jLabelRateLimitAction1.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jLabelRateLimitValue1.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jTextFieldByteBlockTimeThreatThr.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jLabelPktRateSusp.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jLabelPktRateThreat.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jTextFieldPktValThreatThr.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jComboBoxPktActionThreatThr.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jTextFieldPktBlockTimeThreatThr.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jLabelByteRateSusThr.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jTextFieldByteValueSusThr.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jTextFieldByteValueThreatThr.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jComboBoxByteActionThreatThr.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jTextFieldPktRateSusp.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jTextFieldConnRateThreatBlockTime.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jLabelConnRateThreat.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jTextFieldConnRateThreat.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jComboBoxConnRateThreat.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jLabelFPByteRateThreat.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jLabelFPConnRateSusp.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jTextFieldFPConnRateSusp.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jPanelRateLimit2.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jLabelRateLimitBlockTime2.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jLabelRateLimitAction2.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jLabelRateLimitValue2.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jTextFieldFPByteRateThreat.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jLabelFPPktRateSusp.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jLabelFPPktRateThreat.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jTextFieldFPPktRateThreat.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jComboBoxFPPktRateThreat.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jTextFieldFPPktRateThreatBlockTime.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jLabelFPByteRateSusp.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jTextFieldFPByteRateSusp.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jTextFieldFPByteRateThreat.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jComboBoxFPByteRateThreat.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jTextFieldFPPktRateSusp.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jTextFieldFPConnRateThreatBlockTime.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jLabelFPConnRateThreat.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jTextFieldFPConnRateThreat.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        jComboBoxFPConnRateThreat.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
        // The connection-threshold panel is placed at the top of the connection tab, y 0 to 103.
        jPanelCT.add(jPanelConnThr, new XYConstraints(7, 0, 523, 103));
        jPanelGeneralMain.add(jTextFieldFilterName, new XYConstraints(123, 57, 222, 22));
        jPanelGeneralMain.add(jLabelFilterName, new XYConstraints(5, 58, 72, 22));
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
        jPanelGeneralMain.add(jPanelFrom, new XYConstraints(2, 332, 413, 183));
        jPanelGeneralMain.add(jComboBoxAppName, new XYConstraints(124, 85, 222, 23));
        jPanelGeneralMain.add(jLabelAppName, new XYConstraints(6, 85, 109, 22));
        // The General tab stacks the ID, name and application rows (y 0 to 108), this check-on
        // panel (y 116 to 329), the From panel (y 332 to 515), and then the single-field rows from
        // y 526.
        jPanelGeneralMain.add(jPanel4, new XYConstraints(1, 116, 413, 213));
        jPanelFrom.add(jLabelFromPort, new XYConstraints(10, 92, 99, 17));
        jPanelFrom.add(jLabelFromIP, new XYConstraints(10, 11, -1, 22));
        jPanelFrom.add(jTextFieldFromPortCustom, new XYConstraints(175, 130, 145, 22));
        jPanelFrom.add(jRadioButtonFromIPAny, new XYConstraints(94, 30, 75, 20));
        jPanelFrom.add(jRadioButtonFromIPDB, new XYConstraints(94, 48, -1, 20));
        jPanelFrom.add(jRadioButtonFromIPCustom, new XYConstraints(94, 70, 74, 20));
        jPanelFrom.add(jComboBoxFromIPDB, new XYConstraints(175, 47, 144, 22));
        jPanelFrom.add(jTextFieldFromIPCustom, new XYConstraints(175, 70, 145, -1));
        jPanelFrom.add(jRadioButtonFromPortAny, new XYConstraints(94, 108, 58, 19));
        jPanelFrom.add(jRadioButtonFromPortCustom, new XYConstraints(94, 131, 76, 19));
        jPanelFrom.add(jCheckBoxFromIPCustomNot, new XYConstraints(322, 68, 55, -1));
        jPanelFrom.add(jCheckBoxFromPortCustomNot, new XYConstraints(322, 128, 55, -1));
        // The single-field rows below use a label column at x 4 and a field column at x 142, about
        // 30 pixels apart vertically.
        jPanelGeneralMain.add(jLabelSnet, new XYConstraints(4, 527, 72, 22));
        jPanelGeneralMain.add(jTextFieldSnet, new XYConstraints(142, 526, 94, 24));
        jPanelGeneralMain.add(jLabelMinConnThr, new XYConstraints(4, 549, 135, 43));
        jPanelGeneralMain.add(jTextFieldMinConThr, new XYConstraints(142, 558, 59, 24));
        jPanelGeneralMain.add(jLabelLogQueLen, new XYConstraints(4, 601, 128, 22));
        jPanelGeneralMain.add(jTextFieldQueueLen, new XYConstraints(142, 600, 59, 24));
        jPanelGeneralMain.add(jLabelLogTimeThr, new XYConstraints(4, 631, 126, 22));
        jPanelGeneralMain.add(jTextFieldQueueThres, new XYConstraints(142, 630, 59, 24));
        jPanelGeneralMain.add(jLabelSecs, new XYConstraints(210, 634, 141, 17));
        jPanelGeneralMain.add(jCheckBoxIssueMask, new XYConstraints(4, 659, -1, -1));
        jPanelGeneralMain.add(jTextFieldFilterID, new XYConstraints(123, 28, 79, 22));
        // Tab indices follow the add order: 0 General, 1 connection, 2 FP.
        jTabbedPaneFilter.add(jScrollPaneGeneral, RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_General_Text"));
        jTabbedPaneFilter.add(jScrollPaneCT, RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_Conn_Text")); 
        jTabbedPaneFilter.add(jScrollPaneFP, RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_FP_Text"));
        // A viewport shows the added component as its view. Its own layout does not use the
        // XYConstraints argument, so the visible size of jPanelFP comes from its preferred size of
        // 452 x 600.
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
        jPanelFP.add(jLabelIssueMask, new XYConstraints(21, 6, 93, 19));
        jPanelFP.add(jCheckBoxDP, new XYConstraints(99, 94, 121, -1));
        jPanelFP.add(jCheckBoxSIP, new XYConstraints(99, 21, 136, -1));
        jPanelFP.add(jCheckBoxDIP, new XYConstraints(99, 39, 159, -1));
        jPanelFP.add(jCheckBoxProtocol, new XYConstraints(99, 57, 157, -1));
        jPanelFP.add(jCheckBoxSP, new XYConstraints(99, 76, -1, -1));
        jPanelFP.add(jPanelSynThrNetwork2, new XYConstraints(15, 446, 346, -1));
        jPanelSynThrNetwork2.add(jLabelFPSynFldThrsldBlockTime, new XYConstraints(17, 80, 102, 23));
        jPanelSynThrNetwork2.add(jLabelFPSynFldThrsldAction, new XYConstraints(17, 50, 110, 25));
        jPanelSynThrNetwork2.add(jLabelFPSynFldThrsldRatio, new XYConstraints(17, 30, 132, -1));
        jPanelSynThrNetwork2.add(jLabelFPSynFldThrsld, new XYConstraints(17, 9, 75, -1));
        jPanelSynThrNetwork2.add(jTextFieldFPSynFldThrsld, new XYConstraints(163, 6, 75, -1)); 
        jPanelSynThrNetwork2.add(jTextFieldFPSynFldThrsldRatio, new XYConstraints(163, 31, 75, -1));
        jPanelSynThrNetwork2.add(jComboBoxFPSynFldThrsldAction, new XYConstraints(163, 55, 75, 22)); 
        jPanelSynThrNetwork2.add(jTextFieldFPSynFldThrsldBlockTime, new XYConstraints(163, 82, 75, -1)); 
        jPanelSynThrNetwork2.add(jLabelSynThrNetworkPendingPer2, new XYConstraints(242, 33, -1, -1));
        jPanelSynThrNetwork2.add(jLabelFPSynFldThrsldBlockTimeUnit, new XYConstraints(244, 81, 92, 22));
        // The FP tab is stacked like the connection tab: the threshold panel at y 120 to 223, this
        // rate panel at y 231 to 440, and the SYN panel above from y 446. With its preferred
        // height of 129 the SYN panel ends at 575, inside the 600 set for jPanelFP.
        jPanelFP.add(jPanelRateLimit2, new XYConstraints(12, 231, 524, 209));
        jPanelFP.add(jPanelConnThrNetwork1, new XYConstraints(12, 120, 525, 103));
        jScrollPaneCT.getViewport().add(jPanelCT, new XYConstraints(1, 5, 510, 150));
        jScrollPaneGeneral.getViewport().add(jPanelGeneralMain, new XYConstraints(1, 5, 510, 150));
        // The content pane of a JDialog uses BorderLayout, so NORTH gives this panel its preferred
        // height of 540 and the full dialog width.
        this.getContentPane().add(jPanelFilterMain, BorderLayout.NORTH);
        // ButtonGroup keeps the first selected button it is given and deselects any selected
        // button added after that. Each Any button is added first, so it stays the default. The DB
        // radio buttons are set unselected above so the default cannot change with add order.
        buttonGroupCheckOnIP.add( jRadioButtonCheckOnIPAny);
        buttonGroupCheckOnIP.add(jRadioButtonCheckOnIPDB);
        buttonGroupCheckOnIP.add(jRadioButtonCheckOnIPCustom);
        buttonGroupCheckOnPort.add(jRadioButtonCheckOnPortAny);
        buttonGroupCheckOnPort.add(jRadioButtonCheckOnPortCustom);
        buttonGroupFromIP.add(jRadioButtonFromIPAny);
        buttonGroupFromIP.add(jRadioButtonFromIPDB);
        buttonGroupFromIP.add(jRadioButtonFromIPCustom);
        buttonGroupFromPort.add(jRadioButtonFromPortAny);
        buttonGroupFromPort.add(jRadioButtonFromPortCustom);
        // The seconds units sit in one column at x 423 here and x 414 in jPanelRateLimit2, to the
        // right of the block-time fields at x 354 to 356, which are 55 wide.
        jPanelRateLimit.add(jLabelConnRateThreatBlockTimeUnit, new XYConstraints(423, 47, 83, 22));
        jPanelRateLimit.add(jLabelPktBlockTimeThreatThrUnit, new XYConstraints(423, 100, 83, 22));
        jPanelRateLimit.add(jLabelByteBlockTimeThreatThrUnit, new XYConstraints(423, 156, 83, 22));
        jPanelConnThrNetwork1.add(jLabelFPConnThrsldThreatBlockTimeUnit, new XYConstraints(423, 48, 92, 22));
        jPanelRateLimit2.add(jLabelFPConnRateThreatBlockTimeUnit, new XYConstraints(414, 48, 92, 22));
        jPanelRateLimit2.add(jLabelFPPktRateThreatBlockTimeUnit, new XYConstraints(414, 103, 92, 22));
        jPanelRateLimit2.add(jLabelFPByteRateThreatBlockTimeUnit, new XYConstraints(414, 155, 92, 22));
        
        // blank first entry in the application list
        jComboBoxAppName.insertItemAt(new SimpleObject( 0, ""), 0);
    }
}
