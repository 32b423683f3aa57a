/*
 * Hands each ActionEvent, unchanged, to jComboBox1_actionPerformed on the FrameMain supplied at
 * construction, which does the handling.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class FrameMain_jComboBox1_actionAdapter implements java.awt.event.ActionListener {
    FrameMain adaptee;

    FrameMain_jComboBox1_actionAdapter(FrameMain adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jComboBox1_actionPerformed(e);
    }
}
