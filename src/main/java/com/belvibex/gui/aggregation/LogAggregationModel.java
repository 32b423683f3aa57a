/*
 * Provides a tree-table model of aggregated log records. A root node with logID 0 holds one group
 * node per distinct key in the logstemp table. Each group holds a child copy of its own first row,
 * up to 99 more of its newest logs, and, when that limit is reached, a placeholder node for the
 * rest. loadAggregation or reloadChildren calls the inner LogNode's createChildrenFromResultSet,
 * which picks a loader by RuntimeVars.LogType, builds one node per result row and passes the new
 * nodes to setChildren. setChildren and alterTotalSize keep totalSize summed up the tree and fire
 * change events through the inherited fire methods. The static header array is shared by all
 * instances and rewritten by each constructor.
 */
package com.belvibex.gui.aggregation;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.utility.GlobalOptions;

import java.io.File;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.tree.TreePath;

/**
 * Tree-table model whose nodes are LogNode instances; getChildren, getValueAt and isLeaf all cast
 * the incoming Object to LogNode, so the tree must contain only nodes built here.
 */
public class LogAggregationModel extends AbstractAggregationModel {

   
    /**
     * Header text for the 16 columns, indexed to match the cases in getValueAt. The array is
     * static, so the constructor's writes to entries 0, 3 and 4 change the headers seen by every
     * instance, not just the one being built.
     */
    protected static String[] cNames ={RuntimeVars.getNativeLangString("IntotoID")+" ("+RuntimeVars.getNativeLangString("PanelLogs_Count")+")",
                                     RuntimeVars.getNativeLangString("PanelLogs_LogID"),
                                     RuntimeVars.getNativeLangString("PanelLogs_jTableAggCri_row2"),
                                     RuntimeVars.getNativeLangString("Rule_Name"),
                                     RuntimeVars.getNativeLangString("Rule_Id"),
                                     RuntimeVars.getNativeLangString("Source"),
                                     RuntimeVars.getNativeLangString("Destination"),
                                     RuntimeVars.getNativeLangString("Severity"),
                                     RuntimeVars.getNativeLangString("Action_Taken"),
                                     RuntimeVars.getNativeLangString("Sensor_Name"),
                                     RuntimeVars.getNativeLangString("Count"),
                                     RuntimeVars.getNativeLangString("Leaf"),
                                     RuntimeVars.getNativeLangString("Family"),
                                     RuntimeVars.getNativeLangString("PanelLogs_Count"),
                                     RuntimeVars.getNativeLangString("Log_Category"),
                                     RuntimeVars.getNativeLangString("PanelTAProfile_modelInFilter_IPAddress")};

    /**
     * Column classes, one per entry of cNames and in the same order; getColumnClass indexes it
     * directly, so both arrays must keep the same length.
     */
    protected static Class[]   cTypes = { AggregationModel.class, Integer.class,
                                        String.class, String.class, String.class, String.class, String.class,  String.class, String.class, String.class, String.class,String.class, String.class,String.class, String.class,String.class };

    /**
     * Shared boxed zero constant.
     */
    public static final Integer ZERO     = new Integer( 0 );
    /**
     * Cleared by stopLoading while it waits and set again afterwards; LogNode.loadChildren reads
     * it to cut its recursion short.
     */
    protected boolean           isValid;
    /**
     * Node reported by getPathLoading and getNodeLoading; both return null views when it is null.
     */
    protected LogNode   reloadNode;
    /**
     * Counts running load passes. reloadChildren and loadAggregation increment it under the model's
     * lock and decrement it with a notify when they end; isReloading reports it, and stopLoading
     * waits on it.
     */
    int                         reloadCount;
    /**
     * Query text passed to createChildrenFromResultSet; the loaders only store it back here and
     * write it to the log, since the rows come from fixed statements against logstemp.
     */
    String                      aggregationQuery = "";
    /**
     * Aggregation column names; only element 0 is read, by LogNode.toString, to choose which field
     * labels a node.
     */
    Vector                      aggColumns = new Vector();
    

    /**
     * The no-argument form passes the platform path separator as the query text, an empty column
     * list and a fixed key string as the first header.
     */
    public LogAggregationModel() {

        // Set up the root.
        this( File.separator, new Vector(),"IntotoID" );
    }

    
    /**
     * Stores the query and column list, gives the root logID 0 so getValueAt blanks its data
     * columns, and rewrites the shared headers. aggCols is kept by reference, so later changes to
     * that Vector affect toString labels.
     */
    public LogAggregationModel(String aggregationQuery,Vector aggCols, String aggColumn) {
        // The superclass receives no root; the root is assigned on the next lines, after the super
        // call has returned.
        super( null );
        isValid = true;
        root = new LogNode( 0 );
        this.aggregationQuery = aggregationQuery;
        aggColumns = aggCols;
            
        //Rename column names based on LogType
        if(RuntimeVars.LogType.equalsIgnoreCase(RuntimeVars.AttackLogs) || RuntimeVars.LogType.equalsIgnoreCase(RuntimeVars.ProtocolAnomalyLogs) ) {
            // Attack and protocol-anomaly logs keep the rule name and rule ID headers for columns
            // 3 and 4.
            cNames[3] = RuntimeVars.getNativeLangString("Rule_Name");
            cNames[4] = RuntimeVars.getNativeLangString("Rule_Id");
        }else if(RuntimeVars.LogType.equalsIgnoreCase(RuntimeVars.TrafficAnomalyLogs) ) {
            // Traffic-anomaly rows carry filter values in ruleName and ruleID (see
            // constructLogNode_TA), so columns 3 and 4 get filter headers instead.
            cNames[3] = RuntimeVars.getNativeLangString("DialogTAAttackLogPopup_jLabelFilterName_Text");
            cNames[4] = RuntimeVars.getNativeLangString("DialogTAAttackLogPopup_jLabelFilterID_Text");
        } else {
            // Other log types use the AD loader and keep the rule headers.
            cNames[3] = RuntimeVars.getNativeLangString("Rule_Name");
            cNames[4] = RuntimeVars.getNativeLangString("Rule_Id");
        }
        
        // Header 0 is replaced by the caller's text after the type-specific renames, so this text
        // wins over the value set in the array initializer.
        cNames[0] = aggColumn;
    }


