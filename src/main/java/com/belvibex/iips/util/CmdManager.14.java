package com.belvibex.iips.util;

import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Portscan;
import com.belvibex.iips.db.Tcpbuffering;
import com.belvibex.iips.gui.PanelSensor;
import com.belvibex.iips.net.ConfigSocket;
import com.belvibex.utility.Command;
import com.belvibex.utility.CommandAttribute;
import com.belvibex.utility.GlobalOptions;
import com.belvibex.utility.SensorVersionObject;
import com.belvibex.utility.Utility;
import java.sql.SQLException;
import java.util.Date;
import java.util.Enumeration;
import java.util.TimeZone;
import java.util.Vector;

public class CmdManager {
    
    ///////////////////////////////
    //DASHBOARD COMMANDS
    public static int DSHBRD_KEEP_ALIVE_REQ_MSG = CmdManager.DSHBRD_CMD_START+1;         //Dashboard KeepAlive command

    ///////////////////////////////
    //IIPS COMMANDS
    public static int IIPS_SET_TIME_ZONE_REQ    = CmdManager.IIPS_CMD_START+37;
    
    public static int IIPS_SENSOR_REBOOT        = CmdManager.IIPS_CMD_START + 40;
    public static int IIPS_SENSOR_SHUTDOWN      = CmdManager.IIPS_CMD_START + 41;
    public static int IIPS_SHIM_ENABLE_DISABLE_REQ = CmdManager.IIPS_CMD_START + 52;
    ///////////////////////////////
    //IIPS ATTRIBUTES
    public static int IIPS_ATTRIB_TYPE_SYSDATE  = CmdManager.IIPS_ATTRIB_BASE +131;
    public static int IIPS_ATTRIB_TYPE_SYSTIME  = CmdManager.IIPS_ATTRIB_BASE +132;
    public static int IIPS_ATTRIB_TYPE_ZONE     = CmdManager.IIPS_ATTRIB_BASE +133;
    public static int IIPS_ATTRIB_TYPE_SHIM_ENABLE_DISABLE = CmdManager.IIPS_ATTRIB_BASE + 170;

    /**
     * Every command in this class carries this protocol version.
     */
    public static int MSG_EXHG_PROTO_VER        = 1;
    
    private static void sendTCPBufferingRecords() {
        Tcpbuffering tcpbuffering = new Tcpbuffering();
        try {
            // Only enabled rows for the current sensor are sent; on SQLException the error is only
            // logged.
            Vector tcpbufferingRecords = tcpbuffering.retrieveAllWhere(" SensorID = "+RuntimeVars.sensorObj.getSensorid()+" AND Enabled = 1");
            
            for(int i = 0; i < tcpbufferingRecords.size(); ++i) {
                Tcpbuffering tempTCPBuffering = (Tcpbuffering)tcpbufferingRecords.elementAt(i);

                // Modes other than pkt_val and delimit carry their own mode value
                if(!tempTCPBuffering.getMode().equalsIgnoreCase("pkt_val") && !tempTCPBuffering.getMode().equalsIgnoreCase("delimit")) {
                    sendUpdateRule("TCP_GEN=recid:"+tempTCPBuffering.getRecid()+"; portno:"+tempTCPBuffering.getPort()+  "; snetname:"+tempTCPBuffering.getSnet()
                    +"; conndir:"+RuntimeVars.getPacketDirectionFromID(tempTCPBuffering.getPktdir())  +"; dir:"+RuntimeVars.getConnectionDirectionFromID(tempTCPBuffering.getConndir())  +"; buffering_mode:"+tempTCPBuffering.getMode()
                    +"; buffering_mode_val:"+tempTCPBuffering.getModevalue()+";");
                } else {
                    // pkt_val and delimit modes always send 0 as the mode value.
                    sendUpdateRule("TCP_GEN=recid:"+tempTCPBuffering.getRecid()+"; portno:"+tempTCPBuffering.getPort() +"; snetname:"+tempTCPBuffering.getSnet()
                    +"; conndir:"+RuntimeVars.getPacketDirectionFromID(tempTCPBuffering.getPktdir())  +"; dir:"+RuntimeVars.getConnectionDirectionFromID(tempTCPBuffering.getConndir()) +"; buffering_mode:"+tempTCPBuffering.getMode()
                    +"; buffering_mode_val:0;");                      
                }
            }
        }
        catch (SQLException sqlex) {
            GlobalOptions.GlobalLog.severe("Error, while generating the port map records, "+ sqlex.getMessage());
        }    
    }
    
  
    private static void sendPortScanRecords() {
        Portscan portScan = new Portscan();
        try {
            Vector portscans = portScan.retrieveAllWhere(" SensorID="+RuntimeVars.sensorObj.getSensorid()+" AND Enabled=1 ");
            
            for(int i = 0; i < portscans.size(); ++i) {
                Portscan tempPortScan = (Portscan)portscans.elementAt(i);
                // Only enabled rows are fetched, so the status is always "enable".
                String status = "enable";
            
                sendUpdateRule("PORTSCAN="+"snet:"+tempPortScan.getSnet()+";"+ "status:"+status+";"+ "probth:"+tempPortScan.getRate()+";"
                                + "probintrvl:"+tempPortScan.getSampletime()+";");                   
            }
        }
        catch (SQLException sqlex) {
            GlobalOptions.GlobalLog.severe("Error, while generating the port scan records, "+ sqlex.getMessage());
        }
    }
    public static boolean recievedShimEnableDisableResponse = false;

