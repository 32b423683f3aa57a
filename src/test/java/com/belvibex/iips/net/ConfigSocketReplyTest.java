/*
 * A loopback ServerSocket plays the sensor: each test writes frames built by Utility.createCommand
 * to the accepted socket, and ConfigSocket.getReply reads them on the client end and leaves what
 * it parses in RuntimeVars. Setup before each test clears the key and route statics and wires a
 * fresh IntotoSocket to the server by hand, and teardown closes both ends. The plain test parses a
 * route list. The secure test first runs a key exchange so the session keys reach RuntimeVars,
 * then sends an encrypted, authenticated frame. The tamper test flips one bit and expects a
 * ConnectionException, no stored routes and autoConnect set to "false".
 */
package com.belvibex.iips.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.util.CmdManager;
import com.belvibex.net.ConnectionException;
import com.belvibex.net.IntotoSocket;
import com.belvibex.security.SecurityUtils;
import com.belvibex.utility.CommandAttribute;
import com.belvibex.utility.GlobalOptions;
import com.belvibex.utility.RouteObject;
import com.belvibex.utility.Utility;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Frames built by Utility.createCommand, as a sensor would send them, read back by
 * ConfigSocket.getReply and handed to CmdManager.
 */
public class ConfigSocketReplyTest {
	/**
	 * The sensor side sends both keys encrypted during the exchange and then builds secure frames
	 * with the same arrays, so both ends hold matching keys.
	 */
	private static final byte[] SESSION_KEY = "k3yDES!!".getBytes();
	private static final byte[] AUTH_KEY = "hmac-key-16bytes".getBytes();

	private ServerSocket server;
	private Socket sensor;
	private ConfigSocket configSocket;

	/**
	 * Registers the Cryptix provider and gives the code under test a logger and an empty property
	 * set, so the global fields it reads are not null.
	 */
	@BeforeClass
	public static void startLikeMain() {
		java.security.Security.addProvider(new cryptix.provider.Cryptix());
		GlobalOptions.GlobalLog = Logger.getLogger("intoto");
		GlobalOptions.GlobalProp = new Properties();
	}

	@Before
	public void connect() throws IOException {
		// Clearing the keys makes every test begin in plain mode; only exchangeKeys sets them
		// again.
		RuntimeVars.EncryptKey = null;
		RuntimeVars.AuthKey = null;
		RuntimeVars.routeConfiguration = null;
		// Port 0 picks a free port, the backlog is 1, and the socket listens on loopback only.
		server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		configSocket = new ConfigSocket();
		configSocket.intotoSocket = new IntotoSocket();
		// The client connects before accept is called; the backlog holds the pending connection,
		// so the accept that follows returns at once.
		configSocket.intotoSocket.socket = new Socket(InetAddress.getLoopbackAddress(), server.getLocalPort());
		// getReply reads from this stream, so it must wrap the same socket's input.
		configSocket.intotoSocket.in = new DataInputStream(configSocket.intotoSocket.socket.getInputStream());
		sensor = server.accept();
	}

	@After
	public void close() throws IOException {
		configSocket.closeConnections();
		sensor.close();
		server.close();
	}

	/**
	 * Null keys yield a plain frame; with both keys, createCommand builds the secured form that
	 * getReply must authenticate and decrypt.
	 */
	private void sensorSends(Vector attrs, int type, byte[] encKey, byte[] authKey) throws IOException {
		sensor.getOutputStream().write(Utility.createCommand(CmdManager.MSG_EXHG_PROTO_VER, type, attrs, encKey, authKey));
	}

