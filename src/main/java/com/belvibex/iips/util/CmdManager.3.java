package com.belvibex.iips.util;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.iips.db.DatabaseQueryBuilder;
import com.belvibex.utility.Command;
import com.belvibex.utility.CommandAttribute;
import com.belvibex.utility.GlobalOptions;
import com.belvibex.utility.Utility;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Vector;

public class CmdManager {
	public static int MSG_EXHG_PROTO_VER = 1;

	public static int DSHBRD_GET_KEY_REQ_MSG = (CmdManager.DSHBRD_CMD_START + 2);
	public static int IIPS_GET_LOG_DROPPED_REQ = (CmdManager.IIPS_CMD_START +14);
	public static int IIPS_RESET_LOG_DROP_CNT_REQ = (CmdManager.IIPS_CMD_START +15);
	public static int SET_IIPS_SMTP_HTTP_CNFG_REQ = (CmdManager.IIPS_CMD_START + 9);

	public static int IIPS_CLEAR_GLBL_STAT_REQ = (CmdManager.IIPS_CMD_START +12);
	public static int IIPS_CLEAR_CATG_STAT_REQ = (CmdManager.IIPS_CMD_START +13);
	public static int IIPS_SET_CONFIG_VER_REQ = (CmdManager.IIPS_CMD_START + 14);

	public static int IIPS_LOG_ENABLE_DISABLE_REQ = (CmdManager.IIPS_CMD_START + 29);
	public static int IIPS_APP_RECGN_ENABLE_DISABLE_REQ = (CmdManager.IIPS_CMD_START + 30);
	public static int IIPS_TRF_ANMLY_ENABLE_DISABLE_REQ = (CmdManager.IIPS_CMD_START + 31);

	public static int IIPS_ATTRIB_TYPE_CONFIG_VER = 2046;	
	
	public static int IIPS_ATTRIB_TYPE_SMTP_HEADER_SIZE = 2023;
	public static int IIPS_ATTRIB_TYPE_MIME_HEADER_SIZE = 2024;
	public static int IIPS_ATTRIB_TYPE_MIME_BUNDRY_SIZE = 2025;
	public static int IIPS_ATTRIB_TYPE_HTTP_HDR_LINES = 2026;
	public static int IIPS_ATTRIB_TYPE_HTTP_HDR_SIZE = 2027;
	public static int IIPS_ATTRIB_TYPE_HTTP_HDR_LINE_SIZE = 2028;
	public static int IIPS_ATTRIB_TYPE_HTTP_URI_LINE_SIZE = 2029;
	
	public static int IIPS_ATTRIB_CATG_NAME = 2030;
	public static int IIPS_ATTRIB_TYPE_LOG_ENABLE_DISABLE = (CmdManager.IIPS_ATTRIB_BASE + 111);
	public static int IIPS_ATTRIB_TYPE_APP_RECGN_ENABLE_DISABLE = (CmdManager.IIPS_ATTRIB_BASE + 112);
	public static int IIPS_ATTRIB_TYPE_TRF_ANMLY_ENABLE_DISABLE = (CmdManager.IIPS_ATTRIB_BASE + 113);

	public static boolean licenceMode = false;
	public static boolean ipConfigurationMode = false;
	public static boolean fileUploadFailed = false;
	public static boolean cancelSync = false;

	public static boolean isSyncFinished = false;

	public static String UploadingVendorName = "Tarari";
	public static String UploadingFileName = "";
	

