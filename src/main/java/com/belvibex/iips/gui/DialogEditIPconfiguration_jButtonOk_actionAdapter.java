/*
 * Forwards OK button action events to the dialog's package-private handler, which validates, sends
 * and then hides.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogEditIPconfiguration_jButtonOk_actionAdapter implements ActionListener {
  DialogEditIPconfiguration adaptee;

  DialogEditIPconfiguration_jButtonOk_actionAdapter(DialogEditIPconfiguration adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonOk_actionPerformed(e);
  }
}
