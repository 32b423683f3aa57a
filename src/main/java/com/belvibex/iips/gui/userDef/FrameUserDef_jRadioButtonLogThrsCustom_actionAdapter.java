package com.belvibex.iips.gui.userDef;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
    * <p>Title: iips</p>
    * <p>Description: one of the events in the FrameUserDef</p>
    *
 */
class FrameUserDef_jRadioButtonLogThrsCustom_actionAdapter implements ActionListener {
	FrameUserDef adaptee;

	FrameUserDef_jRadioButtonLogThrsCustom_actionAdapter(FrameUserDef adaptee) {
		this.adaptee = adaptee;
	}

	/**
	 * Forwards the action event unchanged to
	 * FrameUserDef.jRadioButtonLogThrsCustom_actionPerformed; the adaptee must be set before any
	 * event arrives.
	 */
	public void actionPerformed(ActionEvent e) {
		adaptee.jRadioButtonLogThrsCustom_actionPerformed(e);
	}
}
