/*
 * Passes OK button clicks, registered in the dialog's jbInit, to jButtonOk_actionPerformed, which
 * validates the fields and fills the dialog's result.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogForwardAddEdit_jButtonOk_actionAdapter implements ActionListener {
  DialogForwardAddEdit adaptee;

  DialogForwardAddEdit_jButtonOk_actionAdapter(DialogForwardAddEdit adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonOk_actionPerformed(e);
  }
}
