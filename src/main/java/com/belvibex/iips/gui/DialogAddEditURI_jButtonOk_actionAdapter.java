/*
 * Forwards action events from the URI dialog's OK button to that dialog's
 * jButtonOk_actionPerformed method, with no handling of its own.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogAddEditURI_jButtonOk_actionAdapter implements ActionListener {
  DialogAddEditURI adaptee;

  DialogAddEditURI_jButtonOk_actionAdapter(DialogAddEditURI adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonOk_actionPerformed(e);
  }
}
