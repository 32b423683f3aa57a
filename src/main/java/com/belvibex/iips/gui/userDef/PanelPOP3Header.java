/*
 * A Swing panel that edits the POP3 header terms of a detection rule: the command, a command
 * length with a comparison operator, a content search, and a session state. parseDetect fills the
 * widgets from a rule string made of "key:value;" terms, and getDetectStr builds a string of the
 * same form back from them. checkFields returns localized list-item error messages, or an empty
 * string when the input passes. Listeners wired in jbInit show the free-text command field only
 * when OTHER is chosen, and enable the length field only when an operator is picked. All visible
 * text comes from RuntimeVars.getNativeLangString.
 */
package com.belvibex.iips.gui.userDef;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.iips.RuntimeVars;
import com.stevesoft.pat.Regex;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.InputMethodEvent;
import java.awt.event.ItemEvent;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class PanelPOP3Header
    extends JPanel {
    /**
     * Length comparison operators; the empty entry at index 0 means no length test, and both
     * checkFields and cCommandLen_itemStateChanged test for index 0.
     */
    String[] sOperators = {"","=", ">", "<", ">=", "<="};
    /**
     * Command choices; the empty first entry writes no cmd term, and OTHER switches to the typed
     * command in tCommand.
     */
    String[] sCmds = {"","USER","PASS","RETR","QUIT","READ","FOLD","HELO","ACKS","ACKD","NACK","OTHER"};
    /**
     * Match modes. Index 0 (Fixed) maps to the "f-" prefix and index 1 (Regular Expression) to
     * "r-", so the order of these entries must stay fixed.
     */
    String[] sExpr = {"Fixed","Regular Expression"};


    /**
     * Session states; the empty first entry means no state term is written.
     */
    String[] State = {"","PRE_AUTH","POST_AUTH"};

    Border border1;
    TitledBorder titledBorder1;
    XYLayout xYLayout1 = new XYLayout();
    JLabel lCommand = new JLabel();
    JLabel lCSearch = new JLabel();
    JTextField tCSearch1 = new JTextField();
    JTextField tCommandLen = new JTextField();
    JLabel lCommandLen = new JLabel();
    JComboBox cCommandLen = new JComboBox(sOperators);
    TitledBorder titledBorder2;
    /**
     * Free-text command, shown only while OTHER is selected in cCommand.
     */
    JTextField tCommand = new JTextField();
    JComboBox cCommand = new JComboBox(sCmds);
    /**
     * Chooses the "f-" or "r-" prefix of the cmd term. It is disabled in jbInit, so only
     * parseDetect changes it.
     */
    JComboBox cCommandSearch1 = new JComboBox(sExpr);
    /**
     * Chooses the "f-" or "r-" prefix of the cmdcsrch term.
     */
    JComboBox cCommandSearch = new JComboBox(sExpr);
    JComboBox jComboBoxState = new JComboBox(State);
    JLabel jLabelState = new JLabel();

    /**
     * Any exception from jbInit is printed and swallowed, so the panel can end up only partly
     * built.
     */
    public PanelPOP3Header() {
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the widgets, their localized tooltips and labels, the absolute layout, and the
     * listener wiring. Every charAt(0) mnemonic lookup can throw, and the constructor catches
     * that.
     */
    void jbInit() throws Exception {
        titledBorder1 = new TitledBorder(BorderFactory.createEmptyBorder(),
                                         RuntimeVars.getNativeLangString("POP3_Header_Options"));
        titledBorder2 = new TitledBorder("");
        tCSearch1.setText("");
        tCSearch1.setAlignmentX( (float) 0.5);
        // The tooltip is built from localized fragments joined by break tags inside the HTML start
        // and end tags. The same text is reused on lCSearch, cCommandSearch and cCommandSearch1.
        tCSearch1.setToolTipText(RuntimeVars.startHtmlTag +
                                RuntimeVars.getNativeLangString(
            "lCSearch_ToolTipText") +
                                RuntimeVars.breakTag + " " +
                                RuntimeVars.getNativeLangString(
            "to_search_with") +
                                RuntimeVars.breakTag +
                                RuntimeVars.getNativeLangString(
            "you_wants") +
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
        lCSearch.setText(RuntimeVars.getNativeLangString("lCSearch_Text"));
        lCSearch.setHorizontalAlignment(SwingConstants.RIGHT);
        lCSearch.setLabelFor(tCSearch1);
        lCSearch.setMinimumSize(new Dimension(43, 15));
        lCSearch.setToolTipText(RuntimeVars.startHtmlTag +
                                RuntimeVars.getNativeLangString(
            "lCSearch_ToolTipText") +
                                RuntimeVars.breakTag + " " +
                                RuntimeVars.getNativeLangString(
            "to_search_with") +
                                RuntimeVars.breakTag +
                                RuntimeVars.getNativeLangString(
            "you_wants") +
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
        // The first character of the localized mnemonic string becomes the Alt-key shortcut;
        // setLabelFor sends focus to tCSearch1.
        lCSearch.setDisplayedMnemonic(RuntimeVars.getNativeLangString(
            "lCSearch_Mnemonic").charAt(0));
        this.setBorder(titledBorder1);
        this.setMinimumSize(new Dimension(470, 500));
        this.setPreferredSize(new Dimension(470, 500));
        this.setRequestFocusEnabled(true);
        this.setToolTipText(RuntimeVars.startHtmlTag +
                            RuntimeVars.getNativeLangString("ToolTipText8") +
                            RuntimeVars.breakTag +
                            RuntimeVars.getNativeLangString(
            "jLabelRuleName1_ToolTipText1") +
                            RuntimeVars.getNativeLangString(
            "signature_information") +
                            RuntimeVars.endHtmlTag);
        // XYLayout places each component at absolute x, y, width and height, as given in the add
        // calls at the end of this method.
        this.setLayout(xYLayout1);
        xYLayout1.setWidth(447);
        xYLayout1.setHeight(416);
        lCommand.setText(RuntimeVars.getNativeLangString("lCommand_Text"));
        lCommand.setToolTipText(RuntimeVars.startHtmlTag +
                                RuntimeVars.getNativeLangString(
            "lCommand_ToolTipText") +
                                RuntimeVars.breakTag +
                                RuntimeVars.getNativeLangString(
            "from_the_drop_down") +
                                RuntimeVars.getNativeLangString(
            "in_the_drop_down_box") +
                                RuntimeVars.breakTag +
                                RuntimeVars.getNativeLangString(
            "_OTHER_from_the_drop") +
                                RuntimeVars.getNativeLangString(
            "and_enter_the_command") +
                                RuntimeVars.breakTag +
                                RuntimeVars.getNativeLangString(
            "the_text_field_") +
                                RuntimeVars.endHtmlTag);
        lCommand.setDisplayedMnemonic(RuntimeVars.getNativeLangString(
            "lCommand_Mnemonic").charAt(0));
        lCommand.setHorizontalAlignment(SwingConstants.RIGHT);
        lCommand.setLabelFor(cCommand);
        // Starts disabled because cCommandLen starts at the empty operator;
        // cCommandLen_itemStateChanged turns it on.
        tCommandLen.setEnabled(false);
        tCommandLen.setToolTipText(RuntimeVars.startHtmlTag +
                                RuntimeVars.getNativeLangString(
            "tCommandLen_ToolTipText") +
                                RuntimeVars.breakTag +
                                RuntimeVars.getNativeLangString(
            "operators")+RuntimeVars.getNativeLangString(
            "_from_the_drop_down2") + RuntimeVars.endHtmlTag);
        tCommandLen.setText("");
        lCommandLen.setText(RuntimeVars.getNativeLangString("lCommandLen_Text"));
        lCommandLen.setToolTipText(RuntimeVars.startHtmlTag +
                                RuntimeVars.getNativeLangString(
            "tCommandLen_ToolTipText") +
                                RuntimeVars.breakTag +
                                RuntimeVars.getNativeLangString(
            "operators")+RuntimeVars.getNativeLangString(
            "_from_the_drop_down2") + RuntimeVars.endHtmlTag);
        lCommandLen.setDisplayedMnemonic(RuntimeVars.getNativeLangString(
            "lCommandLen_Mnemonic").charAt(0));
        lCommandLen.setHorizontalAlignment(SwingConstants.RIGHT);
        lCommandLen.setLabelFor(cCommandLen);
        tCommand.setToolTipText(RuntimeVars.startHtmlTag +
                                RuntimeVars.getNativeLangString(
            "lCommand_ToolTipText") +
                                RuntimeVars.breakTag +
                                RuntimeVars.getNativeLangString(
            "from_the_drop_down") +
                                RuntimeVars.getNativeLangString(
            "in_the_drop_down_box") +
                                RuntimeVars.breakTag +
                                RuntimeVars.getNativeLangString(
            "_OTHER_from_the_drop") +
                                RuntimeVars.getNativeLangString(
            "and_enter_the_command") +
                                RuntimeVars.breakTag +
                                RuntimeVars.getNativeLangString(
            "the_text_field_") +
                                RuntimeVars.endHtmlTag);
        tCommand.setText("");
        // Hidden until cCommand_actionPerformed or parseDetect selects OTHER.
        tCommand.setVisible(false);
        // The listeners go through small adapter classes that call back into the handler methods
        // of this panel.
        cCommand.addActionListener(new PanelPOP3Header_cCommand_actionAdapter(this));
        cCommand.addInputMethodListener(new
                                        PanelPOP3Header_cCommand_inputMethodAdapter(this));
        cCommandLen.addItemListener(new PanelPOP3Header_cCommandLen_itemAdapter(this));
        cCommandLen.setEnabled(true);
        cCommandLen.setMinimumSize(new Dimension(87, 23));
        cCommandLen.setPreferredSize(new Dimension(87, 23));
        cCommandLen.setToolTipText(RuntimeVars.startHtmlTag +
                                RuntimeVars.getNativeLangString(
            "tCommandLen_ToolTipText") +
                                RuntimeVars.breakTag +
                                RuntimeVars.getNativeLangString(
            "operators")+RuntimeVars.getNativeLangString(
            "_from_the_drop_down2") + RuntimeVars.endHtmlTag);
        jLabelState.setToolTipText(RuntimeVars.getNativeLangString("jLabelState_ToolTipText2"));
        jLabelState.setDisplayedMnemonic(RuntimeVars.getNativeLangString(
            "jLabelState_Mnemonic").charAt(0));
        jLabelState.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabelState.setLabelFor(jComboBoxState);
        jLabelState.setText(RuntimeVars.getNativeLangString("jLabelState_Text"));
        cCommand.setMinimumSize(new Dimension(87, 23));
        cCommand.setPreferredSize(new Dimension(87, 23));
        cCommand.setToolTipText(RuntimeVars.startHtmlTag +
                                RuntimeVars.getNativeLangString(
            "lCommand_ToolTipText") +
                                RuntimeVars.breakTag +
                                RuntimeVars.getNativeLangString(
            "from_the_drop_down") +
                                RuntimeVars.getNativeLangString(
            "in_the_drop_down_box") +
                                RuntimeVars.breakTag +
                                RuntimeVars.getNativeLangString(
            "_OTHER_from_the_drop") +
                                RuntimeVars.getNativeLangString(
            "and_enter_the_command") +
                                RuntimeVars.breakTag +
                                RuntimeVars.getNativeLangString(
            "the_text_field_") +
                                RuntimeVars.endHtmlTag);
        cCommandSearch.setToolTipText(RuntimeVars.startHtmlTag +
                                RuntimeVars.getNativeLangString(
                                    "lCSearch_ToolTipText") +
                                    RuntimeVars.breakTag + " " +
                                    RuntimeVars.getNativeLangString(
                                    "to_search_with") +
                                    RuntimeVars.breakTag +
                                    RuntimeVars.getNativeLangString(
                                    "you_wants") +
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
        jComboBoxState.setMinimumSize(new Dimension(100, 23));
        jComboBoxState.setPreferredSize(new Dimension(100, 23));
        jComboBoxState.setToolTipText(RuntimeVars.getNativeLangString("jLabelState_ToolTipText2"));
        cCommandSearch1.setToolTipText(RuntimeVars.startHtmlTag +
                                RuntimeVars.getNativeLangString(
                                    "lCSearch_ToolTipText") +
                                    RuntimeVars.breakTag + " " +
                                    RuntimeVars.getNativeLangString(
                                    "to_search_with") +
                                    RuntimeVars.breakTag +
                                    RuntimeVars.getNativeLangString(
                                    "you_wants") +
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
        // With this combo disabled, the cmd prefix stays at Fixed unless parseDetect loaded an
        // "r-" command.
        cCommandSearch1.disable();
        this.add(lCommand, new XYConstraints(0, 3, 137, 17));
        this.add(cCommand, new XYConstraints(152, 0, 87, 23));
        this.add(tCommand, new XYConstraints(250, 0, 125, 23));
        this.add(cCommandSearch1, new XYConstraints(255, 34, 140, 23));

	this.add(lCommandLen, new XYConstraints(10, 84, 110, 17));
        this.add(cCommandLen, new XYConstraints(145, 82, 87, 23));
        this.add(tCommandLen, new XYConstraints(255, 81, 120, 23));

	this.add(lCSearch, new XYConstraints(0, 125, 137, 17));
        this.add(tCSearch1, new XYConstraints(152, 128, 224, 23));
        this.add(cCommandSearch, new XYConstraints(152, 159, 140, 23));

	this.add(jLabelState, new XYConstraints(0, 214, 137, 17));
        this.add(jComboBoxState, new XYConstraints(152, 216, 100, 23));
    }

    /**
     * Loads a rule string into the widgets one term at a time. For example,
     * "cmd:f-USER;cmdlen:>=10;" selects USER with Fixed, then operator ">=" and length "10". Keys
     * are compared in lower case, and unknown keys are skipped.
     */
    public void parseDetect(String detect) {
        // Group 1 is the key, group 2 any run of >, = or < characters, group 3 spaces, groups 4
        // and 6 optional quotes, and group 5 the value. Group 5 stops at the first ';' or '"', and
        // the trailing /i makes matching case-insensitive.
        Regex reg = Regex.perlCode("/(\\w+):([>=<]*)(\\s*)(\"*)([^;\"]+)(\"*);/i");
        while (reg.search(detect)) {
            // A cmd value with neither prefix is still selected when it is listed, but it skips
            // both branches below, so neither the OTHER fallback nor the mode combo is applied.
            if (reg.stringMatched(1).toLowerCase().equals("cmd")) {
                // The "f-" or "r-" prefix is dropped first. If the combo does not hold the rest,
                // the selection stays put, and the check below falls back to OTHER.
                String sCmd = reg.stringMatched(5).replaceFirst("^[fr]-", "");
                cCommand.setSelectedItem(sCmd);
                String[] cmdLenSearch = null;
                if (reg.stringMatched(5).startsWith("f-")) {
                    // With a limit of 2 and the prefix at the start, the split gives ["", rest];
                    // for example, "f-XAUTH" gives cmdLenSearch[1] = "XAUTH".
                    cmdLenSearch = reg.stringMatched(5).split("f-", 2);
					// For "f-XAUTH", the selection is left where it was because XAUTH is not in
					// sCmds, so it differs from "XAUTH", and OTHER plus the typed text take its
					// place.
					if (!cCommand.getSelectedItem().toString().equals(sCmd)) {
						cCommand.setSelectedItem("OTHER");
						tCommand.setText(cmdLenSearch[1]);
						tCommand.setVisible(true);
					}
					// Index 0 of sExpr is Fixed.
					cCommandSearch1.setSelectedIndex(0);
					
				}
				else if (reg.stringMatched(5).startsWith("r-")) {
					cmdLenSearch = reg.stringMatched(5).split("r-", 2);
					if (!cCommand.getSelectedItem().toString().equals(sCmd)) {
						cCommand.setSelectedItem("OTHER");
						tCommand.setText(cmdLenSearch[1]);
						tCommand.setVisible(true);
					}
	   			    // Index 1 of sExpr is Regular Expression.
	   			    cCommandSearch1.setSelectedIndex(1);
 				}

            }
            if ( reg.stringMatched(1).toLowerCase().equals("cmdlen")) {
                // The operator comes from group 2 and the number from group 5; for "cmdlen:<=200;"
                // that gives "<=" and "200". A change of selection fires
                // cCommandLen_itemStateChanged, which enables the text field.
                cCommandLen.setSelectedItem(reg.stringMatched(2));
                tCommandLen.setText(reg.stringMatched(5));
            }
            
            if ( reg.stringMatched(1).toLowerCase().equals("state")) {
                // Only a value spelled like an entry of State changes the selection.
                jComboBoxState.setSelectedItem(reg.stringMatched(5));
			}

            // For "cmdcsrch:r-ab.*c;", the field gets "ab.*c" and the mode becomes Regular
            // Expression. Any value not starting with "r-" selects Fixed, and its first two
            // characters are dropped either way.
            if ( reg.stringMatched(1).toLowerCase().equals("cmdcsrch")) {
                tCSearch1.setText(reg.stringMatched(5));
                tCSearch1.setText(reg.stringMatched(5).substring(2,
                    reg.stringMatched(5).length()));
                if ( (reg.stringMatched(5).startsWith("r-"))) {
                    cCommandSearch.setSelectedIndex(1);
                }
                else {
                    cCommandSearch.setSelectedIndex(0);
                }
            }

            // Continues the search in the text after this match, so each term is handled once,
            // from left to right.
            detect = reg.right();
        }
    }

    /**
     * Adds one list-item message for each failed rule: a typed command over 25 characters, a
     * length that is not an integer from 0 to 65535 when an operator is chosen, or search text
     * over 100 characters. tCommand is checked even while hidden.
     */
    public String checkFields() {
        String strReturn = "";
        if (tCommand.getText().length() > 25) {
            strReturn += RuntimeVars.startLiTag +
                RuntimeVars.getNativeLangString("POP3_Options_Command");
        }
        if (cCommandLen.getSelectedIndex() != 0) {
            int tmp;

            try {
                // Empty or non-numeric text, such as "abc", throws here and is caught below with
                // the same message as an out-of-range value like "70000".
                tmp = Integer.parseInt(tCommandLen.getText());
                if (tmp < 0 || tmp > 65535) {
                    strReturn += RuntimeVars.startLiTag +
                        RuntimeVars.getNativeLangString("POP3_Options_Command1");
                }

            }
            catch (Exception e) {
                strReturn += RuntimeVars.startLiTag +
                    RuntimeVars.getNativeLangString("POP3_Options_Command1");
            }
        }
        if (tCSearch1.getText().length() > 100) {
            strReturn += RuntimeVars.startLiTag +
                RuntimeVars.getNativeLangString("POP3_Options_Command2");
        }
        return strReturn;
    }
    
    /**
     * Writes the terms in the fixed order cmd, cmdlen, cmdcsrch, state, and skips each one that is
     * blank. For example, USER, ">=" with "10", the Fixed search "abc" and PRE_AUTH give
     * "cmd:f-USER;cmdlen:>=10;cmdcsrch:f-abc;state:PRE_AUTH;", which parseDetect reads back.
     */
    public String getDetectStr() {
		String sDetect = "";
		String sCmd = "";
		String sCommandSearchPre = "f-";
		String sCommandLenSearchPre = "f-";
		// The combo items are the String arrays above, so these casts hold.
		String sCcmd = (String)cCommand.getSelectedItem();
		String sTcmd = tCommand.getText();
		String sState = (String)jComboBoxState.getSelectedItem();
		
		// For OTHER, the typed text is used untrimmed; for any other choice, text left in the
		// hidden tCommand is ignored.
		if ((sCcmd != null) && (sCcmd.equals("OTHER"))) {
			sCmd = sTcmd;
		}
		else {
			sCmd = sCcmd;
		}
		
		// The operator and number are joined with no separator. If only one part is set, the term
		// is still written; for example, an empty operator with "10" gives "cmdlen:10;".
		String sCmdlen = cCommandLen.getSelectedItem() + tCommandLen.getText();
		String sCmdcsrch1 = tCSearch1.getText();
		
		if (cCommandSearch.getSelectedIndex() == 1) {
				sCommandSearchPre = "r-";
		}

		// cCommandSearch1, not cCommandSearch, decides the prefix of the cmd term.
		if (cCommandSearch1.getSelectedIndex() == 1) {
			sCommandLenSearchPre = "r-";
		}
				
	// command
		if ((sCmd != null) && (!sCmd.trim().equals(""))) {
			sDetect = sDetect + "cmd:" + sCommandLenSearchPre + sCmd + ";";
			
		}
		
		// command length
		if ((sCmdlen != null) && (!sCmdlen.trim().equals(""))) {
			sDetect = sDetect + "cmdlen:" + sCmdlen + ";";
		}
				
		// command search, with options

		if ((sCmdcsrch1 != null) && (!sCmdcsrch1.trim().equals(""))) {
			sDetect = sDetect + "cmdcsrch:" + sCommandSearchPre + sCmdcsrch1 + ";";
	}
		
		// state
		if ((sState != null) && (!sState.trim().equals(""))) {
			sDetect = sDetect + "state:" + jComboBoxState.getSelectedItem() + ";";
		}
	
		return sDetect;
	}

    /**
     * Toggles only visibility; the text in tCommand is kept, so it comes back when OTHER is chosen
     * again.
     */
    void cCommand_actionPerformed(ActionEvent e) {
        String sCommand = (String)cCommand.getSelectedItem();

        if (!sCommand.equals("OTHER")) {
            this.tCommand.setVisible(false);
        }
        else {
            this.tCommand.setVisible(true);
        }
    }

    /**
     * JComboBox fires one item event for the deselected item and one for the selected item, so
     * this runs twice per change. That causes no harm, because it reads the current index each
     * time.
     */
    void cCommandLen_itemStateChanged(ItemEvent e) {
        if (cCommandLen.getSelectedIndex() == 0) {
            // Clearing the text when the operator goes back to empty keeps getDetectStr from
            // writing a length with no operator.
            tCommandLen.setText("");
            tCommandLen.setEnabled(false);
        }
        else {
            tCommandLen.setEnabled(true);
        }
    }

    /**
     * Intentionally empty; input method text changes on cCommand have no effect.
     */
    void cCommand_inputMethodTextChanged(InputMethodEvent e) {

    }
}
