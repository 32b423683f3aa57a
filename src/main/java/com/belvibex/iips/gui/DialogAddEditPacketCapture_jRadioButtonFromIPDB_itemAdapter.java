/*
 * Implements ItemListener by passing every item event, unchanged, to
 * jRadioButtonFromIPDB_itemStateChanged on the DialogAddEditPacketCapture given to the
 * constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class DialogAddEditPacketCapture_jRadioButtonFromIPDB_itemAdapter implements ItemListener {
  DialogAddEditPacketCapture adaptee;

  DialogAddEditPacketCapture_jRadioButtonFromIPDB_itemAdapter(DialogAddEditPacketCapture
      adaptee) {
    this.adaptee = adaptee;
  }

  public void itemStateChanged(ItemEvent e) {
    adaptee.jRadioButtonFromIPDB_itemStateChanged(e);
  }
}
