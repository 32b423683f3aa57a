/*
 * Builds listener commands from typed attributes and passes them to LogManager.parseLogMsg, which
 * leaves them on RuntimeVars.logVector or sessionLogVector. The InsertLogs and InsertSessionLogs
 * threads drain those vectors into the database. The tests wait for the vectors to empty, then
 * read the tables through column. The first test sends the message types shown here, including a
 * session's keep-alive and close. The second checks that a batch whose connection died is inserted
 * on a later pass.
 */
package com.belvibex.iips.util;

import static org.junit.Assert.assertEquals;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.DatabaseQueryBuilder;
import com.belvibex.iips.db.DbGlobal;
import com.belvibex.iips.db.Logs;
import com.belvibex.iips.db.TestDatabase;
import com.belvibex.iips.logd.gui.FrameLogMain;
import com.belvibex.utility.Command;
import com.belvibex.utility.CommandAttribute;
import com.belvibex.utility.GlobalOptions;
import com.belvibex.utility.Utility;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

/**
 * The log types the listener receives, each parsed into its table as LogDb hands them on.
 */
public class LogManagerTest {

    /**
     * Attribute type carried by every message that names a sensor; here it is always "sensor1",
     * the sensor inserted below.
     */
    private static final int NAME = 2071;

    static {
        // as in the programs, which run without -ea: pgjdbc asserts that a dropped connection still reports its auto-commit
        ClassLoader.getSystemClassLoader().setPackageAssertionStatus("org.postgresql", false);
    }

    @Test(timeout = 60000)
    public void everyLogTypeLandsInItsTable() throws Exception {
        GlobalOptions.propFileName = "logd_managertest.int";
        GlobalOptions.initLogProperties();
        Connection con = TestDatabase.open("log_types");
        // Capture 7 starts with Status 1, so the message naming 7.cap can be seen changing it to
        // -1.
        con.createStatement().execute("insert into Sensors (SensorName, SensorIP) values ('sensor1', '127.0.0.1')");
        con.createStatement().execute("insert into PacketCapture (CapID, CapName, Status) values (7, 'cap7', 1)");
        RuntimeVars.frameLogMain = new FrameLogMain();
        RuntimeVars.frameLogMain.LoadSensorListData();
        RuntimeVars.logBackUP = new LogsBackUp();
        // Timestamp.toString gives the text form yyyy-mm-dd hh:mm:ss.fffffffff, sent as a text
        // attribute.
        String now = new Timestamp(System.currentTimeMillis()).toString();

        // Four messages that differ only in type and rule ID 300000 to 300003; they are expected
        // as LogCategory 1, 3, 4 and 5 in that order.
        send(2017, text(2068, now), text(2051, "300000"), text(2054, "10.1.9.1"), text(2055, "10.1.9.2"), text(NAME, "sensor1"));
        send(2037, text(2068, now), text(2051, "300001"), text(2054, "10.1.9.1"), text(2055, "10.1.9.2"), text(NAME, "sensor1"));
        send(2038, text(2068, now), text(2051, "300002"), text(2054, "10.1.9.1"), text(2055, "10.1.9.2"), text(NAME, "sensor1"));
        send(2039, text(2068, now), text(2051, "300003"), text(2054, "10.1.9.1"), text(2055, "10.1.9.2"), text(NAME, "sensor1"));
        // Numeric attributes go as four bytes in network order; these two give Logs rows with
        // category 2 and rules 5 and 6.
        send(2028, text(2068, now), number(2079, 5), number(2053, 1), number(2080, 5), text(NAME, "sensor1"));
        send(2030, text(2068, now), number(2079, 6), number(2053, 1), text(2081, "/admin"), text(NAME, "sensor1"));
        send(2027, text(NAME, "sensor1"), number(2076, 41), text(2068, now), text(2060, "TCP"), text(2054, "10.2.0.1"), text(2055, "10.2.0.2"));
        send(2034, text(NAME, "sensor1"), number(2125, 3), number(2128, 10), number(2126, 0));
        send(2033, text(NAME, "sensor1"), number(2125, 3), text(2060, "TCP"), text(2055, "10.3.0.1"), number(2126, 0));
        send(2029, text(NAME, "sensor1"), number(2125, 3), text(2081, "/index.html"), number(2126, 0));
        send(2036, text(CmdManager.IIPS_ATTRIB_PCAP_FILE_NAME, "7.cap"));

        // The threads start only after every message is queued. The loop waits until both vectors
        // are empty, then 1 s more so a batch taken off a vector but not yet committed can finish.
        RuntimeVars.insertLogs = new InsertLogs();
        RuntimeVars.insertLogs.setDaemon(true);
        RuntimeVars.insertLogs.start();
        RuntimeVars.insertSessionLogs = new InsertSessionLogs();
        RuntimeVars.insertSessionLogs.setDaemon(true);
        RuntimeVars.insertSessionLogs.start();
        while (RuntimeVars.logVector.size() + RuntimeVars.sessionLogVector.size() > 0)
            Thread.sleep(500);
        Thread.sleep(1000);

        // column joins the values with a trailing space each, so the expected string lists the
        // rows in LogID order.
        assertEquals("1:300000 3:300001 4:300002 5:300003 2:5 2:6 ", column(con, "select LogCategory || ':' || RuleID from Logs order by LogID"));
        assertEquals("41:SESS-START ", column(con, "select SessionID || ':' || TCPState from ActiveSessionLogs"));
        assertEquals("3:10 ", column(con, "select LID || ':' || MaxConn from LearnedThrslds"));
        assertEquals("3:10.3.0.1 ", column(con, "select LID || ':' || Address1 from TrafficLearnedServices"));
        assertEquals("3:/index.html ", column(con, "select LID || ':' || URI from TrafficLearnedURI"));
        assertEquals("-1 ", column(con, "select Status from PacketCapture"));

        // the session stays active through a keep-alive, and its close moves it to the closed table
        String where = DatabaseQueryBuilder.queryForPanelTrafficAnomalyLoadDataForSummaryWhere(3);
        // The 12 in this keep-alive is expected back as the session's PktToSrv.
        send(2026, text(NAME, "sensor1"), number(2076, 41), text(2068, now), number(2072, 12));
        drain();
        assertEquals("41:12 ", column(con, "select SessionID || ':' || PktToSrv from ActiveSessionLogs"));
        assertEquals("41 ", column(con, DatabaseQueryBuilder.queryForRunTimeSessionLogs(where)));
        send(2025, text(NAME, "sensor1"), number(2076, 41), text(2068, now));
        drain();
        // After the close the session is gone from ActiveSessionLogs and sits in
        // TrafficSessionLogs with state SESS-CLOSE, giving a total count of 1.
        assertEquals("", column(con, "select SessionID from ActiveSessionLogs"));
        assertEquals("41:12:SESS-CLOSE ", column(con, "select SessionID || ':' || PktToSrv || ':' || TCPState from TrafficSessionLogs"));
        assertEquals("1 ", column(con, DatabaseQueryBuilder.queryForRunTimeTotalSessionLogsCount(where)));
    }

