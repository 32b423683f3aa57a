/*
 * Relays Home button action events to FrameMain's jButtonHome_actionPerformed, storing only the
 * frame reference passed to the constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class FrameMain_jButtonHome_actionAdapter implements java.awt.event.ActionListener {
    FrameMain adaptee;
 
    FrameMain_jButtonHome_actionAdapter(FrameMain adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonHome_actionPerformed(e);
    }
}
