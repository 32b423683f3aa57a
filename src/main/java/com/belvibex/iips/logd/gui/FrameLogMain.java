/*
 * Runs the main window of the log listener. The window has three tabs: log server and sensor
 * status, database settings, and log backup. It also has Apply, Minimize and Shut down buttons and
 * menus. The constructor publishes the frame as RuntimeVars.frameLogMain and then builds the UI.
 * loadData fills the fields from GlobalOptions.GlobalProp, and Apply and Minimize run checkFields
 * and then saveData, which writes the properties back, reconnects a changed database and restarts
 * a LogServer whose address changed. Four java.util.Timer fields drive background work: sensor
 * refresh, alert checks, the self-rescheduling backup and auto-minimize. Their tasks run on timer
 * threads and write to the same labels and table the UI shows. The database test button saves the
 * form, connects on a worker thread and, on success, starts the three database-bound schedules.
 */
package com.belvibex.iips.logd.gui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.gui.FTable;
import com.belvibex.gui.GTableModel;
import com.belvibex.gui.dialog.DialogMsgBox;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.gui.dialog.DialogProgressBar;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Alerts;
import com.belvibex.iips.db.AuditLogs;
import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.iips.db.DatabaseDefaults;
import com.belvibex.iips.db.DatabaseQueryBuilder;
import com.belvibex.iips.db.DbGlobal;
import com.belvibex.iips.db.Sensors;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.iips.net.LogServer;
import com.belvibex.iips.util.AlertFinder;
import com.belvibex.iips.util.LogsBackUp;
import com.belvibex.utility.BrowserControl;
import com.belvibex.utility.GlobalOptions;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

/**
 * The Main Frame of the log listener. It shows the log server and sensor status, the Database
 * settings and the backup of the logs.
 */

public class FrameLogMain extends JFrame
{
    /**
     * Root panel with a black border; jbInit puts the tabbed pane in its centre and the button bar
     * at its south edge.
     */
    JPanel						jPanel1				= new JPanel();
    JPanel						jPanelBottom		= new JPanel();
    /**
     * Tabs are added in the order log status, database settings, backup status, so their indexes
     * are 0, 1 and 2. Reordering the add calls at the end of jbInit changes the indexes.
     */
    public JTabbedPane			jTabbedPane1		= new JTabbedPane();
    JPanel						jPanelLog			= new JPanel();
    JPanel						jPanelDatabaseSettings= new JPanel();
    JPanel						jPanelBackupConfig	= new JPanel();
    /**
     * xYLayout1 lays out the database tab, xYLayout2 the backup tab and xYLayout3 the log tab,
     * each with absolute pixel constraints.
     */
    XYLayout					xYLayout1			= new XYLayout();
    XYLayout					xYLayout2			= new XYLayout();
    XYLayout					xYLayout3			= new XYLayout();

    JTextField					jTextFieldDBPort		= new JTextField();
    JLabel						jLabelDBServer		= new JLabel();
    JTextField					jTextFieldDBServer	= new JTextField();
    JLabel						jLabelServer2		= new JLabel();
    JTextField					jTextFieldDBName		= new JTextField();
    JTextField					jTextFieldDBUsername	= new JTextField();
    JLabel						jLabelDBPort			= new JLabel();
    JLabel						jLabelServer1		= new JLabel();
    JLabel						jLabelServer3		= new JLabel();
    JLabel						jLabelServer4		= new JLabel();
    /**
     * Items come from RuntimeVars.getDBTypes(). jComboBoxDBType_actionPerformed matches them
     * exactly against "mySQL" and "pgSQL", while checkFields compares against "mysql" ignoring
     * case.
     */
    JComboBox					jComboBoxDBType		= new JComboBox<>( RuntimeVars.getDBTypes() );
    JPasswordField				jPasswordDB			= new JPasswordField();
    CommandButton				jButtonDBTest		= new CommandButton();
    JLabel						jLabel2				= new JLabel();
    /**
     * saveData and the test thread write the connection status here, and saveData passes the same
     * text to the audit log.
     */
    public JLabel				jLabelDatabaseCStatus= new JLabel();
    public JLabel				jLabelTestDBConn		= new JLabel();

    JButton						jButtonMinimize		= new JButton();
    JButton						jButtonShutDown		= new JButton();
    JButton						jButtonApply			= new JButton();

    JLabel						jLabelLogDIP			= new JLabel();
    JTextField					jTextFieldLogIP		= new JTextField();
    JLabel						jLabelLogDPort		= new JLabel();
    JTextField					jTextFieldLogPort	= new JTextField();
    JLabel						jLabelQueueL			= new JLabel();
    JTextField					jTextFieldLogQueueLength= new JTextField();
    JLabel						jLabelDropped		= new JLabel();
    /**
     * Shows the intoto.DroppedLogsCnt property; the Reset button sets both the label and the
     * property to 0.
     */
    JLabel						jLabelDropCount		= new JLabel();
    JButton						jButtonReset			= new JButton();
    JLabel						jLabelLogSrvStatuslbl= new JLabel();
    /**
     * Public, so it can be written from outside the class; here only its initial text is set.
     */
    public JLabel				jLabelLogSrvStatus	= new JLabel();
    /**
     * Starts from the stored intoto.NoLogs value and is refreshed by setNoOfLogs after each count.
     */
    public JLabel				jLabelNoLogs			= new JLabel();
    JScrollPane					jScrollPane1			= new JScrollPane();
    /**
     * Four columns in a fixed order: sensor id (hidden), sensor name, sensor IP and the connected
     * Yes/No text. LoadSensorListData builds every row in this same order.
     */
    GTableModel					model				= new GTableModel();
    FTable						jTableList			= new FTable( model );

    JLabel						jLabel7				= new JLabel();
    JCheckBox					jCheckBoxAutoBackup	= new JCheckBox();
    CommandButton				jButtonBakAdv		= new CommandButton();
    CommandButton				jButtonBakUPNow		= new CommandButton();
    JLabel						jLabel1				= new JLabel();
    public JLabel				jLabelBackupTime		= new JLabel();
    JLabel						jLabelAutoNextBackup	= new JLabel();
    public JLabel				jLabelNextBackup		= new JLabel();

    JMenuBar					jMenuBarMain			= new JMenuBar();
    JMenu						jMenuFile			= new JMenu();
    JMenuItem					jMenuItemMinimize	= new JMenuItem();
    JMenuItem					jMenuItemShutdown	= new JMenuItem();
    JMenu						jMenuHelpMain		= new JMenu();
    JMenuItem					jMenuItemAbout		= new JMenuItem();
    JMenuItem					jMenuItemHelp		= new JMenuItem();
    static ArrayList			langAndISO2codeList;

    /**
     * Created on first use and reused afterwards.
     */
    DialogBackupAdv				dialogAdv			= null;
    /**
     * Holds the auto-minimize schedule created by visibleTimer(); nothing in this class cancels
     * it.
     */
    Timer						visibleTimer			= null;
    /**
     * The key listeners on the database fields set this to true, but saveData overwrites it with
     * its own comparison of the form against the stored properties.
     */
    boolean						changedDatabase		= false;
    /**
     * saveData only ever sets this to true before its check and clears it afterwards. A keystroke
     * in the IP or port field therefore restarts the log server on the next save, even if the text
     * ends up equal to the stored value.
     */
    boolean						changedLogSrv		= false;
    /**
     * Set by mouse moves and key presses on the frame; the auto-minimize task reads it and clears
     * it every five minutes.
     */
    private boolean				userAction			= false;
    /**
     * Each schedule method cancels the timer held here before making a new one, so repeated calls
     * keep a single schedule per timer.
     */
    private Timer				logsBackupTimer;
    private Timer				alertTimer;
    private Timer				refreshTimer;
    /**
     * Progress dialog of the database test; each click of the test button makes a new one and the
     * worker thread disposes it.
     */
    DialogProgressBar			pb					= null;

    /**
     * Set while a backup or a deletion of logs runs. LogDb does not store logs meanwhile.
     */
    public static boolean		backupStart			= false;
    public static boolean		deletionOfTALogsStart	= false;
    public static boolean		deletionOfSysLogsStart	= false;

    /**
     * Used for three records: the settings record written by saveData, the boot record added after
     * the first successful test connection, and the boot update written on shutdown.
     */
    public AuditLogs			auditLogs			= new AuditLogs();

