/*
 * Action listener on the None radio button that calls jRadioButtonNone_actionPerformed, which
 * fires even when None is already selected.
 */
package com.belvibex.gui.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogMultipleSelections_jRadioButtonNone_actionAdapter implements ActionListener {
  DialogMultipleSelections adaptee;

  DialogMultipleSelections_jRadioButtonNone_actionAdapter(DialogMultipleSelections adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jRadioButtonNone_actionPerformed(e);
  }
}
