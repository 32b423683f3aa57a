/*
 * Builds and runs the application's main window: a row of tabs across the top, a side toolbar
 * whose contents change with the chosen tab, and a right-hand content area that shows one screen
 * panel at a time. The constructor registers the frame in RuntimeVars.frameMain, runs jbInit to
 * build and wire every component, and then hides the controls this build does not offer. Each Go
 * method sets the RuntimeVars screen flags, pushes its panel through AddPane and asks the panel to
 * load its data. Back and forward navigation walks the same history, kept in three pieces of state
 * that must stay aligned: history, historyNames and historyAt. java.util.Timer fields drive
 * periodic panel reloads, the configuration keep-alive, the database keep-alive, and either the
 * blinking Sync button or the sensor timestamp update, which share one timer field.
 */
package com.belvibex.iips.gui;

import com.borland.jbcl.layout.VerticalFlowLayout;
import com.belvibex.gui.dialog.DialogMsgBox;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.gui.dialog.DialogProgressBar;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.AuditLogs;
import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.iips.db.Sensors;
import com.belvibex.iips.gui.components.DropDownBox;
import com.belvibex.iips.gui.components.GlassPane;
import com.belvibex.iips.gui.components.PanelWithBackground;
import com.belvibex.iips.gui.components.SideToolbarButton;
import com.belvibex.iips.gui.components.SubToolbarButton;
import com.belvibex.iips.gui.components.SwingWorker;
import com.belvibex.iips.gui.components.ToolbarTabButton;
import com.belvibex.iips.gui.components.ToolbarTabStartLabel;
import com.belvibex.iips.net.ConfigSocket;
import com.belvibex.iips.util.CmdManager;
import com.belvibex.iips.util.DBKeepAliveTimerTask;
import com.belvibex.iips.util.KeepAliveTimerTask;
import com.belvibex.iips.util.LoadDataTimerTask;
import com.belvibex.utility.BrowserControl;
import com.belvibex.utility.GlobalOptions;
import com.belvibex.utility.SimpleObject;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

/**
 * Main Frame for the application.
 */
public class FrameMain extends JFrame
{
    // Menu, Status Bar, Tool Bar GUI Components.
    Border border1;
    Border border2;
    /**
     * Holds the back and forward buttons and the tab buttons; jbInit adds them in a fixed order
     * and places the toolbar at the north of jPanelTop.
     */
    JToolBar jToolBarTop = new JToolBar();
    /**
     * hidePanels hides this button after jbInit, so its GoHome handler runs only if something
     * makes the button visible again.
     */
    JButton jButtonHome = new JButton();
    /**
     * UpdateHistory sets whether this button and jButtonForward are enabled after every
     * navigation. HistoryGoBack and HistoryGoForward do nothing while their button is disabled.
     */
    JButton jButtonBack = new JButton();
    JButton jButtonForward = new JButton();
    /**
     * Shows the title of the current history entry. It starts as the home screen title, and
     * UpdateHistory and LoadFromHistory replace it from historyNames.
     */
    JLabel jLabelLocation = new JLabel();
    /**
     * Its text is the one hard-coded English label in the title area. hidePanels hides it together
     * with the sensor combo box it labels.
     */
    JLabel jLabelSensorToSYNC = new JLabel();
    Border border3;
    /**
     * The icon of this button reports the configuration connection: setConnected, setDisconnected,
     * showDisconnected and setSecure swap it. Clicking it reconnects to the configuration
     * controller and stops the Sync blink.
     */
    SubToolbarButton jButtonEncrypt = new SubToolbarButton();
    /**
     * Blinks through syncTimer while the SyncBlink property is true. A click raises the sensor
     * rule version, saves the properties, reconnects and stops the blinking.
     */
    SubToolbarButton jButtonSync = new SubToolbarButton();

    /**
     * Shown in the side toolbar by the Logging tab. It wraps jPanelReporting, which lists the
     * Reports, Filters, Email Groups and Schedules buttons.
     */
    JScrollPane jScrollPaneReporting = new JScrollPane();
    JPanel jPanelReporting = new JPanel();
    /**
     * The log buttons share the same pair of log images. Each is wired to a Go method that shows
     * its own PanelLogs instance and sets RuntimeVars.LogType.
     */
    SideToolbarButton jButtonAttackLogs = new SideToolbarButton();
    SideToolbarButton jButtonTrafficLogs = new SideToolbarButton();
    SideToolbarButton jButtonApplicationLogs = new SideToolbarButton();
    SideToolbarButton jButtonProtocolAnomalyLogs = new SideToolbarButton();
    SideToolbarButton jButtonReports = new SideToolbarButton();
    SideToolbarButton jButtonFilters = new SideToolbarButton();
    SideToolbarButton jButtonSchedules = new SideToolbarButton();
    SideToolbarButton jButtonEmailGroups = new SideToolbarButton();
    SideToolbarButton jButtonLogs = new SideToolbarButton();
    SideToolbarButton jButtonGraphs = new SideToolbarButton();
    SideToolbarButton jButtonTopTenAnalysis = new SideToolbarButton();
    Border border4;
    /**
     * Lays out jPanelReporting. Its gaps (0 horizontal, 1 vertical) are set near the end of
     * jbInit, after the panel already uses it.
     */
    VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    /**
     * Buttons for the Admin side panel. jbInit adds them to jPanelAdmin in the order Sensor,
     * Database, Controller, Log Settings, SMTP, General, Export, Audit.
     */
    SideToolbarButton jButtonDatabase = new SideToolbarButton();
    SideToolbarButton jButtonGeneral = new SideToolbarButton();
    SideToolbarButton jButtonSMTP = new SideToolbarButton();
    SideToolbarButton jButtonExport = new SideToolbarButton();
    SideToolbarButton jButtonAudit = new SideToolbarButton();

    /**
     * Unlike the other side scroll panes, this one never shows either scroll bar. Configuration
     * buttons that fall below the visible height cannot be scrolled to.
     */
    JScrollPane jScrollPaneConfiguration = new JScrollPane();
    VerticalFlowLayout verticalFlowLayout3 = new VerticalFlowLayout();
    SideToolbarButton jButtonRules = new SideToolbarButton();
    SideToolbarButton jButtonProtocolAnomaly = new SideToolbarButton();
    JPanel jPanelConfiguration = new JPanel();

    /**
     * Added to a side panel only in enterprise mode: Learning goes into the Configuration panel
     * and Packet Capture into the Diagnostic panel.
     */
    SideToolbarButton jButtonLearning = new SideToolbarButton();
    SideToolbarButton jButtonPacketCapture = new SideToolbarButton();
    SideToolbarButton jButtonSessionMonitoring = new SideToolbarButton();
    /**
     * Added to jPanelMonitoring. It opens panelSessionReports, the second PanelSessionLogs
     * instance, not the real-time one.
     */
    SideToolbarButton jButtonSessionReports = new SideToolbarButton();


    // The following vector contains all the displayed pane.
    Vector history = new Vector();

    // The navigation screen names also maintained.
    Vector historyNames = new Vector();

    // Index to current screen.
    int historyAt = -1;

    // Side Toolbar.
    JPanel jPanelToolbarSide = new JPanel();
    /**
     * Tab buttons use setOn(true) for the chosen tab and setNextOn(true) for the visible tab
     * placed just before it in toolbar order. Every tab handler sets all of these flags, so
     * exactly one tab is on after each handler runs.
     */
    ToolbarTabButton jButtonConfiguration = new ToolbarTabButton();
    ToolbarTabButton jButtonLogging = new ToolbarTabButton();
    /**
     * This one layout instance is given to both jPanelMonitoring and jPanelDiagnostic, so changing
     * its gaps changes both panels.
     */
    VerticalFlowLayout verticalFlowLayout2 = new VerticalFlowLayout();
    /**
     * Holds the Monitoring side buttons: Real Time, Statistics, the four log types, Session
     * Reports and Graphs, in that order.
     */
    JPanel jPanelMonitoring = new JPanel();
    JPanel jPanelDiagnostic = new JPanel();
    JScrollPane jScrollPaneMonitoring = new JScrollPane();
    JScrollPane jScrollPaneDiagnostic = new JScrollPane();
    SideToolbarButton jButtonRealTime = new SideToolbarButton();
    /**
     * Holds exactly one scroll pane at a time. Each tab handler calls removeAll, adds its own pane
     * and calls updateUI so the swap is painted at once.
     */
    JToolBar jToolBarSide = new JToolBar();
    ToolbarTabButton jButtonMonitoring = new ToolbarTabButton();
    ToolbarTabButton jButtonDiagnostic = new ToolbarTabButton();
    BorderLayout borderLayout3 = new BorderLayout();
    VerticalFlowLayout verticalFlowLayout4 = new VerticalFlowLayout();
    JScrollPane jScrollPaneAdmin = new JScrollPane();
    JPanel jPanelAdmin = new JPanel();
    /**
     * setLast(true) marks Admin as the last tab in the row.
     */
    ToolbarTabButton jButtonAdmin = new ToolbarTabButton();
    /**
     * Its action listener is attached at the end of jbInit rather than with its other settings.
     */
    ToolbarTabButton jButtonAlerts = new ToolbarTabButton();
    VerticalFlowLayout verticalFlowLayout5 = new VerticalFlowLayout();
    JPanel jPanelAlerts = new JPanel();
    /**
     * The Alerts side panel lists Alert Messages first and Alert Properties second.
     */
    SideToolbarButton jButtonAlertProperties = new SideToolbarButton();
    JScrollPane jScrollPaneAlerts = new JScrollPane();
    /**
     * hidePanels hides this button, but GoStats remains reachable through
     * jButtonStats_actionPerformed.
     */
    SideToolbarButton jButtonStats = new SideToolbarButton();
    SideToolbarButton jButtonAlertMessages = new SideToolbarButton();
    SideToolbarButton jButtonPortmap = new SideToolbarButton();
    SideToolbarButton jButtonTimeout = new SideToolbarButton();
    SideToolbarButton jButtonForwardDB = new SideToolbarButton();
    SideToolbarButton jButtonProbeAndPortscan = new SideToolbarButton();
    SideToolbarButton jButtonNetwork = new SideToolbarButton();
    SideToolbarButton jButtonTCPBuffering = new SideToolbarButton();
    SideToolbarButton jButtonServices = new SideToolbarButton();
    /**
     * Wired to the Security adapter, which calls GoSensors. jbInit picks its text and tooltip by
     * enterprise mode.
     */
    SideToolbarButton jButtonSensor = new SideToolbarButton();
    SideToolbarButton jButtonController = new SideToolbarButton();
    SideToolbarButton jButtonLogSettings = new SideToolbarButton();
    SideToolbarButton jButtonAction = new SideToolbarButton();
    SideToolbarButton jButtonTrafficAnomaly = new SideToolbarButton();
    SideToolbarButton jButtonApplicationPattern = new SideToolbarButton();

    // main Menu.
    JMenuBar jMenuBarMain = new JMenuBar();
    /**
     * jbInit sets this menu's text from the language file and then overwrites it with the literal
     * "Application", so the literal is what shows.
     */
    JMenu jMenuFile = new JMenu();
    JMenuItem jMenuItemMinimize = new JMenuItem();
    /**
     * Runs Disposal, the same confirmed shutdown path as closing the window.
     */
    JMenuItem jMenuItemShutdown = new JMenuItem();
    /**
     * Titled with the literal "Release". It holds Help and About, separated by a line.
     */
    JMenu jMenuHelpMain = new JMenu();
    JMenuItem jMenuItemAbout = new JMenuItem();
    JMenuItem jMenuItemHelp = new JMenuItem();


    // Main panels.

    // To show welcome/landing message.
    public PanelHome panelHome = new PanelHome();

    // To show alerts from database.
    PanelAlerts panelAlerts = new PanelAlerts();

    // To show the realtime events.
    public PanelRealTimeEvents panelRealTime = new PanelRealTimeEvents();

    // General settings.
    PanelGeneral panelGeneral = new PanelGeneral();

    // Database settings.
    public PanelDatabase panelDatabase = new PanelDatabase();

    // SMTP settings.
    public PanelSMTP panelSMTP = new PanelSMTP();

    // Export settings.
    public PanelExport panelExport = new PanelExport();

    // Audit settings.
    public PanelAudit panelAudit = new PanelAudit();

    // Rules settings.
    public PanelRules panelRules = new PanelRules();

    // Protocol Anomaly settings.
    PanelProtocolAnomaly panelProtocolAnomaly = new PanelProtocolAnomaly();

    // Application Recognition settings.
    PanelAppRecog panelAppRecog = new PanelAppRecog();

    // Attack Logs.
    PanelLogs panelAttackLogs = new PanelLogs ("IPS_Attack_Family");

    // Application Logs.
    PanelLogs panelApplicationLogs = new PanelLogs ("Application_Recognition_Family");

    // Traffic Logs.
    PanelLogs panelTrafficLogs = new PanelLogs ("FW_Traffic_Anomaly_Family");

    // Protocol Anomaly Logs.
    PanelLogs panelProtocolAnomalyLogs = new PanelLogs ("IPS_Protocol_Anomaly_Family");

    // Reports.
    PanelReports panelReports = new PanelReports();

    // Filters.
    PanelFilters panelFilters = new PanelFilters();

    // Schedules.
    PanelSchedules panelSchedules = new PanelSchedules();

    // Email Groups.
    PanelEmailGroups panelEmailGroups = new PanelEmailGroups ();

    // Top 10 analysis.
    PanelTopAnalysis panelTopTenAnalysis = new PanelTopAnalysis();

    // Controller panel.
    public PanelController panelController = new PanelController();

    // Log Settings.
    PanelLogSettings panelLogSettings = new PanelLogSettings();

    // Port maping settings
    PanelPortmap panelPortmap = new PanelPortmap(this);

    // Timeout settings.
    PanelTimeout panelTimeout = new PanelTimeout(this);

    // Forward settings.
    PanelForwardDB panelForwardDB = new PanelForwardDB(this);

    // Probe and Portscan not now in use.
    PanelProbeAndPortscan panelProbeAndPortscan = new PanelProbeAndPortscan();

    // Portscan settings.
    PanelPortScan panelPortScan = new PanelPortScan(this);

    // Traffic Anomaly settings.
    PanelTrafficAnomaly panelTrafficAnomaly = new PanelTrafficAnomaly(this);

    // Alert Properties settings.
    PanelAlertProps panelAlertProps = new PanelAlertProps(this);

    // Action settings.
    PanelAction panelAction = new PanelAction();

    // Statistics settings.
    public PanelCategories panelCategories = new PanelCategories();

    // Sensor configuration settings.
    public PanelSensor panelSensor = new PanelSensor();

    // Single Sensor(local) configuration.
    PanelSingleSensor panelSingleSensor = new PanelSingleSensor();

    // Network settings.
    PanelNetwork panelNetwork = new PanelNetwork();

    // Graphs settings.
    PanelGraphs panelGraphs = new PanelGraphs();

    // Services settings.
    PanelServices panelServices = new PanelServices();

    // Update settings.
    PanelUpdate panelUpdate = new PanelUpdate();

    // Learning settings.
    PanelLearning panelLearning = new PanelLearning(this);

    // Packet Capture settings.
    PanelPacketCapture panelPacketCapture = new PanelPacketCapture(this);

    // Session Logs.
    PanelSessionLogs panelSessionLogs = new PanelSessionLogs(this);
    /**
     * A second PanelSessionLogs instance. GoSessionMonitoring loads real-time sessions into
     * panelSessionLogs and GoSessionReports loads reports into this one, so the two screens keep
     * separate state and separate history entries.
     */
    PanelSessionLogs panelSessionReports = new PanelSessionLogs(this);

    // TCP Buffering settings.
    PanelTCPBuffering panelTCPBuffering = new PanelTCPBuffering(this);

    // Time task for auto loading.
    private Timer loadDataTimerRT = null;

    /**
     * Runs the home, alerts and reports reload tasks. ScheduleLoadDataForPanels cancels it and
     * replaces it on every call.
     */
    private Timer loadDataTimer = null;

    // Timer for keep alive.
    private Timer keepAliveTimer = null;

    // Timer for keep alive in the DB
    private Timer keepAliveDBTimer = null;

    // Timer for Sync Sensor.
    private Timer syncTimer = null;

    static ArrayList langAndISO2codeList;

    // Java swing popup menu used to display the popup menu on the JComboBox.
    static JPopupMenu jPopupMenuSensors = new JPopupMenu();

    // GUI Objects
    JMenuItem jMenuItemMoreInfo = new JMenuItem();

    // Main Constructor.
    public FrameMain()
    {
        // Field initializers, including the panels built with this, have already run before this
        // body. RuntimeVars.frameMain is set first so that code reaching the frame through that
        // static, such as Disposal and the connection methods, acts on this instance. hidePanels
        // must follow jbInit because it hides components jbInit has configured and added. The size
        // is set before the frame is maximized, which gives a sensible size when the window is
        // restored.
        try
        {
            // Save the instance of the frame in the runtime.
            RuntimeVars.frameMain = this;

            // Initialize and set-up the form/frame.
            jbInit();

            // To hide some of main menu buttons those should not be available in LogViewer.
            hidePanels();

            // Set the size of the frame.
            setSize(GlobalOptions.calculateMainFrameDimension());

            // Maximize the frame's size.
            setExtendedState (MAXIMIZED_BOTH);

            // Align the location of the frame.
            GlobalOptions.ChangeFrameLocation(this);

            // Load the rule families that the log screens name by id.
            RuntimeVars.getFamilies();
        }
        catch(Exception e)
        {
            // Any failure in the steps above, such as a missing image resource in jbInit, is only
            // printed. The constructor still returns, leaving a frame that may be partly built.
            e.printStackTrace();
        }
    }


    /** To hide some of main menu buttons those should not be available in LogViewer. */
    public void hidePanels()
    {
        // Administrator > Controller.
        jButtonController.setVisible(false);

        // Administrator > Log Settings.
        jButtonLogSettings.setVisible(false);

        // Administrator > Export.
        jButtonExport.setVisible(false);

        // Administrator > Audit.
        jButtonAudit.setVisible(false);

        // Monitor > Statistics.
        jButtonStats.setVisible(false);

        // Diagnostic and Configuration tabs.
        jButtonDiagnostic.setVisible(false);
        // Hidden toolbar children take no space in the toolbar, so the remaining tabs close up.
        // hidePanels does not re-check mode or state; it always hides these.
        jButtonConfiguration.setVisible(false);

        // The note label on the SMTP screen is hidden as well.
        panelSMTP.jLabelNote.setVisible(false);

        //
        // Hide the components in the toolbar.
        //
        jButtonHome.setVisible(false);
        // Controls in the title toolbar and on the session and general panels. The sensor combo
        // box and the default-sensor chooser are hidden, so sensor switching is not offered
        // through the visible UI.
        jButtonSync.setVisible(false);
        jLabelSensorToSYNC.setVisible(false);
        jComboBox1.setVisible(false);
        panelSessionLogs.jCheckBoxEnable.setVisible(false);
        panelSessionReports.jCheckBoxEnable.setVisible(false);
        panelGeneral.jComboBoxDefSensor.setVisible(false);
        panelGeneral.jLabelDefSensor.setVisible(false);

        // Do not allow user to issue reboot command.
        jButtonReboot.setVisible(false);
        // The sensor command buttons (reboot, shutdown, shim toggle, web configuration) and the
        // end spacer are hidden, so their confirmation handlers cannot be reached by a click.
        jButtonShutdown.setVisible(false);
        jButtonEnableDisableShim.setVisible(false);
        jButtonWebConfiguration.setVisible(false);
        jButtonSync.setVisible(false);
        jButtonEncrypt.setVisible(false);
        jLabelSpacerEnd.setVisible(false);

        // Administrator > Sensor
        jButtonSensor.setVisible(false);

        //Configuration > Network
        jButtonNetwork.setVisible(false);

        //Configuration > Action
        jButtonAction.setVisible(false);


        //Configuration > Time Out.
        jButtonTimeout.setVisible(false);
        // With these hidden, the visible Configuration buttons are Rules and Protocol Anomaly. The
        // Configuration tab itself is also hidden above.
        jButtonForwardDB.setVisible(false);
        jButtonTrafficAnomaly.setVisible(false);

        jButtonLearning.setVisible(false);
        jButtonPacketCapture.setVisible(false);
        jButtonPortmap.setVisible(false);
        jButtonPortscan.setVisible(false);
        jButtonTCPBuffering.setVisible(false);
        jButtonServices.setVisible(false);

    } // end hidePanels()


    /** Disposal of LogViewer Manager. */
    public void Disposal()
    {
        // Show confirmation dialog to exit the application.
        DialogMsgBox confirmation = new DialogMsgBox(RuntimeVars.frameMain,RuntimeVars.getNativeLangString("Shutdown_Application"),RuntimeVars.getNativeLangString("Do_you_want_to1"), 771);
        // The answer is read back through getButtonAction once setVisible returns.
        confirmation.setVisible(true);

        // Only the exact string "YES" proceeds. Any other answer leaves the application running.
        if (confirmation.getButtonAction().equals ("YES"))
        {
            // If Sync-Blink is ON then increment the current rule version.
            if (GlobalOptions.GlobalProp.getProperty("SyncBlink", "true").compareToIgnoreCase("true") == 0)
                RuntimeVars.IncrementSensorRuleVersion();

            // Save properties before exit from the application.
            GlobalOptions.saveProperties();

            // Called through the static reference, so the DB keep-alive timer of the registered
            // frame is cancelled. System.exit then ends the JVM even though other Timer threads
            // are still running.
            RuntimeVars.frameMain.CancelDBKeepAlive();

            // exit from the JVM immediately with status ZERO.
            System.exit(0);
        }
    } // end Disposal()


