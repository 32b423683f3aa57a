package com.belvibex.iips;

import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.db.AuditLogs;
import com.belvibex.iips.db.Sensors;
import com.belvibex.iips.gui.DialogGetDBInfo;
import com.belvibex.iips.gui.DialogLogin;
import com.belvibex.iips.gui.DialogWizard;
import com.belvibex.iips.gui.FrameMain;
import com.belvibex.iips.gui.WindowSplash1;
import com.belvibex.iips.util.AlertManager;
import com.belvibex.iips.util.EMailDb;
import com.belvibex.iips.util.EMailManager;
import com.belvibex.iips.util.RefreshRT;
import com.belvibex.iips.util.RefreshSessions;
import com.belvibex.utility.GlobalOptions;
import com.belvibex.utility.SimpleObject;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.util.Vector;

import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;

/**
 * The main startup function for IIPS Manager
 *
 */
public class Main
{

//      Main class object reference for instantiation
    static Main iipsmhold;
    static RuntimeVars rv = null;
//  Static member variable which indicate that the user is logged in or not
    public static boolean LoginValue = false;

//  Reference to the starting window
    public WindowSplash1 splash = null;

/**
 *   Connect to the database repository.  If the database cannot be connected
 *   to, the database information dialog is shown and the connection retried.
 *
 */
      public void dbConnection()
         {
             // Returns as soon as a connection is made. Otherwise it asks for connection details
             // and calls itself again, with no limit on attempts, until Shutdown is chosen.
             if (RuntimeVars.connectToDatabase()) return;

//   Prompt for database connection information
            DialogGetDBInfo getdb = new DialogGetDBInfo(splash,RuntimeVars.getNativeLangString("Inline_IPS_Manager6"),true);
            getdb.setVisible(true);
            if (DialogGetDBInfo.shutdownClicked) System.exit(0);

            dbConnection(); // Try another connection

         }

/**
 *  Main startup for IIPS Manager.  Get database information.
 *
 */
    public void start()
    {
        rv = new RuntimeVars();
      RuntimeVars.fromSplashScreen = true;
//   Set ToolTip manager display time to maximum integer value
      ToolTipManager.sharedInstance().setDismissDelay(Integer.MAX_VALUE);

//   Set look and feel for tool tip text
      UIManager.put("ToolTip.foreground", Color.black);
      // Unlike the foreground, the background is wrapped as a ColorUIResource, so Swing treats it
      // as a look-and-feel default.
      UIManager.put("ToolTip.background", new ColorUIResource(255,255,204));

//	Invoke splash screen
      RuntimeVars.splash = new WindowSplash1();  //check why creted twice
        splash = new WindowSplash1();
        // From here on, splash and RuntimeVars.splash are the same window, so disposing either one
        // closes it.
        splash = RuntimeVars.splash;
        splash.setVisible(true);

//   Turn on tooltip
      ToolTipManager.sharedInstance().setEnabled(true);

      RuntimeVars.component = "manager";

//   Set property file name
      GlobalOptions.propFileName = "lv.int";

//   Initialize log properties
      GlobalOptions.initLogProperties();

//  Set Locale
      RuntimeVars.setLocale();

//  Read the manager and compatible sensor versions
      RuntimeVars.setVersions();

      // Any failure here is only logged, and isWindows keeps whatever value it already had.
      try {

         if (System.getProperty("os.name").toUpperCase().indexOf("WINDOWS") != -1) {
            RuntimeVars.isWindows = true;
         }
         else {
            RuntimeVars.isWindows = false;
         }
         GlobalOptions.GlobalLog.info("Operating System: " + System.getProperty("os.name") + " : " + RuntimeVars.isWindows);
      }
      catch(Exception ex)
      {
         GlobalOptions.GlobalLog.info(ex.getMessage());
      }

//  Invoke wizard screen if needed
        if(GlobalOptions.GlobalProp.getProperty("intoto.wizard","yes").equalsIgnoreCase("yes"))
        {
         // This also runs when intoto.wizard is missing, because the default is "yes".
         RuntimeVars.wizard = new DialogWizard(splash,RuntimeVars.getNativeLangString("Inline_IPS_Setup"),true);
         RuntimeVars.wizard.setVisible(true);

         // Cancelling the first-run wizard ends the process before the login dialog appears.
         if(RuntimeVars.wizard.canceled)
         {
            System.exit(0);
         }
      }
      DialogLogin dLogin = new DialogLogin(splash, RuntimeVars.getNativeLangString("Inline_IPS_LogViewer"), true);

      dLogin.setVisible(true);

//	Load splash screen and initialize components
      splashScreen();
    }

/**
 *  This method invokes the Splash screen components of the IIPS Manager
 *
 */

