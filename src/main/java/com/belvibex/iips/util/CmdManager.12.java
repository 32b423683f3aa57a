package com.belvibex.iips.util;

import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Sensors;
import com.belvibex.iips.gui.PanelSensor;
import com.belvibex.net.ConnectionException;
import com.belvibex.security.SecurityUtils;
import com.belvibex.utility.Command;
import com.belvibex.utility.CommandAttribute;
import com.belvibex.utility.GlobalOptions;
import com.belvibex.utility.Utility;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

/**
 * Routes messages between the sensor, the CC and the manager. Every response type is its request
 * type with bit 0x8000 set, so a request type of 0x0012 is answered by 0x8012. A new
 * request/response pair must keep this rule, or its reply falls through to the "Command not found"
 * branch. Both entry points are static synchronized, so sensor replies and manager requests are
 * handled one at a time on the class lock.
 */
public class CmdManager {

    /* Msg ver determines what version of messages this manager communicates in */
    public static int MSG_EXHG_PROTO_VER = 1;

    // Store key
    public static int DSHBRD_GET_KEY_RES_MSG = CmdManager.DSHBRD_GET_KEY_REQ_MSG |
                    0x8000;

    public static int IIPS_GET_LOG_DROPPED_RES = CmdManager.IIPS_GET_LOG_DROPPED_REQ |
                    0x8000;

    public static int IIPS_RESET_LOG_DROP_CNT_RES = CmdManager.IIPS_RESET_LOG_DROP_CNT_REQ |
                    0x8000;

    // GetBoxConfig
    public static int GET_BOX_CONFIG_RES_MSG = CmdManager.GET_BOX_CONFIG_REQ_MSG |
                    0x8000;

    // flush rules
    public static int FLUSH_RULE_RES_MSG = CmdManager.FLUSH_RULE_REQ_MSG | 0x8000;

    // update rule
    public static int UPDATE_RULE_RES_MSG = CmdManager.UPDATE_RULE_REQ_MSG | 0x8000;

    // logconfig
    public static int SET_LOG_CONFIG_RES_MSG = CmdManager.SET_LOG_CONFIG_REQ_MSG |
                    0x8000;

    // action config
    public static int SET_ACTION_CONFIG_RES_MSG = CmdManager.SET_ACTION_CONFIG_REQ_MSG |
                    0x8000;

    // SMTP HTTPS service configuration
    public static int SET_IIPS_SMTP_HTTP_CNFG_RES = CmdManager.SET_IIPS_SMTP_HTTP_CNFG_REQ |
                    0x8000;

    public static int IIPS_GET_CATG_STAT_RES = CmdManager.IIPS_GET_CATG_STAT_REQ | 0x8000;

    public static int IIPS_GET_GLBL_STAT_RES = CmdManager.IIPS_GET_GLBL_STAT_REQ | 0x8000;

    public static int IIPS_CLEAR_CATG_STAT_RES = CmdManager.IIPS_CLEAR_CATG_STAT_REQ |
                    0x8000;

    public static int IIPS_CLEAR_GLBL_STAT_RES = CmdManager.IIPS_CLEAR_GLBL_STAT_REQ |
                    0x8000;

    public static int IIPS_SET_CONFIG_VER_RES = CmdManager.IIPS_SET_CONFIG_VER_REQ |
                    0x8000;

    public static int IIPS_ENABLE_RES_MSG = CmdManager.IIPS_ENABLE_REQ_MSG | 0x8000;

    public static int IIPS_SAVE_RES_MSG = CmdManager.IIPS_SAVE_REQ_MSG | 0x8000;

    public static int IIPS_HTTP_URI_TRFALY_START_LRN_RES = CmdManager.IIPS_HTTP_URI_TRFALY_START_LRN_REQ |
                    0x8000;

    public static int IIPS_HTTP_URI_TRFALY_STOP_LRN_RES = CmdManager.IIPS_HTTP_URI_TRFALY_STOP_LRN_REQ |
                    0x8000;

    public static int IIPS_HTTP_URI_TRFALY_DEFA_CNF_RES = CmdManager.IIPS_HTTP_URI_TRFALY_DEFA_CNF_REQ |
                    0x8000;

    public static int IIPS_SET_INTERFACE_INFO_RES = CmdManager.IIPS_SET_INTERFACE_INFO_REQ |
                    0x8000;

