/*
 * Mouse listener that passes each click event unchanged to the CheckBoxRenderer_mouseClicked
 * method of its CheckBoxRenderer.
 */
package com.belvibex.gui.dialog;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class DialogMultipleSelections_CheckBoxRenderer_mouseAdapter extends MouseAdapter {
  CheckBoxRenderer adaptee;

  DialogMultipleSelections_CheckBoxRenderer_mouseAdapter(CheckBoxRenderer adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.CheckBoxRenderer_mouseClicked(e);
  }
}
