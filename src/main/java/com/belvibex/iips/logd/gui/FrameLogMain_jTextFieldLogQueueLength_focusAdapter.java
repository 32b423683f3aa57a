/*
 * Overrides only focusLost, so gaining focus does nothing, and hands each loss of focus to
 * FrameLogMain.jTextFieldLogQueueLength_focusLost on its stored frame.
 */
package com.belvibex.iips.logd.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FrameLogMain_jTextFieldLogQueueLength_focusAdapter extends FocusAdapter {
  FrameLogMain adaptee;

  FrameLogMain_jTextFieldLogQueueLength_focusAdapter(FrameLogMain adaptee) {
    this.adaptee = adaptee;
  }
  @Override
  public void focusLost(FocusEvent e) {
    adaptee.jTextFieldLogQueueLength_focusLost(e);
  }
}
