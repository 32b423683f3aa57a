/*
 * Forwards Close button clicks to PanelUpdate.jButtonClose_actionPerformed, which removes the
 * panel from the main frame.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelUpdate_jButtonClose_actionAdapter implements ActionListener {
	PanelUpdate adaptee;

	PanelUpdate_jButtonClose_actionAdapter(PanelUpdate adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonClose_actionPerformed(e);
	}
}
