package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards jButtonFilterDelete1 action events to the PanelTAProfile given at construction.
 */
class PanelTAProfile_jButtonFilterDelete1_actionAdapter implements ActionListener {
  PanelTAProfile adaptee;
  PanelTAProfile_jButtonFilterDelete1_actionAdapter(PanelTAProfile adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonFilterDelete1_actionPerformed(e);
  }
}
