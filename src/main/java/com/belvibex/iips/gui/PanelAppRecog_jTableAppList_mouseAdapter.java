/*
 * Forwards only mouse clicks on the app table to PanelAppRecog.jTableAppList_mouseClicked; other
 * mouse events use MouseAdapter's empty defaults.
 */
package com.belvibex.iips.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PanelAppRecog_jTableAppList_mouseAdapter extends MouseAdapter
{
    PanelAppRecog adaptee;

    PanelAppRecog_jTableAppList_mouseAdapter(PanelAppRecog adaptee)
    {
	this.adaptee = adaptee;
    }

    @Override
    public void mouseClicked(MouseEvent e)
    {
	adaptee.jTableAppList_mouseClicked(e);
    }
}