    public static int IIPS_GET_INTERFACE_INFO_RES = CmdManager.IIPS_GET_INTERFACE_INFO_REQ |
                    0x8000;

    public static int IIPS_ADD_ROUTE_RES = CmdManager.IIPS_ADD_ROUTE_REQ | 0x8000;

    public static int IIPS_DEL_ROUTE_RES = CmdManager.IIPS_DEL_ROUTE_REQ | 0x8000;

    public static int IIPS_GET_ROUTE_LIST_RES = CmdManager.IIPS_GET_ROUTE_LIST_REQ |
                    0x8000;

    public static int IIPS_IMAGE_UPGRADE_RES = CmdManager.IIPS_IMAGE_UPGRADE_REQ | 0x8000;

    public static int IIPS_LOG_ENABLE_DISABLE_RES = CmdManager.IIPS_LOG_ENABLE_DISABLE_REQ |
                    0x8000;

    public static int IIPS_APP_RECGN_ENABLE_DISABLE_RES = CmdManager.IIPS_APP_RECGN_ENABLE_DISABLE_REQ |
                    0x8000;

    public static int IIPS_TRF_ANMLY_ENABLE_DISABLE_RES = CmdManager.IIPS_TRF_ANMLY_ENABLE_DISABLE_REQ |
                    0x8000;

    // SYNC START
    public static int IIPS_SYNC_START_RES = CmdManager.IIPS_SYNC_START_REQ | 0x8000;

    public static int IIPS_SYNC_END_RES = CmdManager.IIPS_SYNC_END_REQ | 0x8000;

    public static int IIPS_SYNC_CANCEL_RES = CmdManager.IIPS_SYNC_CANCEL_REQ | 0x8000;

    public static int IIPS_START_PCAP_CAP_RES = CmdManager.IIPS_START_PCAP_CAPTURE |
                    0x8000;

    /**
     * While true, a box config reply is used to get the MAC address for a licence request. This
     * mode takes precedence over ipConfigurationMode and is switched off after one reply unless a
     * licence is already loaded.
     */
    public static boolean licenceMode = false;

