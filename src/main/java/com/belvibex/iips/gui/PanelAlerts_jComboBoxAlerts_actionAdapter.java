/*
 * Forwards each action event from the alerts combo box unchanged to the owning PanelAlerts via
 * jComboBoxAlerts_actionPerformed.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class PanelAlerts_jComboBoxAlerts_actionAdapter implements java.awt.event.ActionListener
{
    PanelAlerts adaptee;

    PanelAlerts_jComboBoxAlerts_actionAdapter(PanelAlerts adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.jComboBoxAlerts_actionPerformed(e);
    }
}
