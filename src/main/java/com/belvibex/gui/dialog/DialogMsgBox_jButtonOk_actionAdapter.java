/*
 * Forwards OK button clicks to DialogMsgBox.jButtonOk_actionPerformed, which records the OK
 * command and hides the dialog.
 */
package com.belvibex.gui.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogMsgBox_jButtonOk_actionAdapter implements ActionListener
{
    DialogMsgBox adaptee;

    DialogMsgBox_jButtonOk_actionAdapter(DialogMsgBox adaptee)
    {
	this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
	adaptee.jButtonOk_actionPerformed(e);
    }
}
