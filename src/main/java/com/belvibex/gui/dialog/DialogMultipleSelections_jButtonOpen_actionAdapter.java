/*
 * Action listener on jButton1 that calls jButton1_actionPerformed, which collects the checked ids
 * and hides the dialog.
 */
package com.belvibex.gui.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogMultipleSelections_jButtonOpen_actionAdapter implements ActionListener {
  DialogMultipleSelections adaptee;

  DialogMultipleSelections_jButtonOpen_actionAdapter(DialogMultipleSelections adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton1_actionPerformed(e);
  }
}
