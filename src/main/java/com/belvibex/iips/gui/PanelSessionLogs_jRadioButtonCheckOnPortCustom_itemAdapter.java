/*
 * Relays each item state change it receives, unchanged, to
 * jRadioButtonCheckOnPortCustom_itemStateChanged on the PanelSessionLogs instance given to its
 * constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;

class PanelSessionLogs_jRadioButtonCheckOnPortCustom_itemAdapter implements java.awt.event.ItemListener {
    PanelSessionLogs adaptee;

    PanelSessionLogs_jRadioButtonCheckOnPortCustom_itemAdapter(PanelSessionLogs adaptee) {
        this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e) {
        adaptee.jRadioButtonCheckOnPortCustom_itemStateChanged(e);
    }
}
