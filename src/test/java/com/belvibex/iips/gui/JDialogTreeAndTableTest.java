package com.belvibex.iips.gui;

import static org.junit.Assert.assertEquals;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.TestDatabase;

import java.sql.Connection;

import org.junit.BeforeClass;
import org.junit.Test;

/** The session report by IP address, seen from the chosen address. */
public class JDialogTreeAndTableTest {

	@BeforeClass
	public static void setUp() throws Exception {
		Connection con = TestDatabase.open("popup_treeandtable");
		con.createStatement().executeUpdate("INSERT INTO Sensors (SensorName, SensorIP) VALUES ('sensor1', '127.0.0.1')");
		// 10.0.0.1 is the server of this session: it received 4 packets (400 bytes) and sent 3 (300 bytes)
		con.createStatement().executeUpdate("INSERT INTO TrafficSessionLogs (TrafficID, SessionID, SensorID, Snet, SourceIP, SourcePort,"
				+ " DestIP, DestPort, Protocol, PktToCl, PktToSrv, ByteToCl, ByteToSrv, TCPState, ConnEstTime, LastLogTime) VALUES"
				+ " (6, 42, 1, 'corp', '10.0.0.2', 1025, '10.0.0.1', 80, 'TCP:80', 3, 4, 300, 400, 'SESS-CLOSE', NOW(), NOW())");
		// Runs after the insert, so sensor1 is among the loaded sensors the panel offers.
		RuntimeVars.loadSensorIDs();
	}

	@Test(timeout = 30000)
	public void addressReportCountsWhatTheServerSentAsSent() throws Exception {
		JDialogTreeAndTable report = DialogSessionSummaryTest.generate(1, "Any", JDialogTreeAndTable.class);
		assertEquals("300", report.totBytesSent);
		assertEquals("400", report.totBytesRec);
	}
}
