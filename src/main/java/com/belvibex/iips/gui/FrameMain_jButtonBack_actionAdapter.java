/*
 * Forwards each Back button action event to FrameMain's jButtonBack_actionPerformed, holding only
 * the frame reference passed at construction.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class FrameMain_jButtonBack_actionAdapter implements java.awt.event.ActionListener {
    FrameMain adaptee;
 
    FrameMain_jButtonBack_actionAdapter(FrameMain adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonBack_actionPerformed(e);
    }
}
