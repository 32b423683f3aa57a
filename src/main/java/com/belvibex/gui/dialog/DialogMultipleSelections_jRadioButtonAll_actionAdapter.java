/*
 * Action listener on the All radio button that calls jRadioButtonAll_actionPerformed, which fires
 * even when All is already selected.
 */
package com.belvibex.gui.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogMultipleSelections_jRadioButtonAll_actionAdapter implements ActionListener {
  DialogMultipleSelections adaptee;

  DialogMultipleSelections_jRadioButtonAll_actionAdapter(DialogMultipleSelections adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jRadioButtonAll_actionPerformed(e);
  }
}
