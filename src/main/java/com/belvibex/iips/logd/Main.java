/*
 * Starts the log listener process: main registers a security provider and sets the look and feel,
 * then start sets up tooltips and a splash window, loads properties, locale and version data, and
 * builds the main frame. It can test the database, starts the background daemon threads, and loads
 * the frame's data. It then takes one of two branches on whether DbGlobal.cm is set. All shared
 * state lives in RuntimeVars static fields, so the order of steps matters: frameLogMain must exist
 * before dbConnection or any later step writes to its labels.
 */
package com.belvibex.iips.logd;

import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.DbGlobal;
import com.belvibex.iips.logd.gui.FrameLogMain;
import com.belvibex.iips.logd.gui.WindowSplash;
import com.belvibex.iips.net.LogServer;
import com.belvibex.iips.util.AlertManager;
import com.belvibex.iips.util.CloseSessions;
import com.belvibex.iips.util.EMailDb;
import com.belvibex.iips.util.EMailManager;
import com.belvibex.iips.util.InsertLogs;
import com.belvibex.iips.util.InsertSessionLogs;
import com.belvibex.iips.util.LearningScheduler;
import com.belvibex.iips.util.LogDb;
import com.belvibex.iips.util.LogsBackUp;
import com.belvibex.utility.GlobalOptions;

import java.awt.Color;
import java.sql.Timestamp;
import java.util.Date;

import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;

/**
 * Holds the startup sequence; the running instance is kept in the static logDaemonhold.
 */
public class Main {

  /**
   * Raises performingTestDBConnection only for the duration of connectToDatabase and clears it
   * before the result is used. The status label then gets one of two localized texts. The method
   * reports the outcome only through that label, never by return value or exception.
   */
  public void dbConnection() {
    // A test connection: a failure ends here, and start shows the warning.
    RuntimeVars.performingTestDBConnection = true;
    boolean connected = RuntimeVars.connectToDatabase();
    RuntimeVars.performingTestDBConnection = false;
    if (connected) {
      try {
        // Any exception while writing the label, such as frameLogMain still being null, is
        // swallowed so startup continues.
        RuntimeVars.frameLogMain.jLabelDatabaseCStatus.setText(RuntimeVars.getNativeLangString("jLabelDatabaseCStatus_Text"));
      }
      catch(Exception e) {}
    }
    else {
      try {
        RuntimeVars.frameLogMain.jLabelDatabaseCStatus.setText(RuntimeVars.getNativeLangString("jLabelDatabaseCStatus_Text1"));
      }
      catch(Exception e) { }
    }
  }


