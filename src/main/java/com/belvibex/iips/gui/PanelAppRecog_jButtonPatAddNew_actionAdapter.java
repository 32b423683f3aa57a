/*
 * Forwards each action event from the pattern add button unchanged to PanelAppRecog through
 * jButtonPatAddNew_actionPerformed.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class PanelAppRecog_jButtonPatAddNew_actionAdapter implements java.awt.event.ActionListener
{
    PanelAppRecog adaptee;

    PanelAppRecog_jButtonPatAddNew_actionAdapter(PanelAppRecog adaptee)
    {
	this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
	adaptee.jButtonPatAddNew_actionPerformed(e);
    }
}