    /**
     * Handles one reply from the sensor. Box config and key replies return their own processing
     * result; every other type returns true, including unknown types, which are only logged. A
     * protocol version mismatch shows the error to the user, then throws ConnectionException.
     */
    public static synchronized boolean processReplyFromSensor(Command cmd)
                    throws ConnectionException {
        if (cmd.getProtocolVersion() != MSG_EXHG_PROTO_VER) {
            new DialogOk(RuntimeVars.frameMain,
                          RuntimeVars.getNativeLangString("Error_Protocol"),
                          RuntimeVars.getNativeLangString("Error_protocol_Text"),
                          true).setVisible(true);
            // Failure to write the audit entry is only logged, so the mismatch still ends in the
            // exception below.
            try {
                RuntimeVars.addSystemActivity(RuntimeVars.getNativeLangString("Error_Protocol"),
                                               RuntimeVars.getNativeLangString("Error_protocol_Text"));
            } catch (Exception e) {
                GlobalOptions.GlobalLog.severe("Error While Inserting Audit Logs - System Activities");
            }
            throw new ConnectionException("Communication protocol versions do not match");
        }

        // Pcap, shim and session logging replies are forwarded unchanged to the manager rather
        // than processed here.
        if (cmd.getMessageType() == IIPS_GET_DWN_PCAP_RES) {
            GlobalOptions.GlobalLog.info("GetDownloadPcap res");
            RuntimeVars.confControlSocket.SendCommandToMgr(cmd);
        } else if (cmd.getMessageType() == IIPS_START_PCAP_CAP_RES) {
            GlobalOptions.GlobalLog.info("GetStartPcap response");
            RuntimeVars.confControlSocket.SendCommandToMgr(cmd);
        } else if (cmd.getMessageType() == IIPS_STOP_PCAP_CAP_RES) {
            GlobalOptions.GlobalLog.info("GetStopPcap response");
            RuntimeVars.confControlSocket.SendCommandToMgr(cmd);
        } else if (cmd.getMessageType() == IIPS_SHIM_ENABLE_DISABLE_RES) {
            GlobalOptions.GlobalLog.info("SHIM_ENABLE_DISABLE response");
            RuntimeVars.confControlSocket.SendCommandToMgr(cmd);
        } else if (cmd.getMessageType() == IIPS_GET_ADV_NET_STAT_RES) {
            GlobalOptions.GlobalLog.info("DownloadNetStats response...");
            processDownloadNetStats(cmd);
        } else if (cmd.getMessageType() == IIPS_CONF_SESSION_LOG_RES) {
            GlobalOptions.GlobalLog.info("Session Logging response...");
            RuntimeVars.confControlSocket.SendCommandToMgr(cmd);
        } else if (cmd.getMessageType() == IIPS_HWPATDB_UPGRADE_RES) {
            GlobalOptions.GlobalLog.info("Upload DB File response...");
            processUploadFileResponse(cmd);
        } else if (cmd.getMessageType() == IIPS_GET_NEXT_ADV_NET_STAT_RES) {
            GlobalOptions.GlobalLog.info("DownloadNetStats_Next response...");
            processDownloadNetStatsNext(cmd);
        } else if (cmd.getMessageType() == SET_LOG_CONFIG_RES_MSG) {
            GlobalOptions.GlobalLog.info("Set Log Config Response : ");
            processGeneral(cmd);
        } else if (cmd.getMessageType() == IIPS_GET_INTERFACE_INFO_RES) {
            processGetIPconfiguration(cmd);
        } else if (cmd.getMessageType() == IIPS_SET_INTERFACE_INFO_RES) {
            GlobalOptions.GlobalLog.info("Set IP Configuration Response : ");
            processGeneral(cmd);
        } else if (cmd.getMessageType() == IIPS_GET_ROUTE_LIST_RES) {
            processGetRouteConfiguration(cmd);
        } else if (cmd.getMessageType() == IIPS_ADD_ROUTE_RES) {
            GlobalOptions.GlobalLog.info("Set Route Response : ");
            processGeneral(cmd);
        } else if (cmd.getMessageType() == IIPS_DEL_ROUTE_RES) {
            GlobalOptions.GlobalLog.info("Delete Route Response : ");
            processGeneral(cmd);
        } else if (cmd.getMessageType() == IIPS_IMAGE_UPGRADE_RES) {
            processImageUpgrade(cmd);
        } else if (cmd.getMessageType() == IIPS_LOG_ENABLE_DISABLE_RES) {
            GlobalOptions.GlobalLog.info("Logging Enable/Disable Response : ");
            processGeneral(cmd);
        } else if (cmd.getMessageType() == IIPS_APP_RECGN_ENABLE_DISABLE_RES) {
            GlobalOptions.GlobalLog.info("Application Pattern Enable/Disable Response : ");
            processGeneral(cmd);
        } else if (cmd.getMessageType() == IIPS_TRF_ANMLY_ENABLE_DISABLE_RES) {
            GlobalOptions.GlobalLog.info("Traffic Anomaly Enable/Disable Response : ");
            processGeneral(cmd);
        } else if (cmd.getMessageType() == UPDATE_RULE_RES_MSG) {
            processUpdateRule(cmd);
        } else if (cmd.getMessageType() == IIPS_SYNC_START_RES) {
            GlobalOptions.GlobalLog.info("Start Sync Response : ");
            processGeneral(cmd);
        } else if (cmd.getMessageType() == IIPS_SYNC_END_RES) {
            GlobalOptions.GlobalLog.info("End Sync Response : ");
            processGeneral(cmd);
            // Ending sync sets cancelSync, the same flag the save reply sets.
            cancelSync = true;
        } else if (cmd.getMessageType() == IIPS_SYNC_CANCEL_RES) {
            GlobalOptions.GlobalLog.info("Cancel Sync Response : ");
            processGeneral(cmd);
        } else if (cmd.getMessageType() == GET_BOX_CONFIG_RES_MSG) {
            GlobalOptions.GlobalLog.info("CmdManager licenceMode is : " +
                                          licenceMode);
            GlobalOptions.GlobalLog.info("GET_BOX_CONFIG_RES_MSG in CC; CmdManager ipConfigurationMode is : " +
                                          ipConfigurationMode);
            // licenceMode is checked first, so when both modes are set only the licence path runs
            // and getBoxInfoResRecievedForipConf is not set.
            if (licenceMode) {
                boolean res = processGetBoxInfoForMacAddr(cmd);
                boolean licLoad = false;

                // licLoad and MacAddress come from PanelSensor, not from the reply, and the
                // request content uses PanelSensor.macAddress directly.
                licLoad = PanelSensor.licLoad;
                MacAddress = PanelSensor.macAddress;

                if (res) {
                    if (!licLoad) {
                        // write a licence request file named after the sensor and the current time
                        try {
                            Date rightNow = new Date();
                            String fileName = RuntimeVars.sensorObjForLicence.getSensorname();
                            // The file name is the sensor name plus the local time as
                            // month_day_year_hourminutesecond. Because the resolution is one
                            // second, two requests for the same sensor within one second produce
                            // the same name.
                            SimpleDateFormat formatter = new SimpleDateFormat("MM_dd_yyyy_HHmmss");

                            fileName = fileName + "_" +
                                            formatter.format(rightNow) + ".lir";
                            // The request content is four '#'-separated fields: two fixed tokens,
                            // the partner ID and the MAC address.
                            SecurityUtils.WriteLicenceReq("Intoto#InlineIPS#" +
                                            RuntimeVars.partnorID + "#" +
                                            PanelSensor.macAddress, fileName);

                            PanelSensor.displayAddLicInfo(fileName);

                        } catch (Exception ex) {
                            // A failure writing the file is printed and swallowed; licence mode is
                            // still cleared below.
                            ex.printStackTrace();
                        }
                    }
                }

                // Licence mode is one-shot: it is cleared after this reply whether or not
                // processing succeeded. It is kept only when a licence is already loaded.
                if (!licLoad)
                    setLicenceMode(false);
                return res;
            } else if (ipConfigurationMode) {
                boolean res = processGetBoxInfoForMacAddr(cmd);
                // Set whatever res is, so it marks that a reply arrived, not that processing
                // succeeded.
                getBoxInfoResRecievedForipConf = true;
                return res;
            } else {
                boolean res = processGetBoxInfo(cmd);
                return res;
            }
        } else if (cmd.getMessageType() == IIPS_ENABLE_RES_MSG) {
            // Failures are only logged; the reply still counts as handled and true is returned.
            try {
                GlobalOptions.GlobalLog.info("CC is processing iipsEnable response");
                processEnableIIPS(cmd);
            } catch (Exception ex) {
                GlobalOptions.GlobalLog.info("CC failed to process iipsEnable response");
            }
        } else if (cmd.getMessageType() == IIPS_SAVE_RES_MSG) {
            // The sync flags are set before processGeneral runs, so they hold even if
            // processGeneral throws.
            recievedSaveResponse = true;
            isSyncFinished = true;
            cancelSync = true;
            GlobalOptions.GlobalLog.info("Save Response : ");
            processGeneral(cmd);
        } else if (cmd.getMessageType() == DSHBRD_GET_KEY_RES_MSG) {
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
            GlobalOptions.GlobalLog.info("CC is sending GetCatStats response to Mgr");
            RuntimeVars.confControlSocket.SendCommandToMgr(cmd);
        } else if (cmd.getMessageType() == IIPS_GET_GLBL_STAT_RES) {
            GlobalOptions.GlobalLog.info("CC is sending GetGlobalStats response to Mgr");
            RuntimeVars.confControlSocket.SendCommandToMgr(cmd);
        } else if (cmd.getMessageType() == IIPS_CLEAR_CATG_STAT_RES) {
            GlobalOptions.GlobalLog.info("CC is sending GetClearStats response to Mgr");
            RuntimeVars.confControlSocket.SendCommandToMgr(cmd);
        } else if (cmd.getMessageType() == IIPS_CLEAR_GLBL_STAT_RES) {
            GlobalOptions.GlobalLog.info("CC is sending GetClearGlobalStats response to Mgr");
            RuntimeVars.confControlSocket.SendCommandToMgr(cmd);
        } else if (cmd.getMessageType() == IIPS_GET_LOG_DROPPED_RES) {
            GlobalOptions.GlobalLog.info("CC is sending GetLogsDropped response to Mgr");
            RuntimeVars.confControlSocket.SendCommandToMgr(cmd);
        } else if (cmd.getMessageType() == IIPS_RESET_LOG_DROP_CNT_RES) {
            GlobalOptions.GlobalLog.info("Reset Dropped Logs Response");
            processGeneral(cmd);
        } else if (cmd.getMessageType() == SET_IIPS_SMTP_HTTP_CNFG_RES) {
            GlobalOptions.GlobalLog.info("SMTP HTTP Services Response : ");
            processGeneral(cmd);
        } else if (cmd.getMessageType() == IIPS_SET_CONFIG_VER_RES) {
            GlobalOptions.GlobalLog.info("Config Version Response : ");
            processGeneral(cmd);
        } else if (cmd.getMessageType() == IIPS_HTTP_URI_TRFALY_START_LRN_RES) {
            GlobalOptions.GlobalLog.info("Start Learning Response : ");
            processGeneral(cmd);
        } else if (cmd.getMessageType() == IIPS_HTTP_URI_TRFALY_STOP_LRN_RES) {
            GlobalOptions.GlobalLog.info("Stop Learning Response : ");
            processGeneral(cmd);
        } else if (cmd.getMessageType() == IIPS_HTTP_URI_TRFALY_DEFA_CNF_RES) {
            GlobalOptions.GlobalLog.info("Default Conf Learning Response : ");
            processGeneral(cmd);
        } else {
            // Unknown types are logged but not rejected; the method still returns true.
            GlobalOptions.GlobalLog.severe("Command not found, invalid msg type: " +
                                            cmd.getMessageType());
        }
        return true;
    }

