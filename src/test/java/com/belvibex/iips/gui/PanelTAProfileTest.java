/*
 * Exercises the traffic-anomaly profile panel of sensor 2 through its button handlers, answering
 * each modal dialog through ModalDriver and checking the rows written to the test database. setUp
 * creates the sensor-specific schema for sensor 2, points the runtime sensor at it, and sets the
 * panel's currProfileID to that sensor's TrafficProfile row before loading data. The helpers value
 * and text read the first column of a query's first row, and select picks a table row by its
 * column 2 text. All tests share one connection and one panel with no teardown, so rows a test
 * adds stay visible to the others.
 */
package com.belvibex.iips.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.TestDatabase;

import java.awt.Window;
import java.sql.Connection;
import java.sql.ResultSet;

import javax.swing.JTable;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The traffic-anomaly profile of a new sensor: its filters and services are added, cloned, edited
 * and deleted through the filter dialogs as the screen's buttons do.
 */
public class PanelTAProfileTest {

  static Connection con;
  static PanelTAProfile panel;

  @BeforeClass
  public static void setUp() throws Exception {
    con = TestDatabase.open("rules_taprofile");
    RuntimeVars.loadSensorIDs();
    // Constructed before the schema and the panel; RuntimeVars.frameMain, passed as the panel's
    // owner below, is read only after this.
    new FrameMain();
    // a new sensor gets the default profile, filters and services
    RuntimeVars.createSensorSpecSchema("2");
    // Switches the runtime sensor to 2 so the panel and its dialogs work on the new sensor's rows,
    // which the queries below filter with SensorID=2.
    RuntimeVars.sensorObj.setSensorid(2);
    panel = new PanelTAProfile(RuntimeVars.frameMain);
    // A result of -1 means sensor 2 got no profile row, which would leave the panel pointed at no
    // profile.
    panel.currProfileID = (int) value("SELECT ProfileID FROM TrafficProfile WHERE SensorID=2");
    panel.loadData();
  }

  static long value(String query) throws Exception {
    ResultSet r = con.createStatement().executeQuery(query);
    // Returns -1 when the query yields no row; a count(*) query always yields a row, so 0 there
    // means none.
    return r.next() ? r.getLong(1) : -1;
  }

  static String text(String query) throws Exception {
    ResultSet r = con.createStatement().executeQuery(query);
    // Null means no row, for example when the filter id was deleted.
    return r.next() ? r.getString(1) : null;
  }

  /**
   * Matches on column index 2 only and selects the first match, so a duplicated name selects the
   * earliest row.
   */
  static void select(JTable table, String name) {
    for (int i = 0; i < table.getRowCount(); i++) {
      if (name.equals(table.getValueAt(i, 2))) {
        table.setRowSelectionInterval(i, i);
        return;
      }
    }
    // Failing here, instead of keeping the old selection, stops a later button from acting on the
    // wrong row.
    throw new AssertionError(name + " is not listed");
  }

  @Test(timeout = 20000)
  public void connectionFilterIsClonedEditedAndDeleted() throws Exception {
    // The clone is made with no edits: the new filter must be the highest FilterID, carry a -1
    // suffix, and have a FilterStr that starts with its own id.
    select(panel.jTableInFilterList, "Inbound Ping Sweep Detection");
    ModalDriver.run(new Runnable() {
      public void run() { panel.jButtonFilterClone_actionPerformed(null); }
    }, new ModalDriver.Answer() {
      // Ok is pressed on the clone dialog unchanged, so the source filter's values are stored.
      public void answer(Window w) { ((DialogTAConnInAddEdit) w).jButtonOk_actionPerformed(null); }
    });
    // Taking max(FilterID) relies on the clone being the newest filter in the table.
    long id = value("SELECT max(FilterID) FROM TrafficFilters");
    assertEquals("Inbound Ping Sweep Detection-1", text("SELECT FilterName FROM TrafficFilters WHERE FilterID=" + id));
    String filter = text("SELECT FilterStr FROM TrafficFilters WHERE FilterID=" + id);
    // The filter text embeds the new id. For example, id 57 gives "TRF_CONN_FILTER=fid:57;". The
    // text also keeps the source's rate threat of 15, block, 1800.
    assertTrue(filter, filter.startsWith("TRF_CONN_FILTER=fid:" + id + ";") && filter.contains("fp_conn_rate_threat:15,block,1800;"));

    // The row is found by the cloned name, so the panel must have refreshed its list after the
    // clone.
    select(panel.jTableInFilterList, "Inbound Ping Sweep Detection-1");
    ModalDriver.run(new Runnable() {
      public void run() { panel.jButtonFilterEdit_actionPerformed(null); }
    }, new ModalDriver.Answer() {
      public void answer(Window w) {
        DialogTAConnInAddEdit d = (DialogTAConnInAddEdit) w;
        // Only the name changes; the edit must update the same FilterID rather than add a row.
        d.jTextFieldFilterName.setText("sweep");
        d.jButtonOk_actionPerformed(null);
      }
    });
    assertEquals("sweep", text("SELECT FilterName FROM TrafficFilters WHERE FilterID=" + id));

    select(panel.jTableInFilterList, "sweep");
    ModalDriver.run(new Runnable() {
      public void run() { panel.jButtonFilterDelete_actionPerformed(null); }
    }, new ModalDriver.Answer() {
      // Delete asks for confirmation, and pressing the dialog's jButtonYes is what removes the
      // row.
      public void answer(Window w) throws Exception { ModalDriver.press(w, "jButtonYes"); }
    });
    assertEquals(0, value("SELECT count(*) FROM TrafficFilters WHERE FilterID=" + id));
  }

