/*
 * Defines the numeric message, attribute and error codes of the exchange with the sensor, and uses
 * them in static methods that build outgoing commands and parse replies over shared static state.
 * Senders wrap CommandAttribute values in a Command and queue it on one of the RuntimeVars config
 * sockets; they pick the licence socket or the IP-configuration socket when licenceMode or
 * ipConfigurationMode is set. Replies reach processReply or processReplyFromSensor, which match
 * the message type and hand off to a process method. That method checks the leading status
 * attribute and then updates GlobalOptions properties, RuntimeVars fields, the database or the
 * GUI. Several senders pause the config queue, queue one request, resume the queue from a helper
 * thread and poll a static received flag for up to 60 or 90 seconds, until the matching process
 * method sets it. sync() chains many senders into a full configuration upload between a start-sync
 * and an end-sync request, followed by a save.
 */
package com.belvibex.iips.util;

import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Applicationpattern;
import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.iips.db.DatabaseQueryBuilder;
import com.belvibex.iips.db.DefaultTimeouts;
import com.belvibex.iips.db.Forward;
import com.belvibex.iips.db.NetStats;
import com.belvibex.iips.db.PacketCapture;
import com.belvibex.iips.db.Portmap;
import com.belvibex.iips.db.Portscan;
import com.belvibex.iips.db.Sensors;
import com.belvibex.iips.db.Tcpbuffering;
import com.belvibex.iips.db.Timeout;
import com.belvibex.iips.db.Trafficfilters;
import com.belvibex.iips.db.Trafficlearningproperties;
import com.belvibex.iips.db.Trafficprofile;
import com.belvibex.iips.db.Trafficservices;
import com.belvibex.iips.db.Trafficuri;
import com.belvibex.iips.gui.PanelSensor;
import com.belvibex.iips.net.ConfigSocket;
import com.belvibex.net.ConnectionException;
import com.belvibex.net.IntotoSocket;
import com.belvibex.security.SecurityUtils;
import com.belvibex.utility.Command;
import com.belvibex.utility.CommandAttribute;
import com.belvibex.utility.GlobalOptions;
import com.belvibex.utility.InterfaceObject;
import com.belvibex.utility.RouteObject;
import com.belvibex.utility.SensorVersionObject;
import com.belvibex.utility.Utility;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.TimeZone;
import java.util.Timer;
import java.util.Vector;
import javax.swing.ImageIcon;
import javax.swing.JEditorPane;
import javax.swing.JFrame;

/**
 * Message, command, attribute and error-code constants used for the IIPS exchange.
 */
public class CmdManager 
{
	/*
	 * Commands Lists
	 */

	public static int MSG_EXHG_PROTO_VER                            = 1;
	public static int	IIPS_MSG_EXHG_PROTO_VER                           = 1;
	
	/**
	 * Bases of the three request-ID ranges: dashboard requests count up from 0, sensor requests
	 * from 8193 (0x2001) and IIPS_CC_ requests from 12289 (0x3001). Every request ID below is one
	 * of these bases plus a small offset, and each reply ID is derived from its request ID, so an
	 * offset decides both what is sent and what is matched.
	 */
	public static int	DSHBRD_CMD_START				                			= 0;
	public static int	IIPS_CMD_START				                			= 8193;
	public static int	IIPS_CMD_END					                  				= 8210;
	public static int	IIPS_CC_CMD_START				                			= 12289;

	/**
	 * Attribute type bases follow the same scheme: dashboard attributes start at 0, sensor
	 * attributes at 2000 and IIPS_CC_ attributes at 3000. For example IIPS_ATTRIB_TYPE_BOX_NUM is
	 * 2000 + 6 = 2006 and IIPS_CC_ATTRIB_TYPE_SENSOR_ID is 3000 + 1 = 3001.
	 */
	public static int	DSHBRD_ATTRIB_BASE			                				= 0;
	public static int	IIPS_ATTRIB_BASE				                  			= 2000;
	public static int	IIPS_CC_ATTRIB_BASE					                  			= 3000;



	/**
	 * Keep-alive and get-key are requests 1 and 2. The get-key reply is matched as 2 with bit
	 * 0x8000 set, which is 32770; processRequestsForCC answers a keep-alive by logging it and
	 * nothing else.
	 */
	public static int DSHBRD_KEEP_ALIVE_REQ_MSG                 			= DSHBRD_CMD_START + 1;
	public static int DSHBRD_GET_KEY_REQ_MSG                    			= DSHBRD_CMD_START + 2;

	public static int IIPS_GET_LOG_DROPPED_REQ                  			= IIPS_CMD_START + 14;
	public static int IIPS_RESET_LOG_DROP_CNT_REQ               			= IIPS_CMD_START + 15;

	/**
	 * Example of the offset scheme: GET_BOX_CONFIG_REQ_MSG is 8193 + 2 = 8195, or 0x2003. Its
	 * reply, GET_BOX_CONFIG_RES_MSG, is 0x2003 | 0x8000 = 0xA003 = 40963, and the dispatchers
	 * route that reply to the box-info parsers.
	 */
	public static int GET_BOX_CONFIG_REQ_MSG                    		= IIPS_CMD_START + 2;
	public static int SET_LICENSE_REQ_MSG                       		= IIPS_CMD_START + 3;
	public static int FLUSH_RULE_REQ_MSG                        		= IIPS_CMD_START + 4;
	public static int UPDATE_RULE_REQ_MSG                       		= IIPS_CMD_START + 5;
	public static int SET_IP_ADDR_REQ_MSG                       		= IIPS_CMD_START + 6;
	public static int SET_LOG_CONFIG_REQ_MSG                    		= IIPS_CMD_START + 7;
	public static int SET_ACTION_CONFIG_REQ_MSG                 		= IIPS_CMD_START + 8;
	public static int SET_IIPS_SMTP_HTTP_CNFG_REQ               		= IIPS_CMD_START + 9;
	public static int IIPS_GET_CATG_STAT_REQ                    		= IIPS_CMD_START + 10;
	public static int IIPS_GET_GLBL_STAT_REQ                    		= IIPS_CMD_START + 11;
	public static int IIPS_CLEAR_GLBL_STAT_REQ                  		= IIPS_CMD_START + 12;
	public static int IIPS_CLEAR_CATG_STAT_REQ                  		= IIPS_CMD_START + 13;
	public static int IIPS_SET_CONFIG_VER_REQ                   		= IIPS_CMD_START + 14;
	public static int IIPS_ENABLE_REQ_MSG                       		= IIPS_CMD_START + 16;
	public static int IIPS_SAVE_REQ_MSG                         		= IIPS_CMD_START + 17;
	public static int IIPS_HTTP_URI_TRFALY_START_LRN_REQ        		= IIPS_CMD_START + 19;
	public static int IIPS_HTTP_URI_TRFALY_STOP_LRN_REQ         		= IIPS_CMD_START + 20;
	public static int IIPS_HTTP_URI_TRFALY_DEFA_CNF_REQ         		= IIPS_CMD_START + 21;
	public static int IIPS_SET_INTERFACE_INFO_REQ                		= IIPS_CMD_START + 23;
	public static int IIPS_GET_INTERFACE_INFO_REQ                  		= IIPS_CMD_START + 24;
	 
	/**
	 * Route requests go only on the IP-configuration socket, through sendSetRouteConfiguration,
	 * sendDeleteRouteConfiguration and sendGetRouteConfiguration, so setIPConfigurationMode(true)
	 * has to open that socket first.
	 */
	public static int IIPS_ADD_ROUTE_REQ                             	= IIPS_CMD_START + 25;
	public static int IIPS_DEL_ROUTE_REQ                             	= IIPS_CMD_START + 26;
	public static int IIPS_GET_ROUTE_LIST_REQ                        	= IIPS_CMD_START + 27;
	/**
	 * Every image upgrade phase uses this one message ID. The phase is told apart by the attribute
	 * type it carries: IMAGE_UPGRADE_BEGIN, MIDDLE, END, CANCEL or REBOOT.
	 */
	public static int IIPS_IMAGE_UPGRADE_REQ 	= IIPS_CMD_START + 28;
	public static int IIPS_LOG_ENABLE_DISABLE_REQ						    = IIPS_CMD_START + 29;
	public static int IIPS_APP_RECGN_ENABLE_DISABLE_REQ						 = IIPS_CMD_START + 30;
	public static int IIPS_TRF_ANMLY_ENABLE_DISABLE_REQ					 = IIPS_CMD_START + 31;
	/**
	 * sync() brackets its upload with IIPS_SYNC_START_REQ and IIPS_SYNC_END_REQ. Both carry the
	 * rule version read from the database by getLoadedSensorRuleVersion.
	 */
	public static int IIPS_SYNC_START_REQ													 = IIPS_CMD_START + 32;
	public static int IIPS_SYNC_END_REQ													 = IIPS_CMD_START + 33;
	public static int IIPS_SYNC_CANCEL_REQ												 = IIPS_CMD_START + 34;
	public static int IIPS_SET_SNET_MACRO_VALUE_REQ							 = IIPS_CMD_START + 35;
	public static int IIPS_DELETE_LEARNING_REC		 				 = IIPS_CMD_START + 36;
	public static int IIPS_SET_TIME_ZONE_REQ		 							= IIPS_CMD_START + 37;
	/**
	 * Default and per-service timeouts are sent during sync: the defaults from the DefaultTimeouts
	 * row of the current sensor, and one IIPS_ADD_SERV_TMOUT request per enabled Timeout row.
	 */
	public static int IIPS_SET_DEF_SERV_TMOUT							 = IIPS_CMD_START + 38;
	public static int IIPS_ADD_SERV_TMOUT							  = IIPS_CMD_START + 39;



	/**
	 * sendReboot queues the reboot on the config socket, or on the IP-configuration socket when
	 * RuntimeVars.directlyConnectedFromMgrToSensor is set.
	 */
	public static int IIPS_SENSOR_REBOOT				 = IIPS_CMD_START + 40;
	public static int IIPS_SENSOR_SHUTDOWN	            = IIPS_CMD_START + 41;
        public static int IIPS_ADD_FWD_REC				= IIPS_CMD_START + 42;


	/**
	 * The start and stop capture requests are sent with the config queue paused, and their replies
	 * are awaited. A download is requested chunk by chunk, with the number of chunks received so
	 * far as the index.
	 */
	public static int IIPS_START_PCAP_CAPTURE	= IIPS_CMD_START + 43;
	public static int IIPS_STOP_PCAP_CAPTURE	= IIPS_CMD_START + 44;
	public static int IIPS_GET_DWN_PCAP_FILE	= IIPS_CMD_START + 45;
	public static int IIPS_DELETE_PCAP_FILE	= IIPS_CMD_START + 46;
	/**
	 * Advanced net stats are fetched with one first request, whose reply gives a record count, and
	 * then repeated next requests. Each next reply carries records of seven attributes until a
	 * page reports 0 records.
	 */
	public static int IIPS_GET_ADV_NET_STAT = IIPS_CMD_START + 47;
	public static int IIPS_GET_NEXT_ADV_NET_STAT = IIPS_CMD_START + 48;	
    public static int IIPS_CONF_SESSION_LOG = IIPS_CMD_START + 49;	
    /**
     * Hardware pattern database uploads use this single ID for the BEGIN, MIDDLE and END chunks
     * that sendFileBuffer builds.
     */
    public static int IIPS_HWPATDB_UPGRADE_REQ = IIPS_CMD_START + 50;	
    public static int IIPS_ADD_FALLOUT_RULE_REQ = IIPS_CMD_START + 51;	
    //SHIM functionality
    public static int IIPS_SHIM_ENABLE_DISABLE_REQ	= IIPS_CMD_START + 52;
    

	/*
	 * Sensor controller commands
	 */
	public static int IIPS_CC_LOAD_SENSOR_REQ         = IIPS_CC_CMD_START + 1;
	/**
	 * IIPS_CC_ requests count from 12289, so the load-sensor request is 12290 and the sync request
	 * 12291. processRequestsForCC handles these two itself and does not pass them on to the
	 * sensor.
	 */
	public static int IIPS_CC_SYNC_REQ                 = IIPS_CC_CMD_START + 2;
	public static int IIPS_LL_LOAD_SMTP_CONF_REQ          = IIPS_CC_CMD_START + 3;
	public static int IIPS_LL_LOAD_SYSTEM_LOGS_COUNTER_REQ  =  IIPS_CC_CMD_START + 4;
	public static int IIPS_LL_LOAD_CONF_REQ                 =    IIPS_CC_CMD_START + 5;
	/**
	 * processRequestsForCC handles the do-not-reconnect request itself: it clears the socket's
	 * keepTrying and reconnecting flags and pauses the queue. No handler for the do-reconnect
	 * request appears in this class, so that request falls through to the config queue like any
	 * other.
	 */
	public static int IIPS_CC_DONOT_RECONNECT_TO_SENSOR_REQ       = IIPS_CC_CMD_START + 6;
	public static int IIPS_CC_DO_RECONNECT_TO_SENSOR_REQ       = IIPS_CC_CMD_START + 7;
	/*
	 * Response Message ID List
	 */
	public static int DSHBRD_GET_KEY_RES_MSG                    = (DSHBRD_GET_KEY_REQ_MSG | 0x8000);
	/**
	 * Reply IDs set bit 0x8000 on the request ID, which for request IDs below 0x8000 is the same
	 * as adding 32768. For example IIPS_GET_LOG_DROPPED_REQ is 8207 (0x200F) and its reply is
	 * 0xA00F = 40975.
	 */
	public static int IIPS_GET_LOG_DROPPED_RES                  = (IIPS_GET_LOG_DROPPED_REQ | 0x8000);
	public static int IIPS_RESET_LOG_DROP_CNT_RES               = (IIPS_RESET_LOG_DROP_CNT_REQ | 0x8000);
	public static int GET_BOX_CONFIG_RES_MSG                    = (GET_BOX_CONFIG_REQ_MSG | 0x8000);
	public static int SET_LICENSE_RES_MSG                       = (SET_LICENSE_REQ_MSG | 0x8000);
	public static int FLUSH_RULE_RES_MSG                        = (FLUSH_RULE_REQ_MSG | 0x8000);
	public static int UPDATE_RULE_RES_MSG                       = (UPDATE_RULE_REQ_MSG | 0x8000);
	public static int SET_IP_ADDR_RES_MSG                       = (SET_IP_ADDR_REQ_MSG | 0x8000);
	public static int SET_LOG_CONFIG_RES_MSG                    = (SET_LOG_CONFIG_REQ_MSG | 0x8000);
	public static int SET_ACTION_CONFIG_RES_MSG                 = (SET_ACTION_CONFIG_REQ_MSG | 0x8000);
	public static int SET_IIPS_SMTP_HTTP_CNFG_RES               = (SET_IIPS_SMTP_HTTP_CNFG_REQ| 0x8000);
	public static int IIPS_GET_CATG_STAT_RES                    = (IIPS_GET_CATG_STAT_REQ | 0x8000);
	public static int IIPS_GET_GLBL_STAT_RES                    = (IIPS_GET_GLBL_STAT_REQ | 0x8000);
	public static int IIPS_CLEAR_GLBL_STAT_RES                  = (IIPS_CLEAR_GLBL_STAT_REQ | 0x8000);
	public static int IIPS_CLEAR_CATG_STAT_RES                  = (IIPS_CLEAR_CATG_STAT_REQ | 0x8000);
	public static int IIPS_SET_CONFIG_VER_RES                   = (IIPS_SET_CONFIG_VER_REQ | 0x8000);
	public static int IIPS_ENABLE_RES_MSG                       = (IIPS_ENABLE_REQ_MSG | 0x8000);
	public static int IIPS_SAVE_RES_MSG                         = (IIPS_SAVE_REQ_MSG | 0x8000);

	public static int IIPS_HTTP_URI_TRFALY_START_LRN_RES        = (IIPS_HTTP_URI_TRFALY_START_LRN_REQ | 0x8000);
	public static int IIPS_HTTP_URI_TRFALY_STOP_LRN_RES         = (IIPS_HTTP_URI_TRFALY_STOP_LRN_REQ | 0x8000);
	public static int IIPS_HTTP_URI_TRFALY_DEFA_CNF_RES    = (IIPS_HTTP_URI_TRFALY_DEFA_CNF_REQ| 0x8000);
	public static int IIPS_SET_INTERFACE_INFO_RES                = (IIPS_SET_INTERFACE_INFO_REQ | 0x8000);
	public static int IIPS_GET_INTERFACE_INFO_RES                	= (IIPS_GET_INTERFACE_INFO_REQ |0x8000);

	public static int IIPS_ADD_ROUTE_RES                         = (IIPS_ADD_ROUTE_REQ |0x8000);
	public static int IIPS_DEL_ROUTE_RES                       = (IIPS_DEL_ROUTE_REQ |0x8000);
	public static int IIPS_GET_ROUTE_LIST_RES                       = (IIPS_GET_ROUTE_LIST_REQ |0x8000);
	/**
	 * Every image upgrade phase gets this reply ID. processImageUpgrade handles it by counting
	 * successful buffers or flagging failure, and in both cases it releases the sendImageUpgrade
	 * wait.
	 */
	public static int IIPS_IMAGE_UPGRADE_RES                       = (IIPS_IMAGE_UPGRADE_REQ |0x8000);
	public static int IIPS_LOG_ENABLE_DISABLE_RES = 					(IIPS_LOG_ENABLE_DISABLE_REQ | 0x8000);
	public static int IIPS_APP_RECGN_ENABLE_DISABLE_RES = 			(IIPS_APP_RECGN_ENABLE_DISABLE_REQ | 0x8000 );
	public static int IIPS_TRF_ANMLY_ENABLE_DISABLE_RES =				(IIPS_TRF_ANMLY_ENABLE_DISABLE_REQ | 0x8000 );
	/**
	 * In processReplyFromSensor the end-sync reply also sets cancelSync, and the save reply sets
	 * cancelSync, isSyncFinished and recievedSaveResponse.
	 */
	public static int IIPS_SYNC_START_RES = 															(IIPS_SYNC_START_REQ | 0x8000);
	public static int IIPS_SYNC_END_RES = 															(IIPS_SYNC_END_REQ | 0x8000);
	public static int IIPS_SYNC_CANCEL_RES = 															(IIPS_SYNC_CANCEL_REQ | 0x8000);
	public static int IIPS_SET_SNET_MACRO_VALUE_RES = 						(IIPS_SET_SNET_MACRO_VALUE_REQ | 0x8000);
	public static int IIPS_DELETE_LEARNING_REC_RES = 	(IIPS_DELETE_LEARNING_REC | 0x8000);
	public static int IIPS_SET_TIME_ZONE_RES = 	(IIPS_SET_TIME_ZONE_REQ | 0x8000);
	public static int IIPS_SET_DEF_SERV_TMOUT_RES = 							(IIPS_SET_DEF_SERV_TMOUT | 0x8000);
	public static int IIPS_ADD_SERV_TMOUT_RES = 										(IIPS_ADD_SERV_TMOUT | 0x8000);

	public static int IIPS_SENSOR_REBOOT_RES = 															(IIPS_SENSOR_REBOOT | 0x8000);
	public static int IIPS_SENSOR_SHUTDOWN_RES = 														(IIPS_SENSOR_SHUTDOWN | 0x8000);
        public static int IIPS_ADD_FWD_REC_RES = 														(IIPS_ADD_FWD_REC | 0x8000);

	/**
	 * The dispatchers set the flags polled by waitForStartPCresponse and waitForStopPCresponse
	 * before they check the status of these two replies, so a wait ends even when the sensor
	 * reports an error.
	 */
	public static int IIPS_START_PCAP_CAP_RES = 						(IIPS_START_PCAP_CAPTURE | 0x8000);
	public static int IIPS_STOP_PCAP_CAP_RES = 						(IIPS_STOP_PCAP_CAPTURE | 0x8000);
	public static int IIPS_GET_DWN_PCAP_RES = 					(IIPS_GET_DWN_PCAP_FILE | 0x8000);
	public static int IIPS_DELETE_PCAP_RES = 					(IIPS_DELETE_PCAP_FILE | 0x8000);
	public static int IIPS_GET_ADV_NET_STAT_RES =						(IIPS_GET_ADV_NET_STAT | 0x8000);
	public static int IIPS_GET_NEXT_ADV_NET_STAT_RES = 					(IIPS_GET_NEXT_ADV_NET_STAT | 0x8000);	
    public static int IIPS_CONF_SESSION_LOG_RES = 					(IIPS_CONF_SESSION_LOG | 0x8000);   
    public static int IIPS_HWPATDB_UPGRADE_RES = 					(IIPS_HWPATDB_UPGRADE_REQ | 0x8000);   
    public static int IIPS_ADD_FALLOUT_RULE_RES = 					(IIPS_ADD_FALLOUT_RULE_REQ | 0x8000);   
    
    //SHIM functionality 
    public static int IIPS_SHIM_ENABLE_DISABLE_RES = 					(IIPS_SHIM_ENABLE_DISABLE_REQ | 0x8000);   

	/*
	 * Sensor controller responses
	 */
	public static int IIPS_CC_LOAD_SENSOR_RES          = IIPS_CC_LOAD_SENSOR_REQ |0x7000;
	/**
	 * IIPS_CC_ replies use the mask 0x7000 instead of 0x8000. 12290 is 0x3002, and 0x3002 | 0x7000
	 * = 0x7002 = 28674, so the load-sensor reply is 28674 and the sync reply 28675. The bits of
	 * 0x3000 are already inside 0x7000, so these replies keep only the low offset.
	 */
	public static int IIPS_CC_SYNC_RES                 = IIPS_CC_SYNC_REQ | 0x7000;

	
	/*
	 * Log Message Id List
	 */
	public static int IIPS_SEND_LOG_MSG                        = 2017;
	public static int IIPS_LOG_MSG_TYPE_SYS_LOG                = (IIPS_ATTRIB_BASE+ 32);
	public static int IIPS_SEND_KEEP_ALIVE_MSG                 = 1;

 



	/**
	 * Each reply parsed in this class starts with an attribute of type IIPS_ATTRIB_TYPE_ERR_STATUS
	 * whose value 0 means success. On failure an IIPS_ATTRIB_TYPE_ERR_STRING may follow as the
	 * second attribute. checkForError and printErrorString depend on this order.
	 */
	public static int IIPS_ATTRIB_TYPE_ERR_STATUS                		= 1;
	public static int IIPS_ATTRIB_TYPE_ERR_STRING                 = 2;

	/**
	 * These attributes appear in the get-key reply. processGetKey decrypts the ENC_KEY and
	 * AUTH_KEY values and logs every other type as unrecognised.
	 */
	public static int DSHBRD_ATTRIB_TYPE_ENC_TYPE                = DSHBRD_ATTRIB_BASE + 1;
	public static int DSHBRD_ATTRIB_TYPE_ENC_KEY                 = DSHBRD_ATTRIB_BASE + 2;
	public static int DSHBRD_ATTRIB_TYPE_AUTH_TYPE               = DSHBRD_ATTRIB_BASE + 3;
	public static int DSHBRD_ATTRIB_TYPE_AUTH_KEY                = DSHBRD_ATTRIB_BASE + 4;
	public static int DSHBRD_ATTRIB_FOR_PAD                      = DSHBRD_ATTRIB_BASE + 5;
	public static int IIPS_ATTRIB_NUM_OF_LOGS_DROPPED                 = IIPS_ATTRIB_BASE + 41;
	
	/*
	 * List of Attributes IDs
	 */
    public static int IIPS_ATTRIB_TYPE_BOX_NUM                   		= IIPS_ATTRIB_BASE + 6;
    /**
     * Get-box-info reply attributes (offsets 6 to 10 and 46) are read by processGetBoxInfo in
     * normal mode and by processGetBoxInfoForMacAddr in licence or IP-configuration mode.
     */
    public static int IIPS_ATTRIB_TYPE_IIPS_IMG_VER_NUM          = IIPS_ATTRIB_BASE + 7;
    public static int IIPS_ATTRIB_TYPE_RULE_VER_NUM              		= IIPS_ATTRIB_BASE + 8;
    public static int IIPS_ATTRIB_TYPE_LICENSE_INFO              			= IIPS_ATTRIB_BASE + 9;
    public static int IIPS_ATTRIB_TYPE_LICENSED_IP_ADDR          = IIPS_ATTRIB_BASE + 10;
    public static int IIPS_ATTRIB_TYPE_CONFIG_VER         	          	= IIPS_ATTRIB_BASE + 46;
    public static int IIPS_ATTRIB_TYPE_LICENSE                    		= IIPS_ATTRIB_BASE +  11;
    public static int IIPS_ATTRIB_TYPE_PUBLIC_KEY_OF_LICENSE_SRVR 	= IIPS_ATTRIB_BASE +  12;
    public static int IIPS_ATTRIB_TYPE_RULE_VERSION              		= IIPS_ATTRIB_BASE +  13;
    public static int IIPS_ATTRIB_TYPE_RULES                     		= IIPS_ATTRIB_BASE +  14;
    /**
     * Log listener settings are sent by sendSetLogConfig. The port and both queue thresholds go as
     * 2-byte network-order shorts, and the listener address as text.
     */
    public static int IIPS_ATTRIB_TYPE_LOG_PORT_NUM              		= IIPS_ATTRIB_BASE +  15;
    public static int IIPS_ATTRIB_TYPE_LOG_QUEUE_LENGTH_THRSD    = IIPS_ATTRIB_BASE +  16;
    public static int IIPS_ATTRIB_TYPE_LOG_QUEUE_TIME_THRSD      	= IIPS_ATTRIB_BASE +  17;
    public static int IIPS_ATTRIB_TYPE_LOG_APP_IP_ADDR           		= IIPS_ATTRIB_BASE +  18;
    /**
     * Per-severity action codes are sent by sendActionCofig, each as a 2-byte network-order short.
     * Their values are the IIPS_ACTION_ codes defined further down.
     */
    public static int IIPS_ATTRIB_TYPE_ACTION_FOR_CRITICAL       	= IIPS_ATTRIB_BASE +  19;
    public static int IIPS_ATTRIB_TYPE_ACTION_FOR_SEVERE   		= IIPS_ATTRIB_BASE +  20;
    public static int IIPS_ATTRIB_TYPE_ACTION_FOR_WARNING        	= IIPS_ATTRIB_BASE +  21;
    public static int IIPS_ATTRIB_TYPE_ACTION_FOR_INFO           		= IIPS_ATTRIB_BASE +  22;
    /**
     * Protocol size limits are sent together by sendSMTPHTTPCnfg, each as a 4-byte network-order
     * int.
     */
    public static int IIPS_ATTRIB_TYPE_SMTP_HEADER_SIZE          			= IIPS_ATTRIB_BASE +  23;
    public static int IIPS_ATTRIB_TYPE_MIME_HEADER_SIZE          		= IIPS_ATTRIB_BASE +  24;
    public static int IIPS_ATTRIB_TYPE_MIME_BUNDRY_SIZE             = IIPS_ATTRIB_BASE +  25;
    public static int IIPS_ATTRIB_TYPE_HTTP_HDR_LINES               	= IIPS_ATTRIB_BASE +  26;
    public static int IIPS_ATTRIB_TYPE_HTTP_HDR_SIZE                		= IIPS_ATTRIB_BASE +  27;
    public static int IIPS_ATTRIB_TYPE_HTTP_HDR_LINE_SIZE        		 = IIPS_ATTRIB_BASE +  28;
    public static int IIPS_ATTRIB_TYPE_HTTP_URI_LINE_SIZE        		= IIPS_ATTRIB_BASE +  29;
    /**
     * Category statistics attributes of the category stats reply. processGetCatStats turns each
     * counter into one HTML table row, labelled with a localized string.
     */
    public static int IIPS_ATTRIB_CATG_NAME                      				= IIPS_ATTRIB_BASE +  30;
    public static int IIPS_ATTRIB_TYPE_GET_CATG_NO_OF_RULES              = IIPS_ATTRIB_BASE +  31;
    
   
    public static int IIPS_ATTRIB_TYPE_GET_CATG_NO_OF_LOGS    			= IIPS_ATTRIB_BASE +  32;
    public static int IIPS_ATTRIB_TYPE_GET_CATG_NO_OF_INFOS              	= IIPS_ATTRIB_BASE +  33;
    public static int IIPS_ATTRIB_TYPE_GET_CATG_NO_OF_WARNINGS           = IIPS_ATTRIB_BASE +  34;
    public static int IIPS_ATTRIB_TYPE_GET_CATG_NO_OF_SEVERE             = IIPS_ATTRIB_BASE +  35;
    public static int IIPS_ATTRIB_TYPE_GET_CATG_NO_OF_CRITICAL           	= IIPS_ATTRIB_BASE +  36;
    /**
     * Global counters, read with toLong by processGetGlobalStats and shown as four rows of the
     * statistics table.
     */
    public static int IIPS_ATTRIB_TYPE_GET_GLBL_NO_OF_PKTS_RECIEVED      	= IIPS_ATTRIB_BASE +  37;
    public static int IIPS_ATTRIB_TYPE_GET_GLBL_NO_OF_PKTS_PROCESSED     	= IIPS_ATTRIB_BASE +  38;
    public static int IIPS_ATTRIB_TYPE_GET_GLBL_NO_OF_PKTS_DROPPED       		= IIPS_ATTRIB_BASE +  39;
    public static int IIPS_ATTRIB_TYPE_GET_GLBL_NO_OF_DISCNTS            		= IIPS_ATTRIB_BASE +  40;
    public static int IIPS_ATTRIB_TYPE_GET_NO_OF_DROPPED_LOGS            	= IIPS_ATTRIB_BASE +  45;
    /*
     * Log record attributes
     */
    public static int IIPS_ATTRIB_TYPE_FAMILY         		=	IIPS_ATTRIB_BASE +50;
    /**
     * Several log record attributes, such as addresses, ports and protocol, are reused as request
     * attributes for net stats, packet capture and session logging. In net stats replies the same
     * types mark the fields of a record.
     */
    public static int IIPS_ATTRIB_TYPE_RULEID         			 =	IIPS_ATTRIB_BASE +51;
    public static int IIPS_ATTRIB_TYPE_PRIORITY       			=	IIPS_ATTRIB_BASE +52;
    public static int IIPS_ATTRIB_TYPE_ACTION_TYPE    	=	IIPS_ATTRIB_BASE +53;
    public static int IIPS_ATTRIB_TYPE_SRC_ADDR       	=	IIPS_ATTRIB_BASE +54;
    public static int IIPS_ATTRIB_TYPE_DST_ADDR       	=	IIPS_ATTRIB_BASE +55;
    public static int IIPS_ATTRIB_TYPE_IP_ID          			=	IIPS_ATTRIB_BASE +56;
    public static int IIPS_ATTRIB_TYPE_IP_LENGTH      		=	IIPS_ATTRIB_BASE + 57;
    public static int IIPS_ATTRIB_TYPE_TTL            			=	IIPS_ATTRIB_BASE +58;
    public static int IIPS_ATTRIB_TYPE_IP_OPTION      		=	IIPS_ATTRIB_BASE +59;
    public static int IIPS_ATTRIB_TYPE_IP_PROTO       			=	IIPS_ATTRIB_BASE+60;
    public static int IIPS_ATTRIB_TYPE_SRC_PORT       		=	IIPS_ATTRIB_BASE+61;
    public static int IIPS_ATTRIB_TYPE_DST_PORT       		=	IIPS_ATTRIB_BASE+62;
    public static int IIPS_ATTRIB_TYPE_TCP_OPTION     		= IIPS_ATTRIB_BASE +63;
    public static int IIPS_ATTRIB_TYPE_TCP_FLAG       			=	 IIPS_ATTRIB_BASE +64;
    public static int IIPS_ATTRIB_TYPE_RULE_MESG      	=	IIPS_ATTRIB_BASE+65;
    public static int IIPS_ATTRIB_TYPE_APPL_DATA      		= IIPS_ATTRIB_BASE + 66;
    public static int IIPS_ATTRIB_TYPE_APPL_DATA_DUMP 	=	IIPS_ATTRIB_BASE +67;
    public static int IIPS_ATTRIB_TYPE_ATTACK_TIME    	= IIPS_ATTRIB_BASE  +68;
    public static int IIPS_ATTRIB_TYPE_CONN_SNET      			= IIPS_ATTRIB_BASE+69;
    public static int IIPS_ATTRIB_TYPE_PKT_SNET        		= IIPS_ATTRIB_BASE+70;
    public static int IIPS_ATTRIB_TYPE_SENSOR_NAME       			=	IIPS_ATTRIB_BASE+71;


