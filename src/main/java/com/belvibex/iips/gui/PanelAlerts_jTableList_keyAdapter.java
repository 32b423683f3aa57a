/*
 * Forwards only key presses to PanelAlerts.jTableList_keyPressed; key releases and typed keys fall
 * to KeyAdapter's empty defaults.
 */
package com.belvibex.iips.gui;

import java.awt.event.KeyEvent;

class PanelAlerts_jTableList_keyAdapter extends java.awt.event.KeyAdapter
{
    PanelAlerts adaptee;

    PanelAlerts_jTableList_keyAdapter(PanelAlerts adaptee)
    {
        this.adaptee = adaptee;
    }

    @Override
    public void keyPressed(KeyEvent e)
    {
        adaptee.jTableList_keyPressed(e);
    }
}
