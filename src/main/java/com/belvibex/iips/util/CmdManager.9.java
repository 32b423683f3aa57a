package com.belvibex.iips.util;

import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.gui.PanelSensor;
import com.belvibex.utility.Command;
import com.belvibex.utility.CommandAttribute;
import com.belvibex.utility.GlobalOptions;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Enumeration;

/**
 * All handlers are static and share their state through static fields. Each call overwrites the
 * results of the previous response.
 */
public class CmdManager
{
    // GetBoxInformation Command Response Attributes
    public static int IIPS_ATTRIB_TYPE_BOX_NUM = 2006;                  // Output
    public static int IIPS_ATTRIB_TYPE_IIPS_IMG_VER_NUM = 2007;         // Output
    public static int IIPS_ATTRIB_TYPE_RULE_VER_NUM = 2008;             // Output
    public static int IIPS_ATTRIB_TYPE_LICENSE_INFO = 2009;             // Output
    public static int IIPS_ATTRIB_TYPE_LICENSED_IP_ADDR = 2010;         // Output
    public static int IIPS_ATTRIB_TYPE_CONFIG_VER = 2046;               // Output
    public static int IIPS_ATTRIB_TYPE_SENSOR_NAME = 2071;              // Output
    /**
     * This is the error code base plus 11. The box returns it when security is enabled on the
     * sensor but not in the manager.
     */
    public static int IGW_CFG_SEC_NOT_SET = CmdManager.IGW_CFGD_IF_ERROR_CODE_BASE+11;
    public static int IIPS_ATTRIB_TYPE_HW_VENDOR_NAME = CmdManager.IIPS_ATTRIB_BASE+161;
    public static int IIPS_ATTRIB_TYPE_HW_TYPE_EXIST = CmdManager.IIPS_ATTRIB_BASE+162;
    public static int IIPS_ATTRIB_TYPE_SHIMDB_EXIST = CmdManager.IIPS_ATTRIB_BASE+163;
    public static int IIPS_ATTRIB_TYPE_SHIM_VERSION = CmdManager.IIPS_ATTRIB_BASE+169;


    /**
     * Only processGetBoxInfo sets this, from the license info attribute.
     * processGetBoxInfoForMacAddr writes PanelSensor.macAddress instead.
     */
    public static String MacAddress = "";

    /**
     * This becomes true after a successful response without a version mismatch, and after any
     * error response.
     */
    public static boolean receivedGetBoxInfoResponse = false;
    /**
     * This is cleared at the start of every processGetBoxInfo call. Any one of the version or name
     * checks can then set it.
     */
    public static boolean sendSync=false;

