/*
 * Forwards each action event, unchanged, to jButtonEdit_actionPerformed on the PanelPortmap passed
 * to its constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelPortmap_jButtonEdit_actionAdapter implements ActionListener {
  PanelPortmap adaptee;

  PanelPortmap_jButtonEdit_actionAdapter(PanelPortmap adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
	adaptee.jButtonEdit_actionPerformed(e);
  }
}
