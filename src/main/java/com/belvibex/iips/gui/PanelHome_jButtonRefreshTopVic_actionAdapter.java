/*
 * Forwards every ActionEvent it receives, unchanged, to jButtonRefreshTopVic_actionPerformed on
 * the PanelHome given to its constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelHome_jButtonRefreshTopVic_actionAdapter implements
		ActionListener {
	PanelHome adaptee;

	PanelHome_jButtonRefreshTopVic_actionAdapter(PanelHome adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonRefreshTopVic_actionPerformed(e);
	}

}
