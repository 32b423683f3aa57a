/*
 * Forwards each ItemEvent, unchanged, to jCheckBoxAutoMonitor_itemStateChanged on the PanelGeneral
 * supplied at construction, which does all the handling.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;

class PanelGeneral_jCheckBoxAutoMonitor_itemAdapter implements java.awt.event.ItemListener {
    PanelGeneral adaptee;

    PanelGeneral_jCheckBoxAutoMonitor_itemAdapter(PanelGeneral adaptee) {
        this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e) {
        adaptee.jCheckBoxAutoMonitor_itemStateChanged(e);
    }
}
