/*
 * Relays every action event to jButtonGenerate_actionPerformed on the PanelTopAnalysis passed to
 * the constructor, keeping no state but that reference.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class PanelTopAnalysis_jButtonGenerate_actionAdapter implements java.awt.event.ActionListener {
    PanelTopAnalysis adaptee;

    PanelTopAnalysis_jButtonGenerate_actionAdapter(PanelTopAnalysis adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonGenerate_actionPerformed(e);
    }
}
