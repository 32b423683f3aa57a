/*
 * Routes each action event it receives, unchanged, to jButtonOk_actionPerformed on the
 * PanelTCPBuffering given at construction.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelTCPBuffering_jButtonOk_actionAdapter implements ActionListener {
	PanelTCPBuffering adaptee;

	PanelTCPBuffering_jButtonOk_actionAdapter(PanelTCPBuffering adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonOk_actionPerformed(e);
	}
}
