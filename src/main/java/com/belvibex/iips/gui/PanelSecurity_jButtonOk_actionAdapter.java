/*
 * Relays each action event it receives, unchanged, to jButtonOk_actionPerformed on the
 * PanelSecurity instance given to its constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class PanelSecurity_jButtonOk_actionAdapter implements java.awt.event.ActionListener {
    PanelSecurity adaptee;

    PanelSecurity_jButtonOk_actionAdapter(PanelSecurity adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonOk_actionPerformed(e);
    }
}
