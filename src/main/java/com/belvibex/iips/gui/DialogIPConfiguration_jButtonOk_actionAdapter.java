/*
 * Forwards Ok button clicks to DialogIPConfiguration.jButtonOk_actionPerformed, which only
 * disposes the dialog and saves nothing itself.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogIPConfiguration_jButtonOk_actionAdapter implements ActionListener {
  DialogIPConfiguration adaptee;

  DialogIPConfiguration_jButtonOk_actionAdapter(DialogIPConfiguration adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonOk_actionPerformed(e);
  }
}
