/*
 * Starts the controller's database connect with a wrong stored user name and expects no
 * connection. Apply with another wrong name must also leave DbGlobal.cm null, while Apply with the
 * right name connects to the expected catalog.
 */
package com.belvibex.iips.sigup.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.DbGlobal;
import com.belvibex.iips.db.TestDatabase;
import com.belvibex.iips.sigup.Main;
import com.belvibex.utility.GlobalOptions;

import org.junit.Test;

/** Controller started with a wrong stored user name: the start-up connect and Apply end, the corrected one connects. */
public class FrameSigMainStartTest {

    @Test(timeout = 90000)
    public void wrongStoredSettingEndsAtStartAndApplyTakesTheCorrectedOne() throws Exception {
        GlobalOptions.propFileName = "sigup_start_test.int";
        GlobalOptions.initLogProperties();
        TestDatabase.open("sigup_start");
        // Automatic updates are turned off before the frame exists, so only the database path is
        // exercised.
        GlobalOptions.GlobalProp.setProperty("intoto.autoUpdate", "false");
        GlobalOptions.GlobalProp.setProperty("DatabaseUsername", "nosuchuser");
        // The frame is placed in RuntimeVars before the start-up connect runs, so that connect and
        // the later Apply presses act on the same window.
        FrameSigMain frame = RuntimeVars.frameSigMain = new FrameSigMain();
        new Main().dbConnection();
        assertNull(DbGlobal.cm);

        // Loading fills every field, so each Apply submits complete settings in which only the
        // user name differs.
        frame.loadData();
        frame.jTextFieldDBUsername.setText("otheruser");
        frame.jButtonApply_actionPerformed(null);
        assertNull(DbGlobal.cm);

        frame.jTextFieldDBUsername.setText("postgres");
        frame.jButtonApply_actionPerformed(null);
        assertEquals("sigup_start", DbGlobal.cm.getCatalog());
    }
}
