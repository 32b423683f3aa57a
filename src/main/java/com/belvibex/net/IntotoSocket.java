/*
 * Keeps one TCP client connection and its data streams for the program, and moves raw byte
 * messages over it. Connect opens the socket with a 5-second connect timeout and then builds the
 * streams. When a connect fails, keepTrying and askNewHost decide whether to retry, stop, or
 * switch to a new host. A reconnect to a host that was reached before is handed to the main or
 * signature-update frame instead of being done here. The run flag is shared between the Connect
 * loop and socketClose. The synchronized writers send the whole array and flush it, and the
 * readers loop until exactly the requested count has arrived or they throw ConnectionException.
 */
package com.belvibex.net;

import com.belvibex.gui.dialog.DialogNewHost;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.sigup.gui.FrameSigMain;
import com.belvibex.iips.util.CmdManager;
import com.belvibex.utility.GlobalOptions;
import com.belvibex.utility.Utility;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * <p>Title: IntotoSocket</p>
 */

public class IntotoSocket {
	/**
	 * Set by Connect. askNewHost can replace it with the host typed into the dialog, and the next
	 * pass of the Connect loop then connects to that host.
	 */
	private String hostname = "";
	/**
	 * Connect stores its port argument here, and getPort() returns it.
	 */
	private int port = 0;
	
	/**
	 * Connect assigns these and socketClose closes them and sets them to null; every read and
	 * write goes through them.
	 */
	public Socket socket = null;
	public DataOutputStream out;
	public DataInputStream in;
	
	public int connRetries = 0;
	public boolean reconnecting = false;
	
	// Flag to set whether this is a onetime attempt or repeatedly try till connected, 
	// when connection is lost after initial successful attempt
	public boolean keepTrying = false;
	
	// Flag to set whether Console has been connected before to the Mgr
	public boolean connectedToHost = false;
	
	/**
	 * Controls the Connect loop and is set false on each successful exit and by socketClose, so
	 * setRunning(true) is needed before a later Connect call will try anything at all.
	 */
	private boolean run = true;
	
	/**
	 * Passes keepTrying false, so a failed attempt returns after a single try and no dialog is
	 * shown.
	 */
	public void Connect(String host, int port){
		Connect(host, port,false);
	}
	
