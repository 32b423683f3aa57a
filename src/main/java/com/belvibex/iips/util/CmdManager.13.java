package com.belvibex.iips.util;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Applicationpattern;
import com.belvibex.iips.db.DefaultTimeouts;
import com.belvibex.iips.db.Forward;
import com.belvibex.iips.db.Portmap;
import com.belvibex.iips.db.Timeout;
import com.belvibex.iips.db.Trafficfilters;
import com.belvibex.iips.db.Trafficprofile;
import com.belvibex.iips.db.Trafficservices;
import com.belvibex.iips.db.Trafficuri;
import com.belvibex.utility.Command;
import com.belvibex.utility.CommandAttribute;
import com.belvibex.utility.GlobalOptions;
import com.belvibex.utility.Utility;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

public class CmdManager 
{
	
	// message type declarations
	public static int IIPS_SET_DEF_SERV_TMOUT = IIPS_CMD_START + 38;
	public static int IIPS_ADD_SERV_TMOUT = IIPS_CMD_START + 39;
	public static int IIPS_ADD_FWD_REC = IIPS_CMD_START + 42;
	
	/**
	 * The response type is the request type with the 0x7000 bits set, so the pair stays matched if
	 * the request code is ever renumbered.
	 */
	public static int IIPS_CC_SYNC_RES = IIPS_CC_SYNC_REQ | 0x7000;

	// Attribute type declarations
	public static int IIPS_ATTRIB_TYPE_IP_ADDRESS = IIPS_ATTRIB_BASE + 94;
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
	
	public static int MSG_EXHG_PROTO_VER = 1;
	
	// Controlcenter attribute type assignment
	public static int IIPS_CC_ATTRIB_TYPE_SENSOR_ID = IIPS_CC_ATTRIB_BASE + 1;
	public static int IIPS_CC_ATTRIB_TYPE_SENSOR_CONNECTED = IIPS_CC_ATTRIB_BASE + 2;
	public static int IIPS_CC_ATTRIB_TYPE_SENSOR_VERSION = IIPS_CC_ATTRIB_BASE + 3;
	public static int IIPS_CC_ATTRIB_TYPE_MANAGER_VERSION = IIPS_CC_ATTRIB_BASE + 4;
	
