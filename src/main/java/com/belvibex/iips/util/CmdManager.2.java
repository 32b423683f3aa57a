package com.belvibex.iips.util;
import com.belvibex.utility.GlobalOptions;
import java.io.BufferedOutputStream;
import java.util.Timer;

/**
 * Central table of protocol command and attribute codes, plus static state flags shared across the
 * client; every field is static, so all callers see one copy.
 */
public class CmdManager {

	/**
	 * Command codes are formed as this start value plus an offset, as IIPS_TRF_ENABLE_DISABLE_REQ
	 * does below.
	 */
	public static int IIPS_CMD_START = 8193;
	
	/**
	 * Sensor attribute codes are this base plus an offset; the highest offset here is 170 (2170),
	 * so new offsets must stay below 1000 or they collide with the IIPS_CC_ATTRIB_BASE range.
	 */
	public static int IIPS_ATTRIB_BASE = 2000;
	/**
	 * Codes in this range are kept apart from the sensor range that starts at IIPS_ATTRIB_BASE.
	 */
	public static int IIPS_CC_ATTRIB_BASE = 3000;
	
	/**
	 * Derived codes are computed once at class initialisation, so reassigning a base field later
	 * does not change them; these three resolve to 2082, 2083 and 2084.
	 */
	public static int IIPS_ATTRIB_TYPE_URI_LEARNING_START = IIPS_ATTRIB_BASE + 82;
	public static int IIPS_ATTRIB_TYPE_URI_LEARNING_STOP = IIPS_ATTRIB_BASE + 83;
	public static int IIPS_ATTRIB_TYPE_URI_LRN_DEF_CNF = IIPS_ATTRIB_BASE + 84;
	
	public static int IIPS_INFO = 3;
	public static int IIPS_CRITICAL = 5;
	public static int IIPS_ALLOWED = 6;
	
	/**
	 * 8193 + 22 = 8215.
	 */
	public static int IIPS_TRF_ENABLE_DISABLE_REQ=IIPS_CMD_START + 22;
	/**
	 * A response code is its request code with bit 0x8000 set: 8193 + 22 = 8215 for the request,
	 * and 8215 | 0x8000 = 40983 for the response.
	 */
	public static int IIPS_TRF_ENABLE_DISABLE_RES_MSG=(int)(IIPS_TRF_ENABLE_DISABLE_REQ | 0x8000);
	
	public static int IIPS_ATTRIB_TYPE_SERVICE_FILTER_CHECK_CONF  = IIPS_ATTRIB_BASE + 88;
	public static int IIPS_ATTRIB_TYPE_URL_FILTER_CHECK_CONF = IIPS_ATTRIB_BASE + 89;
	public static int IIPS_ATTRIB_TYPE_ALLOWED_SERVICE_ACTION_CONF = IIPS_ATTRIB_BASE + 90;
	public static int IIPS_ATTRIB_TYPE_ALLOWED_URL_ACTION_CONF = IIPS_ATTRIB_BASE + 91;
	
	public static int IIPS_ATTRIB_TYPE_SESSION_LOG_CONF  = IIPS_ATTRIB_BASE + 92;
	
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
	 * BEGIN, MIDDLE and END take consecutive codes 2105, 2106 and 2107, but CANCEL and REBOOT sit
	 * further on at 2109 and 2110, with the syslog code 2108 between them.
	 */
	public static int IIPS_ATTRIB_TYPE_IMAGE_UPGRADE_BEGIN = IIPS_ATTRIB_BASE +105;
	
	public static int IIPS_ATTRIB_TYPE_IMAGE_UPGRADE_MIDDLE = IIPS_ATTRIB_BASE +106;
	
	public static int IIPS_ATTRIB_TYPE_IMAGE_UPGRADE_END = IIPS_ATTRIB_BASE +107;
	public static int IIPS_ATTRIB_TYPE_SYSLOG_MSG = IIPS_ATTRIB_BASE +108;
	
	public static int IIPS_ATTRIB_TYPE_IMAGE_UPGRADE_CANCEL = IIPS_ATTRIB_BASE + 109;
	
	public static int IIPS_ATTRIB_TYPE_IMAGE_UPGRADE_REBOOT = IIPS_ATTRIB_BASE + 110;
	
	public static int IIPS_ATTRIB_TYPE_LOG_ENABLE_DISABLE = IIPS_ATTRIB_BASE + 111;	
	public static int IIPS_ATTRIB_TYPE_APP_RECGN_ENABLE_DISABLE = IIPS_ATTRIB_BASE + 112;
	
	public static int IIPS_ATTRIB_TYPE_TRF_ANMLY_ENABLE_DISABLE = IIPS_ATTRIB_BASE + 113;
	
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

	
	public static int IIPS_ATTRIB_TYPE_LID = IIPS_ATTRIB_BASE +  125;

