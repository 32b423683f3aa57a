/*
 * Forwards tree collapse and expand events to the dialog's jTree_Collapsed and jTree_Expanded
 * handlers, passing each event unchanged.
 */
package com.belvibex.iips.gui;

import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;

class JDialogTreeAndTable_TreeExpansionListener implements TreeExpansionListener {
  /**
   * Dialog that receives the forwarded events, set once by the constructor.
   */
  JDialogTreeAndTable adaptee;

  JDialogTreeAndTable_TreeExpansionListener(JDialogTreeAndTable adaptee) {
    this.adaptee = adaptee;
  }
  public void treeCollapsed(TreeExpansionEvent e) {
    adaptee.jTree_Collapsed(e);
  }

  public void treeExpanded(TreeExpansionEvent e) {
    adaptee.jTree_Expanded(e);
  }
}