    /**
     * Handles one request from the manager. Load sensor, sync, keep alive and do-not-reconnect
     * requests are answered here; every other type is queued for the sensor. Always returns true.
     */
    public static synchronized boolean processRequestsForCC(Command cmd) throws ConnectionException {
        if (cmd.getMessageType() == IIPS_CC_LOAD_SENSOR_REQ) {
            // Reset before loading so a mismatch flag from an earlier load does not carry into
            // this response.
            RuntimeVars.sensorVersionMismatch = false; // init

            GlobalOptions.GlobalLog.info("CC recieved a Load Sensor request");
            RuntimeVars.sensorObj = new Sensors();
            // On a CC version mismatch the manager gets status 3 and no connection is attempted.
            if (!processCCLoadSensor(cmd)) {
                sendCCVersionMismatchResponseToManager();
                return true;
            }
            RuntimeVars.frameSigMain.LoadSensorObjInRuntimeVars();
            RuntimeVars.sensorObj.setAutoUpdateStatus("In Progress");
            // The connection runs on its own thread so the manager can be answered after a bounded
            // wait. If connecting throws, the sensor's auto-update status becomes "Failed".
            Thread th = new Thread(new Runnable() {
                public void run() {
                    try {
                        RuntimeVars.frameSigMain.EstablishConfigConnectionWithSensor();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        RuntimeVars.sensorObj.setAutoUpdateStatus("Failed");
                    }
                }
            });
            // wait at most 4.5 seconds for the connection attempt before answering the manager
            long delayMillis = 1000 * 4 + 1000 / 2;
            try {
                // start thread
                th.start();
                // join returns after at most 4500 ms even if connecting is still in progress, and
                // the thread keeps running. The response below reports the connection state at
                // that moment, so a slow connect is reported as not connected.
                th.join(delayMillis);
            } catch (InterruptedException e1) {
                System.out.println("### InterruptedException in EstablishConfigConnectionWithSensor() thread");
            }
            // Sent even if the wait was interrupted.
            sendLoadSensorResponseToManager();
            return true;
        }
        if (cmd.getMessageType() == IIPS_CC_SYNC_REQ) {
            GlobalOptions.GlobalLog.info("CC recieved a SYNC Request");
            RuntimeVars.frameSigMain.LoadSensorObjInRuntimeVars();
            // Box info is requested before the manager is told of the sync, and the sync response
            // does not wait for the box info reply.
            sendGetBoxInfo();
            sendSyncResponseToManager();
            return true;
        }
        // Keep alives are only logged; nothing is sent back or forwarded.
        if (cmd.getMessageType() == DSHBRD_KEEP_ALIVE_REQ_MSG) {
            GlobalOptions.GlobalLog.info("CC recieved a keep alive Request");
            return true;
        }
        if (cmd.getMessageType() == IIPS_CC_DONOT_RECONNECT_TO_SENSOR_REQ) {
            GlobalOptions.GlobalLog.info("CC recieved DONOT RECONNECT & TALK TO SENSOR Request");

            // Stops reconnect attempts and pauses queued commands; the connection itself is not
            // closed here.
            RuntimeVars.configSocket.intotoSocket.keepTrying = false;
            RuntimeVars.configSocket.intotoSocket.reconnecting = false;
            RuntimeVars.configSocket.pauseCommands();
            return true;
        }
        try {
            RuntimeVars.configSocket.addCommand(cmd);
            GlobalOptions.GlobalLog.info("CC added cmd to configSocket cmds vector..." +
                                          cmd.getMessageType());
        } catch (Exception ex) {
            GlobalOptions.GlobalLog.info("Exception: CC failed to send cmd to Sensor..." +
                                          cmd.getMessageType());
            // When queuing fails, the manager gets a load sensor response whatever the original
            // request type was. It carries 1 if the sensor socket is still connected and 0 if not.
            Vector v = new Vector();
            if (RuntimeVars.configSocket.isConnected()) {
                v.add(new CommandAttribute(IIPS_CC_ATTRIB_TYPE_SENSOR_CONNECTED,
                                Utility.intToByteNetworkOrder(1)));
                GlobalOptions.GlobalLog.info("CC is sending okConnectedToSensor response to Mgr");
            } else {
                v.add(new CommandAttribute(IIPS_CC_ATTRIB_TYPE_SENSOR_CONNECTED,
                                Utility.intToByteNetworkOrder(0)));
                GlobalOptions.GlobalLog.info("CC is sending UnableToConnectToSensor response to Mgr");
            }
            RuntimeVars.confControlSocket.SendCommandToMgr(new Command(MSG_EXHG_PROTO_VER,
                            IIPS_CC_LOAD_SENSOR_RES, v));
        }
        return true;
    }

