package com.belvibex.iips.gui.userDef;

import static org.junit.Assert.assertEquals;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Rules;
import com.belvibex.iips.db.TestDatabase;

import java.awt.Frame;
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
    RuntimeVars.getFamilies();
    String ruleStr = "LOCAL=rule:300001;pktdir:$DEF_INBOUND;logth:5;timeth:10;issuemask:MNMNM;"
        + "SELECTOR=SIP:10.1.1.0/24;DIP:$DEF_INT_SERV;IPPROTO:TCP;SP:ANY;DP:!80;DIR:INIT;"
        + "DETECT=ttl:<64;dp:=80;tcpflag:S;content:f-abc;tmwind:MON-FRI/08-18;pkts:10;bytes:100;secs:5;"
        + "ACTION=TYPE:critical;";
    PreparedStatement ps = con.prepareStatement("INSERT INTO Rules1 (RuleID, RuleName, RuleDesc, LogDesc,"
        + " DefaultRule, UserDef, Upload, Family, Category) VALUES (300001, 'my rule', '', '', '', ?, 1, 1, 1)");
    ps.setString(1, ruleStr);
    ps.executeUpdate();

    Rules rule = new Rules();
    rule.retrieveByKey(300001);
    FrameUserDef editor = new FrameUserDef((Frame) null, "", false, rule);
    assertEquals("my rule", editor.jTextFieldRuleName.getText());
    assertEquals(ruleStr, editor.getLocalStr() + editor.getSelectorStr() + editor.getDetectStr()
        + editor.getActionStr());
    editor.dispose();
  }
}
