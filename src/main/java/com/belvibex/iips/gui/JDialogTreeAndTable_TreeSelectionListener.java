/*
 * Tree selection listener bound to a JDialogTreeAndTable; valueChanged takes no action, so
 * selection changes reach no dialog handler.
 */
package com.belvibex.iips.gui;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

class JDialogTreeAndTable_TreeSelectionListener implements TreeSelectionListener {
  JDialogTreeAndTable adaptee;

  JDialogTreeAndTable_TreeSelectionListener(JDialogTreeAndTable adaptee) {
    this.adaptee = adaptee;
  }
  public void valueChanged(TreeSelectionEvent e) {
  }
}
