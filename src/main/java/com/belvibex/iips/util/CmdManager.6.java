package com.belvibex.iips.util;

import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.PacketCapture;
import com.belvibex.iips.db.Trafficlearningproperties;
import com.belvibex.utility.Command;
import com.belvibex.utility.CommandAttribute;
import com.belvibex.utility.GlobalOptions;
import com.belvibex.utility.Utility;
import java.util.Vector;

/*
 * Message-type and attribute-type constants, licence and error state, and the
 * helpers that send IIPS commands, wait for their responses, and collect error
 * strings.
 */
public class CmdManager 
{

    public static int MSG_EXHG_PROTO_VER = 1;
    public static int UPDATE_RULE_REQ_MSG = IIPS_CMD_START + 5;
    public static int IIPS_DELETE_LEARNING_REC     = IIPS_CMD_START + 36;
    public static int IIPS_START_PCAP_CAPTURE     = IIPS_CMD_START + 43;
    public static int IIPS_STOP_PCAP_CAPTURE      = IIPS_CMD_START + 44;
    public static int IIPS_CONF_SESSION_LOG		= IIPS_CMD_START + 49;
	
    public static int IIPS_ADD_FALLOUT_RULE_REQ	  = IIPS_CMD_START + 51;

    public static int IIPS_ATTRIB_TYPE_ERR_STATUS   = 1;
    public static int IIPS_ATTRIB_TYPE_ERR_STRING   = 2;
    public static int IIPS_ATTRIB_TYPE_RULES         = 2014;

    public static int IIPS_ATTRIB_TYPE_SRC_ADDR      = 2054;
    public static int IIPS_ATTRIB_TYPE_DST_ADDR      = 2055;
    public static int IIPS_ATTRIB_TYPE_IP_PROTO      = 2060;
    public static int IIPS_ATTRIB_TYPE_SRC_PORT      = 2061;
    public static int IIPS_ATTRIB_TYPE_DST_PORT      = 2062;
    public static int IIPS_ATTRIB_TYPE_SESSION_LOG_CONF	= IIPS_ATTRIB_BASE + 92;
    public static int IIPS_ATTRIB_TYPE_INTERFACE_NAME = IIPS_ATTRIB_BASE + 93;
    public static int IIPS_ATTRIB_TYPE_EXT_SERV     = IIPS_ATTRIB_BASE + 118;
    public static int IIPS_ATTRIB_TYPE_INT_SERV     = IIPS_ATTRIB_BASE + 119;

    public static int IIPS_ATTRIB_TYPE_LID			= IIPS_ATTRIB_BASE + 125;

    public static int IIPS_ATTRIB_TYPE_SNET_NAME	= IIPS_ATTRIB_BASE + 144;

	
    public static int IIPS_ATTRIB_PCAP_FILE_NAME	= IIPS_ATTRIB_BASE + 149;	
    public static int IIPS_ATTRIB_PCAP_NO_OF_PACKETS 	= IIPS_ATTRIB_BASE + 152;
	
    public static int IIPS_ATTRIB_TYPE_FALLOUT_RULEID	= IIPS_ATTRIB_BASE + 167;
    public static int IIPS_ATTRIB_TYPE_USERDEF_FLAG	= IIPS_ATTRIB_BASE + 168;

    public static boolean licenceMode = false;
    public static boolean ipConfigurationMode = false;

