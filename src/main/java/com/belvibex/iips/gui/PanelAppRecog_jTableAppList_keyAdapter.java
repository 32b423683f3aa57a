/*
 * Forwards only key presses on the app table to PanelAppRecog.jTableAppList_keyPressed; other key
 * events use KeyAdapter's empty defaults.
 */
package com.belvibex.iips.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PanelAppRecog_jTableAppList_keyAdapter extends KeyAdapter
{
    PanelAppRecog adaptee;

    PanelAppRecog_jTableAppList_keyAdapter(PanelAppRecog adaptee)
    {
	this.adaptee = adaptee;
    }

    @Override
    public void keyPressed(KeyEvent e)
    {
	adaptee.jTableAppList_keyPressed(e);
    }
}
