/*
 * Builds a Swing form for the DNS header part of a detection signature and converts between that
 * form and a rule string made of "keyword:value;" clauses. The constructor runs jbInit once, which
 * sets up every label, combo box, checkbox and text field and places each at fixed coordinates.
 * parseDetect reads a rule string into the widgets, and getDetectStr writes the widget state back
 * out in a fixed clause order. checkFields returns one message per out-of-range or over-long
 * field, and an empty string when all pass. The widgets are the only state, and the
 * itemStateChanged methods keep each numeric field empty and disabled while its operator box shows
 * the blank entry.
 */
package com.belvibex.iips.gui.userDef;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.utility.GlobalOptions;
import com.stevesoft.pat.Regex;

import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.math.BigInteger;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * The widget fields hold all of the rule's state; no separate model object exists, so parseDetect,
 * checkFields and getDetectStr all read or write these components directly.
 */
public class PanelDNSHeader extends JPanel {

    /**
     * Comparison operators offered for the numeric clauses. Index 0 is the blank entry meaning "no
     * condition": checkFields skips a field whose operator is at index 0, and the item handlers
     * clear and disable the paired text field when it is selected.
     */
    String[] sOperators = {"", "=", ">", "<", ">=", "<="};
    /**
     * Values for the "query" clause; getDetectStr writes the selected string verbatim and
     * parseDetect selects an entry by exact string match, so the blank first entry leaves the
     * clause out.
     */
    String[] sQueries = {"", "query", "resp"};
    /**
     * Values for the "opcode" clause, handled like sQueries: the blank entry omits the clause and
     * other entries are written and matched exactly as spelled here.
     */
    String[] sOpcodes = {"", "query", "iquery", "status"};
    /**
     * Values for the "rcode" clause, written and matched verbatim; the blank entry at index 0
     * omits the clause from getDetectStr.
     */
    String[] sRespcodes = {"", "NOE", "FE", "SF", "NE", "NI", "REFUSE"};
    Border border1;
    TitledBorder titledBorder1;
    /**
     * Absolute-position layout; every component is added in jbInit with an XYConstraints of x, y,
     * width and height, so moving or resizing a control means editing those four numbers.
     */
    XYLayout xYLayout1 = new XYLayout();
    /**
     * The four flag checkboxes map to one letter each in the "flag" clause: chAnswer is A,
     * chTruncation is T, chRecDesired is D and chRecAvailable is R, as used in parseDetect and
     * getDetectStr.
     */
    JCheckBox chRecDesired = new JCheckBox();
    JCheckBox chAnswer = new JCheckBox();
    JCheckBox chRecAvailable = new JCheckBox();
    JCheckBox chTruncation = new JCheckBox();
    JLabel lDNSFlags = new JLabel();
    /**
     * Each combo box is built straight from one of the arrays above, so its selected index 0 is
     * always the blank entry.
     */
    JComboBox cPacketType = new JComboBox(sQueries);
    JComboBox cOperationCode = new JComboBox(sOpcodes);
    JLabel lPacketType = new JLabel();
    JLabel lOperationCode = new JLabel();
    JLabel lResponseCode = new JLabel();
    JComboBox cRespCode = new JComboBox(sRespcodes);
    /**
     * The four operator boxes cNumEntries1 to cNumEntries4 pair with tNumEntries1 to tNumEntries4
     * and with the clause keywords qdcnt, ancnt, nscnt and arcnt respectively; a clause value is
     * the operator text followed directly by the number.
     */
    JComboBox cNumEntries1 = new JComboBox(sOperators);
    JLabel lNumEntries1 = new JLabel();
    JComboBox cNumEntries2 = new JComboBox(sOperators);
    JLabel lNumEntries2 = new JLabel();
    JComboBox cNumEntries3 = new JComboBox(sOperators);
    JLabel lNumEntries3 = new JLabel();
    JComboBox cNumEntries4 = new JComboBox(sOperators);
    JLabel lNumEntries4 = new JLabel();
    JLabel lName = new JLabel();
    /**
     * Holds the "name" clause value without its "f-" prefix; parseDetect strips the prefix on read
     * and getDetectStr adds it on write.
     */
    JTextField tName = new JTextField();
    /**
     * The five class checkboxes chIn, chCs, chCh, chHs and chAny map to the tokens IN, CS, CH, HS
     * and ANY of the comma-separated "class" clause.
     */
    JCheckBox chIn = new JCheckBox();
    JCheckBox chHs = new JCheckBox();
    JLabel lResourceClass = new JLabel();
    JCheckBox chAny = new JCheckBox();
    JCheckBox chCs = new JCheckBox();
    /**
     * Operator for the "dnsttl" clause; its value field tTimeInt is checked against an unsigned
     * 32-bit range in checkFields.
     */
    JComboBox cTimeInt = new JComboBox(sOperators);
    JLabel lTimeInt = new JLabel();
    /**
     * Operator for the "rdlen" clause; its value field tDataLen is checked against 0 to 65535.
     */
    JComboBox cDataLen = new JComboBox(sOperators);
    JLabel lDataLen = new JLabel();
    JLabel lResourceRec = new JLabel();
    /**
     * Holds the "rrcsrch" clause value without its "f-" prefix, with a 50-character limit enforced
     * by checkFields.
     */
    JTextField tResourceRec = new JTextField();
    /**
     * Numeric value fields paired with the operator boxes; jbInit starts them disabled and empty
     * to match the blank operators selected at construction.
     */
    JTextField tNumEntries1 = new JTextField();
    JTextField tNumEntries2 = new JTextField();
    JTextField tNumEntries3 = new JTextField();
    JTextField tNumEntries4 = new JTextField();
    JTextField tTimeInt = new JTextField();
    JTextField tDataLen = new JTextField();
    JCheckBox chCh = new JCheckBox();
    /**
     * From here to the end of the field list, each checkbox stands for one token of the
     * comma-separated "type" clause, named by the string compared in parseDetect and appended in
     * getDetectStr.
     */
    JCheckBox chPtr = new JCheckBox();
    JCheckBox chNs = new JCheckBox();
    JCheckBox chMf = new JCheckBox();
    JCheckBox chCname = new JCheckBox();
    JCheckBox chNxt = new JCheckBox();
    JCheckBox chHinfo = new JCheckBox();
    JCheckBox chMx = new JCheckBox();
    JCheckBox chMg = new JCheckBox();
    JCheckBox chMailb = new JCheckBox();
    JLabel lDnsType1 = new JLabel();
    JCheckBox chTxt = new JCheckBox();
    JCheckBox chMinfo = new JCheckBox();
    JCheckBox chSoa = new JCheckBox();
    JCheckBox chMb = new JCheckBox();
    JCheckBox chA = new JCheckBox();
    JCheckBox chNull = new JCheckBox();
    JCheckBox chAll = new JCheckBox();
    JCheckBox chAxfr = new JCheckBox();
    JCheckBox chWks = new JCheckBox();
    JCheckBox chMaila = new JCheckBox();
    JCheckBox chMr = new JCheckBox();
    JCheckBox chTsig = new JCheckBox();
    JCheckBox chMd = new JCheckBox();

