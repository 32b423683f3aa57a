/*
 * Sends each action event it receives to jButtonApply_actionPerformed on the PanelGeneral given at
 * construction, passing the event through unchanged.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelGeneral_jButtonApply_actionAdapter implements ActionListener {
	PanelGeneral adaptee;

	PanelGeneral_jButtonApply_actionAdapter(PanelGeneral adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonApply_actionPerformed(e);
	}
}
