/*
 * Tests the LogsBackUp clean-up methods one at a time. Each test loads the backup test properties,
 * opens a fresh logs_backup database and seeds Logs, TrafficSessionLogs or SystemLogs with raw
 * SQL. It sets the keep-days and keep-count options, calls setNoOfLogs, then runs one clean-up
 * method directly. It checks which rows remain and, for Logs, the CSV written into the Logs
 * directory. tearDown removes that directory only when it did not exist before the test.
 */
package com.belvibex.iips.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.ExportImportDatabase;
import com.belvibex.iips.db.TestDatabase;
import com.belvibex.iips.logd.gui.FrameLogMain;
import com.belvibex.utility.GlobalOptions;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class LogsBackUpTest {

    private Connection con;
    /**
     * Set when JUnit creates the instance for each test, before setUp, so a Logs directory that
     * was already there is kept.
     */
    private boolean hadLogs = new File("Logs").exists();

    @Before
    public void setUp() throws Exception {
        GlobalOptions.propFileName = "logd_backuptest.int";
        GlobalOptions.initLogProperties();
        con = TestDatabase.open("logs_backup");
        RuntimeVars.frameLogMain = new FrameLogMain();
        RuntimeVars.frameLogMain.LoadSensorListData();
    }

    @After
    public void tearDown() {
        if (!hadLogs)
            ExportImportDatabase.deleteDir(new File("Logs"));
    }

    @Test(timeout = 30000)
    public void backupNowMovesLogsPastKeepDaysToCsv() throws Exception {
        // Ages of 60, 40 and 0 days against a keep of 30 days: rows 1 and 2 go to the CSV and row
        // 3 stays.
        con.createStatement().execute("insert into Logs (LogID, RuleID, AttackTime) values "
                + "(1, 300001, NOW() - INTERVAL '60 DAYS'), (2, 300002, NOW() - INTERVAL '40 DAYS'), (3, 300003, NOW())");
        GlobalOptions.GlobalProp.setProperty("intoto.KeepNoDays", "30");
        RuntimeVars.frameLogMain.setNoOfLogs();

        new LogsBackUp().DeleteOldLogs();

        assertEquals("300003 ", LogManagerTest.column(con, "select RuleID from Logs"));
        File[] csv = new File("Logs").listFiles();
        String written = new String(Files.readAllBytes(csv[csv.length - 1].toPath()));
        // Rows are written with their first field quoted, so "1", and "2", mark the two moved
        // logs.
        assertTrue(written, written.contains("\"1\",") && written.contains("\"2\","));
    }

    @Test(timeout = 60000)
    public void agedLogsPastOneBatchOrWithAnEmptyColumnAreAllMoved() throws Exception {
        // 20001 aged rows, one of them with a NULL RuleName; every row must leave the table.
        con.createStatement().execute("insert into Logs (LogID, RuleID, AttackTime) select g, 300000, "
                + "NOW() - INTERVAL '60 DAYS' from generate_series(1, 20001) g");
        con.createStatement().execute("update Logs set RuleName = NULL where LogID = 1");
        GlobalOptions.GlobalProp.setProperty("intoto.KeepNoDays", "30");
        RuntimeVars.frameLogMain.setNoOfLogs();

        new LogsBackUp().DeleteOldLogs();

        assertEquals("0 ", LogManagerTest.column(con, "select count(*) from Logs"));
    }

    @Test(timeout = 60000)
    public void excessLogsPastOneBatchAreAllMoved() throws Exception {
        // 20002 recent rows with a keep of 1 log: only the newest, 20002, stays.
        con.createStatement().execute("insert into Logs (LogID, RuleID, AttackTime) select g, 300000, NOW() "
                + "from generate_series(1, 20002) g");
        GlobalOptions.GlobalProp.setProperty("intoto.KeepNoDays", "30");
        GlobalOptions.GlobalProp.setProperty("intoto.KeepNoLogs", "1");
        RuntimeVars.frameLogMain.setNoOfLogs();

        new LogsBackUp().DeleteOldLogs();

        assertEquals("20002 ", LogManagerTest.column(con, "select LogID from Logs"));
    }

    @Test(timeout = 30000)
    public void excessLogsStartOnTheirOwnLineAfterOldLogs() throws Exception {
        // Row 1 is moved for its age and row 2 because only 2 logs are kept; rows 3 and 4 stay.
        // The CSV must end with row 1 then row 2, each on its own line.
        con.createStatement().execute("insert into Logs (LogID, RuleID, AttackTime) values "
                + "(1, 300001, NOW() - INTERVAL '40 DAYS'), (2, 300002, NOW()), (3, 300003, NOW()), (4, 300004, NOW())");
        GlobalOptions.GlobalProp.setProperty("intoto.KeepNoDays", "30");
        GlobalOptions.GlobalProp.setProperty("intoto.KeepNoLogs", "2");
        RuntimeVars.frameLogMain.setNoOfLogs();

        new LogsBackUp().DeleteOldLogs();

        assertEquals("3 4 ", LogManagerTest.column(con, "select LogID from Logs order by LogID"));
        File[] csv = new File("Logs").listFiles();
        List<String> lines = Files.readAllLines(csv[csv.length - 1].toPath());
        assertTrue(lines.toString(), lines.get(lines.size() - 2).startsWith("\"1\",")
                && lines.get(lines.size() - 1).startsWith("\"2\","));
    }

    @Test(timeout = 30000)
    public void secondBackupInOneListenerHasNoEmptyLineAfterTheHeader() throws Exception {
        con.createStatement().execute("insert into Logs (LogID, RuleID, AttackTime) values "
                + "(1, 300001, NOW()), (2, 300002, NOW()), (3, 300003, NOW())");
        GlobalOptions.GlobalProp.setProperty("intoto.KeepNoDays", "30");
        GlobalOptions.GlobalProp.setProperty("intoto.KeepNoLogs", "2");
        RuntimeVars.frameLogMain.setNoOfLogs();
        // The same instance runs three times. The first run moves row 1; after the insert, rows 2,
        // 3 and 4 are present and the second run moves row 2.
        LogsBackUp listenerBackup = new LogsBackUp();
        listenerBackup.DeleteOldLogs();
        ExportImportDatabase.deleteDir(new File("Logs"));
        con.createStatement().execute("insert into Logs (LogID, RuleID, AttackTime) values (4, 300004, NOW())");
        RuntimeVars.frameLogMain.setNoOfLogs();

        listenerBackup.DeleteOldLogs();

        List<String> lines = Files.readAllLines(new File("Logs").listFiles()[0].toPath());
        // In the new file the header line starting with LogID, must sit directly above row 2.
        assertTrue(lines.toString(), lines.get(lines.size() - 1).startsWith("\"2\",")
                && lines.get(lines.size() - 2).startsWith("LogID,"));
        ExportImportDatabase.deleteDir(new File("Logs"));
        // Nothing is left to move, so the file is expected to end with the no-logs message.
        listenerBackup.DeleteOldLogs();
        lines = Files.readAllLines(new File("Logs").listFiles()[0].toPath());
        assertEquals("No logs found, which meet backup criteria.", lines.get(lines.size() - 1));
    }

    @Test(timeout = 30000)
    public void sessionLogsPastKeepNoLogsAreTrimmedToTheNewest() throws Exception {
        con.createStatement().execute("insert into TrafficSessionLogs (TrafficID, SessionID, LastLogTime) values "
                + "(1, 1, NOW()), (2, 2, NOW()), (3, 3, NOW())");
        // A keep of 2 trims the three sessions to the two highest TrafficIDs, 2 and 3.
        GlobalOptions.GlobalProp.setProperty("intoto.KeepNoLogs", "2");

        new LogsBackUp().DeleteTASessionLogs(true);

        assertEquals("2 3 ", LogManagerTest.column(con, "select TrafficID from TrafficSessionLogs order by TrafficID"));
    }

    @Test(timeout = 30000)
    public void systemLogsCleanupDeletesOldSystemLogsAndKeepsTheAttackLogs() throws Exception {
        con.createStatement().execute("insert into Logs (LogID, RuleID, AttackTime) values (1, 300001, NOW() - INTERVAL '60 DAYS')");
        con.createStatement().execute("insert into SystemLogs (LogID, AttackTime) values (1, NOW() - INTERVAL '60 DAYS'), (2, NOW())");
        GlobalOptions.GlobalProp.setProperty("intoto.KeepNoDays", "30");

        new LogsBackUp().DeleteSystemLogs();

        // The 60-day-old attack log is untouched, while the 60-day-old system log goes against the
        // 30-day keep.
        assertEquals("300001 ", LogManagerTest.column(con, "select RuleID from Logs"));
        assertEquals("2 ", LogManagerTest.column(con, "select LogID from SystemLogs"));
    }
}
