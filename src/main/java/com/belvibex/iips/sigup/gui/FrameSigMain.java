/*
 * Runs the main window of the signature updater: a sync-status tab with a sensor table, a
 * database-settings tab, and a tab for scheduling signature updates. The constructor registers the
 * frame in RuntimeVars.frameSigMain and jbInit builds the widgets. loadData then copies stored
 * values from GlobalOptions.GlobalProp into the fields. Apply and Minimize run checkFields and
 * then saveData, which writes the properties back and reconnects when the database settings
 * changed. A successful database test starts refreshTimer, which reloads the sensor table every 15
 * seconds, and updateSignatureTimer, which fires at the slot computed by
 * nextUpdateSignatureSchedule and then reschedules itself. The static flags updateStart and
 * autoUpdateStart are shared by the update threads and the timer task, so that a scheduled update
 * is skipped while another update runs.
 */
package com.belvibex.iips.sigup.gui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.gui.FTable;
import com.belvibex.gui.GTableModel;
import com.belvibex.gui.dialog.DialogMsgBox;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.gui.dialog.DialogProgressBar;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.AuditLogs;
import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.iips.db.DatabaseDefaults;
import com.belvibex.iips.db.DbGlobal;
import com.belvibex.iips.db.Sensors;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.iips.net.ConfigSocket;
import com.belvibex.iips.util.CmdManager;
import com.belvibex.iips.util.KeepAliveTimerTask;
import com.belvibex.iips.util.UpdateRules;
import com.belvibex.utility.BrowserControl;
import com.belvibex.utility.GlobalOptions;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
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
import javax.swing.JProgressBar;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * The Main Frame that is shown when the application starts.
 * It details the Database Information, Version Information, Activity Details.
 */

public class FrameSigMain extends JFrame
{
    /**
     * Widgets of the bottom button bar and the database-settings tab. jbInit places each at
     * absolute pixel coordinates through an XYLayout, so moving one means editing its
     * XYConstraints there.
     */
    JPanel						jPanelBottom		= new JPanel();
    JTextField					jTextFieldDBPort		= new JTextField();
    JLabel						jLabelDBServer		= new JLabel();
    JTextField					jTextFieldDBServer	= new JTextField();
    JLabel						jLabelServer2		= new JLabel();
    JTextField					jTextFieldDBName		= new JTextField();
    XYLayout					xYLayout1			= new XYLayout();
    JTextField					jTextFieldDBUsername	= new JTextField();
    JPanel						jPanelDatabaseSettings= new JPanel();

    JLabel						jLabelDBPort			= new JLabel();
    JLabel						jLabelServer1		= new JLabel();
    JLabel						jLabelServer4		= new JLabel();

    /**
     * The items come from RuntimeVars.getDBTypes(). loadData and jComboBoxDBType_actionPerformed
     * compare the selection with the exact strings "pgSQL" and "mySQL", so only items spelled that
     * way receive default field values. checkFields compares with "mysql" ignoring case.
     */
    JComboBox					jComboBoxDBType		= new JComboBox<>( RuntimeVars.getDBTypes() );

    JLabel						jLabelServer3		= new JLabel();
    JPasswordField				jPasswordDB			= new JPasswordField();
    JButton						jButtonMinimize		= new JButton();
    JButton						jButtonShutDown		= new JButton();
    JButton						jButtonApply			= new JButton();
    JLabel						jLabelLogDPort		= new JLabel();
    JPanel						jPanelLog			= new JPanel();
    JLabel						jLabelLogDIP			= new JLabel();
    XYLayout					xYLayout3			= new XYLayout();
    JLabel						jLabelLogSrvStatuslbl= new JLabel();
    /**
     * jbInit sets this label's text and then hides it. Being public, it can be reached through the
     * frame reference from outside the class.
     */
    public JLabel				jLabelLogSrvStatus	= new JLabel();

    CommandButton				jButtonDBTest		= new CommandButton();

    Border						border8;
    JMenuBar					jMenuBarMain			= new JMenuBar();
    JMenu						jMenuFile			= new JMenu();
    JMenuItem					jMenuItemMinimize	= new JMenuItem();
    JMenuItem					jMenuItemShutdown	= new JMenuItem();
    JMenu						jMenuHelpMain		= new JMenu();
    JMenuItem					jMenuItemAbout		= new JMenuItem();
    JMenuItem					jMenuItemHelp		= new JMenuItem();
    JRadioButtonMenuItem			jMenuItemLanguageEnglish= new JRadioButtonMenuItem();
    static ArrayList			langAndISO2codeList;
    JLabel						jLabel2				= new JLabel();
    /**
     * saveData and the database test thread set this to the connected or not-connected text. The
     * setting depends on whether the reconnect produced a connection.
     */
    public JLabel				jLabelDatabaseCStatus= new JLabel();
    /**
     * Static so that the static incrementDropCount can update it without a frame reference.
     * jButtonReset_actionPerformed sets it back to 0. It counts only within this run; the reset
     * also writes "0" to the intoto.DroppedLogsCnt property.
     */
    static int					dropCount			= 0;

    /**
     * Created on the first click of the schedule button and reused afterwards, so the dialog keeps
     * its state between openings.
     */
    DialogBackupAdv				dialogAdv			= null;
    Timer						visibleTimer			= null;
    /**
     * The key handlers set changedDatabase to true. saveData overwrites it by comparing every
     * field with the stored properties, so its value before saveData does not decide whether a
     * reconnect happens. changedLogSrv is only ever cleared in the shown code.
     */
    boolean						changedDatabase		= false;
    boolean						changedLogSrv		= false;

    FrameSigMain				hold				= this;
    /**
     * Set to true by mouse motion and key presses on the frame. The visibleTimer task reads it and
     * then clears it each period, so a whole period with no input leads to a minimize. The flag is
     * written on the event thread and read on the timer thread.
     */
    private boolean				userAction			= false;
    public JLabel				jLabelTestDBConn		= new JLabel();
    /**
     * Each scheduling method cancels its old Timer before creating a new one, so at most one of
     * each of these timers is active per frame. A cancelled java.util.Timer cannot take new tasks,
     * which is why each method creates a fresh one.
     */
    private Timer				updateSignatureTimer;
    private Timer				alertTimer;
    private Timer				refreshTimer;
    private Timer				keepAliveTimer		= null;
    private Image				image				= null;
    /**
     * updateStart is true while an update thread started by either update button runs, and the
     * scheduled task skips its run while it is set. autoUpdateStart is true while the scheduled
     * task calls jButtonBakUPNow_actionPerformed, which then suppresses its no-license dialog.
     */
    public static boolean		updateStart			= false;
    public static boolean 		autoUpdateStart		= false;
    public static boolean		deletionOfTAandSysLogsStart	= false;

    /**
     * Constructor that initiates the Window. Also sets the preferred size of the window.
     */

    public FrameSigMain()
    {
        // The frame stores itself in RuntimeVars.frameSigMain before building. saveData,
        // nextUpdateSignatureSchedule and Disposal reach auditLogs and labels through that static
        // rather than through this. Any exception from jbInit is only printed, so the constructor
        // still returns a frame that may be partly built.
        try
        {
            RuntimeVars.frameSigMain = this;
            jbInit();
            // The size is fixed and resizing is turned off, because every widget sits at absolute
            // XYLayout coordinates and would not follow a larger window.
            setSize( 650, 600 );

            setResizable( false );
            GlobalOptions.ChangeFrameLocation( this );
        }
        catch( Exception e )
        {
            e.printStackTrace();
        }
    }

    /**
     * Builds and shows the frame only. loadData, the timers and the database connection are not
     * started here, so the fields keep the placeholder values set in jbInit.
     */
    public static void main( String[] args )
    {
        FrameSigMain frameSigMain = new FrameSigMain();
        frameSigMain.setVisible( true );
    }

    /**
     * Increments the shared counter and writes it into the static label. jbInit hides that label,
     * so the count is kept but not shown.
     */
    public static void incrementDropCount()
    {
        dropCount++;
        jLabelDropCount.setText( "" + dropCount );
    }

    Border border1, border2, border3, border4, border5, border6;
    TitledBorder titledBorder1, titledBorder2, titledBorder4;

