package com.belvibex.iips.util;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.gui.PanelSensor;
import com.belvibex.net.IntotoSocket;
import com.belvibex.utility.Command;
import com.belvibex.utility.CommandAttribute;
import com.belvibex.utility.GlobalOptions;
import com.belvibex.utility.Utility;
import java.util.Vector;

/**
 * Builds and sends configuration, learning, licence and traffic-setting commands
 * to the sensor and the log listener.
 */
public class CmdManager {

    /**
     * Every command built in this class is stamped with this protocol version.
     */
    public static int MSG_EXHG_PROTO_VER = 1;
	/**
	 * Sensor message types are offsets from IIPS_CMD_START; for example, save is the base plus
	 * 0x11. The CC and LogListener types below use IIPS_CC_CMD_START instead.
	 */
	public static int FLUSH_RULE_REQ_MSG = IIPS_CMD_START + 0x04;	//Clear all existing Rules 
    public static int SET_ACTION_CONFIG_REQ_MSG = IIPS_CMD_START + 0x08;    /* Set knoswitch actions for each rule priority */ 
    public static int IIPS_GET_CATG_STAT_REQ = IIPS_CMD_START + 0x0a;       /* Send Get catgeory stats for dashboard */
    public static int IIPS_ENABLE_REQ_MSG = IIPS_CMD_START + 0x10;  // IIPS enable command
    public static int IIPS_SAVE_REQ_MSG = IIPS_CMD_START + 0x11;  // IIPS save command
    public static int IIPS_HTTP_URI_TRFALY_START_LRN_REQ = IIPS_CMD_START + 0x13;  // Start URI learning
    public static int IIPS_HTTP_URI_TRFALY_STOP_LRN_REQ = IIPS_CMD_START + 0x14;  // Stop URI learning
    public static int IIPS_HTTP_URI_TRFALY_DEFA_CNF_REQ = IIPS_CMD_START + 0x15;  // Default URI learning configuration
    public static int IIPS_SYNC_END_REQ = IIPS_CMD_START + 0x21; // Send sync end request to the sensor
    public static int IIPS_SYNC_CANCEL_REQ = IIPS_CMD_START + 0x22; // Send sync cancel request to the sensor
    public static int IIPS_SET_SNET_MACRO_VALUE_REQ = IIPS_CMD_START + 0x23; // Set MACRO value for local networks
     
    public static int IIPS_CC_LOAD_SENSOR_REQ = IIPS_CC_CMD_START + 0x01; // Load sensor request
    public static int IIPS_CC_SYNC_REQ = IIPS_CC_CMD_START + 0x02; // Send sync request to the sensor
    public static int IIPS_LL_LOAD_SMTP_CONF_REQ = IIPS_CC_CMD_START + 0x03; // Send reload smtp conf to the loglistener
    public static int IIPS_LL_LOAD_SYSTEM_LOGS_COUNTER_REQ = IIPS_CC_CMD_START + 0x04; // Send reload of system logs counter to the loglistener
    public static int IIPS_LL_LOAD_CONF_REQ = IIPS_CC_CMD_START + 0x05; // Send reload of configuration(reconnect) to the loglistener
    public static int IIPS_CC_DONOT_RECONNECT_TO_SENSOR_REQ = IIPS_CC_CMD_START + 0x06; // Send to CC socket to Donot reconnect & talk to sensor
    public static int IIPS_CC_DO_RECONNECT_TO_SENSOR_REQ = IIPS_CC_CMD_START + 0x07; // Send to CC socket to reconnect & talk again to sensor

    /**
     * These attribute types are absolute numbers, not offsets from IIPS_ATTRIB_BASE like the group
     * below.
     */
    public static int IIPS_ATTRIB_TYPE_LICENSE_INFO = 2009; //License info
    public static int IIPS_ATTRIB_TYPE_RULE_VERSION = 2013; //Loaded Rule version 
    public static int IIPS_ATTRIB_TYPE_ACTION_FOR_CRITICAL = 2019;
    public static int IIPS_ATTRIB_CATG_NAME = 2030; //category names e.g. DOS

    /**
     * Default action for all five priorities in sendActionCofig when a property is unset.
     */
    public static int IIPS_ACTION_REPORT = 0x02;
    
