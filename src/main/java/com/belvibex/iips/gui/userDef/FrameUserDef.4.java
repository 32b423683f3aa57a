package com.belvibex.iips.gui.userDef;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.iips.db.DatabaseQueryBuilder;
import com.belvibex.iips.db.Rules;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.iips.util.CategoryFinder;
import com.belvibex.utility.GlobalOptions;
import com.belvibex.utility.SimpleObject;
import com.stevesoft.pat.Regex;
import java.sql.ResultSet;
import java.sql.SQLException;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

/**
 * Dialog that shows one rule and writes the edits back. A rule string is either key:value pairs
 * after ANMLYLOGCNTRL= for the Protocol Anomaly family, or LOCAL=, SELECTOR=, DETECT= and ACTION=
 * sections for other families. loadRule reads both forms and saveData builds them.
 */
public class FrameUserDef extends JDialog
{
  JTextField jTextFieldRuleName = new JTextField();
  JEditorPane jEditorPaneDescription = new JEditorPane();
  JTextField jTextFieldThreshold = new JTextField();
  JLabel jLabelPriority = new JLabel();
  JComboBox jComboBoxPriority = new JComboBox(priorityStrings);
  JTextField jTextFieldIntotoID = new JTextField();
  JComboBox jComboBoxFamily = new JComboBox(familyStrings);
  JLabel jLabelFamily = new JLabel();
  Rules rule = null;
  JTextField jTextFieldCVEID = new JTextField();
  JTextField jTextFieldBugtraqID = new JTextField();
  JEditorPane jEditorPaneLogDescription = new JEditorPane();
  /** Indicates whether we have opened a new rule or an existing one */
  boolean newRule = false;
  JTextField jTextFieldScanId = new JTextField();
  JComboBox jComboBoxPktDir = new JComboBox(packetDirectionStrings);
  JLabel jLabelPktDir = new JLabel();
  JCheckBox jCheckBoxSIP = new JCheckBox();
  JCheckBox jCheckBoxDIP = new JCheckBox();
  JCheckBox jCheckBoxProtocol = new JCheckBox();
  JCheckBox jCheckBoxSP = new JCheckBox();
  JCheckBox jCheckBoxDP = new JCheckBox();
  JTextField jTextFieldThresholdTime = new JTextField();
  boolean protocolAnamolyRule = false;
  JLabel jLabelRecmmd = new JLabel();
  public JToggleButton jToggleButtonEnable = new JToggleButton();
  CommandButton jButtonDelete = new CommandButton();
  JRadioButton jRadioButtonIssueMaskGlobal = new JRadioButton();
  JRadioButton jRadioButtonIssueMaskCustom = new JRadioButton();
  JRadioButton jRadioButtonPktDirGlobal = new JRadioButton();
  JRadioButton jRadioButtonPktDirCustom = new JRadioButton();
  JRadioButton jRadioButtonTimeThrsGlobal = new JRadioButton();
  JRadioButton jRadioButtonLogThrsGlobal = new JRadioButton();
  JRadioButton jRadioButtonLogThrsCustom = new JRadioButton();
  JRadioButton jRadioButtonTimeThrsCustom = new JRadioButton();
  JComboBox jComboBoxPktDirGlobal = new JComboBox(PacketDirectionGlobal);
  JLabel jLabelForwardNote = new JLabel();