	public void Connect(String host, int port, boolean keepTryingFlag){
		this.keepTrying=keepTryingFlag;
		this.hostname = host;
		this.port = port;
		this.connRetries = 0;
		// Marks that this call opened a socket. During a reconnect, the pass after that ends here
		// if neither hand-off branch below applies.
		boolean connectedThisCall = false;
		
		while (run){
			
			GlobalOptions.GlobalLog.info("*** reconnecting flag: " + reconnecting);
			GlobalOptions.GlobalLog.info("***** keepTring: " + this.keepTrying);
			
			try {
				//if this is called for reconnecting and the user does not want keep trying, return
				if (reconnecting && !(this.keepTrying))	return;
				
				// While a signature update is running, each pass counts one try. The first pass
				// makes it 1, and the second makes it 2, which trips the check below.
				if(RuntimeVars.frameSigMain!=null && FrameSigMain.updateStart) connRetries+=1;
				
				// Gives up after more than one counted pass while the signature frame exists: the
				// loop stops and the socket is left null.
				if(RuntimeVars.frameSigMain!=null && connRetries>1){
					GlobalOptions.GlobalLog.info("Setting conn keepTring to False");
					this.keepTrying=false;
					this.run=false;
					this.socket=null;
					return;
				}
				// When reconnecting to a sensor that was reached before (confController false),
				// the frame sets up the sensor config connection itself. No socket is opened here.
				if (this.connectedToHost && reconnecting && !RuntimeVars.configSocket.confController && RuntimeVars.frameSigMain != null && RuntimeVars.sensorObj != null) {
					GlobalOptions.GlobalLog.info("@@@ Connecting to Sensor... Sensor is rebooted; without rebooting Mgr & CC: " + connRetries);
					RuntimeVars.frameSigMain.EstablishConfigConnectionWithSensor();
					reconnecting = false;
					this.run=false;
				    return;
				}
				else if (this.connectedToHost && reconnecting && RuntimeVars.configSocket.confController && RuntimeVars.frameMain != null) {
					// Stores the host under intoto.confIP before the main frame re-establishes the
					// conf-controller connection.
					GlobalOptions.GlobalProp.setProperty("intoto.confIP", this.hostname);
					RuntimeVars.frameMain.EstablishConnectionWithConfController();
					reconnecting = false;
					this.run=false;
					return;
				}
				else if (connectedThisCall) {
					reconnecting = false;
					this.run=false;
					return;
				}
				
				GlobalOptions.GlobalLog.info(connRetries  + "; Try always... Connect to " + this.hostname +":"+port);

				// Socket.connect throws UnknownHostException when this address cannot be resolved;
				// that failure is handled by its own catch below.
				SocketAddress sockaddr = new InetSocketAddress(this.hostname, port);
				socket = new Socket();
				socket.connect(sockaddr, 5000);
			
				// New streams are created after each successful connect; reads go through a
				// buffered stream.
				out = new DataOutputStream(socket.getOutputStream());
				in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));

				GlobalOptions.GlobalLog.info("Connected to " + hostname +":"+port);
				this.connectedToHost = true;
				connectedThisCall = true;
				// when reconnecting, loop again so the connection setup above is redone
				if (!reconnecting) {
					this.run=false;
					return;
				}
			}
			catch (NullPointerException e) {
				// This and the next four handlers follow one rule: a one-shot call returns, and a
				// retrying call continues only if askNewHost returns true.
				GlobalOptions.GlobalLog.severe("Null Pointer Exception : " + e);
				if (!this.keepTrying)
				    return;
				if (!askNewHost())
					return;
			}
			catch (SocketTimeoutException e) {
				GlobalOptions.GlobalLog.severe("Socket Timeout error : " + e);
				if (!this.keepTrying)
				    return;
				if (!askNewHost())
					return;
			}
			catch (ConnectException e) {
				GlobalOptions.GlobalLog.severe("Connect error : " + e);
				if (!this.keepTrying)
				    return;
				if (!askNewHost())
					return;
			}
			catch (SocketException e) {
				GlobalOptions.GlobalLog.severe("Socket Error 1: " + e);
				if (!this.keepTrying)
				    return;
				if (!askNewHost())
					return;
			} catch (UnknownHostException e) {
				GlobalOptions.GlobalLog.severe("Invalid host!");
				if (!this.keepTrying)
				    return;
				if (!askNewHost())
					return;
			}
			catch (IOException e) {
				GlobalOptions.GlobalLog.severe("I/O error : " + e);
				// Any other IOException ends the whole JVM with status 0.
				System.exit(0);
			}
			// Reached after a handled failure, or after a connect made while reconnecting.
			if (!this.keepTrying)
			return;
			
