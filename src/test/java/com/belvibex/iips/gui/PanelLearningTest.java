/*
 * Tests the learning panel for sensor 1: adding, starting, stopping and deleting records, moving a
 * learned service into a profile, and the selector built for a record on the external network. The
 * commands vector of the config socket is read through ModalDriver.get and cleared before each
 * test, so index 0 is the first command that test caused. add drives the add dialog and returns
 * the stored row, and select finds a record's row by its id in column 0. All tests share one panel
 * and one database, so each uses its own record name.
 */
package com.belvibex.iips.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.TestDatabase;
import com.belvibex.iips.db.Trafficlearnedgeneralinfo;
import com.belvibex.iips.db.Trafficlearnedservices;
import com.belvibex.iips.db.Trafficlearningproperties;
import com.belvibex.iips.db.Trafficprofile;
import com.belvibex.iips.db.Trafficservices;
import com.belvibex.iips.net.ConfigSocket;
import com.belvibex.iips.util.CmdManager;
import com.belvibex.net.IntotoSocket;
import com.belvibex.utility.Command;
import com.belvibex.utility.CommandAttribute;

import java.awt.Window;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JTable;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Learning: the learning records of the current sensor and the commands they queue for it. The
 * console's link is connected to a local port that only takes the connection, so the commands stay
 * in its queue to be read.
 */
public class PanelLearningTest {

  /**
   * Loopback listener with a backlog of one; the console's socket connects to it in setUp.
   */
  static ServerSocket sensorEnd;
  static PanelLearning panel;

  @BeforeClass
  public static void setUp() throws Exception {
    TestDatabase.open("panel_learning");
    RuntimeVars.loadSensorIDs();
    new FrameMain();
    // Port 0 lets the system choose a free port, which is read back with getLocalPort two lines
    // below.
    sensorEnd = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
    RuntimeVars.configSocket = new ConfigSocket();
    RuntimeVars.configSocket.intotoSocket = new IntotoSocket();
    RuntimeVars.configSocket.intotoSocket.socket = new Socket(InetAddress.getLoopbackAddress(), sensorEnd.getLocalPort());
    panel = new PanelLearning(RuntimeVars.frameMain);
    panel.LoadData();
  }

  @AfterClass
  public static void tearDown() throws Exception {
    // The client side is closed first, then the listener.
    RuntimeVars.configSocket.intotoSocket.socket.close();
    sensorEnd.close();
  }

  /**
   * The vector returned here is cleared and indexed by the tests, so commands are counted from the
   * last clear.
   */
  static Vector queued() throws Exception {
    return (Vector) ModalDriver.get(RuntimeVars.configSocket, "commands");
  }

  /**
   * Runs before each test so the command indexes start at 0 for that test's own actions.
   */
  @Before
  public void emptyQueue() throws Exception {
    queued().clear();
  }

  static Command command(int i) throws Exception {
    return (Command) queued().elementAt(i);
  }

  /**
   * The first attribute's text is the record sent, for example one starting with LEARN_REC=lid:
   * and the record id.
   */
  static String text(Command c) {
    return ((CommandAttribute) c.getAttributes().elementAt(0)).toString();
  }

  /**
   * Adds a record with duration 3 Hours through the dialog, asserts there was no message and that
   * exactly one stored row has that name, then returns that row.
   */
  static Trafficlearningproperties add(final String name) throws Exception {
    ModalDriver.run(new Runnable() {
      public void run() { panel.jButtonLearningAddNew_actionPerformed(null); }
    }, new ModalDriver.Answer() {
      public void answer(Window w) {
        DialogAddEditLearning d = (DialogAddEditLearning) w;
        d.jTextFieldLName.setText(name);
        d.jTextFieldLDuration.setText("3");
        d.jComboBoxLUnit.setSelectedItem("Hours");
        d.jButtonOk_actionPerformed(null);
      }
    });
    assertEquals("", ModalDriver.messages.toString());
    Vector v = new Trafficlearningproperties().retrieveAllWhere("LName='" + name + "'");
    assertEquals(1, v.size());
    return (Trafficlearningproperties) v.elementAt(0);
  }

  /**
   * Linear search of column 0; throws AssertionError when the id is not listed, so a table that
   * was not refreshed fails loudly.
   */
  static void select(int lid) {
    for (int i = 0; i < panel.jTableLearning.getRowCount(); i++)
      if (panel.jTableLearning.getValueAt(i, 0).toString().equals("" + lid)) {
        panel.jTableLearning.setRowSelectionInterval(i, i);
        return;
      }
    throw new AssertionError("no row " + lid);
  }

  @Test
  public void addStoresTheRecordAndSendsItToTheSensor() throws Exception {
    Trafficlearningproperties l = add("web");
    assertEquals(1, l.getSensorid());
    assertEquals(3, l.getLduration());
    assertEquals("Hours", l.getLunit());
    assertEquals(0, l.getStarted());
    // Two commands are queued: the rule update carrying the record, then a save request.
    assertEquals(2, queued().size());
    assertEquals(CmdManager.UPDATE_RULE_REQ_MSG, command(0).getMessageType());
    String rec = text(command(0));
    // The duration is sent in seconds: 3 hours × 3600 = 10800.
    assertTrue(rec, rec.startsWith("LEARN_REC=lid:" + l.getLid() + ";") && rec.contains(";LDuration:10800;"));
    assertEquals(CmdManager.IIPS_SAVE_REQ_MSG, command(1).getMessageType());
  }

