/*
 * Relays Application Logs button action events to FrameMain's
 * jButtonApplicationLogs_actionPerformed, with the constructor's frame reference as its only
 * state.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class FrameMain_jButtonApplicationLogs_actionAdapter implements java.awt.event.ActionListener {
    FrameMain adaptee;
 
    FrameMain_jButtonApplicationLogs_actionAdapter(FrameMain adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonApplicationLogs_actionPerformed(e);
    }
}
