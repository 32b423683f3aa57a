/*
 * Sends each action event it receives to jButtonOk_actionPerformed on the PanelForwardDB given at
 * construction, passing the event through unchanged.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelForwardDB_jButtonOk_actionAdapter implements ActionListener{
	PanelForwardDB adaptee;

	PanelForwardDB_jButtonOk_actionAdapter(PanelForwardDB adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonOk_actionPerformed(e);
	}
}
