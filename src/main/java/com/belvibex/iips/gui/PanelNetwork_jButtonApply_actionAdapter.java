/*
 * Forwards every action event to jButtonApply_actionPerformed on the PanelNetwork supplied at
 * construction, which holds all the apply handling itself.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class PanelNetwork_jButtonApply_actionAdapter implements java.awt.event.ActionListener {
	PanelNetwork adaptee;

	PanelNetwork_jButtonApply_actionAdapter(PanelNetwork adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonApply_actionPerformed(e);
	}
}
