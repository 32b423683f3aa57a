/*
 * Tests the application recognition screen on one shared panel and database, set up once after
 * sensor IDs are loaded and a FrameMain is built. The tests insert application, pattern and
 * traffic filter rows with SQL, call LoadData to refresh the lists, pick a row by its ID with
 * select, then press a button through ModalDriver and check the tables again with count. The run
 * wrapper also fails the test when any message was collected, which the test that expects a
 * refusal avoids by calling ModalDriver.run directly. The cases cover user applications and
 * patterns being added, edited and deleted, the rate filters that go with an application, and a
 * pattern delete that a filter blocks.
 */
package com.belvibex.iips.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belvibex.gui.FTable;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Applicationname;
import com.belvibex.iips.db.Applicationpattern;
import com.belvibex.iips.db.TestDatabase;

import java.awt.Window;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/** Application recognition: the applications and patterns of the current sensor. */
public class PanelAppRecogTest {

  static Connection con;
  static PanelAppRecog panel;

  @BeforeClass
  public static void setUp() throws Exception {
    con = TestDatabase.open("panel_apprecog");
    RuntimeVars.loadSensorIDs();
    new FrameMain();
    panel = new PanelAppRecog();
  }

  /**
   * Matches the first column as text against the ID; throwing when no row matches stops a test
   * from acting on an earlier selection.
   */
  static void select(FTable table, int id) {
    for (int i = 0; i < table.getRowCount(); i++)
      if (table.getValueAt(i, 0).toString().equals("" + id)) {
        table.setRowSelectionInterval(i, i);
        return;
      }
    throw new AssertionError("no row " + id);
  }

  /**
   * Unlike ModalDriver.run alone, this also fails when any DialogOk was shown or an answer threw
   * an exception.
   */
  static void run(Runnable handler, ModalDriver.Answer answer) throws Exception {
    ModalDriver.run(handler, answer);
    assertEquals("", ModalDriver.messages.toString());
  }

  /**
   * Shared answer for the delete confirmations.
   */
  static final ModalDriver.Answer YES = new ModalDriver.Answer() {
    public void answer(Window w) throws Exception { ModalDriver.press(w, "jButtonYes"); }
  };

  /**
   * Returns the first column of the first row, so the SQL passed in must be a count query.
   */
  static int count(String sql) throws Exception {
    ResultSet r = con.createStatement().executeQuery(sql);
    r.next();
    return r.getInt(1);
  }

  @Test
  public void addEditAndDeleteAnApplicationWithItsPatternsAndRateFilters() throws Exception {
    // the Add, Edit and Delete buttons are on the Application tab
    assertTrue(SwingUtilities.isDescendingFrom(panel.jButtonAppAddNew, panel.jPanelApp));
    run(new Runnable() {
      public void run() { panel.jButtonAppAddNew_actionPerformed(null); }
    }, new ModalDriver.Answer() {
      public void answer(Window w) {
        DialogApps d = (DialogApps) w;
        // The name is typed with spaces at both ends; the lookup below for exactly 'chat' shows it
        // is stored trimmed.
        d.jTextFieldAName.setText(" chat ");
        d.jButtonOk_actionPerformed(null);
      }
    });
    Vector apps = new Applicationname().retrieveAllWhere("AppName='chat'");
    assertEquals(1, apps.size());
    int aid = ((Applicationname) apps.elementAt(0)).getAid();
    // The first user-defined application is given AID 400000 and is marked with UserDefined 1.
    assertEquals(400000, aid);
    assertEquals(1, ((Applicationname) apps.elementAt(0)).getUserDefined());

    // the list shows the applications that have a pattern
    Statement st = con.createStatement();
    st.executeUpdate("INSERT INTO ApplicationPattern1 (RID, AID, AppName, SourceIP, SourcePort, DestIP, DestPort, Protocol, Pattern, Enabled, UserDefined)"
        + " VALUES (7, " + aid + ", 'chat', 'ANY', 'ANY', 'ANY', 'ANY', 'TCP', 'pattern:f-HELO;', 1, 0)");
    panel.LoadData();
    select(panel.jTableAppList, aid);
    run(new Runnable() {
      public void run() { panel.jButtonAppEdit_actionPerformed(null); }
    }, new ModalDriver.Answer() {
      public void answer(Window w) {
        DialogApps d = (DialogApps) w;
        assertEquals("chat", d.jTextFieldAName.getText());
        d.jTextFieldAName.setText("chatter");
        d.jButtonOk_actionPerformed(null);
      }
    });
    Applicationname app = new Applicationname();
    app.retrieveByKey(aid);
    assertEquals("chatter", app.getAppname());

    // Two rate filters: 'rate' names the application chatter exactly and 'other' names chatterbox,
    // which begins with chatter; deleting the application removes only the first, so the filter
    // must match the whole name.
    st.executeUpdate("INSERT INTO TrafficFilters (SensorID, FilterName, FilterStr) VALUES (1, 'rate', 'TRF_RATE_FILTER=snet:ALL;app_name:chatter;rate:9;')");
    st.executeUpdate("INSERT INTO TrafficFilters (SensorID, FilterName, FilterStr) VALUES (1, 'other', 'TRF_RATE_FILTER=snet:ALL;app_name:chatterbox;rate:9;')");
    panel.LoadData();
    select(panel.jTableAppList, aid);
    run(new Runnable() {
      public void run() { panel.jButtonAppDelete_actionPerformed(null); }
    }, YES);
    assertEquals(0, count("SELECT count(*) FROM ApplicationName1 WHERE AID=" + aid));
    assertEquals(0, count("SELECT count(*) FROM ApplicationPattern1 WHERE AID=" + aid));
    assertEquals(0, count("SELECT count(*) FROM TrafficFilters WHERE FilterName='rate'"));
    assertEquals(1, count("SELECT count(*) FROM TrafficFilters WHERE FilterName='other'"));
  }

