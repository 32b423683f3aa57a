/*
 * Check box that keeps a Rulesmaster record and shows it as a label, with a localized "no rule
 * found" text when the record is null.
 */
package com.belvibex.iips.gui;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Rulesmaster;

import javax.swing.JCheckBox;

/**
 * RuleCheckbox extends the JCheckBox
 */

public class RuleCheckbox extends JCheckBox{
	/**
	 * Stays null for the placeholder box, so callers of getUserObj must check for null.
	 */
	Rulesmaster userObj = null;

	public RuleCheckbox(Rulesmaster rm) {
		userObj = rm;
		if (rm != null){
			// For a rule named "Ping" with id 7, the label reads "Ping  :# 7".
			this.setText(rm.getRulename()+"  :# "+rm.getRuleid());
		}else {
			this.setText(RuntimeVars.getNativeLangString("No_rule_found"));
		}
	}
	public Rulesmaster getUserObj(){
		return userObj;
	}
}
