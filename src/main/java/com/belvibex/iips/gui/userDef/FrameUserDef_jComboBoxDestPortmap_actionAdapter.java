/*
 * Routes action events to FrameUserDef.jComboBoxDestPortmap_actionPerformed, keeping the listener
 * free of any logic.
 */
package com.belvibex.iips.gui.userDef;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
     * <p>Title: iips</p>
     * <p>Description: OnDestPortmap event in FrameUserDef</p>
     *
 */
class FrameUserDef_jComboBoxDestPortmap_actionAdapter implements ActionListener {
	FrameUserDef adaptee;

	FrameUserDef_jComboBoxDestPortmap_actionAdapter(FrameUserDef adaptee) {
		this.adaptee = adaptee;
	}

	/**
	 * Nothing is filtered here, so the frame receives every action event the source fires.
	 */
	public void actionPerformed(ActionEvent e) {
		adaptee.jComboBoxDestPortmap_actionPerformed(e);
	}
}
