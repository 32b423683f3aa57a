/*
 * Forwards Edit button clicks to DialogIPConfiguration.jButtonEdit_actionPerformed, which edits
 * the single selected row and then reloads the requested configuration.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogIPConfiguration_jButtonEdit_actionAdapter implements ActionListener {
  DialogIPConfiguration adaptee;

  DialogIPConfiguration_jButtonEdit_actionAdapter(DialogIPConfiguration adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonEdit_actionPerformed(e);
  }
}
