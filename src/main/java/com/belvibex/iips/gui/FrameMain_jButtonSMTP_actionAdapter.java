/*
 * Hands each ActionEvent, unchanged, to jButtonSMTP_actionPerformed on the FrameMain supplied at
 * construction, which does the handling.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class FrameMain_jButtonSMTP_actionAdapter implements java.awt.event.ActionListener {
    FrameMain adaptee;

    FrameMain_jButtonSMTP_actionAdapter(FrameMain adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonSMTP_actionPerformed(e);
    }
}
