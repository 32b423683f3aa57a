/*
 * Keeps one background connection, either to a sensor or to a configuration controller depending
 * on confController, and sends a queue of commands over it one at a time, oldest first. On each
 * pass, the loop picked by run() reconnects if there is no socket and the "intoto.autoConnect"
 * property is "true". It then encrypts the head command with the key pair of the active mode and,
 * for most request types, waits on a helper thread for getReply within a fixed timeout. getReply
 * reads one framed message, checks it with HMAC-MD5, decrypts it with DES, splits it into
 * attributes and hands it to CmdManager, whose boolean result decides whether the head command is
 * dropped or sent again. closeConnections resets the queue, the socket and the keys of the active
 * mode, and the static flags in CmdManager and RuntimeVars decide which keys and reply handler
 * apply.
 */
package com.belvibex.iips.net;

import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.gui.PanelNetwork;
import com.belvibex.iips.util.CmdManager;
import com.belvibex.net.ConnectionException;
import com.belvibex.net.IntotoSocket;
import com.belvibex.security.SecurityUtils;
import com.belvibex.utility.Command;
import com.belvibex.utility.CommandAttribute;
import com.belvibex.utility.GlobalOptions;
import com.belvibex.utility.Utility;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.SQLException;
import java.util.Properties;
import java.util.Timer;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
	* The class represents the base communication socket 
	* used to facilitate communication with the intoto IPS 
	* sensor at the configuration level. Commands and their 
	* response are exchanged on this connection. While 
	* auto-connect is enabled, the worker loop reconnects 
	* whenever the connection is lost.<BR><BR>
	* <B>See also: </B>com.belvibex.iips.util.CmdManager , 
	* com.belvibex.utility.Command , 
	* com.belvibex.utility.GlobalOptions
*/
public class ConfigSocket extends Thread {
	/**
	 * Pending commands; element 0 is the next to send and is removed only after its reply handling
	 * has decided not to resend it.
	 */
	private Vector commands = new Vector();
	/**
	 * While true, both worker loops sleep instead of sending, but the queue is kept.
	 */
	private boolean paused = false;
	/**
	 * Set just before each send; getLastCommandErrString reads it together with lastCommandRes.
	 */
	private Command lastCommandSent = null;
	/**
	 * Set by getReply after a reply has been parsed.
	 */
	private Command lastCommandRes = null;
	/**
	 * A null value means no connection; the worker loops reconnect only when this is null.
	 */
	public IntotoSocket intotoSocket = null;
	private String hostname = null;
	private int port = 0;
	/**
	 * Loop condition of both worker loops; Disconnect clears it.
	 */
	private boolean run = true;
	/**
	 * Cleared by connectForLicence and set by connectToConfController.
	 */
	public boolean promptForNewHost = false;
	public PrintWriter prtWrtr = null;
	/**
	 * When true, getReply logs and throws on an attribute that runs past the end of the message.
	 */
	public boolean incompleteMesgShow = true;
	/**
	 * Host that doWork passes to connectForLicence while licence or IP configuration mode is on.
	 */
	private String IPAddressForLic = "";
	/**
	 * Chooses the worker loop in run() and the reply handler in getReply.
	 */
	public boolean confController = false;
	private Timer getReplyTimer = null;
	/**
	 * Result of the latest getReply, written by the helper reply threads and read by the loop to
	 * decide on a resend; it is preset to true before each wait.
	 */
	public boolean res = true;
	/**
	 * When true, the loop sends nextCmd again on its next pass and keeps it at the head of the
	 * queue.
	 */
	private boolean resend = false;
	/**
	 * Command currently being sent; it keeps its value across passes while a resend is pending.
	 */
	private Command nextCmd = new Command();

	/**
	* Constructor
	*/
	public ConfigSocket () {
		// Opens the dump file at once when dumping is enabled, so writetoCommFile can write from
		// the first command.
		initFile();
	}

	/**
	* Description: Method to return the last command
	* sent to the server and the reply received 
	* @return String -The error string containing last command sent 
	* and the last reply received.
	*/
	public String getLastCommandErrString () {
		// Builds an HTML list of the last sent command and the last reply; both must already be
		// set, as toHTML is called on each.
		return (RuntimeVars.startUlTag + 
							 RuntimeVars.startLiTag + 		
							 RuntimeVars.getNativeLangString ("Command_Sent") +
							 ":" + 
							 lastCommandSent.toHTML () +
							 RuntimeVars.endLiTag +
							 RuntimeVars.startLiTag + 
							 RuntimeVars.getNativeLangString ("Response_Received") + 
							 ":" +
							 lastCommandRes.toHTML () +
							 RuntimeVars.endLiTag +
							 RuntimeVars.endUlTag);
	}

	/**
	* Description: To set the IP address used when connecting 
	* in licence or IP configuration mode. 
	* This IP address should be set before calling run function
	* @param IPAddr -The IP address of the sensor being 
	* connected to the manager
	*/
	public void setIPAddressForLic (String IPAddr) {
		// Read on every reconnect pass of doWork, so a change takes effect at the next reconnect.
		IPAddressForLic = IPAddr;
	}

	/**
	* Description: Run method
	*/
	public void run () {
		JFrame frame = new JFrame ();
		frame.setIconImage (new ImageIcon (PanelNetwork.class.getResource (RuntimeVars.getNativeLangString ("ManagerLogo_Icon"))).getImage ());
		// Each loop runs until run becomes false; only one of them runs per thread.
		if (confController) {
			doWorkForConfController ();
		} else {
			doWork ();
		}
	}

