/*
 * Forwards each action event from the e-mail button unchanged to the owning PanelAlerts through
 * its jButtoneMail_actionPerformed method.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class PanelAlerts_jButtoneMail_actionAdapter implements java.awt.event.ActionListener
{
    PanelAlerts adaptee;

    PanelAlerts_jButtoneMail_actionAdapter(PanelAlerts adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.jButtoneMail_actionPerformed(e);
    }
}
