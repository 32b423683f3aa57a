/*
 * Relays every action event to the owning PanelProtocolAnomaly's jButtonModify_actionPerformed, so
 * the handling logic stays inside that panel.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelProtocolAnomaly_jButtonModify_actionAdapter implements ActionListener
{
	PanelProtocolAnomaly adaptee;

	PanelProtocolAnomaly_jButtonModify_actionAdapter(PanelProtocolAnomaly adaptee)
	{
		this.adaptee = adaptee;
    }

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButtonModify_actionPerformed(e);
    }
};
