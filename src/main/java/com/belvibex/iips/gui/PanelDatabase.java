/*
 * A Swing settings panel for editing the database connection: type, server address, port, user,
 * password and database name. loadData fills the widgets from GlobalOptions.GlobalProp. It colours
 * the status labels and enables the main-frame buttons according to whether DbGlobal.cm is set,
 * and then reloads the list of database names through the Refresh handler. The test button runs
 * the Apply handler, which validates the entries with checkFields and the name rules. saveData
 * then writes the new values into GlobalProp, closes the current connection and reconnects on a
 * worker thread, writing the earlier stored values back when the attempt fails.
 * RuntimeVars.performingTestDBConnection keeps two attempts from overlapping, and the small
 * adapter classes at the end forward Swing events to the package-private handlers.
 */
package com.belvibex.iips.gui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.gui.dialog.DialogProgressBar;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.iips.db.DatabaseDefaults;
import com.belvibex.iips.db.DbGlobal;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.utility.GlobalOptions;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Builds its widgets in jbInit, which ends with loadData, so a new panel already shows the stored
 * configuration; the six String fields further down hold a snapshot of the earlier settings for
 * saveData's worker thread.
 */
public class PanelDatabase extends JPanel
{
    /**
     * A new dialog is created on every saveData call, and the worker thread disposes it on each of
     * its outcomes.
     */
    public DialogProgressBar pb = null;

    JPanel jPanel1 = new JPanel();
    Border borderTitledGeneral;
    BorderLayout borderLayout1 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    JPanel jPanel2 = new JPanel();
    Border borderEmpty;
    XYLayout xYLayout1 = new XYLayout();
    JLabel jLabelServer = new JLabel();
    JTextField jTextFieldServer = new JTextField();
    CommandButton jButtonApply = new CommandButton();
    CommandButton jButtonCancel = new CommandButton();

    JLabel jLabelPort = new JLabel();
    JTextField jTextFieldPort = new JTextField();
    JLabel jLabelServer1 = new JLabel();
    /**
     * Filled from RuntimeVars.getDBTypes when the field is initialised, before jbInit runs; its
     * action handler resets the other fields to per-type defaults.
     */
    JComboBox jComboBoxDBType = new JComboBox(RuntimeVars.getDBTypes());
    JLabel jLabelServer2 = new JLabel();
    ArrayList dbList = new ArrayList();
    /**
     * Editable combo whose selected item is the database name that gets validated, saved and
     * compared; the Refresh handler replaces its items with names read from the server.
     */
    JComboBox jComboBoxDBName = new JComboBox();
    JTextField jTextFieldDBName = new JTextField();
    CommandButton jButtonRefresh = new CommandButton();
    JLabel jLabelServer3 = new JLabel();
    JTextField jTextFieldUsername = new JTextField();
    /**
     * Only the pgSQL branch of loadData writes to this field.
     */
    JTextField jTextFieldSensorName = new JTextField();

    JPasswordField jPasswordDB = new JPasswordField();
    JLabel jLabelServer4 = new JLabel();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel3 = new JPanel();
    FlowLayout flowLayout1 = new FlowLayout();
    CommandButton jButtonOk = new CommandButton();
    JLabel jLabelTestDBConn = new JLabel();
    JLabel jLabel2 = new JLabel();

    JButton jButtonDBTest = new JButton();

    JLabel jLabelDatabaseCStatus = new JLabel();

    /**
     * The six fields from here are first filled with the on-screen values by
     * getDBConfigurationStatus, then overwritten in saveData with the values stored before the
     * change, so a failed connection can put those back.
     */
    String databaseType = "";
    String ipAddress = "";
    String port = "";
    String databaseName = "";
    String userName = "";
    String password = "";
    /**
     * Set by saveData from getDBConfigurationStatus; true when any on-screen value differs from
     * the stored one.
     */
    boolean dbChanged = false;


