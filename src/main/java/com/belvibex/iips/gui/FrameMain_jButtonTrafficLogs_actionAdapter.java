/*
 * Hands each ActionEvent, unchanged, to jButtonTrafficLogs_actionPerformed on the FrameMain
 * supplied at construction, which does all the handling.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class FrameMain_jButtonTrafficLogs_actionAdapter implements java.awt.event.ActionListener {
    FrameMain adaptee;

    FrameMain_jButtonTrafficLogs_actionAdapter(FrameMain adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonTrafficLogs_actionPerformed(e);
    }
}
