/*
 * Routes action events to FrameUserDef.jRadioButtonDestPortmap_actionPerformed, so the frame holds
 * all the handling.
 */
package com.belvibex.iips.gui.userDef;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
    * <p>Title: iips</p>
    * <p>Description: On DestPortmap event in FrameUserDef</p>
    *
 */
class FrameUserDef_jRadioButtonDestPortmap_actionAdapter implements ActionListener {
	FrameUserDef adaptee;

	FrameUserDef_jRadioButtonDestPortmap_actionAdapter(FrameUserDef adaptee) {
		this.adaptee = adaptee;
	}

	/**
	 * Forwards the event unchanged; the frame reference must not be null when events begin.
	 */
	public void actionPerformed(ActionEvent e) {
		adaptee.jRadioButtonDestPortmap_actionPerformed(e);
	}
}
