package com.belvibex.iips.gui;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * This class sets the MouseListeners and KeyListeners and overrides the default
 * actions for the <b>ConfigTree</b>
 * 
 *
 */
class ModelConfigListener extends MouseAdapter implements KeyListener {
	PanelAudit adaptee;

	public ModelConfigListener(PanelAudit adaptee) {
		this.adaptee = adaptee;
	}

	/**
	 * Press and release both forward to keyActionConfig, so each keystroke reaches it twice. Typed
	 * keys are ignored.
	 */
	public void keyPressed(KeyEvent e) {
		adaptee.keyActionConfig(e);
	}
	public void keyReleased(KeyEvent e) {
		adaptee.keyActionConfig(e);
	}
	public void keyTyped(KeyEvent e) {
	}
	/**
	 * A click arrives here as a press and then a click.
	 */
	public void mousePressed(MouseEvent e1) {
		adaptee.mouseActionConfig(e1);
	}
	public void mouseClicked(MouseEvent e1) {
		adaptee.mouseActionConfig(e1);
	}
}
