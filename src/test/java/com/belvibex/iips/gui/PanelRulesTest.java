/*
 * Builds a fresh PanelRules before each test over two rules in Rules1 that share family 1 and
 * category 1. Rule 1001 is inbound, uploaded and not recommended; rule 1002 is outbound, not
 * uploaded, recommended and carries a user definition. Tests change checks or press buttons, then
 * read the Upload column to see what was written. Rule loading may still be running when a call
 * returns, so some tests wait on the panel's startedLoadSignatures flag or poll the database
 * before asserting.
 */
package com.belvibex.iips.gui;

import static org.junit.Assert.assertEquals;

import com.belvibex.gui.checktree.CheckNodeRules;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Rules;
import com.belvibex.iips.db.TestDatabase;
import com.belvibex.utility.SimpleObject;

import java.awt.event.ItemEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.tree.TreeModel;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The signature rules screen: what its buttons and the bulk-enable dialog write to Rules1. */
public class PanelRulesTest {

  /**
   * Connection and frame are made once per class; the rules are reset through this connection
   * before each test.
   */
  static Connection con;
  static FrameMain frame;
  PanelRules panel;

  @BeforeClass
  public static void setUpClass() throws Exception {
    con = TestDatabase.open("rules_panelrules");
    Statement st = con.createStatement();
    st.executeUpdate("INSERT INTO RuleFamilies VALUES (1, 'Web')");
    st.executeUpdate("INSERT INTO RuleCategories VALUES (1, 'Attack')");
    RuntimeVars.loadSensorIDs();
    frame = new FrameMain();
  }

  @Before
  public void rules() throws Exception {
    Statement st = con.createStatement();
    // Deleting and reinserting gives each test the same Upload values, whatever earlier tests
    // wrote.
    st.executeUpdate("DELETE FROM Rules1");
    st.executeUpdate("INSERT INTO Rules1 (RuleID, RuleName, RuleDesc, LogDesc, DefaultRule, UserDef, Upload, Category, Family, Recmmd)"
        + " VALUES (1001, 'in', 'd', 'l', 'LOCAL=pktdir:$DEF_INBOUND;', '', 1, 1, 1, 0),"
        + " (1002, 'out', 'd', 'l', 'LOCAL=pktdir:$DEF_OUTBOUND;', 'LOCAL=pktdir:$DEF_OUTBOUND;logth:5;', 0, 1, 1, 1)");
    panel = new PanelRules();
    panel.loadSignatures();
  }

  /**
   * Returns the rule's Upload value; for a missing rule, getInt fails on the empty result.
   */
  static int upload(int ruleId) throws Exception {
    ResultSet r = con.createStatement().executeQuery("SELECT Upload FROM Rules1 WHERE RuleID=" + ruleId);
    r.next();
    return r.getInt(1);
  }

  /**
   * Walks the tree depth first and collects nodes at level 3 as rules, descending into nodes at
   * other levels; out is returned so calls can chain.
   */
  static List<CheckNodeRules> leaves(TreeModel model, Object node, List<CheckNodeRules> out) {
    for (int i = 0; i < model.getChildCount(node); i++) {
      CheckNodeRules child = (CheckNodeRules) model.getChild(node, i);
      if (child.getLevel() == 3)
        out.add(child);
      else
        leaves(model, child, out);
    }
    return out;
  }

  /**
   * The rule id is read from the SimpleObject the node holds.
   */
  static int id(CheckNodeRules node) {
    return ((SimpleObject) node.getUserObject()).getId();
  }

  @Test
  public void applyWritesTheCheckedStateOfEachRule() throws Exception {
    TreeModel model = panel.jTreeFamily.getModel();
    for (CheckNodeRules rule : leaves(model, model.getRoot(), new ArrayList<CheckNodeRules>()))
      rule.setSelected(id(rule) == 1002);
    panel.jButtonApply_actionPerformed(null);
    // Polls up to 100 times at 50 ms, about 5 seconds, because Apply may write after it returns.
    for (int i = 0; i < 100 && upload(1002) == 0; i++) Thread.sleep(50);
    assertEquals(1, upload(1002));
    assertEquals(0, upload(1001));
  }