    /**
     * A node whose children were never set has a null array and reports zero children rather than
     * failing.
     */
    public int getChildCount( Object node ) {
        Object[] children = getChildren( node );

        return (children == null) ? 0 : children.length;
    }


    /**
     * Reads the child array directly, so callers must stay within getChildCount(node); a node with
     * no children array fails here.
     */
    public Object getChild( Object node, int i ) {
        return getChildren( node )[i];
    }


    /**
     * Delegates to LogNode.isLeaf, which treats a node as a leaf only when its totalSize is
     * exactly 1.
     */
    public boolean isLeaf( Object node ) {
        return ((LogNode) node).isLeaf();
    }


    public int getColumnCount() {
        return cNames.length;
    }


    public String getColumnName( int column ) {
        return cNames[column];
    }


    public Class getColumnClass( int column ) {
        return cTypes[column];
    }


    /**
     * Maps each column index to one LogNode field. Numeric and optional fields are returned as
     * strings through concatenation, so a null field in columns 12, 14 or 15 shows as the text
     * null.
     */
    public Object getValueAt( Object node, int column ) {
        LogNode fn = (LogNode) node;

        // The root (logID 0) shows only its tree column; every data column is blank for it.
        if( fn.logID==0 && column>0)
            return "";
        try {

            switch( column ) {
            case 0:
                return "Hello";
            case 1:
                // The placeholder node returned by the constructMoreLogsNode methods has logID -1,
                // so this column shows -1 for it.
                return new Integer( fn.logID );

            case 2:
                return fn.attackTime;

            case 3:
                return fn.ruleName;
            case 4:
                // A ruleID of 0, as set on placeholder nodes, shows as an empty cell rather than
                // 0.
                if( fn.ruleID == 0 )
                    return "";
                return ""+fn.ruleID;
            case 5:
                return fn.source;
                
            case 6:
                return fn.destination;
            
            
                
            case 7:
                return fn.priority;
            case 8:
                return fn.actionTaken;                    
            case 9:
                return fn.sensorName;
            case 10:
                // Column 10 shows totalSize: 1 for a log row, the group size for a group, and the
                // full key count for the placeholder node.
                return ""+fn.totalSize;
            case 11: 
                return ""+fn.isChildNode;
            case 12:
                return ""+fn.family;
            case 13:
                return ""+fn.logCount;
            case 14:
                return ""+fn.logCategory;
            case 15:
                return ""+fn.ipaddress;                
            default:
                return null;
            }
        } catch( SecurityException se ) {
            se.printStackTrace();
            return null;

        }
    }
    
    /**
     * Rebuilds the subtree under the given node. reloadCount is raised first so that isReloading
     * and stopLoading see the pass. The count is lowered with notifyAll after setChildren, so a
     * waiting stopLoading wakes only once the new children are in place.
     */
    public void reloadChildren(Object node){
    	LogNode fn = (LogNode)node;
    	synchronized( this ) {
            reloadCount++;
        }
    	
    	// Zeroing the node's size first also subtracts the old size from every ancestor through
    	// alterTotalSize. The later setChildren then adds back only the new size.
    	fn.resetSize();
    	Vector newChild = fn.createChildrenFromResultSet(aggregationQuery);
    	fn.setChildren(newChild,true);
    	synchronized( this ) {
            reloadCount--;
            notifyAll();
        }
    }

    /**
     * Same steps as reloadChildren but fixed to the root, and it also logs the query. An exception
     * in the loaders is caught inside them, so the decrement below is still reached in that case.
     */
    public void loadAggregation() 
    {
    	LogNode fn = (LogNode) root;

        synchronized( this ) {
            reloadCount++;
        }

        fn.resetSize();

        GlobalOptions.GlobalLog.info("aggregation Query is : "+aggregationQuery);
        Vector newChildren = fn.createChildrenFromResultSet(aggregationQuery);

        fn.setChildren( newChildren, true );
        synchronized( this ) {
            reloadCount--;
            notifyAll();
        }
    }


    /**
     * Blocks until every load pass counted in reloadCount has finished. isValid is false during
     * the wait so that a running loadChildren loop stops after its current child. An
     * InterruptedException is printed and the wait resumes, so this returns only when the count
     * reaches zero.
     */
    public void stopLoading() 
    {
        isValid = false;
        synchronized( this ) {
            while( reloadCount > 0 )
                try {
                    wait();
                } catch( InterruptedException ie ) {
                	ie.printStackTrace();
                }
        }
        // Restored so that later loads run fully.
        isValid = true;
    }


    public String getPath( Object node) {
        return "Testing...";
    }


    /**
     * Returns the node's summed size: 1 for a log row, and for a group the child count plus the
     * children's own sizes, as set by setChildren and the loaders.
     */
    public long getTotalSize( Object node ) {
        return ((LogNode) node).totalSize();
    }


    public boolean isReloading() {
        if( reloadCount > 0 )
            return true;
        return false;
    }


    /**
     * Reads reloadNode once into a local so that the null check and the path build use the same
     * node.
     */
    public TreePath getPathLoading() {
        LogNode rn = reloadNode;

        if( rn != null )
            return new TreePath( rn.getPath() );
        return null;
    }


    public Object getNodeLoading() {
        return reloadNode;
    }
    protected int getLogID( Object node ) {
        LogNode logNode = (LogNode) node;

        return logNode.getLogID();
    }

    /**
     * Returns the node's array as is, which is null until setChildren or loadChildren has run on
     * that node.
     */
    protected Object[] getChildren( Object node ) {
        LogNode fileNode = (LogNode) node;

        return fileNode.getChildren();
    }


    // Shared empty child list
    protected static Vector EMPTY_CHILDREN = new Vector();

    /**
     * Inner tree node with access to the model's fields and fire methods. logID 0 marks the root,
     * -1 the placeholder node, and any other value a log row. totalSize carries both the leaf flag
     * (1) and the summed subtree size.
     */
    public class LogNode {
        protected int         logID;
        private LogNode      parent;
        /**
         * Set by setChildren or loadChildren and otherwise null; getChildCount treats null as no
         * children.
         */
        public LogNode[]      children;
        public long          totalSize;
        /**
         * For a group node, the number of logstemp rows with its key; for row and placeholder
         * nodes it is set to 1.
         */
        public long          logCount;
        protected boolean     totalSizeValid;
        
