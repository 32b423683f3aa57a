/*
 * Forwards every action event from the OK button unchanged to its PanelAlerts, which handles it in
 * jButtonOk_actionPerformed.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class PanelAlerts_jButtonOk_actionAdapter implements java.awt.event.ActionListener
{
    PanelAlerts adaptee;

    PanelAlerts_jButtonOk_actionAdapter(PanelAlerts adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.jButtonOk_actionPerformed(e);
    }
}