    /**
     * Constructor that initiates the Window. Also sets the preferred size of the window.
     */
    public FrameLogMain()
    {
        // Any exception from building the UI is only printed, so the frame can exist with a partly
        // built interface.
        try
        {
            // The global reference is set before the UI is built, since other code reaches this
            // frame through RuntimeVars.frameLogMain.
            RuntimeVars.frameLogMain = this;
            // jbInit must run before setSize, because the absolute XY constraints assume the fixed
            // 650 by 600 size set next.
            jbInit();
            setSize( 650, 600 );
            // A fixed size keeps the absolutely positioned components inside the visible area.
            setResizable( false );
            GlobalOptions.ChangeFrameLocation( this );
        }
        catch( Exception e )
        {
            e.printStackTrace();
        }
    }

    // Builds the UI components and their layout.
    private void jbInit() throws Exception
    {
        // Closing the window only asks for confirmation through Disposal. Together with
        // DO_NOTHING_ON_CLOSE below, the window stays open when the user declines. A second window
        // listener is added further down.
        addWindowListener( new WindowAdapter()
        {
            public void windowClosing( WindowEvent evtWindow )
            {
                Disposal();
            }
        } );
        // The icon path is looked up in the language strings. If the resource is missing,
        // getResource returns null and ImageIcon throws, which the constructor's catch only
        // prints.
        setIconImage( new ImageIcon( FrameLogMain.class.getResource( RuntimeVars.getNativeLangString( "ProductLogo_Icon" ) ) ).getImage() );
        jPanel1.setBorder( BorderFactory.createLineBorder( Color.black, 2 ) );
        jPanel1.setLayout( new BorderLayout() );
        getContentPane().setBackground( SystemColor.control );
        // Without DO_NOTHING_ON_CLOSE, Swing would hide the frame even when the user answers No in
        // Disposal.
        setDefaultCloseOperation( DO_NOTHING_ON_CLOSE );
        setLocale( Locale.getDefault() );
        setJMenuBar( jMenuBarMain );
        setTitle( RuntimeVars.getNativeLangString( "ModuleName_Log" ) );

        // The key and mouse-motion listeners feed userAction, which stops the auto-minimize task
        // from minimizing a window the user is working in.
        addWindowListener( new FrameLogMain_this_windowAdapter( this ) );
        addKeyListener( new FrameLogMain_this_keyAdapter( this ) );
        addMouseMotionListener( new FrameLogMain_this_mouseMotionAdapter( this ) );

        // Database settings
        jPanelDatabaseSettings.setLayout( xYLayout1 );
        // Each mnemonic is the first character of a localized string; an empty string here would
        // throw StringIndexOutOfBoundsException and stop jbInit.
        jLabelServer1.setDisplayedMnemonic( RuntimeVars.getNativeLangString( "single_char_36" ).charAt( 0 ) );
        jLabelServer1.setLabelFor( jComboBoxDBType );
        jLabelServer1.setText( RuntimeVars.getNativeLangString( "jLabelServer1_Text" ) );
        jLabelDBServer.setText( RuntimeVars.getNativeLangString( "jLabelDBServer_Text" ) );
        jLabelDBServer.setLabelFor( jTextFieldDBServer );
        jLabelDBServer.setDisplayedMnemonic( RuntimeVars.getNativeLangString( "single_char_29" ).charAt( 0 ) );
        // Each key release in a database field marks changedDatabase. saveData still decides on
        // its own comparison.
        jTextFieldDBServer.addKeyListener( new FrameLogMain_jTextFieldDBServer_keyAdapter( this ) );
        jLabelDBPort.setDisplayedMnemonic( RuntimeVars.getNativeLangString( "single_char_26" ).charAt( 0 ) );
        jLabelDBPort.setLabelFor( jTextFieldDBPort );
        jLabelDBPort.setText( RuntimeVars.getNativeLangString( "jLabelPort_Text" ) );
        jTextFieldDBPort.addKeyListener( new FrameLogMain_jTextFieldDBPort_keyAdapter( this ) );
        jLabelServer2.setDisplayedMnemonic( RuntimeVars.getNativeLangString( "single_char_31" ).charAt( 0 ) );
        jLabelServer2.setLabelFor( jTextFieldDBName );
        jLabelServer2.setText( RuntimeVars.getNativeLangString( "jLabelDBName_Text" ) );
        jTextFieldDBName.addKeyListener( new FrameLogMain_jTextFieldDBName_keyAdapter( this ) );
        jLabelServer3.setDisplayedMnemonic( RuntimeVars.getNativeLangString( "U" ).charAt( 0 ) );
        jLabelServer3.setLabelFor( jTextFieldDBUsername );
        jLabelServer3.setText( RuntimeVars.getNativeLangString( "jLabelServer3_Text" ) );
        jTextFieldDBUsername.addKeyListener( new FrameLogMain_jTextFieldDBUsername_keyAdapter( this ) );
        jLabelServer4.setDisplayedMnemonic( RuntimeVars.getNativeLangString( "single_char_38" ).charAt( 0 ) );
        jLabelServer4.setLabelFor( jPasswordDB );
        jLabelServer4.setText( RuntimeVars.getNativeLangString( "jLabelPassword_Text1" ) );
        jPasswordDB.addKeyListener( new FrameLogMain_jPasswordDB_keyAdapter( this ) );
        jLabel2.setText( RuntimeVars.getNativeLangString( "jLabel2_Text2" ) );
        jButtonDBTest.setToolTipText( RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString( "jButtonDBTest_ToolTipText" ) );
        jButtonDBTest.setMnemonic( RuntimeVars.getNativeLangString( "single_char_28" ).charAt( 0 ) );
        jButtonDBTest.setText( RuntimeVars.getNativeLangString( "jButtonDatabaseTest_Text" ) );
        jButtonDBTest.addActionListener( new FrameLogMain_jButtonDBTest_actionAdapter( this ) );
        jLabelTestDBConn.setHorizontalAlignment( SwingConstants.CENTER );
        jComboBoxDBType.addActionListener( new FrameLogMain_jComboBoxDBType_actionAdapter( this ) );
        // Outside enterprise mode the user cannot change the type, but loadData still selects the
        // stored type in code. That selection fires the action listener and fills in the defaults.
        if( ! RuntimeVars.enterpriseMode )
        {
            jComboBoxDBType.setEnabled( false );
        }
        // XYConstraints take x, y, width and height in pixels relative to the tab panel.
        jPanelDatabaseSettings.add( jLabelServer1, new XYConstraints( 20, 18, 143, 22 ) );
        jPanelDatabaseSettings.add( jComboBoxDBType, new XYConstraints( 166, 18, 194, 22 ) );
        jPanelDatabaseSettings.add( jLabelDBServer, new XYConstraints( 20, 48, 143, 22 ) );
        jPanelDatabaseSettings.add( jTextFieldDBServer, new XYConstraints( 166, 48, 194, 22 ) );
        jPanelDatabaseSettings.add( jLabelDBPort, new XYConstraints( 20, 80, 143, 22 ) );
        jPanelDatabaseSettings.add( jTextFieldDBPort, new XYConstraints( 166, 80, 73, 22 ) );
        jPanelDatabaseSettings.add( jLabelServer2, new XYConstraints( 20, 113, 143, 22 ) );
        jPanelDatabaseSettings.add( jTextFieldDBName, new XYConstraints( 166, 113, 194, 22 ) );
        jPanelDatabaseSettings.add( jLabelServer3, new XYConstraints( 20, 146, 143, 22 ) );
        jPanelDatabaseSettings.add( jTextFieldDBUsername, new XYConstraints( 166, 146, 194, 22 ) );
        jPanelDatabaseSettings.add( jLabelServer4, new XYConstraints( 20, 179, 143, 22 ) );
        jPanelDatabaseSettings.add( jPasswordDB, new XYConstraints( 166, 179, 194, 22 ) );
        jPanelDatabaseSettings.add( jLabel2, new XYConstraints( 21, 212, -1, -1 ) );
        jPanelDatabaseSettings.add( jLabelDatabaseCStatus, new XYConstraints( 166, 211, 129, -1 ) );
        jPanelDatabaseSettings.add( jButtonDBTest, new XYConstraints( 166, 235, -1, -1 ) );
        jPanelDatabaseSettings.add( jLabelTestDBConn, new XYConstraints( 52, 270, 295, -1 ) );

        // Log server, its status and the sensors
        jPanelLog.setLayout( xYLayout3 );
        jLabelLogDIP.setText( RuntimeVars.getNativeLangString( "jLabelIPAddr_Text" ) );
        // The tooltip is HTML built from two localized pieces joined by a line break.
        jLabelLogDIP.setToolTipText( RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString( "jTextFieldLogIP_ToolTipText1" ) + RuntimeVars.breakTag + RuntimeVars.getNativeLangString( "has_to_bind_to" ) );
        jLabelLogDIP.setDisplayedMnemonic( RuntimeVars.getNativeLangString( "single_char_40" ).charAt( 0 ) );
        jLabelLogDIP.setLabelFor( jTextFieldLogIP );
        jTextFieldLogIP.addKeyListener( new FrameLogMain_jTextFieldLogIP_keyAdapter( this ) );
        jLabelLogDPort.setText( RuntimeVars.getNativeLangString( "jLabelPort_Text" ) );
        jLabelLogDPort.setDisplayedMnemonic( RuntimeVars.getNativeLangString( "P" ).charAt( 0 ) );
        jLabelLogDPort.setLabelFor( jTextFieldLogPort );
        jTextFieldLogPort.addKeyListener( new FrameLogMain_jTextFieldLogPort_keyAdapter( this ) );
        jLabelQueueL.setText( RuntimeVars.getNativeLangString( "FrameLogMain_jLabelQueueL_Text" ) );
        jLabelQueueL.setDisplayedMnemonic( RuntimeVars.getNativeLangString( "FrameLogMain_jLabelQueueL_Mnemonic" ).charAt( 0 ) );
        jLabelQueueL.setToolTipText( RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString( "FrameLogMain_jLabelQueueL_ToolTip" ) );
        // Leaving the queue-length field triggers the warning for values above 5000. The value
        // itself is checked again by checkFields on save.
        jTextFieldLogQueueLength.addFocusListener( new FrameLogMain_jTextFieldLogQueueLength_focusAdapter( this ) );
        jTextFieldLogQueueLength.setToolTipText( RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString( "FrameLogMain_jTextFieldLogQueueLength_ToolTip" ) );
        jLabelDropped.setText( RuntimeVars.getNativeLangString( "FrameLogMain_jLabelDropped_Text" ) );
        jLabelDropped.setToolTipText( RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString( "FrameLogMain_jLabelDropped_ToolTip" ) );
        jLabelDropCount.setHorizontalAlignment( SwingConstants.RIGHT );
        jLabelDropCount.setToolTipText( RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString( "FrameLogMain_jLabelDropCount_ToolTip" ) );
        jButtonReset.setText( RuntimeVars.getNativeLangString( "FrameLogMain_jButtonReset_Text" ) );
        jButtonReset.setToolTipText( RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString( "FrameLogMain_jButtonReset_ToolTip" ) );
        jButtonReset.setMnemonic( RuntimeVars.getNativeLangString( "FrameLogMain_jButtonLicenceGenerate_Mnemonic" ).charAt( 0 ) );
        jButtonReset.addActionListener( new FrameLogMain_jButtonReset_actionAdapter( this ) );
        jLabelLogSrvStatuslbl.setText( RuntimeVars.getNativeLangString( "LL_connection_status" ) );
        jLabelLogSrvStatus.setText( RuntimeVars.getNativeLangString( "jLabelLogSrvStatus_Text" ) );
        // Shows the last stored count at start, before setNoOfLogs has queried the database.
        jLabelNoLogs.setText( RuntimeVars.getNativeLangString( "LL_no_of_logs" ) + " " + GlobalOptions.GlobalProp.getProperty( "intoto.NoLogs", "0" ) );
        jTableList.setAutoResizeMode( JTable.AUTO_RESIZE_ALL_COLUMNS );
        jTableList.setShowGrid( true );
        jScrollPane1.getViewport().setBackground( Color.white );
        jScrollPane1.getViewport().add( jTableList, null );
        // Column order must match the row vectors built in LoadSensorListData: id, name, IP,
        // connected.
        model.addColumn( RuntimeVars.getNativeLangString( "ID" ) );
        model.addColumn( RuntimeVars.getNativeLangString( "Sensor_Name" ) );
        model.addColumn( RuntimeVars.getNativeLangString( "jLabel1_Text2" ) );
        model.addColumn( RuntimeVars.getNativeLangString( "LL_Connected" ) );
        model.addMouseListenerToHeaderInTable( jTableList );
        // Column 0 carries the sensor id. Zero width hides it while keeping it in the model.
        jTableList.getColumnModel().getColumn( 0 ).setMaxWidth( 0 );
        jTableList.getColumnModel().getColumn( 0 ).setMinWidth( 0 );
        jTableList.getTableHeader().getColumnModel().getColumn( 0 ).setMaxWidth( 0 );
        jTableList.getTableHeader().getColumnModel().getColumn( 0 ).setMinWidth( 0 );
        jPanelLog.add( jLabelLogDIP, new XYConstraints( 20, 18, 100, 21 ) );
        jPanelLog.add( jTextFieldLogIP, new XYConstraints( 128, 18, 130, 22 ) );
        jPanelLog.add( jLabelLogDPort, new XYConstraints( 267, 18, 40, 21 ) );
        jPanelLog.add( jTextFieldLogPort, new XYConstraints( 310, 18, 60, 22 ) );
        jPanelLog.add( jLabelQueueL, new XYConstraints( 20, 48, 109, 21 ) );
        jPanelLog.add( jTextFieldLogQueueLength, new XYConstraints( 128, 48, 60, 22 ) );
        jPanelLog.add( jLabelDropped, new XYConstraints( 222, 48, 88, 21 ) );
        jPanelLog.add( jLabelDropCount, new XYConstraints( 310, 48, 60, 21 ) );
        jPanelLog.add( jButtonReset, new XYConstraints( 380, 48, 68, 22 ) );
        jPanelLog.add( jLabelLogSrvStatuslbl, new XYConstraints( 20, 78, 180, 21 ) );
        jPanelLog.add( jLabelLogSrvStatus, new XYConstraints( 200, 78, 400, 21 ) );
        jPanelLog.add( jLabelNoLogs, new XYConstraints( 20, 102, 400, 21 ) );
        // The sensor table fills the lower part of the log tab, 590 by 300 pixels, below the
        // status lines.
        jPanelLog.add( jScrollPane1, new XYConstraints( 20, 130, 590, 300 ) );

        // Backup of the logs
        jPanelBackupConfig.setLayout( xYLayout2 );
        // The explanation label joins four localized pieces inside an HTML tag so the text wraps
        // within its 560 by 86 area.
        jLabel7.setText( RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString( "jLabel7_Text_bkp" ) + RuntimeVars.getNativeLangString( "database_by_deleting" ) + RuntimeVars.getNativeLangString( "can_be_configured_for" ) + RuntimeVars.getNativeLangString( "the_numberof_logs_are" ) );
        jCheckBoxAutoBackup.setText( RuntimeVars.getNativeLangString( "jLabelAutoBackup_Text1" ) );
        jCheckBoxAutoBackup.setMnemonic( RuntimeVars.getNativeLangString( "single_char_51" ).charAt( 0 ) );
        jButtonBakAdv.setText( RuntimeVars.getNativeLangString( "Backup_Frequency" ) );
        jButtonBakAdv.setMnemonic( RuntimeVars.getNativeLangString( "single_char_39" ).charAt( 0 ) );
        jButtonBakAdv.addActionListener( new FrameLogMain_jButtonBakAdv_actionAdapter( this ) );
        jButtonBakUPNow.setText( RuntimeVars.getNativeLangString( "LL_Backup_Now" ) );
        jButtonBakUPNow.setMnemonic( RuntimeVars.getNativeLangString( "single_char_30" ).charAt( 0 ) );
        jButtonBakUPNow.addActionListener( new FrameLogMain_jButtonBakUPNow_actionAdapter( this ) );
        jLabel1.setText( RuntimeVars.getNativeLangString( "jLabelBackupTime_Text" ) );
        // The fallback "Never" is shown as is and is not looked up in the language strings.
        jLabelBackupTime.setText( GlobalOptions.GlobalProp.getProperty( "intoto.BackupTime", "Never" ) );
        jLabelAutoNextBackup.setText( RuntimeVars.getNativeLangString( "LL_Next_Backup" ) );
        jLabelNextBackup.setText( GlobalOptions.GlobalProp.getProperty( "intoto.NextBackupTime", "Never" ) );
        jPanelBackupConfig.add( jLabel7, new XYConstraints( 20, 10, 560, 86 ) );
        jPanelBackupConfig.add( jCheckBoxAutoBackup, new XYConstraints( 20, 110, 189, -1 ) );
        jPanelBackupConfig.add( jButtonBakAdv, new XYConstraints( 220, 110, -1, -1 ) );
        jPanelBackupConfig.add( jButtonBakUPNow, new XYConstraints( 220, 140, -1, -1 ) );
        jPanelBackupConfig.add( jLabel1, new XYConstraints( 20, 175, 190, 21 ) );
        jPanelBackupConfig.add( jLabelBackupTime, new XYConstraints( 220, 175, 340, 21 ) );
        jPanelBackupConfig.add( jLabelAutoNextBackup, new XYConstraints( 20, 197, 190, 21 ) );
        jPanelBackupConfig.add( jLabelNextBackup, new XYConstraints( 220, 197, 340, 21 ) );

        // Buttons
        jPanelBottom.setBorder( BorderFactory.createLineBorder( SystemColor.controlText, 1 ) );
        jPanelBottom.setLayout( new FlowLayout() );
        // The bottom bar holds three buttons. Apply validates and saves, Minimize validates, saves
        // and iconifies, and Shut down asks before exiting.
        jButtonApply.setText( RuntimeVars.getNativeLangString( "jButtonApply_Text" ) );
        jButtonApply.setToolTipText( RuntimeVars.getNativeLangString( "jButtonApply_ToolTipText" ) );
        jButtonApply.setIcon( new ImageIcon( FrameLogMain.class.getResource( RuntimeVars.getNativeLangString( "jButtonApply_Icon" ) ) ) );
        jButtonApply.setMnemonic( RuntimeVars.getNativeLangString( "single_char_27" ).charAt( 0 ) );
        jButtonApply.addActionListener( new FrameLogMain_jButtonApply_actionAdapter( this ) );
        jButtonMinimize.setText( RuntimeVars.getNativeLangString( "jButtonMinimize_Text" ) );
        jButtonMinimize.setToolTipText( RuntimeVars.getNativeLangString( "jButtonMinimize_ToolTipText" ) );
        jButtonMinimize.setIcon( new ImageIcon( FrameLogMain.class.getResource( RuntimeVars.getNativeLangString( "jButtonOk_Icon" ) ) ) );
        jButtonMinimize.setMnemonic( RuntimeVars.getNativeLangString( "single_char_37" ).charAt( 0 ) );
        jButtonMinimize.addActionListener( new FrameLogMain_jButtonMinimize_actionAdapter( this ) );
        jButtonShutDown.setText( RuntimeVars.getNativeLangString( "jButtonShutDown_Text" ) );
        jButtonShutDown.setToolTipText( RuntimeVars.getNativeLangString( "jButtonCancel_ToolTipText1" ) );
        jButtonShutDown.setIcon( new ImageIcon( FrameLogMain.class.getResource( RuntimeVars.getNativeLangString( "jButtonCancel_Icon" ) ) ) );
        jButtonShutDown.setMnemonic( RuntimeVars.getNativeLangString( "single_char_33" ).charAt( 0 ) );
        jButtonShutDown.addActionListener( new FrameLogMain_jButtonShutDown_actionAdapter( this ) );
        jPanelBottom.add( jButtonApply, null );
        jPanelBottom.add( jButtonMinimize, null );
        jPanelBottom.add( jButtonShutDown, null );

        // Menus
        jMenuFile.setText( RuntimeVars.getNativeLangString( "jMenuFile_Text" ) );
        // The File menu's Minimize item only iconifies the frame; unlike the Minimize button, it
        // neither validates nor saves.
        jMenuItemMinimize.setIcon( new ImageIcon( FrameLogMain.class.getResource( RuntimeVars.getNativeLangString( "images_lock_png" ) ) ) );
        jMenuItemMinimize.setText( RuntimeVars.getNativeLangString( "jButtonMinimize_Text" ) );
        jMenuItemMinimize.addActionListener( new FrameLogMain_jMenuItemMinimize_actionAdapter( this ) );
        jMenuItemShutdown.setIcon( new ImageIcon( FrameLogMain.class.getResource( RuntimeVars.getNativeLangString( "images_stock_exit_16" ) ) ) );
        jMenuItemShutdown.setText( RuntimeVars.getNativeLangString( "jButtonShutDown_Text" ) );
        jMenuItemShutdown.addActionListener( new FrameLogMain_jMenuItemShutdown_actionAdapter( this ) );
        jMenuHelpMain.setText( RuntimeVars.getNativeLangString( "jMenuHelpMain_Text" ) );
        jMenuItemAbout.setIcon( new ImageIcon( FrameLogMain.class.getResource( RuntimeVars.getNativeLangString( "images_info_png" ) ) ) );
        jMenuItemAbout.setText( RuntimeVars.getNativeLangString( "jMenuItemAbout_Text" ) );
        jMenuItemAbout.addActionListener( new FrameLogMain_jMenuItemAbout_actionAdapter( this ) );
        jMenuItemHelp.setIcon( new ImageIcon( FrameLogMain.class.getResource( RuntimeVars.getNativeLangString( "images_help_16_png" ) ) ) );
        jMenuItemHelp.setText( RuntimeVars.getNativeLangString( "jMenuItemHelp_Text" ) );
        jMenuItemHelp.addActionListener( new FrameLogMain_jMenuItemHelp_actionAdapter( this ) );
        jMenuBarMain.add( jMenuFile );
        jMenuBarMain.add( jMenuHelpMain );
        jMenuBarMain.add( new LocaleChanger() );
        jMenuFile.add( jMenuItemMinimize );
        jMenuFile.addSeparator();
        jMenuFile.add( jMenuItemShutdown );
        jMenuHelpMain.add( jMenuItemHelp );
        jMenuHelpMain.addSeparator();
        jMenuHelpMain.add( jMenuItemAbout );

        // Tab 1 is the Database settings, which the start selects when there is no connection.
        jTabbedPane1.add( jPanelLog, RuntimeVars.getNativeLangString( "Log_Status" ) );
        jTabbedPane1.add( jPanelDatabaseSettings, RuntimeVars.getNativeLangString( "Database_Settings" ) );
        jTabbedPane1.add( jPanelBackupConfig, RuntimeVars.getNativeLangString( "Backup_Status" ) );
        // The tabbed pane and button bar go into jPanel1, which is then added to the content pane.
        jPanel1.add( jTabbedPane1, BorderLayout.CENTER );
        jPanel1.add( jPanelBottom, BorderLayout.SOUTH );
        getContentPane().add( jPanel1, BorderLayout.CENTER );
    }