	/**
	 * Each step below sits in its own try block, so a failure in one step does not stop the later
	 * steps. Being static synchronized, this method shares one class-wide lock with
	 * UploadFilesToSensor and SendFallOutRuleIdsToSensor, so it is not interleaved with a direct
	 * call to either.
	 */
	public synchronized static void sync() {
		isSyncFinished = false;
		cancelSync = false;
		GlobalOptions.GlobalProp.setProperty("intoto.autoConnect", "true");
		// The time is taken before any command is queued, so the recorded last auto-update is the
		// start of the sync.
		Timestamp curTime = new Timestamp(Calendar.getInstance().getTimeInMillis());
		RuntimeVars.configSocket.resumeCommands();		
		// The licence is resent only when licensing is on and a non-empty licence string is
		// stored.
		if (RuntimeVars.withLic && 
				!GlobalOptions.GlobalProp.getProperty("intoto.licence", "").equals("")) {
			try {
				resendLicenseToSensor(GlobalOptions.GlobalProp.getProperty("intoto.licence", ""),
						Utility.hexFromString(GlobalOptions.GlobalProp.getProperty("intoto.licenseInfo", "")));
			} catch (Exception e) {

			}
		}
		
		RuntimeVars.sensorObj.setAutoUpdateStatus("In Progress");
		GlobalOptions.GlobalLog.info("Start Sync...");
		try {
			// The start-sync and flush commands go first, so the sensor has cleared its rules
			// before settings and rules are uploaded.
			sendStartSync();
		} catch (Exception e) {

		}
		GlobalOptions.GlobalLog.info("Flushing rules...");
		try {
			sendFlushRules();
		} catch (Exception e) {

		}
		GlobalOptions.GlobalLog.info("Sending Global Values...");
		try {
			sendGlobalValues();
		} catch (Exception e) {

		}
		GlobalOptions.GlobalLog.info("Uploading action settings...");
		try {
			sendActionCofig();
		} catch (Exception e) {

		}
		GlobalOptions.GlobalLog.info("Uploading log listener configuration...");
		try {
			sendSetLogConfig();
		} catch (Exception e) {

		}
		
		if(RuntimeVars.enterpriseMode)
		{
			try {
				sendSetLogging();
			} catch (Exception e) {
				
			}
			
			try {
				sendSetTrafficAnamoly();
			} catch (Exception e) {
								
			}	
			
			GlobalOptions.GlobalLog.info("Uploading traffic settings...");
				try {
					sendTrafficSettings();
				} catch (Exception e) {
		
				}
		}
		
		GlobalOptions.GlobalLog.info("Uploading Default Timeout values...");
		try {
			sendDefaultTimeoutValues();
		} catch (Exception e) {

		}
		GlobalOptions.GlobalLog.info("Uploading Custom Timeout records...");
		try {
			sendTimeoutRecords();
		} catch (Exception e) {

		}

		GlobalOptions.GlobalLog.info("Uploading ForwardDB records...");
		try {
			sendForwardDBRecords();
		} catch (Exception e) {

		}
		GlobalOptions.GlobalLog.info("Uploading portscan records... ");
		try {
			sendPortScanRecords();
		} catch (Exception e) {

		}

		GlobalOptions.GlobalLog.info("Uploading port map records...");
		try {
			sendPortMapRecords();
		} catch (Exception e) {

		}
		if(RuntimeVars.enterpriseMode)
		{
			GlobalOptions.GlobalLog.info("Uploading TCP buffering records...");
			try {
				sendTCPBufferingRecords();
			} catch (Exception e) {
	
			}
		}
		GlobalOptions.GlobalLog.info("Uploading services records...");
		try {
			sendSMTPHTTPCnfg();
		} catch (Exception e) {

		}
		if(RuntimeVars.enterpriseMode)
		{
			GlobalOptions.GlobalLog.info("Uploading application pattern records...");
			try {
				sendSetApplicationPattern();
			} catch (Exception e) {
								
			}	
			try {
				sendApplicationPattern();
			} catch (Exception e) {
	
			}
		}

		GlobalOptions.GlobalLog.info("Uploading Rules...");

		try {
			DatabaseAccess dbAccess = new DatabaseAccess();
			if (dbAccess.connect()) {
				String query = DatabaseQueryBuilder.queryForCmdManagerSyncUploadRules(RuntimeVars.sensorObj.getSensorid());

				GlobalOptions.GlobalLog.info("query: " + query);
				ResultSet r = dbAccess.executeQuery(query);
				int count = 0;

				// Each row sends at most one rule. A non-empty UserDef wins and is flagged 1.
				// DefaultRule is used only when UserDef is empty and is flagged 0. A row with both
				// empty sends nothing but is still counted.
				while (r.next()) {
					if (r.getString("UserDef").length() > 0) {
						sendUpdateRuleWithUserDefinedFlag(r.getString("UserDef"), 1);
					} 
					else { 						
						if (r.getString("DefaultRule").length() > 0) {							
							sendUpdateRuleWithUserDefinedFlag(r.getString("DefaultRule"), 0);
						}
					}
					count++;
				}
				GlobalOptions.GlobalLog.info("Uploaded " + count + " rules");
				dbAccess.disconnect();
			}

		} catch (SQLException ex) {
			ex.printStackTrace();
		}

		if(RuntimeVars.enterpriseMode)
		{
			GlobalOptions.GlobalLog.info("Starting TA Filters...");
			try {
				sendTARecords();
			} catch (Exception e) {
	
			}
			GlobalOptions.GlobalLog.info("Finished uploading TA Filters");	
		}
		GlobalOptions.GlobalLog.info("Finished uploading rules");
		GlobalOptions.GlobalLog.info("End Sync...");
		try {
			// End-sync is queued after every rule and TA filter, and before any signature file
			// upload or the save.
			sendEndSync();
		} catch (Exception e) {
		}

		if (GlobalOptions.GlobalProp.getProperty("hw.acc.exists", "false").equalsIgnoreCase("true")) {
			GlobalOptions.GlobalLog.info("@@@ HW ACC exists in the Sensor...");
			String vendorName = GlobalOptions.GlobalProp.getProperty("hw.vendor.name");
			GlobalOptions.GlobalLog.info("@@@ vendorName: " + vendorName);
			GlobalOptions.GlobalLog.info("@@@ vendorName: " + vendorName);

			// The parent folder is created first because mkdir makes only one directory level.
			File sig = new File("sigFiles");
			if (!sig.exists()) {
				sig.mkdir();
			}
			
			File ven = new File("sigFiles" + System.getProperty("file.separator") + vendorName);
			if (!ven.exists()) {
				ven.mkdir();
			}
			 
			RuntimeVars.createCabinetFileFromDB();
			RuntimeVars.loadCabFile();
			boolean flag;
			if(CabParseUpdate.isVendorInList(vendorName))
			{
				// UploadFilesToSensor reads the vendor from this static field, so it must be set
				// before the call.
				UploadingVendorName=vendorName;				
				flag=RuntimeVars.createUploadingFilesFromDB(vendorName);
				if(flag)				
				{
					UploadFilesToSensor();
				}
			}
		}
		
		else
		{
			GlobalOptions.GlobalLog.info("@@@ HW ACC DONOT exist in the Sensor...");
		}

		GlobalOptions.GlobalLog.info("Save...");
		try {
			sendSave();
		} catch (Exception e) {

		}
		// update dbase status
		try {
			// Success is recorded whenever this point is reached, since the failures of the steps
			// above are swallowed and never change it.
			RuntimeVars.sensorObj.setAutoUpdateStatus("Success");
			RuntimeVars.sensorObj.setLastAutoUpdate(curTime);
			RuntimeVars.sensorObj.updateLastAutoUpdateStatus("Success", RuntimeVars.sensorObj.getSensorid());
			RuntimeVars.sensorObj.updateLastAutoUpdate(curTime, RuntimeVars.sensorObj.getSensorid());
			GlobalOptions.GlobalLog.info("After SYNC: Updated Sensor DB Status...");
		} catch (SQLException ex) {				
			ex.printStackTrace();
			GlobalOptions.GlobalLog.severe("After SYNC: Failed Updating Sensor DB Status...");
		}
		// The sensor list is reloaded only when the main frame exists.
		if (RuntimeVars.frameSigMain != null) {
			RuntimeVars.frameSigMain.LoadSensorListData();
		}
	}

