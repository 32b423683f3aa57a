/*
 * Only clicks are forwarded: mouseClicked calls FrameMain.jLabelProductLogo_mouseClicked, while
 * other mouse events keep MouseAdapter's empty defaults.
 */
package com.belvibex.iips.gui;

import java.awt.event.MouseEvent;

class FrameMain_jLabelProductLogo_mouseAdapter extends java.awt.event.MouseAdapter {
    FrameMain adaptee;

    FrameMain_jLabelProductLogo_mouseAdapter(FrameMain adaptee) {
        this.adaptee = adaptee;
    }

    public void mouseClicked(MouseEvent e) {
        adaptee.jLabelProductLogo_mouseClicked(e);
    }
}
