package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards jButtonFilterAddNew1 action events to the PanelTAProfile given at construction.
 */
class PanelTAProfile_jButtonFilterAddNew1_actionAdapter implements ActionListener {
  PanelTAProfile adaptee;
  PanelTAProfile_jButtonFilterAddNew1_actionAdapter(PanelTAProfile adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonFilterAddNew1_actionPerformed(e);
  }
}
