/*
 * Forwards a focus-lost event from the log-queue-length text field to the FrameSigMain handler, so
 * the frame reacts when the user leaves the field.
 */
package com.belvibex.iips.sigup.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FrameSigMain_jTextFieldLogQueueLength_focusAdapter extends FocusAdapter {
  FrameSigMain adaptee;

  FrameSigMain_jTextFieldLogQueueLength_focusAdapter(FrameSigMain adaptee) {
    this.adaptee = adaptee;
  }
  public void focusLost(FocusEvent e) {
    adaptee.jTextFieldLogQueueLength_focusLost(e);
  }
}
