/*
 * Builds a two-level tree of log records read from the database and serves it as a tree-table
 * model. A load, through loadAggregation or reloadChildren, runs the stored query through the
 * nested LogNode. LogNode groups consecutive rows that share an Aid under one parent node,
 * installs those nodes as children and fires structure events. Node sizes hold row counts and are
 * pushed up the parent chain with node-changed events. reloadCount, guarded by this model's
 * monitor, tracks loads in progress, so stopLoading can clear isValid and wait for them to end.
 */
package com.belvibex.gui.aggregation;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.iips.db.DatabaseQueryBuilder;
import com.belvibex.utility.GlobalOptions;

import java.io.File;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.tree.TreePath;

public class SystemLogAggregationModel extends AbstractAggregationModel {
	/**
	 * Headers and types are static, so the header that a constructor writes into slot 0 is shared
	 * by every instance.
	 */
	protected static String[] cNames = { 
    "IntotoID (count)", "Log ID", "Sensor Name", "Log Time", "Log Details" };
	protected static Class[]  cTypes = {
    AggregationModel.class, Integer.class, Integer.class, String.class, String.class }; 
  public static final Integer ZERO = new Integer(0);
  protected boolean isValid;
	/**
	 * getPathLoading and getNodeLoading report this node, and they return null while it is null.
	 */
	protected LogNode reloadNode;
  /**
   * Number of loads in progress; it changes only inside synchronized(this), so the wait in
   * stopLoading sees each decrement.
   */
  int reloadCount;
  String aggregationQuery = "";
  /**
   * Its first element decides how group nodes label themselves in LogNode.toString.
   */
  Vector aggColumns = new Vector();

