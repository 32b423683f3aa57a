/*
 * Forwards every ActionEvent it receives, unchanged, to jButtonTopVicMoreInfo_actionPerformed on
 * the PanelHome given to its constructor, which holds the handling logic.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelHome_jButtonTopVicMoreInfo_actionAdapter implements
		ActionListener {
	PanelHome adaptee;

	PanelHome_jButtonTopVicMoreInfo_actionAdapter(PanelHome adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonTopVicMoreInfo_actionPerformed(e);
	}

}