    /**
     * Any exception thrown while building the widgets is printed and swallowed, so the panel can
     * end up only partly built.
     */
    public PanelDatabase() {
        try {
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the stored values into the widgets using defaults for the active database kind, then
     * sets labels, button states and the name list; if neither isMySQL nor isPgSQL holds, the
     * fields keep their current text.
     */
    public void loadData()
    {
        if(DatabaseAccess.isMySQL())
        {
            // Selecting the type fires the type combo's action handler, which overwrites port,
            // name, user and password with defaults; that is why the type is set first and the
            // stored values are loaded after it.
            jComboBoxDBType.setSelectedItem(GlobalOptions.GlobalProp.getProperty("DatabaseType",  "mySQL" ));
            // The literal after each key is used only when the key is absent from GlobalProp.
            jTextFieldServer.setText(GlobalOptions.GlobalProp.getProperty("DatabaseIP",  "127.0.0.1" ));
            jTextFieldPort.setText(GlobalOptions.GlobalProp.getProperty("DatabasePort",  "3306" ));
            jTextFieldDBName.setText(GlobalOptions.GlobalProp.getProperty("DatabaseName",  "iips" ));
            jComboBoxDBName.setSelectedItem(GlobalOptions.GlobalProp.getProperty("DatabaseName",  "iips" ));
            jTextFieldUsername.setText(GlobalOptions.GlobalProp.getProperty("DatabaseUsername",  "dbuser" ));
            jPasswordDB.setText(GlobalOptions.GlobalProp.getProperty("DatabasePassword", "PASSWORD_PLACEHOLDER" ));
        }
        else if(DatabaseAccess.isPgSQL())
        {
            jComboBoxDBType.setSelectedItem(GlobalOptions.GlobalProp.getProperty("DatabaseType",  "pgSQL" ));
            jTextFieldServer.setText(GlobalOptions.GlobalProp.getProperty("DatabaseIP",  "127.0.0.1" ));
            jTextFieldPort.setText(GlobalOptions.GlobalProp.getProperty("DatabasePort",  "5432" ));
            // Unlike the mySQL branch, this branch leaves jTextFieldDBName as it was and sets only
            // the combo.
            jComboBoxDBName.setSelectedItem(GlobalOptions.GlobalProp.getProperty("DatabaseName",  "igwlog_2" ));
            jTextFieldUsername.setText(GlobalOptions.GlobalProp.getProperty("DatabaseUsername",  "dbuser" ));
            jPasswordDB.setText(GlobalOptions.GlobalProp.getProperty("DatabasePassword", "PASSWORD_PLACEHOLDER" ));
            jTextFieldSensorName.setText(GlobalOptions.GlobalProp.getProperty("SensorName", jTextFieldServer.getText() ));
        }

        // A non-null shared connection counts as connected: black status text and enabled
        // navigation.
        if(DbGlobal.cm != null)
        {
            jLabelTestDBConn.setForeground(Color.BLACK);
            // The keys are passed exactly as written, leading space included, and the same
            // spellings appear in saveData and the Apply handler.
            jLabelTestDBConn.setText(RuntimeVars.getNativeLangString(" jLabelTestDBConn_Text"));
            jLabelDatabaseCStatus.setForeground(Color.BLACK);
            jLabelDatabaseCStatus.setText(RuntimeVars.getNativeLangString("jLabelDatabaseCStatus_Text"));
            // This also re-enables the Refresh button, which any key press in the credential
            // fields disables.
            enabledDBConnection(true);
        }
        else
        {
            jLabelTestDBConn.setForeground(Color.RED);
            jLabelTestDBConn.setText(RuntimeVars.getNativeLangString(" jLabelTestDBConn_Text1"));
            jLabelDatabaseCStatus.setForeground(Color.RED);
            jLabelDatabaseCStatus.setText(RuntimeVars.getNativeLangString("jLabelDatabaseCStatus_Text1"));
            enabledDBConnection(false);
        }

        // Outside enterprise mode the type cannot be changed here; jbInit also disables and hides
        // this combo.
        if(!RuntimeVars.enterpriseMode )
        {
            jComboBoxDBType.setEnabled(false);
        }

        // Called with a null event, which the handler never reads, so the name list is re-queried
        // on every load.
        jButtonRefresh_actionPerformed(null);

    }

    /**
     * Switches the Refresh button and, when a main frame exists, its seven navigation buttons
     * together, so a failed connection greys out every section including this one.
     */
    public void enabledDBConnection(boolean flag)
    {
        jButtonRefresh.setEnabled(flag);

        // frameMain can be null, for example when loadData runs from the constructor with no main
        // frame set, and in that case only the Refresh button changes.
        if(RuntimeVars.frameMain!= null)
        {
            RuntimeVars.frameMain.jButtonMonitoring.setEnabled(flag);
            RuntimeVars.frameMain.jButtonAlerts.setEnabled(flag);
            RuntimeVars.frameMain.jButtonLogging.setEnabled(flag);
            RuntimeVars.frameMain.jButtonAdmin.setEnabled(flag);
            RuntimeVars.frameMain.jButtonDatabase.setEnabled(flag);
            RuntimeVars.frameMain.jButtonSMTP.setEnabled(flag);
            RuntimeVars.frameMain.jButtonGeneral.setEnabled(flag);
        }


    }


    /**
     * Returns every problem as a localized list item, each starting with RuntimeVars.startLiTag;
     * an empty string means all checks passed, and callers test for exactly that.
     */
    public String checkFields()
    {
        String str = "";
        String sToken = "";

        // The user name is required only when the type is mysql, compared after trimming and
        // ignoring case; for pgSQL an empty user name passes this check.
        if(((String)jComboBoxDBType.getSelectedItem()).trim().equalsIgnoreCase("mysql"))
        {
             if(jTextFieldUsername.getText().trim().length() < 1)
             {
                 str += " "+RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("User_Name_must_be1");
             }
        }
        // An empty list (the Refresh handler clears it when the user owns no database) adds the
        // name message, and an empty selection adds it again, so the same text can appear twice.
        if(jComboBoxDBName.getItemCount() <= 0)
        {
            str += " "+RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Database_Name_must_be1");
        }
        if(jComboBoxDBName.getSelectedItem() == null || jComboBoxDBName.getSelectedItem().toString().trim().length() < 1)
        {
            str += " "+RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Database_Name_must_be1");
        }

        try
        {
            // The port text is not trimmed, so " 3306" throws NumberFormatException and gets the
            // invalid-port message. "0" and "70000" parse but fail the 1 to 65535 range.
            int tmp=Integer.parseInt(jTextFieldPort.getText());
            if (tmp < 1 || tmp > 65535)
            {
                str += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_port_shall_be");
            }
        }
        catch (NumberFormatException exe) {
            str += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_port_please1");
        }

        try {
            // Dotted IPv4 check. StringTokenizer skips empty tokens, so "1..2.3.4" still yields
            // four tokens and "1.2.3.4." yields four; the later startsWith, endsWith and ".."
            // tests catch those forms.
            StringTokenizer st=new StringTokenizer(jTextFieldServer.getText().trim(),".");

            int idx = 0;
            boolean inIP = false;
            while(st.hasMoreTokens())
            {
               sToken=st.nextToken();
               idx++;

                int tmp=Integer.parseInt(sToken);
                if (tmp < 0 || tmp > 255)
                {
                    inIP = true;
                    str += " "+RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("The_Server_IP_Address");
                }
            }
            if((idx !=  4 || jTextFieldServer.getText().trim().startsWith(".") || jTextFieldServer.getText().trim().endsWith(".") || jTextFieldServer.getText().trim().indexOf("..") != -1) && !inIP)
            {
                str += " "+RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("The_Server_IP_Address");
            }
        }
        catch (Exception exe) {
            // Reached for any non-numeric token; "localhost" throws from parseInt on its first
            // token and adds a single message.
            str += " "+RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("The_Server_IP_Address");
        }

        return str;
    }

    /**
     * Stores the on-screen values, saves the properties and connects on the calling thread; on
     * success it reloads the widgets from the stored values and returns true. On failure the new
     * values stay stored.
     */
    protected boolean saveDataOld()
    {
        GlobalOptions.GlobalProp.setProperty("DatabaseType", (String)jComboBoxDBType.getSelectedItem());
        GlobalOptions.GlobalProp.setProperty("DatabaseIP", jTextFieldServer.getText().trim());
        GlobalOptions.GlobalProp.setProperty("DatabasePort", jTextFieldPort.getText().trim());
        GlobalOptions.GlobalProp.setProperty("DatabaseName",  jComboBoxDBName.getSelectedItem().toString().trim() );
        GlobalOptions.GlobalProp.setProperty("DatabaseUsername", jTextFieldUsername.getText().trim());
        GlobalOptions.GlobalProp.setProperty("DatabasePassword",  new String(jPasswordDB.getPassword()).trim() );

        // The driver class comes from the type stored on the line before it, so the type must be
        // written first.
        GlobalOptions.GlobalProp.setProperty("DatabaseDriver",
              DatabaseDefaults.getClass( GlobalOptions.GlobalProp.getProperty("DatabaseType") ));

        // The URL is built from the four values just stored, so URL, host, port and name stay
        // consistent in GlobalProp.
        GlobalOptions.GlobalProp.setProperty("DatabaseURL",
          DatabaseDefaults.getURL( GlobalOptions.GlobalProp.getProperty("DatabaseType"), GlobalOptions.GlobalProp.getProperty("DatabaseIP"),
                   GlobalOptions.GlobalProp.getProperty("DatabasePort"), GlobalOptions.GlobalProp.getProperty("DatabaseName")  ));


          // Persists the new values before connecting, so they are kept whatever the connection
          // result.
          GlobalOptions.saveProperties();

          if( RuntimeVars.connectToDatabase())
          {
            jComboBoxDBType.setSelectedItem(GlobalOptions.GlobalProp.getProperty("DatabaseType",  "pgSQL" ));
            jTextFieldServer.setText(GlobalOptions.GlobalProp.getProperty("DatabaseIP",  "127.0.0.1" ));
            jTextFieldPort.setText(GlobalOptions.GlobalProp.getProperty("DatabasePort",  "5432" ));
            jTextFieldDBName.setText(GlobalOptions.GlobalProp.getProperty("DatabaseName",  "igwlog_2" ));
            jComboBoxDBName.setSelectedItem(GlobalOptions.GlobalProp.getProperty("DatabaseName",  "igwlog_2" ));
            jTextFieldUsername.setText(GlobalOptions.GlobalProp.getProperty("DatabaseUsername",  "dbuser" ));
            jPasswordDB.setText(GlobalOptions.GlobalProp.getProperty("DatabasePassword", "PASSWORD_PLACEHOLDER" ));
            return true;
          }
          else
          {
            return false;
          }
    }

    /**
     * Compares the trimmed on-screen values with what GlobalProp holds after
     * GlobalOptions.loadConfiguration, and logs when any differ; as a side effect it overwrites
     * the six snapshot fields.
     */
    public boolean  getDBConfigurationStatus()
    {
        boolean changed=false;
        GlobalOptions.loadConfiguration();
        databaseType = (String)jComboBoxDBType.getSelectedItem();
        ipAddress =  jTextFieldServer.getText().trim();
        port = jTextFieldPort.getText().trim();
        // Overwritten on the next line by the combo's value, so only the combo counts in the
        // comparison.
        databaseName = jTextFieldDBName.getText().trim();
        databaseName =  jComboBoxDBName.getSelectedItem().toString().trim();
        userName = jTextFieldUsername.getText().trim();
        // The on-screen password is compared untrimmed against the trimmed stored one, so "
        // secret" versus a stored "secret" counts as changed.
        password = new String(jPasswordDB.getPassword());

        if( !databaseType.equals( GlobalOptions.GlobalProp.getProperty("DatabaseType",  "pgSQL" ).trim() )      ||
            !ipAddress.equals( GlobalOptions.GlobalProp.getProperty("DatabaseIP",  "127.0.0.1" ).trim() )         ||
            !port.equals( GlobalOptions.GlobalProp.getProperty("DatabasePort",  "5432" ).trim() )                   ||
            !databaseName.equals( GlobalOptions.GlobalProp.getProperty("DatabaseName",  "igwlog_2" ).trim() )       ||
            !userName.equals( GlobalOptions.GlobalProp.getProperty("DatabaseUsername",  "dbuser" ).trim() )      ||
            !password.equals( GlobalOptions.GlobalProp.getProperty("DatabasePassword", "PASSWORD_PLACEHOLDER" ).trim() ))

        {
            GlobalOptions.GlobalLog.info("DB Configurations modified.........." );
            changed = true;
        }
        return changed;
    }


    /**
     * Applies the on-screen settings and tests them on a background thread; it returns as soon as
     * the thread starts, and the outcome shows only through labels, stored properties and the
     * main-frame buttons.
     */
    protected void saveData()
    {
        // A second call while an attempt runs does nothing; the flag set below is cleared by the
        // worker in each branch, or by the catch if the thread fails to start.
        if(RuntimeVars.performingTestDBConnection)
        {
            return;
        }
        RuntimeVars.performingTestDBConnection = true;

        // Must run before the snapshot lines that follow, because it writes the same six fields
        // and they would otherwise lose the earlier stored values.
        dbChanged = getDBConfigurationStatus();

        // Remember the stored settings so they can be restored if the connection fails
        databaseType = GlobalOptions.GlobalProp.getProperty("DatabaseType",  "pgSQL" );
        ipAddress =   GlobalOptions.GlobalProp.getProperty("DatabaseIP",  "127.0.0.1" );
        port = GlobalOptions.GlobalProp.getProperty("DatabasePort",  "5432" );
        databaseName = GlobalOptions.GlobalProp.getProperty("DatabaseName",  "igwlog_2" );
        userName = GlobalOptions.GlobalProp.getProperty("DatabaseUsername",  "dbuser" );
        password = GlobalOptions.GlobalProp.getProperty("DatabasePassword", "PASSWORD_PLACEHOLDER" );

        // Puts the new values into GlobalProp in memory only; they reach storage when the worker
        // calls saveProperties.
        GlobalOptions.GlobalProp.setProperty("DatabaseType", (String)jComboBoxDBType.getSelectedItem());
        GlobalOptions.GlobalProp.setProperty("DatabaseIP", jTextFieldServer.getText().trim());
        GlobalOptions.GlobalProp.setProperty("DatabasePort", jTextFieldPort.getText().trim());
        GlobalOptions.GlobalProp.setProperty("DatabaseName",  jComboBoxDBName.getSelectedItem().toString().trim() );
        GlobalOptions.GlobalProp.setProperty("DatabaseUsername", jTextFieldUsername.getText().trim());
        GlobalOptions.GlobalProp.setProperty("DatabasePassword",  new String(jPasswordDB.getPassword()).trim() );

        // The driver and URL are derived from the values just set, in the same order saveDataOld
        // uses.
        GlobalOptions.GlobalProp.setProperty("DatabaseDriver",
                                             DatabaseDefaults.getClass(GlobalOptions.GlobalProp.getProperty("DatabaseType")));

        GlobalOptions.GlobalProp.setProperty("DatabaseURL",
                                             DatabaseDefaults.getURL( GlobalOptions.GlobalProp.getProperty("DatabaseType"),  GlobalOptions.GlobalProp.getProperty("DatabaseIP"),
                                                                      GlobalOptions.GlobalProp.getProperty("DatabasePort"),  GlobalOptions.GlobalProp.getProperty("DatabaseName")  ));


        try
        {
            // The old connection is closed before reconnecting; a failure to close is printed and
            // the attempt goes on.
            if(DbGlobal.cm != null)
            {
                DbGlobal.cm.close();
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }

        // The dialog is owned by the main frame when one exists, otherwise by a fresh, never-shown
        // JFrame.
        if(RuntimeVars.frameMain != null)
        {
            pb = new DialogProgressBar(RuntimeVars.frameMain,"",false, false, false);
        }
        else
        {
            pb = new DialogProgressBar(new JFrame(),"",false, false, false);
        }

        pb.setMessages(RuntimeVars.productName+" - "+RuntimeVars.getNativeLangString("check_database_title"), RuntimeVars.getNativeLangString("check_database_msg"));
        pb.setSize(400,110);
        // Indeterminate, since connecting gives no progress steps.
        pb.jProgressBar1.setIndeterminate(true);

        try
        {
           // Connecting runs off the event thread; the widgets and labels are updated directly
           // from this worker thread.
           Thread thr = new Thread(new Runnable()
           {
             public void run()
             {
                 RuntimeVars.setBusyCursor();
                 pb.setVisible(true);

                 RuntimeVars.performingTestDBConnection = true;

                 // Cleared so that the DbGlobal.cm check below reflects only this attempt.
                 DbGlobal.cm = null;

                 if(RuntimeVars.connectToDatabase())
                 {
                     // The values are read from the widgets again and the URL rebuilt, then stored
                     // and saved as the accepted settings.
                     String DBType = (String)jComboBoxDBType.getSelectedItem();
                     String host = jTextFieldServer.getText().trim();
                     String port = jTextFieldPort.getText().trim();
                     String DBName = jComboBoxDBName.getSelectedItem().toString().trim();
                     String DBURL = DatabaseDefaults.getURL( DBType,   host ,port , DBName );

                     GlobalOptions.GlobalProp.setProperty("DatabaseType", DBType );
                     GlobalOptions.GlobalProp.setProperty("DatabaseIP", host);
                     GlobalOptions.GlobalProp.setProperty("DatabasePort", port);
                     GlobalOptions.GlobalProp.setProperty("DatabaseName", DBName  );
                     GlobalOptions.GlobalProp.setProperty("DatabaseUsername", jTextFieldUsername.getText().trim());
                     GlobalOptions.GlobalProp.setProperty("DatabasePassword",  new String(jPasswordDB.getPassword()).trim() );

                     GlobalOptions.GlobalProp.setProperty("DatabaseDriver",
                                                          DatabaseDefaults.getClass(GlobalOptions.GlobalProp.getProperty("DatabaseType")));
                     GlobalOptions.GlobalProp.setProperty("DatabaseURL", DBURL);

                     GlobalOptions.GlobalLog.info("DBURL = "+DBURL );


                     // Persists the accepted settings before the widgets are reloaded from them.
                     GlobalOptions.saveProperties();

                     // As in loadData, setting the type fires the defaults handler first, and the
                     // following lines restore the stored values over those defaults.
                     jComboBoxDBType.setSelectedItem(GlobalOptions.GlobalProp.getProperty("DatabaseType",  "pgSQL" ));
                     jTextFieldServer.setText(GlobalOptions.GlobalProp.getProperty("DatabaseIP",  "127.0.0.1" ));
                     jTextFieldPort.setText(GlobalOptions.GlobalProp.getProperty("DatabasePort",  "5432" ));
                     jTextFieldDBName.setText(GlobalOptions.GlobalProp.getProperty("DatabaseName",  "igwlog_2" ));
                     jComboBoxDBName.setSelectedItem(GlobalOptions.GlobalProp.getProperty("DatabaseName",  "igwlog_2" ));
                     jTextFieldUsername.setText(GlobalOptions.GlobalProp.getProperty("DatabaseUsername",  "dbuser" ));
                     jPasswordDB.setText(GlobalOptions.GlobalProp.getProperty("DatabasePassword", "PASSWORD_PLACEHOLDER" ));


                     // connectToDatabase returned true, but only a non-null shared connection is
                     // treated as success; otherwise the else branch restores the earlier
                     // settings.
                     if(DbGlobal.cm != null)
                     {
                         jLabelTestDBConn.setText(RuntimeVars.getNativeLangString( " jLabelTestDBConn_Text" ));
                         jLabelDatabaseCStatus.setText(RuntimeVars.getNativeLangString( "jLabelDatabaseCStatus_Text" ));
                         // Marks the configuration as tested, then writes configuration and
                         // properties.
                         GlobalOptions.GlobalProp.setProperty("DatabaseTest", "yes" );
                         GlobalOptions.writeConfiguration();
                         GlobalOptions.saveProperties();
                         RuntimeVars.tableStatus.updateSensorDetails();

                         pb.dispose();
                         jLabelTestDBConn.setForeground(Color.BLACK);
                         jLabelDatabaseCStatus.setForeground(Color.BLACK);
                         // Reapplies the labels, re-enables the main-frame buttons and reruns the
                         // database-name query against the new connection.
                         loadData();

                         // Copies the accepted settings into RuntimeVars for code that reads them
                         // there.
                         RuntimeVars.DBType = GlobalOptions.GlobalProp.getProperty("DatabaseType",  "pgSQL" );
                         RuntimeVars.DBServerIP = GlobalOptions.GlobalProp.getProperty("DatabaseIP",  "127.0.0.1" );
                         RuntimeVars.DBPort = GlobalOptions.GlobalProp.getProperty("DatabasePort",  "5432" );
                         RuntimeVars.DBName = GlobalOptions.GlobalProp.getProperty("DatabaseName",  "igwlog_2" );
                         RuntimeVars.DBUserName = GlobalOptions.GlobalProp.getProperty("DatabaseUsername",  "dbuser" );
                         RuntimeVars.DBPassword = GlobalOptions.GlobalProp.getProperty("DatabasePassword", "PASSWORD_PLACEHOLDER" );

                         GlobalOptions.saveProperties();


                         RuntimeVars.performingTestDBConnection = false;

                         pb.dispose();

                         RuntimeVars.setDefaultCursor();


                     }
                     else
                     {
                                 // PanelDatabase.this.port is required because the local port
                                 // declared above shadows the field; the other snapshot fields are
                                 // not shadowed and are read directly.
                                 DBURL = DatabaseDefaults.getURL( databaseType, ipAddress, PanelDatabase.this.port, databaseName );;

                                 // Writes the pre-change settings back and saves them, so storage
                                 // never keeps values that failed to connect.
                                 GlobalOptions.GlobalProp.setProperty("DatabaseType", databaseType);
                                 GlobalOptions.GlobalProp.setProperty("DatabaseIP", ipAddress);
                                 GlobalOptions.GlobalProp.setProperty("DatabasePort", PanelDatabase.this.port);
                                 GlobalOptions.GlobalProp.setProperty("DatabaseName", databaseName);
                                 GlobalOptions.GlobalProp.setProperty("DatabaseUsername", userName);
                                 GlobalOptions.GlobalProp.setProperty("DatabasePassword",  password);

                                 GlobalOptions.GlobalProp.setProperty("DatabaseDriver",
                                                                      DatabaseDefaults.getClass(GlobalOptions.GlobalProp.getProperty("DatabaseType")));

                                 GlobalOptions.GlobalProp.setProperty("DatabaseURL", DBURL);

                                 GlobalOptions.GlobalLog.info("DBURL ##=== "+DBURL );

                                 GlobalOptions.saveProperties();

                         // Failure state: red status texts and every main-frame navigation button
                         // disabled.
                         jLabelTestDBConn.setForeground(Color.RED);
                         jLabelDatabaseCStatus.setForeground(Color.RED);
                         pb.dispose();
                         jLabelTestDBConn.setText(RuntimeVars.getNativeLangString( " jLabelTestDBConn_Text1" ));
                         jLabelDatabaseCStatus.setText(RuntimeVars.getNativeLangString( "jLabelDatabaseCStatus_Text1" ));
                         enabledDBConnection(false);
                         RuntimeVars.performingTestDBConnection = false;
                         RuntimeVars.setDefaultCursor();
                     }
                 }
                 else
                 {

                    // connectToDatabase returned false; here port is the snapshot field again,
                    // because the local declared in the other branch is not in scope.
                    pb.dispose();
                    // The URL is rebuilt from the snapshot so that it matches the restored type,
                    // address, port and name.
                    String DBURL = DatabaseDefaults.getURL(databaseType,ipAddress, port, databaseName );

                    GlobalOptions.GlobalProp.setProperty("DatabaseType", databaseType);
                    GlobalOptions.GlobalProp.setProperty("DatabaseIP", ipAddress);
                    GlobalOptions.GlobalProp.setProperty("DatabasePort", port);
                    GlobalOptions.GlobalProp.setProperty("DatabaseName", databaseName);
                    GlobalOptions.GlobalProp.setProperty("DatabaseUsername", userName);
                    GlobalOptions.GlobalProp.setProperty("DatabasePassword", password);

                    GlobalOptions.GlobalProp.setProperty("DatabaseDriver",
                                                         DatabaseDefaults.getClass(GlobalOptions.GlobalProp.getProperty("DatabaseType")));

                    GlobalOptions.GlobalProp.setProperty("DatabaseURL", DBURL);

                     GlobalOptions.GlobalLog.info("DBURL === "+DBURL );

                    GlobalOptions.saveProperties();

                     jLabelTestDBConn.setForeground(Color.RED);
                    jLabelDatabaseCStatus.setForeground(Color.RED);
                     jLabelTestDBConn.setText(RuntimeVars.getNativeLangString(" jLabelTestDBConn_Text1"));
                    jLabelDatabaseCStatus.setText(RuntimeVars.getNativeLangString("jLabelDatabaseCStatus_Text1"));
                     enabledDBConnection(false);
                    // Clearing the flag lets the next Apply start a new attempt.
                    RuntimeVars.performingTestDBConnection = false;
                    RuntimeVars.setDefaultCursor();

                 }
            }
        });
        // The caller resets the cursor right after this returns, while the worker sets the busy
        // cursor itself and resets it when done.
        thr.start();
        }
        catch(Exception ex)
        {
            // Only failures while creating or starting the thread reach here; the flag is cleared
            // so a later Apply is not blocked.
            pb.dispose();
            RuntimeVars.performingTestDBConnection = false;
            ex.printStackTrace();
        }

    }

// Component initialization.

    void jbInit() throws Exception {
        // The titled border is created but not attached in this method; the empty border goes on
        // the form panel and the scroll pane.
        borderTitledGeneral = new TitledBorder(BorderFactory.createLineBorder(SystemColor.controlText,1),"");
        borderEmpty = BorderFactory.createEmptyBorder();

        this.setLayout(borderLayout2);
        jPanel1.setAlignmentX( (float) 0.5);
        jPanel1.setAlignmentY( (float) 0.5);
        jPanel1.setLayout(borderLayout1);
        jPanel2.setBorder(borderEmpty);
        jPanel2.setDebugGraphicsOptions(0);
        jPanel2.setLayout(xYLayout1);
        jScrollPane1.setBorder(borderEmpty);
        jScrollPane1.setPreferredSize(new Dimension(358, 156));
        // Each mnemonic is the first character of a localized string.
        jLabelServer.setDisplayedMnemonic(RuntimeVars.getNativeLangString("single_char_33").charAt(0));
        jLabelServer.setLabelFor(jTextFieldServer);
        jLabelServer.setText(RuntimeVars.getNativeLangString("jLabelServer_Text"));
        jTextFieldServer.setText("127.0.0.1");
        // The same key adapter is attached to the server, port, user and password fields; any key
        // press there disables Refresh until enabledDBConnection(true) runs again.
        jTextFieldServer.addKeyListener(new PanelDatabase_jTextField_keyAdapter(this));
        jButtonApply.setToolTipText(RuntimeVars.getNativeLangString("jButtonApply_ToolTipText"));
        jButtonApply.setHorizontalTextPosition(SwingConstants.TRAILING);
        jButtonApply.setIcon(new ImageIcon(PanelDatabase.class.getResource(RuntimeVars.getNativeLangString("jButtonApply_Icon"))));
        jButtonApply.setMnemonic(RuntimeVars.getNativeLangString("single_char_27").charAt(0));
        jButtonApply.setText(RuntimeVars.getNativeLangString("jButtonApply_Text"));

        jButtonApply.addActionListener(new  PanelDatabase_jButtonApply_actionAdapter(this));
        jButtonCancel.setText(RuntimeVars.getNativeLangString("jButtonCancel_Text"));
        jButtonCancel.addActionListener(new PanelDatabase_jButtonCancel_actionAdapter(this));
        jButtonCancel.setToolTipText(RuntimeVars.getNativeLangString("jButtonCancel_ToolTipText1"));
        jButtonCancel.setHorizontalTextPosition(SwingConstants.TRAILING);
        jButtonCancel.setIcon(new ImageIcon(PanelDatabase.class.getResource(RuntimeVars.getNativeLangString("jButtonCancel_Icon"))));
        jButtonCancel.setMnemonic(RuntimeVars.getNativeLangString("single_char_28").charAt(0));

        jLabelPort.setDisplayedMnemonic(RuntimeVars.getNativeLangString("P").charAt(0));
        jLabelPort.setLabelFor(jTextFieldPort);
        jLabelPort.setText(RuntimeVars.getNativeLangString("jLabelPort_Text"));
        // Placeholder text only; loadData, called at the end of jbInit, overwrites it with the
        // stored or per-type default.
        jTextFieldPort.setText("3306");
        jTextFieldPort.addKeyListener(new PanelDatabase_jTextField_keyAdapter(this));

        jLabelServer1.setDisplayedMnemonic(RuntimeVars.getNativeLangString("single_char_36").charAt(0));
        jLabelServer1.setLabelFor(jComboBoxDBType);
        jLabelServer1.setText(RuntimeVars.getNativeLangString("jLabelServer1_Text"));

        jLabelServer2.setDisplayedMnemonic(RuntimeVars.getNativeLangString("single_char_31").charAt(0));
        jLabelServer2.setLabelFor(jComboBoxDBName);
        jLabelServer2.setText(RuntimeVars.getNativeLangString("jLabelDBName_Text"));

        // Starts with one name and is editable, so a name can be typed even when it is not in the
        // list the Refresh handler loads.
        jComboBoxDBName.addItem("igwlog_2");
        jComboBoxDBName.setEditable(true);

        jButtonRefresh.setToolTipText(RuntimeVars.getNativeLangString("jButtonRefresh_ToolTipText2"));
        // Uses PanelRealTime's class to find the icon; both classes are in the same package, so a
        // relative path resolves to the same place.
        jButtonRefresh.setIcon(new ImageIcon(PanelRealTime.class.getResource(RuntimeVars.getNativeLangString("jButtonRefresh_Icon"))));
        jButtonRefresh.setMnemonic(RuntimeVars.getNativeLangString("single_char_34").charAt(0));
        jButtonRefresh.setText(RuntimeVars.getNativeLangString("Reload"));

        jButtonRefresh.addActionListener(new PanelDatabase_jButtonRefresh_actionAdapter(this));

        jLabelServer3.setDisplayedMnemonic( RuntimeVars.getNativeLangString("U").charAt(0) );
        jLabelServer3.setLabelFor(jTextFieldUsername);
        jLabelServer3.setText(RuntimeVars.getNativeLangString("jLabelServer3_Text"));
        jTextFieldUsername.setText("dbuser");
        jTextFieldUsername.addKeyListener(new PanelDatabase_jTextField_keyAdapter(this));
        jPasswordDB.setText("PASSWORD_PLACEHOLDER");
        jPasswordDB.addKeyListener(new PanelDatabase_jTextField_keyAdapter(this));

        jPanel3.setAlignmentX( (float) 0.5);
        jPanel3.setMinimumSize(new Dimension(10, 32));
        jPanel3.setPreferredSize(new Dimension(10, 32));
        jPanel3.setLayout(flowLayout1);
        flowLayout1.setAlignment(FlowLayout.RIGHT);

        jButtonOk.setToolTipText(RuntimeVars.getNativeLangString("jButtonOk_ToolTipText1"));
        jButtonOk.setIcon(new ImageIcon(PanelDatabase.class.getResource(RuntimeVars.getNativeLangString("jButtonOk_Icon"))));
        jButtonOk.setMnemonic(RuntimeVars.getNativeLangString("single_char_26").charAt(0));
        jButtonOk.setText(RuntimeVars.getNativeLangString("jButtonOk_Text"));
        jButtonOk.addActionListener(new PanelDatabase_jButtonOk_actionAdapter(this));

        this.setAlignmentX( (float) 0.5);
        // Registered before loadData runs, so the setSelectedItem calls there reach the defaults
        // handler.
        jComboBoxDBType.addActionListener(new PanelDatabase_jComboBoxDBType_actionAdapter(this));

        jLabelTestDBConn.setHorizontalAlignment(SwingConstants.CENTER);

        jLabel2.setText(RuntimeVars.getNativeLangString("jLabel2_Text2"));

        // The tooltip is HTML built from localized pieces joined by RuntimeVars.breakTag.
        jButtonDBTest.setToolTipText( RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jButtonDBTest_ToolTipText")+RuntimeVars.getNativeLangString("the")+RuntimeVars.breakTag+ RuntimeVars.getNativeLangString("Log_Daemon_and_the"));
        jButtonDBTest.setMnemonic(RuntimeVars.getNativeLangString("single_char_28").charAt(0));
        jButtonDBTest.setText(RuntimeVars.getNativeLangString("jButtonDatabaseTest_Text"));

        jButtonDBTest.addActionListener(new PanelDatabase_jButtonDBTest_actionAdapter(this));

        // The form panel sits in a scroll pane in the centre; the Ok, Cancel and Apply row sits
        // below it, right-aligned.
        this.add(jPanel1, BorderLayout.CENTER);
        jPanel1.add(jScrollPane1, BorderLayout.CENTER);
        jPanel1.add(jPanel3, BorderLayout.SOUTH);

        jPanel3.add(jButtonOk, null);
        jPanel3.add(jButtonCancel, null);
        jPanel3.add(jButtonApply, null);
        jScrollPane1.getViewport().add(jPanel2, null);
        jLabelServer4.setDisplayedMnemonic( RuntimeVars.getNativeLangString("single_char_30").charAt(0) );
        jLabelServer4.setLabelFor(jPasswordDB);
        jLabelServer4.setText(RuntimeVars.getNativeLangString("jLabelPassword_Text1"));


// Layout Constraints
        jPanel2.add(jLabelServer1, new XYConstraints(20, 18, 143, 22));
        jPanel2.add(jComboBoxDBType, new XYConstraints(166, 18, 194, 22));

        jPanel2.add(jLabelServer, new XYConstraints(20, 48, 143, 22));
        jPanel2.add(jTextFieldServer, new XYConstraints(166, 48, 194, 22));

        jPanel2.add(jLabelPort, new XYConstraints(20, 80, 143, 22));
        jPanel2.add(jTextFieldPort, new XYConstraints(166, 80, 73, 22));

        jPanel2.add(jLabelServer3, new XYConstraints(20, 113, 143, 22));
        jPanel2.add(jTextFieldUsername, new XYConstraints(166, 113, 194, 22));

        jPanel2.add(jLabelServer4, new XYConstraints(20, 146, 143, 22));
        jPanel2.add(jPasswordDB, new XYConstraints(166, 146, 194, 22));

        jPanel2.add(jLabelServer2, new XYConstraints(20, 179, 143, 22));
        jPanel2.add(jComboBoxDBName, new XYConstraints(166, 179, 194, 22));
        jPanel2.add(jButtonRefresh, new XYConstraints(380, 179, 100, 25));

        jPanel2.add(jLabelDatabaseCStatus, new XYConstraints(166, 205, 129, 29));
        jPanel2.add(jLabel2, new XYConstraints( 20, 210, -1, 29));


        jPanel2.add(jButtonDBTest, new XYConstraints(166, 243, -1, -1));

        jPanel2.add(jLabelTestDBConn, new XYConstraints( 52, 280, 295, -1));




        // Typing an uppercase letter rewrites the whole text in lower case when the key is
        // released; for example "Iips" becomes "iips".
        jTextFieldDBName.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent e) {
                char c = e.getKeyChar();
                if (Character.isUpperCase(c)) {
                    jTextFieldDBName.setText(
                    jTextFieldDBName.getText().toLowerCase());
                }
            }
        }
        );

        // The Ok, Cancel and Apply buttons and the type selector are hidden; the database test
        // button, which runs the Apply handler, is the visible way to apply settings.
        jButtonCancel.setVisible(false);
        jButtonOk.setVisible(false);
        jComboBoxDBType.setEnabled(false);
        jLabelServer1.setVisible(false);
        jComboBoxDBType.setVisible(false);
        jButtonApply.setVisible(false);



        // Runs last so that every widget and listener it touches already exists.
        loadData();

    }

    /**
     * Removes this panel from the main frame; relies on RuntimeVars.frameMain being set.
     */
    void jButtonCancel_actionPerformed(ActionEvent e) {
        RuntimeVars.frameMain.removePane(this);
    }

    /**
     * Runs three checks in order and stops at the first failure: checkFields, then a leading
     * letter, then only letters, digits and underscores. Each failure shows an error dialog, turns
     * the status red and disables navigation.
     */
    void jButtonApply_actionPerformed(ActionEvent e) {

        RuntimeVars.setBusyCursor();
        String err = checkFields();
        if (!err.equals(""))
        {
          // The collected list items are wrapped in an HTML document under a localized heading.
          new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Database_Server") ,
                       RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("The_Following_errors")+RuntimeVars.breakTag+err+RuntimeVars.endHtmlTag,true).setVisible(true);

            jLabelTestDBConn.setForeground(Color.RED);
            jLabelDatabaseCStatus.setForeground(Color.RED);
            jLabelTestDBConn.setText(RuntimeVars.getNativeLangString(" jLabelTestDBConn_Text1"));
            jLabelDatabaseCStatus.setText(RuntimeVars.getNativeLangString("jLabelDatabaseCStatus_Text1"));
            enabledDBConnection(false);
            RuntimeVars.setDefaultCursor();
            return;
        }
        else
        {
            // The inner test runs only for a non-empty name, because charAt(0) needs at least one
            // character; an empty name has already failed checkFields. For example, "2logs" fails
            // here.
            if( jComboBoxDBName.getSelectedItem().toString().trim().length() > 0 )
               if( !Character.isLetter(jComboBoxDBName.getSelectedItem().toString().trim().charAt( 0))  )
            {
                new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Database_Server"),
                               RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("The_Following_errors")+RuntimeVars.breakTag
                               + RuntimeVars.getNativeLangString("Database_limits")  +RuntimeVars.endHtmlTag,true).setVisible(true);
                jLabelTestDBConn.setForeground(Color.RED);
                jLabelDatabaseCStatus.setForeground(Color.RED);
                jLabelTestDBConn.setText(RuntimeVars.getNativeLangString(" jLabelTestDBConn_Text1"));
                jLabelDatabaseCStatus.setText(RuntimeVars.getNativeLangString("jLabelDatabaseCStatus_Text1"));
                enabledDBConnection(false);
                RuntimeVars.setDefaultCursor();
                return;
            }
            else
            {
                // Every character must be a letter, digit or underscore: "ig_log2" passes, while
                // "my-db" fails at the '-'.
                char [] dbname = jComboBoxDBName.getSelectedItem().toString().trim().toCharArray();
                for(int i = 0; i < dbname.length; i++)
                {
                     char c = dbname[i];
                     if (!Character.isDigit(c) && !Character.isLetter(c) && c != '_')
                     {
                          new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Database_Server"),
                                       RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("The_Following_errors")+RuntimeVars.breakTag
                                       + RuntimeVars.getNativeLangString("Database_limits1")  +RuntimeVars.endHtmlTag,true).setVisible(true);
                          jLabelTestDBConn.setForeground(Color.RED);
                          jLabelDatabaseCStatus.setForeground(Color.RED);
                          jLabelTestDBConn.setText(RuntimeVars.getNativeLangString(" jLabelTestDBConn_Text1"));
                          jLabelDatabaseCStatus.setText(RuntimeVars.getNativeLangString("jLabelDatabaseCStatus_Text1"));
                          enabledDBConnection(false);
                          RuntimeVars.setDefaultCursor();
                          return;
                     }
                }
            }
        }
        // saveData only starts the attempt, so the cursor reset here can come before the worker
        // finishes.
        saveData();
        RuntimeVars.setDefaultCursor();
    }


    void jButtonOk_actionPerformed(ActionEvent e) {

        // On validation errors, shows them in the same HTML dialog the Apply handler uses.
        String err = checkFields();
        if (!err.equals(""))
        {
          new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Database_Server"),
                       RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("The_Following_errors")+RuntimeVars.breakTag+err+RuntimeVars.endHtmlTag,true).setVisible(true);

          return;
        }

          }


    /**
     * Applies per-type defaults for port, name, user and password. The type strings are compared
     * exactly and case-sensitively, unlike checkFields, and any other type leaves the fields as
     * they are.
     */
    void jComboBoxDBType_actionPerformed(ActionEvent e) {
        if(jComboBoxDBType != null)
        {
            // Default Settings data.
            if(jComboBoxDBType.getSelectedItem().equals("mySQL"))
            {
                jTextFieldPort.setText("3306");
                // Only the mySQL defaults also set jTextFieldDBName.
                jTextFieldDBName.setText("iips");
                jComboBoxDBName.setSelectedItem("iips");
                jTextFieldUsername.setText("dbuser");
                jPasswordDB.setText("PASSWORD_PLACEHOLDER");
            }
            else if(jComboBoxDBType.getSelectedItem().equals("pgSQL"))
            {
                jTextFieldPort.setText("5432");
                jComboBoxDBName.setSelectedItem("igwlog_2");
                jTextFieldUsername.setText("dbuser");
                jPasswordDB.setText("PASSWORD_PLACEHOLDER");
            }
        }
    }

    /**
     * Lists the databases owned by the user in the user field, using the PostgreSQL catalogs
     * pg_user and pg_database, and then reselects the stored name.
     */
    void jButtonRefresh_actionPerformed(ActionEvent e) {

        RuntimeVars.setBusyCursor();
        String datname = "";
        Vector retRows = new Vector();

        int count = 0;
        DatabaseAccess dbAccess = new DatabaseAccess();
        String query = "";
        // If the connection fails, nothing is queried and retRows stays empty, so the combo keeps
        // its current items.
        if(dbAccess.connect())
        {
            // Single quotes are doubled so the user name stays inside the SQL literal
            query = "select count(*) from  pg_user u where  u.usename ='"+jTextFieldUsername.getText().trim().replace("'", "''")+"'";

            try
            {
                ResultSet r = dbAccess.executeQuery(query);
                // count(*) always returns exactly one row, so the result of next() is not checked.
                r.next();
                count = (int) r.getLong(1);
                r.close();
            }
            catch (SQLException e1) {
                e1.printStackTrace();
            }

            // A count of zero means no such user; it is also zero when the count query threw,
            // since count starts at 0.
            if(count <= 0)
            {
                try
                {

                    jComboBoxDBName.removeAllItems();

                    new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Database_Server"),
                                 RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("The_Following_errors")+RuntimeVars.breakTag+
                                 "Database with this User Name "+ RuntimeVars.startBoldTag +jTextFieldUsername.getText().trim()+ RuntimeVars.endBoldTag +" doesn't exists. " +RuntimeVars.endHtmlTag,true).setVisible(true);

                    jLabelTestDBConn.setForeground(Color.RED);
                    jLabelDatabaseCStatus.setForeground(Color.RED);
                    jLabelTestDBConn.setText(RuntimeVars.getNativeLangString(" jLabelTestDBConn_Text1"));
                    jLabelDatabaseCStatus.setText(RuntimeVars.getNativeLangString("jLabelDatabaseCStatus_Text1"));
                    dbAccess.disconnect();
                    RuntimeVars.setDefaultCursor();
                    return;
                }
                catch (SQLException e1)
                {
                    e1.printStackTrace();
                }
            }
            else
            {
                // Joins each database's owner id to the user's id; a user owning igwlog_2 and test
                // gets both names listed.
                query = "select d.datname,u.usename from pg_database d, pg_user u where d.datdba = u.usesysid and u.usename ='"+jTextFieldUsername.getText().trim().replace("'", "''")+"'";
                try
                {
                    ResultSet r = dbAccess.executeQuery(query);
                    while(r.next())
                    {
                        retRows.addElement(r.getString(1));
                    }
                    r.close();
                    dbAccess.disconnect();
                }
                catch (SQLException e1)
                {
                    e1.printStackTrace();
                }

            }


        }
        System.out.println("retRows.size()... "+retRows.size());
        // The list is cleared only when names were found, so an empty result keeps the previous
        // items.
        if(retRows.size() > 0 )
        {
            jComboBoxDBName.removeAllItems();
        }
        for(Enumeration enumSensor=retRows.elements();enumSensor.hasMoreElements();)
        {
            datname=enumSensor.nextElement().toString();
            jComboBoxDBName.addItem(datname.toString());
            jComboBoxDBName.repaint();
            count++;
        }

        // Because the combo is editable, the stored name is shown even when the query did not
        // return it.
        if(DatabaseAccess.isMySQL())
        {
            jComboBoxDBName.setSelectedItem(GlobalOptions.GlobalProp.getProperty("DatabaseName",  "iips" ));
        }
        else if(DatabaseAccess.isPgSQL())
        {
            jComboBoxDBName.setSelectedItem(GlobalOptions.GlobalProp.getProperty("DatabaseName",  "igwlog_2" ));
        }

        RuntimeVars.setDefaultCursor();
    }


    /**
     * Any key press in the credential fields disables Refresh, so the list is not reloaded with
     * half-edited values.
     */
    void jTextField_keyPressed(KeyEvent e) {
        jButtonRefresh.setEnabled(false);
    }

    /**
     * The test button runs the full Apply path, validation and connection attempt, with a null
     * event.
     */
    void jButtonDBTest_actionPerformed(ActionEvent e) {

          jButtonApply_actionPerformed(null);

    }
}



