/*
 * Forwards mouse clicks to jTableList_mouseClicked on the given DialogSearchRes; other mouse
 * events are ignored because only mouseClicked is overridden.
 */
package com.belvibex.iips.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class DialogSearchRes_jTableList_mouseAdapter extends MouseAdapter {
  DialogSearchRes adaptee;

  DialogSearchRes_jTableList_mouseAdapter(DialogSearchRes adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jTableList_mouseClicked(e);
  }
}
