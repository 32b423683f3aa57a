package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards jButtonOk action events to the DialogTAOutAddEdit given at construction.
 */
class DialogTAOutAddEdit_jButtonOk_actionAdapter implements ActionListener {
  DialogTAOutAddEdit adaptee;
  DialogTAOutAddEdit_jButtonOk_actionAdapter(DialogTAOutAddEdit adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonOk_actionPerformed(e);
  }
}