//==========================================
//Adapters

class  PanelDatabase_jButtonApply_actionAdapter implements java.awt.event.ActionListener {
    PanelDatabase adaptee;

    PanelDatabase_jButtonApply_actionAdapter(PanelDatabase adaptee) {
        this.adaptee = adaptee;
    }
    /**
     * Forwards Apply clicks to the panel's package-private handler.
     */
    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonApply_actionPerformed(e);
    }
}

class PanelDatabase_jButtonCancel_actionAdapter implements java.awt.event.ActionListener {
    PanelDatabase adaptee;

    PanelDatabase_jButtonCancel_actionAdapter(PanelDatabase adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        // Forwards Cancel clicks, which remove the panel from the main frame.
        adaptee.jButtonCancel_actionPerformed(e);
    }
}

class PanelDatabase_jComboBoxDBType_actionAdapter implements java.awt.event.ActionListener {
    PanelDatabase adaptee;

    PanelDatabase_jComboBoxDBType_actionAdapter(PanelDatabase adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        // Also fires whenever code calls setSelectedItem on the type combo, not only on user
        // choice.
        adaptee.jComboBoxDBType_actionPerformed(e);
    }
}



class PanelDatabase_jButtonDBTest_actionAdapter implements java.awt.event.ActionListener {
    PanelDatabase adaptee;

