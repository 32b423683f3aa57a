/*
 * Starts the signature updater desktop application: main installs a security provider and
 * look-and-feel, then start builds and shows the GUI. start sets tooltip behaviour and the
 * property file name, shows a splash, and loads logging and locale. It then creates the main frame
 * in the shared static RuntimeVars.frameSigMain, optionally tests the database, loads frame data
 * and (re)starts the config controller socket thread. The rest of the startup branches on whether
 * DbGlobal.cm is non-null, and the run ends by recording a boot entry and starting the frame's
 * display timer.
 */
package com.belvibex.iips.sigup;

import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.DbGlobal;
import com.belvibex.iips.net.ConfControllerSocket;
import com.belvibex.iips.sigup.gui.FrameSigMain;
import com.belvibex.iips.sigup.gui.WindowSplash;
import com.belvibex.utility.GlobalOptions;

import java.awt.Color;
import java.sql.Timestamp;
import java.util.Date;

import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;

public class Main {

	/* Global variables */	
	static Main sigUpdaterhold ;
	/**
	 * Assigned a fresh RuntimeVars at the top of start; the RuntimeVars members this class uses
	 * are all reached statically.
	 */
	static RuntimeVars rv  = null;

	/**
	 * Runs one connection attempt with the test flag raised and writes the result to the frame's
	 * status label. Any exception from the label update, for example with no frame yet, is
	 * swallowed.
	 */
	public void dbConnection(){
		// A test connection: a failure ends here, and start shows the warning.
		RuntimeVars.performingTestDBConnection = true;
		boolean connected = RuntimeVars.connectToDatabase();
		// Reached only on a normal return; if connectToDatabase throws, the exception goes to the
		// caller with the flag still true.
		RuntimeVars.performingTestDBConnection = false;
		if(connected){
			try	{
				// Status key "_Text" is used when connected and "_Text1" when not; start reuses
				// the same two keys later.
				RuntimeVars.frameSigMain.jLabelDatabaseCStatus.setText(RuntimeVars.getNativeLangString("jLabelDatabaseCStatus_Text"));
			}
			catch (Exception e) {}
		}
		else{
			try	{
				RuntimeVars.frameSigMain.jLabelDatabaseCStatus.setText(RuntimeVars.getNativeLangString("jLabelDatabaseCStatus_Text1"));
			}catch (Exception e) {}
		}
	}


