package com.belvibex.iips.util;

import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.utility.Command;
import com.belvibex.utility.CommandAttribute;
import com.belvibex.utility.GlobalOptions;
import com.belvibex.utility.Utility;
import java.util.Hashtable;
import java.util.Vector;

/**
 *
 * This is the major class which dispatches commands and waits for the response
 */
public class CmdManager {


    /**
     * Protocol version placed in every Command this class builds.
     */
    public static int MSG_EXHG_PROTO_VER = 0x01;

    /**
     * Command codes are offsets from IIPS_CMD_START and must match the codes the sensor expects.
     */
    public static int SET_LOG_CONFIG_REQ_MSG =  IIPS_CMD_START + 7;

    public static int IIPS_SET_INTERFACE_INFO_REQ = IIPS_CMD_START + 23;
    public static int IIPS_ADD_ROUTE_REQ = IIPS_CMD_START + 25;
    public static int IIPS_DEL_ROUTE_REQ = IIPS_CMD_START + 26;

    public static int IIPS_IMAGE_UPGRADE_REQ = IIPS_CMD_START + 28;

    public static int IIPS_GET_DWN_PCAP_FILE = IIPS_CMD_START + 45;
    public static int IIPS_GET_ADV_NET_STAT = IIPS_CMD_START + 47;
    public static int IIPS_GET_NEXT_ADV_NET_STAT = IIPS_CMD_START + 48;

    public static int IIPS_HWPATDB_UPGRADE_REQ = IIPS_CMD_START + 50;

  
    /**
     * Attribute type codes identify each field in a command. The same type may appear in several
     * commands, for example IIPS_ATTRIB_TYPE_NET_MASK in both interface and route requests.
     */
    public static int IIPS_ATTRIB_TYPE_LOG_PORT_NUM = 2015;
    public static int IIPS_ATTRIB_TYPE_LOG_QUEUE_LENGTH_THRSD = 2016;
    public static int IIPS_ATTRIB_TYPE_LOG_QUEUE_TIME_THRSD = 2017;
    public static int IIPS_ATTRIB_TYPE_LOG_APP_IP_ADDR = 2018;

    public static int IIPS_ATTRIB_TYPE_SRC_ADDR = 2054;
    public static int IIPS_ATTRIB_TYPE_DST_ADDR = 2055;
    public static int IIPS_ATTRIB_TYPE_IP_PROTO = 2060;
    public static int IIPS_ATTRIB_TYPE_SRC_PORT = 2061;
    public static int IIPS_ATTRIB_TYPE_DST_PORT = 2062;
    public static int IIPS_ATTRIB_TYPE_SENSOR_NAME = 2071;
    public static int IIPS_ATTRIB_TYPE_INTERFACE_NAME = IIPS_ATTRIB_BASE + 93;
    public static int IIPS_ATTRIB_TYPE_IP_ADDRESS = IIPS_ATTRIB_BASE + 94;
    public static int IIPS_ATTRIB_TYPE_NET_MASK = IIPS_ATTRIB_BASE + 95;
    public static int IIPS_ATTRIB_TYPE_BCAST_ADDRESS = IIPS_ATTRIB_BASE + 96;
    public static int IIPS_ATTRIB_TYPE_DEST_IP_ADDRESS = IIPS_ATTRIB_BASE + 100;
    public static int IIPS_ATTRIB_TYPE_GW_IP_ADDRESS = IIPS_ATTRIB_BASE + 101;
    public static int IIPS_ATTRIB_TYPE_HOP_COUNT= IIPS_ATTRIB_BASE + 102;

    public static int IIPS_ATTRIB_TYPE_IMAGE_UPGRADE_BEGIN = IIPS_ATTRIB_BASE + 105;
    public static int IIPS_ATTRIB_TYPE_IMAGE_UPGRADE_MIDDLE = IIPS_ATTRIB_BASE + 106;
    public static int IIPS_ATTRIB_TYPE_IMAGE_UPGRADE_END = IIPS_ATTRIB_BASE + 107;

    public static int IIPS_ATTRIB_TYPE_SNET_NAME = IIPS_ATTRIB_BASE + 144;

    public static int IIPS_ATTRIB_PCAP_FILE_NAME = IIPS_ATTRIB_BASE + 149;

    public static int IIPS_ATTRIB_TYPE_HW_PATDB_DWND_BEGIN = IIPS_ATTRIB_BASE + 157;
    public static int IIPS_ATTRIB_TYPE_HW_PATDB_DWND_MIDDLE = IIPS_ATTRIB_BASE + 158;
    public static int IIPS_ATTRIB_TYPE_HW_PATDB_DWND_END = IIPS_ATTRIB_BASE + 159;
    public static int IIPS_ATTRIB_TYPE_HW_PATDB_NAME = IIPS_ATTRIB_BASE + 164;
    public static int IIPS_ATTRIB_TYPE_HW_PATDB_CHKSUM = IIPS_ATTRIB_BASE + 165;
    public static int IIPS_ATTRIB_TYPE_HW_DBTAG = IIPS_ATTRIB_BASE + 166;


