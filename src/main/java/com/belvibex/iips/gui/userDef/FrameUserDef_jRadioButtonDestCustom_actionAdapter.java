/*
 * Routes action events to FrameUserDef.jRadioButtonDestCustom_actionPerformed, so the frame holds
 * all the handling.
 */
package com.belvibex.iips.gui.userDef;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
	 * <p>Title: iips</p>
	 * <p>Description: OnDestCustom event in FrameUserDef</p>
	 *
 */
class FrameUserDef_jRadioButtonDestCustom_actionAdapter implements ActionListener {
	FrameUserDef adaptee;

	FrameUserDef_jRadioButtonDestCustom_actionAdapter(FrameUserDef adaptee) {
		this.adaptee = adaptee;
	}

	/**
	 * Forwards the event as is; the frame must be set, or the first event throws.
	 */
	public void actionPerformed(ActionEvent e) {
		adaptee.jRadioButtonDestCustom_actionPerformed(e);
	}
}
