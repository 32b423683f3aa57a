/*
 * Forwards each action event from the reload button unchanged to the owning PanelAudit through its
 * jButtonReloadActionPerformed method.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelAudit_jButtonReload_ActionListener implements ActionListener
{
    PanelAudit adaptee;

    PanelAudit_jButtonReload_ActionListener(PanelAudit adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.jButtonReloadActionPerformed(e);
    }
}
