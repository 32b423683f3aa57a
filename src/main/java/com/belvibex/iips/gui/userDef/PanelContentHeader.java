/*
 * Edits the detection options of a rule. It offers four content groups, each a tabbed pane with a
 * content tab, a packet offset tab and a value check tab, plus a data length row at the bottom.
 * jbInit builds every widget with localized text from RuntimeVars and places it at fixed
 * coordinates with XYLayout. parseDetect fills the widgets from a detect string of key:value;
 * entries, and getDetectStr writes the same kinds of entry back in a fixed per-group order, so the
 * two must keep the same field order and keywords. checkFields validates the typed numbers and
 * field combinations and reports one list item per problem, while the item handlers keep dependent
 * widgets enabled or disabled.
 */
package com.belvibex.iips.gui.userDef;

import com.borland.jbcl.layout.XYLayout;
import java.awt.FlowLayout;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import com.borland.jbcl.layout.XYConstraints;
import com.belvibex.iips.RuntimeVars;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.SystemColor;
import javax.swing.BorderFactory;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import com.belvibex.utility.GlobalOptions;
import com.stevesoft.pat.Regex;
import java.math.BigInteger;
import java.awt.event.ItemEvent;

/*
 * Panel of content pattern and value-check controls.
 */
public class PanelContentHeader extends JPanel {

    /**
     * Choices for each expression combo box. Index 1 must stay the regular expression entry.
     * getDetectStr writes the prefix r- for index 1 and f- otherwise, and parseDetect selects
     * index 1 for a value starting with r-. The cPatternString handlers compare the selected item
     * with the literal text Regular Expression, so renaming this entry would stop them from
     * locking the case box.
     */
    String[] sExpr = { "Fixed", "Regular Expression" };
    /**
     * Operators for the data length combo box. The empty first entry means no length check, and
     * cDataLen_itemStateChanged clears and disables tDataLen at index 0. getDetectStr joins the
     * chosen operator and the typed number, so >= with 100 becomes dlen:>=100;. parseDetect splits
     * that back by taking two leading characters for <= or >= and one otherwise.
     */
    String[] sOperators = { "", "=", "<", ">", "<=", ">=" };
    /**
     * Relations offered in each value check combo box. The empty first entry stands for no
     * relation: jbInit selects it, and checkFields treats index 0 as a missing relation whenever
     * an offset or b2c is given. getDetectStr writes the selected text as the second valcheck
     * field, and parseDetect selects it back by text. Entries therefore must not contain commas or
     * double quotes, which the field splitter treats as separators.
     */
    String[] sRelOp = { "", "=", "!=", ">", "!>", "<", "!<", "&", "!&", "^", "!^" };
    /**
     * Number formats offered after the string keyword in packet offset and value check entries.
     * getDetectStr appends string and the selected format. parseDetect recognises exactly these
     * three words and keeps dec when none of them follows.
     */
    String[] sStrFormat = { "dec", "oct", "hex" };

    Border border1;
    /**
     * Heading of the whole panel. jbInit builds it over an empty border, so only the localized
     * title shows, without a line.
     */
    TitledBorder titledBorder1;
    /**
     * Absolute layout of the panel itself. jbInit sets its size to 455 by 1308 and places the four
     * tabbed panes, the three separator labels and the data length row on it by coordinates.
     */
    XYLayout xYLayout1 = new XYLayout();
    /**
     * Added to the panel in jbInit at position 160,326. No model or columns are set on it in this
     * class.
     */
    JTable jTable1 = new JTable();
    /* Content pattern 1 */
    //Content 1st
    JTextField tPatternString1 = new JTextField();
    /**
     * Label of the first pattern field. jbInit gives it a mnemonic that moves focus to
     * tPatternString1 and the same composed tooltip as the field.
     */
    JLabel lPatternString1 = new JLabel();
    /**
     * Checked means case-sensitive: getDetectStr writes content: when it is checked and contentn:
     * when it is not. parseDetect checks it unless the key was contentn.
     * cPatternString1_itemStateChanged forces it on and disables it while the combo shows a
     * regular expression.
     */
    JCheckBox chCaseSensitive1 = new JCheckBox();
    /**
     * Start offset of the first pattern. getDetectStr writes it as offset: right after the first
     * content entry, checkFields accepts 0 to 4294967295, and parseDetect fills it from an offset
     * entry that follows the first content.
     */
    JTextField tOffset1 = new JTextField();
    JLabel lDepthofSearch1 = new JLabel();
    JLabel lOffset1 = new JLabel();
    /**
     * Search depth of the first pattern. getDetectStr writes it as depth: after the first content
     * entry, but only when that pattern is non-blank. checkFields accepts 0 to 4294967295.
     */
    JTextField tDepthofSearch1 = new JTextField();
    /* Content pattern 2 */
    //Content 2nd
    JTextField tPatternString2 = new JTextField();
    /**
     * The widgets of the second group mirror those of the first, and each name ends in the group
     * number. parseDetect, getDetectStr and checkFields reach every group through these numbered
     * fields rather than through an array, so any change has to be repeated in all four groups.
     */
    JCheckBox chCaseSensitive2 = new JCheckBox();
    JTextField tOffset2 = new JTextField();
    JTextField tDepthofSearch2 = new JTextField();
    JLabel lOffset2 = new JLabel();
    JLabel lDepthofSearch2 = new JLabel();
    /* Content pattern 3 */
    JCheckBox chCaseSensitive3 = new JCheckBox();
    //Content 3rd
    JTextField tOffset3 = new JTextField();
    /**
     * Depth field of the third group. parseDetect routes a depth entry here when contCnt minus one
     * is 3, which is right after the third content entry.
     */
    JTextField tDepthofSearch3 = new JTextField();
    JLabel lDepthofSearch3 = new JLabel();
    JTextField tPatternString3 = new JTextField();
    JLabel lOffset3 = new JLabel();
    /* Content pattern 4 */
    JCheckBox chCaseSensitive4 = new JCheckBox();
    //Content 4th
    JTextField tOffset4 = new JTextField();
    /**
     * Depth field of the fourth group. checkFields validates it like the others, to 0 through
     * 4294967295, by comparing BigInteger values.
     */
    JTextField tDepthofSearch4 = new JTextField();
    JLabel lDepthofSearch4 = new JLabel();
    JTextField tPatternString4 = new JTextField();
    JLabel lOffset4 = new JLabel();
    /**
     * Label of the data length row. Its mnemonic moves focus to cDataLen rather than to the number
     * field, because the number field stays disabled until an operator is chosen.
     */
    JLabel lAppDataLen = new JLabel();
    /**
     * Data length operator.
     */
    JComboBox cDataLen = new JComboBox(sOperators);
    //Data Length
    JTextField tDataLen = new JTextField();
    /* True and False Combo Boxes */
    JComboBox cPatternString1 = new JComboBox(sExpr);
    /**
     * Expression type for groups 2 to 4. Each combo has its own handler that locks the case box of
     * its own group.
     */
    JComboBox cPatternString2 = new JComboBox(sExpr);
    JComboBox cPatternString3 = new JComboBox(sExpr);
    JComboBox cPatternString4 = new JComboBox(sExpr);
    JLabel lPatternString2 = new JLabel();
    JLabel lPatternString3 = new JLabel();
    JLabel lPatternString4 = new JLabel();
    /**
     * Tab container of the first group. jbInit adds three tabs in this order: content panel,
     * packet offset panel and the scrolled value check panel.
     */
    JTabbedPane jTabbedPanePattern1 = new JTabbedPane();
    /**
     * Content tab of group 1. It is laid out by xYLayout2 and has a preferred size of 351 by 198.
     */
    JPanel jPanelContent1 = new JPanel();
    XYLayout xYLayout2 = new XYLayout();
    JTabbedPane jTabbedPanePattern2 = new JTabbedPane();
    JPanel jPanelContent2 = new JPanel();
    XYLayout xYLayout3 = new XYLayout();
    JTabbedPane jTabbedPanePattern3 = new JTabbedPane();
    JPanel jPanelContent3 = new JPanel();
    XYLayout xYLayout6 = new XYLayout();
    JTabbedPane jTabbedPanePattern4 = new JTabbedPane();
    JPanel jPanelContent4 = new JPanel();
    /**
     * Packet offset tab of group 4. It only wraps jPanelPktOffSet41, which holds the actual fields
     * at an inset of 13,5 and a size of 387 by 213.
     */
    JPanel jPanelPktOffSet4 = new JPanel();
    XYLayout xYLayout8 = new XYLayout();
    XYLayout xYLayout9 = new XYLayout();
    JPanel jPanelPktOffSet41 = new JPanel();
    Border border2;
    TitledBorder titledBorder2;
    JLabel lb2c4 = new JLabel();
    XYLayout xYLayout10 = new XYLayout();
    /**
     * First field of the group 4 pktoffset entry. checkFields accepts 1 to 10, requires it
     * whenever tPacketOffset4 has text, and requires tPacketOffset4 whenever it has text.
     */
    JTextField tb2c4 = new JTextField();
    JLabel lWithin4 = new JLabel();
    /**
     * Within value written after the fourth content entry. checkFields accepts 1 to 65535, so 0 is
     * rejected here although it is allowed for distance.
     */
    JTextField tWithin4 = new JTextField();
    JLabel lDistance4 = new JLabel();
    /**
     * Distance value written after the fourth content entry. checkFields accepts 0 to 65535.
     * parseDetect fills it from a distance entry seen while distCnt is 4, which is after the
     * fourth content.
     */
    JTextField tDistance4 = new JTextField();
    JLabel lbytes41 = new JLabel();
    JLabel lbytes42 = new JLabel();
    Border border3;
    TitledBorder titledBorder3;
    /**
     * Adds the align keyword to the group 4 pktoffset entry. getDetectStr writes align only when
     * chString4 is not checked, because string and align sit in one if-else.
     */
    JCheckBox ch32bit4 = new JCheckBox();
    JLabel lPacketOffset4 = new JLabel();
    /**
     * Second field of the group 4 pktoffset entry. Its text alone decides whether getDetectStr
     * writes that entry. checkFields accepts 0 to 65535.
     */
    JTextField tPacketOffset4 = new JTextField();
    /**
     * Appends relative to the group 4 pktoffset entry when checked. parseDetect checks it when
     * that keyword appears anywhere after the second field.
     */
    JCheckBox chRelative4 = new JCheckBox();
    JPanel jPanelAlignment4 = new JPanel();
    Border border4;
    TitledBorder titledBorder4;
    /**
     * Selected by default in jbInit, so getDetectStr writes big for group 4 unless little has been
     * chosen.
     */
    JRadioButton rBigEndian4 = new JRadioButton();
    FlowLayout flowLayout1 = new FlowLayout();
    JRadioButton rLittleEndian4 = new JRadioButton();
    /**
     * Makes the two group 4 packet offset endian buttons exclusive. The value check pair of group
     * 4 is held by buttonGroupAlign41 instead.
     */
    ButtonGroup buttonGroupAlignment4 = new ButtonGroup();
    /**
     * Adds string and the format chosen in cString4 to the group 4 pktoffset entry. When it is
     * checked, ch32bit4 is left out of the output.
     */
    JCheckBox chString4 = new JCheckBox();
    JComboBox cString4 = new JComboBox(sStrFormat);
    Border border5;
    TitledBorder titledBorder5;
    Border border6;
    TitledBorder titledBorder6;
    Border border7;
    TitledBorder titledBorder7;
    Border border8;
    TitledBorder titledBorder8;
    Border border9;
    TitledBorder titledBorder9;
    Border border10;
    TitledBorder titledBorder10;
    /**
     * Third tab of group 4. It scrolls jPanelValueCheck4, whose three sub-panels stack down to y
     * 354.
     */
    JScrollPane jScrollPaneValueCheck4 = new JScrollPane();
    JLabel lVCData4 = new JLabel();
    /**
     * Holds the offset, relative, b2c, string and endian controls of the group 4 value check,
     * titled by the shared titledBorder8.
     */
    JPanel jPanelValueCheckTake4 = new JPanel();
    JCheckBox chVCRelative4 = new JCheckBox();
    JLabel lVCOffset4 = new JLabel();
    XYLayout xYLayout12 = new XYLayout();
    JTextField tVCOffset4 = new JTextField();
    JLabel lVCRel4 = new JLabel();
    JPanel jPanelVCAlignment4 = new JPanel();
    /**
     * Relation of the group 4 value check. getDetectStr writes it as the second valcheck field,
     * and jbInit starts it at the empty entry.
     */
    JComboBox cVCRel4 = new JComboBox(sRelOp);
    XYLayout xYLayout13 = new XYLayout();
    XYLayout xYLayout14 = new XYLayout();
    JRadioButton rVCLittleEndian4 = new JRadioButton();
    JRadioButton rVCBigEndian4 = new JRadioButton();
    JComboBox cVCString4 = new JComboBox(sStrFormat);
    JPanel jPanelVCRel4 = new JPanel();
    JLabel lVCb2c4 = new JLabel();
    JPanel jPanelVCCompare4 = new JPanel();
    JCheckBox chVCString4 = new JCheckBox();
    /**
     * Value to compare, written as the third valcheck field. A comma or double quote in it splits
     * into extra fields when parseDetect reads it back.
     */
    JTextField tVCData4 = new JTextField();
    JPanel jPanelValueCheck4 = new JPanel();
    XYLayout xYLayout11 = new XYLayout();
    /**
     * First valcheck field of group 4. checkFields accepts 1 to 10 and ties it to the offset and
     * relation of the same check.
     */
    JTextField tVCb2c4 = new JTextField();
    /**
     * Hidden at the end of jbInit. getDetectStr still writes align when it is selected and
     * parseDetect still sets it from an align keyword, so its state passes through the detect
     * string without being visible.
     */
    JCheckBox chVC32bit4 = new JCheckBox();
    JScrollPane jScrollPaneValueCheck3 = new JScrollPane();
    JPanel jPanelValueCheck3 = new JPanel();
    JLabel lb2c3 = new JLabel();
    XYLayout xYLayout15 = new XYLayout();
    JCheckBox ch32bit3 = new JCheckBox();
    FlowLayout flowLayout3 = new FlowLayout();
    XYLayout xYLayout16 = new XYLayout();
    JPanel jPanelVCRel3 = new JPanel();
    JRadioButton rVCBigEndian3 = new JRadioButton();
    JTextField tVCData3 = new JTextField();
    JCheckBox chVCRelative3 = new JCheckBox();
    /**
     * Fourth valcheck field of group 3. Its text alone decides whether getDetectStr writes the
     * group 3 valcheck entry.
     */
    JTextField tVCOffset3 = new JTextField();
    JLabel lVCData3 = new JLabel();
    XYLayout xYLayout17 = new XYLayout();
    JCheckBox chRelative3 = new JCheckBox();
    JCheckBox chString3 = new JCheckBox();
    JLabel lPacketOffset3 = new JLabel();
    /**
     * Packet offset of group 3. It is written as the second pktoffset field, and checkFields
     * accepts 0 to 65535.
     */
    JTextField tPacketOffset3 = new JTextField();
    JComboBox cString3 = new JComboBox(sStrFormat);
    XYLayout xYLayout18 = new XYLayout();
    JPanel jPanelVCCompare3 = new JPanel();
    JComboBox cVCString3 = new JComboBox(sStrFormat);
    JPanel jPanelPktOffSet3 = new JPanel();
    JLabel lVCb2c3 = new JLabel();
    JRadioButton rBigEndian3 = new JRadioButton();
    FlowLayout flowLayout4 = new FlowLayout();
    JCheckBox chVC32bit3 = new JCheckBox();
    JComboBox cVCRel3 = new JComboBox(sRelOp);
    /**
     * b2c field of the group 3 pktoffset entry. It is written first in that entry, and checkFields
     * accepts 1 to 10.
     */
    JTextField tb2c3 = new JTextField();
    JPanel jPanelValueCheckTake3 = new JPanel();
    JRadioButton rLittleEndian3 = new JRadioButton();
    XYLayout xYLayout19 = new XYLayout();
    XYLayout xYLayout20 = new XYLayout();
    JLabel lVCRel3 = new JLabel();
    JCheckBox chVCString3 = new JCheckBox();
    JLabel lVCOffset3 = new JLabel();
    JPanel jPanelVCAlignment3 = new JPanel();
    JRadioButton rVCLittleEndian3 = new JRadioButton();
    /**
     * Inner panel of the group 3 packet offset tab. It carries the fields at fixed coordinates and
     * has no border.
     */
    JPanel jPanelPktOffset31 = new JPanel();
    JTextField tVCb2c3 = new JTextField();
    JPanel jPanelAlignment3 = new JPanel();
    JLabel lWithin3 = new JLabel();
    JTextField tWithin3 = new JTextField();
    JLabel lDistance3 = new JLabel();
    JLabel lbytes32 = new JLabel();
    JTextField tDistance3 = new JTextField();
    JLabel lbytes31 = new JLabel();
    JCheckBox chVCString2 = new JCheckBox();
    JLabel lVCOffset2 = new JLabel();
    JPanel jPanelAlignment2 = new JPanel();
    XYLayout xYLayout110 = new XYLayout();
    JPanel jPanelVCRel2 = new JPanel();
    JRadioButton rLittleEndian2 = new JRadioButton();
    JPanel jPanelVCCompare2 = new JPanel();
    XYLayout xYLayout111 = new XYLayout();
    JCheckBox chString2 = new JCheckBox();
    /**
     * Value check offset of group 2. A non-blank value makes getDetectStr write the group 2
     * valcheck entry.
     */
    JTextField tVCOffset2 = new JTextField();
    JLabel lVCRel2 = new JLabel();
    JScrollPane jScrollPaneValueCheck2 = new JScrollPane();
    JLabel lb2c2 = new JLabel();
    JCheckBox ch32bit2 = new JCheckBox();
    JComboBox cVCString2 = new JComboBox(sStrFormat);
    JTextField tVCb2c2 = new JTextField();
    JLabel lVCb2c2 = new JLabel();
    JRadioButton rVCLittleEndian2 = new JRadioButton();
    JPanel jPanelPktOffset21 = new JPanel();
    JCheckBox chVCRelative2 = new JCheckBox();
    XYLayout xYLayout112 = new XYLayout();
    /**
     * Packet offset of group 2. A non-blank value makes getDetectStr write the group 2 pktoffset
     * entry.
     */
    JTextField tPacketOffset2 = new JTextField();
    JTextField tVCData2 = new JTextField();
    JLabel lVCData2 = new JLabel();
    XYLayout xYLayout21 = new XYLayout();
    FlowLayout flowLayout5 = new FlowLayout();
    JComboBox cVCRel2 = new JComboBox(sRelOp);
    JPanel jPanelPktOffSet2 = new JPanel();
    JComboBox cString2 = new JComboBox(sStrFormat);
    JTextField tb2c2 = new JTextField();
    JRadioButton rVCBigEndian2 = new JRadioButton();
    FlowLayout flowLayout6 = new FlowLayout();
    JCheckBox chRelative2 = new JCheckBox();
    JLabel lPacketOffset2 = new JLabel();
    XYLayout xYLayout113 = new XYLayout();
    JRadioButton rBigEndian2 = new JRadioButton();
    JCheckBox chVC32bit2 = new JCheckBox();
    XYLayout xYLayout114 = new XYLayout();
    JPanel jPanelVCAlignment2 = new JPanel();
    JPanel jPanelValueCheckTake2 = new JPanel();
    JPanel jPanelValueCheck2 = new JPanel();
    JLabel lWithin2 = new JLabel();
    JLabel lbytes22 = new JLabel();
    JTextField tWithin2 = new JTextField();
    JLabel lDistance2 = new JLabel();
    JLabel lbytes21 = new JLabel();
    JTextField tDistance2 = new JTextField();
    /**
     * Third tab of group 1. Horizontal scrolling is turned off in jbInit.
     */
    JScrollPane jScrollPaneValueCheck1 = new JScrollPane();
    /**
     * Value check panel of group 1. jbInit gives it a preferred height of 354, the bottom edge of
     * its compare sub-panel.
     */
    JPanel jPanelValueCheck1 = new JPanel();
    JLabel lb2c1 = new JLabel();
    JCheckBox ch32bit1 = new JCheckBox();
    XYLayout xYLayout115 = new XYLayout();
    FlowLayout flowLayout7 = new FlowLayout();
    XYLayout xYLayout116 = new XYLayout();
    JPanel jPanelVCRel1 = new JPanel();
    JRadioButton rVCBigEndian1 = new JRadioButton();
    JTextField tVCData1 = new JTextField();
    JCheckBox chVCRelative1 = new JCheckBox();
    JTextField tVCOffset1 = new JTextField();
    JLabel lVCData1 = new JLabel();
    JCheckBox chRelative1 = new JCheckBox();
    XYLayout xYLayout117 = new XYLayout();
    JCheckBox chString1 = new JCheckBox();
    JLabel lPacketOffset1 = new JLabel();
    /**
     * Packet offset of group 1. checkFields accepts 0 to 65535 and requires tb2c1 alongside it.
     */
    JTextField tPacketOffset1 = new JTextField();
    JComboBox cString1 = new JComboBox(sStrFormat);
    XYLayout xYLayout118 = new XYLayout();
    JPanel jPanelVCCompare1 = new JPanel();
    JPanel jPanelPktOffSet1 = new JPanel();
    JComboBox cVCString1 = new JComboBox(sStrFormat);
    JLabel lVCb2c1 = new JLabel();
    JRadioButton rBigEndian1 = new JRadioButton();
    FlowLayout flowLayout8 = new FlowLayout();
    JPanel jPanelPktOffSet11 = new JPanel();
    JCheckBox chVC32bit1 = new JCheckBox();
    /**
     * b2c of the group 1 pktoffset entry. checkFields accepts 1 to 10.
     */
    JTextField tb2c1 = new JTextField();
    /**
     * Relation of the group 1 value check. Index 0, the empty entry, counts as no relation in
     * checkFields.
     */
    JComboBox cVCRel1 = new JComboBox(sRelOp);
    JRadioButton rLittleEndian1 = new JRadioButton();
    XYLayout xYLayout119 = new XYLayout();
    JPanel jPanelValueCheckTake1 = new JPanel();
    XYLayout xYLayout22 = new XYLayout();
    JLabel lVCRel1 = new JLabel();
    JCheckBox chVCString1 = new JCheckBox();
    JLabel lVCOffset1 = new JLabel();
    JPanel jPanelVCAlignment1 = new JPanel();
    JRadioButton rVCLittleEndian1 = new JRadioButton();
    JTextField tVCb2c1 = new JTextField();
    JPanel jPanelAlignment1 = new JPanel();
    JLabel lbytes12 = new JLabel();
    JTextField tWithin1 = new JTextField();
    JLabel lWithin1 = new JLabel();
    JTextField tDistance1 = new JTextField();
    JLabel lDistance1 = new JLabel();
    JLabel lbytes11 = new JLabel();
    /**
     * Bottom row holding the label, operator combo and number of the data length check. jbInit
     * places it at y 1019, below group 4.
     */
    JPanel jPanelAppDataLen = new JPanel();
    XYLayout xYLayout4 = new XYLayout();
    /**
     * Small grey separator between groups 1 and 2. It shows the localized lAnd1_Text; lAnd2 and
     * lAnd3 use the same text and style between the later groups.
     */
    JLabel lAnd1 = new JLabel();
    JLabel lAnd2 = new JLabel();
    JLabel lAnd3 = new JLabel();
    XYLayout xYLayout5 = new XYLayout();
    /**
     * Endian button groups. The first digit is the content group, and the second digit picks the
     * packet offset pair (1) or the value check pair (2). The exception is buttonGroupAlign41,
     * which holds the group 4 value check pair because the group 4 packet offset pair uses
     * buttonGroupAlignment4.
     */
    ButtonGroup buttonGroupAlign11 = new ButtonGroup();
    ButtonGroup buttonGroupAlign12 = new ButtonGroup();
    ButtonGroup buttonGroupAlign21 = new ButtonGroup();
    ButtonGroup buttonGroupAlign22 = new ButtonGroup();
    ButtonGroup buttonGroupAlign31 = new ButtonGroup();
    ButtonGroup buttonGroupAlign32 = new ButtonGroup();
    ButtonGroup buttonGroupAlign41 = new ButtonGroup();
    /**
     * Negates the group 1 content. getDetectStr then writes content:! or contentn:!, and
     * parseDetect checks it when the matched entry contains :!.
     */
    JCheckBox jCheckBoxNot1 = new JCheckBox();
    JCheckBox jCheckBoxNot2 = new JCheckBox();
    JCheckBox jCheckBoxNot3 = new JCheckBox();
    JCheckBox jCheckBoxNot4 = new JCheckBox();

