/*
 * Swing panel that edits SNMP header match criteria and converts them to and from a detect string
 * made of semicolon-terminated key:value entries. parseDetect fills the widgets from such a
 * string, getDetectStr writes them back in a fixed key order, and checkFields returns localized
 * list-item messages for out-of-range or malformed values, or an empty string when every check
 * passes. Numeric criteria pair an operator combo with a value field; the *_itemStateChanged
 * handlers enable that field when an operator is picked, and empty and disable it when the blank
 * first entry is picked. Labels and tooltips come from RuntimeVars localized strings, and jbInit
 * places every component at fixed XYLayout coordinates.
 */
package com.belvibex.iips.gui.userDef;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.iips.RuntimeVars;
import com.stevesoft.pat.Regex;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class PanelSNMPHeader extends JPanel {
  /**
   * Operator list shared by the nine numeric criteria combos. Index 0 is the empty string and
   * means no condition: checkFields skips a value whose combo is at index 0, the handlers empty
   * and disable the paired field, and getDetectStr then joins "" with an empty value, so that
   * entry is left out. parseDetect selects entries by their text, so an operator read from a
   * detect string has to match one of these strings exactly to take effect.
   */
  String[] sOperators={"","=",">","<",">=","<="};
  /**
   * Choices for cCommunity. getDetectStr maps index 0 to the "f-" prefix and index 1 to "r-" on
   * the first community value. parseDetect maps a leading "r-" back to index 1 and any other value
   * to index 0.
   */
  String[] sExpr={"Fixed","Regular Expression"};
  Border border1;
  /**
   * Built in jbInit around an empty border, so only the localized title is drawn.
   */
  TitledBorder titledBorder1;
  /**
   * Positions every child at the absolute coordinates given by the XYConstraints in jbInit.
   */
  XYLayout xYLayout1 = new XYLayout();
  /**
   * Numeric criteria follow one pattern: a label, an operator combo built from sOperators and a
   * value text field, such as lVer, cVer and tVer. jbInit leaves each of these value fields
   * disabled at start.
   */
  JComboBox cVer = new JComboBox(sOperators);
  JLabel lVer = new JLabel();
  JLabel lCommLen = new JLabel();
  JComboBox cCommLen = new JComboBox(sOperators);
  JComboBox cPdu = new JComboBox(sOperators);
  JLabel lPdu = new JLabel();
  JComboBox cErrStat = new JComboBox(sOperators);
  JLabel lErrStat = new JLabel();
  JComboBox cErrIndex = new JComboBox(sOperators);
  JLabel lErrIndex = new JLabel();
  /**
   * Community fields 1 to 4. Each non-blank field becomes its own community entry in getDetectStr,
   * and jbInit leaves only tCommunity1 enabled.
   */
  JTextField tCommunity2 = new JTextField();
  JLabel lComm = new JLabel();
  JTextField tCommunity4 = new JTextField();
  JTextField tCommunity1 = new JTextField();
  JTextField tCommunity3 = new JTextField();
  /**
   * Sets how the first community value is tagged in getDetectStr. It has no effect on tCommunity2
   * to tCommunity4.
   */
  JComboBox cCommunity = new JComboBox(sExpr);
  JLabel lMib = new JLabel();
  /**
   * Free text with no operator. getDetectStr always tags it "f-", parseDetect strips that tag, and
   * checkFields limits it to 35 characters. tMibVal follows the same rules.
   */
  JTextField tMib = new JTextField();
  JLabel lMibVal = new JLabel();
  JComboBox cMibLen = new JComboBox(sOperators);
  JTextField tMibVal = new JTextField();
  JLabel lMibLen = new JLabel();
  JTextField tVer = new JTextField();
  JTextField tCommLen = new JTextField();
  JTextField tPdu = new JTextField();
  JTextField tErrStat = new JTextField();
  JTextField tErrIndex = new JTextField();
  JTextField tMibValLen = new JTextField();
  JLabel lMibValLen = new JLabel();
  JComboBox cMibValLen = new JComboBox(sOperators);
  JTextField tMibLen = new JTextField();
  JLabel lEnterprise = new JLabel();
  /**
   * Written as typed, with no prefix. checkFields limits it to 35 characters.
   */
  JTextField tEnterprise = new JTextField();
  JLabel lAgentAdd = new JLabel();
  /**
   * When non-empty, checkFields requires four dot-separated numbers, each from 0 to 255.
   */
  JTextField tAgentAdd = new JTextField();
  JComboBox cGenTrap = new JComboBox(sOperators);
  JTextField tGenTrap = new JTextField();
  JLabel lGenTrap = new JLabel();
  JComboBox cSpecTrap = new JComboBox(sOperators);
  JTextField tSpecTrap = new JTextField();
  JLabel lSpecTrap = new JLabel();
  /**
   * Small gray captions placed between the community fields. All three show the lAnd1_Text string.
   */
  JLabel lAnd1 = new JLabel();
  JLabel lAnd2 = new JLabel();
  JLabel lAnd3 = new JLabel();
  /**
   * Any exception from jbInit is printed here and not rethrown. The panel is still returned,
   * holding only what jbInit finished before the failure, which can include components that were
   * never added.
   */
  public PanelSNMPHeader() {
    try {
      jbInit();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }
  /**
   * Sets all texts, tooltips, mnemonics and initial enabled states, attaches the combo listeners,
   * and finally adds every component at fixed coordinates. The adds come last, so an exception
   * earlier in this method leaves the panel with no children.
   */
  void jbInit() throws Exception {
    // The title is a localized string drawn on an empty border.
    titledBorder1 = new TitledBorder(BorderFactory.createEmptyBorder()
            ,
            RuntimeVars.getNativeLangString(
            "SNMP_Header_Options")); 
    tCommunity3.setText("");
    // tCommunity2 to tCommunity4 start empty and disabled and share one tooltip. tCommunity1, set
    // up next, stays enabled.
    tCommunity3.setEnabled(false);
    tCommunity3.setAlignmentX((float) 0.5);
    // Tooltips are assembled from localized fragments wrapped in RuntimeVars.startHtmlTag and
    // endHtmlTag, with RuntimeVars.breakTag between fragments. The same tooltip is repeated on the
    // label, the combo and the field of each criterion.
    tCommunity3.setToolTipText(RuntimeVars.startHtmlTag +
                               RuntimeVars.getNativeLangString(
                               "tCommunity3_ToolTipText")+
                               RuntimeVars.breakTag+" "+RuntimeVars.getNativeLangString(
                               "operators_from_the3")+RuntimeVars.endHtmlTag); 
    tCommunity1.setText("");
    tCommunity1.setAlignmentX((float) 0.5);
    tCommunity1.setToolTipText(RuntimeVars.startHtmlTag +
                               
        RuntimeVars.getNativeLangString("tCommunity1_ToolTipText")+RuntimeVars.endHtmlTag); 
    tCommunity4.setText("");
    tCommunity4.setEnabled(false);
    tCommunity4.setAlignmentX((float) 0.5);
    tCommunity4.setToolTipText(RuntimeVars.startHtmlTag +
                               RuntimeVars.getNativeLangString(
                               "tCommunity3_ToolTipText")+
                               RuntimeVars.breakTag+" "+RuntimeVars.getNativeLangString(
                               "operators_from_the3")+RuntimeVars.endHtmlTag); 
    cCommunity.setToolTipText(RuntimeVars.startHtmlTag +
                              RuntimeVars.getNativeLangString(
                              "lCSearch_ToolTipText")+
                              RuntimeVars.breakTag+" "+RuntimeVars.getNativeLangString(
                              "to_search_with")+
                              RuntimeVars.breakTag+RuntimeVars.getNativeLangString(
                              "you_wants")+ RuntimeVars.getNativeLangString(
                              "it_to_search_with")+RuntimeVars.breakTag+
                              RuntimeVars.getNativeLangString(
                              "Regular_Expression1")+RuntimeVars.getNativeLangString(
                              "from_drop_down_box_")+
                              RuntimeVars.breakTag+" "+RuntimeVars.breakTag+
                              RuntimeVars.getNativeLangString(
                              "If_the_content_is_in")+RuntimeVars.getNativeLangString(
                              "be_embedded_in_")+RuntimeVars.breakTag+
                              RuntimeVars.getNativeLangString(
                              "For_ex_hex_content_")+
                              
                              RuntimeVars.endHtmlTag); 
// The expression-type combo starts out not interactive. parseDetect can still change its
// selection, and getDetectStr reads it.
cCommunity.disable();
    lComm.setText(RuntimeVars.getNativeLangString("lComm_Text")); 
    lComm.setHorizontalAlignment(SwingConstants.RIGHT);
    // Ties the label to tCommunity1, so the label's mnemonic moves focus to that field.
    lComm.setLabelFor(tCommunity1);
    lComm.setDebugGraphicsOptions(0);
    lComm.setMinimumSize(new Dimension(43, 15));
    lComm.setToolTipText(RuntimeVars.startHtmlTag +
                         
        RuntimeVars.getNativeLangString("tCommunity1_ToolTipText")+RuntimeVars.endHtmlTag); 
    // The mnemonic is the first character of a localized string. If that string is empty,
    // charAt(0) throws StringIndexOutOfBoundsException, which leaves jbInit here. The constructor
    // only prints it, so the rest of the setup and all component adds are skipped.
    lComm.setDisplayedMnemonic( (RuntimeVars.getNativeLangString(
        "lComm_Mnemonic")).charAt(0));  
    tCommunity2.setText("");
    tCommunity2.setEnabled(false);
    tCommunity2.setAlignmentX((float) 0.5);
    tCommunity2.setToolTipText(RuntimeVars.startHtmlTag +
                               RuntimeVars.getNativeLangString(
                               "tCommunity3_ToolTipText")+
                               RuntimeVars.breakTag+" "+RuntimeVars.getNativeLangString(
                               "operators_from_the3")+RuntimeVars.endHtmlTag); 
    setBorder(titledBorder1);
    // Minimum and preferred size are both fixed at 470 by 500 pixels.
    this.setMinimumSize(new Dimension(470, 500));
    this.setPreferredSize(new Dimension(470, 500));
    this.setToolTipText(RuntimeVars.startHtmlTag +
                        RuntimeVars.getNativeLangString(
                        "ToolTipText11")+
           RuntimeVars.breakTag+RuntimeVars.getNativeLangString(
        "jLabelRuleName1_ToolTipText1")+
                        RuntimeVars.getNativeLangString(
                        "signature_information")+ RuntimeVars.endHtmlTag); 
    // Installs the absolute layout. Every component added at the end of jbInit is positioned
    // through it.
    this.setLayout(xYLayout1);
    xYLayout1.setWidth(447);
    xYLayout1.setHeight(1840);
    lVer.setText(RuntimeVars.getNativeLangString("lVer_Text")); 
    lVer.setToolTipText(RuntimeVars.startHtmlTag +
                        
        RuntimeVars.getNativeLangString("lVer_ToolTipText")+"< , "+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("_from_the_drop_down9")+RuntimeVars.endHtmlTag); 
    lVer.setDisplayedMnemonic( (RuntimeVars.getNativeLangString(
        "lVer_Mnemonic")).charAt(0));  
    lVer.setHorizontalAlignment(SwingConstants.RIGHT);
    lVer.setLabelFor(cVer);
    lCommLen.setToolTipText(RuntimeVars.startHtmlTag +
                            RuntimeVars.getNativeLangString(
                            "tCommunity3_ToolTipText")+
                            RuntimeVars.breakTag+" "+RuntimeVars.getNativeLangString(
                            "operators_from_the3")+RuntimeVars.endHtmlTag); 
    lCommLen.setDisplayedMnemonic( (RuntimeVars.getNativeLangString(
        "lCommLen_Mnemonic")).charAt(0));  
    lCommLen.setHorizontalAlignment(SwingConstants.RIGHT);
    lCommLen.setLabelFor(cCommLen);
    lCommLen.setText(RuntimeVars.getNativeLangString("lCommLen_Text")); 
    lPdu.setText(RuntimeVars.getNativeLangString("lPdu_Text")); 
    lPdu.setAlignmentY((float) 0.5);
    lPdu.setToolTipText(RuntimeVars.startHtmlTag +
                        
        RuntimeVars.getNativeLangString("lPdu_ToolTipText")+RuntimeVars.breakTag+" "+RuntimeVars.getNativeLangString("_from_the_drop_down10")+RuntimeVars.endHtmlTag); 
    lPdu.setDisplayedMnemonic( (RuntimeVars.getNativeLangString(
        "lPdu_Mnemonic")).charAt(0));  
    lPdu.setHorizontalAlignment(SwingConstants.RIGHT);
    lPdu.setLabelFor(cPdu);
    lErrStat.setText(RuntimeVars.getNativeLangString("lErrStat_Text")); 
    lErrStat.setAlignmentX((float) 0.0);
    lErrStat.setToolTipText(RuntimeVars.startHtmlTag +
                            RuntimeVars.getNativeLangString(
                            "lErrStat_ToolTipText")+
                            "=,"+RuntimeVars.breakTag+RuntimeVars.getNativeLangString(
                            "_from_the_drop_down11")+
                            
        RuntimeVars.endHtmlTag); 
    lErrStat.setDisplayedMnemonic( (RuntimeVars.getNativeLangString(
        "lErrStat_Mnemonic")).charAt(0));  
    lErrStat.setHorizontalAlignment(SwingConstants.RIGHT);
    lErrStat.setLabelFor(cErrStat);
    lErrIndex.setText(RuntimeVars.getNativeLangString("lErrIndex_Text")); 
    lErrIndex.setToolTipText(RuntimeVars.startHtmlTag +
                             RuntimeVars.getNativeLangString(
                             "lErrIndex_ToolTipText")+
                             RuntimeVars.breakTag+RuntimeVars.getNativeLangString(
                             "_from_the_drop_down12")+
                             
        RuntimeVars.endHtmlTag); 
    lErrIndex.setDisplayedMnemonic( (RuntimeVars.getNativeLangString(
        "lErrIndex_Mnemonic")).charAt(0));  
    lErrIndex.setHorizontalAlignment(SwingConstants.RIGHT);
    lErrIndex.setLabelFor(cErrIndex);
    lMib.setText(RuntimeVars.getNativeLangString("lMib_Text")); 
    lMib.setHorizontalAlignment(SwingConstants.RIGHT);
    lMib.setLabelFor(tMib);
    lMib.setMinimumSize(new Dimension(43, 15));
    lMib.setToolTipText(RuntimeVars.startHtmlTag +
                        RuntimeVars.getNativeLangString(
                        "lMib_ToolTipText")+
                        RuntimeVars.breakTag+RuntimeVars.getNativeLangString(
                        "lMib_ToolTipText1")+
                        
        RuntimeVars.endHtmlTag); 
    lMib.setDisplayedMnemonic( (RuntimeVars.getNativeLangString(
        "lMib_Mnemonic")).charAt(0));  
    tMib.setToolTipText(RuntimeVars.startHtmlTag +
                        RuntimeVars.getNativeLangString(
                        "lMib_ToolTipText")+
                        RuntimeVars.breakTag+RuntimeVars.getNativeLangString(
                        "lMib_ToolTipText1")+
                        
        RuntimeVars.endHtmlTag); 
    tMib.setText("");
    lMibVal.setMinimumSize(new Dimension(43, 15));
    lMibVal.setToolTipText(RuntimeVars.startHtmlTag +
                           RuntimeVars.getNativeLangString(
                           "lMibVal_ToolTipText")+
                           
        ""); 
    lMibVal.setDisplayedMnemonic( (RuntimeVars.getNativeLangString(
        "lMibVal_Mnemonic")).charAt(0));  
    lMibVal.setHorizontalAlignment(SwingConstants.RIGHT);
    lMibVal.setLabelFor(tMibVal);
    lMibVal.setText(RuntimeVars.getNativeLangString("lMibVal_Text")); 
    tMibVal.setToolTipText(RuntimeVars.startHtmlTag +
                           RuntimeVars.getNativeLangString(
                           "lMibVal_ToolTipText")+
                           
        ""); 
    tMibVal.setText("");
    lMibLen.setToolTipText(RuntimeVars.startHtmlTag +
                           RuntimeVars.getNativeLangString(
                           "lMibLen_ToolTipText")+
                           RuntimeVars.breakTag+RuntimeVars.getNativeLangString(
                           "_from_the_drop_down12")+
                           
        RuntimeVars.endHtmlTag); 
    lMibLen.setDisplayedMnemonic( (RuntimeVars.getNativeLangString(
        "lMibLen_Mnemonic")).charAt(0));  
    lMibLen.setHorizontalAlignment(SwingConstants.RIGHT);
    lMibLen.setLabelFor(cMibLen);
    lMibLen.setText(RuntimeVars.getNativeLangString("lMibLen_Text")); 
    // Value fields start disabled with empty text, which matches the blank index 0 of their
    // combos. The combo handlers enable them once an operator is chosen.
    tVer.setEnabled(false);
    tVer.setToolTipText(RuntimeVars.startHtmlTag +
                        RuntimeVars.getNativeLangString(
                        "lVer_ToolTipText")+
                        "< , "+
        RuntimeVars.breakTag+RuntimeVars.getNativeLangString(
        "_from_the_drop_down9")+
        
        RuntimeVars.endHtmlTag); 
    tVer.setText("");
    tCommLen.setEnabled(false);
    tCommLen.setToolTipText(RuntimeVars.startHtmlTag +
                            RuntimeVars.getNativeLangString(
                            "tCommunity3_ToolTipText")+
                            RuntimeVars.breakTag+" "+RuntimeVars.getNativeLangString(
                            "operators_from_the3")+RuntimeVars.endHtmlTag); 
    tCommLen.setText("");
    tPdu.setEnabled(false);
    tPdu.setToolTipText(RuntimeVars.startHtmlTag +
                        RuntimeVars.getNativeLangString(
                        "lPdu_ToolTipText")+
                        RuntimeVars.breakTag+" "+RuntimeVars.getNativeLangString(
                        "_from_the_drop_down10")+
                        
        RuntimeVars.endHtmlTag); 
    tPdu.setText("");
    tErrStat.setEnabled(false);
    tErrStat.setToolTipText(RuntimeVars.startHtmlTag +
                            RuntimeVars.getNativeLangString(
                            "lErrStat_ToolTipText")+
                            "=,"+
        RuntimeVars.breakTag+RuntimeVars.getNativeLangString(
        "_from_the_drop_down11")+
        RuntimeVars.endHtmlTag); 
    tErrStat.setText("");
    tErrIndex.setEnabled(false);
    tErrIndex.setToolTipText(RuntimeVars.startHtmlTag +
                             RuntimeVars.getNativeLangString(
                             "lErrIndex_ToolTipText")+
                             RuntimeVars.breakTag+RuntimeVars.getNativeLangString(
                             "_from_the_drop_down12")+
                             
        RuntimeVars.endHtmlTag); 
    tErrIndex.setText("");
    tMibValLen.setEnabled(false);
    tMibValLen.setToolTipText(RuntimeVars.startHtmlTag +
                              RuntimeVars.getNativeLangString(
                              "tMibValLen_ToolTipText")+
                              RuntimeVars.breakTag+" "+RuntimeVars.getNativeLangString(
                              "_from_the_drop_down2")); 
    tMibValLen.setText("");
    lMibValLen.setText(RuntimeVars.getNativeLangString("lMibValLen_Text")); 
    lMibValLen.setToolTipText(RuntimeVars.startHtmlTag +
                              RuntimeVars.getNativeLangString(
                              "tMibValLen_ToolTipText")+
                              RuntimeVars.breakTag+" "+RuntimeVars.getNativeLangString(
                              "_from_the_drop_down2")); 
    lMibValLen.setDisplayedMnemonic( (RuntimeVars.getNativeLangString(
        "lMibValLen_Mnemonic")).charAt(0));  
    lMibValLen.setHorizontalAlignment(SwingConstants.RIGHT);
    lMibValLen.setLabelFor(cMibValLen);
    tMibLen.setEnabled(false);
    tMibLen.setToolTipText(RuntimeVars.startHtmlTag +
                           RuntimeVars.getNativeLangString(
                           "lMibLen_ToolTipText")+
                           RuntimeVars.breakTag+RuntimeVars.getNativeLangString(
                           "_from_the_drop_down12")+
                           
        RuntimeVars.endHtmlTag); 
    tMibLen.setText("");
    lEnterprise.setText(RuntimeVars.getNativeLangString("lEnterprise_Text")); 
    lEnterprise.setHorizontalAlignment(SwingConstants.RIGHT);
    lEnterprise.setLabelFor(tEnterprise);
    lEnterprise.setMinimumSize(new Dimension(43, 15));
    lEnterprise.setRequestFocusEnabled(true);
    lEnterprise.setToolTipText(RuntimeVars.startHtmlTag +
                               RuntimeVars.getNativeLangString(
                               "lEnterprise_ToolTipText")); 
    lEnterprise.setDisplayedMnemonic( (RuntimeVars.getNativeLangString(
        "lEnterprise_Mnemonic")).charAt(0));  
    tEnterprise.setToolTipText(RuntimeVars.startHtmlTag +
                               RuntimeVars.getNativeLangString(
                               "lEnterprise_ToolTipText")); 
    tEnterprise.setText("");
    lAgentAdd.setText(RuntimeVars.getNativeLangString("lAgentAdd_Text")); 
    lAgentAdd.setHorizontalAlignment(SwingConstants.RIGHT);
    lAgentAdd.setLabelFor(tAgentAdd);
    lAgentAdd.setMinimumSize(new Dimension(43, 15));
    lAgentAdd.setToolTipText(RuntimeVars.startHtmlTag +
                             RuntimeVars.getNativeLangString(
                             "lAgentAdd_ToolTipText")); 
    lAgentAdd.setDisplayedMnemonic( (RuntimeVars.getNativeLangString(
        "lAgentAdd_Mnemonic")).charAt(0));  
    tAgentAdd.setToolTipText(RuntimeVars.startHtmlTag +
                             RuntimeVars.getNativeLangString(
                             "lAgentAdd_ToolTipText")); 
    tAgentAdd.setText("");
    tGenTrap.setEnabled(false);
    tGenTrap.setToolTipText(RuntimeVars.startHtmlTag +
                            RuntimeVars.getNativeLangString(
                            "tGenTrap_ToolTipText")+
                            RuntimeVars.getNativeLangString(
                            "the_Generic_Trap")+
                            RuntimeVars.breakTag+RuntimeVars.getNativeLangString(
                            "operators_")+RuntimeVars.getNativeLangString(
                            "_from_the_drop_down13")); 
    tGenTrap.setText("");
    lGenTrap.setText(RuntimeVars.getNativeLangString("lGenTrap_Text")); 
    lGenTrap.setToolTipText(RuntimeVars.startHtmlTag +
                            RuntimeVars.getNativeLangString(
                            "tGenTrap_ToolTipText")+
                            RuntimeVars.getNativeLangString(
                            "the_Generic_Trap")+
                            RuntimeVars.breakTag+RuntimeVars.getNativeLangString(
                            "operators_")+RuntimeVars.getNativeLangString(
                            "_from_the_drop_down13")); 
    lGenTrap.setDisplayedMnemonic( (RuntimeVars.getNativeLangString(
        "lGenTrap_Mnemonic")).charAt(0));  
    lGenTrap.setHorizontalAlignment(SwingConstants.RIGHT);
    lGenTrap.setLabelFor(cGenTrap);
    tSpecTrap.setEnabled(false);
    tSpecTrap.setToolTipText(RuntimeVars.startHtmlTag +
                             RuntimeVars.getNativeLangString(
                             "tSpecTrap_ToolTipText")+
                             RuntimeVars.breakTag+RuntimeVars.getNativeLangString(
                             "operators_from_the1")+
                             
        ""); 
    tSpecTrap.setText("");
    lSpecTrap.setText(RuntimeVars.getNativeLangString("lSpecTrap_Text")); 
    lSpecTrap.setToolTipText(RuntimeVars.startHtmlTag +
                             RuntimeVars.getNativeLangString(
                             "tSpecTrap_ToolTipText")+
                             RuntimeVars.breakTag+RuntimeVars.getNativeLangString(
                             "operators_from_the1")+
                             
        ""); 
    lSpecTrap.setDisplayedMnemonic( (RuntimeVars.getNativeLangString(
        "lSpecTrap_Mnemonic")).charAt(0));  
    lSpecTrap.setHorizontalAlignment(SwingConstants.RIGHT);
    lSpecTrap.setLabelFor(cSpecTrap);
    // The three connector captions share one style: 10-point plain Dialog in gray.
    lAnd1.setBackground(Color.lightGray);
    lAnd1.setFont(new java.awt.Font("Dialog", 0, 10));
    lAnd1.setForeground(Color.gray);
    lAnd1.setMinimumSize(new Dimension(43, 15));
    lAnd1.setHorizontalAlignment(SwingConstants.TRAILING);
    lAnd1.setText(RuntimeVars.getNativeLangString("lAnd1_Text")); 
    lAnd2.setBackground(Color.lightGray);
    lAnd2.setFont(new java.awt.Font("Dialog", 0, 10));
    lAnd2.setForeground(Color.gray);
    lAnd2.setMinimumSize(new Dimension(43, 15));
    lAnd2.setHorizontalAlignment(SwingConstants.TRAILING);
    lAnd2.setText(RuntimeVars.getNativeLangString("lAnd1_Text")); 
    lAnd3.setBackground(Color.lightGray);
    lAnd3.setFont(new java.awt.Font("Dialog", 0, 10));
    lAnd3.setForeground(Color.gray);
    lAnd3.setMinimumSize(new Dimension(43, 15));
    lAnd3.setHorizontalAlignment(SwingConstants.TRAILING);
    lAnd3.setText(RuntimeVars.getNativeLangString("lAnd1_Text")); 
    // Each operator combo gets an adapter built with this panel, so that a selection change can
    // reach the panel's matching *_itemStateChanged method. cCommunity gets no listener.
    cVer.addItemListener(new PanelSNMPHeader_cVer_itemAdapter(this));
    cCommLen.addItemListener(new PanelSNMPHeader_cCommLen_itemAdapter(this));
    cPdu.addItemListener(new PanelSNMPHeader_cPdu_itemAdapter(this));
    cErrStat.addItemListener(new PanelSNMPHeader_cErrStat_itemAdapter(this));
    cErrIndex.addItemListener(new PanelSNMPHeader_cErrIndex_itemAdapter(this));
    cMibLen.addItemListener(new PanelSNMPHeader_cMibLen_itemAdapter(this));
    cMibValLen.addItemListener(new PanelSNMPHeader_cMibValLen_itemAdapter(this));
    cGenTrap.addItemListener(new PanelSNMPHeader_cGenTrap_itemAdapter(this));
    cSpecTrap.addItemListener(new PanelSNMPHeader_cSpecTrap_itemAdapter(this));
    // The combo tooltips repeat the text of the matching label, so the same help shows on label,
    // combo and value field.
    cVer.setToolTipText(RuntimeVars.startHtmlTag +
                        
        RuntimeVars.getNativeLangString("lVer_ToolTipText")+
        "< , "+RuntimeVars.breakTag+RuntimeVars.getNativeLangString(
        "_from_the_drop_down9")+
        RuntimeVars.endHtmlTag); 
    cCommLen.setToolTipText(RuntimeVars.startHtmlTag +
                            RuntimeVars.getNativeLangString(
                            "tCommunity3_ToolTipText")+
                            RuntimeVars.breakTag+" "+RuntimeVars.getNativeLangString(
                            "operators_from_the3")+RuntimeVars.endHtmlTag); 
    cPdu.setToolTipText(RuntimeVars.startHtmlTag +
                        
        RuntimeVars.getNativeLangString("lPdu_ToolTipText")+RuntimeVars.breakTag+" "+RuntimeVars.getNativeLangString("_from_the_drop_down10")+RuntimeVars.endHtmlTag); 
    cErrStat.setToolTipText(RuntimeVars.startHtmlTag +
                            RuntimeVars.getNativeLangString(
                            "lErrStat_ToolTipText")+
                            "=,"+RuntimeVars.breakTag+RuntimeVars.getNativeLangString(
                            "_from_the_drop_down11")+
                            RuntimeVars.endHtmlTag); 
    cErrIndex.setToolTipText(RuntimeVars.startHtmlTag +
                             RuntimeVars.getNativeLangString(
                             "lErrIndex_ToolTipText")+
                             RuntimeVars.breakTag+RuntimeVars.getNativeLangString(
                             "_from_the_drop_down12")+
                             RuntimeVars.endHtmlTag); 
    cMibLen.setToolTipText(RuntimeVars.startHtmlTag +
                           RuntimeVars.getNativeLangString(
                           "lMibLen_ToolTipText")+
                           RuntimeVars.breakTag+RuntimeVars.getNativeLangString(
                           "_from_the_drop_down12")+
                           RuntimeVars.endHtmlTag); 
    cMibValLen.setToolTipText(RuntimeVars.startHtmlTag +
                              RuntimeVars.getNativeLangString(
                              "tMibValLen_ToolTipText")+
                              RuntimeVars.breakTag+" "+RuntimeVars.getNativeLangString(
                              "_from_the_drop_down2")); 
    cGenTrap.setToolTipText(RuntimeVars.startHtmlTag +
                            
        RuntimeVars.getNativeLangString("tGenTrap_ToolTipText")+RuntimeVars.getNativeLangString("the_Generic_Trap")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("operators_")+RuntimeVars.getNativeLangString("_from_the_drop_down13")); 
    cSpecTrap.setToolTipText(RuntimeVars.startHtmlTag +
                             RuntimeVars.getNativeLangString(
                             "tSpecTrap_ToolTipText")+
                             RuntimeVars.breakTag+RuntimeVars.getNativeLangString(
                             "operators_from_the1")+
                             "");
    // XYConstraints takes x, y, width and height. Operator rows use three columns: label at x 4
    // with width 139, combo at x 152 with width 76, and value field at x 243 with width 125.
    // Single-value rows use one field at x 152 with width 216, which ends at 368, the same right
    // edge as 243 + 125.
    this.add(lVer,         new XYConstraints(4, 1, 139, 23));
    this.add(cVer, new XYConstraints(152, 1, 76, 23));
    this.add(tVer, new XYConstraints(243, 1, 125, 23));
    this.add(lComm, new XYConstraints(4, 35, 139, 23));
    this.add(tCommunity1, new XYConstraints(152, 35, 216, 23));
    // Each connector caption sits just above the next community field. lAnd1 is at y 53, below
    // tCommunity1 at y 35, and tCommunity2 starts at y 66. The captions shift left to x 112, so
    // they overlap the label column.
    this.add(lAnd1, new XYConstraints(112, 53, 149, -1));
    this.add(tCommunity2, new XYConstraints(152, 66, 216, 23));
    this.add(lAnd2, new XYConstraints(112, 84, 149, -1));
    this.add(tCommunity3, new XYConstraints(152, 97, 216, 23));
    this.add(lAnd3, new XYConstraints(112, 116, 149, -1));
    this.add(tCommunity4, new XYConstraints(152, 128, 216, 23));
    // The expression-type combo spans the full field width under the fourth community field. Rows
    // below continue at steps of roughly 30 to 40 pixels.
    this.add(cCommunity, new XYConstraints(152, 162, 216, 23));
    this.add(lCommLen, new XYConstraints(4, 194, 139, 23));
    this.add(cCommLen, new XYConstraints(152, 194, 76, 23));
    this.add(tCommLen, new XYConstraints(243, 194, 125, 23));
    this.add(lPdu, new XYConstraints(4, 222, 139, 23));
    this.add(cPdu, new XYConstraints(152, 222, 76, 23));
    this.add(tPdu, new XYConstraints(243, 222, 125, 23));
    this.add(lErrStat, new XYConstraints(4, 255, 139, 23));
    this.add(cErrStat, new XYConstraints(152, 255, 76, 23));
    this.add(tErrStat, new XYConstraints(243, 255, 125, 23));
    this.add(lErrIndex, new XYConstraints(4, 285, 139, 23));
    this.add(cErrIndex, new XYConstraints(152, 285, 76, 23));
    this.add(tErrIndex, new XYConstraints(243, 285, 125, 23));
    this.add(lMib, new XYConstraints(4, 318, 139, 23));
    this.add(tMib, new XYConstraints(152, 318, 216, 23));
    this.add(lMibLen, new XYConstraints(4, 348, 139, 23));
    this.add(cMibLen,  new XYConstraints(152, 348, 76, 23));
    this.add(tMibLen, new XYConstraints(243, 348, 125, 23));
    this.add(lMibVal, new XYConstraints(4, 382, 139, 23));
    this.add(tMibVal, new XYConstraints(152, 382, 216, 23));
    this.add(lMibValLen, new XYConstraints(4, 416, 139, 23));
    this.add(cMibValLen,  new XYConstraints(152, 416, 76, 23));
    this.add(tMibValLen,  new XYConstraints(243, 416, 125, 23));
    this.add(lEnterprise, new XYConstraints(4, 445, 139, 23));
    this.add(tEnterprise, new XYConstraints(152, 445, 216, 23));
    this.add(lAgentAdd, new XYConstraints(4, 481, 139, 23));
    this.add(tAgentAdd,  new XYConstraints(152, 481, 216, 23));
    this.add(lGenTrap, new XYConstraints(4, 517, 139, 23));
    this.add(cGenTrap, new XYConstraints(152, 517, 76, 23));
    this.add(tGenTrap, new XYConstraints(243, 517, 125, 23));
    this.add(lSpecTrap, new XYConstraints(4, 557, 139, 23));
    this.add(cSpecTrap,  new XYConstraints(152, 557, 76, 23));
    this.add(tSpecTrap, new XYConstraints(243, 557, 125, 23));
  }
  /**
   * Fills the widgets from a detect string. Widgets whose keys do not occur keep their current
   * contents, because nothing is cleared first. Only the keys that getDetectStr writes are
   * recognised; any other key is passed over.
   */
  public void parseDetect(String detect){
    // The pattern has two alternatives, each ending at a semicolon. The key:"value"; form uses
    // groups 1 to 4, with the key in group 3. The key:opvalue; form uses groups 5 to 9: key in 7,
    // an operator of only >, = and < characters in 8, and the value in 9. Spaces after the
    // operator are dropped. The value must be at least one character and must end with a character
    // other than a backslash, so a semicolon preceded by a backslash does not end an entry.
    Regex reg=Regex.perlCode("/((\\s*)(\\w+?)\\s*:\\s*\\\"(.*?)\\\";)|((\\s*)(\\w+?)\\s*:([>=<]*)\\s*(.*?[^\\\\]);)/");
    // Counts which community field receives the next community value. It starts at 1 and advances
    // after each value is placed.
    int commCnt=1;
    int keyidx=2,validx=4,opidx=6;
    // Each search finds the next entry anywhere in the remaining text. For example, "ver:>=2;
    // pdu:4;" first yields key ver, operator ">=" and value "2". Then " pdu:4;" is left, its
    // leading space goes to group 6, and the result is key pdu, empty operator and value "4". The
    // loop ends when no entry remains, and text that fits neither form is passed over.
    while(reg.search(detect)){
      // only the unquoted "key:op value;" form is applied to the fields
      if(reg.stringMatched(5)!=null){
        // Switches the group indices to those of the operator form.
        keyidx=7;opidx=8;validx=9;
        // Each key is lowercased before comparison, so "VER" and "ver" are treated alike. The
        // checks are separate ifs, but the key strings differ, so at most one of them matches.
        if(reg.stringMatched(keyidx).toLowerCase().equals("community")){
          if(commCnt==1){
            // The first community value is expected to carry a two-character tag such as "f-" or
            // "r-", as getDetectStr writes it. substring(2) keeps what follows, so "r-public"
            // becomes "public", and a value shorter than two characters makes substring throw. The
            // plain setText just before is overwritten at once.
            tCommunity1.setText(reg.stringMatched(validx));
            tCommunity1.setText(reg.stringMatched(validx).substring(2,reg.stringMatched(validx).length()));
            // Only a leading "r-" selects Regular Expression. Every other tag, including "f-",
            // selects Fixed.
            if((reg.stringMatched(validx)).startsWith("r-")){
              cCommunity.setSelectedIndex(1);
            }else{cCommunity.setSelectedIndex(0);}
            commCnt++;
          }else if (commCnt==2){
            // Community values after the first are stored unchanged, because getDetectStr adds the
            // tag only to the first.
            tCommunity2.setText(reg.stringMatched(validx));
            commCnt++;
          }else if (commCnt==3){
            tCommunity3.setText(reg.stringMatched(validx));
            commCnt++;
          }else if (commCnt==4){
            tCommunity4.setText(reg.stringMatched(validx));
            commCnt++;
          }
        }if(reg.stringMatched(keyidx).toLowerCase().equals("enterprise")){
          tEnterprise.setText(reg.stringMatched(validx));
        }if(reg.stringMatched(keyidx).toLowerCase().equals("mib")){
          // Strips the "f-" tag that getDetectStr always adds to mib. A value without that tag is
          // kept whole.
          if((reg.stringMatched(validx)).startsWith("f-")){
            tMib.setText(reg.stringMatched(validx).substring(2,reg.stringMatched(validx).length()));
          }else{tMib.setText(reg.stringMatched(validx));}
        }if(reg.stringMatched(keyidx).toLowerCase().equals("agentaddr")){
          tAgentAdd.setText(reg.stringMatched(validx));
        }if(reg.stringMatched(keyidx).toLowerCase().equals("ver")){
          // The combo is set before the text because cVer_itemStateChanged empties tVer when index
          // 0 becomes selected, and this order keeps the value just read. An empty operator
          // selects index 0. An operator not in sOperators, such as ">>", is ignored by the
          // non-editable combo, so the previous selection stays.
          cVer.setSelectedItem(reg.stringMatched(opidx));
          tVer.setText(reg.stringMatched(validx));
        }if(reg.stringMatched(keyidx).toLowerCase().equals("commlen")){
          cCommLen.setSelectedItem(reg.stringMatched(opidx));
          tCommLen.setText(reg.stringMatched(validx));
        }if(reg.stringMatched(keyidx).toLowerCase().equals("pdu")){
          cPdu.setSelectedItem(reg.stringMatched(opidx));
          tPdu.setText(reg.stringMatched(validx));
        }if(reg.stringMatched(keyidx).toLowerCase().equals("errstat")){
          cErrStat.setSelectedItem(reg.stringMatched(opidx));
          tErrStat.setText(reg.stringMatched(validx));
        }if(reg.stringMatched(keyidx).toLowerCase().equals("errindex")){
          cErrIndex.setSelectedItem(reg.stringMatched(opidx));
          tErrIndex.setText(reg.stringMatched(validx));
        }if(reg.stringMatched(keyidx).toLowerCase().equals("miblen")){
          cMibLen.setSelectedItem(reg.stringMatched(opidx));
          tMibLen.setText(reg.stringMatched(validx));
        }if(reg.stringMatched(keyidx).toLowerCase().equals("mibval")){
          // mibval gets the same "f-" stripping as mib.
          if((reg.stringMatched(validx)).startsWith("f-")){
            tMibVal.setText(reg.stringMatched(validx).substring(2,reg.stringMatched(validx).length()));
          }else{tMibVal.setText(reg.stringMatched(validx));}
        }if(reg.stringMatched(keyidx).toLowerCase().equals("mibvallen")){
          cMibValLen.setSelectedItem(reg.stringMatched(opidx));
          tMibValLen.setText(reg.stringMatched(validx));
        }if(reg.stringMatched(keyidx).toLowerCase().equals("gentrap")){
          cGenTrap.setSelectedItem(reg.stringMatched(opidx));
          tGenTrap.setText(reg.stringMatched(validx));
        }if(reg.stringMatched(keyidx).toLowerCase().equals("spectrap")){
          cSpecTrap.setSelectedItem(reg.stringMatched(opidx));
          tSpecTrap.setText(reg.stringMatched(validx));
        }
      }
      // Continues with the text after the current match, so each entry is consumed once.
      detect=reg.right();
    }
  }
  /**
   * Collects one localized list-item message per failed check, each starting with
   * RuntimeVars.startLiTag. An empty result means every check passed. The checks are independent,
   * so several messages can be returned together.
   */
  public String checkFields(){
    String strReturn="";
    // A numeric value is checked only when its operator is not the blank entry. It must parse as
    // an int from 0 to 16777215. An empty field, a non-digit or a number beyond int range makes
    // parseInt throw, and the catch adds the same message. For example, "70000" passes, while "-1"
    // and "abc" each add one message.
    if(cVer.getSelectedIndex()!=0){
      try{
        int tmp=Integer.parseInt(tVer.getText());
        if((tmp<0)||(tmp>16777215)){
          strReturn+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("SNMP_Options_Version");
        }
      }catch (Exception ex){
        strReturn+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("SNMP_Options_Version");
      }
    }
    // Limits the combined length of the four community fields, counted as typed and before any
    // tag. For example, 10 + 10 + 6 = 26 characters adds the message.
    if(tCommunity1.getText().length()+tCommunity2.getText().length()
       +tCommunity3.getText().length()+tCommunity4.getText().length()>25){
      strReturn+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("SNMP_Options");
    }
    if(cCommLen.getSelectedIndex()!=0){
      try{
        int tmp=Integer.parseInt(tCommLen.getText());
        if((tmp<0)||(tmp>16777215)){
          strReturn+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("SNMP_Options1");
        }
      }catch (Exception ex){
        strReturn+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("SNMP_Options1");
      }
    }
    // PDU uses a narrower range: a value from 0 to 255 passes and "256" adds the message.
    if(cPdu.getSelectedIndex()!=0){
      try{
        int tmp=Integer.parseInt(tPdu.getText());
        if((tmp<0)||(tmp>255)){
          strReturn+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("SNMP_Options_PDU_is");
        }
      }catch (Exception ex){strReturn+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("SNMP_Options_PDU_is");}
    }
    if(cErrStat.getSelectedIndex()!=0){
      try{
        int tmp=Integer.parseInt(tErrStat.getText());
        if((tmp<0)||(tmp>16777215)){
          strReturn+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("SNMP_Options_Error");
        }
      }catch (Exception ex){strReturn+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("SNMP_Options_Error");}
    }
    if(cErrIndex.getSelectedIndex()!=0){
      try{
        int tmp=Integer.parseInt(tErrIndex.getText());
        if((tmp<0)||(tmp>16777215)){
          strReturn+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("SNMP_Options_Error1");
        }
      }catch (Exception ex){strReturn+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("SNMP_Options_Error1");}
    }
    // The 35-character limit applies to the text as typed, without the "f-" tag that getDetectStr
    // adds.
    if(tMib.getText().length()>35){
      strReturn+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("SNMP_Options_Mib");
    }
    if(cMibLen.getSelectedIndex()!=0){
      try{
        int tmp=Integer.parseInt(tMibLen.getText());
        if((tmp<0)||(tmp>16777215)){
          strReturn+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("SNMP_Options_Mib1");
        }
      }catch (Exception ex){strReturn+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("SNMP_Options_Mib1");}
    }
    if(tMibVal.getText().length()>35){
      strReturn+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("SNMP_Options_Mib2");
    }
    if(cMibValLen.getSelectedIndex()!=0){
      try{
        int tmp=Integer.parseInt(tMibValLen.getText());
        if((tmp<0)||(tmp>16777215)){
          strReturn+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("SNMP_Options_Mib3");
        }
      }catch (Exception ex){strReturn+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("SNMP_Options_Mib3");}
    }
    if(tEnterprise.getText().length()>35){
      strReturn+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("SNMP_Options2");
    }
    // An empty agent address is not checked and simply leaves out the agentaddr entry.
    if(tAgentAdd.getText().length()>0){
      int tmp=0,idx=0;
      try{
        // StringTokenizer skips empty tokens, so "10..0.1.2" and "10.0.1.2." each count as four
        // parts; their dots are checked on their own below.
        StringTokenizer st=new StringTokenizer(tAgentAdd.getText(),".");
        boolean inIP=false;
        while(st.hasMoreTokens()){
          String sToken=st.nextToken();
          idx++;
          tmp=Integer.parseInt(sToken);
          if((tmp<0)||(tmp>255)){
            inIP=true;
            strReturn+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("SNMP_Options_Agent");
          }
        }
        if(((idx!=4)||tAgentAdd.getText().startsWith(".")||tAgentAdd.getText().endsWith(".")||(tAgentAdd.getText().indexOf("..")!=-1))&&(!inIP)){
          strReturn+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString(
              "SNMP_Options_Agent");
        }
      }catch (Exception ex){
        strReturn+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("SNMP_Options_Agent");
      }
    }
    // Generic and specific trap values use the same operator and range rules as the other numeric
    // fields.
    if(cGenTrap.getSelectedIndex()!=0){
      try{
        int tmp=Integer.parseInt(tGenTrap.getText());
        if((tmp<0)||(tmp>16777215)){
          strReturn+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("SNMP_Options_Generic");
        }
      }catch (Exception ex){strReturn+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("SNMP_Options_Generic");}
    }
    if(cSpecTrap.getSelectedIndex()!=0){
      try{
        int tmp=Integer.parseInt(tSpecTrap.getText());
        if((tmp<0)||(tmp>16777215)){
          strReturn+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("SNMP_Options_Specific");
        }
      }catch (Exception ex){strReturn+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("SNMP_Options_Specific");}
    }
    return(strReturn);
  }
  /**
   * Builds the detect string from the widgets as key:value; entries in a fixed order: ver, up to
   * four community entries, commlen, pdu, errstat, errindex, mib, miblen, mibval, mibvallen,
   * enterprise, agentaddr, gentrap, spectrap. For example, ">=" with "2" for version and a Fixed
   * community "public" give "ver:>=2;community:f-public;". Nothing is validated here.
   */
  public String getDetectStr(){
    // Tag for the first community value. It defaults to "f-" and becomes "r-" below when Regular
    // Expression is selected.
    String sDetect="",sCommunity="f-";
    // Operator and value are joined with no separator, so ">=" and "2" give ">=2", which
    // parseDetect splits again through its operator group. With index 0 selected this is "" plus a
    // field the handler has emptied, and the entry is dropped below.
    String sVer=cVer.getSelectedItem()+tVer.getText();
    String sCommunity1=tCommunity1.getText();
    String sCommunity2=tCommunity2.getText();
    String sCommunity3=tCommunity3.getText();
    String sCommunity4=tCommunity4.getText();
    String sCommlen=cCommLen.getSelectedItem()+tCommLen.getText();
    String sPdu=cPdu.getSelectedItem()+tPdu.getText();
    String sErrstat=cErrStat.getSelectedItem()+tErrStat.getText();
    String sErrindex=cErrIndex.getSelectedItem()+tErrIndex.getText();
    String sMib=tMib.getText();
    String sMiblen=cMibLen.getSelectedItem()+tMibLen.getText();
    String sMibval=tMibVal.getText();
    String sMibvallen=cMibValLen.getSelectedItem()+tMibValLen.getText();
    String sEnterprise=tEnterprise.getText();
    String sAgentaddr=tAgentAdd.getText();
    String sGentrap=cGenTrap.getSelectedItem()+tGenTrap.getText();
    String sSpectrap=cSpecTrap.getSelectedItem()+tSpecTrap.getText();
    if(cCommunity.getSelectedIndex()==1){
        sCommunity="r-";
    }
    // An entry is written only when its text is non-blank after trimming. An operator with no
    // value still yields an entry such as "ver:>;", and checkFields reports that case because ""
    // does not parse. Values are written as typed, untrimmed and unescaped.
    if (sVer!=null && !sVer.trim().equals("")){
        sDetect+="ver:"+sVer+";";
    }
    if (sCommunity1!=null && !sCommunity1.trim().equals("")){
        // Only the first community field receives the f-/r- tag.
        sDetect+="community:"+sCommunity+sCommunity1+";";
    }
    if (sCommunity2!=null && !sCommunity2.trim().equals("")){
        sDetect+="community:"+sCommunity2+";";
    }
    if (sCommunity3!=null && !sCommunity3.trim().equals("")){
        sDetect+="community:"+sCommunity3+";";
    }
    if (sCommunity4!=null && !sCommunity4.trim().equals("")){
        sDetect+="community:"+sCommunity4+";";
    }
    if (sCommlen!=null && !sCommlen.trim().equals("")){
        sDetect+="commlen:"+sCommlen+";";
    }
    if (sPdu!=null && !sPdu.trim().equals("")){
        sDetect+="pdu:"+sPdu+";";
    }
    if (sErrstat!=null && !sErrstat.trim().equals("")){
        sDetect+="errstat:"+sErrstat+";";
    }
    if (sErrindex!=null && !sErrindex.trim().equals("")){
        sDetect+="errindex:"+sErrindex+";";
    }
    if (sMib!=null && !sMib.trim().equals("")){
        // mib and mibval are always tagged "f-", whatever cCommunity shows.
        sDetect+="mib:"+"f-"+sMib+";";
    }
    if (sMiblen!=null && !sMiblen.trim().equals("")){
        sDetect+="miblen:"+sMiblen+";";
    }
    if (sMibval!=null && !sMibval.trim().equals("")){
        sDetect+="mibval:"+"f-"+sMibval+";";
    }
    if (sMibvallen!=null && !sMibvallen.trim().equals("")){
        sDetect+="mibvallen:"+sMibvallen+";";
    }
    if (sEnterprise!=null && !sEnterprise.trim().equals("")){
        sDetect+="enterprise:"+sEnterprise+";";
    }
    if (sAgentaddr!=null && !sAgentaddr.trim().equals("")){
        // The agent address is written exactly as typed. Its format is checked only in
        // checkFields.
        sDetect+="agentaddr:"+sAgentaddr+";";
    }
    if (sGentrap!=null && !sGentrap.trim().equals("")){
        sDetect+="gentrap:"+sGentrap+";";
    }
    if (sSpectrap!=null && !sSpectrap.trim().equals("")){
        sDetect+="spectrap:"+sSpectrap+";";
    }

    // Returns an empty string when no criterion is set.
    return sDetect;
  }
  /**
   * Keeps tVer in step with cVer. The blank first entry empties and disables the field, and any
   * operator enables it. Switching between two operators keeps the typed value. Because index 0
   * always leaves an empty field, getDetectStr omits the ver entry and checkFields skips it.
   */
  void cVer_itemStateChanged(ItemEvent e) {
    if(cVer.getSelectedIndex()==0){
      tVer.setText("");
      tVer.setEnabled(false);
    }else{
      tVer.setEnabled(true);
    }
  }
  /**
   * Applies the same index-0 rule to tCommLen under cCommLen.
   */
  void cCommLen_itemStateChanged(ItemEvent e) {
    if(cCommLen.getSelectedIndex()==0){
      tCommLen.setText("");
      tCommLen.setEnabled(false);
    }else{
      tCommLen.setEnabled(true);
    }
  }
  /**
   * Applies the same index-0 rule to tPdu under cPdu.
   */
  void cPdu_itemStateChanged(ItemEvent e) {
    if(cPdu.getSelectedIndex()==0){
      tPdu.setText("");
      tPdu.setEnabled(false);
    }else{
      tPdu.setEnabled(true);
    }
  }
  /**
   * Applies the same index-0 rule to tErrStat under cErrStat.
   */
  void cErrStat_itemStateChanged(ItemEvent e) {
    if(cErrStat.getSelectedIndex()==0){
      tErrStat.setText("");
      tErrStat.setEnabled(false);
    }else{
      tErrStat.setEnabled(true);
    }
  }
  /**
   * Applies the same index-0 rule to tErrIndex under cErrIndex.
   */
  void cErrIndex_itemStateChanged(ItemEvent e) {
    if(cErrIndex.getSelectedIndex()==0){
      tErrIndex.setText("");
      tErrIndex.setEnabled(false);
    }else{
      tErrIndex.setEnabled(true);
    }
  }
  /**
   * Applies the same index-0 rule to tMibLen under cMibLen.
   */
  void cMibLen_itemStateChanged(ItemEvent e) {
    if(cMibLen.getSelectedIndex()==0){
      tMibLen.setText("");
      tMibLen.setEnabled(false);
    }else{
      tMibLen.setEnabled(true);
    }
  }
  /**
   * Applies the same index-0 rule to tMibValLen under cMibValLen.
   */
  void cMibValLen_itemStateChanged(ItemEvent e) {
    if(cMibValLen.getSelectedIndex()==0){
      tMibValLen.setText("");
      tMibValLen.setEnabled(false);
    }else{
      tMibValLen.setEnabled(true);
    }
  }
  /**
   * Applies the same index-0 rule to tGenTrap under cGenTrap.
   */
  void cGenTrap_itemStateChanged(ItemEvent e) {
    if(cGenTrap.getSelectedIndex()==0){
      tGenTrap.setText("");
      tGenTrap.setEnabled(false);
    }else{
      tGenTrap.setEnabled(true);
    }
  }
  /**
   * Applies the same index-0 rule to tSpecTrap under cSpecTrap.
   */
  void cSpecTrap_itemStateChanged(ItemEvent e) {
    if(cSpecTrap.getSelectedIndex()==0){
      tSpecTrap.setText("");
      tSpecTrap.setEnabled(false);
    }else{
      tSpecTrap.setEnabled(true);
    }
  }
}
