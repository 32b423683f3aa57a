/*
 * Overrides only windowClosing from WindowAdapter and hands that event to this_windowClosing on
 * the stored DialogAppRecog.
 */
package com.belvibex.iips.gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DialogAppRecog_this_windowAdapter extends WindowAdapter
{
	DialogAppRecog adaptee;

	DialogAppRecog_this_windowAdapter(DialogAppRecog adaptee)
	{
		this.adaptee = adaptee;
	}

	public void windowClosing(WindowEvent e)
	{
		adaptee.this_windowClosing(e);
	}
}
