/*
 * Forwards every ActionEvent it receives, unchanged, to jButtonOk_actionPerformed on the
 * DialogApps instance given to its constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogApps_jButtonOk_actionAdapter implements
		ActionListener
{
	DialogApps adaptee;

	DialogApps_jButtonOk_actionAdapter(DialogApps adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButtonOk_actionPerformed(e);
	}
}
