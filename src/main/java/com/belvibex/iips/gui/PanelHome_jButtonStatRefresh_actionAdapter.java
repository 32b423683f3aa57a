/*
 * Forwards every ActionEvent it receives, unchanged, to jButtonStatRefresh_actionPerformed on the
 * PanelHome given to its constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelHome_jButtonStatRefresh_actionAdapter implements
		ActionListener {
	PanelHome adaptee;

	PanelHome_jButtonStatRefresh_actionAdapter(PanelHome adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonStatRefresh_actionPerformed(e);
	}

}
