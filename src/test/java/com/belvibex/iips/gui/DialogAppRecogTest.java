/*
 * Opens the application pattern dialog on a stored pattern with a negated destination address. The
 * test answers the modal dialog by clearing Enable and pressing OK. It then checks that no message
 * was shown, that the edit reached the dialog's pattern object and that the "!" prefix survived.
 */
package com.belvibex.iips.gui;

import static org.junit.Assert.assertEquals;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Applicationpattern;
import com.belvibex.iips.db.TestDatabase;

import java.awt.Window;
import java.sql.Statement;

import org.junit.Test;

/** The application pattern dialog's OK button saves the edit, and a negated address stays negated. */
public class DialogAppRecogTest {

  @Test
  public void okSavesTheEditAndKeepsTheNegatedAddress() throws Exception {
    Statement st = TestDatabase.open("dialog_apprecog").createStatement();
    // The rows go into the sensor 1 tables, the sensor TestDatabase chooses.
    st.executeUpdate("INSERT INTO ApplicationName1 (AID, AppName, UserDefined) VALUES (20, 'mail', 0)");
    st.executeUpdate(
        "INSERT INTO ApplicationPattern1 (RID, AID, AppName, SourceIP, SourcePort, DestIP, DestPort, Protocol, Pattern, Enabled, UserDefined)"
        + " VALUES (21, 20, 'mail', 'ANY', 'ANY', '!10.0.0.1', 'ANY', 'TCP', 'pattern:f-EHLO;', 1, 0)");
    // Sensor IDs are loaded before FrameMain is built, in start-up order. The dialog below uses
    // RuntimeVars.frameMain as its owner.
    RuntimeVars.loadSensorIDs();
    new FrameMain();
    final Applicationpattern stored = (Applicationpattern) new Applicationpattern().retrieveAllLikeKey(21).elementAt(0);
    // The one-element array lets the anonymous Runnable hand the dialog back to the test.
    final DialogAppRecog[] dialog = new DialogAppRecog[1];
    // setVisible blocks while the modal dialog is open, so the Answer acts on the window once it
    // is showing.
    ModalDriver.run(new Runnable() {
      public void run() {
        dialog[0] = new DialogAppRecog(RuntimeVars.frameMain, "", true, stored);
        dialog[0].setVisible(true);
      }
    }, new ModalDriver.Answer() {
      public void answer(Window w) throws Exception {
        ((DialogAppRecog) w).jCheckBoxEnable.setSelected(false);
        ModalDriver.press(w, "jButtonOk");
      }
    });
    // An empty record means the OK path showed no message box.
    assertEquals("", ModalDriver.messages.toString());
    assertEquals(0, dialog[0].appRecogObj.getEnabled());
    assertEquals("!10.0.0.1", dialog[0].appRecogObj.getDestip());
  }
}
