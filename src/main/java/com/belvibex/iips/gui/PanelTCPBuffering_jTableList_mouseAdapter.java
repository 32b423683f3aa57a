/*
 * Forwards mouse clicks on the PanelTCPBuffering table to jTableList_mouseClicked; other mouse
 * events keep MouseAdapter's empty defaults.
 */
package com.belvibex.iips.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PanelTCPBuffering_jTableList_mouseAdapter extends MouseAdapter {
	PanelTCPBuffering adaptee;

	PanelTCPBuffering_jTableList_mouseAdapter(PanelTCPBuffering adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jTableList_mouseClicked(e);
	}
}
