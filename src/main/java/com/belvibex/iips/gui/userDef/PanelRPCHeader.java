/*
 * Presents an editable form of RPC header match criteria and converts it to and from a detect
 * string made of key:value; tokens. Numeric criteria pair an operator combo drawn from sOperators
 * with a value field that the combo's item handler enables or clears. Content criteria come in
 * groups of four text slots, and each slot's mode combo picks a fixed or regular-expression
 * prefix. parseDetect fills the widgets from a string, checkFields returns HTML list items naming
 * each bad entry, and getDetectStr writes the widgets back out in a fixed key order. All state
 * lives in the Swing components themselves; no separate model is kept.
 */
package com.belvibex.iips.gui.userDef;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.iips.RuntimeVars;
import com.stevesoft.pat.Regex;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.math.BigInteger;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Extends JPanel directly and places every child at absolute coordinates, so adding a row means
 * shifting the y values of every component below it in jbInit.
 */
public class PanelRPCHeader extends JPanel {

	/**
	 * Operator choices for numeric criteria. Index 0 is the blank entry, which the item handlers
	 * and checkFields treat as no criterion. getDetectStr writes the chosen string directly before
	 * the number, so "=" and 100 become =100.
	 */
	String[] sOperators={"","=",">","<",">=","<="};
	/**
	 * Mode choices for content slots, in this order: index 0 maps to the f- prefix in getDetectStr
	 * and index 1 to r-. parseDetect selects by these same indexes, so reordering the array breaks
	 * both directions.
	 */
	String[] sExpr={"Fixed","Regular Expression"};
	Border border1;
	TitledBorder titledBorder1;
	/**
	 * Absolute-position layout; every add in jbInit supplies x, y, width and height through
	 * XYConstraints instead of relying on a layout manager's flow.
	 */
	XYLayout xYLayout1 = new XYLayout();
	JLabel lRpcPacket = new JLabel();
	JTextField tCredLen = new JTextField();
	JComboBox cCredLen = new JComboBox(sOperators);
	JComboBox cTransId = new JComboBox(sOperators);
	JComboBox cProgramVer = new JComboBox(sOperators);
	JTextField tTransId = new JTextField();
	JTextField tProcNum = new JTextField();
	JLabel lCredLen = new JLabel();
	JLabel lProgramVer = new JLabel();
	JComboBox cProcNum = new JComboBox(sOperators);
	JTextField tRpcVer = new JTextField();
	JLabel lCredAuth = new JLabel();
	JComboBox cProgNum = new JComboBox(sOperators);
	JLabel lRpcVer = new JLabel();
	JTextField tCredAuth = new JTextField();
	JTextField tProgramVer = new JTextField();
	JLabel lTransId = new JLabel();
	JComboBox cRpcVer = new JComboBox(sOperators);
	JComboBox cRpcPacket = new JComboBox(sOperators);
	JComboBox cCredAuth = new JComboBox(sOperators);
	JTextField tRpcPacket = new JTextField();
	JLabel lProcNum = new JLabel();
	JLabel lProgNum = new JLabel();
	JTextField tProgNum = new JTextField();
	/**
	 * Content text fields tContSearch1 to 16 are declared out of order. In parseDetect and
	 * getDetectStr, groups of four map to credential, verifier, procedure argument and argument
	 * content, in that order.
	 */
	JTextField tContSearch8 = new JTextField();
	JComboBox cVerifyLen = new JComboBox(sOperators);
	JLabel lContSearch1 = new JLabel();
	JTextField tContSearch6 = new JTextField();
	JComboBox cVerifyAuth = new JComboBox(sOperators);
	JTextField tContSearch1 = new JTextField();
	JTextField tContSearch7 = new JTextField();
	JLabel lVerifyLen = new JLabel();
	JLabel lVerifyAuth = new JLabel();
	JTextField tVerifyLen = new JTextField();
	JTextField tContSearch2 = new JTextField();
	JLabel lContSearch2 = new JLabel();
	JTextField tVerifyAuth = new JTextField();
	JTextField tContSearch5 = new JTextField();
	JTextField tContSearch4 = new JTextField();
	JTextField tContSearch3 = new JTextField();
	JTextField tContSearch13 = new JTextField();
	JLabel lXdrSyn = new JLabel();
	JTextField tProcArgLen = new JTextField();
	JLabel lContSearch4 = new JLabel();
	JTextField tContSearch15 = new JTextField();
	JTextField tContSearch9 = new JTextField();
	JTextField tArgLen = new JTextField();
	JComboBox cArgLen = new JComboBox(sOperators);
	JLabel lContSearch3 = new JLabel();
	JTextField tContSearch14 = new JTextField();
	JLabel lArgVal = new JLabel();
	JTextField tContSearch12 = new JTextField();
	JLabel lArgLen = new JLabel();
	JTextField tXdrSyn = new JTextField();
	JLabel lProcArgLen = new JLabel();
	JTextField tContSearch11 = new JTextField();
	JTextField tContSearch16 = new JTextField();
	JTextField tArgVal = new JTextField();
	JComboBox cProcArgLen = new JComboBox(sOperators);
	JTextField tContSearch10 = new JTextField();
	/**
	 * Small joining labels placed between consecutive content slots; all twelve show the same
	 * lAnd1_Text string.
	 */
	JLabel lAnd1 = new JLabel();
	JLabel lAnd2 = new JLabel();
	JLabel lAnd3 = new JLabel();
	JLabel lAnd4 = new JLabel();
	JLabel lAnd5 = new JLabel();
	JLabel lAnd6 = new JLabel();
	JLabel lAnd8 = new JLabel();
	JLabel lAnd9 = new JLabel();
	JLabel lAnd7 = new JLabel();
	JLabel lAnd10 = new JLabel();
	JLabel lAnd11 = new JLabel();
	JLabel lAnd12 = new JLabel();
	/**
	 * Mode combos, one per content slot: 1 to 4 go with credential slots tContSearch1 to 4, 5 to 8
	 * with verifier slots tContSearch5 to 8, and 9 to 12 with procedure argument slots
	 * tContSearch9 to 12. Argument content slots tContSearch13 to 16 have no mode combo.
	 */
	JComboBox cCSearch1 = new JComboBox(sExpr);
	JComboBox cCSearch2 = new JComboBox(sExpr);
	JComboBox cCSearch3 = new JComboBox(sExpr);
	JComboBox cCSearch4 = new JComboBox(sExpr);
	JComboBox cCSearch5 = new JComboBox(sExpr);
	JComboBox cCSearch6 = new JComboBox(sExpr);
	JComboBox cCSearch7 = new JComboBox(sExpr);
	JComboBox cCSearch8 = new JComboBox(sExpr);
	JComboBox cCSearch9 = new JComboBox(sExpr);
	JComboBox cCSearch10 = new JComboBox(sExpr);
	JComboBox cCSearch11 = new JComboBox(sExpr);
	JComboBox cCSearch12 = new JComboBox(sExpr);
	
