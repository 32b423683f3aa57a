/*
 * Relays each item state change it receives, unchanged, to
 * jRadioButtonCheckOnIPCustom_itemStateChanged on the PanelSessionLogs given to its constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;

class PanelSessionLogs_jRadioButtonCheckOnIPCustom_itemAdapter implements java.awt.event.ItemListener {
    PanelSessionLogs adaptee;

    PanelSessionLogs_jRadioButtonCheckOnIPCustom_itemAdapter(PanelSessionLogs adaptee) {
        this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e) {
        adaptee.jRadioButtonCheckOnIPCustom_itemStateChanged(e);
    }
}
