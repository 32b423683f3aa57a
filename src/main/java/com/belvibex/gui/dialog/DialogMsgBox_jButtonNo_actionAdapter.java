/*
 * Forwards No button clicks to DialogMsgBox.jButtonNo_actionPerformed, which records the NO
 * command and hides the dialog.
 */
package com.belvibex.gui.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogMsgBox_jButtonNo_actionAdapter implements ActionListener
{
    DialogMsgBox adaptee;

    DialogMsgBox_jButtonNo_actionAdapter(DialogMsgBox adaptee)
    {
	this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
	adaptee.jButtonNo_actionPerformed(e);
    }
}
