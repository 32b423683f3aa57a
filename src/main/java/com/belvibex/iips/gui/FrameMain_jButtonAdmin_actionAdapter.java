/*
 * Relays Admin button action events to FrameMain's jButtonAdmin_actionPerformed, with the frame
 * reference from the constructor as its only state.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class FrameMain_jButtonAdmin_actionAdapter implements java.awt.event.ActionListener {
    FrameMain adaptee;
 
    FrameMain_jButtonAdmin_actionAdapter(FrameMain adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonAdmin_actionPerformed(e);
    }
}
