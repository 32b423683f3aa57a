/*
 * Forwards each action event from the import button to jButtonImport_actionPerformed on the panel
 * passed to the constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelExport_jButtonImport_actionAdapter implements ActionListener {
	PanelExport adaptee;

	PanelExport_jButtonImport_actionAdapter(PanelExport adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonImport_actionPerformed(e);
	}
}
