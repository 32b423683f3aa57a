/*
 * Relays each action event it receives, unchanged, to jMenuItemTraceDestIP_actionPerformed on the
 * PanelSessionLogs instance given to its constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class PanelSessionLogs_jMenuItemTraceDestIP_actionAdapter implements java.awt.event.ActionListener {
    PanelSessionLogs adaptee;

    PanelSessionLogs_jMenuItemTraceDestIP_actionAdapter(PanelSessionLogs adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jMenuItemTraceDestIP_actionPerformed(e);
    }
}
