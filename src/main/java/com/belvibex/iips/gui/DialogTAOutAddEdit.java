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
 * Add/edit dialog for one outbound traffic-anomaly filter. A null trafficAnomalyObj means a new
 * filter is being added; otherwise the form edits that filter.
 */
public class DialogTAOutAddEdit extends JDialog {

    /**
     * These option arrays are declared above the combo boxes built from them because field
     * initializers run in textual order. Moved below, they would still be null when a JComboBox is
     * created.
     */
    String[] sProtocols = new String[]{"TCP", "UDP", "ICMP", "ANY"};
    String[] sSusAction = new String[]{"notify"};
    /**
     * Threat-level actions omit "notify", while sAction offers all three and feeds only the
     * SYN-flood action combos.
     */
    String[] sThreatAction = new String[]{"block", "limit"};
    String[] sAction = new String[]{"notify", "block", "limit"};
    String[] sIpdb = new String[]{"Internal"};
    Border border1;
    TitledBorder titledBorder1;
    Border border2;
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
    /**
     * The leading "" gives index 0 a blank choice, so SUN is index 1 and SAT is index 7.
     */
    String[] sDays = {"", "SUN", "MON", "TUE", "WED", "THU", "FRI", "SAT"};
    /**
     * After the blank at index 0, index i holds hour i as two digits, e.g. index 9 is "09" and
     * index 24 is "24".
     */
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
    JCheckBox jCheckBoxCheckOnIPCustomNot = new JCheckBox();
    JCheckBox jCheckBoxCheckOnPortCustomNot = new JCheckBox();
    JCheckBox jCheckBoxToIPCustomNot = new JCheckBox();
    JCheckBox jCheckBoxToPortCustomNot = new JCheckBox();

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

    boolean issueMaskThresholdAtleaseOneCheck = false;
    boolean connThresholdAtleastOneCheck = false;

    Border border16;
    TitledBorder titledBorder11;
    FlowLayout flowLayout1 = new FlowLayout();
    /**
     * The application names are read once, when the dialog is built; the list does not change
     * while the dialog stays open.
     */
    JComboBox jComboBoxAppName = new JComboBox(RuntimeVars.getApplicationNames());
    JLabel jLabelAppName = new JLabel();

    /**
     * Holds "new" or "edit", and is set again by loadInfo() from whether a filter was passed in.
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
     * A null tao opens the dialog in add mode. A non-null tao fills the form from that filter.
     */
    public DialogTAOutAddEdit(Frame parent, String title, boolean modal, Trafficfilters tao) {
        super(parent, title, modal);
        trafficAnomalyObj = tao;
        // Layout errors are only printed, so a dialog whose layout failed is still created and
        // shown to the caller.
        try {
            jbInit();
            pack();

            GlobalOptions.ChangeDialogLocation(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Runs outside the try, so the form is filled even when jbInit() throws. It also runs
        // after pack(), so the size is fixed before the title and field text are set.
        loadInfo();
    }

    /**
     * Fills the form from the filter being edited, or prepares it for a new filter.
     */
    private void loadInfo() {
        // Add mode: the filter ID stays empty and only the defaults below are applied.
        if (trafficAnomalyObj == null) {
            // titledBorder1 is replaced here, so border2 must be rebuilt after this if/else. The
            // old compound border would still show the old title.
            titledBorder1 = new TitledBorder(border1, RuntimeVars.getNativeLangString("DialogTAOutAddEdit_Add_Filter"));
            this.setTitle(RuntimeVars.productName + " - " + RuntimeVars.getNativeLangString("DialogTAOutAddEdit_Add_Filter"));
            operation = "new";
            jTextFieldCheckOnIPCustom.setEnabled(false);
            jCheckBoxIssueMask.setSelected(false);
            // A new checkbox is already unselected, and setSelected(false) on it fires no
            // ItemEvent. Calling the handler directly with null is what brings the dependent
            // fields in line with the unchecked state.
            jCheckBoxIssueMask_itemStateChanged(null);

        } else {
            titledBorder1 = new TitledBorder(border1, RuntimeVars.getNativeLangString("DialogTAOutAddEdit_Edit_Filter"));
            this.setTitle(RuntimeVars.productName + " - " + RuntimeVars.getNativeLangString("DialogTAOutAddEdit_Edit_Filter"));
            operation = "edit";
            // Appending "" turns the ID into text for the field.
            jTextFieldFilterID.setText(trafficAnomalyObj.getFilterid() + "");
            jTextFieldFilterName.setText(trafficAnomalyObj.getFiltername());
            // Only 0 counts as disabled. Any other value ticks the Enable box.
            if (trafficAnomalyObj.getEnabled() == 0) {
                jCheckBoxEnable.setSelected(false);
            } else {
                jCheckBoxEnable.setSelected(true);
            }

            jTextFieldSnet.setText(trafficAnomalyObj.getSnet());
            // The rest of the form is filled from the stored filter string, after the name, enable
            // flag and subnet have been set.
            parseDetect(trafficAnomalyObj.getFilterstr());
        }
        // The filter ID is read-only in both modes.
        jTextFieldFilterID.setEditable(false);
        // Wraps the chosen title border with 12-pixel padding on every side and puts it on the
        // General panel. This must come after titledBorder1 is set above.
        border2 = BorderFactory.createCompoundBorder(titledBorder1, BorderFactory.createEmptyBorder(12, 12, 12, 12));
        jPanelGeneralMain.setBorder(border2);
    }

    /**
     * Creates a non-modal add-mode dialog with no parent. The empty title is overwritten in
     * loadInfo().
     */
    public DialogTAOutAddEdit() {
        this(null, "", false, null);
    }

}
