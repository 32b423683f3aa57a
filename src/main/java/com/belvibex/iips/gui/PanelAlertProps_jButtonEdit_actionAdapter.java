/*
 * Forwards action events from the Edit button to PanelAlertProps.jButtonEdit_actionPerformed on
 * the panel given at construction.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelAlertProps_jButtonEdit_actionAdapter implements ActionListener {

  PanelAlertProps adaptee;

  PanelAlertProps_jButtonEdit_actionAdapter(PanelAlertProps adaptee) {
    this.adaptee=adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonEdit_actionPerformed(e);
  }

}
