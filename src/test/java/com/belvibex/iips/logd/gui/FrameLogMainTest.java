package com.belvibex.iips.logd.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.DbGlobal;
import com.belvibex.iips.db.TestDatabase;
import com.belvibex.utility.GlobalOptions;

import org.junit.Test;

/** Log listener, Database Test: a wrong user name fails the test, the corrected one connects. */
public class FrameLogMainTest {

    @Test(timeout = 90000)
    public void failedDatabaseTestEndsAndTheCorrectedSettingConnects() throws Exception {
        GlobalOptions.propFileName = "logd_test.int";
        GlobalOptions.initLogProperties();
        TestDatabase.open("logd_database");
        FrameLogMain frame = new FrameLogMain();
        frame.loadData();

        frame.jTextFieldDBUsername.setText("nosuchuser");
        databaseTest(frame);
        assertEquals(RuntimeVars.getNativeLangString(" jLabelTestDBConn_Text1"), frame.jLabelTestDBConn.getText());
        // the failure reads differently from the success
        assertNotEquals(RuntimeVars.getNativeLangString(" jLabelTestDBConn_Text"), frame.jLabelTestDBConn.getText());
        assertNull(DbGlobal.cm);

        frame.jTextFieldDBUsername.setText("postgres");
        databaseTest(frame);
        assertEquals(RuntimeVars.getNativeLangString(" jLabelTestDBConn_Text"), frame.jLabelTestDBConn.getText());
        assertEquals("logd_database", DbGlobal.cm.getCatalog());
    }

    /** Presses Database Test and waits until the test has shown its result and closed its progress box. */
    static void databaseTest(FrameLogMain frame) throws InterruptedException {
        frame.jLabelTestDBConn.setText("");
        frame.jButtonDBTest_actionPerformed(null);
        while (frame.jLabelTestDBConn.getText().equals("") || frame.pb.isDisplayable())
            Thread.sleep(50);
    }
}
