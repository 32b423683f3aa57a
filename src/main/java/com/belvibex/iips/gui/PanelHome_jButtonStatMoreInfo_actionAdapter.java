/*
 * Forwards every ActionEvent it receives, unchanged, to jButtonStatMoreInfo_actionPerformed on the
 * PanelHome given to its constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelHome_jButtonStatMoreInfo_actionAdapter implements
		ActionListener {
	PanelHome adaptee;

	PanelHome_jButtonStatMoreInfo_actionAdapter(PanelHome adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonStatMoreInfo_actionPerformed(e);
	}

}