    // Builds the UI components and their layout.
    private void jbInit() throws Exception
    {
        // Several borders are built up front from language strings. border16 combines a titled
        // dark-gray line border with a 5-pixel empty bottom inset, and it is the border given to
        // the from-file panel.
        border7 = BorderFactory.createEmptyBorder();
        titledBorder3 = new TitledBorder( border7, RuntimeVars.getNativeLangString( "CC_Update_From_File" ) );

        border13 = new TitledBorder( BorderFactory.createLineBorder( Color.darkGray, 1 ), RuntimeVars.getNativeLangString( "CC_Update_From_File" ) );

        border14 = BorderFactory.createLineBorder( Color.darkGray, 1 );
        titledBorder5 = new TitledBorder( BorderFactory.createLineBorder( Color.darkGray, 1 ), RuntimeVars.getNativeLangString( "CC_Update_From_Server" ) );

        border15 = BorderFactory.createEmptyBorder();
        border16 = BorderFactory.createCompoundBorder( new TitledBorder( BorderFactory.createLineBorder( Color.darkGray, 1 ), RuntimeVars.getNativeLangString( "CC_Update_From_File" ) ), BorderFactory.createEmptyBorder( 0, 0, 5, 0 ) );

        addWindowListener( evtWindowListener );
        // border9 must be assigned here, before jPanel1.setBorder uses it further down. Because it
        // is a field without an initializer, moving this line below that call would leave the
        // panel with a null border.
        border9 = BorderFactory.createLineBorder( Color.black, 2 );
        // The icon path is a language string resolved through getResource. If the resource is
        // absent, getResource returns null and new ImageIcon(null URL) throws a
        // NullPointerException, which ends jbInit; the constructor then prints it.
        setIconImage( new ImageIcon( FrameSigMain.class.getResource( RuntimeVars.getNativeLangString( "ProductLogo_Icon" ) ) ).getImage() );

        border1 = new TitledBorder( BorderFactory.createEmptyBorder(), "" );
        border2 = BorderFactory.createLineBorder( SystemColor.controlText, 1 );
        titledBorder1 = new TitledBorder( BorderFactory.createLineBorder( SystemColor.controlText, 1 ), RuntimeVars.getNativeLangString( "Database_Settings" ) );

        border3 = BorderFactory.createEmptyBorder();
        border4 = BorderFactory.createLineBorder( Color.white, 1 );
        titledBorder2 = new TitledBorder( BorderFactory.createLineBorder( SystemColor.controlText, 1 ), RuntimeVars.getNativeLangString( "CC_Sync_Selected_Sensors" ) );

        border5 = BorderFactory.createLineBorder( Color.white, 1 );
        border6 = BorderFactory.createLineBorder( SystemColor.controlText, 1 );
        titledBorder4 = new TitledBorder( BorderFactory.createLineBorder( SystemColor.controlText, 1 ), RuntimeVars.getNativeLangString( "Backup_Frequency" ) );

        // The pane shows HTML from the intoto.stats.updateReport property and is read-only. It is
        // passed to UpdateRules.startUpdate as its output area, even though it is hidden further
        // down.
        jTextPane1.setContentType( "text/html" );
        jTextPane1.setToolTipText( RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString( "jTextPane1_ToolTipText" ) );
        jTextPane1.setEditable( false );
        jTextPane1.setText( GlobalOptions.GlobalProp.getProperty( "intoto.stats.updateReport" ) );
        border8 = BorderFactory.createLineBorder( SystemColor.controlText, 1 );

        jPanel1.setAlignmentX( 0.5f );
        jPanel1.setAlignmentY( 0.5f );
        jPanel1.setBorder( border9 );
        jPanel1.setDebugGraphicsOptions( 0 );
        jPanel1.setMinimumSize( new Dimension( 389, 350 ) );
        jPanel1.setPreferredSize( new Dimension( 600, 350 ) );
        jPanel1.setLayout( borderLayout1 );
        getContentPane().setBackground( SystemColor.control );
        // Together with evtWindowListener, this makes the close button call Disposal, which asks
        // for confirmation, instead of hiding the window.
        setDefaultCloseOperation( DO_NOTHING_ON_CLOSE );
        setLocale( Locale.getDefault() );
        setForeground( Color.black );
        setJMenuBar( jMenuBarMain );
        setState( java.awt.Frame.NORMAL );
        setTitle( RuntimeVars.getNativeLangString( "Title_Signature_Updater" ) );

        // These adapters forward events to this_windowDeiconified, this_keyPressed and
        // this_mouseMoved. The last two feed userAction for the minimize timer.
        addWindowListener( new FrameSigMain_this_windowAdapter( this ) );
        addKeyListener( new FrameSigMain_this_keyAdapter( this ) );
        addMouseMotionListener( new FrameSigMain_this_mouseMotionAdapter( this ) );
        // Placeholder text; loadData replaces it from the DatabasePort property. The other
        // database fields below get their first values the same way and are overwritten too.
        jTextFieldDBPort.setText( "3090" );
        jTextFieldDBPort.addKeyListener( new FrameSigMain_jTextFieldDBPort_keyAdapter( this ) );
        jLabelDBServer.setText( RuntimeVars.getNativeLangString( "jLabelDBServer_Text" ) );
        jLabelDBServer.setLabelFor( jTextFieldDBServer );
        // Each mnemonic is the first character of a language string. An empty string would make
        // charAt(0) throw StringIndexOutOfBoundsException and stop jbInit at this point.
        jLabelDBServer.setDisplayedMnemonic( RuntimeVars.getNativeLangString( "single_char_29" ).charAt( 0 ) );
        jTextFieldDBServer.setText( "127.0.0.1" );
        jTextFieldDBServer.addKeyListener( new FrameSigMain_jTextFieldDBServer_keyAdapter( this ) );
        jLabelServer2.setDisplayedMnemonic( RuntimeVars.getNativeLangString( "single_char_31" ).charAt( 0 ) );
        jLabelServer2.setLabelFor( jTextFieldDBName );
        jLabelServer2.setText( RuntimeVars.getNativeLangString( "jLabelDBName_Text" ) );
        jTextFieldDBName.setText( RuntimeVars.getNativeLangString( "iips" ) );
        jTextFieldDBName.addKeyListener( new FrameSigMain_jTextFieldDBName_keyAdapter( this ) );
        jTextFieldDBUsername.setText( RuntimeVars.getNativeLangString( "iips" ) );
        jTextFieldDBUsername.addKeyListener( new FrameSigMain_jTextFieldDBUsername_keyAdapter( this ) );
        jPanelDatabaseSettings.setDebugGraphicsOptions( 0 );
        jPanelDatabaseSettings.setPreferredSize( new Dimension( 635, 270 ) );
        jPanelDatabaseSettings.setLayout( xYLayout1 );
        jLabelDBPort.setDisplayedMnemonic( RuntimeVars.getNativeLangString( "single_char_26" ).charAt( 0 ) );
        jLabelDBPort.setLabelFor( jTextFieldDBPort );
        jLabelDBPort.setText( RuntimeVars.getNativeLangString( "jLabelPort_Text" ) );
        jLabelServer1.setDisplayedMnemonic( RuntimeVars.getNativeLangString( "single_char_36" ).charAt( 0 ) );
        jLabelServer1.setLabelFor( jComboBoxDBType );
        jLabelServer1.setText( RuntimeVars.getNativeLangString( "jLabelServer1_Text" ) );
        jLabelServer4.setDisplayedMnemonic( RuntimeVars.getNativeLangString( "single_char_38" ).charAt( 0 ) );
        jLabelServer4.setLabelFor( jPasswordDB );
        jLabelServer4.setText( RuntimeVars.getNativeLangString( "jLabelPassword_Text1" ) );
        jLabelServer3.setDisplayedMnemonic( RuntimeVars.getNativeLangString( "U" ).charAt( 0 ) );
        jLabelServer3.setLabelFor( jTextFieldDBUsername );
        jLabelServer3.setText( RuntimeVars.getNativeLangString( "jLabelServer3_Text" ) );
        jPasswordDB.setText( RuntimeVars.getNativeLangString( "iips" ) );
        jPasswordDB.addKeyListener( new FrameSigMain_jPasswordDB_keyAdapter( this ) );
        jButtonMinimize.setText( RuntimeVars.getNativeLangString( "jButtonMinimize_Text" ) );
        jButtonMinimize.addActionListener( new FrameSigMain_jButtonMinimize_actionAdapter( this ) );
        jButtonMinimize.setToolTipText( RuntimeVars.getNativeLangString( "jButtonMinimize_ToolTipText" ) );
        jButtonMinimize.setActionCommand( RuntimeVars.getNativeLangString( "jButtonMinimize_ActionCommand" ) );
        jButtonMinimize.setIcon( new ImageIcon( FrameSigMain.class.getResource( RuntimeVars.getNativeLangString( "jButtonOk_Icon" ) ) ) );
        jButtonMinimize.setMnemonic( RuntimeVars.getNativeLangString( "single_char_37" ).charAt( 0 ) );
        jButtonShutDown.setToolTipText( RuntimeVars.getNativeLangString( "jButtonCancel_ToolTipText1" ) );
        jButtonShutDown.setIcon( new ImageIcon( FrameSigMain.class.getResource( RuntimeVars.getNativeLangString( "jButtonCancel_Icon" ) ) ) );
        jButtonShutDown.setMnemonic( RuntimeVars.getNativeLangString( "single_char_33" ).charAt( 0 ) );
        jButtonShutDown.setText( RuntimeVars.getNativeLangString( "jButtonShutDown_Text" ) );
        jButtonShutDown.addActionListener( new FrameSigMain_jButtonShutDown_actionAdapter( this ) );
        jButtonApply.setToolTipText( RuntimeVars.getNativeLangString( "jButtonApply_ToolTipText" ) );
        jButtonApply.setIcon( new ImageIcon( FrameSigMain.class.getResource( RuntimeVars.getNativeLangString( "jButtonApply_Icon" ) ) ) );
        jButtonApply.setMnemonic( RuntimeVars.getNativeLangString( "single_char_27" ).charAt( 0 ) );
        jButtonApply.setText( RuntimeVars.getNativeLangString( "jButtonApply_Text" ) );
        jButtonApply.addActionListener( new FrameSigMain_jButtonApply_actionAdapter( this ) );
        jLabelLogDPort.setDisplayedMnemonic( RuntimeVars.getNativeLangString( "P" ).charAt( 0 ) );
        jLabelLogDPort.setHorizontalAlignment( SwingConstants.LEFT );
        jLabelLogDPort.setHorizontalTextPosition( SwingConstants.LEFT );
        jLabelLogDPort.setText( RuntimeVars.getNativeLangString( "jLabelPort_Text" ) );
        jPanelLog.setBorder( null );
        jPanelLog.setOpaque( true );
        jPanelLog.setPreferredSize( new Dimension( 635, 112 ) );
        jPanelLog.setLayout( xYLayout3 );
        jLabelLogDIP.setToolTipText( RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString( "jTextFieldLogIP_ToolTipText1" ) + RuntimeVars.breakTag + RuntimeVars.getNativeLangString( "has_to_bind_to" ) );
        jLabelLogDIP.setDisplayedMnemonic( RuntimeVars.getNativeLangString( "single_char_40" ).charAt( 0 ) );
        jLabelLogDIP.setHorizontalAlignment( SwingConstants.LEFT );
        jLabelLogDIP.setHorizontalTextPosition( SwingConstants.LEFT );
        jLabelLogDIP.setText( RuntimeVars.getNativeLangString( "jLabelIPAddr_Text" ) );
        jLabelLogSrvStatuslbl.setHorizontalAlignment( SwingConstants.LEFT );
        jLabelLogSrvStatuslbl.setHorizontalTextPosition( SwingConstants.LEFT );
        // Enterprise mode, which can hold several sensors, uses the plural wording; otherwise the
        // wording is singular. The label is hidden later either way.
        if( RuntimeVars.enterpriseMode )
        {
            jLabelLogSrvStatuslbl.setText( "<html><u>Configured Sensors & Connection Status</u></html>" );
        }
        else
        {
            jLabelLogSrvStatuslbl.setText( "<html><u>Configured Sensor & Connection Status</u></html>" );
        }
        jLabelLogSrvStatus.setHorizontalAlignment( SwingConstants.LEFT );
        jLabelLogSrvStatus.setHorizontalTextPosition( SwingConstants.LEFT );
        jLabelLogSrvStatus.setText( RuntimeVars.getNativeLangString( "jLabelLogSrvStatus_Text" ) );
        jButtonDBTest.setToolTipText( RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString( "jButtonDBTest_ToolTipText" ) + RuntimeVars.htmlSpace + RuntimeVars.breakTag + RuntimeVars.getNativeLangString( "Config_Daemon_and_the" ) );
        jButtonDBTest.setMnemonic( RuntimeVars.getNativeLangString( "single_char_28" ).charAt( 0 ) );
        jButtonDBTest.setText( RuntimeVars.getNativeLangString( "jButtonDatabaseTest_Text" ) );
        jButtonDBTest.addActionListener( new FrameSigMain_jButtonDBTest_actionAdapter( this ) );
        jPanelBottom.setBorder( border8 );
        jPanelBottom.setPreferredSize( new Dimension( 585, 39 ) );
        jPanelBottom.setLayout( flowLayout3 );
        jLabel2.setText( RuntimeVars.getNativeLangString( "jLabel2_Text2" ) );
        jLabel7.setText( RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString( "jLabel7_Text_bkp" ) + RuntimeVars.getNativeLangString( "database_by_deleting" ) + RuntimeVars.getNativeLangString( "can_be_configured_for" ) + RuntimeVars.getNativeLangString( "the_numberof_logs_are" ) );
        jLabelTestDBConn.setHorizontalAlignment( SwingConstants.CENTER );
        jLabelAutoNextBackup.setFont( new java.awt.Font( "Microsoft Sans Serif", Font.PLAIN, 11 ) );
        jLabelAutoNextBackup.setText( RuntimeVars.getNativeLangString( "CC_Next_Update" ) );
        jPanelBackupConfig.setLayout( xYLayout2 );
        jPanelBackupConfig.setMinimumSize( new Dimension( 365, 300 ) );
        jPanelBackupConfig.setPreferredSize( new Dimension( 635, 300 ) );
        jLabelNextBackup.setFont( new java.awt.Font( "Microsoft Sans Serif", Font.PLAIN, 11 ) );
        jLabelNextBackup.setHorizontalTextPosition( SwingConstants.LEFT );
        // Shows the stored next update time, or "Never" when none is stored.
        // nextUpdateSignatureSchedule rewrites this label and the property each time it computes a
        // slot.
        jLabelNextBackup.setText( GlobalOptions.GlobalProp.getProperty( "intoto.NextUpdateTime", "Never" ) );
        flowLayout2.setVgap( 0 );
        flowLayout2.setHgap( 0 );
        flowLayout2.setAlignment( FlowLayout.LEFT );
        jLabelProductLogo.setIcon( new ImageIcon( FrameSigMain.class.getResource( RuntimeVars.getNativeLangString( "ProductLogo_Icon" ) ) ) );
        jLabelProductLogo.setIconTextGap( 0 );
        jLabelProductLogo.setPreferredSize( new Dimension( 52, 62 ) );
        jLabelProductLogo.setMinimumSize( new Dimension( 52, 62 ) );
        jLabelProductLogo.setMaximumSize( new Dimension( 70, 62 ) );
        jLabelProductLogo.setBorder( border1 );
        jLabelProductLogo.setBackground( Color.white );
        jPanel5.setMinimumSize( new Dimension( 370, 76 ) );
        jPanel5.setPreferredSize( new Dimension( 370, 76 ) );
        jLabelQueueL.setHorizontalAlignment( SwingConstants.LEFT );
        jLabelQueueL.setHorizontalTextPosition( SwingConstants.LEFT );
        jLabelQueueL.setText( RuntimeVars.getNativeLangString( "FrameLogMain_jLabelQueueL_Text" ) );
        jLabelQueueL.setDisplayedMnemonic( RuntimeVars.getNativeLangString( "FrameLogMain_jLabelQueueL_Mnemonic" ).charAt( 0 ) );
        jLabelQueueL.setToolTipText( RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString( "FrameLogMain_jLabelQueueL_ToolTip" ) );
        // The starting value equals the limit checked in jTextFieldLogQueueLength_focusLost, so
        // the default never triggers the error dialog.
        jTextFieldLogQueueLength.setText( "5000" );
        jTextFieldLogQueueLength.addFocusListener( new FrameSigMain_jTextFieldLogQueueLength_focusAdapter( this ) );
        jTextFieldLogQueueLength.setToolTipText( RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString( "FrameLogMain_jTextFieldLogQueueLength_ToolTip" ) );
        jLabelDropped.setHorizontalAlignment( SwingConstants.LEFT );
        jLabelDropped.setHorizontalTextPosition( SwingConstants.LEFT );
        jLabelDropped.setText( RuntimeVars.getNativeLangString( "FrameLogMain_jLabelDropped_Text" ) );
        jButtonReset.setText( RuntimeVars.getNativeLangString( "FrameLogMain_jButtonReset_Text" ) );
        jButtonReset.addActionListener( new FrameSigMain_jButtonReset_actionAdapter( this ) );
        jButtonReset.setMnemonic( RuntimeVars.getNativeLangString( "FrameLogMain_jButtonLicenceGenerate_Mnemonic" ).charAt( 0 ) );
        jLabelDropCount.setHorizontalAlignment( SwingConstants.RIGHT );
        jLabelDropCount.setText( "0" );
        jLabelDropCount.setToolTipText( RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString( "FrameLogMain_jLabelDropCount_ToolTip" ) );
        jLabelDropped.setToolTipText( RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString( "FrameLogMain_jLabelDropped_ToolTip" ) );
        jButtonReset.setToolTipText( RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString( "FrameLogMain_jButtonReset_ToolTip" ) );
        jPanelStatus.setLayout( gridLayout1 );
        jPanelBackups.setPreferredSize( new Dimension( 150, 10 ) );
        jPanelBackups.setBorder( new TitledBorder( BorderFactory.createLineBorder( SystemColor.controlText, 1 ), RuntimeVars.getNativeLangString( "Backup_Status" ) ) );
        jPanel6.setPreferredSize( new Dimension( 1080, 150 ) );
        jPanel6.setBorder( new TitledBorder( BorderFactory.createLineBorder( SystemColor.controlText, 1 ), RuntimeVars.getNativeLangString( "Log_Status" ) ) );
        // A three-row, one-column grid with 5 pixels between rows; the three status panels are
        // added to it in order further down.
        gridLayout1.setColumns( 1 );
        gridLayout1.setRows( 3 );
        gridLayout1.setVgap( 5 );
        jPanelSensorStatus.setBorder( new TitledBorder( BorderFactory.createLineBorder( SystemColor.controlText, 1 ), "Sensor Status" ) );
        jTabbedPane1.setAlignmentX( 0.5f );
        jTabbedPane1.setAlignmentY( 2.0f );
        jTabbedPane1.setMinimumSize( new Dimension( 385, 300 ) );
        jTabbedPane1.setPreferredSize( new Dimension( 650, 300 ) );
        jTabbedPane1.setRequestFocusEnabled( false );
        jTableList.setAutoscrolls( true );
        jTableList.setRequestFocusEnabled( true );
        jTableList.setAutoResizeMode( JTable.AUTO_RESIZE_ALL_COLUMNS );
        // FTable was already constructed with this model; setting it again keeps the table bound
        // to the same GTableModel that LoadSensorListData fills.
        jTableList.setModel( model );
        jScrollPane1.getViewport().setBackground( Color.white );
        jScrollPane1.setPreferredSize( new Dimension( 635, 300 ) );
        // The Update Now button is passed to UpdateRules.startUpdate.
        // jButtonBakUPNow_actionPerformed tells a stop request apart from a start by the button's
        // text.
        jButtonBakUPNow.setHorizontalTextPosition( SwingConstants.CENTER );
        jButtonBakUPNow.setMnemonic( RuntimeVars.getNativeLangString( "single_char_30" ).charAt( 0 ) );
        jButtonBakUPNow.setText( RuntimeVars.getNativeLangString( "CC_Update_Now" ) );
        jButtonBakUPNow.addActionListener( new FrameSigMain_jButtonBakUPNow_actionAdapter( this ) );
        jPanelUpdateSignatureServer.setLayout( xYLayout6 );
        jPanelUpdateSignatureServer.setBorder( titledBorder5 );
        jPanelUpdateSignatureServer.setMinimumSize( new Dimension( 319, 150 ) );
        jPanelUpdateSignatureServer.setPreferredSize( new Dimension( 319, 200 ) );
        jCheckBoxAutoBackup.setMnemonic( RuntimeVars.getNativeLangString( "single_char_51" ).charAt( 0 ) );
        jCheckBoxAutoBackup.setText( RuntimeVars.getNativeLangString( "CC_Automatic_Update" ) );
        jButtonBakAdv.setPreferredSize( new Dimension( 115, 23 ) );
        jButtonBakAdv.setHorizontalTextPosition( SwingConstants.CENTER );
        jButtonBakAdv.setMnemonic( RuntimeVars.getNativeLangString( "single_char_39" ).charAt( 0 ) );
        jButtonBakAdv.setText( RuntimeVars.getNativeLangString( "CC_Schedule_Frequency" ) );
        jButtonBakAdv.addActionListener( new FrameSigMain_jButtonBakAdv_actionAdapter( this ) );

        jPanelUpdateFromFile.setBorder( border16 );
        jPanelUpdateFromFile.setMinimumSize( new Dimension( 319, 50 ) );
        jPanelUpdateFromFile.setPreferredSize( new Dimension( 319, 50 ) );
        jPanelUpdateFromFile.setLayout( xYLayout7 );
        jButtonUpdateLocally.setBorder( border15 );
        jButtonUpdateLocally.setHorizontalAlignment( SwingConstants.CENTER );
        jButtonUpdateLocally.setHorizontalTextPosition( SwingConstants.RIGHT );
        jButtonUpdateLocally.setMargin( new Insets( 2, 14, 2, 14 ) );
        jButtonUpdateLocally.setText( RuntimeVars.getNativeLangString( "PanelUpdate_jButtonUpdateLocally_Text" ) );
        jButtonUpdateLocally.setVerticalAlignment( SwingConstants.CENTER );
        jButtonUpdateLocally.addActionListener( new FrameSigMain_jButtonUpdateLocally_actionAdapter( this ) );

        xYLayout3.setWidth( 650 );
        xYLayout3.setHeight( 300 );
        // Selected until loadData reads intoto.autoUpdateKeepUserModifications, whose default is
        // also "true".
        jCheckBoxKeepUserModifications.setSelected( true );
        jCheckBoxKeepUserModifications.setText( RuntimeVars.getNativeLangString( "CC_Retain_user_modifications" ) );

        jCheckBoxKeepUserModifications.addActionListener( new FrameSigMain_jCheckBoxKeepUserModifications_actionAdapter( this ) );
        jLabelBackupTime.setFont( new java.awt.Font( "Microsoft Sans Serif", Font.PLAIN, 11 ) );
        jLabelBackupTime.setHorizontalTextPosition( SwingConstants.LEFT );
        // Shows the time of the last update started from the server, or "Never".
        // jButtonBakUPNow_actionPerformed writes a new time here or a failure text.
        jLabelBackupTime.setText( GlobalOptions.GlobalProp.getProperty( "intoto.autoUpdateTime", "Never" ) );
        jLabel1.setFont( new java.awt.Font( "Microsoft Sans Serif", Font.PLAIN, 11 ) );
        jLabel1.setText( RuntimeVars.getNativeLangString( "CC_Previous_Update" ) );
        jLabel3.setText( RuntimeVars.getNativeLangString( "CC_Previous_Update" ) );
        jLabel3.setFont( new java.awt.Font( "Microsoft Sans Serif", Font.PLAIN, 11 ) );

        jLabel4.setText( RuntimeVars.getNativeLangString( "CC_Previous_Update" ) );
        jLabel4.setFont( new java.awt.Font( "Microsoft Sans Serif", Font.PLAIN, 11 ) );
        jLabel5.setText( RuntimeVars.getNativeLangString( "CC_Previous_Update" ) );
        jLabel5.setFont( new java.awt.Font( "Microsoft Sans Serif", Font.PLAIN, 11 ) );

        // This field holds the signature server URL: its label is the server-URL text, loadData
        // fills it from SigServerURL, and saveData writes it back to SigServerURL.
        jTextFieldDBUsername1.setText( "iips" );
        jLabelServer5.setText( RuntimeVars.getNativeLangString( "CC_Signature_Server_URL" ) );
        jLabelServer5.setLabelFor( jTextFieldDBUsername1 );
        jLabelServer5.setDisplayedMnemonic( RuntimeVars.getNativeLangString( "U" ).charAt( 0 ) );
        jLabelRuleVersion.setFont( new Font( "Microsoft Sans Serif", Font.PLAIN, 11 ) );
        jProgressBar1.setPreferredSize( new Dimension( 525, 16 ) );

        getContentPane().add( jPanel1, BorderLayout.CENTER );
        jPanel1.add( jPanelBottom, BorderLayout.SOUTH );
        jPanelBottom.add( jButtonApply, null );
        jPanelBottom.add( jButtonMinimize, null );
        jPanelBottom.add( jButtonShutDown, null );
        // XYConstraints take x, y, width and height in pixels, relative to the panel that receives
        // the component.
        jPanelBackupConfig.add( jLabel7, new XYConstraints( 20, 18, 346, 86 ) );
        jPanelBackupConfig.add( jLabelRuleVersion, new XYConstraints( 20, 290, 343, 17 ) );
        jPanelBackupConfig.add( jTextPane1, new XYConstraints( 22, 220, 333, 30 ) );
        jPanelUpdateSignatureServer.add( jCheckBoxAutoBackup, new XYConstraints( 8, 26, 189, -1 ) );
        jPanelUpdateSignatureServer.add( jButtonBakAdv, new XYConstraints( 200, 26, -1, -1 ) );
        jPanelUpdateSignatureServer.add( jButtonBakUPNow, new XYConstraints( 200, 54, -1, -1 ) );
        jPanelUpdateSignatureServer.add( jLabelBackupTime, new XYConstraints( 200, 80, 340, 21 ) );
        jPanelUpdateSignatureServer.add( jLabel1, new XYConstraints( 10, 80, 190, 21 ) );
        jPanelUpdateSignatureServer.add( jLabelAutoNextBackup, new XYConstraints( 10, 102, 193, 21 ) );
        jPanelUpdateSignatureServer.add( jLabelNextBackup, new XYConstraints( 200, 102, 140, 21 ) );
        jPanelUpdateSignatureServer.add( jTextFieldDBUsername1, new XYConstraints( 200, 0, 170, 22 ) );
        jPanelUpdateSignatureServer.add( jLabelServer5, new XYConstraints( 11, 0, 186, 22 ) );
        // The same button is added again further down with x = 117. Adding a component that
        // already has a parent removes it from that parent first, so the later placement is the
        // one that applies.
        jPanelUpdateFromFile.add( jButtonUpdateLocally, new XYConstraints( 200, 0, -10, -1 ) );
        jPanelBackupConfig.add( jProgressBar1, new XYConstraints( 22, 227, 537, 22 ) );
        jPanelBackupConfig.add( jCheckBoxKeepUserModifications, new XYConstraints( 18, 260, 343, 17 ) );
        jPanelBackupConfig.add( jPanelUpdateFromFile, new XYConstraints( 20, 160, 540, 57 ) );
        jPanelBackupConfig.add( jPanelUpdateSignatureServer, new XYConstraints( 20, 7, 540, 150 ) );
        jPanelDatabaseSettings.add( jTextFieldDBUsername, new XYConstraints( 166, 146, 194, 22 ) );
        jPanelDatabaseSettings.add( jLabelServer4, new XYConstraints( 20, 179, 143, 22 ) );
        jPanelDatabaseSettings.add( jPasswordDB, new XYConstraints( 166, 179, 194, 22 ) );
        jPanelDatabaseSettings.add( jLabelServer1, new XYConstraints( 20, 18, 143, 22 ) );
        jPanelDatabaseSettings.add( jComboBoxDBType, new XYConstraints( 166, 18, 194, 22 ) );
        jPanelDatabaseSettings.add( jTextFieldDBServer, new XYConstraints( 166, 48, 194, 22 ) );
        jPanelDatabaseSettings.add( jLabelDBServer, new XYConstraints( 20, 48, 143, 22 ) );
        jPanelDatabaseSettings.add( jTextFieldDBPort, new XYConstraints( 166, 80, 73, 22 ) );
        jPanelDatabaseSettings.add( jLabelDBPort, new XYConstraints( 20, 80, 143, 22 ) );
        jPanelDatabaseSettings.add( jTextFieldDBName, new XYConstraints( 166, 113, 194, 22 ) );
        jPanelDatabaseSettings.add( jLabelServer2, new XYConstraints( 20, 113, 143, 22 ) );
        jPanelDatabaseSettings.add( jLabelServer3, new XYConstraints( 20, 146, 143, 22 ) );
        jPanelDatabaseSettings.add( jLabel2, new XYConstraints( 21, 212, -1, -1 ) );
        jPanelDatabaseSettings.add( jLabelDatabaseCStatus, new XYConstraints( 166, 211, 129, -1 ) );
        jPanelDatabaseSettings.add( jButtonDBTest, new XYConstraints( 166, 235, -1, -1 ) );
        jPanelDatabaseSettings.add( jLabelTestDBConn, new XYConstraints( 52, 270, 295, -1 ) );
        // A local label that no field refers to, so its text cannot be changed after jbInit
        // returns.
        JLabel jLabelDBLabel = new JLabel();
        jPanelDatabaseSettings.add( jLabelDBLabel, new XYConstraints( 20, 400, 400, 24 ) );
        jLabelDBLabel.setFont( new java.awt.Font( "Dialog", Font.PLAIN, 12 ) );
        jLabelDBLabel.setText( RuntimeVars.getNativeLangString( "DB_Lowercase" ) );
        jPanelLog.add( jLabelLogSrvStatuslbl, new XYConstraints( 20, 78, 352, 21 ) );
        jPanelLog.add( jButtonReset, new XYConstraints( 300, 48, 68, 22 ) );
        jPanelLog.add( jLabelQueueL, new XYConstraints( 20, 48, 109, 21 ) );
        jPanelLog.add( jLabelLogDIP, new XYConstraints( 20, 18, 70, 21 ) );
        jPanelLog.add( jLabelLogSrvStatus, new XYConstraints( 132, 75, 238, 21 ) );
        // The scroll pane covers the area of the log-server widgets. Those widgets are all hidden
        // further down, which leaves the sensor table as the visible content of the tab.
        jPanelLog.add( jScrollPane1, new XYConstraints( 20, 20, 590, 425 ) );
        jPanelLog.add( jLabelLogDPort, new XYConstraints( 267, 18, 33, 21 ) );
        jPanelLog.add( jTextFieldLogQueueLength, new XYConstraints( 128, 48, 40, -1 ) );
        jPanelLog.add( jLabelDropped, new XYConstraints( 222, 48, 88, 21 ) );
        jPanelLog.add( jLabelDropCount, new XYConstraints( 170, 48, 49, 21 ) );
        jMenuFile.setText( RuntimeVars.getNativeLangString( "jMenuFile_Text" ) );
        jMenuItemMinimize.setIcon( new ImageIcon( FrameSigMain.class.getResource( RuntimeVars.getNativeLangString( "images_lock_png" ) ) ) );
        jMenuItemMinimize.setText( RuntimeVars.getNativeLangString( "jButtonMinimize_Text" ) );
        jMenuItemMinimize.addActionListener( new FrameSigMain_jMenuItemMinimize_actionAdapter( this ) );
        jMenuItemShutdown.setIcon( new ImageIcon( FrameSigMain.class.getResource( RuntimeVars.getNativeLangString( "images_stock_exit_16" ) ) ) );
        jMenuItemShutdown.setText( RuntimeVars.getNativeLangString( "jButtonShutDown_Text" ) );
        jMenuItemShutdown.addActionListener( new FrameSigMain_jMenuItemShutdown_actionAdapter( this ) );
        jMenuHelpMain.setText( RuntimeVars.getNativeLangString( "jMenuHelpMain_Text" ) );
        jMenuItemAbout.setIcon( new ImageIcon( FrameSigMain.class.getResource( RuntimeVars.getNativeLangString( "images_info_png" ) ) ) );
        jMenuItemAbout.setText( RuntimeVars.getNativeLangString( "jMenuItemAbout_Text" ) );
        jMenuItemAbout.addActionListener( new FrameSigMain_jMenuItemAbout_actionAdapter( this ) );
        jMenuItemHelp.setIcon( new ImageIcon( FrameSigMain.class.getResource( RuntimeVars.getNativeLangString( "images_help_16_png" ) ) ) );
        jMenuItemHelp.setText( RuntimeVars.getNativeLangString( "jMenuItemHelp_Text" ) );
        jMenuItemHelp.addActionListener( new FrameSigMain_jMenuItemHelp_actionAdapter( this ) );

        jMenuBarMain.add( jMenuFile );
        jMenuBarMain.add( jMenuHelpMain );
        // LocaleChanger is added as a third menu after File and Help.
        jMenuBarMain.add( new LocaleChanger() );

        jMenuFile.add( jMenuItemMinimize );
        jMenuFile.addSeparator();
        jMenuFile.add( jMenuItemShutdown );
        jMenuItemHelp.setEnabled( true );
        jMenuHelpMain.add( jMenuItemHelp );
        jMenuHelpMain.addSeparator();
        jMenuHelpMain.add( jMenuItemAbout );

        jPanel1.add( jTabbedPane1, BorderLayout.CENTER );
        jPanelStatus.add( jPanel6, null );
        jPanelStatus.add( jPanelSensorStatus, null );
        jPanelStatus.add( jPanelBackups, null );
        // The tabs are added in this order: sync status, database settings, then schedule. The
        // first tab added is the one shown when the window opens.
        jTabbedPane1.add( jPanelLog, RuntimeVars.getNativeLangString( "CC_SYNC_Status" ) );
        jTabbedPane1.add( jPanelDatabaseSettings, RuntimeVars.getNativeLangString( "Database_Settings" ) );
        jTabbedPane1.add( jPanelBackupConfig, RuntimeVars.getNativeLangString( "CC_Schedule_Frequency" ) );
        setState( NORMAL );

        // The type listener is attached only after the fields are set up. From here on, any
        // selection change, including one made by loadData, can overwrite port, name, user and
        // password with the type's defaults.
        jComboBoxDBType.addActionListener( new FrameSigMain_jComboBoxDBType_actionAdapter( this ) );

        // Seven columns. LoadSensorListData adds row values in this same order: id, name, IP,
        // licence status, last sync, sync status and connected.
        model.addColumn( RuntimeVars.getNativeLangString( "ID" ) );
        model.addColumn( RuntimeVars.getNativeLangString( "Sensor_Name" ) );
        model.addColumn( RuntimeVars.getNativeLangString( "jLabel1_Text2" ) );
        model.addColumn( RuntimeVars.getNativeLangString( "PanelSensors_model_Col8header" ) );
        model.addColumn( RuntimeVars.getNativeLangString( "CC_Last_SYNC" ) );
        model.addColumn( RuntimeVars.getNativeLangString( "CC_SYNC_Status" ) );
        model.addColumn( RuntimeVars.getNativeLangString( "LL_Connected" ) );

        model.addMouseListenerToHeaderInTable( jTableList );
        // Column 0 holds the sensor id. Zero minimum and maximum width on both the column and the
        // header keep it in the model but out of view.
        jTableList.getColumnModel().getColumn( 0 ).setMaxWidth( 0 );
        jTableList.getColumnModel().getColumn( 0 ).setMinWidth( 0 );
        jTableList.getTableHeader().getColumnModel().getColumn( 0 ).setMaxWidth( 0 );
        jTableList.getTableHeader().getColumnModel().getColumn( 0 ).setMinWidth( 0 );

        jScrollPane1.getViewport().add( jTableList, null );
        jTableList.setShowGrid( true );

        // Outside enterprise mode the database type cannot be changed; loadData applies the same
        // lock again.
        if( ! RuntimeVars.enterpriseMode )
        {
            jComboBoxDBType.setEnabled( false );
        }
        // The log-server widgets stay in the layout but are hidden, and jLabelRuleVersion is the
        // only one of this group made visible.
        jLabelLogSrvStatus.setVisible( false );
        jLabelLogDIP.setVisible( false );
        jLabelLogDPort.setVisible( false );
        jLabelQueueL.setVisible( false );
        jTextFieldLogQueueLength.setVisible( false );
        jLabelDropCount.setVisible( false );
        jLabelDropped.setVisible( false );
        jButtonReset.setVisible( false );
        jLabelLogSrvStatuslbl.setVisible( false );
        jLabel7.setVisible( false );
        jLabelRuleVersion.setVisible( true );
        jTextPane1.setVisible( false );

        jPanelUpdateFromFile.add( jButtonUpdateLocally, new XYConstraints( 117, 0, -1, -1 ) );

        JCheckBox jCheckboxEditor = new JCheckBox();
        jCheckboxEditor.setHorizontalAlignment( SwingConstants.CENTER );

        if( ! RuntimeVars.enterpriseMode )
        {
            jComboBoxDBType.setEnabled( false );
        }
        // Shows the last applied signature version, or a not-done text when none is stored.
        // LoadSensorListData refreshes this label on every reload.
        jLabelRuleVersion.setText( RuntimeVars.getNativeLangString( "CC_Rule_Version" ) + "  " + GlobalOptions.GlobalProp.getProperty( "intoto.lastSigUpdateVersion", RuntimeVars.getNativeLangString( "CC_Rule_Update_Not_Done" ) ) );
        // The from-file panel, which holds jButtonUpdateLocally, is hidden after it has been
        // built.
        jPanelUpdateFromFile.setVisible( false );
    }

