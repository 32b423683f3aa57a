package com.belvibex.iips.net;

import static org.junit.Assert.assertEquals;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.TestDatabase;
import com.belvibex.iips.logd.gui.FrameLogMain;
import com.belvibex.iips.logd.test.LogLThread;
import com.belvibex.iips.util.InsertLogs;
import com.belvibex.iips.util.LogDb;
import com.belvibex.utility.Command;
import com.belvibex.utility.GlobalOptions;
import com.belvibex.utility.Utility;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import org.junit.Test;

public class LogServerTest {

    @Test(timeout = 90000)
    public void signatureLogFromConfiguredSensorLandsInLogs() throws Exception {
        GlobalOptions.propFileName = "logdtest.int";
        GlobalOptions.initLogProperties();
        Connection con = TestDatabase.open("logd_logserver");
        PreparedStatement ps = con.prepareStatement("insert into Sensors (SensorName, SensorIP) values (?, ?)");
        ps.setString(1, "sensor1");
        ps.setString(2, "127.0.0.1");
        ps.executeUpdate();

        ServerSocket probe = new ServerSocket(0);
        int port = probe.getLocalPort();
        probe.close();
        GlobalOptions.GlobalProp.setProperty("intoto.logIP.auto", "false");
        GlobalOptions.GlobalProp.setProperty("intoto.logIP", "127.0.0.1");
        GlobalOptions.GlobalProp.setProperty("intoto.logPort", "" + port);

        // the listener loads the configured sensors at start (ScheduleLoadSensorListData)
        new FrameLogMain().LoadSensorListData();
        // Daemon threads do not keep the JVM alive once the test finishes.
        RuntimeVars.logServer = new LogServer();
        RuntimeVars.logServer.setDaemon(true);
        RuntimeVars.logServer.start();
        RuntimeVars.logDb = new LogDb();
        RuntimeVars.logDb.setDaemon(true);
        RuntimeVars.logDb.start();
        RuntimeVars.insertLogs = new InsertLogs();
        RuntimeVars.insertLogs.setDaemon(true);
        RuntimeVars.insertLogs.start();

        Vector commands = new Vector();
        LogLThread sender = new LogLThread();
        sender.setVector(commands);
        // LogLThread adds one log command for sensor1 to the vector, and index 0 reads it back.
        sender.addLogToVector("sensor1");
        Command log = (Command) commands.get(0);
        // Null keys produce a plain frame, which the listener accepts from a configured sensor.
        byte[] frame = Utility.createCommand(log.getProtocolVersion(), log.getMessageType(), log.getAttributes(), null, null);

        // The server binds five seconds after it starts.
        Socket socket = null;
        // Retries every 500 ms until the listener binds; only the 90-second test timeout bounds
        // the loop.
        while (socket == null) {
            try {
                socket = new Socket("127.0.0.1", port);
            } catch (IOException notYet) {
                Thread.sleep(500);
            }
        }
        socket.getOutputStream().write(frame);
        socket.getOutputStream().flush();

        // Joins Logs to Sensors, so the row counts only when it is stored under sensor1's
        // SensorID; 300000 is the rule id the generated log is expected to carry.
        PreparedStatement count = con.prepareStatement(
                "select count(*) from Logs l, Sensors s where l.SensorID = s.SensorID and s.SensorName = ? and l.RuleID = ?");
        count.setString(1, "sensor1");
        count.setInt(2, 300000);
        int stored = 0;
        // Polls once a second until a row appears; asserting exactly 1 afterwards makes a
        // duplicate insert fail the test.
        while (stored == 0) {
            Thread.sleep(1000);
            ResultSet r = count.executeQuery();
            r.next();
            stored = r.getInt(1);
            r.close();
        }
        socket.close();
        assertEquals(1, stored);
    }
}
