/*
 * Forwards action events from the DialogOk OK button to jButtonOk_actionPerformed, which disposes
 * the dialog.
 */
package com.belvibex.gui.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogOk_jButtonOk_actionAdapter implements ActionListener {
  DialogOk adaptee;

  DialogOk_jButtonOk_actionAdapter(DialogOk adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonOk_actionPerformed(e);
  }
}
