package com.belvibex.iips.net;

import static org.junit.Assert.assertEquals;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Sensors;
import com.belvibex.iips.db.TestDatabase;
import com.belvibex.iips.util.CmdManager;
import com.belvibex.stub.SensorStandIn;
import com.belvibex.utility.GlobalOptions;
import com.belvibex.utility.SensorVersionObject;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Properties;

import org.junit.Test;

/**
 * A console request goes to the configuration controller, which passes it to the sensor
 * stand-in; the sensor's reply comes back the same way and is read by CmdManager.
 */
public class ControllerRelayTest {

	@Test
	public void droppedLogCountComesBackThroughTheController() throws Exception {
		TestDatabase.open("controller_relay_test");
		GlobalOptions.propFileName = File.createTempFile("conf", ".int").getPath();
		Properties p = GlobalOptions.GlobalProp;
		p.setProperty("intoto.security", "false");
		p.remove("intoto.numLogsDropped");
		// the image version that version.xml lists, so the box is not refused
		RuntimeVars.SensorVersions.add(new SensorVersionObject("IPS.3.5.11.x", "RLX.10.2.1.x", "TAR.3.4.x"));
		RuntimeVars.sensorObj = new Sensors();
		RuntimeVars.sensorObj.setSensorname("sensor1");

		// a box already in step with the controller, so no sync is started
		Properties box = new Properties();
		box.setProperty("sensor.port", "0");
		box.setProperty("sensor.name", "sensor1");
		box.setProperty("sensor.ruleVersion", CmdManager.getLoadedSensorRuleVersion());
		SensorStandIn sensor = new SensorStandIn(box);
		sensor.start();

		// the controller, as sigup.Main and FrameSigMain.EstablishConfigConnectionWithSensor start it
		RuntimeVars.ConfigPort = sensor.getPort();
		p.setProperty("intoto.sensorIP", "127.0.0.1");
		ServerSocket free = new ServerSocket(0);
		int confPort = free.getLocalPort();
		free.close();
		p.setProperty("intoto.confPort", "" + confPort);
		ConfigSocket toSensor = new ConfigSocket();
		RuntimeVars.configSocket = toSensor;
		toSensor.setDaemon(true);
		toSensor.Connect();
		toSensor.start();
		RuntimeVars.confControlSocket = new ConfControllerSocket();
		RuntimeVars.confControlSocket.setDaemon(true);
		RuntimeVars.confControlSocket.start();
		waitUntilListening(confPort);

		// the console, as FrameMain.EstablishConnectionWithConfController starts it
		p.setProperty("intoto.confIP", "127.0.0.1");
		ConfigSocket console = new ConfigSocket();
		console.setDaemon(true);
		console.confController = true;
		console.connectToConfController();
		console.start();
		try {
			console.pauseCommands();
			RuntimeVars.configSocket = console;
			CmdManager.sendGetNoOfLogsDrpReq();
			RuntimeVars.configSocket = toSensor;
			console.resumeCommands();

			for (int i = 0; i < 200 && p.getProperty("intoto.numLogsDropped") == null; i++) {
				Thread.sleep(50);
			}
			assertEquals("0", p.getProperty("intoto.numLogsDropped"));
		} finally {
			console.Disconnect();
			toSensor.Disconnect();
			RuntimeVars.confControlSocket.socketDisconnect();
			sensor.close();
			RuntimeVars.ConfigPort = 2009;
		}
	}

	/** The controller takes one console at a time; a probe that closes at once is dropped again. */
	private static void waitUntilListening(int port) throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			try {
				new Socket(InetAddress.getLoopbackAddress(), port).close();
				return;
			} catch (IOException ex) {
				Thread.sleep(50);
			}
		}
	}
}
