/*
 * Two log listener tests share global state (GlobalOptions.GlobalProp, DbGlobal.cm,
 * RuntimeVars.frameLogMain) and each opens its own test database. The first stores a wrong user
 * name, then checks that the start-up connect leaves DbGlobal.cm null, that Apply with a different
 * wrong name also leaves it null, and that Apply with the correct name connects to the expected
 * catalog. The second points DatabaseURL at an unreachable port, starts a connect on its own
 * thread, restores the real URL after three seconds, and expects that thread to finish without
 * throwing and to leave a connection open.
 */
package com.belvibex.iips.logd.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.iips.db.DatabaseDefaults;
import com.belvibex.iips.db.DbGlobal;
import com.belvibex.iips.db.TestDatabase;
import com.belvibex.iips.logd.Main;
import com.belvibex.utility.GlobalOptions;

import org.junit.Test;

/** Log listener started with a wrong stored user name: the start-up connect and Apply end, the corrected one connects. */
public class FrameLogMainStartTest {

    @Test(timeout = 90000)
    public void wrongStoredSettingEndsAtStartAndApplyTakesTheCorrectedOne() throws Exception {
        GlobalOptions.propFileName = "logd_start_test.int";
        GlobalOptions.initLogProperties();
        TestDatabase.open("logd_start");
        GlobalOptions.GlobalProp.setProperty("DatabaseUsername", "nosuchuser");
        // The frame is placed in RuntimeVars before Main.dbConnection runs, so that call and the
        // later Apply presses see the same window.
        FrameLogMain frame = RuntimeVars.frameLogMain = new FrameLogMain();
        new Main().dbConnection();
        assertNull(DbGlobal.cm);

        // loadData fills every field from the properties, so each Apply submits complete settings
        // in which only the user name differs.
        frame.loadData();
        frame.jTextFieldDBUsername.setText("otheruser");
        frame.jButtonApply_actionPerformed(null);
        assertNull(DbGlobal.cm);

        frame.jTextFieldDBUsername.setText("postgres");
        frame.jButtonApply_actionPerformed(null);
        assertEquals("logd_start", DbGlobal.cm.getCatalog());
    }

    @Test(timeout = 90000)
    public void databaseDownForSecondsIsWaitedOutWhileTheFrameIsOpen() throws Exception {
        GlobalOptions.propFileName = "logd_retry_test.int";
        GlobalOptions.initLogProperties();
        TestDatabase.open("logd_retry");
        RuntimeVars.frameLogMain = new FrameLogMain();
        String url = GlobalOptions.GlobalProp.getProperty("DatabaseURL");
        // The port is rewritten but the database name is kept, so once the URL is restored the
        // connection is made to the same catalog.
        GlobalOptions.GlobalProp.setProperty("DatabaseURL", DatabaseDefaults.getURL("pgSQL", "127.0.0.1", "1", "logd_retry"));
        // A one-element array lets the anonymous Runnable hand a Throwable back to the test
        // thread, because a captured local variable must be final.
        final Throwable[] thrown = new Throwable[1];
        // The thread is created with an explicit stack size of 512 × 1024 bytes.
        Thread retry = new Thread(null, new Runnable() {
            public void run() {
                try { new DatabaseAccess().dbConnection("Connection refused"); } catch (Throwable t) { thrown[0] = t; }
            }
        }, "retry", 512 * 1024);
        retry.start();
        // For three seconds every attempt is refused; the test then depends on the retry reading
        // DatabaseURL again on a later attempt.
        Thread.sleep(3000);
        GlobalOptions.GlobalProp.setProperty("DatabaseURL", url);
        retry.join();
        assertNull(thrown[0]);
        assertEquals("logd_retry", DbGlobal.cm.getCatalog());
        // Clears the shared statics and closes the connection, so later tests start with no frame
        // and no open connection.
        RuntimeVars.frameLogMain = null;
        DbGlobal.cm.close();
        DbGlobal.cm = null;
    }
}