	/**
	* Description: To close the connections in this socket
	*/
	public synchronized void closeConnections () {
		// initSeq is cleared unless licenceMode and ipConfigurationMode are both set.
		if (!CmdManager.licenceMode || !CmdManager.ipConfigurationMode) {
			CmdManager.initSeq = false;
		}
		// Teardown happens only when a wrapper exists; the disconnected UI state below is set
		// either way.
		if (intotoSocket != null) {
			if (intotoSocket.socket != null) {
				try {
					// The raw socket is closed first, with IOException ignored, and then the
					// wrapper is asked to close its own resources.
					intotoSocket.socket.close ();
				} catch (IOException exe) {
				}
			}
			intotoSocket.socketClose ();
			intotoSocket.socket = null;
			intotoSocket = null;
			// A fresh Vector replaces the queue, so commands still pending at disconnect are
			// dropped.
			this.commands = new Vector ();
			this.paused = false;
			this.lastCommandSent = null;
			this.hostname = null;
			this.port = 0;
			// Only one key pair is cleared, with licence mode checked before IP configuration
			// mode; the other pairs keep their values.
			if (CmdManager.licenceMode) {
				RuntimeVars.AuthKeyForLicence = null;
				RuntimeVars.EncryptKeyForLicence = null;
			} else if (CmdManager.ipConfigurationMode) {
				RuntimeVars.AuthKeyForIPConfiguration = null;
				RuntimeVars.EncryptKeyForIPConfiguration = null;
			} else {
				RuntimeVars.AuthKey = null;
				RuntimeVars.EncryptKey = null;
			}
		}
		if (RuntimeVars.frameMain != null) {
			RuntimeVars.frameMain.setDisconnected ();
		}
	}

	/**
	* Description: Disables auto-connect and closes 
	* the connection.
	*/
	public void KillConnection () {
		// Setting autoConnect to "false" stops the worker loops from reconnecting after the
		// cleanup below, because they reconnect only while the property equals "true".
		if (!CmdManager.licenceMode || !CmdManager.ipConfigurationMode) {
			GlobalOptions.GlobalProp.setProperty ("intoto.autoConnect", "false");
		}
		socketCleanup();
	}

	/**
	* Description: Create new connection
	*/
	public void Connect () {
						     // Status is shown as not connected first and is switched to connected
						     // at the end only if a socket is open.
						     if(RuntimeVars.frameMain != null) {
							RuntimeVars.frameMain.setConnectedStatus(false);
						     }
						// A new connection is made only when none exists; otherwise the existing
						// one is checked and a dead one is torn down so the next loop pass
						// reconnects.
						if (intotoSocket == null) {
								intotoSocket = new IntotoSocket ();
								// Host comes from the saved sensor IP property and port from
								// RuntimeVars.ConfigPort.
								hostname = GlobalOptions.GlobalProp.getProperty ("intoto.sensorIP", "");
								port = RuntimeVars.ConfigPort;
								intotoSocket.Connect (hostname, port, true);
								// The code takes a null socket after Connect as a failed or
								// cancelled attempt.
								if (intotoSocket.socket != null) {
									if (RuntimeVars.frameMain != null) {
										RuntimeVars.frameMain.setConnected ();
									}
									GlobalOptions.GlobalProp.setProperty ("intoto.sensorIP", intotoSocket.getHostname ());
									// Emptying the queue keeps commands queued for an earlier
									// connection from being sent on this one.
									commands.removeAllElements ();
									run = true;
									GlobalOptions.GlobalLog.info ("Starting initSequence ...");
									try {
										// Any exception from the init sequence is only logged; the
										// connection stays open.
										CmdManager.initSequence ();
										if ( RuntimeVars.frameMain != null ) {
											RuntimeVars.frameMain.ScheduleKeepAlive ();
										}
										if ( RuntimeVars.frameSigMain != null ) {
											RuntimeVars.frameSigMain.ScheduleKeepAlive ();
										}

										// Auto-connect is switched on only after the init sequence
										// finished without an exception.
										GlobalOptions.GlobalProp.setProperty ("intoto.autoConnect", "true");
									} catch (Exception exe) {
										exe.printStackTrace ();
										GlobalOptions.GlobalLog.info ("Error occured while initSequence");
									}
									GlobalOptions.GlobalLog.info ("Ended initSequence");
								} else {
										GlobalOptions.GlobalLog.warning ("Socket Connection Canceled");
										if (RuntimeVars.frameMain != null) {
												RuntimeVars.frameMain.setDisconnected ();
										}
										if (RuntimeVars.frameSigMain != null) {
												// With frameSigMain present the method returns here,
												// skipping the sensor IP save below and the final
												// status update.
												return;
										}
										GlobalOptions.GlobalProp.setProperty ("intoto.autoConnect", "true");
								}
								// Reached after both a successful and a failed connect, so the
								// host reported by the socket is saved to the sensor object and
								// the properties file in either case.
								RuntimeVars.sensorObj.setSensorip (intotoSocket.getHostname ().trim ());
								GlobalOptions.GlobalProp.setProperty ("intoto.sensorIP", RuntimeVars.sensorObj.getSensorip ().trim ());
								GlobalOptions.saveProperties ();
						} else {
								GlobalOptions.GlobalLog.info ("Socket Already Connected");
								// A wrapper whose socket is null or not connected is cleaned up,
								// leaving intotoSocket null for the next pass.
								if (intotoSocket.socket == null) {
										socketCleanup ();
								} else if (!intotoSocket.socket.isConnected()) {
										socketCleanup ();
								}
						}
				// After socketCleanup intotoSocket is null, so the dereference below throws and
				// the catch reports not connected.
				try {
	
						if (intotoSocket.socket!=null) {
							if (RuntimeVars.frameMain != null) {
								RuntimeVars.frameMain.setConnectedStatus(true);
							}
						}
				} catch (Exception exe) {
					if (RuntimeVars.frameMain != null ) {
						RuntimeVars.frameMain.setConnectedStatus(false);
					}
				}
	}