    /**
     * Loads the values to text components present in the UI. The values are retrieved from the global properties.
     */
    public void loadData()
    {
        // Any stored value other than "true", ignoring case, clears the box; a missing property
        // counts as "true".
        jCheckBoxAutoBackup.setSelected( GlobalOptions.GlobalProp.getProperty( "intoto.autoBackup", "true" ).compareToIgnoreCase( "true" ) == 0 );
        // The type is selected first: its action listener fills port, name, user name and
        // password with defaults, so those fields are filled only afterwards.
        jComboBoxDBType.setSelectedItem( GlobalOptions.GlobalProp.getProperty( "DatabaseType", "pgSQL" ) );
        jTextFieldDBServer.setText( GlobalOptions.GlobalProp.getProperty( "DatabaseIP", "127.0.0.1" ) );
        // These defaults override what the type listener has just filled in. For example, with a
        // stored type of "mySQL" and no DatabasePort property, the listener writes 3306, and this
        // line then replaces it with 5432.
        jTextFieldDBPort.setText( GlobalOptions.GlobalProp.getProperty( "DatabasePort", "5432" ) );
        jTextFieldDBName.setText( GlobalOptions.GlobalProp.getProperty( "DatabaseName", "postgres" ) );
        jTextFieldDBUsername.setText( GlobalOptions.GlobalProp.getProperty( "DatabaseUsername", "postgres" ) );
        jPasswordDB.setText( GlobalOptions.GlobalProp.getProperty( "DatabasePassword", "" ) );
        jTextFieldLogIP.setText( GlobalOptions.GlobalProp.getProperty( "intoto.logIP", "" ) );
        // The default queue length of 5000 equals the threshold of the focus-lost warning, so the
        // default never triggers it.
        jTextFieldLogPort.setText( GlobalOptions.GlobalProp.getProperty( "intoto.logPort", "2011" ) );
        jTextFieldLogQueueLength.setText( GlobalOptions.GlobalProp.getProperty( "intoto.LogQueueLength", "5000" ) );
        jLabelDropCount.setText( GlobalOptions.GlobalProp.getProperty( "intoto.DroppedLogsCnt", "0" ) );
        jLabelBackupTime.setText( GlobalOptions.GlobalProp.getProperty( "intoto.BackupTime", "Never" ) );
        jLabelNextBackup.setText( GlobalOptions.GlobalProp.getProperty( "intoto.NextBackupTime", "Never" ) );
        // Logs the stored database type, not the item currently selected in the combo box.
        GlobalOptions.GlobalLog.info( "Database Server : " + GlobalOptions.GlobalProp.getProperty( "DatabaseType", "pgSQL" ) );
    }