	/*
	 * Actions List
	 */
	public static int IIPS_ACTION_IGNORE              = 1;
	/**
	 * Action codes. intToAttackType maps 1, 2 and 3 to text and treats every other value as a
	 * dropped connection. sendActionCofig uses IIPS_ACTION_REPORT (2) as the default for each
	 * severity.
	 */
	public static int IIPS_ACTION_REPORT              = 2;
	public static int IIPS_ACTION_DROP_PACKET         = 3;
	public static int IIPS_ACTION_DISCONNECT_SESSION  = 4;
	/*
	 * IGW Configd Interface error codes
	 */
	public static int IGW_CFGD_IF_ERROR_CODE_BASE                 = 0x1000;
	/**
	 * These codes can arrive in the status attribute: 0x1000 + 10 = 4106 and 0x1000 + 11 = 4107.
	 * processGetKey treats IGW_CFG_SEC_NOT_ENABLED as a security mismatch, and the box-info,
	 * interface and route parsers do the same for IGW_CFG_SEC_NOT_SET; all other non-zero codes
	 * are handled as ordinary errors.
	 */
	public static int IGW_CFG_SEC_NOT_ENABLED                            = (IGW_CFGD_IF_ERROR_CODE_BASE + 10);
	public static int IGW_CFG_SEC_NOT_SET                                = (IGW_CFGD_IF_ERROR_CODE_BASE + 11);

	
	public static int IIPS_ATTRIB_TYPE_URI_LEARNING_START = IIPS_ATTRIB_BASE + 82;
	public static int IIPS_ATTRIB_TYPE_URI_LEARNING_STOP = IIPS_ATTRIB_BASE + 83;
	/**
	 * Of the URI learning attributes, only IIPS_ATTRIB_TYPE_URI_LRN_DEF_CNF is sent in this class,
	 * with a null value, by sendDefaultConfLearning.
	 */
	public static int IIPS_ATTRIB_TYPE_URI_LRN_DEF_CNF = IIPS_ATTRIB_BASE + 84;
	
	public static int IIPS_INFO = 3;
	public static int IIPS_CRITICAL = 5;
	public static int IIPS_ALLOWED = 6;
	
	/**
	 * Traffic settings request at offset 22, which is 8215 (0x2017); its reply is 0xA017 = 40983.
	 * sendTrafficSettings sends five 4-byte ints with it.
	 */
	public static int IIPS_TRF_ENABLE_DISABLE_REQ=IIPS_CMD_START + 22;
	public static int IIPS_TRF_ENABLE_DISABLE_RES_MSG=IIPS_TRF_ENABLE_DISABLE_REQ | 0x8000;
	
	/**
	 * Traffic settings attributes, each a 4-byte network-order int parsed from trimmed
	 * GlobalOptions values by sendTrafficSettings. IIPS_ATTRIB_TYPE_SESSION_LOG_CONF is also the
	 * first attribute of the session logging request.
	 */
	public static int IIPS_ATTRIB_TYPE_SERVICE_FILTER_CHECK_CONF  = IIPS_ATTRIB_BASE + 88;
	public static int IIPS_ATTRIB_TYPE_URL_FILTER_CHECK_CONF = IIPS_ATTRIB_BASE + 89;
	public static int IIPS_ATTRIB_TYPE_ALLOWED_SERVICE_ACTION_CONF = IIPS_ATTRIB_BASE + 90;
	public static int IIPS_ATTRIB_TYPE_ALLOWED_URL_ACTION_CONF = IIPS_ATTRIB_BASE + 91;
	
	public static int IIPS_ATTRIB_TYPE_SESSION_LOG_CONF  = IIPS_ATTRIB_BASE + 92;
	
	/**
	 * Interface and route attributes. An interface record in the interface-info reply is the five
	 * attributes name, address, mask, broadcast and status. A route record in the route-list reply
	 * is the six attributes interface, destination, gateway, mask, hop count and status.
	 */
	public static int IIPS_ATTRIB_TYPE_INTERFACE_NAME  = IIPS_ATTRIB_BASE + 93;
	public static int IIPS_ATTRIB_TYPE_IP_ADDRESS  = IIPS_ATTRIB_BASE + 94;
	public static int IIPS_ATTRIB_TYPE_NET_MASK = IIPS_ATTRIB_BASE +95;
	public static int IIPS_ATTRIB_TYPE_BCAST_ADDRESS = IIPS_ATTRIB_BASE +96;
	public static int IIPS_ATTRIB_TYPE_SENSOR_MODE = IIPS_ATTRIB_BASE + 97;
	public static int IIPS_ATTRIB_TYPE_NO_OF_INTERFACES = IIPS_ATTRIB_BASE + 98;
	public static int IIPS_ATTRIB_TYPE_IFSTATUS = IIPS_ATTRIB_BASE + 99;
	public static int IIPS_ATTRIB_TYPE_DEST_IP_ADDRESS = IIPS_ATTRIB_BASE + 100;
	public static int IIPS_ATTRIB_TYPE_GW_IP_ADDRESS = IIPS_ATTRIB_BASE + 101;
	public static int IIPS_ATTRIB_TYPE_HOP_COUNT = IIPS_ATTRIB_BASE +102;
	public static int IIPS_ATTRIB_TYPE_ROUTE_STATUS = IIPS_ATTRIB_BASE + 103;
	public static int IIPS_ATTRIB_TYPE_NO_OF_ROUTES = IIPS_ATTRIB_BASE +104;
	
	/**
	 * Image upgrade phase markers. The attribute type alone tells the sensor which phase a chunk
	 * belongs to; the value is the chunk data, or a fixed word for cancel and reboot.
	 */
	public static int IIPS_ATTRIB_TYPE_IMAGE_UPGRADE_BEGIN = IIPS_ATTRIB_BASE +105;
	
	public static int IIPS_ATTRIB_TYPE_IMAGE_UPGRADE_MIDDLE = IIPS_ATTRIB_BASE +106;
	
	public static int IIPS_ATTRIB_TYPE_IMAGE_UPGRADE_END = IIPS_ATTRIB_BASE +107;
	public static int IIPS_ATTRIB_TYPE_SYSLOG_MSG = IIPS_ATTRIB_BASE +108;
	
	public static int IIPS_ATTRIB_TYPE_IMAGE_UPGRADE_CANCEL = IIPS_ATTRIB_BASE + 109;
	
	public static int IIPS_ATTRIB_TYPE_IMAGE_UPGRADE_REBOOT = IIPS_ATTRIB_BASE + 110;
	
	/**
	 * Feature switches sent during sync: logging goes as a 4-byte int, while application
	 * recognition and traffic anomaly go as 2-byte shorts.
	 */
	public static int IIPS_ATTRIB_TYPE_LOG_ENABLE_DISABLE = IIPS_ATTRIB_BASE + 111;	
	public static int IIPS_ATTRIB_TYPE_APP_RECGN_ENABLE_DISABLE = IIPS_ATTRIB_BASE + 112;
	
	public static int IIPS_ATTRIB_TYPE_TRF_ANMLY_ENABLE_DISABLE = IIPS_ATTRIB_BASE + 113;
	
	/**
	 * Subnet macro values. sendGlobalValues sends all of them together in one
	 * IIPS_SET_SNET_MACRO_VALUE_REQ as raw string bytes.
	 */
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

	
	/**
	 * Learning record ID, sent as a 4-byte int by sendStartLearning, sendStopLearning and
	 * sendDeleteLearningRecord. sendLearningRecord puts it into its rule text instead.
	 */
	public static int IIPS_ATTRIB_TYPE_LID = IIPS_ATTRIB_BASE +  125;

	public static int IIPS_ATTRIB_TYPE_OPFLAG = IIPS_ATTRIB_BASE + 126;

	
	public static int IIPS_ATTRIB_TYPE_MAX_CONN_RATE = IIPS_ATTRIB_BASE + 127;

	public static int IIPS_ATTRIB_TYPE_MAX_CONN_THRSHOLD = IIPS_ATTRIB_BASE + 128;

	
	public static int IIPS_ATTRIB_TYPE_MAX_BYTE_RATE = IIPS_ATTRIB_BASE + 129;

	
	public static int IIPS_ATTRIB_TYPE_MAX_PACKET_RATE = IIPS_ATTRIB_BASE + 130;

	
	/**
	 * Date, time and zone attributes, built by sendDateTimeZoneDST as the strings YYYYMMDD and
	 * HHMMSS and the zone text from getTimezoneStringForSensor.
	 */
	public static int IIPS_ATTRIB_TYPE_SYSDATE = IIPS_ATTRIB_BASE + 131;
	
	
	public static int IIPS_ATTRIB_TYPE_SYSTIME = IIPS_ATTRIB_BASE + 132;
	
	public static int IIPS_ATTRIB_TYPE_ZONE = IIPS_ATTRIB_BASE + 133;
	
	/**
	 * Default timeouts, sent by sendDefaultTimeoutValues as 4-byte ints. When reading the database
	 * fails, fixed fallback values are sent instead.
	 */
	public static int IIPS_ATTRIB_TYPE_DEF_GEN_TMOUT = IIPS_ATTRIB_BASE + 134;

	public static int IIPS_ATTRIB_TYPE_DEF_TCP_TMOUT = IIPS_ATTRIB_BASE + 135;
	public static int IIPS_ATTRIB_TYPE_DEF_UDP_TMOUT = IIPS_ATTRIB_BASE + 136;
	public static int IIPS_ATTRIB_TYPE_DEF_ICMP_TMOUT = IIPS_ATTRIB_BASE + 137;
	public static int IIPS_ATTRIB_TYPE_DEF_PRE_CONN_TMOUT = IIPS_ATTRIB_BASE + 138;
	public static int IIPS_ATTRIB_TYPE_DEF_TCP_RST_VAL = IIPS_ATTRIB_BASE + 139;
	
	/**
	 * Custom service timeout attributes: a name and a lower-cased protocol as text, and port and
	 * value as 4-byte ints.
	 */
	public static int IIPS_ATTRIB_TYPE_SERV_TMR_NAME = IIPS_ATTRIB_BASE + 140;
	public static int IIPS_ATTRIB_TYPE_SERV_TMR_PROTO = IIPS_ATTRIB_BASE + 141;
	public static int IIPS_ATTRIB_TYPE_SERV_TMR_PORT = IIPS_ATTRIB_BASE + 142;

	public static int IIPS_ATTRIB_TYPE_SERV_TMR_VALUE = IIPS_ATTRIB_BASE + 143;

	
	public static int IIPS_ATTRIB_TYPE_SNET_NAME = IIPS_ATTRIB_BASE + 144;

	
	/**
	 * Forward record address attributes. sendForwardDBRecords adds each one only when its column
	 * is not an empty string, so a record may carry neither, one or both.
	 */
	public static int IIPS_ATTRIB_TYPE_FWD_IPADDR_A = IIPS_ATTRIB_BASE + 145;

	  
	public static int IIPS_ATTRIB_TYPE_FWD_IPADDR_B = IIPS_ATTRIB_BASE + 146;

	
  
	public static int IIPS_ATTRIB_TYPE_ACTION_FOR_MINOR = IIPS_ATTRIB_BASE + 147;

	
	public static int IIPS_ATTRIB_TYPE_GET_CATG_NO_OF_MINOR = IIPS_ATTRIB_BASE + 148;

	
	/**
	 * Packet capture download attributes. A VALID_DATA chunk is appended to the open pcap file,
	 * and a STOP_DATA chunk is appended and then closes the file. DWNLD_INDEX carries the number
	 * of chunks received so far, and NO_OF_PACKETS both limits a capture request and reports a
	 * count in download replies.
	 */
	public static int IIPS_ATTRIB_PCAP_FILE_NAME = IIPS_ATTRIB_BASE + 149;
	
	public static int IIPS_ATTRIB_DWNLD_VALID_DATA = IIPS_ATTRIB_BASE + 150;

	public static int IIPS_ATTRIB_DWNLD_STOP_DATA = IIPS_ATTRIB_BASE + 151;
	
	public static int IIPS_ATTRIB_PCAP_NO_OF_PACKETS = IIPS_ATTRIB_BASE + 152;
	
	public static int IIPS_ATTRIB_PCAP_DWNLD_INDEX = IIPS_ATTRIB_BASE +153;
	
	/**
	 * Record count that comes first after the status in every advanced net stats reply.
	 * processDownloadNetStatsNext treats 0 as the end of the download.
	 */
	public static int IIPS_ATTRIB_TYPE_NO_ASSOC_PER_REQ = IIPS_ATTRIB_BASE +154;
	
	public static int IIPS_ATTRIB_TYPE_IN_BYTES = IIPS_ATTRIB_BASE + 155;
	
	public static int IIPS_ATTRIB_TYPE_OUT_BYTES = IIPS_ATTRIB_BASE + 156;
	
	/**
	 * Hardware pattern DB upload markers and details. A BEGIN chunk also carries the file name,
	 * checksum and DB tag; MIDDLE and END chunks carry only data.
	 */
	public static int IIPS_ATTRIB_TYPE_HW_PATDB_DWND_BEGIN = IIPS_ATTRIB_BASE +157;
	  
	public static int IIPS_ATTRIB_TYPE_HW_PATDB_DWND_MIDDLE = IIPS_ATTRIB_BASE + 158;
	  
	public static int IIPS_ATTRIB_TYPE_HW_PATDB_DWND_END = IIPS_ATTRIB_BASE + 159;
	
	public static int IIPS_ATTRIB_TYPE_HW_PATDB_DWND_CANCEL = IIPS_ATTRIB_BASE + 160;
	
	/**
	 * Box-info attributes for hardware acceleration and shim. processGetBoxInfo compares them as
	 * trimmed strings against "true" or the empty string, and copies them into properties and the
	 * sensor object.
	 */
	public static int IIPS_ATTRIB_TYPE_HW_VENDOR_NAME = IIPS_ATTRIB_BASE + 161;
	
	public static int IIPS_ATTRIB_TYPE_HW_TYPE_EXIST = IIPS_ATTRIB_BASE + 162;
	
	public static int IIPS_ATTRIB_TYPE_SHIMDB_EXIST = IIPS_ATTRIB_BASE + 163;
	
	public static int IIPS_ATTRIB_TYPE_HW_PATDB_NAME = IIPS_ATTRIB_BASE + 164;
	
	public static int IIPS_ATTRIB_TYPE_HW_PATDB_CHKSUM = IIPS_ATTRIB_BASE + 165;
	
	public static int IIPS_ATTRIB_TYPE_HW_DBTAG = IIPS_ATTRIB_BASE + 166;
	
	/**
	 * Attribute of the fall-out rule request, carrying a rule ID as text.
	 */
	public static int IIPS_ATTRIB_TYPE_FALLOUT_RULEID = IIPS_ATTRIB_BASE + 167;
	
	/**
	 * Leading attribute of each rule sent by sendUpdateRuleWithUserDefinedFlag, as a 2-byte short:
	 * 1 for a user-defined rule, 0 for a default rule.
	 */
	public static int IIPS_ATTRIB_TYPE_USERDEF_FLAG = IIPS_ATTRIB_BASE + 168;
	
	public static int IIPS_ATTRIB_TYPE_SHIM_VERSION = IIPS_ATTRIB_BASE + 169;
	
	/**
	 * Shim switch, sent by sendEnableDisableShim as a 2-byte short: 1 when no shim version is
	 * recorded, 0 otherwise.
	 */
	public static int IIPS_ATTRIB_TYPE_SHIM_ENABLE_DISABLE = IIPS_ATTRIB_BASE + 170;
	
	
	/**
	 * IIPS_CC_ attributes from base 3000. SENSOR_CONNECTED carries a status code that processReply
	 * interprets: 0, 2, 3, 5 and 6 each get their own handling, and any other value means
	 * connected.
	 */
	public static int IIPS_CC_ATTRIB_TYPE_SENSOR_ID = IIPS_CC_ATTRIB_BASE + 1;
	
	/**
	 * Status values sent back with this attribute in this class are 0 (not connected), 1
	 * (connected), 2 (sensor version mismatch) and 3 (version mismatch with the manager).
	 */
	public static int IIPS_CC_ATTRIB_TYPE_SENSOR_CONNECTED = IIPS_CC_ATTRIB_BASE + 2;
	
	public static int IIPS_CC_ATTRIB_TYPE_SENSOR_VERSION = IIPS_CC_ATTRIB_BASE + 3;
	
	public static int IIPS_CC_ATTRIB_TYPE_MANAGER_VERSION = IIPS_CC_ATTRIB_BASE + 4;
	
	public static boolean initSeq = false;
	
	/**
	 * While true, requests that can go to several sockets go to
	 * RuntimeVars.configSocketForLicence, and GET_BOX_CONFIG replies are read for the MAC address.
	 * setLicenceMode opens and closes that socket together with this flag, and processEnableIIPS
	 * leaves the mode after the enable reply.
	 */
	public static boolean licenceMode = false ;
	
	/**
	 * While true and licenceMode is false, those same requests go to
	 * RuntimeVars.configSocketForIPConfiguration. When both flags are set, the licence socket is
	 * chosen. setIPConfigurationMode owns this flag and its socket.
	 */
	public static boolean ipConfigurationMode = false ;
	
	/**
	 * Set to true whenever a GET_BOX_CONFIG reply is handled in IP-configuration mode; this class
	 * does not reset it.
	 */
	public static boolean getBoxInfoResRecievedForipConf = false ;
	
	private static  Timer responseTimer= null;
	
	/**
	 * Completion flag shared by the image-upgrade, packet-capture download and net-stats waits.
	 * Each sender clears it after queuing its request, and the matching process method sets it on
	 * success and on failure. Because the three exchanges share one flag, a reply to any of them
	 * ends whichever wait is current.
	 */
	public static boolean recievedBuffer = false;
	
	/**
	 * Set by processUploadFileResponse for every hardware DB chunk reply, whatever its status.
	 */
	public static boolean recievedFileBuffer = false;
	
	/**
	 * Polled by waitForStartPCresponse. processReply sets it as soon as the start-capture reply
	 * arrives, before the status is checked.
	 */
	public static boolean recievedStartPCresponse = false;
	
	/**
	 * Polled by waitForAddLearningRecordResponse. processUpdateRule sets it on every successful
	 * UPDATE_RULE reply, because learning records and ordinary rules share that reply ID.
	 */
	public static boolean recievedStartLearningResponse = false;
	
	/**
	 * Polled by waitForShimEnableDisableResponse. processEnableDisableShim sets it first, whatever
	 * the status turns out to be.
	 */
	public static boolean recievedShimEnableDisableResponse = false;
	
	/**
	 * Set by processEnableDisableShim. Together with imageUpgradeFailed it decides whether
	 * showAllErrors shows a dialog and writes an audit entry.
	 */
	public static boolean shimEnableDisableFailed = false;
	
	/**
	 * Polled by waitForStopPCresponse; set by processReply before the stop reply's status is
	 * checked.
	 */
	public static boolean recievedStopPCresponse = false;
	
	/**
	 * Polled by waitForSessionLoggingResponse; set by processReply before the session logging
	 * reply's status is checked.
	 */
	public static boolean recievedSessionLoggingResponse = false;
	
	/**
	 * MAC address. Outside licence mode it comes from the LICENSE_INFO box-info attribute; in
	 * licence mode it is copied from PanelSensor.macAddress. sendEnableIIPS outside licence mode
	 * refuses a licence whose text does not contain it.
	 */
	public static String MacAddress = "" ;
	
	/**
	 * Collects list-item error text from printErrorString and printLicErrorString. showAllErrors
	 * logs it, may show it, and then empties it again.
	 */
	public static String errorsGrouping = "" ;
	
	private static String sensorImageVersion = "3.4";
	
	/**
	 * Starts at 1 and is incremented by processImageUpgrade for each successful buffer reply. This
	 * class never resets it.
	 */
	public static int imageUpgradeBuffersRecievedCount = 1;
	
	/**
	 * Set on a failure reply or a timeout of an image upgrade, packet-capture download or
	 * net-stats exchange. This class only ever sets it to true. While true, it also makes
	 * showAllErrors show a dialog.
	 */
	public static boolean imageUpgradeFailed = false;
	
	/**
	 * Cleared before each file's chunk loop in UploadFilesToSensor and set by
	 * processUploadFileResponse on a failure reply. While it is true, the loop sends no more
	 * chunks of the current file.
	 */
	public static boolean fileUploadFailed = false;
	
	/**
	 * Set true once a STOP_DATA chunk has been written, a net stats page reports 0 records, or a
	 * pcap download wait times out. A VALID_DATA chunk sets it back to false.
	 */
	public static boolean isDownloadPcapFinished = false;
	
	/**
	 * Number of successful pcap download replies. sendDownloadPacketCapture sends it as the next
	 * chunk index, and processDownloadPcap opens the output file when it reaches 1.
	 * processDownloadNetStatsNext also increments it.
	 */
	public static int downloadPcapBuffersReceivedCount = 0;
	
	/**
	 * Cleared at the start of sync(). processReplyFromSensor sets it on end-sync and save replies.
	 */
	public static boolean cancelSync = false;
	
	// this flag for the response is timed out or not
	private static boolean responseWaitTimedOut = false;
	
	/**
	 * Cleared at the start of sync(); set when processReplyFromSensor handles a save reply.
	 */
	public static boolean isSyncFinished = false;
	
	/**
	 * Set by processGetBoxInfo on every return path except the early return for an unsupported
	 * sensor version.
	 */
	public static boolean receivedGetBoxInfoResponse = false;
	
	/**
	 * Set when processReplyFromSensor handles a save reply; this class does not clear it.
	 */
	public static boolean recievedSaveResponse = false;
	
	/**
	 * Reset at the start of processGetBoxInfo. It is set when the sensor's rule version, config
	 * version or name differs from the manager's, and a true value then makes processGetBoxInfo
	 * call sync().
	 */
	public static boolean sendSync = false;
	
	/**
	 * Open pcap output stream, shared by createPcapFile and processDownloadPcap across download
	 * replies. It stays open from the first data chunk until a STOP_DATA chunk closes it.
	 */
	private static BufferedOutputStream out = null;
	
	/**
	 * Total record count taken from the first net stats reply.
	 */
	public static int netStatsTotalRecords = 0;
	
	/**
	 * Packet count taken from the PCAP_NO_OF_PACKETS attribute of a download reply.
	 */
	public static int pcapTotalRecords = 0;
	
	/**
	 * Vendor whose files UploadFilesToSensor and sendFileBuffer handle. sync() overwrites it with
	 * the vendor reported by the sensor before it uploads anything.
	 */
	public static String UploadingVendorName = "Tarari";
	
	/**
	 * File currently being uploaded. sendFileBuffer reads it to name the BEGIN chunk and to choose
	 * between the .sdb and the other checksum pair.
	 */
	public static String UploadingFileName = "";
	
	
	/**
	 * Queues the connection handshake: a get-key request when the intoto.security property is
	 * "true" (the default), then get-box-info and then the date and time zone. sendGetKey passes
	 * index 0 to addCommand, unlike the other senders. The box-info reply, handled by
	 * processGetBoxInfo, may go on to start sync().
	 */
	public static synchronized void initSequence() {
		
		initSeq=true;
		// send get key
		if(GlobalOptions.GlobalProp.getProperty("intoto.security", "true").equalsIgnoreCase("true")) {
			sendGetKey();
		}
		sendGetBoxInfo();
		sendDateTimeZoneDST();
	}

	

