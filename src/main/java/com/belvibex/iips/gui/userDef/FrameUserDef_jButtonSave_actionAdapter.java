/*
 * Routes action events to FrameUserDef.jButtonSave_actionPerformed; the listener holds no state
 * beyond the frame reference.
 */
package com.belvibex.iips.gui.userDef;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <p>Title: iips</p>
 * <p>Description: OnSave event in FrameUserDef </p>
 *
 */
class FrameUserDef_jButtonSave_actionAdapter implements ActionListener {
	FrameUserDef adaptee;

	FrameUserDef_jButtonSave_actionAdapter(FrameUserDef adaptee) {
		this.adaptee = adaptee;
	}

	/**
	 * The event object is passed through unchanged for the frame to inspect.
	 */
	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonSave_actionPerformed(e);
	}

}
