package com.belvibex.iips.gui.userDef;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Registered on cCommand in jbInit. Forwards action events so the panel can show or hide the
 * free-text command field.
 */
class PanelIMAPHeader_cCommand_actionAdapter implements ActionListener
{

	/** Defines the adaptee for this adapter. */
	PanelIMAPHeader adaptee;

	/** Creates the adapter for the given panel.
	 *
	 *  @param adaptee Defines the related panel for handling of events.
	 */
	PanelIMAPHeader_cCommand_actionAdapter(PanelIMAPHeader adaptee)
	{
		 this.adaptee = adaptee;
	}

	/** Invoked when an action occurs on the command box.
	 *
	 *  @param e Defines the event that has been generated.
	 */
	public void actionPerformed(ActionEvent e)
	{
		 adaptee.cCommand_actionPerformed(e);
	}
}
