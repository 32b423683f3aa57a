package com.belvibex.iips.gui.userDef;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
      * <p>Title: iips</p>
      * <p>Description: one of the events in the FrameUserDef</p>
      *
 */
class FrameUserDef_jRadioButtonLogThrsGlobal_actionAdapter implements ActionListener {
	FrameUserDef adaptee;

	FrameUserDef_jRadioButtonLogThrsGlobal_actionAdapter(FrameUserDef adaptee) {
		this.adaptee = adaptee;
	}

	/**
	 * Forwards the action event unchanged to
	 * FrameUserDef.jRadioButtonLogThrsGlobal_actionPerformed; the adaptee must be set before any
	 * event arrives.
	 */
	public void actionPerformed(ActionEvent e) {
		adaptee.jRadioButtonLogThrsGlobal_actionPerformed(e);
	}
}
