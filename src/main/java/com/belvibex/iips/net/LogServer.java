/*
 * Listens for sensor log connections on a configured port and address. For each accepted
 * connection it closes any earlier connection from the same IP, then gives the new one its own
 * LogServerThread only when the peer is the configured manager or a listed sensor. Those threads
 * live in ClientSocketList, which is shared with the threads themselves (they remove themselves on
 * disconnect) and with a status thread that marks connected hosts as updated every 15 seconds.
 * Socket errors either close all client connections and retry, or show a dialog and then pause or
 * stop the loop.
 */
package com.belvibex.iips.net;

import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Logs;
import com.belvibex.iips.db.Sensors;
import com.belvibex.net.IntotoSocket;
import com.belvibex.utility.GlobalOptions;
import com.belvibex.utility.SimpleObject;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.ConnectException;
import java.net.Inet6Address;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Vector;

public class LogServer extends Thread {
	
	/**
	 * socketDisconnect clears this from another thread, and volatile makes that visible here; the
	 * loop only tests it between accepts, so a blocked accept must be ended by closing the server
	 * socket.
	 */
	private volatile boolean run = true;
	/**
	 * Set after connection or socket errors, but the next iteration only sleeps 100 ms and clears
	 * it, so the effect is a short delay before binding or accepting again.
	 */
	private boolean paused = false;
	private ServerSocket serverSocket = null;
	private int port = 0;
	private Thread statusThread = null;

	/**
	 * Holds LogServerThread objects. This class adds to it after starting each thread; each
	 * thread's clientSocketDisconnect removes itself through RuntimeVars.logServer.
	 */
	public Vector ClientSocketList = new Vector();
	
