/*
 * Hands each action event to jButtonDown1_actionPerformed on the PanelTAProfile stored at
 * construction, and keeps no other state.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelTAProfile_jButtonDown1_actionAdapter implements ActionListener{
  PanelTAProfile adaptee;
  PanelTAProfile_jButtonDown1_actionAdapter(PanelTAProfile adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonDown1_actionPerformed(e);
  }
}