  @Test
  public void addEditAndDeleteAPattern() throws Exception {
    Statement st = con.createStatement();
    // A built-in application (UserDefined 0) with one pattern, RID 21, for the new pattern to
    // join.
    st.executeUpdate("INSERT INTO ApplicationName1 (AID, AppName, UserDefined) VALUES (20, 'mail', 0)");
    st.executeUpdate("INSERT INTO ApplicationPattern1 (RID, AID, AppName, SourceIP, SourcePort, DestIP, DestPort, Protocol, Pattern, Enabled, UserDefined)"
        + " VALUES (21, 20, 'mail', 'ANY', 'ANY', 'ANY', 'ANY', 'TCP', 'pattern:f-EHLO;', 1, 0)");
    panel.LoadData();
    run(new Runnable() {
      public void run() { panel.jButtonPatAddNew_actionPerformed(null); }
    }, new ModalDriver.Answer() {
      public void answer(Window w) {
        DialogAppRecog d = (DialogAppRecog) w;
        // The combo box index comes from the application's name, so the new pattern is added under
        // mail.
        d.jComboBoxAName.setSelectedIndex(RuntimeVars.getApplicationIndexFromName("mail"));
        d.tPatternString1.setText("MAIL FROM");
        d.jRadioButtonCheckOnPortCustom.setSelected(true);
        d.jTextFieldCheckOnPortCustom.setText("25");
        d.jButtonOk_actionPerformed(null);
      }
    });
    // Row 21 has UserDefined 0, so the only match is the pattern added through the dialog.
    Vector pats = new Applicationpattern().retrieveAllWhere("UserDefined=1");
    assertEquals(1, pats.size());
    Applicationpattern p = (Applicationpattern) pats.elementAt(0);
    // The new pattern's RID is also 400000, numbered apart from the application IDs.
    assertEquals(400000, p.getRid());
    assertEquals(20, p.getAid());
    assertEquals("mail", p.getAppname());
    assertEquals("25", p.getDestport());
    // The typed text is stored as pattern:f-MAIL FROM; and the custom port as the destination port
    // "25".
    assertEquals("pattern:f-MAIL FROM;", p.getPattern());
    assertEquals(1, p.getEnabled());

    select(panel.jTablePatList, 400000);
    run(new Runnable() {
      public void run() { panel.jButtonPatEdit_actionPerformed(null); }
    }, new ModalDriver.Answer() {
      public void answer(Window w) {
        DialogAppRecog d = (DialogAppRecog) w;
        assertEquals("MAIL FROM", d.tPatternString1.getText());
        d.tOffset1.setText("4");
        d.jCheckBoxEnable.setSelected(false);
        d.jButtonOk_actionPerformed(null);
      }
    });
    p = (Applicationpattern) new Applicationpattern().retrieveAllLikeKey(400000).elementAt(0);
    // Offset 4 is added to the pattern string as offset:4;, clearing Enable stores 0, and the port
    // stays "25".
    assertEquals("pattern:f-MAIL FROM;offset:4;", p.getPattern());
    assertEquals(0, p.getEnabled());
    assertEquals("25", p.getDestport());

    select(panel.jTablePatList, 400000);
    run(new Runnable() {
      public void run() { panel.jButtonPatDelete_actionPerformed(null); }
    }, YES);
    assertEquals(0, count("SELECT count(*) FROM ApplicationPattern1 WHERE RID=400000"));
    // Only the selected pattern goes; built-in pattern 21 is still there.
    assertEquals(1, count("SELECT count(*) FROM ApplicationPattern1 WHERE RID=21"));
  }

  @Test
  public void aPatternWhoseApplicationAFilterUsesIsNotDeleted() throws Exception {
    Statement st = con.createStatement();
    st.executeUpdate("INSERT INTO ApplicationPattern1 (RID, AID, AppName, SourceIP, SourcePort, DestIP, DestPort, Protocol, Pattern, Enabled, UserDefined)"
        + " VALUES (31, 30, 'ftp', 'ANY', 'ANY', 'ANY', 'ANY', 'TCP', 'pattern:f-USER;', 1, 0)");
    // The connection filter names app_id 30, the AID of pattern 31's application ftp, so deleting
    // that pattern is refused.
    st.executeUpdate("INSERT INTO TrafficFilters (SensorID, FilterName, FilterStr) VALUES (1, 'ftp', 'TRF_CONN_FILTER=app_id:30;')");
    panel.LoadData();
    select(panel.jTablePatList, 31);
    ModalDriver.run(new Runnable() {
      public void run() { panel.jButtonPatDelete_actionPerformed(null); }
    }, YES);
    // ModalDriver.run is called directly because a refusal message is expected here, and it must
    // not be empty.
    assertTrue(ModalDriver.messages.length() > 0);
    assertEquals(1, count("SELECT count(*) FROM ApplicationPattern1 WHERE RID=31"));
  }
}