	public void start(){

		rv = new RuntimeVars();

		// With the maximum dismiss delay, a tooltip stays up for as long as the pointer rests on
		// its component.
		ToolTipManager.sharedInstance().setDismissDelay(Integer.MAX_VALUE);
		UIManager.put("ToolTip.foreground", Color.black);
		UIManager.put("ToolTip.background", new ColorUIResource(255,255,204));
		RuntimeVars.setVersions();
		// Set before initLogProperties runs, and GlobalProp is read only after that call.
		GlobalOptions.propFileName = "conf.int";

		WindowSplash splash = new WindowSplash();
		// show the splash window
		splash.setVisible(true);
		ToolTipManager.sharedInstance().setEnabled(true);
		RuntimeVars.component = "SignatureUpdater";

		// initialize the GlobalPropFile and GlobalLog
		GlobalOptions.initLogProperties();

		RuntimeVars.setLocale();
		splash.setLoadText(RuntimeVars.getNativeLangString("splash_LoadText"));
		// The frame must exist before the database test, because dbConnection writes to its status
		// label.
		RuntimeVars.frameSigMain = new FrameSigMain();

		// Database test is enabled
		if(GlobalOptions.GlobalProp.getProperty("DatabaseTest","No").equalsIgnoreCase("yes")){
			splash.setLoadText(RuntimeVars.getNativeLangString("splash_LoadText1"));
			try{
				dbConnection();
				// A null DbGlobal.cm means the attempt failed; throwing jumps to the catch, which
				// logs and lets startup go on without a database.
				if(DbGlobal.cm == null){
					throw new Exception("DB not connected");
				}
				GlobalOptions.GlobalLog.info("DB connected");
				// Load the last read version CabFile if some version is present
				if(!GlobalOptions.GlobalProp.getProperty("intoto.lastSigUpdateVersion","N/A").equals("N/A")){
					RuntimeVars.createCabinetFileFromDB();
					RuntimeVars.loadCabFile();
				}
			}catch(Exception ex){
				ex.printStackTrace();
				GlobalOptions.GlobalLog.info("DB not connected");
			}
		}

		splash.setLoadText(RuntimeVars.getNativeLangString("splash_LoadText2"));
		// Runs after any cabinet load, so the frame's data reflects it.
		RuntimeVars.frameSigMain.loadData();
		// destroy the splash screen
		splash.dispose();
		RuntimeVars.frameSigMain.setVisible(true);

		try{
			// dispose previous configController and start new one
			if(RuntimeVars.confControlSocket != null){
				RuntimeVars.confControlSocket.socketDisconnect();
				RuntimeVars.confControlSocket = null;
			}
			RuntimeVars.confControlSocket = new ConfControllerSocket();
			RuntimeVars.confControlSocket.setPriority(Thread.MAX_PRIORITY);
			// Must come before start(), as for any Thread; as a daemon it does not keep the JVM
			// running by itself.
			RuntimeVars.confControlSocket.setDaemon(true);
			RuntimeVars.confControlSocket.start();
		}catch(Exception exe){
			exe.printStackTrace();
		}


		// DbGlobal.cm is still null here either because the test was off or because it failed.
		if (DbGlobal.cm != null) {
			RuntimeVars.frameSigMain.jLabelTestDBConn.setText(RuntimeVars.getNativeLangString(" jLabelTestDBConn_Text"));
			RuntimeVars.frameSigMain.jLabelDatabaseCStatus.setText(RuntimeVars.getNativeLangString("jLabelDatabaseCStatus_Text"));

			// Saves the version
			RuntimeVars.frameSigMain.SaveVersion();
			// Schedules loading of the sensor list
			RuntimeVars.frameSigMain.ScheduleLoadSensorListData();

			// auto update is enabled then schedule a update
			if(GlobalOptions.GlobalProp.getProperty("intoto.autoUpdate",
"true").compareToIgnoreCase("true")==0){
				RuntimeVars.frameSigMain.UpdateSignatureSchedule();
			}
		}
		else {
			RuntimeVars.frameSigMain.jLabelDatabaseCStatus.setText(RuntimeVars.getNativeLangString("jLabelDatabaseCStatus_Text1"));
			// Display the database tab
			RuntimeVars.frameSigMain.jTabbedPane1.setSelectedIndex(1);
			// With the test on, a null connection means it failed and an error dialog is shown;
			// otherwise no test ran, so a setup prompt is shown and configFirstTime is raised.
			if(GlobalOptions.GlobalProp.getProperty("DatabaseTest",
"No").equalsIgnoreCase("yes")){
				new DialogOk(RuntimeVars.frameSigMain, RuntimeVars.getNativeLangString("Database_Error")+"...",
						RuntimeVars.getNativeLangString("FrameSigMain_Text1"), true).setVisible(true);
			}
			else {
				new DialogOk(RuntimeVars.frameSigMain, RuntimeVars.getNativeLangString("jLabelSubTitleDatabase_Text")+"...",
						RuntimeVars.getNativeLangString("FrameSigMain_Text2"), true).setVisible(true);
				RuntimeVars.configFirstTime = true;
			}

		}

		try{
			// Records the boot time in the audit logs
			RuntimeVars.configUpTime = new Timestamp(new Date().getTime());
			RuntimeVars.frameSigMain.auditLogs.addNewBootDetail("Configuration Controller", RuntimeVars.Version, RuntimeVars.configUpTime, RuntimeVars.configUpTime);
		}catch(Exception ex) {ex.printStackTrace();}

		// Start the frame's display timer
		RuntimeVars.frameSigMain.visibleTimer();

	}

	public static void main(String[] args) {
		// SecurityUtils asks for the Cryptix DES cipher by provider name.
		java.security.Security.addProvider(new cryptix.provider.Cryptix());
		try{
			// If the look-and-feel named by UIString cannot be set, Swing's default stays in
			// effect.
			UIManager.setLookAndFeel(RuntimeVars.UIString);
		}
		catch(Exception ex){
			ex.printStackTrace();
		}

		sigUpdaterhold= new Main();
		sigUpdaterhold.start();
	}
}
