/*
 * Changes the cursor of the whole PanelLogs component to a hand when the pointer enters, and does
 * nothing on click, press, drag or move.
 */
package com.belvibex.iips.gui;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

class PanelLogs_jButtonNetworkAnalysis_mouseAdapter extends MouseAdapter implements MouseMotionListener {
	PanelLogs adaptee;

	PanelLogs_jButtonNetworkAnalysis_mouseAdapter(PanelLogs adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
		// Sets the cursor on the panel, not the button, so the default must be restored here or
		// the hand would stay over the panel.
		adaptee.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	public void mouseEntered(MouseEvent e) {
		adaptee.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	}

	public void mouseDragged(MouseEvent e) {
	}

	public void mouseMoved(MouseEvent e) {
	}
}