        // LogRecord attributes
        protected String      attackTime;
	    protected String      sensorName = "SensorName";
	    protected int         ruleID;
	    protected String      ruleName = "RuleName";
	    protected String      priority = "Severity";
	    protected String      family = "Family";
	    protected String      actionTaken = "Action Taken";
	    protected String      source = "SIP";
            /**
             * Address without the port, used by toString when grouping by source IP; source holds
             * address:port for column 5.
             */
            protected String      sourceip = "SIP";
	    protected String      destination = "DIP";
            /**
             * Address without the port for toString; destination holds address:port for column 6.
             */
            protected String      destinationip = "DIP";
        /**
         * True for nodes inside a group (row copies, plain rows, placeholder) and false for group
         * nodes; toString adds the count suffix only when it is false.
         */
        protected boolean isChildNode=false;
        protected String logCategory = "LogCategory";
        protected String ipaddress = "IPAddress" ;
	    

        public LogNode() {
            this( null, 100 );
        }


        public LogNode( int logid ) {
            this( null, logid );
        }
        

        /**
         * A freshly built node still has totalSize 0 at this check, so the construct methods set
         * totalSize themselves after creating the node.
         */
        public LogNode( LogNode parent, int logid ) {
            this.parent = parent;
            this.logID = logid;
            if( isLeaf() ) {
                this.totalSize = 1;
                this.totalSizeValid = true;
            }
        }


        /**
         * Builds the tree label. The first match in the fixed order RuleID, Priority, SourceIP,
         * DestIP, LogCategory, IPAddress against aggColumns element 0 picks the field, and ruleID
         * is used when none match. For example, with column "Priority", a group node with priority
         * "High" and logCount 250 shows "High (250) ", while its children show just "High".
         */
        public String toString() {

        	if( logID == 0 )
        		return "Aggregated Logs ";
        	else if( logID == -1)
        		return "More Logs...";

        	// With no aggregation columns, every row and group node gets the same fixed label.
        	if(aggColumns.size()>0)
        	{
	        	if(!isChildNode)
	        	{
		        	if( aggColumns.elementAt(0).toString().indexOf("RuleID")!=-1 ) {
		        		return ruleID+" ("+(logCount)+")"+" ";
		        	}else if( aggColumns.elementAt(0).toString().indexOf("Priority")!=-1 ) {
		        		return priority+" ("+(logCount)+")"+" ";
		        	}else if( aggColumns.elementAt(0).toString().indexOf("SourceIP")!=-1 ) {
		        		return sourceip+" ("+(logCount)+")"+" ";
		        	}else if( aggColumns.elementAt(0).toString().indexOf("DestIP")!=-1 ) {
		        		return destinationip+" ("+(logCount)+")"+" ";
		        	}else if( aggColumns.elementAt(0).toString().indexOf("LogCategory")!=-1 ) {
		        		return logCategory+" ("+(logCount)+")"+" ";
		        	}else if( aggColumns.elementAt(0).toString().indexOf("IPAddress")!=-1 ) {
		        		return ipaddress+" ("+(logCount)+")"+" ";
		        	} else {
		        		return ruleID+" ("+(logCount)+")"+" ";
		        	}
	        	}
	        	else
	        	{
	        		if( aggColumns.elementAt(0).toString().indexOf("RuleID")!=-1 ) {
		        		return ruleID+"";
		        	}else if( aggColumns.elementAt(0).toString().indexOf("Priority")!=-1 ) {
		        		return priority;
		        	}else if( aggColumns.elementAt(0).toString().indexOf("SourceIP")!=-1 ) {
		        		return sourceip;
		        	}else if( aggColumns.elementAt(0).toString().indexOf("DestIP")!=-1 ) {
		        		return destinationip;
                                }else if( aggColumns.elementAt(0).toString().indexOf("LogCategory") !=-1) {
		        		return logCategory;
		        	}else if( aggColumns.elementAt(0).toString().indexOf("IPAddress") !=-1) {
		        		return ipaddress;
		        	}else {
		        		return ruleID+"";
		        	}
	        		
	        	}
        	}

        	return "L";
        }


        public int getLogID() {
            return logID;
        }


        public long totalSize() {
            return totalSize;
        }


        public LogNode getParent() {
            return parent;
        }


        /**
         * A size of exactly 1 marks a leaf. A group with a single row keeps the 1 set by its
         * construct method and has no children, and a placeholder with totalSize equal to its key
         * count is a leaf only when that count is 1.
         */
        public boolean isLeaf() {
            if( totalSize == 1 )
                return true;
            return false;
        }


        public boolean isTotalSizeValid() {
            return totalSizeValid;
        }


        /**
         * Uses alterTotalSize rather than a plain assignment so that ancestors lose the same
         * amount and listeners are told of the change.
         */
        protected void resetSize() {
            alterTotalSize( -totalSize );
        }


        public LogNode[] getChildren() {
            return children;
        }


        /**
         * Fetches this node's children and then recurses into each non-leaf child, walking the
         * array from the end and yielding the thread between children. The loader sets totalSize
         * to its group count, and each child's size is then added on top. Setting counter to 0
         * when isValid is false makes this the last iteration, and totalSizeValid is then left
         * unchanged.
         */
        public void loadChildren() {

            children = convertChildren( createChildrenFromResultSet(aggregationQuery) );

            for ( int counter = children.length - 1; counter >= 0; counter--) {
                Thread.yield();
                if( !children[counter].isLeaf() )
                    children[counter].loadChildren();
                totalSize += children[counter].totalSize();
                if(!isValid)
                    counter = 0;

            }
            if (isValid)
                totalSizeValid = true;
        }
        
