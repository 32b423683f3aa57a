/*
 * Forwards every ActionEvent it receives, unchanged, to jButtonOk_actionPerformed on the
 * DialogAppRecog given to its constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogAppRecog_jButtonOk_actionAdapter implements ActionListener
{
	DialogAppRecog adaptee;

	DialogAppRecog_jButtonOk_actionAdapter(DialogAppRecog adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButtonOk_actionPerformed(e);
	}
}