    public static void sendKeepAlive() {
        RuntimeVars.configSocket.addCommand(new Command(MSG_EXHG_PROTO_VER, DSHBRD_KEEP_ALIVE_REQ_MSG, null));
    }

    public static void sendReboot() {
        // When the manager is connected directly to the sensor, the reboot goes over the IP
        // configuration socket instead of the main one.
        if (!RuntimeVars.directlyConnectedFromMgrToSensor) {
            RuntimeVars.configSocket.addCommand(new Command(MSG_EXHG_PROTO_VER, IIPS_SENSOR_REBOOT, null));
        } else {
            RuntimeVars.configSocketForIPConfiguration.addCommand(new Command(MSG_EXHG_PROTO_VER, IIPS_SENSOR_REBOOT, null));
        }
    }
    public static boolean sendEnableDisableShim() {
        boolean res = false;
        GlobalOptions.loadConfiguration();
        Vector v = new Vector();
        int enableDisableFlag = 0;
        // A missing, empty or whitespace-only shim.db.version sends 1; any other value sends 0.
        String ShimFlag = GlobalOptions.GlobalProp.getProperty("shim.db.version","");
        if (ShimFlag.trim().equals("")) {  
            enableDisableFlag = 1;
        } else {
            enableDisableFlag = 0;
        }
        // The flag goes out as a two-byte short in network byte order.
        v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_SHIM_ENABLE_DISABLE, Utility.shortToByteNetworkOrder(enableDisableFlag)));
        // The queue is paused before the request is added, so it is sent only once the waiting
        // thread resumes the queue.
        RuntimeVars.configSocket.pauseCommands();
        RuntimeVars.configSocket.addCommand(new Command(MSG_EXHG_PROTO_VER, IIPS_SHIM_ENABLE_DISABLE_REQ, v));
        res = waitForShimEnableDisableResponse();
        return res;
    }
    public static boolean waitForShimEnableDisableResponse() {
        // The flag is cleared before the worker resumes the paused queue, so a reply to the queued
        // request cannot arrive before the reset and be wiped out.
        recievedShimEnableDisableResponse = false;
        Thread thGetRes = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    RuntimeVars.configSocket.resumeCommands();
                    // Polls every 2 ms until the response handler sets the flag; an interrupt is
                    // logged and the loop continues.
                    while(!recievedShimEnableDisableResponse) {
                        try { Thread.sleep(2); } catch ( InterruptedException ex )  {
                            GlobalOptions.GlobalLog.info("Shim enable/disable sent, waiting for response; InterruptedException ***");
                            ex.printStackTrace();
                        }
                    }
                } 
                catch (Exception ex) {
                    ex.printStackTrace();
                }
                
            }
        } );
        
        // 90000 ms is 90 seconds; after that the join returns and the current flag value is the
        // result, so false means no response within the wait.
        long delayMillisGetKey = 90000L;    //1 min 30 sec
        try {
            thGetRes.start();
            thGetRes.join(delayMillisGetKey);
        } catch (InterruptedException e) { GlobalOptions.GlobalLog.info("###"+"InterruptedException in getShimEnableDisableRes() thread"); }
        return recievedShimEnableDisableResponse;
    }

    public static void sendShutdown() {
        RuntimeVars.configSocket.addCommand(new Command(MSG_EXHG_PROTO_VER, IIPS_SENSOR_SHUTDOWN, null));
    }

    
    
    
    public static boolean isSensorVersionSupported(String version) {
        boolean supported = false;
        try {
            // Drops the last dotted part, so "3.2.14" is compared as "3.2" and matches any image
            // version starting with "3.2". A version with no dot or a null version throws, is
            // caught, and counts as unsupported.
            version = version.substring(0, version.lastIndexOf("."));
            Enumeration verObjs = RuntimeVars.SensorVersions.elements();
            SensorVersionObject verObj;
            while( verObjs.hasMoreElements() ) {
                verObj = (SensorVersionObject)verObjs.nextElement();
                
                if( verObj.getImageVersion().startsWith(version) ) {
                    supported = true;
                    break;
                }
            }
        } catch ( Exception ex ) {
            ex.printStackTrace();
        }
        
        return supported;
    }
    
    
    
    public static String getLoadedSensorRuleVersion() {
        try {
            // If the refresh fails, the version is built from the values the object already holds.
            RuntimeVars.sensorObj.retrieveByKey(RuntimeVars.sensorObj.getSensorid());
        }
        catch(SQLException ex) { ex.printStackTrace(); }
        // Server rule version 12 with increment 3 yields "12.3".
        String SensorRuleVersionInDB = RuntimeVars.sensorObj.getServerRuleVersion() + "." + RuntimeVars.sensorObj.getRuleVersionIncrement();
        GlobalOptions.GlobalLog.info("Sensor Rule Version In DB : "+SensorRuleVersionInDB);
        return SensorRuleVersionInDB;
    }

  
    
    

    
    public static synchronized String getMacAddress() {
        try {
            // A single space, not an empty string, is returned when licence mode cannot be
            // entered.
            if (!setLicenceMode(true)) return " ";
            initSequence();
            // The one-second pause comes before PanelSensor.macAddress is read; that field is
            // returned whether or not it changed.
            try { Thread.sleep(1000); } catch ( InterruptedException e ) {}
        }
        catch(Exception exe) { exe.printStackTrace(); }
        
        return PanelSensor.macAddress;
    }
    
    public static synchronized boolean setIPConfiguration(String iName, String ip, String mask, String bCast) {
        try {
            // These IP configuration methods leave the mode on when they return; the caller has to
            // call setIPConfigurationMode(false) to close the connection and resume the main
            // queue.
            if (!setIPConfigurationMode(true)) return false;
            // With encryption set to 1, the key request is queued before every other command on
            // the new connection.
            if (RuntimeVars.sensorObjForIPConfiguration.getEncryption() == 1) {
                sendGetKey();           
            }
            sendGetBoxInfo();
            sendSetIPConfiguration(iName, ip, mask, bCast);
            return true;
        }
        catch(Exception exe) { exe.printStackTrace(); return false; }
    }
 
    public static synchronized boolean establishConnForIPConfiguration() {
        try {
            if (!setIPConfigurationMode(true)) return false;
            if (RuntimeVars.sensorObjForIPConfiguration.getEncryption() == 1) {
                sendGetKey();           
            }
            sendGetBoxInfo();            
            Thread.sleep(2000);
            return true;
        }
        catch(Exception exe) { exe.printStackTrace(); return false; }
    }    
    
    public static synchronized boolean deleteRouteConfiguration(String interfaceName, String destIpAddress, String gwIpAddress, String netMask, String hopCount) {
        try {
            if (!setIPConfigurationMode(true)) return false;
            if (RuntimeVars.sensorObjForIPConfiguration.getEncryption() == 1) {
                sendGetKey();           
            }
            sendGetBoxInfo();
            sendDeleteRouteConfiguration(interfaceName, destIpAddress, gwIpAddress, netMask, hopCount);
            return true;
        }
        catch(Exception exe) { exe.printStackTrace(); return false; }
    }


    public static synchronized boolean loadLicence(String decLicStr, byte[] encLicStr) {
        try {
            // The licence is kept in the local properties only when the licensed sensor is the
            // current one; it is sent to the sensor either way.
            if (RuntimeVars.sensorObjForLicence.getSensorid() == RuntimeVars.sensorObj.getSensorid()) {
                GlobalOptions.GlobalProp.setProperty("intoto.licence", decLicStr);
                GlobalOptions.GlobalProp.setProperty("intoto.licenseInfo", Utility.toHexString(encLicStr));
            }
            sendEnableIIPS(decLicStr, encLicStr);
            return true;
        }
        catch(Exception exe) { exe.printStackTrace(); return false; }
    }

    
    
    
    public static boolean licenceMode = false;
    public static boolean ipConfigurationMode = false;
    public static boolean setLicenceMode(boolean licMode) {
        boolean res = true;
        GlobalOptions.GlobalLog.info("Licencing mode: "+licMode);
        if (licMode) {
            licenceMode = true;
            if (RuntimeVars.configSocket != null) {
               // The main queue stays paused while licence mode is active and is resumed only on
               // connect failure or when the mode is turned off.
               RuntimeVars.configSocket.pauseCommands();
            }
            //-- Open Socket Connection for Licence
            RuntimeVars.configSocketForLicence = new ConfigSocket();
            RuntimeVars.configSocketForLicence.setIPAddressForLic(RuntimeVars.sensorObjForLicence.getSensorip());
            RuntimeVars.configSocketForLicence.setPriority(5);
            // Priority and daemon status are set before start(), as Thread requires; a daemon
            // thread does not keep the JVM running.
            RuntimeVars.configSocketForLicence.setDaemon(true);
            if(RuntimeVars.configSocketForLicence.connectForLicence(RuntimeVars.sensorObjForLicence.getSensorip())) {
                GlobalOptions.GlobalLog.info("Connected to : "+RuntimeVars.sensorObjForLicence.getSensorip());
            } else {
                GlobalOptions.GlobalLog.info("Connection failed for "+RuntimeVars.sensorObjForLicence.getSensorip());
            }
            try { Thread.sleep(50); } catch ( InterruptedException e ) {}
            // The result of connectForLicence is only logged; this isConnected() check after the
            // 50 ms pause decides whether licence mode continues.
            if (!RuntimeVars.configSocketForLicence.isConnected()) {
                new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("DialogOkLic_TitleErr"),RuntimeVars.getNativeLangString("Sensor_Not_Running_For_Lic"), true).setVisible(true);                               
                RuntimeVars.configSocket.resumeCommands();
                try{
                        RuntimeVars.addSystemActivity(RuntimeVars.getNativeLangString("DialogOkLic_TitleErr"),RuntimeVars.getNativeLangString("Sensor_Not_Running_For_Lic"));
                }catch(Exception e){GlobalOptions.GlobalLog.severe("Error While Inserting Audit Logs - System Activities");}    
                licenceMode = false;
                return false;
            }
            RuntimeVars.configSocketForLicence.promptForNewHost = false;
            RuntimeVars.configSocketForLicence.start();
        } else {
            // Turning the mode off acts only if it was on, so a repeated call with false just
            // clears the flag.
            if (licenceMode) {
                try {
                    GlobalOptions.GlobalLog.info("Closing the connection for Licensing...!!!");
                    RuntimeVars.configSocketForLicence.Disconnect();
                    RuntimeVars.configSocketForLicence = null;
                    System.gc();
                    if (RuntimeVars.configSocket != null) {
                       RuntimeVars.configSocket.resumeCommands();
                    }
                }
                catch(Exception exe) { exe.printStackTrace(); RuntimeVars.configSocket.resumeCommands(); }
            }
            licenceMode = false;
        }
        return res;
    }

    /**
     * The parameter switches IP configuration mode, despite its name.
     */
    public static boolean setIPConfigurationMode(boolean licMode) {
        boolean res = true;
        GlobalOptions.GlobalLog.info("IPConfiguration mode: "+licMode);
        if (licMode) {
            ipConfigurationMode = true;
            // With the wizard property absent or "yes", the target sensor's IP is stored as
            // intoto.sensorIP.
            if (GlobalOptions.GlobalProp.getProperty("intoto.wizard","yes").equalsIgnoreCase("yes")){
                GlobalOptions.GlobalProp.setProperty("intoto.sensorIP",  RuntimeVars.sensorObjForIPConfiguration.getSensorip());            
            }
            if (RuntimeVars.configSocket != null) {
               RuntimeVars.configSocket.pauseCommands(); 
            }
            //-- Open Socket Connection for IP/Route
            RuntimeVars.configSocketForIPConfiguration = new ConfigSocket();
            RuntimeVars.configSocketForIPConfiguration.setIPAddressForLic(RuntimeVars.sensorObjForIPConfiguration.getSensorip());
            RuntimeVars.configSocketForIPConfiguration.setPriority(5);
            RuntimeVars.configSocketForIPConfiguration.setDaemon(true);
            if(!RuntimeVars.configSocketForIPConfiguration.connectForLicence(RuntimeVars.sensorObjForIPConfiguration.getSensorip())) {                
                GlobalOptions.GlobalLog.info("Connection failed for "+RuntimeVars.sensorObjForIPConfiguration.getSensorip());
                new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Inline_IPS_Manager2"),
                             RuntimeVars.getNativeLangString("Sensor_Not_Running"), true).setVisible(true);
                ipConfigurationMode = false;
                RuntimeVars.configSocket.resumeCommands();
                try{
                        RuntimeVars.addSystemActivity(RuntimeVars.getNativeLangString("Inline_IPS_Manager2"),RuntimeVars.getNativeLangString("Sensor_Not_Running"));
                }catch(Exception e){GlobalOptions.GlobalLog.severe("Error While Inserting Audit Logs - System Activities");}
                return false;
            }
            GlobalOptions.GlobalLog.info("Connected to : "+RuntimeVars.sensorObjForIPConfiguration.getSensorip());
            try { Thread.sleep(50); } catch ( InterruptedException ex ) { ex.printStackTrace(); }
            RuntimeVars.configSocketForIPConfiguration.promptForNewHost = false;
            RuntimeVars.configSocketForIPConfiguration.start();
        } else {
            if (ipConfigurationMode) {
                try {
                    GlobalOptions.GlobalLog.info("Closing the connection for IP/Route/ImageUpgrade...");
                    RuntimeVars.configSocketForIPConfiguration.Disconnect();
                    RuntimeVars.configSocketForIPConfiguration = null;
                    if (RuntimeVars.configSocket != null) {
                       RuntimeVars.configSocket.resumeCommands();
                    }
                }
                catch(Exception exe) { exe.printStackTrace();  RuntimeVars.configSocket.resumeCommands(); }
            }
            ipConfigurationMode = false;
        }
        return res;
    }

    
    public static void sendDateTimeZoneDST() {
        
        Date today = new Date();
        TimeZone tz = TimeZone.getDefault();
        int rawOffset = tz.getRawOffset() ; //-- In millis
        // The division truncates toward zero, so +5:30 (19800000 ms) gives hour 5 and -5:30 gives
        // hour -5; the minutes come separately from the absolute offset, giving "GMT+05:30" or
        // "GMT-05:30".
        int hour = rawOffset/3600000; //-- Whole hours of the offset; a fractional part is dropped here
        int min  = Math.abs(rawOffset/60000) % 60; //-- Minutes from GMT offset   
        String GMTformat = "";
        
        //GMT Format 
        if(hour < 0) {
            GMTformat = "GMT-";
        } else
            GMTformat = "GMT+";
        
        if(hour >= 10)
            GMTformat+= hour;
        else if(hour >= 0 && hour < 10) {
            GMTformat+="0"+hour;
        }else 
        {
            // Dividing by -1 turns the negative hour positive so the sign is written once, as in
            // "GMT-08" rather than "GMT--8".
            int tmpHour = hour/-1;
            if(tmpHour >= 1 && tmpHour < 10)
                GMTformat+="0"+tmpHour;
            else
                GMTformat+=tmpHour;
        }
        if(min >= 0 && min < 10)
            GMTformat+=":0"+min;
        else
            GMTformat+=":"+min;
            
        GlobalOptions.GlobalLog.info("GMTformat: "+GMTformat);
        GlobalOptions.GlobalLog.info("Does the time zone have a daylight savings time period? "+tz.useDaylightTime());
        GlobalOptions.GlobalLog.info("Is the time zone currently in a daylight savings time? "+tz.inDaylightTime(today));
        String dateTime = GlobalOptions.easyDateFormat("yyyyMMdd HHmmss",today);
        String zoneStr= getTimezoneStringForSensor(GMTformat, tz.inDaylightTime(today));
        GlobalOptions.GlobalLog.info("Sending this zoneStr to Sensor: "+zoneStr+"; Date & Time"+dateTime);
        Vector v = new Vector();
        // dateTime is always "yyyyMMdd HHmmss", so splitting at the single space yields the
        // 8-digit date and the 6-digit time.
        v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_SYSDATE, dateTime.substring(0,dateTime.indexOf(" ")).getBytes()));   //"YYYYMMDD"
        v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_SYSTIME, dateTime.substring(dateTime.indexOf(" ")+1,dateTime.length()).getBytes()));                        //"HHMMSS"
        v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_ZONE, zoneStr.getBytes()));
        
        // Licence mode is checked before IP configuration mode, so if both flags are set the
        // command goes over the licence socket.
        if (!licenceMode && !ipConfigurationMode) {
            RuntimeVars.configSocket.addCommand(new Command(MSG_EXHG_PROTO_VER, IIPS_SET_TIME_ZONE_REQ, v));
        } else if (licenceMode) {
            RuntimeVars.configSocketForLicence.addCommand(new Command(MSG_EXHG_PROTO_VER, IIPS_SET_TIME_ZONE_REQ, v));         
        } else
            RuntimeVars.configSocketForIPConfiguration.addCommand(new Command(MSG_EXHG_PROTO_VER, IIPS_SET_TIME_ZONE_REQ, v));         
    }
}
