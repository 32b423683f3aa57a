/*
 * Forwards OK clicks on a DialogPassword to jButtonOk_actionPerformed, which validates and then
 * stores the new password.
 */
package com.belvibex.gui.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogPassword_jButtonOk_actionAdapter
implements ActionListener
{
    DialogPassword adaptee;

    DialogPassword_jButtonOk_actionAdapter(DialogPassword adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.jButtonOk_actionPerformed(e);
    }
}
