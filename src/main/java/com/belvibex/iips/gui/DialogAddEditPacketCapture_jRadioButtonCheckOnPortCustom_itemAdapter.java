/*
 * Implements ItemListener by passing every item event, unchanged, to
 * jRadioButtonCheckOnPortCustom_itemStateChanged on the DialogAddEditPacketCapture given to the
 * constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class DialogAddEditPacketCapture_jRadioButtonCheckOnPortCustom_itemAdapter implements
    ItemListener {
  DialogAddEditPacketCapture adaptee;

  DialogAddEditPacketCapture_jRadioButtonCheckOnPortCustom_itemAdapter(DialogAddEditPacketCapture
      adaptee) {
    this.adaptee = adaptee;
  }

  public void itemStateChanged(ItemEvent e) {
    adaptee.jRadioButtonCheckOnPortCustom_itemStateChanged(e);
  }
}
