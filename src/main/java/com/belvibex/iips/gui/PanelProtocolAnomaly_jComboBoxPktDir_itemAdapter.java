/*
 * Passes each item-state change it hears on to jComboBoxPktDir_itemStateChanged of the
 * PanelProtocolAnomaly bound at construction.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PanelProtocolAnomaly_jComboBoxPktDir_itemAdapter implements ItemListener
{
	PanelProtocolAnomaly adaptee;

	PanelProtocolAnomaly_jComboBoxPktDir_itemAdapter(PanelProtocolAnomaly adaptee)
	{
		this.adaptee = adaptee;
  	}

	public void itemStateChanged(ItemEvent e)
	{
		adaptee.jComboBoxPktDir_itemStateChanged(e);
  	}
};
