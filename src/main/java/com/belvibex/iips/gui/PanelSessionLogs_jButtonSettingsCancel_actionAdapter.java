/*
 * Relays each action event it receives, unchanged, to jButtonSettingsCancel_actionPerformed on the
 * PanelSessionLogs instance given to its constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class PanelSessionLogs_jButtonSettingsCancel_actionAdapter implements java.awt.event.ActionListener {
    PanelSessionLogs adaptee;

    PanelSessionLogs_jButtonSettingsCancel_actionAdapter(PanelSessionLogs adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonSettingsCancel_actionPerformed(e);
    }
}
