/*
 * Forwards Defaults button clicks to jButtonDefaults_actionPerformed on the PanelAction given at
 * construction, which resets and saves every level.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelAction_jButtonDefaults_actionAdapter implements ActionListener {
  PanelAction adaptee;

  PanelAction_jButtonDefaults_actionAdapter(PanelAction adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonDefaults_actionPerformed(e);
  }
}
