/*
 * Builds a Swing audit panel whose six tabs show system, boot, signature, login, configuration and
 * log-listener records read through the shared RuntimeVars.frameMain.auditLogs object. A filter
 * box above the tabs selects either a preset duration ending now or a from/to range taken from
 * spinners. A ReloadData* method turns that choice into a SELECT for its table, and the matching
 * loadData* method clears its GTableModel and refills it row by row from the ResultSet. Reload,
 * Show All, Search and Delete All act on the selected tab by its index, so those checks depend on
 * the order in which jbInit adds the tabs. A java.util.Timer deletes old logs at a date stored in
 * auditLogs and then reloads every tab on the Swing event thread, while small adapter classes
 * forward button, key, mouse and tab events to this panel's methods.
 */
package com.belvibex.iips.gui;

import com.borland.jbcl.layout.VerticalFlowLayout;
import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.gui.FTable;
import com.belvibex.gui.GTableModel;
import com.belvibex.gui.dialog.DialogMsgBox;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.iips.db.DatabaseQueryBuilder;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.utility.GlobalOptions;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;

public class PanelAudit extends JPanel {

    /**
     * Shared by every loader to render timestamps with a four-digit year, two-digit fields and a
     * 24-hour clock. SimpleDateFormat keeps internal state, so concurrent calls from more than one
     * thread can garble results.
     */
    SimpleDateFormat formatter = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");
    /**
     * Set from the system table's default row height in PanelSystemGUI.
     */
    int rowHeight = 0;
    int pervRow = 0;
    /**
     * The Timer that holds the pending log deletion. LogsDeletionSchedule cancels it before
     * creating a replacement, so this panel keeps at most one deletion schedule of its own.
     */
    Timer backupTimer = null;;
    BorderLayout borderLayout1 = new BorderLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    JTabbedPane jTabbedPaneContent = new JTabbedPane();
    JPanel jPanelMain = new JPanel();
    JPanel jPanelControls = new JPanel();
    JPanel jPanelLogMain = new JPanel();
    JPanel jPanelPattern = new JPanel();
    JPanel jPanelAppControls = new JPanel();
    JPanel jPanelPatternControls = new JPanel();
    JPanel jPanelBootMain = new JPanel();
    JPanel jPanelSigMain = new JPanel();
    JPanel jPanelButtons = new JPanel();
    JPanel jPanelExpImpMain = new JPanel();
    JPanel jPanelConfigMain = new JPanel();
    JPanel jPanelSystemMain = new JPanel();
    JPanel jPanelLoginMain = new JPanel();
    FlowLayout flowLayout1 = new FlowLayout();
    BorderLayout borderLayout3 = new BorderLayout();
    BorderLayout borderLayout5 = new BorderLayout();
    FlowLayout flowLayout2 = new FlowLayout();
    JScrollPane jScrollPaneBootMain = new JScrollPane();
    BorderLayout borderLayout4 = new BorderLayout();
    JScrollPane jScrollPaneSigMain = new JScrollPane();
    BorderLayout borderLayout6 = new BorderLayout();
    /**
     * Each table below is bound to its own model at construction. The loaders fill the models and
     * the tables repaint from them.
     */
    GTableModel modelBoot = new GTableModel();
    GTableModel modelSignature = new GTableModel();
    FTable jTableBoot = new FTable(modelBoot);
    FTable jTableSignature = new FTable(modelSignature);
    FlowLayout flowLayout3 = new FlowLayout();
    JPanel jPanelTop = new JPanel();
    JScrollPane jScrollPanePanelTop = new JScrollPane();
    JScrollPane jScrollPaneSysMain = new JScrollPane();
    GTableModel modelSystem = new GTableModel();
    JTable jTableSystem = new JTable(modelSystem);
    CommandButton jButtonRefresh = new CommandButton();
    CommandButton jButtonDelete = new CommandButton();
    CommandButton jButtonReload = new CommandButton();
    CommandButton jButtonShowAll = new CommandButton();
    CommandButton jButtonSearch = new CommandButton();
    JTextField jTextFieldSearch = new JTextField();
    JButton jButtonConfigure = new JButton();
    JSpinner jSpinnerFSeconds = new JSpinner();
    JSpinner jSpinnerFMinute = new JSpinner();
    JSpinner jSpinnerFHour = new JSpinner();
    JSpinner jSpinnerTHour = new JSpinner();
    JSpinner jSpinnerTSeconds = new JSpinner();
    JSpinner jSpinnerTMinute = new JSpinner();
    JPanel jPanelDate = new JPanel();
    JPanel jPanelDuration = new JPanel();
    JPanel jPanelFilter = new JPanel();
    JSpinner jSpinnerFDay = new JSpinner();
    JSpinner jSpinnerFYear = new JSpinner();
    JSpinner jSpinnerTDay = new JSpinner();
    JSpinner jSpinnerTYear = new JSpinner();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JLabel jLabelTime = new JLabel();
    JLabel jLabelTime1 = new JLabel();
    JLabel jLabelBackupCriteria = new JLabel();
    JLabel jLabelSensorText = new JLabel();
    /**
     * Listed in calendar order, so a combo's selected index, 0 for Jan through 11 for Dec, equals
     * the Calendar.MONTH value that setDateRange stores.
     */
    String months[] = {"Jan", "Feb", "Mar", "Apr", "May", "Jun",
            "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    /**
     * Each combo builds its own model from the array, so the from and to months are selected
     * independently.
     */
    JComboBox jComboBoxTMonth = new JComboBox(months);
    JComboBox jComboBoxFMonth = new JComboBox(months);
    XYLayout xYLayout2 = new XYLayout();
    TitledBorder titledBorder5;
    JRadioButton jRadioButtonTime1Hour = new JRadioButton();
    JRadioButton jRadioButton7Days = new JRadioButton();
    JRadioButton jRadioButtonTime1Day = new JRadioButton();
    JRadioButton jRadioButtonTime30Days = new JRadioButton();
    VerticalFlowLayout verticalFlowLayout4 = new VerticalFlowLayout();
    TitledBorder titledBorder4, titledBorder3;
    JRadioButton jRadioButtonDuration = new JRadioButton();
    JRadioButton jRadioButtonDate = new JRadioButton();
    /**
     * buttonGroup1 switches between the duration mode and the explicit-date mode.
     * buttonGroupDuration keeps one preset interval selected, and the ReloadData* methods test
     * those buttons in turn.
     */
    ButtonGroup buttonGroup1 = new ButtonGroup();
    ButtonGroup buttonGroupDuration = new ButtonGroup();
    JLabel jLabelNextBackup = new JLabel();
    JLabel jLabelBackupTime = new JLabel();
    JLabel jLabelNoLogs = new JLabel();
    JLabel jLabelAutoBackup = new JLabel();
    JLabel jLabelDatabaseCStatus = new JLabel();
    JTextField jTextAutoBackup = new JTextField();
    JTextField jTextBackupTime = new JTextField();
    JTextField jTextNextBackup = new JTextField();
    JTextField jTextNoLogs = new JTextField();
    JTextField jTextDatabaseCStatus = new JTextField();
    JTextField jTextBackupCriteria = new JTextField();
    JTextField jTextFieldLogIP = new JTextField();
    JTextField jTextFieldLogPort = new JTextField();
    JLabel jLabelLogDPort = new JLabel();
    JLabel jLabelLogDIP = new JLabel();
    GTableModel modelLog = new GTableModel();
    FTable jTableLogList = new FTable(modelLog);
    GTableModel modelLogin = new GTableModel();
    FTable jTableLoginList = new FTable(modelLogin);
    JLabel jLabelPreLoginName = new JLabel();
    JLabel jLabelPreLoginTime = new JLabel();
    JLabel jLabelPreLogoutTime = new JLabel();
    JLabel jLabelCurLoginName = new JLabel();
    JLabel jLabelCurLoginTime = new JLabel();
    JTextField jTextPreLoginName = new JTextField();
    JTextField jTextPreLoginTime = new JTextField();
    JTextField jTextPreLogoutTime = new JTextField();
    JTextField jTextCurLoginName = new JTextField();
    JTextField jTextCurLoginTime = new JTextField();
    JScrollPane jScrollPaneLog = new JScrollPane();
    JScrollPane jScrollPaneLogin = new JScrollPane();
    JLabel jLabelAutoBackupSig = new JLabel();
    JLabel jLabelSigServer = new JLabel();
    JLabel jLabelPrevUpdate = new JLabel();
    JLabel jLabelNextUpdate = new JLabel();
    JLabel jLabelSigVersion = new JLabel();
    JLabel jLabelDatabaseSigStatus = new JLabel();
    JLabel jLabelSigUpdateStatus = new JLabel();
    JTextField jTextAutoBackupSig = new JTextField();
    JTextField jTextSigServer = new JTextField();
    JTextField jTextPrevUpdate = new JTextField();
    JTextField jTextNextUpdate = new JTextField();
    JTextField jTextSigVersion = new JTextField();
    JTextField jTextDatabaseSigStatus = new JTextField();
    JTextField jTextSigUpdateStatus = new JTextField();
    JLabel jLabelExportTime = new JLabel();
    JLabel jLabelImportTime = new JLabel();
    JLabel jLabelExportBy = new JLabel();
    JLabel jLabelImportBy = new JLabel();
    JTextField jTextExportTime = new JTextField();
    JTextField jTextImportTime = new JTextField();
    JTextField jTextExportBy = new JTextField();
    JTextField jTextImportBy = new JTextField();
    JScrollPane jScrollPaneConfigMain = new JScrollPane();
    GTableModel modelConfig = new GTableModel();
    FTable jTableConfig = new FTable(modelConfig);
    /**
     * Start and end of the explicit date range. setDateRange replaces both with fresh Calendars on
     * each call, and the ReloadData* methods read them only after it returns true.
     */
    Calendar cFrom = Calendar.getInstance();
    Calendar cTo = Calendar.getInstance();
    JLabel jLabelAutoDeletion = new JLabel();
    JLabel jLabelAutoDeletionValue = new JLabel();

    /**
     * Only builds the components; nothing is queried until loadData runs or the tab changes. An
     * exception in jbInit is printed and leaves the panel partly built.
     */
    public PanelAudit() {
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the whole component tree from localized strings. The filter box and button box form
     * the scrolling top area, and the tab pane fills the centre. The per-tab builders at the end
     * add each tab's columns and header fields.
     */
    void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        titledBorder5 = new TitledBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED), RuntimeVars.getNativeLangString("jLabelBackupTime_Text"));
        titledBorder4 = new TitledBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED), RuntimeVars.getNativeLangString("jRadioButtonDuration_Text"));
        titledBorder3 = new TitledBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED), RuntimeVars.getNativeLangString("Filter_by_Log_Time_"));
        jPanelMain.setLayout(borderLayout2);
        borderLayout2.setVgap(10);
        jPanelControls.setLayout(flowLayout1);
        jPanelPattern.setLayout(borderLayout5);
        jButtonRefresh.setToolTipText(RuntimeVars.getNativeLangString("jButtonRefresh_ToolTipText2"));
        // The icon path comes from a language string and is resolved relative to this class. If
        // getResource finds nothing it returns null, the ImageIcon constructor then throws, and
        // the constructor's catch leaves the rest of the panel unbuilt.
        jButtonRefresh.setIcon(new ImageIcon(PanelAudit.class.getResource(RuntimeVars.getNativeLangString("jButtonRefresh_Icon"))));
        // The mnemonic is the first character of a language string. An empty string there throws
        // StringIndexOutOfBoundsException and stops jbInit.
        jButtonRefresh.setMnemonic(RuntimeVars.getNativeLangString("single_char_34").charAt(0));
        jButtonRefresh.setText(RuntimeVars.getNativeLangString("jButtonRefresh_Text"));

        jButtonDelete.setToolTipText(RuntimeVars.getNativeLangString("jButtonDeleteAll_ToolTipText"));
        jButtonDelete.setIcon(new ImageIcon(PanelAudit.class.getResource(RuntimeVars.getNativeLangString("images_deleteall_png"))));
        jButtonDelete.setText(RuntimeVars.getNativeLangString("jButtonDeleteAll_Text"));
        jButtonDelete.setMnemonic(RuntimeVars.getNativeLangString("single_char_36").charAt(0));
        jLabelAutoDeletion.setText(RuntimeVars.getNativeLangString("jLabelAuto_Deletion_Text"));

        jButtonReload.setIcon(new ImageIcon(PanelAudit.class.getResource(RuntimeVars.getNativeLangString("jButtonGenerate_Icon"))));
        jButtonReload.setMnemonic(RuntimeVars.getNativeLangString("single_char_49").charAt(0));
        jButtonReload.setToolTipText(RuntimeVars.getNativeLangString("jButtonGenerate_ToolTipText1"));
        jButtonReload.setText(RuntimeVars.getNativeLangString("jButtonGenerate_Text"));


        jButtonShowAll.setMnemonic(RuntimeVars.getNativeLangString("single_char_33").charAt(0));
        jButtonShowAll.setIcon(new ImageIcon(PanelAudit.class.getResource(RuntimeVars.getNativeLangString("jButtonRefresh_Icon"))));
        jButtonShowAll.setText(RuntimeVars.getNativeLangString("Show_All"));

        jButtonSearch.setText(RuntimeVars.getNativeLangString("jButtonSearch_Text"));
        jButtonSearch.setIcon(new ImageIcon(PanelAudit.class.getResource(RuntimeVars.getNativeLangString("images_filefind_png"))));
        jButtonSearch.setMnemonic(RuntimeVars.getNativeLangString("single_char_35").charAt(0));
        jButtonSearch.setToolTipText(RuntimeVars.getNativeLangString("FrameMain_jButtonSearch1_ToolTipText"));
        jButtonShowAll.setToolTipText(RuntimeVars.getNativeLangString("FrameMain_jButtonShowAll_ToolTipText"));
        // The field's own minimum and preferred sizes are 80 by 25, but its XYConstraints in
        // jPanelButtons give it explicit bounds of 150 by 25.
        jTextFieldSearch.setMinimumSize(new Dimension(80, 25));
        jTextFieldSearch.setPreferredSize(new Dimension(80, 25));
        jTextFieldSearch.setToolTipText(RuntimeVars.getNativeLangString("FrameMain_jButtonSearch_ToolTipText"));
        jTextFieldSearch.setText("");
        // Enter in the search field runs the same search as the Search button, and Escape clears
        // the field, both through jTextFieldSearch_keyPressed.
        jTextFieldSearch.addKeyListener(
                new PanelAudit_jTextFieldSearch_keyAdapter(this));
        jButtonConfigure.setMnemonic(RuntimeVars.getNativeLangString("single_char_27").charAt(0));
        jButtonConfigure.setToolTipText(RuntimeVars.getNativeLangString("PanelAudit_jButtonConfigure_ToolTipText"));
        // Each button gets its own small adapter object, which forwards the click to the matching
        // ...ActionPerformed method of this panel.
        jButtonRefresh.addActionListener(
                new PanelAudit_jButtonRefresh_ActionListener(this));
        jButtonDelete.addActionListener(
                new PanelAudit_jButtonDelete_ActionListener(this));
        jButtonReload.addActionListener(
                new PanelAudit_jButtonReload_ActionListener(this));
        jButtonShowAll.addActionListener(
                new PanelAudit_jButtonShowAll_ActionListener(this));
        jButtonSearch.addActionListener(
                new PanelAudit_jButtonSearch_ActionListener(this));
        flowLayout1.setAlignment(FlowLayout.RIGHT);
        jRadioButton7Days.setText(RuntimeVars.getNativeLangString("jRadioButton7Days_Text"));
        jRadioButton7Days.setPreferredSize(new Dimension(290, 25));
        jRadioButton7Days.setToolTipText(
                RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jPanel3_ToolTipText1")
        );
        jRadioButtonTime1Hour.setText(RuntimeVars.getNativeLangString("Past_1_Hour"));
        jRadioButtonTime1Hour.setPreferredSize(new Dimension(290, 25));
        jRadioButtonTime1Hour.setToolTipText(
                RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jPanel3_ToolTipText1")
        );
        jRadioButtonTime1Hour.setSelected(true);
        jRadioButtonTime1Day.setText(RuntimeVars.getNativeLangString("jRadioButton1Day_Text"));
        jRadioButtonTime1Day.setPreferredSize(new Dimension(290, 25));
        jRadioButtonTime1Day.setToolTipText(
                RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jPanel3_ToolTipText1")
        );
        jRadioButtonTime30Days.setPreferredSize(new Dimension(290, 25));
        jRadioButtonTime30Days.setToolTipText(
                RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jPanel3_ToolTipText1")
        );
        jRadioButtonTime30Days.setText(RuntimeVars.getNativeLangString("jRadioButton30Days_Text"));
        jPanelDuration.setBorder(titledBorder4);
        jPanelDuration.setDebugGraphicsOptions(0);
        jPanelDuration.setMinimumSize(new Dimension(280, 150));
        jPanelDuration.setPreferredSize(new Dimension(280, 150));
        jPanelDuration.setLayout(verticalFlowLayout4);
        // The order of these adds is the top-to-bottom order of the four intervals in the vertical
        // flow.
        jPanelDuration.add(jRadioButtonTime1Hour, null);
        jPanelDuration.add(jRadioButtonTime1Day, null);
        jPanelDuration.add(jRadioButton7Days, null);
        jPanelDuration.add(jRadioButtonTime30Days, null);
        jPanelFilter.setLayout(xYLayout2);
        jRadioButtonDuration.setSelected(true);
        // The two mode buttons sit at fixed coordinates on the left. The slot at x 85 is shared by
        // jPanelDuration and jPanelDate, which the mode handlers swap using identical constraints.
        jPanelFilter.add(jRadioButtonDuration, new XYConstraints(5, 40, 80, 22));
        jPanelFilter.add(jRadioButtonDate, new XYConstraints(5, 100, 80, 22));
        jPanelFilter.add(jPanelDuration, new XYConstraints(85, 0, 280, 150));
        TitledBorder titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED), "Audit Logs Criteria:");
        jPanelFilter.setBorder(titledBorder3);
        jPanelButtons.setBorder(titledBorder2);
        jPanelButtons.setLayout(xYLayout2);
        // Every control in the button box has an absolute XYLayout position, so moving or resizing
        // one means checking the others for overlap. For example, the search field at y 120 lines
        // up with the Search button at the same y.
        jPanelButtons.add(jButtonReload, new XYConstraints(20, 10, 115, 25));
        jPanelButtons.add(jButtonShowAll, new XYConstraints(20, 45, 115, 25));
        jPanelButtons.add(jButtonDelete, new XYConstraints(20, 82, 115, 25));
        jPanelButtons.add(jButtonSearch, new XYConstraints(20, 120, 115, 25));
        jPanelButtons.add(jTextFieldSearch, new XYConstraints(170, 120, 150, 25));
        jPanelButtons.add(jLabelAutoDeletion, new XYConstraints(170, 75, 130, 35));
        jPanelButtons.add(jLabelAutoDeletionValue, new XYConstraints(285, 85, 160, 30));
        jPanelButtons.add(jButtonConfigure, new XYConstraints(170, 15, 190, 50));
        jLabelAutoDeletion.setText(RuntimeVars.getNativeLangString("jLabelAuto_Deletion_Text"));

        jRadioButtonDuration.setSelected(true);
        jRadioButtonDuration.setText(RuntimeVars.getNativeLangString("jRadioButtonDuration_Text1"));
        jRadioButtonDuration.addActionListener(new PanelAudit_jRadioButtonDuration_actionAdapter(this));
        jRadioButtonDate.setActionCommand(RuntimeVars.getNativeLangString("jRadioButtonDate_ActionCommand"));
        jRadioButtonDate.setText(RuntimeVars.getNativeLangString("jRadioButtonDate_Text"));
        jRadioButtonDate.addActionListener(new PanelAudit_jRadioButtonDate_actionAdapter(this));
        // Grouping the two mode buttons makes selecting one deselect the other, which the
        // isSelected checks in the mode handlers rely on.
        buttonGroup1.add(jRadioButtonDuration);
        buttonGroup1.add(jRadioButtonDate);
        buttonGroupDuration.add(jRadioButtonTime1Day);
        buttonGroupDuration.add(jRadioButtonTime1Hour);
        buttonGroupDuration.add(jRadioButton7Days);
        buttonGroupDuration.add(jRadioButtonTime30Days);
        // Set after the group is filled. The group already holds the 1 Hour selection, so this
        // call deselects it and 30 Days becomes the interval the first reload uses.
        jRadioButtonTime30Days.setSelected(true);
        jLabel1.setText(RuntimeVars.getNativeLangString("lStartDay_Text"));
        jLabel3.setText(RuntimeVars.getNativeLangString("lEndDay_Text"));
        jLabelTime.setText(RuntimeVars.getNativeLangString("jLabelTime1_Text"));
        jLabelTime1.setText(RuntimeVars.getNativeLangString("jLabelTime1_Text"));
        // Day spinners allow 1 to 31 for every month. Days that do not exist in the chosen month
        // are left to the Calendar in setDateRange.
        SpinnerNumberModel modelfDay = new SpinnerNumberModel(1, 1, 31, 1);
        SpinnerNumberModel modeltDay = new SpinnerNumberModel(1, 1, 31, 1);
        jSpinnerFDay.setModel(modelfDay);
        jSpinnerTDay.setModel(modeltDay);
        // Years start at 2000, just as days start at 1, months at Jan and times at 0. An untouched
        // date range therefore has equal ends, which setDateRange accepts as a zero-length span.
        SpinnerNumberModel modelfYear = new SpinnerNumberModel(2000, 0, 3000, 1);
        SpinnerNumberModel modeltYear = new SpinnerNumberModel(2000, 0, 3000, 1);
        //HOUR
        SpinnerNumberModel modelfHour = new SpinnerNumberModel(0, 0, 23, 1);
        SpinnerNumberModel modeltHour = new SpinnerNumberModel(0, 0, 23, 1);

        jSpinnerFHour.setModel(modelfHour);
        jSpinnerTHour.setModel(modeltHour);
        //MINUTE
        SpinnerNumberModel modelfMin = new SpinnerNumberModel(0, 0, 59, 1);
        SpinnerNumberModel modeltMin = new SpinnerNumberModel(0, 0, 59, 1);
        jSpinnerFMinute.setModel(modelfMin);
        jSpinnerTMinute.setModel(modeltMin);
        //SECOND
        SpinnerNumberModel modelfSec = new SpinnerNumberModel(0, 0, 59, 1);
        SpinnerNumberModel modeltSec = new SpinnerNumberModel(0, 0, 59, 1);
        jSpinnerFSeconds.setModel(modelfSec);
        jSpinnerTSeconds.setModel(modeltSec);

        jSpinnerFYear.setModel(modelfYear);
        jSpinnerTYear.setModel(modeltYear);
        jPanelDate.setLayout(xYLayout2);
        jPanelDate.setBorder(titledBorder5);
        jPanelDate.setMaximumSize(new Dimension(2147483647, 2147483647));
        jPanelDate.setMinimumSize(new Dimension(280, 150));
        jPanelDate.setPreferredSize(new Dimension(280, 150));
        jPanelDate.setRequestFocusEnabled(true);

        jPanelDate.add(jLabel1, new XYConstraints(9, 0, -1, -1));
        jPanelDate.add(jComboBoxFMonth, new XYConstraints(65, 0, 60, 22));
        jPanelDate.add(jSpinnerFDay, new XYConstraints(135, 0, 60, 22));
        jPanelDate.add(jSpinnerFYear, new XYConstraints(200, 0, 60, 22));
        jPanelDate.add(jSpinnerFHour, new XYConstraints(85, 30, 40, 22));
        jPanelDate.add(jSpinnerFMinute, new XYConstraints(155, 30, 40, 22));
        jPanelDate.add(jSpinnerFSeconds, new XYConstraints(220, 30, 40, 22));
        jPanelDate.add(jLabelTime, new XYConstraints(9, 30, -1, -1));
        jPanelDate.add(jLabel3, new XYConstraints(9, 60, -1, -1));
        jPanelDate.add(jComboBoxTMonth, new XYConstraints(65, 60, 60, 22));
        jPanelDate.add(jSpinnerTDay, new XYConstraints(135, 60, 60, 22));
        jPanelDate.add(jSpinnerTYear, new XYConstraints(200, 60, 60, 22));
        jPanelDate.add(jSpinnerTHour, new XYConstraints(85, 90, 40, 22));
        jPanelDate.add(jSpinnerTMinute, new XYConstraints(155, 90, 40, 22));
        jPanelDate.add(jSpinnerTSeconds, new XYConstraints(220, 90, 40, 22));
        jPanelDate.add(jLabelTime1, new XYConstraints(9, 90, -1, -1));
        jButtonConfigure.setText(RuntimeVars.getNativeLangString("PanelAudit_jButtonConfigure_Text"));
        jButtonConfigure.addActionListener(new PanelAudit_jButtonConfigure_ActionListener(this));

        flowLayout3.setAlignment(FlowLayout.LEFT);
        // jPanelTop is the view of a scroll pane placed NORTH, so on a small window the filter and
        // buttons scroll instead of being cut off.
        jPanelTop.setLayout(new BorderLayout());
        jPanelTop.add(jPanelFilter, BorderLayout.WEST);
        jPanelTop.add(jPanelButtons, BorderLayout.EAST);
        jScrollPanePanelTop.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        jScrollPanePanelTop.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        jScrollPanePanelTop.setBorder(null);
        jScrollPanePanelTop.getViewport().add(jPanelTop, BorderLayout.CENTER);
        jPanelMain.add(jTabbedPaneContent, BorderLayout.CENTER);
        // The tab pane fills the centre with the filter area above it, separated by the 10-pixel
        // vertical gap set on borderLayout2.
        jPanelMain.add(jScrollPanePanelTop, BorderLayout.NORTH);

        this.add(jPanelMain, BorderLayout.CENTER);
        // The order of the tabs fixes the indices 0 to 5 tested by jButtonDeleteActionPerformed,
        // jButtonSearch_actionPerformed, jButtonReloadActionPerformed and
        // jButtonShowAllActionPerformed. Inserting or reordering a tab here means updating all
        // four.
        jTabbedPaneContent.add(jPanelSystemMain, RuntimeVars.getNativeLangString("System_Activities"));
        jTabbedPaneContent.add(jPanelBootMain, RuntimeVars.getNativeLangString("Boot_Activities"));
        jTabbedPaneContent.add(jPanelSigMain, RuntimeVars.getNativeLangString("Signature_Activities"));
        jTabbedPaneContent.add(jPanelLoginMain, RuntimeVars.getNativeLangString("Login_Activities"));
        jTabbedPaneContent.add(jPanelConfigMain, RuntimeVars.getNativeLangString("Configuration_Activities"));
        jTabbedPaneContent.add(jPanelLogMain, RuntimeVars.getNativeLangString("Loglistener_Activities"));

        // Registered after the tabs are added, so the selection change caused by adding the first
        // tab does not start a query while the panel is still being built.
        jTabbedPaneContent.addChangeListener(new PanelAudit_TabbedPaneChangeListener(this));

        // Each builder adds its tab's columns. PanelSystemGUI and PanelConfigGUI then size or hide
        // columns by index, which needs those columns to exist first.
        PanelBootGUI();
        PanelSignatureGUI();
        PanelSystemGUI();
        PanelLoginGUI();
        PanelConfigGUI();
        PanelLogGUI();
    }

