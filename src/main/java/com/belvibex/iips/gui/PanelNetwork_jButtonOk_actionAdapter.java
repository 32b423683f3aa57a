/*
 * Passes every action event it receives to jButtonOk_actionPerformed on the PanelNetwork stored
 * when this listener was built.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class PanelNetwork_jButtonOk_actionAdapter implements java.awt.event.ActionListener {
	PanelNetwork adaptee;

	PanelNetwork_jButtonOk_actionAdapter(PanelNetwork adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonOk_actionPerformed(e);
	}
}
