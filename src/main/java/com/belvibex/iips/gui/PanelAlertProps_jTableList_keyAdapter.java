/*
 * Passes each key press on the alert table to PanelAlertProps.jTableList_keyPressed, which reacts
 * only to the space key.
 */
package com.belvibex.iips.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PanelAlertProps_jTableList_keyAdapter extends KeyAdapter {

  PanelAlertProps adaptee;

  PanelAlertProps_jTableList_keyAdapter(PanelAlertProps adaptee) {
    this.adaptee=adaptee;
  }

  public void keyPressed(KeyEvent e) {
    adaptee.jTableList_keyPressed(e);
  }

}
