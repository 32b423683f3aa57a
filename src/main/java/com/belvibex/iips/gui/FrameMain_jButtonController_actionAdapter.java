/*
 * Relays Controller button action events to FrameMain's jButtonController_actionPerformed, storing
 * only the frame reference given when the adapter was built.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class FrameMain_jButtonController_actionAdapter implements java.awt.event.ActionListener {
    FrameMain adaptee;
 
    FrameMain_jButtonController_actionAdapter(FrameMain adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonController_actionPerformed(e);
    }
}
