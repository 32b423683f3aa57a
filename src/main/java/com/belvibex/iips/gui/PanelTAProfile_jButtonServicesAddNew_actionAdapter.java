package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards jButtonServicesAddNew action events to the PanelTAProfile given at construction.
 */
class PanelTAProfile_jButtonServicesAddNew_actionAdapter implements ActionListener {
  PanelTAProfile adaptee;
  PanelTAProfile_jButtonServicesAddNew_actionAdapter(PanelTAProfile adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonServicesAddNew_actionPerformed(e);
  }
}
