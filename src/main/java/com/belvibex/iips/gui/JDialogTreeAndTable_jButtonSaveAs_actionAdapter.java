/*
 * Routes the Save As button's action events to the dialog's jButtonSaveAs_actionPerformed, passing
 * each event through unchanged.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JDialogTreeAndTable_jButtonSaveAs_actionAdapter implements ActionListener {
  JDialogTreeAndTable adaptee;

  JDialogTreeAndTable_jButtonSaveAs_actionAdapter(JDialogTreeAndTable adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonSaveAs_actionPerformed(e);
  }
}
