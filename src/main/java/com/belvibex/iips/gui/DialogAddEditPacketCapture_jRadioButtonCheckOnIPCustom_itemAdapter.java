/*
 * Implements ItemListener by passing every item event, unchanged, to
 * jRadioButtonCheckOnIPCustom_itemStateChanged on the DialogAddEditPacketCapture given to the
 * constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class DialogAddEditPacketCapture_jRadioButtonCheckOnIPCustom_itemAdapter implements ItemListener {
  DialogAddEditPacketCapture adaptee;

  DialogAddEditPacketCapture_jRadioButtonCheckOnIPCustom_itemAdapter(DialogAddEditPacketCapture
      adaptee) {
    this.adaptee = adaptee;
  }

  public void itemStateChanged(ItemEvent e) {
    adaptee.jRadioButtonCheckOnIPCustom_itemStateChanged(e);
  }
}
