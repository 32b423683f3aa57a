/*
 * Forwards each action event it receives to jButtonDelete_actionPerformed on the PanelAlerts
 * instance given at construction.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelAlerts_jButtonDelete_actionAdapter implements ActionListener {
  PanelAlerts adaptee;

  PanelAlerts_jButtonDelete_actionAdapter(PanelAlerts adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonDelete_actionPerformed(e);
  }
}
