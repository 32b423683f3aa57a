/*
 * Forwards every item state change, selection and deselection alike with no filtering, to
 * PanelAlerts through jCheckBoxAutoAlerts_itemStateChanged.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;

class PanelAlerts_jCheckBoxAutoAlert_itemAdapter implements java.awt.event.ItemListener
{
    PanelAlerts adaptee;

    PanelAlerts_jCheckBoxAutoAlert_itemAdapter(PanelAlerts adaptee)
    {
        this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e)
    {
        adaptee.jCheckBoxAutoAlerts_itemStateChanged(e);
    }
}
