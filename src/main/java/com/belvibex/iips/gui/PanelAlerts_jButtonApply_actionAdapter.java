/*
 * Forwards each action event it receives to jButtonApply_actionPerformed on the PanelAlerts
 * instance given at construction.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelAlerts_jButtonApply_actionAdapter implements ActionListener {
  PanelAlerts adaptee;

  PanelAlerts_jButtonApply_actionAdapter(PanelAlerts adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonApply_actionPerformed(e);
  }
}
