/*
 * Routes each action event it receives, unchanged, to jButtonDelete_actionPerformed on the
 * PanelTimeout given at construction.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelTimeout_jButtonDelete_actionAdapter implements ActionListener {
	PanelTimeout adaptee;

	PanelTimeout_jButtonDelete_actionAdapter(PanelTimeout adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonDelete_actionPerformed(e);
	}
}
