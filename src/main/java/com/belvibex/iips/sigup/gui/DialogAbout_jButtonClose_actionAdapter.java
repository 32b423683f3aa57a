/*
 * Routes the Close button's action events in DialogAbout to its jButtonClose_actionPerformed
 * method, which disposes the dialog.
 */
package com.belvibex.iips.sigup.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogAbout_jButtonClose_actionAdapter implements ActionListener {
  DialogAbout adaptee;

    DialogAbout_jButtonClose_actionAdapter(DialogAbout adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonClose_actionPerformed(e);
  }
}
