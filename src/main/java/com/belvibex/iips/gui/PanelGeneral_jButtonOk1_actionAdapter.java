/*
 * Sends each action event it receives to jButtonOk1_actionPerformed on the PanelLogSettings given
 * at construction, passing the event through unchanged.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelGeneral_jButtonOk1_actionAdapter implements ActionListener{
	PanelLogSettings adaptee;

	PanelGeneral_jButtonOk1_actionAdapter(PanelLogSettings adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonOk1_actionPerformed(e);
	}
}