  /**
   * Fills every control from rule. Set rule (or leave it null for a blank rule) and newRule before
   * calling this.
   */
  public void loadRule()
  {
    String ruleString = "";

    if (rule != null)
    {
      // A user defined rule string takes precedence over the default one
      if (rule.getUserdef().length() > 0)
      {
        ruleString = rule.getUserdef();

      }
      else
      {
        ruleString = rule.getDefaultrule();
      }

      if (rule.getFamily() != 8)
      {
        // These four rule ids keep the enable toggle and delete button disabled, the same as
        // family 8.
        if (rule.getRuleid() != 199999 && rule.getRuleid() != 200000 &&
            rule.getRuleid() != 299998 && rule.getRuleid() != 299999)
        {
          // An upload value of 0 shows the rule as disabled. Any other value shows it as enabled.
          if (rule.getUpload() == 0)
          {
            jToggleButtonEnable.setSelected(false);
            jToggleButtonEnable.setText(RuntimeVars.getNativeLangString(" jToggleButtonEnable_Text"));

          }
          else
          {
            jToggleButtonEnable.setSelected(true);
            jToggleButtonEnable.setText(RuntimeVars.getNativeLangString(" jToggleButtonEnable_Text1"));

          }
        }
        else
        {
          jToggleButtonEnable.setEnabled(false);
          jButtonDelete.setEnabled(false);

        }

      }
      else
      {
        // Rules of family 8 cannot be enabled/disabled or deleted
        jToggleButtonEnable.setEnabled(false);
        jButtonDelete.setEnabled(false);

      }

      jTextFieldRuleName.setText(rule.getRulename());
      jEditorPaneDescription.setText(rule.getRuledesc());
      jEditorPaneLogDescription.setText(rule.getLogdesc());
      jTextFieldBugtraqID.setText(rule.getBugtraqid());
      jTextFieldCVEID.setText(rule.getCveid());
      jTextFieldScanId.setText(rule.getNessusid());
      jTextFieldIntotoID.setText("" + rule.getRuleid());
      // Family 7 is shown as the first entry. Every other family id is used directly as a combo
      // index, so the family list order must follow the ids. The non anomaly branch below rebuilds
      // this combo.
      if (rule.getFamily() == 7)
        jComboBoxFamily.setSelectedIndex(0);
      else
        jComboBoxFamily.setSelectedIndex(rule.getFamily());
      if (rule.getRecmmd() != 0)
      {
        jLabelRecmmd.setVisible(true);
      }
      else
        jLabelRecmmd.setVisible(false);

    } //End - if (rule != null)
    else
    {
      jLabelRecmmd.setVisible(false);
      // A blank rule with id 0 is created so the code below can read its family and category
      // without a null check.
      rule = new Rules();
      rule.setRuleid(0);

    }

    String strSelector = "", strDetect = "", strAction = "", strLocal = "";
    GlobalOptions.GlobalLog.info("The family of the rule: " + RuntimeVars.getFamilyFromID(rule.getFamily()));
    if (rule.getFamily() == RuntimeVars.getFamilyFromName("Protocol Anomaly"))
    {
      protocolAnamolyRule = true;
      jComboBoxPriority.removeAllItems();

      // The threat levels offered depend on the rule id
      if (rule.getCategory() == 13)
      {
        // Rule ids in this list get only "drop", and the choice is locked.
        if (rule.getRuleid() == 100001 || rule.getRuleid() == 100003 ||
            rule.getRuleid() == 100004 ||
            (rule.getRuleid() >= 100007 && rule.getRuleid() <= 100012) ||
            rule.getRuleid() == 100018 || (rule.getRuleid() >= 100021 && rule.getRuleid() <= 100023) ||
            rule.getRuleid() == 100027 ||
            rule.getRuleid() == 100042 ||
            rule.getRuleid() == 100043 || rule.getRuleid() == 100030 ||
            (rule.getRuleid() >= 100045 && rule.getRuleid() <= 100047) ||
            rule.getRuleid() == 100051 ||
            rule.getRuleid() == 100055 || rule.getRuleid() == 100056 ||
            rule.getRuleid() == 100058 || rule.getRuleid() == 100059 ||
            rule.getRuleid() == 100060 || rule.getRuleid() == 100062 ||
            rule.getRuleid() == 100063)
        {
          jComboBoxPriority.addItem("drop");
          jComboBoxPriority.setEnabled(false);
          jLabelForwardNote.setVisible(true);
        }
        else if (rule.getRuleid() == 100002 || rule.getRuleid() == 100005 ||
            rule.getRuleid() == 100006 ||
            (rule.getRuleid() >= 100014 && rule.getRuleid() <= 100016) ||
            rule.getRuleid() == 100019 ||
            rule.getRuleid() == 100020 || rule.getRuleid() == 100024 ||
            rule.getRuleid() == 100025 || rule.getRuleid() == 100044 ||
            rule.getRuleid() == 100028 || rule.getRuleid() == 100029 ||
            rule.getRuleid() == 100048 || rule.getRuleid() == 100049 ||
            rule.getRuleid() == 100050 ||
            (rule.getRuleid() >= 100052 && rule.getRuleid() <= 100054) ||
            rule.getRuleid() == 100057 || rule.getRuleid() == 100061 ||
            rule.getRuleid() == 100064)
        {
          jComboBoxPriority.addItem("drop");
          jComboBoxPriority.addItem("ignore");
          jComboBoxPriority.setEnabled(true);
        }
        else if (rule.getRuleid() == 100017 || (rule.getRuleid() >= 100033 && rule.getRuleid() <= 100041))
        {
          jComboBoxPriority.addItem("info");
          jComboBoxPriority.addItem("ignore");
          jComboBoxPriority.setEnabled(true);
        }
        else if (rule.getRuleid() == 100026)
        {
          jComboBoxPriority.addItem("disconnect");
          jComboBoxPriority.addItem("ignore");
          jComboBoxPriority.setEnabled(true);
        }
        else if (rule.getRuleid() == 100031 || rule.getRuleid() == 100142)
        {
          jComboBoxPriority.addItem("info");
          jComboBoxPriority.setEnabled(false);
        }
        else if ((rule.getRuleid() >= 100100 && rule.getRuleid() <= 100102) ||
            (rule.getRuleid() >= 100104 && rule.getRuleid() <= 100109))
        {
          jComboBoxPriority.addItem("disconnect");
          jComboBoxPriority.setEnabled(false);
          jLabelForwardNote.setVisible(true);
        }
        else
        {
          jComboBoxPriority.addItem("info");
          jComboBoxPriority.setEnabled(false);
        }
      }
      else
      {
        jComboBoxPriority.addItem("info");
        jComboBoxPriority.addItem("disconnect");
        jComboBoxPriority.addItem("ignore");
        // The threat level is locked for rules that are not editable
        if (RuntimeVars.isThreatLevelEditable(rule.getRuleid()))
        {
          jComboBoxPriority.setEnabled(true);
        }
        else
        {
          jComboBoxPriority.setEnabled(false);
          jLabelForwardNote.setVisible(true);

        }

      }

      jLabelPriority.setText(RuntimeVars.getNativeLangString("FrameUserDef_jLabelPriority_Text"));
      jLabelPriority.setDisplayedMnemonic(RuntimeVars.getNativeLangString(
          "FrameUserDef_jLabelPriority_Mnemonic").charAt(0));

      jLabelPriority.setToolTipText(RuntimeVars.startHtmlTag +
                                    RuntimeVars.getNativeLangString(
          "FrameUserDef_jLabelPriority_ToolTipText2"));
      jComboBoxPriority.setToolTipText(RuntimeVars.startHtmlTag +
                                       RuntimeVars.getNativeLangString(
          "FrameUserDef_jLabelPriority_ToolTipText2"));

      jLabelFamily.setToolTipText(RuntimeVars.startHtmlTag +
                                  RuntimeVars.getNativeLangString("FrameUserDef_jLabelFamily_ToolTipText2"));
      jComboBoxFamily.setToolTipText(RuntimeVars.startHtmlTag +
                                     RuntimeVars.getNativeLangString(
          "FrameUserDef_jLabelFamily_ToolTipText2"));

      jLabelPktDir.setToolTipText(RuntimeVars.startHtmlTag +
                                  RuntimeVars.getNativeLangString("FrameUserDef_jLabelPktDir_ToolTipText2"));

      // Group 3 holds everything after the first "=" that follows ANMLYLOGCNTRL, matched
      // case-insensitively. If the key is absent, the string stays empty, the loop below does not
      // run, and the controls keep their current values.
      Regex r1 = Regex.perlCode("/(\\s*)ANMLYLOGCNTRL(\\s*)=(.*)/i");
      String protcolAnomaly = "";
      if (r1.search(ruleString))
      {
        protcolAnomaly = r1.stringMatched(3);
      }

      // Matches one "key:value;" pair. The value cannot contain ';' or whitespace. For example,
      // "logth: 5 ;" gives key "logth" and value "5". Unknown keys do not match and are skipped.
      Regex reg = Regex.perlCode(
          "/(rule|logth|timeth|issuemask|" +
          "actiontype):(\\s*)([^;\\s]*)(\\s*);/i");

      // Apply each stored property to the controls
      while (reg.search(protcolAnomaly))
      {
        if (reg.stringMatched(1).toLowerCase().equals("rule"))
        {
          jTextFieldIntotoID.setText(reg.stringMatched(3));
        }
        else if (reg.stringMatched(1).toLowerCase().equals("logth"))
        {
          parseLogThreshold(reg.stringMatched(3));
        }
        else if (reg.stringMatched(1).toLowerCase().equals("timeth"))
        {
          parseTimeThreshold(reg.stringMatched(3));
        }
        else if (reg.stringMatched(1).toLowerCase().equals("issuemask"))
        {
          parseIssueMask(reg.stringMatched(3));
        }
        else if (reg.stringMatched(1).toLowerCase().equals("actiontype"))
        {
          // Swing leaves the selection unchanged when the stored action is not one of the items
          // added above.
          jComboBoxPriority.setSelectedItem(reg.stringMatched(3));
        }
        // Search again only in the text after this pair. Searching the same string would find the
        // same pair again and never end.
        protcolAnomaly = reg.right();
      }
      // Runs after all pairs are applied, so it sees the final state of the radio buttons and
      // fields.
      validateProtocolAnomaly();
    } //End -  if (rule.getFamily() == RuntimeVars.getFamilyFromName("Protocol Anomaly"))
    else
    {
      jComboBoxFamily.removeAllItems();

      SimpleObject[] fam = RuntimeVars.getSignatureFamilies();
      for (int i = 0; i < fam.length; i++)
      {
        jComboBoxFamily.addItem(fam[i]);
      }
      jComboBoxFamily.setSelectedIndex(RuntimeVars.getSignatureFamilyIndexFromID(rule.getFamily()));

      // All four keywords must appear in this order. If any one is missing, nothing is parsed and
      // the controls keep their defaults.
      Regex r1 = Regex.perlCode("/(\\s*)LOCAL(\\s*)=(.*)SELECTOR(\\s*)=" +
                                "(.*)DETECT(\\s*)=(.*)ACTION(\\s*)=(.*)/i");


      if (r1.search(ruleString))
      {
        strLocal = r1.stringMatched(3);
        strSelector = r1.stringMatched(5);
        strDetect = r1.stringMatched(7);
        strAction = r1.stringMatched(9);

        GlobalOptions.GlobalLog.info("Local: " + strLocal);
        GlobalOptions.GlobalLog.info("Selector: " + strSelector);
        GlobalOptions.GlobalLog.info("Detect1: " + strDetect);
        GlobalOptions.GlobalLog.info("Action: " + strAction);

        parseLocal(strLocal);
        parseSelector(strSelector);
        parseDetect(strDetect);
        parseAction(strAction);
      }


    }

    // Runs last so that control states match the loaded values.
    validateFields();
    if (newRule)
    {
      jTextFieldRuleName.requestFocus();
    }
  }

