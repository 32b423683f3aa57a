/*
 * Mouse adapter bound to a JDialogTreeAndTable at construction; its mousePressed override has an
 * empty body, so presses do nothing.
 */
package com.belvibex.iips.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class JDialogTreeAndTable_MouseListener extends MouseAdapter{
	JDialogTreeAndTable adaptee;
	
	JDialogTreeAndTable_MouseListener(JDialogTreeAndTable adaptee) {
	    this.adaptee = adaptee;
	  }
	
	public void mousePressed(MouseEvent e)
	{
	}
}
