/*
 * Passes each item state change it receives to jComboBoxPktDir_itemStateChanged on the PanelRules
 * instance given at construction.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PanelRules_jComboBoxPktDir_itemAdapter implements ItemListener
{
	PanelRules adaptee;

	PanelRules_jComboBoxPktDir_itemAdapter(PanelRules adaptee)
	{
		this.adaptee = adaptee;
	}

	public void itemStateChanged(ItemEvent e)
	{
		adaptee.jComboBoxPktDir_itemStateChanged(e);
	}
}
