/*
 * Hands each Monitoring button action event to FrameMain's jButtonMonitoring_actionPerformed, with
 * the frame reference from the constructor as its only state.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class FrameMain_jButtonMonitoring_actionAdapter implements java.awt.event.ActionListener {
    FrameMain adaptee;
 
    FrameMain_jButtonMonitoring_actionAdapter(FrameMain adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonMonitoring_actionPerformed(e);
    }
}
