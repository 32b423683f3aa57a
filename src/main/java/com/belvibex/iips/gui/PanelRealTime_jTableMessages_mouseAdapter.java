/*
 * Extends MouseAdapter and overrides only mouseClicked, so presses, releases, drags and moves are
 * ignored, while each completed click is forwarded unchanged to jTableMessages_mouseClicked on the
 * PanelRealTime given at construction.
 */
package com.belvibex.iips.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

// ***
// ******************************************************************************************************
// ***
// *** EventListener to jTableMessages when clicked
// ***
class PanelRealTime_jTableMessages_mouseAdapter extends MouseAdapter
{
	PanelRealTime adaptee;

	PanelRealTime_jTableMessages_mouseAdapter(PanelRealTime adaptee)
	{
		this.adaptee = adaptee;
    }

  	public void mouseClicked(MouseEvent e)
  	{
		adaptee.jTableMessages_mouseClicked(e);
    }
};
