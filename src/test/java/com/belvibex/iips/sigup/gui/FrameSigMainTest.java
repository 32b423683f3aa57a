/*
 * Two controller window tests on their own settings files and databases. The first counts
 * "Signature Update Timer..." log records through a custom handler and expects exactly one run
 * once automatic updates are off. The second toggles Keep User Modifications, applies the change,
 * rereads the settings as a restart would, and expects a new window to show the box unticked.
 */
package com.belvibex.iips.sigup.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.TestDatabase;
import com.belvibex.utility.GlobalOptions;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.junit.Test;

public class FrameSigMainTest {

    @Test(timeout = 30000)
    public void updateTimerStopsOnceAutomaticUpdateIsOff() throws Exception {
        GlobalOptions.propFileName = "sigup_frametest.int";
        GlobalOptions.initLogProperties();
        TestDatabase.open("sig_timer");
        RuntimeVars.frameSigMain = new FrameSigMain();
        final AtomicInteger fired = new AtomicInteger();
        // At INFO level the timer's message is logged, and the handler counts only records whose
        // text matches exactly.
        GlobalOptions.GlobalLog.setLevel(Level.INFO);
        // Turning off parent handlers keeps these records out of the console; only the counting
        // handler receives them.
        GlobalOptions.GlobalLog.setUseParentHandlers(false);
        GlobalOptions.GlobalLog.addHandler(new Handler() {
            public void publish(LogRecord record) {
                if ("Signature Update Timer...".equals(record.getMessage()))
                    fired.incrementAndGet();
            }
            public void flush() {
            }
            public void close() {
            }
        });

        // scheduled while on, then switched off: the pending run fires and nothing follows
        GlobalOptions.GlobalProp.setProperty("intoto.autoUpdate", "false");
        // The 1.5-second sleep gives the pending run time to fire; a count of 2 or more would mean
        // the schedule kept repeating.
        RuntimeVars.frameSigMain.UpdateSignatureSchedule();
        Thread.sleep(1500);
        assertEquals(1, fired.get());
    }

    @Test(timeout = 30000)
    public void keepUserModificationsStaysUntickedAfterRestart() throws Exception {
        GlobalOptions.propFileName = "sigup_keeptest.int";
        // Deleting the file first makes initLogProperties start from defaults, so the checkbox
        // starts in its default state.
        new File(GlobalOptions.propFileName).delete();
        GlobalOptions.initLogProperties();
        TestDatabase.open("sig_keepalive");
        RuntimeVars.frameSigMain = new FrameSigMain();
        RuntimeVars.frameSigMain.loadData();
        // doClick toggles the box from its loaded state and fires its listeners, as a mouse click
        // would.
        RuntimeVars.frameSigMain.jCheckBoxKeepUserModifications.doClick();
        RuntimeVars.frameSigMain.jButtonApply_actionPerformed(null);

        // restart: the settings file is read again and a new window loads it
        GlobalOptions.initLogProperties();
        RuntimeVars.frameSigMain = new FrameSigMain();
        RuntimeVars.frameSigMain.loadData();
        assertFalse(RuntimeVars.frameSigMain.jCheckBoxKeepUserModifications.isSelected());
        // The file is removed again, so the next run starts from defaults.
        new File(GlobalOptions.propFileName).delete();
    }
}