    /**
     * Loads the values to text components present in the UI. The values are retrieved from the global properties.
     */

    public void loadData()
    {
        // Any letter case of "true" enables automatic update; any other value disables it, and a
        // missing property counts as enabled.
        if( GlobalOptions.GlobalProp.getProperty( "intoto.autoUpdate", "true" ).compareToIgnoreCase( "true" ) == 0 )
        {
            jCheckBoxAutoBackup.setSelected( true );
        }
        else
        {
            jCheckBoxAutoBackup.setSelected( false );
        }
        jCheckBoxKeepUserModifications.setSelected( GlobalOptions.GlobalProp.getProperty( "intoto.autoUpdateKeepUserModifications", "true" ).compareToIgnoreCase( "true" ) == 0 );
        if( ! RuntimeVars.enterpriseMode )
        {
            jComboBoxDBType.setEnabled( false );
        }
        // Selecting the stored type can fire jComboBoxDBType_actionPerformed, which writes that
        // type's defaults into the fields. The stored values are set on the lines after it, so
        // this order keeps them. A stored type that is not in the list leaves the selection
        // unchanged.
        jComboBoxDBType.setSelectedItem( GlobalOptions.GlobalProp.getProperty( "DatabaseType", "pgSQL" ) );
        jTextFieldDBServer.setText( GlobalOptions.GlobalProp.getProperty( "DatabaseIP", "127.0.0.1" ) );
        jTextFieldDBPort.setText( GlobalOptions.GlobalProp.getProperty( "DatabasePort", "5432" ) );
        jTextFieldDBName.setText( GlobalOptions.GlobalProp.getProperty( "DatabaseName", "postgres" ) );
        jTextFieldDBUsername.setText( GlobalOptions.GlobalProp.getProperty( "DatabaseUsername", "postgres" ) );
        if( jComboBoxDBType.getSelectedItem().equals( "pgSQL" ) )
        {
            jPasswordDB.setText( GlobalOptions.GlobalProp.getProperty( "DatabasePassword", "" ) );
        }
        else
        {
            jPasswordDB.setText( GlobalOptions.GlobalProp.getProperty( "DatabasePassword", "" ) );
        }
        GlobalOptions.GlobalLog.info( "Database Server : " + GlobalOptions.GlobalProp.getProperty( "DatabaseType", "pgSQL" ) );
        // The signature server URL goes into jTextFieldDBUsername1. A built-in default is used
        // when SigServerURL is missing.
        jTextFieldDBUsername1.setText( GlobalOptions.GlobalProp.getProperty( "SigServerURL", "updates.example" ) );
    }

