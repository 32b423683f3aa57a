/*
 * Relays each action event it receives, unchanged, to jRadioButtonDuration_actionPerformed on the
 * PanelSessionLogs instance given to its constructor, one per event.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class PanelSessionLogs_jRadioButtonDuration_actionAdapter implements java.awt.event.ActionListener {
    PanelSessionLogs adaptee;

    PanelSessionLogs_jRadioButtonDuration_actionAdapter(PanelSessionLogs adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jRadioButtonDuration_actionPerformed(e);
    }
}
