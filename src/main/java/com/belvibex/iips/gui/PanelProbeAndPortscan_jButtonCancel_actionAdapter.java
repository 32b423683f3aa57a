/*
 * Forwards each action event it receives, unchanged, to jButtonCancel_actionPerformed on the
 * PanelProbeAndPortscan given to its constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelProbeAndPortscan_jButtonCancel_actionAdapter
	implements ActionListener {
  PanelProbeAndPortscan adaptee;

  PanelProbeAndPortscan_jButtonCancel_actionAdapter(PanelProbeAndPortscan
	  adaptee) {
	this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
	adaptee.jButtonCancel_actionPerformed(e);
  }
}
