/*
 * Forwards each action event unchanged to the held PanelPortScan's jButtonOk_actionPerformed,
 * which removes that panel from the main frame.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelPortScan_jButtonOk_actionAdapter implements ActionListener {
	PanelPortScan adaptee;

	PanelPortScan_jButtonOk_actionAdapter(PanelPortScan adaptee) {
	this.adaptee = adaptee;
  }

	public void actionPerformed(ActionEvent e) {
	adaptee.jButtonOk_actionPerformed(e);
  }
}
