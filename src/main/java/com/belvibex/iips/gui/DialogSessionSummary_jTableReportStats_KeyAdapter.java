/*
 * Passes each key-release event it receives to jTableReportStats_keyReleased of the
 * DialogSessionSummary given at construction, without filtering by key.
 */
package com.belvibex.iips.gui;

import java.awt.event.KeyEvent;

class DialogSessionSummary_jTableReportStats_KeyAdapter extends java.awt.event.KeyAdapter {
    DialogSessionSummary adaptee;

    DialogSessionSummary_jTableReportStats_KeyAdapter(DialogSessionSummary adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.jTableReportStats_keyReleased(e);
    }
}
