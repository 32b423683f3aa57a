/*
 * Passes each action event it receives, unchanged, to jButtonDefault_actionPerformed on the
 * PanelProtocolAnomaly given at construction.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelProtocolAnomaly_jButtonDefault_actionAdapter implements ActionListener
{
	PanelProtocolAnomaly adaptee;

	PanelProtocolAnomaly_jButtonDefault_actionAdapter(PanelProtocolAnomaly adaptee)
	{
		this.adaptee = adaptee;
    }

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButtonDefault_actionPerformed(e);
    }
};
