/*
 * Overrides only keyPressed, so key releases and typed keys are ignored, and forwards presses to
 * jTextFieldSearch_keyPressed.
 */
package com.belvibex.iips.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PanelProtocolAnomaly_jTextFieldSearch_keyAdapter extends KeyAdapter
{
	PanelProtocolAnomaly adaptee;

	PanelProtocolAnomaly_jTextFieldSearch_keyAdapter(PanelProtocolAnomaly adaptee)
	{
		this.adaptee = adaptee;
    }

	public void keyPressed(KeyEvent e)
	{
		adaptee.jTextFieldSearch_keyPressed(e);
    }
};
