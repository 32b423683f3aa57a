/*
 * Checks that when start-up cannot reach the configured database, the dialog it shows takes a
 * corrected name and the connection is then made to that database. The test opens the real test
 * database, drops the shared connection and points the global properties at a missing database
 * named nosuchdb. It then runs Main.dbConnection on the event thread through ModalDriver, whose
 * answer types the right name into DialogGetDBInfo and presses Apply. At the end no message may
 * have been collected, and both the stored property and the new shared connection must name the
 * corrected database.
 */
package com.belvibex.iips.gui;

import static org.junit.Assert.assertEquals;

import com.belvibex.iips.Main;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.DatabaseDefaults;
import com.belvibex.iips.db.DbGlobal;
import com.belvibex.iips.db.TestDatabase;
import com.belvibex.utility.GlobalOptions;

import java.awt.Window;

import org.junit.Test;

/** Console start-up with a wrong database name: the retry dialog takes the corrected one. */
public class MainDatabaseRetryTest {

  /**
   * The 90 s limit is longer than ModalDriver's own 60 s wait, so a stuck dialog is reported by
   * ModalDriver's error rather than by this timeout.
   */
  @Test(timeout = 90000)
  public void retryDialogTakesTheCorrectedDatabase() throws Exception {
    GlobalOptions.propFileName = "console_startup_test.int";
    GlobalOptions.initLogProperties();
    TestDatabase.open("console_startup");
    // Drops the connection TestDatabase.open left, so the catalog checked at the end can only come
    // from a connection made while the handler runs.
    DbGlobal.cm.close();
    DbGlobal.cm = null;
    GlobalOptions.GlobalProp.setProperty("DatabaseName", "nosuchdb");
    GlobalOptions.GlobalProp.setProperty("DatabaseURL", DatabaseDefaults.getURL("pgSQL", "127.0.0.1", "5432", "nosuchdb"));
    final Main main = new Main();
    RuntimeVars.fromSplashScreen = true;
    RuntimeVars.splash = main.splash = new WindowSplash1();

    ModalDriver.run(new Runnable() {
      public void run() { main.dbConnection(); }
    }, new ModalDriver.Answer() {
      public void answer(Window w) {
        DialogGetDBInfo dialog = (DialogGetDBInfo) w;
        dialog.jTextFieldDBName.setText("console_startup");
        dialog.jButtonApply.doClick();
      }
    });
    // Empty means that no DialogOk showed and that the answer threw no exception, since
    // ModalDriver appends the text of both.
    assertEquals("", ModalDriver.messages.toString());
    assertEquals("console_startup", GlobalOptions.GlobalProp.getProperty("DatabaseName"));
    assertEquals("console_startup", DbGlobal.cm.getCatalog());
  }
}