    protected static boolean processGetBoxInfo(Command cmd) {
        // These defaults are reset before parsing. A response that omits an attribute then leaves
        // "false", "0" and no sync instead of values from an earlier response.
        sendSync=false;
        GlobalOptions.GlobalProp.setProperty("hw.acc.exists", "false");
        // Reset version number
        GlobalOptions.GlobalProp.setProperty("intoto.ruleVersion.fromBox", "0");
        if (!checkForError((CommandAttribute)cmd.getAttributes().elementAt(0))){  // No error
            GlobalOptions.GlobalLog.info("Get Box Info Response...");

            // This drops the status attribute from the command's own list, so the caller sees the
            // shortened list. The error branch still finds the status at index 0 because the
            // removal happens only here.
            cmd.getAttributes().remove(0);

            // The list is not changed while it is enumerated, so the enumeration stays valid.
            Enumeration attribs = (Enumeration)cmd.getAttributes().elements();
            while (attribs.hasMoreElements()){
                CommandAttribute att = (CommandAttribute)attribs.nextElement();
                if (att.getType() == IIPS_ATTRIB_TYPE_BOX_NUM){
                    GlobalOptions.GlobalProp.setProperty("intoto.boxSerialNumber", att.toString());
                    GlobalOptions.GlobalLog.info("IIPS_ATTRIB_TYPE_BOX_NUM: "+att.toString());
                }else if(att.getType() == IIPS_ATTRIB_TYPE_IIPS_IMG_VER_NUM) {
                    // The version is trimmed before it is stored, saved to the database and
                    // checked, so padding from the box does not cause a mismatch.
                    GlobalOptions.GlobalProp.setProperty("intoto.iipsVersion", att.toString().trim());
                    GlobalOptions.GlobalLog.info("IIPS_ATTRIB_TYPE_IIPS_IMG_VER_NUM: "+att.toString().trim());

                    try {
                        RuntimeVars.sensorObj.updateSensorVersion(att.toString().trim(), RuntimeVars.sensorObj.getSensorid());
                    } catch (SQLException e) {
                    }

                    // The dialog appears only when frameSigMain is null. The mismatch flag is set
                    // either way, and it decides the outcome after the loop.
                    if ( !isSensorVersionSupported( att.toString().trim() ) ){
                        RuntimeVars.sensorVersionMismatch = true;

                        if ( RuntimeVars.frameSigMain == null ){
                            new DialogOk(RuntimeVars.frameMain,
                                RuntimeVars.getNativeLangString("CmdManager_GetBoxInfo_DialogOk_Title"),
                                RuntimeVars.getNativeLangString("jLabelProductInfo_Text") + " " +
                                RuntimeVars.getNativeLangString("Version") + " " +
                                RuntimeVars.startBoldTag + RuntimeVars.Version + RuntimeVars.endBoldTag + " " +
                                RuntimeVars.getNativeLangString("CmdManager_GetBoxInfo_DialogOk_Msg1") + " " +
                                RuntimeVars.startBoldTag + att.toString().trim() + RuntimeVars.endBoldTag + RuntimeVars.breakTag +
                                RuntimeVars.getNativeLangString("CmdManager_GetBoxInfo_DialogOk_Msg3") + " " +
                                RuntimeVars.startBoldTag + RuntimeVars.CompatibleSensorVersions.substring(0, RuntimeVars.CompatibleSensorVersions.length() - 2) + RuntimeVars.endBoldTag + " (" +
                                RuntimeVars.getNativeLangString("where_X_is_any_number") + ")", true).setVisible(true);
                        }
                    } else {
                        RuntimeVars.sensorVersionMismatch = false;
                        GlobalOptions.GlobalLog.info("sensorVersion compatible...");
                    }
                } else if(att.getType() == IIPS_ATTRIB_TYPE_RULE_VER_NUM) {
                    // The rule version is stored untrimmed. Surrounding spaces therefore make it
                    // differ from the loaded version and trigger a sync.
                    GlobalOptions.GlobalProp.setProperty("intoto.ruleVersion.fromBox", att.toString());
                    GlobalOptions.GlobalLog.info("IIPS_ATTRIB_TYPE_RULE_VER_NUM: "+att.toString());
                    // Any one of a rule version difference, a config version difference or a
                    // sensor name difference sets sendSync. Once set, it stays set for the rest of
                    // this response.
                    if ( !getLoadedSensorRuleVersion().equals( att.toString() ) )
                        sendSync=true;
                }else if(att.getType() == IIPS_ATTRIB_TYPE_LICENSE_INFO) {
                    GlobalOptions.GlobalLog.info("IIPS_ATTRIB_TYPE_LICENSE_INFO: "+att.toString());
                    MacAddress=att.toString();
                    GlobalOptions.GlobalProp.setProperty("intoto.MacAddress", att.toString());
                }else if(att.getType() == IIPS_ATTRIB_TYPE_LICENSED_IP_ADDR) {
                    GlobalOptions.GlobalProp.setProperty("IIPS_ATTRIB_TYPE_LICENSED_IP_ADDR", att.toString());
                    GlobalOptions.GlobalLog.info("intoto.licenseIP: "+att.toString());
                }else if(att.getType() == IIPS_ATTRIB_TYPE_CONFIG_VER) {
                    GlobalOptions.GlobalProp.setProperty("IIPS_ATTRIB_TYPE_CONFIG_VER", att.toString());
                    GlobalOptions.GlobalLog.info("intoto.configVer: "+att.toString());
                    // The comparison ignores case, and a missing intoto.configVer counts as "0".
                    if(GlobalOptions.GlobalProp.getProperty("intoto.configVer","0").compareToIgnoreCase(att.toString())!=0)
                        sendSync=true;
                }else if (att.getType() == IIPS_ATTRIB_TYPE_SENSOR_NAME){
                    // The name must match exactly, including case and surrounding spaces.
                    if(!att.toString().equals(RuntimeVars.sensorObj.getSensorname())){
                        GlobalOptions.GlobalLog.severe("Sensor name mismatch, Sensorname with manager is:"+RuntimeVars.sensorObj.getSensorname()+"Sensorname with sensor is:"+att.toString() );
                        sendSync=true;
                    }
                }else if(att.getType() == IIPS_ATTRIB_TYPE_HW_TYPE_EXIST) {
                    GlobalOptions.GlobalProp.setProperty("hw.acc.exists", att.toString().trim());
                    GlobalOptions.GlobalLog.info("IIPS_ATTRIB_TYPE_HW_TYPE_EXIST: "+att.toString().trim());
                    // Only "true" maps to 1, ignoring case and surrounding spaces. Anything else,
                    // including an empty value, maps to 0.
                    if(att.toString().trim().equalsIgnoreCase("true"))
                        RuntimeVars.sensorObj.setHWAccExists(1);
                    else
                        RuntimeVars.sensorObj.setHWAccExists(0);
                }else if(att.getType() == IIPS_ATTRIB_TYPE_HW_VENDOR_NAME) {
                    GlobalOptions.GlobalProp.setProperty("hw.vendor.name", att.toString().trim());
                    GlobalOptions.GlobalLog.info("IIPS_ATTRIB_TYPE_HW_VENDOR_NAME: "+att.toString().trim());
                    // An empty vendor name becomes "N/A" on the sensor object, while the property
                    // keeps the empty trimmed value.
                    if(att.toString().trim().equals(""))
                        RuntimeVars.sensorObj.setVendorName("N/A");
                    else
                        RuntimeVars.sensorObj.setVendorName(att.toString().trim());
                }else if(att.getType() == IIPS_ATTRIB_TYPE_SHIMDB_EXIST) {
                    GlobalOptions.GlobalProp.setProperty("shim.db.exists", att.toString().trim());
                    GlobalOptions.GlobalLog.info("IIPS_ATTRIB_TYPE_SHIMDB_EXIST: "+att.toString().trim());
                    if(att.toString().trim().equalsIgnoreCase("true"))
                        RuntimeVars.sensorObj.setShimDBExists(1);
                    else
                        RuntimeVars.sensorObj.setShimDBExists(0);
                }else if(att.getType() == IIPS_ATTRIB_TYPE_SHIM_VERSION) {
                    GlobalOptions.GlobalProp.setProperty("shim.db.version", att.toString().trim());
                    GlobalOptions.GlobalLog.info("IIPS_ATTRIB_TYPE_SHIM_VERSION: "+att.toString().trim());
                    // An empty shim version means the shim is disabled. Any non-empty version
                    // enables it.
                    if(att.toString().trim().equals("")){
                        RuntimeVars.sensorObj.setShimVersion("N/A");
                        RuntimeVars.sensorObj.setShimEnabled(0);
                    } else {
                        RuntimeVars.sensorObj.setShimVersion(att.toString().trim());
                        RuntimeVars.sensorObj.setShimEnabled(1);
                    }
                }
                 else{
                    // Unknown attribute types are only logged, and the loop goes on with the next
                    // attribute.
                    GlobalOptions.GlobalLog.severe("Attribute Type Not Recognized - type:"+att.getType());
                }
            }
            // Write the new shim/hw_accelerator values to the database
            try {
                // This runs after the loop so that all hardware and shim values are saved in one
                // update. An SQLException here also skips writeConfiguration.
                RuntimeVars.sensorObj.updateHWAccDetails();
                GlobalOptions.writeConfiguration();
            } catch (SQLException ex) {
            }

            // A version mismatch takes priority over everything else. No sync is sent and
            // receivedGetBoxInfoResponse keeps its old value, yet the method still returns true.
            if ( RuntimeVars.sensorVersionMismatch ){
                GlobalOptions.GlobalLog.info("Decesion after GetBoxInfo...sensorVersionMismatch? : "+ RuntimeVars.sensorVersionMismatch);

                // The same timestamp goes to the sensor object and to the database, so the two
                // always agree.
                Timestamp curTime = new Timestamp( Calendar.getInstance().getTimeInMillis() );
                RuntimeVars.sensorObj.setAutoUpdateStatus("Failed: Unsupported Sensor Version");
                RuntimeVars.sensorObj.setLastAutoUpdate( curTime );
                try {
                    RuntimeVars.sensorObj.updateLastAutoUpdateStatus("Failed: Unsupported Sensor Version", RuntimeVars.sensorObj.getSensorid());
                    RuntimeVars.sensorObj.updateLastAutoUpdate( curTime, RuntimeVars.sensorObj.getSensorid());
                } catch (SQLException ex1) {
                    ex1.printStackTrace();
                }
                if ( RuntimeVars.frameSigMain != null ) // If is auto update, then frameSigMain is null
                    RuntimeVars.frameSigMain.LoadSensorListData();
                return true;
            }else{
                GlobalOptions.GlobalLog.info("Decesion after GetBoxInfo...SYNC needed? : "+sendSync);
                if(sendSync)
                    sync();
            }
            receivedGetBoxInfoResponse = true;
            return true;
        } else { // Error response

            // Try to get error msg; if manager is not secure, don't print it
            if ( cmd.getAttributes().size() >= 2 && ((CommandAttribute)cmd.getAttributes().elementAt(0)).toInt() != IGW_CFG_SEC_NOT_SET )
                printErrorString( (CommandAttribute)cmd.getAttributes().get(1) );
            else
                GlobalOptions.GlobalLog.severe("Error found but box did not return a command that contained an error string.");

            //If manager is not secure but sensor is, then return false...
            if(((CommandAttribute)cmd.getAttributes().elementAt(0)).toInt() == IGW_CFG_SEC_NOT_SET) {
                // Only IGW_CFG_SEC_NOT_SET gives false. Every other error code returns true, the
                // same as success, and marks the response as received.
                GlobalOptions.GlobalLog.info("Security enabled at sensor, but not in manager");
                receivedGetBoxInfoResponse = true;
                return false;
            } else{
                receivedGetBoxInfoResponse = true;
                return true;
            }

        }
    }
    /**
     * Reads the MAC address and other box details from a get box info response.
     */
    protected static boolean processGetBoxInfoForMacAddr(Command cmd) {
        //Returns true if no error is found
        if (!checkForError((CommandAttribute)cmd.getAttributes().elementAt(0))){  // No error
            // Unlike processGetBoxInfo, this does not sync, does not update the sensor object or
            // database, and does not set receivedGetBoxInfoResponse. It only records properties
            // and PanelSensor.macAddress.
            GlobalOptions.GlobalLog.info("Get Box Info Response Recieved");

            // Only hw.acc.exists is reset here. The rule version property is left as it was.
            GlobalOptions.GlobalProp.setProperty("hw.acc.exists", "false");

            cmd.getAttributes().remove(0);

            Enumeration attribs = (Enumeration)cmd.getAttributes().elements();
            while (attribs.hasMoreElements()){
                CommandAttribute att = (CommandAttribute)attribs.nextElement();
                if (att.getType() == IIPS_ATTRIB_TYPE_BOX_NUM){
                    GlobalOptions.GlobalLog.info("IIPS_ATTRIB_TYPE_BOX_NUM: "+att.toString());
                }else if(att.getType() == IIPS_ATTRIB_TYPE_IIPS_IMG_VER_NUM) {
                    GlobalOptions.GlobalLog.info("IIPS_ATTRIB_TYPE_IIPS_IMG_VER_NUM: "+att.toString());
                } else if(att.getType() == IIPS_ATTRIB_TYPE_RULE_VER_NUM) {
                    GlobalOptions.GlobalLog.info("IIPS_ATTRIB_TYPE_RULE_VER_NUM: "+att.toString());
                }else if(att.getType() == IIPS_ATTRIB_TYPE_LICENSE_INFO) {
                    GlobalOptions.GlobalLog.info("IIPS_ATTRIB_TYPE_LICENSE_INFO: "+att.toString());
                    GlobalOptions.GlobalProp.setProperty("intoto.MacAddress", att.toString());
                    PanelSensor.macAddress = att.toString();

                }else if(att.getType() == IIPS_ATTRIB_TYPE_LICENSED_IP_ADDR) {
                    GlobalOptions.GlobalLog.info("intoto.licenseIP: "+att.toString());
                }else if(att.getType() == IIPS_ATTRIB_TYPE_CONFIG_VER) {
                    GlobalOptions.GlobalLog.info("intoto.configVer: "+att.toString());

                }else if (att.getType() == IIPS_ATTRIB_TYPE_SENSOR_NAME){
                    if(!att.toString().equals(RuntimeVars.sensorObj.getSensorname())){
                        GlobalOptions.GlobalLog.severe("Sensor name mismatch, Sensorname with manager is:"+RuntimeVars.sensorObj.getSensorname()+"Sensorname with sensor is:"+att.toString() );
                    }
                }else if(att.getType() == IIPS_ATTRIB_TYPE_HW_TYPE_EXIST) {
                    GlobalOptions.GlobalProp.setProperty("hw.acc.exists", att.toString().trim());
                    GlobalOptions.GlobalLog.info("IIPS_ATTRIB_TYPE_HW_TYPE_EXIST: "+att.toString().trim());
                }else if(att.getType() == IIPS_ATTRIB_TYPE_HW_VENDOR_NAME) {
                    GlobalOptions.GlobalProp.setProperty("hw.vendor.name", att.toString().trim());
                    GlobalOptions.GlobalLog.info("IIPS_ATTRIB_TYPE_HW_VENDOR_NAME: "+att.toString().trim());
                }else if(att.getType() == IIPS_ATTRIB_TYPE_SHIMDB_EXIST) {
                    GlobalOptions.GlobalProp.setProperty("shim.db.exists", att.toString().trim());
                    GlobalOptions.GlobalLog.info("IIPS_ATTRIB_TYPE_SHIMDB_EXIST: "+att.toString().trim());
                }else if(att.getType() == IIPS_ATTRIB_TYPE_SHIM_VERSION) {
                    GlobalOptions.GlobalProp.setProperty("shim.db.version", att.toString().trim());
                    GlobalOptions.GlobalLog.info("IIPS_ATTRIB_TYPE_SHIM_VERSION: "+att.toString().trim());
                }else{
                    GlobalOptions.GlobalLog.severe("Attribute Type Not Reconized - type:"+att.getType());
                }
            }

            return true;
        } else { // Error response

            // Try to get error msg; if manager is not secure, don't print it
            if ( cmd.getAttributes().size() >= 2 && ((CommandAttribute)cmd.getAttributes().elementAt(0)).toInt() != IGW_CFG_SEC_NOT_SET )
                printErrorString( (CommandAttribute)cmd.getAttributes().get(1) );
            else
                GlobalOptions.GlobalLog.severe("Error found but box did not return a command that contained an error string.");

            //If manager is not secure but sensor is, then return false...
            if(((CommandAttribute)cmd.getAttributes().elementAt(0)).toInt() == IGW_CFG_SEC_NOT_SET) {
                GlobalOptions.GlobalLog.info("Security enabled at sensor, but not in manager");
                // The return convention is the same as in processGetBoxInfo: false only for
                // IGW_CFG_SEC_NOT_SET.
                return false;
            } else{
                return true;
            }

        }
    }
}
