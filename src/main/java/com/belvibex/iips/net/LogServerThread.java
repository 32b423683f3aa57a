/*
 * Serves one accepted log connection. Its loop reads length-prefixed binary messages, turns each
 * into a Command from a 24-byte header plus a chain of type-length attributes, and then handles
 * control messages itself or passes the command to LogDb. Reading only happens while
 * RuntimeVars.logsInBuffer is below logQueueLength. Framing errors and exceptions call
 * clientSocketDisconnect, which ends the loop, closes the socket and drops this thread from the
 * log server's shared list.
 */
package com.belvibex.iips.net;

import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.util.CmdManager;
import com.belvibex.iips.util.EMailManager;
import com.belvibex.iips.util.LogDb;
import com.belvibex.net.ConnectionException;
import com.belvibex.net.IntotoSocket;
import com.belvibex.utility.Command;
import com.belvibex.utility.CommandAttribute;
import com.belvibex.utility.GlobalOptions;
import com.belvibex.utility.Utility;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class LogServerThread extends Thread {

	public IntotoSocket intotoSocket = new IntotoSocket();
	private boolean paused = false;
	private boolean run = true;
	/**
	 * Counts consecutive attributes with a bad length, and any attribute that fits resets it to 1.
	 * Bad messages 1 to 4 are logged and raise it to 5; from then on each bad message shows a
	 * dialog without incrementing, until a good attribute arrives.
	 */
	private int incompleteMsgThresholdCounter = 1;

	public LogServerThread() {
		super();
	}

	/**
	 * Expects an already accepted socket whose input stream and host name are set, as LogServer
	 * does before starting the thread.
	 */
	public LogServerThread(IntotoSocket socket) {
		super();
		this.intotoSocket = socket;
	}

	public static void main(String[] args) {

		LogServerThread test = new LogServerThread();
	}

	/**
	 * Clears run first so the read loop stops after its current pass. Both LogServer and this
	 * thread's own error paths call it, and after it intotoSocket is null.
	 */
	public void clientSocketDisconnect() {
		run = false;
		try {
			if (intotoSocket != null) {
				if (intotoSocket.socket != null) {
					intotoSocket.socket.close();
					intotoSocket.socket = null;
				}
				if (intotoSocket.in != null) {
					intotoSocket.in.close();
					intotoSocket.in = null;
				}
				intotoSocket = null;
			}
			RuntimeVars.logServer.ClientSocketList.remove(this);
			if (RuntimeVars.logServer.ClientSocketList.size() != 0) {
				String statusText = RuntimeVars.logServer.ClientSocketList.size() + ": ";
				for( int i = 0; i < RuntimeVars.logServer.ClientSocketList.size(); i++ ){
					String ip =((LogServerThread)RuntimeVars.logServer.ClientSocketList.elementAt(i)).getHostName();
					statusText += ip + ",";
				}	
				RuntimeVars.frameLogMain.LoadSensorListData();
				RuntimeVars.frameLogMain.jLabelLogSrvStatus.setText(statusText);

			}else{
				RuntimeVars.frameLogMain.jLabelLogSrvStatus.setText("Running... Sensor connections: " + RuntimeVars.logServer.ClientSocketList.size());
			}
		} catch (IOException ex) {
			GlobalOptions.GlobalLog.info("I/O error : " + ex);
		}
	}

	/**
	 * Pauses 1 ms after a read when the buffer has room, and 10 ms without reading when it is
	 * full. Any exception closes this connection, which clears run and ends the thread.
	 */
	public void run() {
		GlobalOptions.GlobalLog.info("Starting another Sensor log connection...");
		int curMsgLength = 0;
		while (run) {
			try {
				int sleepMillis = 1;
				if (RuntimeVars.logsInBuffer < RuntimeVars.logQueueLength) {
					readLogMessageAndAddtoQueue();
				} else {
					sleepMillis = 10;
				}
				try {
					sleep(sleepMillis);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} catch (Exception exe) {
				exe.printStackTrace();
				socketCleanup();
			}
		}
	}
	
	public void socketCleanup() {
		clientSocketDisconnect();
	}

	/**
	 * Keep-alive and system-log messages are dropped. SMTP and general configuration requests
	 * reload settings, and a system-logs-counter request sets noOfSystemLogs to -1. Only other
	 * message types reach LogDb.
	 */
	private synchronized void readLogMessageAndAddtoQueue() throws SocketTimeoutException, ConnectException, SocketException, IOException, UnknownHostException {
		Command cmd = null;
		try {
			cmd = readLogBytes();
			
			if ( cmd.getMessageType() == CmdManager.IIPS_SEND_KEEP_ALIVE_MSG ) {
				cmd = null;
				return;
			}			
			
			if ( cmd.getMessageType() == CmdManager.IIPS_LOG_MSG_TYPE_SYS_LOG ){
				cmd = null;
				return;
			}
			
			if ( cmd.getMessageType() == CmdManager.IIPS_LL_LOAD_SMTP_CONF_REQ ) {
				RestartEmailManager();
				cmd = null;
				return;
			}
				
			if ( cmd.getMessageType() == CmdManager.IIPS_LL_LOAD_CONF_REQ ) {
				GlobalOptions.loadConfiguration();
				cmd = null;
				return;
			}
			
			if ( cmd.getMessageType() == CmdManager.IIPS_LL_LOAD_SYSTEM_LOGS_COUNTER_REQ ) {
				RuntimeVars.noOfSystemLogs = -1;
				cmd = null;
				return;
			}
			
			LogDb.addCommand(cmd);

		} catch (ConnectException ex) {
			GlobalOptions.GlobalLog.info("Connect Exception");
		} catch (SocketException ex) {
			GlobalOptions.GlobalLog.info("Socket Exception");
		} catch (SocketTimeoutException ex) {
			GlobalOptions.GlobalLog.info("Socket Timeout Exception");
		} catch (IOException ex) {
			GlobalOptions.GlobalLog.info("IO Exception");
		} finally {
			cmd = null;
		}
	}
	
	/**
	 * The old email manager is stopped before a new one is built. Static details are initialised
	 * and the daemon flag is set before start, because a thread's daemon status cannot be changed
	 * once it runs.
	 */
	public void RestartEmailManager() {
		try {
			try{
				GlobalOptions.loadConfiguration();
				if ( RuntimeVars.eMailManager != null ) {
					RuntimeVars.eMailManager.StopEmailSendingThread();
					RuntimeVars.eMailManager = null;
					System.gc();
				}
			}catch (Exception e) {}
			
			RuntimeVars.eMailManager = new EMailManager();
			EMailManager.initEmailDetails();
			RuntimeVars.eMailManager.setPriority(NORM_PRIORITY);
			RuntimeVars.eMailManager.setDaemon(true);
			RuntimeVars.eMailManager.start();
		}catch ( Exception exe ) {
			GlobalOptions.GlobalLog.severe("Unable to start the config connection");
		}
	}

	/**
	 * Frame layout: a 4-byte length N (24 to 3072), then N bytes. In those N bytes, byte 1 is the
	 * protocol version, bytes 2-3 the message type, bytes 8-23 the auth data, and the rest
	 * attributes. Example: N = 32 leaves 8 attribute bytes, which one attribute with a value
	 * length of 4 exactly fills (4 header bytes plus 4 value bytes). On a ConnectionException the
	 * socket is closed and the partly filled cmd is returned.
	 */
	private synchronized Command readLogBytes() throws SocketTimeoutException, ConnectException, SocketException, IOException, UnknownHostException {
		Command cmd = new Command();
		int length = 0;
		try {
			length = Utility.byteToIntNetworkOrder(intotoSocket.readFromSocketWithoutTimeout(4), 0);

			if (length > 3 * 1024) {
				throw new ConnectionException("Message length Larger than 3072, killing connection - length: " + length);
			}
			if (length < 24) {
				throw new ConnectionException("Message length smaller than header, killing connection - length: " + length);
			}
			cmd.setMsgLenght(length);
			byte[] fullCommand = new byte[length];
			fullCommand = intotoSocket.readFromSocketWithoutTimeout(length);
			cmd.setProtocolVersion(fullCommand[1]);
			byte[] out = new byte[2];
			System.arraycopy(fullCommand, 2, out, 0, 2);
			cmd.setMessageType(Utility.byteToShortNetworkOrder(out, 0));
			byte[] outAuth = new byte[16];
			System.arraycopy(fullCommand, 8, outAuth, 0, 16);
			cmd.setAuthData(outAuth);
			int tmpLength = length - 24;
			byte[] attribMsg;
			int attribType;
			int attribLen;
			byte[] msg = new byte[tmpLength];
			System.arraycopy(fullCommand, 24, msg, 0, tmpLength);
			int curLocation = 0;

			// Each attribute is a 2-byte type, a 2-byte length and that many value bytes;
			// curLocation advances by length plus 4 until it lands exactly on the end.
			while (curLocation < msg.length) {
				if ((curLocation + 4) > msg.length) {
					throw  new ConnectionException("Currupted message, resetting connection. Attribute header was not complete");
				}
				attribType = Utility.byteToShortNetworkOrder(msg, curLocation);
				attribLen = Utility.byteToShortNetworkOrder(msg, curLocation + 2);
				// Rejects a negative length or a value that would run past the end of the message
				// body.
				if (attribLen < 0 || (attribLen + curLocation + 4) > msg.length) {
					if ( incompleteMsgThresholdCounter == 5 ) {
						new DialogOk(RuntimeVars.frameLogMain, 
								  RuntimeVars.getNativeLangString("Error") + ": " + RuntimeVars.getNativeLangString("Incomplete_Message"), 
								  RuntimeVars.getNativeLangString("Incomplete_Message_Text"), false).setVisible(true);
					} else {
						GlobalOptions.GlobalLog.severe("An incomplete message recieved from the log connection, it will be closed.");
						incompleteMsgThresholdCounter++;
					}
					throw  new ConnectionException("Currupted message, resetting connection. Message was not complete");
				}else {
					incompleteMsgThresholdCounter = 1;
				}
				attribMsg = new byte[attribLen];
				System.arraycopy(msg, curLocation + 4, attribMsg, 0, attribLen);
				cmd.addAttribute(new CommandAttribute(attribType, attribMsg));
				curLocation += attribLen + 4;
			}
			return cmd;
		} catch (ConnectionException ex) {
			GlobalOptions.GlobalLog.warning("Connection Exception: " + ex.getMessage());
			ex.printStackTrace();
			socketCleanup();
		}
		return cmd;
	}

	/**
	 * Returns "" when the lookup throws, for example after disconnect has set intotoSocket to
	 * null.
	 */
	public String getConnectedSensorIPAddress(){
		try{
			return intotoSocket.socket.getInetAddress().getHostAddress();
		}catch (Exception exe){
			exe.printStackTrace();
		}
		return "";
	}
	public String getHostName(){
		return intotoSocket.getHostname();
	}
}
