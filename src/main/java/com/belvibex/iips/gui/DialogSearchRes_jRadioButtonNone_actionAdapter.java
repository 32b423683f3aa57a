/*
 * Forwards each ActionEvent it receives to jRadioButtonNone_actionPerformed on the DialogSearchRes
 * instance given to the constructor, passing the event unchanged.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogSearchRes_jRadioButtonNone_actionAdapter implements ActionListener {
   DialogSearchRes adaptee;

   DialogSearchRes_jRadioButtonNone_actionAdapter(DialogSearchRes adaptee) {
     this.adaptee = adaptee;
   }
   public void actionPerformed(ActionEvent e) {
     adaptee.jRadioButtonNone_actionPerformed(e);
   }
}
