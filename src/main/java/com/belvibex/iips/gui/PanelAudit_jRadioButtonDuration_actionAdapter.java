/*
 * Forwards each action event from the duration radio button unchanged to PanelAudit through
 * jRadioButtonDuration_actionPerformed.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class PanelAudit_jRadioButtonDuration_actionAdapter implements java.awt.event.ActionListener
{
PanelAudit adaptee;

PanelAudit_jRadioButtonDuration_actionAdapter (PanelAudit adaptee)
{
    this.adaptee = adaptee; 
}

public void actionPerformed(ActionEvent e)
{
    adaptee.jRadioButtonDuration_actionPerformed(e);
}
}
