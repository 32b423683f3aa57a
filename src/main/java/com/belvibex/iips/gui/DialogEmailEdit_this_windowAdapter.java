/*
 * Forwards the dialog's window-closing event to this_windowClosing, so closing the window takes
 * the same path as Cancel.
 */
package com.belvibex.iips.gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DialogEmailEdit_this_windowAdapter extends WindowAdapter {
      DialogEmailEdit adaptee;

      DialogEmailEdit_this_windowAdapter(DialogEmailEdit adaptee) {
            this.adaptee = adaptee;
      }

      @Override
      public void windowClosing(WindowEvent e) {
            adaptee.this_windowClosing(e);
      }
}
