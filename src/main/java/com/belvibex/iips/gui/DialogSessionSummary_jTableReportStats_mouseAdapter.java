/*
 * Mouse listener that hands only completed clicks to jTableReportStats_mouseClicked on the given
 * DialogSessionSummary; presses and every other mouse event do nothing.
 */
package com.belvibex.iips.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class DialogSessionSummary_jTableReportStats_mouseAdapter extends MouseAdapter
{
    DialogSessionSummary adaptee;

    DialogSessionSummary_jTableReportStats_mouseAdapter(DialogSessionSummary adaptee)
    {
	this.adaptee = adaptee;
    }
    public void mousePressed(MouseEvent e) {}

    public void mouseClicked(MouseEvent e)
    {
   	adaptee.jTableReportStats_mouseClicked(e);
    }
}