  @Test
  public void startStopAndDeleteALearning() throws Exception {
    Trafficlearningproperties l = add("mail");
    int lid = l.getLid();
    // Cleared so that the start command sits at index 0.
    queued().clear();

    select(lid);
    panel.jButtonLearningStart_actionPerformed(null);
    l.retrieveByKey(lid);
    assertEquals(1, l.getStarted());
    assertNotNull(l.getStarttime());
    // End minus start equals the 3 hour duration in milliseconds: 3 × 3,600,000 = 10,800,000.
    assertEquals(3 * 3600000L, l.getEndtime().getTime() - l.getStarttime().getTime());
    Trafficlearnedgeneralinfo info = new Trafficlearnedgeneralinfo();
    assertTrue(info.retrieveByKey(lid));
    assertEquals("mail", info.getLname());
    assertEquals(CmdManager.IIPS_HTTP_URI_TRFALY_START_LRN_REQ, command(0).getMessageType());

    select(lid);
    panel.jButtonLearningStop_actionPerformed(null);
    l.retrieveByKey(lid);
    // After a stop the started value is 3, compared with 0 after the add and 1 after the start.
    assertEquals(3, l.getStarted());
    assertEquals(CmdManager.IIPS_HTTP_URI_TRFALY_STOP_LRN_REQ, command(1).getMessageType());

    select(lid);
    ModalDriver.run(new Runnable() {
      public void run() { panel.jButtonLearningDelete_actionPerformed(null); }
    }, new ModalDriver.Answer() {
      public void answer(Window w) throws Exception { ModalDriver.press(w, "jButtonYes"); }
    });
    assertEquals("", ModalDriver.messages.toString());
    assertEquals(0, new Trafficlearningproperties().retrieveAllWhere("LID=" + lid).size());
    assertTrue(!new Trafficlearnedgeneralinfo().retrieveByKey(lid));
    // The start and stop commands hold indexes 0 and 1, so delete's two commands follow at 2 and
    // 3.
    assertEquals(CmdManager.IIPS_DELETE_LEARNING_REC, command(2).getMessageType());
    assertEquals(CmdManager.IIPS_SAVE_REQ_MSG, command(3).getMessageType());
  }

  @Test
  public void learnedServiceGoesToTheProfileTickedInTheDialog() throws Exception {
    Trafficlearningproperties l = add("dns");
    // The record's service flag is set to 1 and its URI flag to -1. One selected learned service
    // and one profile are then stored for sensor 1, and the report is pointed at this record
    // through panelLearning.lid.
    l.setLrnservice(1);
    l.setLrnuri(-1);
    l.updateByKey();
    Trafficlearnedservices s = new Trafficlearnedservices();
    s.setLid(l.getLid());
    s.setSensorid(1);
    s.setProtocol("UDP");
    s.setPort("53");
    s.setAddress1("ANY");
    s.setSelected(1);
    s.insert();
    Trafficprofile p = new Trafficprofile();
    p.setSensorid(1);
    p.setProfilename("office");
    p.insert();
    // The ProfileID is read back by profile name for the final check.
    int pid = ((Trafficprofile) p.retrieveAllWhere("ProfileName='office'").elementAt(0)).getProfileid();
    RuntimeVars.frameMain.panelLearning.lid = l.getLid();

    ModalDriver.run(new Runnable() {
      public void run() { RuntimeVars.frameMain.panelLearning.panelLearningReport.jButtonAddToProfile_actionPerformed(null); }
    }, new ModalDriver.Answer() {
      public void answer(Window w) throws Exception {
        // tick the profile's box as a click does, then confirm
        JTable t = (JTable) ModalDriver.get(w, "jTableList");
        // editCellAt starts the checkbox editor for row 0, column 1, so the click goes through the
        // editor as a user's click would, instead of setting the model value.
        t.editCellAt(0, 1);
        ((JCheckBox) t.getEditorComponent()).doClick();
        ModalDriver.press(w, "jButton1");
      }
    });
    assertEquals("", ModalDriver.messages.toString());
    // One service stored under the profile shows that the learned service was copied into it.
    assertEquals(1, new Trafficservices().retrieveAllWhere("ProfileID=" + pid).size());
  }

  @Test
  public void learningOnTheExternalNetworkGivesFiltersOnIt() throws Exception {
    Trafficlearningproperties l = add("edge");
    l.setSourceip("$EXT_NET");
    l.updateByKey();
    RuntimeVars.frameMain.panelLearning.lid = l.getLid();
    PanelLearningReport report = RuntimeVars.frameMain.panelLearning.panelLearningReport;
    report.loadDataForGeneral();
    // The selector text is passed as the assertion message, so a failure shows it.
    assertTrue(report.getSelectorStr(), report.getSelectorStr().contains("sip:$EXT_NET;"));
  }
}
