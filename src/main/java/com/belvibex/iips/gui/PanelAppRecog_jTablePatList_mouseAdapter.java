/*
 * Forwards only mouse clicks on the pattern table to PanelAppRecog.jTablePatList_mouseClicked;
 * other mouse events use MouseAdapter's empty defaults.
 */
package com.belvibex.iips.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PanelAppRecog_jTablePatList_mouseAdapter extends MouseAdapter
{
    PanelAppRecog adaptee;

    PanelAppRecog_jTablePatList_mouseAdapter(PanelAppRecog adaptee)
    {
	this.adaptee = adaptee;
    }

    @Override
    public void mouseClicked(MouseEvent e)
    {
	adaptee.jTablePatList_mouseClicked(e);
    }
}