    /**
     * 0x54 is 84, so this attribute sits at IIPS_ATTRIB_BASE + 84, below IP_ADDRESS at base + 94.
     * The others here are written as decimal offsets.
     */
    public static int IIPS_ATTRIB_TYPE_URI_LRN_DEF_CNF = IIPS_ATTRIB_BASE + 0x54;
    public static int IIPS_ATTRIB_TYPE_IP_ADDRESS = IIPS_ATTRIB_BASE + 94;
    public static int IIPS_ATTRIB_TYPE_SNET_NODE = IIPS_ATTRIB_BASE + 114;
    public static int IIPS_ATTRIB_TYPE_DEF_LOG_TH = IIPS_ATTRIB_BASE + 115;
    public static int IIPS_ATTRIB_TYPE_DEF_TIME_TH = IIPS_ATTRIB_BASE + 116;
    public static int IIPS_ATTRIB_TYPE_DEF_ISSUEMASK = IIPS_ATTRIB_BASE + 117;
    public static int IIPS_ATTRIB_TYPE_EXT_SERV = IIPS_ATTRIB_BASE + 118;
    public static int IIPS_ATTRIB_TYPE_INT_SERV = IIPS_ATTRIB_BASE + 119;
    public static int IIPS_ATTRIB_TYPE_EXT_CLI = IIPS_ATTRIB_BASE + 120;
    public static int IIPS_ATTRIB_TYPE_INT_CLI = IIPS_ATTRIB_BASE + 121;
    public static int IIPS_ATTRIB_TYPE_INBOUND = IIPS_ATTRIB_BASE + 122;
    public static int IIPS_ATTRIB_TYPE_OUTBOUND = IIPS_ATTRIB_BASE + 123;
    public static int IIPS_ATTRIB_TYPE_COMMON = IIPS_ATTRIB_BASE + 124;
    public static int IIPS_ATTRIB_TYPE_LID = IIPS_ATTRIB_BASE + 125;

    public static int IIPS_CC_ATTRIB_TYPE_SENSOR_ID = IIPS_CC_ATTRIB_BASE + 0x01;

    /**
     * These static flags choose the socket that sendEnableIIPS uses. With both false, the licence
     * goes on configSocket.
     */
    public static boolean licenceMode = false;
    public static boolean ipConfigurationMode = false;

    /**
     * Outside licence mode, sendEnableIIPS requires this text to appear in the licence string.
     */
    public static String MacAddress = "";

    /**
     * Send a command to the KnowledgeCenter to stop reconnecting to the Sensor
     * and STOP talking to sensor AND ALSO not forward any logs to LogListener
     */
    public static void sendDonotReconnectAndTalkToSensor() {
        // With no attributes, the message type alone carries the request.
        Command command = new Command(MSG_EXHG_PROTO_VER, IIPS_CC_DONOT_RECONNECT_TO_SENSOR_REQ, null);

        RuntimeVars.configSocket.addCommand(command);
    }

    /**
     * Send a command to KnowledgeCenter to start reconnecting to the Sensor AND
     * also talk to sensor AND forward the logs to LogListener AFTER
     * sendDonotReconnectAndTalkToSensor
     */
    public static void sendDoReconnectAndTalkToSensor() {
        Command command = new Command(MSG_EXHG_PROTO_VER, IIPS_CC_DO_RECONNECT_TO_SENSOR_REQ, null);

        RuntimeVars.configSocket.addCommand(command);
    }

