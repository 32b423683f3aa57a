/*
 * Passes each item event from the sequence combo box straight to
 * PanelICMPHeader.cSeqNum_itemStateChanged, which enables or clears the sequence value field.
 */
package com.belvibex.iips.gui.userDef;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PanelICMPHeader_cSeqNum_itemAdapter implements ItemListener {
    PanelICMPHeader adaptee;

    PanelICMPHeader_cSeqNum_itemAdapter(PanelICMPHeader adaptee) {
        this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e) {
        adaptee.cSeqNum_itemStateChanged(e);
    }
}
