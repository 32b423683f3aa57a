/*
 * Item listener that passes each item-state change event, unchanged, to cCmdLen_itemStateChanged
 * on the PanelSMTPHeader given to its constructor.
 */
package com.belvibex.iips.gui.userDef;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PanelSMTPHeader_cCmdLen_itemAdapter implements ItemListener {
    PanelSMTPHeader adaptee;

    PanelSMTPHeader_cCmdLen_itemAdapter(PanelSMTPHeader adaptee) {
	this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e) {
	adaptee.cCmdLen_itemStateChanged(e);
    }
}
