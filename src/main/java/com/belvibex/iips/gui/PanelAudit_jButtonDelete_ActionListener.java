/*
 * Forwards each action event from the delete button unchanged to the owning PanelAudit through its
 * jButtonDeleteActionPerformed method.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelAudit_jButtonDelete_ActionListener implements ActionListener
{
PanelAudit adaptee;

PanelAudit_jButtonDelete_ActionListener(PanelAudit adaptee)
{
    this.adaptee = adaptee; 
}

public void actionPerformed(ActionEvent e)
{
    adaptee.jButtonDeleteActionPerformed(e);
}
}
