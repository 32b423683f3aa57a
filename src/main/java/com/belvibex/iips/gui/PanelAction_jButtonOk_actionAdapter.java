/*
 * Forwards OK button clicks to jButtonOk_actionPerformed on the PanelAction given at construction,
 * which saves the current choices.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelAction_jButtonOk_actionAdapter implements ActionListener {
  PanelAction adaptee;

  PanelAction_jButtonOk_actionAdapter(PanelAction adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonOk_actionPerformed(e);
  }
}
