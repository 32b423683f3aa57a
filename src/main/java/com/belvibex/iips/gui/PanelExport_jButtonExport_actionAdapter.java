/*
 * Forwards each action event from the export button to jButtonExport_actionPerformed on the panel
 * passed to the constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelExport_jButtonExport_actionAdapter implements ActionListener {
	PanelExport adaptee;

	PanelExport_jButtonExport_actionAdapter(PanelExport adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonExport_actionPerformed(e);
	}
}
