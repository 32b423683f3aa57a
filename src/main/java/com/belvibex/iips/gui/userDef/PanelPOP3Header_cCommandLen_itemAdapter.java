/*
 * Forwards item-state changes of the length operator combo box to
 * PanelPOP3Header.cCommandLen_itemStateChanged, which enables or clears the length field.
 */
package com.belvibex.iips.gui.userDef;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PanelPOP3Header_cCommandLen_itemAdapter
    implements ItemListener {
    PanelPOP3Header adaptee;

    PanelPOP3Header_cCommandLen_itemAdapter(PanelPOP3Header adaptee) {
        this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e) {
        adaptee.cCommandLen_itemStateChanged(e);
    }
}