    	/**
    	 * Traffic-anomaly loader, grouping rows by Aid and ordering by logtimestamp. Row 1 of each
    	 * key becomes a group node; rows 2 to 100 become children, and the 99th child triggers a
    	 * placeholder node. A key with 100 or more rows therefore ends with a row copy, 99 rows
    	 * and the placeholder, 101 children in all. A key with one row stays a leaf group.
    	 */
    	protected Vector createChildrenFromResultSet_TA(String query)
            {
            int len = 0;
            Vector retVector = new Vector();
            Vector children = new Vector();
            Vector aids = new Vector();
            LogNode parent = null;

            LogNode cloneParent = null;
            try {
                String aid = "";
                // The query argument is only stored and logged; the rows come from the fixed
                // statements below.
                aggregationQuery = query;
                DatabaseAccess dbAccess = new DatabaseAccess();
                GlobalOptions.GlobalLog.info("........QUERY for logs before comparing AID: "+query);
                if (dbAccess.connect()) {
                    ResultSet rsAid = dbAccess.executeQuery("select distinct(Aid) from logstemp;");
                    while(rsAid.next()){
                        aids.add(rsAid.getString("Aid"));
                    }
                    rsAid.close();
                    for(int k=0;k<aids.size();k++){
                        String tAid = ""+aids.get(k);
                        // The key is escaped before it is placed between single quotes in both
                        // statements for that key.
                        String aidLiteral = sqlLiteral(tAid);
                            ResultSet res = dbAccess.executeQuery("select count(*) as cnt from logstemp where Aid='"+aidLiteral+"';");
                            res.next();
                            // Full row count for this key, kept as the group's logCount and as the
                            // placeholder's size, since the fetch below stops at 100 rows.
                            long noOfLogsWithtAid = res.getLong(1);
                            res.close();
                        ResultSet rs = dbAccess.executeQuery("select LogID, logtimestamp, FilterID, FilterDesc, Msgpri, ActionType, SourceIP, SourcePort, DestIP, DestPort "+
                                                         " from logstemp where Aid='"+aidLiteral+"' order by logtimestamp desc limit 100;");
                        while(rs.next()){
                            // aid holds the key of the group being filled, so any row after the
                            // first for the same key becomes a child of parent.
                            if( aid.equals(tAid) ) {

                                LogNode logNode = constructLogNode_TA(parent,rs,true);
                                children.add(logNode);
                                // Checked right after each add, so the placeholder follows the
                                // 99th child. With the 100-row limit, at most one row can follow
                                // it (the 100th child), and only if a value there runs past the
                                // limit.
                                if( children.size() == 99 ){
                                    LogNode moreLogsNode = constructMoreLogsNode_TA(parent,rs,true,tAid,noOfLogsWithtAid);
                                    children.add(moreLogsNode);
                                }
                            }
                            else {
                                // First row of a new key. len counts the groups created, and it
                                // becomes this node's totalSize at the end.
                                len++;
                                // Closes the previous group. The row copy goes first, setChildren
                                // attaches the list and fires its events, and totalSize is then
                                // set to the plain child count. The last retVector entry is the
                                // same parent object, so the remove and add keep the list's order.
                                if(children.size()>0){
                                    children.add(0,cloneParent);

                                    parent.setChildren(children, true);
                                    parent.totalSize = children.size();
                                    children = new Vector();
                                    retVector.removeElementAt(retVector.size()-1);
                                    retVector.add(parent);
                                }

                                // The group node is a child of this node and is built from the
                                // key's newest row; isChild false gives it the count suffix in
                                // toString.
                                LogNode logNode = constructLogNode_TA(this,rs,false);
                                retVector.add(logNode);
                                parent = logNode;
                                parent.logCount = noOfLogsWithtAid;
                                // Child copy of the group's first row, so that row also appears as
                                // a leaf under its own group when the group is closed.
                                cloneParent = constructLogNode_TA(parent,rs,true);

                                aid = tAid;
                            }
                        }
                        rs.close();
                    }
                }
            } catch( Exception se ) {
                se.printStackTrace();
            }

            // Closes the last group, which no following key was left to close inside the loop.
            if(children.size()>0){
                children.add(0,cloneParent);

                parent.setChildren(children, true);
                parent.totalSize = children.size();
                children = new Vector();
                retVector.removeElementAt(retVector.size()-1);
                retVector.add(parent);
            }
            // Set to the group count only; the caller's setChildren replaces it with the count
            // plus the children's sizes.
            totalSize = len;
            if (retVector == null) {
                retVector = EMPTY_CHILDREN;
            }
            return retVector;
            }
        
    	/**
    	 * Same grouping steps as the traffic-anomaly loader, but keyed on RuleID and ordered by
    	 * AttackTime. Nodes are built by the AD construct methods, which read string addresses and
    	 * leave family at its default.
    	 */
    	protected Vector createChildrenFromResultSet_AD(String query)
            {
            int len = 0;
            Vector retVector = new Vector();
            Vector children = new Vector();
            Vector aids = new Vector();
            LogNode parent = null;

            LogNode cloneParent = null;
            try {
                String aid = "";
                aggregationQuery = query;
                DatabaseAccess dbAccess = new DatabaseAccess();
                GlobalOptions.GlobalLog.info("........QUERY for logs before comparing AID: "+query);
                if (dbAccess.connect()) {
                    // Keys here are the distinct RuleID values, so each group node collects the
                    // logs of one rule.
                    ResultSet rsAid = dbAccess.executeQuery("select distinct(RuleID) from logstemp;");
                    while(rsAid.next()){
                        aids.add(rsAid.getString("RuleID"));
                    }
                    rsAid.close();
                    for(int k=0;k<aids.size();k++){
                        String tAid = ""+aids.get(k);
                        String aidLiteral = sqlLiteral(tAid);
                            ResultSet res = dbAccess.executeQuery("select count(*) as cnt from logstemp where RuleID='"+aidLiteral+"';");
                            res.next();
                            long noOfLogsWithtAid = res.getLong(1);
                            res.close();
                        ResultSet rs = dbAccess.executeQuery("select LogID, SensorID, AttackTime, RuleID, RuleName "+

                                                         ", Priority, ActionType, SourceIP, SourcePort, DestIP, DestPort "+
                                                         " from logstemp where RuleID='"+aidLiteral+"'"+
                                                                                    " order by AttackTime desc limit 100;");
                        while(rs.next()){

                            if( aid.equals(tAid) ) {

                                LogNode logNode = constructLogNode_AD(parent,rs,true);
                                children.add(logNode);
                                // As in the other loaders, the placeholder follows the 99th child;
                                // it carries the RuleID in family and the key's total row count in
                                // totalSize.
                                if( children.size() == 99 ){
                                    LogNode moreLogsNode = constructMoreLogsNode_AD(parent,rs,true,tAid,noOfLogsWithtAid);
                                    children.add(moreLogsNode);
                                }
                            }
                            else {
                                len++;
                                // Closes the previous RuleID group in the same order as the other
                                // loaders: row copy first, then setChildren, then the plain child
                                // count.
                                if(children.size()>0){
                                    children.add(0,cloneParent);

                                    parent.setChildren(children, true);
                                    parent.totalSize = children.size();
                                    children = new Vector();
                                    retVector.removeElementAt(retVector.size()-1);
                                    retVector.add(parent);
                                }

                                LogNode logNode = constructLogNode_AD(this,rs,false);
                                retVector.add(logNode);
                                parent = logNode;
                                parent.logCount = noOfLogsWithtAid;
                                cloneParent = constructLogNode_AD(parent,rs,true);

                                aid = tAid;
                            }
                        }
                        rs.close();
                    }
                }
            } catch( Exception se ) {
                se.printStackTrace();
            }

            if(children.size()>0){
                children.add(0,cloneParent);

                parent.setChildren(children, true);
                parent.totalSize = children.size();
                children = new Vector();
                retVector.removeElementAt(retVector.size()-1);
                retVector.add(parent);
            }
            // Group count; replaced by the caller's setChildren.
            totalSize = len;
            if (retVector == null) {
                retVector = EMPTY_CHILDREN;
            }
            return retVector;
            }
        
