/*
 * Hands each Configuration button event to FrameMain's jButtonConfiguration_actionPerformed,
 * keeping nothing but the frame reference supplied to the constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class FrameMain_jButtonConfiguration_actionAdapter implements java.awt.event.ActionListener {
    FrameMain adaptee;
 
    FrameMain_jButtonConfiguration_actionAdapter(FrameMain adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonConfiguration_actionPerformed(e);
    }
}
