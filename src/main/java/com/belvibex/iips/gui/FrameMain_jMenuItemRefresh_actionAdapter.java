/*
 * Hands each ActionEvent, unchanged, to jMenuItemMoreInfo_actionPerformed on the FrameMain
 * supplied at construction, which does all the handling.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class FrameMain_jMenuItemRefresh_actionAdapter implements java.awt.event.ActionListener {
    FrameMain adaptee;

    FrameMain_jMenuItemRefresh_actionAdapter(FrameMain adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jMenuItemMoreInfo_actionPerformed(e);
    }
}