    /**
     * Counts the logs in the database and shows the number. The count is stored as intoto.NoLogs,
     * which the backup reads.
     */
    public void setNoOfLogs()
    {
        // A new DatabaseAccess is made on each call. If connect fails, the method returns silently
        // and the label and property keep their previous values.
        DatabaseAccess db = new DatabaseAccess();
        if( db.connect() )
        {
            try
            {
                // Only the first row is read, through its "cnt" column; an empty result leaves the
                // label and property unchanged.
                ResultSet r = db.executeQuery( DatabaseQueryBuilder.queryForFrameLogMainLoadDataSelectMaxLogID() );
                if( r.next() )
                {
                    int noOfLogs = r.getInt( "cnt" );
                    // Stored as a decimal string, so a count of 1234 becomes "1234" under
                    // intoto.NoLogs.
                    GlobalOptions.GlobalProp.setProperty( "intoto.NoLogs", "" + noOfLogs );
                    jLabelNoLogs.setText( RuntimeVars.getNativeLangString( "LL_no_of_logs" ) + " " + noOfLogs );
                }
                r.close();
                db.disconnect();
            }
            catch( Exception ex )
            {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Loads the Sensor List details into the JTable.
     */
    public void LoadSensorListData()
    {
        Sensors tmpSensors = new Sensors();
        // Rows are cleared before loading. After an SQLException the table keeps only the rows
        // added before the failure.
        model.setRowCount( 0 );
        try
        {
            Enumeration enumScans = tmpSensors.retrieveAll().elements();
            // The current time is taken once, so every sensor in this pass is measured against the
            // same instant.
            Timestamp curTime = new Timestamp( Calendar.getInstance().getTimeInMillis() );
            while( enumScans.hasMoreElements() )
            {
                tmpSensors = (Sensors) enumScans.nextElement();
                Vector row = new Vector();
                row.add( new Integer( tmpSensors.getSensorid() ) );
                row.add( tmpSensors.getSensorname() );
                row.add( tmpSensors.getSensorip() );
                // A sensor counts as connected when its last log or keep-alive is 0 to 60
                // seconds old.
                long secondsLapsed = - 1;
                if( tmpSensors.getLastupdated() != null )
                {
                    // Integer division truncates. For example, a last update 60.9 seconds ago
                    // gives 60 and counts as connected, and 61.2 seconds gives 61 and does not. A
                    // null time stays at -1 and shows No, as does a timestamp in the future, which
                    // gives a negative value.
                    secondsLapsed = ( curTime.getTime() - tmpSensors.getLastupdated().getTime() ) / 1000L;
                }
                if( secondsLapsed >= 0 && secondsLapsed <= 60 )
                {
                    row.add( RuntimeVars.getNativeLangString( "jButtonYes_Text" ) );
                }
                else
                {
                    row.add( RuntimeVars.getNativeLangString( "jButtonNo_Text" ) );
                }
                model.addRow( row );
            }
        }
        catch( SQLException ex )
        {
            ex.printStackTrace();
        }
        jTableList.repaint();
        // The sensor id list is reloaded after the table, so both reflect the same retrieval pass.
        RuntimeVars.loadSensorIDs();
    }

    public void ScheduleLoadSensorListData()
    {
        // Refreshes the table at once and then every 15 seconds, skipping a pass while no
        // connection manager exists.
        if( refreshTimer != null )
        {
            // Cancelling first means a repeated call replaces the refresh instead of adding a
            // second one.
            refreshTimer.cancel();
        }
        // A timer made with new Timer() uses a non-daemon thread; the application ends through
        // System.exit in Disposal.
        refreshTimer = new Timer();
        // The first run is immediate (delay 0), and later runs start 15000 ms after the previous
        // run's scheduled start, using Timer.schedule's fixed-delay timing.
        refreshTimer.schedule( new TimerTask()
        {
            public void run()
            {
                // DbGlobal.cm is null while there is no database connection; the pass is skipped,
                // and the timer tries again 15 seconds later.
                if( DbGlobal.cm != null )
                {
                    LoadSensorListData();
                }
            }
        }, 0, 15000 );
    }

    /**
     * Every minute, reloads the alert definitions and runs the time-based alert checks, the
     * periodic reports and the deletion of old alert reports.
     */
    public void ScheduleAlertTimer()
    {
        // Cancelling the old timer keeps a single alert schedule when the method is called again,
        // for example after another successful database test.
        if( alertTimer != null )
        {
            alertTimer.cancel();
        }
        alertTimer = new Timer();
        alertTimer.schedule( new TimerTask()
        {
            public void run()
            {
                // Without a connection manager the pass does nothing; the next run comes a minute
                // later.
                if( DbGlobal.cm == null )
                {
                    return;
                }
                try
                {
                    Alerts alerts = new Alerts();
                    // Both alert definition lists are replaced on each pass, so the AlertFinder
                    // calls below run after the lists are refreshed in the same pass.
                    RuntimeVars.alertDefinitions = alerts.retrieveAll();
                    RuntimeVars.alertDefinitionsTimeBased = alerts.retrieveAllWhere( DatabaseQueryBuilder.queryForAlertFindergenerateReportTimeBased() );
                    AlertFinder.generateSimpleReportTimeBased();
                    AlertFinder.generatePeriodicReportTimeBased();
                    AlertFinder.deleteOldAlerts();
                }
                catch( Exception ex )
                {
                    // Catching here keeps the timer alive, because an exception escaping a
                    // TimerTask ends the Timer's thread and cancels all its future runs.
                    GlobalOptions.GlobalLog.severe( "Error while checking the time-based alerts: " + ex.getMessage() );
                }
            }
        }, 0, 60000 );
    }

    /**
     * Keeps exactly one pending automatic backup, at the time LogsBackUp.nextSchedule computes.
     * The task ends by calling this method again, which is how the schedule repeats. With
     * automatic backup off nothing is scheduled.
     */
    public void LogsBackupSchedule()
    {
        // Cancelling the pending task first keeps at most one backup waiting, whether the method
        // is called from saveData, the test button or the task itself.
        if( logsBackupTimer != null )
        {
            logsBackupTimer.cancel();
        }
        // Turning automatic backup off returns after the cancel above, so the pending backup is
        // removed and no new one is set.
        if( GlobalOptions.GlobalProp.getProperty( "intoto.autoBackup", "true" ).compareToIgnoreCase( "true" ) != 0 )
        {
            return;
        }
        logsBackupTimer = new Timer();
        // If the computed date is already past, Timer runs the task at once.
        Date date = LogsBackUp.nextSchedule();
        logsBackupTimer.schedule( new TimerTask()
        {
            public void run()
            {
                GlobalOptions.GlobalLog.info( "Logs Backup Timer..." );
                // While a backup is already running, this pass does no work but still schedules
                // the next one.
                if( ! backupStart )
                {
                    // The count runs before DeleteOldLogs, so the backup reads a fresh
                    // intoto.NoLogs value.
                    setNoOfLogs();
                    RuntimeVars.logBackUP.DeleteOldLogs();
                }
                // Rescheduling through RuntimeVars.frameLogMain, which is this frame, cancels the
                // timer running this task. The current run still completes, and a new timer holds
                // the next date.
                RuntimeVars.frameLogMain.LogsBackupSchedule();
            }
        }, date );
    }

    public void SaveVersion()
    {
        // Writes RuntimeVars.Version into the LL column of the Versions row with RecID 1.
        DatabaseAccess db = new DatabaseAccess();
        // Without a connection, nothing is written and nothing is logged.
        if( db.connect() )
        {
            String query = "Update Versions set LL='" + RuntimeVars.Version + "' where RecID=1;";
            GlobalOptions.GlobalLog.info( "Query is : " + query );
            try
            {
                // doUpdateQuery reports success as a boolean; a false result and an exception both
                // log the same failure message.
                if( db.doUpdateQuery( query ) )
                {
                    GlobalOptions.GlobalLog.info( "Successfully Updated Version to DB: " + RuntimeVars.Version );
                }
                else
                {
                    GlobalOptions.GlobalLog.severe( "Failed to Update Version to DB:" );
                }
            }
            catch( Exception ex )
            {
                GlobalOptions.GlobalLog.severe( "Failed to Update Version to DB:" );
                ex.printStackTrace();
            }
        }
    }

    /**
     * Compares this program's version with the manager version stored in the Versions row with
     * RecID 1, as the configuration controller compares the version the manager sends. On a
     * mismatch the user is told and false is returned. When the row cannot be read, true is
     * returned.
     */
    public boolean CheckVersion()
    {
        DatabaseAccess db = new DatabaseAccess();
        if( db.connect() )
        {
            try
            {
                // The RecID is bound as parameter 1 with value 1, so the same row as in
                // SaveVersion is read, here its Mgr column.
                java.sql.PreparedStatement ps = db._con.prepareStatement( "select Mgr from Versions where RecID=?" );
                ps.setInt( 1, 1 );
                ResultSet r = ps.executeQuery();
                // A missing row gives null, which counts as compatible. Trimming makes a stored
                // "5.2  " equal to "5.2". A null Mgr value makes trim throw, which the catch below
                // turns into a true result.
                String mgrVersion = r.next() ? r.getString( 1 ).trim() : null;
                r.close();
                ps.close();
                // The comparison is exact and case-sensitive against RuntimeVars.Version.
                if( mgrVersion != null && ! mgrVersion.equals( RuntimeVars.Version ) )
                {
                    GlobalOptions.GlobalLog.severe( "Log Listener version " + RuntimeVars.Version + " does not match Manager version " + mgrVersion );
                    new DialogOk( this, RuntimeVars.getNativeLangString( "CmdManager_GetBoxInfo_DialogOk_Title" ), RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString( "ModuleName_Log" ) + " " + RuntimeVars.getNativeLangString( "Version" ) + " " + RuntimeVars.startBoldTag + RuntimeVars.Version + RuntimeVars.endBoldTag + " " + RuntimeVars.getNativeLangString( "Is_Not_Compatible_With_Mgr_Ver" ) + " " + RuntimeVars.startBoldTag + mgrVersion + RuntimeVars.endBoldTag + RuntimeVars.breakTag + RuntimeVars.getNativeLangString( "Incompatible_Version_Text" ) + RuntimeVars.endHtmlTag, true ).setVisible( true );
                    return false;
                }
            }
            catch( Exception ex )
            {
                ex.printStackTrace();
            }
        }
        // A failed connection and any exception also end here, so only a readable, differing
        // manager version returns false.
        return true;
    }

    /**
     * Schedules a task that minimizes the Frame every 5 minutes (first after 30 seconds) unless the user acted on it in between.
     */
    public void visibleTimer()
    {
        // Each call makes a new timer; it is stored in the visibleTimer field.
        visibleTimer = new Timer();
        // The first run comes after 30000 ms and the next runs every 300000 ms (five minutes).
        visibleTimer.schedule( new TimerTask()
        {
            public void run()
            {
                // Logs a localized prefix followed by the current value of userAction.
                GlobalOptions.GlobalLog.info( RuntimeVars.getNativeLangString( "minimize_task_bool" ) + userAction );
                if( ! userAction )
                {
                    // Minimizing goes through the Minimize button's handler, so the form is
                    // validated and saved first. If the form holds invalid values, this run shows
                    // the error dialog instead of minimizing.
                    jButtonMinimize_actionPerformed( null );
                }
                // The flag is cleared on each run, so the next run minimizes unless there is new
                // mouse or key activity in between.
                userAction = false;
            }
        }, 30000, 300000 );
    }

    /**
     * Validates the setting values. Returns "" when all are valid, otherwise one list item per problem.
     */
    public String checkFields()
    {
        // Callers treat the empty string as valid and otherwise show the returned text as a list
        // of problems.
        String str = "";
        // A user name is required only for MySQL, matched ignoring case. With pgSQL an empty user
        // name passes.
        if( ( (String) jComboBoxDBType.getSelectedItem() ).trim().equalsIgnoreCase( "mysql" ) && jTextFieldDBUsername.getText().trim().length() < 1 )
        {
            // Each problem starts with RuntimeVars.startLiTag, so DialogOk shows the result as an
            // HTML list.
            str = str + " " + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString( "Database_User_Name" );
        }
        if( jTextFieldDBName.getText().trim().length() < 1 )
        {
            str = str + " " + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString( "Database_Name_must_be1" );
        }
        if( ! isPort( jTextFieldDBPort.getText() ) )
        {
            str += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString( "Invalid_database_port" );
        }
        try
        {
            // The database server must be a numeric dotted address with four parts.
            StringTokenizer st = new StringTokenizer( jTextFieldDBServer.getText().trim(), "." );
            int idx = 0;
            boolean inIP = false;
            while( st.hasMoreTokens() )
            {
                idx++;
                // A non-numeric part throws NumberFormatException, which the catch below reports
                // with the same server message; host names such as "localhost" are therefore
                // rejected.
                int tmp = Integer.parseInt( st.nextToken() );
                if( tmp < 0 || tmp > 255 )
                {
                    inIP = true;
                }
            }
            if( idx != 4 || inIP || jTextFieldDBServer.getText().trim().startsWith( "." ) || jTextFieldDBServer.getText().trim().endsWith( "." ) || jTextFieldDBServer.getText().trim().indexOf( ".." ) != -1 )
            {
                str = str + " " + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString( "The_Database_Server" );
            }
        }
        catch( Exception exe )
        {
            str = str + " " + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString( "The_Database_Server" );
        }
        // LogServer and LogDb parse these two as numbers.
        if( ! isPort( jTextFieldLogPort.getText() ) )
        {
            str += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString( "FieldValidator_Invalid_Port" );
        }
        try
        {
            // Only the number format is checked here; negative values and values above 5000 pass.
            Integer.parseInt( jTextFieldLogQueueLength.getText().trim() );
        }
        catch( NumberFormatException ex )
        {
            str += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString( "DialogOk_QueueLen_MesgErr" );
        }
        return str;
    }

    /**
     * Accepts 1 to 65535 after trimming. For example, " 80 " passes, while "0", "65536" and "80a"
     * fail.
     */
    private boolean isPort( String text )
    {
        try
        {
            int tmp = Integer.parseInt( text.trim() );
            return tmp >= 1 && tmp <= 65535;
        }
        catch( NumberFormatException ex )
        {
            return false;
        }
    }

    /**
     * Saves the settings in the global properties. A changed Database is connected again and a
     * changed log server address is listened on again.
     */
    public void saveData()
    {
        // Each trimmed field is compared with the stored property, using the same defaults as
        // loadData. Any single difference, including the password, marks the database as changed.
        if( ( (String) jComboBoxDBType.getSelectedItem() ).trim().equals( GlobalOptions.GlobalProp.getProperty( "DatabaseType", "pgSQL" ).trim() ) && jTextFieldDBServer.getText().trim().equals( GlobalOptions.GlobalProp.getProperty( "DatabaseIP", "127.0.0.1" ).trim() ) && jTextFieldDBPort.getText().trim().equals( GlobalOptions.GlobalProp.getProperty( "DatabasePort", "5432" ).trim() ) && jTextFieldDBName.getText().trim().equals( GlobalOptions.GlobalProp.getProperty( "DatabaseName", "postgres" ).trim() ) && jTextFieldDBUsername.getText().trim().equals( GlobalOptions.GlobalProp.getProperty( "DatabaseUsername", "postgres" ).trim() ) && new String( jPasswordDB.getPassword() ).trim().equals( GlobalOptions.GlobalProp.getProperty( "DatabasePassword", "" ).trim() ) )
        {
            changedDatabase = false;
        }
        else
        {
            changedDatabase = true;
        }
        if( changedDatabase )
        {
            GlobalOptions.GlobalProp.setProperty( "DatabaseType", (String) jComboBoxDBType.getSelectedItem() );
            GlobalOptions.GlobalProp.setProperty( "DatabaseIP", jTextFieldDBServer.getText().trim() );
            GlobalOptions.GlobalProp.setProperty( "DatabasePort", jTextFieldDBPort.getText().trim() );
            GlobalOptions.GlobalProp.setProperty( "DatabaseName", jTextFieldDBName.getText().trim() );
            GlobalOptions.GlobalProp.setProperty( "DatabaseUsername", jTextFieldDBUsername.getText().trim() );
            GlobalOptions.GlobalProp.setProperty( "DatabasePassword", new String( jPasswordDB.getPassword() ).trim() );
            // Driver and URL are derived only after the other properties are stored, because both
            // calls read back the new type, IP, port and name.
            GlobalOptions.GlobalProp.setProperty( "DatabaseDriver", DatabaseDefaults.getClass( GlobalOptions.GlobalProp.getProperty( "DatabaseType" ) ) );
            GlobalOptions.GlobalProp.setProperty( "DatabaseURL", DatabaseDefaults.getURL( GlobalOptions.GlobalProp.getProperty( "DatabaseType" ), GlobalOptions.GlobalProp.getProperty( "DatabaseIP" ), GlobalOptions.GlobalProp.getProperty( "DatabasePort" ), GlobalOptions.GlobalProp.getProperty( "DatabaseName" ) ) );
            try
            {
                // The current connection manager is closed before reconnecting. Any exception,
                // including a null DbGlobal.cm, is ignored.
                DbGlobal.cm.close();
            }
            catch( Exception ex )
            {

            }
            // A test connection: a failure ends here and shows in the status.
            RuntimeVars.performingTestDBConnection = true;
            if( RuntimeVars.connectToDatabase() )
            {
                jLabelDatabaseCStatus.setText( RuntimeVars.getNativeLangString( "jLabelDatabaseCStatus_Text" ) );
            }
            else
            {
                jLabelDatabaseCStatus.setText( RuntimeVars.getNativeLangString( "jLabelDatabaseCStatus_Text1" ) );
            }
            RuntimeVars.performingTestDBConnection = false;
        }

        // The trimmed form text is compared with the stored property as stored; a difference in
        // either IP or port marks the log server as changed.
        if( ! jTextFieldLogIP.getText().trim().equals( GlobalOptions.GlobalProp.getProperty( "intoto.logIP", "" ) ) || ! jTextFieldLogPort.getText().trim().equals( GlobalOptions.GlobalProp.getProperty( "intoto.logPort", "2011" ) ) )
        {
            changedLogSrv = true;
        }
        // The IP, port and queue length are stored whether or not they changed.
        GlobalOptions.GlobalProp.setProperty( "intoto.logIP", jTextFieldLogIP.getText().trim() );
        GlobalOptions.GlobalProp.setProperty( "intoto.logPort", jTextFieldLogPort.getText().trim() );
        GlobalOptions.GlobalProp.setProperty( "intoto.LogQueueLength", jTextFieldLogQueueLength.getText().trim() );
        // Both callers run checkFields first, so the queue length parses here.
        RuntimeVars.logQueueLength = Integer.parseInt( jTextFieldLogQueueLength.getText().trim() );
        // With no running LogServer, the new address is only stored.
        if( changedLogSrv && RuntimeVars.logServer != null )
        {
            // The old server stops listening and a new one binds to the new address.
            RuntimeVars.logServer.socketDisconnect();
            RuntimeVars.logServer = new LogServer();
            // The new server thread runs as a daemon at maximum priority and is started before
            // updateLogDaemonIP is called on it.
            RuntimeVars.logServer.setPriority( Thread.MAX_PRIORITY );
            RuntimeVars.logServer.setDaemon( true );
            RuntimeVars.logServer.start();
            RuntimeVars.logServer.updateLogDaemonIP();
        }
        changedLogSrv = false;

        // The backup is rescheduled only when the auto-backup setting flips and a connection
        // manager exists. For example, switching from true to false makes LogsBackupSchedule
        // cancel the pending backup.
        String oldAutoBackup = GlobalOptions.GlobalProp.getProperty( "intoto.autoBackup", "true" );
        GlobalOptions.GlobalProp.setProperty( "intoto.autoBackup", jCheckBoxAutoBackup.isSelected() ? "true" : "false" );
        if( ! oldAutoBackup.equalsIgnoreCase( GlobalOptions.GlobalProp.getProperty( "intoto.autoBackup" ) ) && DbGlobal.cm != null )
        {
            LogsBackupSchedule();
        }
        // The audit record gets the status label text, the stored log IP and port, and the
        // auto-backup setting.
        auditLogs.updateLogDetails( jLabelDatabaseCStatus.getText(), GlobalOptions.GlobalProp.getProperty( "intoto.logIP" ), GlobalOptions.GlobalProp.getProperty( "intoto.logPort" ), GlobalOptions.GlobalProp.getProperty( "intoto.autoBackup" ) );
        // Persists all global properties, including any changes made earlier without saving, such
        // as the dropped-count reset.
        GlobalOptions.saveProperties();
    }

    /**
     * Shows the About dialog of the Application.
     */
    void jMenuItemAbout_actionPerformed( ActionEvent e )
    {
        // The About dialog is owned by RuntimeVars.frameLogMain, which is this frame.
        DialogAbout da = new DialogAbout( RuntimeVars.frameLogMain, RuntimeVars.getNativeLangString( "ModuleName_Log" ), true );
        da.setVisible( true );
    }

    /**
     * Opens the help pages in the browser.
     */
    void jMenuItemHelp_actionPerformed( ActionEvent e )
    {
        BrowserControl.displayURL( "./WebHelp/LL/IntruProLLRobo.htm" );
    }

    /**
     * The menu item, the button and the window close all go through Disposal, so each asks the
     * same confirmation.
     */
    void jMenuItemShutdown_actionPerformed( ActionEvent e )
    {
        Disposal();
    }

    void jButtonShutDown_actionPerformed( ActionEvent e )
    {
        Disposal();
    }

    /**
     * Shuts down the App after confirmation from the user.
     */
    public void Disposal()
    {
        // The owner is this frame through RuntimeVars.frameLogMain; the last argument is passed to
        // DialogMsgBox as given.
        DialogMsgBox confirmation = new DialogMsgBox( RuntimeVars.frameLogMain, RuntimeVars.getNativeLangString( "Shutdown_Application" ), RuntimeVars.getNativeLangString( "Do_you_want_to_shut_log" ), 771 );
        confirmation.setVisible( true );
        // Only a "YES" answer exits; any other answer returns and leaves every timer and the log
        // server running.
        if( confirmation.getButtonAction().equals( "YES" ) )
        {
            // Properties are saved before the boot record is updated, so a failed audit update
            // does not lose settings.
            GlobalOptions.saveProperties();
            try
            {
                // Closes the boot record with the start time and the current time just before exit.
                boolean flag = auditLogs.updateBootDetails( "Log Listener", RuntimeVars.logListenerUpTime, new Timestamp( new Date().getTime() ) );
                GlobalOptions.GlobalLog.info( "Log Listener Update =  " + ( flag ? "Success" : "Fail" ) );
            }
            catch( Exception ex )
            {
                ex.printStackTrace();
            }
            // System.exit ends the whole process, including the non-daemon timer threads.
            System.exit( 0 );
        }
    }

    /**
     * Minimizes the Jframe to the taskbar
     */
    void jMenuItemMinimize_actionPerformed( ActionEvent e )
    {
        // Iconifies without validating or saving, unlike jButtonMinimize_actionPerformed.
        setState( java.awt.Frame.ICONIFIED );
    }

    /**
     * Validates and saves the settings, then minimizes the JFrame without closing the Application.
     */
    void jButtonMinimize_actionPerformed( ActionEvent e )
    {
        // On any validation error nothing is saved, the frame stays open, and the errors are shown
        // in one dialog.
        String err = checkFields();
        if( ! err.equals( "" ) )
        {
            new DialogOk( RuntimeVars.frameLogMain, RuntimeVars.getNativeLangString( "ModuleName_Log" ) + " - " + RuntimeVars.getNativeLangString( "Errors" ), RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString( "The_Following_errors" ) + RuntimeVars.breakTag + err + RuntimeVars.endHtmlTag, true ).setVisible( true );
            return;
        }
        // Saving comes before iconifying, so reconnects and a log server restart happen while the
        // window is still showing.
        saveData();
        setState( java.awt.Frame.ICONIFIED );
    }

    /**
     * Validates the Values and saves them.
     */
    public void jButtonApply_actionPerformed( ActionEvent e )
    {
        // Uses the same validation and error dialog as Minimize, but leaves the window open after
        // saving.
        String err = checkFields();
        if( ! err.equals( "" ) )
        {
            new DialogOk( RuntimeVars.frameLogMain, RuntimeVars.getNativeLangString( "ModuleName_Log" ) + " - " + RuntimeVars.getNativeLangString( "Errors" ), RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString( "The_Following_errors" ) + RuntimeVars.breakTag + err + RuntimeVars.endHtmlTag, true ).setVisible( true );
            return;
        }
        saveData();
    }

    /**
     * Opens the Dialog that has the backup schedule and the number of logs to keep.
     */
    void jButtonBakAdv_actionPerformed( ActionEvent e )
    {
        if( dialogAdv == null )
        {
            dialogAdv = new DialogBackupAdv();
        }
        // loadData is called only while the dialog is hidden, so a dialog that is already open
        // keeps its current entries.
        if( ! dialogAdv.isVisible() )
        {
            dialogAdv.loadData();
        }
    }

    /**
     * Backs up and deletes the old logs now, on its own thread.
     */
    void jButtonBakUPNow_actionPerformed( ActionEvent e )
    {
        // While a backup runs, the click is ignored without any message.
        if( backupStart )
        {
            return;
        }
        // The count and the deletion run on a new thread, so the window stays responsive during a
        // long backup.
        new Thread( new Runnable()
        {
            public void run()
            {
                setNoOfLogs();
                RuntimeVars.logBackUP.DeleteOldLogs();
            }
        } ).start();
    }

    /**
     * Resets the dropped logs count to 0.
     */
    void jButtonReset_actionPerformed( ActionEvent e )
    {
        // Only the label and the in-memory property are reset; the value reaches disk at the next
        // saveProperties call.
        jLabelDropCount.setText( "0" );
        GlobalOptions.GlobalProp.setProperty( "intoto.DroppedLogsCnt", "0" );
    }

    /**
     * If the field loses focus, the entered value is validated. If the entered value is greater than 5000 an error message is shown.
     */
    void jTextFieldLogQueueLength_focusLost( FocusEvent e )
    {
        try
        {
            // Values above 5000 only produce a warning and are kept in the field. Non-numeric text
            // throws, and the exception is only printed; checkFields reports it on save.
            if( Integer.parseInt( jTextFieldLogQueueLength.getText().trim() ) > 5000 )
            {
                new DialogOk( RuntimeVars.frameLogMain, RuntimeVars.getNativeLangString( "DialogOk_QueueLen_TitleErr" ), RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString( "DialogOk_QueueLen_MesgErr" ) + RuntimeVars.endHtmlTag, true ).setVisible( true );
            }
        }
        catch( Exception exe )
        {
            exe.printStackTrace();
        }
    }

    /**
     * Fills in the default settings for the Database type chosen by the user.
     */
    void jComboBoxDBType_actionPerformed( ActionEvent e )
    {
        // Matching is exact and case-sensitive; any other type leaves port, name, user name and
        // password as they are.
        if( jComboBoxDBType.getSelectedItem().equals( "mySQL" ) )
        {
            jTextFieldDBPort.setText( "3306" );
            jTextFieldDBName.setText( "iips" );
            jTextFieldDBUsername.setText( "root" );
            // Switching types also clears the password field.
            jPasswordDB.setText( "" );
        }
        else if( jComboBoxDBType.getSelectedItem().equals( "pgSQL" ) )
        {
            jTextFieldDBPort.setText( "5432" );
            jTextFieldDBName.setText( "postgres" );
            jTextFieldDBUsername.setText( "postgres" );
            jPasswordDB.setText( "" );
        }
    }

    void this_windowDeiconified( WindowEvent e )
    {

    }

    void this_mouseMoved( MouseEvent e )
    {
        // Any mouse movement over the frame counts as activity for the auto-minimize task.
        userAction = true;
    }

    void this_keyPressed( KeyEvent e )
    {
        userAction = true;
    }

    void jTextFieldDBServer_keyReleased( KeyEvent e )
    {
        // The flags set by the key listeners do not decide the save, because saveData recomputes
        // changedDatabase.
        changedDatabase = true;
    }

    void jTextFieldDBPort_keyReleased( KeyEvent e )
    {
        changedDatabase = true;
    }

    void jTextFieldDBName_keyReleased( KeyEvent e )
    {
        // A typed uppercase letter lowercases the whole name.
        if( Character.isUpperCase( e.getKeyChar() ) )
        {
            // For example, typing a capital B in "Log" turns the field into "logb".
            jTextFieldDBName.setText( jTextFieldDBName.getText().toLowerCase() );
        }
        changedDatabase = true;
    }

    void jTextFieldDBUsername_keyReleased( KeyEvent e )
    {
        changedDatabase = true;
    }

    void jPasswordDB_keyReleased( KeyEvent e )
    {
        changedDatabase = true;
    }

    void jTextFieldLogIP_keyReleased( KeyEvent e )
    {
        // Marks the log server address as changed, so the next save restarts the server.
        changedLogSrv = true;
    }

    void jTextFieldLogPort_keyReleased( KeyEvent e )
    {
        changedLogSrv = true;
    }

    /**
     * Starts the Thread that tests the connection to database when the Database Test Button is clicked.
     */
    public void jButtonDBTest_actionPerformed( ActionEvent e )
    {
        // The form is stored and saved before testing, so the stored settings change even if the
        // test fails.
        GlobalOptions.GlobalProp.setProperty( "DatabaseType", (String) jComboBoxDBType.getSelectedItem() );
        // These writes repeat saveData's database part without its change check, so the test
        // always uses the current form values.
        GlobalOptions.GlobalProp.setProperty( "DatabaseIP", jTextFieldDBServer.getText().trim() );
        GlobalOptions.GlobalProp.setProperty( "DatabasePort", jTextFieldDBPort.getText().trim() );
        GlobalOptions.GlobalProp.setProperty( "DatabaseName", jTextFieldDBName.getText().trim() );
        GlobalOptions.GlobalProp.setProperty( "DatabaseUsername", jTextFieldDBUsername.getText().trim() );
        GlobalOptions.GlobalProp.setProperty( "DatabasePassword", new String( jPasswordDB.getPassword() ).trim() );
        // DatabaseDefaults derives the driver and URL from the just-stored type, IP, port and
        // name, so these lines must follow those writes.
        GlobalOptions.GlobalProp.setProperty( "DatabaseDriver", DatabaseDefaults.getClass( GlobalOptions.GlobalProp.getProperty( "DatabaseType" ) ) );
        GlobalOptions.GlobalProp.setProperty( "DatabaseURL", DatabaseDefaults.getURL( GlobalOptions.GlobalProp.getProperty( "DatabaseType" ), GlobalOptions.GlobalProp.getProperty( "DatabaseIP" ), GlobalOptions.GlobalProp.getProperty( "DatabasePort" ), GlobalOptions.GlobalProp.getProperty( "DatabaseName" ) ) );
        GlobalOptions.saveProperties();
        GlobalOptions.GlobalLog.info( "ConnectDatabaseURL : " + GlobalOptions.GlobalProp.getProperty( "DatabaseURL" ) );

        // A new progress dialog is made on each click and stored in pb, where the worker thread
        // reaches it.
        pb = new DialogProgressBar( this, "", false, false, false );
        pb.setMessages( RuntimeVars.getNativeLangString( "ModuleName_Log" ) + " - " + RuntimeVars.getNativeLangString( "check_database_title" ), RuntimeVars.getNativeLangString( "check_database_msg" ) );
        pb.setSize( 400, 120 );
        // An indeterminate bar is used because the test gives no progress amount.
        pb.jProgressBar1.setIndeterminate( true );

        // The test runs on a new thread so the window stays responsive while the connection is
        // attempted.
        new Thread( new Runnable()
        {
            public void run()
            {
                // The busy cursor is set here and the default cursor is restored after the dialog
                // is disposed at the end of run.
                RuntimeVars.setBusyCursor();
                pb.setVisible( true );
                // A failed test connection ends here instead of going to the reconnect handling.
                RuntimeVars.performingTestDBConnection = true;
                // When checkDatabase returns true, the dialog switches to the table-creation
                // messages before the connection attempt below.
                if( RuntimeVars.checkDatabase() )
                {
                    pb.setMessages( RuntimeVars.getNativeLangString( "ModuleName_Log" ) + " - " + RuntimeVars.getNativeLangString( "create_table_title" ), RuntimeVars.getNativeLangString( "create_table_conf_msg" ) );
                }
                // Success needs both a true result from connectToDatabase and a non-null
                // connection manager.
                if( RuntimeVars.connectToDatabase() && DbGlobal.cm != null )
                {
                    jLabelTestDBConn.setText( RuntimeVars.getNativeLangString( " jLabelTestDBConn_Text" ) );
                    jLabelDatabaseCStatus.setText( RuntimeVars.getNativeLangString( "jLabelDatabaseCStatus_Text" ) );
                    // The property DatabaseTest is set to "yes" before SaveVersion and
                    // saveProperties run.
                    GlobalOptions.GlobalProp.setProperty( "DatabaseTest", "yes" );
                    SaveVersion();
                    GlobalOptions.saveProperties();
                    // The schedules need a connection, so they start here when the start had none.
                    ScheduleLoadSensorListData();
                    ScheduleAlertTimer();
                    LogsBackupSchedule();
                    // The boot record is added once per run: logFirstTime is cleared afterwards,
                    // and the start time is required.
                    if( RuntimeVars.logFirstTime && RuntimeVars.logListenerUpTime != null )
                    {
                        // The start time is passed for both time arguments; Disposal later updates
                        // the record with the shutdown time.
                        auditLogs.addNewBootDetail( "Log Listener", RuntimeVars.Version, RuntimeVars.logListenerUpTime, RuntimeVars.logListenerUpTime );
                        RuntimeVars.logFirstTime = false;
                    }
                }
                else
                {
                    // On failure, schedules started earlier keep running; their tasks skip their
                    // work while DbGlobal.cm is null.
                    jLabelDatabaseCStatus.setText( RuntimeVars.getNativeLangString( "jLabelDatabaseCStatus_Text1" ) );
                    jLabelTestDBConn.setText( RuntimeVars.getNativeLangString( " jLabelTestDBConn_Text1" ) );
                }
                // The test flag is cleared before the dialog is closed, on both the success and
                // the failure path.
                RuntimeVars.performingTestDBConnection = false;
                pb.dispose();
                RuntimeVars.setDefaultCursor();
            }
        } ).start();
    }
}