	/**
	* Description: Create new connection
	* @param IPAddress -The IP address to which the connection needs 
	* to be established
	* @return boolean -True if the connection was established successfully.
	*/
	public synchronized boolean connectForLicence (String IPAddress) {
		// Connects without the flag that Connect passes and returns true only when a socket was
		// opened; an existing wrapper is reused without checking it, the queue is cleared in both
		// cases, and any exception gives false.
		try {
				if (intotoSocket == null) {
						intotoSocket = new IntotoSocket ();
						hostname = IPAddress;
						port = RuntimeVars.ConfigPort;
						intotoSocket.Connect (hostname, port, false);
						GlobalOptions.GlobalLog.info("Newly Connected to : " + hostname);
						commands.removeAllElements();
						promptForNewHost = false;
						if(intotoSocket.socket != null)
							return true;
						else 
							return false;
				} else {
					GlobalOptions.GlobalLog.info("Already Connected to : " + hostname);
					commands.removeAllElements();
					return true; 
				}
		} catch (Exception exe) {
					exe.printStackTrace();
					return false;
		}
	}

	/** 
			* Description: loads a sensor in the CC
			* @return boolean -True once the request has been handled
	*/
	public synchronized boolean loadSensorInCC(){
			// Attributes carry the manager version, the sensor IP and the sensor ID in network
			// byte order.
			Vector v = new Vector();
			v.add(new CommandAttribute (CmdManager.IIPS_CC_ATTRIB_TYPE_MANAGER_VERSION, RuntimeVars.Version.getBytes()));
			v.add(new CommandAttribute (CmdManager.IIPS_ATTRIB_TYPE_IP_ADDRESS, RuntimeVars.sensorObj.getSensorip().getBytes()));
			v.add(new CommandAttribute (CmdManager.IIPS_CC_ATTRIB_TYPE_SENSOR_ID, Utility.intToByteNetworkOrder(RuntimeVars.sensorObj.getSensorid())));

			Command loadSensorCmd = new Command (CmdManager.MSG_EXHG_PROTO_VER,CmdManager.IIPS_CC_LOAD_SENSOR_REQ, v);		 
			
			try {
				// Sent straight to the controller socket with the main keys, skipping the queue; a
				// failed send is only logged and the reply is still awaited.
				intotoSocket.writeToConfControllerSocket(Utility.createCommand(loadSensorCmd.getProtocolVersion(),
																																				loadSensorCmd.getMessageType(),
																																				loadSensorCmd.getAttributes(),
																																				RuntimeVars.EncryptKey, 
																																				RuntimeVars.AuthKey));
				GlobalOptions.GlobalLog.info("Successfully sent loadSensor:  " + RuntimeVars.sensorObj.getSensorname() + " Cmd to CC");
			}catch( ConnectionException ex){
				GlobalOptions.GlobalLog.info("Failed to send loadSensor: "+ RuntimeVars.sensorObj.getSensorname() + " Cmd to CC");
			}

			// Waits at most 6000 ms for the reply; the result of getReply is discarded, so the
			// method returns true whatever happens, and after a timeout the helper thread may
			// still be reading.
			Thread th = new Thread (new Runnable () {
							public void run () {
								try {
									getReply();
								}catch( ConnectionException ex ) {
								ex.printStackTrace();
								}
							}	
					});
			long delayMillis = 6000; /* 6 seconds */
	 		try
			{
				th.start ();
				th.join (delayMillis);
			}
			catch ( InterruptedException e ) {
				System.out.println("###InterruptedException in loadSensorInCC() thread");
			}
			 
			 return true;
	}

/* Description: connect to config controller using the config controller IP and other config options present in Global options
		@return return true if connected else false.
*/
public synchronized boolean connectToConfController(){

			// Host and port come from the confIP and confPort properties, with their defaults used
			// when unset.
			if(RuntimeVars.frameMain != null) {
							RuntimeVars.frameMain.setConnectedStatus (false);
			}
		try {
			if (intotoSocket == null){
				intotoSocket = new IntotoSocket ();
				
				hostname = GlobalOptions.GlobalProp.getProperty ("intoto.confIP", "127.0.0.1");
				// A non-numeric port property makes parseInt throw, which the outer catch turns
				// into false.
				port = Integer.parseInt(GlobalOptions.GlobalProp.getProperty ("intoto.confPort", "2010"));
				intotoSocket.Connect (hostname, port, true);
				GlobalOptions.GlobalLog.info("connectToConfController(); Newly Connected to : " + hostname );
				if (intotoSocket!=null)	
					GlobalOptions.GlobalProp.setProperty ("intoto.confIP", intotoSocket.getHostname ().trim ());
				// The host reported by the socket is saved before the outcome of the connect is
				// checked.
				GlobalOptions.saveProperties ();

				if( RuntimeVars.frameMain != null ){
					try{
							// Any failure while reloading the controller panel is ignored.
							RuntimeVars.frameMain.panelController.loadData();
					}catch (Exception ex) {
					}
				}
				// initSeq and promptForNewHost are set before the socket is checked, so both hold
				// even when the connect failed.
				CmdManager.initSeq = true;
				promptForNewHost = true;
				if(intotoSocket.socket != null) {
											if( RuntimeVars.frameMain != null ){
												RuntimeVars.frameMain.setConnectedStatus(true);
				}		
								return true;
				} else									
							return false;
			} else {
				// An existing wrapper is reported as connected without checking its socket.
				GlobalOptions.GlobalLog.info("connectToConfController(); Already Connected to : " + hostname );
				CmdManager.initSeq = true;
				if( RuntimeVars.frameMain != null ){
							RuntimeVars.frameMain.setConnectedStatus (true);
				}
				return true;
			}
		} catch (Exception exe) {
			exe.printStackTrace();
			return false;
		}
	}

