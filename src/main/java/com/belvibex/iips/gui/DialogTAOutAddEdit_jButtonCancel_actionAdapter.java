package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards jButtonCancel action events to the DialogTAOutAddEdit given at construction.
 */
class DialogTAOutAddEdit_jButtonCancel_actionAdapter implements ActionListener {
  DialogTAOutAddEdit adaptee;
  DialogTAOutAddEdit_jButtonCancel_actionAdapter(DialogTAOutAddEdit adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonCancel_actionPerformed(e);
  }
}