	public static int IIPS_ATTRIB_TYPE_OPFLAG = IIPS_ATTRIB_BASE + 126;

	
	public static int IIPS_ATTRIB_TYPE_MAX_CONN_RATE = IIPS_ATTRIB_BASE + 127;

	public static int IIPS_ATTRIB_TYPE_MAX_CONN_THRSHOLD = IIPS_ATTRIB_BASE + 128;

	
	public static int IIPS_ATTRIB_TYPE_MAX_BYTE_RATE = IIPS_ATTRIB_BASE + 129;

	
	public static int IIPS_ATTRIB_TYPE_MAX_PACKET_RATE = IIPS_ATTRIB_BASE + 130;

	
	public static int IIPS_ATTRIB_TYPE_SYSDATE = IIPS_ATTRIB_BASE + 131;
	
	
	public static int IIPS_ATTRIB_TYPE_SYSTIME = IIPS_ATTRIB_BASE + 132;
	
	public static int IIPS_ATTRIB_TYPE_ZONE = IIPS_ATTRIB_BASE + 133;
	
	public static int IIPS_ATTRIB_TYPE_DEF_GEN_TMOUT = IIPS_ATTRIB_BASE + 134;

	public static int IIPS_ATTRIB_TYPE_DEF_TCP_TMOUT = IIPS_ATTRIB_BASE + 135;
	public static int IIPS_ATTRIB_TYPE_DEF_UDP_TMOUT = IIPS_ATTRIB_BASE + 136;
	public static int IIPS_ATTRIB_TYPE_DEF_ICMP_TMOUT = IIPS_ATTRIB_BASE + 137;
	public static int IIPS_ATTRIB_TYPE_DEF_PRE_CONN_TMOUT = IIPS_ATTRIB_BASE + 138;
	public static int IIPS_ATTRIB_TYPE_DEF_TCP_RST_VAL = IIPS_ATTRIB_BASE + 139;
	
	public static int IIPS_ATTRIB_TYPE_SERV_TMR_NAME = IIPS_ATTRIB_BASE + 140;
	public static int IIPS_ATTRIB_TYPE_SERV_TMR_PROTO = IIPS_ATTRIB_BASE + 141;
	public static int IIPS_ATTRIB_TYPE_SERV_TMR_PORT = IIPS_ATTRIB_BASE + 142;

	public static int IIPS_ATTRIB_TYPE_SERV_TMR_VALUE = IIPS_ATTRIB_BASE + 143;

	
	public static int IIPS_ATTRIB_TYPE_SNET_NAME = IIPS_ATTRIB_BASE + 144;

	
	public static int IIPS_ATTRIB_TYPE_FWD_IPADDR_A = IIPS_ATTRIB_BASE + 145;

	  
	public static int IIPS_ATTRIB_TYPE_FWD_IPADDR_B = IIPS_ATTRIB_BASE + 146;

	
  
	public static int IIPS_ATTRIB_TYPE_ACTION_FOR_MINOR = IIPS_ATTRIB_BASE + 147;

	
	public static int IIPS_ATTRIB_TYPE_GET_CATG_NO_OF_MINOR = IIPS_ATTRIB_BASE + 148;

	
	public static int IIPS_ATTRIB_PCAP_FILE_NAME = IIPS_ATTRIB_BASE + 149;
	
	public static int IIPS_ATTRIB_DWNLD_VALID_DATA = IIPS_ATTRIB_BASE + 150;

	public static int IIPS_ATTRIB_DWNLD_STOP_DATA = IIPS_ATTRIB_BASE + 151;
	
	public static int IIPS_ATTRIB_PCAP_NO_OF_PACKETS = IIPS_ATTRIB_BASE + 152;
	
	public static int IIPS_ATTRIB_PCAP_DWNLD_INDEX = IIPS_ATTRIB_BASE +153;
	
	public static int IIPS_ATTRIB_TYPE_NO_ASSOC_PER_REQ = IIPS_ATTRIB_BASE +154;
	
	public static int IIPS_ATTRIB_TYPE_IN_BYTES = IIPS_ATTRIB_BASE + 155;
	
	public static int IIPS_ATTRIB_TYPE_OUT_BYTES = IIPS_ATTRIB_BASE + 156;
	
	/**
	 * BEGIN, MIDDLE, END and CANCEL take the consecutive codes 2157 to 2160.
	 */
	public static int IIPS_ATTRIB_TYPE_HW_PATDB_DWND_BEGIN = IIPS_ATTRIB_BASE +157;
	  
	public static int IIPS_ATTRIB_TYPE_HW_PATDB_DWND_MIDDLE = IIPS_ATTRIB_BASE + 158;
	  
	public static int IIPS_ATTRIB_TYPE_HW_PATDB_DWND_END = IIPS_ATTRIB_BASE + 159;
	
