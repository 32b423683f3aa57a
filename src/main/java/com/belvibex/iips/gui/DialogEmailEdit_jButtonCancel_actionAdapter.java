/*
 * Forwards clicks on the dialog's Cancel button to its jButtonCancel_actionPerformed method,
 * passing the event through unchanged.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogEmailEdit_jButtonCancel_actionAdapter implements ActionListener {
      DialogEmailEdit adaptee;

      DialogEmailEdit_jButtonCancel_actionAdapter(DialogEmailEdit adaptee) {
            this.adaptee = adaptee;
      }

      public void actionPerformed(ActionEvent e) {
            adaptee.jButtonCancel_actionPerformed(e);
      }
}
