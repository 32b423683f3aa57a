/*
 * Relays each item state change it receives, unchanged, to
 * jRadioButtonCustomDuration_itemStateChanged on the PanelSessionLogs given to its constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;

class PanelSessionLogs_jRadioButtonCustomDuration_itemAdapter implements java.awt.event.ItemListener {
    PanelSessionLogs adaptee;

    PanelSessionLogs_jRadioButtonCustomDuration_itemAdapter(PanelSessionLogs adaptee) {
        this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e) {
        adaptee.jRadioButtonCustomDuration_itemStateChanged(e);
    }
}