    @Test(timeout = 60000)
    public void batchLostWithItsConnectionIsInsertedOnTheNextPass() throws Exception {
        GlobalOptions.propFileName = "logd_managertest.int";
        GlobalOptions.initLogProperties();
        Connection con = TestDatabase.open("log_requeue");
        RuntimeVars.frameLogMain = new FrameLogMain();
        InsertLogs insertLogs = new InsertLogs();
        insertLogs.setDaemon(true);
        Thread.sleep(500);
        // a connection whose server side has gone: the batch is prepared but fails on sending
        DbGlobal.cm = DriverManager.getConnection(GlobalOptions.GlobalProp.getProperty("DatabaseURL"), "postgres", "");
        con.createStatement().execute("select pg_terminate_backend(pid) from pg_stat_activity where datname = 'log_requeue' and pid <> pg_backend_pid()");
        RuntimeVars.logVector.add(new Logs());
        insertLogs.start();
        Thread.sleep(3000);
        // After 3 s the live connection is restored. A count of exactly 1 shows the row was
        // neither lost nor written twice.
        DbGlobal.cm = con;
        while (RuntimeVars.logVector.size() > 0)
            Thread.sleep(500);
        Thread.sleep(1000);
        assertEquals("1 ", column(con, "select count(*) from Logs"));
    }

    /**
     * Waits only on the session vector, which is where the keep-alive and close messages go; 1 s
     * more lets the last batch commit.
     */
    private static void drain() throws InterruptedException {
        while (RuntimeVars.sessionLogVector.size() > 0)
            Thread.sleep(500);
        Thread.sleep(1000);
    }

    private static CommandAttribute text(int type, String value) {
        // getBytes uses the platform default charset; the values here are plain ASCII.
        return new CommandAttribute(type, value.getBytes());
    }

    private static CommandAttribute number(int type, int value) {
        return new CommandAttribute(type, Utility.intToByteNetworkOrder(value));
    }

    private static void send(int type, CommandAttribute... attributes) {
        // Wraps the attributes in a Command whose first argument is 1 and whose type is the
        // message type.
        LogManager.parseLogMsg(new Command(1, type, new Vector(Arrays.asList(attributes))));
    }

    /**
     * Returns the first column of each row, each followed by a space, or "" when there are none;
     * LogsBackUpTest uses it too.
     */
    static String column(Connection con, String query) throws Exception {
        ResultSet r = con.createStatement().executeQuery(query);
        String values = "";
        while (r.next())
            values += r.getString(1) + " ";
        r.close();
        return values;
    }
}
