/*
 * Checks that Apply on the database screen stores the chosen database name, user name and URL and
 * then reconnects to that database. Both databases are opened first so that panel_db_other exists
 * to be chosen in the name box. The reconnect happens on a worker thread, so the test waits for
 * the DatabaseTest flag and for the test-connection flag to clear before it checks the properties
 * and the shared connection.
 */
package com.belvibex.iips.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.DbGlobal;
import com.belvibex.iips.db.TestDatabase;
import com.belvibex.utility.GlobalOptions;

import org.junit.Test;

/** Database screen: Apply stores the chosen database and reconnects to it. */
public class PanelDatabaseTest {

  @Test(timeout = 30000)
  public void applyStoresTheSettingsAndReconnects() throws Exception {
    TestDatabase.open("panel_db_other");
    TestDatabase.open("panel_db_first");
    final PanelDatabase panel = new PanelDatabase();
    panel.loadData();
    panel.jTextFieldUsername.setText("postgres");
    panel.jPasswordDB.setText("");
    panel.jComboBoxDBName.setSelectedItem("panel_db_other");
    // Removed first, so the wait below can end only once this Apply has set it to "yes".
    GlobalOptions.GlobalProp.remove("DatabaseTest");
    ModalDriver.run(new Runnable() {
      public void run() { panel.jButtonApply_actionPerformed(null); }
    }, null);
    assertEquals("", ModalDriver.messages.toString());
    // the connection is made by a worker thread that saveData starts
    while (!"yes".equals(GlobalOptions.GlobalProp.getProperty("DatabaseTest"))
        || RuntimeVars.performingTestDBConnection)
      Thread.sleep(50);
    assertEquals("panel_db_other", GlobalOptions.GlobalProp.getProperty("DatabaseName"));
    assertEquals("postgres", GlobalOptions.GlobalProp.getProperty("DatabaseUsername"));
    assertTrue(GlobalOptions.GlobalProp.getProperty("DatabaseURL").endsWith("/panel_db_other"));
    // The shared connection's catalog shows that the reconnect really reached the chosen database.
    assertEquals("panel_db_other", DbGlobal.cm.getCatalog());
    assertEquals("panel_db_other", RuntimeVars.DBName);
  }
}
