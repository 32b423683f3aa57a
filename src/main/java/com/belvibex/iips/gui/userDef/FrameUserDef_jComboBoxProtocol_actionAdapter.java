/*
 * Routes action events to FrameUserDef.jComboBoxProtocol_actionPerformed, keeping the listener
 * free of any logic.
 */
package com.belvibex.iips.gui.userDef;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
     * <p>Title: iips</p>
     * <p>Description: OnProtocol event in FrameUserDef</p>
     *
 */
class FrameUserDef_jComboBoxProtocol_actionAdapter implements ActionListener {
	FrameUserDef adaptee;

	FrameUserDef_jComboBoxProtocol_actionAdapter(FrameUserDef adaptee) {
		this.adaptee = adaptee;
	}

	/**
	 * No filtering takes place, so every action event from the source reaches the frame.
	 */
	public void actionPerformed(ActionEvent e) {
		adaptee.jComboBoxProtocol_actionPerformed(e);
	}
}
