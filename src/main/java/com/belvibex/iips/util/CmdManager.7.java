package com.belvibex.iips.util;

import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.NetStats;
import com.belvibex.utility.Command;
import com.belvibex.utility.CommandAttribute;
import com.belvibex.utility.GlobalOptions;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.util.Enumeration;
import javax.swing.JEditorPane;

/**
 * Handles the box's response to each command. Every handler reads the first attribute as the
 * status, then records the outcome in the public static flags below. The handlers set these flags
 * but never reset them here; only shimEnableDisableFailed is written both ways.
 */
public class CmdManager
{
	public static boolean recievedBuffer = false;
	public static boolean recievedFileBuffer = false;
	public static boolean recievedShimEnableDisableResponse = false;
	public static boolean shimEnableDisableFailed = false;
	/**
	 * This starts at 1, not 0, so after the first acknowledged buffer it reads 2. It advances only
	 * on success responses.
	 */
	public static int imageUpgradeBuffersRecievedCount = 1; // a running count of image upgrade buffers acknowledged by the box
	public static boolean imageUpgradeFailed = false;
	public static boolean fileUploadFailed = false;
	public static boolean isDownloadPcapFinished = false;
	
	public static int IIPS_ATTRIB_NUM_OF_LOGS_DROPPED = 2041;
	public static int IIPS_ATTRIB_TYPE_GET_GLBL_NO_OF_PKTS_RECIEVED = 2037;
	public static int IIPS_ATTRIB_TYPE_GET_GLBL_NO_OF_PKTS_PROCESSED = 2038;
	public static int IIPS_ATTRIB_TYPE_GET_GLBL_NO_OF_PKTS_DROPPED = 2039;
	public static int IIPS_ATTRIB_TYPE_GET_GLBL_NO_OF_DISCNTS = 2040;
	public static int IIPS_ATTRIB_TYPE_SRC_ADDR = 2054;
	public static int IIPS_ATTRIB_TYPE_DST_ADDR = 2055;
	public static int IIPS_ATTRIB_TYPE_IP_PROTO = 2060;
	public static int IIPS_ATTRIB_TYPE_SRC_PORT = 2061;
	public static int IIPS_ATTRIB_TYPE_DST_PORT = 2062;
	

	public static int IIPS_ATTRIB_DWNLD_VALID_DATA = IIPS_ATTRIB_BASE + 150;
	public static int IIPS_ATTRIB_DWNLD_STOP_DATA = IIPS_ATTRIB_BASE + 151;
	public static int IIPS_ATTRIB_PCAP_NO_OF_PACKETS = IIPS_ATTRIB_BASE + 152;

	public static int IIPS_ATTRIB_TYPE_NO_ASSOC_PER_REQ = IIPS_ATTRIB_BASE + 154;
	public static int IIPS_ATTRIB_TYPE_IN_BYTES = IIPS_ATTRIB_BASE + 155;
	public static int IIPS_ATTRIB_TYPE_OUT_BYTES = IIPS_ATTRIB_BASE + 156;

	public static int downloadPcapBuffersReceivedCount = 0;
	public static int netStatsTotalRecords = 0;
	public static int pcapTotalRecords = 0;
	
