/*
 * Forwards each click of the Login button to jButtonLogin_actionPerformed on the DialogLogin it
 * was constructed with.
 */
package com.belvibex.iips.logd.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogLogin_jButtonLogin_actionAdapter implements ActionListener {
  DialogLogin adaptee;

  DialogLogin_jButtonLogin_actionAdapter(DialogLogin adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonLogin_actionPerformed(e);
  }
}
