package com.belvibex.iips.util;

/**
 * Message, command, attribute and error-code constants used for the IIPS exchange.
 */
public class CmdManager 
{
	/*
	 * Commands Lists
	 */

	public static int MSG_EXHG_PROTO_VER                            = 1;
	/**
	 * These fields are static but not final, so none of them is a compile-time constant. They
	 * cannot be used as switch case labels. Each derived value is computed once, at class
	 * initialization, from whatever its inputs hold at that moment. Reassigning a field later does
	 * not update the values built from it.
	 */
	public static int	IIPS_MSG_EXHG_PROTO_VER                           = 1;
	
	/**
	 * Every derived field below reads these bases. A derived field must be declared after the
	 * fields it uses, because Java rejects a forward reference by simple name in a static
	 * initializer.
	 */
	public static int	DSHBRD_CMD_START				                			= 0;
	/**
	 * IIPS commands are numbered as offsets from 8193 (0x2001). For example,
	 * GET_BOX_CONFIG_REQ_MSG is 8193 + 2 = 8195, whose response is 40963.
	 */
	public static int	IIPS_CMD_START				                			= 8193;
	public static int	IIPS_CMD_END					                  				= 8210;
	/**
	 * Sensor-controller commands, including the IIPS_LL_* ones, are offsets from 12289, giving
	 * 12290 to 12296.
	 */
	public static int	IIPS_CC_CMD_START				                			= 12289;

	/**
	 * Attribute IDs are offsets from these bases. Dashboard attributes run 1 to 5 from base 0, and
	 * IIPS attributes start from 2000. For example, IIPS_ATTRIB_TYPE_RULES is 2000 + 14 = 2014.
	 */
	public static int	DSHBRD_ATTRIB_BASE			                				= 0;
	public static int	IIPS_ATTRIB_BASE				                  			= 2000;
	public static int	IIPS_CC_ATTRIB_BASE					                  			= 3000;



	/**
	 * DSHBRD_CMD_START is 0, so the dashboard keep-alive is 1 and the key request is 2. The key
	 * response is 2 | 0x8000 = 32770.
	 */
	public static int DSHBRD_KEEP_ALIVE_REQ_MSG                 			= DSHBRD_CMD_START + 1;
	public static int DSHBRD_GET_KEY_REQ_MSG                    			= DSHBRD_CMD_START + 2;

	/**
	 * Offsets from IIPS_CMD_START are not declared in ascending order anywhere in this class.
	 * Search every use of IIPS_CMD_START before choosing a new offset.
	 */
	public static int IIPS_GET_LOG_DROPPED_REQ                  			= IIPS_CMD_START + 14;
	public static int IIPS_RESET_LOG_DROP_CNT_REQ               			= IIPS_CMD_START + 15;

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
	 
	public static int IIPS_ADD_ROUTE_REQ                             	= IIPS_CMD_START + 25;
	public static int IIPS_DEL_ROUTE_REQ                             	= IIPS_CMD_START + 26;
	public static int IIPS_GET_ROUTE_LIST_REQ                        	= IIPS_CMD_START + 27;
	public static int IIPS_IMAGE_UPGRADE_REQ 	= IIPS_CMD_START + 28;
	public static int IIPS_LOG_ENABLE_DISABLE_REQ						    = IIPS_CMD_START + 29;
	public static int IIPS_APP_RECGN_ENABLE_DISABLE_REQ						 = IIPS_CMD_START + 30;
	public static int IIPS_TRF_ANMLY_ENABLE_DISABLE_REQ					 = IIPS_CMD_START + 31;
	public static int IIPS_SYNC_START_REQ													 = IIPS_CMD_START + 32;
	public static int IIPS_SYNC_END_REQ													 = IIPS_CMD_START + 33;
	public static int IIPS_SYNC_CANCEL_REQ												 = IIPS_CMD_START + 34;
	public static int IIPS_SET_SNET_MACRO_VALUE_REQ							 = IIPS_CMD_START + 35;
	public static int IIPS_DELETE_LEARNING_REC		 				 = IIPS_CMD_START + 36;
	public static int IIPS_SET_TIME_ZONE_REQ		 							= IIPS_CMD_START + 37;
	public static int IIPS_SET_DEF_SERV_TMOUT							 = IIPS_CMD_START + 38;
	public static int IIPS_ADD_SERV_TMOUT							  = IIPS_CMD_START + 39;



	/**
	 * 8193 + 40 = 8233. Its response, IIPS_SENSOR_REBOOT_RES, is 41001.
	 */
	public static int IIPS_SENSOR_REBOOT				 = IIPS_CMD_START + 40;
	public static int IIPS_SENSOR_SHUTDOWN	            = IIPS_CMD_START + 41;
        public static int IIPS_ADD_FWD_REC				= IIPS_CMD_START + 42;


