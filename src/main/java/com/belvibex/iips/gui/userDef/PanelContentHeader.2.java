package com.belvibex.iips.gui.userDef;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.iips.RuntimeVars;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.SystemColor;

import javax.swing.BorderFactory;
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
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Editor panel for up to four content patterns, stacked vertically. Each pattern has its own tab
 * pane with content, packet offset and value check tabs, and the blocks are joined by "and"
 * labels. A data length row sits at the bottom. All placement is by absolute pixel coordinates
 * through XYLayout, so moving one block means moving every block below it.
 */
public class PanelContentHeader extends JPanel {
    TitledBorder titledBorder1;
    XYLayout xYLayout1 = new XYLayout();
    JTable jTable1 = new JTable();
    /* Content pattern 1 */
    JTextField tPatternString1 = new JTextField();
    JLabel lPatternString1 = new JLabel();
    JCheckBox chCaseSensitive1 = new JCheckBox();
    JTextField tOffset1 = new JTextField();
    JLabel lDepthofSearch1 = new JLabel();
    JLabel lOffset1 = new JLabel();
    JTextField tDepthofSearch1 = new JTextField();
    /* Content pattern 2 */
    JTextField tPatternString2 = new JTextField();
    JCheckBox chCaseSensitive2 = new JCheckBox();
    JTextField tOffset2 = new JTextField();
    JTextField tDepthofSearch2 = new JTextField();
    JLabel lOffset2 = new JLabel();
    JLabel lDepthofSearch2 = new JLabel();
    /* Content pattern 3 */
    JCheckBox chCaseSensitive3 = new JCheckBox();
    JTextField tOffset3 = new JTextField();
    JTextField tDepthofSearch3 = new JTextField();
    JLabel lDepthofSearch3 = new JLabel();
    JTextField tPatternString3 = new JTextField();
    JLabel lOffset3 = new JLabel();
    /* Content pattern 4 */
    JCheckBox chCaseSensitive4 = new JCheckBox();
    JTextField tOffset4 = new JTextField();
    JTextField tDepthofSearch4 = new JTextField();
    JLabel lDepthofSearch4 = new JLabel();
    JTextField tPatternString4 = new JTextField();
    JLabel lOffset4 = new JLabel();
    JLabel lAppDataLen = new JLabel();
    /**
     * Items come from sOperators. The item listener is attached in jbInit.
     */
    JComboBox cDataLen = new JComboBox<>(sOperators);
    JTextField tDataLen = new JTextField();
    /* True and False Combo Boxes */
    JComboBox cPatternString1 = new JComboBox<>(sExpr);
    JComboBox cPatternString2 = new JComboBox<>(sExpr);
    JComboBox cPatternString3 = new JComboBox<>(sExpr);
    JComboBox cPatternString4 = new JComboBox<>(sExpr);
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
    /**
     * Groups only the pattern-4 packet-offset endian radios. The other pairs use the
     * buttonGroupAlign groups filled at the end of jbInit.
     */
    ButtonGroup buttonGroupAlignment4 = new ButtonGroup();
    JCheckBox chString4 = new JCheckBox();
    /**
     * Items come from sStrFormat.
     */
    JComboBox cString4 = new JComboBox<>(sStrFormat);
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

