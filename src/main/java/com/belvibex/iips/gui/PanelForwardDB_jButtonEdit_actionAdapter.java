/*
 * Sends each action event it receives to jButtonEdit_actionPerformed on the PanelForwardDB given
 * at construction, passing the event through unchanged.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelForwardDB_jButtonEdit_actionAdapter implements ActionListener{
	PanelForwardDB adaptee;

	PanelForwardDB_jButtonEdit_actionAdapter(PanelForwardDB adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonEdit_actionPerformed(e);
	}
}
