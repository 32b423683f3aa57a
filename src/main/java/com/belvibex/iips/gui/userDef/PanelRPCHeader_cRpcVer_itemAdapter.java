/*
 * Item listener that passes each item-state change event, unchanged, to cRpcVer_itemStateChanged
 * on the PanelRPCHeader given to its constructor.
 */
package com.belvibex.iips.gui.userDef;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PanelRPCHeader_cRpcVer_itemAdapter implements ItemListener {
    PanelRPCHeader adaptee;

    PanelRPCHeader_cRpcVer_itemAdapter(PanelRPCHeader adaptee) {
	this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e) {
	adaptee.cRpcVer_itemStateChanged(e);
    }
}
