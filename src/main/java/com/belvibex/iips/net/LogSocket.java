/*
 * Runs as a thread that listens on the TCP port named by property intoto.logPort (default 2011),
 * accepts one log client at a time and reads length-prefixed binary records from it. Each record
 * is parsed into a Command with its attributes and queued through LogDb.addCommand for the LogDb
 * thread that run starts first. Framing or I/O errors close only the client via socketCleanup,
 * which nulls intotoSocket so the next loop pass accepts a new client on the same server socket.
 * socketDisconnect clears run to end the loop, and setting reopen forces a fresh accept.
 */
package com.belvibex.iips.net;

import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.util.CmdManager;
import com.belvibex.iips.util.LogDb;
import com.belvibex.net.ConnectionException;
import com.belvibex.net.IntotoSocket;
import com.belvibex.utility.Command;
import com.belvibex.utility.CommandAttribute;
import com.belvibex.utility.GlobalOptions;
import com.belvibex.utility.Utility;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.ConnectException;
import java.net.Inet6Address;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class LogSocket extends Thread {

    /** Socket Variables **/
    private ServerSocket serverSocket =        null; // Server Socket
    /**
     * Current client connection; it becomes null after clientSocketDisconnect, which is the signal
     * for run to accept again.
     */
    private IntotoSocket intotoSocket = new IntotoSocket();
    private PrintStream out;
    private DataInputStream in;

    /** Port Variable **/
    private int port = 0;

    /** Used to pause if error (i.e. We're trying to reopen the port) **/
    private boolean paused = false;
    /**
     * Loop flag for run; it is cleared only by socketDisconnect, so the loop ends after the
     * current pass.
     */
    private boolean run = true;

    /**
     * Set from outside to make run accept a new client on its next pass; run resets it to false
     * once the new input stream is open.
     */
    public boolean reopen = false;
    
    /**
     * Counts consecutive incomplete messages, starting at 1. It rises to 5, after which each
     * further incomplete message shows an error dialog instead of only logging, until an attribute
     * parses and resets it to 1.
     */
    private int incompleteMsgThresholdCounter = 1;
    
    /**
     * Run method for thread.
     */
    public void run() {
    GlobalOptions.GlobalLog.info("Log Socket Thread Started"); 
    
    try{
    // Delays startup by five seconds before the consumer thread and the listener are started.
    this.sleep(5000);
    } catch (InterruptedException ie){}
    
    LogDb logdb = new LogDb();
    logdb.setPriority(Thread.NORM_PRIORITY);
    // Daemon, so the database thread never keeps the JVM running by itself.
    logdb.setDaemon(true);
    logdb.start();
    
        run=true;
        int curMsgLength = 0; // Length of the current message
        byte[] curMsg = null; // Holds current message
        boolean ifMsg = false;  // Don't really need this, oh well.
        int commandCount=0; // Holds number of commands received
        while (run) {            
            // Pause for the amount of time specifed in ms time.            
            if (paused) {
                // A pause lasts one 100 ms sleep; the flag is cleared right after, so the next
                // pass retries the socket setup.
                try {Thread.sleep(100); paused = false;} catch (InterruptedException e) { }
                continue;
            }

            try {

                // Open server socket.
                if (serverSocket == null) {
		    port = Integer.parseInt(GlobalOptions.GlobalProp.getProperty("intoto.logPort", "2011"));
                    GlobalOptions.GlobalLog.info("Logdmn: Trying to listen on port:" + port);

                    // Created unbound so that the options below can be applied before bind.
                    serverSocket = new ServerSocket();

		    // Attempt to auto resolve host unless user says otherwise
		    if (GlobalOptions.GlobalProp.getProperty("intoto.logIP.auto", "true").compareToIgnoreCase("true") == 0) {
			GlobalOptions.GlobalProp.setProperty("intoto.logIP", 
							     Inet6Address.getLocalHost().getHostAddress());
		    }
		    GlobalOptions.GlobalProp.getProperty("intoto.logIP", "");
		    // A port-only address binds to the wildcard address, so the listener accepts on every
		    // local interface regardless of intoto.logIP.
		    SocketAddress socketAddress = new InetSocketAddress(port);

		    // SO_REUSEADDR only takes effect if it is enabled before binding; it lets a restart
		    // rebind a port still in TIME_WAIT.
		    serverSocket.setReuseAddress(true);
		    serverSocket.setReceiveBufferSize(64*1024);
		    
		    try {
			// A port already in use raises BindException, which is a SocketException, so after the
			// cleanup below the outer handler pauses 100 ms and the next pass builds a fresh
			// server socket.
			serverSocket.bind(socketAddress);
		    } catch (IOException be) {
			// Closing and nulling here makes the null check above retry the whole setup instead of
			// reusing a half-configured socket.
			serverSocket.close();
			serverSocket = null;
			throw be;
		    }

		    if (serverSocket.isBound()) GlobalOptions.GlobalLog.info("*******bound");
		    if (serverSocket.isClosed()) GlobalOptions.GlobalLog.info("*******closed");

		    
		    GlobalOptions.GlobalLog.info("*******" + serverSocket.getReceiveBufferSize());
		    
                    GlobalOptions.GlobalLog.info("Logdmn: Server Socket Created.");
		    intotoSocket = new IntotoSocket();
                    // Blocks until the first client connects; the server socket stays open
                    // afterwards for later reconnects.
                    intotoSocket.socket = serverSocket.accept();
                    GlobalOptions.GlobalLog.info("Logdmn: Listening on port:" + port);

                    intotoSocket.in =
                            new DataInputStream(
                                    new BufferedInputStream(intotoSocket.socket.getInputStream())
                            );
                }

                // A server socket that was closed elsewhere is rebuilt with new
                // ServerSocket(port), which binds at once, without the reuse and buffer options
                // used above.
                if (serverSocket.isClosed()) {
		    port = Integer.parseInt(GlobalOptions.GlobalProp.getProperty("intoto.logPort", "2011"));

                    GlobalOptions.GlobalLog.info("Logdmn: Connection was closed, trying again:" + port);

                    serverSocket = new ServerSocket(port);
		    intotoSocket = new IntotoSocket();
                    intotoSocket.socket = serverSocket.accept();

                    GlobalOptions.GlobalLog.info("Logdmn: Reconnect - Listening on port:" + port);

                    intotoSocket.in =
                            new DataInputStream(
                                    new BufferedInputStream(intotoSocket.socket.getInputStream())
                            );
                }


		// Opens the client socket when there is none or a reopen was requested.
		if ((intotoSocket == null) || reopen) {
		    // Entered after socketCleanup has nulled the client or when reopen was set; accept
		    // blocks until a new client connects.
		    GlobalOptions.GlobalLog.info("Re-opening Client socket ...");

		    intotoSocket = new IntotoSocket();
		    intotoSocket.socket = serverSocket.accept();

		    if (intotoSocket == null) {
			GlobalOptions.GlobalLog.severe("Log client socket is null ***********************************  ");
		    }

		    GlobalOptions.GlobalLog.info("Client Socket created " + port + intotoSocket.socket);
		    try{			
			intotoSocket.in =
			    new DataInputStream(
						new BufferedInputStream(intotoSocket.socket.getInputStream())
						);
		    }
		    catch (Exception exe){
			exe.printStackTrace();
			try{ this.sleep(500);} catch (Exception exc){}
			System.out.print(".");
			// Dropping the half-built client makes the next pass accept again after the 500 ms
			// wait.
			intotoSocket = null;
			continue;
		    }
		    
		    reopen = false;
		}

		// This is where the log messages are handled
		// Check that the client socket is connected before reading from it.
                if ((!(intotoSocket.socket.isConnected())) || serverSocket.isClosed() || (intotoSocket.in == null)) {
		    // Waits about 510 ms before rechecking a client that is not usable yet.
		    try{ this.sleep(500);} catch (Exception exc){}
		    System.out.print(".");
		    try{ this.sleep(10);} catch (Exception exc){}
                    continue;
                }
                
                // A fresh Command for each record, so nothing carries over between messages.
                Command cmd = new Command();

                int length = 0;
                try {
                    /**
                     * Below:
                     * Gets length, turns from network order
                     * It will be byte based for rest of section
                     */
                    length = Utility.byteToIntNetworkOrder (
                            intotoSocket.readFromSocket(4)
                            , 0);

                    // The length counts the bytes after this 4-byte prefix: a 24-byte header
                    // (version 1, res1 1, type 2, res2 4, auth 16) plus the attribute payload, so
                    // a length of 40 carries 16 payload bytes. Values outside 24..3072 drop the
                    // client through the handler below.
                    if (length > 3072)
                        throw new ConnectionException
                                ("Message length Larger than 3072, killing connection - length: " + length);

                    if (length < 24)
                        throw new ConnectionException
                                ("Message length smaller than 24, killing connection - length: " + length);

                    /**
                     * Below:
                     * Explicitly sets the message length.
                     */
                    cmd.setMsgLenght(length);

                    /**
                     * Below:
                     * Gets protocol version and res1, they're just added into a command
                     */
                    cmd.setProtocolVersion( intotoSocket.readFromSocket(1)[0] );

                    cmd.setRes1(intotoSocket.readFromSocket(1));

                    /**
                     * Below:
                     * Gets messageType, turns from network order
                     * It will be int based for rest of section
                     */
                    cmd.setMessageType(Utility.byteToShortNetworkOrder(
                            intotoSocket.readFromSocket(2)
                            , 0));
				    
				    // Control requests are consumed without queuing a Command. The version, res1
				    // and type already read are 4 of the counted bytes, so reading length - 4
				    // skips the rest of the record and keeps the stream aligned.
				    if (cmd.getMessageType() == CmdManager.IIPS_LL_LOAD_SMTP_CONF_REQ )
				    {
				    	intotoSocket.readFromSocket(length - 4);
				    	RuntimeVars.eMailManager.reloadSMTPConfiguration();
				    	continue;
				    }
				    
				    if (cmd.getMessageType() == CmdManager.IIPS_LL_LOAD_SYSTEM_LOGS_COUNTER_REQ)
				    {
				    	intotoSocket.readFromSocket(length - 4);
				    	// Only sets the counter to -1; the record body is discarded as in the
				    	// request above.
				    	RuntimeVars.noOfSystemLogs = -1;
				    	continue;
				    }

                    cmd.setRes2(
                            intotoSocket.readFromSocket(4));

                   cmd.setAuthData(
                            intotoSocket.readFromSocket(16));

                    /**
                     * Below:
                     * Process rest of the message.
                     * Finally adds attributes.
                     */
                    cmd.setMessage(intotoSocket.readFromSocket(length - 24));

                    // The payload is a run of attributes, each a 2-byte type, a 2-byte length and
                    // that many data bytes, all in network order. For a 10-byte payload whose
                    // first attribute declares length 6, the header moves curLocation to 4 and the
                    // data ends exactly at 10, ending the loop.
                    byte[] msg = cmd.getMessage();

                    // Gets Attributes here
                    int curLocation = 0; // Current location in message
                    int attribType; // Type of attribute.
                    int attribLen; // Length of attribute.

                    while (curLocation < msg.length) {

                        // A payload with 1 to 3 leftover bytes cannot hold a full attribute
                        // header.
                        if ((curLocation + 4) > msg.length)
                            throw new ConnectionException("Currupted message, resetting connection. Attribute header was not complete");

                        attribType = Utility.byteToShortNetworkOrder(msg, curLocation);
			curLocation += 2;

                        attribLen = Utility.byteToShortNetworkOrder(msg, curLocation);
			curLocation += 2;

			// Rejects a declared length that runs past the payload end; the whole record is
			// abandoned and the client dropped, even if earlier attributes parsed.
			if((attribLen < 0) || ((curLocation + attribLen) > msg.length)) {
			    // This might be a currupted message. The "Incomplete_Message_Text" will be exsecuted
			    // If not then it will just log the message into system log and remain silent.

			    if (incompleteMsgThresholdCounter == 5){
				// Reached on the fifth consecutive incomplete message and on every one after it;
				// the counter is not raised here, so the dialog keeps appearing until a good
				// attribute arrives.
				new DialogOk(RuntimeVars.frameMain,
					     RuntimeVars.getNativeLangString("Error") + ": "  + RuntimeVars.getNativeLangString("Incomplete_Message"),
					     RuntimeVars.getNativeLangString("Incomplete_Message_Text"), false).show();
			    }
			    else{
				GlobalOptions.GlobalLog.severe("An incomplete message was recieved from the logger connection, it will be closed.");
				incompleteMsgThresholdCounter++;
			    }
			    
			    // Supposed to reset connection and not relay back to caller.
			    throw new ConnectionException("Currupted message, resetting connection. Message was not complete");
			}

			// Any attribute that fits resets the incomplete-message streak.
			incompleteMsgThresholdCounter = 1;

                        byte[] attribMsg = new byte[attribLen];
			
			System.arraycopy(msg, curLocation, attribMsg, 0, attribLen);

			curLocation += attribLen;

                        cmd.addAttribute(new CommandAttribute(attribType, attribMsg));
                    }
                    // Only a record whose attributes all parsed reaches the queue.
                    LogDb.addCommand(cmd);

                    commandCount++;
                } catch (ConnectionException ex) {
                    // ConnectionException marks a bad record. Only the client is closed, so the
                    // server socket stays bound and the next pass accepts a new client.
                    GlobalOptions.GlobalLog.warning(new StringBuilder("Connection Exception: ")
                            .append(ex.getMessage()).toString());
		    ex.printStackTrace();

                    socketCleanup();
                }

                // Short pause between records.
                try{ this.sleep(10);} catch (Exception exe){}

            } catch (SocketTimeoutException e) {
                // Subclasses are caught before IOException, as Java requires. Timeouts, unknown
                // hosts and plain I/O errors retry at once, while connect and socket errors set
                // paused for a 100 ms wait first.
                GlobalOptions.GlobalLog.info("Socket Timeout error : " + e);
                socketCleanup();
                ifMsg = false;
            } catch (ConnectException e) {
                GlobalOptions.GlobalLog.info("Connect Timeout error : " + e);
                socketCleanup();

                paused = true;
                ifMsg = false;
            } catch (SocketException e) {
                GlobalOptions.GlobalLog.info("Socket error : " + e);
		e.printStackTrace();
                socketCleanup();

                paused = true;
                ifMsg = false;
            } catch (UnknownHostException e) {
                GlobalOptions.GlobalLog.info("Invalid host!");
                socketCleanup();
                ifMsg = false;
            } catch (IOException e) {
                GlobalOptions.GlobalLog.info("I/O error : " + e);
                socketCleanup();
                ifMsg = false;
            } catch (NullPointerException e) {
                GlobalOptions.GlobalLog.severe("NullPointer : " + e);
		e.printStackTrace();
                socketCleanup();
                ifMsg = false;
            }
        }
    }

    /**
     * Handles the shutting down of sockets.
     */
    public void socketDisconnect() {
        try {
            // Clearing run first ends the loop. If run is blocked in accept, closing the server
            // socket makes accept throw SocketException; the handler runs once and the loop then
            // exits.
            run = false;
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
     * Closes only the client side; the server socket stays bound so run can accept the next
     * client.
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

		// Nulling the field is what run checks before accepting a replacement connection.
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
     * Cleans up the direct connection socket.
     */
    public void socketCleanup() {
	// Cleanup after errors touches only the client; socketDisconnect is the path that also closes
	// the listener.
	clientSocketDisconnect();
    }
}
