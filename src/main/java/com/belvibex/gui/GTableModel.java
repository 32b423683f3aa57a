package com.belvibex.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Collections;
import java.util.Comparator;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Read-only table model whose rows are sorted in place when a column header is clicked, so table
 * row i stays model row i. Cells that read as numbers sort by value and before other text.
 */
public class GTableModel extends DefaultTableModel {

  /** With true, a column whose first cell is an icon is drawn as icons. */
  protected boolean showIcons;
  protected int sortColumn = -1;
  protected boolean ascending = true;

  public GTableModel() {
    this(false);
  }

  public GTableModel(boolean showIcons) {
    super();
    this.showIcons = showIcons;
  }

  public boolean isCellEditable(int row, int column) {
    return false;
  }

  public Class getColumnClass(int column) {
    if (showIcons && getRowCount() > 0 && getValueAt(0, column) instanceof Icon) {
      return ImageIcon.class;
    }
    return super.getColumnClass(column);
  }

  /**
   * Sorts the rows by the column in ascending order.
   */
  public void sortByColumn(int column) {
    sort(column, true);
  }

  /**
   * A click on a header sorts by that column; a second click on the same column reverses the
   * order.
   */
  public void addMouseListenerToHeaderInTable(final JTable table) {
    table.setColumnSelectionAllowed(false);
    table.getTableHeader().addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        int viewColumn = table.getColumnModel().getColumnIndexAtX(e.getX());
        if (viewColumn < 0 || e.getClickCount() != 1) {
          return;
        }
        int column = table.convertColumnIndexToModel(viewColumn);
        sort(column, column != sortColumn || !ascending);
      }
    });
  }

  protected void sort(int column, boolean ascending) {
    sortColumn = column;
    this.ascending = ascending;
    final int col = column;
    final int sign = ascending ? 1 : -1;
    Collections.sort(dataVector, new Comparator() {
      public int compare(Object row1, Object row2) {
        return sign * compareCells(((java.util.Vector) row1).elementAt(col),
                                   ((java.util.Vector) row2).elementAt(col));
      }
    });
    fireTableDataChanged();
  }

  protected static int compareCells(Object a, Object b) {
    Double d1 = toNumber(a);
    Double d2 = toNumber(b);
    if (d1 != null && d2 != null) {
      return d1.compareTo(d2);
    }
    if (d1 != null || d2 != null) {
      return d1 != null ? -1 : 1;
    }
    String s1 = (a == null) ? "" : a.toString();
    String s2 = (b == null) ? "" : b.toString();
    return s1.compareToIgnoreCase(s2);
  }

  protected static Double toNumber(Object value) {
    if (value instanceof Number) {
      return new Double(((Number) value).doubleValue());
    }
    if (value == null) {
      return null;
    }
    try {
      return Double.valueOf(value.toString().trim());
    } catch (NumberFormatException e) {
      return null;
    }
  }
}
