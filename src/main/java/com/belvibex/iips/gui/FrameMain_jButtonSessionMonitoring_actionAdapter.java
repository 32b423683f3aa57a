/*
 * Hands each ActionEvent, unchanged, to jButtonSessionMonitoring_actionPerformed on the FrameMain
 * supplied at construction, which does all the handling.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class FrameMain_jButtonSessionMonitoring_actionAdapter implements java.awt.event.ActionListener {
    FrameMain adaptee;

    FrameMain_jButtonSessionMonitoring_actionAdapter(FrameMain adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonSessionMonitoring_actionPerformed(e);
    }
}
