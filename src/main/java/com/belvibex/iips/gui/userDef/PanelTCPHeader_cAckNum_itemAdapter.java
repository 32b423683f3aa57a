/*
 * Item listener that passes each item-state change event, unchanged, to cAckNum_itemStateChanged
 * on the PanelTCPHeader given to its constructor.
 */
package com.belvibex.iips.gui.userDef;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PanelTCPHeader_cAckNum_itemAdapter implements ItemListener {
    PanelTCPHeader adaptee;

    PanelTCPHeader_cAckNum_itemAdapter(PanelTCPHeader adaptee) {
	this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e) {
	adaptee.cAckNum_itemStateChanged(e);
    }
}
