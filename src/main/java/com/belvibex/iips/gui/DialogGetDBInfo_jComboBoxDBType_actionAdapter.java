/*
 * Forwards selection events from the database type combo box to DialogGetDBInfo, where mySQL and
 * pgSQL selections reset the port field.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogGetDBInfo_jComboBoxDBType_actionAdapter implements ActionListener {
  DialogGetDBInfo adaptee;

  DialogGetDBInfo_jComboBoxDBType_actionAdapter(DialogGetDBInfo adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jComboBoxDBType_actionPerformed(e);
  }
}
