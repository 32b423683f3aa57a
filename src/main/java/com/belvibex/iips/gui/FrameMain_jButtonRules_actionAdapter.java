/*
 * Hands each ActionEvent, unchanged, to jButtonRules_actionPerformed on the FrameMain supplied at
 * construction, which does the handling.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class FrameMain_jButtonRules_actionAdapter implements java.awt.event.ActionListener {
    FrameMain adaptee;

    FrameMain_jButtonRules_actionAdapter(FrameMain adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonRules_actionPerformed(e);
    }
}
