/*
 * Sends every action event it receives to jButtonLearningClone_actionPerformed on the
 * PanelLearning passed to its constructor, which holds the handling logic.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelLearning_jButtonLearningClone_actionAdapter implements ActionListener {
  PanelLearning adaptee;
  PanelLearning_jButtonLearningClone_actionAdapter(PanelLearning adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonLearningClone_actionPerformed(e); 
  }
}
