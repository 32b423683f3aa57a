/*
 * Converts log messages from sensors into log, session and learning rows; each message is a
 * Command with a message type and typed attributes. parseLogMsg picks a parser by message type.
 * Each parser walks the attribute enumeration and copies each recognised attribute into a row
 * object. It then either writes to the database directly or appends the row to
 * RuntimeVars.logVector or RuntimeVars.sessionLogVector for later insertion. The setSensorID
 * helpers turn sensor names into IDs: on a miss they reload the sensor list once, and if the name
 * is still unknown they count it in the shared unknownSensorList and show it in the shared
 * confirmation dialog. Several parsers then compare a table row count with the intoto.autoNoLogs
 * property (500000 by default) and start a purge when the count reaches it and no purge is flagged
 * as running.
 */
package com.belvibex.iips.util;

import com.belvibex.gui.dialog.DialogMsgBox;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Activesessionlogs;
import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.iips.db.DatabaseQueryBuilder;
import com.belvibex.iips.db.LearnedThrslds;
import com.belvibex.iips.db.Logs;
import com.belvibex.iips.db.Rules;
import com.belvibex.iips.db.SystemLogs;
import com.belvibex.iips.db.Trafficfilters;
import com.belvibex.iips.db.Trafficlearnedservices;
import com.belvibex.iips.db.Trafficlearnedthrslds;
import com.belvibex.iips.db.Trafficlearneduri;
import com.belvibex.iips.db.Trafficlearningproperties;
import com.belvibex.iips.db.Trafficsessiondetaillogs;
import com.belvibex.iips.db.Trafficsessionlogs;
import com.belvibex.iips.db.Trafficuri;
import com.belvibex.iips.logd.gui.FrameLogMain;
import com.belvibex.utility.Command;
import com.belvibex.utility.CommandAttribute;
import com.belvibex.utility.GlobalOptions;
import com.belvibex.utility.Utility;

