/*
 * Overrides only windowClosing and hands that event to this_windowClosing on the stored
 * DialogApps, which treats closing as cancel.
 */
package com.belvibex.iips.gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DialogApps_this_windowAdapter extends WindowAdapter
{
	DialogApps adaptee;

	DialogApps_this_windowAdapter(DialogApps adaptee)
	{
		this.adaptee = adaptee;
	}

	public void windowClosing(WindowEvent e)
	{
		adaptee.this_windowClosing(e);
	}
}
