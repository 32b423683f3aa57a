/*
 * Routes each action event it receives, unchanged, to jButtonApply_actionPerformed on the
 * PanelTimeout given at construction.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelTimeout_jButtonApply_actionAdapter implements ActionListener {
	PanelTimeout adaptee;

	PanelTimeout_jButtonApply_actionAdapter(PanelTimeout adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonApply_actionPerformed(e);
	}
}
