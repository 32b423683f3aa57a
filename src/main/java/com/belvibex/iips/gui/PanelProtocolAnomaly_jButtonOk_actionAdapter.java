/*
 * Hands each action event straight to jButtonOk_actionPerformed on the PanelProtocolAnomaly
 * instance fixed in its constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelProtocolAnomaly_jButtonOk_actionAdapter implements ActionListener
{
	PanelProtocolAnomaly adaptee;

	PanelProtocolAnomaly_jButtonOk_actionAdapter(PanelProtocolAnomaly adaptee)
	{
		this.adaptee = adaptee;
    }

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButtonOk_actionPerformed(e);
    }
};
