/*
 * Forwards mouse clicks on the timeout panel's list table to jTableList_mouseClicked on the stored
 * PanelTimeout.
 */
package com.belvibex.iips.gui;

import java.awt.event.MouseEvent;

class PanelTimeout_jTableList_mouseAdapter extends java.awt.event.MouseAdapter {
  PanelTimeout adaptee;

  PanelTimeout_jTableList_mouseAdapter(PanelTimeout adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jTableList_mouseClicked(e);
  }
}