    /**
     * Builds the panel through jbInit. An exception is printed and not rethrown, so a failure part
     * way still returns a panel with only the widgets set up before the failure.
     */
    public PanelContentHeader() {
        try {
            jbInit();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }



    /**
     * Creates the borders, sets localized texts and tooltips, attaches item listeners and sets
     * defaults, then adds each widget with XYConstraints of x, y, width and height. Every text
     * comes from RuntimeVars.getNativeLangString by key. The defaults set here, such as big endian
     * selected, relation index 0 and a disabled data length number, are what getDetectStr writes
     * when parseDetect never runs.
     */
    void jbInit() throws Exception {
        // Heading of the panel, drawn over an empty border so only the title shows.
        titledBorder1 = new TitledBorder(BorderFactory.createEmptyBorder(),
                RuntimeVars.getNativeLangString("Content_Header1"));
        // The remaining title borders pair a one-pixel controlText line with a localized heading.
        // titledBorder4, 8, 9 and 10 are each shared by the matching sub-panels of all four
        // groups.
        border2 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
        titledBorder2 = new TitledBorder(BorderFactory.createLineBorder(SystemColor.controlText, 1),
                RuntimeVars.getNativeLangString("PanelContentHeader_PacketOffset_Tab"));
        border3 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
        titledBorder3 = new TitledBorder(border3,
                RuntimeVars.getNativeLangString("PanelContentHeader_PacketOffset_Tab"));
        border4 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
        titledBorder4 = new TitledBorder(border4, RuntimeVars.getNativeLangString("PanelContentHeader_Alignment"));
        border5 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
        titledBorder5 = new TitledBorder(border5, RuntimeVars.getNativeLangString("PanelContentHeader_VC_Tab"));
        border6 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
        titledBorder6 = new TitledBorder(BorderFactory.createLineBorder(SystemColor.controlText, 1),
                RuntimeVars.getNativeLangString("PanelContentHeader_Take_Data"));
        border7 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
        titledBorder7 = new TitledBorder(border7, RuntimeVars.getNativeLangString("PanelContentHeader_VC_Tab"));
        border8 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
        titledBorder8 = new TitledBorder(border8, RuntimeVars.getNativeLangString("PanelContentHeader_Take_Data"));
        border9 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
        titledBorder9 = new TitledBorder(border9, RuntimeVars.getNativeLangString("PanelContentHeader_RelOp"));
        border10 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
        titledBorder10 = new TitledBorder(border10,
                RuntimeVars.getNativeLangString("PanelContentHeader_Compare_With"));
        this.setBorder(titledBorder1);
        // Size hints for the panel. The XYLayout size set next is 455 by 1308, which leaves room
        // for the data length row ending at y 1077 (1019 plus 58).
        this.setMinimumSize(new Dimension(470, 11100));
        this.setPreferredSize(new Dimension(470, 1100));
        // Tooltips here are HTML. startHtmlTag opens them and breakTag splits the localized pieces
        // into separate lines of one tip.
        this.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("ToolTipText")
                + RuntimeVars.getNativeLangString("which") + RuntimeVars.breakTag
                + RuntimeVars.getNativeLangString("are_conjunctions"));
        this.setLayout(xYLayout1);
        xYLayout1.setWidth(455);
        xYLayout1.setHeight(1308);
        // The pattern field, its label and its combo get this same composed tooltip in all four
        // groups, each built from the tPatternString1 keys. A change to the text has to be made in
        // all twelve places.
        tPatternString1.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("tPatternString1_ToolTipText")
                + RuntimeVars.getNativeLangString("with") + RuntimeVars.breakTag
                + RuntimeVars.getNativeLangString("accelerator_then")
                + RuntimeVars.getNativeLangString("with_regular") + RuntimeVars.breakTag
                + RuntimeVars.getNativeLangString("expression_then")
                + RuntimeVars.getNativeLangString("drop_down") + RuntimeVars.breakTag
                + RuntimeVars.getNativeLangString("box_") + RuntimeVars.breakTag + RuntimeVars.breakTag
                + RuntimeVars.getNativeLangString("If_the_content_is_in")
                + RuntimeVars.getNativeLangString("be_inside_hex_content"));
        tPatternString1.setText("");

