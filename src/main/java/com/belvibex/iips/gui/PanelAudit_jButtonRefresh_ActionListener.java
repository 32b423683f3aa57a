/*
 * Forwards each action event from the refresh button unchanged to the owning PanelAudit through
 * its jButtonRefreshActionPerformed method.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelAudit_jButtonRefresh_ActionListener implements ActionListener
{
    PanelAudit adaptee;

    PanelAudit_jButtonRefresh_ActionListener(PanelAudit adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.jButtonRefreshActionPerformed(e);
    }
}
