/*
 * Draws "1" or "0" cells of the rules table as a shared checkbox. Its click and toggle handlers
 * are empty, so toggling the drawn box has no effect here.
 */
package com.belvibex.iips.gui;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

class CheckBoxRenderer1 implements TableCellRenderer{
  public JCheckBox btnOne=new JCheckBox();
  DialogEnableDisableRules adaptee;

  public CheckBoxRenderer1() {
    this.btnOne.setOpaque(false);
    this.btnOne.addMouseListener(new DialogEnableDisableRules_CheckBoxRenderer1_mouseAdapter(this));
    this.btnOne.addItemListener(new DialogEnableDisableRules_CheckBoxRenderer1_itemAdapter(this));
  }

  public Component getTableCellRendererComponent(
  JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
  {
     if( value == null ) return null;
     // Unlike CheckBoxRenderer, there is no guard, and the item events this fires reach the empty
     // handler.
     this.btnOne.setSelected( false );
     switch(Integer.parseInt((String)value)){
       case 1: this.btnOne.setSelected( true );
               break;
       case 0: this.btnOne.setSelected( false );
               break;
       default :
               break;
     }

    return this.btnOne;
  }

  public void CheckBoxRenderer1_mouseClicked(MouseEvent e) {
  }


  /**
   * Empty, so toggles are not acted on here.
   */
  public void CheckBoxRenderer1_itemStateChanged(ItemEvent e) {
  }
}
