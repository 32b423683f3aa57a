/*
 * Routes all three key events from a wizard text field (pressed, released and typed) to the single
 * jTextField_keyPressed handler, so that handler runs two or three times per keystroke.
 */
package com.belvibex.iips.gui;

import java.awt.event.KeyEvent;

class DialogWizard_jTextField_keyAdapter implements java.awt.event.KeyListener {
    DialogWizard adaptee;
 
    DialogWizard_jTextField_keyAdapter(DialogWizard adaptee) {
        this.adaptee = adaptee;
    }

	/* (non-Javadoc)
	 * @see java.awt.event.KeyListener#keyPressed(java.awt.event.KeyEvent)
	 */
	@Override
	public void keyPressed(KeyEvent e) {
		
		adaptee.jTextField_keyPressed(e);
	}

	/* (non-Javadoc)
	 * @see java.awt.event.KeyListener#keyReleased(java.awt.event.KeyEvent)
	 */
	@Override
	public void keyReleased(KeyEvent e) {
		
		// Releases reach the same handler as presses, so that handler must cope with being called
		// again once the key is let go.
		adaptee.jTextField_keyPressed(e);
		
	}

	/* (non-Javadoc)
	 * @see java.awt.event.KeyListener#keyTyped(java.awt.event.KeyEvent)
	 */
	@Override
	public void keyTyped(KeyEvent e) {
		
		adaptee.jTextField_keyPressed(e);
	}
}
