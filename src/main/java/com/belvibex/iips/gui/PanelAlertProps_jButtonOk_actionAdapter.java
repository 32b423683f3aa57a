/*
 * Forwards action events from the Ok button to PanelAlertProps.jButtonOk_actionPerformed, which
 * removes the panel from the main frame.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelAlertProps_jButtonOk_actionAdapter implements ActionListener {

  PanelAlertProps adaptee;

  PanelAlertProps_jButtonOk_actionAdapter(PanelAlertProps adaptee) {
    this.adaptee=adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonOk_actionPerformed(e);
  }

}
