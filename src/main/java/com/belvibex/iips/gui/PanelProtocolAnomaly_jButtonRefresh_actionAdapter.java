/*
 * Relays each action event, untouched, to jButtonRefresh_actionPerformed on the
 * PanelProtocolAnomaly supplied when this listener was created.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelProtocolAnomaly_jButtonRefresh_actionAdapter implements ActionListener
{
	PanelProtocolAnomaly adaptee;

	PanelProtocolAnomaly_jButtonRefresh_actionAdapter(PanelProtocolAnomaly adaptee)
	{
		this.adaptee = adaptee;
    }

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButtonRefresh_actionPerformed(e);
    }
};