/////////////////////////////////////////////////////////////////////////
//////////                Login Details Panel            ///////////////
///////////////////////////////////////////////////////////////////////

    void PanelLoginGUI() {
        // Login tab: a three-column table of user, login time and logout time, filled by
        // loadDataLogin.
        jPanelLoginMain.setLayout(new BorderLayout());
        jPanelLoginMain.add(jScrollPaneLogin, BorderLayout.CENTER);
        jScrollPaneLogin.getViewport().add(jTableLoginList, BorderLayout.CENTER);
        jTableLoginList.setModel(modelLogin);
        jTableLoginList.setShowGrid(true);
        jScrollPaneLogin.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPaneLogin.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        modelLogin.addColumn(RuntimeVars.getNativeLangString("Cur_LoginName"));
        modelLogin.addColumn(RuntimeVars.getNativeLangString("Cur_LoginTime"));
        modelLogin.addColumn(RuntimeVars.getNativeLangString("Cur_LogoutTime"));
    }

    /**
     * Entry point for showing the panel. It reads the auto-deletion date from
     * RuntimeVars.auditLogs into the label, then reloads the selected tab with the current filter,
     * as if Reload were pressed.
     */
    public void loadData() {
        Timestamp d = RuntimeVars.auditLogs.getAuditLogBackupDate();
        setAutoDeletionDate(d);
        // Passing null is fine here because the reload handler never reads its event.
        this.jButtonReloadActionPerformed(null);
    } //end loadData

    /**
     * Clears the login rows first, so a null result set leaves the table empty. Columns 1 to 3 of
     * each row are user, login time and logout time, and a logout equal to the login time is shown
     * as Active.
     */
    public void loadDataLogin(String query) {
        modelLogin.setRowCount(0);
        try {
            ResultSet r = RuntimeVars.frameMain.auditLogs.getResultSet(query);
            if (r == null)
                return;
            while (r.next()) {
                Vector v = new Vector();
                v.add(r.getString(1));  //UserName

                Timestamp t1 = r.getTimestamp(2);
                Timestamp t2 = r.getTimestamp(3);
                v.add(formatter.format(t1));  //InTime
                // Equal timestamps mark a session with no logout yet. Two readings of the same
                // instant give Active, while a later logout is formatted like the login time.
                if (t1.equals(t2))
                    v.add("Active");
                else
                    v.add(formatter.format(t2));

                modelLogin.addRow(v);
            }//end while
        }//END TRY
        catch (Exception ex) {
            // Any exception, such as format receiving a null timestamp, ends the loop. Rows
            // already added stay in the table.
            ex.printStackTrace();
        }
    }// END FUN

