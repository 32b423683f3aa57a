/*
 * Hands each Alerts button action event to FrameMain's jButtonAlerts_actionPerformed, holding only
 * the frame reference passed to the constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class FrameMain_jButtonAlerts_actionAdapter implements java.awt.event.ActionListener {
    FrameMain adaptee;
 
    FrameMain_jButtonAlerts_actionAdapter(FrameMain adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonAlerts_actionPerformed(e);
    }
}