	public static int IIPS_START_PCAP_CAPTURE	= IIPS_CMD_START + 43;
	public static int IIPS_STOP_PCAP_CAPTURE	= IIPS_CMD_START + 44;
	public static int IIPS_GET_DWN_PCAP_FILE	= IIPS_CMD_START + 45;
	public static int IIPS_DELETE_PCAP_FILE	= IIPS_CMD_START + 46;
	public static int IIPS_GET_ADV_NET_STAT = IIPS_CMD_START + 47;
	public static int IIPS_GET_NEXT_ADV_NET_STAT = IIPS_CMD_START + 48;	
    public static int IIPS_CONF_SESSION_LOG = IIPS_CMD_START + 49;	
    /**
     * 8193 + 50 = 8243, with response 41011.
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
	 * 12289 + 2 = 12291. The matching response, IIPS_CC_SYNC_RES, uses the 0x7000 mask.
	 */
	public static int IIPS_CC_SYNC_REQ                 = IIPS_CC_CMD_START + 2;
	public static int IIPS_LL_LOAD_SMTP_CONF_REQ          = IIPS_CC_CMD_START + 3;
	public static int IIPS_LL_LOAD_SYSTEM_LOGS_COUNTER_REQ  =  IIPS_CC_CMD_START + 4;
	public static int IIPS_LL_LOAD_CONF_REQ                 =    IIPS_CC_CMD_START + 5;
	/**
	 * The two reconnect controls are adjacent, 12295 and 12296. No response IDs for them are
	 * declared here.
	 */
	public static int IIPS_CC_DONOT_RECONNECT_TO_SENSOR_REQ       = IIPS_CC_CMD_START + 6;
	public static int IIPS_CC_DO_RECONNECT_TO_SENSOR_REQ       = IIPS_CC_CMD_START + 7;
	/*
	 * Response Message ID List
	 */
	public static int DSHBRD_GET_KEY_RES_MSG                    = (DSHBRD_GET_KEY_REQ_MSG | 0x8000);
	/**
	 * Each response ID is its request ID with bit 15 set. Every request here is below 0x8000, so
	 * the OR is the same as adding 32768. For example, IIPS_GET_LOG_DROPPED_REQ is 8193 + 14 =
	 * 8207, so its response is 8207 | 0x8000 = 40975. A new request must stay below 0x8000, or its
	 * response would equal the request.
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

	/**
	 * The same bit-15 rule applies here: IIPS_HTTP_URI_TRFALY_START_LRN_REQ is 8212, and 8212 |
	 * 0x8000 = 40980.
	 */
	public static int IIPS_HTTP_URI_TRFALY_START_LRN_RES        = (IIPS_HTTP_URI_TRFALY_START_LRN_REQ | 0x8000);
	public static int IIPS_HTTP_URI_TRFALY_STOP_LRN_RES         = (IIPS_HTTP_URI_TRFALY_STOP_LRN_REQ | 0x8000);
	public static int IIPS_HTTP_URI_TRFALY_DEFA_CNF_RES    = (IIPS_HTTP_URI_TRFALY_DEFA_CNF_REQ| 0x8000);
	public static int IIPS_SET_INTERFACE_INFO_RES                = (IIPS_SET_INTERFACE_INFO_REQ | 0x8000);
	public static int IIPS_GET_INTERFACE_INFO_RES                	= (IIPS_GET_INTERFACE_INFO_REQ |0x8000);

