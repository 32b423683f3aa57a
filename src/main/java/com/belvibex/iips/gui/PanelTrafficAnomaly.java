/*
 * Builds a Swing panel with an enable checkbox on top and a tabbed pane whose tabs hold a
 * PanelTAProfile and a settings form. The enable checkbox and the settings form read and write
 * intoto.* keys in GlobalOptions.GlobalProp, and Apply saves them before calling
 * CmdManager.sendTrafficSettings. loadDataForSummary fetches connection rows through a where
 * clause built for 12, counts them per protocol into a table and plots per-second counts as time
 * series over a 12-hour window. jButtonGenerate_actionPerformed turns the report form's choices
 * into a SQL where fragment, a time window and an end time, then passes them to one
 * TAGraphGenerator method. Package-level adapter classes forward each Swing event to a handler on
 * the panel, and all shared state lives in the panel's component fields.
 */
package com.belvibex.iips.gui;

import com.borland.jbcl.layout.VerticalFlowLayout;
import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.gui.FTable;
import com.belvibex.gui.GTableModel;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.iips.db.DatabaseQueryBuilder;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.iips.gui.graphs.GraphUtils;
import com.belvibex.iips.gui.graphs.TAGraphGenerator;
import com.belvibex.iips.util.CmdManager;
import com.belvibex.utility.GlobalOptions;
import com.belvibex.utility.SimpleObject;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.ListSelectionModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import org.jfree.data.time.Second;
import org.jfree.data.time.TimeSeries;

/**
 * The panel keeps every widget as a package-visible field, so the layout code in jbInit and the
 * handlers further down all work on the same instances. Nothing here is static except the two list
 * builders, and no handler synchronizes: every method is meant to run on the Swing event thread,
 * including the database calls.
 */
public class PanelTrafficAnomaly extends JPanel {
    BorderLayout borderLayout1 = new BorderLayout();
    JTabbedPane jTabbedPaneContent = new JTabbedPane();
    JPanel jPanelTASummary = new JPanel();
    JPanel jPanelReport = new JPanel();
    JPanel jPanel2 = new JPanel();
    /**
     * Items of jComboBoxReportType. The order matters: jButtonGenerate_actionPerformed dispatches
     * on the selected index, with 0 for the connection-rate graph through 5 for the
     * open-TCP-connection graph. Reordering this array changes which generator a label runs.
     */
    String[] sReportItems = {RuntimeVars.getNativeLangString(
        "PanelTrafficAnomaly_jComboBoxReportType_Connection"),
        RuntimeVars.getNativeLangString(
            "PanelTrafficAnomaly_jComboBoxReportType_Application"),
        RuntimeVars.getNativeLangString(
            "PanelTrafficAnomaly_jComboBoxReportType_Network"),
        RuntimeVars.getNativeLangString(
            "PanelTrafficAnomaly_jComboBoxReportType_Traffic"),
        RuntimeVars.getNativeLangString(
            "PanelTrafficAnomaly_jComboBoxReportType_TCP"),
        RuntimeVars.getNativeLangString(
            "PanelTrafficAnomaly_jComboBoxReportType_Active")
    };

