/*
 * Forwards each ActionEvent it receives to jButtonDelete_actionPerformed on the DialogSearchRes
 * instance given to the constructor, passing the event unchanged.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogSearchRes_jButtonDelete_actionAdapter implements ActionListener{
   DialogSearchRes adaptee;

   DialogSearchRes_jButtonDelete_actionAdapter(DialogSearchRes adaptee) {
     this.adaptee = adaptee;
   }
   public void actionPerformed(ActionEvent e) {
     adaptee.jButtonDelete_actionPerformed(e);
   }
}