  public SystemLogAggregationModel() {
    this( File.separator, new Vector(), "IntotoID" );
  }
	public SystemLogAggregationModel(String query, Vector aggCols, String aggColName) {
		super(null);
    isValid = true;
    // logID 0 marks the root, which gets a fixed label and shows blank cells beyond column 0.
    root = new LogNode(0);
    aggregationQuery = query;
    aggColumns = aggCols;
    cNames[0] = aggColName;
	}
	/***
	 * TreeModel interface implementation
	 ***/
	public int getChildCount(Object node) {
		// Children stay null until a load sets them, and that counts as no children.
		Object[] children = getChildren(node);
		return (children == null) ? 0 : children.length;
	}
	public Object getChild(Object node, int i) {
		// Callers must keep i below getChildCount, since an unloaded node has a null array.
		return getChildren(node)[i];
	}
	public boolean isLeaf(Object node) {
    // A node is a leaf exactly when its size is 1, that is, a single log row.
    return ((LogNode)node).isLeaf();
	}
	/***
	 * TableModel interface implementation
	 ***/
	public int getColumnCount() { 
		return cNames.length;
	}
	public String getColumnName(int column) {
		return cNames[column];
	}
	public Class getColumnClass(int column) {
		return cTypes[column];
	}
	public Object getValueAt(Object node, int column) {
		LogNode fn = (LogNode)node;
    // The root node (logID 0) gives empty text for every data column.
    if (fn.logID == 0 && column > 0)
      return "";
    try {
      switch(column) {
      	case 0:
          return "Hello";
      	case 1:
      		return new Integer( fn.logID );
      	case 2:
      		return fn.sensorName;
      	case 3:
      		return fn.attackTime+"";
      	case 4:
      		return fn.logDesc;
      }
    } catch (SecurityException se) { se.printStackTrace(); }
		return null;
	}
	public void reloadChildren(Object node) {
    LogNode fn = (LogNode)node;
    // Counting before the load and notifying after it lets stopLoading block until this load
    // returns.
    synchronized(this) { reloadCount++; }
    // Zeroes the size first, pushing the negative delta to any ancestors, so that the new children
    // can add theirs back.
    fn.resetSize();
    // Runs the query through the node, which groups the rows and then fires a structure change for
    // this node's path.
    fn.setChildren(fn.createChildrenFromResultSet(aggregationQuery), true);
    synchronized(this) { reloadCount--; notifyAll(); }
	}
  public void loadAggregation() {
    LogNode fn = (LogNode)root;
    synchronized(this) { reloadCount++; }
    fn.resetSize();
    // Same steps as reloadChildren, applied to the root.
    fn.setChildren(fn.createChildrenFromResultSet(aggregationQuery), true);
    synchronized(this) { reloadCount--; notifyAll(); }
  }
	/**
	 * Clearing isValid makes a running loadChildren loop stop early. The method then waits on this
	 * monitor until reloadCount is zero, which each load's notify at its end lets it see.
	 */
	public void stopLoading() {
		isValid = false;
    synchronized(this) {
    	while(reloadCount > 0) {
        try { wait(); }
    		catch(InterruptedException ie) { ie.printStackTrace(); }
      }
    }
		// Restored only after all loads have ended, so the next load runs to completion.
		isValid = true;
	}
	public String getPath(Object node) { return "Testing ...."; }
	public long getTotalSize(Object node) { return ((LogNode)node).totalSize(); }
	public boolean isReloading() { if (reloadCount > 0) return true; return false; }
	public TreePath getPathLoading() {
		LogNode rn = reloadNode;
		if (rn != null) return new TreePath(rn.getPath());
		return null;
	}
	public Object getNodeLoading() { return reloadNode; }
	protected int getLogID(Object node) {
    LogNode logNode = (LogNode)node;
		return logNode.getLogID();
	}
	protected Object[] getChildren(Object node) {
		LogNode fileNode = (LogNode) node;
		return fileNode.getChildren();
	}
  protected static Vector EMPTY_CHILDREN = new Vector();
	/***
	 * Node of the aggregated log tree; builds its children from the
	 * log records returned by the database.
	 ***/
	class LogNode {
		protected int          logID;
		private LogNode       parent;
		protected LogNode[] children;
		protected long      totalSize;
		protected boolean totalSizeValid;
    protected String attackTime;
    protected String sensorName = "SensorName";
    protected String logDesc = "LogDesc";
    /**
     * True for rows inside a group, including the copy of the group's first row; these nodes label
     * themselves by attack time only.
     */
    protected boolean isChildNode = false;

