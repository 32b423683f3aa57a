/*
 * Shares one PanelPortmap built in setUp across all tests, so rows added by one test stay in the
 * database for later ones. Each test triggers a panel button inside ModalDriver.run, fills the
 * dialog that opens in the Answer callback, and then checks the Portmap rows by name through find.
 * The buffering test expects a second, confirmation dialog and answers it Yes. The category test
 * polls Rules1 because it does not assume the rule is updated by the time the dialog returns.
 */
package com.belvibex.iips.gui;

import static org.junit.Assert.assertEquals;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Portmap;
import com.belvibex.iips.db.TestDatabase;
import com.belvibex.iips.db.Tcpbuffering;

import java.awt.Window;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

/** Port map screen: add, edit and delete entries, and the clash with TCP buffering. */
public class PanelPortmapTest {

  static PanelPortmap panel;

  @BeforeClass
  public static void setUp() throws Exception {
    TestDatabase.open("admin_portmap");
    RuntimeVars.createSensorSpecSchema("1");
    RuntimeVars.loadSensorIDs();
    RuntimeVars.getCategories();
    new FrameMain();
    panel = new PanelPortmap(RuntimeVars.frameMain);
    panel.LoadData();
  }

  /**
   * Returns the first Portmap with that name, or null when there is none; the name is pasted into
   * the SQL, so it must not contain a quote.
   */
  static Portmap find(String name) throws Exception {
    Vector v = new Portmap().retrieveAllWhere(" PortmapName='" + name + "'");
    return v.isEmpty() ? null : (Portmap) v.elementAt(0);
  }

  /**
   * Selects each row whose column 0 equals id, so the last match stays selected and no match
   * leaves the selection as it was; the id must have the column's type, hence the Integer wrapping
   * by callers.
   */
  static void select(javax.swing.JTable t, Object id) {
    for (int i = 0; i < t.getRowCount(); i++)
      if (id.equals(t.getValueAt(i, 0))) t.setRowSelectionInterval(i, i);
  }

  @Test
  public void addEditAndDeleteAPortmap() throws Exception {
    ModalDriver.run(new Runnable() {
      public void run() { panel.jButtonAddNew_actionPerformed(null); }
    }, new ModalDriver.Answer() {
      public void answer(Window w) {
        DialogPortmapAddEdit d = (DialogPortmapAddEdit) w;
        d.jTextFieldRecordName.setText("dnsAlt");
        d.jComboBoxProtocol.setSelectedItem("UDP");
        d.jRadioButtonAddressCustom.setSelected(true);
        d.jTextFieldAddressCustom.setText("10.0.0.0/8");
        d.jTextFieldPort.setText("5353");
        // Index 1 of the direction list is stored as PktDir 1, as the check below reads back.
        d.jComboBoxPktDir.setSelectedIndex(1);
        d.jButtonOk_actionPerformed(null);
      }
    });
    Portmap p = find("dnsAlt");
    assertEquals("UDP", p.getProtocol());
    assertEquals("10.0.0.0/8", p.getAddress1());
    assertEquals(5353, p.getPort());
    assertEquals(1, p.getPktDir());

    // Edit and Delete act on the selected row, so the new row is picked by its id.
    select(panel.jTableList, new Integer(p.getPortmapid()));
    ModalDriver.run(new Runnable() {
      public void run() { panel.jButtonEdit_actionPerformed(null); }
    }, new ModalDriver.Answer() {
      public void answer(Window w) {
        DialogPortmapAddEdit d = (DialogPortmapAddEdit) w;
        d.jRadioButtonAddressAny.setSelected(true);
        d.jTextFieldPort.setText("5354");
        d.jButtonOk_actionPerformed(null);
      }
    });
    p = find("dnsAlt");
    // Choosing the Any button stores the word ANY as the address, replacing the custom network.
    assertEquals("ANY", p.getAddress1());
    assertEquals(5354, p.getPort());

    select(panel.jTableList, new Integer(p.getPortmapid()));
    ModalDriver.run(new Runnable() {
      public void run() { panel.jButtonDelete_actionPerformed(null); }
    }, new ModalDriver.Answer() {
      // Delete asks for confirmation; pressing the button named jButtonYes lets it go ahead.
      public void answer(Window w) throws Exception { ModalDriver.press(w, "jButtonYes"); }
    });
    assertEquals(null, find("dnsAlt"));
    assertEquals("", ModalDriver.messages.toString());
  }

