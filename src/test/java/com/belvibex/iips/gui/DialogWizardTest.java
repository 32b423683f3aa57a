/*
 * Each test first points GlobalOptions at a fresh temporary properties file, so the wizard writes
 * and the login reads settings there. The first test finishes setup with a password, reloads the
 * file and checks that the login accepts only that password. The second types PostgreSQL settings,
 * checks that the database test sets a connection and a URL ending in the typed name, and then
 * drops that database. The third points at port 1 and checks that the failure appears only as the
 * wizard's label.
 */
package com.belvibex.iips.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.DbGlobal;
import com.belvibex.iips.db.TestDatabase;
import com.belvibex.utility.GlobalOptions;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;

import org.junit.Before;
import org.junit.Test;

/**
 * The first-run setup: its finish leaves saved settings the login accepts, and its database page
 * connects with the settings typed into it.
 */
public class DialogWizardTest {

  @Before
  public void useOwnSettingsFile() throws Exception {
    File props = File.createTempFile("wizard", ".int");
    // The file is deleted at once, so only its unique name is kept and initLogProperties starts
    // from a file that does not exist.
    props.delete();
    props.deleteOnExit();
    GlobalOptions.propFileName = props.getPath();
    GlobalOptions.initLogProperties();
  }

  @Test(timeout = 60000)
  public void finishedSetupIsWhatTheLoginAccepts() throws Exception {
    DialogWizard wizard = new DialogWizard(null, "setup", false);
    // Building the wizard is what sets setupWiz; finishing must clear it.
    assertTrue(RuntimeVars.setupWiz);
    wizard.jTextFieldLoginName.setText("admin");
    wizard.jPasswordFieldPassword.setText("secret123");
    wizard.jPasswordFieldRetype.setText("secret123");
    wizard.jButtonFinished_actionPerformed(null);
    assertFalse(wizard.canceled);
    assertFalse(RuntimeVars.setupWiz);

    // the next start reads the saved file
    GlobalOptions.initLogProperties();
    assertEquals("no", GlobalOptions.GlobalProp.getProperty("intoto.wizard"));
    // A null name leaves the login field as the dialog fills it; any other name, such as iips,
    // must fail even with the right password.
    assertTrue(login(null, "secret123"));
    assertFalse(login(null, "secret124"));
    assertFalse(login("iips", "secret123"));
  }

  private boolean login(String name, String password) {
    DialogLogin login = new DialogLogin(null, "login", false);
    if (name != null)
      login.jTextFieldLoginName.setText(name);
    login.jPasswordFieldPassword.setText(password);
    login.jButtonLogin_actionPerformed(null);
    login.dispose();
    return RuntimeVars.LoginSuccess;
  }

  @Test(timeout = 60000)
  public void databasePageConnectsWithTheTypedSettings() throws Exception {
    String dbName = "iips_test_wizard";
    // Creates the test database and closes its connection, then clears DbGlobal.cm and the stored
    // URL and driver. After that, a non-null cm and the URL can only come from the wizard's test.
    TestDatabase.open(dbName).close();
    DbGlobal.cm = null;
    GlobalOptions.GlobalProp.remove("DatabaseURL");
    GlobalOptions.GlobalProp.remove("DatabaseDriver");
    GlobalOptions.GlobalProp.setProperty("DatabaseName", "igwlog_2");
    DialogWizard wizard = new DialogWizard(null, "setup", false);
    try {
      // Next stays disabled until a database test succeeds.
      assertFalse(wizard.jButtonNext.isEnabled());
      wizard.jComboBoxDBType.setSelectedItem("pgSQL");
      wizard.jTextFieldServer.setText("127.0.0.1");
      wizard.jTextFieldPort.setText("5432");
      wizard.jTextFieldDBName.setText(dbName);
      wizard.jTextFieldUsername.setText("postgres");
      wizard.jPasswordDB.setText("");
      wizard.jButtonDatabaseTest_actionPerformed(null);

      assertNotNull(DbGlobal.cm);
      assertTrue(GlobalOptions.GlobalProp.getProperty("DatabaseURL").endsWith("/" + dbName));
      assertTrue(wizard.jButtonNext.isEnabled());
    } finally {
      wizard.jButtonCancel_actionPerformed(null);
      if (DbGlobal.cm != null)
        DbGlobal.cm.close();
      DbGlobal.cm = null;
      Connection admin = DriverManager.getConnection("jdbc:postgresql://127.0.0.1:5432/postgres", "postgres", "");
      // WITH (FORCE) drops the database even while other sessions are still connected to it.
      admin.createStatement().execute("DROP DATABASE IF EXISTS " + dbName + " WITH (FORCE)");
      admin.close();
    }
  }

  @Test(timeout = 90000)
  public void failedDatabaseTestShowsInTheWizardOnly() throws Exception {
    final DialogWizard wizard = new DialogWizard(null, "setup", false);
    try {
      wizard.jComboBoxDBType.setSelectedItem("pgSQL");
      wizard.jTextFieldServer.setText("127.0.0.1");
      wizard.jTextFieldPort.setText("1");
      wizard.jTextFieldUsername.setText("postgres");
      final StringBuffer opened = new StringBuffer();
      ModalDriver.run(new Runnable() {
        public void run() { wizard.jButtonDatabaseTest_actionPerformed(null); }
      }, new ModalDriver.Answer() {
        public void answer(java.awt.Window w) { opened.append(w.getClass().getSimpleName()); }
      });
      // ModalDriver records opened window classes and messages; both must be empty, so no dialog
      // opened.
      assertEquals("", opened.toString() + ModalDriver.messages);
      assertEquals(RuntimeVars.getNativeLangString("DialogWizard_Database_Failed"), wizard.jLabelDBStatus.getText());
      assertFalse(RuntimeVars.performingTestDBConnection);
    } finally {
      wizard.jButtonCancel_actionPerformed(null);
    }
  }
}
