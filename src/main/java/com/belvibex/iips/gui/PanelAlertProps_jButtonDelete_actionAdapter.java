/*
 * Forwards action events from the Delete button to PanelAlertProps.jButtonDelete_actionPerformed
 * on the panel given at construction.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelAlertProps_jButtonDelete_actionAdapter implements ActionListener {

  PanelAlertProps adaptee;

  PanelAlertProps_jButtonDelete_actionAdapter(PanelAlertProps adaptee) {
    this.adaptee=adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonDelete_actionPerformed(e);
  }

}
