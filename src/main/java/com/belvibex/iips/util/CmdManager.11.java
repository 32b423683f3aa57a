package com.belvibex.iips.util;

import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.gui.PanelSensor;
import com.belvibex.net.ConnectionException;
import com.belvibex.security.SecurityUtils;
import com.belvibex.utility.Command;
import com.belvibex.utility.CommandAttribute;
import com.belvibex.utility.GlobalOptions;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;

public class CmdManager {

	/**
	 * processReply rejects any reply whose protocol version differs from this value.
	 */
	public static int MSG_EXHG_PROTO_VER = 1;

	// Responses
	public static int DSHBRD_GET_KEY_RES_MSG = CmdManager.DSHBRD_GET_KEY_REQ_MSG
			| 0x8000;
	public static int IIPS_GET_LOG_DROPPED_RES = CmdManager.IIPS_GET_LOG_DROPPED_REQ
			| 0x8000;
	public static int IIPS_RESET_LOG_DROP_CNT_RES = CmdManager.IIPS_RESET_LOG_DROP_CNT_REQ
			| 0x8000;
	public static int GET_BOX_CONFIG_RES_MSG = CmdManager.GET_BOX_CONFIG_REQ_MSG
			| 0x8000;
	public static int FLUSH_RULE_RES_MSG = CmdManager.FLUSH_RULE_REQ_MSG
			| 0x8000;
	public static int UPDATE_RULE_RES_MSG = CmdManager.UPDATE_RULE_REQ_MSG
			| 0x8000;
	public static int SET_LOG_CONFIG_RES_MSG = CmdManager.SET_LOG_CONFIG_REQ_MSG
			| 0x8000;
	public static int SET_ACTION_CONFIG_RES_MSG = CmdManager.SET_ACTION_CONFIG_REQ_MSG
			| 0x8000;
	public static int SET_IIPS_SMTP_HTTP_CNFG_RES = CmdManager.SET_IIPS_SMTP_HTTP_CNFG_REQ
			| 0x8000;
	public static int IIPS_GET_CATG_STAT_RES = CmdManager.IIPS_GET_CATG_STAT_REQ
			| 0x8000;
	public static int IIPS_GET_GLBL_STAT_RES = CmdManager.IIPS_GET_GLBL_STAT_REQ
			| 0x8000;
	public static int IIPS_CLEAR_GLBL_STAT_RES = CmdManager.IIPS_CLEAR_GLBL_STAT_REQ
			| 0x8000;
	public static int IIPS_CLEAR_CATG_STAT_RES = CmdManager.IIPS_CLEAR_CATG_STAT_REQ
			| 0x8000;
	public static int IIPS_SET_CONFIG_VER_RES = CmdManager.IIPS_SET_CONFIG_VER_REQ
			| 0x8000;
	public static int IIPS_ENABLE_RES_MSG = CmdManager.IIPS_ENABLE_REQ_MSG
			| 0x8000;
	public static int IIPS_SAVE_RES_MSG = CmdManager.IIPS_SAVE_REQ_MSG
			| 0x8000;

	public static int IIPS_HTTP_URI_TRFALY_START_LRN_RES = CmdManager.IIPS_HTTP_URI_TRFALY_START_LRN_REQ
			| 0x8000;
	public static int IIPS_HTTP_URI_TRFALY_STOP_LRN_RES = CmdManager.IIPS_HTTP_URI_TRFALY_STOP_LRN_REQ
			| 0x8000;
	public static int IIPS_HTTP_URI_TRFALY_DEFA_CNF_RES = CmdManager.IIPS_HTTP_URI_TRFALY_DEFA_CNF_REQ
			| 0x8000;

	public static int IIPS_SET_INTERFACE_INFO_RES = CmdManager.IIPS_SET_INTERFACE_INFO_REQ
			| 0x8000;
	public static int IIPS_GET_INTERFACE_INFO_RES = CmdManager.IIPS_GET_INTERFACE_INFO_REQ
			| 0x8000;
	public static int IIPS_ADD_ROUTE_RES = CmdManager.IIPS_ADD_ROUTE_REQ
			| 0x8000;
	public static int IIPS_DEL_ROUTE_RES = CmdManager.IIPS_DEL_ROUTE_REQ
			| 0x8000;
	public static int IIPS_GET_ROUTE_LIST_RES = CmdManager.IIPS_GET_ROUTE_LIST_REQ
			| 0x8000;
	public static int IIPS_IMAGE_UPGRADE_RES = CmdManager.IIPS_IMAGE_UPGRADE_REQ
			| 0x8000;