    PanelDatabase_jButtonDBTest_actionAdapter(PanelDatabase adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        // Forwards test-button clicks, which run the Apply handler.
        adaptee.jButtonDBTest_actionPerformed(e);
    }
}




class PanelDatabase_jButtonRefresh_actionAdapter implements java.awt.event.ActionListener {
    PanelDatabase adaptee;

    PanelDatabase_jButtonRefresh_actionAdapter(PanelDatabase adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        // Forwards Refresh clicks, which re-query the database-name list.
        adaptee.jButtonRefresh_actionPerformed(e);
    }


}

class PanelDatabase_jButtonOk_actionAdapter implements java.awt.event.ActionListener {
    PanelDatabase adaptee;

    PanelDatabase_jButtonOk_actionAdapter(PanelDatabase adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        // Forwards Ok clicks to the validation-only handler.
        adaptee.jButtonOk_actionPerformed(e);
    }
}

/**
 * Shared by the server, port, user and password fields; only keyPressed is overridden, and it
 * disables the Refresh button.
 */
class PanelDatabase_jTextField_keyAdapter  extends java.awt.event.KeyAdapter {
    PanelDatabase adaptee;

    PanelDatabase_jTextField_keyAdapter (PanelDatabase adaptee) {
      this.adaptee = adaptee;
    }
    public void keyPressed(KeyEvent e) {
      adaptee.jTextField_keyPressed(e);
    }
}
