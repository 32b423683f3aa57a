/*
 * Passes each mouse click in the PanelForwardDB table to jTableList_mouseClicked, which acts only
 * on a double click.
 */
package com.belvibex.iips.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PanelForwardDB_jTableList_mouseAdapter extends MouseAdapter {
	PanelForwardDB adaptee;

	PanelForwardDB_jTableList_mouseAdapter(PanelForwardDB adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jTableList_mouseClicked(e);
	}
}
