/*
 * Builds a form for the ICMP type, code and sequence parts of a detect line, each shown as an
 * operator combo box beside a value text field. Three item adapters route combo changes to
 * handlers that enable a value field only while a non-blank operator is selected, and clear it
 * otherwise. parseDetect fills the form from a detect string, and checkFields validates the typed
 * numbers and returns error items. getDetectStr rebuilds the string from the form in the same
 * key:operatorvalue; shape that parseDetect reads.
 */
package com.belvibex.iips.gui.userDef;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.iips.RuntimeVars;
import com.stevesoft.pat.Regex;

import java.awt.Dimension;
import java.awt.event.ItemEvent;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class PanelICMPHeader extends JPanel {
    /**
     * Shared operator list for all three combo boxes; the blank entry at index 0 means no
     * operator, and the item handlers treat that index as switching the value field off.
     */
    String[] sOperators = {"", "=", ">", "<", ">=", "<="};

    Border border1;
    TitledBorder titledBorder1;
    XYLayout xYLayout1 = new XYLayout();

    JComboBox cPacketType = new JComboBox(sOperators);
    JLabel lIcmpCode = new JLabel();
    JComboBox cCode = new JComboBox(sOperators);
    JTextField tCode = new JTextField();
    JTextField tPacketType = new JTextField();
    JLabel lSeqNum = new JLabel();
    JTextField tSeqNum = new JTextField();
    JComboBox cSeqNum = new JComboBox(sOperators);
    JLabel lPacketType = new JLabel();
    JTable jTable1 = new JTable();

    /**
     * Any exception from jbInit is printed and swallowed, so a panel whose setup stopped partway
     * is still returned to the caller.
     */
    public PanelICMPHeader() {
        try {
            jbInit();
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Component initialization.
     * @throws Exception
     */
    void jbInit() throws Exception {
        titledBorder1 = new TitledBorder(BorderFactory.createEmptyBorder(),
                                         RuntimeVars.getNativeLangString("ICMP_Header_Options"));
        lPacketType.setText(RuntimeVars.getNativeLangString("lPacketType_Text1"));
        lPacketType.setHorizontalAlignment(SwingConstants.RIGHT);
        lPacketType.setLabelFor(cPacketType);
        lPacketType.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lPacketType_ToolTipText1")+"=, "+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("_from_the_drop_down3"));
        // The mnemonic is the first character of the localized string, so that string must be
        // non-empty or charAt throws and jbInit stops here.
        lPacketType.setDisplayedMnemonic(RuntimeVars.getNativeLangString("lPacketType1_Mnemonic").charAt(0));
        lPacketType.setRequestFocusEnabled(false);
        // Value fields start disabled to match the blank operator that each combo box selects
        // first; only the item handlers enable them.
        tSeqNum.setEnabled(false);
        tSeqNum.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("tSeqNum_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("tSeqNum_ToolTipText1")+RuntimeVars.getNativeLangString("operators_from_the2")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("down_box_"));
        tSeqNum.setText("");
        lSeqNum.setText(RuntimeVars.getNativeLangString("lSeqNum_Text"));
        lSeqNum.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("tSeqNum_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("tSeqNum_ToolTipText1")+RuntimeVars.getNativeLangString("operators_from_the2")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("down_box_"));
        lSeqNum.setDisplayedMnemonic(RuntimeVars.getNativeLangString("lSeqNum_Mnemonic").charAt(0));
        lSeqNum.setHorizontalAlignment(SwingConstants.RIGHT);
        lSeqNum.setLabelFor(cSeqNum);
        tCode.setEnabled(false);
        tCode.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("tCode_ToolTipText")+"=, "+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("_from_the_drop_down4"));
        tCode.setText("");
        lIcmpCode.setText(RuntimeVars.getNativeLangString("lIcmpCode_Text"));
        lIcmpCode.setOpaque(false);
        lIcmpCode.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("tCode_ToolTipText")+"=, "+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("_from_the_drop_down4"));
        lIcmpCode.setDisplayedMnemonic(RuntimeVars.getNativeLangString("lIcmpCode_Mnemonic").charAt(0));
        lIcmpCode.setHorizontalAlignment(SwingConstants.RIGHT);
        lIcmpCode.setLabelFor(cCode);
        this.setBorder(titledBorder1);
        this.setMinimumSize(new Dimension(470, 500));
        this.setPreferredSize(new Dimension(470, 500));
        this.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("ToolTipText4")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("information_here_"));
        this.setLayout(xYLayout1);
        xYLayout1.setWidth(464);
        xYLayout1.setHeight(1260);
        // Each adapter forwards the combo's ItemEvent to the matching handler below; these also
        // fire when parseDetect changes a selection programmatically.
        cPacketType.addItemListener(new PanelICMPHeader_cPacketType_itemAdapter(this));
        cCode.addItemListener(new PanelICMPHeader_cCode_itemAdapter(this));
        cSeqNum.addItemListener(new PanelICMPHeader_cSeqNum_itemAdapter(this));
        tPacketType.setEnabled(false);
        tPacketType.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lPacketType_ToolTipText1")+"=, "+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("_from_the_drop_down3"));
        cPacketType.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lPacketType_ToolTipText1")+"=, "+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("_from_the_drop_down3"));
        cCode.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("tCode_ToolTipText")+"=, "+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("_from_the_drop_down4"));
        cSeqNum.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("tSeqNum_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("tSeqNum_ToolTipText1")+RuntimeVars.getNativeLangString("operators_from_the2")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("down_box_"));
        // Absolute positions: labels at x=0 with width 145, combo boxes at x=154 with width 76,
        // and value fields at x=238 with width 125, with rows at y=0, 31 and 64 for type, code and
        // sequence.
        this.add(  lPacketType,               new XYConstraints(0, 0, 145, 23));
        this.add(  lIcmpCode,                      new XYConstraints(0, 31, 145, 23));
        this.add(  lSeqNum,            new XYConstraints(0, 64, 145, 23));
        this.add(cPacketType,         new XYConstraints(154, 0, 76, 23));
        this.add(tPacketType,           new XYConstraints(238, 0, 125, 23));
        this.add(     cCode,           new XYConstraints(154, 31, 76, 23));
        this.add(    tCode,          new XYConstraints(238, 31, 125, 23));
        this.add(  tSeqNum,      new XYConstraints(238, 64, 125, 23));
        this.add(  cSeqNum,    new XYConstraints(154, 64, 76, 23));
        this.add(  jTable1,        new XYConstraints(160, 326, -1, -1));
        }

    /**
     * This method parses a detect line into the correct fields.
     * @param detect given detect string
     */
    public void parseDetect(String detect) {
        // Group 1 is the key and group 2 the operator characters, possibly none. Group 5 is the
        // value up to a semicolon or quote, with optional whitespace and quotes around it. The /i
        // flag makes matching case-insensitive.
        Regex reg = Regex.perlCode("/(\\w+):([>=<]*)(\\s*)(\"*)([^;\"]+)(\"*);/i");
        // Each pass handles one key:value; pair and then searches the text to the right of the
        // match. For "icmptype:>8;icmpcode:0;" the first pass sets > and 8 for the type, and the
        // second sets the blank operator and 0 for the code. Keys other than the three ICMP ones
        // are skipped.
        while(reg.search(detect)){
            if(reg.stringMatched(1).toLowerCase().equals("icmptype")){
               // The operator is selected before the text is set because selecting the blank
               // operator makes the handler clear the field. An operator not in sOperators, such
               // as =>, leaves the selection unchanged, since the combo box is not editable.
               cPacketType.setSelectedItem(reg.stringMatched(2));
               tPacketType.setText(reg.stringMatched(5));
            }
            if(reg.stringMatched(1).toLowerCase().equals("icmpcode")){
               cCode.setSelectedItem(reg.stringMatched(2));
               tCode.setText(reg.stringMatched(5));
            }
            if(reg.stringMatched(1).toLowerCase().equals("icmpseq")){
               cSeqNum.setSelectedItem(reg.stringMatched(2));
               tSeqNum.setText(reg.stringMatched(5));
            }
            detect=reg.right();
        }
    }

    /**
     * This method checks that the form is filled out correctly
     * @return error string
     */
    public String checkFields(){
        // An empty result means every field passed; each failing field appends a list-item tag and
        // its localized message.
        String strReturn = "";
        // Only non-empty fields are checked, but the length test does not trim, so a field holding
        // only spaces fails parsing and is reported.
        if(tCode.getText().length() > 0){
                try {
                int tmp = Integer.parseInt(tCode.getText());
                    // The ICMP code must lie in 0..255, so 300 or -1 is reported, and text such as
                    // 8a is reported through the NumberFormatException path.
                    if(tmp < 0 || tmp > 255)
                        strReturn += RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("ICMP_Options_Code");
                }
                catch(NumberFormatException ex) {
                    strReturn += RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("ICMP_Options_Code");
                }
        }
        if(tSeqNum.getText().length() > 0){
                try {
                int tmp = Integer.parseInt(tSeqNum.getText());
                    // Sequence numbers must lie in 0..65535, so 70000 is reported.
                    if(tmp < 0 || tmp > 65535)
                        strReturn += RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("ICMP_Options_Sequence");
                }
                catch(NumberFormatException ex) {
                    strReturn += RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("ICMP_Options_Sequence");
                }
        }
        return strReturn;
    }

    /**
    * This method returns the String to be put in the detect file
    */
    public String getDetectStr(){
        String sDetect = "";
        // Each string is the operator followed by the untrimmed value, so operator > with value 8
        // gives >8 and the piece icmptype:>8;. Pieces are appended in the fixed order type, code,
        // sequence.
        String sIcmptype = (String)cPacketType.getSelectedItem()+tPacketType.getText();
        String sIcmpcode = (String)cCode.getSelectedItem()+tCode.getText();
        String sIcmpseq= (String)cSeqNum.getSelectedItem()+tSeqNum.getText();
        // A field is left out when its value is blank, even with an operator chosen.
        if(sIcmptype != null && !tPacketType.getText().trim().equals(""))
            sDetect += "icmptype:"+sIcmptype+";";
        if(sIcmpcode != null && !tCode.getText().trim().equals(""))
            sDetect += "icmpcode:"+sIcmpcode+";";
    if(sIcmpseq != null && !tSeqNum.getText().trim().equals(""))
            sDetect += "icmpseq:"+sIcmpseq+";";
        return sDetect;
    }

    /**
     * Index 0 is the blank operator, so the value is cleared and disabled and cannot be typed
     * without an operator. Choosing any other operator only enables the field and keeps its text.
     */
    void cPacketType_itemStateChanged(ItemEvent e) {
        if(cPacketType.getSelectedIndex() == 0){
            tPacketType.setText("");
            tPacketType.setEnabled(false);
        }
        else
            tPacketType.setEnabled(true);
    }
    /**
     * Same blank-operator rule as the packet type handler, applied to the code value field.
     */
    void cCode_itemStateChanged(ItemEvent e) {
        if(cCode.getSelectedIndex() == 0){
            tCode.setText("");
            tCode.setEnabled(false);
        }
        else
            tCode.setEnabled(true);
    }
    /**
     * Same blank-operator rule as the packet type handler, applied to the sequence value field.
     */
    void cSeqNum_itemStateChanged(ItemEvent e) {
        if(cSeqNum.getSelectedIndex() == 0){
            tSeqNum.setText("");
            tSeqNum.setEnabled(false);
        }
        else
            tSeqNum.setEnabled(true);
    }

}
