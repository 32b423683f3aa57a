/*
 * Overrides only mouseClicked, relaying each click unchanged to jTableSummaryStats_mouseClicked on
 * the PanelSessionLogs given to its constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.MouseEvent;

class PanelSessionLogs_jTableSummaryStats_mouseAdapter extends java.awt.event.MouseAdapter {
    PanelSessionLogs adaptee;

    PanelSessionLogs_jTableSummaryStats_mouseAdapter(PanelSessionLogs adaptee) {
        this.adaptee = adaptee;
    }

    public void mouseClicked(MouseEvent e) {
        adaptee.jTableSummaryStats_mouseClicked(e);
    }
}