			try {
				GlobalOptions.GlobalLog.info("Sleep for few millis...");
				// Pauses 10 ms before the next pass; an interrupt only shortens the pause.
				Thread.sleep(10);
			} catch (InterruptedException e1) {
				// ignored; retry right away
			}
		}//end of while
	}
	
	/**
	 * Prompts user for another host if Console cannot establish a connection
	 * with the one given.
	 * 
	 */
	public boolean askNewHost() {
		// The checks below run in order. The signature-update frame gets a silent retry with no
		// dialog. An IP-configuration socket that disables prompting, or the command-line modes,
		// get false. Everything else gets the host dialog.
		if (RuntimeVars.frameMain != null )
			RuntimeVars.frameMain.setDisconnected();

		if (RuntimeVars.frameSigMain != null ) {
			this.reconnecting = true;
			GlobalOptions.GlobalLog.info("askNewHost()  reconnecting = true...");
			return true;
		}
		if (RuntimeVars.configSocketForIPConfiguration != null && !RuntimeVars.configSocketForIPConfiguration.promptForNewHost) {
			socket = null;
			return false;
		}
		if (CmdManager.ipConfigurationMode || CmdManager.licenceMode)
			return false;
		String errorConnectingTo = RuntimeVars.getNativeLangString("CC");
		// The error text names the sensor when the connection is not to the conf controller.
		if (!RuntimeVars.configSocket.confController)
			errorConnectingTo = "Sensor";
		DialogNewHost nh = new DialogNewHost(RuntimeVars.frameMain,
				RuntimeVars.productName
						+ RuntimeVars.getNativeLangString("_Connection_Error"),
				RuntimeVars.getNativeLangString("HTML_Unable_to_connect_to")
						+ " " + errorConnectingTo + "."
						+ RuntimeVars.getNativeLangString("IntotoSocket_DialogNewHost_text"),
				true);

		nh.jTextHost.setText(hostname);
		nh.setVisible(true);
		
		// Cancel leaves the socket null and returns false, so Connect stops.
		if (nh.cancel){
			socket = null;
		    nh.dispose();
			return false;
		}
		
		
		// The host typed by the user is used by the next pass of the Connect loop.
		hostname = nh.jTextHost.getText();
		reconnecting = true;

		nh.dispose();
		return true;
		
	}

	/**
	 * <p>Title: socketClose </p>
	 * <p>Description: Closes the socket gracefully</p>
	 * 
	 */
	public void socketClose() {
		try {
			// Clearing run and keepTrying first makes a running Connect loop stop at its next
			// check.
			this.setRunning(false);
			keepTrying = false;
			if (socket != null) {
				if(in!=null){
					in.close();
				}
				in = null;
				if(out!= null ){
					out.close();
				}
				// Every stream and the socket are set to null, so a later write fails with "Not
				// connected" until Connect runs again.
				out = null;
				socket.close();
				socket = null;
			}
			GlobalOptions.GlobalLog.info("Socket Closed");
		}
		catch (IOException e) {
			GlobalOptions.GlobalLog.severe("I/O error : " + e);
		}
		catch (Exception e) {
			GlobalOptions.GlobalLog.severe("Unknown error : " + e);
			e.printStackTrace();
		}
	}

	/**
	 * <p>Title: writeToSocket(byte[] msg) </p>
	 * <p>Description: Writes a message to the server's Socket; Throws exception, 
	 * 				  if not connected
	 * </p>
	 * @param msg formatted message as a byte array
	 */
	public synchronized void writeToSocket(byte[] msg) throws ConnectionException{
		try {
			// The ConnectionException(String) constructor also logs this message as severe.
			if(socket == null)
				throw new ConnectionException("Not connected.");
			// isConnected reports whether this socket was ever connected. If it was not, the
			// config connection is closed and reopened before the write.
			if(socket.isConnected() == false) {
				GlobalOptions.GlobalLog.info("Socket is not connected...");
				RuntimeVars.configSocket.closeConnections();
				RuntimeVars.configSocket.Connect();
			}
			out.write(msg);
			out.flush();
		}
		catch(IOException e) {
			throw new ConnectionException("I/O error : " + e);
		}
	}
	/**
	 * <p>Title: writeToConfControllerSocket(byte[] msg) </p>
	 * <p>Description: Writes a message to the CC port Socket; Throws exception, 
	 * 				  if not connected
	 * </p>
	 * @param msg formatted message as a byte array
	 */
	public synchronized void writeToConfControllerSocket(byte[] msg) throws ConnectionException{
		try {
			GlobalOptions.GlobalLog.info("writeToConfControllerSocket 2010 port" + this.socket);
			if(this.socket == null)
				throw new ConnectionException("Not connected.");
			if(this.socket.isConnected() == false ) {
				RuntimeVars.configSocket.closeConnections();
				// The conf-controller variant reconnects and then reloads the sensor into the conf
				// controller before writing.
				RuntimeVars.configSocket.connectToConfController();
				RuntimeVars.configSocket.loadSensorInCC();				
			}
			out.write(msg);
			out.flush();
		}
		catch(IOException e) {
			throw new ConnectionException("I/O error : " + e);
		}
	}	
	public String getHostname(){
		return this.hostname;	
	} 
	
	public void setHostName(String name){
		this.hostname=name;	
	} 
	
	public boolean isRunning(){
		return this.run;	
	}
	
	public void setRunning(boolean run){
		this.run = run;	
	}
	
	public void setSocket(Socket skt){
		this.socket = skt;	
	}
	
	public int getPort(){
		return this.port;	
	}
	
	/**
	 * Does one read into a fresh array and requires that single read to return the full length,
	 * otherwise it throws ConnectionException. The bytes are only logged, not returned.
	 */
	public synchronized void outputSocket(int length, int off) throws ConnectionException {
		byte[] output = new byte[length];

		try {
			int result = 0;
			result = in.read( output, off, length);
			if(result < length)
				throw new ConnectionException("Socket error: Not enough bytes read.");
					
			GlobalOptions.GlobalLog.info("<socketinfo " + output.length + ">");
			for(int i = 0; i < output.length; i++) {
				// Integer.toHexString sign-extends a negative byte, so a byte of -102 is logged as
				// FFFFFF9A.
				GlobalOptions.GlobalLog.info(Integer.toHexString((int)output[i]).toUpperCase().toString() + " ");
			}
			GlobalOptions.GlobalLog.info("</socketinfo>");
		}
		catch (SocketTimeoutException e) {
			GlobalOptions.GlobalLog.severe("Socket Timeout error : " + e);
		} catch (SocketException e) {
			GlobalOptions.GlobalLog.severe("Socket Error 2: " + e);
		}
		catch(IOException e) {
			GlobalOptions.GlobalLog.severe("I/O error : " + e);
		}
	}
	
	/**
	 * Runs under whatever SO_TIMEOUT the socket already has. After readFromSocket has run, that is
	 * its 57-second timeout.
	 */
	public synchronized byte[] readFromSocketWithoutTimeout(int length) throws ConnectionException {
		byte[] output = new byte[length];
		try {
			if(socket.isConnected() == false) {
				throw new ConnectException("Read done when Socket was not connected");
			}
			int result = 0;
			int totalResult = 0;
			result = in.read( output, 0, length);
				
			// End of stream is reported as a timeout, so the caller gets the "Socket Timeout"
			// ConnectionException.
			if(result == -1) // end of stream
				throw new SocketTimeoutException("Read Socket Timeout");
			totalResult = result;
			// keep reading until the requested number of bytes has arrived
			while(totalResult < length){
				// Each pass asks only for the bytes still missing. For example, with length 10 and
				// a first read of 4 bytes, the next read asks for 6.
				byte[] tmpCurMsg = new byte[(length-totalResult)];
				int oldResult = totalResult;
				result = in.read( tmpCurMsg, 0, (length-totalResult));
				if(result == -1) // end of stream
					throw new SocketTimeoutException("Read Socket Timeout");
				output = Utility.concatByte(output, tmpCurMsg, oldResult, result);
				totalResult += result;
			}
			return output;
		}
		catch (SocketTimeoutException e) {
			throw new ConnectionException("!!! Socket Timeout error: " + e.getMessage());
		} catch (SocketException e) {
			throw new ConnectionException("Socket error 4: " + e.getMessage());
		}
		catch(IOException e) {
			throw new ConnectionException("I/O error: " + e);
		}
	}

	/**
	 * Like readFromSocketWithoutTimeout, but first sets a read timeout that remains on the socket.
	 * A read that stalls longer throws SocketTimeoutException, which is rethrown as
	 * ConnectionException.
	 */
	public synchronized byte[] readFromSocket(int length) throws ConnectionException {
		byte[] output = new byte[length];
		try {
			if(socket.isConnected() == false) {
				throw new ConnectException("Read done when Socket was not connected");
			}
			// 57000 ms per blocking read; the limit is not applied to the whole message.
			socket.setSoTimeout(57000);
			int result = 0;
			int totalResult = 0;
			result = in.read( output, 0, length);
				
			if(result == -1) // end of stream
				throw new SocketTimeoutException("Read Socket Timeout");
			totalResult = result;
			// keep reading until the requested number of bytes has arrived
			while(totalResult < length){
				byte[] tmpCurMsg = new byte[(length-totalResult)];
				int oldResult = totalResult;
				result = in.read( tmpCurMsg, 0, (length-totalResult));
				if(result == -1) // end of stream
					throw new SocketTimeoutException("Read Socket Timeout");
				output = Utility.concatByte(output, tmpCurMsg, oldResult, result);
				totalResult += result;
			}
			return output;
		}
		catch (SocketTimeoutException e) {
			throw new ConnectionException("!!! Socket Timeout error: " + e.getMessage());
		} catch (SocketException e) {
			throw new ConnectionException("Socket error 4: " + e.getMessage());
		}
		catch(IOException e) {
			throw new ConnectionException("I/O error: " + e);
		}
	}
   /**
    * Returns in.available(), and turns any IOException into a ConnectionException, which is also
    * logged.
    */
   public int getavailable()throws ConnectionException {
	   try
	   {
		   return in.available();
	   }catch (IOException e)
	   {
		    throw new ConnectionException("Socket error: Not enough bytes read.");
	   
	   }
	   
   }
}
