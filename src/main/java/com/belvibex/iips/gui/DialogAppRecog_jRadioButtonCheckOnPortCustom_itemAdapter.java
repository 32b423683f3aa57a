/*
 * Passes each ItemEvent straight to jRadioButtonCheckOnPortCustom_itemStateChanged on the
 * DialogAppRecog stored at construction, so the dialog holds the handling logic.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class DialogAppRecog_jRadioButtonCheckOnPortCustom_itemAdapter implements
		ItemListener
{
	DialogAppRecog adaptee;

	DialogAppRecog_jRadioButtonCheckOnPortCustom_itemAdapter(
			DialogAppRecog adaptee)
	{
		this.adaptee = adaptee;
	}

	public void itemStateChanged(ItemEvent e)
	{
		adaptee.jRadioButtonCheckOnPortCustom_itemStateChanged(e);
	}
}
