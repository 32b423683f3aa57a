/*
 * Passes key presses on the No button to the dialog's shared Enter and Escape handler through
 * jButtonNo_keyPressed.
 */
package com.belvibex.gui.dialog;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DialogMsgBox_jButtonNo_keyAdapter extends KeyAdapter
{
    DialogMsgBox adaptee;

    DialogMsgBox_jButtonNo_keyAdapter(DialogMsgBox adaptee)
    {
	this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e)
    {
	adaptee.jButtonNo_keyPressed(e);
    }
}