    public static void sendGlobalValues() {
        Vector<CommandAttribute> att = new Vector<CommandAttribute>();
        // SNET node and common are always sent as the fixed texts "0" and "common". The rest come
        // from GlobalOptions, with the defaults shown. All are sent as text bytes in the platform
        // default charset.
        att.add(new CommandAttribute(IIPS_ATTRIB_TYPE_SNET_NODE,  "0".getBytes()));
        // These property keys must match the property file exactly as spelled here, or the
        // defaults are used silently.
        att.add(new CommandAttribute(IIPS_ATTRIB_TYPE_DEF_LOG_TH, GlobalOptions.GlobalProp.getProperty("intoto.gobalValues.logThrs", "100").getBytes()));
        att.add(new CommandAttribute(IIPS_ATTRIB_TYPE_DEF_TIME_TH,GlobalOptions.GlobalProp.getProperty("intoto.gobalValues.timeThrs", "1").getBytes()));
        att.add(new CommandAttribute(IIPS_ATTRIB_TYPE_DEF_ISSUEMASK, GlobalOptions.GlobalProp.getProperty("intoto.gobalValues.issueMask", "MMNMN").getBytes()));
        att.add(new CommandAttribute(IIPS_ATTRIB_TYPE_EXT_SERV,  GlobalOptions.GlobalProp.getProperty("intoto.network.externalServer", "ANY").getBytes()));
        att.add(new CommandAttribute(IIPS_ATTRIB_TYPE_INT_SERV,  GlobalOptions.GlobalProp.getProperty("intoto.network.internalServer", "ANY").getBytes()));
        att.add(new CommandAttribute(IIPS_ATTRIB_TYPE_EXT_CLI,  GlobalOptions.GlobalProp.getProperty("intoto.network.externalClient", "ANY").getBytes()));
        att.add(new CommandAttribute(IIPS_ATTRIB_TYPE_INT_CLI,  GlobalOptions.GlobalProp.getProperty("intoto.network.internalClient", "ANY").getBytes()));
        att.add(new CommandAttribute(IIPS_ATTRIB_TYPE_INBOUND,  GlobalOptions.GlobalProp.getProperty("intoto.gobalValues.inbound", "inbound").getBytes()));
        att.add(new CommandAttribute(IIPS_ATTRIB_TYPE_OUTBOUND,  GlobalOptions.GlobalProp.getProperty("intoto.gobalValues.outbound", "outbound").getBytes()));
        att.add(new CommandAttribute(IIPS_ATTRIB_TYPE_COMMON,  "common".getBytes()));

        Command command = new Command(MSG_EXHG_PROTO_VER, IIPS_SET_SNET_MACRO_VALUE_REQ, att);

        RuntimeVars.configSocket.addCommand(command);
    }
    public static void sendCCLoadSensor() {
        //Tell CC to load sensor
        Vector<CommandAttribute> att = new Vector<CommandAttribute>();
        att.add(new CommandAttribute(IIPS_ATTRIB_TYPE_IP_ADDRESS, RuntimeVars.sensorObj.getSensorip().getBytes()));
        // The sensor id goes as a binary integer in network (big-endian) byte order, while the IP
        // address goes as the bytes of its text form.
        att.add(new CommandAttribute(IIPS_CC_ATTRIB_TYPE_SENSOR_ID, Utility.intToByteNetworkOrder(RuntimeVars.sensorObj.getSensorid())));
        Command command = new Command(MSG_EXHG_PROTO_VER, IIPS_CC_LOAD_SENSOR_REQ, att);

        RuntimeVars.configSocket.addCommand(command);        
    }

    /**
     * Reload the LogListener configuration i.e. sending the IIPS_LL_LOAD_CONF_REQ command
     * to the LogListener which then reload its configuration and reconnects to KC
     */
    public static void sendReLoadConfToLogListener() {
        // Each call opens its own short-lived connection to the LogListener instead of queuing on
        // configSocket. The port falls back to 2011 when intoto.logPort is unset.
        IntotoSocket intotoSocket = new IntotoSocket();

        try {
            String hostname = GlobalOptions.GlobalProp.getProperty("intoto.logIP","");
            int port = Integer.parseInt(GlobalOptions.GlobalProp.getProperty("intoto.logPort", "2011"));

            //Sending the reload config cmd to LogListener, don't keep connection alive (i.e. the param is set false) 
            intotoSocket.Connect(hostname, port, false);

            // A failed connect shows up only through connectedToHost. The command is then dropped
            // after a severe log entry and is not retried.
            if (intotoSocket.connectedToHost == true) {
                GlobalOptions.GlobalLog.info("Connected to LL: "+hostname);

                Command command = new Command(MSG_EXHG_PROTO_VER, IIPS_LL_LOAD_CONF_REQ, null);
                intotoSocket.writeToSocket(Utility.createCommand(command.getProtocolVersion(), command.getMessageType(), command.getAttributes(), null, null));

                //Wait 1 sec before closing the socket
                try {
                    // The caller is blocked for at least one second after every successful
                    // connect. An interrupt cuts the wait short, but the socket is still closed
                    // afterwards.
                    Thread.sleep(1000);
                } catch (InterruptedException ex) {
                    GlobalOptions.GlobalLog.severe("***** InterruptedException while sending reload Conf cmd to LL");
                    ex.printStackTrace();
                }

                //Now close the socket used to send the reload Conf cmd to LogListener
                if (intotoSocket.socket != null) {
                    try {
                        intotoSocket.socket.close();
                    } catch (Exception ex1) {
                    }
                }
                // socketClose runs even if the raw close above failed, because that failure is
                // swallowed. Both references are cleared so the wrapper is not reused.
                intotoSocket.socketClose();
                intotoSocket.socket = null;
                intotoSocket = null;
            } else {
                GlobalOptions.GlobalLog.severe("Failed Connecting to LL: "+hostname);
            }

        } catch(Exception exe) {
            // A bad intoto.logPort value, a connect error or a write error all end here with only
            // a stack trace. The caller gets no result.
            exe.printStackTrace();
        }
    }

