/*
 * Routes action events to FrameUserDef.jButtonDelete_actionPerformed, so all delete handling stays
 * in the frame.
 */
package com.belvibex.iips.gui.userDef;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
    * <p>Title: iips</p>
    * <p>Description: OnDelete event in FrameUserDef</p>
    *
 */
class FrameUserDef_jButtonDelete_actionAdapter implements ActionListener {
	FrameUserDef adaptee;

	FrameUserDef_jButtonDelete_actionAdapter(FrameUserDef adaptee) {
		this.adaptee = adaptee;
	}

	/**
	 * Forwards each event unchanged; the adapter adds no checks or confirmation of its own.
	 */
	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonDelete_actionPerformed(e);
	}
}
