/*
 * Passes each action event on to jButtonOk_actionPerformed of the PanelSingleSensor it was built
 * with, and holds no other state.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelSingleSensor_jButtonOk_actionAdapter implements ActionListener {
  private PanelSingleSensor adaptee;
  PanelSingleSensor_jButtonOk_actionAdapter(PanelSingleSensor adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonOk_actionPerformed(e);
  }
}
