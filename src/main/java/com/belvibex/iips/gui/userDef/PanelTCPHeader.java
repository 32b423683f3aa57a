/*
 * Builds a Swing panel for the TCP-header tests of a detection string, and converts between that
 * string and the panel's controls. parseDetect reads key:value; pairs (dp, seqno, ackno, hlen,
 * tcpflag, win, urg, tcpopt) into operator combos, value fields and flag or option check boxes.
 * getDetectStr writes them back in a fixed key order, and checkFields checks the numeric ranges
 * and returns HTML list items for each failure. Each operator combo's listener enables its value
 * field only when an entry other than the blank first one is chosen. Two master radio buttons
 * enable or disable the flag section and the option section. jbInit wires all of this up from the
 * constructor, so the other methods rely on it having run.
 */
package com.belvibex.iips.gui.userDef;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.iips.RuntimeVars;
import com.stevesoft.pat.Regex;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.math.BigInteger;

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
import javax.swing.border.TitledBorder;

/**
 * All state lives in the Swing components themselves, so parseDetect, checkFields and getDetectStr
 * read or write the widgets directly and share no other fields.
 */
public class PanelTCPHeader extends JPanel {

	/**
	 * Operator choices shared by all six numeric combos. Index 0, the blank entry, means the field
	 * is not tested: the combo listener clears and disables the matching text field, checkFields
	 * skips it, and getDetectStr joins an empty operator to empty text so the key is dropped.
	 * Other entries are copied as they stand in front of the value, so ">=" with "1024" gives
	 * dp:>=1024;.
	 */
	String[] sOperators = {
			"",
			"=",   
			">",
			"<",
			">=",
			"<="
	};

	//Border
	Border border1;
	/**
	 * Border with no line, used only to show the localized panel heading set in jbInit.
	 */
	TitledBorder titledBorder1;
  	/**
  	 * Absolute-position layout: every component is added with XYConstraints of x, y, width and
  	 * height, so moving a row means editing each coordinate in that row.
  	 */
  	XYLayout xYLayout1 = new XYLayout();

	/**
	 * Operator, value and label widgets are named with c, t and l prefixes. What ties each combo
	 * to its text field is the listener wiring in jbInit, not the order of these declarations.
	 */
	JComboBox cDestPort = new JComboBox(sOperators);
	JLabel lHeaderLen = new JLabel();
	JLabel lSeqNum = new JLabel();
	JComboBox cSeqNum = new JComboBox(sOperators);
	JTextField tSeqNum = new JTextField();
	JComboBox cHeaderLen = new JComboBox(sOperators);
	JTextField tDestPort = new JTextField();
	JLabel lAckNum = new JLabel();
	JTextField tAckNum = new JTextField();
	JComboBox cAckNum = new JComboBox(sOperators);
	JTextField tHeaderLen = new JTextField();
	JLabel lDestPort = new JLabel();
	/**
	 * rNone, rAll, rAny and rOnly share buttonGroupTCPFlags, so only one is on at a time; they
	 * choose the modifier written after the flag letters.
	 */
	JRadioButton rNone = new JRadioButton();
	JRadioButton rAll = new JRadioButton();
	/**
	 * Flag check boxes, written as the letters A, S, F, R, U and P by getDetectStr and read back
	 * by the same letters in parseDetect.
	 */
	JCheckBox chFin = new JCheckBox();
	JRadioButton rAny = new JRadioButton();
	JCheckBox chAck = new JCheckBox();
	JCheckBox chUrgentData = new JCheckBox();
	JCheckBox chReset = new JCheckBox();
	JCheckBox chPush = new JCheckBox();
	JCheckBox chSyn = new JCheckBox();
	JLabel lTcpWindow = new JLabel();
	JTextField tTcpWindow = new JTextField();
	JComboBox cTcpWindow = new JComboBox(sOperators);
	JLabel lOffsetField = new JLabel();
	JTextField tOffsetField = new JTextField();
	JComboBox cOffsetField = new JComboBox(sOperators);
	/**
	 * Option radios share buttonGroupTCPOptions. Unlike the flag group there is no Only choice, so
	 * while one of them is selected a modifier symbol is appended.
	 */
	JRadioButton rTCPOptionsNone = new JRadioButton();
	JRadioButton rTCPOptionsAll = new JRadioButton();
	/**
	 * Option check boxes, mapped to the letters E, N, M, W and T in both directions.
	 */
	JCheckBox chNoOperation = new JCheckBox();
	JRadioButton rTCPOptionsAny = new JRadioButton();
	JCheckBox chScaleFactor = new JCheckBox();
	JCheckBox chMaxSegment = new JCheckBox();
	JCheckBox chEnd = new JCheckBox();
	JCheckBox chStamp = new JCheckBox();
	/**
	 * Groups only make their buttons exclusive; enabling and disabling the buttons is done by the
	 * master radio handlers.
	 */
	ButtonGroup buttonGroupTCPFlags = new ButtonGroup();
	ButtonGroup buttonGroupTCPOptions = new ButtonGroup();
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	/**
	 * The two master radios belong to no button group. Each one toggles on and off by itself like
	 * a check box, so the flag and option sections can both be active at once. Their item
	 * listeners switch the controls under them on and off.
	 */
	JRadioButton jRadioButtonTcpOpt = new JRadioButton();
	JRadioButton jRadioButtonTcpFlags = new JRadioButton();
	JRadioButton rOnly = new JRadioButton();
	
	/**
	 * Constructor
	 */
	public PanelTCPHeader()	{
		
		// Any exception thrown from jbInit is printed and swallowed. The panel can then come up
		// with some components unlabelled, unplaced or missing their listeners.
		try	{
			jbInit();
		}
		catch(Exception ex)	{
			ex.printStackTrace();
		}
	}
	
