/*
 * Forwards each ActionEvent it receives to jCheckBoxKeepUserModifications_actionPerformed on the
 * FrameSigMain instance given to its constructor, which handles it.
 */
package com.belvibex.iips.sigup.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FrameSigMain_jCheckBoxKeepUserModifications_actionAdapter
    implements ActionListener {
  FrameSigMain adaptee;

  FrameSigMain_jCheckBoxKeepUserModifications_actionAdapter(FrameSigMain adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jCheckBoxKeepUserModifications_actionPerformed(e);
  }
}
