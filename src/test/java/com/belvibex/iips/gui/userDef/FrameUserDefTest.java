/*
 * Opens stored rules in FrameUserDef and checks what the editor shows and writes back. The first
 * test stores a rule covering all four sections and expects the editor's LOCAL, SELECTOR, DETECT
 * and ACTION strings, joined, to equal the stored text. openRuleDeletedElsewhere stores a rule,
 * opens it and then deletes its row, so Save and the enable toggle run against a rule no longer in
 * Rules1. Save must leave the editor open, and the toggle must keep the button selected and Upload
 * at 1.
 */
package com.belvibex.iips.gui.userDef;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Rules;
import com.belvibex.iips.db.TestDatabase;
import com.belvibex.iips.gui.FrameMain;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;

import org.junit.Test;

/** A stored rule opens in the rule editor, which splits it into its pages and builds it back. */
public class FrameUserDefTest {

  @Test
  public void storedRuleIsShownAndBuiltBackUnchanged() throws Exception {
    Connection con = TestDatabase.open("userdef_rules");
    // the signature updater fills the signature families
    con.createStatement().executeUpdate("INSERT INTO RuleFamilies VALUES (1, 'Backdoor')");
    // Families are read after the row is inserted, so the rule's Family 1 is included.
    RuntimeVars.getFamilies();
    String ruleStr = "LOCAL=rule:300001;pktdir:$DEF_INBOUND;logth:5;timeth:10;issuemask:MNMNM;"
        + "SELECTOR=SIP:10.1.1.0/24;DIP:$DEF_INT_SERV;IPPROTO:TCP;SP:ANY;DP:!80;DIR:INIT;"
        + "DETECT=ttl:<64;dp:=80;tcpflag:S;content:f-abc;tmwind:MON-FRI/08-18;pkts:10;bytes:100;secs:5;"
        + "ACTION=TYPE:critical;";
    // The rule text is bound as a parameter into the UserDef column; Upload 1 is the stored flag
    // that the toggle test later checks.
    PreparedStatement ps = con.prepareStatement("INSERT INTO Rules1 (RuleID, RuleName, RuleDesc, LogDesc,"
        + " DefaultRule, UserDef, Upload, Family, Category) VALUES (300001, 'my rule', '', '', '', ?, 1, 1, 1)");
    ps.setString(1, ruleStr);
    ps.executeUpdate();

    Rules rule = new Rules();
    rule.retrieveByKey(300001);
    FrameUserDef editor = new FrameUserDef((Frame) null, "", false, rule);
    assertEquals("my rule", editor.jTextFieldRuleName.getText());
    // Joined in section order, the four strings must reproduce the stored text exactly.
    assertEquals(ruleStr, editor.getLocalStr() + editor.getSelectorStr() + editor.getDetectStr()
        + editor.getActionStr());
    editor.dispose();
  }

  /** Opens stored rule 300001, enabled, in the editor; then another console deletes it. */
  static FrameUserDef openRuleDeletedElsewhere() throws Exception {
    Connection con = TestDatabase.open("userdef_deleted");
    con.createStatement().executeUpdate("INSERT INTO RuleFamilies VALUES (1, 'Backdoor')");
    RuntimeVars.getFamilies();
    RuntimeVars.getCategories();
    con.createStatement().executeUpdate("INSERT INTO Rules1 (RuleID, RuleName, RuleDesc, LogDesc, DefaultRule, UserDef,"
        + " Upload, Family, Category) VALUES (300001, 'my rule', '', '', '', 'LOCAL=rule:300001;SELECTOR=DP:!80;DETECT=ACTION=TYPE:critical;', 1, 1, 1)");
    // Built only when no main frame exists yet, so a second caller reuses the first frame.
    if (RuntimeVars.frameMain == null)
      RuntimeVars.frameMain = new FrameMain();
    Rules rule = new Rules();
    rule.retrieveByKey(300001);
    FrameUserDef editor = new FrameUserDef((Frame) null, "", false, rule);
    editor.pack();
    // The row is deleted after the editor has loaded the rule, so the editor still holds it.
    con.createStatement().executeUpdate("DELETE FROM Rules1 WHERE RuleID = 300001");
    return editor;
  }

  @Test(timeout = 60000)
  public void savingARuleThatIsNotStoredKeepsTheEditorOpen() throws Exception {
    FrameUserDef editor = openRuleDeletedElsewhere();
    editor.jButtonSave_actionPerformed(null);
    // A failed save must leave the editor displayable, meaning it was not disposed.
    assertTrue(editor.isDisplayable());
    editor.dispose();
  }

  @Test(timeout = 60000)
  public void switchingARuleThatIsNotStoredKeepsItsState() throws Exception {
    FrameUserDef editor = openRuleDeletedElsewhere();
    // Unselects the button and then fires the handler, as a click would; the handler must reselect
    // it and leave Upload at 1.
    editor.jToggleButtonEnable.setSelected(false);
    editor.jToggleButtonEnable_actionPerformed(new ActionEvent(editor.jToggleButtonEnable, 0, ""));
    assertTrue(editor.jToggleButtonEnable.isSelected());
    assertEquals(1, editor.getRule().getUpload());
    editor.dispose();
  }
}
