package com.belvibex.iips.gui;

import com.belvibex.iips.RuntimeVars;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

/**
        TrayIconMenuListener is the ActionListener implemented to capture the events
        from the popup menu that appears when you right-click the tray icon
 */

class TrayIconMenuListener implements ActionListener {
	FrameMain adaptee;

	TrayIconMenuListener(FrameMain adaptee) {
		this.adaptee = adaptee;
	}

/**
 * Action to be performed when a menu item is selected
 *
 * @param e ActionEvent
 */
	public void actionPerformed(ActionEvent e) {
		// The event source must be a JMenuItem, or this cast throws. Commands are matched ignoring
		// case, and any other command is ignored.
		JMenuItem jmi = (JMenuItem) e.getSource();
		String cmd = jmi.getActionCommand();
		if (cmd.equalsIgnoreCase("exit")) {
			adaptee.setState(Frame.NORMAL);
			adaptee.Disposal();
		}else if (cmd.equalsIgnoreCase("about")){
			// The frame is restored before the modal About dialog opens, so the dialog's owner is
			// not iconified.
			adaptee.setState(Frame.NORMAL);
			DialogAbout da = new DialogAbout(adaptee, RuntimeVars.getNativeLangString("About_Inline_IPS"), true);
			da.setVisible(true);
		}
	}
}
