/*
 * Passes each item state change of the details toggle button to the DialogProgressBar given at
 * construction, whose handler method processes it.
 */
package com.belvibex.gui.dialog;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class DialogProgressBar_jToggleButtonDetails_itemAdapter implements ItemListener {

   DialogProgressBar adaptee;

   DialogProgressBar_jToggleButtonDetails_itemAdapter(DialogProgressBar adaptee) {
      this.adaptee=adaptee;
   }

   public void itemStateChanged(ItemEvent e) {
      adaptee.jToggleButtonDetails_itemStateChanged(e);
   }

}