//////////////////////////////////////////////////////////////////////
/////////////////log listener panel////////////////////////////////////////
/////////////////////////////////////////////////////////////////////
    void PanelLogGUI() {
        // Log-listener tab: a 2 by 4 grid header sits above the activity table. GridLayout fills
        // row by row, so each row holds label, field, label, field: auto backup and last time in
        // the first row, number of logs and next time in the second.
        jPanelLogMain.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
        jTableLogList.setShowGrid(true);
        jTableLogList.setModel(modelLog);
        jScrollPaneLog.getViewport().add(jTableLogList, BorderLayout.CENTER);
        jScrollPaneLog.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPaneLog.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        jLabelNextBackup.setText(RuntimeVars.getNativeLangString("jLabelNext_Time"));
        jLabelBackupTime.setText(RuntimeVars.getNativeLangString("jLabelLast_Time"));
        // The leading spaces indent the two labels that open a grid row, this one and
        // jLabelAutoBackup.
        jLabelNoLogs.setText("   " + RuntimeVars.getNativeLangString("no_of_logs1"));
        jLabelAutoBackup.setText("   " + RuntimeVars.getNativeLangString("jLabelAutoBackup_Text1"));
        jLabelDatabaseCStatus.setText(RuntimeVars.getNativeLangString("Dbconnection"));
        jLabelBackupCriteria.setText(RuntimeVars.getNativeLangString("jButtonBakAdv_Text"));
        jLabelSensorText.setText(RuntimeVars.getNativeLangString("LL_connection_status")); // sensor connection
        jLabelLogDPort.setText(RuntimeVars.getNativeLangString("jLabelPort_Text"));
        jLabelLogDIP.setText(RuntimeVars.getNativeLangString("jLabelIPAddr_Text"));

        jPanelLogMain.setLayout(new BorderLayout());
        jPanelLogMain.setLayout(new BorderLayout(20, 20));
        JPanel p1 = new JPanel();
        p1.setLayout(xYLayout2);
        GridLayout g1 = new GridLayout(2, 4);
        g1.setHgap(10);
        g1.setVgap(15);
        p1.setLayout(g1);
        p1.add(jLabelAutoBackup);
        p1.add(jTextAutoBackup);
        p1.add(jLabelBackupTime);
        p1.add(jTextBackupTime);
        p1.add(jLabelNoLogs);
        p1.add(jTextNoLogs);
        p1.add(jLabelNextBackup);
        p1.add(jTextNextBackup);
        jPanelLogMain.add(p1, BorderLayout.NORTH);
        jPanelLogMain.add(jScrollPaneLog, BorderLayout.CENTER);
        // The loader puts a formatted time in the first of these columns and two text values after
        // it.
        modelLog.addColumn(RuntimeVars.getNativeLangString("modelConfig_col3"));
        modelLog.addColumn(RuntimeVars.getNativeLangString("Status"));
        modelLog.addColumn(RuntimeVars.getNativeLangString("modelSystem_col3"));
        // The header fields are display-only; loadDataLogListener writes them.
        jTextAutoBackup.setEnabled(false);
        jTextBackupTime.setEnabled(false);
        jTextNextBackup.setEnabled(false);
        jTextNoLogs.setEnabled(false);

    }

	/**
	 * Clears the header and rows, then does three steps in one try block. It reads the details row
	 * (columns 2 to 7 go to IP, port, last time, next time, database status and auto backup),
	 * counts logs through a fresh DatabaseAccess, and fills the table from query. An exception at
	 * any step skips the rest and leaves the cleared fields and rows empty.
	 */
	void loadDataLogListener(String query)
	{
		jTextAutoBackup.setText("");
		jTextBackupTime.setText("");
		jTextNextBackup.setText("");
		jTextNoLogs.setText("");
		modelLog.setRowCount(0);
		try
		{
			ResultSet r = RuntimeVars.frameMain.auditLogs.getLogListenerDetails();
			// Only the first details row is read.
			if(r.next())
			{

				jTextFieldLogIP.setText(r.getString(2));
				jTextFieldLogPort.setText(r.getString(3));
				jTextBackupTime.setText(r.getString(4));
				jTextNextBackup.setText(r.getString(5));
				jTextDatabaseCStatus.setText(r.getString(6));
				jTextAutoBackup.setText(r.getString(7));
			}
			DatabaseAccess dbAccess = new DatabaseAccess();
			// The count step runs only when the new connection succeeds. Otherwise the number
			// field stays empty and the table still loads.
			if(dbAccess.connect())
			{
				String query1 = DatabaseQueryBuilder.queryForFrameLogMainLoadDataSelectMaxLogID();
				ResultSet r1 = dbAccess.executeQuery(query1);
				// The result of next is not checked. If the count query returns no row, getInt
				// throws and the outer catch skips the table load.
				r1.next();
				// The count is read from the second column of the builder's query.
				int log=r1.getInt(2);
				jTextNoLogs.setText(Integer.toString(log));
				r.close();
			}
			// r is reused for the activity rows. A null from getResultSet leaves the table empty.
			r = RuntimeVars.frameMain.auditLogs.getResultSet(query);
			if(r==null)
				return;
			while(r.next())
			{
				Vector v = new Vector();
				 // Column 2 is the time and columns 3 and 4 are text, matching the three columns
				 // set up in PanelLogGUI.
				 v.add(formatter.format(r.getTimestamp(2)));
				 v.add(r.getString(3));
				 v.add(r.getString(4));
				modelLog.addRow(v);
			}//end while
		}//END TRY
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

////////////////////////////////////////////////////////////////////////////////////
//////////////////////   Configuration Activities   //////////////////////////////
////////////////////////////////////////////////////////////////////////////////
	void PanelConfigGUI()
	{
		// Configuration tab: a grid header with the last export and import times and users, above
		// a four-column table.
		jPanelConfigMain.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
		jPanelConfigMain.setLayout(new BorderLayout(20, 20));
		jLabelExportTime.setText("  "+RuntimeVars.getNativeLangString("Last_Exported_Time"));
		jLabelImportTime.setText("  "+RuntimeVars.getNativeLangString("Last_Imported_Time"));
		jLabelExportBy.setText(RuntimeVars.getNativeLangString("Last_Exported_By"));
		jLabelImportBy.setText(RuntimeVars.getNativeLangString("Last_Imported_By"));
		JPanel p1 = new JPanel();
		GridLayout g1 = new GridLayout(2,4);
		g1.setHgap(5);
		g1.setVgap(15);
		p1.setLayout(g1);
		p1.add(jLabelExportTime);
		p1.add(jLabelExportTime);
		p1.add(jTextExportTime);
		p1.add(jLabelExportBy);
		p1.add(jTextExportBy);
		p1.add(jLabelImportTime);
		p1.add(jTextImportTime);
		p1.add(jLabelImportBy);
		p1.add(jTextImportBy);
		jPanelConfigMain.add(p1, BorderLayout.NORTH);
		jPanelConfigMain.add(jScrollPaneConfigMain, BorderLayout.CENTER);
		modelConfig.addColumn(RuntimeVars.getNativeLangString("modelConfig_col1"));
		modelConfig.addColumn(RuntimeVars.getNativeLangString("modelConfig_col2"));
		modelConfig.addColumn(RuntimeVars.getNativeLangString("modelConfig_col3"));
		modelConfig.addColumn(RuntimeVars.getNativeLangString("modelConfig_col4"));
		// Column 1 is hidden by forcing its max, min and preferred widths to 0, but it stays in
		// the table. View indices 0, 2 and 3 therefore still reach action, time and description in
		// keyActionConfig and mouseActionConfig.
		jTableConfig.getColumnModel().getColumn(1).setMaxWidth(0);
		 jTableConfig.getColumnModel().getColumn(1).setMinWidth(0);
		 jTableConfig.getColumnModel().getColumn(1).setPreferredWidth(0);
		jTableConfig.setShowGrid(true);
		// Single selection, so getSelectedRow names the one row the detail dialog shows.
		jTableConfig.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Key events and mouse events go to two separate ModelConfigListener instances. Each holds
		// only the panel reference and calls back into it.
		jTableConfig.addKeyListener(new ModelConfigListener(this));
		jTableConfig.addMouseListener(new ModelConfigListener(this));
		jScrollPaneConfigMain.getViewport().add(jTableConfig, null);
		jScrollPaneConfigMain.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		jScrollPaneConfigMain.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

		jTextExportTime.setEnabled(false);
		jTextImportTime.setEnabled(false);
		jTextExportBy.setEnabled(false);
		jTextImportBy.setEnabled(false);

	} //end loadConfig panel GUI

/**
 * Opens the detail dialog for the selected configuration row when Enter is pressed; other keys and
 * an empty selection do nothing. The hidden column 1 is skipped. Key listeners run before the
 * table's own Enter binding moves the selection down, so the row read is the one highlighted when
 * Enter was pressed.
 */
void keyActionConfig(KeyEvent ke)
{
	int r = jTableConfig.getSelectedRow();
	if(r==-1)
		return;
	String ms = jTableConfig.getValueAt(r, 0).toString();
	String tim =  jTableConfig.getValueAt(r, 2).toString();
	String des =  jTableConfig.getValueAt(r, 3).toString();
	if(ke!=null)
	{
		if(ke.getKeyCode()==KeyEvent.VK_ENTER)
			newAuditDialog(ms, tim, des,RuntimeVars.getNativeLangString("modelConfig_col1"));
	}
}
/**
 * A double click opens the same dialog as Enter for the selected row. JTable's own mouse handling
 * selects the row on press, before mouseClicked arrives. A triple click reports a count of 3 and
 * opens nothing.
 */
void mouseActionConfig(MouseEvent me)
{
	int r = jTableConfig.getSelectedRow();
	if(r==-1)
		return;
	String ms = jTableConfig.getValueAt(r, 0).toString();
	String tim =  jTableConfig.getValueAt(r, 2).toString();
	String des =  jTableConfig.getValueAt(r, 3).toString();
	  if(me.getClickCount() == 2)
		  newAuditDialog(ms, tim, des,RuntimeVars.getNativeLangString("modelConfig_col1"));
	  else
		  keyAction(null);
}

	/**
	 * Fills the configuration header and table in two separate try blocks, so a failure while
	 * reading the export details still lets the activity rows load. The header fields are cleared
	 * first and stay empty when there is no details row.
	 */
	public void loadDataConfig(String query)
	{
		modelConfig.setRowCount(0);
		jTextExportBy.setText("");
		jTextImportTime.setText("");
		jTextImportBy.setText("");
		jTextExportTime.setText("");
		try
		{
			ResultSet r = RuntimeVars.frameMain.auditLogs.getExportDetails();
			if(r.next())
			{
				jTextExportBy.setText(r.getString(2));
				// A null time, or one whose text begins with 0000, counts as never and leaves the
				// field empty. Delete All writes zero times on MySQL and nulls otherwise, and both
				// end up empty here.
				if(r.getTimestamp(3)!=null && !r.getTimestamp(3).toString().startsWith("0000"))
					jTextExportTime.setText(formatter.format(r.getTimestamp(3)));
				jTextImportBy.setText(r.getString(4));
				if(r.getTimestamp(5)!=null && !r.getTimestamp(5).toString().startsWith("0000"))
					jTextImportTime.setText(formatter.format(r.getTimestamp(5)));
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		try
		{
			ResultSet r = RuntimeVars.frameMain.auditLogs.getResultSet(query);
			if(r==null)
				return;
			while(r.next())
			{
				Vector v = new Vector();


				 v.add(r.getString(2));  //action							(1)
				 v.add(r.getString(3)); //affected part					(2)
				 v.add(formatter.format(r.getTimestamp(4)));  		//in time	(3)
				 v.add(r.getString(5));				//description		(4)

				modelConfig.addRow(v);
			}//end while
		}//END TRY
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}// END FUN

////////////////////////////////////////////////////////////////////////////////
/////////////////////////Boot status/////////////////////////////////
////////////////////////////////////////////////////////////////////////////
	public void loadDataBoot(String query)
	{
		// Boot tab loader: clears the rows, copies columns 2 and 3 as text, and formats columns 4
		// and 5 as start and end times. It shows Active when both times are equal, the same rule
		// as loadDataLogin.
		modelBoot.setRowCount(0);
		try
		{
			ResultSet r = RuntimeVars.frameMain.auditLogs.getResultSet(query);
			if(r==null)
				return;
			while(r.next())
			{
				Vector v = new Vector();
				v.add(r.getString(2));  //Revision#
				v.add(r.getString(3)); //status
				Timestamp t1 = r.getTimestamp(4);
				Timestamp t2 = r.getTimestamp(5);
				v.add(formatter.format(t1));  //InTime
				if(t1.equals(t2))
					v.add("Active");
				else
					v.add(formatter.format(t2));

				modelBoot.addRow(v);
			}//end while
		}//END TRY
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}// END FUN

	/**
	 * Boot tab: a four-column table in a scroll pane that never scrolls sideways, so the columns
	 * are fitted to the viewport width.
	 */
	void PanelBootGUI()
	{
		jPanelBootMain.setLayout(new BorderLayout());
		jPanelBootMain.add(jScrollPaneBootMain, BorderLayout.CENTER);
		jScrollPaneBootMain.getViewport().add(jTableBoot, BorderLayout.CENTER);
		jScrollPaneBootMain.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		jScrollPaneBootMain.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		modelBoot.addColumn(RuntimeVars.getNativeLangString("modelBoot_col1"));
		modelBoot.addColumn(RuntimeVars.getNativeLangString("modelBoot_col2"));
		modelBoot.addColumn(RuntimeVars.getNativeLangString("modelBoot_col3"));
		modelBoot.addColumn(RuntimeVars.getNativeLangString("modelBoot_col4"));
		jTableBoot.setModel(modelBoot);
		jTableBoot.setShowGrid(true);
	}	//	END BOOT STATUS

/////////////////////////////////////////////////////////////////////
//////////////        System Activities Panel              //////////
/////////////////////////////////////////////////////////////////////
	public void loadDataSystem(String query)
	{
		// System tab loader: clears the rows, then puts column 2 first, the formatted time from
		// column 3 second and column 4 third. keyAction and mouseAction read those view positions
		// back as ms, tim and des.
		modelSystem.setRowCount(0);

		try
		{
			ResultSet r = RuntimeVars.frameMain.auditLogs.getResultSet(query);
			if(r==null)
				return;
			while(r.next())
			{
				Vector v = new Vector();
				v.add(r.getString(2));
				v.add(formatter.format(r.getTimestamp(3)));
				v.add(r.getString(4));
				modelSystem.addRow(v);
			}//end while

		}//END TRY
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}// END FUN
	/**
	 * System tab: three columns with minimum widths of 100, 50 and 200 pixels, set by index after
	 * the columns are added. This tab's scroll pane allows a horizontal bar when needed.
	 */
	void PanelSystemGUI()
	{
		jPanelSystemMain.setMinimumSize(new Dimension(770, 295));
		jPanelSystemMain.setPreferredSize(new Dimension(770, 295));
		jPanelSystemMain.setLayout(new BorderLayout());
		jPanelSystemMain.add(jScrollPaneSysMain, BorderLayout.CENTER);
		jScrollPaneSysMain.getViewport().add(jTableSystem, BorderLayout.CENTER);
		modelSystem.addColumn(RuntimeVars.getNativeLangString("modelSystem_col1"));
		modelSystem.addColumn(RuntimeVars.getNativeLangString("modelSystem_col2"));
		modelSystem.addColumn(RuntimeVars.getNativeLangString("modelSystem_col3"));
		jScrollPaneSysMain.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		jScrollPaneSysMain.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		jTableSystem.addKeyListener(new ModelSystemListener(this));
		jTableSystem.addMouseListener(new ModelSystemListener(this));
		// rowHeight keeps the table's default row height as it is before any rows are loaded.
		rowHeight = jTableSystem.getRowHeight();
		jTableSystem.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		jTableSystem.getColumnModel().getColumn(0).setMinWidth(100);
		jTableSystem.getColumnModel().getColumn(1).setMinWidth(50);
		jTableSystem.getColumnModel().getColumn(2).setMinWidth(200);
		jTableSystem.setShowGrid(true);

	}

	/**
	 * Enter on a selected system row opens the detail dialog with the Audit_Error type. With a
	 * null event, as passed by mouseAction, or with any other key, the row is read but nothing
	 * opens. Key listeners run before the table's own Enter binding moves the selection, so the
	 * row used is the one highlighted.
	 */
	void keyAction(KeyEvent ke)
	{
		int r = jTableSystem.getSelectedRow();
		if(r!=-1)
		{
			String ms = jTableSystem.getValueAt(r, 0).toString();
			String tim =  jTableSystem.getValueAt(r, 1).toString();
			String des =  jTableSystem.getValueAt(r, 2).toString();
			if(ke!=null)
			{
				if(ke.getKeyCode()==KeyEvent.VK_ENTER)
					newAuditDialog(ms, tim, des,RuntimeVars.getNativeLangString("Audit_Error"));
			}
		}
	}
	/**
	 * A double click opens the dialog for the selected row. Other click counts pass null to
	 * keyAction, which opens nothing.
	 */
	void mouseAction(MouseEvent me)
	{
		int r = jTableSystem.getSelectedRow();
		if(r==-1)
			return;
		String ms = jTableSystem.getValueAt(r, 0).toString();
		String tim =  jTableSystem.getValueAt(r, 1).toString();
		String des =  jTableSystem.getValueAt(r, 2).toString();
		  if(me.getClickCount() == 2)
			  newAuditDialog(ms, tim, des,RuntimeVars.getNativeLangString("Audit_Error"));
		  else
			  keyAction(null);
	}


	/**
	 * Passes true as the dialog's second argument when the description begins with
	 * RuntimeVars.startHtmlTag or the literal <HTML>, and false otherwise. The other three values
	 * go through unchanged. The prefix test is case-sensitive, so a lower-case <html> start takes
	 * the false branch unless startHtmlTag matches it.
	 */
	void newAuditDialog(String ms, String tim, String des,String type)
	{
		if(des.startsWith(RuntimeVars.startHtmlTag+"") || des.startsWith("<HTML>"))
		{
			DialogAudit ad = new DialogAudit(RuntimeVars.frameMain,
					true, ms, tim,
					des,
					type);
			ad.setVisible(true);
		}
		else
		{
			DialogAudit ad = new DialogAudit(RuntimeVars.frameMain,
					false, ms, tim,
					des,
					type);
			ad.setVisible(true);
		}
	}

/////////////////////////////////////////////////////////////////////
//////////////       Signature Activities Panel           //////////
////////////////////////////////////////////////////////////////////
	void PanelSignatureGUI()
	{
		// Signature tab: an absolutely positioned header with the server URL and automatic-update
		// flag on the left and the previous and next update on the right, above a four-column
		// table.
		jPanelSigMain.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
		jScrollPaneSigMain.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		jScrollPaneSigMain.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

		jLabelAutoBackupSig.setText(RuntimeVars.getNativeLangString("Sig_Automatic_Update"));
		jLabelSigServer.setText(RuntimeVars.getNativeLangString("CC_Signature_Server_URL"));
		jLabelPrevUpdate.setText(RuntimeVars.getNativeLangString("CC_Previous_Update"));
		jLabelNextUpdate.setText(RuntimeVars.getNativeLangString("CC_Next_Update"));
		jLabelSigVersion.setText(RuntimeVars.getNativeLangString("CC_Rule_Version"));
		jLabelDatabaseSigStatus.setText(RuntimeVars.getNativeLangString("Dbconnection"));
		jLabelSigUpdateStatus.setText(RuntimeVars.getNativeLangString("Signature_criteria"));
		jPanelSigMain.setLayout(new BorderLayout(20, 20));
	    JPanel p3 = new JPanel();
	    p3.setLayout(xYLayout2);
	    jPanelSigMain.add(p3,BorderLayout.NORTH);
	    p3.add(jLabelSigServer,new XYConstraints(20,15,-1,-1));
	    p3.add(jTextSigServer,new XYConstraints(200,15,160,22));
	    p3.add(jLabelAutoBackupSig,new XYConstraints(20,45,-1,-1));
	    p3.add(jTextAutoBackupSig,new XYConstraints(200,45,160,22));
		p3.add(jLabelPrevUpdate,new XYConstraints(380,15,-1,-1));
		p3.add(jLabelNextUpdate,new XYConstraints(380,45,-1,-1));
		p3.add(jTextPrevUpdate,new XYConstraints(620,15,165,22));
		p3.add(jTextNextUpdate,new XYConstraints(620,45,165,22));
		jPanelSigMain.add(jScrollPaneSigMain, BorderLayout.CENTER);
		modelSignature.addColumn(RuntimeVars.getNativeLangString("modelConfig_col3"));
		modelSignature.addColumn(RuntimeVars.getNativeLangString("modelBoot_col2"));
		modelSignature.addColumn(RuntimeVars.getNativeLangString("Status"));
		modelSignature.addColumn(RuntimeVars.getNativeLangString("modelSystem_col3"));
		jTableSignature.setShowGrid(true);
		jScrollPaneSigMain.getViewport().add(jTableSignature, null);
		jTextSigServer.setEnabled(false);
		jTextAutoBackupSig.setEnabled(false);
		jTextSigVersion.setEnabled(false);
		jTextPrevUpdate.setEnabled(false);
		jTextNextUpdate.setEnabled(false);
		jTextSigUpdateStatus.setEnabled(false);

	} //end loadSignature panel GUI

	/**
	 * Clears the header fields and rows, then reads the first config row (column 2 server, 3 next
	 * update, 4 previous update, 5 auto-update flag) and fills the table from query. Both steps
	 * share one try block, so a failure in the first leaves the table empty.
	 */
	public void loadDataSignature(String query)
	{
		jTextSigServer.setText("");
		jTextPrevUpdate.setText("");
		jTextNextUpdate.setText("");
		jTextAutoBackupSig.setText("");
		modelSignature.setRowCount(0);
		try
		{
			ResultSet r = RuntimeVars.frameMain.auditLogs.getSignatureConfigDetail();
			if(r.next())
			{

					jTextSigServer.setText(r.getString(2));
					jTextNextUpdate.setText(r.getString(3));
					jTextPrevUpdate.setText(r.getString(4));
					// The flag text is compared ignoring case and shown as True or False. The
					// empty value written by Delete All shows False, and a null throws and skips
					// the table load.
					if(r.getString(5).equalsIgnoreCase("true"))
						jTextAutoBackupSig.setText("True");
					else
						jTextAutoBackupSig.setText("False");
			}

			// Activity rows: the formatted time from column 2, then columns 3 to 5 as text.
			ResultSet r1 = RuntimeVars.frameMain.auditLogs.getResultSet(query);
			if(r1==null)
				return;
			while(r1.next())
			{
				Vector v = new Vector();
				v.add(formatter.format(r1.getTimestamp(2)));  //Intime
				v.add(r1.getString(3));
				v.add(r1.getString(4));
				v.add(r1.getString(5));



				modelSignature.addRow(v);
			}//end while
		}//END TRY
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}// END FUN


	/**
	 * Builds the signature query from the filter. For a day interval, the fragment from auditLogs
	 * is followed by an upper bound of the current time, a closing parenthesis and the ordering.
	 * For example, 7 Days gives the 7-day fragment, then SignatureActivities.InTime <= plus the
	 * formatted current time and ) ORDER BY InTime DESC. The 1 Hour fragment is appended alone.
	 * The date mode appends the from/to fragment and the ordering.
	 */
	public void ReloadDataSignature()
	{
		String query = "SELECT *FROM SignatureActivities WHERE ";
		if(jRadioButtonDuration.isSelected())
		{
			if(jRadioButtonTime1Hour.isSelected())
			{
				query += RuntimeVars.frameMain.auditLogs.queryLogsForSignatureInterval1Hour();
			}
			else
			{
				if(jRadioButton7Days.isSelected())
				{
					query += RuntimeVars.frameMain.auditLogs.queryLogsForSignatureIntervalDays(7);
				}
				else if(jRadioButtonTime1Day.isSelected())
				{
					query += RuntimeVars.frameMain.auditLogs.queryLogsForSignatureIntervalDays(1);
				}
				else if(jRadioButtonTime30Days.isSelected())
				{
					query += RuntimeVars.frameMain.auditLogs.queryLogsForSignatureIntervalDays(30);
				}
				// The upper bound is taken when the query is built, so rows written after the
				// click stay hidden until the next reload.
				query+="SignatureActivities.InTime <= "+DatabaseAccess.formatTimeStamp(new Timestamp(Calendar.getInstance().getTimeInMillis()))+") ORDER BY InTime DESC ";
			}
		}
		else
		{
			if(setDateRange())
			{
				// Both bounds come from cFrom and cTo, which setDateRange has just filled,
				// formatted by DatabaseAccess.formatTimeStamp.
				query += RuntimeVars.frameMain.auditLogs.queryLogsForSignatureFromTo(DatabaseAccess.formatTimeStamp(new Timestamp(cFrom.getTime().getTime())), DatabaseAccess.formatTimeStamp(new Timestamp(cTo.getTime().getTime())));
				query+=" ORDER BY InTime DESC ";
			}
		}
		// Logs the finished query text before it runs.
		GlobalOptions.GlobalLog.info("Query = "+query);
		loadDataSignature(query);
	}
	/**
	 * Same construction as ReloadDataSignature for LogListenerActivities, with the query passed to
	 * loadDataLogListener.
	 */
	public void ReloadDataLogListener()
	{
		String query = "SELECT *FROM LogListenerActivities WHERE ";
		if(jRadioButtonDuration.isSelected())
		{
			if(jRadioButtonTime1Hour.isSelected())
			{
				query += RuntimeVars.frameMain.auditLogs.queryLogsForLogListenerInterval1Hour();
			}
			else
			{
				if(jRadioButton7Days.isSelected())
				{
					query += RuntimeVars.frameMain.auditLogs.queryLogsForLogListenerIntervalDays(7);
				}
				else if(jRadioButtonTime1Day.isSelected())
				{
					query += RuntimeVars.frameMain.auditLogs.queryLogsForLogListenerIntervalDays(1);
				}
				else if(jRadioButtonTime30Days.isSelected())
				{
					query += RuntimeVars.frameMain.auditLogs.queryLogsForLogListenerIntervalDays(30);
				}
				query+="LogListenerActivities.InTime <= "+DatabaseAccess.formatTimeStamp(new Timestamp(Calendar.getInstance().getTimeInMillis()))+") ORDER BY InTime DESC ";
			}
		}
		else
		{
			if(setDateRange())
			{
				query += RuntimeVars.frameMain.auditLogs.queryLogsForLogListenerFromTo(DatabaseAccess.formatTimeStamp(new Timestamp(cFrom.getTime().getTime())), DatabaseAccess.formatTimeStamp(new Timestamp(cTo.getTime().getTime())));
				query+=" ORDER BY InTime DESC ";
			}
		}
		GlobalOptions.GlobalLog.info("Query = "+query);
		loadDataLogListener(query);
	}

//////////////////////////////////////////////////////////////
////----Import & Export
/////////////////////////////////////////////////////////////

	void PanelExpImpGUI()
	{
		jPanelExpImpMain.setMinimumSize(new Dimension(770, 295));
		jPanelExpImpMain.setPreferredSize(new Dimension(770, 295));
		jPanelExpImpMain.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));

	}

	/**
	 * Shows the date spinners in place of the duration list when the date mode becomes selected.
	 * updateUI makes the filter panel lay out and repaint with its new child.
	 */
	void jRadioButtonDate_actionPerformed(ActionEvent e) {
		if(jRadioButtonDate.isSelected())
		{
			jPanelFilter.remove(jPanelDuration);
			// Removing a panel that is not currently a child does nothing, and re-adding a present
			// child moves it. Repeated clicks on the same mode therefore leave one panel in the
			// slot.
			jPanelFilter.add(jPanelDate, new XYConstraints(85, 0, 280, 150));
			jPanelFilter.updateUI();
		}
	}

	/**
	 * The reverse of the date handler: it puts jPanelDuration back in the same slot.
	 */
	void jRadioButtonDuration_actionPerformed(ActionEvent e) {
		if(jRadioButtonDuration.isSelected())
		{
			jPanelFilter.remove(jPanelDate);
			jPanelFilter.add(jPanelDuration, new XYConstraints(85, 0, 280, 150));
			jPanelFilter.updateUI();
		}
	}

	/**
	 * Called by Show All on the boot and login tabs; enableSearch undoes it on the next tab
	 * change.
	 */
	void disableSearch()
	{
		jButtonSearch.setEnabled(false);
		jTextFieldSearch.setEnabled(false);
	}
	void enableSearch ()
	{
		jButtonSearch.setEnabled(true);
		jTextFieldSearch.setEnabled(true);
	}
	/**
	 * Every tab switch re-enables search and re-queries the new tab with the current filter, so
	 * switching back and forth repeats the query each time.
	 */
	void tabbedPaneChanged(ChangeEvent e)
	{
		String query="";
		enableSearch();
		// Passing null is fine because the reload handler ignores its event.
		jButtonReloadActionPerformed(null);
	}


	public void jButtonRefreshActionPerformed(ActionEvent ae){

	}

	/**
	 * Deletes all audit data for the selected tab after a YES confirmation, then reloads that tab
	 * unfiltered. Both the prompt text and the tables cleared follow the tab indices 0 to 5 from
	 * jbInit. An index outside them leaves the text empty and deletes nothing.
	 */
	public void jButtonDeleteActionPerformed(ActionEvent ae){


		int index=jTabbedPaneContent.getSelectedIndex();
		String text= "";
		if(index==0){
			text=RuntimeVars.getNativeLangString("Do_you_want_to_delete_AuditLogs")+" System Activities";
		}
		else if(index==1){
			text=RuntimeVars.getNativeLangString("Do_you_want_to_delete_AuditLogs")+" Boot Activities";
		}
		else if(index==2){
			text=RuntimeVars.getNativeLangString("Do_you_want_to_delete_AuditLogs")+" Signature Activities";
		}
		else if(index==3){
			text=RuntimeVars.getNativeLangString("Do_you_want_to_delete_AuditLogs")+" Login Activities";
		}
		else if(index==4){
			text=RuntimeVars.getNativeLangString("Do_you_want_to_delete_AuditLogs")+" Configuration Activities";
		}
		else if(index==5){
			text=RuntimeVars.getNativeLangString("Do_you_want_to_delete_AuditLogs")+" Log Listener Activities";
		}
		DialogMsgBox confirmation = new DialogMsgBox(
				RuntimeVars.frameMain,
				RuntimeVars.getNativeLangString("jLabelProductName_Manager_Text"),
				text,
				771);
		confirmation.setVisible(true);
		// Only a YES result deletes; any other button closes the dialog without changes.
		if(confirmation.getButtonAction().equals("YES"))
		{
			String query="";
			if(index==0){
			RuntimeVars.frameMain.auditLogs.deleteAll("SystemActivities ");
			query="SELECT *FROM SystemActivities  ORDER BY InTime DESC";
			loadDataSystem(query);
			}
			else if(index==1){
			RuntimeVars.frameMain.auditLogs.deleteAllBootDetails();
			query="SELECT *FROM BootActivities  ORDER BY InTime DESC";
			loadDataBoot(query);
			}
			else if(index==2){
			// The signature details are wiped and one default row, with 1 in the first column, is
			// written back so loadDataSignature still finds a row. Its empty fifth column is shown
			// as False.
			RuntimeVars.frameMain.auditLogs.deleteAll("SignatureConfigDetails");
			RuntimeVars.frameMain.auditLogs.insertValue("INSERT INTO SignatureConfigDetails VALUES (1,'www.signature-server.example','Never','Never','','')");
			RuntimeVars.frameMain.auditLogs.deleteAll("SignatureActivities");
			query="SELECT *FROM SignatureActivities  ORDER BY InTime DESC";
			loadDataSignature(query);
			}
			else if(index==3){
			RuntimeVars.frameMain.auditLogs.deleteAllLoginDetails();
			query="SELECT *FROM LoginDetails ORDER BY InTime DESC";
			loadDataLogin(query);
			}
			else if(index==4){
			// The export details are reset to one row with empty users and unset times: zero dates
			// on MySQL, nulls on other databases. loadDataConfig treats both as unset.
			RuntimeVars.frameMain.auditLogs.deleteAll("ExportDetails");
			RuntimeVars.frameMain.auditLogs.deleteAll("ConfigurationActivities");
			if(RuntimeVars.frameMain.auditLogs.isMySQL())
			RuntimeVars.frameMain.auditLogs.insertValue("INSERT INTO ExportDetails VALUES (1,'','0000-00-00 00:00:00','','0000-00-00 00:00:00')");
			else
			RuntimeVars.frameMain.auditLogs.insertValue("INSERT INTO ExportDetails VALUES (1,'',null,'',null)");
			query="SELECT *FROM ConfigurationActivities ORDER BY InTime DESC";
			loadDataConfig(query);
			}

			else if(index==5){
			// The log-listener details table is reset to one default row before its activities are
			// removed, so loadDataLogListener still finds a details row afterwards.
			RuntimeVars.frameMain.auditLogs.deleteAll("LogListenerDetails");
			RuntimeVars.frameMain.auditLogs.insertValue("INSERT INTO LogListenerDetails VALUES (1,'','2011','Never','Never','','')");
			RuntimeVars.frameMain.auditLogs.deleteAll("LogListenerActivities");
			query="SELECT *FROM LogListenerActivities ORDER BY InTime DESC";
			loadDataLogListener(query);
			}

		}



	}

	/**
	 * Same construction as ReloadDataSignature for BootActivities, with the result passed to
	 * loadDataBoot.
	 */
	public void ReloadDataBoot()
	{
		String query = "SELECT *FROM BootActivities WHERE ";
		if(jRadioButtonDuration.isSelected())
		{
			if(jRadioButtonTime1Hour.isSelected())
			{
				query += RuntimeVars.frameMain.auditLogs.queryLogsForBootInterval1Hour();
			}
			else
			{
				if(jRadioButton7Days.isSelected())
				{
					query += RuntimeVars.frameMain.auditLogs.queryLogsForBootIntervalDays(7);
				}
				else if(jRadioButtonTime1Day.isSelected())
				{
					query += RuntimeVars.frameMain.auditLogs.queryLogsForBootIntervalDays(1);
				}
				else if(jRadioButtonTime30Days.isSelected())
				{
					query += RuntimeVars.frameMain.auditLogs.queryLogsForBootIntervalDays(30);
				}
				query+="BootActivities.InTime <= "+DatabaseAccess.formatTimeStamp(new Timestamp(Calendar.getInstance().getTimeInMillis()))+") ORDER BY InTime DESC ";
			}
		}
		else
		{
			if(setDateRange())
			{
				query += RuntimeVars.frameMain.auditLogs.queryLogsForBootFromTo(DatabaseAccess.formatTimeStamp(new Timestamp(cFrom.getTime().getTime())), DatabaseAccess.formatTimeStamp(new Timestamp(cTo.getTime().getTime())));
				query+=" ORDER BY InTime DESC ";
			}
		}
		GlobalOptions.GlobalLog.info("Query = "+query);
		loadDataBoot(query);
	}

	/**
	 * Same construction as ReloadDataSignature for SystemActivities, with the result passed to
	 * loadDataSystem.
	 */
	public void ReloadDataSystem()
	{
		String query = "SELECT *FROM SystemActivities  WHERE ";
		if(jRadioButtonDuration.isSelected())
		{
			if(jRadioButtonTime1Hour.isSelected())
			{
				query += RuntimeVars.frameMain.auditLogs.queryLogsForSystemInterval1Hour();
			}
			else
			{
				if(jRadioButton7Days.isSelected())
				{
					query += RuntimeVars.frameMain.auditLogs.queryLogsForSystemIntervalDays(7);
				}
				else if(jRadioButtonTime1Day.isSelected())
				{
					query += RuntimeVars.frameMain.auditLogs.queryLogsForSystemIntervalDays(1);
				}
				else if(jRadioButtonTime30Days.isSelected())
				{
					query += RuntimeVars.frameMain.auditLogs.queryLogsForSystemIntervalDays(30);
				}
				query+="SystemActivities.InTime <= "+DatabaseAccess.formatTimeStamp(new Timestamp(Calendar.getInstance().getTimeInMillis()))+") ORDER BY InTime DESC ";
			}
		}
		else
		{
			if(setDateRange())
			{
				query += RuntimeVars.frameMain.auditLogs.queryLogsForSystemFromTo(DatabaseAccess.formatTimeStamp(new Timestamp(cFrom.getTime().getTime())), DatabaseAccess.formatTimeStamp(new Timestamp(cTo.getTime().getTime())));
				query+=" ORDER BY InTime DESC ";
			}
		}
		GlobalOptions.GlobalLog.info("Query = "+query);
		loadDataSystem(query);
	}
	/**
	 * Copies the date controls into fresh cFrom and cTo Calendars. When the start is later than
	 * the end it shows an Invalid_Date_Range dialog, resets the cursor and returns false; equal
	 * ends pass. The fields are set on Calendars that begin at the current time, and the lenient
	 * Calendar resolves out-of-range values on getTime, so day 31 in a 30-day month becomes the
	 * 1st of the next month.
	 */
	public boolean setDateRange()
	{
		cFrom=Calendar.getInstance();
		cTo=Calendar.getInstance();
		int fMonth=jComboBoxFMonth.getSelectedIndex();
		cFrom.set(Calendar.MONTH,fMonth);
		int tMonth=jComboBoxTMonth.getSelectedIndex();
		cTo.set(Calendar.MONTH,tMonth);
		// Spinner values are Integers, so the round trip through text gives back the same number.
		int fDay=Integer.parseInt(jSpinnerFDay.getValue()+"");
		cFrom.set(Calendar.DAY_OF_MONTH,fDay);
		int tDay=Integer.parseInt(jSpinnerTDay.getValue()+"");
		cTo.set(Calendar.DAY_OF_MONTH,tDay);
		int fYear=Integer.parseInt(jSpinnerFYear.getValue()+"");
		cFrom.set(Calendar.YEAR,fYear);
		int tYear=Integer.parseInt(jSpinnerTYear.getValue()+"");
		cTo.set(Calendar.YEAR,tYear);
		//hour
		cFrom.set(Calendar.HOUR_OF_DAY,Integer.parseInt(jSpinnerFHour.getValue()+""));//hour
		cFrom.set(Calendar.MINUTE,Integer.parseInt(jSpinnerFMinute.getValue()+""));//min
		cFrom.set(Calendar.SECOND,Integer.parseInt(jSpinnerFSeconds.getValue()+""));//sec


		cTo.set(Calendar.HOUR_OF_DAY,Integer.parseInt(jSpinnerTHour.getValue()+""));//hour
		cTo.set(Calendar.MINUTE,Integer.parseInt(jSpinnerTMinute.getValue()+""));//min
		cTo.set(Calendar.SECOND,Integer.parseInt(jSpinnerTSeconds.getValue()+""));//sec
		// The comparison runs after every field is set, so getTime reflects the final resolution
		// of both ends.
		if(cFrom.getTime().after(cTo.getTime())){

			new DialogOk(RuntimeVars.frameMain,RuntimeVars.getNativeLangString("Invalid_Date_Range")+"...",RuntimeVars.getNativeLangString("Invalid_Date_Range_Text"),true).setVisible(true);
			RuntimeVars.setDefaultCursor();
			return false;
		}
		return true;
	}

	/**
	 * Same construction as ReloadDataSignature for LoginDetails, with the result passed to
	 * loadDataLogin.
	 */
	public void ReloadDataLogin()
	{
		String query = "SELECT *FROM LoginDetails WHERE ";
		if(jRadioButtonDuration.isSelected())
		{
			if(jRadioButtonTime1Hour.isSelected())
			{
				query += RuntimeVars.frameMain.auditLogs.queryLogsForLoginInterval1Hour();
			}
			else
			{
				if(jRadioButton7Days.isSelected())
				{
					query += RuntimeVars.frameMain.auditLogs.queryLogsForLoginIntervalDays(7);
				}
				else if(jRadioButtonTime1Day.isSelected())
				{
					query += RuntimeVars.frameMain.auditLogs.queryLogsForLoginIntervalDays(1);
				}
				else if(jRadioButtonTime30Days.isSelected())
				{
					query += RuntimeVars.frameMain.auditLogs.queryLogsForLoginIntervalDays(30);
				}
				query+="LoginDetails.InTime <= "+DatabaseAccess.formatTimeStamp(new Timestamp(Calendar.getInstance().getTimeInMillis()))+") ORDER BY InTime DESC ";
			}
		}
		else
		{
			if(setDateRange())
			{
				query += RuntimeVars.frameMain.auditLogs.queryLogsForLoginFromTo(DatabaseAccess.formatTimeStamp(new Timestamp(cFrom.getTime().getTime())), DatabaseAccess.formatTimeStamp(new Timestamp(cTo.getTime().getTime())));
				query+=" ORDER BY InTime DESC ";
			}
		}
		GlobalOptions.GlobalLog.info("Query = "+query);
		loadDataLogin(query);
	}
	/**
	 * Same construction as ReloadDataSignature for ConfigurationActivities, with the result passed
	 * to loadDataConfig.
	 */
	public void ReloadDataConfig()
	{
		String query = "SELECT *FROM ConfigurationActivities WHERE ";
		if(jRadioButtonDuration.isSelected())
		{
			if(jRadioButtonTime1Hour.isSelected())
			{
				query += RuntimeVars.frameMain.auditLogs.queryLogsForConfigInterval1Hour();
			}
			else
			{
				if(jRadioButton7Days.isSelected())
				{
					query += RuntimeVars.frameMain.auditLogs.queryLogsForConfigIntervalDays(7);
				}
				else if(jRadioButtonTime1Day.isSelected())
				{
					query += RuntimeVars.frameMain.auditLogs.queryLogsForConfigIntervalDays(1);
				}
				else if(jRadioButtonTime30Days.isSelected())
				{
					query += RuntimeVars.frameMain.auditLogs.queryLogsForConfigIntervalDays(30);
				}
				query+="ConfigurationActivities.InTime <= "+DatabaseAccess.formatTimeStamp(new Timestamp(Calendar.getInstance().getTimeInMillis()))+") ORDER BY InTime DESC ";
			}
		}
		else
		{
			if(setDateRange())
			{
				query += RuntimeVars.frameMain.auditLogs.queryLogsForConfigFromTo(DatabaseAccess.formatTimeStamp(new Timestamp(cFrom.getTime().getTime())), DatabaseAccess.formatTimeStamp(new Timestamp(cTo.getTime().getTime())));
				query+=" ORDER BY InTime DESC ";
			}
		}
		GlobalOptions.GlobalLog.info("Query = "+query);
		loadDataConfig(query);
	}

	/**
	 * Shows the auto-deletion date formatted, or Not Configured when it is null or its text begins
	 * with 0000. This is the same unset test used by the config loader and LogsDeletionSchedule.
	 */
	public void setAutoDeletionDate(Timestamp d){
		if(d!=null && !d.toString().startsWith("0000"))
			jLabelAutoDeletionValue.setText(formatter.format(d));
		else
			jLabelAutoDeletionValue.setText("Not Configured");
	}
	/**
	 * Opens the backup configuration dialog after loading its data. The date read afterwards comes
	 * from RuntimeVars.auditLogs, the same source that LogsDeletionSchedule reads.
	 */
	public void jButtonConfigureActionPerformed(ActionEvent ae) {
		DialogAuditBackup dialogAdv = new DialogAuditBackup();
		dialogAdv.loadData();
		dialogAdv.setVisible(true);
		// show the updated auto-deletion date and reschedule the deletion timer
	Timestamp autoDeletionDate = RuntimeVars.auditLogs.getAuditLogBackupDate();
	setAutoDeletionDate(autoDeletionDate);
	LogsDeletionSchedule();
	}

	/**
	 * Searches the Description column of the selected tab's table for the trimmed text, ignoring
	 * the date filter and listing newest first. Empty text shows a prompt instead and returns
	 * focus to the field.
	 */
	public void jButtonSearch_actionPerformed(ActionEvent ae)
	{
		String text = jTextFieldSearch.getText().trim();
		String query="";
		if(text.length()>0)
		{
			// escape the search text so it stays inside the SQL string literal
			String likeText = text.replace("'", "''");
			// Quotes are doubled in both forms, so it's becomes it''s. The MySQL form also doubles
			// backslashes first, so a\b becomes a\\b, because MySQL reads a backslash as an escape
			// inside string literals. Percent and underscore pass through unchanged and still act
			// as LIKE wildcards.
			String likeTextMySQL = text.replace("\\", "\\\\").replace("'", "''");
			try
			{
				int index=jTabbedPaneContent.getSelectedIndex();
				if(index==0)
				{
					// MySQL gets like, and other databases get ilike, a case-insensitive match.
					if(RuntimeVars.frameMain.auditLogs.isMySQL())
					query = "SELECT *FROM SystemActivities WHERE Description like '%"+likeTextMySQL+"%' ORDER BY InTime DESC";
					else
					query = "SELECT *FROM SystemActivities WHERE Description ilike '%"+likeText+"%' ORDER BY InTime DESC";
					loadDataSystem(query);
				}
				else if(index==1){
				}
				else if(index==2)
				{
					if(RuntimeVars.frameMain.auditLogs.isMySQL())
					query = "SELECT *FROM SignatureActivities WHERE Description like '%"+likeTextMySQL+"%' ORDER BY InTime DESC";
					else
					query = "SELECT *FROM SignatureActivities WHERE Description ilike '%"+likeText+"%' ORDER BY InTime DESC";
					loadDataSignature(query);
				}
				else if(index==3)
				{
				}
				else if(index==4){

					if(RuntimeVars.frameMain.auditLogs.isMySQL())
					query = "SELECT *FROM ConfigurationActivities WHERE Description like '%"+likeTextMySQL+"%' ORDER BY InTime DESC";
					else
					query = "SELECT *FROM ConfigurationActivities WHERE Description ilike '%"+likeText+"%' ORDER BY InTime DESC";
					loadDataConfig(query);
				}
				else if(index==5){

					if(RuntimeVars.frameMain.auditLogs.isMySQL())
					query = "SELECT *FROM LogListenerActivities WHERE Description like '%"+likeTextMySQL+"%' ORDER BY InTime DESC";
					else
					query = "SELECT *FROM LogListenerActivities WHERE Description ilike '%"+likeText+"%' ORDER BY InTime DESC";
					loadDataLogListener(query);
				}
			}
			catch(Exception exe)
			{
				// The loaders catch their own exceptions, so a failed query is printed by them
				// instead of reaching this dialog.
				exe.printStackTrace();
				new DialogOk(RuntimeVars.frameMain,
						RuntimeVars.getNativeLangString("jButtonSearch_Text"),
						RuntimeVars.startHtmlTag+			//begin of html tag
						RuntimeVars.getNativeLangString("Invalid")+
						RuntimeVars.getNativeLangString("specified_for_search")+
						RuntimeVars.endHtmlTag,				//end of html tag
						true).setVisible(true);
			}
		}
		else
		{
			new DialogOk(RuntimeVars.frameMain,
					RuntimeVars.getNativeLangString("jButtonSearch_Text"),
					RuntimeVars.getNativeLangString("Enter_the_search_string"),
					true).setVisible(true);
			jTextFieldSearch.requestFocus();
		}
	}

	/**
	 * Enter starts the search and Escape empties the field; other keys go on to normal editing.
	 */
	void jTextFieldSearch_keyPressed(KeyEvent e) {
		if(e.getKeyCode()==KeyEvent.VK_ENTER)
			jButtonSearch_actionPerformed(null);
		else if(e.getKeyCode()==KeyEvent.VK_ESCAPE)
			jTextFieldSearch.setText("");
	}
	/**
	 * Refills all six tabs with unfiltered, newest-first queries, whatever the filter or selected
	 * tab. The deletion task runs it on the Swing event thread.
	 */
	public void ReloadAll() {
		String query = "";
		query="SELECT *FROM SystemActivities  ORDER BY InTime DESC";
		loadDataSystem(query);
		query="SELECT *FROM BootActivities  ORDER BY InTime DESC";
		loadDataBoot(query);
		query="SELECT *FROM SignatureActivities  ORDER BY InTime DESC";
		loadDataSignature(query);
		query="SELECT *FROM LoginDetails ORDER BY InTime DESC";
		loadDataLogin(query);
		query="SELECT *FROM ConfigurationActivities ORDER BY InTime DESC";
		loadDataConfig(query);
		query="SELECT *FROM LogListenerActivities ORDER BY InTime DESC";
		loadDataLogListener(query);
	}

/**
 * Replaces any pending deletion with a new Timer scheduled at the date stored in
 * RuntimeVars.auditLogs. When that date is null or its text begins with 0000, the new Timer gets
 * no task. A date already in the past makes Timer.schedule run the task almost at once.
 */
public void LogsDeletionSchedule()
{
	if(backupTimer != null)
		backupTimer.cancel();
	// A new Timer is needed each time, because a cancelled Timer throws IllegalStateException on
	// any further schedule call.
	backupTimer = new Timer();
	Date date = RuntimeVars.auditLogs.getAuditLogBackupDate();
	GlobalOptions.GlobalLog.info("In Log Deletion ...");
if(date != null && !date.toString().startsWith("0000"))
{
	backupTimer.schedule(new TimerTask(){
		public void run()
		{
			GlobalOptions.GlobalLog.info("Deletion Timer Started...");
			// When deleteStart is already true, the deletion and reload are skipped.
			if(RuntimeVars.auditLogs.deleteStart==false){
				try{
				RuntimeVars.auditLogs.DeleteOldLogs();
				// The deletion runs on the Timer's background thread; the reload of every tab runs on
				// the Swing event thread.
				SwingUtilities.invokeLater(new Runnable(){ public void run(){ ReloadAll(); } });
				}
				catch(Exception exe){ exe.printStackTrace();}
			}
			// The task calls this method again only when the date read afresh from auditLogs has
			// moved past the one it ran for. A skipped or failed deletion, or one that keeps every
			// log, leaves the date as it was, and the next Configure schedules it again. Calling
			// cancel on the Timer from inside its own task is allowed; the running task still
			// finishes, and the new Timer takes over.
			Date next = RuntimeVars.auditLogs.getAuditLogBackupDate();
			if(next != null && next.after(date))
				LogsDeletionSchedule();
		}
	}, date);
	}
	GlobalOptions.GlobalLog.info("Out Log Deletion ...");
}

/**
 * Reloads the selected tab with the current filter. An index of -1, meaning no tab is selected,
 * does nothing.
 */
public void jButtonReloadActionPerformed(ActionEvent ae) {
	int index=jTabbedPaneContent.getSelectedIndex();
	if(index==0)
	{
		ReloadDataSystem();
	}
	else if(index==1){
		ReloadDataBoot();
	}
	else if(index==2)
	{
		ReloadDataSignature();
	}
	else if(index==3){
		ReloadDataLogin();
	}
	else if(index==4)
	{
		ReloadDataConfig();
	}
	else if(index==5)
	{
		ReloadDataLogListener();
	}
}

/**
 * loadData first refreshes the auto-deletion label and runs a filtered reload of this tab, and the
 * unfiltered query below then replaces those rows. Search is disabled on the boot and login tabs
 * until the next tab change.
 */
public void jButtonShowAllActionPerformed(ActionEvent ae) {
	loadData();
	String query="";
	int index=jTabbedPaneContent.getSelectedIndex();
	if(index==0){
		query="SELECT *FROM SystemActivities ORDER BY InTime DESC";
		loadDataSystem(query);
	}
	else if(index==1){
		disableSearch();
		query="SELECT *FROM BootActivities ORDER BY InTime DESC";
		loadDataBoot(query);
	}
	else if(index==2){
		query="SELECT *FROM SignatureActivities ORDER BY InTime DESC";
		loadDataSignature(query);
	}
	else if(index==3){
		disableSearch();
		query="SELECT *FROM LoginDetails ORDER BY InTime DESC";
		loadDataLogin(query);
	}
	else if(index==4){
		query="SELECT *FROM ConfigurationActivities ORDER BY InTime DESC";
		loadDataConfig(query);
	}
	else if(index==5){
		query="SELECT *FROM LogListenerActivities ORDER BY InTime DESC";
		loadDataLogListener(query);
	}
}
}