	/**
	 * Reports the sensor version and one connection status to the manager. The version mismatch
	 * flag is checked first, so a mismatch is reported as status 2 even while the config socket is
	 * connected.
	 */
	private static void sendSyncResponseToManager()
	{
		Vector v = new Vector();
		
		GlobalOptions.GlobalLog.info("CC sensorVersionMismatch flag : " +RuntimeVars.sensorVersionMismatch);		
		if(RuntimeVars.sensorVersionMismatch)
		{
			// The version attribute goes out in every branch; an unset "intoto.iipsVersion"
			// property is sent as an empty byte array.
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
	
		// This reply uses the manager control socket, not the sensor config socket that the other
		// senders queue commands on.
		RuntimeVars.confControlSocket.SendCommandToMgr(new Command(MSG_EXHG_PROTO_VER, IIPS_CC_SYNC_RES, v));

	}
	
	/**
	 * Applies attributes in the order received. A manager version mismatch returns false at once,
	 * so attributes before it have already been applied and attributes after it are never read.
	 * Unknown attribute types are only logged. An empty attribute list returns true.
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
				// Both sides of the version comparison are trimmed, so padding in the attribute
				// does not count as a mismatch.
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
	 * Only 1, 2 and 3 have their own labels; every other value, including 0 and negatives, maps to
	 * "Dropped Connection".
	 */
	protected static String intToAttackType(int action_type)
	{
		// converts integer type to string type
		if(action_type == 1)
		{
			return new String("Ignored");
		}
		else if(action_type ==2)
		{
			return new String("Reported");
		}
		else if(action_type == 3)
		{
			return new String("Dropped Packed");
		}
		else // all other types
		{
			return new String("Dropped Connection");
		}
	}
	
	/**
	 * Sends one PORTMAP rule per row. A SQLException stops the loop, so rows after the failing
	 * point are not sent.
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
				
				// Example: name:web; ctgry:srv; protocol:tcp;portno:80;
				// address:ANY;pktdir:<direction>;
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
	 * Factory defaults are sent only when the query throws. If retrieveBySensorID returns false,
	 * nothing at all is sent.
	 */
	private static void sendDefaultTimeoutValues()
	{
		try
		{
			DefaultTimeouts timeouts = new DefaultTimeouts();
			
			if(timeouts.retrieveBySensorID(RuntimeVars.sensorObj.getSensorid()))
			{
				
				Vector v = new Vector();
	
		        // Both branches send the same six attributes in the same order, each as a
		        // network-order int.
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
				
				// Only rows with enabled == 1 are sent; any other value skips the row.
				if(tempTimeout.getEnabled()==1)
				{
					Vector v = new Vector();
					
					v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_SERV_TMR_NAME, tempTimeout.getTimeoutName().getBytes()));
					// The protocol is lowercased before sending, whatever case the row stores.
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
					
					// The snet name is lowercased and always sent. An empty range is left out
					// instead of being sent as an empty attribute, so a row with both ranges empty
					// carries only the snet name.
					v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_SNET_NAME, tempForward.getSnet().toLowerCase().getBytes()));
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
	 * Walks this sensor's enabled profiles and sends their filter, service and URI records. Each
	 * record gets the same time-window suffix.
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
					// An empty time window adds no suffix. A window value X becomes "tmwind:X;".
					if(!tempProfile.getTwindow().equals(""))
						tw = "tmwind:"+ tempProfile.getTwindow() +";";

					// Each sender has its own catch, so a failure in one record kind does not stop
					// the other kinds or the remaining profiles.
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
	
	private static void sendTAFilterRecords(int profileID, String tw)
	{
		Trafficfilters filter = new Trafficfilters();
		Vector rows;
		Trafficfilters tempFilter;
		
		try
		{
			// Rows are ordered by Pos ascending, so filters are sent in their configured position
			// order.
			rows = filter.retrieveAllWhere( " SensorID = " + RuntimeVars.sensorObj.getSensorid() +" AND ProfileID = "+ profileID  +" ORDER BY Pos ASC");
			
			for(int idx=0; idx < rows.size(); idx++)
			{	
				tempFilter = (Trafficfilters)rows.elementAt(idx);
				
				if(tempFilter.getEnabled()==1)
				{
					// tw is appended with no separator of its own, so the stored filter string has
					// to end with its own field separator.
					sendUpdateFilter( tempFilter.getFilterstr() + tw );
				}
			}
		}
		catch(SQLException sqlex)
		{
			GlobalOptions.GlobalLog.severe("Error, while generating the traffic anomaly filter records, "+ sqlex.getMessage());
		}
	}
	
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
					
					// Listtype 1 means block; any other value means allow.
					if(tempService.getListtype()==1)
						action = "block";
					
					// Pktdir 1 means outbound; any other value, including 0, means inbound.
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
					// Every field above ends in ';', so the time-window suffix stays a separate
					// field.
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
					// In this record, sip comes from address2 and dip from address1.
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
	
	private static void sendApplicationPattern()
	{
		Applicationpattern pattern = new Applicationpattern();
		Vector rows;
		Applicationpattern tempPattern;
		String upCmd;
		
		try
		{
			// Enabled rows are selected in SQL rather than in the loop. The query has no SensorID
			// condition, unlike the traffic anomaly queries.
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
				// The direction name is uppercased before sending.
				upCmd+= "pktdir:"+RuntimeVars.getConnectionDirectionFromID(tempPattern.getPktdir()).toUpperCase() +";";
				upCmd+= "app_name:"+tempPattern.getAppname() +";";
				upCmd+= "app_id:"+tempPattern.getAid() +";";
				// The pattern text is appended raw as the last part of the command, with no field
				// name or trailing separator added.
				upCmd+= tempPattern.getPattern();
				
				sendUpdateFilter(upCmd);
			}
		}
		catch(SQLException sqlex)
		{
			GlobalOptions.GlobalLog.severe("Error, while syncing the application pattern records, "+ sqlex.getMessage());
		}
	}

}
