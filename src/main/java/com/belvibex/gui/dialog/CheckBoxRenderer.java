/*
 * Draws table cells holding "0" or "1" as a checkbox. One JCheckBox is reused for every cell, so
 * each call sets its state afresh before returning it.
 */
package com.belvibex.gui.dialog;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

class CheckBoxRenderer implements TableCellRenderer {
      public JCheckBox btnOne=new JCheckBox();
      DialogMultipleSelections adaptee;

      public CheckBoxRenderer() {
          btnOne.setOpaque(false);
          // The adapters forward mouse and item events to the two handler methods below; both
          // handlers do nothing, so clicks on a rendered box change no data.
          btnOne.addMouseListener(new DialogMultipleSelections_CheckBoxRenderer_mouseAdapter(this));
          btnOne.addItemListener(new DialogMultipleSelections_CheckBoxRenderer_itemAdapter(this));
      }

      /**
       * getTableCellRendererComponent
       *
       * @param table JTable
       * @param value Object
       * @param isSelected boolean
       * @param hasFocus boolean
       * @param row int
       * @param column int
       * @return Component
       */
      public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
              boolean hasFocus, int row, int column) {
          
          if (value == null)return null;

          
          // Resetting first keeps a previous cell's tick from showing when the value is neither 0
          // nor 1.
          btnOne.setSelected(false);
          
          // A non-String value throws ClassCastException and non-numeric text throws
          // NumberFormatException.
          switch (Integer.parseInt((String)value)){
              case 0:
                     btnOne.setSelected(false);
                     break;
              case 1:
                     btnOne.setSelected(true);
                     break;
          }

          
        return btnOne;

    }

    public void CheckBoxRenderer_mouseClicked(MouseEvent e) {
    }

    public void CheckBoxRenderer_itemStateChanged(ItemEvent e) {
    }

}
