/*
 * Forwards each action event from the configure button unchanged to the owning PanelAudit through
 * jButtonConfigureActionPerformed, keeping no other state.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelAudit_jButtonConfigure_ActionListener implements ActionListener
{
    PanelAudit adaptee;

    PanelAudit_jButtonConfigure_ActionListener(PanelAudit adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.jButtonConfigureActionPerformed(e);
    }
}
