/*
 * Forwards only key presses in the search field to PanelAudit.jTextFieldSearch_keyPressed; other
 * key events use KeyAdapter's empty defaults.
 */
package com.belvibex.iips.gui;

import java.awt.event.KeyEvent;

class PanelAudit_jTextFieldSearch_keyAdapter extends java.awt.event.KeyAdapter
{
    PanelAudit adaptee;

    PanelAudit_jTextFieldSearch_keyAdapter(PanelAudit adaptee)
    {
	this.adaptee = adaptee;
    }

    @Override
    public void keyPressed(KeyEvent e)
    {
	adaptee.jTextFieldSearch_keyPressed(e);
    }
}
