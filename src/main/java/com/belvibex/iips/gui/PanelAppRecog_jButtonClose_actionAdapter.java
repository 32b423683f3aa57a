/*
 * Forwards each action event from the close button unchanged to the owning PanelAppRecog via
 * jButtonClose_actionPerformed.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class PanelAppRecog_jButtonClose_actionAdapter implements java.awt.event.ActionListener
{
    PanelAppRecog adaptee;

    PanelAppRecog_jButtonClose_actionAdapter(PanelAppRecog adaptee)
    {
	this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
	adaptee.jButtonClose_actionPerformed(e);
    }
}
