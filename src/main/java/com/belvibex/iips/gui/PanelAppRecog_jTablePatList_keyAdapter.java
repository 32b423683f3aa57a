/*
 * Forwards only key presses on the pattern table to PanelAppRecog.jTablePatList_keyPressed; other
 * key events use KeyAdapter's empty defaults.
 */
package com.belvibex.iips.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PanelAppRecog_jTablePatList_keyAdapter extends KeyAdapter
{
    PanelAppRecog adaptee;

    PanelAppRecog_jTablePatList_keyAdapter(PanelAppRecog adaptee)
    {
	this.adaptee = adaptee;
    }

    @Override
    public void keyPressed(KeyEvent e)
    {
	adaptee.jTablePatList_keyPressed(e);
    }
}
