/*
 * Forwards mouse clicks on the rules list table to jTableList_mouseClicked on the
 * DialogEnableDisableRules given at construction; other mouse events are ignored.
 */
package com.belvibex.iips.gui;

import java.awt.event.MouseEvent;

class DialogEnableDisableRules_jTableList_mouseAdapter extends java.awt.event.MouseAdapter {
    DialogEnableDisableRules adaptee;

    DialogEnableDisableRules_jTableList_mouseAdapter(DialogEnableDisableRules adaptee) {
        this.adaptee = adaptee;
    }

    public void mouseClicked(MouseEvent e) {
        adaptee.jTableList_mouseClicked(e);
    }
}