    /**
     * Month names for the two month combos. Their index is passed straight to Calendar.MONTH,
     * which is zero-based, so the array must stay in calendar order with January at index 0.
     */
    String[] months = {RuntimeVars.getNativeLangString("Jan"),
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
     * Unit names for the custom duration. Index 0 to 4 is mapped to Calendar.SECOND, MINUTE,
     * HOUR_OF_DAY, DATE and MONTH in the generate handler, so the order must stay in step with
     * that chain of index tests.
     */
    String[] customDurationTimeUnit = {
                                      RuntimeVars.getNativeLangString("SECOND"),
                                      RuntimeVars.getNativeLangString("MINUTE"),
                                      RuntimeVars.getNativeLangString("HOUR"),
                                      RuntimeVars.getNativeLangString("DAYS"),
                                      RuntimeVars.getNativeLangString("MONTH")};
    /**
     * Choices for both "not in list" combos. The selected index, not the text, is stored in the
     * intoto.servicenotinlist and intoto.urinotinlist properties. A stored value of 2 therefore
     * reloads as Block, and saved settings keep their meaning only while this order is unchanged.
     */
    String[] filterAction = {"Ignore", "Report", "Block"};
    JPanel jPanelProfileMain = new JPanel();
    BorderLayout borderLayout5 = new BorderLayout();
    JPanel jPanel12 = new JPanel();
    BorderLayout borderLayout8 = new BorderLayout();
    XYLayout xYLayout4 = new XYLayout();
    /**
     * Report type picker. Its index, 0 to 5, selects the graph that Generate produces.
     */
    JComboBox jComboBoxReportType = new JComboBox(sReportItems);
    JPanel jPanelSummaryGraph = new JPanel();
    BorderLayout borderLayout9 = new BorderLayout();
    JPanel jPanelSummaryStats = new JPanel();
    /**
     * Summary table model with three columns: protocol, total matched rows, and rows whose TCP
     * state contains EST. setStats rebuilds it completely on each summary load.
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
    /**
     * Refresh button of the summary view; its adapter calls loadDataForSummary.
     */
    CommandButton jButtonSummaryRefresh = new
        CommandButton();
    Border border1 = BorderFactory.createLineBorder(SystemColor.controlText,
        1);
    TitledBorder titledBorder1 = new TitledBorder(border1,
        RuntimeVars.getNativeLangString("PanelTrafficAnomaly_WhiteList"));
    Border border2 = BorderFactory.createLineBorder(SystemColor.controlText,
        1);
    TitledBorder titledBorder2 = new TitledBorder(BorderFactory.
        createLineBorder(SystemColor.controlText, 1),
        RuntimeVars.getNativeLangString("PanelTrafficAnomaly_BlockList"));
    Border border3 = BorderFactory.createLineBorder(SystemColor.controlText,
        1);
    JPanel jPanelSensors = new JPanel();
    /**
     * Sensor model: column 0 holds the sensor id as text and column 1 the name. jbInit shrinks
     * column 0 to zero width, but the generate handler still reads it through getValueAt(row, 0)
     * to build SensorID conditions.
     */
    GTableModel modelSensor = new GTableModel();
    /**
     * Every selected row becomes one SensorID condition. loadDataForSensors selects all rows, so
     * by default a report covers every sensor.
     */
    FTable jTableSensorName = new FTable(modelSensor);
    JScrollPane jScrollPane5 = new JScrollPane();
    XYLayout xYLayout3 = new XYLayout();
    Border border4 = BorderFactory.createLineBorder(SystemColor.controlText,
        1);
    TitledBorder titledBorder3 = new TitledBorder(BorderFactory.
        createLineBorder(SystemColor.controlText, 1),
                                                  RuntimeVars.
        getNativeLangString("PanelTAProfile_SensorName"));
    VerticalFlowLayout verticalFlowLayout4 = new VerticalFlowLayout();
    /**
     * Radio buttons for the preset durations. buttonGroupTimeDuration makes 1, 7 and 30 days and
     * the custom duration mutually exclusive.
     */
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
    /**
     * To-month combo. The from and to month, day, year, hour, minute and second widgets together
     * build the two Calendar bounds when the date mode is chosen.
     */
    JComboBox jComboBoxTMonth = new JComboBox(months);
    JRadioButton jRadioButtonDuration = new JRadioButton();
    XYLayout xYLayout6 = new XYLayout();
    JRadioButton jRadioButton30Days = new JRadioButton();
    JRadioButton jRadioButtonDate = new JRadioButton();
    JLabel jLabelTo = new JLabel();
    JRadioButton jRadioButton1Day = new JRadioButton();
    JComboBox jComboBoxFMonth = new JComboBox(months);
    Border border5;
    Border border6 = BorderFactory.createEmptyBorder();
    TitledBorder titledBorder4 = new TitledBorder(BorderFactory.
        createEmptyBorder(),
                                                  "");
    Border border7 = BorderFactory.createLineBorder(Color.white, 1);
    TitledBorder titledBorder5 = new TitledBorder(BorderFactory.
        createLineBorder(Color.black, 1),
                                                  RuntimeVars.
        getNativeLangString("PanelTrafficAnomaly_Time"));
    /**
     * Groups the duration and date mode buttons, so exactly one of the two time panels is
     * meaningful at a time.
     */
    ButtonGroup buttonGroupTime = new ButtonGroup();
    /**
     * Holds 1, 7 and 30 days here; jbInit adds the custom-duration button later, so choosing
     * custom clears the presets.
     */
    ButtonGroup buttonGroupTimeDuration = new ButtonGroup();
    Border border8 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
    TitledBorder titledBorder6 = new TitledBorder(border8,
        RuntimeVars.getNativeLangString("PanelTrafficAnomaly_Duration"));
    Border border9 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
    TitledBorder titledBorder7 = new TitledBorder(border9,
        RuntimeVars.getNativeLangString("PanelTrafficAnomaly_Date"));
    /**
     * Editable combo: the user may type an address that the database list does not contain. The
     * initjComboBoxReportDest method puts Any first, and Any or no selection adds no DestIP
     * clause.
     */
    JComboBox jComboBoxReportDestIP = new JComboBox();
    JComboBox jComboBoxReportSourceIP = new JComboBox();
    JPanel jPanel17 = new JPanel();
    JLabel jLabelSourceIP = new JLabel();
    JLabel jLabelDestIP = new JLabel();
    XYLayout xYLayout7 = new XYLayout();
    Border border10 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
    TitledBorder titledBorder8 = new TitledBorder(border10,
        RuntimeVars.getNativeLangString("PanelTrafficAnomaly_IPAddress"));
    JPanel jPanel18 = new JPanel();
    Border border11 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
    TitledBorder titledBorder9 = new TitledBorder(border11,
        RuntimeVars.getNativeLangString("PanelTrafficAnomaly_ReportType"));
    XYLayout xYLayout8 = new XYLayout();
    JPanel jPanelGraphType = new JPanel();
    JRadioButton jRadioButtonTypeStackedBar = new JRadioButton();
    FlowLayout flowLayout4 = new FlowLayout();
    JRadioButton jRadioButtonTypePie = new JRadioButton();
    JRadioButton jRadioButtonType3DColumns = new JRadioButton();
    Border border12 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
    TitledBorder titledBorder10 = new TitledBorder(border12,
        RuntimeVars.getNativeLangString("PanelTrafficAnomaly_ChartType"));
    Border border13 = BorderFactory.createEmptyBorder();
    CommandButton jButtonClose = new
        CommandButton();
    FlowLayout flowLayout5 = new FlowLayout();
    JPanel jPanelBottom = new JPanel();
    CommandButton jButtonGenerate = new
        CommandButton();
    XYLayout xYLayout9 = new XYLayout();
    JPanel jPanelSensors1 = new JPanel();
    /**
     * Service model with a single protocol-name column, filled by initjComboBoxServiceName. Each
     * selected row becomes one Protocol condition in the report where clause.
     */
    GTableModel modelService = new GTableModel();
    FTable jTableServiceName = new FTable(modelService);
    JScrollPane jScrollPane6 = new JScrollPane();
    Border border14 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
    TitledBorder titledBorder11 = new TitledBorder(BorderFactory.
        createLineBorder(SystemColor.controlText, 1),
                                                   RuntimeVars.
        getNativeLangString("PanelTrafficAnomaly_Services"));
    /**
     * Hour, minute and second spinners for the from bound. jbInit gives them 0..23 and 0..59
     * number models.
     */
    JSpinner jSpinnerFHour = new JSpinner();
    JSpinner jSpinnerFMinute = new JSpinner();
    JSpinner jSpinnerFSeconds = new JSpinner();
    JLabel jLabel2 = new javax.swing.JLabel();
    JSpinner jSpinnerTSeconds = new javax.swing.JSpinner();
    JSpinner jSpinnerTHour = new javax.swing.JSpinner();
    JSpinner jSpinnerTMinute = new javax.swing.JSpinner();
    /**
     * Public so other code can reach the profile view; loadData and clicks on any tab other than
     * Settings call its loadData.
     */
    public PanelTAProfile jPanelProfile = new PanelTAProfile();
    JPanel jPanelOk = new JPanel();
    CommandButton jButtonOk = new
        CommandButton();
    FlowLayout flowLayout6 = new FlowLayout();
    JPanel jPanelCustomDuration = new JPanel();
    XYLayout xYLayout1 = new XYLayout();
    Border border15 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
    JRadioButton jRadioButtonCustomDuration = new JRadioButton();
    /**
     * Unit chooser for the custom duration. It and the spinner stay disabled until the custom
     * radio button is selected, and the item handler enables both together.
     */
    JComboBox jComboBoxCustomDuration = new JComboBox(customDurationTimeUnit);
    /**
     * Count of units for the custom duration. jbInit limits it to 1..100000, so the window never
     * has zero length.
     */
    JSpinner jSpinnerCustomDuration = new JSpinner();
    CommandButton jButtonReportRefresh = new
        CommandButton();
    JPanel jPanelSettings = new JPanel();
    /**
     * Service filter switch. Its item and action handlers enable or disable the matching label and
     * action combo.
     */
    JCheckBox jCheckBoxFilterCheck = new JCheckBox();
    JCheckBox jCheckBoxURICheck = new JCheckBox();
    JLabel jLabelTSNotList = new JLabel();
    JLabel jLabelURINotList = new JLabel();
    JCheckBox jCheckBoxSessionLog = new JCheckBox();
    JPanel jPanelSettingsContent = new JPanel();
    XYLayout xYLayout10 = new XYLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanelSettingsBottom = new JPanel();
    CommandButton jButtonSettingsCancel = new CommandButton();
    CommandButton jButtonSettingsApply = new CommandButton();
    FlowLayout flowLayout7 = new FlowLayout();
    /**
     * Action for traffic whose service is not listed; it is stored by index in
     * intoto.servicenotinlist.
     */
    JComboBox jComboBoxTSNotList = new JComboBox(filterAction);
    JComboBox jComboBoxURINotList = new JComboBox(filterAction);
    FlowLayout flowLayout8 = new FlowLayout();
    JPanel jPanelEnable = new JPanel();
    /**
     * Mirrors the intoto.trafficAnomaly property: loadData sets it from the property and its
     * action handler writes it back.
     */
    JCheckBox jCheckBoxEnable = new JCheckBox();

    /**
     * Builds the whole layout through jbInit. If jbInit throws, for example because an icon
     * resource is missing, the trace is printed and the panel keeps whatever was built before the
     * failure.
     */
    public PanelTrafficAnomaly() {
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the same layout as the no-argument constructor; the frame argument is not stored.
     */
    public PanelTrafficAnomaly(FrameMain main) {
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sets up every widget, then assembles the tree: the enable bar at NORTH and the tabbed pane
     * at CENTER, with Profile added as tab 0 and Settings as tab 1. The tab click handler depends
     * on that order. The method ends in a known state: duration mode with 1 day selected, the date
     * panel detached, number models on all spinners, the custom-duration controls disabled and the
     * graph type panel hidden.
     */
    void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        this.jPanelProfileMain.setLayout(borderLayout5);
        this.jPanelReport.setLayout(borderLayout8);
        jPanel12.setLayout(xYLayout4);
        this.jPanelTASummary.setLayout(borderLayout9);

        jPanelSummaryStats.setBackground(Color.red);
        jPanelSummaryStats.setPreferredSize(new Dimension(140, 100));
        jPanelSummaryStats.setLayout(borderLayout11);
        jPanel13.setLayout(borderLayout12);
        jPanel14.setLayout(flowLayout1);
        flowLayout1.setAlignment(FlowLayout.RIGHT);
        jLabelSummaryUpdate.setText(RuntimeVars.getNativeLangString(
                                        "PanelTrafficAnomaly_Date") + ":");
        jPanel15.setLayout(flowLayout2);
        flowLayout2.setAlignment(FlowLayout.LEFT);
        jButtonSummaryRefresh.setToolTipText(RuntimeVars.getNativeLangString(
            "PanelTrafficAnomaly_jButtonSummaryRefresh_ToolTipText"));
        jButtonSummaryRefresh.setIcon(new ImageIcon(PanelTrafficAnomaly.class.
            getResource(RuntimeVars.getNativeLangString(
            "PanelTrafficAnomaly_jButtonSummaryRefresh_Icon"))));
        jButtonSummaryRefresh.setMnemonic(RuntimeVars.getNativeLangString(
            "PanelTrafficAnomaly_jButtonSummaryRefresh_Mnemonic").charAt(0));
        jButtonSummaryRefresh.setText(RuntimeVars.getNativeLangString(
            "PanelTrafficAnomaly_jButtonSummaryRefresh_Text"));
        // Wires the refresh button to jButtonRefresh_actionPerformed, which reloads the 12-hour
        // summary.
        jButtonSummaryRefresh.addActionListener(new
            PanelTrafficAnomaly_jButtonRefresh_actionAdapter(this));
        // A double click, or the space key through the key adapter below, on the summary table
        // calls graphPopup.
        jTableSummaryStats.addMouseListener(new
            PanelTrafficAnomaly_jTableSummaryStats_mouseAdapter(this));
        jTableSummaryStats.addKeyListener(new
            PanelTrafficAnomaly_jTableSummaryStats_keyAdapter(this));
        jTableSummaryStats.setToolTipText(RuntimeVars.startHtmlTag +
            RuntimeVars.getNativeLangString(
                "PanelTrafficAnomaly_jTableSummaryStats_ToolTipText"));
        this.setBorder(border3);
        jPanelSensors.setBorder(titledBorder3);
        jPanelSensors.setMaximumSize(new Dimension(32767, 32767));
        jPanelSensors.setMinimumSize(new Dimension(130, 50));
        jPanelSensors.setPreferredSize(new Dimension(150, 120));
        jPanelSensors.setLayout(xYLayout3);
        jTableSensorName.setMaximumSize(new Dimension(32767, 32767));
        jTableSensorName.setToolTipText(RuntimeVars.getNativeLangString(
            "PanelTrafficAnomaly_jTableSensorName_ToolTipText"));
        jScrollPane5.setMaximumSize(new Dimension(32767, 32767));
        jScrollPane5.setPreferredSize(new Dimension(130, 100));
        jComboBoxReportType.setMinimumSize(new Dimension(117, 25));
        jComboBoxReportType.setPreferredSize(new Dimension(117, 25));
        // Keeps the report type list closed at startup.
        jComboBoxReportType.setPopupVisible(false);
        jRadioButton7Days.setToolTipText(RuntimeVars.getNativeLangString(
            "PanelTrafficAnomaly_jRadioButton7Days_ToolTipText"));
        jRadioButton7Days.setPreferredSize(new Dimension(115, 27));
        jRadioButton7Days.setText(
            RuntimeVars.getNativeLangString(
            "PanelTrafficAnomaly_jRadioButton7Days_Text"));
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
        jPanelDuration.setToolTipText(RuntimeVars.getNativeLangString(
            "PanelTrafficAnomaly_jPanelDuration_ToolTipText"));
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
        jLabelFrom.setText(RuntimeVars.getNativeLangString(
            "PanelTrafficAnomaly_jLabelFrom_Text"));
        // Duration mode starts selected; this matches the later step that detaches jPanelDate and
        // leaves jPanelDuration in the time panel.
        jRadioButtonDuration.setSelected(true);
        jRadioButtonDuration.setText(RuntimeVars.getNativeLangString(
            "PanelTrafficAnomaly_jRadioButtonDuration_Text"));
        jRadioButtonDuration.addActionListener(new
            PanelTrafficAnomaly_jRadioButtonDuration_actionAdapter(this));
        jRadioButton30Days.setPreferredSize(new Dimension(115, 27));
        jRadioButton30Days.setToolTipText(RuntimeVars.getNativeLangString(
            "PanelTrafficAnomaly_jRadioButton30Days_ToolTipText"));
        jRadioButton30Days.setText(RuntimeVars.getNativeLangString(
            "PanelTrafficAnomaly_jRadioButton30Days_Text"));
        jRadioButtonDate.setText(RuntimeVars.getNativeLangString(
            "PanelTrafficAnomaly_jRadioButtonDate_Text"));
        jRadioButtonDate.addActionListener(new
            PanelTrafficAnomaly_jRadioButtonDate_actionAdapter(this));
        jLabelTo.setText(RuntimeVars.getNativeLangString(
            "PanelTrafficAnomaly_jLabelTo_Text"));
        jRadioButton1Day.setText(RuntimeVars.getNativeLangString(
            "PanelTrafficAnomaly_jRadioButton1Day_Text"));
        jRadioButton1Day.setPreferredSize(new Dimension(115, 27));
        jRadioButton1Day.setToolTipText(RuntimeVars.getNativeLangString(
            "PanelTrafficAnomaly_jRadioButton1Day_ToolTipText"));
        // One day is the default preset, so Generate without further choices uses the one-day
        // branch.
        jRadioButton1Day.setSelected(true);

        // The time panel scrolls only sideways; its height is fixed by the preferred sizes set
        // here.
        jScrollPane1.setVerticalScrollBarPolicy(
            JScrollPane.VERTICAL_SCROLLBAR_NEVER);
        jScrollPane1.setAlignmentX((float) 0.0);
        jScrollPane1.setAlignmentY((float) 0.0);
        jScrollPane1.setBorder(titledBorder5);
        jScrollPane1.setPreferredSize(new Dimension(280, 308));
        verticalFlowLayout4.setHgap(0);
        verticalFlowLayout4.setVgap(10);
        // Editable, so a typed address is taken as the selection. The generate handler passes that
        // text through DatabaseAccess.formatString before putting it in the where clause.
        jComboBoxReportDestIP.setEditable(true);
        jComboBoxReportDestIP.setToolTipText(RuntimeVars.startHtmlTag +
                                             RuntimeVars.getNativeLangString(
            "PanelTrafficAnomaly_jComboBoxReportDestIP_ToolTipText"));
        jComboBoxReportDestIP.setEnabled(true);
        jComboBoxReportDestIP.setMinimumSize(new Dimension(32, 25));
        jComboBoxReportDestIP.setPreferredSize(new Dimension(100, 25));
        jComboBoxReportDestIP.setLightWeightPopupEnabled(true);
        jComboBoxReportSourceIP.setMinimumSize(new Dimension(32, 25));
        jComboBoxReportSourceIP.setEditable(true);
        jComboBoxReportSourceIP.setToolTipText(RuntimeVars.startHtmlTag +
                                               RuntimeVars.getNativeLangString(
            "PanelTrafficAnomaly_jComboBoxReportSourceIP_ToolTipText"));
        jComboBoxReportSourceIP.setPreferredSize(new Dimension(100, 25));

        jPanel17.setMaximumSize(new Dimension(32767, 32767));
        jPanel17.setBorder(titledBorder8);
        jPanel17.setMinimumSize(new Dimension(150, 150));
        jPanel17.setPreferredSize(new Dimension(150, 150));
        jPanel17.setLayout(xYLayout7);
        jLabelSourceIP.setText(RuntimeVars.getNativeLangString(
            "PanelTrafficAnomaly_jLabelSourceIP_Text") + ":");
        jLabelSourceIP.setToolTipText(RuntimeVars.startHtmlTag +
                                      RuntimeVars.getNativeLangString(
            "PanelTrafficAnomaly_jComboBoxReportSourceIP_ToolTipText"));
        jLabelDestIP.setText(RuntimeVars.getNativeLangString(
            "PanelTrafficAnomaly_jLabelDestIP_Text") + ":");
        jLabelDestIP.setToolTipText(RuntimeVars.startHtmlTag +
                                    RuntimeVars.getNativeLangString(
            "PanelTrafficAnomaly_jComboBoxReportDestIP_ToolTipText"));
        jPanel18.setBorder(titledBorder9);
        jPanel18.setLayout(xYLayout8);

        jPanelGraphType.setLayout(flowLayout4);
        jPanelGraphType.setToolTipText(RuntimeVars.getNativeLangString(
            "jPanelGraphType_ToolTipText"));
        jPanelGraphType.setPreferredSize(new Dimension(250, 120));
        jPanelGraphType.setMinimumSize(new Dimension(10, 120));
        jPanelGraphType.setBorder(titledBorder10);
        jRadioButtonTypeStackedBar.setVerticalTextPosition(SwingConstants.BOTTOM);
        jRadioButtonTypeStackedBar.setVerticalAlignment(SwingConstants.TOP);
        jRadioButtonTypeStackedBar.setText(RuntimeVars.getNativeLangString(
            "jRadioButtonTypeStackedBar_Text"));
        // Icons load as class resources relative to PanelGraphs. new ImageIcon with a null URL
        // throws, so a missing resource aborts jbInit at this point and the constructor only
        // prints the trace.
        jRadioButtonTypeStackedBar.setSelectedIcon(new ImageIcon(PanelGraphs.class.
            getResource(RuntimeVars.getNativeLangString(
            "jRadioButtonTypeStackedBar_SelectedIcon"))));
        jRadioButtonTypeStackedBar.setSelected(true);
        jRadioButtonTypeStackedBar.setIcon(new ImageIcon(PanelGraphs.class.
            getResource(RuntimeVars.getNativeLangString(
            "jRadioButtonTypeStackedBar_Icon"))));
        jRadioButtonTypeStackedBar.setHorizontalTextPosition(SwingConstants.
            CENTER);
        jRadioButtonTypeStackedBar.setHorizontalAlignment(SwingConstants.CENTER);
        // The chart type buttons start disabled, and the panel that holds them is hidden near the
        // end of jbInit, so the selection here never reaches the generator.
        jRadioButtonTypeStackedBar.setEnabled(false);
        jRadioButtonTypeStackedBar.setToolTipText(RuntimeVars.getNativeLangString(
            "jRadioButtonTypeStackedBar_ToolTipText"));
        jRadioButtonTypePie.setVerticalTextPosition(SwingConstants.BOTTOM);
        jRadioButtonTypePie.setVerticalAlignment(SwingConstants.TOP);
        jRadioButtonTypePie.setText(RuntimeVars.getNativeLangString(
            "jRadioButtonTypePie_Text"));
        jRadioButtonTypePie.setSelectedIcon(new ImageIcon(PanelGraphs.class.
            getResource(RuntimeVars.getNativeLangString(
            "jRadioButtonTypePie_SelectedIcon"))));
        jRadioButtonTypePie.setSelected(false);
        jRadioButtonTypePie.setIcon(new ImageIcon(PanelGraphs.class.
            getResource(RuntimeVars.getNativeLangString(
            "jRadioButtonTypePie_Icon"))));
        jRadioButtonTypePie.setHorizontalTextPosition(SwingConstants.CENTER);
        jRadioButtonTypePie.setHorizontalAlignment(SwingConstants.CENTER);
        jRadioButtonTypePie.setContentAreaFilled(true);
        jRadioButtonTypePie.setBorderPainted(false);
        jRadioButtonTypePie.setEnabled(false);
        jRadioButtonTypePie.setToolTipText(RuntimeVars.getNativeLangString(
        "jRadioButtonTypePie_ToolTipText"));
        jRadioButtonType3DColumns.setText(RuntimeVars.getNativeLangString(
            "jRadioButtonType3DColumns_Text"));
        jRadioButtonType3DColumns.setVerticalAlignment(SwingConstants.TOP);
        jRadioButtonType3DColumns.setVerticalTextPosition(SwingConstants.BOTTOM);
        jRadioButtonType3DColumns.setSelectedIcon(new ImageIcon(PanelGraphs.
            class.getResource(RuntimeVars.getNativeLangString(
            "jRadioButtonType3DColumns_SelectedIcon"))));
        jRadioButtonType3DColumns.setSelected(false);
        jRadioButtonType3DColumns.setIcon(new ImageIcon(PanelGraphs.class.
            getResource(RuntimeVars.getNativeLangString(
            "jRadioButtonType3DColumns_Icon"))));
        jRadioButtonType3DColumns.setContentAreaFilled(true);
        jRadioButtonType3DColumns.setHorizontalAlignment(SwingConstants.CENTER);
        jRadioButtonType3DColumns.setHorizontalTextPosition(SwingConstants.
            CENTER);
        jRadioButtonType3DColumns.setToolTipText(RuntimeVars.getNativeLangString(
        "jRadioButtonType3DColumns_ToolTipText"));
        jRadioButtonType3DColumns.setBorderPainted(false);
        jRadioButtonType3DColumns.setBorderPainted(false);
        jRadioButtonType3DColumns.setEnabled(false);
        jRadioButtonType3DColumns.setToolTipText(RuntimeVars.getNativeLangString(
        "jRadioButtonType3DColumns_ToolTipText"));
        jRadioButtonType3DColumns.setHorizontalTextPosition(SwingConstants.
            CENTER);
        jRadioButtonType3DColumns.setHorizontalAlignment(SwingConstants.CENTER);
        jRadioButtonType3DColumns.setContentAreaFilled(true);
        jRadioButtonType3DColumns.setIcon(new ImageIcon(PanelGraphs.class.
            getResource(RuntimeVars.getNativeLangString(
            "jRadioButtonType3DColumns_Icon"))));
        jRadioButtonType3DColumns.setSelected(false);
        jRadioButtonType3DColumns.setSelectedIcon(new ImageIcon(PanelGraphs.
            class.getResource(RuntimeVars.getNativeLangString(
            "jRadioButtonType3DColumns_SelectedIcon"))));
        jRadioButtonType3DColumns.setVerticalTextPosition(SwingConstants.BOTTOM);
        jRadioButtonType3DColumns.setVerticalAlignment(SwingConstants.TOP);
        jRadioButtonType3DColumns.setText(RuntimeVars.getNativeLangString(
            "jRadioButtonType3DColumns_Text"));

        // Mnemonics use the first character of the looked-up text; an empty string there would
        // throw from charAt(0) and stop jbInit.
        jButtonClose.setMnemonic(RuntimeVars.getNativeLangString(
            "PanelTrafficAnomaly_jButtonClose_Mnemonic").charAt(0));
        jButtonClose.setIcon(new ImageIcon(PanelGeneral.class.getResource(
            RuntimeVars.getNativeLangString(
            "PanelTrafficAnomaly_jButtonClose_Icon"))));
        jButtonClose.setHorizontalTextPosition(SwingConstants.TRAILING);
        jButtonClose.setToolTipText(RuntimeVars.getNativeLangString(
            "PanelTrafficAnomaly_jButtonClose_ToolTipText"));
        jButtonClose.setText(RuntimeVars.getNativeLangString(
            "PanelTrafficAnomaly_jButtonClose_Text"));
        flowLayout5.setAlignment(FlowLayout.RIGHT);
        jPanelBottom.setLayout(flowLayout5);
        jPanelBottom.setBorder(border13);
        jButtonGenerate.setToolTipText(RuntimeVars.getNativeLangString(
            "PanelTrafficAnomaly_jButtonGenerate_ToolTipText"));
        jButtonGenerate.setIcon(new ImageIcon(PanelGraphs.class.getResource(
            RuntimeVars.getNativeLangString(
            "PanelTrafficAnomaly_jButtonClose_Icon"))));
        jButtonGenerate.setMnemonic(RuntimeVars.getNativeLangString(
            "PanelTrafficAnomaly_jButtonGenerate_Mnemonic").charAt(0));
        jButtonGenerate.setText(RuntimeVars.getNativeLangString(
            "PanelTrafficAnomaly_jButtonGenerate_Text"));
        jButtonGenerate.addActionListener(new
            PanelTrafficAnomaly_jButtonGenerate_actionAdapter(this));
        jPanelSensors1.setLayout(xYLayout9);
        jPanelSensors1.setPreferredSize(new Dimension(150, 120));
        jPanelSensors1.setMinimumSize(new Dimension(130, 50));
        jPanelSensors1.setMaximumSize(new Dimension(32767, 32767));
        jPanelSensors1.setBorder(titledBorder11);
        jTableServiceName.setMaximumSize(new Dimension(32767, 32767));
        jTableServiceName.setToolTipText(RuntimeVars.getNativeLangString(
            "PanelTrafficAnomaly_jTableServiceName_ToolTipText"));
        jScrollPane6.setMaximumSize(new Dimension(32767, 32767));
        jScrollPane6.setPreferredSize(new Dimension(130, 100));
        jPanel11.setAlignmentX((float) 0.0);
        jPanel11.setAlignmentY((float) 0.0);
        // Help text for the date panel, shown below the from and to rows.
        jLabel2.setText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jLabel2_Text"));
        jButtonOk.setToolTipText(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jButtonOk_ToolTipText"));
        jButtonOk.setIcon(new ImageIcon(PanelPortmap.class.getResource(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jButtonOk_Icon"))));
        jButtonOk.setMnemonic(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jButtonOk_Mnemonic").charAt(0));
        jButtonOk.setText(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jButtonOk_Text"));
        // The OK button only appears once loadDataForSensors adds jPanelOk to the panel's SOUTH
        // area; OK then removes the whole panel from the main frame.
        jButtonOk.addActionListener(new PanelTrafficAnomaly_jButtonOk_actionAdapter(this));
        jPanelOk.setLayout(flowLayout6);
        flowLayout6.setAlignment(FlowLayout.RIGHT);
        jPanelCustomDuration.setLayout(xYLayout1);
        jPanelCustomDuration.setBorder(null);
        jPanelCustomDuration.setPreferredSize(new Dimension(157, 35));
        jRadioButtonCustomDuration.setToolTipText(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jRadioButtonCustomDuration_ToolTipText"));
        jRadioButtonCustomDuration.setText(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jRadioButtonCustomDuration_Text"));
        // An item listener, rather than an action listener, is used here so that the custom
        // controls are also disabled when another button in the same group takes the selection
        // away.
        jRadioButtonCustomDuration.addItemListener(new PanelTrafficAnomaly_jRadioButtonCustomDuration_itemAdapter(this));
        // Both custom-duration inputs start disabled, matching the unselected custom radio button.
        jComboBoxCustomDuration.setEnabled(false);
        jComboBoxCustomDuration.setToolTipText(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jComboBoxCustomDuration_ToolTipText"));
        jSpinnerCustomDuration.setEnabled(false);
        jButtonReportRefresh.setText(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jButtonReportRefresh_Text"));
        jButtonReportRefresh.setMnemonic(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jButtonReportRefresh_Mnemonic").charAt(0));
        jButtonReportRefresh.setIcon(new ImageIcon(PanelTrafficAnomaly. class.getResource(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jButtonReportRefresh_Icon"))));
        jButtonReportRefresh.setToolTipText(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jButtonReportRefresh_ToolTipText"));
        // The report refresh button reloads sensors, destination IPs, source IPs and services, in
        // that order.
        jButtonReportRefresh.addActionListener(new PanelTrafficAnomaly_jButtonReportRefresh_actionAdapter(this));
        // Any click on the tabbed pane, not only a change of tab, reloads the data of the tab that
        // is then selected.
        jTabbedPaneContent.addMouseListener(new PanelTrafficAnomaly_jTabbedPaneContent_mouseAdapter(this));
        jPanelSettings.setLayout(borderLayout2);
        jCheckBoxFilterCheck.setText(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jCheckBoxFilterCheck_Text"));
        jCheckBoxFilterCheck.setToolTipText(RuntimeVars.startHtmlTag +
                                            RuntimeVars.getNativeLangString(
            "PanelTrafficAnomaly_jCheckBoxFilterCheck_ToolTipText"));
        jCheckBoxFilterCheck.setMnemonic(RuntimeVars.getNativeLangString(
            "PanelTrafficAnomaly_jCheckBoxFilterCheck_Mnemonic").charAt(0));
        // Both an action listener and an item listener keep the label and combo enabled state in
        // step with this checkbox; they set the same state, so firing both is harmless.
        jCheckBoxFilterCheck.addActionListener(new
            PanelTrafficAnomaly_jCheckBoxFilterCheck_actionAdapter(this));
        jCheckBoxFilterCheck.addItemListener(new
            PanelTrafficAnomaly_jCheckBoxFilterCheck_itemAdapter(this));
        jCheckBoxURICheck.setText(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jCheckBoxURICheck_Text"));
        jCheckBoxURICheck.setToolTipText(RuntimeVars.startHtmlTag +
                                         RuntimeVars.getNativeLangString(
            "PanelTrafficAnomaly_jCheckBoxURICheck_ToolTipText"));
        jCheckBoxURICheck.setMnemonic(RuntimeVars.getNativeLangString(
            "PanelTrafficAnomaly_jCheckBoxURICheck_Mnemonic").charAt(0));
        jCheckBoxURICheck.addActionListener(new
            PanelTrafficAnomaly_jCheckBoxURICheck_actionAdapter(this));
        jCheckBoxURICheck.addItemListener(new
            PanelTrafficAnomaly_jCheckBoxURICheck_itemAdapter(this));
        jLabelTSNotList.setText(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jLabelTSNotList_Text"));
        jLabelTSNotList.setToolTipText(RuntimeVars.startHtmlTag +
                                       RuntimeVars.getNativeLangString(
            "PanelTrafficAnomaly_jLabelTSNotList_ToolTipText"));
        jLabelTSNotList.setDisplayedMnemonic(RuntimeVars.getNativeLangString(
            "PanelTrafficAnomaly_jLabelTSNotList_Mnemonic").charAt(0));
        // The label's mnemonic moves focus to the action combo it labels.
        jLabelTSNotList.setLabelFor(jComboBoxTSNotList);
        jLabelURINotList.setText(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jLabelURINotList_Text"));
        jLabelURINotList.setToolTipText(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jLabelURINotList_ToolTipText"));
        jLabelURINotList.setDisplayedMnemonic(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jLabelURINotList_Mnemonic").charAt(0));
        jLabelURINotList.setLabelFor(jComboBoxURINotList);
        jCheckBoxSessionLog.setText(RuntimeVars.getNativeLangString(
            "PanelTrafficAnomaly_jCheckBoxSessionLog_Text"));
        jCheckBoxSessionLog.setToolTipText(RuntimeVars.startHtmlTag +
                                           RuntimeVars.getNativeLangString(
            "PanelTrafficAnomaly_jCheckBoxSessionLog_ToolTipText"));
        jCheckBoxSessionLog.setMnemonic(RuntimeVars.getNativeLangString(
            "PanelTrafficAnomaly_jCheckBoxSessionLog_Mnemonic").charAt(0));
        jPanelSettingsContent.setToolTipText(RuntimeVars.startHtmlTag +
                                             RuntimeVars.getNativeLangString(
            "PanelTrafficAnomaly_jPanelSettingsContent_ToolTipText"));
        jPanelSettingsContent.setLayout(xYLayout10);
        jButtonSettingsCancel.setToolTipText(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jButtonSettingsCancel_ToolTipText"));
        jButtonSettingsCancel.setIcon(new ImageIcon(PanelLogSettings.class.getResource(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jButtonSettingsCancel_Icon"))));
        jButtonSettingsCancel.setMnemonic(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jButtonSettingsCancel_Mnemonic").charAt(0));
        jButtonSettingsCancel.setText(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jButtonSettingsCancel_Text"));
        jButtonSettingsCancel.addActionListener(new PanelTrafficAnomaly_jButtonSettingsCancel_actionAdapter(this));
        jButtonSettingsApply.setToolTipText(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jButtonSettingsApply_ToolTipText"));
        jButtonSettingsApply.setIcon(new ImageIcon(PanelLogSettings.class.getResource(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jButtonSettingsApply_Icon"))));
        jButtonSettingsApply.setMnemonic(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jButtonSettingsApply_Mnemonic").charAt(0));
        jButtonSettingsApply.setText(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jButtonSettingsApply_Text"));
        jButtonSettingsApply.addActionListener(new PanelTrafficAnomaly_jButtonSettingsApply_actionAdapter(this));
        jPanelSettingsBottom.setLayout(flowLayout7);
        flowLayout7.setAlignment(FlowLayout.RIGHT);
        flowLayout8.setAlignment(FlowLayout.LEFT);
        jPanelEnable.setLayout(flowLayout8);
        // The enable checkbox's action handler writes intoto.trafficAnomaly and then calls
        // frameMain.startBlinkSync.
        jCheckBoxEnable.setText(RuntimeVars.getNativeLangString("Enable_Traffic_Anomaly"));
        jCheckBoxEnable.addActionListener(new PanelTrafficAnomaly_jCheckBoxEnable_actionAdapter(this));
        // Assembly starts here. The indentation of the add calls below follows the container
        // nesting, not the code blocks.
        this.add(jTabbedPaneContent, BorderLayout.CENTER);
            jPanelTASummary.add(jPanelSummaryGraph, BorderLayout.CENTER);
            jPanelTASummary.add(jPanelSummaryStats, BorderLayout.SOUTH);
                // The summary table goes into a scroll pane placed at CENTER, with the refresh row
                // at SOUTH of the stats panel.
                jScrollPaneSummaryStats.getViewport().add(
                    jTableSummaryStats, new XYConstraints(1, 5, 510, 395));
                jPanelSummaryStats.add(jScrollPaneSummaryStats,
            BorderLayout.CENTER);
                jPanelSummaryStats.add(jPanel13, BorderLayout.SOUTH);
                    jPanel13.add(jPanel14, BorderLayout.EAST);
                        jPanel14.add(jButtonSummaryRefresh, null);
                            jPanel13.add(jPanel15, BorderLayout.WEST);
                        jPanel15.add(jLabelSummaryUpdate, null);
        jPanelProfileMain.add(jPanelProfile, BorderLayout.CENTER);
        // Profile tab, index 0.
        jTabbedPaneContent.add(jPanelProfileMain,
                               RuntimeVars.getNativeLangString(
                                   "PanelTrafficAnomaly_Profile"));
        jPanelReport.add(jPanel12, BorderLayout.CENTER);

        // The report form uses absolute XYLayout placement, so moving a box means editing its x,
        // y, width and height constraints here.
        jPanel17.add(jLabelSourceIP, new XYConstraints(5, 5, 153, -1));
        jPanel17.add(jLabelDestIP, new XYConstraints(5, 56, 153, -1));
        jPanel17.add(jComboBoxReportDestIP, new XYConstraints(30, 77, 137, -1));
        jPanel17.add(jComboBoxReportSourceIP,
                     new XYConstraints(30, 25, 137, -1));
        jPanelGraphType.add(jRadioButtonTypeStackedBar, null);
        jPanelGraphType.add(jRadioButtonTypePie, null);
        jPanelGraphType.add(jRadioButtonType3DColumns, null);
        // Right column of the report form, from top to bottom: sensors, services, then the IP
        // panel.
        jPanel12.add(jPanelSensors1, new XYConstraints(361, 119, 184, 117));
        jPanelSensors1.add(jScrollPane6, new XYConstraints(3, 0, 166, 90));
        jPanel12.add(jPanel17, new XYConstraints(363, 233, 181, 132));
        jScrollPane6.getViewport().add(jTableServiceName, null);
        jPanel12.add(jPanelSensors, new XYConstraints(359, 3, 184, 118));
            jPanelSensors.add(jScrollPane5, new XYConstraints(3, 0, 166, 90));
            jScrollPane5.getViewport().add(jTableSensorName, null);
        jPanel12.add(jPanel18, new XYConstraints(16, 3, 322, 62));
            jPanel18.add(jComboBoxReportType, new XYConstraints(8, 0, 294, -1));
        // Left column: report type on top and the scrollable time panel below it.
        jPanel12.add(jScrollPane1, new XYConstraints(17, 72, 322, 293));
                jScrollPane1.getViewport().add(jPanelTime, null);

        // Refresh and Generate sit at the bottom right of the report form.
        jPanelReport.add(jPanelBottom, BorderLayout.SOUTH);
            jPanelBottom.add(jButtonReportRefresh, null);
            jPanelBottom.add(jButtonGenerate, null);
        jPanel11.add(jRadioButtonDuration, null);
        jPanel11.add(jRadioButtonDate, null);
        // jPanelDuration is added here, and jPanelDate only when the date mode is chosen; the two
        // time panels are swapped in and out of jPanelTime rather than hidden.
        jPanelTime.add(jPanelDuration, null);
                    jPanelDate.add(jLabel2, new XYConstraints(6, 101, 279, 29));
                    jPanelDate.add(jSpinnerFSeconds, new XYConstraints(146, 22, 39, 19));
                    jPanelDate.add(jLabelFrom, new XYConstraints(5, 0, -1, -1));
                    jPanelDate.add(jComboBoxFMonth, new XYConstraints(39, -1, 59, 19));
                    jPanelDate.add(jSpinnerFDay, new XYConstraints(103, -1, 39, 19));
                    jPanelDate.add(jSpinnerFYear, new XYConstraints(146, -1, 75, 19));
                    jPanelDate.add(jSpinnerFHour, new XYConstraints(59, 22, 39, 19));
                    jPanelDate.add(jSpinnerFMinute, new XYConstraints(103, 22, 39, 19));
                    jPanelDate.add(jSpinnerTSeconds, new XYConstraints(146, 75, 39, 19));
                    jPanelDate.add(jLabelTo, new XYConstraints(8, 53, -1, -1));
                    jPanelDate.add(jComboBoxTMonth, new XYConstraints(39, 52, 59, 19));
                    jPanelDate.add(jSpinnerTDay, new XYConstraints(103, 52, 39, 19));
                    jPanelDate.add(jSpinnerTYear, new XYConstraints(146, 52, 72, 19));
                    jPanelDate.add(jSpinnerTHour, new XYConstraints(60, 75, 39, 19));
                    jPanelDate.add(jSpinnerTMinute, new XYConstraints(103, 75, 39, 19));
                    jPanelDuration.add(jRadioButton1Day, null);
                    jPanelDuration.add(jRadioButton7Days, null);
                    jPanelDuration.add(jRadioButton30Days, null);
                    jPanelDuration.add(jPanelCustomDuration, null);
                    jPanelTime.add(jPanel11, null);

        // Column order must match setStats, which adds the protocol, then index 0 of the stats row
        // (total), then index 1 (EST rows).
        modelSummaryStats.addColumn(RuntimeVars.getNativeLangString(
            "PanelTrafficAnomaly_modelSummaryStats_Protocol"));
        modelSummaryStats.addColumn(RuntimeVars.getNativeLangString(
            "PanelTrafficAnomaly_modelSummaryStats_Total"));
        modelSummaryStats.addColumn(RuntimeVars.getNativeLangString(
            "PanelTrafficAnomaly_modelSummaryStats_Current"));
        // The sensor id column must be added first, because the width-zero lines below and the
        // generate handler address it as column 0.
        modelSensor.addColumn
            (RuntimeVars.getNativeLangString(
            "PanelTrafficAnomaly_modelSensor_ID"));
        modelSensor.addColumn
            (RuntimeVars.getNativeLangString(
            "PanelTrafficAnomaly_modelSensor_SensorName"));
        modelService.addColumn(RuntimeVars.getNativeLangString(
            "PanelTrafficAnomaly_modelService_ServiceName"));
        // Min and max width 0, on both the table and its header column model, keep the id column
        // invisible and unresizable while its values stay readable.
        jTableSensorName.getColumnModel().getColumn(0).setMaxWidth(
            0);
        jTableSensorName.getColumnModel().getColumn(0).setMinWidth(
            0);
        jTableSensorName.getTableHeader().getColumnModel().
            getColumn(0).setMaxWidth(0);
        jTableSensorName.getTableHeader().getColumnModel().
            getColumn(0).setMinWidth(0);
        // Removing a child that is not present does nothing, and Container.add first detaches a
        // child that is already present, so these two calls leave exactly one jPanelDuration,
        // placed last.
        jPanelTime.remove(jPanelDate);
        jPanelTime.add(jPanelDuration);
        jPanelTime.updateUI();

        // Mode group: date or duration.
        buttonGroupTime.add(jRadioButtonDuration);
        buttonGroupTime.add(jRadioButtonDate);
        // Preset group; the custom-duration button joins it below, once its panel is laid out.
        buttonGroupTimeDuration.add(jRadioButton1Day);
        buttonGroupTimeDuration.add(jRadioButton7Days);
        buttonGroupTimeDuration.add(jRadioButton30Days);

        // jPanelOk is filled here but only attached to the panel by loadDataForSensors.
        jPanelOk.add(jButtonOk, null);

        // Day spinners accept 1..31 for every month. Calendar is lenient by default, so day 31 in
        // a 30-day month rolls over to the 1st of the next month when the bounds are built.
        SpinnerNumberModel modelfDay = new SpinnerNumberModel(1, 1, 31, 1);
        SpinnerNumberModel modeltDay = new SpinnerNumberModel(1, 1, 31, 1);
        jSpinnerFDay.setModel(modelfDay);
        jSpinnerTDay.setModel(modeltDay);

        // Year spinners accept 0..4000 and start at 2000, so the date mode starts far from the
        // current date until the user changes it.
        SpinnerNumberModel modelfYear = new SpinnerNumberModel(2000, 0, 4000, 1);
        SpinnerNumberModel modeltYear = new SpinnerNumberModel(2000, 0, 4000, 1);
        jSpinnerFYear.setModel(modelfYear);
        jSpinnerTYear.setModel(modeltYear);

        // Hours use 0..23 because the generate handler sets them through Calendar.HOUR_OF_DAY.
        SpinnerNumberModel modelfHour = new SpinnerNumberModel(0, 0, 23, 1);
        SpinnerNumberModel modeltHour = new SpinnerNumberModel(0, 0, 23, 1);
        jSpinnerFHour.setModel(modelfHour);
        jSpinnerTHour.setModel(modeltHour);

        SpinnerNumberModel modelfMin = new SpinnerNumberModel(0, 0, 59, 1);
        SpinnerNumberModel modeltMin = new SpinnerNumberModel(0, 0, 59, 1);
        jSpinnerFMinute.setModel(modelfMin);
        jSpinnerTMinute.setModel(modeltMin);

        SpinnerNumberModel modelfSec = new SpinnerNumberModel(0, 0, 59, 1);
        SpinnerNumberModel modeltSec = new SpinnerNumberModel(0, 0, 59, 1);
        jSpinnerFSeconds.setModel(modelfSec);
        jSpinnerTSeconds.setModel(modeltSec);

        // 1..100000 units; with MONTH that reaches far back, and the window length comes from the
        // two Calendar times, not from a fixed unit size.
        SpinnerNumberModel modelCustomDuration = new SpinnerNumberModel(1, 1, 100000, 1);
        jSpinnerCustomDuration.setModel(modelCustomDuration);

        // Custom row layout: radio button at x 0, count spinner at 83, unit combo at 150.
        jPanelCustomDuration.add(jComboBoxCustomDuration, new XYConstraints( 150, 0, 122, 24));
        jPanelCustomDuration.add(jRadioButtonCustomDuration, new XYConstraints( 0, 0, 78, -1));
        jPanelCustomDuration.add(jSpinnerCustomDuration, new XYConstraints( 83, 0, 56, 24));
        // Joining this group means choosing custom deselects the 1, 7 and 30 day buttons, and the
        // item listener then disables nothing until another preset takes the selection.
        buttonGroupTimeDuration.add(jRadioButtonCustomDuration);

        // Settings tab, index 1; jTabbedPaneContent_mouseClicked uses that index to decide whether
        // to reload settings or the profile.
        jTabbedPaneContent.add( jPanelSettings, RuntimeVars.getNativeLangString("PanelTrafficAnomaly_Settings") );
        // Hides the chart type chooser.
        jPanelGraphType.setVisible(false);
            // Settings form: the session log, service filter and URI filter checkboxes, each
            // filter with its "not in list" action combo, and Cancel and Apply at the bottom.
            jPanelSettings.add(jPanelSettingsContent, BorderLayout.CENTER);
                jPanelSettingsContent.add(jLabelURINotList, new XYConstraints(90, 181, 354, 24));
                jPanelSettingsContent.add(jCheckBoxSessionLog, new XYConstraints(47, 51, 416, -1));
                jPanelSettingsContent.add(jCheckBoxFilterCheck, new XYConstraints(47, 90, 400, -1));
                jPanelSettingsContent.add(jLabelTSNotList, new XYConstraints(90, 119, 354, 24));
                jPanelSettingsContent.add(jCheckBoxURICheck, new XYConstraints(47, 156, 393, -1));
                jPanelSettingsContent.add(jComboBoxURINotList, new XYConstraints(454, 179, 122, 24));
                jPanelSettingsContent.add(jComboBoxTSNotList, new XYConstraints(452, 117, 122, 24));
            jPanelSettings.add(jPanelSettingsBottom, BorderLayout.SOUTH);
        jPanelSettingsBottom.add(jButtonSettingsCancel, null);
        jPanelSettingsBottom.add(jButtonSettingsApply, null);
        // The enable bar sits above the tabs at NORTH, so it stays visible on every tab.
        this.add(jPanelEnable, BorderLayout.NORTH);
        jPanelEnable.add(jCheckBoxEnable, null);
        // The session log checkbox is hidden, but loadDataForTrafficSettings and
        // saveDataForTrafficSettings still read and write intoto.sessionlogging through it.
        jCheckBoxSessionLog.setVisible(false);
    }

    /**
     * Syncs the enable checkbox with the stored flag, then reloads the profile view. Any exception
     * is printed, and the cursor is reset either way; this method never sets the busy cursor
     * itself.
     */
    public void loadData() {
        try {
            // Only the text "true", ignoring case, enables the checkbox; a missing key defaults to
            // "false", and any other value leaves it unchecked.
            if (GlobalOptions.GlobalProp.getProperty("intoto.trafficAnomaly",
                "false").compareToIgnoreCase("true") == 0) {
                jCheckBoxEnable.setSelected(true);
            } else {
                jCheckBoxEnable.setSelected(false);
            }
            // The profile reload runs after the checkbox sync, so an exception from it does not
            // undo the checkbox state.
            jPanelProfile.loadData();
        } catch (Exception exe) {
            exe.printStackTrace();
        }
        // Reset outside the try, so a failed load never leaves the busy cursor showing.
        RuntimeVars.setDefaultCursor();

    }

    /**
     * Refills the sensor table from RuntimeVars.getSensors, selects every row, and attaches the OK
     * button bar. With no sensors the table stays empty and the generate handler adds no SensorID
     * clause.
     */
    public void loadDataForSensors() {
        try {
            RuntimeVars.setBusyCursor();
            // Clears old rows so repeated refreshes do not duplicate sensors.
            modelSensor.setRowCount(0);
            SimpleObject[] sensors = RuntimeVars.getSensors();
            // Walks the array from the last element to the first, so the table lists sensors in
            // reverse array order.
            for (int i = (sensors.length - 1); i >= 0; i--) {
                Vector row = new Vector();
                row.add(sensors[i].getId() + "");
                row.add(sensors[i].getName());
                modelSensor.addRow(row);
            }
            // Select all, so that a report built without touching the table covers every sensor.
            jTableSensorName.selectAll();
            ListSelectionModel rowSM = jTableSensorName.getSelectionModel();
            rowSM.setLeadSelectionIndex(0);
            jTableSensorName.setSelectionModel(rowSM);
            this.updateUI();
            // Adding jPanelOk again on a later call first detaches it, so repeated refreshes keep
            // one OK bar at SOUTH.
            this.add(jPanelOk, BorderLayout.SOUTH);
        } catch (Exception exe) {
            exe.printStackTrace();
        }
        // Reset outside the try, so the cursor is restored after both success and failure.
        RuntimeVars.setDefaultCursor();

    }

    /**
     * Rebuilds the summary tab: gets the protocol list, counts rows per protocol, builds one
     * per-second time series per protocol, draws them as a line graph, fills the stats table and
     * stamps the update label. Any exception is caught by the outer handler, which skips the rest
     * of the refresh but still resets the cursor.
     */
    public void loadDataForSummary() {
        try {
            RuntimeVars.setBusyCursor();
            GlobalOptions.GlobalLog.info(
                "Loading the past 12 hours (50k max) TA Summary...");
            // The same where text feeds both the category query and the data query, so every
            // counted protocol can be found in the category list.
            String where = DatabaseQueryBuilder.
                queryForPanelTrafficAnomalyLoadDataForSummaryWhere(12);
            // Twelve hours in milliseconds: 60 * 60 * 12 * 1000 = 43,200,000, which still fits in
            // int arithmetic before widening to long.
            long timeInterval = 60 * 60 * 12 * 1000;
            long now = new Date().getTime();
            int numOfBars = 10;
            modelSummaryStats.setRowCount(0);
            DatabaseAccess dbAccess = new DatabaseAccess();
            // buildCategoryList returns null when it cannot connect or the query fails; the
            // categories.length on the next line then throws, and the outer catch ends the refresh
            // with the old graph still showing.
            String[] categories = buildCategoryList(where);
            // Per protocol, slot 0 counts every matched row (the Total column) and slot 1 counts
            // rows whose TCPState contains EST (the Current column).
            int[][] categoryStats = new int[categories.length][2];
            // Create the 2D values set
            TimeSeries[] series = new TimeSeries[categories.length];
            for (int i = 0; i < categories.length; i++) {
                // Series are keyed by category name with one-second periods, in the same order as
                // categories, so idxProto indexes both series and categoryStats.
                series[i] = new TimeSeries(categories[i], Second.class);
                categoryStats[i][0] = 0;
                categoryStats[i][1] = 0;
            }
            // Retrieve data from database and Count
            if (dbAccess.connect()) {
                // The data query is only run after a successful connect; if connect fails, every
                // series stays empty and every count stays zero, and the empty graph and zero
                // table are still drawn.
                String query = "";
                query = DatabaseQueryBuilder.
                    queryForPanelTrafficAnomalyLoadDataForSummary(where);
                GlobalOptions.GlobalLog.info("TA Summary data query is:" +
                                             query);
                try {
                    // Only SQLException is caught at this level; other runtime errors go to the
                    // outer catch and abort the drawing.
                    ResultSet r = dbAccess.executeQuery(query);
                    while (r.next()) {
                        long lastlogtime = r.getTimestamp("LastLogTime").
                            getTime();
                        String tmpProtocol = r.getString("Protocol");
                        // Protocol names are matched without regard to case; rows whose protocol
                        // is not in the list are skipped and counted nowhere.
                        int idxProto = findIndex(tmpProtocol, categories);
                        if (idxProto == -1) {
                            continue;
                        }
                        if (idxProto != -1) { // Active connection
                            // Every matched row adds one to the total, whatever its TCP state.
                            categoryStats[idxProto][0]++;
                        }
                        // A substring test, so any state text containing EST counts. A null
                        // TCPState throws outside the SQLException handler, so the outer catch
                        // ends the whole refresh.
                        if (r.getString("TCPState").indexOf("EST") != -1
                            && idxProto != -1) { // Established connection
                            categoryStats[idxProto][1]++;
                        }
                        // LastLogTime is turned into Calendar fields in the default time zone to
                        // build a JFreeChart Second.
                        Calendar c = Calendar.getInstance();
                        c.setTime(r.getTimestamp("LastLogTime"));

                        // Calendar months are zero-based while Second takes 1 to 12, hence the +
                        // 1; a row logged in March gives Calendar.MONTH 2 and month 3 here.
                        Second ms = new Second(c.get(Calendar.SECOND),
                                               c.get(Calendar.MINUTE),
                                               c.get(Calendar.HOUR_OF_DAY),
                                               c.get(Calendar.DATE),
                                               1 + c.get(Calendar.MONTH),
                                               c.get(Calendar.YEAR));
                        // The second just before this row; it is set to zero further down unless
                        // it already has a value.
                        Second secondBefore = (Second) ms.previous();
                        // TimeSeries.add throws on a period already present, so add is used only
                        // on an empty series and addOrUpdate otherwise. A second row in the same
                        // second replaces the earlier TraCount instead of adding to it.
                        if (series[idxProto].getItemCount() > 0) {
                            // getNextTimePeriod is the second after the latest item, and next()
                            // moves one more: with the latest point at second t, secondExtreme is
                            // t + 2.
                            Second secondExtreme = (Second) series[idxProto].
                                getNextTimePeriod().next();
                            // When the new row falls exactly on t + 2, no zero marker is needed
                            // and only the value is written.
                            if (ms.getStart().equals(secondExtreme.getStart())) {
                                series[idxProto].addOrUpdate(ms,
                                    r.getDouble("TraCount"));
                            } else {
                                // Otherwise the value is written and a zero is placed at t + 2, so
                                // the line drops to zero after a burst instead of joining distant
                                // points.
                                series[idxProto].addOrUpdate(ms,
                                    r.getDouble("TraCount"));
                                // Trace: points at t and at t + 10 give t-1:0, t:c1, t+2:0, t+9:0,
                                // t+10:c2, so each count appears as a spike.
                                series[idxProto].addOrUpdate(secondExtreme, 0.0);
                            }
                        } else {
                            // On an empty series a plain add is safe because no period can collide
                            // yet.
                            series[idxProto].add(ms, r.getDouble("TraCount"));
                        }
                        // The zero one second earlier is only added when that second is empty, so
                        // an earlier real value or marker is never overwritten.
                        if (series[idxProto].getValue(secondBefore) == null) {
                            series[idxProto].add(secondBefore, 0.0);
                        }
                    } // while
                    // Results are closed and the connection dropped only on the success path
                    // inside this try.
                    r.close();
                    dbAccess.disconnect();
                } catch (SQLException ex) {
                    // On a query error the counts gathered so far are kept and still drawn.
                    ex.printStackTrace();
                }
            }
            // Draw on the graph panel
            jPanelSummaryGraph.removeAll();
            // The graph panel is cleared and reset each time, so each refresh shows one chart.
            jPanelSummaryGraph.setLayout(borderLayout10);
            jPanelSummaryGraph.setBackground(Color.white);
            // GraphUtils.setBounderies receives the series together with the current time and the
            // 12-hour window, and its result replaces the local series array before drawing.
            series = GraphUtils.setBounderies(series, new Date(now),
                                                  timeInterval);
            JPanel chartPanel =
                GraphUtils.drawLineGraphPrioritiesUsingTimeSeries(categories,
                series,
                RuntimeVars.getNativeLangString("Time"),
                RuntimeVars.getNativeLangString("No_of_Connections"),
                true, 150, 300, false);
            // The chart panel fills the graph area; the stats table sits below it at SOUTH of the
            // summary tab.
            jPanelSummaryGraph.add(chartPanel, BorderLayout.CENTER);
            // Set the table stats
            this.setStats(categoryStats, categories);
            // The update stamp is formatted with the intoto.dateFormat property, or the default
            // pattern shown when the key is missing.
            jLabelSummaryUpdate.setText(RuntimeVars.getNativeLangString(
                "PanelTrafficAnomaly_jLabelSummaryUpdate_Text") + ": " +
                                        GlobalOptions.easyDateFormat(GlobalOptions.GlobalProp.getProperty("intoto.dateFormat", "yyyy.MM.dd 'at' hh:mm:ss z")));
            // updateUI on both panels makes the new chart and table appear without a resize.
            jPanelSummaryGraph.updateUI();
            jPanelTASummary.updateUI();
        } catch(Exception exe) {
            exe.printStackTrace();
        }
        // Reset after the catch, so a failed refresh still restores the cursor.
        RuntimeVars.setDefaultCursor();
    }

    /**
     * Copies the five settings from GlobalProp into the settings tab. The values are trimmed; a
     * flag counts as off only when it is exactly "0", so any other text, such as "yes", shows as
     * checked.
     */
    void loadDataForTrafficSettings() {
        // Manage other boolean properties
        if (GlobalOptions.GlobalProp.getProperty("intoto.sessionlogging", "0").
            trim().equals("0")) {
            // Session logging defaults to "0", so it is off when the key is missing, while both
            // filter checks default to "1" and are on.
            this.jCheckBoxSessionLog.setSelected(false);
        } else {
            this.jCheckBoxSessionLog.setSelected(true);
        }
        // Service filter flag; unlike session logging it is treated as on when the key is absent.
        if (GlobalOptions.GlobalProp.getProperty("intoto.servicefiltercheck", "1").
            trim().equals("0")) {
            this.jCheckBoxFilterCheck.setSelected(false);
        } else {
            this.jCheckBoxFilterCheck.setSelected(true);
        }
        try {
            // The stored index picks the action: "2" selects Block. Text that is not a number
            // fails in parseInt, and an index outside -1..2 makes setSelectedIndex throw; both are
            // logged and leave the previous selection.
            jComboBoxTSNotList.setSelectedIndex(Integer.parseInt(GlobalOptions.GlobalProp.getProperty("intoto.servicenotinlist", "0").trim()));
        } catch (Exception exe) {
            exe.printStackTrace();
            GlobalOptions.GlobalLog.severe("Filter action loading failed");
        }
        if (GlobalOptions.GlobalProp.getProperty("intoto.urifiltercheck", "1").
            trim().equals("0")) {
            this.jCheckBoxURICheck.setSelected(false);
        } else {
            this.jCheckBoxURICheck.setSelected(true);
        }
        try {
            jComboBoxURINotList.setSelectedIndex(Integer.parseInt(GlobalOptions.GlobalProp.getProperty("intoto.urinotinlist", "0").trim()));
        } catch (Exception exe) {
            exe.printStackTrace();
            GlobalOptions.GlobalLog.severe("URI action loading failed");
        }
        // Enable or disable the relevant setting objects
        jCheckBoxFilterCheck_actionPerformed(null);
        // The two handlers are called with null because setSelected fires item events only on a
        // real change; calling them directly syncs the enabled state of each label and combo even
        // when the checkbox did not change.
        jCheckBoxURICheck_actionPerformed(null);
    }

    /**
     * Writes the five settings back as text ("1" or "0" for flags, the combo index for actions),
     * then saves the whole property store. It is the inverse of loadDataForTrafficSettings, so the
     * two must change key names and encodings together.
     */
    void saveDataForTrafficSettings() {
        if (this.jCheckBoxSessionLog.isSelected()) {
            GlobalOptions.GlobalProp.setProperty("intoto.sessionlogging", "1");
        } else {
            GlobalOptions.GlobalProp.setProperty("intoto.sessionlogging", "0");
        }
        if (this.jCheckBoxFilterCheck.isSelected()) {
            GlobalOptions.GlobalProp.setProperty("intoto.servicefiltercheck",
                                                 "1");
        } else {
            GlobalOptions.GlobalProp.setProperty("intoto.servicefiltercheck",
                                                 "0");
        }
        // The index is stored, not the label text; with no selection getSelectedIndex is -1 and
        // "-1" is stored, which reloads as no selection.
        GlobalOptions.GlobalProp.setProperty("intoto.servicenotinlist",
                                             jComboBoxTSNotList.getSelectedIndex() + "");
        if (this.jCheckBoxURICheck.isSelected()) {
            GlobalOptions.GlobalProp.setProperty("intoto.urifiltercheck", "1");
        } else {
            GlobalOptions.GlobalProp.setProperty("intoto.urifiltercheck", "0");
        }
        GlobalOptions.GlobalProp.setProperty("intoto.urinotinlist",
                                             jComboBoxURINotList.
                                             getSelectedIndex() + "");
        // Everything is set in memory first and persisted by this one call.
        GlobalOptions.saveProperties();
    }

    /**
     * Reloads the summary, the same action as the refresh button.
     */
    void jButton8_actionPerformed(ActionEvent e) {
        loadDataForSummary();
    }

    /**
     * Linear search of the protocol list; returns the first position whose text equals tmpStr
     * ignoring case, or -1.
     */
    private int findIndex(String tmpStr, String[] list) {
        for (int idx = 0; idx < list.length; idx++) {
            // equalsIgnoreCase with a null argument returns false, so a null protocol from the
            // database yields -1 and the caller skips that row.
            if (list[idx].equalsIgnoreCase(tmpStr)) {
                return idx;
            }
        }
        return -1; // Not found
    }

    /**
     * Replaces every row of the summary model with one row per protocol: name, total count, EST
     * count. results must have at least as many rows as protocols, each with two entries, or the
     * loop throws. Returns the same shared model the table displays.
     */
    public GTableModel setStats(int[][] results, String[] protocols) {
        modelSummaryStats.setRowCount(0);
        // Counts are added as text, so the table sorts or compares them as strings if it does so
        // at all.
        for (int proidx = 0; proidx < protocols.length; proidx++) {
            Vector row = new Vector();
            row.add(protocols[proidx]);
            row.add(results[proidx][0] + "");
            row.add(results[proidx][1] + "");
            modelSummaryStats.addRow(row);
        }
        return modelSummaryStats;
    }

    /**
     * Summary refresh button handler; reloads the whole 12-hour summary.
     */
    void jButtonRefresh_actionPerformed(ActionEvent e) {
        loadDataForSummary();
    }

    void jButtonTraSumClose_actionPerformed(ActionEvent e) {
    }

    /**
     * Only a double click opens the detail; single clicks just change the selection.
     */
    void jTableSummaryStats_mouseClicked(MouseEvent e) {
        if (e.getClickCount() == 2) {
            graphPopup();
        }
    }

    public void graphPopup() {
        int rowSelected = jTableSummaryStats.getSelectedRow();
        if (rowSelected != -1) {
            String valueAt = (String) jTableSummaryStats.getValueAt(rowSelected,
                0);
        }
    }

    /**
     * The space key is the keyboard equivalent of the double click.
     */
    void jTableSummaryStats_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_SPACE) {
            graphPopup();
        }
    }

    /**
     * Creates a fresh DialogTAInAddEdit on each call and shows it.
     */
    void jButton6_actionPerformed(ActionEvent e) {
        DialogTAInAddEdit diaTAAdd = new DialogTAInAddEdit();
        diaTAAdd.setVisible(true);
    }

    /**
     * Swaps the duration panel for the date panel. The isSelected check skips the swap when the
     * event leaves the button unselected, and updateUI makes the change show at once.
     */
    void jRadioButtonDate_actionPerformed(ActionEvent e) {
        if (jRadioButtonDate.isSelected()) {
            jPanelTime.remove(jPanelDuration);
            jPanelTime.add(jPanelDate);
            jPanelTime.updateUI();
        }
    }

    /**
     * The reverse swap, back to the duration panel; removing a panel that is not present does
     * nothing.
     */
    void jRadioButtonDuration_actionPerformed(ActionEvent e) {
        if (jRadioButtonDuration.isSelected()) {
            jPanelTime.remove(jPanelDate);
            jPanelTime.add(jPanelDuration);
            jPanelTime.updateUI();
        }
    }

    /**
     * Refills the source IP combo: Any first, then each sourceip value from the query. If connect
     * fails, the combo keeps its old items; only SQLException is caught, so another error would
     * skip the cursor reset.
     */
    void initjComboBoxReportSource() {
        try {
            RuntimeVars.setBusyCursor();
            DatabaseAccess dbAccess = new DatabaseAccess();
            String query = DatabaseQueryBuilder.queryForPanelTrafficAnomalyInitJComboBoxReportSource();
            // Items are cleared only after a successful connect and query, so a failed connect
            // leaves the previous list intact.
            if (dbAccess.connect()) {
                GlobalOptions.GlobalLog.info("Query = " + query);
                ResultSet r = dbAccess.executeQuery(query);
                jComboBoxReportSourceIP.removeAllItems();
                // Any must stay the first item and keep this exact text, since the generate
                // handler compares the selection with the literal Any.
                jComboBoxReportSourceIP.addItem("Any");
                while (r.next()) {
                    jComboBoxReportSourceIP.addItem(r.getString("sourceip"));
                }
                r.close();
            }
            // Called whether or not connect succeeded.
            dbAccess.disconnect();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        RuntimeVars.setDefaultCursor();
    }

    /**
     * Runs the category query for the given where text and returns the Protocol column of each
     * row, in result order. Returns null when the connection fails or the query throws
     * SQLException, and an empty array when there are no rows, so callers must tell these apart.
     */
    public static String[] buildCategoryList(String where) {
        // Stays null unless the query completes.
        String[] categoryStr = (String[]) null;
        String query = DatabaseQueryBuilder.queryForPanelTrafficAnomalyBuildCategoryList(where);
        DatabaseAccess dbAccess = new DatabaseAccess();
        Vector catVec = new Vector();
        // Get the categories
        if (dbAccess.connect()) {
            // Declared outside the try but only assigned inside it.
            ResultSet r = (ResultSet) null;
            try {
                r = dbAccess.executeQuery(query);
                while (r.next()) {
                    catVec.add(r.getString("Protocol"));
                }
                // Sized after the loop, so the array length equals the number of rows read.
                categoryStr = new String[catVec.size()];
                // Convert from vector to array
                for (int idx = 0; idx < catVec.size(); idx++) {
                    categoryStr[idx] = catVec.elementAt(idx).toString();
                }
                // Success path; reaching the final return means connect failed or a SQLException
                // was caught, and the result is then null.
                return categoryStr;
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }
        return categoryStr;
    }

    /**
     * Same pattern as buildCategoryList, reading the SourceIP column: null on a failed connect or
     * SQLException, an empty array when there are no rows.
     */
    public static String[] buildSourceIPList(String where) {
        String[] sourceIPStr = (String[]) null;
        String query = DatabaseQueryBuilder.queryForPanelTrafficAnomalyBuildSourceIPList(where);
        DatabaseAccess dbAccess = new DatabaseAccess();
        Vector ipVec = new Vector();
        // Get the source IPs
        if (dbAccess.connect()) {
            ResultSet r = (ResultSet) null;
            try {
                r = dbAccess.executeQuery(query);
                while (r.next()) {
                    ipVec.add(r.getString("SourceIP"));
                }
                // Sized from the collected rows, so duplicates returned by the query are kept.
                sourceIPStr = new String[ipVec.size()];
                // Convert from vector to array
                for (int idx = 0; idx < ipVec.size(); idx++) {
                    sourceIPStr[idx] = ipVec.elementAt(idx).toString();
                }
                return sourceIPStr;
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }
        // Null here means the list could not be read, as opposed to an empty result.
        return sourceIPStr;
    }

    /**
     * Fills the service table from the profile category query, one protocol per row, and selects
     * every row so a report covers all services by default. All exceptions are caught, so the
     * cursor is always reset.
     */
    void initjComboBoxServiceName() {
        try {
            RuntimeVars.setBusyCursor();
            // Clears the model first; if the connect then fails, the table stays empty and no
            // Protocol clause is built.
            modelService.setRowCount(0);
            DatabaseAccess dbAccess = new DatabaseAccess();
            String query = DatabaseQueryBuilder.queryForPanelTAProfileBuildCategoryList();
            // Tracks whether any row was read, so the lead selection is only set when row 0
            // exists.
            boolean listEmpty = true;
            if (dbAccess.connect()) {
                GlobalOptions.GlobalLog.info("Query = " + query);
                ResultSet r = dbAccess.executeQuery(query);
                while (r.next()) {
                    Vector row = new Vector();
                    row.add(r.getString("Protocol"));
                    modelService.addRow(row);
                    if (listEmpty) {
                        listEmpty = false;
                    }
                }
                r.close();
            }
            dbAccess.disconnect();
            // Selects every row, making all services part of the default report filter.
            jTableServiceName.selectAll();
            // On an empty table, a lead index of 0 would point at a missing row, so that step is
            // skipped.
            if (!listEmpty) {
                ListSelectionModel rowSM = jTableServiceName.
                    getSelectionModel();
                rowSM.setLeadSelectionIndex(0);
                jTableServiceName.setSelectionModel(rowSM);
            }
        } catch (Exception exe) {
            exe.printStackTrace();
        }
        RuntimeVars.setDefaultCursor();
    }

    /**
     * Destination IP counterpart of initjComboBoxReportSource, reading the destip column, with Any
     * as the first item.
     */
    void initjComboBoxReportDest() {
        try {
            RuntimeVars.setBusyCursor();
            DatabaseAccess dbAccess = new DatabaseAccess();
            String query = DatabaseQueryBuilder.queryForPanelTrafficAnomalyInitJComboBoxReportDest();
            if (dbAccess.connect()) {
                GlobalOptions.GlobalLog.info("Query = " + query);
                ResultSet r = dbAccess.executeQuery(query);
                // Old items are cleared only after the query succeeds, so a failed connect keeps
                // the previous list.
                jComboBoxReportDestIP.removeAllItems();
                jComboBoxReportDestIP.addItem("Any");
                while (r.next()) {
                    jComboBoxReportDestIP.addItem(r.getString("destip"));
                }
                r.close();
            }
            dbAccess.disconnect();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        RuntimeVars.setDefaultCursor();
    }

    /**
     * Builds the inputs for a report graph: a time window in milliseconds, the window end (now),
     * from and to SQL comparison fragments, and a where fragment from the sensor, IP and service
     * selections. It then calls the generator picked by the report type index. Any exception is
     * printed and the cursor reset; an inverted date range shows a dialog and returns early.
     */
    void jButtonGenerate_actionPerformed(ActionEvent e) {
        try {
            RuntimeVars.setBusyCursor();
            // Clauses are appended as text; the sensor clause carries no leading AND, but every
            // later clause does, and a leading AND is stripped further down.
            String where = "";
            // Default window of one day, 86,400,000 ms. The 1-day, 7-day and custom branches set it
            // explicitly; the date branch replaces it with the chosen span.
            long timeInterval = 60 * 60 * 24 * 1000;
            // End of the window for the duration branches; the date branch replaces it with the
            // later of its two bounds.
            long now = new Date().getTime();
            String fromTime = "";
            String toTime = "";
            // In duration mode the preset branches leave toTime empty and get fromTime from the
            // query builder, while the custom branch builds both bounds itself.
            if (jRadioButtonDuration.isSelected()) {
                // Seven days: 86,400,000 * 7 = 604,800,000 ms, still inside int range.
                if (jRadioButton7Days.isSelected()) {
                    fromTime = DatabaseQueryBuilder.queryForPanelTrafficAnomalyjButtonActionPerformedDateSub(7);
                    toTime = "";
                    timeInterval = 60 * 60 * 24 * 1000 * 7;
                } else if (jRadioButton1Day.isSelected()) {
                    // One day: 86,400,000 ms.
                    fromTime = DatabaseQueryBuilder.queryForPanelTrafficAnomalyjButtonActionPerformedDateSub(1);
                    toTime = "";
                    timeInterval = 60 * 60 * 24 * 1000 * 1;
                } else if (jRadioButtonCustomDuration.isSelected()) {
                    // Both calendars start at the current time; only cFrom is moved back, so the
                    // window always ends now.
                    Calendar cFrom = Calendar.getInstance();
                    Calendar cTo = Calendar.getInstance();
                    // The item text is the looked-up text for SECOND, so this literal test matches
                    // only when that lookup returns SECOND itself; the index tests that follow
                    // handle the same unit either way.
                    if (jComboBoxCustomDuration.getSelectedItem().equals("SECOND")) {
                        cFrom.add(Calendar.SECOND, -1 * Integer.parseInt( jSpinnerCustomDuration.getValue()+"") );
                    } else if( jComboBoxCustomDuration.getSelectedIndex() == 0) {
                        cFrom.add(Calendar.SECOND, -1 * Integer.parseInt( jSpinnerCustomDuration.getValue()+"") );
                    } else if( jComboBoxCustomDuration.getSelectedIndex() == 1) {
                        cFrom.add(Calendar.MINUTE, -1 * Integer.parseInt( jSpinnerCustomDuration.getValue()+"") );
                    } else if( jComboBoxCustomDuration.getSelectedIndex() == 2) {
                        cFrom.add(Calendar.HOUR_OF_DAY, -1 * Integer.parseInt( jSpinnerCustomDuration.getValue()+"") );
                    } else if( jComboBoxCustomDuration.getSelectedIndex() == 3) {
                        cFrom.add(Calendar.DATE, -1 * Integer.parseInt( jSpinnerCustomDuration.getValue()+"") );
                    } else if( jComboBoxCustomDuration.getSelectedIndex() == 4) {
                        cFrom.add(Calendar.MONTH, -1 * Integer.parseInt( jSpinnerCustomDuration.getValue()+"") );
                    } else {
                        // Any other index, such as -1 with no selection, falls back to minutes.
                        cFrom.add(Calendar.MINUTE, -1 * Integer.parseInt( jSpinnerCustomDuration.getValue()+"") );
                    }
                    // Each bound is a comparison operator followed by the timestamp text from
                    // DatabaseAccess.formatTimeStamp, ready to follow a time column in the
                    // generator's query.
                    fromTime = " >= " + DatabaseAccess.formatTimeStamp( new Timestamp( cFrom.getTime().getTime() ) );
                    toTime = " <= " + DatabaseAccess.formatTimeStamp( new Timestamp( cTo.getTime().getTime() ) );
                    // The window is measured from the two calendars, so a custom count of 90
                    // MINUTE gives 90 * 60,000 = 5,400,000 ms, while MONTH windows vary with
                    // calendar month lengths.
                    timeInterval = cTo.getTime().getTime() - cFrom.getTime().getTime();
                } else {
                    // 30 days. The 60L literal forces long arithmetic: 2,592,000,000 ms exceeds
                    // Integer.MAX_VALUE, so int arithmetic would wrap to -1,702,967,296.
                    fromTime = DatabaseQueryBuilder.queryForPanelTrafficAnomalyjButtonActionPerformedDateSub(30);
                    toTime = "";
                    // LIMITATION: January has 31 days, February has 28 days. All 30 days assumed
                    timeInterval = 60L * 60 * 24 * 30 * 1000;
                }
            } else {
                // Date mode: both calendars start from now and have each field overwritten.
                // Milliseconds are not set, so both bounds keep the current millisecond, and
                // lenient resolution happens when getTime is first called, so the order of the set
                // calls does not matter.
                Calendar cFrom = Calendar.getInstance();
                Calendar cTo = Calendar.getInstance();
                // Set the month
                int fMonth = jComboBoxFMonth.getSelectedIndex();
                // The combo index is used directly as the zero-based Calendar month.
                cFrom.set(Calendar.MONTH, fMonth);
                int tMonth = jComboBoxTMonth.getSelectedIndex();
                cTo.set(Calendar.MONTH, tMonth);
                // Set the date
                int fDay = Integer.parseInt(jSpinnerFDay.getValue() + "");
                // Day values up to 31 are accepted for every month; lenient resolution moves an
                // impossible day into the following month.
                cFrom.set(Calendar.DATE, fDay);
                int tDay = Integer.parseInt(jSpinnerTDay.getValue() + "");
                cTo.set(Calendar.DATE, tDay);
                // Set the year
                int fYear = Integer.parseInt(jSpinnerFYear.getValue() + "");
                cFrom.set(Calendar.YEAR, fYear);
                int tYear = Integer.parseInt(jSpinnerTYear.getValue() + "");
                cTo.set(Calendar.YEAR, tYear);
                // Set the hour
                int fHour = Integer.parseInt(jSpinnerFHour.getValue() + "");
                cFrom.set(Calendar.HOUR_OF_DAY, fHour);
                // Set the minute
                int fMin = Integer.parseInt(jSpinnerFMinute.getValue() + "");
                cFrom.set(Calendar.MINUTE, fMin);
                // Set the second
                int fSec = Integer.parseInt(jSpinnerFSeconds.getValue() + "");
                cFrom.set(Calendar.SECOND, fSec);
                // Set the hour
                int tHour = Integer.parseInt(jSpinnerTHour.getValue() + "");
                cTo.set(Calendar.HOUR_OF_DAY, tHour);
                // Set the minute
                int tMin = Integer.parseInt(jSpinnerTMinute.getValue() + "");
                cTo.set(Calendar.MINUTE, tMin);
                // Set the second
                int tSec = Integer.parseInt(jSpinnerTSeconds.getValue() + "");
                cTo.set(Calendar.SECOND, tSec);

                // A from bound later than the to bound shows the invalid range dialog, resets the
                // cursor and returns without generating anything; equal bounds are allowed.
                if (cFrom.getTime().after(cTo.getTime())) {
                    new DialogOk(RuntimeVars.frameMain,
                                 RuntimeVars.getNativeLangString("Invalid_Date_Range") + "...",
                                 RuntimeVars.getNativeLangString("Invalid_Date_Range_Text"),
                                 true).setVisible(true);
                    // The early return bypasses the reset at the end of the method, so the cursor
                    // is reset here.
                    RuntimeVars.setDefaultCursor();
                    return;
                }

                // Both bounds are inclusive, using >= and <=.
                fromTime = " >= " + DatabaseAccess.formatTimeStamp(new java.sql.Timestamp(cFrom.getTime().getTime()));
                toTime = " <= " + DatabaseAccess.formatTimeStamp(new java.sql.Timestamp(cTo.getTime().getTime()));
                // The window is to minus from and ends at the to bound: from 10:00:00 to 12:30:00
                // on the same day gives 9,000,000 ms with now set to the to time.
                if (cTo.getTime().getTime() > cFrom.getTime().getTime()) {
                    timeInterval = cTo.getTime().getTime() - cFrom.getTime().getTime();
                    now = cTo.getTime().getTime();
                } else {
                    // After the range check this branch runs only for equal bounds, giving a
                    // zero-length window that ends at the from time.
                    timeInterval = cFrom.getTime().getTime() - cTo.getTime().getTime();
                    now = cFrom.getTime().getTime();
                }
            }
            // Each selected sensor row adds one SensorID condition, all ORed inside one pair of
            // parentheses; the id comes from the hidden column 0.
            int[] selectedCols = jTableSensorName.getSelectedRows();
            if (selectedCols.length > 0) {
                // The sensor clause opens the where text and has no AND, since it is always the
                // first clause added.
                String strSensor = " ";
                strSensor += " ( ";
                String or = "";
                for (int i = 0; i < selectedCols.length; i++) {
                    strSensor += or +
                                 " SensorID = " +
                                 DatabaseAccess.formatString((String)
                        jTableSensorName.getValueAt(selectedCols[i], 0));
                    // The separator is empty for the first condition and OR for every later one,
                    // so two selected ids give ( SensorID = a OR SensorID = b ).
                    or = " OR ";
                }
                strSensor += " ) ";
                where += strSensor;
            }

            // ip addresses
            if ( jComboBoxReportDestIP.getSelectedItem() != null && !((String)jComboBoxReportDestIP.getSelectedItem()).equals("Any")) {
                where = where + " AND DestIP=" + DatabaseAccess.formatString((String) jComboBoxReportDestIP.getSelectedItem()) + " ";
            }
            // As with the destination check above, no selection or Any adds nothing, and any other
            // text, typed or picked, becomes an equality test through formatString.
            if ( jComboBoxReportSourceIP.getSelectedItem() != null && !((String)jComboBoxReportSourceIP.getSelectedItem()).equals("Any")) {
                where = where + " AND SourceIP=" + DatabaseAccess.formatString((String) jComboBoxReportSourceIP.getSelectedItem()) + " ";
            }
            // Selected service rows become one ORed group of Protocol conditions, appended with a
            // leading AND.
            int[] selectedProtoCols = jTableServiceName.getSelectedRows();
            if (selectedProtoCols.length > 0) {
                String strProtocol = " AND";
                strProtocol += " ( ";
                String or = "";
                for (int i = 0; i < selectedProtoCols.length; i++) {
                    strProtocol += or + " Protocol = " + DatabaseAccess.formatString((String) jTableServiceName.getValueAt(selectedProtoCols[i], 0));
                    or = " OR ";
                }
                // When no sensor is selected, the where text begins with " AND"; the next step
                // cuts those four characters. For example, with no sensors, both IP combos on Any
                // and services A and B selected, " AND ( Protocol = A OR Protocol = B ) " becomes
                // " ( Protocol = A OR Protocol = B ) ". With nothing selected at all, the where
                // stays empty.
                strProtocol += " ) ";
                where += strProtocol;
            }
            if (where.startsWith(" AND")) {
                where = where.substring(4);
            }
            // Generate Graph Starts here
            if (jComboBoxReportType.getSelectedIndex() == 0) {
                // Index 0 runs the connection rate graph, and 1 to 5 run application usage,
                // network usage, traffic flow, TCP reset and open TCP connection graphs. Every
                // generator gets the same five arguments, and any other index generates nothing.
                TAGraphGenerator.generateConnectionRateGraphUsingTimeSeries(where,
                    timeInterval, now, fromTime, toTime);
            } else if (jComboBoxReportType.getSelectedIndex() == 1) {
                TAGraphGenerator.generateApplicationUsageGraph(where, timeInterval, now, fromTime, toTime);
            } else if (jComboBoxReportType.getSelectedIndex() == 2) {
                TAGraphGenerator.generateNetworkUsageGraph(where, timeInterval, now, fromTime, toTime);
            } else if (jComboBoxReportType.getSelectedIndex() == 3) {
                TAGraphGenerator.generateTrafficFlowGraph(where, timeInterval, now, fromTime, toTime);
            } else if (jComboBoxReportType.getSelectedIndex() == 4) {
                TAGraphGenerator.generateTCPResetGraph(where, timeInterval, now, fromTime, toTime);
            } else if (jComboBoxReportType.getSelectedIndex() == 5) {
                TAGraphGenerator.generateTCPOpenConnGraph(where, timeInterval, now, fromTime, toTime);
            }
        } catch (Exception exe) {
            // This also catches a failed parseInt on a spinner value, so Generate then ends
            // without a graph.
            exe.printStackTrace();
        }
        // Reset after both success and failure; only the inverted date range path returns earlier.
        RuntimeVars.setDefaultCursor();
    } // Generate function ends here

    /**
     * Enables the custom count and unit controls exactly while the custom radio button is
     * selected; the item event fires both when it gains and when it loses the selection.
     */
    void jRadioButtonCustomDuration_itemStateChanged(ItemEvent e) {
        this.jSpinnerCustomDuration.setEnabled(this.jRadioButtonCustomDuration.isSelected());
        this.jComboBoxCustomDuration.setEnabled(this.jRadioButtonCustomDuration.isSelected());
    }

    /**
     * OK closes this view by removing the panel from the main frame.
     */
    void jButtonOk_actionPerformed(ActionEvent e) {
        RuntimeVars.frameMain.removePane(this);
    }

    /**
     * Refreshes every list the report form filters on. Each call sets and resets the busy cursor
     * on its own, and loadDataForSensors also attaches the OK bar.
     */
    void jButtonReportRefresh_actionPerformed(ActionEvent e) {
        loadDataForSensors();
        initjComboBoxReportDest();
        initjComboBoxReportSource();
        initjComboBoxServiceName();
    }

    /**
     * Runs on any click inside the tabbed pane. The settings tab reloads from the stored
     * properties, which discards edits not yet applied, and every other tab reloads the profile.
     */
    void jTabbedPaneContent_mouseClicked(MouseEvent e) {
        // Index 1 is the Settings tab because jbInit adds Profile first and Settings second.
        if( jTabbedPaneContent.getSelectedIndex() == 1) { // Settings menu
            loadDataForTrafficSettings();
        } else {
            // Index 0, the Profile tab, and any other index refresh the profile view.
            jPanelProfile.loadData();
        }
    }

    /**
     * Persists the form through saveDataForTrafficSettings, including saveProperties, before
     * CmdManager.sendTrafficSettings runs.
     */
    void jButtonSettingsApply_actionPerformed(ActionEvent e) {
        saveDataForTrafficSettings();
        CmdManager.sendTrafficSettings();
    }

    /**
     * Cancel removes the panel without saving; the widgets keep their edits until the next click
     * on the Settings tab reloads them.
     */
    void jButtonSettingsCancel_actionPerformed(ActionEvent e) {
        RuntimeVars.frameMain.removePane(this);
    }

    /**
     * Item handler for the service filter: label and combo are enabled only while the box is
     * checked.
     */
    void jCheckBoxFilterCheck_itemStateChanged(ItemEvent e) {
        jLabelTSNotList.setEnabled(this.jCheckBoxFilterCheck.isSelected());
        jComboBoxTSNotList.setEnabled(this.jCheckBoxFilterCheck.isSelected());
    }

    void jCheckBoxURICheck_itemStateChanged(ItemEvent e) {
        jLabelURINotList.setEnabled(this.jCheckBoxURICheck.isSelected());
        jComboBoxURINotList.setEnabled(this.jCheckBoxURICheck.isSelected());
    }

    /**
     * Action form of the same rule; loadDataForTrafficSettings calls it with a null event, which
     * it never reads.
     */
    void jCheckBoxFilterCheck_actionPerformed(ActionEvent e) {
        jLabelTSNotList.setEnabled(this.jCheckBoxFilterCheck.isSelected());
        jComboBoxTSNotList.setEnabled(this.jCheckBoxFilterCheck.isSelected());
    }

    void jCheckBoxURICheck_actionPerformed(ActionEvent e) {
        jLabelURINotList.setEnabled(this.jCheckBoxURICheck.isSelected());
        jComboBoxURINotList.setEnabled(this.jCheckBoxURICheck.isSelected());
    }

    /**
     * Stores "true" or "false" in GlobalProp to match the checkbox. This method does not call
     * saveProperties; it then calls frameMain.startBlinkSync.
     */
    void jCheckBoxEnable_actionPerformed(ActionEvent e) {
        if (jCheckBoxEnable.isSelected()) {
            GlobalOptions.GlobalProp.setProperty("intoto.trafficAnomaly", "true");
        } else {
            GlobalOptions.GlobalProp.setProperty("intoto.trafficAnomaly", "false");
        }
        // Runs after the property change, whichever way the box was toggled.
        RuntimeVars.frameMain.startBlinkSync();
    }

}

/**
 * Forwards summary refresh clicks to jButtonRefresh_actionPerformed on the panel it holds.
 */
class PanelTrafficAnomaly_jButtonRefresh_actionAdapter
    implements java.awt.event.ActionListener {
    PanelTrafficAnomaly adaptee;

    PanelTrafficAnomaly_jButtonRefresh_actionAdapter(PanelTrafficAnomaly
        adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonRefresh_actionPerformed(e);
    }
}

class PanelTrafficAnomaly_jButton5_actionAdapter
    implements java.awt.event.ActionListener {
    PanelTrafficAnomaly adaptee;

    PanelTrafficAnomaly_jButton5_actionAdapter(PanelTrafficAnomaly adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
    }
}

/**
 * Forwards mouse clicks on the summary table to the panel, which reacts only to double clicks.
 */
class PanelTrafficAnomaly_jTableSummaryStats_mouseAdapter
    extends java.awt.event.MouseAdapter {
    PanelTrafficAnomaly adaptee;

    PanelTrafficAnomaly_jTableSummaryStats_mouseAdapter(PanelTrafficAnomaly
        adaptee) {
        this.adaptee = adaptee;
    }

    public void mouseClicked(MouseEvent e) {
        adaptee.jTableSummaryStats_mouseClicked(e);
    }
}

/**
 * Forwards key presses on the summary table to the panel, which reacts only to the space key.
 */
class PanelTrafficAnomaly_jTableSummaryStats_keyAdapter
    extends java.awt.event.KeyAdapter {
    PanelTrafficAnomaly adaptee;

    PanelTrafficAnomaly_jTableSummaryStats_keyAdapter(PanelTrafficAnomaly
        adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.jTableSummaryStats_keyPressed(e);
    }
}

/**
 * Forwards actions to jButton6_actionPerformed, which opens a new DialogTAInAddEdit.
 */
class PanelTrafficAnomaly_jButton6_actionAdapter
    implements java.awt.event.ActionListener {
    PanelTrafficAnomaly adaptee;

    PanelTrafficAnomaly_jButton6_actionAdapter(PanelTrafficAnomaly adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButton6_actionPerformed(e);
    }
}

/**
 * Forwards date radio button actions so the panel can show the date fields.
 */
class PanelTrafficAnomaly_jRadioButtonDate_actionAdapter
    implements java.awt.event.ActionListener {
    PanelTrafficAnomaly adaptee;

    PanelTrafficAnomaly_jRadioButtonDate_actionAdapter(PanelTrafficAnomaly
        adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jRadioButtonDate_actionPerformed(e);
    }
}

/**
 * Forwards duration radio button actions so the panel can show the duration presets.
 */
class PanelTrafficAnomaly_jRadioButtonDuration_actionAdapter
    implements java.awt.event.ActionListener {
    PanelTrafficAnomaly adaptee;

    PanelTrafficAnomaly_jRadioButtonDuration_actionAdapter(PanelTrafficAnomaly
        adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jRadioButtonDuration_actionPerformed(e);
    }
}

/**
 * Forwards Generate clicks to the report builder on the panel.
 */
class PanelTrafficAnomaly_jButtonGenerate_actionAdapter
    implements java.awt.event.ActionListener {
    PanelTrafficAnomaly adaptee;

    PanelTrafficAnomaly_jButtonGenerate_actionAdapter(PanelTrafficAnomaly
        adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonGenerate_actionPerformed(e);
    }
}

/**
 * Forwards item changes of the custom-duration radio button, on selection and on deselection.
 */
class PanelTrafficAnomaly_jRadioButtonCustomDuration_itemAdapter
    implements java.awt.event.ItemListener {
    PanelTrafficAnomaly adaptee;

    PanelTrafficAnomaly_jRadioButtonCustomDuration_itemAdapter(
        PanelTrafficAnomaly adaptee) {
        this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e) {
        adaptee.jRadioButtonCustomDuration_itemStateChanged(e);
    }
}

/**
 * Forwards OK clicks, which remove the panel from the main frame.
 */
class PanelTrafficAnomaly_jButtonOk_actionAdapter
    implements java.awt.event.ActionListener {
    PanelTrafficAnomaly adaptee;

    PanelTrafficAnomaly_jButtonOk_actionAdapter(PanelTrafficAnomaly adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonOk_actionPerformed(e);
    }
}

/**
 * Forwards report refresh clicks, which reload sensors, both IP lists and services.
 */
class PanelTrafficAnomaly_jButtonReportRefresh_actionAdapter
    implements java.awt.event.ActionListener {
    PanelTrafficAnomaly adaptee;

    PanelTrafficAnomaly_jButtonReportRefresh_actionAdapter(PanelTrafficAnomaly
        adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonReportRefresh_actionPerformed(e);
    }
}

/**
 * Forwards every mouse click on the tabbed pane to the panel's tab reload handler.
 */
class PanelTrafficAnomaly_jTabbedPaneContent_mouseAdapter
    extends java.awt.event.MouseAdapter {
    PanelTrafficAnomaly adaptee;

    PanelTrafficAnomaly_jTabbedPaneContent_mouseAdapter(PanelTrafficAnomaly
        adaptee) {
        this.adaptee = adaptee;
    }

    public void mouseClicked(MouseEvent e) {
        adaptee.jTabbedPaneContent_mouseClicked(e);
    }
}

/**
 * Forwards Apply clicks, which save the settings and then send them.
 */
class PanelTrafficAnomaly_jButtonSettingsApply_actionAdapter
    implements java.awt.event.ActionListener {
    PanelTrafficAnomaly adaptee;

    PanelTrafficAnomaly_jButtonSettingsApply_actionAdapter(PanelTrafficAnomaly
        adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonSettingsApply_actionPerformed(e);
    }
}

/**
 * Forwards Cancel clicks, which remove the panel without saving.
 */
class PanelTrafficAnomaly_jButtonSettingsCancel_actionAdapter
    implements java.awt.event.ActionListener {
    PanelTrafficAnomaly adaptee;

    PanelTrafficAnomaly_jButtonSettingsCancel_actionAdapter(
        PanelTrafficAnomaly adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonSettingsCancel_actionPerformed(e);
    }
}

/**
 * Forwards item changes of the service filter checkbox so the action combo follows it.
 */
class PanelTrafficAnomaly_jCheckBoxFilterCheck_itemAdapter
    implements java.awt.event.ItemListener {
    PanelTrafficAnomaly adaptee;

    PanelTrafficAnomaly_jCheckBoxFilterCheck_itemAdapter(PanelTrafficAnomaly
        adaptee) {
        this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e) {
        adaptee.jCheckBoxFilterCheck_itemStateChanged(e);
    }
}

/**
 * Forwards item changes of the URI filter checkbox so the action combo follows it.
 */
class PanelTrafficAnomaly_jCheckBoxURICheck_itemAdapter
    implements java.awt.event.ItemListener {
    PanelTrafficAnomaly adaptee;

    PanelTrafficAnomaly_jCheckBoxURICheck_itemAdapter(PanelTrafficAnomaly
        adaptee) {
        this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e) {
        adaptee.jCheckBoxURICheck_itemStateChanged(e);
    }
}

/**
 * Forwards action events of the service filter checkbox; it sets the same state as the item
 * adapter.
 */
class PanelTrafficAnomaly_jCheckBoxFilterCheck_actionAdapter
    implements java.awt.event.ActionListener {
    PanelTrafficAnomaly adaptee;

    PanelTrafficAnomaly_jCheckBoxFilterCheck_actionAdapter(PanelTrafficAnomaly
        adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jCheckBoxFilterCheck_actionPerformed(e);
    }
}

/**
 * Forwards action events of the URI filter checkbox; it sets the same state as the item adapter.
 */
class PanelTrafficAnomaly_jCheckBoxURICheck_actionAdapter
    implements java.awt.event.ActionListener {
    PanelTrafficAnomaly adaptee;

    PanelTrafficAnomaly_jCheckBoxURICheck_actionAdapter(PanelTrafficAnomaly
        adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jCheckBoxURICheck_actionPerformed(e);
    }
}

/**
 * Forwards enable checkbox actions, which write intoto.trafficAnomaly.
 */
class PanelTrafficAnomaly_jCheckBoxEnable_actionAdapter
    implements java.awt.event.ActionListener {
    PanelTrafficAnomaly adaptee;

    PanelTrafficAnomaly_jCheckBoxEnable_actionAdapter(PanelTrafficAnomaly
        adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jCheckBoxEnable_actionPerformed(e);
    }
}