        /**
         * Loader for attack and protocol-anomaly logs. It groups by Aid, orders by AttackTime and
         * also reads Family, with the same group, row-copy and placeholder layout as the other
         * loaders.
         */
        protected Vector createChildrenFromResultSet_Attack(String query)
        {
            int len = 0;
            Vector retVector = new Vector();
            Vector children = new Vector();
            Vector aids = new Vector();
            LogNode parent = null;

            LogNode cloneParent = null;
            try {
                String aid = "";
                aggregationQuery = query;
                DatabaseAccess dbAccess = new DatabaseAccess();
                GlobalOptions.GlobalLog.info("........QUERY for logs before comparing AID: "+query);
                if (dbAccess.connect()) {
                    ResultSet rsAid = dbAccess.executeQuery("select distinct(Aid) from logstemp;");
                    while(rsAid.next()){
                        aids.add(rsAid.getString("Aid"));
                    }
                    rsAid.close();
                    for(int k=0;k<aids.size();k++){
                        String tAid = ""+aids.get(k);
                        String aidLiteral = sqlLiteral(tAid);
                            ResultSet res = dbAccess.executeQuery("select count(*) as cnt from logstemp where Aid='"+aidLiteral+"';");
                            res.next();
                            long noOfLogsWithtAid = res.getLong(1);
                            res.close();
                        ResultSet rs = dbAccess.executeQuery("select LogID, SensorID, AttackTime, RuleID, RuleName, Family"+
                                                         ", Priority, ActionType, SourceIP, SourcePort, DestIP, DestPort "+
                                                         " from logstemp where Aid='"+aidLiteral+"'"+
                                                                                    " order by AttackTime desc limit 100;");
                        while(rs.next()){

                            if( aid.equals(tAid) ) {

                                LogNode logNode = constructLogNode_Attack(parent,rs,true);
                                children.add(logNode);
                                // Placeholder after the 99th child, holding the Aid in family and
                                // the full count in totalSize.
                                if( children.size() == 99 ){
                                    LogNode moreLogsNode = constructMoreLogsNode_Attack(parent,rs,true,tAid,noOfLogsWithtAid);
                                    children.add(moreLogsNode);
                                }
                            }
                            else {
                                len++;
                                // Same group-closing steps as the other loaders.
                                if(children.size()>0){
                                    children.add(0,cloneParent);

                                    parent.setChildren(children, true);
                                    parent.totalSize = children.size();
                                    children = new Vector();
                                    retVector.removeElementAt(retVector.size()-1);
                                    retVector.add(parent);
                                }

                                LogNode logNode = constructLogNode_Attack(this,rs,false);
                                retVector.add(logNode);
                                parent = logNode;
                                parent.logCount = noOfLogsWithtAid;
                                cloneParent = constructLogNode_Attack(parent,rs,true);

                                aid = tAid;
                            }
                        }
                        rs.close();
                    }
                }
            } catch( Exception se ) {
                se.printStackTrace();
            }

            if(children.size()>0){
                children.add(0,cloneParent);

                parent.setChildren(children, true);
                parent.totalSize = children.size();
                children = new Vector();
                retVector.removeElementAt(retVector.size()-1);
                retVector.add(parent);
            }
            // Group count; replaced when the caller passes this Vector to setChildren.
            totalSize = len;
            if (retVector == null) {
                retVector = EMPTY_CHILDREN;
            }
            return retVector;
            }
        
        /**
         * Chooses the loader with the same LogType tests the constructor uses for column headers,
         * so the headers and the row fields stay paired. Any type that is neither attack,
         * protocol-anomaly nor traffic-anomaly goes to the RuleID-keyed loader.
         */
        protected Vector createChildrenFromResultSet(String query)
        {
            if(RuntimeVars.LogType.equalsIgnoreCase(RuntimeVars.AttackLogs) || RuntimeVars.LogType.equalsIgnoreCase(RuntimeVars.ProtocolAnomalyLogs) ) {
                return createChildrenFromResultSet_Attack(query);
            }
            else if(RuntimeVars.LogType.equalsIgnoreCase(RuntimeVars.TrafficAnomalyLogs) ) {
                return createChildrenFromResultSet_TA(query);
            }
            else {
                return createChildrenFromResultSet_AD(query);
            }
        }
        
