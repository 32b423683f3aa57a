/*
 * Edits one inbound traffic-anomaly filter in a Swing dialog with three tabs: general selectors,
 * detection thresholds, and false-positive thresholds that are usable only while the mask box is
 * ticked. The constructor builds the widgets in jbInit, then loadInfo either prepares a blank form
 * or fills the fields of an existing Trafficfilters by parsing its filter string in parseDetect.
 * On OK, jButtonOk_actionPerformed takes an id and position from the database for a new filter and
 * validates every field through checkFields and the check methods. It then writes the form back
 * into trafficAnomalyObj, serializing it with getDetectStr as semicolon-terminated key:value
 * pairs. Cancel and this_windowClosing set trafficAnomalyObj to null, so after the dialog hides
 * the caller reads that field and null means nothing was saved. The check methods share two
 * boolean flags that checkFields clears before calling them and reads afterwards.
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

public class DialogTAInAddEdit extends JDialog {
    /**
     * Items of the protocol combo, with TCP first so it is the initial selection.
     * jComboBoxProtocol_itemStateChanged enables the SYN flood fields on both tabs only while TCP
     * is chosen, and jButtonOk stores the chosen text as the filter's protocol.
     */
    String[] sProtocols = {"TCP", "UDP", "ICMP", "ANY"};
    String[] sSusAction = {"notify"};
    /**
     * Items of the eight connection, rate and false-positive threat-action combos. Because "block"
     * comes first, those combos start on it and their block-time fields start enabled. Every check
     * and get method compares the selection with the literal "block".
     */
    String[] sThreatAction = {"block", "limit"};
    /**
     * Items of the two SYN flood action combos. They start on "notify", which is why jbInit
     * disables both SYN block-time fields. parseSynThrsld and parseFPSynThrsld use this list to
     * spot an action word in the place where the optional ratio would be.
     */
    String[] sAction = {
            "notify",
            "block",
            "limit"
    };
    /**
     * Items of both network combos. getSelectorStr and jButtonOk turn them, ignoring case, into
     * $INT_NET and $EXT_NET, and parseDetect turns those variables back into these exact strings
     * so that setSelectedItem finds them in the list.
     */
    String[] sIpdb = {"Internal", "External"};

    /**
     * Plain line border that loadInfo wraps in a new titled border, so jbInit has to create it
     * before loadInfo runs.
     */
    Border border1;

    /**
     * Title border of the General panel. loadInfo replaces it with add or edit wording and then
     * rebuilds border2 around it.
     */
    TitledBorder titledBorder1;
    Border border2;

    // this options has to be set by the parent programm that called this dialog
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
    JTabbedPane jTabbedPaneFilter = new JTabbedPane();
    JPanel jPanelCT = new JPanel();
    XYLayout xYLayout3 = new XYLayout();
    JLabel jLabelConnThrsldThreat = new JLabel();
	//Thresholds - connection
	//Detection Tab
	//connection thresholds
    JTextField jTextFieldConnThrsldThreatBolckTime =
            new JTextField();
    JLabel jLabelConnThrNetworkAction = new JLabel();
    JTextField jTextFieldConnThrsldThreat =
            new JTextField();
    JLabel jLabelConnThrsldSusp = new JLabel();
    JComboBox jComboBoxConnThrsldThreat =
            new JComboBox(sThreatAction);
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
    String sDays[] = {
            "", "SUN", "MON", "TUE", "WED", "THU", "FRI", "SAT"
    };
    String sTimes[] = {
            "", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10",
            "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21",
            "22", "23", "24"
    };
    JLabel jLabelFilterName = new JLabel();
    JTextField jTextFieldFilterName = new JTextField();
    Border border11;
    TitledBorder titledBorder9;
    JCheckBox jCheckBoxEnable = new JCheckBox();
    BorderLayout borderLayout1 = new BorderLayout();
	//packet rate threshold
    JTextField jTextFieldPktRateSusp = new JTextField();
    JPanel jPanelRateLimit = new JPanel();
    JLabel jLabelRateLimitBlockTime1 = new JLabel();
    JLabel jLabelPktRateSusp = new JLabel();
    JLabel jLabelRateLimitAction1 = new JLabel();
    JLabel jLabelRateLimitValue1 = new JLabel();
    XYLayout xYLayout11 = new XYLayout();
	//byte rate threshold
    JTextField jTextFieldByteValueSusThr = new JTextField();
    JLabel jLabelByteRateSusThr = new JLabel();
    JTextField jTextFieldByteBlockTimeThreatThr =
            new JTextField();
    JComboBox jComboBoxByteActionThreatThr =
            new JComboBox(sThreatAction);
    JLabel jLabelByteRateThreatThr = new JLabel();
    JTextField jTextFieldByteValueThreatThr =
            new JTextField();
    JLabel jLabelPktRateThreat = new JLabel();
	//packet rate threshold
    JComboBox jComboBoxPktActionThreatThr =
            new JComboBox(sThreatAction);
    JTextField jTextFieldPktBlockTimeThreatThr =
            new JTextField();
    JTextField jTextFieldPktValThreatThr =
            new JTextField();
    JLabel jLabelRateLimitAction2 = new JLabel();
    JLabel jLabelFPConnThrsldThreat = new JLabel();
    XYLayout xYLayout8 = new XYLayout();
	//From Port/IP
    JTextField jTextFieldFPConnThrsldThreatBlockTime =
            new JTextField();
    JTextField jTextFieldFPByteRateThreat =
            new JTextField();
    JLabel jLabelRateLimitBlockTime2 = new JLabel();
    JComboBox jComboBoxFPConnThrsldThreat =
            new JComboBox(sThreatAction);
    JLabel jLabelFPPktRateSusp = new JLabel();
    JPanel jPanelConnThrNetwork1 = new JPanel();
    JComboBox jComboBoxFPByteRateThreat =
            new JComboBox(sThreatAction);
    JLabel jLabelConnThrNetworkValue1 = new JLabel();
    JLabel jLabelRateLimitValue2 = new JLabel();
    JScrollPane jScrollPaneFP = new JScrollPane();
    JTextField jTextFieldFPConnThrsldThreat =
            new JTextField();
    JTextField jTextFieldFPConnThrsldSusp =
            new JTextField();
    JLabel jLabelConnThrNetworkAction1 = new JLabel();
    XYLayout xYLayout12 = new XYLayout();
    XYLayout xYLayout4 = new XYLayout();
    JLabel jLabelFPByteRateSusp = new JLabel();
    JPanel jPanelFP = new JPanel();
    JLabel jLabelFPPktRateThreat = new JLabel();
    JPanel jPanelRateLimit2 = new JPanel();
    JTextField jTextFieldFPByteRateSusp = new JTextField();
    JLabel jLabelFPByteRateThreat = new JLabel();
    JTextField jTextFieldFPByteRateThreatBlockTime =
            new JTextField();
    JTextField jTextFieldFPPktRateThreatBlockTime =
            new JTextField();
    JTextField jTextFieldFPPktRateThreat =
            new JTextField();
    JLabel jLabelFPConnThrsldSusp = new JLabel();
    JComboBox jComboBoxFPPktRateThreat =
            new JComboBox(sThreatAction);
    JTextField jTextFieldFPPktRateSusp =
            new JTextField();
    JLabel jLabelConnThrNetworkBlockTime1 =
            new JLabel();
    JPanel jPanel4 = new JPanel();
    Border border12;
    XYLayout xYLayout2 = new XYLayout();
    JLabel jLabelCheckOnPort = new JLabel();
    JComboBox jComboBoxCheckOnIPDB = new JComboBox(sIpdb);
    JLabel jLabelCheckOnIP = new JLabel();
    //Selectors - sip,dip,sp,dp
    JRadioButton jRadioButtonCheckOnIPAny =
            new JRadioButton();
    JRadioButton jRadioButtonCheckOnPortAny =
            new JRadioButton();
    JRadioButton jRadioButtonCheckOnIPCustom =
            new JRadioButton();
    JRadioButton jRadioButtonCheckOnPortCustom =
            new JRadioButton();
    JTextField jTextFieldCheckOnIPCustom = new JTextField();
    JRadioButton jRadioButtonCheckOnIPDB =
            new JRadioButton();
    JTextField jTextFieldCheckOnPortCustom =
            new JTextField();
    JComboBox jComboBoxProtocol = new JComboBox(sProtocols);
    JLabel jLabelProtocol = new JLabel();
    JPanel jPanelFrom = new JPanel();
    Border border13;
    Border border14;
    XYLayout xYLayout6 = new XYLayout();
    JTextField jTextFieldFromIPCustom = new JTextField();
    JRadioButton jRadioButtonFromPortAny =
            new JRadioButton();
    JLabel jLabelFromPort = new JLabel();
    JTextField jTextFieldFromPortCustom = new JTextField();
    JRadioButton jRadioButtonFromPortCustom =
            new JRadioButton();
    JRadioButton jRadioButtonFromIPDB = new JRadioButton();
    JRadioButton jRadioButtonFromIPCustom =
            new JRadioButton();
    JLabel jLabelFromIP = new JLabel();
    JRadioButton jRadioButtonFromIPAny =
            new JRadioButton();
    JComboBox jComboBoxFromIPDB = new JComboBox(sIpdb);
    Border border15;
    TitledBorder titledBorder10;
    JCheckBox jCheckBoxSP = new JCheckBox();
    JCheckBox jCheckBoxDP = new JCheckBox();
    JCheckBox jCheckBoxDIP = new JCheckBox();
    JCheckBox jCheckBoxProtocol = new JCheckBox();
    JCheckBox jCheckBoxSIP = new JCheckBox();
	//Thresholds - Syn Flood
	//Detection Tab
	//SYN Flood Threshold
    JTextField jTextFieldSynFldThrsldBlockTime =
            new JTextField();
    JLabel jLabelSynThrNetworkPendingPer1 =
            new JLabel();
    JLabel jLabelSynFldThrsldAction = new JLabel();
    JPanel jPanelSynThr = new JPanel();
    JLabel jLabelSynFldThrsldRatio = new JLabel();
    JTextField jTextFieldSynFldThrsld = new JTextField();
    XYLayout xYLayout9 = new XYLayout();
    JLabel jLabelSynFldThrsldBlockTime =
            new JLabel();
    JLabel jLabelSynFldThrsld = new JLabel();
    JTextField jTextFieldSynFldThrsldRatio =
            new JTextField();
    JComboBox jComboBoxSynFldThrsldAction =
            new JComboBox(sAction);
	//False Positive Detection Tab
	//SYN Flood Threshold
    JTextField jTextFieldFPSynFldThrsldBlockTime =
            new JTextField();
    JLabel jLabelSynThrNetworkPendingPer2 =
            new JLabel();
    JLabel jLabelFPSynFldThrsldAction = new JLabel();
    JPanel jPanelSynThrNetwork2 = new JPanel();
    JLabel jLabelFPSynFldThrsldRatio = new JLabel();
    JTextField jTextFieldFPSynFldThrsld =
            new JTextField();
    XYLayout xYLayout13 = new XYLayout();
    JLabel jLabelFPSynFldThrsldBlockTime =
            new JLabel();
    JLabel jLabelFPSynFldThrsld = new JLabel();
    JTextField jTextFieldFPSynFldThrsldRatio =
            new JTextField();
    JComboBox jComboBoxFPSynFldThrsldAction =
            new JComboBox(sAction);
    JLabel jLabelLogTimeThr = new JLabel();
    JLabel jLabelSecs = new JLabel();
	//queue management
    JTextField jTextFieldQueueThres =
            new JTextField();
    JTextField jTextFieldQueueLen = new JTextField();
    JLabel jLabelLogQueLen = new JLabel();
    JCheckBox jCheckBoxCheckOnIPCustomNot =
            new JCheckBox();
    JCheckBox jCheckBoxCheckOnPortCustomNot =
            new JCheckBox();
    JCheckBox jCheckBoxFromIPCustomNot =
            new JCheckBox();
    JCheckBox jCheckBoxFromPortCustomNot =
            new JCheckBox();
    /**
     * The groups are filled at the end of jbInit, which makes each set of radios mutually
     * exclusive. Selecting one radio deselects the previous one and fires that radio's item
     * handler, so the custom text field, Not box or network combo of the old choice is disabled by
     * the handler.
     */
    ButtonGroup buttonGroupCheckOnIP = new ButtonGroup();
    ButtonGroup buttonGroupCheckOnPort = new ButtonGroup();
    ButtonGroup buttonGroupFromIP = new ButtonGroup();
    ButtonGroup buttonGroupFromPort = new ButtonGroup();
    JLabel jLabelIssueMask = new JLabel();
    JCheckBox jCheckBoxIssueMask = new JCheckBox();
	//access limiter
    JTextField jTextFieldConnRateThreatBlockTime =
            new JTextField();
    JLabel jLabelConnRateSusp = new JLabel();
    JTextField jTextFieldConnRateSusp = new JTextField();
    JLabel jLabelConnRateThreat = new JLabel();
    JTextField jTextFieldConnRateThreat =
            new JTextField();
    JComboBox jComboBoxConnRateThreat =
            new JComboBox(sThreatAction);
	//From Port/IP
    JTextField jTextFieldFPConnRateThreatBlockTime =
            new JTextField();
    JTextField jTextFieldFPConnRateThreat =
            new JTextField();
    JLabel jLabelFPConnRateSusp = new JLabel();
    JLabel jLabelFPConnRateThreat = new JLabel();
    JTextField jTextFieldFPConnRateSusp = new JTextField();
    JComboBox jComboBoxFPConnRateThreat =
            new JComboBox(sThreatAction);

    boolean issueMaskThresholdAtleaseOneCheck = false;
    /**
     * checkFields clears both flags before running the check methods, which only ever set them to
     * true. checkFields reads them after those methods have run.
     */
    boolean connThresholdAtleastOneCheck = false;
    FlowLayout flowLayout1 = new FlowLayout();
    JLabel jLabelAppName = new JLabel();
    /**
     * Holds SimpleObject items, because getDetectStr casts the selection to SimpleObject to write
     * app_name and app_id. jbInit puts a blank entry first, and that entry writes neither pair.
     */
    JComboBox jComboBoxAppName = new JComboBox(RuntimeVars.getApplicationNames());
    /**
     * Set to "new" or "edit" by loadInfo, depending on whether a filter object was passed in.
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
     * Builds the widgets, sizes the dialog, then loads the given filter, or a blank form when
     * trafficAnomalyObj is null. loadInfo has to come after jbInit because it wraps border1 and
     * sets widgets that jbInit configured. An error thrown while building is printed and not
     * passed on.
     */
    public DialogTAInAddEdit(Frame frame, String title, boolean modal, Trafficfilters trafficAnomalyObj) {
        super(frame, title, modal);
        this.trafficAnomalyObj = trafficAnomalyObj;

        try {

            jbInit();

            pack();

            GlobalOptions.ChangeDialogLocation(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        loadInfo();
    }

    /**
     * Picks add or edit mode from trafficAnomalyObj. In edit mode the id, name, enabled state and
     * snet come from the object's getters and everything else comes from parseDetect on its filter
     * string. parseDetect runs second, so an snet pair inside the string overrides the value from
     * getSnet.
     */
    private void loadInfo() {
        //New Trafficfilters entry is being added.
        if (trafficAnomalyObj == null) {
            titledBorder1 = new TitledBorder(border1, RuntimeVars.getNativeLangString("Add_Trafficfilters"));
            setTitle(RuntimeVars.productName + "-" + RuntimeVars.getNativeLangString("Add_Traffic_Anomaly_Inbound_Filter"));
            operation = "new";
            jTextFieldCheckOnIPCustom.setEnabled(false);

            // setSelected(false) fires no item event when the box is already clear, so the handler
            // is called directly. That call disables the false-positive tab, which a JTabbedPane
            // would otherwise leave enabled.
            jCheckBoxIssueMask.setSelected(false);
            jCheckBoxIssueMask_itemStateChanged(null);

        } //user selected the Trafficfilters and wants to edit it.
        else {
            titledBorder1 = new TitledBorder(border1, RuntimeVars.getNativeLangString("Edit_Trafficfilters"));
            setTitle(RuntimeVars.productName + "-" + RuntimeVars.getNativeLangString("Traffic_Anomaly_Inbound_Filter"));
            operation = "edit";
            // Appending "" turns the numeric id into text. getDetectStr later copies this text
            // after fid:, and parseDetect may replace it with the value of a fid pair.
            jTextFieldFilterID.setText(trafficAnomalyObj.getFilterid() + "");

            jTextFieldFilterName.setText(trafficAnomalyObj.getFiltername());
            // Any nonzero value shows the filter as enabled; jButtonOk writes back only 0 or 1.
            if (trafficAnomalyObj.getEnabled() == 0) {
                jCheckBoxEnable.setSelected(false);
            } else {
                jCheckBoxEnable.setSelected(true);
            }

            jTextFieldSnet.setText(trafficAnomalyObj.getSnet());
            parseDetect(trafficAnomalyObj.getFilterstr());
        }
        // Disabled in both modes because the user never types the id: it comes from the object
        // here or from the database in jButtonOk.
        jTextFieldFilterID.setEnabled(false);


        // Replaces border9, set in jbInit, with the same 12-pixel padding around the add or edit
        // title chosen above.
        border2 = BorderFactory.createCompoundBorder(titledBorder1,BorderFactory.createEmptyBorder(12,12,12,12));
        jPanelGeneralMain.setBorder(border2);
    }

    /**
     * Opens in add mode with no owner frame and no modality; loadInfo replaces the empty title.
     * main uses this constructor.
     */
    public DialogTAInAddEdit() {
        this(null, "", false, null);
    }


    
    /**
     * Creates the borders, sets localized labels, tooltips and mnemonics, registers the listeners
     * and places each widget at fixed XYLayout coordinates inside three scrollable tabs. Every
     * mnemonic is charAt(0) of a localized string, so each of those strings must be non-empty, or
     * charAt throws StringIndexOutOfBoundsException and the constructor only prints it.
     */
    private void jbInit() throws Exception 
    {
        // Kept in a field because loadInfo builds its own titled border on it.
        border1 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
        titledBorder1 = new TitledBorder(border1, RuntimeVars.getNativeLangString("Add_Traffic_Anomaly_Inbound_Filter"));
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
        jPanelConnThr.setBorder(titledBorder3);

        jPanelConnThr.setLayout(xYLayout7);
        jLabelConnThrsldSusp.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelConnThrsldSusp_Text") + ":");
        
        jTextFieldConnThrsldThreat.setText("");
        jLabelConnThrNetworkAction.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelConnThrNetworkAction_Text"));
        
        jTextFieldConnThrsldThreatBolckTime.setText("");
        jLabelConnThrsldThreat.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelConnThrsldThreat_Text") + ":");
        
        jPanelCT.setLayout(xYLayout3);
        jPanelFilterMain.setLayout(borderLayout1);
        // The OK and Cancel buttons take their text, mnemonic, icon and tooltip from localized
        // keys. The icon key's text is a resource path resolved relative to this class.
        jButtonOk.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jButtonOk_Text"));
        jButtonOk.addActionListener(new DialogTAInAddEdit_jButtonOk_actionAdapter(this));
        jButtonOk.setMnemonic(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jButtonOk_Mnemonic").charAt(0));
        jButtonOk.setIcon(new ImageIcon(DialogTAInAddEdit.class.getResource(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jButtonOk_Icon"))));
        jButtonOk.setToolTipText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jButtonOk_ToolTipText"));
        jButtonCancel.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jButtonCancel_Text"));
        jButtonCancel.addActionListener(new DialogTAInAddEdit_jButtonCancel_actionAdapter(this));
        jButtonCancel.setMnemonic(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jButtonCancel_Mnemonic").charAt(0));
        jButtonCancel.setIcon(new ImageIcon(DialogTAInAddEdit.class.getResource(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jButtonCancel_Icon"))));
        jButtonCancel.setToolTipText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jButtonCancel_ToolTipText"));
        // Default snet for a new filter. In edit mode loadInfo and then parseDetect overwrite it,
        // and checkFields passes it to validateString with 20 as the last argument.
        jTextFieldSnet.setText("corp"); 
        jLabelSnet.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelSnet_Text") + ":");
        jLabelSnet.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelSnet_ToolTipText")); 
        jLabelSnet.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelSnet_Mnemonic").charAt(0));
        jLabelSnet.setLabelFor(jTextFieldSnet);
        
        jPanelGeneralMain.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelGeneralMain_ToolTipText"));
        jPanelGeneralMain.setMaximumSize(new Dimension(32767, 32767));
        jPanelGeneralMain.setMinimumSize(new Dimension(465, 700));
        jPanelGeneralMain.setPreferredSize(new Dimension(465, 750));
        jPanelGeneralMain.setAlignmentY((float) 0.5);
        jPanelGeneralMain.setBorder(border9);
        jPanelGeneralMain.setLayout(xYLayout1);
        // This label's text, html start tag included, is the field name that checkFields passes to
        // validateInteger for the minimum connection threshold, so its messages show that text.
        jLabelMinConnThr.setText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelMinConnThr_Text") + ":");
        
        jLabelMinConnThr.setPreferredSize(new Dimension(182, 36));
        jLabelMinConnThr.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelMinConnThr_ToolTipText"));
        jLabelMinConnThr.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelMinConnThr_Mnemonic").charAt(0));
        jLabelMinConnThr.setLabelFor(jTextFieldMinConThr);
        jLabelFilterID.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFilterID_Text") + ":");
        
        jLabelFilterID.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFilterID_ToolTipText")); 
        jLabelFilterID.setLabelFor(jTextFieldFilterID);
        jTextFieldFilterID.setText(""); 
        // Read-only here and also disabled by loadInfo. The id shown is only ever the loaded one
        // or the one jButtonOk fetches from the database.
        jTextFieldFilterID.setEditable(false);
        jTextFieldFilterID.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFilterID_ToolTipText"));
        jScrollPaneCT.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

        jScrollPaneCT.setPreferredSize(new Dimension(850, 450));
        jScrollPaneGeneral.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
 
        jScrollPaneGeneral.setPreferredSize(new Dimension(500, 1450));
        jPanelFilterMain.setMinimumSize(new Dimension(178, 540));
        jPanelFilterMain.setPreferredSize(new Dimension(570, 540));
        jTabbedPaneFilter.setPreferredSize(new Dimension(1505, 1480));
        jLabelFilterName.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFilterName_Text") + ":");
        
        jLabelFilterName.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFilterName_ToolTipText")); 
        jTextFieldFilterName.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFilterName_ToolTipText")); 
        jLabelFilterName.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFilterName_Mnemonic").charAt(0));
        jLabelFilterName.setLabelFor(jTextFieldFilterName);
        jTextFieldFilterName.setText("");
        // Registered so that moving the action away from "block" disables the block-time field.
        // The tooltip set on the next line is later replaced by the shared connection-threshold
        // tooltip.
        jComboBoxConnThrsldThreat.addItemListener(new DialogTAInAddEdit_jComboBoxConnThrsldThreat_itemAdapter(this));
        jComboBoxConnThrsldThreat.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_ConnThrsld_ToolTipText"));
        jCheckBoxEnable.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jCheckBoxEnable_ToolTipText")); 
        jCheckBoxEnable.setMnemonic(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jCheckBoxEnable_Mnemonic").charAt(0));
        // New filters start enabled; loadInfo sets this box from getEnabled when editing.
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
        // Starts enabled because its combo starts on "block", the first item of sThreatAction. The
        // same holds for the other threat block-time fields set enabled below.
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
        // The false-positive tab always shows its vertical scroll bar, while the other two tabs
        // show one only when needed.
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
        // Starts disabled because the Any radio starts selected.
        // jRadioButtonCheckOnIPDB_itemStateChanged enables it once the network radio is picked.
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
        // The default mask ticks source IP, destination IP and source port. Left untouched,
        // getIssueMask writes this as "MMNMN".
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
        // Disabled at first because the SYN action combo starts on "notify".
        // jComboBoxSynFldThrsldAction_itemStateChanged turns it on when "block" is chosen.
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
        // Disabled for the same reason: the false-positive SYN action combo also starts on
        // "notify".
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
        // The label's mnemonic moves focus to jTextFieldQueueThres, the seconds field that
        // getDetectStr writes as logtimethrsld.
        jLabelLogTimeThr.setLabelFor(jTextFieldQueueThres);
        jLabelLogTimeThr.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelLogTimeThr_Text") + ":");
        
        jLabelLogTimeThr.setToolTipText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelLogTimeThr_ToolTipText"));
        jLabelSecs.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelSecs_Text"));
       
        jLabelSecs.setPreferredSize(new Dimension(300, 16));
        jLabelSecs.setToolTipText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelLogTimeThr_ToolTipText"));
        jTextFieldQueueThres.setToolTipText("");
        // Default seconds value. It lies inside the 1 to 65535 range that checkFields tests, so a
        // new filter passes that check untouched.
        jTextFieldQueueThres.setText("60");
        jTextFieldQueueLen.setToolTipText("");
        // Default queue length, written as logthrsld and range-checked like the seconds field.
        jTextFieldQueueLen.setText("100");
        jLabelLogQueLen.setToolTipText("");
        jLabelLogQueLen.setText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelLogQueLen_Text") + ":");
        
        jLabelLogQueLen.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelLogQueLen_ToolTipText"));
        jLabelLogQueLen.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelLogQueLen_Mnemonic").charAt(0));
        jLabelLogQueLen.setLabelFor(jTextFieldQueueLen);
        // All four Not boxes start disabled because their custom radios start unselected. The
        // custom radios' item handlers and parseDetect enable them.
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
        // The state of this box decides whether the false-positive checks run and whether
        // getDetectStr writes the issuemask and fp_ pairs at all.
        jCheckBoxIssueMask.addItemListener( new DialogTAInAddEdit_jCheckBoxIssueMask_itemAdapter(this));
        jComboBoxProtocol.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelProtocol_ToolTipText")); 
        jLabelProtocol.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelProtocol_ToolTipText")); 
        jLabelProtocol.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelProtocol_Mnemonic").charAt(0));
        jLabelProtocol.setLabelFor(jComboBoxProtocol);
        // The combo already holds TCP, its first item, when this listener is added. No event fires
        // at start, so the SYN threshold, ratio and action fields keep their initial enabled
        // state.
        jComboBoxProtocol.addItemListener(new DialogTAInAddEdit_jComboBoxProtocol_itemAdapter(this));
        jPanelCT.setMinimumSize(new Dimension(438, 480));
        jPanelCT.setPreferredSize(new Dimension(438, 480));
        jTextFieldConnRateThreatBlockTime.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTextFieldConnRateThreatBlockTime_Text")); 
        jLabelConnRateSusp.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelConnRateSusp_Text") + ":");
        jLabelConnRateThreat.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelConnRateThreat_Text") + ":");
        jTextFieldConnRateSusp.setText("");
        jTextFieldConnRateThreat.setText("");
        // Clears the localized text set on this field a few lines above, so the connection-rate
        // block time starts blank like the other block-time fields.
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
        this.addWindowListener(new DialogTAInAddEdit_this_windowAdapter(this));
        // Unit labels placed to the right of each block-time field on both threshold tabs.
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
        
        
        
        
        // The tabs fill the centre of the main panel, and the row with the OK and Cancel buttons
        // sits beneath them.
        jPanelFilterMain.add(jTabbedPaneFilter, BorderLayout.CENTER);
        jPanelFilterMain.add(jPanelControls, BorderLayout.SOUTH);
        jPanelControls.add(jButtonOk, null);
        jPanelControls.add(jButtonCancel, null);
        // XYConstraints take x, y, width and height. In this panel the suspect row sits at y 22
        // and the threat row at y 50, and x 209, 274 and 357 are the value, action and block-time
        // columns under header labels at y 0.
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
        // One localized tooltip is shared by every connection-threshold widget on both tabs, the
        // false-positive panel included.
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
        // The thresholds tab stacks the connection panel at y 0, the rate panel at y 106 and the
        // SYN flood panel at y 325.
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
        // All SYN flood widgets on both tabs share one tooltip.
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
        // Rows at y 20 and 47 hold the connection-rate pair, rows at 74 and 101 the packet rate,
        // and rows at 128 and 155 the byte rate. x 206, 270 and 356 are the value, action and
        // block-time columns; the unit labels at x 423 are added at the end of jbInit.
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
        // Every rate-limit widget on both tabs gets the same tooltip.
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
        jPanelCT.add(jPanelConnThr, new XYConstraints(7, 0, 523, 103));
        // Top of the General tab: enable box at y 0, id at 28, name at 57 and application at 85.
        // The check-on selector panel follows at y 116 and the from panel at y 332.
        jPanelGeneralMain.add(jTextFieldFilterName, new XYConstraints(123, 57, 222, 22));
        jPanelGeneralMain.add(jLabelFilterName, new XYConstraints(5, 58, 72, 22));
        jPanelGeneralMain.add(jLabelFilterID, new XYConstraints(5, 28, 72, 22));
        jPanelGeneralMain.add(jCheckBoxEnable, new XYConstraints(97, 0, 67, 26)); 
        // Check-on panel: the IP choices Any, network and custom sit at y 20 to 63, the port
        // choices at y 97 and 120, and the protocol at y 158. The Not boxes sit at x 325 beside
        // the custom fields.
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
        // Lower General fields start at y 526: snet, minimum connection threshold, queue length
        // and seconds, with the mask box at y 659.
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
        // The order of these adds fixes the tab indices: 0 General, 1 thresholds, 2 false
        // positives. jCheckBoxIssueMask_itemStateChanged enables index 2, so adding or reordering
        // tabs must keep this one third.
        jTabbedPaneFilter.add(jScrollPaneGeneral, RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_General_Text"));
        jTabbedPaneFilter.add(jScrollPaneCT, RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_Conn_Text")); 
        jTabbedPaneFilter.add(jScrollPaneFP, RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_FP_Text"));
        // The false-positive panel becomes the scroll pane's view, and the constraints object is
        // passed along with it.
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
        // The false-positive connection panel mirrors jPanelConnThr and sits at y 120 in jPanelFP,
        // below the mask checkboxes.
        jPanelConnThrNetwork1.add(jLabelFPConnThrsldSusp, new XYConstraints(14, 23, 178, 25));
        jPanelConnThrNetwork1.add(jLabelFPConnThrsldThreat, new XYConstraints(14, 46, 178, 25));
        jPanelConnThrNetwork1.add(jTextFieldFPConnThrsldSusp, new XYConstraints(209, 22, 55, 22));
        jPanelConnThrNetwork1.add(jComboBoxFPConnThrsldThreat, new XYConstraints(273, 47, 75, 22));
        jPanelConnThrNetwork1.add(jTextFieldFPConnThrsldThreatBlockTime, new XYConstraints(356, 48, 55, -1));
        jPanelConnThrNetwork1.add(jLabelConnThrNetworkValue1, new XYConstraints(213, 0, 44, -1));
        jPanelConnThrNetwork1.add(jLabelConnThrNetworkAction1, new XYConstraints(289, 0, -1, -1)); 
        jPanelConnThrNetwork1.add(jLabelConnThrNetworkBlockTime1, new XYConstraints(353, 0, -1, -1)); 
        jPanelConnThrNetwork1.add(jTextFieldFPConnThrsldThreat, new XYConstraints(209, 48, 55, -1));
        // jPanelFP holds the mask label and the five field checkboxes at the top, the connection
        // panel at y 120, the rate panel at y 231 and the SYN panel at y 446.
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
        jPanelFP.add(jPanelRateLimit2, new XYConstraints(12, 231, 524, 209));
        jPanelFP.add(jPanelConnThrNetwork1, new XYConstraints(12, 120, 525, 103));
        jScrollPaneCT.getViewport().add(jPanelCT, new XYConstraints(1, 5, 510, 150));
        jScrollPaneGeneral.getViewport().add(jPanelGeneralMain, new XYConstraints(1, 5, 510, 150));
        // The whole main panel goes in the north of the content pane, and pack sizes the dialog
        // from its preferred size of 570 by 540.
        this.getContentPane().add(jPanelFilterMain, BorderLayout.NORTH);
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
        // Unit labels placed at x 423 or 414, to the right of each block-time field.
        jPanelRateLimit.add(jLabelConnRateThreatBlockTimeUnit, new XYConstraints(423, 47, 83, 22));
        jPanelRateLimit.add(jLabelPktBlockTimeThreatThrUnit, new XYConstraints(423, 100, 83, 22));
        jPanelRateLimit.add(jLabelByteBlockTimeThreatThrUnit, new XYConstraints(423, 156, 83, 22));
        jPanelConnThrNetwork1.add(jLabelFPConnThrsldThreatBlockTimeUnit, new XYConstraints(423, 48, 92, 22));
        jPanelRateLimit2.add(jLabelFPConnRateThreatBlockTimeUnit, new XYConstraints(414, 48, 92, 22));
        jPanelRateLimit2.add(jLabelFPPktRateThreatBlockTimeUnit, new XYConstraints(414, 103, 92, 22));
        jPanelRateLimit2.add(jLabelFPByteRateThreatBlockTimeUnit, new XYConstraints(414, 155, 92, 22));
        
        // blank first entry in the application list, selected so no application is written
        jComboBoxAppName.insertItemAt(new SimpleObject( 0, ""), 0);
        jComboBoxAppName.setSelectedIndex(0);
    }

/**
 * Dialog input fields and the methods that validate the filter, connection,
 * rate and threat threshold settings.
 */


    public String checkFields()
    {
        // Collects every error message into one string; the messages added directly here start
        // with startLiTag. jButtonOk shows the string in a dialog and saves nothing unless it
        // comes back empty.
        String s = "";
        // Reset on every call because the flags are fields that survive between OK presses.
        // Without the reset, a threshold cleared since the last press would still count as given.
        connThresholdAtleastOneCheck = false;
        issueMaskThresholdAtleaseOneCheck = false;

        // Each validator receives the label's text as the field name, so messages name the field
        // as it is shown, colon and any html start tag included.
        s += FieldValidator.validateString( jLabelFilterName.getText(), jTextFieldFilterName.getText(), true, 255 );

        s+=FieldValidator.validateString(jLabelSnet.getText(),jTextFieldSnet.getText(),true,20);


        // IP and port text is checked only for the custom choice. Any and network need no typed
        // value, and their text boxes are ignored.
        if ( jRadioButtonCheckOnIPCustom.isSelected())
        {
            s+=FieldValidator.validateIPAddress( jLabelCheckOnIP.getText(), jTextFieldCheckOnIPCustom.getText(), true );
        }

        if (jRadioButtonFromIPCustom.isSelected())
            s+=FieldValidator.validateIPAddress(jLabelFromIP.getText(),jTextFieldFromIPCustom.getText(),true);


        if ( jRadioButtonCheckOnPortCustom.isSelected() )
            s+=FieldValidator.validatePortWithRange( jLabelCheckOnPort.getText(), jTextFieldCheckOnPortCustom.getText(), true );

        if(jRadioButtonFromPortCustom.isSelected())
            s+=FieldValidator.validatePortWithRange(jLabelFromPort.getText(),jTextFieldFromPortCustom.getText(),true);

        // Queue length, seconds and minimum connection threshold are checked against the bounds 1
        // and 65535, the same range that checkConnThr tests by hand.
        s+=FieldValidator.validateInteger( jLabelLogQueLen.getText(), jTextFieldQueueLen.getText(), true, 1, 65535 );
        s+=FieldValidator.validateInteger( jLabelLogTimeThr.getText(), jTextFieldQueueThres.getText(), true, 1, 65535 );
        s+=FieldValidator.validateInteger( jLabelMinConnThr.getText(), jTextFieldMinConThr.getText(), true, 1, 65535 );


        // All ten checks run even after an earlier error, so the user sees every problem in one
        // dialog. The five false-positive checks return "" while the mask box is clear, which
        // leaves issueMaskThresholdAtleaseOneCheck false.
        s += checkConnThr();
        s += checkConnRateThr();
        s += checkPacketRateThr();
        s += checkByteRateThr();
        s += checkSynFlood();
        s += checkFPConnThr();
        s += checkFPConnRateThr();
        s += checkFPPacketRateThr();
        s += checkFPByteRateThr();
        s += checkFPSynFlood();
	
        // Example: with the mask ticked and only fp_ values filled, just the false-positive flag
        // is set, neither branch fires and the form passes. With the mask ticked, a detection
        // threshold and no fp_ values, the second branch fires. With nothing filled anywhere, the
        // first branch fires.
        if ( !connThresholdAtleastOneCheck && !issueMaskThresholdAtleaseOneCheck )
        {
                s+=RuntimeVars.startLiTag +  RuntimeVars.getNativeLangString("DialogTAInAddEdit_Atleast_One_Thre");
        }
        else if ( !issueMaskThresholdAtleaseOneCheck && jCheckBoxIssueMask.isSelected())
        {
                s+=RuntimeVars.startLiTag +  RuntimeVars.getNativeLangString("DialogTAInAddEdit_FP_Atleast_One_Thre");
        }
      
        return s;
    }

    /**
     * Parses the suspect and threat connection thresholds itself instead of using FieldValidator.
     * A filled field counts toward connThresholdAtleastOneCheck even if it fails to parse, because
     * the flag is set before Integer.parseInt. The block time is looked at only when a threat
     * value is given.
     */
    public String checkConnThr()
    {
        String s = "";

        if ( !jTextFieldConnThrsldSusp.getText().trim().equals( "" ) )
        {
            try
            {
                connThresholdAtleastOneCheck = true;

                // Example: "0" and "70000" fail the range test and "12a" throws
                // NumberFormatException, and each adds the same Invalid_conn_thr1 message. " 40 "
                // passes because the text is trimmed first.
                int tmp = Integer.parseInt( jTextFieldConnThrsldSusp.getText().trim() );

                if ( tmp < 1 || tmp > 65535 )
                    s += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString( "Invalid_conn_thr1" );
            }
                catch ( NumberFormatException ne )
            {
                s += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString( "Invalid_conn_thr1" );
            }
        }

        if ( !jTextFieldConnThrsldThreat.getText().trim().equals( "" ) )
        {
            try
            {
                connThresholdAtleastOneCheck = true;

                int tmp = Integer.parseInt( jTextFieldConnThrsldThreat.getText().trim() );

                if ( tmp < 1 || tmp > 65535 )
                    s += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString( "Invalid_conn_thr2" );
            }
                catch ( NumberFormatException ne )
            {
                s += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString( "Invalid_conn_thr2" );
            }

            // A block action makes the block time mandatory. With limit the block time stays
            // optional, but a filled value is still range-checked below.
            if ( jComboBoxConnThrsldThreat.getSelectedItem().equals("block") && jTextFieldConnThrsldThreatBolckTime.getText().trim().length()<1)

                s+=RuntimeVars.startLiTag +  RuntimeVars.getNativeLangString("DialogTAInAddEdit_BT_Mandatory");

            if(!jTextFieldConnThrsldThreatBolckTime.getText().trim().equals(""))
            {
                try
                {
                    connThresholdAtleastOneCheck = true;

                    int tmp = Integer.parseInt( jTextFieldConnThrsldThreatBolckTime.getText().trim() );

                    if ( tmp < 1 || tmp > 65535 )
                        s += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString( "Invalid_conn_thr2_blocktime" );
                }
                    catch ( NumberFormatException ne )
                {
                    s += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString( "Invalid_conn_thr2_blocktime" );
                }
            }
        }

        return s;
    }

    /**
     * Returns "" while the mask box is clear, so text left in false-positive fields is then
     * neither checked nor counted. Messages start with the false-positive tab title so they read
     * apart from the detection tab's messages.
     */
    public String checkFPConnThr()
    {
        if(!jCheckBoxIssueMask.isSelected())
            return "";

        String s ="";

        if (!jTextFieldFPConnThrsldSusp.getText().trim().equals(""))
        {
             issueMaskThresholdAtleaseOneCheck = true;
             s+= FieldValidator.validateInteger(
                                    RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_FP_Text")+":"+
                                    jLabelFPConnThrsldSusp.getText(),
                                    jTextFieldFPConnThrsldSusp.getText(), true, 1, 65535 );

        }
        if(!jTextFieldFPConnThrsldThreat.getText().trim().equals(""))
        {

            issueMaskThresholdAtleaseOneCheck = true;
            s+= FieldValidator.validateInteger(
                                    RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_FP_Text")+":"+
                                    jLabelFPConnThrsldThreat.getText(),
                                    jTextFieldFPConnThrsldThreat.getText(), true, 1, 65535 );

            if ( jComboBoxFPConnThrsldThreat.getSelectedItem().equals("block") && jTextFieldFPConnThrsldThreatBlockTime.getText().trim().length()<1)

                s+=RuntimeVars.startLiTag +  RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_FP_Text")+":"+RuntimeVars.getNativeLangString("DialogTAInAddEdit_BT_Mandatory");

            if(!jTextFieldFPConnThrsldThreatBlockTime.getText().trim().equals(""))
            {
                issueMaskThresholdAtleaseOneCheck = true;
                s+= FieldValidator.validateInteger(
                                        RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_FP_Text")+":"+
                                        jLabelFPConnThrsldThreat.getText(),
                                        jTextFieldFPConnThrsldThreatBlockTime.getText(), true, 1, 65535 );
            }

        }

        return s;
    }

    /**
     * Checks the suspect rate alone and the threat rate with its action. A block action needs a
     * block time, and any block time given is checked against 1 to 65535 under the ConnRate_BT
     * name.
     */
    public String checkConnRateThr()
    {
        String s = "";

        if ( !jTextFieldConnRateSusp.getText().trim().equals( "" ) )
        {
            connThresholdAtleastOneCheck = true;
            s += FieldValidator.validateInteger( jLabelConnRateSusp.getText(), jTextFieldConnRateSusp.getText(), true, 1, 65535 );
        }

        if ( !jTextFieldConnRateThreat.getText().trim().equals( "" ) )
        {
            connThresholdAtleastOneCheck = true;
            s += FieldValidator.validateInteger( jLabelConnRateThreat.getText(), jTextFieldConnRateThreat.getText(), true, 1, 65535 );

            if ( jComboBoxConnRateThreat.getSelectedItem().equals("block") && jTextFieldConnRateThreatBlockTime.getText().trim().length()<1 )

                s+=RuntimeVars.startLiTag +  RuntimeVars.getNativeLangString("DialogTAInAddEdit_ConnRate_BT_Mandatory");

            if ( !jTextFieldConnRateThreatBlockTime.getText().trim().equals("") )
            {
                connThresholdAtleastOneCheck = true;
                s+= FieldValidator.validateInteger( RuntimeVars.getNativeLangString("DialogTAInAddEdit_ConnRate_BT"),
                                        jTextFieldConnRateThreatBlockTime.getText(), true, 1, 65535 );
            }
        }

        return s;
    }

    /**
     * Packet-rate version of the same pattern: the suspect value, then the threat value with its
     * action, then the block time that a block action makes mandatory. Any filled field sets
     * connThresholdAtleastOneCheck.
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

            if ( jComboBoxPktActionThreatThr.getSelectedItem().equals("block") && jTextFieldPktBlockTimeThreatThr.getText().trim().length()<1)

                s+=RuntimeVars.startLiTag +  RuntimeVars.getNativeLangString("DialogTAInAddEdit_PktRate_BT_Mandatory");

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
     * Byte-rate version of the same checks, reading the byte suspect and threat fields and their
     * block time. It sets connThresholdAtleastOneCheck like the other detection checks.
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
            if ( jComboBoxByteActionThreatThr.getSelectedItem().equals("block") && jTextFieldByteBlockTimeThreatThr.getText().trim().length()<1)

                s+=RuntimeVars.startLiTag +  RuntimeVars.getNativeLangString("DialogTAInAddEdit_ByteRate_BT_Mandatory");

            if ( !jTextFieldByteBlockTimeThreatThr.getText().trim().equals( "" ) )

            {   connThresholdAtleastOneCheck = true;

                s += FieldValidator.validateInteger( RuntimeVars.getNativeLangString( "DialogTAInAddEdit_ByteRate_BT" ), jTextFieldByteBlockTimeThreatThr.getText(), true, 1, 65535 );
            }


        }

        return s;
    }

    /**
     * False-positive connection-rate checks, skipped while the mask box is clear. The block time
     * is examined only inside the threat branch, so a block time without a threat value is neither
     * checked here nor written by getFPConnRateThresholds.
     */
    public String checkFPConnRateThr()
    {
        if(!jCheckBoxIssueMask.isSelected())
            return "";

        String s = "";

        if ( !jTextFieldFPConnRateSusp.getText().trim().equals( "" ) )
        {
            issueMaskThresholdAtleaseOneCheck = true;
            s += FieldValidator.validateInteger(
                                        RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_FP_Text")+":"+
                                        jLabelFPConnRateSusp.getText(),
                                        jTextFieldFPConnRateSusp.getText(), true, 1, 65535 );
        }
        if(!jTextFieldFPConnRateThreat.getText().trim().equals(""))
       {
          issueMaskThresholdAtleaseOneCheck = true;
          s+= FieldValidator.validateInteger(
                                  RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_FP_Text")+":"+
                                  jLabelFPConnRateThreat.getText(),
                                  jTextFieldFPConnRateThreat.getText(), true, 1, 65535 );

          if ( jComboBoxFPConnRateThreat.getSelectedItem().equals("block") && jTextFieldFPConnRateThreatBlockTime.getText().trim().length()<1)

              s+=RuntimeVars.startLiTag +  RuntimeVars.getNativeLangString("DialogTAInAddEdit_FPConnRate_BT_Mandatory");

          if(!jTextFieldFPConnRateThreatBlockTime.getText().trim().equals(""))


          {

              s+= FieldValidator.validateInteger(
                                      RuntimeVars.getNativeLangString("DialogTAInAddEdit_FPConnRate_BT"),
                                      jTextFieldFPConnRateThreatBlockTime.getText(), true, 1, 65535 );
          }
      }

      return s;
    }


    /**
     * False-positive packet-rate checks, returning "" while the mask box is clear. Messages carry
     * the tab title so they read apart from those of checkPacketRateThr.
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
     * False-positive byte-rate checks, with the same mask gate, flag and block-time rule as
     * checkFPPacketRateThr.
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
     * Checks the SYN threshold and, only when it is filled, the optional ratio and the block time.
     * It reads the text alone: the TCP-only enabling done by jComboBoxProtocol_itemStateChanged
     * does not gate these checks, just as getSynFloodThresholds ignores the enabled state.
     */
    public String checkSynFlood()
	{
        String str = "";
        if(!jTextFieldSynFldThrsld.getText().trim().equals(""))
        {
                // Only ever set to true here; checkFields clears it first.
                connThresholdAtleastOneCheck = true;
                str += FieldValidator.validateInteger( RuntimeVars.getNativeLangString("DialogTAInAddEdit_Invalid_syn"), jTextFieldSynFldThrsld.getText(), true, 1L, 65535L);

                if(jComboBoxSynFldThrsldAction.getSelectedItem().equals("block")  && (jTextFieldSynFldThrsldBlockTime.getText().trim().length() < 1))
                {
                        str +=  RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_Syn_BT_Mandatory");
                }

                if(!jTextFieldSynFldThrsldRatio.getText().trim().equals(""))
                {
                        connThresholdAtleastOneCheck = true;
                        str += FieldValidator.validateInteger( jLabelSynFldThrsldRatio.getText(), jTextFieldSynFldThrsldRatio.getText(), true, 1L, 65535L);
                }

                // With action "block" the block time goes to validateInteger with bounds 1 and
                // 65535. Other actions leave it unchecked, just as getSynFloodThresholds leaves it
                // unwritten.
                if(jComboBoxSynFldThrsldAction.getSelectedItem().equals("block"))
                {
                        str += FieldValidator.validateInteger( RuntimeVars.getNativeLangString("DialogTAInAddEdit_Syn_BT"), jTextFieldSynFldThrsldBlockTime.getText(), true, 1L, 65535L);
                }
        }
        return str;
	}

    /**
     * False-positive SYN checks, skipped while the mask box is clear. The ratio is optional, and
     * the block time is checked only for action "block".
     */
    public String checkFPSynFlood()
	{
        if(!jCheckBoxIssueMask.isSelected())
        {
                return "";
        }

        String str = "";
        if(!jTextFieldFPSynFldThrsld.getText().trim().equals(""))
        {
                issueMaskThresholdAtleaseOneCheck = true;
                str += FieldValidator.validateInteger(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_FP_Text")+":"+ RuntimeVars.getNativeLangString("DialogTAInAddEdit_Invalid_syn"), jTextFieldFPSynFldThrsld.getText(), true, 1L, 65535L);

                if(!jTextFieldFPSynFldThrsldRatio.getText().trim().equals(""))
                {
                        issueMaskThresholdAtleaseOneCheck = true;
                        str += FieldValidator.validateInteger( RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_FP_Text")+":"+jLabelSynFldThrsldRatio.getText(), jTextFieldFPSynFldThrsldRatio.getText(), true, 1L, 65535L);
                }

                if(jComboBoxFPSynFldThrsldAction.getSelectedItem().equals("block"))
                {
                        str += FieldValidator.validateInteger( RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_FP_Text")+":"+RuntimeVars.getNativeLangString("DialogTAInAddEdit_Syn_BT"), jTextFieldFPSynFldThrsldBlockTime.getText(), true, 1L, 65535L);
                }
        }
        return str;
	}

    /**
     * Saves the form into trafficAnomalyObj in four steps: assign an id and position for a new
     * filter, validate, copy the selector and flag fields, then serialize the rest with
     * getDetectStr. A database error or a validation error shows a DialogOk and returns with the
     * dialog still open.
     */
    void jButtonOk_actionPerformed(ActionEvent e)
	{
        // A null object, or one whose id is 0, is treated as new and replaced by a fresh
        // Trafficfilters that receives numbers from the database.
        if(trafficAnomalyObj == null || trafficAnomalyObj.getFilterid()==0)
        {
                trafficAnomalyObj = new Trafficfilters();

                try
                {
                        DatabaseAccess dbAccess = new DatabaseAccess();
                        // When connect returns false the queries are skipped and neither id nor
                        // position is set.
                        if(dbAccess.connect())
                        {
                                String	query = DatabaseQueryBuilder.queryForDialogTAInAddEditjButtonOkMaxFilterID();//query for maximum filter_id in trafficfilters table
                                ResultSet r = dbAccess.executeQuery(query);
                                // The aggregate query yields one row, so next is called once. MAX
                                // over an empty table is SQL NULL, which getInt reports as 0, and
                                // that selects the first branch below.
                                r.next();

                                // the first filter gets id 400000, later ones the next free id
                                if(r.getInt(1)==0)
                                {
                                        jTextFieldFilterID.setText("400000");
                                        trafficAnomalyObj.setFilterid(400000);
                                }
                                else
                                {
                                        // Example: a largest id of 400007 gives 400008. The value
                                        // is shown in the id field, so getDetectStr writes
                                        // fid:400008; into the filter string.
                                        jTextFieldFilterID.setText(new Integer(r.getInt(1)+1).toString());
                                        trafficAnomalyObj.setFilterid((r.getInt(1)+1));
                                }

                                // The position is one more than the value the max-position query
                                // returns for the current sensor; a zero or NULL result gives the
                                // new filter position 1.
                                query = DatabaseQueryBuilder.queryForDialogTAInAddEditjButtonOkMaxPos(RuntimeVars.sensorObj.getSensorid());
                                ResultSet r2 = dbAccess.executeQuery(query);
                                r2.next();
                                trafficAnomalyObj.setPos(r2.getInt(1)+1);

                                r.close();
                                r2.close();
                        }
                        dbAccess.disconnect();
                }
                catch(SQLException exe)
                {
                         exe.printStackTrace();
                         new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_PortScan"),
                                 RuntimeVars.startHtmlTag + exe.getMessage() + RuntimeVars.endHtmlTag,
                                 true).setVisible(true);
                         return;
                }
        }

        // Validation runs after a successful id lookup, so a rejected form keeps the fetched id.
        // On the next OK press the check at the top sees a nonzero id and skips the queries.
        String err = checkFields();
        if(!err.equals(""))
        {
                new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_PortScan"),
                        RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("The_Following_errors") +
                        RuntimeVars.breakTag + err + RuntimeVars.endHtmlTag,
                        true).setVisible(true);
                return;
        }

        if(trafficAnomalyObj == null)
        {
                trafficAnomalyObj = new Trafficfilters();
        }

        // The check-on choice becomes address1: "ANY", $INT_NET or $EXT_NET for the network combo,
        // or the custom text without the Not prefix, which only getSelectorStr adds.
        String sScanOn = "ANY";
        if(jRadioButtonCheckOnIPDB.isSelected())
        {
          String test = jComboBoxCheckOnIPDB.getSelectedItem().toString();
          if(test.equalsIgnoreCase("Internal"))
          {
              sScanOn = "$INT_NET";
          }
          else if(test.equalsIgnoreCase("External"))
          {
              sScanOn = "$EXT_NET";
          }
        }

        else if(jRadioButtonCheckOnIPCustom.isSelected())
        {
            sScanOn = jTextFieldCheckOnIPCustom.getText();
        }

        // Edit mode keeps the object passed in and overwrites these fields. The sensor id comes
        // from the global sensor object, not from the form.
        trafficAnomalyObj.setSensorid(RuntimeVars.sensorObj.getSensorid());
        trafficAnomalyObj.setFiltername(jTextFieldFilterName.getText().trim());
        trafficAnomalyObj.setProtocol(jComboBoxProtocol.getSelectedItem().toString());
        trafficAnomalyObj.setSnet(jTextFieldSnet.getText().trim());
        trafficAnomalyObj.setAddress1(sScanOn);
        // The port defaults to ANY and takes the trimmed custom text only when the custom port
        // radio is chosen. Like address1, it carries no Not prefix.
        trafficAnomalyObj.setPort("ANY");
        if(jRadioButtonCheckOnPortCustom.isSelected())
        {
                trafficAnomalyObj.setPort(jTextFieldCheckOnPortCustom.getText().trim());
        }

        trafficAnomalyObj.setPktdir(0);

        // getDetectStr reads the id field that the new-filter branch filled above, so this call
        // must stay after that branch.
        trafficAnomalyObj.setFilterstr(getDetectStr());

        // Stored as 1 or 0; loadInfo treats any nonzero value as enabled.
        trafficAnomalyObj.setEnabled(0);
        if(jCheckBoxEnable.isSelected())
        trafficAnomalyObj.setEnabled(1);

              RuntimeVars.frameMain.startBlinkSync();
        // Hiding ends the dialog with trafficAnomalyObj filled. Cancel instead leaves the field
        // null, and that is how the caller tells the two outcomes apart.
        setVisible(false);
	}



  // Parses the detect string as passed in and loads it into the dialog fields
  public void parseDetect(String detect) {
    // Starts from a clear mask box so that only fp_ pairs in this string tick it. The direct
    // handler call disables the false-positive tab while parsing runs.
    jCheckBoxIssueMask.setSelected(false);
    jCheckBoxIssueMask_itemStateChanged(null);

    // Matches one key:value; pair. Group 1 is the key, group 2 optional comparison signs after the
    // colon, groups 4 and 6 optional quotes, and group 5 the value up to the next semicolon or
    // quote. Example: snet:"corp"; gives key snet and value corp, and
    // conn_thrsld_threat:500,block,60; gives the whole text 500,block,60 as the value.
    Regex reg = Regex.perlCode("/(\\w+):([>=<]*)(\\s*)(\"*)([^;\"]+)(\"*);/i");

    int cmdSrchCnt = 1;
    // Each pass takes the first pair left in detect and then continues with the text after it, so
    // pairs are read in order. Text before the first pair, such as the TRFANMLY= prefix, is
    // skipped. Keys are compared lower-cased, and keys with no branch, such as direction and
    // app_id, are passed over.
    while (reg.search(detect)) {
      //解析规则内容
      if (reg.stringMatched(1).toLowerCase().equals("fid")) {
        // The fid value goes into the read-only id field and replaces the id that loadInfo took
        // from the object.
        jTextFieldFilterID.setText(reg.stringMatched(5));
      } else if (reg.stringMatched(1).toLowerCase().equals("snet")) {
        jTextFieldSnet.setText(reg.stringMatched(5));
      } else if (reg.stringMatched(1).toLowerCase().equals("proto")) {
        // The value must equal a combo item exactly, as in TCP. A non-editable JComboBox ignores
        // setSelectedItem for an item not in its list and keeps its current choice.
        jComboBoxProtocol.setSelectedItem(reg.stringMatched(5).toString());
      } else if (reg.stringMatched(1).toLowerCase().equals("logthrsld")) {
        // logthrsld fills the queue length and logtimethrsld the seconds field, the reverse of
        // what getDetectStr writes.
        jTextFieldQueueLen.setText(reg.stringMatched(5).toString());
      } else if (reg.stringMatched(1).toLowerCase().equals("logtimethrsld")) {
        jTextFieldQueueThres.setText(reg.stringMatched(5).toString());
      } else if (reg.stringMatched(1).toLowerCase().equals("sip")) {
        if (reg.stringMatched(5).toLowerCase().equals("any")) {
          jRadioButtonFromIPAny.setSelected(true);
          jTextFieldFromIPCustom.setEnabled(false);
          jComboBoxFromIPDB.setEnabled(false);
          jCheckBoxFromIPCustomNot.setEnabled(false);
        } else if (reg.stringMatched(5).equalsIgnoreCase("$INT_NET") ||
            reg.stringMatched(5).toLowerCase().equalsIgnoreCase("internal")) {
          // Accepts both the variable that getSelectorStr writes and the plain combo word,
          // ignoring case.
          jRadioButtonFromIPDB.setSelected(true);
          jComboBoxFromIPDB.setSelectedItem("Internal");
          jTextFieldFromIPCustom.setEnabled(false);
          jCheckBoxFromIPCustomNot.setEnabled(false);
        } else if (reg.stringMatched(5).equalsIgnoreCase("$EXT_NET") ||
            reg.stringMatched(5).toLowerCase().equalsIgnoreCase("external")) {
          jRadioButtonFromIPDB.setSelected(true);
          jComboBoxFromIPDB.setSelectedItem("External");
          jTextFieldFromIPCustom.setEnabled(false);
          jCheckBoxFromIPCustomNot.setEnabled(false);
        } else {
          jComboBoxFromIPDB.setEnabled(false);
          jRadioButtonFromIPCustom.setSelected(true);
          jCheckBoxFromIPCustomNot.setEnabled(true);
          if (reg.stringMatched(5).indexOf("!") == -1) {
            jTextFieldFromIPCustom.setText(reg.stringMatched(5));
            jCheckBoxFromIPCustomNot.setSelected(false);
          } else {
            jTextFieldFromIPCustom.setText(reg.stringMatched(5).substring(1,
                reg.stringMatched(5).length()));
            jCheckBoxFromIPCustomNot.setSelected(true);
          }
        }
      } else if (reg.stringMatched(1).toLowerCase().equals("dip")) {
        // dip sets the check-on group the same way as sip, except that $INT_NET and $EXT_NET must
        // match case exactly here. internal and external are still matched ignoring case.
        if (reg.stringMatched(5).toLowerCase().equals("any")) {
          jRadioButtonCheckOnIPAny.setSelected(true);
          jTextFieldCheckOnIPCustom.setEnabled(false);
          jCheckBoxCheckOnIPCustomNot.setEnabled(false);
          jComboBoxCheckOnIPDB.setEnabled(false);

        } else if (reg.stringMatched(5).equals("$INT_NET") ||
            reg.stringMatched(5).toLowerCase().equals("internal")) {
          jRadioButtonCheckOnIPDB.setSelected(true);
          jComboBoxCheckOnIPDB.setSelectedItem("Internal");
          jCheckBoxCheckOnIPCustomNot.setEnabled(false);
          jTextFieldCheckOnIPCustom.setEnabled(false);

        } else if (reg.stringMatched(5).equals("$EXT_NET") ||
            reg.stringMatched(5).toLowerCase().equals("external")) {
          jRadioButtonCheckOnIPDB.setSelected(true);
          jComboBoxCheckOnIPDB.setSelectedItem("External");
          jCheckBoxCheckOnIPCustomNot.setEnabled(false);
          jTextFieldCheckOnIPCustom.setEnabled(false);
        } else {
          // The text field and Not box, which jbInit starts disabled, are enabled at the end of
          // this branch whether or not an item event fired.
          jRadioButtonCheckOnIPCustom.setSelected(true);
          jComboBoxCheckOnIPDB.setEnabled(false);

          if (reg.stringMatched(5).indexOf("!") == -1) {
            jTextFieldCheckOnIPCustom.setText(reg.stringMatched(5));
            jCheckBoxCheckOnIPCustomNot.setSelected(false);
          } else {
            jTextFieldCheckOnIPCustom.setText(reg.stringMatched(5).substring(1,
                reg.stringMatched(5).length()));
            jCheckBoxCheckOnIPCustomNot.setSelected(true);
          }
          jCheckBoxCheckOnIPCustomNot.setEnabled(true);
          jTextFieldCheckOnIPCustom.setEnabled(true);
        }
      } else if (reg.stringMatched(1).toLowerCase().equals("sp")) {
        // sp and dp load the From and check-on port groups. A "!" ticks the matching Not box and
        // drops the first character, as for the IP groups.
        if (reg.stringMatched(5).toLowerCase().equals("any")) {
          jRadioButtonFromPortAny.setSelected(true);
          jTextFieldFromPortCustom.setEnabled(false);
          jCheckBoxFromPortCustomNot.setEnabled(false);
        } else {
          jRadioButtonFromPortCustom.setSelected(true);
          jCheckBoxFromPortCustomNot.setEnabled(true);

          if (reg.stringMatched(5).indexOf("!") == -1) {
            jTextFieldFromPortCustom.setText(reg.stringMatched(5));
            jCheckBoxFromPortCustomNot.setSelected(false);
          } else {
            jCheckBoxFromPortCustomNot.setSelected(true);
            jTextFieldFromPortCustom.setText(reg.stringMatched(5).substring(1,
                reg.stringMatched(5).length()));
          }
        }
      } else if (reg.stringMatched(1).toLowerCase().equals("dp")) {
        if (reg.stringMatched(5).toLowerCase().equals("any")) {
          jRadioButtonCheckOnPortAny.setSelected(true);
          jTextFieldCheckOnPortCustom.setEnabled(false);
          jCheckBoxCheckOnPortCustomNot.setEnabled(false);
        } else {
          jRadioButtonCheckOnPortCustom.setSelected(true);
          jCheckBoxCheckOnPortCustomNot.setEnabled(true);
          if (reg.stringMatched(5).indexOf("!") == -1) {
            jTextFieldCheckOnPortCustom.setText(reg.stringMatched(5));
            jCheckBoxCheckOnPortCustomNot.setSelected(false);
          } else {
            jTextFieldCheckOnPortCustom.setText(reg.stringMatched(5).substring(1,
                reg.stringMatched(5).length()));
            jCheckBoxCheckOnPortCustomNot.setSelected(true);
          }
        }
      }
      else if (reg.stringMatched(1).toLowerCase().equals("conn_thrsld_susp")) {
        // Suspect values are single numbers copied as text. Threat values are lists such as
        // 500,block,60, handed to the parse helpers below.
        jTextFieldConnThrsldSusp.setText(reg.stringMatched(5));
      } else if (reg.stringMatched(1).toLowerCase().equals("conn_thrsld_threat")) {
        parseConnThrsldThreat(reg.stringMatched(5));
      } else if (reg.stringMatched(1).toLowerCase().equals("fp_conn_thrsld_susp")) {
        // Every fp_ threshold ticks the mask box. The handler call at the
        // end then applies that state to the fields.
        jCheckBoxIssueMask.setSelected(true);
        jTextFieldFPConnThrsldSusp.setText(reg.stringMatched(5));
      } else if (reg.stringMatched(1).toLowerCase().equals("fp_conn_thrsld_threat")) {
        jCheckBoxIssueMask.setSelected(true);
        parseFPConnThrsldThreat(reg.stringMatched(5));
      } else if (reg.stringMatched(1).toLowerCase().equals("conn_rate_susp")) {
        jTextFieldConnRateSusp.setText(reg.stringMatched(5));
      } else if (reg.stringMatched(1).toLowerCase().equals("conn_rate_threat")) {
        parseConnRateThreat(reg.stringMatched(5));
      } else if (reg.stringMatched(1).toLowerCase().equals("pkt_rate_susp")) {
        jTextFieldPktRateSusp.setText(reg.stringMatched(5));
      } else if (reg.stringMatched(1).toLowerCase().equals("pkt_rate_threat")) {
        parsePacketRateThreat(reg.stringMatched(5));
      } else if (reg.stringMatched(1).toLowerCase().equals("byte_rate_susp")) {
        jTextFieldByteValueSusThr.setText(reg.stringMatched(5));
      } else if (reg.stringMatched(1).toLowerCase().equals("byte_rate_threat")) {
        parseByteRateThreat(reg.stringMatched(5));
      } else if (reg.stringMatched(1).toLowerCase().equals("fp_conn_rate_susp")) {
        jCheckBoxIssueMask.setSelected(true);
        jTextFieldFPConnRateSusp.setText(reg.stringMatched(5));
      } else if (reg.stringMatched(1).toLowerCase().equals("fp_conn_rate_threat")) {
        jCheckBoxIssueMask.setSelected(true);
        parseFPConnRateThreat(reg.stringMatched(5));
      } else if (reg.stringMatched(1).toLowerCase().equals("fp_pkt_rate_susp")) {
        jCheckBoxIssueMask.setSelected(true);
        jTextFieldFPPktRateSusp.setText(reg.stringMatched(5));
      } else if (reg.stringMatched(1).toLowerCase().equals("fp_pkt_rate_threat")) {
        jCheckBoxIssueMask.setSelected(true);
        parseFPPacketRateThreat(reg.stringMatched(5));
      } else if (reg.stringMatched(1).toLowerCase().equals("fp_byte_rate_susp")) {
        jCheckBoxIssueMask.setSelected(true);
        jTextFieldFPByteRateSusp.setText(reg.stringMatched(5));
      } else if (reg.stringMatched(1).toLowerCase().equals("fp_byte_rate_threat")) {
        jCheckBoxIssueMask.setSelected(true);
        parseFPByteRateThreat(reg.stringMatched(5));
      } else if (reg.stringMatched(1).toLowerCase().equals("min_conn_thrsld")) {
        // min_conn_thrsld fills the minimum connection threshold field.
        jTextFieldMinConThr.setText(reg.stringMatched(5));
      } else if (reg.stringMatched(1).toLowerCase().equals("issuemask")) {
        // parseIssueMask clears the mask box, so an fp_ pair stays effective only if it comes
        // after issuemask. getDetectStr writes issuemask before every fp_ pair, which keeps that
        // order.
        parseIssueMask(reg.stringMatched(5));
      } else if (reg.stringMatched(1).toLowerCase().equals("synfld_thrsld")) {
        // synfld_thrsld lists may leave out the ratio; parseSynThrsld detects that case.
        parseSynThrsld(reg.stringMatched(5));
      } else if (reg.stringMatched(1).toLowerCase().equals("fp_synfld_thrsld")) {
        jCheckBoxIssueMask.setSelected(true);
        parseFPSynThrsld(reg.stringMatched(5));
      } else if (reg.stringMatched(1).toLowerCase().equals("app_name")) {
        // RuntimeVars.getApplicationFromName turns the name back into a combo item. The app_id
        // pair that getDetectStr also writes is not read.
        jComboBoxAppName.setSelectedItem(RuntimeVars.getApplicationFromName(
            reg.stringMatched(5)));
      }
      // Continues after the pair just handled. When no further pair matches, search returns false
      // and the loop ends.
      detect = reg.right();
    }

    jCheckBoxIssueMask_itemStateChanged(null);
  }

  // parses the syn threshold list into the syn flood fields
  private void parseSynThrsld(String thr) {
    int fcnt = 0;
    // Splits a comma list into items, skipping leading spaces and quotes around each one. trim
    // removes trailing spaces. The items are, in order, threshold, ratio, action and block time.
    // For example, "50, 3, block, 120" loads 50, 3, block and 120, and "50, block, 120" the same
    // without the ratio. Items past the fourth are ignored.
    Regex reg2 = Regex.perlCode("/(\\s*)(\"*)([^,\"]+)(\"*)/i");
    while (reg2.search(thr)) {
      // The ratio is left out when empty, so an action in the second place skips to it.
      if (fcnt == 1 && Arrays.asList(sAction).contains(reg2.stringMatched(3).trim()))
        fcnt = 2;
      if (fcnt == 0) {
        jTextFieldSynFldThrsld.setText(reg2.stringMatched(3).trim());
      } else if (fcnt == 1) {
        jTextFieldSynFldThrsldRatio.setText(reg2.stringMatched(3).trim());
      } else if (fcnt == 2) {
        jComboBoxSynFldThrsldAction.setSelectedItem(reg2.stringMatched(3).trim());
      } else if (fcnt == 3 &&
                 jComboBoxSynFldThrsldAction.getSelectedItem().equals("block")) {
        // Taken only when the action read in the previous item is "block". The field is enabled
        // here because jbInit starts it disabled.
        jTextFieldSynFldThrsldBlockTime.setText(reg2.stringMatched(3).trim());
        jTextFieldSynFldThrsldBlockTime.setEnabled(true);
      }
      fcnt++;
      // The next search starts in the text after this item and skips the comma that ended it.
      thr = reg2.right();
    }

  }

  /**
   * Same list format and ratio skip as parseSynThrsld, filling the false-positive SYN fields. For
   * "40, limit" the threshold becomes 40, the ratio stays blank, the action becomes limit, and no
   * block time is read.
   */
  private void parseFPSynThrsld(String thr) {
    int fcnt = 0;
    Regex reg2 = Regex.perlCode("/(\\s*)(\"*)([^,\"]+)(\"*)/i");
    while (reg2.search(thr)) {
      if (fcnt == 1 && Arrays.asList(sAction).contains(reg2.stringMatched(3).trim()))
        fcnt = 2;
      if (fcnt == 0) {
        jTextFieldFPSynFldThrsld.setText(reg2.stringMatched(3).trim());
      } else if (fcnt == 1) {
        jTextFieldFPSynFldThrsldRatio.setText(reg2.stringMatched(3).trim());
      } else if (fcnt == 2) {
        jComboBoxFPSynFldThrsldAction.setSelectedItem(reg2.stringMatched(3).trim());
      } else if (fcnt == 3 &&
                 jComboBoxFPSynFldThrsldAction.getSelectedItem().equals("block")) {
        jTextFieldFPSynFldThrsldBlockTime.setText(reg2.stringMatched(3).trim());
        jTextFieldFPSynFldThrsldBlockTime.setEnabled(true);
      }
      fcnt++;
      thr = reg2.right();
    }

  }

  /**
   * Reads a fixed-position list such as "500, block, 60" into threshold, action and block time.
   * With "500, limit, 60" the third item is dropped because the action just read is not block, and
   * items past the third are ignored.
   */
  private void parseConnThrsldThreat(String thr) {
    int fcnt = 0;
    Regex reg2 = Regex.perlCode("/(\\s*)(\"*)([^,\"]+)(\"*)/i");
    while (reg2.search(thr)) {
      if (fcnt == 0) //解析阈值
      {
        jTextFieldConnThrsldThreat.setText(reg2.stringMatched(3).trim());
      } else if (fcnt == 1) //解析动作
      {
        // An action missing from sThreatAction, such as notify, leaves the combo's previous
        // choice, because a non-editable JComboBox ignores items that are not in its list.
        jComboBoxConnThrsldThreat.setSelectedItem(
            reg2.stringMatched(3).trim());
      } else if (fcnt == 2 &&
                 jComboBoxConnThrsldThreat.getSelectedItem().equals("block")) //解析block
      {
        jTextFieldConnThrsldThreatBolckTime.setText(reg2.stringMatched(3).
            trim());
        // Enabled explicitly because parsing may find the field disabled by an earlier non-block
        // action.
        jTextFieldConnThrsldThreatBolckTime.setEnabled(true);
      }
      fcnt++;
      thr = reg2.right();
    }
  }

  /**
   * False-positive version of parseConnThrsldThreat, with the same fixed order of threshold,
   * action and block time.
   */
  private void parseFPConnThrsldThreat(String thr) {
    int fcnt = 0;
    Regex reg2 = Regex.perlCode("/(\\s*)(\"*)([^,\"]+)(\"*)/i");
    while (reg2.search(thr)) {
      if (fcnt == 0) {
        jTextFieldFPConnThrsldThreat.setText(reg2.stringMatched(3).trim());
      } else if (fcnt == 1) {
        jComboBoxFPConnThrsldThreat.setSelectedItem(reg2.stringMatched(3).trim());
      } else if (fcnt == 2 &&
                 jComboBoxFPConnThrsldThreat.getSelectedItem().equals("block")) {
        jTextFieldFPConnThrsldThreatBlockTime.setText(reg2.stringMatched(3).
            trim());
        jTextFieldFPConnThrsldThreatBlockTime.setEnabled(true);
      }
      fcnt++;
      thr = reg2.right();
    }
  }

  /**
   * Loads conn_rate_threat lists into the connection-rate threat value, action and block time on
   * the detection tab. The block time is read only when the second item is block.
   */
  private void parseConnRateThreat(String thr) {
    int fcnt = 0;
    Regex reg2 = Regex.perlCode("/(\\s*)(\"*)([^,\"]+)(\"*)/i");
    while (reg2.search(thr)) {
      if (fcnt == 0) {
        jTextFieldConnRateThreat.setText(reg2.stringMatched(3).trim());
      } else if (fcnt == 1) {
        jComboBoxConnRateThreat.setSelectedItem(reg2.stringMatched(3).trim());
      } else if (fcnt == 2 &&
                 jComboBoxConnRateThreat.getSelectedItem().equals("block")) {
        jTextFieldConnRateThreatBlockTime.setText(reg2.stringMatched(3).trim());
        jTextFieldConnRateThreatBlockTime.setEnabled(true);
      }
      fcnt++;
      thr = reg2.right();
    }
  }

  /**
   * Loads fp_conn_rate_threat lists the same way into the false-positive connection-rate fields.
   */
  private void parseFPConnRateThreat(String thr) {
    int fcnt = 0;
    Regex reg2 = Regex.perlCode("/(\\s*)(\"*)([^,\"]+)(\"*)/i");
    while (reg2.search(thr)) {
      if (fcnt == 0) {
        jTextFieldFPConnRateThreat.setText(reg2.stringMatched(3).trim());
      } else if (fcnt == 1) {
        jComboBoxFPConnRateThreat.setSelectedItem(reg2.stringMatched(3).trim());
      } else if (fcnt == 2 &&
                 jComboBoxFPConnRateThreat.getSelectedItem().equals("block")) {
        jTextFieldFPConnRateThreatBlockTime.setText(reg2.stringMatched(3).trim());
        jTextFieldFPConnRateThreatBlockTime.setEnabled(true);
      }
      fcnt++;
      thr = reg2.right();
    }
  }


	
	/**
	 * Loads pkt_rate_threat lists such as "2000, limit" into value and action, and adds a block
	 * time only after "block".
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
				jComboBoxPktActionThreatThr.setSelectedItem(reg2.stringMatched(3).trim());  
			};
			// A plain if rather than else-if. With fcnt at 2 neither earlier branch ran, so the
			// effect matches the other parse helpers.
			if ((fcnt == 2) && jComboBoxPktActionThreatThr.getSelectedItem().equals("block")) 
			{
				jTextFieldPktBlockTimeThreatThr.setText(reg2.stringMatched(3).trim());
				jTextFieldPktBlockTimeThreatThr.setEnabled(true);
			};
			fcnt++;  
			pres = reg2.right();                 
		};
	}
	
	/**
	 * Byte-rate counterpart of parsePacketRateThreat, filling the byte threat value, action and
	 * block time.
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
	 * Loads fp_pkt_rate_threat lists into the false-positive packet-rate value, action and block
	 * time.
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
	 * Loads fp_byte_rate_threat lists into the false-positive byte-rate value, action and block
	 * time.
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
	 * Reads five mask letters in the order getIssueMask writes them: source IP, destination IP,
	 * protocol, source port and destination port. M ticks a box and any other letter clears it;
	 * for "MNNMN" only source IP and source port stay ticked.
	 */
	public void parseIssueMask(String issuemask)
	{
	    // Clears the mask box on every call, null included. The fp_ pairs that follow in the
	    // string tick it again.
	    jCheckBoxIssueMask.setSelected(false);
	    if (issuemask == null)
	        return;

	    // Needs at least five characters; a shorter value makes charAt throw
	    // StringIndexOutOfBoundsException.
	    if (issuemask.charAt(0) == 'M')
	        jCheckBoxSIP.setSelected(true);
	    else
	        jCheckBoxSIP.setSelected(false);
	    if (issuemask.charAt(1) == 'M')
	        jCheckBoxDIP.setSelected(true);
	    else
	        jCheckBoxDIP.setSelected(false);
	    if (issuemask.charAt(2) == 'M')
	        jCheckBoxProtocol.setSelected(true);
	    else
	        jCheckBoxProtocol.setSelected(false);
	    if (issuemask.charAt(3) == 'M')
	        jCheckBoxSP.setSelected(true);
	    else
	        jCheckBoxSP.setSelected(false);
	    if (issuemask.charAt(4) == 'M')
	        jCheckBoxDP.setSelected(true);
	    else
	        jCheckBoxDP.setSelected(false);
	}

	/**
	 * Serializes the form as key:value; pairs. With the defaults, id 400000 and nothing else
	 * filled, it gives
	 * TRFANMLY=fid:400000;snet:corp;proto:TCP;direction:inbound;logthrsld:100;logtimethrsld:60;dip:ANY;sip:ANY;sp:ANY;dp:ANY;.
	 * Threshold, mask and application pairs are appended only for filled fields.
	 */
	public String getDetectStr()
	{
	    // parseDetect's search begins at the first key:value; pair, so it skips this TRFANMLY=
	    // prefix.
	    String sDetect = "TRFANMLY=fid:";
	    sDetect = sDetect + jTextFieldFilterID.getText().trim() + ";";
	    sDetect = sDetect + "snet:" + jTextFieldSnet.getText() + ";";
	    sDetect = sDetect + "proto:" + jComboBoxProtocol.getSelectedItem() + ";";
	    // The direction is always written as inbound, and parseDetect has no branch for it.
	    sDetect = sDetect + "direction" + ":" + "inbound" + ";";
	    //queue management
	    if (!jTextFieldQueueLen.getText().trim().equals(""))	
	        sDetect = sDetect + "logthrsld" + ":" + jTextFieldQueueLen.getText().trim() + ";";
	    if (!jTextFieldQueueThres.getText().trim().equals(""))
	        sDetect = sDetect+"logtimethrsld"+ ":" + jTextFieldQueueThres.getText().trim() + ";";
	    //selector
	    sDetect = sDetect+getSelectorStr();

	    //Thresholds (Connection, ConnRate, PacketRate, ByteRate, SynFlood)
	    sDetect = sDetect + getConnectionThresholds();
	    sDetect = sDetect + getConnRateThresholds();
	    sDetect = sDetect + getPacketRateThresholds();
	    sDetect = sDetect + getByteRateThresholds();
	    sDetect = sDetect + getSynFloodThresholds();
	    
	    // The mask and every fp_ pair appear only while the mask box is ticked. issuemask comes
	    // first, so when parseDetect reads the string back, parseIssueMask clears the box before
	    // the fp_ pairs tick it again.
	    if (jCheckBoxIssueMask.isSelected())
	    {
	        sDetect = sDetect + getIssueMask();
	        sDetect = sDetect + getFPConnectionThresholds();
	        sDetect = sDetect + getFPConnRateThresholds();
	        sDetect = sDetect + getFPPacketRateThresholds();
	        sDetect = sDetect + getFPByteRateThresholds();
	        sDetect = sDetect + getFPSynFloodThresholds();
	    };
	    
	    // min_conn_thrsld comes after the mask pairs and is left out when blank.
	    if (!jTextFieldMinConThr.getText().trim().equals(""))
	        sDetect = sDetect+"min_conn_thrsld"+ ":" + jTextFieldMinConThr.getText().trim() + ";";

	    //назначение приложения
	    SimpleObject app = (SimpleObject)jComboBoxAppName.getSelectedItem();
	    // The blank first entry that jbInit inserts has an empty name, so while it is selected no
	    // application pairs are written.
	    if (app != null && !app.getName().equals(""))
	    {
	        sDetect = sDetect + "app_name:" + app.getName().trim() + ";";
	        sDetect = sDetect + "app_id:" + app.getId() + ";";
	    }
	    
	    return sDetect;
	}

	/**
	 * Writes one letter per checkbox, M for ticked and N for clear, in the fixed order that
	 * parseIssueMask reads. The default ticks give issuemask:MMNMN;.
	 */
	private String getIssueMask()
	{
	    String issuemask = "";
	    if (jCheckBoxSIP.isSelected())
	        issuemask = issuemask + "M";
	    else
	        issuemask = issuemask + "N";
	    if (jCheckBoxDIP.isSelected())
	        issuemask = issuemask + "M";
	    else
	        issuemask = issuemask + "N";
	    if (jCheckBoxProtocol.isSelected())
	        issuemask = issuemask + "M";
	    else
	        issuemask = issuemask + "N";
	    if (jCheckBoxSP.isSelected())
	        issuemask = issuemask + "M";
	    else
	        issuemask = issuemask + "N";
	    if (jCheckBoxDP.isSelected())
	        issuemask = issuemask + "M";
	    else
	        issuemask = issuemask + "N";
	    return "issuemask:" + issuemask + ";";
	}

	/**
	 * Builds the dip, sip, sp and dp pairs in that order from the four radio groups and leaves out
	 * any that come out empty. Example: custom destination port 80 with Not ticked and Any
	 * elsewhere gives dip:ANY;sip:ANY;sp:ANY;dp:!80;.
	 */
	public String getSelectorStr()
	{
	    String sSip; sSip = "";
	    String sDip; sDip = "";
	    String sSp; sSp = "";
	    String sDp; sDp = "";
	    // The network combo items are Strings from sIpdb, so these casts hold.
	    String sSIpdb = (String)jComboBoxFromIPDB.getSelectedItem();
	    String sSIpCustom = jTextFieldFromIPCustom.getText().trim();
	    String sSpCustom = jTextFieldFromPortCustom.getText().trim();
	    String sDIpdb = (String)jComboBoxCheckOnIPDB.getSelectedItem();
	    String sDIpCustom = jTextFieldCheckOnIPCustom.getText().trim();
	    String sDpCustom = jTextFieldCheckOnPortCustom.getText().trim();
	    
	    if (jRadioButtonFromIPAny.isSelected())
	    {
	        sSip = "ANY";
	    }
	    else if (jRadioButtonFromIPDB.isSelected())
	    {
	        if (sSIpdb.equalsIgnoreCase("internal"))
	            sSip = "$INT_NET";
	        else
	        if (sSIpdb.equalsIgnoreCase("external"))
	            sSip = "$EXT_NET";
	    }
	    else if (jRadioButtonFromIPCustom.isSelected())
	    {
	        sSip = sSIpCustom;
	        if (jCheckBoxFromIPCustomNot.isSelected())
	            sSip = "!"+sSip;
	    };

	    if (jRadioButtonCheckOnIPAny.isSelected())
	    {
	        sDip = "ANY";
	    }
	    else if (jRadioButtonCheckOnIPDB.isSelected())
	    {
	        if (sDIpdb.equalsIgnoreCase("internal"))
	            sDip = "$INT_NET";
	        else
	        if (sDIpdb.equalsIgnoreCase("external"))
	            sDip = "$EXT_NET";
	    }
	    else
	    if (jRadioButtonCheckOnIPCustom.isSelected())
	    {
	        sDip = sDIpCustom;
	        if (jCheckBoxCheckOnIPCustomNot.isSelected())
	            sDip = "!"+sDip;
	    };

	    if (jRadioButtonCheckOnPortAny.isSelected())
	    {
	        sDp = "ANY";
	    }
	    else
	    if (jRadioButtonCheckOnPortCustom.isSelected())
	    {
	        sDp = sDpCustom;
	        if (jCheckBoxCheckOnPortCustomNot.isSelected())
	            sDp = "!"+sDp;
	    };

	    if (jRadioButtonFromPortAny.isSelected())
	    {
	        sSp = "ANY";
	    }
	    else
	    if (jRadioButtonFromPortCustom.isSelected())
	    {
	        sSp = sSpCustom;
	        if (jCheckBoxFromPortCustomNot.isSelected())
	            sSp = "!"+sSp;     
	    };

	    String sSelect; sSelect = "";
	    // An empty value is left out instead of being written as a bare key and colon.
	    if ((sDip != null) && (!sDip.trim().equals("")))
	        sSelect = sSelect+"dip"+":"+sDip+";";
	    if ((sSip != null) && (!sSip.trim().equals("")))
	        sSelect = sSelect+"sip"+":"+sSip+";";
	    if ((sSp != null) && (!sSp.trim().equals("")))
	        sSelect = sSelect+"sp"+":"+sSp+";";
	    if ((sDp != null) && (!sDp.trim().equals("")))
	        sSelect = sSelect+"dp"+":"+sDp+";";

	    return sSelect;
	}

	/**
	 * Writes synfld_thrsld as threshold, optional ratio, action and, for block only, block time.
	 * Examples: 50, ratio 3 and block with 120 give synfld_thrsld:50,3,block,120;, and 50 with
	 * notify and no ratio gives synfld_thrsld:50,notify;, which parseSynThrsld reads through its
	 * ratio skip.
	 */
	public String getSynFloodThresholds()
	{
	    String sDetect = "";
	    if (!jTextFieldSynFldThrsld.getText().trim().equals(""))
	    {
	        sDetect = sDetect + "synfld_thrsld" + ":" + jTextFieldSynFldThrsld.getText().trim();
	        if (!jTextFieldSynFldThrsldRatio.getText().trim().equals(""))
	            sDetect = sDetect + "," + jTextFieldSynFldThrsldRatio.getText().trim();
	        sDetect = sDetect + "," + jComboBoxSynFldThrsldAction.getSelectedItem();
	        if (jComboBoxSynFldThrsldAction.getSelectedItem().equals("block"))
	            sDetect = sDetect + "," + jTextFieldSynFldThrsldBlockTime.getText()+";";
	        else
	            sDetect = sDetect+";";		
	    };
	    return sDetect;
	}

	/**
	 * Writes the false-positive SYN values in the same format under fp_synfld_thrsld, and returns
	 * "" while the mask box is clear.
	 */
	public String getFPSynFloodThresholds()
	{
	    if (!jCheckBoxIssueMask.isSelected())
	        return "";
	    String sDetect = "";
	    if (!jTextFieldFPSynFldThrsld.getText().trim().equals(""))
	    {
	        sDetect = sDetect + "fp_synfld_thrsld" + ":" + jTextFieldFPSynFldThrsld.getText().trim();
	        if (!jTextFieldFPSynFldThrsldRatio.getText().trim().equals(""))
	            sDetect = sDetect + "," + jTextFieldFPSynFldThrsldRatio.getText().trim();
	        sDetect = sDetect + "," + jComboBoxFPSynFldThrsldAction.getSelectedItem();
	        if (jComboBoxFPSynFldThrsldAction.getSelectedItem().equals("block"))
	            sDetect = sDetect + "," + jTextFieldFPSynFldThrsldBlockTime.getText()+";";
	        else
	            sDetect = sDetect+";";		
	    };
	    return sDetect;
	}

	/**
	 * Writes conn_thrsld_susp as a single value and conn_thrsld_threat as value and action, plus
	 * the block time for block. Example: 100 and 500 with block and 60 give
	 * conn_thrsld_susp:100;conn_thrsld_threat:500,block,60;.
	 */
	public String getConnectionThresholds()
	{        
	    String sDetect = "";
	    if (!jTextFieldConnThrsldSusp.getText().trim().equals(""))
	        sDetect = sDetect + "conn_thrsld_susp" + ":" + jTextFieldConnThrsldSusp.getText().trim()+";";
	    if (!jTextFieldConnThrsldThreat.getText().trim().equals(""))
	    {
	        sDetect = sDetect + "conn_thrsld_threat" + ":" + jTextFieldConnThrsldThreat.getText().trim()+","+jComboBoxConnThrsldThreat.getSelectedItem();
	        if (jComboBoxConnThrsldThreat.getSelectedItem().equals("block"))
	            sDetect = sDetect + ","+jTextFieldConnThrsldThreatBolckTime.getText() + ";";
	        else
	            sDetect = sDetect + ";";
	    };
	    return sDetect;
	}



	
	/**
	 * Nulls trafficAnomalyObj before hiding, so the caller sees no filter even in edit mode. Any
	 * reference the caller kept to the object it passed in is unaffected.
	 */
	void jButtonCancel_actionPerformed(ActionEvent e) {
		trafficAnomalyObj = null;
		this.setVisible(false);
	}

	/**
	 * Writes the false-positive connection pairs in the format of getConnectionThresholds under
	 * fp_ keys, and returns "" while the mask box is clear.
	 */
	public String getFPConnectionThresholds(){
		String sDetect="";
		
		if(!jCheckBoxIssueMask.isSelected()) return "";
		
		if(!jTextFieldFPConnThrsldSusp.getText().trim().equals("")){
			//suspect
			sDetect+="fp_conn_thrsld_susp:"+jTextFieldFPConnThrsldSusp.getText().trim()+";";	
		}
		
		
		if(!jTextFieldFPConnThrsldThreat.getText().trim().equals("")){
			//threat
			sDetect+="fp_conn_thrsld_threat:"+jTextFieldFPConnThrsldThreat.getText().trim()+
								","+jComboBoxFPConnThrsldThreat.getSelectedItem();
				
			if(jComboBoxFPConnThrsldThreat.getSelectedItem().equals("block")){
				sDetect+=","+jTextFieldFPConnThrsldThreatBlockTime.getText()+";";
			}else{
				sDetect+=";";
			}
		}
		return sDetect;
	}
	

	//	packet rate threshold
	public String getPacketRateThresholds(){
		// Writes pkt_rate_susp and pkt_rate_threat. For example, 1000 and 2000 with limit give
		// pkt_rate_susp:1000;pkt_rate_threat:2000,limit;, and only block would add a block time.
		String sDetect="";
		if(!jTextFieldPktRateSusp.getText().trim().equals("")){
			sDetect+="pkt_rate_susp"+":"+jTextFieldPktRateSusp.getText().trim()+";";
		}
		
		if(!jTextFieldPktValThreatThr.getText().trim().equals("")){
			sDetect+="pkt_rate_threat"+":"+jTextFieldPktValThreatThr.getText().trim()+
								","+jComboBoxPktActionThreatThr.getSelectedItem();
				
			if(jComboBoxPktActionThreatThr.getSelectedItem().equals("block")){
				sDetect+=","+jTextFieldPktBlockTimeThreatThr.getText()+";";
			}else{
				sDetect+=";";
			}
		}
		return sDetect;
	}	
	
	//	byte rate threshold
	public String getByteRateThresholds(){
		// Writes byte_rate_susp and byte_rate_threat in the same layout. The block time after the
		// action is copied untrimmed.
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
	
	
	
	
	//		conn rate limiter tab
	public String getConnRateThresholds(){
		// Writes conn_rate_susp and conn_rate_threat, with a block time only after block, matching
		// what parseConnRateThreat reads.
		String sDetect="";
		
		if(!jTextFieldConnRateSusp.getText().trim().equals("")){
			sDetect+="conn_rate_susp:"+jTextFieldConnRateSusp.getText().trim()+";";
		}
		if(!jTextFieldConnRateThreat.getText().trim().equals("")){
			
			sDetect+="conn_rate_threat:"+jTextFieldConnRateThreat.getText().trim();				
			sDetect+=","+jComboBoxConnRateThreat.getSelectedItem();
			
			
			if(jComboBoxConnRateThreat.getSelectedItem().equals("block")){
				sDetect+=","+jTextFieldConnRateThreatBlockTime.getText()+";";
			}else{
				sDetect+=";";
			}
		}
		return sDetect;
	}
	
	
	//	from conn rate limiter tab
	public String getFPConnRateThresholds(){
		// Writes the false-positive connection-rate pairs, and returns "" while the mask box is
		// clear.
		String sDetect="";
		
		if(!jCheckBoxIssueMask.isSelected()) return "";
		
		if(!jTextFieldFPConnRateSusp.getText().trim().equals("")){
			sDetect+="fp_conn_rate_susp:"+jTextFieldFPConnRateSusp.getText().trim()+";";
		}
		if(!jTextFieldFPConnRateThreat.getText().trim().equals("")){
			
			sDetect+="fp_conn_rate_threat:"+jTextFieldFPConnRateThreat.getText().trim();				
			sDetect+=","+jComboBoxFPConnRateThreat.getSelectedItem();
			
			
			if(jComboBoxFPConnRateThreat.getSelectedItem().equals("block")){
				sDetect+=","+jTextFieldFPConnRateThreatBlockTime.getText()+";";
			}else{
				sDetect+=";";
			}
		}
		return sDetect;
	}
	
	
	//packet rate threshold
	public String getFPPacketRateThresholds(){
		// Writes the false-positive packet-rate pairs, and returns "" while the mask box is clear.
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
	
	//	byte rate threshold
	public String getFPByteRateThresholds(){
		// Writes the false-positive byte-rate pairs, and returns "" while the mask box is clear.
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
	 * Makes the network combo usable and the custom IP text unusable for the check-on group.
	 */
	void jRadioButtonCheckOnIPDB_actionPerformed(ActionEvent e) {
		jComboBoxCheckOnIPDB.setEnabled(true);
		jTextFieldCheckOnIPCustom.setEnabled(false);
	}

	/**
	 * The reverse of the handler above: custom text on, network combo off.
	 */
	void jRadioButtonCheckOnIPCustom_actionPerformed(ActionEvent e) {
		jComboBoxCheckOnIPDB.setEnabled(false);
		jTextFieldCheckOnIPCustom.setEnabled(true);
	}

	/**
	 * Keeps the check-on network combo enabled exactly while its radio is selected. The
	 * deselection event from the ButtonGroup turns the combo off when another radio is chosen.
	 */
	void jRadioButtonCheckOnIPDB_itemStateChanged(ItemEvent e) {
		
		if(jRadioButtonCheckOnIPDB.isSelected()){
			jComboBoxCheckOnIPDB.setEnabled(true);
		}else{
			jComboBoxCheckOnIPDB.setEnabled(false);
		}
		
	}

	/**
	 * Enables the custom check-on IP text and its Not box while the custom radio is selected, and
	 * disables both otherwise. A ticked Not box stays ticked but matters only under custom,
	 * because getSelectorStr reads it only then.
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
	
	//	TEST
	public static void main(String args[]){
		// Builds an add-mode dialog, loads a sample detect string and shows it. Of the sample's
		// pairs only FID, snet and proto match keys that parseDetect knows, so only the id, snet
		// and protocol change.
		DialogTAInAddEdit dia = new DialogTAInAddEdit();
		
		dia.parseDetect("TAD_IN_FILTER=FID:20;checkon:ANY;snet:corp;proto:TCP;port:80;conn_thsld1:100,notify,779;conn_thsld2:500,limit;synflood_thsld_network:123,36,notify,45;min_conn_thsld:3;");
		
		dia.setVisible(true);
	}

	/**
	 * Swing fires two item events for each change, one for the deselection and one for the
	 * selection. Reading the current selection makes both calls agree.
	 */
	void jComboBoxConnThrsldThreat_itemStateChanged(ItemEvent e) {
		
		if(jComboBoxConnThrsldThreat.getSelectedItem().equals("block")){
			jTextFieldConnThrsldThreatBolckTime.setEnabled(true);
		}else{
			jTextFieldConnThrsldThreatBolckTime.setEnabled(false);
		}
	}

	/**
	 * The custom From IP text and its Not box follow the state of the custom radio.
	 */
	void jRadioButtonFromIPCustom_itemStateChanged(ItemEvent e) {
		jTextFieldFromIPCustom.setEnabled(jRadioButtonFromIPCustom.isSelected());
		jCheckBoxFromIPCustomNot.setEnabled(jRadioButtonFromIPCustom.isSelected());
		
	}

	/**
	 * The custom From port text and its Not box follow the state of the custom radio.
	 */
	void jRadioButtonFromPortCustom_itemStateChanged(ItemEvent e) {
		jTextFieldFromPortCustom.setEnabled(jRadioButtonFromPortCustom.isSelected());
		jCheckBoxFromPortCustomNot.setEnabled(jRadioButtonFromPortCustom.isSelected());
	}

	/**
	 * The From network combo is enabled exactly while its radio is selected.
	 */
	void jRadioButtonFromIPDB_itemStateChanged(ItemEvent e) {
		jComboBoxFromIPDB.setEnabled(jRadioButtonFromIPDB.isSelected());
	}

	/**
	 * The custom check-on port text and its Not box follow the state of the custom radio.
	 */
	void jRadioButtonCheckOnPortCustom_itemStateChanged(ItemEvent e) {
		jTextFieldCheckOnPortCustom.setEnabled(jRadioButtonCheckOnPortCustom.isSelected());
		jCheckBoxCheckOnPortCustomNot.setEnabled(jRadioButtonCheckOnPortCustom.isSelected());
	}

	/**
	 * Closing the window counts as cancel and leaves trafficAnomalyObj null.
	 */
	void this_windowClosing(WindowEvent e) {
		jButtonCancel_actionPerformed(null);
	}

	/**
	 * The packet-rate block time is usable only while its action is "block".
	 */
	void jComboBoxPktActionThreatThr_itemStateChanged(ItemEvent e) {
		if(jComboBoxPktActionThreatThr.getSelectedItem().equals("block")){
			jTextFieldPktBlockTimeThreatThr.setEnabled(true);
		}else{
			jTextFieldPktBlockTimeThreatThr.setEnabled(false);
		}
		
	}

	/**
	 * The byte-rate block time is usable only while its action is "block".
	 */
	void jComboBoxByteActionThreatThr_itemStateChanged(ItemEvent e) {
		if(jComboBoxByteActionThreatThr.getSelectedItem().equals("block")){
			jTextFieldByteBlockTimeThreatThr.setEnabled(true);
		}else{
			jTextFieldByteBlockTimeThreatThr.setEnabled(false);
		}
		
	}

	/**
	 * Only enables or disables the SYN block time. While the protocol is not TCP,
	 * jComboBoxProtocol_itemStateChanged disables this combo, so the user cannot change it then.
	 */
	void jComboBoxSynFldThrsldAction_itemStateChanged(ItemEvent e) {
		if(jComboBoxSynFldThrsldAction.getSelectedItem().equals("block")){
			jTextFieldSynFldThrsldBlockTime.setEnabled(true);
		}else{
			jTextFieldSynFldThrsldBlockTime.setEnabled(false);
		}
	}

	/**
	 * The false-positive connection block time follows whether its action is "block".
	 */
	void jComboBoxFPConnThrsldThreat_itemStateChanged(ItemEvent e) {
		if(jComboBoxFPConnThrsldThreat.getSelectedItem().equals("block")){
			jTextFieldFPConnThrsldThreatBlockTime.setEnabled(true);
		}else{
			jTextFieldFPConnThrsldThreatBlockTime.setEnabled(false);
		}	
	}

	/**
	 * The false-positive packet-rate block time follows whether its action is "block".
	 */
	void jComboBoxFPPktRateThreat_itemStateChanged(ItemEvent e) {
		if(jComboBoxFPPktRateThreat.getSelectedItem().equals("block")){
			jTextFieldFPPktRateThreatBlockTime.setEnabled(true);
		}else{
			jTextFieldFPPktRateThreatBlockTime.setEnabled(false);
		}	
	}

	/**
	 * The false-positive byte-rate block time follows whether its action is "block".
	 */
	void jComboBoxFPByteRateThreat_itemStateChanged(ItemEvent e) {
		if(jComboBoxFPByteRateThreat.getSelectedItem().equals("block")){
			jTextFieldFPByteRateThreatBlockTime.setEnabled(true);
		}else{
			jTextFieldFPByteRateThreatBlockTime.setEnabled(false);
		}	
	}

	/**
	 * The false-positive SYN block time follows whether its action is "block".
	 */
	void jComboBoxFPSynFldThrsldAction_itemStateChanged(ItemEvent e) {
		if(jComboBoxFPSynFldThrsldAction.getSelectedItem().equals("block")){
			jTextFieldFPSynFldThrsldBlockTime.setEnabled(true);
		}else{
			jTextFieldFPSynFldThrsldBlockTime.setEnabled(false);
		}
	}

	/**
	 * Enables the false-positive tab, index 2, exactly while the mask box is ticked. loadInfo and
	 * parseDetect call this directly with null because they change the box in ways that may fire
	 * no event.
	 */
	void jCheckBoxIssueMask_itemStateChanged(ItemEvent e) {
		jTabbedPaneFilter.setEnabledAt(2, jCheckBoxIssueMask.isSelected());
		
	}

	/**
	 * Example: choosing UDP disables all eight SYN fields on both tabs. Going back to TCP
	 * re-enables the threshold, ratio and action fields, and turns on each block time only if its
	 * action is block.
	 */
	void jComboBoxProtocol_itemStateChanged(ItemEvent e) {
		if(jComboBoxProtocol.getSelectedItem().toString().equalsIgnoreCase("TCP")){
			jTextFieldSynFldThrsld.setEnabled(true);
			jTextFieldSynFldThrsldRatio.setEnabled(true);
			jComboBoxSynFldThrsldAction.setEnabled(true);
			
			if(jComboBoxSynFldThrsldAction.getSelectedItem().equals("block"))
			jTextFieldSynFldThrsldBlockTime.setEnabled(true);
			
			
			jTextFieldFPSynFldThrsld.setEnabled(true);
			jTextFieldFPSynFldThrsldRatio.setEnabled(true);
			jComboBoxFPSynFldThrsldAction.setEnabled(true);
			if(jComboBoxFPSynFldThrsldAction.getSelectedItem().equals("block"))
				jTextFieldFPSynFldThrsldBlockTime.setEnabled(true);
		}else{
			jTextFieldSynFldThrsld.setEnabled(false);
			jTextFieldSynFldThrsldRatio.setEnabled(false);
			jComboBoxSynFldThrsldAction.setEnabled(false);
			jTextFieldSynFldThrsldBlockTime.setEnabled(false);
			
			
			jTextFieldFPSynFldThrsld.setEnabled(false);
			jTextFieldFPSynFldThrsldRatio.setEnabled(false);
			jComboBoxFPSynFldThrsldAction.setEnabled(false);
			jTextFieldFPSynFldThrsldBlockTime.setEnabled(false);
		}
	}

	/**
	 * The connection-rate block time is usable only while its action is "block".
	 */
	void jComboBoxConnRateThreat_itemStateChanged(ItemEvent e) {
		if(jComboBoxConnRateThreat.getSelectedItem().equals("block")){
			jTextFieldConnRateThreatBlockTime.setEnabled(true);
		}else{
			jTextFieldConnRateThreatBlockTime.setEnabled(false);
		}
		
	}

	/**
	 * The false-positive connection-rate block time is usable only while its action is "block".
	 */
	void jComboBoxFPConnRateThreat_itemStateChanged(ItemEvent e) {
	if(jComboBoxFPConnRateThreat.getSelectedItem().equals("block")){
		jTextFieldFPConnRateThreatBlockTime.setEnabled(true);
	}else{
		jTextFieldFPConnRateThreatBlockTime.setEnabled(false);
	}	
	}
}
