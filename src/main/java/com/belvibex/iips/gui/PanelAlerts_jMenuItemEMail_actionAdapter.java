/*
 * Forwards each action event from the e-mail menu item unchanged to PanelAlerts through
 * jMenuItemEMail_actionPerformed.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class PanelAlerts_jMenuItemEMail_actionAdapter implements java.awt.event.ActionListener
{
    PanelAlerts adaptee;

    PanelAlerts_jMenuItemEMail_actionAdapter(PanelAlerts adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.jMenuItemEMail_actionPerformed(e);
    }
}