  public void start() {
    // Register Properties & Log Files
    GlobalOptions.propFileName      = "logd.int";
    // A dismiss delay of Integer.MAX_VALUE keeps a tooltip open until the pointer leaves its
    // component.
    ToolTipManager.sharedInstance().setDismissDelay(Integer.MAX_VALUE);
    UIManager.put("ToolTip.foreground", Color.black);
    // Pale yellow tooltip background (RGB 255, 255, 204), wrapped in ColorUIResource so Swing
    // treats it as a look-and-feel default.
    UIManager.put("ToolTip.background", new ColorUIResource(255,255,204));
    // The splash is shown first so each later setLoadText call can report progress while the slow
    // steps run.
    WindowSplash wSplash            = new WindowSplash();
    wSplash.setVisible(true);
    ToolTipManager.sharedInstance().setEnabled(true);
    RuntimeVars.component           = "loglistener";
    GlobalOptions.initLogProperties();
    RuntimeVars.setLocale();
        // Set Versios Information
        RuntimeVars.setVersions();

        // Load GUI
        wSplash.setLoadText(RuntimeVars.getNativeLangString("splash_LoadText"));
        // Built after setLocale and setVersions, and before the optional database test, because
        // dbConnection writes into this frame's status label.
        RuntimeVars.frameLogMain = new FrameLogMain();

        // Test Database Connection if
        // flag set
        if (GlobalOptions.GlobalProp.getProperty("DatabaseTest", "No").equalsIgnoreCase("yes")) {
          // Runs only when the DatabaseTest property equals "yes" in any letter case; a missing
          // property defaults to "No" and skips the test.
          wSplash.setLoadText(RuntimeVars.getNativeLangString("splash_LoadText1"));
            try {
                dbConnection();
                // Logged whenever dbConnection returns normally, even if the connection failed,
                // because dbConnection signals failure only through the label.
                GlobalOptions.GlobalLog.info("DB connected");
            }
            catch (Exception e) {
                e.printStackTrace();
                GlobalOptions.GlobalLog.info("DB not connected");
            }
        }

        // Create LogsBackUP
        RuntimeVars.logBackUP = new LogsBackUp();
        // Each worker is a daemon thread, so none of them keeps the JVM running on its own.
        RuntimeVars.logBackUP.setDaemon(true);
        RuntimeVars.logBackUP.start();

        // Start Log Server
        RuntimeVars.logServer = new LogServer();
        // The log server and the three log-writing daemons run at MAX_PRIORITY, while the alert
        // and session-cleaner daemons run at NORM_PRIORITY; priority is only a hint to the
        // scheduler.
        RuntimeVars.logServer.setPriority(Thread.MAX_PRIORITY);
        RuntimeVars.logServer.setDaemon(true);
        RuntimeVars.logServer.start();

        // Start LogDb Daemon
        RuntimeVars.logDb = new LogDb();
        RuntimeVars.logDb.setPriority(Thread.MAX_PRIORITY);
        RuntimeVars.logDb.setDaemon(true);
        RuntimeVars.logDb.start();

        // Start Insert Logs Daemon
        RuntimeVars.insertLogs = new InsertLogs();
        RuntimeVars.insertLogs.setPriority(Thread.MAX_PRIORITY);
        RuntimeVars.insertLogs.setDaemon(true);
        RuntimeVars.insertLogs.start();

        // Start SessionLogs Daemon
        RuntimeVars.insertSessionLogs = new InsertSessionLogs();
        RuntimeVars.insertSessionLogs.setPriority(Thread.MAX_PRIORITY);
        RuntimeVars.insertSessionLogs.setDaemon(true);
        RuntimeVars.insertSessionLogs.start();

        // Start Alert Daemon
        RuntimeVars.alertManager = new AlertManager();
        RuntimeVars.alertManager.setPriority(Thread.NORM_PRIORITY);
        RuntimeVars.alertManager.setDaemon(true);
        RuntimeVars.alertManager.start();

        // Start SessionCleaner Daemon
        RuntimeVars.closeIdleSessions = new CloseSessions();
        RuntimeVars.closeIdleSessions.setPriority(Thread.NORM_PRIORITY);
        RuntimeVars.closeIdleSessions.setDaemon(true);
        RuntimeVars.closeIdleSessions.start();

        wSplash.setLoadText(RuntimeVars.getNativeLangString("splash_LoadText2"));
        // Data is loaded after the daemons have started and before the frame becomes visible.
        RuntimeVars.frameLogMain.loadData();

        wSplash.dispose();
        RuntimeVars.frameLogMain.setVisible(true);
        // Timers, backup scheduling and the version check run only when DbGlobal.cm is set;
        // otherwise the frame shows the failure text and an error dialog.
        if (DbGlobal.cm != null) {
            RuntimeVars.frameLogMain.ScheduleLoadSensorListData();
            RuntimeVars.frameLogMain.ScheduleAlertTimer();
            RuntimeVars.frameLogMain.LogsBackupSchedule();
            RuntimeVars.frameLogMain.SaveVersion();
            // A false version check ends the JVM at once with status 0, before the email and
            // learning daemons are started.
            if (RuntimeVars.frameLogMain.CheckVersion() == false) {
              System.exit(0);
            }
            RuntimeVars.frameLogMain.jLabelTestDBConn.setText(RuntimeVars.getNativeLangString(" jLabelTestDBConn_Text"));
            RuntimeVars.frameLogMain.jLabelDatabaseCStatus.setText(RuntimeVars.getNativeLangString("jLabelDatabaseCStatus_Text"));
        }
        else {
          RuntimeVars.frameLogMain.jLabelDatabaseCStatus.setText(RuntimeVars.getNativeLangString("jLabelDatabaseCStatus_Text1"));
          // Selects the second tab (index 1) when no database is available.
          RuntimeVars.frameLogMain.jTabbedPane1.setSelectedIndex(1);
          // The dialog text depends on whether a test was requested; logFirstTime is set only in
          // the untested case.
          if (GlobalOptions.GlobalProp.getProperty("DatabaseTest", "No").equalsIgnoreCase("yes")) {
            DialogOk dialogOk = new DialogOk(RuntimeVars.frameLogMain, RuntimeVars.getNativeLangString("Database_Error") + "...", RuntimeVars.getNativeLangString("Log_Listener_Error_Text"), true);
            dialogOk.setVisible(true);
          }
          else {
            DialogOk dialogOk = new DialogOk(RuntimeVars.frameLogMain, RuntimeVars.getNativeLangString("jLabelSubTitleDatabase_Text") + "...", RuntimeVars.getNativeLangString("Log_Listener_Error_Text_Alt"), true);
            dialogOk.setVisible(true);
            RuntimeVars.logFirstTime = true;
          }
        }

        // Start EMail DB Daemon
        RuntimeVars.emailDb = new EMailDb();
        RuntimeVars.emailDb.setPriority(Thread.NORM_PRIORITY);
        RuntimeVars.emailDb.setDaemon(true);
        RuntimeVars.emailDb.start();

        // Start EMail Daemon
        RuntimeVars.eMailManager = new EMailManager();
        RuntimeVars.eMailManager.setPriority(Thread.NORM_PRIORITY);
        RuntimeVars.eMailManager.setDaemon(true);
        RuntimeVars.eMailManager.start();

        // Start Learning Scheduler
        RuntimeVars.learningScheduler = new LearningScheduler();
        RuntimeVars.learningScheduler.setPriority(Thread.NORM_PRIORITY);
        RuntimeVars.learningScheduler.setDaemon(true);
        RuntimeVars.learningScheduler.start();

        // Mark Log Listener Start Up Time
        try {
          // The same timestamp is passed as both time arguments of the boot record. Any failure is
          // only printed, so visibleTimer still runs.
          RuntimeVars.logListenerUpTime = new Timestamp(new Date().getTime());
          RuntimeVars.frameLogMain.auditLogs.addNewBootDetail("Log Listener", RuntimeVars.Version,
              RuntimeVars.logListenerUpTime, RuntimeVars.logListenerUpTime);
        } catch (Exception e) {
          e.printStackTrace();
        }

        RuntimeVars.frameLogMain.visibleTimer();
  }


  public static void main(String[] args) {
    // SecurityUtils asks for the Cryptix DES cipher by provider name.
    java.security.Security.addProvider(new cryptix.provider.Cryptix());
    try {
      // If the look and feel cannot be set, the error is printed and Swing's default look and feel
      // stays in use.
      UIManager.setLookAndFeel(RuntimeVars.UIString);
    } catch (Exception e) {
      e.printStackTrace();
    }
    logDaemonhold = new Main();
    logDaemonhold.start();
  }

  /**
   * A static reference to the Main instance created by main.
   */
  static Main logDaemonhold;
}