	/**
	 * Load generator that never returns and swallows interrupts. It reuses a single Logs instance,
	 * so every queued entry refers to the same object.
	 */
	public void runTest(){
		GlobalOptions.GlobalLog.info("Log Server Thread Started");
		Logs retObj = new Logs();
		retObj.setLogtype(0);
		retObj.setRuleid(300000);
		retObj.setSensorid(1);
		retObj.setSnet("corp");
		retObj.setPktdir(0);
		retObj.setConndir(0);
		retObj.setRulename("pingrule");
		retObj.setLogdesc("pingrule");
		retObj.setFamily(0);
		retObj.setCategory(8);
		retObj.setDestip("192.168.1.2");
		retObj.setPriority("info");
		retObj.setActiontype("Reported");
		retObj.setSourceip("192.168.1.1");
		retObj.setIpid(0);
		retObj.setProtocol("ICMP");
		retObj.setPacketlength(84);
		retObj.setTimetolive(64);
		retObj.setIpoption("");
		retObj.setSourceport(0);
		retObj.setDestport(0);
		retObj.setTcpoptions("");
		retObj.setTcpflags("");
		retObj.setApplicationdata("");
		retObj.setDatadump("");
		retObj.setAttacktime(new Timestamp((new Date()).getTime()));
		retObj.setVictimip("192.168.1.2");
		retObj.setAttackerIP("192.168.1.2");
		retObj.setThresholdType(1);
		retObj.setThresholdValue(1);
        while(true){
    		try{
    			// Each round adds 499 entries (i runs from 1 to 499) only while fewer than 7500
    			// are queued: from empty, 15 rounds reach 7485, a 16th reaches 7984, and adding
    			// then stops until consumers drain the vector.
    			if(RuntimeVars.logVector.size() < 7500){
    				for(int i = 1; i < 500; i++){
    					RuntimeVars.logVector.add(retObj);
    				}
    			}
    		}catch(Exception e){
    			e.printStackTrace();
    		}
    		try {
    			sleep(1000);
			} catch (InterruptedException e) {
			}
        }
	}
	public void run() {
		GlobalOptions.GlobalLog.info("Log Server Thread Started");
		try {
			// Waits five seconds before the first bind; an interrupt only shortens the wait.
			sleep(5000);
		} catch (InterruptedException e1) {
		}
		run = true;
		int curMsgLength = 0;
		byte[] curMsg = null;
		while (run) {
			if (!paused) {
				try {
					// Binds lazily on the first pass and binds again whenever the server socket
					// has been closed; bind failures land in the catch blocks below.
					if (serverSocket == null) {
						bind();
					} else if (serverSocket.isClosed()) {
						bind();
					}
					// Socket object that receives the next accepted connection.
					IntotoSocket intotoSocket = new IntotoSocket();
					if (ClientSocketList.size() != 0){
						String statusText = ClientSocketList.size() + ": ";
						GlobalOptions.GlobalLog.info("Client Socket Size ==========" + ClientSocketList.size());
						for( int i = 0; i < ClientSocketList.size(); i++ ){
						    String ip =((LogServerThread)ClientSocketList.elementAt(i)).getHostName();
						    statusText += ip + ",";
						    RuntimeVars.SetSensorLogOrKeepAliveLastUpdated(ip);
						}	
						RuntimeVars.frameLogMain.LoadSensorListData();
						RuntimeVars.frameLogMain.jLabelLogSrvStatus.setText(statusText);
					}else{
						RuntimeVars.frameLogMain.jLabelLogSrvStatus.setText("Running... Sensor connections: " + ClientSocketList.size());
					}
					
					intotoSocket.socket = serverSocket.accept();
					intotoSocket.setHostName(intotoSocket.socket.getInetAddress().getHostAddress());
					intotoSocket.in = new DataInputStream(new BufferedInputStream(intotoSocket.socket.getInputStream()));
					// Runs before the access check, so an existing connection from this IP is
					// closed even if the new one is then declined.
					killTheExistingIfAny(intotoSocket);
					if(isConfiguredSensorOrManager(intotoSocket)){
						LogServerThread serverThread = new LogServerThread(intotoSocket);
						serverThread.start();
						ClientSocketList.addElement(serverThread);
					}else{
						try{
							intotoSocket.socketClose();
						}catch(Exception exe){
							exe.printStackTrace();
						}
					}
					try{
						// Starts the status thread only once a connection has been accepted; later
						// calls return at once while it is alive.
						startSensorConnectionStatusThread();
						sleep(10);
					}catch(Exception e){
						e.printStackTrace();
					}
				} catch (SocketTimeoutException e) {
					GlobalOptions.GlobalLog.info("Socket Timeout error : " + e);
					socketCleanup();
				}catch (ConnectException e) {
					GlobalOptions.GlobalLog.info("Connect Timeout error : " + e);
					socketCleanup();
					new DialogOk(RuntimeVars.frameLogMain, 
							  RuntimeVars.getNativeLangString("Error")+ RuntimeVars.getNativeLangString("_Connection_Error"), 
							  RuntimeVars.getNativeLangString("Connection_Error_Text2"), true).setVisible(true);
					paused = true;
				} catch (SocketException e) {
					// Closing the server socket from socketDisconnect makes accept throw with a
					// "socket closed" message. That path only shows a warning and relies on run
					// already being false to end the loop. Any other socket error closes the
					// clients and sets run to false.
					if(e.getMessage().toLowerCase().indexOf("socket closed") ==-1){
						GlobalOptions.GlobalLog.info("Socket error : " + e);
						e.printStackTrace();
						socketCleanup();
						new DialogOk(RuntimeVars.frameLogMain, 
								  RuntimeVars.getNativeLangString("Error")+ RuntimeVars.getNativeLangString("_Connection_Error"), 
								  RuntimeVars.getNativeLangString("Connection_Error_Text2"), true).setVisible(true);
						run = false;
					}else{						
						new DialogOk(RuntimeVars.frameLogMain, 
								  RuntimeVars.getNativeLangString("WarningLogs")+ ": " + RuntimeVars.getNativeLangString("Log_Listener_Configuration"), 
								  RuntimeVars.getNativeLangString("Log_Listener_Configuration_Text"), true).setVisible(true);
					} 
					paused = true;
				} catch (UnknownHostException e) {
					GlobalOptions.GlobalLog.info("Invalid host!");
					socketCleanup();
				} catch (IOException e) {
					GlobalOptions.GlobalLog.info("I/O error : " + e);
					socketCleanup();
				} catch (NullPointerException e) {
					GlobalOptions.GlobalLog.severe("NullPointer : " + e);
					e.printStackTrace();
					socketCleanup();
				}
			}else{
				// Clears the pause after 100 ms, so the next pass tries to bind or accept again.
				try {sleep(100);paused = false;} catch (InterruptedException e) {	}
			}
		}
	}