	/**
	 * Process response from ICS device for the Shim Enable Disable Command.
	 * @param cmd	The response command from the box for the action of enabling or disabling the ICS Shim.
	 */
	protected static void processEnableDisableShim(Command cmd)
	{
		// This is set before the status is checked, so a response is flagged on success and on
		// failure alike.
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
			
			// The reboot request is sent only after the dialog's show() returns. Non-enterprise
			// mode uses the image-upgrade reboot path instead of the plain reboot.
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
			// The box puts an error string at index 1 when it sends one; without it, only the log
			// records the failure.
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
	

	protected static void processImageUpgrade(Command cmd)
	{
		// Test to see if a good or bad response came back
		if(checkForError((CommandAttribute)cmd.getAttributes().firstElement()) == false) // image update buffer success
		{
			// Success is counted before recievedBuffer is raised, so a reader that sees the flag
			// also sees the new count.
			imageUpgradeBuffersRecievedCount++;
			recievedBuffer=true;
		}
		else // a failure occured - if status in cmd.getAttributes().firstElement() shows false, display CommandAttribute(1) message
		{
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
	 * One output stream shared across calls, so the buffers of a single pcap download append to
	 * one file. It is opened on the first buffer, closed on the stop attribute, and also assigned
	 * inside createPcapFile.
	 */
	private static BufferedOutputStream out = null;
	
	protected static void processDownloadPcap(Command cmd)
	{
		// Test to see if a good or bad response came back
		if(checkForError((CommandAttribute)cmd.getAttributes().firstElement()) == false)
		{
			downloadPcapBuffersReceivedCount++;
			
			// This removes the status from the command's own attribute vector, so the enumeration
			// sees payload only. Anyone holding cmd afterwards sees it without the status.
			cmd.getAttributes().remove(0); // remove command status
			Enumeration attribs = cmd.getAttributes().elements();
			
			while(attribs.hasMoreElements())
			{
				CommandAttribute att = (CommandAttribute) attribs.nextElement();
				if(att.getType() == IIPS_ATTRIB_DWNLD_VALID_DATA)
				{
						
					try {
						// The count is incremented before this loop, so it is 1 only for the first
						// good buffer. For that to hold, it must be 0 when a download begins.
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
					// A download that fits in one buffer reaches the stop attribute with a count
					// of 1. The file is then created only if that attribute's text is non-empty,
					// so an empty capture leaves no file.
					if(downloadPcapBuffersReceivedCount == 1)
					{
						try {
							if(att.toString().length() > 0)
							{
								out = createPcapFile();
							}
						}catch(Exception e){/* do nothing here */}
					}
					

					// When out is null, both the write and the close are skipped, but the download
					// is still marked finished.
					if(out != null) { try { out.write(att.toBytes()); } catch(IOException e ) {/* do nothing here */} }
										
					// close pcap stream
					if(out != null) { try {out.close();} catch(IOException e ) {/* do nothing here */} }
					// Finished is set only when the stop attribute arrives; each valid-data buffer
					// clears it again.
					isDownloadPcapFinished=true;
				}
				else if (att.getType() == IIPS_ATTRIB_PCAP_NO_OF_PACKETS)
				{
					try {
						// If the value cannot be parsed, pcapTotalRecords keeps its previous
						// value.
						pcapTotalRecords = att.toInt();
					} catch(Exception e){ /* do nothing here */ }
				}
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
				imageUpgradeFailed = true;
				recievedBuffer = true;
				GlobalOptions.GlobalLog.severe("Error found but box did not return a command that contained an error string.");
			}
		}
	}


	protected static void processDownloadNetStats(Command cmd)
	{
		// Test to see if a good or bad response came back
		if(checkForError((CommandAttribute)cmd.getAttributes().firstElement()) == false) // netstats request success
		{
			GlobalOptions.GlobalLog.info("Download NetStats Response Recieved...");
			
			cmd.getAttributes().remove(0); // remove command status
			Enumeration attribs = cmd.getAttributes().elements();
			// A successful response must carry at least one attribute after the status. Otherwise
			// nextElement throws NoSuchElementException.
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
		// The flag is raised on every outcome, success or failure.
		recievedBuffer = true;
	}
	
	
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
		// The flag is raised on every outcome, as in each branch above.
		recievedFileBuffer = true;
	}
	
	
	protected static void processDownloadNetStatsNext(Command cmd)
	{
		// Test to see if a good or bad response came back
		if(checkForError((CommandAttribute)cmd.getAttributes().firstElement()) == false)
		{
			// This shares the pcap buffer counter, so both downloads advance the same number.
			downloadPcapBuffersReceivedCount++;
			
			GlobalOptions.GlobalLog.info("Download NetStats_Next Buffer Recieved...");
			cmd.getAttributes().remove(0); // remove command status
			Enumeration attribs = cmd.getAttributes().elements();
			CommandAttribute att;
			int recCnt = 0;
			
			// Only the first payload attribute can supply the record count. If it is another type,
			// recCnt stays 0 and this buffer is treated as the last one.
			att = (CommandAttribute) attribs.nextElement();	
			if(att.getType() == IIPS_ATTRIB_TYPE_NO_ASSOC_PER_REQ)
			{
				GlobalOptions.GlobalLog.info("IIPS_ATTRIB_TYPE_NO_ASSOC_PER_REQ: " + att.toInt());
				recCnt = att.toInt();
			}
			
			
			// A count of zero is how the box signals the end of the netstats stream. It reuses the
			// pcap finished flag.
			if(recCnt != 0)
			{
				int netstatsCol = 0;
				
				NetStats netStatsRec = null;
				
				while(attribs.hasMoreElements())
				{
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
						// The column count is reset before the insert, so a failed insert still
						// lets the next record start clean.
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
	 * Opens ./pcap/<capID>_<capName>.pcap, for example ./pcap/12_lab.pcap, and truncates any
	 * existing file of that name. mkdir reports failure by returning false, not by throwing; a
	 * missing directory then shows up as FileNotFoundException below.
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
			
			// The name depends on the capture selected for download, so that selection must be set
			// before the first buffer arrives.
			String pcapFileName = RuntimeVars.selectedCapObjForDownload.getCapID() + "_" + RuntimeVars.selectedCapObjForDownload.getCapName() + ".pcap";
			RuntimeVars.selectedCapObjForDownload.getInterface();
			String pcapFilePath = "." + System.getProperty("file.separator") + "pcap" + System.getProperty("file.separator");

			FileOutputStream fis = new FileOutputStream(pcapFilePath + pcapFileName);
			out = new BufferedOutputStream(fis);
		}
		catch (FileNotFoundException exy) {
			/* do nothing here */
		}
		
		// If the file could not be opened, out keeps whatever value it held before, and that value
		// is returned.
		return out;
	}
	
	
	protected static void processGetGlobalStats(Command cmd)
	{
		// On a failed response the report property is not updated, so the pane below shows the
		// last stored report and time. If no report was ever stored, the property lookup returns
		// null and the text shows "null".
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
			
			GlobalOptions.GlobalProp.setProperty("intoto.stats.global.report", RuntimeVars.startTableTag + report + RuntimeVars.endTableTag);
			// This records when the report was built, using the configured date format or the
			// given default.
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
		
		JEditorPane jEditorPaneStatistics = RuntimeVars.frameMain.panelHome.jEditorPaneStatistics;
		// A fresh document is installed before setText so that nothing from the previous content
		// carries over.
		jEditorPaneStatistics.setDocument(jEditorPaneStatistics.getEditorKit().createDefaultDocument());
		jEditorPaneStatistics.setText(RuntimeVars.startHtmlTag + GlobalOptions.GlobalProp.getProperty("intoto.stats.global.report") + RuntimeVars.breakTag + RuntimeVars.breakTag +
				RuntimeVars.fontFaceTag + RuntimeVars.getNativeLangString("Last_updated") + "&nbsp;" + GlobalOptions.GlobalProp.getProperty("intoto.stats.global.time") + RuntimeVars.fontEndTag + RuntimeVars.endHtmlTag);
	}
	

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
					// Stored as text in the global properties. An attribute of any other type is
					// only logged.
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
}
