/*
 * Delegates each action event unchanged to jButtonCancel_actionPerformed on the PanelNetwork it
 * was constructed with, keeping only that reference.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class PanelNetwork_jButtonCancel_actionAdapter implements java.awt.event.ActionListener {
	PanelNetwork adaptee;

	PanelNetwork_jButtonCancel_actionAdapter(PanelNetwork adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonCancel_actionPerformed(e);
	}
}