        /**
         * Aid-keyed loader like the attack one, except that it also selects LogCategory and builds
         * nodes with the OLD construct methods.
         */
        protected Vector createChildrenFromResultSetOLD(String query) {
            int len = 0;
            Vector retVector = new Vector();
            Vector children = new Vector();
            Vector aids = new Vector();
            LogNode parent = null;

            LogNode cloneParent = null;
            try {
                String aid = "";
                aggregationQuery = query;
                DatabaseAccess dbAccess = new DatabaseAccess();
                GlobalOptions.GlobalLog.info("........QUERY for logs before comparing AID: "+query);
                if (dbAccess.connect()) {
                    ResultSet rsAid = dbAccess.executeQuery("select distinct(Aid) from logstemp;");
                    while(rsAid.next()){
                        aids.add(rsAid.getString("Aid"));
                    }
                    rsAid.close();
                    for(int k=0;k<aids.size();k++){
                        String tAid = ""+aids.get(k);
                        String aidLiteral = sqlLiteral(tAid);
                            ResultSet res = dbAccess.executeQuery("select count(*) as cnt from logstemp where Aid='"+aidLiteral+"';");
                            res.next();
                            long noOfLogsWithtAid = res.getLong(1);
                            res.close();
                        // Adds LogCategory to the columns read by the attack loader.
                        ResultSet rs = dbAccess.executeQuery("select LogID, SensorID, AttackTime, RuleID, RuleName, Family"+
                                                         ", Priority, ActionType, SourceIP, SourcePort, DestIP, DestPort , LogCategory"+
                                                         " from logstemp where Aid='"+aidLiteral+"'"+
                                                                                    " order by AttackTime desc limit 100;");
                        while(rs.next()){

                            if( aid.equals(tAid) ) {

                                LogNode logNode = constructLogNodeOLD(parent,rs,true);
                                children.add(logNode);
                                if( children.size() == 99 ){
                                    LogNode moreLogsNode = constructMoreLogsNodeOLD(parent,rs,true,tAid,noOfLogsWithtAid);
                                    children.add(moreLogsNode);
                                }
                            }
                            else {
                                len++;
                                if(children.size()>0){
                                    children.add(0,cloneParent);

                                    parent.setChildren(children, true);
                                    parent.totalSize = children.size();
                                    children = new Vector();
                                    retVector.removeElementAt(retVector.size()-1);
                                    retVector.add(parent);
                                }

                                LogNode logNode = constructLogNodeOLD(this,rs,false);
                                retVector.add(logNode);
                                parent = logNode;
                                parent.logCount = noOfLogsWithtAid;
                                cloneParent = constructLogNodeOLD(parent,rs,true);

                                aid = tAid;
                            }
                        }
                        rs.close();
                    }
                }
            } catch( Exception se ) {
                se.printStackTrace();
            }

            // Same group-closing steps as the other loaders.
            if(children.size()>0){
                children.add(0,cloneParent);

                parent.setChildren(children, true);
                parent.totalSize = children.size();
                children = new Vector();
                retVector.removeElementAt(retVector.size()-1);
                retVector.add(parent);
            }
            totalSize = len;
            if (retVector == null) {
                retVector = EMPTY_CHILDREN;
            }
            return retVector;

        }

        
        /**
         * Doubles backslashes first and then single quotes, so the value can sit inside a quoted
         * SQL string. For example, a'b becomes a''b, and a\b becomes a\\b. Backslashes must go
         * first, or the backslashes added for quotes would be doubled again.
         */
        private String sqlLiteral( String value ) {
            return value.replace("\\", "\\\\").replace("'", "''");
        }

        /**
         * Builds one row node. If reading LogID fails, null is returned; a later failure, such as
         * a LogCategory value that is not a number, is printed and a partly filled node is
         * returned.
         */
        private LogNode constructLogNodeOLD( LogNode parent, ResultSet rs, boolean isChild ) {
            LogNode resNode = null;

            try {
                resNode = new LogNode( parent, rs.getInt( "LogID" ) );
                resNode.attackTime = GlobalOptions.easyDateFormat(GlobalOptions.GlobalProp.getProperty("intoto.dateFormat","MM/dd/yyyy hh:mm:ss a"), rs.getTimestamp( "AttackTime" ) );
                resNode.sensorName = RuntimeVars.getSensorFromID(rs.getInt( "SensorID" ));
                resNode.ruleID = rs.getInt( "RuleID" );
                resNode.ruleName = rs.getString("RuleName");
                resNode.source = rs.getString("SourceIP") + ":" + rs.getString("SourcePort");
                resNode.sourceip = rs.getString("SourceIP") ;
                resNode.destination = rs.getString("DestIP") + ":" + rs.getString("DestPort");
                resNode.destinationip = rs.getString("DestIP");
                resNode.actionTaken = rs.getString("ActionType");
                resNode.priority = rs.getString("Priority");
                resNode.family = rs.getString("Family");
                // LogCategory is read as text, parsed to int and mapped to its name; a non-numeric
                // value throws and leaves the remaining fields unset.
                resNode.logCategory = RuntimeVars.getLogCategoryNameFromID(Integer.parseInt(rs.getString("LogCategory"))).toString();
                resNode.totalSize = 1;
                resNode.isChildNode=isChild;
                resNode.logCount = 1;
            }
            catch (Exception exe)
            {
                exe.printStackTrace();
            }

            return resNode;

        }



        /**
         * Traffic-anomaly row: addresses are stored as numbers and converted to text with
         * getIPAddressFromLong; the filter ID and description fill ruleID and ruleName, and Msgpri
         * is mapped to a priority label. sensorName is left empty.
         */
        private LogNode constructLogNode_TA( LogNode parent, ResultSet rs, boolean isChild ) {
            LogNode resNode = null;

            try {
                resNode = new LogNode( parent, rs.getInt( "LogID" ) );
                resNode.attackTime = GlobalOptions.easyDateFormat(GlobalOptions.GlobalProp.getProperty("intoto.dateFormat","MM/dd/yyyy hh:mm:ss a"), rs.getTimestamp( "logtimestamp" ) );
                resNode.sensorName = "";
                resNode.ruleID = rs.getInt( "FilterID" );
                resNode.ruleName = rs.getString("FilterDesc");
                // source joins the converted address and the port; sourceip keeps only the
                // address, for toString.
                resNode.source = RuntimeVars.getIPAddressFromLong(rs.getLong("SourceIP")) + ":" + rs.getString("SourcePort");
                resNode.sourceip = RuntimeVars.getIPAddressFromLong(rs.getLong("SourceIP")) ;
                resNode.destination = RuntimeVars.getIPAddressFromLong(rs.getLong("DestIP")) + ":" + rs.getString("DestPort");
                resNode.destinationip = RuntimeVars.getIPAddressFromLong(rs.getLong("DestIP"));
                resNode.actionTaken = rs.getString("ActionType");
                resNode.priority = RuntimeVars.getTAPrioritiesFromID(rs.getInt("Msgpri"));
                resNode.totalSize = 1;
                resNode.isChildNode=isChild;
                resNode.logCount = 1;
            }
            catch (Exception exe)
            {
                exe.printStackTrace();
            }

            return resNode;

        }
        
