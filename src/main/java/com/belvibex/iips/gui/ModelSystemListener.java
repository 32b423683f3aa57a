package com.belvibex.iips.gui;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * This class sets the MouseListeners and KeyListeners and overrides the default
 * actions for the <b>SystemTree</b>
 * 
 *
 */
class ModelSystemListener extends MouseAdapter implements KeyListener {
	PanelAudit adaptee;

	public ModelSystemListener(PanelAudit adaptee) {
		this.adaptee = adaptee;
	}
	/**
	 * Press and release both forward to keyAction, so each keystroke reaches it twice. Typed keys
	 * are ignored.
	 */
	public void keyPressed(KeyEvent e) {
		adaptee.keyAction(e);
	}
	public void keyReleased(KeyEvent e) {
		adaptee.keyAction(e);
	}
	public void keyTyped(KeyEvent e) {
	}
	/**
	 * A click reaches mouseAction twice, as a press and then a click.
	 */
	public void mousePressed(MouseEvent e1) {
		adaptee.mouseAction(e1);
	}
	public void mouseClicked(MouseEvent e1) {
		adaptee.mouseAction(e1);
	}
}
