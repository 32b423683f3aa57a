/*
 * Forwards each action event from the refresh button unchanged to the PanelAlerts method
 * jButtonRefresh_actionPerformed, holding no state beyond that panel.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class PanelAlerts_jButtonRefresh_actionAdapter implements java.awt.event.ActionListener
{
    PanelAlerts adaptee;

    PanelAlerts_jButtonRefresh_actionAdapter(PanelAlerts adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.jButtonRefresh_actionPerformed(e);
    }
}