        /**
         * Row node for the RuleID-keyed loader; its statement does not select Family, so family
         * keeps its default text.
         */
        private LogNode constructLogNode_AD( LogNode parent, ResultSet rs, boolean isChild ) {
            LogNode resNode = null;

            try {
                resNode = new LogNode( parent, rs.getInt( "LogID" ) );
                resNode.attackTime = GlobalOptions.easyDateFormat(GlobalOptions.GlobalProp.getProperty("intoto.dateFormat","MM/dd/yyyy hh:mm:ss a"), rs.getTimestamp( "AttackTime" ) );
                resNode.sensorName = RuntimeVars.getSensorFromID(rs.getInt( "SensorID" ));
                resNode.ruleID = rs.getInt( "RuleID" );
                resNode.ruleName = rs.getString("RuleName");
                resNode.source = rs.getString("SourceIP") + ":" + rs.getString("SourcePort");
                resNode.sourceip = rs.getString("SourceIP") ;
                resNode.destination = rs.getString("DestIP") + ":" + rs.getString("DestPort");
                resNode.destinationip = rs.getString("DestIP");
                resNode.actionTaken = rs.getString("ActionType");
                resNode.priority = rs.getString("Priority");
                resNode.totalSize = 1;
                resNode.isChildNode=isChild;
                resNode.logCount = 1;
            }
            catch (Exception exe)
            {
                exe.printStackTrace();
            }

            return resNode;

        }
        
        /**
         * Row node for the attack loader, reading the same columns as the AD form plus Family.
         */
        private LogNode constructLogNode_Attack( LogNode parent, ResultSet rs, boolean isChild ) {
            LogNode resNode = null;

            try {
                resNode = new LogNode( parent, rs.getInt( "LogID" ) );
                resNode.attackTime = GlobalOptions.easyDateFormat(GlobalOptions.GlobalProp.getProperty("intoto.dateFormat","MM/dd/yyyy hh:mm:ss a"), rs.getTimestamp( "AttackTime" ) );
                resNode.sensorName = RuntimeVars.getSensorFromID(rs.getInt( "SensorID" ));
                resNode.ruleID = rs.getInt( "RuleID" );
                resNode.ruleName = rs.getString("RuleName");
                resNode.source = rs.getString("SourceIP") + ":" + rs.getString("SourcePort");
                resNode.sourceip = rs.getString("SourceIP") ;
                resNode.destination = rs.getString("DestIP") + ":" + rs.getString("DestPort");
                resNode.destinationip = rs.getString("DestIP");
                resNode.actionTaken = rs.getString("ActionType");
                resNode.priority = rs.getString("Priority");
                resNode.family = rs.getString("Family");
                resNode.totalSize = 1;
                resNode.isChildNode=isChild;
                resNode.logCount = 1;
            }
            catch (Exception exe)
            {
                exe.printStackTrace();
            }

            return resNode;

        }
                
        /**
         * Placeholder node with logID -1, which toString shows as more logs. Its totalSize is the
         * key's full row count and family holds the key. Only the two bare addresses are taken
         * from the current row.
         */
        private LogNode constructMoreLogsNodeOLD( LogNode parent, ResultSet rs, boolean isChild, String aid, long tSize ) {
            LogNode resNode = null;

            try {
                resNode = new LogNode( parent, -1 );
                resNode.attackTime = "";
                resNode.sensorName = "";
                resNode.ruleID = 0;
                resNode.ruleName = "";
                resNode.source = "";
                resNode.sourceip = rs.getString("SourceIP");
                resNode.destination = "";
                resNode.destinationip = rs.getString("DestIP");
                resNode.actionTaken = "";
                resNode.priority = "";
                resNode.family = aid;
                resNode.logCategory = "";
                resNode.totalSize = tSize;
                resNode.isChildNode=isChild;
                resNode.logCount = 1;
            }
            catch (Exception exe)
            {
                exe.printStackTrace();
            }

            return resNode;

        }
        
        /**
         * Traffic-anomaly placeholder; unlike the other forms, it converts the numeric address
         * columns to text.
         */
        private LogNode constructMoreLogsNode_TA( LogNode parent, ResultSet rs, boolean isChild, String aid, long tSize ) {
            LogNode resNode = null;

            try {
                resNode = new LogNode( parent, -1 );
                resNode.attackTime = "";
                resNode.sensorName = "";
                resNode.ruleID = 0;
                resNode.ruleName = "";
                resNode.source = "";
                resNode.sourceip = RuntimeVars.getIPAddressFromLong(rs.getLong("SourceIP"));
                resNode.destination = "";
                resNode.destinationip = RuntimeVars.getIPAddressFromLong(rs.getLong("DestIP"));
                resNode.actionTaken = "";
                resNode.priority = "";
                resNode.family = aid;
                resNode.logCategory = "";
                resNode.ipaddress = "";
                resNode.totalSize = tSize;
                resNode.isChildNode=isChild;
                resNode.logCount = 1;
            }
            catch (Exception exe)
            {
                exe.printStackTrace();
            }

            return resNode;

        }
        
