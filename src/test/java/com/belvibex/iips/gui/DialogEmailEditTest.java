/*
 * Loads a queued mail into the SMTP panel's queue and edits its address through the modal edit
 * dialog. The test checks that the dialog showed the old address and that only the address
 * changed, with surrounding spaces removed.
 */
package com.belvibex.iips.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belvibex.iips.db.TestDatabase;

import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.Test;

/** A queued mail whose address is corrected from the SMTP screen's queue. */
public class DialogEmailEditTest {

  @Test
  public void queuedMailGetsTheNewAddress() throws Exception {
    Statement st = TestDatabase.open("alerts_emailedit").createStatement();
    st.executeUpdate("INSERT INTO EMails (RecID, ToAddr, Subject, Body) VALUES (7, 'admin@nowhere', 'Alert raised', 'probe seen')");
    PanelSMTP panel = new PanelSMTP();
    panel.loadData();
    assertEquals(1, panel.jTableList.getRowCount());

    // The edit works on the selected row, so a row is selected first.
    panel.jTableList.setRowSelectionInterval(0, 0);
    String[] shown = new String[1];
    ModalDriver.run(() -> panel.jButtonEdit_actionPerformed(null), w -> {
      DialogEmailEdit d = (DialogEmailEdit) w;
      shown[0] = d.jTextFieldToAddr.getText();
      // The spaces around the new address must be trimmed before storing, as the assertion below
      // expects.
      d.jTextFieldToAddr.setText(" admin@example.com ");
      d.jButtonOk_actionPerformed(null);
    });
    assertEquals("admin@nowhere", shown[0]);

    ResultSet rs = st.executeQuery("SELECT RecID, ToAddr, Subject, Body FROM EMails");
    assertTrue(rs.next());
    assertEquals(7, rs.getInt(1));
    assertEquals("admin@example.com", rs.getString(2));
    // Subject and body must stay as they were, showing that only the address was rewritten.
    assertEquals("Alert raised", rs.getString(3));
    assertEquals("probe seen", rs.getString(4));
  }
}
