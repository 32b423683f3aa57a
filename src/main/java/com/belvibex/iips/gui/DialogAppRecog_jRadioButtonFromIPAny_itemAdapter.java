/*
 * Passes each ItemEvent straight to jRadioButtonFromIPAny_itemStateChanged on the DialogAppRecog
 * stored at construction, keeping the handling logic in the dialog.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class DialogAppRecog_jRadioButtonFromIPAny_itemAdapter implements
		ItemListener
{
	DialogAppRecog adaptee;

	DialogAppRecog_jRadioButtonFromIPAny_itemAdapter(DialogAppRecog adaptee)
	{
		this.adaptee = adaptee;
	}

	public void itemStateChanged(ItemEvent e)
	{
		adaptee.jRadioButtonFromIPAny_itemStateChanged(e);
	}
}