/**
 * Forwards key presses in the search field to jTextFieldSearch_keyPressed.
 */
class PanelAudit_jTextFieldSearch_keyAdapter extends java.awt.event.KeyAdapter {
    PanelAudit adaptee;

    PanelAudit_jTextFieldSearch_keyAdapter(PanelAudit adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.jTextFieldSearch_keyPressed(e);
    }
}

/**
 * Forwards clicks on the duration-mode button to jRadioButtonDuration_actionPerformed.
 */
class PanelAudit_jRadioButtonDuration_actionAdapter implements java.awt.event.ActionListener {
    PanelAudit adaptee;

    PanelAudit_jRadioButtonDuration_actionAdapter(PanelAudit adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jRadioButtonDuration_actionPerformed(e);
    }
}

/**
 * Forwards clicks on the date-mode button to jRadioButtonDate_actionPerformed.
 */
class PanelAudit_jRadioButtonDate_actionAdapter implements java.awt.event.ActionListener {
    PanelAudit adaptee;

    PanelAudit_jRadioButtonDate_actionAdapter(PanelAudit adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jRadioButtonDate_actionPerformed(e);
    }
}

/**
 * Forwards tab selection changes to tabbedPaneChanged, which re-queries the newly selected tab.
 */
class PanelAudit_TabbedPaneChangeListener implements javax.swing.event.ChangeListener {
    PanelAudit adaptee;

