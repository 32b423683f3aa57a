/*
 * Forwards Cancel button clicks to jButtonCancel_actionPerformed on the PanelAction given at
 * construction, which removes that panel.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelAction_jButtonCancel_actionAdapter implements ActionListener {
  PanelAction adaptee;

  PanelAction_jButtonCancel_actionAdapter(PanelAction adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonCancel_actionPerformed(e);
  }
}