  @Test(timeout = 20000)
  public void trafficRateFilterIsAddedWithItsOwnId() throws Exception {
    // Add New 2 opens the traffic rate dialog. The fields set below fill the protocol, the queue
    // length and threshold, and the packet rate threat.
    ModalDriver.run(new Runnable() {
      public void run() { panel.jButtonFilterAddNew2_actionPerformed(null); }
    }, new ModalDriver.Answer() {
      public void answer(Window w) {
        DialogTATrafficRateInAddEdit d = (DialogTATrafficRateInAddEdit) w;
        d.jTextFieldFilterName.setText("rate");
        d.jComboBoxProtocol.setSelectedItem("ICMP");
        d.jTextFieldQueueLen.setText("100");
        d.jTextFieldQueueThres.setText("60");
        d.jCheckBoxIssueMask.setSelected(true);
        d.jTextFieldFPPktRateThreat.setText("30");
        d.jComboBoxFPPktRateThreat.setSelectedItem("block");
        d.jTextFieldFPPktRateThreatBlockTime.setText("1800");
        d.jButtonOk_actionPerformed(null);
      }
    });
    // PktDir=0 here, together with direction:inbound below, ties inbound to direction 0 in the
    // stored row.
    long id = value("SELECT FilterID FROM TrafficFilters WHERE FilterName='rate' AND SensorID=2 AND PktDir=0 AND ProfileID=" + panel.currProfileID);
    String filter = text("SELECT FilterStr FROM TrafficFilters WHERE FilterID=" + id);
    // The stored text must start with the id the row received, so that id has to be known when the
    // text is written.
    assertTrue(filter, filter.startsWith("TRF_RATE_FILTER=fid:" + id + ";") && filter.contains("direction:inbound;"));
  }

  @Test(timeout = 20000)
  public void serviceIsAddedToTheWhiteList() throws Exception {
    ModalDriver.run(new Runnable() {
      public void run() { panel.jButtonServicesAddNew_actionPerformed(null); }
    }, new ModalDriver.Answer() {
      public void answer(Window w) {
        DialogTAServiceAddEdit d = (DialogTAServiceAddEdit) w;
        d.jTextFieldServiceName.setText("ssh");
        d.jTextFieldPort.setText("22");
        d.jButtonOk_actionPerformed(null);
      }
    });
    String where = " FROM TrafficServices WHERE ServiceName='ssh' AND SensorID=2 AND PktDir=0 AND ListType=0 AND Port='22' AND ProfileID=" + panel.currProfileID;
    assertEquals(1, value("SELECT count(*)" + where));
    // The new service must hold the highest ServiceID in the table, that is, a freshly assigned
    // id.
    assertEquals(value("SELECT max(ServiceID) FROM TrafficServices"), value("SELECT ServiceID" + where));
  }

  @Test(timeout = 20000)
  public void outboundServiceDeleteIsAuditedOnceWithItsProfile() throws Exception {
    long before = value("SELECT count(*) FROM ConfigurationActivities");
    // Tab 1 holds the outbound lists, and the handler is expected to act on the selected tab's
    // table. Tab 0 is restored afterwards for the other tests.
    panel.jTabbedPaneServices.setSelectedIndex(1);
    panel.jTableOutSrvWhiteList.setRowSelectionInterval(0, 0);
    ModalDriver.run(new Runnable() {
      public void run() { panel.jButtonServicesDelete_actionPerformed(null); }
    }, new ModalDriver.Answer() {
      public void answer(Window w) throws Exception { ModalDriver.press(w, "jButtonYes"); }
    });
    panel.jTabbedPaneServices.setSelectedIndex(0);
    // Exactly one audit row per delete; a second row fails this check.
    assertEquals(before + 1, value("SELECT count(*) FROM ConfigurationActivities"));
    // ORDER BY ID DESC with text() reads the newest audit row.
    String des = text("SELECT Description FROM ConfigurationActivities ORDER BY ID DESC");
    String profile = text("SELECT ProfileName FROM TrafficProfile WHERE ProfileID=" + panel.currProfileID);
    // The description must name the profile followed by a space, as in "& profile name X ".
    assertTrue(des, des.contains("Outbound Service Filter deleted from white list") && des.contains("& profile name " + profile + " "));
  }

  @Test(timeout = 20000)
  public void profileDeleteIsAuditedWithItsName() throws Exception {
    // Adds a spare profile for sensor 2 under the next ProfileID, so deleting it leaves the
    // profile under test intact.
    con.createStatement().executeUpdate("INSERT INTO TrafficProfile (ProfileID, SensorID, ProfileName) SELECT max(ProfileID) + 1, 2, 'spare' FROM TrafficProfile");
    // Reloads so the spare row is in jTableProfile before select looks for it.
    panel.loadData();
    select(panel.jTableProfile, "spare");
    ModalDriver.run(new Runnable() {
      public void run() { panel.jButtonProfileDelete_actionPerformed(null); }
    }, new ModalDriver.Answer() {
      public void answer(Window w) throws Exception { ModalDriver.press(w, "jButtonYes"); }
    });
    assertEquals(0, value("SELECT count(*) FROM TrafficProfile WHERE ProfileName='spare'"));
    String des = text("SELECT Description FROM ConfigurationActivities ORDER BY ID DESC");
    // A profile delete is audited with a description that begins with the deleted name followed by
    // a space.
    assertTrue(des, des.startsWith("Traffic Anomaly - One profile deleted with name spare "));
  }
}
