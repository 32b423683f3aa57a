/*
 * Relays each action event it receives, unchanged, to jButtonOk_actionPerformed on the
 * PanelServices instance given to its constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class PanelServices_jButtonOk_actionAdapter implements java.awt.event.ActionListener {
    PanelServices adaptee;

    PanelServices_jButtonOk_actionAdapter(PanelServices adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonOk_actionPerformed(e);
    }
}
