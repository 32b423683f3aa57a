/*
 * Forwards each action event it receives, unchanged, to jButtonDelete_actionPerformed on the
 * PanelProbeAndPortscan given to its constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelProbeAndPortscan_jButtonDelete_actionAdapter
    implements ActionListener {
  PanelProbeAndPortscan adaptee;

  PanelProbeAndPortscan_jButtonDelete_actionAdapter(PanelProbeAndPortscan
	  adaptee) {
	this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
	adaptee.jButtonDelete_actionPerformed(e);
  }
}
