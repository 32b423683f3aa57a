/*
 * Passes each item event from the packet type combo box straight to
 * PanelICMPHeader.cPacketType_itemStateChanged, which enables or clears the type value field.
 */
package com.belvibex.iips.gui.userDef;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PanelICMPHeader_cPacketType_itemAdapter implements ItemListener {
    PanelICMPHeader adaptee;

    PanelICMPHeader_cPacketType_itemAdapter(PanelICMPHeader adaptee) {
        this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e) {
        adaptee.cPacketType_itemStateChanged(e);
    }
}
