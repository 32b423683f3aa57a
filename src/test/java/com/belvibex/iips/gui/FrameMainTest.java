/*
 * One FrameMain is built after seeding one attack log and creating an empty German properties file
 * next to the resource bundle; all tests share that frame and the static sensor state. The tests
 * check the Help and Language menus and that the monitoring screen lists the seeded attack. They
 * also check that screen buttons push onto a history that HistoryGoBack walks back. The last test
 * checks that choosing a sensor deleted by another console leaves the current sensor selected. The
 * translation file is removed after the class.
 */
package com.belvibex.iips.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.DbGlobal;
import com.belvibex.iips.db.Sensors;
import com.belvibex.iips.db.TestDatabase;
import com.belvibex.utility.SimpleObject;

import java.awt.Window;
import java.io.File;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Locale;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The console's main window: start-up on the real-time screen, moving between screens, and the
 * Help and Language menus.
 */
public class FrameMainTest {

	static FrameMain frame;
	/**
	 * An empty bundle file for the de locale; the Language menu is expected to offer German once
	 * it exists, so it is created before the frame.
	 */
	static File translation = new File(RuntimeVars.resBundleName + "_de.properties");

	@BeforeClass
	public static void setUp() throws Exception {
		Connection con = TestDatabase.open("framemain");
		Statement st = con.createStatement();
		// the action is stored as the log listener writes it: as text
		st.executeUpdate("INSERT INTO IPS_Attack_Family (RuleID, SensorID, RuleName, Family, Category, Priority, ActionType,"
				+ " SourceIP, SourcePort, DestIP, DestPort, AttackTime) VALUES (5, 1, 'probe', 3, 1, 'critical', 'Reported',"
				+ " '10.0.0.1', 1000, '10.0.0.2', 80, NOW() - INTERVAL '1 minute')");
		RuntimeVars.loadSensorIDs();
		translation.createNewFile();
		frame = new FrameMain();
	}

	@AfterClass
	public static void tearDown() {
		translation.delete();
	}

	@Test
	public void menusOfferHelpAndThePlacedTranslation() {
		assertSame(frame.jMenuItemHelp, frame.jMenuHelpMain.getItem(0));
		assertTrue(new File("WebHelp/Mgr/IntruProMgrAG.htm").exists());
		// The language menu is taken to be the last menu on the bar.
		JMenu language = frame.jMenuBarMain.getMenu(frame.jMenuBarMain.getMenuCount() - 1);
		assertTrue(language instanceof LocaleChanger);
		JMenuItem german = null;
		for (int i = 0; i < language.getItemCount(); i++)
			if (language.getItem(i).getText().equals(new Locale("de").getDisplayLanguage()))
				german = language.getItem(i);
		assertNotNull(german);
	}

	@Test
	public void startUpShowsTheRecentAttacks() throws Exception {
		frame.jButtonMonitoring_actionPerformed(null);
		PanelRealTime rt = frame.panelRealTime.jPanelRealTime;
		// Polls up to 100 times at 100 ms, about 10 seconds, for the screen to load its rows.
		for (int i = 0; i < 100 && rt.model.getRowCount() == 0; i++) Thread.sleep(100);
		assertEquals(1, rt.model.getRowCount());
		// the action as stored, and the family named by its id
		String row = rt.model.getDataVector().elementAt(0).toString();
		assertTrue(row, row.contains("probe") && row.contains("10.0.0.1:1000") && row.contains("Reported") && row.contains("PORTSCAN"));
	}

	@Test
	public void tabsOpenTheirScreensAndBackReturns() {
		frame.jButtonAlerts_actionPerformed(null);
		assertSame(frame.panelAlerts, shown());
		// Admin opens the database screen; going back then returns to the alerts screen pushed
		// just before it.
		frame.jButtonAdmin_actionPerformed(null);
		assertSame(frame.panelDatabase, shown());
		frame.HistoryGoBack();
		assertSame(frame.panelAlerts, shown());
	}

	@Test(timeout = 60000)
	public void switchToADeletedSensorKeepsTheCurrentOne() throws Exception {
		Statement st = DbGlobal.cm.createStatement();
		st.executeUpdate("INSERT INTO Sensors (SensorID, SensorName, SensorIP) VALUES (1, 'alpha', '127.0.0.1'), (2, 'beta', '127.0.0.2')");
		FrameMain.jComboBoxSensorListLoad();
		// Makes sensor 1 the current one before sensor 2 is deleted.
		RuntimeVars.sensorObj = (Sensors) new Sensors().retrieveAllLikeIndex(1).elementAt(0);
		// another console deletes the sensor before this one switches to it
		st.executeUpdate("DELETE FROM Sensors WHERE SensorID=2");
		ModalDriver.run(new Runnable() {
			public void run() { FrameMain.jComboBox1.setSelectedIndex(RuntimeVars.getSensorIdxFromID(2)); }
		}, new ModalDriver.Answer() {
			// Answers Yes to the dialog that the switch opens.
			public void answer(Window w) throws Exception { ModalDriver.press(w, "jButtonYes"); }
		});
		assertNotNull(RuntimeVars.sensorObj);
		assertEquals(1, RuntimeVars.sensorObj.getSensorid());
		assertEquals(1, ((SimpleObject) FrameMain.jComboBox1.getSelectedItem()).getId());
	}

	/**
	 * Returns the history entry at historyAt when it is a Component, else null, so assertSame
	 * fails on a non-component entry.
	 */
	java.awt.Component shown() {
		return frame.history.elementAt(frame.historyAt) instanceof java.awt.Component
				? (java.awt.Component) frame.history.elementAt(frame.historyAt) : null;
	}
}
