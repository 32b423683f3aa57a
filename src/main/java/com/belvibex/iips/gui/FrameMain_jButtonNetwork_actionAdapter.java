/*
 * Relays Network button action events to FrameMain's jButtonNetwork_actionPerformed, holding
 * nothing but the frame reference supplied at construction.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class FrameMain_jButtonNetwork_actionAdapter implements java.awt.event.ActionListener {
    FrameMain adaptee;
 
    FrameMain_jButtonNetwork_actionAdapter(FrameMain adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonNetwork_actionPerformed(e);
    }
}