	/**
	* Description: This method is used to pause all
	* commands to the remote host
	*/
	public void pauseCommands () {
		// Only the worker loops are held; queued commands stay, and the UI shows the link as not
		// connected.
		if(RuntimeVars.frameMain != null) {
												RuntimeVars.frameMain.setConnectedStatus (false);
												}
		paused = true;
	}

	/**
	* Description: This method is used to resume 
	* all commands send previously paused.
	*/

	public void resumeCommands () {
		if(RuntimeVars.frameMain != null){
											RuntimeVars.frameMain.setConnectedStatus (true);
											}
		paused = false;
	}

	/**
	* Description: Method to add a command at a specific 
	* index of the command queue.
	* @param location -Location at which command needs to be executed
	* @param command -Command to be added at the specified location
	*/
	public synchronized void addCommand (int location, Command command) {
		// Vector throws ArrayIndexOutOfBoundsException unless location is between 0 and the queue
		// size; index 0 makes the command the next one sent when no resend is pending.
		commands.add(location, command);
	}

	/**
	* Description: Method to add a command to the command queue.
	* @param command -Command to be added
	*/
	public synchronized void addCommand (Command command) {
		try {
				// Appends at the tail; a failure is only logged, and the command is then not
				// queued.
				commands.add (command);
		} catch (Exception ex) {
				ex.printStackTrace();
				GlobalOptions.GlobalLog.info ("*** Failed adding command to vector...");
		}
	}

	/**
	* Description: to check the connection with CC in confController case or for sensor
	* @return boolean -True if connection is ok.
	*/
	public synchronized boolean CheckConnection () {
		// Shows a modal dialog whose text depends on confController and returns false; the two
		// conditions exclude each other, so at most one dialog appears.
		boolean returnFlag = true;
		if (confController && !isConnected()){
			new DialogOk ( RuntimeVars.frameMain,RuntimeVars.getNativeLangString ("CC_Not_Connected_Title"), RuntimeVars.getNativeLangString("CC_Not_Connected_Msg") , true ).setVisible(true);
			returnFlag = false;
		}
		if (!confController && !isConnected()) {
			new DialogOk ( RuntimeVars.frameMain, RuntimeVars.getNativeLangString ("Sensor_Not_Connected_Title"), RuntimeVars.getNativeLangString ("Sensor_Not_Connected_Msg") , true ).setVisible(true);
			returnFlag = false;
		}
		return returnFlag;
	}