  @Test(timeout = 20000)
  public void inboundFilterShowsTheInboundRules() throws Exception {
    // Index 1 of the direction filter is taken as inbound, so only rule 1001 should remain shown.
    panel.jComboBoxPktDir.setSelectedIndex(1);
    List<CheckNodeRules> shown;
    do {
      Thread.sleep(100);
      TreeModel model = panel.jTreeFamily.getModel();
      shown = leaves(model, model.getRoot(), new ArrayList<CheckNodeRules>());
    } while (shown.size() != 1 || panel.startedLoadSignatures);
    assertEquals(1001, id(shown.get(0)));
  }

  @Test(timeout = 20000)
  public void aReloadAskedForWhileOneRunsIsSkipped() throws Exception {
    panel.loadData();
    // The second call comes while the first load may still run; the result must still show each
    // rule once, with totalRules 2, not a doubled count.
    panel.loadData();
    do Thread.sleep(100); while (panel.startedLoadSignatures);
    TreeModel model = panel.jTreeFamily.getModel();
    assertEquals(2, leaves(model, model.getRoot(), new ArrayList<CheckNodeRules>()).size());
    assertEquals(2, panel.totalRules);
  }

  @Test
  public void deselectingThePacketDirectionLeavesTheRulesAlone() throws Exception {
    // A DESELECTED event is the one the combo fires for the item it leaves; it must write nothing,
    // so rule 1001 keeps Upload 1.
    panel.jComboBoxPktDir_itemStateChanged(new ItemEvent(panel.jComboBoxPktDir, ItemEvent.ITEM_STATE_CHANGED,
        panel.jComboBoxPktDir.getSelectedItem(), ItemEvent.DESELECTED));
    assertEquals(1, upload(1001));
  }

  @Test
  public void recommendedOnlySelectsTheRecommendedRules() throws Exception {
    // Upload then follows Recmmd: 1001 (Recmmd 0) becomes 0 and 1002 (Recmmd 1) becomes 1.
    panel.jButtonRecmmd_actionPerformed(null);
    assertEquals(0, upload(1001));
    assertEquals(1, upload(1002));
  }

  @Test
  public void defaultDropsTheUserDefinitionAndDeleteUnchecksABuiltInRule() throws Exception {
    Rules rule = new Rules();
    rule.retrieveByKey(1002);
    panel.loadRule(rule);
    // Default clears the loaded rule's UserDef to an empty string.
    panel.jButtonDefault_actionPerformed(null);
    ResultSet r = con.createStatement().executeQuery("SELECT UserDef FROM Rules1 WHERE RuleID=1002");
    r.next();
    assertEquals("", r.getString(1));

    rule.retrieveByKey(1001);
    panel.loadRule(rule);
    // Rule 1001 has no user definition; Delete clears its Upload flag and keeps the row, which
    // upload would otherwise fail to find.
    panel.jButtonDelete_actionPerformed(null);
    assertEquals(0, upload(1001));
  }

  @Test
  public void enableRulesDialogWritesEachRowsState() throws Exception {
    DialogEnableDisableRules dialog = new DialogEnableDisableRules(frame, "", false);
    // Family 8 is left out; both rules are family 1 and come back in RuleID order, so row 0 is
    // 1001 and row 1 is 1002.
    dialog.loadData(new Rules().retrieveAllWhere(" Family!=8 ORDER BY RuleID "), 1, "");
    // Column 1 holds the enable state as the text 0 or 1.
    dialog.jTableList.setValueAt("0", 0, 1);
    dialog.jTableList.setValueAt("1", 1, 1);
    dialog.jButtonApply_actionPerformed(null);
    assertEquals(0, upload(1001));
    assertEquals(1, upload(1002));
  }
}
