/*
 * Passes only key-released events to DialogAuditBackup.jTextFieldAutoNoLogs_keyReleased; pressed
 * and typed events fall through to KeyAdapter's empty methods.
 */
package com.belvibex.iips.gui;

import java.awt.event.KeyEvent;

class DialogAuditBackup_jTextFieldAutoNoLogs_keyAdapter extends java.awt.event.KeyAdapter
{
	DialogAuditBackup adaptee;

	DialogAuditBackup_jTextFieldAutoNoLogs_keyAdapter(DialogAuditBackup adaptee)
	{
		this.adaptee = adaptee;
	}

	@Override
	public void keyReleased(KeyEvent e)
	{
		adaptee.jTextFieldAutoNoLogs_keyReleased(e);
	}
}
