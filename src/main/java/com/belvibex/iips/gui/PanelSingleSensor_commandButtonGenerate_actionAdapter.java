/*
 * Relays each action event it receives, unchanged, to commandButtonGenerate_actionPerformed on the
 * PanelSingleSensor instance given to its constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class PanelSingleSensor_commandButtonGenerate_actionAdapter implements java.awt.event.ActionListener {
    PanelSingleSensor adaptee;

    PanelSingleSensor_commandButtonGenerate_actionAdapter(PanelSingleSensor adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.commandButtonGenerate_actionPerformed(e);
    }
}
