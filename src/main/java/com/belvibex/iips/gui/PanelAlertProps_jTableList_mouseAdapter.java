/*
 * Passes each mouse click on the alert table to PanelAlertProps.jTableList_mouseClicked, which
 * opens the editor on double clicks.
 */
package com.belvibex.iips.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PanelAlertProps_jTableList_mouseAdapter extends MouseAdapter {

  PanelAlertProps adaptee;

  PanelAlertProps_jTableList_mouseAdapter(PanelAlertProps adaptee) {
    this.adaptee=adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.jTableList_mouseClicked(e);
  }

}
