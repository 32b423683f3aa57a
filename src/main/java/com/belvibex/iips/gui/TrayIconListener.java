package com.belvibex.iips.gui;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
        TrayIconListener is the ActionListener implemented to capture default
        clicks on the TrayIcon
 */

class TrayIconListener implements ActionListener {
	FrameMain adaptee;

	TrayIconListener(FrameMain adaptee) {
		this.adaptee = adaptee;
	}

/**
 * Default Action to be performed when the Tray Icon is clicked
 *
 * @param e ActionEvent
 */
	public void actionPerformed(ActionEvent e) {
		// Restoring the NORMAL state first brings the frame back from an iconified state; toFront
		// alone does not.
		adaptee.setState(Frame.NORMAL);
		adaptee.toFront();
	}
}