	public static int IIPS_ATTRIB_TYPE_HW_PATDB_DWND_CANCEL = IIPS_ATTRIB_BASE + 160;
	
	public static int IIPS_ATTRIB_TYPE_HW_VENDOR_NAME = IIPS_ATTRIB_BASE + 161;
	
	public static int IIPS_ATTRIB_TYPE_HW_TYPE_EXIST = IIPS_ATTRIB_BASE + 162;
	
	public static int IIPS_ATTRIB_TYPE_SHIMDB_EXIST = IIPS_ATTRIB_BASE + 163;
	
	public static int IIPS_ATTRIB_TYPE_HW_PATDB_NAME = IIPS_ATTRIB_BASE + 164;
	
	public static int IIPS_ATTRIB_TYPE_HW_PATDB_CHKSUM = IIPS_ATTRIB_BASE + 165;
	
	public static int IIPS_ATTRIB_TYPE_HW_DBTAG = IIPS_ATTRIB_BASE + 166;
	
	public static int IIPS_ATTRIB_TYPE_FALLOUT_RULEID = IIPS_ATTRIB_BASE + 167;
	
	public static int IIPS_ATTRIB_TYPE_USERDEF_FLAG = IIPS_ATTRIB_BASE + 168;
	
	public static int IIPS_ATTRIB_TYPE_SHIM_VERSION = IIPS_ATTRIB_BASE + 169;
	
	public static int IIPS_ATTRIB_TYPE_SHIM_ENABLE_DISABLE = IIPS_ATTRIB_BASE + 170;
	
	
	/**
	 * These resolve to 3001 to 3004.
	 */
	public static int IIPS_CC_ATTRIB_TYPE_SENSOR_ID = IIPS_CC_ATTRIB_BASE + 1;
	
	public static int IIPS_CC_ATTRIB_TYPE_SENSOR_CONNECTED = IIPS_CC_ATTRIB_BASE + 2;
	
	public static int IIPS_CC_ATTRIB_TYPE_SENSOR_VERSION = IIPS_CC_ATTRIB_BASE + 3;
	
	public static int IIPS_CC_ATTRIB_TYPE_MANAGER_VERSION = IIPS_CC_ATTRIB_BASE + 4;
	
	/**
	 * Set by initSequence and never cleared in this class.
	 */
	public static boolean initSeq = false;
	
	public static boolean licenceMode = false ;
	
	public static boolean ipConfigurationMode = false ;
	
	public static boolean getBoxInfoResRecievedForipConf = false ;
	
	private static  Timer responseTimer= null;
	
	public static boolean recievedBuffer = false;
	
	public static boolean recievedFileBuffer = false;
	
	public static boolean recievedStartPCresponse = false;
	
	public static boolean recievedStartLearningResponse = false;
	
	public static boolean recievedShimEnableDisableResponse = false;
	
	public static boolean shimEnableDisableFailed = false;
	
	public static boolean recievedStopPCresponse = false;
	
	public static boolean recievedSessionLoggingResponse = false;
	
	public static String MacAddress = "" ;
	
	public static String errorsGrouping = "" ;
	
	private static String sensorImageVersion = "3.4";
	
	/**
	 * This counter starts at 1, while downloadPcapBuffersReceivedCount starts at 0.
	 */
	public static int imageUpgradeBuffersRecievedCount = 1;
	
	public static boolean imageUpgradeFailed = false;
	
	public static boolean fileUploadFailed = false;
	
	public static boolean isDownloadPcapFinished = false;
	
	public static int downloadPcapBuffersReceivedCount = 0;
	
	public static boolean cancelSync = false;
	
	// this flag for the response is timed out or not
	private static boolean responseWaitTimedOut = false;
	
	public static boolean isSyncFinished = false;
	
	public static boolean receivedGetBoxInfoResponse = false;
	
	public static boolean recievedSaveResponse = false;
	
	public static boolean sendSync = false;
	
	/**
	 * Starts as null, so code that writes to it must first make sure it has been assigned.
	 */
	private static BufferedOutputStream out = null;
	
	public static int netStatsTotalRecords = 0;
	
	public static int pcapTotalRecords = 0;
	
	public static String UploadingVendorName = "Tarari";
	
	public static String UploadingFileName = "";
	
	
	/**
	 * Synchronized on the class, so two concurrent callers cannot interleave their request
	 * sequences.
	 */
	public static synchronized void initSequence() {
		
		// initSeq is set before any request is sent. A missing intoto.security property counts as
		// "true", so the key request is skipped only when the property holds some other value
		// (compared case-insensitively). Box info and date, time, zone and DST are always
		// requested, in that order, after the key step.
		initSeq=true;
		// send get key
		if(GlobalOptions.GlobalProp.getProperty("intoto.security", "true").equalsIgnoreCase("true")) {
			sendGetKey();
		}
		sendGetBoxInfo();
		sendDateTimeZoneDST();
	}

}
