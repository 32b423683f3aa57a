/*
 * Runs as a thread that listens on the TCP port named by the intoto.confPort property (default
 * 2010), holds one accepted manager connection at a time, and reads framed commands from it in a
 * loop. Each frame is parsed into a Command with its attribute list and passed to
 * CmdManager.processRequestsForCC. SendCommandToMgr writes outgoing commands on the same
 * connection's output stream. The reader thread and senders share the serverSocket and
 * intotoSocket fields. Errors drop only the client connection, so the next pass accepts a new one;
 * socketDisconnect stops the loop and closes the listening socket as well.
 */
package com.belvibex.iips.net;

import com.belvibex.iips.util.CmdManager;
import com.belvibex.net.ConnectionException;
import com.belvibex.net.IntotoSocket;
import com.belvibex.utility.Command;
import com.belvibex.utility.CommandAttribute;
import com.belvibex.utility.GlobalOptions;
import com.belvibex.utility.Utility;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class ConfControllerSocket extends Thread {
	private ServerSocket serverSocket = null;
	private IntotoSocket intotoSocket = new IntotoSocket();
	private PrintStream out;
	private DataInputStream in;
	private int port = 0;
	/**
	 * Set after connect or socket errors; the next pass sleeps 10 ms and clears it, giving a short
	 * pause before retrying.
	 */
	private boolean paused = false;
	/**
	 * Volatile so that socketDisconnect, called from another thread, ends the loop; run() sets it
	 * true on entry, so clearing it before the thread starts does not stop the thread.
	 */
	public volatile boolean 	run = true;
	/**
	 * When set, the next pass accepts a fresh client even if one is already held; cleared once the
	 * new streams are open.
	 */
	public boolean reopen = false;
	/**
	 * Counts consecutive malformed frames for log wording only; reset to 1 by each well-formed
	 * attribute.
	 */
	private int incompleteMsgThresholdCounter = 1;
	

	public ConfControllerSocket() {

	}

	public void run() {

		GlobalOptions.GlobalLog.info("Conf Controller Socket Thread Started");
		run = true;
		int curMsgLength	=	0;
		byte [] curMsg	=	null;
		boolean ifMsg = false;
		int klm=0;	
		
		while (run) {

			if (paused) {
				try {
					sleep(10);
					paused = false;
				} catch (InterruptedException e) {/* do nothing */
				}
			} 
			else
			{

				try {

					// First pass: the socket is created unbound so that address reuse and the
					// receive buffer size are set before bind; accept then blocks until the
					// manager connects.
					if (serverSocket == null) {
						// open port
						port = Integer.parseInt(GlobalOptions.GlobalProp.getProperty("intoto.confPort", "2010"));
						// Create connection with client manager
						GlobalOptions.GlobalLog.info("confController: Trying to listen on port:" + port);
						 
						serverSocket = new ServerSocket();
						SocketAddress socketAddress = new InetSocketAddress(port);
						serverSocket.setReuseAddress(true);
						serverSocket.setReceiveBufferSize(65536);
						serverSocket.bind(socketAddress);
						if (serverSocket.isBound()) {
							GlobalOptions.GlobalLog.info("***bound");
						}
						if (serverSocket.isClosed()) {
							GlobalOptions.GlobalLog.info("***closed");
						}
						GlobalOptions.GlobalLog.info("***" + serverSocket.getReceiveBufferSize());

						GlobalOptions.GlobalLog.info("ConfController: Server Socket Created.");
						// Get persistent connection from client
						intotoSocket = new IntotoSocket();
						intotoSocket.socket = serverSocket.accept();
						GlobalOptions.GlobalLog.info("ConfController: Listening on port:" + port);
						intotoSocket.in = new DataInputStream(new BufferedInputStream(intotoSocket.socket.getInputStream()));
						intotoSocket.out = new DataOutputStream(intotoSocket.socket.getOutputStream());
					}

					// Reached when the listening socket was closed but not nulled; binds the port
					// again and blocks for a new client.
					if (serverSocket.isClosed()) {
						port = Integer.parseInt(GlobalOptions.GlobalProp.getProperty("intoto.confPort", "2010"));
						GlobalOptions.GlobalLog.info("ConfController: Connection was closed, trying again:" + port);
						
						serverSocket = new ServerSocket(port);
						serverSocket.setReuseAddress(true);
						serverSocket.setReceiveBufferSize(65536);
						// Get persistent connection from client
						intotoSocket = new IntotoSocket();
						intotoSocket.socket = serverSocket.accept();
						GlobalOptions.GlobalLog.info("ConfController: Reconnect - Listening on port:" + port);
						intotoSocket.in = new DataInputStream(new BufferedInputStream(intotoSocket.socket.getInputStream()));
						intotoSocket.out = new DataOutputStream(intotoSocket.socket.getOutputStream());
					}

					// Taken after socketCleanup has nulled the client or when reopen is set. If
					// opening the streams fails, the pass ends after 500 ms with intotoSocket
					// null, so the next pass accepts again.
					if (intotoSocket == null || reopen) {
						GlobalOptions.GlobalLog.info("Re-opening Client socket ...");

						intotoSocket = new IntotoSocket();
						intotoSocket.socket = serverSocket.accept();

						serverSocket.setReuseAddress(true);
						serverSocket.setReceiveBufferSize(65536);

						if (intotoSocket == null) {
							GlobalOptions.GlobalLog.severe("ConfController client socket is null ******* ");
						}
						GlobalOptions.GlobalLog.info("Client Socket created " + port + intotoSocket.socket);
						try {
							intotoSocket.in = new DataInputStream(new BufferedInputStream(intotoSocket.socket.getInputStream()));
							intotoSocket.out = new DataOutputStream(intotoSocket.socket.getOutputStream());
						} catch (Exception exe) {
							exe.printStackTrace();
							try { sleep(500); } catch (Exception e) {}
							System.out.print(".");
							intotoSocket = null;
							continue;
						}

						reopen = false;
					}

					// Without a usable connection, waits 500 ms and prints a dot instead of
					// reading.
					if (!intotoSocket.socket.isConnected() || serverSocket.isClosed() || intotoSocket.out == null) {
						try { sleep(500); } catch (Exception e) {}
						System.out.print(".");
					}
					else {
						// Read message header from socket.
						Command cmd = new Command();
						int length = 0;
						try {
							// The length covers the 24 header bytes read below plus the body, not
							// this 4-byte prefix; for example, 32 means a 24-byte header and an
							// 8-byte body. Only 24 to 3072 is accepted, so a body holds at most
							// 3048 bytes.
							length = Utility.byteToIntNetworkOrder(intotoSocket.readFromSocket(4), 0);
							if (length > 3072) {
								throw new ConnectionException("Message length Larger than 3072, killing connection - length: " + length);
							}
							if (length < 24) {
								throw new ConnectionException("Message length smaller than 24, killing connection - length: " + length);
							}

							cmd.setMsgLenght(length);

							cmd.setProtocolVersion(intotoSocket.readFromSocket(1)[0]);
							cmd.setRes1(intotoSocket.readFromSocket(1));
							cmd.setMessageType(Utility.byteToShortNetworkOrder(intotoSocket.readFromSocket(2), 0));
							cmd.setRes2(intotoSocket.readFromSocket(4));
							cmd.setAuthData(intotoSocket.readFromSocket(16));
							cmd.setMessage(intotoSocket.readFromSocket(length - 24));

							GlobalOptions.GlobalLog.info("*** CC got cmd " + cmd.getMessageType() + " from Mgr");
							
							// Each attribute: 2-byte type, 2-byte length, then the value
							byte [] msg = cmd.getMessage();
							// Example: an 8-byte body with type 1, length 4 and four value bytes
							// yields one attribute and moves curLocation from 0 to 8, ending the
							// loop. If fewer than 4 bytes remain, attribLen stays -1 and the frame
							// counts as incomplete.
							int curLocation = 0;
							while (curLocation < msg.length)
							{
								int attribType = 0;
								int attribLen = -1;
								if ((curLocation + 2 + 2) <= msg.length)
								{
									attribType = Utility.byteToShortNetworkOrder(msg, curLocation);
									attribLen = Utility.byteToShortNetworkOrder(msg, curLocation + 2);
								}
								if (attribLen < 0 || (curLocation + 2 + 2 + attribLen) > msg.length)
								{
									// Incomplete message received. Close this connection
									if(incompleteMsgThresholdCounter== 5)
										GlobalOptions.GlobalLog.severe("5 incomplete messages recieved from the Manager connection, it will be closed.");
									else 	
									{
										GlobalOptions.GlobalLog.severe("An incomplete message recieved from the Manager connection, it will be closed.");						
										incompleteMsgThresholdCounter++;
									}							
									throw new ConnectionException("Currupted message, resetting connection. Message was not complete");
								} 
								else
								{
									incompleteMsgThresholdCounter = 1;					
									byte [] attribMsg = new byte [attribLen];
									System.arraycopy(msg, curLocation + 2 + 2, attribMsg, 0, attribLen);
									cmd.addAttribute(new CommandAttribute(attribType, attribMsg));
									curLocation += attribLen + 2 + 2;
								}
							}	
							// Dispatch happens only after every attribute is parsed; an incomplete
							// attribute throws first, so a partial command is never processed.
							CmdManager.processRequestsForCC(cmd);
						}
						catch (ConnectionException ex) {
							GlobalOptions.GlobalLog.warning("Connection Exception: " + ex.getMessage());
							ex.printStackTrace();
							socketCleanup();
						}

					}

					// Brief yield between frames.
					try {
						sleep(1);
					} catch (Exception e) {}
				}

				catch (SocketTimeoutException e) {
					GlobalOptions.GlobalLog.info("Socket Timeout error : " + e);
					socketCleanup();
					ifMsg = false;
				}
				catch (ConnectException e)
				{
					GlobalOptions.GlobalLog.info("Connect Timeout error : " + e);
					socketCleanup();
					paused = true;
					ifMsg = false;
				}
				catch (SocketException e)
				{
					GlobalOptions.GlobalLog.info("Socket error : " + e);
					e.printStackTrace();
					socketCleanup();
					paused = true;
					ifMsg = false;
				}
				catch (UnknownHostException e) {
					GlobalOptions.GlobalLog.info("Invalid host!");
					socketCleanup();
					ifMsg = false;		
				} catch (IOException e) {
					GlobalOptions.GlobalLog.info("I/O error : " + e);
					socketCleanup();
					ifMsg = false;
				}
				catch (NullPointerException e)
				{
					GlobalOptions.GlobalLog.severe("NullPointer : " + e);
					e.printStackTrace();
					socketCleanup();
					ifMsg = false;
				}
			}
		}
	}

	/**
	 * Synchronized so that concurrent senders cannot interleave bytes on the stream. The frame is
	 * built by Utility.createCommand from the command's version, type and attributes. Returns true
	 * on every path; failures appear only in the log.
	 */
	public synchronized boolean SendCommandToMgr(Command nextCmd) {
		if (!intotoSocket.socket.isConnected() || serverSocket.isClosed() || intotoSocket.out == null) {
			GlobalOptions.GlobalLog.info("FAILED sending cmd from CC to Mgr...SocketNotConnected/ServerSocketClosed/intotoSocket.out is null");
		}
		else {
			byte[] msg = Utility.createCommand(nextCmd.getProtocolVersion(), nextCmd.getMessageType(), nextCmd.getAttributes(), null, null);
			try {
				intotoSocket.out.write(msg);
				intotoSocket.out.flush();
			} catch (IOException ex) {
				GlobalOptions.GlobalLog.info("FAILED sending cmd from CC to Mgr...");
			}
		}
		return true;
	}

	/**
	 * Clears run and reopen, then closes the client and listening sockets; closing them makes a
	 * blocked accept or read in run() throw, after which the loop sees run false and exits.
	 */
	public void socketDisconnect() {
		try {
			this.run	=	false;
			this.reopen	=	false;
			if (intotoSocket != null) {
				if (intotoSocket.socket != null) {
					intotoSocket.socket.close();
					intotoSocket.socket = null;
				}

				intotoSocket = null;

				if (serverSocket != null) {
					serverSocket.close();
					serverSocket = null;
				}

				if (in != null) {
					in.close();
					in = null;
				}
			}
		} catch (IOException ex) {
			GlobalOptions.GlobalLog.info("I/O error : " + ex);
		}
		serverSocket = null;
		in = null;
	}

	/**
	 * Closes only the client socket and its input stream, leaving the listening socket open so
	 * that run() accepts a new connection on its next pass.
	 */
	public void clientSocketDisconnect() {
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

				if (in != null) {
					in.close();
					in = null;
				}
			}
		} catch (IOException ex) {
			GlobalOptions.GlobalLog.info("I/O error : " + ex);
		}

		in = null;
	}

	/**
	 * Entry point for run()'s error paths; it only drops the client connection.
	 */
	public void socketCleanup() {
		clientSocketDisconnect();
	}
}