    /**
     * Send the IIPS_LL_LOAD_SMTP_CONF_REQ command to the LogListener
     * so that it reloads its SMTP configuration
     */
    public static void sendLoadSMTPConfToLogListener() {
        // This repeats the connect, send, wait and close sequence of sendReLoadConfToLogListener
        // with a different message type. A change to that sequence usually belongs in all three
        // LogListener methods.
        IntotoSocket intotoSocket = new IntotoSocket();

        try {
            String hostname = GlobalOptions.GlobalProp.getProperty("intoto.logIP","");
            int port = Integer.parseInt(GlobalOptions.GlobalProp.getProperty("intoto.logPort", "2011"));

            //Sending the smtp config changed cmd to LogListener, don't keep connection alive (i.e. the param is set false) 
            intotoSocket.Connect(hostname, port, false);

            if (intotoSocket.connectedToHost == true) {
                GlobalOptions.GlobalLog.info("Connected to LL: "+hostname);

                Command command = new Command(MSG_EXHG_PROTO_VER, IIPS_LL_LOAD_SMTP_CONF_REQ, null);
                intotoSocket.writeToSocket(Utility.createCommand(command.getProtocolVersion(), command.getMessageType(), command.getAttributes(), null, null));

                //Wait 1 sec before closing the socket
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException ex) {
                    GlobalOptions.GlobalLog.severe("***** InterruptedException while sending SMTP Conf changed cmd to LL");
                    ex.printStackTrace();
                }

                //Now close the socket used to send the SMTP Conf has been changed cmd to LogListener
                if (intotoSocket.socket != null) {
                    try {
                        intotoSocket.socket.close();
                    } catch (Exception ex1) {
                    }
                }
                intotoSocket.socketClose();
                intotoSocket.socket = null;
                intotoSocket = null;
            } else {
                GlobalOptions.GlobalLog.severe("Failed Connecting to LL: "+hostname);
            }

        } catch(Exception exe) {
            exe.printStackTrace();
        }
    }

    /**
     * Reload the LogListener configuration i.e. sending the IIPS_LL_LOAD_SYSTEM_LOGS_COUNTER_REQ command
     * to the LogListener which then reset its counter
     */
    public static void sendLoadSystemLogsCounterToLogListener() {
        // Same one-shot connection sequence as the other LogListener senders; only the message
        // type differs.
        IntotoSocket intotoSocket = new IntotoSocket();

        try {
            String hostname = GlobalOptions.GlobalProp.getProperty("intoto.logIP","");
            int port = Integer.parseInt(GlobalOptions.GlobalProp.getProperty("intoto.logPort", "2011"));

            //Sending the reset System Logs Counter command to LogListener, don't keep connection alive (i.e. the param is set false) 
            intotoSocket.Connect(hostname, port, false);

            if (intotoSocket.connectedToHost == true) {
                GlobalOptions.GlobalLog.info("Connected to LL: "+hostname);

                Command command = new Command(MSG_EXHG_PROTO_VER, IIPS_LL_LOAD_SYSTEM_LOGS_COUNTER_REQ, null);
                intotoSocket.writeToSocket(Utility.createCommand(command.getProtocolVersion(), command.getMessageType(), command.getAttributes(), null, null));

                //Wait 1 sec before closing the socket
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException ex) {
                    GlobalOptions.GlobalLog.severe("***** InterruptedException while sending System Logs counter reset to LL");
                    ex.printStackTrace();
                }

                //Now close the socket used to send the reset System Logs Counter to LogListener
                if (intotoSocket.socket != null) {
                    try {
                        intotoSocket.socket.close();
                    } catch (Exception ex1) {
                    }
                }
                intotoSocket.socketClose();
                intotoSocket.socket = null;
                intotoSocket = null;
            } else {
                GlobalOptions.GlobalLog.severe("Failed Connecting to LL: "+hostname);
            }

        } catch(Exception exe) {
            exe.printStackTrace();
        }
    }

    public static void sendCCsync() {
        // Carries no attributes; the CC is asked to sync with the sensor by message type alone.
        Command command = new Command(MSG_EXHG_PROTO_VER, IIPS_CC_SYNC_REQ, null);
        RuntimeVars.configSocket.addCommand(command);
    }

    public static void sendEndSync() {
        /* Send the loaded rule version with the sync end request */
        Vector<CommandAttribute> att = new Vector<CommandAttribute>();
        // The rule version goes as text bytes in the platform default charset.
        att.add(new CommandAttribute(IIPS_ATTRIB_TYPE_RULE_VERSION, getLoadedSensorRuleVersion().getBytes()));
        Command command = new Command(MSG_EXHG_PROTO_VER, IIPS_SYNC_END_REQ, att);
        RuntimeVars.configSocket.addCommand(command);
    }

    public static void sendCancelSync() {
        /* No Attrib required */
        Command command = new Command(MSG_EXHG_PROTO_VER, IIPS_SYNC_CANCEL_REQ, null);
        RuntimeVars.configSocket.addCommand(command);
    }


    //KnowlegeCenter Commands

    /**
     * Send a command to the KnowledgeCenter to delete all existing Rules
     */
    public static void sendFlushRules() {

        Command command = new Command(MSG_EXHG_PROTO_VER, FLUSH_RULE_REQ_MSG, null);
        RuntimeVars.configSocket.addCommand(command);
    }

    public static void sendStartLearning(int lid) {
        Vector<CommandAttribute> att = new Vector<CommandAttribute>();
        // The learning id goes as a binary integer in network byte order. sendStopLearning encodes
        // it the same way.
        att.add(new CommandAttribute(IIPS_ATTRIB_TYPE_LID, Utility.intToByteNetworkOrder(lid)));
        
        Command command = new Command(MSG_EXHG_PROTO_VER, IIPS_HTTP_URI_TRFALY_START_LRN_REQ, att);
        RuntimeVars.configSocket.addCommand(command);
    }

    public static void sendStopLearning(int lid) {
        Vector<CommandAttribute> att = new Vector<CommandAttribute>();
        att.add(new CommandAttribute(IIPS_ATTRIB_TYPE_LID, Utility.intToByteNetworkOrder(lid)));
        
        Command command = new Command(MSG_EXHG_PROTO_VER, IIPS_HTTP_URI_TRFALY_STOP_LRN_REQ, att);
        RuntimeVars.configSocket.addCommand(command);
    }

    public static void sendDefaultConfLearning(int priority) {
        Vector<CommandAttribute> att = new Vector<CommandAttribute>();
        att.add(new CommandAttribute(IIPS_ATTRIB_TYPE_URI_LRN_DEF_CNF, null));
        
        Command command = new Command(MSG_EXHG_PROTO_VER, IIPS_HTTP_URI_TRFALY_DEFA_CNF_REQ, att);
        RuntimeVars.configSocket.addCommand(command);
    }

    public static void sendSave() {
        Command command = new Command(MSG_EXHG_PROTO_VER, IIPS_SAVE_REQ_MSG, null);
        RuntimeVars.configSocket.addCommand(command);
    }

    /**
     * Send the licence Info to enable the IIPS on Sensor
     *
     * @param licenceInfo - Licence key
     */
    public static boolean sendEnableIIPS(String lic, byte[] licenceInfo) {

        // When licences are not in use nothing is checked or queued, and the call still returns
        // true, so callers cannot tell a skipped send from a sent one.
        if(!RuntimeVars.withLic)
            return true;

        GlobalOptions.GlobalLog.info("Sending the license...");
        GlobalOptions.GlobalLog.info("Mac Address is..."+MacAddress);
        if (licenceMode) {
            boolean licLoad = false;
            String macAddr = "";

            // The PanelSensor state is read when the call is made, so a later licence load changes
            // how the next call is checked.
            licLoad = PanelSensor.licLoad;
            macAddr = PanelSensor.macAddress;

            GlobalOptions.GlobalLog.info("PanelSensor licLoad is: " + licLoad);
            GlobalOptions.GlobalLog.info("PanelSensor macAddr is: " + macAddr);

            //If the licence has already been loaded once then it should match with the 
            //current MAC address in the PanelSensor instance. Do the check only when it has
            //been loaded once. 
            if (licLoad == true) {
                // In licence mode the text check runs only after PanelSensor.licLoad has been set.
                // Before the first load any lic string is accepted. When it runs, lic must contain
                // both the fixed marker and the current MAC as substrings, in any position.
                if (lic.indexOf("Intoto") == -1 || lic.indexOf(macAddr) == -1) {
                    return false;
                }
            }
        } else {
            // Outside licence mode the check always runs, against the static MacAddress rather
            // than the PanelSensor value. A failed check returns false before any command is
            // built.
            if(lic.indexOf("Intoto") == -1 || lic.indexOf(MacAddress) == -1) {
                return false;
            }
        }

        Vector<CommandAttribute> att = new Vector<CommandAttribute>();
        att.add(new CommandAttribute(IIPS_ATTRIB_TYPE_LICENSE_INFO, licenceInfo));

        //Outside licence and IP configuration mode the licence info goes over the config socket,
        //otherwise over the licence or the IP configuration socket.
        GlobalOptions.GlobalLog.info("licenceMode flag is: "+licenceMode);
        // licenceMode wins when both mode flags are set. Only the plain config socket gets
        // resumeCommands first, so commands held there are released before the enable request is
        // queued behind them.
        if (licenceMode == false && ipConfigurationMode == false) {

            /* Resume the queued commands before sending the licence */ 
            RuntimeVars.configSocket.resumeCommands();
            // The enable request carries the licence bytes exactly as passed in. lic is used only
            // for the check above.
            RuntimeVars.configSocket.addCommand(new Command(MSG_EXHG_PROTO_VER, IIPS_ENABLE_REQ_MSG, att));
        } else {
            if (licenceMode == true) {
                RuntimeVars.configSocketForLicence.addCommand(new Command(MSG_EXHG_PROTO_VER, IIPS_ENABLE_REQ_MSG, att));
            } else {
                RuntimeVars.configSocketForIPConfiguration.addCommand(new Command(MSG_EXHG_PROTO_VER, IIPS_ENABLE_REQ_MSG, att));
            }
        }

        return true;
    }


    /**
     * Send the licence Info to enable the IIPS on Sensor
     *
     * @param licenceInfo - Licence key
     */
    public static void resendLicenseToSensor(String lic,byte[] licenceInfo) {
        GlobalOptions.GlobalLog.info("Sending the licence info");

        Vector<CommandAttribute> att = new Vector<CommandAttribute>();
        // Unlike sendEnableIIPS, this does no licence check and ignores both mode flags. The
        // request always goes on configSocket, without resuming it first.
        att.add(new CommandAttribute(IIPS_ATTRIB_TYPE_LICENSE_INFO, licenceInfo));

        RuntimeVars.configSocket.addCommand(new Command(MSG_EXHG_PROTO_VER, IIPS_ENABLE_REQ_MSG, att));
    }


    /**
     * Send the IIPS_GET_CATG_STAT_REQ to SenSor/KCenter
     *
     * @param cat  - Category Name e.g. DOS, EMAIL etc.
     */
    public static void sendGetCatStats(String cat) {

        GlobalOptions.GlobalLog.info("Send GetCatStats for: "+cat );
        Vector<CommandAttribute> att = new Vector<CommandAttribute>();
        // A null category throws NullPointerException here, before anything is queued.
        att.add(new CommandAttribute(IIPS_ATTRIB_CATG_NAME,  cat.getBytes()) );
        RuntimeVars.configSocket.addCommand(new Command(MSG_EXHG_PROTO_VER, IIPS_GET_CATG_STAT_REQ, att));

    }


    /**
     * Send the SET_ACTION_CONFIG_REQ_MSG Request asking to configure the actions
     * for each rule Knowswitch
     */
    public static void sendActionCofig() {

        // A non-numeric action property throws NumberFormatException out of this method, and
        // nothing is queued. These values are not trimmed, unlike the traffic settings below.
        int critical = Integer.parseInt(GlobalOptions.GlobalProp.getProperty("intoto.action.critical", 
                                                            IIPS_ACTION_REPORT+""));
        int severe = Integer.parseInt(GlobalOptions.GlobalProp.getProperty("intoto.action.severe", 
                                                            IIPS_ACTION_REPORT+""));
        int minor = Integer.parseInt(GlobalOptions.GlobalProp.getProperty("intoto.action.minor", 
                                                            IIPS_ACTION_REPORT+""));
        int warn = Integer.parseInt(GlobalOptions.GlobalProp.getProperty("intoto.action.warn", 
                                                            IIPS_ACTION_REPORT+""));
        int info = Integer.parseInt(GlobalOptions.GlobalProp.getProperty("intoto.action.info", 
                                                            IIPS_ACTION_REPORT+""));

        Vector<CommandAttribute> att = new Vector<CommandAttribute>();
        // The action values are parsed as int but sent as 16-bit fields, so configured values must
        // fit in a short. The default string IIPS_ACTION_REPORT+"" is the decimal text "2", which
        // parses back to 2.
        att.add(new CommandAttribute( IIPS_ATTRIB_TYPE_ACTION_FOR_CRITICAL, Utility.shortToByteNetworkOrder(critical)) );
        att.add(new CommandAttribute( IIPS_ATTRIB_TYPE_ACTION_FOR_SEVERE, Utility.shortToByteNetworkOrder(severe)) );
        att.add(new CommandAttribute( IIPS_ATTRIB_TYPE_ACTION_FOR_MINOR, Utility.shortToByteNetworkOrder(minor)) );
        att.add(new CommandAttribute( IIPS_ATTRIB_TYPE_ACTION_FOR_WARNING, Utility.shortToByteNetworkOrder(warn)) );
        att.add(new CommandAttribute( IIPS_ATTRIB_TYPE_ACTION_FOR_INFO, Utility.shortToByteNetworkOrder(info)));

        RuntimeVars.configSocket.addCommand(new Command(MSG_EXHG_PROTO_VER, SET_ACTION_CONFIG_REQ_MSG, att));
    }


    /**
     * Send the IIPS_TRF_ENABLE_DISABLE_REQ Request asking to SET trafficSettings 
     * on Sensor loaded
     * It reads the traficSettings from the GlobalOptions
     */
    public static void sendTrafficSettings() {

        //get the current values from GlobalOptions;
        int sessionLog = Integer.parseInt(GlobalOptions.GlobalProp.getProperty("intoto.sessionlogging", "0").trim());
        int srvCheck = Integer.parseInt(GlobalOptions.GlobalProp.getProperty("intoto.servicefiltercheck", "1").trim());
        int srvAction = Integer.parseInt(GlobalOptions.GlobalProp.getProperty("intoto.servicenotinlist", "0").trim());
        int uriCheck = Integer.parseInt(GlobalOptions.GlobalProp.getProperty("intoto.urifiltercheck", "1").trim());
        int uriAction = Integer.parseInt(GlobalOptions.GlobalProp.getProperty("intoto.urinotinlist", "0").trim());

        // An action of 0 is replaced by 5
        if(srvAction == 0) srvAction = 5;
        if(uriAction == 0) uriAction = 5;

        // The sensor never receives 0 for either action. For example, urinotinlist=0 is sent as 5,
        // while 3 is sent as 3.
        Vector<CommandAttribute> att = new Vector<CommandAttribute>();
        att.add(new CommandAttribute( IIPS_ATTRIB_TYPE_SESSION_LOG_CONF, Utility.intToByteNetworkOrder( sessionLog)) );
        att.add(new CommandAttribute( IIPS_ATTRIB_TYPE_SERVICE_FILTER_CHECK_CONF, Utility.intToByteNetworkOrder( srvCheck)) );
        att.add(new CommandAttribute( IIPS_ATTRIB_TYPE_ALLOWED_SERVICE_ACTION_CONF, Utility.intToByteNetworkOrder( srvAction)) );
        att.add(new CommandAttribute( IIPS_ATTRIB_TYPE_URL_FILTER_CHECK_CONF, Utility.intToByteNetworkOrder( uriCheck)) );
        att.add(new CommandAttribute( IIPS_ATTRIB_TYPE_ALLOWED_URL_ACTION_CONF, Utility.intToByteNetworkOrder( uriAction)));

        RuntimeVars.configSocket.addCommand(new Command(MSG_EXHG_PROTO_VER, IIPS_TRF_ENABLE_DISABLE_REQ, att));
    }

}
