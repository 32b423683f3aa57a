/*
 * Builds a Swing panel with two tabs for session logs. The monitor tab uses a background worker to
 * load the sessions of a chosen recent period, plus per-sensor counts, from the database into two
 * tables. The reports tab turns a time range, the selected sensors, a source IP, a
 * destination-port comparison and a protocol into a SQL where clause and passes it to one of three
 * TAGraphGenerator methods. A third group of address, port and protocol controls is checked by
 * checkFields and sent to CmdManager.sendSessionLogConfSettings when the enable checkbox or Apply
 * is used. jbInit builds everything once from either constructor, and the two started flags stop a
 * second load or report from beginning while one is running.
 */
package com.belvibex.iips.gui;

import com.borland.jbcl.layout.VerticalFlowLayout;
import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.gui.FTable;
import com.belvibex.gui.GTableModel;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.gui.dialog.DialogProgressBar;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Activesessionlogs;
import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.iips.db.DatabaseQueryBuilder;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.iips.gui.components.DropDownBox;
import com.belvibex.iips.gui.components.SwingWorker;
import com.belvibex.iips.gui.graphs.TAGraphGenerator;
import com.belvibex.iips.util.CmdManager;
import com.belvibex.utility.GlobalOptions;
import com.belvibex.utility.SimpleObject;
import com.belvibex.utility.Utility;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class PanelSessionLogs extends JPanel {
    BorderLayout borderLayout1 = new BorderLayout();
    JTabbedPane jTabbedPaneContent = new JTabbedPane();
    JPanel jPanelTASummary = new JPanel();
    JPanel jPanelReport = new JPanel();
    JPanel jPanel2 = new JPanel();
    /**
     * Three report kinds. GenerateReport reads only the selected index of jComboBoxReportType: 0
     * calls generateRawSessionSummary, 1 calls generateSessionSummaryIPAddressReport and 2 calls
     * generateSessionSummaryProtocolReport.
     */
    String[] sReportItems =  { RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jComboBoxReportType_Active"),
                               RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jComboBoxReportType_Network"),
                               RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jComboBoxReportType_Application")};
    /**
     * Localized month names in calendar order. GenerateReport passes a month combo's selected
     * index, 0 to 11, straight to Calendar.MONTH, which is also zero-based, so this order must not
     * change.
     */
    String[] months = { RuntimeVars.getNativeLangString("Jan"),
                        RuntimeVars.getNativeLangString("Feb"),
                        RuntimeVars.getNativeLangString("Mar"),
                        RuntimeVars.getNativeLangString("Apr"),
                        RuntimeVars.getNativeLangString("May"),
                        RuntimeVars.getNativeLangString("Jun"),
                        RuntimeVars.getNativeLangString("Jul"),
                        RuntimeVars.getNativeLangString("Aug"),
                        RuntimeVars.getNativeLangString("Sep"),
                        RuntimeVars.getNativeLangString("Oct"),
                        RuntimeVars.getNativeLangString("Nov"),
                        RuntimeVars.getNativeLangString("Dec")};
    /**
     * Labels for the custom-duration unit combo. The combo starts disabled, its row is hidden
     * later in jbInit, and GenerateReport computes periods only from jComboBoxReportsTimePeriod.
     */
    String[] customDurationTimeUnit = {RuntimeVars.getNativeLangString("SECOND"),
                                    RuntimeVars.getNativeLangString("MINUTE"),
                                    RuntimeVars.getNativeLangString("HOUR"),
                                    RuntimeVars.getNativeLangString("DAYS"),
                                    RuntimeVars.getNativeLangString("MONTH")};
    String[] filterAction = {"Ignore", "Report", "Block"};
    JPanel jPanelProfileMain = new JPanel();
    BorderLayout borderLayout5 = new BorderLayout();
    JPanel jPanel12 = new JPanel();
    BorderLayout borderLayout8 = new BorderLayout();
    XYLayout xYLayout4 = new XYLayout();
    JComboBox jComboBoxReportType = new JComboBox(sReportItems);
    BorderLayout borderLayout9 = new BorderLayout();
    JPanel jPanelSummaryStats = new JPanel();
    /**
     * Model behind the monitor's session table. loadRealtimeSessions clears it and refills it with
     * seven cells per row, in the column order added in jbInit. setStats reuses it for rows of
     * three cells.
     */
    GTableModel modelSummaryStats = new GTableModel();
    FTable jTableSummaryStats = new FTable(modelSummaryStats);
    BorderLayout borderLayout10 = new BorderLayout();
    JScrollPane jScrollPaneSummaryStats = new JScrollPane();
    XYLayout xYLayout5 = new XYLayout();
    BorderLayout borderLayout11 = new BorderLayout();
    JPanel jPanel13 = new JPanel();
    JPanel jPanel14 = new JPanel();
    BorderLayout borderLayout12 = new BorderLayout();
    FlowLayout flowLayout1 = new FlowLayout();
    JPanel jPanel15 = new JPanel();
    JLabel jLabelSummaryUpdate = new JLabel();
    FlowLayout flowLayout2 = new FlowLayout();
    CommandButton jButtonSummaryRefresh = new CommandButton();
    /**
     * Each Any/custom pair of radio buttons, for source IP, source port, destination IP and
     * destination port, shares one group, so selecting one side clears the other. jbInit selects
     * the Any side of every pair.
     */
    ButtonGroup buttonGroupSIP = new ButtonGroup();
    ButtonGroup buttonGroupSP = new ButtonGroup();
    ButtonGroup buttonGroupDIP = new ButtonGroup();
    ButtonGroup buttonGroupDP = new ButtonGroup();
    Border border1;
    TitledBorder titledBorder1;
    Border border2;
    TitledBorder titledBorder2;
    Border border3;
    JPanel jPanelSensors = new JPanel();
    /**
     * Two columns: sensor ID, then sensor name. The ID column is shrunk to zero width, yet
     * GenerateReport still reads column 0 of each selected row to build its SensorID clause.
     */
    GTableModel modelSensor = new GTableModel();
    FTable jTableSensorName = new FTable(modelSensor);
    JScrollPane jScrollPane5 = new JScrollPane();
    XYLayout xYLayout3 = new XYLayout();
    Border border4;
    TitledBorder titledBorder3;
    VerticalFlowLayout verticalFlowLayout4 = new VerticalFlowLayout();
    JRadioButton jRadioButton7Days = new JRadioButton();
    JScrollPane jScrollPane1 = new JScrollPane();
    JPanel jPanel11 = new JPanel();
    JPanel jPanelTime = new JPanel();
    JSpinner jSpinnerTDay = new JSpinner();
    JSpinner jSpinnerFYear = new JSpinner();
    JSpinner jSpinnerFDay = new JSpinner();
    JPanel jPanelDuration = new JPanel();
    VerticalFlowLayout verticalFlowLayout5 = new VerticalFlowLayout();
    JPanel jPanelDate = new JPanel();
    JSpinner jSpinnerTYear = new JSpinner();
    FlowLayout flowLayout3 = new FlowLayout();
    JLabel jLabelFrom = new JLabel();
    JComboBox jComboBoxTMonth = new JComboBox(months);
    JRadioButton jRadioButtonDuration = new JRadioButton();
    XYLayout xYLayout6 = new XYLayout();
    JRadioButton jRadioButton30Days = new JRadioButton(); 
    JRadioButton jRadioButtonDate = new JRadioButton(); 
    JLabel jLabelTo = new JLabel();
    JRadioButton jRadioButton1Day = new JRadioButton();
    JComboBox jComboBoxFMonth = new JComboBox(months);
    Border border5;
    Border border6;
    TitledBorder titledBorder4;
    Border border7;
    TitledBorder titledBorder5;
    /**
     * Duration versus explicit date range. GenerateReport only asks whether jRadioButtonDuration
     * is selected; any other state takes the date-range branch.
     */
    ButtonGroup buttonGroupTime = new ButtonGroup();
    ButtonGroup buttonGroupTimeDuration = new ButtonGroup();
    Border border8;
    TitledBorder titledBorder6;
    Border border9;
    TitledBorder titledBorder7;
    JComboBox jComboBoxReportDestIP = new JComboBox();
    JComboBox jComboBoxReportSourceIP = new JComboBox();
    JPanel jPanel17 = new JPanel();
    JLabel jLabelSourceIP = new JLabel();
    JLabel jLabelDestIP = new JLabel();
    XYLayout xYLayout7 = new XYLayout();
    Border border10;
    TitledBorder titledBorder8;
    JPanel jPanel18 = new JPanel();
    Border border11;
    TitledBorder titledBorder9;
    XYLayout xYLayout8 = new XYLayout();
    JPanel jPanelGraphType = new JPanel();
    JRadioButton jRadioButtonTypeStackedBar = new JRadioButton();
    FlowLayout flowLayout4 = new FlowLayout();
    JRadioButton jRadioButtonTypePie = new JRadioButton();
    JRadioButton jRadioButtonType3DColumns = new JRadioButton();
    Border border12;
    TitledBorder titledBorder10;
    Border border13;
    CommandButton jButtonClose = new CommandButton();
    FlowLayout flowLayout5 = new FlowLayout();
    JPanel jPanelBottom = new JPanel();
    CommandButton jButtonGenerate = new CommandButton();
    XYLayout xYLayout9 = new XYLayout();
    JPanel jPanelSensors1 = new JPanel();
    GTableModel modelService = new GTableModel();
    FTable jTableServiceName = new FTable(modelService);
    JScrollPane jScrollPane6 = new JScrollPane();
    Border border14;
    TitledBorder titledBorder11;
    JSpinner jSpinnerFHour = new JSpinner();
    JSpinner jSpinnerFMinute = new JSpinner();
    JSpinner jSpinnerFSeconds = new JSpinner();
    JLabel jLabel2 = new JLabel();
    JSpinner jSpinnerTSeconds = new JSpinner();
    JSpinner jSpinnerTHour = new JSpinner();
    JSpinner jSpinnerTMinute = new JSpinner();
    public PanelTAProfile jPanelProfile = new PanelTAProfile();
    JPanel jPanelOk = new JPanel();
    CommandButton jButtonOk = new CommandButton();
    FlowLayout flowLayout6 = new FlowLayout();
    JPanel jPanelCustomDuration = new JPanel();
    XYLayout xYLayout1 = new XYLayout();
    Border border15;
    JRadioButton jRadioButtonCustomDuration = new JRadioButton();
    JComboBox jComboBoxCustomDuration = new JComboBox(customDurationTimeUnit);
    JSpinner jSpinnerCustomDuration = new JSpinner();
    CommandButton jButtonReportRefresh = new CommandButton();
    JPanel jPanelSettings = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanelSettingsBottom = new JPanel();
    CommandButton jButtonSettingsCancel = new CommandButton();
    CommandButton jButtonSettingsApply = new CommandButton();
    FlowLayout flowLayout7 = new FlowLayout();
    FlowLayout flowLayout8 = new FlowLayout();
    JPanel jPanelEnable = new JPanel();
    JCheckBox jCheckBoxEnable = new JCheckBox();
    JCheckBox jCheckBoxMinConn = new JCheckBox();
    JRadioButton jRadioButtonFromIPCustom = new JRadioButton();
    JTextField jTextFieldFromIPCustom = new JTextField();
    JRadioButton jRadioButtonFromIPAny = new JRadioButton();
    JCheckBox jCheckBoxCheckOnPortCustomNot = new JCheckBox();
    JLabel jLabelCheckOnIP = new JLabel();
    JRadioButton jRadioButtonCheckOnPortAny = new JRadioButton();
    JTextField jTextFieldCheckOnPortCustom = new JTextField();
    JRadioButton jRadioButtonCheckOnIPAny = new JRadioButton();
    JLabel jLabelFromPort = new JLabel();
    JTextField jTextFieldFromPortCustom = new JTextField();
    JLabel jLabelThreatConnThrsldPercentage = new JLabel();
    JLabel jLabelFromIP = new JLabel();
    JCheckBox jCheckBoxCheckOnIPCustomNot = new JCheckBox();
    JTextField jTextFieldCheckOnIPCustom = new JTextField();
    /**
     * Shared by the settings protocol combo and the report filter combo. In a report, "Any" adds
     * no protocol clause. On the settings path the chosen text is lower-cased before it is sent,
     * so "TCP" becomes "tcp".
     */
    String[] sProtocols = {"Any","TCP","UDP","ICMP"};
    JComboBox jComboBoxProtocol = new JComboBox(sProtocols);
    /**
     * Items come from RuntimeVars.getSnet(). jbInit calls setSelectedIndex(4), so the list needs
     * at least five entries or JComboBox throws IllegalArgumentException. The box is then hidden,
     * but jCheckBoxEnable_actionPerformed still reads its selected text.
     */
    JComboBox jComboBoxSnet = new JComboBox(RuntimeVars.getSnet());
    JRadioButton jRadioButtonFromPortCustom = new JRadioButton();
    JLabel jLabelThreatConnThrsld = new JLabel();
    JLabel jLabelSuspConnThrsldPercentage = new JLabel();
    JCheckBox jCheckBoxFromIPCustomNot = new JCheckBox();
    JTextField jTextFieldThreatConnThrsld = new JTextField();
    JRadioButton jRadioButtonFromPortAny = new JRadioButton();
    XYLayout xYLayout10 = new XYLayout();
    JTextField jTextFieldSuspConnThrsld = new JTextField();
    JLabel jLabelCheckOnPort = new JLabel();
    JPanel jPanelConcurrentConnection = new JPanel();
    JRadioButton jRadioButtonCheckOnPortCustom = new JRadioButton();
    JLabel jLabelProtocol = new JLabel();
    JLabel jLabelSuspConnThrsld = new JLabel();
    JLabel jLabelSnet = new JLabel();
    JCheckBox jCheckBoxFromPortCustomNot = new JCheckBox();
    JRadioButton jRadioButtonCheckOnIPCustom = new JRadioButton();
    /**
     * Filter values set by jCheckBoxEnable_actionPerformed and read later by its background
     * worker. Each holds "ANY", the typed text, or that text prefixed with "!" when the matching
     * Not box is ticked.
     */
    String snet = "", proto = "", sip = "", sp = "", dp = "", dip = "";
    /**
     * Eight period labels shared by the monitor and report combos. findTimePeriod maps their
     * indices 0 to 7 to 1, 4 and 8 hours, then 1, 2, 3, 4 and 7 days, so the list order and that
     * mapping must stay aligned.
     */
    String[] times = {RuntimeVars.getNativeLangString("Past_1_Hour") ,
                        RuntimeVars.getNativeLangString("Past_4_Hours"),
                        RuntimeVars.getNativeLangString("Past_8_Hours"),
                        RuntimeVars.getNativeLangString("jRadioButton1Day_Text"),
                        RuntimeVars.getNativeLangString("Past_2_Days"),
                        RuntimeVars.getNativeLangString("Past_3_Days"),
                        RuntimeVars.getNativeLangString("Past_4_Days"),
                        RuntimeVars.getNativeLangString("Past_7_Days")};
    /**
     * Two separate combos over the same labels. The first drives the monitor query and reloads the
     * summary whenever its action fires. The second is read only by GenerateReport.
     */
    DropDownBox jComboBoxTimePeriod = new DropDownBox(times);
    DropDownBox jComboBoxReportsTimePeriod = new DropDownBox(times);
    JLabel jLabelDuration = new JLabel();
    /**
     * Set before the background worker starts and cleared by it when the summary load ends. A
     * request arriving meanwhile returns without doing anything.
     */
    boolean startedLoadRealtimeSessions  = false;
    /**
     * Same guard for report generation. It is set before the report thread starts and cleared by
     * that thread when the report ends.
     */
    boolean startedGenerateReport  = false;
    /**
     * A single progress dialog reused for every settings send. The worker in
     * jCheckBoxEnable_actionPerformed sets its messages, shows it with an indeterminate bar and
     * disposes it once the send returns.
     */
    DialogProgressBar pb = new DialogProgressBar(RuntimeVars.frameMain,"", false, false, false);
    /**
     * Holds the event last passed to jCheckBoxEnable_actionPerformed. A null value means the call
     * came from Apply. On a failed send, the worker flips the checkbox back only when this is
     * non-null.
     */
    ActionEvent evt = null; 
    JScrollPane jScrollPaneSensorStats = new JScrollPane();
    GTableModel modelSensorStats = new GTableModel();
    FTable jTableSensorStats = new FTable(modelSensorStats);
    Border border16;
    /**
     * TraceIPAddress fills these: the address part of the chosen table cell, and the trace dialog
     * created for it.
     */
    String IPAddress = "";
    String IPDetails = "";
    DialogIPTrace ipAddress = null;
    JPopupMenu jPopupMenuTable = new JPopupMenu();
    JMenuItem jMenuItemTraceDestIP = new JMenuItem();
    JMenuItem jMenuItemTraceSourceIP = new JMenuItem();
    JPanel jPanelIPAddressNote = new JPanel();
    JPanel jPanelFilter = new JPanel();
    JLabel jLabelNoteIP = new JLabel();
    String service = "";
    JPanel jPanelFilterBottom = new JPanel();
    JLabel jLabelFilterDestPort = new JLabel();
    JTextField jTextFieldFilterDestPort = new JTextField();
    JLabel jLabelFilterProtocol = new JLabel();
    JComboBox jComboBoxFilterProtocol = new JComboBox(sProtocols);
    /**
     * Comparison operators for the report's destination-port filter. The chosen text is placed
     * between DestPort and the number, so ">=" with 1024 gives "DestPort >= 1024".
     */
    String[] sOperators = {"=",">","<",">=","<="};
    JComboBox jComboBoxDestPort = new JComboBox(sOperators);
    
    /**
     * Builds the whole panel. An exception from jbInit is only printed, which leaves the panel
     * partly built.
     */
    public PanelSessionLogs() {
        try {
            jbInit();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Builds the panel exactly as the no-argument constructor does.
     */
    public  PanelSessionLogs(FrameMain main) {
        try {
            jbInit();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Creates the borders, configures and wires every control, then assembles the monitor and
     * report tabs, the enable checkbox and the hidden settings group. Texts come from
     * RuntimeVars.getNativeLangString. Each mnemonic takes charAt(0) of such a text, so an empty
     * translation throws StringIndexOutOfBoundsException and ends the build there.
     */
    void jbInit() throws Exception {
        border1 = BorderFactory.createLineBorder(SystemColor.controlText,1);
        titledBorder1 = new TitledBorder(border1,RuntimeVars.getNativeLangString("PanelTrafficAnomaly_WhiteList"));
        border2 = BorderFactory.createLineBorder(SystemColor.controlText,1);
        titledBorder2 = new TitledBorder(BorderFactory.createLineBorder(SystemColor.controlText,1),RuntimeVars.getNativeLangString("PanelTrafficAnomaly_BlockList"));
        border3 = BorderFactory.createLineBorder(SystemColor.controlText,1);
        border4 = BorderFactory.createLineBorder(SystemColor.controlText,1);
        titledBorder3 = new TitledBorder(BorderFactory.createLineBorder(SystemColor.controlText,1),RuntimeVars.getNativeLangString("PanelTAProfile_SensorName"));
        
        border6 = BorderFactory.createEmptyBorder();
        titledBorder4 = new TitledBorder(BorderFactory.createEmptyBorder(),"");
        border7 = BorderFactory.createLineBorder(Color.white,1);
        titledBorder5 = new TitledBorder(BorderFactory.createLineBorder(Color.black,1),RuntimeVars.getNativeLangString("PanelTrafficAnomaly_Time"));
        border8 = BorderFactory.createLineBorder(SystemColor.controlText,1);
        titledBorder6 = new TitledBorder(border8,RuntimeVars.getNativeLangString("PanelTrafficAnomaly_Duration"));
        border9 = BorderFactory.createLineBorder(SystemColor.controlText,1);
        titledBorder7 = new TitledBorder(border9,RuntimeVars.getNativeLangString("PanelTrafficAnomaly_Date"));
        border10 = BorderFactory.createLineBorder(SystemColor.controlText,1);
        titledBorder8 = new TitledBorder(border10,RuntimeVars.getNativeLangString("PanelTrafficAnomaly_IPAddress"));
        border11 = BorderFactory.createLineBorder(SystemColor.controlText,1);
        titledBorder9 = new TitledBorder(border11,RuntimeVars.getNativeLangString("PanelTrafficAnomaly_ReportType"));
        border12 = BorderFactory.createLineBorder(SystemColor.controlText,1);
        titledBorder10 = new TitledBorder(border12,RuntimeVars.getNativeLangString("PanelTrafficAnomaly_ChartType"));
        border13 = BorderFactory.createEmptyBorder();
        border14 = BorderFactory.createLineBorder(SystemColor.controlText,1);
        titledBorder11 = new TitledBorder(BorderFactory.createLineBorder(SystemColor.controlText,1),RuntimeVars.getNativeLangString("PanelTrafficAnomaly_Services"));
        border15 = BorderFactory.createLineBorder(SystemColor.controlText,1);
        border16 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
        this.setLayout(borderLayout1);
        jPanelProfileMain.setLayout(borderLayout5);
        jPanelReport.setLayout(borderLayout8);
        jPanel12.setLayout(xYLayout4);
        jPanelTASummary.setLayout(borderLayout9);
        jPanelSummaryStats.setBackground(Color.red);
        jPanelSummaryStats.setPreferredSize(new Dimension(140, 425));
        jPanelSummaryStats.setLayout(borderLayout11);
        jPanel13.setLayout(borderLayout12);
        jPanel14.setLayout(flowLayout1);
        flowLayout1.setAlignment(FlowLayout.RIGHT);
        jLabelSummaryUpdate.setText(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_Date")+":");
        jPanel15.setLayout(flowLayout2);
        flowLayout2.setAlignment(FlowLayout.LEFT);
        jButtonSummaryRefresh.setToolTipText(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jButtonSummaryRefresh_ToolTipText"));
        // The icon path is itself a localized string resolved against this class. If getResource
        // finds nothing it returns null, and new ImageIcon with a null URL throws, so every icon
        // key must name an existing resource.
        jButtonSummaryRefresh.setIcon(new ImageIcon(PanelSessionLogs.class.getResource(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jButtonSummaryRefresh_Icon"))));
        jButtonSummaryRefresh.setMnemonic(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jButtonSummaryRefresh_Mnemonic").charAt(0));
        jButtonSummaryRefresh.setText(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jButtonSummaryRefresh_Text"));
        jButtonSummaryRefresh.addActionListener(new PanelSessionLogs_jButtonRefresh_actionAdapter(this));
        jTableSummaryStats.addMouseListener(new PanelSessionLogs_jTableSummaryStats_mouseAdapter(this));
        jTableSummaryStats.addKeyListener(new PanelSessionLogs_jTableSummaryStats_keyAdapter(this));
        jTableSummaryStats.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jTableSummaryStats_ToolTipText") );
        setBorder(border3);
        jPanelSensors.setBorder(titledBorder3);
        jPanelSensors.setMaximumSize(new Dimension(32767, 32767));
        jPanelSensors.setMinimumSize(new Dimension(130, 50));
        jPanelSensors.setPreferredSize(new Dimension(150, 220));
        jPanelSensors.setLayout(xYLayout3);
        jTableSensorName.setMaximumSize(new Dimension(32767, 32767));
        jTableSensorName.setToolTipText(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jTableSensorName_ToolTipText"));
        jScrollPane5.setMaximumSize(new Dimension(32767, 32767));
        jScrollPane5.setPreferredSize(new Dimension(130, 130));
        jComboBoxReportType.setMinimumSize(new Dimension(117, 25));
        jComboBoxReportType.setPreferredSize(new Dimension(117, 25));
        jComboBoxReportType.setPopupVisible(false);
        jRadioButton7Days.setToolTipText(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jRadioButton7Days_ToolTipText"));
        jRadioButton7Days.setPreferredSize(new Dimension(115, 27));
        jRadioButton7Days.setText(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jRadioButton7Days_Text"));
        jPanel11.setLayout(flowLayout3);
        jPanelTime.setLayout(verticalFlowLayout4);
        jPanelTime.setAlignmentX((float) 0.0);
        jPanelTime.setAlignmentY((float) 0.0);
        jPanelTime.setBorder(titledBorder4);
        jPanelTime.setMinimumSize(new Dimension(257, 245));
        jPanelTime.setPreferredSize(new Dimension(270, 255));
        jPanelDuration.setAlignmentX((float) 0.0);
        jPanelDuration.setAlignmentY((float) 0.0);
        jPanelDuration.setBorder(titledBorder6);
        jPanelDuration.setMaximumSize(new Dimension(200, 32767));
        jPanelDuration.setMinimumSize(new Dimension(150, 129));
        jPanelDuration.setOpaque(true);
        jPanelDuration.setPreferredSize(new Dimension(304, 150));
        jPanelDuration.setToolTipText(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jPanelDuration_ToolTipText"));
        jPanelDuration.setLayout(verticalFlowLayout5);
        verticalFlowLayout5.setAlignment(FlowLayout.LEFT);
        verticalFlowLayout5.setVgap(1);
        jPanelDate.setLayout(xYLayout6);
        jPanelDate.setAlignmentX((float) 0.0);
        jPanelDate.setAlignmentY((float) 0.0);
        jPanelDate.setBorder(titledBorder7);
        jPanelDate.setPreferredSize(new Dimension(304, 160));
        flowLayout3.setAlignment(FlowLayout.LEFT);
        flowLayout3.setHgap(0);
        flowLayout3.setVgap(0);
        jLabelFrom.setText(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jLabelFrom_Text"));
        // Duration is the starting time mode. This matches the swap later in jbInit that shows the
        // duration panel in place of the date panel.
        jRadioButtonDuration.setSelected(true);
        jRadioButtonDuration.setText(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jRadioButtonDuration_Text"));
        jRadioButtonDuration.addActionListener(new PanelSessionLogs_jRadioButtonDuration_actionAdapter(this));
        
        jRadioButton30Days.setPreferredSize(new Dimension(115, 27));
        jRadioButton30Days.setToolTipText(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jRadioButton30Days_ToolTipText"));
        jRadioButton30Days.setText(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jRadioButton30Days_Text"));
        
        jRadioButtonDate.setText(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jRadioButtonDate_Text"));
        jRadioButtonDate.addActionListener(new PanelSessionLogs_jRadioButtonDate_actionAdapter(this));
        jLabelTo.setText(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jLabelTo_Text"));
        jRadioButton1Day.setText(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jRadioButton1Day_Text"));
        jRadioButton1Day.setPreferredSize(new Dimension(115, 27));
        jRadioButton1Day.setToolTipText(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jRadioButton1Day_ToolTipText"));
        jRadioButton1Day.setSelected(true);
        
        
        jScrollPane1.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
        jScrollPane1.setAlignmentX((float) 0.0);
        jScrollPane1.setAlignmentY((float) 0.0);
        jScrollPane1.setBorder(titledBorder5);
        jScrollPane1.setPreferredSize(new Dimension(280, 308));
        verticalFlowLayout4.setHgap(0);
        verticalFlowLayout4.setVgap(10);
        jComboBoxReportDestIP.setEditable(true);
        jComboBoxReportDestIP.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jComboBoxReportDestIP_ToolTipText"));
        jComboBoxReportDestIP.setEnabled(true);
        jComboBoxReportDestIP.setMinimumSize(new Dimension(32, 25));
        jComboBoxReportDestIP.setPreferredSize(new Dimension(100, 25));
        jComboBoxReportDestIP.setLightWeightPopupEnabled(true);
        jComboBoxReportSourceIP.setMinimumSize(new Dimension(32, 25));
        // Editable, so the user can type an address that is not in the list. Before a report runs,
        // checkNewFields and Utility.checkIPAddress check the typed text.
        jComboBoxReportSourceIP.setEditable(true);
        jComboBoxReportSourceIP.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jComboBoxReportSourceIP_ToolTipText"));
        jComboBoxReportSourceIP.setPreferredSize(new Dimension(100, 25));
        jPanel17.setMaximumSize(new Dimension(32767, 32767));
        jPanel17.setBorder(titledBorder8);
        jPanel17.setMinimumSize(new Dimension(150, 150));
        jPanel17.setPreferredSize(new Dimension(150, 150));
        jPanel17.setLayout(xYLayout7);
        jLabelSourceIP.setText(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jLabelSourceIP_Text")+":");
        jLabelSourceIP.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jComboBoxReportSourceIP_ToolTipText"));
        jLabelDestIP.setText(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jLabelDestIP_Text")+":");
        jLabelDestIP.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jComboBoxReportDestIP_ToolTipText"));
        jPanel18.setBorder(titledBorder9);
        jPanel18.setLayout(xYLayout8);
        jPanelGraphType.setLayout(flowLayout4);
        jPanelGraphType.setToolTipText(RuntimeVars.getNativeLangString("jPanelGraphType_ToolTipText"));
        jPanelGraphType.setPreferredSize(new Dimension(250, 120));
        jPanelGraphType.setMinimumSize(new Dimension(10, 120));
        jPanelGraphType.setBorder(titledBorder10);
        jRadioButtonTypeStackedBar.setVerticalTextPosition(SwingConstants.BOTTOM);
        jRadioButtonTypeStackedBar.setVerticalAlignment(SwingConstants.TOP);
        jRadioButtonTypeStackedBar.setText(RuntimeVars.getNativeLangString("jRadioButtonTypeStackedBar_Text"));
        jRadioButtonTypeStackedBar.setSelectedIcon(new ImageIcon(com.belvibex.iips.gui.PanelGraphs.class.getResource(RuntimeVars.getNativeLangString("jRadioButtonTypeStackedBar_SelectedIcon"))));
        jRadioButtonTypeStackedBar.setSelected(true);
        jRadioButtonTypeStackedBar.setIcon(new ImageIcon(com.belvibex.iips.gui.PanelGraphs.class.getResource(RuntimeVars.getNativeLangString("jRadioButtonTypeStackedBar_Icon"))));
        jRadioButtonTypeStackedBar.setHorizontalTextPosition(SwingConstants.CENTER);
        jRadioButtonTypeStackedBar.setHorizontalAlignment(SwingConstants.CENTER);
        jRadioButtonTypeStackedBar.setEnabled(false);
        jRadioButtonTypeStackedBar.setToolTipText(RuntimeVars.getNativeLangString("jRadioButtonTypeStackedBar_ToolTipText"));
        jRadioButtonTypePie.setVerticalTextPosition(SwingConstants.BOTTOM);
        jRadioButtonTypePie.setVerticalAlignment(SwingConstants.TOP);
        jRadioButtonTypePie.setText(RuntimeVars.getNativeLangString("jRadioButtonTypePie_Text"));
        jRadioButtonTypePie.setSelectedIcon(new ImageIcon(com.belvibex.iips.gui.PanelGraphs.class.getResource(RuntimeVars.getNativeLangString("jRadioButtonTypePie_SelectedIcon"))));
        jRadioButtonTypePie.setSelected(false);
        jRadioButtonTypePie.setIcon(new ImageIcon(com.belvibex.iips.gui.PanelGraphs.class.getResource(RuntimeVars.getNativeLangString("jRadioButtonTypePie_Icon"))));
        jRadioButtonTypePie.setHorizontalTextPosition(SwingConstants.CENTER);
        jRadioButtonTypePie.setHorizontalAlignment(SwingConstants.CENTER);
        jRadioButtonTypePie.setContentAreaFilled(true);
        jRadioButtonTypePie.setBorderPainted(false);
        jRadioButtonTypePie.setEnabled(false);
        jRadioButtonTypePie.setToolTipText(RuntimeVars.getNativeLangString("jRadioButtonTypePie_ToolTipText"));
        jRadioButtonType3DColumns.setText(RuntimeVars.getNativeLangString("jRadioButtonType3DColumns_Text"));
        jRadioButtonType3DColumns.setVerticalAlignment(SwingConstants.TOP);
        jRadioButtonType3DColumns.setVerticalTextPosition(SwingConstants.BOTTOM);
        jRadioButtonType3DColumns.setSelectedIcon(new ImageIcon(com.belvibex.iips.gui.PanelGraphs.class.getResource(RuntimeVars.getNativeLangString("jRadioButtonType3DColumns_SelectedIcon"))));
        jRadioButtonType3DColumns.setSelected(false);
        jRadioButtonType3DColumns.setIcon(new ImageIcon(com.belvibex.iips.gui.PanelGraphs.class.getResource(RuntimeVars.getNativeLangString("jRadioButtonType3DColumns_Icon"))));
        jRadioButtonType3DColumns.setContentAreaFilled(true);
        jRadioButtonType3DColumns.setHorizontalAlignment(SwingConstants.CENTER);
        jRadioButtonType3DColumns.setHorizontalTextPosition(SwingConstants.CENTER);
        jRadioButtonType3DColumns.setToolTipText(RuntimeVars.getNativeLangString("jRadioButtonType3DColumns_ToolTipText"));
        jRadioButtonType3DColumns.setBorderPainted(false);
        jRadioButtonType3DColumns.setBorderPainted(false);
        jRadioButtonType3DColumns.setEnabled(false);
        jRadioButtonType3DColumns.setToolTipText(RuntimeVars.getNativeLangString("jRadioButtonType3DColumns_ToolTipText"));
        jRadioButtonType3DColumns.setHorizontalTextPosition(SwingConstants.CENTER);
        jRadioButtonType3DColumns.setHorizontalAlignment(SwingConstants.CENTER);
        jRadioButtonType3DColumns.setContentAreaFilled(true);
        jRadioButtonType3DColumns.setIcon(new ImageIcon(com.belvibex.iips.gui.PanelGraphs.class.getResource(RuntimeVars.getNativeLangString("jRadioButtonType3DColumns_Icon"))));
        jRadioButtonType3DColumns.setSelected(false);
        jRadioButtonType3DColumns.setSelectedIcon(new ImageIcon(com.belvibex.iips.gui.PanelGraphs.class.getResource(RuntimeVars.getNativeLangString("jRadioButtonType3DColumns_SelectedIcon"))));
        jRadioButtonType3DColumns.setVerticalTextPosition(SwingConstants.BOTTOM);
        jRadioButtonType3DColumns.setVerticalAlignment(SwingConstants.TOP);
        jRadioButtonType3DColumns.setText(RuntimeVars.getNativeLangString("jRadioButtonType3DColumns_Text"));
        jButtonClose.setMnemonic(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jButtonClose_Mnemonic").charAt(0));
        jButtonClose.setIcon(new ImageIcon(com.belvibex.iips.gui.PanelGeneral.class.getResource(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jButtonClose_Icon"))));
        jButtonClose.setHorizontalTextPosition(SwingConstants.TRAILING);
        jButtonClose.setToolTipText(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jButtonClose_ToolTipText"));
        jButtonClose.setText(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jButtonClose_Text"));
        flowLayout5.setAlignment(FlowLayout.RIGHT);
        jPanelBottom.setLayout(flowLayout5);
        jPanelBottom.setBorder(border13);
        jButtonGenerate.setToolTipText(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jButtonGenerate_ToolTipText"));
        jButtonGenerate.setIcon(new ImageIcon(PanelSessionLogs.class.getResource(RuntimeVars.getNativeLangString("jButtonGenerate_Icon"))));
        jButtonGenerate.setMnemonic(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jButtonGenerate_Mnemonic").charAt(0));
        jButtonGenerate.setText(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jButtonGenerate_Text"));
        jButtonGenerate.addActionListener(new PanelSessionLogs_jButtonGenerate_actionAdapter(this));
        jPanelSensors1.setLayout(xYLayout9);
        jPanelSensors1.setPreferredSize(new Dimension(150, 120));
        jPanelSensors1.setMinimumSize(new Dimension(130, 50));
        jPanelSensors1.setMaximumSize(new Dimension(32767, 32767));
        jPanelSensors1.setBorder(titledBorder11);
        jTableServiceName.setMaximumSize(new Dimension(32767, 32767));
        jTableServiceName.setToolTipText(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jTableServiceName_ToolTipText"));
        jScrollPane6.setMaximumSize(new Dimension(32767, 32767));
        jScrollPane6.setPreferredSize(new Dimension(130, 100));
        jPanel11.setAlignmentX((float) 0.0);
        jPanel11.setAlignmentY((float) 0.0);
        jLabel2.setText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jLabel2_Text"));
        jButtonOk.setToolTipText(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jButtonOk_ToolTipText"));
        jButtonOk.setIcon(new ImageIcon(PanelPortmap.class.getResource(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jButtonOk_Icon"))));
        jButtonOk.setMnemonic(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jButtonOk_Mnemonic").charAt(0));
        jButtonOk.setText(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jButtonOk_Text"));
        jButtonOk.addActionListener(new PanelSessionLogs_jButtonOk_actionAdapter(this));
        jPanelOk.setLayout(flowLayout6);
        flowLayout6.setAlignment(FlowLayout.RIGHT);
        jPanelCustomDuration.setLayout(xYLayout1);
        jPanelCustomDuration.setBorder(null);
        jPanelCustomDuration.setPreferredSize(new Dimension(157, 35));
        jRadioButtonCustomDuration.setToolTipText(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jRadioButtonCustomDuration_ToolTipText"));
        jRadioButtonCustomDuration.setText(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jRadioButtonCustomDuration_Text"));
        jRadioButtonCustomDuration.addItemListener(new PanelSessionLogs_jRadioButtonCustomDuration_itemAdapter(this));
        // The custom-duration spinner and unit combo start disabled.
        // jRadioButtonCustomDuration_itemStateChanged enables or disables both together, following
        // their radio button.
        jComboBoxCustomDuration.setEnabled(false);
        jComboBoxCustomDuration.setToolTipText(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jComboBoxCustomDuration_ToolTipText"));
        jSpinnerCustomDuration.setEnabled(false);
        jButtonReportRefresh.setText(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jButtonReportRefresh_Text"));
        jButtonReportRefresh.setMnemonic(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jButtonReportRefresh_Mnemonic").charAt(0));
        jButtonReportRefresh.setIcon(new ImageIcon(PanelSessionLogs.class.getResource(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jButtonReportRefresh_Icon"))));
        jButtonReportRefresh.setToolTipText(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jButtonReportRefresh_ToolTipText"));
        jButtonReportRefresh.addActionListener(new PanelSessionLogs_jButtonReportRefresh_actionAdapter(this));
        jTabbedPaneContent.addMouseListener(new PanelSessionLogs_jTabbedPaneContent_mouseAdapter(this));
        jPanelSettings.setLayout(borderLayout2);
        jComboBoxTimePeriod.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("PanelRealTime_jLabelDuration_ToolTipText"));
        jComboBoxTimePeriod.setSelectedIndex(0);
        jComboBoxReportsTimePeriod.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("PanelRealTime_jLabelDuration_ToolTipText"));
        jComboBoxReportsTimePeriod.setSelectedIndex(0);
        jLabelDuration.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("PanelRealTime_jLabelDuration_ToolTipText"));
        jLabelDuration.setDisplayedMnemonic(RuntimeVars.getNativeLangString("single_char_36").charAt(0));
        jLabelDuration.setLabelFor(jComboBoxTimePeriod);
        jLabelDuration.setText(RuntimeVars.getNativeLangString("jRadioButtonDuration_Text1"));
        jPanelTASummary.setPreferredSize(new Dimension(140, 500));
        jTableSensorStats.setToolTipText(RuntimeVars.startHtmlTag+ RuntimeVars.getNativeLangString("SessionsPerSensor_Stats_ToolTipText"));
        jScrollPaneSensorStats.setBorder(border16);
        jScrollPaneSensorStats.setPreferredSize(new Dimension(454, 75));
        jScrollPaneSummaryStats.setPreferredSize(new Dimension(454, 425));
        buttonGroupSIP.add(jRadioButtonFromIPAny);
        buttonGroupSIP.add(jRadioButtonFromIPCustom);
        buttonGroupSP.add(jRadioButtonFromPortAny);
        buttonGroupSP.add(jRadioButtonFromPortCustom);
        buttonGroupDIP.add(jRadioButtonCheckOnIPAny);
        buttonGroupDIP.add(jRadioButtonCheckOnIPCustom);
        buttonGroupDP.add(jRadioButtonCheckOnPortAny);
        buttonGroupDP.add(jRadioButtonCheckOnPortCustom);
        jButtonSettingsCancel.setToolTipText(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jButtonSettingsCancel_ToolTipText"));
        jButtonSettingsCancel.setIcon(new ImageIcon(PanelLogSettings.class.getResource(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jButtonSettingsCancel_Icon"))));
        jButtonSettingsCancel.setMnemonic(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jButtonSettingsCancel_Mnemonic").charAt(0));
        jButtonSettingsCancel.setText(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jButtonSettingsCancel_Text"));
        jButtonSettingsCancel.addActionListener(new PanelSessionLogs_jButtonSettingsCancel_actionAdapter(this));
        jButtonSettingsApply.setToolTipText(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jButtonSettingsApply_ToolTipText"));
        jButtonSettingsApply.setIcon(new ImageIcon(PanelLogSettings.class.getResource(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jButtonSettingsApply_Icon"))));
        jButtonSettingsApply.setMnemonic(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jButtonSettingsApply_Mnemonic").charAt(0));
        jButtonSettingsApply.setText(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jButtonSettingsApply_Text"));
        jButtonSettingsApply.addActionListener(new PanelSessionLogs_jButtonSettingsApply_actionAdapter(this));
        jPanelSettingsBottom.setLayout(flowLayout7);
        flowLayout7.setAlignment(FlowLayout.RIGHT);
        flowLayout8.setAlignment(FlowLayout.LEFT);
        jPanelEnable.setLayout(flowLayout8);
        jCheckBoxEnable.setText(RuntimeVars.getNativeLangString("Enable_Session_Monitor"));
        jCheckBoxEnable.addActionListener(new PanelSessionLogs_jCheckBoxEnable_actionAdapter(this));
        jCheckBoxMinConn.setVisible(false);
        jCheckBoxMinConn.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jCheckBoxMinConn_ToolTipText"));
        jCheckBoxMinConn.setMnemonic(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jCheckBoxMinConn_Mnemonic").charAt(0));
        jCheckBoxMinConn.setText(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jCheckBoxMinConn_Text"));
        jRadioButtonFromIPCustom.addItemListener(new PanelSessionLogs_jRadioButtonFromIPCustom_itemAdapter(this));
        jRadioButtonFromIPCustom.setText(RuntimeVars.getNativeLangString("jRadioButtonAddressCustom_ActionCommand"));
        jRadioButtonFromIPCustom.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelFromIP_ToolTipText"));
        jRadioButtonFromIPCustom.setText(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jRadioButtonFromIPCustom_Text"));
        jTextFieldFromIPCustom.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelFromIP_ToolTipText"));
        // The source-IP text field starts disabled. jRadioButtonFromIPCustom_itemStateChanged
        // enables it, together with its Not box, only while the custom radio button is selected.
        jTextFieldFromIPCustom.setEnabled(false);
        jTextFieldFromIPCustom.setText("");
        jRadioButtonFromIPAny.setText(RuntimeVars.getNativeLangString("Any"));
        // With the Any side selected, checkFields skips the matching custom field entirely, and
        // jCheckBoxEnable_actionPerformed sends "ANY" for that value.
        jRadioButtonFromIPAny.setSelected(true);
        jRadioButtonFromIPAny.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelFromIP_ToolTipText"));
        jCheckBoxCheckOnPortCustomNot.setEnabled(false);
        jCheckBoxCheckOnPortCustomNot.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelCheckOnPort_ToolTipText"));
        jCheckBoxCheckOnPortCustomNot.setText(RuntimeVars.getNativeLangString("jCheckBoxDestIPNot_Text"));
        jLabelCheckOnIP.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelCheckOnIP_Mnemonic").charAt(0));
        jLabelCheckOnIP.setText(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelCheckOnIP_Text")+":");
        jLabelCheckOnIP.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelCheckOnIP_ToolTipText"));
        jRadioButtonCheckOnPortAny.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelCheckOnIP_ToolTipText"));
        jRadioButtonCheckOnPortAny.setSelected(true);
        jRadioButtonCheckOnPortAny.setText(RuntimeVars.getNativeLangString("jRadioButtonSourcePortAny_Text"));
        jTextFieldCheckOnPortCustom.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelCheckOnPort_ToolTipText"));
        jTextFieldCheckOnPortCustom.setText("");
        jRadioButtonCheckOnIPAny.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelCheckOnIP_ToolTipText"));
        jRadioButtonCheckOnIPAny.setSelected(true);
        jRadioButtonCheckOnIPAny.setText(RuntimeVars.getNativeLangString("Any"));
        jLabelFromPort.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelFromPort_ToolTipText"));
        jLabelFromPort.setHorizontalTextPosition(SwingConstants.TRAILING);
        jLabelFromPort.setHorizontalAlignment(SwingConstants.LEFT);
        jLabelFromPort.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelFromPort_Mnemonic").charAt(0));
        jLabelFromPort.setText( RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelFromPort_Text")+":");
        jTextFieldFromPortCustom.setText("");
        jTextFieldFromPortCustom.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelFromPort_ToolTipText"));
        jLabelThreatConnThrsldPercentage.setVisible(false);
        jLabelThreatConnThrsldPercentage.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelThreatConnThrsldPercentage_ToolTipText"));
        jLabelThreatConnThrsldPercentage.setText(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelThreatConnThrsldPercentage_Text"));
        jLabelFromIP.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelFromIP_ToolTipText"));
        jLabelFromIP.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelFromIP_Mnemonic").charAt(0));
        jLabelFromIP.setText( RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelFromIP_Text")+":");
        jCheckBoxCheckOnIPCustomNot.setEnabled(false);
        jCheckBoxCheckOnIPCustomNot.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelCheckOnIP_ToolTipText"));
        jCheckBoxCheckOnIPCustomNot.setText(RuntimeVars.getNativeLangString("jCheckBoxDestIPNot_Text"));
        jTextFieldCheckOnIPCustom.setText("");
        jComboBoxProtocol.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelProtocol_ToolTipText"));
        jComboBoxSnet.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogPortscanAddEdit_jLabelSnet_ToolTipText"));
        jComboBoxSnet.setEditable(true);
        jRadioButtonFromPortCustom.addItemListener(new PanelSessionLogs_jRadioButtonFromPortCustom_itemAdapter(this));
        jRadioButtonFromPortCustom.setText(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jRadioButtonFromPortCustom_Text"));
        jRadioButtonFromPortCustom.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelFromPort_ToolTipText"));
        jLabelThreatConnThrsld.setVisible(false);
        jLabelThreatConnThrsld.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelThreatConnThrsld_Text"));
        jLabelThreatConnThrsld.setLabelFor(jTextFieldThreatConnThrsld);
        jLabelThreatConnThrsld.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelThreatConnThrsld_Mnemonic").charAt(0));
        jLabelThreatConnThrsld.setText( RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelThreatConnThrsld_Text")+":");
        jLabelSuspConnThrsldPercentage.setVisible(false);
        jLabelSuspConnThrsldPercentage.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelSuspConnThrsldPercentage_ToolTipText"));
        jLabelSuspConnThrsldPercentage.setText(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelSuspConnThrsldPercentage_Text"));
        jCheckBoxFromIPCustomNot.setText(RuntimeVars.getNativeLangString("jCheckBoxDestIPNot_Text"));
        jCheckBoxFromIPCustomNot.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelCheckOnIP_ToolTipText"));
        jCheckBoxFromIPCustomNot.setEnabled(false);
        jTextFieldThreatConnThrsld.setVisible(false);
        jTextFieldThreatConnThrsld.setText("150");
        jTextFieldThreatConnThrsld.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelThreatConnThrsld_Text"));
        jRadioButtonFromPortAny.setText(RuntimeVars.getNativeLangString("Any"));
        jRadioButtonFromPortAny.setSelected(true);
        jRadioButtonFromPortAny.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelFromPort_ToolTipText"));
        jTextFieldSuspConnThrsld.setVisible(false);
        jTextFieldSuspConnThrsld.setText("200");
        jTextFieldSuspConnThrsld.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelSuspConnThrsld_ToolTipText"));
        jLabelCheckOnPort.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelCheckOnPort_Mnemonic").charAt(0));
        jLabelCheckOnPort.setText(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelCheckOnPort_Text")+":");
        jLabelCheckOnPort.setHorizontalAlignment(SwingConstants.LEFT);
        jLabelCheckOnPort.setHorizontalTextPosition(SwingConstants.TRAILING);
        jLabelCheckOnPort.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelCheckOnPort_ToolTipText"));
        jPanelConcurrentConnection.setLayout(xYLayout10);
        jRadioButtonCheckOnPortCustom.setText(RuntimeVars.getNativeLangString("jRadioButtonSourcePortCustom_Text"));
        jRadioButtonCheckOnPortCustom.addItemListener(new PanelSessionLogs_jRadioButtonCheckOnPortCustom_itemAdapter(this));
        jRadioButtonCheckOnPortCustom.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelCheckOnPort_ToolTipText"));
        jLabelProtocol.setText(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelProtocol_Text")+":");
        jLabelProtocol.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelProtocol_ToolTipText"));
        jLabelFilterProtocol.setText(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelProtocol_Text"));
        jLabelFilterProtocol.setToolTipText(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelProtocol_ToolTipText"));
        jLabelProtocol.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelProtocol_Mnemonic").charAt(0));
        jLabelSuspConnThrsld.setText(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelSuspConnThrsld_Text")+":");
        jLabelSuspConnThrsld.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelSuspConnThrsld_Mnemonic").charAt(0));
        jLabelSuspConnThrsld.setLabelFor(jTextFieldSuspConnThrsld);
        jLabelSuspConnThrsld.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelSuspConnThrsld_ToolTipText"));
        jLabelSuspConnThrsld.setVisible(false);
        jLabelSnet.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DialogPortscanAddEdit_jLabelSnet_ToolTipText"));
        jLabelSnet.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DialogPortscanAddEdit_jLabelSnet_Mnemonic").charAt(0));
        jLabelSnet.setText(RuntimeVars.getNativeLangString("DialogPortscanAddEdit_jLabelSnet_Text"));
        jCheckBoxFromPortCustomNot.setText(RuntimeVars.getNativeLangString("jCheckBoxDestIPNot_Text"));
        jCheckBoxFromPortCustomNot.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelCheckOnPort_ToolTipText"));
        jCheckBoxFromPortCustomNot.setEnabled(false);
        jRadioButtonCheckOnIPCustom.setText(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jRadioButtonCheckOnIPCustom_Text"));
        jRadioButtonCheckOnIPCustom.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jLabelCheckOnIP_ToolTipText"));
        jRadioButtonCheckOnIPCustom.addItemListener(new PanelSessionLogs_jRadioButtonCheckOnIPCustom_itemAdapter(this));
        jLabelNoteIP.setFont(new Font("Microsoft Sans Serif", Font.PLAIN, 12));
        jLabelNoteIP.setHorizontalAlignment(SwingConstants.LEADING);
        jLabelNoteIP.setHorizontalTextPosition(SwingConstants.TRAILING);
        jLabelNoteIP.setText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("IP_Note1") + RuntimeVars.endHtmlTag);
        jLabelNoteIP.setVerticalAlignment(SwingConstants.NORTH);
        // The monitor tab puts the per-sensor count table in the centre, above the session table
        // and its bottom bar with the period combo, refresh button and last-update label.
        jPanelTASummary.add(jScrollPaneSensorStats, BorderLayout.CENTER);
        jPanelTASummary.add(jPanelSummaryStats, BorderLayout.SOUTH);
        // Adding to a JViewport makes the table its view. The XYConstraints argument does not
        // position it, and the same holds for the sensor-stats table below.
        jScrollPaneSummaryStats.getViewport().add(jTableSummaryStats, new XYConstraints(1, 5, 510, 395));
        jPanelSummaryStats.add(jScrollPaneSummaryStats, BorderLayout.CENTER);
        jPanelSummaryStats.add(jPanel13, BorderLayout.SOUTH);
        jPanel13.add(jPanel14, BorderLayout.EAST);
        jPanel14.add(jLabelDuration, null);
        jPanel14.add(jComboBoxTimePeriod, null);
        jPanel14.add(jButtonSummaryRefresh, null);
        jPanel13.add(jPanel15, BorderLayout.WEST);
        jPanel15.add(jLabelSummaryUpdate, null);
        jScrollPaneSensorStats.getViewport().add(jTableSensorStats, new XYConstraints(1, 5, 510, 395));
        jPanelProfileMain.add(jPanelProfile, BorderLayout.CENTER);
        jPanelReport.add(jPanel12, BorderLayout.CENTER);
        jPanelDate.setPreferredSize(new Dimension(300, 140));
        jPanelDuration.setPreferredSize(new Dimension(300, 140));
        jPanelTime.setPreferredSize(new Dimension(300, 140));
        jPanelGraphType.add(jRadioButtonTypeStackedBar, null);
        jPanelGraphType.add(jRadioButtonTypePie, null);
        jPanelGraphType.add(jRadioButtonType3DColumns, null);
        jPanelSensors1.setVisible(false);
        jPanel12.add(jPanel17, new XYConstraints(400, 215, 190, 150));
        jScrollPane6.getViewport().add(jTableServiceName, null);
        jPanelSensors.add(jScrollPane5, new XYConstraints(8, 0, 166, 150));
        jScrollPane5.getViewport().add(jTableSensorName, null);
        jPanel12.add(jPanel18, new XYConstraints(30, 5, 322, 62));
        jPanel18.add(jComboBoxReportType, new XYConstraints(8, 0,294, -1));
        jScrollPane1.getViewport().add(jPanelTime, null);
        jPanel17.add(jComboBoxReportSourceIP, new XYConstraints(20, 20, 350, -1));
        jPanel17.add(jLabelNoteIP, new XYConstraints(20, 60, 390, 100));
        jPanelIPAddressNote.setPreferredSize(new Dimension(400,300));
        // titledBorder3 is rebuilt here for the filter group. jPanelSensors keeps the border
        // object it was given earlier, because setBorder stored that instance, not the field.
        titledBorder3 = new TitledBorder(BorderFactory.createLineBorder(SystemColor.controlText,1),RuntimeVars.getNativeLangString("FilterBy")+" :");
        jPanelIPAddressNote.setPreferredSize(new Dimension(400,300));
        jPanelFilter.setBorder(titledBorder3);
        jPanelIPAddressNote.setLayout(new BorderLayout());
        jPanelIPAddressNote.add(jPanel17,BorderLayout.CENTER);
        jLabelFilterDestPort.setText("Destination Port");
        jTextFieldFilterDestPort.setText("");
        // The field is reassigned once more, this time to an untitled line border for the
        // destination-port and protocol row.
        titledBorder3 = new TitledBorder(BorderFactory.createLineBorder(SystemColor.controlText,1),"");
        jPanelFilterBottom.setBorder(titledBorder3);
        jPanelFilterBottom.setLayout(new XYLayout());
        jPanelFilterBottom.setPreferredSize(new Dimension(700,60));
        jComboBoxFilterProtocol.setSelectedIndex(0);
        
        jPanelFilterBottom.add(jLabelFilterDestPort, new XYConstraints(20, 20, 150, 20)); 
        jPanelFilterBottom.add(jComboBoxDestPort, new XYConstraints(135, 20, 50, 20));
        jPanelFilterBottom.add(jTextFieldFilterDestPort, new XYConstraints(200, 20, 100, 20));
        jPanelFilterBottom.add(jLabelFilterProtocol,new XYConstraints(330, 20, 80, 20));
        jPanelFilterBottom.add(jComboBoxFilterProtocol, new XYConstraints(420, 20, 100, 20));
        // The filter group places the scrolling time chooser on the west, the source-IP box and
        // its note in the centre, and the port and protocol row in the south. It sits at fixed XY
        // coordinates inside jPanel12.
        jPanelFilter.setLayout(new BorderLayout(20,20));
        jPanelFilter.add(jScrollPane1,BorderLayout.WEST);
        jPanelFilter.add(jPanelIPAddressNote,BorderLayout.CENTER);
        jPanelFilter.add(jPanelFilterBottom, BorderLayout.SOUTH);
        jPanel12.add(jPanelFilter,new XYConstraints(25,100,765,330 ));
        jPanelReport.add(jPanelBottom, BorderLayout.SOUTH);
        jPanelBottom.add(jButtonReportRefresh, null);
        jPanelBottom.add(jButtonGenerate, null);
        jPanel11.add(jRadioButtonDuration, null);
        jPanel11.add(jRadioButtonDate, null);
        JLabel jLabelTime = new JLabel();
        JLabel jLabelTime1 = new JLabel();
        jLabelTime.setText(RuntimeVars.getNativeLangString("jLabelTime1_Text"));
        jLabelTime1.setText(RuntimeVars.getNativeLangString("jLabelTime1_Text"));
        jPanelDate.add(jLabelFrom, new XYConstraints(15, 0, -1, -1));
        jPanelDate.add(jComboBoxFMonth, new XYConstraints(75, 0, 60, 22));
        jPanelDate.add(jSpinnerFDay, new XYConstraints(150, 0, 50, 22));
        jPanelDate.add(jSpinnerFYear, new XYConstraints(210, 0, 60, 22));
        jPanelDate.add(jSpinnerFHour, new XYConstraints(85, 30, 50, 22));
        jPanelDate.add(jSpinnerFMinute, new XYConstraints(150, 30, 50, 22));
        jPanelDate.add(jSpinnerFSeconds, new XYConstraints(220, 30, 50, 22));
        jPanelDate.add(jLabelTime, new XYConstraints(15, 30, 70, 22));
        jPanelDate.add(jLabelTo, new XYConstraints(15, 60, -1, -1));
        jPanelDate.add(jComboBoxTMonth, new XYConstraints(75, 60, 60, 22));
        jPanelDate.add(jSpinnerTDay, new XYConstraints(150, 60, 50, 22));
        jPanelDate.add(jSpinnerTYear, new XYConstraints(210, 60, 60, 22));
        jPanelDate.add(jSpinnerTHour, new XYConstraints(85, 90, 50, 22));
        jPanelDate.add(jSpinnerTMinute, new XYConstraints(150, 90, 50, 22));
        jPanelDate.add(jSpinnerTSeconds, new XYConstraints(220, 90, 50, 22));
        jPanelDate.add(jLabelTime1, new XYConstraints(15, 90, 70, 22));
        jPanelDuration.add(jComboBoxReportsTimePeriod);
        jPanelDuration.add(jPanelCustomDuration, null);
        jPanelDate.setPreferredSize(new Dimension(300, 140));
        jPanelDuration.setPreferredSize(new Dimension(300, 140));
        jPanelTime.setPreferredSize(new Dimension(300, 140));
        jScrollPane1.setPreferredSize(new Dimension(310, 200));
        // Replaces jPanelTime's earlier vertical flow layout with a BorderLayout. The radio-button
        // row goes north and the duration panel south, until the swap further down moves it.
        jPanelTime.setLayout(new BorderLayout());
        jPanelTime.add(jPanel11, BorderLayout.NORTH);
        jPanelTime.add(jPanelDuration, BorderLayout.SOUTH);
        modelSensorStats.addColumn(RuntimeVars.getNativeLangString("Sensor_Name"));
        modelSensorStats.addColumn(RuntimeVars.getNativeLangString("Active_Sessions_Count"));
        modelSensorStats.addColumn(RuntimeVars.getNativeLangString("Total_Sessions_Count"));
        // Zero minimum and maximum width hide the sensor-name column of the count table. Only the
        // active and total counts, columns 1 and 2, stay visible.
        jTableSensorStats.getColumnModel().getColumn(0).setMaxWidth(0);
        jTableSensorStats.getColumnModel().getColumn(0).setMinWidth(0);
        jTableSensorStats.getTableHeader().getColumnModel().getColumn(0).setMaxWidth(0);
        jTableSensorStats.getTableHeader().getColumnModel().getColumn(0).setMinWidth(0);
        // Seven columns, in the order loadRealtimeSessions fills each row: traffic ID, sensor,
        // source ip:port, destination ip:port, service, direction and connection time. The click
        // handlers read column 0, and TraceIPAddress reads columns 2 and 3.
        modelSummaryStats.addColumn(RuntimeVars.getNativeLangString("FrameTAReport_modelReportDetails_col1"));
        modelSummaryStats.addColumn(RuntimeVars.getNativeLangString("Sensor_Name"));
        modelSummaryStats.addColumn(RuntimeVars.getNativeLangString("Source"));
        modelSummaryStats.addColumn(RuntimeVars.getNativeLangString("Destination"));
        modelSummaryStats.addColumn("Service");
        modelSummaryStats.addColumn(RuntimeVars.getNativeLangString("DialogLogPopup_jLabelConnDir_Text"));
        modelSummaryStats.addColumn(RuntimeVars.getNativeLangString("FrameTAReport_modelReportDetails_col9"));
        // hide the ID and sensor name columns
        jTableSummaryStats.getColumnModel().getColumn(0).setMaxWidth(0);
        jTableSummaryStats.getColumnModel().getColumn(0).setMinWidth(0);
        jTableSummaryStats.getTableHeader().getColumnModel().getColumn(0).setMaxWidth(0);
        jTableSummaryStats.getTableHeader().getColumnModel().getColumn(0).setMinWidth(0);
        jTableSummaryStats.getColumnModel().getColumn(1).setMaxWidth(0);
        jTableSummaryStats.getColumnModel().getColumn(1).setMinWidth(0);
        jTableSummaryStats.getTableHeader().getColumnModel().getColumn(1).setMaxWidth(0);
        jTableSummaryStats.getTableHeader().getColumnModel().getColumn(1).setMinWidth(0);
        jPopupMenuTable.setDebugGraphicsOptions(0);
        jPopupMenuTable.setToolTipText("");
        jPopupMenuTable.setBorderPainted(true);
        // The session table becomes the popup's invoker. jTableSummaryStats_mouseClicked shows the
        // popup at the click position.
        jPopupMenuTable.setInvoker(jTableSummaryStats);
        jMenuItemTraceSourceIP.setText(RuntimeVars.getNativeLangString("PanelLogs_jMenuItemSourceIP_Text"));
        jMenuItemTraceSourceIP.setIcon(new ImageIcon(PanelSessionLogs.class.getResource(RuntimeVars.getNativeLangString("PanelLogs_jMenuItemSourceIP_Icon"))));
        jMenuItemTraceSourceIP.addActionListener(new PanelSessionLogs_jMenuItemTraceSourceIP_actionAdapter(this));
        jMenuItemTraceDestIP.setText(RuntimeVars.getNativeLangString("PanelLogs_jMenuItemDestIP_Text"));
        jMenuItemTraceDestIP.setIcon(new ImageIcon(PanelSessionLogs.class.getResource(RuntimeVars.getNativeLangString("PanelLogs_jMenuItemDestIP_Icon"))));
        jMenuItemTraceDestIP.addActionListener(new PanelSessionLogs_jMenuItemTraceDestIP_actionAdapter(this));
        jPopupMenuTable.add(jMenuItemTraceSourceIP);
        jPopupMenuTable.add(jMenuItemTraceDestIP);
        
        // Column 0 holds the sensor ID as text and column 1 the name, matching the two cells
        // loadDataForSensors adds per row.
        modelSensor.addColumn( RuntimeVars.getNativeLangString("PanelTrafficAnomaly_modelSensor_ID") );
        modelSensor.addColumn(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_modelSensor_SensorName") );
        modelService.addColumn( RuntimeVars.getNativeLangString("PanelTrafficAnomaly_modelService_ServiceName") );
        // The ID column is hidden the same way, but GenerateReport still reads it for each
        // selected row.
        jTableSensorName.getColumnModel().getColumn(0).setMaxWidth(0);
        jTableSensorName.getColumnModel().getColumn(0).setMinWidth(0);
        jTableSensorName.getTableHeader().getColumnModel().getColumn(0).setMaxWidth(0);
        jTableSensorName.getTableHeader().getColumnModel().getColumn(0).setMinWidth(0);
        
        
        // Shows the duration panel in place of the date panel. remove does nothing if jPanelDate
        // is not a child yet. Re-adding jPanelDuration with no constraint moves it to the
        // BorderLayout centre, and updateUI makes the panel lay out again.
        jPanelTime.remove(jPanelDate);
        jPanelTime.add(jPanelDuration);
        jPanelTime.updateUI();
        buttonGroupTime.add(jRadioButtonDuration);
        buttonGroupTime.add(jRadioButtonDate);
        buttonGroupTimeDuration.add(jRadioButton1Day);
        buttonGroupTimeDuration.add(jRadioButton7Days);
        buttonGroupTimeDuration.add(jRadioButton30Days);
        jPanelOk.add(jButtonOk, null);
        // The day spinners allow 1 to 31 for every month. GenerateReport refuses day 31 in the
        // four 30-day months and any February day above 29.
        SpinnerNumberModel modelfDay = new SpinnerNumberModel(1,1,31,1);
        SpinnerNumberModel modeltDay = new SpinnerNumberModel(1,1,31,1);
        jSpinnerFDay.setModel(modelfDay);
        jSpinnerTDay.setModel(modeltDay);
        // The year spinners start at 2000 and accept 0 to 4000. Both year fields must be set for a
        // date-range report to cover recent logs.
        SpinnerNumberModel modelfYear = new SpinnerNumberModel(2000,0,4000,1);
        SpinnerNumberModel modeltYear = new SpinnerNumberModel(2000,0,4000,1);
        jSpinnerFYear.setModel(modelfYear);
        jSpinnerTYear.setModel(modeltYear);
        
        // Hours are 0 to 23 because GenerateReport passes them to Calendar.HOUR_OF_DAY. Minutes
        // and seconds below are 0 to 59.
        SpinnerNumberModel modelfHour = new SpinnerNumberModel(0,0,23,1);
        SpinnerNumberModel modeltHour = new SpinnerNumberModel(0,0,23,1);
        jSpinnerFHour.setModel(modelfHour);
        jSpinnerTHour.setModel(modeltHour);        
        
        SpinnerNumberModel modelfMin  = new SpinnerNumberModel(0,0,59,1);
        SpinnerNumberModel modeltMin  = new SpinnerNumberModel(0,0,59,1);
        jSpinnerFMinute.setModel(modelfMin);
        jSpinnerTMinute.setModel(modeltMin);
        
        SpinnerNumberModel modelfSec  = new SpinnerNumberModel(0,0,59,1);
        SpinnerNumberModel modeltSec  = new SpinnerNumberModel(0,0,59,1);
        jSpinnerFSeconds.setModel(modelfSec);
        jSpinnerTSeconds.setModel(modeltSec);
        
        // The custom amount runs from 1 to 100000. It stays disabled until its radio button is
        // selected, and its row is hidden further down.
        SpinnerNumberModel modelCustomDuration  = new SpinnerNumberModel(1,1,100000,1);
        jSpinnerCustomDuration.setModel(modelCustomDuration);
        
        jPanelCustomDuration.add(jComboBoxCustomDuration, new XYConstraints(150, 0, 122, 24));
        jPanelCustomDuration.add(jRadioButtonCustomDuration, new XYConstraints(0, 0, 78, -1));
        jPanelCustomDuration.add(jSpinnerCustomDuration, new XYConstraints(83, 0, 56, 24));
        buttonGroupTimeDuration.add(jRadioButtonCustomDuration);
        
        jPanelGraphType.setVisible(false);
        jPanelSettings.add(jPanelSettingsBottom, BorderLayout.SOUTH);
        jPanelSettingsBottom.add(jButtonSettingsCancel, null);
        jPanelSettingsBottom.add(jButtonSettingsApply, null);
        jPanelSettings.add(jPanelConcurrentConnection,  BorderLayout.NORTH);
        jPanelConcurrentConnection.add(jLabelSuspConnThrsldPercentage, new XYConstraints(212, 35, 119, -1));
        jPanelConcurrentConnection.add(jLabelSuspConnThrsld, new XYConstraints(10, 35, 145, -1));
        jPanelConcurrentConnection.add(jTextFieldSuspConnThrsld, new XYConstraints(157, 33, 53, -1));
        jPanelConcurrentConnection.add(jLabelThreatConnThrsldPercentage, new XYConstraints(213, 58, 114, -1));
        jPanelConcurrentConnection.add(jLabelThreatConnThrsld, new XYConstraints(10, 58, 145, -1));
        jPanelConcurrentConnection.add(jTextFieldThreatConnThrsld, new XYConstraints(157, 56, 52, -1));
        jPanelConcurrentConnection.add(jCheckBoxMinConn, new XYConstraints(11, 27 , 339, -1));
        jPanelConcurrentConnection.add(jCheckBoxCheckOnIPCustomNot, new XYConstraints(297, 210, 56, 22));
        jPanelConcurrentConnection.add(jTextFieldCheckOnIPCustom, new XYConstraints(150, 210, 145, 22));
        jPanelConcurrentConnection.add(jComboBoxProtocol, new XYConstraints(82, 300, 79, 22));
        jPanelConcurrentConnection.add(jRadioButtonFromPortCustom, new XYConstraints(75, 136, 73, 19));
        jPanelConcurrentConnection.add(jCheckBoxFromIPCustomNot, new XYConstraints(297, 75, 56, 22));
        jPanelConcurrentConnection.add(jRadioButtonFromPortAny, new XYConstraints(75, 110, 58, 19));
        jPanelConcurrentConnection.add(jRadioButtonFromIPCustom, new XYConstraints(75, 75, 74, 20));
        jPanelConcurrentConnection.add(jCheckBoxCheckOnPortCustomNot, new XYConstraints(297, 279, 56, 22));
        jPanelConcurrentConnection.add(jRadioButtonFromIPAny, new XYConstraints(75, 47, 72, 21));
        jPanelConcurrentConnection.add(jTextFieldFromIPCustom, new XYConstraints(150, 75, 145, 22));
        jPanelConcurrentConnection.add(jRadioButtonCheckOnPortAny, new XYConstraints(75, 252, 58, 19));
        jPanelConcurrentConnection.add(jLabelCheckOnPort, new XYConstraints(5, 235, 99, 20));
        jPanelConcurrentConnection.add(jLabelCheckOnIP, new XYConstraints(5, 160, -1, 20));
        jPanelConcurrentConnection.add(jRadioButtonCheckOnPortCustom, new XYConstraints(75, 270, 76, 19));
        jPanelConcurrentConnection.add(jLabelProtocol, new XYConstraints(5, 300, 75, 20));
        jPanelConcurrentConnection.add(jTextFieldCheckOnPortCustom, new XYConstraints(150, 270, 145, 22));
        jPanelConcurrentConnection.add(jCheckBoxFromPortCustomNot, new XYConstraints(297, 136, 56, 22));
        jPanelConcurrentConnection.add(jLabelFromPort, new XYConstraints(5, 95, 83, 20));
        jPanelConcurrentConnection.add(jRadioButtonCheckOnIPAny, new XYConstraints(75, 187, 75, 20));
        jPanelConcurrentConnection.add(jTextFieldFromPortCustom, new XYConstraints(150, 136, 145, 22));
        jPanelConcurrentConnection.add(jRadioButtonCheckOnIPCustom, new XYConstraints(75, 210, 74, 20));
        jPanelConcurrentConnection.add(jLabelFromIP, new XYConstraints(5, 32, 120, 20));
        jPanelConcurrentConnection.add(jComboBoxSnet, new XYConstraints(150, 5, 145, 24));
        jPanelConcurrentConnection.add(jLabelSnet, new XYConstraints(5, 0, 130, 27));
        // The enable checkbox sits above the tabs, in this panel's north. Its action both saves
        // the logging switch and sends the filter settings.
        add(jPanelEnable,BorderLayout.NORTH);
        jPanelEnable.add(jCheckBoxEnable,null);
        // These controls are hidden from the start. The Not boxes stay unticked while hidden, so
        // sip, dip, sp and dp are built without a "!" prefix.
        jButtonOk.setVisible(false);
        jCheckBoxCheckOnIPCustomNot.setVisible(false);
        jCheckBoxFromIPCustomNot.setVisible(false);
        jCheckBoxCheckOnPortCustomNot.setVisible(false);
        jCheckBoxFromPortCustomNot.setVisible(false);
        jButtonSettingsCancel.setVisible(false);
        jRadioButton30Days.setVisible(false);
        jPanelCustomDuration.setVisible(false);
        // The listener is added after the earlier setSelectedIndex(0), so building the panel does
        // not start a summary load. Only later changes to the period do.
        jComboBoxTimePeriod.addActionListener(new PanelSessionLogs_jComboBoxTimePeriod_actionAdapter(this));
        jComboBoxTimePeriod.updateUI();
        jComboBoxReportsTimePeriod.updateUI();
        jComboBoxSnet.setSelectedIndex(4);
        jComboBoxSnet.setVisible(false);
        jLabelSnet.setVisible(false);
        // Tab 0 is the monitor and tab 1 the reports. jTabbedPaneContent_mouseClicked branches on
        // these indices.
        add(jTabbedPaneContent,BorderLayout.CENTER);
        jTabbedPaneContent.add(jPanelTASummary, RuntimeVars.getNativeLangString("PanelSessionLogs_Monitor"));
        jTabbedPaneContent.add(jPanelReport, RuntimeVars.getNativeLangString("PanelSessionLogs_Reports"));
    }
    
    /**
     * A Swing component has only one parent, so this add moves the summary panel out of the tabbed
     * pane and makes it this panel's centre, in place of the tabs. The flag set next tells the
     * rest of the program the monitor view is showing.
     */
    public void loadRealTimeSession() {
        add(jPanelTASummary, BorderLayout.CENTER);
        RuntimeVars.InRuntimeSessionLogs = true;
        loadData();
    }
    
    /**
     * Moves the report panel into this panel's centre in the same way, clears the monitor flag and
     * runs loadData, the sensor reload and the source-IP reload under a busy cursor.
     */
    public void loadSessionReports() {
        add(jPanelReport, BorderLayout.CENTER);
        RuntimeVars.InRuntimeSessionLogs = false;
        RuntimeVars.setBusyCursor();
        loadData();
        loadDataForSensors();
        initjComboBoxReportSource();
        RuntimeVars.setDefaultCursor();
    }
    
    /**
     * Sets the enable checkbox from the global session-logging property: only the value "1" ticks
     * it, and an absent key counts as "0". It then asks for a summary reload, which returns at
     * once if a load is already running.
     */
    public void loadData() {
        RuntimeVars.setBusyCursor();
        try {
            if(GlobalOptions.GlobalProp.getProperty("intoto.sessionlogging", "0").equals("1")) {
                jCheckBoxEnable.setSelected(true);
            }
            else {
                jCheckBoxEnable.setSelected(false);
            }
            loadDataForSummary();
        }
        catch(Exception exe) {
            exe.printStackTrace();
        }
        RuntimeVars.setDefaultCursor();
    }
    
    /**
     * Rebuilds the sensor table from RuntimeVars.getSensors, refreshes the panel and puts the
     * panel holding the hidden OK button at this panel's south. Any exception is printed, and the
     * cursor is reset either way.
     */
    public void loadDataForSensors() {
        try {
            RuntimeVars.setBusyCursor();
            modelSensor.setRowCount(0);
            SimpleObject[] sensors = RuntimeVars.getSensors();
            // Walks the array from last to first, so the table lists sensors in the reverse of the
            // getSensors order.
            for (int i = sensors.length-1; i >= 0; i--) {
                Vector row = new Vector();
                row.add(sensors[i].getId() + "");
                row.add(sensors[i].getName());
                modelSensor.addRow(row);
            }
            // Selecting every row makes a report cover all sensors by default. The user narrows it
            // by changing the selection before Generate.
            jTableSensorName.selectAll();
            updateUI();
            add(jPanelOk, BorderLayout.SOUTH);
        }
        catch(Exception exe) {
            exe.printStackTrace();
        }
        RuntimeVars.setDefaultCursor();
    }
    
    /**
     * Starts loadRealtimeSessions on a worker unless a load is already running. The caller gets
     * control back as soon as the worker starts, not when the tables are filled.
     */
    public void loadDataForSummary() {
        if(startedLoadRealtimeSessions) {
            return;
        }
        
        // The worker sets the busy cursor, runs the load, then clears startedLoadRealtimeSessions
        // and resets the cursor. loadRealtimeSessions catches its own exceptions, so it returns
        // normally and the flag is cleared.
        SwingWorker workerStartLoad  = new SwingWorker() {
            public Object construct() {
                try {
                    RuntimeVars.setBusyCursor();
                    loadRealtimeSessions();
                    startedLoadRealtimeSessions = false;
                    RuntimeVars.setDefaultCursor();
                }
                catch(Exception ex) {
                    ex.printStackTrace();
                    RuntimeVars.setDefaultCursor();
                    GlobalOptions.GlobalLog.severe("# Exception in loadRealtimeSessions() thread");
                }
                return null;
            }
        };
        // The flag is set on the calling thread before start, so a second request made before the
        // worker even begins already sees it and returns.
        startedLoadRealtimeSessions = true;
        workerStartLoad.start();
    }

    /**
     * Fills the session table and the per-sensor count table from one database connection, then
     * stamps the last-update label with the current time. The where clause comes from the monitor
     * period index, and the same clause is used for the session, active-count and total-count
     * queries. Any exception is printed and leaves the tables as far as they got.
     */
    public void loadRealtimeSessions() {
        try {
            // The selected period index, 0 to 7, is turned into the where clause by
            // DatabaseQueryBuilder, so the period combo decides which sessions are listed.
            String where = DatabaseQueryBuilder.queryForPanelTrafficAnomalyLoadDataForSummaryWhere(jComboBoxTimePeriod.getSelectedIndex());
            DatabaseAccess dbAccess = new DatabaseAccess();
            
            if(dbAccess.connect()) {
                String query = "";
                // Clearing first makes a reload replace the rows instead of appending to those of
                // the previous load.
                modelSummaryStats.setRowCount(0);
                query = DatabaseQueryBuilder.queryForRunTimeSessionLogs(where);
                GlobalOptions.GlobalLog.info("Runtime Session logs query: " + query);
                // An empty query leaves the session table empty and returns before the count
                // tables and the update label are touched.
                if(query.equals(""))
                    return;
                ResultSet r = dbAccess.executeQuery(query);
                
                while(r.next()) {
                    Vector row = new Vector();
                    
                    // TrafficID stays as text in hidden column 0. The double-click and space
                    // handlers cast it to String and parse it to look the session up.
                    row.add(r.getString("TrafficID"));
                    row.add(RuntimeVars.getSensorFromID(r.getInt("SensorID")));
                    row.add(r.getString("SourceIP") + ":" + r.getInt("SourcePort"));
                    row.add(r.getString("DestIP") + ":" + r.getInt("DestPort"));
                    // A non-zero Aid means the session has an application name, which is shown as
                    // the service. Otherwise, or when reading these columns throws, the service is
                    // the protocol name from getProtocolFromInt, a colon and the destination port,
                    // or the "protocol:port" text that the log listener stores.
                    try {
                    	// Read before AppName so the branch can choose between the application
                    	// name and the protocol-and-port text. Example: Aid 0, a protocol number
                    	// mapped to "TCP" and DestPort 80 give "TCP:80".
                    	int aid = r.getInt("Aid");
                    	if(aid!=0){
                    		service = r.getString("AppName");
                            row.add(service);
                    	}else{
                            row.add(RuntimeVars.getProtocolFromInt(r.getInt("Protocol")) + ":" + r.getInt("DestPort"));
                    	}
                    }catch(Exception ex){
                    	row.add(r.getString("Protocol"));
                    }
                    // If mapping PktDir to a direction name throws, the cell reads "Inbound" and
                    // the row is still added.
                    try {
                        row.add(RuntimeVars.getPacketDirectionFromID(r.getInt("PktDir")) + "");
                    }catch(Exception ex) {
                        row.add("Inbound");
                    }
                    // A null ConnEstTime shows "-". Otherwise the time is written as
                    // month/day/year with a 12-hour clock and AM/PM.
                    if(r.getTimestamp("ConnEstTime") != null)
                    	row.add(GlobalOptions.easyDateFormat("MM/dd/yyyy hh:mm:ss a", r.getTimestamp("ConnEstTime")));
                    else
                    	row.add("-");
                    modelSummaryStats.addRow(row);
                }

                // Errors while resetting the model or repainting are ignored, so the count tables
                // below still load.
                try {
                    jTableSummaryStats.setModel(modelSummaryStats);
                    jTableSummaryStats.updateUI();
                }catch(Exception e) {
                }
                
                // One row per SensorID returned, showing the sensor's name with both counts
                // starting at zero. The two count queries then overwrite columns 1 and 2.
                query = DatabaseQueryBuilder.queryForSensorIDs();
                ResultSet rSensors = dbAccess.executeQuery(query);
                modelSensorStats.setRowCount(0);
                while(rSensors.next()) {
                    Vector rows = new Vector();
                    rows.add(RuntimeVars.getSensorFromID(rSensors.getInt("SensorID")));
                    rows.add(new Integer(0));
                    rows.add(new Integer(0));
                    modelSensorStats.addRow(rows);
                }
                try {
                    jTableSensorStats.setModel(modelSensorStats);
                    jTableSensorStats.updateUI();
                }catch(Exception e) {
                }
                
                // Active  connection
                query = DatabaseQueryBuilder.queryForRunTimeActiveSessionLogsCount(where);
                GlobalOptions.GlobalLog.info("Query For RunTime Active Session Logs Count : " + query);
                ResultSet rActive = dbAccess.executeQuery(query);
                
                
                int  rowCnt  = 0;
                while(rActive.next()) {
                    for(rowCnt = 0; rowCnt< jTableSensorStats.getRowCount(); rowCnt++) {
                        jTableSensorStats.setValueAt(new Integer(rActive.getInt("cnt")), rowCnt, 1);
                    }
                }
                // The total column is this query's cnt plus the value already in the active
                // column. With cnt 10 and 3 in column 1, the cell shows 13.
                query = DatabaseQueryBuilder.queryForRunTimeTotalSessionLogsCount(where);
                GlobalOptions.GlobalLog.info("Query For RunTime Total Session Logs Count : " + query);
                ResultSet rTotal= dbAccess.executeQuery(query);
                
                while(rTotal.next()) {
                    for(rowCnt = 0; rowCnt< jTableSensorStats.getRowCount(); rowCnt++) {
                        int activeSessCnt = Integer.parseInt(jTableSensorStats.getValueAt(rowCnt, 1).toString());
                        jTableSensorStats.setValueAt(new Integer(rTotal.getInt("cnt") + activeSessCnt ), rowCnt, 2);
                    }
                }
                try {
                    jTableSensorStats.updateUI();
                }catch(Exception e) {
                }
                // The three result sets are closed and the connection released only on this path.
                // An exception earlier in the block skips them and goes straight to the outer
                // catch.
                r.close();
                rActive.close();
                rTotal.close();
                dbAccess.disconnect();
            }
            // The date pattern comes from the global properties, with a built-in default pattern
            // when the key is absent. The label is wrapped in html tags so Swing renders it as
            // HTML.
            jLabelSummaryUpdate.setText("<html>" +
                    RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jLabelSummaryUpdate_Text")
                    + ": " +
                    GlobalOptions.easyDateFormat(GlobalOptions.GlobalProp.getProperty("intoto.dateFormat", "yyyy.MM.dd 'at' hh:mm:ss z")) + "</html>");
        }
        catch(Exception exe) {
            exe.printStackTrace();
        }
    }

    /**
     * Converts a period index to milliseconds. For example, index 4 gives 2 * 24 * 60 * 60 * 1000
     * = 172,800,000. The products are computed in int before widening to long; the largest, index
     * 7, is 604,800,000 and stays below Integer.MAX_VALUE. Any index outside 0 to 7 returns 0.
     */
    private long findTimePeriod(int timePeriod) {
        long timeInterval = 0;
        if(timePeriod == 0) {
            timeInterval = 60 * 60 * 1000;
        }
        else if(timePeriod == 1) {
            timeInterval = 4 * 60 * 60 * 1000;
        }
        else if(timePeriod == 2) {
            timeInterval = 8 * 60 * 60 * 1000;
        }
        else if(timePeriod == 3) {
            timeInterval = 24 * 60 * 60 * 1000;
        }
        else if(timePeriod == 4) {
            timeInterval = 2 * 24 * 60 * 60 * 1000;
        }
        else if(timePeriod == 5) {
            timeInterval = 3 * 24 * 60 * 60 * 1000;
        }
        else if(timePeriod == 6) {
            timeInterval = 4 * 24 * 60 * 60 * 1000;
        }
        else if(timePeriod == 7) {
            timeInterval = 7 * 24 * 60 * 60 * 1000;
        }   
        return timeInterval;
    }
    
    void jButton8_actionPerformed(ActionEvent e) {
        loadDataForSummary();
    }
    
    /**
     * Case-insensitive linear search. It returns the first matching index, or -1 when no entry
     * matches.
     */
    private int findIndex(String tmpStr, String[] list) {
        int idx = 0;
        for(;idx<list.length;idx++) {
            if(list[idx].equalsIgnoreCase(tmpStr)) {
                return idx;
            }
        }
        return -1;
    }

    
    /**
     * Replaces the session table's rows with one row per protocol: the name, then results[i][0]
     * and results[i][1] as strings. For example, {"TCP"} with {{5, 2}} gives TCP, "5", "2".
     * results needs at least protocols.length rows of two or more ints, or an
     * ArrayIndexOutOfBoundsException stops the loop part-way.
     */
    public GTableModel setStats(int[][] results, String[] protocols) {
        modelSummaryStats.setRowCount(0);
        for(int proidx = 0; proidx < protocols.length; proidx++)  {
            Vector row = new Vector();
            
            row.add(protocols[proidx]);
            row.add(new Integer(results[proidx][0]) + "");
            row.add(new Integer(results[proidx][1]) + "");
            modelSummaryStats.addRow(row);
        }
        return modelSummaryStats;
    }
    
    /**
     * loadDataForSummary returns as soon as its worker starts, so the cursor is reset almost at
     * once. The worker sets the busy cursor again for the actual load.
     */
    void jButtonRefresh_actionPerformed(ActionEvent e) {
        RuntimeVars.setBusyCursor();
        loadDataForSummary();
        RuntimeVars.setDefaultCursor();
    }

    void jButtonTraSumClose_actionPerformed(ActionEvent e) {
    }

    /**
     * A right or middle click opens the trace popup. A left double-click opens the details of the
     * selected session, provided it is still active.
     */
    void jTableSummaryStats_mouseClicked(MouseEvent e) {
        int nModifier = e.getModifiers();
        
        // The popup opens at the click point whatever the selection. TraceIPAddress then insists
        // on exactly one selected row.
        if ((nModifier & InputEvent.BUTTON3_MASK) != 0 ||
                (nModifier & InputEvent.BUTTON2_MASK) != 0) {
            JTable table = (JTable)e.getSource();
            jPopupMenuTable.show(table, e.getX(), e.getY());
        }
        else {
            if(e.getClickCount() == 2) {
                int rowSelected = jTableSummaryStats.getSelectedRow();
                if(rowSelected != -1) {
                    // Column 0 is the hidden TrafficID, stored as a String by
                    // loadRealtimeSessions, so the cast holds for rows that method added.
                    String logId = (String)jTableSummaryStats.getValueAt(rowSelected, 0);
                    try {
                        
                        Activesessionlogs log = new Activesessionlogs();
                        // false means retrieveByKey found no active-session entry for that
                        // TrafficID. The user is told, the table reloads and no details dialog
                        // opens. A parse or lookup exception is only printed, and the dialog below
                        // still opens.
                        if (!log.retrieveByKey(Integer.parseInt(logId))) {
                            DialogOk dk = new DialogOk(RuntimeVars.frameMain, "Active Session Logs", "This current session is no more active now .It is in closed state", true);
                            dk.setVisible(true);
                            jButtonRefresh_actionPerformed(null);
                            return;
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    // The dialog loads its own data by TrafficID through
                    // loadDataForActiveSessions, so the table row supplies only the key.
                    DialogTALogPopup dlp = new DialogTALogPopup(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("DialogTALogPopup_Session_Log_Details"), false);
                    dlp.loadDataForActiveSessions(logId);
                    dlp.setVisible(true);
                }
            }
        }
    }

    public void graphPopup() {
        int rowSelected = jTableSummaryStats.getSelectedRow();
        String valueAt;
        if(rowSelected != -1) {
            valueAt = (String)jTableSummaryStats.getValueAt(rowSelected, 0);
        }
    }

    /**
     * The space key opens session details for the selected row, with the same active-session check
     * and reload as a double-click.
     */
    void jTableSummaryStats_keyPressed(KeyEvent e) {
        if( e.getKeyCode() == KeyEvent.VK_SPACE) {
            int rowSelected = jTableSummaryStats.getSelectedRow();
            if(rowSelected != -1) {
                String logId = (String)jTableSummaryStats.getValueAt(rowSelected, 0);
                try {
                    
                    Activesessionlogs log = new Activesessionlogs();
                    if (!log.retrieveByKey(Integer.parseInt(logId))) {
                        DialogOk dk = new DialogOk(RuntimeVars.frameMain, "Active Session Logs", "This current session is no more active now .It is in closed state", true);
                        dk.setVisible(true);
                        jButtonRefresh_actionPerformed(null);
                        return;
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                DialogTALogPopup dlp = new DialogTALogPopup(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("DialogTALogPopup_Session_Log_Details"), false);
                dlp.loadDataForActiveSessions(logId);
                dlp.setVisible(true);
            }
        }
    }

    void jButton6_actionPerformed(ActionEvent e) {
        DialogTAInAddEdit diaTAAdd =  new DialogTAInAddEdit();
        diaTAAdd.setVisible(true);
    }

    /**
     * Swaps the date panel in for the duration panel. Added without a constraint, it takes the
     * BorderLayout centre, and updateUI makes jPanelTime lay out again.
     */
    void jRadioButtonDate_actionPerformed(ActionEvent e) {
        if(jRadioButtonDate.isSelected()) {
            jPanelTime.remove(jPanelDuration);
            jPanelTime.add(jPanelDate);
            jPanelTime.updateUI();
        }
    }

    /**
     * The reverse swap: the duration panel returns to the centre and the date fields leave the
     * layout.
     */
    void jRadioButtonDuration_actionPerformed(ActionEvent e) {
        if(jRadioButtonDuration.isSelected()) {
            jPanelTime.remove(jPanelDate);
            jPanelTime.add(jPanelDuration);
            jPanelTime.updateUI();
        }
    }
    
    /**
     * Refills the editable source-IP combo from the sourceip column of its query. Only
     * SQLException is caught here, and disconnect runs even when connect failed.
     */
    void initjComboBoxReportSource() {
        try {
            RuntimeVars.setBusyCursor();
            DatabaseAccess dbAccess = new DatabaseAccess();
            String query  = DatabaseQueryBuilder.queryForPanelTrafficAnomalyInitJComboBoxReportSource();
            if(dbAccess.connect()) {
                GlobalOptions.GlobalLog.info("Query = " + query);
                ResultSet r = dbAccess.executeQuery(query);
                // Items are cleared only after the query succeeds, so a failed query leaves the
                // previous list in place.
                jComboBoxReportSourceIP.removeAllItems();
                while(r.next()) {
                    jComboBoxReportSourceIP.addItem(r.getString("sourceip"));
                }
                r.close();
            }
            dbAccess.disconnect();
        }
        catch(SQLException ex) {
            ex.printStackTrace();
        }
        RuntimeVars.setDefaultCursor();
    }
    
    /**
     * Collects the Protocol column of every row into an array. It returns null when the connection
     * fails or a SQLException occurs, and an empty array when the query returns no rows, so
     * callers must check for both.
     */
    public static String[]  buildCategoryList(String where) {
        String[] categoryStr = null;
        String query = DatabaseQueryBuilder.queryForPanelTrafficAnomalyBuildCategoryList(where);
        DatabaseAccess dbAccess = new DatabaseAccess();
        Vector catVec = new Vector();
        if(dbAccess.connect()) {
            ResultSet r = null;
            try {
                r = dbAccess.executeQuery(query);
                while(r.next()) {
                    catVec.add(r.getString("Protocol"));
                }
                // The array is sized after the loop, so its length is exactly the number of rows
                // read, in result-set order.
                categoryStr = new String[catVec.size()];
                for(int idx = 0; idx<catVec.size(); idx++) {
                    categoryStr[idx] = catVec.elementAt(idx).toString();
                }
                return categoryStr;
            }
            catch(SQLException ex) {
                ex.printStackTrace();
            }
        }
        // Reached only when connect fails or the query throws. In both cases categoryStr is still
        // null.
        return categoryStr;
    }
    
    /**
     * Same pattern for the SourceIP column: null on connection failure or SQLException, an empty
     * array when there are no rows, otherwise one entry per row in query order.
     */
    public static String[] buildSourceIPList(String where) {
        String[] sourceIPStr = null;
        String query = DatabaseQueryBuilder.queryForPanelTrafficAnomalyBuildSourceIPList(where);
        DatabaseAccess dbAccess = new DatabaseAccess();
        Vector ipVec = new Vector();
        if(dbAccess.connect()) {
            ResultSet r = null;
            try {
                r = dbAccess.executeQuery(query);
                while(r.next()) {
                    ipVec.add(r.getString("SourceIP"));
                }
                sourceIPStr = new String[ipVec.size()];
                for(int idx = 0; idx<ipVec.size(); idx++) {
                    sourceIPStr[idx] = ipVec.elementAt(idx).toString();
                }
                return sourceIPStr;
            }
            catch(SQLException ex) {
                ex.printStackTrace();
            }
        }
        return sourceIPStr;
    }
    
    /**
     * Refills the one-column service table from the Protocol column of its query and selects every
     * row. Any exception is printed, and the cursor is reset either way.
     */
    void initjComboBoxServiceName() {
        try {
            RuntimeVars.setBusyCursor();
            modelService.setRowCount(0);
            DatabaseAccess dbAccess = new DatabaseAccess();
            String query  = DatabaseQueryBuilder.queryForPanelTAProfileBuildCategoryList();
            if(dbAccess.connect()) {
                GlobalOptions.GlobalLog.info("Query = " + query);
                ResultSet r = dbAccess.executeQuery(query);
                while(r.next()) {
                    Vector row = new Vector();
                    row.add(r.getString("Protocol"));
                    modelService.addRow(row);
                }
                r.close();
            }
            dbAccess.disconnect();
            // Selecting every row means all services count as chosen by default.
            jTableServiceName.selectAll();
        }
        catch(Exception exe) {
            exe.printStackTrace();
        }
        RuntimeVars.setDefaultCursor();
    }
    
    /**
     * Refills the destination-IP combo, always with "Any" first, followed by the destip value of
     * each row.
     */
    void initjComboBoxReportDest() {
        try {
            RuntimeVars.setBusyCursor();
            DatabaseAccess dbAccess = new DatabaseAccess();
            String query  = DatabaseQueryBuilder.queryForPanelTrafficAnomalyInitJComboBoxReportDest();
            if(dbAccess.connect()) {
                GlobalOptions.GlobalLog.info("Query = " + query);
                ResultSet r = dbAccess.executeQuery(query);
                jComboBoxReportDestIP.removeAllItems();
                // "Any" is added only after a successful connect, so a failed connection leaves
                // the combo as it was.
                jComboBoxReportDestIP.addItem("Any");
                while(r.next()) {
                    jComboBoxReportDestIP.addItem(r.getString("destip"));
                }
                r.close();
            }
            dbAccess.disconnect();        
        }
        catch(SQLException ex) {
            ex.printStackTrace();
        }
        RuntimeVars.setDefaultCursor();
    }
    
    /**
     * Returns "" for "ANY" in any case or for one dotted address whose four parts are each 0 to
     * 255. Otherwise it returns a string of list-item error messages. Text that fails the
     * single-address pass is checked again as a range or subnet, and messages from the first pass
     * are dropped.
     */
    public String checkFieldsIP_OLD(String IPAddress) {
        String str = "";
        boolean singleIP = true;
        if(IPAddress.equalsIgnoreCase("ANY"))
            return str;
        if(IPAddress.trim().length() == 0) {
            str = str + " " + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_IP_Address");
        }
        else  {
            try {    // single IP ADDRESS
                StringTokenizer st = new StringTokenizer(IPAddress.trim(),".");
                int idx = 0;
                boolean inIP = false;
                while(st.hasMoreTokens()) {
                    String sToken = st.nextToken();
                    idx++;
                    int tmp = Integer.parseInt(sToken);
                    if(!(tmp >= 0 && tmp <= 255)) {
                        inIP = true;
                        str = str + " " + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_IP_Address");
                        singleIP = false;
                    }
                }
                if(idx != 4 && !inIP) {
                    str = str + " " + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_IP_Address");
                    singleIP = false;
                }
            }
            catch(Exception exe) {
                str = str + " " + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_IP_Address");
                singleIP = false;
            }
        }
        if(!singleIP) {
            str = "";
            if(IPAddress.trim().length() > 0) {
                try {
                    StringTokenizer ip = new StringTokenizer(IPAddress.trim(),"-");
                    boolean hyphenFlag = false;
                    boolean slashFlag = false;
                    int ipc = 0;

                    if(IPAddress.trim().indexOf("-") != -1)
                        hyphenFlag = true;
                    if(IPAddress.trim().indexOf("/") != -1)
                        slashFlag = true;
                    
                    // Text containing neither "-" nor "/" that already failed the single pass gets
                    // one Invalid_Range_Value message.
                    if(IPAddress.trim().indexOf("/") != -1 || IPAddress.trim().indexOf("-") != -1) {
                        while(ip.hasMoreTokens()) {
                            String tok = ip.nextToken();
                            // Only the first hyphen-separated part is treated as A.B.C.D/N. The
                            // prefix length must parse and lie between 1 and 32, and the part
                            // after the slash is then dropped before the octets are checked.
                            if(slashFlag && ipc == 0) {    // A.B.C.D/NUM
                                String subNet = tok.substring(tok.indexOf("/")+1, tok.length());
                                try {
                                    int tmp = Integer.parseInt(subNet);
                                    if(tmp < 1 || tmp > 32)
                                        str = str + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_Subnet_Value") + RuntimeVars.getNativeLangString("Error_Forward_Example");
                                }
                                catch(Exception exe) {
                                    str = str + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_Subnet_Value") + RuntimeVars.getNativeLangString("Error_Forward_Example");
                                }
                                
                                tok = tok.substring(0,tok.indexOf("/"));
                            }

                            // ipc counts the address parts only when a hyphen is present, so the
                            // check below can demand exactly two.
                            if(hyphenFlag)
                                ipc++;
                            StringTokenizer st = new StringTokenizer(tok,".");
                            int idx = 0;
                            boolean inIP = false;
                            while(st.hasMoreTokens()) {
                                String sToken = st.nextToken();
                                idx++;
                                int tmp = Integer.parseInt(sToken);
                                if(!(tmp >= 0 && tmp <= 255)) {
                                    inIP = true;
                                    str = str + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_Range_Value") + RuntimeVars.getNativeLangString("Error_Forward_Example");
                                }
                            }
                            if(idx != 4 && !inIP) {
                                str = str +  RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_Range_Value") + RuntimeVars.getNativeLangString("Error_Forward_Example");
                            }
                        }
                    }
                    else {
                        str = str + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_Range_Value") + RuntimeVars.getNativeLangString("Error_Forward_Example");
                    }
                    if(hyphenFlag && (ipc != 2) && !slashFlag) {
                        str = str + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_Range_Value") + RuntimeVars.getNativeLangString("Error_Forward_Example");
                    }
                }
                catch(Exception ex2) {
                    str = str + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_Range_Value") + RuntimeVars.getNativeLangString("Error_Forward_Example");
                }
            }
        }

        return str;
    }
    
    public String checkFieldsIP(String IPAddress) {
        String str = "";
        boolean singleIP = true;
        // The "ANY" test is done on the untrimmed text, so " any " is not treated as ANY and goes
        // on to the numeric checks.
        if(IPAddress.equalsIgnoreCase("ANY"))
            return str;
        if(IPAddress.trim().length() == 0) {
            str = str + " " + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_IP_Address");
        }
        else  {
            try {    // single IP ADDRESS
                // StringTokenizer skips empty tokens, so the count idx must be exactly 4 for a
                // single address. "10.0.1" gives 3 and an error.
                StringTokenizer st = new StringTokenizer(IPAddress.trim(),".");
                int idx = 0;
                boolean inIP = false;
                while(st.hasMoreTokens()) {
                    String sToken = st.nextToken();
                    idx++;
                    int tmp = Integer.parseInt(sToken);
                    if(!(tmp >= 0 && tmp <= 255)) {
                        inIP = true;
                        str = str + " " + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_IP_Address");
                        singleIP = false;
                    }
                }
                // inIP guards against a second message: an address whose parts were out of range
                // already has one.
                if(idx != 4 && !inIP) {
                    str = str + " " + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_IP_Address");
                    singleIP = false;
                }
            }
            catch(Exception exe) {
                str = str + " " + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_IP_Address");
                singleIP = false;
            }
        }
        // From here on, str is rebuilt from scratch, so only range and subnet messages are
        // returned for text that is not a single address.
        if(!singleIP) {
            str = "";
            if(IPAddress.trim().length() > 0) {
                try {
                    StringTokenizer ip = new StringTokenizer(IPAddress.trim(),"-");
                    boolean hyphenFlag = false;
                    boolean slashFlag = false;
                    int ipc = 0;

                    if(IPAddress.trim().indexOf("-") != -1)
                        hyphenFlag = true;
                    if(IPAddress.trim().indexOf("/") != -1)
                        slashFlag = true;
                    
                    if(IPAddress.trim().indexOf("/") != -1 || IPAddress.trim().indexOf("-") != -1) {
                        while(ip.hasMoreTokens()) {
                            String tok = ip.nextToken();
                            if(slashFlag && ipc == 0) {    // A.B.C.D/NUM
                                String subNet = tok.substring(tok.indexOf("/")+1, tok.length());
                                try {
                                    int tmp = Integer.parseInt(subNet);
                                    if(tmp < 1 || tmp > 32)
                                        str = str + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_Subnet_Value") + RuntimeVars.getNativeLangString("Error_Forward_Example");
                                }
                                catch(Exception exe) {
                                    str = str + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_Subnet_Value") + RuntimeVars.getNativeLangString("Error_Forward_Example");
                                }
                                
                                tok = tok.substring(0,tok.indexOf("/"));
                            }

                            if(hyphenFlag)
                                ipc++;
                            StringTokenizer st = new StringTokenizer(tok,".");
                            int idx = 0;
                            boolean inIP = false;
                            while(st.hasMoreTokens()) {
                                String sToken = st.nextToken();
                                idx++;
                                int tmp = Integer.parseInt(sToken);
                                if(!(tmp >= 0 && tmp <= 255)) {
                                    inIP = true;
                                    str = str + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_Range_Value") + RuntimeVars.getNativeLangString("Error_Forward_Example");
                                }
                            }
                            if(idx != 4 && !inIP) {
                                str = str +  RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_Range_Value") + RuntimeVars.getNativeLangString("Error_Forward_Example");
                            }
                        }
                    }
                    else {
                        str = str + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_Range_Value") + RuntimeVars.getNativeLangString("Error_Forward_Example");
                    }
                    if(hyphenFlag && (ipc != 2) && !slashFlag) {
                        str = str + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_Range_Value") + RuntimeVars.getNativeLangString("Error_Forward_Example");
                    }
                }
                catch(Exception ex2) {
                    str = str + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_Range_Value") + RuntimeVars.getNativeLangString("Error_Forward_Example");
                }
            }
        }

        return str;
    }
    
    /**
     * Checks the report inputs. The source-IP item must exist and be neither empty nor "Any". The
     * destination port is optional but, when given, must be an integer from 1 to 65535. Messages
     * are concatenated as list items, and "" means no errors.
     */
    public String checkNewFields() {
        String str = "";
        
        // A null selection gets the separate Invalid_IP_Address_Empty message instead of
        // Invalid_IP_Address.
        if(jComboBoxReportSourceIP.getSelectedItem() != null) {
            if(jComboBoxReportSourceIP.getSelectedItem().toString().equalsIgnoreCase("")
            	|| jComboBoxReportSourceIP.getSelectedItem().toString().trim().equalsIgnoreCase("Any")) {
                str = str + " " + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_IP_Address");
            }
        }
        else {
        	str = str + " " + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_IP_Address_Empty");
        }
        
        // The port is trimmed before parsing, so " 443 " is accepted. "0", "70000" and "abc" all
        // produce Invalid_Destination2.
        if(!jTextFieldFilterDestPort.getText().trim().equals("")) {
            try {
                int temp = Integer.parseInt(jTextFieldFilterDestPort.getText().trim());
                if(temp < 1 || temp > 65535) {
                    str = str + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_Destination2");
                }
            }
            catch(NumberFormatException ex) {
                str = str + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_Destination2");
            }
        }
        return str;
    }

    /**
     * Validates the report inputs on the event thread, then runs GenerateReport on a new thread.
     * startedGenerateReport makes a second click return while a report is running.
     */
    void jButtonGenerate_actionPerformed(ActionEvent e) {
        if(startedGenerateReport) {
            return;
        }
        String err = "";
        err  = checkNewFields();
        
        // Any error message is shown in one HTML dialog, and no thread is started.
        if(!err.equals("")){
            DialogOk dk = new DialogOk(RuntimeVars.frameMain, "Error", RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("The_Following_errors") + RuntimeVars.breakTag + err + RuntimeVars.endHtmlTag, true);
            dk.setVisible(true);
            return;
        }
        
        // checkNewFields already rejects a null item, so this check always runs here.
        // Utility.checkIPAddress returning "" lets the report go ahead.
        if(jComboBoxReportSourceIP.getSelectedItem() != null) {
            err =  Utility.checkIPAddress(jComboBoxReportSourceIP.getSelectedItem().toString());
        }
        if(!err.equals("")){
            DialogOk dk = new DialogOk(RuntimeVars.frameMain, "Error", RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("The_Following_errors") + RuntimeVars.breakTag + err + RuntimeVars.endHtmlTag, true);
            dk.setVisible(true);
            return;
        }
        
        
        try{
            // The thread clears the flag after GenerateReport returns. GenerateReport catches its
            // own exceptions, so normally it returns and the flag is cleared.
            Thread th = new Thread(new Runnable() {
                public void run() {
                    try{
                        RuntimeVars.setBusyCursor();
                        GenerateReport();
                        startedGenerateReport = false;
                        RuntimeVars.setDefaultCursor();
                    }
                    catch(Exception ex){
                        ex.printStackTrace();
                        GlobalOptions.GlobalLog.severe("# Exception in GenerateReport() thread");
                    }
                }
            });
            try {
                // The flag is set before start, and cleared again if start itself throws, so a
                // failed launch does not block later reports.
                startedGenerateReport = true;
                th.start();
            }
            catch(Exception ex) {
                startedGenerateReport = false;
                ex.printStackTrace();
                GlobalOptions.GlobalLog.severe("## Exception in GenerateReport() thread");
            }
        }
        catch(Exception exe) {
            exe.printStackTrace();
        }
    }
    
    /**
     * Builds the time bounds, the interval and the where clause, then calls the generator chosen
     * by the report type. It runs on the thread started by jButtonGenerate_actionPerformed. An
     * invalid date range shows a dialog and returns. Any exception is printed, and the cursor is
     * reset either way.
     */
    void GenerateReport() {
        
        try{
            RuntimeVars.setBusyCursor();
            String where = "";
            String FilterDestPort = "";
            // One day in milliseconds as a starting value. Both branches below overwrite it.
            long timeInterval = 86400 * 1000 ;
            long now = (new Date()).getTime();
            String fromTime = "";
            String toTime = "";
            String FilterFromTime;
            String FilterToTime;
            
            // In duration mode, fromTime is SQL text from DatabaseQueryBuilder and toTime stays
            // "", so the generators get no upper bound. The interval comes from findTimePeriod,
            // and now stays the current time.
            if(jRadioButtonDuration.isSelected()) {
                fromTime = DatabaseQueryBuilder.queryForPanelTrafficAnomalyjButtonActionPerformedDateSub(jComboBoxReportsTimePeriod.getSelectedIndex());
                toTime = "";
                timeInterval = findTimePeriod(jComboBoxReportsTimePeriod.getSelectedIndex());
                FilterFromTime = jComboBoxReportsTimePeriod.getSelectedItem().toString();
                FilterToTime = "";
            }
            else {
                Calendar cFrom = Calendar.getInstance();
                Calendar cTo = Calendar.getInstance();
                // The combo index is already zero-based, so it goes straight into Calendar.MONTH.
                // The calendars start from the current instant, so their milliseconds carry over.
                int fMonth = jComboBoxFMonth.getSelectedIndex();
                cFrom.set(Calendar.MONTH,fMonth);
                int tMonth = jComboBoxTMonth.getSelectedIndex();
                cTo.set(Calendar.MONTH,tMonth);
                int fDay = Integer.parseInt(jSpinnerFDay.getValue() + "");
                cFrom.set(Calendar.DAY_OF_MONTH,fDay);
                int tDay = Integer.parseInt(jSpinnerTDay.getValue() + "");
                cTo.set(Calendar.DAY_OF_MONTH,tDay);
                int fYear = Integer.parseInt(jSpinnerFYear.getValue() + "");
                cFrom.set(Calendar.YEAR,fYear);
                int tYear = Integer.parseInt(jSpinnerTYear.getValue() + "");
                cTo.set(Calendar.YEAR,tYear);
                
                int fHour = Integer.parseInt(jSpinnerFHour.getValue() + "");
                cFrom.set(Calendar.HOUR_OF_DAY,fHour);
                int fMin = Integer.parseInt(jSpinnerFMinute.getValue() + "");
                cFrom.set(Calendar.MINUTE,fMin);
                int fSec = Integer.parseInt(jSpinnerFSeconds.getValue() + "");
                cFrom.set(Calendar.SECOND,fSec);
                
                int tHour = Integer.parseInt(jSpinnerTHour.getValue() + "");
                cTo.set(Calendar.HOUR_OF_DAY,tHour);
                int tMin = Integer.parseInt(jSpinnerTMinute.getValue() + "");
                cTo.set(Calendar.MINUTE,tMin);
                int tSec = Integer.parseInt(jSpinnerTSeconds.getValue() + "");
                cTo.set(Calendar.SECOND,tSec);
                
                boolean inValidDate = false;
                // Zero-based months 3, 5, 8 and 10 are April, June, September and November, which
                // have no day 31. Calendar is lenient by default, so without this check 31 April
                // would roll over to 1 May.
                if(fDay == 31 && (fMonth == 3 || fMonth == 5 || fMonth == 8 || fMonth == 10)) {
                    inValidDate = true;
                }
                if(tDay == 31 && (tMonth == 3 || tMonth == 5 || tMonth == 8 || tMonth == 10)) {
                    inValidDate = true;
                }
                // February is refused above day 29, whatever the year.
                if(tMonth == 1 && tDay > 29) {
                    inValidDate = true;
                }
                if(fMonth == 1 && fDay > 29) {
                    inValidDate = true;
                }
                if(inValidDate) {
                    DialogOk dk = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Invalid_Date_Range") + "...", RuntimeVars.getNativeLangString("Invalid_Date_Range_Text1"), true);
                    dk.setVisible(true);
                    RuntimeVars.setDefaultCursor();
                    return;
                }
                // A start after the end is refused. Equal start and end pass and give an interval
                // of 0 through the else branch below.
                if(cFrom.getTime().after(cTo.getTime())) {
                    DialogOk dk = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Invalid_Date_Range") + "...", RuntimeVars.getNativeLangString("Invalid_Date_Range_Text"), true);
                    dk.setVisible(true);
                    RuntimeVars.setDefaultCursor();
                    return;
                }
                // Both bounds become comparison fragments, for example " >= " followed by the
                // formatted timestamp, for the generators to attach to their time column.
                fromTime = " >= " + DatabaseAccess.formatTimeStamp(new Timestamp(cFrom.getTime().getTime()));
                toTime = " <= " + DatabaseAccess.formatTimeStamp(new Timestamp(cTo.getTime().getTime()));
                
                // The interval is the gap between the two ends, and now becomes the later end.
                // From midnight of one day to midnight of the next gives 86,400,000 ms, with now
                // at the later midnight.
                if(cTo.getTime().getTime() > cFrom.getTime().getTime()) {
                    timeInterval = cTo.getTime().getTime() - cFrom.getTime().getTime(); // In millis
                    now = cTo.getTime().getTime();
                }
                else {
                    timeInterval = cFrom.getTime().getTime() - cTo.getTime().getTime(); // In millis
                    now = cFrom.getTime().getTime();
                }
                
                // These texts describe the chosen range in the report, using the same
                // month/day/year and 12-hour pattern as the session table.
                FilterFromTime = GlobalOptions.easyDateFormat("MM/dd/yyyy hh:mm:ss a", cFrom.getTime());
                FilterToTime = GlobalOptions.easyDateFormat("MM/dd/yyyy hh:mm:ss a", cTo.getTime());
            }

            // Builds "( SensorID = a OR SensorID = b )" from the hidden ID column of each selected
            // sensor row. When no row is selected, no sensor clause is added.
            int[] selectedCols = jTableSensorName.getSelectedRows();
            if(selectedCols.length > 0) {
                
                String strSensor = " ";
                strSensor = strSensor + " ( ";
                String or = "";
                for(int i=0; i<selectedCols.length; i++) {
                    // Each ID goes through DatabaseAccess.formatString before it is placed in the
                    // clause.
                    strSensor = strSensor + or + " SensorID = " + DatabaseAccess.formatString((String)jTableSensorName.getValueAt(selectedCols[i],0));
                    or = " OR ";
                }
                strSensor = strSensor + " ) ";
                where += strSensor;
            }
            
            // "Any" adds no protocol clause. Other choices compare the protocol name that the log
            // listener stores before the ':' of "protocol:port".
            if(jComboBoxFilterProtocol.getSelectedItem() != null) {
                if(!((String)jComboBoxFilterProtocol.getSelectedItem()).equals("Any")) {
                    where = where + " AND ( split_part(Protocol, ':', 1) = " + DatabaseAccess.formatString(jComboBoxFilterProtocol.getSelectedItem().toString()) + " ) ";
                }
            }

            // The text was validated by checkNewFields, so parseInt succeeds here. ">=" with 1024
            // adds " AND ( DestPort >= 1024 ) " and sets FilterDestPort to " ( >= ) 1024".
            String destPortText = jTextFieldFilterDestPort.getText().trim();
            if(!destPortText.equals("")) {
                int destPort = Integer.parseInt(destPortText);
                where = where + " AND ( DestPort " + jComboBoxDestPort.getSelectedItem().toString() + " " + destPort + " ) ";
                FilterDestPort = " ( " + jComboBoxDestPort.getSelectedItem().toString() + " ) "  + destPort;
            }
            else
            FilterDestPort = "Any";
            // Without a sensor clause, where would start with " AND". The first four characters
            // are cut, so " AND ( DestPort > 80 ) " becomes " ( DestPort > 80 ) ".
            if(where.startsWith(" AND")) {
                where = where.substring(4);
            }
            
            // All three generators get the same arguments. An index outside 0 to 2 generates
            // nothing.
            if (jComboBoxReportType.getSelectedIndex() == 0) {
                TAGraphGenerator.generateRawSessionSummary(where, jComboBoxReportSourceIP.getSelectedItem().toString(), FilterDestPort,
                                    jComboBoxFilterProtocol.getSelectedItem().toString(), timeInterval, now, fromTime, toTime,
                                    FilterFromTime, FilterToTime);
            } else  if (jComboBoxReportType.getSelectedIndex() == 1) {
                TAGraphGenerator.generateSessionSummaryIPAddressReport(where, jComboBoxReportSourceIP.getSelectedItem().toString(), FilterDestPort,
                                    jComboBoxFilterProtocol.getSelectedItem().toString(), timeInterval, now, fromTime, toTime,
                                    FilterFromTime, FilterToTime);
            } else if (jComboBoxReportType.getSelectedIndex() == 2) {
                TAGraphGenerator.generateSessionSummaryProtocolReport(where, jComboBoxReportSourceIP.getSelectedItem().toString(), FilterDestPort,
                                    jComboBoxFilterProtocol.getSelectedItem().toString(), timeInterval, now, fromTime, toTime,
                                    FilterFromTime, FilterToTime);
            }
        }catch(Exception exe) {
            exe.printStackTrace();
        }
        RuntimeVars.setDefaultCursor();
    }

    /**
     * Enables or disables the custom amount and unit together, following their radio button.
     */
    void jRadioButtonCustomDuration_itemStateChanged(ItemEvent e) {
        jSpinnerCustomDuration.setEnabled(jRadioButtonCustomDuration.isSelected());
        jComboBoxCustomDuration.setEnabled(jRadioButtonCustomDuration.isSelected());
    }

    /**
     * Asks the main frame to remove this panel.
     */
    void jButtonOk_actionPerformed(ActionEvent e) {
        RuntimeVars.frameMain.removePane(this);
    }

    /**
     * Reloads the sensor table, with every row selected again, and the source-IP list, without
     * touching the time or port filters.
     */
    void jButtonReportRefresh_actionPerformed(ActionEvent e) {
        loadDataForSensors();
        initjComboBoxReportSource();
    }
    
    /**
     * Index 1, the reports tab, clears the monitor flag and reloads the sensors and source IPs.
     * Any other index except 2 reloads the summary and sets the flag, so clicking the tab strip
     * can start a load even when the tab did not change.
     */
    void jTabbedPaneContent_mouseClicked(MouseEvent e) {
        if(jTabbedPaneContent.getSelectedIndex() == 2) {
            RuntimeVars.InRuntimeSessionLogs = false;
        }
        else if(jTabbedPaneContent.getSelectedIndex() == 1){
            RuntimeVars.InRuntimeSessionLogs = false;
            RuntimeVars.setBusyCursor();
            loadDataForSensors();
            initjComboBoxReportSource();
            RuntimeVars.setDefaultCursor();
        }
        else{
            loadDataForSummary();
            RuntimeVars.InRuntimeSessionLogs = true;
        }
    }

    /**
     * Apply validates the settings fields first, then reuses the enable handler with a null event,
     * so a failed send keeps the checkbox as it is.
     */
    void jButtonSettingsApply_actionPerformed(ActionEvent e) {
        String err = checkFields();
        if(!err.equals("")) {
            DialogOk dk = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Learning"),
                    RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("The_Following_errors") + RuntimeVars.breakTag + err + RuntimeVars.endHtmlTag, true);
            dk.setVisible(true);
            return;
        }

        // The null event becomes evt, which is how the worker tells an Apply apart from a checkbox
        // click.
        jCheckBoxEnable_actionPerformed(null);
    }

    /**
     * Asks the main frame to remove this panel.
     */
    void jButtonSettingsCancel_actionPerformed(ActionEvent e) {
        RuntimeVars.frameMain.removePane(this);
    }

    /**
     * Validates only the custom fields whose radio button is selected and returns their messages
     * concatenated, or "" when all pass. Addresses may be single, a range A-B or a subnet A/N.
     * Ports may be single or a range, each from 1 to 65535.
     */
    public String checkFields() {
        String str = "";
        if (jRadioButtonCheckOnIPCustom.isSelected()) {
            if(jTextFieldCheckOnIPCustom.getText().trim().length() > 0) {
                try {
                    StringTokenizer ip = new StringTokenizer(jTextFieldCheckOnIPCustom.getText().trim(), "-");
                    boolean hyphenFlag = false;
                    boolean slashFlag = false;
                    int ipc =0;
                    
                    if(jTextFieldCheckOnIPCustom.getText().trim().indexOf("-") != -1)
                        hyphenFlag = true;
                    if(jTextFieldCheckOnIPCustom.getText().trim().indexOf("/") != -1)
                        slashFlag = true;


                    while(ip.hasMoreTokens()) {
                        String tok = ip.nextToken();

                        if(slashFlag && ipc == 0) {    // A.B.C.D/NUM
                            String subNet = tok.substring(tok.indexOf("/")+1, tok.length());
                            try {
                                int temp = Integer.parseInt(subNet);
                                if(temp <1 || temp >32) {
                                    str = str + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_subnet_for");
                                }
                            }
                            catch(Exception exe) {
                                str = str + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_subnet_for");
                                exe.printStackTrace();
                            }
                            tok = tok.substring(0,tok.indexOf("/"));
                        }
                        
                        if(hyphenFlag)
                            ipc++;
                        StringTokenizer st = new StringTokenizer(tok,".");
                        int idx =0;
                        boolean inIP = false;
                        while(st.hasMoreTokens()) {
                            String sToken = st.nextToken();
                            idx++;
                            int temp = Integer.parseInt(sToken);
                            if(!(temp >= 0 && temp <= 255)) {
                                inIP = true;
                                str = str + " " + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("The_Destination_IP");
                            }
                        }
                        // StringTokenizer skips empty tokens, so "10..1.2.3" still counts 4 parts.
                        // The explicit "..", leading-dot and trailing-dot tests catch such text.
                        if((idx != 4 || tok.startsWith(".") || tok.endsWith(".") || tok.indexOf("..") != -1) && !inIP) {
                                str = str + " " + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("The_Destination_IP");
                        }
                    }
                    if(hyphenFlag && (ipc != 2) && !slashFlag){
                        str = str + " " + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("The_Destination_IP");
                    }
                }
                catch(Exception ex2) {
                    str = str + " " + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("The_Destination_IP");
                }
            }else
                str = str + " " + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("The_Destination_IP");
        }
        
        // Same checks for the source address, with source-specific messages. A malformed prefix
        // gets the Invalid_subnet_for1 text, and a prefix outside 1 to 32 gets
        // Invalid_subnet_Source.
        if (jRadioButtonFromIPCustom.isSelected()) {
            if(jTextFieldFromIPCustom.getText().trim().length() > 0) {
                try {
                    StringTokenizer ip = new StringTokenizer(jTextFieldFromIPCustom.getText().trim(), "-");
                    boolean hyphenFlag = false;
                    boolean slashFlag = false;
                    int ipc =0;
                    
                    if(jTextFieldFromIPCustom.getText().trim().indexOf("-") != -1)
                        hyphenFlag = true;
                    if(jTextFieldFromIPCustom.getText().trim().indexOf("/") != -1)
                        slashFlag = true;

                    while(ip.hasMoreTokens()) {
                        String tok = ip.nextToken();

                        if(slashFlag && ipc == 0) {    // A.B.C.D/NUM
                            String subNet = tok.substring(tok.indexOf("/")+1, tok.length());
                            try {
                                int temp = Integer.parseInt(subNet);
                                if(temp <1 || temp >32) {
                                    str = str + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_subnet_Source");
                                }
                            }
                            catch(Exception exe) {
                                str = str + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_subnet_for1");
                                exe.printStackTrace();
                            }
                            tok = tok.substring(0,tok.indexOf("/"));
                        }
                        
                        if(hyphenFlag)
                            ipc++;
                        StringTokenizer st = new StringTokenizer(tok,".");
                        int idx =0;
                        boolean inIP = false;
                        while(st.hasMoreTokens()) {
                            String sToken = st.nextToken();
                            idx++;
                            int temp = Integer.parseInt(sToken);
                            if(!(temp >= 0 && temp <= 255)) {
                                inIP = true;
                                str = str + " " + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("The_Source_IP_address");
                            }
                        }
                        if((idx != 4 || tok.startsWith(".") || tok.endsWith(".") || tok.indexOf("..") != -1) && !inIP) {
                                str = str + " " + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("The_Source_IP_address");
                        }
                    }
                    if(hyphenFlag && (ipc != 2) && !slashFlag) {
                        str = str + " " + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("The_Source_IP_address");
                    }
                }
                catch(Exception ex2) {
                    str = str + " " + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("The_Source_IP_address");
                }
            }else
            str = str + " " + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("The_Source_IP_address");
        }
        
        // The length test uses the untrimmed text, so a field holding only a space reaches
        // parseInt and gets Invalid_Destination2.
        if(jRadioButtonCheckOnPortCustom.isSelected()) {
            if(jTextFieldCheckOnPortCustom.getText().length() < 1) {
                str = str + " " + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("The_Destination_Port");
            } else {
                String tmpStr = new String();
                tmpStr = jTextFieldCheckOnPortCustom.getText();
                // A range is split at the first hyphen. "1000-2000" passes, "0-10" fails the 1 to
                // 65535 bound, and "10-20-30" fails to parse its second half.
                if(tmpStr.indexOf("-") != -1) {
                    try {
                        int tmp1 = Integer.parseInt(tmpStr.substring(0, tmpStr.indexOf("-")));
                        int tmp2 = Integer.parseInt(tmpStr.substring(tmpStr.indexOf("-")+1,tmpStr.length()));
                        
                        if( (tmp1 < 1 || tmp1 > 65535) || (tmp2 < 1 || tmp2 > 65535)) {
                            str = str + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_Destination");
                        }
                    }
                    catch(NumberFormatException ex) {
                        str = str + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_Destination1");
                    }
                }
                else {
                    try {
                        int temp = Integer.parseInt(tmpStr);
                        if(temp < 1 || temp > 65535) {
                            str = str + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_Destination2");
                        }
                    }
                    catch(NumberFormatException ex) {
                        str = str + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_Destination2");
                    }
                }
            }
        }
        
        if(jRadioButtonFromPortCustom.isSelected()) {
            if(jTextFieldFromPortCustom.getText().length() < 1){
                str = str + " " + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("The_Source_Port");
            } else {
                String tmpStr = new String();
                tmpStr = jTextFieldFromPortCustom.getText();
                if(tmpStr.indexOf("-") != -1) {
                    try {
                        int tmp1 = Integer.parseInt(tmpStr.substring(0, tmpStr.indexOf("-")));
                        int tmp2 = Integer.parseInt(tmpStr.substring(tmpStr.indexOf("-")+1,tmpStr.length()));
                        
                        if( (tmp1 < 1 || tmp1 > 65535) || (tmp2 < 1 || tmp2 > 65535)) {
                            str = str + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_Source_Port");
                        }
                    }
                    catch(NumberFormatException ex) {
                        str = str + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_Source_Port");
                    }
                }
                else {
                    try {
                        int temp = Integer.parseInt(jTextFieldFromPortCustom.getText());
                        if(temp < 1 || temp > 65535) {
                            str = str + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_Source_Port1");
                        }
                    }
                    catch(NumberFormatException ex) {
                        str = str + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_Source_Port1");
                    }
                }
            }
        }
        return str;
    }
    
    /**
     * Validates the settings. On error it shows the messages and flips the checkbox back.
     * Otherwise it saves the logging switch and, when a sensor connection is available, sends
     * snet, sip, sp, dip, dp and the protocol on a worker. Called with null from Apply.
     */
    void jCheckBoxEnable_actionPerformed(ActionEvent e) {
        // Stored so the worker, which runs later, can tell whether a user click started this call.
        evt = e; 
        GlobalOptions.GlobalLog.info("....Session Logs...jCheckBoxEnable_actionPerformed ..." + e);
        String err = checkFields();
        if(!err.equals("")) {
            DialogOk dk = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Learning"),
                    RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("The_Following_errors") + RuntimeVars.breakTag + err + RuntimeVars.endHtmlTag, true);
            dk.setVisible(true);
            // Undoes the click that brought us here, so the box shows the state from before. This
            // also happens when Apply triggered the call.
            if(jCheckBoxEnable.isSelected())
                jCheckBoxEnable.setSelected(false);
            else
                jCheckBoxEnable.setSelected(true);
            return;
        }
        RuntimeVars.setBusyCursor();
        // Ticking sets the property to "1", shows the clearing notice, calls
        // RuntimeVars.DeleteAllSessionLogs and reloads the summary. Unticking only stores "0".
        if(jCheckBoxEnable.isSelected()) {
            GlobalOptions.GlobalProp.setProperty("intoto.sessionlogging", "1");
            DialogOk dialog = new DialogOk(RuntimeVars.frameMain, "Clearing Sessions...", "<html>This clears/deletes all existing Session logs and starts logging freshly.</html>", true);
            dialog.setVisible(true);
            // Runs after the modal notice is dismissed, then the summary reload starts its own
            // worker.
            RuntimeVars.DeleteAllSessionLogs();
            loadDataForSummary();
        }
        else
            GlobalOptions.GlobalProp.setProperty("intoto.sessionlogging", "0");

        snet = jComboBoxSnet.getSelectedItem().toString();
        proto = jComboBoxProtocol.getSelectedItem().toString();
        
                
        dip = "ANY";
        if(jRadioButtonCheckOnIPAny.isSelected()) {
            dip = "ANY";
        } else {
            if(jCheckBoxCheckOnIPCustomNot.isSelected()) {
                dip = "!" + jTextFieldCheckOnIPCustom.getText();
            } else {
                dip = jTextFieldCheckOnIPCustom.getText();
            }
        }
        
        sip = "ANY";
        if(jRadioButtonFromIPAny.isSelected()) {
            sip = "ANY";
        } else {
            if(jCheckBoxFromIPCustomNot.isSelected()) {
                sip = "!" + jTextFieldFromIPCustom.getText();
            } else {
                sip = jTextFieldFromIPCustom.getText();
            }
        }
        
        // Ports default to "ANY". With the custom side chosen, dp starts empty or "!" and the
        // typed text follows, for example "!1000-2000".
        dp = "ANY";
        if(jRadioButtonCheckOnPortCustom.isSelected()) {
            dp = "";
            if(jCheckBoxCheckOnPortCustomNot.isSelected()) {
                dp = "!";
            }
            dp = dp + jTextFieldCheckOnPortCustom.getText();
        }
        
        sp = "ANY";
        if(jRadioButtonFromPortCustom.isSelected()) {
            sp = "";
            if(jCheckBoxFromPortCustomNot.isSelected()) {
                sp = "!";
            }
            sp = sp + jTextFieldFromPortCustom.getText();
        }
        // When RuntimeVars.configSocket.CheckConnection() returns false, nothing is sent and only
        // the cursor is reset. The property change above stays either way.
        if(RuntimeVars.configSocket.CheckConnection()) {
            // The worker shows the progress dialog, sends the six values and, on failure, reports
            // a timeout. It reads the snet, sip, sp, dip, dp and proto fields set just above.
            SwingWorker workerStartSessions  = new SwingWorker() {
                public Object construct() {
                    pb.setMessages(RuntimeVars.productName + " - " + "Sending the request to Sensor", "Please wait...while sending the request to Sensor");
                    pb.setSize(420,100);
                    pb.jProgressBar1.setIndeterminate(true);
                    pb.setVisible(true);
              
                    // A false return is treated as a timeout. The protocol is lower-cased here, so
                    // "UDP" is sent as "udp".
                    if(!CmdManager.sendSessionLogConfSettings(snet, sip, sp, dip, dp, proto.toLowerCase())) {
                        pb.dispose();
                        DialogOk dialog = new DialogOk(RuntimeVars.frameMain, "Response timed out...", "Response from Sensor timed out. Unable to serve the request. Try again after few seconds.", true);
                        dialog.setVisible(true);
                        // Only a real checkbox click is reverted on failure. After Apply, evt is
                        // null and the checkbox keeps its state.
                        if(evt != null){
                            if(jCheckBoxEnable.isSelected())
                                jCheckBoxEnable.setSelected(false);
                            else
                                jCheckBoxEnable.setSelected(true);
                        }
                        RuntimeVars.setDefaultCursor();
                        return null;
                    }
                    RuntimeVars.setDefaultCursor();
                    pb.dispose();
                    RuntimeVars.setDefaultCursor();
                    return null;
                }
            };
            workerStartSessions.start();
            RuntimeVars.setDefaultCursor();
        }
        else
            RuntimeVars.setDefaultCursor();

    }
    
    /**
     * Enables the destination-IP text and its Not box only while the custom radio button is
     * selected. The three handlers below do the same for their own pairs.
     */
    void jRadioButtonCheckOnIPCustom_itemStateChanged(ItemEvent e) {
        if (jRadioButtonCheckOnIPCustom.isSelected()) {
            jCheckBoxCheckOnIPCustomNot.setEnabled(true);
            jTextFieldCheckOnIPCustom.setEnabled(true);
        } else {
            jTextFieldCheckOnIPCustom.setEnabled(false);
            jCheckBoxCheckOnIPCustomNot.setEnabled(false);
        }
    }

    void jRadioButtonCheckOnPortCustom_itemStateChanged(ItemEvent e) {
        jTextFieldCheckOnPortCustom.setEnabled(jRadioButtonCheckOnPortCustom.isSelected());
        jCheckBoxCheckOnPortCustomNot.setEnabled(jRadioButtonCheckOnPortCustom.isSelected());
    }

    void jRadioButtonFromIPCustom_itemStateChanged(ItemEvent e) {
        jTextFieldFromIPCustom.setEnabled(jRadioButtonFromIPCustom.isSelected());
        jCheckBoxFromIPCustomNot.setEnabled(jRadioButtonFromIPCustom.isSelected());
    }

    void jRadioButtonFromPortCustom_itemStateChanged(ItemEvent e) {
        jTextFieldFromPortCustom.setEnabled(jRadioButtonFromPortCustom.isSelected());
        jCheckBoxFromPortCustomNot.setEnabled(jRadioButtonFromPortCustom.isSelected());
    }

    /**
     * Runs whenever the monitor period combo fires an action, so picking a period reloads the
     * sessions for that period.
     */
    void jComboBoxTimePeriod_actionPerformed(ActionEvent e) {
        RuntimeVars.setBusyCursor();
        loadDataForSummary();
        RuntimeVars.setDefaultCursor();
    }

    void jMenuItemTraceSourceIP_actionPerformed(ActionEvent e) {
        TraceIPAddress(1);
    }

    void jMenuItemTraceDestIP_actionPerformed(ActionEvent e) {
        TraceIPAddress(2);
    }
    
    /**
     * Traces the source address (n = 1, column 2) or destination address (n = 2, column 3) of the
     * single selected session row. The lookup runs on its own thread and its text fills the trace
     * dialog.
     */
    private void TraceIPAddress(int n) {
        int row =0;
        row = jTableSummaryStats.getSelectedRow();
        // Exactly one selected row is required. Zero or several rows show the Error_Select_a_row
        // dialog.
        if (jTableSummaryStats.getSelectedRowCount() == 1) {
            if(n == 1) {
                IPAddress = jTableSummaryStats.getValueAt(row, 2).toString();
            } else if(n == 2) {
                IPAddress = jTableSummaryStats.getValueAt(row, 3).toString();
            }
            IPAddress = IPAddress.substring(0, IPAddress.indexOf(":"));
            ipAddress = new DialogIPTrace(false, IPAddress);
            // Copied to finals so the thread keeps this trace's address and dialog even if a later
            // trace overwrites the IPAddress and ipAddress fields.
            final String traceIP = IPAddress;
            final DialogIPTrace traceDialog = ipAddress;
            try {
                Thread thr = new Thread(new Runnable() {
                    public void run() {
                        RuntimeVars.setBusyCursor();
                        String details = DialogIPTrace.ResolveIP(traceIP, "whois.internic.net");
                        RuntimeVars.setDefaultCursor();
                        // ResolveIP, which queries a WHOIS server, returns "error", "proxy" or
                        // "timeout" as markers. Each is replaced by its localized message, and any
                        // other reply is shown as returned.
                        if(details.equalsIgnoreCase("error")) {
                            details = RuntimeVars.getNativeLangString("Cannot_Trace_IP_Error");
                        }
                        else if(details.equalsIgnoreCase("proxy")) {
                            details = RuntimeVars.getNativeLangString("Trace_IP_Error");
                        }
                        else if(details.equalsIgnoreCase("timeout")) {
                            details = RuntimeVars.getNativeLangString("Trace_IP_Timeout");
                        }
                        traceDialog.editor.setText(details);
                        traceDialog.TraceFrame.setVisible(true);
                    }
                });
                thr.start();
            }
            catch(Exception ee) {
                RuntimeVars.setDefaultCursor();
                return;
            }
            RuntimeVars.setDefaultCursor();
        }
        else {
            DialogOk dk = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Inline_IPS_Manager_") + RuntimeVars.getNativeLangString("Trace_IP"), RuntimeVars.getNativeLangString("Error_Select_a_row"), true);
            dk.setVisible(true);
        }
    }    
}
