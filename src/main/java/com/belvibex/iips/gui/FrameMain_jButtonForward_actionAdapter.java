/*
 * Relays Forward button action events to FrameMain's jButtonForward_actionPerformed, with the
 * frame reference from construction as its only state.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class FrameMain_jButtonForward_actionAdapter implements java.awt.event.ActionListener {
    FrameMain adaptee;
 
    FrameMain_jButtonForward_actionAdapter(FrameMain adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonForward_actionPerformed(e);
    }
}
