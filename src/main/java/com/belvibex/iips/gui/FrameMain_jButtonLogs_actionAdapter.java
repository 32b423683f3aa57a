/*
 * Forwards each Logs button action event to FrameMain's jButtonLogs_actionPerformed, storing only
 * the frame reference passed at construction.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class FrameMain_jButtonLogs_actionAdapter implements java.awt.event.ActionListener {
    FrameMain adaptee;
 
    FrameMain_jButtonLogs_actionAdapter(FrameMain adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonLogs_actionPerformed(e);
    }
}
