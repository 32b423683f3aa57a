/*
 * Delegates each action event to the stored PanelNetStats by calling
 * jCheckBoxSevere_actionPerformed with the same event object it was given.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class PanelNetStats_jCheckBoxSevere_actionAdapter implements java.awt.event.ActionListener {
	PanelNetStats adaptee;

	PanelNetStats_jCheckBoxSevere_actionAdapter(PanelNetStats adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jCheckBoxSevere_actionPerformed(e);
	}
}
