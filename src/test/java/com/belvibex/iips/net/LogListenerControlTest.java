package com.belvibex.iips.net;

import static org.junit.Assert.assertEquals;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.TestDatabase;
import com.belvibex.iips.logd.gui.FrameLogMain;
import com.belvibex.iips.util.CmdManager;
import com.belvibex.utility.GlobalOptions;
import com.belvibex.utility.Utility;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.sql.Connection;
import java.sql.PreparedStatement;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The control messages the console sends to the log listener on a one-shot connection, and the
 * listener's refusal of a peer that is neither the manager nor a configured sensor.
 */
public class LogListenerControlTest {

	@BeforeClass
	public static void startListener() throws Exception {
		File props = File.createTempFile("logd", ".int");
		// The file is removed so initLogProperties starts with no stored settings; deleteOnExit
		// cleans up whatever it writes later.
		props.delete();
		props.deleteOnExit();
		GlobalOptions.propFileName = props.getPath();
		GlobalOptions.initLogProperties();
		Connection con = TestDatabase.open("logd_control");
		PreparedStatement ps = con.prepareStatement("insert into Sensors (SensorName, SensorIP) values (?, ?)");
		ps.setString(1, "sensor1");
		ps.setString(2, "127.0.0.1");
		ps.executeUpdate();

		// Opening and closing a socket on port 0 gives a port that is free now; another process
		// could still take it before the listener binds.
		ServerSocket probe = new ServerSocket(0);
		int port = probe.getLocalPort();
		probe.close();
		GlobalOptions.GlobalProp.setProperty("intoto.logIP.auto", "false");
		GlobalOptions.GlobalProp.setProperty("intoto.logIP", "127.0.0.1");
		GlobalOptions.GlobalProp.setProperty("intoto.logPort", "" + port);

		new FrameLogMain().LoadSensorListData();
		RuntimeVars.logServer = new LogServer();
		RuntimeVars.logServer.setDaemon(true);
		RuntimeVars.logServer.start();
		// the server binds five seconds after it starts
		for (int i = 0; i < 200; i++) {
			// Up to 200 tries at 100 ms each, about 20 seconds; the first connection that succeeds
			// ends the setup.
			try {
				new Socket("127.0.0.1", port).close();
				return;
			} catch (IOException notYet) {
				Thread.sleep(100);
			}
		}
	}

	@Test(timeout = 15000)
	public void systemLogCounterResetReachesTheListener() throws Exception {
		// The listener sets the counter to -1 when it handles the reset, so starting at 5 makes
		// any change visible; the poll waits up to 50 × 100 ms = 5 s.
		RuntimeVars.noOfSystemLogs = 5;
		CmdManager.sendLoadSystemLogsCounterToLogListener();
		for (int i = 0; i < 50 && RuntimeVars.noOfSystemLogs != -1; i++) {
			Thread.sleep(100);
		}
		assertEquals(-1, RuntimeVars.noOfSystemLogs);
	}

	@Test(timeout = 15000)
	public void unknownPeerIsClosedAndItsMessageIgnored() throws Exception {
		RuntimeVars.noOfSystemLogs = 5;
		int port = Integer.parseInt(GlobalOptions.GlobalProp.getProperty("intoto.logPort"));
		Socket peer = new Socket(InetAddress.getByName("127.0.0.1"), port, InetAddress.getByName("127.0.0.2"), 0);
		try {
			peer.getOutputStream().write(Utility.createCommand(CmdManager.MSG_EXHG_PROTO_VER,
					CmdManager.IIPS_LL_LOAD_SYSTEM_LOGS_COUNTER_REQ, null, null, null));
			peer.setSoTimeout(5000);
			// A read of -1 means the listener closed the socket; a reset shows up as the
			// IOException caught below, and both count as refusal.
			assertEquals(-1, peer.getInputStream().read());
		} catch (IOException resetByListener) {
			// closed by the listener
		} finally {
			peer.close();
		}
		// The half-second wait gives a message that was wrongly accepted time to act; the counter
		// must still be 5.
		Thread.sleep(500);
		assertEquals(5, RuntimeVars.noOfSystemLogs);
	}
}
