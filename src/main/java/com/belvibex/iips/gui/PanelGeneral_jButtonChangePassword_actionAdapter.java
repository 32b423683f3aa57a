/*
 * Sends each action event it receives to jButtonChangePassword_actionPerformed on the PanelGeneral
 * instance given at construction, passing the event through unchanged.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelGeneral_jButtonChangePassword_actionAdapter implements ActionListener{
	PanelGeneral adaptee;

	PanelGeneral_jButtonChangePassword_actionAdapter(PanelGeneral adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonChangePassword_actionPerformed(e);
	}
}