    /**
     * Builds the whole form; any exception from jbInit is printed and swallowed, so construction
     * never fails but the panel may be left only partly configured.
     */
    public PanelDNSHeader() {
        try {
            jbInit();

        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sets text, tooltips, mnemonics and label targets for every component, registers the
     * operator-box listeners, then adds each component at its fixed position. Steps that throw
     * stop the rest of the method, which the constructor then catches.
     */
    void jbInit() throws Exception {
        // The titled border has an empty inner border, so only the title text is drawn around the
        // panel.
        titledBorder1 = new TitledBorder(BorderFactory.createEmptyBorder(),
                RuntimeVars.getNativeLangString("DNS_Header_Options"));

        lDataLen.setText(RuntimeVars.getNativeLangString("lDataLen_Text"));

        // Tooltips are assembled from several looked-up strings joined with
        // RuntimeVars.startHtmlTag and breakTag, plus a literal "=," inserted between pieces; the
        // same composite text is repeated on the matching combo box and text field further down.
        lDataLen.setToolTipText(RuntimeVars.startHtmlTag +
                                RuntimeVars.getNativeLangString("lDataLen_ToolTipText") +
                                "=," + RuntimeVars.breakTag +
                                RuntimeVars.getNativeLangString("_from_the_drop_down"));

        // charAt(0) takes only the first character of the looked-up mnemonic string; an empty
        // string here throws StringIndexOutOfBoundsException, which aborts the rest of jbInit.
        lDataLen.setDisplayedMnemonic(RuntimeVars.getNativeLangString("lDataLen_Mnemonic").charAt(0));

        lDataLen.setHorizontalAlignment(SwingConstants.RIGHT);
        // Linking the label to the combo box makes the label's mnemonic move keyboard focus to
        // cDataLen.
        lDataLen.setLabelFor(cDataLen);

        lTimeInt.setText(RuntimeVars.getNativeLangString("lTimeInt_Text"));

        lTimeInt.setToolTipText(RuntimeVars.startHtmlTag +
                                RuntimeVars.getNativeLangString("lTimeInt_ToolTipText") +
                                "=," + RuntimeVars.breakTag +
                                RuntimeVars.getNativeLangString("_from_the_drop_down"));

        lTimeInt.setDisplayedMnemonic(RuntimeVars.getNativeLangString("lTimeInt_Mnemonic").charAt(0));

        lTimeInt.setHorizontalAlignment(SwingConstants.RIGHT);
        lTimeInt.setLabelFor(cTimeInt);
        // The panel's own border and size are set here; the minimum and preferred sizes are both
        // 470 by 500, which is what an enclosing layout manager will be asked for.
        this.setBorder(titledBorder1);
        this.setMinimumSize(new Dimension(470, 500));
        this.setPreferredSize(new Dimension(470, 500));

        this.setToolTipText(RuntimeVars.startHtmlTag +
                            RuntimeVars.getNativeLangString("ToolTipText1") +
                            RuntimeVars.getNativeLangString("intrusion") +
                            RuntimeVars.breakTag +
                            RuntimeVars.getNativeLangString("detection_signature"));
        // XYLayout places children at the coordinates given when they are added, so setting it
        // before the add calls at the end of this method is required for those constraints to be
        // used.
        this.setLayout(xYLayout1);
        // Non-opaque checkboxes do not paint their own background, so the panel's background shows
        // through behind each one; the same is done for every checkbox below.
        chRecDesired.setOpaque(false);

        chRecDesired.setToolTipText(RuntimeVars.startHtmlTag +
                                    RuntimeVars.getNativeLangString("chRecDesired_ToolTipText"));
        chRecDesired.setText(RuntimeVars.getNativeLangString("chRecDesired_Text"));
        chAnswer.setOpaque(false);

        chAnswer.setToolTipText(RuntimeVars.startHtmlTag +
                                RuntimeVars.getNativeLangString("chRecDesired_ToolTipText"));
        chAnswer.setActionCommand(RuntimeVars.getNativeLangString("chAnswer_ActionCommand"));
        chAnswer.setText(RuntimeVars.getNativeLangString("chAnswer_Text"));
        chRecAvailable.setEnabled(true);
        chRecAvailable.setOpaque(false);

        chRecAvailable.setToolTipText(RuntimeVars.startHtmlTag +
                                      RuntimeVars.getNativeLangString("chRecDesired_ToolTipText"));
        chRecAvailable.setText(RuntimeVars.getNativeLangString("chRecAvailable_Text"));
        chTruncation.setOpaque(false);

        chTruncation.setToolTipText(RuntimeVars.startHtmlTag +
                                    RuntimeVars.getNativeLangString("chRecDesired_ToolTipText"));
        chTruncation.setHorizontalTextPosition(SwingConstants.TRAILING);
        chTruncation.setText(RuntimeVars.getNativeLangString("chTruncation_Text"));

        lDNSFlags.setToolTipText(RuntimeVars.startHtmlTag +
                                 RuntimeVars.getNativeLangString("chRecDesired_ToolTipText"));
        lDNSFlags.setDisplayedMnemonic(RuntimeVars.getNativeLangString("lDNSFlags_Mnemonic").charAt(0));

        lDNSFlags.setHorizontalAlignment(SwingConstants.RIGHT);
        // Pointing the flags label at chAnswer gives the whole flag group one mnemonic that
        // focuses the first flag box, which is placed topmost in that group.
        lDNSFlags.setLabelFor(chAnswer);
        lDNSFlags.setText(RuntimeVars.getNativeLangString("lDNSFlags_Text"));
        // Sets the layout's own width and height, which are larger than the panel's preferred
        // height because the controls extend down to y = 868 plus a 23-pixel row.
        xYLayout1.setWidth(468);
        xYLayout1.setHeight(1537);
        lPacketType.setText(RuntimeVars.getNativeLangString("lPacketType_Text"));

        lPacketType.setToolTipText(RuntimeVars.startHtmlTag +
                                   RuntimeVars.getNativeLangString("lPacketType_ToolTipText") + RuntimeVars.breakTag +
                                   RuntimeVars.getNativeLangString("dropdown_box_"));
        lPacketType.setDisplayedMnemonic(RuntimeVars.getNativeLangString("lPacketType_Mnemonic").charAt(0));

        lPacketType.setHorizontalAlignment(SwingConstants.RIGHT);
        lPacketType.setLabelFor(cPacketType);

        lOperationCode.setText(RuntimeVars.getNativeLangString("lOperationCode_Text"));
        lOperationCode.setToolTipText(RuntimeVars.startHtmlTag +
                                      RuntimeVars.getNativeLangString("lOperationCode_ToolTipText") +
                                      RuntimeVars.getNativeLangString("or") + RuntimeVars.breakTag +
                                      RuntimeVars.getNativeLangString("status_from_the"));
        lOperationCode.setDisplayedMnemonic(
                RuntimeVars.getNativeLangString("lOperationCode_Mnemonic").charAt(0));

        lOperationCode.setHorizontalAlignment(SwingConstants.RIGHT);
        lOperationCode.setLabelFor(cOperationCode);
        // This tooltip joins several strings with single spaces and two break tags; the same
        // pieces, with one extra space, are used again for cRespCode.
        lResponseCode.setToolTipText(RuntimeVars.startHtmlTag + " " +
                                     RuntimeVars.getNativeLangString("lResponseCode_ToolTipText") + " " +
                                     RuntimeVars.getNativeLangString("FE1") + " " + RuntimeVars.breakTag +
                                     " " + RuntimeVars.getNativeLangString("_i_e_Format_Error_or") +
                                     RuntimeVars.getNativeLangString("Not") + " " + RuntimeVars.breakTag +
                                     " " + RuntimeVars.getNativeLangString("Implemented_or_REFUSE") + " ");
        lResponseCode.setDisplayedMnemonic(
                RuntimeVars.getNativeLangString("lResonseCode_Mnemonic").charAt(0));

        lResponseCode.setHorizontalAlignment(SwingConstants.RIGHT);
        lResponseCode.setLabelFor(cRespCode);
        lResponseCode.setText(RuntimeVars.getNativeLangString("lResponseCode_Text"));
        lNumEntries1.setText(RuntimeVars.getNativeLangString("lNumEntries1_Text"));
        lNumEntries1.setAlignmentY((float) 0.5);

        lNumEntries1.setToolTipText(RuntimeVars.startHtmlTag +
                                    RuntimeVars.getNativeLangString("lNumEntries1_ToolTipText") +
                                    RuntimeVars.breakTag + RuntimeVars.getNativeLangString("operators_from_the"));
        lNumEntries1.setDisplayedMnemonic(
                RuntimeVars.getNativeLangString("lNumEntries1_Mnemonic").charAt(0));

        lNumEntries1.setHorizontalAlignment(SwingConstants.RIGHT);
        lNumEntries1.setLabelFor(cNumEntries1);
        lNumEntries2.setText(RuntimeVars.getNativeLangString("lNumEntries2_Text"));
        lNumEntries2.setAlignmentX((float) 0.0);

        lNumEntries2.setToolTipText(RuntimeVars.startHtmlTag +
                                    RuntimeVars.getNativeLangString("lNumEntries2_ToolTipText") +
                                    RuntimeVars.getNativeLangString("operators") + RuntimeVars.breakTag +
                                    RuntimeVars.getNativeLangString("_from_the_drop_down1"));
        lNumEntries2.setDisplayedMnemonic(
                RuntimeVars.getNativeLangString("lNumEntries2_Mnemonic").charAt(0));

        lNumEntries2.setHorizontalAlignment(SwingConstants.RIGHT);
        lNumEntries2.setLabelFor(cNumEntries2);

        lNumEntries3.setText(RuntimeVars.getNativeLangString("lNumEntries3_Text"));
        lNumEntries3.setToolTipText(RuntimeVars.startHtmlTag +
                                    RuntimeVars.getNativeLangString("lNumEntries3_ToolTipText") +
                                    RuntimeVars.breakTag + RuntimeVars.getNativeLangString("operators_from_the"));
        lNumEntries3.setDisplayedMnemonic(
                RuntimeVars.getNativeLangString("lNumEntries_Mnemonic").charAt(0));

        lNumEntries3.setHorizontalAlignment(SwingConstants.RIGHT);
        lNumEntries3.setLabelFor(cNumEntries3);
        lNumEntries4.setText(RuntimeVars.getNativeLangString("lNumEntries4_Text"));
        lNumEntries4.setDoubleBuffered(false);

        lNumEntries4.setToolTipText(RuntimeVars.startHtmlTag +
                                    RuntimeVars.getNativeLangString("lNumEntries4_ToolTipText") +
                                    RuntimeVars.breakTag + RuntimeVars.getNativeLangString("operators_from_the"));
        lNumEntries4.setDisplayedMnemonic(
                RuntimeVars.getNativeLangString("lNumEntries4_Mnemonic").charAt(0));

        lNumEntries4.setHorizontalAlignment(SwingConstants.RIGHT);
        lNumEntries4.setLabelFor(cNumEntries4);
        lName.setMinimumSize(new Dimension(43, 15));

        lName.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("lName_ToolTipText"));
        lName.setDisplayedMnemonic(RuntimeVars.getNativeLangString("lName_Mnemonic").charAt(0));

        lName.setHorizontalAlignment(SwingConstants.RIGHT);
        lName.setLabelFor(tName);
        lName.setText(RuntimeVars.getNativeLangString("jLabelRuleName_Text"));

        tName.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("lName_ToolTipText"));
        tName.setText("");
        chIn.setText(RuntimeVars.getNativeLangString("chIn_Text"));
        chIn.setActionCommand(RuntimeVars.getNativeLangString("chAnswer_ActionCommand"));
        chIn.setOpaque(false);
        chIn.setRequestFocusEnabled(true);

        chIn.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("chIn_ToolTipText"));
        chHs.setText(RuntimeVars.getNativeLangString("chHs_Text"));
        chHs.setOpaque(false);

