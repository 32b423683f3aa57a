/*
 * Routes action events to FrameUserDef.jRadioButtonDestIPAny_actionPerformed, so the frame holds
 * all the handling.
 */
package com.belvibex.iips.gui.userDef;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
    * <p>Title: iips</p>
    * <p>Description: OnDestIPAny event in FrameUserDef</p>
    *
 */
class FrameUserDef_jRadioButtonDestIPAny_actionAdapter implements ActionListener {
	FrameUserDef adaptee;

	FrameUserDef_jRadioButtonDestIPAny_actionAdapter(FrameUserDef adaptee) {
		this.adaptee = adaptee;
	}

	/**
	 * Action events come from user clicks or doClick, not from setSelected calls made in code.
	 */
	public void actionPerformed(ActionEvent e) {
		adaptee.jRadioButtonDestIPAny_actionPerformed(e);
	}
}
