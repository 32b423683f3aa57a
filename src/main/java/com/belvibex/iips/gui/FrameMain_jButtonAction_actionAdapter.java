/*
 * Forwards each Action button event from the main frame to FrameMain's
 * jButtonAction_actionPerformed, holding only the frame reference passed at construction.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class FrameMain_jButtonAction_actionAdapter implements java.awt.event.ActionListener {
    FrameMain adaptee;
 
    FrameMain_jButtonAction_actionAdapter(FrameMain adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonAction_actionPerformed(e);
    }
}