	public static int IIPS_ADD_ROUTE_RES                         = (IIPS_ADD_ROUTE_REQ |0x8000);
	public static int IIPS_DEL_ROUTE_RES                       = (IIPS_DEL_ROUTE_REQ |0x8000);
	public static int IIPS_GET_ROUTE_LIST_RES                       = (IIPS_GET_ROUTE_LIST_REQ |0x8000);
	public static int IIPS_IMAGE_UPGRADE_RES                       = (IIPS_IMAGE_UPGRADE_REQ |0x8000);
	public static int IIPS_LOG_ENABLE_DISABLE_RES = 					(IIPS_LOG_ENABLE_DISABLE_REQ | 0x8000);
	public static int IIPS_APP_RECGN_ENABLE_DISABLE_RES = 			(IIPS_APP_RECGN_ENABLE_DISABLE_REQ | 0x8000 );
	public static int IIPS_TRF_ANMLY_ENABLE_DISABLE_RES =				(IIPS_TRF_ANMLY_ENABLE_DISABLE_REQ | 0x8000 );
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
	 * Some response names drop the request's suffix, for example _CAP_RES for
	 * IIPS_START_PCAP_CAPTURE. Pair a response with its request by the expression, not by the
	 * name.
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
	 * Sensor-controller responses use the mask 0x7000 rather than 0x8000. Because
	 * IIPS_CC_CMD_START (12289, 0x3001) already has bits 12 and 13 set, the OR adds only 0x4000.
	 * So 12291 | 0x7000 = 28675 (0x7003), and IIPS_CC_LOAD_SENSOR_RES is 12290 | 0x7000 = 28674. A
	 * request with bits 12 to 14 all set would map to itself.
	 */
	public static int IIPS_CC_SYNC_RES                 = IIPS_CC_SYNC_REQ | 0x7000;

	
	/*
	 * Log Message Id List
	 */
	public static int IIPS_SEND_LOG_MSG                        = 2017;
	/**
	 * This value comes from the attribute base: 2000 + 32 = 2032.
	 */
	public static int IIPS_LOG_MSG_TYPE_SYS_LOG                = (IIPS_ATTRIB_BASE+ 32);
	public static int IIPS_SEND_KEEP_ALIVE_MSG                 = 1;

 



	/**
	 * Error attributes are plain numbers, not offsets from IIPS_ATTRIB_BASE.
	 */
	public static int IIPS_ATTRIB_TYPE_ERR_STATUS                		= 1;
	public static int IIPS_ATTRIB_TYPE_ERR_STRING                 = 2;

	/**
	 * DSHBRD_ATTRIB_BASE is 0, so these five attributes are simply 1 through 5.
	 */
	public static int DSHBRD_ATTRIB_TYPE_ENC_TYPE                = DSHBRD_ATTRIB_BASE + 1;
	public static int DSHBRD_ATTRIB_TYPE_ENC_KEY                 = DSHBRD_ATTRIB_BASE + 2;
	public static int DSHBRD_ATTRIB_TYPE_AUTH_TYPE               = DSHBRD_ATTRIB_BASE + 3;
	public static int DSHBRD_ATTRIB_TYPE_AUTH_KEY                = DSHBRD_ATTRIB_BASE + 4;
	public static int DSHBRD_ATTRIB_FOR_PAD                      = DSHBRD_ATTRIB_BASE + 5;
	/**
	 * 2000 + 41 = 2041.
	 */
	public static int IIPS_ATTRIB_NUM_OF_LOGS_DROPPED                 = IIPS_ATTRIB_BASE + 41;
	
