/*
 * Forwards each action event from the search button unchanged to the owning PanelAudit through its
 * jButtonSearch_actionPerformed method.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelAudit_jButtonSearch_ActionListener implements ActionListener
{
    PanelAudit adaptee;

    PanelAudit_jButtonSearch_ActionListener(PanelAudit adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.jButtonSearch_actionPerformed(e);
    }
}
