/*
 * Action listener holding a PanelAppRecog; its actionPerformed ignores the event and makes no call
 * to the panel.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class PanelAppRecog_jButtonAppEdit_actionAdapter implements java.awt.event.ActionListener
{
    PanelAppRecog adaptee;

    PanelAppRecog_jButtonAppEdit_actionAdapter(PanelAppRecog adaptee)
    {
	this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
    }
}