    protected LogNode() {
      this( null, 100 );
    }
		protected LogNode(int logid) {
      this( null, logid );
		}
		protected LogNode(LogNode parent, int logid) {
			this.parent = parent;
      this.logID    = logid;
			if (isLeaf()) {
        totalSize = 1;
				totalSizeValid = true;
			}
		}
		public String toString() {
      // Example: if the first aggregation column contains "AttackTime", a group of 3 rows shows
      // its attack time followed by " (3) ".
      if (logID == 0)
        return "Aggregated Logs ";
      if (!isChildNode) {
        if (aggColumns.elementAt(0).toString().indexOf("LogID")!=-1)
          return logID + " ("+ totalSize+") ";
        else if (aggColumns.elementAt(0).toString().indexOf("AttackTime")!=-1)
          return attackTime + " ("+ totalSize+") ";
        else
          return logID + " ("+ totalSize+") ";
      } else
        return attackTime; 
		}
		public int getLogID() { return logID; }
		public long totalSize() { return totalSize; }
		public LogNode getParent() { return parent; }
		public boolean isLeaf() { 
      if (totalSize == 1) {
        return true; 
      }
      return false;
    }
		public boolean isTotalSizeValid() { return totalSizeValid; }
		/**
		 * For a node without a parent this just sets the size to 0; otherwise every ancestor loses
		 * the same amount.
		 */
		protected void resetSize() { alterTotalSize(-totalSize); }
		protected LogNode[] getChildren() { 
			return children; 
		}
		public void loadChildren() {
      children = convertChildren(createChildrenFromResultSet( aggregationQuery ));
			// Walks the children from last to first, loads the non-leaf ones recursively and adds
			// each child's size into this node's size.
			for (int counter = children.length-1; counter >= 0; counter--) {
        Thread.yield();
				if (!children[counter].isLeaf()) children[counter].loadChildren();
        totalSize += children[counter].totalSize();
				// When stopLoading clears isValid, setting counter to 0 ends the loop after this
				// child, and totalSizeValid stays unset.
				if (!isValid) counter = 0;
			}
			// Only mark children valid if all children are loaded
			if (isValid) totalSizeValid = true;
		}
		protected Vector createChildrenFromResultSet(String query) {
      Vector retVector = new Vector();
      Vector children  = new Vector();
      LogNode parent   = null;
      LogNode cloneParent   = null;
      int len = 0;
      // A database failure is printed, and the groups read so far are still returned; if connect
      // fails, the result is empty.
      try {
        String aid="";
        // Stores the query on the model, so later loads reuse it.
        aggregationQuery = query;
        DatabaseAccess dbAccess = new DatabaseAccess();
        if (dbAccess.connect()) {
          ResultSet rs = dbAccess.executeQuery(DatabaseQueryBuilder.queryForPanelLogs1000Logs(query));
          // Rows are grouped by Aid only when adjacent: a row whose Aid equals the previous one
          // joins the current group, and any other row starts a new top-level node.
          while (rs.next()) {
            String tAid = rs.getString("Aid");
            if (aid.equals(tAid)) {
              LogNode logNode = constructLogNode(parent,rs,true);
              children.add( logNode );
            } else {
              len++;
              // Closes the previous group if it gained extra rows: a copy of its first row goes in
              // front, so 3 rows with one Aid become a parent with 3 children and size 3. A
              // single-row group keeps no children and stays a leaf of size 1.
              if (children.size() > 0) {
                children.add(0, cloneParent);
                parent.setChildren(children, true );
                parent.totalSize = children.size();
                children  = new Vector();
                retVector.removeElementAt(retVector.size()-1);
                retVector.add(parent);
              }
              LogNode logNode = constructLogNode(this,rs,false);
              retVector.add(logNode);
              parent = logNode;
              // Copy of the first row, kept aside to become the group's first child if more rows
              // with this Aid follow.
              cloneParent = constructLogNode(parent,rs,true);
              aid    = tAid;
            }
          }
        }
      } catch (Exception se) { se.printStackTrace(); }

      // Closes the last group, which the loop never closes because no new Aid follows it.
      if (children.size() > 0) {
        children.add(0, cloneParent);
        parent.setChildren(children, true );
        parent.totalSize = children.size();
        children  = new Vector();
        retVector.removeElementAt(retVector.size()-1);
        retVector.add(parent);
      }
      // Sets this node's size to the number of top-level groups; loadChildren then adds the child
      // sizes to it, while setChildren replaces it.
      this.totalSize = len;
      if (retVector == null)
        retVector = EMPTY_CHILDREN;
      return retVector;
    }
    private LogNode constructLogNode(LogNode parent, ResultSet rs, boolean isChild) {
      LogNode resNode =null;
      try {
        resNode = new LogNode(parent, rs.getInt("LogID"));
        // Formats the attack time with the configured date format property, falling back to a
        // 12-hour month/day/year pattern.
        resNode.attackTime = GlobalOptions.easyDateFormat(GlobalOptions.GlobalProp.getProperty("intoto.dateFormat","MM/dd/yyyy hh:mm:ss a"), rs.getTimestamp("AttackTime"));
        resNode.sensorName = RuntimeVars.getSensorFromID(rs.getInt("SensorID"));
        resNode.logDesc    = rs.getString("LogDesc");
        // Size 1 makes every new node a leaf until setChildren gives it children.
        resNode.totalSize  = 1;
        resNode.isChildNode = isChild;
      } catch (Exception exe) { exe.printStackTrace(); }
      // On failure the node is returned as filled so far, or null if the LogNode constructor was
      // not reached.
      return resNode;
    }
		protected boolean loadedChildren() {
      if (children != null)
        return true;
      return false;
		}
		public LogNode[] getPath() {
			return getPathToRoot(this,0);
		}
		/**
		 * Recurses to the top while counting depth, allocates the array at the null above the
		 * root, then fills it on the way back. Example: for child C of root R, the call reaches
		 * null with depth 2, puts R at index 0 and C at index 1.
		 */
		protected LogNode[] getPathToRoot(LogNode aNode,int depth) {
			LogNode[] retNodes;
			if (aNode == null) {
				// A null start node has no path.
				if (depth == 0)
					return null;
				else
					retNodes = new LogNode[depth];
			} else {
				depth++;
				retNodes =
   					getPathToRoot(aNode.getParent(), depth);
				retNodes[retNodes.length - depth] = aNode;
			}
			return retNodes;
		}
		protected void setChildren(Vector newChildren, boolean generateEvent) {
			long oldSize = totalSize;
      // Size becomes the child count plus each child's size; an empty vector stops here with size
      // 0 and keeps the old children.
      totalSize = newChildren.size();
      if (newChildren.size() < 1)
        return;
      children = convertChildren(newChildren);
			for (int counter = children.length-1; counter >= 0; counter--) {
				totalSize += children[counter].totalSize();
			}
			if (generateEvent) {
				LogNode[] path = getPath();
				// The event covers this node's subtree, and the parent then receives the size
				// difference so that ancestor totals stay consistent.
				fireTreeStructureChanged(SystemLogAggregationModel.this, path, null, null);
				LogNode parent = getParent();
				if (parent != null) parent.alterTotalSize(totalSize-oldSize);
			}
		}
    private LogNode[] convertChildren(Vector children) {
			LogNode[] retChild = new LogNode[children.size()];
      for (int i=0;i<children.size();i++) {
        retChild[i] = (LogNode)children.elementAt(i);
      }
      return retChild;
    }
		/**
		 * Applies the delta here and, when it is non-zero, on every ancestor, firing node-changed
		 * on each node that has a parent; the root only changes its number.
		 */
		protected synchronized void alterTotalSize(long sizeDelta) {
			LogNode parent;
			if (sizeDelta != 0 && (parent = getParent()) != null) {
				totalSize += sizeDelta;
				nodeChanged();
				parent.alterTotalSize(sizeDelta);
			} else {
				totalSize += sizeDelta;
			}
		}
		/**
		 * Fires the change and lets the parent recompute its own flag from its children.
		 */
		protected synchronized void setTotalSizeValid(boolean newValue) {
			if (totalSizeValid != newValue) {
				nodeChanged();
				totalSizeValid = newValue;
				LogNode parent = getParent();
				if (parent != null)
					parent.childTotalSizeChanged(this);
			}
		}
		protected synchronized void forceTotalSizeValid() {
			totalSizeValid = true;
		}
		protected synchronized void childTotalSizeChanged(LogNode child) {
			// A parent turns valid only when every child is valid, and turns invalid as soon as
			// one child is not.
			if (totalSizeValid != child.isTotalSizeValid()) {
				if (! totalSizeValid) {
					LogNode[] children = getChildren();
					for (int counter = children.length-1; counter >= 0; counter--)
						if (! children[counter].isTotalSizeValid())
							return;
					setTotalSizeValid(true);
				} else {
					setTotalSizeValid(false);
        }
			}
		}
		protected void nodeChanged() {
			LogNode parent = getParent();
			if (parent != null) {
				LogNode[] path				= parent.getPath();
				// The event names this node by its position under its parent; a root node fires
				// nothing.
				int[] index						= {getIndexOfChild(parent, this)};
				Object[] children			= {this};
        fireTreeNodesChanged(SystemLogAggregationModel.this, path, index, children);
			}
		}
	}
}
