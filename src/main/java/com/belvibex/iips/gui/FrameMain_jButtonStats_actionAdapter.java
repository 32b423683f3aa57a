/*
 * Hands each ActionEvent, unchanged, to jButtonStats_actionPerformed on the FrameMain supplied at
 * construction, which does the handling.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class FrameMain_jButtonStats_actionAdapter implements java.awt.event.ActionListener {
    FrameMain adaptee;

    FrameMain_jButtonStats_actionAdapter(FrameMain adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonStats_actionPerformed(e);
    }
}