  public void loadProtocolAnamoly()
  {
  }

  /**
   * Copies the controls into rule and then inserts it (for a new rule) or updates it by key. SQL
   * errors are printed and not rethrown.
   */
  public void saveData()
  {
    String sRuleStr = "";
    String html = new String();


    if (newRule)
    {
      try
      {
        DatabaseAccess dbAccess = new DatabaseAccess();
        if (dbAccess.connect())
        {
          // The new id is the first column of the first row plus one. For example, 300004 gives
          // 300005.
          String query = DatabaseQueryBuilder.
              queryForFrameUserDefSaveDataSelect(rule.getSensorID());
          ResultSet r = dbAccess.executeQuery(query);
          r.next();
          jTextFieldIntotoID.setText(new Integer(r.getInt(1) + 1).toString());
          rule.setRuleid(r.getInt(1) + 1);

          // This runs after the step above so it can override it. When no user defined rule exists
          // yet, the id is 300000.
          query = DatabaseQueryBuilder.queryForCntUserDefRules(rule.
              getSensorID());
          r = dbAccess.executeQuery(query);
          r.next();
          // The first user defined rule starts at 300000
          if (r.getInt(1) == 0)
          {
            jTextFieldIntotoID.setText("300000");
            rule.setRuleid(300000);
          }

        }
        dbAccess.disconnect();
      }
      catch (SQLException exe)
      {
        exe.printStackTrace();
      }
    }


    // The format is chosen from the family selected in the combo, not from the family stored in
    // the rule.
    if ( ( (SimpleObject) jComboBoxFamily.getSelectedItem()).getId() !=
        RuntimeVars.getFamilyFromName("Protocol Anomaly"))
    {
      sRuleStr = getLocalStr() + getSelectorStr() + getDetectStr() +
          getActionStr();
    }
    else
    {
      // Produces the same form that loadRule parses, for example
      // "ANMLYLOGCNTRL=rule:300001;logth:5;timeth:10;issuemask:MM...;actiontype:drop;".
      sRuleStr =
          "ANMLYLOGCNTRL=rule:" + jTextFieldIntotoID.getText().trim() + ";" +
          "logth:" + getLogThreshold() + ";" +
          "timeth:" + getTimeThreshold() + ";" +
          "issuemask:" + getIssueMask() + ";" +
          "actiontype:" + jComboBoxPriority.getSelectedItem().toString() +
          ";";
    }
    GlobalOptions.GlobalLog.info("The rule string generated is: " + sRuleStr);
    rule.setUserdef(sRuleStr);

    rule.setRulename(jTextFieldRuleName.getText());

    html = jEditorPaneDescription.getText();
    System.out.println("Str.... " + html);
    // Only the text between the body tags is stored. If the pane text has no "<body>", the
    // description is saved as an empty string.
    int start = 0, end = 0;
    String bodyStr = "";
    if (html.indexOf("<body>") != -1)
    {
      start = html.indexOf("<body>");
      end = html.indexOf("</body>");
      bodyStr = html.substring(start + 7, end);
    }

    rule.setRuledesc(bodyStr);

    html = jEditorPaneLogDescription.getText();
    if (html.indexOf("<body>") != -1)
    {
      start = html.indexOf("<body>");
      end = html.indexOf("</body>");
      bodyStr = html.substring(start + 7, end);
    }


    rule.setLogdesc(bodyStr);
    rule.setCveid(jTextFieldCVEID.getText());
    rule.setBugtraqid(jTextFieldBugtraqID.getText());
    rule.setFamily( ( (SimpleObject) jComboBoxFamily.getSelectedItem()).
                   getId());

    rule.setPktDir( ( (SimpleObject) jComboBoxPktDir.getSelectedItem()).
                   getId());

    GlobalOptions.GlobalLog.info("The category is" +
                                 CategoryFinder.FindCategory(rule.getDefaultrule()));
    // Category and probe come from the user string when there is one, otherwise from the default
    // rule.
    if (!sRuleStr.equals(""))
    {
      rule.setCategory(CategoryFinder.FindCategory(sRuleStr));
      rule.setProbe(CategoryFinder.ProbeRule(sRuleStr));
    }
    else
    {
      rule.setCategory(CategoryFinder.FindCategory(rule.getDefaultrule()));
      rule.setProbe(CategoryFinder.ProbeRule(rule.getDefaultrule()));
    }

    if (newRule)
    {
      try
      {
        // New rules have no default rule and are stored with upload 1, which loadRule shows as
        // enabled.
        rule.setDefaultrule("");
        rule.setUpload( (byte) 1);
        // A null scan id is replaced by an empty string before the insert.
        if (rule.getNessusid() == null)
        {
          rule.setNessusid( "");
        }
        rule.insert();

        try
        {
          String des = "New Signature/Rule is added with rule name " +
              rule.getRulename();

          // If writing the audit entry fails, the error is only logged. The rule has already been
          // inserted.
          RuntimeVars.auditLogs.addNewConfigurationActivity(

              "Add - New Signature/Rule Inserted", RuntimeVars.loginName,
              des);
        }

        catch (Exception ex)
        {
          GlobalOptions.GlobalLog.severe(
              "Error While Inserting Configuration Activities " +
              ex.getMessage());

        }


      }

      catch (SQLException ex1)
      {
        ex1.printStackTrace();

      }
    }
    else
    {
      try
      {
        rule.updateByKey();
        try
        {
          String des =
              "Signature/Rule is modified which has rule id " +
              rule.getRuleid();

          // If writing the audit entry fails, the error is only logged. The update has already
          // been done.
          RuntimeVars.auditLogs.addNewConfigurationActivity(

              "Modify - Signature/Rule Modified", RuntimeVars.loginName,
              des);
        }

        catch (Exception ex)
        {
          GlobalOptions.GlobalLog.severe(
              "Error While Inserting Configuration Activities " +
              ex.getMessage());
        }


      }
      catch (SQLException ex)
      {
        GlobalOptions.GlobalLog.severe("Failed to save rule to the database");
        ex.printStackTrace();
      }
    }
  }