    public static boolean sendSessionLogConfSettings(String snet, String sip, String sp, String dip, String dp, String proto)
	{
		boolean res = false;		
		int sessionLog = Integer.parseInt( GlobalOptions.GlobalProp.getProperty("intoto.sessionlogging", "0").trim() );
		
		Vector<CommandAttribute> v = new Vector<CommandAttribute>();
		// The session-logging level comes from the "intoto.sessionlogging" property, defaulting to
		// "0". A value that is not an integer throws NumberFormatException before anything is
		// queued.
		v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_SESSION_LOG_CONF, Utility.intToByteNetworkOrder(sessionLog) ));		
		v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_SNET_NAME, snet.getBytes()));
		v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_IP_PROTO, proto.getBytes()));
		// The source IP goes in EXT_SERV and the destination IP in INT_SERV. Ports here are sent
		// as text bytes, while packet capture sends them as 2-byte network-order shorts.
		v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_EXT_SERV, sip.getBytes()));
		v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_INT_SERV, dip.getBytes()));
		v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_SRC_PORT, sp.getBytes()));
		v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_DST_PORT, dp.getBytes()));		

		GlobalOptions.GlobalLog.info("Sending SessionLogConfSettings Command");
		GlobalOptions.GlobalLog.info("Att Values : " + sessionLog + ", " + snet + ", " + proto + ", " + sip + ", " + dip + ", " + sp + ", " + dp );
		
		// The queue is paused before the command is added. The waiter clears the response flag
		// first and only then resumes the queue, so a fast response cannot be wiped out by the
		// reset.
		RuntimeVars.configSocket.pauseCommands();
		RuntimeVars.configSocket.addCommand(new Command(MSG_EXHG_PROTO_VER, IIPS_CONF_SESSION_LOG, v));

		res = waitForSessionLoggingResponse();		
		
		return res;
	}

	public static boolean recievedSessionLoggingResponse = false;
	// Resumes the paused command queue and waits up to 90 s for the response flag.
	public static boolean waitForSessionLoggingResponse()
	{		
		// The flag must be cleared before resumeCommands runs inside the thread. Otherwise a
		// leftover true from an earlier response would end the wait at once.
		recievedSessionLoggingResponse = false;
		
		Thread thGetRes = new Thread(new Runnable() {

			public void run() {	
				try{					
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
		try{
			thGetRes.start();
			thGetRes.join(delayMillisGetKey);
		}catch(InterruptedException e){
			GlobalOptions.GlobalLog.info("###InterruptedException in getSessionLoggingRes() thread");
		}
		
		return recievedSessionLoggingResponse;
	}
	
	public static void sendFallOutRuleId(String ruleIdStr)
	{
		Vector<CommandAttribute> v = new Vector<CommandAttribute>();
		// String.getBytes here and in the other senders uses the platform default charset. The
		// command is queued without waiting for a response.
		v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_FALLOUT_RULEID, ruleIdStr.getBytes()));		
		RuntimeVars.configSocket.addCommand(new Command(MSG_EXHG_PROTO_VER, IIPS_ADD_FALLOUT_RULE_REQ, v));
	}

    public static void sendUpdateRule(String rule) 
	{
		Vector<CommandAttribute> v = new Vector<CommandAttribute>();
		v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_RULES, rule.getBytes()));
		RuntimeVars.configSocket.addCommand(new Command(MSG_EXHG_PROTO_VER, UPDATE_RULE_REQ_MSG, v));
    }

	public static void sendUpdateRuleWithUserDefinedFlag(String rule, int userDefinedFlag) 
	{
		Vector<CommandAttribute> v = new Vector<CommandAttribute>();
		// The flag attribute goes before the rule text and is encoded as a network-order short.
		v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_USERDEF_FLAG, Utility.shortToByteNetworkOrder(userDefinedFlag) ));
		v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_RULES, rule.getBytes()));
		RuntimeVars.configSocket.addCommand(new Command(MSG_EXHG_PROTO_VER, UPDATE_RULE_REQ_MSG, v));
    }
	
	public static boolean sendLearningRecord(Trafficlearningproperties lrnObj) 
	{
		// This is never set to false, so callers always get true. The command is only queued here
		// and no response is awaited.
		boolean res = true;
		Vector<CommandAttribute> v = new Vector<CommandAttribute>();		
		// Bit mask of the learning types that are set
		int bitM = -1;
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
		// Duration is sent in seconds. "Hours" gives 3 * 3600 = 10800, and any other unit counts
		// as days, so 2 gives 2 * 86400 = 172800.
		if(lrnObj.getLunit().equals("Hours"))
			duration = lrnObj.getLduration() * 60 * 60;
		else
			duration = lrnObj.getLduration() * 24 * 60 * 60;
			

		String PktDirStr = "inbound";
		// A direction of 0 gives inbound and 1 gives outbound. Any other value gives common.
		if( lrnObj.getPktdir() == 0 )
			PktDirStr = "inbound";
		else if( lrnObj.getPktdir() == 1 )
			PktDirStr = "outbound";
		else
			PktDirStr = "common";		
		
		// The record is one text attribute of key:value pairs, each ending in ';'. Example:
		// "LEARN_REC=lid:7;direction:inbound;...;LTypes:5;LDuration:10800;Timer:300;".
		String learnStr = "LEARN_REC=lid:" + lrnObj.getLid() + ";direction:" + PktDirStr + ";snet:" + lrnObj.getSnet() + ";SIP:" + lrnObj.getSourceip() + ";SP:" + lrnObj.getSourceport() +";IPPROTO:" + lrnObj.getProtocol() + ";DIP:" + lrnObj.getDestip() + ";DP:" + lrnObj.getDestport() + ";LTypes:" + bitM + ";LDuration:" + duration + ";Timer:" + (lrnObj.getLrateunit() * 60) + ";";
		
		GlobalOptions.GlobalLog.info("*** Sending learning rec: " + learnStr);		
		
		v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_RULES, learnStr.getBytes()));
		RuntimeVars.configSocket.addCommand(new Command(MSG_EXHG_PROTO_VER, UPDATE_RULE_REQ_MSG, v));

		return res;
	}


	public static boolean recievedStartLearningResponse = false;
	// Resumes the paused command queue and waits up to 90 s for the response flag.
	public static boolean waitForAddLearningRecordResponse()
	{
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
		
		return recievedStartLearningResponse;
	}
	


	public static boolean sendStartPacketCapture(PacketCapture capObj) 
	{
		boolean res = false;		
		Vector<CommandAttribute> v = new Vector<CommandAttribute>();		

		// A field equal to "ANY" in any case is left out of the command, not sent.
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
		// Interface names starting with "Internal" map to eth0 and every other name maps to eth1.
		// Stop capture uses the same mapping, so both commands name the same interface.
		if( interfaceName.startsWith("Internal") )
			interfaceName = "eth0";
		else
			interfaceName = "eth1";
		v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_INTERFACE_NAME, interfaceName.getBytes()));

		// The capture file is named from the capture ID, for example ID 12 gives "12.cap". Stop
		// capture builds the same name to refer to this file.
		String pcapFileName = capObj.getCapID() + ".cap";
		v.add(new CommandAttribute(IIPS_ATTRIB_PCAP_FILE_NAME, pcapFileName.getBytes()));

		v.add(new CommandAttribute(IIPS_ATTRIB_PCAP_NO_OF_PACKETS, Utility.intToByteNetworkOrder(capObj.getNoOfPackets())));

		GlobalOptions.GlobalLog.info("Sending Start PacketCapture Command");
		
		RuntimeVars.configSocket.pauseCommands();
		
		RuntimeVars.configSocket.addCommand(new Command(MSG_EXHG_PROTO_VER, IIPS_START_PCAP_CAPTURE, v));

		res = waitForStartPCresponse();

		
		return res;

	}
	public static boolean recievedStartPCresponse = false;
	// Resumes the paused command queue and waits up to 90 s for the response flag.
	public static boolean waitForStartPCresponse()
	{
		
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
		
		// Same pause, add, then wait order as start capture.
		RuntimeVars.configSocket.pauseCommands();
		RuntimeVars.configSocket.addCommand(new Command(MSG_EXHG_PROTO_VER, IIPS_STOP_PCAP_CAPTURE, v));

		res = waitForStopPCresponse();

		
		return res;

	}
	
	public static boolean recievedStopPCresponse = false;
	// Resumes the paused command queue and waits up to 90 s for the response flag.
	public static boolean waitForStopPCresponse()
	{
		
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
	
	public static void sendDeleteLearningRecord(int lid) 
	{
		Vector<CommandAttribute> v = new Vector<CommandAttribute>();
		// The learning record ID is sent as a network-order int. The command is queued without
		// waiting.
		v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_LID, Utility.intToByteNetworkOrder(lid)));

		RuntimeVars.configSocket.addCommand(new Command(MSG_EXHG_PROTO_VER, IIPS_DELETE_LEARNING_REC, v));

    }





    /**
     * Uses the same message type and attribute as sendUpdateRule, so the device receives filters
     * and rules the same way.
     */
    public static void sendUpdateFilter(String filter)
    {
    	Vector<CommandAttribute> v = new Vector<CommandAttribute>();
		v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_RULES, filter.getBytes()));
		RuntimeVars.configSocket.addCommand(new Command(MSG_EXHG_PROTO_VER, UPDATE_RULE_REQ_MSG, v));
    }
    
    /**
     * Returns false only for a status attribute whose value is 0. A non-zero status, or any
     * attribute of another type, counts as an error.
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
     * In normal mode the last command's error string is appended. In licence or IP-configuration
     * mode only the attribute text is added. Either way showAllErrors then clears the collected
     * text.
     */
    protected static void printErrorString(CommandAttribute att)
    {                  
        if (att.getType() == IIPS_ATTRIB_TYPE_ERR_STRING)
        {
            if( (!licenceMode) && (!ipConfigurationMode)){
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
            // An attribute that is not an error string adds only the localized generic message,
            // but its text is still logged.
            errorsGrouping += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("An_error");
            showAllErrors();

            GlobalOptions.GlobalLog.severe("Error: " + att.toString());
        }
    }
    

	public static boolean shimEnableDisableFailed = false;
	public static boolean imageUpgradeFailed = false;
	public static String errorsGrouping = "";
	
    /**
     * A dialog and an audit entry appear only when an image upgrade or shim enable/disable has
     * failed. In every case the collected errors are logged and then reset to empty.
     */
    public static void showAllErrors()
    {
		if (!errorsGrouping.equals(""))
		{
			GlobalOptions.GlobalLog.severe("SYNC Errors : " + errorsGrouping);
		}
		
		if(imageUpgradeFailed || shimEnableDisableFailed)
		{
			new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Found"), RuntimeVars.getNativeLangString("The_Following_error") + RuntimeVars.breakTag + errorsGrouping, true).setVisible(true);
			
			// A failure while writing the audit entry is logged and does not stop the reset below.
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
		errorsGrouping = "";		
	}



    /**
     * Both branches append the attribute text whatever its type.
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

    protected static void processUpdateRule(Command cmd)
     {
     // The first attribute must exist, because firstElement throws on an empty Vector. A
     // successful update-rule response sets the flag that waitForAddLearningRecordResponse polls.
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
     * Acts only on errors. A successful response sets no wait flag.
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


}
