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

/**
 * Dialog for adding or editing one inbound traffic anomaly filter. A null Trafficfilters object
 * means a new entry is being added, and any other object means that entry is being edited.
 */
public class DialogTAInAddEdit extends JDialog {
    /**
     * Field initializers run in textual order, so these option arrays must stay declared above the
     * combo boxes that are built from them.
     */
    String[] sProtocols = {"TCP", "UDP", "ICMP", "ANY"};
    String[] sSusAction = {"notify"};
    /**
     * The threat-level action combo boxes offer only these two choices. The syn flood combo boxes
     * use sAction instead, which adds "notify".
     */
    String[] sThreatAction = {"block", "limit"};
    String[] sAction = {
            "notify",
            "block",
            "limit"
    };
    String[] sIpdb = {"Internal"};

    Border border1;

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
    /**
     * Entry 0 is an empty string, placed ahead of the real day names.
     */
    String sDays[] = {
            "", "SUN", "MON", "TUE", "WED", "THU", "FRI", "SAT"
    };
    /**
     * Entry 0 is an empty string, followed by the two-digit hours "01" through "24".
     */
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
    JTextField jTextFieldPktRateSusp = new JTextField();
    JPanel jPanelRateLimit = new JPanel();
    JLabel jLabelRateLimitBlockTime1 = new JLabel();
    JLabel jLabelPktRateSusp = new JLabel();
    JLabel jLabelRateLimitAction1 = new JLabel();
    JLabel jLabelRateLimitValue1 = new JLabel();
    XYLayout xYLayout11 = new XYLayout();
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
    JComboBox jComboBoxPktActionThreatThr =
            new JComboBox(sThreatAction);
    JTextField jTextFieldPktBlockTimeThreatThr =
            new JTextField();
    JTextField jTextFieldPktValThreatThr =
            new JTextField();
    JLabel jLabelRateLimitAction2 = new JLabel();
    JLabel jLabelFPConnThrsldThreat = new JLabel();
    XYLayout xYLayout8 = new XYLayout();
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
     * Each group allows only one of its radio buttons to be selected at a time.
     */
    ButtonGroup buttonGroupCheckOnIP = new ButtonGroup();
    ButtonGroup buttonGroupCheckOnPort = new ButtonGroup();
    ButtonGroup buttonGroupFromIP = new ButtonGroup();
    ButtonGroup buttonGroupFromPort = new ButtonGroup();
    JLabel jLabelIssueMask = new JLabel();
    JCheckBox jCheckBoxIssueMask = new JCheckBox();
    JTextField jTextFieldConnRateThreatBlockTime =
            new JTextField();
    JLabel jLabelConnRateSusp = new JLabel();
    JTextField jTextFieldConnRateSusp = new JTextField();
    JLabel jLabelConnRateThreat = new JLabel();
    JTextField jTextFieldConnRateThreat =
            new JTextField();
    JComboBox jComboBoxConnRateThreat =
            new JComboBox(sThreatAction);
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
    boolean connThresholdAtleastOneCheck = false;
    FlowLayout flowLayout1 = new FlowLayout();
    JLabel jLabelAppName = new JLabel();
    /**
     * The application names are read once, when the dialog is constructed. Names added later do
     * not appear until a new dialog is created.
     */
    JComboBox jComboBoxAppName = new JComboBox(RuntimeVars.getApplicationNames());
    /**
     * Set to "new" or "edit" by loadInfo, matching whether an object was passed in.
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
     * The object is stored before anything else because loadInfo, at the end of the constructor,
     * decides between add and edit mode from it.
     */
    public DialogTAInAddEdit(Frame frame, String title, boolean modal, Trafficfilters trafficAnomalyObj) {
        super(frame, title, modal);
        this.trafficAnomalyObj = trafficAnomalyObj;

        try {

            jbInit();

            // pack sizes the dialog from the components that already exist, so it must follow
            // jbInit.
            pack();

            GlobalOptions.ChangeDialogLocation(this);
        } catch (Exception ex) {
            // A failure while building the layout is only printed. Construction continues, and
            // loadInfo still runs.
            ex.printStackTrace();
        }
        // This call is outside the try, so the mode, title and field values are applied even if
        // the layout setup threw.
        loadInfo();
    }

    /**
     * Sets the titles and the operation mode, and in edit mode fills the general fields from
     * trafficAnomalyObj.
     */
    private void loadInfo() {
        //New Trafficfilters entry is being added.
        if (trafficAnomalyObj == null) {
            titledBorder1 = new TitledBorder(border1, RuntimeVars.getNativeLangString("Add_Trafficfilters"));
            setTitle(RuntimeVars.productName + "-" + RuntimeVars.getNativeLangString("Add_Traffic_Anomaly_Inbound_Filter"));
            operation = "new";
            // In add mode the custom check-on IP field starts disabled. Edit mode leaves its state
            // unchanged here.
            jTextFieldCheckOnIPCustom.setEnabled(false);

            jCheckBoxIssueMask.setSelected(false);
            // The handler is called directly with a null event so the dependent controls match the
            // unchecked box. The handler therefore has to accept a null event.
            jCheckBoxIssueMask_itemStateChanged(null);

        } //user selected the Trafficfilters and wants to edit it.
        else {
            titledBorder1 = new TitledBorder(border1, RuntimeVars.getNativeLangString("Edit_Trafficfilters"));
            setTitle(RuntimeVars.productName + "-" + RuntimeVars.getNativeLangString("Traffic_Anomaly_Inbound_Filter"));
            operation = "edit";
            // Appending "" turns the filter id into its text form for the field.
            jTextFieldFilterID.setText(trafficAnomalyObj.getFilterid() + "");

            jTextFieldFilterName.setText(trafficAnomalyObj.getFiltername());
            // Only 0 clears the check box. Every other value shows the filter as enabled.
            if (trafficAnomalyObj.getEnabled() == 0) {
                jCheckBoxEnable.setSelected(false);
            } else {
                jCheckBoxEnable.setSelected(true);
            }

            jTextFieldSnet.setText(trafficAnomalyObj.getSnet());
            // The general fields above are set first. The stored filter string is then handed to
            // parseDetect.
            parseDetect(trafficAnomalyObj.getFilterstr());
        }
        // The filter id is never editable, in either mode. In add mode the field stays empty.
        jTextFieldFilterID.setEnabled(false);


        // titledBorder1 is created anew in both branches, so the wrapping has to happen after the
        // branch. The empty border adds 12 pixels of padding on every side inside the title.
        border2 = BorderFactory.createCompoundBorder(titledBorder1,BorderFactory.createEmptyBorder(12,12,12,12));
        jPanelGeneralMain.setBorder(border2);
    }

    public DialogTAInAddEdit() {
        // No owner frame, an empty title and non-modal. The null object puts the dialog in add
        // mode.
        this(null, "", false, null);
    }


}