	/**
	* Description: Connection Handling
	*/
	private void doWork () {
			// Setting auto-connect first makes the first pass connect.
			GlobalOptions.GlobalProp.setProperty ("intoto.autoConnect", "true");
			while (run) {
					// A paused loop sleeps 10 ms per pass; if the sleep is interrupted, the pass
					// goes on to the code below.
					if (paused) {
							try {
									sleep (10);
									continue;
							} catch (InterruptedException ie) {}
					}
					try {
							// Reconnects only with no wrapper and auto-connect "true", compared
							// ignoring case; licence and IP configuration modes use
							// connectForLicence with IPAddressForLic, other modes use Connect.
							if (intotoSocket == null && GlobalOptions.GlobalProp.getProperty ("intoto.autoConnect", "true").compareToIgnoreCase ("true") == 0) {
								if (!CmdManager.licenceMode && !CmdManager.ipConfigurationMode)		  
								Connect ();
							else
									connectForLicence (IPAddressForLic);
							}
							// Sending needs a live socket, a non-empty queue and no pause.
							if (intotoSocket != null && !commands.isEmpty() && !paused && intotoSocket.socket != null) {
									// The head is read but not removed; while a resend is pending,
									// nextCmd keeps the previous command.
									if (!resend) {
										nextCmd = (Command) commands.elementAt (0);
										resend = false;
									}
									lastCommandSent = nextCmd;
									// Keys are picked by mode, licence first, the same way
									// getReply picks them for decryption.
									if (CmdManager.licenceMode) {
										intotoSocket.writeToSocket (Utility.createCommand (nextCmd.getProtocolVersion (),
																															nextCmd.getMessageType (),
																															nextCmd.getAttributes (),
																															RuntimeVars.EncryptKeyForLicence, 
																															RuntimeVars.AuthKeyForLicence));
									} else if (CmdManager.ipConfigurationMode) {
											intotoSocket.writeToSocket (Utility.createCommand (nextCmd.getProtocolVersion (),
																																 nextCmd.getMessageType (),
																																 nextCmd.getAttributes (),
																																 RuntimeVars.EncryptKeyForIPConfiguration, 
																																 RuntimeVars.AuthKeyForIPConfiguration));
									} else {
											intotoSocket.writeToSocket (Utility.createCommand (nextCmd.getProtocolVersion (),
																																 nextCmd.getMessageType (),
																																 nextCmd.getAttributes (),
																																 RuntimeVars.EncryptKey, 
																																 RuntimeVars.AuthKey));
									}
									// Keep-alive requests are sent without reading a reply; any
									// other command waits up to 60000 ms for getReply on a helper
									// thread, and because res is preset to true a timeout or a
									// ConnectionException in that thread counts as a good reply,
									// so the command is removed.
									if (nextCmd.getMessageType() != CmdManager.DSHBRD_KEEP_ALIVE_REQ_MSG) {
											res = true;
											Thread th = new Thread (new Runnable () {
														public void run () {
															try {
																res = getReply();
															}catch( ConnectionException ex ) {
															ex.printStackTrace();
															}
														}	
												});
											long delayMillis = 1 * 60 * 1000; /* 1 minute */
											try{
												th.start ();
												th.join (delayMillis);
											}
											catch( InterruptedException e) {
												GlobalOptions.GlobalLog.info ("###InterruptedException in getReply() thread");
											}
											// After a timeout the helper thread may still be
											// reading from the socket; the timeout is only logged.
											if (th.isAlive()){
												GlobalOptions.GlobalLog.info ("@@@ Timeout in getReply(); doWork() thread");
										}

		// A failed box-config reply marks the link as secured, stores that (in the licence
		// sensor's profile when both modes are set, else in the global properties and the sensor
		// record), then asks for keys and sets resend so the request is sent again on the next
		// pass.
		if (nextCmd.getMessageType() == CmdManager.GET_BOX_CONFIG_REQ_MSG) {
			if (!res) {
				resend = true;
			
			if (CmdManager.licenceMode && CmdManager.ipConfigurationMode) {
				Properties prop  = GlobalOptions.StringtoProp (RuntimeVars.sensorObjForLicence.getProfile ());
				prop.setProperty ("intoto.security", "true");
				try {
					RuntimeVars.sensorObjForLicence.updateByKey ();
				} catch (SQLException ex) {
					ex.printStackTrace();
				}
			} else {
				GlobalOptions.GlobalProp.setProperty ("intoto.security", "true");
				GlobalOptions.saveProperties ();
				RuntimeVars.sensorObj.setEncryption(1);
				try {
				if (RuntimeVars.sensorObj.updateByKey () && (RuntimeVars.frameMain != null)) {
						RuntimeVars.frameMain.panelSensor.LoadData ();
						}
				} catch (SQLException sqle3) {
				}
			}

				// The key request bypasses the queue and lastCommandSent, and uses the key pair of
				// the active mode.
				Command getKeyCmd = new Command (CmdManager.MSG_EXHG_PROTO_VER, CmdManager.DSHBRD_GET_KEY_REQ_MSG, null);
				if (CmdManager.licenceMode) {
					intotoSocket.writeToSocket (Utility.createCommand (getKeyCmd.getProtocolVersion (), 
																														getKeyCmd.getMessageType (),
																														getKeyCmd.getAttributes (),
																														RuntimeVars.EncryptKeyForLicence, 
																														RuntimeVars.AuthKeyForLicence));
				} else if (CmdManager.ipConfigurationMode) {
						intotoSocket.writeToSocket (Utility.createCommand (getKeyCmd.getProtocolVersion (), 
																															 getKeyCmd.getMessageType (),
																															 getKeyCmd.getAttributes (),
																															 RuntimeVars.EncryptKeyForIPConfiguration, 
																															 RuntimeVars.AuthKeyForIPConfiguration));
				} else {
						intotoSocket.writeToSocket (Utility.createCommand (getKeyCmd.getProtocolVersion (), 
																															 getKeyCmd.getMessageType (),
																															 getKeyCmd.getAttributes (),
																															 RuntimeVars.EncryptKey, 
																															 RuntimeVars.AuthKey));
				}
				Thread th1 = new Thread (new Runnable () {
							public void run () {
								try {
									// This reply overwrites res, but resend is already set, so the
									// box-config request is retried either way.
									res = getReply();
								}catch( ConnectionException ex ) {
								ex.printStackTrace();
								}
							}	
					});
				long delayMillis1 = 1 * 60 * 1000; /* 1 minute */
				try {
					th1.start ();
					th1.join (delayMillis1);
				}catch( InterruptedException e) {
					GlobalOptions.GlobalLog.info ("###InterruptedException in getReply() thread");
				}
				if (th1.isAlive()){
					GlobalOptions.GlobalLog.info ("@@@ Timeout in getReply(); doWork() thread");
				}
			}else {
					// A good box-config reply clears resend, so the request leaves the queue
					// below.
					resend = false;
					}
		}else if (nextCmd.getMessageType() == CmdManager.DSHBRD_GET_KEY_REQ_MSG) {
				// A failed key reply turns security off in the properties and the sensor record
				// and clears resend, so the key request is dropped instead of retried.
				if (!res){
					resend = false;
					GlobalOptions.GlobalProp.setProperty ("intoto.security", "false");
					GlobalOptions.saveProperties ();
					RuntimeVars.sensorObj.setEncryption(0);
					try {
						if (RuntimeVars.sensorObj.updateByKey () && (RuntimeVars.frameMain != null)) {
						RuntimeVars.frameMain.panelSensor.LoadData ();
					}
					} catch (SQLException sqle3) {
					}
				}
		}
	}
	// The head is removed only when no resend is pending; an exception, such as from an emptied
	// queue, is ignored.
	if (!resend) {
		try {
			commands.removeElementAt (0);
		} catch (Exception e) {}
	}
  }
} catch (ConnectionException conEx) {
  // A ConnectionException from a send closes the connection; since socketCleanup leaves
  // auto-connect as it was, the next pass reconnects when it is "true".
  GlobalOptions.GlobalLog.warning ("Connection Exception: " + conEx.getMessage ());
  conEx.printStackTrace ();
  socketCleanup();
}
try {
  // A 1 ms pause between passes keeps the loop from spinning at full speed.
  sleep (1);
} catch (InterruptedException e) {
	}
}
}

/**
 * Works like doWork but always connects with connectToConfController, always uses the main keys
 * and writes through the controller socket.
 */
private void doWorkForConfController () 
{
	GlobalOptions.GlobalProp.setProperty("intoto.autoConnect","true");
	while (run) 
	{
		if (paused) 
		{
			try 
			{
				sleep (10);
				continue;						     
			} catch (InterruptedException e) {}	
		}
	
		try 
		{
			// Reconnects only with no wrapper and auto-connect "true", ignoring case.
			if (intotoSocket == null && (GlobalOptions.GlobalProp.getProperty("intoto.autoConnect","true").compareToIgnoreCase("true") == 0))
				connectToConfController ();
			if (intotoSocket != null && !commands.isEmpty() && !paused && intotoSocket.socket != null) 
			{
				// The head is read but not removed; while a resend is pending, nextCmd keeps the
				// previous command.
				if( !resend ){
					nextCmd = (Command) commands.elementAt(0);
					resend = false;
				}
				GlobalOptions.GlobalLog.info("Mgr sending Cmd to CC..."+ nextCmd.getMessageType());
				lastCommandSent = nextCmd;
				intotoSocket.writeToConfControllerSocket ( Utility.createCommand (	nextCmd.getProtocolVersion (),
																						nextCmd.getMessageType (),
																						nextCmd.getAttributes (),
																						RuntimeVars.EncryptKey, 
																						RuntimeVars.AuthKey));
				// Only the listed request types wait for a reply, up to 75000 ms; other commands
				// are sent without reading one, and res stays true.
				if (nextCmd.getMessageType() != CmdManager.DSHBRD_KEEP_ALIVE_REQ_MSG) {
					res = true;
					if (nextCmd.getMessageType() == CmdManager.IIPS_CC_LOAD_SENSOR_REQ || 
						nextCmd.getMessageType() == CmdManager.IIPS_CC_SYNC_REQ  ||
						nextCmd.getMessageType() == CmdManager.IIPS_ENABLE_REQ_MSG ||
						nextCmd.getMessageType() == CmdManager.IIPS_GET_CATG_STAT_REQ ||
						nextCmd.getMessageType() == CmdManager.IIPS_GET_GLBL_STAT_REQ ||
						nextCmd.getMessageType() == CmdManager.IIPS_CLEAR_CATG_STAT_REQ ||
						nextCmd.getMessageType() == CmdManager.IIPS_CLEAR_GLBL_STAT_REQ ||
						nextCmd.getMessageType() == CmdManager.IIPS_GET_DWN_PCAP_FILE ||
						nextCmd.getMessageType() == CmdManager.IIPS_STOP_PCAP_CAPTURE ||
						nextCmd.getMessageType() == CmdManager.IIPS_CONF_SESSION_LOG ||
						nextCmd.getMessageType() == CmdManager.IIPS_SHIM_ENABLE_DISABLE_REQ ||
						nextCmd.getMessageType() == CmdManager.IIPS_START_PCAP_CAPTURE ||
						nextCmd.getMessageType() == CmdManager.IIPS_GET_LOG_DROPPED_REQ)
						{
						Thread th = new Thread (new Runnable() {
										 public void run () {
											 try {
												res = getReply();
											 }catch( ConnectionException ex ) {
											 ex.printStackTrace();
												 }
										 }	
								});
							long delayMillis = 75 * 1000; /* 75 seconds */
							try	{
								th.start ();
								th.join (delayMillis);
								}
							catch ( InterruptedException e ) {
								GlobalOptions.GlobalLog.info ("###InterruptedException in getReply() thread");
								}
							if (th.isAlive()) {
								GlobalOptions.GlobalLog.info ("@@@ Timeout in getReply(); doWorkForConfController() thread");
							}
						}	
						// res here is whatever the wait above left, or true when no wait took
						// place.
						if (nextCmd.getMessageType() == CmdManager.GET_BOX_CONFIG_REQ_MSG) {
								if (!res) {
										resend = true;
										if (CmdManager.licenceMode && CmdManager.ipConfigurationMode) {
												Properties prop  = GlobalOptions.StringtoProp (RuntimeVars.sensorObjForLicence.getProfile ());
												prop.setProperty ("intoto.security", "true");
												try {
														RuntimeVars.sensorObjForLicence.updateByKey ();
												} catch (SQLException ex) {ex.printStackTrace();
												}
										} else {
												GlobalOptions.GlobalProp.setProperty ("intoto.security", "true");
												GlobalOptions.saveProperties ();
												RuntimeVars.sensorObj.setEncryption(1);
												try {
														if (RuntimeVars.sensorObj.updateByKey ()) {
																RuntimeVars.frameMain.panelSensor.LoadData ();
														}
												} catch (SQLException sqle3) {
												}
										}		

				// The key request goes out with null keys, and its reply is awaited only when
				// nextCmd is one of the listed types.
				Command getKeyCmd = new Command (CmdManager.MSG_EXHG_PROTO_VER, CmdManager.DSHBRD_GET_KEY_REQ_MSG, null);
				intotoSocket.writeToConfControllerSocket (Utility.createCommand (getKeyCmd.getProtocolVersion (), 
																   getKeyCmd.getMessageType (),
																   getKeyCmd.getAttributes (),
																   null, 
																   null));
				if (nextCmd.getMessageType() == CmdManager.IIPS_CC_LOAD_SENSOR_REQ || 
						nextCmd.getMessageType() == CmdManager.IIPS_CC_SYNC_REQ  ||
						nextCmd.getMessageType() == CmdManager.IIPS_ENABLE_REQ_MSG ||
						nextCmd.getMessageType() == CmdManager.IIPS_GET_CATG_STAT_REQ ||
						nextCmd.getMessageType() == CmdManager.IIPS_GET_GLBL_STAT_REQ ||
						nextCmd.getMessageType() == CmdManager.IIPS_CLEAR_CATG_STAT_REQ ||
						nextCmd.getMessageType() == CmdManager.IIPS_CONF_SESSION_LOG ||
						nextCmd.getMessageType() == CmdManager.IIPS_CLEAR_GLBL_STAT_REQ ||
						nextCmd.getMessageType() == CmdManager.IIPS_GET_DWN_PCAP_FILE ||
						nextCmd.getMessageType() == CmdManager.IIPS_GET_LOG_DROPPED_REQ)
						{
							Thread th1 = new Thread (new Runnable () {
										 public void run () {
												try {
													res = getReply();
													}catch( ConnectionException ex ) {
													ex.printStackTrace();
														}
										 }	
								});
							long delayMillis1 = 75 * 1000; /* 75 seconds */
							try
								{
									th1.start ();
									th1.join (delayMillis1);}
							catch( InterruptedException e) {
							GlobalOptions.GlobalLog.info ("###InterruptedException in getReply() thread");
								}
							if (th1.isAlive()){
								GlobalOptions.GlobalLog.info ("@@@ Timeout in getReply(); doWorkForConfController() thread");
							}
						}
								}else {
								resend = false;
							}
						}else if (nextCmd.getMessageType() == CmdManager.DSHBRD_GET_KEY_REQ_MSG) {
								// A failed key reply turns security off and drops the request, as
								// in doWork.
								if (!res){
										resend = false;
										GlobalOptions.GlobalProp.setProperty ("intoto.security", "false");
										GlobalOptions.saveProperties ();
										RuntimeVars.sensorObj.setEncryption(0);
										try {
												if (RuntimeVars.sensorObj.updateByKey ()){
														RuntimeVars.frameMain.panelSensor.LoadData ();
															}
												} catch (SQLException sqle3) {
												}
									}
							}
						}
						// The head is removed only when no resend is pending; an exception, such
						// as from an emptied queue, is ignored.
						if( !resend ) {
							try {
									commands.removeElementAt (0);
							} catch (Exception ex ) {}
						}
				}
			}catch (ConnectionException conEx) {
				// A ConnectionException closes the connection; the next pass reconnects if
				// auto-connect is still "true".
				GlobalOptions.GlobalLog.warning ("Connection Exception: " + conEx.getMessage ());
				conEx.printStackTrace ();
				socketCleanup();
			}
			try {sleep (1);} 
			catch (InterruptedException e) {
			}
	}
}

