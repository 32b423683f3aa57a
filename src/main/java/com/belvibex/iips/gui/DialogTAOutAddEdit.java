/*
 * Swing dialog for adding or editing an outbound traffic anomaly filter. It keeps the filter as
 * one semicolon-separated key:value string and shows it across three tabs: general settings and
 * selectors, main thresholds, and false-positive thresholds. On open, loadInfo either prepares a
 * blank form or fills the controls by running the stored string through parseDetect and its
 * per-key helpers. On OK, a new filter first gets an ID and position from the database; then
 * checkFields collects every validation message, and only an empty result lets getDetectStr and
 * the selector and threshold builders write the string and the other fields into
 * trafficAnomalyObj. The issue mask checkbox controls the whole false-positive side: it enables
 * tab index 2, and while it is clear the FP checks and builders return empty text.
 */
package com.belvibex.iips.gui;

import com.borland.jbcl.layout.XYLayout;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Trafficfilters;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.utility.GlobalOptions;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import com.borland.jbcl.layout.XYConstraints;
import com.belvibex.utility.SimpleObject;
import java.awt.Dimension;
import java.awt.SystemColor;
import javax.swing.ImageIcon;
import javax.swing.SwingConstants;
import com.belvibex.iips.util.FieldValidator;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.iips.db.DatabaseQueryBuilder;
import java.awt.event.ActionEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import com.stevesoft.pat.Regex;
import java.awt.event.ItemEvent;
import java.awt.event.WindowEvent;

public class DialogTAOutAddEdit extends JDialog {

