/*
 * Sends every action event it receives to jButtonLearningEdit_actionPerformed on the PanelLearning
 * passed to its constructor, which holds the handling logic.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelLearning_jButtonLearningEdit_actionAdapter implements ActionListener {
  PanelLearning adaptee;
  PanelLearning_jButtonLearningEdit_actionAdapter(PanelLearning adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonLearningEdit_actionPerformed(e); 
  }
}