	/**
			Returns the local address of the socket
	*/
	public String getIP(){
					// Needs an open connection; with intotoSocket or its socket null this throws
					// NullPointerException.
					return intotoSocket.socket.getLocalAddress().getHostAddress();
	}
/**
	* Description: This method designed to retrive command
	* reponse and data.
	* @return boolean -True if command reponse and data is received successfully.
	* @throws ConnectionException - If connection is lost.
*/
	public boolean getReply () throws ConnectionException {
		// Reads exactly one framed message from the socket, blocking until each field arrives, and
		// returns the verdict of the CmdManager reply handler.
		Command cmd = new Command ();
		// The first 4 bytes give the length in network order; a value above 3072 calls
		// KillConnection, which also sets auto-connect to "false" in most modes, and then throws.
		int length = Utility.byteToIntNetworkOrder(intotoSocket.readFromSocket(4),0);
		if (length > 3072) {
				GlobalOptions.GlobalLog.severe ("Message length Larger than 3072, killing connection. The length is:" + length);
				KillConnection();
				throw new ConnectionException ("Message length Larger than 3072, killing connection - length: " + length);
		}
		cmd.setMsgLenght (length);
		// After the length come 1 byte version, 1 reserved, 2 bytes type, 4 reserved and 16 bytes
		// auth data, 24 bytes in all; the payload is length minus 24, so a length of 40 reads 16
		// payload bytes.
		cmd.setProtocolVersion (intotoSocket.readFromSocket (1)[0]);
		cmd.setRes1 (intotoSocket.readFromSocket (1));
		cmd.setMessageType (Utility.byteToShortNetworkOrder(intotoSocket.readFromSocket (2), 0));
		cmd.setRes2 (intotoSocket.readFromSocket (4));
		cmd.setAuthData (intotoSocket.readFromSocket (16)); 
		cmd.setMessage (intotoSocket.readFromSocket (length - 24));
		byte[] msg = cmd.getMessage();

		byte[] EncryptKey;
		byte[] AuthKey;
		// Key choice matches the send side: licence mode first, then IP configuration mode, then
		// the main keys.
		if (CmdManager.licenceMode) {
				EncryptKey = RuntimeVars.EncryptKeyForLicence;
				AuthKey = RuntimeVars.AuthKeyForLicence;
		} else if (CmdManager.ipConfigurationMode) {
				EncryptKey = RuntimeVars.EncryptKeyForIPConfiguration;
				AuthKey = RuntimeVars.AuthKeyForIPConfiguration;
		} else {
				EncryptKey = RuntimeVars.EncryptKey;
				AuthKey = RuntimeVars.AuthKey;
		}

		// A reply is checked and decrypted only when both keys are set; otherwise the payload is
		// parsed as it arrived.
		if (EncryptKey != null && AuthKey != null) {
				byte[] authData = (byte[])null;
				try {
						// HMAC-MD5 over the command's bytes with the auth key must equal the 16
						// received auth bytes; a compute error or a mismatch kills the connection
						// and throws.
						authData = SecurityUtils.doCryptixHMACMD5 (cmd.getBytes(),
																			 AuthKey, SecurityUtils.HMACMD5);
				} catch (Exception ex1) {
						GlobalOptions.GlobalLog.severe ("Error: Failed to Authenticate the data recieved.");
						KillConnection();
						throw new ConnectionException ("Currupted message, resetting connection. Auth failed. Message: " + ex1.getMessage());
				}
		GlobalOptions.GlobalLog.info ("Auth Data Generated: " + Utility.getStringFromByte(authData));
		GlobalOptions.GlobalLog.info ("Auth Data in Command: " + Utility.getStringFromByte(cmd.getAuthData()));
		if (!Utility.compareArray(authData, cmd.getAuthData())) {
				GlobalOptions.GlobalLog.severe ("A security Authentication check has failed in the configuration connection, it will be closed.");
				KillConnection();
				throw new ConnectionException ("Currupted message, resetting connection. Auth failed.");
											}
			try {
				// DES decryption runs only after the check passed; a failure kills the connection
				// and throws.
				msg = SecurityUtils.doCryptixDecrypt (msg, EncryptKey, SecurityUtils.DES);
			} catch (Exception ex) {
				GlobalOptions.GlobalLog.severe ("Decryption Failed & Failed to Authenticate the data recieved, it will be closed.");
				KillConnection();
				throw new ConnectionException ("Currupted message, resetting connection. Decryption failed. Message:" + ex.getMessage());
			}
	}
	int attribLen = 0;
	// The payload is a run of attributes, each a 2 byte type, a 2 byte length and the value; with
	// a 12 byte payload whose first length is 4 and second is 0, reads start at 0 and 8 and the
	// loop stops at 12.
	for (int curLocation = 0; curLocation < msg.length; curLocation += (4 +  attribLen)) {
		int attribType = Utility.byteToShortNetworkOrder (msg, curLocation);
		attribLen = Utility.byteToShortNetworkOrder (msg, curLocation + 2);
		byte[] attribMsg = new byte[attribLen];
									// The overrun check throws only while incompleteMesgShow is
									// true.
									if (attribLen + curLocation + 4 > msg.length) {
											if (incompleteMesgShow) {
									GlobalOptions.GlobalLog.severe ("An incomplete message was recieved from the configuration connection, it will be closed. Calculated Msg length:" + (attribLen + curLocation + 4) + ", Length in Msg Array:" + msg.length);
									throw new ConnectionException ("Currupted message, resetting connection. Message was not complete");
									}
											}
		System.arraycopy(msg, curLocation + 4, attribMsg, 0, attribLen);
		// Padding attributes are skipped, so they never reach the reply handler.
		if (attribType != CmdManager.DSHBRD_ATTRIB_FOR_PAD) {
			cmd.addAttribute (new CommandAttribute (attribType, attribMsg));
		}
	}
		lastCommandRes = cmd;
	// Controller and licence replies go to processReply, all other replies to
	// processReplyFromSensor, and the result becomes the caller's res.
	if (confController || CmdManager.licenceMode){  
		return (CmdManager.processReply(cmd));
	} else {
		return (CmdManager.processReplyFromSensor(cmd));
	}
}


