/*
 * Relays each action event it receives, unchanged, to jButtonRefresh_actionPerformed on the
 * PanelSessionLogs instance given to its constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class PanelSessionLogs_jButtonRefresh_actionAdapter implements java.awt.event.ActionListener {
    PanelSessionLogs adaptee;

    PanelSessionLogs_jButtonRefresh_actionAdapter(PanelSessionLogs adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonRefresh_actionPerformed(e);
    }
}
