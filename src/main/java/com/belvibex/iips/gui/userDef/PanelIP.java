/*
 * Builds a Swing panel of IP header match conditions and converts it to and from a detect string
 * made of "key:value;" entries. Each numeric field pairs an operator combo box with a text field
 * that is enabled only while an operator other than the blank first entry is chosen. The fragment
 * flags and the IP options each sit behind a section radio button that enables or disables their
 * controls. parseDetect fills the widgets from a string, checkFields returns HTML list items of
 * localized error messages (empty when valid), and getDetectStr writes the widgets back in a fixed
 * key order. The widgets themselves are the only state these methods share.
 */
package com.belvibex.iips.gui.userDef;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.iips.RuntimeVars;
import com.stevesoft.pat.Regex;

import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.MatteBorder;
import javax.swing.border.TitledBorder;

public class PanelIP extends JPanel
{
  /**
   * Index 0 is the blank "no condition" entry. checkFields and every combo handler test
   * getSelectedIndex() against 0, so that entry must stay first.
   */
  String[] sOperators = new String[] {"", "=", "<", ">", "<=", ">="};
  String[] sIPVersion = new String[] {"="};
  XYLayout xYLayout1 = new XYLayout();
  JLabel lIpVer = new JLabel();
  /**
   * Fixed display only: jbInit selects "=" and disables it, and no method here reads it.
   */
  JComboBox cIpVer = new JComboBox(sOperators);
  JTextField tHeaderLen = new JTextField();
  JLabel lHeaderLen = new JLabel();
  JComboBox cHeaderLen = new JComboBox(sOperators);
  JTextField tTos = new JTextField();
  JComboBox cTos = new JComboBox(sOperators);
  JLabel lTos = new JLabel();
  JTextField tTLen = new JTextField();
  JLabel lTLen = new JLabel();
  JComboBox cTLen = new JComboBox(sOperators);
  Border border1;
  TitledBorder titledBorder1;
  JTextField tId = new JTextField();
  JLabel lId = new JLabel();
  JComboBox cId = new JComboBox(sOperators);
  /**
   * The M and D checkboxes become the letters "M" and "D" of the ipflag value, in that order.
   */
  JCheckBox chMFrag = new JCheckBox();
  JCheckBox chDFrag = new JCheckBox();
  /**
   * rAll, rAny and rNone add "+", "*" and "!" to the ipflag value. rOnly, declared below, adds
   * nothing.
   */
  JRadioButton rAll = new JRadioButton();
  JRadioButton rAny = new JRadioButton();
  JRadioButton rNone = new JRadioButton();
  JTextField tOffset = new JTextField();
  JLabel lOffset = new JLabel();
  JComboBox cOffset = new JComboBox(sOperators);
  JTextField tTtl = new JTextField();
  JLabel lTtl = new JLabel();
  JComboBox cTtl = new JComboBox(sOperators);
  /**
   * Same modifier scheme for the IP options: rAll1, rAny1 and rNone1 add "+", "*" and "!". This
   * group has no button that adds nothing.
   */
  JRadioButton rNone1 = new JRadioButton();
  JRadioButton rAny1 = new JRadioButton();
  JRadioButton rAll1 = new JRadioButton();
  /**
   * Each of these nine checkboxes maps to one two-letter token in the ipoptn value. getDetectStr
   * writes them in the order EO, NO, BS, LR, ES, RR, ID, SR, IT.
   */
  JCheckBox chNo = new JCheckBox();
  JCheckBox chEo = new JCheckBox();
  JCheckBox chLr = new JCheckBox();
  JCheckBox chBs = new JCheckBox();
  JCheckBox chRr = new JCheckBox();
  JCheckBox chEs = new JCheckBox();
  JCheckBox chIt = new JCheckBox();
  JCheckBox chId = new JCheckBox();
  JCheckBox chSr = new JCheckBox();
  /**
   * Each group keeps its radio buttons mutually exclusive. The two section buttons are in no
   * group, so each one toggles on its own.
   */
  ButtonGroup buttonGroupIPFlags = new ButtonGroup();
  ButtonGroup buttonGroupIPOptions = new ButtonGroup();
  /**
   * Shows the fixed version "4". It is disabled and read-only, and neither parseDetect nor
   * getDetectStr touches it.
   */
  JTextField tIPVer = new JTextField();
  /**
   * When selected, this button enables the flag checkboxes and modifiers and lets getDetectStr
   * emit an ipflag entry. The next button does the same for the IP options.
   */
  JRadioButton jRadioButtonIpFlags = new JRadioButton();
  JRadioButton jRadioButtonIpOptn = new JRadioButton();
  JRadioButton rOnly = new JRadioButton();
  /**
   * Every widget is already created by the field initializers. The constructor only configures and
   * places them through jbInit.
   */
  public PanelIP()
  {
    try
    {
      jbInit();
    }
    catch (Exception ex)
    {
      // Any exception from jbInit is only printed. Setup then stops partway, and the panel is left
      // with whatever was placed before the failure.
      ex.printStackTrace();
    }
  }

