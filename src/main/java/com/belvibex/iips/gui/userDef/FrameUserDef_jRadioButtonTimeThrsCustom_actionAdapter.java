package com.belvibex.iips.gui.userDef;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
	* <p>Title: iips</p>
	* <p>Description: one of the event in the FrameUserDef</p>
	*
 */
class FrameUserDef_jRadioButtonTimeThrsCustom_actionAdapter implements ActionListener {
	FrameUserDef adaptee;

	FrameUserDef_jRadioButtonTimeThrsCustom_actionAdapter(FrameUserDef adaptee) {
		this.adaptee = adaptee;
	}

	/**
	 * Forwards the action event unchanged to
	 * FrameUserDef.jRadioButtonTimeThrsCustom_actionPerformed; the adaptee must be set before
	 * events arrive.
	 */
	public void actionPerformed(ActionEvent e) {
		adaptee.jRadioButtonTimeThrsCustom_actionPerformed(e);
	}
}
