/*
 * Routes action events to FrameUserDef.jRadioButtonSourcePortCustom_actionPerformed, so the frame
 * holds all of the handling.
 */
package com.belvibex.iips.gui.userDef;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
   * <p>Title: iips</p>
   * <p>Description: one of the event in FrameUserDef</p>
   *
 */
class FrameUserDef_jRadioButtonSourcePortCustom_actionAdapter implements ActionListener {
	FrameUserDef adaptee;

	FrameUserDef_jRadioButtonSourcePortCustom_actionAdapter(FrameUserDef adaptee) {
		this.adaptee = adaptee;
	}

	/**
	 * The event is passed through as is, with no filtering or state kept in the adapter.
	 */
	public void actionPerformed(ActionEvent e) {
		adaptee.jRadioButtonSourcePortCustom_actionPerformed(e);
	}
}