	/**
	 * Building and assigning Layout
	 */
	void jbInit() throws Exception  {
		
		// Every visible text comes from RuntimeVars.getNativeLangString by key. Tooltips are
		// assembled from startHtmlTag plus several keyed fragments, with breakTag between lines.
		titledBorder1 = new TitledBorder(BorderFactory.createEmptyBorder(),RuntimeVars.getNativeLangString("TCP_Header_Options"));
		lDestPort.setText(RuntimeVars.getNativeLangString("lDestPort_Text"));
		lDestPort.setHorizontalAlignment(SwingConstants.RIGHT);
		lDestPort.setLabelFor(cDestPort);
		lDestPort.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lDestPort_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("_from_the_drop_down14"));
		// The mnemonic is the first character of a localized string, so changing that string's
		// leading letter changes the shortcut. setLabelFor sends the shortcut to the operator
		// combo rather than the text field.
		lDestPort.setDisplayedMnemonic(RuntimeVars.getNativeLangString("lDestPort_Mnemonic").charAt(0));
		lDestPort.setRequestFocusEnabled(false);
		// Value fields start empty and disabled because every operator combo starts on the blank
		// entry; from then on the combo listeners keep the two in step.
		tHeaderLen.setEnabled(false);
		tHeaderLen.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("tHeaderLen_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("_from_the_drop_down2"));
		tHeaderLen.setText("");
		tAckNum.setEnabled(false);
		tAckNum.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("tAckNum_ToolTipText")+"=, "+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("_from_the_drop_down4"));
		tAckNum.setText("");
		lAckNum.setText(RuntimeVars.getNativeLangString("lAckNum_Text"));
		lAckNum.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("tAckNum_ToolTipText")+"=, "+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("_from_the_drop_down4"));
		lAckNum.setDisplayedMnemonic(RuntimeVars.getNativeLangString("lAckNum_Mnemonic").charAt(0));
		lAckNum.setHorizontalAlignment(SwingConstants.RIGHT);
		lAckNum.setLabelFor(cAckNum);
		tSeqNum.setEnabled(false);
		tSeqNum.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("tSeqNum_ToolTipText2")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("operators")+RuntimeVars.getNativeLangString("_from_the_drop_down2"));
		tSeqNum.setEditable(true);
		tSeqNum.setText("");
		lSeqNum.setText(RuntimeVars.getNativeLangString("lSeqNum_Text"));
		lSeqNum.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("tSeqNum_ToolTipText2")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("operators")+RuntimeVars.getNativeLangString("_from_the_drop_down2"));
		lSeqNum.setDisplayedMnemonic(RuntimeVars.getNativeLangString("lSeqNum_Mnemonic").charAt(0));
		lSeqNum.setHorizontalAlignment(SwingConstants.RIGHT);
		lSeqNum.setLabelFor(cSeqNum);
		lHeaderLen.setText(RuntimeVars.getNativeLangString("lHeaderLen_Text1"));
		lHeaderLen.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("tHeaderLen_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("_from_the_drop_down2"));
		lHeaderLen.setDisplayedMnemonic(RuntimeVars.getNativeLangString("lHeaderLen1_Mnemonic").charAt(0));
		lHeaderLen.setHorizontalAlignment(SwingConstants.RIGHT);
		lHeaderLen.setLabelFor(cHeaderLen);
		
		this.setBorder(titledBorder1);
		// Because these sizes are set on the panel itself, Swing returns them in preference to
		// anything the layout computes.
		this.setMinimumSize(new Dimension(470, 500));
		this.setPreferredSize(new Dimension(470, 500));
		this.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("ToolTipText12")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("information_here_"));	
		
		this.setLayout(xYLayout1);
		rNone.setOpaque(false);
		rNone.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("rNone_ToolTipText")+RuntimeVars.getNativeLangString("under")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("this_Choose_to_have")+RuntimeVars.getNativeLangString("selected_or")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("none_of_the_selected"));
		rNone.setText(RuntimeVars.getNativeLangString("rNone_Text"));
		rAll.setOpaque(false);
		rAll.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("rNone_ToolTipText")+ RuntimeVars.getNativeLangString("under")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("this_Choose_to_have")+RuntimeVars.getNativeLangString("selected_or")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("none_of_the_selected"));
		rAll.setSelected(false);
		rAll.setText(RuntimeVars.getNativeLangString("rAll_Text"));
		chFin.setOpaque(false);
		chFin.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("rNone_ToolTipText")+RuntimeVars.getNativeLangString("under")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("this_Choose_to_have")+RuntimeVars.getNativeLangString("selected_or")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("none_of_the_selected"));
		chFin.setText(RuntimeVars.getNativeLangString("chFin_Text"));
		rAny.setOpaque(false);
		rAny.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("rNone_ToolTipText")+RuntimeVars.getNativeLangString("under")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("this_Choose_to_have")+RuntimeVars.getNativeLangString("selected_or")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("none_of_the_selected"));
		rAny.setSelected(false);
		rAny.setText(RuntimeVars.getNativeLangString("jRadioButtonSourcePortAny_Text"));
		chAck.setOpaque(false);
		chAck.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("rNone_ToolTipText")+RuntimeVars.getNativeLangString("under")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("this_Choose_to_have")+RuntimeVars.getNativeLangString("selected_or")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("none_of_the_selected"));
		chAck.setText(RuntimeVars.getNativeLangString("chAck_Text"));
		chUrgentData.setOpaque(false);
		chUrgentData.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("rNone_ToolTipText")+RuntimeVars.getNativeLangString("under")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("this_Choose_to_have")+RuntimeVars.getNativeLangString("selected_or")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("none_of_the_selected"));
		chUrgentData.setText(RuntimeVars.getNativeLangString("chUrgentData_Text"));
		chReset.setOpaque(false);
		chReset.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("rNone_ToolTipText")+RuntimeVars.getNativeLangString("under")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("this_Choose_to_have")+RuntimeVars.getNativeLangString("selected_or")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("none_of_the_selected"));
		chReset.setText(RuntimeVars.getNativeLangString("chReset_Text"));
		chPush.setOpaque(false);
		chPush.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("rNone_ToolTipText")+RuntimeVars.getNativeLangString("under")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("this_Choose_to_have")+RuntimeVars.getNativeLangString("selected_or")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("none_of_the_selected"));
		chPush.setText(RuntimeVars.getNativeLangString("chPush_Text"));
		chSyn.setOpaque(false);
		chSyn.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("rNone_ToolTipText")+RuntimeVars.getNativeLangString("under")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("this_Choose_to_have")+RuntimeVars.getNativeLangString("selected_or")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("none_of_the_selected"));
		chSyn.setText(RuntimeVars.getNativeLangString("chSyn_Text"));
		lTcpWindow.setText(RuntimeVars.getNativeLangString("lTcpWindow_Text"));
		lTcpWindow.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lTcpWindow_ToolTipText")+"=, "+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("_from_the_drop_down4"));
		lTcpWindow.setDisplayedMnemonic(RuntimeVars.getNativeLangString("lTcpWindow_Mnemonic").charAt(0));
		lTcpWindow.setHorizontalAlignment(SwingConstants.RIGHT);
		lTcpWindow.setLabelFor(cTcpWindow);
		tTcpWindow.setEnabled(false);
		tTcpWindow.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lTcpWindow_ToolTipText")+"=, "+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("_from_the_drop_down4"));
		tTcpWindow.setText("");
		lOffsetField.setText(RuntimeVars.getNativeLangString("lOffsetField_Text"));
		lOffsetField.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lOffsetField_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("operators_from_the1"));
		lOffsetField.setDisplayedMnemonic(RuntimeVars.getNativeLangString("lOffsetField_Mnemonic").charAt(0));
		lOffsetField.setHorizontalAlignment(SwingConstants.RIGHT);
		lOffsetField.setLabelFor(cOffsetField);
		tOffsetField.setEnabled(false);
		tOffsetField.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lOffsetField_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("operators_from_the1"));
		tOffsetField.setText("");
		rTCPOptionsNone.setText(RuntimeVars.getNativeLangString("rNone_Text"));
		rTCPOptionsNone.setOpaque(false);
		rTCPOptionsNone.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("rTCPOptionsNone_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("under_this_Choose_to")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("selected_or_none_of"));
		rTCPOptionsAll.setText(RuntimeVars.getNativeLangString("rAll_Text"));
		rTCPOptionsAll.setOpaque(false);
		rTCPOptionsAll.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("rTCPOptionsNone_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("under_this_Choose_to")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("selected_or_none_of"));
		// Options start on All, and flags start on Only (selected further down). getDetectStr
		// therefore appends + to options but no symbol to flags until the user changes them.
		rTCPOptionsAll.setSelected(true);
		chNoOperation.setText(RuntimeVars.getNativeLangString("chNoOperation_Text"));
		chNoOperation.setOpaque(false);
		chNoOperation.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("rTCPOptionsNone_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("under_this_Choose_to")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("selected_or_none_of"));
		rTCPOptionsAny.setText(RuntimeVars.getNativeLangString("jRadioButtonSourcePortAny_Text"));
		rTCPOptionsAny.setSelected(false);
		rTCPOptionsAny.setOpaque(false);
		rTCPOptionsAny.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("rTCPOptionsNone_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("under_this_Choose_to")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("selected_or_none_of"));
		chScaleFactor.setText(RuntimeVars.getNativeLangString("chScaleFactor_Text"));
		chScaleFactor.setOpaque(false);
		chScaleFactor.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("rTCPOptionsNone_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("under_this_Choose_to")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("selected_or_none_of"));
		chMaxSegment.setText(RuntimeVars.getNativeLangString("chMaxSegment_Text"));
		chMaxSegment.setOpaque(false);
		chMaxSegment.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("rTCPOptionsNone_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("under_this_Choose_to")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("selected_or_none_of"));
		chEnd.setText(RuntimeVars.getNativeLangString("chEnd_Text"));
		chEnd.setOpaque(false);
		chEnd.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("rTCPOptionsNone_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("under_this_Choose_to")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("selected_or_none_of"));
		chStamp.setText(RuntimeVars.getNativeLangString("chStamp_Text"));
		chStamp.setOpaque(false);
		chStamp.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("rTCPOptionsNone_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("under_this_Choose_to")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("selected_or_none_of"));
		// The layout's own width and height only matter where the panel's explicit preferred and
		// minimum sizes, set above, do not take precedence.
		xYLayout1.setWidth(514);
		xYLayout1.setHeight(744);
		jLabel1.setForeground(Color.gray);
		jLabel1.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("tHeaderLen_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("_from_the_drop_down2"));
		// Range hints are plain gray labels beside the header length and destination port only;
		// they check nothing, and checkFields is what enforces the ranges.
		jLabel1.setText("(0-255)");
		jLabel2.setText("(0-65535)");
		jLabel2.setForeground(Color.gray);
		jRadioButtonTcpOpt.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("rTCPOptionsNone_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("under_this_Choose_to")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("selected_or_none_of"));
		jRadioButtonTcpOpt.setMnemonic(RuntimeVars.getNativeLangString("jRadioButtonTcpOpt_Mnemonic").charAt(0));
		jRadioButtonTcpOpt.setText(RuntimeVars.getNativeLangString("jRadioButtonTcpOpt_Text"));
		// Each listener just forwards to a named handler further down. This keeps the handlers
		// callable directly, as the end of jbInit does with a null event.
		jRadioButtonTcpOpt.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				jRadioButtonTcpOpt_itemStateChanged(e);
			}
		});
		
		jRadioButtonTcpFlags.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("rNone_ToolTipText")+RuntimeVars.getNativeLangString("under")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("this_Choose_to_have")+RuntimeVars.getNativeLangString("selected_or")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("none_of_the_selected"));
		jRadioButtonTcpFlags.setMnemonic(RuntimeVars.getNativeLangString("jRadioButtonTcpFlags_Mnemonic").charAt(0));
		jRadioButtonTcpFlags.setText(RuntimeVars.getNativeLangString("jRadioButtonTcpFlags_Text"));
		jRadioButtonTcpFlags.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				jRadioButtonTcpFlags_itemStateChanged(e);
			}
		});
		
		// A JComboBox sends an item event for the deselected item and another for the selected
		// one. The handlers ignore the event and read only the current index, so both calls give
		// the same result.
		cDestPort.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				cDestPort_itemStateChanged(e);
			}
		});
		
		cSeqNum.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				cSeqNum_itemStateChanged(e);
			}
		});
		
		cAckNum.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				cAckNum_itemStateChanged(e);
			}
		});
		
		cHeaderLen.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				cHeaderLen_itemStateChanged(e);
			}
		});
		
		cTcpWindow.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				cTcpWindow_itemStateChanged(e);
			}
		});
		
		cOffsetField.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				cOffsetField_itemStateChanged(e);
			}
		});
		
		tDestPort.setEnabled(false);
		tDestPort.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lDestPort_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("_from_the_drop_down2"));
		tDestPort.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusLost(FocusEvent e) {
				tDestPort_focusLost(e);
			}
		});
		
		cDestPort.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lDestPort_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("_from_the_drop_down2"));
		cSeqNum.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("tSeqNum_ToolTipText2")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("operators")+RuntimeVars.getNativeLangString("_from_the_drop_down2"));
		cAckNum.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("tAckNum_ToolTipText")+"=, "+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("_from_the_drop_down4"));
		cHeaderLen.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("tHeaderLen_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("_from_the_drop_down2"));
		cTcpWindow.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lTcpWindow_ToolTipText")+"=, "+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("_from_the_drop_down4"));
		cOffsetField.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lOffsetField_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("operators_from_the1"));
		// rOnly is added to the flag group last but starts selected, making it the default
		// modifier; it writes no symbol into the flag value.
		rOnly.setText(RuntimeVars.getNativeLangString("rOnly_Text")); //$NON-NLS-1$
		rOnly.setSelected(true);
		rOnly.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("rNone_ToolTipText") //$NON-NLS-1$
				+RuntimeVars.getNativeLangString("under") //$NON-NLS-1$
				+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("this_Choose_to_have") //$NON-NLS-1$
				+RuntimeVars.getNativeLangString("selected_or") //$NON-NLS-1$
				+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("none_of_the_selected"));
		rOnly.setOpaque(false);
		
		// Rows by y are: destination port 0, sequence 30, ack 63, header length 95, flags 126 to
		// 256, window 285, urgent offset 317 and options 354 to 468. In each numeric row the
		// operator sits at x 154 and the value at x 238.
		this.add(cDestPort, new XYConstraints(154, 0, 76, 23));
		this.add(tDestPort, new XYConstraints(238, 0, 125, 23));
		this.add(lSeqNum, new XYConstraints(0, 30, 145, 23));
		this.add(cSeqNum, new XYConstraints(154, 30, 76, 23));
		this.add(tSeqNum, new XYConstraints(238, 31, 125, 23));
		this.add(lAckNum, new XYConstraints(0, 63, 145, 23));
		this.add(tAckNum, new XYConstraints(238, 64, 125, 23));
		this.add(cAckNum, new XYConstraints(154, 63, 76, 23));
		this.add(cHeaderLen, new XYConstraints(154, 95, 76, 23));
		this.add(tHeaderLen, new XYConstraints(238, 95, 125, 23));
		this.add(lHeaderLen, new XYConstraints(0, 97, 145, 23));
		this.add(jLabel1, new XYConstraints(369, 96, 76, 20));
		this.add(jLabel2, new XYConstraints(368, 1, 76, 20));
		this.add(lDestPort, new XYConstraints(0, 0, 145, 23));
		this.add(chScaleFactor, new XYConstraints(154, 432, 211, 16)); 	
		this.add(lTcpWindow, new XYConstraints(0, 285, 145, 23));
		this.add(cTcpWindow, new XYConstraints(154, 285, 76, 23));
		this.add(tTcpWindow, new XYConstraints(238, 286, 125, 23));
		this.add(lOffsetField, new XYConstraints(0, 317, 145, 23));
		this.add(cOffsetField, new XYConstraints(154, 317, 76, 23));
		this.add(tOffsetField, new XYConstraints(238, 318, 125, 23));
		this.add(jRadioButtonTcpOpt, new XYConstraints(115, 354, 145, 23));
		this.add(chEnd, new XYConstraints(154, 383, 211, 16));
		this.add(chNoOperation, new XYConstraints(154, 398, 211, 16));
		this.add(chMaxSegment, new XYConstraints(154, 415, 211, 16)); 	
		this.add(chStamp, new XYConstraints(154, 449, 211, 16));
		this.add(rTCPOptionsAll, new XYConstraints(154, 468, 58, 16));
		this.add(rTCPOptionsAny, new XYConstraints(214, 468, 58, 16));
		this.add(rTCPOptionsNone, new XYConstraints(273, 468, 58, 16));
		this.add(chReset, new XYConstraints(154, 199, 211, 16));
		this.add(chPush, new XYConstraints(154, 233, 211, 16));
		this.add(chAck, new XYConstraints(154, 148, 211, 16));
		this.add(chFin, new XYConstraints(154, 182, 211, 16));
		this.add(chSyn, new XYConstraints(154, 165, 211, 16));
		this.add(chUrgentData, new XYConstraints(154, 216, 211, 16));
		this.add(jRadioButtonTcpFlags, new XYConstraints(115, 126, 145, 23));
		
		// On screen the four flag modifiers read left to right as Only, All, Any, None at y 256,
		// which is not the order they are added here.
		this.add(rAny, new XYConstraints(273, 256, 58, 16));
		this.add(rOnly, new XYConstraints(154, 256, 58, 16));
		this.add(rAll, new XYConstraints(214, 256, 58, 16));
		this.add(rNone, new XYConstraints(333, 256, 58, 16));
		buttonGroupTCPFlags.add(rAll);
		buttonGroupTCPFlags.add(rAny);
		buttonGroupTCPFlags.add(rNone);
		buttonGroupTCPFlags.add(rOnly);
		buttonGroupTCPOptions.add(rTCPOptionsAll);
		buttonGroupTCPOptions.add(rTCPOptionsAny);
		buttonGroupTCPOptions.add(rTCPOptionsNone);
		
		// Runs both master handlers once so the flag and option controls start in step with their
		// masters. Neither master has been selected yet, so both sections start disabled. The
		// handlers never read the event, which is why null can be passed.
		jRadioButtonTcpFlags_itemStateChanged(null);
		jRadioButtonTcpOpt_itemStateChanged(null);
 	}
	
	/**
	 * Use this function to parse a detect string
	 * @param detect
	 */
	public void parseDetect(String detect) {
		String sFlags;
		String sOptions;
		Regex reg;
		
		// Matches one key:value; pair. Group 1 is the key word and group 2 any run of >, = and <
		// characters. Group 3 is spaces, groups 4 and 6 are optional double quotes, and group 5 is
		// the value up to the next ; or quote. The trailing i makes matching case-insensitive, and
		// each key is also lowercased before comparison.
		reg = Regex.perlCode("/(\\w+):([>=<]*)(\\s*)(\"*)([^;\"]+)(\"*);/i"); //$NON-NLS-1$
		
		// Turning both masters off first fires their listeners, which disable the flag and option
		// controls. A master is switched back on only if its key appears in the string.
		jRadioButtonTcpOpt.setSelected(false);
		jRadioButtonTcpFlags.setSelected(false);
		// Each pass searches the text that is left and ends by moving past the match, so pairs are
		// used up left to right, and text that does not fit the pattern is skipped. For
		// dp:>80;win:=512; the first pass fills the destination port with > and 80, and the second
		// fills the window with = and 512.
		while(reg.search(detect)) {
			if (reg.stringMatched(1).toLowerCase().equals("dp")) { //$NON-NLS-1$
				
				// The operator is set before the value because choosing the blank entry fires the
				// listener that clears the text field. If the value were written first it could be
				// wiped. An operator that is not in sOperators leaves the selection unchanged,
				// since setSelectedItem ignores items outside the model of a non-editable combo.
				cDestPort.setSelectedItem(reg.stringMatched(2));
				tDestPort.setText(reg.stringMatched(5));
			}
			
			if (reg.stringMatched(1).toLowerCase().equals("seqno")) { //$NON-NLS-1$
			
				cSeqNum.setSelectedItem(reg.stringMatched(2));
				tSeqNum.setText(reg.stringMatched(5));
			}
			
			if (reg.stringMatched(1).toLowerCase().equals("ackno")) { //$NON-NLS-1$
			
				cAckNum.setSelectedItem(reg.stringMatched(2));
				tAckNum.setText(reg.stringMatched(5));
			}
			
			if (reg.stringMatched(1).toLowerCase().equals("hlen")) { //$NON-NLS-1$
		
				cHeaderLen.setSelectedItem(reg.stringMatched(2));
				tHeaderLen.setText(reg.stringMatched(5));
			}
			
			// Selecting the flag master fires its listener, which enables the flag controls. The
			// value, such as SA+, is then read one character at a time: letters switch on their
			// boxes, and any other character falls through every branch. Boxes are only switched
			// on here, never off, so any left ticked before the call stay ticked.
			if (reg.stringMatched(1).toLowerCase().equals("tcpflag")) { //$NON-NLS-1$
		
				jRadioButtonTcpFlags.setSelected(true);
				sFlags = reg.stringMatched(5);
				for(int i = 0; i < sFlags.length(); i++)  {
					
				    if (sFlags.charAt(i) == 'A') {
				    	
				    	chAck.setSelected(true);
				    }
					
				    else if (sFlags.charAt(i) == 'S') {
				    	
				    	chSyn.setSelected(true);
				    }
				    
				    else if (sFlags.charAt(i) == 'F') {
				    	
				    	chFin.setSelected(true);
				    }
					
				    else if (sFlags.charAt(i)  == 'R') {
				    	
				    	chReset.setSelected(true);
				    }
					
				    else if (sFlags.charAt(i)  == 'U') {
				    	
				    	chUrgentData.setSelected(true);
				    }
					
				    else if (sFlags.charAt(i) == 'P') {
				    	
				    	chPush.setSelected(true);
				    }
				}
				
				// The first test that matches wins, + before * before !, and a value with none of
				// them selects Only. SA* selects Any and SA selects Only, which mirrors
				// getDetectStr writing Only as no symbol.
				if (sFlags.indexOf("+") > -1) { //$NON-NLS-1$
					
					rAll.setSelected(true);
				}
				
				else if (sFlags.indexOf("*") > -1) { //$NON-NLS-1$
					
					rAny.setSelected(true);
				}
				
				else if (sFlags.indexOf("!") > -1) { //$NON-NLS-1$
					
					rNone.setSelected(true);
				}
				
				else { 
					
					rOnly.setSelected(true);
				}
			}
			
			if (reg.stringMatched(1).toLowerCase().equals("win")) { //$NON-NLS-1$
		
				cTcpWindow.setSelectedItem(reg.stringMatched(2));
				tTcpWindow.setText(reg.stringMatched(5));
			}
			
			if (reg.stringMatched(1).toLowerCase().equals("urg")) { //$NON-NLS-1$
		
				cOffsetField.setSelectedItem(reg.stringMatched(2));
				tOffsetField.setText(reg.stringMatched(5));
			}
			
			// The master is selected before the boxes are set, so its listener has already enabled
			// them.
			if (reg.stringMatched(1).toLowerCase().equals("tcpopt")) { //$NON-NLS-1$
				
				sOptions = reg.stringMatched(5);

				jRadioButtonTcpOpt.setSelected(true);
				for(int i = 0; i < sOptions.length(); i++)  	{
					
				    if (sOptions.charAt(i) == 'E') {
				    	
				    	chEnd.setSelected(true);
				    }
				    
				    else if (sOptions.charAt(i) == 'N') {
				    	
				    	chNoOperation.setSelected(true);
				    }
				    else if(sOptions.charAt(i) == 'M') {
				    	
				    	chMaxSegment.setSelected(true);
				    }
				    
				    else if (sOptions.charAt(i) == 'W') {
				    	
				    	chScaleFactor.setSelected(true);
				    }
				    
				    else if (sOptions.charAt(i) == 'T') {
				    	
				    	chStamp.setSelected(true);
				    }
				}
				
				// There is no Only choice for options. A value with none of +, * and ! leaves the
				// option group's current selection, which is All after construction.
				if (sOptions.indexOf("+") > -1) { //$NON-NLS-1$
					
					rTCPOptionsAll.setSelected(true);
				}
				
				else if (sOptions.indexOf("*") > -1) //$NON-NLS-1$
					rTCPOptionsAny.setSelected(true);
				
				else if (sOptions.indexOf("!") > -1) { //$NON-NLS-1$
					
					rTCPOptionsNone.setSelected(true);
				}
			}
			
			// Moving on to the text after the match is what ends the loop; searching the same
			// string again would find the same pair every time.
			detect = reg.right();
		}
		
		// After the loop, a master that no key switched on gets its section disabled again, which
		// is the same state its listener would set.
		if(jRadioButtonTcpOpt.isSelected() ==  false) {
			
			chEnd.setEnabled(false);
			chNoOperation.setEnabled(false);
			chMaxSegment.setEnabled(false);
			chScaleFactor.setEnabled(false);
			chStamp.setEnabled(false);
			rTCPOptionsAll.setEnabled(false);
			rTCPOptionsAny.setEnabled(false);
			rTCPOptionsNone.setEnabled(false);
		}
		
		if(jRadioButtonTcpFlags.isSelected() ==  false) {
			
			chAck.setEnabled(false);
			chSyn.setEnabled(false);
			chFin.setEnabled(false);
			chReset.setEnabled(false);
			chUrgentData.setEnabled(false);
			chPush.setEnabled(false);
			rAll.setEnabled(false);
			rAny.setEnabled(false);
			rNone.setEnabled(false);
			rOnly.setEnabled(false);
		}
	}
	
	/**
	 * Use this function to check if all the fields are valid
	 * Returns either an empty string if all fields are valid or an html string
	 * @return
	 */
	public String checkFields() {
		// Only fields whose operator is not the blank entry are checked. Each failure adds
		// startLiTag plus a localized message, and each field adds at most one message. The caller
		// gets an empty string when every check passes, otherwise a run of list items.
		int tmp;
		BigInteger tmpBig;
		
		String strReturn = ""; //$NON-NLS-1$
		
		// Integer.parseInt rejects empty text and non-digits with NumberFormatException, which is
		// reported the same way as an out-of-range number. Both 70000 and abc add the
		// destination-port message.
		if( cDestPort.getSelectedIndex() != 0) { 
			
			try {  
				
				tmp = Integer.parseInt(tDestPort.getText());
				if(tmp < 0 || tmp > 65535)
					strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("TCP_Options"); //$NON-NLS-1$
			}
			catch(NumberFormatException ex) {
				
				strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("TCP_Options"); //$NON-NLS-1$
			}
		}
		
		if( cSeqNum.getSelectedIndex() != 0) { 
			
			try {  
				
				// BigInteger is used because the upper limit 4294967295 is above
				// Integer.MAX_VALUE, 2147483647, and would not fit parseInt. For 4294967296
				// compareTo returns 1 and the message is added, while -1 fails the lower test.
				tmpBig = new BigInteger(tSeqNum.getText());
				if(tmpBig.compareTo(new BigInteger("0")) < 0 || tmpBig.compareTo(new BigInteger("4294967295")) == 1) //$NON-NLS-1$ //$NON-NLS-2$
					strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("TCP_Options1"); //$NON-NLS-1$
			}
			catch(NumberFormatException ex) {
				
				strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("TCP_Options1"); //$NON-NLS-1$
			}
		}
		
		if( cAckNum.getSelectedIndex() != 0) { 
			
			try {  
				
				tmpBig = new BigInteger(tAckNum.getText());
				if(tmpBig.compareTo(new BigInteger("0")) < 0 || tmpBig.compareTo(new BigInteger("4294967295")) == 1) //$NON-NLS-1$ //$NON-NLS-2$
					strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("TCP_Options_ACK"); //$NON-NLS-1$
			}
			catch(NumberFormatException ex) {
				
				strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("TCP_Options_ACK"); //$NON-NLS-1$
			}
		}
		
		// Header length allows 0 to 255, matching the gray hint label next to it.
		if( cHeaderLen.getSelectedIndex() != 0) { 
			
			try {  
				
				tmp = Integer.parseInt(tHeaderLen.getText());
				if(tmp < 0 || tmp > 255)
					strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("TCP_Options_Header"); //$NON-NLS-1$
			}
			catch(NumberFormatException ex) {
				
				strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("TCP_Options_Header"); //$NON-NLS-1$
			}
		}
		
		if( cTcpWindow.getSelectedIndex() != 0) { 
			
			try {  
				
				tmp = Integer.parseInt(tTcpWindow.getText());
				if(tmp < 0 || tmp > 65535)
					strReturn +=  RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("TCP_Options_TCP"); //$NON-NLS-1$
			}
			catch(NumberFormatException ex) {
				
				strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("TCP_Options_TCP"); //$NON-NLS-1$
			}
		}
		
		if( cOffsetField.getSelectedIndex() != 0) { 
			
			try {  
				
				tmp = Integer.parseInt(tOffsetField.getText());
				if(tmp < 0 || tmp > 65535) {
					
					strReturn +=  RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("TCP_Options_Urgent"); //$NON-NLS-1$
				}
			}
			
			catch(NumberFormatException ex) {
				
				strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("TCP_Options_Urgent"); //$NON-NLS-1$
			}
		}
		
		// An active option master with no option box ticked is reported, because getDetectStr
		// would then write only the modifier, for example tcpopt:+;.
		if (jRadioButtonTcpOpt.isSelected() && 
			!chEnd.isSelected() && 
			!chNoOperation.isSelected() && 
			!chMaxSegment.isSelected() && 
			!chScaleFactor.isSelected() && 
			!chStamp.isSelected() 
		   ) {
			
			strReturn += RuntimeVars.startLiTag	+ RuntimeVars.getNativeLangString("TCP_Options_Invalid"); //$NON-NLS-1$
		}
		
		// The same rule applies to flags. With the master on and no box ticked, getDetectStr would
		// write a modifier alone, or, under Only, leave the tcpflag pair out entirely.
		if (jRadioButtonTcpFlags.isSelected() && 
			!chAck.isSelected() && 
			!chSyn.isSelected() && 
			!chFin.isSelected() && 
			!chReset.isSelected() && 
			!chUrgentData.isSelected()  && 
			!chPush.isSelected()   
			) {
			
			strReturn += RuntimeVars.startLiTag	+ RuntimeVars.getNativeLangString("TCP_Options_Invalid1"); //$NON-NLS-1$
		}

		return strReturn;
	}

	/**
	 * Returns the detection string
	 * @return
	 */
	public String getDetectStr() {
		// Pairs are written in the fixed order dp, seqno, ackno, hlen, tcpflag, win, urg, tcpopt.
		// parseDetect accepts them in any order.
		String sDetect = ""; //$NON-NLS-1$
		String sTcpflag;

		// Each numeric value is the operator followed by the text. An unused field gives an empty
		// string, because its operator is blank and its listener cleared the text, so the trim
		// test below drops it. An operator with no text still gives a pair such as dp:>;, which
		// checkFields reports.
		String sDp = cDestPort.getSelectedItem() + tDestPort.getText();
		String sSeqno = cSeqNum.getSelectedItem() + tSeqNum.getText();
		String sAckno = cAckNum.getSelectedItem() + tAckNum.getText();
		String sHlen = cHeaderLen.getSelectedItem() + tHeaderLen.getText();
		
		
		sTcpflag = ""; //$NON-NLS-1$
		// Flags are appended in the order A, S, F, R, U, P and then the modifier; Ack and Syn with
		// Any give AS* and the pair tcpflag:AS*;. The first letter is assigned rather than
		// appended, which comes out the same because sTcpflag starts empty.
		if (jRadioButtonTcpFlags.isSelected()) {
			
			if (chAck.isSelected())
				sTcpflag = "A"; //$NON-NLS-1$
			
			if (chSyn.isSelected())
				sTcpflag += "S"; //$NON-NLS-1$
			
			if (chFin.isSelected())
				sTcpflag += "F"; //$NON-NLS-1$
			
			if (chReset.isSelected())
				sTcpflag += "R"; //$NON-NLS-1$
			
			if (chUrgentData.isSelected())
				sTcpflag += "U"; //$NON-NLS-1$
			
			if (chPush.isSelected())
				sTcpflag += "P"; //$NON-NLS-1$
			
			// Only is handled by falling through all three tests, so no symbol is added.
			if (rAll.isSelected())
				sTcpflag += "+"; //$NON-NLS-1$
			
			else if (rAny.isSelected())
				sTcpflag += "*"; //$NON-NLS-1$
			
			else if (rNone.isSelected()) {
				
				sTcpflag += "!"; //$NON-NLS-1$
			}
		}
		
		String sWin = cTcpWindow.getSelectedItem() + tTcpWindow.getText();
		String sUrg = cOffsetField.getSelectedItem() + tOffsetField.getText();
		
		if(sDp != null && sDp.trim().equals("") == false) //$NON-NLS-1$
			sDetect = "dp:" + sDp + ";"; //$NON-NLS-1$ //$NON-NLS-2$
		
		if(sSeqno != null && sSeqno.trim().equals("") == false) //$NON-NLS-1$
			sDetect += "seqno:" + sSeqno + ";"; //$NON-NLS-1$ //$NON-NLS-2$
		
		if(sAckno != null && sAckno.trim().equals("") == false) //$NON-NLS-1$
			sDetect += "ackno:" + sAckno + ";"; //$NON-NLS-1$ //$NON-NLS-2$
		
		if(sHlen != null &&  sHlen.trim().equals("") == false) //$NON-NLS-1$
			sDetect += "hlen:" + sHlen + ";"; //$NON-NLS-1$ //$NON-NLS-2$
		
		// sTcpflag is already empty when the master is off, so this master test and the emptiness
		// test both leave the pair out in that case.
		if(sTcpflag != null && sTcpflag.trim().equals("") == false && jRadioButtonTcpFlags.isSelected()) //$NON-NLS-1$
			sDetect += "tcpflag:" + sTcpflag + ";"; //$NON-NLS-1$ //$NON-NLS-2$
		
		if(sWin != null &&  sWin.trim().equals("") == false) //$NON-NLS-1$
			sDetect += "win:" + sWin + ";"; //$NON-NLS-1$ //$NON-NLS-2$
		
		if(sUrg != null &&  sUrg.trim().equals("") == false) //$NON-NLS-1$
			sDetect += "urg:" + sUrg + ";"; //$NON-NLS-1$ //$NON-NLS-2$
		
		// Options come last, as letters in the order E, N, M, W, T followed by +, * or !. End with
		// Any gives tcpopt:E*;.
		if (jRadioButtonTcpOpt.isSelected()) {
			
			String sTcpoptn = ""; //$NON-NLS-1$
			if(chEnd.isSelected()) 
				sTcpoptn = "E"; //$NON-NLS-1$
			
			if(chNoOperation.isSelected()) 
				sTcpoptn += "N"; //$NON-NLS-1$
			
			if(chMaxSegment.isSelected())
				sTcpoptn += "M"; //$NON-NLS-1$
			
			if(chScaleFactor.isSelected()) 
				sTcpoptn += "W"; //$NON-NLS-1$
			
			if(chStamp.isSelected()) 
				sTcpoptn += "T"; //$NON-NLS-1$
			
			if(rTCPOptionsAll.isSelected())
				sTcpoptn += "+"; //$NON-NLS-1$
			
			else if (rTCPOptionsAny.isSelected())
				sTcpoptn += "*"; //$NON-NLS-1$
			
			else if (rTCPOptionsNone.isSelected())
				sTcpoptn += "!"; //$NON-NLS-1$
			
			if (sTcpoptn != null && sTcpoptn.trim().equals("") == false) //$NON-NLS-1$
				sDetect += "tcpopt:" + sTcpoptn + ";"; //$NON-NLS-1$ //$NON-NLS-2$
		}
		return sDetect;
	}

