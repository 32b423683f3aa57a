/*
 * Relays each item state change it receives, unchanged, to
 * jRadioButtonFromPortCustom_itemStateChanged on the PanelSessionLogs given to its constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;

class PanelSessionLogs_jRadioButtonFromPortCustom_itemAdapter implements java.awt.event.ItemListener {
    PanelSessionLogs adaptee;

    PanelSessionLogs_jRadioButtonFromPortCustom_itemAdapter(PanelSessionLogs adaptee) {
        this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e) {
        adaptee.jRadioButtonFromPortCustom_itemStateChanged(e);
    }
}