        /**
         * Placeholder for RuleID groups; family holds the RuleID rather than a family name.
         */
        private LogNode constructMoreLogsNode_AD( LogNode parent, ResultSet rs, boolean isChild, String aid, long tSize ) {
            LogNode resNode = null;

            try {
                resNode = new LogNode( parent, -1 );
                resNode.attackTime = "";
                resNode.sensorName = "";
                resNode.ruleID = 0;
                resNode.ruleName = "";
                resNode.source = "";
                resNode.sourceip = rs.getString("SourceIP");
                resNode.destination = "";
                resNode.destinationip = rs.getString("DestIP");
                resNode.actionTaken = "";
                resNode.priority = "";
                resNode.family = aid;
                resNode.logCategory = "";
                resNode.ipaddress = "";
                resNode.totalSize = tSize;
                resNode.isChildNode=isChild;
                resNode.logCount = 1;
            }
            catch (Exception exe)
            {
                exe.printStackTrace();
            }

            return resNode;

        }
        /**
         * Placeholder for Aid groups of the attack loader, with the same fields as the AD form.
         */
        private LogNode constructMoreLogsNode_Attack( LogNode parent, ResultSet rs, boolean isChild, String aid, long tSize ) {
            LogNode resNode = null;

            try {
                resNode = new LogNode( parent, -1 );
                resNode.attackTime = "";
                resNode.sensorName = "";
                resNode.ruleID = 0;
                resNode.ruleName = "";
                resNode.source = "";
                resNode.sourceip = rs.getString("SourceIP");
                resNode.destination = "";
                resNode.destinationip = rs.getString("DestIP");
                resNode.actionTaken = "";
                resNode.priority = "";
                resNode.family = aid;
                resNode.logCategory = "";
                resNode.ipaddress = "";
                resNode.totalSize = tSize;
                resNode.isChildNode=isChild;
                resNode.logCount = 1;
            }
            catch (Exception exe)
            {
                exe.printStackTrace();
            }

            return resNode;

        }
                
        /**
         * True once a children array has been set, even an empty one from loadChildren.
         */
        protected boolean loadedChildren() {
            if( children != null )
                return true;
            return false;
        }
        
        /**
         * Returns the nodes from the root down to this node; the root alone gives an array of
         * length 1.
         */
        public LogNode[] getPath() {
            return getPathToRoot( this, 0 );
        }


        /**
         * depth counts the nodes already passed. Each call fills slot length-depth on the way
         * back, so the root lands at 0. For a child C of group G under root R, the recursion
         * reaches null with depth 3 and builds an array of 3. R goes to slot 0, G to slot 1 and C
         * to slot 2.
         */
        protected LogNode[] getPathToRoot( LogNode aNode, int depth ) {
            LogNode[] retNodes;

            // This method recurses, traversing towards the root in order
            // size the pieces into the array. This means that, for nodes
            // depth deep, we have to scan depth size before we know
            // the size of the array to create.
            if( aNode == null ) {
                // Reached only when getPathToRoot is first called with a null node.
                if( depth == 0 )
                    return null;
                retNodes = new LogNode[depth];
            } else {
                depth++;
                retNodes = getPathToRoot( aNode.getParent(), depth );
                retNodes[retNodes.length - depth] = aNode;
            }
            
            return retNodes;
        }
        

        /**
         * Sets totalSize to the child count plus the sum of the children's sizes. For example, 3
         * leaf children give 3 + 3 = 6. An empty Vector sets totalSize to 0 and returns before the
         * array is replaced, so the old children stay and no event fires.
         */
        protected void setChildren( Vector newChildren, boolean generateEvent ) {
            long oldSize = totalSize;

            totalSize = newChildren.size();

            if( newChildren.size() < 1 )
                return;
            
            children = convertChildren( newChildren );
            for ( int counter = children.length - 1; counter >= 0; counter-- )
                totalSize = totalSize + children[counter].totalSize();

            // With events on, listeners get a structure change at this node's path, and the parent
            // then receives the size difference so that every ancestor's total moves by the same
            // amount.
            if( generateEvent ) {
                LogNode[] path = getPath();

                fireTreeStructureChanged( LogAggregationModel.this, path, null, null );
                LogNode parent = getParent();

                if( parent != null )
                    parent.alterTotalSize( totalSize - oldSize );
            }

        }


        /**
         * Copies the Vector into a typed array; every element must be a LogNode, or the cast
         * fails.
         */
        private LogNode[] convertChildren( Vector children ) {
            LogNode[] retChild = new LogNode[children.size()];

            for ( int i = 0; i < children.size(); i++ )
                retChild[i] = (LogNode) children.elementAt( i );
            return retChild;
        }


        /**
         * Adds the delta here and, when there is a parent and the delta is nonzero, fires a node
         * change and passes the same delta upward. The root only adds it. Each node's monitor is
         * held while its parent's is taken, so locks are always acquired from child to parent.
         */
        protected synchronized void alterTotalSize( long sizeDelta ) {
            // The assignment stores getParent() back into the same field, so parent is unchanged.
            if( (sizeDelta != 0) && ((parent = getParent()) != null) ) {
                totalSize = totalSize + sizeDelta;
                nodeChanged();
                parent.alterTotalSize( sizeDelta );
            } else
                totalSize = totalSize + sizeDelta;
        }


        /**
         * Fires a node change and tells the parent only when the flag actually changes. The parent
         * then recomputes its own flag from its children.
         */
        protected synchronized void setTotalSizeValid( boolean newValue ) {
            if( totalSizeValid != newValue ) {
                nodeChanged();
                totalSizeValid = newValue;
                LogNode parent = getParent();

                if( parent != null )
                    parent.childTotalSizeChanged( this );
            }
        }


        /**
         * Sets the flag without firing any event or telling the parent.
         */
        protected synchronized void forceTotalSizeValid() {
            totalSizeValid = true;
        }


        /**
         * A parent becomes valid only when none of its children are invalid, and it becomes
         * invalid as soon as one child is. This call needs a non-null children array.
         */
        protected synchronized void childTotalSizeChanged( LogNode child ) {
            if( totalSizeValid != child.isTotalSizeValid() )
                if( !totalSizeValid ) {
                    LogNode[] children = getChildren();

                    for ( int counter = children.length - 1; counter >= 0; counter-- )
                        if( !children[counter].isTotalSizeValid() )
                            return;
                    setTotalSizeValid( true );
                } else
                    setTotalSizeValid( false );
        }


        /**
         * The root has no parent, so no node-change event is fired for it. Other nodes report
         * themselves at their parent's path, using the index returned by getIndexOfChild.
         */
        protected void nodeChanged() {
            LogNode parent = getParent();

            if( parent != null ) {
                LogNode[] path = parent.getPath();
                int[] index = { getIndexOfChild( parent, this ) };
                Object[] children = { this };

                fireTreeNodesChanged( LogAggregationModel.this, path, index, children );
            }
        }


    }

}
