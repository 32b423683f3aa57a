/*
 * Provides the shared tree-model plumbing behind the aggregation tree-tables: it holds a fixed
 * root and a listener list, and derives child lookup from the subclass's getChildCount and
 * getChild. Subclasses call the two fire methods to tell every registered TreeModelListener that
 * nodes or structure changed. Editing is switched off, so these models only change from code.
 */
package com.belvibex.gui.aggregation;

import javax.swing.event.EventListenerList;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

/**
 * Common part of the aggregation models: the root, the tree model listeners and their events.
 * Subclasses supply the children and the column values.
 */
public abstract class AbstractAggregationModel implements AggregationModel {
  protected Object root;
  protected EventListenerList listenerList = new EventListenerList();

  public AbstractAggregationModel(Object root) {
    this.root = root;
  }

  public Object getRoot() {
    return root;
  }

  /**
   * Linear search that calls getChildCount on every pass; it returns -1 when child is not among
   * parent's children. getChild must not return null, since equals is called on its result.
   */
  public int getIndexOfChild(Object parent, Object child) {
    for (int i = 0; i < getChildCount(parent); i++) {
      if (getChild(parent, i).equals(child)) {
        return i;
      }
    }
    return -1;
  }

  /** The nodes are not edited through the tree. */
  public void valueForPathChanged(TreePath path, Object newValue) {
  }

  public void addTreeModelListener(TreeModelListener l) {
    listenerList.add(TreeModelListener.class, l);
  }

  public void removeTreeModelListener(TreeModelListener l) {
    listenerList.remove(TreeModelListener.class, l);
  }

  /** The cells are shown, not edited. */
  public boolean isCellEditable(Object node, int column) {
    return false;
  }

  public void setValueAt(Object aValue, Object node, int column) {
  }

  /**
   * A single event object is built and handed to every listener.
   */
  protected void fireTreeNodesChanged(Object source, Object[] path, int[] childIndices, Object[] children) {
    TreeModelEvent e = new TreeModelEvent(source, path, childIndices, children);
    Object[] listeners = listenerList.getListenerList();
    // EventListenerList stores flat (class, listener) pairs, so index i+1 is the listener; walking
    // from the last pair back notifies the most recently added listener first.
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      ((TreeModelListener) listeners[i + 1]).treeNodesChanged(e);
    }
  }

  protected void fireTreeStructureChanged(Object source, Object[] path, int[] childIndices, Object[] children) {
    TreeModelEvent e = new TreeModelEvent(source, path, childIndices, children);
    Object[] listeners = listenerList.getListenerList();
    // Same backwards walk over the (class, listener) pairs as in fireTreeNodesChanged.
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      ((TreeModelListener) listeners[i + 1]).treeStructureChanged(e);
    }
  }
}
