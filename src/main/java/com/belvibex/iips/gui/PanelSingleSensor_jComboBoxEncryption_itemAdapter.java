/*
 * Relays every item state change, selections and deselections alike, to
 * jComboBoxEncryption_itemStateChanged on the PanelSingleSensor given to its constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PanelSingleSensor_jComboBoxEncryption_itemAdapter implements
    ItemListener {
  private PanelSingleSensor adaptee;
  PanelSingleSensor_jComboBoxEncryption_itemAdapter(PanelSingleSensor
      adaptee) {
    this.adaptee = adaptee;
  }

  public void itemStateChanged(ItemEvent e) {
    adaptee.jComboBoxEncryption_itemStateChanged(e);
  }
}
