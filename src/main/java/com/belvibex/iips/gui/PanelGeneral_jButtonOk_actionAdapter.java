/*
 * Sends each action event it receives to jButtonOk_actionPerformed on the PanelGeneral given at
 * construction, passing the event through unchanged.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelGeneral_jButtonOk_actionAdapter implements ActionListener{
	PanelGeneral adaptee;

	PanelGeneral_jButtonOk_actionAdapter(PanelGeneral adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonOk_actionPerformed(e);
	}
}
