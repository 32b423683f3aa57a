/*
 * Forwards each action event from the date radio button unchanged to PanelAudit through
 * jRadioButtonDate_actionPerformed.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class PanelAudit_jRadioButtonDate_actionAdapter implements java.awt.event.ActionListener
{
PanelAudit adaptee;

PanelAudit_jRadioButtonDate_actionAdapter (PanelAudit adaptee)
{
    this.adaptee = adaptee; 
}

public void actionPerformed(ActionEvent e)
{
    adaptee.jRadioButtonDate_actionPerformed(e);
}
}
