/*
 * Relays each item state change it receives, unchanged, to
 * jRadioButtonFromIPCustom_itemStateChanged on the PanelSessionLogs given to its constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;

class PanelSessionLogs_jRadioButtonFromIPCustom_itemAdapter implements java.awt.event.ItemListener {
    PanelSessionLogs adaptee;

    PanelSessionLogs_jRadioButtonFromIPCustom_itemAdapter(PanelSessionLogs adaptee) {
        this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e) {
        adaptee.jRadioButtonFromIPCustom_itemStateChanged(e);
    }
}
