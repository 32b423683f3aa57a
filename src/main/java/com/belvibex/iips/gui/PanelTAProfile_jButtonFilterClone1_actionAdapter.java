package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards jButtonFilterClone1 action events to the PanelTAProfile given at construction.
 */
class PanelTAProfile_jButtonFilterClone1_actionAdapter implements ActionListener {
  PanelTAProfile adaptee;
  PanelTAProfile_jButtonFilterClone1_actionAdapter(PanelTAProfile adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonFilterClone1_actionPerformed(e);
  }
}
