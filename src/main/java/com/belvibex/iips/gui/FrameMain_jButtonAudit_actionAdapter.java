/*
 * Relays Audit button action events to FrameMain's jButtonAudit_actionPerformed, with the frame
 * reference from construction as its only state.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class FrameMain_jButtonAudit_actionAdapter implements java.awt.event.ActionListener {
    FrameMain adaptee;
 
    FrameMain_jButtonAudit_actionAdapter(FrameMain adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonAudit_actionPerformed(e);
    }
}
