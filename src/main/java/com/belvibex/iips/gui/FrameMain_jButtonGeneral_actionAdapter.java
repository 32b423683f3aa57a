/*
 * Forwards each General button action event to FrameMain's jButtonGeneral_actionPerformed, holding
 * only the frame reference supplied to the constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class FrameMain_jButtonGeneral_actionAdapter implements java.awt.event.ActionListener {
    FrameMain adaptee;
 
    FrameMain_jButtonGeneral_actionAdapter(FrameMain adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonGeneral_actionPerformed(e);
    }
}
