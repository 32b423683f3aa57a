/*
 * Implements ItemListener by passing every item event, unchanged, to
 * jRadioButtonCheckOnIPDB_itemStateChanged on the DialogAddEditPacketCapture given to the
 * constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class DialogAddEditPacketCapture_jRadioButtonCheckOnIPDB_itemAdapter implements ItemListener {
  DialogAddEditPacketCapture adaptee;

  DialogAddEditPacketCapture_jRadioButtonCheckOnIPDB_itemAdapter(DialogAddEditPacketCapture
      adaptee) {
    this.adaptee = adaptee;
  }

  public void itemStateChanged(ItemEvent e) {
    adaptee.jRadioButtonCheckOnIPDB_itemStateChanged(e);
  }
}
