/*
 * Builds a Swing form for SMTP header matching criteria (from, to, cc, subject, attachment,
 * command and command length) and converts between that form and a detect string made of
 * keyword:value; entries. getDetectStr writes the fields out, putting an f- or r- prefix on each
 * text value according to its Fixed or Regular Expression combo, and parseDetect reads such a
 * string back into the same fields, so the two must agree on keywords and prefixes. checkFields
 * validates lengths and the numeric command length and returns HTML list items, which are empty
 * when every check passes. The command length text field is enabled only while a non-empty
 * comparison operator is chosen, and cCmdLen_itemStateChanged keeps the two in step.
 */
package com.belvibex.iips.gui.userDef;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.utility.GlobalOptions;
import com.stevesoft.pat.Regex;

import java.awt.Dimension;
import java.awt.event.ItemEvent;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class PanelSMTPHeader
    extends JPanel {
  /**
   * Comparison operators for the command length. Index 0, the empty string, means no operator, and
   * choosing it makes cCmdLen_itemStateChanged clear and disable tCmdLen. getDetectStr writes the
   * chosen item directly in front of the number, so >= with 512 becomes >=512.
   */
  String[] sOperators = {"", "=", ">", "<", ">=", "<="};
  /**
   * Search types shared by every match-type combo. Index 1 maps to the r- prefix in both
   * getDetectStr and parseDetect, and any other index gets f-.
   */
  String[] sExpr = {"Fixed", "Regular Expression"};
  Border border1;
  TitledBorder titledBorder1;
  XYLayout xYLayout1 = new XYLayout();
  JLabel lFrom = new JLabel();
  JTextField tFrom = new JTextField();
  JComboBox cFrom = new JComboBox(sExpr);
  JLabel lTo = new JLabel();
  JTextField tTo1 = new JTextField();
  JComboBox cTo = new JComboBox(sExpr);
  JLabel lCc = new JLabel();
  JTextField tCc1 = new JTextField();
  JComboBox cCc = new JComboBox(sExpr);
  JLabel lSub = new JLabel();
  JTextField tSub = new JTextField();
  /**
   * Subject case check box: when it is selected, getDetectStr emits the sub keyword, and otherwise
   * it emits subn.
   */
  JCheckBox chCaseSensitive = new JCheckBox();
  JComboBox cSub = new JComboBox(sExpr);
  /**
   * Attachment case check box, with the same meaning for the attach and attachn keywords.
   */
  JCheckBox chCaseSensitive1 = new JCheckBox();
  JLabel lAttach = new JLabel();
  JTextField tAttach = new JTextField();
  JComboBox cAttach = new JComboBox(sExpr);
  JTextField tCmd = new JTextField();
  JComboBox cCommandSearch1 = new JComboBox(sExpr);
  JLabel lSub1 = new JLabel();
  JComboBox cCmdLen = new JComboBox(sOperators);
  JLabel lCmdLen = new JLabel();
  /**
   * Numeric command length, which checkFields parses and range-checks; it is disabled while
   * cCmdLen shows the empty operator.
   */
  JTextField tCmdLen = new JTextField();

  /**
   * Constructs an PanelSMTPHeader.
   */
  public PanelSMTPHeader() {

    // Any exception from jbInit is only printed. Because the components are added at the end of
    // jbInit, a failure earlier, such as charAt(0) on an empty mnemonic string, leaves the panel
    // without its fields.
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Initializes the Header Options gui and sets
   * default values for the fields.
   */
  void jbInit() throws Exception {
    // All visible text comes from RuntimeVars.getNativeLangString lookups, so labels and tooltips
    // follow the runtime language. The border has an empty base, so only its title shows.
    titledBorder1 = new TitledBorder(BorderFactory.createEmptyBorder(),
                                     RuntimeVars.getNativeLangString(
        "SMTP_Header_Options"));
    this.setBorder(titledBorder1);
    this.setMinimumSize(new Dimension(200, 500));
    this.setPreferredSize(new Dimension(250, 500));
    this.setToolTipText(RuntimeVars.startHtmlTag +
                        RuntimeVars.getNativeLangString("ToolTipText10") +
                        " " + RuntimeVars.breakTag +
                        RuntimeVars.getNativeLangString("intrusion_detection"));
    this.setLayout(xYLayout1);
    // Sets the XYLayout's own width and height. Each child is then placed at the absolute x, y,
    // width and height given in the XYConstraints at the end of this method.
    xYLayout1.setWidth(458);
    xYLayout1.setHeight(627);
    lFrom.setMinimumSize(new Dimension(43, 15));
    lFrom.setToolTipText(RuntimeVars.startHtmlTag +
                         RuntimeVars.getNativeLangString("lFrom_ToolTipText"));
    // The mnemonic is the first character of the localized string, so an empty string would make
    // charAt throw and abort jbInit.
    lFrom.setDisplayedMnemonic(RuntimeVars.getNativeLangString("lFrom_Mnemonic").
                               charAt(0));
    lFrom.setHorizontalAlignment(SwingConstants.RIGHT);
    lFrom.setLabelFor(tFrom);
    lFrom.setText(RuntimeVars.getNativeLangString("PanelSMTP_jLabelSMTPFrom_Text"));
    tFrom.setToolTipText(RuntimeVars.startHtmlTag +
                         RuntimeVars.getNativeLangString("lFrom_ToolTipText"));
    tFrom.setText("");
    // The tooltip is assembled as HTML, with breakTag producing line breaks, and it is closed with
    // endHtmlTag.
    cFrom.setToolTipText(RuntimeVars.startHtmlTag +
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
    // disable() is the deprecated form of setEnabled(false). The combo stays at index 0, Fixed,
    // unless parseDetect selects another index, so in this class the user cannot switch it to
    // Regular Expression.
    cFrom.disable();
    lTo.setText(RuntimeVars.getNativeLangString("PanelSMTP_jLabelSMTPTo_Text"));
    lTo.setHorizontalAlignment(SwingConstants.RIGHT);
    lTo.setLabelFor(tTo1);
    lTo.setMinimumSize(new Dimension(43, 15));
    lTo.setToolTipText(RuntimeVars.startHtmlTag +
                       RuntimeVars.getNativeLangString("lTo_ToolTipText"));
    lTo.setDisplayedMnemonic(RuntimeVars.getNativeLangString("lTo_Mnemonic").
                             charAt(0));
    tTo1.setToolTipText(RuntimeVars.startHtmlTag +
                        RuntimeVars.getNativeLangString("lTo_ToolTipText"));
    tTo1.setText("");
    cTo.setToolTipText(RuntimeVars.startHtmlTag +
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
    cTo.disable();
    lCc.setText(RuntimeVars.getNativeLangString("lCc_Text"));
    lCc.setHorizontalAlignment(SwingConstants.RIGHT);
    lCc.setLabelFor(tCc1);
    lCc.setMinimumSize(new Dimension(43, 15));
    lCc.setToolTipText(RuntimeVars.startHtmlTag +
                       RuntimeVars.getNativeLangString("lCc_ToolTipText"));
    tCc1.setToolTipText(RuntimeVars.startHtmlTag +
                        RuntimeVars.getNativeLangString("lCc_ToolTipText"));
    tCc1.setText("");
    cCc.setToolTipText(RuntimeVars.startHtmlTag +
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
    cCc.disable();
    lSub.setText(RuntimeVars.getNativeLangString("lSub_Text"));
    lSub.setHorizontalAlignment(SwingConstants.RIGHT);
    lSub.setLabelFor(tSub);
    lSub.setMinimumSize(new Dimension(43, 15));
    lSub.setToolTipText(RuntimeVars.startHtmlTag +
                        RuntimeVars.getNativeLangString("lSub_ToolTipText"));
    lSub.setDisplayedMnemonic(RuntimeVars.getNativeLangString("lSub_Mnemonic").
                              charAt(0));
    tSub.setToolTipText(RuntimeVars.startHtmlTag +
                        RuntimeVars.getNativeLangString("lSub_ToolTipText"));
    tSub.setText("");
    chCaseSensitive.setText(RuntimeVars.getNativeLangString(
        "chCaseSensitive1_Text"));
    // Non-opaque so the panel background shows behind the check box.
    chCaseSensitive.setOpaque(false);
    chCaseSensitive.setToolTipText(RuntimeVars.startHtmlTag +
                                   RuntimeVars.getNativeLangString(
        "lSub_ToolTipText"));
    cSub.setToolTipText(RuntimeVars.startHtmlTag +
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
                        RuntimeVars
                        .endHtmlTag);
    cSub.disable();
    chCaseSensitive1.setText(RuntimeVars.getNativeLangString(
        "chCaseSensitive1_Text"));
    chCaseSensitive1.setOpaque(false);
    chCaseSensitive1.setToolTipText(RuntimeVars.startHtmlTag +
                                    RuntimeVars.getNativeLangString(
        "chCaseSensitive1_ToolTipText1"));
    lAttach.setHorizontalAlignment(SwingConstants.RIGHT);
    lAttach.setLabelFor(tAttach);
    lAttach.setPreferredSize(new Dimension(75, 15));
    lAttach.setToolTipText(RuntimeVars.startHtmlTag +
                           RuntimeVars.getNativeLangString(
        "chCaseSensitive1_ToolTipText1"));
    lAttach.setDisplayedMnemonic(RuntimeVars.getNativeLangString(
        "lAttach_Mnemonic").charAt(0));
    lAttach.setOpaque(false);
    lAttach.setText(RuntimeVars.getNativeLangString("lAttach_Text"));
    tAttach.setToolTipText(RuntimeVars.startHtmlTag +
                           RuntimeVars.getNativeLangString(
        "chCaseSensitive1_ToolTipText1"));
    tAttach.setText("");
    cAttach.setToolTipText(RuntimeVars.startHtmlTag +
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
    cAttach.disable();
    tCmd.setToolTipText(RuntimeVars.startHtmlTag +
                        RuntimeVars.getNativeLangString("tCmd_ToolTipText"));
    tCmd.setText("");
    cCommandSearch1.setToolTipText(RuntimeVars.startHtmlTag +
                                   RuntimeVars.getNativeLangString(
        "lCSearch_ToolTipText") + RuntimeVars.breakTag + " " +
                                   RuntimeVars.getNativeLangString(
        "to_search_with") +
                                   RuntimeVars.breakTag +
                                   RuntimeVars.getNativeLangString("you_wants") +
                                   RuntimeVars.getNativeLangString(
        "it_to_search_with") +
                                   RuntimeVars.breakTag +
                                   RuntimeVars.getNativeLangString(
        "Regular_Expression1") +
                                   RuntimeVars.getNativeLangString(
        "from_drop_down_box_") +
                                   RuntimeVars.breakTag + " " +
                                   RuntimeVars.breakTag +
                                   RuntimeVars.getNativeLangString(
        "If_the_content_is_in") +
                                   RuntimeVars.getNativeLangString(
        "be_embedded_in_") +
                                   RuntimeVars.breakTag +
                                   RuntimeVars.getNativeLangString(
        "For_ex_hex_content_") +
                                   RuntimeVars.endHtmlTag);
    cCommandSearch1.disable();
    lSub1.setMinimumSize(new Dimension(43, 15));
    lSub1.setToolTipText(RuntimeVars.startHtmlTag +
                         RuntimeVars.getNativeLangString("tCmd_ToolTipText"));
    lSub1.setDisplayedMnemonic(RuntimeVars.getNativeLangString("lSubl_Mnemonic").
                               charAt(0));
    lSub1.setHorizontalAlignment(SwingConstants.RIGHT);
    lSub1.setLabelFor(tCmd);
    lSub1.setText(RuntimeVars.getNativeLangString("lCommand_Text"));
    lCmdLen.setText(RuntimeVars.getNativeLangString("lCommandLen_Text"));
    lCmdLen.setToolTipText(RuntimeVars.startHtmlTag +
                           RuntimeVars.getNativeLangString("lCmdLen_ToolTipText") +
                           RuntimeVars.breakTag +
                           RuntimeVars.getNativeLangString("operators_from_the1"));
    lCmdLen.setDisplayedMnemonic(RuntimeVars.getNativeLangString(
        "lCmdLen_Mnemonic").charAt(0));
    lCmdLen.setHorizontalAlignment(SwingConstants.RIGHT);
    lCmdLen.setLabelFor(cCmdLen);
    // Starts disabled to match cCmdLen's initial empty operator at index 0.
    tCmdLen.setEnabled(false);
    tCmdLen.setToolTipText(RuntimeVars.startHtmlTag +
                           RuntimeVars.getNativeLangString("lCmdLen_ToolTipText") +
                           RuntimeVars.breakTag +
                           RuntimeVars.getNativeLangString("operators_from_the1"));
    tCmdLen.setText("");
    // Registers an item listener adapter constructed with this panel. The panel's handler for
    // these events is cCmdLen_itemStateChanged, and the listener also fires when parseDetect calls
    // setSelectedItem on this combo.
    cCmdLen.addItemListener(new PanelSMTPHeader_cCmdLen_itemAdapter(this));

    cCmdLen.setToolTipText(RuntimeVars.startHtmlTag +
                           RuntimeVars.getNativeLangString("lCmdLen_ToolTipText") +
                           RuntimeVars.breakTag +
                           RuntimeVars.getNativeLangString("operators_from_the1"));
    // Labels sit in one column at x 0 with width 145, and inputs sit at x 155, mostly 208 wide and
    // so ending at x 363. Each text field has its search-type combo on a row below it, with the
    // case check boxes placed between the field and the combo.
    this.add(lFrom, new XYConstraints(0, 3, 145, 23));
    this.add(tFrom, new XYConstraints(155, 3, 208, 23));
    this.add(cFrom, new XYConstraints(155, 34, 208, 23));
    this.add(lTo, new XYConstraints(0, 70, 145, 23));
    this.add(tTo1, new XYConstraints(155, 70, 208, 23));
    this.add(cTo, new XYConstraints(155, 100, 208, 23));
    this.add(lCc, new XYConstraints(0, 137, 145, 23));
    this.add(tCc1, new XYConstraints(155, 137, 208, 23));
    this.add(cCc, new XYConstraints(155, 165, 208, 23));
    this.add(lSub, new XYConstraints(0, 200, 145, 23));
    this.add(tSub, new XYConstraints(155, 200, 208, 23));
    this.add(chCaseSensitive, new XYConstraints(155, 230, 205, 15));
    this.add(cSub, new XYConstraints(155, 265, 208, 23));
    this.add(lAttach, new XYConstraints(0, 308, 145, 23));
    this.add(tAttach, new XYConstraints(155, 310, 208, 23));
    this.add(chCaseSensitive1, new XYConstraints(156, 345, 205, 23));
    this.add(cAttach, new XYConstraints(156, 380, 236, 23));
    this.add(lSub1, new XYConstraints(0, 420, 145, 23));
    this.add(tCmd, new XYConstraints(155, 420, 208, 23));
    this.add(cCommandSearch1, new XYConstraints(155, 460, 208, 23));
    // The command length row splits the input area. The operator combo is at x 155 with width 76,
    // ending at 231, and the number field is at x 238 with width 125, ending at 363 like the other
    // fields.
    this.add(lCmdLen, new XYConstraints(0, 500, 145, 23));
    this.add(tCmdLen, new XYConstraints(238, 500, 125, 23));
    this.add(cCmdLen, new XYConstraints(155, 500, 76, 23));
  }

  /**
   * Parses the detect string that contains the values
   * of all the fields.
   * Sets the values of each field on the Header Options
   * gui.
   * @param detect the detect string to parse
   */

  public void parseDetect(String detect) {
    // Each entry looks like keyword:[operator][spaces][quotes]value[quotes]; matched
    // case-insensitively. Group 1 is the keyword, group 2 an operator made of >, = and <, and
    // group 5 the value, which stops at the first ; or double quote. For example, cmdlen:>=512;
    // gives cmdlen, >= and 512, and from:f-abc; gives from, an empty operator and f-abc.
    Regex reg = Regex.perlCode("/(\\w+):([>=<]*)(\\s*)(\"*)([^;\"]+)(\"*);/i");
    int toCnt = 1;
    int ccCnt = 1;
    int bccCnt = 1;
    // These flags are set once a subn or attachn entry is seen, so any later sub or attach entry
    // no longer selects its case check box.
    boolean bSubn = false;
    boolean bAttachn = false;
    // Logs the raw detect string before it is parsed.
    GlobalOptions.GlobalLog.info(detect);
    // Each pass handles one entry and then continues on reg.right(), the text after the match.
    // Entries are therefore read left to right, and text that does not fit the pattern is skipped.
    // An entry whose value has neither an f- nor an r- prefix leaves its field unchanged.
    while (reg.search(detect)) {
      // For subn, both this block and the sub/subn block below run, and the later one overwrites
      // tSub and cSub, so only its limit-2 split decides the text. This unlimited split would cut
      // f-abcf-x into an empty string, abc and x, keeping only abc at index 1.
      if (reg.stringMatched(1).toLowerCase().equals("subn")) {
        bSubn = true;
        String[] cmdSub1 = null;

        if (reg.stringMatched(5).startsWith("f-")) {
          cmdSub1 = reg.stringMatched(5).split("f-");
          tSub.setText(cmdSub1[1]);
          cSub.setSelectedIndex(0);
        }
        else if (reg.stringMatched(5).startsWith("r-")) {
          cmdSub1 = reg.stringMatched(5).split("r-");
          tSub.setText(cmdSub1[1]);
          cSub.setSelectedIndex(1);
        }

      }
      // Same as the subn case: the attach/attachn block below runs afterwards for attachn and
      // overwrites tAttach and cAttach.
      if (reg.stringMatched(1).toLowerCase().equals("attachn")) {
        bAttachn = true;
        String[] cmdAttach1 = null;

        if (reg.stringMatched(5).startsWith("f-")) {
          cmdAttach1 = reg.stringMatched(5).split("f-");
          tAttach.setText(cmdAttach1[1]);
          cAttach.setSelectedIndex(0);
        }
        else if (reg.stringMatched(5).startsWith("r-")) {
          cmdAttach1 = reg.stringMatched(5).split("r-");
          tAttach.setText(cmdAttach1[1]);
          cAttach.setSelectedIndex(1);
        }
      }
      if (reg.stringMatched(1).toLowerCase().equals("from")) {
        String[] cmdFrom1 = null;

        if (reg.stringMatched(5).startsWith("f-")) {
          // With limit 2 the split happens only at the leading prefix, so f-abcf-x keeps abcf-x as
          // the field text. The combo goes to index 0 for f- and to index 1 for r-.
          cmdFrom1 = reg.stringMatched(5).split("f-", 2);
          tFrom.setText(cmdFrom1[1]);
          cFrom.setSelectedIndex(0);
        }
        else if (reg.stringMatched(5).startsWith("r-")) {
          cmdFrom1 = reg.stringMatched(5).split("r-", 2);
          tFrom.setText(cmdFrom1[1]);
          cFrom.setSelectedIndex(1);
        }
      }
      if (reg.stringMatched(1).toLowerCase().equals("to")) {
        String[] cmdTo1 = null;

        if (reg.stringMatched(5).startsWith("f-")) {
          cmdTo1 = reg.stringMatched(5).split("f-", 2);
          tTo1.setText(cmdTo1[1]);
          cTo.setSelectedIndex(0);
        }
        else if (reg.stringMatched(5).startsWith("r-")) {
          cmdTo1 = reg.stringMatched(5).split("r-", 2);
          tTo1.setText(cmdTo1[1]);
          cTo.setSelectedIndex(1);
        }
      }
      if (reg.stringMatched(1).toLowerCase().equals("cc")) {
        String[] cmdCc1 = null;

        if (reg.stringMatched(5).startsWith("f-")) {
          cmdCc1 = reg.stringMatched(5).split("f-", 2);
          tCc1.setText(cmdCc1[1]);
          cCc.setSelectedIndex(0);
        }
        else if (reg.stringMatched(5).startsWith("r-")) {
          cmdCc1 = reg.stringMatched(5).split("r-", 2);
          tCc1.setText(cmdCc1[1]);
          cCc.setSelectedIndex(1);
        }
      }

      // A sub entry selects the case check box unless a subn entry came earlier in the string.
      // This method only ever selects chCaseSensitive and never clears it, so for a subn entry the
      // box keeps whatever state it already had.
      if (reg.stringMatched(1).toLowerCase().equals("sub") ||
          reg.stringMatched(1).toLowerCase().equals("subn")) {
        if (!bSubn) {
          chCaseSensitive.setSelected(true);
        }

        String[] cmdSub1 = null;

        if (reg.stringMatched(5).startsWith("f-")) {
          cmdSub1 = reg.stringMatched(5).split("f-", 2);
          tSub.setText(cmdSub1[1]);
          cSub.setSelectedIndex(0);
        }
        else if (reg.stringMatched(5).startsWith("r-")) {
          cmdSub1 = reg.stringMatched(5).split("r-", 2);
          tSub.setText(cmdSub1[1]);
          cSub.setSelectedIndex(1);
        }
      }
      // A matching rule for attachments: attach selects chCaseSensitive1 unless an attachn entry
      // came earlier, and the box is never cleared here.
      if (reg.stringMatched(1).toLowerCase().equals("attach") ||
          reg.stringMatched(1).toLowerCase().equals("attachn")) {
        if (!bAttachn) {
          chCaseSensitive1.setSelected(true);
        }

        String[] cmdAttach1 = null;

        if (reg.stringMatched(5).startsWith("f-")) {
          cmdAttach1 = reg.stringMatched(5).split("f-", 2);
          tAttach.setText(cmdAttach1[1]);
          cAttach.setSelectedIndex(0);
        }
        else if (reg.stringMatched(5).startsWith("r-")) {
          cmdAttach1 = reg.stringMatched(5).split("r-", 2);
          tAttach.setText(cmdAttach1[1]);
          cAttach.setSelectedIndex(1);
        }
      }
      // cmd fills the command text field and its search-type combo, splitting off the f- or r-
      // prefix in the same way as the other fields.
      if (reg.stringMatched(1).toLowerCase().equals("cmd")) {
        String[] cmdLenSearch1 = null;

        if (reg.stringMatched(5).startsWith("f-")) {
          cmdLenSearch1 = reg.stringMatched(5).split("f-", 2);
          tCmd.setText(cmdLenSearch1[1]);
          cCommandSearch1.setSelectedIndex(0);
        }
        else if (reg.stringMatched(5).startsWith("r-")) {
          cmdLenSearch1 = reg.stringMatched(5).split("r-", 2);

          tCmd.setText(cmdLenSearch1[1]);
          cCommandSearch1.setSelectedIndex(1);
        }
      }
      // cmdlen takes its operator from group 2 and the bare number from group 5, with no f- or r-
      // prefix. The operator is selected first because switching to index 0 fires
      // cCmdLen_itemStateChanged, which clears tCmdLen. An operator that is not in sOperators
      // leaves the selection unchanged, since a non-editable JComboBox ignores unknown items. For
      // example, cmdlen:512; has an empty operator, so it selects index 0 and leaves 512 in a
      // disabled field.
      if (reg.stringMatched(1).toLowerCase().equals("cmdlen")) {
        cCmdLen.setSelectedItem(reg.stringMatched(2));
        tCmdLen.setText(reg.stringMatched(5));
      }
      // Continues the search on the text after this match.
      detect = reg.right();
    }
  }

  /**
   * Checks the fields on the Header Options gui.
   * Makes sure that valid values are present in
   * the fields.
   */
  public String checkFields() {
    // Collects one list item, opened with startLiTag, for each failed check, so an empty result
    // means every check passed. Only the attachment, cc, command and from fields are
    // length-checked here, at most 100 characters each; to and subject are not.
    String strReturn = "";

    if (tAttach.getText().length() > 100) {
      strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString(
          "SMTP_Attach_should_be");
    }
    if (tCc1.getText().length() > 100) {
      strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString(
          "SMTP_CC_should_be");
    }
    if (tCmd.getText().length() > 100) {
      strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString(
          "SMTP_Command_should");
    }

    if (tFrom.getText().length() > 100) {
      strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString(
          "SMTP_From_should_be");
    }

    // An empty command length is accepted. Otherwise the text must parse as an int from 0 to
    // 65535: 512 passes, while -1 and 70000 fail the range test. Text such as 12a, a number too
    // big for an int, or digits with surrounding spaces throw NumberFormatException and add the
    // same message.
    if (tCmdLen.getText().length() > 0) {
      try {
        int tmp = Integer.parseInt(tCmdLen.getText());

        if (tmp < 0 || tmp > 65535) {
          strReturn += RuntimeVars.startLiTag +
              RuntimeVars.getNativeLangString("SMTP_Command_Length");
        }
      }
      catch (NumberFormatException ex) {
        strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString(
            "SMTP_Command_Length");
      }
    }
    return strReturn;
  }

  /**
   * Generates a detect string that contains the values
   * of all the fields.
   */
  public String getDetectStr() {
    // Builds the string that parseDetect reads back: keyword:value; entries in the fixed order
    // from, to, cc, sub or subn, attach or attachn, cmd and cmdlen. Blank fields are left out, and
    // text is written as typed, without trimming.
    String sDetect = "";
    // Each search prefix starts as f- and becomes r- when its combo is at index 1, Regular
    // Expression.
    String sCommandLenSearchPre = "f-";
    String sCmFrom = "f-";
    String sCmTo = "f-";
    String sCmCc = "f-";
    String sCmSub = "f-";
    String sCmAttach = "f-";
    String sFrom = null;
    String sTo1 = null;
    String sCc1 = null;
    String sSub = null;
    String sAttach = null;
    String cmdLen = null;
    String cmd = null;

    if (cFrom.getSelectedIndex() == 1) {
      sCmFrom = "r-";
    }
    if (cTo.getSelectedIndex() == 1) {
      sCmTo = "r-";
    }

    if (cCc.getSelectedIndex() == 1) {
      sCmCc = "r-";
    }
    if (cSub.getSelectedIndex() == 1) {
      sCmSub = "r-";
    }
    if (cAttach.getSelectedIndex() == 1) {
      sCmAttach = "r-";
    }
    if (cCommandSearch1.getSelectedIndex() == 1) {
      sCommandLenSearchPre = "r-";
    }

    // A field counts only if it has non-whitespace text. Its untrimmed text is then joined to its
    // prefix, so tFrom holding abc with Fixed gives f-abc.
    if ( (tFrom.getText() != null) && (!tFrom.getText().trim().equals(""))) {
      sFrom = sCmFrom + tFrom.getText();
    }
    if ( (tTo1.getText() != null) && (!tTo1.getText().trim().equals(""))) {
      sTo1 = sCmTo + tTo1.getText();
    }
    if ( (tCc1.getText() != null) && (!tCc1.getText().trim().equals(""))) {
      sCc1 = sCmCc + tCc1.getText();
    }
    if ( (tSub.getText() != null) && (!tSub.getText().trim().equals(""))) {
      sSub = sCmSub + tSub.getText();
    }
    if ( (tAttach.getText() != null) && (!tAttach.getText().trim().equals(""))) {
      sAttach = sCmAttach + tAttach.getText();
    }

    if ( (tCmdLen.getText() != null) &&
        (!tCmdLen.getText().trim().equals(""))) {
      // The operator is joined straight to the number with no prefix, so >= and 512 give >=512.
      // With the empty operator the result is just the number, which parseDetect reads back with
      // index 0.
      cmdLen = cCmdLen.getSelectedItem() + tCmdLen.getText();
    }

    if ( (tCmd.getText() != null) && (!tCmd.getText().trim().equals(""))) {
      cmd = sCommandLenSearchPre + tCmd.getText();
    }

    // Example: From abc (Fixed), Subject xyz (Regular Expression, box cleared) and operator >=
    // with 512 produce from:f-abc;subn:r-xyz;cmdlen:>=512;.
    if ( (sFrom != null) && (!sFrom.trim().equals(""))) {
      sDetect += "from:" + sFrom + ";";
    }
    if ( (sTo1 != null) && (!sTo1.trim().equals(""))) {
      sDetect += "to:" + sTo1 + ";";
    }
    if ( (sCc1 != null) && (!sCc1.trim().equals(""))) {
      sDetect += "cc:" + sCc1 + ";";
    }

    if ( (sSub != null) && (!sSub.trim().equals(""))) {
      // A selected box writes sub and a cleared one writes subn. parseDetect maps sub back to a
      // selected box.
      if (chCaseSensitive.isSelected()) {
        sDetect += "sub:" + sSub + ";";
      }
      else {
        sDetect += "subn:" + sSub + ";";
      }
    }
    if ( (sAttach != null) && (!sAttach.trim().equals(""))) {
      // Likewise, attach is written for a selected box and attachn for a cleared one.
      if (chCaseSensitive1.isSelected()) {
        sDetect += "attach:" + sAttach + ";";
      }
      else {
        sDetect += "attachn:" + sAttach + ";";
      }
    }

    if ( (cmd != null) && (!cmd.trim().equals(""))) {
      sDetect += "cmd:" + cmd + ";";
    }
    if ( (cmdLen != null) && (!cmdLen.trim().equals(""))) {
      sDetect += "cmdlen:" + cmdLen + ";";
    }

    // Logs the finished string before returning it; it is empty when every field is blank.
    GlobalOptions.GlobalLog.info(
        "The detect string from Smtp Screen: " + sDetect);
    return sDetect;
  }

  /**
   * Handles item events from cCmdLen. Swing fires one event for the deselected item and one for
   * the selected item, and each call just reads the current index, so both give the same outcome.
   * Index 0, the empty operator, clears and disables the number field, so getDetectStr emits no
   * cmdlen entry. Any other operator enables the field and keeps its text.
   */
  void cCmdLen_itemStateChanged(ItemEvent e) {
    if (cCmdLen.getSelectedIndex() == 0) {
      tCmdLen.setText("");
      tCmdLen.setEnabled(false);
    }
    else {
      tCmdLen.setEnabled(true);
    }
  }

}
