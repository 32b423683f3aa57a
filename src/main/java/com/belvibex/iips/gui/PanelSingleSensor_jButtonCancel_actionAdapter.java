/*
 * Passes each action event on to jButtonCancel_actionPerformed of the PanelSingleSensor it was
 * built with, and holds no other state.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelSingleSensor_jButtonCancel_actionAdapter implements ActionListener {
  private PanelSingleSensor adaptee;
  PanelSingleSensor_jButtonCancel_actionAdapter(PanelSingleSensor adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonCancel_actionPerformed(e);
  }
}
