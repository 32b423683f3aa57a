/*
 * Overrides only mouseClicked, relaying each click unchanged to jTabbedPaneContent_mouseClicked on
 * the PanelSessionLogs given to its constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.MouseEvent;

class PanelSessionLogs_jTabbedPaneContent_mouseAdapter extends java.awt.event.MouseAdapter {
    PanelSessionLogs adaptee;

    PanelSessionLogs_jTabbedPaneContent_mouseAdapter(PanelSessionLogs adaptee) {
        this.adaptee = adaptee;
    }

    public void mouseClicked(MouseEvent e) {
        adaptee.jTabbedPaneContent_mouseClicked(e);
    }
}
