package com.belvibex.iips.gui.userDef;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards every item event unchanged to cTos_itemStateChanged on the PanelIP given at
 * construction. It holds no other state.
 */
class PanelIP_cTos_itemAdapter implements ItemListener
{

	/** Defines the adaptee for this adapter. */
	PanelIP adaptee;

	/** Creates the adapter for the given panel.
	 *
	 *  @param adaptee Defines the related panel for handling of events.
	 */
	PanelIP_cTos_itemAdapter(PanelIP adaptee)
	{
		 this.adaptee = adaptee;
	}

	/** Invoked when a component has been selected or deselected.
	 *
	 *  @param e Defines the event that has been generated.
	 */
	public void itemStateChanged(ItemEvent e)
	{
		 adaptee.cTos_itemStateChanged(e);
	}
}
