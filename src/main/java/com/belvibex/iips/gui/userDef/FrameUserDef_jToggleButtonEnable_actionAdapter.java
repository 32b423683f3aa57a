package com.belvibex.iips.gui.userDef;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
     * <p>Title: iips</p>
     * <p>Description: one of the events in the FrameUserDef</p>
     *
 */
class FrameUserDef_jToggleButtonEnable_actionAdapter implements ActionListener {
	FrameUserDef adaptee;

	FrameUserDef_jToggleButtonEnable_actionAdapter(FrameUserDef adaptee) {
		this.adaptee = adaptee;
	}

	/**
	 * Forwards each toggle action unchanged to FrameUserDef.jToggleButtonEnable_actionPerformed;
	 * the adaptee must be set before events arrive.
	 */
	public void actionPerformed(ActionEvent e) {
		adaptee.jToggleButtonEnable_actionPerformed(e);
	}
}