	/**
	 * Uploads the whole configuration of RuntimeVars.sensorObj through the config queue. Each
	 * sender sits in its own try block, so a failing step does not stop the later ones. The order
	 * is: start sync, flush rules, global values, actions, log config, enterprise-only switches
	 * and traffic settings, timeouts, forward, port scan, port map, TCP buffering, services,
	 * application patterns, database rules, traffic anomaly records, end sync, optional hardware
	 * DB files, save.
	 */
	public synchronized static void sync() {
		isSyncFinished = false;
		cancelSync = false;
		// Auto-connect is switched on and the queue is resumed before anything is queued. A paused
		// queue would hold every request that sync queues below.
		GlobalOptions.GlobalProp.setProperty("intoto.autoConnect", "true");
		Timestamp curTime = new Timestamp(Calendar.getInstance().getTimeInMillis());
		RuntimeVars.configSocket.resumeCommands();		
		// When licensing is on and a licence is stored, that licence is re-sent first.
		// intoto.licenseInfo holds the encrypted licence as hex, and hexFromString turns it back
		// into bytes. Any failure is swallowed so the sync goes on.
		if (RuntimeVars.withLic && 
				!GlobalOptions.GlobalProp.getProperty("intoto.licence", "").equals("")) {
			try {
				resendLicenseToSensor(GlobalOptions.GlobalProp.getProperty("intoto.licence", ""),
						Utility.hexFromString(GlobalOptions.GlobalProp.getProperty("intoto.licenseInfo", "")));
			} catch (Exception e) {

			}
		}
		
		// The status is set only on the in-memory sensor object here; the database gets the final
		// status after the save is queued.
		RuntimeVars.sensorObj.setAutoUpdateStatus("In Progress");
		GlobalOptions.GlobalLog.info("Start Sync...");
		try {
			// The start request carries the database rule version, the same value that sendEndSync
			// sends at the end.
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
		
		// Logging, traffic anomaly and traffic settings are sent only in enterprise mode. The same
		// applies to TCP buffering, application patterns and traffic anomaly records further down.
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
		// TCP buffering records are enterprise-only. Their exceptions are swallowed like those of
		// every other step.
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

		// Rules are read with the sync query for this sensor's ID. If connect() fails, the whole
		// rule step is skipped without a log entry, and an SQLException is only printed.
		try {
			DatabaseAccess dbAccess = new DatabaseAccess();
			if (dbAccess.connect()) {
				String query = DatabaseQueryBuilder.queryForCmdManagerSyncUploadRules(RuntimeVars.sensorObj.getSensorid());

				GlobalOptions.GlobalLog.info("query: " + query);
				ResultSet r = dbAccess.executeQuery(query);
				int count = 0;

				while (r.next()) {
					// A non-empty UserDef column is sent with flag 1 and wins over DefaultRule,
					// which is sent with flag 0 only when UserDef is empty. A row with both
					// columns empty sends nothing but still counts toward the logged total.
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

		// Traffic anomaly records come after the rules and before end sync, so they are also
		// inside the sync bracket.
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
		// End sync is queued before the optional hardware upload and the save, so those two
		// requests follow the end of the sync in the queue.
		try {
			sendEndSync();
		} catch (Exception e) {
		}

		// Hardware DB files are uploaded only when the last box-info reply set hw.acc.exists to
		// "true". In that case the sigFiles folder and its vendor subfolder are created if
		// missing.
		if (GlobalOptions.GlobalProp.getProperty("hw.acc.exists", "false").equalsIgnoreCase("true")) {
			GlobalOptions.GlobalLog.info("@@@ HW ACC exists in the Sensor...");
			String vendorName = GlobalOptions.GlobalProp.getProperty("hw.vendor.name");
			GlobalOptions.GlobalLog.info("@@@ vendorName: " + vendorName);
			GlobalOptions.GlobalLog.info("@@@ vendorName: " + vendorName);

			File sig = new File("sigFiles");
			if (!sig.exists()) {
				sig.mkdir();
			}
			
			File ven = new File("sigFiles" + System.getProperty("file.separator") + vendorName);
			if (!ven.exists()) {
				ven.mkdir();
			}
			 
			// The cabinet file is rebuilt from the database and loaded before
			// CabParseUpdate.isVendorInList is checked. Files are uploaded only for a vendor in
			// that list, and only when createUploadingFilesFromDB reports success.
			RuntimeVars.createCabinetFileFromDB();
			RuntimeVars.loadCabFile();
			boolean flag;
			if(CabParseUpdate.isVendorInList(vendorName))
			{
				// The vendor is stored in the shared field before the upload, because
				// UploadFilesToSensor and sendFileBuffer read UploadingVendorName instead of
				// taking it as an argument.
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

		// Save is queued after every other request of the sync, including the hardware DB chunks.
		GlobalOptions.GlobalLog.info("Save...");
		try {
			sendSave();
		} catch (Exception e) {

		}
		// update dbase status
		try {
			// The status is written as Success whatever replies may still be pending, since
			// replies are handled asynchronously. Only a database failure here is logged as
			// severe, and curTime is the time taken when sync() was entered.
			RuntimeVars.sensorObj.setAutoUpdateStatus("Success");
			RuntimeVars.sensorObj.setLastAutoUpdate(curTime);
			RuntimeVars.sensorObj.updateLastAutoUpdateStatus("Success", RuntimeVars.sensorObj.getSensorid());
			RuntimeVars.sensorObj.updateLastAutoUpdate(curTime, RuntimeVars.sensorObj.getSensorid());
			GlobalOptions.GlobalLog.info("After SYNC: Updated Sensor DB Status...");
		} catch (SQLException ex) {				
			ex.printStackTrace();
			GlobalOptions.GlobalLog.severe("After SYNC: Failed Updating Sensor DB Status...");
		}
		// frameSigMain is null when no sensor list frame exists, and in that case the list refresh
		// is skipped.
		if (RuntimeVars.frameSigMain != null) {
			RuntimeVars.frameSigMain.LoadSensorListData();
		}
	}

	/*
	 *send the IDs
	 *
	 */
	public synchronized static boolean SendFallOutRuleIdsToSensor(String VendorName) {
		// Sends every fall-out rule ID that CabParseUpdate lists for the vendor, trimmed, each in
		// its own IIPS_ADD_FALLOUT_RULE_REQ. Returns false only when the list is null. An
		// exception while sending is printed, and the method still returns true.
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
		// Walks the vendor's file list from CabParseUpdate. Each file is read from
		// ./sigFiles/<vendor>/<name> and sent in chunks of at most 1024 bytes. Missing or empty
		// files are skipped, and an exception ends only the current file. The method always
		// returns true and does not wait for replies.
		GlobalOptions.GlobalLog.info("@@@@@@@ Start uploading files for vendor: " + UploadingVendorName);
		Vector filesToUpload = CabParseUpdate.getVendorListOfFiles(UploadingVendorName);
		for (int i = 0; i < filesToUpload.size(); i++) {
			// A file the vendor's cab entry does not name (for example no shim DB) is null.
			if (filesToUpload.get(i) == null)
				continue;
			// The name goes into a shared field because sendFileBuffer reads it when it builds the
			// BEGIN chunk.
			UploadingFileName = filesToUpload.get(i).toString().trim();	
			GlobalOptions.GlobalLog.info("@@@@@@@@@@@ UploadingFileName: " + UploadingFileName);
			// A .fout entry is never read as a file. It triggers SendFallOutRuleIdsToSensor for
			// the whole vendor instead.
			if (UploadingFileName.endsWith(".fout")) {
				SendFallOutRuleIdsToSensor(UploadingVendorName);
			}
			else
			try {

				File fil = new File("." + System.getProperty("file.separator") + "sigFiles" 
						+ System.getProperty("file.separator") + UploadingVendorName +
						System.getProperty("file.separator") + UploadingFileName);
				// The length is read before the existence check. File.length() returns 0 for a
				// missing file, so a missing file and an empty file both reach the skip below.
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
				 fileUploadFailed = false;
				// Each pass reads at most min(1024, remaining) bytes. The loop stops when nothing
				// remains, the stream ends, or a failure reply has set fileUploadFailed. Trace for
				// a 2500-byte file: 1024 bytes BEGIN (1476 left), 1024 bytes MIDDLE (452 left),
				// then 452 bytes END (0 left).
				while ((sz > 0) && ((ln = bis.read(buf, 0, Math.
						min(buf.length, sz))) != -1) && !fileUploadFailed) {

					sz = sz - ln;
					counter++;
					// The string is built from the whole 1024-byte buffer, so BEGIN and MIDDLE
					// pass the full buffer on. Only the END chunk is cut to ln bytes, inside
					// sendFileBuffer.
					token = new String(buf);
					if (counter == 1) {
						// The first chunk is always BEGIN, even when it is also the last. A file
						// of 1024 bytes or fewer therefore goes out as a single BEGIN chunk with
						// no END.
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
		// Reads seven protocol limits from GlobalOptions. Each defaults to 1024, except the MIME
		// boundary size (5) and HTTP lines (50). A non-numeric property value throws
		// NumberFormatException before anything is queued; inside sync() that exception is
		// swallowed and the step is skipped.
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
		// The socket is chosen by mode, with licence mode checked first. The request carries no
		// attributes, and unlike the other senders it is queued with index 0.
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

	
	/**
	 * The reply is handled by processClearGlobalStats, which redraws the statistics pane with zero
	 * counters.
	 */
	public static void sendClearGlobalStat() {
		RuntimeVars.configSocket.addCommand(new Command(MSG_EXHG_PROTO_VER, IIPS_CLEAR_GLBL_STAT_REQ, null));
	}
	
	/**
	 * The reply is checked for an error status only, by processGeneral.
	 */
	public static void sendResetDroppedLogs(){
		RuntimeVars.configSocket.addCommand(new Command(MSG_EXHG_PROTO_VER, IIPS_RESET_LOG_DROP_CNT_REQ, null));
	}
	
	/**
	 * The reply is parsed by processNumOfDroppedLogs, which stores the count in the
	 * intoto.numLogsDropped property.
	 */
	public static void sendGetNoOfLogsDrpReq(){
		RuntimeVars.configSocket.addCommand(new Command(MSG_EXHG_PROTO_VER, IIPS_GET_LOG_DROPPED_REQ, null));
	}
	
	/**
	 * The category name goes as raw bytes. The reply names the category again, and
	 * processSendClearCatStats stores a zeroed report under that name.
	 */
	public static void sendClearCatStat(String cat) {
		GlobalOptions.GlobalLog.info("Send ClearStats for "+cat);
		Vector v = new Vector();
		v.add(new CommandAttribute(IIPS_ATTRIB_CATG_NAME, cat.getBytes()));
		RuntimeVars.configSocket.addCommand(new Command(MSG_EXHG_PROTO_VER, IIPS_CLEAR_CATG_STAT_REQ, v));
	}
	
	/**
	 * Uses the current time in milliseconds as the config version. The version is saved to the
	 * properties file before the request is queued. processGetBoxInfo later compares the box's
	 * value with intoto.configVer and starts a sync when they differ.
	 */
	public static void sendConfigVer() {
		GlobalOptions.GlobalLog.info("Send Config Version");
		Vector v = new Vector();
		
		String confVer = Calendar.getInstance().getTimeInMillis() + "";
		GlobalOptions.GlobalProp.setProperty("intoto.configVer", confVer);
		GlobalOptions.saveProperties();
		
		v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_CONFIG_VER, confVer.getBytes()));
		RuntimeVars.configSocket.addCommand(new Command(MSG_EXHG_PROTO_VER, IIPS_SET_CONFIG_VER_REQ, v));
	}
	
	
	/**
	 * Sends 4 as a 4-byte int when intoto.logging is "true" (compared ignoring case; the default
	 * is on), and 0 otherwise.
	 */
	public static void sendSetLogging() {
		Vector v = new Vector();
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
	/**
	 * Sends 1 or 0 as a 2-byte short, from intoto.applicationPattern. When the property is absent
	 * the feature is reported as off.
	 */
	public static void sendSetApplicationPattern() {
		Vector v = new Vector();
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
	/**
	 * Same scheme as sendSetApplicationPattern, reading intoto.trafficAnomaly, with off as the
	 * default.
	 */
	public static void sendSetTrafficAnamoly() {
		Vector v = new Vector();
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

  
    /**
     * Sends the log listener IP from the sensor record, the port (default 2011), queue length
     * (default 0) and time threshold (default 30) as 2-byte shorts, and the sensor name as text. A
     * null log IP on the sensor record makes getBytes throw before the request is queued.
     */
    public static void sendSetLogConfig()
    {
        int queueLen, queueTimeThreshold;
        int port;
        String IP = RuntimeVars.sensorObj.getLogip();

        GlobalOptions.GlobalLog.info("The Log Daemon IP Address is : " + IP);


        port = Integer.parseInt(GlobalOptions.GlobalProp.getProperty("intoto.logPort", "2011"));
        queueLen = Integer.parseInt(GlobalOptions.GlobalProp.getProperty("intoto.logQueueLen", "0"));
        queueTimeThreshold = Integer.parseInt(GlobalOptions.GlobalProp.getProperty("intoto.logQueueThreshold", "30"));

        Vector v = new Vector();
        v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_LOG_APP_IP_ADDR, IP.getBytes()));
        v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_LOG_PORT_NUM, Utility.shortToByteNetworkOrder(port)));
        v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_LOG_QUEUE_LENGTH_THRSD, Utility.shortToByteNetworkOrder(queueLen)));
        v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_LOG_QUEUE_TIME_THRSD, Utility.shortToByteNetworkOrder(queueTimeThreshold)));
        v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_SENSOR_NAME, RuntimeVars.sensorObj.getSensorname().getBytes()));

        GlobalOptions.GlobalLog.info("Sending Set Log Config");

        //send the set log command
        RuntimeVars.configSocket.addCommand(new Command(MSG_EXHG_PROTO_VER, SET_LOG_CONFIG_REQ_MSG, v));

    }

    /**
     * Queued on the IP-configuration socket, which setIPConfigurationMode(true) must already have
     * opened. All four values go as text bytes, and the reply is checked by processGeneral.
     */
    public static void sendSetIPConfiguration(String interfaceName,String ipAddress,String netMask,String broadcastAddress)
    {
         Vector v = new Vector();
         v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_INTERFACE_NAME, interfaceName.getBytes()));
         v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_IP_ADDRESS, ipAddress.getBytes()));
         v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_NET_MASK, netMask.getBytes()));
         v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_BCAST_ADDRESS, broadcastAddress.getBytes()));

         GlobalOptions.GlobalLog.info("Sending Set IPConfiguration");

         //send the set interface info command
         RuntimeVars.configSocketForIPConfiguration.addCommand(new Command(MSG_EXHG_PROTO_VER, IIPS_SET_INTERFACE_INFO_REQ, v));
    }

    /**
     * The hop count arrives as text and is parsed into a 4-byte int. A non-numeric value throws
     * NumberFormatException before the request is queued.
     */
    public static void sendSetRouteConfiguration(String interfaceName,String destIpAddress,String gwIpAddress,String netMask,String hopCount)
    {
         Vector v = new Vector();
         v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_INTERFACE_NAME, interfaceName.getBytes()));
         v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_DEST_IP_ADDRESS, destIpAddress.getBytes()));
         v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_GW_IP_ADDRESS, gwIpAddress.getBytes()));
         v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_NET_MASK, netMask.getBytes()));
         v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_HOP_COUNT, Utility.intToByteNetworkOrder(Integer.parseInt(hopCount))));

         GlobalOptions.GlobalLog.info("Sending Set Route Configuration");

         //send the add Route command
         RuntimeVars.configSocketForIPConfiguration.addCommand(new Command(MSG_EXHG_PROTO_VER, IIPS_ADD_ROUTE_REQ, v));
    }


    /**
     * Carries the same five attributes as sendSetRouteConfiguration under the delete message ID,
     * with the same hop-count parsing.
     */
    public static void sendDeleteRouteConfiguration(String interfaceName,String destIpAddress,String gwIpAddress,String netMask,String hopCount)
    {
         Vector v = new Vector();
         v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_INTERFACE_NAME, interfaceName.getBytes()));
         v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_DEST_IP_ADDRESS, destIpAddress.getBytes()));
         v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_GW_IP_ADDRESS, gwIpAddress.getBytes()));
         v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_NET_MASK, netMask.getBytes()));
         v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_HOP_COUNT, Utility.intToByteNetworkOrder(Integer.parseInt(hopCount))));

         GlobalOptions.GlobalLog.info("Sending Delete Route Configuration");

         //send the delete Route command
         RuntimeVars.configSocketForIPConfiguration.addCommand(new Command(MSG_EXHG_PROTO_VER, IIPS_DEL_ROUTE_REQ, v));
    }


    /**
     * Builds one hardware pattern DB chunk. BEGIN carries the file name, then the checksum and DB
     * tag from the vendor's details, then the data. MIDDLE carries only the data. Any other flag
     * is treated as END. A details table that lacks the needed key makes toString throw
     * NullPointerException.
     */
    public static void sendFileBuffer(byte[] content,int lengthToSend, String statusFlag) 
    {        
        Vector v = new Vector();     
        
        if(statusFlag.equals("MIDDLE"))
        {
            v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_HW_PATDB_DWND_MIDDLE, content));
        }
        else if(statusFlag.equals("BEGIN"))
        {
             // For .sdb files the ckSum1 and dbTag1 entries are used; for every other file name,
             // ckSum0 and dbTag0.
             Hashtable dbDetails = CabParseUpdate.getVendorDbDetails(UploadingVendorName);
             v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_HW_PATDB_NAME, UploadingFileName.getBytes()));
             if(UploadingFileName.endsWith(".sdb"))
             {
                 v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_HW_PATDB_CHKSUM, dbDetails.get("ckSum1").toString().getBytes()));
                 v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_HW_DBTAG, dbDetails.get("dbTag1").toString().getBytes()));
             }
             else
             {
                 v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_HW_PATDB_CHKSUM, dbDetails.get("ckSum0").toString().getBytes()));
                 v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_HW_DBTAG, dbDetails.get("dbTag0").toString().getBytes()));
             }
             v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_HW_PATDB_DWND_BEGIN, content));
        }
        else
        {
            // Only the last chunk is trimmed, to lengthToSend bytes, because the buffer passed in
            // keeps stale bytes past the final read.
            byte[] buf = new byte[lengthToSend];
            for(int i=0; i<lengthToSend; i++) {buf[i] = content[i];}

            v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_HW_PATDB_DWND_END, buf));
            GlobalOptions.GlobalLog.info("END buffer len: " + buf.length);
        }

        //send the pattern database upgrade command
        RuntimeVars.configSocket.addCommand(new Command(MSG_EXHG_PROTO_VER, IIPS_HWPATDB_UPGRADE_REQ, v));
    }


    /**
     * Sends one image chunk on the IP-configuration socket. The caller is blocked until
     * processImageUpgrade sets recievedBuffer or 60 seconds pass. A helper thread polls the flag
     * every 2 ms and the caller joins it with that timeout. On timeout, imageUpgradeFailed is set
     * and a dialog and an audit entry report it.
     */
    public static void sendImageUpgrade(byte[] content,int lengthToSend, String statusFlag)
    {
        Vector v = new Vector();

        if(statusFlag.equals("MIDDLE"))
        {
            v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_IMAGE_UPGRADE_MIDDLE, content));
        }
        else if(statusFlag.equals("BEGIN"))
        {
            v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_IMAGE_UPGRADE_BEGIN, content));
        }
        else
        {
            // As in sendFileBuffer, only the END chunk is copied down to lengthToSend bytes; BEGIN
            // and MIDDLE send the array as given.
            byte[] buf = new byte[lengthToSend];
            for(int i=0; i<lengthToSend; i++) {buf[i] = content[i];}

            v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_IMAGE_UPGRADE_END, buf));
            GlobalOptions.GlobalLog.info("END buffer len: " + buf.length);
        }


        GlobalOptions.GlobalLog.info("Sending upgrade buffer...");

        //send the Image Upgrade command
        RuntimeVars.configSocketForIPConfiguration.addCommand(new Command(MSG_EXHG_PROTO_VER,IIPS_IMAGE_UPGRADE_REQ, v));

        recievedBuffer = false;
        
        //Thread waiting for the sensor response
        Thread thGetRes = new Thread(new Runnable() {

            public void run()
            {
                try
                {
                    while(!recievedBuffer)
                    {
                        try
                        {
                            Thread.sleep(2);
                        } catch (InterruptedException ex)
                        {
                            GlobalOptions.GlobalLog.info("Image Upgrade Buffer Sent, waiting for Sensor response; InterruptedException ***");
                            ex.printStackTrace();
                        }
                    }
                }
                catch(Exception ex)
                {
                    ex.printStackTrace();
                }
            }
        });


        // 60000 ms is the longest wait. join returns earlier as soon as the polling thread sees
        // the flag and ends.
        long delayMillisGetKey = 60000;

        try
        {
            thGetRes.start();
            thGetRes.join(delayMillisGetKey);
        }
        catch (InterruptedException e)
        {
            GlobalOptions.GlobalLog.info("###InterruptedException in getPCStartRes() thread");
        }

        // The flag is read again after the join. It is still false only when the minute passed
        // without a reply, or when the join was interrupted.
        if(!recievedBuffer)
        {
            imageUpgradeFailed = true;

            new DialogOk(RuntimeVars.frameMain, "Response wait timed out...", "Image Upgrade response from Sensor timed out. Try again after few seconds.", true).setVisible(true);
           
            try
            {
                RuntimeVars.addSystemActivity("Response wait timed out...", "Image Upgrade response from Sensor timed out.");
            } catch (Exception e)
            {
                GlobalOptions.GlobalLog.severe("Error While Inserting Audit Logs - System Activities");
            }
        }
    }

    /**
     * Sends the flow filter as text attributes on the IP-configuration socket. The calling thread
     * then spins on recievedBuffer with no timeout, so it returns only after
     * processDownloadNetStats sets the flag.
     */
    public static void sendDownloadNetStats(String snet,String sip,String sp,String dip,String dp,String proto)
    {
         Vector v = new Vector();      
         v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_IP_PROTO, proto.getBytes()));
         v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_SRC_ADDR, sip.getBytes()));
         v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_DST_ADDR, dip.getBytes()));
         v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_SNET_NAME, snet.getBytes()));        
         v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_SRC_PORT, sp.getBytes()));
         v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_DST_PORT, dp.getBytes()));

         GlobalOptions.GlobalLog.info("Sending Download NetStats Command");
         GlobalOptions.GlobalLog.info("Att Values : "+snet+", "+sip+", "+sp+", "+dip+", "+dp+", "+proto);

         //send the advanced net stats command
         RuntimeVars.configSocketForIPConfiguration.addCommand(new Command(MSG_EXHG_PROTO_VER, IIPS_GET_ADV_NET_STAT, v));

        recievedBuffer = false;

        //Wait for response

        while(!recievedBuffer)
        {
            try
            {
                Thread.sleep(2);
            } catch (InterruptedException ex)
            {
                GlobalOptions.GlobalLog.info("Download NetStats Sent, waiting for Sensor response; InterruptedException ***");
                ex.printStackTrace();
            }
        }
    }


    /**
     * Requests the next page of records and spins on recievedBuffer without a timeout.
     * processDownloadNetStatsNext sets the flag after each page, or on an error reply that carries
     * an error string.
     */
    public static void sendDownloadNetStatsNext()
    {
         GlobalOptions.GlobalLog.info("Sending Download NetStats_Next Command");

         //send the next advanced net stats command
         RuntimeVars.configSocketForIPConfiguration.addCommand(new Command(MSG_EXHG_PROTO_VER, IIPS_GET_NEXT_ADV_NET_STAT, null));

        recievedBuffer = false;

        //Wait for response
        while(!recievedBuffer)
        {
            try
            {
                Thread.sleep(2);
            } catch (InterruptedException ex)
            {
                GlobalOptions.GlobalLog.info("Download NetStats_Next Sent, waiting for Sensor response; InterruptedException ***");
                ex.printStackTrace();
            }
        }
    }
    

    /**
     * Requests the next pcap chunk by file name and index on the config socket. The index is the
     * number of chunks received so far, so the first request sends 0. The method then waits like
     * sendImageUpgrade, but for up to 90 seconds.
     */
    public static void sendDownloadPacketCapture(String pcapFileName)
    {
        Vector v = new Vector();
        v.add(new CommandAttribute(IIPS_ATTRIB_PCAP_FILE_NAME, pcapFileName.getBytes()));
        v.add(new CommandAttribute(IIPS_ATTRIB_PCAP_DWNLD_INDEX, Utility.intToByteNetworkOrder(downloadPcapBuffersReceivedCount)));

        RuntimeVars.configSocket.addCommand(new Command(MSG_EXHG_PROTO_VER, IIPS_GET_DWN_PCAP_FILE, v));

        recievedBuffer = false;

        //Thread waiting for the sensor response
        Thread thGetRes = new Thread(new Runnable() {

            public void run()
            {
                try
                {
                    while(!recievedBuffer)
                    {
                        try
                        {
                            Thread.sleep(2);
                        } catch (InterruptedException ex)
                        {
                            GlobalOptions.GlobalLog.info("Download PacketCapture Sent, waiting for Sensor response; InterruptedException ***");
                            ex.printStackTrace();
                        }
                    }
                }
                catch(Exception ex)
                {
                    ex.printStackTrace();
                }
            }
        });

        long delayMillisGetKey = 90000;

        try
        {
            thGetRes.start();
            thGetRes.join(delayMillisGetKey);
        }
        catch (InterruptedException e)
        {
            GlobalOptions.GlobalLog.info("###InterruptedException in getPCStartRes() thread");
        }

        if(!recievedBuffer)
        {
            // On timeout, both the shared failure flag and isDownloadPcapFinished are set, and a
            // dialog and an audit entry report it.
            imageUpgradeFailed = true;
            isDownloadPcapFinished = true;
            new DialogOk(RuntimeVars.frameMain, "Response wait timed out...", "Download Packet Capture response from Sensor timed out. Try again after few seconds.", true).setVisible(true);

            try
            {
                RuntimeVars.addSystemActivity("Response wait timed out...", "Download Packet Capture response from Sensor timed out.");
            } catch (Exception e)
            {
                GlobalOptions.GlobalLog.severe("Error While Inserting Audit Logs - System Activities");
            }
        }
    }

    public static void sendDownloadPacketCaptureFileDelete(String pcapFileName)
    {
        Vector v = new Vector();
        v.add(new CommandAttribute(IIPS_ATTRIB_PCAP_FILE_NAME, pcapFileName.getBytes()));      

         GlobalOptions.GlobalLog.info("Sending Delete PacketCapture File Command");
         GlobalOptions.GlobalLog.info("IIPS_ATTRIB_PCAP_FILE_NAME : "+pcapFileName);

         RuntimeVars.configSocket.addCommand(new Command(MSG_EXHG_PROTO_VER, IIPS_DELETE_PCAP_FILE, v));
    }

    /**
     * When the IP-configuration socket is already gone, nothing is sent. Instead the failure and
     * received flags are set, so a pending image upgrade wait ends at once and sees a failure.
     */
    public static void sendImageUpgradeCancel()
    {
        Vector v = new Vector();
        v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_IMAGE_UPGRADE_CANCEL, "CANCEL".getBytes()));
      

        GlobalOptions.GlobalLog.info("Sending CANCEL buffer...");

        //send the Image Upgrade command
        // checking for configSocketForIPConfiguration is not null, in case the socket
         // Connection is broken in previous request
        if(RuntimeVars.configSocketForIPConfiguration != null)
        {
            RuntimeVars.configSocketForIPConfiguration.addCommand(new Command(MSG_EXHG_PROTO_VER,IIPS_IMAGE_UPGRADE_REQ, v));
        }
        else
        {
            imageUpgradeFailed = true;
            recievedBuffer = true;
        }
    }


    /**
     * Sends the reboot marker on the IP-configuration socket. processEnableDisableShim also uses
     * it outside enterprise mode after a successful shim change.
     */
    public static void sendImageUpgradeRebootSensor()
    {
        Vector v = new Vector();
        v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_IMAGE_UPGRADE_REBOOT, "REBOOT".getBytes()));

        GlobalOptions.GlobalLog.info("Sending REBOOT buffer...");

        //send the Image Upgrade command
        RuntimeVars.configSocketForIPConfiguration.addCommand(new Command(MSG_EXHG_PROTO_VER,IIPS_IMAGE_UPGRADE_REQ, v));
    }

     /**
     * This is a special function to query box configuration.
     */
    public static void sendGetBoxInfo()
    {
             // LICENSE_INFO is sent with a two-space value, and the reply returns the MAC address
             // in that same attribute type. The socket is chosen by the same mode rule as
             // sendGetKey, but the request is appended normally.
             Vector v = new Vector();
             v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_LICENSE_INFO, "  ".getBytes()));

              if (!licenceMode && !ipConfigurationMode)
              {
                  RuntimeVars.configSocket.addCommand(new Command(MSG_EXHG_PROTO_VER, GET_BOX_CONFIG_REQ_MSG, v));
              }
              else if (licenceMode)
              {
                  RuntimeVars.configSocketForLicence.addCommand(new Command(MSG_EXHG_PROTO_VER, GET_BOX_CONFIG_REQ_MSG, v));
              }
              else
              {
                  RuntimeVars.configSocketForIPConfiguration.addCommand(new Command(MSG_EXHG_PROTO_VER, GET_BOX_CONFIG_REQ_MSG, v));
              }
    }

    /**
     * Reply is parsed by processGetIPconfiguration into RuntimeVars.ipConfiguration.
     */
    public static void sendGetIPConfiguration()
    {
        GlobalOptions.GlobalLog.info("Sending Get IPConfiguration");
        RuntimeVars.configSocketForIPConfiguration.addCommand(new Command(MSG_EXHG_PROTO_VER, IIPS_GET_INTERFACE_INFO_REQ,null));
    }

    /**
     * Reply is parsed by processGetRouteConfiguration into RuntimeVars.routeConfiguration.
     */
    public static void sendGetRouteConfiguration()
    {
        GlobalOptions.GlobalLog.info("Sending Get RouteConfiguration");
        RuntimeVars.configSocketForIPConfiguration.addCommand(new Command(MSG_EXHG_PROTO_VER, IIPS_GET_ROUTE_LIST_REQ,null));
    }

    /**
     * Reply is parsed by processGetGlobalStats, which redraws the statistics pane.
     */
    public static void sendGetGlobalStats()
    {
        RuntimeVars.configSocket.addCommand(new Command(MSG_EXHG_PROTO_VER, IIPS_GET_GLBL_STAT_REQ,null));
    }

    /**
     * The rule version comes from the database through getLoadedSensorRuleVersion, for example
     * "12.3" for server version 12 and increment 3.
     */
    public static void sendStartSync()
    {
        Vector v = new Vector();

        v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_RULE_VERSION, getLoadedSensorRuleVersion().getBytes()));

        RuntimeVars.configSocket.addCommand(new Command(MSG_EXHG_PROTO_VER, IIPS_SYNC_START_REQ, v));
    }

    /**
     * Send a command to the KnowledgeCenter to stop reconnecting to the Sensor
     * and STOP talking to sensor AND ALSO not forward any logs to LogListener
     */
    public static void sendDonotReconnectAndTalkToSensor() {
        // Goes out on the config socket with no attributes. processRequestsForCC handles this
        // message type itself when it receives it.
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

    /**
     * All macro values are sent as text. The four network values default to "ANY", the inbound and
     * outbound labels default to their own names, the subnet node is always "0" and the common
     * value is always "common".
     */
    public static void sendGlobalValues() {
        Vector<CommandAttribute> att = new Vector<CommandAttribute>();
        att.add(new CommandAttribute(IIPS_ATTRIB_TYPE_SNET_NODE,  "0".getBytes()));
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
    /**
     * Sends the sensor IP as text and the sensor ID as a 4-byte int. processCCLoadSensor, on the
     * receiving side, reads exactly these two types plus a manager version.
     */
    public static void sendCCLoadSensor() {
        //Tell CC to load sensor
        Vector<CommandAttribute> att = new Vector<CommandAttribute>();
        att.add(new CommandAttribute(IIPS_ATTRIB_TYPE_IP_ADDRESS, RuntimeVars.sensorObj.getSensorip().getBytes()));
        att.add(new CommandAttribute(IIPS_CC_ATTRIB_TYPE_SENSOR_ID, Utility.intToByteNetworkOrder(RuntimeVars.sensorObj.getSensorid())));
        Command command = new Command(MSG_EXHG_PROTO_VER, IIPS_CC_LOAD_SENSOR_REQ, att);

        RuntimeVars.configSocket.addCommand(command);        
    }

    /**
     * Reload the LogListener configuration i.e. sending the IIPS_LL_LOAD_CONF_REQ command
     * to the LogListener which then reload its configuration and reconnects to KC
     */
    public static void sendReLoadConfToLogListener() {
        // Opens a one-off IntotoSocket to intoto.logIP and intoto.logPort (default 2011) and
        // writes a single command with no attributes. It then waits one second and closes both the
        // raw socket and the wrapper. A failed connection is only logged, and any other exception
        // is printed.
        IntotoSocket intotoSocket = new IntotoSocket();

        try {
            String hostname = GlobalOptions.GlobalProp.getProperty("intoto.logIP","");
            int port = Integer.parseInt(GlobalOptions.GlobalProp.getProperty("intoto.logPort", "2011"));

            //Sending the reload config cmd to LogListener, don't keep connection alive (i.e. the param is set false) 
            intotoSocket.Connect(hostname, port, false);

            // Only a connected socket gets the write and the close; when connectedToHost is false,
            // nothing is sent.
            if (intotoSocket.connectedToHost == true) {
                GlobalOptions.GlobalLog.info("Connected to LL: "+hostname);

                Command command = new Command(MSG_EXHG_PROTO_VER, IIPS_LL_LOAD_CONF_REQ, null);
                intotoSocket.writeToSocket(Utility.createCommand(command.getProtocolVersion(), command.getMessageType(), command.getAttributes(), null, null));

                //Wait 1 sec before closing the socket
                try {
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
     * Send the IIPS_LL_LOAD_SMTP_CONF_REQ command to the LogListener
     * so that it reloads its SMTP configuration
     */
    public static void sendLoadSMTPConfToLogListener() {
        // Same one-off socket pattern as sendReLoadConfToLogListener, with
        // IIPS_LL_LOAD_SMTP_CONF_REQ as the only command.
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
        // Same one-off socket pattern again, with IIPS_LL_LOAD_SYSTEM_LOGS_COUNTER_REQ as the only
        // command.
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

    /**
     * A sync request with no attributes. processRequestsForCC answers it with
     * sendSyncResponseToManager after queuing get-box-info.
     */
    public static void sendCCsync() {
        Command command = new Command(MSG_EXHG_PROTO_VER, IIPS_CC_SYNC_REQ, null);
        RuntimeVars.configSocket.addCommand(command);
    }

    public static void sendEndSync() {
        /* Send the loaded rule version with the sync end request */
        Vector<CommandAttribute> att = new Vector<CommandAttribute>();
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

    /**
     * The learning ID goes as a 4-byte network-order int. The reply is checked only by
     * processGeneral.
     */
    public static void sendStartLearning(int lid) {
        Vector<CommandAttribute> att = new Vector<CommandAttribute>();
        att.add(new CommandAttribute(IIPS_ATTRIB_TYPE_LID, Utility.intToByteNetworkOrder(lid)));
        
        Command command = new Command(MSG_EXHG_PROTO_VER, IIPS_HTTP_URI_TRFALY_START_LRN_REQ, att);
        RuntimeVars.configSocket.addCommand(command);
    }

    /**
     * Same single-attribute form as sendStartLearning, with the stop message ID.
     */
    public static void sendStopLearning(int lid) {
        Vector<CommandAttribute> att = new Vector<CommandAttribute>();
        att.add(new CommandAttribute(IIPS_ATTRIB_TYPE_LID, Utility.intToByteNetworkOrder(lid)));
        
        Command command = new Command(MSG_EXHG_PROTO_VER, IIPS_HTTP_URI_TRFALY_STOP_LRN_REQ, att);
        RuntimeVars.configSocket.addCommand(command);
    }

    /**
     * The priority argument is not sent. The single attribute is queued with a null value.
     */
    public static void sendDefaultConfLearning(int priority) {
        Vector<CommandAttribute> att = new Vector<CommandAttribute>();
        att.add(new CommandAttribute(IIPS_ATTRIB_TYPE_URI_LRN_DEF_CNF, null));
        
        Command command = new Command(MSG_EXHG_PROTO_VER, IIPS_HTTP_URI_TRFALY_DEFA_CNF_REQ, att);
        RuntimeVars.configSocket.addCommand(command);
    }

    /**
     * In processReplyFromSensor, the save reply marks the sync finished and sets the sync flags.
     */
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

        // Returns true without sending anything when licensing is off. Otherwise the decoded
        // licence text must contain a fixed marker string and the MAC address, or the method
        // returns false and sends nothing. In licence mode the address comes from PanelSensor and
        // is checked only once a licence has been loaded there; outside it, the address comes from
        // MacAddress.
        if(!RuntimeVars.withLic)
            return true;

        GlobalOptions.GlobalLog.info("Sending the license...");
        GlobalOptions.GlobalLog.info("Mac Address is..."+MacAddress);
        if (licenceMode) {
            boolean licLoad = false;
            String macAddr = "";

            // In licence mode, PanelSensor holds the MAC address that processGetBoxInfoForMacAddr
            // read from the licence socket's box-info reply.
            licLoad = PanelSensor.licLoad;
            macAddr = PanelSensor.macAddress;

            GlobalOptions.GlobalLog.info("PanelSensor licLoad is: " + licLoad);
            GlobalOptions.GlobalLog.info("PanelSensor macAddr is: " + macAddr);

            //If the licence has already been loaded once then it should match with the 
            //current MAC address in the PanelSensor instance. Do the check only when it has
            //been loaded once. 
            if (licLoad == true) {
                if (lic.indexOf("Intoto") == -1 || lic.indexOf(macAddr) == -1) {
                    return false;
                }
            }
        } else {
            if(lic.indexOf("Intoto") == -1 || lic.indexOf(MacAddress) == -1) {
                return false;
            }
        }

        // Only the encrypted licence bytes are sent; the decoded text is used for the check above.
        Vector<CommandAttribute> att = new Vector<CommandAttribute>();
        att.add(new CommandAttribute(IIPS_ATTRIB_TYPE_LICENSE_INFO, licenceInfo));

        //Outside licence and IP configuration mode the licence info goes over the config socket,
        //otherwise over the licence or the IP configuration socket.
        GlobalOptions.GlobalLog.info("licenceMode flag is: "+licenceMode);
        if (licenceMode == false && ipConfigurationMode == false) {

            /* Resume the queued commands before sending the licence */ 
            RuntimeVars.configSocket.resumeCommands();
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
        // Sends the encrypted licence unconditionally on the config socket. Unlike sendEnableIIPS,
        // it does not check the lic text and does not look at the mode flags.
        GlobalOptions.GlobalLog.info("Sending the licence info");

        Vector<CommandAttribute> att = new Vector<CommandAttribute>();
        att.add(new CommandAttribute(IIPS_ATTRIB_TYPE_LICENSE_INFO, licenceInfo));

        RuntimeVars.configSocket.addCommand(new Command(MSG_EXHG_PROTO_VER, IIPS_ENABLE_REQ_MSG, att));
    }


    /**
     * Send the IIPS_GET_CATG_STAT_REQ to SenSor/KCenter
     *
     * @param cat  - Category Name e.g. DOS, EMAIL etc.
     */
    public static void sendGetCatStats(String cat) {

        // The category name goes as raw bytes. processGetCatStats stores the returned counters
        // under that same name.
        GlobalOptions.GlobalLog.info("Send GetCatStats for: "+cat );
        Vector<CommandAttribute> att = new Vector<CommandAttribute>();
        att.add(new CommandAttribute(IIPS_ATTRIB_CATG_NAME,  cat.getBytes()) );
        RuntimeVars.configSocket.addCommand(new Command(MSG_EXHG_PROTO_VER, IIPS_GET_CATG_STAT_REQ, att));

    }


    /**
     * Send the SET_ACTION_CONFIG_REQ_MSG Request asking to configure the actions
     * for each rule Knowswitch
     */
    public static void sendActionCofig() {

        // Each severity defaults to IIPS_ACTION_REPORT (2) and is sent as a 2-byte short, in the
        // order critical, severe, minor, warning, info. A non-numeric property throws before
        // anything is queued.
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
        // Values are trimmed before parsing, so spaces around them in the properties file are
        // accepted.
        int srvCheck = Integer.parseInt(GlobalOptions.GlobalProp.getProperty("intoto.servicefiltercheck", "1").trim());
        int srvAction = Integer.parseInt(GlobalOptions.GlobalProp.getProperty("intoto.servicenotinlist", "0").trim());
        int uriCheck = Integer.parseInt(GlobalOptions.GlobalProp.getProperty("intoto.urifiltercheck", "1").trim());
        int uriAction = Integer.parseInt(GlobalOptions.GlobalProp.getProperty("intoto.urinotinlist", "0").trim());

        // An action of 0 is replaced by 5
        if(srvAction == 0) srvAction = 5;
        if(uriAction == 0) uriAction = 5;

        Vector<CommandAttribute> att = new Vector<CommandAttribute>();
        att.add(new CommandAttribute( IIPS_ATTRIB_TYPE_SESSION_LOG_CONF, Utility.intToByteNetworkOrder( sessionLog)) );
        att.add(new CommandAttribute( IIPS_ATTRIB_TYPE_SERVICE_FILTER_CHECK_CONF, Utility.intToByteNetworkOrder( srvCheck)) );
        att.add(new CommandAttribute( IIPS_ATTRIB_TYPE_ALLOWED_SERVICE_ACTION_CONF, Utility.intToByteNetworkOrder( srvAction)) );
        att.add(new CommandAttribute( IIPS_ATTRIB_TYPE_URL_FILTER_CHECK_CONF, Utility.intToByteNetworkOrder( uriCheck)) );
        att.add(new CommandAttribute( IIPS_ATTRIB_TYPE_ALLOWED_URL_ACTION_CONF, Utility.intToByteNetworkOrder( uriAction)));

        RuntimeVars.configSocket.addCommand(new Command(MSG_EXHG_PROTO_VER, IIPS_TRF_ENABLE_DISABLE_REQ, att));
    }

    /**
     * Sends the session logging switch and a flow filter, with the queue paused before queuing. It
     * returns what waitForSessionLoggingResponse reports: true if a reply arrived within 90
     * seconds. The source and destination IPs travel in the EXT_SERV and INT_SERV attribute types.
     */
    public static boolean sendSessionLogConfSettings(String snet, String sip, String sp, String dip, String dp, String proto)
	{
		boolean res = false;		
		int sessionLog = Integer.parseInt( GlobalOptions.GlobalProp.getProperty("intoto.sessionlogging", "0").trim() );
		
		Vector<CommandAttribute> v = new Vector<CommandAttribute>();
		v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_SESSION_LOG_CONF, Utility.intToByteNetworkOrder(sessionLog) ));		
		v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_SNET_NAME, snet.getBytes()));
		v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_IP_PROTO, proto.getBytes()));
		v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_EXT_SERV, sip.getBytes()));
		v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_INT_SERV, dip.getBytes()));
		v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_SRC_PORT, sp.getBytes()));
		v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_DST_PORT, dp.getBytes()));		

		GlobalOptions.GlobalLog.info("Sending SessionLogConfSettings Command");
		GlobalOptions.GlobalLog.info("Att Values : " + sessionLog + ", " + snet + ", " + proto + ", " + sip + ", " + dip + ", " + sp + ", " + dp );
		
		// Pausing before queuing holds the request until the wait helper resumes the queue. By
		// then the helper has already cleared the received flag, so the reply cannot be lost to
		// that reset.
		RuntimeVars.configSocket.pauseCommands();
		RuntimeVars.configSocket.addCommand(new Command(MSG_EXHG_PROTO_VER, IIPS_CONF_SESSION_LOG, v));

		res = waitForSessionLoggingResponse();		
		
		return res;
	}
	// Resumes the paused command queue and waits up to 90 s for the response flag.
	public static boolean waitForSessionLoggingResponse()
	{		
		// Cleared here in the caller's thread, before the helper thread resumes the queue.
		recievedSessionLoggingResponse = false;
		
		Thread thGetRes = new Thread(new Runnable() {

			public void run() {	
				try{					
					// Resuming the queue from inside the helper thread releases the paused request
					// only once the wait is set up.
					RuntimeVars.configSocket.resumeCommands();

					while(!recievedSessionLoggingResponse){
						try {
							Thread.sleep(2);
						} catch (InterruptedException ex) {
							GlobalOptions.GlobalLog.info("Start Session Logging Cmd Sent, waiting for response; InterruptedException ***");
							ex.printStackTrace();
						}
					}
				}catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		});


		// Delay
		long delayMillisGetKey = 90000;
		// join waits at most 90 seconds. The polling thread itself keeps running until the flag is
		// set.
		try{
			thGetRes.start();
			thGetRes.join(delayMillisGetKey);
		}catch(InterruptedException e){
			GlobalOptions.GlobalLog.info("###InterruptedException in getSessionLoggingRes() thread");
		}
		
		// A reply with an error status still counts as received, because processReply sets the
		// flag before processGeneral runs. The result says only that an answer came.
		return recievedSessionLoggingResponse;
	}
	
	/**
	 * The rule ID is sent as its text form, one request per ID.
	 */
	public static void sendFallOutRuleId(String ruleIdStr)
	{
		Vector<CommandAttribute> v = new Vector<CommandAttribute>();
		v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_FALLOUT_RULEID, ruleIdStr.getBytes()));		
		RuntimeVars.configSocket.addCommand(new Command(MSG_EXHG_PROTO_VER, IIPS_ADD_FALLOUT_RULE_REQ, v));
	}

    /**
     * Sends a rule or record string without the user-defined flag. sync uses it for port map, TCP
     * buffering and port scan records.
     */
    public static void sendUpdateRule(String rule) 
	{
		Vector<CommandAttribute> v = new Vector<CommandAttribute>();
		v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_RULES, rule.getBytes()));
		RuntimeVars.configSocket.addCommand(new Command(MSG_EXHG_PROTO_VER, UPDATE_RULE_REQ_MSG, v));
    }

	/**
	 * The flag goes first as a 2-byte short, then the rule text. sync sends 1 for UserDef rules
	 * and 0 for DefaultRule ones.
	 */
	public static void sendUpdateRuleWithUserDefinedFlag(String rule, int userDefinedFlag) 
	{
		Vector<CommandAttribute> v = new Vector<CommandAttribute>();
		v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_USERDEF_FLAG, Utility.shortToByteNetworkOrder(userDefinedFlag) ));
		v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_RULES, rule.getBytes()));
		RuntimeVars.configSocket.addCommand(new Command(MSG_EXHG_PROTO_VER, UPDATE_RULE_REQ_MSG, v));
    }
	
	/**
	 * Encodes one learning record as a single text rule and queues it as UPDATE_RULE_REQ_MSG. It
	 * always returns true and does not wait. The reply goes to processUpdateRule, which sets
	 * recievedStartLearningResponse on success for waitForAddLearningRecordResponse.
	 */
	public static boolean sendLearningRecord(Trafficlearningproperties lrnObj) 
	{
		boolean res = true;
		Vector<CommandAttribute> v = new Vector<CommandAttribute>();		
		// Bit mask of the learning types that are set
		int bitM = -1;
		// A field of -1 means that learning type is not set. Service learning (0x10) and URI
		// learning (0x20) each stand alone. Otherwise the rate limits add up the bits 1, 2, 4 and
		// 8; for example, max connections plus max packet rate gives 1 + 4 = 5.
		if( lrnObj.getLrnservice() != -1)
			bitM = 0x10;
		else if( lrnObj.getLrnuri() != -1 )
			bitM = 0x20;
		else{
			bitM = 0;
			if( lrnObj.getMaxconn() != -1 )
				bitM+=1;
			if( lrnObj.getMaxconnrate() != -1 )
				bitM+=2;
			if( lrnObj.getMaxpktrate() != -1 )
				bitM+=4;
			if( lrnObj.getMaxbyterate() != -1 )
				bitM+=8;
		}

		long duration = 0;
		// The duration is in seconds. A value of 2 with unit "Hours" gives 2 * 3600 = 7200. Any
		// other unit is taken as days, so 2 gives 2 * 86400 = 172800.
		if(lrnObj.getLunit().equals("Hours"))
			duration = lrnObj.getLduration() * 60 * 60;
		else
			duration = lrnObj.getLduration() * 24 * 60 * 60;
			

		// Direction 0 is inbound, 1 is outbound, and any other value is common.
		String PktDirStr = "inbound";
		if( lrnObj.getPktdir() == 0 )
			PktDirStr = "inbound";
		else if( lrnObj.getPktdir() == 1 )
			PktDirStr = "outbound";
		else
			PktDirStr = "common";		
		
		// Example result:
		// LEARN_REC=lid:7;direction:inbound;snet:...;LTypes:5;LDuration:7200;Timer:300; where
		// Timer is the rate unit times 60, so a rate unit of 5 gives 300.
		String learnStr = "LEARN_REC=lid:" + lrnObj.getLid() + ";direction:" + PktDirStr + ";snet:" + lrnObj.getSnet() + ";SIP:" + lrnObj.getSourceip() + ";SP:" + lrnObj.getSourceport() +";IPPROTO:" + lrnObj.getProtocol() + ";DIP:" + lrnObj.getDestip() + ";DP:" + lrnObj.getDestport() + ";LTypes:" + bitM + ";LDuration:" + duration + ";Timer:" + (lrnObj.getLrateunit() * 60) + ";";
		
		GlobalOptions.GlobalLog.info("*** Sending learning rec: " + learnStr);		
		
		v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_RULES, learnStr.getBytes()));
		RuntimeVars.configSocket.addCommand(new Command(MSG_EXHG_PROTO_VER, UPDATE_RULE_REQ_MSG, v));

		return res;
	}
	// Resumes the paused command queue and waits up to 90 s for the response flag.
	public static boolean waitForAddLearningRecordResponse()
	{
		// Same pause, resume and poll pattern as waitForSessionLoggingResponse. The caller must
		// pause the queue before queuing the record for the flag reset to come first.
		recievedStartLearningResponse = false;
		
		Thread thGetRes = new Thread(new Runnable() {

			public void run() {
				try{
					RuntimeVars.configSocket.resumeCommands();

					while(!recievedStartLearningResponse){
						
						try {
							Thread.sleep(2);
						} catch (InterruptedException ex) {
							GlobalOptions.GlobalLog.info("Add learning record sent, waiting for response; InterruptedException ***");
							ex.printStackTrace();
						}
					}
				}catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		});


		// Delay
		long delayMillisGetKey = 90000;
		try{
			thGetRes.start();
			thGetRes.join(delayMillisGetKey);
		}catch(InterruptedException e){
			GlobalOptions.GlobalLog.info("###InterruptedException in getAddLearningRecordRes() thread");
		}
		
		// True as soon as any successful UPDATE_RULE reply arrived within 90 seconds, since all
		// rule uploads share that reply.
		return recievedStartLearningResponse;
	}
	


	/**
	 * Sends a capture request, then pauses the queue, queues it and waits up to 90 seconds for the
	 * start reply. It returns whether a reply came, not whether the capture started.
	 */
	public static boolean sendStartPacketCapture(PacketCapture capObj) 
	{
		boolean res = false;		
		Vector<CommandAttribute> v = new Vector<CommandAttribute>();		

		// Addresses, ports and protocol are added only when they differ from "ANY", ignoring case.
		// Ports are parsed and sent as 2-byte shorts, so a non-numeric port throws before anything
		// is queued.
		if( !capObj.getSourceip().equalsIgnoreCase("ANY") )
			v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_SRC_ADDR, capObj.getSourceip().getBytes()));
		
		if( !capObj.getDestip().equalsIgnoreCase("ANY") )
			v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_DST_ADDR, capObj.getDestip().getBytes()));

		if( !capObj.getSourceport().equalsIgnoreCase("ANY") )
			v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_SRC_PORT, Utility.shortToByteNetworkOrder(  Integer.parseInt(capObj.getSourceport())  )));
		
		if( !capObj.getDestport().equalsIgnoreCase("ANY") )
			v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_DST_PORT, Utility.shortToByteNetworkOrder(  Integer.parseInt(capObj.getDestport())  )));

		if( !capObj.getProtocol().equalsIgnoreCase("ANY") )
			v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_IP_PROTO, capObj.getProtocol().getBytes()));

		String interfaceName = capObj.getInterface();
		// An interface name starting with "Internal" maps to eth0; every other name maps to eth1.
		if( interfaceName.startsWith("Internal") )
			interfaceName = "eth0";
		else
			interfaceName = "eth1";
		v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_INTERFACE_NAME, interfaceName.getBytes()));

		// The sensor-side file name is the capture ID plus ".cap", for example 12.cap. The stop
		// request builds it the same way so both refer to one file.
		String pcapFileName = capObj.getCapID() + ".cap";
		v.add(new CommandAttribute(IIPS_ATTRIB_PCAP_FILE_NAME, pcapFileName.getBytes()));

		v.add(new CommandAttribute(IIPS_ATTRIB_PCAP_NO_OF_PACKETS, Utility.intToByteNetworkOrder(capObj.getNoOfPackets())));

		GlobalOptions.GlobalLog.info("Sending Start PacketCapture Command");
		
		// The queue is paused before queuing so the request stays held until
		// waitForStartPCresponse has cleared the flag and resumes the queue.
		RuntimeVars.configSocket.pauseCommands();
		
		RuntimeVars.configSocket.addCommand(new Command(MSG_EXHG_PROTO_VER, IIPS_START_PCAP_CAPTURE, v));

		res = waitForStartPCresponse();

		
		return res;

	}
	// Resumes the paused command queue and waits up to 90 s for the response flag.
	public static boolean waitForStartPCresponse()
	{
		
		// Same pause, resume and poll pattern as waitForSessionLoggingResponse, waiting up to 90
		// seconds.
		recievedStartPCresponse = false;
		
		Thread thGetRes = new Thread(new Runnable() {

			public void run() {
				try{
					RuntimeVars.configSocket.resumeCommands();

					while(!recievedStartPCresponse){
						try {
							Thread.sleep(2);
						} catch (InterruptedException ex) {
							GlobalOptions.GlobalLog.info("PC Start Sent, waiting for response; InterruptedException ***");
							ex.printStackTrace();
						}
					}
				}catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		});


		// Delay
		long delayMillisGetKey = 90000;
		try{
			thGetRes.start();
			thGetRes.join(delayMillisGetKey);
		}catch(InterruptedException e){
			GlobalOptions.GlobalLog.info("###InterruptedException in getPCStartRes() thread");
		}
		
		return recievedStartPCresponse;
	}
	
	

	/**
	 * Sends only the interface and file name, derived exactly as in sendStartPacketCapture. It
	 * then waits up to 90 seconds for the stop reply.
	 */
	public static boolean sendStopPacketCapture(PacketCapture capObj) 
	{
		boolean res = false;		
		Vector<CommandAttribute> v = new Vector<CommandAttribute>();		

		String interfaceName = capObj.getInterface();
		if( interfaceName.startsWith("Internal") )
			interfaceName = "eth0";
		else
			interfaceName = "eth1";
		v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_INTERFACE_NAME, interfaceName.getBytes()));

		String pcapFileName = capObj.getCapID() + ".cap";
		v.add(new CommandAttribute(IIPS_ATTRIB_PCAP_FILE_NAME, pcapFileName.getBytes()));
		
		GlobalOptions.GlobalLog.info("Sending Stop PacketCapture Command");
		
		RuntimeVars.configSocket.pauseCommands();
		RuntimeVars.configSocket.addCommand(new Command(MSG_EXHG_PROTO_VER, IIPS_STOP_PCAP_CAPTURE, v));

		res = waitForStopPCresponse();

		
		return res;

	}
	// Resumes the paused command queue and waits up to 90 s for the response flag.
	public static boolean waitForStopPCresponse()
	{
		
		// Same pause, resume and poll pattern, using the stop flag.
		recievedStopPCresponse = false;
		
		Thread thGetRes = new Thread(new Runnable() {

			public void run() {
				try{
					RuntimeVars.configSocket.resumeCommands();

					while(!recievedStopPCresponse){
						try {
							Thread.sleep(2);
						} catch (InterruptedException ex) {
							GlobalOptions.GlobalLog.info("PC Stop Sent, waiting for response; InterruptedException ***");
							ex.printStackTrace();
						}
					}
				}catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		});


		// Delay
		long delayMillisGetKey = 90000;
		try{
			thGetRes.start();
			thGetRes.join(delayMillisGetKey);
		}catch(InterruptedException e){
			GlobalOptions.GlobalLog.info("###InterruptedException in getPCStopRes() thread");
		}
		
		return recievedStopPCresponse;
	}
	
	/**
	 * The ID goes as a 4-byte int. The reply has no dedicated branch in either dispatcher, so it
	 * is logged as an unknown type.
	 */
	public static void sendDeleteLearningRecord(int lid) 
	{
		Vector<CommandAttribute> v = new Vector<CommandAttribute>();
		v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_LID, Utility.intToByteNetworkOrder(lid)));

		RuntimeVars.configSocket.addCommand(new Command(MSG_EXHG_PROTO_VER, IIPS_DELETE_LEARNING_REC, v));

    }





    /**
     * Same as sendUpdateRule. It is used for traffic anomaly filters, services, URIs and
     * application patterns.
     */
    public static void sendUpdateFilter(String filter)
    {
    	Vector<CommandAttribute> v = new Vector<CommandAttribute>();
		v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_RULES, filter.getBytes()));
		RuntimeVars.configSocket.addCommand(new Command(MSG_EXHG_PROTO_VER, UPDATE_RULE_REQ_MSG, v));
    }
    
    /**
     * Returns false only when the attribute is the status type and its int value is 0. A non-zero
     * status, or any other attribute type in this position, counts as an error and is logged.
     * Callers pass the first attribute of a reply; a reply with no attributes makes firstElement
     * throw NoSuchElementException before this runs.
     */
    protected static boolean checkForError(CommandAttribute att)
    {
    	     
        if (att.getType() == IIPS_ATTRIB_TYPE_ERR_STATUS)
        {
           if (att.toInt() != 0)
           {
                GlobalOptions.GlobalLog.severe("Error type: (" + att.getType() + ") value:" + att.toString());
                return true;
           } 
           else{
               return false;
           }
        }
        else
        {
           GlobalOptions.GlobalLog.severe("Mismatch type: (" + att.getType() + ") value:" + att.toString());           
           return true;
        }
    }
    
    /**
     * The same test as checkForError, used by processEnableIIPS.
     */
    protected static boolean checkForLicError(CommandAttribute att)
    {
        if (att.getType() == IIPS_ATTRIB_TYPE_ERR_STATUS)
        {
           if (att.toInt() != 0)
           {
                GlobalOptions.GlobalLog.severe("Error type: (" + att.getType() + ") value:" + att.toString());    
                return true;
           } 
           else{
                return false;
           }
        }
        else
        {
           GlobalOptions.GlobalLog.severe("Mismatch type: (" + att.getType() + ") value:" + att.toString());           
           return true;
        }
    }

    /**
     * Appends the error to errorsGrouping as a list item and calls showAllErrors, which logs the
     * text and empties it again. In normal mode, the config socket's last command error string is
     * appended as well. An attribute that is not the error-string type adds a generic localized
     * message instead of its own text.
     */
    protected static void printErrorString(CommandAttribute att)
    {                  
        if (att.getType() == IIPS_ATTRIB_TYPE_ERR_STRING)
        {
            if( (!licenceMode) && (!ipConfigurationMode)){
                // The last command error string comes from the main config socket only; in licence
                // or IP-configuration mode that socket may not be the one that sent the failing
                // request, so it is left out.
                errorsGrouping += RuntimeVars.startLiTag + att.toString()+ RuntimeVars.configSocket.getLastCommandErrString();
                showAllErrors();
            }
            else{
                errorsGrouping += RuntimeVars.startLiTag + att.toString();
                showAllErrors();
            }
            GlobalOptions.GlobalLog.severe("Error: " + att.toString());
        }
        else{
            errorsGrouping += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("An_error");
            showAllErrors();

            GlobalOptions.GlobalLog.severe("Error: " + att.toString());
        }
    }
	
    /**
     * Logs the collected text when there is any. It shows a dialog and writes an audit entry only
     * while an image-upgrade or shim failure flag is set, and then always clears the text. Every
     * caller appends just before calling, so each call handles the one error just appended.
     */
    public static void showAllErrors()
    {
		if (!errorsGrouping.equals(""))
		{
			GlobalOptions.GlobalLog.severe("SYNC Errors : " + errorsGrouping);
		}
		
		// Outside image-upgrade and shim failures, errors reach only the log.
		if(imageUpgradeFailed || shimEnableDisableFailed)
		{
			new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Found"), RuntimeVars.getNativeLangString("The_Following_error") + RuntimeVars.breakTag + errorsGrouping, true).setVisible(true);
			
			try
			{
				RuntimeVars.addSystemActivity(RuntimeVars.getNativeLangString("Error_Found"), RuntimeVars.getNativeLangString("The_Following_error") + RuntimeVars.breakTag + errorsGrouping);
			}
			catch(Exception e)
			{
				GlobalOptions.GlobalLog.severe("Error While Inserting Audit Logs - System Activities");
			}

		}
		GlobalOptions.GlobalLog.info("Error String set to empty");
		// Cleared even when nothing was shown, so an error never carries into the next report.
		errorsGrouping = "";		
	}



    /**
     * Appends the attribute text whether or not it is the error-string type. Unlike
     * printErrorString, it never adds the config socket's error string.
     */
    protected static void printLicErrorString(CommandAttribute att)
    {         
        if (att.getType() == IIPS_ATTRIB_TYPE_ERR_STRING)
        {
            errorsGrouping += RuntimeVars.startLiTag + att.toString();
			showAllErrors();
            GlobalOptions.GlobalLog.severe("Error: " + att.toString());
        }
        else{
            errorsGrouping += RuntimeVars.startLiTag + att.toString();
			showAllErrors();
            GlobalOptions.GlobalLog.severe("Error: " + att.toString());
            
        }
    }

    /**
     * On success it sets recievedStartLearningResponse, the flag polled by
     * waitForAddLearningRecordResponse. Every rule upload reply can set it, because all of them
     * share this reply ID. On error, the second attribute is reported when present.
     */
    protected static void processUpdateRule(Command cmd)
     {
     if(!checkForError((CommandAttribute)cmd.getAttributes().firstElement()))
     {
         recievedStartLearningResponse = true;
     }
     else if(cmd.getAttributes().size()>=2)
     {
         printErrorString((CommandAttribute)cmd.getAttributes().get(1));
     }
     else
     {
          GlobalOptions.GlobalLog.severe("Error found but box did not return a command that contained an error string.");
     }
     }

    /**
     * Shared handler for replies that carry only a status. Nothing happens on success. On error,
     * the second attribute, if any, goes to printErrorString; otherwise only a log line is
     * written.
     */
    protected static void processGeneral(Command cmd)
    {
            if (checkForError((CommandAttribute)cmd.getAttributes().firstElement()))
            {
                if(cmd.getAttributes().size()>=2)
				{
					printErrorString((CommandAttribute)cmd.getAttributes().get(1));

				}
           	 	else
                {
                    GlobalOptions.GlobalLog.severe("Error found but box did not return a command that contained an error string.");
                }
            }

    }

	
	/**
	 * Process response from ICS device for the Shim Enable Disable Command.
	 * @param cmd	The response command from the box for the action of enabling or disabling the ICS Shim.
	 */
	protected static void processEnableDisableShim(Command cmd)
	{
		// The received flag is set first, so waitForShimEnableDisableResponse returns whatever the
		// status is. On success a dialog is shown and a reboot is then requested.
		recievedShimEnableDisableResponse = true;
		
		// Test to see if a good or bad response came back
		if(checkForError((CommandAttribute)cmd.getAttributes().firstElement()) == false)
		{
			shimEnableDisableFailed = false;
			
			// Success!!!
			GlobalOptions.GlobalLog.info("SUCCESS...reboot is required");
			new DialogOk(RuntimeVars.frameMain,
					RuntimeVars.getNativeLangString("Reboot_Sensor"),
					"<html>" +
					RuntimeVars.getNativeLangString("Successfully_EnabledDisabled_Shim") +
					"</html>",
					true).show();
			
			// Outside enterprise mode the reboot goes as the image-upgrade reboot marker on the
			// IP-configuration socket; in enterprise mode it goes through sendReboot.
			if(!RuntimeVars.enterpriseMode)
			{
				sendImageUpgradeRebootSensor();
			}
			else
			{
				sendReboot();
			}
		}
		else // a failure occured - if status in cmd.getAttributes().firstElement() shows false, display CommandAttribute(1) message
		{
			shimEnableDisableFailed = true;
			// FAILED.... fail messages...
			GlobalOptions.GlobalLog.info("FAILED...alert user");
			if(cmd.getAttributes().size() >= 2) 
			{
				printErrorString((CommandAttribute)cmd.getAttributes().get(1));
			}
			else
			{
				GlobalOptions.GlobalLog.severe("Error found but box did not return a command that contained an error string.");
			}
		}
	}
	

	/**
	 * A success reply counts the buffer and releases the sendImageUpgrade wait. Both failure paths
	 * also release the wait, after setting imageUpgradeFailed, so an error reply does not make the
	 * caller wait out the full minute.
	 */
	protected static void processImageUpgrade(Command cmd)
	{
		// Test to see if a good or bad response came back
		if(checkForError((CommandAttribute)cmd.getAttributes().firstElement()) == false) // image update buffer success
		{
			imageUpgradeBuffersRecievedCount++;
			recievedBuffer=true;
		}
		else // a failure occured - if status in cmd.getAttributes().firstElement() shows false, display CommandAttribute(1) message
		{
			// The error string is printed after the flags are set. showAllErrors therefore sees
			// imageUpgradeFailed and shows a dialog.
			if(cmd.getAttributes().size() >= 2) 
			{
				// FAILED.... fail messages...
				imageUpgradeFailed=true;
				recievedBuffer=true;
				printErrorString((CommandAttribute)cmd.getAttributes().get(1));
			}
			else
			{
				imageUpgradeFailed=true;
				recievedBuffer=true;
				GlobalOptions.GlobalLog.severe("Error found but box did not return a command that contained an error string.");
			}
		}
	}
	
	/**
	 * Handles one download chunk and sets recievedBuffer at the end to release
	 * sendDownloadPacketCapture. Failure replies set imageUpgradeFailed and also release the wait.
	 */
	protected static void processDownloadPcap(Command cmd)
	{
		// Test to see if a good or bad response came back
		if(checkForError((CommandAttribute)cmd.getAttributes().firstElement()) == false)
		{
			// Counted before the attributes are read, so the first reply sees 1 and opens the
			// file. The next request then sends this count as its index.
			downloadPcapBuffersReceivedCount++;
			
			// Removing the status changes the reply's own attribute vector, so the enumeration
			// below sees only data attributes.
			cmd.getAttributes().remove(0); // remove command status
			Enumeration attribs = cmd.getAttributes().elements();
			
			while(attribs.hasMoreElements())
			{
				CommandAttribute att = (CommandAttribute) attribs.nextElement();
				if(att.getType() == IIPS_ATTRIB_DWNLD_VALID_DATA)
				{
						
					try {
						// The file is opened only on the first reply. Every later VALID_DATA chunk
						// is appended to the stream kept in out, and write errors are ignored.
						if(downloadPcapBuffersReceivedCount == 1)
						{
							out = createPcapFile();
						}
					}catch(Exception e){/* do nothing here */}
					
					if(out != null) { try { out.write(att.toBytes()); } catch(IOException e ) {/* do nothing here */} }
					isDownloadPcapFinished=false;

				}
				else if (att.getType() == IIPS_ATTRIB_DWNLD_STOP_DATA)
				{
					// A STOP_DATA chunk that is also the first reply opens the file only when its
					// data is non-empty. An empty first reply then writes nothing and creates no
					// file.
					if(downloadPcapBuffersReceivedCount == 1)
					{
						try {
							if(att.toString().length() > 0)
							{
								out = createPcapFile();
							}
						}catch(Exception e){/* do nothing here */}
					}
					

					if(out != null) { try { out.write(att.toBytes()); } catch(IOException e ) {/* do nothing here */} }
										
					// close pcap stream
					if(out != null) { try {out.close();} catch(IOException e ) {/* do nothing here */} }
					isDownloadPcapFinished=true;
				}
				else if (att.getType() == IIPS_ATTRIB_PCAP_NO_OF_PACKETS)
				{
					try {
						pcapTotalRecords = att.toInt();
					} catch(Exception e){ /* do nothing here */ }
				}
			}
			
			// Set only after all attributes are handled, so the waiting sender sees the file
			// already written or closed.
			recievedBuffer = true;
		}
		else // a failure occured - if status in cmd.getAttributes().firstElement() shows false, display CommandAttribute(1) message
		{
			if(cmd.getAttributes().size() >= 2) 
			{
				// FAILED.... fail messages...
				imageUpgradeFailed = true;
				recievedBuffer = true;
				printErrorString((CommandAttribute)cmd.getAttributes().get(1));
			}
			else
			{
				imageUpgradeFailed = true;
				recievedBuffer = true;
				GlobalOptions.GlobalLog.severe("Error found but box did not return a command that contained an error string.");
			}
		}
	}


	/**
	 * Reads only the first attribute after the status, the total record count. Any later
	 * attributes of this reply are ignored. recievedBuffer is set on every path at the end, so
	 * sendDownloadNetStats stops spinning even after an error.
	 */
	protected static void processDownloadNetStats(Command cmd)
	{
		// Test to see if a good or bad response came back
		if(checkForError((CommandAttribute)cmd.getAttributes().firstElement()) == false) // netstats request success
		{
			GlobalOptions.GlobalLog.info("Download NetStats Response Recieved...");
			
			cmd.getAttributes().remove(0); // remove command status
			Enumeration attribs = cmd.getAttributes().elements();
			// A successful reply with no attribute after the status makes nextElement throw
			// NoSuchElementException out of this method.
			CommandAttribute att = (CommandAttribute) attribs.nextElement();
			if (att.getType() == IIPS_ATTRIB_TYPE_NO_ASSOC_PER_REQ)
			{
				GlobalOptions.GlobalLog.info("IIPS_ATTRIB_TYPE_NO_ASSOC_PER_REQ: " + att.toInt());
				netStatsTotalRecords = att.toInt();
			}
		}
		else // a failure occured - if status in cmd.getAttributes().firstElement() shows false, display CommandAttribute(1) message
		{
			if(cmd.getAttributes().size() >= 2) 
			{
				
				// FAILED.... fail messages...
				printErrorString((CommandAttribute)cmd.getAttributes().get(1));
				imageUpgradeFailed = true;
				recievedBuffer = true;
			}
			else
			{
				GlobalOptions.GlobalLog.severe("Error found but box did not return a command that contained an error string.");
				imageUpgradeFailed=true;
			}
		}
		// Set again here on every path, including the error path without an error string.
		recievedBuffer = true;
	}
	
	
	/**
	 * Sets recievedFileBuffer on every path, and sets fileUploadFailed on failure, which stops the
	 * chunk loop in UploadFilesToSensor for the current file.
	 */
	protected static void processUploadFileResponse(Command cmd)
	{
		// Test to see if a good or bad response came back
		if(checkForError((CommandAttribute)cmd.getAttributes().firstElement()) == false) // upload success
		{
			// Log success
			GlobalOptions.GlobalLog.info("UploadFile Response Recieved... SUCCESS");
			recievedFileBuffer = true;
		}
		else // a failure occured - if status in cmd.getAttributes().firstElement() shows false, display CommandAttribute(1) message
		{
			GlobalOptions.GlobalLog.info("UploadFile Response Recieved... FAILED");
			if(cmd.getAttributes().size() >= 2) 
			{
				
				// FAILED.... fail messages...
				printErrorString((CommandAttribute)cmd.getAttributes().get(1));
				fileUploadFailed = true;
				recievedFileBuffer = true;
			}
			else
			{
				GlobalOptions.GlobalLog.severe("Error found but box did not return a command that contained an error string.");
				fileUploadFailed = true;
				recievedFileBuffer = true;
			}
		}
		recievedFileBuffer = true;
	}
	
	
	/**
	 * The first attribute after the status is the number of records in this page, and 0 marks the
	 * end of the download. Otherwise the rest is read as records of seven recognised attributes,
	 * in any order. A record is inserted into the database when its seventh value arrives.
	 * Unrecognised attributes do not count toward the seven, and insert errors are ignored.
	 */
	protected static void processDownloadNetStatsNext(Command cmd)
	{
		// Test to see if a good or bad response came back
		if(checkForError((CommandAttribute)cmd.getAttributes().firstElement()) == false)
		{
			// This reuses the pcap chunk counter; nothing in net stats reads it.
			downloadPcapBuffersReceivedCount++;
			
			GlobalOptions.GlobalLog.info("Download NetStats_Next Buffer Recieved...");
			cmd.getAttributes().remove(0); // remove command status
			Enumeration attribs = cmd.getAttributes().elements();
			CommandAttribute att;
			int recCnt = 0;
			
			// If the first attribute is not the count type, recCnt stays 0 and the page is treated
			// as the end of the download.
			att = (CommandAttribute) attribs.nextElement();	
			if(att.getType() == IIPS_ATTRIB_TYPE_NO_ASSOC_PER_REQ)
			{
				GlobalOptions.GlobalLog.info("IIPS_ATTRIB_TYPE_NO_ASSOC_PER_REQ: " + att.toInt());
				recCnt = att.toInt();
			}
			
			
			if(recCnt != 0)
			{
				int netstatsCol = 0;
				
				NetStats netStatsRec = null;
				
				while(attribs.hasMoreElements())
				{
					// A new NetStats object is started whenever the column count is back at 0. A
					// trailing incomplete record is therefore dropped when the page ends.
					if (netstatsCol == 0)
						netStatsRec = new NetStats();

					att = (CommandAttribute) attribs.nextElement();
					
					if (att.getType() == IIPS_ATTRIB_TYPE_IP_PROTO)
					{
						GlobalOptions.GlobalLog.info("IIPS_ATTRIB_TYPE_IP_PROTO: " + att.toString());
						netStatsRec.setProtocol(att.toString());
						
						netstatsCol++;
					}
					else if (att.getType() == IIPS_ATTRIB_TYPE_SRC_ADDR)
					{
						GlobalOptions.GlobalLog.info("IIPS_ATTRIB_TYPE_SRC_ADDR: " + att.toString());
						netStatsRec.setSourceip(att.toString());
						netstatsCol++;
					}
					else if (att.getType() == IIPS_ATTRIB_TYPE_DST_ADDR)
					{
						GlobalOptions.GlobalLog.info("IIPS_ATTRIB_TYPE_DST_ADDR: " + att.toString());
						netStatsRec.setDestip(att.toString());
						netstatsCol++;
					}
					else if (att.getType() == IIPS_ATTRIB_TYPE_SRC_PORT)
					{
						GlobalOptions.GlobalLog.info("IIPS_ATTRIB_TYPE_SRC_PORT: " + att.toLong());
						netStatsRec.setSourceport(att.toLong() + "");
						netstatsCol++;
					}
					else if (att.getType() == IIPS_ATTRIB_TYPE_DST_PORT)
					{
						GlobalOptions.GlobalLog.info("IIPS_ATTRIB_TYPE_DST_PORT: " + att.toLong());
						netStatsRec.setDestport(att.toLong() + "");
						netstatsCol++;
					}
					else if (att.getType() == IIPS_ATTRIB_TYPE_IN_BYTES)
					{
						GlobalOptions.GlobalLog.info("IIPS_ATTRIB_TYPE_IN_BYTES: " + att.toLong());
						netStatsRec.setInBytes(att.toLong());
						netstatsCol++;
					}
					else if (att.getType() == IIPS_ATTRIB_TYPE_OUT_BYTES)
					{
						GlobalOptions.GlobalLog.info("IIPS_ATTRIB_TYPE_OUT_BYTES: " + att.toLong());
						netStatsRec.setOutBytes(att.toLong());
						netstatsCol++;
					}
					else
					{
						GlobalOptions.GlobalLog.severe("Attribute Type Not Reconized - type:" + att.getType());
					}
					
					// a record is complete once all seven columns are filled
					if(netstatsCol == 7)
					{
						netstatsCol = 0;
						try {
							netStatsRec.insert();
						} catch (SQLException e) { /* do nothing here */ }
					}
					
				}
			}
			else
			{
				isDownloadPcapFinished = true;
			}
			
			recievedBuffer = true;
		}
		else // a failure occured - if status in cmd.getAttributes().firstElement() shows false, display CommandAttribute(1) message
		{
			if(cmd.getAttributes().size() >= 2) 
			{
				// FAILED.... fail messages...
				imageUpgradeFailed = true;
				recievedBuffer = true;
				printErrorString((CommandAttribute)cmd.getAttributes().get(1));
			}
			else
			{
				GlobalOptions.GlobalLog.severe("Error found but box did not return a command that contained an error string.");
			}
		}
	}
	
	
	/**
	 * Creates ./pcap if needed and opens <capID>_<capName>.pcap for the capture in
	 * RuntimeVars.selectedCapObjForDownload. The stream is stored in the shared out field. A
	 * failure to create the folder returns null.
	 */
	private static synchronized BufferedOutputStream createPcapFile()
	{
		try {
			File dir = new File("." + System.getProperty("file.separator") + "pcap");
			if(dir.isDirectory() == false)
			{
				dir.mkdir(); // create direcotry to store caps
			}
		} catch(Exception ex) {
			GlobalOptions.GlobalLog.info("Failed creating Logs folder...");
			ex.printStackTrace();
			return null;
		}
		
		try {	
			
			// Example: capture ID 12 named web gives ./pcap/12_web.pcap. An existing file of that
			// name is overwritten, because FileOutputStream is opened without append.
			String pcapFileName = RuntimeVars.selectedCapObjForDownload.getCapID() + "_" + RuntimeVars.selectedCapObjForDownload.getCapName() + ".pcap";
			RuntimeVars.selectedCapObjForDownload.getInterface();
			String pcapFilePath = "." + System.getProperty("file.separator") + "pcap" + System.getProperty("file.separator");

			FileOutputStream fos = new FileOutputStream(pcapFilePath + pcapFileName);
			out = new BufferedOutputStream(fos);
		}
		catch (FileNotFoundException exy) {
			/* do nothing here */
		}
		
		// When the file cannot be opened, whatever out held before is returned.
		return out;
	}
	
	
	/**
	 * Builds an HTML table with one row per recognised counter and saves it, with a timestamp,
	 * under intoto.stats.global.report and intoto.stats.global.time. It then redraws the
	 * statistics pane from those properties. After an error reply the pane is still redrawn,
	 * showing the last saved report.
	 */
	protected static void processGetGlobalStats(Command cmd)
	{
		String report = "";

		// Check for error
		if(checkForError((CommandAttribute)cmd.getAttributes().elementAt(0)) == false)
		{
			GlobalOptions.GlobalLog.info("Get Cat Stats Info Response Recieved");
			
			cmd.getAttributes().remove(0); // remove command status
			Enumeration attribs = cmd.getAttributes().elements();
			
			while(attribs.hasMoreElements())
			{
				CommandAttribute att = (CommandAttribute) attribs.nextElement();
				if (att.getType() == IIPS_ATTRIB_TYPE_GET_GLBL_NO_OF_PKTS_RECIEVED)
				{
					report += RuntimeVars.startTableRowTag +
					RuntimeVars.startTableCellTag + RuntimeVars.fontFaceTag + RuntimeVars.getNativeLangString("Number_of_Pkt_Rec") +
					RuntimeVars.endTableCellTag + RuntimeVars.startTableCellTag + att.toLong() + RuntimeVars.endTableCellTag +
					RuntimeVars.endTableRowTag;
					GlobalOptions.GlobalLog.info("IIPS_ATTRIB_TYPE_GET_GLBL_NO_OF_PKTS_RECIEVED: " + att.toLong());
				}
				else if (att.getType() == IIPS_ATTRIB_TYPE_GET_GLBL_NO_OF_PKTS_PROCESSED)
				{
					report += RuntimeVars.startTableRowTag + RuntimeVars.startTableCellTag + RuntimeVars.fontFaceTag + RuntimeVars.getNativeLangString("Number_of_Pkt_Pro") +
					RuntimeVars.endTableCellTag + RuntimeVars.startTableCellTag + att.toLong() + RuntimeVars.endTableCellTag +
					RuntimeVars.endTableRowTag;
					GlobalOptions.GlobalLog.info("IIPS_ATTRIB_TYPE_GET_GLBL_NO_OF_PKTS_PROCESSED: " + att.toLong());
				}
				else if (att.getType() == IIPS_ATTRIB_TYPE_GET_GLBL_NO_OF_PKTS_DROPPED)
				{
					report += RuntimeVars.startTableRowTag + RuntimeVars.startTableCellTag + RuntimeVars.fontFaceTag + RuntimeVars.getNativeLangString("Number_of_Pkt_Drop") +
					RuntimeVars.endTableCellTag + RuntimeVars.startTableCellTag + att.toLong() + RuntimeVars.endTableCellTag +
					RuntimeVars.endTableRowTag;
					GlobalOptions.GlobalLog.info("IIPS_ATTRIB_TYPE_GET_GLBL_NO_OF_PKTS_DROPPED: " + att.toLong());
				}
				else if (att.getType() == IIPS_ATTRIB_TYPE_GET_GLBL_NO_OF_DISCNTS)
				{
					report += RuntimeVars.startTableRowTag + RuntimeVars.startTableCellTag + RuntimeVars.fontFaceTag + RuntimeVars.getNativeLangString("Number_of_Conn_Disc") +
					RuntimeVars.endTableCellTag + RuntimeVars.startTableCellTag + att.toLong() + RuntimeVars.endTableCellTag +
					RuntimeVars.endTableRowTag;
					GlobalOptions.GlobalLog.info("IIPS_ATTRIB_TYPE_GET_GLBL_NO_OF_DISCNTS: " + att.toLong());
				}
				else
				{
					GlobalOptions.GlobalLog.severe("Attribute Type Not Reconized - type:" + att.getType());
				}
			}
			
			// The report is kept in the properties, and the pane below reads it back from there
			// instead of from the local string.
			GlobalOptions.GlobalProp.setProperty("intoto.stats.global.report", RuntimeVars.startTableTag + report + RuntimeVars.endTableTag);
			GlobalOptions.GlobalProp.setProperty("intoto.stats.global.time", GlobalOptions.easyDateFormat(GlobalOptions.GlobalProp.getProperty("intoto.dateFormat","yyyy.MM.dd 'at' hh:mm:ss z")));

		}
		else // a failure occured - if status in cmd.getAttributes().firstElement() shows false, display CommandAttribute(1) message
		{
			if(cmd.getAttributes().size() >= 2) 
			{
				
				// FAILED.... fail messages...
				printErrorString((CommandAttribute)cmd.getAttributes().get(1));
			}
			else
			{
				GlobalOptions.GlobalLog.severe("Error found but box did not return a command that contained an error string.");
			}
		}
		
		// A fresh default document is set before setText, so the new HTML replaces the previous
		// content.
		JEditorPane jEditorPaneStatistics = RuntimeVars.frameMain.panelHome.jEditorPaneStatistics;
		jEditorPaneStatistics.setDocument(jEditorPaneStatistics.getEditorKit().createDefaultDocument());
		jEditorPaneStatistics.setText(RuntimeVars.startHtmlTag + GlobalOptions.GlobalProp.getProperty("intoto.stats.global.report") + RuntimeVars.breakTag + RuntimeVars.breakTag +
				RuntimeVars.fontFaceTag + RuntimeVars.getNativeLangString("Last_updated") + "&nbsp;" + GlobalOptions.GlobalProp.getProperty("intoto.stats.global.time") + RuntimeVars.fontEndTag + RuntimeVars.endHtmlTag);
	}
	

	/**
	 * Stores the dropped-log count in intoto.numLogsDropped as text. Any other attribute type is
	 * logged as unrecognised.
	 */
	protected static void processNumOfDroppedLogs(Command cmd)
	{
		// Check for error
		if(checkForError((CommandAttribute)cmd.getAttributes().elementAt(0)) == false)
		{
			GlobalOptions.GlobalLog.info("Number of Dropped Logs Response Recieved");
						
			cmd.getAttributes().remove(0); // remove command status
			Enumeration attribs = cmd.getAttributes().elements();
			
			while(attribs.hasMoreElements())
			{
				CommandAttribute att = (CommandAttribute) attribs.nextElement();
				if (att.getType() == IIPS_ATTRIB_NUM_OF_LOGS_DROPPED)
				{
					GlobalOptions.GlobalLog.info("Number of Logs Dropped: " + att.toInt());
					GlobalOptions.GlobalProp.setProperty("intoto.numLogsDropped", att.toInt() + "");
				}
				else
				{
					GlobalOptions.GlobalLog.severe("Attribute Type Not Reconized - type:" + att.getType());
				}
			}
		}
		else // a failure occured - if status in cmd.getAttributes().firstElement() shows false, display CommandAttribute(1) message
		{
			if(cmd.getAttributes().size() >= 2) 
			{
				// FAILED.... fail messages...
				printErrorString((CommandAttribute)cmd.getAttributes().get(1));
			}
			else
			{
				GlobalOptions.GlobalLog.severe("Error found but box did not return a command that contained an error string.");
			}
		}
	}

	/**
	 * For each category name in the reply, it stores a report with every counter shown as 0 under
	 * intoto.stats.<name>.report, and the time under intoto.stats.<name>.time. The default date
	 * format here is MM/dd/yyyy hh:mm:ss a. The statistics pane is not redrawn.
	 */
	protected static void processSendClearCatStats(Command cmd) {
		String temp = "";

		if (checkForError((CommandAttribute) cmd.getAttributes()
				.elementAt(0))) {

			if ((cmd.getAttributes().size() >= 2))
				printErrorString((CommandAttribute) cmd
						.getAttributes().get(1));
			else
				GlobalOptions.GlobalLog
						.severe("Error found but box did not return a command that contained an error string.");
			return;
		}

		GlobalOptions.GlobalLog.info("Clear Cat Stats Response Recieved");
		// The status attribute is removed so the loop sees only category names.
		cmd.getAttributes().remove(0); // Remove the error "code"

		Enumeration attribs = cmd.getAttributes().elements();

		while (attribs.hasMoreElements()) {
			CommandAttribute att = (CommandAttribute) attribs.nextElement();

			if (att.getType() == IIPS_ATTRIB_CATG_NAME) {
				GlobalOptions.GlobalLog.info("Stats Cleared for : "
						+ att.toString());
				temp = "";
				temp += RuntimeVars.startTableRowTag
						+ RuntimeVars.startTableCellTag
						+ RuntimeVars.fontFaceTag
						+ RuntimeVars.getNativeLangString("Number_of_Rules")
						+ RuntimeVars.endTableCellTag
						+ RuntimeVars.startTableCellTag + " 0"
						+ RuntimeVars.endTableCellTag + RuntimeVars.endTableRowTag;
				temp += RuntimeVars.startTableRowTag
						+ RuntimeVars.startTableCellTag
						+ RuntimeVars.fontFaceTag
						+ RuntimeVars.getNativeLangString("Number_of_Info")
						+ RuntimeVars.endTableCellTag
						+ RuntimeVars.startTableCellTag + " 0"
						+ RuntimeVars.endTableCellTag + RuntimeVars.endTableRowTag;
				temp += RuntimeVars.startTableRowTag
						+ RuntimeVars.startTableCellTag
						+ RuntimeVars.fontFaceTag
						+ RuntimeVars.getNativeLangString("Number_of_Warn")
						+ RuntimeVars.endTableCellTag
						+ RuntimeVars.startTableCellTag + " 0"
						+ RuntimeVars.endTableCellTag + RuntimeVars.endTableRowTag;
				temp += RuntimeVars.startTableRowTag
						+ RuntimeVars.startTableCellTag
						+ RuntimeVars.fontFaceTag
						+ RuntimeVars.getNativeLangString("Number_of_Severe")
						+ RuntimeVars.endTableCellTag
						+ RuntimeVars.startTableCellTag + " 0"
						+ RuntimeVars.endTableCellTag + RuntimeVars.endTableRowTag;
				temp += RuntimeVars.startTableRowTag
						+ RuntimeVars.startTableCellTag
						+ RuntimeVars.fontFaceTag
						+ RuntimeVars
								.getNativeLangString("Number_of_Critical")
						+ RuntimeVars.endTableCellTag
						+ RuntimeVars.startTableCellTag + " 0"
						+ RuntimeVars.endTableCellTag + RuntimeVars.endTableRowTag;
				temp += RuntimeVars.startTableRowTag
						+ RuntimeVars.startTableCellTag
						+ RuntimeVars.fontFaceTag
						+ RuntimeVars.getNativeLangString("Logs_Generated")
						+ RuntimeVars.endTableCellTag
						+ RuntimeVars.startTableCellTag + " 0"
						+ RuntimeVars.endTableCellTag + RuntimeVars.endTableRowTag;

				// The key embeds the category name as sent back, for example
				// intoto.stats.DOS.report for the category DOS.
				GlobalOptions.GlobalProp
						.setProperty(
								"intoto.stats." + att.toString() + ".report",
								new StringBuilder(
										RuntimeVars.startTableTag + temp
												+ RuntimeVars.endTableTag)
										.toString());
				GlobalOptions.GlobalProp
						.setProperty(
								"intoto.stats." + att.toString() + ".time",
								GlobalOptions
										.easyDateFormat(GlobalOptions.GlobalProp
												.getProperty(
														"intoto.dateFormat",
														"MM/dd/yyyy hh:mm:ss a")));
			} else
				GlobalOptions.GlobalLog
						.severe("Attribute Type Not Reconized - type:"
								+ att.getType());
		}

	}

	/**
	 * Replaces the global report with four rows that show 0 and redraws the statistics pane, which
	 * the category variant does not do.
	 */
	protected static void processClearGlobalStats(Command cmd) {
		if (checkForError((CommandAttribute) cmd.getAttributes()
				.firstElement())) {

			if ((cmd.getAttributes().size() >= 2))
				printErrorString((CommandAttribute) cmd
						.getAttributes().get(1));
			else
				GlobalOptions.GlobalLog
						.severe("Error found but box did not return a command that contained an error string.");
			return;
		}
		
		GlobalOptions.GlobalLog.info("Clear Global Stats Response Recieved");

		String temp = "";

		// we now have the 4 fields

		temp += RuntimeVars.startTableRowTag
				+ RuntimeVars.startTableCellTag + RuntimeVars.fontFaceTag
				+ RuntimeVars.getNativeLangString("Number_of_Pkt_Rec")
				+ RuntimeVars.endTableCellTag + RuntimeVars.startTableCellTag
				+ " 0" + RuntimeVars.endTableCellTag
			+ RuntimeVars.endTableRowTag;
		temp += RuntimeVars.startTableRowTag
				+ RuntimeVars.startTableCellTag + RuntimeVars.fontFaceTag
				+ RuntimeVars.getNativeLangString("Number_of_Pkt_Pro")
				+ RuntimeVars.endTableCellTag + RuntimeVars.startTableCellTag
				+ " 0" + RuntimeVars.endTableCellTag 
			+ RuntimeVars.endTableRowTag;
		temp += RuntimeVars.startTableRowTag
				+ RuntimeVars.startTableCellTag + RuntimeVars.fontFaceTag
				+ RuntimeVars.getNativeLangString("Number_of_Pkt_Drop")
				+ RuntimeVars.endTableCellTag + RuntimeVars.startTableCellTag
				+ " 0" + RuntimeVars.endTableCellTag 
			+ RuntimeVars.endTableRowTag;
		temp += RuntimeVars.startTableRowTag
				+ RuntimeVars.startTableCellTag + RuntimeVars.fontFaceTag
				+ RuntimeVars.getNativeLangString("Number_of_Conn_Disc")
				+ RuntimeVars.fontEndTag + RuntimeVars.endTableCellTag
				+ RuntimeVars.startTableCellTag + " 0"
				+ RuntimeVars.endTableCellTag 
			+ RuntimeVars.endTableRowTag;

		// The same property keys as processGetGlobalStats, so a later get overwrites this zeroed
		// report.
		GlobalOptions.GlobalProp.setProperty("intoto.stats.global.report",
				new StringBuilder(RuntimeVars.startTableTag
						+ temp + RuntimeVars.endTableTag).toString());
		GlobalOptions.GlobalProp
				.setProperty(
						"intoto.stats.global.time",
						GlobalOptions
								.easyDateFormat(GlobalOptions.GlobalProp
										.getProperty("intoto.dateFormat",
												"yyyy.MM.dd 'at' hh:mm:ss z")));
		RuntimeVars.frameMain.panelHome.jEditorPaneStatistics
				.setDocument(RuntimeVars.frameMain.panelHome.jEditorPaneStatistics
						.getEditorKit().createDefaultDocument());

		RuntimeVars.frameMain.panelHome.jEditorPaneStatistics
				.setText(new StringBuilder(
						RuntimeVars.startHtmlTag
								+ RuntimeVars.fontFaceTag
								+ GlobalOptions.GlobalProp
										.getProperty("intoto.stats.global.report")
						+ RuntimeVars.breakTag
						+ RuntimeVars.breakTag
						+ RuntimeVars.fontFaceTag
						+ RuntimeVars.getNativeLangString("Last_updated")
						+ "&nbsp;"
						+ GlobalOptions.GlobalProp
								.getProperty("intoto.stats.global.time")
						
						+ RuntimeVars.fontEndTag
						+ RuntimeVars.fontEndTag
						+ RuntimeVars.endHtmlTag)
						.toString());
	}

	/**
	 * Collects one row per counter in reply order. The category name comes from
	 * IIPS_ATTRIB_CATG_NAME, which may appear anywhere in the reply. The report is saved only when
	 * a name was found, under intoto.stats.<name>.report and .time.
	 */
	protected static void processGetCatStats(Command cmd) {
		String temp = "";
		String catName = "";

		if (checkForError((CommandAttribute) cmd.getAttributes()
				.elementAt(0))) {
			if ((cmd.getAttributes().size() >= 2))
				printErrorString((CommandAttribute) cmd
						.getAttributes().get(1));
			else
				GlobalOptions.GlobalLog
						.severe("Error found but box did not return a command that contained an error string.");
			return;
		}
		
		GlobalOptions.GlobalLog.info("GetCatStats Response Recieved");
		temp = "";

		cmd.getAttributes().remove(0);

		Enumeration attribs = cmd.getAttributes().elements();

		// Counter rows are appended in the order the sensor sends them, so the table order follows
		// the reply.
		while (attribs.hasMoreElements()) {
			CommandAttribute att = (CommandAttribute) attribs.nextElement();

			// we need to check all attributes in the command.
			if (att.getType() == IIPS_ATTRIB_TYPE_GET_CATG_NO_OF_RULES) {
				temp += RuntimeVars.startTableRowTag
						+ RuntimeVars.startTableCellTag
						+ RuntimeVars.getNativeLangString("Number_of_Rules")
						+ RuntimeVars.endTableCellTag
						+ RuntimeVars.startTableCellTag + att.toLong()
						+ RuntimeVars.endTableCellTag
						+ RuntimeVars.endTableRowTag;
				GlobalOptions.GlobalLog
						.info("IIPS_ATTRIB_TYPE_GET_CATG_NO_OF_RULES: "
								+ att.toLong());
			} else if (att.getType() == IIPS_ATTRIB_TYPE_GET_CATG_NO_OF_INFOS) {
				temp += RuntimeVars.startTableRowTag
						+ RuntimeVars.startTableCellTag
						+ RuntimeVars.getNativeLangString("Number_of_Info")
						+ RuntimeVars.endTableCellTag
						+ RuntimeVars.startTableCellTag + att.toLong()
						+ RuntimeVars.endTableCellTag
						+ RuntimeVars.endTableRowTag;
				GlobalOptions.GlobalLog
						.info("IIPS_ATTRIB_TYPE_GET_CATG_NO_OF_INFOS: "
								+ att.toLong());

			} else if (att.getType() == IIPS_ATTRIB_TYPE_GET_CATG_NO_OF_WARNINGS) {
				temp += RuntimeVars.startTableRowTag
						+ RuntimeVars.startTableCellTag
						+ RuntimeVars.getNativeLangString("Number_of_Warn")
						+ RuntimeVars.endTableCellTag
						+ RuntimeVars.startTableCellTag + att.toLong()
						+ RuntimeVars.endTableCellTag
						+ RuntimeVars.endTableRowTag;
				GlobalOptions.GlobalLog
						.info("IIPS_ATTRIB_TYPE_GET_CATG_NO_OF_WARNINGS: "
								+ att.toLong());

			} else if (att.getType() == IIPS_ATTRIB_TYPE_GET_CATG_NO_OF_SEVERE) {
				temp += RuntimeVars.startTableRowTag
						+ RuntimeVars.startTableCellTag
						+ RuntimeVars.getNativeLangString("Number_of_Severe")
						+ RuntimeVars.endTableCellTag
						+ RuntimeVars.startTableCellTag + att.toLong()
						+ RuntimeVars.endTableCellTag
						+ RuntimeVars.endTableRowTag;
				GlobalOptions.GlobalLog
						.info("IIPS_ATTRIB_TYPE_GET_CATG_NO_OF_SEVERE: "
								+ att.toLong());

			} else if (att.getType() == IIPS_ATTRIB_TYPE_GET_CATG_NO_OF_MINOR) {
				temp += RuntimeVars.startTableRowTag
						+ RuntimeVars.startTableCellTag
						+ RuntimeVars.getNativeLangString("Number_of_Minor")
						+ RuntimeVars.endTableCellTag
						+ RuntimeVars.startTableCellTag + att.toLong()
						+ RuntimeVars.endTableCellTag
						+ RuntimeVars.endTableRowTag;
				GlobalOptions.GlobalLog
						.info("IIPS_ATTRIB_TYPE_GET_CATG_NO_OF_MINOR: "
								+ att.toLong());

			} else if (att.getType() == IIPS_ATTRIB_TYPE_GET_CATG_NO_OF_CRITICAL) {
				temp += RuntimeVars.startTableRowTag
						+ RuntimeVars.startTableCellTag
						+ RuntimeVars
								.getNativeLangString("Number_of_Critical")
						+ RuntimeVars.endTableCellTag
						+ RuntimeVars.startTableCellTag + att.toLong()
						+ RuntimeVars.endTableCellTag
						+ RuntimeVars.endTableRowTag;
				GlobalOptions.GlobalLog
						.info("IIPS_ATTRIB_TYPE_GET_CATG_NO_OF_CRITICAL: "
								+ att.toLong());

			} else if (att.getType() == IIPS_ATTRIB_TYPE_GET_CATG_NO_OF_LOGS) {
				temp += RuntimeVars.startTableRowTag
						+ RuntimeVars.startTableCellTag
						+ RuntimeVars.getNativeLangString("Logs_Generated")
						+ RuntimeVars.endTableCellTag
						+ RuntimeVars.startTableCellTag + att.toLong()
						+ RuntimeVars.endTableCellTag
						+ RuntimeVars.endTableRowTag;
				GlobalOptions.GlobalLog
						.info("IIPS_ATTRIB_TYPE_GET_CATG_NO_OF_LOGS: "
								+ att.toLong());

			} else if (att.getType() == IIPS_ATTRIB_CATG_NAME) {
				catName = att.toString();
				GlobalOptions.GlobalLog.info("IIPS_ATTRIB_CATG_NAME: "
						+ att.toString());

			} else {
				GlobalOptions.GlobalLog
						.severe("Attribute Type Not Reconized - type:"
								+ att.getType());
			}
		}

		// Without a category name, the rows collected above are discarded and only a severe log
		// line remains.
		if (catName.length() > 0) {
			GlobalOptions.GlobalProp
					.setProperty(
							"intoto.stats." + catName + ".report",
							new StringBuilder(RuntimeVars.startTableTag + temp
									+ RuntimeVars.endTableTag).toString());
			GlobalOptions.GlobalProp
					.setProperty("intoto.stats." + catName + ".time",
							GlobalOptions
									.easyDateFormat(GlobalOptions.GlobalProp
											.getProperty("intoto.dateFormat",
													"MM/dd/yyyy hh:mm:ss a")));
		} else {
			GlobalOptions.GlobalLog
					.severe("Category name not found, couldn't save report.");
		}
	}

    /**
     * Parses the box-info reply in normal mode and decides whether a sync is needed. It returns
     * false only for IGW_CFG_SEC_NOT_SET; every other path returns true.
     */
    protected static boolean processGetBoxInfo(Command cmd) {
        sendSync=false;
        // hw.acc.exists and the box rule version are reset first, so a value missing from this
        // reply does not survive from an earlier sensor.
        GlobalOptions.GlobalProp.setProperty("hw.acc.exists", "false");
        // Reset version number
        GlobalOptions.GlobalProp.setProperty("intoto.ruleVersion.fromBox", "0");
        if (!checkForError((CommandAttribute)cmd.getAttributes().elementAt(0))){  // No error
            GlobalOptions.GlobalLog.info("Get Box Info Response...");

            cmd.getAttributes().remove(0);

            Enumeration attribs = cmd.getAttributes().elements();
            while (attribs.hasMoreElements()){
                CommandAttribute att = (CommandAttribute)attribs.nextElement();
                if (att.getType() == IIPS_ATTRIB_TYPE_BOX_NUM){
                    GlobalOptions.GlobalProp.setProperty("intoto.boxSerialNumber", att.toString());
                    GlobalOptions.GlobalLog.info("IIPS_ATTRIB_TYPE_BOX_NUM: "+att.toString());
                }else if(att.getType() == IIPS_ATTRIB_TYPE_IIPS_IMG_VER_NUM) {
                    GlobalOptions.GlobalProp.setProperty("intoto.iipsVersion", att.toString().trim());
                    GlobalOptions.GlobalLog.info("IIPS_ATTRIB_TYPE_IIPS_IMG_VER_NUM: "+att.toString().trim());

                    try {
                        // The version is written to the sensor row before the support check. A
                        // database error here is ignored.
                        RuntimeVars.sensorObj.updateSensorVersion(att.toString().trim(), RuntimeVars.sensorObj.getSensorid());
                    } catch (SQLException e) {
                    }

                    // Support is decided by isSensorVersionSupported. The dialog is shown only
                    // when frameSigMain is null; with frameSigMain present, only the flag is set.
                    if ( !isSensorVersionSupported( att.toString().trim() ) ){
                        RuntimeVars.sensorVersionMismatch = true;

                        if ( RuntimeVars.frameSigMain == null ){
                            // The last two characters of CompatibleSensorVersions are cut off for
                            // display.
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
                    GlobalOptions.GlobalProp.setProperty("intoto.ruleVersion.fromBox", att.toString());
                    GlobalOptions.GlobalLog.info("IIPS_ATTRIB_TYPE_RULE_VER_NUM: "+att.toString());
                    // Compared as strings with the database version. For example, box "12.3"
                    // against database "12.4" sets sendSync.
                    if ( !getLoadedSensorRuleVersion().equals( att.toString() ) )
                        sendSync=true;
                }else if(att.getType() == IIPS_ATTRIB_TYPE_LICENSE_INFO) {
                    GlobalOptions.GlobalLog.info("IIPS_ATTRIB_TYPE_LICENSE_INFO: "+att.toString());
                    // Outside licence mode, this is where MacAddress is filled, which
                    // sendEnableIIPS later checks against a licence.
                    MacAddress=att.toString();
                    GlobalOptions.GlobalProp.setProperty("intoto.MacAddress", att.toString());
                }else if(att.getType() == IIPS_ATTRIB_TYPE_LICENSED_IP_ADDR) {
                    GlobalOptions.GlobalProp.setProperty("IIPS_ATTRIB_TYPE_LICENSED_IP_ADDR", att.toString());
                    GlobalOptions.GlobalLog.info("intoto.licenseIP: "+att.toString());
                }else if(att.getType() == IIPS_ATTRIB_TYPE_CONFIG_VER) {
                    GlobalOptions.GlobalProp.setProperty("IIPS_ATTRIB_TYPE_CONFIG_VER", att.toString());
                    GlobalOptions.GlobalLog.info("intoto.configVer: "+att.toString());
                    // The config version compare ignores case. A missing intoto.configVer counts
                    // as "0".
                    if(GlobalOptions.GlobalProp.getProperty("intoto.configVer","0").compareToIgnoreCase(att.toString())!=0)
                        sendSync=true;
                }else if (att.getType() == IIPS_ATTRIB_TYPE_SENSOR_NAME){
                    // A sensor name that differs from the manager's record also forces a sync,
                    // which re-sends the name through sendSetLogConfig.
                    if(!att.toString().equals(RuntimeVars.sensorObj.getSensorname())){
                        GlobalOptions.GlobalLog.severe("Sensor name mismatch, Sensorname with manager is:"+RuntimeVars.sensorObj.getSensorname()+"Sensorname with sensor is:"+att.toString() );
                        sendSync=true;
                    }
                }else if(att.getType() == IIPS_ATTRIB_TYPE_HW_TYPE_EXIST) {
                    // Hardware acceleration is stored on the sensor object as 1 for "true"
                    // (ignoring case) and 0 for anything else.
                    GlobalOptions.GlobalProp.setProperty("hw.acc.exists", att.toString().trim());
                    GlobalOptions.GlobalLog.info("IIPS_ATTRIB_TYPE_HW_TYPE_EXIST: "+att.toString().trim());
                    if(att.toString().trim().equalsIgnoreCase("true"))
                        RuntimeVars.sensorObj.setHWAccExists(1);
                    else
                        RuntimeVars.sensorObj.setHWAccExists(0);
                }else if(att.getType() == IIPS_ATTRIB_TYPE_HW_VENDOR_NAME) {
                    GlobalOptions.GlobalProp.setProperty("hw.vendor.name", att.toString().trim());
                    GlobalOptions.GlobalLog.info("IIPS_ATTRIB_TYPE_HW_VENDOR_NAME: "+att.toString().trim());
                    // An empty vendor name is stored on the sensor object as N/A, while the
                    // property keeps the empty string.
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
                    // An empty shim version stores N/A with shim disabled (0); any other value is
                    // stored as the version with shim enabled (1).
                    if(att.toString().trim().equals("")){
                        RuntimeVars.sensorObj.setShimVersion("N/A");
                        RuntimeVars.sensorObj.setShimEnabled(0);
                    } else {
                        RuntimeVars.sensorObj.setShimVersion(att.toString().trim());
                        RuntimeVars.sensorObj.setShimEnabled(1);
                    }
                }
                 else{
                    GlobalOptions.GlobalLog.severe("Attribute Type Not Recognized - type:"+att.getType());
                }
            }
            // Write the new shim/hw_accelerator values to the database
            try {
                // The hardware and shim fields set on sensorObj above are written to the database,
                // and the properties to disk. An SQLException skips the configuration write
                // silently.
                RuntimeVars.sensorObj.updateHWAccDetails();
                GlobalOptions.writeConfiguration();
            } catch (SQLException ex) {
            }

            // An unsupported version marks the sensor record "Failed: Unsupported Sensor Version"
            // with the current time, and returns without syncing and without setting
            // receivedGetBoxInfoResponse.
            if ( RuntimeVars.sensorVersionMismatch ){
                GlobalOptions.GlobalLog.info("Decesion after GetBoxInfo...sensorVersionMismatch? : "+ RuntimeVars.sensorVersionMismatch);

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
                // sync() is called directly, so this reply handler runs the whole upload before it
                // returns.
                if(sendSync)
                    sync();
            }
            // Set only after any sync has been queued.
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
                // With status IGW_CFG_SEC_NOT_SET, the error string is not printed and false is
                // returned. Any other error prints the second attribute when present and returns
                // true.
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
            // Parses the box-info reply in licence or IP-configuration mode. It logs each field
            // and stores the hardware and shim values and the MAC address in properties and in
            // PanelSensor.macAddress, but it updates no sensor record and never starts a sync. It
            // returns false only for IGW_CFG_SEC_NOT_SET.
            GlobalOptions.GlobalLog.info("Get Box Info Response Recieved");

            GlobalOptions.GlobalProp.setProperty("hw.acc.exists", "false");

            cmd.getAttributes().remove(0);

            Enumeration attribs = cmd.getAttributes().elements();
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
                    // processReply and processReplyFromSensor copy this value into MacAddress
                    // right after this method returns.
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
                return false;
            } else{
                return true;
            }

        }
    }

 
	
	/**
	 * Expects the sensor mode and the interface count as the first two attributes after the
	 * status, then five attributes per interface. For example, two interfaces give ten attributes
	 * that fill interfaceRecs[0] and interfaceRecs[1]. When the first two types do not match, the
	 * earlier RuntimeVars values stay in force. More interface attributes than the count allows
	 * throw ArrayIndexOutOfBoundsException.
	 */
	protected static boolean processGetIPconfiguration(Command cmd) {
		boolean flag = false;
		if(!checkForError((CommandAttribute)cmd.getAttributes().elementAt(0))) {
			
			GlobalOptions.GlobalLog.info("Get IPconfiguration Response Recieved");
			cmd.getAttributes().remove(0);
			
			Enumeration attribs = cmd.getAttributes().elements();
			CommandAttribute att = (CommandAttribute) attribs.nextElement();
			if(att.getType() == IIPS_ATTRIB_TYPE_SENSOR_MODE){
				GlobalOptions.GlobalLog.info("IIPS_ATTRIB_TYPE_SENSOR_MODE: "+att.toInt());
				RuntimeVars.sensorMode = att.toInt();
			}
			
			att = (CommandAttribute) attribs.nextElement();
			if(att.getType() == IIPS_ATTRIB_TYPE_NO_OF_INTERFACES){
				GlobalOptions.GlobalLog.info("IIPS_ATTRIB_TYPE_NO_OF_INTERFACES: "+att.toInt());
				RuntimeVars.noOfInterfaces = att.toInt();
			}
			
			
			// each interface record is made of five attributes
			int valueCnt = 0;
			// recCnt starts at -1, so the first pass, with valueCnt at 0, moves to index 0.
			int recCnt = -1;
			// The array is sized by the count from this reply, or by the previous count when the
			// count attribute was missing.
			InterfaceObject interfaceRecs[] = new InterfaceObject[RuntimeVars.noOfInterfaces];
						
			while (attribs.hasMoreElements()) {
				
				if (valueCnt == 0) {
					recCnt++;
					interfaceRecs[recCnt] = new InterfaceObject();
				}
				att = (CommandAttribute) attribs.nextElement();
				
				
				if (att.getType() == IIPS_ATTRIB_TYPE_INTERFACE_NAME) {
					GlobalOptions.GlobalLog.info("IIPS_ATTRIB_TYPE_INTERFACE_NAME: "+att.toString());
					interfaceRecs[recCnt].setInterfaceName(att.toString());
					valueCnt++;
				} else if (att.getType() == IIPS_ATTRIB_TYPE_IP_ADDRESS) {
					GlobalOptions.GlobalLog.info("IIPS_ATTRIB_TYPE_IP_ADDRESS: "+att.toString());
					interfaceRecs[recCnt].setIpAddress(att.toString());
					valueCnt++;
				} else if (att.getType() == IIPS_ATTRIB_TYPE_NET_MASK) {
					GlobalOptions.GlobalLog.info("IIPS_ATTRIB_TYPE_NET_MASK: "+att.toString());
					interfaceRecs[recCnt].setNetMask(att.toString());
					valueCnt++;
				} else if (att.getType() == IIPS_ATTRIB_TYPE_BCAST_ADDRESS) {
					GlobalOptions.GlobalLog.info("IIPS_ATTRIB_TYPE_BCAST_ADDRESS: "+att.toString());
					interfaceRecs[recCnt].setBroadcast(att.toString());
					valueCnt++;
				} else if (att.getType() == IIPS_ATTRIB_TYPE_IFSTATUS) {
					GlobalOptions.GlobalLog.info("IIPS_ATTRIB_TYPE_IFSTATUS: "+att.toString());
					interfaceRecs[recCnt].setStatus(att.toString());
					valueCnt++;
				} else {
					GlobalOptions.GlobalLog.severe("Attribute Type Not Reconized - type:"+ att.getType());
				}
				// After the fifth recognised value the counter wraps to 0, so the next attribute
				// opens a new record. Unrecognised types do not advance it.
				if (valueCnt == 5) {
					valueCnt = 0;
				}
			}		
			 
			// The whole array replaces RuntimeVars.ipConfiguration, including any slots left null.
			RuntimeVars.ipConfiguration = interfaceRecs;
			flag = true;
		} else {
			if (cmd.getAttributes().size() >= 2 && ((CommandAttribute) cmd.getAttributes().elementAt(0)).toInt() != IGW_CFG_SEC_NOT_SET) {
				printErrorString((CommandAttribute) cmd.getAttributes().get(1));
			} else {
				GlobalOptions.GlobalLog.severe("Error found but box did not return a command that contained an error string.");
			}
			if (((CommandAttribute) cmd.getAttributes().elementAt(0)).toInt() == IGW_CFG_SEC_NOT_SET) {
				GlobalOptions.GlobalLog.info( "Security enabled at sensor, but not in manager" );
			} else {
				// Errors other than NOT_SET still return true.
				flag = true;
			}
		}
		return flag;
	}
	
	/**
	 * Same layout as processGetIPconfiguration, but with only the route count first and six
	 * attributes per route. The hop count is stored back as text.
	 */
	protected static boolean processGetRouteConfiguration(Command cmd) {
		boolean flag = false;
		if(!checkForError((CommandAttribute)cmd.getAttributes().elementAt(0))) {
			
			GlobalOptions.GlobalLog.info("Get Route Configuration Response Recieved");
			cmd.getAttributes().remove(0);
			
			Enumeration attribs = cmd.getAttributes().elements();
			CommandAttribute att = (CommandAttribute) attribs.nextElement();
			
			if(att.getType() == IIPS_ATTRIB_TYPE_NO_OF_ROUTES){
				GlobalOptions.GlobalLog.info("IIPS_ATTRIB_TYPE_NO_OF_ROUTES: "+att.toInt());
				RuntimeVars.noOfRoutes = att.toInt();
			}
			
			// each route record is made of six attributes
			int valueCnt = 0;
			int recCnt = -1;
			// Sized by the route count, so more route attributes than the count allows throw
			// ArrayIndexOutOfBoundsException.
			RouteObject routeRecs[] = new RouteObject[RuntimeVars.noOfRoutes];
						
			while (attribs.hasMoreElements()) {
				
				if (valueCnt == 0) {
					recCnt++;
					routeRecs[recCnt] = new RouteObject();
				}
				att = (CommandAttribute) attribs.nextElement();
				
				
				if (att.getType() == IIPS_ATTRIB_TYPE_INTERFACE_NAME) {
					GlobalOptions.GlobalLog.info("IIPS_ATTRIB_TYPE_INTERFACE_NAME: "+att.toString());
					routeRecs[recCnt].setInterfaceName(att.toString());
					valueCnt++;
				} else if (att.getType() == IIPS_ATTRIB_TYPE_DEST_IP_ADDRESS) {
					GlobalOptions.GlobalLog.info("IIPS_ATTRIB_TYPE_DEST_IP_ADDRESS: "+att.toString());
					routeRecs[recCnt].setIpAddress(att.toString());
					valueCnt++;
				} else if (att.getType() == IIPS_ATTRIB_TYPE_GW_IP_ADDRESS) {
					GlobalOptions.GlobalLog.info("IIPS_ATTRIB_TYPE_GW_IP_ADDRESS: "+att.toString());
					routeRecs[recCnt].setGateway(att.toString());
					valueCnt++;
				} else if (att.getType() == IIPS_ATTRIB_TYPE_NET_MASK) {
					GlobalOptions.GlobalLog.info("IIPS_ATTRIB_TYPE_NET_MASK: "+att.toString());
					routeRecs[recCnt].setNetMask(att.toString());
					valueCnt++;
				} else if (att.getType() == IIPS_ATTRIB_TYPE_HOP_COUNT) {
					GlobalOptions.GlobalLog.info("IIPS_ATTRIB_TYPE_HOP_COUNT: "+att.toInt());
					routeRecs[recCnt].setHopCount(""+att.toInt());
					valueCnt++;
				} else if (att.getType() == IIPS_ATTRIB_TYPE_ROUTE_STATUS) {
					GlobalOptions.GlobalLog.info("IIPS_ATTRIB_TYPE_ROUTE_STATUS: "+att.toString());
					routeRecs[recCnt].setStatus(att.toString());
					valueCnt++;
				} else {
					GlobalOptions.GlobalLog.severe("Attribute Type Not Reconized - type:"+ att.getType());
				}
				if (valueCnt == 6) {
					valueCnt = 0;
				}
			}		

			
			// The whole array replaces RuntimeVars.routeConfiguration.
			RuntimeVars.routeConfiguration = routeRecs;
			flag = true;
		} else {
			if (cmd.getAttributes().size() >= 2 && ((CommandAttribute) cmd.getAttributes().elementAt(0)).toInt() != IGW_CFG_SEC_NOT_SET) {
				printErrorString((CommandAttribute) cmd.getAttributes().get(1));
			} else {
				GlobalOptions.GlobalLog.severe("Error found but box did not return a command that contained an error string.");
			}
			if (((CommandAttribute) cmd.getAttributes().elementAt(0)).toInt() == IGW_CFG_SEC_NOT_SET) {
				GlobalOptions.GlobalLog.info( "Security enabled at sensor, but not in manager" );
			} else {
				flag = true;
			}
		}
		return flag;
	}

	/**
	 * Decrypts the encryption and authentication keys from the reply with DES and stores them in
	 * the RuntimeVars fields for the current mode. A decryption exception returns false at once.
	 * An error reply returns false only for IGW_CFG_SEC_NOT_ENABLED.
	 */
	protected static boolean processGetKey(Command cmd) {
		boolean flag = false;
		if(!checkForError((CommandAttribute)cmd.getAttributes().firstElement())) {
			GlobalOptions.GlobalLog.info("Get Keys Response Recieved");
			cmd.getAttributes().remove(0); //remove the error code
			Enumeration attribs = cmd.getAttributes().elements();

          while(attribs.hasMoreElements()) {
              CommandAttribute att = (CommandAttribute)attribs.nextElement();
              try {
                  // The key is chosen by mode: the preshared key of the licence sensor or of the
                  // IP-configuration sensor, or otherwise the intoto.security.secret property.
                  if (att.getType() == DSHBRD_ATTRIB_TYPE_ENC_KEY) {
                      GlobalOptions.GlobalLog.info("Unencrypted Encryption Key Recieved");
                      if(licenceMode){
                    	  RuntimeVars.EncryptKeyForLicence = SecurityUtils.doCryptixDecrypt(att.toBytes(), RuntimeVars.sensorObjForLicence.getPreshared().getBytes(), SecurityUtils.DES);
                    	  GlobalOptions.GlobalLog.info("Encryption Key Recieved");
                      }else if(ipConfigurationMode){
                    	  RuntimeVars.EncryptKeyForIPConfiguration = SecurityUtils.doCryptixDecrypt(att.toBytes(), RuntimeVars.sensorObjForIPConfiguration.getPreshared().getBytes(), SecurityUtils.DES);
                    	  GlobalOptions.GlobalLog.info("Encryption Key Recieved");
                      }else{
                    	  RuntimeVars.EncryptKey = SecurityUtils.doCryptixDecrypt(att.toBytes(), GlobalOptions.GlobalProp.getProperty("intoto.security.secret", "changeme").getBytes(), SecurityUtils.DES);
                    	  GlobalOptions.GlobalLog.info("Encryption Key Recieved");
                      }
                  } else if (att.getType() == DSHBRD_ATTRIB_TYPE_AUTH_KEY) {
                	  GlobalOptions.GlobalLog.info("Unencrypted Auth Key Recieved");
                      if(licenceMode){
                    	  RuntimeVars.AuthKeyForLicence = SecurityUtils.doCryptixDecrypt(att.toBytes(), RuntimeVars.sensorObjForLicence.getPreshared().getBytes(), SecurityUtils.DES);
                    	  GlobalOptions.GlobalLog.info("Auth Key Recieved");
                      }else if(ipConfigurationMode){
                    	  RuntimeVars.AuthKeyForIPConfiguration = SecurityUtils.doCryptixDecrypt(att.toBytes(), RuntimeVars.sensorObjForIPConfiguration.getPreshared().getBytes(), SecurityUtils.DES);
                    	  GlobalOptions.GlobalLog.info("Auth Key Recieved");
                      }else{
                    	  RuntimeVars.AuthKey = SecurityUtils.doCryptixDecrypt(att.toBytes(), GlobalOptions.GlobalProp.getProperty("intoto.security.secret", "changeme").getBytes(), SecurityUtils.DES);
                    	  GlobalOptions.GlobalLog.info("Auth Key Recieved");
                      }
                  } else {
                	  GlobalOptions.GlobalLog.severe("Attribute Type Not Reconized - type:" + att.getType());
                  }
              } catch (Exception ex) {
            	  GlobalOptions.GlobalLog.severe("Error trying to exchange keys, security is not working." + att.getType());
                  ex.printStackTrace();
                  return flag;
              }
          }
          // Reached only when every attribute was handled without an exception.
          flag = true;
      } else {
          if (cmd.getAttributes().size() >= 2 && ((CommandAttribute)cmd.getAttributes().elementAt(0)).toInt() != IGW_CFG_SEC_NOT_ENABLED) {
              printErrorString((CommandAttribute)cmd.getAttributes().get(1));
          } else {
        	  GlobalOptions.GlobalLog.severe("Error found but box did not return a command that contained an error string.");
          }

          // A sensor reporting security as not enabled returns false; other errors return true.
          if (((CommandAttribute)cmd.getAttributes().elementAt(0)).toInt() == IGW_CFG_SEC_NOT_ENABLED) {
        	  GlobalOptions.GlobalLog.info("Security disabled in Sensor, but enabled in Manager");
          } else {
              flag = true;
          }
      }

      return flag;
  }

	

	
	/**
	 * On success in licence mode, it saves the properties and shows a success dialog. On an error
	 * reply, only licence mode shows a dialog and writes an audit entry. Licence mode is always
	 * left at the end, which closes the licence socket, and PanelSensor.licLoad is cleared. It
	 * always returns true.
	 */
	protected static boolean processEnableIIPS(Command cmd){
		GlobalOptions.GlobalLog.info("Enable IIPS Response Recieved");
		if(!checkForLicError((CommandAttribute)cmd.getAttributes().firstElement())) {
			GlobalOptions.GlobalLog.info("Enable successful");
			if(licenceMode) {
				GlobalOptions.saveProperties();
				if (RuntimeVars.frameMain != null) {
				// The dialog goes on frameMain when that frame exists. Otherwise, in wizard mode,
				// it goes on a new JFrame with its own icon.
				RuntimeVars.frameMain.startBlinkSync();
				new DialogOk(RuntimeVars.frameMain, 
						RuntimeVars.getNativeLangString("DialogOkLic_Title_Success"), 
						RuntimeVars.getNativeLangString("DialogOkLic_Msg_Success") +
						RuntimeVars.sensorObjForLicence.getSensorname() +  "</b>" + "<br>" +
						"License is " + RuntimeVars.sensorObjForLicence.getLicStatus().substring(0, RuntimeVars.sensorObjForLicence.getLicStatus().lastIndexOf(" ")) +
						" (yyyy-mm-dd).<br>You are allowed to perform Signature Update.",
						true, 
						new ImageIcon(DialogOk.class.getResource(RuntimeVars.getNativeLangString("images_button_ok_png")))).setVisible(true);
				}else if ((GlobalOptions.GlobalProp.getProperty("intoto.wizard", "yes")).equalsIgnoreCase("yes")) {
				// The licence status text is cut at its last space before display.
				JFrame abcd = new JFrame();
        java.awt.Image image = java.awt.Toolkit.getDefaultToolkit().getImage("images/intrupro_mgr.jpg");
        abcd.setIconImage(image);
				new DialogOk(abcd, 
						RuntimeVars.getNativeLangString("DialogOkLic_Title_Success"), 
						RuntimeVars.getNativeLangString("DialogOkLic_Msg_Success") +
						RuntimeVars.sensorObjForLicence.getSensorname() +  "</b>" + "<br>" +
						"License is " + RuntimeVars.sensorObjForLicence.getLicStatus().substring(0, RuntimeVars.sensorObjForLicence.getLicStatus().lastIndexOf(" ")) +
						" (yyyy-mm-dd).<br>You are allowed to perform Signature Update.",
						true, 
						new ImageIcon(DialogOk.class.getResource(RuntimeVars.getNativeLangString("images_button_ok_png")))).setVisible(true);
				}
			}
		}else{
			// Both error branches do the same work; the second only adds a log line about the
			// missing error string.
			if (cmd.getAttributes().size() >= 2) {
				String senName = "";
				if(licenceMode){
					senName = RuntimeVars.sensorObjForLicence.getSensorname();
					new DialogOk(RuntimeVars.frameMain, 
							RuntimeVars.getNativeLangString("PanelSensors_DialogOkLicLoad_TitleErr"), 
							RuntimeVars.getNativeLangString("DialogOkLic_Invalid")+senName, 
							true).setVisible(true);
							try {
								RuntimeVars.addSystemActivity(RuntimeVars.getNativeLangString("PanelSensors_DialogOkLicLoad_TitleErr"), 
										RuntimeVars.getNativeLangString("DialogOkLic_Invalid")+senName);
							} catch (Exception e) {
								GlobalOptions.GlobalLog.severe("Error While Inserting Audit Logs - System Activities");
							}
				}else{
					senName = RuntimeVars.sensorObj.getSensorname();
					GlobalOptions.GlobalLog.severe("Sensor returned error for enableIIPS cmd, SName: "+senName);
				}
			}else{
				String senName = "";
				if(licenceMode){
					senName = RuntimeVars.sensorObjForLicence.getSensorname();
					new DialogOk(RuntimeVars.frameMain, 
							RuntimeVars.getNativeLangString("PanelSensors_DialogOkLicLoad_TitleErr"), 
							RuntimeVars.getNativeLangString("DialogOkLic_Invalid")+senName, 
							true).setVisible(true);
							try {
								RuntimeVars.addSystemActivity(RuntimeVars.getNativeLangString("PanelSensors_DialogOkLicLoad_TitleErr"), 
										RuntimeVars.getNativeLangString("DialogOkLic_Invalid")+senName);
							} catch (Exception e) {
								GlobalOptions.GlobalLog.severe("Error While Inserting Audit Logs - System Activities");
							}
				}else{
					senName = RuntimeVars.sensorObj.getSensorname();
					GlobalOptions.GlobalLog.severe("Sensor returned error for enableIIPS cmd, SName: "+senName);
				}
				GlobalOptions.GlobalLog.severe("Error found but box did not return a command that contained an error string.");
			}

		}
		// setLicenceMode(false) disconnects the licence socket and resumes the main queue.
		if(licenceMode){
			setLicenceMode(false);
			PanelSensor.licLoad = false;
		}
		return true;
	}

	/**
	 * Processes a response received from the server.
	 */
	public static synchronized boolean processReply(Command cmd)
			throws ConnectionException {
		// Dispatches one reply in the manager by message type. A protocol version mismatch shows a
		// dialog and throws ConnectionException. Only the box-info and get-key branches return the
		// process result; every other type returns true.
		GlobalOptions.GlobalLog.info("Mgr parsing res " + cmd.getMessageType());

		// Every reply is checked against MSG_EXHG_PROTO_VER before the message type is looked at.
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

		// The IIPS_CC_ load and sync replies are read attribute by attribute, with no leading
		// status attribute.
		if ((cmd.getMessageType() == IIPS_CC_LOAD_SENSOR_RES)
				|| (cmd.getMessageType() == IIPS_CC_SYNC_RES)) {
			// The dialogs below use sensorVersion as read so far, so a version attribute placed
			// after the status attribute is not shown in them.
			String sensorVersion = "";

			Enumeration attribs = cmd.getAttributes().elements();

			while (attribs.hasMoreElements()) {
				CommandAttribute att = (CommandAttribute) attribs.nextElement();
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
						// Code 3 shows the dialog and the audit entry, then ends the whole
						// application with System.exit(0).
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
						System.exit(0);
					} else if (att.toInt() == 2) {
						// Code 2 shows the version mismatch dialog but keeps running.
						RuntimeVars.frameMain.setVisible(true);
						GlobalOptions.GlobalLog
								.info("Response code from CC: " + att.toInt()
										+ ".... SensorVersionMismatch");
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

						// Code 5 reports a licence that belongs to another sensor.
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

						// Code 6 reports an expired licence.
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
						// Code 0 reports that the sensor could not be reached. The frame is not
						// made visible here, unlike the codes above.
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
						// Any other code, such as 1, marks the frame connected and stops the sync
						// blink.
						GlobalOptions.GlobalLog
								.info("Response code from CC: " + att.toInt()
										+ ".... LOADED, Connected & SYNC check done");

						RuntimeVars.frameMain.setConnected();
						GlobalOptions.GlobalLog
								.info("***** Reloading SensorObj And GlobalProperties **** ");

						RuntimeVars.frameMain.stopBlinkSync();

					}
				} else {
					// Any other attribute type in these replies is logged with the message type.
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
			// The received flag is set before processGeneral runs, so the waiting sender is
			// released even on an error status.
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
			// Learning records and rules share this reply, so processUpdateRule handles both.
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
			// In licence mode the reply yields the MAC address. If no licence is being loaded, a
			// licence request file named <sensor>_<MM_dd_yyyy_HHmmss>.lir is written and shown,
			// and licence mode is left. While a licence is being loaded, the mode stays on, and
			// processEnableIIPS leaves it after the enable reply.
			if (licenceMode) {
				boolean res = processGetBoxInfoForMacAddr(cmd);
				boolean licLoad = false;
				licLoad = PanelSensor.licLoad;
				MacAddress = PanelSensor.macAddress;
				if (res && !licLoad) {
					try {
						Date now = new Date();
						String fileName = RuntimeVars.sensorObjForLicence
								.getSensorname();
						// format date
						SimpleDateFormat formatter = new SimpleDateFormat(
								"MM_dd_yyyy_HHmmss");
						// The request content joins a fixed prefix, RuntimeVars.partnorID and the
						// MAC address with '#'.
						fileName += "_" + formatter.format(now);
						fileName += ".lir";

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
				// Licence mode is left here only when no licence is being loaded.
				if(!licLoad)
					setLicenceMode(false);
				return res;
			} else if (ipConfigurationMode) {
				// In IP-configuration mode the reply is only read for its details, and the
				// received flag is set for whoever waits on it.
				boolean res = processGetBoxInfoForMacAddr(cmd);
				getBoxInfoResRecievedForipConf = true;

				return res;
			} else {
				// In normal mode this reply may start a full sync inside processGetBoxInfo.
				return processGetBoxInfo(cmd);
			}
		} else if (cmd.getMessageType() == IIPS_ENABLE_RES_MSG) {
			processEnableIIPS(cmd);
		} else if (cmd.getMessageType() == IIPS_SAVE_RES_MSG) {
			// start - Save Menu
			GlobalOptions.GlobalLog.info("Save Response : ");
			processGeneral(cmd);
			// end - Save Menu
		} else if (cmd.getMessageType() == DSHBRD_GET_KEY_RES_MSG) {
			// The key exchange result is returned to the caller, unlike most replies.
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
			GlobalOptions.GlobalLog
					.severe("Command not found, invalid msg type: "
							+ cmd.getMessageType());
		}

		return true;
	}

    /**
     * Dispatches a sensor reply on the side that serves IIPS_CC_ requests. Packet capture, shim,
     * session logging and statistics replies are passed on unchanged through
     * RuntimeVars.confControlSocket.SendCommandToMgr. Sync, rule, save, box-info, key and
     * configuration replies are handled here. Unlike processReply, it handles hardware DB upload
     * replies and shows no IIPS_CC_ status dialogs.
     */
    public static synchronized boolean processReplyFromSensor(Command cmd)
                    throws ConnectionException {
        if (cmd.getProtocolVersion() != MSG_EXHG_PROTO_VER) {
            new DialogOk(RuntimeVars.frameMain,
                          RuntimeVars.getNativeLangString("Error_Protocol"),
                          RuntimeVars.getNativeLangString("Error_protocol_Text"),
                          true).setVisible(true);
            try {
                RuntimeVars.addSystemActivity(RuntimeVars.getNativeLangString("Error_Protocol"),
                                               RuntimeVars.getNativeLangString("Error_protocol_Text"));
            } catch (Exception e) {
                GlobalOptions.GlobalLog.severe("Error While Inserting Audit Logs - System Activities");
            }
            throw new ConnectionException("Communication protocol versions do not match");
        }

        if (cmd.getMessageType() == IIPS_GET_DWN_PCAP_RES) {
            GlobalOptions.GlobalLog.info("GetDownloadPcap res");
            // The reply object is forwarded as received, status attribute included.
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
            // Net stats replies are processed here, not forwarded.
            processDownloadNetStats(cmd);
        } else if (cmd.getMessageType() == IIPS_CONF_SESSION_LOG_RES) {
            GlobalOptions.GlobalLog.info("Session Logging response...");
            RuntimeVars.confControlSocket.SendCommandToMgr(cmd);
        } else if (cmd.getMessageType() == IIPS_HWPATDB_UPGRADE_RES) {
            GlobalOptions.GlobalLog.info("Upload DB File response...");
            // Each upload chunk reply sets recievedFileBuffer, and sets fileUploadFailed on error.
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
            // The end-sync reply sets cancelSync as well.
            cancelSync = true;
        } else if (cmd.getMessageType() == IIPS_SYNC_CANCEL_RES) {
            GlobalOptions.GlobalLog.info("Cancel Sync Response : ");
            processGeneral(cmd);
        } else if (cmd.getMessageType() == GET_BOX_CONFIG_RES_MSG) {
            GlobalOptions.GlobalLog.info("CmdManager licenceMode is : " +
                                          licenceMode);
            GlobalOptions.GlobalLog.info("GET_BOX_CONFIG_RES_MSG in CC; CmdManager ipConfigurationMode is : " +
                                          ipConfigurationMode);
            // Same licence and IP-configuration handling as in processReply, except that the
            // request file uses a different fixed prefix.
            if (licenceMode) {
                boolean res = processGetBoxInfoForMacAddr(cmd);
                boolean licLoad = false;

                licLoad = PanelSensor.licLoad;
                MacAddress = PanelSensor.macAddress;

                if (res) {
                    if (!licLoad) {
                        // write a licence request file named after the sensor and the current time
                        try {
                            Date rightNow = new Date();
                            String fileName = RuntimeVars.sensorObjForLicence.getSensorname();
                            SimpleDateFormat formatter = new SimpleDateFormat("MM_dd_yyyy_HHmmss");

                            fileName = fileName + "_" +
                                            formatter.format(rightNow) + ".lir";
                            SecurityUtils.WriteLicenceReq("Intoto#InlineIPS#" +
                                            RuntimeVars.partnorID + "#" +
                                            PanelSensor.macAddress, fileName);

                            PanelSensor.displayAddLicInfo(fileName);

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }

                if (!licLoad)
                    setLicenceMode(false);
                return res;
            } else if (ipConfigurationMode) {
                boolean res = processGetBoxInfoForMacAddr(cmd);
                getBoxInfoResRecievedForipConf = true;
                return res;
            } else {
                return processGetBoxInfo(cmd);
            }
        } else if (cmd.getMessageType() == IIPS_ENABLE_RES_MSG) {
            // Exceptions from the enable handler are caught and logged here, so they do not escape
            // this dispatcher.
            try {
                GlobalOptions.GlobalLog.info("CC is processing iipsEnable response");
                processEnableIIPS(cmd);
            } catch (Exception ex) {
                GlobalOptions.GlobalLog.info("CC failed to process iipsEnable response");
            }
        } else if (cmd.getMessageType() == IIPS_SAVE_RES_MSG) {
            // A save reply marks the sync finished and sets the save and cancel flags before its
            // status is checked.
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
            GlobalOptions.GlobalLog.severe("Command not found, invalid msg type: " +
                                            cmd.getMessageType());
        }
        return true;
    }

    /**
     * Handles a request that comes from the manager. Load-sensor and sync requests are answered
     * here; keep-alive and do-not-reconnect are handled locally; any other request is passed to
     * the sensor's config queue. It always returns true.
     */
    public static synchronized boolean processRequestsForCC(Command cmd) throws ConnectionException {
        if (cmd.getMessageType() == IIPS_CC_LOAD_SENSOR_REQ) {
            // The mismatch flag is reset before the new sensor is loaded, so an earlier sensor's
            // result is not reported.
            RuntimeVars.sensorVersionMismatch = false; // init

            GlobalOptions.GlobalLog.info("CC recieved a Load Sensor request");
            // A fresh Sensors object replaces the current one before processCCLoadSensor fills in
            // its ID.
            RuntimeVars.sensorObj = new Sensors();
            if (!processCCLoadSensor(cmd)) {
                sendCCVersionMismatchResponseToManager();
                return true;
            }
            // Only when the manager version matches are the sensor reloaded and the connection
            // started.
            RuntimeVars.frameSigMain.LoadSensorObjInRuntimeVars();
            RuntimeVars.sensorObj.setAutoUpdateStatus("In Progress");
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
                // The answer is sent after the join returns, whether or not the connection attempt
                // has finished. It reports the state that configSocket.isConnected gives at that
                // moment.
                th.join(delayMillis);
            } catch (InterruptedException e1) {
                System.out.println("### InterruptedException in EstablishConfigConnectionWithSensor() thread");
            }
            // Sent on every path past the version check.
            sendLoadSensorResponseToManager();
            return true;
        }
        if (cmd.getMessageType() == IIPS_CC_SYNC_REQ) {
            GlobalOptions.GlobalLog.info("CC recieved a SYNC Request");
            // get-box-info is queued, and the answer goes out at once. Its mismatch flag therefore
            // reflects the box-info reply that was handled before this request.
            RuntimeVars.frameSigMain.LoadSensorObjInRuntimeVars();
            sendGetBoxInfo();
            sendSyncResponseToManager();
            return true;
        }
        if (cmd.getMessageType() == DSHBRD_KEEP_ALIVE_REQ_MSG) {
            GlobalOptions.GlobalLog.info("CC recieved a keep alive Request");
            return true;
        }
        if (cmd.getMessageType() == IIPS_CC_DONOT_RECONNECT_TO_SENSOR_REQ) {
            GlobalOptions.GlobalLog.info("CC recieved DONOT RECONNECT & TALK TO SENSOR Request");

            // Clearing keepTrying and reconnecting stops reconnect attempts, and pausing holds any
            // queued requests.
            RuntimeVars.configSocket.intotoSocket.keepTrying = false;
            RuntimeVars.configSocket.intotoSocket.reconnecting = false;
            RuntimeVars.configSocket.pauseCommands();
            return true;
        }
        try {
            // Any other request is queued for the sensor unchanged. The sensor's reply later comes
            // back through processReplyFromSensor.
            RuntimeVars.configSocket.addCommand(cmd);
            GlobalOptions.GlobalLog.info("CC added cmd to configSocket cmds vector..." +
                                          cmd.getMessageType());
        } catch (Exception ex) {
            GlobalOptions.GlobalLog.info("Exception: CC failed to send cmd to Sensor..." +
                                          cmd.getMessageType());
            // If queuing fails, the manager gets a load-sensor reply with status 1 or 0, depending
            // on the config socket's connection state.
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
     * Status 3, together with this side's own version, tells the manager the versions differ.
     * processReply exits the application when it receives it.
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
     * Status 2 when the sensor version is unsupported, otherwise 1 when the config socket is
     * connected and 0 when it is not. The sensor image version from intoto.iipsVersion goes with
     * every status.
     */
    private static void sendLoadSensorResponseToManager() {
        Vector v = new Vector();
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

	
	/**
	 * Same status scheme as sendLoadSensorResponseToManager, but sent under the sync reply ID.
	 */
	private static void sendSyncResponseToManager()
	{
		Vector v = new Vector();
		
		GlobalOptions.GlobalLog.info("CC sensorVersionMismatch flag : " +RuntimeVars.sensorVersionMismatch);		
		if(RuntimeVars.sensorVersionMismatch)
		{
			v.add(new CommandAttribute(IIPS_CC_ATTRIB_TYPE_SENSOR_VERSION, GlobalOptions.GlobalProp.getProperty("intoto.iipsVersion", "").getBytes() ));
			v.add(new CommandAttribute(IIPS_CC_ATTRIB_TYPE_SENSOR_CONNECTED, Utility.intToByteNetworkOrder(2))); // 2: sensorVersionMismatch, 1: okConnectedToSensor, 0: UnableToConnectToSensor
			GlobalOptions.GlobalLog.info("CC is sending sensorVersionMismatch response to Mgr");
		}
		else if(RuntimeVars.configSocket.isConnected())
		{
			v.add(new CommandAttribute(IIPS_CC_ATTRIB_TYPE_SENSOR_VERSION, GlobalOptions.GlobalProp.getProperty("intoto.iipsVersion", "").getBytes() ));
			v.add(new CommandAttribute(IIPS_CC_ATTRIB_TYPE_SENSOR_CONNECTED, Utility.intToByteNetworkOrder(1))); // 2: sensorVersionMismatch, 1: okConnectedToSensor, 0: UnableToConnectToSensor
			GlobalOptions.GlobalLog.info("CC is sending okConnectedToSensor response to Mgr");
		}
		else
		{
			v.add(new CommandAttribute(IIPS_CC_ATTRIB_TYPE_SENSOR_VERSION, GlobalOptions.GlobalProp.getProperty("intoto.iipsVersion", "").getBytes() ));
			v.add(new CommandAttribute(IIPS_CC_ATTRIB_TYPE_SENSOR_CONNECTED, Utility.intToByteNetworkOrder(0))); // 2: sensorVersionMismatch, 1: okConnectedToSensor, 0: UnableToConnectToSensor
			GlobalOptions.GlobalLog.info("CC is sending UnableToConnectToSensor response to Mgr");
		}
	
		RuntimeVars.confControlSocket.SendCommandToMgr(new Command(MSG_EXHG_PROTO_VER, IIPS_CC_SYNC_RES, v));

	}
	
	/**
	 * Returns false as soon as the manager version differs from RuntimeVars.Version. Attributes
	 * read before that point have already been applied. The sensor IP goes into intoto.sensorIP
	 * and the sensor ID onto the new sensorObj.
	 */
	protected static boolean processCCLoadSensor(Command cmd)
	{
		Enumeration attribs = cmd.getAttributes().elements();
		while(attribs.hasMoreElements())
		{
			CommandAttribute att = (CommandAttribute)attribs.nextElement();

			if (att.getType() == IIPS_CC_ATTRIB_TYPE_MANAGER_VERSION)
			{
				GlobalOptions.GlobalLog.info("IIPS_CC_ATTRIB_TYPE_MANAGER_VERSION: "+ att.toString().trim());
				// The versions must match exactly after trimming; there is no prefix match as in
				// isSensorVersionSupported.
				if(!RuntimeVars.Version.equals(att.toString().trim()))
				{
					return false;
				}
			}
			else if (att.getType() == IIPS_ATTRIB_TYPE_IP_ADDRESS)
			{
				GlobalOptions.GlobalLog.info("IIPS_ATTRIB_TYPE_IP_ADDRESS: "+ att.toString());
				GlobalOptions.GlobalProp.setProperty("intoto.sensorIP", att.toString());
			}
			else if (att.getType() == IIPS_CC_ATTRIB_TYPE_SENSOR_ID)
			{
				GlobalOptions.GlobalLog.info("IIPS_CC_ATTRIB_TYPE_SENSOR_ID: "+ att.toInt());
				RuntimeVars.sensorObj.setSensorid(att.toInt());
			}
			else
			{
				// invalid message received
				GlobalOptions.GlobalLog.severe("Command not found, invalid msg type: "+ cmd.getMessageType());
			}
		}
		return true;
	}
	
	/**
	 * 1 gives "Ignored", 2 gives "Reported", 3 gives "Dropped Packed", and every other value,
	 * including 0 and 4, gives "Dropped Connection".
	 */
	protected static String intToAttackType(int action_type)
	{
		// converts integer type to string type
		if(action_type == IIPS_ACTION_IGNORE)
		{
			return new String("Ignored");
		}
		else if(action_type ==IIPS_ACTION_REPORT)
		{
			return new String("Reported");
		}
		else if(action_type == IIPS_ACTION_DROP_PACKET)
		{
			return new String("Dropped Packed");
		}
		else // all other types
		{
			return new String("Dropped Connection");
		}
	}
	
	/**
	 * Sends one PORTMAP= rule for each row of the whole table, with no sensor filter. The
	 * replacement of placeholder addresses changes only the in-memory row.
	 */
	private static void sendPortMapRecords()
	{
		Portmap portMap = new Portmap();
		Vector rows;
		Portmap tempPortMap;
		String upCmd="";
		
		try
		{
			rows = portMap.retrieveAll();
			
			for(int idx=0; idx < rows.size(); idx++)
			{	
				tempPortMap = (Portmap)rows.elementAt(idx);
				
				// replace the default network placeholders with the configured addresses
				if( tempPortMap.getAddress1().equalsIgnoreCase("externalClient") ||  tempPortMap.getAddress1().equalsIgnoreCase("$DEF_EXT_CLI")  )
					tempPortMap.setAddress1(GlobalOptions.GlobalProp.getProperty("intoto.network.externalClient","ANY"));
				else if( tempPortMap.getAddress1().equalsIgnoreCase("internalClient") ||  tempPortMap.getAddress1().equalsIgnoreCase("$DEF_INT_CLI")  )
					tempPortMap.setAddress1(GlobalOptions.GlobalProp.getProperty("intoto.network.internalClient","ANY"));
				else if( tempPortMap.getAddress1().equalsIgnoreCase("externalServer") ||  tempPortMap.getAddress1().equalsIgnoreCase("$DEF_EXT_SERV")  )
					tempPortMap.setAddress1(GlobalOptions.GlobalProp.getProperty("intoto.network.externalServer","ANY"));
				else if( tempPortMap.getAddress1().equalsIgnoreCase("internalServer") ||  tempPortMap.getAddress1().equalsIgnoreCase("$DEF_INT_SERV")  )
					tempPortMap.setAddress1(GlobalOptions.GlobalProp.getProperty("intoto.network.internalServer","ANY"));
				
				// Example: PORTMAP=name:web; ctgry:...; protocol:tcp;portno:80;
				// address:ANY;pktdir:...; with a space after some separators but not after others.
				upCmd="PORTMAP=";
				upCmd+="name:"+tempPortMap.getPortmapname()+"; ";
				upCmd+="ctgry:"+tempPortMap.getPortmapcatname()+"; ";
				upCmd+="protocol:"+tempPortMap.getProtocol()+";";
				upCmd+="portno:"+tempPortMap.getPort()+"; ";
				upCmd+="address:"+tempPortMap.getAddress1()+";";
				upCmd+="pktdir:"+RuntimeVars.getPacketDirectionFromID( tempPortMap.getPktDir())+";";
				sendUpdateRule(upCmd);
			}
		}
		catch(SQLException sqlex)
		{
			GlobalOptions.GlobalLog.severe("Error, while generating the port map records, "+ sqlex.getMessage());
		}
	}
	
	/**
	 * Sends the current sensor's default timeouts when its row exists. If the row is missing,
	 * nothing is sent; only a database error falls back to the fixed values below.
	 */
	private static void sendDefaultTimeoutValues()
	{
		try
		{
			DefaultTimeouts timeouts = new DefaultTimeouts();
			
			// retrieveBySensorID returning false skips the request without logging.
			if(timeouts.retrieveBySensorID(RuntimeVars.sensorObj.getSensorid()))
			{
				
				Vector v = new Vector();
	
		        v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_DEF_GEN_TMOUT, Utility.intToByteNetworkOrder(timeouts.getGeneral())));
		        v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_DEF_TCP_TMOUT, Utility.intToByteNetworkOrder(timeouts.getTCP())));
		        v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_DEF_UDP_TMOUT, Utility.intToByteNetworkOrder(timeouts.getUDP())));
		        v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_DEF_ICMP_TMOUT, Utility.intToByteNetworkOrder(timeouts.getICMP())));
		        v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_DEF_PRE_CONN_TMOUT, Utility.intToByteNetworkOrder(timeouts.getTcpPreConnEst())));
		        v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_DEF_TCP_RST_VAL,  Utility.intToByteNetworkOrder(timeouts.getTcpReset())));
		        
		        RuntimeVars.configSocket.addCommand (new Command(MSG_EXHG_PROTO_VER, IIPS_SET_DEF_SERV_TMOUT, v));
		        
			}
		
		}
		catch(SQLException sqlex)
		{
			// The fallback sends 60 for general, TCP, UDP and ICMP, 30 for pre-connection and 20
			// for TCP reset.
			GlobalOptions.GlobalLog.severe("Error, while sending the default timeouts, Sending fac default values... "+ sqlex.getMessage());
			Vector v = new Vector();

	        // factory default timeout values
	        v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_DEF_GEN_TMOUT, Utility.intToByteNetworkOrder(60)));
	        v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_DEF_TCP_TMOUT, Utility.intToByteNetworkOrder(60)));
	        v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_DEF_UDP_TMOUT, Utility.intToByteNetworkOrder(60)));
	        v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_DEF_ICMP_TMOUT, Utility.intToByteNetworkOrder(60)));
	        v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_DEF_PRE_CONN_TMOUT, Utility.intToByteNetworkOrder(30)));
	        v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_DEF_TCP_RST_VAL,  Utility.intToByteNetworkOrder(20)));
	        
	        RuntimeVars.configSocket.addCommand (new Command(MSG_EXHG_PROTO_VER, IIPS_SET_DEF_SERV_TMOUT, v));

		}
	}
	
	/**
	 * Reads every Timeout row with no sensor filter and sends only the enabled ones, with the
	 * protocol lower-cased.
	 */
	private static void sendTimeoutRecords()
	{
		Timeout timeouts = new Timeout();
		Vector rows;
		Timeout tempTimeout;
		
		try
		{
			rows = timeouts.retrieveAll();
			
			for(int idx=0; idx < rows.size(); idx++)
			{	
				tempTimeout = (Timeout)rows.elementAt(idx);
				
				// An enabled value other than 1 skips the row.
				if(tempTimeout.getEnabled()==1)
				{
					Vector v = new Vector();
					
					v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_SERV_TMR_NAME, tempTimeout.getTimeoutName().getBytes()));
					v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_SERV_TMR_PROTO, tempTimeout.getProtocol().toLowerCase().getBytes()));
					v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_SERV_TMR_PORT, Utility.intToByteNetworkOrder(tempTimeout.getPort())));
					v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_SERV_TMR_VALUE, Utility.intToByteNetworkOrder(tempTimeout.getTimeoutValue())));
					
					RuntimeVars.configSocket.addCommand (new Command(MSG_EXHG_PROTO_VER, IIPS_ADD_SERV_TMOUT, v));
				}
			}
		}
		catch(SQLException sqlex)
		{
			GlobalOptions.GlobalLog.severe("Error, while sending the Custom Timeout records, "+ sqlex.getMessage());
		}
	}
	
	/**
	 * Reads every Forward row and sends the enabled ones. The subnet is lower-cased, and empty
	 * range columns are left out.
	 */
	private static void sendForwardDBRecords()
	{
		Forward forwardRecs = new Forward();
		Vector rows;
		Forward tempForward;
		
		try
		{
			rows = forwardRecs.retrieveAll();
			
			for(int idx=0; idx < rows.size(); idx++)
			{	
				tempForward = (Forward)rows.elementAt(idx);
				
				if(tempForward.getEnabled()==1)
				{
					Vector v = new Vector();
					
					v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_SNET_NAME, tempForward.getSnet().toLowerCase().getBytes()));
					// The range columns are compared with "" only; a null column would throw here.
					if(!tempForward.getRange1().equals(""))
					{
						v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_FWD_IPADDR_A, tempForward.getRange1().getBytes()));
					}
					
					if(!tempForward.getRange2().equals(""))
					{
						v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_FWD_IPADDR_B, tempForward.getRange2().getBytes()));
					}
					
					RuntimeVars.configSocket.addCommand (new Command(MSG_EXHG_PROTO_VER, IIPS_ADD_FWD_REC, v));
				}
			}
		}
		catch(SQLException sqlex)
		{
			GlobalOptions.GlobalLog.severe("Error, while sending the ForwardDB records, "+ sqlex.getMessage());
		}
	}
	
	/**
	 * For each enabled traffic profile of this sensor, sends its filters, then its service
	 * records, then its URI records.
	 */
	private static void sendTARecords()
	{
		Trafficprofile profile = new Trafficprofile();
		Vector rows;
		Trafficprofile tempProfile;
		String tw;
		
		try
		{
			rows = profile.retrieveAllWhere( " SensorID = " + RuntimeVars.sensorObj.getSensorid());
			
			for(int idx=0; idx < rows.size(); idx++)
			{	
				tempProfile = (Trafficprofile)rows.elementAt(idx);
				
				if(tempProfile.getEnabled()==1)
				{
					tw=""; 
					// A non-empty time window adds the suffix "tmwind:<value>;" to every record of
					// that profile; an empty one adds nothing.
					if(!tempProfile.getTwindow().equals(""))
						tw = "tmwind:"+ tempProfile.getTwindow() +";";

					// Each kind of record has its own try, so one failing query does not skip the
					// other two.
					try { sendTAFilterRecords(tempProfile.getProfileid(), tw); } catch (Exception e2) {}
					try { sendTAServiceRecords(tempProfile.getProfileid(), tw); } catch (Exception e2) {}
					try { sendTAURIRecords(tempProfile.getProfileid(), tw); } catch (Exception e2) {}
				}
			}
		}
		catch(SQLException sqlex)
		{
			GlobalOptions.GlobalLog.severe("Error, while generating the traffic anomaly filter records, "+ sqlex.getMessage());
		}
	}
	
	/**
	 * Enabled filters are sent in ascending Pos order, each as its stored filter string followed
	 * by the time window.
	 */
	private static void sendTAFilterRecords(int profileID, String tw)
	{
		Trafficfilters filter = new Trafficfilters();
		Vector rows;
		Trafficfilters tempFilter;
		
		try
		{
			rows = filter.retrieveAllWhere( " SensorID = " + RuntimeVars.sensorObj.getSensorid() +" AND ProfileID = "+ profileID  +" ORDER BY Pos ASC");
			
			for(int idx=0; idx < rows.size(); idx++)
			{	
				tempFilter = (Trafficfilters)rows.elementAt(idx);
				
				if(tempFilter.getEnabled()==1)
				{
					sendUpdateFilter( tempFilter.getFilterstr() + tw );
				}
			}
		}
		catch(SQLException sqlex)
		{
			GlobalOptions.GlobalLog.severe("Error, while generating the traffic anomaly filter records, "+ sqlex.getMessage());
		}
	}
	
	/**
	 * List type 1 means action block and anything else allow. Packet direction 1 means outbound
	 * and anything else inbound. Example:
	 * TRFSERVREC=fid:3;snet:...;dip:...;dp:80;direction:inbound;proto:...;action:allow;
	 */
	private static void sendTAServiceRecords(int profileID, String tw)
	{
		Trafficservices service = new Trafficservices();
		Vector rows;
		Trafficservices tempService;
		String upCmd;
		
		try
		{
			rows = service.retrieveAllWhere( " SensorID = " + RuntimeVars.sensorObj.getSensorid() +" AND ProfileID = "+ profileID);
			
			for(int idx=0; idx < rows.size(); idx++)
			{	
				tempService = (Trafficservices)rows.elementAt(idx);
				
				if(tempService.getEnabled()==1)
				{
					String direction="inbound";
					String action="allow";
					
					// Only list type 1 blocks; every other value, including 0, allows.
					if(tempService.getListtype()==1)
						action = "block";
					
					if(tempService.getPktdir()==1)
						direction = "outbound";
					
					upCmd = "TRFSERVREC=";
					upCmd+= "fid:"+tempService.getServiceid() +";";
					upCmd+= "snet:"+tempService.getSnet() +";";
					upCmd+= "dip:"+tempService.getAddress1() +";";
					upCmd+= "dp:"+tempService.getPort() +";";
					upCmd+= "direction:"+direction +";";
					upCmd+= "proto:"+tempService.getProtocol() +";";
					upCmd+= "action:"+action +";";
					upCmd+= tw;

					sendUpdateFilter(upCmd);
				}
			}
		}
		catch(SQLException sqlex)
		{
			GlobalOptions.GlobalLog.severe("Error, while generating the traffic anomaly service records, "+ sqlex.getMessage());
		}
	}
	
	/**
	 * Same scheme as the service records, using list type for the action and carrying a source and
	 * destination address plus the URI.
	 */
	private static void sendTAURIRecords(int profileID, String tw)
	{
		Trafficuri uri = new Trafficuri();
		Vector rows;
		Trafficuri tempUri;
		String upCmd;
		
		try
		{
			rows = uri.retrieveAllWhere( " SensorID = " + RuntimeVars.sensorObj.getSensorid() +" AND ProfileID = "+ profileID);
			
			for(int idx=0; idx < rows.size(); idx++)
			{	
				tempUri = (Trafficuri)rows.elementAt(idx);
				
				if(tempUri.getEnabled()==1)
				{
					String action="allow";
					
					if(tempUri.getListtype()==1)
						action = "block";
					
					upCmd = "TRFURIREC=";
					upCmd+= "fid:"+tempUri.getUriid() +";";
					upCmd+= "snet:"+tempUri.getSnet() +";";
					// address2 is sent as the source and address1 as the destination.
					upCmd+= "sip:"+tempUri.getAddress2() +";";
					upCmd+= "dip:"+tempUri.getAddress1() +";";
					upCmd+= "uri:"+tempUri.getUri() +";";
					upCmd+= "action:"+action +";";
					upCmd+= tw;
					
					sendUpdateFilter(upCmd);
				}
			}
		}
		catch(SQLException sqlex)
		{
			GlobalOptions.GlobalLog.severe("Error, while generating the traffic anomaly uri records, "+ sqlex.getMessage());
		}
	}
	
	/**
	 * Sends every enabled application pattern, with no sensor filter. The direction is upper-cased
	 * and the pattern text is appended last, with no separator after it.
	 */
	private static void sendApplicationPattern()
	{
		Applicationpattern pattern = new Applicationpattern();
		Vector rows;
		Applicationpattern tempPattern;
		String upCmd;
		
		try
		{
			rows = pattern.retrieveAllWhere( " Enabled=1");
			
			for(int idx=0; idx < rows.size(); idx++)
			{	
				tempPattern = (Applicationpattern)rows.elementAt(idx);
				
				upCmd = "APPLTYPE=";
				upCmd+= "recid:"+tempPattern.getRid() +";";
				upCmd+= "snet:"+tempPattern.getSnet() +";";
				upCmd+= "SIP:"+tempPattern.getSourceip() +";";
				upCmd+= "DIP:"+tempPattern.getDestip() +";";
				upCmd+= "SP:"+tempPattern.getSourceport() +";";
				upCmd+= "DP:"+tempPattern.getDestport() +";";
				upCmd+= "IPPROTO:"+tempPattern.getProtocol() +";";
				// The connection direction text is upper-cased only in this record type.
				upCmd+= "pktdir:"+RuntimeVars.getConnectionDirectionFromID(tempPattern.getPktdir()).toUpperCase() +";";
				upCmd+= "app_name:"+tempPattern.getAppname() +";";
				upCmd+= "app_id:"+tempPattern.getAid() +";";
				upCmd+= tempPattern.getPattern();
				
				sendUpdateFilter(upCmd);
			}
		}
		catch(SQLException sqlex)
		{
			GlobalOptions.GlobalLog.severe("Error, while syncing the application pattern records, "+ sqlex.getMessage());
		}
	}

    
    private static void sendTCPBufferingRecords() {
        // Sends one TCP_GEN= rule for each enabled TCP buffering row of this sensor. conndir takes
        // the packet-direction text and dir takes the connection-direction text.
        Tcpbuffering tcpbuffering = new Tcpbuffering();
        try {
            Vector tcpbufferingRecords = tcpbuffering.retrieveAllWhere(" SensorID = "+RuntimeVars.sensorObj.getSensorid()+" AND Enabled = 1");
            
            for(int i = 0; i < tcpbufferingRecords.size(); ++i) {
                Tcpbuffering tempTCPBuffering = (Tcpbuffering)tcpbufferingRecords.elementAt(i);

                // Modes other than pkt_val and delimit carry their own mode value
                if(!tempTCPBuffering.getMode().equalsIgnoreCase("pkt_val") && !tempTCPBuffering.getMode().equalsIgnoreCase("delimit")) {
                    sendUpdateRule("TCP_GEN=recid:"+tempTCPBuffering.getRecid()+"; portno:"+tempTCPBuffering.getPort()+  "; snetname:"+tempTCPBuffering.getSnet()
                    +"; conndir:"+RuntimeVars.getPacketDirectionFromID(tempTCPBuffering.getPktdir())  +"; dir:"+RuntimeVars.getConnectionDirectionFromID(tempTCPBuffering.getConndir())  +"; buffering_mode:"+tempTCPBuffering.getMode()
                    +"; buffering_mode_val:"+tempTCPBuffering.getModevalue()+";");
                } else {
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
    
  
    /**
     * Status is always "enable", because only enabled rows are selected. probth carries the rate
     * and probintrvl the sample time.
     */
    private static void sendPortScanRecords() {
        Portscan portScan = new Portscan();
        try {
            Vector portscans = portScan.retrieveAllWhere(" SensorID="+RuntimeVars.sensorObj.getSensorid()+" AND Enabled=1 ");
            
            for(int i = 0; i < portscans.size(); ++i) {
                Portscan tempPortScan = (Portscan)portscans.elementAt(i);
                String status = "enable";
            
                sendUpdateRule("PORTSCAN="+"snet:"+tempPortScan.getSnet()+";"+ "status:"+status+";"+ "probth:"+tempPortScan.getRate()+";"
                                + "probintrvl:"+tempPortScan.getSampletime()+";");                   
            }
        }
        catch (SQLException sqlex) {
            GlobalOptions.GlobalLog.severe("Error, while generating the port scan records, "+ sqlex.getMessage());
        }
    }

    /**
     * Keep-alive with no attributes on the config socket.
     */
    public static void sendKeepAlive() {
        RuntimeVars.configSocket.addCommand(new Command(MSG_EXHG_PROTO_VER, DSHBRD_KEEP_ALIVE_REQ_MSG, null));
    }

    /**
     * Outside a direct connection the reboot goes on the config socket; with a direct connection
     * it goes on the IP-configuration socket.
     */
    public static void sendReboot() {
        if (!RuntimeVars.directlyConnectedFromMgrToSensor) {
            RuntimeVars.configSocket.addCommand(new Command(MSG_EXHG_PROTO_VER, IIPS_SENSOR_REBOOT, null));
        } else {
            RuntimeVars.configSocketForIPConfiguration.addCommand(new Command(MSG_EXHG_PROTO_VER, IIPS_SENSOR_REBOOT, null));
        }
    }
    /**
     * Requests enable (1) when no shim version is recorded and disable (0) otherwise, then waits
     * up to 90 seconds for the reply. It returns whether a reply arrived, not whether it
     * succeeded; shimEnableDisableFailed tells that.
     */
    public static boolean sendEnableDisableShim() {
        boolean res = false;
        // The configuration is reloaded first, so shim.db.version reflects the last box-info
        // values written to disk.
        GlobalOptions.loadConfiguration();
        Vector v = new Vector();
        int enableDisableFlag = 0;
        String ShimFlag = GlobalOptions.GlobalProp.getProperty("shim.db.version","");
        if (ShimFlag.trim().equals("")) {  
            enableDisableFlag = 1;
        } else {
            enableDisableFlag = 0;
        }
        v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_SHIM_ENABLE_DISABLE, Utility.shortToByteNetworkOrder(enableDisableFlag)));
        // The pause and resume follow the same pattern as the packet capture requests.
        RuntimeVars.configSocket.pauseCommands();
        RuntimeVars.configSocket.addCommand(new Command(MSG_EXHG_PROTO_VER, IIPS_SHIM_ENABLE_DISABLE_REQ, v));
        res = waitForShimEnableDisableResponse();
        return res;
    }
    /**
     * Same pause, resume and poll pattern as the other wait helpers, using the shim flag.
     */
    public static boolean waitForShimEnableDisableResponse() {
        recievedShimEnableDisableResponse = false;
        Thread thGetRes = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    RuntimeVars.configSocket.resumeCommands();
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
        
        long delayMillisGetKey = 90000L;    //1 min 30 sec
        try {
            thGetRes.start();
            thGetRes.join(delayMillisGetKey);
        } catch (InterruptedException e) { GlobalOptions.GlobalLog.info("###"+"InterruptedException in getShimEnableDisableRes() thread"); }
        // The flag is true for success and failure replies alike.
        return recievedShimEnableDisableResponse;
    }

    public static void sendShutdown() {
        RuntimeVars.configSocket.addCommand(new Command(MSG_EXHG_PROTO_VER, IIPS_SENSOR_SHUTDOWN, null));
    }

    
    
    
    /**
     * Drops the last dot-separated part of the version and accepts it if any known image version
     * starts with the rest. For example, "3.4.12" becomes "3.4" and matches a known "3.4.x". A
     * version without a dot throws inside the try and is reported as unsupported.
     */
    public static boolean isSensorVersionSupported(String version) {
        boolean supported = false;
        try {
            // lastIndexOf returns -1 without a dot, and substring(0, -1) throws
            // StringIndexOutOfBoundsException.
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
    
    
    
    /**
     * Reloads the sensor row first, so the version reflects the database and not the cached
     * object. A failed reload is printed, and the cached values are used.
     */
    public static String getLoadedSensorRuleVersion() {
        try {
            RuntimeVars.sensorObj.retrieveByKey(RuntimeVars.sensorObj.getSensorid());
        }
        catch(SQLException ex) { ex.printStackTrace(); }
        // The version is the server version and the increment joined by a dot, for example 12 and
        // 3 give "12.3".
        String SensorRuleVersionInDB = RuntimeVars.sensorObj.getServerRuleVersion() + "." + RuntimeVars.sensorObj.getRuleVersionIncrement();
        GlobalOptions.GlobalLog.info("Sensor Rule Version In DB : "+SensorRuleVersionInDB);
        return SensorRuleVersionInDB;
    }

  
    
    

    
    /**
     * Opens licence mode and runs the handshake on the licence socket, then waits one second
     * before returning PanelSensor.macAddress. That value is filled only if the box-info reply has
     * arrived by then. Returns a single space when the licence socket cannot connect.
     */
    public static synchronized String getMacAddress() {
        try {
            if (!setLicenceMode(true)) return " ";
            initSequence();
            try { Thread.sleep(1000); } catch ( InterruptedException e ) {}
        }
        catch(Exception exe) { exe.printStackTrace(); }
        
        return PanelSensor.macAddress;
    }
    
    /**
     * Opens IP-configuration mode and queues, on that socket, get-key (only when the sensor uses
     * encryption), box-info and the interface change. The mode is not closed here.
     */
    public static synchronized boolean setIPConfiguration(String iName, String ip, String mask, String bCast) {
        try {
            if (!setIPConfigurationMode(true)) return false;
            if (RuntimeVars.sensorObjForIPConfiguration.getEncryption() == 1) {
                sendGetKey();           
            }
            sendGetBoxInfo();
            sendSetIPConfiguration(iName, ip, mask, bCast);
            return true;
        }
        catch(Exception exe) { exe.printStackTrace(); return false; }
    }
 
    /**
     * The same handshake as setIPConfiguration without a change request, followed by a two-second
     * sleep before returning true.
     */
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
    
    /**
     * The same handshake, followed by the route delete request.
     */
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


    /**
     * The licence is stored in the properties, with the encrypted form as hex, only when the
     * licence target is the currently loaded sensor. That stored copy is what sync() re-sends
     * later. The result of sendEnableIIPS is not passed on.
     */
    public static synchronized boolean loadLicence(String decLicStr, byte[] encLicStr) {
        try {
            if (RuntimeVars.sensorObjForLicence.getSensorid() == RuntimeVars.sensorObj.getSensorid()) {
                GlobalOptions.GlobalProp.setProperty("intoto.licence", decLicStr);
                GlobalOptions.GlobalProp.setProperty("intoto.licenseInfo", Utility.toHexString(encLicStr));
            }
            sendEnableIIPS(decLicStr, encLicStr);
            return true;
        }
        catch(Exception exe) { exe.printStackTrace(); return false; }
    }
    /**
     * Switching on pauses the main queue and opens a new licence socket to the licence sensor's IP
     * as a daemon thread. On failure it shows a dialog, resumes the main queue, clears the mode
     * and returns false. Switching off disconnects and drops the licence socket and resumes the
     * main queue, but only if the mode was on.
     */
    public static boolean setLicenceMode(boolean licMode) {
        boolean res = true;
        GlobalOptions.GlobalLog.info("Licencing mode: "+licMode);
        if (licMode) {
            licenceMode = true;
            // The main queue is paused so its requests wait while the licence exchange runs.
            if (RuntimeVars.configSocket != null) {
               RuntimeVars.configSocket.pauseCommands();
            }
            //-- Open Socket Connection for Licence
            RuntimeVars.configSocketForLicence = new ConfigSocket();
            RuntimeVars.configSocketForLicence.setIPAddressForLic(RuntimeVars.sensorObjForLicence.getSensorip());
            RuntimeVars.configSocketForLicence.setPriority(5);
            RuntimeVars.configSocketForLicence.setDaemon(true);
            // Whatever connectForLicence reports is only logged; the decision is made by the
            // isConnected check after a 50 ms pause.
            if(RuntimeVars.configSocketForLicence.connectForLicence(RuntimeVars.sensorObjForLicence.getSensorip())) {
                GlobalOptions.GlobalLog.info("Connected to : "+RuntimeVars.sensorObjForLicence.getSensorip());
            } else {
                GlobalOptions.GlobalLog.info("Connection failed for "+RuntimeVars.sensorObjForLicence.getSensorip());
            }
            try { Thread.sleep(50); } catch ( InterruptedException e ) {}
            // The connection is checked again after the short sleep, and only a still-connected
            // socket is started.
            if (!RuntimeVars.configSocketForLicence.isConnected()) {
                new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("DialogOkLic_TitleErr"),RuntimeVars.getNativeLangString("Sensor_Not_Running_For_Lic"), true).setVisible(true);                               
                RuntimeVars.configSocket.resumeCommands();
                try{
                        RuntimeVars.addSystemActivity(RuntimeVars.getNativeLangString("DialogOkLic_TitleErr"),RuntimeVars.getNativeLangString("Sensor_Not_Running_For_Lic"));
                }catch(Exception e){GlobalOptions.GlobalLog.severe("Error While Inserting Audit Logs - System Activities");}    
                licenceMode = false;
                return false;
            }
            // The socket thread is started with promptForNewHost off.
            RuntimeVars.configSocketForLicence.promptForNewHost = false;
            RuntimeVars.configSocketForLicence.start();
        } else {
            // Turning off when the mode is already off only clears the flag.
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
     * Same pattern as setLicenceMode for the IP-configuration socket. In wizard mode the target IP
     * also becomes intoto.sensorIP.
     */
    public static boolean setIPConfigurationMode(boolean licMode) {
        boolean res = true;
        GlobalOptions.GlobalLog.info("IPConfiguration mode: "+licMode);
        if (licMode) {
            ipConfigurationMode = true;
            // The wizard check reads intoto.wizard, which defaults to "yes".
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
            // Unlike setLicenceMode, the connect result itself decides failure here.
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
            // The socket thread is started only after a successful connect.
            RuntimeVars.configSocketForIPConfiguration.start();
        } else {
            // Turning off when the mode is already off only clears the flag.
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

    
    /**
     * Sends the local date, time and zone on the socket chosen by the current mode. The raw offset
     * excludes daylight saving, which travels as a separate flag in the zone text.
     */
    public static void sendDateTimeZoneDST() {
        
        Date today = new Date();
        TimeZone tz = TimeZone.getDefault();
        int rawOffset = tz.getRawOffset() ; //-- In millis
        int hour = rawOffset/3600000; //-- Whole hours of the offset; a fractional part is dropped here
        // Example: for +05:30 the offset is 19800000 ms, the hour is 5 and the minutes are 330 %
        // 60 = 30, giving GMT+05:30. For -03:30 the offset is -12600000 ms, the hour is -3 by
        // truncation and the minutes are 30. Math.abs keeps the minutes positive for negative
        // offsets.
        int min  = Math.abs(rawOffset/60000) % 60; //-- Minutes from GMT offset   
        String GMTformat = "";
        
        //GMT Format 
        if(hour < 0) {
            // The sign goes into the prefix, so the digits below are built from a positive hour.
            GMTformat = "GMT-";
        } else
            GMTformat = "GMT+";
        
        if(hour >= 10)
            GMTformat+= hour;
        else if(hour >= 0 && hour < 10) {
            GMTformat+="0"+hour;
        }else 
        {
            // Dividing by -1 makes the hour positive for padding; for example -3 becomes 3 and
            // then "03".
            int tmpHour = hour/-1;
            if(tmpHour >= 1 && tmpHour < 10)
                GMTformat+="0"+tmpHour;
            else
                GMTformat+=tmpHour;
        }
        // Minutes below 10 are zero-padded, so 0 gives ":00".
        if(min >= 0 && min < 10)
            GMTformat+=":0"+min;
        else
            GMTformat+=":"+min;
            
        GlobalOptions.GlobalLog.info("GMTformat: "+GMTformat);
        GlobalOptions.GlobalLog.info("Does the time zone have a daylight savings time period? "+tz.useDaylightTime());
        GlobalOptions.GlobalLog.info("Is the time zone currently in a daylight savings time? "+tz.inDaylightTime(today));
        // The date is formatted as "yyyyMMdd HHmmss" and split at the space into the date and time
        // attributes.
        String dateTime = GlobalOptions.easyDateFormat("yyyyMMdd HHmmss",today);
        String zoneStr= getTimezoneStringForSensor(GMTformat, tz.inDaylightTime(today));
        GlobalOptions.GlobalLog.info("Sending this zoneStr to Sensor: "+zoneStr+"; Date & Time"+dateTime);
        Vector v = new Vector();
        // The date attribute is the part before the space, for example "YYYYMMDD", and the time
        // attribute the part after it.
        v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_SYSDATE, dateTime.substring(0,dateTime.indexOf(" ")).getBytes()));   //"YYYYMMDD"
        v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_SYSTIME, dateTime.substring(dateTime.indexOf(" ")+1,dateTime.length()).getBytes()));                        //"HHMMSS"
        v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_ZONE, zoneStr.getBytes()));
        
        // Like sendGetBoxInfo, licence mode is checked before IP-configuration mode.
        if (!licenceMode && !ipConfigurationMode) {
            RuntimeVars.configSocket.addCommand(new Command(MSG_EXHG_PROTO_VER, IIPS_SET_TIME_ZONE_REQ, v));
        } else if (licenceMode) {
            RuntimeVars.configSocketForLicence.addCommand(new Command(MSG_EXHG_PROTO_VER, IIPS_SET_TIME_ZONE_REQ, v));         
        } else
            RuntimeVars.configSocketForIPConfiguration.addCommand(new Command(MSG_EXHG_PROTO_VER, IIPS_SET_TIME_ZONE_REQ, v));         
    }

    // Maps a GMT timezone label to the sensor's timezone string and
    // appends the daylight saving flag.
    public static String getTimezoneStringForSensor(String tzStrGMT, boolean dls) {
        // Finds the first description string that contains the GMT label and returns the sensor
        // zone text followed by " -dst set" or " -dst reset". Order decides shared offsets:
        // GMT-07:00 always gives "-07:00 MST" and GMT-05:00 gives "-05:00 EST". Example: GMT+05:30
        // without daylight saving gives "+05:30 IST -dst reset".
        String tzStrSensor = "";
        String dstStr = " -dst ";
        if (dls) {
            dstStr += "set";
        } else {
            dstStr += "reset";
        }
        // The GMT entry's description has no offset text, so GMT+00:00 is matched by the equals
        // test instead.
        if ("GMT for UK,GreenWich, Casablanca,Monrovia (GMT)".indexOf(tzStrGMT) != -1 || tzStrGMT.equals("GMT+00:00")) {
            tzStrSensor = "+00:00 GMT";
        } else if ("IDLW for Eniwetok,Kwajalein (GMT-12:00)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "-12:00 IDLW";
        } else if ("SST for Midway I., Samoa (GMT-11:00)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "-11:00 SST";
        } else if ("HST for Hawaii (GMT-10:00)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "-10:00 HST";
        } else if ("MART for Marqesas Is. (GMT-09:30)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "-09:30 MART";
        } else if ("AKDT for Alaska (GMT-09:00)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "-09:00 ADT";
        } else if ("PST for Pitciarn Is. (GMT-08:30)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "-08:30 PTST";
        } else if ("PDT for Pacific Time ..US and Canada (GMT-08:00)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "-08:00 PDT";
        } else if ("MST for Arizona (GMT-07:00)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "-07:00 MST";
        } else if ("MDT for MountainTime(USA)(GMT-07:00)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "-07:00 MDT";
        } else if ("CDT for CentralTime(USA),Mexico City,Tequciqalpa (GMT-06:00)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "-06:00 CDT";
        } else if ("EST for Indiana East (GMT-05:00)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "-05:00 EST";
        } else if ("EDT for EasternTime(USA),Bogota,Lima,Quito(GMT-05:00)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "-05:00 EDT";
        } else if ("AST for AtlanticTime,Caracas,La Paz(GMT-04:00)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "-04:00 AST";
        } else if ("NDT for Newfoundland (GMT-03:30)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "-03:30 NDT";
        } else if ("EAST for Brasilia,Beunos Aires,Georgetown (GMT-03:00)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "-03:00 EAST";
        } else if ("WADT for Mid-Atlantic (GMT-02:00)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "-02:00 WADT";
        } else if ("AZOST CVT for Azores,Cape Verde Is. (GMT-01:00)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "-01:00 WAT";
        } else if ("CEST for Europe (GMT+01:00)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "+01:00 CEDT";
        } else if ("EEST for Egypt,Finland,Romania,Turkey,Greece,Jordan (GMT+02:00)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "+02:00 EET";
        } else if ("MSD for Moscow,St.Petersburg,Iraq,Syria(GMT+03:00)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "+03:00 RDT";
        } else if ("IRDT for Iran (GMT+03:30)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "+03:30 IRST";
        } else if ("AMST for Armenia, Azerbaijan (GMT+04:00)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "+04:00 AMST";
        } else if ("AFT for Afghanistan (GMT+04:30)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "+04:30 AFT";
        } else if ("PKT for Pakistan,Russia (GMT+05:00)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "+05:00 WAST";
        } else if ("IST for India (GMT+05:30)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "+05:30 IST";
        } else if ("KRAST for Bangladesh,Russia (GMT+06:00)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "+06:00 CAST";
        } else if ("MMT for Burma (GMT+06:30)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "+06:30 MMT";
        } else if ("SAST for Thailand, Combodia, Laos (GMT+07:00)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "+07:00 SAST";
        } else if ("CST for China,kuala Lumpur,Singapore,Philippines,Perth(GMT+08:00)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "+08:00 CCT";
        } else if ("JST for Japan,Korea,Russia (GMT+09:00)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "+09:00 JST";
        } else if ("CST for Adelaide(GMT+09:30)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "+09:30 CST";
        } else if ("EST for Sydney,Melbourne,canberra (GMT+10:00)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "+10:00 AEST";
        } else if ("LHST for Lord Howe I. (GMT+10:30)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "+10:30 LHST";
        } else if ("MAGST for Solomon Is., Magadan,Russia (GMT+11:00)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "+11:00 MAGST";
        } else if ("NFT for Norfolk I. (GMT+11:30)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "+11:30 NFT";
        } else if ("NZST for New Zealand,Fiji,Kamchatka,Marshall Is.(GMT+12:00)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "+12:00 NZT";
        } else if ("TOT for Tonga (GMT+13:00)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "+13:00 TOT";
        } else if ("LINT for Kiribati,Western Samoa (GMT+14:00)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "+14:00 LINT";
        } else {
            // An unmatched label, such as GMT+05:45, falls back to "-08:00 PDT".
            tzStrSensor = "-08:00 PDT";
        }
        return tzStrSensor + dstStr;
    }
}