        chHs.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("chIn_ToolTipText"));

        lResourceClass.setText(RuntimeVars.getNativeLangString("lResourceClass_Text"));
        lResourceClass.setToolTipText(RuntimeVars.startHtmlTag +
                                      RuntimeVars.getNativeLangString("chIn_ToolTipText"));
        lResourceClass.setDisplayedMnemonic(
                RuntimeVars.getNativeLangString("lResourceClass_Mnemonic").charAt(0));

        lResourceClass.setHorizontalAlignment(SwingConstants.RIGHT);
        // The class label focuses chIn, the first box of the class group.
        lResourceClass.setLabelFor(chIn);
        chAny.setText(RuntimeVars.getNativeLangString("chAny_Text"));
        chAny.setOpaque(false);

        chAny.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("chIn_ToolTipText"));
        chAny.setEnabled(true);
        chCs.setText(RuntimeVars.getNativeLangString("chCs_Text"));
        chCs.setHorizontalTextPosition(SwingConstants.TRAILING);
        chCs.setOpaque(false);

        chCs.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("chIn_ToolTipText"));

        lResourceRec.setToolTipText(RuntimeVars.startHtmlTag +
                                    RuntimeVars.getNativeLangString("lResourceRec_ToolTipText"));
        lResourceRec.setDisplayedMnemonic(
                RuntimeVars.getNativeLangString("lResourceRec_Mnemonic").charAt(0));

        lResourceRec.setHorizontalAlignment(SwingConstants.RIGHT);
        lResourceRec.setLabelFor(tResourceRec);
        lResourceRec.setText(RuntimeVars.getNativeLangString("lResourceRec_Text"));

        tResourceRec.setToolTipText(RuntimeVars.startHtmlTag +
                                    RuntimeVars.getNativeLangString("lResourceRec_ToolTipText"));
        tResourceRec.setText("");
        // Each numeric value field starts disabled and empty because its operator box starts on
        // the blank entry; the item handlers re-enable it once an operator is chosen.
        tNumEntries1.setEnabled(false);

        tNumEntries1.setToolTipText(RuntimeVars.startHtmlTag +
                                    RuntimeVars.getNativeLangString("lNumEntries1_ToolTipText") +
                                    RuntimeVars.breakTag + RuntimeVars.getNativeLangString("operators_from_the"));
        tNumEntries1.setText("");
        tNumEntries2.setEnabled(false);

        tNumEntries2.setToolTipText(RuntimeVars.startHtmlTag +
                                    RuntimeVars.getNativeLangString("lNumEntries2_ToolTipText") +
                                    RuntimeVars.getNativeLangString("operators") + RuntimeVars.breakTag +
                                    RuntimeVars.getNativeLangString("_from_the_drop_down1"));
        tNumEntries2.setText("");
        tNumEntries3.setEnabled(false);

        tNumEntries3.setToolTipText(RuntimeVars.startHtmlTag +
                                    RuntimeVars.getNativeLangString("lNumEntries3_ToolTipText") +
                                    RuntimeVars.breakTag + RuntimeVars.getNativeLangString("operators_from_the"));
        tNumEntries3.setText("");
        tNumEntries4.setEnabled(false);

        tNumEntries4.setToolTipText(RuntimeVars.startHtmlTag +
                                    RuntimeVars.getNativeLangString("lNumEntries4_ToolTipText") +
                                    RuntimeVars.breakTag + RuntimeVars.getNativeLangString("operators_from_the"));
        tNumEntries4.setEditable(true);
        tNumEntries4.setText("");
        // The TTL and data-length value fields follow the same disabled-until-operator pattern as
        // the entry-count fields.
        tTimeInt.setEnabled(false);

        tTimeInt.setToolTipText(RuntimeVars.startHtmlTag +
                                RuntimeVars.getNativeLangString("lTimeInt_ToolTipText") + "=," +
                                RuntimeVars.breakTag +
                                RuntimeVars.getNativeLangString("_from_the_drop_down"));
        tTimeInt.setText("");
        tDataLen.setEnabled(false);

        tDataLen.setToolTipText(RuntimeVars.startHtmlTag +
                                RuntimeVars.getNativeLangString("lDataLen_ToolTipText") + "=," +
                                RuntimeVars.breakTag +
                                RuntimeVars.getNativeLangString("_from_the_drop_down"));
        tDataLen.setText("");
        chCh.setOpaque(false);

        chCh.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("chIn_ToolTipText"));
        chCh.setHorizontalTextPosition(SwingConstants.TRAILING);
        chCh.setText(RuntimeVars.getNativeLangString("chCh_Text"));
        chPtr.setText(RuntimeVars.getNativeLangString("chPtr_Text"));
        chPtr.setOpaque(false);

        chPtr.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("chPtr_ToolTipText"));
        chPtr.setEnabled(true);
        chNs.setOpaque(false);

        chNs.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("chPtr_ToolTipText"));
        chNs.setHorizontalTextPosition(SwingConstants.TRAILING);
        chNs.setText(RuntimeVars.getNativeLangString("chNs_Text"));
        chMf.setEnabled(true);
        chMf.setOpaque(false);

        chMf.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("chPtr_ToolTipText"));
        chMf.setText(RuntimeVars.getNativeLangString("chMf_Text"));
        chCname.setText(RuntimeVars.getNativeLangString("chCname_Text"));
        chCname.setActionCommand(RuntimeVars.getNativeLangString("chAnswer_ActionCommand"));
        chCname.setFocusPainted(true);
        chCname.setOpaque(false);

        chCname.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("chPtr_ToolTipText"));
        chNxt.setText(RuntimeVars.getNativeLangString("chNxt_Text"));
        chNxt.setActionCommand(RuntimeVars.getNativeLangString("chAnswer_ActionCommand"));
        chNxt.setFocusPainted(true);
        chNxt.setOpaque(false);

        chNxt.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("chPtr_ToolTipText"));
        chHinfo.setText(RuntimeVars.getNativeLangString("chHinfo_Text"));
        chHinfo.setActionCommand(RuntimeVars.getNativeLangString("chAnswer_ActionCommand"));
        chHinfo.setFocusPainted(true);
        chHinfo.setOpaque(false);

        chHinfo.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("chPtr_ToolTipText"));
        chMx.setText(RuntimeVars.getNativeLangString("chMx_Text"));
        chMx.setOpaque(false);

        chMx.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("chPtr_ToolTipText"));
        chMg.setText(RuntimeVars.getNativeLangString("chMg_Text"));
        chMg.setOpaque(false);

        chMg.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("chPtr_ToolTipText"));
        chMg.setEnabled(true);
        chMailb.setText(RuntimeVars.getNativeLangString("chMailb_Text"));
        chMailb.setOpaque(false);
        chMailb.setPreferredSize(new Dimension(342, 23));

        chMailb.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("chPtr_ToolTipText"));
        chMailb.setEnabled(true);
        chMailb.setMaximumSize(new Dimension(342, 23));
        chMailb.setMinimumSize(new Dimension(342, 23));

        lDnsType1.setToolTipText(RuntimeVars.startHtmlTag +
                                 RuntimeVars.getNativeLangString("chPtr_ToolTipText"));
        lDnsType1.setDisplayedMnemonic(
                RuntimeVars.getNativeLangString("lDnsType1_Mnemonic").charAt(0));

        lDnsType1.setHorizontalAlignment(SwingConstants.RIGHT);
        // The type label focuses chA, which is placed first in the type group.
        lDnsType1.setLabelFor(chA);
        lDnsType1.setText(RuntimeVars.getNativeLangString("lDnsType1_Text"));
        chTxt.setText(RuntimeVars.getNativeLangString("chTxt_Text"));
        chTxt.setOpaque(false);

        chTxt.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("chPtr_ToolTipText"));
        chTxt.setEnabled(true);
        chMinfo.setText(RuntimeVars.getNativeLangString("chMinfo_Text"));
        chMinfo.setHorizontalTextPosition(SwingConstants.TRAILING);
        chMinfo.setOpaque(false);

        chMinfo.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("chPtr_ToolTipText"));
        chSoa.setText(RuntimeVars.getNativeLangString("chSoa_Text"));
        chSoa.setHorizontalTextPosition(SwingConstants.TRAILING);
        chSoa.setOpaque(false);

        chSoa.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("chPtr_ToolTipText"));
        chMb.setText(RuntimeVars.getNativeLangString("chMb_Text"));
        chMb.setOpaque(false);

        chMb.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("chPtr_ToolTipText"));

        chA.setOpaque(false);
        chA.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("chPtr_ToolTipText"));
        chA.setFocusPainted(true);
        chA.setActionCommand(RuntimeVars.getNativeLangString("chAnswer_ActionCommand"));
        chA.setText(RuntimeVars.getNativeLangString("chA_Text"));
        chNull.setText(RuntimeVars.getNativeLangString("chNull_Text"));
        chNull.setHorizontalTextPosition(SwingConstants.TRAILING);
        chNull.setOpaque(false);

        chNull.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("chPtr_ToolTipText"));
        chAll.setText(RuntimeVars.getNativeLangString("chAll_Text"));
        chAll.setHorizontalTextPosition(SwingConstants.TRAILING);
        chAll.setOpaque(false);

        chAll.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("chPtr_ToolTipText"));
        chAxfr.setText(RuntimeVars.getNativeLangString("chAxfr_Text"));
        chAxfr.setOpaque(false);

        chAxfr.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("chPtr_ToolTipText"));
        chWks.setText(RuntimeVars.getNativeLangString("chWks_Text"));
        chWks.setOpaque(false);

        chWks.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("chPtr_ToolTipText"));
        chMaila.setText(RuntimeVars.getNativeLangString("chMaila_Text"));
        chMaila.setActionCommand(RuntimeVars.getNativeLangString("chAnswer_ActionCommand"));
        chMaila.setFocusPainted(true);
        chMaila.setOpaque(false);

        chMaila.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("chPtr_ToolTipText"));
        chMr.setText(RuntimeVars.getNativeLangString("chMr_Text"));
        chMr.setActionCommand(RuntimeVars.getNativeLangString("chAnswer_ActionCommand"));
        chMr.setHorizontalTextPosition(SwingConstants.TRAILING);
        chMr.setFocusPainted(true);
        chMr.setOpaque(false);

        chMr.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("chPtr_ToolTipText"));
        chTsig.setText(RuntimeVars.getNativeLangString("chTsig_Text"));
        chTsig.setHorizontalTextPosition(SwingConstants.TRAILING);
        chTsig.setOpaque(false);

        chTsig.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("chPtr_ToolTipText"));
        chMd.setOpaque(false);

        chMd.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("chPtr_ToolTipText"));
        chMd.setText(RuntimeVars.getNativeLangString("chMd_Text"));


        // Listeners are attached only after the combo boxes already hold their arrays, so building
        // the lists does not trigger them; each adapter is given this panel.
        cNumEntries1.addItemListener(new PanelDNSHeader_cNumEntries1_itemAdapter(this));
        cNumEntries2.addItemListener(new PanelDNSHeader_cNumEntries2_itemAdapter(this));
        cNumEntries3.addItemListener(new PanelDNSHeader_cNumEntries3_itemAdapter(this));
        cNumEntries4.addItemListener(new PanelDNSHeader_cNumEntries4_itemAdapter(this));
        cTimeInt.addItemListener(new PanelDNSHeader_cTimeInt_itemAdapter(this));
        cDataLen.addItemListener(new PanelDNSHeader_cDataLen_itemAdapter(this));
        cPacketType.setToolTipText(RuntimeVars.startHtmlTag +
                                   RuntimeVars.getNativeLangString("lPacketType_ToolTipText") + RuntimeVars.breakTag +
                                   RuntimeVars.getNativeLangString("dropdown_box_"));
        cOperationCode.setToolTipText(RuntimeVars.startHtmlTag +
                                      RuntimeVars.getNativeLangString("lOperationCode_ToolTipText") +
                                      RuntimeVars.getNativeLangString("or") + RuntimeVars.breakTag +
                                      RuntimeVars.getNativeLangString("status_from_the"));
        cRespCode.setToolTipText(RuntimeVars.startHtmlTag +
                                 RuntimeVars.getNativeLangString("lResponseCode_ToolTipText") + " " +
                                 RuntimeVars.getNativeLangString("FE1") + " " + RuntimeVars.breakTag +
                                 " " + RuntimeVars.getNativeLangString("_i_e_Format_Error_or") + " " +
                                 RuntimeVars.getNativeLangString("Not") + " " + RuntimeVars.breakTag +
                                 " " + RuntimeVars.getNativeLangString("Implemented_or_REFUSE") + " ");
        cNumEntries1.setToolTipText(RuntimeVars.startHtmlTag +
                                    RuntimeVars.getNativeLangString("lNumEntries1_ToolTipText") +
                                    RuntimeVars.breakTag + RuntimeVars.getNativeLangString("operators_from_the"));
        cNumEntries2.setToolTipText(RuntimeVars.startHtmlTag +
                                    RuntimeVars.getNativeLangString("lNumEntries2_ToolTipText") +
                                    RuntimeVars.getNativeLangString("operators") + RuntimeVars.breakTag +
                                    RuntimeVars.getNativeLangString("_from_the_drop_down1"));
        cNumEntries3.setToolTipText(RuntimeVars.startHtmlTag +
                                    RuntimeVars.getNativeLangString("lNumEntries3_ToolTipText") +
                                    RuntimeVars.breakTag + RuntimeVars.getNativeLangString("operators_from_the"));
        cTimeInt.setToolTipText(RuntimeVars.startHtmlTag +
                                RuntimeVars.getNativeLangString("lTimeInt_ToolTipText") + "=," +
                                RuntimeVars.breakTag +
                                RuntimeVars.getNativeLangString("_from_the_drop_down"));
        cDataLen.setToolTipText(RuntimeVars.startHtmlTag +
                                RuntimeVars.getNativeLangString("lDataLen_ToolTipText") + "=," +
                                RuntimeVars.breakTag +
                                RuntimeVars.getNativeLangString("_from_the_drop_down"));
        cNumEntries4.setToolTipText(RuntimeVars.startHtmlTag +
                                    RuntimeVars.getNativeLangString("lNumEntries4_ToolTipText") +
                                    RuntimeVars.breakTag + RuntimeVars.getNativeLangString("operators_from_the"));
        // Component placement: labels sit in a column at x = 0 with width 143, combo boxes and
        // checkboxes start at x = 145, and numeric value fields sit at x = 236 to the right of
        // their operator box. Rows run packet type (y 0), opcode (29), flags (56 to 110), response
        // code (137), entry counts (171 to 264), name (290), types (315 to 680), classes (704 to
        // 773), TTL (802), data length (836) and resource record (868).
        this.add(lOperationCode,
                 new XYConstraints(0, 29, 143, 23));
        this.add(cPacketType,
                 new XYConstraints(145, 0, 76, 23));
        this.add(lPacketType,
                 new XYConstraints(0, 0, 143, 23));
        this.add(cOperationCode,
                 new XYConstraints(145, 29, 76, 23));
        // The flag boxes are stacked Answer (59), Truncation (76), RecDesired (93), RecAvailable
        // (110), the same A, T, D, R order in which getDetectStr builds the flag letters.
        this.add(chAnswer,
                 new XYConstraints(145, 59, 211, 16));
        this.add(chRecDesired,
                 new XYConstraints(145, 93, 211, 16));
        this.add(chTruncation,
                 new XYConstraints(145, 76, 211, 16));
        this.add(chRecAvailable,
                 new XYConstraints(145, 110, 211, 16));
        this.add(lDNSFlags,
                 new XYConstraints(0, 56, 143, 23));
        // tNumEntries4 shares row y = 264 with lNumEntries4 and cNumEntries4, which are added
        // further down; add order does not affect position under XYLayout.
        this.add(tNumEntries4,
                 new XYConstraints(236, 264, 125, 23));
        this.add(lResponseCode,
                 new XYConstraints(0, 137, 143, 23));
        this.add(cRespCode,
                 new XYConstraints(145, 137, 76, 23));
        this.add(lNumEntries2,
                 new XYConstraints(0, 199, 143, 23));
        this.add(cNumEntries2,
                 new XYConstraints(145, 199, 76, 23));
        this.add(cNumEntries3,
                 new XYConstraints(145, 232, 76, 23));
        this.add(lNumEntries3,
                 new XYConstraints(0, 232, 143, 23));
        this.add(lNumEntries4,
                 new XYConstraints(0, 264, 143, 23));
        this.add(cNumEntries4,
                 new XYConstraints(145, 264, 76, 23));
        this.add(lNumEntries1,
                 new XYConstraints(0, 171, 143, 23));
        this.add(cNumEntries1,
                 new XYConstraints(145, 171, 76, 23));
        this.add(tName,
                 new XYConstraints(145, 290, 217, 23));
        this.add(lName,
                 new XYConstraints(0, 290, 143, 23));
        this.add(tNumEntries1,
                 new XYConstraints(236, 171, 125, 23));
        this.add(tNumEntries2,
                 new XYConstraints(236, 199, 125, 23));
        this.add(tNumEntries3,
                 new XYConstraints(236, 232, 125, 23));
        this.add(lDnsType1,
                 new XYConstraints(0, 315, 143, 23));
        // The type boxes run top to bottom as A (318), NS, MD, MF, CNAME, SOA, MB, MG, MR, NULL,
        // WKS, PTR, HINFO, MINFO, MX, TXT, NXT, TSIG, AXFR, MAILB, MAILA, ALL (680), which is also
        // the order getDetectStr appends their tokens.
        this.add(chTxt,
                 new XYConstraints(145, 576, 211, 16));
        this.add(chMinfo,
                 new XYConstraints(145, 542, 211, 16));
        this.add(chSoa,
                 new XYConstraints(145, 404, 211, 16));
        this.add(chMb,
                 new XYConstraints(145, 421, 211, 16));
        this.add(chA,
                 new XYConstraints(145, 318, 211, 16));
        this.add(chNull,
                 new XYConstraints(145, 473, 211, 16));
        this.add(chAll,
                 new XYConstraints(145, 680, 211, 16));
        // chAxfr, chTsig and chMailb get wider boxes than the 211-pixel default used by the other
        // type checkboxes, giving their text more room.
        this.add(chAxfr,
                 new XYConstraints(145, 627, 317, 16));
        this.add(chWks,
                 new XYConstraints(145, 490, 211, 16));
        this.add(chMaila,
                 new XYConstraints(145, 663, 211, 16));
        this.add(chMr,
                 new XYConstraints(145, 456, 211, 16));
        this.add(chTsig,
                 new XYConstraints(145, 610, 316, 16));
        this.add(chMd,
                 new XYConstraints(145, 352, 211, 16));
        this.add(chPtr,
                 new XYConstraints(145, 507, 211, 16));
        this.add(chNs,
                 new XYConstraints(145, 335, 211, 16));
        this.add(chMf,
                 new XYConstraints(145, 369, 211, 16));
        this.add(chCname,
                 new XYConstraints(145, 387, 211, 16));
        this.add(chNxt,
                 new XYConstraints(145, 593, 211, 16));
        this.add(chHinfo,
                 new XYConstraints(145, 525, 211, 16));
        this.add(chMx,
                 new XYConstraints(145, 559, 211, 16));
        this.add(chMg,
                 new XYConstraints(145, 438, 211, 16));
        this.add(chMailb,
                 new XYConstraints(145, 644, 342, 16));
        this.add(lDataLen,
                 new XYConstraints(0, 836, 143, 23));
        this.add(lResourceRec,
                 new XYConstraints(0, 868, 143, 23));
        this.add(tResourceRec,
                 new XYConstraints(145, 868, 217, 23));
        this.add(tTimeInt,
                 new XYConstraints(236, 802, 125, 23));
        // The class boxes are stacked IN (707), CS (724), CH (740), HS (757), ANY (773), matching
        // the order getDetectStr joins the class tokens.
        this.add(chIn,
                 new XYConstraints(145, 707, 211, 16));
        this.add(lResourceClass,
                 new XYConstraints(0, 704, 143, 23));
        this.add(chCh,
                 new XYConstraints(145, 740, 211, 16));
        this.add(chHs,
                 new XYConstraints(145, 757, 211, 16));
        this.add(chCs,
                 new XYConstraints(145, 724, 211, 16));
        this.add(chAny,
                 new XYConstraints(145, 773, 211, 16));
        this.add(tDataLen,
                 new XYConstraints(236, 836, 125, 23));
        // The TTL and data-length rows reuse the operator-then-value arrangement of the
        // entry-count rows: label at x 0, operator box at x 145, value field at x 236.
        this.add(cTimeInt,
                 new XYConstraints(145, 802, 76, 23));
        this.add(lTimeInt,
                 new XYConstraints(0, 802, 143, 23));
        this.add(cDataLen,
                 new XYConstraints(145, 836, 76, 23));
    }

    /**
     * Fills the form from a rule string by repeatedly matching the next "keyword:operator value;"
     * clause and routing it by keyword. Keywords are compared lower-cased, but values are used
     * exactly as written, and checkboxes are only ever turned on, never off, so selections already
     * present on the panel are kept. Unknown keywords are skipped without error.
     */
    public void parseDetect(String detect) {
        // Groups: 1 is the keyword, 2 is any run of the characters > = <, 3 is optional
        // whitespace, 4 and 6 are optional double quotes, and 5 is the value, which cannot contain
        // ';' or '"'. Every clause must end with ';'. For example "qdcnt:>=3;" yields group 1
        // "qdcnt", group 2 ">=" and group 5 "3". The trailing i makes the pattern match
        // case-insensitively.
        Regex reg = Regex.perlCode("/(\\w+):([>=<]*)(\\s*)(\"*)([^;\"]+)(\"*);/i");

        // Each pass handles one clause; the loop ends when no further clause matches in the
        // remaining text, including when the string is empty.
        while(reg.search(detect)) {
            // Logs the keyword, the operator in quotes and the value for every matched clause,
            // whether or not the keyword is one this panel uses.
            GlobalOptions.GlobalLog.info(reg.stringMatched(1) + " : '" + reg.stringMatched(2) +
                                         "' " + reg.stringMatched(5));

            // setSelectedItem on these non-editable combo boxes only changes the selection when
            // the value equals one of the array entries exactly, so "Query" or an unknown word
            // leaves the current choice unchanged.
            if (reg.stringMatched(1).toLowerCase().equals("query")) {
                cPacketType.setSelectedItem(reg.stringMatched(5));
            }

            if (reg.stringMatched(1).toLowerCase().equals("opcode")) {
                cOperationCode.setSelectedItem(reg.stringMatched(5));
            }

            // Each letter of the value turns on one flag box and any other character is ignored;
            // "flag:AD;" selects chAnswer and chRecDesired. Letters are case-sensitive, so
            // lower-case "a" selects nothing.
            if (reg.stringMatched(1).toLowerCase().equals("flag")) {
                String sFlags = reg.stringMatched(5);

                for (int i = 0; i < sFlags.length(); i++) {
                    if (sFlags.charAt(i) == 'A') {
                        chAnswer.setSelected(true);
                    } else if (sFlags.charAt(i) == 'T') {
                        chTruncation.setSelected(true);
                    } else if (sFlags.charAt(i) == 'D') {
                        chRecDesired.setSelected(true);
                    } else if (sFlags.charAt(i) == 'R') {
                        chRecAvailable.setSelected(true);
                    }
                }
            }

            if (reg.stringMatched(1).toLowerCase().equals("rcode")) {
                cRespCode.setSelectedItem(reg.stringMatched(5));
            }

            // The operator is selected before the value text is written. Selecting the blank
            // operator goes through cNumEntries1_itemStateChanged, which empties the field if that
            // handler runs, so writing the text first could lose it. An operator outside
            // sOperators, such as "=>", leaves the box unchanged.
            if (reg.stringMatched(1).toLowerCase().equals("qdcnt")) {
                cNumEntries1.setSelectedItem(reg.stringMatched(2));
                tNumEntries1.setText(reg.stringMatched(5));
            }

            if (reg.stringMatched(1).toLowerCase().equals("ancnt")) {
                cNumEntries2.setSelectedItem(reg.stringMatched(2));
                tNumEntries2.setText(reg.stringMatched(5));
            }

            if (reg.stringMatched(1).toLowerCase().equals("nscnt")) {
                cNumEntries3.setSelectedItem(reg.stringMatched(2));
                tNumEntries3.setText(reg.stringMatched(5));
            }

            if (reg.stringMatched(1).toLowerCase().equals("arcnt")) {
                cNumEntries4.setSelectedItem(reg.stringMatched(2));
                tNumEntries4.setText(reg.stringMatched(5));
            }

            // A value starting with "f-" has those two characters removed before display, so
            // "name:f-example;" shows "example"; this is the reverse of the prefix getDetectStr
            // adds. A value without the prefix is shown as is.
            if (reg.stringMatched(1).toLowerCase().equals("name")) {
                if (reg.stringMatched(5).startsWith("f-")) {
                    tName.setText(reg.stringMatched(5).substring(2, reg.stringMatched(5).length()));
                } else {
                    tName.setText(reg.stringMatched(5));
                }
            }

            // The value is split on commas and each token must equal a type name exactly,
            // including case; "A,MX" selects chA and chMx, while "a" or " MX" with a space matches
            // nothing.
            if (reg.stringMatched(1).toLowerCase().equals("type")) {
                StringTokenizer st = new StringTokenizer(reg.stringMatched(5), ",");

                while(st.hasMoreTokens()) {
                    String sToken = st.nextToken();

                    if (sToken.equals("A")) {
                        chA.setSelected(true);
                    } else if (sToken.equals("NS")) {
                        chNs.setSelected(true);
                    } else if (sToken.equals("MD")) {
                        chMd.setSelected(true);
                    } else if (sToken.equals("MF")) {
                        chMf.setSelected(true);
                    } else if (sToken.equals("CNAME")) {
                        chCname.setSelected(true);
                    } else if (sToken.equals("SOA")) {
                        chSoa.setSelected(true);
                    } else if (sToken.equals("MB")) {
                        chMb.setSelected(true);
                    } else if (sToken.equals("MG")) {
                        chMg.setSelected(true);
                    } else if (sToken.equals("MR")) {
                        chMr.setSelected(true);
                    } else if (sToken.equals("NULL")) {
                        chNull.setSelected(true);
                    } else if (sToken.equals("WKS")) {
                        chWks.setSelected(true);
                    } else if (sToken.equals("PTR")) {
                        chPtr.setSelected(true);
                    } else if (sToken.equals("HINFO")) {
                        chHinfo.setSelected(true);
                    } else if (sToken.equals("MINFO")) {
                        chMinfo.setSelected(true);
                    } else if (sToken.equals("MX")) {
                        chMx.setSelected(true);
                    } else if (sToken.equals("TXT")) {
                        chTxt.setSelected(true);
                    } else if (sToken.equals("NXT")) {
                        chNxt.setSelected(true);
                    } else if (sToken.equals("TSIG")) {
                        chTsig.setSelected(true);
                    } else if (sToken.equals("AXFR")) {
                        chAxfr.setSelected(true);
                    } else if (sToken.equals("MAILB")) {
                        chMailb.setSelected(true);
                    } else if (sToken.equals("MAILA")) {
                        chMaila.setSelected(true);
                    } else if (sToken.equals("ALL")) {
                        chAll.setSelected(true);
                    }
                }
            }

            // Class tokens are split and matched the same way as type tokens, case-sensitively and
            // with no trimming.
            if (reg.stringMatched(1).toLowerCase().equals("class")) {
                StringTokenizer st = new StringTokenizer(reg.stringMatched(5), ",");

                while(st.hasMoreTokens()) {
                    String sToken = st.nextToken();

                    if (sToken.equals("IN")) {
                        chIn.setSelected(true);
                    } else if (sToken.equals("CS")) {
                        chCs.setSelected(true);
                    } else if (sToken.equals("CH")) {
                        chCh.setSelected(true);
                    } else if (sToken.equals("HS")) {
                        chHs.setSelected(true);
                    } else if (sToken.equals("ANY")) {
                        chAny.setSelected(true);
                    }
                }
            }

            // TTL and data length follow the operator-then-text order used for the entry counts.
            if (reg.stringMatched(1).toLowerCase().equals("dnsttl")) {
                cTimeInt.setSelectedItem(reg.stringMatched(2));
                tTimeInt.setText(reg.stringMatched(5));
            }

            if (reg.stringMatched(1).toLowerCase().equals("rdlen")) {
                cDataLen.setSelectedItem(reg.stringMatched(2));
                tDataLen.setText(reg.stringMatched(5));
            }

            // The resource-record value gets the same "f-" stripping as the name clause.
            if (reg.stringMatched(1).toLowerCase().equals("rrcsrch")) {
                if (reg.stringMatched(5).startsWith("f-")) {
                    tResourceRec.setText(reg.stringMatched(5).substring(2,
                            reg.stringMatched(5).length()));
                } else {
                    tResourceRec.setText(reg.stringMatched(5));
                }
            }

            // The next search runs on the text that right() returns for the current match, so the
            // loop moves forward one clause at a time through the string.
            detect = reg.right();
        }
    }

    /**
     * Validates only the fields that checkFields can check as text: numeric fields whose operator
     * is not blank, plus the length of the name and resource-record fields. Each failure appends
     * RuntimeVars.startLiTag followed by that field's message, so the result is empty exactly when
     * every check passes and otherwise lists one entry per failing field.
     */
    public String checkFields() {
        int tmp;

        String strReturn = "";

        // An entry-count value must parse as an int between 0 and 65535. Empty text, a sign with
        // no digits, spaces or a number outside the int range all throw and are reported the same
        // way as an out-of-range number; "70000" parses but fails the range test.
        if (cNumEntries1.getSelectedIndex() != 0) {
            try {
                tmp = Integer.parseInt(tNumEntries1.getText());

                if ((tmp < 0) || (tmp > 65535)) {
                    strReturn = strReturn + RuntimeVars.startLiTag +
                                RuntimeVars.getNativeLangString("DNS_Options_Entries");
                }
            } catch(Exception ex2) {
                strReturn = strReturn + RuntimeVars.startLiTag +
                            RuntimeVars.getNativeLangString("DNS_Options_Entries");
            }
        }

        // The same 0 to 65535 check applies to the second, third and fourth count fields, each
        // with its own message key.
        if (cNumEntries2.getSelectedIndex() != 0) {
            try {
                tmp = Integer.parseInt(tNumEntries2.getText());

                if ((tmp < 0) || (tmp > 65535)) {
                    strReturn = strReturn + RuntimeVars.startLiTag +
                                RuntimeVars.getNativeLangString("DNS_Options_Entries1");
                }
            } catch(Exception ex2) {
                strReturn = strReturn + RuntimeVars.startLiTag +
                            RuntimeVars.getNativeLangString("DNS_Options_Entries1");
            }
        }

        if (cNumEntries3.getSelectedIndex() != 0) {
            try {
                tmp = Integer.parseInt(tNumEntries3.getText());

                if ((tmp < 0) || (tmp > 65535)) {
                    strReturn = strReturn + RuntimeVars.startLiTag +
                                RuntimeVars.getNativeLangString("DNS_Options_Entries2");
                }
            } catch(Exception ex2) {
                strReturn = strReturn + RuntimeVars.startLiTag +
                            RuntimeVars.getNativeLangString("DNS_Options_Entries2");
            }
        }

        if (cNumEntries4.getSelectedIndex() != 0) {
            try {
                tmp = Integer.parseInt(tNumEntries4.getText());

                if ((tmp < 0) || (tmp > 65535)) {
                    strReturn = strReturn + RuntimeVars.startLiTag +
                                RuntimeVars.getNativeLangString("DNS_Options_Entries3");
                }
            } catch(Exception ex2) {
                strReturn = strReturn + RuntimeVars.startLiTag +
                            RuntimeVars.getNativeLangString("DNS_Options_Entries3");
            }
        }

        // The name limit is on character count only; an empty name passes, and getDetectStr then
        // omits the clause.
        if (tName.getText().length() > 300) {
            strReturn = strReturn + RuntimeVars.startLiTag +
                        RuntimeVars.getNativeLangString("DNS_Options_Name");
        }

        // BigInteger is used because the upper bound 4294967295 is larger than an int can hold;
        // Integer.parseInt would throw for any value above 2147483647 even though it is in range.
        if (cTimeInt.getSelectedIndex() != 0) {
            try {
                BigInteger tmpBig = new BigInteger(tTimeInt.getText());

                // compareTo returns -1, 0 or 1, so the test == 1 means "greater than".
                // "4294967295" passes, "4294967296" and "-1" fail, and text that is not an integer
                // throws and is reported with the same message.
                if ((tmpBig.compareTo(new BigInteger("0")) < 0) ||
                    (tmpBig.compareTo(new BigInteger("4294967295")) == 1)) {
                    strReturn = strReturn + RuntimeVars.startLiTag +
                                RuntimeVars.getNativeLangString("DNS_Options_Time");
                }
            } catch(Exception ex2) {
                strReturn = strReturn + RuntimeVars.startLiTag +
                            RuntimeVars.getNativeLangString("DNS_Options_Time");
            }
        }

        // Data length uses the same int parse and 0 to 65535 range as the entry counts.
        if (cDataLen.getSelectedIndex() != 0) {
            try {
                tmp = Integer.parseInt(tDataLen.getText());

                if ((tmp < 0) || (tmp > 65535)) {
                    strReturn = strReturn + RuntimeVars.startLiTag +
                                RuntimeVars.getNativeLangString("DNS_Options_Data");
                }
            } catch(Exception ex2) {
                strReturn = strReturn + RuntimeVars.startLiTag +
                            RuntimeVars.getNativeLangString("DNS_Options_Data");
            }
        }

        // The resource-record text may be at most 50 characters; this is checked whether or not
        // the field is empty.
        if (tResourceRec.getText().length() > 50) {
            strReturn = strReturn + RuntimeVars.startLiTag +
                        RuntimeVars.getNativeLangString("DNS_Options_Resource");
        }

        // An empty string means every checked field is acceptable; a caller can show a non-empty
        // result as a list of problems.
        return strReturn;
    }

    /**
     * Serializes the form into the clause string that parseDetect reads. Clauses always appear in
     * the order query, opcode, flag, rcode, qdcnt, ancnt, nscnt, arcnt, name, type, class, dnsttl,
     * rdlen, rrcsrch, and a clause is omitted when its value is blank after trimming. Values are
     * not validated here; run checkFields to catch out-of-range numbers.
     */
    public String getDetectStr() {
        String sDetect = "";
        // The casts hold because these combo boxes are built only from String arrays; the blank
        // first entry yields "" and drops the clause.
        String sQuery = (String) cPacketType.getSelectedItem();
        String sOpcode = (String) cOperationCode.getSelectedItem();
        String sFlag = "";

        // Flags are joined with no separator in A, T, D, R order; with Answer and RecAvailable
        // checked the value is "AR".
        if (chAnswer.isSelected()) {
            sFlag = "A";
        }

        if (chTruncation.isSelected()) {
            sFlag += "T";
        }

        if (chRecDesired.isSelected()) {
            sFlag += "D";
        }

        if (chRecAvailable.isSelected()) {
            sFlag += "R";
        }

        String sRcode = (String) cRespCode.getSelectedItem();
        // Operator and number are simply concatenated, so ">=" with "3" gives ">=3". With a blank
        // operator both parts are normally empty, since the item handlers clear the field. An
        // operator with empty text gives ">=" alone, which checkFields reports because parsing
        // empty text throws.
        String sQdcnt = cNumEntries1.getSelectedItem() +
                        tNumEntries1.getText();
        String sAncnt = cNumEntries2.getSelectedItem() +
                        tNumEntries2.getText();
        String sNscnt = cNumEntries3.getSelectedItem() +
                        tNumEntries3.getText();
        String sArcnt = cNumEntries4.getSelectedItem() +
                        tNumEntries4.getText();
        // The name is taken without trimming; the "f-" prefix is added only when the clause is
        // written below.
        String sName = tName.getText();
        String sType = "";

        // Every type token other than A is appended with a leading comma, so the string starts
        // with a comma whenever A is not selected; the block below removes it.
        if (chA.isSelected()) {
            sType = "A";
        }

        if (chNs.isSelected()) {
            sType += ("," + "NS");
        }

        if (chMd.isSelected()) {
            sType += ("," + "MD");
        }

        if (chMf.isSelected()) {
            sType += ("," + "MF");
        }

        if (chCname.isSelected()) {
            sType += ("," + "CNAME");
        }

        if (chSoa.isSelected()) {
            sType += ("," + "SOA");
        }

        if (chMb.isSelected()) {
            sType += ("," + "MB");
        }

        if (chMg.isSelected()) {
            sType += ("," + "MG");
        }

        if (chMr.isSelected()) {
            sType += ("," + "MR");
        }

        if (chNull.isSelected()) {
            sType += ("," + "NULL");
        }

        if (chWks.isSelected()) {
            sType += ("," + "WKS");
        }

        if (chPtr.isSelected()) {
            sType += ("," + "PTR");
        }

        if (chHinfo.isSelected()) {
            sType += ("," + "HINFO");
        }

        if (chMinfo.isSelected()) {
            sType += ("," + "MINFO");
        }

        if (chMx.isSelected()) {
            sType += ("," + "MX");
        }

        if (chTxt.isSelected()) {
            sType += ("," + "TXT");
        }

        if (chNxt.isSelected()) {
            sType += ("," + "NXT");
        }

        if (chTsig.isSelected()) {
            sType += ("," + "TSIG");
        }

        if (chAxfr.isSelected()) {
            sType += ("," + "AXFR");
        }

        if (chMailb.isSelected()) {
            sType += ("," + "MAILB");
        }

        if (chMaila.isSelected()) {
            sType += ("," + "MAILA");
        }

        if (chAll.isSelected()) {
            sType += ("," + "ALL");
        }

        // Drop the leading separator when "A" was not selected
        if ((sType != null) && !sType.trim().equals("")) {
            // With only NS and MX checked, sType is ",NS,MX" and becomes "NS,MX"; with nothing
            // checked it stays empty and the clause is omitted.
            if (sType.charAt(0) == ',') {
                sType = sType.substring(1);
            }
        }

        // Class tokens are built the same way: IN starts the string, every later token adds a
        // leading comma, and a leading comma is removed when IN is not selected.
        String sClass = "";

        if (chIn.isSelected()) {
            sClass = "IN";
        }

        if (chCs.isSelected()) {
            sClass += ("," + "CS");
        }

        if (chCh.isSelected()) {
            sClass += ("," + "CH");
        }

        if (chHs.isSelected()) {
            sClass += ("," + "HS");
        }

        if (chAny.isSelected()) {
            sClass += ("," + "ANY");
        }

        // With CH and ANY checked, sClass goes from ",CH,ANY" to "CH,ANY".
        if ((sClass != null) && !sClass.trim().equals("")) {
            if (sClass.charAt(0) == ',') {
                sClass = sClass.substring(1);
            }
        }

        // TTL and data length use the same operator-plus-text concatenation as the entry counts,
        // for example "<" and "300" giving "<300".
        String sDnsttl = cTimeInt.getSelectedItem() +
                         tTimeInt.getText();
        String sRdlen = cDataLen.getSelectedItem() +
                        tDataLen.getText();
        String sRrcsrch = tResourceRec.getText();

        // The null checks cannot fail for the strings built by concatenation above, but they do
        // cover a combo box returning no selection.
        if ((sQuery != null) && !sQuery.trim().equals("")) {
            sDetect += (("query:" + sQuery) + ";");
        }

        if ((sOpcode != null) && !sOpcode.trim().equals("")) {
            sDetect += (("opcode:" + sOpcode) + ";");
        }

        if ((sFlag != null) && !sFlag.trim().equals("")) {
            sDetect += (("flag:" + sFlag) + ";");
        }

        if ((sRcode != null) && !sRcode.trim().equals("")) {
            sDetect += (("rcode:" + sRcode) + ";");
        }

        // An entry-count clause comes out as, for example, "qdcnt:>=3;", which parseDetect splits
        // back into the operator ">=" and the value "3".
        if ((sQdcnt != null) && !sQdcnt.trim().equals("")) {
            sDetect += (("qdcnt:" + sQdcnt) + ";");
        }

        if ((sAncnt != null) && !sAncnt.trim().equals("")) {
            sDetect += (("ancnt:" + sAncnt) + ";");
        }

        if ((sNscnt != null) && !sNscnt.trim().equals("")) {
            sDetect += (("nscnt:" + sNscnt) + ";");
        }

        if ((sArcnt != null) && !sArcnt.trim().equals("")) {
            sDetect += (("arcnt:" + sArcnt) + ";");
        }

        // The "f-" prefix written here is what parseDetect strips when it reads the clause back,
        // so a name of "host" appears as "name:f-host;".
        if ((sName != null) && !sName.trim().equals("")) {
            sDetect += (("name:f-" + sName) + ";");
        }

        if ((sType != null) && !sType.trim().equals("")) {
            sDetect += (("type:" + sType) + ";");
        }

        if ((sClass != null) && !sClass.trim().equals("")) {
            sDetect += (("class:" + sClass) + ";");
        }

        if ((sDnsttl != null) && !sDnsttl.trim().equals("")) {
            sDetect += (("dnsttl:" + sDnsttl) + ";");
        }

        if ((sRdlen != null) && !sRdlen.trim().equals("")) {
            sDetect += (("rdlen:" + sRdlen) + ";");
        }

        if ((sRrcsrch != null) && !sRrcsrch.trim().equals("")) {
            // The resource-record text is written with the same "f-" prefix, which parseDetect
            // also strips.
            sDetect += (("rrcsrch:f-" + sRrcsrch) + ";");
        }

        // Example: query "query", Answer and RecDesired checked, and only MX ticked give
        // "query:query;flag:AD;type:MX;". A form left entirely at its defaults gives the empty
        // string.
        return sDetect;
    }

    /**
     * Keeps tNumEntries1 consistent with its operator. Choosing the blank entry wipes any number
     * and disables the field, so getDetectStr and checkFields see nothing for qdcnt; choosing any
     * operator enables the field and keeps its text.
     */
    void cNumEntries1_itemStateChanged(ItemEvent e) {
        if (cNumEntries1.getSelectedIndex() == 0) {
            tNumEntries1.setText("");
            tNumEntries1.setEnabled(false);
        } else {
            tNumEntries1.setEnabled(true);
        }
    }

    /**
     * Same rule for the ancnt pair: a blank operator clears and disables tNumEntries2, and any
     * other operator enables it.
     */
    void cNumEntries2_itemStateChanged(ItemEvent e) {
        if (cNumEntries2.getSelectedIndex() == 0) {
            tNumEntries2.setText("");
            tNumEntries2.setEnabled(false);
        } else {
            tNumEntries2.setEnabled(true);
        }
    }

    /**
     * Same rule for the nscnt pair, cNumEntries3 and tNumEntries3.
     */
    void cNumEntries3_itemStateChanged(ItemEvent e) {
        if (cNumEntries3.getSelectedIndex() == 0) {
            tNumEntries3.setText("");
            tNumEntries3.setEnabled(false);
        } else {
            tNumEntries3.setEnabled(true);
        }
    }

    /**
     * Same rule for the arcnt pair, cNumEntries4 and tNumEntries4.
     */
    void cNumEntries4_itemStateChanged(ItemEvent e) {
        if (cNumEntries4.getSelectedIndex() == 0) {
            tNumEntries4.setText("");
            tNumEntries4.setEnabled(false);
        } else {
            tNumEntries4.setEnabled(true);
        }
    }

    /**
     * Same rule for the TTL pair; clearing the text also means checkFields skips the BigInteger
     * range test.
     */
    void cTimeInt_itemStateChanged(ItemEvent e) {
        if (cTimeInt.getSelectedIndex() == 0) {
            tTimeInt.setText("");
            tTimeInt.setEnabled(false);
        } else {
            tTimeInt.setEnabled(true);
        }
    }

    /**
     * Same rule for the data-length pair, cDataLen and tDataLen.
     */
    void cDataLen_itemStateChanged(ItemEvent e) {
        if (cDataLen.getSelectedIndex() == 0) {
            tDataLen.setText("");
            tDataLen.setEnabled(false);
        } else {
            tDataLen.setEnabled(true);
        }
    }
}
