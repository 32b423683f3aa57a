/*
 * Extends the Swing tree model with column queries keyed by tree node, so one model supplies both
 * tree structure and per-column cell values.
 */
package com.belvibex.gui.aggregation;

import javax.swing.tree.TreeModel;

public interface AggregationModel extends TreeModel {
  public int getColumnCount();
  public String getColumnName(int column);
  public Class getColumnClass(int column);
  public Object getValueAt(Object node, int column);
  public boolean isCellEditable(Object node, int column);
  public void setValueAt(Object aValue, Object node, int column);
}
