/*
 * Extends KeyAdapter and overrides only keyPressed, so key releases and typed keys do nothing,
 * while each press is forwarded unchanged to jTableMessages_keyPressed on the PanelRealTime given
 * at construction.
 */
package com.belvibex.iips.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

// ***
// ******************************************************************************************************
// ***
// *** EventListener to jTableMessages when KeyPressed
// ***
class PanelRealTime_jTableMessages_keyAdapter extends KeyAdapter
{
	PanelRealTime adaptee;

	PanelRealTime_jTableMessages_keyAdapter(PanelRealTime adaptee)
	{
		this.adaptee = adaptee;
    }

  	public void keyPressed(KeyEvent e)
  	{
		adaptee.jTableMessages_keyPressed(e);
    }
};