    /**
     * Builds, configures and assembles every component. It reads GlobalOptions and
     * RuntimeVars.sensorObj, so both must be ready before the frame is constructed. Any exception
     * is passed to the constructor's catch. The order is configure, then assemble the container
     * tree, then apply state taken from the saved properties.
     */
    private void jbInit() throws Exception
    {
        // Of these borders, border5 frames the right content area, border9 pads the top toolbar,
        // border10 pads jPanelContentMain and border11 frames the side toolbar panel.
        border6 = BorderFactory.createCompoundBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140)),BorderFactory.createEmptyBorder(6,6,6,6));
        border7 = BorderFactory.createEmptyBorder();
        border9 = BorderFactory.createEmptyBorder(10,0,0,0);
        border10 = BorderFactory.createEmptyBorder(5,5,5,5);
        border11 = BorderFactory.createBevelBorder(BevelBorder.LOWERED,Color.white,Color.white,new Color(99, 99, 99),new Color(142, 142, 142));
        border12 = BorderFactory.createEmptyBorder();
        border13 = BorderFactory.createEmptyBorder();
        border14 = BorderFactory.createEmptyBorder();
        border15 = BorderFactory.createEmptyBorder();
        border16 = BorderFactory.createEmptyBorder();

        // Image paths come from language keys. Class.getResource returns null for a path it cannot
        // find, and ImageIcon(URL) then throws a NullPointerException, which aborts jbInit.
        setIconImage(new ImageIcon(FrameMain.class.getResource(RuntimeVars.getNativeLangString("LogListenerLogo_Icon"))).getImage());
        border5 = BorderFactory.createCompoundBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED,Color.white,Color.white,new Color(124, 124, 124),new Color(178, 178, 178)),BorderFactory.createEmptyBorder(12,12,12,12));
        // evtWindowListener is declared near the end of the class, but all field initializers run
        // before the constructor body, so it is already set here. Its windowClosing handler calls
        // Disposal.
        addWindowListener(evtWindowListener);


        jToolBarTop.setRollover(true);
        border1 = BorderFactory.createEmptyBorder();
        border2 = BorderFactory.createEmptyBorder(0,2,0,2);
        border3 = BorderFactory.createEmptyBorder();
        border4 = BorderFactory.createEmptyBorder();
        this .getContentPane().setBackground(SystemColor.control);
        // Closing the window does nothing on its own. The close is handled only by Disposal's
        // confirmation, so answering anything but YES keeps the window open.
        this .setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        this .setForeground(Color.black);
        this .setJMenuBar(jMenuBarMain);
        this .setState(JFrame.NORMAL);
        
        // Enterprise mode and the smaller edition use different title keys. The same flag later
        // decides which extra Configuration buttons are added.
        if (RuntimeVars.enterpriseMode)
            this.setTitle(RuntimeVars.getNativeLangString("LogViewerTitle2"));
        else    
            this.setTitle(RuntimeVars.getNativeLangString("LogViewerTitle2_sme"));
        
        // A second window listener, kept separate from evtWindowListener.
        this.addWindowListener(new FrameMain_this_windowAdapter(this));
        jToolBarTop.setOrientation(JToolBar.HORIZONTAL);
        jToolBarTop.setBorder(border9);
        jToolBarTop.setDebugGraphicsOptions(0);
        jToolBarTop.setToolTipText(RuntimeVars.getNativeLangString("jToolBarTop_ToolTipText"));
        jToolBarTop.setVerifyInputWhenFocusTarget(true);
        jToolBarTop.setBorderPainted(true);
        jToolBarTop.setFloatable(false);
        jButtonHome.setBorder(border1);
        jButtonHome.setDoubleBuffered(false);
        jButtonHome.setOpaque(false);
        jButtonHome.setActionCommand("jButton1");
        jButtonHome.setBorderPainted(true);
        jButtonHome.setText("");
        jButtonHome.addActionListener(new FrameMain_jButtonHome_actionAdapter(this));
        jButtonHome.setSelected(false);
        // Icon.
        jButtonHome.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_home_bw_png"))));
        jButtonHome.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("Click_this_button_to") + RuntimeVars.getNativeLangString("screen_"));
        jButtonBack.setBorder(border1);
        jButtonBack.setOpaque(false);
        jButtonBack.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("Click_this_button_to1"));
        jButtonBack.setActionCommand("jButton1");
        jButtonBack.setHorizontalTextPosition(SwingConstants.TRAILING);
        // Icon.
        jButtonBack.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_back_png"))));
        jButtonBack.setPressedIcon(null);
        jButtonBack.setRolloverEnabled(true);
        jButtonBack.setRolloverIcon(null);
        jButtonBack.setText("");
        jButtonBack.addActionListener(new FrameMain_jButtonBack_actionAdapter(this));
        // Icon.
        jButtonForward.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_forward_png"))));
        jButtonForward.setPressedIcon(null);
        jButtonForward.setRolloverEnabled(true);
        jButtonForward.setRolloverIcon(null);
        jButtonForward.setRolloverSelectedIcon(null);
        jButtonForward.setSelected(false);
        jButtonForward.setText("");
        jButtonForward.addActionListener(new FrameMain_jButtonForward_actionAdapter(this));
        jButtonForward.setActionCommand("jButton1");
        jButtonForward.setBorderPainted(true);
        jButtonForward.setContentAreaFilled(true);
        jButtonForward.setOpaque(false);
        jButtonForward.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("Click_this_button_to2"));
        jButtonForward.setBorder(border1);
        // The location label sits in the title toolbar after a fixed spacer. Its bold 14-point
        // font and 26-pixel height keep the screen title readable.
        jLabelLocation.setFont(new Font("Dialog", Font.BOLD, 14));
        jLabelLocation.setAlignmentX((float) 0.5);
        jLabelLocation.setBorder(null);
        jLabelLocation.setMaximumSize(new Dimension(12121, 26));
        jLabelLocation.setMinimumSize(new Dimension(58, 26));
        jLabelLocation.setOpaque(false);
        jLabelLocation.setPreferredSize(new Dimension(150, 26));
        jLabelLocation.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jLabelLocation_ToolTipText"));
        jLabelLocation.setIconTextGap(10);
        jLabelLocation.setText(RuntimeVars.getNativeLangString("jLabelLocation_Text"));
        jButtonEncrypt.setText("");
        jButtonEncrypt.addActionListener(new FrameMain_jButtonEncrypt_actionAdapter(
                this));
        jButtonEncrypt.setRolloverEnabled(true);
        jButtonEncrypt.setRolloverIcon(null);
        jButtonEncrypt.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images1"))));
        jButtonEncrypt.setPressedIcon(null);
        jButtonEncrypt.setHorizontalAlignment(SwingConstants.CENTER);
        jButtonEncrypt.setBorderPainted(false);
        jButtonEncrypt.setContentAreaFilled(false);
        jButtonEncrypt.setActionCommand("jButton1");
        jButtonEncrypt.setToolTipText(RuntimeVars.getNativeLangString("jButtonEncrypt_ToolTip"));
        jButtonEncrypt.setOpaque(false);
        // The encrypt, reboot, shutdown, shim and web buttons share the same 35 by 22 preferred
        // size, so the title-area icons line up.
        jButtonEncrypt.setPreferredSize(new Dimension(35, 22));
        jButtonEncrypt.setBorder(border1);
        jButtonEncrypt.setMaximumSize(new Dimension(35, 22));
        jButtonEncrypt.setMinimumSize(new Dimension(24, 22));
        jButtonSync.setPreferredSize(new Dimension(75, 22));
        jButtonSync.setToolTipText(RuntimeVars.getNativeLangString("jButtonSynced_ToolTip"));
        jButtonSync.setActionCommand("jButton1");
        jButtonSync.setText(RuntimeVars.getNativeLangString("jButtonSync_Text"));
        jButtonSync.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
        jButtonSync.setForeground(Color.BLACK);
        jButtonSync.setBackground(Color.BLACK);
        jLabelSensorToSYNC.setText("SYNC With Sensor:  ");
        jButtonSync.addActionListener(new FrameMain_jButtonSync_actionAdapter(this));
        // The rollover shows the colour image and the normal state the black-and-white one. The
        // blink task in startBlinkSync tells the two apart by the icon's text ending in
        // "sync_bw.png", so that resource must keep that file name.
        jButtonSync.setRolloverIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_sync_png"))));
        jButtonSync.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_sync_bw_png"))));
        jButtonSync.setSize(75, 22);
        jButtonSync.setRolloverEnabled(true);
        jPanelReporting.setBorder(border1);
        // A maximum height of 32767 lets the panel grow to any height while its width stays fixed
        // at 99.
        jPanelReporting.setMaximumSize(new Dimension(99, 32767));
        jPanelReporting.setMinimumSize(new Dimension(99, 110));
        jPanelReporting.setOpaque(false);
        jPanelReporting.setPreferredSize(new Dimension(99, 110));
        jPanelReporting.setLayout(verticalFlowLayout1);
        jButtonLogs.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_logs_bw_png"))));
        jButtonLogs.setMargin(new Insets(0, 0, 0, 0));
        jButtonLogs.setRolloverIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_logs_png"))));
        jButtonLogs.setText(RuntimeVars.getNativeLangString("jButtonLogs_Text"));
        jButtonLogs.addActionListener(new FrameMain_jButtonLogs_actionAdapter(this));
        jButtonLogs.setToolTipText(RuntimeVars.getNativeLangString("jButtonLogs_ToolTipText"));
        jButtonAttackLogs.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_logs_bw_png"))));
        jButtonAttackLogs.setMargin(new Insets(0, 0, 0, 0));
        jButtonAttackLogs.setRolloverIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_logs_png"))));
        jButtonAttackLogs.setText ( RuntimeVars.getNativeLangString("jButtonAttackLogs_Text"));
        jButtonAttackLogs.addActionListener(new FrameMain_jButtonAttackLogs_actionAdapter(this));
        jButtonAttackLogs.setToolTipText (RuntimeVars.getNativeLangString("jButtonAttackLogs_ToolTipText"));
        jButtonTrafficLogs.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_logs_bw_png"))));
        jButtonTrafficLogs.setMargin(new Insets(0, 0, 0, 0));
        jButtonTrafficLogs.setRolloverIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_logs_png"))));
        jButtonTrafficLogs.setText ( RuntimeVars.getNativeLangString("jButtonTrafficLogs_Text"));
        jButtonTrafficLogs.addActionListener(new FrameMain_jButtonTrafficLogs_actionAdapter(this));
        jButtonTrafficLogs.setToolTipText(RuntimeVars.getNativeLangString("jButtonTrafficLogs_ToolTipText"));
        jButtonApplicationLogs.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_logs_bw_png"))));
        jButtonApplicationLogs.setMargin(new Insets(0, 0, 0, 0));
        jButtonApplicationLogs.setRolloverIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_logs_png"))));
        jButtonApplicationLogs.setText (RuntimeVars.getNativeLangString("jButtonApplicationLogs_Text"));
        jButtonApplicationLogs.addActionListener(new FrameMain_jButtonApplicationLogs_actionAdapter(this));
        jButtonApplicationLogs.setToolTipText (RuntimeVars.getNativeLangString("jButtonApplicationLogs_ToolTipText"));
        jButtonProtocolAnomalyLogs.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_logs_bw_png"))));
        jButtonProtocolAnomalyLogs.setMargin(new Insets(0, 0, 0, 0));
        jButtonProtocolAnomalyLogs.setRolloverIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_logs_png"))));
        jButtonProtocolAnomalyLogs.setText (RuntimeVars.getNativeLangString("jButtonProtocolAnomalyLogs"));
        jButtonProtocolAnomalyLogs.addActionListener(new FrameMain_jButtonProtocolAnomalyLogs_actionAdapter(this));
        jButtonProtocolAnomalyLogs.setToolTipText (RuntimeVars.getNativeLangString("jButtonProtocolAnomalyLogs"));
        jButtonGraphs.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_graphs_bw_png"))));
        jButtonGraphs.setRolloverIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_graphs_png"))));
        jButtonGraphs.setText(RuntimeVars.getNativeLangString("jButtonGraphs_Text"));
        jButtonGraphs.addActionListener(new FrameMain_jButtonGraphs_actionAdapter(this));
        jButtonGraphs.setToolTipText(RuntimeVars.getNativeLangString("jButtonGraphs_ToolTipText"));
        jButtonTopTenAnalysis.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("FrameMain_jButtonTopTenAnalysis_Icon"))));
        jButtonTopTenAnalysis.setMargin(new Insets(0, 0, 0, 0));
        jButtonTopTenAnalysis.setRolloverIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("FrameMain_jButtonTopTenAnalysis_RollOverIcon"))));
        jButtonTopTenAnalysis.setText(RuntimeVars.getNativeLangString("FrameMain_jButtonTopTenAnalysis_Text"));
        jButtonTopTenAnalysis.addActionListener(new FrameMain_jButtonTopTenAnalysis_actionAdapter(this));
        jButtonTopTenAnalysis.setToolTipText(RuntimeVars.getNativeLangString("FrameMain_jButtonTopTenAnalysis_ToolTipText"));
        // Side scroll panes never scroll sideways. The panels inside have fixed widths of 99 or
        // 120 pixels.
        jScrollPaneReporting.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPaneReporting.setBorder(border1);
        jScrollPaneReporting.setOpaque(false);
        jButtonReports.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_logs_bw_png"))));
        jButtonReports.setMargin(new Insets(0, 0, 0, 0));
        jButtonReports.setRolloverIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_logs_png"))));
        jButtonReports.setText(RuntimeVars.getNativeLangString("jButtonReports_Text"));
        jButtonReports.addActionListener(new FrameMain_jButtonReports_actionAdapter(this));
        jButtonReports.setToolTipText(RuntimeVars.getNativeLangString("jButtonReports_ToolTipText"));
        jButtonFilters.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_logs_bw_png"))));
        jButtonFilters.setMargin(new Insets(0, 0, 0, 0));
        jButtonFilters.setRolloverIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_logs_png"))));
        jButtonFilters.setText(RuntimeVars.getNativeLangString("jButtonFilters_Text"));
        jButtonFilters.addActionListener(new FrameMain_jButtonFilters_actionAdapter(this));
        jButtonFilters.setToolTipText(RuntimeVars.getNativeLangString("jButtonFilters_ToolTipText"));
        jButtonSchedules.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_logs_bw_png"))));
        jButtonSchedules.setMargin(new Insets(0, 0, 0, 0));
        jButtonSchedules.setRolloverIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_logs_png"))));
        jButtonSchedules.setText(RuntimeVars.getNativeLangString("jButtonSchedules_Text"));
        jButtonSchedules.addActionListener(new FrameMain_jButtonSchedules_actionAdapter(this));
        jButtonSchedules.setToolTipText(RuntimeVars.getNativeLangString("jButtonSchedules_ToolTipText"));
        jButtonEmailGroups.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_logs_bw_png"))));
        jButtonEmailGroups.setMargin(new Insets(0, 0, 0, 0));
        jButtonEmailGroups.setRolloverIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_logs_png"))));
        jButtonEmailGroups.setText(RuntimeVars.getNativeLangString("jButtonMailingGroups_Text"));
        jButtonEmailGroups.addActionListener(new FrameMain_jButtonEmailGroups_actionAdapter(this));
        jButtonEmailGroups.setToolTipText(RuntimeVars.getNativeLangString("jButtonMailingGroups_ToolTipText"));
        jButtonDatabase.setToolTipText(RuntimeVars.getNativeLangString("jButtonDatabase_ToolTipText"));
        jButtonDatabase.setText(RuntimeVars.getNativeLangString("jButtonDatabase_Text"));
        jButtonDatabase.setRolloverIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_database_png"))));
        jButtonDatabase.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_database_bw"))));
        jButtonDatabase.addActionListener(new FrameMain_jButtonDatabase_actionAdapter(this));
        jButtonSMTP.setToolTipText(RuntimeVars.getNativeLangString("FrameMain_jButtonSMTP_ToolTipText"));
        jButtonSMTP.addActionListener(new FrameMain_jButtonSMTP_actionAdapter(this));
        jButtonSMTP.setText(RuntimeVars.getNativeLangString("FrameMain_jButtonSMTP_Text"));
        jButtonSMTP.setRolloverIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("FrameMain_jButtonSMTP_RolloverIcon"))));
        jButtonSMTP.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("FrameMain_jButtonSMTP_Icon"))));
        jButtonSMTP.setBorder(border1);
        jButtonExport.setToolTipText(RuntimeVars.getNativeLangString("FrameMain_jButtonExport_ToolTipText"));
        jButtonExport.addActionListener(new FrameMain_jButtonExport_actionAdapter(this));
        jButtonExport.setText(RuntimeVars.getNativeLangString("FrameMain_jButtonExport_Text"));
        jButtonExport.setRolloverIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("FrameMain_jButtonExport_RolloverIcon"))));
        jButtonExport.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("FrameMain_jButtonExport_Icon"))));
        jButtonExport.setBorder(border1);
        jButtonAudit.setToolTipText(RuntimeVars.getNativeLangString("FrameMain_jButtonAudit_ToolTipText"));
        jButtonAudit.addActionListener(new FrameMain_jButtonAudit_actionAdapter(this));
        jButtonAudit.setText(RuntimeVars.getNativeLangString("FrameMain_jButtonAudit_Text"));
        jButtonAudit.setBorder(border1);
        jButtonAudit.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_logs_bw_png"))));
        jButtonAudit.setRolloverIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_logs_png"))));

        jButtonGeneral.setRolloverIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_general_png"))));
        jButtonGeneral.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_general_bw_png"))));
        jButtonGeneral.setText(RuntimeVars.getNativeLangString("General"));
        jButtonGeneral.addActionListener(new FrameMain_jButtonGeneral_actionAdapter(this));
        jButtonGeneral.setToolTipText(RuntimeVars.getNativeLangString("jButtonGeneral_ToolTipText"));

        jScrollPaneConfiguration.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPaneConfiguration.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
        jScrollPaneConfiguration.setBorder(border1);
        jButtonRules.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_rules_bw_png"))));
        jButtonRules.setRolloverIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_rules_png"))));
        jButtonRules.setText(RuntimeVars.getNativeLangString("FrameMain_jButtonRules_Text"));
        jButtonRules.addActionListener(new FrameMain_jButtonRules_actionAdapter(this));
        jButtonRules.setToolTipText(RuntimeVars.getNativeLangString("jButtonRules_ToolTipText"));
        jButtonProtocolAnomaly.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("FrameMain_jButtonProtocolAnomaly_Icon"))));
        jButtonProtocolAnomaly.setRolloverIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("FrameMain_jButtonProtocolAnomaly_RollOverIcon"))));
        jButtonProtocolAnomaly.setText(RuntimeVars.getNativeLangString("FrameMain_jButtonProtocolAnomaly_Text"));
        jButtonProtocolAnomaly.addActionListener(new FrameMain_jButtonProtocolAnomaly_actionAdapter(this));
        jButtonProtocolAnomaly.setToolTipText(RuntimeVars.getNativeLangString("FrameMain_jButtonProtocolAnomaly_ToolTipText"));
        jPanelConfiguration.setBorder(border1);
        // A preferred height of 700 is larger than the other side panels because this one holds
        // the most buttons. With scroll bars disabled, the whole height must fit in the window.
        jPanelConfiguration.setMaximumSize(new Dimension(120, 32767));
        jPanelConfiguration.setMinimumSize(new Dimension(120, 700));
        jPanelConfiguration.setOpaque(true);
        jPanelConfiguration.setPreferredSize(new Dimension(120, 700));
        jPanelConfiguration.setLayout(verticalFlowLayout3);
        jButtonLearning.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("FrameMain_jbuttonLearning_Icon"))));
        jButtonLearning.setRolloverIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("FrameMain_jbuttonLearning_RolloverIcon"))));
        jButtonLearning.setText(RuntimeVars.getNativeLangString("FrameMain_jbuttonLearning_Text"));
        jButtonLearning.addActionListener(new FrameMain_jButtonLearning_actionAdapter(this));
        jButtonLearning.setToolTipText(RuntimeVars.getNativeLangString("FrameMain_jbuttonLearning_ToolTipText"));
        jButtonPacketCapture.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("FrameMain_jbuttonPacketCapture_Icon"))));
        jButtonPacketCapture.setRolloverIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("FrameMain_jbuttonPacketCapture_RolloverIcon"))));
        jButtonPacketCapture.setText(RuntimeVars.getNativeLangString("FrameMain_jbuttonPacketCapture_Text"));
        jButtonPacketCapture.addActionListener(new FrameMain_jButtonPacketCapture_actionAdapter(this));
        jButtonPacketCapture.setToolTipText(RuntimeVars.getNativeLangString("FrameMain_jbuttonPacketCapture_Text"));
        jButtonSessionMonitoring.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("FrameMain_jbuttonSessionLogs_Icon"))));
        jButtonSessionMonitoring.setRolloverIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("FrameMain_jbuttonSessionLogs_RolloverIcon"))));
        jButtonSessionMonitoring.setText(RuntimeVars.getNativeLangString("FrameMain_jbuttonNetStats_Text"));
        jButtonSessionMonitoring.addActionListener(new FrameMain_jButtonSessionMonitoring_actionAdapter(this));
        jButtonSessionMonitoring.setToolTipText(RuntimeVars.getNativeLangString("FrameMain_jbuttonNetStats_Text"));
        jButtonSessionReports.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("FrameMain_jbuttonSessionLogs_Icon"))));
        jButtonSessionReports.setRolloverIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("FrameMain_jbuttonSessionLogs_RolloverIcon"))));
        jButtonSessionReports.setText(RuntimeVars.getNativeLangString("FrameMain_jbuttonNetStats_Text1"));
        jButtonSessionReports.addActionListener(new FrameMain_jButtonSessionReports_actionAdapter(this));
        jButtonSessionReports.setToolTipText(RuntimeVars.getNativeLangString("FrameMain_jbuttonNetStats_TooltipText1"));
        // Icons and texts for the tab buttons. Their listeners switch the side toolbar and open
        // each tab's default screen.
        jButtonConfiguration.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_configure_png"))));
        jButtonConfiguration.setText(RuntimeVars.getNativeLangString("jButtonConfiguration_Text"));
        jButtonConfiguration.addActionListener(new FrameMain_jButtonConfiguration_actionAdapter(this));
        jButtonLogging.setText(RuntimeVars.getNativeLangString("jButtonLogging_Text"));
        jButtonLogging.addActionListener(new FrameMain_jButtonLogging_actionAdapter(this));
        jButtonLogging.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_logs_bw_png"))));
        jPanelMonitoring.setBorder(border1);
        jPanelMonitoring.setMaximumSize(new Dimension(120, 32767));
        jPanelMonitoring.setMinimumSize(new Dimension(120, 110));
        jPanelMonitoring.setPreferredSize(new Dimension(120, 110));
        jPanelMonitoring.setLayout(verticalFlowLayout2);
        jPanelDiagnostic.setBorder(border1);
        jPanelDiagnostic.setMaximumSize(new Dimension(120, 32767));
        jPanelDiagnostic.setMinimumSize(new Dimension(120, 110));
        jPanelDiagnostic.setPreferredSize(new Dimension(120, 110));
        // The same layout instance was just given to jPanelMonitoring.
        jPanelDiagnostic.setLayout(verticalFlowLayout2);
        jScrollPaneMonitoring.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPaneMonitoring.setBorder(border1);
        jScrollPaneDiagnostic.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPaneDiagnostic.setBorder(border1);
        jButtonRealTime.setToolTipText(RuntimeVars.getNativeLangString("jButtonRealTime_ToolTipText") );
        jButtonRealTime.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_realtime_bw"))));
        jButtonRealTime.setRolloverIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_realtime_png"))));
        jButtonRealTime.setText(RuntimeVars.getNativeLangString("jButtonRealTime_Text"));
        jButtonRealTime.addActionListener(new FrameMain_jButtonRealTime_actionAdapter(this));
        jToolBarSide.setRollover(true);
        // The side toolbar is vertical, transparent and not floatable. It always holds the single
        // scroll pane chosen by the current tab.
        jToolBarSide.setOrientation(SwingConstants.VERTICAL);
        jToolBarSide.setEnabled(true);
        jToolBarSide.setAlignmentX((float) 0.0);
        jToolBarSide.setAlignmentY((float) 0.0);
        jToolBarSide.setBorder(border1);
        jToolBarSide.setDebugGraphicsOptions(0);
        jToolBarSide.setOpaque(false);
        jToolBarSide.setRequestFocusEnabled(true);
        jToolBarSide.setToolTipText("");
        jToolBarSide.setVerifyInputWhenFocusTarget(true);
        jToolBarSide.setBorderPainted(true);
        jToolBarSide.setMargin(new Insets(0, 0, 0, 0));
        jToolBarSide.setFloatable(false);
        jButtonMonitoring.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_monitor_png"))));
        jButtonMonitoring.setRolloverIcon(null);
        jButtonMonitoring.setText(RuntimeVars.getNativeLangString("jButtonMonitoring_Text"));
        jButtonMonitoring.addActionListener(new FrameMain_jButtonMonitoring_actionAdapter(this));

        jButtonDiagnostic.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("diagnostic_png"))));
        jButtonDiagnostic.setRolloverIcon(null);
        jButtonDiagnostic.setText(RuntimeVars.getNativeLangString("jButtonDiagnostic_Text") );
        jButtonDiagnostic.addActionListener(new FrameMain_jButtonDiagnostic_actionAdapter(this));
        jButtonStats.setRolloverIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_list_png"))));
        jButtonStats.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_list_bw_png"))));
        jButtonStats.setPressedIcon(null);
        jButtonStats.setText (RuntimeVars.getNativeLangString("Statistics"));
        jButtonStats.setToolTipText(RuntimeVars.getNativeLangString("Statistics"));
        jButtonStats.addActionListener(new FrameMain_jButtonStats_actionAdapter(this));
        // The side toolbar panel is 150 pixels wide. It holds the product logo at the north and
        // jToolBarSide in the center, and sits at the west of jPanelContentMain.
        jPanelToolbarSide.setLayout(borderLayout3);
        jPanelToolbarSide.setBackground(new Color(166, 176, 179));
        jPanelToolbarSide.setBorder(border11);
        jPanelToolbarSide.setMaximumSize(new Dimension(150, 150));
        jPanelToolbarSide.setMinimumSize(new Dimension(150, 100));
        jPanelToolbarSide.setPreferredSize(new Dimension(150, 204));
        jPanelToolbarSide.setToolTipText(RuntimeVars.getNativeLangString("jPanelToolbarSide_ToolTipText"));
        jScrollPaneAdmin.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPaneAdmin.setBorder(border1);
        jPanelAdmin.setBorder(border1);
        jPanelAdmin.setMaximumSize(new Dimension(99, 32767));
        jPanelAdmin.setMinimumSize(new Dimension(99, 220));
        jPanelAdmin.setOpaque(true);
        jPanelAdmin.setPreferredSize(new Dimension(99, 220));
        jPanelAdmin.setLayout(verticalFlowLayout4);
        jButtonAdmin.setText(RuntimeVars.getNativeLangString("jButtonAdmin_Text"));
        jButtonAdmin.addActionListener(new FrameMain_jButtonAdmin_actionAdapter(this));
        jButtonAdmin.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_admin_png"))));
        jButtonAdmin.setLast(true);
        jButtonAlerts.setText(RuntimeVars.getNativeLangString("jButtonAlerts_Text"));
        jButtonAlerts.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_alerts_bw_png"))));
        jPanelAlerts.setLayout(verticalFlowLayout5);
        jPanelAlerts.setPreferredSize(new Dimension(99, 110));
        jPanelAlerts.setMinimumSize(new Dimension(99, 110));
        jPanelAlerts.setBorder(border1);
        jPanelAlerts.setMaximumSize(new Dimension(99, 32767));
        jButtonAlertProperties.setToolTipText(RuntimeVars.getNativeLangString("jButtonAlertProperties_ToolTipText") );
        jButtonAlertProperties.setRolloverIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_alertedit_bw1"))));
        jButtonAlertProperties.setSelected(false);
        jButtonAlertProperties.setIcon (new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_edit_bw_png"))));
        jButtonAlertProperties.setPressedIcon(null);
        jButtonAlertProperties.setText(RuntimeVars.getNativeLangString("jButtonAlertProperties_Text"));
        jButtonAlertProperties.addActionListener(new FrameMain_jButtonAlertProperties_actionAdapter(this));
        jScrollPaneAlerts.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPaneAlerts.setBorder(border1);
        jButtonAlertMessages.setToolTipText(RuntimeVars.getNativeLangString("jButtonAlertMessages_ToolTipText") );
        jButtonAlertMessages.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_alerts_bw_png"))));
        jButtonAlertMessages.setRolloverIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_alerts_png"))));
        jButtonAlertMessages.setText(RuntimeVars.getNativeLangString("jButtonAlertMessages_Text"));
        jButtonAlertMessages.addActionListener(new FrameMain_jButtonAlertMessages_actionAdapter(this));
        jButtonPortmap.setToolTipText(RuntimeVars.getNativeLangString("jButtonPortmap_ToolTipText") );
        jButtonPortmap.addActionListener(new FrameMain_jButtonPortmap_actionAdapter(this));
        jButtonPortmap.setText(RuntimeVars.getNativeLangString("jButtonPortmap_Text") );
        jButtonPortmap.setRolloverIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_portmap_png"))));
        jButtonPortmap.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_portmap_bw_png"))));
        jButtonTimeout.setToolTipText(RuntimeVars.getNativeLangString("jButtonTimeout_ToolTipText") );
        jButtonTimeout.addActionListener(new FrameMain_jButtonTimeout_actionAdapter(this));
        jButtonTimeout.setText(RuntimeVars.getNativeLangString("jButtonTimeout_Text") );
        jButtonTimeout.setRolloverIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_realtime_png"))));
        jButtonTimeout.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_realtime_bw"))));
        jButtonForwardDB.setToolTipText(RuntimeVars.getNativeLangString("Forward_Button_Text"));
        jButtonForwardDB.addActionListener(new FrameMain_jButtonForwardDB_actionAdapter(this));
        jButtonForwardDB.setText(RuntimeVars.getNativeLangString("Forward_Button_Text"));
        jButtonForwardDB.setRolloverIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_list_png"))));
        jButtonForwardDB.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_list_bw_png"))));
        jButtonProbeAndPortscan.setToolTipText(RuntimeVars.getNativeLangString("FrameMain_jButtonProbeAndPortscan_ToolTipText"));
        jButtonProbeAndPortscan.addActionListener(new FrameMain_jButtonProbeAndPortscan_actionAdapter(this));
        jButtonProbeAndPortscan.setText(RuntimeVars.getNativeLangString("FrameMain_jButtonProbeAndPortscan_Text"));
        jButtonProbeAndPortscan.setRolloverIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("FrameMain_jButtonProbeAndPortscan_RolloverIcon"))));
        jButtonProbeAndPortscan.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("FrameMain_jButtonProbeAndPortscan_Icon"))));
        jButtonTCPBuffering.setToolTipText(RuntimeVars.getNativeLangString("FrameMain_jButtonTCPBuffering_ToolTipText"));
        jButtonTCPBuffering.addActionListener(new FrameMain_jButtonTCPBuffering_actionAdapter(this));
        jButtonTCPBuffering.setVerticalAlignment(SwingConstants.TOP);
        jButtonTCPBuffering.setText(RuntimeVars.getNativeLangString("FrameMain_jButtonTCPBuffering_Text"));
        jButtonTCPBuffering.setRolloverIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("FrameMain_jButtonTCPBuffering_RolloverIcon"))));
        jButtonTCPBuffering.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("FrameMain_jButtonTCPBuffering_Icon"))));

        jButtonNetwork.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_network_bw_png"))));
        jButtonNetwork.setRolloverIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_network_png"))));
        jButtonNetwork.setText(RuntimeVars.getNativeLangString("Global_Values"));
        jButtonNetwork.addActionListener(new FrameMain_jButtonNetwork_actionAdapter(this));
        jButtonNetwork.setToolTipText(RuntimeVars.getNativeLangString("Define_Global_Values"));
        jButtonServices.setToolTipText(RuntimeVars.getNativeLangString("jButtonProtocolConfiguration_Text"));
        jButtonServices.addActionListener(new FrameMain_jButtonServices_actionAdapter(this));
        jButtonServices.setVerticalAlignment(SwingConstants.TOP);
        jButtonServices.setText (RuntimeVars.getNativeLangString("jButtonProtocolConfiguration_Text"));
        jButtonServices.setRolloverIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_services_png"))));
        jButtonServices.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_services_bw"))));
        // The listener is the Security adapter, so a click runs jButtonSecurity_actionPerformed,
        // which opens the sensors screen.
        jButtonSensor.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButtonSensor.addActionListener(new FrameMain_jButtonSecurity_actionAdapter(this));
        jButtonSensor.setVerticalAlignment(SwingConstants.TOP);

        // The button text changes with the edition. Enterprise mode labels it for several sensors,
        // the other edition for security.
        if (RuntimeVars.enterpriseMode)
        {
            jButtonSensor.setText (RuntimeVars.getNativeLangString("jButtonSensors_Text"));
            jButtonSensor.setToolTipText (RuntimeVars.getNativeLangString("jButtonSensors_ToolTipText"));
        }
        else
        {
            jButtonSensor.setText (RuntimeVars.getNativeLangString("jButtonSecurity_Text"));
            jButtonSensor.setToolTipText (RuntimeVars.getNativeLangString("jButtonSecurity_ToolTipText"));
        }

        jButtonSensor.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("FrameMain_jButtonSensor_Icon"))));
        jButtonSensor.setRolloverIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("FrameMain_jButtonSensor_RolloverIcon"))));
        jButtonController.setToolTipText(RuntimeVars.getNativeLangString("CC") );
        jButtonController.addActionListener(new FrameMain_jButtonController_actionAdapter(this));
        jButtonController.setText (RuntimeVars.getNativeLangString("CC") );
        jButtonController.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_logsettings_bw"))));
        jButtonController.setRolloverIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_logsettings"))));
        jButtonLogSettings.setToolTipText(RuntimeVars.getNativeLangString("jButtonLogSettings_ToolTipText") );
        jButtonLogSettings.addActionListener(new FrameMain_jButtonLogSettings_actionAdapter(this));
        jButtonLogSettings.setText(RuntimeVars.getNativeLangString("jButtonLogSettings_Text") );
        jButtonLogSettings.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_logsettings_bw"))));
        jButtonLogSettings.setRolloverIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_logsettings"))));
        jButtonAction.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images4"))));

        jButtonAction.setRolloverIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_Axn_settings"))));
        jButtonAction.setText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jButtonAction_ToolTipText") + RuntimeVars.endHtmlTag);
        jButtonAction.addActionListener(new FrameMain_jButtonAction_actionAdapter(this));
        jButtonAction.setToolTipText(RuntimeVars.getNativeLangString("jButtonAction_ToolTipText") );
        jMenuFile.setText(RuntimeVars.getNativeLangString("jMenuFile_Text"));
        // Overwrites the localized text set on the line above.
        jMenuFile.setText("Application");        
        jMenuItemMinimize.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_lock_png"))));
        jMenuItemMinimize.setText(RuntimeVars.getNativeLangString("jMenuItemMinimize_Text") );
        jMenuItemMinimize.addActionListener(new
                                            FrameMain_jMenuItemMinimize_actionAdapter(this));
        jMenuItemShutdown.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_stock_exit_16"))));
        jMenuItemShutdown.setText(RuntimeVars.getNativeLangString("jButtonShutDown_Text") );
        jMenuItemShutdown.addActionListener(new
                                            FrameMain_jMenuItemShutdown_actionAdapter(this));
        jMenuHelpMain.setText("Release");
        jMenuItemAbout.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_info_png"))));
        jMenuItemAbout.setText(RuntimeVars.getNativeLangString("jMenuItemAbout_Text") );
        jMenuItemAbout.addActionListener(new FrameMain_jMenuItemAbout_actionAdapter(this));
        jMenuItemHelp.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_help_16_png"))));
        jMenuItemHelp.setText(RuntimeVars.getNativeLangString("jMenuItemHelp_Text") );
        jMenuItemHelp.addActionListener(new FrameMain_jMenuItemHelp_actionAdapter(this));
        // Help opens a local HTML page through BrowserControl.displayURL.
        jMenuItemHelp.setEnabled(true);        
        jButtonPortscan.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_portscan_bw"))));
        jButtonPortscan.setRolloverIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_portscan_png"))));
        jButtonPortscan.setText(RuntimeVars.getNativeLangString("jButtonPortscan_Text") );
        jButtonPortscan.setToolTipText (RuntimeVars.getNativeLangString("FrameMain_jButtonPortscan_ToolTipText") );
        jButtonPortscan.addActionListener(new FrameMain_jButtonPortscan_actionAdapter(this));
        jButtonTrafficAnomaly.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("FrameMain_jButtonTrafficAnomaly_Icon"))));
        jButtonTrafficAnomaly.setRolloverIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("FrameMain_jButtonTrafficAnomaly_RolloverIcon"))));
        jButtonTrafficAnomaly.setText(RuntimeVars.getNativeLangString("FrameMain_TAButton_Text") );
        jButtonTrafficAnomaly.addActionListener(new FrameMain_jButtonTrafficAnomaly_actionAdapter(this));
        jButtonTrafficAnomaly.setToolTipText(RuntimeVars.getNativeLangString("FrameMain_TAButton_ToolTipText") );
        jButtonApplicationPattern.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("FrameMain_jButtonApplicationPattern_Icon"))));
        jButtonApplicationPattern.setRolloverIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("FrameMain_jButtonApplicationPattern_RolloverIcon"))));
        jButtonApplicationPattern.setText(RuntimeVars.getNativeLangString("FrameMain_jButtonApplicationPattern_Text") );
        jButtonApplicationPattern.addActionListener(new FrameMain_jButtonApplicationPattern_actionAdapter(this));
        jButtonApplicationPattern.setToolTipText(RuntimeVars.getNativeLangString("FrameMain_jButtonApplicationPattern_ToolTipText") );
        jButtonWebConfiguration.setBorder(border1);
        jButtonWebConfiguration.setOpaque(false);
        jButtonWebConfiguration.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("FrameMain_jButtonWebConfiguration_ToolTip") );
        jButtonWebConfiguration.setPreferredSize(new Dimension(35, 22));
        jButtonWebConfiguration.setRolloverIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("FrameMain_jButtonWebConfiguration_Icon"))));
        jButtonWebConfiguration.addActionListener(new FrameMain_jButtonWebConfiguration_actionAdapter(this));
        jButtonWebConfiguration.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("FrameMain_jButtonWebConfiguration_bw_Icon"))));
        jButtonShutdown.setBorder(border1);
        jButtonShutdown.setOpaque(false);
        // The tooltips name the current sensor from RuntimeVars.sensorObj, so that object must be
        // set before the frame is built or jbInit throws. jComboBox1_actionPerformed rewrites
        // these tooltips after a sensor switch.
        jButtonShutdown.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("FrameMain_jButtonShutdown_ToolTip") + " " + RuntimeVars.sensorObj.getSensorname());
        jButtonShutdown.setPreferredSize(new Dimension(35, 22));
        jButtonShutdown.addActionListener(new FrameMain_jButtonShutdown_actionAdapter(this));
        jButtonShutdown.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("PanelTAProfile_jButtonLearningStop_Icon"))));
        jButtonReboot.setBorder(border1);
        jButtonReboot.setOpaque(false);
        jButtonReboot.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("FrameMain_jButtonReboot_ToolTip") + " " + RuntimeVars.sensorObj.getSensorname());
        jButtonReboot.setPreferredSize(new Dimension(35, 22));
        jButtonReboot.addActionListener(new FrameMain_jButtonReboot_actionAdapter(this));
        jButtonReboot.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("PanelTAProfile_jButtonLearningStart_Icon"))));
        jButtonEnableDisableShim.setBorder(border1);
        jButtonEnableDisableShim.setOpaque(false);
        jButtonEnableDisableShim.setPreferredSize(new Dimension(35, 22));
        jButtonEnableDisableShim.addActionListener(new FrameMain_jButtonEnableDisableShim_actionAdapter(this));

        // Check the shim status and enable disable the buttons.
        String ShimFlag = GlobalOptions.GlobalProp.getProperty("shim.db.version", "");
        // An empty or blank shim.db.version means no shim is installed, so the button offers to
        // enable it; any other value offers to disable it. reloadShimDetails and
        // jButtonEnableDisableShim_actionPerformed use the same test and must stay consistent with
        // it.
        if (ShimFlag.trim().equals(""))
        {
            // Shim not available - offer to enable the shim.
            jButtonEnableDisableShim.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("jButtonCapturingStart_Icon"))));
            jButtonEnableDisableShim.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("FrameMain_jButtonEnableShim_ToolTip") + " " + RuntimeVars.sensorObj.getSensorname());
        }
        else
        {
            // Shim already available - offer to disable the shim.
            jButtonEnableDisableShim.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("jButtonCapturingStop_Icon"))));
            jButtonEnableDisableShim.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("FrameMain_jButtonDisableShim_ToolTip") + " " + RuntimeVars.sensorObj.getSensorname());
        }

        // The right content area uses a BorderLayout. AddPane and the history methods keep exactly
        // one screen panel at its CENTER.
        jPanelRightContent.setAlignmentX((float) 0.0);
        jPanelRightContent.setAlignmentY((float) 0.0);
        jPanelRightContent.setBorder(border5);
        jPanelRightContent.setLayout(borderLayout1);
        jLabelEmpty.setAlignmentX((float) 0.0);
        jLabelEmpty.setMaximumSize(new Dimension(10, 15));
        jLabelEmpty.setMinimumSize(new Dimension(10, 15));
        jLabelEmpty.setPreferredSize(new Dimension(10, 15));
        jLabelEmpty.setText("  ");
        // Selecting in the combo box runs jComboBox1_actionPerformed, which ignores the event
        // while sensorNameRefresh is true. A mouse click may show the sensors popup menu.
        jComboBox1.addActionListener(new FrameMain_jComboBox1_actionAdapter(this));
        jComboBox1.addMouseListener(new FrameMain_jComboBox1_mouseAdapter(this));
        jLabelProductLogo.setText(" ");
        // A click on the logo opens the About dialog. The logo is hidden at the end of jbInit.
        jLabelProductLogo.addMouseListener(new FrameMain_jLabelProductLogo_mouseAdapter(this));
        jLabelProductLogo.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("ProductLogo_Icon"))));
        jLabelProductLogo.setIconTextGap(0);
        jLabelProductLogo.setMaximumSize(new Dimension(57, 100));
        jLabelProductLogo.setMinimumSize(new Dimension(57, 100));
        jLabelProductLogo.setPreferredSize(new Dimension(156, 68));
        jLabelProductLogo.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jLabelIntoto_ToolTipText"));
        jPanelProductLogo.setBorder(null);
        jPanelProductLogo.setMinimumSize(new Dimension(57, 100));
        jPanelProductLogo.setOpaque(true);
        jPanelProductLogo.setPreferredSize(new Dimension(156, 68));
        jPanelProductLogo.setLayout(flowLayout1);
        // Left alignment with zero gaps keeps the logo flush with the panel edge.
        flowLayout1.setAlignment(FlowLayout.LEFT);
        flowLayout1.setHgap(0);
        flowLayout1.setVgap(0);
        jPanelTop.setLayout(borderLayout4);
        jToolBarTitleArea.setBorder(BorderFactory.createEmptyBorder(3, 0, 0, 0));        
        jToolBarTitleArea.setOpaque(false);
        jToolBarTitleArea.setBorderPainted(false);
        jToolBarTitleArea.setFloatable(false);
        jToolBarTitleArea.setRollover(false);
        jLabelEmpty2.setText("    ");
        jLabelEmpty2.setPreferredSize(new Dimension(160, 15));
        jLabelEmpty2.setMinimumSize(new Dimension(160, 15));
        jLabelEmpty2.setMaximumSize(new Dimension(160, 15));
        jLabelEmpty2.setAlignmentX((float) 0.0);
        jPanelContent.setLayout(borderLayout5);
        jPanelContentMid.setLayout(borderLayout6);
        jPanelContent.setOpaque(true);
        jPanelContentMid.setOpaque(false);
        jLabel1.setMaximumSize(new Dimension(20, 33));
        jLabel1.setMinimumSize(new Dimension(20, 33));
        jLabel1.setPreferredSize(new Dimension(20, 33));
        jPanelTop.setOpaque(false);
        jPanelContentMain.setLayout(borderLayout7);
        // Five-pixel gaps separate the side toolbar panel from the right content area.
        borderLayout7.setHgap(5);
        borderLayout7.setVgap(5);
        jPanelContentMain.setBorder(border10);
        // Each vertical flow layout puts no horizontal gap and one pixel of vertical space between
        // side buttons.
        verticalFlowLayout1.setHgap(0);
        verticalFlowLayout1.setVgap(1);
        verticalFlowLayout2.setHgap(0);
        verticalFlowLayout2.setVgap(1);
        verticalFlowLayout4.setHgap(0);
        verticalFlowLayout4.setVgap(1);
        verticalFlowLayout5.setHgap(0);
        verticalFlowLayout5.setVgap(1);
        verticalFlowLayout3.setHgap(0);
        verticalFlowLayout3.setVgap(1);
        jLabelTabStart.setText("");
        jLabelSpacerEnd.setPreferredSize(new Dimension(5, 23));
        jLabelSpacerEnd.setText(" ");
        jpanelMain.setLayout(borderLayout8);
        // The main panel never shrinks below 950 by 650. In a smaller window jScrollPaneMain
        // scrolls instead.
        jpanelMain.setMinimumSize(new Dimension(950, 650));
        jpanelMain.setPreferredSize(new Dimension(950, 650));
        jScrollPaneMain.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        jScrollPaneMain.setPreferredSize(GlobalOptions.calculateMainScrollDimension());
        // This order defines which tab counts as the one before another for setNextOn. The order
        // is tab start label, Monitoring, Alerts, Logging, Configuration, Diagnostic, Admin.
        jToolBarTop.add(jButtonBack, null);
        jToolBarTop.add(jButtonForward, null);
        jToolBarTop.add(jLabel1, null);
        jToolBarTop.add(jLabelTabStart, null);
        jToolBarTop.add(jButtonMonitoring, null);
        jToolBarTop.add(jButtonAlerts, null);
        jToolBarTop.add(jButtonLogging, null);
        jToolBarTop.add(jButtonConfiguration, null);
        jToolBarTop.add(jButtonDiagnostic, null);
        jToolBarTop.add(jButtonAdmin, null);
        jToolBarTop.add(jLabelEmpty, null);
        jToolBarTitleArea.add(jLabelEmpty2, null);
        jToolBarTitleArea.add(jLabelLocation, null);
        jToolBarTitleArea.add(jLabelSensorToSYNC, null);
        // The combo box is added only when several sensors can be chosen. hidePanels hides it
        // either way.
        if (!RuntimeVars.SingleSensorMode)
        {
            jToolBarTitleArea.add(jComboBox1, null);
        }
        // The sensor command buttons follow the sensor selector in the title toolbar, then Sync
        // and Encrypt, then the end spacer.
        jToolBarTitleArea.add(jButtonReboot, null);
        jToolBarTitleArea.add(jButtonShutdown, null);
        jToolBarTitleArea.add(jButtonEnableDisableShim, null);
        jToolBarTitleArea.add(jButtonSync, null);
        jToolBarTitleArea.add(jButtonEncrypt, null);
        jToolBarTitleArea.add(jLabelSpacerEnd);
        // Reporting buttons are listed Reports, Filters, Email Groups, Schedules, which differs
        // from the order of their field declarations.
        jPanelReporting.add(jButtonReports, null);
        jPanelReporting.add(jButtonFilters, null);
        jPanelReporting.add(jButtonEmailGroups, null);
        jPanelReporting.add(jButtonSchedules, null);
        jScrollPaneReporting.getViewport().add(jPanelReporting, null);
        jPanelAdmin.add(jButtonSensor, null);
        jPanelAdmin.add(jButtonDatabase, null);
        jPanelAdmin.add(jButtonController, null);
        jPanelAdmin.add(jButtonLogSettings, null);
        jPanelAdmin.add(jButtonSMTP, null);
        jPanelAdmin.add(jButtonGeneral, null);
        jPanelAdmin.add(jButtonExport, null);
        jPanelAdmin.add(jButtonAudit, null);
        jPanelConfiguration.add(jButtonNetwork, null);
        jPanelConfiguration.add(jButtonRules, null);
        jPanelConfiguration.add(jButtonProtocolAnomaly, null);
        jPanelConfiguration.add(jButtonAction, null);
        jPanelConfiguration.add(jButtonTimeout, null);
        jPanelConfiguration.add(jButtonForwardDB, null);
        // Traffic Anomaly, Learning, Packet Capture and TCP Buffering join their panels only in
        // enterprise mode. In the other edition their buttons are configured but never shown.
        if (RuntimeVars.enterpriseMode)
        {
            jPanelConfiguration.add(jButtonTrafficAnomaly, null);
            jPanelConfiguration.add(jButtonLearning, null);
            jPanelDiagnostic.add(jButtonPacketCapture, null);
        }
        jPanelConfiguration.add(jButtonPortmap, null);
        jPanelConfiguration.add(jButtonPortscan, null);
        if (RuntimeVars.enterpriseMode)
        {
            jPanelConfiguration.add(jButtonTCPBuffering, null);
        }
        jPanelConfiguration.add(jButtonServices, null);
        jScrollPaneConfiguration.getViewport().add(jPanelConfiguration, null);
        // The popup menu is static and shared. Its invoker is the static combo box, and
        // jComboBox1_mouseClicked shows it.
        jPopupMenuSensors.setDebugGraphicsOptions(0);
        jPopupMenuSensors.setToolTipText("");
        jPopupMenuSensors.setBorderPainted(true);
        jPopupMenuSensors.setInvoker(jComboBox1);
        jMenuItemMoreInfo.setText(RuntimeVars.getNativeLangString("jButtonTopVicMoreInfo_Text") );
        jMenuItemMoreInfo.setToolTipText(RuntimeVars.getNativeLangString("FrameMain_JComboBox_PopupMenuItem_MoreInfo"));
        jMenuItemMoreInfo.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_info_png"))));
        // The More Info item is wired through the Refresh adapter.
        jMenuItemMoreInfo.addActionListener(new FrameMain_jMenuItemRefresh_actionAdapter(this));
        jPopupMenuSensors.add(jMenuItemMoreInfo);
        jPanelTop.add(jToolBarTop, java.awt.BorderLayout.NORTH);
        jComboBox1.setToolTipText(RuntimeVars.getNativeLangString("FrameMain_JComoboBox_ToolTipText") );
        jScrollPaneAdmin.getViewport().add(jPanelAdmin, null);
        jPanelAlerts.add(jButtonAlertMessages, null);
        jPanelAlerts.add(jButtonAlertProperties, null);
        jScrollPaneAlerts.getViewport().add(jPanelAlerts, null);
        // Nesting: jpanelMain holds jPanelTop at north and jPanelContent at center. jPanelContent
        // holds jPanelContentMid, which holds the title toolbar at north and jPanelContentMain at
        // center. jPanelContentMain holds the side toolbar panel at west and the right content
        // area at center.
        jPanelContentMid.add(jToolBarTitleArea, java.awt.BorderLayout.NORTH);
        jPanelContent.add(jPanelContentMid, java.awt.BorderLayout.CENTER);
        jPanelProductLogo.setBackground(Color.white);
        jPanelToolbarSide.add(jPanelProductLogo, java.awt.BorderLayout.NORTH);
        jPanelProductLogo.add(jLabelProductLogo, null);
        jPanelToolbarSide.add(jToolBarSide, java.awt.BorderLayout.CENTER);
        jPanelContentMain.add(jPanelRightContent, java.awt.BorderLayout.CENTER);
        jPanelContentMid.add(jPanelContentMain, java.awt.BorderLayout.CENTER);
        jPanelContentMain.add(jPanelToolbarSide, java.awt.BorderLayout.WEST);
        jScrollPaneMonitoring.getViewport().add(jPanelMonitoring, null);
        jScrollPaneDiagnostic.getViewport().add(jPanelDiagnostic, null);
        // This order is the visible order of the Monitoring side buttons. Statistics is later
        // hidden by hidePanels.
        jPanelMonitoring.add(jButtonRealTime, null);
        jPanelMonitoring.add(jButtonStats, null);
        jPanelMonitoring.add(jButtonAttackLogs, null);
        jPanelMonitoring.add(jButtonApplicationLogs, null);
        jPanelMonitoring.add(jButtonTrafficLogs, null);
        jPanelMonitoring.add (jButtonProtocolAnomalyLogs, null);
        jPanelMonitoring.add(jButtonSessionReports, null);
        jPanelMonitoring.add(jButtonGraphs, null);
        jMenuBarMain.add(jMenuFile);
        jMenuBarMain.add(jMenuHelpMain);
        // A LocaleChanger component is added as a third entry after the File and Help menus.
        jMenuBarMain.add(new LocaleChanger());
        jMenuFile.add(jMenuItemMinimize);
        jMenuFile.addSeparator();
        jMenuFile.add(jMenuItemShutdown);
        jMenuHelpMain.add(jMenuItemHelp);
        jMenuHelpMain.addSeparator();
        jMenuHelpMain.add(jMenuItemAbout);
        jpanelMain.add(jPanelTop, java.awt.BorderLayout.NORTH);
        jpanelMain.add(jPanelContent, java.awt.BorderLayout.CENTER);
        jScrollPaneMain.getViewport().add(jpanelMain, null);
        // The whole window content lives inside jScrollPaneMain, so the minimum size of jpanelMain
        // is enforced by scrolling.
        getContentPane().add(jScrollPaneMain, java.awt.BorderLayout.CENTER);

        jButtonAlerts.addActionListener(new FrameMain_jButtonAlerts_actionAdapter(this));

        // Set the default timestamps format.
        GlobalOptions.GlobalProp.setProperty("intoto.dateFormat", "MM/dd/yyyy hh:mm:ss a");

        // If Sync-Blink is enabled then lets blink the Sync button.
        if (GlobalOptions.GlobalProp.getProperty("SyncBlink", "false").compareToIgnoreCase("true") == 0)
        {
            // Blinking resumes at startup when a sync was still pending at the last exit.
            // startBlinkSync also writes and saves the property.
            startBlinkSync();
        }

        // A missing hw.acc.exists counts as "false", so without a saved value the shim button is
        // disabled.
        String hwAccFlag = GlobalOptions.GlobalProp.getProperty("hw.acc.exists", "false");
        if (hwAccFlag.trim().equalsIgnoreCase("false"))
        {
            jButtonEnableDisableShim.setEnabled(false);
            // Replaces the enable or disable tooltip set above, so a disabled button explains why
            // it cannot be used.
            jButtonEnableDisableShim.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("FrameMain_NoHWAcc_ToolTip") + " " + RuntimeVars.sensorObj.getSensorname());
        }
        else
            jButtonEnableDisableShim.setEnabled(true);
        
        // Hide these components by default.
        jLabelProductLogo.setVisible(false);
        // The product logo and its panel are built but start hidden.
        jPanelProductLogo.setVisible(false);
    } // end jbInit()

    // Select the currently loaded sensor in the combobox.
    public void refreshSensorComboSelection()
    {
        // The index comes from the current sensor's id. The item lookup guards against an index
        // with no item, in which case the selection is left alone.
        if (jComboBox1.getItemAt(RuntimeVars.getSensorIdxFromID(RuntimeVars.sensorObj.getSensorid())) != null)
        {
            // The flag makes the action event fired by setSelectedIndex return early in
            // jComboBox1_actionPerformed, so no switch confirmation appears.
            sensorNameRefresh = true;
            jComboBox1.setSelectedIndex(RuntimeVars.getSensorIdxFromID(RuntimeVars.sensorObj.getSensorid()));
            sensorNameRefresh = false;
            // Remembers the shown sensor, so a declined switch and a list reload can restore it.
            selectedSensor = (SimpleObject) jComboBox1.getSelectedItem();
        }
    }

    /**
     * Rebuilds the reload schedule for the home, alerts and reports panels from the auto-refresh
     * properties. Each section runs only when its on/off property is "true" in any letter case.
     * The missing-property default for the on/off flags is "true", so a fresh install refreshes
     * all three.
     */
    public void ScheduleLoadDataForPanels()
    {
        long del = 0;
        String timeVAL = "";

        // Cancel the timer.
        if (loadDataTimer != null)
        {
            // A cancelled java.util.Timer cannot take new tasks, so the old one is discarded and a
            // new one made below.
            loadDataTimer.cancel();
        }

        // A new Timer starts its own thread even when all three sections turn out to be off.
        loadDataTimer = new Timer();

        // Update the HOME Screen.
        if (GlobalOptions.GlobalProp.getProperty("intoto.autoHome", "true").compareToIgnoreCase("true") == 0)
        {
            // Get the time value.
            try
            {
                timeVAL = GlobalOptions.GlobalProp.getProperty("intoto.autoHomeTime", "2");
                // Minutes are turned into milliseconds. The value "2" gives 2 × 60 × 1000 =
                // 120,000. longValue is taken before multiplying, so the arithmetic is in long and
                // does not overflow int.
                del = new Integer(timeVAL).longValue () * 60 * 1000;

                // Timer.schedule throws IllegalArgumentException for a period that is not
                // positive. A value of "0" or a negative number therefore falls back to 120,000
                // ms.
                if (del < 1)
                    del = (120 * 1000);
            }
            catch (Exception exe)
            {
                // Text that is not a number, for example "abc", throws NumberFormatException in
                // the Integer constructor and gets the same two-minute default.
                del = (120 * 1000);
            }

            LoadDataTimerTask ldtt = new LoadDataTimerTask("PanelHome", panelHome);
            // The home panel's first reload waits one full period, because the screen is loaded
            // when it is opened.
            loadDataTimer.schedule(ldtt, del, del);
        }


        // Update Alerts.
        if (GlobalOptions.GlobalProp.getProperty("intoto.autoAlert", "true").compareToIgnoreCase("true") == 0)
        {
            // Get the time value.
            try
            {
                timeVAL = GlobalOptions.GlobalProp.getProperty("intoto.autoAlertTime", "2");
                del = new Integer(timeVAL).longValue () * 60 * 1000;

                if (del < 1)
                    del = (120 * 1000);
            }
            catch (Exception exe)
            {
                del = (120 * 1000);
            }

            LoadDataTimerTask ldtt = new LoadDataTimerTask("PanelAlerts", panelAlerts);
            // Alerts load at once (delay 0) and then every period, so the alerts panel has data
            // before anyone opens it.
            loadDataTimer.schedule(ldtt, 0, del);
        }

        // Update Reports.
        if (GlobalOptions.GlobalProp.getProperty(intoto_autoRefreshReports, "true").compareToIgnoreCase("true") == 0)
        {
            // Get the time value.
            try
            {
                // The default is "5", giving 5 × 60 × 1000 = 300,000 ms. Zero, negative or
                // non-numeric values fall back to the same five minutes.
                timeVAL = GlobalOptions.GlobalProp.getProperty(intoto_autoRefreshReportsTime, defaultRefreshMinutes);
                del = new Integer(timeVAL).longValue () * 60 * 1000;

                if (del < 1)
                    del = (5 * 60 * 1000);
            }
            catch (Exception exe)
            {
                del = (5 * 60 * 1000);
            }

            LoadDataTimerTask ldtt = new LoadDataTimerTask(PanelReports, panelReports);
            // The reports panel is also scheduled on its own timer by
            // ScheduleLoadDataForReportsPanel.
            loadDataTimer.schedule(ldtt, del, del);
        }
    } // end ScheduleLoadDataForPanels()


    /** Cancels the scheduled task to load data for panels. */
    public void CancelLoadDataForPanels()
    {
        // Needs a prior ScheduleLoadDataForPanels call, because the field starts null.
        loadDataTimer.cancel();
    } // end CancelLoadDataForPanels()


    /** Schedules a task to load data for real-time panel. */
    public void ScheduleLoadDataForRealTimePanel()
    {
        String timeVAL = "";
        long del = (120 * 1000);

        // Cancel previous timer.
        if (loadDataTimerRT != null)
        {
            loadDataTimerRT.cancel();
        }

        // A fresh timer replaces any earlier one, since a cancelled Timer cannot be reused.
        loadDataTimerRT = new Timer();

        // Update Real Time.
        if (GlobalOptions.GlobalProp.getProperty("intoto.autoMonitor", "true").compareToIgnoreCase("true") == 0)
        {
            // Get the time value.
            try
            {
                timeVAL = GlobalOptions.GlobalProp.getProperty("intoto.autoMonitorTime", "2");
                // Same minute-to-millisecond rule as the other panels: "2" gives 120,000 ms, and a
                // bad or non-positive value gives 120,000.
                del = new Integer(timeVAL).longValue () * 60 * 1000;

                if (del < 1)
                    del = (120 * 1000);
            }
            catch (Exception exe)
            {
                del = (120 * 1000);
            }

            LoadDataTimerTask ldtt = new LoadDataTimerTask("PanelRealTimeEvents", panelRealTime);
            // Both real-time tasks run at once and then with the same period on one timer. A Timer
            // runs its tasks one after another on a single thread, so a slow load delays the
            // other.
            loadDataTimerRT.schedule(ldtt, 0, del);

            // Schedule a task to load data for a real time session logs.
            ldtt = new LoadDataTimerTask("PanelSessionLogs", panelSessionLogs);
            loadDataTimerRT.schedule(ldtt, 0, del);
        }
    } // end ScheduleLoadDataForRealTimePanel()


    /** Schedule a task to load data for reports panel. */
    public void ScheduleLoadDataForReportsPanel()
    {
        long del = (5 * 60 * 1000);
        String timeVAL = "";

        // Replacing the timer on each call stops the previous report schedule.
        if (loadDataTimerReports != null)
        {
            loadDataTimerReports.cancel();
        }

        loadDataTimerReports = new Timer();

        // Update Reports.
        if (GlobalOptions.GlobalProp.getProperty(intoto_autoRefreshReports, "true").compareToIgnoreCase("true") == 0)
        {
            // Get the time value.
            try
            {
                timeVAL = GlobalOptions.GlobalProp.getProperty(intoto_autoRefreshReportsTime, defaultRefreshMinutes);
                del = new Integer(timeVAL).longValue () * 60 * 1000;

                if (del < 1)
                    del = (5 * 60 * 1000);
            }
            catch (Exception exe)
            {
                del = (5 * 60 * 1000);
            }

            LoadDataTimerTask ldtt = new LoadDataTimerTask(PanelReports, panelReports);
            // The first report reload waits one full period.
            loadDataTimerReports.schedule(ldtt, del, del);
        }
    } // end ScheduleLoadDataForReportsPanel()


    /** Cancels the scheduled task to load data for realtime panel. */
    public void CancelLoadDataForRealTimePanel()
    {
        // Needs a prior ScheduleLoadDataForRealTimePanel call, because the field starts null.
        loadDataTimerRT.cancel();
    } //CancelLoadDataForRealTimePanel()


    /** Schedule a task to send/initiate the keep-alive messages. */
    public void ScheduleKeepAlive()
    {
        // Check the initialization sequence status.
        if (CmdManager.initSeq)
        {
            // Cancel the older scheduled task.
            if (keepAliveTimer != null)
            {
                // Nothing is scheduled until CmdManager.initSeq is true. Once it is, each call
                // replaces the previous keep-alive schedule.
                keepAliveTimer.cancel();
            }

            GlobalOptions.GlobalLog.info ("Re-Scheduling the keep alive...");

            keepAliveTimer = new Timer();
            // The first keep-alive runs 50 seconds after scheduling and then every 40 seconds.
            keepAliveTimer.schedule(new KeepAliveTimerTask(), 50 * 1000, 40 * 1000);
        }
    } // end ScheduleKeepAlive()


    /** Cancels a task to send/initiate the keep-alive messages. */
    public void CancelKeepAlive()
    {
        GlobalOptions.GlobalLog.info ("Canceling the keep alive");

        try
        {
            // Cancelling a Timer that is already cancelled has no further effect, so calling this
            // repeatedly is harmless.
            if (keepAliveTimer != null)
            {
                keepAliveTimer.cancel();
            }
        }
        catch(Exception exe)
        {
            exe.printStackTrace();
        }
    } // end CancelKeepAlive()


    /** Schedules a task to send/initiate the keep-alive messages for Database */
    public void ScheduleDBKeepAlive()
    {
        // Cancel the older scheduled task.
        if (keepAliveDBTimer != null)
        {
            keepAliveDBTimer.cancel();
        }

        GlobalOptions.GlobalLog.info ("Scheduling DB keep alive...");
        keepAliveDBTimer = new Timer();
        // The database keep-alive first runs after two minutes (120,000 ms) and then every two
        // minutes.
        keepAliveDBTimer.schedule(new DBKeepAliveTimerTask(), 2 * 60 * 1000, 2 * 60 * 1000);
    } // end ScheduleDBKeepAlive()


    /*
     * This method is introduced to cancel the keep alive for the database.
     *
     */

    public void CancelDBKeepAlive()
    {
        GlobalOptions.GlobalLog.info ("Canceling the keep alive DB");

        try
        {
            if (keepAliveDBTimer != null)
            {
                // Disposal relies on this method to stop the database keep-alive just before
                // System.exit.
                keepAliveDBTimer.cancel();
            }
        }
        catch (Exception exe)
        {
            exe.printStackTrace();
        }
    } // end CancelDBKeepAlive()


    void jLabelIntoto_mouseClicked(MouseEvent e)
    {
        // Opens the same About dialog as the About menu item.
        DialogAbout da = new DialogAbout(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("About_Inline_IPS"), true);
        da.setVisible(true);
    } // end jLabelIntoto_mouseClicked(MouseEvent)


    void jButtonHome_actionPerformed(ActionEvent e)
    {
        // The home button is hidden by hidePanels, so this handler is reached only if the button
        // becomes visible.
        GoHome();
    } // end jButtonHome_actionPerformed(ActionEvent)


    /**
     * Adds a panel to the vector, normally each panel is maintained in separate
     * position or index in the vector.
     *
     * @param panel
     *            Panel window.
     * @param title
     *            Screen Location (next).
     */
    void AddPane(Component panel, String title)
    {
        // historyAt is -1 only before the first screen is shown. That case is handled in the else
        // branch.
        if (historyAt != -1)
        {
            // Opening the screen that is already current changes nothing and adds no duplicate
            // entry.
            if (history.elementAt(historyAt).equals(panel))
                return;

            if (history.size() > historyAt + 1)
            {
                // If the panel is the next entry ahead, for example after pressing Back, the
                // existing entry is reused by moving forward instead of inserting a copy.
                if (history.elementAt(historyAt + 1).equals(panel))
                {
                    HistoryGoForward();
                    return;
                }
            }

            // The new entry goes right after the current one, and any later entries shift one
            // place to the right rather than being dropped. Example: history [Home, Alerts] at
            // index 0, then AddPane(Rules) gives [Home, Rules, Alerts] at index 1.
            historyAt++;
            history.add(historyAt, panel);
            historyNames.add(historyAt, title);
            // The previous panel is removed from the container before the new one is added, so
            // only one panel occupies the BorderLayout CENTER.
            jPanelRightContent.remove ( (Component) history.elementAt(historyAt-1));
            jPanelRightContent.add(panel, BorderLayout.CENTER);
        }
        else
        {
            // First screen: the vectors are empty, so the entry goes to index 0 and nothing needs
            // to be removed.
            historyAt = 0;
            history.add(historyAt, panel);
            historyNames.add(historyAt, title);
            jPanelRightContent.add (panel, BorderLayout.CENTER);
        }

        // Refreshes the Back and Forward buttons and the location label from the new index.
        UpdateHistory();
    } // end AddPane(Component, String)


    /**
     * Remove the pane from the vector/container. This method is called when user
     * navigates from a pane to previous pane. Thus, the current pane need to be
     * updated.
     *
     * @param panel
     */
    public void removePane(Component panel)
    {
        // The panel argument is not used; the current entry is always the one removed. At index 0
        // or -1 nothing is removed and only the buttons are refreshed.
        if (historyAt > 0)
        {
            // Remove the 'last' component.
            jPanelRightContent.remove( (Component) history.elementAt(historyAt));

            // Both vectors drop the same index so titles stay aligned with panels. Example: [Home,
            // Rules] at 1 becomes [Home] at 0, and Home is shown again.
            history.remove(historyAt);
            historyNames.remove(historyAt);

            // The panel is re-added without a constraint. A BorderLayout places a component with
            // no constraint at CENTER, the same slot the other history methods use.
            historyAt--;

            // Now update the last component from the vector.
            jPanelRightContent.add( (Component) history.elementAt(historyAt));
        }

        UpdateHistory();
    } // end removePane(Component)


    /** Refresh Sync button -- lets it blink-show whenever DB entries are modified locally. */
    public synchronized void startBlinkSync()
    {
        // Saving the flag makes blinking resume at the next start, because jbInit checks it. A
        // sensor switch rereads it from the new sensor's profile.
        GlobalOptions.GlobalProp.setProperty("SyncBlink", "true");
        GlobalOptions.saveProperties();

        // syncTimer is shared with ScheduleSensorTimeStamp. Starting the blink cancels the
        // periodic sensor timestamp update, and the reverse holds as well.
        if (syncTimer != null)
        {
            syncTimer.cancel();
            syncTimer = null;
        }

        syncTimer = new Timer();

        // Runs at once and then once a second, flipping the button between its two looks.
        syncTimer.schedule (new TimerTask()
                            {
                                public void run ()
                                {
                                    // An ImageIcon built from a URL takes the URL text as its
                                    // description, which toString returns. So this test detects
                                    // whether the black-and-white image is currently set.
                                    if (jButtonSync.getIcon().toString().endsWith ("sync_bw.png"))
                                    {
                                        jButtonSync.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_sync_png"))));
                                        // The text colour alternates green with the colour image
                                        // and white with the black-and-white one.
                                        jButtonSync.setForeground (Color.GREEN);
                                    }
                                    else
                                    {
                                        jButtonSync.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_sync_bw_png"))));
                                        jButtonSync.setForeground (Color.WHITE);
                                    }

                                    // The task runs on the timer's own thread, not the Swing event
                                    // thread.
                                    jButtonSync.updateUI ();


                                } // end run ()
                            }, 0, 1 * 1000);
    } // end startBlinkSync()


    /** Stops blinking the Sync button. */
    public synchronized void stopBlinkSync()
    {
        // Leaves the button in its resting look: black-and-white icon, white text.
        jButtonSync.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_sync_bw_png"))));
        jButtonSync.setForeground (Color.WHITE);
        // The saved "false" stops the blink from coming back at startup or after a sensor switch.
        GlobalOptions.GlobalProp.setProperty("SyncBlink", "false");
        GlobalOptions.saveProperties();

        if (syncTimer != null)
        {
            // The timer is cancelled but the field is not cleared. The next start method replaces
            // it anyway.
            syncTimer.cancel();
        }
    } // end stopBlinkSync()


    /**
     * Periodically updates the last-updated timestamp of the local sensor
     * object in the sensors table.
     *
     */

    public void ScheduleSensorTimeStamp()
    {
        // Uses the same syncTimer field as the Sync blink, so this cancels any blinking in
        // progress.
        if (syncTimer != null)
        {
            syncTimer.cancel();
            syncTimer = null;
        }

        syncTimer = new Timer();

        // The first update runs after 60 seconds and then every 3 minutes (180,000 ms).
        syncTimer.schedule (new TimerTask ()
                            {
                                public void run()
                                {
                                    // The configuration socket must be there and connected.
                                    if (RuntimeVars.configSocket != null)
                                    {
                                        // The timestamp is written only while a configuration
                                        // socket exists and reports it is connected. While
                                        // disconnected each run does nothing.
                                        if (RuntimeVars.configSocket.isConnected())
                                        {
                                            // Update the sensor object with current timestamp.
                                            RuntimeVars.sensorObj.setLastupdated(new Timestamp(new Date().getTime()));

                                            // Update the sensor object in the database.
                                            try
                                            {
                                                // updateByKey stores the whole sensor object by its
                                                // key, including the new last-updated time.
                                                RuntimeVars.sensorObj.updateByKey();
                                            }
                                            catch (SQLException ex)
                                            {
                                                // The SQLException is caught inside run, so the
                                                // Timer thread keeps going and the next run tries
                                                // again.
                                                ex.printStackTrace();
                                            }
                                        }
                                    }

                                } // end run()
                            }, 60 * 1000 , 3 * 60 * 1000);

    } // end ScheduleSensorTimeStamp()


    /**
     * Keeps the navigation controls in step with history and historyAt. Example: three entries at
     * index 1 enables both Back and Forward; three entries at index 2 enables only Back.
     */
    void UpdateHistory()
    {
        // Forward is possible only when entries exist after the current one. HistoryGoForward
        // depends on this to stay inside the vector.
        if (history.size() == historyAt + 1)
            jButtonForward.setEnabled(false);
        else
            jButtonForward.setEnabled(true);

        // Back needs an entry before the current one, so it is disabled at index 0 and at -1.
        if (historyAt > 0)
            jButtonBack.setEnabled(true);
        else
            jButtonBack.setEnabled(false);

        // With no current entry the location label keeps its previous text.
        if (historyAt != -1)
        {
            if (history.size() > 0)
            {
                jLabelLocation.setText( (String) historyNames.elementAt(historyAt));
            }
        }

        // The container is repainted because the content panel was swapped by add and remove.
        jPanelRightContent.repaint();

    } // end UpdateHistory()


    /**
     * Initialize all the frames again and the vector size also refreshed.
     */
    public void ReLoadScreens()
    {
        // Remove all the previous components/panels.
        jPanelRightContent.remove((Component)history.elementAt(historyAt));

        // The removal above needs a current entry: with historyAt at -1, elementAt(-1) throws.
        // After this line history is reset.
        historyAt = -1;

        // New vectors replace the old ones, so all previous back and forward entries are dropped.
        history = new Vector();
        historyNames = new Vector();


        // Only these panels are recreated and reloaded. Other panels, such as home, alerts and the
        // log screens, keep their instance and state.
        panelPortmap = new PanelPortmap(this);
        panelTimeout = new PanelTimeout(this);
        panelTCPBuffering = new PanelTCPBuffering(this);
        panelPortScan = new PanelPortScan(this);
        panelTrafficAnomaly = new PanelTrafficAnomaly(this);

        panelAction = new PanelAction();
        panelCategories = new PanelCategories();
        panelNetwork = new PanelNetwork();
        panelServices = new PanelServices();
        panelRules = new PanelRules();
        panelProtocolAnomaly = new PanelProtocolAnomaly();

        // With historyAt at -1, the database screen becomes the first and only history entry.
        GoDatabase();

        // Both reload schedules are rebuilt after the screens are replaced.
        ScheduleLoadDataForPanels();
        ScheduleLoadDataForReportsPanel();
    } // end ReLoadScreens()


    public void ReLoadSensorScreens()
    {
        // The cursor shows busy until the rebuild ends at the bottom of the method.
        RuntimeVars.setBusyCursor();
        // Remove all the previous components/panels.
        jPanelRightContent.remove((Component)history.elementAt(historyAt));

        historyAt = -1;

        history = new Vector();
        historyNames = new Vector();

        panelPortmap = new PanelPortmap(this);
        panelTimeout = new PanelTimeout(this);
        panelTCPBuffering = new PanelTCPBuffering(this);
        panelPortScan = new PanelPortScan(this);

        panelAction = new PanelAction();
        panelCategories = new PanelCategories();
        panelNetwork = new PanelNetwork();
        panelServices = new PanelServices();
        panelRules = new PanelRules();

        // The traffic anomaly panel is kept here, unlike in ReLoadScreens; only its profile data
        // is reloaded for the new sensor.
        panelTrafficAnomaly.jPanelProfile.loadData();

        panelProtocolAnomaly = new PanelProtocolAnomaly();

        // When the sensor is changed from the drop-down box, the home screen should open up.
        AddPane(panelHome, RuntimeVars.getNativeLangString("jLabelLocation_Text"));

        // The home screen was added with historyAt at -1, so it becomes the first history entry
        // for the newly chosen sensor.
        ScheduleLoadDataForPanels();

        ScheduleLoadDataForReportsPanel();


        // If Sync-Blink is ON then restart blinking the button.
        // Otherwise, stop blinking the button.
        try
        {
            // The flag is read after the new sensor's profile is loaded, so blinking reflects that
            // sensor's pending state.
            if (GlobalOptions.GlobalProp.getProperty("SyncBlink", "false").compareToIgnoreCase("true") == 0)
            {
                startBlinkSync();
            }
            else
            {
                stopBlinkSync();
            }
        }
        catch (Exception exe)
        {
            exe.printStackTrace();
        }

        // Restored on every path, because the sync-blink step catches its own exceptions.
        RuntimeVars.setDefaultCursor();

    } // end ReLoadSensorScreens()


    /**
     * Called when the user click the forward. The previous panel removed and
     * forward pane added to the container.
     */
    void HistoryGoForward()
    {
        // The enabled state, kept by UpdateHistory, guarantees an entry exists at historyAt + 1.
        if (jButtonForward.isEnabled())
        {
            // Remove the component of current index.
            jPanelRightContent.remove( (Component)history.elementAt(historyAt));

            // Increment the index.
            historyAt += 1;

            // Add the next component.
            jPanelRightContent.add( (Component)history.elementAt(historyAt), BorderLayout.CENTER);

            // Component.toString starts with the class name, so these prefix tests tell which kind
            // of panel is now showing.
            try
            {
                // These are prefix tests: "PanelRealTime" matches PanelRealTimeEvents, and any
                // class whose name starts with a tested prefix also matches. Only these seven
                // flags are recomputed; InAuditScreen, InLearningScreen and InReportsScreen keep
                // their values.
                if (history.elementAt(historyAt).toString().startsWith("com.belvibex.iips.gui.PanelSensor"))
                    RuntimeVars.InSensorsScreen = true;
                else
                    RuntimeVars.InSensorsScreen = false;

                if (history.elementAt(historyAt).toString().startsWith("com.belvibex.iips.gui.PanelHome"))
                    RuntimeVars.InHomeScreen = true;
                else
                    RuntimeVars.InHomeScreen = false;

                if (history.elementAt(historyAt).toString().startsWith("com.belvibex.iips.gui.PanelRealTime"))
                    RuntimeVars.InRealTimeScreen = true;
                else
                    RuntimeVars.InRealTimeScreen = false;

                if (history.elementAt(historyAt).toString().startsWith("com.belvibex.iips.gui.PanelAlerts"))
                    RuntimeVars.InAlertsScreen = true;
                else
                    RuntimeVars.InAlertsScreen = false;

                if (history.elementAt (historyAt).toString().startsWith("com.belvibex.iips.gui.PanelSessionLogs"))
                    RuntimeVars.InRuntimeSessionLogs = true;
                else
                    RuntimeVars.InRuntimeSessionLogs = false;

                if (history.elementAt(historyAt).toString().startsWith("com.belvibex.iips.gui.PanelPacketCapture"))
                    RuntimeVars.InPacketCaputreScreen = true;
                else
                    RuntimeVars.InPacketCaputreScreen = false;

                if (history.elementAt(historyAt).toString().startsWith("com.belvibex.iips.gui.PanelCategories"))
                    RuntimeVars.InCategoryStatsScreen = true;
                else
                    RuntimeVars.InCategoryStatsScreen = false;
            }
            catch (Exception e){}  // To eliminate exceptions.

            // Update the history.
            UpdateHistory();
        }
    } // end HistoryGoForward()


    /**
     * Called when the user click the previous button (<==) from tool bar. The
     * current component removed and previous component added.
     */
    void HistoryGoBack()
    {
        // Mirrors HistoryGoForward one step back. The enabled Back button guarantees historyAt is
        // at least 1 here.
        if (jButtonBack.isEnabled())
        {
            // Remove the component of current index.
            jPanelRightContent.remove( (Component)history.elementAt(historyAt));

            // Decrement the index.
            historyAt -= 1;

            // Add the previous component.
            jPanelRightContent.add( (Component)history.elementAt(historyAt), BorderLayout.CENTER);

            try
            {
                // Same prefix tests and the same seven flags as in HistoryGoForward.
                if (history.elementAt (historyAt).toString().startsWith("com.belvibex.iips.gui.PanelSensor"))
                    RuntimeVars.InSensorsScreen = true;
                else
                    RuntimeVars.InSensorsScreen = false;

                if (history.elementAt (historyAt).toString().startsWith("com.belvibex.iips.gui.PanelHome"))
                    RuntimeVars.InHomeScreen = true;
                else
                    RuntimeVars.InHomeScreen = false;

                if (history.elementAt (historyAt).toString().startsWith("com.belvibex.iips.gui.PanelRealTime"))
                    RuntimeVars.InRealTimeScreen = true;
                else
                    RuntimeVars.InRealTimeScreen = false;

                if (history.elementAt (historyAt).toString().startsWith("com.belvibex.iips.gui.PanelAlerts"))
                    RuntimeVars.InAlertsScreen = true;
                else
                    RuntimeVars.InAlertsScreen = false;

                if (history.elementAt (historyAt).toString().startsWith("com.belvibex.iips.gui.PanelSessionLogs"))
                    RuntimeVars.InRuntimeSessionLogs = true;
                else
                    RuntimeVars.InRuntimeSessionLogs = false;

                if (history.elementAt(historyAt).toString().startsWith("com.belvibex.iips.gui.PanelPacketCapture"))
                    RuntimeVars.InPacketCaputreScreen = true;
                else
                    RuntimeVars.InPacketCaputreScreen = false;

                if (history.elementAt(historyAt).toString().startsWith("com.belvibex.iips.gui.PanelCategories"))
                    RuntimeVars.InCategoryStatsScreen = true;
                else
                    RuntimeVars.InCategoryStatsScreen = false;
            }
            catch (Exception e){} // To eliminate exceptions.

            // Update the history.
            UpdateHistory();
        }
    } // end HistoryGoBack()


    /**
     * Load panel from the sequence stored in the history.
     *
     * @param panelName
     *            Name of the frame to load.
     * @return True if the panel loaded and shown, false otherwise.
     */
    boolean LoadFromHistory(String panelName)
    {
        // If the current name is the same.
        if (panelName.equals(historyNames.elementAt(historyAt).toString()))
            return true;

        // Flag to check whether the required panel is in the history.
        boolean found = false;

        // Remove the current component from the panel.
        jPanelRightContent.remove( (Component) history.elementAt(historyAt));

        // Decrement the index.
        historyAt -= 1;

        // Loop through the history list and find the component.
        for (int i = 0; i < history.size(); i++)
        {
            // Get the history list.
            if (panelName.equals(historyNames.elementAt(i).toString()))
            {
                // Show the screen name.
                jLabelLocation.setText((String)historyNames.elementAt(i));

                // Retrieve the panel from index.
                jPanelRightContent.add( (Component)history.elementAt(i), BorderLayout.CENTER);

                // Update the user interface.
                UpdateHistory();

                // Set the flag.
                found = true;
            }
        } // end for(int...)

        // True when some stored title matched panelName. Matching is by screen title, not by panel
        // object.
        return found;
    } // end LoadFromHistory(String)


    ///////////// Methods to Load different panels. ///////////////

    /** To load the PanelHome -- default screen. */
    public void GoHome()
    {
        // Home belongs to no tab, so the side toolbar is emptied and every tab and neighbour
        // highlight is cleared.
        jToolBarSide.removeAll();
        jToolBarSide.updateUI();

        jLabelTabStart.setOn(false);
        jButtonAlerts.setOn(false);
        jButtonMonitoring.setOn(false);
        jButtonLogging.setOn(false);
        jButtonConfiguration.setOn(false);
        jButtonDiagnostic.setOn(false);
        jButtonAdmin.setOn(false);
        jButtonAlerts.setNextOn(false);
        jButtonMonitoring.setNextOn(false);
        jButtonLogging.setNextOn(false);
        jButtonConfiguration.setNextOn(false);
        jButtonDiagnostic.setNextOn(false);
        jButtonAdmin.setNextOn(false);

        // Reset the other panel indicators.
        RuntimeVars.InHomeScreen = true;
        // Home is the only screen flag left true. InReportsScreen is not touched here.
        RuntimeVars.InRealTimeScreen = false;
        RuntimeVars.InCategoryStatsScreen = false;
        RuntimeVars.InAlertsScreen = false;
        RuntimeVars.InRuntimeSessionLogs = false;
        RuntimeVars.InSensorsScreen = false;
        RuntimeVars.InPacketCaputreScreen = false;
        RuntimeVars.InAuditScreen = false;
        RuntimeVars.InLearningScreen = false;

        RuntimeVars.setBusyCursor();
        // Added before loading, so AddPane's no-duplicate and reuse-forward rules apply first.
        AddPane(panelHome, RuntimeVars.getNativeLangString("jLabelLocation_Text"));

        // Load the data into the target screen.
        panelHome.loadData();
        // updateUI refreshes the look of the home panel after its data changes.
        panelHome.updateUI();

        // Every Go method sets the busy cursor before its work and restores the default cursor at
        // the end.
        RuntimeVars.setDefaultCursor();
    } // end GoHome()


    /** Goes to view alerts panel. */
    void GoAlerts()
    {
        // Of the screen flags set here, only the alerts flag is true. InReportsScreen is not reset
        // here.
        RuntimeVars.InHomeScreen = false;
        RuntimeVars.InRealTimeScreen = false;
        RuntimeVars.InCategoryStatsScreen = false;
        RuntimeVars.InAlertsScreen = true;
        RuntimeVars.InSensorsScreen = false;
        RuntimeVars.InPacketCaputreScreen = false;
        RuntimeVars.InRuntimeSessionLogs = false;
        RuntimeVars.InAuditScreen = false;
        RuntimeVars.InLearningScreen = false;

        RuntimeVars.setBusyCursor();

        // The panel is shown first and then loaded, so the screen appears before its data arrives.
        AddPane(panelAlerts, RuntimeVars.getNativeLangString("Alerts_Messages"));

        // Load the data into the target screen.
        panelAlerts.loadData();

        // Show cursor icon.
        RuntimeVars.setDefaultCursor();
    } // end GoAlerts()


    /** Goes to the panel to show property of an alert. */
    void GoAlertProps ()
    {
        // Alert properties have no screen flag of their own, so every listed flag is cleared.
        RuntimeVars.InHomeScreen = false;
        RuntimeVars.InRealTimeScreen = false;
        RuntimeVars.InCategoryStatsScreen = false;
        RuntimeVars.InAlertsScreen = false;
        RuntimeVars.InSensorsScreen = false;
        RuntimeVars.InPacketCaputreScreen = false;
        RuntimeVars.InRuntimeSessionLogs = false;
        RuntimeVars.InAuditScreen = false;
        RuntimeVars.InLearningScreen = false;

        RuntimeVars.setBusyCursor ();

        // panelAlertProps was built with this frame as its owner in the field initializers.
        AddPane (panelAlertProps,RuntimeVars.getNativeLangString("Alerts_Properties"));

        panelAlertProps.loadData ();

        // Show normal cursor.
        RuntimeVars.setDefaultCursor ();
    } // end GoAlertProps()


    /** Goest to logs panel. */
    void GoLogs()
    {
        // Only the screen flags and the cursor change; no panel is shown and no data is loaded.
        RuntimeVars.InHomeScreen = false;
        RuntimeVars.InRealTimeScreen = false;
        RuntimeVars.InCategoryStatsScreen = false;
        RuntimeVars.InAlertsScreen = false;
        RuntimeVars.InSensorsScreen = false;
        RuntimeVars.InPacketCaputreScreen = false;
        RuntimeVars.InRuntimeSessionLogs = false;
        RuntimeVars.InAuditScreen = false;
        RuntimeVars.InLearningScreen = false;

        RuntimeVars.setBusyCursor();

        RuntimeVars.setDefaultCursor();
    } // end GoLogs()


    /** Goes to attack logs panel. */
    void GoAttackLogs()
    {
        RuntimeVars.InHomeScreen = false;
        RuntimeVars.InRealTimeScreen = false;
        RuntimeVars.InCategoryStatsScreen = false;
        RuntimeVars.InAlertsScreen = false;
        RuntimeVars.InSensorsScreen = false;
        RuntimeVars.InPacketCaputreScreen = false;
        RuntimeVars.InRuntimeSessionLogs = false;
        RuntimeVars.InAuditScreen = false;
        RuntimeVars.InLearningScreen = false;

        RuntimeVars.setBusyCursor();

        // The four log screens are separate PanelLogs instances, each built with its own family
        // name, so each keeps its own filters and rows.
        AddPane(panelAttackLogs, RuntimeVars.getNativeLangString("Reports_AttackLogs"));

        // Set the appropriate log type.
        panelAttackLogs.setLogType(RuntimeVars.AttackLogs);
        // The shared RuntimeVars.LogType is set along with the panel's own type, so code reading
        // the global sees the log family now on screen.
        RuntimeVars.LogType = RuntimeVars.AttackLogs;

        // Load the data into the target screen.
        panelAttackLogs.loadData();

        RuntimeVars.setDefaultCursor();
    } // end GoAttackLogs()


    /** Goes to the traffic logs panel. */
    void GoTrafficLogs()
    {
        RuntimeVars.InHomeScreen = false;
        RuntimeVars.InRealTimeScreen = false;
        RuntimeVars.InCategoryStatsScreen = false;
        RuntimeVars.InAlertsScreen = false;
        RuntimeVars.InSensorsScreen = false;
        RuntimeVars.InPacketCaputreScreen = false;
        RuntimeVars.InRuntimeSessionLogs = false;
        RuntimeVars.InAuditScreen = false;
        RuntimeVars.InLearningScreen = false;

        RuntimeVars.setBusyCursor();

        AddPane(panelTrafficLogs, RuntimeVars.getNativeLangString("Reports_TrafficLogs"));

        // Set the appropriate log type.
        panelTrafficLogs.setLogType(RuntimeVars.TrafficAnomalyLogs);
        // Traffic logs use the traffic anomaly log type, both on the panel and in the global.
        RuntimeVars.LogType = RuntimeVars.TrafficAnomalyLogs;

        // Load the data into the screen.
        panelTrafficLogs.loadData();

        RuntimeVars.setDefaultCursor();
    } // end GoTrafficLogs ()


    /** Goes to the application logs panel. */
    void GoApplicationLogs()
    {
        RuntimeVars.InHomeScreen = false;
        RuntimeVars.InRealTimeScreen = false;
        RuntimeVars.InCategoryStatsScreen = false;
        RuntimeVars.InAlertsScreen = false;
        RuntimeVars.InSensorsScreen = false;
        RuntimeVars.InPacketCaputreScreen = false;
        RuntimeVars.InRuntimeSessionLogs = false;
        RuntimeVars.InAuditScreen = false;
        RuntimeVars.InLearningScreen = false;

        RuntimeVars.setBusyCursor();

        AddPane(panelApplicationLogs, RuntimeVars.getNativeLangString("Reports_ApplicationLogs"));

        // Set the appropriate log type.
        panelApplicationLogs.setLogType(RuntimeVars.AppDetectionLogs);
        // Application logs use the application detection log type.
        RuntimeVars.LogType = RuntimeVars.AppDetectionLogs;

        // Load the data into the screen.
        panelApplicationLogs.loadData();

        RuntimeVars.setDefaultCursor();
    } // end GoApplicationLogs()


    /** Goes to the protocol anomaly panel. */
    void GoProtocolAnomalyLogs()
    {
        RuntimeVars.InHomeScreen = false;
        RuntimeVars.InRealTimeScreen = false;
        RuntimeVars.InCategoryStatsScreen = false;
        RuntimeVars.InAlertsScreen = false;
        RuntimeVars.InSensorsScreen = false;
        RuntimeVars.InPacketCaputreScreen = false;
        RuntimeVars.InRuntimeSessionLogs = false;
        RuntimeVars.InAuditScreen = false;
        RuntimeVars.InLearningScreen = false;

        RuntimeVars.setBusyCursor();

        AddPane(panelProtocolAnomalyLogs, RuntimeVars.getNativeLangString("Reports_Protocol_Anomaly"));

        // Set the appropriate log type.
        panelProtocolAnomalyLogs.setLogType(RuntimeVars.ProtocolAnomalyLogs);
        // Protocol anomaly logs get their own log type before loading.
        RuntimeVars.LogType = RuntimeVars.ProtocolAnomalyLogs;

        // Load the data into the screen.
        panelProtocolAnomalyLogs.loadData();

        RuntimeVars.setDefaultCursor();
    } // end GoProtocolAnomalyLogs()


    /** Goes to the top 10 analysis panel. */
    void GoTopTenAnalysis()
    {
        // No screen flags change here, so the flag of the previous screen stays set.
        RuntimeVars.setBusyCursor();

        AddPane(panelTopTenAnalysis, RuntimeVars.getNativeLangString("FrameMain_Reports_Analysis"));

        // Load the data into the target screen.
        panelTopTenAnalysis.loadData();

        RuntimeVars.setDefaultCursor();
    } // end GoTopTenAnalysis()


    /** Goes to the reports panel. */
    void GoReports()
    {
        RuntimeVars.InHomeScreen = false;
        RuntimeVars.InRealTimeScreen = false;
        RuntimeVars.InCategoryStatsScreen = false;
        RuntimeVars.InAlertsScreen = false;
        RuntimeVars.InSensorsScreen = false;
        RuntimeVars.InPacketCaputreScreen = false;
        RuntimeVars.InRuntimeSessionLogs = false;
        RuntimeVars.InAuditScreen = false;
        RuntimeVars.InLearningScreen = false;
        // Reports is the only screen that sets InReportsScreen to true. Filters, schedules and
        // email groups clear it.
        RuntimeVars.InReportsScreen = true;

        RuntimeVars.setBusyCursor();

        // Loaded before AddPane, so the panel already holds data when it becomes visible.
        panelReports.loadData();

        // Load the screen with a new name.
        AddPane(panelReports, RuntimeVars.getNativeLangString("Reports_Reports"));

        RuntimeVars.setDefaultCursor();
    } // end GoReports()


    /** Goes to the filters panel. */
    void GoFilters()
    {
        RuntimeVars.InHomeScreen = false;
        RuntimeVars.InRealTimeScreen = false;
        RuntimeVars.InCategoryStatsScreen = false;
        RuntimeVars.InAlertsScreen = false;
        RuntimeVars.InSensorsScreen = false;
        RuntimeVars.InPacketCaputreScreen = false;
        RuntimeVars.InRuntimeSessionLogs = false;
        RuntimeVars.InAuditScreen = false;
        RuntimeVars.InLearningScreen = false;
        RuntimeVars.InReportsScreen = false;

        RuntimeVars.setBusyCursor();

        AddPane(panelFilters, RuntimeVars.getNativeLangString("Reports_Filters"));

        // The static PanelFilters.Tab chooses which filter list to load: 0 attack, 1 traffic view,
        // 2 traffic enforcement. Any other value loads nothing.
        if (PanelFilters.Tab == 0)
        {
            // Load the data into the target screen.
            panelFilters.loadAttackFilters ();
        }
        if (PanelFilters.Tab == 1)
        {
            // Load the data into the target screen.
            panelFilters.loadTrafficViewFilters ();
        }
        if (PanelFilters.Tab == 2)
        {
            // Load the data into the target screen.
            panelFilters.loadTrafficEnforcementFilters ();
        }

        RuntimeVars.setDefaultCursor();
    } // end GoFilters()


    /** Goes to the schedules panel. */
    void GoSchedules()
    {
        RuntimeVars.InHomeScreen = false;
        RuntimeVars.InRealTimeScreen = false;
        RuntimeVars.InCategoryStatsScreen = false;
        RuntimeVars.InAlertsScreen = false;
        RuntimeVars.InSensorsScreen = false;
        RuntimeVars.InPacketCaputreScreen = false;
        RuntimeVars.InRuntimeSessionLogs = false;
        RuntimeVars.InAuditScreen = false;
        RuntimeVars.InLearningScreen = false;
        RuntimeVars.InReportsScreen = false;

        RuntimeVars.setBusyCursor();

        // Loaded before the panel is shown, like the reports screen.
        panelSchedules.loadData();

        AddPane(panelSchedules, RuntimeVars.getNativeLangString("Reports_Schedules"));

        RuntimeVars.setDefaultCursor();
    } // end GoSchedules()


    /** Goes to the email groups panel. */
    void GoEmailGroups()
    {
        RuntimeVars.setBusyCursor();

        panelEmailGroups.loadData();

        // This screen title is a literal and is not taken from the language file.
        AddPane (panelEmailGroups, "Reports > Email Objects");

        // The reports flag is cleared after the pane is added, unlike the other screens, which set
        // their flags first.
        RuntimeVars.InReportsScreen = false;

        RuntimeVars.setDefaultCursor();
    } // end GoEmailGroups()


    /** Goes to the controller panel. */
    void GoController()
    {
        RuntimeVars.setBusyCursor();

        // The title is built from two language strings joined with " > ".
        AddPane(panelController, RuntimeVars.getNativeLangString("jButtonAdmin_Text") + " > " + RuntimeVars.getNativeLangString("CC"));

        // Load the data into the target screen.
        panelController.loadData();

        RuntimeVars.setDefaultCursor();
    } // end GoController()


    /** Goes to the log settings panel. */
    void GoLogSettings()
    {
        RuntimeVars.setBusyCursor();

        AddPane(panelLogSettings, RuntimeVars.getNativeLangString("Administrator_Log"));

        // Load the data into the target screen.
        panelLogSettings.loadData();

        RuntimeVars.setDefaultCursor();
    } // end GoLogSettings()


    /** Goes to the panel to view realtime events/alerts. */
    void GoRealTime()
    {
        RuntimeVars.InHomeScreen = false;
        // The real-time flag is set, which the real-time reload task may check.
        RuntimeVars.InRealTimeScreen = true;
        RuntimeVars.InCategoryStatsScreen = false;
        RuntimeVars.InAlertsScreen = false;
        RuntimeVars.InSensorsScreen = false;
        RuntimeVars.InPacketCaputreScreen = false;
        RuntimeVars.InRuntimeSessionLogs = false;
        RuntimeVars.InAuditScreen = false;
        RuntimeVars.InLearningScreen = false;

        RuntimeVars.setBusyCursor();

        AddPane(panelRealTime, RuntimeVars.getNativeLangString("Monitor_Real_Time"));

        // Load the data into the screen.
        panelRealTime.loadData();

        RuntimeVars.setDefaultCursor();
    } // end GoRealTime()


    /** Goes to the general settings panel. */
    public void GoGeneral()
    {
        RuntimeVars.setBusyCursor();

        // No screen flags change when opening general settings.
        AddPane(panelGeneral, RuntimeVars.getNativeLangString("Administrator_General"));

        // Load the data into the screen.
        panelGeneral.loadData();

        RuntimeVars.setDefaultCursor();
    } // end GoGeneral()


    /** Goes to the graph panel. */
    void GoGraphs()
    {
        RuntimeVars.setBusyCursor();

        AddPane (panelGraphs, RuntimeVars.getNativeLangString("Report_Graphs"));

        // Load the data into the screen.
        panelGraphs.loadData();

        RuntimeVars.setDefaultCursor();
    } // end GoGraphs()


    /** Goes to the services panel. */
    void GoServices()
    {
        RuntimeVars.setBusyCursor();

        // The services screen title uses the protocol configuration key.
        AddPane(panelServices, RuntimeVars.getNativeLangString("Configure_ProtocolConfiguration"));

        // Load the data into the screen.
        panelServices.loadData();

        RuntimeVars.setDefaultCursor();
    } // end GoServices()


    /** Goes to the database settings panel. */
    void GoDatabase()
    {
        RuntimeVars.setBusyCursor();

        // This is also the screen ReLoadScreens and the Admin tab open first.
        AddPane(panelDatabase, RuntimeVars.getNativeLangString("Administrator"));

        // Load the data into the screen.
        panelDatabase.loadData();

        RuntimeVars.setDefaultCursor();
    } // end GoDatabase()


    /** Goes to the SMTP panel. */
    void GoSMTP()
    {
        RuntimeVars.setBusyCursor();

        AddPane(panelSMTP, RuntimeVars.getNativeLangString("SMTP_Title"));

        // Load the data into the screen.
        panelSMTP.loadData();

        RuntimeVars.setDefaultCursor();
    } // end GoSMTP()


    /** Goes to the export settings panel. */
    void GoExport()
    {
        RuntimeVars.setBusyCursor();

        // The export panel is shown without loading any data.
        AddPane(panelExport, RuntimeVars.getNativeLangString("Export_Conf_Title"));

        RuntimeVars.setDefaultCursor();
    } // end GoExport()


    /** Goes ot the audit settings panel. */
    void GoAudit()
    {
        // Audit is the only screen that sets InAuditScreen to true.
        RuntimeVars.InAuditScreen = true;
        RuntimeVars.InPacketCaputreScreen = false;
        RuntimeVars.InHomeScreen = false;
        RuntimeVars.InRealTimeScreen = false;
        RuntimeVars.InCategoryStatsScreen = false;
        RuntimeVars.InAlertsScreen = false;
        RuntimeVars.InSensorsScreen = false;
        RuntimeVars.InRuntimeSessionLogs = false;
        RuntimeVars.InLearningScreen = false;

        RuntimeVars.setBusyCursor();

        AddPane(panelAudit, RuntimeVars.getNativeLangString("Audit_Log_Title"));

        // Load the data into the screen.
        panelAudit.loadData();

        RuntimeVars.setDefaultCursor();
    } // end GoAudit()


    /** Goes to the rules panel. */
    void GoRules()
    {
        RuntimeVars.InHomeScreen = false;
        RuntimeVars.InRealTimeScreen = false;
        RuntimeVars.InCategoryStatsScreen = false;
        RuntimeVars.InAlertsScreen = false;
        RuntimeVars.InSensorsScreen = false;
        RuntimeVars.InPacketCaputreScreen = false;
        RuntimeVars.InRuntimeSessionLogs = false;
        RuntimeVars.InAuditScreen = false;
        RuntimeVars.InLearningScreen = false;

        RuntimeVars.setBusyCursor();

        // Rules is the default screen of the Configuration tab.
        AddPane(panelRules, RuntimeVars.getNativeLangString("Configure_Rules"));

        // Load the data into the screen.
        panelRules.loadData();

        RuntimeVars.setDefaultCursor();
    }  // end GoRules()


    /** Goes to the protocol anomaly panel. */
    void GoProtocolAnomaly()
    {
        RuntimeVars.setBusyCursor();

        AddPane (panelProtocolAnomaly, RuntimeVars.getNativeLangString("Configure_ProtocolAnomaly"));

        // Load the data into the screen.
        panelProtocolAnomaly.loadData();

        RuntimeVars.setDefaultCursor();
    } // end GoProtocolAnomaly()


    /** Loads the port mapping panel. */
    void GoPortmap()
    {
        RuntimeVars.setBusyCursor();

        // panelPortmap may have been replaced by ReLoadScreens or ReLoadSensorScreens, so this
        // always uses the current instance.
        AddPane(panelPortmap, RuntimeVars.getNativeLangString("Configure_Portmap"));

        // Load the data into the screen.
        panelPortmap.LoadData();

        RuntimeVars.setDefaultCursor();
    } // end GoPortmap()


    /** Loads the timeout panel. */
    void GoTimeout()
    {
        RuntimeVars.setBusyCursor();

        AddPane(panelTimeout, RuntimeVars.getNativeLangString("Configure_Timeout"));

        // Load the data into the screen.
        panelTimeout.LoadData();

        RuntimeVars.setDefaultCursor();
    } // end GoTimeout()


    /** Loads the forward panel. */
    void GoForwardDB()
    {
        RuntimeVars.setBusyCursor();

        AddPane(panelForwardDB, RuntimeVars.getNativeLangString("Configure_Forward"));

        // Load the data into the screen.
        panelForwardDB.LoadData();

        RuntimeVars.setDefaultCursor();
    } // end GoForwardDB()


    /** Loads the probe and portscan settings panel. */
    void GoProbeAndPortscan()
    {
        // Data is loaded only when the panel's RELOAD flag asks for it, and before the panel is
        // added.
        RuntimeVars.setBusyCursor();

        // Reload the data only when the panel asks for it.
        if (panelProbeAndPortscan.RELOAD)
        {
            // Loads the requested information/data.
            panelProbeAndPortscan.LoadData();
        }

        // Adds the panel component to the container.
        AddPane(panelProbeAndPortscan, RuntimeVars.getNativeLangString("Configure_ProbeAndPortscan"));

        RuntimeVars.setDefaultCursor();
    } // end GoProbeAndPortscan()


    /** Loads the TCP buffering panel. */
    void GoTCPBuffering()
    {
        // TCP buffering data loads after the panel is added to the container.
        RuntimeVars.setBusyCursor();

        // Add panel to the container.
        AddPane (panelTCPBuffering, RuntimeVars.getNativeLangString("Configure_TCPBuffing"));

        // Load the data into the screen.
        panelTCPBuffering.LoadData();

        RuntimeVars.setDefaultCursor();
    } // end GoTCPBuffering()


    /** Loads the network settings panel. */
    void GoNetwork()
    {
        RuntimeVars.setBusyCursor();

        AddPane(panelNetwork, RuntimeVars.getNativeLangString("Configure_Network"));

        // Load the data into the screen.
        panelNetwork.loadData();

        RuntimeVars.setDefaultCursor();
    } // end GoNetwork()


    /** Loads the portscan panel. */
    void GoPortscan()
    {
        // Portscan uses panelPortScan, not the probe-and-portscan panel.
        RuntimeVars.setBusyCursor();

        AddPane(panelPortScan, RuntimeVars.getNativeLangString("Configure_Portscan"));

        // Load the data into the screen.
        panelPortScan.LoadData();

        RuntimeVars.setDefaultCursor();
    } // end GoPortscan()


    /** Loads the traffic anomaly panel. */
    void GoTrafficAnomaly()
    {
        RuntimeVars.setBusyCursor();

        // The traffic anomaly panel is kept across sensor switches, so this loads its current
        // data.
        AddPane (panelTrafficAnomaly, RuntimeVars.getNativeLangString("Configure_TA"));

        panelTrafficAnomaly.loadData();

        RuntimeVars.setDefaultCursor();
    } // end GoTrafficAnomaly()


    /** Loads the application pattern panel. */
    void GoApplicationPattern()
    {
        RuntimeVars.setBusyCursor();

        // Loaded before the panel is shown.
        panelAppRecog.LoadData();

        AddPane(panelAppRecog, RuntimeVars.getNativeLangString("Configure_ApplicationPattern"));

        RuntimeVars.setDefaultCursor();
    } // end GoApplicationPattern()


    /** Goes to the statistics panel. */
    void GoStats()
    {
        // Trigger the monitor button to change the left-side panel.
        jButtonMonitoring_actionPerformed(null);

        // The Monitoring tab handler above already ran GoRealTime, which pushed the real-time
        // screen and set its flag. These assignments then switch the flags to statistics, and the
        // stats panel becomes the next history entry.
        RuntimeVars.InHomeScreen = false;
        RuntimeVars.InRealTimeScreen = false;
        RuntimeVars.InCategoryStatsScreen = true;
        RuntimeVars.InAlertsScreen = false;
        RuntimeVars.InSensorsScreen = false;
        RuntimeVars.InPacketCaputreScreen = false;
        RuntimeVars.InRuntimeSessionLogs = false;
        RuntimeVars.InAuditScreen = false;
        RuntimeVars.InLearningScreen = false;

        RuntimeVars.setBusyCursor();

        AddPane(panelCategories, RuntimeVars.getNativeLangString("Monitor_Statistics"));

        // Retrieve all the categories.
        panelCategories.getAllCatStatsFromSensor();

        // Load the data into the screen.
        panelCategories.loadData();
        // The statistics are first fetched from the sensor and then loaded into the panel.
        panelCategories.updateUI ();

        RuntimeVars.setDefaultCursor();
    } // end GoStats()


    /** Goes to the action panel. */
    void GoAction()
    {
        RuntimeVars.setBusyCursor();

        AddPane(panelAction, RuntimeVars.getNativeLangString("Configure_Action"));

        // Load the data into the screen.
        panelAction.loadData();

        RuntimeVars.setDefaultCursor();
    } // end GoAction()


    /** Goes to the sensors panel. */
    void GoSensors()
    {
        // The sensors flag is set, which HistoryGoForward and HistoryGoBack also recompute from
        // the panel class name.
        RuntimeVars.InHomeScreen = false;
        RuntimeVars.InRealTimeScreen = false;
        RuntimeVars.InCategoryStatsScreen = false;
        RuntimeVars.InAlertsScreen = false;
        RuntimeVars.InSensorsScreen = true;
        RuntimeVars.InPacketCaputreScreen = false;
        RuntimeVars.InRuntimeSessionLogs = false;
        RuntimeVars.InAuditScreen = false;
        RuntimeVars.InLearningScreen = false;

        RuntimeVars.setBusyCursor();

        // Loaded before being shown.
        panelSensor.LoadData();

        AddPane(panelSensor, RuntimeVars.getNativeLangString("Administrator_Sensor"));

        RuntimeVars.setDefaultCursor();
    } // end GoSensors()


    /** Goes to the update settings panel. */
    void GoUpdate()
    {
        RuntimeVars.setBusyCursor();

        panelUpdate.loadData();

        AddPane(panelUpdate, RuntimeVars.getNativeLangString("Configure_Update"));

        RuntimeVars.setDefaultCursor();
    } // end GoUpdate()


    /** Goes to the learning panel. */
    void GoLearning()
    {
        // Learning is the only screen that sets InLearningScreen to true.
        RuntimeVars.InLearningScreen = true;
        RuntimeVars.InPacketCaputreScreen = false;
        RuntimeVars.InHomeScreen = false;
        RuntimeVars.InRealTimeScreen = false;
        RuntimeVars.InCategoryStatsScreen = false;
        RuntimeVars.InAlertsScreen = false;
        RuntimeVars.InSensorsScreen = false;
        RuntimeVars.InRuntimeSessionLogs = false;
        RuntimeVars.InAuditScreen = false;

        RuntimeVars.setBusyCursor();

        panelLearning.LoadData();

        AddPane(panelLearning, RuntimeVars.getNativeLangString("Configure_Learning"));

        RuntimeVars.setDefaultCursor();
    } // end GoLearning()


    /**
     * Sets the flag for global variable of Packet Capture, loads the data and
     * adds the packet capture panel to the container.
     */
    void GoPacketCapture()
    {
        // Packet capture sets the packet capture flag, whose field name is spelt
        // InPacketCaputreScreen.
        RuntimeVars.InPacketCaputreScreen = true;
        RuntimeVars.InHomeScreen = false;
        RuntimeVars.InRealTimeScreen = false;
        RuntimeVars.InCategoryStatsScreen = false;
        RuntimeVars.InAlertsScreen = false;
        RuntimeVars.InSensorsScreen = false;
        RuntimeVars.InRuntimeSessionLogs = false;
        RuntimeVars.InAuditScreen = false;
        RuntimeVars.InLearningScreen = false;

        RuntimeVars.setBusyCursor();

        panelPacketCapture.LoadData();

        AddPane(panelPacketCapture, RuntimeVars.getNativeLangString("Configure_PacketCapture"));

        RuntimeVars.setDefaultCursor();
    } // end GoPacketCapture()


    /** Goes to session logs panel. */
    void GoSessionMonitoring ()
    {
        RuntimeVars.InHomeScreen = false;
        RuntimeVars.InRealTimeScreen = false;
        RuntimeVars.InCategoryStatsScreen = false;
        RuntimeVars.InAlertsScreen = false;
        RuntimeVars.InSensorsScreen = false;
        RuntimeVars.InPacketCaputreScreen = false;
        // The real-time session flag is set, matching the session logs reload task scheduled on
        // the real-time timer.
        RuntimeVars.InRuntimeSessionLogs = true;
        RuntimeVars.InAuditScreen = false;
        RuntimeVars.InLearningScreen = false;

        RuntimeVars.setBusyCursor();

        // Loads live sessions into panelSessionLogs, the instance also refreshed by the real-time
        // timer.
        panelSessionLogs.loadRealTimeSession();

        AddPane(panelSessionLogs, RuntimeVars.getNativeLangString("Configure_NetStats"));

        RuntimeVars.setDefaultCursor();
    } // end GoSessionMonitoring()


    /** Goest to session reports panel. */
    void GoSessionReports()
    {
        RuntimeVars.InHomeScreen = false;
        RuntimeVars.InRealTimeScreen = false;
        RuntimeVars.InCategoryStatsScreen = false;
        RuntimeVars.InAlertsScreen = false;
        RuntimeVars.InSensorsScreen = false;
        RuntimeVars.InPacketCaputreScreen = false;
        RuntimeVars.InRuntimeSessionLogs = false;
        RuntimeVars.InAuditScreen = false;
        RuntimeVars.InLearningScreen = false;

        RuntimeVars.setBusyCursor();

        // Loads session reports into the second PanelSessionLogs instance, which no timer
        // refreshes.
        panelSessionReports.loadSessionReports();

        AddPane(panelSessionReports, RuntimeVars.getNativeLangString("Reports_Session"));

        RuntimeVars.setDefaultCursor();
    } // end GoSessionReports()


    ///////////////// Methods that trigger the different side toolbars. //////////////////////////

    void jButtonLogging_actionPerformed(ActionEvent e)
    {
        // Every tab handler follows the same pattern: swap the side scroll pane, set the tab
        // highlights, then open the tab's default screen.
        jToolBarSide.removeAll();
        jToolBarSide.add(jScrollPaneReporting, null);
        jToolBarSide.updateUI();
        jLabelTabStart.setOn (false);
        jButtonAlerts.setOn (false);
        jButtonMonitoring.setOn (false);
        jButtonLogging.setOn (true);
        jButtonConfiguration.setOn (false);
        jButtonAdmin.setOn (false);
        jButtonDiagnostic.setOn (false);
        // Alerts is the tab placed just before Logging, so it gets the neighbour highlight.
        jButtonAlerts.setNextOn (true);
        jButtonMonitoring.setNextOn (false);
        jButtonLogging.setNextOn (false);
        jButtonConfiguration.setNextOn (false);
        jButtonDiagnostic.setNextOn (false);
        jButtonAdmin.setNextOn (false);

        // The Logging tab opens the reports screen by default.
        GoReports();
    } // end jButtonLogging_actionPerformed(ActionEvent)


    /**
     * Public so GoStats can run it to show the Monitoring side panel.
     */
    public void jButtonMonitoring_actionPerformed(ActionEvent e)
    {
        jToolBarSide.removeAll();
        jToolBarSide.add(jScrollPaneMonitoring, null);
        jToolBarSide.updateUI();
        // Monitoring is the first tab, so the neighbour highlight goes to the tab-start label.
        jLabelTabStart.setOn (true);
        jButtonAlerts.setOn (false);
        jButtonMonitoring.setOn (true);
        jButtonLogging.setOn (false);
        jButtonConfiguration.setOn (false);
        jButtonDiagnostic.setOn (false);
        jButtonAdmin.setOn (false);
        jButtonAlerts.setNextOn (false);
        jButtonMonitoring.setNextOn (false);
        jButtonLogging.setNextOn (false);
        jButtonConfiguration.setNextOn (false);
        jButtonAdmin.setNextOn (false);
        jButtonDiagnostic.setNextOn (false);

        GoRealTime();
    } // end jButtonMonitoring_actionPerformed(ActionEvent)


    void jButtonDiagnostic_actionPerformed(ActionEvent e)
    {
        jToolBarSide.removeAll();
        jToolBarSide.add(jScrollPaneDiagnostic, null);
        jToolBarSide.updateUI();
        jLabelTabStart.setOn (false);
        jButtonAlerts.setOn (false);
        jButtonMonitoring.setOn (false);
        jButtonLogging.setOn (false);
        jButtonConfiguration.setOn (false);
        jButtonAdmin.setOn (false);
        jButtonDiagnostic.setOn (true);
        jButtonAlerts.setNextOn (false);
        jButtonMonitoring.setNextOn (false);
        jButtonLogging.setNextOn (false);
        // Configuration is placed just before Diagnostic.
        jButtonConfiguration.setNextOn (true);
        jButtonDiagnostic.setNextOn (false);
        jButtonAdmin.setNextOn (false);

         // The Diagnostic tab opens packet capture by default.
         GoPacketCapture ();
    } // end jButtonDiagnostic_actionPerformed(ActionEvent)


    void jButtonConfiguration_actionPerformed(ActionEvent e)
    {
        jToolBarSide.removeAll();
        jToolBarSide.add(jScrollPaneConfiguration, null);
        jToolBarSide.updateUI();
        jLabelTabStart.setOn (false);
        jButtonAlerts.setOn (false);
        jButtonMonitoring.setOn (false);
        jButtonLogging.setOn (false);
        jButtonConfiguration.setOn (true);
        jButtonAdmin.setOn (false);
        jButtonDiagnostic.setOn (false);
        jButtonAlerts.setNextOn (false);
        jButtonMonitoring.setNextOn (false);
        // Logging is placed just before Configuration.
        jButtonLogging.setNextOn (true);
        jButtonConfiguration.setNextOn (false);
        jButtonAdmin.setNextOn (false);
        jButtonDiagnostic.setNextOn (false);

        // The Configuration tab opens the rules screen by default.
        GoRules ();
    } // end jButtonConfiguration_actionPerformed(ActionEvent)


    public void jButtonAdmin_actionPerformed(ActionEvent e)
    {
        jToolBarSide.removeAll();
        jToolBarSide.add(jScrollPaneAdmin, null);
        jToolBarSide.updateUI();
        jLabelTabStart.setOn (false);
        jButtonAlerts.setOn (false);
        jButtonMonitoring.setOn (false);
        jButtonLogging.setOn (false);
        jButtonConfiguration.setOn (false);
        jButtonAdmin.setOn (true);
        jButtonDiagnostic.setOn (false);
        jButtonAlerts.setNextOn (false);
        jButtonMonitoring.setNextOn (false);
        // Logging gets the neighbour highlight although Configuration and Diagnostic sit between
        // it and Admin, because hidePanels hides both of those. Logging is the last visible tab
        // before Admin.
        jButtonLogging.setNextOn (true);
        jButtonConfiguration.setNextOn (false);
        jButtonAdmin.setNextOn (false);
        jButtonDiagnostic.setNextOn (false);

        // The Admin tab opens the database screen by default.
        GoDatabase();
    } // end jButtonAdmin_actionPerformed(ActionEvent)


    void jButtonAlerts_actionPerformed(ActionEvent e)
    {
        jToolBarSide.removeAll();
        jToolBarSide.add(jScrollPaneAlerts, null);
        jToolBarSide.updateUI();
        jLabelTabStart.setOn (false);
        jButtonAlerts.setOn (true);
        jButtonMonitoring.setOn (false);
        jButtonLogging.setOn (false);
        jButtonConfiguration.setOn (false);
        jButtonAdmin.setOn (false);
        jButtonDiagnostic.setOn (false);
        jButtonAlerts.setNextOn (false);
        // Monitoring is placed just before Alerts.
        jButtonMonitoring.setNextOn (true);
        jButtonLogging.setNextOn (false);
        jButtonConfiguration.setNextOn (false);
        jButtonAdmin.setNextOn (false);
        jButtonDiagnostic.setNextOn (false);

        // The Alerts tab opens alert messages by default.
        GoAlerts();
    } // end jButtonAlerts_actionPerformed(ActionEvent)


    void jButtonStats_actionPerformed(ActionEvent e)
    {
        // Statistics also switches the side toolbar to Monitoring, through GoStats.
        GoStats();
    } // end jButtonStats_actionPerformed(ActionEvent)

    ///////////////////////////////////////////////////////////////////////////////////////////////


    void jButtonBack_actionPerformed(ActionEvent e)
    {
        // HistoryGoBack ignores the call while Back is disabled.
        HistoryGoBack();
    } // end jButtonBack_actionPerformed(ActionEvent)


    void jButtonForward_actionPerformed(ActionEvent e)
    {
        // HistoryGoForward ignores the call while Forward is disabled.
        HistoryGoForward();
    } // end jButtonForward_actionPerformed(ActionEvent)


    void jButtonGeneral_actionPerformed(ActionEvent e)
    {
        GoGeneral();
    } // end jButtonGeneral_actionPerformed(ActionEvent)


    void jButtonDatabase_actionPerformed(ActionEvent e)
    {
        GoDatabase();
    } // end jButtonDatabase_actionPerformed(ActionEvent)


    void jButtonSMTP_actionPerformed(ActionEvent e)
    {
        GoSMTP();
    } // end jButtonSMTP_actionPerformed(ActionEvent)


    void jButtonExport_actionPerformed(ActionEvent e)
    {
        GoExport();
    } // end jButtonExport_actionPerformed(ActionEvent)


    void jButtonAudit_actionPerformed(ActionEvent e)
    {
        GoAudit();
    } // end jButtonAudit_actionPerformed(ActionEvent)


    void jButtonRules_actionPerformed(ActionEvent e)
    {
        GoRules();
    } // end jButtonRules_actionPerformed(ActionEvent)


    void jButtonProtocolAnomaly_actionPerformed(ActionEvent e)
    {
        GoProtocolAnomaly();
    } // end jButtonProtocolAnomaly_actionPerformed(ActionEvent)


    void jButtonRealTime_actionPerformed(ActionEvent e)
    {
        GoRealTime();
    } // end jButtonRealTime_actionPerformed(ActionEvent)


    void jButtonAlertMessages_actionPerformed(ActionEvent e)
    {
        GoAlerts();
    } // end jButtonAlertMessages_actionPerformed(ActionEvent)


    void jButtonLogs_actionPerformed(ActionEvent e)
    {
        GoLogs();
    } // end jButtonLogs_actionPerformed(ActionEvent)


    void jButtonAttackLogs_actionPerformed(ActionEvent e)
    {
        GoAttackLogs();
    } // end jButtonAttackLogs_actionPerformed(ActionEvent)


    void jButtonApplicationLogs_actionPerformed(ActionEvent e)
    {
        GoApplicationLogs();
    } // end jButtonApplicationLogs_actionPerformed(ActionEvent)


    void jButtonProtocolAnomalyLogs_actionPerformed(ActionEvent e)
    {
        GoProtocolAnomalyLogs();
    } // end jButtonProtocolAnomalyLogs_actionPerformed(ActionEvent)


    void jButtonTrafficLogs_actionPerformed(ActionEvent e)
    {
        GoTrafficLogs();
    } // end jButtonTrafficLogs_actionPerformed(ActionEvent)


    void jButtonTopTenAnalysis_actionPerformed(ActionEvent e)
    {
        GoTopTenAnalysis();
    } // end jButtonTopTenAnalysis_actionPerformed(ActionEvent)


    void jButtonReports_actionPerformed(ActionEvent e)
    {
        GoReports();
    } // end jButtonReports_actionPerformed(ActionEvent)


    void jButtonFilters_actionPerformed(ActionEvent e)
    {
        GoFilters();
    } // end jButtonFilters_actionPerformed(ActionEvent)


    void jButtonSchedules_actionPerformed(ActionEvent e)
    {
        GoSchedules();
    } // end jButtonSchedules_actionPerformed(ActionEvent)


    void jButtonEmailGroups_actionPerformed(ActionEvent e)
    {
        GoEmailGroups();
    } // end jButtonEmailGroups_actionPerformed(ActionEvent)


    void jButtonPortmap_actionPerformed(ActionEvent e)
    {
        GoPortmap();
    } // end jButtonPortmap_actionPerformed(ActionEvent)


    void jButtonTimeout_actionPerformed(ActionEvent e)
    {
        GoTimeout();
    } // end jButtonTimeout_actionPerformed(ActionEvent)


    void jButtonForwardDB_actionPerformed(ActionEvent e)
    {
        GoForwardDB();
    } // end jButtonForwardDB_actionPerformed(ActionEvent)


    void jButtonProbeAndPortscan_actionPerformed(ActionEvent e)
    {
        GoProbeAndPortscan();
    } // end jButtonProbeAndPortscan_actionPerformed(ActionEvent)


    void jButtonTCPBuffering_actionPerformed(ActionEvent e)
    {
        GoTCPBuffering();
    } // end jButtonTCPBuffering_actionPerformed(ActionEvent)


    /** Asks for the login again when the frame is restored, if configured so. */
    void this_windowDeiconified(WindowEvent e)
    {
        // Unless MinPassword is saved as something other than "true", restoring the minimized
        // window asks for the login again.
        if (GlobalOptions.GlobalProp.getProperty("MinPassword", "true").compareToIgnoreCase("true") == 0)
        {
            DialogLogin dLogin = new DialogLogin(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Inline_IPS_LogViewer"), true);
            dLogin.setVisible(true);

            // Exit when the login fails.
            if (!RuntimeVars.LoginSuccess)
            {
                // A failed or cancelled login ends the application with status -1, without
                // Disposal's confirmation or property save.
                System.exit(-1);
            }
        }
    } // end this_windowDeiconified(WindowEvent)


    void jButtonAlertProperties_actionPerformed(ActionEvent e)
    {
        GoAlertProps();
    } // end jButtonAlertProperties_actionPerformed(ActionEvent)


    void jButtonEncrypt_actionPerformed(ActionEvent e)
    {
        // Unlike the Sync button, this reconnects without raising the rule version.
        EstablishConnectionWithConfController();
        stopBlinkSync();
    } // end jButtonEncrypt_actionPerformed(ActionEvent)


    void jButtonTrafficAnomaly_actionPerformed(ActionEvent e)
    {
        GoTrafficAnomaly();
    } // end jButtonTrafficAnomaly_actionPerformed(ActionEvent)


    void jButtonApplicationPattern_actionPerformed(ActionEvent e)
    {
        GoApplicationPattern();
    } // end jButtonApplicationPattern_actionPerformed(ActionEvent)


    void jButtonPortscan_actionPerformed(ActionEvent e)
    {
        GoPortscan();
    } // end jButtonPortscan_actionPerformed(ActionEvent)


    /** Shows the connected icon when the configuration socket is connected. */
    public void setConnected()
    {
        // RuntimeVars.configSocket must be set before this call.
        if (RuntimeVars.configSocket.isConnected())
        {
            jButtonEncrypt.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images_stock_connect"))));
        }
        else
        {
            // A socket that reports not connected is shown through setDisconnected.
            setDisconnected();
        }
    } // end setConnected()


    /** Shows the disconnected icon. */
    public void setDisconnected()
    {
        // In licence mode a live connection keeps its current icon, so a disconnect notice is
        // ignored while the socket still reports connected.
        if (CmdManager.licenceMode && RuntimeVars.configSocket.isConnected())
        {
            return;
        }

        jButtonEncrypt.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images1"))));
        RuntimeVars.frameMain.setConnectedStatus(true);
    } // end setDisconnected()


    public void showDisconnected()
    {
        // Unlike setDisconnected, this always shows the disconnected icon, whatever the licence
        // mode.
        jButtonEncrypt.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images1"))));
        RuntimeVars.frameMain.setConnectedStatus(true);
    } // end showDisconnected()


    public void setConnectedStatus(boolean enable)
    {
        if (CmdManager.licenceMode)
        {
            return;
        }
    } // end setConnectedStatus(boolean)


    public void setSecure()
    {
        // The secure icon replaces whatever connection icon was shown.
        jButtonEncrypt.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("images5"))));
    } // end setSecure()


    void jMenuItemShutdown_actionPerformed(ActionEvent e)
    {
        // The Shutdown menu item goes through the same confirmation as closing the window.
        Disposal();
    } // end jMenuItemShutdown_actionPerformed(ActionEvent)


    void jButtonAction_actionPerformed(ActionEvent e)
    {
        GoAction();
    } // end jButtonAction_actionPerformed(ActionEvent)


    void jButtonSecurity_actionPerformed(ActionEvent e)
    {
        GoSensors();
    } // end jButtonSecurity_actionPerformed(ActionEvent)


    void jButtonController_actionPerformed(ActionEvent e)
    {
        GoController();
    } // end jButtonController_actionPerformed(ActionEvent)


    void jButtonLogSettings_actionPerformed(ActionEvent e)
    {
        GoLogSettings();
    } // end jButtonLogSettings_actionPerformed(ActionEvent)


    void jButtonNetwork_actionPerformed(ActionEvent e)
    {
        GoNetwork();
    } // end jButtonNetwork_actionPerformed(ActionEvent)


    void jButtonGraphs_actionPerformed(ActionEvent e)
    {
        GoGraphs();
    } // end jButtonGraphs_actionPerformed(ActionEvent)


    void jMenuItemMinimize_actionPerformed(ActionEvent e)
    {
        // Minimizes the window; restoring it later runs this_windowDeiconified.
        setState(ICONIFIED);
    } // end jMenuItemMinimize_actionPerformed(ActionEvent)


    /**
     * Called when the Sync button is clicked.
     */
    void jButtonSync_actionPerformed(ActionEvent e)
    {
        // Ask for confirmation when there is nothing pending to sync.
        if (GlobalOptions.GlobalProp.getProperty("SyncBlink", "true").compareToIgnoreCase("false") == 0)
        {
            // Confirmation is asked only when SyncBlink is "false", meaning nothing is pending. A
            // missing property counts as "true", so no prompt is shown then.
            DialogMsgBox confirmation = new DialogMsgBox(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Confirmation"), RuntimeVars.getNativeLangString("Do_you_really_want_to"), 771);
            confirmation.setVisible(true);

            // Only an explicit NO cancels; any other answer goes ahead with the sync.
            if (confirmation.getButtonAction().equals("NO"))
            {
                return;
            }
        }

        RuntimeVars.setBusyCursor();

        // The rule version is raised and the properties saved before reconnecting, so the new
        // connection works with the updated version.
        RuntimeVars.IncrementSensorRuleVersion();
        GlobalOptions.saveProperties();

        EstablishConnectionWithConfController();
        stopBlinkSync();

        // Stopping the blink saves SyncBlink as "false", so the next click asks for confirmation.
        RuntimeVars.setDefaultCursor();
    } // end jButtonSync_actionPerformed(ActionEvent)


    void jButtonServices_actionPerformed(ActionEvent e)
    {
        GoServices();
    } // end jButtonServices_actionPerformed(ActionEvent)


    void jMenuItemAbout_actionPerformed(ActionEvent e)
    {
        // The About dialog is owned by the registered frame.
        DialogAbout da = new DialogAbout(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("About_Inline_IPS"), true);
        da.setVisible(true);
    } // end jMenuItemAbout_actionPerformed(ActionEvent)


    void jButtonUpdate_actionPerformed(ActionEvent e)
    {
        GoUpdate();
    } // end jButtonUpdate_actionPerformed(ActionEvent)


    void jButtonLearning_actionPerformed(ActionEvent e)
    {
        GoLearning();
    } // end jButtonLearning_actionPerformed(ActionEvent)


    void jButtonPacketCapture_actionPerformed(ActionEvent e)
    {
        GoPacketCapture();
    } // end jButtonPacketCapture_actionPerformed(ActionEvent)


    void jButtonSessionMonitoring_actionPerformed(ActionEvent e)
    {
        GoSessionMonitoring();
    } // end jButtonSessionMonitoring_actionPerformed(ActionEvent)


    void jButtonSessionReports_actionPerformed(ActionEvent e)
    {
        GoSessionReports();
    } // end jButtonSessionReports_actionPerformed(ActionEvent)


    void jMenuItemHelp_actionPerformed(ActionEvent e)
    {
        BrowserControl.displayURL("./WebHelp/Mgr/IntruProMgrAG.htm");
    } // end jMenuItemHelp_actionPerformed(ActionEvent)


    /** Reloads the sensor list into the combobox, keeping the selected sensor. */
    public static void jComboBoxSensorListLoad()
    {
        // Static, because it works on the static jComboBox1 and selectedSensor shared by all
        // FrameMain instances. sensorNameRefresh stays true throughout, so the action events fired
        // by removeAllItems and addItem do not start a sensor switch. Exceptions are logged and
        // the flag is cleared after the catch. An empty sensor array leaves the box empty. A
        // non-editable JComboBox ignores setSelectedItem for an item not in its list, so a sensor
        // that has disappeared is not reselected.
        sensorNameRefresh = true;

        try
        {
            // The new list is fetched before the old items are removed, so a failing fetch leaves
            // the previous list in place.
            SimpleObject[] sensorStrings = RuntimeVars.getSensors();
            jComboBox1.removeAllItems();

            for (int i = 0; i < sensorStrings.length; i++)
            {
                sensorNameRefresh = true;
                jComboBox1.addItem(sensorStrings[i]);
            }

            if (selectedSensor != null)
            {
                // Reselects by object, so this relies on how SimpleObject compares a fresh item
                // with the stored one.
                jComboBox1.setSelectedItem(selectedSensor);
            }
        }
        catch (Exception e)
        {
            GlobalOptions.GlobalLog.severe("Unable to load the sensor list: " + e.getMessage());
            e.printStackTrace();
        }

        sensorNameRefresh = false;
    } // end jComboBoxSensorListLoad()


    /** Switches to the sensor selected in the combobox after confirmation. */
    void jComboBox1_actionPerformed(ActionEvent e)
    {
        // The busy cursor is set even for events fired while sensorNameRefresh is true. The
        // default cursor is restored at the end on every path.
        RuntimeVars.setBusyCursor();

        if (!sensorNameRefresh)
        {
            // The index is captured before the dialog so the selection can be reset at the end.
            int idx = jComboBox1.getSelectedIndex();

            DialogMsgBox confirmation = new DialogMsgBox(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Confirmation"), RuntimeVars.getNativeLangString("Do_you_really_want_to1"), 771);
            confirmation.setVisible(true);

            // Any answer other than YES restores the last confirmed sensor in the box, in the else
            // branch below.
            if (confirmation.getButtonAction().equals("YES"))
            {
                // Save the profile of the current sensor.
                RuntimeVars.sensorObj.setProfile(GlobalOptions.getPropertiesString());

                try
                {
                    // The current sensor's profile, built from the global properties, is written
                    // back before switching. A failed update is logged and the switch continues.
                    RuntimeVars.sensorObj.updateByKey();
                }
                catch (SQLException sqle)
                {
                    GlobalOptions.GlobalLog.severe("Unable to save the profile of the current sensor: " + sqle.getMessage());
                    sqle.printStackTrace();
                }

                // Clearing sensorObj lets the catch below tell whether the new sensor was assigned
                // before the failure.
                Sensors previousSensor = RuntimeVars.sensorObj;
                RuntimeVars.sensorObj = null;

                Sensors sen = new Sensors();

                try
                {
                    // Load the newly selected sensor.
                    Vector vecSen = sen.retrieveAllLikeIndex(((SimpleObject) jComboBox1.getSelectedItem()).getId());
                    // elementAt(0) throws when no row matches the id, for example after the sensor
                    // entry was deleted. That lands in the catch below, which logs it and keeps
                    // the previous sensor.
                    Sensors tempSensor = (Sensors) vecSen.elementAt(0);
                    // selectedSensor changes only after the new row has been found.
                    selectedSensor = (SimpleObject) jComboBox1.getSelectedItem();
                    RuntimeVars.sensorObj = tempSensor;

                    // The new sensor's stored profile replaces the global properties, including
                    // SyncBlink, the shim flags and the log IP.
                    GlobalOptions.LoadSensorProfile(RuntimeVars.sensorObj.getProfile());

                    try
                    {
                        if (GlobalOptions.GlobalProp.getProperty("SyncBlink", "false").compareToIgnoreCase("true") == 0)
                        {
                            startBlinkSync();
                        }
                        else
                        {
                            stopBlinkSync();
                        }
                    }
                    catch (Exception exe)
                    {
                        exe.printStackTrace();
                    }

                    // The log IP is copied only when the sensor has a non-empty one. Otherwise the
                    // value from the previous profile stays.
                    String logIP = RuntimeVars.sensorObj.getLogip();
                    if (logIP != null && !logIP.equals(""))
                    {
                        GlobalOptions.GlobalProp.setProperty("intoto.logIP", logIP);
                    }

                    // Show the licence status of the sensor.
                    try
                    {
                        // Any status text is shown in a dialog. A null or empty status shows
                        // nothing, and a failure here does not stop the switch.
                        String status = RuntimeVars.checkLicenseStatusForSensor(selectedSensor.getName());
                        GlobalOptions.GlobalLog.info("Lic Status" + status);

                        if (status != null && !status.equals(""))
                        {
                            new DialogOk(RuntimeVars.frameMain, "License Information", status, true).setVisible(true);
                        }
                    }
                    catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }

                    // The screens are rebuilt before reconnecting, so the new connection serves
                    // the rebuilt panels.
                    ReLoadSensorScreens();
                    EstablishConnectionWithConfController();

                    // Home was added by ReLoadSensorScreens. It is loaded again here, after the
                    // connection to the controller has been reopened.
                    panelHome.loadData();
                    panelHome.updateUI();
                }
                catch (Exception exe)
                {
                    GlobalOptions.GlobalLog.severe("Sensor entry deleted??" + exe.getMessage());
                    exe.printStackTrace();

                    // Keep the previously loaded sensor, and show it in the box, when the new one
                    // could not be loaded.
                    if (RuntimeVars.sensorObj == null)
                    {
                        RuntimeVars.sensorObj = previousSensor;
                        idx = RuntimeVars.getSensorIdxFromID(previousSensor.getSensorid());
                    }
                }

                jComboBox1.setSelectedIndex(idx);
            }
            else
            {
                jComboBox1.setSelectedItem(selectedSensor);
            }
        }

        // sensorObj is non-null here on every path: either the new sensor or, after a failure, the
        // previous one.
        jButtonReboot.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("FrameMain_jButtonReboot_ToolTip") + " " + RuntimeVars.sensorObj.getSensorname());
        jButtonShutdown.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("FrameMain_jButtonShutdown_ToolTip") + " " + RuntimeVars.sensorObj.getSensorname());

        // The shim button is updated from the profile that is now loaded.
        reloadShimDetails();

        RuntimeVars.setDefaultCursor();
    } // end jComboBox1_actionPerformed(ActionEvent)


    /** Updates the shim button according to the shim and hardware acceleration status. */
    public void reloadShimDetails()
    {
        // Same rule as in jbInit: an empty or blank shim.db.version offers to enable the shim, any
        // other value offers to disable it. Callers use this after the global properties change.
        String ShimFlag = GlobalOptions.GlobalProp.getProperty("shim.db.version", "");
        if (ShimFlag.trim().equals(""))
        {
            jButtonEnableDisableShim.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("jButtonCapturingStart_Icon"))));
            jButtonEnableDisableShim.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("FrameMain_jButtonEnableShim_ToolTip") + " " + RuntimeVars.sensorObj.getSensorname());
        }
        else
        {
            jButtonEnableDisableShim.setIcon(new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("jButtonCapturingStop_Icon"))));
            jButtonEnableDisableShim.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("FrameMain_jButtonDisableShim_ToolTip") + " " + RuntimeVars.sensorObj.getSensorname());
        }

        String hwAccFlag = GlobalOptions.GlobalProp.getProperty("hw.acc.exists", "false");
        // A missing or "false" hw.acc.exists disables the button and replaces its tooltip.
        if (hwAccFlag.trim().equalsIgnoreCase("false"))
        {
            jButtonEnableDisableShim.setEnabled(false);
            jButtonEnableDisableShim.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("FrameMain_NoHWAcc_ToolTip") + " " + RuntimeVars.sensorObj.getSensorname());
        }
        else
            jButtonEnableDisableShim.setEnabled(true);
    } // end reloadShimDetails()


    /** Reloads the current sensor from the database and its profile properties. */
    public void reloadSensorObjAndGlobalProperties()
    {
        RuntimeVars.setBusyCursor();

        Sensors sen = new Sensors();

        try
        {
            // The current sensor's row is read again by its id, replacing the cached object.
            Vector vecSen = sen.retrieveAllLikeIndex(RuntimeVars.sensorObj.getSensorid());
            // elementAt(0) throws when no row matches. The catch logs it and keeps the previous
            // sensorObj.
            RuntimeVars.sensorObj = (Sensors) vecSen.elementAt(0);

            // The reloaded profile replaces the global properties before the home screen reloads.
            GlobalOptions.LoadSensorProfile(RuntimeVars.sensorObj.getProfile());

            panelHome.loadData();
            panelHome.updateUI();
        }
        catch (Exception exe)
        {
            GlobalOptions.GlobalLog.severe("Sensor entry deleted??" + exe.getMessage());
            exe.printStackTrace();
        }

        // The values logged below come from whichever sensor object is current after the reload
        // attempt.
        GlobalOptions.GlobalLog.info("******************");
        GlobalOptions.GlobalLog.info("Update Status: " + RuntimeVars.sensorObj.getAutoUpdateStatus());
        GlobalOptions.GlobalLog.info("Update Time: " + RuntimeVars.sensorObj.getLastAutoUpdate());
        GlobalOptions.GlobalLog.info("Server Rule Version: " + RuntimeVars.sensorObj.getServerRuleVersion());
        GlobalOptions.GlobalLog.info("Sensor Rule Version: " + RuntimeVars.sensorObj.getSensorRuleVersion());
        GlobalOptions.GlobalLog.info("Sensor Rule Version Increment: " + RuntimeVars.sensorObj.getRuleVersionIncrement());
        GlobalOptions.GlobalLog.info("Log IP: " + RuntimeVars.sensorObj.getLogip());
        GlobalOptions.GlobalLog.info("******************");

        RuntimeVars.setDefaultCursor();
    } // end reloadSensorObjAndGlobalProperties()


    /** Stores the manager version in the Versions table. */
    public void SaveVersion()
    {
        DatabaseAccess db = new DatabaseAccess();

        // When connect fails, nothing is written and nothing is logged.
        if (db.connect())
        {
            // The statement updates the record with RecID 1 in the Versions table, setting Mgr to
            // the running version.
            String query = "Update Versions set Mgr='" + RuntimeVars.Version + "' where RecID=1;";
            GlobalOptions.GlobalLog.info("Query is : " + query);

            try
            {
                // doUpdateQuery returning false and an exception are both logged as a failure.
                if (db.doUpdateQuery(query))
                {
                    GlobalOptions.GlobalLog.info("Successfully Updated Version to DB: " + RuntimeVars.Version);
                }
                else
                {
                    GlobalOptions.GlobalLog.severe("Failed to Update Version to DB:");
                }
            }
            catch (Exception ex)
            {
                GlobalOptions.GlobalLog.severe("Failed to Update Version to DB:");
                ex.printStackTrace();
            }
        }
    } // end SaveVersion()


    /** Opens a new configuration connection to the configuration controller. */
    public void EstablishConnectionWithConfController()
    {
        try
        {
            // Drop the previous connection.
            try
            {
                // The keep-alive schedule is stopped before the old socket is disconnected and
                // dropped. Errors while dropping it are ignored so the new connection is still
                // attempted.
                if (RuntimeVars.configSocket != null)
                {
                    CancelKeepAlive();
                    RuntimeVars.configSocket.Disconnect();
                    RuntimeVars.configSocket = null;
                    System.gc();
                }
            }
            catch (Exception e){}

            RuntimeVars.configSocket = new ConfigSocket();
            RuntimeVars.configSocket.promptForNewHost = true;
            // ConfigSocket runs as a thread. Daemon status must be set before start, and it lets
            // the JVM exit without waiting for this thread.
            RuntimeVars.configSocket.setPriority(Thread.MAX_PRIORITY);
            RuntimeVars.configSocket.setDaemon(true);
            RuntimeVars.configSocket.confController = true;
            // The thread is started only after a successful connect. A failed connect leaves the
            // new socket unstarted and shows the disconnected icon.
            RuntimeVars.configSocket.connectToConfController();

            if (RuntimeVars.configSocket.isConnected())
            {
                RuntimeVars.configSocket.start();
                RuntimeVars.configSocket.loadSensorInCC();
                RuntimeVars.frameMain.setConnected();
                // The keep-alive is rescheduled only on success, and only if CmdManager.initSeq is
                // already true.
                RuntimeVars.frameMain.ScheduleKeepAlive();
            }
            else
            {
                RuntimeVars.frameMain.setDisconnected();
            }
        }
        catch (Exception exe)
        {
            // Any failure is logged without details, and RuntimeVars.configSocket may be left
            // holding the new, unconnected socket.
            GlobalOptions.GlobalLog.severe("Unable to start the config connection");
        }
    } // end EstablishConnectionWithConfController()


    /** Opens a new configuration connection directly to the sensor. */
    public void EstablishConfigConnectionWithSensor()
    {
        try
        {
            // Drop the previous connection.
            try
            {
                // The same drop-and-replace step as EstablishConnectionWithConfController.
                if (RuntimeVars.configSocket != null)
                {
                    CancelKeepAlive();
                    RuntimeVars.configSocket.Disconnect();
                    RuntimeVars.configSocket = null;
                    System.gc();
                }
            }
            catch (Exception e){}

            RuntimeVars.configSocket = new ConfigSocket();
            RuntimeVars.configSocket.promptForNewHost = true;
            RuntimeVars.configSocket.setPriority(Thread.MAX_PRIORITY);
            RuntimeVars.configSocket.setDaemon(true);
            RuntimeVars.configSocket.Connect();
            // Unlike the controller path, the thread is started without checking isConnected. A
            // failing Connect can only stop the sequence by throwing.
            RuntimeVars.configSocket.start();
            // The panel reload schedule is rebuilt for the direct sensor connection.
            RuntimeVars.frameMain.ScheduleLoadDataForPanels();
            RuntimeVars.frameMain.setConnected();
            RuntimeVars.configSocket.promptForNewHost = false;
            // These two fields are set after start, so the running thread may read their earlier
            // values at first.
            RuntimeVars.configSocket.confController = false;
        }
        catch (Exception exe)
        {
            GlobalOptions.GlobalLog.severe("Unable to start the config connection");
        }
    } // end EstablishConfigConnectionWithSensor()


    void jMenuItemMoreInfo_actionPerformed(ActionEvent e)
    {
        // The More Info action opens the sensors screen.
        GoSensors();
    } // end jMenuItemMoreInfo_actionPerformed(ActionEvent)


    /** Shows the sensors popup menu on a click with the modifier masks 8 or 4. */
    public static void jComboBox1_mouseClicked(MouseEvent e)
    {
        // Static, because it works on the static popup menu.
        int nModifier = e.getModifiers();

        // A plain left click leaves the popup closed; the middle or right button shows it.
        if ((nModifier & InputEvent.BUTTON2_MASK) == 0 && (nModifier & InputEvent.BUTTON3_MASK) == 0)
        {
            return;
        }

        // The popup is shown at the click point relative to the clicked component.
        jPopupMenuSensors.show(e.getComponent(), e.getX(), e.getY());
    } // end jComboBox1_mouseClicked(MouseEvent)


    void jButtonWebConfiguration_actionPerformed(ActionEvent e)
    {
        // Opens the sensor's IP address as an http address in the browser.
        BrowserControl.displayURL("http://" + RuntimeVars.sensorObj.getSensorip());
    } // end jButtonWebConfiguration_actionPerformed(ActionEvent)


    void jButtonShutdown_actionPerformed(ActionEvent e)
    {
        // The confirmation names the current sensor and adds the shutdown and reboot note after a
        // break tag.
        DialogMsgBox confirmation = new DialogMsgBox(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Confirmation"), RuntimeVars.getNativeLangString("Want_to_shutdown") + " " + RuntimeVars.sensorObj.getSensorname() + RuntimeVars.breakTag + RuntimeVars.getNativeLangString("Shutdown_Reboot_Note"), 771);
        confirmation.setVisible(true);

        if (confirmation.getButtonAction().equals("YES"))
        {
            // The command is sent only after an explicit YES.
            CmdManager.sendShutdown();
        }
    } // end jButtonShutdown_actionPerformed(ActionEvent)


    void jButtonReboot_actionPerformed(ActionEvent e)
    {
        DialogMsgBox confirmation = new DialogMsgBox(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Confirmation"), RuntimeVars.getNativeLangString("Want_to_reboot") + " " + RuntimeVars.sensorObj.getSensorname() + RuntimeVars.breakTag + RuntimeVars.getNativeLangString("Shutdown_Reboot_Note"), 771);
        confirmation.setVisible(true);

        if (confirmation.getButtonAction().equals("YES"))
        {
            // The reboot command is sent only after an explicit YES.
            CmdManager.sendReboot();
        }
    } // end jButtonReboot_actionPerformed(ActionEvent)


    void jButtonEnableDisableShim_actionPerformed(ActionEvent e)
    {
        String msg = "";
        String ShimFlag = GlobalOptions.GlobalProp.getProperty("shim.db.version", "");

        // The question asked follows the same shim test as the button's icon.
        if (ShimFlag.trim().equals(""))
            msg = RuntimeVars.getNativeLangString("Want_to_enable_shim");
        else
            msg = RuntimeVars.getNativeLangString("Want_to_disable_shim");

        DialogMsgBox confirmation = new DialogMsgBox(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Confirmation"), msg, 771);
        confirmation.setVisible(true);

        if (confirmation.getButtonAction().equals("YES"))
        {
            // The failure flag is cleared before a new request.
            CmdManager.shimEnableDisableFailed = false;

            // Without a working connection nothing is sent. The cursor is reset and the method
            // returns.
            if (!RuntimeVars.configSocket.CheckConnection())
            {
                RuntimeVars.setDefaultCursor();
                return;
            }

            // Send the request in the background while showing a progress bar.
            SwingWorker workerShim = new SwingWorker()
            {
                // The progress dialog is kept in the shared RuntimeVars.pb field while the request
                // is sent.
                public Object construct()
                {
                    RuntimeVars.pb = new DialogProgressBar(RuntimeVars.frameMain, "", false, false, false);
                    RuntimeVars.pb.setMessages(RuntimeVars.productName + " - " + "Sending request to Sensor", "Please wait... while sending the request to Sensor");
                    RuntimeVars.pb.setSize(450, 100);
                    RuntimeVars.pb.jProgressBar1.setIndeterminate(true);
                    RuntimeVars.pb.setVisible(true);

                    // A false result hides the progress dialog and reports a timeout.
                    if (!CmdManager.sendEnableDisableShim())
                    {
                        RuntimeVars.pb.setVisible(false);
                        new DialogOk(RuntimeVars.frameMain, "Response timed out...", "Unable to serve the request. Try again after few seconds.", true).setVisible(true);
                        RuntimeVars.setDefaultCursor();
                        return null;
                    }

                    RuntimeVars.pb.setVisible(false);
                    return null;
                } // end construct()
            };

            // Starting the worker lets the request and its progress dialog proceed apart from the
            // click handler, which returns at once.
            workerShim.start();
        }
    } // end jButtonEnableDisableShim_actionPerformed(ActionEvent)


    void jLabelProductLogo_mouseClicked(MouseEvent e)
    {
        // A click on the product logo opens the About dialog, the same as the About menu item.
        jMenuItemAbout_actionPerformed(null);
    } // end jLabelProductLogo_mouseClicked(MouseEvent)


    // Main GUI Components.
    WindowListener evtWindowListener = new WindowAdapter()
    {
        public void windowClosing(WindowEvent evtWindow)
        {
            // With DO_NOTHING_ON_CLOSE, this handler is the only effect of closing the window.
            Disposal();
        } // end windowClosing(WindowEvent)
    };

    /**
     * Added to the Configuration panel in every mode, though hidePanels hides it.
     */
    SideToolbarButton jButtonPortscan = new SideToolbarButton();
    /**
     * Holds the single visible screen panel. Only AddPane, removePane, the history methods and the
     * reload methods add or remove its content.
     */
    JPanel jPanelRightContent = new JPanel();
    Border border5;
    BorderLayout borderLayout1 = new BorderLayout();
    JLabel jLabelEmpty = new JLabel();


    ///////// To show sensor list //////////////////////
    public static DropDownBox jComboBox1 = new DropDownBox(RuntimeVars.getSensors() );
    /**
     * Static, like jComboBox1, which is filled from RuntimeVars.getSensors() when the class is
     * first initialized. The field holds the last sensor the user confirmed or that
     * refreshSensorComboSelection showed. It is used to restore the box after a declined switch or
     * a list reload.
     */
    public static SimpleObject selectedSensor = null;
    /**
     * True while code changes the combo box's items or selection, so the resulting action events
     * do not start a sensor switch.
     */
    private static boolean sensorNameRefresh = false;
    JPanel jPanelProductLogo = new JPanel();
    JLabel jLabelProductLogo = new JLabel();
    Border border6;
    FlowLayout flowLayout1 = new FlowLayout();
    JPanel jPanel1 = new JPanel();
    FlowLayout flowLayout2 = new FlowLayout();
    Border border7;
    JButton jButtonWebConfiguration = new JButton();
    JButton jButtonShutdown = new JButton();
    JButton jButtonReboot = new JButton();
    /**
     * The shim button's icon, tooltip and enabled state are set from the saved shim and hardware
     * acceleration properties, in jbInit and in reloadShimDetails.
     */
    JButton jButtonEnableDisableShim = new JButton();

    JPanel jPanelTop = new JPanel();
    BorderLayout borderLayout4 = new BorderLayout();
    JToolBar jToolBarTitleArea = new JToolBar();
    JLabel jLabelEmpty2 = new JLabel();
    JPanel jPanelContent = new JPanel();
    BorderLayout borderLayout5 = new BorderLayout();
    /**
     * The middle content panel draws a background and holds the title toolbar above the main
     * content.
     */
    PanelWithBackground jPanelContentMid = new PanelWithBackground();
    BorderLayout borderLayout6 = new BorderLayout();
    Border border8;
    Border border9;
    JLabel jLabel1 = new JLabel();
    JPanel jPanelContentMain = new JPanel();
    BorderLayout borderLayout7 = new BorderLayout();
    Border border10;
    Border border11;
    Border border12;
    Border border13;
    Border border14;
    Border border15;
    Border border16;
    /**
     * The label at the start of the tab row. It is highlighted when Monitoring, the first tab, is
     * chosen.
     */
    ToolbarTabStartLabel jLabelTabStart = new ToolbarTabStartLabel();
    JLabel jLabelSpacerEnd = new JLabel();
    /**
     * Wraps the whole window content so that a window smaller than 950 by 650 can scroll.
     */
    JScrollPane jScrollPaneMain = new JScrollPane();
    BorderLayout borderLayout8 = new BorderLayout();
    JPanel jpanelMain = new JPanel();

    // Application's Glass-pane.
    public GlassPane glassPane;


    // Icon Used For the Application.
    ImageIcon ic = new ImageIcon(FrameMain.class.getResource (RuntimeVars.getNativeLangString("ManagerLogo_Icon")));

    // Audit Logs Object.
    public AuditLogs auditLogs = new AuditLogs();


    /////////////////////////////////////////////////////////////////////////
    //    START CODE FOR AUTO REFRESH IN REPORTS PANEL
    /////////////////////////////////////////////////////////////////////////

    private static final String intoto_autoRefreshReports = "intoto.autoRefreshReports";
    /**
     * Both ScheduleLoadDataForPanels and ScheduleLoadDataForReportsPanel read the reports refresh
     * flag and interval through these keys.
     */
    private static final String intoto_autoRefreshReportsTime = "intoto.autoRefreshReportsTime";
    /**
     * The default interval in minutes, used when the interval property is missing.
     */
    private static final String defaultRefreshMinutes = "5";
    /**
     * The panel name given to each reports LoadDataTimerTask.
     */
    private static final String PanelReports = "PanelReports";

    // Timer for the auto-refresh of the Reports panel.
    private Timer loadDataTimerReports = null;

    private static final String trueValue = "true";

    /////////////////////////////////////////////////////////////////////////
    //    END CODE FOR AUTO REFRESH IN REPORTS PANEL
    /////////////////////////////////////////////////////////////////////////

} // end class FrameMain extends JFrame
