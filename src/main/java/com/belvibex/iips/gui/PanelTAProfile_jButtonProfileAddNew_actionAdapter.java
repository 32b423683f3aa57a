package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards jButtonProfileAddNew action events to the PanelTAProfile given at construction.
 */
class PanelTAProfile_jButtonProfileAddNew_actionAdapter implements ActionListener {
  PanelTAProfile adaptee;
  PanelTAProfile_jButtonProfileAddNew_actionAdapter(PanelTAProfile adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonProfileAddNew_actionPerformed(e);
  }
}
