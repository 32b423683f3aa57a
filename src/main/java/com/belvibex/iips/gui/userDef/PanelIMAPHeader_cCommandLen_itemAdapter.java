package com.belvibex.iips.gui.userDef;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Registered on cCommandLen in jbInit. Forwards item events so the panel can lock, clear or unlock
 * the length field.
 */
class PanelIMAPHeader_cCommandLen_itemAdapter implements ItemListener
{

	/** Defines the adaptee for this adapter. */
	PanelIMAPHeader adaptee;

	/** Creates the adapter for the given panel.
	 *
	 *  @param adaptee Defines the related panel for handling of events.
	 */
	PanelIMAPHeader_cCommandLen_itemAdapter(PanelIMAPHeader adaptee)
	{
		 this.adaptee = adaptee;
	}

	/** Invoked when a component has been selected or deselected.
	 *
	 *  @param e Defines the event that has been generated.
	 */
	public void itemStateChanged(ItemEvent e)
	{
		 adaptee.cCommandLen_itemStateChanged(e);
	}
}