    /**
     * Status 3 marks a CC-side mismatch and carries this program's own version
     * (RuntimeVars.Version). The load response below carries the intoto.iipsVersion property
     * instead.
     */
    private static void sendCCVersionMismatchResponseToManager() {
        Vector v = new Vector();

        v.add(new CommandAttribute(IIPS_CC_ATTRIB_TYPE_SENSOR_VERSION,
                        RuntimeVars.Version.getBytes()));

        v.add(new CommandAttribute(IIPS_CC_ATTRIB_TYPE_SENSOR_CONNECTED,
                        Utility.intToByteNetworkOrder(3)));

        GlobalOptions.GlobalLog.info("CC is sending CCVersionMismatch response to Mgr");
        RuntimeVars.confControlSocket.SendCommandToMgr(new Command(MSG_EXHG_PROTO_VER,
                        IIPS_CC_LOAD_SENSOR_RES, v));
    }

    /**
     * Status values in IIPS_CC_ATTRIB_TYPE_SENSOR_CONNECTED: 0 not connected, 1 connected, 2
     * sensor version mismatch, 3 CC version mismatch. The version attribute always comes before
     * the status attribute.
     */
    private static void sendLoadSensorResponseToManager() {
        Vector v = new Vector();
        // A sensor version mismatch is reported as 2 even when the socket is connected.
        if (RuntimeVars.sensorVersionMismatch) {
            v.add(new CommandAttribute(IIPS_CC_ATTRIB_TYPE_SENSOR_VERSION,
                            GlobalOptions.GlobalProp.getProperty("intoto.iipsVersion",
                                            "").getBytes()));

            v.add(new CommandAttribute(IIPS_CC_ATTRIB_TYPE_SENSOR_CONNECTED,
                            Utility.intToByteNetworkOrder(2)));

            GlobalOptions.GlobalLog.info("CC is sending sensorVersionMismatch response to Mgr");
        } else if (RuntimeVars.configSocket.isConnected()) {
            v.add(new CommandAttribute(IIPS_CC_ATTRIB_TYPE_SENSOR_VERSION,
                            GlobalOptions.GlobalProp.getProperty("intoto.iipsVersion",
                                            "").getBytes()));

            v.add(new CommandAttribute(IIPS_CC_ATTRIB_TYPE_SENSOR_CONNECTED,
                            Utility.intToByteNetworkOrder(1)));

            GlobalOptions.GlobalLog.info("CC is sending okConnectedToSensor response to Mgr");
        } else {
            v.add(new CommandAttribute(IIPS_CC_ATTRIB_TYPE_SENSOR_VERSION,
                            GlobalOptions.GlobalProp.getProperty("intoto.iipsVersion",
                                            "").getBytes()));

            v.add(new CommandAttribute(IIPS_CC_ATTRIB_TYPE_SENSOR_CONNECTED,
                            Utility.intToByteNetworkOrder(0)));

            GlobalOptions.GlobalLog.info("CC is sending UnableToConnectToSensor response to Mgr");
        }
        RuntimeVars.confControlSocket.SendCommandToMgr(new Command(MSG_EXHG_PROTO_VER,
                        IIPS_CC_LOAD_SENSOR_RES, v));
    }

}
