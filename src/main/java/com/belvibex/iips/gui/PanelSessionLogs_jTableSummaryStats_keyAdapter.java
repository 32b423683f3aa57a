/*
 * Overrides only keyPressed, relaying each press unchanged to jTableSummaryStats_keyPressed on the
 * given PanelSessionLogs.
 */
package com.belvibex.iips.gui;

import java.awt.event.KeyEvent;

class PanelSessionLogs_jTableSummaryStats_keyAdapter extends java.awt.event.KeyAdapter {
    PanelSessionLogs adaptee;

    PanelSessionLogs_jTableSummaryStats_keyAdapter(PanelSessionLogs adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.jTableSummaryStats_keyPressed(e);
    }
}
