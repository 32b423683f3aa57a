/*
 * Tests GlobalOptions through its static fields. propFileName picks the settings file, GlobalProp
 * holds the loaded properties, and initLogProperties, saveProperties and LoadSensorProfile move
 * values between them, the file and a sensor's stored profile. Each test points propFileName at a
 * temporary file and deletes it in finally. The second and third tests use GlobalProp without
 * calling initLogProperties, so it must already be set when they run.
 */
package com.belvibex.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Sensors;
import com.belvibex.iips.db.TestDatabase;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/**
 * The settings file that every program keeps (lv.int, conf.int, logd.int), written encrypted by
 * GlobalOptions and read back at the next start, and the sensor profile switch.
 */
public class GlobalOptionsTest {

	@Test
	public void settingsFileIsCreatedEncryptedAndReadBack() throws Exception {
		TestDatabase.open("settings_file");
		// Deleting the new temp file leaves a free path, so initLogProperties finds no file. The
		// next assertion checks that it creates one with a logPort of 2011.
		File f = File.createTempFile("globaloptions", ".int");
		f.delete();
		GlobalOptions.propFileName = f.getPath();
		try {
			GlobalOptions.initLogProperties();
			assertTrue(f.exists());
			assertEquals("2011", GlobalOptions.GlobalProp.getProperty("intoto.logPort"));

			GlobalOptions.GlobalProp.setProperty("intoto.logPort", "2999");
			GlobalOptions.saveProperties();
			// ISO-8859-1 maps each byte to one char, so any plain-text copy of the key would be
			// found. Its absence shows the file is not written as plain properties.
			assertFalse(new String(Files.readAllBytes(f.toPath()), "ISO-8859-1").contains("intoto.logPort"));

			// With GlobalProp cleared, the 2999 checked next cannot come from the object set
			// above, only from the file.
			GlobalOptions.GlobalProp = null;
			GlobalOptions.initLogProperties();
			assertEquals("2999", GlobalOptions.GlobalProp.getProperty("intoto.logPort"));
			assertEquals("pgSQL", GlobalOptions.GlobalProp.getProperty("DatabaseType"));
		} finally {
			f.delete();
		}
	}

	@Test
	public void sensorProfileSwitchKeepsLocalAndSharedSettings() throws Exception {
		TestDatabase.open("sensor_profile").createStatement()
				.execute("insert into Sensors (SensorID, SensorName, SensorIP) values (1, 'sensor1', '127.0.0.1')");
		GlobalOptions.GlobalProp.setProperty("SMTPIP", "mailhost");
		GlobalOptions.writeConfiguration();
		File f = File.createTempFile("globaloptions", ".int");
		GlobalOptions.propFileName = f.getPath();
		try {
			Sensors sensor = new Sensors();
			sensor.retrieveByKey(1);
			// With sensorObj set to sensor 1, the saved settings are expected in that sensor's
			// stored profile, which a fresh Sensors load reads back below.
			RuntimeVars.sensorObj = sensor;
			GlobalOptions.GlobalProp.setProperty("intoto.logPort", "3000");
			GlobalOptions.saveProperties();

			// Each overwrite tests one outcome of the profile load: logPort returns to the saved
			// 3000, DatabaseName keeps the local value, and SMTPIP returns to mailhost.
			GlobalOptions.GlobalProp.setProperty("intoto.logPort", "1");
			GlobalOptions.GlobalProp.setProperty("DatabaseName", "local_db");
			GlobalOptions.GlobalProp.setProperty("SMTPIP", "changed");
			Sensors stored = (Sensors) new Sensors().retrieveAllLikeKey(1).elementAt(0);
			GlobalOptions.LoadSensorProfile(stored.getProfile());

			assertEquals("3000", GlobalOptions.GlobalProp.getProperty("intoto.logPort"));
			assertEquals("local_db", GlobalOptions.GlobalProp.getProperty("DatabaseName"));
			assertEquals("mailhost", GlobalOptions.GlobalProp.getProperty("SMTPIP"));
		} finally {
			f.delete();
		}
	}

	@Test
	public void unreadableSensorProfileKeepsTheLocalDatabase() throws Exception {
		TestDatabase.open("sensor_profile").createStatement()
				.execute("insert into Sensors (SensorID, SensorName, SensorIP) values (1, 'sensor1', '127.0.0.1')");
		File f = File.createTempFile("globaloptions", ".int");
		GlobalOptions.propFileName = f.getPath();
		try {
			Sensors stored = (Sensors) new Sensors().retrieveAllLikeKey(1).elementAt(0);
			GlobalOptions.LoadSensorProfile(stored.getProfile());
			assertEquals("sensor_profile", GlobalOptions.GlobalProp.getProperty("DatabaseName"));
		} finally {
			f.delete();
		}
	}
}
