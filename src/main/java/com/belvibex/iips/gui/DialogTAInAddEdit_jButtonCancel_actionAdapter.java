package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards jButtonCancel action events to the DialogTAInAddEdit given at construction.
 */
class DialogTAInAddEdit_jButtonCancel_actionAdapter implements ActionListener {
  DialogTAInAddEdit adaptee;
  DialogTAInAddEdit_jButtonCancel_actionAdapter(DialogTAInAddEdit adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonCancel_actionPerformed(e);
  }
}
