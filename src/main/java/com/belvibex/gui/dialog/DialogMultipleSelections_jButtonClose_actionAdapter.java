/*
 * Action listener on the close button that calls jButtonClose_actionPerformed, which sets the
 * action to "Cancel" and hides the dialog.
 */
package com.belvibex.gui.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogMultipleSelections_jButtonClose_actionAdapter implements ActionListener {
  DialogMultipleSelections adaptee;

  DialogMultipleSelections_jButtonClose_actionAdapter(DialogMultipleSelections adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonClose_actionPerformed(e);
  }
}