// -------------------------------------------------------- EVENT HANDLERS ------------------------------------------------------
	/**
	 * Event Handler for the Radio Options Button
	 * @param e
	 */
	void jRadioButtonTcpOpt_itemStateChanged(ItemEvent e) {
		
		// Switches the five option boxes and three modifier radios on or off together with the
		// master. Disabling keeps their selected state, so ticks reappear when the master is
		// turned on again. getDetectStr ignores them while the master is off.
		if(jRadioButtonTcpOpt.isSelected()) {
			
			chEnd.setEnabled(true);
			chNoOperation.setEnabled(true);
			chMaxSegment.setEnabled(true);
			chScaleFactor.setEnabled(true);
			chStamp.setEnabled(true);
			rTCPOptionsAll.setEnabled(true);
			rTCPOptionsAny.setEnabled(true);
			rTCPOptionsNone.setEnabled(true);
		}
		else { 
			
			chEnd.setEnabled(false);
			chNoOperation.setEnabled(false);
			chMaxSegment.setEnabled(false);
			chScaleFactor.setEnabled(false);
			chStamp.setEnabled(false);
			rTCPOptionsAll.setEnabled(false);
			rTCPOptionsAny.setEnabled(false);
			rTCPOptionsNone.setEnabled(false);
		}
	}
	
	/**
	 * Event Handler for the TCP Flags Radio Button
	 * @param e
	 */
	void jRadioButtonTcpFlags_itemStateChanged(ItemEvent e) {
		
		// Same pattern for the six flag boxes and four modifier radios. parseDetect relies on this
		// listener firing when it selects or clears the master.
		if(jRadioButtonTcpFlags.isSelected()) { 
			chAck.setEnabled(true);
			chSyn.setEnabled(true);
			chFin.setEnabled(true);
			chReset.setEnabled(true);
			chUrgentData.setEnabled(true);
			chPush.setEnabled(true);
			rAll.setEnabled(true);
			rAny.setEnabled(true);
			rNone.setEnabled(true);
			rOnly.setEnabled(true);
		}
		else  {
			chAck.setEnabled(false);
			chSyn.setEnabled(false);
			chFin.setEnabled(false);
			chReset.setEnabled(false);
			chUrgentData.setEnabled(false);
			chPush.setEnabled(false);
			rAll.setEnabled(false);
			rAny.setEnabled(false);
			rNone.setEnabled(false);
			rOnly.setEnabled(false);
		}
	}
	
	/**
	 * Event Handler for the Destination port
	 * @param e
	 */
	void cDestPort_itemStateChanged(ItemEvent e){
		
		// A blank operator clears and disables the value, so getDetectStr cannot write anything
		// stale. Any other operator only enables the field and keeps whatever text it holds.
		if(cDestPort.getSelectedIndex() == 0) {
			tDestPort.setText(""); //$NON-NLS-1$
			tDestPort.setEnabled(false);
		}
		else {
			tDestPort.setEnabled(true);
		}
	}
	
	/**
	 * Event Handler for the Sequence Number
	 * @param e
	 */
	void cSeqNum_itemStateChanged(ItemEvent e){
		
		// A sequence number entered after a real operator is later range-checked against 0 to
		// 4294967295.
		if(cSeqNum.getSelectedIndex() == 0){
			tSeqNum.setText(""); //$NON-NLS-1$
			tSeqNum.setEnabled(false);
		}
		else {
			tSeqNum.setEnabled(true);
		}
	}
	
	/**
	 * Event Handler for the ACK Number
	 * @param e
	 */
	void cAckNum_itemStateChanged(ItemEvent e){
		
		// The ack number follows the same enable rule, with the same 0 to 4294967295 range applied
		// by checkFields.
		if(cAckNum.getSelectedIndex() == 0){ 
			tAckNum.setText(""); //$NON-NLS-1$
			tAckNum.setEnabled(false);
		}
		else {
			tAckNum.setEnabled(true);
		}
	}
	
	/**
	 * Event Handler for the Header Length
	 * @param e
	 */
	void cHeaderLen_itemStateChanged(ItemEvent e){
		
		// When enabled, header length is limited to 0 to 255 by checkFields.
		if(cHeaderLen.getSelectedIndex() == 0){
			tHeaderLen.setText(""); //$NON-NLS-1$
			tHeaderLen.setEnabled(false);
		}
		else {
			tHeaderLen.setEnabled(true);
		}
	}
	
	/**
	 * Event Handler for the TCP Window
	 * @param e
	 */
	void cTcpWindow_itemStateChanged(ItemEvent e){
		
		// The window value, written under the win key, is checked against 0 to 65535.
		if(cTcpWindow.getSelectedIndex() == 0){ 
			tTcpWindow.setText(""); //$NON-NLS-1$
			tTcpWindow.setEnabled(false);
		}
		else{
			tTcpWindow.setEnabled(true);
		}
	}
	
	/**
	 * Event Handler for the OffSet Field
	 * @param e
	 */
	void cOffsetField_itemStateChanged(ItemEvent e){
		
		// This combo drives the value written under the urg key, checked against 0 to 65535.
		if(cOffsetField.getSelectedIndex() == 0) {
			tOffsetField.setText(""); //$NON-NLS-1$
			tOffsetField.setEnabled(false);
		}
		else{
			tOffsetField.setEnabled(true);
		}
	}

	void tDestPort_focusLost(FocusEvent e) {

	}
}
