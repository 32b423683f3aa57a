/*
 * Routes action events to FrameUserDef.jButtonCancel_actionPerformed, so all cancel handling stays
 * in the frame.
 */
package com.belvibex.iips.gui.userDef;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
    * <p>Title: iips</p>
    * <p>Description: OnCancel event in FrameUserDef</p>
    *
 */
class FrameUserDef_jButtonCancel_actionAdapter implements ActionListener {
	FrameUserDef adaptee;

	/**
	 * The frame must not be null, because every event is passed straight to it.
	 */
	FrameUserDef_jButtonCancel_actionAdapter(FrameUserDef adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonCancel_actionPerformed(e);
	}
}