	public static int IIPS_LOG_ENABLE_DISABLE_RES = CmdManager.IIPS_LOG_ENABLE_DISABLE_REQ
			| 0x8000;
	public static int IIPS_APP_RECGN_ENABLE_DISABLE_RES = CmdManager.IIPS_APP_RECGN_ENABLE_DISABLE_REQ
			| 0x8000;
	public static int IIPS_TRF_ANMLY_ENABLE_DISABLE_RES = CmdManager.IIPS_TRF_ANMLY_ENABLE_DISABLE_REQ
			| 0x8000;

	/*
	 * start - sync option
	 */
	public static int IIPS_SYNC_START_RES = CmdManager.IIPS_SYNC_START_REQ
			| 0x8000;
	public static int IIPS_SYNC_END_RES = CmdManager.IIPS_SYNC_END_REQ
			| 0x8000;
	public static int IIPS_SYNC_CANCEL_RES = CmdManager.IIPS_SYNC_CANCEL_REQ
			| 0x8000;
	/*
	 * end
	 */
	public static int IIPS_START_PCAP_CAP_RES = CmdManager.IIPS_START_PCAP_CAPTURE
			| 0x8000;

	/**
	 * When true, the next box config reply is handled as a licence request rather than a normal
	 * box info load.
	 */
	public static boolean licenceMode = false;

