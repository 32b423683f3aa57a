/*
 * Forwards each Packet Capture button event to FrameMain's jButtonPacketCapture_actionPerformed,
 * keeping only the frame reference passed to the constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class FrameMain_jButtonPacketCapture_actionAdapter implements java.awt.event.ActionListener {
    FrameMain adaptee;
 
    FrameMain_jButtonPacketCapture_actionAdapter(FrameMain adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonPacketCapture_actionPerformed(e);
    }
}
