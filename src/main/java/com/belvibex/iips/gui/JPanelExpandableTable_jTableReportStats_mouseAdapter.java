/*
 * Passes clicks on the stats table to JPanelExpandableTable, which expands or collapses its detail
 * area on a column-0 click.
 */
package com.belvibex.iips.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class JPanelExpandableTable_jTableReportStats_mouseAdapter extends MouseAdapter  {
	JPanelExpandableTable adaptee;
	JPanelExpandableTable_jTableReportStats_mouseAdapter(
							JPanelExpandableTable adaptee) {
							this.adaptee = adaptee;
	}
	
	/**
	 * Presses are ignored; only completed clicks reach the panel.
	 */
	public void mousePressed(MouseEvent e) {
	}
	
	public void mouseClicked(MouseEvent e) {
		adaptee.jTableReportStats_mouseClicked(e);
	}
}
