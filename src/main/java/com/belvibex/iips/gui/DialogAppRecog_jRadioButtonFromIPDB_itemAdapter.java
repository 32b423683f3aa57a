/*
 * Passes each ItemEvent straight to jRadioButtonFromIPDB_itemStateChanged on the DialogAppRecog
 * stored at construction, keeping the handling logic in the dialog.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class DialogAppRecog_jRadioButtonFromIPDB_itemAdapter implements
		ItemListener
{
	DialogAppRecog adaptee;

	DialogAppRecog_jRadioButtonFromIPDB_itemAdapter(DialogAppRecog adaptee)
	{
		this.adaptee = adaptee;
	}

	public void itemStateChanged(ItemEvent e)
	{
		adaptee.jRadioButtonFromIPDB_itemStateChanged(e);
	}
}