	/**
	 * Reports an error status of 0 and a count of 1, followed by that single route's fields; the
	 * hop count is sent as a 4-byte network-order int and is read back as the string "3".
	 */
	private static Vector routeList() {
		Vector v = new Vector();
		v.add(new CommandAttribute(CmdManager.IIPS_ATTRIB_TYPE_ERR_STATUS, Utility.intToByteNetworkOrder(0)));
		v.add(new CommandAttribute(CmdManager.IIPS_ATTRIB_TYPE_NO_OF_ROUTES, Utility.intToByteNetworkOrder(1)));
		v.add(new CommandAttribute(CmdManager.IIPS_ATTRIB_TYPE_INTERFACE_NAME, "eth1".getBytes()));
		v.add(new CommandAttribute(CmdManager.IIPS_ATTRIB_TYPE_DEST_IP_ADDRESS, "10.20.0.0".getBytes()));
		v.add(new CommandAttribute(CmdManager.IIPS_ATTRIB_TYPE_GW_IP_ADDRESS, "10.20.0.1".getBytes()));
		v.add(new CommandAttribute(CmdManager.IIPS_ATTRIB_TYPE_NET_MASK, "255.255.0.0".getBytes()));
		v.add(new CommandAttribute(CmdManager.IIPS_ATTRIB_TYPE_HOP_COUNT, Utility.intToByteNetworkOrder(3)));
		v.add(new CommandAttribute(CmdManager.IIPS_ATTRIB_TYPE_ROUTE_STATUS, "UP".getBytes()));
		return v;
	}

	/**
	 * Only index 0 is checked, which matches the single route that routeList announces.
	 */
	private static void assertRouteRead() {
		RouteObject route = RuntimeVars.routeConfiguration[0];
		assertEquals("eth1", route.getInterfaceName());
		assertEquals("10.20.0.0", route.getIpAddress());
		assertEquals("10.20.0.1", route.getGateway());
		assertEquals("255.255.0.0", route.getNetMask());
		assertEquals("3", route.getHopCount());
	}

	/** The key exchange a sensor answers when security is on: keys sent under the preshared secret. */
	private void exchangeKeys() throws Exception {
		// GlobalProp starts empty, and no test here sets the secret, so the "changeme" default is
		// the key both ends use.
		byte[] secret = GlobalOptions.GlobalProp.getProperty("intoto.security.secret", "changeme").getBytes();
		Vector keys = new Vector();
		keys.add(new CommandAttribute(CmdManager.IIPS_ATTRIB_TYPE_ERR_STATUS, Utility.intToByteNetworkOrder(0)));
		keys.add(new CommandAttribute(CmdManager.DSHBRD_ATTRIB_TYPE_ENC_KEY, SecurityUtils.doCryptixEncrypt(SESSION_KEY, secret, SecurityUtils.DES)));
		keys.add(new CommandAttribute(CmdManager.DSHBRD_ATTRIB_TYPE_AUTH_KEY, SecurityUtils.doCryptixEncrypt(AUTH_KEY, secret, SecurityUtils.DES)));
		// The key response itself travels in plain form; getReply decrypts the two keys with the
		// secret and stores them, which the secure test checks against SESSION_KEY.
		sensorSends(keys, CmdManager.DSHBRD_GET_KEY_RES_MSG, null, null);
		configSocket.getReply();
	}

	@Test
	public void plainReplyIsParsed() throws Exception {
		sensorSends(routeList(), CmdManager.IIPS_GET_ROUTE_LIST_RES, null, null);
		configSocket.getReply();
		assertRouteRead();
	}

	@Test
	public void secureReplyIsAuthenticatedDecryptedAndUnpadded() throws Exception {
		exchangeKeys();
		assertEquals(new String(SESSION_KEY), new String(RuntimeVars.EncryptKey));
		sensorSends(routeList(), CmdManager.IIPS_GET_ROUTE_LIST_RES, SESSION_KEY, AUTH_KEY);
		configSocket.getReply();
		assertRouteRead();
	}

	@Test
	public void tamperedSecureReplyClosesTheConnection() throws Exception {
		exchangeKeys();
		byte[] frame = Utility.createCommand(CmdManager.MSG_EXHG_PROTO_VER, CmdManager.IIPS_GET_ROUTE_LIST_RES, routeList(), SESSION_KEY, AUTH_KEY);
		// Flipping the lowest bit of the last byte changes the authenticated data, so the frame's
		// HMAC no longer matches.
		frame[frame.length - 1] ^= 1;
		sensor.getOutputStream().write(frame);
		try {
			configSocket.getReply();
			fail("a frame with a wrong HMAC was accepted");
		} catch (ConnectionException expected) {
			// Nothing from the rejected frame may be stored, and setting autoConnect to "false"
			// shows the connection was dropped, not retried.
			assertNull(RuntimeVars.routeConfiguration);
			assertEquals("false", GlobalOptions.GlobalProp.getProperty("intoto.autoConnect"));
		}
	}
}