    /**
     * Loads the latest values of the sensor Object into memory. This is used to reflect recent change in any value related to sensor object in table.
     */
    public void LoadSensorObjInRuntimeVars()
    {
        // Reloads the current sensor by its id and loads that sensor's profile. If the lookup
        // returns an empty Vector, elementAt(0) throws, the exception is printed, and
        // RuntimeVars.sensorObj and the loaded profile stay unchanged; the same happens if
        // sensorObj is null.
        Sensors sen = new Sensors();
        Vector vecSen;
        try
        {
            vecSen = sen.retrieveAllLikeIndex( RuntimeVars.sensorObj.getSensorid() );

            RuntimeVars.sensorObj = (Sensors) vecSen.elementAt( 0 );

            GlobalOptions.LoadSensorProfile( RuntimeVars.sensorObj.getProfile() );

        }
        catch( Exception ex )
        {
            ex.printStackTrace();
        }
    }

    /**
     * Re-establishes the config connection with the sensor, dropping any existing one first.
     */
    public void EstablishConfigConnectionWithSensor()
    {
        try
        {
            try
            {
                // The old connection is torn down first: keep-alive cancelled, then the socket
                // disconnected and dropped. Errors are ignored so that a failing disconnect still
                // lets a new socket be created. Keep-alive is not rescheduled here;
                // ScheduleKeepAlive does that.
                if( RuntimeVars.configSocket != null )
                {
                    CancelKeepAlive();
                    RuntimeVars.configSocket.Disconnect();
                    RuntimeVars.configSocket = null;
                    System.gc();
                }
            }
            catch( Exception ex )
            {

            }

            // setDaemon and setPriority must come before start, because Thread rejects setDaemon
            // on a started thread. The thread is started only when Connect succeeded, and as a
            // daemon it does not keep the JVM running. Failures are logged, not thrown.
            RuntimeVars.configSocket = new ConfigSocket();
            RuntimeVars.configSocket.promptForNewHost = false;
            RuntimeVars.configSocket.setPriority( Thread.MAX_PRIORITY );
            RuntimeVars.configSocket.setDaemon( true );
            RuntimeVars.configSocket.confController = false;
            RuntimeVars.configSocket.Connect();
            if( RuntimeVars.configSocket.isConnected() )
            {
                RuntimeVars.configSocket.start();
            }
        }
        catch( Exception exe )
        {
            GlobalOptions.GlobalLog.severe( "Unable to start the config connection" );
        }
    }

