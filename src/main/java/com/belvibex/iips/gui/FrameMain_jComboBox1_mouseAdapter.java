/*
 * Only clicks are forwarded: mouseClicked calls FrameMain.jComboBox1_mouseClicked, and other mouse
 * events keep MouseAdapter's empty defaults.
 */
package com.belvibex.iips.gui;

import java.awt.event.MouseEvent;

class FrameMain_jComboBox1_mouseAdapter extends java.awt.event.MouseAdapter {
    FrameMain adaptee;

    FrameMain_jComboBox1_mouseAdapter(FrameMain adaptee) {
        this.adaptee = adaptee;
    }

    public void mouseClicked(MouseEvent e) {
        adaptee.jComboBox1_mouseClicked(e);
    }
}
