/*
 * Relays Logging button action events to FrameMain's jButtonLogging_actionPerformed, keeping only
 * the frame reference given when the adapter was built.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class FrameMain_jButtonLogging_actionAdapter implements java.awt.event.ActionListener {
    FrameMain adaptee;
 
    FrameMain_jButtonLogging_actionAdapter(FrameMain adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonLogging_actionPerformed(e);
    }
}
