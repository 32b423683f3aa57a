/*
 * Forwards each action event it receives, unchanged, to jButtonApply_actionPerformed on the
 * PanelProtocolAnomaly given to its constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelProtocolAnomaly_jButtonApply_actionAdapter
	implements ActionListener {
  PanelProtocolAnomaly adaptee;

  PanelProtocolAnomaly_jButtonApply_actionAdapter(PanelProtocolAnomaly
	  adaptee) {
	this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
	adaptee.jButtonApply_actionPerformed(e);
  }
}
