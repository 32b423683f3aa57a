/*
 * Action listener holding a PanelAppRecog; its actionPerformed ignores the event and does not call
 * the panel.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class PanelAppRecog_jButtonAppAddNew_actionAdapter implements java.awt.event.ActionListener
{
    PanelAppRecog adaptee;

    PanelAppRecog_jButtonAppAddNew_actionAdapter(PanelAppRecog adaptee)
    {
	this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
    }
}
