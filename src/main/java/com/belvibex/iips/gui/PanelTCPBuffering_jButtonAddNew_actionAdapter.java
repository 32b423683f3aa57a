/*
 * Routes each action event it receives, unchanged, to jButtonAddNew_actionPerformed on the
 * PanelTCPBuffering given at construction.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelTCPBuffering_jButtonAddNew_actionAdapter implements ActionListener {
	PanelTCPBuffering adaptee;

	PanelTCPBuffering_jButtonAddNew_actionAdapter(PanelTCPBuffering adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonAddNew_actionPerformed(e);
	}
}
