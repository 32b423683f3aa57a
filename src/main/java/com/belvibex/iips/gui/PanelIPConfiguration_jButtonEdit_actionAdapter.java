/*
 * Forwards every ActionEvent it receives, unchanged, to jButtonEdit_actionPerformed on the
 * PanelIPConfiguration given to its constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelIPConfiguration_jButtonEdit_actionAdapter implements ActionListener {
	PanelIPConfiguration adaptee;

	PanelIPConfiguration_jButtonEdit_actionAdapter(PanelIPConfiguration adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonEdit_actionPerformed(e);
	}

}
