/*
 * Forwards action events from the About dialog's close button to
 * DialogAbout.jButtonClose_actionPerformed, which disposes the dialog.
 */
package com.belvibex.iips.logd.gui;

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