    PanelAudit_TabbedPaneChangeListener(PanelAudit adaptee) {
        this.adaptee = adaptee;
    }

    public void stateChanged(ChangeEvent e) {
        adaptee.tabbedPaneChanged(e);
    }
}
////////////////////////////////////////////////////////////
////Class to handle Module Events
////////////////////////////////////////////////////////////
class ModelSystemListener  implements MouseListener ,KeyListener{
	/**
	 * The panel this listener forwards to. ModelSystemListener sends system-table key presses to
	 * keyAction and clicks to mouseAction, and ignores the other key and mouse events.
	 */
	PanelAudit adaptee;

	public ModelSystemListener(PanelAudit adaptee)
	{
		this.adaptee=adaptee;
	}
	public void keyTyped(KeyEvent ke){}
	public void keyReleased(KeyEvent ke){}
	 public void keyPressed(KeyEvent ke) {
		 adaptee.keyAction(ke);
		}

	/** MouseListener */
public void mouseClicked(MouseEvent me) {
	adaptee.mouseAction(me);
}

public void mouseEntered(MouseEvent arg0) {

}

public void mouseExited(MouseEvent arg0) {

}


public void mousePressed(MouseEvent arg0) {

}


public void mouseReleased(MouseEvent arg0) {

}

}

/**
 * Does the same forwarding as ModelSystemListener for the configuration table, calling
 * keyActionConfig and mouseActionConfig.
 */
