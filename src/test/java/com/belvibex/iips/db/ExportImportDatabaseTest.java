/*
 * Runs an export followed by an import on a fresh database, in the order the export and import
 * panels call the steps. After the export, the test changes and deletes rows. Restoring the
 * archive must bring those rows back, and identifiers the database assigns must keep counting past
 * the imported rows. Each test works in its own temporary directory, which is removed afterwards.
 */
package com.belvibex.iips.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belvibex.iips.RuntimeVars;

import java.io.File;
import java.sql.ResultSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ExportImportDatabaseTest {

	// the database server reads and writes the table files, so they lie where it can reach them
	private File base = new File(System.getProperty("java.io.tmpdir"), "db_export_test_" + System.nanoTime());

	@Before
	public void setUp() throws Exception {
		TestDatabase.open("db_export_import_test");
		assertTrue(RuntimeVars.connectToDatabase()); // adds sensor 1 as the console's connect does
		base.mkdir();
	}

	@After
	public void tearDown() {
		// Removes the directory tree that the export and import wrote.
		ExportImportDatabase.deleteDir(base);
	}

	/**
	 * Returns the first column of the first row. It is meant for count(*) queries, which always
	 * return one row.
	 */
	private int count(String query) throws Exception {
		ResultSet r = DbGlobal.cm.createStatement().executeQuery(query);
		r.next();
		return r.getInt(1);
	}

	@Test
	public void exportedConfigurationComesBackOnImportAndTheTablesTakeNewRows() throws Exception {
		// Sensor 2 gets its own tables and default rows, so the export has more than sensor 1 to
		// carry.
		RuntimeVars.createSensorSpecSchema("2");
		DbGlobal.cm.createStatement().execute("update Sensors set SensorName='office' where SensorID=1");

		// as PanelExport.exportAll
		File backupDir = new File(base, "backup");
		backupDir.mkdir();
		ExportImportDatabase exportDB = new ExportImportDatabase();
		assertTrue(ExportImportDatabase.errorMessage, exportDB.exportAll(backupDir.getAbsolutePath()));
		assertTrue(exportDB.checkSensorFile(backupDir.getAbsolutePath()));
		assertTrue(exportDB.createVersionFile(backupDir));
		// The import below reads base/backup.cfg, so the archive is expected next to the
		// directory, named after it.
		assertTrue(exportDB.makeZip(backupDir));

		// These changes come after the export, so the assertions below only pass if the import
		// restores the exported rows.
		DbGlobal.cm.createStatement().execute("update Sensors set SensorName='changed' where SensorID=1");
		DbGlobal.cm.createStatement().execute("delete from TrafficServices");

		// as PanelExport.importAll
		File importDir = new File(base, "restore");
		importDir.mkdir();
		ExportImportDatabase importDB = new ExportImportDatabase();
		assertTrue(ExportImportDatabase.errorMessage, importDB.loadZip(new File(base, "backup.cfg"), importDir));
		assertTrue(ExportImportDatabase.errorMessage, importDB.importAll(importDir));

		assertEquals(1, count("select count(*) from Sensors where SensorID=1 and SensorName='office'"));
		// 80 services and 4 network variables are the defaults that creating a sensor adds.
		assertEquals(80, count("select count(*) from TrafficServices where SensorID=2"));
		assertEquals(4, count("select count(*) from NetworkVariables where SensorID=2"));

		// rows numbered by the database go on after the imported ones
		RuntimeVars.createSensorSpecSchema("3");
		// Sensor 3 is added after the import and still gets its full defaults.
		assertEquals(80, count("select count(*) from TrafficServices where SensorID=3"));
		assertEquals(4, count("select count(*) from NetworkVariables where SensorID=3"));
		// Rules go into the table of the sensor that is currently chosen, here Rules2.
		RuntimeVars.sensorObj.setSensorid(2);
		Rules rule = new Rules();
		rule.setRulename("user rule");
		rule.setRuledesc("");
		rule.setLogdesc("");
		rule.setDefaultrule("");
		rule.setUserdef("");
		assertTrue(rule.insert());
		assertTrue(rule.insert());
		// Two inserts give two distinct RuleIDs, so ID generation did not collide with the
		// imported rows.
		assertEquals(2, count("select count(distinct RuleID) from Rules2 where RuleName='user rule'"));
	}
}
