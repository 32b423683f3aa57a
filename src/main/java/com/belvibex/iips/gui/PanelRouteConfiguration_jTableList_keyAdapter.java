/*
 * Key listener that hands every key press on the route table to the panel, where only the space
 * bar opens the alert editor.
 */
package com.belvibex.iips.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PanelRouteConfiguration_jTableList_keyAdapter extends KeyAdapter
{
	PanelRouteConfiguration adaptee;

	PanelRouteConfiguration_jTableList_keyAdapter(PanelRouteConfiguration adaptee)
	{
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e)
	{
		adaptee.jTableList_keyPressed(e);
	}
}
