/*
 * Routes action events to FrameUserDef.jRadioButtonTimeThrsGlobal_actionPerformed, so the frame
 * holds all the handling.
 */
package com.belvibex.iips.gui.userDef;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
    * <p>Title: iips</p>
    * <p>Description: one of the event in FrameUserDef</p>
    *
 */
class FrameUserDef_jRadioButtonTimeThrsGlobal_actionAdapter implements ActionListener {
	FrameUserDef adaptee;

	FrameUserDef_jRadioButtonTimeThrsGlobal_actionAdapter(FrameUserDef adaptee) {
		this.adaptee = adaptee;
	}

	/**
	 * Forwards the event unchanged; the frame must be set, or the first event throws.
	 */
	public void actionPerformed(ActionEvent e) {
		adaptee.jRadioButtonTimeThrsGlobal_actionPerformed(e);
	}
}
