/*
 * Passes each item event from the ICMP code combo box straight to
 * PanelICMPHeader.cCode_itemStateChanged, which enables or clears the code value field.
 */
package com.belvibex.iips.gui.userDef;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PanelICMPHeader_cCode_itemAdapter implements ItemListener {
    PanelICMPHeader adaptee;

    PanelICMPHeader_cCode_itemAdapter(PanelICMPHeader adaptee) {
        this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e) {
        adaptee.cCode_itemStateChanged(e);
    }
}
