/*
 * Forwards action events from the Add New button to PanelAlertProps.jButtonAddNew_actionPerformed
 * on the panel given at construction.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelAlertProps_jButtonAddNew_actionAdapter implements ActionListener {

  PanelAlertProps adaptee;

  PanelAlertProps_jButtonAddNew_actionAdapter(PanelAlertProps adaptee) {
    this.adaptee=adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonAddNew_actionPerformed(e);
  }

}
