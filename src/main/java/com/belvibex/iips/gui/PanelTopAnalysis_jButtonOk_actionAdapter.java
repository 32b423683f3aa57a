/*
 * Relays every action event to jButtonOk_actionPerformed on the PanelTopAnalysis passed to the
 * constructor, keeping no state but that reference.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class PanelTopAnalysis_jButtonOk_actionAdapter implements java.awt.event.ActionListener {
    PanelTopAnalysis adaptee;

    PanelTopAnalysis_jButtonOk_actionAdapter(PanelTopAnalysis adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonOk_actionPerformed(e);
    }
}