    /**
     * Shared handshake flag for the blocking send methods. Each clears it after queuing its
     * command and waits until it becomes true.
     */
    public static boolean recievedBuffer = false;
    public static boolean imageUpgradeFailed = false;
    public static boolean isDownloadPcapFinished = false;
    
    /**
     * Vendor key passed to CabParseUpdate.getVendorDbDetails when the BEGIN chunk is built.
     */
    public static String UploadingVendorName = "Tarari";
    /**
     * Name sent with the BEGIN chunk. Its extension also selects which checksum and tag entries
     * are used.
     */
    public static String UploadingFileName = "";

  
    public static void sendSetLogConfig()
    {
        int queueLen, queueTimeThreshold;
        int port;
        String IP = RuntimeVars.sensorObj.getLogip();

        GlobalOptions.GlobalLog.info("The Log Daemon IP Address is : " + IP);


        // The defaults are 2011, 0 and 30. A non-numeric property value makes parseInt throw
        // NumberFormatException before anything is queued.
        port = Integer.parseInt(GlobalOptions.GlobalProp.getProperty("intoto.logPort", "2011"));
        queueLen = Integer.parseInt(GlobalOptions.GlobalProp.getProperty("intoto.logQueueLen", "0"));
        queueTimeThreshold = Integer.parseInt(GlobalOptions.GlobalProp.getProperty("intoto.logQueueThreshold", "30"));

        Vector v = new Vector();
        // getBytes uses the platform default charset. The same applies to every String attribute
        // in this class.
        v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_LOG_APP_IP_ADDR, IP.getBytes()));
        // These three values are encoded with the short helper, so they are expected to fit in a
        // short.
        v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_LOG_PORT_NUM, Utility.shortToByteNetworkOrder(port)));
        v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_LOG_QUEUE_LENGTH_THRSD, Utility.shortToByteNetworkOrder(queueLen)));
        v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_LOG_QUEUE_TIME_THRSD, Utility.shortToByteNetworkOrder(queueTimeThreshold)));
        v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_SENSOR_NAME, RuntimeVars.sensorObj.getSensorname().getBytes()));

        GlobalOptions.GlobalLog.info("Sending Set Log Config");

        //send the set log command
        RuntimeVars.configSocket.addCommand(new Command(MSG_EXHG_PROTO_VER, SET_LOG_CONFIG_REQ_MSG, v));

    }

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

    public static void sendSetRouteConfiguration(String interfaceName,String destIpAddress,String gwIpAddress,String netMask,String hopCount)
    {
         Vector v = new Vector();
         v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_INTERFACE_NAME, interfaceName.getBytes()));
         v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_DEST_IP_ADDRESS, destIpAddress.getBytes()));
         v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_GW_IP_ADDRESS, gwIpAddress.getBytes()));
         v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_NET_MASK, netMask.getBytes()));
         // hopCount must be a decimal integer or parseInt throws. It is sent as a network-order
         // int, while the other route fields are sent as text.
         v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_HOP_COUNT, Utility.intToByteNetworkOrder(Integer.parseInt(hopCount))));

         GlobalOptions.GlobalLog.info("Sending Set Route Configuration");

         //send the add Route command
         RuntimeVars.configSocketForIPConfiguration.addCommand(new Command(MSG_EXHG_PROTO_VER, IIPS_ADD_ROUTE_REQ, v));
    }


    public static void sendDeleteRouteConfiguration(String interfaceName,String destIpAddress,String gwIpAddress,String netMask,String hopCount)
    {
         Vector v = new Vector();
         v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_INTERFACE_NAME, interfaceName.getBytes()));
         v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_DEST_IP_ADDRESS, destIpAddress.getBytes()));
         v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_GW_IP_ADDRESS, gwIpAddress.getBytes()));
         v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_NET_MASK, netMask.getBytes()));
         // Delete takes the same attribute set as add and differs only in the command code.
         v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_HOP_COUNT, Utility.intToByteNetworkOrder(Integer.parseInt(hopCount))));

         GlobalOptions.GlobalLog.info("Sending Delete Route Configuration");

         //send the delete Route command
         RuntimeVars.configSocketForIPConfiguration.addCommand(new Command(MSG_EXHG_PROTO_VER, IIPS_DEL_ROUTE_REQ, v));
    }


    /**
     * Sends one chunk of a pattern database upload over configSocket. Any statusFlag other than
     * MIDDLE or BEGIN is treated as END, and a null flag throws NullPointerException.
     */
    public static void sendFileBuffer(byte[] content,int lengthToSend, String statusFlag) 
    {        
        Vector v = new Vector();     
        
        if(statusFlag.equals("MIDDLE"))
        {
            // MIDDLE and BEGIN send the whole content array, so the caller must pass arrays
            // already sized to the data.
            v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_HW_PATDB_DWND_MIDDLE, content));
        }
        else if(statusFlag.equals("BEGIN"))
        {
             // The BEGIN chunk also carries the file name, checksum and tag. UploadingVendorName
             // and UploadingFileName must be set before it is sent.
             Hashtable dbDetails = CabParseUpdate.getVendorDbDetails(UploadingVendorName);
             v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_HW_PATDB_NAME, UploadingFileName.getBytes()));
             // .sdb files use the ckSum1/dbTag1 entries and every other name uses ckSum0/dbTag0. A
             // missing key makes get return null and toString throw.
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
            // Only the END chunk is trimmed, and lengthToSend must not exceed content.length.
            // Example: a 4096-byte buffer whose last read filled 1000 bytes yields a 1000-byte END
            // attribute.
            byte[] buf = new byte[lengthToSend];
            for(int i=0; i<lengthToSend; i++) {buf[i] = content[i];}

            v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_HW_PATDB_DWND_END, buf));
            GlobalOptions.GlobalLog.info("END buffer len: " + buf.length);
        }

        //send the pattern database upgrade command
        RuntimeVars.configSocket.addCommand(new Command(MSG_EXHG_PROTO_VER, IIPS_HWPATDB_UPGRADE_REQ, v));
    }


    /**
     * Sends one image chunk and then blocks the caller for up to 60 seconds waiting for the sensor
     * to set recievedBuffer. On timeout it sets imageUpgradeFailed and shows a dialog, so callers
     * should check that flag before sending the next chunk.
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
            // END is trimmed to lengthToSend, as in sendFileBuffer. Example: a 4096-byte array
            // with lengthToSend 512 sends 512 bytes.
            byte[] buf = new byte[lengthToSend];
            for(int i=0; i<lengthToSend; i++) {buf[i] = content[i];}

            v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_IMAGE_UPGRADE_END, buf));
            GlobalOptions.GlobalLog.info("END buffer len: " + buf.length);
        }


        GlobalOptions.GlobalLog.info("Sending upgrade buffer...");

        //send the Image Upgrade command
        RuntimeVars.configSocketForIPConfiguration.addCommand(new Command(MSG_EXHG_PROTO_VER,IIPS_IMAGE_UPGRADE_REQ, v));

        // The flag is cleared only after the command is queued. The wait below ends only when
        // something sets it true again: a response, or sendImageUpgradeCancel when there is no
        // socket.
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


        // 60000 ms is a 60-second wait for each image chunk.
        long delayMillisGetKey = 60000;

        try
        {
            thGetRes.start();
            // join returns after 60000 ms even if the polling thread is still spinning.
            // recievedBuffer, not the thread's state, decides success below.
            thGetRes.join(delayMillisGetKey);
        }
        catch (InterruptedException e)
        {
            GlobalOptions.GlobalLog.info("###InterruptedException in getPCStartRes() thread");
        }

        // Reaching here with the flag still false means no response within the timeout, so the
        // upgrade is marked failed and the failure is written to the system activity log.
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
     * Requests one pcap buffer and waits up to 90 seconds for the response. On timeout both
     * failure flags are set.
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

        // 90000 ms is a 90-second wait for each pcap buffer.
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
            imageUpgradeFailed = true;
            // Marking the download finished on timeout ends the download, and imageUpgradeFailed
            // is set as well.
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

    public static void sendImageUpgradeCancel()
    {
        Vector v = new Vector();
        // Cancel reuses IIPS_IMAGE_UPGRADE_REQ and is told apart only by the cancel attribute.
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
            // With no socket, setting recievedBuffer releases any loop waiting on it, and
            // imageUpgradeFailed records that the upgrade did not complete.
            imageUpgradeFailed = true;
            recievedBuffer = true;
        }
    }


    public static void sendImageUpgradeRebootSensor()
    {
        Vector v = new Vector();
        // Reboot also travels as IIPS_IMAGE_UPGRADE_REQ and is distinguished by its attribute.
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
             Vector v = new Vector();
             v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_LICENSE_INFO, "  ".getBytes()));

              // licenceMode takes precedence over ipConfigurationMode. configSocket is used only
              // when both are false.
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

    public static void sendGetIPConfiguration()
    {
        GlobalOptions.GlobalLog.info("Sending Get IPConfiguration");
        RuntimeVars.configSocketForIPConfiguration.addCommand(new Command(MSG_EXHG_PROTO_VER, IIPS_GET_INTERFACE_INFO_REQ,null));
    }

    public static void sendGetRouteConfiguration()
    {
        GlobalOptions.GlobalLog.info("Sending Get RouteConfiguration");
        RuntimeVars.configSocketForIPConfiguration.addCommand(new Command(MSG_EXHG_PROTO_VER, IIPS_GET_ROUTE_LIST_REQ,null));
    }

    public static void sendGetGlobalStats()
    {
        RuntimeVars.configSocket.addCommand(new Command(MSG_EXHG_PROTO_VER, IIPS_GET_GLBL_STAT_REQ,null));
    }

    public static void sendStartSync()
    {
        Vector v = new Vector();

        // The loaded rule version is sent as text so the sensor can compare it when sync starts.
        v.add(new CommandAttribute(IIPS_ATTRIB_TYPE_RULE_VERSION, getLoadedSensorRuleVersion().getBytes()));

        RuntimeVars.configSocket.addCommand(new Command(MSG_EXHG_PROTO_VER, IIPS_SYNC_START_REQ, v));
    }

}