  @Test
  public void aTcpPortmapOnABufferedPortDisablesTheBuffering() throws Exception {
    // An enabled TCP buffering row on port 25, direction 2, exists before the port map is added;
    // record id 7 is fixed so it can be read back by key.
    Tcpbuffering b = new Tcpbuffering();
    b.setRecid(7);
    b.setSensorid(RuntimeVars.sensorObj.getSensorid());
    b.setTcpname("smtp");
    b.setSnet("corp");
    b.setPort(25);
    b.setPktdir(2);
    b.setMode("delimit");
    b.setEnabled(1);
    b.insert();
    ModalDriver.run(new Runnable() {
      public void run() { panel.jButtonAddNew_actionPerformed(null); }
    }, new ModalDriver.Answer() {
      public void answer(Window w) throws Exception {
        // The answer runs for each dialog that opens: first the port map dialog, then the prompt
        // about the clash with buffering, which is confirmed.
        if (w instanceof DialogPortmapAddEdit) {
          DialogPortmapAddEdit d = (DialogPortmapAddEdit) w;
          d.jTextFieldRecordName.setText("mail");
          d.jComboBoxProtocol.setSelectedItem("TCP");
          d.jRadioButtonAddressAny.setSelected(true);
          d.jTextFieldPort.setText("25");
          d.jComboBoxPktDir.setSelectedIndex(2);
          d.jButtonOk_actionPerformed(null);
        } else
          ModalDriver.press(w, "jButtonYes");
      }
    });
    assertEquals(25, find("mail").getPort());
    Tcpbuffering back = new Tcpbuffering();
    back.retrieveByKey(7);
    // Confirming the prompt leaves the buffering row disabled.
    assertEquals(0, back.getEnabled());
  }
  /**
   * The timeout bounds the polling loop below, which otherwise spins until the category changes.
   */
  @Test(timeout = 60000)
  public void aNewPortmapGivesItsCategoryToTheRulesOfItsPort() throws Exception {
    java.sql.Statement st = com.belvibex.iips.db.DbGlobal.cm.createStatement();
    // Rule 300500 matches TCP to any address on port 8080 and starts in category 7; a port map on
    // 8080 with category HTTP (8) is expected to move it.
    st.execute("insert into RuleCategories values (7, 'TCP'), (8, 'HTTP')");
    st.execute("insert into Rules1 (RuleID, RuleDesc, LogDesc, DefaultRule, UserDef, Category)"
        + " values (300500, '', '', 'IPPROTO:TCP; DIP:ANY; DP:8080;', '', 7)");
    // Reloaded so the dialog's category list holds the two categories just inserted.
    RuntimeVars.getCategories();
    ModalDriver.run(new Runnable() {
      public void run() { panel.jButtonAddNew_actionPerformed(null); }
    }, new ModalDriver.Answer() {
      public void answer(Window w) {
        DialogPortmapAddEdit d = (DialogPortmapAddEdit) w;
        d.jTextFieldRecordName.setText("webAlt");
        d.jComboBoxCategory.setSelectedItem("HTTP");
        d.jComboBoxProtocol.setSelectedItem("TCP");
        d.jRadioButtonAddressAny.setSelected(true);
        d.jTextFieldPort.setText("8080");
        d.jButtonOk_actionPerformed(null);
      }
    });
    java.sql.ResultSet r;
    do {
      Thread.sleep(200);
      r = st.executeQuery("select Category from Rules1 where RuleID = 300500");
      r.next();
    } while (r.getInt(1) == 7);
    assertEquals(8, r.getInt(1));
  }
}