	/**
	 * Any exception thrown while building the form, for example from a failing localized lookup,
	 * is printed and swallowed. The panel is therefore still returned, possibly with only some of
	 * its components configured and added.
	 */
	public PanelRPCHeader() {
		try {
			jbInit();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	
	}
	//Component initialization
	void jbInit() throws Exception  {
		// An empty border that carries only the localized title, so the panel shows a heading
		// without a drawn outline.
		titledBorder1=new TitledBorder(BorderFactory.createEmptyBorder(),
			RuntimeVars.getNativeLangString("RPC_Header_Options"));
		this.setBorder(titledBorder1);
		// Minimum and preferred size are pinned at 470 by 1316. The lowest child, tContSearch16,
		// sits at y 1264 with height 23 and so ends at 1287, inside that height.
		this.setMinimumSize(new Dimension(470, 1316));
		this.setPreferredSize(new Dimension(470, 1316));
		this.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("ToolTipText9")
			+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("jLabelRuleName1_ToolTipText1")+
			RuntimeVars.getNativeLangString("signature_information")+RuntimeVars.endHtmlTag);
		this.setLayout(xYLayout1);
		xYLayout1.setWidth(443);
		xYLayout1.setHeight(1336);
		// Tooltips are HTML assembled from startHtmlTag, localized text, breakTag and a second
		// localized line. Each numeric row repeats the same text on its label, value field and
		// operator combo.
		lRpcPacket.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lRpcPacket_ToolTipText")+
			RuntimeVars.breakTag+" "+RuntimeVars.getNativeLangString("_from_the_drop_down7"));
		// The mnemonic is the first character of a localized string, so the key must resolve to at
		// least one character; otherwise charAt throws and jbInit stops here, which the
		// constructor catches.
		lRpcPacket.setDisplayedMnemonic(RuntimeVars.getNativeLangString("lRpcPacket_Mnemonic").charAt(0));
		lRpcPacket.setHorizontalAlignment(SwingConstants.RIGHT);
		// The mnemonic moves focus to the operator combo rather than to the value field, because
		// the field stays disabled until an operator is chosen.
		lRpcPacket.setLabelFor(cRpcPacket);
		lRpcPacket.setText(RuntimeVars.getNativeLangString("lRpcPacket_Text"));
		// Value fields start disabled and empty, matching the blank operator that every operator
		// combo starts on. After that, the item handlers keep each field in step with its combo.
		tCredLen.setEnabled(false);
		tCredLen.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("tCredLen_ToolTipText")+"=,"+
			RuntimeVars.breakTag+RuntimeVars.getNativeLangString("_from_the_drop_down8"));
		tCredLen.setText("");
		tTransId.setEnabled(false);
		tTransId.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("tTransId_ToolTipText")+
			RuntimeVars.breakTag+RuntimeVars.getNativeLangString("_from_the_drop_down7"));
		tTransId.setText("");
		tProcNum.setEnabled(false);
		tProcNum.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("tProcNum_ToolTipText")+
			RuntimeVars.breakTag+RuntimeVars.getNativeLangString("_from_the_drop_down7"));
		tProcNum.setText("");
		lCredLen.setMinimumSize(new Dimension(138, 15));
		lCredLen.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("tCredLen_ToolTipText")+"=,"+
			RuntimeVars.breakTag+RuntimeVars.getNativeLangString("_from_the_drop_down8"));
		lCredLen.setDisplayedMnemonic(RuntimeVars.getNativeLangString("lCredLen_Mnemonic").charAt(0));
		lCredLen.setHorizontalAlignment(SwingConstants.RIGHT);
		lCredLen.setLabelFor(cCredLen);
		lCredLen.setText(RuntimeVars.getNativeLangString("lCredLen_Text"));
		lProgramVer.setText(RuntimeVars.getNativeLangString("lProgramVer_Text"));
		lProgramVer.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lProgramVer_ToolTipText")+
			RuntimeVars.breakTag+RuntimeVars.getNativeLangString("_from_the_drop_down7"));
		lProgramVer.setDisplayedMnemonic(RuntimeVars.getNativeLangString("lProgramVer_Mnemonic").charAt(0));
		lProgramVer.setHorizontalAlignment(SwingConstants.RIGHT);
		lProgramVer.setLabelFor(cProgramVer);
		tRpcVer.setEnabled(false);
		tRpcVer.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("tRpcVer_ToolTipText")+
			RuntimeVars.breakTag+" "+RuntimeVars.getNativeLangString("_from_the_drop_down1"));
		tRpcVer.setText("");
		lCredAuth.setText(RuntimeVars.getNativeLangString("lCredAuth_Text"));
		lCredAuth.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lCredAuth_ToolTipText")+
			RuntimeVars.breakTag+RuntimeVars.getNativeLangString("_from_the_drop_down7"));
		lCredAuth.setDisplayedMnemonic(RuntimeVars.getNativeLangString("lCredAuth_Mnemonic").charAt(0));
		lCredAuth.setHorizontalAlignment(SwingConstants.RIGHT);
		lCredAuth.setLabelFor(cCredAuth);
		lRpcVer.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("tRpcVer_ToolTipText")+
			RuntimeVars.breakTag+" "+RuntimeVars.getNativeLangString("_from_the_drop_down1"));
		lRpcVer.setDisplayedMnemonic(RuntimeVars.getNativeLangString("lRpcVer_Mnemonic").charAt(0));
		lRpcVer.setHorizontalAlignment(SwingConstants.RIGHT);
		lRpcVer.setLabelFor(cRpcVer);
		lRpcVer.setText(RuntimeVars.getNativeLangString("lRpcVer_Text"));
		tCredAuth.setEnabled(false);
		tCredAuth.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lCredAuth_ToolTipText")+
			RuntimeVars.breakTag+RuntimeVars.getNativeLangString("_from_the_drop_down7"));
		tCredAuth.setText("");
		tProgramVer.setEnabled(false);
		tProgramVer.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lProgramVer_ToolTipText")+
			RuntimeVars.breakTag+RuntimeVars.getNativeLangString("_from_the_drop_down7"));
		tProgramVer.setText("");
		lTransId.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("tTransId_ToolTipText")+
			RuntimeVars.breakTag+RuntimeVars.getNativeLangString("_from_the_drop_down7"));
		lTransId.setDisplayedMnemonic(RuntimeVars.getNativeLangString("lTransId_Mnemonic").charAt(0));
		lTransId.setHorizontalAlignment(SwingConstants.RIGHT);
		lTransId.setLabelFor(cTransId);
		lTransId.setText(RuntimeVars.getNativeLangString("lTransId_Text"));
		tRpcPacket.setEnabled(false);
		tRpcPacket.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lRpcPacket_ToolTipText")+
			RuntimeVars.breakTag+" "+RuntimeVars.getNativeLangString("_from_the_drop_down7"));
		tRpcPacket.setText("");
		lProcNum.setText(RuntimeVars.getNativeLangString("lProcNum_Text"));
		lProcNum.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("tProcNum_ToolTipText")+
			RuntimeVars.breakTag+RuntimeVars.getNativeLangString("_from_the_drop_down7"));
		lProcNum.setDisplayedMnemonic(RuntimeVars.getNativeLangString("lProcNum_Mnemonic").charAt(0));
		lProcNum.setHorizontalAlignment(SwingConstants.RIGHT);
		lProcNum.setLabelFor(cProcNum);
		lProgNum.setText(RuntimeVars.getNativeLangString("lProgNum_Text"));
		lProgNum.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lProgNum_ToolTipText")+
			RuntimeVars.breakTag+" "+RuntimeVars.getNativeLangString("_from_the_drop_down1"));
		lProgNum.setDisplayedMnemonic(RuntimeVars.getNativeLangString("lProgNum_Mnemonic").charAt(0));
		lProgNum.setHorizontalAlignment(SwingConstants.RIGHT);
		lProgNum.setLabelFor(cProgNum);
		tProgNum.setEnabled(false);
		tProgNum.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lProgNum_ToolTipText")+
			RuntimeVars.breakTag+" "+RuntimeVars.getNativeLangString("_from_the_drop_down1"));
		tProgNum.setText("");
		// Content fields get centred alignment and a tooltip shared per group: slots 1 to 4 use
		// lContSearch1_ToolTipText, 5 to 8 tContSearch8_ToolTipText, 9 to 12
		// tContSearch9_ToolTipText, and 13 to 16 tContSearch13_ToolTipText.
		tContSearch8.setAlignmentX((float) 0.5);
		tContSearch8.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("tContSearch8_ToolTipText"));
		tContSearch8.setText("");
		lContSearch1.setText(RuntimeVars.getNativeLangString("lContSearch1_Text"));
		lContSearch1.setHorizontalAlignment(SwingConstants.RIGHT);
		// The credential content label targets the first slot, tContSearch1, which is the only
		// slot of its group enabled at start.
		lContSearch1.setLabelFor(tContSearch1);
		lContSearch1.setMinimumSize(new Dimension(43, 15));
		lContSearch1.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lContSearch1_ToolTipText"));
		lContSearch1.setDisplayedMnemonic(RuntimeVars.getNativeLangString("lContSearch1_Mnemonic").charAt(0));
		tContSearch6.setAlignmentX((float) 0.5);
		tContSearch6.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("tContSearch8_ToolTipText"));
		tContSearch6.setText("");
		tContSearch1.setText("");
		tContSearch1.setAlignmentX((float) 0.5);
		tContSearch1.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lContSearch1_ToolTipText"));
		tContSearch7.setAlignmentX((float) 0.5);
		tContSearch7.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("tContSearch8_ToolTipText"));
		tContSearch7.setText("");
		lVerifyLen.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lVerifyLen_ToolTipText")+
		 	RuntimeVars.breakTag+RuntimeVars.getNativeLangString("operators_from_the"));
		lVerifyLen.setDisplayedMnemonic(RuntimeVars.getNativeLangString("lVerityLen_Mnemonic").charAt(0));
		lVerifyLen.setHorizontalAlignment(SwingConstants.RIGHT);
		lVerifyLen.setLabelFor(cVerifyLen);
		lVerifyLen.setText(RuntimeVars.getNativeLangString("lVerifyLen_Text"));
		lVerifyAuth.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lVerifyAuth_ToolTipText")+
			RuntimeVars.getNativeLangString("operators1")+
			RuntimeVars.breakTag+RuntimeVars.getNativeLangString("_from_the_drop_down1"));
		lVerifyAuth.setDisplayedMnemonic(RuntimeVars.getNativeLangString("lVerifyAuth_Mnemonic").charAt(0));
		lVerifyAuth.setHorizontalAlignment(SwingConstants.RIGHT);
		lVerifyAuth.setLabelFor(cVerifyAuth);
		lVerifyAuth.setText(RuntimeVars.getNativeLangString("lVerifyAuth_Text"));
		tVerifyLen.setEnabled(false);
		tVerifyLen.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lVerifyLen_ToolTipText")+
			RuntimeVars.breakTag+RuntimeVars.getNativeLangString("operators_from_the"));
		tVerifyLen.setText("");
		tContSearch2.setText("");
		tContSearch2.setAlignmentX((float) 0.5);
		tContSearch2.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lContSearch1_ToolTipText"));
		lContSearch2.setMinimumSize(new Dimension(43, 15));
		lContSearch2.setRequestFocusEnabled(true);
		lContSearch2.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("tContSearch8_ToolTipText"));
		lContSearch2.setDisplayedMnemonic(RuntimeVars.getNativeLangString("lContSearch2_Mnemonic").charAt(0));
		lContSearch2.setHorizontalAlignment(SwingConstants.RIGHT);
		// lContSearch2 labels the verifier content group, so it targets tContSearch5, the first
		// verifier slot, and not tContSearch2.
		lContSearch2.setLabelFor(tContSearch5);
		lContSearch2.setText(RuntimeVars.getNativeLangString("lContSearch2_Text"));
		tVerifyAuth.setEnabled(false);
		tVerifyAuth.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lVerifyAuth_ToolTipText")+
			RuntimeVars.getNativeLangString("operators1")+
			RuntimeVars.breakTag+RuntimeVars.getNativeLangString("_from_the_drop_down1"));
		tVerifyAuth.setText("");
		tContSearch5.setAlignmentX((float) 0.5);
		tContSearch5.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("tContSearch8_ToolTipText"));
		tContSearch5.setText("");
		tContSearch4.setText("");
		tContSearch4.setAlignmentX((float) 0.5);
		tContSearch4.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lContSearch1_ToolTipText"));
		tContSearch3.setText("");
		tContSearch3.setAlignmentX((float) 0.5);
		tContSearch3.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lContSearch1_ToolTipText"));
		tContSearch13.setAlignmentX((float) 0.5);
		tContSearch13.setToolTipText(RuntimeVars.startHtmlTag
			+RuntimeVars.getNativeLangString("tContSearch13_ToolTipText"));
		tContSearch13.setText("");
		lXdrSyn.setMinimumSize(new Dimension(43, 15));
		lXdrSyn.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lXdrSyn_ToolTipText"));
		lXdrSyn.setDisplayedMnemonic(RuntimeVars.getNativeLangString("lXdrSyn_Mnemonic").charAt(0));
		lXdrSyn.setHorizontalAlignment(SwingConstants.RIGHT);
		lXdrSyn.setLabelFor(tXdrSyn);
		lXdrSyn.setText(RuntimeVars.getNativeLangString("lXdrSyn_Text"));
		tProcArgLen.setEnabled(false);
		tProcArgLen.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("tProcArgLen_ToolTipText")+
			RuntimeVars.breakTag+RuntimeVars.getNativeLangString("operators_from_the"));
		tProcArgLen.setText("");
		lContSearch4.setMinimumSize(new Dimension(43, 15));
		lContSearch4.setRequestFocusEnabled(true);
		lContSearch4.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("tContSearch13_ToolTipText"));
		lContSearch4.setDisplayedMnemonic(RuntimeVars.getNativeLangString("lContSearch4_Mnemonic").charAt(0));
		lContSearch4.setHorizontalAlignment(SwingConstants.RIGHT);
		// lContSearch4 labels the argument content group and targets its first slot,
		// tContSearch13.
		lContSearch4.setLabelFor(tContSearch13);
		lContSearch4.setText(RuntimeVars.getNativeLangString("lContSearch4_Text"));
		tContSearch15.setAlignmentX((float) 0.5);
		tContSearch15.setToolTipText(RuntimeVars.startHtmlTag
			+RuntimeVars.getNativeLangString("tContSearch13_ToolTipText"));
		tContSearch15.setText("");
		tContSearch9.setText("");
		tContSearch9.setAlignmentX((float) 0.5);
		tContSearch9.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("tContSearch9_ToolTipText"));
		tArgLen.setEnabled(false);
		tArgLen.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("tArgLen_ToolTipText")+
			RuntimeVars.breakTag+RuntimeVars.getNativeLangString("operators_from_the"));
		tArgLen.setText("");
		lContSearch3.setText(RuntimeVars.getNativeLangString("lContSearch3_Text"));
		lContSearch3.setHorizontalAlignment(SwingConstants.RIGHT);
		// lContSearch3 labels the procedure argument content group and targets its first slot,
		// tContSearch9.
		lContSearch3.setLabelFor(tContSearch9);
		lContSearch3.setRequestFocusEnabled(true);
		lContSearch3.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("tContSearch9_ToolTipText"));
		lContSearch3.setDisplayedMnemonic(RuntimeVars.getNativeLangString("lContSearch3_Mnemonic").charAt(0));
		lContSearch3.setMinimumSize(new Dimension(43, 15));
		tContSearch14.setAlignmentX((float) 0.5);
		tContSearch14.setToolTipText(RuntimeVars.startHtmlTag
			+RuntimeVars.getNativeLangString("tContSearch13_ToolTipText"));
		tContSearch14.setText("");
		lArgVal.setMinimumSize(new Dimension(43, 15));
		lArgVal.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lArgVal_ToolTipText"));
		lArgVal.setDisplayedMnemonic(RuntimeVars.getNativeLangString("lArgVal_Mnemonic").charAt(0));
		lArgVal.setHorizontalAlignment(SwingConstants.RIGHT);
		lArgVal.setLabelFor(tArgVal);
		lArgVal.setText(RuntimeVars.getNativeLangString("lArgVal_Text"));
		tContSearch12.setText("");
		// Procedure argument slots 2 to 4 are disabled here, one by one. Slots 2 to 4 of the other
		// three groups are disabled together further down.
		tContSearch12.setEnabled(false);
		tContSearch12.setAlignmentX((float) 0.5);
		tContSearch12.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("tContSearch9_ToolTipText"));
		lArgLen.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("tArgLen_ToolTipText")+
			RuntimeVars.breakTag+RuntimeVars.getNativeLangString("operators_from_the"));
		lArgLen.setDisplayedMnemonic(RuntimeVars.getNativeLangString("lArgLen_Mnemonic").charAt(0));
		lArgLen.setHorizontalAlignment(SwingConstants.RIGHT);
		lArgLen.setLabelFor(cArgLen);
		lArgLen.setText(RuntimeVars.getNativeLangString("lArgLen_Text"));
		tXdrSyn.setAlignmentX((float) 0.5);
		tXdrSyn.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lXdrSyn_ToolTipText"));
		tXdrSyn.setText("");
		lProcArgLen.setText(RuntimeVars.getNativeLangString("lProcArgLen_Text"));
		lProcArgLen.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("tProcArgLen_ToolTipText")+
			RuntimeVars.breakTag+RuntimeVars.getNativeLangString("operators_from_the"));
		lProcArgLen.setDisplayedMnemonic(RuntimeVars.getNativeLangString("lProcArgLen_Mnemonic").charAt(0));
		lProcArgLen.setHorizontalAlignment(SwingConstants.RIGHT);
		lProcArgLen.setLabelFor(cProcArgLen);
		tContSearch11.setText("");
		tContSearch11.setEnabled(false);
		tContSearch11.setAlignmentX((float) 0.5);
		tContSearch11.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("tContSearch9_ToolTipText"));
		tContSearch16.setAlignmentX((float) 0.5);
		tContSearch16.setToolTipText(RuntimeVars.startHtmlTag+
			RuntimeVars.getNativeLangString("tContSearch13_ToolTipText"));
		tContSearch16.setText("");
		tArgVal.setAlignmentX((float) 0.5);
		tArgVal.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lArgVal_ToolTipText"));
		tArgVal.setText("");
		tContSearch10.setText("");
		tContSearch10.setEnabled(false);
		tContSearch10.setAlignmentX((float) 0.5);
		tContSearch10.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("tContSearch9_ToolTipText"));
		// All twelve joining labels share one look: plain 10-point Dialog text in grey, aligned to
		// the trailing edge, and drawn 10 pixels high between stacked slots.
		lAnd1.setBackground(Color.lightGray);
		lAnd1.setFont(new java.awt.Font("Dialog", 0, 10));
		lAnd1.setForeground(Color.gray);
		lAnd1.setMinimumSize(new Dimension(43, 15));
		lAnd1.setHorizontalAlignment(SwingConstants.TRAILING);
		lAnd1.setText(RuntimeVars.getNativeLangString("lAnd1_Text"));
		lAnd2.setText(RuntimeVars.getNativeLangString("lAnd1_Text"));
		lAnd2.setHorizontalAlignment(SwingConstants.TRAILING);
		lAnd2.setMinimumSize(new Dimension(43, 15));
		lAnd2.setForeground(Color.gray);
		lAnd2.setFont(new java.awt.Font("Dialog", 0, 10));
		lAnd2.setBackground(Color.lightGray);
		lAnd3.setText(RuntimeVars.getNativeLangString("lAnd1_Text"));
		lAnd3.setHorizontalAlignment(SwingConstants.TRAILING);
		lAnd3.setMinimumSize(new Dimension(43, 15));
		lAnd3.setForeground(Color.gray);
		lAnd3.setFont(new java.awt.Font("Dialog", 0, 10));
		lAnd3.setBackground(Color.lightGray);
		lAnd4.setText(RuntimeVars.getNativeLangString("lAnd1_Text"));
		lAnd4.setHorizontalAlignment(SwingConstants.TRAILING);
		lAnd4.setMinimumSize(new Dimension(43, 15));
		lAnd4.setForeground(Color.gray);
		lAnd4.setFont(new java.awt.Font("Dialog", 0, 10));
		lAnd4.setBackground(Color.lightGray);
		lAnd5.setText(RuntimeVars.getNativeLangString("lAnd1_Text"));
		lAnd5.setHorizontalAlignment(SwingConstants.TRAILING);
		lAnd5.setMinimumSize(new Dimension(43, 15));
		lAnd5.setForeground(Color.gray);
		lAnd5.setFont(new java.awt.Font("Dialog", 0, 10));
		lAnd5.setBackground(Color.lightGray);
		lAnd6.setText(RuntimeVars.getNativeLangString("lAnd1_Text"));
		lAnd6.setHorizontalAlignment(SwingConstants.TRAILING);
		lAnd6.setMinimumSize(new Dimension(43, 15));
		lAnd6.setForeground(Color.gray);
		lAnd6.setFont(new java.awt.Font("Dialog", 0, 10));
		lAnd6.setBackground(Color.lightGray);
		lAnd8.setText(RuntimeVars.getNativeLangString("lAnd1_Text"));
		lAnd8.setHorizontalAlignment(SwingConstants.TRAILING);
		lAnd8.setMinimumSize(new Dimension(43, 15));
		lAnd8.setForeground(Color.gray);
		lAnd8.setFont(new java.awt.Font("Dialog", 0, 10));
		lAnd8.setBackground(Color.lightGray);
		lAnd9.setText(RuntimeVars.getNativeLangString("lAnd1_Text"));
		lAnd9.setHorizontalAlignment(SwingConstants.TRAILING);
		lAnd9.setMinimumSize(new Dimension(43, 15));
		lAnd9.setForeground(Color.gray);
		lAnd9.setFont(new java.awt.Font("Dialog", 0, 10));
		lAnd9.setBackground(Color.lightGray);
		lAnd7.setText(RuntimeVars.getNativeLangString("lAnd1_Text"));
		lAnd7.setHorizontalAlignment(SwingConstants.TRAILING);
		lAnd7.setMinimumSize(new Dimension(43, 15));
		lAnd7.setForeground(Color.gray);
		lAnd7.setFont(new java.awt.Font("Dialog", 0, 10));
		lAnd7.setBackground(Color.lightGray);
		lAnd10.setBackground(Color.lightGray);
		lAnd10.setFont(new java.awt.Font("Dialog", 0, 10));
		lAnd10.setForeground(Color.gray);
		lAnd10.setMinimumSize(new Dimension(43, 15));
		lAnd10.setHorizontalAlignment(SwingConstants.TRAILING);
		lAnd10.setText(RuntimeVars.getNativeLangString("lAnd1_Text"));
		lAnd11.setBackground(Color.lightGray);
		lAnd11.setFont(new java.awt.Font("Dialog", 0, 10));
		lAnd11.setForeground(Color.gray);
		lAnd11.setMinimumSize(new Dimension(43, 15));
		lAnd11.setHorizontalAlignment(SwingConstants.TRAILING);
		lAnd11.setText(RuntimeVars.getNativeLangString("lAnd1_Text"));
		lAnd12.setBackground(Color.lightGray);
		lAnd12.setFont(new java.awt.Font("Dialog", 0, 10));
		lAnd12.setForeground(Color.gray);
		lAnd12.setMinimumSize(new Dimension(43, 15));
		lAnd12.setHorizontalAlignment(SwingConstants.TRAILING);
		lAnd12.setText(RuntimeVars.getNativeLangString("lAnd1_Text"));
		// Slots 2 to 4 of the credential, verifier and argument content groups start disabled.
		// Together with the procedure argument slots above, this leaves only the first slot of
		// each group, tContSearch1, 5, 9 and 13, open for typing.
		tContSearch2.setEnabled(false);
		tContSearch3.setEnabled(false);
		tContSearch4.setEnabled(false);
		tContSearch6.setEnabled(false);
		tContSearch7.setEnabled(false);
		tContSearch8.setEnabled(false);
		tContSearch14.setEnabled(false);
		tContSearch15.setEnabled(false);
		tContSearch16.setEnabled(false);
		// Listeners are attached only after the combos and fields have their starting state, so
		// nothing above raises item events into them. Selections made later, by the user or by
		// parseDetect, do reach them.
		cTransId.addItemListener(new PanelRPCHeader_cTransId_itemAdapter(this));
		cRpcPacket.addItemListener(new PanelRPCHeader_cRpcPacket_itemAdapter(this));
		cRpcVer.addItemListener(new PanelRPCHeader_cRpcVer_itemAdapter(this));
		cProgNum.addItemListener(new PanelRPCHeader_cProgNum_itemAdapter(this));
		cProgramVer.addItemListener(new PanelRPCHeader_cProgramVer_itemAdapter(this));
		cProcNum.addItemListener(new PanelRPCHeader_cProcNum_itemAdapter(this));
		cCredAuth.addItemListener(new PanelRPCHeader_cCredAuth_itemAdapter(this));
		cCredLen.addItemListener(new PanelRPCHeader_cCredLen_itemAdapter(this));
		cVerifyAuth.addItemListener(new PanelRPCHeader_cVerifyAuth_itemAdapter(this));
		cVerifyLen.addItemListener(new PanelRPCHeader_cVerifyLen_itemAdapter(this));
		cProcArgLen.addItemListener(new PanelRPCHeader_cProcArgLen_itemAdapter(this));
		cArgLen.addItemListener(new PanelRPCHeader_cArgLen_itemAdapter(this));
		// Each operator combo gets the same tooltip as the label and value field of its row, so
		// hovering anywhere on the row shows the same help.
		cTransId.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("tTransId_ToolTipText")+
			RuntimeVars.breakTag+RuntimeVars.getNativeLangString("_from_the_drop_down7"));
		cRpcPacket.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lRpcPacket_ToolTipText")+
			RuntimeVars.breakTag+" "+RuntimeVars.getNativeLangString("_from_the_drop_down7"));
		cRpcVer.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("tRpcVer_ToolTipText")+
			RuntimeVars.breakTag+" "+RuntimeVars.getNativeLangString("_from_the_drop_down1"));
		cProgNum.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lProgNum_ToolTipText")+
			RuntimeVars.breakTag+" "+RuntimeVars.getNativeLangString("_from_the_drop_down1"));
		cProgramVer.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lProgramVer_ToolTipText")+
			RuntimeVars.breakTag+RuntimeVars.getNativeLangString("_from_the_drop_down7"));
		cProcNum.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("tProcNum_ToolTipText")+
			RuntimeVars.breakTag+RuntimeVars.getNativeLangString("_from_the_drop_down7"));
		cCredAuth.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lCredAuth_ToolTipText")+
			RuntimeVars.breakTag+RuntimeVars.getNativeLangString("_from_the_drop_down7"));
		cCredLen.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("tCredLen_ToolTipText")+
			"=,"+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("_from_the_drop_down8"));
		cVerifyAuth.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lVerifyAuth_ToolTipText")+
			RuntimeVars.getNativeLangString("operators1")+
			RuntimeVars.breakTag+RuntimeVars.getNativeLangString("_from_the_drop_down1"));
		cVerifyLen.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lVerifyLen_ToolTipText")+
			RuntimeVars.breakTag+RuntimeVars.getNativeLangString("operators_from_the"));
		cProcArgLen.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("tProcArgLen_ToolTipText")+
			RuntimeVars.breakTag+RuntimeVars.getNativeLangString("operators_from_the"));
		cArgLen.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("tArgLen_ToolTipText")+
			RuntimeVars.breakTag+RuntimeVars.getNativeLangString("operators_from_the"));
		// All twelve mode combos carry the same multi-part HTML tooltip, built from localized
		// pieces separated by break tags.
		cCSearch1.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lCSearch_ToolTipText")+
			RuntimeVars.breakTag+" "
			+RuntimeVars.getNativeLangString("to_search_with")+RuntimeVars.breakTag+
			RuntimeVars.getNativeLangString("you_wants")+
			RuntimeVars.getNativeLangString("it_to_search_with")+RuntimeVars.breakTag+
			RuntimeVars.getNativeLangString("Regular_Expression1")+
			RuntimeVars.getNativeLangString("from_drop_down_box_")+
			RuntimeVars.breakTag+" "+
			RuntimeVars.breakTag+RuntimeVars.getNativeLangString("If_the_content_is_in")+
			RuntimeVars.getNativeLangString("be_embedded_in_")+
			RuntimeVars.breakTag+RuntimeVars.getNativeLangString("For_ex_hex_content_")+
			RuntimeVars.endHtmlTag);
		cCSearch1.setVerifyInputWhenFocusTarget(true);
		cCSearch2.setVerifyInputWhenFocusTarget(true);
		// Mode combos for slots 2 to 4 of each group start disabled, like their text slots.
		// cCSearch1, 5 and 9 stay enabled, matching the open first slot of each group.
		cCSearch2.setEnabled(false);
		cCSearch2.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lCSearch_ToolTipText")+
			RuntimeVars.breakTag+" "
			+RuntimeVars.getNativeLangString("to_search_with")+RuntimeVars.breakTag+
			RuntimeVars.getNativeLangString("you_wants")+
			RuntimeVars.getNativeLangString("it_to_search_with")+RuntimeVars.breakTag+
			RuntimeVars.getNativeLangString("Regular_Expression1")+
			RuntimeVars.getNativeLangString("from_drop_down_box_")+
			RuntimeVars.breakTag+" "+
			RuntimeVars.breakTag+RuntimeVars.getNativeLangString("If_the_content_is_in")+
			RuntimeVars.getNativeLangString("be_embedded_in_")+
			RuntimeVars.breakTag+RuntimeVars.getNativeLangString("For_ex_hex_content_")+
			RuntimeVars.endHtmlTag);
		cCSearch3.setVerifyInputWhenFocusTarget(true);
		cCSearch3.setEnabled(false);
		cCSearch3.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lCSearch_ToolTipText")+
			RuntimeVars.breakTag+" "
			+RuntimeVars.getNativeLangString("to_search_with")+RuntimeVars.breakTag+
			RuntimeVars.getNativeLangString("you_wants")+
			RuntimeVars.getNativeLangString("it_to_search_with")+RuntimeVars.breakTag+
			RuntimeVars.getNativeLangString("Regular_Expression1")+
			RuntimeVars.getNativeLangString("from_drop_down_box_")+
			RuntimeVars.breakTag+" "+
			RuntimeVars.breakTag+RuntimeVars.getNativeLangString("If_the_content_is_in")+
			RuntimeVars.getNativeLangString("be_embedded_in_")+
			RuntimeVars.breakTag+RuntimeVars.getNativeLangString("For_ex_hex_content_")+
			RuntimeVars.endHtmlTag);
		cCSearch4.setEnabled(false);
		cCSearch4.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lCSearch_ToolTipText")+
			RuntimeVars.breakTag+" "
			+RuntimeVars.getNativeLangString("to_search_with")+RuntimeVars.breakTag+
			RuntimeVars.getNativeLangString("you_wants")+
			RuntimeVars.getNativeLangString("it_to_search_with")+RuntimeVars.breakTag+
			RuntimeVars.getNativeLangString("Regular_Expression1")+
			RuntimeVars.getNativeLangString("from_drop_down_box_")+
			RuntimeVars.breakTag+" "+
			RuntimeVars.breakTag+RuntimeVars.getNativeLangString("If_the_content_is_in")+
			RuntimeVars.getNativeLangString("be_embedded_in_")+
			RuntimeVars.breakTag+RuntimeVars.getNativeLangString("For_ex_hex_content_")+
			RuntimeVars.endHtmlTag);
		cCSearch4.setVerifyInputWhenFocusTarget(true);
		cCSearch5.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lCSearch_ToolTipText")+
			RuntimeVars.breakTag+" "
			+RuntimeVars.getNativeLangString("to_search_with")+RuntimeVars.breakTag+
			RuntimeVars.getNativeLangString("you_wants")+
			RuntimeVars.getNativeLangString("it_to_search_with")+RuntimeVars.breakTag+
			RuntimeVars.getNativeLangString("Regular_Expression1")+
			RuntimeVars.getNativeLangString("from_drop_down_box_")+
			RuntimeVars.breakTag+" "+
			RuntimeVars.breakTag+RuntimeVars.getNativeLangString("If_the_content_is_in")+
			RuntimeVars.getNativeLangString("be_embedded_in_")+
			RuntimeVars.breakTag+RuntimeVars.getNativeLangString("For_ex_hex_content_")+
			RuntimeVars.endHtmlTag);
		cCSearch5.setVerifyInputWhenFocusTarget(true);
		cCSearch6.setVerifyInputWhenFocusTarget(true);
		cCSearch6.setEnabled(false);
		cCSearch6.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lCSearch_ToolTipText")+
			RuntimeVars.breakTag+" "
			+RuntimeVars.getNativeLangString("to_search_with")+RuntimeVars.breakTag+
			RuntimeVars.getNativeLangString("you_wants")+
			RuntimeVars.getNativeLangString("it_to_search_with")+RuntimeVars.breakTag+
			RuntimeVars.getNativeLangString("Regular_Expression1")+
			RuntimeVars.getNativeLangString("from_drop_down_box_")+
			RuntimeVars.breakTag+" "+
			RuntimeVars.breakTag+RuntimeVars.getNativeLangString("If_the_content_is_in")+
			RuntimeVars.getNativeLangString("be_embedded_in_")+
			RuntimeVars.breakTag+RuntimeVars.getNativeLangString("For_ex_hex_content_")+
			RuntimeVars.endHtmlTag);
		cCSearch7.setVerifyInputWhenFocusTarget(true);
		cCSearch7.setEnabled(false);
		cCSearch7.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lCSearch_ToolTipText")+
			RuntimeVars.breakTag+" "
			+RuntimeVars.getNativeLangString("to_search_with")+RuntimeVars.breakTag+
			RuntimeVars.getNativeLangString("you_wants")+
			RuntimeVars.getNativeLangString("it_to_search_with")+RuntimeVars.breakTag+
			RuntimeVars.getNativeLangString("Regular_Expression1")+
			RuntimeVars.getNativeLangString("from_drop_down_box_")+
			RuntimeVars.breakTag+" "+
			RuntimeVars.breakTag+RuntimeVars.getNativeLangString("If_the_content_is_in")+
			RuntimeVars.getNativeLangString("be_embedded_in_")+
			RuntimeVars.breakTag+RuntimeVars.getNativeLangString("For_ex_hex_content_")+
			RuntimeVars.endHtmlTag);
		cCSearch8.setVerifyInputWhenFocusTarget(true);
		cCSearch8.setEnabled(false);
		cCSearch8.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lCSearch_ToolTipText")+
			RuntimeVars.breakTag+" "
			+RuntimeVars.getNativeLangString("to_search_with")+RuntimeVars.breakTag+
			RuntimeVars.getNativeLangString("you_wants")+
			RuntimeVars.getNativeLangString("it_to_search_with")+RuntimeVars.breakTag+
			RuntimeVars.getNativeLangString("Regular_Expression1")+
			RuntimeVars.getNativeLangString("from_drop_down_box_")+
			RuntimeVars.breakTag+" "+
			RuntimeVars.breakTag+RuntimeVars.getNativeLangString("If_the_content_is_in")+
			RuntimeVars.getNativeLangString("be_embedded_in_")+
			RuntimeVars.breakTag+RuntimeVars.getNativeLangString("For_ex_hex_content_")+
			RuntimeVars.endHtmlTag);
		cCSearch9.setVerifyInputWhenFocusTarget(true);
		cCSearch9.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lCSearch_ToolTipText")+
			RuntimeVars.breakTag+" "
			+RuntimeVars.getNativeLangString("to_search_with")+RuntimeVars.breakTag+
			RuntimeVars.getNativeLangString("you_wants")+
			RuntimeVars.getNativeLangString("it_to_search_with")+RuntimeVars.breakTag+
			RuntimeVars.getNativeLangString("Regular_Expression1")+
			RuntimeVars.getNativeLangString("from_drop_down_box_")+
			RuntimeVars.breakTag+" "+
			RuntimeVars.breakTag+RuntimeVars.getNativeLangString("If_the_content_is_in")+
			RuntimeVars.getNativeLangString("be_embedded_in_")+
			RuntimeVars.breakTag+RuntimeVars.getNativeLangString("For_ex_hex_content_")+
			RuntimeVars.endHtmlTag);
		cCSearch10.setVerifyInputWhenFocusTarget(true);
		cCSearch10.setEnabled(false);
		cCSearch10.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lCSearch_ToolTipText")+
			RuntimeVars.breakTag+" "
			+RuntimeVars.getNativeLangString("to_search_with")+RuntimeVars.breakTag+
			RuntimeVars.getNativeLangString("you_wants")+
			RuntimeVars.getNativeLangString("it_to_search_with")+RuntimeVars.breakTag+
			RuntimeVars.getNativeLangString("Regular_Expression1")+
			RuntimeVars.getNativeLangString("from_drop_down_box_")+
			RuntimeVars.breakTag+" "+
			RuntimeVars.breakTag+RuntimeVars.getNativeLangString("If_the_content_is_in")+
			RuntimeVars.getNativeLangString("be_embedded_in_")+
			RuntimeVars.breakTag+RuntimeVars.getNativeLangString("For_ex_hex_content_")+
			RuntimeVars.endHtmlTag);
		cCSearch11.setVerifyInputWhenFocusTarget(true);
		cCSearch11.setEnabled(false);
		cCSearch11.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lCSearch_ToolTipText")+
			RuntimeVars.breakTag+" "
			+RuntimeVars.getNativeLangString("to_search_with")+RuntimeVars.breakTag+
			RuntimeVars.getNativeLangString("you_wants")+
			RuntimeVars.getNativeLangString("it_to_search_with")+RuntimeVars.breakTag+
			RuntimeVars.getNativeLangString("Regular_Expression1")+
			RuntimeVars.getNativeLangString("from_drop_down_box_")+
			RuntimeVars.breakTag+" "+
			RuntimeVars.breakTag+RuntimeVars.getNativeLangString("If_the_content_is_in")+
			RuntimeVars.getNativeLangString("be_embedded_in_")+
			RuntimeVars.breakTag+RuntimeVars.getNativeLangString("For_ex_hex_content_")+
			RuntimeVars.endHtmlTag);
		cCSearch12.setVerifyInputWhenFocusTarget(true);
		cCSearch12.setEnabled(false);
		cCSearch12.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lCSearch_ToolTipText")+
			RuntimeVars.breakTag+" "
			+RuntimeVars.getNativeLangString("to_search_with")+RuntimeVars.breakTag+
			RuntimeVars.getNativeLangString("you_wants")+
			RuntimeVars.getNativeLangString("it_to_search_with")+RuntimeVars.breakTag+
			RuntimeVars.getNativeLangString("Regular_Expression1")+
			RuntimeVars.getNativeLangString("from_drop_down_box_")+
			RuntimeVars.breakTag+" "+
			RuntimeVars.breakTag+RuntimeVars.getNativeLangString("If_the_content_is_in")+
			RuntimeVars.getNativeLangString("be_embedded_in_")+
			RuntimeVars.breakTag+RuntimeVars.getNativeLangString("For_ex_hex_content_")+
			RuntimeVars.endHtmlTag);
		// Numeric rows place a right-aligned label at x 0 with width 145, an operator combo at x
		// 154 with width 76, and a value field near x 243 with width 125, each 23 high.
		this.add(tCredAuth, new XYConstraints(244, 199, 125, 23));
		this.add(cCredAuth, new XYConstraints(154, 199, 76, 23));
		this.add(tCredLen, new XYConstraints(244, 232, 125, 23));
		this.add(cCredLen, new XYConstraints(154, 232, 76, 23));
		this.add(lCredLen, new XYConstraints(0, 232, 145, 23));
		this.add(lCredAuth, new XYConstraints(0, 199, 145, 23));
		this.add(lContSearch1, new XYConstraints(0, 265, 145, 23));
		this.add(tContSearch1, new XYConstraints(154, 265, 215, 23));
		this.add(cProgNum, new XYConstraints(154, 103, 76, 23));
		this.add(lRpcVer, new XYConstraints(0, 70, 145, 23));
		this.add(tProgramVer, new XYConstraints(243, 135, 125, 23));
		this.add(cRpcVer, new XYConstraints(154, 70, 76, 23));
		this.add(cRpcPacket, new XYConstraints(154, 36, 76, 23));
		this.add(tRpcPacket, new XYConstraints(242, 36, 125, 23));
		this.add(lProcNum, new XYConstraints(0, 165, 145, 23));
		this.add(lProgNum, new XYConstraints(0, 103, 145, 23));
		this.add(tProgNum, new XYConstraints(242, 103, 125, 23));
		this.add(cProgramVer, new XYConstraints(154, 135, 76, 23));
		this.add(lRpcPacket, new XYConstraints(0, 36, 145, 23));
		this.add(tProcNum, new XYConstraints(243, 165, 125, 23));
		this.add(lProgramVer, new XYConstraints(0, 135, 145, 23));
		this.add(cProcNum, new XYConstraints(154, 165, 76, 23));
		this.add(tRpcVer, new XYConstraints(242, 70, 125, 23));
		// By y position, the top rows run xid at 5, msg at 36, rpcver at 70, progno at 103,
		// progver at 135, procno at 165, credauth at 199 and credlen at 232. Credential content
		// follows from 265.
		this.add(cTransId, new XYConstraints(154, 5, 76, 23));
		this.add(tTransId, new XYConstraints(242, 5, 125, 23));
		this.add(lTransId, new XYConstraints(0, 5, 145, 23));
		// Each content slot is a 215-wide text field at x 154 with its 148-wide mode combo placed
		// under it. A 10-high joining label sits between one slot's combo and the next slot's
		// field, for example combo at 293, label at 316 and next field at 328.
		this.add(cCSearch1, new XYConstraints(154, 293, 148, 23));
		this.add(tContSearch2, new XYConstraints(154, 328, 215, 23));
		this.add(lAnd1, new XYConstraints(110, 316, 149, 10));
		this.add(cCSearch2, new XYConstraints(154, 356, 148, 23));
		this.add(tContSearch3, new XYConstraints(154, 391, 215, 23));
		this.add(lAnd2, new XYConstraints(111, 379, 149, 10));
		this.add(cCSearch3, new XYConstraints(154, 416, 148, 23));
		this.add(tContSearch4, new XYConstraints(154, 450, 215, 23));
		this.add(lAnd3, new XYConstraints(112, 438, 149, 10));
		this.add(cCSearch4, new XYConstraints(154, 476, 148, 23));
		this.add(tContSearch5, new XYConstraints(154, 572, 215, 23));
		// The verifier block starts at y 504 with auth and length rows, followed by verifier
		// content from y 572.
		this.add(lVerifyAuth, new XYConstraints(-1, 504, 145, 23));
		this.add(cVerifyAuth, new XYConstraints(154, 504, 76, 23));
		this.add(tVerifyAuth, new XYConstraints(243, 504, 125, 23));
		this.add(lVerifyLen, new XYConstraints(-1, 538, 145, 23));
		this.add(cVerifyLen, new XYConstraints(154, 538, 76, 23));
		this.add(tVerifyLen, new XYConstraints(243, 538, 125, 23));
		this.add(lContSearch2, new XYConstraints(-1, 572, 145, 23));
		this.add(cCSearch5, new XYConstraints(154, 599, 148, 23));
		this.add(tContSearch6, new XYConstraints(154, 634, 215, 23));
		this.add(lAnd4, new XYConstraints(111, 622, 149, 10));
		this.add(cCSearch6, new XYConstraints(154, 662, 148, 23));
		this.add(tContSearch7, new XYConstraints(154, 698, 215, 23));
		this.add(lAnd5, new XYConstraints(110, 686, 149, 10));
		this.add(cCSearch7, new XYConstraints(154, 724, 148, 23));
		this.add(tContSearch8, new XYConstraints(154, 758, 215, 23));
		this.add(lAnd6, new XYConstraints(108, 746, 149, 10));
		this.add(cCSearch8, new XYConstraints(154, 784, 148, 23));
		// The procedure argument length row sits at y 810, with its content slots starting at 838.
		this.add(tProcArgLen, new XYConstraints(241, 810, 125, 23));
		this.add(lProcArgLen, new XYConstraints(-3, 810, 145, 23));
		this.add(cProcArgLen, new XYConstraints(154, 810, 76, 23));
		this.add(tContSearch9, new XYConstraints(154, 838, 215, 23));
		this.add(lContSearch3, new XYConstraints(-4, 838, 145, 23));
		this.add(cCSearch9, new XYConstraints(154, 863, 148, 23));
		this.add(tContSearch10, new XYConstraints(154, 901, 215, 23));
		this.add(lAnd7, new XYConstraints(109, 887, 149, 10));
		this.add(cCSearch10, new XYConstraints(154, 926, 148, 23));
		this.add(tContSearch11, new XYConstraints(154, 961, 215, 23));
		this.add(lAnd8, new XYConstraints(109, 949, 149, 10));
		this.add(cCSearch11, new XYConstraints(154, 986, 148, 23));
		this.add(tContSearch12, new XYConstraints(154, 1021, 215, 23));
		this.add(lAnd9, new XYConstraints(109, 1009, 149, 10));
		this.add(cCSearch12, new XYConstraints(154, 1046, 148, 23));
		// tContSearch16 is added ahead of the rows above it but still placed last, at y 1264. The
		// argument section runs xdr at 1073, arg at 1101, arglen at 1135 and content from 1173,
		// with no mode combos.
		this.add(tContSearch16, new XYConstraints(154, 1264, 215, 23));
		this.add(lXdrSyn, new XYConstraints(2, 1073, 145, 23));
		this.add(tXdrSyn, new XYConstraints(154, 1073, 215, 23));
		this.add(lArgVal, new XYConstraints(2, 1101, 145, 23));
		// The arg value field is narrower, 118 wide, than the other full-width fields.
		this.add(tArgVal, new XYConstraints(154, 1101, 118, 23));
		this.add(lArgLen, new XYConstraints(2, 1135, 145, 23));
		this.add(cArgLen, new XYConstraints(154, 1135, 76, 23));
		this.add(tArgLen, new XYConstraints(246, 1135, 125, 23));
		this.add(lContSearch4, new XYConstraints(2, 1173, 145, 23));
		this.add(tContSearch13, new XYConstraints(154, 1173, 215, 23));
		this.add(lAnd10, new XYConstraints(114, 1195, 149, 10));
		this.add(tContSearch14, new XYConstraints(154, 1203, 215, 23));
		this.add(lAnd11, new XYConstraints(115, 1225, 149, 10));
		this.add(tContSearch15, new XYConstraints(154, 1234, 215, 23));
		this.add(lAnd12, new XYConstraints(116, 1255, 149, 10));
	}

	/**
	 * Loads the form from a detect string such as xid:=100;credcntnt:r-ab;xdr:"x"; by matching one
	 * key:value; token at a time and routing it by key. Keys are compared in lower case, so XID
	 * works too, and unknown keys are skipped. Widgets whose key is absent keep whatever they
	 * held, because the form is not reset first.
	 */
	public void parseDetect(String detect){
		// Group 1 is the key, group 2 a possibly empty run of >, = and < characters, group 3 any
		// spaces, groups 4 and 6 optional double quotes, and group 5 the value, which stops at the
		// first ; or double quote. For msg:>= 7; the groups are msg, >=, one space, empty, 7,
		// empty.
		Regex reg=Regex.perlCode("/(\\w+):([>=<]*)(\\s*)(\"*)([^;\"]+)(\"*);/i");
		// One slot counter per content group. Each content token fills the next of its four slots:
		// the first credcntnt goes to slot 1, the second to slot 2. From the fifth token on, the
		// counter is 5, no branch matches, and the token is dropped.
		int credCnt=1,verCnt=1,procCnt=1,argCnt=1;
		// search looks for the next token anywhere in the remaining text, so text that does not
		// fit the pattern, such as a key with an empty value, is passed over.
		while(reg.search(detect)){
			// The key tests are independent ifs rather than else-ifs, but the keys are distinct,
			// so at most one block acts on any token.
			if (reg.stringMatched(1).toLowerCase().equals("xid")){
				// The operator is selected before the value is written. A blank selection lets the
				// handler clear the field, which would wipe a value written first. An operator not
				// among sOperators, such as =>, leaves the selection unchanged, because the combo
				// is not editable.
				cTransId.setSelectedItem(reg.stringMatched(2));
				tTransId.setText(reg.stringMatched(5));
			}
			// msg, rpcver, progno, progver, procno, credauth and credlen follow the same
			// operator-then-value pattern, each feeding one combo and field pair.
			if (reg.stringMatched(1).toLowerCase().equals("msg")){
				cRpcPacket.setSelectedItem(reg.stringMatched(2));
				tRpcPacket.setText(reg.stringMatched(5));
			}
			if (reg.stringMatched(1).toLowerCase().equals("rpcver")){
				cRpcVer.setSelectedItem(reg.stringMatched(2));
				tRpcVer.setText(reg.stringMatched(5));
			}
			if (reg.stringMatched(1).toLowerCase().equals("progno")){
				cProgNum.setSelectedItem(reg.stringMatched(2));
				tProgNum.setText(reg.stringMatched(5));
			}
			if (reg.stringMatched(1).toLowerCase().equals("progver")){
				cProgramVer.setSelectedItem(reg.stringMatched(2));
				tProgramVer.setText(reg.stringMatched(5));
			}
			if (reg.stringMatched(1).toLowerCase().equals("procno")){
				cProcNum.setSelectedItem(reg.stringMatched(2));
				tProcNum.setText(reg.stringMatched(5));
			}
			if (reg.stringMatched(1).toLowerCase().equals("credauth")){
				cCredAuth.setSelectedItem(reg.stringMatched(2));
				tCredAuth.setText(reg.stringMatched(5));
			}
			if (reg.stringMatched(1).toLowerCase().equals("credlen")){
				cCredLen.setSelectedItem(reg.stringMatched(2));
				tCredLen.setText(reg.stringMatched(5));
			}
			// credcntnt fills credential slots tContSearch1 to 4 and sets mode combos cCSearch1 to
			// 4. The text is set even on slots that start disabled; setText does not change a
			// field's enabled state.
			if (reg.stringMatched(1).toLowerCase().equals("credcntnt")){
				if(credCnt==1){
					// The first two characters are dropped as the f- or r- prefix that
					// getDetectStr writes, so r-ab.* shows ab.*. Any two leading characters are
					// removed, and the value must be at least two characters long for substring to
					// succeed.
					tContSearch1.setText(reg.stringMatched(5).substring(2,reg.stringMatched(5).length()));
					// Only an r- prefix selects Regular Expression, index 1; every other prefix
					// selects Fixed, index 0.
					if(reg.stringMatched(5).startsWith("r-")){
						cCSearch1.setSelectedIndex(1);
					}
					else{
						cCSearch1.setSelectedIndex(0);
					}
					// The counter advances only after a slot is filled, so the next credcntnt
					// token lands in the following slot.
					credCnt++;
				}
				else if(credCnt==2){
					tContSearch2.setText(reg.stringMatched(5).substring(2,reg.stringMatched(5).length()));
					if(reg.stringMatched(5).startsWith("r-")){
						cCSearch2.setSelectedIndex(1);
					}
					else{
						cCSearch2.setSelectedIndex(0);
					}
					credCnt++;
				}
				else if(credCnt==3){
					tContSearch3.setText(reg.stringMatched(5).substring(2,reg.stringMatched(5).length()));
					if(reg.stringMatched(5).startsWith("r-")){
						cCSearch3.setSelectedIndex(1);
					}
					else{
						cCSearch3.setSelectedIndex(0);
					}
					credCnt++;
				}
				else if(credCnt==4){
					tContSearch4.setText(reg.stringMatched(5).substring(2,reg.stringMatched(5).length()));
					if(reg.stringMatched(5).startsWith("r-")){
						cCSearch4.setSelectedIndex(1);
					}
					else{
						cCSearch4.setSelectedIndex(0);
					}
					// The fourth token moves the counter to 5, after which further credcntnt
					// tokens are ignored.
					credCnt++;
				}
			}
			// The verifier keys mirror the credential ones: vrfyauth and vrfylen feed operator
			// rows, and vrfycntnt fills slots tContSearch5 to 8 with cCSearch5 to 8.
			if (reg.stringMatched(1).toLowerCase().equals("vrfyauth")){
				cVerifyAuth.setSelectedItem(reg.stringMatched(2));
				tVerifyAuth.setText(reg.stringMatched(5));
			}
			if (reg.stringMatched(1).toLowerCase().equals("vrfylen")){
				cVerifyLen.setSelectedItem(reg.stringMatched(2));
				tVerifyLen.setText(reg.stringMatched(5));
			}
			if (reg.stringMatched(1).toLowerCase().equals("vrfycntnt")){
				if(verCnt==1){
					tContSearch5.setText(reg.stringMatched(5).substring(2,reg.stringMatched(5).length()));
					if(reg.stringMatched(5).startsWith("r-")){
						cCSearch5.setSelectedIndex(1);
					}
					else{
						cCSearch5.setSelectedIndex(0);
					}
					verCnt++;
				}
				else if(verCnt==2){
					tContSearch6.setText(reg.stringMatched(5).substring(2,reg.stringMatched(5).length()));
					if(reg.stringMatched(5).startsWith("r-")){
						cCSearch6.setSelectedIndex(1);
					}
					else{
						cCSearch6.setSelectedIndex(0);
					}
					verCnt++;
				}
				else if(verCnt==3){
					tContSearch7.setText(reg.stringMatched(5).substring(2,reg.stringMatched(5).length()));
					if(reg.stringMatched(5).startsWith("r-")){
						cCSearch7.setSelectedIndex(1);
					}
					else{
						cCSearch7.setSelectedIndex(0);
					}
					verCnt++;
				}
				else if(verCnt==4){
					tContSearch8.setText(reg.stringMatched(5).substring(2,reg.stringMatched(5).length()));
					if(reg.stringMatched(5).startsWith("r-")){
						cCSearch8.setSelectedIndex(1);
					}
					else{
						cCSearch8.setSelectedIndex(0);
					}
					verCnt++;
				}
			}
			// targlen feeds the procedure argument length row, and targcntnt below fills slots
			// tContSearch9 to 12 with cCSearch9 to 12.
			if (reg.stringMatched(1).toLowerCase().equals("targlen")){
				cProcArgLen.setSelectedItem(reg.stringMatched(2));
				tProcArgLen.setText(reg.stringMatched(5));
			}
			if (reg.stringMatched(1).toLowerCase().equals("targcntnt")){
				if(procCnt==1){
					tContSearch9.setText(reg.stringMatched(5).substring(2,reg.stringMatched(5).length()));
					if(reg.stringMatched(5).startsWith("r-")){
						cCSearch9.setSelectedIndex(1);
					}
					else{
						cCSearch9.setSelectedIndex(0);
					}
					procCnt++;
				}
				else if(procCnt==2){
					tContSearch10.setText(reg.stringMatched(5).substring(2,reg.stringMatched(5).length()));
					if(reg.stringMatched(5).startsWith("r-")){
						cCSearch10.setSelectedIndex(1);
					}
					else{
						cCSearch10.setSelectedIndex(0);
					}
					procCnt++;
				}
				else if(procCnt==3){
					tContSearch11.setText(reg.stringMatched(5).substring(2,reg.stringMatched(5).length()));
					if(reg.stringMatched(5).startsWith("r-")){
						cCSearch11.setSelectedIndex(1);
					}
					else{
						cCSearch11.setSelectedIndex(0);
					}
					procCnt++;
				}
				else if(procCnt==4){
					tContSearch12.setText(reg.stringMatched(5).substring(2,reg.stringMatched(5).length()));
					if(reg.stringMatched(5).startsWith("r-")){
						cCSearch12.setSelectedIndex(1);
					}
					else{
						cCSearch12.setSelectedIndex(0);
					}
					procCnt++;
				}
			}
			// xdr and arg fill single fields with the bare value and ignore the operator group.
			// For example, arg:=5; from getDetectStr sets tArgVal to 5.
			if (reg.stringMatched(1).toLowerCase().equals("xdr")){
				tXdrSyn.setText(reg.stringMatched(5));
			}
			if (reg.stringMatched(1).toLowerCase().equals("arg")){
				tArgVal.setText(reg.stringMatched(5));
			}
			if (reg.stringMatched(1).toLowerCase().equals("arglen")){
				cArgLen.setSelectedItem(reg.stringMatched(2));
				tArgLen.setText(reg.stringMatched(5));
			}
			// Argument content has no mode combo. An f- prefix is removed, while any other value,
			// including one starting with r-, is shown whole.
			if (reg.stringMatched(1).toLowerCase().equals("argcntnt")){
				if(argCnt==1){
					if (reg.stringMatched(5).startsWith("f-")){
						tContSearch13.setText(reg.stringMatched(5).substring(2,reg.stringMatched(5).length()));
					}
					else{
						tContSearch13.setText(reg.stringMatched(5));
					}
					argCnt++;
				}
				else if(argCnt==2){
					if (reg.stringMatched(5).startsWith("f-")){
						tContSearch14.setText(reg.stringMatched(5).substring(2,reg.stringMatched(5).length()));
					}
					else{
						tContSearch14.setText(reg.stringMatched(5));
					}
					argCnt++;
				}
				else if(argCnt==3){
					if (reg.stringMatched(5).startsWith("f-")){
						tContSearch15.setText(reg.stringMatched(5).substring(2,reg.stringMatched(5).length()));
					}
					else{
						tContSearch15.setText(reg.stringMatched(5));
					}
					argCnt++;
				}
				else if(argCnt==4){
					if (reg.stringMatched(5).startsWith("f-")){
						tContSearch16.setText(reg.stringMatched(5).substring(2,reg.stringMatched(5).length()));
					}
					else{
						tContSearch16.setText(reg.stringMatched(5));
					}
					argCnt++;
				}
			}
			// Continue with the text to the right of this match, so the next search starts past
			// the token just handled. The loop ends when no further token is found.
			detect=reg.right();
		}
	}

	/**
	 * Validates the form and returns one HTML list item per problem, each a localized message
	 * after startLiTag; an empty string means nothing was flagged. A numeric row is checked only
	 * when its operator is not blank, and the arg value only when it holds text.
	 */
	public String checkFields(){
		String strReturn="";
		// Numeric criteria must parse as whole numbers from 0 to 4294967295, the unsigned 32-bit
		// range. 4294967296 is flagged as too large and -1 as negative. Text such as 12a, an empty
		// field, or a number with surrounding spaces throws NumberFormatException, which is caught
		// below and flagged with the same message.
		if(cTransId.getSelectedIndex()!=0){	
			try{
				BigInteger tmp=new BigInteger(tTransId.getText());
				// compareTo yields -1, 0 or 1, so ==1 means strictly greater than the bound;
				// 4294967295 itself passes.
				if((tmp.compareTo(new BigInteger("0"))< 0)||(tmp.compareTo(new BigInteger("4294967295"))==1))
					strReturn+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("RPC_Options");
			}catch(Exception ex2){
				strReturn+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("RPC_Options");
			}
		}
		// The same range rule applies to every operator row, but each row reports its own
		// localized key so the message identifies the row that failed.
		if(cRpcPacket.getSelectedIndex()!=0){	
			try{
				BigInteger tmp=new BigInteger(tRpcPacket.getText());	
				if((tmp.compareTo(new BigInteger("0"))< 0)||(tmp.compareTo(new BigInteger("4294967295"))==1))
					strReturn+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("RPC_Options_RPC");
			}catch(Exception ex2){
				strReturn+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("RPC_Options_RPC");
			}
		}
		if(cRpcVer.getSelectedIndex()!=0){	
			try{
				BigInteger tmp=new BigInteger(tRpcVer.getText());
				if((tmp.compareTo(new BigInteger("0"))< 0)||(tmp.compareTo(new BigInteger("4294967295"))==1))
					strReturn+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("RPC_Options_RPC1");
			}catch(Exception ex2){
				strReturn+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("RPC_Options_RPC1");
			}
		}
		if(cProgNum.getSelectedIndex()!=0){	
			try{
				BigInteger tmp=new BigInteger(tProgNum.getText());
				if((tmp.compareTo(new BigInteger("0"))< 0)||(tmp.compareTo(new BigInteger("4294967295"))==1))
					strReturn+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("RPC_Options_Program");
			}catch(Exception ex2){
				strReturn+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("RPC_Options_Program");
			}
		}
		if(cProgramVer.getSelectedIndex()!=0){	
			try{
				BigInteger tmp=new BigInteger(tProgramVer.getText());
				if((tmp.compareTo(new BigInteger("0"))< 0)||(tmp.compareTo(new BigInteger("4294967295"))==1))
					strReturn+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("RPC_Options_Program1");
			}catch(Exception ex2){
				strReturn+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("RPC_Options_Program1");
			}
		}
		if(cProcNum.getSelectedIndex()!=0){	
			try{
				BigInteger tmp=new BigInteger(tProcNum.getText());
				if((tmp.compareTo(new BigInteger("0"))< 0)||(tmp.compareTo(new BigInteger("4294967295"))==1))
					strReturn+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("RPC_Options_Procedure");
			}catch(Exception ex2){
				strReturn+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("RPC_Options_Procedure");
			}
		}
		if(cCredAuth.getSelectedIndex()!=0){	
			try{
				BigInteger tmp=new BigInteger(tCredAuth.getText());
				if((tmp.compareTo(new BigInteger("0"))< 0)||(tmp.compareTo(new BigInteger("4294967295"))==1))
					strReturn+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("RPC_Options1");
			}catch(Exception ex2){
				strReturn+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("RPC_Options1");
			}
		}
		if(cCredLen.getSelectedIndex()!=0){	
			try{
				BigInteger tmp=new BigInteger(tCredLen.getText());
				if((tmp.compareTo(new BigInteger("0"))< 0)||(tmp.compareTo(new BigInteger("4294967295"))==1))
					strReturn+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("RPC_Options2");
			}catch(Exception ex2){
				strReturn+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("RPC_Options2");
			}
		}
		if(cVerifyAuth.getSelectedIndex()!=0){	
			try{
				BigInteger tmp=new BigInteger(tVerifyAuth.getText());
				if((tmp.compareTo(new BigInteger("0"))< 0)||(tmp.compareTo(new BigInteger("4294967295"))==1))
					strReturn+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("RPC_Options_Verifier");
			}catch(Exception ex2){
				strReturn+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("RPC_Options_Verifier");
			}
		}
		if(cVerifyLen.getSelectedIndex()!=0){	
			try{
				BigInteger tmp=new BigInteger(tVerifyLen.getText());
				if((tmp.compareTo(new BigInteger("0"))< 0)||(tmp.compareTo(new BigInteger("4294967295"))==1))
					strReturn+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("RPC_Options_Verifier1");
			}catch(Exception ex2){
				strReturn+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("RPC_Options_Verifier1");
			}
		}
		// For procedure argument length, an out-of-range number and unparseable text get different
		// keys, Procedure1 and Procedure2. The rows above reuse one key for both cases.
		if(cProcArgLen.getSelectedIndex()!=0){	
			try{
				BigInteger tmp=new BigInteger(tProcArgLen.getText());
				if((tmp.compareTo(new BigInteger("0"))< 0)||(tmp.compareTo(new BigInteger("4294967295"))==1))
					strReturn+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("RPC_Options_Procedure1");

			}catch(Exception ex2){
				strReturn+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("RPC_Options_Procedure2");
			}
		}
		// XDR text is limited by length only, not parsed: 251 characters pass and 252 are flagged.
		if(tXdrSyn.getText().length() >251){
			strReturn+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("RPC_Options_Xdr");
		}
		// The arg value has no operator combo, so it is checked whenever it holds any text. It
		// uses the same numeric range, with separate keys for range and parse failures.
		if(tArgVal.getText().length()>0){
			try{
				BigInteger tmp=new BigInteger(tArgVal.getText());
				if((tmp.compareTo(new BigInteger("0"))< 0)||(tmp.compareTo(new BigInteger("4294967295"))==1))
					strReturn+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("RPC_Options_Arg_Val_0");
			}
			catch(Exception ex2){
				strReturn+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("RPC_Options_Arg_Val_01");			}
		}
		// Argument length returns to the operator-gated rule used by the rows above.
		if(cArgLen.getSelectedIndex()!=0){	
			try{
				BigInteger tmp=new BigInteger(tArgLen.getText());
				if((tmp.compareTo(new BigInteger("0"))< 0)||(tmp.compareTo(new BigInteger("4294967295"))==1))
					strReturn+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("RPC_Options_Arg");
			}catch(Exception ex2){
				strReturn+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("RPC_Options_Arg");
			}
		}
		// Only the first slot of each content group is length-checked here. More than 200
		// characters is flagged; exactly 200 passes.
		if(tContSearch1.getText().length() >200){
			strReturn+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("RPC_Options_Content");
		}
		if(tContSearch5.getText().length() >200){
			strReturn+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("RPC_Options_Content1");
		}
		if(tContSearch9.getText().length() >200){
			strReturn+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("RPC_Options_Content2");
		}
		if(tContSearch13.getText().length() >200){
			strReturn+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("RPC_Options_Content3");
		}
		// Each check block adds at most one item, so a field is reported once, and items appear in
		// the order the checks run.
		return strReturn;
		
	}

	/**
	 * Serialises the form into the detect string that parseDetect reads, emitting tokens in a
	 * fixed order: xid, msg, rpcver, progno, progver, procno, credauth, credlen, credential
	 * content, vrfyauth, vrfylen, verifier content, targlen, procedure argument content, xdr, arg,
	 * arglen, argument content. A token is omitted when its value is blank after trimming.
	 */
	public String getDetectStr(){
		String sDetect="";
		// Operator and number are joined with no separator, so = and 100 give xid:=100;. An
		// operator with an empty field still yields xid:=; because only blank strings are skipped.
		// The blank operator with an empty field gives an empty pair, and the token is dropped.
		String sXid=cTransId.getSelectedItem()+tTransId.getText();		 
		String sMsg=cRpcPacket.getSelectedItem()+tRpcPacket.getText();	
		String sRpcver=cRpcVer.getSelectedItem()+tRpcVer.getText();
		String sProgno=cProgNum.getSelectedItem()+tProgNum.getText();
		String sProgver=cProgramVer.getSelectedItem()+tProgramVer.getText();
		String sProcno=cProcNum.getSelectedItem()+tProcNum.getText();
		String sCredauth=cCredAuth.getSelectedItem()+tCredAuth.getText();
		String sCredlen=cCredLen.getSelectedItem()+tCredLen.getText();
		// Content slots are read as plain text; the mode prefix is added only when the token is
		// written below.
		String sCredcntnt1=tContSearch1.getText();
		String sCredcntnt2=tContSearch2.getText();
		String sCredcntnt3=tContSearch3.getText();
		String sCredcntnt4=tContSearch4.getText();
		String sVrfyauth=cVerifyAuth.getSelectedItem()+tVerifyAuth.getText();
		String sVrfylen=cVerifyLen.getSelectedItem()+tVerifyLen.getText();
		String sVrfycntnt1=tContSearch5.getText();
		String sVrfycntnt2=tContSearch6.getText();
		String sVrfycntnt3=tContSearch7.getText();
		String sVrfycntnt4=tContSearch8.getText();
		String sTarglen=cProcArgLen.getSelectedItem()+tProcArgLen.getText();
		String sTargcntnt1=tContSearch9.getText();
		String sTargcntnt2=tContSearch10.getText();
		String sTargcntnt3=tContSearch11.getText();
		String sTargcntnt4=tContSearch12.getText();
		// XDR and arg have no operator, so their text is used alone.
		String sXdr=tXdrSyn.getText();
		String sArg=tArgVal.getText();
		String sArglen=cArgLen.getSelectedItem()+tArgLen.getText();
		String sArgcntnt1=tContSearch13.getText();
		String sArgcntnt2=tContSearch14.getText();
		String sArgcntnt3=tContSearch15.getText();
		String sArgcntnt4=tContSearch16.getText();
		// Content prefixes default to f-, fixed, and switch to r- when the slot's mode combo is on
		// index 1, Regular Expression.
		String sCmdsrchPre1="f-";
		String sCmdsrchPre2="f-";
		String sCmdsrchPre3="f-";
		String sCmdsrchPre4="f-";
		String sCmdsrchPre5="f-";
		String sCmdsrchPre6="f-";
		String sCmdsrchPre7="f-";
		String sCmdsrchPre8="f-";
		String sCmdsrchPre9="f-";
		String sCmdsrchPre10="f-";
		String sCmdsrchPre11="f-";
		String sCmdsrchPre12="f-";

		if (cCSearch1.getSelectedIndex()==1)
			sCmdsrchPre1="r-";
		if (cCSearch2.getSelectedIndex()==1)
			sCmdsrchPre2="r-";
		if (cCSearch3.getSelectedIndex()==1)
			sCmdsrchPre3="r-";
		if (cCSearch4.getSelectedIndex()==1)
			sCmdsrchPre4="r-";
		if (cCSearch5.getSelectedIndex()==1)
			sCmdsrchPre5="r-";
		if (cCSearch6.getSelectedIndex()==1)
			sCmdsrchPre6="r-";
		if (cCSearch7.getSelectedIndex()==1)
			sCmdsrchPre7="r-";
		if (cCSearch8.getSelectedIndex()==1)
			sCmdsrchPre8="r-";
		if (cCSearch9.getSelectedIndex()==1)
			sCmdsrchPre9="r-";
		if (cCSearch10.getSelectedIndex()==1)
			sCmdsrchPre10="r-";
		if (cCSearch11.getSelectedIndex()==1)
			sCmdsrchPre11="r-";
		if (cCSearch12.getSelectedIndex()==1)
			sCmdsrchPre12="r-";
 		
		// Field text is written unescaped. A value containing ; or a double quote would end early
		// when parseDetect reads it back, because the value group stops at either character.
		if ( sXid!=null && !sXid.trim().equals("") )
			sDetect+="xid:"+ sXid+";";	
		if ( sMsg!=null && !sMsg.trim().equals("") )
			sDetect+="msg:"+ sMsg+";";	
		if ( sRpcver!=null && !sRpcver.trim().equals("") )
			sDetect+="rpcver:"+ sRpcver+";"; 
		if ( sProgno!=null && !sProgno.trim().equals("") )
			sDetect+="progno:"+ sProgno+";";
		if ( sProgver!=null && !sProgver.trim().equals("") )
			sDetect+="progver:"+ sProgver+";"; 
		if ( sProcno!=null && !sProcno.trim().equals("") )
			sDetect+="procno:"+ sProcno+";"; 
		if ( sCredauth!=null && !sCredauth.trim().equals("") )
			sDetect+="credauth:"+ sCredauth+";";
		if ( sCredlen!=null && !sCredlen.trim().equals("") )
			sDetect+="credlen:"+ sCredlen+";"; 
		// Content tokens put the prefix before the text, so slot text ab in Regular Expression
		// mode becomes credcntnt:r-ab;. Blank slots are skipped and parseDetect fills slots in
		// token order, so text only in slot 2 comes back in slot 1 after a round trip.
		if ( sCredcntnt1!=null && !sCredcntnt1.trim().equals("") )
			sDetect+="credcntnt:"+ sCmdsrchPre1+sCredcntnt1+";"; 
		if ( sCredcntnt2!=null && !sCredcntnt2.trim().equals("") )
			sDetect+="credcntnt:"+ sCmdsrchPre2+sCredcntnt2+";";
		if ( sCredcntnt3!=null && !sCredcntnt3.trim().equals("") )
			sDetect+="credcntnt:"+ sCmdsrchPre3+sCredcntnt3+";";
		if ( sCredcntnt4!=null && !sCredcntnt4.trim().equals("") )
			sDetect+="credcntnt:"+ sCmdsrchPre4+sCredcntnt4+";";
		if ( sVrfyauth!=null && !sVrfyauth.trim().equals("") )
			sDetect+="vrfyauth:"+ sVrfyauth+";";
		if ( sVrfylen!=null && !sVrfylen.trim().equals("") )
			sDetect+="vrfylen:"+ sVrfylen+";";  
		if ( sVrfycntnt1!=null && !sVrfycntnt1.trim().equals("") )
			sDetect+="vrfycntnt:"+ sCmdsrchPre5+sVrfycntnt1+";"; 
		if ( sVrfycntnt2!=null && !sVrfycntnt2.trim().equals("") )
			sDetect+="vrfycntnt:"+ sCmdsrchPre6+sVrfycntnt2+";";
		if ( sVrfycntnt3!=null && !sVrfycntnt3.trim().equals("") )
			sDetect+="vrfycntnt:"+ sCmdsrchPre7+sVrfycntnt3+";";
		if ( sVrfycntnt4!=null && !sVrfycntnt4.trim().equals("") )
			sDetect+="vrfycntnt:"+ sCmdsrchPre8+sVrfycntnt4+";";
		if ( sTarglen!=null && !sTarglen.trim().equals("") )
			sDetect+="targlen:"+ sTarglen+";";
		if ( sTargcntnt1!=null && !sTargcntnt1.trim().equals("") )
			sDetect+="targcntnt:"+ sCmdsrchPre9+sTargcntnt1+";"; 
		if ( sTargcntnt2!=null && !sTargcntnt2.trim().equals("") )
			sDetect+="targcntnt:"+ sCmdsrchPre10+sTargcntnt2+";";
		if ( sTargcntnt3!=null && !sTargcntnt3.trim().equals("") )
			sDetect+="targcntnt:"+ sCmdsrchPre11+sTargcntnt3+";";
		if ( sTargcntnt4!=null && !sTargcntnt4.trim().equals("") )
			sDetect+="targcntnt:"+ sCmdsrchPre12+sTargcntnt4+";";
		if ( sXdr!=null && !sXdr.trim().equals("") )
			sDetect+="xdr:"+ sXdr+";";
		// The arg token always carries =, which parseDetect discards; tArgVal holds only the bare
		// number.
		if ( sArg!=null && !sArg.trim().equals("") )
			sDetect+="arg:="+ sArg+";"; 
		if ( sArglen!=null && !sArglen.trim().equals("") )
			sDetect+="arglen:"+ sArglen+";";
		// Argument content is always written with f-, which is the only prefix parseDetect strips
		// for these slots.
		if ( sArgcntnt1!=null && !sArgcntnt1.trim().equals("") )
			sDetect+="argcntnt:"+ "f-"+sArgcntnt1+";"; 
		if ( sTargcntnt2!=null && !sArgcntnt2.trim().equals("") )
			sDetect+="argcntnt:"+ "f-"+sArgcntnt2+";";
		if ( sTargcntnt3!=null && !sArgcntnt3.trim().equals("") )
			sDetect+="argcntnt:"+ "f-"+sArgcntnt3+";";
		if ( sTargcntnt4!=null && !sArgcntnt4.trim().equals("") )
			sDetect+="argcntnt:"+ "f-"+sArgcntnt4+";"; 

		// An empty result means no criterion is set; passing it to parseDetect finds no token and
		// changes nothing.
		return sDetect;
	}
	/**
	 * Keeps the xid value field in step with its operator. The blank operator at index 0 empties
	 * and disables the field, so no stale number reaches getDetectStr or checkFields; any other
	 * operator enables it. The current selection is read instead of the event, so the outcome is
	 * the same however often it runs for one change.
	 */
	void cTransId_itemStateChanged(ItemEvent e) {
		if (cTransId.getSelectedIndex()==0){
			tTransId.setText("");
			tTransId.setEnabled(false);
		}
		else
			tTransId.setEnabled(true);
	 }

	/**
	 * Same rule for the msg token's pair, cRpcPacket and tRpcPacket.
	 */
	void cRpcPacket_itemStateChanged(ItemEvent e) {
		if (cRpcPacket.getSelectedIndex()==0){
			tRpcPacket.setText("");
			tRpcPacket.setEnabled(false);
		}
		else
			tRpcPacket.setEnabled(true);
	}

	/**
	 * Same rule for the rpcver token's pair, cRpcVer and tRpcVer.
	 */
	void cRpcVer_itemStateChanged(ItemEvent e) {
		if (cRpcVer.getSelectedIndex()==0){
			tRpcVer.setText("");
			tRpcVer.setEnabled(false);
		}
		else
			tRpcVer.setEnabled(true);
	}

	/**
	 * Same rule for the progno token's pair, cProgNum and tProgNum.
	 */
	void cProgNum_itemStateChanged(ItemEvent e) {
		if (cProgNum.getSelectedIndex()==0){
			tProgNum.setText("");
			tProgNum.setEnabled(false);
		}
		else
			tProgNum.setEnabled(true);
	}

	/**
	 * Same rule for the progver token's pair, cProgramVer and tProgramVer.
	 */
	void cProgramVer_itemStateChanged(ItemEvent e) {
		if (cProgramVer.getSelectedIndex()==0){
			tProgramVer.setText("");
			tProgramVer.setEnabled(false);
		}
		else
			tProgramVer.setEnabled(true);
	}

	/**
	 * Same rule for the procno token's pair, cProcNum and tProcNum.
	 */
	void cProcNum_itemStateChanged(ItemEvent e) {
		if (cProcNum.getSelectedIndex()==0){
			tProcNum.setText("");
			tProcNum.setEnabled(false);
		}
		else
			tProcNum.setEnabled(true);
	}

	/**
	 * Same rule for the credauth token's pair, cCredAuth and tCredAuth.
	 */
	void cCredAuth_itemStateChanged(ItemEvent e) {
		if (cCredAuth.getSelectedIndex()==0){
			tCredAuth.setText("");
			tCredAuth.setEnabled(false);
		}
		else
			tCredAuth.setEnabled(true);
	}

	/**
	 * Same rule for the credlen token's pair, cCredLen and tCredLen.
	 */
	void cCredLen_itemStateChanged(ItemEvent e) {
		if (cCredLen.getSelectedIndex()==0){
			tCredLen.setText("");
			tCredLen.setEnabled(false);
		}
		else
			tCredLen.setEnabled(true);
	}

	/**
	 * Same rule for the vrfyauth token's pair, cVerifyAuth and tVerifyAuth.
	 */
	void cVerifyAuth_itemStateChanged(ItemEvent e) {
		if (cVerifyAuth.getSelectedIndex()==0){
			tVerifyAuth.setText("");
			tVerifyAuth.setEnabled(false);
		}
		else
			tVerifyAuth.setEnabled(true);
	}

	/**
	 * Same rule for the vrfylen token's pair, cVerifyLen and tVerifyLen.
	 */
	void cVerifyLen_itemStateChanged(ItemEvent e) {
		if (cVerifyLen.getSelectedIndex()==0){
			tVerifyLen.setText("");
			tVerifyLen.setEnabled(false);
		}
		else
			tVerifyLen.setEnabled(true);
	}

	/**
	 * Same rule for the targlen token's pair, cProcArgLen and tProcArgLen.
	 */
	void cProcArgLen_itemStateChanged(ItemEvent e) {
		if (cProcArgLen.getSelectedIndex()==0){
			tProcArgLen.setText("");
			tProcArgLen.setEnabled(false);
		}
		else
			tProcArgLen.setEnabled(true);
	}

	/**
	 * Same rule for the arglen token's pair, cArgLen and tArgLen.
	 */
	void cArgLen_itemStateChanged(ItemEvent e) {
		if (cArgLen.getSelectedIndex()==0){
			tArgLen.setText("");
			tArgLen.setEnabled(false);
		}
		else
			tArgLen.setEnabled(true);
	}

}
