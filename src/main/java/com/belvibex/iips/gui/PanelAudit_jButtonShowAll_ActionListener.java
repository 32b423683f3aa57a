/*
 * Forwards each action event from the show-all button unchanged to the owning PanelAudit through
 * its jButtonShowAllActionPerformed method.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelAudit_jButtonShowAll_ActionListener implements ActionListener
{
    PanelAudit adaptee;

    PanelAudit_jButtonShowAll_ActionListener(PanelAudit adaptee)
    {
	this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
	adaptee.jButtonShowAllActionPerformed(e);
    }
}