	/*
	 *send the IDs
	 *
	 */
	public synchronized static boolean SendFallOutRuleIdsToSensor(String VendorName) {
		try {
			Vector fallOutRules = CabParseUpdate.getfOutRuleIds(VendorName);
			if (fallOutRules == null) {
				return false;
			}
			int i = 0;
			while (i < fallOutRules.size()) {
				sendFallOutRuleId(fallOutRules.get(i).toString().trim());
				i++;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return true;
	}
	
	
	/*
	 *send files
	 *
	 */
	static public synchronized boolean UploadFilesToSensor() {
		GlobalOptions.GlobalLog.info("@@@@@@@ Start uploading files for vendor: " + UploadingVendorName);
		Vector filesToUpload = CabParseUpdate.getVendorListOfFiles(UploadingVendorName);
		for (int i = 0; i < filesToUpload.size(); i++) {
			UploadingFileName = filesToUpload.get(i).toString().trim();	
			GlobalOptions.GlobalLog.info("@@@@@@@@@@@ UploadingFileName: " + UploadingFileName);
			if (UploadingFileName.endsWith(".fout")) {
				SendFallOutRuleIdsToSensor(UploadingVendorName);
			}
			else
			try {

				File fil = new File("." + System.getProperty("file.separator") + "sigFiles" 
						+ System.getProperty("file.separator") + UploadingVendorName +
						System.getProperty("file.separator") + UploadingFileName);
				// The file length is narrowed to int, so only files under 2 GB are counted
				// correctly.
				int length = (int) fil.length();
				
				if (!fil.exists() || length == 0) {
					continue;
				}
				GlobalOptions.GlobalLog.info("The file length is : " + fil.length());
				FileInputStream fis;

					fis = new FileInputStream("." + System.getProperty("file.separator") + "sigFiles" 
							+ System.getProperty("file.separator") + UploadingVendorName +
							System.getProperty("file.separator") + UploadingFileName);

				BufferedInputStream bis = new BufferedInputStream(fis);
				int sz = (int) fil.length();
				byte[] buf = new byte[1024];
				int ln = 0;
				String token = "";
				int counter = 0;
				 // The flag is cleared before each file, and the loop stops as soon as it becomes
				 // set.
				 fileUploadFailed = false;
				// The file is sent in pieces of at most 1024 bytes. The first piece is tagged
				// BEGIN, the last END, and all others MIDDLE. For example, a 2500-byte file goes
				// out as 1024 BEGIN, 1024 MIDDLE, 452 END. A file of 1024 bytes or less sends only
				// a BEGIN piece, because the first-piece check comes before the end check.
				while ((sz > 0) && ((ln = bis.read(buf, 0, Math.
						min(buf.length, sz))) != -1) && !fileUploadFailed) {

					sz = sz - ln;
					counter++;
					token = new String(buf);
					if (counter == 1) {
						sendFileBuffer(token.getBytes(), ln, "BEGIN");
					} else {
						if (sz <= 0) {
							sendFileBuffer(token.getBytes(), ln, "END");

						} else {
							sendFileBuffer(token.getBytes(), ln, "MIDDLE");
						}
					}
				}
				bis.close();
				fis.close();	
				fileUploadFailed = false;
			} catch (Exception exe) {
				exe.printStackTrace();
			}
		}
		return true;
	}
	
	
	
	
	
	
	/*
	 *	sends SMTP HTTP Config Data
	 */
	public static void sendSMTPHTTPCnfg() {
		int SMTPHeaderSize = Integer.parseInt(GlobalOptions.GlobalProp.getProperty("SMTP Header Size", "1024"));
		int MIMEHeaderSize = Integer.parseInt(GlobalOptions.GlobalProp.getProperty("MIME Header Size", "1024"));
		int MIMEBundrySize = Integer.parseInt(GlobalOptions.GlobalProp.getProperty("MIME Bundry Size", "5"));
		int HTTPLines = Integer.parseInt(GlobalOptions.GlobalProp.getProperty("HTTP Lines", "50"));
		int HTTPHeaderSize = Integer.parseInt(GlobalOptions.GlobalProp.getProperty("HTTP Header Size", "1024"));
		int HTTPHeaderLineSize = Integer.parseInt(GlobalOptions.GlobalProp.getProperty("HTTP Header Line Size", "1024"));
		int HTTPURILineSize = Integer.parseInt(GlobalOptions.GlobalProp.getProperty("HTTP URI Line Size", "1024"));

		Vector v = new Vector();
		v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_SMTP_HEADER_SIZE, Utility.intToByteNetworkOrder(SMTPHeaderSize)));
		v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_MIME_HEADER_SIZE, Utility.intToByteNetworkOrder(MIMEHeaderSize)));
		v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_MIME_BUNDRY_SIZE, Utility.intToByteNetworkOrder(MIMEBundrySize)));
		v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_HTTP_HDR_LINES, Utility.intToByteNetworkOrder(HTTPLines)));
		v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_HTTP_HDR_SIZE, Utility.intToByteNetworkOrder(HTTPHeaderSize)));
		v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_HTTP_HDR_LINE_SIZE, Utility.intToByteNetworkOrder(HTTPHeaderLineSize)));
		v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_HTTP_URI_LINE_SIZE, Utility.intToByteNetworkOrder(HTTPURILineSize)));

		RuntimeVars.configSocket.addCommand(new Command(MSG_EXHG_PROTO_VER, SET_IIPS_SMTP_HTTP_CNFG_REQ, v));
	}

	/*
	 *	sends getKey to receive Dashboard Key Message
	 */
	public static void sendGetKey() {
		// Licence mode takes precedence over IP configuration mode when both flags are set. Each
		// mode uses its own socket.
		if (!licenceMode && !ipConfigurationMode)
			RuntimeVars.configSocket.addCommand(0, new Command(MSG_EXHG_PROTO_VER, DSHBRD_GET_KEY_REQ_MSG, null));
		else {
			if (licenceMode)
				RuntimeVars.configSocketForLicence.addCommand(0, new Command(MSG_EXHG_PROTO_VER, DSHBRD_GET_KEY_REQ_MSG, null));
			else {
				RuntimeVars.configSocketForIPConfiguration.addCommand(0, new Command(MSG_EXHG_PROTO_VER, DSHBRD_GET_KEY_REQ_MSG, null));
			}
		}
	}

	
	public static void sendClearGlobalStat() {
		RuntimeVars.configSocket.addCommand(new Command(MSG_EXHG_PROTO_VER, IIPS_CLEAR_GLBL_STAT_REQ, null));
	}
	
	public static void sendResetDroppedLogs(){
		RuntimeVars.configSocket.addCommand(new Command(MSG_EXHG_PROTO_VER, IIPS_RESET_LOG_DROP_CNT_REQ, null));
	}
	
	public static void sendGetNoOfLogsDrpReq(){
		RuntimeVars.configSocket.addCommand(new Command(MSG_EXHG_PROTO_VER, IIPS_GET_LOG_DROPPED_REQ, null));
	}
	
	/**
	 * The category name is sent as bytes in the platform default charset. A null name throws
	 * before anything is queued.
	 */
	public static void sendClearCatStat(String cat) {
		GlobalOptions.GlobalLog.info("Send ClearStats for "+cat);
		Vector v = new Vector();
		v.add(new CommandAttribute(IIPS_ATTRIB_CATG_NAME, cat.getBytes()));
		RuntimeVars.configSocket.addCommand(new Command(MSG_EXHG_PROTO_VER, IIPS_CLEAR_CATG_STAT_REQ, v));
	}
	
	public static void sendConfigVer() {
		GlobalOptions.GlobalLog.info("Send Config Version");
		Vector v = new Vector();
		
		// The version is the current time in milliseconds as a decimal string. It is saved to the
		// properties before it is sent, so the stored and sent values match.
		String confVer = Calendar.getInstance().getTimeInMillis() + "";
		GlobalOptions.GlobalProp.setProperty("intoto.configVer", confVer);
		GlobalOptions.saveProperties();
		
		v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_CONFIG_VER, confVer.getBytes()));
		RuntimeVars.configSocket.addCommand(new Command(MSG_EXHG_PROTO_VER, IIPS_SET_CONFIG_VER_REQ, v));
	}
	
	
	public static void sendSetLogging() {
		Vector v = new Vector();
		// Logging defaults to enabled when the property is absent. Its flag is sent as an int,
		// while the two switches below are sent as shorts.
		if (GlobalOptions.GlobalProp.getProperty("intoto.logging", "true").compareToIgnoreCase("true") == 0) {
			v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_LOG_ENABLE_DISABLE,  Utility.intToByteNetworkOrder(4)));
			GlobalOptions.GlobalLog.info("Sending Set Enable Logging");
		}
		else{
			v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_LOG_ENABLE_DISABLE,  Utility.intToByteNetworkOrder(0)));
			GlobalOptions.GlobalLog.info("Sending Set Disable Logging");
		}
		RuntimeVars.configSocket.addCommand(new Command(MSG_EXHG_PROTO_VER, IIPS_LOG_ENABLE_DISABLE_REQ, v));
	}
	public static void sendSetApplicationPattern() {
		Vector v = new Vector();
		// Application pattern recognition defaults to disabled when the property is absent.
		if (GlobalOptions.GlobalProp.getProperty("intoto.applicationPattern", "false").compareToIgnoreCase("true") == 0) {
			v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_APP_RECGN_ENABLE_DISABLE,  Utility.shortToByteNetworkOrder(1)));
			GlobalOptions.GlobalLog.info("Sending Set Enable Application Pattern");
		}
		else{
			v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_APP_RECGN_ENABLE_DISABLE,  Utility.shortToByteNetworkOrder(0)));
			GlobalOptions.GlobalLog.info("Sending Set Disable Application Pattern");
		}
		RuntimeVars.configSocket.addCommand(new Command(MSG_EXHG_PROTO_VER, IIPS_APP_RECGN_ENABLE_DISABLE_REQ, v));
	}
	public static void sendSetTrafficAnamoly() {
		Vector v = new Vector();
		// Traffic anomaly detection defaults to disabled when the property is absent.
		if (GlobalOptions.GlobalProp.getProperty("intoto.trafficAnomaly", "false").compareToIgnoreCase("true") == 0) {
			v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_TRF_ANMLY_ENABLE_DISABLE,  Utility.shortToByteNetworkOrder(1)));
			GlobalOptions.GlobalLog.info("Sending Set Enable Traffic Anamoly");
		}
		else{
			v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_TRF_ANMLY_ENABLE_DISABLE,  Utility.shortToByteNetworkOrder(0)));
			GlobalOptions.GlobalLog.info("Sending Set Disable Traffic Anamoly");
		}
		RuntimeVars.configSocket.addCommand(new Command(MSG_EXHG_PROTO_VER, IIPS_TRF_ANMLY_ENABLE_DISABLE_REQ, v));
	}
}
