/*
 * Forwards mouse presses, not clicks, to PanelLogs.jTableAggCri_mousePressed; other mouse events
 * use MouseAdapter's empty defaults.
 */
package com.belvibex.iips.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PanelLogs_jTableAggCri_mouseAdapter extends MouseAdapter {
	PanelLogs adaptee;

	PanelLogs_jTableAggCri_mouseAdapter(PanelLogs adaptee) {
		this.adaptee = adaptee;
	}

	public void mousePressed(MouseEvent e) {
		adaptee.jTableAggCri_mousePressed(e);
	}
}
