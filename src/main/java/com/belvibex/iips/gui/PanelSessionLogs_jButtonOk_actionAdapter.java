/*
 * Relays each action event it receives, unchanged, to jButtonOk_actionPerformed on the
 * PanelSessionLogs instance given to its constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class PanelSessionLogs_jButtonOk_actionAdapter implements java.awt.event.ActionListener {
    PanelSessionLogs adaptee;

    PanelSessionLogs_jButtonOk_actionAdapter(PanelSessionLogs adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonOk_actionPerformed(e);
    }
}
