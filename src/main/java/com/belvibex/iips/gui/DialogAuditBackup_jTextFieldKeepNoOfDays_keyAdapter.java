/*
 * Passes only key-released events to DialogAuditBackup.jTextFieldKeepNoOfDays_keyReleased; pressed
 * and typed events fall through to KeyAdapter's empty methods.
 */
package com.belvibex.iips.gui;

import java.awt.event.KeyEvent;

class DialogAuditBackup_jTextFieldKeepNoOfDays_keyAdapter extends java.awt.event.KeyAdapter
{
	DialogAuditBackup adaptee;

	DialogAuditBackup_jTextFieldKeepNoOfDays_keyAdapter(DialogAuditBackup adaptee)
	{
		this.adaptee = adaptee;
	}

	@Override
	public void keyReleased(KeyEvent e)
	{
		adaptee.jTextFieldKeepNoOfDays_keyReleased(e);
	}
}