    /**
     * Builds and wires every child of this panel. Order matters: the borders are created first
     * because later setBorder calls read these fields, and each container gets its layout before
     * its children are added, since XYConstraints reach the layout manager only at add time. It is
     * declared to throw Exception, so callers must catch or propagate it. If it throws partway
     * through, the panel is left half built.
     */
    void jbInit() throws Exception {
        // An empty border gives the panel its caption without drawing a frame line.
        titledBorder1 = new TitledBorder(BorderFactory.createEmptyBorder(),
                RuntimeVars.getNativeLangString("Content_Header1"));
        border2 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
        titledBorder2 = new TitledBorder(BorderFactory.createLineBorder(SystemColor.controlText, 1),
                RuntimeVars.getNativeLangString("PanelContentHeader_PacketOffset_Tab"));
        border3 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
        // Reuses the packet-offset tab key so this caption matches that tab's title.
        titledBorder3 = new TitledBorder(border3,
                RuntimeVars.getNativeLangString("PanelContentHeader_PacketOffset_Tab"));
        border4 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
        // titledBorder4 is one instance used by all eight alignment panels, the packet-offset and
        // value-check panels of the four patterns. Calling setTitle on it would change every one
        // of those captions at once.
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
        // titledBorder1 must already exist here, which is why every border is built at the top of
        // jbInit.
        this.setBorder(titledBorder1);
        this.setMinimumSize(new Dimension(470, 11100));
        // A height of 1100 covers the lowest row. jPanelAppDataLen starts at y=1019 and is 58
        // high, so it ends at 1077.
        this.setPreferredSize(new Dimension(470, 1100));
        // Swing renders tooltip text as HTML only when it starts with an html tag. The breakTag
        // pieces act as line breaks only while startHtmlTag stays first in the string.
        this.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("ToolTipText")
                + RuntimeVars.getNativeLangString("which") + RuntimeVars.breakTag
                + RuntimeVars.getNativeLangString("are_conjunctions"));
        // This must come before every this.add(..., XYConstraints) below. Container.add hands the
        // constraints to whatever layout manager is installed at that moment, and a layout set
        // later would never see them.
        this.setLayout(xYLayout1);
        // These give the layout's own preferred size. getPreferredSize returns the explicitly set
        // 470x1100 first, so scroll panes and parent layouts see that size instead.
        xYLayout1.setWidth(455);
        xYLayout1.setHeight(1308);
        // This exact concatenation is repeated for the pattern field, label and combo of all four
        // patterns, twelve copies in all. A wording change has to be made in each one.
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
        // Only the first character of the localized string becomes the mnemonic. A null or empty
        // value makes this line throw, which aborts jbInit before the rest of the panel is built.
        lPatternString1
                .setDisplayedMnemonic(RuntimeVars.getNativeLangString("lPatternString1_Mnemonic").charAt(0));
        lPatternString1.setHorizontalAlignment(SwingConstants.RIGHT);
        // Pressing the label's mnemonic moves focus to tPatternString1. Accessibility tools also
        // read this label as the field's name.
        lPatternString1.setLabelFor(tPatternString1);
        lPatternString1.setText(RuntimeVars.getNativeLangString("lPatternString1_Text"));

