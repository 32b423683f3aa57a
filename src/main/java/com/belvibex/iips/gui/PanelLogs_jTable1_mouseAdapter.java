/*
 * Forwards mouse clicks only to PanelLogs.jTable1_mouseClicked; all other mouse events fall to
 * MouseAdapter's empty defaults.
 */
package com.belvibex.iips.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PanelLogs_jTable1_mouseAdapter extends MouseAdapter {
	PanelLogs adaptee;

	PanelLogs_jTable1_mouseAdapter(PanelLogs adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jTable1_mouseClicked(e);
	}
}
