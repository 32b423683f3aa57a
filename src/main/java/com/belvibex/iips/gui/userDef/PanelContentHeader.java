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

/*
 * Panel of content pattern and value-check controls.
 */
public class PanelContentHeader extends JPanel {

    /**
     * The four option arrays must stay declared above every combo box built from them. Instance
     * initializers run in textual order, so a box declared earlier would be constructed from a
     * null array.
     */
    String[] sExpr = { "Fixed", "Regular Expression" };
    /**
     * The leading empty string is the item a new combo box shows as selected, so cDataLen starts
     * with no operator chosen rather than defaulting to "=".
     */
    String[] sOperators = { "", "=", "<", ">", "<=", ">=" };
    /**
     * This list also opens with a blank, so the cVCRel boxes start empty. The rest come in pairs
     * of an operator and its negated form, with "=" paired to "!=": five pairs plus the blank give
     * eleven items.
     */
    String[] sRelOp = { "", "=", "!=", ">", "!>", "<", "!<", "&", "!&", "^", "!^" };
    /**
     * One array feeds all eight number-format boxes (cString1-4 and cVCString1-4), so reordering
     * it changes the starting selection, now "dec", for every one of them.
     */
    String[] sStrFormat = { "dec", "oct", "hex" };

    /**
     * Border fields have no initializer and stay null until assigned; anything that reads one
     * earlier gets null.
     */
    Border border1;
    TitledBorder titledBorder1;
    XYLayout xYLayout1 = new XYLayout();
    JTable jTable1 = new JTable();
    JTextField tPatternString1 = new JTextField();
    JLabel lPatternString1 = new JLabel();
    JCheckBox chCaseSensitive1 = new JCheckBox();
    JTextField tOffset1 = new JTextField();
    JLabel lDepthofSearch1 = new JLabel();
    JLabel lOffset1 = new JLabel();
    JTextField tDepthofSearch1 = new JTextField();
    JTextField tPatternString2 = new JTextField();
    JCheckBox chCaseSensitive2 = new JCheckBox();
    JTextField tOffset2 = new JTextField();
    JTextField tDepthofSearch2 = new JTextField();
    JLabel lOffset2 = new JLabel();
    JLabel lDepthofSearch2 = new JLabel();
    JCheckBox chCaseSensitive3 = new JCheckBox();
    JTextField tOffset3 = new JTextField();
    JTextField tDepthofSearch3 = new JTextField();
    JLabel lDepthofSearch3 = new JLabel();
    JTextField tPatternString3 = new JTextField();
    JLabel lOffset3 = new JLabel();
    JCheckBox chCaseSensitive4 = new JCheckBox();
    JTextField tOffset4 = new JTextField();
    JTextField tDepthofSearch4 = new JTextField();
    JLabel lDepthofSearch4 = new JLabel();
    JTextField tPatternString4 = new JTextField();
    JLabel lOffset4 = new JLabel();
    JLabel lAppDataLen = new JLabel();
    /**
     * The data-length box uses the six plain comparison operators of sOperators, not the
     * eleven-entry sRelOp list given to the value-check boxes.
     */
    JComboBox cDataLen = new JComboBox(sOperators);
    JTextField tDataLen = new JTextField();
    JComboBox cPatternString1 = new JComboBox(sExpr);
    JComboBox cPatternString2 = new JComboBox(sExpr);
    JComboBox cPatternString3 = new JComboBox(sExpr);
    JComboBox cPatternString4 = new JComboBox(sExpr);
    JLabel lPatternString2 = new JLabel();
    JLabel lPatternString3 = new JLabel();
    JLabel lPatternString4 = new JLabel();
    JTabbedPane jTabbedPanePattern1 = new JTabbedPane();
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
    JPanel jPanelPktOffSet4 = new JPanel();
    XYLayout xYLayout8 = new XYLayout();
    XYLayout xYLayout9 = new XYLayout();
    JPanel jPanelPktOffSet41 = new JPanel();
    Border border2;
    TitledBorder titledBorder2;
    JLabel lb2c4 = new JLabel();
    XYLayout xYLayout10 = new XYLayout();
    JTextField tb2c4 = new JTextField();
    JLabel lWithin4 = new JLabel();
    JTextField tWithin4 = new JTextField();
    JLabel lDistance4 = new JLabel();
    JTextField tDistance4 = new JTextField();
    JLabel lbytes41 = new JLabel();
    JLabel lbytes42 = new JLabel();
    Border border3;
    TitledBorder titledBorder3;
    JCheckBox ch32bit4 = new JCheckBox();
    JLabel lPacketOffset4 = new JLabel();
    JTextField tPacketOffset4 = new JTextField();
    JCheckBox chRelative4 = new JCheckBox();
    JPanel jPanelAlignment4 = new JPanel();
    Border border4;
    TitledBorder titledBorder4;
    JRadioButton rBigEndian4 = new JRadioButton();
    FlowLayout flowLayout1 = new FlowLayout();
    JRadioButton rLittleEndian4 = new JRadioButton();
    ButtonGroup buttonGroupAlignment4 = new ButtonGroup();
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
    JScrollPane jScrollPaneValueCheck4 = new JScrollPane();
    JLabel lVCData4 = new JLabel();
    JPanel jPanelValueCheckTake4 = new JPanel();
    JCheckBox chVCRelative4 = new JCheckBox();
    JLabel lVCOffset4 = new JLabel();
    XYLayout xYLayout12 = new XYLayout();
    JTextField tVCOffset4 = new JTextField();
    JLabel lVCRel4 = new JLabel();
    JPanel jPanelVCAlignment4 = new JPanel();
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
    JTextField tVCData4 = new JTextField();
    JPanel jPanelValueCheck4 = new JPanel();
    XYLayout xYLayout11 = new XYLayout();
    JTextField tVCb2c4 = new JTextField();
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
    JTextField tVCOffset3 = new JTextField();
    JLabel lVCData3 = new JLabel();
    XYLayout xYLayout17 = new XYLayout();
    JCheckBox chRelative3 = new JCheckBox();
    JCheckBox chString3 = new JCheckBox();
    JLabel lPacketOffset3 = new JLabel();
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
    JScrollPane jScrollPaneValueCheck1 = new JScrollPane();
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
    JTextField tb2c1 = new JTextField();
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
    JPanel jPanelAppDataLen = new JPanel();
    XYLayout xYLayout4 = new XYLayout();
    JLabel lAnd1 = new JLabel();
    JLabel lAnd2 = new JLabel();
    JLabel lAnd3 = new JLabel();
    XYLayout xYLayout5 = new XYLayout();
    /**
     * A ButtonGroup lets at most one of its added buttons be selected. Each endianness pair needs
     * its own group, eight in all counting buttonGroupAlignment4. Sharing a group would let
     * picking one pattern's alignment clear another's.
     */
    ButtonGroup buttonGroupAlign11 = new ButtonGroup();
    ButtonGroup buttonGroupAlign12 = new ButtonGroup();
    ButtonGroup buttonGroupAlign21 = new ButtonGroup();
    ButtonGroup buttonGroupAlign22 = new ButtonGroup();
    ButtonGroup buttonGroupAlign31 = new ButtonGroup();
    ButtonGroup buttonGroupAlign32 = new ButtonGroup();
    ButtonGroup buttonGroupAlign41 = new ButtonGroup();
    JCheckBox jCheckBoxNot1 = new JCheckBox();
    JCheckBox jCheckBoxNot2 = new JCheckBox();
    JCheckBox jCheckBoxNot3 = new JCheckBox();
    JCheckBox jCheckBoxNot4 = new JCheckBox();

    /**
     * All field initializers have run before this body starts, so jbInit can rely on every
     * component above already being constructed.
     */
    public PanelContentHeader() {
        try {
            jbInit();
        }
        catch (Exception ex) {
            // The exception is only printed. The constructor still returns normally, possibly with
            // a partly assembled panel, and the caller gets no signal that setup failed.
            ex.printStackTrace();
        }
    }
}
