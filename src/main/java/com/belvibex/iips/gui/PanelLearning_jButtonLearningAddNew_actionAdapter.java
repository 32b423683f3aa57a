/*
 * Sends every action event it receives to jButtonLearningAddNew_actionPerformed on the
 * PanelLearning passed to its constructor, which holds all the handling logic.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelLearning_jButtonLearningAddNew_actionAdapter implements ActionListener {
  PanelLearning adaptee;
  PanelLearning_jButtonLearningAddNew_actionAdapter(PanelLearning adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonLearningAddNew_actionPerformed(e); 
  }
}
