/*
 * Passes each ItemEvent straight to jRadioButtonCheckOnIPCustom_itemStateChanged on the
 * DialogAppRecog stored at construction, so the dialog holds the handling logic.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class DialogAppRecog_jRadioButtonCheckOnIPCustom_itemAdapter implements
		ItemListener
{
	DialogAppRecog adaptee;

	DialogAppRecog_jRadioButtonCheckOnIPCustom_itemAdapter(
			DialogAppRecog adaptee)
	{
		this.adaptee = adaptee;
	}

	public void itemStateChanged(ItemEvent e)
	{
		adaptee.jRadioButtonCheckOnIPCustom_itemStateChanged(e);
	}
}
