/*
 * Forwards every Alert Properties button action event to FrameMain's
 * jButtonAlertProperties_actionPerformed, storing nothing but the frame reference supplied when
 * constructed.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class FrameMain_jButtonAlertProperties_actionAdapter implements java.awt.event.ActionListener {
    FrameMain adaptee;
 
    FrameMain_jButtonAlertProperties_actionAdapter(FrameMain adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonAlertProperties_actionPerformed(e);
    }
}
