/*
 * Edits one traffic rate anomaly filter in a dialog with three tabs: general settings and
 * selectors, connection rate thresholds, and false-positive rate thresholds. jbInit builds the
 * controls. loadInfo either keeps jbInit's defaults or fills the controls from the filter's
 * semicolon-separated key:value string through parseDetect and its parse helpers. The OK handler
 * assigns an ID to a new filter, validates with checkFields, and writes the controls back through
 * getDetectStr and its builder methods. checkFields shares two boolean flags with the four rate
 * checks, clearing them before the checks run and reading them afterward. The result is left in
 * the public trafficAnomalyObj field, which cancel and window closing set to null.
 */
package com.belvibex.iips.gui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.iips.db.DatabaseQueryBuilder;
import com.belvibex.iips.db.Trafficfilters;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.iips.util.FieldValidator;
import com.belvibex.utility.GlobalOptions;
import com.belvibex.utility.SimpleObject;
import com.stevesoft.pat.Regex;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Dialog for adding, editing or cloning one traffic rate (packet and byte rate) traffic anomaly filter. It reads the filter
 * string into its controls, validates them, and writes the result back into trafficAnomalyObj.
 */
public class DialogTATrafficRateInAddEdit extends JDialog {
    /**
     * Protocol choices for the protocol combo. parseDetect upper-cases a stored proto value before
     * selecting it, so proto:tcp lands on TCP. A value not in this list leaves the combo on its
     * current choice, because a non-editable JComboBox ignores setSelectedItem for items it does
     * not hold.
     */
    String[] sProtocols = {"TCP", "UDP", "ICMP", "ANY"};
    String[] sSusAction = {"notify"};
    /**
     * Actions offered by every threat combo. Block comes first, so each threat combo starts on
     * block. A threat pair written with block carries a block time as a third comma-separated
     * part, while limit writes only the value and the action.
     */
    String[] sThreatAction = {"block", "limit"};
    String[] sAction = {"notify", "block", "limit"};
    /**
     * Choices for the two database IP combos. getSelectorStr and the OK handler compare the
     * selected entry without regard to case, turning Internal into $INT_NET and External into
     * $EXT_NET.
     */
    String[] sIpdb = {"Internal", "External"};
    Border border1;
    TitledBorder titledBorder1;
    Border border2;
    /**
     * The filter being edited, or null when adding. It is also the dialog's result: a successful
     * OK fills it, creating a new object when needed, and cancel sets it back to null. Code that
     * reads it after the dialog hides therefore gets either the saved filter or nothing.
     */
    public Trafficfilters trafficAnomalyObj = null;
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
    /**
     * Holds the three tabs in the order jbInit adds them: General at index 0, connection rates at
     * 1 and false-positive rates at 2. The issue-mask handler enables and disables index 2
     * directly, so adding or reordering tabs would change which tab it controls.
     */
    JTabbedPane jTabbedPaneFilter = new JTabbedPane();
    JPanel jPanelCT = new JPanel();
    XYLayout xYLayout3 = new XYLayout();
    JTextField jTextFieldSnet = new JTextField();
    JLabel jLabelSnet = new JLabel();
    JPanel jPanelGeneralMain = new JPanel();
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
    String[] sDays = {"", "SUN", "MON", "TUE", "WED", "THU", "FRI", "SAT"};
    String[] sTimes = {"", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24"};
    JLabel jLabelFilterName = new JLabel();
    JTextField jTextFieldFilterName = new JTextField();
    Border border11;
    TitledBorder titledBorder9;
    JCheckBox jCheckBoxEnable = new JCheckBox();
    BorderLayout borderLayout1 = new BorderLayout();
    JScrollPane jScrollPaneFP = new JScrollPane();
    XYLayout xYLayout4 = new XYLayout();
    JPanel jPanelFP = new JPanel();
    JPanel jPanel4 = new JPanel();
    Border border12;
    XYLayout xYLayout2 = new XYLayout();
    JLabel jLabelCheckOnPort = new JLabel();
    JComboBox jComboBoxCheckOnIPDB = new JComboBox(this.sIpdb);
    JLabel jLabelCheckOnIP = new JLabel();
    JRadioButton jRadioButtonCheckOnIPAny = new JRadioButton();
    JRadioButton jRadioButtonCheckOnPortAny = new JRadioButton();
    JRadioButton jRadioButtonCheckOnIPCustom = new JRadioButton();
    JRadioButton jRadioButtonCheckOnPortCustom = new JRadioButton();
    JTextField jTextFieldCheckOnIPCustom = new JTextField();
    JRadioButton jRadioButtonCheckOnIPDB = new JRadioButton();
    JTextField jTextFieldCheckOnPortCustom = new JTextField();
    JLabel jLabelProtocol = new JLabel();
    JPanel jPanelFrom = new JPanel();
    Border border13;
    Border border14;
    XYLayout xYLayout6 = new XYLayout();
    JTextField jTextFieldFromIPCustom = new JTextField();
    JRadioButton jRadioButtonFromPortAny = new JRadioButton();
    JLabel jLabelFromPort = new JLabel();
    JTextField jTextFieldFromPortCustom = new JTextField();
    JRadioButton jRadioButtonFromPortCustom = new JRadioButton();
    JRadioButton jRadioButtonFromIPDB = new JRadioButton();
    JRadioButton jRadioButtonFromIPCustom = new JRadioButton();
    JLabel jLabelFromIP = new JLabel();
    JRadioButton jRadioButtonFromIPAny = new JRadioButton();
    JComboBox jComboBoxFromIPDB = new JComboBox(this.sIpdb);
    Border border15;
    TitledBorder titledBorder10;
    /**
     * The five issue-mask check boxes. getIssueMask writes them as one letter each in the order
     * SIP, DIP, protocol, SP, DP, using M for ticked and N for clear. parseIssueMask reads the
     * same five positions back.
     */
    JCheckBox jCheckBoxSP = new JCheckBox();
    JCheckBox jCheckBoxDP = new JCheckBox();
    JCheckBox jCheckBoxDIP = new JCheckBox();
    JCheckBox jCheckBoxProtocol = new JCheckBox();
    JCheckBox jCheckBoxSIP = new JCheckBox();
    JPanel jPanelRateLimit = new JPanel();
    XYLayout xYLayout9 = new XYLayout();
    JLabel jLabelPktRateSusp = new JLabel();
    JTextField jTextFieldPktRateSusp = new JTextField();
    JLabel jLabelPktRateThreat = new JLabel();
    /**
     * Threat value for the connection packet rate. It is the first comma-separated part of the
     * pkt_rate_threat value; the action combo and the block-time field beside it hold the second
     * and third parts.
     */
    JTextField jTextFieldPktValThreatThr = new JTextField();
    JComboBox jComboBoxPktActionThreatThr = new JComboBox(this.sThreatAction);
    JTextField jTextFieldPktBlockTimeThreatThr = new JTextField();
    JLabel jLabelByteRateSusThr = new JLabel();
    JTextField jTextFieldByteValueSusThr = new JTextField();
    JLabel jLabelByteRateThreatThr = new JLabel();
    JTextField jTextFieldByteValueThreatThr = new JTextField();
    JComboBox jComboBoxByteActionThreatThr = new JComboBox(this.sThreatAction);
    JTextField jTextFieldByteBlockTimeThreatThr = new JTextField();
    JPanel jPanelRateLimit2 = new JPanel();
    XYLayout xYLayout13 = new XYLayout();
    JLabel jLabelFPPktRateSusp = new JLabel();
    JTextField jTextFieldFPPktRateSusp = new JTextField();
    JLabel jLabelFPPktRateThreat = new JLabel();
    JTextField jTextFieldFPPktRateThreat = new JTextField();
    JComboBox jComboBoxFPPktRateThreat = new JComboBox(this.sThreatAction);
    JTextField jTextFieldFPPktRateThreatBlockTime = new JTextField();
    JLabel jLabelFPByteRateSusp = new JLabel();
    JTextField jTextFieldFPByteRateSusp = new JTextField();
    JLabel jLabelFPByteRateThreat = new JLabel();
    JTextField jTextFieldFPByteRateThreat = new JTextField();
    JComboBox jComboBoxFPByteRateThreat = new JComboBox(this.sThreatAction);
    JTextField jTextFieldFPByteRateThreatBlockTime = new JTextField();
    JComboBox jComboBoxProtocol = new JComboBox(this.sProtocols);
    JLabel jLabelAppName = new JLabel();
    /**
     * Filled from RuntimeVars.getApplicationNames(). jbInit then inserts a blank SimpleObject at
     * index 0 and selects it. getDetectStr casts the selection to SimpleObject, so every entry
     * must be a SimpleObject.
     */
    JComboBox jComboBoxAppName = new JComboBox(RuntimeVars.getApplicationNames());
    JLabel jLabelLogTimeThr = new JLabel();
    JLabel jLabelSecs = new JLabel();
    /**
     * Log time threshold, written as logtimethrsld and labelled by jLabelLogTimeThr. jbInit starts
     * it at 60, and checkFields accepts only a whole number of at least 1.
     */
    JTextField jTextFieldQueueThres = new JTextField();
    /**
     * Log queue length, written as logthrsld. jbInit starts it at 1, and checkFields applies the
     * same lower bound of 1 as for the time threshold.
     */
    JTextField jTextFieldQueueLen = new JTextField();
    JLabel jLabelLogQueLen = new JLabel();
    /**
     * Each Not box adds a leading '!' to its custom value in getSelectorStr. parseDetect ticks the
     * box when the stored value contains '!'. A Not box is enabled only while its custom radio
     * button is selected.
     */
    JCheckBox jCheckBoxCheckOnIPCustomNot = new JCheckBox();
    JCheckBox jCheckBoxCheckOnPortCustomNot = new JCheckBox();
    JCheckBox jCheckBoxFromIPCustomNot = new JCheckBox();
    JCheckBox jCheckBoxFromPortCustomNot = new JCheckBox();
    /**
     * Each group keeps exactly one choice per selector. Deselecting a button through its group
     * also fires an item event, which is how the custom and database handlers disable their fields
     * again when another choice is picked.
     */
    ButtonGroup buttonGroupCheckOnIP = new ButtonGroup();
    ButtonGroup buttonGroupCheckOnPort = new ButtonGroup();
    ButtonGroup buttonGroupFromIP = new ButtonGroup();
    ButtonGroup buttonGroupFromPort = new ButtonGroup();
    JLabel jLabelIssueMask = new JLabel();
    /**
     * Controls the false-positive part of the filter. While it is clear, the FP tab is disabled,
     * both FP checks return nothing, and getDetectStr writes neither issuemask nor any fp_ pair.
     */
    JCheckBox jCheckBoxIssueMask = new JCheckBox();
    /**
     * Set by the rate checks during validation, then read by checkFields.
     */
    boolean issueMaskThresholdAtleaseOneCheck = false;
    /**
     * Set by checkPacketRateThr and checkByteRateThr as soon as any connection-tab rate field is
     * non-blank, even when that value then fails validation. checkFields clears it before the
     * checks run and reads it afterward.
     */
    boolean connThresholdAtleastOneCheck = false;
    FlowLayout flowLayout1 = new FlowLayout();
    /**
     * Set to new or edit by loadInfo. A clone also counts as edit here.
     */
    String operation = "new";
    JLabel jLabelPktBlockTimeThreatThrUnit = new JLabel();
    JLabel jLabelByteBlockTimeThreatThrUnit = new JLabel();
    JLabel jLabelFPPktRateThreatBlockTimeUnit = new JLabel();
    JLabel jLabelFPByteRateThreatBlockTimeUnit = new JLabel();
    /**
     * Direction taken from the constructor's tabIndex. A value of 0 gives the inbound titles and
     * direction:inbound. Any other value gives the outbound ones, and the OK handler then stores
     * pktdir as 1.
     */
    int pktDir = 0;
    /**
     * Read only by loadInfo, where it selects the Clone titles. The fields are still loaded from
     * the given filter exactly as for an edit.
     */
    boolean cloneFlg = false;

    /**
     * Builds the controls, packs and positions the dialog, then loads the filter. An exception
     * during that setup is printed, and loading still goes ahead. pktDir and cloneFlg are assigned
     * after jbInit but before loadInfo, because loadInfo needs both to choose its titles.
     */
    public DialogTATrafficRateInAddEdit(Frame frame, String title, boolean modal, Trafficfilters trafficAnomalyObj, int tabIndex, boolean cloneOrNot) {
        super(frame, title, modal);
        this.trafficAnomalyObj = trafficAnomalyObj;
        try {
            jbInit();
            pack();
            GlobalOptions.ChangeDialogLocation(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        this.pktDir = tabIndex;
        this.cloneFlg = cloneOrNot;
        loadInfo();
    }

    /**
     * With no filter, loadInfo keeps jbInit's defaults. A new filter therefore starts enabled,
     * with snet corp, log thresholds 1 and 60, and every selector on Any. With a filter, it copies
     * the ID, name, enabled state and snet, then lets parseDetect fill everything held in the
     * filter string. In both cases it ends by rebuilding the General panel's border from the title
     * border chosen here.
     */
    private void loadInfo() {
        if (this.trafficAnomalyObj == null) {
            if (this.pktDir == 0) {
                this.titledBorder1 = new TitledBorder(this.border1, RuntimeVars.getNativeLangString("Add_TA_TrafficRate_In_Filter"));
                setTitle(new StringBuffer().append(RuntimeVars.productName).append(" - ").append(RuntimeVars.getNativeLangString("Add_TA_TrafficRate_In_Filter")).toString());
            } else {
                this.titledBorder1 = new TitledBorder(this.border1, RuntimeVars.getNativeLangString("Add_TA_TrafficRate_Out_Filter"));
                setTitle(new StringBuffer().append(RuntimeVars.productName).append(" - ").append(RuntimeVars.getNativeLangString("Add_TA_TrafficRate_Out_Filter")).toString());
            }
            this.operation = "new";
            // Keeps the custom destination IP field disabled, matching the Any radio that jbInit
            // selects.
            this.jTextFieldCheckOnIPCustom.setEnabled(false);
            this.jCheckBoxIssueMask.setSelected(false);
            // Called directly with null because setSelected(false) on a box that is already clear
            // fires no item event. Without this call, the false-positive tab would stay enabled
            // for a new filter.
            jCheckBoxIssueMask_itemStateChanged(null);
        } else {
            if (this.cloneFlg) {
                if (this.pktDir == 0) {
                    this.titledBorder1 = new TitledBorder(this.border1, RuntimeVars.getNativeLangString("Clone_TA_TrafficRate_In_Filter"));
                    setTitle(new StringBuffer().append(RuntimeVars.productName).append(" - ").append(RuntimeVars.getNativeLangString("Clone_TA_TrafficRate_In_Filter")).toString());
                } else {
                    this.titledBorder1 = new TitledBorder(this.border1, RuntimeVars.getNativeLangString("Clone_TA_TrafficRate_Out_Filter"));
                    setTitle(new StringBuffer().append(RuntimeVars.productName).append(" - ").append(RuntimeVars.getNativeLangString("Clone_TA_TrafficRate_Out_Filter")).toString());
                }
            } else if (this.pktDir == 0) {
                this.titledBorder1 = new TitledBorder(this.border1, RuntimeVars.getNativeLangString("Edit_TA_TrafficRate_In_Filter"));
                setTitle(new StringBuffer().append(RuntimeVars.productName).append(" - ").append(RuntimeVars.getNativeLangString("Edit_TA_TrafficRate_In_Filter")).toString());
            } else {
                this.titledBorder1 = new TitledBorder(this.border1, RuntimeVars.getNativeLangString("Edit_TA_TrafficRate_Out_Filter"));
                setTitle(new StringBuffer().append(RuntimeVars.productName).append(" - ").append(RuntimeVars.getNativeLangString("Edit_TA_TrafficRate_Out_Filter")).toString());
            }
            this.operation = "edit";
            // The ID field is disabled and hidden, so it is display only. The OK handler and
            // getDetectStr take the ID from the filter object, never from this field.
            this.jTextFieldFilterID.setText(new StringBuffer().append("").append(this.trafficAnomalyObj.getFilterid()).toString());
            this.jTextFieldFilterName.setText(this.trafficAnomalyObj.getFiltername());
            // Any enabled value other than 0 ticks the box. The OK handler writes back only 0 or
            // 1, so a stored value of 2 becomes 1 after saving.
            if (this.trafficAnomalyObj.getEnabled() == 0) {
                this.jCheckBoxEnable.setSelected(false);
            } else {
                this.jCheckBoxEnable.setSelected(true);
            }
            this.jTextFieldSnet.setText(this.trafficAnomalyObj.getSnet());
            // Runs after the name and snet have been copied. A snet pair inside the filter string
            // therefore overrides the object's snet in the field.
            parseDetect(this.trafficAnomalyObj.getFilterstr());
        }
        // The ID field is disabled here for every mode, including add, where it stays empty until
        // the OK handler writes the new ID into it.
        this.jTextFieldFilterID.setEnabled(false);
        // The title border chosen above replaces border9, which jbInit installed. The inner
        // 12-pixel empty border keeps the panel's contents clear of the title line.
        this.border2 = BorderFactory.createCompoundBorder(this.titledBorder1, BorderFactory.createEmptyBorder(12, 12, 12, 12));
        this.jPanelGeneralMain.setBorder(this.border2);
    }

    /**
     * Opens an ownerless, non-modal inbound add dialog with an empty title. loadInfo then sets the
     * Add inbound title because the filter is null and tabIndex is 0.
     */
    public DialogTATrafficRateInAddEdit() {
        this(null, "", false, null, 0, false);
    }

    /**
     * Creates the borders, labels and listeners, places the controls with absolute XYConstraints,
     * assembles the three tabs and groups the radio buttons. All visible text comes from
     * RuntimeVars.getNativeLangString. Each mnemonic key must return at least one character, since
     * charAt(0) is taken from it. The field values set here are the defaults a new filter starts
     * with.
     */
    private void jbInit() throws Exception {
        this.border1 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
        // loadInfo later builds a new titledBorder1 for the chosen mode and installs a new border2
        // on the General panel in place of border9. The titles set here therefore do not stay on
        // that panel.
        this.titledBorder1 = new TitledBorder(this.border1, "Add Traffic Anomaly Inbound Filter");
        this.border2 = BorderFactory.createCompoundBorder(new TitledBorder(BorderFactory.createLineBorder(SystemColor.controlText, 1), "Add Traffic Anomaly Inbound Filter"), BorderFactory.createEmptyBorder(12, 12, 12, 12));
        this.border3 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
        this.titledBorder2 = new TitledBorder(BorderFactory.createLineBorder(SystemColor.controlText, 1), "Detection On Host To Host (1:1)");
        this.border4 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
        this.titledBorder3 = new TitledBorder(BorderFactory.createLineBorder(SystemColor.controlText, 1), RuntimeVars.getNativeLangString("DialogTAInAddEdit_titledBorder3_Text"));
        this.border5 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
        this.titledBorder4 = new TitledBorder(BorderFactory.createEmptyBorder(), "");
        this.border6 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
        this.titledBorder5 = new TitledBorder(BorderFactory.createLineBorder(SystemColor.controlText, 1), RuntimeVars.getNativeLangString("DialogTAInAddEdit_titledBorder5_Text"));
        this.border7 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
        this.titledBorder6 = new TitledBorder(BorderFactory.createLineBorder(SystemColor.controlText, 1), "Detection On Host To Host (1:1)");
        this.border8 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
        this.titledBorder7 = new TitledBorder(this.border8, "Add Traffic Anomaly Inbound Filter");
        this.border9 = BorderFactory.createCompoundBorder(new TitledBorder(BorderFactory.createLineBorder(SystemColor.controlText, 1), "Add Traffic Anomaly Inbound Filter"), BorderFactory.createEmptyBorder(12, 12, 12, 12));
        this.border10 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
        this.titledBorder8 = new TitledBorder(this.border10, RuntimeVars.getNativeLangString("DialogTAInAddEdit_titledBorder8_Text"));
        this.border11 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
        this.titledBorder9 = new TitledBorder(BorderFactory.createLineBorder(SystemColor.controlText, 1), RuntimeVars.getNativeLangString("DialogTAInAddEdit_titledBorder9_Text"));
        this.border12 = new TitledBorder(BorderFactory.createLineBorder(SystemColor.controlText, 1), RuntimeVars.getNativeLangString("DialogTAInAddEdit_border12_Text"));
        this.border13 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
        this.border14 = new TitledBorder(BorderFactory.createLineBorder(SystemColor.controlText, 1), RuntimeVars.getNativeLangString("DialogTAInAddEdit_border14_Text"));
        this.border15 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
        this.titledBorder10 = new TitledBorder(this.border15, RuntimeVars.getNativeLangString("DialogTAInAddEdit_border14_Text"));
        this.jPanelCT.setLayout(this.xYLayout3);
        this.jPanelFilterMain.setLayout(this.borderLayout1);
        this.jButtonOk.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jButtonOk_Text"));
        this.jButtonOk.addActionListener(new DialogTATrafficRateInAddEdit_jButtonOk_actionAdapter(this));
        this.jButtonOk.setMnemonic(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jButtonOk_Mnemonic").charAt(0));
        // Icon paths come from language strings and are resolved with Class.getResource, so a
        // relative path is looked up beside this class's package.
        this.jButtonOk.setIcon(new ImageIcon(DialogTATrafficRateInAddEdit.class.getResource(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jButtonOk_Icon"))));
        this.jButtonOk.setToolTipText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jButtonOk_ToolTipText"));
        this.jButtonCancel.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jButtonCancel_Text"));
        this.jButtonCancel.addActionListener(new DialogTATrafficRateInAddEdit_jButtonCancel_actionAdapter(this));
        this.jButtonCancel.setMnemonic(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jButtonCancel_Mnemonic").charAt(0));
        this.jButtonCancel.setIcon(new ImageIcon(DialogTATrafficRateInAddEdit.class.getResource(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jButtonCancel_Icon"))));
        this.jButtonCancel.setToolTipText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jButtonCancel_ToolTipText"));
        // New filters default to snet corp. The snet field and its label are hidden at the end of
        // jbInit, yet checkFields still passes the value to validateString with a limit of 20, and
        // getDetectStr writes it.
        this.jTextFieldSnet.setText("corp");
        this.jLabelSnet.setText(new StringBuffer().append(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelSnet_Text")).append(":").toString());
        this.jLabelSnet.setToolTipText(new StringBuffer().append(RuntimeVars.startHtmlTag).append(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelSnet_ToolTipText")).toString());
        this.jLabelSnet.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelSnet_Mnemonic").charAt(0));
        this.jLabelSnet.setLabelFor(this.jTextFieldSnet);
        this.jPanelGeneralMain.setToolTipText(new StringBuffer().append(RuntimeVars.startHtmlTag).append(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelGeneralMain_ToolTipText")).toString());
        this.jPanelGeneralMain.setMaximumSize(new Dimension(32767, 32767));
        this.jPanelGeneralMain.setMinimumSize(new Dimension(465, 700));
        this.jPanelGeneralMain.setPreferredSize(new Dimension(465, 675));
        this.jPanelGeneralMain.setAlignmentY(0.5f);
        this.jPanelGeneralMain.setBorder(this.border9);
        this.jPanelGeneralMain.setLayout(this.xYLayout1);
        this.jLabelFilterID.setText(new StringBuffer().append(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFilterID_Text")).append(":").toString());
        this.jLabelFilterID.setToolTipText(new StringBuffer().append(RuntimeVars.startHtmlTag).append(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFilterID_ToolTipText")).toString());
        this.jLabelFilterID.setLabelFor(this.jTextFieldFilterID);
        this.jTextFieldFilterID.setText("");
        this.jTextFieldFilterID.setEditable(false);
        this.jTextFieldFilterID.setToolTipText(new StringBuffer().append(RuntimeVars.startHtmlTag).append(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFilterID_ToolTipText")).toString());
        this.jScrollPaneCT.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        this.jScrollPaneCT.setPreferredSize(new Dimension(850, 450));
        this.jScrollPaneGeneral.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        this.jScrollPaneGeneral.setPreferredSize(new Dimension(500, 1450));
        this.jPanelFilterMain.setMinimumSize(new Dimension(178, 540));
        this.jPanelFilterMain.setPreferredSize(new Dimension(570, 540));
        this.jTabbedPaneFilter.setPreferredSize(new Dimension(1505, 1480));
        this.jLabelFilterName.setText(new StringBuffer().append(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFilterName_Text")).append(":").toString());
        this.jLabelFilterName.setToolTipText(new StringBuffer().append(RuntimeVars.startHtmlTag).append(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFilterName_ToolTipText")).toString());
        this.jTextFieldFilterName.setToolTipText(new StringBuffer().append(RuntimeVars.startHtmlTag).append(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFilterName_ToolTipText")).toString());
        this.jLabelFilterName.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFilterName_Mnemonic").charAt(0));
        this.jLabelFilterName.setLabelFor(this.jTextFieldFilterName);
        this.jTextFieldFilterName.setText("");
        this.jCheckBoxEnable.setToolTipText(new StringBuffer().append(RuntimeVars.startHtmlTag).append(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jCheckBoxEnable_ToolTipText")).toString());
        this.jCheckBoxEnable.setMnemonic(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jCheckBoxEnable_Mnemonic").charAt(0));
        this.jCheckBoxEnable.setSelected(true);
        this.jCheckBoxEnable.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jCheckBoxEnable_Text"));
        this.jPanelControls.setMinimumSize(new Dimension(178, 38));
        this.jPanelControls.setPreferredSize(new Dimension(178, 38));
        this.jPanelControls.setLayout(this.flowLayout1);
        this.jScrollPaneFP.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        this.jScrollPaneFP.setMaximumSize(new Dimension(32767, 32767));
        this.jScrollPaneFP.setPreferredSize(new Dimension(850, 450));
        this.jPanelFP.setLayout(this.xYLayout4);
        this.jPanel4.setBorder(this.border12);
        this.jPanel4.setLayout(this.xYLayout2);
        this.jLabelCheckOnPort.setText(new StringBuffer().append(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelCheckOnPort_Text")).append(":").toString());
        this.jLabelCheckOnPort.setHorizontalAlignment(SwingConstants.LEFT);
        this.jLabelCheckOnPort.setHorizontalTextPosition(SwingConstants.TRAILING);
        this.jLabelCheckOnPort.setToolTipText(new StringBuffer().append(RuntimeVars.startHtmlTag).append(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelCheckOnPort_ToolTipText")).toString());
        // The database combo starts disabled. Only jRadioButtonCheckOnIPDB's handlers enable it.
        this.jComboBoxCheckOnIPDB.setEnabled(false);
        this.jComboBoxCheckOnIPDB.setToolTipText(new StringBuffer().append(RuntimeVars.startHtmlTag).append(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelCheckOnIP_ToolTipText")).toString());
        this.jLabelCheckOnIP.setText(new StringBuffer().append(RuntimeVars.startHtmlTag).append(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelCheckOnIP_Text")).append(":").toString());
        this.jLabelCheckOnIP.setLabelFor(this.jRadioButtonCheckOnIPDB);
        this.jLabelCheckOnIP.setToolTipText(new StringBuffer().append(RuntimeVars.startHtmlTag).append(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelCheckOnIP_ToolTipText")).toString());
        this.jRadioButtonCheckOnIPAny.setToolTipText(new StringBuffer().append(RuntimeVars.startHtmlTag).append(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelCheckOnIP_ToolTipText")).toString());
        // Any is preselected for every IP and port selector. An untouched filter therefore writes
        // dip:ANY;sip:ANY;sp:ANY;dp:ANY; from getSelectorStr.
        this.jRadioButtonCheckOnIPAny.setSelected(true);
        this.jRadioButtonCheckOnIPAny.setText(RuntimeVars.getNativeLangString("Any"));
        this.jRadioButtonCheckOnPortAny.setToolTipText(new StringBuffer().append(RuntimeVars.startHtmlTag).append(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelCheckOnPort_ToolTipText")).toString());
        this.jRadioButtonCheckOnPortAny.setSelected(true);
        this.jRadioButtonCheckOnPortAny.setText(RuntimeVars.getNativeLangString("Any"));
        this.jRadioButtonCheckOnIPCustom.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jRadioButtonCheckOnIPCustom_Text"));
        this.jRadioButtonCheckOnIPCustom.setToolTipText(new StringBuffer().append(RuntimeVars.startHtmlTag).append(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelCheckOnIP_ToolTipText")).toString());
        this.jRadioButtonCheckOnIPCustom.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jRadioButtonCheckOnIPCustom_Text"));
        // The custom radio's item listener enables or disables both the custom text field and its
        // Not box whenever the selection changes, including during parsing.
        this.jRadioButtonCheckOnIPCustom.addItemListener(new DialogTATrafficRateInAddEdit_jRadioButtonCheckOnIPCustom_itemAdapter(this));
        this.jRadioButtonCheckOnPortCustom.setToolTipText(new StringBuffer().append(RuntimeVars.startHtmlTag).append(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelCheckOnPort_ToolTipText")).toString());
        this.jRadioButtonCheckOnPortCustom.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jRadioButtonCheckOnPortCustom_Text"));
        this.jRadioButtonCheckOnPortCustom.addItemListener(new DialogTATrafficRateInAddEdit_jRadioButtonCheckOnPortCustom_itemAdapter(this));
        this.jTextFieldCheckOnIPCustom.setText("");
        this.jTextFieldCheckOnIPCustom.setEnabled(false);
        this.jTextFieldCheckOnIPCustom.setToolTipText(new StringBuffer().append(RuntimeVars.startHtmlTag).append(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelCheckOnIP_ToolTipText")).toString());
        this.jRadioButtonCheckOnIPDB.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jRadioButtonCheckOnIPDB_Text"));
        this.jRadioButtonCheckOnIPDB.setToolTipText(new StringBuffer().append(RuntimeVars.startHtmlTag).append(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelCheckOnIP_ToolTipText")).toString());
        this.jRadioButtonCheckOnIPDB.setSelected(false);
        this.jRadioButtonCheckOnIPDB.addItemListener(new DialogTATrafficRateInAddEdit_jRadioButtonCheckOnIPDB_itemAdapter(this));
        this.jTextFieldCheckOnPortCustom.setEnabled(false);
        this.jTextFieldCheckOnPortCustom.setToolTipText(new StringBuffer().append(RuntimeVars.startHtmlTag).append(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelCheckOnPort_ToolTipText")).toString());
        this.jTextFieldCheckOnPortCustom.setText("");
        this.jLabelProtocol.setText(new StringBuffer().append(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelProtocol_Text")).append(":").toString());
        this.jPanelFrom.setBorder(this.titledBorder10);
        this.jPanelFrom.setLayout(this.xYLayout6);
        this.jTextFieldFromIPCustom.setEnabled(false);
        this.jTextFieldFromIPCustom.setText("");
        this.jRadioButtonFromPortAny.setText(RuntimeVars.getNativeLangString("Any"));
        this.jRadioButtonFromPortAny.setSelected(true);
        this.jRadioButtonFromPortAny.setToolTipText(new StringBuffer().append(RuntimeVars.startHtmlTag).append(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFromPort_ToolTipText")).toString());
        this.jLabelFromPort.setToolTipText(new StringBuffer().append(RuntimeVars.startHtmlTag).append(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFromPort_ToolTipText")).toString());
        this.jLabelFromPort.setHorizontalTextPosition(SwingConstants.TRAILING);
        this.jLabelFromPort.setHorizontalAlignment(SwingConstants.LEFT);
        this.jLabelFromPort.setText(new StringBuffer().append(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFromPort_Text")).append(":").toString());
        this.jLabelFromPort.setToolTipText(new StringBuffer().append(RuntimeVars.startHtmlTag).append(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFromPort_ToolTipText")).toString());
        this.jTextFieldFromPortCustom.setText("");
        this.jTextFieldFromPortCustom.setEnabled(false);
        this.jTextFieldFromPortCustom.setToolTipText(new StringBuffer().append(RuntimeVars.startHtmlTag).append(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFromPort_ToolTipText")).toString());
        this.jRadioButtonFromPortCustom.setText(RuntimeVars.getNativeLangString("Custom"));
        this.jRadioButtonFromPortCustom.addItemListener(new DialogTATrafficRateInAddEdit_jRadioButtonFromPortCustom_itemAdapter(this));
        this.jRadioButtonFromPortCustom.setToolTipText(new StringBuffer().append(RuntimeVars.startHtmlTag).append(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFromPort_ToolTipText")).toString());
        this.jRadioButtonFromIPDB.setText(RuntimeVars.getNativeLangString("Network"));
        this.jRadioButtonFromIPDB.setSelected(false);
        this.jRadioButtonFromIPDB.setToolTipText(new StringBuffer().append(RuntimeVars.startHtmlTag).append(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFromIP_ToolTipText")).toString());
        this.jRadioButtonFromIPDB.setText(RuntimeVars.getNativeLangString("Network"));
        this.jRadioButtonFromIPDB.addItemListener(new DialogTATrafficRateInAddEdit_jRadioButtonFromIPDB_itemAdapter(this));
        this.jRadioButtonFromIPCustom.setText(RuntimeVars.getNativeLangString("Custom"));
        this.jRadioButtonFromIPCustom.setToolTipText(new StringBuffer().append(RuntimeVars.startHtmlTag).append(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFromIP_ToolTipText")).toString());
        this.jTextFieldFromIPCustom.setToolTipText(new StringBuffer().append(RuntimeVars.startHtmlTag).append(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFromIP_ToolTipText")).toString());
        this.jComboBoxFromIPDB.setToolTipText(new StringBuffer().append(RuntimeVars.startHtmlTag).append(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFromIP_ToolTipText")).toString());
        this.jRadioButtonFromIPCustom.addItemListener(new DialogTATrafficRateInAddEdit_jRadioButtonFromIPCustom_itemAdapter(this));
        this.jLabelFromIP.setToolTipText(new StringBuffer().append(RuntimeVars.startHtmlTag).append(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFromIP_ToolTipText")).toString());
        this.jLabelFromIP.setText(new StringBuffer().append(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFromIP_Text")).append(":").toString());
        this.jRadioButtonFromIPAny.setText(RuntimeVars.getNativeLangString("Any"));
        this.jRadioButtonFromIPAny.setSelected(true);
        this.jRadioButtonFromIPAny.setToolTipText(new StringBuffer().append(RuntimeVars.startHtmlTag).append(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFromIP_ToolTipText")).toString());
        this.jComboBoxFromIPDB.setToolTipText(new StringBuffer().append(RuntimeVars.startHtmlTag).append(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFromIP_ToolTipText")).toString());
        this.jComboBoxFromIPDB.setEnabled(false);
        // With these defaults (SIP, DIP and SP ticked, protocol and DP clear), getIssueMask writes
        // issuemask:MMNMN; once the issue-mask box is ticked.
        this.jCheckBoxSP.setSelected(true);
        this.jCheckBoxSP.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jCheckBoxSP_Text"));
        this.jCheckBoxDP.setSelected(false);
        this.jCheckBoxDP.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jCheckBoxDP_Text"));
        this.jCheckBoxDIP.setSelected(true);
        this.jCheckBoxDIP.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jCheckBoxDIP_Text"));
        this.jCheckBoxProtocol.setSelected(false);
        this.jCheckBoxProtocol.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jCheckBoxProtocol_Text"));
        this.jCheckBoxSIP.setSelected(true);
        this.jCheckBoxSIP.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jCheckBoxSIP_Text"));
        this.jLabelPktRateSusp.setText(new StringBuffer().append(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelPktRateSusp_Text")).append(":").toString());
        this.jLabelPktRateThreat.setText(new StringBuffer().append(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelPktRateThreat_Text")).append(":").toString());
        this.jLabelByteRateSusThr.setText(new StringBuffer().append(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelByteRateSusThr_Text")).append(":").toString());
        this.jLabelByteRateThreatThr.setText(new StringBuffer().append(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelByteRateThreatThr_Text")).append(":").toString());
        this.jLabelFPPktRateSusp.setText(new StringBuffer().append(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFPPktRateSusp_Text")).append(":").toString());
        this.jLabelFPPktRateThreat.setText(new StringBuffer().append(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFPPktRateThreat_Text")).append(":").toString());
        this.jLabelFPByteRateSusp.setText(new StringBuffer().append(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFPByteRateSusp_Text")).append(":").toString());
        this.jLabelFPByteRateThreat.setText(new StringBuffer().append(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFPByteRateThreat_Text")).append(":").toString());
        this.jLabelAppName.setText(new StringBuffer().append(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelAppName_Text")).append(":").toString());
        this.jPanelRateLimit.setLayout(this.xYLayout9);
        this.jPanelRateLimit.setBorder(this.titledBorder9);
        this.jPanelRateLimit.setToolTipText(new StringBuffer().append(RuntimeVars.startHtmlTag).append(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText")).toString());
        this.jPanelRateLimit2.setLayout(this.xYLayout13);
        // The connection and false-positive rate panels share the same titledBorder9 object, so
        // both show the same title.
        this.jPanelRateLimit2.setBorder(this.titledBorder9);
        this.jPanelRateLimit2.setToolTipText(new StringBuffer().append(RuntimeVars.startHtmlTag).append(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText")).toString());
        // Block times are usable only while their action is block, the first entry of each combo.
        this.jPanelFP.setMinimumSize(new Dimension(452, 450));
        this.jPanelFP.setPreferredSize(new Dimension(452, 450));
        this.jLabelLogTimeThr.setToolTipText("");
        this.jLabelLogTimeThr.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelLogTimeThr_Mnemonic").charAt(0));
        this.jLabelLogTimeThr.setLabelFor(this.jTextFieldQueueThres);
        this.jLabelLogTimeThr.setText(new StringBuffer().append(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelLogTimeThr_Text")).append(":").toString());
        this.jLabelLogTimeThr.setToolTipText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelLogTimeThr_ToolTipText"));
        this.jLabelSecs.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelSecs_Text"));
        this.jLabelSecs.setPreferredSize(new Dimension(300, 16));
        this.jLabelSecs.setToolTipText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelLogTimeThr_ToolTipText"));
        this.jTextFieldQueueThres.setToolTipText("");
        // These defaults produce logthrsld:1;logtimethrsld:60; in a new filter's string unless the
        // user edits them.
        this.jTextFieldQueueThres.setText("60");
        this.jTextFieldQueueLen.setToolTipText("");
        this.jTextFieldQueueLen.setText("1");
        this.jLabelLogQueLen.setToolTipText("");
        this.jLabelLogQueLen.setText(new StringBuffer().append(RuntimeVars.startHtmlTag).append(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelLogQueLen_Text")).append(":").toString());
        this.jLabelLogQueLen.setToolTipText(new StringBuffer().append(RuntimeVars.startHtmlTag).append(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelLogQueLen_ToolTipText")).toString());
        this.jLabelLogQueLen.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelLogQueLen_Mnemonic").charAt(0));
        this.jLabelLogQueLen.setLabelFor(this.jTextFieldQueueLen);
        // All four Not boxes start disabled to match their Any radios. Selecting the matching
        // custom radio enables them.
        this.jCheckBoxCheckOnIPCustomNot.setEnabled(false);
        this.jCheckBoxCheckOnIPCustomNot.setText(RuntimeVars.getNativeLangString("Not"));
        this.jCheckBoxCheckOnPortCustomNot.setEnabled(false);
        this.jCheckBoxCheckOnPortCustomNot.setText(RuntimeVars.getNativeLangString("Not"));
        this.jCheckBoxFromIPCustomNot.setEnabled(false);
        this.jCheckBoxFromIPCustomNot.setText(RuntimeVars.getNativeLangString("Not"));
        this.jCheckBoxFromPortCustomNot.setEnabled(false);
        this.jCheckBoxFromPortCustomNot.setText(RuntimeVars.getNativeLangString("Not"));
        // When parsing selects limit on one of these combos, its listener disables the matching
        // block-time field. When a stored block time is loaded, the parse helper enables that
        // field itself.
        this.jComboBoxPktActionThreatThr.addItemListener(new DialogTATrafficRateInAddEdit_jComboBoxPktActionThreatThr_itemAdapter(this));
        this.jComboBoxByteActionThreatThr.addItemListener(new DialogTATrafficRateInAddEdit_jComboBoxByteActionThreatThr_itemAdapter(this));
        this.jComboBoxFPPktRateThreat.addItemListener(new DialogTATrafficRateInAddEdit_jComboBoxFPPktRateThreat_itemAdapter(this));
        this.jComboBoxFPByteRateThreat.addItemListener(new DialogTATrafficRateInAddEdit_jComboBoxFPByteRateThreat_itemAdapter(this));
        this.jLabelIssueMask.setText(new StringBuffer().append(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelIssueMask_Text")).append(":").toString());
        this.jCheckBoxIssueMask.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jCheckBoxIssueMask_Text"));
        this.jCheckBoxIssueMask.setToolTipText(new StringBuffer().append(RuntimeVars.startHtmlTag).append(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jCheckBoxIssueMask_ToolTipText")).toString());
        this.jCheckBoxIssueMask.setMnemonic(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jCheckBoxIssueMask_Mnemonic").charAt(0));
        // Any change to the box, whether made by the user or by a setSelected call in parseDetect
        // or parseIssueMask, enables or disables the false-positive tab through
        // jCheckBoxIssueMask_itemStateChanged.
        this.jCheckBoxIssueMask.addItemListener(new DialogTATrafficRateInAddEdit_jCheckBoxIssueMask_itemAdapter(this));
        this.jComboBoxProtocol.setToolTipText(new StringBuffer().append(RuntimeVars.startHtmlTag).append(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelProtocol_ToolTipText")).toString());
        this.jLabelProtocol.setLabelFor(this.jComboBoxProtocol);
        this.jLabelProtocol.setToolTipText(new StringBuffer().append(RuntimeVars.startHtmlTag).append(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelProtocol_ToolTipText")).toString());
        this.jLabelProtocol.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelProtocol_Mnemonic").charAt(0));
        this.jPanelCT.setMinimumSize(new Dimension(438, 450));
        this.jPanelCT.setPreferredSize(new Dimension(438, 450));
        // Closing the window goes through the adapter's windowClosing to this_windowClosing, which
        // treats it as cancel.
        addWindowListener(new DialogTATrafficRateInAddEdit_this_windowAdapter(this));
        this.jLabelPktBlockTimeThreatThrUnit.setText(RuntimeVars.getNativeLangString("Seconds"));
        this.jLabelByteBlockTimeThreatThrUnit.setText(RuntimeVars.getNativeLangString("Seconds"));
        this.jLabelFPPktRateThreatBlockTimeUnit.setText(RuntimeVars.getNativeLangString("Seconds"));
        this.jLabelFPByteRateThreatBlockTimeUnit.setText(RuntimeVars.getNativeLangString("Seconds"));
        // The tabbed pane fills the center, and the OK and cancel buttons sit in the south strip
        // below it.
        this.jPanelFilterMain.add(this.jTabbedPaneFilter, "Center");
        this.jPanelFilterMain.add(this.jPanelControls, "South");
        this.jPanelControls.add(this.jButtonOk, null);
        this.jPanelControls.add(this.jButtonCancel, null);
        this.jPanelRateLimit.add(this.jLabelPktRateSusp, new XYConstraints(12, 19, 189, 25));
        this.jPanelRateLimit.add(this.jTextFieldPktRateSusp, new XYConstraints(206, 20, 55, 22));
        this.jPanelRateLimit.add(this.jLabelPktRateThreat, new XYConstraints(12, 46, 189, 25));
        this.jPanelRateLimit.add(this.jTextFieldPktValThreatThr, new XYConstraints(206, 47, 55, 22));
        this.jPanelRateLimit.add(this.jComboBoxPktActionThreatThr, new XYConstraints(270, 47, 75, 22));
        this.jPanelRateLimit.add(this.jTextFieldPktBlockTimeThreatThr, new XYConstraints(356, 47, 55, 22));
        this.jPanelRateLimit.add(this.jLabelPktBlockTimeThreatThrUnit, new XYConstraints(414, 47, 92, 22));
        this.jPanelRateLimit.add(this.jLabelByteRateSusThr, new XYConstraints(12, 73, 189, 25));
        this.jPanelRateLimit.add(this.jTextFieldByteValueSusThr, new XYConstraints(206, 74, 55, 22));
        this.jPanelRateLimit.add(this.jLabelByteRateThreatThr, new XYConstraints(12, 100, 189, 25));
        this.jPanelRateLimit.add(this.jTextFieldByteValueThreatThr, new XYConstraints(206, 101, 55, 22));
        this.jPanelRateLimit.add(this.jComboBoxByteActionThreatThr, new XYConstraints(270, 101, 75, 22));
        this.jPanelRateLimit.add(this.jTextFieldByteBlockTimeThreatThr, new XYConstraints(356, 101, 55, 22));
        this.jPanelRateLimit.add(this.jLabelByteBlockTimeThreatThrUnit, new XYConstraints(414, 101, 92, 22));
        this.jPanelGeneralMain.add(this.jLabelAppName, new XYConstraints(5, 72, 109, 22));
        this.jPanelGeneralMain.add(this.jComboBoxAppName, new XYConstraints(123, 72, 222, 22));
        this.jPanelGeneralMain.add(this.jTextFieldFilterName, new XYConstraints(123, 50, 222, 22));
        this.jPanelGeneralMain.add(this.jLabelFilterName, new XYConstraints(5, 50, 72, 22));
        this.jPanelGeneralMain.add(this.jLabelFilterID, new XYConstraints(5, 28, 72, 22));
        this.jPanel4.add(this.jTextFieldCheckOnPortCustom, new XYConstraints(177, 119, 145, 22));
        this.jPanel4.add(this.jLabelCheckOnIP, new XYConstraints(5, 3, 120, 23));
        this.jPanel4.add(this.jRadioButtonCheckOnIPAny, new XYConstraints(96, 20, 72, 21));
        this.jPanel4.add(this.jRadioButtonCheckOnIPDB, new XYConstraints(96, 42, -1, 20));
        this.jPanel4.add(this.jComboBoxCheckOnIPDB, new XYConstraints(177, 40, 144, 22));
        this.jPanel4.add(this.jRadioButtonCheckOnIPCustom, new XYConstraints(96, 50, 74, 20));
        this.jPanel4.add(this.jTextFieldCheckOnIPCustom, new XYConstraints(177, 50, 145, -1));
        this.jPanel4.add(this.jLabelCheckOnPort, new XYConstraints(5, 81, 83, 17));
        this.jPanel4.add(this.jRadioButtonCheckOnPortAny, new XYConstraints(96, 97, 58, 19));
        this.jPanel4.add(this.jRadioButtonCheckOnPortCustom, new XYConstraints(96, 120, 73, 19));
        this.jPanel4.add(this.jComboBoxProtocol, new XYConstraints(96, 158, 79, 22));
        this.jPanel4.add(this.jLabelProtocol, new XYConstraints(5, 159, -1, -1));
        this.jPanel4.add(this.jCheckBoxCheckOnIPCustomNot, new XYConstraints(325, 50, 54, -1));
        this.jPanel4.add(this.jCheckBoxCheckOnPortCustomNot, new XYConstraints(325, 118, 57, -1));
        this.jPanelGeneralMain.add(this.jCheckBoxEnable, new XYConstraints(120, 10, 67, 26));
        this.jPanelGeneralMain.add(this.jPanelFrom, new XYConstraints(1, 325, 413, 183));
        this.jPanelFrom.add(this.jLabelFromPort, new XYConstraints(5, 92, 99, 17));
        this.jPanelFrom.add(this.jLabelFromIP, new XYConstraints(5, 11, -1, 22));
        this.jPanelFrom.add(this.jTextFieldFromPortCustom, new XYConstraints(175, 130, 145, 22));
        this.jPanelFrom.add(this.jRadioButtonFromIPAny, new XYConstraints(94, 30, 75, 20));
        this.jPanelFrom.add(this.jRadioButtonFromIPDB, new XYConstraints(94, 48, -1, 20));
        this.jPanelFrom.add(this.jRadioButtonFromIPCustom, new XYConstraints(94, 60, 74, 20));
        this.jPanelFrom.add(this.jComboBoxFromIPDB, new XYConstraints(175, 47, 144, 22));
        this.jPanelFrom.add(this.jTextFieldFromIPCustom, new XYConstraints(175, 60, 145, -1));
        this.jPanelFrom.add(this.jRadioButtonFromPortAny, new XYConstraints(94, 108, 58, 19));
        this.jPanelFrom.add(this.jRadioButtonFromPortCustom, new XYConstraints(94, 131, 76, 19));
        this.jPanelFrom.add(this.jCheckBoxFromIPCustomNot, new XYConstraints(322, 60, 55, -1));
        this.jPanelFrom.add(this.jCheckBoxFromPortCustomNot, new XYConstraints(322, 128, 55, -1));
        this.jPanelGeneralMain.add(this.jLabelSnet, new XYConstraints(4, 500, 72, 22));
        this.jPanelGeneralMain.add(this.jTextFieldSnet, new XYConstraints(142, 500, 94, 24));
        this.jPanelGeneralMain.add(this.jLabelLogQueLen, new XYConstraints(4, 530, 128, 22));
        this.jPanelGeneralMain.add(this.jTextFieldQueueLen, new XYConstraints(142, 530, 59, 24));
        this.jPanelGeneralMain.add(this.jLabelLogTimeThr, new XYConstraints(4, 560, 126, 22));
        this.jPanelGeneralMain.add(this.jTextFieldQueueThres, new XYConstraints(142, 560, 59, 24));
        this.jPanelGeneralMain.add(this.jLabelSecs, new XYConstraints(210, 563, 141, 17));
        this.jPanelGeneralMain.add(this.jCheckBoxIssueMask, new XYConstraints(0, 590, -1, -1));
        this.jPanelGeneralMain.add(this.jTextFieldFilterID, new XYConstraints(123, 28, 79, 22));
        this.jPanelGeneralMain.add(this.jPanel4, new XYConstraints(1, 90, 413, 213));
        // Adding the tabs in this order fixes their indices: General 0, connection rates 1, false
        // positive 2. jCheckBoxIssueMask_itemStateChanged relies on index 2.
        this.jTabbedPaneFilter.add(this.jScrollPaneGeneral, RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_General_Text"));
        this.jTabbedPaneFilter.add(this.jScrollPaneCT, RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_Conn_Text"));
        this.jTabbedPaneFilter.add(this.jScrollPaneFP, RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_FP_Text"));
        this.jScrollPaneFP.getViewport().add(this.jPanelFP, new XYConstraints(1, 5, 510, 150));
        this.jPanelFP.add(this.jLabelIssueMask, new XYConstraints(21, 6, 93, 19));
        this.jPanelFP.add(this.jCheckBoxDP, new XYConstraints(99, 94, 121, -1));
        this.jPanelFP.add(this.jCheckBoxSIP, new XYConstraints(99, 21, 136, -1));
        this.jPanelFP.add(this.jCheckBoxDIP, new XYConstraints(99, 39, 159, -1));
        this.jPanelFP.add(this.jCheckBoxProtocol, new XYConstraints(99, 57, 157, -1));
        this.jPanelFP.add(this.jCheckBoxSP, new XYConstraints(99, 76, -1, -1));
        this.jPanelFP.add(this.jPanelRateLimit2, new XYConstraints(12, 123, 523, 135));
        this.jPanelRateLimit2.add(this.jLabelFPPktRateSusp, new XYConstraints(12, 19, 189, 25));
        this.jPanelRateLimit2.add(this.jTextFieldFPPktRateSusp, new XYConstraints(206, 20, 55, 22));
        this.jPanelRateLimit2.add(this.jLabelFPPktRateThreat, new XYConstraints(12, 46, 189, 25));
        this.jPanelRateLimit2.add(this.jTextFieldFPPktRateThreat, new XYConstraints(206, 47, 55, 22));
        this.jPanelRateLimit2.add(this.jComboBoxFPPktRateThreat, new XYConstraints(270, 47, 75, 22));
        this.jPanelRateLimit2.add(this.jTextFieldFPPktRateThreatBlockTime, new XYConstraints(356, 47, 55, 22));
        this.jPanelRateLimit2.add(this.jLabelFPPktRateThreatBlockTimeUnit, new XYConstraints(414, 47, 92, 22));
        this.jPanelRateLimit2.add(this.jLabelFPByteRateSusp, new XYConstraints(12, 73, 189, 25));
        this.jPanelRateLimit2.add(this.jTextFieldFPByteRateSusp, new XYConstraints(206, 74, 55, 22));
        this.jPanelRateLimit2.add(this.jLabelFPByteRateThreat, new XYConstraints(12, 100, 189, 25));
        this.jPanelRateLimit2.add(this.jTextFieldFPByteRateThreat, new XYConstraints(206, 101, 55, 22));
        this.jPanelRateLimit2.add(this.jComboBoxFPByteRateThreat, new XYConstraints(270, 101, 75, 22));
        this.jPanelRateLimit2.add(this.jTextFieldFPByteRateThreatBlockTime, new XYConstraints(356, 101, 55, 22));
        this.jPanelRateLimit2.add(this.jLabelFPByteRateThreatBlockTimeUnit, new XYConstraints(414, 101, 92, 22));
        this.jScrollPaneCT.getViewport().add(this.jPanelCT, new XYConstraints(1, 5, 510, 150));
        this.jPanelCT.add(this.jPanelRateLimit, new XYConstraints(7, 9, 523, 135));
        this.jScrollPaneGeneral.getViewport().add(this.jPanelGeneralMain, new XYConstraints(1, 5, 510, 150));
        // The whole filter panel goes in the content pane's north region. Its preferred size,
        // together with pack(), sets the dialog size.
        getContentPane().add(this.jPanelFilterMain, "North");
        // Radio buttons are grouped only after every listener is attached, so later selections
        // made through a group reach the handlers.
        this.buttonGroupCheckOnIP.add(this.jRadioButtonCheckOnIPAny);
        this.buttonGroupCheckOnIP.add(this.jRadioButtonCheckOnIPDB);
        this.buttonGroupCheckOnIP.add(this.jRadioButtonCheckOnIPCustom);
        this.buttonGroupCheckOnPort.add(this.jRadioButtonCheckOnPortAny);
        this.buttonGroupCheckOnPort.add(this.jRadioButtonCheckOnPortCustom);
        this.buttonGroupFromIP.add(this.jRadioButtonFromIPAny);
        this.buttonGroupFromIP.add(this.jRadioButtonFromIPDB);
        this.buttonGroupFromIP.add(this.jRadioButtonFromIPCustom);
        this.buttonGroupFromPort.add(this.jRadioButtonFromPortAny);
        this.buttonGroupFromPort.add(this.jRadioButtonFromPortCustom);
        // The database IP choices, snet and the filter ID are built but hidden. parseDetect can
        // still select a hidden database radio for $INT_NET or $EXT_NET values, and getSelectorStr
        // and the OK handler then map the selection back to the same variable.
        this.jRadioButtonFromIPDB.setVisible(false);
        this.jComboBoxFromIPDB.setVisible(false);
        this.jRadioButtonCheckOnIPDB.setVisible(false);
        this.jComboBoxCheckOnIPDB.setVisible(false);
        this.jTextFieldSnet.setVisible(false);
        this.jLabelSnet.setVisible(false);
        this.jTextFieldFilterID.setVisible(false);
        this.jLabelFilterID.setVisible(false);
        // A blank first entry, selected, means the filter names no application.
        this.jComboBoxAppName.insertItemAt(new SimpleObject(0, ""), 0);
        this.jComboBoxAppName.setSelectedIndex(0);
    }

    /**
     * Returns the error fragments from FieldValidator and the rate checks joined into one string,
     * or an empty string when every field passes. It clears both threshold flags first, so a
     * second OK click starts fresh. The name and snet always go through validateString with limits
     * of 255 and 20. Custom IPs and port ranges are checked only while their custom radio is
     * selected.
     */
    public String checkFields() {
        String str = "";
        this.connThresholdAtleastOneCheck = false;
        this.issueMaskThresholdAtleaseOneCheck = false;
        String str2 = new StringBuffer().append(str).append("").toString();
        String str3 = new StringBuffer().append(str2).append(FieldValidator.validateString(this.jLabelFilterName.getText(), this.jTextFieldFilterName.getText(), true, 255L)).toString();
        String str4 = new StringBuffer().append(str3).append(FieldValidator.validateString(this.jLabelSnet.getText(), this.jTextFieldSnet.getText(), true, 20L)).toString();
        if (this.jRadioButtonCheckOnIPCustom.isSelected()) {
            str4 = new StringBuffer().append(str4).append(FieldValidator.validateIPAddress(this.jLabelCheckOnIP.getText(), this.jTextFieldCheckOnIPCustom.getText(), true)).toString();
        }
        if (this.jRadioButtonFromIPCustom.isSelected()) {
            str4 = new StringBuffer().append(str4).append(FieldValidator.validateIPAddress(this.jLabelFromIP.getText(), this.jTextFieldFromIPCustom.getText(), true)).toString();
        }
        if (this.jRadioButtonCheckOnPortCustom.isSelected()) {
            str4 = new StringBuffer().append(str4).append(FieldValidator.validatePortWithRange(this.jLabelCheckOnPort.getText(), this.jTextFieldCheckOnPortCustom.getText(), true)).toString();
        }
        if (this.jRadioButtonFromPortCustom.isSelected()) {
            str4 = new StringBuffer().append(str4).append(FieldValidator.validatePortWithRange(this.jLabelFromPort.getText(), this.jTextFieldFromPortCustom.getText(), true)).toString();
        }
        // The log queue length and time threshold are passed to validateInteger with bounds of 1
        // and Integer.MAX_VALUE.
        String str5 = new StringBuffer().append(str4).append(FieldValidator.validateInteger(this.jLabelLogQueLen.getText(), this.jTextFieldQueueLen.getText(), true, 1L, Integer.MAX_VALUE)).toString();
        String str6 = new StringBuffer().append(str5).append(FieldValidator.validateInteger(this.jLabelLogTimeThr.getText(), this.jTextFieldQueueThres.getText(), true, 1L, Integer.MAX_VALUE)).toString();
        // All four rate checks run even when earlier fields failed, so the message lists every
        // problem at once. The two FP checks return an empty string while the issue-mask box is
        // clear.
        String str8 = new StringBuffer().append(str6).append(checkPacketRateThr()).append(checkByteRateThr()).append(checkFPPacketRateThr()).append(checkFPByteRateThr()).toString();
        // This must follow the rate checks, which set the two flags. Either
        // threshold satisfies the first rule. A ticked issue-mask box also needs its own FP
        // threshold.
        if (!this.connThresholdAtleastOneCheck && !this.issueMaskThresholdAtleaseOneCheck) {
            // For example, leaving every connection rate field empty with the issue-mask box clear
            // leaves both flags false and adds this message.
            str8 = new StringBuffer().append(str8).append(RuntimeVars.startLiTag).append(RuntimeVars.getNativeLangString("DialogTAInAddEdit_Atleast_One_Thre")).toString();
        } else if (!this.issueMaskThresholdAtleaseOneCheck && this.jCheckBoxIssueMask.isSelected()) {
            // For example, pkt_rate_susp 100 on the connection tab with the issue-mask box ticked
            // but no FP rate filled sets only the connection flag, so this FP message is added.
            str8 = new StringBuffer().append(str8).append(RuntimeVars.startLiTag).append(RuntimeVars.getNativeLangString("DialogTAInAddEdit_FP_Atleast_One_Thre")).toString();
        }
        return str8;
    }

    /**
     * Checks the connection tab's packet rate fields and returns their error text. Each non-blank
     * field must be a whole number from 1 to 65535. A threat value whose action is block also
     * needs a block time. The block time is examined only when a threat value is present, so a
     * block time on its own is neither checked here nor written by getPacketRateThresholds.
     */
    public String checkPacketRateThr()
    {
        String s = "";

        if ( !jTextFieldPktRateSusp.getText().trim().equals( "" ) )
        {
            connThresholdAtleastOneCheck = true;
            s += FieldValidator.validateInteger( jLabelPktRateSusp.getText(), jTextFieldPktRateSusp.getText(), true, 1, 65535 );
        }

        if ( !jTextFieldPktValThreatThr.getText().trim().equals("") )

        {

            connThresholdAtleastOneCheck = true;
            s += FieldValidator.validateInteger( jLabelPktRateThreat.getText(), jTextFieldPktValThreatThr.getText(), true, 1, 65535 );

            // For example, threat 30 with block and an empty block time adds the mandatory block
            // time message. With limit, no block time is required.
            if ( jComboBoxPktActionThreatThr.getSelectedItem().equals("block") && jTextFieldPktBlockTimeThreatThr.getText().trim().length()<1)

                s+=RuntimeVars.startLiTag +  RuntimeVars.getNativeLangString("DialogTAInAddEdit_PktRate_BT_Mandatory");

            // A non-blank block time is range-checked even while limit is selected, although
            // getPacketRateThresholds writes it only for block.
            if ( !jTextFieldPktBlockTimeThreatThr.getText().trim().equals( "" ) )

            {

                connThresholdAtleastOneCheck = true;
                s += FieldValidator.validateInteger( RuntimeVars.getNativeLangString( "DialogTAInAddEdit_PktRate_BT" ),
                        jTextFieldPktBlockTimeThreatThr.getText(), true, 1, 65535 );

            }

        }

        return s;
    }

    /**
     * Applies the same checks as checkPacketRateThr to the byte rate fields, with the same 1 to
     * 65535 range and byte-specific messages. It sets the same connection flag, so a byte
     * threshold alone satisfies the first rule in checkFields.
     */
    public String checkByteRateThr()
    {
        String s = "";

        if ( !jTextFieldByteValueSusThr.getText().trim().equals( "" ) )
        {
            connThresholdAtleastOneCheck = true;
            s += FieldValidator.validateInteger( jLabelByteRateSusThr.getText(), jTextFieldByteValueSusThr.getText(), true, 1, 65535 );
        }

        if ( !jTextFieldByteValueThreatThr.getText().trim().equals("") )

        {
            connThresholdAtleastOneCheck = true;

            s += FieldValidator.validateInteger( jLabelByteRateThreatThr.getText(), jTextFieldByteValueThreatThr.getText(), true, 1, 65535 );
            // For example, byte threat 500 with limit needs no block time. Switching the action to
            // block while the field is empty adds the byte block time message.
            if ( jComboBoxByteActionThreatThr.getSelectedItem().equals("block") && jTextFieldByteBlockTimeThreatThr.getText().trim().length()<1)

                s+=RuntimeVars.startLiTag +  RuntimeVars.getNativeLangString("DialogTAInAddEdit_ByteRate_BT_Mandatory");

            // As with packet rates, a non-blank byte block time is range-checked for either
            // action.
            if ( !jTextFieldByteBlockTimeThreatThr.getText().trim().equals( "" ) )

            {   connThresholdAtleastOneCheck = true;

                s += FieldValidator.validateInteger( RuntimeVars.getNativeLangString( "DialogTAInAddEdit_ByteRate_BT" ), jTextFieldByteBlockTimeThreatThr.getText(), true, 1, 65535 );
            }


        }

        return s;
    }

    /**
     * Validates the false-positive packet rate fields, but only while the issue-mask box is
     * ticked. Otherwise it returns at once and leaves issueMaskThresholdAtleaseOneCheck false.
     * Field names in its messages are prefixed with the FP tab title and a colon, so they can be
     * told apart from the connection tab's.
     */
    public String checkFPPacketRateThr()
	{
        if(!jCheckBoxIssueMask.isSelected())
        {
                return "";
        }

        String str = "";
        if(!jTextFieldFPPktRateSusp.getText().trim().equals(""))
        {
                // Any filled field marks that at least one false-positive threshold was given. The
                // flag is only ever set to true here; checkFields clears it first.
                issueMaskThresholdAtleaseOneCheck = true;
                str += FieldValidator.validateInteger(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_FP_Text")+":"+jLabelFPPktRateSusp.getText(), jTextFieldFPPktRateSusp.getText(), true, 1L, 65535L);
        }

        // As on the connection tab, a threat value with block requires a block time, and a
        // non-blank block time is range-checked for either action.
        if(!jTextFieldFPPktRateThreat.getText().trim().equals(""))
        {
                issueMaskThresholdAtleaseOneCheck = true;
                str += FieldValidator.validateInteger( RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_FP_Text")+":"+jLabelFPPktRateThreat.getText(), jTextFieldFPPktRateThreat.getText(), true, 1L, 65535L);
                if(jComboBoxFPPktRateThreat.getSelectedItem().equals("block")  && (jTextFieldFPPktRateThreatBlockTime.getText().trim().length() < 1) )
                {
                        str +=  RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_FPPktRate_BT_Mandatory");
                }

                if(!jTextFieldFPPktRateThreatBlockTime.getText().trim().equals(""))
                {
                        str += FieldValidator.validateInteger( RuntimeVars.getNativeLangString("DialogTAInAddEdit_FPPktRate_BT"), jTextFieldFPPktRateThreatBlockTime.getText(), true, 1L, 65535L);
                }
        }
        return str;
	}

    /**
     * Counterpart of checkFPPacketRateThr for the false-positive byte rate fields. It has the same
     * gate on the issue-mask box, the same 1 to 65535 range, and sets the same FP flag.
     */
    public String checkFPByteRateThr()
	{
        if(!jCheckBoxIssueMask.isSelected())
        {
                return "";
        }

        String str = "";
        if(!jTextFieldFPByteRateSusp.getText().trim().equals(""))
        {
                issueMaskThresholdAtleaseOneCheck = true;
                str += FieldValidator.validateInteger( RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_FP_Text")+":"+jLabelFPByteRateSusp.getText(), jTextFieldFPByteRateSusp.getText(), true, 1L, 65535L);
        }


        if(!jTextFieldFPByteRateThreat.getText().trim().equals(""))
        {
                issueMaskThresholdAtleaseOneCheck = true;
                str += FieldValidator.validateInteger( RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_FP_Text")+":"+jLabelFPByteRateThreat.getText(), jTextFieldFPByteRateThreat.getText(), true, 1L, 65535L);

                // For example, an FP byte threat of 2000 with block and no block time adds the FP
                // byte block time message.
                if( jComboBoxFPByteRateThreat.getSelectedItem().equals("block")  && (jTextFieldFPByteRateThreatBlockTime.getText().trim().length() < 1))
                {
                        str +=  RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_FPByteRate_BT_Mandatory");
                }

                if(!jTextFieldFPByteRateThreatBlockTime.getText().trim().equals(""))
                {
                        str +=  FieldValidator.validateInteger( RuntimeVars.getNativeLangString("DialogTAInAddEdit_FPByteRate_BT"), jTextFieldFPByteRateThreatBlockTime.getText(), true, 1L, 65535L);
                }
        }
        return str;
	}

    /**
     * Assigns an ID and position to a new filter, validates the fields, copies the controls into
     * trafficAnomalyObj and hides the dialog. A database error or a validation error is shown in a
     * DialogOk and leaves the dialog open for another try.
     */
    void jButtonOk_actionPerformed(ActionEvent e) {
        // A missing filter and a filter with ID 0 are both treated as new. The new object gets its
        // ID before validation, so if connect succeeded, a second OK after a failed validation
        // finds a nonzero ID and does not query again.
        if (this.trafficAnomalyObj == null || this.trafficAnomalyObj.getFilterid() == 0) {
            this.trafficAnomalyObj = new Trafficfilters();
            try {
                DatabaseAccess dbAccess = new DatabaseAccess();
                if (dbAccess.connect()) {
                    // The first column of the first row is read as the current highest filter ID.
                    // An ID and position are assigned only when connect() returns true.
                    String query = DatabaseQueryBuilder.queryForDialogTAInAddEditjButtonOkMaxFilterID();
                    ResultSet r = dbAccess.executeQuery(query);
                    r.next();
                    // A result of 0 starts numbering at 400000. Otherwise the new ID is one more
                    // than the highest, so a highest ID of 400012 gives 400013.
                    if (r.getInt(1) == 0) {
                        this.jTextFieldFilterID.setText("400000");
                        this.trafficAnomalyObj.setFilterid(400000);
                    } else {
                        this.jTextFieldFilterID.setText(new StringBuffer().append("").append(r.getInt(1) + 1).toString());
                        this.trafficAnomalyObj.setFilterid(r.getInt(1) + 1);
                    }
                    // The position query is built for the current sensor, and its first column
                    // plus one becomes the new filter's pos. A highest pos of 7 gives the new
                    // filter pos 8.
                    query = DatabaseQueryBuilder.queryForDialogTATrafficRateInAddEditjButtonOkMaxPos(RuntimeVars.sensorObj.getSensorid());
                    ResultSet r2 = dbAccess.executeQuery(query);
                    r2.next();
                    this.trafficAnomalyObj.setPos(r2.getInt(1) + 1);
                    r.close();
                    r2.close();
                }
                dbAccess.disconnect();
            } catch (SQLException exe) {
                // An SQLException is printed and shown, and the dialog stays open. disconnect()
                // and any assignments left in the try are skipped.
                exe.printStackTrace();
                new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_PortScan"), new StringBuffer().append(RuntimeVars.startHtmlTag).append(RuntimeVars.getNativeLangString("The_Following_errors")).append(RuntimeVars.breakTag).append(exe.getMessage()).append(RuntimeVars.endHtmlTag).toString(), true).setVisible(true);
                return;
            }
        }
        // Validation runs only after the ID step, so a new filter already carries its ID when the
        // form fails and is shown again.
        String err = checkFields();
        if (!err.equals("")) {
            new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_PortScan"), new StringBuffer().append(RuntimeVars.startHtmlTag).append(RuntimeVars.getNativeLangString("The_Following_errors")).append(RuntimeVars.breakTag).append(err).append(RuntimeVars.endHtmlTag).toString(), true).setVisible(true);
            return;
        }
        // address1 follows the destination selector. It is ANY by default, $INT_NET or $EXT_NET
        // for a database choice, or the custom text as typed. The custom text is stored here
        // without the Not prefix; only the filter string carries the '!'.
        String sScanOn = "ANY";
        if (this.jRadioButtonCheckOnIPDB.isSelected()) {
            if (this.jComboBoxCheckOnIPDB.getSelectedItem().toString().equalsIgnoreCase("Internal")) {
                sScanOn = "$INT_NET";
            } else if (this.jComboBoxCheckOnIPDB.getSelectedItem().toString().equalsIgnoreCase("External")) {
                sScanOn = "$EXT_NET";
            }
        } else if (this.jRadioButtonCheckOnIPCustom.isSelected()) {
            sScanOn = this.jTextFieldCheckOnIPCustom.getText();
        }
        this.trafficAnomalyObj.setSensorid(RuntimeVars.sensorObj.getSensorid());
        this.trafficAnomalyObj.setFiltername(this.jTextFieldFilterName.getText().trim());
        this.trafficAnomalyObj.setProtocol(this.jComboBoxProtocol.getSelectedItem().toString());
        this.trafficAnomalyObj.setSnet(this.jTextFieldSnet.getText().trim());
        this.trafficAnomalyObj.setAddress1(sScanOn);
        // The port is ANY unless the destination custom port radio is selected, in which case it
        // is the trimmed text. As with address1, the Not box has no effect on it.
        this.trafficAnomalyObj.setPort("ANY");
        if (this.jRadioButtonCheckOnPortCustom.isSelected()) {
            this.trafficAnomalyObj.setPort(this.jTextFieldCheckOnPortCustom.getText().trim());
        }
        // Every pktDir other than 0 is stored as 1; for example, a tabIndex of 2 gives pktdir 1.
        if (this.pktDir == 0) {
            this.trafficAnomalyObj.setPktdir(0);
        } else {
            this.trafficAnomalyObj.setPktdir(1);
        }
        // The filter string is built after the ID is set, because getDetectStr writes the object's
        // filter ID as the fid pair.
        this.trafficAnomalyObj.setFilterstr(getDetectStr());
        // The enabled flag is reset to 0 and raised to 1 only when the box is ticked, so it is
        // always exactly 0 or 1.
        this.trafficAnomalyObj.setEnabled(0);
        if (this.jCheckBoxEnable.isSelected()) {
            this.trafficAnomalyObj.setEnabled(1);
        }
        RuntimeVars.frameMain.startBlinkSync();
        // Hiding the dialog ends a modal show. At this point trafficAnomalyObj holds the saved
        // filter for the code that opened the dialog.
        setVisible(false);
    }

    /**
     * Fills the controls from a filter string. The issue-mask box is cleared and the FP tab synced
     * first. Then each key:value pair sets its control. Keys are compared in lower case, and
     * unknown keys are skipped.
     */
    public void parseDetect(String detect) {
        this.jCheckBoxIssueMask.setSelected(false);
        // Called directly because clearing a box that is already clear fires no item event, so the
        // FP tab would otherwise keep its old state.
        jCheckBoxIssueMask_itemStateChanged(null);
        // Matches "key:value;" pairs; group 1 is the key, group 5 the value
        Regex reg = Regex.perlCode("/(\\w+):([>=<]*)(\\s*)(\"*)([^;\"]+)(\"*);/i");
        int cmdSrchCnt = 1;
        // search() finds the next key:value; pair anywhere in the remaining text. The leading
        // TRF_RATE_FILTER= is skipped because that word is followed by '=' rather than ':'.
        // Operator characters, spaces and quotes before the value are dropped, so logthrsld:>=
        // "5"; gives key logthrsld and value 5. A value cannot contain ';' or a double quote, and
        // a final pair without its ';' is not matched.
        while (reg.search(detect)) {
            // fid only updates the hidden ID field. The OK handler and getDetectStr use the
            // object's own ID, not this text.
            if (reg.stringMatched(1).toLowerCase().equals("fid")) {
                this.jTextFieldFilterID.setText(reg.stringMatched(5));
            } else if (reg.stringMatched(1).toLowerCase().equals("snet")) {
                this.jTextFieldSnet.setText(reg.stringMatched(5));
            } else if (reg.stringMatched(1).toLowerCase().equals("proto")) {
                // The value is upper-cased to match the combo's entries, so proto:icmp selects
                // ICMP.
                this.jComboBoxProtocol.setSelectedItem(reg.stringMatched(5).toUpperCase());
            } else {
                // A direction pair matches none of these branches, so the direction always comes
                // from the constructor's tabIndex.
                if (reg.stringMatched(1).toLowerCase().equals("logthrsld")) {
                    // logthrsld fills the log queue length and logtimethrsld fills the time
                    // threshold, replacing the defaults of 1 and 60.
                    this.jTextFieldQueueLen.setText(reg.stringMatched(5).toString());
                } else if (reg.stringMatched(1).toLowerCase().equals("logtimethrsld")) {
                    this.jTextFieldQueueThres.setText(reg.stringMatched(5).toString());
                } else if (reg.stringMatched(1).toLowerCase().equals("sip")) {
                    // sip values map onto the source selector: any selects Any, $INT_NET or
                    // internal selects the Internal network, $EXT_NET or external selects the
                    // External network, and anything else becomes a custom address.
                    if (reg.stringMatched(5).toLowerCase().equals("any")) {
                        this.jRadioButtonFromIPAny.setSelected(true);
                        this.jTextFieldFromIPCustom.setEnabled(false);
                        this.jComboBoxFromIPDB.setEnabled(false);
                        this.jCheckBoxFromIPCustomNot.setEnabled(false);
                    } else if (reg.stringMatched(5).equalsIgnoreCase("$INT_NET") || reg.stringMatched(5).toLowerCase().equalsIgnoreCase("internal")) {
                        this.jRadioButtonFromIPDB.setSelected(true);
                        this.jComboBoxFromIPDB.setSelectedItem("Internal");
                        this.jTextFieldFromIPCustom.setEnabled(false);
                        this.jCheckBoxFromIPCustomNot.setEnabled(false);
                    } else if (reg.stringMatched(5).equalsIgnoreCase("$EXT_NET") || reg.stringMatched(5).toLowerCase().equalsIgnoreCase("external")) {
                        this.jRadioButtonFromIPDB.setSelected(true);
                        this.jComboBoxFromIPDB.setSelectedItem("External");
                        this.jTextFieldFromIPCustom.setEnabled(false);
                        this.jCheckBoxFromIPCustomNot.setEnabled(false);
                    } else {
                        this.jComboBoxFromIPDB.setEnabled(false);
                        this.jRadioButtonFromIPCustom.setSelected(true);
                        this.jCheckBoxFromIPCustomNot.setEnabled(true);
                        if (reg.stringMatched(5).indexOf("!") == -1) {
                            this.jTextFieldFromIPCustom.setText(reg.stringMatched(5));
                            this.jCheckBoxFromIPCustomNot.setSelected(false);
                        } else {
                            this.jTextFieldFromIPCustom.setText(reg.stringMatched(5).substring(1, reg.stringMatched(5).length()));
                            this.jCheckBoxFromIPCustomNot.setSelected(true);
                        }
                    }
                } else if (reg.stringMatched(1).toLowerCase().equals("dip")) {
                    // dip values map onto the destination selector in the same way as sip, except
                    // that $INT_NET and $EXT_NET must match in exact case here.
                    if (reg.stringMatched(5).toLowerCase().equals("any")) {
                        this.jRadioButtonCheckOnIPAny.setSelected(true);
                        this.jTextFieldCheckOnIPCustom.setEnabled(false);
                        this.jCheckBoxCheckOnIPCustomNot.setEnabled(false);
                        this.jComboBoxCheckOnIPDB.setEnabled(false);
                    } else if (reg.stringMatched(5).equals("$INT_NET") || reg.stringMatched(5).toLowerCase().equals("internal")) {
                        this.jRadioButtonCheckOnIPDB.setSelected(true);
                        this.jComboBoxCheckOnIPDB.setSelectedItem("Internal");
                        this.jCheckBoxCheckOnIPCustomNot.setEnabled(false);
                        this.jTextFieldCheckOnIPCustom.setEnabled(false);
                    } else if (reg.stringMatched(5).equals("$EXT_NET") || reg.stringMatched(5).toLowerCase().equals("external")) {
                        this.jRadioButtonCheckOnIPDB.setSelected(true);
                        this.jComboBoxCheckOnIPDB.setSelectedItem("External");
                        this.jCheckBoxCheckOnIPCustomNot.setEnabled(false);
                        this.jTextFieldCheckOnIPCustom.setEnabled(false);
                    } else {
                        this.jRadioButtonCheckOnIPCustom.setSelected(true);
                        this.jComboBoxCheckOnIPDB.setEnabled(false);
                        if (reg.stringMatched(5).indexOf("!") == -1) {
                            this.jTextFieldCheckOnIPCustom.setText(reg.stringMatched(5));
                            this.jCheckBoxCheckOnIPCustomNot.setSelected(false);
                        } else {
                            this.jTextFieldCheckOnIPCustom.setText(reg.stringMatched(5).substring(1, reg.stringMatched(5).length()));
                            this.jCheckBoxCheckOnIPCustomNot.setSelected(true);
                        }
                        // The field and the Not box are enabled explicitly as well, so they end up
                        // usable even when the radio was already selected and fired no event.
                        this.jCheckBoxCheckOnIPCustomNot.setEnabled(true);
                        this.jTextFieldCheckOnIPCustom.setEnabled(true);
                    }
                } else if (reg.stringMatched(1).toLowerCase().equals("sp")) {
                    // sp and dp have no database choice. any selects Any, and any other value is a
                    // custom port or range with an optional leading '!'.
                    if (reg.stringMatched(5).toLowerCase().equals("any")) {
                        this.jRadioButtonFromPortAny.setSelected(true);
                        this.jTextFieldFromPortCustom.setEnabled(false);
                        this.jCheckBoxFromPortCustomNot.setEnabled(false);
                    } else {
                        this.jRadioButtonFromPortCustom.setSelected(true);
                        this.jCheckBoxFromPortCustomNot.setEnabled(true);
                        if (reg.stringMatched(5).indexOf("!") == -1) {
                            this.jTextFieldFromPortCustom.setText(reg.stringMatched(5));
                            this.jCheckBoxFromPortCustomNot.setSelected(false);
                        } else {
                            this.jCheckBoxFromPortCustomNot.setSelected(true);
                            this.jTextFieldFromPortCustom.setText(reg.stringMatched(5).substring(1, reg.stringMatched(5).length()));
                        }
                    }
                } else if (reg.stringMatched(1).toLowerCase().equals("dp")) {
                    if (reg.stringMatched(5).toLowerCase().equals("any")) {
                        this.jRadioButtonCheckOnPortAny.setSelected(true);
                        this.jTextFieldCheckOnPortCustom.setEnabled(false);
                        this.jCheckBoxCheckOnPortCustomNot.setEnabled(false);
                    } else {
                        this.jRadioButtonCheckOnPortCustom.setSelected(true);
                        this.jCheckBoxCheckOnPortCustomNot.setEnabled(true);
                        if (reg.stringMatched(5).indexOf("!") == -1) {
                            this.jTextFieldCheckOnPortCustom.setText(reg.stringMatched(5));
                            this.jCheckBoxCheckOnPortCustomNot.setSelected(false);
                        } else {
                            this.jTextFieldCheckOnPortCustom.setText(reg.stringMatched(5).substring(1, reg.stringMatched(5).length()));
                            this.jCheckBoxCheckOnPortCustomNot.setSelected(true);
                        }
                    }
                } else if (reg.stringMatched(1).toLowerCase().equals("issuemask")) {
                    // The mask letters set the five FP check boxes. The issue-mask box itself is
                    // ticked only by the fp_ keys below.
                    parseIssueMask(reg.stringMatched(5));
                } else if (reg.stringMatched(1).toLowerCase().equals("pkt_rate_susp")) {
                    // pkt_rate_susp and byte_rate_susp are single values. The threat keys carry a
                    // value, an action and a block time separated by commas, and each goes to its
                    // own helper.
                    this.jTextFieldPktRateSusp.setText(reg.stringMatched(5));
                } else if (reg.stringMatched(1).toLowerCase().equals("pkt_rate_threat")) {
                    parsePacketRateThreat(reg.stringMatched(5));
                } else if (reg.stringMatched(1).toLowerCase().equals("byte_rate_susp")) {
                    this.jTextFieldByteValueSusThr.setText(reg.stringMatched(5));
                } else if (reg.stringMatched(1).toLowerCase().equals("byte_rate_threat")) {
                    parseByteRateThreat(reg.stringMatched(5));
                } else if (reg.stringMatched(1).toLowerCase().startsWith("fp_")) {
                    // Only the fp_ keys tick the issue-mask box during parsing. A string with
                    // issuemask but no fp_ threshold ends with the box unticked, and the final
                    // sync then disables the FP tab.
                    this.jCheckBoxIssueMask.setSelected(true);
                    if (reg.stringMatched(1).toLowerCase().equals("fp_pkt_rate_susp")) {
                        this.jTextFieldFPPktRateSusp.setText(reg.stringMatched(5));
                    } else if (reg.stringMatched(1).toLowerCase().equals("fp_pkt_rate_threat")) {
                        parseFPPacketRateThreat(reg.stringMatched(5));
                    } else if (reg.stringMatched(1).toLowerCase().equals("fp_byte_rate_susp")) {
                        this.jTextFieldFPByteRateSusp.setText(reg.stringMatched(5));
                    } else if (reg.stringMatched(1).toLowerCase().equals("fp_byte_rate_threat")) {
                        parseFPByteRateThreat(reg.stringMatched(5));
                    }
                } else if (reg.stringMatched(1).toLowerCase().equals("app_name")) {
                    // The name is looked up through RuntimeVars.getApplicationFromName and the
                    // result is selected. The combo stays on its current entry, the blank one for
                    // a fresh dialog, if it holds no item equal to the result.
                    this.jComboBoxAppName.setSelectedItem(RuntimeVars.getApplicationFromName(reg.stringMatched(5)));
                }
            }
            // Continues with the text after this match, so each pair is read exactly once and the
            // loop ends when no terminated pair remains.
            detect = reg.right();
        }
        // Brings the FP tab's enabled state in line with the box after all fp_ keys have been
        // read, whether or not the last setSelected changed anything.
        jCheckBoxIssueMask_itemStateChanged(null);
    }

    /**
     * Splits a value such as 30,block,1800 on commas. The first part fills the threat value and
     * the second selects the action. The third part fills and enables the block time, but only if
     * the action now shown is block. Quotes and spaces around each part are dropped, and parts
     * after the third are ignored.
     */
    private void parsePacketRateThreat(String thr)
	{
		int fcnt = 0; 
		String pres = thr;
		Regex reg2 = Regex.perlCode("/(\\s*)(\"*)([^,\"]+)(\"*)/i");
		while (reg2.search(pres))
		{
			if (fcnt == 0)
				jTextFieldPktValThreatThr.setText(reg2.stringMatched(3).trim()); 
			else if (fcnt == 1)
			{
				// An action not in the combo leaves the previous choice, which in a freshly built
				// dialog is block.
				jComboBoxPktActionThreatThr.setSelectedItem(reg2.stringMatched(3).trim());  
			};
			// For example, 30,limit,1800 selects limit and then ignores 1800, because the action
			// shown is no longer block.
			if ((fcnt == 2) && jComboBoxPktActionThreatThr.getSelectedItem().equals("block")) 
			{
				jTextFieldPktBlockTimeThreatThr.setText(reg2.stringMatched(3).trim());
				jTextFieldPktBlockTimeThreatThr.setEnabled(true);
			};
			fcnt++;  
			// right() returns the text after this part, so the next search starts past it and
			// skips the separating comma.
			pres = reg2.right();                 
		};
	}

    /**
     * Applies the same three-part parsing to byte_rate_threat. For example, 5000,limit sets value
     * 5000 and action limit and leaves the byte block time as it was.
     */
    private void parseByteRateThreat(String thr)
	{
		int fcnt = 0; 
		String pres = thr;
		Regex reg2 = Regex.perlCode("/(\\s*)(\"*)([^,\"]+)(\"*)/i");
		while (reg2.search(pres))
		{
			if (fcnt == 0)
				jTextFieldByteValueThreatThr.setText(reg2.stringMatched(3).trim()); 
			else if (fcnt == 1) 
			{
				jComboBoxByteActionThreatThr.setSelectedItem(reg2.stringMatched(3).trim());
			};
			if ((fcnt == 2) && jComboBoxByteActionThreatThr.getSelectedItem().equals("block")) 
			{
				jTextFieldByteBlockTimeThreatThr.setText(reg2.stringMatched(3).trim());
				jTextFieldByteBlockTimeThreatThr.setEnabled(true);
			};
			fcnt++;  
			pres = reg2.right();                 
		};
	}

    /**
     * Parses fp_pkt_rate_threat into the false-positive packet threat fields, using the same
     * value, action, block time layout and the same rule that a block time is taken only under
     * block.
     */
    private void parseFPPacketRateThreat(String thr)
	{
	    int fcnt = 0; 
	    String pres = thr;
	    Regex reg2 = Regex.perlCode("/(\\s*)(\"*)([^,\"]+)(\"*)/i");
	    while (reg2.search(pres))
	    {
	        if (fcnt == 0)
	            jTextFieldFPPktRateThreat.setText(reg2.stringMatched(3).trim()); 
	        else if (fcnt == 1)
	        {
				jComboBoxFPPktRateThreat.setSelectedItem(reg2.stringMatched(3).trim());
			};
	        if ((fcnt == 2) && jComboBoxFPPktRateThreat.getSelectedItem().equals("block"))
	        {
	            jTextFieldFPPktRateThreatBlockTime.setText(reg2.stringMatched(3).trim());
	            jTextFieldFPPktRateThreatBlockTime.setEnabled(true);
	        };
	        fcnt++;  
	        pres = reg2.right();                 
	    };
	}

    /**
     * Parses fp_byte_rate_threat into the false-positive byte threat fields, with the same layout
     * and block-time rule as the other threat parsers.
     */
    private void parseFPByteRateThreat(String thr)
	{
	    int fcnt = 0; 
	    String pres = thr;
	    Regex reg2 = Regex.perlCode("/(\\s*)(\"*)([^,\"]+)(\"*)/i");
	    while (reg2.search(pres))
	    {
	        if (fcnt == 0)
	            jTextFieldFPByteRateThreat.setText(reg2.stringMatched(3).trim()); 
	        else if (fcnt == 1)
	        {
				jComboBoxFPByteRateThreat.setSelectedItem(reg2.stringMatched(3).trim());
			};
	        if ((fcnt == 2) && jComboBoxFPByteRateThreat.getSelectedItem().equals("block")) 
	        {
	            jTextFieldFPByteRateThreatBlockTime.setText(reg2.stringMatched(3).trim());
	            jTextFieldFPByteRateThreatBlockTime.setEnabled(true);
	        };
	        fcnt++;  
	        pres = reg2.right();                 
	    };
	}

    /**
     * Reads the first five characters as SIP, DIP, protocol, SP and DP. M ticks a box and any
     * other character clears it, so MMNNN ticks only SIP and DIP. Characters after the fifth are
     * ignored.
     */
    public void parseIssueMask(String issuemask) {
        // Clearing the issue-mask box disables the FP tab through its listener if the box was
        // ticked. Only a later fp_ threshold pair ticks it again.
        this.jCheckBoxIssueMask.setSelected(false);
        if (issuemask == null) {
            return;
        }
        if (issuemask.charAt(0) == 'M') {
            this.jCheckBoxSIP.setSelected(true);
        } else {
            this.jCheckBoxSIP.setSelected(false);
        }
        if (issuemask.charAt(1) == 'M') {
            this.jCheckBoxDIP.setSelected(true);
        } else {
            this.jCheckBoxDIP.setSelected(false);
        }
        if (issuemask.charAt(2) == 'M') {
            this.jCheckBoxProtocol.setSelected(true);
        } else {
            this.jCheckBoxProtocol.setSelected(false);
        }
        if (issuemask.charAt(3) == 'M') {
            this.jCheckBoxSP.setSelected(true);
        } else {
            this.jCheckBoxSP.setSelected(false);
        }
        if (issuemask.charAt(4) == 'M') {
            this.jCheckBoxDP.setSelected(true);
        } else {
            this.jCheckBoxDP.setSelected(false);
        }
    }

    public String getDetectStr() {
        // Builds the filter string in a fixed key order: fid, snet, proto, direction, logthrsld,
        // logtimethrsld, dip, sip, sp, dp, the rate thresholds, then issuemask and the fp_ rate
        // thresholds when the issue-mask box is ticked, then app_name and app_id. For example
        // TRF_RATE_FILTER=fid:400013;snet:corp;proto:ICMP;direction:inbound;logthrsld:100;logtimethrsld:60;dip:ANY;sip:ANY;sp:ANY;dp:ANY;issuemask:MMNNN;fp_pkt_rate_threat:30,block,1800;
        // Every pair ends in ';' because parseDetect only matches terminated pairs.
        String sDetect = new StringBuffer().append("TRF_RATE_FILTER=fid:").append(this.trafficAnomalyObj.getFilterid()).append(";").toString();
        // snet is written from the field untrimmed, unlike the filter name, which the OK handler
        // trims before storing.
        String sDetect2 = new StringBuffer().append(sDetect).append("snet:").append(this.jTextFieldSnet.getText()).append(";").toString();
        String sDetect3 = new StringBuffer().append(sDetect2).append("proto:").append(this.jComboBoxProtocol.getSelectedItem()).append(";").toString();
        // 0 writes inbound and every other pktDir writes outbound, matching the pktdir of 0 or 1
        // that the OK handler stores.
        if (this.pktDir == 0) {
            sDetect3 = new StringBuffer().append(sDetect3).append("direction:inbound;").toString();
        } else {
            sDetect3 = new StringBuffer().append(sDetect3).append("direction:outbound;").toString();
        }
        // A blank log field leaves its pair out entirely rather than writing an empty value.
        if (!this.jTextFieldQueueLen.getText().trim().equals("")) {
            sDetect3 = new StringBuffer().append(sDetect3).append("logthrsld:").append(this.jTextFieldQueueLen.getText().trim()).append(";").toString();
        }
        if (!this.jTextFieldQueueThres.getText().trim().equals("")) {
            sDetect3 = new StringBuffer().append(sDetect3).append("logtimethrsld:").append(this.jTextFieldQueueThres.getText().trim()).append(";").toString();
        }
        // The selector pairs come right after the log thresholds, and the connection rate pairs
        // follow them.
        String sDetect4 = new StringBuffer().append(sDetect3).append(getSelectorStr()).toString();
        String sDetect5 = new StringBuffer().append(sDetect4).append(getPacketRateThresholds()).append(getByteRateThresholds()).toString();
        // The issue mask and the fp_ thresholds are written only while the box is ticked. Clearing
        // the box therefore drops every false-positive setting from the saved string, even if the
        // FP fields still hold values.
        if (this.jCheckBoxIssueMask.isSelected()) {
            String sDetect6 = new StringBuffer().append(sDetect5).append(getIssueMask()).toString();
            sDetect5 = new StringBuffer().append(sDetect6).append(getFPPacketRateThresholds()).append(getFPByteRateThresholds()).toString();
        }
        SimpleObject app = (SimpleObject) this.jComboBoxAppName.getSelectedItem();
        // The blank entry at index 0 has an empty name and writes nothing. A chosen application
        // writes its name and its id, for example app_name:ftp;app_id:3; for an entry named ftp
        // with id 3.
        if (app != null && !app.getName().equals("")) {
            sDetect5 = new StringBuffer().append(sDetect5).append("app_name:").append(app.getName().trim()).append(";app_id:").append(app.getId()).append(";").toString();
        }
        return sDetect5;
    }

    /**
     * Builds the issue-mask pair from the five check boxes. For example, SIP and DP ticked with
     * the rest clear returns issuemask:MNNNM;.
     */
    private String getIssueMask() {
        String issuemask = "";
        if (this.jCheckBoxSIP.isSelected()) {
            issuemask = new StringBuffer().append(issuemask).append("M").toString();
        } else {
            issuemask = new StringBuffer().append(issuemask).append("N").toString();
        }
        if (this.jCheckBoxDIP.isSelected()) {
            issuemask = new StringBuffer().append(issuemask).append("M").toString();
        } else {
            issuemask = new StringBuffer().append(issuemask).append("N").toString();
        }
        if (this.jCheckBoxProtocol.isSelected()) {
            issuemask = new StringBuffer().append(issuemask).append("M").toString();
        } else {
            issuemask = new StringBuffer().append(issuemask).append("N").toString();
        }
        if (this.jCheckBoxSP.isSelected()) {
            issuemask = new StringBuffer().append(issuemask).append("M").toString();
        } else {
            issuemask = new StringBuffer().append(issuemask).append("N").toString();
        }
        if (this.jCheckBoxDP.isSelected()) {
            issuemask = new StringBuffer().append(issuemask).append("M").toString();
        } else {
            issuemask = new StringBuffer().append(issuemask).append("N").toString();
        }
        return new StringBuffer().append("issuemask:").append(issuemask).append(";").toString();
    }

    /**
     * Turns the four selectors into dip, sip, sp and dp pairs, in that order. Each value is ANY, a
     * network variable for a database choice, or the trimmed custom text with '!' added when its
     * Not box is ticked. A selector whose value ends up empty, such as a custom radio with a blank
     * field and Not clear, writes no pair at all.
     */
    public String getSelectorStr() {
        String sSip = "";
        String sDip = "";
        String sSp = "";
        String sDp = "";
        // The database combos hold the plain strings from sIpdb, so casting their selections to
        // String is sound.
        String sSIpdb = (String) this.jComboBoxFromIPDB.getSelectedItem();
        String sSIpCustom = this.jTextFieldFromIPCustom.getText().trim();
        String sSpCustom = this.jTextFieldFromPortCustom.getText().trim();
        String sDIpdb = (String) this.jComboBoxCheckOnIPDB.getSelectedItem();
        String sDIpCustom = this.jTextFieldCheckOnIPCustom.getText().trim();
        String sDpCustom = this.jTextFieldCheckOnPortCustom.getText().trim();
        if (this.jRadioButtonFromIPAny.isSelected()) {
            sSip = "ANY";
        } else if (this.jRadioButtonFromIPDB.isSelected()) {
            if (sSIpdb.equalsIgnoreCase("internal")) {
                sSip = "$INT_NET";
            } else if (sSIpdb.equalsIgnoreCase("external")) {
                sSip = "$EXT_NET";
            }
        } else if (this.jRadioButtonFromIPCustom.isSelected()) {
            sSip = sSIpCustom;
            if (this.jCheckBoxFromIPCustomNot.isSelected()) {
                sSip = new StringBuffer().append("!").append(sSip).toString();
            }
        }
        if (this.jRadioButtonCheckOnIPAny.isSelected()) {
            sDip = "ANY";
        } else if (this.jRadioButtonCheckOnIPDB.isSelected()) {
            if (sDIpdb.equalsIgnoreCase("internal")) {
                sDip = "$INT_NET";
            } else if (sDIpdb.equalsIgnoreCase("external")) {
                sDip = "$EXT_NET";
            }
        } else if (this.jRadioButtonCheckOnIPCustom.isSelected()) {
            sDip = sDIpCustom;
            if (this.jCheckBoxCheckOnIPCustomNot.isSelected()) {
                sDip = new StringBuffer().append("!").append(sDip).toString();
            }
        }
        if (this.jRadioButtonCheckOnPortAny.isSelected()) {
            sDp = "ANY";
        } else if (this.jRadioButtonCheckOnPortCustom.isSelected()) {
            sDp = sDpCustom;
            if (this.jCheckBoxCheckOnPortCustomNot.isSelected()) {
                sDp = new StringBuffer().append("!").append(sDp).toString();
            }
        }
        if (this.jRadioButtonFromPortAny.isSelected()) {
            sSp = "ANY";
        } else if (this.jRadioButtonFromPortCustom.isSelected()) {
            sSp = sSpCustom;
            if (this.jCheckBoxFromPortCustomNot.isSelected()) {
                sSp = new StringBuffer().append("!").append(sSp).toString();
            }
        }
        String sSelect = "";
        if (sDip != null && !sDip.trim().equals("")) {
            sSelect = new StringBuffer().append(sSelect).append("dip:").append(sDip).append(";").toString();
        }
        if (sSip != null && !sSip.trim().equals("")) {
            sSelect = new StringBuffer().append(sSelect).append("sip:").append(sSip).append(";").toString();
        }
        if (sSp != null && !sSp.trim().equals("")) {
            sSelect = new StringBuffer().append(sSelect).append("sp:").append(sSp).append(";").toString();
        }
        if (sDp != null && !sDp.trim().equals("")) {
            sSelect = new StringBuffer().append(sSelect).append("dp:").append(sDp).append(";").toString();
        }
        return sSelect;
    }

    /**
     * Writes pkt_rate_susp and pkt_rate_threat pairs for the non-blank fields. The threat pair is
     * the value and the action, plus the block time for block, giving for example
     * pkt_rate_threat:30,block,1800; or pkt_rate_threat:30,limit;. This is the layout
     * parsePacketRateThreat reads back.
     */
    public String getPacketRateThresholds(){
		String sDetect="";
		if(!jTextFieldPktRateSusp.getText().trim().equals("")){
			sDetect+="pkt_rate_susp"+":"+jTextFieldPktRateSusp.getText().trim()+";";
		}
		
		if(!jTextFieldPktValThreatThr.getText().trim().equals("")){
			sDetect+="pkt_rate_threat"+":"+jTextFieldPktValThreatThr.getText().trim()+
								","+jComboBoxPktActionThreatThr.getSelectedItem();
				
			if(jComboBoxPktActionThreatThr.getSelectedItem().equals("block")){
				// The block time is appended as typed, without trimming. For block, checkFields
				// has already required it to be non-blank.
				sDetect+=","+jTextFieldPktBlockTimeThreatThr.getText()+";";
			}else{
				sDetect+=";";
			}
		}
		return sDetect;
	}

    /**
     * Writes byte_rate_susp and byte_rate_threat pairs in the same layout as the packet pairs, for
     * example byte_rate_threat:5000,limit;.
     */
    public String getByteRateThresholds(){
		String sDetect="";
	    
		if(!jTextFieldByteValueSusThr.getText().trim().equals("")){
			sDetect+="byte_rate_susp"+":"+jTextFieldByteValueSusThr.getText().trim()+";";
		}
		
		if(!jTextFieldByteValueThreatThr.getText().trim().equals("")){
			sDetect+="byte_rate_threat"+":"+jTextFieldByteValueThreatThr.getText().trim()+
								","+jComboBoxByteActionThreatThr.getSelectedItem();
				
			if(jComboBoxByteActionThreatThr.getSelectedItem().equals("block")){
				sDetect+=","+jTextFieldByteBlockTimeThreatThr.getText()+";";
			}else{
				sDetect+=";";
			}
		}
		return sDetect;
	}

    /**
     * Writes the fp_pkt_rate pairs, but only while the issue-mask box is ticked, with the same
     * value, action and block time layout as the connection tab.
     */
    public String getFPPacketRateThresholds(){
		if(!jCheckBoxIssueMask.isSelected()) return "";
		
		String sDetect="";
		if(!jTextFieldFPPktRateSusp.getText().trim().equals("")){
			sDetect+="fp_pkt_rate_susp"+":"+jTextFieldFPPktRateSusp.getText().trim()+";";
		}
		
		if(!jTextFieldFPPktRateThreat.getText().trim().equals("")){
			sDetect+="fp_pkt_rate_threat"+":"+jTextFieldFPPktRateThreat.getText().trim()+
								","+jComboBoxFPPktRateThreat.getSelectedItem();
				
			if(jComboBoxFPPktRateThreat.getSelectedItem().equals("block")){
				sDetect+=","+jTextFieldFPPktRateThreatBlockTime.getText()+";";
			}else{
				sDetect+=";";
			}
		}
		return sDetect;
	}

    /**
     * Writes the fp_byte_rate pairs under the same issue-mask gate and layout, for example
     * fp_byte_rate_threat:2000,block,600;.
     */
    public String getFPByteRateThresholds(){
		String sDetect="";
		
		if(!jCheckBoxIssueMask.isSelected()) return "";
		
	    
		if(!jTextFieldFPByteRateSusp.getText().trim().equals("")){
			sDetect+="fp_byte_rate_susp"+":"+jTextFieldFPByteRateSusp.getText().trim()+";";
		}
		
		if(!jTextFieldFPByteRateThreat.getText().trim().equals("")){
			sDetect+="fp_byte_rate_threat"+":"+jTextFieldFPByteRateThreat.getText().trim()+
								","+jComboBoxFPByteRateThreat.getSelectedItem();
				
			if(jComboBoxFPByteRateThreat.getSelectedItem().equals("block")){
				sDetect+=","+jTextFieldFPByteRateThreatBlockTime.getText()+";";
			}else{
				sDetect+=";";
			}
		}
		return sDetect;
	}

    /**
     * Closes without saving. A null trafficAnomalyObj tells whoever reads it afterward that no
     * filter was produced.
     */
    void jButtonCancel_actionPerformed(ActionEvent e) {
        this.trafficAnomalyObj = null;
        setVisible(false);
    }

    /**
     * Switches the destination IP entry to the database combo and turns the custom field off.
     */
    void jRadioButtonCheckOnIPDB_actionPerformed(ActionEvent e) {
        this.jComboBoxCheckOnIPDB.setEnabled(true);
        this.jTextFieldCheckOnIPCustom.setEnabled(false);
    }

    /**
     * Switches the destination IP entry to the custom field and turns the database combo off.
     */
    void jRadioButtonCheckOnIPCustom_actionPerformed(ActionEvent e) {
        this.jComboBoxCheckOnIPDB.setEnabled(false);
        this.jTextFieldCheckOnIPCustom.setEnabled(true);
    }

    /**
     * Reads the radio's current state rather than the event, so deselection through the button
     * group disables the combo again.
     */
    void jRadioButtonCheckOnIPDB_itemStateChanged(ItemEvent e) {
        if (this.jRadioButtonCheckOnIPDB.isSelected()) {
            this.jComboBoxCheckOnIPDB.setEnabled(true);
        } else {
            this.jComboBoxCheckOnIPDB.setEnabled(false);
        }
    }

    /**
     * Runs on both selection and deselection, since the button group deselects this radio when
     * another one is chosen. The early return keeps the enabling and disabling paths separate.
     */
    void jRadioButtonCheckOnIPCustom_itemStateChanged(ItemEvent e) {
        if (this.jRadioButtonCheckOnIPCustom.isSelected()) {
            this.jCheckBoxCheckOnIPCustomNot.setEnabled(true);
            this.jTextFieldCheckOnIPCustom.setEnabled(true);
            return;
        }
        this.jTextFieldCheckOnIPCustom.setEnabled(false);
        this.jCheckBoxCheckOnIPCustomNot.setEnabled(false);
    }

    /**
     * Uses the radio's current state rather than the event, so the same call enables the field and
     * Not box on select and disables them on deselect.
     */
    void jRadioButtonFromIPCustom_itemStateChanged(ItemEvent e) {
        this.jTextFieldFromIPCustom.setEnabled(this.jRadioButtonFromIPCustom.isSelected());
        this.jCheckBoxFromIPCustomNot.setEnabled(this.jRadioButtonFromIPCustom.isSelected());
    }

    void jRadioButtonFromPortCustom_itemStateChanged(ItemEvent e) {
        this.jTextFieldFromPortCustom.setEnabled(this.jRadioButtonFromPortCustom.isSelected());
        this.jCheckBoxFromPortCustomNot.setEnabled(this.jRadioButtonFromPortCustom.isSelected());
    }

    void jRadioButtonFromIPDB_itemStateChanged(ItemEvent e) {
        this.jComboBoxFromIPDB.setEnabled(this.jRadioButtonFromIPDB.isSelected());
    }

    void jRadioButtonCheckOnPortCustom_itemStateChanged(ItemEvent e) {
        this.jTextFieldCheckOnPortCustom.setEnabled(this.jRadioButtonCheckOnPortCustom.isSelected());
        this.jCheckBoxCheckOnPortCustomNot.setEnabled(this.jRadioButtonCheckOnPortCustom.isSelected());
    }

    /**
     * Also fires when parsing selects an action, so loading limit disables the packet block time
     * field.
     */
    void jComboBoxPktActionThreatThr_itemStateChanged(ItemEvent e) {
        this.jTextFieldPktBlockTimeThreatThr.setEnabled(this.jComboBoxPktActionThreatThr.getSelectedItem().equals("block"));
    }

    void jComboBoxByteActionThreatThr_itemStateChanged(ItemEvent e) {
        this.jTextFieldByteBlockTimeThreatThr.setEnabled(this.jComboBoxByteActionThreatThr.getSelectedItem().equals("block"));
    }

    void jComboBoxFPPktRateThreat_itemStateChanged(ItemEvent e) {
        this.jTextFieldFPPktRateThreatBlockTime.setEnabled(this.jComboBoxFPPktRateThreat.getSelectedItem().equals("block"));
    }

    void jComboBoxFPByteRateThreat_itemStateChanged(ItemEvent e) {
        this.jTextFieldFPByteRateThreatBlockTime.setEnabled(this.jComboBoxFPByteRateThreat.getSelectedItem().equals("block"));
    }

    /**
     * Index 2 is the false-positive tab. The event argument is ignored, which lets loadInfo and
     * parseDetect call this method with null.
     */
    void jCheckBoxIssueMask_itemStateChanged(ItemEvent e) {
        this.jTabbedPaneFilter.setEnabledAt(2, this.jCheckBoxIssueMask.isSelected());
    }

    /**
     * Closing the window is treated exactly like cancel, leaving trafficAnomalyObj null.
     */
    void this_windowClosing(WindowEvent e) {
        jButtonCancel_actionPerformed(null);
    }
}
