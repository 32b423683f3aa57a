package com.belvibex.iips.gui.userDef;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
    * <p>Title: iips</p>
    * <p>Description: one of the events in the PanelContentHeader</p>
    *
 */
class PanelContentHeader_cDataLen_itemAdapter implements ItemListener {
	PanelContentHeader adaptee;

	PanelContentHeader_cDataLen_itemAdapter(PanelContentHeader adaptee) {
		this.adaptee = adaptee;
	}

	/**
	 * Item events fire on both selection and deselection, so PanelContentHeader's handler receives
	 * both kinds.
	 */
	public void itemStateChanged(ItemEvent e) {
		adaptee.cDataLen_itemStateChanged(e);
	}
}
