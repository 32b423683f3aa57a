/*
 * Forwards each ActionEvent it receives to jButtonOpen_actionPerformed on the DialogSearchRes
 * instance given to the constructor, passing the event unchanged.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogSearchRes_jButtonOpen_actionAdapter implements ActionListener{
   DialogSearchRes adaptee;

   DialogSearchRes_jButtonOpen_actionAdapter(DialogSearchRes adaptee) {
     this.adaptee = adaptee;
   }
   public void actionPerformed(ActionEvent e) {
     adaptee.jButtonOpen_actionPerformed(e);
   }
}
