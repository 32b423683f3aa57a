/*
 * Routes action events to FrameUserDef.jRadioButtonDestIPCustom_actionPerformed, so the frame
 * holds all the handling.
 */
package com.belvibex.iips.gui.userDef;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
    * <p>Title: iips</p>
    * <p>Description: OnDestIPCustom in FrameUserDef</p>
    *
 */
class FrameUserDef_jRadioButtonDestIPCustom_actionAdapter implements ActionListener {
	FrameUserDef adaptee;

	FrameUserDef_jRadioButtonDestIPCustom_actionAdapter(FrameUserDef adaptee) {
		this.adaptee = adaptee;
	}

	/**
	 * Forwards the event unchanged; the frame reference must not be null when events begin.
	 */
	public void actionPerformed(ActionEvent e) {
		adaptee.jRadioButtonDestIPCustom_actionPerformed(e);
	}
}
