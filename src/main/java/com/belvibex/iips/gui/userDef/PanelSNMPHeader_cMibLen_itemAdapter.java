/*
 * Item listener that passes each item-state change event, unchanged, to cMibLen_itemStateChanged
 * on the PanelSNMPHeader given to its constructor.
 */
package com.belvibex.iips.gui.userDef;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PanelSNMPHeader_cMibLen_itemAdapter implements ItemListener {
    PanelSNMPHeader adaptee;

    PanelSNMPHeader_cMibLen_itemAdapter(PanelSNMPHeader adaptee) {
	this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e) {
	adaptee.cMibLen_itemStateChanged(e);
    }
}
