/*
 * Relays both clicks and presses on the profile table to separate handlers on the panel.
 */
package com.belvibex.iips.gui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseAdapter;

/**
 * Forwards jTableProfile mouse events to the PanelTAProfile given at construction.
 */
class PanelTAProfile_jTableProfile_mouseAdapter extends MouseAdapter {
  PanelTAProfile adaptee;
  PanelTAProfile_jTableProfile_mouseAdapter(PanelTAProfile adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jTableProfile_mouseClicked(e);
  }
  /**
   * AWT delivers mousePressed before mouseClicked for the same gesture, so the press handler
   * always runs first.
   */
  public void mousePressed(MouseEvent e) {
    adaptee.jTableProfile_mousePressed(e);
  }
}
