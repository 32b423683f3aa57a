/*
 * Passes every action event straight to the PanelNetStats given at construction, so the save-as
 * handling lives in jButtonSaveAs_actionPerformed there.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class PanelNetStats_jButtonSaveAs_actionAdapter implements java.awt.event.ActionListener {
	PanelNetStats adaptee;

	PanelNetStats_jButtonSaveAs_actionAdapter(PanelNetStats adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonSaveAs_actionPerformed(e);
	}
}
