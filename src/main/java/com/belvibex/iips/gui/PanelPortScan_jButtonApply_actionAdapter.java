/*
 * Forwards each action event unchanged to the held PanelPortScan's jButtonApply_actionPerformed;
 * jbInit registers one instance on the Apply button.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelPortScan_jButtonApply_actionAdapter implements ActionListener {
  PanelPortScan adaptee;

  PanelPortScan_jButtonApply_actionAdapter(PanelPortScan adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
	adaptee.jButtonApply_actionPerformed(e);
  }
}