	/**
	* Description: To cleanup the socket connection if gets disconnect. This 
	* will null socket and kill connection.
	*/
	public void socketCleanup() {
		// Unlike KillConnection this leaves auto-connect as it is, so a running loop reconnects on
		// its next pass.
		closeConnections();
	}

	/**
	* Description: Stops the worker loop and closes the connections.
	*/
	public void Disconnect(){
		// run is cleared before and after closing, so the loop exits after its current pass and
		// does not reconnect.
		run = false;
		closeConnections();
		run = false;
	}

	/**
	* Description: To write a message to the comm file
	*/
	public synchronized void writetoCommFile(String msg){
		// Does nothing when dumping is disabled and no writer is open; each message is flushed at
		// once.
		if(prtWrtr != null){
			try{
				prtWrtr.println(msg);
				prtWrtr.flush();
			}catch( Exception exe ){
				GlobalOptions.GlobalLog.severe("Error occurred while writing to comm file:" + exe.getMessage());
			}
		}
	}

	/**
	* Description: To initialise files
	*/
	public void initFile(){
		try{		
			// The dump file opens only when dumpFlag is "true", ignoring case; any open writer is
			// closed first, and FileWriter overwrites a file of the same name, "comm.txt" by
			// default.
			if(GlobalOptions.GlobalProp.getProperty("intoto.dumpFlag","false").compareToIgnoreCase("true")==0)
				{
					if(prtWrtr != null)
						closeFile();
						prtWrtr = new PrintWriter(new FileWriter(GlobalOptions.GlobalProp.getProperty("intoto.dumpFileName","comm.txt")));
				}
			}catch(IOException ex){
				// Failure to create the file is shown in a modal dialog; prtWrtr then stays null
				// and dumping is skipped.
				new DialogOk (RuntimeVars.frameMain, RuntimeVars.productName + " - " + RuntimeVars.getNativeLangString ("File_creation_error"), RuntimeVars.getNativeLangString ("File_creation_error_Text") , true ).show ();
				}
	}

	/**
	* Description: To close opened files
	*/
	public void closeFile(){
		try{
			// With no open writer, the NullPointerException is caught and ignored.
			prtWrtr.close();
			prtWrtr = null;
		}catch( Exception ex ){}
	}

	/**
	* Description: To check is socket connected to server 
	* return True if connected.
	*/
	public boolean isConnected () {
		try {
				// Any exception, such as from a null wrapper or socket, is reported as not
				// connected.
				return (intotoSocket.socket.isConnected());
		} catch (Exception exe) {
		}
		return false;
	}

	/**
	* Description: Removes all queued commands
	*/
	public void removeCommands()
	{
			// Empties the queue but leaves the connection open.
			commands.removeAllElements ();
	}
}