class ModelConfigListener  implements MouseListener ,KeyListener{
	PanelAudit adaptee;

	public ModelConfigListener(PanelAudit adaptee)
	{
		this.adaptee=adaptee;
	}
	public void keyTyped(KeyEvent ke){}
	public void keyReleased(KeyEvent ke){}
	 public void keyPressed(KeyEvent ke) {
		 adaptee.keyActionConfig(ke);
		}

	/** MouseListener */
public void mouseClicked(MouseEvent me) {
	adaptee.mouseActionConfig(me);
}

public void mouseEntered(MouseEvent arg0) {

}

public void mouseExited(MouseEvent arg0) {

}


public void mousePressed(MouseEvent arg0) {

}


public void mouseReleased(MouseEvent arg0) {

}

}

/**
 * Forwards Refresh clicks to jButtonRefreshActionPerformed.
 */
class PanelAudit_jButtonRefresh_ActionListener implements java.awt.event.ActionListener
{
	PanelAudit adaptee;

	PanelAudit_jButtonRefresh_ActionListener(PanelAudit adaptee)
	{
		this.adaptee=adaptee;
	}
	public void actionPerformed(ActionEvent ae)
	{
		adaptee.jButtonRefreshActionPerformed(ae);
	}
}

/**
 * Forwards Delete All clicks to jButtonDeleteActionPerformed, which asks for confirmation before
 * deleting.
 */