  /**
   * Sets the localized texts and tool tips, places every widget at absolute XYLayout coordinates,
   * registers the item listeners, groups the radio buttons, and finally syncs which section
   * controls are enabled.
   */
  void jbInit() throws Exception
  {
    border1 = new MatteBorder(null);
    titledBorder1 = new TitledBorder(BorderFactory.createEmptyBorder(), RuntimeVars.getNativeLangString("IP_Header_Options"));
    this.setBorder(titledBorder1);
    // 2147483647 is Integer.MAX_VALUE, so the panel sets no practical upper bound on its size.
    this.setMaximumSize(new Dimension(2147483647, 2147483647));
    this.setMinimumSize(new Dimension(470, 550));
    this.setPreferredSize(new Dimension(470, 550));
    // Tool tips are built from RuntimeVars.startHtmlTag and breakTag around localized strings, so
    // Swing renders them as HTML with line breaks.
    this.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("ToolTipText6")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("information_here_"));
    this.setLayout(xYLayout1);
    lIpVer.setRequestFocusEnabled(false);
    lIpVer.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lIpVer_ToolTipText"));
    lIpVer.setHorizontalAlignment(SwingConstants.RIGHT);
    lIpVer.setText(RuntimeVars.getNativeLangString("lIpVer_Text"));
    lHeaderLen.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lHeaderLen_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("operators")+RuntimeVars.getNativeLangString("_from_the_drop_down2"));
    // charAt(0) needs a non-empty localized mnemonic string. An empty one throws here, and the
    // exception lands in the constructor's catch, which skips the rest of the setup.
    lHeaderLen.setDisplayedMnemonic(RuntimeVars.getNativeLangString("lHeaderLen_Mnemonic").charAt(0));
    lHeaderLen.setHorizontalAlignment(SwingConstants.RIGHT);
    lHeaderLen.setLabelFor(cHeaderLen);
    lHeaderLen.setText(RuntimeVars.getNativeLangString("lHeaderLen_Text"));
    lTos.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lTos_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("logical_operators")+RuntimeVars.getNativeLangString("box_"));
    lTos.setDisplayedMnemonic(RuntimeVars.getNativeLangString("lTos_Mnemonic").charAt(0));
    lTos.setHorizontalAlignment(SwingConstants.RIGHT);
    lTos.setLabelFor(cTos);
    lTos.setText(RuntimeVars.getNativeLangString("lTos_Text"));
    lTLen.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lTLen_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("_from_the_drop_down5"));
    lTLen.setDisplayedMnemonic(RuntimeVars.getNativeLangString("lTLen_Mnemonic").charAt(0));
    lTLen.setHorizontalAlignment(SwingConstants.RIGHT);
    lTLen.setLabelFor(cTLen);
    lTLen.setText(RuntimeVars.getNativeLangString("lTLen_Text"));
    // The value fields start empty and disabled because every operator combo starts at its blank
    // index 0. The combo handlers enable them once an operator is picked.
    tHeaderLen.setEnabled(false);
    tHeaderLen.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lHeaderLen_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("operators")+RuntimeVars.getNativeLangString("_from_the_drop_down2"));
    tHeaderLen.setText("");
    tTos.setEnabled(false);
    tTos.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lTos_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("logical_operators")+RuntimeVars.getNativeLangString("box_"));
    tTos.setText("");
    tTLen.setEnabled(false);
    tTLen.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lTLen_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("_from_the_drop_down5"));
    tTLen.setText("");
    lId.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lId_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("_from_the_drop_down5"));
    lId.setDisplayedMnemonic(RuntimeVars.getNativeLangString("lId_Mnemonic").charAt(0));
    lId.setHorizontalAlignment(SwingConstants.RIGHT);
    lId.setLabelFor(cId);
    lId.setText(RuntimeVars.getNativeLangString("lId_Text"));
    tId.setEnabled(false);
    tId.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lId_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("_from_the_drop_down5"));
    tId.setText("");
    chMFrag.setOpaque(false);
    chMFrag.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("chMFrag_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("Fragments_or_No")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("All_")+RuntimeVars.getNativeLangString("Any_or_None_"));
    chMFrag.setText(RuntimeVars.getNativeLangString("chMFrag_Text"));
    chDFrag.setOpaque(false);
    chDFrag.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("chMFrag_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("Fragments_or_No")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("All_")+RuntimeVars.getNativeLangString("Any_or_None_"));
    chDFrag.setText(RuntimeVars.getNativeLangString("chDFrag_Text"));
    rAll.setOpaque(false);
    rAll.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("chMFrag_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("Fragments_or_No")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("All_")+RuntimeVars.getNativeLangString("Any_or_None_"));
    rAll.setText(RuntimeVars.getNativeLangString("rAll_Text"));
    rAny.setOpaque(false);
    rAny.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("chMFrag_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("Fragments_or_No")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("All_")+RuntimeVars.getNativeLangString("Any_or_None_"));
    rAny.setText(RuntimeVars.getNativeLangString("jRadioButtonSourcePortAny_Text"));
    rNone.setOpaque(false);
    rNone.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("chMFrag_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("Fragments_or_No")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("All_")+RuntimeVars.getNativeLangString("Any_or_None_"));
    rNone.setSelected(false);
    rNone.setText(RuntimeVars.getNativeLangString("rNone_Text"));
    lOffset.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lOffset_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("_from_the_drop_down6"));
    lOffset.setDisplayedMnemonic(RuntimeVars.getNativeLangString("lOffset_Mnemonic").charAt(0));
    lOffset.setHorizontalAlignment(SwingConstants.RIGHT);
    lOffset.setHorizontalTextPosition(SwingConstants.TRAILING);
    lOffset.setLabelFor(cOffset);
    lOffset.setText(RuntimeVars.getNativeLangString("lOffset_Text"));
    lTtl.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lTtl_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("operators_from_the1"));
    lTtl.setDisplayedMnemonic(RuntimeVars.getNativeLangString("lTtl_Mnemonic").charAt(0));
    lTtl.setHorizontalAlignment(SwingConstants.RIGHT);
    lTtl.setHorizontalTextPosition(SwingConstants.TRAILING);
    lTtl.setLabelFor(cTtl);
    lTtl.setText(RuntimeVars.getNativeLangString("lTtl_Text"));
    tOffset.setEnabled(false);
    tOffset.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lOffset_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("_from_the_drop_down6"));
    tOffset.setText("");
    tTtl.setEnabled(false);
    tTtl.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lTtl_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("operators_from_the1"));
    tTtl.setEditable(true);
    tTtl.setText("");
    rNone1.setOpaque(false);
    rNone1.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("rNone1_ToolTipText"));
    rNone1.setText(RuntimeVars.getNativeLangString("rNone_Text"));
    rAny1.setOpaque(false);
    rAny1.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("rNone1_ToolTipText"));
    rAny1.setSelected(false);
    rAny1.setText(RuntimeVars.getNativeLangString("jRadioButtonSourcePortAny_Text"));
    rAll1.setOpaque(false);
    rAll1.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("rNone1_ToolTipText"));
    // rAll1 starts selected, so an options value built before any other choice ends with "+".
    rAll1.setSelected(true);
    rAll1.setText(RuntimeVars.getNativeLangString("rAll_Text"));
    chNo.setOpaque(false);
    chNo.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("rNone1_ToolTipText"));
    chNo.setText(RuntimeVars.getNativeLangString("chNo_Text"));
    chEo.setOpaque(false);
    chEo.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("rNone1_ToolTipText"));
    chEo.setText(RuntimeVars.getNativeLangString("chEo_Text"));
    chLr.setOpaque(false);
    chLr.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("rNone1_ToolTipText"));
    chLr.setText(RuntimeVars.getNativeLangString("chLr_Text"));
    chBs.setOpaque(false);
    chBs.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("rNone1_ToolTipText"));
    chBs.setText(RuntimeVars.getNativeLangString("chBs_Text"));
    chRr.setOpaque(false);
    chRr.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("rNone1_ToolTipText"));
    chRr.setText(RuntimeVars.getNativeLangString("chRr_Text"));
    chEs.setOpaque(false);
    chEs.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("rNone1_ToolTipText"));
    chEs.setText(RuntimeVars.getNativeLangString("chEs_Text"));
    chIt.setOpaque(false);
    chIt.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("rNone1_ToolTipText"));
    chIt.setText(RuntimeVars.getNativeLangString("chIt_Text"));
    chId.setOpaque(false);
    chId.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("rNone1_ToolTipText"));
    chId.setText(RuntimeVars.getNativeLangString("chId_Text"));
    chSr.setOpaque(false);
    chSr.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("rNone1_ToolTipText"));
    chSr.setText(RuntimeVars.getNativeLangString("chSr_Text"));
    // This layout size of 516 by 593 is larger than the 470 by 550 minimum and preferred size set
    // on the panel above.
    xYLayout1.setWidth(516);
    xYLayout1.setHeight(593);
    tIPVer.setEnabled(false);
    tIPVer.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lIpVer_ToolTipText"));
    tIPVer.setEditable(false);
    // Only IP version 4 is shown, paired with the "=" operator set just below.
    tIPVer.setText("4");
    cIpVer.setSelectedItem("=");
    cIpVer.setEnabled(false);
    cIpVer.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lIpVer_ToolTipText"));
    cIpVer.setEditor(null);
    jRadioButtonIpFlags.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("chMFrag_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("Fragments_or_No")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("All_")+RuntimeVars.getNativeLangString("Any_or_None_"));
    jRadioButtonIpFlags.setMnemonic(RuntimeVars.getNativeLangString("jRadioButtionIpFlags_Mnemonic").charAt(0));
    jRadioButtonIpFlags.setText(RuntimeVars.getNativeLangString("jRadioButtonIpFlags_Text"));
    // Each adapter receives this panel. The handler methods it pairs with are the matching
    // *_itemStateChanged methods further down.
    jRadioButtonIpFlags.addItemListener(new PanelIP_jRadioButtonIpFlags_itemAdapter(this));
    jRadioButtonIpOptn.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("rNone1_ToolTipText"));
    jRadioButtonIpOptn.setMnemonic(RuntimeVars.getNativeLangString("jRadioButtonIpOptn_Mnemonic").charAt(0));
    jRadioButtonIpOptn.setText(RuntimeVars.getNativeLangString("jRadioButtonIpOptn_Text"));
    jRadioButtonIpOptn.addItemListener(new PanelIP_jRadioButtonIpOptn_itemAdapter(this));
    // The six operator combos get listeners so that their value fields follow the operator choice
    // through the handlers at the end of the class.
    cHeaderLen.addItemListener(new PanelIP_cHeaderLen_itemAdapter(this));
    cTos.addItemListener(new PanelIP_cTos_itemAdapter(this));
    cTLen.addItemListener(new PanelIP_cTLen_itemAdapter(this));
    cId.addItemListener(new PanelIP_cId_itemAdapter(this));
    cOffset.addItemListener(new PanelIP_cOffset_itemAdapter(this));
    cTtl.addItemListener(new PanelIP_cTtl_itemAdapter(this));
    cHeaderLen.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lHeaderLen_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("operators")+RuntimeVars.getNativeLangString("_from_the_drop_down2"));
    cTos.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lTos_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("logical_operators")+RuntimeVars.getNativeLangString("box_"));
    cTLen.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lTLen_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("_from_the_drop_down5"));
    cId.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lId_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("_from_the_drop_down5"));
    cOffset.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lOffset_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("_from_the_drop_down6"));
    cTtl.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lTtl_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("operators_from_the1"));
    rOnly.setText(RuntimeVars.getNativeLangString("rOnly_Text"));
    // rOnly starts selected, so a flags value built before any change carries no modifier
    // character.
    rOnly.setSelected(true);
    rOnly.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("chMFrag_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("Fragments_or_No")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("All_")+RuntimeVars.getNativeLangString("Any_or_None_"));
    rOnly.setOpaque(false);
    // XYConstraints are x, y, width and height in pixels. Labels sit at x 8, combos at x 166 and
    // text fields at x 250. The rows are version at y 1, header length at 36, TOS at 71, total
    // length at 104, ID at 136, flags at 172 to 235, offset at 262, TTL at 294 and options at 325
    // to 507.
    this.add(cTos, new XYConstraints(166, 71, 76, 23));
    this.add(lTos, new XYConstraints(8, 71, 149, 23));
    this.add(tTLen, new XYConstraints(250, 104, 129, 23));
    this.add(lTLen, new XYConstraints(8, 104, 149, 23));
    this.add(cTLen, new XYConstraints(166, 104, 76, 23));
    this.add(cIpVer, new XYConstraints(166, 1, 76, 23));
    this.add(lIpVer, new XYConstraints(8, 1, 149, 23));
    this.add(tHeaderLen, new XYConstraints(250, 36, 129, 23));
    this.add(lHeaderLen, new XYConstraints(8, 36, 149, 23));
    this.add(cHeaderLen, new XYConstraints(166, 36, 76, 23));
    this.add(tTos, new XYConstraints(250, 71, 129, 23));
    this.add(tId, new XYConstraints(250, 136, 129, 23));
    this.add(lId, new XYConstraints(8, 136, 149, 23));
    this.add(cId, new XYConstraints(166, 136, 76, 23));
    this.add(tIPVer, new XYConstraints(250, 1, 129, 23));
    this.add(chMFrag, new XYConstraints(166, 197, 137, 16));
    this.add(chDFrag, new XYConstraints(166, 214, 137, 16));
    this.add(cOffset, new XYConstraints(166, 262, 76, 23));
    this.add(tOffset, new XYConstraints(250, 262, 129, 23));
    this.add(lOffset, new XYConstraints(8, 262, 149, 23));
    this.add(tTtl, new XYConstraints(250, 294, 129, 23));
    this.add(lTtl, new XYConstraints(8, 294, 149, 23));
    this.add(cTtl, new XYConstraints(166, 294, 76, 23));
    this.add(jRadioButtonIpFlags, new XYConstraints(143, 172, 149, 23));
    this.add(chLr, new XYConstraints(169, 399, 211, 16));
    this.add(chEo, new XYConstraints(169, 349, 211, 16));
    this.add(chNo, new XYConstraints(169, 366, 211, 16));
    this.add(chBs, new XYConstraints(169, 382, 211, 16));
    this.add(chEs, new XYConstraints(169, 416, 211, 16));
    this.add(chRr, new XYConstraints(169, 433, 211, 16));
    this.add(chId, new XYConstraints(169, 450, 211, 16));
    this.add(chSr, new XYConstraints(169, 468, 211, 16));
    this.add(chIt, new XYConstraints(169, 485, 211, 16));
    this.add(rAll1, new XYConstraints(166, 507, 58, 16));
    this.add(rAny1, new XYConstraints(216, 507, 58, 16));
    this.add(rNone1, new XYConstraints(276, 507, 58, 16));
    this.add(jRadioButtonIpOptn, new XYConstraints(143, 325, 149, 23));
    this.add(rNone, new XYConstraints(303, 235, 58, 16));
    this.add(rOnly, new XYConstraints(169, 235, 58, 16));
    this.add(rAll, new XYConstraints(264, 235, 58, 16));
    this.add(rAny, new XYConstraints(219, 235, 58, 16));
    // Adding a button that is already selected (rOnly, rAll1) makes it the group's initial choice.
    buttonGroupIPFlags.add(rAll);
    buttonGroupIPFlags.add(rAny);
    buttonGroupIPFlags.add(rNone);
    buttonGroupIPFlags.add(rOnly);
    buttonGroupIPOptions.add(rAll1);
    buttonGroupIPOptions.add(rAny1);
    buttonGroupIPOptions.add(rNone1);
    // Called directly with a null event, which the handlers ignore. Both section buttons start
    // unselected, so this disables every flag and option control before the panel is shown.
    jRadioButtonIpFlags_itemStateChanged(null);
    jRadioButtonIpOptn_itemStateChanged(null);
  }

  /**
   * Scans detect one "key:value;" entry at a time and copies each recognized key into its widgets.
   * Unknown keys are skipped. Only the two section buttons are cleared first. Combos, text fields,
   * checkboxes and modifiers keep their earlier values unless a matching entry overwrites them.
   */
  public void parseDetect(String detect)
  {
    // Group 1 is the key, group 2 any run of >, = and < characters, and group 5 the value up to
    // the next semicolon or quote. Optional spaces and quotes around the value are matched but
    // dropped. For example, "tos:>=16;" gives key "tos", operator ">=" and value "16".
    Regex reg = Regex.perlCode("/(\\w+):([>=<]*)(\\s*)(\"*)([^;\"]+)(\"*);/i");
    String sFlags;
    // Cleared so that a section is selected only when its key appears in detect.
    jRadioButtonIpFlags.setSelected(false);
    jRadioButtonIpOptn.setSelected(false);
    // Each search finds the first entry left in detect. After the body, detect is cut to the text
    // after that match, so the loop ends once no complete entry remains.
    while (reg.search(detect))
    {
      // Keys are lowercased before comparing, so "TOS" and "tos" both fill the TOS row. Each row
      // sets the operator first and the value second.
      if (reg.stringMatched(1).toLowerCase().equals("iphlen"))
      {
        // If the operator group is empty, "" selects index 0, and the value is still written into
        // the text field.
        cHeaderLen.setSelectedItem(reg.stringMatched(2));
        tHeaderLen.setText(reg.stringMatched(5));
      }

      if (reg.stringMatched(1).toLowerCase().equals("tos"))
      {
        cTos.setSelectedItem(reg.stringMatched(2));
        tTos.setText(reg.stringMatched(5));
      }

      if (reg.stringMatched(1).toLowerCase().equals("tlen"))
      {
        cTLen.setSelectedItem(reg.stringMatched(2));
        tTLen.setText(reg.stringMatched(5));
      }

      if (reg.stringMatched(1).toLowerCase().equals("ipid"))
      {
        cId.setSelectedItem(reg.stringMatched(2));
        tId.setText(reg.stringMatched(5));
      }

      // For example, "ipflag:MD+;" checks both M and D and selects rAll. Any characters other than
      // M, D and the modifiers are ignored.
      if (reg.stringMatched(1).toLowerCase().equals("ipflag"))
      {
        jRadioButtonIpFlags.setSelected(true);
        // The letter test is case-sensitive: only uppercase 'M' and 'D' set a checkbox.
        sFlags = reg.stringMatched(5);
        for (int i = 0; i < sFlags.length(); i++)
        {
          if (sFlags.charAt(i) == 'M')
          {
            chMFrag.setSelected(true);
          }
          else if (sFlags.charAt(i) == 'D')
          {
            chDFrag.setSelected(true);
          }
        }
        // The modifiers are tested in the order "+", "*", "!", so a value holding several picks
        // the first of these. No modifier selects rOnly, which matches getDetectStr writing
        // nothing for rOnly.
        if (sFlags.indexOf("+") > -1)
        {
          rAll.setSelected(true);
        }
        else if (sFlags.indexOf("*") > -1)
        {
          rAny.setSelected(true);
        }
        else if (sFlags.indexOf("!") > -1)
        {
          rNone.setSelected(true);
        }
        else
        {
          rOnly.setSelected(true);
        }
      }
      if (reg.stringMatched(1).toLowerCase().equals("ipoffset"))
      {
        cOffset.setSelectedItem(reg.stringMatched(2));
        tOffset.setText(reg.stringMatched(5));
      }
      if (reg.stringMatched(1).toLowerCase().equals("ttl"))
      {
        cTtl.setSelectedItem(reg.stringMatched(2));
        tTtl.setText(reg.stringMatched(5));
      }
      // For example, "ipoptn:NO,RR*;" checks NO and RR and selects rAny1.
      if (reg.stringMatched(1).toLowerCase().equals("ipoptn"))
      {
        jRadioButtonIpOptn.setSelected(true);
        String sIpOptions = reg.stringMatched(5);
        // Commas and the three modifier characters are all delimiters, so "NO,RR*" yields the
        // tokens "NO" and "RR". Tokens must match the uppercase codes exactly.
        StringTokenizer st = new StringTokenizer(sIpOptions, ",*+!");
        while (st.hasMoreTokens())
        {
          String sToken = st.nextToken();
          if (sToken.equals("EO"))
          {
            chEo.setSelected(true);
          }
          else if (sToken.equals("NO"))
          {
            chNo.setSelected(true);
          }
          else if (sToken.equals("BS"))
          {
            chBs.setSelected(true);
          }
          else if (sToken.equals("LR"))
          {
            chLr.setSelected(true);
          }
          else if (sToken.equals("ES"))
          {
            chEs.setSelected(true);
          }
          else if (sToken.equals("RR"))
          {
            chRr.setSelected(true);
          }
          else if (sToken.equals("ID"))
          {
            chId.setSelected(true);
          }
          else if (sToken.equals("SR"))
          {
            chSr.setSelected(true);
          }
          else if (sToken.equals("IT"))
          {
            chIt.setSelected(true);
          }
        }
        // With no modifier character, this branch chain selects nothing, and the options group
        // keeps its previous choice.
        if (sIpOptions.indexOf("+") > -1)
        {
          rAll1.setSelected(true);
        }
        else if (sIpOptions.indexOf("*") > -1)
        {
          rAny1.setSelected(true);
        }
        else if (sIpOptions.indexOf("!") > -1)
        {
          rNone1.setSelected(true);
        }
      }
      // continue with the text after the current match
      detect = reg.right();
    }
    // The status methods are called directly so that the enabled state of each section follows the
    // final selection, whatever listeners the setSelected calls above did or did not fire.
    jRadioButtonIpFlags_status(jRadioButtonIpFlags.isSelected());
    jRadioButtonIpOptn_status(jRadioButtonIpOptn.isSelected());
  }

  /**
   * Returns "" when every active row is valid. Otherwise it returns one startLiTag-prefixed
   * localized message per failing row, in a fixed order.
   */
  public String checkFields()
  {
    String strReturn = "";
    int tmp;
    // Rows whose operator is the blank index 0 are not checked at all.
    if (cHeaderLen.getSelectedIndex() != 0)
    {
      try
      {
        // Integer.parseInt does not trim. Empty text, spaces or non-digits throw
        // NumberFormatException, which is reported with the same message as an out-of-range value.
        tmp = Integer.parseInt(tHeaderLen.getText());
        // Header length, TOS and TTL accept 0 to 255. For example, "300" or "-1" adds the message.
        if ((tmp < 0) || (tmp > 255))
        {
          strReturn += RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("IP_Options_Header");
        }
      }
      catch (NumberFormatException ex)
      {
        strReturn += RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("IP_Options_Header");
      }
    }

    if (cTos.getSelectedIndex() != 0)
    {
      try
      {
        tmp = Integer.parseInt(tTos.getText());
        if ((tmp < 0) || (tmp > 255))
        {
          strReturn += RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("IP_Options_TOS_field");
        }
      }
      catch (NumberFormatException ex)
      {
        strReturn += RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("IP_Options_TOS_field");
      }
    }


    if (cTtl.getSelectedIndex() != 0)
    {
      try
      {
        tmp = Integer.parseInt(tTtl.getText());
        if ((tmp < 0) || (tmp > 255))
        {
          strReturn += RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("IP_Options_Time_To");
        }
      }
      catch (NumberFormatException ex)
      {
        strReturn += RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("IP_Options_Time_To");
      }
    }
    if (cTLen.getSelectedIndex() != 0)
    {
      try
      {
        tmp = Integer.parseInt(tTLen.getText());
        // Total length, IP ID and offset accept 0 to 65535 instead.
        if ((tmp < 0) || (tmp > 65535))
        {
          strReturn += RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("IP_Options_TLength");
        }
      }
      catch (NumberFormatException ex)
      {
        strReturn += RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("IP_Options_TLength");
      }
    }
    if (cId.getSelectedIndex() != 0)
    {
      try
      {
        tmp = Integer.parseInt(tId.getText());
        if ((tmp < 0) || (tmp > 65535))
        {
          strReturn += RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("IP_Options_IPID_field");
        }
      }
      catch (NumberFormatException ex)
      {
        strReturn += RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("IP_Options_IPID_field");
      }
    }
    if (cOffset.getSelectedIndex() != 0)
    {
      try
      {
        tmp = Integer.parseInt(tOffset.getText());
        if ((tmp < 0) || (tmp > 65535))
        {
          strReturn += RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("IP_Options_IP_Offset");
        }
      }
      catch (NumberFormatException ex)
      {
        strReturn += RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("IP_Options_IP_Offset");
      }
    }

    // An active flags section needs at least one of M or D. A modifier alone is rejected here,
    // although getDetectStr would still write it.
    if (jRadioButtonIpFlags.isSelected())
    {
      if (!chMFrag.isSelected() && !chDFrag.isSelected())
      {
        strReturn += RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("IP_Options_IP_flags");
      }
    }
    // An active options section needs at least one of the nine option checkboxes.
    if (jRadioButtonIpOptn.isSelected())
    {
      if (!chEo.isSelected() && !chNo.isSelected() && !chBs.isSelected() &&
          !chLr.isSelected() && !chEs.isSelected() && !chRr.isSelected() &&
          !chId.isSelected() && !chSr.isSelected() && !chIt.isSelected())
      {
        strReturn += RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("IP_Options_IP_options");
      }
    }

    return strReturn;
  }

  /**
   * Concatenates each combo's selected operator with its field text, for example ">=" and "16"
   * into ">=16". Each non-blank value is emitted as "key:value;", in the fixed order iphlen, tos,
   * tlen, ipid, ipflag, ipoffset, ttl, ipoptn. The result uses the same form that parseDetect
   * reads.
   */
  public String getDetectStr()
  {
    String sDetect = "";
    String sIphlen = "";
    String sTos = "";
    String sTlen = "";
    String sIpid = "";
    String sIpflag = "";
    String sTtl = "";
    String sIpoffset = "";
    String sIpoptn = "";

    // A blank operator with empty text gives "", and that key is then left out below. A blank
    // operator with leftover text, as parseDetect can leave, still produces an entry holding only
    // the value.
    sIphlen = cHeaderLen.getSelectedItem() + tHeaderLen.getText();
    sTos = cTos.getSelectedItem() + tTos.getText();
    sTlen = cTLen.getSelectedItem() + tTLen.getText();
    sIpid = cId.getSelectedItem() + tId.getText();
    // Flags are built only while the section button is selected, regardless of the checkbox
    // states. For example, M and D with rAny give "MD*".
    if (jRadioButtonIpFlags.isSelected())
    {
      if (chMFrag.isSelected())
      {
        sIpflag = "M";
      }
      // Appending to "" works because the flag string starts empty when M is unchecked.
      if (chDFrag.isSelected())
      {
        sIpflag += "D";
      }
      // rOnly matches none of these branches, so it contributes no character.
      if (rAll.isSelected())
      {
        sIpflag += "+";
      }
      else if (rAny.isSelected())
      {
        sIpflag += "*";
      }
      else if (rNone.isSelected())
      {
        sIpflag += "!";
      }
    }
    sIpoffset = cOffset.getSelectedItem() + tOffset.getText();
    sTtl = cTtl.getSelectedItem() + tTtl.getText();
    // For example, NO and RR checked with rAll1 first give ",NO,RR". The leading comma is stripped
    // to "NO,RR", and the modifier then makes "NO,RR+".
    if (jRadioButtonIpOptn.isSelected())
    {
      if (chEo.isSelected())
      {
        sIpoptn = "EO";
      }
      // Every code after EO is appended with a leading comma, and the step below removes the comma
      // when EO was unchecked.
      if (chNo.isSelected())
      {
        sIpoptn += "," + "NO";
      }
      if (chBs.isSelected())
      {
        sIpoptn += "," + "BS";
      }
      if (chLr.isSelected())
      {
        sIpoptn += "," + "LR";
      }
      if (chEs.isSelected())
      {
        sIpoptn += "," + "ES";
      }
      if (chRr.isSelected())
      {
        sIpoptn += "," + "RR";
      }
      if (chId.isSelected())
      {
        sIpoptn += "," + "ID";
      }
      if (chSr.isSelected())
      {
        sIpoptn += "," + "SR";
      }
      if (chIt.isSelected())
      {
        sIpoptn += "," + "IT";
      }
      // The length check guards charAt(0) when no option is checked.
      if ((sIpoptn.length() > 0) && (sIpoptn.charAt(0) == ','))
      {
        sIpoptn = sIpoptn.substring(1);
      }
      // Appended even when no option is checked, so the value can be just "+", "*" or "!".
      if (rAll1.isSelected())
      {
        sIpoptn += "+";
      }
      else if (rAny1.isSelected())
      {
        sIpoptn += "*";
      }
      else if (rNone1.isSelected())
      {
        sIpoptn += "!";
      }
    }
    // trim() also drops a value of only spaces.
    if ((sIphlen != null) && !sIphlen.trim().equals(""))
    {
      sDetect += "iphlen:" + sIphlen + ";";
    }
    if ((sTos != null) && !sTos.trim().equals(""))
    {
      sDetect += "tos:" + sTos + ";";
    }
    if ((sTlen != null) && !sTlen.trim().equals(""))
    {
      sDetect += "tlen:" + sTlen + ";";
    }
    if ((sIpid != null) && !sIpid.trim().equals(""))
    {
      sDetect += "ipid:" + sIpid + ";";
    }
    // Also requires the section button, matching the branch that built sIpflag.
    if (((sIpflag != null) && !sIpflag.trim().equals("")) && jRadioButtonIpFlags.isSelected())
    {
      sDetect += "ipflag:" + sIpflag + ";";
    }
    if ((sIpoffset != null) && !sIpoffset.trim().equals(""))
    {
      sDetect += "ipoffset:" + sIpoffset + ";";
    }
    if ((sTtl != null) && !sTtl.trim().equals(""))
    {
      sDetect += "ttl:" + sTtl + ";";
    }
    if (((sIpoptn != null) && !sIpoptn.trim().equals("")) && jRadioButtonIpOptn.isSelected())
    {
      sDetect += "ipoptn:" + sIpoptn + ";";
    }

    // Returns "" when no row or section has a value.
    return sDetect;
  }

  /**
   * The event is not read, which is why jbInit can call this with null.
   */
  void jRadioButtonIpFlags_itemStateChanged(ItemEvent e)
  {
    jRadioButtonIpFlags_status(jRadioButtonIpFlags.isSelected());
  }

  /**
   * Only enables or disables the flag controls and leaves their selection alone. Unchecked state
   * is therefore kept for the next enable, and getDetectStr relies on the section button rather
   * than on these enabled states.
   */
  void jRadioButtonIpFlags_status(boolean status)
  {
    chMFrag.setEnabled(status);
    chDFrag.setEnabled(status);
    rAll.setEnabled(status);
    rAny.setEnabled(status);
    rNone.setEnabled(status);
    rOnly.setEnabled(status);
  }

  /**
   * Same pattern as the flags handler: it mirrors the section button's selection onto the option
   * controls.
   */
  void jRadioButtonIpOptn_itemStateChanged(ItemEvent e)
  {
    jRadioButtonIpOptn_status(jRadioButtonIpOptn.isSelected());
  }

  /**
   * Enables or disables the nine option checkboxes and the three modifier buttons together,
   * without changing which are selected.
   */
  void jRadioButtonIpOptn_status(boolean status)
  {
    chEo.setEnabled(status);
    chNo.setEnabled(status);
    chBs.setEnabled(status);
    chLr.setEnabled(status);
    chEs.setEnabled(status);
    chRr.setEnabled(status);
    chId.setEnabled(status);
    chSr.setEnabled(status);
    chIt.setEnabled(status);
    rAll1.setEnabled(status);
    rAny1.setEnabled(status);
    rNone1.setEnabled(status);
  }

  /**
   * Choosing the blank operator clears and disables the field, so getDetectStr then leaves out the
   * key. Switching between real operators keeps the typed value. The other five combo handlers
   * below follow the same rule.
   */
  void cHeaderLen_itemStateChanged(ItemEvent e)
  {
    if (cHeaderLen.getSelectedIndex() == 0)
    {
      tHeaderLen.setText("");
      tHeaderLen.setEnabled(false);
    }
    else
    {
      tHeaderLen.setEnabled(true);
    }
  }

  void cTos_itemStateChanged(ItemEvent e)
  {
    if (cTos.getSelectedIndex() == 0)
    {
      tTos.setText("");
      tTos.setEnabled(false);
    }
    else
    {
      tTos.setEnabled(true);
    }
  }

  void cTLen_itemStateChanged(ItemEvent e)
  {
    if (cTLen.getSelectedIndex() == 0)
    {
      tTLen.setText("");
      tTLen.setEnabled(false);
    }
    else
    {
      tTLen.setEnabled(true);
    }
  }

  void cId_itemStateChanged(ItemEvent e)
  {
    if (cId.getSelectedIndex() == 0)
    {
      tId.setText("");
      tId.setEnabled(false);
    }
    else
    {
      tId.setEnabled(true);
    }
  }

  void cOffset_itemStateChanged(ItemEvent e)
  {
    if (cOffset.getSelectedIndex() == 0)
    {
      tOffset.setText("");
      tOffset.setEnabled(false);
    }
    else
    {
      tOffset.setEnabled(true);
    }
  }

  /**
   * The last of the six combo handlers. As with the others, index 0 clears and disables the TTL
   * field, and any other operator enables it.
   */
  void cTtl_itemStateChanged(ItemEvent e)
  {
    if (cTtl.getSelectedIndex() == 0)
    {
      tTtl.setText("");
      tTtl.setEnabled(false);
    }
    else
    {
      tTtl.setEnabled(true);
    }
  }
}
