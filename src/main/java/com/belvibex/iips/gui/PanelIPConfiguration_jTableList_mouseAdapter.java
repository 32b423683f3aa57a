/*
 * Forwards mouse clicks on the table to jTableList_mouseClicked, which decides by click count;
 * other mouse events keep MouseAdapter's empty defaults.
 */
package com.belvibex.iips.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PanelIPConfiguration_jTableList_mouseAdapter extends MouseAdapter {
	PanelIPConfiguration adaptee;

	PanelIPConfiguration_jTableList_mouseAdapter(PanelIPConfiguration adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jTableList_mouseClicked(e);
	}

}
