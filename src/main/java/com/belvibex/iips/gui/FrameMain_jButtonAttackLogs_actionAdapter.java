/*
 * Passes every Attack Logs button action event to FrameMain's jButtonAttackLogs_actionPerformed,
 * storing only the frame given to the constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class FrameMain_jButtonAttackLogs_actionAdapter implements java.awt.event.ActionListener {
    FrameMain adaptee;
 
    FrameMain_jButtonAttackLogs_actionAdapter(FrameMain adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonAttackLogs_actionPerformed(e);
    }
}
