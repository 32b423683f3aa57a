/*
 * Item listener that passes each item-state change event, unchanged, to cArgLen_itemStateChanged
 * on the PanelRPCHeader given to its constructor.
 */
package com.belvibex.iips.gui.userDef;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PanelRPCHeader_cArgLen_itemAdapter implements ItemListener {
    PanelRPCHeader adaptee;

    PanelRPCHeader_cArgLen_itemAdapter(PanelRPCHeader adaptee) {
	this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e) {
	adaptee.cArgLen_itemStateChanged(e);
    }
}