class PanelAudit_jButtonDelete_ActionListener implements java.awt.event.ActionListener
{
	PanelAudit adaptee;

	PanelAudit_jButtonDelete_ActionListener(PanelAudit adaptee)
	{
		this.adaptee=adaptee;
	}
	public void actionPerformed(ActionEvent ae)
	{
		adaptee.jButtonDeleteActionPerformed(ae);
	}
}

/**
 * Forwards Reload clicks to jButtonReloadActionPerformed, which queries the selected tab with the
 * current filter.
 */
class PanelAudit_jButtonReload_ActionListener implements java.awt.event.ActionListener
{
	PanelAudit adaptee;

	PanelAudit_jButtonReload_ActionListener(PanelAudit adaptee)
	{
		this.adaptee=adaptee;
	}
	public void actionPerformed(ActionEvent ae)
	{
		adaptee.jButtonReloadActionPerformed(ae);
	}
}
/**
 * Forwards Show All clicks to jButtonShowAllActionPerformed.
 */
class PanelAudit_jButtonShowAll_ActionListener implements java.awt.event.ActionListener
{
	PanelAudit adaptee;

	PanelAudit_jButtonShowAll_ActionListener(PanelAudit adaptee)
	{
		this.adaptee=adaptee;
	}
	public void actionPerformed(ActionEvent ae)
	{
		adaptee.jButtonShowAllActionPerformed(ae);
	}
}
/**
 * Forwards Search clicks to jButtonSearch_actionPerformed.
 */
class PanelAudit_jButtonSearch_ActionListener implements java.awt.event.ActionListener
{
	PanelAudit adaptee;

	PanelAudit_jButtonSearch_ActionListener(PanelAudit adaptee)
	{
		this.adaptee=adaptee;
	}
	public void actionPerformed(ActionEvent ae)
	{
		adaptee.jButtonSearch_actionPerformed(ae);
	}
}
/**
 * Forwards Configure clicks to jButtonConfigureActionPerformed, which also reschedules the
 * deletion timer.
 */
class PanelAudit_jButtonConfigure_ActionListener implements java.awt.event.ActionListener
{
	PanelAudit adaptee;

	PanelAudit_jButtonConfigure_ActionListener(PanelAudit adaptee)
	{
		this.adaptee=adaptee;
	}
	public void actionPerformed(ActionEvent ae)
	{
		adaptee.jButtonConfigureActionPerformed(ae);
	}
}
