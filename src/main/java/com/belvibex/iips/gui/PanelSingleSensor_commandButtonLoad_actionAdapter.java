/*
 * Forwards every action event it receives to commandButtonLoad_actionPerformed on the
 * PanelSingleSensor given at construction, doing no work itself.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelSingleSensor_commandButtonLoad_actionAdapter implements
    ActionListener {
  private PanelSingleSensor adaptee;
  PanelSingleSensor_commandButtonLoad_actionAdapter(PanelSingleSensor
      adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.commandButtonLoad_actionPerformed(e);
  }
}