	/**
	 * Stops the accept loop: run is cleared first, then every client is closed and the list is
	 * replaced. Closing the server socket unblocks accept, and the loop exits through the "socket
	 * closed" branch.
	 */
	public void socketDisconnect() {
		try {
			run = false;
			clientSocketDisconnect();
			ClientSocketList = new Vector();
			if (serverSocket != null) {
				serverSocket.close();
				serverSocket = null;
			}
		} catch (IOException ex) {
			GlobalOptions.GlobalLog.info("I/O error : " + ex);
		}
		// Repeated outside the try so the reference is dropped even when close throws.
		serverSocket = null;
	}
	/**
	 * Each thread's disconnect closes its socket, removes it from this list and refreshes the
	 * status label.
	 */
	public void clientSocketDisconnect() {
		for( int i = 0; i < ClientSocketList.size(); i++ ){
		    LogServerThread lst =(LogServerThread)ClientSocketList.elementAt(i);
		    lst.clientSocketDisconnect();
		}	
	}

	/**
	 * Reads the port from intoto.logPort (default 2011). When intoto.logIP.auto is "true" in any
	 * case (the default), it first overwrites intoto.logIP with the local host address; an empty
	 * intoto.logIP binds all interfaces.
	 */
	public void bind() throws UnknownHostException, IOException, ConnectException {
		RuntimeVars.frameLogMain.jLabelLogSrvStatus.setText("Starting ...");
		port = Integer.parseInt(GlobalOptions.GlobalProp.getProperty("intoto.logPort", "2011"));
		GlobalOptions.GlobalLog.info("Logdmn: Trying to listen on port:" + port);
		serverSocket = new ServerSocket();
		if(GlobalOptions.GlobalProp.getProperty("intoto.logIP.auto", "true").compareToIgnoreCase("true") == 0){
			GlobalOptions.GlobalProp.setProperty("intoto.logIP", Inet6Address.getLocalHost().getHostAddress());
		}
		
		SocketAddress socketAddress;
		String hostname = GlobalOptions.GlobalProp.getProperty("intoto.logIP", "");
		if(!hostname.equals("")){
			socketAddress = new InetSocketAddress(hostname, port);
		}else{
			socketAddress = new InetSocketAddress(port);
		}
        // Both options are applied before bind, so the receive buffer size is the one accepted
        // sockets inherit.
        serverSocket.setReuseAddress(true);
        serverSocket.setReceiveBufferSize(64*1024);
        serverSocket.bind(socketAddress);
        
        if ( serverSocket.isBound() ) 
        	GlobalOptions.GlobalLog.info("*******bound");
	    if ( serverSocket.isClosed() ) 
			GlobalOptions.GlobalLog.info("*******closed");
	    GlobalOptions.GlobalLog.info("*******" + serverSocket.getReceiveBufferSize());
		GlobalOptions.GlobalLog.info("Logdmn: Server Socket Created.");
		RuntimeVars.frameLogMain.jLabelLogSrvStatus.setText("Running ...");
		GlobalOptions.GlobalLog.info("Logdmn: Listening on port:" + port);
	}

