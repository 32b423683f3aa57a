/*
 * Hands each ActionEvent, unchanged, to jMenuItemMinimize_actionPerformed on the FrameMain
 * supplied at construction, which does all the handling.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class FrameMain_jMenuItemMinimize_actionAdapter implements java.awt.event.ActionListener {
    FrameMain adaptee;

    FrameMain_jMenuItemMinimize_actionAdapter(FrameMain adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jMenuItemMinimize_actionPerformed(e);
    }
}
