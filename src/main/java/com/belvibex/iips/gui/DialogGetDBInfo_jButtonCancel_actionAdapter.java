/*
 * Forwards Shutdown button clicks to DialogGetDBInfo.jButtonCancel_actionPerformed, which shows
 * the shutdown notice, sets shutdownClicked and disposes the dialog.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogGetDBInfo_jButtonCancel_actionAdapter implements ActionListener {
  DialogGetDBInfo adaptee;

  DialogGetDBInfo_jButtonCancel_actionAdapter(DialogGetDBInfo adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonCancel_actionPerformed(e);
  }
}
