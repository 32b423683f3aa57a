/*
 * Relays each action event it receives, unchanged, to jButtonReportRefresh_actionPerformed on the
 * PanelSessionLogs instance given to its constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class PanelSessionLogs_jButtonReportRefresh_actionAdapter implements java.awt.event.ActionListener {
    PanelSessionLogs adaptee;

    PanelSessionLogs_jButtonReportRefresh_actionAdapter(PanelSessionLogs adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonReportRefresh_actionPerformed(e);
    }
}
