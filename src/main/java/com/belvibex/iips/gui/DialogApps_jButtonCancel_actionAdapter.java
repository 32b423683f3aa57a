/*
 * Forwards every ActionEvent it receives, unchanged, to jButtonCancel_actionPerformed on the
 * DialogApps instance given to its constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogApps_jButtonCancel_actionAdapter implements
		ActionListener
{
	DialogApps adaptee;

	DialogApps_jButtonCancel_actionAdapter(DialogApps adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButtonCancel_actionPerformed(e);
	}
}