import java.awt.Dimension;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class LogManager
{

    /**
     * Base for dashboard attribute codes; the only derived code in this class is
     * DSHBRD_ATTRIB_FOR_PAD below.
     */
    public static int DSHBRD_ATTRIB_BASE = 0;
    /**
     * Evaluates to 5. The attribute parsers accept an attribute of this type without storing
     * anything, so padding never triggers the unknown-attribute warning.
     */
    public static int DSHBRD_ATTRIB_FOR_PAD = DSHBRD_ATTRIB_BASE + 5;
    public static int maxLogID = 1;
    /**
     * Message type that parseLogMsg sends to parseSignatureLogMsg, which stores the row with log
     * category 1.
     */
    public static int IIPS_SEND_LOG_MSG = 2017;
    public static int IIPS_SEND_KEEP_ALIVE_MSG = 1;
    /**
     * Sent to parseTAAttackLogMsg. The TCP_* codes below are not matched by parseLogMsg, so they
     * only choose state strings inside the session parsers that take a Command directly.
     */
    public static int IIPS_LOG_MSG_TYPE_TRF_THRSHLD_EXCEED = 2028;
    public static int IIPS_LOG_MSG_TYPE_TCP_SYN = 2018;
    public static int IIPS_LOG_MSG_TYPE_TCP_SYN_ACK = 2019;
    public static int IIPS_LOG_MSG_TYPE_TCP_CONN_EST = 2020;
    public static int IIPS_LOG_MSG_TYPE_TCP_CLI_FIN = 2021;
    public static int IIPS_LOG_MSG_TYPE_TCP_SER_FIN = 2022;
    public static int IIPS_LOG_MSG_TYPE_TCP_CLI_RST = 2023;
    public static int IIPS_LOG_MSG_TYPE_TCP_SER_RST = 2024;
    /**
     * SESS_START, SESS_KEEP_ALIVE and SESS_CLOSE are the three types that parseLogMsg routes to
     * parseSessionLogMsg.
     */
    public static int IIPS_LOG_MSG_TYPE_SESS_START = 2027;
    public static int IIPS_LOG_MSG_TYPE_SESS_KEEP_ALIVE = 2026;
    public static int IIPS_LOG_MSG_TYPE_SESS_CLOSE = 2025;
    /**
     * URI_ACCESS_LEARNING goes to parseLearnedURILogMsg. URI_ACCESS_DENIED and URI_ACCESS_NOTIFY
     * both go to parseTAURIAttackLogMsg, with priority "critical" for the first and "info" for the
     * second.
     */
    public static int IIPS_LOG_MSG_TYPE_URI_ACCESS_LEARNING = 2029;
    public static int IIPS_LOG_MSG_TYPE_URI_ACCESS_DENIED = 2030;
    public static int IIPS_LOG_MSG_TYPE_URI_ACCESS_NOTIFY = 2031;
    /**
     * parseLogMsg has no branch for this type, so such a message reaches its unknown-type warning;
     * parseSystemLogMsg is not called from parseLogMsg.
     */
    public static int IIPS_LOG_MSG_TYPE_SYS_LOG = 2032;
    public static int IIPS_LOG_MSG_TYPE_LEARNED_SERVICE = 2033;
    public static int IIPS_LOG_MSG_TYPE_LEARNED_THRESHOLD = 2034;
    /**
     * Routed to parsePcapFinishedLogMsg, which reads the capture file name from the attributes.
     */
    public static int IIPS_LOG_PCAP_STOPPED_STATUS = 2036;
    /**
     * PRT_ANMLY, APPL_RECGN and TCP_STATE_TRACK are parsed like signature logs, with log
     * categories 3, 4 and 5.
     */
    public static int IIPS_LOG_MSG_TYPE_PRT_ANMLY = 2037;
    public static int IIPS_LOG_MSG_TYPE_APPL_RECGN = 2038;
    public static int IIPS_LOG_MSG_TYPE_TCP_STATE_TRACK = 2039;    
    /**
     * Attribute type codes compared with CommandAttribute.getType() in the parsers. Each parser
     * reads only a subset of them and logs a warning for any type it has no branch for.
     */
    public static int IIPS_ATTRIB_TYPE_LICENSE = 2011;
    public static int IIPS_ATTRIB_TYPE_PUBLIC_KEY_OF_LICENSE_SRVR = 2012;
    public static int IIPS_ATTRIB_TYPE_FAMILY = 2050;
    public static int IIPS_ATTRIB_TYPE_RULEID = 2051;
    public static int IIPS_ATTRIB_TYPE_PRIORITY = 2052;
    public static int IIPS_ATTRIB_TYPE_ACTION_TYPE = 2053;
    public static int IIPS_ATTRIB_TYPE_SRC_ADDR = 2054;
    public static int IIPS_ATTRIB_TYPE_DST_ADDR = 2055;
    public static int IIPS_ATTRIB_TYPE_IP_ID = 2056;
    public static int IIPS_ATTRIB_TYPE_IP_LENGTH = 2057;
    public static int IIPS_ATTRIB_TYPE_TTL = 2058;
    public static int IIPS_ATTRIB_TYPE_IP_OPTION = 2059;
    public static int IIPS_ATTRIB_TYPE_IP_PROTO = 2060;
    public static int IIPS_ATTRIB_TYPE_SRC_PORT = 2061;
    public static int IIPS_ATTRIB_TYPE_DST_PORT = 2062;
    public static int IIPS_ATTRIB_TYPE_TCP_OPTION = 2063;
    public static int IIPS_ATTRIB_TYPE_TCP_FLAG = 2064;
    public static int IIPS_ATTRIB_TYPE_RULE_MESG = 2065;
    public static int IIPS_ATTRIB_TYPE_APPL_DATA = 2066;
    public static int IIPS_ATTRIB_TYPE_APPL_DATA_DUMP = 2067;
    public static int IIPS_ATTRIB_TYPE_ATTACK_TIME = 2068;
    public static int IIPS_ATTRIB_TYPE_CONN_SNET = 2069;
    public static int IIPS_ATTRIB_TYPE_SENSOR_NAME = 2071;
    public static int IIPS_ATTRIB_TYPE_PKT_TO_SERVER = 2072;
    public static int IIPS_ATTRIB_TYPE_PKT_TO_CLIENT = 2073;
    public static int IIPS_ATTRIB_TYPE_BYTE_TO_SERVER = 2074;
    public static int IIPS_ATTRIB_TYPE_BYTE_TO_CLIENT = 2075;
    public static int IIPS_ATTRIB_TYPE_SESSION_ID = 2076;
    /**
     * Same value as IIPS_ATTRIB_TYPE_CONN_SNET, so both names match one attribute; the parsers
     * test only this name.
     */
    public static int IIPS_ATTRIB_TYPE_SNET = 2069;
    /**
     * Raw values 2 and 4 are translated to packet directions 0 and 1 by the attack-log parsers,
     * and calVictim also reads the raw value.
     */
    public static int IIPS_ATTRIB_TYPE_PKT_DIR = 2070;
    public static int IIPS_ATTRIB_TYPE_CONN_DIR = 2078;
    public static int IIPS_ATTRIB_TYPE_FILTER_ID = 2079;
    public static int IIPS_ATTRIB_TYPE_LOG_REASON = 2080;
    public static int IIPS_ATTRIB_TYPE_URI = 2081;
    public static int IIPS_ATTRIB_TYPE_SYSLOG_MSG = 2108;
    /**
     * Learning ID. It keys the learned threshold, service and URI rows and the
     * Trafficlearningproperties row whose started flag the threshold parser changes.
     */
    public static int IIPS_ATTRIB_TYPE_LID = 2125;
    /**
     * Read into statusCode by parseLearnedThresholdLogMsg, where 0, 1 and 2 choose what gets
     * written. The service and URI parsers accept it without storing it.
     */
    public static int IIPS_ATTRIB_TYPE_OPFLAG = 2126;
    /**
     * CONN_THRSHOLD is 2128 and CONN_RATE is 2127, so the numeric order is the reverse of the
     * declaration order; match by name, not by position.
     */
    public static int IIPS_ATTRIB_TYPE_MAX_CONN_THRSHOLD = 2128;
    public static int IIPS_ATTRIB_TYPE_MAX_CONN_RATE = 2127;
    public static int IIPS_ATTRIB_TYPE_MAX_BYTE_RATE = 2129;
    public static int IIPS_ATTRIB_TYPE_MAX_PACKET_RATE = 2130;

    // Traffic anomaly detection reason codes
    public static int IIPS_TRF_ANOMLY_SUSP_CONN_THRSHOLD_EXCEED = 1;
    public static int IIPS_TRF_ANOMLY_THREAT_CONN_THRSHOLD_EXCEED = 2;
    public static int IIPS_TRF_ANOMLY_FP_SUSP_CONN_THRSHOLD_EXCEED = 3;
    public static int IIPS_TRF_ANOMLY_FP_THREAT_CONN_THRSHOLD_EXCEED = 4;
    public static int IIPS_TRF_ANOMLY_SYN_FLOOD_DETECTED = 5;
    public static int IIPS_TRF_ANOMLY_FP_SYN_FLOOD_DETECTED = 6;
    public static int IIPS_TRF_ANOMLY_SUSP_PKT_RATE_EXCEED = 7;
    public static int IIPS_TRF_ANOMLY_SUSP_BYTE_RATE_EXCEED = 8;
    public static int IIPS_TRF_ANOMLY_SUSP_FP_PKT_RATE_EXCEED = 9;
    public static int IIPS_TRF_ANOMLY_SUSP_FP_BYTE_RATE_EXCEED = 10;
    public static int IIPS_TRF_ANOMLY_THREAT_PKT_RATE_EXCEED = 11;
    public static int IIPS_TRF_ANOMLY_THREAT_BYTE_RATE_EXCEED = 12;
    public static int IIPS_TRF_ANOMLY_THREAT_FP_PKT_RATE_EXCEED = 13;
    public static int IIPS_TRF_ANOMLY_THREAT_FP_BYTE_RATE_EXCEED = 14;
    public static int IIPS_TRF_ANOMLY_MIN_CONN_THRSHOLD_DETECTED = 15;
    public static int IIPS_TRF_ANOMLY_SERVICE_NOT_IN_ALLOWED_LIST_DETECTED = 16;
    public static int IIPS_TRF_ANOMLY_SERVICE_IN_BLOCKED_LIST_DETECTED = 17;
    public static int IIPS_TRF_ANOMLY_URL_NOT_IN_ALLOWED_LIST_DETECTED = 18;
    public static int IIPS_TRF_ANOMLY_SUSP_CONN_RATE_EXCEED = 19;
    public static int IIPS_TRF_ANOMLY_SUSP_FP_CONN_RATE_EXCEED = 20;
    public static int IIPS_TRF_ANOMLY_THREAT_CONN_RATE_EXCEED = 21;
    /**
     * parseTAAttackLogMsg compares the reason code against the literals 1 to 26 rather than these
     * names. Codes 23 to 26, about expired block filters, have no named constant here.
     */
    public static int IIPS_TRF_ANOMLY_THREAT_FP_CONN_RATE_EXCEED = 22;
    
    /**
     * In parseSignatureLogMsg, LOG_AGGR_CNT goes to thresholdValue and SOURCE_OF_LOG goes to
     * thresholdType.
     */
    public static int IIPS_ATTRIB_TYPE_LOG_AGGR_CNT = 2085;    
    public static int IIPS_ATTRIB_TYPE_SOURCE_OF_LOG = 2086;
    /**
     * Action codes checked by intToAttackType; 0 and any code outside 1 to 3 have separate
     * outcomes there.
     */
    public static int IIPS_ACTION_IGNORE = 1;
    public static int IIPS_ACTION_REPORT = 2;
    public static int IIPS_ACTION_DROP_PACKET = 3;
    public static int IIPS_ACTION_DISCONNECT_SESSION = 4;
    /**
     * Evaluates to 4096, so IGW_CFG_SEC_NOT_ENABLED is 4106 and IGW_CFG_SEC_NOT_SET is 4107.
     */
    public static int IGW_CFGD_IF_ERROR_CODE_BASE = 4096;
    public static int IGW_CFG_SEC_NOT_ENABLED = IGW_CFGD_IF_ERROR_CODE_BASE + 10;
    public static int IGW_CFG_SEC_NOT_SET = IGW_CFGD_IF_ERROR_CODE_BASE + 11;
    /**
     * Shared non-modal dialog that lists unknown sensor names. The setSensorID helpers update its
     * text on every miss and replace it with a fresh instance once the user has pressed a button.
     */
    public static DialogMsgBox confirmation = new DialogMsgBox(RuntimeVars.frameLogMain, RuntimeVars.getNativeLangString("Configuration_Error"), "", 1025);
    public static int noOfLogs = 0;
    /**
     * Maps each unresolved sensor name to an Integer count of messages received from it. The count
     * grows on each miss and the whole table is emptied once the user answers the confirmation
     * dialog.
     */
    private static Hashtable unknownSensorList = new Hashtable();

    /**
     * Escapes the five HTML-significant characters in text placed in dialog HTML, for example a<b
     * becomes a&lt;b. A null argument throws NullPointerException.
     */
    private static String escapeHtml(String text)
    {
        // The buffer starts at the input length and grows when an entity expands a character; for
        // example, "&" becomes five characters.
        StringBuffer buf = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++)
        {
            // Every other character, including non-ASCII ones, is copied unchanged.
            char c = text.charAt(i);
            switch (c)
            {
                case '<':
                    buf.append("&lt;");
                    break;
                case '>':
                    buf.append("&gt;");
                    break;
                case '&':
                    buf.append("&amp;");
                    break;
                case '"':
                    buf.append("&quot;");
                    break;
                case '\'':
                    buf.append("&#39;");
                    break;
                default:
                    buf.append(c);
            }
        }
        return buf.toString();
    }

    /**
     * Function to convert the numeric action code to its display text
     */
    protected static String intToAttackType(int action_type)
    {
        // Code 0 is tested before the named codes and yields "minor". Every value that is not 0 to
        // 3, including 4 and negatives, falls through to "Dropped Connection".
        if (action_type == 0)
        {
            return "minor";
        }
        else if (action_type == IIPS_ACTION_IGNORE)
        {
            return "Ignored";
        }
        else if (action_type == IIPS_ACTION_REPORT)
        {
            return "Reported";
        }
        else if (action_type == IIPS_ACTION_DROP_PACKET)
        {
            return "Dropped Packet";
        }
        else
        {
            // Reached for IIPS_ACTION_DISCONNECT_SESSION and for any unrecognised code.
            return "Dropped Connection";
        }

    }

    /**
     * Function to convert the numeric traffic anomaly action code to its action name
     */
    protected static String intToAttackTypeTA(int action_type)
    {
        // Codes 0 to 5 map to fixed names; any other value, including negatives, gives "block",
        // the same as code 2.
        if (action_type == 0)
        {
            return "minor";
        }
        else if (action_type == 1)
        {
            return "notify";
        }
        else if (action_type == 2)
        {
            return "block";
        }
        else if (action_type == 3)
        {
            return "allow";
        }
        else if (action_type == 4)
        {
            return "limit";
        }
        else if (action_type == 5)
        {
            return "ignore";
        }
        else
        {
            return "block";
        }
    }

    /**
     * Gives the priority paired with each traffic anomaly action code: 0 is "minor"; 1, 3 and 5
     * are "info"; 2, 4 and any other value are "critical". parseTAAttackLogMsg calls it with the
     * same code as intToAttackTypeTA, so "notify", "allow" and "ignore" rows are info and "block"
     * and "limit" rows are critical.
     */
    protected static String intToPriorityTA(int action_type)
    {
        if (action_type == 0)
        {
            return "minor";
        }
        else if (action_type == 1)
        {
            return "info";
        }
        else if (action_type == 2)
        {
            return "critical";
        }
        else if (action_type == 3)
        {
            return "info";
        }
        else if (action_type == 4)
        {
            return "critical";
        }
        else if (action_type == 5)
        {
            return "info";
        }
        else
        {
            return "critical";
        }
    }

    /**
     * Function to parse the incoming logs
     */
    public static void parseLogMsg(Command cmd)
    {
        
        // A null message is logged and dropped before any getMessageType call could throw.
        if (cmd == null)
        {
            GlobalOptions.GlobalLog.severe("Invalid log recieved, msg is 'null'");
            return;
        }        
        
        
        // Each branch wraps its parser in try/catch so that a failing message does not propagate
        // to the caller. Signature, anomaly, URI attack and pcap failures are discarded without
        // output; session and learning failures print a stack trace.
        if (cmd.getMessageType() == IIPS_SEND_LOG_MSG)
        {
            try{
                parseSignatureLogMsg(cmd);
            }catch(Exception e){
                
            }

        }
        else if ((cmd.getMessageType() == IIPS_LOG_MSG_TYPE_PRT_ANMLY) ||  (cmd.getMessageType() == IIPS_LOG_MSG_TYPE_APPL_RECGN) || (cmd.getMessageType() == IIPS_LOG_MSG_TYPE_TCP_STATE_TRACK))
        {
            // These three types reuse the signature parser, which sets log category 3, 4 or 5 from
            // the same message type.
            try{
                parseSignatureLogMsg(cmd);
            }catch(Exception e){
                
            }
        }
        else if (cmd.getMessageType() == IIPS_LOG_MSG_TYPE_TRF_THRSHLD_EXCEED)
        {
            // Traffic anomaly threshold logs are queued with category 2 by parseTAAttackLogMsg.
            try{               
                parseTAAttackLogMsg(cmd);
            }catch(Exception e){
                
            }
        }        
        else if ((cmd.getMessageType() == IIPS_LOG_MSG_TYPE_SESS_START) ||
                (cmd.getMessageType() == IIPS_LOG_MSG_TYPE_SESS_KEEP_ALIVE) ||
                (cmd.getMessageType() == IIPS_LOG_MSG_TYPE_SESS_CLOSE))
        {         
            // Session messages go only to parseSessionLogMsg, which queues session changes on
            // RuntimeVars.sessionLogVector rather than writing them.
            try
            {
                parseSessionLogMsg(cmd);               
            }
            catch (Exception ex3)
            {
                ex3.printStackTrace();
            }         
            
        }        
        else if ((cmd.getMessageType() == IIPS_LOG_MSG_TYPE_LEARNED_THRESHOLD) ||
                (cmd.getMessageType() == IIPS_LOG_MSG_TYPE_URI_ACCESS_LEARNING) ||
                (cmd.getMessageType() == IIPS_LOG_MSG_TYPE_LEARNED_SERVICE))
        {
            try
            {
                // The three learning types share one try block, so an exception from any one
                // parser is printed by the same handler.
                if(cmd.getMessageType() == IIPS_LOG_MSG_TYPE_URI_ACCESS_LEARNING)
                {
                    parseLearnedURILogMsg(cmd);                    
                }
                else
                {
                    if (cmd.getMessageType() == IIPS_LOG_MSG_TYPE_LEARNED_SERVICE)
                    {
                        parseLearnedServiceLogMsg(cmd);                      
                    }
                    else
                    {
                        parseLearnedThresholdLogMsg(cmd);                        
                    }
                }
            }
            catch (Exception ex3)
            {
                ex3.printStackTrace();
            }
        }        
        else if ((cmd.getMessageType() == IIPS_LOG_MSG_TYPE_URI_ACCESS_DENIED) ||(cmd.getMessageType() == IIPS_LOG_MSG_TYPE_URI_ACCESS_NOTIFY))
        {            
            // Priority is chosen here and passed down. parseTAURIAttackLogMsg stores it and uses
            // it to choose the "Access allowed" or "Access blocked" wording, with "info" meaning
            // allowed.
            String priority="info";
            if(cmd.getMessageType() == IIPS_LOG_MSG_TYPE_URI_ACCESS_DENIED)
            {
                priority="critical";
            }
            try
            {
                parseTAURIAttackLogMsg(cmd,priority);
            }catch(Exception e){
                
            }
        }
        else if (cmd.getMessageType() == IIPS_LOG_PCAP_STOPPED_STATUS)
        {
            // Pcap status messages mark a capture as ready for download; failures are discarded.
            try{                
                parsePcapFinishedLogMsg(cmd);
            }catch(Exception e){
                
            }
        }
        else
        {
            // The TCP_* state codes, IIPS_LOG_MSG_TYPE_SYS_LOG and IIPS_SEND_KEEP_ALIVE_MSG all
            // end up here, since no branch above matches them.
            GlobalOptions.GlobalLog.warning("Unknown message recieved from log server: " + cmd.getMessageType());
        }

    }    
    
    /**
     * Builds two rows per message. A Trafficsessionlogs row holds the cumulative state of the
     * session, and a Trafficsessiondetaillogs row holds what changed with this message. The
     * session row is inserted or updated immediately, the detail row is inserted when a traffic ID
     * is known, and a retention check runs afterwards.
     */
    public static void parseTASessionLogMsg(Command cmd)
    {
        try
        {
            Trafficsessionlogs retObj = new Trafficsessionlogs();
            Trafficsessiondetaillogs retTranObj = new Trafficsessiondetaillogs();
            // Defaults are set first so that a message without time, session ID or sensor
            // attributes still produces a complete row: current time, zero IDs, zero counters.
            retObj.setSessionid(0);
            boolean sessionAlreadyExists = false;
            boolean sessionClose = false;
            String proto = "";
            String destPort = "0";
            retObj.setLastlogtime(new Timestamp((new Date()).getTime()));
            retTranObj.setTime(new Timestamp((new Date()).getTime()));
            retObj.setTrafficid(0);
            retTranObj.setTrafficid(0);
            long pktSrv = 0;
            long pktCl = 0;
            long bytesSrv = 0;
            long bytesCl = 0;

            // Counters are collected in locals and applied after the loop, so deltas can be taken
            // against the stored row whichever attribute order the message uses.
            Enumeration attribs = cmd.getAttributes().elements();
            // The sensor ID must be set before the SESSION_ID attribute is read, because the
            // lookup below builds its WHERE clause from the current sensor ID. If SESSION_ID comes
            // first, the lookup uses SensorID = 0.
            retObj.setSensorid(0);
            while (attribs.hasMoreElements())
            {
                CommandAttribute att = (CommandAttribute) attribs.nextElement();
                if (att.getType() == IIPS_ATTRIB_TYPE_SESSION_ID)
                {
                    // When a stored row matches, the fresh object is replaced by it. Any field set
                    // from earlier attributes in this message (time, addresses, sensor) is lost,
                    // and only attributes after SESSION_ID apply to the stored row.
                    Vector exitingSession = retObj.retrieveAllWhere(" SensorID = " + retObj.getSensorid() + " AND SessionID = " + att.toInt());
                    if (exitingSession.size() > 0)
                    {
                        retObj = (Trafficsessionlogs) exitingSession.elementAt(0);
                        sessionAlreadyExists = true;                        
                    }
                    retObj.setSessionid(att.toInt());
                    // For a stored session this links the detail row to its TrafficID. For a new
                    // session it stays 0, which later keeps the detail insert from running.
                    retTranObj.setTrafficid(retObj.getTrafficid());
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_ATTACK_TIME)
                {
                    String time = att.toString();
                    try
                    {
                        // Timestamp.valueOf needs the JDBC escape form yyyy-[m]m-[d]d
                        // hh:mm:ss[.f...]. On any other text the error is logged and both rows
                        // keep the time set before the loop.
                        retObj.setLastlogtime(Timestamp.valueOf(time));
                        retTranObj.setTime(Timestamp.valueOf(time));
                    }
                    catch (IllegalArgumentException ex)
                    {
                        GlobalOptions.GlobalLog.severe("Illegal timestamp format: " + time);
                    }
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_SNET)
                {
                    retObj.setSnet(att.toString());
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_SRC_ADDR)
                {
                    // Close and keep-alive messages do not overwrite the endpoint fields, so the
                    // addresses, protocol and ports recorded when the session started are kept.
                    if ((cmd.getMessageType() != IIPS_LOG_MSG_TYPE_SESS_CLOSE) && (cmd.getMessageType() != IIPS_LOG_MSG_TYPE_SESS_KEEP_ALIVE))
                    {
                        retObj.setSourceip(att.toString());
                    }
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_DST_ADDR)
                {
                    if ((cmd.getMessageType() != IIPS_LOG_MSG_TYPE_SESS_CLOSE) && (cmd.getMessageType() != IIPS_LOG_MSG_TYPE_SESS_KEEP_ALIVE))
                    {
                        retObj.setDestip(att.toString());
                    }
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_IP_PROTO)
                {
                    if ((cmd.getMessageType() != IIPS_LOG_MSG_TYPE_SESS_CLOSE) && (cmd.getMessageType() != IIPS_LOG_MSG_TYPE_SESS_KEEP_ALIVE))
                    {
                        // The raw protocol string is also kept in proto, so that the destination
                        // port can be appended after the loop.
                        retObj.setProtocol(att.toString());
                        proto = att.toString();
                    }
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_SRC_PORT)
                {
                    if ((cmd.getMessageType() != IIPS_LOG_MSG_TYPE_SESS_CLOSE) && (cmd.getMessageType() != IIPS_LOG_MSG_TYPE_SESS_KEEP_ALIVE))
                    {
                        retObj.setSourceport(att.toShort());
                    }
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_DST_PORT)
                {
                    if ((cmd.getMessageType() != IIPS_LOG_MSG_TYPE_SESS_CLOSE) && (cmd.getMessageType() != IIPS_LOG_MSG_TYPE_SESS_KEEP_ALIVE))
                    {
                        retObj.setDestport(att.toShort());
                        // Kept as text for the "protocol:port" value built after the loop; for
                        // example, port 80 becomes "80".
                        destPort = "" + att.toShort();
                    }
                }
                else if (att.getType() == DSHBRD_ATTRIB_FOR_PAD)
                {
                    // padding attribute, ignored
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_URI)
                {
                    // A URI attribute forces protocol "TCP" and packet direction 0. A later
                    // IP_PROTO or CONN_DIR attribute in the same message overrides these values.
                    retObj.setUri(att.toString());
                    retObj.setProtocol("TCP");
                    retObj.setPktdir(0);
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_PKT_TO_SERVER)
                {
                    pktSrv = att.toLong();
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_PKT_TO_CLIENT)
                {
                    pktCl = att.toLong();
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_BYTE_TO_SERVER)
                {
                    bytesSrv = att.toLong();
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_BYTE_TO_CLIENT)
                {
                    bytesCl = att.toLong();
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_CONN_DIR)
                {
                    // The sensor sends a direction one higher than the stored value, so 1 is
                    // stored as 0 and 2 as 1; 0 would be stored as -1.
                    retObj.setPktdir(att.toInt() - 1);
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_SENSOR_NAME)
                {
                    // Resolves the name to an ID. On failure the row keeps its current sensor ID,
                    // which is 0 unless a stored row was loaded earlier.
                    retObj = setSensorIDForSessionLog(att.toString(), retObj);                    
                }
                else
                {
                    // Unrecognised attribute types are logged with their byte length and otherwise
                    // skipped; parsing continues.
                    GlobalOptions.GlobalLog.warning("Attribute type " + att.getType() + " not found, msg len " + att.getBytes().length + ".");
                }
            }
            // A zero counter is taken as not reported and leaves both rows untouched. Otherwise
            // the detail row gets the growth since the stored value: if the stored value was 100
            // and the message reports 160, the detail gets 60 and the session row then stores 160.
            if (pktSrv != 0)
            {
                retTranObj.setPkttosrv(pktSrv - retObj.getPkttosrv());//end with current value, start with old stored value
                retObj.setPkttosrv(pktSrv);
            }
            if (pktCl != 0)
            {
                retTranObj.setPkttocl(pktCl - retObj.getPkttocl());//end with current value, start with old stored value
                retObj.setPkttocl(pktCl);
            }
            if (bytesSrv != 0)
            {
                retTranObj.setBytetosrv(bytesSrv - retObj.getBytetosrv());//end with current value, start with old stored value
                retObj.setBytetosrv(bytesSrv);
            }
            if (bytesCl != 0)
            {
                retTranObj.setBytetocl(bytesCl - retObj.getBytetocl());//end with current value, start with old stored value
                retObj.setBytetocl(bytesCl);
            }
            // An empty history is set so that appending a state token does not produce the text
            // "null" in front of it.
            if (retObj.getConnstatehist() == null)
            {
                retObj.setConnstatehist("");
            }
            // Each TCP or session message type appends its state token, padded with spaces, to the
            // history and records it as the current state. Only SYN, EST, SESS_START and
            // SESS_CLOSE also stamp request, established or close times from the last log time.
            if (cmd.getMessageType() == IIPS_LOG_MSG_TYPE_TCP_SYN)
            {
                retObj.setConnstatehist(retObj.getConnstatehist() + " TCP-SYN ");
                retObj.setTcpstate("TCP-SYN");
                retObj.setConnreqtime(retObj.getLastlogtime());
            }
            else if (cmd.getMessageType() == IIPS_LOG_MSG_TYPE_TCP_SYN_ACK)
            {
                retObj.setConnstatehist(retObj.getConnstatehist() + " SYN-ACK ");
                retObj.setTcpstate("SYN-ACK");
            }
            else if (cmd.getMessageType() == IIPS_LOG_MSG_TYPE_TCP_CONN_EST)
            {
                retObj.setConnstatehist(retObj.getConnstatehist() + " EST ");
                retObj.setTcpstate("EST");
                retObj.setConnesttime(retObj.getLastlogtime());
            }
            else if (cmd.getMessageType() == IIPS_LOG_MSG_TYPE_TCP_CLI_FIN)
            {
                retObj.setConnstatehist(retObj.getConnstatehist() + " CLI-FIN ");
                retObj.setTcpstate("CLI-FIN");
            }
            else if (cmd.getMessageType() == IIPS_LOG_MSG_TYPE_TCP_SER_FIN)
            {
                retObj.setConnstatehist(retObj.getConnstatehist() + " SER-FIN ");
                retObj.setTcpstate("SER-FIN");
            }
            else if (cmd.getMessageType() == IIPS_LOG_MSG_TYPE_TCP_CLI_RST)
            {
                retObj.setConnstatehist(retObj.getConnstatehist() + " CLI-RST ");
                retObj.setTcpstate("CLI-RST");
            }
            else if (cmd.getMessageType() == IIPS_LOG_MSG_TYPE_TCP_SER_RST)
            {
                retObj.setConnstatehist(retObj.getConnstatehist() + " SER-RST ");
                retObj.setTcpstate("SER-RST");
            }
            else if (cmd.getMessageType() == IIPS_LOG_MSG_TYPE_SESS_START)
            {
                // A session start is recorded as both requested and established at once: two
                // tokens are appended and both timestamps take the same last log time.
                retObj.setConnstatehist(retObj.getConnstatehist() + " SESS-START ");
                retObj.setConnstatehist(retObj.getConnstatehist() + " EST ");
                retObj.setTcpstate("SESS-START");
                retObj.setConnreqtime(retObj.getLastlogtime());
                retObj.setConnesttime(retObj.getLastlogtime());
            }
            else if (cmd.getMessageType() == IIPS_LOG_MSG_TYPE_SESS_CLOSE)
            {
                retObj.setConnstatehist(retObj.getConnstatehist() + " SESS-CLOSE ");
                retObj.setTcpstate("SESS-CLOSE");
                sessionClose = true;
                retObj.setConnclosetime(retObj.getLastlogtime());
            }
            // For SER_FIN, SER_RST and SYN_ACK messages the addresses and ports are swapped, so
            // the stored row keeps the orientation of the client-originated messages; the
            // destination port text is recomputed from the swapped value.
            if ((cmd.getMessageType() == IIPS_LOG_MSG_TYPE_TCP_SER_FIN) ||
                    (cmd.getMessageType() == IIPS_LOG_MSG_TYPE_TCP_SER_RST) ||
                    (cmd.getMessageType() == IIPS_LOG_MSG_TYPE_TCP_SER_FIN) ||
                    (cmd.getMessageType() == IIPS_LOG_MSG_TYPE_TCP_SYN_ACK))
            {
                String tmpIP = retObj.getSourceip();
                retObj.setSourceip(retObj.getDestip());
                retObj.setDestip(tmpIP);
                int tmpPort = retObj.getSourceport();
                retObj.setSourceport(retObj.getDestport());
                retObj.setDestport(tmpPort);
                destPort = "" + retObj.getDestport();
            }
            // Except for close and keep-alive, protocol becomes "proto:port"; for example, "6" and
            // port 80 give "6:80". With neither attribute present, proto is "" and destPort is
            // "0", giving ":0".
            if ((cmd.getMessageType() != IIPS_LOG_MSG_TYPE_SESS_CLOSE) && (cmd.getMessageType() != IIPS_LOG_MSG_TYPE_SESS_KEEP_ALIVE))
            {
                if (!destPort.equals(""))
                {
                    if (!proto.equals(":0"))
                    {
                        if (!sessionClose)
                        {
                            retObj.setProtocol(proto + ":" + destPort);
                        }
                    }
                }
            }
            try
            {
                retObj.getTrafficid();
                // New sessions are inserted only for opening or state messages. A close or
                // keep-alive for a session that is not stored writes nothing here.
                if (!sessionAlreadyExists)
                {
                    if ((cmd.getMessageType() == IIPS_LOG_MSG_TYPE_SESS_CLOSE) || (cmd.getMessageType() == IIPS_LOG_MSG_TYPE_SESS_KEEP_ALIVE))
                    {
                    }
                    else
                    {
                        // After insert, the new TrafficID is read back with a separate query,
                        // which must return the row just inserted. The first row is read without
                        // checking that r.next() succeeded.
                        retObj.insert();
                        System.out.println("insert into Active Session log... " + retObj.getTrafficid());
                        DatabaseAccess dbAccess = new DatabaseAccess();
                        if (dbAccess.connect())
                        {
                            String query = DatabaseQueryBuilder.queryForLogManagerParseTASessionLogMsgSelect();
                            ResultSet r = dbAccess.executeQuery(query);
                            r.next();
                            retObj.setTrafficid(r.getInt(1));
                            
                            r.close();
                        }
                    }

                }
                else
                {
                    retObj.updateByKey();
                    
                }

                // Concurrent-connection thresholds are evaluated only at connection-established
                // and session-close events, and only once the row has a TrafficID.
                if (retObj.getTrafficid() != 0 && (cmd.getMessageType() == IIPS_LOG_MSG_TYPE_TCP_CONN_EST || cmd.getMessageType() == IIPS_LOG_MSG_TYPE_SESS_CLOSE))
                {
                    TALearningFilter.findConcurrentConnThresholds(retObj);
                }
                GlobalOptions.GlobalLog.info("retObj.getTcpstate() : " + retObj.getTcpstate());

                // Detail rows are written only when a TrafficID was copied from a stored session,
                // so a session's first message produces no detail row here. SESS-START is recorded
                // as EST in the detail, and a missing state is recorded as SESS-CLOSE.
                if (retTranObj.getTrafficid() != 0)
                {
                    if (retObj.getTcpstate() != null)
                    {
                        if (retObj.getTcpstate().equals("SESS-START"))
                        {
                            retTranObj.setTcpstate("EST");
                        }
                        else
                        {
                            retTranObj.setTcpstate(retObj.getTcpstate());
                        }
                    }
                    else
                    {
                        retTranObj.setTcpstate("SESS-CLOSE");
                    }
                    retTranObj.insert();
                    DatabaseAccess dbAccess = new DatabaseAccess();
                    if (dbAccess.connect())
                    {
                        // Reads the highest detail TrafficID back into retTranObj after the
                        // insert, in the same way as the session insert above.
                        String query = "select max(`TrafficID`) maxlogid from `TrafficSessionDetailLogs`;";
                        ResultSet r = dbAccess.executeQuery(query);
                        r.next();
                        retTranObj.setTrafficid(r.getInt(1));
                        r.close();
                    }
                }

                else
                {
                    GlobalOptions.GlobalLog.info("Ignoring the session detail log:" + retTranObj);
                    
                }
            }
            catch (SQLException ex1)
            {
                GlobalOptions.GlobalLog.severe("Could not add TA Session log to database, error: " + ex1.getMessage());
            }

        }
        catch (Exception exe)
        {
            exe.printStackTrace();
            GlobalOptions.GlobalLog.severe("Could not Parse TA Session log, error: " + exe.getMessage());
        }
        try
        {
            // Retention check. It runs after the parse try block, so it runs even when parsing
            // failed. If the connection fails, count stays -1 and can never reach the limit.
            DatabaseAccess dbAccess = new DatabaseAccess();
            int count = -1;
            if (dbAccess.connect())
            {
                ResultSet rs = dbAccess.executeQuery(DatabaseQueryBuilder.queryForTALogsCount());
                if (rs != null)
                {
                    if (rs.next())
                    {
                        count = rs.getInt(1);
                    }
                }
                rs.close();
            }
            // The limit comes from intoto.autoNoLogs, with 500000 when the property is absent; a
            // non-numeric value throws and is caught below. FrameLogMain.deletionOfTALogsStart
            // stops a second purge from starting while one is in progress.
            if (count >= Integer.parseInt(GlobalOptions.GlobalProp.getProperty("intoto.autoNoLogs", "500000")))
            {
                if (!FrameLogMain.deletionOfTALogsStart)
                {
                    try
                    {
                        RuntimeVars.logBackUP.DeleteTASessionLogs(true);
                    }
                    catch (Exception exe)
                    {
                        exe.printStackTrace();
                        GlobalOptions.GlobalLog.severe("Could not clean TA logs based on max allowed, error: " + exe.getMessage());
                    }
                }
            }
            dbAccess.disconnect();
        }
        catch (SQLException ex3)
        {
            ex3.printStackTrace();
            GlobalOptions.GlobalLog.severe("Could not clean TA logs based on max allowed, error: " + ex3.getMessage());
        }
        catch (Exception ex2)
        {
            ex2.printStackTrace();
            GlobalOptions.GlobalLog.severe("Could not clean TA logs based on max allowed, error: " + ex2.getMessage());
        }
    }  

     /**
      * Keeps open sessions in the Activesessionlogs table and writes each change directly. A close
      * copies the session into Trafficsessionlogs and deletes the active row. It keeps no detail
      * rows and swaps no endpoints.
      */
     public static void parseSessionLogMsgOld(Command cmd)
    {
        try
        {
            Activesessionlogs retObj = new Activesessionlogs();
            retObj.setSessionid(0);
            boolean sessionAlreadyExists = false;
            boolean sessionClose = false;
            String proto = "";
            String destPort = "0";
            retObj.setLastlogtime(new Timestamp((new Date()).getTime()));
            retObj.setTrafficid(0);
            long pktSrv = 0;
            long pktCl = 0;
            long bytesSrv = 0;
            long bytesCl = 0;

            Enumeration attribs = cmd.getAttributes().elements();
            retObj.setSensorid(0);
            while (attribs.hasMoreElements())
            {
                CommandAttribute att = (CommandAttribute) attribs.nextElement();
                // Sensor name is tested first in the chain, but message order still decides
                // whether it is set before the SESSION_ID lookup.
                if (att.getType() == IIPS_ATTRIB_TYPE_SENSOR_NAME)
                {
                    retObj = setSensorIDForSessionLog(att.toString(), retObj);                   
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_SESSION_ID)
                {
                    // Same lookup rule as in the traffic session parser: the query uses the sensor
                    // ID set so far, and a match replaces the object, discarding fields set before
                    // it.
                    Vector exitingSession = retObj.retrieveAllWhere(" SensorID = " + retObj.getSensorid() + " AND SessionID = " + att.toInt());
                    if (exitingSession.size() > 0)
                    {
                        retObj = (Activesessionlogs) exitingSession.elementAt(0);
                        sessionAlreadyExists = true;                        
                    }
                    retObj.setSessionid(att.toInt());
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_ATTACK_TIME)
                {
                    String time = att.toString();
                    try
                    {
                        retObj.setLastlogtime(Timestamp.valueOf(time));
                        // The time goes to a different field depending on whether the session was
                        // found. For a new session it is the connection request time; for a stored
                        // one, a close sets the close time and a keep-alive only refreshes the
                        // last log time.
                        if (sessionAlreadyExists)
                        {
                            if (cmd.getMessageType() == IIPS_LOG_MSG_TYPE_SESS_KEEP_ALIVE)
                            {
                                retObj.setLastlogtime(Timestamp.valueOf(time));
                            }
                            else if (cmd.getMessageType() == IIPS_LOG_MSG_TYPE_SESS_CLOSE)
                            {
                                retObj.setConnclosetime(Timestamp.valueOf(time));
                            }
                        }
                        else
                        {
                            retObj.setConnreqtime(Timestamp.valueOf(time));
                        }
                    }
                    catch (IllegalArgumentException ex)
                    {
                        GlobalOptions.GlobalLog.severe("Illegal timestamp format: " + time);
                    }
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_SNET)
                {
                    retObj.setSnet(att.toString());
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_SRC_ADDR)
                {
                    if ((cmd.getMessageType() != IIPS_LOG_MSG_TYPE_SESS_CLOSE) && (cmd.getMessageType() != IIPS_LOG_MSG_TYPE_SESS_KEEP_ALIVE))
                    {
                        retObj.setSourceip(att.toString());
                    }
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_DST_ADDR)
                {
                    if ((cmd.getMessageType() != IIPS_LOG_MSG_TYPE_SESS_CLOSE) && (cmd.getMessageType() != IIPS_LOG_MSG_TYPE_SESS_KEEP_ALIVE))
                    {
                        retObj.setDestip(att.toString());
                    }
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_IP_PROTO)
                {
                    if ((cmd.getMessageType() != IIPS_LOG_MSG_TYPE_SESS_CLOSE) && (cmd.getMessageType() != IIPS_LOG_MSG_TYPE_SESS_KEEP_ALIVE))
                    {
                        retObj.setProtocol(att.toString());
                        proto = att.toString();
                    }
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_SRC_PORT)
                {
                    if ((cmd.getMessageType() != IIPS_LOG_MSG_TYPE_SESS_CLOSE) && (cmd.getMessageType() != IIPS_LOG_MSG_TYPE_SESS_KEEP_ALIVE))
                    {
                        retObj.setSourceport(att.toShort());
                    }
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_DST_PORT)
                {
                    if ((cmd.getMessageType() != IIPS_LOG_MSG_TYPE_SESS_CLOSE) && (cmd.getMessageType() != IIPS_LOG_MSG_TYPE_SESS_KEEP_ALIVE))
                    {
                        retObj.setDestport(att.toShort());
                        destPort = "" + att.toShort();
                    }
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_PKT_TO_SERVER)
                {
                    pktSrv = att.toLong();
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_PKT_TO_CLIENT)
                {
                    pktCl = att.toLong();
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_BYTE_TO_SERVER)
                {
                    bytesSrv = att.toLong();
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_BYTE_TO_CLIENT)
                {
                    bytesCl = att.toLong();
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_CONN_DIR)
                {
                    retObj.setPktdir(att.toInt() - 1);
                }
                else
                {
                    GlobalOptions.GlobalLog.warning("Attribute type " + att.getType() + " not found, msg len " + att.getBytes().length + ".");
                }
            }
            // A keep-alive or close for a session that is not stored ends the method here. The
            // retention check at the end is skipped too, because the return leaves the method.
            if (!sessionAlreadyExists)
            {
                if ((cmd.getMessageType() == IIPS_LOG_MSG_TYPE_SESS_CLOSE) || (cmd.getMessageType() == IIPS_LOG_MSG_TYPE_SESS_KEEP_ALIVE))
                {
                    retObj = null;
                    return;
                }
            }
            // Counters are overwritten with the cumulative values reported; no delta is computed,
            // and zero means not reported.
            if (pktSrv != 0)
            {
                retObj.setPkttosrv(pktSrv);
            }
            if (pktCl != 0)
            {
                retObj.setPkttocl(pktCl);
            }
            if (bytesSrv != 0)
            {
                retObj.setBytetosrv(bytesSrv);
            }
            if (bytesCl != 0)
            {
                retObj.setBytetocl(bytesCl);
            }
            if (retObj.getConnstatehist() == null)
            {
                retObj.setConnstatehist("");
            }
            // Same state mapping as in parseTASessionLogMsg: a history token and current state per
            // message type, plus request, established or close times for SYN, EST, SESS_START and
            // SESS_CLOSE.
            if (cmd.getMessageType() == IIPS_LOG_MSG_TYPE_TCP_SYN)
            {
                retObj.setConnstatehist(retObj.getConnstatehist() + " TCP-SYN ");
                retObj.setTcpstate("TCP-SYN");
                retObj.setConnreqtime(retObj.getLastlogtime());
            }
            else if (cmd.getMessageType() == IIPS_LOG_MSG_TYPE_TCP_SYN_ACK)
            {
                retObj.setConnstatehist(retObj.getConnstatehist() + " SYN-ACK ");
                retObj.setTcpstate("SYN-ACK");
            }
            else if (cmd.getMessageType() == IIPS_LOG_MSG_TYPE_TCP_CONN_EST)
            {
                retObj.setConnstatehist(retObj.getConnstatehist() + " EST ");
                retObj.setTcpstate("EST");
                retObj.setConnesttime(retObj.getLastlogtime());
            }
            else if (cmd.getMessageType() == IIPS_LOG_MSG_TYPE_TCP_CLI_FIN)
            {
                retObj.setConnstatehist(retObj.getConnstatehist() + " CLI-FIN ");
                retObj.setTcpstate("CLI-FIN");
            }
            else if (cmd.getMessageType() == IIPS_LOG_MSG_TYPE_TCP_SER_FIN)
            {
                retObj.setConnstatehist(retObj.getConnstatehist() + " SER-FIN ");
                retObj.setTcpstate("SER-FIN");
            }
            else if (cmd.getMessageType() == IIPS_LOG_MSG_TYPE_TCP_CLI_RST)
            {
                retObj.setConnstatehist(retObj.getConnstatehist() + " CLI-RST ");
                retObj.setTcpstate("CLI-RST");
            }
            else if (cmd.getMessageType() == IIPS_LOG_MSG_TYPE_TCP_SER_RST)
            {
                retObj.setConnstatehist(retObj.getConnstatehist() + " SER-RST ");
                retObj.setTcpstate("SER-RST");
            }
            else if (cmd.getMessageType() == IIPS_LOG_MSG_TYPE_SESS_START)
            {
                retObj.setConnstatehist(retObj.getConnstatehist() + " SESS-START ");
                retObj.setConnstatehist(retObj.getConnstatehist() + " EST ");
                retObj.setTcpstate("SESS-START");
                retObj.setConnreqtime(retObj.getLastlogtime());
                retObj.setConnesttime(retObj.getLastlogtime());
            }
            else if (cmd.getMessageType() == IIPS_LOG_MSG_TYPE_SESS_CLOSE)
            {
                retObj.setConnstatehist(retObj.getConnstatehist() + " SESS-CLOSE ");
                retObj.setTcpstate("SESS-CLOSE");
                sessionClose = true;
                retObj.setConnclosetime(retObj.getLastlogtime());
            }
            // Builds "proto:port" as in the traffic session parser; without the endpoint swap, the
            // port is the destination port from the message.
            if ((cmd.getMessageType() != IIPS_LOG_MSG_TYPE_SESS_CLOSE) && (cmd.getMessageType() != IIPS_LOG_MSG_TYPE_SESS_KEEP_ALIVE))
            {
                if (!destPort.equals(""))
                {
                    if (!proto.equals(":0"))
                    {
                        if (!sessionClose)
                        {
                            retObj.setProtocol(proto + ":" + destPort);
                        }
                    }
                }
            }
            try
            {
                retObj.getTrafficid();
                if (!sessionAlreadyExists)
                {
                    if ((cmd.getMessageType() == IIPS_LOG_MSG_TYPE_SESS_CLOSE) || (cmd.getMessageType() == IIPS_LOG_MSG_TYPE_SESS_KEEP_ALIVE))
                    {                        
                    }
                    else
                    {
                        retObj.insert();                           
                    }
                }
                else
                {
                    // For a stored session only keep-alive and close write anything. Any other
                    // type, for example a second SESS_START, changes the object in memory but
                    // saves nothing.
                    if (cmd.getMessageType() == IIPS_LOG_MSG_TYPE_SESS_KEEP_ALIVE)
                    {
                        retObj.updateByKey();

                    }
                    else if (cmd.getMessageType() == IIPS_LOG_MSG_TYPE_SESS_CLOSE)//move to closed session log
                    {
                        // Every field of the active row is copied to a closed-session row,
                        // including its TrafficID, so the closed row keeps the active session's
                        // key.
                        Trafficsessionlogs closeSessObj = new Trafficsessionlogs();
                        closeSessObj.setBytetocl(retObj.getBytetocl());
                        closeSessObj.setBytetosrv(retObj.getBytetosrv());
                        closeSessObj.setConnclosetime(retObj.getConnclosetime());
                        closeSessObj.setConnesttime(retObj.getConnesttime());
                        closeSessObj.setConnreqtime(retObj.getConnreqtime());
                        closeSessObj.setConnstatehist(retObj.getConnstatehist());
                        closeSessObj.setDestip(retObj.getDestip());
                        closeSessObj.setDestport(retObj.getDestport());
                        closeSessObj.setLastlogtime(retObj.getLastlogtime());
                        closeSessObj.setPktdir(retObj.getPktdir());
                        closeSessObj.setPkttocl(retObj.getPkttocl());
                        closeSessObj.setPkttosrv(retObj.getPkttosrv());
                        closeSessObj.setProtocol(retObj.getProtocol());
                        closeSessObj.setSensorid(retObj.getSensorid());
                        closeSessObj.setSessionid(retObj.getSessionid());
                        closeSessObj.setSnet(retObj.getSnet());
                        closeSessObj.setSourceip(retObj.getSourceip());
                        closeSessObj.setSourceport(retObj.getSourceport());
                        closeSessObj.setTcpstate(retObj.getTcpstate());
                        closeSessObj.setTrafficid(retObj.getTrafficid());
                        closeSessObj.setUri(retObj.getUri());
                        // If a closed row with this TrafficID already exists it is updated,
                        // otherwise inserted.
                        if (closeSessObj.retrieveByKey(closeSessObj.getTrafficid()))
                        {
                            closeSessObj.updateByKey();
                        }
                        else
                        {
                            closeSessObj.insert();
                        }

                        // The active row is deleted only after the closed row was written. An
                        // SQLException from that write skips the delete, so the session stays
                        // active.
                        retObj.deleteByKey(retObj.getTrafficid());
                        
                    }
                }
            }
            catch (SQLException ex1)
            {
                GlobalOptions.GlobalLog.severe("Could not add Session log to database, error: " + ex1.getMessage());
            }
        }
        catch (Exception exe)
        {
            exe.printStackTrace();
            GlobalOptions.GlobalLog.severe("Could not Parse Session log, error: " + exe.getMessage());
        }
        
        // Same retention check as in parseTASessionLogMsg; the purge starts only when the count
        // reaches intoto.autoNoLogs and no TA purge is flagged as running.
        try{            
            DatabaseAccess dbAccess = new DatabaseAccess();
            int count = -1;
            if (dbAccess.connect()) {
                ResultSet rs = dbAccess.executeQuery(DatabaseQueryBuilder.queryForTALogsCount());
                if (rs != null) {
                    if (rs.next()) {
                        count = rs.getInt(1);
                    }
                }
                rs.close();
            }
            if (count >= Integer.parseInt(GlobalOptions.GlobalProp.getProperty("intoto.autoNoLogs", "500000"))) {
                if (!FrameLogMain.deletionOfTALogsStart) {
                    try {
                        RuntimeVars.logBackUP.DeleteTASessionLogs(true);
                    } catch (Exception exe) {
                        exe.printStackTrace();
                        GlobalOptions.GlobalLog.severe("Could not delete Session logs based on max allowed, error: " + exe.getMessage());
                    }
                }
            }
            dbAccess.disconnect();
        } catch (SQLException ex3) {
            ex3.printStackTrace();
            GlobalOptions.GlobalLog.severe("Could not delete Session logs based on max allowed, error: " + ex3.getMessage());
        } catch (Exception ex2) {
            ex2.printStackTrace();
            GlobalOptions.GlobalLog.severe("Could not delete Session logs based on max allowed, error: " + ex2.getMessage());
        }        
     }  
    
     /**
      * Parses session messages like parseSessionLogMsgOld but writes nothing for the session
      * itself. Each change becomes a SessionLogObject on RuntimeVars.sessionLogVector, naming a
      * table ("ActiveSession" or "ClosedSession"), an action ("Insert" or "Update") and the row;
      * the consumer of that vector performs the writes. The retention count still runs here.
      */
     public static void parseSessionLogMsg(Command cmd)
    {
        try
        {
            Activesessionlogs retObj = new Activesessionlogs();
            retObj.setSessionid(0);
            boolean sessionAlreadyExists = false;
            boolean sessionClose = false;
            String proto = "";
            String destPort = "0";
            retObj.setLastlogtime(new Timestamp((new Date()).getTime()));
            retObj.setTrafficid(0);
            long pktSrv = 0;
            long pktCl = 0;
            long bytesSrv = 0;
            long bytesCl = 0;

            Enumeration attribs = cmd.getAttributes().elements();
            retObj.setSensorid(0);
            while (attribs.hasMoreElements())
            {
                CommandAttribute att = (CommandAttribute) attribs.nextElement();
                // The attribute loop matches parseSessionLogMsgOld: sensor before session ID
                // matters, and close and keep-alive leave endpoints unchanged.
                if (att.getType() == IIPS_ATTRIB_TYPE_SENSOR_NAME)
                {
                    retObj = setSensorIDForSessionLog(att.toString(), retObj);                   
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_SESSION_ID)
                {
                    Vector exitingSession = retObj.retrieveAllWhere(" SensorID = " + retObj.getSensorid() + " AND SessionID = " + att.toInt());
                    if (exitingSession.size() > 0)
                    {
                        retObj = (Activesessionlogs) exitingSession.elementAt(0);
                        sessionAlreadyExists = true;                        
                    }
                    retObj.setSessionid(att.toInt());
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_ATTACK_TIME)
                {
                    String time = att.toString();
                    try
                    {
                        retObj.setLastlogtime(Timestamp.valueOf(time));
                        if (sessionAlreadyExists)
                        {
                            if (cmd.getMessageType() == IIPS_LOG_MSG_TYPE_SESS_KEEP_ALIVE)
                            {
                                retObj.setLastlogtime(Timestamp.valueOf(time));
                            }
                            else if (cmd.getMessageType() == IIPS_LOG_MSG_TYPE_SESS_CLOSE)
                            {
                                retObj.setConnclosetime(Timestamp.valueOf(time));
                            }
                        }
                        else
                        {
                            retObj.setConnreqtime(Timestamp.valueOf(time));
                        }
                    }
                    catch (IllegalArgumentException ex)
                    {
                        GlobalOptions.GlobalLog.severe("Illegal timestamp format: " + time);
                    }
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_SNET)
                {
                    retObj.setSnet(att.toString());
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_SRC_ADDR)
                {
                    if ((cmd.getMessageType() != IIPS_LOG_MSG_TYPE_SESS_CLOSE) && (cmd.getMessageType() != IIPS_LOG_MSG_TYPE_SESS_KEEP_ALIVE))
                    {
                        retObj.setSourceip(att.toString());
                    }
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_DST_ADDR)
                {
                    if ((cmd.getMessageType() != IIPS_LOG_MSG_TYPE_SESS_CLOSE) && (cmd.getMessageType() != IIPS_LOG_MSG_TYPE_SESS_KEEP_ALIVE))
                    {
                        retObj.setDestip(att.toString());
                    }
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_IP_PROTO)
                {
                    if ((cmd.getMessageType() != IIPS_LOG_MSG_TYPE_SESS_CLOSE) && (cmd.getMessageType() != IIPS_LOG_MSG_TYPE_SESS_KEEP_ALIVE))
                    {
                        retObj.setProtocol(att.toString());
                        proto = att.toString();
                    }
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_SRC_PORT)
                {
                    if ((cmd.getMessageType() != IIPS_LOG_MSG_TYPE_SESS_CLOSE) && (cmd.getMessageType() != IIPS_LOG_MSG_TYPE_SESS_KEEP_ALIVE))
                    {
                        retObj.setSourceport(att.toShort());
                    }
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_DST_PORT)
                {
                    if ((cmd.getMessageType() != IIPS_LOG_MSG_TYPE_SESS_CLOSE) && (cmd.getMessageType() != IIPS_LOG_MSG_TYPE_SESS_KEEP_ALIVE))
                    {
                        retObj.setDestport(att.toShort());
                        destPort = "" + att.toShort();
                    }
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_PKT_TO_SERVER)
                {
                    pktSrv = att.toLong();
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_PKT_TO_CLIENT)
                {
                    pktCl = att.toLong();
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_BYTE_TO_SERVER)
                {
                    bytesSrv = att.toLong();
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_BYTE_TO_CLIENT)
                {
                    bytesCl = att.toLong();
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_CONN_DIR)
                {
                    retObj.setPktdir(att.toInt() - 1);
                }
                else
                {
                    GlobalOptions.GlobalLog.warning("Attribute type " + att.getType() + " not found, msg len " + att.getBytes().length + ".");
                }
            }
            // A keep-alive or close for an unknown session ends the method before anything is
            // queued, and the retention check below is skipped too.
            if (!sessionAlreadyExists)
            {
                if ((cmd.getMessageType() == IIPS_LOG_MSG_TYPE_SESS_CLOSE) || (cmd.getMessageType() == IIPS_LOG_MSG_TYPE_SESS_KEEP_ALIVE))
                {
                    retObj = null;
                    return;
                }
            }
            if (pktSrv != 0)
            {
                retObj.setPkttosrv(pktSrv);
            }
            if (pktCl != 0)
            {
                retObj.setPkttocl(pktCl);
            }
            if (bytesSrv != 0)
            {
                retObj.setBytetosrv(bytesSrv);
            }
            if (bytesCl != 0)
            {
                retObj.setBytetocl(bytesCl);
            }
            if (retObj.getConnstatehist() == null)
            {
                retObj.setConnstatehist("");
            }
            if (cmd.getMessageType() == IIPS_LOG_MSG_TYPE_TCP_SYN)
            {
                retObj.setConnstatehist(retObj.getConnstatehist() + " TCP-SYN ");
                retObj.setTcpstate("TCP-SYN");
                retObj.setConnreqtime(retObj.getLastlogtime());
            }
            else if (cmd.getMessageType() == IIPS_LOG_MSG_TYPE_TCP_SYN_ACK)
            {
                retObj.setConnstatehist(retObj.getConnstatehist() + " SYN-ACK ");
                retObj.setTcpstate("SYN-ACK");
            }
            else if (cmd.getMessageType() == IIPS_LOG_MSG_TYPE_TCP_CONN_EST)
            {
                retObj.setConnstatehist(retObj.getConnstatehist() + " EST ");
                retObj.setTcpstate("EST");
                retObj.setConnesttime(retObj.getLastlogtime());
            }
            else if (cmd.getMessageType() == IIPS_LOG_MSG_TYPE_TCP_CLI_FIN)
            {
                retObj.setConnstatehist(retObj.getConnstatehist() + " CLI-FIN ");
                retObj.setTcpstate("CLI-FIN");
            }
            else if (cmd.getMessageType() == IIPS_LOG_MSG_TYPE_TCP_SER_FIN)
            {
                retObj.setConnstatehist(retObj.getConnstatehist() + " SER-FIN ");
                retObj.setTcpstate("SER-FIN");
            }
            else if (cmd.getMessageType() == IIPS_LOG_MSG_TYPE_TCP_CLI_RST)
            {
                retObj.setConnstatehist(retObj.getConnstatehist() + " CLI-RST ");
                retObj.setTcpstate("CLI-RST");
            }
            else if (cmd.getMessageType() == IIPS_LOG_MSG_TYPE_TCP_SER_RST)
            {
                retObj.setConnstatehist(retObj.getConnstatehist() + " SER-RST ");
                retObj.setTcpstate("SER-RST");
            }
            else if (cmd.getMessageType() == IIPS_LOG_MSG_TYPE_SESS_START)
            {
                retObj.setConnstatehist(retObj.getConnstatehist() + " SESS-START ");
                retObj.setConnstatehist(retObj.getConnstatehist() + " EST ");
                retObj.setTcpstate("SESS-START");
                retObj.setConnreqtime(retObj.getLastlogtime());
                retObj.setConnesttime(retObj.getLastlogtime());
            }
            else if (cmd.getMessageType() == IIPS_LOG_MSG_TYPE_SESS_CLOSE)
            {
                retObj.setConnstatehist(retObj.getConnstatehist() + " SESS-CLOSE ");
                retObj.setTcpstate("SESS-CLOSE");
                sessionClose = true;
                retObj.setConnclosetime(retObj.getLastlogtime());
            }
            if ((cmd.getMessageType() != IIPS_LOG_MSG_TYPE_SESS_CLOSE) && (cmd.getMessageType() != IIPS_LOG_MSG_TYPE_SESS_KEEP_ALIVE))
            {
                if (!destPort.equals(""))
                {
                    if (!proto.equals(":0"))
                    {
                        if (!sessionClose)
                        {
                            retObj.setProtocol(proto + ":" + destPort);
                        }
                    }
                }
            }
            try
            {
                retObj.getTrafficid();
                // Because writes are queued, the TrafficID of a new session is not known here; the
                // queued object carries the row with TrafficID 0.
                if (!sessionAlreadyExists)
                {
                    if ((cmd.getMessageType() == IIPS_LOG_MSG_TYPE_SESS_CLOSE) || (cmd.getMessageType() == IIPS_LOG_MSG_TYPE_SESS_KEEP_ALIVE))
                    {                        
                    }
                    else
                    {
                        // Queued as an insert into the active table. Only this object and the
                        // vector are touched, so the database is unchanged until the vector is
                        // processed.
                        SessionLogObject sLogObject=new SessionLogObject();
                        sLogObject.setSessionType("ActiveSession");
                        sLogObject.setActiveSession(retObj);
                        sLogObject.setClosedSession(null);
                        sLogObject.setAction("Insert");
                        RuntimeVars.sessionLogVector.add(sLogObject);                            
                    }
                }
                else
                {
                    // A keep-alive on a stored session queues an update of the active row with the
                    // refreshed counters and last log time.
                    if (cmd.getMessageType() == IIPS_LOG_MSG_TYPE_SESS_KEEP_ALIVE)
                    {
                        SessionLogObject sLogObject=new SessionLogObject();
                        sLogObject.setSessionType("ActiveSession");
                        sLogObject.setActiveSession(retObj);
                        sLogObject.setClosedSession(null);
                        sLogObject.setAction("Update");
                        RuntimeVars.sessionLogVector.add(sLogObject);
                        

                    }
                    else if (cmd.getMessageType() == IIPS_LOG_MSG_TYPE_SESS_CLOSE)//move to closed session log
                    {
                        // The close copies every field into a closed-session row, as in
                        // parseSessionLogMsgOld.
                        Trafficsessionlogs closeSessObj = new Trafficsessionlogs();
                        closeSessObj.setBytetocl(retObj.getBytetocl());
                        closeSessObj.setBytetosrv(retObj.getBytetosrv());
                        closeSessObj.setConnclosetime(retObj.getConnclosetime());
                        closeSessObj.setConnesttime(retObj.getConnesttime());
                        closeSessObj.setConnreqtime(retObj.getConnreqtime());
                        closeSessObj.setConnstatehist(retObj.getConnstatehist());
                        closeSessObj.setDestip(retObj.getDestip());
                        closeSessObj.setDestport(retObj.getDestport());
                        closeSessObj.setLastlogtime(retObj.getLastlogtime());
                        closeSessObj.setPktdir(retObj.getPktdir());
                        closeSessObj.setPkttocl(retObj.getPkttocl());
                        closeSessObj.setPkttosrv(retObj.getPkttosrv());
                        closeSessObj.setProtocol(retObj.getProtocol());
                        closeSessObj.setSensorid(retObj.getSensorid());
                        closeSessObj.setSessionid(retObj.getSessionid());
                        closeSessObj.setSnet(retObj.getSnet());
                        closeSessObj.setSourceip(retObj.getSourceip());
                        closeSessObj.setSourceport(retObj.getSourceport());
                        closeSessObj.setTcpstate(retObj.getTcpstate());
                        closeSessObj.setTrafficid(retObj.getTrafficid());
                        closeSessObj.setUri(retObj.getUri());
                        // The existence test still reads the database directly, even though the
                        // resulting write is queued; it chooses between an "Update" and an
                        // "Insert" entry.
                        if (closeSessObj.retrieveByKey(closeSessObj.getTrafficid()))
                        {
                            SessionLogObject sLogObject=new SessionLogObject();
                            sLogObject.setSessionType("ClosedSession");
                            sLogObject.setClosedSession(closeSessObj);
                            sLogObject.setActiveSession(null);
                            // The active row's TrafficID travels with the closed-session entry, so
                            // that whoever processes the queue can identify the active row this
                            // closed row came from.
                            sLogObject.setActiveSessionId(retObj.getTrafficid());
                            sLogObject.setAction("Update");
                            RuntimeVars.sessionLogVector.add(sLogObject);
                        }
                        else
                        {
                            SessionLogObject sLogObject=new SessionLogObject();
                            sLogObject.setSessionType("ClosedSession");
                            sLogObject.setClosedSession(closeSessObj);
                            sLogObject.setActiveSession(null);
                            sLogObject.setActiveSessionId(retObj.getTrafficid());
                            sLogObject.setAction("Insert");
                            RuntimeVars.sessionLogVector.add(sLogObject);
                        }

                        
                    }
                }
            }
            catch (SQLException ex1)
            {
                GlobalOptions.GlobalLog.severe("Could not add Session log to database, error: " + ex1.getMessage());
            }
        }
        catch (Exception exe)
        {
            exe.printStackTrace();
            GlobalOptions.GlobalLog.severe("Could not Parse Session log, error: " + exe.getMessage());
        }
        
        // Retention check on the TA session count. It runs even when parsing failed, but not after
        // the early return above.
        try{            
            DatabaseAccess dbAccess = new DatabaseAccess();
            int count = -1;
            if (dbAccess.connect()) {
                ResultSet rs = dbAccess.executeQuery(DatabaseQueryBuilder.queryForTALogsCount());
                if (rs != null) {
                    if (rs.next()) {
                        count = rs.getInt(1);
                    }
                }
                rs.close();
            }
            if (count >= Integer.parseInt(GlobalOptions.GlobalProp.getProperty("intoto.autoNoLogs", "500000"))) {
                if (!FrameLogMain.deletionOfTALogsStart) {
                    try {
                        RuntimeVars.logBackUP.DeleteTASessionLogs(true);
                    } catch (Exception exe) {
                        exe.printStackTrace();
                        GlobalOptions.GlobalLog.severe("Could not delete Session logs based on max allowed, error: " + exe.getMessage());
                    }
                }
            }
            dbAccess.disconnect();
        } catch (SQLException ex3) {
            ex3.printStackTrace();
            GlobalOptions.GlobalLog.severe("Could not delete Session logs based on max allowed, error: " + ex3.getMessage());
        } catch (Exception ex2) {
            ex2.printStackTrace();
            GlobalOptions.GlobalLog.severe("Could not delete Session logs based on max allowed, error: " + ex2.getMessage());
        }        
     }  
     
     /**
      * Parses like parseTASessionLogMsg, with three differences: it logs the whole message first,
      * gives a new session's detail row the TrafficID read back after the insert (so the first
      * message also gets a detail row), and runs no retention check.
      */
     public static void parseLearningLogMsg(Command cmd)
    {
        try
        {   
            // Writes the message's string form at info level before parsing, for every learning
            // message.
            GlobalOptions.GlobalLog.info("*** The learning log message is: "+cmd);
            Trafficsessionlogs retObj = new Trafficsessionlogs();
            Trafficsessiondetaillogs retTranObj = new Trafficsessiondetaillogs();
            retObj.setSessionid(0);
            boolean sessionAlreadyExists = false;
            boolean sessionClose = false;
            String proto = "";
            String destPort = "0";
            retObj.setLastlogtime(new Timestamp((new Date()).getTime()));
            retTranObj.setTime(new Timestamp((new Date()).getTime()));
            retObj.setTrafficid(0);
            retTranObj.setTrafficid(0);
            long pktSrv = 0;
            long pktCl = 0;
            long bytesSrv = 0;
            long bytesCl = 0;

            Enumeration attribs = cmd.getAttributes().elements();
            retObj.setSensorid(0);
            while (attribs.hasMoreElements())
            {
                CommandAttribute att = (CommandAttribute) attribs.nextElement();
                if (att.getType() == IIPS_ATTRIB_TYPE_SESSION_ID)
                {
                    // The lookup uses the sensor ID set so far, so SENSOR_NAME must come before
                    // SESSION_ID for the right session to be found.
                    Vector exitingSession = retObj.retrieveAllWhere(" SensorID = " + retObj.getSensorid() + " AND SessionID = " + att.toInt());
                    if (exitingSession.size() > 0)
                    {
                        retObj = (Trafficsessionlogs) exitingSession.elementAt(0);
                        sessionAlreadyExists = true;                        
                    }
                    retObj.setSessionid(att.toInt());
                    retTranObj.setTrafficid(retObj.getTrafficid());
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_ATTACK_TIME)
                {
                    String time = att.toString();
                    try
                    {
                        retObj.setLastlogtime(Timestamp.valueOf(time));
                        retTranObj.setTime(Timestamp.valueOf(time));
                    }
                    catch (IllegalArgumentException ex)
                    {
                        GlobalOptions.GlobalLog.severe("Illegal timestamp format: " + time);
                    }
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_SNET)
                {
                    retObj.setSnet(att.toString());
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_SRC_ADDR)
                {
                    if ((cmd.getMessageType() != IIPS_LOG_MSG_TYPE_SESS_CLOSE) && (cmd.getMessageType() != IIPS_LOG_MSG_TYPE_SESS_KEEP_ALIVE))
                    {
                        retObj.setSourceip(att.toString());
                    }
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_DST_ADDR)
                {
                    if ((cmd.getMessageType() != IIPS_LOG_MSG_TYPE_SESS_CLOSE) && (cmd.getMessageType() != IIPS_LOG_MSG_TYPE_SESS_KEEP_ALIVE))
                    {
                        retObj.setDestip(att.toString());
                    }
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_IP_PROTO)
                {
                    if ((cmd.getMessageType() != IIPS_LOG_MSG_TYPE_SESS_CLOSE) && (cmd.getMessageType() != IIPS_LOG_MSG_TYPE_SESS_KEEP_ALIVE))
                    {
                        retObj.setProtocol(att.toString());
                        proto = att.toString();
                    }
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_SRC_PORT)
                {
                    if ((cmd.getMessageType() != IIPS_LOG_MSG_TYPE_SESS_CLOSE) && (cmd.getMessageType() != IIPS_LOG_MSG_TYPE_SESS_KEEP_ALIVE))
                    {
                        retObj.setSourceport(att.toShort());
                    }
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_DST_PORT)
                {
                    if ((cmd.getMessageType() != IIPS_LOG_MSG_TYPE_SESS_CLOSE) && (cmd.getMessageType() != IIPS_LOG_MSG_TYPE_SESS_KEEP_ALIVE))
                    {
                        retObj.setDestport(att.toShort());
                        destPort = "" + att.toShort();
                    }
                }
                else if (att.getType() == DSHBRD_ATTRIB_FOR_PAD)
                {
                    // padding attribute, ignored
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_URI)
                {
                    retObj.setUri(att.toString());
                    retObj.setProtocol("TCP");
                    retObj.setPktdir(0);
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_PKT_TO_SERVER)
                {
                    pktSrv = att.toLong();
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_PKT_TO_CLIENT)
                {
                    pktCl = att.toLong();
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_BYTE_TO_SERVER)
                {
                    bytesSrv = att.toLong();
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_BYTE_TO_CLIENT)
                {
                    bytesCl = att.toLong();
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_CONN_DIR)
                {
                    retObj.setPktdir(att.toInt() - 1);
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_SENSOR_NAME)
                {
                    retObj = setSensorIDForSessionLog(att.toString(), retObj);                    
                }
                else
                {
                    GlobalOptions.GlobalLog.warning("Attribute type " + att.getType() + " not found, msg len " + att.getBytes().length + ".");
                }
            }
            // Delta rule: the detail row gets the new counter minus the stored one, and the
            // session row stores the new counter; a zero value leaves both untouched.
            if (pktSrv != 0)
            {
                retTranObj.setPkttosrv(pktSrv - retObj.getPkttosrv());//end with current value, start with old stored value
                retObj.setPkttosrv(pktSrv);
            }
            if (pktCl != 0)
            {
                retTranObj.setPkttocl(pktCl - retObj.getPkttocl());//end with current value, start with old stored value
                retObj.setPkttocl(pktCl);
            }
            if (bytesSrv != 0)
            {
                retTranObj.setBytetosrv(bytesSrv - retObj.getBytetosrv());//end with current value, start with old stored value
                retObj.setBytetosrv(bytesSrv);
            }
            if (bytesCl != 0)
            {
                retTranObj.setBytetocl(bytesCl - retObj.getBytetocl());//end with current value, start with old stored value
                retObj.setBytetocl(bytesCl);
            }
            if (retObj.getConnstatehist() == null)
            {
                retObj.setConnstatehist("");
            }
            if (cmd.getMessageType() == IIPS_LOG_MSG_TYPE_TCP_SYN)
            {
                retObj.setConnstatehist(retObj.getConnstatehist() + " TCP-SYN ");
                retObj.setTcpstate("TCP-SYN");
                retObj.setConnreqtime(retObj.getLastlogtime());
            }
            else if (cmd.getMessageType() == IIPS_LOG_MSG_TYPE_TCP_SYN_ACK)
            {
                retObj.setConnstatehist(retObj.getConnstatehist() + " SYN-ACK ");
                retObj.setTcpstate("SYN-ACK");
            }
            else if (cmd.getMessageType() == IIPS_LOG_MSG_TYPE_TCP_CONN_EST)
            {
                retObj.setConnstatehist(retObj.getConnstatehist() + " EST ");
                retObj.setTcpstate("EST");
                retObj.setConnesttime(retObj.getLastlogtime());
            }
            else if (cmd.getMessageType() == IIPS_LOG_MSG_TYPE_TCP_CLI_FIN)
            {
                retObj.setConnstatehist(retObj.getConnstatehist() + " CLI-FIN ");
                retObj.setTcpstate("CLI-FIN");
            }
            else if (cmd.getMessageType() == IIPS_LOG_MSG_TYPE_TCP_SER_FIN)
            {
                retObj.setConnstatehist(retObj.getConnstatehist() + " SER-FIN ");
                retObj.setTcpstate("SER-FIN");
            }
            else if (cmd.getMessageType() == IIPS_LOG_MSG_TYPE_TCP_CLI_RST)
            {
                retObj.setConnstatehist(retObj.getConnstatehist() + " CLI-RST ");
                retObj.setTcpstate("CLI-RST");
            }
            else if (cmd.getMessageType() == IIPS_LOG_MSG_TYPE_TCP_SER_RST)
            {
                retObj.setConnstatehist(retObj.getConnstatehist() + " SER-RST ");
                retObj.setTcpstate("SER-RST");
            }
            else if (cmd.getMessageType() == IIPS_LOG_MSG_TYPE_SESS_START)
            {
                retObj.setConnstatehist(retObj.getConnstatehist() + " SESS-START ");
                retObj.setConnstatehist(retObj.getConnstatehist() + " EST ");
                retObj.setTcpstate("SESS-START");
                retObj.setConnreqtime(retObj.getLastlogtime());
                retObj.setConnesttime(retObj.getLastlogtime());
            }
            else if (cmd.getMessageType() == IIPS_LOG_MSG_TYPE_SESS_CLOSE)
            {
                retObj.setConnstatehist(retObj.getConnstatehist() + " SESS-CLOSE ");
                retObj.setTcpstate("SESS-CLOSE");
                sessionClose = true;
                retObj.setConnclosetime(retObj.getLastlogtime());
            }
            // SER_FIN, SER_RST and SYN_ACK swap addresses and ports, and the port used in
            // "proto:port" is taken from the swapped row.
            if ((cmd.getMessageType() == IIPS_LOG_MSG_TYPE_TCP_SER_FIN) ||
                    (cmd.getMessageType() == IIPS_LOG_MSG_TYPE_TCP_SER_RST) ||
                    (cmd.getMessageType() == IIPS_LOG_MSG_TYPE_TCP_SER_FIN) ||
                    (cmd.getMessageType() == IIPS_LOG_MSG_TYPE_TCP_SYN_ACK))
            {
                String tmpIP = retObj.getSourceip();
                retObj.setSourceip(retObj.getDestip());
                retObj.setDestip(tmpIP);
                int tmpPort = retObj.getSourceport();
                retObj.setSourceport(retObj.getDestport());
                retObj.setDestport(tmpPort);
                destPort = "" + retObj.getDestport();
            }
            if ((cmd.getMessageType() != IIPS_LOG_MSG_TYPE_SESS_CLOSE) && (cmd.getMessageType() != IIPS_LOG_MSG_TYPE_SESS_KEEP_ALIVE))
            {
                if (!destPort.equals(""))
                {
                    if (!proto.equals(":0"))
                    {
                        if (!sessionClose)
                        {
                            retObj.setProtocol(proto + ":" + destPort);
                        }
                    }
                }
            }
            try
            {
                retObj.getTrafficid();
                if (!sessionAlreadyExists)
                {
                    if ((cmd.getMessageType() == IIPS_LOG_MSG_TYPE_SESS_CLOSE) || (cmd.getMessageType() == IIPS_LOG_MSG_TYPE_SESS_KEEP_ALIVE))
                    {
                    }
                    else
                    {
                        // The new session is inserted and its TrafficID read back from the query.
                        // Unlike parseTASessionLogMsg, the ID is also given to the detail row.
                        retObj.insert();
                        DatabaseAccess dbAccess = new DatabaseAccess();
                        if (dbAccess.connect())
                        {
                            String query = DatabaseQueryBuilder.queryForLogManagerParseTASessionLogMsgSelect();
                            ResultSet r = dbAccess.executeQuery(query);
                            r.next();
                            retObj.setTrafficid(r.getInt(1));
                            // Without this assignment the check below would find TrafficID 0 and
                            // skip the detail row for a new session.
                            retTranObj.setTrafficid(r.getInt(1));
                            r.close();
                        }
                    }

                }
                else
                {
                    retObj.updateByKey();
                    
                }

                // Threshold evaluation runs only for established and closed connections that have
                // a TrafficID.
                if (retObj.getTrafficid() != 0 && (cmd.getMessageType() == IIPS_LOG_MSG_TYPE_TCP_CONN_EST || cmd.getMessageType() == IIPS_LOG_MSG_TYPE_SESS_CLOSE))
                {
                    TALearningFilter.findConcurrentConnThresholds(retObj);
                }
                GlobalOptions.GlobalLog.info("retTranObj.getTrafficid() : "+retTranObj.getTrafficid());
                GlobalOptions.GlobalLog.info("retObj.getTcpstate() : " + retObj.getTcpstate());

                // Detail state follows the session state; SESS-START is recorded as EST and a
                // missing state as SESS-CLOSE.
                if (retTranObj.getTrafficid() != 0)
                {
                    if (retObj.getTcpstate() != null)
                    {
                        if (retObj.getTcpstate().equals("SESS-START"))
                        {
                            retTranObj.setTcpstate("EST");
                        }
                        else
                        {
                            retTranObj.setTcpstate(retObj.getTcpstate());
                        }
                    }
                    else
                    {
                        retTranObj.setTcpstate("SESS-CLOSE");
                    }
                    // Inserted without reading its ID back, since nothing later in this method
                    // uses the detail row's ID.
                    retTranObj.insert();
                }

                else
                {
                    GlobalOptions.GlobalLog.info("Ignoring the Learning log:" + retTranObj);
                    
                }
            }
            catch (SQLException ex1)
            {
                GlobalOptions.GlobalLog.severe("Could not add Learning log to database, error: " + ex1.getMessage());
            }

        }
        catch (Exception exe)
        {
            exe.printStackTrace();
            GlobalOptions.GlobalLog.severe("Could not Parse Learning log, error: " + exe.getMessage());
        }       
        
    }  
    
     /**
      * Records a learned-threshold sample and, depending on the OPFLAG status code, changes the
      * learning state. Status 0 or 1 inserts the sample. Status 2 sets the learning properties'
      * started flag to 2. Status 1 also turns the aggregated maxima into a Trafficlearnedthrslds
      * row and sets started to -1. Any other status writes nothing.
      */
     public static void parseLearnedThresholdLogMsg(Command cmd)
    {
        try       
        {
            LearnedThrslds retObj = new LearnedThrslds();
            retObj.setSensorid(0);
            Enumeration attribs = cmd.getAttributes().elements();
            while (attribs.hasMoreElements())
            {
                CommandAttribute att = (CommandAttribute) attribs.nextElement();
                // The sensor ID is set on every SENSOR_NAME attribute with no reload or dialog. An
                // unknown name gives -1, matching the checks in setSensorIDForAttackLog, and a
                // thrown exception leaves the ID at 0.
                if (att.getType() == IIPS_ATTRIB_TYPE_SENSOR_NAME)
                {
                    try
                    {
                        retObj.setSensorid(RuntimeVars.getSensorFromName(att.toString()));
                    }
                    catch (Exception e)
                    {
                    }
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_ATTACK_TIME)
                {
                    // ATTACK_TIME and SNET attributes are accepted so they do not trigger the
                    // unknown-attribute warning, but nothing from them is stored on the row.
                    String time = att.toString();                    
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_SNET)
                {
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_LID)
                {
                    retObj.setLid(att.toInt());
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_MAX_CONN_THRSHOLD)
                {
                    retObj.setMaxconn(att.toInt());
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_MAX_CONN_RATE)
                {
                    retObj.setMaxconnrate(att.toInt());
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_MAX_BYTE_RATE)
                {
                    retObj.setMaxbyterate(att.toInt());
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_MAX_PACKET_RATE)
                {
                    retObj.setMaxpktrate(att.toInt());
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_OPFLAG)
                {
                    retObj.setStatusCode(att.toInt());
                }
                else
                {
                    GlobalOptions.GlobalLog.warning("Attribute type " + att.getType() + " not found, msg len " + att.getBytes().length + ".");
                }
            }

            try
            {
                // Status 0 and status 1 both store the sample row before anything else, so the
                // maxima query for status 1 runs after this insert.
                if (retObj.getStatusCode() == 0 || retObj.getStatusCode() == 1)
                {
                    retObj.insert();
                }
                else if (retObj.getStatusCode() == 2)
                {
                    // Status 2 does not store the sample; it only loads the learning properties
                    // for this LID and sets started to 2.
                    Trafficlearningproperties tlpObj = new Trafficlearningproperties();
                    tlpObj.retrieveByKey(retObj.getLid());
                    tlpObj.setStarted(2);
                    tlpObj.updateByKey();
                }
                // Status 1 finalises learning for the LID: maxima are queried, stored, and the
                // properties row is marked with started = -1.
                if (retObj.getStatusCode() == 1)
                {
                    Trafficlearnedthrslds lrnObj = new Trafficlearnedthrslds();
                    DatabaseAccess dbAccess = new DatabaseAccess();
                    if (dbAccess.connect())
                    {
                        String query = DatabaseQueryBuilder.queryForLearnedMaxThresholds(retObj.getLid());
                        ResultSet r = dbAccess.executeQuery(query);
                        // The query's first four columns are read as max connections, max
                        // connection rate, max packet rate and max byte rate, in that order.
                        // r.next() is not checked, so an empty result throws an SQLException,
                        // which is caught below.
                        r.next();
                        lrnObj.setMaxconn(r.getInt(1));
                        lrnObj.setMaxconnrate(r.getInt(2));
                        lrnObj.setMaxpktrate(r.getInt(3));
                        lrnObj.setMaxbyterate(r.getInt(4));
                        lrnObj.setLid(retObj.getLid());
                        lrnObj.setSensorid(retObj.getSensorid());
                        
                        // A count of zero or less means no learned-threshold row exists for this
                        // LID yet; it is inserted with default thresholds. Otherwise only the
                        // maximum values are updated and the stored thresholds are kept.
                        int cntRepLog = lrnObj.countByLid(lrnObj.getLid());
                        System.out.println("cnt Rep Log :" + cntRepLog);
                        if (cntRepLog <= 0)
                        {
                            // Defaults for a new row: 150 for every suspicious threshold and 200
                            // for every threat threshold, for connection count, connection rate,
                            // packet rate and byte rate.
                            lrnObj.setSuspconnthrsld(150L);
                            lrnObj.setThreatconnthrsld(200L);
                            lrnObj.setSuspconnratethrsld(150L);
                            lrnObj.setThreatconnratethrsld(200L);
                            lrnObj.setSusppktratethrsld(150L);
                            lrnObj.setThreatpktratethrsld(200L);
                            lrnObj.setSuspbyteratethrsld(150L);
                            lrnObj.setThreatbyteratethrsld(200L);
                            lrnObj.insert();
                            
                        }
                        else
                        {
                            lrnObj.updateMaxValuesByLid(lrnObj.getLid());                            
                        }

                        Trafficlearningproperties tlpObj = new Trafficlearningproperties();
                        tlpObj.retrieveByKey(retObj.getLid());
                        // Set to -1 only after the learned row was written, so a failure above
                        // leaves the learning state unchanged.
                        tlpObj.setStarted(-1);                        
                        tlpObj.updateByKey();
                        r.close();
                        dbAccess.disconnect();
                        query = "";
                    }
                }
            }
            catch (SQLException ex1)
            {
                GlobalOptions.GlobalLog.severe("Could not add Learning log to database, error: " + ex1.getMessage());
            }
        }
        catch (Exception exe)
        {
            exe.printStackTrace();
            GlobalOptions.GlobalLog.severe("Could not Parse Learning log, error: " + exe.getMessage());
        }        
    }  
    
     /**
      * Builds a learned-service row from the attributes and inserts it only when no row with the
      * same LID, address, port and protocol exists, so repeated messages do not add duplicates.
      */
     public static void parseLearnedServiceLogMsg(Command cmd)
    {
        try
        {
            Trafficlearnedservices retObj = new Trafficlearnedservices();
            retObj.setSensorid(0);
            Enumeration attribs = cmd.getAttributes().elements();
            while (attribs.hasMoreElements())
            {
                CommandAttribute att = (CommandAttribute) attribs.nextElement();
                // Sensor lookup failures are ignored here; the ID becomes -1 for an unknown name
                // and stays 0 if the lookup throws.
                if (att.getType() == IIPS_ATTRIB_TYPE_SENSOR_NAME)
                {
                    try
                    {
                        retObj.setSensorid(RuntimeVars.getSensorFromName(att.toString()));
                    }
                    catch (Exception e)
                    {
                    }
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_ATTACK_TIME)
                {
                    String time = att.toString();                    
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_SNET)
                {
                    retObj.setSnet(att.toString());
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_LID)
                {
                    retObj.setLid(att.toInt());
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_CONN_DIR)
                {
                    // Direction mapping differs from the session parsers: 0 becomes 2, 1 becomes
                    // 0, 2 becomes 1, and any other value becomes 0.
                    if (att.toInt() == 0)
                    {
                        retObj.setPktdir(2);
                    }
                    else if (att.toInt() == 1)
                    {
                        retObj.setPktdir(0);
                    }
                    else if (att.toInt() == 2)
                    {
                        retObj.setPktdir(1);
                    }
                    else
                    {
                        retObj.setPktdir(0);
                    }
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_IP_PROTO)
                {
                    retObj.setProtocol(att.toString());
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_DST_ADDR)
                {
                    // The destination address is the service's address1; no source address is kept
                    // for services.
                    retObj.setAddress1(att.toString());
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_DST_PORT)
                {
                    // The port is stored as text, so the duplicate check compares it as a string.
                    retObj.setPort("" + att.toShort());
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_OPFLAG)
                {
                }
                else
                {
                    GlobalOptions.GlobalLog.warning("Attribute type " + att.getType() + " not found, msg len " + att.getBytes().length + ".");
                }
            }
            try
            {
                // A count of 0 means no matching learned service; any higher count skips the
                // insert without updating.
                int cnt = retObj.isLearnedServiceExist(retObj.getLid(), retObj.getAddress1(), retObj.getPort(), retObj.getProtocol());
                if (cnt == 0)
                {
                    retObj.insert();                    
                }
            }
            catch (SQLException ex1)
            {
                GlobalOptions.GlobalLog.severe("Could not add Service Learning log to database, error: " + ex1.getMessage());
            }
        }
        catch (Exception exe)
        {
            exe.printStackTrace();
            GlobalOptions.GlobalLog.severe("Could not Parse Service Learning log, error: " + exe.getMessage());
        }
        
    }  
    
     /**
      * Builds a learned-URI row and inserts it only if no URI with the same LID and escaped text
      * is stored yet.
      */
     public static void parseLearnedURILogMsg(Command cmd)
    {
        try
        {
            Trafficlearneduri retObj = new Trafficlearneduri();
            retObj.setSensorid(0);
            Enumeration attribs = cmd.getAttributes().elements();
            while (attribs.hasMoreElements())
            {
                CommandAttribute att = (CommandAttribute) attribs.nextElement();
                if (att.getType() == IIPS_ATTRIB_TYPE_SENSOR_NAME)
                {
                    try
                    {
                        retObj.setSensorid(RuntimeVars.getSensorFromName(att.toString()));
                    }
                    catch (Exception e)
                    {
                    }
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_ATTACK_TIME)
                {
                    String time = att.toString();                    
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_SNET)
                {
                    retObj.setSnet(att.toString());
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_LID)
                {
                    retObj.setLid(att.toInt());
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_URI)
                {
                    // Whitespace is trimmed at both ends and each single quote is prefixed with a
                    // backslash; for example, a'b becomes a\'b. The duplicate check and the insert
                    // both use this escaped form.
                    String uriTmp=Utility.lrtrim(att.toString());
                    uriTmp=Utility.replace(uriTmp,"\'","\\\'");
                    retObj.setUri(uriTmp);
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_CONN_DIR)
                {
                    if (att.toInt() == 0)
                    {
                        retObj.setPktdir(2);
                    }
                    else if (att.toInt() == 1)
                    {
                        retObj.setPktdir(0);
                    }
                    else if (att.toInt() == 2)
                    {
                        retObj.setPktdir(1);
                    }
                    else
                    {
                        retObj.setPktdir(0);
                    }
                }               
                else if (att.getType() == IIPS_ATTRIB_TYPE_SRC_ADDR)
                {
                    // Source goes to address2 and destination to address1, the same slot
                    // destination uses in learned services.
                    retObj.setAddress2(att.toString());
                }
                else if (att.getType() == IIPS_ATTRIB_TYPE_DST_ADDR)
                {
                    retObj.setAddress1(att.toString());
                }               
                else if (att.getType() == IIPS_ATTRIB_TYPE_OPFLAG)
                {
                }
                else
                {
                    GlobalOptions.GlobalLog.warning("Attribute type " + att.getType() + " not found, msg len " + att.getBytes().length + ".");
                }
            }
            try
            {
                // Only the LID and the escaped URI decide duplicates; differing addresses or
                // directions do not create a second row.
                int cnt = retObj.isLearnedURIExist(retObj.getLid(), retObj.getUri());
                if (cnt == 0)
                {
                    retObj.insert();                    
                }
            }
            catch (SQLException ex1)
            {
                GlobalOptions.GlobalLog.severe("Could not add URI Learning log to database, error: " + ex1.getMessage());
            }
        }
        catch (Exception exe)
        {
            exe.printStackTrace();
            GlobalOptions.GlobalLog.severe("Could not Parse URI Learning log, error: " + exe.getMessage());
        }        
    }   
     
    /**
     * Function to parse the incoming signature attack logs
     */
    public static void parseSignatureLogMsg(Command cmd)
    {
        // Builds a Logs row for signature-style messages, resolves its rule details from a cache
        // or the Rules table, works out victim and attacker, and queues the row on
        // RuntimeVars.logVector. A NumberFormatException from the rule ID attribute escapes to the
        // caller.
        Logs retObj = new Logs();

        // The category follows the message type: 1 for signature logs, 3, 4 and 5 for the other
        // three types parseLogMsg routes here. Any other type leaves the category unset.
        if (cmd.getMessageType() == IIPS_SEND_LOG_MSG)
        {
            retObj.setLogCategory(1);
        }
        else if (cmd.getMessageType() == IIPS_LOG_MSG_TYPE_PRT_ANMLY)
        {
            retObj.setLogCategory(3);
        }
        else if (cmd.getMessageType() == IIPS_LOG_MSG_TYPE_APPL_RECGN)
        {
            retObj.setLogCategory(4);
        }
        else if (cmd.getMessageType() == IIPS_LOG_MSG_TYPE_TCP_STATE_TRACK)
        {
            retObj.setLogCategory(5);
        }

        //Assign default values
        retObj.setLogtype(0);
        // Defaults for fields an incoming message may omit: the current time, action "none", and
        // empty data dump and application data.
        retObj.setAttacktime(new Timestamp((new Date()).getTime()));
        retObj.setActiontype("none");
        retObj.setDatadump("");
        retObj.setApplicationdata("");
        Enumeration attribs = cmd.getAttributes().elements();
        String family = "";
        // Raw direction codes are kept in locals because calVictim needs them after the loop; the
        // row stores translated values.
        int Conn_Dir = 0;
        int Pkt_Dir = 0;

        while (attribs.hasMoreElements())
        {
            CommandAttribute att = (CommandAttribute) attribs.nextElement();
            if (att.getType() == IIPS_ATTRIB_TYPE_FAMILY)
            {
                family = att.toString();
            }
            else if (att.getType() == IIPS_ATTRIB_TYPE_ATTACK_TIME)
            {
                String time = att.toString();
                try
                {
                    retObj.setAttacktime(Timestamp.valueOf(time));
                }
                catch (IllegalArgumentException ex)
                {
                    GlobalOptions.GlobalLog.severe("Illegal timestamp format: " + time);
                }
            }
            else if (att.getType() == IIPS_ATTRIB_TYPE_RULEID)
            {
                // The rule ID arrives as text and is parsed. Non-numeric text throws here, outside
                // any try, so the message is dropped by the caller's handler.
                retObj.setRuleid(Integer.parseInt(att.toString()));
            }
            else if (att.getType() == IIPS_ATTRIB_TYPE_PRIORITY)
            {
                retObj.setPriority(att.toString());
            }
            else if (att.getType() == IIPS_ATTRIB_TYPE_ACTION_TYPE)
            {
                // Stored as display text; for example, code 3 is stored as "Dropped Packet".
                retObj.setActiontype(intToAttackType(att.toInt()));
            }
            else if (att.getType() == IIPS_ATTRIB_TYPE_SRC_ADDR)
            {
                retObj.setSourceip(att.toString());
            }
            else if (att.getType() == IIPS_ATTRIB_TYPE_DST_ADDR)
            {
                retObj.setDestip(att.toString());
            }
            else if (att.getType() == IIPS_ATTRIB_TYPE_SNET)
            {
                retObj.setSnet(att.toString());
            }
            else if (att.getType() == IIPS_ATTRIB_TYPE_IP_ID)
            {
                retObj.setIpid(att.toShort());
            }
            else if (att.getType() == IIPS_ATTRIB_TYPE_IP_LENGTH)
            {
                retObj.setPacketlength(att.toShort());
            }
            else if (att.getType() == IIPS_ATTRIB_TYPE_TTL)
            {
                retObj.setTimetolive(att.toShort());
            }
            else if (att.getType() == IIPS_ATTRIB_TYPE_IP_OPTION)
            {
                retObj.setIpoption(att.toString());
            }
            else if (att.getType() == IIPS_ATTRIB_TYPE_IP_PROTO)
            {
                retObj.setProtocol(att.toString());
            }
            else if (att.getType() == IIPS_ATTRIB_TYPE_SRC_PORT)
            {
                retObj.setSourceport(att.toShort());
            }
            else if (att.getType() == IIPS_ATTRIB_TYPE_DST_PORT)
            {
                retObj.setDestport(att.toShort());
            }
            else if (att.getType() == IIPS_ATTRIB_TYPE_TCP_OPTION)
            {
                retObj.setTcpoptions(att.toString());
            }
            else if (att.getType() == IIPS_ATTRIB_TYPE_TCP_FLAG)
            {
                retObj.setTcpflags(att.toString());
            }
            else if (att.getType() == IIPS_ATTRIB_TYPE_RULE_MESG)
            {
                retObj.setLogdesc(att.toString());
            }
            else if (att.getType() == IIPS_ATTRIB_TYPE_APPL_DATA)
            {
                // The application data is passed through Utility.toPrintable; the raw bytes of the
                // dump are stored as a hex string instead.
                retObj.setApplicationdata(Utility.toPrintable(att.toString()));
            }
            else if (att.getType() == IIPS_ATTRIB_TYPE_APPL_DATA_DUMP)
            {
                retObj.setDatadump(Utility.toHexString(att.toBytes()));
            }
            else if (att.getType() == DSHBRD_ATTRIB_FOR_PAD)
            {
                // padding attribute, ignored
            }
            else if (att.getType() == IIPS_ATTRIB_TYPE_CONN_DIR)
            {
                // Stored one lower, as in the session parsers: 1 is stored as 0 and 2 as 1.
                Conn_Dir = att.toInt();
                retObj.setConndir(Conn_Dir - 1);
            }
            else if (att.getType() == IIPS_ATTRIB_TYPE_PKT_DIR)
            {
                // Packet direction 2 is stored as 0 and 4 as 1; other values leave the row's
                // direction unchanged but still reach calVictim.
                Pkt_Dir = att.toInt();
                if (Pkt_Dir == 2)
                {
                    retObj.setPktdir(0);
                }
                else if (Pkt_Dir == 4)
                {
                    retObj.setPktdir(1);
                }
            }
            else if (att.getType() == IIPS_ATTRIB_TYPE_SENSOR_NAME)
            {
                // The sensor name is resolved against the known sensors. If the ID is still 0
                // afterwards, the whole message is abandoned without queuing; a failed lookup
                // leaves the ID as it was.
                retObj = setSensorIDForAttackLog(att.toString(), retObj);
                if (retObj.getSensorid() == 0)
                {
                    return;
                }

            }else if(att.getType()==IIPS_ATTRIB_TYPE_SOURCE_OF_LOG){
                // SOURCE_OF_LOG is stored as thresholdType and LOG_AGGR_CNT as thresholdValue.
                retObj.setThresholdType(att.toInt());
            }else if(att.getType()==IIPS_ATTRIB_TYPE_LOG_AGGR_CNT){
                retObj.setThresholdValue(att.toInt());
            }            
            else
            {
                GlobalOptions.GlobalLog.warning("Attribute type " + att.getType() + " not found, msg len " + att.getBytes().length + ".");
            }

        }
        
        // Rule IDs 22001 to 22100 inclusive overwrite whatever protocol the message carried with
        // "ARP".
        if(retObj.getRuleid()>=22001 && retObj.getRuleid()<=22100)
        {
            retObj.setProtocol("ARP");
        }
        
        //Queue the log for insertion into the log database
        int attackerId = 0;
        try
        {            
            
            // A portscan family replaces the rule ID with 200000 before the lookups, so the cache
            // and the Rules table are queried with that ID.
            if (family.equalsIgnoreCase("portscan"))
            {
                retObj.setRuleid(200000);
            }            
            boolean gotRuleInfoFromHash = false;
            // The cache key is the rule ID and sensor ID joined as text, for example rule 1234 on
            // sensor 5 gives "12345". The value holds attacker ID, family, category and rule name
            // separated by "#ilu9".
            if (!RuntimeVars.rulesHash.isEmpty()) {
                try {
                    Object ruleDetailsObj = RuntimeVars.rulesHash.get(retObj.getRuleid() + "" + retObj.getSensorid());
                    if (ruleDetailsObj != null)
                    {
                        // Only a value that splits into exactly four parts counts as a cache hit.
                        // A rule name containing the separator gives more parts, so the Rules
                        // table is queried instead.
                        String[] result = ruleDetailsObj.toString().split("#ilu9");
                        if (result.length == 4) {
                            gotRuleInfoFromHash = true;
                        }
                        if (gotRuleInfoFromHash) {
                            String ruleInfoStr = "";
                            // The first three parts are parsed as integers. If one fails, the
                            // exception is swallowed after the hit flag was set, so the database
                            // lookup is skipped and the remaining fields stay unset.
                            for (int x = 0; x < result.length; x++) {
                                ruleInfoStr = result[x];
                                if (x == 0) {
                                    attackerId = Integer.parseInt(ruleInfoStr);
                                } else if (x == 1) {
                                    retObj.setFamily(Integer.parseInt(ruleInfoStr));
                                } else if (x == 2) {
                                    retObj.setCategory(Integer.parseInt(ruleInfoStr));
                                } else {
                                    retObj.setRulename(ruleInfoStr);
                                }
                            }
                        }
                    }
                }catch (Exception e) {
                }
            }
            // On a cache miss the rule is read from the Rules table for this sensor, and the
            // result is cached in the same four-part form.
            if (!gotRuleInfoFromHash) {
                try {
                    Rules rule = new Rules();
                    rule.setSensorID(retObj.getSensorid() + "");                    
                    if (rule.retrieveByKey(retObj.getRuleid())) {
                        retObj.setFamily(rule.getFamily());
                        retObj.setCategory(rule.getCategory());
                        retObj.setRulename(rule.getRulename());
                        attackerId = rule.getAttackerId();
                        try {
                            // Written so that the next message for this rule and sensor skips the
                            // database; a failure to cache is ignored.
                            RuntimeVars.rulesHash.put(retObj.getRuleid() + "" + retObj.getSensorid(), rule.getAttackerId() + "#ilu9" + rule.getFamily() + "#ilu9" + rule.getCategory() + "#ilu9" + rule.getRulename());
                        }catch (Exception e) {
                        }
                    } else {
                        // An unknown rule keeps attackerId 0 and is not cached, so each later
                        // message for it queries the table again.
                        retObj.setRulename("Rule not found");
                    }
                }catch (Exception exe) {
                    exe.printStackTrace();
                    GlobalOptions.GlobalLog.info("in side..." + retObj.getSensorid());
                }
            }
            // These specific rule IDs skip calVictim and store empty victim and attacker
            // addresses. Every other rule goes through calVictim, which uses the family and
            // attackerId just resolved.
            if (!((retObj.getRuleid() == 100142) || (retObj.getRuleid() == 100004) || (retObj.getRuleid() == 100010) || (retObj.getRuleid() == 100014) ||
                    (retObj.getRuleid() == 100015) || (retObj.getRuleid() == 100018) || (retObj.getRuleid() == 100020) || (retObj.getRuleid() == 100023) ||
                    (retObj.getRuleid() == 100026) || (retObj.getRuleid() == 100027) || (retObj.getRuleid() == 100029) || (retObj.getRuleid() == 100030) ||
                    (retObj.getRuleid() == 100031) || (retObj.getRuleid() == 100003) || (retObj.getRuleid() == 100050) || (retObj.getRuleid() == 100052) ||
                    (retObj.getRuleid() == 100053) || (retObj.getRuleid() == 100054) || (retObj.getRuleid() == 100055) || (retObj.getRuleid() == 100056) ||
                    (retObj.getRuleid() == 100057) || (retObj.getRuleid() == 100058) || (retObj.getRuleid() == 100059) || (retObj.getRuleid() == 100060) ||
                    (retObj.getRuleid() == 100061) || (retObj.getRuleid() == 100063) || (retObj.getRuleid() == 100064)))
            {                
                retObj = calVictim(retObj, Conn_Dir, Pkt_Dir, attackerId);
            }
            else
            {
                retObj.setVictimip("");
                retObj.setAttackerIP("");
            }

            
            // The row is queued rather than inserted; whatever processes RuntimeVars.logVector
            // performs the insert.
            RuntimeVars.logVector.add(retObj);
        }
        catch (Exception ex1)
        {
            GlobalOptions.GlobalLog.severe("Could not add log to database, error: " + ex1.getMessage());
        }
    }

    /**
     * Function to parse the incoming system log messages
     */
    public static void parseSystemLogMsg(Command cmd)
    {        
        // Stores a system log: resolves the sensor, takes the description from the syslog
        // attribute, reads a time embedded in that text, inserts the row and then checks the
        // retention limit with a cached count.
        SystemLogs retObj = new SystemLogs();
        retObj.setAttacktime(new Timestamp((new Date()).getTime()));
        Enumeration attribs = cmd.getAttributes().elements();
        while (attribs.hasMoreElements())
        {
            CommandAttribute att = (CommandAttribute) attribs.nextElement();

            if (att.getType() == IIPS_ATTRIB_TYPE_SENSOR_NAME)
            {
                // A sensor ID of 0 after resolution drops the message before anything is written.
                retObj = setSensorIDForSystemLog(att.toString(), retObj);
                if (retObj.getSensorid() == 0)
                {
                    return;
                }
            }
            else if (att.getType() == IIPS_ATTRIB_TYPE_SYSLOG_MSG)
            
            {
                // An empty syslog text ends the method without inserting anything.
                if (att.toString().length() == 0)
                {
                    return;
                }
                // Messages containing this time zone notice are dropped without storing.
                if (att.toString().indexOf("Time Zone has been modified by User") != -1)
                {
                    return;
                }
                // Only text before the last newline is kept. For example, "abc\n" becomes "abc",
                // and "a\nb" becomes "a", because the cut is at the last newline, not the trailing
                // one.
                if (att.toString().lastIndexOf("\n") != -1)
                {
                    retObj.setLogdesc(Utility.trim(att.toString().substring(0, att.toString().lastIndexOf("\n"))));
                }
                else
                {
                    retObj.setLogdesc(Utility.trim(att.toString()));
                }                
                // The time embedded after "time=" replaces the default current time; an empty
                // result or a malformed value leaves the default in place.
                String timeStr = getAttackTimeStrFromLogDesc(retObj.getLogdesc());
                if (!timeStr.equals(""))
                {
                    try
                    {
                        retObj.setAttacktime(Timestamp.valueOf(timeStr));                                                
                    }
                    catch (IllegalArgumentException ex)
                    {
                        GlobalOptions.GlobalLog.severe("Illegal timestamp format: " + timeStr);
                    }
                }                
            }
        }
        try
        {
            // The insert happens even if the message had no syslog attribute, in which case the
            // description is whatever the new row holds by default.
            retObj.insert();
            // A count of -1 means the row count is not known yet. It is loaded from the database
            // once and from then on incremented per insert, which avoids a count query on every
            // message.
            if (RuntimeVars.noOfSystemLogs == -1)
            {
                DatabaseAccess dbAccess = new DatabaseAccess();
                if (dbAccess.connect())
                {
                    ResultSet rs = dbAccess.executeQuery(DatabaseQueryBuilder.queryForSystemLogsCount());
                    if (rs != null)
                    {
                        if (rs.next())
                        {
                            RuntimeVars.noOfSystemLogs = rs.getInt(1);
                        }
                    }
                    rs.close();
                    dbAccess.disconnect();
                }
            }
            else
            {
                // This counter is not reduced here after a purge.
                RuntimeVars.noOfSystemLogs++;
            }
            // The same intoto.autoNoLogs limit as the TA logs, guarded by its own
            // FrameLogMain.deletionOfSysLogsStart flag.
            if (RuntimeVars.noOfSystemLogs >= Integer.parseInt(GlobalOptions.GlobalProp.getProperty("intoto.autoNoLogs", "500000")))
            {
                if (!FrameLogMain.deletionOfSysLogsStart)
                {
                    try
                    {
                        RuntimeVars.logBackUP.DeleteSystemLogs();                    
                    }
                    catch (Exception exe)
                    {
                        exe.printStackTrace();
                        GlobalOptions.GlobalLog.severe("Failed deleting System logs based on max allowed, error: " + exe.getMessage());
                    }
                }
            }            
        }
        catch (SQLException ex1)
        {
        }
    }    
    
    /**
     * Finds the capture file name attribute, takes the number before ".cap" as the capture ID and
     * runs the download-start update for it. Any failure is printed and the message is otherwise
     * ignored.
     */
    public static void parsePcapFinishedLogMsg(Command cmd){
        String fileName="";
        Enumeration attribs = cmd.getAttributes().elements();
        try
        {
            while (attribs.hasMoreElements()) 
            {
                CommandAttribute att = (CommandAttribute) attribs.nextElement();
                // The attribute code comes from CmdManager, not from the constants in this class.
                if(att.getType()==CmdManager.IIPS_ATTRIB_PCAP_FILE_NAME){
                    fileName=att.toString();
                    // The length check requires at least one character before ".cap", so a name of
                    // exactly ".cap" is skipped.
                    if(fileName.endsWith(".cap") && fileName.length()>4){
                        // replaceFirst takes a regular expression whose dot matches any character,
                        // so the first four-character match ending in "cap" is removed. For a
                        // numeric name such as 42.cap this yields 42.
                        String pcapID = fileName.replaceFirst(".cap", "");
                        DatabaseAccess dbAccess = new DatabaseAccess();
                        if (dbAccess.connect()){
                            // A non-numeric ID throws NumberFormatException here; it is caught and
                            // printed by the outer handler.
                            String query = DatabaseQueryBuilder.queryForPacketCaptureStartDownload(Integer.parseInt(pcapID));
                            dbAccess.doUpdateQuery(query);
                            dbAccess.disconnect();
                        }
                    }
                }                
            }
            
        } catch(Exception ee){
            ee.printStackTrace();
        }
       
    }
    /**
     * Returns the text between "time=" and the character before "fw=", or "" when logDesc is
     * empty, null or lacks "time=". For "a time=X fw=y", the start is 2 + 5 = 7 and the end is 9 -
     * 1 = 8, giving "X". A missing "fw=" makes the end negative; the exception is caught and "" is
     * returned.
     */
    public static String getAttackTimeStrFromLogDesc(String logDesc){
        String attackTime="";
        try{
            if (!logDesc.equals("") && (logDesc.indexOf("time=") != -1))
            {
                // The -1 drops the single character just before "fw=", normally the separating
                // space; any quotes around the value are kept and would make Timestamp.valueOf
                // fail later.
                attackTime = logDesc.substring(logDesc.indexOf("time=") + 5, logDesc.indexOf("fw=") - 1);
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return attackTime;
    }
    
    /**
     * Parse Traffic anomaly attack logs.
     */
    public static void parseTAAttackLogMsg(Command cmd)
    {
        // Builds a traffic anomaly attack row with category 2, turns the reason code into text,
        // names the rule from the reason or a Trafficfilters lookup, and queues the row on
        // RuntimeVars.logVector.
        Logs retObj = new Logs();

        retObj.setLogCategory(2);

        //Assign default values
        retObj.setAttacktime(new Timestamp((new Date()).getTime()));
        retObj.setActiontype("none");
        retObj.setDatadump("");
        retObj.setApplicationdata("");
        retObj.setRuleid(0);
        String reason = "";
        int reasonCode=0;
        // Default name kept only when the lookup block below fails before assigning a name.
        retObj.setRulename("Not in allowed list and block list");
        Enumeration attribs = cmd.getAttributes().elements();
        String family = "";
        int Conn_Dir = 0;
        int Pkt_Dir = 0;

        while (attribs.hasMoreElements())
        {
            CommandAttribute att = (CommandAttribute) attribs.nextElement();
            if (att.getType() == IIPS_ATTRIB_TYPE_ATTACK_TIME)
            {
                String time = att.toString();
                try
                {
                    retObj.setAttacktime(Timestamp.valueOf(time));
                }
                catch (IllegalArgumentException ex)
                {
                    GlobalOptions.GlobalLog.severe("Illegal timestamp format: " + time);
                }
            }
            else if (att.getType() == IIPS_ATTRIB_TYPE_FILTER_ID)
            {
                retObj.setRuleid(att.toInt());
            }
            else if (att.getType() == IIPS_ATTRIB_TYPE_PRIORITY)
            {
                // A priority sent by the sensor is ignored; the priority comes from the action
                // code instead.
                continue;
            }
            else if (att.getType() == IIPS_ATTRIB_TYPE_ACTION_TYPE)
            {
                // The action and the priority come from the same code; for example, 4 gives action
                // "limit" and priority "critical".
                retObj.setActiontype(intToAttackTypeTA(att.toInt()));
                retObj.setPriority(intToPriorityTA(att.toInt()));
            }
            else if (att.getType() == IIPS_ATTRIB_TYPE_SRC_ADDR)
            {
                retObj.setSourceip(att.toString());
            }
            else if (att.getType() == IIPS_ATTRIB_TYPE_DST_ADDR)
            {
                retObj.setDestip(att.toString());
            }
            else if (att.getType() == IIPS_ATTRIB_TYPE_SNET)
            {
                retObj.setSnet(att.toString());
            }
            else if (att.getType() == IIPS_ATTRIB_TYPE_IP_ID)
            {
                retObj.setIpid(att.toShort());
            }
            else if (att.getType() == IIPS_ATTRIB_TYPE_IP_LENGTH)
            {
                retObj.setPacketlength(att.toShort());
            }
            else if (att.getType() == IIPS_ATTRIB_TYPE_TTL)
            {
                retObj.setTimetolive(att.toShort());
            }
            else if (att.getType() == IIPS_ATTRIB_TYPE_IP_OPTION)
            {
                retObj.setIpoption(att.toString());
            }
            else if (att.getType() == IIPS_ATTRIB_TYPE_IP_PROTO)
            {
                retObj.setProtocol(att.toString());
            }
            else if (att.getType() == IIPS_ATTRIB_TYPE_SRC_PORT)
            {
                retObj.setSourceport(att.toShort());
            }
            else if (att.getType() == IIPS_ATTRIB_TYPE_DST_PORT)
            {
                retObj.setDestport(att.toShort());
            }
            else if (att.getType() == IIPS_ATTRIB_TYPE_TCP_OPTION)
            {
                retObj.setTcpoptions(att.toString());
            }
            else if (att.getType() == IIPS_ATTRIB_TYPE_TCP_FLAG)
            {
                retObj.setTcpflags(att.toString());
            }
            else if (att.getType() == IIPS_ATTRIB_TYPE_LOG_REASON)
            {
                // Codes 1 to 26 map to fixed texts and anything else gives "Reason not known".
                // Without a LOG_REASON attribute the reason stays "" and the code 0.
                reasonCode = att.toInt();
                if (reasonCode == 1)
                {
                    reason = "Total Suspicious Connection threshold exceeded";
                }
                else if (reasonCode == 2)
                {
                    reason = "Total Threat Connection threshold exceeded";
                }
                else if (reasonCode == 3)
                {
                    reason = "Finger Print Suspicious Connection threshold exceeded";
                }
                else if (reasonCode == 4)
                {
                    reason = "Finger Print Threat Connection threshold exceeded";
                }
                else if (reasonCode == 5)
                {
                    reason = "Syn flood detected";
                }
                else if (reasonCode == 6)
                {
                    reason = "Finger Print Syn flood detected";
                }
                else if (reasonCode == 7)
                {
                    reason = "Suspicious Packet Rate exceeded";
                }
                else if (reasonCode == 8)
                {
                    reason = "Suspicious Byte Rate exceeded";
                }
                else if (reasonCode == 9)
                {
                    reason = "Finger Print Suspicious Packet Rate exceeded";
                }
                else if (reasonCode == 10)
                {
                    reason = "Finger Print Suspicious Byte Rate exceeded";
                }
                else if (reasonCode == 11)
                {
                    reason = "Threat Packet Rate exceeded";
                }
                else if (reasonCode == 12)
                {
                    reason = "Threat Byte Rate exceeded";
                }
                else if (reasonCode == 13)
                {
                    reason = "Finger Print Threat Packet Rate exceeded";
                }
                else if (reasonCode == 14)
                {
                    reason = "Finger Print Threat Byte Rate exceeded";
                }
                else if (reasonCode == 15)
                {
                    reason = "Minimum Connection Threshold detected";
                }
                else if (reasonCode == 16)
                {
                    reason = "Service not in allowed list detected. Possible backdoor activity detected.";
                }
                else if (reasonCode == 17)
                {
                    reason = "Service in block list detected";
                }
                else if (reasonCode == 18)
                {
                    reason = "URI not in allowed list detected";
                }

                else if (reasonCode == 19)
                {
                    reason = "Suspicious Connection Rate exceeded";
                }
                else if (reasonCode == 20)
                {
                    reason = "Finger Print Suspicious Connection Rate exceeded";
                }
                else if (reasonCode == 21)
                {
                    reason = "Threat Connection Rate exceeded";
                }
                else if (reasonCode == 22)
                {
                    reason = "Finger Print Threat Connection Rate exceeded";
                }
                else if (reasonCode == 23)
                {
                    // Codes 23 to 26 report an expired block filter with the count, rate, packet
                    // rate or byte rate policy taking over.
                    reason = "Traffic Block Filter is expired. Connection count policy is in action.";
                }
                else if (reasonCode == 24)
                {
                    reason = "Traffic Block Filter is expired. Connection rate policy is in action.";
                }
                else if (reasonCode == 25)
                {
                    reason = "Traffic Block Filter is expired. Packet Rate policy is in action.";
                }
                else if (reasonCode == 26)
                {
                    reason = "Traffic Block Filter is expired. Byte Rate policy is in action.";
                }
                else
                {
                    // Unknown codes are still logged, with this generic text as the description.
                    reason = "Reason not known";
                }
                retObj.setLogdesc(reason);
            }
            else if (att.getType() == IIPS_ATTRIB_TYPE_APPL_DATA)
            {
                retObj.setApplicationdata(Utility.toPrintable(att.toString()));
            }
            else if (att.getType() == IIPS_ATTRIB_TYPE_APPL_DATA_DUMP)
            {
                retObj.setDatadump(Utility.toHexString(att.toBytes()));
            }
            else if (att.getType() == DSHBRD_ATTRIB_FOR_PAD)
            {
                // padding attribute, ignored
            }
            else if (att.getType() == IIPS_ATTRIB_TYPE_CONN_DIR)
            {
                Conn_Dir = att.toInt();
                retObj.setConndir(Conn_Dir - 1);
            }
            else if (att.getType() == IIPS_ATTRIB_TYPE_PKT_DIR)
            {
                Pkt_Dir = att.toInt();
                if (Pkt_Dir == 2)
                {
                    retObj.setPktdir(0);
                }
                else if (Pkt_Dir == 4)
                {
                    retObj.setPktdir(1);
                }
            }
            else if (att.getType() == IIPS_ATTRIB_TYPE_SENSOR_NAME)
            {
                retObj = setSensorIDForAttackLog(att.toString(), retObj);
                if (retObj.getSensorid() == 0)
                {
                    return;
                }

            }
            else
            {
                GlobalOptions.GlobalLog.warning("Attribute type " + att.getType() + " not found, msg len " + att.getBytes().length + ".");
            }

        }
        //Queue the log for insertion into the log database

        try
        {
            try
            {
                // The filter lookup is scoped to this row's sensor, so the SENSOR_NAME attribute
                // must have been parsed for a filter to be found.
                Trafficfilters filter=new Trafficfilters();
                filter.setSensorid(retObj.getSensorid());                
                retObj.setFamily(6);
                retObj.setCategory(0);
                retObj.setLogtype(1);
                     
                // Reason 16 gets rule 299998 and reason 18 gets rule 299999. Both use the reason
                // text as the rule name and log type 0 instead of 1, and skip the filter lookup.
                if (reasonCode == 16)
                {
                    retObj.setRuleid(299998);
                    retObj.setRulename(reason);
                    retObj.setLogtype(0);
                }
                else if (reasonCode == 18)
                {
                    retObj.setRuleid(299999);
                    retObj.setRulename(reason);
                    retObj.setLogtype(0);
                }               
                else if(filter.retrieveByKey(retObj.getRuleid()))
                {
                    // The filter name is followed directly by "Reason: "; for example, filter
                    // "web" with reason "Syn flood detected" gives "TA Filter: webReason: Syn
                    // flood detected".
                    retObj.setRulename("TA Filter: " + filter.getFiltername() + "Reason: " + reason);
                }
                else
                {
                    // No filter matched the FILTER_ID, or no FILTER_ID came, so the rule ID stays
                    // 0 and is looked up as 0.
                    retObj.setRulename("Not in list. Reason: " + reason);
                }                          
            }
            catch (Exception exe)
            {
                exe.printStackTrace();
                GlobalOptions.GlobalLog.info("in side..." + retObj.getSensorid());
            }

            
            // The row is queued even if the lookup above threw, keeping whatever name and type
            // were set before the failure.
            RuntimeVars.logVector.add(retObj);
        }
        catch (Exception ex1)
        {
            GlobalOptions.GlobalLog.severe("Could not add traffic anomaly attack log to database, error: " + ex1.getMessage());
        }
    }
    
    /**
     * Parse Traffic anomaly URI attack logs.
     */
    public static void parseTAURIAttackLogMsg(Command cmd,String priority)
    {
        // Builds a URI access row with category 2, decides the rule name and description from the
        // filter ID and the Trafficuri table, and queues it on RuntimeVars.logVector.
        Logs retObj = new Logs();

        retObj.setLogCategory(2);

        //Assign default values
        retObj.setAttacktime(new Timestamp((new Date()).getTime()));        
        // The default action follows the message type, denied giving "block" and notify giving
        // "report"; an ACTION_TYPE attribute overrides it.
        if(cmd.getMessageType()==IIPS_LOG_MSG_TYPE_URI_ACCESS_DENIED)
        {
            retObj.setActiontype("block");
        }
        else
        {
            retObj.setActiontype("report");
        }        
        retObj.setDatadump("");
        retObj.setApplicationdata("");
        retObj.setRuleid(0);
        String uri="";
        retObj.setRulename("Vulnerable URI Access detected");
        Enumeration attribs = cmd.getAttributes().elements();
        String family = "";
        int Conn_Dir = 0;
        int Pkt_Dir = 0;

        while (attribs.hasMoreElements())
        {
            CommandAttribute att = (CommandAttribute) attribs.nextElement();
            if (att.getType() == IIPS_ATTRIB_TYPE_ATTACK_TIME)
            {
                String time = att.toString();
                try
                {
                    retObj.setAttacktime(Timestamp.valueOf(time));
                }
                catch (IllegalArgumentException ex)
                {
                    GlobalOptions.GlobalLog.severe("Illegal timestamp format: " + time);
                }
            }
            else if (att.getType() == IIPS_ATTRIB_TYPE_FILTER_ID)
            {
                retObj.setRuleid(att.toInt());
            }            
            else if (att.getType() == IIPS_ATTRIB_TYPE_ACTION_TYPE)
            {
                // Unlike parseTAAttackLogMsg, the action code sets only the action; the priority
                // comes from the caller.
                retObj.setActiontype(intToAttackTypeTA(att.toInt()));
            }
            else if (att.getType() == IIPS_ATTRIB_TYPE_URI)
            {
                uri = att.toString();
            }

            else if (att.getType() == IIPS_ATTRIB_TYPE_SRC_ADDR)
            {
                retObj.setSourceip(att.toString());
            }
            else if (att.getType() == IIPS_ATTRIB_TYPE_DST_ADDR)
            {
                retObj.setDestip(att.toString());
            }
            else if (att.getType() == IIPS_ATTRIB_TYPE_SNET)
            {
                retObj.setSnet(att.toString());
            }
            else if (att.getType() == IIPS_ATTRIB_TYPE_IP_ID)
            {
                retObj.setIpid(att.toShort());
            }
            else if (att.getType() == IIPS_ATTRIB_TYPE_IP_LENGTH)
            {
                retObj.setPacketlength(att.toShort());
            }
            else if (att.getType() == IIPS_ATTRIB_TYPE_TTL)
            {
                retObj.setTimetolive(att.toShort());
            }
            else if (att.getType() == IIPS_ATTRIB_TYPE_IP_OPTION)
            {
                retObj.setIpoption(att.toString());
            }
            else if (att.getType() == IIPS_ATTRIB_TYPE_IP_PROTO)
            {
                retObj.setProtocol(att.toString());
            }
            else if (att.getType() == IIPS_ATTRIB_TYPE_SRC_PORT)
            {
                retObj.setSourceport(att.toShort());
            }
            else if (att.getType() == IIPS_ATTRIB_TYPE_DST_PORT)
            {
                retObj.setDestport(att.toShort());
            }
            else if (att.getType() == IIPS_ATTRIB_TYPE_TCP_OPTION)
            {
                retObj.setTcpoptions(att.toString());
            }
            else if (att.getType() == IIPS_ATTRIB_TYPE_TCP_FLAG)
            {
                retObj.setTcpflags(att.toString());
            }
            else if (att.getType() == IIPS_ATTRIB_TYPE_APPL_DATA)
            {
                retObj.setApplicationdata(Utility.toPrintable(att.toString()));
            }
            else if (att.getType() == IIPS_ATTRIB_TYPE_APPL_DATA_DUMP)
            {
                retObj.setDatadump(Utility.toHexString(att.toBytes()));
            }
            else if (att.getType() == DSHBRD_ATTRIB_FOR_PAD)
            {
                // padding attribute, ignored
            }
            else if (att.getType() == IIPS_ATTRIB_TYPE_CONN_DIR)
            {
                Conn_Dir = att.toInt();
                retObj.setConndir(Conn_Dir - 1);
            }
            else if (att.getType() == IIPS_ATTRIB_TYPE_PKT_DIR)
            {
                Pkt_Dir = att.toInt();
                if (Pkt_Dir == 2)
                {
                    retObj.setPktdir(0);
                }
                else if (Pkt_Dir == 4)
                {
                    retObj.setPktdir(1);
                }
            }
            else if (att.getType() == IIPS_ATTRIB_TYPE_SENSOR_NAME)
            {
                retObj = setSensorIDForAttackLog(att.toString(), retObj);
                if (retObj.getSensorid() == 0)
                {
                    return;
                }

            }
            else
            {
                GlobalOptions.GlobalLog.warning("Attribute type " + att.getType() + " not found, msg len " + att.getBytes().length + ".");
            }

        }
        //Queue the log for insertion into the log database

        try
        {
            try
            {
                Trafficuri uriList=new Trafficuri(); 
                uriList.setSensorid(retObj.getSensorid());                
                // The caller's priority decides the wording: "info" gives "Access allowed" and
                // anything else gives "Access blocked".
                retObj.setPriority(priority);
                // For example, priority "critical" and URI "/a" give "URI /a Access blocked".
                if(priority.equalsIgnoreCase("info"))
                {
                    retObj.setLogdesc("URI " + uri +" Access allowed");
                }
                else
                {
                    retObj.setLogdesc("URI " + uri +" Access blocked");
                }                
                retObj.setFamily(6);
                retObj.setCategory(0);
                retObj.setLogtype(1);
                // No filter ID means the URI is not in the list: rule 299999, log type 0, and a
                // rule name containing the description, for example "URI not in the list. Reason:
                // URI /a Access blocked".
                if (retObj.getRuleid() == 0)
                {
                    retObj.setRuleid(299999);
                    retObj.setRulename("URI not in the list. Reason: "+retObj.getLogdesc());                    
                    retObj.setLogtype(0);
                }
                else if (uriList.retrieveByKey(retObj.getRuleid()))
                {
                    // A matching filter names the rule after its stored URI and prefixes the
                    // description with that URI.
                    retObj.setRulename(uriList.getUri());
                    retObj.setLogdesc("URI Filter: " + uriList.getUri() +". Reason: "+retObj.getLogdesc());                    
                }
                else
                {
                    // A filter ID with no matching Trafficuri row still keeps log type 1 and its
                    // original rule ID.
                    retObj.setRulename("URI not in the list, Reason:"+retObj.getLogdesc());
                    retObj.setLogdesc("URI Filter: " + uriList.getUri() +". Reason: "+retObj.getLogdesc());
                }                          
            }
            catch (Exception exe)
            {
                exe.printStackTrace();            
            }

            
            RuntimeVars.logVector.add(retObj);
        }
        catch (Exception ex1)
        {
            GlobalOptions.GlobalLog.severe("Could not add traffic anomaly URI attack log to database, error: " + ex1.getMessage());
        }
    }

    
    
    /**
     * Sets victim and attacker addresses from the connection direction, packet direction and the
     * rule's attacker ID. Both are cleared first, so every path that sets nothing leaves them
     * empty.
     */
    private static Logs calVictim(Logs retObj, int Conn_Dir, int Pkt_Dir, int attackerId)
    {
        retObj.setVictimip("");
        retObj.setAttackerIP("");
        // With no direction information at all, neither party can be identified.
        if (Conn_Dir == 0 && Pkt_Dir == 0)
        {
            return retObj;
        }
        else if (retObj.getFamily() == 8 && Conn_Dir == 2 && Pkt_Dir == 2)
        {
            // Family 8 with connection direction 2 and packet direction 2 is left without victim
            // or attacker.
            return retObj;
        }
        else
        {
            // With attackerId 0 the pair decides: (1,2) and (2,4) make the source the attacker;
            // (1,4) and (2,2) make the destination the attacker; any other pair leaves both empty.
            if (attackerId == 0) {// attacker decided by connection and packet direction
                if (Conn_Dir == 1 && Pkt_Dir == 2) {

                    retObj.setVictimip(retObj.getDestip());
                    retObj.setAttackerIP(retObj.getSourceip());
                } else if (Conn_Dir == 1 && Pkt_Dir == 4) {
                    retObj.setVictimip(retObj.getSourceip());
                    retObj.setAttackerIP(retObj.getDestip());
                } else if (Conn_Dir == 2 && Pkt_Dir == 2) {
                    retObj.setVictimip(retObj.getSourceip());
                    retObj.setAttackerIP(retObj.getDestip());
                } else if (Conn_Dir == 2 && Pkt_Dir == 4) {
                    retObj.setVictimip(retObj.getDestip());
                    retObj.setAttackerIP(retObj.getSourceip());
                }
            }else if(attackerId==1){// source is the attacker
                // Attacker ID 1 always makes the source the attacker, whatever the directions.
                retObj.setVictimip(retObj.getDestip());
                retObj.setAttackerIP(retObj.getSourceip());
            }else{
                // Any non-zero attacker ID other than 1, including negatives, makes the
                // destination the attacker.
                retObj.setVictimip(retObj.getSourceip());
                retObj.setAttackerIP(retObj.getDestip());
            }
            return retObj;
        }

    }

    /**
     * Resolves a sensor name to an ID on the attack log. With no sensors loaded the row is
     * returned unchanged. Otherwise a miss triggers one reload and a second lookup, and a name
     * still unknown is counted and shown in the shared dialog. The caller drops the row when its
     * ID stays 0.
     */
    private static Logs setSensorIDForAttackLog(String sensorName, Logs retObj)
    {

        // An empty sensor array skips resolution, so the row keeps its default sensor ID.
        if (RuntimeVars.Sensors.length == 0)
        {
            return retObj;
        }

        // -1 means not found; the sensor IDs are reloaded once, in case the sensor was added after
        // the last load.
        int id = RuntimeVars.getSensorFromName(sensorName);
        if (id == -1)
        {
            RuntimeVars.loadSensorIDs();
        }
        // The lookup is repeated after the possible reload; a -1 here means the name is really
        // unknown.
        id = RuntimeVars.getSensorFromName(sensorName);
        if (id == -1)
        {
            // The per-name count starts at 1 and grows with each further message from that name.
            if (unknownSensorList.get(sensorName) != null)
            {
                Integer noLog = (Integer) unknownSensorList.get(sensorName);
                int intNoLog = noLog.intValue() + 1;
                unknownSensorList.put(sensorName, new Integer(intNoLog));
            }
            else
            {
                unknownSensorList.put(sensorName, new Integer(1));
            }

            // The list is rebuilt from every counted name on each miss, so the dialog always shows
            // all unknown names, not just the latest.
            String listOfUnknown = RuntimeVars.startUlTag + "";

            Enumeration enumKeys = unknownSensorList.keys();
            String key = "";
            while (enumKeys.hasMoreElements())
            {
                key = (String) enumKeys.nextElement();
                // Each item is the escaped name, " - ", its count and the localized log_messages
                // text. Escaping stops a name containing markup from changing the dialog's HTML.
                listOfUnknown += RuntimeVars.startLiTag + escapeHtml(key) + " - " + unknownSensorList.get(key) + " " + RuntimeVars.getNativeLangString("log_messages") + RuntimeVars.endLiTag;
            }

            String mesg = "";
            // The message is built from the Received_log_messages key in either sensor mode.
            if (!RuntimeVars.SingleSensorMode)
            {
                mesg = RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("Received_log_messages") + " :" +
                        listOfUnknown + RuntimeVars.endUlTag + RuntimeVars.breakTag + " " +
                        RuntimeVars.getNativeLangString("Received_log_messages_Text")
                        + RuntimeVars.endHtmlTag;
            }
            else
            {
                mesg = RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("Received_log_messages") + " :" +
                        listOfUnknown + RuntimeVars.endUlTag + RuntimeVars.breakTag + " " +
                        RuntimeVars.getNativeLangString("Received_log_messages_Text")
                        + RuntimeVars.endHtmlTag;
            }

            // The text is replaced even when the dialog is already open, so an open dialog shows
            // the latest counts.
            confirmation.setDetails(mesg);
            // The dialog is shown non-modal, so message parsing continues while it is open.
            if (!confirmation.isVisible())
            {
                confirmation.setModal(false);
                confirmation.setSize(new Dimension(500, 250));
                GlobalOptions.ChangeDialogLocation(confirmation);
                confirmation.setVisible(true);
            }

            if (confirmation.getButtonAction() != null)//if its null the dialog is still open
            {
                // Once the user has pressed a button, all counts are cleared so the next unknown
                // message starts a new list.
                Enumeration enumdel = unknownSensorList.keys();
                String keydel = "";
                while (enumdel.hasMoreElements())
                {
                    keydel = (String) enumdel.nextElement();
                    unknownSensorList.remove(keydel);
                }
                confirmation.dispose();
                // A fresh dialog replaces the disposed one, so the next miss has an unshown dialog
                // to fill.
                confirmation = new DialogMsgBox(RuntimeVars.frameLogMain, RuntimeVars.getNativeLangString("Configuration_Error"), "", 1025);
            }
            return retObj;
        }
        retObj.setSensorid(id);
        return retObj;
    }

    /**
     * Same resolution and dialog handling as setSensorIDForAttackLog but for system logs; the
     * heading uses the Received_log_messages_IIPS key.
     */
    private static SystemLogs setSensorIDForSystemLog(String sensorName, SystemLogs retObj)
    {

        if (RuntimeVars.Sensors.length == 0)
        {
            return retObj;
        }

        int id = RuntimeVars.getSensorFromName(sensorName);
        if (id == -1)
        {
            RuntimeVars.loadSensorIDs();
        }
        id = RuntimeVars.getSensorFromName(sensorName);
        if (id == -1)
        {
            if (unknownSensorList.get(sensorName) != null)
            {
                Integer noLog = (Integer) unknownSensorList.get(sensorName);
                int intNoLog = noLog.intValue() + 1;
                unknownSensorList.put(sensorName, new Integer(intNoLog));
            }
            else
            {
                unknownSensorList.put(sensorName, new Integer(1));
            }

            String listOfUnknown = RuntimeVars.startUlTag + "";

            Enumeration enumKeys = unknownSensorList.keys();
            String key = "";
            while (enumKeys.hasMoreElements())
            {
                key = (String) enumKeys.nextElement();
                listOfUnknown += RuntimeVars.startLiTag + escapeHtml(key) + " - " + unknownSensorList.get(key) + " " + RuntimeVars.getNativeLangString("log_messages") + RuntimeVars.endLiTag;
            }

            // Built once, without the single-sensor branch the attack-log version has.
            String mesg = RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("Received_log_messages_IIPS") + " :" +
                    listOfUnknown + RuntimeVars.endUlTag + RuntimeVars.breakTag + " " +
                    RuntimeVars.getNativeLangString("Received_log_messages_Text")
                    + RuntimeVars.endHtmlTag;

            confirmation.setDetails(mesg);
            if (!confirmation.isVisible())
            {
                confirmation.setModal(false);
                confirmation.setSize(new Dimension(500, 250));
                GlobalOptions.ChangeDialogLocation(confirmation);
                confirmation.setVisible(true);
            }

            if (confirmation.getButtonAction() != null)//if its null the dialog is still open
            {
                Enumeration enumdel = unknownSensorList.keys();
                String keydel = "";
                while (enumdel.hasMoreElements())
                {
                    keydel = (String) enumdel.nextElement();
                    unknownSensorList.remove(keydel);
                }
                confirmation.dispose();
                confirmation = new DialogMsgBox(RuntimeVars.frameLogMain, RuntimeVars.getNativeLangString("Configuration_Error"), "", 1025);
            }
            return retObj;
        }
        retObj.setSensorid(id);
        return retObj;
    }

    /**
     * Session variant of the same resolution for active session rows; the parsers call it during
     * the attribute loop, so it affects the session lookup that follows.
     */
    private static Activesessionlogs setSensorIDForSessionLog(String sensorName, Activesessionlogs retObj)
    {

        if (RuntimeVars.Sensors.length == 0)
        {
            return retObj;
        }

        int id = RuntimeVars.getSensorFromName(sensorName);
        if (id == -1)
        {
            RuntimeVars.loadSensorIDs();
        }
        id = RuntimeVars.getSensorFromName(sensorName);
        if (id == -1)
        {
            if (unknownSensorList.get(sensorName) != null)
            {
                Integer noLog = (Integer) unknownSensorList.get(sensorName);
                int intNoLog = noLog.intValue() + 1;
                unknownSensorList.put(sensorName, new Integer(intNoLog));
            }
            else
            {
                unknownSensorList.put(sensorName, new Integer(1));
            }

            String listOfUnknown = RuntimeVars.startUlTag + "";

            Enumeration enumKeys = unknownSensorList.keys();
            String key = "";
            while (enumKeys.hasMoreElements())
            {
                key = (String) enumKeys.nextElement();
                listOfUnknown += RuntimeVars.startLiTag + escapeHtml(key) + " - " + unknownSensorList.get(key) + " " + RuntimeVars.getNativeLangString("log_messages") + RuntimeVars.endLiTag;
            }

            String mesg = RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("Received_log_messages_IIPS") + " :" +
                    listOfUnknown + RuntimeVars.endUlTag + RuntimeVars.breakTag + " " +
                    RuntimeVars.getNativeLangString("Received_log_messages_Text")
                    + RuntimeVars.endHtmlTag;

            confirmation.setDetails(mesg);
            if (!confirmation.isVisible())
            {
                confirmation.setModal(false);
                confirmation.setSize(new Dimension(500, 250));
                GlobalOptions.ChangeDialogLocation(confirmation);
                confirmation.setVisible(true);
            }

            if (confirmation.getButtonAction() != null)//if its null the dialog is still open
            {
                Enumeration enumdel = unknownSensorList.keys();
                String keydel = "";
                while (enumdel.hasMoreElements())
                {
                    keydel = (String) enumdel.nextElement();
                    unknownSensorList.remove(keydel);
                }
                confirmation.dispose();
                confirmation = new DialogMsgBox(RuntimeVars.frameLogMain, RuntimeVars.getNativeLangString("Configuration_Error"), "", 1025);
            }
            return retObj;
        }
        retObj.setSensorid(id);
        return retObj;
    }

    /**
     * Overload for Trafficsessionlogs rows, with the same reload, counting and dialog steps as the
     * other variants.
     */
    private static Trafficsessionlogs setSensorIDForSessionLog(String sensorName, Trafficsessionlogs retObj)
    {

        if (RuntimeVars.Sensors.length == 0)
        {
            return retObj;
        }

        int id = RuntimeVars.getSensorFromName(sensorName);
        if (id == -1)
        {
            RuntimeVars.loadSensorIDs();
        }
        id = RuntimeVars.getSensorFromName(sensorName);
        if (id == -1)
        {
            if (unknownSensorList.get(sensorName) != null)
            {
                Integer noLog = (Integer) unknownSensorList.get(sensorName);
                int intNoLog = noLog.intValue() + 1;
                unknownSensorList.put(sensorName, new Integer(intNoLog));
            }
            else
            {
                unknownSensorList.put(sensorName, new Integer(1));
            }

            String listOfUnknown = RuntimeVars.startUlTag + "";

            Enumeration enumer = unknownSensorList.keys();
            String key = "";
            while (enumer.hasMoreElements())
            {
                key = (String) enumer.nextElement();
                listOfUnknown += RuntimeVars.startLiTag + escapeHtml(key) + " - " + unknownSensorList.get(key) + " " + RuntimeVars.getNativeLangString("log_messages") + RuntimeVars.endLiTag;
            }

            String mesg = RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("Received_log_messages_IIPS") + " :" +
                    listOfUnknown + RuntimeVars.endUlTag + RuntimeVars.breakTag + " " +
                    RuntimeVars.getNativeLangString("Received_log_messages_Text")
                    + RuntimeVars.endHtmlTag;

            confirmation.setDetails(mesg);
            if (!confirmation.isVisible())
            {
                confirmation.setModal(false);
                confirmation.setSize(new Dimension(500, 250));
                GlobalOptions.ChangeDialogLocation(confirmation);
                confirmation.setVisible(true);
            }

            if (confirmation.getButtonAction() != null)//if its null the dialog is still open
            {
                Enumeration enumdel = unknownSensorList.keys();
                String keydel = "";
                while (enumdel.hasMoreElements())
                {
                    keydel = (String) enumdel.nextElement();
                    unknownSensorList.remove(keydel);
                }
                confirmation.dispose();
                confirmation = new DialogMsgBox(RuntimeVars.frameLogMain, RuntimeVars.getNativeLangString("Configuration_Error"), "", 1025);
            }
            return retObj;
        }
        retObj.setSensorid(id);
        return retObj;
    }
}
