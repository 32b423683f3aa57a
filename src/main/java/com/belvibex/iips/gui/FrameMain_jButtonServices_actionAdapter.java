/*
 * Hands each ActionEvent, unchanged, to jButtonServices_actionPerformed on the FrameMain supplied
 * at construction, which does all the handling.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class FrameMain_jButtonServices_actionAdapter implements java.awt.event.ActionListener {
    FrameMain adaptee;

    FrameMain_jButtonServices_actionAdapter(FrameMain adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonServices_actionPerformed(e);
    }
}
