/*
 * Routes action events to FrameUserDef.jRadioButtonIssueMaskGlobal_actionPerformed, so the frame
 * holds all of the handling.
 */
package com.belvibex.iips.gui.userDef;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
    * <p>Title: iips</p>
    * <p>Description: On IssueMaskGlobal event in FrameUserDef</p>
    *
 */
class FrameUserDef_jRadioButtonIssueMaskGlobal_actionAdapter implements ActionListener {
	FrameUserDef adaptee;

	FrameUserDef_jRadioButtonIssueMaskGlobal_actionAdapter(FrameUserDef adaptee) {
		this.adaptee = adaptee;
	}

	/**
	 * Forwards the event unchanged; the frame must be set, or the first event throws.
	 */
	public void actionPerformed(ActionEvent e) {
		adaptee.jRadioButtonIssueMaskGlobal_actionPerformed(e);
	}
}
