/*
 * Implements ItemListener by passing every item event, unchanged, to
 * jRadioButtonFromIPCustom_itemStateChanged on the DialogAddEditPacketCapture given to the
 * constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class DialogAddEditPacketCapture_jRadioButtonFromIPCustom_itemAdapter implements ItemListener {
  DialogAddEditPacketCapture adaptee;

  DialogAddEditPacketCapture_jRadioButtonFromIPCustom_itemAdapter(DialogAddEditPacketCapture
      adaptee) {
    this.adaptee = adaptee;
  }

  public void itemStateChanged(ItemEvent e) {
    adaptee.jRadioButtonFromIPCustom_itemStateChanged(e);
  }
}