	/**
	 * Processes a response received from the server.
	 */
	public static synchronized boolean processReply(Command cmd)
			throws ConnectionException {
		GlobalOptions.GlobalLog.info("Mgr parsing res " + cmd.getMessageType());

		// This check runs before any dispatch, so a reply with the wrong protocol version never
		// reaches a handler. The dialog is shown and the audit entry attempted first. The
		// exception is thrown even if the audit insert fails.
		if (cmd.getProtocolVersion() != MSG_EXHG_PROTO_VER) {
			new DialogOk(RuntimeVars.frameMain, RuntimeVars
					.getNativeLangString("Error_Protocol"), RuntimeVars
					.getNativeLangString("Error_protocol_Text"), true)
					.setVisible(true);
			try {
				RuntimeVars.addSystemActivity(RuntimeVars
						.getNativeLangString("Error_Protocol"), RuntimeVars
						.getNativeLangString("Error_protocol_Text"));
			} catch (Exception e1) {
				GlobalOptions.GlobalLog
						.severe("Error While Inserting Audit Logs - System Activities");
			}

			throw new ConnectionException(
					"Communication protocol versions do not match");
		}

		if ((cmd.getMessageType() == IIPS_CC_LOAD_SENSOR_RES)
				|| (cmd.getMessageType() == IIPS_CC_SYNC_RES)) {
			// This stays empty until a sensor version attribute is read. The version attribute
			// must come before the connected attribute in the list, or the mismatch dialogs show
			// an empty version.
			String sensorVersion = "";

			Enumeration attribs = cmd.getAttributes().elements();

			while (attribs.hasMoreElements()) {
				CommandAttribute att = (CommandAttribute) attribs.nextElement();
				// Attributes of any other type are logged and skipped. They do not stop the loop
				// or the reply.
				if (att.getType() == IIPS_CC_ATTRIB_TYPE_SENSOR_VERSION) {

					GlobalOptions.GlobalLog
							.info("IIPS_CC_ATTRIB_TYPE_SENSOR_VERSION: "
									+ att.toString().trim());
					sensorVersion = att.toString().trim();

				} else if (att.getType() == IIPS_CC_ATTRIB_TYPE_SENSOR_CONNECTED) {
					GlobalOptions.GlobalLog
							.info("IIPS_CC_ATTRIB_TYPE_SENSOR_CONNECTED : "
									+ att.toInt());

					/*
					 * Response codes: 0 = unable to connect to the sensor,
					 * 2 = sensor version mismatch, 3 = CC version mismatch,
					 * 5 = licence belongs to another sensor, 6 = licence
					 * expired; any other code means connected.
					 */
					if (att.toInt() == 3) {
						// The main frame is made visible before the dialog is built over it. This
						// branch has no return, so the loop goes on with any remaining attributes.
						RuntimeVars.frameMain.setVisible(true);
						GlobalOptions.GlobalLog
								.info("Response code from CC: " + att.toInt()
										+ ".... CCVersionMismatch");
						new DialogOk(RuntimeVars.frameMain, RuntimeVars
								.getNativeLangString("CmdManager_GetBoxInfo_DialogOk_Title"),
								RuntimeVars.getNativeLangString("jLabelProductName_Text")
										+ " "
										+ RuntimeVars
												.getNativeLangString("Version")
										+ " "
										+ RuntimeVars.startBoldTag
										+ RuntimeVars.Version
										+ RuntimeVars.endBoldTag
										+ " "
										+ " "
										+ RuntimeVars
												.getNativeLangString("Is_Not_Compatible_With_CC_Ver")
										+ " "
										+ RuntimeVars.startBoldTag
										+ sensorVersion
										+ RuntimeVars.endBoldTag
										+ RuntimeVars.breakTag
										+ " "
										+ RuntimeVars
												.getNativeLangString("Incompatible_Version_Text"),
								true).setVisible(true);
						try {
							RuntimeVars
									.addSystemActivity(
											RuntimeVars
													.getNativeLangString("CmdManager_GetBoxInfo_DialogOk_Title"),
											RuntimeVars
													.getNativeLangString("jLabelProductName_Text")
													+ " "
													+ RuntimeVars
															.getNativeLangString("Version")
													+ " "
													+ RuntimeVars.startBoldTag
													+ RuntimeVars.Version
													+ RuntimeVars.endBoldTag
													+ " "
													+ " "
													+ RuntimeVars
															.getNativeLangString("Is_Not_Compatible_With_CC_Ver")
													+ " "
													+ RuntimeVars.startBoldTag
													+ sensorVersion
													+ RuntimeVars.endBoldTag
													+ RuntimeVars.breakTag
													+ " "
													+ RuntimeVars
															.getNativeLangString("Incompatible_Version_Text"));
						} catch (Exception e1) {
							GlobalOptions.GlobalLog
									.severe("Error While Inserting Audit Logs - System Activities");
						}
						// Code 3 ends the whole application with status 0 once the dialog is
						// closed. Nothing after this runs for the reply.
						System.exit(0);
					} else if (att.toInt() == 2) {
						// Unlike code 3, a sensor version mismatch does not exit. The client stays
						// open but not marked connected.
						RuntimeVars.frameMain.setVisible(true);
						GlobalOptions.GlobalLog
								.info("Response code from CC: " + att.toInt()
										+ ".... SensorVersionMismatch");
						// The substring drops the last two characters of CompatibleSensorVersions.
						// For example, "5.1.X, 5.2.X, " is shown as "5.1.X, 5.2.X". The string
						// must be at least two characters long. Outside the try block, a shorter
						// string throws out of processReply before the audit entry.
						new DialogOk(RuntimeVars.frameMain, RuntimeVars
								.getNativeLangString("CmdManager_GetBoxInfo_DialogOk_Title"),
								RuntimeVars.getNativeLangString("jLabelProductName_Text")
										+ " "
										+ RuntimeVars
												.getNativeLangString("Version")
										+ " "
										+ RuntimeVars.startBoldTag
										+ RuntimeVars.Version
										+ RuntimeVars.endBoldTag
										+ " "
										+ RuntimeVars
												.getNativeLangString("CmdManager_GetBoxInfo_DialogOk_Msg1")
										+ " "
										+ RuntimeVars.startBoldTag
										+ sensorVersion
										+ RuntimeVars.endBoldTag
										+ RuntimeVars.breakTag
										+ RuntimeVars
												.getNativeLangString("CmdManager_GetBoxInfo_DialogOk_Msg3")
										+ " "
										+ RuntimeVars.startBoldTag
										+ RuntimeVars.CompatibleSensorVersions
												.substring(
														0,
														RuntimeVars.CompatibleSensorVersions
																.length() - 2)
										+ RuntimeVars.endBoldTag + " ("
										+ RuntimeVars
												.getNativeLangString("where_X_is_any_number")
										+ ")", true).setVisible(true);

						try {
							RuntimeVars
									.addSystemActivity(
											RuntimeVars
													.getNativeLangString("CmdManager_GetBoxInfo_DialogOk_Title"),
											RuntimeVars
													.getNativeLangString("jLabelProductName_Text")
													+ " "
													+ RuntimeVars
															.getNativeLangString("Version")
													+ " "
													+ RuntimeVars.startBoldTag
													+ RuntimeVars.Version
													+ RuntimeVars.endBoldTag
													+ " "
													+ RuntimeVars
															.getNativeLangString("CmdManager_GetBoxInfo_DialogOk_Msg1")
													+ " "
													+ RuntimeVars.startBoldTag
													+ sensorVersion
													+ RuntimeVars.endBoldTag
													+ RuntimeVars.breakTag
													+ RuntimeVars
															.getNativeLangString("CmdManager_GetBoxInfo_DialogOk_Msg3")
													+ " "
													+ RuntimeVars.startBoldTag
													+ RuntimeVars.CompatibleSensorVersions
															.substring(
																	0,
																	RuntimeVars.CompatibleSensorVersions
																			.length() - 2)
													+ RuntimeVars.endBoldTag
													+ " ("
													+ RuntimeVars
															.getNativeLangString("where_X_is_any_number")
													+ ")");
						} catch (Exception e1) {
							GlobalOptions.GlobalLog
									.severe("Error While Inserting Audit Logs - System Activities");
						}
					}
					else if(att.toInt()==5){

						// Codes 5 and 6 only report the licence problem. The connection state is
						// not changed here.
						RuntimeVars.frameMain.setVisible(true);
						GlobalOptions.GlobalLog
								.info("Response code from CC: " + att.toInt()
										+ ".... License belongs to some other Sensor");
						new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("CmdManager_License_Title"),RuntimeVars.startHtmlTag+
								RuntimeVars.getNativeLangString("CmdManager_License_NoValid_Msg")+RuntimeVars.endHtmlTag,

								true).setVisible(true);

						try {
							RuntimeVars
									.addSystemActivity(RuntimeVars.getNativeLangString("CmdManager_License_Title"),RuntimeVars.startHtmlTag+
											RuntimeVars.getNativeLangString("CmdManager_License_NoValid_Msg")+RuntimeVars.endHtmlTag);
						}
						catch (Exception e1) {

						GlobalOptions.GlobalLog
								.severe("Error While Inserting Audit Logs - System Activities");
						}

					}

					else if(att.toInt()==6){

						RuntimeVars.frameMain.setVisible(true);
						GlobalOptions.GlobalLog
								.info("Response code from CC: " + att.toInt()
										+ ".... License Expired");
						new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("CmdManager_License_Title"),RuntimeVars.startHtmlTag+
								RuntimeVars.getNativeLangString("CmdManager_License_Expired_Msg")+
								RuntimeVars.endHtmlTag,

								true).setVisible(true);
						try {
							RuntimeVars
									.addSystemActivity(RuntimeVars.getNativeLangString("CmdManager_License_Title"),RuntimeVars.startHtmlTag+
											RuntimeVars.getNativeLangString("CmdManager_License_Expired_Msg")+RuntimeVars.endHtmlTag);
						}
						catch (Exception e1) {
							GlobalOptions.GlobalLog
									.severe("Error While Inserting Audit Logs - System Activities");
						}

					}	else if (att.toInt() == 0) {
						// Code 0 is the only failure code that does not make the main frame
						// visible first.
						GlobalOptions.GlobalLog
								.info("Response code from CC: " + att.toInt()
										+ ".... Unable to connect to the Sensor");
						new DialogOk(RuntimeVars.frameMain, RuntimeVars
								.getNativeLangString("Error_1")
								+ RuntimeVars
										.getNativeLangString("splash_LoadText3"),
								RuntimeVars.getNativeLangString("Connection_Error_Text3"),
								true).setVisible(true);
						try {
							RuntimeVars
									.addSystemActivity(
											RuntimeVars
													.getNativeLangString("Error_1")
													+ RuntimeVars
															.getNativeLangString("splash_LoadText3"),
											RuntimeVars
													.getNativeLangString("Connection_Error_Text3"));
						} catch (Exception e1) {
							GlobalOptions.GlobalLog
									.severe("Error While Inserting Audit Logs - System Activities");
						}

					} else {
						// Every code other than 0, 2, 3, 5 and 6 counts as connected, including 1,
						// 4 and negative values.
						GlobalOptions.GlobalLog
								.info("Response code from CC: " + att.toInt()
										+ ".... LOADED, Connected & SYNC check done");

						RuntimeVars.frameMain.setConnected();
						GlobalOptions.GlobalLog
								.info("***** Reloading SensorObj And GlobalProperties **** ");

						RuntimeVars.frameMain.stopBlinkSync();

					}
				} else {
					GlobalOptions.GlobalLog
							.severe("Command not found, invalid msg type: "
									+ cmd.getMessageType());
				}
			}
		} else if (cmd.getMessageType() == IIPS_GET_DWN_PCAP_RES) {
			GlobalOptions.GlobalLog.info("DownloadPcap...");
			processDownloadPcap(cmd);
		} else if (cmd.getMessageType() == IIPS_START_PCAP_CAP_RES) {
			GlobalOptions.GlobalLog.info("StartPcap response...");
			// The flag is set before processGeneral runs, so it is true even if that call throws.
			recievedStartPCresponse = true;
			processGeneral(cmd);
		} else if (cmd.getMessageType() == IIPS_STOP_PCAP_CAP_RES) {
			GlobalOptions.GlobalLog.info("StopPcap response...");
			recievedStopPCresponse = true;
			processGeneral(cmd);
		} else if (cmd.getMessageType() == IIPS_SHIM_ENABLE_DISABLE_RES) {
			GlobalOptions.GlobalLog.info("SHIM_ENABLE_DISABLE response...");
			processEnableDisableShim(cmd);
		} else if (cmd.getMessageType() == IIPS_CONF_SESSION_LOG_RES) {
			GlobalOptions.GlobalLog.info("Session Logging response...");
			recievedSessionLoggingResponse = true;
			processGeneral(cmd);
		} else if (cmd.getMessageType() == IIPS_GET_ADV_NET_STAT_RES) {
			GlobalOptions.GlobalLog.info("DownloadNetStats response...");
			processDownloadNetStats(cmd);
		} else if (cmd.getMessageType() == IIPS_GET_NEXT_ADV_NET_STAT_RES) {
			GlobalOptions.GlobalLog.info("DownloadNetStats_Next response...");
			processDownloadNetStatsNext(cmd);
		} else if (cmd.getMessageType() == SET_LOG_CONFIG_RES_MSG) {
			// start - Log Configuration Menu
			GlobalOptions.GlobalLog.info("Set Log Config Response : ");
			processGeneral(cmd);
			// end - Log Configuration Menu
		} else if (cmd.getMessageType() == IIPS_GET_INTERFACE_INFO_RES) {
			// start - Interface configuration
			processGetIPconfiguration(cmd);
			// end - Interface configuration
		} else if (cmd.getMessageType() == IIPS_SET_INTERFACE_INFO_RES) {
			// start - Interface configuration
			GlobalOptions.GlobalLog.info("Set IP Configuration Response : ");
			processGeneral(cmd);
			// end - Interface configuration
		} else if (cmd.getMessageType() == IIPS_GET_ROUTE_LIST_RES) {
			// begin= static Route configuration
			processGetRouteConfiguration(cmd);
			// end = static Route configuration
		} else if (cmd.getMessageType() == IIPS_ADD_ROUTE_RES) {
			// start - Route configuration
			GlobalOptions.GlobalLog.info("Set Route Response : ");
			processGeneral(cmd);
			// end - Route configuration
		} else if (cmd.getMessageType() == IIPS_DEL_ROUTE_RES) {
			// start - Route configuration
			GlobalOptions.GlobalLog.info("Delete Route Response : ");
			processGeneral(cmd);
			// end - Route configuration
		} else if (cmd.getMessageType() == IIPS_IMAGE_UPGRADE_RES) {
			// start - Image Upgrade configuration
			processImageUpgrade(cmd);
			// end - Image Upgrade configuration
		} else if (cmd.getMessageType() == IIPS_LOG_ENABLE_DISABLE_RES) {
			// start - Logging Enable/Disable configuration
			GlobalOptions.GlobalLog.info("Logging Enable/Disable Response : ");
			processGeneral(cmd);
			// end - Logging Enable/Disable configuration
		} else if (cmd.getMessageType() == IIPS_APP_RECGN_ENABLE_DISABLE_RES) {
			// start - Application Recognition configuration
			GlobalOptions.GlobalLog
					.info("Application Pattern Enable/Disable Response : ");
			processGeneral(cmd);
			// end - Application Recognition configuration
		} else if (cmd.getMessageType() == IIPS_TRF_ANMLY_ENABLE_DISABLE_RES) {
			// start - Traffic Anomaly configuration
			GlobalOptions.GlobalLog
					.info("Traffic Anomaly Enable/Disable Response : ");
			processGeneral(cmd);
			// end - Traffic Anomaly configuration
		} else if (cmd.getMessageType() == UPDATE_RULE_RES_MSG) {
			processUpdateRule(cmd);
			// start - Sync code
		} else if (cmd.getMessageType() == IIPS_SYNC_START_RES) {
			GlobalOptions.GlobalLog.info("Start Sync Response : ");
			processGeneral(cmd);
		} else if (cmd.getMessageType() == IIPS_SYNC_END_RES) {
			GlobalOptions.GlobalLog.info("End Sync Response : ");
			processGeneral(cmd);
		} else if (cmd.getMessageType() == IIPS_SYNC_CANCEL_RES) {
			GlobalOptions.GlobalLog.info("Cancel Sync Response : ");
			processGeneral(cmd);
			// end - Sync code

		} else if (cmd.getMessageType() == GET_BOX_CONFIG_RES_MSG) {
			GlobalOptions.GlobalLog
					.info("GET_BOX_CONFIG_RES_MSG; CmdManager licenseMode is : "
							+ licenceMode);
			GlobalOptions.GlobalLog
					.info("CmdManager ipConfigurationMode is : "
							+ ipConfigurationMode);
			// licenceMode is tested before ipConfigurationMode. When both are set, the licence
			// path wins and the IP configuration flag below is not set.
			if (licenceMode) {
				boolean res = processGetBoxInfoForMacAddr(cmd);
				boolean licLoad = false;
				// Both values are read after processGetBoxInfoForMacAddr has run on this reply.
				licLoad = PanelSensor.licLoad;
				MacAddress = PanelSensor.macAddress;
				// A licence request file is written only when the box info was parsed and no
				// licence load is in progress.
				if (res && !licLoad) {
					try {
						Date now = new Date();
						String fileName = RuntimeVars.sensorObjForLicence
								.getSensorname();
						// format date
						SimpleDateFormat formatter = new SimpleDateFormat(
								"MM_dd_yyyy_HHmmss");
						// The name takes the form <sensorname>_MM_dd_yyyy_HHmmss.lir, using
						// 24-hour time. Two requests from the same sensor in the same second get
						// the same name.
						fileName += "_" + formatter.format(now);
						fileName += ".lir";

						// The request text is a set of '#'-separated fields ending with the part
						// number and the MAC address read from PanelSensor.
						SecurityUtils
								.WriteLicenceReq(
										"Acme#InlineIPS#" + RuntimeVars.partnorID
												+ "#" + PanelSensor.macAddress,
										fileName);
						PanelSensor.displayAddLicInfo(fileName);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
				// While a licence load is pending, licence mode stays on, so the next box config
				// reply takes this path again.
				if(!licLoad)
					setLicenceMode(false);
				return res;
			} else if (ipConfigurationMode) {
				boolean res = processGetBoxInfoForMacAddr(cmd);
				// The flag is set whether or not parsing succeeded. Callers must check the
				// returned value for the outcome.
				getBoxInfoResRecievedForipConf = true;

				return res;
			} else {
				// This is the normal path. Its result is returned to the caller unchanged.
				boolean res = processGetBoxInfo(cmd);
				return res;
			}
		} else if (cmd.getMessageType() == IIPS_ENABLE_RES_MSG) {
			processEnableIIPS(cmd);
		} else if (cmd.getMessageType() == IIPS_SAVE_RES_MSG) {
			// start - Save Menu
			GlobalOptions.GlobalLog.info("Save Response : ");
			processGeneral(cmd);
			// end - Save Menu
		} else if (cmd.getMessageType() == DSHBRD_GET_KEY_RES_MSG) {
			// Only this branch and the box config branch pass a handler's result back. Every other
			// branch falls through to return true.
			return processGetKey(cmd);
		} else if (cmd.getMessageType() == FLUSH_RULE_RES_MSG) {
			GlobalOptions.GlobalLog.info("Flush Rules Response : ");
			processGeneral(cmd);
		} else if (cmd.getMessageType() == SET_ACTION_CONFIG_RES_MSG) {
			GlobalOptions.GlobalLog.info("Action Config Response : ");
			processGeneral(cmd);
		} else if (cmd.getMessageType() == IIPS_TRF_ENABLE_DISABLE_RES_MSG) {
			GlobalOptions.GlobalLog.info("Traffic Settings Response : ");
			processGeneral(cmd);
		} else if (cmd.getMessageType() == IIPS_GET_CATG_STAT_RES) {
			processGetCatStats(cmd);
		} else if (cmd.getMessageType() == IIPS_GET_GLBL_STAT_RES) {
			processGetGlobalStats(cmd);
		} else if (cmd.getMessageType() == IIPS_CLEAR_CATG_STAT_RES) {
			processSendClearCatStats(cmd);
		} else if (cmd.getMessageType() == IIPS_CLEAR_GLBL_STAT_RES) {
			processClearGlobalStats(cmd);
		} else if (cmd.getMessageType() == IIPS_GET_LOG_DROPPED_RES) {
			processNumOfDroppedLogs(cmd);
		} else if (cmd.getMessageType() == IIPS_RESET_LOG_DROP_CNT_RES) {
			// start - Reset Logs Menu
			GlobalOptions.GlobalLog.info("Reset Dropped Logs Response : ");
			processGeneral(cmd);
			// end - Reset Logs Menu
		} else if (cmd.getMessageType() == SET_IIPS_SMTP_HTTP_CNFG_RES) {
			// start - SMTP HTTP Services Menu
			GlobalOptions.GlobalLog.info("SMTP HTTP Services Response : ");
			processGeneral(cmd);
			// end - SMTP HTTP Services Menu
		} else if (cmd.getMessageType() == IIPS_SET_CONFIG_VER_RES) {
			// start - Config Version Menu
			GlobalOptions.GlobalLog.info("Config Version Response : ");
			processGeneral(cmd);
			// end - Config Version Menu
		} else if (cmd.getMessageType() == IIPS_HTTP_URI_TRFALY_START_LRN_RES) {
			// start - Start Learning Menu
			GlobalOptions.GlobalLog.info("Start Learning Response : ");
			processGeneral(cmd);
			// end - Start Learning Menu
		} else if (cmd.getMessageType() == IIPS_HTTP_URI_TRFALY_STOP_LRN_RES) {
			// start - Stop Learning Menu
			GlobalOptions.GlobalLog.info("Stop Learning Response : ");
			processGeneral(cmd);
			// end - Stop Learning Menu
		} else if (cmd.getMessageType() == IIPS_HTTP_URI_TRFALY_DEFA_CNF_RES) {
			// start - Default Conf Learning Menu
			GlobalOptions.GlobalLog.info("Default Conf Learning Response : ");
			processGeneral(cmd);
			// end - Default Conf Learning Menu
		} else {
			// Unknown message types are logged and ignored. No exception is thrown, and the method
			// still returns true.
			GlobalOptions.GlobalLog
					.severe("Command not found, invalid msg type: "
							+ cmd.getMessageType());
		}

		// Reached by all branches that do not return early, whatever their handler did.
		return true;
	}
}
