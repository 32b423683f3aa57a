/*
 * Forwards each action event it receives, unchanged, to jCheckBoxDebug_actionPerformed on the
 * PanelRealTime passed to its constructor; the listener keeps no other state, so all filtering
 * decisions stay inside that panel.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// ***
// ******************************************************************************************************
// ***
// *** EventListener to Debug Level checkbox
// ***
class PanelRealTime_jCheckBoxDebug_actionAdapter implements ActionListener
{
	PanelRealTime adaptee;

	PanelRealTime_jCheckBoxDebug_actionAdapter(PanelRealTime adaptee)
	{
		this.adaptee = adaptee;
    }

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jCheckBoxDebug_actionPerformed(e);
    }
};
