/*
 * Forwards every action event to the owning PanelProtocolAnomaly's jButtonSearch_actionPerformed,
 * keeping no state beyond that panel reference.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelProtocolAnomaly_jButtonSearch_actionAdapter implements ActionListener
{
	PanelProtocolAnomaly adaptee;

	PanelProtocolAnomaly_jButtonSearch_actionAdapter(PanelProtocolAnomaly adaptee)
	{
		this.adaptee = adaptee;
     }

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButtonSearch_actionPerformed(e);
     }
};
