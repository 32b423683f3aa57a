/*
 * Passes key presses on the OK button to the dialog's shared Enter and Escape handler through
 * jButtonOk_keyPressed.
 */
package com.belvibex.gui.dialog;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DialogMsgBox_jButtonOk_keyAdapter extends KeyAdapter
{
    DialogMsgBox adaptee;

    DialogMsgBox_jButtonOk_keyAdapter(DialogMsgBox adaptee)
    {
	this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e)
    {
	adaptee.jButtonOk_keyPressed(e);
    }
}