  /**
   * Uses the same "key:value;" syntax as the anomaly string and also accepts pktdir. Each pass
   * consumes one pair.
   */
  public void parseLocal(String local)
  {
    Regex reg = Regex.perlCode(
        "/(rule|logth|timeth|pktdir|" +
        "issuemask):(\\s*)([^;\\s]*)(\\s*);/i");
    while (reg.search(local))
    {
      if (reg.stringMatched(1).toLowerCase().equals("rule"))
      {
        jTextFieldIntotoID.setText(reg.stringMatched(3));
      }
      else if (reg.stringMatched(1).toLowerCase().equals("logth"))
      {
        parseLogThreshold(reg.stringMatched(3));
      }
      else if (reg.stringMatched(1).toLowerCase().equals("timeth"))
      {
        parseTimeThreshold(reg.stringMatched(3));
      }
      else if (reg.stringMatched(1).toLowerCase().equals("pktdir"))
      {
        parsePacketDirection(reg.stringMatched(3));
      }
      else if (reg.stringMatched(1).toLowerCase().equals("issuemask"))
      {
        parseIssueMask(reg.stringMatched(3));
      }
      local = reg.right();
    }
  }

  /**
   * A value starting with "$" selects the global threshold. Any other value is custom and is
   * copied into the field. The action handler is called with null so the dependent controls update
   * as if the button had been clicked.
   */
  public void parseLogThreshold(String threshold)
  {
    if (threshold == null)
    {
      return;
    }
    if (threshold.startsWith("$"))
    {
      jRadioButtonLogThrsGlobal.setSelected(true);
      jRadioButtonLogThrsGlobal_actionPerformed(null);
    }
    else
    {
      jRadioButtonLogThrsCustom.setSelected(true);
      jRadioButtonLogThrsCustom_actionPerformed(null);
      jTextFieldThreshold.setText(threshold);
    }
  }

