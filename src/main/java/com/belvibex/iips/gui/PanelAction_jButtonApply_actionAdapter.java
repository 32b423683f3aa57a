/*
 * Forwards Apply button clicks to jButtonApply_actionPerformed on the PanelAction given at
 * construction, which saves the current choices.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelAction_jButtonApply_actionAdapter implements ActionListener {
  PanelAction adaptee;

  PanelAction_jButtonApply_actionAdapter(PanelAction adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonApply_actionPerformed(e);
  }
}
