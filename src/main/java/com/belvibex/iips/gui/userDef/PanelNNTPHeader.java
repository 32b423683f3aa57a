/*
 * Provides a Swing form for the NNTP part of a detection rule: a command, a command length with a
 * comparison operator, a content search that is fixed text or a regular expression, and a state.
 * parseDetect reads a string of key:value; clauses into the widgets. getDetectStr writes the
 * widgets back out as clauses in the same key:value; form. checkFields returns localized list-item
 * error text, which is empty when every check passes. Two adapter listeners route combo box events
 * back into this panel, so the free-text command field shows only for OTHER and the length field
 * is enabled only once an operator is chosen.
 */
package com.belvibex.iips.gui.userDef;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.iips.RuntimeVars;
import com.stevesoft.pat.Regex;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class PanelNNTPHeader extends JPanel {
  /**
   * The empty first entry means no comparison. Selecting it clears and disables tCommandLen
   * through cCommandLen_itemStateChanged. getDetectStr prepends the chosen operator directly to
   * the length text, so ">=" and "10" become ">=10".
   */
  String[] sOperators = new String[] {
      "", "=", ">", "<", ">=", "<="};
  /**
   * The empty entry produces no cmd clause. "OTHER" makes getDetectStr take the command from
   * tCommand instead of from this list. parseDetect also falls back to OTHER when a parsed command
   * is not in the list.
   */
  String[] sCmds = new String[] {
      "", "ARTICLE", "BODY", "GROUP", "HEAD", "HELP", "IHAVE", "LAST", "LIST",
      "NEWGROUPS", "NEWNEWS", "NEXT", "POST", "QUIT", "SLAVE", "STAT", "OTHER"};
  /**
   * Index 0 maps to the "f-" prefix and index 1 to the "r-" prefix, both in getDetectStr and in
   * parseDetect. Reordering these entries would swap the meaning of stored clauses.
   */
  String[] sExpr = new String[] {
      "Fixed", "Regular Expression"};
  /**
   * The empty entry means no state clause is written. The combo box built from it is hidden at the
   * end of jbInit, so within this class only parseDetect changes its selection.
   */
  String[] State = new String[] {"" , "PRE_AUTH",
      "POST_AUTH"};

  Border border1;
  TitledBorder titledBorder1;
  /**
   * Every child is placed at absolute pixel coordinates through XYConstraints, not by a layout
   * that adapts to content.
   */
  XYLayout xYLayout1 = new XYLayout();
  JLabel lCommand = new JLabel();
  JTextField tCommandLen = new JTextField();
  JLabel lCommandLen = new JLabel();
  JComboBox cCommandLen = new JComboBox(sOperators);
  TitledBorder titledBorder2;
  JTextField tCommand = new JTextField();
  JComboBox cCommand = new JComboBox(sCmds);
  JLabel lCSearch = new JLabel();
  JTextField tCSearch1 = new JTextField();
  JComboBox cCSearch1 = new JComboBox(sExpr);
  JLabel jLabelState = new JLabel();
  JComboBox jComboBoxState = new JComboBox(State);
  /**
   * Its selected index chooses the f-/r- prefix that getDetectStr puts on the cmd clause.
   * parseDetect sets it from the prefix of a parsed cmd value.
   */
  JComboBox cCommandSearch1 = new JComboBox(sExpr);


  /**
   * An exception from jbInit is printed and swallowed, so the panel is still returned but may be
   * only partly set up. For example, it would lack listeners or placements that come after the
   * failing step.
   */
  public PanelNNTPHeader() {
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Builds every widget with localized text and tooltips from RuntimeVars and sets the starting
   * states: tCommandLen disabled, tCommand hidden, and the state row hidden. It then registers the
   * two adapters and places each widget. It must finish before parseDetect or getDetectStr are
   * used, because they rely on these states and listeners.
   */
  void jbInit() throws Exception {
    titledBorder1 = new TitledBorder(BorderFactory.createEmptyBorder(),
                                     RuntimeVars.getNativeLangString(
        "NNTP_Header_Options"));
    titledBorder2 = new TitledBorder("");
    this.setBorder(titledBorder1);
    this.setMinimumSize(new Dimension(470, 500));
    this.setPreferredSize(new Dimension(470, 500));
    this.setToolTipText(RuntimeVars.startHtmlTag +
                        RuntimeVars.getNativeLangString(
        "PanelNNTPHeader_ToolTipText") + RuntimeVars.endHtmlTag);
    this.setLayout(xYLayout1);
    xYLayout1.setWidth(447);
    xYLayout1.setHeight(416);
    lCommand.setText(RuntimeVars.getNativeLangString("lCommand_Text"));
    lCommand.setToolTipText(RuntimeVars.startHtmlTag +
                            RuntimeVars.getNativeLangString("lCommand_ToolTipText") +
                            RuntimeVars.breakTag +
                            RuntimeVars.getNativeLangString("from_the_drop_down") +
                            RuntimeVars.getNativeLangString("in_the_drop_down_box") +
                            RuntimeVars.breakTag +
                            RuntimeVars.getNativeLangString("_OTHER_from_the_drop") +
                            RuntimeVars.getNativeLangString("and_enter_the_command") +
                            RuntimeVars.breakTag +
                            RuntimeVars.getNativeLangString("the_text_field_") +
                            RuntimeVars.endHtmlTag);
    // charAt(0) takes the first character of the localized mnemonic string. An empty string there
    // throws StringIndexOutOfBoundsException, which ends jbInit early and lands in the
    // constructor's catch.
    lCommand.setDisplayedMnemonic(RuntimeVars.getNativeLangString(
        "lCommand_Mnemonic").charAt(0));
    lCommand.setHorizontalAlignment(SwingConstants.TRAILING);
    lCommand.setLabelFor(cCommand);
    cCommandSearch1.setToolTipText(RuntimeVars.startHtmlTag +
                                   RuntimeVars.getNativeLangString(
        "lCSearch_ToolTipText") + RuntimeVars.breakTag + " " +
                                   RuntimeVars.getNativeLangString(
        "to_search_with") +
                                   RuntimeVars.breakTag +
                                   RuntimeVars.getNativeLangString(
        "you_wants") +
                                   RuntimeVars.getNativeLangString(
        "it_to_search_with") +
                                   RuntimeVars.breakTag +
                                   RuntimeVars.getNativeLangString(
        "Regular_Expression1") +
                                   RuntimeVars.getNativeLangString(
        "from_drop_down_box_") + RuntimeVars.breakTag + " " +
                                   RuntimeVars.breakTag +
                                   RuntimeVars.getNativeLangString(
        "If_the_content_is_in") +
                                   RuntimeVars.getNativeLangString(
        "be_embedded_in_") +
                                   RuntimeVars.breakTag +
                                   RuntimeVars.getNativeLangString(
        "For_ex_hex_content_") + RuntimeVars.endHtmlTag);
    // Both start inactive. tCommandLen stays disabled until an operator other than the empty entry
    // is chosen.
    cCommandSearch1.disable();
    tCommandLen.setEnabled(false);
    tCommandLen.setToolTipText(RuntimeVars.startHtmlTag +
                               RuntimeVars.getNativeLangString(
        "tCommandLen_ToolTipText") + RuntimeVars.breakTag +
                               RuntimeVars.getNativeLangString("operators") +
                               RuntimeVars.getNativeLangString(
        "_from_the_drop_down2") +
                               RuntimeVars.endHtmlTag);
    tCommandLen.setText("");
    lCommandLen.setText(RuntimeVars.getNativeLangString("lCommandLen_Text"));
    lCommandLen.setToolTipText(RuntimeVars.startHtmlTag +
                               RuntimeVars.getNativeLangString(
        "tCommandLen_ToolTipText") + RuntimeVars.breakTag +
                               RuntimeVars.getNativeLangString("operators") +
                               RuntimeVars.getNativeLangString(
        "_from_the_drop_down2") +
                               RuntimeVars.endHtmlTag);
    lCommandLen.setDisplayedMnemonic(RuntimeVars.getNativeLangString(
        "lCommandLen_Mnemonic").charAt(0));
    lCommandLen.setHorizontalAlignment(SwingConstants.TRAILING);
    lCommandLen.setLabelFor(cCommandLen);
    tCommand.setToolTipText(RuntimeVars.startHtmlTag +
                            RuntimeVars.getNativeLangString("lCommand_ToolTipText") +
                            RuntimeVars.breakTag +
                            RuntimeVars.getNativeLangString("from_the_drop_down") +
                            RuntimeVars.getNativeLangString("in_the_drop_down_box") +
                            RuntimeVars.breakTag +
                            RuntimeVars.getNativeLangString("_OTHER_from_the_drop") +
                            RuntimeVars.getNativeLangString("and_enter_the_command") +
                            RuntimeVars.breakTag +
                            RuntimeVars.getNativeLangString("the_text_field_") +
                            RuntimeVars.endHtmlTag);
    tCommand.setEditable(true);
    tCommand.setText("");
    // Hidden until OTHER is picked in cCommand, either by the user through
    // cCommand_actionPerformed or by parseDetect.
    tCommand.setVisible(false);
    // Registered so that every selection in cCommand re-evaluates whether tCommand is shown.
    cCommand.addActionListener(new PanelNNTPHeader_cCommand_actionAdapter(this));
    lCSearch.setText(RuntimeVars.getNativeLangString("lCSearch_Text"));
    lCSearch.setHorizontalAlignment(SwingConstants.TRAILING);
    lCSearch.setLabelFor(tCSearch1);
    lCSearch.setMinimumSize(new Dimension(43, 15));
    lCSearch.setToolTipText(RuntimeVars.startHtmlTag +
                            RuntimeVars.getNativeLangString("lCSearch_ToolTipText") +
                            RuntimeVars.breakTag + " " +
                            RuntimeVars.getNativeLangString("to_search_with") +
                            RuntimeVars.breakTag +
                            RuntimeVars.getNativeLangString("you_wants") +
                            RuntimeVars.getNativeLangString(
        "it_to_search_with") +
                            RuntimeVars.breakTag +
                            RuntimeVars.getNativeLangString("Regular_Expression1") +
                            RuntimeVars.getNativeLangString(
        "from_drop_down_box_") +
                            RuntimeVars.breakTag + " " + RuntimeVars.breakTag +
                            RuntimeVars.getNativeLangString(
        "If_the_content_is_in") +
                            RuntimeVars.getNativeLangString("be_embedded_in_") +
                            RuntimeVars.breakTag +
                            RuntimeVars.getNativeLangString(
        "For_ex_hex_content_") +
                            RuntimeVars.endHtmlTag);
    lCSearch.setVerifyInputWhenFocusTarget(true);
    lCSearch.setDisplayedMnemonic(RuntimeVars.getNativeLangString(
        "lCSearch_Mnemonic").charAt(0));
    tCSearch1.setText("");
    tCSearch1.setAlignmentX( (float) 0.5);
    tCSearch1.setToolTipText(RuntimeVars.startHtmlTag +
                             RuntimeVars.getNativeLangString(
        "lCSearch_ToolTipText") + RuntimeVars.breakTag + " " +
                             RuntimeVars.getNativeLangString(
        "to_search_with") +
                             RuntimeVars.breakTag +
                             RuntimeVars.getNativeLangString("you_wants") +
                             RuntimeVars.getNativeLangString("it_to_search_with") +
                             RuntimeVars.breakTag +
                             RuntimeVars.getNativeLangString("Regular_Expression1") +
                             RuntimeVars.getNativeLangString(
        "from_drop_down_box_") +
                             RuntimeVars.breakTag + " " + RuntimeVars.breakTag +
                             RuntimeVars.getNativeLangString(
        "If_the_content_is_in") +
                             RuntimeVars.getNativeLangString("be_embedded_in_") +
                             RuntimeVars.breakTag +
                             RuntimeVars.getNativeLangString(
        "For_ex_hex_content_") +
                             RuntimeVars.endHtmlTag);
    tCSearch1.setVerifyInputWhenFocusTarget(true);
    // Each selection change in cCommandLen enables the length field, or clears and disables it
    // when the empty operator is picked.
    cCommandLen.addItemListener(new PanelNNTPHeader_cCommandLen_itemAdapter(this));
    jLabelState.setToolTipText(RuntimeVars.startHtmlTag +
                               RuntimeVars.getNativeLangString("jLabelState_ToolTipText") +
                               RuntimeVars.endHtmlTag);
    jLabelState.setDisplayedMnemonic(RuntimeVars.getNativeLangString(
        "jLabelState_Mnemonic").charAt(0));
    jLabelState.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabelState.setLabelFor(jComboBoxState);
    jLabelState.setText(RuntimeVars.getNativeLangString("jLabelState_Text"));
    jComboBoxState.setMinimumSize(new Dimension(100, 21));
    jComboBoxState.setPreferredSize(new Dimension(100, 21));
    jComboBoxState.setToolTipText(RuntimeVars.startHtmlTag +
                                  RuntimeVars.getNativeLangString("jLabelState_ToolTipText") +
                                  RuntimeVars.endHtmlTag);
    cCommand.setToolTipText(RuntimeVars.startHtmlTag +
                            RuntimeVars.getNativeLangString("lCommand_ToolTipText") +
                            RuntimeVars.breakTag +
                            RuntimeVars.getNativeLangString("from_the_drop_down") +
                            RuntimeVars.getNativeLangString("in_the_drop_down_box") +
                            RuntimeVars.breakTag +
                            RuntimeVars.getNativeLangString("_OTHER_from_the_drop") +
                            RuntimeVars.getNativeLangString("and_enter_the_command") +
                            RuntimeVars.breakTag +
                            RuntimeVars.getNativeLangString("the_text_field_") +
                            RuntimeVars.endHtmlTag);
    cCommandLen.setToolTipText(RuntimeVars.startHtmlTag +
                               RuntimeVars.getNativeLangString("tCommandLen_ToolTipText") +
                               RuntimeVars.breakTag +
                               RuntimeVars.getNativeLangString("operators") +
                               RuntimeVars.getNativeLangString("_from_the_drop_down2") +
                               RuntimeVars.endHtmlTag);
    cCSearch1.setToolTipText(RuntimeVars.startHtmlTag +
                             RuntimeVars.getNativeLangString("lCSearch_ToolTipText") +
                             RuntimeVars.breakTag + " " +
                             RuntimeVars.getNativeLangString("to_search_with") +
                             RuntimeVars.breakTag +
                             RuntimeVars.getNativeLangString("you_wants") +
                             RuntimeVars.getNativeLangString("it_to_search_with") +
                             RuntimeVars.breakTag +
                             RuntimeVars.getNativeLangString("Regular_Expression1") +
                             RuntimeVars.getNativeLangString("from_drop_down_box_") +
                             RuntimeVars.breakTag + " " + RuntimeVars.breakTag +
                             RuntimeVars.getNativeLangString("If_the_content_is_in") +
                             RuntimeVars.getNativeLangString("be_embedded_in_") +
                             RuntimeVars.breakTag +
                             RuntimeVars.getNativeLangString("For_ex_hex_content_") +
                             RuntimeVars.endHtmlTag);
    cCSearch1.setVerifyInputWhenFocusTarget(true);
    // The labels sit in a column at x=6 with the controls at x=152, and rows are 30 pixels apart:
    // y=0, 30, 60, 90 and 120.
    this.add(lCommand, new XYConstraints(6, 3, 137, 17));
    this.add(cCommand, new XYConstraints(152, 0, 111, 23));
    this.add(tCommand, new XYConstraints(273, 0, 125, 23));
    this.add(cCommandSearch1, new XYConstraints(152, 30, 145, 23));
    this.add(lCommandLen, new XYConstraints(6, 63, 137, 17));

    this.add(cCommandLen, new XYConstraints(152, 60, 111, 23));
    this.add(tCommandLen, new XYConstraints(273, 60, 125, 23));
    this.add(lCSearch, new XYConstraints(6, 93, 137, 17));
    this.add(tCSearch1, new XYConstraints(152, 90, 225, 23));
    // cCSearch1 and jComboBoxState share the spot at y=120. The state widgets are hidden just
    // below, so only cCSearch1 is visible there.
    this.add(cCSearch1, new XYConstraints(152, 120, 148, 23));
    this.add(jLabelState, new XYConstraints(6, 123, 137, 17));
    this.add(jComboBoxState, new XYConstraints(152, 120, 100, 23));
    jComboBoxState.setVisible(false);
    jLabelState.setVisible(false);
  }

  public void setPanelValues() {
  }

  /**
   * Each match consumes one clause, and the loop then continues on the text after it. Keys are
   * compared in lower case, and clauses with unknown keys are skipped. For
   * "cmd:f-GROUP;cmdlen:>=10;", the first pass sets cCommand to GROUP with fixed search. The
   * second pass selects ">=" and writes "10" into tCommandLen.
   */
  public void parseDetect(String detect) {
    // Group 1 is the key, group 2 any run of >, = or < characters, group 3 optional spaces and
    // group 4 optional quotes. Group 5 is the value up to the next ';' or '"', and group 6 is the
    // closing quotes. The trailing /i makes the match case-insensitive, and a clause without a
    // final ';' does not match.
    Regex reg = Regex.perlCode("/(\\w+):([>=<]*)(\\s*)(\"*)([^;\"]+)(\"*);/i");
    int cmdSrchCnt = 1;
    while (reg.search(detect)) {
      // The f-/r- prefix is removed before selecting. If the command list does not end up on the
      // remaining value, OTHER is chosen and the text after the prefix goes into tCommand.
      if (reg.stringMatched(1).toLowerCase().equals("cmd")) {
        String sCmd = reg.stringMatched(5).replaceFirst("^[fr]-", "");
        cCommand.setSelectedItem(sCmd);
        String[] cmdLenSearch = (String[]) null;
        // A value with neither prefix still selects a listed command above, but it never falls
        // back to OTHER and leaves cCommandSearch1 unchanged.
        if (reg.stringMatched(5).startsWith("f-")) {
          // "f-GROUP".split("f-", 2) gives ["", "GROUP"], so index 1 holds the command. Index 1
          // exists only when text follows the prefix.
          cmdLenSearch = reg.stringMatched(5).split("f-", 2);
          if (!cCommand.getSelectedItem().toString().equals(sCmd)) {
            cCommand.setSelectedItem("OTHER");
            tCommand.setText(cmdLenSearch[1]);
            tCommand.setVisible(true);
          }
          // Index 0 corresponds to the "Fixed" entry, matching the f- prefix just handled.
          this.cCommandSearch1.setSelectedIndex(0);

        }
        else if (reg.stringMatched(5).startsWith("r-")) {
          cmdLenSearch = reg.stringMatched(5).split("r-", 2);
          if (!cCommand.getSelectedItem().toString().equals(sCmd)) {
            cCommand.setSelectedItem("OTHER");
            tCommand.setText(cmdLenSearch[1]);
            tCommand.setVisible(true);
          }
          // Index 1 corresponds to the "Regular Expression" entry, matching the r- prefix.
          this.cCommandSearch1.setSelectedIndex(1);
        }
      }
      if (reg.stringMatched(1).toLowerCase().equals("cmdlen")) {
        // The operator is selected before the text is set. Selecting the empty operator fires
        // cCommandLen_itemStateChanged, which clears the field, so setting the text afterwards
        // keeps the parsed value. For "cmdlen:10;", group 2 is empty and the empty operator entry
        // is chosen.
        cCommandLen.setSelectedItem(reg.stringMatched(2));
        tCommandLen.setText(reg.stringMatched(5));
      }
      if (reg.stringMatched(1).toLowerCase().equals("state")) {
        // A parsed state that is not one of the listed entries leaves the selection as it was.
        jComboBoxState.setSelectedItem(reg.stringMatched(5));
      }
      if (reg.stringMatched(1).toLowerCase().equals("cmdcsrch")) {
        // The first two characters are dropped whether or not they form an f- or r- prefix. A
        // one-character value throws StringIndexOutOfBoundsException, because the regex allows
        // values that short.
        tCSearch1.setText(reg.stringMatched(5).substring(2,
            reg.stringMatched(5).length()));
        // Any value not starting with "r-", including one with no prefix, is treated as fixed
        // text.
        if (reg.stringMatched(5).startsWith("r-")) {
          cCSearch1.setSelectedIndex(1);
        }
        else {
          cCSearch1.setSelectedIndex(0);
        }
      }
      // Continues the search on the remainder, so each clause is processed once, in order.
      detect = reg.right();
    }
  }

  /**
   * Each failed check appends startLiTag plus a localized message, so several failures build a
   * multi-item list. An empty result means every check passed.
   */
  public String checkFields() {
    String strReturn = "";

    // Checked even when tCommand is hidden, since its text stays in the field after the user
    // switches away from OTHER.
    if (tCommand.getText().length() > 25) {
      strReturn += RuntimeVars.startLiTag +
          RuntimeVars.getNativeLangString("NNTP_Options_Command");
    }

    if (tCommandLen.getText().length() > 0) {
      try {
        // "70000" and "-1" fall outside 0 to 65535. "abc" throws NumberFormatException. All three
        // produce the same NNTP_Options_Command1 message.
        int tmp = Integer.parseInt(tCommandLen.getText().toString());
        if (tmp < 0 || tmp > 65535) {
          strReturn += RuntimeVars.startLiTag +
              RuntimeVars.getNativeLangString("NNTP_Options_Command1");
        }
      }
      catch (Exception ex2) {
        strReturn += RuntimeVars.startLiTag +
            RuntimeVars.getNativeLangString("NNTP_Options_Command1");
      }
    }
    if (tCSearch1.getText().length() > 100) {
      strReturn += RuntimeVars.startLiTag +
          RuntimeVars.getNativeLangString("NNTP_Options_Command2");
    }
    return strReturn;
  }

  /**
   * Clauses are appended in a fixed order (cmd, cmdlen, cmdcsrch, state), and empty ones are left
   * out. For example, OTHER with "XOVER", fixed command search, ">=" with "10", and "foo" as a
   * regular expression gives "cmd:f-XOVER;cmdlen:>=10;cmdcsrch:r-foo;".
   */
  public String getDetectStr() {
    String sDetect = "";
    String sCmd = "";
    String sCcmd = (String) cCommand.getSelectedItem();
    String sTcmd = tCommand.getText().toString();
    String sCmdsrchPre1 = "f-";
    String sCommandLenSearchPre = "f-";
    String sState = ( (String) jComboBoxState.getSelectedItem());

    // With OTHER, the free-text field supplies the command. Otherwise the combo box's own entry is
    // used, and the empty entry yields no cmd clause.
    if (sCcmd != null && sCcmd.equals("OTHER")) {
      sCmd = sTcmd;
    }
    else {sCmd = sCcmd;}
    // The operator and the length text are joined with no separator, which is the shape the
    // parser's group 2 and group 5 read back.
    String sCmdlen = (String) cCommandLen.getSelectedItem() +
        tCommandLen.getText().toString();
    String sCmdcsrch1 = tCSearch1.getText().toString();
    // Both prefixes default to "f-" and switch to "r-" only when index 1 (Regular Expression) is
    // selected in the matching combo box.
    if (cCommandSearch1.getSelectedIndex() == 1) {
      sCommandLenSearchPre = "r-";
    }
    if (sCmd != null && !sCmd.trim().equals("")) {
      sDetect += "cmd:" + sCommandLenSearchPre + sCmd + ";";
    }
    // The length text must also be non-blank, so an operator chosen with no number produces no
    // cmdlen clause.
    if (sCmdlen != null && !sCmdlen.trim().equals("") &&
        !tCommandLen.getText().trim().equals("")) {
      sDetect += "cmdlen:" + sCmdlen + ";";
    }
    if (this.cCSearch1.getSelectedIndex() == 1) {
      sCmdsrchPre1 = "r-";
    }

    if (sCmdcsrch1 != null && !sCmdcsrch1.trim().equals("")) {
      sDetect += "cmdcsrch:" + sCmdsrchPre1 + sCmdcsrch1 + ";";
    }
    // The empty state entry is skipped, so a state clause appears only when a listed state is
    // selected.
    if (sState != null && !sState.trim().equals("")) {
      sDetect += "state:" + (String) jComboBoxState.getSelectedItem() + ";";
    }
    return sDetect;
  }

  /**
   * Shows tCommand only while OTHER is selected. The text it holds is kept when it is hidden.
   */
  void cCommand_actionPerformed(ActionEvent e) {

    String sCommand = (String) cCommand.getSelectedItem();
    if (!sCommand.equals("OTHER")) {
      tCommand.setVisible(false);
    }
    else {
      tCommand.setVisible(true);
    }
  }

  /**
   * Index 0 is the empty operator, so clearing the field here guarantees getDetectStr writes no
   * cmdlen clause without an operator.
   */
  void cCommandLen_itemStateChanged(ItemEvent e) {
    if (cCommandLen.getSelectedIndex() == 0) {
      tCommandLen.setText("");
      tCommandLen.setEnabled(false);
    }
    else {
      tCommandLen.setEnabled(true);
    }
  }
}