	/*
	 * List of Attributes IDs
	 */
    public static int IIPS_ATTRIB_TYPE_BOX_NUM                   		= IIPS_ATTRIB_BASE + 6;
    public static int IIPS_ATTRIB_TYPE_IIPS_IMG_VER_NUM          = IIPS_ATTRIB_BASE + 7;
    public static int IIPS_ATTRIB_TYPE_RULE_VER_NUM              		= IIPS_ATTRIB_BASE + 8;
    public static int IIPS_ATTRIB_TYPE_LICENSE_INFO              			= IIPS_ATTRIB_BASE + 9;
    public static int IIPS_ATTRIB_TYPE_LICENSED_IP_ADDR          = IIPS_ATTRIB_BASE + 10;
    /**
     * This entry is numbered 2046 but placed among 2007 to 2011, so the list is not in ascending
     * order. Check the whole class for a free number before adding an attribute.
     */
    public static int IIPS_ATTRIB_TYPE_CONFIG_VER         	          	= IIPS_ATTRIB_BASE + 46;
    public static int IIPS_ATTRIB_TYPE_LICENSE                    		= IIPS_ATTRIB_BASE +  11;
    public static int IIPS_ATTRIB_TYPE_PUBLIC_KEY_OF_LICENSE_SRVR 	= IIPS_ATTRIB_BASE +  12;
    public static int IIPS_ATTRIB_TYPE_RULE_VERSION              		= IIPS_ATTRIB_BASE +  13;
    public static int IIPS_ATTRIB_TYPE_RULES                     		= IIPS_ATTRIB_BASE +  14;
    public static int IIPS_ATTRIB_TYPE_LOG_PORT_NUM              		= IIPS_ATTRIB_BASE +  15;
    public static int IIPS_ATTRIB_TYPE_LOG_QUEUE_LENGTH_THRSD    = IIPS_ATTRIB_BASE +  16;
    public static int IIPS_ATTRIB_TYPE_LOG_QUEUE_TIME_THRSD      	= IIPS_ATTRIB_BASE +  17;
    public static int IIPS_ATTRIB_TYPE_LOG_APP_IP_ADDR           		= IIPS_ATTRIB_BASE +  18;
    public static int IIPS_ATTRIB_TYPE_ACTION_FOR_CRITICAL       	= IIPS_ATTRIB_BASE +  19;
    public static int IIPS_ATTRIB_TYPE_ACTION_FOR_SEVERE   		= IIPS_ATTRIB_BASE +  20;
    public static int IIPS_ATTRIB_TYPE_ACTION_FOR_WARNING        	= IIPS_ATTRIB_BASE +  21;
    public static int IIPS_ATTRIB_TYPE_ACTION_FOR_INFO           		= IIPS_ATTRIB_BASE +  22;
    public static int IIPS_ATTRIB_TYPE_SMTP_HEADER_SIZE          			= IIPS_ATTRIB_BASE +  23;
    public static int IIPS_ATTRIB_TYPE_MIME_HEADER_SIZE          		= IIPS_ATTRIB_BASE +  24;
    public static int IIPS_ATTRIB_TYPE_MIME_BUNDRY_SIZE             = IIPS_ATTRIB_BASE +  25;
    public static int IIPS_ATTRIB_TYPE_HTTP_HDR_LINES               	= IIPS_ATTRIB_BASE +  26;
    public static int IIPS_ATTRIB_TYPE_HTTP_HDR_SIZE                		= IIPS_ATTRIB_BASE +  27;
    public static int IIPS_ATTRIB_TYPE_HTTP_HDR_LINE_SIZE        		 = IIPS_ATTRIB_BASE +  28;
    public static int IIPS_ATTRIB_TYPE_HTTP_URI_LINE_SIZE        		= IIPS_ATTRIB_BASE +  29;
    public static int IIPS_ATTRIB_CATG_NAME                      				= IIPS_ATTRIB_BASE +  30;
    public static int IIPS_ATTRIB_TYPE_GET_CATG_NO_OF_RULES              = IIPS_ATTRIB_BASE +  31;
    
   
    public static int IIPS_ATTRIB_TYPE_GET_CATG_NO_OF_LOGS    			= IIPS_ATTRIB_BASE +  32;
    public static int IIPS_ATTRIB_TYPE_GET_CATG_NO_OF_INFOS              	= IIPS_ATTRIB_BASE +  33;
    public static int IIPS_ATTRIB_TYPE_GET_CATG_NO_OF_WARNINGS           = IIPS_ATTRIB_BASE +  34;
    public static int IIPS_ATTRIB_TYPE_GET_CATG_NO_OF_SEVERE             = IIPS_ATTRIB_BASE +  35;
    public static int IIPS_ATTRIB_TYPE_GET_CATG_NO_OF_CRITICAL           	= IIPS_ATTRIB_BASE +  36;
    public static int IIPS_ATTRIB_TYPE_GET_GLBL_NO_OF_PKTS_RECIEVED      	= IIPS_ATTRIB_BASE +  37;
    public static int IIPS_ATTRIB_TYPE_GET_GLBL_NO_OF_PKTS_PROCESSED     	= IIPS_ATTRIB_BASE +  38;
    public static int IIPS_ATTRIB_TYPE_GET_GLBL_NO_OF_PKTS_DROPPED       		= IIPS_ATTRIB_BASE +  39;
    public static int IIPS_ATTRIB_TYPE_GET_GLBL_NO_OF_DISCNTS            		= IIPS_ATTRIB_BASE +  40;
    /**
     * 2000 + 45 = 2045, which is not 2041 (IIPS_ATTRIB_NUM_OF_LOGS_DROPPED), despite the similar
     * name.
     */
    public static int IIPS_ATTRIB_TYPE_GET_NO_OF_DROPPED_LOGS            	= IIPS_ATTRIB_BASE +  45;
    /*
     * Log record attributes
     */
    public static int IIPS_ATTRIB_TYPE_FAMILY         		=	IIPS_ATTRIB_BASE +50;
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
	public static int IIPS_ACTION_REPORT              = 2;
	public static int IIPS_ACTION_DROP_PACKET         = 3;
	public static int IIPS_ACTION_DISCONNECT_SESSION  = 4;
	/*
	 * IGW Configd Interface error codes
	 */
	public static int IGW_CFGD_IF_ERROR_CODE_BASE                 = 0x1000;
	public static int IGW_CFG_SEC_NOT_ENABLED                            = (IGW_CFGD_IF_ERROR_CODE_BASE + 10);
	public static int IGW_CFG_SEC_NOT_SET                                = (IGW_CFGD_IF_ERROR_CODE_BASE + 11);

}
