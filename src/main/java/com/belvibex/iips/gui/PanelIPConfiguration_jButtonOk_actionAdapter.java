/*
 * Forwards every ActionEvent it receives, unchanged, to jButtonOk_actionPerformed on the
 * PanelIPConfiguration given to its constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelIPConfiguration_jButtonOk_actionAdapter implements ActionListener {
	PanelIPConfiguration adaptee;

	PanelIPConfiguration_jButtonOk_actionAdapter(PanelIPConfiguration adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonOk_actionPerformed(e);
	}

}