    /**
     * Protocol choices for jComboBoxProtocol. Only TCP enables the SYN flood controls (see
     * jComboBoxProtocol_itemStateChanged). TCP is the first entry, so a new filter starts on TCP.
     */
    String[] sProtocols = new String[]{"TCP", "UDP", "ICMP", "ANY"};
    String[] sSusAction = new String[]{"notify"};
    /**
     * Actions for every non-SYN threat combo. Block is the first entry, so each of these combos
     * opens on block, and jbInit leaves their block-time fields enabled to match. A parsed action
     * outside this list leaves the combo's current selection, because these combos are not
     * editable.
     */
    String[] sThreatAction = new String[]{"block", "limit"};
    /**
     * Actions for the two SYN flood combos, which open on notify. parseSynThrsld and
     * parseFPSynThrsld also use this list to tell an action word from a ratio when the ratio was
     * left out of the stored value.
     */
    String[] sAction = new String[]{"notify", "block", "limit"};
    /**
     * Choices for both network combos. getSelectorStr and the OK handler turn Internal into
     * $INT_NET and External into $EXT_NET. parseDetect maps those macros, or the plain words in
     * any case, back to these entries.
     */
    String[] sIpdb = new String[]{"Internal", "External"};
    Border border1;
    TitledBorder titledBorder1;
    Border border2;
    /**
     * Filter handed in by the caller, and after OK the filled-in result. Null or a filter ID of 0
     * means a new filter. Cancel and window closing set it back to null, so the caller can tell a
     * confirmed edit from an abandoned one.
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
     * Holds the three tabs in the order jbInit adds them: general, main thresholds, false
     * positive. jCheckBoxIssueMask_itemStateChanged enables tab index 2 by position, so inserting
     * a tab before the false-positive one would make it toggle the wrong tab.
     */
    JTabbedPane jTabbedPaneFilter = new JTabbedPane();
    JPanel jPanelCT = new JPanel();
    XYLayout xYLayout3 = new XYLayout();
    JLabel jLabelConnThrsldThreat = new JLabel();
    JTextField jTextFieldConnThrsldThreatBolckTime = new JTextField();
    JLabel jLabelConnThrNetworkAction = new JLabel();
    JTextField jTextFieldConnThrsldThreat = new JTextField();
    JLabel jLabelConnThrsldSusp = new JLabel();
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
    String[] sDays = {"", "SUN", "MON", "TUE", "WED", "THU", "FRI", "SAT"};
    String[] sTimes = {"", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24"};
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
    JLabel jLabelFPByteRateSusp = new JLabel();
    JPanel jPanelFP = new JPanel();
    JLabel jLabelFPPktRateThreat = new JLabel();
    JPanel jPanelRateLimit2 = new JPanel();
    JTextField jTextFieldFPByteRateSusp = new JTextField();
    JLabel jLabelFPByteRateThreat = new JLabel();
    JTextField jTextFieldFPByteRateThreatBlockTime = new JTextField();
    JTextField jTextFieldFPPktRateThreatBlockTime = new JTextField();
    JTextField jTextFieldFPPktRateThreat = new JTextField();
    JLabel jLabelFPConnThrsldSusp = new JLabel();
    JComboBox jComboBoxFPPktRateThreat = new JComboBox(sThreatAction);
    JTextField jTextFieldFPPktRateSusp = new JTextField();
    JLabel jLabelConnThrNetworkBlockTime1 = new JLabel();
    JPanel jPanel4 = new JPanel();
    Border border12;
    XYLayout xYLayout2 = new XYLayout();
    JLabel jLabelCheckOnPort = new JLabel();
    /**
     * Starts disabled and is enabled only while the network radio of the source group is selected.
     * The To group's combo follows the same rule.
     */
    JComboBox jComboBoxCheckOnIPDB = new JComboBox(sIpdb);
    JLabel jLabelCheckOnIP = new JLabel();
    JRadioButton jRadioButtonCheckOnIPAny = new JRadioButton();
    JRadioButton jRadioButtonCheckOnPortAny = new JRadioButton();
    JRadioButton jRadioButtonCheckOnIPCustom = new JRadioButton();
    JRadioButton jRadioButtonCheckOnPortCustom = new JRadioButton();
    JTextField jTextFieldCheckOnIPCustom = new JTextField();
    JRadioButton jRadioButtonCheckOnIPDB = new JRadioButton();
    JTextField jTextFieldCheckOnPortCustom = new JTextField();
    JComboBox jComboBoxProtocol = new JComboBox(sProtocols);
    JLabel jLabelProtocol = new JLabel();
    JPanel jPanelTo = new JPanel();
    Border border13;
    Border border14;
    XYLayout xYLayout6 = new XYLayout();
    JTextField jTextFieldToIPCustom = new JTextField();
    JRadioButton jRadioButtonToPortAny = new JRadioButton();
    JLabel jLabelToPort = new JLabel();
    JTextField jTextFieldToPortCustom = new JTextField();
    JRadioButton jRadioButtonToPortCustom = new JRadioButton();
    JRadioButton jRadioButtonToIPDB = new JRadioButton();
    JRadioButton jRadioButtonToIPCustom = new JRadioButton();
    JLabel jLabelToIP = new JLabel();
    JRadioButton jRadioButtonToIPAny = new JRadioButton();
    JComboBox jComboBoxToIPDB = new JComboBox(sIpdb);
    Border border15;
    TitledBorder titledBorder10;
    JCheckBox jCheckBoxSP = new JCheckBox();
    JCheckBox jCheckBoxDP = new JCheckBox();
    JCheckBox jCheckBoxDIP = new JCheckBox();
    JCheckBox jCheckBoxProtocol = new JCheckBox();
    JCheckBox jCheckBoxSIP = new JCheckBox();
    JTextField jTextFieldSynFldThrsldBlockTime = new JTextField();
    JLabel jLabelSynThrNetworkPendingPer1 = new JLabel();
    JLabel jLabelSynFldThrsldAction = new JLabel();
    JPanel jPanelSynThr = new JPanel();
    JLabel jLabelSynFldThrsldRatio = new JLabel();
    JTextField jTextFieldSynFldThrsld = new JTextField();
    XYLayout xYLayout9 = new XYLayout();
    JLabel jLabelSynFldThrsldBlockTime = new JLabel();
    JLabel jLabelSynFldThrsld = new JLabel();
    JTextField jTextFieldSynFldThrsldRatio = new JTextField();
    JComboBox jComboBoxSynFldThrsldAction = new JComboBox(sAction);
    JTextField jTextFieldFPSynFldThrsldBlockTime = new JTextField();
    JLabel jLabelSynThrNetworkPendingPer2 = new JLabel();
    JLabel jLabelFPSynFldThrsldAction = new JLabel();
    JPanel jPanelSynThrNetwork2 = new JPanel();
    JLabel jLabelFPSynFldThrsldRatio = new JLabel();
    JTextField jTextFieldFPSynFldThrsld = new JTextField();
    XYLayout xYLayout13 = new XYLayout();
    JLabel jLabelFPSynFldThrsldBlockTime = new JLabel();
    JLabel jLabelFPSynFldThrsld = new JLabel();
    JTextField jTextFieldFPSynFldThrsldRatio = new JTextField();
    JComboBox jComboBoxFPSynFldThrsldAction = new JComboBox(sAction);
    JLabel jLabelLogTimeThr = new JLabel();
    JLabel jLabelSecs = new JLabel();
    JTextField jTextFieldQueueThres = new JTextField();
    JTextField jTextFieldQueueLen = new JTextField();
    JLabel jLabelLogQueLen = new JLabel();
    /**
     * The four Not boxes are enabled only while their Custom radio is selected. A checked box
     * makes getSelectorStr prefix the custom value with an exclamation mark, and parseDetect
     * checks it again when a stored value starts with one.
     */
    JCheckBox jCheckBoxCheckOnIPCustomNot = new JCheckBox();
    JCheckBox jCheckBoxCheckOnPortCustomNot = new JCheckBox();
    JCheckBox jCheckBoxToIPCustomNot = new JCheckBox();
    JCheckBox jCheckBoxToPortCustomNot = new JCheckBox();

    /**
     * Each group makes its radio buttons mutually exclusive once jbInit adds them. getSelectorStr
     * relies on one radio per group being selected; the Any radios start selected.
     */
    ButtonGroup buttonGroupCheckOnIP = new ButtonGroup();
    ButtonGroup buttonGroupCheckOnPort = new ButtonGroup();

    ButtonGroup buttonGroupToIP = new ButtonGroup();
    ButtonGroup buttonGroupToPort = new ButtonGroup();

    JLabel jLabel1 = new JLabel();
    JCheckBox jCheckBoxIssueMask = new JCheckBox();
    JTextField jTextFieldConnRateThreatBlockTime = new JTextField();
    JLabel jLabelConnRateSusp = new JLabel();
    JTextField jTextFieldConnRateSusp = new JTextField();
    JLabel jLabelConnRateThreat = new JLabel();
    JTextField jTextFieldConnRateThreat = new JTextField();
    JComboBox jComboBoxConnRateThreat = new JComboBox(sThreatAction);
    JTextField jTextFieldFPConnRateThreatBlockTime = new JTextField();
    JTextField jTextFieldFPConnRateThreat = new JTextField();
    JLabel jLabelFPConnRateSusp = new JLabel();
    JLabel jLabelFPConnRateThreat = new JLabel();
    JTextField jTextFieldFPConnRateSusp = new JTextField();
    JComboBox jComboBoxFPConnRateThreat = new JComboBox(sThreatAction);

	/**
	 * The check methods set these to true whenever a threshold field holds non-blank text, whether
	 * or not the value is valid. checkFields sets them back to false before running the checks,
	 * so each call starts fresh.
	 */
    boolean issueMaskThresholdAtleaseOneCheck = false;
    /**
     * This flag is set only by the main threshold checks (connection, connection rate, packet
     * rate, byte rate, SYN flood). The flag above is set only by the false-positive checks, and
     * those set it only when the issue mask box is checked.
     */
    boolean connThresholdAtleastOneCheck = false;

    Border border16;
    TitledBorder titledBorder11;
    FlowLayout flowLayout1 = new FlowLayout();
    /**
     * Entries come from RuntimeVars.getApplicationNames. getDetectStr casts the selected entry to
     * SimpleObject. jbInit puts a blank entry at index 0 to stand for no application.
     */
    JComboBox jComboBoxAppName = new JComboBox(RuntimeVars.getApplicationNames());
    JLabel jLabelAppName = new JLabel();

    /**
     * Holds new or edit. loadInfo sets it from whether a filter was passed in, and the OK handler
     * reads it.
     */
    String operation = "new";
    JLabel jLabelConnThrsldThreatBolckTimeUnit = new JLabel();
    JLabel jLabelConnRateThreatBlockTimeUnit = new JLabel();
    JLabel jLabelPktBlockTimeThreatThrUnit = new JLabel();
    JLabel jLabelByteBlockTimeThreatThrUnit = new JLabel();
    JLabel jLabelSynFldThrsldBlockTimeUnit = new JLabel();

    JLabel jLabelFPConnThrsldThreatBlockTimeUnit = new JLabel();
    JLabel jLabelFPConnRateThreatBlockTimeUnit = new JLabel();
    JLabel jLabelFPPktRateThreatBlockTimeUnit = new JLabel();
    JLabel jLabelFPByteRateThreatBlockTimeUnit = new JLabel();
    JLabel jLabelFPSynFldThrsldBlockTimeUnit = new JLabel();

    /**
     * Builds the widgets, sizes and places the dialog, then fills the form from tao. A null tao
     * opens the dialog in add mode.
     */
    public DialogTAOutAddEdit(Frame parent, String title, boolean modal, Trafficfilters tao) {
        super(parent, title, modal);
        // Stored before loadInfo runs, because loadInfo decides between add and edit mode from
        // this field.
        trafficAnomalyObj = tao;
        try {
            jbInit();
            // pack sizes the dialog from the preferred sizes set in jbInit. It has to run after
            // jbInit and before the location call, so the dialog is placed at its final size.
            pack();

            GlobalOptions.ChangeDialogLocation(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Sits after the catch block, so the form is still filled from the filter even when
        // building the widgets threw.
        loadInfo();
    }

    /**
     * Fills the form from the filter being edited, or prepares it for a new filter.
     */
    private void loadInfo() {
        // Add mode: the titles use the Add text, the filter ID stays blank until OK allocates one,
        // and the issue mask is cleared so the false-positive tab starts disabled.
        if (trafficAnomalyObj == null) {
            titledBorder1 = new TitledBorder(border1, RuntimeVars.getNativeLangString("DialogTAOutAddEdit_Add_Filter"));
            this.setTitle(RuntimeVars.productName + " - " + RuntimeVars.getNativeLangString("DialogTAOutAddEdit_Add_Filter"));
            operation = "new";
            jTextFieldCheckOnIPCustom.setEnabled(false);
            jCheckBoxIssueMask.setSelected(false);
            // Called directly with null because setSelected(false) on a box that is already clear
            // changes no state and fires no item event. The tab would otherwise keep its default
            // enabled state.
            jCheckBoxIssueMask_itemStateChanged(null);

        } else {
            titledBorder1 = new TitledBorder(border1, RuntimeVars.getNativeLangString("DialogTAOutAddEdit_Edit_Filter"));
            this.setTitle(RuntimeVars.productName + " - " + RuntimeVars.getNativeLangString("DialogTAOutAddEdit_Edit_Filter"));
            operation = "edit";
            // Edit mode: the filter ID, name, enabled flag and checked net come from the object's
            // own fields. parseDetect then overwrites any control whose key appears in the stored
            // string, including fid and snet.
            jTextFieldFilterID.setText(trafficAnomalyObj.getFilterid() + "");
            jTextFieldFilterName.setText(trafficAnomalyObj.getFiltername());
            // Only 0 clears the box; any other value, for example 1 or 2, checks it.
            if (trafficAnomalyObj.getEnabled() == 0) {
                jCheckBoxEnable.setSelected(false);
            } else {
                jCheckBoxEnable.setSelected(true);
            }

            jTextFieldSnet.setText(trafficAnomalyObj.getSnet());
            parseDetect(trafficAnomalyObj.getFilterstr());
        }
        // The ID is read-only in both modes. For new filters it is filled by the OK handler from
        // the database, not typed in.
        jTextFieldFilterID.setEditable(false);
        // jbInit set the panel's border from border9 with the Add title. It is replaced here with
        // one built from the titledBorder1 chosen above, padded by 12 pixels on each side, so edit
        // mode shows the Edit title.
        border2 = BorderFactory.createCompoundBorder(titledBorder1, BorderFactory.createEmptyBorder(12, 12, 12, 12));
        jPanelGeneralMain.setBorder(border2);
    }

    /**
     * No parent, empty title, non-modal and no filter, so the dialog opens in add mode. main uses
     * it.
     */
    public DialogTAOutAddEdit() {
        this(null, "", false, null);
    }



    /**
     * Sets texts, tooltips, mnemonics, default values and listeners on every control, places each
     * control at fixed coordinates in its panel, and assembles the three tabs. It must run before
     * loadInfo, which reads and replaces some of these settings, such as the general panel's
     * border.
     */
    private void jbInit() throws Exception {
        // Most borders are built twice in the same way. titledBorder3, titledBorder5 and
        // titledBorder9 are each shared between a panel on the threshold tab and its twin on the
        // false-positive tab, so both panels always show the same title.
        border1 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
        titledBorder1 = new TitledBorder(border1, RuntimeVars.getNativeLangString("DialogTAOutAddEdit_Add_Filter"));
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
        jLabelConnThrNetworkValue.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelConnThrNetworkValue_Text"));
        jLabelConnThrNetworkBlockTime.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelConnThrNetworkBlockTime_Text"));
        jTextFieldConnThrsldSusp.setText("");
        jPanelConnThr.setBorder(titledBorder3);
        jPanelConnThr.setLayout(xYLayout7);
        jLabelConnThrsldSusp.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelConnThrsldSusp_Text") + ":");
        jTextFieldConnThrsldThreat.setText("");
        jLabelConnThrNetworkAction.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelConnThrNetworkAction_Text"));
        jTextFieldConnThrsldThreatBolckTime.setText("");
        jLabelConnThrsldThreat.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelConnThrsldThreat_Text") + ":");
        jPanelCT.setLayout(xYLayout3);
        jPanelFilterMain.setLayout(borderLayout1);
        jButtonOk.setText(RuntimeVars.getNativeLangString("DialogTAOutAddEdit_jButtonOk_Text"));
        jButtonOk.addActionListener(new DialogTAOutAddEdit_jButtonOk_actionAdapter(this));
        // Each mnemonic is the first character of a localized string, so every mnemonic key must
        // map to non-empty text, or charAt(0) throws and the dialog setup fails.
        jButtonOk.setMnemonic(RuntimeVars.getNativeLangString("DialogTAOutAddEdit_jButtonOk_Mnemonic").charAt(0));
        // The icon path is itself a localized string and is loaded through Class.getResource. Each
        // language entry must therefore name an image that is present on the class path.
        jButtonOk.setIcon(new ImageIcon(DialogTAOutAddEdit.class.getResource(
                RuntimeVars.getNativeLangString("DialogTAOutAddEdit_jButtonOk_Icon"))));
        jButtonOk.setToolTipText(RuntimeVars.getNativeLangString("DialogTAOutAddEdit_jButtonOk_ToolTipText"));
        jButtonCancel.setText(RuntimeVars.getNativeLangString("DialogTAOutAddEdit_jButtonCancel_Text"));
        jButtonCancel.addActionListener(new DialogTAOutAddEdit_jButtonCancel_actionAdapter(this));
        jButtonCancel.setMnemonic(RuntimeVars.getNativeLangString("DialogTAOutAddEdit_jButtonCancel_Mnemonic").charAt(0));
        jButtonCancel.setIcon(new ImageIcon(DialogTAOutAddEdit.class.getResource(
                RuntimeVars.getNativeLangString("DialogTAOutAddEdit_jButtonCancel_Icon"))));
        jButtonCancel.setToolTipText(RuntimeVars.getNativeLangString("DialogTAOutAddEdit_jButtonCancel_ToolTipText"));
        // Default checked net for a new filter. checkFields passes 20 to validateString for this
        // field. In edit mode loadInfo and parseDetect replace the value.
        jTextFieldSnet.setText("corp");
        jLabelSnet.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelSnet_Text") + ":");
        jLabelSnet.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelSnet_ToolTipText"));
        jLabelSnet.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelSnet_Mnemonic").charAt(0));
        jLabelSnet.setLabelFor(jTextFieldSnet);
        jPanelGeneralMain.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelGeneralMain_ToolTipText"));
        jPanelGeneralMain.setMaximumSize(new Dimension(32767, 32767));
        jPanelGeneralMain.setMinimumSize(new Dimension(465, 700));
        jPanelGeneralMain.setPreferredSize(new Dimension(465, 750));
        jPanelGeneralMain.setAlignmentY(0.5F);
        jPanelGeneralMain.setBorder(border9);
        jPanelGeneralMain.setLayout(xYLayout1);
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
        // Disabled here, and made non-editable again by loadInfo, so the field only displays the
        // allocated ID.
        jTextFieldFilterID.setEnabled(false);
        jTextFieldFilterID.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFilterID_ToolTipText"));
        jScrollPaneCT.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        jScrollPaneCT.setPreferredSize(new Dimension(570, 450));
        jScrollPaneGeneral.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        jScrollPaneGeneral.setPreferredSize(new Dimension(500, 1450));
        jPanelFilterMain.setMinimumSize(new Dimension(178, 540));
        jPanelFilterMain.setPreferredSize(new Dimension(570, 540));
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
        jComboBoxConnThrsldThreat.addItemListener(new DialogTAOutAddEdit_jComboBoxConnThrsldThreat_itemAdapter(this));
        jComboBoxConnThrsldThreat.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_ConnThrsld_ToolTipText"));
        jCheckBoxEnable.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jCheckBoxEnable_ToolTipText"));
        jCheckBoxEnable.setMnemonic(RuntimeVars.
                getNativeLangString("DialogTAInAddEdit_jCheckBoxEnable_Mnemonic").charAt(0));
        // New filters start enabled. The OK handler turns this box into setEnabled(1) or
        // setEnabled(0).
        jCheckBoxEnable.setSelected(true);
        jCheckBoxEnable.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jCheckBoxEnable_Text"));
        jPanelControls.setMinimumSize(new Dimension(178, 38));
        jPanelControls.setPreferredSize(new Dimension(178, 38));
        jPanelControls.setLayout(flowLayout1);
        jTextFieldPktRateSusp.setText("");
        jTextFieldPktRateSusp.setPreferredSize(new Dimension(6, 22));
        jPanelRateLimit.setLayout(xYLayout11);
        jPanelRateLimit.setBorder(titledBorder9);
        jLabelRateLimitBlockTime1.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelRateLimitBlockTime1_Text"));
        jLabelPktRateSusp.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelPktRateSusp_Text") + ":");
        jLabelRateLimitAction1.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelRateLimitAction1_Text"));
        jLabelRateLimitValue1.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelRateLimitValue1_Text"));
        jTextFieldByteValueSusThr.setText("");
        jLabelByteRateSusThr.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelByteRateSusThr_Text") + ":");
        // Threat block-time fields start enabled because their combos open on block, the first
        // entry of sThreatAction. The combo handlers below keep them in step when the action
        // changes.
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
        jScrollPaneFP.setPreferredSize(new Dimension(570, 450));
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
        jLabelCheckOnPort.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelCheckOnPort_ToolTipText"));
        // The source network combo and the custom fields start disabled because the Any radios
        // start selected. The radio item handlers enable them when their radio is chosen.
        jComboBoxCheckOnIPDB.setEnabled(false);
        jComboBoxCheckOnIPDB.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelCheckOnIP_ToolTipText"));
        jLabelCheckOnIP.setText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelCheckOnIP_Text") + ":");
        jLabelCheckOnIP.setLabelFor(jRadioButtonCheckOnIPDB);
        jLabelCheckOnIP.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelCheckOnIP_ToolTipText"));
        jRadioButtonCheckOnIPAny.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelCheckOnIP_ToolTipText"));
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
        // The SYN block-time fields start disabled because the SYN combos open on notify, the
        // first entry of sAction. Choosing block in the combo, or parsing a stored block time,
        // enables them.
        jTextFieldSynFldThrsldBlockTime.setEnabled(false);
        jLabelSynThrNetworkPendingPer1.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelSynThrNetworkPendingPer1_Text"));
        jLabelSynFldThrsldAction.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelSynFldThrsldAction_Text") + ":");
        jPanelSynThr.setLayout(xYLayout9);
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
        jLabelLogTimeThr.setDisplayedMnemonic(RuntimeVars.
                getNativeLangString("DialogTAInAddEdit_jLabelLogTimeThr_Mnemonic").charAt(0));
        jLabelLogTimeThr.setLabelFor(jTextFieldQueueThres);
        jLabelLogTimeThr.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelLogTimeThr_Text") + ":");
        jLabelLogTimeThr.setToolTipText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelLogTimeThr_ToolTipText"));
        jLabelSecs.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelSecs_Text"));
        jLabelSecs.setToolTipText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelLogTimeThr_ToolTipText"));
        jLabelSecs.setPreferredSize(new Dimension(400, 16));
        jTextFieldQueueThres.setToolTipText("");
        // Default log time threshold of 60, shown next to the seconds label. checkFields accepts 1
        // to 65535. getDetectStr writes it as logtimethrsld only when the field is not blank.
        jTextFieldQueueThres.setText("60");
        jTextFieldQueueLen.setToolTipText("");
        // Default log queue length of 100, also validated to 1 to 65535 and written as logthrsld.
        jTextFieldQueueLen.setText("100");
        jLabelLogQueLen.setToolTipText("");
        jLabelLogQueLen.setText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelLogQueLen_Text") + ":");
        jLabelLogQueLen.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelLogQueLen_ToolTipText"));
        jLabelLogQueLen.setDisplayedMnemonic(RuntimeVars.
                getNativeLangString("DialogTAInAddEdit_jLabelLogQueLen_Mnemonic").charAt(0));
        jLabelLogQueLen.setLabelFor(jTextFieldQueueLen);
        // All four Not boxes start disabled, matching the Any radio selected in each group.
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
        // The issue mask box gets a listener so that checking or clearing it enables or disables
        // the false-positive tab.
        jCheckBoxIssueMask.addItemListener(new DialogTAOutAddEdit_jCheckBoxIssueMask_itemAdapter(this));
        jComboBoxProtocol.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelProtocol_ToolTipText"));
        jLabelProtocol.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelProtocol_ToolTipText"));
        jLabelProtocol.setDisplayedMnemonic(RuntimeVars.
                getNativeLangString("DialogTAInAddEdit_jLabelProtocol_Mnemonic").charAt(0));
        jLabelProtocol.setLabelFor(jComboBoxProtocol);
        // The protocol combo gets a listener because switching away from TCP must disable every
        // SYN flood control on both threshold tabs.
        jComboBoxProtocol.addItemListener(new DialogTAOutAddEdit_jComboBoxProtocol_itemAdapter(this));
        jPanelCT.setMinimumSize(new Dimension(438, 480));
        jPanelCT.setPreferredSize(new Dimension(438, 480));
        jTextFieldConnRateThreatBlockTime.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTextFieldConnRateThreatBlockTime_Text"));
        jLabelConnRateSusp.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelConnRateSusp_Text") + ":");
        jLabelConnRateThreat.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelConnRateThreat_Text") + ":");
        jTextFieldConnRateSusp.setText("");
        jTextFieldConnRateThreat.setText("");
        // Clears the text set from a localized string earlier in this method, so this block-time
        // field opens blank like the others.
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
        addWindowListener(new DialogTAOutAddEdit_this_windowAdapter(this));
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
        // The filter panel holds the tabs in its centre and the OK and Cancel row at its bottom.
        // The panel is then put at the north of the content pane.
        jPanelFilterMain.add(jTabbedPaneFilter, BorderLayout.CENTER);
        jPanelFilterMain.add(jPanelControls, BorderLayout.SOUTH);
        jPanelControls.add(jButtonOk, null);
        jPanelControls.add(jButtonCancel, null);
        // Connection threshold panel layout: the column headings sit at y 0, the suspicious value
        // on the row near y 22, and the threat value, action combo, block time and seconds label
        // on the row near y 50.
        jPanelConnThr.add(jLabelConnThrsldSusp, new XYConstraints(14, 23, 178, 25));
        jPanelConnThr.add(jTextFieldConnThrsldSusp, new XYConstraints(209, 22, 55, 22));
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
        // The threshold tab stacks three panels vertically: connection thresholds at the top, rate
        // limits from y 106 and SYN flood from y 325.
        jPanelCT.add(jPanelSynThr, new XYConstraints(9, 325, 429, -1));
        jPanelSynThr.add(jLabelSynFldThrsldBlockTime, new XYConstraints(17, 80, 102, 23));
        jPanelSynThr.add(jLabelSynFldThrsldAction, new XYConstraints(17, 50, 110, 25));
        jPanelSynThr.add(jLabelSynFldThrsldRatio, new XYConstraints(17, 30, 132, -1));
        jPanelSynThr.add(jLabelSynFldThrsld, new XYConstraints(17, 9, 75, -1));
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
        // The rate limit panel holds four rows: connection rate, packet rate and byte rate. Each
        // suspicious row has only a value; each threat row adds an action combo, a block-time
        // field and a seconds label.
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
        // Connection threshold panel placed at the top of the threshold tab, above the rate limit
        // panel added earlier.
        jPanelCT.add(jPanelConnThr, new XYConstraints(7, 0, 523, 103));
        // General tab layout from the top: enabled box, filter ID, name, application, the source
        // selector panel (jPanel4) at y 116, the To panel at y 332, then checked net, minimum
        // connection threshold, the two log settings and the issue mask box.
        jPanelGeneralMain.add(jTextFieldFilterID, new XYConstraints(127, 28, 79, 22));
        jPanelGeneralMain.add(jTextFieldFilterName, new XYConstraints(127, 57, 222, -1));
        jPanelGeneralMain.add(jLabelFilterName, new XYConstraints(5, 58, -1, -1));
        jPanelGeneralMain.add(jLabelFilterID, new XYConstraints(5, 28, 72, 22));
        jPanelGeneralMain.add(jCheckBoxEnable, new XYConstraints(97, 0, 67, 26));
        // jPanel4 holds the source side: the IP radios (Any, network, custom), the port radios,
        // the protocol combo, and a Not box beside each custom field.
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
        // jPanelTo mirrors jPanel4 for the destination side, without a protocol combo.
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
        // Insertion order fixes the tab indexes: general 0, thresholds 1, false positive 2.
        // jCheckBoxIssueMask_itemStateChanged depends on index 2.
        jTabbedPaneFilter.add(jScrollPaneGeneral,
                RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_General_Text"));
        jTabbedPaneFilter.add(jScrollPaneCT,
                RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_Conn_Text"));
        jTabbedPaneFilter.add(jScrollPaneFP,
                RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_FP_Text"));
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
        // The false-positive tab shows the five issue-mask boxes at the top, then panels laid out
        // like the main tab: connection thresholds at y 120, rate limits at y 231 and SYN flood at
        // y 446.
        jPanelFP.add(jLabel1, new XYConstraints(21, 6, 93, 19));
        jPanelFP.add(jCheckBoxDP, new XYConstraints(99, 94, 121, -1));
        jPanelFP.add(jCheckBoxSIP, new XYConstraints(99, 21, 136, -1));
        jPanelFP.add(jCheckBoxDIP, new XYConstraints(99, 39, 159, -1));
        jPanelFP.add(jCheckBoxProtocol, new XYConstraints(99, 57, 157, -1));
        jPanelFP.add(jCheckBoxSP, new XYConstraints(99, 76, -1, -1));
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
        // The content pane gets the whole filter panel. pack in the constructor sizes the dialog
        // around it.
        getContentPane().add(jPanelFilterMain, BorderLayout.NORTH);
        // Grouping makes choosing one radio deselect the others. The item handlers below see that
        // deselection and disable the custom fields, Not boxes and combos of the radio that lost
        // its selection.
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
        // The seconds labels of the false-positive panels are added last. Their order among
        // siblings does not matter with fixed coordinates.
        jPanelConnThrNetwork1.add(jLabelFPConnThrsldThreatBlockTimeUnit, new XYConstraints(419, 47, 83, 22));
        jPanelRateLimit2.add(jLabelFPConnRateThreatBlockTimeUnit, new XYConstraints(416, 48, 83, 22));
        jPanelRateLimit2.add(jLabelFPPktRateThreatBlockTimeUnit, new XYConstraints(417, 103, 83, 22));
        jPanelRateLimit2.add(jLabelFPByteRateThreatBlockTimeUnit, new XYConstraints(417, 155, 83, 22));
        jPanelSynThrNetwork2.add(jLabelFPSynFldThrsldBlockTimeUnit, new XYConstraints(246, 81, 83, 22));

        // The blank entry at index 0 has an empty name. getDetectStr writes no app_name or app_id
        // while it is selected, so the default is a filter bound to no application.
        jComboBoxAppName.insertItemAt(new SimpleObject(0, ""), 0); // empty item
        jComboBoxAppName.setSelectedIndex(0);
    }

/**
 * Holds the Swing input fields of the threshold dialog and the methods that
 * validate them, building up a combined error text.
 */

	/**
	 * This method prepare the error text for all the fields
	 * 
	 * @return String - errorText
	 */ 
	public String checkFields()
	{
		// Messages are collected in a fixed order: general fields, then the five main threshold
		// groups, then the five false-positive groups, and finally the at-least-one rule that
		// depends on the flags set along the way. The custom IP and port fields are checked only
		// while their Custom radio is selected, so text left in a disabled custom field is ignored
		// here and also by getSelectorStr.
		String errorTxt = "";
		// Both flags are only ever set to true by the check methods. They must be cleared here, or
		// a threshold deleted since the last OK press would still count as filled.
		connThresholdAtleastOneCheck = false;
		issueMaskThresholdAtleaseOneCheck = false;
		// Checking filter name field
		errorTxt = errorTxt + FieldValidator.validateString(jLabelFilterName.getText(),jTextFieldFilterName.getText(),true,255);
		// Checking checked net field
		errorTxt = errorTxt + FieldValidator.validateString(jLabelSnet.getText(),jTextFieldSnet.getText(),true,20);
		// Checking CheckOnIP custom field 
		if(jRadioButtonCheckOnIPCustom.isSelected())
			errorTxt = errorTxt + FieldValidator.validateIPAddress(jLabelCheckOnIP.getText(),jTextFieldCheckOnIPCustom.getText(),true);
		// Checking ToIP custom field
		if(jRadioButtonToIPCustom.isSelected())
			errorTxt = errorTxt + FieldValidator.validateIPAddress(jLabelToIP.getText(),jTextFieldToIPCustom.getText(),true);
		// Checking CheckOnPort custom field
		if(jRadioButtonCheckOnPortCustom.isSelected())
			errorTxt = errorTxt + FieldValidator.validatePortWithRange(jLabelCheckOnPort.getText(),jTextFieldCheckOnPortCustom.getText(),true);
		// Checking ToPort custom field
		if(jRadioButtonToPortCustom.isSelected())
			errorTxt = errorTxt + FieldValidator.validatePortWithRange(jLabelToPort.getText(),jTextFieldToPortCustom.getText(),true);
		// Checking Queue Length Field
		errorTxt = errorTxt + FieldValidator.validateInteger(jLabelLogQueLen.getText(),jTextFieldQueueLen.getText(),true,1,65535);
		// Checking log time threshold
		errorTxt = errorTxt + FieldValidator.validateInteger(jLabelLogTimeThr.getText(),jTextFieldQueueThres.getText(),true,1,65535);
		// Checking Minimum connection threshold field 
		errorTxt = errorTxt + FieldValidator.validateInteger(jLabelMinConnThr.getText(),jTextFieldMinConThr.getText(),true,1,65535);

		// Each check returns its own messages and may set one flag. The main checks always run and
		// set connThresholdAtleastOneCheck when any of their fields holds text.
		errorTxt = errorTxt + checkConnThr();
		errorTxt = errorTxt + checkConnRateThr();
		errorTxt = errorTxt + checkPacketRateThr();
		errorTxt = errorTxt + checkByteRateThr();
		errorTxt = errorTxt + checkSynFlood();
		// The false-positive checks return empty text at once while the issue mask is clear. Only
		// when it is checked do they validate and set issueMaskThresholdAtleaseOneCheck.
		errorTxt = errorTxt + checkFPConnThr();
		errorTxt = errorTxt + checkFPConnRateThr();
		errorTxt = errorTxt + checkFPPacketRateThr();
		errorTxt = errorTxt + checkFPByteRateThr();
		errorTxt = errorTxt + checkFPSynFlood();
		
		// Worked cases: nothing filled gives the general message, whatever the mask. Only main
		// thresholds filled with the mask on gives the false-positive message. Only a
		// false-positive threshold filled with the mask on gives neither, because the issue flag
		// alone passes the first test. Main thresholds with the mask off also pass.
		if(!connThresholdAtleastOneCheck && !issueMaskThresholdAtleaseOneCheck)
			errorTxt = errorTxt + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_Atleast_One_Thre");
		else if(!issueMaskThresholdAtleaseOneCheck && jCheckBoxIssueMask.isSelected())
			errorTxt = errorTxt + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_FP_Atleast_One_Thre");
		
		// An empty string means every field passed. jButtonOk_actionPerformed compares the result
		// with the empty string and shows any other text as the body of the error dialog.
		return errorTxt;
	}

	/**
	 * This method prepares the error text for Connection threshold all the fields
	 * 
	 * @return String - errorText
	 */ 
	public String checkConnThr()
	{
		// Unlike the other checks, this one parses with Integer.parseInt itself instead of
		// FieldValidator. A non-number and an out-of-range number therefore add the same message.
		String str = "";

		// To check the suspicious field of Connection Threshold
		if(!jTextFieldConnThrsldSusp.getText().trim().equals(""))
		{
			try
			{
				// The flag is set before parsing, so even invalid text counts as an entered
				// threshold for the at-least-one rule. The invalid value is reported by this
				// method instead.
				connThresholdAtleastOneCheck = true;
				int tmp = Integer.parseInt(jTextFieldConnThrsldSusp.getText().trim());

				// Accepted range is 1 to 65535. For example, 0 or 70000 adds the message, while
				// 500 adds nothing.
				if((tmp < 1) || (tmp > 65535))
					str = str + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_conn_thr1");
			}
			catch(NumberFormatException e)
			{
				// Reached for text with non-digit characters and for digit strings too large for
				// an int, such as 99999999999, because parseInt rejects both.
				str = str + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_conn_thr1");
			}							    
		}
		
			// To check the threat field of Connection Threshold
			if(!jTextFieldConnThrsldThreat.getText().trim().equals(""))
			{
				try
				{
					connThresholdAtleastOneCheck = true;
					int tmp = Integer.parseInt(jTextFieldConnThrsldThreat.getText().trim());

					if((tmp < 1) || (tmp > 65535))
						str = str + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_conn_thr2");
				}
				catch(NumberFormatException e)
				{
					str = str + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_conn_thr2");
				}

				// Block requires a block time, while limit leaves the block-time field optional. A
				// blank block time with block adds the mandatory message, and the range check
				// below is then skipped because the field is empty.
				if(jComboBoxConnThrsldThreat.getSelectedItem().equals("block") && jTextFieldConnThrsldThreatBolckTime.getText().trim().length() < 1)
					str = str + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_BT_Mandatory");

				// This block-time check sits inside the threat branch, so a block time typed
				// without a threat value is never validated. getConnectionThresholds does not
				// write it either.
				if(!jTextFieldConnThrsldThreatBolckTime.getText().trim().equals(""))
				{
					try
					{
						connThresholdAtleastOneCheck = true;
						// Same 1 to 65535 range as the thresholds. For example, 60 passes, while 0
						// or a value with letters adds the block-time message.
						int tmp = Integer.parseInt(jTextFieldConnThrsldThreatBolckTime.getText().trim());

						if((tmp < 1) || (tmp > 65535))
							str = str + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_conn_thr2_blocktime");
					}
					catch(NumberFormatException e)
					{
						str = str + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_conn_thr2_blocktime");
					}
				}
			}
			return str;
	}

	/**
	 * This method prepares the error text for false positive connection threshold all the fields
	 * 
	 * @return String - errorText
	 */ 
	public String checkFPConnThr()
	{
		// With the issue mask clear, the false-positive fields are skipped even if they still hold
		// text, and the issue flag stays false. That matches getFPConnectionThresholds, which
		// writes nothing in that state.
		if(!jCheckBoxIssueMask.isSelected())
			return "";
		
		String str = "";
		// To check the suspicious field of Connection Threshold
		if(!jTextFieldFPConnThrsldSusp.getText().trim().equals(""))
		{
			issueMaskThresholdAtleaseOneCheck = true;
			// Every false-positive message is prefixed with the false-positive tab name and a
			// colon, so it can be told apart from the identical message for the main tab.
			str = str + FieldValidator.validateInteger(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_FP_Text") + ":" + jLabelFPConnThrsldSusp.getText(),jTextFieldFPConnThrsldSusp.getText(),true,1,65535);
		}

		// To check the threat field of Connection Threshold
		if(!jTextFieldFPConnThrsldThreat.getText().trim().equals(""))
		{
			issueMaskThresholdAtleaseOneCheck = true;
			str = str + FieldValidator.validateInteger(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_FP_Text") + ":" + jLabelFPConnThrsldThreat.getText(),jTextFieldFPConnThrsldThreat.getText(),true,1,65535);

			// Same block rule as checkConnThr: with block selected, an empty block time adds the
			// mandatory message under the false-positive prefix.
			if(jComboBoxFPConnThrsldThreat.getSelectedItem().equals("block") && jTextFieldFPConnThrsldThreatBlockTime.getText().trim().length() < 1)
				str = str + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_FP_Text") + ":" + RuntimeVars.getNativeLangString("DialogTAInAddEdit_BT_Mandatory");

			if(!jTextFieldFPConnThrsldThreatBlockTime.getText().trim().equals(""))
			{					
				issueMaskThresholdAtleaseOneCheck = true;
				// The block time is validated against 1 to 65535 and reported under the threat
				// label with the false-positive prefix.
				str = str + FieldValidator.validateInteger(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_FP_Text") + ":" + jLabelFPConnThrsldThreat.getText(),jTextFieldFPConnThrsldThreatBlockTime.getText(),true,1,65535);
			}
		}

		return str;
	}

	/**
	 * This method prepares the error text for Connection Rate threshold all the fields
	 * 
	 * @return String - errorText
	 */ 
	public String checkConnRateThr()
	{
		// Same shape as the other rate checks: a suspicious value on its own, and a threat value
		// with action and block time. Each value goes to FieldValidator.validateInteger with
		// bounds 1 and 65535, and its result is appended.
		String str = "";
		
		// To check the suspicious field of Connection Rate Threshold
		if(!jTextFieldConnRateSusp.getText().trim().equals(""))
		{
			// Any non-blank text sets the flag before validation, so an invalid value still counts
			// for the at-least-one rule and is reported by the validator instead.
			connThresholdAtleastOneCheck = true;
			str = str + FieldValidator.validateInteger(jLabelConnRateSusp.getText(),jTextFieldConnRateSusp.getText(),true,1,65535);
		}

		// To check the Threat field of Connection Rate Threshold
		if(!jTextFieldConnRateThreat.getText().trim().equals(""))
		{
			connThresholdAtleastOneCheck = true;
			str = str + FieldValidator.validateInteger(jLabelConnRateThreat.getText(),jTextFieldConnRateThreat.getText(),true,1,65535);

			// With block selected and the block time blank, this adds the connection-rate
			// mandatory message. The range check below then skips the empty field.
			if(jComboBoxConnRateThreat.getSelectedItem().equals("block") && jTextFieldConnRateThreatBlockTime.getText().trim().length() < 1)
				str = str + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_ConnRate_BT_Mandatory");

			if(!jTextFieldConnRateThreatBlockTime.getText().trim().equals(""))
			{
				connThresholdAtleastOneCheck = true;
				// The block time is validated only when it holds text. It is labelled with its own
				// localized name rather than a label text.
				str = str + FieldValidator.validateInteger(RuntimeVars.getNativeLangString("DialogTAInAddEdit_ConnRate_BT"),jTextFieldConnRateThreatBlockTime.getText(),true,1,65535);
			}
		}
		
		return str;
	}

	/**
	 * This method prepares the error text for Packet Rate threshold all the fields
	 * 
	 * @return String - errorText
	 */ 
	public String checkPacketRateThr()
	{
		// Packet-rate counterpart of checkConnRateThr, with the same optional suspicious value,
		// the same block rule and the same range.
		String str = "";
		// To check the suspicious field of Packet Rate Threshold
		if(!jTextFieldPktRateSusp.getText().trim().equals(""))
		{
			connThresholdAtleastOneCheck = true;
			str = str + FieldValidator.validateInteger(jLabelPktRateSusp.getText(),jTextFieldPktRateSusp.getText(),true,1,65535);
		}

		// To check the Threat field of Packet Rate Threshold
		if(!jTextFieldPktValThreatThr.getText().trim().equals(""))
		{
			connThresholdAtleastOneCheck = true;
			str = str + FieldValidator.validateInteger(jLabelPktRateThreat.getText(),jTextFieldPktValThreatThr.getText(),true,1,65535);
			// Block needs a block time. For example, threat 300 with block and an empty block time
			// adds the packet-rate mandatory message.
			if(jComboBoxPktActionThreatThr.getSelectedItem().equals("block") && jTextFieldPktBlockTimeThreatThr.getText().trim().length() < 1)
				str = str + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_PktRate_BT_Mandatory");		

			if(!jTextFieldPktBlockTimeThreatThr.getText().trim().equals(""))
			{
				connThresholdAtleastOneCheck = true;
				// Runs only when the block-time field holds text, so a blank field with limit adds
				// nothing.
				str = str + FieldValidator.validateInteger(RuntimeVars.getNativeLangString("DialogTAInAddEdit_PktRate_BT"),jTextFieldPktBlockTimeThreatThr.getText(),true,1,65535); 
			}
		}
		
		return str;
	}

	/**
	 * This method prepares the error text for Byte Rate threshold all the fields
	 * 
	 * @return String - errorText
	 */ 
	public String checkByteRateThr()
	{
		// Byte-rate counterpart of checkConnRateThr, with the same optional suspicious value, the
		// same block rule and the same range.
		String str = "";
		// To check the suspicious field of Byte Rate Threshold
		if(!jTextFieldByteValueSusThr.getText().trim().equals(""))
		{
			connThresholdAtleastOneCheck = true;
			str = str + FieldValidator.validateInteger(jLabelByteRateSusThr.getText(),jTextFieldByteValueSusThr.getText(),true,1,65535);
		}

		// To check the Threat field of Byte Rate Threshold
		if(!jTextFieldByteValueThreatThr.getText().trim().equals(""))
		{
			connThresholdAtleastOneCheck = true;
			str = str + FieldValidator.validateInteger(jLabelByteRateThreatThr.getText(),jTextFieldByteValueThreatThr.getText(),true,1,65535);

			// With block selected and the block time blank, this adds the byte-rate mandatory
			// message.
			if(jComboBoxByteActionThreatThr.getSelectedItem().equals("block") && jTextFieldByteBlockTimeThreatThr.getText().trim().length() < 1)
				str = str + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_ByteRate_BT_Mandatory");

			if(!jTextFieldByteBlockTimeThreatThr.getText().trim().equals(""))
			{
				connThresholdAtleastOneCheck = true;
				str = str + FieldValidator.validateInteger(RuntimeVars.getNativeLangString("DialogTAInAddEdit_ByteRate_BT"),jTextFieldByteBlockTimeThreatThr.getText(),true,1,65535); 
			}
		}
		return str;
	}
	
	/**
	 * This method prepares the error text for false positive Connection Rate threshold all the fields
	 * 
	 * @return String - errorText
	 */ 
	public String checkFPConnRateThr()
	{
		// Returns empty text while the issue mask is clear, so the false-positive connection-rate
		// fields count neither as errors nor as entered thresholds.
		if(!jCheckBoxIssueMask.isSelected())
			return "";
		
		String str = "";
		
		// To check the suspicious field of False Positive Connection Rate Threshold
		if(!jTextFieldFPConnRateSusp.getText().trim().equals(""))
		{
			issueMaskThresholdAtleaseOneCheck = true;
			str = str + FieldValidator.validateInteger(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_FP_Text") + ":" + jLabelFPConnRateSusp.getText(),jTextFieldFPConnRateSusp.getText(),true,1,65535);
		}

		// To check the Threat field of False Positive Connection Rate Threshold
		if(!jTextFieldFPConnRateThreat.getText().trim().equals(""))
		{
			issueMaskThresholdAtleaseOneCheck = true;
			// Messages carry the false-positive tab prefix, as in the other false-positive checks.
			str = str + FieldValidator.validateInteger(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_FP_Text") + ":" + jLabelFPConnRateThreat.getText(),jTextFieldFPConnRateThreat.getText(),true,1,65535);

			// Block needs a block time, as on the main tab, with a message specific to the
			// false-positive connection rate.
			if(jComboBoxFPConnRateThreat.getSelectedItem().equals("block") && jTextFieldFPConnRateThreatBlockTime.getText().trim().length() < 1)
				str = str + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_FPConnRate_BT_Mandatory");

			if(!jTextFieldFPConnRateThreatBlockTime.getText().trim().equals(""))
			{
				// No flag is set here, because the enclosing threat branch has already set it.
				str = str + FieldValidator.validateInteger(RuntimeVars.getNativeLangString("DialogTAInAddEdit_FPConnRate_BT"),jTextFieldFPConnRateThreatBlockTime.getText(),true,1,65535); 
			}				
		}
		
		return str;
	}

/**
 * Add/edit dialog for traffic anomaly filters. Provides the threshold checks for
 * packet rate, byte rate, SYN flood and their false-positive variants, and the
 * handling of the OK button that fills in the filter.
 */


	public String checkFPPacketRateThr()
	{
		// Returns empty text while the issue mask is clear, like the other false-positive checks.
		if (!jCheckBoxIssueMask.isSelected())
			return "";
		String str = "";

		// FALSE POSITIVE PACKET RATE SUSPICIOUS THRESHOLD
		if (!jTextFieldFPPktRateSusp.getText().trim().equals(""))
		{
			// This flag is only ever set to true in these checks; checkFields clears it before
			// each run.
			issueMaskThresholdAtleaseOneCheck = true;
			str = str + FieldValidator.validateInteger(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_FP_Text") + ":" + jLabelFPPktRateSusp.getText() , jTextFieldFPPktRateSusp.getText(), true, 1, 65535);
		}
		// FALSE POSITIVE PACKET RATE THREAT THRESHOLD
		if (!jTextFieldFPPktRateThreat.getText().trim().equals(""))
		{
			issueMaskThresholdAtleaseOneCheck = true;
			str = str + FieldValidator.validateInteger(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_FP_Text") + ":" + jLabelFPPktRateThreat.getText() , jTextFieldFPPktRateThreat.getText(), true, 1, 65535);
			// Block needs a block time. An empty one adds the false-positive packet-rate mandatory
			// message.
			if (jComboBoxFPPktRateThreat.getSelectedItem().equals("block") && jTextFieldFPPktRateThreatBlockTime.getText().trim().length() < 1)
				str = str + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_FPPktRate_BT_Mandatory");
			// A non-blank block time is validated against 1 to 65535 under its own localized
			// label.
			if (!jTextFieldFPPktRateThreatBlockTime.getText().trim().equals(""))
				str = str + FieldValidator.validateInteger(RuntimeVars.getNativeLangString("DialogTAInAddEdit_FPPktRate_BT"), jTextFieldFPPktRateThreatBlockTime.getText(), true, 1, 65535);
		}

		return str;
	}

	public String checkFPByteRateThr()
	{
		// Returns empty text while the issue mask is clear.
		if (!jCheckBoxIssueMask.isSelected())
			return "";
		String str = "";

		// FALSE POSITIVE BYTE RATE SUSPICIOUS THRESHOLD
		if (!jTextFieldFPByteRateSusp.getText().trim().equals(""))
		{
			issueMaskThresholdAtleaseOneCheck = true;
			str = str + FieldValidator.validateInteger(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_FP_Text") + ":" + jLabelFPByteRateSusp.getText() , jTextFieldFPByteRateSusp.getText(), true, 1, 65535);
		}
		// FALSE POSITIVE BYTE RATE THREAT THRESHOLD
		if (!jTextFieldFPByteRateThreat.getText().trim().equals(""))
		{
			issueMaskThresholdAtleaseOneCheck = true;
			str = str + FieldValidator.validateInteger(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_FP_Text") + ":" + jLabelFPByteRateThreat.getText() , jTextFieldFPByteRateThreat.getText(), true, 1, 65535);
			// Block needs a block time. An empty one adds the false-positive byte-rate mandatory
			// message.
			if (jComboBoxFPByteRateThreat.getSelectedItem().equals("block") && jTextFieldFPByteRateThreatBlockTime.getText().trim().length() < 1)
				str = str + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_FPByteRate_BT_Mandatory");
			// A non-blank block time is validated against 1 to 65535 under its own localized
			// label.
			if (!jTextFieldFPByteRateThreatBlockTime.getText().trim().equals(""))
				str = str + FieldValidator.validateInteger(RuntimeVars.getNativeLangString("DialogTAInAddEdit_FPByteRate_BT"), jTextFieldFPByteRateThreatBlockTime.getText(), true, 1, 65535);
		}

		return str;
	}

	public String checkSynFlood()
	{
		// Only the threshold value switches the SYN group on; ratio, action and block time are
		// checked only when it is filled. The SYN action list includes notify, unlike the other
		// threat combos.
		String str = "";
		// Syn Flood Threshold Check
		if (!jTextFieldSynFldThrsld.getText().trim().equals(""))
		{
			connThresholdAtleastOneCheck = true;
			str = str + FieldValidator.validateInteger(RuntimeVars.getNativeLangString("DialogTAInAddEdit_Invalid_syn"), jTextFieldSynFldThrsld.getText(), true, 1, 65535);
			// With block selected and the block time blank, this adds the SYN mandatory message.
			// The block-time check further down also runs for block, whether the field is blank or
			// not.
			if (jComboBoxSynFldThrsldAction.getSelectedItem().equals("block") && jTextFieldSynFldThrsldBlockTime.getText().trim().length() < 1)
				str = str + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_Syn_BT_Mandatory");
			// The ratio is optional. When present it must be 1 to 65535 and also counts for the
			// at-least-one rule.
			if (!jTextFieldSynFldThrsldRatio.getText().trim().equals(""))
			{
				connThresholdAtleastOneCheck = true;
				str = str + FieldValidator.validateInteger(jLabelSynFldThrsldRatio.getText(), jTextFieldSynFldThrsldRatio.getText(), true, 1, 65535);
			}
			// Syn Flood Threshold BlockTime Check
			if (jComboBoxSynFldThrsldAction.getSelectedItem().equals("block"))
				str = str + FieldValidator.validateInteger(RuntimeVars.getNativeLangString("DialogTAInAddEdit_Syn_BT"), jTextFieldSynFldThrsldBlockTime.getText(), true, 1, 65535);
		}
		return str;
	}
	public String checkFPSynFlood()
	{
		// Returns empty text while the issue mask is clear.
		if (!jCheckBoxIssueMask.isSelected())
			return "";
		String str = "";
		// FALSE POSITIVE CHECK
		// Syn Flood Threshold Check
		if (!jTextFieldFPSynFldThrsld.getText().trim().equals(""))
		{
			issueMaskThresholdAtleaseOneCheck = true;
			// The threshold value turns the group on and sets the issue flag. It is labelled with
			// the SYN name and the false-positive prefix.
			str = str + FieldValidator.validateInteger(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_FP_Text") + ":" + RuntimeVars.getNativeLangString("DialogTAInAddEdit_Invalid_syn"), jTextFieldFPSynFldThrsld.getText(), true, 1, 65535);

			if (!jTextFieldFPSynFldThrsldRatio.getText().trim().equals(""))
			{
				issueMaskThresholdAtleaseOneCheck = true;
				// The optional ratio is reported under the main tab's ratio label with the
				// false-positive prefix.
				str = str + FieldValidator.validateInteger(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_FP_Text") + ":" + jLabelSynFldThrsldRatio.getText(), jTextFieldFPSynFldThrsldRatio.getText(), true, 1, 65535);
			}

			// This check has no separate mandatory message. With block selected, the block time
			// goes straight to validateInteger with bounds 1 and 65535, even when it is blank.
			if (jComboBoxFPSynFldThrsldAction.getSelectedItem().equals("block"))
				str = str + FieldValidator.validateInteger(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_FP_Text") + ":" + RuntimeVars.getNativeLangString("DialogTAInAddEdit_Syn_BT"), jTextFieldFPSynFldThrsldBlockTime.getText(), true, 1, 65535);
		}

		return str;
	}

	/**
	 * Runs in four steps: allocate an ID and position when the filter is new, validate, copy the
	 * form into trafficAnomalyObj, then hide the dialog. Any error in the first two steps shows a
	 * message and leaves the dialog open with its input intact.
	 */
	void jButtonOk_actionPerformed(ActionEvent e)
	{
		// A filter with ID 0 is treated as new, just like a null one. After a successful
		// allocation the ID is nonzero, so pressing OK again after fixing validation errors skips
		// this block and keeps the same ID.
		if (trafficAnomalyObj == null || trafficAnomalyObj.getFilterid() == 0)
		{

			// The new object replaces any passed-in filter whose ID is 0.
			trafficAnomalyObj = new Trafficfilters();

			// set Filter ID and position
			try {
				DatabaseAccess dbAccess = new DatabaseAccess();

				// If connect returns false, no ID or position is assigned and the filter ID stays
				// 0. The method still goes on to validation, and disconnect below is still called.
				if (dbAccess.connect()) {
					String query = DatabaseQueryBuilder.queryForDialogTAInAddEditjButtonOkMaxFilterID();
					ResultSet r = dbAccess.executeQuery(query);

					// Moves to the first result row. getInt(1) then reads its first column as the
					// highest existing filter ID.
					r.next();
					// A 0 there starts numbering at 400000; otherwise the next ID is one above, so
					// 400007 gives 400008. The text field is set too, because getDetectStr writes
					// the fid key from that field, not from the object.
					if (r.getInt(1) == 0) {
						jTextFieldFilterID.setText("400000");
						trafficAnomalyObj.setFilterid(400000);
					} else {
						jTextFieldFilterID.setText(new Integer(
								(r.getInt(1) + 1)).toString());
						trafficAnomalyObj.setFilterid(r.getInt(1) + 1);
					}

					// The position comes from a second query for the current sensor: its first
					// column plus one, so 12 gives 13 and 0 gives 1.
					query = DatabaseQueryBuilder.queryForDialogTAOutAddEditjButtonOkMaxPos(RuntimeVars.sensorObj.getSensorid());
					ResultSet r2 = dbAccess.executeQuery(query);
					r2.next();
					trafficAnomalyObj.setPos(r2.getInt(1) + 1);

					// Both result sets are closed only on the success path. An SQLException leaves
					// through the catch below without closing them or disconnecting.
					r.close();
					r2.close();

				}
				dbAccess.disconnect();
			} catch (SQLException exe) {
				// On a database error the message is shown and the dialog stays open. By then
				// trafficAnomalyObj already holds the fresh object, which Cancel clears.
				exe.printStackTrace();
				new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_PortScan"),RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("The_Following_errors") + RuntimeVars.breakTag + RuntimeVars.startLiTag + exe.getMessage() + RuntimeVars.endHtmlTag,true).setVisible(true);
				return;
			}

		}

		// Validation runs after allocation. A non-empty result is wrapped in the HTML error header
		// and shown, and the form keeps its input.
		String err = checkFields();
		if (!err.equals(""))
		{
			new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_PortScan"),RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("The_Following_errors") + RuntimeVars.breakTag + err + RuntimeVars.endHtmlTag,true).setVisible(true);
			return;
		}

		// Any operation string that contains "new" creates a fresh Trafficfilters only when none
		// exists yet, so the ID and position allocated above are kept.
		if (operation.indexOf("new") != -1 && trafficAnomalyObj == null)
		{
			trafficAnomalyObj = new Trafficfilters();
		}

		// Address1 gets ANY, a network macro, or the raw custom source text. Unlike
		// getSelectorStr, the Not box is not applied here, so a negated address is stored without
		// its exclamation mark in this field.
		String sScanOn = "ANY";
		if (jRadioButtonCheckOnIPDB.isSelected())
		{
			if (jComboBoxCheckOnIPDB.getSelectedItem().toString().equalsIgnoreCase("Internal"))
				sScanOn = "$INT_NET";
			else if (jComboBoxCheckOnIPDB.getSelectedItem().toString().equalsIgnoreCase("External"))
				sScanOn = "$EXT_NET";
		}
		else if (jRadioButtonCheckOnIPCustom.isSelected())
		{
			sScanOn = jTextFieldCheckOnIPCustom.getText();
		}

		// Uses the sensor from RuntimeVars.sensorObj, the same one the position query used.
		trafficAnomalyObj.setSensorid(RuntimeVars.sensorObj.getSensorid());
		trafficAnomalyObj.setFiltername(jTextFieldFilterName.getText().trim());
		trafficAnomalyObj.setProtocol(jComboBoxProtocol.getSelectedItem().toString());
		trafficAnomalyObj.setSnet(jTextFieldSnet.getText().trim());
		trafficAnomalyObj.setPktdir(1);
		// The filter string is built after validation and after the ID field was set above, so its
		// fid key carries the newly allocated ID.
		trafficAnomalyObj.setFilterstr(getDetectStr());
		trafficAnomalyObj.setAddress1(sScanOn);

		// The port defaults to ANY and takes the trimmed custom source-port text only while the
		// Custom radio is selected. The Not box is not applied here either.
		trafficAnomalyObj.setPort("ANY");
		if (jRadioButtonCheckOnPortCustom.isSelected())
			trafficAnomalyObj.setPort(jTextFieldCheckOnPortCustom.getText().trim());

		// Stored as 1 for a checked Enabled box and 0 otherwise, the same values loadInfo reads
		// back.
		trafficAnomalyObj.setEnabled(0);
		if (jCheckBoxEnable.isSelected())
			trafficAnomalyObj.setEnabled(1);

		RuntimeVars.frameMain.startBlinkSync();

		// Only hides the dialog. The caller reads the result from trafficAnomalyObj, which is
		// non-null here and null after Cancel.
		this.setVisible(false);
	}



	/**
	 * Resets the issue mask, then walks the string one key:value; pair at a time and dispatches on
	 * the lower-cased key. Keys with no branch, such as direction and app_id written by
	 * getDetectStr, are skipped without error.
	 */
	public void parseDetect(String detect)
	{
		// Starts with the false-positive tab disabled. Any fp_ key found below checks the box
		// again, and the call at the end of the method brings the tab in line with the final
		// state.
		jCheckBoxIssueMask.setSelected(false);
		jCheckBoxIssueMask_itemStateChanged(null);

		// In this pattern, group 1 is the key, group 2 optional comparison characters, groups 4
		// and 6 optional double quotes, and group 5 the value up to the next semicolon or quote.
		// For example, in TRFANMLY=fid:400008;snet:corp; the first match is fid with value 400008,
		// because TRFANMLY is followed by an equals sign rather than a colon.
		Regex reg = Regex.perlCode("/(\\w+):([>=<]*)(\\s*)(\"*)([^;\"]+)(\"*);/i");
		int cmdSrchCnt = 1;
		// Each pass handles one match. detect is replaced by the text to the right of that match
		// at the bottom of the loop, so no pair is read twice and the loop ends when no pair
		// remains.
		while (reg.search(detect))
		{
			if (reg.stringMatched(1).toLowerCase().equals("fid"))
			{
				// Overrides the ID loaded from the object, so the text field shows whatever fid
				// the stored string carries.
				jTextFieldFilterID.setText(reg.stringMatched(5));
			}
			else if (reg.stringMatched(1).toLowerCase().equals("snet"))
			{
				jTextFieldSnet.setText(reg.stringMatched(5));
			}
			else if (reg.stringMatched(1).toLowerCase().equals("proto"))
			{
				// Setting a value that is not in sProtocols leaves the current protocol selected,
				// because the combo is not editable.
				jComboBoxProtocol.setSelectedItem(reg.stringMatched(5).toString());
			}
			else if (reg.stringMatched(1).toLowerCase().equals("logthrsld"))
			{
				// logthrsld fills the queue length field and logtimethrsld the time threshold
				// field, the reverse of the mapping used by getDetectStr.
				jTextFieldQueueLen.setText(reg.stringMatched(5).toString());
			}
			else if (reg.stringMatched(1).toLowerCase().equals("logtimethrsld"))
			{
				jTextFieldQueueThres.setText(reg.stringMatched(5).toString());
			}
			else if (reg.stringMatched(1).toLowerCase().equals("dip"))
			{
				// The value any, in any case, selects Any. $INT_NET or internal and $EXT_NET or
				// external select the network radio and combo entry. Anything else is taken as a
				// custom address, where a leading exclamation mark means Not.
				if (reg.stringMatched(5).toLowerCase().equals("any"))
				{
					jRadioButtonToIPAny.setSelected(true);
					jTextFieldToIPCustom.setEnabled(false);
					jComboBoxToIPDB.setEnabled(false);
					jCheckBoxToIPCustomNot.setEnabled(false);
				}
				else if (reg.stringMatched(5).equalsIgnoreCase("$INT_NET") || reg.stringMatched(5).toLowerCase().equalsIgnoreCase("internal"))
				{
					jRadioButtonToIPDB.setSelected(true);
					jComboBoxToIPDB.setSelectedItem("Internal");
					jTextFieldToIPCustom.setEnabled(false);
					jCheckBoxToIPCustomNot.setEnabled(false);
				}
				else if (reg.stringMatched(5).equalsIgnoreCase("$EXT_NET") || reg.stringMatched(5).toLowerCase().equalsIgnoreCase("external"))
				{
					jRadioButtonToIPDB.setSelected(true);
					jComboBoxToIPDB.setSelectedItem("External");
					jTextFieldToIPCustom.setEnabled(false);
					jCheckBoxToIPCustomNot.setEnabled(false);
				}
				else
				{
					jComboBoxToIPDB.setEnabled(false);
					jRadioButtonToIPCustom.setSelected(true);
					jCheckBoxToIPCustomNot.setEnabled(true);
					if (reg.stringMatched(5).indexOf("!") == -1)
					{
						jTextFieldToIPCustom.setText(reg.stringMatched(5));
						jCheckBoxToIPCustomNot.setSelected(false);
					}
					else
					{
						jTextFieldToIPCustom.setText(reg.stringMatched(5).substring(1, reg.stringMatched(5).length()));
						jCheckBoxToIPCustomNot.setSelected(true);
					}
				}
			}
			else if (reg.stringMatched(1).toLowerCase().equals("sip"))
			{
				// Same mapping as dip, but here $INT_NET and $EXT_NET are compared
				// case-sensitively, while the words internal and external are still accepted in
				// any case.
				if (reg.stringMatched(5).toLowerCase().equals("any"))
				{
					jRadioButtonCheckOnIPAny.setSelected(true);
					jTextFieldCheckOnIPCustom.setEnabled(false);
					jCheckBoxCheckOnIPCustomNot.setEnabled(false);
					jComboBoxCheckOnIPDB.setEnabled(false);
				}
				else if (reg.stringMatched(5).equals("$INT_NET") || reg.stringMatched(5).toLowerCase().equals("internal"))
				{
					jRadioButtonCheckOnIPDB.setSelected(true);
					jComboBoxCheckOnIPDB.setSelectedItem("Internal");
					jCheckBoxCheckOnIPCustomNot.setEnabled(false);
					jTextFieldCheckOnIPCustom.setEnabled(false);
				}
				else if (reg.stringMatched(5).equals("$EXT_NET") || reg.stringMatched(5).toLowerCase().equals("external"))
				{
					jRadioButtonCheckOnIPDB.setSelected(true);
					jComboBoxCheckOnIPDB.setSelectedItem("External");
					jCheckBoxCheckOnIPCustomNot.setEnabled(false);
					jTextFieldCheckOnIPCustom.setEnabled(false);
				}
				else
				{
					jComboBoxCheckOnIPDB.setEnabled(false);
					jRadioButtonCheckOnIPCustom.setSelected(true);
					jComboBoxCheckOnIPDB.setEnabled(false);
					if (reg.stringMatched(5).indexOf("!") == -1)
					{
						jTextFieldCheckOnIPCustom.setText(reg.stringMatched(5));
						jCheckBoxCheckOnIPCustomNot.setSelected(false);
					}
					else
					{
						jTextFieldCheckOnIPCustom.setText(reg.stringMatched(5).substring(1, reg.stringMatched(5).length()));
						jCheckBoxCheckOnIPCustomNot.setSelected(true);
					}
					// The custom field and Not box are enabled explicitly here, after their
					// contents are set.
					jCheckBoxCheckOnIPCustomNot.setEnabled(true);
					jTextFieldCheckOnIPCustom.setEnabled(true);
				}
			}
			else if (reg.stringMatched(1).toLowerCase().equals("dp"))
			{
				// Ports have only Any or Custom. For example, !80 gives custom text 80 with Not
				// checked, and 8080 gives 8080 with Not clear.
				if (reg.stringMatched(5).toLowerCase().equals("any"))
				{
					jRadioButtonToPortAny.setSelected(true);
					jTextFieldToPortCustom.setEnabled(false);
					jCheckBoxToPortCustomNot.setEnabled(false);
				}
				else
				{
					jRadioButtonToPortCustom.setSelected(true);
					jCheckBoxToPortCustomNot.setEnabled(true);
					if (reg.stringMatched(5).indexOf("!") == -1)
					{
						jTextFieldToPortCustom.setText(reg.stringMatched(5));
						jCheckBoxToPortCustomNot.setSelected(false);
					}
					else
					{
						jCheckBoxToPortCustomNot.setSelected(true);
						jTextFieldToPortCustom.setText(reg.stringMatched(5).substring(1, reg.stringMatched(5).length()));
					}
				}
			}
			else if (reg.stringMatched(1).toLowerCase().equals("sp"))
			{
				// Source port, handled the same way as dp but for the check-on group.
				if (reg.stringMatched(5).toLowerCase().equals("any"))
				{
					jRadioButtonCheckOnPortAny.setSelected(true);
					jTextFieldCheckOnPortCustom.setEnabled(false);
					jCheckBoxCheckOnPortCustomNot.setEnabled(false);
				}
				else
				{
					jRadioButtonCheckOnPortCustom.setSelected(true);
					jCheckBoxCheckOnPortCustomNot.setEnabled(true);
					if (reg.stringMatched(5).indexOf("!") == -1)
					{
						jTextFieldCheckOnPortCustom.setText(reg.stringMatched(5));
						jCheckBoxCheckOnPortCustomNot.setSelected(false);
					}
					else
					{
						jTextFieldCheckOnPortCustom.setText(reg.stringMatched(5).substring(1, reg.stringMatched(5).length()));
						jCheckBoxCheckOnPortCustomNot.setSelected(true);
					}
				}
			}


/////////////////////////////////
//EVENT PARAMETERS
////////////////////////////////

        else if (reg.stringMatched(1).toLowerCase().equals("conn_thrsld_susp")) {
          // Suspicious values are plain numbers and go straight into their fields. Threat values
          // carry value, action and an optional block time separated by commas, so they are passed
          // to helpers.
          jTextFieldConnThrsldSusp.setText(reg.stringMatched(5));
        }
        else if (reg.stringMatched(1).toLowerCase().equals("conn_thrsld_threat")) {
          // For example, 500,block,60 fills the threat value, selects block and sets the block
          // time.
          parseConnThrsldThreat(reg.stringMatched(5));
        }

        else if (reg.stringMatched(1).toLowerCase().equals("fp_conn_thrsld_susp")) {

          // Only the fp_ keys that set this flag switch the issue mask on; every fp_ key below
          // does so.
          jCheckBoxIssueMask.setSelected(true);

          // Sets only the text. Checking the box above is what lets checkFields and getDetectStr
          // consider this false-positive value later.
          jTextFieldFPConnThrsldSusp.setText(reg.stringMatched(5));
        }
        else if (reg.stringMatched(1).toLowerCase().equals("fp_conn_thrsld_threat")) {

          jCheckBoxIssueMask.setSelected(true);

          parseFPConnThrsldThreat(reg.stringMatched(5));
        }
        else if (reg.stringMatched(1).toLowerCase().equals("conn_rate_susp")) {
          jTextFieldConnRateSusp.setText(reg.stringMatched(5));
        }
        else if (reg.stringMatched(1).toLowerCase().equals("conn_rate_threat")) {
          parseConnRateThreat(reg.stringMatched(5));
        }
        else if (reg.stringMatched(1).toLowerCase().equals("pkt_rate_susp")) {
          jTextFieldPktRateSusp.setText(reg.stringMatched(5));
        }
        else if (reg.stringMatched(1).toLowerCase().equals("pkt_rate_threat")) {
          parsePacketRateThreat(reg.stringMatched(5));
        }
        else if (reg.stringMatched(1).toLowerCase().equals("byte_rate_susp")) {
          jTextFieldByteValueSusThr.setText(reg.stringMatched(5));
        }
        else if (reg.stringMatched(1).toLowerCase().equals("byte_rate_threat")) {
          parseByteRateThreat(reg.stringMatched(5));
        }

        else if (reg.stringMatched(1).toLowerCase().equals("fp_conn_rate_susp")) {

          jCheckBoxIssueMask.setSelected(true);

          jTextFieldFPConnRateSusp.setText(reg.stringMatched(5));
        }
        else if (reg.stringMatched(1).toLowerCase().equals("fp_conn_rate_threat")) {

          jCheckBoxIssueMask.setSelected(true);

          parseFPConnRateThreat(reg.stringMatched(5));
        }
        else if (reg.stringMatched(1).toLowerCase().equals("fp_pkt_rate_susp")) {

          jCheckBoxIssueMask.setSelected(true);

          jTextFieldFPPktRateSusp.setText(reg.stringMatched(5));
        }
        else if (reg.stringMatched(1).toLowerCase().equals("fp_pkt_rate_threat")) {

          jCheckBoxIssueMask.setSelected(true);

          parseFPPacketRateThreat(reg.stringMatched(5));
        }
        else if (reg.stringMatched(1).toLowerCase().equals("fp_byte_rate_susp")) {

          jCheckBoxIssueMask.setSelected(true);

          jTextFieldFPByteRateSusp.setText(reg.stringMatched(5));
        }
        else if (reg.stringMatched(1).toLowerCase().equals("fp_byte_rate_threat")) {

          jCheckBoxIssueMask.setSelected(true);

          parseFPByteRateThreat(reg.stringMatched(5));
        }
        else if (reg.stringMatched(1).toLowerCase().equals("min_conn_thrsld")) {
          // The key is min_conn_thrsld, the same spelling getDetectStr writes.
          jTextFieldMinConThr.setText(reg.stringMatched(5));
        }
        else if (reg.stringMatched(1).toLowerCase().equals("issuemask")) {
          // parseIssueMask also clears the issue mask box. Only fp_ keys that come after it in the
          // string check the box again.
          parseIssueMask(reg.stringMatched(5));
        }
        else if (reg.stringMatched(1).toLowerCase().equals("synfld_thrsld")) {
          parseSynThrsld(reg.stringMatched(5));
        }
        else if (reg.stringMatched(1).toLowerCase().equals("fp_synfld_thrsld")) {
          jCheckBoxIssueMask.setSelected(true);
          // The box is checked before the helper fills the false-positive SYN controls, as for
          // every other fp_ key.
          parseFPSynThrsld(reg.stringMatched(5));
        }
        else if (reg.stringMatched(1).toLowerCase().equals("app_name")) {
          // The application is looked up by name through RuntimeVars and selected in the combo. A
          // stored app_id is not read back.
          jComboBoxAppName.setSelectedItem(RuntimeVars.getApplicationFromName(reg.stringMatched(5)));
        }

        detect = reg.right();
      }
      // Enables or disables the false-positive tab once, after all keys are read, to match the
      // final state of the issue mask box.
      jCheckBoxIssueMask_itemStateChanged(null);
    }

    /**
     * Fills the main SYN controls from a value such as 200,40,block,30. Field 0 is the threshold,
     * field 1 the ratio, field 2 the action and field 3 the block time.
     */
    private void parseSynThrsld(String thr) {
      int fcnt = 0;
      // The comma is never part of a match, so each search starts at the next field. The ratio is
      // left out when empty, so an action in the second place skips to the action field.
      Regex reg2 = Regex.perlCode("/(\\s*)(\"*)([^,\"]+)(\"*)/i");
      while (reg2.search(thr)) {
        // Example: 200,notify. The second field, notify, is in sAction, so fcnt jumps to 2 and the
        // word becomes the action instead of the ratio. With 200,40,notify, the 40 stays at field
        // 1 as the ratio.
        if (fcnt == 1 && Arrays.asList(sAction).contains(reg2.stringMatched(3).trim()))
          fcnt = 2;
        if (fcnt == 0) {
          jTextFieldSynFldThrsld.setText(reg2.stringMatched(3).trim());
        }
        else if (fcnt == 1) {
          jTextFieldSynFldThrsldRatio.setText(reg2.stringMatched(3).trim());
        }
        else if (fcnt == 2) {
          jComboBoxSynFldThrsldAction.setSelectedItem(reg2.stringMatched(3).trim());
        }
        else if (fcnt == 3 && jComboBoxSynFldThrsldAction.getSelectedItem().
                 equals("block")) {
          jTextFieldSynFldThrsldBlockTime.setText(reg2.stringMatched(3).trim());
          jTextFieldSynFldThrsldBlockTime.setEnabled(true);
        }
        // fcnt counts fields read, and thr shrinks to the text after the current match. The loop
        // ends once no comma-free field remains.
        fcnt++;
        thr = reg2.right();
      }
    }

    /**
     * Same field layout and ratio-skipping rule as parseSynThrsld, but writing into the
     * false-positive SYN controls. For example, 150,block,20 gives threshold 150, action block and
     * block time 20.
     */
    private void parseFPSynThrsld(String thr) {
      int fcnt = 0;
      Regex reg2 = Regex.perlCode("/(\\s*)(\"*)([^,\"]+)(\"*)/i");
      while (reg2.search(thr)) {
        if (fcnt == 1 && Arrays.asList(sAction).contains(reg2.stringMatched(3).trim()))
          fcnt = 2;
        if (fcnt == 0) {
          jTextFieldFPSynFldThrsld.setText(reg2.stringMatched(3).trim());
        }
        else if (fcnt == 1) {
          jTextFieldFPSynFldThrsldRatio.setText(reg2.stringMatched(3).trim());
        }
        else if (fcnt == 2) {
          jComboBoxFPSynFldThrsldAction.setSelectedItem(reg2.stringMatched(3).trim());
        }
        else if (fcnt == 3 && jComboBoxFPSynFldThrsldAction.getSelectedItem().equals("block")) {
          jTextFieldFPSynFldThrsldBlockTime.setText(reg2.stringMatched(3).trim());
          jTextFieldFPSynFldThrsldBlockTime.setEnabled(true);
        }
        fcnt++;
        thr = reg2.right();
      }
    }

    /**
     * Reads value, action and an optional block time. For example, 500,block,60 sets 500, selects
     * block and fills 60, while 500,limit stops after the action.
     */
    private void parseConnThrsldThreat(String thr) {
      int fcnt = 0;
      // Group 3 is one field without commas or quotes. Leading spaces and quotes fall into groups
      // 1 and 2, and trim removes trailing spaces.
      Regex reg2 = Regex.perlCode("/(\\s*)(\"*)([^,\"]+)(\"*)/i");
      while (reg2.search(thr)) {
        if (fcnt == 0) {
          jTextFieldConnThrsldThreat.setText(reg2.stringMatched(3).trim());
        }
        else if (fcnt == 1) {
          // An action outside block and limit leaves the combo's current selection, because the
          // combo is not editable.
          jComboBoxConnThrsldThreat.setSelectedItem(reg2.stringMatched(3).trim());
        }
        else if (fcnt == 2 && jComboBoxConnThrsldThreat.getSelectedItem().
                 equals("block")) {
          // The block time is read only after the combo shows block. It is therefore ignored when
          // the stored action was limit.
          jTextFieldConnThrsldThreatBolckTime.setText(reg2.stringMatched(3).trim());
          jTextFieldConnThrsldThreatBolckTime.setEnabled(true);
        }
        fcnt++;
        thr = reg2.right();
      }
    }

    /**
     * False-positive twin of parseConnThrsldThreat. For example, 400,limit sets the value and
     * action and leaves the block time untouched.
     */
    private void parseFPConnThrsldThreat(String thr) {
      int fcnt = 0;
      Regex reg2 = Regex.perlCode("/(\\s*)(\"*)([^,\"]+)(\"*)/i");
      while (reg2.search(thr)) {
        if (fcnt == 0) {
          jTextFieldFPConnThrsldThreat.setText(reg2.stringMatched(3).trim());
        }
        else if (fcnt == 1) {
          jComboBoxFPConnThrsldThreat.setSelectedItem(reg2.stringMatched(3).trim());
        }
        else if (fcnt == 2 && jComboBoxFPConnThrsldThreat.getSelectedItem().
                 equals("block")) {
          jTextFieldFPConnThrsldThreatBlockTime.setText(reg2.stringMatched(3).trim());
          jTextFieldFPConnThrsldThreatBlockTime.setEnabled(true);
        }
        fcnt++;
        thr = reg2.right();
      }
    }

    /**
     * Connection-rate threat value in the same value, action, block-time layout. For example,
     * 50,block,120 fills all three controls.
     */
    private void parseConnRateThreat(String thr) {
      int fcnt = 0;
      Regex reg2 = Regex.perlCode("/(\\s*)(\"*)([^,\"]+)(\"*)/i");
      while (reg2.search(thr)) {
        if (fcnt == 0) {
          jTextFieldConnRateThreat.setText(reg2.stringMatched(3).trim());
        }
        else if (fcnt == 1) {
          jComboBoxConnRateThreat.setSelectedItem(reg2.stringMatched(3).trim());
        }
        else if (fcnt == 2 && jComboBoxConnRateThreat.getSelectedItem().
                 equals("block")) {
          jTextFieldConnRateThreatBlockTime.setText(reg2.stringMatched(3).trim());
          jTextFieldConnRateThreatBlockTime.setEnabled(true);
        }
        fcnt++;
        thr = reg2.right();
      }
    }

    /**
     * False-positive connection-rate twin of parseConnRateThreat, with the same field order.
     */
    private void parseFPConnRateThreat(String thr) {
      int fcnt = 0;
      Regex reg2 = Regex.perlCode("/(\\s*)(\"*)([^,\"]+)(\"*)/i");
      while (reg2.search(thr)) {
        if (fcnt == 0) {
          jTextFieldFPConnRateThreat.setText(reg2.stringMatched(3).trim());
        }
        else if (fcnt == 1) {
          jComboBoxFPConnRateThreat.setSelectedItem(reg2.stringMatched(3).trim());
        }
        else if (fcnt == 2 && jComboBoxFPConnRateThreat.getSelectedItem().
                 equals("block")) {
          jTextFieldFPConnRateThreatBlockTime.setText(reg2.stringMatched(3).trim());
          jTextFieldFPConnRateThreatBlockTime.setEnabled(true);
        }
        fcnt++;
        thr = reg2.right();
      }
    }


    /**
     * Packet-rate threat in the same layout. For example, 1000,block,30 gives value 1000, action
     * block and block time 30.
     */
    private void parsePacketRateThreat(String thr) {

        int fcnt = 0;

        Regex reg2 = Regex.perlCode("/(\\s*)(\"*)([^,\"]+)(\"*)/i");
        while(reg2.search(thr)) {
            if(fcnt ==0) {
                //value
                jTextFieldPktValThreatThr.setText(reg2.stringMatched(3).trim());
            } else if(fcnt ==1) {
                //Action
                jComboBoxPktActionThreatThr.setSelectedItem(reg2.stringMatched(3).trim());
            } else if(fcnt ==2) {
                //block
                if(jComboBoxPktActionThreatThr.getSelectedItem().equals("block")) {
                    jTextFieldPktBlockTimeThreatThr.setText(reg2.stringMatched(3).trim());
                    jTextFieldPktBlockTimeThreatThr.setEnabled(true);
                }
            }

            // Here thr advances before fcnt, the reverse of the helpers above. The outcome is the
            // same, because both updates happen after the field is used.
            thr = reg2.right();
            fcnt++;
        }
    }

    /**
     * Byte-rate threat in the same layout. For example, 20000,limit sets only the value and the
     * action.
     */
    private void parseByteRateThreat(String thr) {

        int fcnt = 0;

        Regex reg2 = Regex.perlCode("/(\\s*)(\"*)([^,\"]+)(\"*)/i");
        while(reg2.search(thr)) {
            if(fcnt ==0) {
                //value
                jTextFieldByteValueThreatThr.setText(reg2.stringMatched(3).trim());
            } else if(fcnt ==1) {
                //Action
                jComboBoxByteActionThreatThr.setSelectedItem(reg2.stringMatched(3).trim());
            } else if(fcnt ==2) {
                //block
                if(jComboBoxByteActionThreatThr.getSelectedItem().equals("block")) {
                    jTextFieldByteBlockTimeThreatThr.setText(reg2.stringMatched(3).trim());
                    jTextFieldByteBlockTimeThreatThr.setEnabled(true);
                }
            }

            thr = reg2.right();
            fcnt++;
        }
    }

    /**
     * False-positive packet-rate twin of parsePacketRateThreat.
     */
    private void parseFPPacketRateThreat(String thr) {

        int fcnt = 0;

        Regex reg2 = Regex.perlCode("/(\\s*)(\"*)([^,\"]+)(\"*)/i");
        while(reg2.search(thr)) {
            if(fcnt ==0) {
                //value
                jTextFieldFPPktRateThreat.setText(reg2.stringMatched(3).trim());
            } else if(fcnt ==1) {
                //Action
                jComboBoxFPPktRateThreat.setSelectedItem(reg2.stringMatched(3).trim());
            } else if(fcnt ==2) {
                //block
                if(jComboBoxFPPktRateThreat.getSelectedItem().equals("block")) {
                    jTextFieldFPPktRateThreatBlockTime.setText(reg2.stringMatched(3).trim());
                    jTextFieldFPPktRateThreatBlockTime.setEnabled(true);
                }
            }

            thr = reg2.right();
            fcnt++;
        }
    }

    /**
     * False-positive byte-rate twin of parseByteRateThreat.
     */
    private void parseFPByteRateThreat(String thr) {

        int fcnt = 0;

        Regex reg2 = Regex.perlCode("/(\\s*)(\"*)([^,\"]+)(\"*)/i");
        while(reg2.search(thr)) {
            if(fcnt ==0) {
                //value
                jTextFieldFPByteRateThreat.setText(reg2.stringMatched(3).trim());
            } else if(fcnt ==1) {
                //Action
                jComboBoxFPByteRateThreat.setSelectedItem(reg2.stringMatched(3).trim());
            } else if(fcnt ==2) {
                //block
                if(jComboBoxFPByteRateThreat.getSelectedItem().equals("block")) {
                    jTextFieldFPByteRateThreatBlockTime.setText(reg2.stringMatched(3).trim());
                    jTextFieldFPByteRateThreatBlockTime.setEnabled(true);
                }
            }

            thr = reg2.right();
            fcnt++;
        }
    }

    /**
     * Reads five flags in the order SIP, DIP, protocol, SP, DP, the same order getIssueMask
     * writes. For example, MMNMN checks SIP, DIP and SP. The value must have at least five
     * characters, since positions 0 to 4 are read.
     */
    public void parseIssueMask(String issuemask) {

        // The issue mask box is cleared here. Strings built by getDetectStr write issuemask before
        // every fp_ key, so those keys check the box again when they are parsed afterwards.
        jCheckBoxIssueMask.setSelected(false);

        if(issuemask ==  null)  //No mask mean not selected.
            return;

        // Only the letter M checks a box; any other character, N included, clears it.
        if(issuemask.charAt(0) =='M') {
            jCheckBoxSIP.setSelected(true);
        } else {
            jCheckBoxSIP.setSelected(false);
        }

        if(issuemask.charAt(1) =='M') {
            jCheckBoxDIP.setSelected(true);
        } else {
            jCheckBoxDIP.setSelected(false);
        }

        if(issuemask.charAt(2) =='M') {
            jCheckBoxProtocol.setSelected(true);
        } else {
            jCheckBoxProtocol.setSelected(false);
        }

        if(issuemask.charAt(3) =='M') {
            jCheckBoxSP.setSelected(true);
        } else {
            jCheckBoxSP.setSelected(false);
        }

        if(issuemask.charAt(4) =='M') {
            jCheckBoxDP.setSelected(true);
        } else {
            jCheckBoxDP.setSelected(false);
        }
    }

    /**
     * Builds the filter string from the form in a fixed key order. For example, defaults plus a
     * suspicious connection threshold of 10 give
     * TRFANMLY=fid:400008;snet:corp;proto:TCP;direction:outbound;logthrsld:100;logtimethrsld:60;dip:ANY;sip:ANY;sp:ANY;dp:ANY;conn_thrsld_susp:10;
     * followed by any further thresholds.
     */
    public String getDetectStr() {

        String sDetect = "TRFANMLY=";

        // fid comes from the text field, which the OK handler fills for a new filter before this
        // runs. snet is written untrimmed, unlike the other text values.
        sDetect += "fid:" + jTextFieldFilterID.getText().trim() + ";";
        sDetect += "snet:" + jTextFieldSnet.getText() + ";";
        sDetect += "proto:" + jComboBoxProtocol.getSelectedItem() + ";";

        //Direction not configured from dialog.
        sDetect += "direction:outbound;";

        // Both log settings are written only when not blank.
        if(!jTextFieldQueueLen.getText().trim().equals("")) {
            sDetect += "logthrsld:" + jTextFieldQueueLen.getText().trim() + ";";
        }

        if(!jTextFieldQueueThres.getText().trim().equals("")) {
            sDetect += "logtimethrsld:" + jTextFieldQueueThres.getText().trim() + ";";
        }

        //Add source and destination selectors.
        sDetect += getSelectorStr();

        //Add thresholds strings
        sDetect += getConnectionThresholds();
        sDetect += getConnRateThresholds();
        sDetect += getPacketRateThresholds();
        sDetect += getByteRateThresholds();
        sDetect += getSynFloodThresholds();

        //False connection thresholds
        if(jCheckBoxIssueMask.isSelected()) {
            // The mask itself is written first in this group, before every fp_ key. parseDetect
            // depends on that order, because parsing issuemask clears the box and the later fp_
            // keys check it again.
            sDetect += getIssueMask();
            sDetect += getFPConnectionThresholds();
            sDetect += getFPConnRateThresholds();
            sDetect += getFPPacketRateThresholds();
            sDetect += getFPByteRateThresholds();
            sDetect += getFPSynFloodThresholds();
        }
        
        // Written only when not blank.
        if(!jTextFieldMinConThr.getText().trim().equals(""))
            sDetect += "min_conn_thrsld:" + jTextFieldMinConThr.getText().trim() + ";";
            
        // The cast assumes every combo entry is a SimpleObject, including the blank one jbInit
        // inserted.
        SimpleObject app = (SimpleObject)jComboBoxAppName.getSelectedItem();
        // The blank entry has an empty name, so no application keys are written for it. Otherwise
        // both the trimmed name and the entry's id are appended.
        if(app != null && !app.getName().equals("")) {
          sDetect += "app_name:" + app.getName().trim() + ";";
          sDetect += "app_id:" + app.getId() + ";";
        }

        return sDetect;
    }

    /**
     * Returns issuemask: followed by five letters, M for a checked box and N otherwise. With the
     * jbInit defaults (SIP, DIP and SP checked, protocol and DP clear) it gives issuemask:MMNMN;.
     */
    private String getIssueMask() {
        //SIP, DIP, Proto, SP, DP
        String issuemask = "";

        if(jCheckBoxSIP.isSelected()) { issuemask += "M";} else { issuemask += "N";}
        if(jCheckBoxDIP.isSelected()) { issuemask += "M";} else { issuemask += "N";}
        if(jCheckBoxProtocol.isSelected()) { issuemask += "M";} else { issuemask += "N";}
        if(jCheckBoxSP.isSelected()) { issuemask += "M";} else { issuemask += "N";}
        if(jCheckBoxDP.isSelected()) { issuemask += "M";} else { issuemask += "N";}

        return "issuemask:" + issuemask + ";";

    }

    /**
     * Turns the four radio groups into dip, sip, sp and dp pairs, in that order. Text in the
     * custom fields is used only while their Custom radio is selected.
     */
    public String getSelectorStr() {

        String sSip = "";
        String sDip = "";
        String sSp = "";
        String sDp = "";

        // Combo values are read as Strings, which holds because both network combos are built from
        // sIpdb.
        String sDIpdb = ((String)jComboBoxToIPDB.getSelectedItem());
        String sDIpCustom = jTextFieldToIPCustom.getText().trim();
        String sDpCustom = jTextFieldToPortCustom.getText().trim();
        String sSIpdb = ((String)jComboBoxCheckOnIPDB.getSelectedItem());
        String sSIpCustom = jTextFieldCheckOnIPCustom.getText().trim();
        String sSpCustom = jTextFieldCheckOnPortCustom.getText().trim();

        if(jRadioButtonToIPAny.isSelected()) {
            sDip = "ANY";
        } else if(jRadioButtonToIPDB.isSelected()) {
            // Internal becomes $INT_NET and External becomes $EXT_NET, compared without regard to
            // case.
            if(sDIpdb.equalsIgnoreCase("internal"))
                sDip = "$INT_NET";
            else if(sDIpdb.equalsIgnoreCase("external"))
                sDip = "$EXT_NET";
        } else if(jRadioButtonToIPCustom.isSelected()) {
            sDip = sDIpCustom;
            if(jCheckBoxToIPCustomNot.isSelected())
                sDip = "!" + sDip;
        }

        if(jRadioButtonCheckOnIPAny.isSelected()) {
            sSip = "ANY";
        } else if(jRadioButtonCheckOnIPDB.isSelected()) {
            if(sSIpdb.equalsIgnoreCase("internal"))
                sSip = "$INT_NET";
            else if(sSIpdb.equalsIgnoreCase("external"))
                sSip = "$EXT_NET";
        } else if(jRadioButtonCheckOnIPCustom.isSelected()) {
            sSip = sSIpCustom;
            if(jCheckBoxCheckOnIPCustomNot.isSelected())
                sSip = "!" + sSip;
        }

        // Ports have no network choice, only Any or a custom value, optionally negated.
        if(jRadioButtonCheckOnPortAny.isSelected())
            sSp = "ANY";
        else
            if(jRadioButtonCheckOnPortCustom.isSelected()) {
                sSp = sSpCustom;
                if(jCheckBoxCheckOnPortCustomNot.isSelected())
                    sSp = "!" + sSp;
            }

        if(jRadioButtonToPortAny.isSelected())
            sDp = "ANY";
        else
            if(jRadioButtonToPortCustom.isSelected()) {
                sDp = sDpCustom;
                if(jCheckBoxToPortCustomNot.isSelected())
                    sDp = "!" + sDp;
            }

        String sSelect = "";

        // A selector that ends up empty, such as a Custom radio with a blank field and Not clear,
        // is left out instead of being written with an empty value.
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
     * Writes synfld_thrsld: followed by threshold, optional ratio, action and optional block time.
     * For example, 200,40,block,30 or 200,notify. The ratio is dropped when blank, which is why
     * parseSynThrsld tests the second field against sAction.
     */
    public String getSynFloodThresholds() {

        String sDetect = "";

        //Note - SynFld threshold is not a mandatory.
        if(!jTextFieldSynFldThrsld.getText().trim().equals("")) {
            sDetect += "synfld_thrsld:" + jTextFieldSynFldThrsld.getText().trim();

            if(!jTextFieldSynFldThrsldRatio.getText().trim().equals(""))
                sDetect += "," + jTextFieldSynFldThrsldRatio.getText().trim();

            sDetect += "," + jComboBoxSynFldThrsldAction.getSelectedItem();

            // The block time is appended untrimmed, and only for block. For notify or limit the
            // entry ends right after the action.
            if(jComboBoxSynFldThrsldAction.getSelectedItem().equals("block"))
                sDetect += "," + jTextFieldSynFldThrsldBlockTime.getText() + ";";
            else
                sDetect += ";";
        }

        return sDetect;
    }

    /**
     * Same layout as getSynFloodThresholds under the key fp_synfld_thrsld. It returns empty text
     * while the issue mask is clear.
     */
    public String getFPSynFloodThresholds() {

        if(!jCheckBoxIssueMask.isSelected())
            return "";

        String sDetect = "";

        //Note - SynFld threshold is not a mandatory.
        if(!jTextFieldFPSynFldThrsld.getText().trim().equals("")) {
            sDetect += "fp_synfld_thrsld:" + jTextFieldFPSynFldThrsld.getText().trim();

            if(!jTextFieldFPSynFldThrsldRatio.getText().trim().equals(""))
                sDetect += "," + jTextFieldFPSynFldThrsldRatio.getText().trim();

            sDetect += "," + jComboBoxFPSynFldThrsldAction.getSelectedItem();

            if(jComboBoxFPSynFldThrsldAction.getSelectedItem().equals("block"))
                sDetect += "," + jTextFieldFPSynFldThrsldBlockTime.getText() + ";";
            else
                sDetect += ";";
        }

        return sDetect;
    }

    /**
     * Example: suspicious 100 and threat 500 with limit give
     * conn_thrsld_susp:100;conn_thrsld_threat:500,limit;. With block and block time 60 the threat
     * entry becomes 500,block,60.
     */
    public String getConnectionThresholds() {

        String sDetect = "";

        //Suspected and threat thresholds are each optional.
        if(!jTextFieldConnThrsldSusp.getText().trim().equals(""))
            sDetect += "conn_thrsld_susp:" + jTextFieldConnThrsldSusp.getText().trim() + ";";

        if(!jTextFieldConnThrsldThreat.getText().trim().equals("")) {
            sDetect += "conn_thrsld_threat:" + jTextFieldConnThrsldThreat.getText().trim() + "," + jComboBoxConnThrsldThreat.getSelectedItem();
            // The block time is appended untrimmed and only for block, matching
            // parseConnThrsldThreat, which reads a third field only when the action is block.
            if(jComboBoxConnThrsldThreat.getSelectedItem().equals("block"))
                sDetect += "," + jTextFieldConnThrsldThreatBolckTime.getText() + ";";
            else
                sDetect += ";";
        }

        return sDetect;
    }


	/**
	 * False-positive twin of getConnectionThresholds, with fp_ keys. For example,
	 * fp_conn_thrsld_threat:400,block,30;. It writes nothing while the issue mask is clear.
	 */
	public String getFPConnectionThresholds(){
		String sDetect = "";
		if (!jCheckBoxIssueMask.isSelected())
			return "";

		if (!jTextFieldFPConnThrsldSusp.getText().trim().equals("")){
			sDetect += "fp_conn_thrsld_susp:" +  jTextFieldFPConnThrsldSusp.getText().trim() + ";";
		}
		if (!jTextFieldFPConnThrsldThreat.getText().trim().equals("")){
			sDetect += "fp_conn_thrsld_threat:" + jTextFieldFPConnThrsldThreat.getText().trim() + "," +
						jComboBoxFPConnThrsldThreat.getSelectedItem() ;
			if (jComboBoxFPConnThrsldThreat.getSelectedItem().equals("block")){
				sDetect += "," + jTextFieldFPConnThrsldThreatBlockTime.getText() + ";";
			}else
				sDetect += ";";
		}
		return sDetect;
	}


 	/**
 	 * Writes pkt_rate_susp and pkt_rate_threat in the same layout as the connection thresholds.
 	 * For example, pkt_rate_threat:1000,limit;.
 	 */
 	public String getPacketRateThresholds(){
		String sDetect = "";
		if (!jTextFieldPktRateSusp.getText().trim().equals(""))
			sDetect += "pkt_rate_susp:" + jTextFieldPktRateSusp.getText().trim() + ";";

		if (!jTextFieldPktValThreatThr.getText().trim().equals("")){
			sDetect += "pkt_rate_threat:" + jTextFieldPktValThreatThr.getText().trim() + "," +
						jComboBoxPktActionThreatThr.getSelectedItem();
			if (jComboBoxPktActionThreatThr.getSelectedItem().equals("block")){
				sDetect += "," + jTextFieldPktBlockTimeThreatThr.getText() + ";";
			}else {
				sDetect += ";";
			}
		}
		return sDetect;

 	}

 	/**
 	 * Writes byte_rate_susp and byte_rate_threat in the same layout. For example,
 	 * byte_rate_threat:20000,block,30;.
 	 */
 	public String getByteRateThresholds(){
 		String sDetect = "";
		if (!jTextFieldByteValueSusThr.getText().trim().equals(""))
			sDetect += "byte_rate_susp:" + jTextFieldByteValueSusThr.getText().trim() + ";";

		if (!jTextFieldByteValueThreatThr.getText().trim().equals("")){
			sDetect += "byte_rate_threat:" + jTextFieldByteValueThreatThr.getText().trim() + "," +
						jComboBoxByteActionThreatThr.getSelectedItem();
			if (jComboBoxByteActionThreatThr.getSelectedItem().equals("block")){
				sDetect += "," + jTextFieldByteBlockTimeThreatThr.getText()  + ";";
			}else {
				sDetect += ";";
			}
		}
		return sDetect;
 	}

 	/**
 	 * Writes conn_rate_susp and conn_rate_threat in the same layout. For example,
 	 * conn_rate_susp:20;conn_rate_threat:50,block,120;.
 	 */
 	public String getConnRateThresholds(){
 		String sDetect = "";
		if (!jTextFieldConnRateSusp.getText().trim().equals(""))
			sDetect += "conn_rate_susp:" + jTextFieldConnRateSusp.getText().trim() + ";";

		if (!jTextFieldConnRateThreat.getText().trim().equals("")){
			sDetect += "conn_rate_threat:" + jTextFieldConnRateThreat.getText().trim() + "," +
						jComboBoxConnRateThreat.getSelectedItem();
			if (jComboBoxConnRateThreat.getSelectedItem().equals("block")){
				sDetect += "," + jTextFieldConnRateThreatBlockTime.getText()  + ";";
			}else {
				sDetect += ";";
			}
		}

 		return sDetect;
 	}

 	/**
 	 * False-positive connection-rate thresholds under fp_ keys. Empty while the issue mask is
 	 * clear.
 	 */
 	public String getFPConnRateThresholds(){
 		String sDetect = "";
		if (!jCheckBoxIssueMask.isSelected())
			return "";

		if (!jTextFieldFPConnRateSusp.getText().trim().equals(""))
			sDetect += "fp_conn_rate_susp:" + jTextFieldFPConnRateSusp.getText().trim() + ";";

		if (!jTextFieldFPConnRateThreat.getText().trim().equals("")){
			sDetect += "fp_conn_rate_threat:" + jTextFieldFPConnRateThreat.getText().trim() + "," +
						jComboBoxFPConnRateThreat.getSelectedItem() ;
			if (jComboBoxFPConnRateThreat.getSelectedItem().equals("block")){
				sDetect += "," + jTextFieldFPConnRateThreatBlockTime.getText() + ";";
			}else
				sDetect += ";";
		}
		return sDetect;
 	}
 	/**
 	 * False-positive packet-rate thresholds under fp_ keys. Empty while the issue mask is clear.
 	 */
 	public String getFPPacketRateThresholds(){
 		if (!jCheckBoxIssueMask.isSelected())
			return "";

 		String sDetect = "";
		if (!jTextFieldFPPktRateSusp.getText().trim().equals("")){
			sDetect += "fp_pkt_rate_susp:" + jTextFieldFPPktRateSusp.getText().trim() + ";";
		}
		if (!jTextFieldFPPktRateThreat.getText().trim().equals("")){
			sDetect += "fp_pkt_rate_threat:" + jTextFieldFPPktRateThreat.getText().trim() + "," +
						jComboBoxFPPktRateThreat.getSelectedItem() ;
			if (jComboBoxFPPktRateThreat.getSelectedItem().equals("block")){
				sDetect += "," + jTextFieldFPPktRateThreatBlockTime.getText() + ";";
			}else
				sDetect += ";";
		}
		return sDetect;
 	}

 	/**
 	 * False-positive byte-rate thresholds under fp_ keys. Empty while the issue mask is clear.
 	 */
 	public String getFPByteRateThresholds(){
 		String sDetect = "";
		if (!jCheckBoxIssueMask.isSelected())
			return "";

		if (!jTextFieldFPByteRateSusp.getText().trim().equals(""))
			sDetect += "fp_byte_rate_susp:" + jTextFieldFPByteRateSusp.getText().trim() + ";";

		if (!jTextFieldFPByteRateThreat.getText().trim().equals("")){
			sDetect += "fp_byte_rate_threat:" + jTextFieldFPByteRateThreat.getText().trim() + "," +
						jComboBoxFPByteRateThreat.getSelectedItem() ;
			if (jComboBoxFPByteRateThreat.getSelectedItem().equals("block")){
				sDetect += "," + jTextFieldFPByteRateThreatBlockTime.getText() + ";";
			}else
				sDetect += ";";
		}
		return sDetect;
 	}


	/**
	 * Clears the result so the caller sees null, then hides the dialog. this_windowClosing calls
	 * it too, so closing the window counts as Cancel.
	 */
	void jButtonCancel_actionPerformed(ActionEvent e) {
		trafficAnomalyObj = null;
		setVisible(false);
	}

	/**
	 * Enables the network combo and disables the custom field, the state that goes with choosing
	 * the source network radio.
	 */
	void jRadioButtonCheckOnIPDB_actionPerformed(ActionEvent e) {
		jComboBoxCheckOnIPDB.setEnabled(true);
		jTextFieldCheckOnIPCustom.setEnabled(false);
	}

	/**
	 * The reverse of the handler above: disables the network combo and enables the custom field.
	 */
	void jRadioButtonCheckOnIPCustom_actionPerformed(ActionEvent e) {
		jComboBoxCheckOnIPDB.setEnabled(false);
		jTextFieldCheckOnIPCustom.setEnabled(true);
	}

	/**
	 * Follows the radio's state both ways. Choosing another radio in the group deselects this one,
	 * and the combo is then disabled.
	 */
	void jRadioButtonCheckOnIPDB_itemStateChanged(ItemEvent e) {
		if (jRadioButtonCheckOnIPDB.isSelected()){
			jComboBoxCheckOnIPDB.setEnabled(true);
		}else
			jComboBoxCheckOnIPDB.setEnabled(false);
	}

	/**
	 * Enables or disables the custom source field together with its Not box, so Not can only be
	 * set while a custom value is in use.
	 */
	void jRadioButtonCheckOnIPCustom_itemStateChanged(ItemEvent e) {
		if (jRadioButtonCheckOnIPCustom.isSelected()){
			jCheckBoxCheckOnIPCustomNot.setEnabled(true);
			jTextFieldCheckOnIPCustom.setEnabled(true);
		}else{
			jTextFieldCheckOnIPCustom.setEnabled(false);
			jCheckBoxCheckOnIPCustomNot.setEnabled(false);
		}
	}

	/**
	 * Opens the dialog in add mode without a parent, then parses a sample string. fid sets the ID
	 * field to 20, and snet and proto set their controls. Keys with no branch, such as checkon,
	 * port and conn_thsld1, are skipped.
	 */
	public static void main(String[] args) {
		DialogTAOutAddEdit dia = new DialogTAOutAddEdit();
		dia.parseDetect("TAD_IN_FILTER=FID:20;checkon:ANY;snet:corp;proto:TCP;port:80;conn_thsld1:100,notify,779;conn_thsld2:500,limit;synflood_thsld_network:123,36,notify,45;min_conn_thsld:3;");
		dia.setVisible(true);
	}

	/**
	 * Enables the block-time field only while the action is block. With limit the field is
	 * disabled and its text is neither validated nor written.
	 */
	void jComboBoxConnThrsldThreat_itemStateChanged(ItemEvent e) {
		if (jComboBoxConnThrsldThreat.getSelectedItem().equals("block")){
			jTextFieldConnThrsldThreatBolckTime.setEnabled(true);
		}else
			jTextFieldConnThrsldThreatBolckTime.setEnabled(false);
	}

	/**
	 * The destination custom field and its Not box follow the Custom radio, and both are disabled
	 * when another destination radio is chosen.
	 */
	void jRadioButtonToIPCustom_itemStateChanged(ItemEvent e) {
		jTextFieldToIPCustom.setEnabled(jRadioButtonToIPCustom.isSelected());
		jCheckBoxToIPCustomNot.setEnabled(jRadioButtonToIPCustom.isSelected());
	}

	/**
	 * Same rule as the destination IP handler, applied to the destination port.
	 */
	void jRadioButtonToPortCustom_itemStateChanged(ItemEvent e) {
		jTextFieldToPortCustom.setEnabled(jRadioButtonToPortCustom.isSelected());
		jCheckBoxToPortCustomNot.setEnabled(jRadioButtonToPortCustom.isSelected());
	}

	/**
	 * The destination network combo is enabled only while its radio is selected.
	 */
	void jRadioButtonToIPDB_itemStateChanged(ItemEvent e) {
		jComboBoxToIPDB.setEnabled(jRadioButtonToIPDB.isSelected());
	}

	/**
	 * Same rule as the destination port handler, applied to the source port.
	 */
	void jRadioButtonCheckOnPortCustom_itemStateChanged(ItemEvent e) {
		jTextFieldCheckOnPortCustom.setEnabled(jRadioButtonCheckOnPortCustom.isSelected());
		jCheckBoxCheckOnPortCustomNot.setEnabled(jRadioButtonCheckOnPortCustom.isSelected());
	}

	/**
	 * Packet-rate threat action: the block-time field is enabled only for block.
	 */
	void jComboBoxPktActionThreatThr_itemStateChanged(ItemEvent e) {
		if (jComboBoxPktActionThreatThr.getSelectedItem().equals("block")){
			jTextFieldPktBlockTimeThreatThr.setEnabled(true);
		}else
			jTextFieldPktBlockTimeThreatThr.setEnabled(false);
	}

	/**
	 * Byte-rate threat action: the block-time field is enabled only for block.
	 */
	void jComboBoxByteActionThreatThr_itemStateChanged(ItemEvent e) {
		if (jComboBoxByteActionThreatThr.getSelectedItem().equals("block")){
			jTextFieldByteBlockTimeThreatThr.setEnabled(true);
		}else
			jTextFieldByteBlockTimeThreatThr.setEnabled(false);
	}

	/**
	 * SYN flood action, which also offers notify: the block-time field is enabled only for block.
	 */
	void jComboBoxSynFldThrsldAction_itemStateChanged(ItemEvent e) {
		if (jComboBoxSynFldThrsldAction.getSelectedItem().equals("block")){
			jTextFieldSynFldThrsldBlockTime.setEnabled(true);
		}else
			jTextFieldSynFldThrsldBlockTime.setEnabled(false);
	}




	/**
	 * False-positive connection threshold action: the block-time field is enabled only for block.
	 */
	void jComboBoxFPConnThrsldThreat_itemStateChanged(ItemEvent e) {
		if (jComboBoxFPConnThrsldThreat.getSelectedItem().equals("block")){
			jTextFieldFPConnThrsldThreatBlockTime.setEnabled(true);
		}else
			jTextFieldFPConnThrsldThreatBlockTime.setEnabled(false);
	}

	/**
	 * False-positive packet-rate action: the block-time field is enabled only for block.
	 */
	void jComboBoxFPPktRateThreat_itemStateChanged(ItemEvent e) {
		if (jComboBoxFPPktRateThreat.getSelectedItem().equals("block")){
			jTextFieldFPPktRateThreatBlockTime.setEnabled(true);
		}else
			jTextFieldFPPktRateThreatBlockTime.setEnabled(false);

	}

	/**
	 * False-positive byte-rate action: the block-time field is enabled only for block.
	 */
	void jComboBoxFPByteRateThreat_itemStateChanged(ItemEvent e) {
		if (jComboBoxFPByteRateThreat.getSelectedItem().equals("block")){
			jTextFieldFPByteRateThreatBlockTime.setEnabled(true);
		}else
			jTextFieldFPByteRateThreatBlockTime.setEnabled(false);

	}

	/**
	 * False-positive SYN action: the block-time field is enabled only for block.
	 */
	void jComboBoxFPSynFldThrsldAction_itemStateChanged(ItemEvent e) {
		if (jComboBoxFPSynFldThrsldAction.getSelectedItem().equals("block")){
			jTextFieldFPSynFldThrsldBlockTime.setEnabled(true);
		}else
			jTextFieldFPSynFldThrsldBlockTime.setEnabled(false);

	}

	/**
	 * Enables tab index 2, the false-positive tab, exactly while the box is checked. It reads the
	 * box instead of the event, which is why loadInfo and parseDetect can call it with null.
	 */
	void jCheckBoxIssueMask_itemStateChanged(ItemEvent e) {
		jTabbedPaneFilter.setEnabledAt(2, jCheckBoxIssueMask.isSelected());

	}

	/**
	 * Only TCP enables the SYN flood controls on both threshold tabs. In the TCP branch a
	 * block-time field is enabled only when its action is block and is otherwise left as it was.
	 * Any other protocol disables every SYN control, block times included.
	 */
	void jComboBoxProtocol_itemStateChanged(ItemEvent e) {
		if ((jComboBoxProtocol.getSelectedItem().toString()).equalsIgnoreCase("TCP")){
			// Syn flood threshold controls
			jTextFieldSynFldThrsld.setEnabled(true);
			jTextFieldSynFldThrsldRatio.setEnabled(true);
			jComboBoxSynFldThrsldAction.setEnabled(true);
			if (jComboBoxSynFldThrsldAction.getSelectedItem().equals("block"))
				jTextFieldSynFldThrsldBlockTime.setEnabled(true);

			// False positive syn flood thresholds
			jTextFieldFPSynFldThrsld.setEnabled(true);
			jTextFieldFPSynFldThrsldRatio.setEnabled(true);
			jComboBoxFPSynFldThrsldAction.setEnabled(true);
			if (jComboBoxFPSynFldThrsldAction.getSelectedItem().equals("block"))
				jTextFieldFPSynFldThrsldBlockTime.setEnabled(true);
		}
		else{
			jTextFieldSynFldThrsld.setEnabled(false);
			jTextFieldSynFldThrsldRatio.setEnabled(false);
			jComboBoxSynFldThrsldAction.setEnabled(false);
			jTextFieldSynFldThrsldBlockTime.setEnabled(false);

			// False positive syn flood threshold controls
			jTextFieldFPSynFldThrsld.setEnabled(false);
			jTextFieldFPSynFldThrsldRatio.setEnabled(false);
			jComboBoxFPSynFldThrsldAction.setEnabled(false);
			jTextFieldFPSynFldThrsldBlockTime.setEnabled(false);
		}
	}

	/**
	 * Connection-rate threat action: the block-time field is enabled only for block.
	 */
	void jComboBoxConnRateThreat_itemStateChanged(ItemEvent e) {
		if (jComboBoxConnRateThreat.getSelectedItem().equals("block")){
			jTextFieldConnRateThreatBlockTime.setEnabled(true);
		}else
			jTextFieldConnRateThreatBlockTime.setEnabled(false);
	}

	/**
	 * False-positive connection-rate action: the block-time field is enabled only for block.
	 */
	void jComboBoxFPConnRateThreat_itemStateChanged(ItemEvent e) {
		if (jComboBoxFPConnRateThreat.getSelectedItem().equals("block")){
			jTextFieldFPConnRateThreatBlockTime.setEnabled(true);
		}else
			jTextFieldFPConnRateThreatBlockTime.setEnabled(false);
	}

	/**
	 * Closing the window takes the Cancel path, so trafficAnomalyObj becomes null just as with the
	 * Cancel button.
	 */
	void this_windowClosing(WindowEvent e) {
		jButtonCancel_actionPerformed(null);
	}
}
