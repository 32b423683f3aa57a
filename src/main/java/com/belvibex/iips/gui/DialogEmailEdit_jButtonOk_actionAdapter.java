/*
 * Forwards clicks on the dialog's OK button to its jButtonOk_actionPerformed method, which
 * validates and saves the edited record.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogEmailEdit_jButtonOk_actionAdapter implements ActionListener {
      DialogEmailEdit adaptee;

      DialogEmailEdit_jButtonOk_actionAdapter(DialogEmailEdit adaptee) {
            this.adaptee = adaptee;
      }

      public void actionPerformed(ActionEvent e) {
            adaptee.jButtonOk_actionPerformed(e);
      }
}