        chCaseSensitive1.setText(RuntimeVars.getNativeLangString("chCaseSensitive1_Text"));
        // A non-opaque check box paints no background of its own, so the tab panel's colour shows
        // behind it. The same applies to the other case-sensitivity boxes.
        chCaseSensitive1.setOpaque(false);
        chCaseSensitive1.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("chCaseSensitive1_ToolTipText"));
        // The offset label and field share this tooltip, so hovering either shows the same help.
        // The depth label and field do the same below.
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
        // Clicking the label does not request focus. The mnemonic still reaches cDataLen through
        // setLabelFor.
        lAppDataLen.setRequestFocusEnabled(false);
        lAppDataLen
                .setToolTipText(RuntimeVars.startHtmlTag
                        + RuntimeVars.getNativeLangString("lAppDataLen_ToolTipText")
                        + RuntimeVars.getNativeLangString("You_can") + RuntimeVars.breakTag
                        + RuntimeVars.getNativeLangString("choose_the_logical")
                        + RuntimeVars.getNativeLangString("from_the")
                        + RuntimeVars.breakTag + RuntimeVars.getNativeLangString("drop_down_box"));
        // Only the first character is used. A null or empty string throws and aborts the rest of
        // jbInit.
        lAppDataLen.setDisplayedMnemonic(RuntimeVars.getNativeLangString("lAppDataLen_Mnemonic").charAt(0));
        lAppDataLen.setHorizontalAlignment(SwingConstants.RIGHT);
        // The mnemonic focuses cDataLen, not tDataLen, which starts disabled.
        lAppDataLen.setLabelFor(cDataLen);
        lAppDataLen.setText(RuntimeVars.getNativeLangString("lAppDataLen_Text"));
        // A JComboBox fires two ItemEvents per selection change, DESELECTED for the old item and
        // SELECTED for the new one. Each adapter registered here receives both unless it checks
        // getStateChange().
        cDataLen.addItemListener(new PanelContentHeader_cDataLen_itemAdapter(this));
        cPatternString1.addItemListener(new PanelContentHeader_cPatternString1_itemAdapter(this));
        cPatternString2.addItemListener(new PanelContentHeader_cPatternString2_itemAdapter(this));
        cPatternString3.addItemListener(new PanelContentHeader_cPatternString3_itemAdapter(this));
        cPatternString4.addItemListener(new PanelContentHeader_cPatternString4_itemAdapter(this));
        // The combo shows the same help as the pattern field and label of its block.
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
        // A null or empty mnemonic string throws here, as for pattern 1.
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
        // lAppDataLen, cDataLen and tDataLen carry the same tooltip text, built three times.
        cDataLen.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("lAppDataLen_ToolTipText")
                + RuntimeVars.getNativeLangString("You_can") + RuntimeVars.breakTag
                + RuntimeVars.getNativeLangString("choose_the_logical")
                + RuntimeVars.getNativeLangString("from_the") + RuntimeVars.breakTag
                + RuntimeVars.getNativeLangString("drop_down_box"));
        // tDataLen starts disabled, and nothing in jbInit enables it.
        tDataLen.setEnabled(false);
        tDataLen.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("lAppDataLen_ToolTipText")
                + RuntimeVars.getNativeLangString("You_can") + RuntimeVars.breakTag
                + RuntimeVars.getNativeLangString("choose_the_logical")
                + RuntimeVars.getNativeLangString("from_the") + RuntimeVars.breakTag
                + RuntimeVars.getNativeLangString("drop_down_box"));
        // The layouts are installed here, before any of the add(..., XYConstraints) calls on these
        // panels further down.
        jPanelContent1.setLayout(xYLayout2);
        jPanelContent2.setLayout(xYLayout3);
        jPanelContent3.setLayout(xYLayout6);
        jPanelContent4.setLayout(xYLayout8);
        // jPanelPktOffSet4 and its inner panel jPanelPktOffSet41 each need their own XYLayout
        // instance. One layout cannot hold constraints for two containers.
        jPanelPktOffSet4.setLayout(xYLayout9);
        jPanelPktOffSet41.setLayout(xYLayout10);
        lWithin4.setHorizontalAlignment(SwingConstants.RIGHT);
        tWithin4.setText("");
        lDistance4.setHorizontalAlignment(SwingConstants.RIGHT);
        tDistance4.setText("");
        lPacketOffset4.setHorizontalTextPosition(SwingConstants.LEADING);
        tPacketOffset4.setText("");
        jPanelAlignment4.setBorder(titledBorder4);
        jPanelAlignment4.setLayout(flowLayout1);
        // Big-endian is the default. It is selected before it joins buttonGroupAlignment4 further
        // down, and a ButtonGroup adopts an already selected button as its selection. Any selected
        // button added to the group after that is deselected.
        rBigEndian4.setSelected(true);
        // FlowLayout reads its gaps at layout time, so setting them after setLayout still takes
        // effect. A 1 px gap packs the radios tightly inside the titled frame.
        flowLayout1.setHgap(1);
        flowLayout1.setVgap(1);
        jPanelValueCheckTake4.setLayout(xYLayout11);
        jPanelValueCheckTake4.setBorder(titledBorder8);
        lVCOffset4.setHorizontalTextPosition(SwingConstants.LEADING);
        tVCOffset4.setText("");
        jPanelVCAlignment4.setLayout(xYLayout5);
        jPanelVCAlignment4.setBorder(titledBorder4);
        // The value-check endian choice also defaults to big-endian. The button is selected before
        // its group is filled at the end of jbInit, so the group adopts it.
        rVCBigEndian4.setSelected(true);
        // titledBorder9 is shared by the four relation panels, titledBorder10 by the four compare
        // panels and titledBorder8 by the four take panels. A title change on any of them shows in
        // all four blocks.
        jPanelVCRel4.setBorder(titledBorder9);
        jPanelVCRel4.setLayout(xYLayout13);
        jPanelVCCompare4.setBorder(titledBorder10);
        jPanelVCCompare4.setLayout(xYLayout14);
        tVCData4.setText("");
        // Set before jPanelValueCheck4 receives its three sub-panels with XYConstraints.
        jPanelValueCheck4.setLayout(xYLayout12);
        // With a null border, the inner packet-offset panel draws no frame of its own inside the
        // outer panel.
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
        // Content tabs 1 and 4 get a preferred size of 351x198. Their on-screen size still comes
        // from the enclosing tab pane placed with explicit XYConstraints.
        jPanelContent4.setPreferredSize(new Dimension(351, 198));
        jPanelContent1.setPreferredSize(new Dimension(351, 198));
        jPanelPktOffSet4.setPreferredSize(new Dimension(400, 218));

        // Font style 0 is Font.PLAIN at size 10. lAnd2 and lAnd3 reuse the lAnd1_Text key, so all
        // three connectors read the same.
        lAnd1.setBackground(Color.lightGray);
        lAnd1.setFont(new java.awt.Font("Dialog", 0, 10));
        lAnd1.setForeground(Color.gray);
        lAnd1.setMinimumSize(new Dimension(43, 15));
        lAnd1.setHorizontalAlignment(SwingConstants.CENTER);
        lAnd1.setText(RuntimeVars.getNativeLangString("lAnd1_Text"));
        // The height 354 equals the bottom edge of the compare panel, 287+67. The tab pane is only
        // 233 high, so the value-check tab has to scroll vertically to show it all.
        jPanelValueCheck1.setPreferredSize(new Dimension(360, 354));
        // With the horizontal bar never shown, anything wider than the viewport is clipped rather
        // than scrolled.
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
        cVCString4.setEnabled(false);

        // The string-format combos start disabled. An item listener is registered on each paired
        // chString or chVCString check box. cString2 is also non-editable, so the user can only
        // pick from its list.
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

        // XYLayout places these panes with the positive 392x233 sizes from their XYConstraints
        // (this.add calls for patterns 3 and 4). Resizing them on screen means changing those
        // constraints.
        jTabbedPanePattern4.setPreferredSize(new Dimension(405, 1400));
        jTabbedPanePattern3.setPreferredSize(new Dimension(405, 1400));

        // Each Not check box uses the same string for its text and its tooltip.
        jCheckBoxNot1.setToolTipText(RuntimeVars.getNativeLangString("Not"));
        jCheckBoxNot1.setText(RuntimeVars.getNativeLangString("Not"));
        jCheckBoxNot2.setText(RuntimeVars.getNativeLangString("Not"));
        jCheckBoxNot2.setToolTipText(RuntimeVars.getNativeLangString("Not"));
        jCheckBoxNot3.setText(RuntimeVars.getNativeLangString("Not"));
        jCheckBoxNot3.setToolTipText(RuntimeVars.getNativeLangString("Not"));
        jCheckBoxNot4.setText(RuntimeVars.getNativeLangString("Not"));
        jCheckBoxNot4.setToolTipText(RuntimeVars.getNativeLangString("Not"));

        // FlowLayout ignores the constraint argument, so null is enough here. The radios line up
        // left to right in add order, big-endian first.
        jPanelAlignment4.add(rBigEndian4, null);
        jPanelAlignment4.add(rLittleEndian4, null);
        jPanelPktOffSet41.add(lPacketOffset4, new XYConstraints(14, 0, 96, 24));
        jPanelPktOffSet41.add(tPacketOffset4, new XYConstraints(120, 0, 66, 24));

        jPanelPktOffSet41.add(ch32bit4, new XYConstraints(120, 79, 116, 25));
        // A width of -1 lets XYLayout use the label's preferred width, so the length of the
        // localized text decides how wide it is.
        jPanelPktOffSet41.add(lb2c4, new XYConstraints(15, 55, -1, 24));
        jPanelPktOffSet41.add(tb2c4, new XYConstraints(120, 55, 66, 24));
        jPanelPktOffSet41.add(chRelative4, new XYConstraints(121, 23, 250, 25));
        jPanelPktOffSet41.add(chString4, new XYConstraints(120, 106, 110, 25));
        jPanelPktOffSet41.add(cString4, new XYConstraints(243, 106, 69, 24));
        jPanelPktOffSet41.add(jPanelAlignment4, new XYConstraints(120, 136, 192, 50));
        jPanelVCCompare4.add(lVCData4, new XYConstraints(3, 0, 259, 25));
        jPanelVCCompare4.add(tVCData4, new XYConstraints(117, 18, 212, 25));
        // Value-check layout from the top: the take panel at y=5 (198 high, ends 203), the
        // relation panel at 228 (ends 281) and the compare panel at 287 (ends 354).
        jPanelValueCheck4.add(jPanelValueCheckTake4, new XYConstraints(3, 5, 363, 198));
        jPanelValueCheck4.add(jPanelVCCompare4, new XYConstraints(3, 287, 363, 67));
        // Unlike the other alignment panels, jPanelVCAlignment4 uses xYLayout5, so its radios need
        // explicit XYConstraints. Big-endian sits at x=0 and is 85 wide, little-endian starts at
        // x=85. A height of -1 takes each button's preferred height.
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
        // A height of -1 takes the check box's preferred height. The width of 205 comes from the
        // constraint.
        jPanelContent4.add(chCaseSensitive4, new XYConstraints(125, 62, 205, -1));
        jPanelContent4.add(lOffset4, new XYConstraints(129, 88, 117, 24));
        jPanelContent4.add(lDepthofSearch4, new XYConstraints(129, 120, 118, 24));
        // Column grid of each content tab. Labels start at x=12 and are 107 wide (ending at 119),
        // and fields start at 129. The 208-wide pattern field ends at 337, as do the offset and
        // depth fields (247+90). The Not check box follows at 338.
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
        // The bottom row starts at y=1019, 13 px below the end of pattern 4 (773+233=1006). Its
        // label, combo and field are laid out inside it by the jPanelAppDataLen adds further down.
        this.add(jPanelAppDataLen, new XYConstraints(-4, 1019, 392, 58));
        this.add(lAnd3, new XYConstraints(0, 751, 392, 23));
        this.add(jTabbedPanePattern4, new XYConstraints(1, 773, 392, 233));
        this.add(jTabbedPanePattern2, new XYConstraints(1, 265, 392, 233));
        // Add order fixes the tab indices: 0 is content, 1 is packet offset, 2 is value check. All
        // four panes use this order, so code that selects tabs by index depends on it.
        jTabbedPanePattern4.add(jPanelContent4,
                RuntimeVars.getNativeLangString("PanelContentHeader_Content_Tab"));
        jTabbedPanePattern4.add(jPanelPktOffSet4,
                RuntimeVars.getNativeLangString("PanelContentHeader_PacketOffset_Tab"));
        jTabbedPanePattern4.add(jScrollPaneValueCheck4,
                RuntimeVars.getNativeLangString("PanelContentHeader_VC_Tab"));
        // The inner panel at (13,5), sized 387x213, reaches exactly the 400x218 preferred size of
        // jPanelPktOffSet4, since 13+387=400 and 5+213=218.
        jPanelPktOffSet4.add(jPanelPktOffSet41, new XYConstraints(13, 5, 387, 213));
        // A JViewport holds a single view. Adding the panel makes it the scrolled content of the
        // value-check tab.
        jScrollPaneValueCheck4.getViewport().add(jPanelValueCheck4, null);
        // Width and height -1 give the table its preferred size at (160,326).
        this.add(jTable1, new XYConstraints(160, 326, -1, -1));

        jPanelPktOffSet11.add(lPacketOffset1, new XYConstraints(14, 0, 96, 24));
        jPanelPktOffSet11.add(tPacketOffset1, new XYConstraints(120, 0, 66, 24));
        jPanelPktOffSet11.add(ch32bit1, new XYConstraints(120, 79, 116, 25));
        jPanelPktOffSet11.add(lb2c1, new XYConstraints(14, 55, -1, 24));
        jPanelPktOffSet11.add(tb2c1, new XYConstraints(120, 55, 66, 24));
        jPanelPktOffSet11.add(chRelative1, new XYConstraints(121, 23, 250, 25));
        jPanelPktOffSet11.add(chString1, new XYConstraints(120, 106, 110, 25));
        jPanelPktOffSet11.add(cString1, new XYConstraints(243, 106, 69, 24));
        jPanelPktOffSet11.add(jPanelAlignment1, new XYConstraints(120, 136, 192, 50));
        // FlowLayout ignores the null constraint. Big-endian is added first, so it appears on the
        // left.
        jPanelAlignment1.add(rBigEndian1, null);
        jPanelAlignment1.add(rLittleEndian1, null);
        jTabbedPanePattern1.add(jPanelContent1,
                RuntimeVars.getNativeLangString("PanelContentHeader_Content_Tab"));
        jTabbedPanePattern1.add(jPanelPktOffSet1,
                RuntimeVars.getNativeLangString("PanelContentHeader_PacketOffset_Tab"));
        jTabbedPanePattern1.add(jScrollPaneValueCheck1,
                RuntimeVars.getNativeLangString("PanelContentHeader_VC_Tab"));
        // Same geometry as the other packet-offset tabs: 13+387=400 wide, 5+213=218 high.
        jPanelPktOffSet1.add(jPanelPktOffSet11, new XYConstraints(13, 5, 387, 213));
        jScrollPaneValueCheck1.getViewport().add(jPanelValueCheck1, null);
        jPanelVCCompare1.add(lVCData1, new XYConstraints(3, 0, 259, 25));
        jPanelVCCompare1.add(tVCData1, new XYConstraints(117, 18, 212, 25));
        jPanelValueCheck1.add(jPanelValueCheckTake1, new XYConstraints(3, 5, 363, 199));
        jPanelVCRel1.add(cVCRel1, new XYConstraints(187, 0, 77, 25));
        jPanelVCRel1.add(lVCRel1, new XYConstraints(128, 0, -1, -1));
        jPanelValueCheck1.add(jPanelVCCompare1, new XYConstraints(3, 287, 363, 67));
        jPanelValueCheck1.add(jPanelVCRel1, new XYConstraints(3, 228, 363, 53));
        jPanelValueCheckTake1.add(lVCOffset1, new XYConstraints(14, 0, 96, 24));
        jPanelValueCheckTake1.add(tVCOffset1, new XYConstraints(120, 0, 66, 24));

        jPanelValueCheckTake1.add(chVC32bit1, new XYConstraints(14, 94, 119, 25));
        jPanelValueCheckTake1.add(lVCb2c1, new XYConstraints(15, 55, -1, 24));
        jPanelValueCheckTake1.add(tVCb2c1, new XYConstraints(121, 55, 66, 24));
        jPanelValueCheckTake1.add(chVCRelative1, new XYConstraints(120, 23, 234, 25));
        jPanelValueCheckTake1.add(chVCString1, new XYConstraints(121, 87, -1, -1));
        jPanelValueCheckTake1.add(cVCString1, new XYConstraints(244, 87, 69, 24));
        jPanelValueCheckTake1.add(jPanelVCAlignment1, new XYConstraints(122, 113, 190, 50));
        // These go into a FlowLayout panel, so no position is given. Add order sets left to right.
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
        // Vertical stack of the four blocks. Pattern 1 sits at y=5 and ends at 238, lAnd1 at 243,
        // pattern 2 at 265 and ends at 498, lAnd2 at 498, pattern 3 at 518 and ends at 751, lAnd3
        // at 751, pattern 4 at 773 and ends at 1006, and the data length row at 1019. Changing the
        // 233 block height means shifting every y below it by hand.
        this.add(jTabbedPanePattern1, new XYConstraints(1, 5, 392, 233));
        jPanelPktOffSet2.add(jPanelPktOffset21, new XYConstraints(13, 5, 387, 213));
        jScrollPaneValueCheck2.getViewport().add(jPanelValueCheck2, null);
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
        jPanelPktOffset31.add(lPacketOffset3, new XYConstraints(14, 0, 96, 24));
        jPanelPktOffset31.add(tPacketOffset3, new XYConstraints(120, 0, 66, 24));
        jPanelPktOffset31.add(ch32bit3, new XYConstraints(120, 79, 116, 25));

        jPanelPktOffset31.add(lb2c3, new XYConstraints(14, 55, -1, 24));
        jPanelPktOffset31.add(tb2c3, new XYConstraints(120, 55, 66, 24));

        jPanelPktOffset31.add(chRelative3, new XYConstraints(121, 23, 250, 25));
        jPanelPktOffset31.add(chString3, new XYConstraints(120, 106, 110, 25));
        jPanelPktOffset31.add(cString3, new XYConstraints(243, 106, 69, 24));
        jPanelPktOffset31.add(jPanelAlignment3, new XYConstraints(120, 136, 192, 50));
        // Same pattern as block 1: FlowLayout places the radios in add order, big-endian first.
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
        jPanelValueCheckTake2.add(lVCOffset2, new XYConstraints(14, 0, 96, 24));
        jPanelValueCheckTake2.add(tVCOffset2, new XYConstraints(120, 0, 66, 24));

        jPanelValueCheckTake2.add(chVC32bit2, new XYConstraints(121, 79, 119, 25));
        jPanelValueCheckTake2.add(lVCb2c2, new XYConstraints(15, 55, -1, 24));
        jPanelValueCheckTake2.add(tVCb2c2, new XYConstraints(121, 55, 66, 24));
        jPanelValueCheckTake2.add(chVCRelative2, new XYConstraints(120, 23, 234, 25));
        jPanelValueCheckTake2.add(chVCString2, new XYConstraints(122, 84, -1, -1));
        jPanelValueCheckTake2.add(cVCString2, new XYConstraints(245, 84, 69, 24));
        jPanelValueCheckTake2.add(jPanelVCAlignment2, new XYConstraints(124, 108, 190, 50));
        jPanelPktOffset21.add(lPacketOffset2, new XYConstraints(14, 0, 96, 24));
        jPanelPktOffset21.add(tPacketOffset2, new XYConstraints(120, 0, 66, 24));

        jPanelPktOffset21.add(ch32bit2, new XYConstraints(120, 79, 116, 25));
        jPanelPktOffset21.add(lb2c2, new XYConstraints(14, 55, -1, 24));
        jPanelPktOffset21.add(tb2c2, new XYConstraints(120, 55, 66, 24));

        jPanelPktOffset21.add(chRelative2, new XYConstraints(121, 23, 250, 25));
        jPanelPktOffset21.add(chString2, new XYConstraints(120, 106, 110, 25));
        jPanelPktOffset21.add(cString2, new XYConstraints(243, 106, 69, 24));
        jPanelPktOffset21.add(jPanelAlignment2, new XYConstraints(120, 136, 192, 50));
        // FlowLayout places the radios in add order, big-endian first.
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
        // Row layout: the field spans x=262 to 387, the combo 176 to 252 and the label 23 to 167.
        // All three fit inside the 392-wide row panel.
        jPanelAppDataLen.add(tDataLen, new XYConstraints(262, 13, 125, 24));
        jPanelAppDataLen.add(cDataLen, new XYConstraints(176, 13, 76, 24));
        jPanelAppDataLen.add(lAppDataLen, new XYConstraints(23, 13, 144, 24));
        this.add(lAnd1, new XYConstraints(0, 243, 392, 23));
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
        // setSelectedIndex throws IllegalArgumentException when the combo holds no items, so each
        // cVCRel model must have at least one entry by this point. Index 0 becomes the initial
        // selection of all four.
        cVCRel1.setSelectedIndex(0);
        cVCRel2.setSelectedIndex(0);
        cVCRel3.setSelectedIndex(0);
        cVCRel4.setSelectedIndex(0);
        // Each endian pair gets its own group, so the choice is independent per block and per tab.
        // In blocks 1 to 3, a second digit of 1 marks the packet-offset pair and 2 the value-check
        // pair. In block 4, buttonGroupAlign41 holds the value-check pair and
        // buttonGroupAlignment4 the packet-offset pair. The big-endian buttons were selected
        // earlier, so each group starts with big-endian chosen.
        buttonGroupAlign32.add(rVCBigEndian3);
        buttonGroupAlign32.add(rVCLittleEndian3);
        buttonGroupAlign31.add(rBigEndian3);
        // Each group holds exactly one big-endian and one little-endian button, so selecting one
        // clears the other in that tab only.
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
        // These are hidden, not removed. They keep their text, tooltips and XYLayout slots, and
        // their selected state can still be read or set. The string check boxes placed at y=83 to
        // 87 in each value-check tab overlap the areas these occupy, so only the string check box
        // shows there.
        chVC32bit1.setVisible(false);
        chVC32bit2.setVisible(false);
        chVC32bit3.setVisible(false);
        chVC32bit4.setVisible(false);
    }
}
