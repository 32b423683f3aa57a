/*
 * Forwards clicks on the online update button to PanelUpdate.jButtonUpdate_actionPerformed, which
 * starts the update or stops it.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelUpdate_jButtonUpdate_actionAdapter implements ActionListener {
	PanelUpdate adaptee;

	PanelUpdate_jButtonUpdate_actionAdapter(PanelUpdate adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonUpdate_actionPerformed(e);
	}
}
