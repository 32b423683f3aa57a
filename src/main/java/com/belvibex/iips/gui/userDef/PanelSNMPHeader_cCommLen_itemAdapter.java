/*
 * Item listener that passes each item-state change event, unchanged, to cCommLen_itemStateChanged
 * on the PanelSNMPHeader given to its constructor.
 */
package com.belvibex.iips.gui.userDef;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PanelSNMPHeader_cCommLen_itemAdapter implements ItemListener {
    PanelSNMPHeader adaptee;

    PanelSNMPHeader_cCommLen_itemAdapter(PanelSNMPHeader adaptee) {
	this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e) {
	adaptee.cCommLen_itemStateChanged(e);
    }
}