  /**
   * Same rule as the log threshold: a leading "$" means global, anything else is a custom time.
   */
  public void parseTimeThreshold(String threshold)
  {
    if (threshold == null)
    {
      return;
    }
    if (threshold.startsWith("$"))
    {
      jRadioButtonTimeThrsGlobal.setSelected(true);
      jRadioButtonTimeThrsGlobal_actionPerformed(null);
    }
    else
    {
      jRadioButtonTimeThrsCustom.setSelected(true);
      jRadioButtonTimeThrsCustom_actionPerformed(null);
      jTextFieldThresholdTime.setText(threshold);
    }

  }

  /**
   * A leading "$" selects the global direction combo, indexed by name. Otherwise the custom combo
   * is indexed through RuntimeVars.
   */
  public void parsePacketDirection(String pktDir)
  {
    if (pktDir == null)
    {
      return;
    }
    if (pktDir.startsWith("$"))
    {
      jRadioButtonPktDirGlobal.setSelected(true);
      jRadioButtonPktDirGlobal_actionPerformed(null);
      // Set after the handler runs, so the handler cannot overwrite the chosen index.
      jComboBoxPktDirGlobal.setSelectedIndex(getPacketDirectionGlobalFromName(
          pktDir));
    }
    else
    {
      jRadioButtonPktDirCustom.setSelected(true);
      jRadioButtonPktDirCustom_actionPerformed(null);
      jComboBoxPktDir.setSelectedIndex(RuntimeVars.getPacketDirectionFromName(
          pktDir));
    }
  }

