/*
 * Passes each Alert Messages button event to FrameMain's jButtonAlertMessages_actionPerformed,
 * keeping only the frame reference given at construction.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class FrameMain_jButtonAlertMessages_actionAdapter implements java.awt.event.ActionListener {
    FrameMain adaptee;
 
    FrameMain_jButtonAlertMessages_actionAdapter(FrameMain adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonAlertMessages_actionPerformed(e);
    }
}
