/*
 * Passes each key-typed and key-released event it receives to the matching
 * jTextFieldThreatConnRateThrsldPercentage handler on the PanelLearningReport given to its
 * constructor, which does all the work.
 */
package com.belvibex.iips.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PanelLearningReport_jTextFieldThreatConnRateThrsldPercentage_keyAdapter extends KeyAdapter {
  PanelLearningReport adaptee;
  PanelLearningReport_jTextFieldThreatConnRateThrsldPercentage_keyAdapter(PanelLearningReport adaptee) {
    this.adaptee = adaptee;
  }

  public void keyTyped(KeyEvent e) {
    adaptee.jTextFieldThreatConnRateThrsldPercentage_keyTyped(e); 
  }

  public void keyReleased(KeyEvent e) {
    adaptee.jTextFieldThreatConnRateThrsldPercentage_keyReleased(e); 
  }
}
