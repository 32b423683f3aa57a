package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards jButtonOk action events to the DialogTAInAddEdit given at construction.
 */
class DialogTAInAddEdit_jButtonOk_actionAdapter implements ActionListener {
  DialogTAInAddEdit adaptee;
  DialogTAInAddEdit_jButtonOk_actionAdapter(DialogTAInAddEdit adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonOk_actionPerformed(e);
  }
}
