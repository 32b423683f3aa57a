/*
 * Forwards only mouse clicks to PanelAlerts.jTableList_mouseClicked; other mouse events fall to
 * MouseAdapter's empty default methods.
 */
package com.belvibex.iips.gui;

import java.awt.event.MouseEvent;

class PanelAlerts_jTableList_mouseAdapter extends java.awt.event.MouseAdapter
{
    PanelAlerts adaptee;

    PanelAlerts_jTableList_mouseAdapter(PanelAlerts adaptee)
    {
        this.adaptee = adaptee;
    }

    @Override
    public void mouseClicked(MouseEvent e)
    {
        adaptee.jTableList_mouseClicked(e);
    }
}
