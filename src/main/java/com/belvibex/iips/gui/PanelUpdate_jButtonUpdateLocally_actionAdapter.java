/*
 * Forwards clicks on the local update button to PanelUpdate.jButtonUpdateLocally_actionPerformed,
 * which starts the local update or stops it.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelUpdate_jButtonUpdateLocally_actionAdapter implements ActionListener {
	PanelUpdate adaptee;

	PanelUpdate_jButtonUpdateLocally_actionAdapter(PanelUpdate adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonUpdateLocally_actionPerformed(e);
	}
}
