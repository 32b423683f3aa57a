/*
 * Only deiconify events reach the frame: windowDeiconified calls FrameMain.this_windowDeiconified;
 * other window events keep WindowAdapter's empty defaults.
 */
package com.belvibex.iips.gui;

import java.awt.event.WindowEvent;

class FrameMain_this_windowAdapter extends java.awt.event.WindowAdapter {
    FrameMain adaptee;

    FrameMain_this_windowAdapter(FrameMain adaptee) {
        this.adaptee = adaptee;
    }

    public void windowDeiconified(WindowEvent e) {
        adaptee.this_windowDeiconified(e);
    }
}
