/*
 * Forwards only windowClosing to this_windowClosing on the given DialogSearchRes; the other window
 * events keep WindowAdapter's empty handlers.
 */
package com.belvibex.iips.gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DialogSearchRes_this_windowAdapter extends WindowAdapter {
   DialogSearchRes adaptee;

   DialogSearchRes_this_windowAdapter(DialogSearchRes adaptee) {
     this.adaptee = adaptee;
   }
   public void windowClosing(WindowEvent e) {
     adaptee.this_windowClosing(e);
   }
}