	/**
	 * Uses intoto.logIP when it is set, otherwise the local host address, and writes that as the
	 * log IP on every stored sensor. An exception stops the loop at that sensor and is only
	 * printed.
	 */
	public void updateLogDaemonIP() {
		try {
			String ipAddress = Inet6Address.getLocalHost().getHostAddress();
			if (!GlobalOptions.GlobalProp.getProperty("intoto.logIP", "").equals("")) {
				ipAddress = GlobalOptions.GlobalProp.getProperty("intoto.logIP", "");
			}
			Sensors sensorObj = new Sensors();
			Vector senList = sensorObj.retrieveAll();
			Sensors tempSensorObj = new Sensors();
			for (int i = 0; i < senList.size(); i++) {
				tempSensorObj = (Sensors) senList.elementAt(i);
				tempSensorObj.setLogip(ipAddress);
				tempSensorObj.updateByKey();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	/**
	 * Matches by the host string stored on each socket, which run sets to the peer's IP text;
	 * exceptions are printed and ignored.
	 */
	private void killTheExistingIfAny(IntotoSocket intotoSocket){
		try{
			String hostname = intotoSocket.getHostname();
			for( int idx = 0; idx < ClientSocketList.size(); idx++ ){
				if(((LogServerThread)ClientSocketList.elementAt(idx)).getHostName().equals(hostname)){
					((LogServerThread)ClientSocketList.elementAt(idx)).clientSocketDisconnect();		
				}
			}
		}catch(Exception exe){
			exe.printStackTrace();
		}
	}
	/**
	 * Reloads configuration on every request, so ManagerIP and sensor changes apply to the next
	 * connection. It accepts the ManagerIP address or any sensor whose name equals the peer IP; a
	 * null sensor list or an exception declines.
	 */
	private boolean isConfiguredSensorOrManager(IntotoSocket intotoSocket){
		boolean found = true;
		String hostname = intotoSocket.getHostname();
		GlobalOptions.GlobalLog.info("New log connection requested by ip: "+hostname);
		GlobalOptions.loadConfiguration();	
		GlobalOptions.GlobalLog.info("Manager IP: "+GlobalOptions.GlobalProp.getProperty("ManagerIP", ""));
		if(hostname.equals(GlobalOptions.GlobalProp.getProperty("ManagerIP", ""))){
			return true;
		}		
		try{
		SimpleObject[] senList = RuntimeVars.getSensorIPs();
		if(senList != null){
			for( int idx = 0; idx < senList.length; idx++ ){
				if(senList[idx].getName().equals(hostname)){
					GlobalOptions.GlobalLog.info("Log connection request accepted, this is requested by:"+hostname);
					return true;
				}	
			}
		}	else{
			GlobalOptions.GlobalLog.severe("Sensor list empty");
		}
		}catch(Exception exe){
			exe.printStackTrace();
		}
		GlobalOptions.GlobalLog.severe("Log connection declined for ip:"+hostname);
		return false;
	}
	/**
	 * Closes only the client connections; the server socket stays open, so the loop goes back to
	 * accepting.
	 */
	public void socketCleanup(){
		clientSocketDisconnect();
	}
	
	/**
	 * The alive check keeps at most one status thread at a time; its loop never ends, so in
	 * practice it is created once.
	 */
	public void startSensorConnectionStatusThread(){
		if (statusThread != null && statusThread.isAlive()) {
			return;
		}
		try {
			Thread thr = new Thread(new Runnable() {
				@Override
				public void run() {
					String ip = "";
					while(true){
						for(int i = 0;i < ClientSocketList.size();i++) {
							boolean flag = ((LogServerThread)ClientSocketList.elementAt(i)).intotoSocket.socket.isConnected();
							if(flag){
								ip = ((LogServerThread)ClientSocketList.elementAt(i)).getHostName();
								RuntimeVars.SetSensorLogOrKeepAliveLastUpdated(ip);
							}
							GlobalOptions.GlobalLog.info("Sensor Connection Status (IP): " + ip+"=="+flag);
						}
						try {
							// Fifteen-second interval between passes over the connected sensors.
							Thread.sleep(15*1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}					
					}	
				}
		    });
			statusThread = thr;
			thr.start();	
		} catch (Exception e1) {
		}			
	}
}
