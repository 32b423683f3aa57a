/*
 * Forwards action events from the URI dialog's Cancel button to that dialog's
 * jButtonCancel_actionPerformed method, with no handling of its own.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogAddEditURI_jButtonCancel_actionAdapter implements ActionListener {
  DialogAddEditURI adaptee;

  DialogAddEditURI_jButtonCancel_actionAdapter(DialogAddEditURI adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonCancel_actionPerformed(e);
  }
}
