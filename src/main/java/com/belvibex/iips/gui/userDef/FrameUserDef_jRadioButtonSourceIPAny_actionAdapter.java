/*
 * Routes action events to FrameUserDef.jRadioButtonSourceIPAny_actionPerformed, so the frame holds
 * all the handling.
 */
package com.belvibex.iips.gui.userDef;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
    * <p>Title: iips</p>
    * <p>Description: One of the event in FrameUserDef</p>
    *
 */
class FrameUserDef_jRadioButtonSourceIPAny_actionAdapter implements ActionListener {
	FrameUserDef adaptee;

	FrameUserDef_jRadioButtonSourceIPAny_actionAdapter(FrameUserDef adaptee) {
		this.adaptee = adaptee;
	}

	/**
	 * Action events come from user clicks or doClick, not from setSelected calls made in code.
	 */
	public void actionPerformed(ActionEvent e) {
		adaptee.jRadioButtonSourceIPAny_actionPerformed(e);
	}
}
