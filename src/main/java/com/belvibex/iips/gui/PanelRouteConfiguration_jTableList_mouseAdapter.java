/*
 * Mouse listener that passes each click on the route table to the panel, which opens the alert
 * editor only on a double click.
 */
package com.belvibex.iips.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PanelRouteConfiguration_jTableList_mouseAdapter extends MouseAdapter
{
	PanelRouteConfiguration adaptee;

	PanelRouteConfiguration_jTableList_mouseAdapter(PanelRouteConfiguration adaptee)
	{
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e)
	{
		adaptee.jTableList_mouseClicked(e);
	}
}
