/*
 * Passes key presses on the Yes button to the dialog's shared Enter and Escape handler through
 * jButtonYes_keyPressed.
 */
package com.belvibex.gui.dialog;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DialogMsgBox_jButtonYes_keyAdapter extends KeyAdapter
{
    DialogMsgBox adaptee;

    DialogMsgBox_jButtonYes_keyAdapter(DialogMsgBox adaptee)
    {
	this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e)
    {
	adaptee.jButtonYes_keyPressed(e);
    }
}
