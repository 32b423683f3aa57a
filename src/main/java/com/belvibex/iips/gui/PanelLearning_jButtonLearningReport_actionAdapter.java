/*
 * Sends every action event it receives to jButtonLearningReport_actionPerformed on the
 * PanelLearning passed to its constructor, which holds the handling logic.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelLearning_jButtonLearningReport_actionAdapter implements ActionListener {
  PanelLearning adaptee;
  PanelLearning_jButtonLearningReport_actionAdapter(PanelLearning adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonLearningReport_actionPerformed(e);
  }
}
