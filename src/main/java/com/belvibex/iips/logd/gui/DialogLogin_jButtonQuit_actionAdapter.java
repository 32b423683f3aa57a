/*
 * Forwards each click of the Quit button to jButtonQuit_actionPerformed on the DialogLogin it was
 * constructed with, ending the process.
 */
package com.belvibex.iips.logd.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogLogin_jButtonQuit_actionAdapter implements ActionListener {
  DialogLogin adaptee;

  DialogLogin_jButtonQuit_actionAdapter(DialogLogin adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonQuit_actionPerformed(e);
  }
}