    /**
     * Maps sensor id to its Sensors object. LoadSensorListData assigns a fresh table on every
     * reload rather than clearing this one, so code still holding the old table keeps a complete
     * earlier snapshot.
     */
    Hashtable<Integer, Object> sensorsList = new Hashtable<Integer, Object>();

    /**
     * Loads the Sensor List details into the JTable.
     */
    public void LoadSensorListData()
    {
        // Runs on the refreshTimer thread every 15 seconds, and also wherever it is called
        // directly. The row count is cleared before the query, so if retrieveAll throws
        // SQLException the exception is printed and the table keeps only the rows added before the
        // failure.
        RuntimeVars.setBusyCursor();
        Sensors tmpSensors = new Sensors();
        model.setRowCount( 0 );
        try
        {
            Vector allSensors = tmpSensors.retrieveAll();
            if( allSensors.isEmpty() )
            {
                GlobalOptions.GlobalLog.info( "No Sensors Configured..." );
            }
            Enumeration enumScans = allSensors.elements();
            sensorsList = new Hashtable<Integer, Object>();
            while( enumScans.hasMoreElements() )
            {
                Vector row = new Vector();
                Object[] rowX = new Object[3];
                tmpSensors = (Sensors) enumScans.nextElement();

                sensorsList.put( new Integer( tmpSensors.getSensorid() ), tmpSensors );
                row.add( new Integer( tmpSensors.getSensorid() ) );
                row.add( tmpSensors.getSensorname() );
                row.add( tmpSensors.getSensorip() );
                row.add( tmpSensors.getLicStatus() );

                // When there is no last-update time, or either the time or the status reads
                // "Never", the row gets the not-yet text and "N/A". Otherwise it gets the
                // formatted time and the status. The status is read only if the time is not
                // "Never".
                if( tmpSensors.getLastAutoUpdate() != null )
                {
                    if( tmpSensors.getLastAutoUpdate().toString().equalsIgnoreCase( "Never" ) || tmpSensors.getAutoUpdateStatus().toString().equalsIgnoreCase( "Never" ) )
                    {
                        row.add( RuntimeVars.getNativeLangString( "jLabelNextBackup_Text" ) );
                        row.add( "N/A" );
                    }
                    else
                    {
                        row.add( GlobalOptions.easyDateFormat( GlobalOptions.GlobalProp.getProperty( "intoto.dateFormat", "MM/dd/yyyy hh:mm:ss a" ), tmpSensors.getLastAutoUpdate() ) );
                        row.add( tmpSensors.getAutoUpdateStatus() );
                    }

                }
                else
                {
                    row.add( RuntimeVars.getNativeLangString( "jLabelNextBackup_Text" ) );
                    row.add( "N/A" );
                }

                // Connected means the sensor's last update lies 0 to 60 seconds before now. The
                // millisecond difference is divided as a long before becoming a double: 60999 ms
                // gives 60, so Yes; 90000 ms gives 90, so No; a timestamp in the future gives a
                // negative value, so No. A null last-update time gives the literal "No".
                Timestamp curTime = new Timestamp( Calendar.getInstance().getTimeInMillis() );

                if( tmpSensors.getLastupdated() != null )
                {
                    double secondsLapsed;
                    secondsLapsed = ( (curTime.getTime() - tmpSensors.getLastupdated().getTime()) / 1000L );

                    if( secondsLapsed >= 0.0 && secondsLapsed <= 60.0 )
                    {
                        row.add( RuntimeVars.getNativeLangString( "jButtonYes_Text" ) );
                    }
                    else
                    {
                        row.add( RuntimeVars.getNativeLangString( "jButtonNo_Text" ) );
                    }
                }
                else
                {
                    row.add( "No" );
                }
                model.addRow( row );

                // After the loop this holds the server rule version of the last sensor listed,
                // because every sensor whose value differs replaces it. With no sensors it keeps
                // its previous value, and that value is stored under intoto.ruleVersion below.
                if( ! RuleVersionInDB.equals( tmpSensors.getServerRuleVersion() ) )
                {
                    RuleVersionInDB = tmpSensors.getServerRuleVersion();

                }
            }
        }
        catch( SQLException ex )
        {
            ex.printStackTrace();
        }

        // The same model is set again and the table is repainted. RuntimeVars.loadSensorIDs then
        // runs after the rows have been rebuilt.
        jTableList.setModel( model );
        jTableList.repaint();
        jTableList.updateUI();
        RuntimeVars.loadSensorIDs();
        GlobalOptions.GlobalProp.setProperty( "intoto.ruleVersion", RuleVersionInDB );
        jLabelRuleVersion.setText( RuntimeVars.getNativeLangString( "CC_Rule_Version" ) + "  " + GlobalOptions.GlobalProp.getProperty( "intoto.lastSigUpdateVersion", RuntimeVars.getNativeLangString( "CC_Rule_Update_Not_Done" ) ) );
        repaint();
        RuntimeVars.setDefaultCursor();
    }

    /**
     * Validates the Database setting values that are used to connect to the Database. If any required value is missing then it stores that error and shown as message.
     *
     * @return Returns the error message.
     */
    public String checkFields()
    {
        // Returns an empty string when every field passes. Each failure appends a list-item tag
        // and its message, and the callers wrap the result in HTML for DialogOk. The user name is
        // required only when the type equals "mysql", ignoring case.
        String str = "";

        if( ( (String) jComboBoxDBType.getSelectedItem() ).trim().equalsIgnoreCase( "mysql" ) )
        {
            if( jTextFieldDBUsername.getText().trim().length() < 1 )
            {
                str = str + " " + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString( "Database_User_Name" );
            }
        }
        if( jTextFieldDBName.getText().trim().length() < 1 )
        {
            str = str + " " + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString( "Database_Name_must_be1" );
        }

        try
        {
            // The port is parsed without trimming. "5432" passes; "0" or "70000" gets the range
            // message; "abc", "" or " 5432" throw NumberFormatException and get the other port
            // message. saveData later stores the trimmed text.
            int tmp = Integer.parseInt( jTextFieldDBPort.getText() );
            if( tmp < 1 || tmp > 65535 )
            {
                str += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString( "Invalid_database_port" );
            }
        }
        catch( NumberFormatException ex )
        {
            str += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString( "Invalid_database_port1" );
        }
        try
        {

            // The server must be a numeric dotted address with four parts; a host name fails
            // parseInt and gets the same message. The tokenizer skips empty parts, so "1..2.3.4"
            // counts four parts and fails on its dots, while "1.2.3" fails the count.
            StringTokenizer st = new StringTokenizer( jTextFieldDBServer.getText().trim(), "." );

            int idx = 0;
            boolean inIP = false;
            while( st.hasMoreTokens() )
            {
                String token = st.nextToken();
                idx++;
                int tmp = Integer.parseInt( token );
                if( tmp < 0 || tmp > 255 )
                {
                    inIP = true;
                    str = str + " " + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString( "The_Database_Server" );
                }
            }
            if( ( idx != 4 || jTextFieldDBServer.getText().trim().startsWith( "." ) || jTextFieldDBServer.getText().trim().endsWith( "." ) || jTextFieldDBServer.getText().trim().indexOf( ".." ) != -1 ) && ! inIP )
            {
                str = str + " " + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString( "The_Database_Server" );
            }
        }
        catch( Exception exe )
        {
            str = str + " " + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString( "The_Database_Server" );
        }
        // The signature server URL must not be empty or whitespace only; no other format check is
        // made.
        if( jTextFieldDBUsername1.getText().trim().equals( "" ) )
        {
            str = str + " " + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString( "Enter_the_Signature_Server_URL" );
        }
        return str;
    }

    /**
     * Saves the Database Settings values in the global properties if there is any change.
     */
    public void saveData()
    {
        // Compares each trimmed field with its stored property, using a fallback value when the
        // property is absent. Any difference counts as a database change. The password is compared
        // and stored trimmed, so leading and trailing spaces in it are lost.
        if( ( (String) jComboBoxDBType.getSelectedItem() ).trim().equals( GlobalOptions.GlobalProp.getProperty( "DatabaseType", "mySQL" ).trim() ) && jTextFieldDBServer.getText().trim().equals( GlobalOptions.GlobalProp.getProperty( "DatabaseIP", "127.0.0.1" ).trim() ) && jTextFieldDBPort.getText().trim().equals( GlobalOptions.GlobalProp.getProperty( "DatabasePort", "3306" ).trim() ) && jTextFieldDBName.getText().trim().equals( GlobalOptions.GlobalProp.getProperty( "DatabaseName", "iips" ).trim() ) && jTextFieldDBUsername.getText().trim().equals( GlobalOptions.GlobalProp.getProperty( "DatabaseUsername", "root" ).trim() ) && ( new String( jPasswordDB.getPassword() ).trim().equals( GlobalOptions.GlobalProp.getProperty( "DatabasePassword", "" ).trim() ) ) )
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
            // The driver class and the JDBC URL are derived through DatabaseDefaults from the
            // values just stored, so they must be written after type, IP, port and name.
            GlobalOptions.GlobalProp.setProperty( "DatabaseDriver", DatabaseDefaults.getClass( GlobalOptions.GlobalProp.getProperty( "DatabaseType" ) ) );
            GlobalOptions.GlobalProp.setProperty( "DatabaseURL", DatabaseDefaults.getURL( GlobalOptions.GlobalProp.getProperty( "DatabaseType" ), GlobalOptions.GlobalProp.getProperty( "DatabaseIP" ), GlobalOptions.GlobalProp.getProperty( "DatabasePort" ), GlobalOptions.GlobalProp.getProperty( "DatabaseName" ) ) );
            try
            {
                // The old connection manager is closed before reconnecting, and any failure is
                // ignored so the reconnect still runs.
                DbGlobal.cm.close();
            }
            catch( Exception ex )
            {

            }
            // The status label reflects a reconnect only when the settings changed. A test
            // connection: a failure ends here and shows in the status.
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
            changedLogSrv = false;
        }

        // The server URL and the automatic-update flag are written, and sent to the audit log,
        // even when the database settings did not change. The audit call goes through
        // RuntimeVars.frameSigMain, which the constructor sets.
        GlobalOptions.GlobalProp.setProperty( "SigServerURL", jTextFieldDBUsername1.getText().trim() );

        if( jCheckBoxAutoBackup.isSelected() )
        {
            GlobalOptions.GlobalProp.setProperty( "intoto.autoUpdate", "true" );
        }
        else
        {
            GlobalOptions.GlobalProp.setProperty( "intoto.autoUpdate", "false" );
        }
        RuntimeVars.frameSigMain.auditLogs.updateSignatureURL( jTextFieldDBUsername1.getText().trim(), GlobalOptions.GlobalProp.getProperty( "intoto.autoUpdate" ) );