        /* Content Panel - 1 */
        lPatternString1.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("tPatternString1_ToolTipText")
                + RuntimeVars.getNativeLangString("with") + RuntimeVars.breakTag
                + RuntimeVars.getNativeLangString("accelerator_then")
                + RuntimeVars.getNativeLangString("with_regular") + RuntimeVars.breakTag
                + RuntimeVars.getNativeLangString("expression_then")
                + RuntimeVars.getNativeLangString("drop_down") + RuntimeVars.breakTag
                + RuntimeVars.getNativeLangString("box_") + RuntimeVars.breakTag + RuntimeVars.breakTag
                + RuntimeVars.getNativeLangString("If_the_content_is_in")
                + RuntimeVars.getNativeLangString("be_inside_hex_content"));
        // Takes the first character of the localized mnemonic string. An empty lookup result makes
        // charAt(0) throw StringIndexOutOfBoundsException, which leaves jbInit and is printed by
        // the constructor.
        lPatternString1
                .setDisplayedMnemonic(RuntimeVars.getNativeLangString("lPatternString1_Mnemonic").charAt(0));
        lPatternString1.setHorizontalAlignment(SwingConstants.RIGHT);
        // Links the label to the field, so pressing the mnemonic moves focus to the pattern text.
        lPatternString1.setLabelFor(tPatternString1);
        lPatternString1.setText(RuntimeVars.getNativeLangString("lPatternString1_Text"));

        chCaseSensitive1.setText(RuntimeVars.getNativeLangString("chCaseSensitive1_Text"));
        // Not opaque, so the check box paints no background of its own and the content tab shows
        // through.
        chCaseSensitive1.setOpaque(false);
        chCaseSensitive1.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("chCaseSensitive1_ToolTipText"));
        tOffset1.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("tPacketOffset1_ToolTipText")
                + RuntimeVars.getNativeLangString("begin_"));
        tOffset1.setText("");
        lDepthofSearch1.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("lDepthofSearch1_ToolTipText"));
        lDepthofSearch1.setHorizontalTextPosition(SwingConstants.LEADING);
        lDepthofSearch1.setText(RuntimeVars.getNativeLangString("lDepthofSearch1_Text"));
        lOffset1.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("tPacketOffset1_ToolTipText")
                + RuntimeVars.getNativeLangString("begin_"));
        lOffset1.setHorizontalTextPosition(SwingConstants.LEADING);
        lOffset1.setText(RuntimeVars.getNativeLangString("lPacketOffset1_Text"));
        tDepthofSearch1.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("lDepthofSearch1_ToolTipText"));
        tDepthofSearch1.setText("");
        /* Content Panel - 2 */
        tPatternString2.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("tPatternString1_ToolTipText")
                + RuntimeVars.getNativeLangString("with") + RuntimeVars.breakTag
                + RuntimeVars.getNativeLangString("accelerator_then")
                + RuntimeVars.getNativeLangString("with_regular") + RuntimeVars.breakTag
                + RuntimeVars.getNativeLangString("expression_then")
                + RuntimeVars.getNativeLangString("drop_down") + RuntimeVars.breakTag
                + RuntimeVars.getNativeLangString("box_") + RuntimeVars.breakTag + RuntimeVars.breakTag
                + RuntimeVars.getNativeLangString("If_the_content_is_in")
                + RuntimeVars.getNativeLangString("be_inside_hex_content"));
        tPatternString2.setText("");

        chCaseSensitive2.setOpaque(false);
        chCaseSensitive2.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("chCaseSensitive1_ToolTipText"));
        chCaseSensitive2.setText(RuntimeVars.getNativeLangString("chCaseSensitive1_Text"));
        tOffset2.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("tPacketOffset1_ToolTipText")
                + RuntimeVars.getNativeLangString("begin_"));
        tOffset2.setText("");
        tDepthofSearch2.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("lDepthofSearch1_ToolTipText"));
        tDepthofSearch2.setText("");

        lOffset2.setText(RuntimeVars.getNativeLangString("lPacketOffset1_Text"));
        lOffset2.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("tPacketOffset1_ToolTipText")
                + RuntimeVars.getNativeLangString("begin_"));
        lOffset2.setHorizontalTextPosition(SwingConstants.LEADING);
        lDepthofSearch2.setText(RuntimeVars.getNativeLangString("lDepthofSearch1_Text"));
        lDepthofSearch2.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("lDepthofSearch1_ToolTipText"));
        lDepthofSearch2.setHorizontalTextPosition(SwingConstants.LEADING);
        chCaseSensitive3.setText(RuntimeVars.getNativeLangString("chCaseSensitive1_Text"));
        chCaseSensitive3.setOpaque(false);
        chCaseSensitive3.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("chCaseSensitive1_ToolTipText"));
        tOffset3.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("tPacketOffset1_ToolTipText")
                + RuntimeVars.getNativeLangString("begin_"));
        tOffset3.setText("");
        tDepthofSearch3.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("lDepthofSearch1_ToolTipText"));
        tDepthofSearch3.setText("");
        lDepthofSearch3.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("lDepthofSearch1_ToolTipText"));
        lDepthofSearch3.setHorizontalTextPosition(SwingConstants.LEADING);
        lDepthofSearch3.setText(RuntimeVars.getNativeLangString("lDepthofSearch1_Text"));
        tPatternString3.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("tPatternString1_ToolTipText")
                + RuntimeVars.getNativeLangString("with") + RuntimeVars.breakTag
                + RuntimeVars.getNativeLangString("accelerator_then")
                + RuntimeVars.getNativeLangString("with_regular") + RuntimeVars.breakTag
                + RuntimeVars.getNativeLangString("expression_then")
                + RuntimeVars.getNativeLangString("drop_down") + RuntimeVars.breakTag
                + RuntimeVars.getNativeLangString("box_") + RuntimeVars.breakTag + RuntimeVars.breakTag
                + RuntimeVars.getNativeLangString("If_the_content_is_in")
                + RuntimeVars.getNativeLangString("be_inside_hex_content"));
        tPatternString3.setText("");
        lOffset3.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("tPacketOffset1_ToolTipText")
                + RuntimeVars.getNativeLangString("begin_"));
        lOffset3.setHorizontalTextPosition(SwingConstants.LEADING);
        lOffset3.setText(RuntimeVars.getNativeLangString("lPacketOffset1_Text"));
        chCaseSensitive4.setText(RuntimeVars.getNativeLangString("chCaseSensitive1_Text"));
        chCaseSensitive4.setOpaque(false);
        chCaseSensitive4.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("chCaseSensitive1_ToolTipText"));
        tOffset4.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("tPacketOffset1_ToolTipText")
                + RuntimeVars.getNativeLangString("begin_"));
        tOffset4.setText("");
        tDepthofSearch4.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("lDepthofSearch1_ToolTipText"));
        tDepthofSearch4.setText("");
        lDepthofSearch4.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("lDepthofSearch1_ToolTipText"));
        lDepthofSearch4.setHorizontalTextPosition(SwingConstants.LEADING);
        lDepthofSearch4.setText(RuntimeVars.getNativeLangString("lDepthofSearch1_Text"));
        tPatternString4.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("tPatternString1_ToolTipText")
                + RuntimeVars.getNativeLangString("with") + RuntimeVars.breakTag
                + RuntimeVars.getNativeLangString("accelerator_then")
                + RuntimeVars.getNativeLangString("with_regular") + RuntimeVars.breakTag
                + RuntimeVars.getNativeLangString("expression_then")
                + RuntimeVars.getNativeLangString("drop_down") + RuntimeVars.breakTag
                + RuntimeVars.getNativeLangString("box_") + RuntimeVars.breakTag + RuntimeVars.breakTag
                + RuntimeVars.getNativeLangString("If_the_content_is_in")
                + RuntimeVars.getNativeLangString("be_inside_hex_content"));
        tPatternString4.setText("");
        lOffset4.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("tPacketOffset1_ToolTipText")
                + RuntimeVars.getNativeLangString("begin_"));
        lOffset4.setHorizontalTextPosition(SwingConstants.LEADING);
        lOffset4.setText(RuntimeVars.getNativeLangString("lPacketOffset1_Text"));
        // The label takes no focus when clicked. Its mnemonic still sends focus to cDataLen
        // through setLabelFor.
        lAppDataLen.setRequestFocusEnabled(false);
        lAppDataLen
                .setToolTipText(RuntimeVars.startHtmlTag
                        + RuntimeVars.getNativeLangString("lAppDataLen_ToolTipText")
                        + RuntimeVars.getNativeLangString("You_can") + RuntimeVars.breakTag
                        + RuntimeVars.getNativeLangString("choose_the_logical")
                        + RuntimeVars.getNativeLangString("from_the")
                        + RuntimeVars.breakTag + RuntimeVars.getNativeLangString("drop_down_box"));
        lAppDataLen.setDisplayedMnemonic(RuntimeVars.getNativeLangString("lAppDataLen_Mnemonic").charAt(0));
        lAppDataLen.setHorizontalAlignment(SwingConstants.RIGHT);
        lAppDataLen.setLabelFor(cDataLen);
        lAppDataLen.setText(RuntimeVars.getNativeLangString("lAppDataLen_Text"));
        // Listeners are attached here in jbInit, before any parseDetect call, so selections made
        // later by code reach them just as user selections do.
        cDataLen.addItemListener(new PanelContentHeader_cDataLen_itemAdapter(this));
        cPatternString1.addItemListener(new PanelContentHeader_cPatternString1_itemAdapter(this));
        cPatternString2.addItemListener(new PanelContentHeader_cPatternString2_itemAdapter(this));
        cPatternString3.addItemListener(new PanelContentHeader_cPatternString3_itemAdapter(this));
        cPatternString4.addItemListener(new PanelContentHeader_cPatternString4_itemAdapter(this));
        cPatternString1.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("tPatternString1_ToolTipText")
                + RuntimeVars.getNativeLangString("with") + RuntimeVars.breakTag
                + RuntimeVars.getNativeLangString("accelerator_then")
                + RuntimeVars.getNativeLangString("with_regular") + RuntimeVars.breakTag
                + RuntimeVars.getNativeLangString("expression_then")
                + RuntimeVars.getNativeLangString("drop_down") + RuntimeVars.breakTag
                + RuntimeVars.getNativeLangString("box_") + RuntimeVars.breakTag + RuntimeVars.breakTag
                + RuntimeVars.getNativeLangString("If_the_content_is_in")
                + RuntimeVars.getNativeLangString("be_inside_hex_content"));
        cPatternString2.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("tPatternString1_ToolTipText")
                + RuntimeVars.getNativeLangString("with") + RuntimeVars.breakTag
                + RuntimeVars.getNativeLangString("accelerator_then")
                + RuntimeVars.getNativeLangString("with_regular") + RuntimeVars.breakTag
                + RuntimeVars.getNativeLangString("expression_then")
                + RuntimeVars.getNativeLangString("drop_down") + RuntimeVars.breakTag
                + RuntimeVars.getNativeLangString("box_") + RuntimeVars.breakTag + RuntimeVars.breakTag
                + RuntimeVars.getNativeLangString("If_the_content_is_in")
                + RuntimeVars.getNativeLangString("be_inside_hex_content"));
        cPatternString3.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("tPatternString1_ToolTipText")
                + RuntimeVars.getNativeLangString("with") + RuntimeVars.breakTag
                + RuntimeVars.getNativeLangString("accelerator_then")
                + RuntimeVars.getNativeLangString("with_regular") + RuntimeVars.breakTag
                + RuntimeVars.getNativeLangString("expression_then")
                + RuntimeVars.getNativeLangString("drop_down") + RuntimeVars.breakTag
                + RuntimeVars.getNativeLangString("box_") + RuntimeVars.breakTag + RuntimeVars.breakTag
                + RuntimeVars.getNativeLangString("If_the_content_is_in")
                + RuntimeVars.getNativeLangString("be_inside_hex_content"));
        cPatternString4.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("tPatternString1_ToolTipText")
                + RuntimeVars.getNativeLangString("with") + RuntimeVars.breakTag
                + RuntimeVars.getNativeLangString("accelerator_then")
                + RuntimeVars.getNativeLangString("with_regular") + RuntimeVars.breakTag
                + RuntimeVars.getNativeLangString("expression_then")
                + RuntimeVars.getNativeLangString("drop_down") + RuntimeVars.breakTag
                + RuntimeVars.getNativeLangString("box_") + RuntimeVars.breakTag + RuntimeVars.breakTag
                + RuntimeVars.getNativeLangString("If_the_content_is_in")
                + RuntimeVars.getNativeLangString("be_inside_hex_content"));
        lPatternString2.setText(RuntimeVars.getNativeLangString("lPatternString2_Text"));
        lPatternString2.setLabelFor(tPatternString2);
        lPatternString2.setHorizontalAlignment(SwingConstants.RIGHT);
        lPatternString2
                .setDisplayedMnemonic(RuntimeVars.getNativeLangString("lPatternString2_Mnemonic")
                        .charAt(0));
        lPatternString2
                .setToolTipText(RuntimeVars.startHtmlTag
                        + RuntimeVars.getNativeLangString("tPatternString1_ToolTipText")
                        + RuntimeVars.getNativeLangString("with") + RuntimeVars.breakTag
                        + RuntimeVars.getNativeLangString("accelerator_then")
                        + RuntimeVars.getNativeLangString("with_regular") + RuntimeVars.breakTag
                        + RuntimeVars.getNativeLangString("expression_then")
                        + RuntimeVars.getNativeLangString("drop_down") + RuntimeVars.breakTag
                        + RuntimeVars.getNativeLangString("box_") + RuntimeVars.breakTag
                        + RuntimeVars.breakTag + RuntimeVars.getNativeLangString("If_the_content_is_in")
                        + RuntimeVars.getNativeLangString("be_inside_hex_content"));
        lPatternString3.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("tPatternString1_ToolTipText")
                + RuntimeVars.getNativeLangString("with") + RuntimeVars.breakTag
                + RuntimeVars.getNativeLangString("accelerator_then")
                + RuntimeVars.getNativeLangString("with_regular") + RuntimeVars.breakTag
                + RuntimeVars.getNativeLangString("expression_then")
                + RuntimeVars.getNativeLangString("drop_down") + RuntimeVars.breakTag
                + RuntimeVars.getNativeLangString("box_") + RuntimeVars.breakTag + RuntimeVars.breakTag
                + RuntimeVars.getNativeLangString("If_the_content_is_in")
                + RuntimeVars.getNativeLangString("be_inside_hex_content"));
        lPatternString3
                .setDisplayedMnemonic(RuntimeVars.getNativeLangString("lPatternString3_Mnemonic")
                        .charAt(0));
        lPatternString3.setHorizontalAlignment(SwingConstants.RIGHT);
        lPatternString3.setLabelFor(tPatternString3);
        lPatternString3.setText(RuntimeVars.getNativeLangString("lPatternString3_Text"));
        lPatternString4.setText(RuntimeVars.getNativeLangString("lPatternString4_Text"));
        lPatternString4.setLabelFor(tPatternString4);
        lPatternString4.setHorizontalAlignment(SwingConstants.RIGHT);
        lPatternString4
                .setDisplayedMnemonic(RuntimeVars.getNativeLangString("lPatternString4_Mnemonic")
                        .charAt(0));
        lPatternString4
                .setToolTipText(RuntimeVars.startHtmlTag
                        + RuntimeVars.getNativeLangString("tPatternString1_ToolTipText")
                        + RuntimeVars.getNativeLangString("with") + RuntimeVars.breakTag
                        + RuntimeVars.getNativeLangString("accelerator_then")
                        + RuntimeVars.getNativeLangString("with_regular") + RuntimeVars.breakTag
                        + RuntimeVars.getNativeLangString("expression_then")
                        + RuntimeVars.getNativeLangString("drop_down") + RuntimeVars.breakTag
                        + RuntimeVars.getNativeLangString("box_") + RuntimeVars.breakTag
                        + RuntimeVars.breakTag + RuntimeVars.getNativeLangString("If_the_content_is_in")
                        + RuntimeVars.getNativeLangString("be_inside_hex_content"));
        cDataLen.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("lAppDataLen_ToolTipText")
                + RuntimeVars.getNativeLangString("You_can") + RuntimeVars.breakTag
                + RuntimeVars.getNativeLangString("choose_the_logical")
                + RuntimeVars.getNativeLangString("from_the") + RuntimeVars.breakTag
                + RuntimeVars.getNativeLangString("drop_down_box"));
        // Starts disabled to match the empty operator selected by default.
        // cDataLen_itemStateChanged enables it once an operator is picked.
        tDataLen.setEnabled(false);
        tDataLen.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("lAppDataLen_ToolTipText")
                + RuntimeVars.getNativeLangString("You_can") + RuntimeVars.breakTag
                + RuntimeVars.getNativeLangString("choose_the_logical")
                + RuntimeVars.getNativeLangString("from_the") + RuntimeVars.breakTag
                + RuntimeVars.getNativeLangString("drop_down_box"));
        jPanelContent1.setLayout(xYLayout2);
        jPanelContent2.setLayout(xYLayout3);
        jPanelContent3.setLayout(xYLayout6);
        jPanelContent4.setLayout(xYLayout8);
        jPanelPktOffSet4.setLayout(xYLayout9);
        jPanelPktOffSet41.setLayout(xYLayout10);
        lWithin4.setHorizontalAlignment(SwingConstants.RIGHT);
        tWithin4.setText("");
        lDistance4.setHorizontalAlignment(SwingConstants.RIGHT);
        tDistance4.setText("");
        lPacketOffset4.setHorizontalTextPosition(SwingConstants.LEADING);
        tPacketOffset4.setText("");
        // Packet offset alignment panels use FlowLayout with one-pixel gaps, so the two endian
        // buttons sit side by side in the order they are added.
        jPanelAlignment4.setBorder(titledBorder4);
        jPanelAlignment4.setLayout(flowLayout1);
        // Default endian for the group 4 packet offset. Each group sets the same default for both
        // of its pairs.
        rBigEndian4.setSelected(true);
        flowLayout1.setHgap(1);
        flowLayout1.setVgap(1);
        jPanelValueCheckTake4.setLayout(xYLayout11);
        jPanelValueCheckTake4.setBorder(titledBorder8);
        lVCOffset4.setHorizontalTextPosition(SwingConstants.LEADING);
        tVCOffset4.setText("");
        // Unlike the value check alignment panels of groups 1 to 3, which use FlowLayout, this one
        // uses XYLayout, so its buttons are added with XYConstraints.
        jPanelVCAlignment4.setLayout(xYLayout5);
        jPanelVCAlignment4.setBorder(titledBorder4);
        rVCBigEndian4.setSelected(true);
        jPanelVCRel4.setBorder(titledBorder9);
        jPanelVCRel4.setLayout(xYLayout13);
        jPanelVCCompare4.setBorder(titledBorder10);
        jPanelVCCompare4.setLayout(xYLayout14);
        tVCData4.setText("");
        jPanelValueCheck4.setLayout(xYLayout12);
        jPanelPktOffSet41.setBorder(null);

        jPanelValueCheck3.setLayout(xYLayout15);
        flowLayout3.setHgap(1);
        flowLayout3.setVgap(1);
        jPanelVCRel3.setBorder(titledBorder9);
        jPanelVCRel3.setLayout(xYLayout16);
        rVCBigEndian3.setSelected(true);
        tVCData3.setText("");
        tVCOffset3.setText("");
        lPacketOffset3.setHorizontalAlignment(SwingConstants.RIGHT);
        lPacketOffset3.setHorizontalTextPosition(SwingConstants.LEADING);
        tPacketOffset3.setText("");
        jPanelVCCompare3.setBorder(titledBorder10);
        jPanelVCCompare3.setLayout(xYLayout17);
        jPanelPktOffSet3.setLayout(xYLayout20);
        rBigEndian3.setSelected(true);
        flowLayout4.setHgap(1);
        flowLayout4.setVgap(1);
        jPanelValueCheckTake3.setLayout(xYLayout18);
        jPanelValueCheckTake3.setBorder(titledBorder8);
        lVCOffset3.setHorizontalTextPosition(SwingConstants.LEADING);
        jPanelVCAlignment3.setLayout(flowLayout3);
        jPanelVCAlignment3.setBorder(titledBorder4);
        jPanelPktOffset31.setLayout(xYLayout19);
        jPanelPktOffset31.setBorder(null);
        jPanelAlignment3.setBorder(titledBorder4);
        jPanelAlignment3.setLayout(flowLayout4);
        lWithin3.setHorizontalAlignment(SwingConstants.RIGHT);
        tWithin3.setText("");

        lDistance3.setHorizontalAlignment(SwingConstants.RIGHT);
        tDistance3.setText("");
        lVCOffset2.setHorizontalTextPosition(SwingConstants.LEADING);
        jPanelAlignment2.setLayout(flowLayout6);
        jPanelAlignment2.setBorder(titledBorder4);
        jPanelVCRel2.setBorder(titledBorder9);
        jPanelVCRel2.setLayout(xYLayout112);
        jPanelVCCompare2.setBorder(titledBorder10);
        jPanelVCCompare2.setLayout(xYLayout110);
        tVCOffset2.setText("");
        jPanelPktOffset21.setLayout(xYLayout111);
        jPanelPktOffset21.setBorder(null);
        tPacketOffset2.setText("");
        tVCData2.setText("");
        flowLayout5.setHgap(1);
        flowLayout5.setVgap(1);
        jPanelPktOffSet2.setLayout(xYLayout21);
        rVCBigEndian2.setSelected(true);
        flowLayout6.setHgap(1);
        flowLayout6.setVgap(1);
        rBigEndian2.setSelected(true);
        jPanelVCAlignment2.setLayout(flowLayout5);
        jPanelVCAlignment2.setBorder(titledBorder4);
        jPanelValueCheckTake2.setLayout(xYLayout114);
        jPanelValueCheckTake2.setBorder(titledBorder8);
        jPanelValueCheck2.setLayout(xYLayout113);
        lWithin2.setHorizontalAlignment(SwingConstants.RIGHT);
        tWithin2.setText("");
        lDistance2.setHorizontalAlignment(SwingConstants.RIGHT);
        tDistance2.setText("");
        jPanelPktOffSet2.setBorder(null);
        jPanelValueCheck1.setLayout(xYLayout115);
        flowLayout7.setHgap(1);
        flowLayout7.setVgap(1);
        jPanelVCRel1.setBorder(titledBorder9);
        jPanelVCRel1.setLayout(xYLayout116);
        rVCBigEndian1.setSelected(true);
        tVCData1.setText("");
        tVCOffset1.setText("");
        lPacketOffset1.setHorizontalAlignment(SwingConstants.RIGHT);
        lPacketOffset1.setHorizontalTextPosition(SwingConstants.LEADING);
        tPacketOffset1.setText("");
        jPanelVCCompare1.setBorder(titledBorder10);
        jPanelVCCompare1.setLayout(xYLayout117);
        jPanelPktOffSet1.setLayout(xYLayout22);
        rBigEndian1.setSelected(true);
        flowLayout8.setHgap(1);
        flowLayout8.setVgap(1);
        jPanelPktOffSet11.setLayout(xYLayout119);
        jPanelPktOffSet11.setBorder(null);
        jPanelValueCheckTake1.setLayout(xYLayout118);
        jPanelValueCheckTake1.setBorder(titledBorder8);
        lVCOffset1.setHorizontalTextPosition(SwingConstants.LEADING);
        jPanelVCAlignment1.setLayout(flowLayout7);
        jPanelVCAlignment1.setBorder(titledBorder4);
        jPanelAlignment1.setBorder(titledBorder4);
        jPanelAlignment1.setLayout(flowLayout8);
        tWithin1.setText("");
        lWithin1.setHorizontalAlignment(SwingConstants.RIGHT);
        tDistance1.setText("");
        lDistance1.setHorizontalAlignment(SwingConstants.RIGHT);
        jPanelAppDataLen.setLayout(xYLayout4);
        // Content tabs 1 and 4 ask for 351 by 198. Their last row, within at about y 176 with
        // height 24, ends near the bottom of that size.
        jPanelContent4.setPreferredSize(new Dimension(351, 198));
        jPanelContent1.setPreferredSize(new Dimension(351, 198));
        jPanelPktOffSet4.setPreferredSize(new Dimension(400, 218));

        // The separator labels use a plain (style 0) Dialog font of size 10 in grey, which sets
        // them apart from the input rows.
        lAnd1.setBackground(Color.lightGray);
        lAnd1.setFont(new java.awt.Font("Dialog", 0, 10));
        lAnd1.setForeground(Color.gray);
        lAnd1.setMinimumSize(new Dimension(43, 15));
        lAnd1.setHorizontalAlignment(SwingConstants.CENTER);
        lAnd1.setText(RuntimeVars.getNativeLangString("lAnd1_Text"));
        // A preferred height of 354 equals the bottom of the compare sub-panel (287 plus 67), so
        // the scroll pane can scroll over the whole value check.
        jPanelValueCheck1.setPreferredSize(new Dimension(360, 354));
        // With horizontal scrolling off, any width beyond the tab is clipped rather than scrolled.
        jScrollPaneValueCheck1.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        lAnd2.setBackground(Color.lightGray);
        lAnd2.setFont(new java.awt.Font("Dialog", 0, 10));
        lAnd2.setForeground(Color.gray);
        lAnd2.setMinimumSize(new Dimension(43, 15));
        lAnd2.setHorizontalAlignment(SwingConstants.CENTER);
        lAnd2.setText(RuntimeVars.getNativeLangString("lAnd1_Text"));
        lAnd3.setBackground(Color.lightGray);
        lAnd3.setFont(new java.awt.Font("Dialog", 0, 10));
        lAnd3.setForeground(Color.gray);
        lAnd3.setMinimumSize(new Dimension(43, 15));
        lAnd3.setHorizontalAlignment(SwingConstants.CENTER);
        lAnd3.setText(RuntimeVars.getNativeLangString("lAnd1_Text"));
        lPacketOffset2.setHorizontalAlignment(SwingConstants.RIGHT);
        lPacketOffset2.setVerticalAlignment(SwingConstants.CENTER);
        chVCString4.addItemListener(new PanelContentHeader_chVCString4_itemAdapter(this));
        // cVCString4 starts disabled. chVCString4_itemStateChanged enables it only while
        // chVCString4 is checked.
        cVCString4.setEnabled(false);

        // cString2 starts disabled and non-editable, so once chString2 enables it only the three
        // listed formats can be picked.
        cString2.setEnabled(false);
        cString2.setEditable(false);

        chString2.addItemListener(new PanelContentHeader_chString2_itemAdapter(this));
        cVCString2.setEnabled(false);
        chVCString2.addItemListener(new PanelContentHeader_chVCString2_itemAdapter(this));

        cString3.setEnabled(false);
        chString3.addItemListener(new PanelContentHeader_chString3_itemAdapter(this));
        cVCString3.setEnabled(false);
        chVCString3.addItemListener(new PanelContentHeader_chVCString3_itemAdapter(this));

        cString1.setEnabled(false);
        chString1.addItemListener(new PanelContentHeader_chString1_itemAdapter(this));
        cVCString1.setEnabled(false);
        chVCString1.addItemListener(new PanelContentHeader_chVCString1_itemAdapter(this));

        jTabbedPanePattern4.setPreferredSize(new Dimension(405, 1400));
        jTabbedPanePattern3.setPreferredSize(new Dimension(405, 1400));

        // Each Not box uses the same localized word as its text and tooltip.
        jCheckBoxNot1.setToolTipText(RuntimeVars.getNativeLangString("Not"));
        jCheckBoxNot1.setText(RuntimeVars.getNativeLangString("Not"));
        jCheckBoxNot2.setText(RuntimeVars.getNativeLangString("Not"));
        jCheckBoxNot2.setToolTipText(RuntimeVars.getNativeLangString("Not"));
        jCheckBoxNot3.setText(RuntimeVars.getNativeLangString("Not"));
        jCheckBoxNot3.setToolTipText(RuntimeVars.getNativeLangString("Not"));
        jCheckBoxNot4.setText(RuntimeVars.getNativeLangString("Not"));
        jCheckBoxNot4.setToolTipText(RuntimeVars.getNativeLangString("Not"));

        // Group 4 packet offset controls: offset at the top, relative below it at y 23, b2c at 55,
        // align at 79, string and format at 106, and the endian panel at 136.
        jPanelAlignment4.add(rBigEndian4, null);
        jPanelAlignment4.add(rLittleEndian4, null);
        jPanelPktOffSet41.add(lPacketOffset4, new XYConstraints(14, 0, 96, 24));
        jPanelPktOffSet41.add(tPacketOffset4, new XYConstraints(120, 0, 66, 24));

        jPanelPktOffSet41.add(ch32bit4, new XYConstraints(120, 79, 116, 25));
        jPanelPktOffSet41.add(lb2c4, new XYConstraints(15, 55, -1, 24));
        jPanelPktOffSet41.add(tb2c4, new XYConstraints(120, 55, 66, 24));
        jPanelPktOffSet41.add(chRelative4, new XYConstraints(121, 23, 250, 25));
        jPanelPktOffSet41.add(chString4, new XYConstraints(120, 106, 110, 25));
        jPanelPktOffSet41.add(cString4, new XYConstraints(243, 106, 69, 24));
        jPanelPktOffSet41.add(jPanelAlignment4, new XYConstraints(120, 136, 192, 50));
        jPanelVCCompare4.add(lVCData4, new XYConstraints(3, 0, 259, 25));
        jPanelVCCompare4.add(tVCData4, new XYConstraints(117, 18, 212, 25));
        // Value check sub-panels stack as take (y 5, height 198), relation (y 228, height 53) and
        // compare (y 287, height 67). This matches the 354 height used for the scrolled panel.
        jPanelValueCheck4.add(jPanelValueCheckTake4, new XYConstraints(3, 5, 363, 198));
        jPanelValueCheck4.add(jPanelVCCompare4, new XYConstraints(3, 287, 363, 67));
        jPanelVCAlignment4.add(rVCBigEndian4, new XYConstraints(0, 0, 85, -1));
        jPanelVCAlignment4.add(rVCLittleEndian4, new XYConstraints(85, 0, 96, -1));
        jPanelValueCheck4.add(jPanelVCRel4, new XYConstraints(3, 228, 363, 53));
        jPanelValueCheckTake4.add(lVCOffset4, new XYConstraints(14, 0, 96, 24));
        jPanelValueCheckTake4.add(tVCOffset4, new XYConstraints(120, 0, 66, 24));

        jPanelValueCheckTake4.add(chVC32bit4, new XYConstraints(121, 79, 119, 25));
        jPanelValueCheckTake4.add(lVCb2c4, new XYConstraints(15, 55, -1, 24));
        jPanelValueCheckTake4.add(tVCb2c4, new XYConstraints(121, 55, 66, 24));
        jPanelValueCheckTake4.add(chVCRelative4, new XYConstraints(120, 23, 234, 25));
        jPanelValueCheckTake4.add(chVCString4, new XYConstraints(121, 83, -1, -1));
        jPanelValueCheckTake4.add(cVCString4, new XYConstraints(244, 83, 69, 24));
        jPanelValueCheckTake4.add(jPanelVCAlignment4, new XYConstraints(125, 110, 195, 48));
        jPanelVCRel4.add(cVCRel4, new XYConstraints(187, 0, 77, 25));
        jPanelVCRel4.add(lVCRel4, new XYConstraints(128, 0, -1, -1));
        // Content tab rows: pattern text at y 12 with the Not box to its right, expression combo
        // at about 40, case box at 62, offset at 88, depth at 120, then distance and within near
        // 149 and 176, each with its bytes label at x 238.
        jPanelContent4.add(chCaseSensitive4, new XYConstraints(125, 62, 205, -1));
        jPanelContent4.add(lOffset4, new XYConstraints(129, 88, 117, 24));
        jPanelContent4.add(lDepthofSearch4, new XYConstraints(129, 120, 118, 24));
        jPanelContent4.add(lPatternString4, new XYConstraints(12, 12, 107, 24));
        jPanelContent4.add(tPatternString4, new XYConstraints(129, 12, 208, 24));
        jPanelContent4.add(cPatternString4, new XYConstraints(129, 40, 208, 24));
        jPanelContent4.add(tDepthofSearch4, new XYConstraints(247, 120, 90, 24));
        jPanelContent4.add(tOffset4, new XYConstraints(247, 88, 90, 24));
        jPanelContent4.add(lbytes41, new XYConstraints(238, 149, 51, 24));
        jPanelContent4.add(lDistance4, new XYConstraints(12, 149, 107, 24));
        jPanelContent4.add(tDistance4, new XYConstraints(129, 149, 102, 24));
        jPanelContent4.add(lbytes42, new XYConstraints(238, 176, 51, 24));
        jPanelContent4.add(lWithin4, new XYConstraints(12, 176, 107, 24));
        jPanelContent4.add(tWithin4, new XYConstraints(129, 176, 102, 24));
        jPanelContent4.add(jCheckBoxNot4, new XYConstraints(338, 13, 50, 22));
        // Main column, top to bottom: group 1 tabs at y 5, lAnd1 at 243, group 2 at 265, lAnd2 at
        // 498, group 3 at 518, lAnd3 at 751, group 4 at 773 and the data length row at 1019. Each
        // tabbed pane is 233 high, so group 1 ends at 238, just above lAnd1.
        this.add(jPanelAppDataLen, new XYConstraints(-4, 1019, 392, 58));
        this.add(lAnd3, new XYConstraints(0, 751, 392, 23));
        this.add(jTabbedPanePattern4, new XYConstraints(1, 773, 392, 233));
        this.add(jTabbedPanePattern2, new XYConstraints(1, 265, 392, 233));
        // The tab order is the same in every group: tab index 0 is content, 1 is packet offset and
        // 2 is value check.
        jTabbedPanePattern4.add(jPanelContent4,
                RuntimeVars.getNativeLangString("PanelContentHeader_Content_Tab"));
        jTabbedPanePattern4.add(jPanelPktOffSet4,
                RuntimeVars.getNativeLangString("PanelContentHeader_PacketOffset_Tab"));
        jTabbedPanePattern4.add(jScrollPaneValueCheck4,
                RuntimeVars.getNativeLangString("PanelContentHeader_VC_Tab"));
        jPanelPktOffSet4.add(jPanelPktOffSet41, new XYConstraints(13, 5, 387, 213));
        // A JScrollPane shows its content through its viewport, so the value check panel is added
        // there and not to the scroll pane itself.
        jScrollPaneValueCheck4.getViewport().add(jPanelValueCheck4, null);
        this.add(jTable1, new XYConstraints(160, 326, -1, -1));

        // Group 1 packet offset controls, at the same coordinates as group 4 apart from the b2c
        // label, which starts one pixel further left.
        jPanelPktOffSet11.add(lPacketOffset1, new XYConstraints(14, 0, 96, 24));
        jPanelPktOffSet11.add(tPacketOffset1, new XYConstraints(120, 0, 66, 24));
        jPanelPktOffSet11.add(ch32bit1, new XYConstraints(120, 79, 116, 25));
        jPanelPktOffSet11.add(lb2c1, new XYConstraints(14, 55, -1, 24));
        jPanelPktOffSet11.add(tb2c1, new XYConstraints(120, 55, 66, 24));
        jPanelPktOffSet11.add(chRelative1, new XYConstraints(121, 23, 250, 25));
        jPanelPktOffSet11.add(chString1, new XYConstraints(120, 106, 110, 25));
        jPanelPktOffSet11.add(cString1, new XYConstraints(243, 106, 69, 24));
        jPanelPktOffSet11.add(jPanelAlignment1, new XYConstraints(120, 136, 192, 50));
        jPanelAlignment1.add(rBigEndian1, null);
        jPanelAlignment1.add(rLittleEndian1, null);
        jTabbedPanePattern1.add(jPanelContent1,
                RuntimeVars.getNativeLangString("PanelContentHeader_Content_Tab"));
        jTabbedPanePattern1.add(jPanelPktOffSet1,
                RuntimeVars.getNativeLangString("PanelContentHeader_PacketOffset_Tab"));
        jTabbedPanePattern1.add(jScrollPaneValueCheck1,
                RuntimeVars.getNativeLangString("PanelContentHeader_VC_Tab"));
        jPanelPktOffSet1.add(jPanelPktOffSet11, new XYConstraints(13, 5, 387, 213));
        jScrollPaneValueCheck1.getViewport().add(jPanelValueCheck1, null);
        jPanelVCCompare1.add(lVCData1, new XYConstraints(3, 0, 259, 25));
        jPanelVCCompare1.add(tVCData1, new XYConstraints(117, 18, 212, 25));
        jPanelValueCheck1.add(jPanelValueCheckTake1, new XYConstraints(3, 5, 363, 199));
        jPanelVCRel1.add(cVCRel1, new XYConstraints(187, 0, 77, 25));
        jPanelVCRel1.add(lVCRel1, new XYConstraints(128, 0, -1, -1));
        jPanelValueCheck1.add(jPanelVCCompare1, new XYConstraints(3, 287, 363, 67));
        jPanelValueCheck1.add(jPanelVCRel1, new XYConstraints(3, 228, 363, 53));
        // Group 1 value check take panel. Its 32-bit box sits lower and further left than in the
        // other groups, but jbInit hides it anyway.
        jPanelValueCheckTake1.add(lVCOffset1, new XYConstraints(14, 0, 96, 24));
        jPanelValueCheckTake1.add(tVCOffset1, new XYConstraints(120, 0, 66, 24));

        jPanelValueCheckTake1.add(chVC32bit1, new XYConstraints(14, 94, 119, 25));
        jPanelValueCheckTake1.add(lVCb2c1, new XYConstraints(15, 55, -1, 24));
        jPanelValueCheckTake1.add(tVCb2c1, new XYConstraints(121, 55, 66, 24));
        jPanelValueCheckTake1.add(chVCRelative1, new XYConstraints(120, 23, 234, 25));
        jPanelValueCheckTake1.add(chVCString1, new XYConstraints(121, 87, -1, -1));
        jPanelValueCheckTake1.add(cVCString1, new XYConstraints(244, 87, 69, 24));
        jPanelValueCheckTake1.add(jPanelVCAlignment1, new XYConstraints(122, 113, 190, 50));
        jPanelVCAlignment1.add(rVCBigEndian1, null);
        jPanelVCAlignment1.add(rVCLittleEndian1, null);
        jPanelContent2.add(tPatternString2, new XYConstraints(129, 12, 208, 24));
        jPanelContent2.add(lbytes22, new XYConstraints(238, 179, 51, 24));
        jPanelContent2.add(lPatternString2, new XYConstraints(12, 12, 107, 24));
        jPanelContent2.add(cPatternString2, new XYConstraints(129, 39, 208, 24));
        jPanelContent2.add(chCaseSensitive2, new XYConstraints(125, 62, 205, -1));
        jPanelContent2.add(lOffset2, new XYConstraints(129, 88, 117, 24));
        jPanelContent2.add(tOffset2, new XYConstraints(247, 88, 90, 24));
        jPanelContent2.add(lDepthofSearch2, new XYConstraints(129, 120, 118, 24));
        jPanelContent2.add(tDepthofSearch2, new XYConstraints(247, 120, 90, 24));
        jPanelContent2.add(lDistance2, new XYConstraints(9, 152, 107, 24));
        jPanelContent2.add(tDistance2, new XYConstraints(129, 152, 102, 24));
        jPanelContent2.add(lbytes21, new XYConstraints(238, 152, 51, 24));
        jPanelContent2.add(lWithin2, new XYConstraints(9, 179, 107, 24));
        jPanelContent2.add(tWithin2, new XYConstraints(129, 179, 102, 24));
        jPanelContent2.add(jCheckBoxNot2, new XYConstraints(338, 13, 50, 22));

        this.add(lAnd2, new XYConstraints(1, 498, 392, 23));
        this.add(jTabbedPanePattern3, new XYConstraints(1, 518, 392, 233));
        this.add(jTabbedPanePattern1, new XYConstraints(1, 5, 392, 233));
        jPanelPktOffSet2.add(jPanelPktOffset21, new XYConstraints(13, 5, 387, 213));
        jScrollPaneValueCheck2.getViewport().add(jPanelValueCheck2, null);
        // Group 3 content tab. The rows are the same as in group 1, added in a different order,
        // which does not change the XYLayout placement.
        jPanelContent3.add(tPatternString3, new XYConstraints(129, 12, 208, 24));
        jPanelContent3.add(lPatternString3, new XYConstraints(12, 12, 107, 24));

        jPanelContent3.add(lbytes32, new XYConstraints(238, 176, 51, 24));
        jPanelContent3.add(cPatternString3, new XYConstraints(129, 40, 208, 24));
        jPanelContent3.add(chCaseSensitive3, new XYConstraints(125, 62, 205, -1));
        jPanelContent3.add(lOffset3, new XYConstraints(129, 88, 118, 24));
        jPanelContent3.add(tOffset3, new XYConstraints(247, 88, 90, 24));
        jPanelContent3.add(tDepthofSearch3, new XYConstraints(247, 120, 90, 24));
        jPanelContent3.add(lDepthofSearch3, new XYConstraints(129, 120, 117, 24));
        jPanelContent3.add(lWithin3, new XYConstraints(12, 176, 107, 24));
        jPanelContent3.add(lDistance3, new XYConstraints(12, 149, 107, 24));
        jPanelContent3.add(lbytes31, new XYConstraints(238, 149, 51, 24));
        jPanelContent3.add(jCheckBoxNot3, new XYConstraints(338, 13, 50, 22));
        jPanelContent3.add(tDistance3, new XYConstraints(129, 149, 102, 24));
        jPanelContent3.add(tWithin3, new XYConstraints(129, 176, 102, 24));
        jPanelPktOffSet3.add(jPanelPktOffset31, new XYConstraints(13, 5, 387, 213));
        jScrollPaneValueCheck3.getViewport().add(jPanelValueCheck3, null);
        // Pairs the group 4 packet offset endian buttons, so selecting one deselects the other.
        buttonGroupAlignment4.add(rBigEndian4);
        buttonGroupAlignment4.add(rLittleEndian4);
        jPanelVCAlignment3.add(rVCBigEndian3, null);
        jPanelVCAlignment3.add(rVCLittleEndian3, null);
        jPanelValueCheckTake3.add(lVCOffset3, new XYConstraints(14, 0, 96, 24));
        jPanelValueCheckTake3.add(tVCOffset3, new XYConstraints(120, 0, 66, 24));

        jPanelValueCheckTake3.add(chVC32bit3, new XYConstraints(121, 79, 119, 25));
        jPanelValueCheckTake3.add(lVCb2c3, new XYConstraints(15, 55, -1, 24));
        jPanelValueCheckTake3.add(tVCb2c3, new XYConstraints(121, 55, 66, 24));
        jPanelValueCheckTake3.add(chVCRelative3, new XYConstraints(120, 23, 234, 25));
        jPanelValueCheckTake3.add(chVCString3, new XYConstraints(122, 85, 112, 23));
        jPanelValueCheckTake3.add(cVCString3, new XYConstraints(245, 84, 69, 24));
        jPanelValueCheckTake3.add(jPanelVCAlignment3, new XYConstraints(124, 111, 190, 50));
        // Group 3 packet offset controls, placed at the same coordinates as groups 1, 2 and 4.
        jPanelPktOffset31.add(lPacketOffset3, new XYConstraints(14, 0, 96, 24));
        jPanelPktOffset31.add(tPacketOffset3, new XYConstraints(120, 0, 66, 24));
        jPanelPktOffset31.add(ch32bit3, new XYConstraints(120, 79, 116, 25));

        jPanelPktOffset31.add(lb2c3, new XYConstraints(14, 55, -1, 24));
        jPanelPktOffset31.add(tb2c3, new XYConstraints(120, 55, 66, 24));

        jPanelPktOffset31.add(chRelative3, new XYConstraints(121, 23, 250, 25));
        jPanelPktOffset31.add(chString3, new XYConstraints(120, 106, 110, 25));
        jPanelPktOffset31.add(cString3, new XYConstraints(243, 106, 69, 24));
        jPanelPktOffset31.add(jPanelAlignment3, new XYConstraints(120, 136, 192, 50));
        jPanelAlignment3.add(rBigEndian3, null);
        jPanelAlignment3.add(rLittleEndian3, null);
        jTabbedPanePattern3.add(jPanelContent3,
                RuntimeVars.getNativeLangString("PanelContentHeader_Content_Tab"));
        jTabbedPanePattern3.add(jPanelPktOffSet3,
                RuntimeVars.getNativeLangString("PanelContentHeader_PacketOffset_Tab"));
        jTabbedPanePattern3.add(jScrollPaneValueCheck3,
                RuntimeVars.getNativeLangString("PanelContentHeader_VC_Tab"));
        jPanelVCCompare3.add(lVCData3, new XYConstraints(3, 0, 259, 25));
        jPanelVCCompare3.add(tVCData3, new XYConstraints(117, 18, 212, 25));
        jPanelValueCheck3.add(jPanelVCRel3, new XYConstraints(3, 228, 363, 53));
        jPanelValueCheck3.add(jPanelVCCompare3, new XYConstraints(3, 287, 363, 67));
        jPanelVCRel3.add(cVCRel3, new XYConstraints(187, 0, 77, 25));
        jPanelVCRel3.add(lVCRel3, new XYConstraints(128, 0, -1, -1));
        jPanelValueCheck3.add(jPanelValueCheckTake3, new XYConstraints(3, 5, 363, 198));
        jPanelVCAlignment3.add(rVCBigEndian3, null);
        jPanelVCAlignment3.add(rVCLittleEndian3, null);

        jPanelVCAlignment2.add(rVCBigEndian2, null);
        jPanelVCAlignment2.add(rVCLittleEndian2, null);
        // Group 2 value check take panel: offset, relative, b2c, string with format, and the
        // endian panel at y 108.
        jPanelValueCheckTake2.add(lVCOffset2, new XYConstraints(14, 0, 96, 24));
        jPanelValueCheckTake2.add(tVCOffset2, new XYConstraints(120, 0, 66, 24));

        jPanelValueCheckTake2.add(chVC32bit2, new XYConstraints(121, 79, 119, 25));
        jPanelValueCheckTake2.add(lVCb2c2, new XYConstraints(15, 55, -1, 24));
        jPanelValueCheckTake2.add(tVCb2c2, new XYConstraints(121, 55, 66, 24));
        jPanelValueCheckTake2.add(chVCRelative2, new XYConstraints(120, 23, 234, 25));
        jPanelValueCheckTake2.add(chVCString2, new XYConstraints(122, 84, -1, -1));
        jPanelValueCheckTake2.add(cVCString2, new XYConstraints(245, 84, 69, 24));
        jPanelValueCheckTake2.add(jPanelVCAlignment2, new XYConstraints(124, 108, 190, 50));
        // Group 2 packet offset controls, matching the layout of the other groups.
        jPanelPktOffset21.add(lPacketOffset2, new XYConstraints(14, 0, 96, 24));
        jPanelPktOffset21.add(tPacketOffset2, new XYConstraints(120, 0, 66, 24));

        jPanelPktOffset21.add(ch32bit2, new XYConstraints(120, 79, 116, 25));
        jPanelPktOffset21.add(lb2c2, new XYConstraints(14, 55, -1, 24));
        jPanelPktOffset21.add(tb2c2, new XYConstraints(120, 55, 66, 24));

        jPanelPktOffset21.add(chRelative2, new XYConstraints(121, 23, 250, 25));
        jPanelPktOffset21.add(chString2, new XYConstraints(120, 106, 110, 25));
        jPanelPktOffset21.add(cString2, new XYConstraints(243, 106, 69, 24));
        jPanelPktOffset21.add(jPanelAlignment2, new XYConstraints(120, 136, 192, 50));
        jPanelAlignment2.add(rBigEndian2, null);
        jPanelAlignment2.add(rLittleEndian2, null);
        jTabbedPanePattern2.add(jPanelContent2,
                RuntimeVars.getNativeLangString("PanelContentHeader_Content_Tab"));
        jTabbedPanePattern2.add(jPanelPktOffSet2,
                RuntimeVars.getNativeLangString("PanelContentHeader_PacketOffset_Tab"));
        jTabbedPanePattern2.add(jScrollPaneValueCheck2,
                RuntimeVars.getNativeLangString("PanelContentHeader_VC_Tab"));
        jPanelVCRel2.add(cVCRel2, new XYConstraints(187, 0, 77, 25));
        jPanelVCRel2.add(lVCRel2, new XYConstraints(128, 0, -1, -1));
        jPanelValueCheck2.add(jPanelVCCompare2, new XYConstraints(3, 287, 363, 67));
        jPanelValueCheck2.add(jPanelVCRel2, new XYConstraints(3, 228, 363, 53));
        jPanelVCCompare2.add(lVCData2, new XYConstraints(3, 0, 259, 25));
        jPanelVCCompare2.add(tVCData2, new XYConstraints(117, 18, 212, 25));
        jPanelValueCheck2.add(jPanelValueCheckTake2, new XYConstraints(3, 5, 363, 198));
        // Group 1 content tab. Distance and within rows sit at y 150 and 177 with their bytes
        // labels at x 238.
        jPanelContent1.add(lbytes12, new XYConstraints(238, 177, 51, 24));
        jPanelContent1.add(lPatternString1, new XYConstraints(12, 12, 107, 24));
        jPanelContent1.add(tPatternString1, new XYConstraints(129, 12, 208, 24));

        jPanelContent1.add(cPatternString1, new XYConstraints(129, 39, 208, 24));

        jPanelContent1.add(tOffset1, new XYConstraints(247, 88, 90, 24));
        jPanelContent1.add(lOffset1, new XYConstraints(129, 88, 116, 24));
        jPanelContent1.add(lDepthofSearch1, new XYConstraints(129, 120, 117, 24));
        jPanelContent1.add(tDepthofSearch1, new XYConstraints(247, 120, 90, 24));
        jPanelContent1.add(lDistance1, new XYConstraints(9, 150, 107, 24));
        jPanelContent1.add(tDistance1, new XYConstraints(129, 150, 102, 24));
        jPanelContent1.add(lbytes11, new XYConstraints(238, 150, 51, 24));
        jPanelContent1.add(lWithin1, new XYConstraints(9, 177, 107, 24));
        jPanelContent1.add(tWithin1, new XYConstraints(129, 177, 102, 24));
        jPanelContent1.add(jCheckBoxNot1, new XYConstraints(338, 13, 50, 22));
        jPanelContent1.add(chCaseSensitive1, new XYConstraints(125, 62, 205, -1));
        // Data length row: the label at x 23, the operator combo at 176 and the number field at
        // 262.
        jPanelAppDataLen.add(tDataLen, new XYConstraints(262, 13, 125, 24));
        jPanelAppDataLen.add(cDataLen, new XYConstraints(176, 13, 76, 24));
        jPanelAppDataLen.add(lAppDataLen, new XYConstraints(23, 13, 144, 24));
        this.add(lAnd1, new XYConstraints(0, 243, 392, 23));
        // From here each control of groups 1 to 4 gets its text and tooltip from keys built from
        // its own field name, and these tooltips are closed with endHtmlTag.
        lDistance1.setText(RuntimeVars.getNativeLangString("PanelContentHeader_lDistance1_Text"));
        lDistance1.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_lDistance1_ToolTipText")
                + RuntimeVars.endHtmlTag);
        tDistance1.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_tDistance1_ToolTipText")
                + RuntimeVars.endHtmlTag);
        lbytes11.setText(RuntimeVars.getNativeLangString("PanelContentHeader_lbytes11_Text"));
        lbytes11.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_lbytes11_ToolTipText")
                + RuntimeVars.endHtmlTag);
        lWithin1.setText(RuntimeVars.getNativeLangString("PanelContentHeader_lWithin1_Text"));
        lWithin1.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_lWithin1_ToolTipText")
                + RuntimeVars.endHtmlTag);
        tWithin1.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_tWithin1_ToolTipText")
                + RuntimeVars.endHtmlTag);
        lbytes12.setText(RuntimeVars.getNativeLangString("PanelContentHeader_lbytes12_Text"));
        lbytes12.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_lbytes12_ToolTipText")
                + RuntimeVars.endHtmlTag);
        lPacketOffset1.setText(RuntimeVars.getNativeLangString("PanelContentHeader_lOffset1_Text"));
        lPacketOffset1.setText(RuntimeVars.getNativeLangString("PanelContentHeader_lOffset1_Text"));
        lPacketOffset1.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_lOffset1_ToolTipText")
                + RuntimeVars.endHtmlTag);
        tPacketOffset1.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_tOffset1_ToolTipText")
                + RuntimeVars.endHtmlTag);
        chRelative1.setText(RuntimeVars.getNativeLangString("PanelContentHeader_chRelative1_Text"));
        chRelative1.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_chRelative1_ToolTipText")
                + RuntimeVars.endHtmlTag);
        lb2c1.setText(RuntimeVars.getNativeLangString("PanelContentHeader_lb2c1_Text"));
        lb2c1.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_lb2c1_ToolTipText")
                + RuntimeVars.endHtmlTag);
        tb2c1.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_tb2c1_ToolTipText")
                + RuntimeVars.endHtmlTag);
        ch32bit1.setText(RuntimeVars.getNativeLangString("PanelContentHeader_ch32bit1_Text"));
        ch32bit1.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_ch32bit1_ToolTipText")
                + RuntimeVars.endHtmlTag);
        chString1.setText(RuntimeVars.getNativeLangString("PanelContentHeader_chString1_Text"));
        chString1.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_chString1_ToolTipText")
                + RuntimeVars.endHtmlTag);
        cString1.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_cString1_ToolTipText")
                + RuntimeVars.endHtmlTag);
        rBigEndian1.setText(RuntimeVars.getNativeLangString("PanelContentHeader_rBigEndian1_Text"));
        rBigEndian1.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_rBigEndian1_ToolTipText")
                + RuntimeVars.endHtmlTag);
        rLittleEndian1.setText(RuntimeVars.getNativeLangString("PanelContentHeader_rLittleEndian1_Text"));
        rLittleEndian1.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_rLittleEndian1_ToolTipText")
                + RuntimeVars.endHtmlTag);
        lVCOffset1.setText(RuntimeVars.getNativeLangString("PanelContentHeader_lVCOffset1_Text"));
        lVCOffset1.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_lVCOffset1_ToolTipText")
                + RuntimeVars.endHtmlTag);
        tVCOffset1.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_tVCOffset1_ToolTipText")
                + RuntimeVars.endHtmlTag);
        chVCRelative1.setText(RuntimeVars.getNativeLangString("PanelContentHeader_chVCRelative1_Text"));
        chVCRelative1.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_chVCRelative1_ToolTipText")
                + RuntimeVars.endHtmlTag);
        lVCb2c1.setText(RuntimeVars.getNativeLangString("PanelContentHeader_lVCb2c1_Text"));
        lVCb2c1.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_lVCb2c1_ToolTipText")
                + RuntimeVars.endHtmlTag);
        tVCb2c1.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_tVCb2c1_ToolTipText")
                + RuntimeVars.endHtmlTag);
        chVC32bit1.setText(RuntimeVars.getNativeLangString("PanelContentHeader_chVC32bit1_Text"));
        chVC32bit1.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_chVC32bit1_ToolTipText")
                + RuntimeVars.endHtmlTag);
        chVCString1.setText(RuntimeVars.getNativeLangString("PanelContentHeader_chVCString1_Text"));
        chVCString1.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_chVCString1_ToolTipText")
                + RuntimeVars.endHtmlTag);
        cVCString1.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_cVCString1_ToolTipText")
                + RuntimeVars.endHtmlTag);
        rVCBigEndian1.setText(RuntimeVars.getNativeLangString("PanelContentHeader_rVCBigEndian1_Text"));
        rVCBigEndian1.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_rVCBigEndian1_ToolTipText")
                + RuntimeVars.endHtmlTag);
        rVCLittleEndian1.setText(RuntimeVars.getNativeLangString("PanelContentHeader_rVCLittleEndian1_Text"));
        rVCLittleEndian1.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_rVCLittleEndian1_ToolTipText")
                + RuntimeVars.endHtmlTag);
        lVCRel1.setText(RuntimeVars.getNativeLangString("PanelContentHeader_lVCRel1_Text"));
        lVCRel1.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_lVCRel1_ToolTipText")
                + RuntimeVars.endHtmlTag);
        cVCRel1.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_cVCRel1_ToolTipText")
                + RuntimeVars.endHtmlTag);
        lVCData1.setText(RuntimeVars.getNativeLangString("PanelContentHeader_lVCData1_Text"));
        lVCData1.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_lVCData1_ToolTipText")
                + RuntimeVars.endHtmlTag);
        tVCData1.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_tVCData1_ToolTipText")
                + RuntimeVars.endHtmlTag);
        // Group 2 texts use the same key pattern, with 2 in place of 1.
        lDistance2.setText(RuntimeVars.getNativeLangString("PanelContentHeader_lDistance2_Text"));
        lDistance2.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_lDistance2_ToolTipText")
                + RuntimeVars.endHtmlTag);
        tDistance2.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_tDistance2_ToolTipText")
                + RuntimeVars.endHtmlTag);
        lbytes21.setText(RuntimeVars.getNativeLangString("PanelContentHeader_lbytes21_Text"));
        lbytes21.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_lbytes21_ToolTipText")
                + RuntimeVars.endHtmlTag);
        lWithin2.setText(RuntimeVars.getNativeLangString("PanelContentHeader_lWithin2_Text"));
        lWithin2.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_lWithin2_ToolTipText")
                + RuntimeVars.endHtmlTag);
        tWithin2.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_tWithin2_ToolTipText")
                + RuntimeVars.endHtmlTag);
        lbytes22.setText(RuntimeVars.getNativeLangString("PanelContentHeader_lbytes22_Text"));
        lbytes22.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_lbytes22_ToolTipText")
                + RuntimeVars.endHtmlTag);
        lPacketOffset2.setText(RuntimeVars.getNativeLangString("PanelContentHeader_lOffset2_Text"));
        lPacketOffset2.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_lOffset2_ToolTipText")
                + RuntimeVars.endHtmlTag);
        tPacketOffset2.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_tOffset2_ToolTipText")
                + RuntimeVars.endHtmlTag);
        chRelative2.setText(RuntimeVars.getNativeLangString("PanelContentHeader_chRelative2_Text"));
        chRelative2.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_chRelative2_ToolTipText")
                + RuntimeVars.endHtmlTag);
        lb2c2.setText(RuntimeVars.getNativeLangString("PanelContentHeader_lb2c2_Text"));
        lb2c2.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_lb2c2_ToolTipText")
                + RuntimeVars.endHtmlTag);
        tb2c2.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_tb2c2_ToolTipText")
                + RuntimeVars.endHtmlTag);
        ch32bit2.setText(RuntimeVars.getNativeLangString("PanelContentHeader_ch32bit2_Text"));
        ch32bit2.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_ch32bit2_ToolTipText")
                + RuntimeVars.endHtmlTag);
        chString2.setText(RuntimeVars.getNativeLangString("PanelContentHeader_chString2_Text"));
        chString2.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_chString2_ToolTipText")
                + RuntimeVars.endHtmlTag);
        cString2.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_cString2_ToolTipText")
                + RuntimeVars.endHtmlTag);
        rBigEndian2.setText(RuntimeVars.getNativeLangString("PanelContentHeader_rBigEndian2_Text"));
        rBigEndian2.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_rBigEndian2_ToolTipText")
                + RuntimeVars.endHtmlTag);
        rLittleEndian2.setText(RuntimeVars.getNativeLangString("PanelContentHeader_rLittleEndian2_Text"));
        rLittleEndian2.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_rLittleEndian2_ToolTipText")
                + RuntimeVars.endHtmlTag);
        lVCOffset2.setText(RuntimeVars.getNativeLangString("PanelContentHeader_lVCOffset2_Text"));
        lVCOffset2.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_lVCOffset2_ToolTipText")
                + RuntimeVars.endHtmlTag);
        tVCOffset2.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_tVCOffset2_ToolTipText")
                + RuntimeVars.endHtmlTag);
        chVCRelative2.setText(RuntimeVars.getNativeLangString("PanelContentHeader_chVCRelative2_Text"));
        chVCRelative2.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_chVCRelative2_ToolTipText")
                + RuntimeVars.endHtmlTag);
        lVCb2c2.setText(RuntimeVars.getNativeLangString("PanelContentHeader_lVCb2c2_Text"));
        lVCb2c2.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_lVCb2c2_ToolTipText")
                + RuntimeVars.endHtmlTag);
        tVCb2c2.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_tVCb2c2_ToolTipText")
                + RuntimeVars.endHtmlTag);
        chVC32bit2.setText(RuntimeVars.getNativeLangString("PanelContentHeader_chVC32bit2_Text"));
        chVC32bit2.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_chVC32bit2_ToolTipText")
                + RuntimeVars.endHtmlTag);
        chVCString2.setText(RuntimeVars.getNativeLangString("PanelContentHeader_chVCString2_Text"));
        chVCString2.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_chVCString2_ToolTipText")
                + RuntimeVars.endHtmlTag);
        cVCString2.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_cVCString2_ToolTipText")
                + RuntimeVars.endHtmlTag);
        rVCBigEndian2.setText(RuntimeVars.getNativeLangString("PanelContentHeader_rVCBigEndian2_Text"));
        rVCBigEndian2.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_rVCBigEndian2_ToolTipText")
                + RuntimeVars.endHtmlTag);
        rVCLittleEndian2.setText(RuntimeVars.getNativeLangString("PanelContentHeader_rVCLittleEndian2_Text"));
        rVCLittleEndian2.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_rVCLittleEndian2_ToolTipText")
                + RuntimeVars.endHtmlTag);
        lVCRel2.setText(RuntimeVars.getNativeLangString("PanelContentHeader_lVCRel2_Text"));
        lVCRel2.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_lVCRel2_ToolTipText")
                + RuntimeVars.endHtmlTag);
        cVCRel2.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_cVCRel2_ToolTipText")
                + RuntimeVars.endHtmlTag);
        lVCData2.setText(RuntimeVars.getNativeLangString("PanelContentHeader_lVCData2_Text"));
        lVCData2.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_lVCData2_ToolTipText")
                + RuntimeVars.endHtmlTag);
        tVCData2.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_tVCData2_ToolTipText")
                + RuntimeVars.endHtmlTag);
        // Group 3 texts use the same key pattern, with 3.
        lDistance3.setText(RuntimeVars.getNativeLangString("PanelContentHeader_lDistance3_Text"));
        lDistance3.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_lDistance3_ToolTipText")
                + RuntimeVars.endHtmlTag);
        tDistance3.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_tDistance3_ToolTipText")
                + RuntimeVars.endHtmlTag);
        lbytes31.setText(RuntimeVars.getNativeLangString("PanelContentHeader_lbytes31_Text"));
        lbytes31.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_lbytes31_ToolTipText")
                + RuntimeVars.endHtmlTag);
        lWithin3.setText(RuntimeVars.getNativeLangString("PanelContentHeader_lWithin3_Text"));
        lWithin3.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_lWithin3_ToolTipText")
                + RuntimeVars.endHtmlTag);
        tWithin3.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_tWithin3_ToolTipText")
                + RuntimeVars.endHtmlTag);
        lbytes32.setText(RuntimeVars.getNativeLangString("PanelContentHeader_lbytes32_Text"));
        lbytes32.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_lbytes32_ToolTipText")
                + RuntimeVars.endHtmlTag);
        lPacketOffset3.setText(RuntimeVars.getNativeLangString("PanelContentHeader_lOffset3_Text"));
        lPacketOffset3.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_lOffset3_ToolTipText")
                + RuntimeVars.endHtmlTag);
        tPacketOffset3.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_tOffset3_ToolTipText")
                + RuntimeVars.endHtmlTag);
        chRelative3.setText(RuntimeVars.getNativeLangString("PanelContentHeader_chRelative3_Text"));
        chRelative3.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_chRelative3_ToolTipText")
                + RuntimeVars.endHtmlTag);
        lb2c3.setText(RuntimeVars.getNativeLangString("PanelContentHeader_lb2c3_Text"));
        lb2c3.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_lb2c3_ToolTipText")
                + RuntimeVars.endHtmlTag);
        tb2c3.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_tb2c3_ToolTipText")
                + RuntimeVars.endHtmlTag);
        ch32bit3.setText(RuntimeVars.getNativeLangString("PanelContentHeader_ch32bit3_Text"));
        ch32bit3.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_ch32bit3_ToolTipText")
                + RuntimeVars.endHtmlTag);
        chString3.setText(RuntimeVars.getNativeLangString("PanelContentHeader_chString3_Text"));
        chString3.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_chString3_ToolTipText")
                + RuntimeVars.endHtmlTag);
        cString3.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_cString3_ToolTipText")
                + RuntimeVars.endHtmlTag);
        rBigEndian3.setText(RuntimeVars.getNativeLangString("PanelContentHeader_rBigEndian3_Text"));
        rBigEndian3.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_rBigEndian3_ToolTipText")
                + RuntimeVars.endHtmlTag);
        rLittleEndian3.setText(RuntimeVars.getNativeLangString("PanelContentHeader_rLittleEndian3_Text"));
        rLittleEndian3.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_rLittleEndian3_ToolTipText")
                + RuntimeVars.endHtmlTag);
        lVCOffset3.setText(RuntimeVars.getNativeLangString("PanelContentHeader_lVCOffset3_Text"));
        lVCOffset3.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_lVCOffset3_ToolTipText")
                + RuntimeVars.endHtmlTag);
        tVCOffset3.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_tVCOffset3_ToolTipText")
                + RuntimeVars.endHtmlTag);
        chVCRelative3.setText(RuntimeVars.getNativeLangString("PanelContentHeader_chVCRelative3_Text"));
        chVCRelative3.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_chVCRelative3_ToolTipText")
                + RuntimeVars.endHtmlTag);
        lVCb2c3.setText(RuntimeVars.getNativeLangString("PanelContentHeader_lVCb2c3_Text"));
        lVCb2c3.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_lVCb2c3_ToolTipText")
                + RuntimeVars.endHtmlTag);
        tVCb2c3.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_tVCb2c3_ToolTipText")
                + RuntimeVars.endHtmlTag);
        chVC32bit3.setText(RuntimeVars.getNativeLangString("PanelContentHeader_chVC32bit3_Text"));
        chVC32bit3.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_chVC32bit3_ToolTipText")
                + RuntimeVars.endHtmlTag);
        chVCString3.setText(RuntimeVars.getNativeLangString("PanelContentHeader_chVCString3_Text"));
        chVCString3.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_chVCString3_ToolTipText")
                + RuntimeVars.endHtmlTag);
        cVCString3.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_cVCString3_ToolTipText")
                + RuntimeVars.endHtmlTag);
        rVCBigEndian3.setText(RuntimeVars.getNativeLangString("PanelContentHeader_rVCBigEndian3_Text"));
        rVCBigEndian3.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_rVCBigEndian3_ToolTipText")
                + RuntimeVars.endHtmlTag);
        rVCLittleEndian3.setText(RuntimeVars.getNativeLangString("PanelContentHeader_rVCLittleEndian3_Text"));
        rVCLittleEndian3.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_rVCLittleEndian3_ToolTipText")
                + RuntimeVars.endHtmlTag);
        lVCRel3.setText(RuntimeVars.getNativeLangString("PanelContentHeader_lVCRel3_Text"));
        lVCRel3.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_lVCRel3_ToolTipText")
                + RuntimeVars.endHtmlTag);
        cVCRel3.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_cVCRel3_ToolTipText")
                + RuntimeVars.endHtmlTag);
        lVCData3.setText(RuntimeVars.getNativeLangString("PanelContentHeader_lVCData3_Text"));
        lVCData3.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_lVCData3_ToolTipText")
                + RuntimeVars.endHtmlTag);
        tVCData3.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_tVCData3_ToolTipText")
                + RuntimeVars.endHtmlTag);
        // Group 4 texts use the same key pattern, with 4.
        lDistance4.setText(RuntimeVars.getNativeLangString("PanelContentHeader_lDistance4_Text"));
        lDistance4.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_lDistance4_ToolTipText")
                + RuntimeVars.endHtmlTag);
        tDistance4.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_tDistance4_ToolTipText")
                + RuntimeVars.endHtmlTag);
        lbytes41.setText(RuntimeVars.getNativeLangString("PanelContentHeader_lbytes41_Text"));
        lbytes41.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_lbytes41_ToolTipText")
                + RuntimeVars.endHtmlTag);
        lWithin4.setText(RuntimeVars.getNativeLangString("PanelContentHeader_lWithin4_Text"));
        lWithin4.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_lWithin4_ToolTipText")
                + RuntimeVars.endHtmlTag);
        tWithin4.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_tWithin4_ToolTipText")
                + RuntimeVars.endHtmlTag);
        lbytes42.setText(RuntimeVars.getNativeLangString("PanelContentHeader_lbytes42_Text"));
        lbytes42.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_lbytes42_ToolTipText")
                + RuntimeVars.endHtmlTag);
        lPacketOffset4.setText(RuntimeVars.getNativeLangString("PanelContentHeader_lOffset4_Text"));
        lPacketOffset4.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_lOffset4_ToolTipText")
                + RuntimeVars.endHtmlTag);
        tPacketOffset4.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_tOffset4_ToolTipText")
                + RuntimeVars.endHtmlTag);
        chRelative4.setText(RuntimeVars.getNativeLangString("PanelContentHeader_chRelative4_Text"));
        chRelative4.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_chRelative4_ToolTipText")
                + RuntimeVars.endHtmlTag);
        lb2c4.setText(RuntimeVars.getNativeLangString("PanelContentHeader_lb2c4_Text"));
        lb2c4.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_lb2c4_ToolTipText")
                + RuntimeVars.endHtmlTag);
        tb2c4.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_tb2c4_ToolTipText")
                + RuntimeVars.endHtmlTag);
        ch32bit4.setText(RuntimeVars.getNativeLangString("PanelContentHeader_ch32bit4_Text"));
        ch32bit4.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_ch32bit4_ToolTipText")
                + RuntimeVars.endHtmlTag);
        chString4.setText(RuntimeVars.getNativeLangString("PanelContentHeader_chString4_Text"));
        chString4.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_chString4_ToolTipText")
                + RuntimeVars.endHtmlTag);
        cString4.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_cString4_ToolTipText")
                + RuntimeVars.endHtmlTag);
        rBigEndian4.setText(RuntimeVars.getNativeLangString("PanelContentHeader_rBigEndian4_Text"));
        rBigEndian4.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_rBigEndian4_ToolTipText")
                + RuntimeVars.endHtmlTag);
        rLittleEndian4.setText(RuntimeVars.getNativeLangString("PanelContentHeader_rLittleEndian4_Text"));
        rLittleEndian4.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_rLittleEndian4_ToolTipText")
                + RuntimeVars.endHtmlTag);
        lVCOffset4.setText(RuntimeVars.getNativeLangString("PanelContentHeader_lVCOffset4_Text"));
        lVCOffset4.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_lVCOffset4_ToolTipText")
                + RuntimeVars.endHtmlTag);
        tVCOffset4.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_tVCOffset4_ToolTipText")
                + RuntimeVars.endHtmlTag);
        chVCRelative4.setText(RuntimeVars.getNativeLangString("PanelContentHeader_chVCRelative4_Text"));
        chVCRelative4.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_chVCRelative4_ToolTipText")
                + RuntimeVars.endHtmlTag);
        lVCb2c4.setText(RuntimeVars.getNativeLangString("PanelContentHeader_lVCb2c4_Text"));
        lVCb2c4.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_lVCb2c4_ToolTipText")
                + RuntimeVars.endHtmlTag);
        tVCb2c4.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_tVCb2c4_ToolTipText")
                + RuntimeVars.endHtmlTag);
        chVC32bit4.setText(RuntimeVars.getNativeLangString("PanelContentHeader_chVC32bit4_Text"));
        chVC32bit4.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_chVC32bit4_ToolTipText")
                + RuntimeVars.endHtmlTag);
        chVCString4.setText(RuntimeVars.getNativeLangString("PanelContentHeader_chVCString4_Text"));
        chVCString4.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_chVCString4_ToolTipText")
                + RuntimeVars.endHtmlTag);
        cVCString4.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_cVCString4_ToolTipText")
                + RuntimeVars.endHtmlTag);
        rVCBigEndian4.setText(RuntimeVars.getNativeLangString("PanelContentHeader_rVCBigEndian4_Text"));
        rVCBigEndian4.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_rVCBigEndian4_ToolTipText")
                + RuntimeVars.endHtmlTag);
        rVCLittleEndian4.setText(RuntimeVars.getNativeLangString("PanelContentHeader_rVCLittleEndian4_Text"));
        rVCLittleEndian4.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_rVCLittleEndian4_ToolTipText")
                + RuntimeVars.endHtmlTag);
        lVCRel4.setText(RuntimeVars.getNativeLangString("PanelContentHeader_lVCRel4_Text"));
        lVCRel4.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_lVCRel4_ToolTipText")
                + RuntimeVars.endHtmlTag);
        cVCRel4.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_cVCRel4_ToolTipText")
                + RuntimeVars.endHtmlTag);
        lVCData4.setText(RuntimeVars.getNativeLangString("PanelContentHeader_lVCData4_Text"));
        lVCData4.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_lVCData4_ToolTipText")
                + RuntimeVars.endHtmlTag);
        tVCData4.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("PanelContentHeader_tVCData4_ToolTipText")
                + RuntimeVars.endHtmlTag);
        // Starts every relation at the empty entry, which checkFields reads as no relation chosen.
        cVCRel1.setSelectedIndex(0);
        cVCRel2.setSelectedIndex(0);
        cVCRel3.setSelectedIndex(0);
        cVCRel4.setSelectedIndex(0);
        // Pairs each remaining big and little button, so at most one endian per check is selected
        // and getDetectStr writes a single keyword for it.
        buttonGroupAlign32.add(rVCBigEndian3);
        buttonGroupAlign32.add(rVCLittleEndian3);
        buttonGroupAlign31.add(rBigEndian3);
        buttonGroupAlign31.add(rLittleEndian3);
        buttonGroupAlign41.add(rVCBigEndian4);
        buttonGroupAlign41.add(rVCLittleEndian4);
        buttonGroupAlign21.add(rBigEndian2);
        buttonGroupAlign21.add(rLittleEndian2);
        buttonGroupAlign22.add(rVCBigEndian2);
        buttonGroupAlign22.add(rVCLittleEndian2);
        buttonGroupAlign11.add(rBigEndian1);
        buttonGroupAlign11.add(rLittleEndian1);
        buttonGroupAlign12.add(rVCBigEndian1);
        buttonGroupAlign12.add(rVCLittleEndian1);
        // Hides the four value check 32-bit boxes. Their selected state is still read by
        // getDetectStr and set by parseDetect.
        chVC32bit1.setVisible(false);
        chVC32bit2.setVisible(false);
        chVC32bit3.setVisible(false);
        chVC32bit4.setVisible(false);
    }



	/**
	 * Fills the four groups and the data length row from a detect string, one entry at a time.
	 * Content entries take slots in order, and counters decide which group the other entries
	 * belong to, following the order getDetectStr writes: pktoffset, valcheck, content, then
	 * offset, depth, distance and within for each group. Widgets are only set, never cleared
	 * first, so values from an earlier call stay wherever the string has no entry. Entries beyond
	 * the fourth group are ignored.
	 */
	public void parseDetect(String detect) {
		// Each match is one "key:value;" entry of the detect string
		Regex reg = Regex.perlCode("/"
				+ "((\\s*)(\\w+?)\\s*:!*\\s*(.*?);)|"
				+ "((\\s*)(\\w+?)\\s*:([>=<]*)\\s*(.*?[^\\\\]);)" + "/");
		// contCnt is the next content slot, and pktOffsetCnt and vcCnt are the groups for the next
		// pktoffset and valcheck. distCnt and withinCnt are the group of the last content; they
		// are 0 until one is seen, so a distance or within before any content is dropped.
		int contCnt = 1;
		int pktOffsetCnt = 1;
		int vcCnt = 1;
		int withinCnt = 0, distCnt=0;
		// Group indexes into a match. The first alternative captures the whole entry in group 1,
		// the leading space in 2, the key in 3 and the value, without any ! after the colon, in 4.
		// The second alternative would use groups 5 to 9. Only the first alternative is read
		// below, and keyidx is set to 3 for it there.
		int keyidx = 2;
		int validx = 4;
		int opidx=6;
		// True when the current entry's key is contentn, used to clear the case box of the content
		// it fills.
		boolean bContentn=false;

		// Searches the remaining text. reg.right() at the end of the loop drops everything up to
		// the end of the match, so each pass handles the next entry, and the loop ends when no
		// entry is left.
		while (reg.search(detect)) {
			// Logs groups 0 to 7 of each match at info level through GlobalOptions.GlobalLog.
			for (int idx = 0; idx < 8; idx++)
				GlobalOptions.GlobalLog.info("***********reg.stringMatched("
						+ idx + ")" + reg.stringMatched(idx));
			// Reset for every entry, so Not is set only by the entry that carries :!.
			boolean bCheckBoxNot=false;
			
			// Only entries matched by the first alternative are handled. Its value is lazy up to
			// the first semicolon, so a semicolon inside a value ends the entry there, and the
			// text after it is searched as the next entry.
			if (reg.stringMatched(1) != null) {
				// The first alternative keeps its key in group 3 and its value in group 4.
				keyidx = 3;
				validx = 4;
				
				// a "key:!" entry marks the match as negated
				if( reg.stringMatched(1).indexOf(":!")!=-1)
					bCheckBoxNot=true;				
				
				// contentn marks a case-insensitive content, so the case box receives the opposite
				// of this flag.
				if (reg.stringMatched(keyidx).toLowerCase().equals("contentn"))
					bContentn=true;
				else 
					bContentn=false;
				
				// content and contentn fill the next free slot; a fifth content is ignored.
				if (reg.stringMatched(keyidx).toLowerCase().equals("content")
						|| reg.stringMatched(keyidx).toLowerCase()
								.equals("contentn")) {
					// The value keeps its two-character f- or r- prefix. substring(2) drops it for
					// the text field, and startsWith r- picks the combo entry; for example,
					// content:r-ab.c; gives the text ab.c and Regular Expression. A value shorter
					// than two characters makes substring throw StringIndexOutOfBoundsException,
					// which ends the parse.
					if (contCnt == 1) {
						jCheckBoxNot1.setSelected(bCheckBoxNot);
						chCaseSensitive1.setSelected(!bContentn);
						tPatternString1.setText(reg.stringMatched(validx)
								.substring(2, reg.stringMatched(validx).length()));
						if (reg.stringMatched(validx).startsWith("r-"))
							cPatternString1.setSelectedIndex(1);
						else
							cPatternString1.setSelectedIndex(0);
							
						// After content N the counters move on. The next content goes to slot N+1,
						// distance and within refer to group N, and the next pktoffset or valcheck
						// starts group N+1; after the first content this gives contCnt 2, distCnt
						// 1 and pktOffsetCnt 2.
						contCnt++;
						distCnt = contCnt - 1;
						withinCnt = contCnt - 1;
						pktOffsetCnt = contCnt;
						vcCnt = contCnt;
					} else if (contCnt == 2) {
						// Second content slot, filled the same way as the first.
						tPatternString2.setText(reg.stringMatched(validx)
								.substring(2, reg.stringMatched(validx).length()));
						if (reg.stringMatched(validx).startsWith("r-"))
							cPatternString2.setSelectedIndex(1);
						else
							cPatternString2.setSelectedIndex(0);
						
						// In groups 2 to 4, the Not and case boxes are set after the combo. Any
						// listener reaction to a combo change therefore happens first, and these
						// values are the ones that remain.
						jCheckBoxNot2.setSelected(bCheckBoxNot);
						chCaseSensitive2.setSelected(!bContentn);

						contCnt++;
						distCnt = contCnt - 1;
						withinCnt = contCnt - 1;
						pktOffsetCnt = contCnt;
						vcCnt = contCnt;
					} else if (contCnt == 3) {
						tPatternString3.setText(reg.stringMatched(validx)
								.substring(2, reg.stringMatched(validx).length()));
						if (reg.stringMatched(validx).startsWith("r-"))
							cPatternString3.setSelectedIndex(1);
						else
							cPatternString3.setSelectedIndex(0);
						
						jCheckBoxNot3.setSelected(bCheckBoxNot);
						chCaseSensitive3.setSelected(!bContentn);
						
						contCnt++;
						distCnt = contCnt - 1;
						withinCnt = contCnt - 1;
						
						pktOffsetCnt = contCnt;
						vcCnt = contCnt;
					} else if (contCnt == 4) {
						tPatternString4.setText(reg.stringMatched(validx)
								.substring(2, reg.stringMatched(validx).length()));
						if (reg.stringMatched(validx).startsWith("r-"))
							cPatternString4.setSelectedIndex(1);
						else
							cPatternString4.setSelectedIndex(0);
						
						jCheckBoxNot4.setSelected(bCheckBoxNot);
						chCaseSensitive4.setSelected(!bContentn);
						
						contCnt++;
						distCnt = contCnt - 1;
						withinCnt = contCnt - 1;
						
						pktOffsetCnt = contCnt;
						vcCnt = contCnt;
					}
				}
					
				// Distance goes to the group of the last content seen. With no content yet,
				// distCnt is 0 and the value is dropped.
				if (reg.stringMatched(keyidx).toLowerCase().equals("distance")) {
					if (distCnt == 1) {
						tDistance1.setText(reg.stringMatched(validx));
					} else if (distCnt == 2) {
						tDistance2.setText(reg.stringMatched(validx));
					} else if (distCnt == 3) {
						tDistance3.setText(reg.stringMatched(validx));
					} else if (distCnt == 4) {
						tDistance4.setText(reg.stringMatched(validx));
					}
				}
				// Within follows the same rule as distance, using withinCnt.
				if (reg.stringMatched(keyidx).toLowerCase().equals("within")) {
					if (withinCnt == 1) {
						tWithin1.setText(reg.stringMatched(validx));
					} else if (withinCnt == 2) {
						tWithin2.setText(reg.stringMatched(validx));
					} else if (withinCnt == 3) {
						tWithin3.setText(reg.stringMatched(validx));
					} else if(withinCnt == 4) {
						tWithin4.setText(reg.stringMatched(validx));
					}
				}

				// A pktoffset value is a comma list: b2c, offset, then keywords in any order, such
				// as 2,10,relative,big,string,hex.
				if (reg.stringMatched(keyidx).toLowerCase().equals("pktoffset")) {
					// Trimmed so that leading or trailing spaces do not form part of the first or
					// last field.
					String pktOffset = reg.stringMatched(validx).trim();
					// Each match is one field. It allows optional spaces and double quotes around
					// a run of characters that are neither comma nor quote, and group 3 holds that
					// run. The i flag makes matching case-insensitive, but the keyword tests use
					// equals, so keywords still match only in lower case.
					Regex reg2 = Regex
							.perlCode("/(\\s*)(\"*)([^,\"]+)(\"*)/i");
					// Defaults used when the entry lacks a part: empty b2c and offset, no
					// keywords, and the dec format.
					String strb2c="",offset="",strFormat="dec";
					boolean  relFlag = false, strFormatFlag = false, alignFlag = false , bigFlag = false, littleFlag = false;
					boolean decFlag = false, octFlag = false, hexFlag = false;
					// Fields are counted by match, and empty fields produce no match. An empty
					// b2c, as in ,10, therefore moves 10 into strb2c; checkFields keeps b2c filled
					// whenever a packet offset is given.
					int fldCnt=1;
					// Walks the fields left to right. The first two are positional and the rest
					// are compared as keywords; an unknown word is skipped.
					while (reg2.search(pktOffset)) {				
						// Example: 2,10,relative,big gives strb2c 2, offset 10, relFlag and
						// bigFlag true, and strFormat left at dec.
						if(fldCnt==1)	strb2c = reg2.stringMatched(3).trim();
						else if(fldCnt==2) offset = reg2.stringMatched(3).trim();
						else if(reg2.stringMatched(3).trim().equals("relative")) relFlag = true;
						else if(reg2.stringMatched(3).trim().equals("string")) strFormatFlag = true;
						else if (reg2.stringMatched(3).trim().equals("align")) alignFlag = true;
						else if (reg2.stringMatched(3).trim().equals("big")) bigFlag = true;
						else if (reg2.stringMatched(3).trim().equals("little")) littleFlag = true;
						else if (reg2.stringMatched(3).trim().equals("dec")) strFormat = "dec";
						else if (reg2.stringMatched(3).trim().equals("oct")) strFormat = "oct";
						else if (reg2.stringMatched(3).trim().equals("hex")) strFormat = "hex";
						
						// Continues after the matched field. The next match starts past the
						// separating comma, because a field cannot begin with one.
						pktOffset = reg2.right();
						fldCnt++;
					}
					// Fills the group chosen by pktOffsetCnt; a value above 4 fills nothing.
					if (pktOffsetCnt == 1) {
						tPacketOffset1.setText(offset);
						chRelative1.setSelected(relFlag);
						tb2c1.setText(strb2c);
						ch32bit1.setSelected(alignFlag);
						chString1.setSelected(strFormatFlag);
						rBigEndian1.setSelected(bigFlag);
						rLittleEndian1.setSelected(littleFlag);
						// The format is selected only when string was present, so a leftover
						// format from earlier stays otherwise.
						if(strFormatFlag)
							cString1.setSelectedItem(strFormat);						
					} else if (pktOffsetCnt == 2) {
						tPacketOffset2.setText(offset);
						chRelative2.setSelected(relFlag);
						tb2c2.setText(strb2c);
						ch32bit2.setSelected(alignFlag);
						chString2.setSelected(strFormatFlag);
						rBigEndian2.setSelected(bigFlag);
						rLittleEndian2.setSelected(littleFlag);
						if(strFormatFlag)
							cString2.setSelectedItem(strFormat);
					} else if (pktOffsetCnt == 3) {
						tPacketOffset3.setText(offset);
						chRelative3.setSelected(relFlag);
						tb2c3.setText(strb2c);
						ch32bit3.setSelected(alignFlag);
						chString3.setSelected(strFormatFlag);
						rBigEndian3.setSelected(bigFlag);
						rLittleEndian3.setSelected(littleFlag);
						if(strFormatFlag)
							cString3.setSelectedItem(strFormat);
					} else if (pktOffsetCnt == 4) {
						tPacketOffset4.setText(offset);
						chRelative4.setSelected(relFlag);
						tb2c4.setText(strb2c);
						ch32bit4.setSelected(alignFlag);
						chString4.setSelected(strFormatFlag);
						rBigEndian4.setSelected(bigFlag);
						rLittleEndian4.setSelected(littleFlag);
						if(strFormatFlag)
							cString4.setSelectedItem(strFormat);
					}
					// pktOffsetCnt moves to the next group, while contCnt and vcCnt are set to the
					// group just filled, so the valcheck and content that follow land in that same
					// group. Example: the pktoffset of group 2 leaves pktOffsetCnt 3, contCnt 2,
					// vcCnt 2 and distCnt 1.
					pktOffsetCnt++;
					if(pktOffsetCnt>1) {
						contCnt = pktOffsetCnt-1;
						vcCnt = pktOffsetCnt-1;
						distCnt = contCnt - 1;
						withinCnt = contCnt - 1;
					}
				}
				
				// A valcheck value has four positional fields, b2c, relation, value and offset,
				// followed by the same keywords as pktoffset.
				if (reg.stringMatched(keyidx).toLowerCase().equals("valcheck")) {
					String valcheck = reg.stringMatched(validx).trim();
					Regex reg2 = Regex
							.perlCode("/(\\s*)(\"*)([^,\"]+)(\"*)/i");
					// Defaults for the parts the entry may lack: empty texts and the dec format.
					String strb2c="",offset="",strFormat="dec";
					String strOp="", strVal="";
					boolean  relFlag = false, strFormatFlag = false, alignFlag = false , bigFlag = false, littleFlag = false;
					boolean decFlag = false, octFlag = false, hexFlag = false;
					int fldCnt=1;
					while (reg2.search(valcheck)) {				
						// Example: 2,>=,100,8,relative,little gives b2c 2, relation >=, value 100,
						// offset 8, relative, and little endian.
						if(fldCnt==1) strb2c = reg2.stringMatched(3).trim();
						else if(fldCnt==2) strOp = reg2.stringMatched(3).trim();
						else if(fldCnt==3) strVal= reg2.stringMatched(3).trim();
						else if(fldCnt==4) offset= reg2.stringMatched(3).trim();
						else if (reg2.stringMatched(3).trim().equals("relative")) relFlag = true;
						else if (reg2.stringMatched(3).trim().equals("string")) strFormatFlag = true;
						else if (reg2.stringMatched(3).trim().equals("align")) alignFlag = true;
						else if (reg2.stringMatched(3).trim().equals("big")) bigFlag = true;
						else if (reg2.stringMatched(3).trim().equals("little")) littleFlag = true;
						else if (reg2.stringMatched(3).trim().equals("dec")) strFormat = "dec";
						else if (reg2.stringMatched(3).trim().equals("oct")) strFormat = "oct";
						else if (reg2.stringMatched(3).trim().equals("hex")) strFormat = "hex";
						
						// Continues after the matched field, as in the pktoffset loop.
						valcheck= reg2.right();
						fldCnt++;
					}

					// Fills the group chosen by vcCnt; a value above 4 fills nothing.
					if (vcCnt == 1) {
						tVCOffset1.setText(offset);
						chVCRelative1.setSelected(relFlag);
						tVCb2c1.setText(strb2c);
						// Selects the relation by its text, which must equal one of the sRelOp
						// entries.
						cVCRel1.setSelectedItem(strOp);
						tVCData1.setText(strVal);
						chVC32bit1.setSelected(alignFlag);
						chVCString1.setSelected(strFormatFlag);
						rVCBigEndian1.setSelected(bigFlag);
						rVCLittleEndian1.setSelected(littleFlag);						
						if(strFormatFlag)
							cVCString1.setSelectedItem(strFormat);
					} else if (vcCnt == 2) {
						tVCOffset2.setText(offset);
						chVCRelative2.setSelected(relFlag);
						tVCb2c2.setText(strb2c);
						chVC32bit2.setSelected(alignFlag);
						cVCRel2.setSelectedItem(strOp);
						tVCData2.setText(strVal);
						chVCString2.setSelected(strFormatFlag);
						rVCBigEndian2.setSelected(bigFlag);
						rVCLittleEndian2.setSelected(littleFlag);
						if(strFormatFlag)
							cVCString2.setSelectedItem(strFormat);
					} else if (vcCnt == 3) {
						tVCOffset3.setText(offset);
						chVCRelative3.setSelected(relFlag);
						cVCRel3.setSelectedItem(strOp);
						tVCData3.setText(strVal);
						tVCb2c3.setText(strb2c);
						chVC32bit3.setSelected(alignFlag);
						chVCString3.setSelected(strFormatFlag);
						rVCBigEndian3.setSelected(bigFlag);
						rVCLittleEndian3.setSelected(littleFlag);
						if(strFormatFlag)
							cVCString3.setSelectedItem(strFormat);
					} else if (vcCnt == 4) {
						tVCOffset4.setText(offset);
						chVCRelative4.setSelected(relFlag);
						cVCRel4.setSelectedItem(strOp);
						tVCData4.setText(strVal);
						tVCb2c4.setText(strb2c);
						chVC32bit4.setSelected(alignFlag);
						chVCString4.setSelected(strFormatFlag);
						rVCBigEndian4.setSelected(bigFlag);
						rVCLittleEndian4.setSelected(littleFlag);
						if(strFormatFlag)
							cVCString4.setSelectedItem(strFormat);
					}
					
					// After the valcheck of group v, vcCnt and pktOffsetCnt become v+1 and contCnt
					// becomes v, so the content that follows fills group v. Example: the valcheck
					// of group 1 gives vcCnt 2, pktOffsetCnt 2, contCnt 1 and distCnt 0.
					vcCnt++;
					pktOffsetCnt = vcCnt;
					if(vcCnt>1) {
						contCnt = vcCnt-1;
						distCnt = contCnt - 1;
						withinCnt = contCnt - 1;
					}					
				}

				// Offset follows its content, and contCnt has already moved past that content, so
				// contCnt minus one is its group. Example: after the second content contCnt is 3,
				// and an offset goes to tOffset2.
				if (reg.stringMatched(keyidx).toLowerCase().equals("offset")) {
					if (contCnt - 1 == 1) {
						tOffset1.setText(reg.stringMatched(validx));
					} else if (contCnt - 1 == 2) {
						tOffset2.setText(reg.stringMatched(validx));
					} else if (contCnt - 1 == 3) {
						tOffset3.setText(reg.stringMatched(validx));
					} else if (contCnt - 1 == 4) {
						tOffset4.setText(reg.stringMatched(validx));
					}
				}

				// Depth uses the same contCnt minus one rule as offset.
				if (reg.stringMatched(keyidx).toLowerCase().equals("depth")) {
					if (contCnt - 1 == 1) {
						tDepthofSearch1.setText(reg.stringMatched(validx));
					} else if (contCnt - 1 == 2) {
						tDepthofSearch2.setText(reg.stringMatched(validx));
					} else if (contCnt - 1 == 3) {
						tDepthofSearch3.setText(reg.stringMatched(validx));
					} else if (contCnt - 1 == 4) {
						tDepthofSearch4.setText(reg.stringMatched(validx));
					}
				}
				
				// The value carries the operator in front. For example, >=100 gives >= and 100,
				// and <50 gives < and 50.
				if (reg.stringMatched(keyidx).toLowerCase().equals("dlen")) {
					if ( !reg.stringMatched(validx).startsWith("<=")  &&
							!reg.stringMatched(validx).startsWith(">=")) { 
						// The operator is selected before the text is set, because
						// cDataLen_itemStateChanged clears the number when index 0 is selected.
						cDataLen.setSelectedItem(reg.stringMatched(validx)
								.substring(0, 1));	
						tDataLen.setText(reg.stringMatched(validx).substring(1,reg.stringMatched(validx).length()));
					} else {
						// A two-character operator, <= or >=, is split off with substring(0, 2),
						// and the rest is the number.
						cDataLen.setSelectedItem(reg.stringMatched(validx)
								.substring(0, 2));	
						tDataLen.setText(reg.stringMatched(validx).substring(2,reg.stringMatched(validx).length()));
					}
				}
			}
			// Drops the handled entry so the next search starts after it.
			detect = reg.right();
		}
	}



    // Validates the fields; returns one startLiTag-led message per problem, or "" when all are valid.
    public String checkFields() {
        // Messages are appended in a fixed order: pattern lengths, then depths and offsets, the
        // data length, per-group numbers, and finally the field combination rules.
        String strReturn = "";
        // A pattern longer than 200 characters is reported. The limit counts the text as typed,
        // without the f- or r- prefix that getDetectStr adds.
        if (tPatternString1.getText().length() > 200) {
            //Content string length at Cnt1 should not be more than 200 characters.
            strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Content_Search"); //Content1- Content string length should not be more than 200 characters.
        }
        if (tPatternString2.getText().length() > 200) {
            //Content string length at Cnt2 should not be more than 200 characters.
            strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Content_Search1"); //Content2- Content string length should not be more than 200 characters.
        }
        if (tPatternString3.getText().length() > 200) {
            //Content string length at Cnt3 should not be more than 200 characters.
            strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Content_Search2"); //Content3- Content string length should not be more than 200 characters.
        }
        if (tPatternString4.getText().length() > 200) {
            //Content string length at Cnt4 should not be more than 200 characters.
            strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Content_Search3"); //Content4- Content string length should not be more than 200 characters.
        }
        // Each check runs only when the field has text. BigInteger parses any length, so a value
        // such as 99999999999 is range-checked rather than overflowing. compareTo returns 1 only
        // when the value is greater, so 4294967295 (2^32-1) passes and 4294967296 fails, while any
        // negative value fails on the first comparison.
        if (tDepthofSearch1.getText().length() > 0) {
            try {
                BigInteger tmpBig = new BigInteger(tDepthofSearch1.getText());
                if ((tmpBig.compareTo(new BigInteger("0")) < 0) || (tmpBig.compareTo(new BigInteger("4294967295")) == 1)) {
                    //Content1 Depth of Search should be a possitive number between 0 and 2^32-1.
                    strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Content_Search4");
                }
            } catch (NumberFormatException e) {
                // Text that is not a plain integer, for example 12a or a value with spaces, throws
                // NumberFormatException and gets the same message as an out-of-range value.
                strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Content_Search4");
            }
        }

        if (tDepthofSearch2.getText().length() > 0) {
            try {
                BigInteger tmpBig = new BigInteger(tDepthofSearch2.getText());
                if ((tmpBig.compareTo(new BigInteger("0")) < 0) || (tmpBig.compareTo(new BigInteger("4294967295")) == 1)) {
                    //Content2 Depth of Search should be a possitive number between 0 and 2^32-1.
                    strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Content_Search5");
                }
            } catch (NumberFormatException e) {
                strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Content_Search5");
            }
        }

        if (tDepthofSearch3.getText().length() > 0) {
            try {
                BigInteger tmpBig = new BigInteger(tDepthofSearch3.getText());
                if ((tmpBig.compareTo(new BigInteger("0")) < 0) || (tmpBig.compareTo(new BigInteger("4294967295")) == 1)) {
                    //Content3 Depth of Search should be a possitive number between 0 and 2^32-1.
                    strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Content_Search6");
                }
            } catch (NumberFormatException e) {
                strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Content_Search6");
            }
        }

        if (tDepthofSearch4.getText().length() > 0) {
            try {
                BigInteger tmpBig = new BigInteger(tDepthofSearch4.getText());
                if ((tmpBig.compareTo(new BigInteger("0")) < 0) || (tmpBig.compareTo(new BigInteger("4294967295")) == 1)) {
                    //Content4 Depth of Search should be a possitive number between 0 and 2^32-1.
                    strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Content_Search7");
                }
            } catch (NumberFormatException e) {
                strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Content_Search7");
            }
        }

        // Content offsets use the same 0 to 4294967295 range as depths, each with its own message
        // key.
        if (tOffset1.getText().length() > 0) {
            try {
                BigInteger tmpBig = new BigInteger(tOffset1.getText());
                if ((tmpBig.compareTo(new BigInteger("0")) < 0) || (tmpBig.compareTo(new BigInteger("4294967295")) == 1)) {
                    //Content1 offset should be a posisitive number between 0 and 2^32-1.
                    strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Content_Search8");
                }
            } catch (NumberFormatException e) {
                strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Content_Search8");
            }
        }

        if (tOffset2.getText().length() > 0) {
            try {
                BigInteger tmpBig = new BigInteger(tOffset2.getText());
                if ((tmpBig.compareTo(new BigInteger("0")) < 0) || (tmpBig.compareTo(new BigInteger("4294967295")) == 1)) {
                    //Content2 offset should be a posisitive number between 0 and 2^32-1.
                    strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Content_Search9");
                }
            } catch (NumberFormatException e) {
                strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Content_Search9");
            }
        }

        if (tOffset3.getText().length() > 0) {
            try {
                BigInteger tmpBig = new BigInteger(tOffset3.getText());
                if ((tmpBig.compareTo(new BigInteger("0")) < 0) || (tmpBig.compareTo(new BigInteger("4294967295")) == 1)) {
                    //Content3 offset should be a posisitive number between 0 and 2^32-1.
                    strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Content_Search10");
                }
            } catch (NumberFormatException e) {
                strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Content_Search10");
            }
        }

        if (tOffset4.getText().length() > 0) {
            try {
                BigInteger tmpBig = new BigInteger(tOffset4.getText());
                if ((tmpBig.compareTo(new BigInteger("0")) < 0) || (tmpBig.compareTo(new BigInteger("4294967295")) == 1)) {
                    //Content4 offset should be a posisitive number between 0 and 2^32-1.
                    strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Content_Search11");
                }
            } catch (NumberFormatException e) {
                strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Content_Search11");
            }
        }

        // The data length number is checked only when it has text. Selecting the empty operator
        // clears it, so it is skipped then.
        if (tDataLen.getText().length() > 0) {
            try {
                BigInteger tmpBig = new BigInteger(tDataLen.getText());
                if ((tmpBig.compareTo(new BigInteger("0")) < 0) || (tmpBig.compareTo(new BigInteger("4294967295")) == 1)) {
                    //Content payload length should be a posisitive number between 0 and 2^32-1.
                    strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Content_Search12");
                }
            } catch (NumberFormatException e) {
                strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Content_Search12");
            }
        }

        // Distance uses Integer.parseInt with a range of 0 to 65535. A number too big for an int,
        // such as 3000000000, throws NumberFormatException and gets the same message in the catch.
        if (tDistance1.getText().length() > 0) {
            try {
                int tmp = Integer.parseInt(tDistance1.getText());
                if (tmp < 0 || tmp > 65535) {
                    //Distance of BJ1 should be between 0 and 65535
                    strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_Distance1_Invalid"); //Distance of BJ 1st is invalid.
                }
            } catch (NumberFormatException e) {
                strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_Distance1_Invalid"); //Distance of BJ 1st is invalid.
            }
        }

        // Within must be at least 1, unlike distance, and at most 65535.
        if (tWithin1.getText().length() > 0) {
            try {
                int tmp = Integer.parseInt(tWithin1.getText());
                if (tmp < 1 || tmp > 65535) {
                    //Within of BJ1 should be between 1 and 65535
                    strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_Within1_Invalid"); //Within of BJ 1st is invalid.
                }
            } catch (NumberFormatException e) {
                strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_Within1_Invalid"); //Within of BJ 1st is invalid.
            }
        }

        // b2c accepts 1 to 10; 0 and 11 both produce the message.
        if (tb2c1.getText().length() > 0) {
            try {
                int tmp = Integer.parseInt(tb2c1.getText());
                if (tmp < 1 || tmp > 10) {
                    //b2c of BJ 1st should be between 1 and 10
                    strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_b2c1_Invalid"); //b2c of BJ 1st is invalid.
                }
            } catch (NumberFormatException e) {
                strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_b2c1_Invalid"); //b2c of BJ 1st is invalid.
            }
        }

        // Packet offsets accept 0 to 65535.
        if (tPacketOffset1.getText().length() > 0) {
            try {
                int tmp = Integer.parseInt(tPacketOffset1.getText());
                if (tmp < 0 || tmp > 65535) {
                    //Pkt. offset of BJ 1st is invalid.
                    strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_PktOffset1_Invalid"); //Pkt. Offset of BJ1 should be between 0 and 65535
                }
            } catch (NumberFormatException e) {
                strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_PktOffset1_Invalid"); //Pkt. Offset of BJ1 should be between 0 and 65535.
            }
        }

        // The value check b2c uses the same 1 to 10 range as the packet offset b2c, with its own
        // message key.
        if (tVCb2c1.getText().length() > 0) {
            try {
                int tmp = Integer.parseInt(tVCb2c1.getText());
                if (tmp < 1 || tmp > 10) {
                    //b2c of BJ 1st should be between 1 and 10
                    strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_VCb2c1_Invalid"); //b2c of BJ 1st is invalid.
                }
            } catch (NumberFormatException e) {
                strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_VCb2c1_Invalid"); //b2c of BJ 1st is invalid
            }
        }

        // Value check offsets accept 0 to 65535.
        if (tVCOffset1.getText().length() > 0) {
            try {
                int tmp = Integer.parseInt(tVCOffset1.getText());
                if (tmp < 0 || tmp > 65535) {
                    //Offset of BJ 1st is invalid.
                    strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_VCOffset1_Invalid"); //Offset of BJ 1st should be between 0 and 65535.
                }
            } catch (NumberFormatException e) {
                strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_VCOffset1_Invalid"); //Offset of BJ 1st should be between 0 and 65535.
            }
        }

        // Groups 2 to 4 repeat the group 1 checks with their own fields, and each message key
        // carries the group number.
        if (tDistance2.getText().length() > 0) {
            try {
                int tmp = Integer.parseInt(tDistance2.getText());
                if (tmp < 0 || tmp > 65535) {
                    //Distance of 'BJ' 2nd should be between 0 and 65535
                    strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_Distance2_Invalid"); //Distance of BJ 2nd is invalid.
                }
            } catch (NumberFormatException e) {
                strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_Distance2_Invalid"); //Distance of 'BJ' 2nd should be between 0 and 65535
            }
        }

        if (tWithin2.getText().length() > 0) {
            try {
                int tmp = Integer.parseInt(tWithin2.getText());
                if (tmp < 1 || tmp > 65535) {
                    //Within of 'BJ' 2nd is invalid (should be between 1 and 65535).
                    strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_Within2_Invalid"); //Within of BJ 2nd is invalid.
                }
            } catch (NumberFormatException e) {
                strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_Within2_Invalid"); //Within of 'BJ' 2nd is invalid (should be between 1 and 65535).
            }
        }

        if (tb2c2.getText().length() > 0) {
            try {
                int tmp = Integer.parseInt(tb2c2.getText());
                if (tmp < 1 || tmp > 10) {
                    //b2c of BJ 2nd is invalid.
                    strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_b2c2_Invalid"); //b2c of BJ 2nd is invalid
                }
            } catch (NumberFormatException e) {
                strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_b2c2_Invalid"); //b2c of BJ 2nd is invalid
            }
        }

        if (tPacketOffset2.getText().length() > 0) {
            try {
                int tmp = Integer.parseInt(tPacketOffset2.getText());
                if (tmp < 0 || tmp > 65535) {
                    //Pkt. offset of BJ 2nd should be between 0 and 65535
                    strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_PktOffset2_Invalid"); //Pkt. offset of BJ 2nd is invalid.
                }
            } catch (NumberFormatException e) {
                strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_PktOffset2_Invalid"); //Pkt. offset of BJ 2nd should be between 0 and 65535
            }
        }

        if (tVCb2c2.getText().length() > 0) {
            try {
                int tmp = Integer.parseInt(tVCb2c2.getText());
                if (tmp < 1 || tmp > 10) {
                    //b2c of BJ 2nd is invalid.
                    strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_VCb2c2_Invalid"); //b2c of BJ 2nd is invalid
                }
            } catch (NumberFormatException e) {
                strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_VCb2c2_Invalid"); //b2c of BJ 2nd is invalid
            }
        }

        if (tVCOffset2.getText().length() > 0) {
            try {
                int tmp = Integer.parseInt(tVCOffset2.getText());
                if (tmp < 0 || tmp > 65535) {
                    //Offset of BJ2nd should be between 0 and 65535.
                    strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_VCOffset2_Invalid"); //Offset of BJ 2nd should be between 0 and 65535.
                }
            } catch (NumberFormatException e) {
                strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_VCOffset2_Invalid"); //Offset of BJ 2nd is invalid.
            }
        }

        if (tDistance3.getText().length() > 0) {
            try {
                int tmp = Integer.parseInt(tDistance3.getText());
                if (tmp < 0 || tmp > 65535) {
                    //Distance of 'BJ' 3rd should be between 0 and 65535
                    strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_Distance3_Invalid"); //Distance of BJ 3rd should be between 0 and 65535.
                }
            } catch (NumberFormatException e) {
                strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_Distance3_Invalid"); //Distance of 'BJ' 3rd should be between 0 and 65535
            }
        }

        if (tWithin3.getText().length() > 0) {
            try {
                int tmp = Integer.parseInt(tWithin3.getText());
                if (tmp < 1 || tmp > 65535) {
                    //Within of BJ 3rd is invalid (should be between 1 and 65535).
                    strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_Within3_Invalid"); //Within of BJ 3rd is invalid.
                }
            } catch (NumberFormatException e) {
                strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_Within3_Invalid"); //Within of BJ 3rd is invalid (should be between 1 and 65535).
            }
        }

        if (tb2c3.getText().length() > 0) {
            try {
                int tmp = Integer.parseInt(tb2c3.getText());
                if (tmp < 1 || tmp > 10) {
                    //b2c of BJ 3rd is invalid.
                    strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_b2c3_Invalid"); //b2c of BJ 3rd is invalid
                }
            } catch (NumberFormatException e) {
                strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_b2c3_Invalid"); //b2c of BJ 3rd is invalid.
            }
        }

        if (tPacketOffset3.getText().length() > 0) {
            try {
                int tmp = Integer.parseInt(tPacketOffset3.getText());
                if (tmp < 0 || tmp > 65535) {
                    //Pkt. offset of BJ 3rd is invalid (should be between 0 and 65535).
                    strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_PktOffset3_Invalid"); //Pkt. offset of BJ 3rd is invalid (should be between 0 and 65535).
                }
            } catch (NumberFormatException e) {
                strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_PktOffset3_Invalid"); //Pkt. offset of BJ 3rd is invalid (should be between 0 and 65535).
            }
        }

        if (tVCb2c3.getText().length() > 0) {
            try {
                int tmp = Integer.parseInt(tVCb2c3.getText());
                if (tmp < 1 || tmp > 10) {
                    //b2c of BJ 3rd is invalid.
                    strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_VCb2c3_Invalid"); //b2c of BJ 3rd is invalid.
                }
            } catch (NumberFormatException e) {
                strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_VCb2c3_Invalid"); //b2c of BJ 3rd is invalid.
            }
        }

        if (tVCOffset3.getText().length() > 0) {
            try {
                int tmp = Integer.parseInt(tVCOffset3.getText());
                if (tmp < 0 || tmp > 65535) {
                    //Offset of BJ3rd is invalid (should be between 0 and 65535).
                    strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_VCOffset3_Invalid"); //Offset of BJ 3rd is invalid (should be between 0 and 65535).
                }
            } catch (NumberFormatException e) {
                strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_VCOffset3_Invalid"); //Offset of BJ3rd is invalid (should be between 0 and 65535).
            }
        }

        if (tDistance4.getText().length() > 0) {
            try {
                int tmp = Integer.parseInt(tDistance4.getText());
                if (tmp < 0 || tmp > 65535) {
                    //Distance of BJ 4th is invalid (should be between 0 and 65535).
                    strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_Distance4_Invalid"); //Distance of BJ 4th is invalid (should be between 0 and 65535).
                }
            } catch (NumberFormatException e) {
                strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_Distance4_Invalid"); //Distance of BJ 4th is invalid (should be between 0 and 65535).
            }
        }

        if (tWithin4.getText().length() > 0) {
            try {
                int tmp = Integer.parseInt(tWithin4.getText());
                if (tmp < 1 || tmp > 65535) {
                    //Within of BJ 4th is invalid (should be between 1 and 65535).
                    strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_Within4_Invalid"); //Within of BJ 4th is invalid (should be between 1 and 65535).
                }
            } catch (NumberFormatException e) {
                strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_Within4_Invalid"); //Within of BJ 4th is invalid (should be between 1 and 65535).
            }
        }

        if (tb2c4.getText().length() > 0) {
            try {
                int tmp = Integer.parseInt(tb2c4.getText());
                if (tmp < 1 || tmp > 10) {
                    //b2c of BJ 4th should be between 1 and 10
                    strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_b2c4_Invalid"); //b2c of BJ 4th is invalid.
                }
            } catch (NumberFormatException e) {
                strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_b2c4_Invalid"); //b2c of BJ 4th should be between 1 and 10
            }
        }

        if (tPacketOffset4.getText().length() > 0) {
            try {
                int tmp = Integer.parseInt(tPacketOffset4.getText());
                if (tmp < 0 || tmp > 65535) {
                    //Pkt. offset of BJ 4th is invalid.
                    strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_PktOffset4_Invalid"); //Pkt. Offset of BJ 4th should be between 0 and 65535.
                }
            } catch (NumberFormatException e) {
                strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_PktOffset4_Invalid"); //Pkt. Offset of BJ 4th is invalid.
            }
        }

        if (tVCb2c4.getText().length() > 0) {
            try {
                int tmp = Integer.parseInt(tVCb2c4.getText());
                if (tmp < 1 || tmp > 10) {
                    //b2c of BJ 4th is invalid.
                    strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_VCb2c4_Invalid"); //b2c of BJ 4th is invalid.
                }
            } catch (NumberFormatException e) {
                strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_VCb2c4_Invalid"); //b2c of BJ 4th is invalid.
            }
        }

        if (tVCOffset4.getText().length() > 0) {
            try {
                int tmp = Integer.parseInt(tVCOffset4.getText());
                if (tmp < 0 || tmp > 65535) {
                    //Offset of BJ 4th is invalid.
                    strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_VCOffset4_Invalid"); //Offset of BJ 4th is invalid.
                }
            } catch (NumberFormatException e) {
                strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_VCOffset4_Invalid"); //Offset of BJ 4th is invalid.
            }
        }

        // Packet offset and b2c must both be filled or both be empty. Offset 10 with an empty b2c
        // gives the message, and so does b2c 2 with an empty offset; both empty passes.
        if ((tPacketOffset1.getText().length() > 0 && tb2c1.getText().length() < 1) || (tPacketOffset1.getText().length() < 1 && tb2c1.getText().length() > 0)) {
            //In BJ 1st, both the fields 'Packet Offset' and 'b2c' are compulsory once one of them is given.
            strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_PacketOffset1_Compulsory");
        }

        // && binds tighter than ||, so this is three cases: an offset without b2c, data or
        // relation; a b2c without offset or relation; a relation without b2c or offset. Offset 4,
        // b2c 2, relation > and empty data fail through the first case, and b2c 2 alone fails
        // through the second. Data with nothing else passes, because no case looks at data alone.
        if ((tVCOffset1.getText().length() != 0) && (tVCb2c1.getText().length() < 1 || tVCData1.getText().length() < 1 || cVCRel1.getSelectedIndex() == 0)
                || (tVCb2c1.getText().length() != 0) && (tVCOffset1.getText().length() < 1 || cVCRel1.getSelectedIndex() == 0)
                || (cVCRel1.getSelectedIndex() != 0) && (tVCb2c1.getText().length() < 1 || tVCOffset1.getText().length() < 1)) {
            //In BJ 1st, value check 'offset', 'b2c' and 'relation' go together, and an 'offset' also needs 'Data'.
            strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_ValueCheck1_Compulsory");
        }

        // Same pairing rule for group 2.
        if ((tPacketOffset2.getText().length() != 0 && tb2c2.getText().length() < 1) || (tPacketOffset2.getText().length() < 1 && tb2c2.getText().length() > 0)) {
            //In BJ 2nd, both the fields 'Packet Offset' and 'b2c' are compulsory once one of them is given.
            strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_PacketOffset2_Compulsory");
        }

        if ((tVCOffset2.getText().length() != 0) && (tVCb2c2.getText().length() < 1 || tVCData2.getText().length() < 1 || cVCRel2.getSelectedIndex() == 0)
                || (tVCb2c2.getText().length() != 0) && (tVCOffset2.getText().length() < 1 || cVCRel2.getSelectedIndex() == 0)
                || (cVCRel2.getSelectedIndex() != 0) && (tVCb2c2.getText().length() < 1 || tVCOffset2.getText().length() < 1)) {
            //In BJ 2nd, value check 'offset', 'b2c' and 'relation' go together, and an 'offset' also needs 'Data'.
            strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_ValueCheck2_Compulsory");
        }

        // Same rule as group 1 with the parentheses placed differently. && still binds tighter, so
        // the meaning is unchanged.
        if ((tPacketOffset3.getText().length() != 0) && (tb2c3.getText().length() < 1) || (tPacketOffset3.getText().length() < 1 && tb2c3.getText().length() > 0)) {
            //In BJ 3rd, both the fields 'Packet Offset' and 'b2c' are compulsory once one of them is given.
            strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_PacketOffset3_Compulsory");
        }

        // Same three cases as group 1, with each case wrapped in its own parentheses.
        if ((tVCOffset3.getText().length() != 0) && (tVCb2c3.getText().length() < 1 || tVCData3.getText().length() < 1 || cVCRel3.getSelectedIndex() == 0)
                || ((tVCb2c3.getText().length() != 0) && (tVCOffset3.getText().length() < 1 || cVCRel3.getSelectedIndex() == 0))
                || ((cVCRel3.getSelectedIndex() != 0) && (tVCb2c3.getText().length() < 1 || tVCOffset3.getText().length() < 1))) {
            //In BJ 3rd, value check 'offset', 'b2c' and 'relation' go together, and an 'offset' also needs 'Data'.
            strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_ValueCheck3_Compulsory");
        }

        // Same pairing rule for group 4.
        if ((tPacketOffset4.getText().length() != 0 && tb2c4.getText().length() < 1) || (tPacketOffset4.getText().length() < 1 && tb2c4.getText().length() > 0)) {
            //In BJ 4th, both the fields 'Packet Offset' and 'b2c' are compulsory once one of them is given.
            strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_PacketOffset4_Compulsory");
        }

        // Rule found only in group 4: a packet offset needs a non-blank value check b2c or a
        // non-blank fourth pattern. Both are trimmed, so spaces alone count as blank.
        if (tPacketOffset4.getText().length() > 0 && tVCb2c4.getText().trim().length() == 0 && tPatternString4.getText().trim().length() == 0) {
            //If 'packet offset' has a value, a value is needed for either field 'b2c' or 'content'.
            strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_PacketOffset4_CompulsoryCorV");
        }

        // Same three value check cases for group 4.
        if ((tVCOffset4.getText().length() != 0) && (tVCb2c4.getText().length() < 1 || tVCData4.getText().length() < 1 || cVCRel4.getSelectedIndex() == 0)
                || (tVCb2c4.getText().length() != 0) && (tVCOffset4.getText().length() < 1 || cVCRel4.getSelectedIndex() == 0)
                || (cVCRel4.getSelectedIndex() != 0) && (tVCb2c4.getText().length() < 1 || tVCOffset4.getText().length() < 1)) {
            //In BJ 4th, value check 'offset', 'b2c' and 'relation' go together, and an 'offset' also needs 'Data'.
            strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_ValueCheck4_Compulsory");
        }
        // The messages are concatenated with no separator other than the startLiTag in front of
        // each one.
        return strReturn;
    }


    
    // Builds the detect string from the content screen's widgets.
    public String getDetectStr(){
    	// Each group writes, in order, a pktoffset entry, a valcheck entry, then its content with
    	// offset, depth, distance and within, and the data length comes last. parseDetect relies
    	// on this order to put entries back into the right group. Example for group 1 with b2c 2,
    	// offset 10 and other packet offset settings at their defaults, plus a fixed
    	// case-sensitive pattern abc with depth 20: pktoffset:2,10,big;content:f-abc;depth:20;.
    	String sDetect="";
    	String sContent1=tPatternString1.getText();
    	String sPktOffset1=tPacketOffset1.getText();
    	String sVCOffset1=tVCOffset1.getText();
    	
    	String sPktOffset2=tPacketOffset2.getText();
    	String sVCOffset2=tVCOffset2.getText();
    	
    	String sPktOffset3=tPacketOffset3.getText();
    	String sVCOffset3=tVCOffset3.getText();
    	
    	String sPktOffset4=tPacketOffset4.getText();
    	String sVCOffset4=tVCOffset4.getText();
    	
    	String sDistance1=tDistance1.getText();
    	String sWithin1=tWithin1.getText();

    	String sDistance2=tDistance2.getText();
    	String sWithin2=tWithin2.getText();

    	String sDistance3=tDistance3.getText();
    	String sWithin3=tWithin3.getText();

    	String sDistance4=tDistance4.getText();
    	String sWithin4=tWithin4.getText();

    	// f- marks a fixed pattern; it is replaced by r- below when the combo shows index 1.
    	String sContent1Pre="f-";
    	String sOffset1=tOffset1.getText();
    	String sDepth1=tDepthofSearch1.getText();

    	String sContent2=tPatternString2.getText();
    	String sOffset2=tOffset2.getText();
    	String sDepth2=tDepthofSearch2.getText();
    	String sContent2Pre="f-";

    	String sContent3=tPatternString3.getText();
    	String sOffset3=tOffset3.getText();
    	String sDepth3=tDepthofSearch3.getText();
    	String sContent3Pre="f-";

    	String sContent4=tPatternString4.getText();
    	String sOffset4=tOffset4.getText();
    	String sDepth4=tDepthofSearch4.getText();
    	String sContent4Pre="f-";

    	// The operator and number are joined before the blank test, so a dlen entry is written
    	// when either part is non-empty.
    	String sDlen=cDataLen.getSelectedItem()+tDataLen.getText();

    	// Index 1 is Regular Expression in sExpr, so these checks follow the combo position, not
    	// its text.
    	if(cPatternString1.getSelectedIndex()==1){
    		sContent1Pre="r-";
    	}
    	if(cPatternString2.getSelectedIndex()==1){
    		sContent2Pre="r-";
    	}
    	if(cPatternString3.getSelectedIndex()==1){
    		sContent3Pre="r-";
    	}
    	if(cPatternString4.getSelectedIndex()==1){
    		sContent4Pre="r-";
    	}
    	
    	// A pktoffset entry is written only when the packet offset is non-blank. The b2c text is
    	// written first even if it is empty, and checkFields is what keeps both present.
    	if(sPktOffset1!=null && !sPktOffset1.trim().equals("")){
    		sDetect=sDetect+"pktoffset:"+tb2c1.getText()+","+tPacketOffset1.getText();
    		if(this.chRelative1.isSelected()){
    			sDetect=sDetect+","+"relative";
    		}
    		
    		// One of big or little is added while an endian button is selected, and big is
    		// selected by default from jbInit.
    		if(this.rBigEndian1.isSelected()){
    			sDetect=sDetect+","+"big";
    		}else if(this.rLittleEndian1.isSelected()){
    			sDetect=sDetect+","+"little";
    		}
    		
    		// string with its format and align do not appear together: align is written only when
    		// string is unchecked, even if both boxes are checked.
    		if(this.chString1.isSelected()){
    			sDetect=sDetect+","+"string,"+cString1.getSelectedItem();
    		}else if(this.ch32bit1.isSelected()){
    			sDetect=sDetect+","+"align";
    		}
    		sDetect=sDetect+";";
    	}
    	// Written when the value check offset is non-blank. The leading fields are b2c, relation,
    	// data and offset, the order parseDetect reads. Example: b2c 2, relation >=, data 100 and
    	// offset 8 with the defaults give valcheck:2,>=,100,8,big;.
    	if(sVCOffset1!=null && !sVCOffset1.trim().equals("")){
    		sDetect=sDetect+"valcheck:"+tVCb2c1.getText()+","+cVCRel1.getSelectedItem()+","+tVCData1.getText()+","+tVCOffset1.getText();
    		if(this.chVCRelative1.isSelected()){
    			sDetect=sDetect+","+"relative";
    		}
    		
    		if(this.rVCBigEndian1.isSelected()){
    			sDetect=sDetect+","+"big";
    		}else if(this.rVCLittleEndian1.isSelected()){
    			sDetect=sDetect+","+"little";
    		}
    		
   			// Same exclusive choice as in pktoffset: the format after string, otherwise align from
   			// the hidden 32-bit box.
   			if(this.chVCString1.isSelected()){
   				sDetect=sDetect+","+"string,"+cVCString1.getSelectedItem();
   			}else if(this.chVC32bit1.isSelected()){
   				sDetect=sDetect+","+"align";
   			}
    		sDetect=sDetect+";";
    	}
    	
    	// Writes content or contentn, with ! after the colon when Not is checked, then the f- or
    	// r- prefix and the pattern as typed. parseDetect ends an entry at the first semicolon, so
    	// the pattern is read back only up to one.
    	if(sContent1!=null && !sContent1.trim().equals("")){
    		String contentCase1 = "content:";
    		String contentNoCase1 = "contentn:";
    		// The ! goes right after the colon, where the parseDetect pattern allows any number of
    		// ! signs and takes the value after them.
    		if (this.jCheckBoxNot1.isSelected()) {
    			contentCase1 = "content:!";
    			contentNoCase1 = "contentn:!";
    		}
    		if (chCaseSensitive1.isSelected()){
    			sDetect=sDetect+contentCase1+sContent1Pre+sContent1+";";
    		}else{
    			sDetect=sDetect+contentNoCase1+sContent1Pre+sContent1+";";
    		}
    		
	    	// Offset, depth, distance and within are written only inside this block, so they are
	    	// dropped when the pattern is blank.
	    	if(sOffset1!=null && !sOffset1.trim().equals("")){
	    		sDetect=sDetect+"offset:"+sOffset1+";";
	    	}
	    	if(sDepth1!=null && !sDepth1.trim().equals("")){
	    		sDetect=sDetect+"depth:"+sDepth1+";";
	    	}
	    	
	    	if(sDistance1!=null && !sDistance1.trim().equals("")){
	    		sDetect=sDetect+"distance:"+sDistance1+";";
	    	}
	    	
	    	if(sWithin1!=null && !sWithin1.trim().equals("")){
	    		sDetect=sDetect+"within:"+sWithin1+";";
	    	}
    	}
    	
    	// Group 2 repeats the three blocks of group 1 with its own fields. Its entries come after
    	// all of group 1's, which is how parseDetect's counters tell the groups apart.
    	if(sPktOffset2!=null && !sPktOffset2.trim().equals("")){
    		sDetect=sDetect+"pktoffset:"+tb2c2.getText()+","+tPacketOffset2.getText();
    		if(this.chRelative2.isSelected()){
    			sDetect=sDetect+","+"relative";
    		}
    		
    		if(this.rBigEndian2.isSelected()){
    			sDetect=sDetect+","+"big";
    		}else if(this.rLittleEndian2.isSelected()){
    			sDetect=sDetect+","+"little";
    		}
    		
    		if(this.chString2.isSelected()){
    			sDetect=sDetect+","+"string,"+cString2.getSelectedItem();
    		}else if(this.ch32bit2.isSelected()){
    			sDetect=sDetect+","+"align";
    		}
    		sDetect=sDetect+";";
    	}
    	// Group 2 value check, in the same field order as group 1.
    	if(sVCOffset2!=null && !sVCOffset2.trim().equals("")){
    		sDetect=sDetect+"valcheck:"+tVCb2c2.getText()+","+cVCRel2.getSelectedItem()+","+tVCData2.getText()+","+tVCOffset2.getText();
    		if(this.chVCRelative2.isSelected()){
    			sDetect=sDetect+","+"relative";
    		}
    		
    		if(this.rVCBigEndian2.isSelected()){
    			sDetect=sDetect+","+"big";
    		}else if(this.rVCLittleEndian2.isSelected()){
    			sDetect=sDetect+","+"little";
    		}
    		
   			if(this.chVCString2.isSelected()){
   				sDetect=sDetect+","+"string,"+cVCString2.getSelectedItem();
   			}else if(this.chVC32bit2.isSelected()){
   				sDetect=sDetect+","+"align";
   			}
    		sDetect=sDetect+";";
    	}
    	
    	//Contents:
    	if(sContent2!=null && !sContent2.trim().equals("")){
    		
    		String contentCase2 = "content:";
    		String contentNoCase2 = "contentn:";
    		if (this.jCheckBoxNot2.isSelected()) {
    			contentCase2 = "content:!";
    			contentNoCase2 = "contentn:!";
    		}

    		if (chCaseSensitive2.isSelected()){
    			sDetect=sDetect+contentCase2+sContent2Pre+sContent2+";";
    		}else{
    			sDetect=sDetect+contentNoCase2+sContent2Pre+sContent2+";";
    		}
    		
	    	if(sOffset2!=null && !sOffset2.trim().equals("")){
	    		sDetect=sDetect+"offset:"+sOffset2+";";
	    	}
	    	if(sDepth2!=null && !sDepth2.trim().equals("")){
	    		sDetect=sDetect+"depth:"+sDepth2+";";
	    	}
	    	if(sDistance2!=null && !sDistance2.trim().equals("")){
	    		sDetect=sDetect+"distance:"+sDistance2+";";
	    	}
	    	
	    	if(sWithin2!=null && !sWithin2.trim().equals("")){
	    		sDetect=sDetect+"within:"+sWithin2+";";
	    	}
    	}
    	
    	// Group 3 packet offset, written only when its offset is non-blank.
    	if(sPktOffset3!=null && !sPktOffset3.trim().equals("")){
    		sDetect=sDetect+"pktoffset:"+tb2c3.getText()+","+tPacketOffset3.getText();
    		if(this.chRelative3.isSelected()){
    			sDetect=sDetect+","+"relative";
    		}
    		
    		if(this.rBigEndian3.isSelected()){
    			sDetect=sDetect+","+"big";
    		}else if(this.rLittleEndian3.isSelected()){
    			sDetect=sDetect+","+"little";
    		}
    		
    		if(this.chString3.isSelected()){
    			sDetect=sDetect+","+"string,"+cString3.getSelectedItem();
    		}else if(this.ch32bit3.isSelected()){
    			sDetect=sDetect+","+"align";
    		}
    		sDetect=sDetect+";";
    	}
    	// Group 3 value check, written only when its offset is non-blank.
    	if(sVCOffset3!=null && !sVCOffset3.trim().equals("")){
    		sDetect=sDetect+"valcheck:"+tVCb2c3.getText()+","+cVCRel3.getSelectedItem()+","+tVCData3.getText()+","+tVCOffset3.getText();
    		if(this.chVCRelative3.isSelected()){
    			sDetect=sDetect+","+"relative";
    		}
    		
    		if(this.rVCBigEndian3.isSelected()){
    			sDetect=sDetect+","+"big";
    		}else if(this.rVCLittleEndian3.isSelected()){
    			sDetect=sDetect+","+"little";
    		}
    		
   			if(this.chVCString3.isSelected()){
   				sDetect=sDetect+","+"string,"+cVCString3.getSelectedItem();
   			}else if(this.chVC32bit3.isSelected()){
   				sDetect=sDetect+","+"align";
   			}
    		sDetect=sDetect+";";    	}
    	
    	// Group 3 content with its offset, depth, distance and within.
    	if(sContent3!=null && !sContent3.trim().equals("")){
    		
    		String contentCase3 = "content:";
    		String contentNoCase3 = "contentn:";
    		if (this.jCheckBoxNot3.isSelected()) {
    			contentCase3 = "content:!";
    			contentNoCase3 = "contentn:!";
    		}

    		if (chCaseSensitive3.isSelected()){
    			sDetect=sDetect+contentCase3+sContent3Pre+sContent3+";";
    		}else{
    			sDetect=sDetect+contentNoCase3+sContent3Pre+sContent3+";";
    		}
    		
	    	if(sOffset3!=null && !sOffset3.trim().equals("")){
	    		sDetect=sDetect+"offset:"+sOffset3+";";
	    	}
	    	if(sDepth3!=null && !sDepth3.trim().equals("")){
	    		sDetect=sDetect+"depth:"+sDepth3+";";
	    	}
	    	
	    	if(sDistance3!=null && !sDistance3.trim().equals("")){
	    		sDetect=sDetect+"distance:"+sDistance3+";";
	    	}
	    	
	    	if(sWithin3!=null && !sWithin3.trim().equals("")){
	    		sDetect=sDetect+"within:"+sWithin3+";";
	    	}
    	}
    	
    	// Group 4 packet offset, written only when its offset is non-blank.
    	if(sPktOffset4!=null && !sPktOffset4.trim().equals("")){
    		sDetect=sDetect+"pktoffset:"+tb2c4.getText()+","+tPacketOffset4.getText();
    		if(this.chRelative4.isSelected()){
    			sDetect=sDetect+","+"relative";
    		}
    		
    		if(this.rBigEndian4.isSelected()){
    			sDetect=sDetect+","+"big";
    		}else if(this.rLittleEndian4.isSelected()){
    			sDetect=sDetect+","+"little";
    		}
    		
    		if(this.chString4.isSelected()){
    			sDetect=sDetect+","+"string,"+cString4.getSelectedItem();
    		}else if(this.ch32bit4.isSelected()){
    			sDetect=sDetect+","+"align";
    		}
    		sDetect=sDetect+";";
    	}
    	// Group 4 value check, written only when its offset is non-blank.
    	if(sVCOffset4!=null && !sVCOffset4.trim().equals("")){
    		sDetect=sDetect+"valcheck:"+tVCb2c4.getText()+","+cVCRel4.getSelectedItem()+","+tVCData4.getText()+","+tVCOffset4.getText();
    		if(this.chVCRelative4.isSelected()){
    			sDetect=sDetect+","+"relative";
    		}
    		
    		if(this.rVCBigEndian4.isSelected()){
    			sDetect=sDetect+","+"big";
    		}else if(this.rVCLittleEndian4.isSelected()){
    			sDetect=sDetect+","+"little";
    		}
    		
   			if(this.chVCString4.isSelected()){
   				sDetect=sDetect+","+"string,"+cVCString4.getSelectedItem();
   			}else if(this.chVC32bit4.isSelected()){
   				sDetect=sDetect+","+"align";
   			}
    		sDetect=sDetect+";";    	}
    	
    	// Group 4 content with its offset, depth, distance and within.
    	if(sContent4!=null && !sContent4.trim().equals("")){
    		
    		String contentCase4 = "content:";
    		String contentNoCase4 = "contentn:";
    		if (this.jCheckBoxNot4.isSelected()) {
    			contentCase4 = "content:!";
    			contentNoCase4 = "contentn:!";
    		}
    		if (chCaseSensitive4.isSelected()){
    			sDetect=sDetect+contentCase4+sContent4Pre+sContent4+";";
    		}else{
    			sDetect=sDetect+contentNoCase4+sContent4Pre+sContent4+";";
    		}
    		
	    	if(sOffset4!=null && !sOffset4.trim().equals("")){
	    		sDetect=sDetect+"offset:"+sOffset4+";";
	    	}
	    	if(sDepth4!=null && !sDepth4.trim().equals("")){
	    		sDetect=sDetect+"depth:"+sDepth4+";";
	    	}
	    	
	    	if(sDistance4!=null && !sDistance4.trim().equals("")){
	    		sDetect=sDetect+"distance:"+sDistance4+";";
	    	}
	    	
	    	if(sWithin4!=null && !sWithin4.trim().equals("")){
	    		sDetect=sDetect+"within:"+sWithin4+";";
	    	}
    	}
    	
    	// Written last, after every group, with the operator directly followed by the number, as
    	// in dlen:<=1500;.
    	if(sDlen!=null && !sDlen.trim().equals("")){
    		sDetect=sDetect+"dlen:"+sDlen+";";
    	}
    	// Logs the finished string at info level before returning it.
    	GlobalOptions.GlobalLog.info("The detect string from Content Screen: "+sDetect);
    	return sDetect;
    }


    /**
     * Handler when the data length operator cbbox is changed.
     */
    void cDataLen_itemStateChanged(ItemEvent e) {
        // Index 0 is the empty operator. The number is cleared and disabled so that no stale
        // length is written with it; any other operator enables the number and keeps its text.
        if (cDataLen.getSelectedIndex() == 0) {
            tDataLen.setText("");
            tDataLen.setEnabled(false);
        } else {
            tDataLen.setEnabled(true);
        }
    }

    /**
     * Handler when expr cbbox1 is changed.
     */
    void cPatternString1_itemStateChanged(ItemEvent e) {
        // A regular expression forces case-sensitive, so getDetectStr writes content: rather than
        // contentn: for it, and the box is locked. Switching back to Fixed unlocks and unchecks
        // the box, so a fixed pattern becomes case-insensitive until the user checks it again.
        if (cPatternString1.getSelectedItem().equals("Regular Expression")) {
            chCaseSensitive1.setSelected(true);
            chCaseSensitive1.setEnabled(false);
        } else {
            chCaseSensitive1.setEnabled(true);
            chCaseSensitive1.setSelected(false);
        }
    }

    /**
     * Handler when expr cbbox2 is changed.
     */
    void cPatternString2_itemStateChanged(ItemEvent e) {
        // Same lock for group 2: a regular expression keeps chCaseSensitive2 checked and disabled.
        if (cPatternString2.getSelectedItem().equals("Regular Expression")) {
            chCaseSensitive2.setSelected(true);
            chCaseSensitive2.setEnabled(false);
        } else {
            chCaseSensitive2.setEnabled(true);
            chCaseSensitive2.setSelected(false);
        }
    }

    /**
     * Handler when expr cbbox3 is changed.
     */
    void cPatternString3_itemStateChanged(ItemEvent e) {
        // Same lock for group 3.
        if (cPatternString3.getSelectedItem().equals("Regular Expression")) {
            chCaseSensitive3.setSelected(true);
            chCaseSensitive3.setEnabled(false);
        } else {
            chCaseSensitive3.setEnabled(true);
            chCaseSensitive3.setSelected(false);
        }
    }

    /**
     * Same lock for group 4. Calling setSelected before setEnabled in the else branch gives the
     * same end state as in the other groups.
     */
    void cPatternString4_itemStateChanged(ItemEvent e) {
        if (cPatternString4.getSelectedItem().equals("Regular Expression")) {
            chCaseSensitive4.setSelected(true);
            chCaseSensitive4.setEnabled(false);
        } else {
            chCaseSensitive4.setSelected(false);
            chCaseSensitive4.setEnabled(true);
        }
    }

    /**
     * Runs parseTestDetect on two sample lines. It only logs through GlobalOptions.GlobalLog and
     * touches no widget.
     */
    public static void main(String args[]) {
        String line = "tcpflag:A+; content: \"f-yp\\i0ca\";offset:2; xyz:>=255; ";
        parseTestDetect(line);

        String line1 = "contentn:\"f-\\\";contentn:\"f-\\\";contentn:\"f-\\\\\";contentn:\"f-\\\\\\";
        parseTestDetect(line1);

    }

    /**
     * Logs every match of the rule option pattern found in the detect string.
     */
    public static void parseTestDetect(String detect) {
        // Uses a variant pattern whose first alternative needs the value inside double quotes, and
        // logs groups 0 to 9 of each match together with the text that remains. It sets no widget
        // and no field.
        Regex reg = Regex.perlCode(
            "/((\\s*)(\\w+?)\\s*:\\s*\\\"(.*?)\\\";)|((\\s*)(\\w+?)\\s*:([>=<]*)\\s*(.*?[^\\\\]);)/");
        int contCnt = 1;
        int keyidx = 2, validx = 4, opidx = 6;
        boolean bContentn = false;
        // Repeats while a match remains, moving past each match with reg.right().
        while (reg.search(detect)) {
            for (int j = 0; j < 10; j++) {
                GlobalOptions.GlobalLog.info(
                    "***********reg.stringMatched(" + j + ")" + reg.stringMatched(j));
            }

            detect = reg.right();
            GlobalOptions.GlobalLog.info("Right is:" + detect);
        }
    }

    /**
     * Enables the format combo only while its string box is checked. parseDetect sets the string
     * box before selecting a format, so the combo is already enabled when the format is chosen.
     */
    void chVCString4_itemStateChanged(ItemEvent e) {
        cVCString4.setEnabled(chVCString4.isSelected());
    }

    /**
     * Same enabling rule for the group 2 packet offset format.
     */
    void chString2_itemStateChanged(ItemEvent e) {
        cString2.setEnabled(chString2.isSelected());
    }

    /**
     * Same enabling rule for the group 2 value check format.
     */
    void chVCString2_itemStateChanged(ItemEvent e) {
        cVCString2.setEnabled(chVCString2.isSelected());
    }

    /**
     * Same enabling rule for the group 3 packet offset format.
     */
    void chString3_itemStateChanged(ItemEvent e) {
        cString3.setEnabled(chString3.isSelected());
    }

    /**
     * Same enabling rule for the group 3 value check format.
     */
    void chVCString3_itemStateChanged(ItemEvent e) {
        cVCString3.setEnabled(chVCString3.isSelected());
    }

    /**
     * Same enabling rule for the group 1 packet offset format.
     */
    void chString1_itemStateChanged(ItemEvent e) {
        cString1.setEnabled(chString1.isSelected());
    }

    /**
     * Same enabling rule for the group 1 value check format.
     */
    void chVCString1_itemStateChanged(ItemEvent e) {
        cVCString1.setEnabled(chVCString1.isSelected());
    }
}