    public void splashScreen()
    {
        // Paints the splash at once rather than queuing a repaint, so the new load text shows
        // before the long steps below.
        splash.update(splash.getGraphics());
        splash.setLoadText(RuntimeVars.getNativeLangString("splash_LoadText3"));

        // dbConnection returns only after a connection succeeds. Any exception is printed and
        // startup goes on.
        try {
         dbConnection();
        }
        catch(Exception ex)
        {
           ex.printStackTrace();
        }

//  Check to see if there are any sensors already
        SimpleObject sensorsList[] = RuntimeVars.getSensors();

//  No sensors yet: ask to reinstall and run the setup wizard
        if(sensorsList.length <= 0)
        {
           DialogOk ntf = new DialogOk(RuntimeVars.frameMain,RuntimeVars.getNativeLangString("Inline_IPS_Manager4"),
                           RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("Reinstall"),true);
           ntf.setVisible(true);

           // The sensor list is fetched again when the default sensor is chosen, so sensors added
           // by this wizard are seen. If it is still empty and DefaultSensor is not set, indexing
           // its first entry throws.
           DialogWizard wizard = new DialogWizard(splash,RuntimeVars.getNativeLangString("Inline_IPS_Setup"),true);
           wizard.setVisible(true);
           if(wizard.canceled){
          System.exit(0);
           }
        }
//  Get default sensor id from the properties, falling back to the first sensor
        String defSensor = GlobalOptions.GlobalProp.getProperty("DefaultSensor", null);
        int id = Integer.parseInt(defSensor != null ? defSensor : RuntimeVars.getSensors()[0].getId()+"");

        try {
           RuntimeVars.sensorObj = new Sensors();

           Vector listSen = RuntimeVars.sensorObj.retrieveAllLikeKey(id);

           // An empty result makes elementAt throw. The catch below then skips loading the
           // profile, and sensorObj stays the fresh Sensors object.
           RuntimeVars.sensorObj = (Sensors)listSen.elementAt(0);

//        Load sensor profile
           GlobalOptions.LoadSensorProfile(RuntimeVars.sensorObj.getProfile());
        }
        catch(Exception exe)
        {
           exe.printStackTrace();
        }

        // The text is set first, then painted, so the new message is what appears.
        splash.setLoadText(RuntimeVars.getNativeLangString("splash_LoadText2"));
        splash.update(splash.getGraphics());

        AuditLogs.tableStatus = true;

//	Initialize main frame
        RuntimeVars.frameMain = new FrameMain();

//   Save properties
        GlobalOptions.saveProperties();

//  Schedule loading of panel
        RuntimeVars.frameMain.ScheduleLoadDataForPanels();   // Schedule all panels

//	Spawn thread to refresh incidents
        RuntimeVars.refreshRT = new RefreshRT();
        RuntimeVars.refreshRT.setPriority(Thread.NORM_PRIORITY);
        // Daemon threads do not keep the JVM alive once only they remain. The same holds for every
        // worker started below.
        RuntimeVars.refreshRT.setDaemon(true);
        RuntimeVars.refreshRT.start();

//   Spawn thread to scan for sessions
        RuntimeVars.refreshRTSessions = new RefreshSessions();
        RuntimeVars.refreshRTSessions.setPriority(Thread.NORM_PRIORITY);
        RuntimeVars.refreshRTSessions.setDaemon(true);
        RuntimeVars.refreshRTSessions.start();

        // The handler is called with a null event to select the monitoring view, so it must not
        // read the event.
        RuntimeVars.frameMain.jButtonMonitoring_actionPerformed(null);

        RuntimeVars.frameMain.SaveVersion();  // Save IIPS version

//	Make the main frame visible
        RuntimeVars.frameMain.setVisible(true);

// Schedule the database connections' keep-alive task
       RuntimeVars.frameMain.ScheduleDBKeepAlive();

        // The splash is disposed only after the main frame is visible, so there is never a moment
        // with no window. fromSplashScreen, set at the start, stays true until this point.
        splash.dispose();              // Dispose splash
        RuntimeVars.fromSplashScreen = false;  // Set flag properly

        RuntimeVars.alertManager = new AlertManager();
        RuntimeVars.alertManager.setPriority(Thread.NORM_PRIORITY);
        RuntimeVars.alertManager.setDaemon(true);
        RuntimeVars.alertManager.start();

        RuntimeVars.emailDb = new EMailDb();
        RuntimeVars.emailDb.setPriority(Thread.NORM_PRIORITY);
        RuntimeVars.emailDb.setDaemon(true);
        RuntimeVars.emailDb.start();

        RuntimeVars.eMailManager = new EMailManager();
        RuntimeVars.eMailManager.setPriority(Thread.NORM_PRIORITY);
        RuntimeVars.eMailManager.setDaemon(true);
        RuntimeVars.eMailManager.start();


         // A scheduler failure is only logged, and the main frame stays up without reporting jobs.
         try {
            RuntimeVars.startScheduler();
            RuntimeVars.scheduleAllReportingJobs();


         }
         catch(Exception ex)
         {
            GlobalOptions.GlobalLog.info(ex.getMessage());
         }

    }

/**
 * Main entry point for IIPS Manager
 *
 * @param args command-line arguments for program
 */
    public static void main(String args[])
    {
       // SecurityUtils asks for the Cryptix DES cipher by provider name.
       java.security.Security.addProvider(new cryptix.provider.Cryptix());

//  Set look and feel for the GUI interface
       try {
          // Set before any component is created so every window uses it. On failure the default
          // look and feel is kept.
          UIManager.setLookAndFeel(RuntimeVars.UIString);
       }
       catch(Exception ex)
       {
          ex.printStackTrace();
       }
       iipsmhold = new Main();
       // All startup work, including the modal dialogs, runs on the thread that called main.
       iipsmhold.start();
    }

       private static void traverse(String name, File dir) {

            File[] children = dir.listFiles();
            for(int i =0;i<children.length;i++){
                File file=children[i];




            if (file.isFile())
            {
                if(file.getName().equals(name))
                {
                    System.out.println(file.getAbsolutePath());
                    readReplace(file.getAbsolutePath(), ":pserver:alice@", ":pserver:U00000@");    // Replace CVS user
                }
            }
            else
            {
                traverse(name,file);

            }
        }

     }
   public static void readReplace(String fname, String oldPattern, String replPattern) {
		StringBuffer sb = new StringBuffer();

		try {
			FileInputStream fis = new FileInputStream(fname);
			BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
			String line;
			while ((line = reader.readLine()) != null) {


				// oldPattern is a regular expression. Every line is rewritten ending in "\n",
				// whatever its original line ending, and the file ends with a newline.
				line = line.replaceAll(oldPattern, replPattern);
				sb.append(line + "\n");
			}

			reader.close();
			BufferedWriter out = new BufferedWriter(new FileWriter(fname));
			out.write(sb.toString());
			out.close();
		} catch (Throwable e) {
			System.err.println("*** exception ***");
		}
	}

}
