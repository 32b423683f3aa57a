/*
 * Forwards Apply button clicks to jButtonApply_actionPerformed on the PanelSecurity given at
 * construction.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelSecurity_jButtonApply_actionAdapter implements ActionListener {
    PanelSecurity adaptee;

    PanelSecurity_jButtonApply_actionAdapter(PanelSecurity adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonApply_actionPerformed(e);
    }
}
