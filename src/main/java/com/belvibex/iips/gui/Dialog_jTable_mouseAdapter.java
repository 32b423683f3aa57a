/*
 * Passes mouse clicks on a table to the renderer's jTable_mouseClicked handler, while presses hit
 * an empty override and other mouse events use MouseAdapter defaults.
 */
package com.belvibex.iips.gui;

import java.awt.event.MouseEvent;

class Dialog_jTable_mouseAdapter extends java.awt.event.MouseAdapter {
    TableAndTreeCellRenderer adaptee;
 
    Dialog_jTable_mouseAdapter(TableAndTreeCellRenderer adaptee) {
        this.adaptee = adaptee;
    }
    public void mouseClicked(MouseEvent e) {
        adaptee.jTable_mouseClicked(e);
       
    }
    public void mousePressed(MouseEvent e)
    {
    }
}
