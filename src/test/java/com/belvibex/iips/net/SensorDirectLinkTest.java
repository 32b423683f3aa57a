package com.belvibex.iips.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Sensors;
import com.belvibex.iips.db.TestDatabase;
import com.belvibex.iips.util.CmdManager;
import com.belvibex.stub.SensorStandIn;
import com.belvibex.utility.InterfaceObject;

import java.util.Properties;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The console's direct link to the sensor (IP and route configuration), run by CmdManager on its
 * own ConfigSocket against the sensor stand-in, in plain and in secure mode.
 */
public class SensorDirectLinkTest {
	private SensorStandIn sensor;

	@BeforeClass
	public static void database() {
		java.security.Security.addProvider(new cryptix.provider.Cryptix());
		TestDatabase.open("sensor_direct_link");
	}

	private void startSensor(boolean security) throws Exception {
		Properties box = new Properties();
		box.setProperty("sensor.port", "0");
		box.setProperty("sensor.security", "" + security);
		box.setProperty("sensor.secret", "changeme");
		sensor = new SensorStandIn(box);
		sensor.start();
		RuntimeVars.ConfigPort = sensor.getPort();
		// the sensor chosen in the sensor dialog, with encryption off as the user left it
		RuntimeVars.sensorObjForIPConfiguration = new Sensors();
		RuntimeVars.sensorObjForIPConfiguration.setSensorid(1);
		RuntimeVars.sensorObjForIPConfiguration.setSensorip("127.0.0.1");
		RuntimeVars.sensorObjForIPConfiguration.setPreshared("changeme");
		RuntimeVars.sensorObjForIPConfiguration.setEncryption(0);
		RuntimeVars.ipConfiguration = null;
		RuntimeVars.routeConfiguration = null;
	}

	@After
	public void stop() throws Exception {
		CmdManager.setIPConfigurationMode(false);
		sensor.close();
		RuntimeVars.ConfigPort = 2009;
	}

	private static InterfaceObject readInterface(String name) throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			InterfaceObject[] ifs = RuntimeVars.ipConfiguration;
			for (int j = 0; ifs != null && j < ifs.length; j++) {
				if (ifs[j] != null && name.equals(ifs[j].getInterfaceName())) {
					return ifs[j];
				}
			}
			Thread.sleep(50);
		}
		return null;
	}

	@Test(timeout = 20000)
	public void interfaceAndRouteSettingsReachTheSensor() throws Exception {
		startSensor(false);
		assertTrue(CmdManager.establishConnForIPConfiguration());
		// DialogEditIPconfiguration's OK, then the list is asked for again
		CmdManager.setIPConfiguration("eth1", "10.9.9.9", "255.255.255.0", "10.9.9.255");
		CmdManager.sendGetIPConfiguration();
		InterfaceObject eth1 = readInterface("eth1");
		assertNotNull(eth1);
		assertEquals("10.9.9.9", eth1.getIpAddress());
		assertEquals("255.255.255.0", eth1.getNetMask());

		CmdManager.sendSetRouteConfiguration("eth1", "10.20.0.0", "10.9.9.1", "255.255.0.0", "2");
		CmdManager.sendGetRouteConfiguration();
		for (int i = 0; i < 100 && RuntimeVars.routeConfiguration == null; i++) {
			Thread.sleep(50);
		}
		assertEquals(1, RuntimeVars.routeConfiguration.length);
		assertEquals("10.9.9.1", RuntimeVars.routeConfiguration[0].getGateway());
	}

	/** A sensor with security on refuses the plain request; the link fetches the keys and resends it. */
	@Test(timeout = 20000)
	public void secureSensorIsReachedAfterTheKeyExchange() throws Exception {
		startSensor(true);
		assertTrue(CmdManager.establishConnForIPConfiguration());
		CmdManager.sendGetIPConfiguration();
		assertNotNull(readInterface("eth0"));
		assertNotNull(RuntimeVars.EncryptKeyForIPConfiguration);
	}
}
