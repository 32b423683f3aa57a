/*
 * Forwards each Quit button press to jButtonQuit_actionPerformed on the DialogLogin given to the
 * constructor, which exits the program.
 */
package com.belvibex.iips.sigup.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogLogin_jButtonQuit_actionAdapter implements ActionListener {
    DialogLogin adaptee;
    DialogLogin_jButtonQuit_actionAdapter(DialogLogin adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonQuit_actionPerformed(e);
    }
}
