package com.belvibex.iips.gui;

import static org.junit.Assert.assertEquals;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.TestDatabase;

import java.sql.Connection;

import org.junit.Test;

/** The details of a traffic anomaly log, opened from the log viewer's row. */
public class DialogTAAttackLogPopupTest {

	@Test
	public void showsTheLogsFields() throws Exception {
		Connection con = TestDatabase.open("popup_taattacklogpopup");
		// the action and protocol as text, as the log listener writes them; addresses as numbers
		con.createStatement().executeUpdate("INSERT INTO FW_Traffic_Anomaly_Family (LogID, logtimestamp, FilterID, SensorID, FilterDesc,"
				+ " Msgpri, ActionType, Protocol, SourceIP, DestIP, SourcePort, DestPort, srcnettype, dstnettype)"
				+ " VALUES (4, NOW(), 400001, 1, 'syn flood', 2, 'block', 'TCP', 167772161, 167772162, 1000, 80, '1', '2')");
		RuntimeVars.LogType = RuntimeVars.TrafficAnomalyLogs;
		DialogTAAttackLogPopup popup = new DialogTAAttackLogPopup(null, "", false);
		popup.loadData("4");
		assertEquals("400001", popup.jTextFieldFilterID.getText());
		assertEquals("block", popup.jTextFieldAT.getText());
		assertEquals("10.0.0.1", popup.jTextFieldSIP.getText());
		assertEquals("80", popup.jTextFieldDP.getText());
		assertEquals("TCP", popup.jTextFieldProtocol.getText());
		popup.dispose();
	}
}