        // Persists every property held in memory, including the keep-modifications flag that its
        // checkbox set earlier.
        GlobalOptions.saveProperties();
    }

    /**
     * Shows the About dialog of the Application.
     *
     * @param e
     */

    void jMenuItemAbout_actionPerformed( ActionEvent e )
    {
        // The About dialog is modal and owned by the registered main frame, so this call returns
        // only after it is closed.
        DialogAbout da = new DialogAbout( RuntimeVars.frameSigMain, RuntimeVars.getNativeLangString( "About_Inline_IPS" ), true );
        da.setVisible( true );
    }

    /**
     * Opens the help pages, which describe how to use the application, in the browser.
     *
     * @param e
     */

    void jMenuItemHelp_actionPerformed( ActionEvent e )
    {
        // The help page is given as a path relative to the process; BrowserControl opens it.
        BrowserControl.displayURL( "./WebHelp/CC/IntruProCCRobo.htm" );
    }

    /**
     * Shuts down the Application.
     *
     * @param e
     */

    void jMenuItemShutdown_actionPerformed( ActionEvent e )
    {
        Disposal();
    }

    /**
     * Schedules a task that minimizes the Frame every 5 minutes (first after 30 seconds) unless the user acted on it in between.
     */

    public void visibleTimer()
    {
        // timer to minimize the application
        visibleTimer = new Timer();
        // First run after 30 seconds, then every 5 minutes, on the Timer's own thread. For
        // example, a mouse move at 0:40 lets the 5:30 run see true and only clear the flag; with
        // no input before 10:30, that run minimizes. The minimize path validates first and can
        // show a modal error dialog instead.
        visibleTimer.schedule( new TimerTask()
        {
            public void run()
            {
                GlobalOptions.GlobalLog.info( RuntimeVars.getNativeLangString( "minimize_task_bool" ) + userAction );
                if( ! userAction )
                {
                    jButtonMinimize_actionPerformed( null );
                }
                userAction = false;
            }
        }, 30000, 300000 );
        // 5 minutes 300000
    }

    public void UpdateSignatureSchedule()
    {
        // Cancels any pending run and schedules a single one at the date from
        // nextUpdateSignatureSchedule. That method also writes the next time to the property, the
        // label and the audit log. The task re-arms by calling this method again.
        if( updateSignatureTimer != null )
        {
            updateSignatureTimer.cancel();
        }
        updateSignatureTimer = new Timer();
        Date date = nextUpdateSignatureSchedule();

        updateSignatureTimer.schedule( new TimerTask()
        {
            public void run()
            {
                GlobalOptions.GlobalLog.info( "Signature Update Timer..." );

                // A run goes ahead only when automatic update is on, no update thread is active,
                // and UpdateRules.GetLicenseStatus reports a licence. Otherwise it is logged or
                // silently skipped.
                if( GlobalOptions.GlobalProp.getProperty( "intoto.autoUpdate", "true" ).compareToIgnoreCase( "true" ) == 0 )
                {
                    if( ! updateStart )
                    {
                        try
                        {
                            if( UpdateRules.GetLicenseStatus() )
                            {
                                // autoUpdateStart tells jButtonBakUPNow_actionPerformed not to
                                // show its modal no-license dialog from this timer thread. That
                                // method starts its worker and returns, so the flag is cleared
                                // right after the launch and again by the worker when it ends.
                                autoUpdateStart = true;
                                jButtonBakUPNow_actionPerformed( null );
                            }
                            else
                            {
                                GlobalOptions.GlobalLog.severe( "Signature Update is not performed. User don't have at least one licensed Sensor." );
                            }
                        }
                        catch( Exception exe )
                        {
                            exe.printStackTrace();
                        }

                    }

                }
                autoUpdateStart = false;
                // Cancelling the current timer from inside its own task lets this run finish, and
                // the new timer holds the next slot. As with every other caller, only while
                // automatic update is on: off, the next slot would be now.
                if( GlobalOptions.GlobalProp.getProperty( "intoto.autoUpdate", "true" ).compareToIgnoreCase( "true" ) == 0 )
                {
                    RuntimeVars.frameSigMain.UpdateSignatureSchedule();
                }
            }
        }, date );
    }

    public void SaveVersion()
    {
        // Writes RuntimeVars.Version into column CC of row RecID 1 of the Versions table. Nothing
        // happens when connect fails; an update that fails or throws is only logged.
        DatabaseAccess db = new DatabaseAccess();
        if( db.connect() )
        {
            String query = "Update Versions set CC='" + RuntimeVars.Version + "' where RecID=1;";
            GlobalOptions.GlobalLog.info( "Query is : " + query );
            try
            {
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

    private Date nextUpdateSignatureSchedule()
    {
        // c is taken as now and becomes the candidate slot. curTime is then moved 10 seconds
        // ahead, so a slot due within the next 10 seconds counts as past. For example, at 05:59:55
        // a 06:00 slot is skipped to the next one.
        Calendar c = Calendar.getInstance();
        try
        {
            Thread.sleep( 2 );
        }
        catch( InterruptedException ex )
        {

        }
        Timestamp curTime = new Timestamp( Calendar.getInstance().getTimeInMillis() );
        Calendar currCal = Calendar.getInstance();
        currCal.add( Calendar.SECOND, 10 );
        curTime = new Timestamp( currCal.getTimeInMillis() );
        if( GlobalOptions.GlobalProp.getProperty( "intoto.autoUpdate", "true" ).compareToIgnoreCase( "true" ) == 0 )
        {
            // Only the hour and the AM/PM marker are used; minutes and seconds are forced to 0.
            // For example, "3:30 PM" gives hour 3 with PM, which is 15:00 today. A value with no
            // ':' makes substring throw, and that exception leaves both this method and
            // UpdateSignatureSchedule.
            String time = GlobalOptions.GlobalProp.getProperty( "intoto.sigUpdate.TimePeriodDayAt", "12:00 AM" ).trim();

            // Calendar.HOUR runs from 0 to 11, so midnight and noon are mapped to hour 0 before
            // parsing. In a lenient calendar, hour 12 would land 12 hours later.
            if( time.indexOf( "12:00 AM" ) != - 1 )
            {
                time = "00:00 AM";
            }
            if( time.indexOf( "12:00 PM" ) != - 1 )
            {
                time = "00:00 PM";
            }
            String hour = time.substring( 0, time.indexOf( ":" ) );
            c.set( Calendar.HOUR, Integer.parseInt( hour ) );
            c.set( Calendar.MINUTE, 0 );
            c.set( Calendar.SECOND, 0 );
            if( time.indexOf( "AM" ) != - 1 )
            {
                c.set( Calendar.AM_PM, Calendar.AM );
            }
            else
            {
                c.set( Calendar.AM_PM, Calendar.PM );
            }
            String timePeriod = GlobalOptions.GlobalProp.getProperty( "intoto.sigUpdate.TimePeriod", "Hourly" );
            if( timePeriod.equalsIgnoreCase( "Hourly" ) )
            {
                // The interval is the text before the first space: "6 Hours" gives 6, and a value
                // with no space makes substring throw. Hours are added until the slot is no longer
                // before curTime. With a 00:00 anchor and now at 13:20, the slot goes 06:00,
                // 12:00, then 18:00, and the lenient Calendar carries hours past 23 into the next
                // day.
                String intervalStr = GlobalOptions.GlobalProp.getProperty( "intoto.sigUpdate.HourlyInterval", "6 Hours" );
                intervalStr = intervalStr.substring( 0, intervalStr.indexOf( " " ) );
                while( c.getTime().before( curTime ) )
                {
                    c.set( Calendar.HOUR_OF_DAY, c.get( Calendar.HOUR_OF_DAY ) + Integer.parseInt( intervalStr ) );
                }
            }
            else
                if( timePeriod.equalsIgnoreCase( "Daily" ) )
                {
                    // A daily slot already past moves to the same hour tomorrow; for example, at
                    // 14:00 a 3 AM slot becomes 03:00 tomorrow.
                    if( curTime.after( c.getTime() ) )
                    {
                        c.set( Calendar.DATE, c.get( Calendar.DATE ) + 1 );
                    }
                }
                else
                    if( timePeriod.equalsIgnoreCase( "Weekly" ) )
                    {
                        // The stored day is shifted by one because Calendar.SUNDAY is 1: "0"
                        // selects Sunday and "1" selects Monday. The day is set within the current
                        // week, whose first day depends on the default locale, and a day already
                        // past moves one week later.
                        c.set( Calendar.DAY_OF_WEEK, Integer.parseInt( GlobalOptions.GlobalProp.getProperty( "intoto.sigUpdate.TimePeriodDay", "1" ) ) + 1 );

                        if( curTime.after( c.getTime() ) )
                        {
                            c.set( Calendar.WEEK_OF_MONTH, c.get( Calendar.WEEK_OF_MONTH ) + 1 );
                        }
                    }
                    else
                    { // Monthly
                        // The stored day of month is set directly; in a lenient Calendar, 31 in a
                        // 30-day month rolls into the next month. A day already past moves to the
                        // same day of the next month.
                        c.set( Calendar.DAY_OF_MONTH, Integer.parseInt( GlobalOptions.GlobalProp.getProperty( "intoto.sigUpdate.TimePeriodDay", "1" ) ) );
                        if( curTime.after( c.getTime() ) )
                        {
                            c.set( Calendar.MONTH, c.get( Calendar.MONTH ) + 1 );
                        }
                    }

            // The slot is formatted with intoto.dateFormat and stored as intoto.NextUpdateTime,
            // then shown, logged, sent to the audit log and saved. The returned Date is the one
            // the timer waits for.
            String forDate = GlobalOptions.easyDateFormat( GlobalOptions.GlobalProp.getProperty( "intoto.dateFormat", "MM/dd/yyyy hh:mm:ss a" ), c.getTime() );
            GlobalOptions.GlobalProp.setProperty( "intoto.NextUpdateTime", forDate );

            try
            {
                // Any error in updating the label is ignored, so the stored property and the audit
                // entry are still written.
                RuntimeVars.frameSigMain.jLabelNextBackup.setText( forDate );
                this.repaint();
            }
            catch( Exception ex )
            {

            }
            GlobalOptions.GlobalLog.info( "Next SigUpdate at : " + c.getTime() );
            RuntimeVars.frameSigMain.auditLogs.updateSigNextUpdateTime( forDate );
            GlobalOptions.saveProperties();
        }
        return c.getTime();
    }

    public void ScheduleKeepAlive()
    {
        // Keep-alive is scheduled only once CmdManager.initSeq is set: first after 50 seconds,
        // then every 40 seconds, with a new KeepAliveTimerTask. Any earlier timer is cancelled
        // first, so repeated calls do not stack tasks.
        if( CmdManager.initSeq )
        {
            if( keepAliveTimer != null )
            {
                keepAliveTimer.cancel();
            }
            GlobalOptions.GlobalLog.info( "Re-Scheduling the keep alive..." );
            keepAliveTimer = new java.util.Timer();
            keepAliveTimer.schedule( new KeepAliveTimerTask(), 50000, 40000 );
        }
    }

    /**
     * Cancels the timer but keeps the reference. A cancelled Timer cannot be scheduled again,
     * which is why ScheduleKeepAlive always creates a new one.
     */
    public void CancelKeepAlive()
    {
        GlobalOptions.GlobalLog.info( "Canceling the keep alive" );
        try
        {
            if( keepAliveTimer != null )
            {
                keepAliveTimer.cancel();
            }
        }
        catch( Exception exe )
        {
            exe.printStackTrace();
        }
    }

    public void ScheduleLoadSensorListData()
    {
        if( refreshTimer != null )
        {
            refreshTimer.cancel();
        }
        refreshTimer = new Timer();
        // Runs at once and then every 15 seconds. Reloads are skipped while DbGlobal.cm is null,
        // so the table stops changing when there is no connection manager.
        refreshTimer.schedule( new TimerTask()
        {
            public void run()
            {
                if( DbGlobal.cm != null )
                {
                    LoadSensorListData();
                }
            }
        }, 0, 15000 );
    }

    /**
     * Shuts down the App after confirmation from the user.
     */

    public void Disposal()
    {

        // Everything below runs only when the modal confirmation returns "YES"; any other answer
        // leaves the application running untouched.
        DialogMsgBox confirmation = new DialogMsgBox( RuntimeVars.frameSigMain, RuntimeVars.getNativeLangString( "Shutdown_Application" ), RuntimeVars.getNativeLangString( "Do_you_want_to_shut_sig" ), 771 );

        confirmation.setVisible( true );
        if( confirmation.getButtonAction().equals( "YES" ) )
        {
            // Properties are saved first, so the settings persist even if closing the connections
            // below fails.
            GlobalOptions.saveProperties();

            try
            {
                if( RuntimeVars.configSocket != null )
                {
                    CancelKeepAlive();
                    RuntimeVars.configSocket.Disconnect();
                    RuntimeVars.configSocket = null;
                    System.gc();
                }
            }
            catch( Exception exe )
            {
                exe.printStackTrace();
                GlobalOptions.GlobalLog.info( "CC: failed to close config connection with Sensor..." );
            }
            // Clearing the run flag has its own try, so a null confControlSocket only skips this
            // step; the null check below then skips the cleanup as well.
            try
            {
                RuntimeVars.confControlSocket.run = false;
            }
            catch( Exception ex )
            {

            }
            try
            {
                if( RuntimeVars.confControlSocket != null )
                {
                    RuntimeVars.confControlSocket.socketCleanup();
                    RuntimeVars.confControlSocket.socketDisconnect();
                    RuntimeVars.confControlSocket = null;
                    System.gc();
                }
            }
            catch( Exception exe )
            {
                exe.printStackTrace();
                GlobalOptions.GlobalLog.info( "CC: failed to close config connection with Manager..." );
            }

            // update the boot details before shutting down
            try
            {
                // Records the shutdown time against RuntimeVars.configUpTime for this component
                // before exiting; a failure is only logged or printed.
                boolean flag = RuntimeVars.frameSigMain.auditLogs.updateBootDetails( "Configuration Controller", RuntimeVars.configUpTime, new Timestamp( new Date().getTime() ) );
                if( flag )
                {
                    GlobalOptions.GlobalLog.info( "Configuration Controller Update =  Success " );
                }
                else
                {
                    GlobalOptions.GlobalLog.info( "Configuration Controller Update =  Fail" );
                }
            }
            catch( Exception ex )
            {
                ex.printStackTrace();
            }
            // The timers created with new Timer() run non-daemon threads, so the process is ended
            // explicitly instead of by disposing the window.
            System.exit( 0 );
        }
    }

    /**
     * Minimizes the Jframe to the taskbars
     *
     * @param e
     */

    void jMenuItemMinimize_actionPerformed( ActionEvent e )
    {
        setState( java.awt.Frame.ICONIFIED );
    }

    /**
     * Shuts down the application
     *
     * @param e
     */

    void jButtonShutDown_actionPerformed( ActionEvent e )
    {
        Disposal();
    }

    /**
     * Opens up the Dialog that has advanced Backup Options
     *
     * @param e
     */
    void jButtonBakAdv_actionPerformed( ActionEvent e )
    {
        // Reuses the single dialog. When it is already visible the click does nothing; otherwise
        // its loadData is called again.
        if( dialogAdv != null )
        {
            if( ! dialogAdv.isVisible() )
            {
                dialogAdv.loadData();
            }
        }
        else
        {
            dialogAdv = new DialogBackupAdv();
            dialogAdv.loadData();
        }
    }

    /**
     * Validates and saves the settings, then minimizes the JFrame without closing the Application.
     *
     * @param e
     */
    void jButtonMinimize_actionPerformed( ActionEvent e )
    {
        // The visibleTimer task also calls this, with a null event. When validation fails, the
        // error dialog is shown and the frame stays open; otherwise the settings are saved before
        // iconifying.
        String err = checkFields();
        if( ! err.equals( "" ) )
        {
            DialogOk confirmation = new DialogOk( RuntimeVars.frameSigMain, RuntimeVars.getNativeLangString( "CC" ) + " - " + RuntimeVars.getNativeLangString( "Database_Settings" ), RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString( "The_Following_errors" ) + RuntimeVars.breakTag + err + RuntimeVars.endHtmlTag, true );
            confirmation.setVisible( true );
            return;
        }
        saveData();
        setState( java.awt.Frame.ICONIFIED );
    }

    /**
     * Records the Event when the User takes any action on the Frame.
     *
     * @param e
     */
    void this_mouseMoved( MouseEvent e )
    {
        // The only effect is to mark activity for the minimize timer; no other state changes.
        userAction = true;

    }

    /**
     * Records the Event when the User presses any key on the Frame.
     *
     * @param e
     */
    void this_keyPressed( KeyEvent e )
    {
        userAction = true;
    }

    void jTextFieldDBServer_keyReleased( KeyEvent e )
    {
        // These key handlers only mark a change; saveData recomputes the flag from the field
        // contents anyway.
        changedDatabase = true;
    }

    void jTextFieldDBPort_keyReleased( KeyEvent e )
    {
        changedDatabase = true;
    }

    void jTextFieldDBName_keyReleased( KeyEvent e )
    {
        // Only a released key whose character is upper case triggers lowering, and then the whole
        // name is lowered. Typing "A" after "ii" gives "iia". Text pasted without such a key
        // release keeps its case.
        char c = e.getKeyChar();
        if( Character.isUpperCase( c ) )
        {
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

    /**
     * Validates the Values and saves them.
     *
     * @param e
     */
    public void jButtonApply_actionPerformed( ActionEvent e )
    {
        // Same validation as Minimize, but after saving the frame stays open and keeps its state.
        String err = checkFields();
        if( ! err.equals( "" ) )
        {
            DialogOk confirmation = new DialogOk( RuntimeVars.frameSigMain, RuntimeVars.getNativeLangString( "ModuleName_Sig" ) + " - " + RuntimeVars.getNativeLangString( "Errors" ), RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString( "The_Following_errors" ) + RuntimeVars.breakTag + err + RuntimeVars.endHtmlTag, true );
            confirmation.setVisible( true );
            return;
        }
        saveData();
    }

    /**
     * The progress dialog of the current database test. Each test creates a new one, and the
     * worker thread disposes it when done.
     */
    DialogProgressBar pb = null;

    /**
     * Starts the Thread that tests the connection to database when the Database Test Button is clicked.
     *
     * @param e
     */

    public void jButtonDBTest_actionPerformed( ActionEvent e )
    {
        // The fields are written to the properties and saved before the test, without calling
        // checkFields, so invalid values are stored as entered.
        GlobalOptions.GlobalProp.setProperty( "DatabaseType", (String) jComboBoxDBType.getSelectedItem() );
        GlobalOptions.GlobalProp.setProperty( "DatabaseIP", jTextFieldDBServer.getText().trim() );
        GlobalOptions.GlobalProp.setProperty( "DatabasePort", jTextFieldDBPort.getText().trim() );
        GlobalOptions.GlobalProp.setProperty( "DatabaseName", jTextFieldDBName.getText().trim() );
        GlobalOptions.GlobalProp.setProperty( "DatabaseUsername", jTextFieldDBUsername.getText().trim() );
        GlobalOptions.GlobalProp.setProperty( "DatabasePassword", new String( jPasswordDB.getPassword() ).trim() );
        GlobalOptions.GlobalProp.setProperty( "DatabaseDriver", DatabaseDefaults.getClass( GlobalOptions.GlobalProp.getProperty( "DatabaseType" ) ) );
        GlobalOptions.GlobalProp.setProperty( "DatabaseURL", DatabaseDefaults.getURL( GlobalOptions.GlobalProp.getProperty( "DatabaseType" ), GlobalOptions.GlobalProp.getProperty( "DatabaseIP" ), GlobalOptions.GlobalProp.getProperty( "DatabasePort" ), GlobalOptions.GlobalProp.getProperty( "DatabaseName" ) ) );
        GlobalOptions.saveProperties();

        GlobalOptions.GlobalLog.info( "ConnectDatabaseURL : " + GlobalOptions.GlobalProp.getProperty( "DatabaseURL" ) );

        // A non-modal progress dialog with an indeterminate bar; the worker thread shows it, so
        // this handler returns at once.
        pb = new DialogProgressBar( this, "", false, false, false );
        pb.setMessages( RuntimeVars.getNativeLangString( "Title_Signature_Updater" ) + " - " + RuntimeVars.getNativeLangString( "check_database_title" ), RuntimeVars.getNativeLangString( "check_database_msg" ) );
        pb.setSize( 400, 120 );
        pb.jProgressBar1.setIndeterminate( true );

        try
        {
            Thread thr = new Thread( new Runnable()
            {
                public void run()
                {
                    RuntimeVars.setBusyCursor();
                    pb.setVisible( true );
                    // A failed test connection ends here instead of going to the reconnect
                    // handling.
                    RuntimeVars.performingTestDBConnection = true;
                    // On a failed check the settings are rewritten and saved with a freshly built
                    // URL. On success the message turns to table creation. Either way a full
                    // connect is attempted next.
                    boolean flag = RuntimeVars.checkDatabase();
                    if( ! flag )
                    {
                        String DBType = (String) jComboBoxDBType.getSelectedItem();
                        String host = jTextFieldDBServer.getText().trim();
                        String port = jTextFieldDBPort.getText().trim();
                        String DBName = jTextFieldDBName.getText().trim();
                        String DBURL = DatabaseDefaults.getURL( DBType, host, port, DBName );

                        GlobalOptions.GlobalProp.setProperty( "DatabaseType", DBType );
                        GlobalOptions.GlobalProp.setProperty( "DatabaseIP", host );
                        GlobalOptions.GlobalProp.setProperty( "DatabasePort", port );
                        GlobalOptions.GlobalProp.setProperty( "DatabaseName", DBName );
                        GlobalOptions.GlobalProp.setProperty( "DatabaseURL", DBURL );
                        GlobalOptions.GlobalLog.info( "DBURL = " + DBURL );
                        GlobalOptions.saveProperties();
                    }
                    else
                    {
                        pb.setMessages( RuntimeVars.getNativeLangString( "Title_Signature_Updater" ) + " - " + RuntimeVars.getNativeLangString( "create_table_title" ), RuntimeVars.getNativeLangString( "create_table_conf_msg" ) );

                    }

                    // A successful connect refills the fields from the stored properties. The type
                    // is selected first, so defaults written by the type listener are then
                    // replaced by the stored values.
                    if( RuntimeVars.connectToDatabase() )
                    {
                        pb.dispose();
                        // reload the stored settings into the fields
                        jComboBoxDBType.setSelectedItem( GlobalOptions.GlobalProp.getProperty( "DatabaseType", "pgSQL" ) );
                        jTextFieldDBServer.setText( GlobalOptions.GlobalProp.getProperty( "DatabaseIP", "127.0.0.1" ) );
                        jTextFieldDBPort.setText( GlobalOptions.GlobalProp.getProperty( "DatabasePort", "5432" ) );
                        jTextFieldDBName.setText( GlobalOptions.GlobalProp.getProperty( "DatabaseName", "postgres" ) );
                        jTextFieldDBUsername.setText( GlobalOptions.GlobalProp.getProperty( "DatabaseUsername", "postgres" ) );
                        jPasswordDB.setText( GlobalOptions.GlobalProp.getProperty( "DatabasePassword", "" ) );
                        jLabelTestDBConn.setText( RuntimeVars.getNativeLangString( " jLabelTestDBConn_Text" ) );
                        // Only with a live connection manager does the test mark DatabaseTest,
                        // store the version, start the table refresh, and start the schedule when
                        // automatic update is on. The boot detail is added once, and then only
                        // when configUpTime is set.
                        if( DbGlobal.cm != null )
                        {
                            jLabelDatabaseCStatus.setText( RuntimeVars.getNativeLangString( "jLabelDatabaseCStatus_Text" ) );
                            GlobalOptions.GlobalProp.setProperty( "DatabaseTest", "yes" );

                            RuntimeVars.frameSigMain.SaveVersion();
                            GlobalOptions.saveProperties();

                            ScheduleLoadSensorListData();
                            if( GlobalOptions.GlobalProp.getProperty( "intoto.autoUpdate", "true" ).compareToIgnoreCase( "true" ) == 0 )
                            {
                                UpdateSignatureSchedule();
                            }

                            try
                            {
                                if( RuntimeVars.configFirstTime )
                                {
                                    if( RuntimeVars.configUpTime != null )
                                    {
                                        RuntimeVars.frameSigMain.auditLogs.addNewBootDetail( "Configuration Controller", RuntimeVars.Version, RuntimeVars.configUpTime, RuntimeVars.configUpTime );
                                        RuntimeVars.configFirstTime = false;
                                    }
                                    else
                                    {
                                        System.out.println( "...." );

                                    }
                                }
                            }
                            catch( Exception ex )
                            {
                                ex.printStackTrace();
                            }
                            // This path clears the test flag, closes the dialog and restores the
                            // cursor before returning early; the other paths clear the flag after
                            // the if block.
                            RuntimeVars.performingTestDBConnection = false;
                            pb.dispose();
                            RuntimeVars.setDefaultCursor();
                            return;
                        }
                        else
                        {
                            jLabelDatabaseCStatus.setText( RuntimeVars.getNativeLangString( "jLabelDatabaseCStatus_Text1" ) );
                            RuntimeVars.setDefaultCursor();
                        }
                    }
                    else
                    {
                        jLabelTestDBConn.setText( RuntimeVars.getNativeLangString( " jLabelTestDBConn_Text1" ) );
                        pb.dispose();
                        RuntimeVars.setDefaultCursor();
                    }
                    RuntimeVars.performingTestDBConnection = false;
                }
            } );
            thr.start();

        }
        catch( Exception ex )
        {
            // Covers only building and starting the thread; exceptions inside run are not caught
            // here.
            pb.dispose();
            ex.printStackTrace();
        }
    }

    /**
     * Starts the Update Operation
     *
     * @param e
     */

    void jButtonBakUPNow_actionPerformed( ActionEvent e )
    {
        // The licence check applies only when RuntimeVars.withLic is set. The failure text is
        // stored in intoto.autoUpdateTime and shown, but not saved here. The modal dialog is
        // skipped when the scheduled task made the call.
        if( RuntimeVars.withLic && ! UpdateRules.GetLicenseStatus() )
        {
            if( ! autoUpdateStart )
                new DialogOk( RuntimeVars.frameSigMain, RuntimeVars.getNativeLangString( "UpdateRules_No_License_Title" ), RuntimeVars.getNativeLangString( "UpdateRules_No_License_Msg" ), true ).setVisible( true );

            GlobalOptions.GlobalProp.setProperty( "intoto.autoUpdateTime", "Failed! " + RuntimeVars.getNativeLangString( "UpdateRules_No_License_Msg" ) );
            jLabelBackupTime.setText( GlobalOptions.GlobalProp.getProperty( "intoto.autoUpdateTime", "Never" ) );
            jLabelBackupTime.updateUI();
            return;
        }

        // The text is compared with "Stop" ignoring case. A match sets UpdateRules.interrupted and
        // restores the button and progress bar instead of starting another update.
        if( jButtonBakUPNow.getText().equalsIgnoreCase( "Stop" ) )
        {
            UpdateRules.interrupted = true;
            jProgressBar1.setString( RuntimeVars.getNativeLangString( " jProgressBar1_String" ) );
            jProgressBar1.setIndeterminate( false );
            jButtonBakUPNow.setText( RuntimeVars.getNativeLangString( "CC_Update_Now" ) );
            jButtonBakUPNow.setEnabled( true );
            jButtonBakUPNow.setMnemonic( RuntimeVars.getNativeLangString( "single_char_30" ).charAt( 0 ) );
            jButtonBakUPNow.setToolTipText( RuntimeVars.getNativeLangString( " jButtonUpdate_ToolTipText" ) );
            return;
        }

        Thread th = new Thread( new Runnable()
        {
            public void run()
            {
                // While the worker runs, updateStart blocks scheduled runs and the from-file
                // button stays disabled. Both flags are cleared before the sensor sync, which runs
                // only when startUpdate returned true.
                updateStart = true;
                jButtonUpdateLocally.setEnabled( false );

                boolean updateReqFlag = false;
                if( UpdateRules.startUpdate( jProgressBar1, jTextPane1, jButtonBakUPNow, false ) )
                {
                    updateReqFlag = true;
                }

                jButtonUpdateLocally.setEnabled( true );
                jButtonBakUPNow.setText( RuntimeVars.getNativeLangString( "CC_Update_Now" ) );
                jButtonBakUPNow.setEnabled( true );
                updateStart = false;
                autoUpdateStart = false;

                if( updateReqFlag )
                {
                    UpdateRules.PerformSyncSensors( jProgressBar1 );
                }

            }
        } );
        th.start();
        // The time is recorded right after the worker starts, so the previous-update time marks
        // the start. It is saved and sent to the audit log even if the update later fails.
        Date rightNow = new Date();
        String forDate = GlobalOptions.easyDateFormat( GlobalOptions.GlobalProp.getProperty( "intoto.dateFormat", "MM/dd/yyyy hh:mm:ss a" ), rightNow );
        GlobalOptions.GlobalProp.setProperty( "intoto.UpdateTime", forDate );
        GlobalOptions.GlobalProp.setProperty( "intoto.autoUpdateTime", forDate );
        jLabelBackupTime.setText( forDate );
        GlobalOptions.saveProperties();
        RuntimeVars.frameSigMain.auditLogs.updateSigPrvUpdateTime( forDate );

    }

    /**
     * Does nothing when the window is restored.
     *
     * @param e
     */
    void this_windowDeiconified( WindowEvent e )
    {

    }

    /**
     * Resets the dropped logs count to 0.
     *
     * @param e
     */

    void jButtonReset_actionPerformed( ActionEvent e )
    {
        // Resets the static counter, its label and the stored count; the property is written to
        // disk only by a later saveProperties.
        dropCount = 0;
        jLabelDropCount.setText( "0" );
        GlobalOptions.GlobalProp.setProperty( "intoto.DroppedLogsCnt", "0" );
    }

    /**
     * If the field loses focus, the entered value is validated. If the entered value is greater than 5000 an error message is shown.
     *
     * @param e
     */

    void jTextFieldLogQueueLength_focusLost( FocusEvent e )
    {
        try
        {
            // "6000" shows the error dialog but the text is left as typed. Non-numeric text such
            // as "abc" throws NumberFormatException, which is only printed.
            if( Integer.parseInt( jTextFieldLogQueueLength.getText() ) > 5000 )
            {
                new DialogOk( RuntimeVars.frameSigMain, RuntimeVars.getNativeLangString( "DialogOk_QueueLen_TitleErr" ), RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString( "DialogOk_QueueLen_MesgErr" ) + RuntimeVars.endHtmlTag, true ).setVisible( true );
            }

        }
        catch( Exception exe )
        {
            exe.printStackTrace();
        }
    }

    /**
     * Fills in the default settings for the Database type chosen by the user.
     *
     * @param e
     */

    void jComboBoxDBType_actionPerformed( ActionEvent e )
    {
        if( jComboBoxDBType != null )
        {
            // Selecting "mySQL" or "pgSQL" overwrites port, name and user with that type's
            // defaults and clears the password. Any other item leaves the fields as they are.
            if( jComboBoxDBType.getSelectedItem().equals( "mySQL" ) )
            {
                jTextFieldDBPort.setText( "3306" );
                jTextFieldDBName.setText( "iips" );
                jTextFieldDBUsername.setText( "root" );
                jPasswordDB.setText( "" );
            }
            else
                if( jComboBoxDBType.getSelectedItem().equals( "pgSQL" ) )
                {
                    jTextFieldDBPort.setText( "5432" );
                    jTextFieldDBName.setText( "postgres" );
                    jTextFieldDBUsername.setText( "postgres" );
                    jPasswordDB.setText( "" );
                }
        }
    }

    /**
     * Perform Update from file.
     *
     * @param e
     */

    void jButtonUpdateLocally_actionPerformed( ActionEvent e )
    {
        // Unlike Update Now, the no-license dialog always appears here, since no scheduled path
        // calls this handler.
        if( RuntimeVars.withLic && ! UpdateRules.GetLicenseStatus() )
        {
            new DialogOk( RuntimeVars.frameSigMain, RuntimeVars.getNativeLangString( "UpdateRules_No_License_Title" ), RuntimeVars.getNativeLangString( "UpdateRules_No_License_Msg" ), true ).setVisible( true );

            return;
        }

        // A second click while the button reads "Stop" interrupts the update and also re-enables
        // Update Now, which the worker had disabled.
        if( jButtonUpdateLocally.getText().equalsIgnoreCase( "Stop" ) )
        {
            UpdateRules.interrupted = true;
            jProgressBar1.setString( RuntimeVars.getNativeLangString( " jProgressBar1_String" ) );
            jProgressBar1.setIndeterminate( false );
            jButtonUpdateLocally.setText( RuntimeVars.getNativeLangString( "PanelUpdate_jButtonUpdateLocally_Text" ) );
            jButtonUpdateLocally.setEnabled( true );
            jButtonBakUPNow.setEnabled( true );
            jButtonUpdateLocally.setMnemonic( RuntimeVars.getNativeLangString( "PanelUpdate_jButtonUpdateLocally_Mnemonic" ).charAt( 0 ) );
            jButtonUpdateLocally.setToolTipText( RuntimeVars.getNativeLangString( "PanelUpdate_jButtonUpdateLocally_ToolTipText" ) );
            return;
        }

        Thread th = new Thread( new Runnable()
        {
            public void run()
            {
                // Update Now stays disabled and updateStart stays set until startUpdate returns,
                // so no server update or scheduled update overlaps this one.
                jButtonBakUPNow.setEnabled( false );
                updateStart = true;

                boolean updateReqFlag = false;
                if( UpdateRules.startUpdate( jProgressBar1, jTextPane1, jButtonUpdateLocally, true ) )
                {
                    updateReqFlag = true;
                }

                updateStart = false;
                jButtonBakUPNow.setEnabled( true );

                jButtonUpdateLocally.setText( RuntimeVars.getNativeLangString( "PanelUpdate_jButtonUpdateLocally_Text" ) );
                jButtonUpdateLocally.setEnabled( true );
                jButtonUpdateLocally.setMnemonic( RuntimeVars.getNativeLangString( "PanelUpdate_jButtonUpdateLocally_Mnemonic" ).charAt( 0 ) );
                jButtonUpdateLocally.setToolTipText( RuntimeVars.getNativeLangString( "PanelUpdate_jButtonUpdateLocally_ToolTipText" ) );

                // Only intoto.UpdateTime is recorded, after the update ends. intoto.autoUpdateTime
                // and its label belong to server updates and are left alone.
                Date rightNow = new Date();
                String forDate = GlobalOptions.easyDateFormat( GlobalOptions.GlobalProp.getProperty( "intoto.dateFormat", "MM/dd/yyyy hh:mm:ss a" ), rightNow );
                GlobalOptions.GlobalProp.setProperty( "intoto.UpdateTime", forDate );
                GlobalOptions.saveProperties();
                if( updateReqFlag )
                {
                    UpdateRules.PerformSyncSensors( jProgressBar1 );
                }

            }
        } );
        th.start();
    }

    /**
     * Checks whether the users changes are to be retained or overriden.
     *
     * @param e
     */

    void jCheckBoxKeepUserModifications_actionPerformed( ActionEvent e )
    {
        // The property is written only when the box is toggled and is saved with the next Apply.
        if( jCheckBoxKeepUserModifications.isSelected() )
        {
            // loadData reads the same key back, with "true" as its default.
            GlobalOptions.GlobalProp.setProperty( "intoto.autoUpdateKeepUserModifications", "true" );
        }
        else
        {
            GlobalOptions.GlobalProp.setProperty( "intoto.autoUpdateKeepUserModifications", "false" );
        }
    }

    Border border9;
    /**
     * Field initializers run before the constructor body, so this listener exists when jbInit adds
     * it, even though it is declared further down.
     */
    WindowListener evtWindowListener = new WindowAdapter()
    {
        public void windowClosing( WindowEvent evtWindow )
        {
            Disposal();
        }
    };
    public JLabel jLabelNextBackup = new JLabel();
    public JLabel jLabelRuleVersion = new JLabel();
    JLabel jLabelAutoNextBackup = new JLabel();
    XYLayout xYLayout2 = new XYLayout();
    JPanel jPanelBackupConfig = new JPanel();
    JLabel jLabel7 = new JLabel();
    JPanel jPanel5 = new JPanel();
    FlowLayout flowLayout2 = new FlowLayout();
    XYLayout xYLayout4 = new XYLayout();
    JLabel jLabelProductLogo = new JLabel();
    BorderLayout borderLayout1 = new BorderLayout();
    JLabel jLabelQueueL = new JLabel();
    JTextField jTextFieldLogQueueLength = new JTextField();
    JLabel jLabelDropped = new JLabel();
    JButton jButtonReset = new JButton();
    /**
     * Static so that incrementDropCount can reach it; every frame therefore shares this one label.
     */
    static JLabel jLabelDropCount = new JLabel();
    JPanel jPanel1 = new JPanel();
    Border border10 = BorderFactory.createEmptyBorder();
    Border border11 = BorderFactory.createLineBorder( Color.black, 1 );
    Border border12 = new TitledBorder( border11, RuntimeVars.getNativeLangString( "General" ) );
    public JTabbedPane jTabbedPane1 = new JTabbedPane();
    JPanel jPanelStatus = new JPanel();
    JPanel jPanelBackups = new JPanel();
    JPanel jPanel6 = new JPanel();
    JPanel jPanelSensorStatus = new JPanel();
    // Grid Layout: Total 3 Row, 1 Column
    GridLayout gridLayout1 = new GridLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    FlowLayout flowLayout3 = new FlowLayout();
    XYLayout xYLayout5 = new XYLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    /**
     * One model serves the table, the column setup in jbInit and the row rebuilds in
     * LoadSensorListData.
     */
    GTableModel model = new GTableModel();
    FTable jTableList = new FTable( model );
    JTextPane jTextPane1 = new JTextPane();
    Border border7;
    TitledBorder titledBorder3;
    Border border13;
    Border border14;
    TitledBorder titledBorder5;
    CommandButton jButtonBakUPNow = new CommandButton();
    JPanel jPanelUpdateSignatureServer = new JPanel();
    JCheckBox jCheckBoxAutoBackup = new JCheckBox();
    CommandButton jButtonBakAdv = new CommandButton();
    XYLayout xYLayout6 = new XYLayout();
    JPanel jPanelUpdateFromFile = new JPanel();
    XYLayout xYLayout7 = new XYLayout();
    CommandButton jButtonUpdateLocally = new CommandButton();
    JProgressBar jProgressBar1 = new JProgressBar();
    XYLayout xYLayout9 = new XYLayout();
    JCheckBox jCheckBoxKeepUserModifications = new JCheckBox();
    Border border15;
    Border border16;
    /**
     * LoadSensorListData replaces this value with the rule version read from the sensors; the
     * initial value stays only if no sensor is listed.
     */
    String RuleVersionInDB = "RLX.10.2.1.0";
    JLabel jLabelBackupTime = new JLabel();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    JLabel jLabel5 = new JLabel();
    /**
     * Holds the signature server URL, despite the field's name; checkFields rejects it when empty.
     */
    JTextField jTextFieldDBUsername1 = new JTextField();

    JLabel jLabelServer5 = new JLabel();

    /**
     * One audit logger per frame, reached through RuntimeVars.frameSigMain by saveData, the
     * scheduling code, the update handlers and Disposal.
     */
    public AuditLogs auditLogs = new AuditLogs();
}
