/*
 * Passes every Log Settings button event to FrameMain's jButtonLogSettings_actionPerformed,
 * holding only the frame reference supplied at construction.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class FrameMain_jButtonLogSettings_actionAdapter implements java.awt.event.ActionListener {
    FrameMain adaptee;
 
    FrameMain_jButtonLogSettings_actionAdapter(FrameMain adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonLogSettings_actionPerformed(e);
    }
}