  public void parseIssueMask(String issuemask)
  {
    if (issuemask == null)
    {
      return;
    }
    // Only "$DEF_MASK", in any case, counts as the global mask. Any other value is treated as
    // custom.
    if (issuemask.equalsIgnoreCase("$DEF_MASK"))
    {
      jRadioButtonIssueMaskGlobal.setSelected(true);
      jRadioButtonIssueMaskGlobal_actionPerformed(null);
    }
    else
    {
      jRadioButtonIssueMaskCustom.setSelected(true);
      jRadioButtonIssueMaskCustom_actionPerformed(null);
      // Each position marks one field: source IP, destination IP, protocol, source port, destination port
      if (issuemask.charAt(0) == 'M')
        jCheckBoxSIP.setSelected(true);
      else
        jCheckBoxSIP.setSelected(false);

      if (issuemask.charAt(1) == 'M')
        jCheckBoxDIP.setSelected(true);
      else
        jCheckBoxDIP.setSelected(false);

      if (issuemask.charAt(2) == 'M')
        jCheckBoxProtocol.setSelected(true);
      else
        jCheckBoxProtocol.setSelected(false);

      if (issuemask.charAt(3) == 'M')
        jCheckBoxSP.setSelected(true);
      else
        jCheckBoxSP.setSelected(false);

      if (issuemask.charAt(4) == 'M')
        jCheckBoxDP.setSelected(true);
      else
        jCheckBoxDP.setSelected(false);

    }
  }
}
