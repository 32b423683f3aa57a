/*
 * Forwards each action event, unchanged, to jButtonOk_actionPerformed on the PanelPortmap passed
 * to its constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelPortmap_jButtonOk_actionAdapter implements ActionListener {
  PanelPortmap adaptee;

  PanelPortmap_jButtonOk_actionAdapter(PanelPortmap adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
	adaptee.jButtonOk_actionPerformed(e);
  }
}
