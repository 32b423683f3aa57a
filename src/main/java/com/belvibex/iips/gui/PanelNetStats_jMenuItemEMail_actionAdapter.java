/*
 * Routes each action event from its source to the PanelNetStats held here, calling
 * jMenuItemEMail_actionPerformed with that same event unchanged.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class PanelNetStats_jMenuItemEMail_actionAdapter implements java.awt.event.ActionListener {
	PanelNetStats adaptee;

	PanelNetStats_jMenuItemEMail_actionAdapter(PanelNetStats adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jMenuItemEMail_actionPerformed(e);
	}
}
