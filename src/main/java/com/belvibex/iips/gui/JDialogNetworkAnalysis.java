/*
 * Shows a modal tree of log events sorted into four groups: infected hosts, infected servers,
 * attacked servers and attacked clients. Under each group sits one node per IP address, and under
 * that a node whose table lists that IP's events inside the tree. loadData(String,String) runs
 * four SQL queries on the table named by RuntimeVars.LogType, and getDataHashtable groups each
 * result into a Hashtable from IP to a Vector of Logs. drawTable turns those four hashtables into
 * nodes through createSubRootNode and lays out the dialog, so it must run after they are filled.
 * Fields such as query, row, dataVector and the sub-table model are scratch state overwritten on
 * each call.
 */
package com.belvibex.iips.gui;

import com.belvibex.gui.FTable;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.iips.db.DatabaseQueryBuilder;
import com.belvibex.iips.db.Logs;
import com.belvibex.utility.GlobalOptions;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.sql.ResultSet;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

public class JDialogNetworkAnalysis extends JDialog {

	DefaultTableModel modelRootTable = new DefaultTableModel();
	
	DefaultTableModel modelSubRootTable = new DefaultTableModel();
	
	FTable rootNodeTable = new FTable(modelRootTable);
	
	FTable rootSubNodeTable = new FTable(modelSubRootTable);
	
	/**
	 * childSubNode always holds the table node built most recently; each createSubRootNode call
	 * overwrites it.
	 */
	DefaultMutableTreeNode rootNode, childSubNode, nodeConnOrg = new DefaultMutableTreeNode("Connection Originated Table"),
		nodeConnRec = new DefaultMutableTreeNode("Connection Received Table");

	int reportType = 1;

	JTree treeMain;

	JScrollPane jScrollPaneTree = new JScrollPane();

	/**
	 * The four group nodes are made once per dialog; drawTable hangs them under a new root and
	 * fills them with one child per IP.
	 */
	DefaultMutableTreeNode nodeInfectedClients = new DefaultMutableTreeNode(
			"Infected Hosts");

	DefaultMutableTreeNode nodeInfectedServers = new DefaultMutableTreeNode(
			"Infected Servers");

	DefaultMutableTreeNode nodeAttackedServers = new DefaultMutableTreeNode(
			"Attacked Servers");

	DefaultMutableTreeNode nodeAttackedClients = new DefaultMutableTreeNode(
			"Attacked Clients");

	JPanel jPanelMain = new JPanel();

	/**
	 * A new Vector is assigned before each row is filled, so every row added to a model is a
	 * distinct object.
	 */
	Vector row = new Vector();

	/**
	 * Overwritten by getDataHashtable, which sets it to the list of all fetched Logs, and by
	 * getDataVector, which sets it to the converted rows.
	 */
	Vector dataVector = new Vector();

	/**
	 * Holds the SQL text built by the most recent get*Data call.
	 */
	String query = "";

	Vector vectorInfectedClients = null;

	Vector vectorInfectedServers = null;

	Vector vectorAttackedServers = null;

	Vector vectorAttackedClients = null;
	
	/**
	 * Each maps an IP string to a Vector of Logs and stays null until loadData(String,String)
	 * runs; drawTable needs all four set, since createSubRootNode calls keys() on them.
	 */
	Hashtable hashTableInfectedClients = null;

	Hashtable hashTableInfectedServers = null;

	Hashtable hashTableAttackedServers = null;

	Hashtable hashTableAttackedClients = null;

	/**
	 * Fixes the width of each of the nine columns by giving min and max the same value; column 0
	 * (Id) gets width 0, so it is hidden but kept in the model. The table must already have nine
	 * columns, as setSubNodeHeader adds, or getColumn fails.
	 */
	public void setSubTableWidth(JTable tableModel) {
		tableModel.getColumnModel().getColumn(0).setMaxWidth(0);
		tableModel.getColumnModel().getColumn(0).setMinWidth(0);
		tableModel.getTableHeader().getColumnModel().getColumn(0).setMaxWidth(
				0);
		tableModel.getTableHeader().getColumnModel().getColumn(0).setMinWidth(
				0); // ID
		tableModel.getColumnModel().getColumn(1).setMinWidth(90);
		tableModel.getColumnModel().getColumn(1).setMaxWidth(90); // IP Address
		tableModel.getColumnModel().getColumn(2).setMaxWidth(150);
		tableModel.getColumnModel().getColumn(2).setMinWidth(150); // Attack
		// Time
		tableModel.getColumnModel().getColumn(3).setMaxWidth(140);
		tableModel.getColumnModel().getColumn(3).setMinWidth(140); // Source IP
		// : Port
		tableModel.getColumnModel().getColumn(4).setMaxWidth(140);
		tableModel.getColumnModel().getColumn(4).setMinWidth(140); // Desination
		// IP : Port
		tableModel.getColumnModel().getColumn(5).setMaxWidth(60);
		tableModel.getColumnModel().getColumn(5).setMinWidth(60); // Protocol
		tableModel.getColumnModel().getColumn(6).setMinWidth(200);
		tableModel.getColumnModel().getColumn(6).setMaxWidth(200); // Event
		// Description
		tableModel.getColumnModel().getColumn(7).setMinWidth(70);
		tableModel.getColumnModel().getColumn(7).setMaxWidth(70); // Severity
		tableModel.getColumnModel().getColumn(8).setMinWidth(100);
		tableModel.getColumnModel().getColumn(8).setMaxWidth(100); // Action
		// Taken
	}

	/**
	 * Adds the nine column names to the model. When flag is true it also adds a first body row
	 * repeating those names; the tree draws the table with no scroll pane, so the table's own
	 * header is not shown there. drawTable always passes true.
	 */
	public void setSubNodeHeader(DefaultTableModel model, boolean flag) {
		model.addColumn("Id");
		model.addColumn("IP Address");
		model.addColumn("Attack Time");
		model.addColumn("Source IP : Port");
		model.addColumn("Destination IP : Port");
		model.addColumn("Protocol");
		model.addColumn("Event Description");
		model.addColumn("Severity");
		model.addColumn("Action Taken");
		if (flag) {
			row = new Vector();
			row.add("Id");
			row.add("IP Address");
			row.add("Attack Time");
			row.add("Source IP : Port");
			row.add("Destination IP : Port");
			row.add("Protocol");
			row.add("Event Description");
			row.add("Severity");
			row.add("Action Taken");
			model.addRow(row);
		}
	}

	/**
	 * Builds a new model and FTable, adds the header, then each element of data as one row, fixes
	 * the widths, and wraps the table in a tree node that is both stored in childSubNode and
	 * returned.
	 */
	public DefaultMutableTreeNode createSubRootNode(boolean flag, Vector data) {
		modelSubRootTable = new DefaultTableModel();
		rootSubNodeTable = new FTable(modelSubRootTable);
		rootSubNodeTable.setModel(modelSubRootTable);
		setSubNodeHeader(modelSubRootTable, flag);
		for (int i = 0; i < data.size(); i++) {

			// Each element must be a Vector of nine cells in column order, or the cast fails.
			modelSubRootTable.addRow((Vector) data.elementAt(i));
		}
		rootSubNodeTable.setModel(modelSubRootTable);
		setSubTableWidth(rootSubNodeTable);
		childSubNode = new DefaultMutableTreeNode(rootSubNodeTable);
		return childSubNode;
	}

	/**
	 * For each IP key it makes a node labelled with the IP and its log count, builds one table of
	 * that IP's logs, puts the table node under the IP node and the IP node under mainNode.
	 * Returns mainNode itself, not a copy.
	 */
	public DefaultMutableTreeNode createSubRootNode(boolean flag,Hashtable  dataHash,DefaultMutableTreeNode mainNode) {
		Vector dataLogs = null;
		String ipaddress = "";
		int logsCount = 0;
		// Hashtable keys come in no fixed order, so IP nodes are not sorted.
		Enumeration ips = dataHash.keys();
		DefaultMutableTreeNode node = null;
		while(ips.hasMoreElements())
		{
			ipaddress= ips.nextElement().toString();
			dataLogs = (Vector)dataHash.get(ipaddress);
			logsCount = dataLogs.size();
			node =  new DefaultMutableTreeNode(ipaddress+" ( "+logsCount+" )");
			modelSubRootTable = new DefaultTableModel();
			rootSubNodeTable = new FTable(modelSubRootTable);
			rootSubNodeTable.setModel(modelSubRootTable);
			setSubNodeHeader(modelSubRootTable, flag);
			for (int i = 0; i < logsCount; i++) {
				row = new Vector();
				Logs log = (Logs)dataLogs.elementAt(i); 
				// Appending "" turns the log id into a string for the hidden Id column.
				row.add(log.getLogid()+"");
				row.add(ipaddress);
				// The date pattern comes from the intoto.dateFormat property, with "MM/dd/yyyy
				// hh:mm:ss a" used when it is unset.
				row.add(GlobalOptions.easyDateFormat(
						GlobalOptions.GlobalProp.getProperty("intoto.dateFormat",
								"MM/dd/yyyy hh:mm:ss a"),log.getAttacktime()));
				row.add(log.getSourceip()+":"+log.getSourceport());
				row.add(log.getDestip()+":"+log.getDestport());
				row.add(log.getProtocol());
				// Rule id 12 with rule name X gives "(12)X".
				row.add("("+log.getRuleid()+")"+ log.getRulename());
				row.add(log.getPriority());
				row.add(log.getActiontype());
				modelSubRootTable.addRow(row);
			}
			rootSubNodeTable.setModel(modelSubRootTable);
			setSubTableWidth(rootSubNodeTable);
			childSubNode = new DefaultMutableTreeNode(rootSubNodeTable);
			node.add(childSubNode);
			mainNode.add(node);
		}
		// node is still null only when the hashtable had no keys; the group then gets a single "No
		// Data" child.
		if(node == null)
		{
			node =  new DefaultMutableTreeNode("No Data");
			mainNode.add(node);
		}		
		return mainNode;

	}

	
	
	public void loadData()
	{
		Thread thr = new Thread(new Runnable() {

			public void run() {
				
			}
		});
		thr.start();
	}
	/**
	 * Runs all four queries on the calling thread under a busy cursor, then restores the default
	 * cursor and calls drawTable. whereQuery is pasted right after the base condition, so it must
	 * be empty or start with a connector such as "and".
	 */
	public void loadData(String whereQuery,String IPAddress)
	{
		RuntimeVars.setBusyCursor();
		hashTableInfectedClients = getInfectedHostData(whereQuery,IPAddress);
		hashTableInfectedServers = getInfectedServerData(whereQuery,IPAddress);
		hashTableAttackedClients = getAttackedClientData(whereQuery,IPAddress);
		hashTableAttackedServers= getAttackedServerData(whereQuery,IPAddress);
		RuntimeVars.setDefaultCursor();
		drawTable();
	}
	
	/**
	 * Makes the dialog modal with the given owner; the title argument is replaced at once by the
	 * product name plus "- Network Analysis". No content is built until drawTable runs.
	 */
	public JDialogNetworkAnalysis(Frame frame,String title) {
		super(frame, title, true);
		setTitle(RuntimeVars.getNativeLangString("jLabelProductName_Text") + "- Network Analysis");
	}

	/**
	 * Builds a new root, hangs the four group nodes under it and fills each from its hashtable. It
	 * then shows the tree in a 950 by 500 panel, packs the dialog and places it through
	 * GlobalOptions.ChangeDialogLocation.
	 */
	public void drawTable() {
		rootNode = new DefaultMutableTreeNode("Network Analysis");
		rootNode.add(nodeInfectedClients);
		rootNode.add(nodeInfectedServers);
		rootNode.add(nodeAttackedServers);
		rootNode.add(nodeAttackedClients);
		// createSubRootNode returns the node it was given, so these assignments keep the nodes
		// already attached to rootNode.
		nodeInfectedClients = createSubRootNode(true, hashTableInfectedClients,nodeInfectedClients);
		nodeInfectedServers = createSubRootNode(true, hashTableInfectedServers,nodeInfectedServers);
		nodeAttackedClients = createSubRootNode(true, hashTableAttackedClients,nodeAttackedClients);
		nodeAttackedServers = createSubRootNode(true, hashTableAttackedServers,nodeAttackedServers);
		// The JTree is made only after every child is added, so its model holds the full structure
		// from the start.
		treeMain = new JTree(rootNode);
		// Needed so table nodes are drawn as tables rather than as text from toString.
		treeMain.setCellRenderer(new TableAndTreeCellRenderer());
		setLayout(new BorderLayout());
		jScrollPaneTree.getViewport().add(treeMain);
		jPanelMain.setLayout(new BorderLayout());
		jPanelMain.setPreferredSize(new Dimension(950, 500));
		jPanelMain.add(jScrollPaneTree, BorderLayout.CENTER);
		getContentPane().add(jPanelMain,BorderLayout.CENTER);
		pack();
		GlobalOptions.ChangeDialogLocation(this);
	}

	/**
	 * Logs.retrieveLogs returns a Hashtable whose "DataVector" entry holds every fetched Logs;
	 * each other key is read as an IP. For each IP it collects the logs whose source IP (FromType
	 * 1) or destination IP (any other value) matches it, ignoring case. Example: keys .1 and .2,
	 * logs A(src .1), B(src .2), C(src .1), FromType 1 gives {.1: [A, C], .2: [B]}.
	 */
	public Hashtable getDataHashtable(String query,int FromType)
	{	
		GlobalOptions.GlobalLog.info("Network Analysis Query : "+query);
		Logs log = new Logs();
		Hashtable resultIPs = log.retrieveLogs(query,FromType);
		dataVector = (Vector)resultIPs.get("DataVector");
		for(int i=0;i<dataVector.size();i++)
		{			
			log=(Logs)dataVector.elementAt(i);
			
		}
		// Removed so that only IP keys are walked below; otherwise "DataVector" would become an IP
		// node.
		resultIPs.remove("DataVector");
		Enumeration ips = resultIPs.keys();
		String ipaddress = "";
		Hashtable ResultData = new Hashtable();
		while(ips.hasMoreElements())
		{
			ipaddress = ips.nextElement().toString();	
			Vector data = new Vector();		
			for(int i=0;i<dataVector.size();i++)
			{			
				log=(Logs)dataVector.elementAt(i);
				if(FromType == 1)
				{
					if(ipaddress.equalsIgnoreCase(log.getSourceip()))
					{
						data.add(log);					
					}				
				}
				else
				{
					if(ipaddress.equalsIgnoreCase(log.getDestip()))
					{
						data.add(log);					
					}
				}
				
			}
			// A key that matches no log still gets an empty Vector, which shows as "( 0 )" with a
			// table holding only the header row.
			ResultData.put(ipaddress,data);
		}
		return ResultData;
	}
		
	/**
	 * Infected hosts, grouped by source IP. For traffic anomaly logs it keeps rows whose source
	 * network type is CORP or DMZ and adds an IP range filter on SourceIP; for other log types it
	 * keeps pktdir = 2 and adds the source-IP range clause.
	 */
	public Hashtable getInfectedHostData(String whereQuery,String IPAddress) {
		
		String tempWhereIP = DatabaseQueryBuilder.queryForSelectingSourceIPRangeForLogs(IPAddress);
		if(RuntimeVars.LogType.equalsIgnoreCase(RuntimeVars.TrafficAnomalyLogs))
			query = "Select * from " + RuntimeVars.LogType + " where (srcnettype = '"+RuntimeVars.getNetTypeFromName("CORP")+"' or "+
					" srcnettype = '"+RuntimeVars.getNetTypeFromName("DMZ")+"')  "+whereQuery+DatabaseQueryBuilder.queryForSelectingIPRange(IPAddress, "SourceIP", true);
		else
			query = "Select * from " + RuntimeVars.LogType + " where pktdir = 2  " +whereQuery+tempWhereIP;
		return getDataHashtable(query,1);
	}

	/**
	 * Infected servers: the same filters as getInfectedHostData, but the IP range applies to the
	 * destination and rows are grouped by destination IP.
	 */
	public Hashtable getInfectedServerData(String whereQuery,String IPAddress) {
		String tempWhereIP = DatabaseQueryBuilder.queryForSelectingDestinationIPRangeForLogs(IPAddress);
		if(RuntimeVars.LogType.equalsIgnoreCase(RuntimeVars.TrafficAnomalyLogs))
			query = "Select * from " + RuntimeVars.LogType + " where (srcnettype = '"+RuntimeVars.getNetTypeFromName("CORP")+"' or "+
					" srcnettype = '"+RuntimeVars.getNetTypeFromName("DMZ")+"') "+whereQuery+DatabaseQueryBuilder.queryForSelectingIPRange(IPAddress, "DestIP", true);
		else
			query = "Select * from " + RuntimeVars.LogType + " where pktdir = 2  " +whereQuery+tempWhereIP;
		return getDataHashtable(query,2);
	}

	/**
	 * Attacked clients, grouped by source IP: the source network type must be EXTERNAL for traffic
	 * anomaly logs, or pktdir = 1 for other types, with the IP range on the source.
	 */
	public Hashtable getAttackedClientData(String whereQuery,String IPAddress) {
		String tempWhereIP = DatabaseQueryBuilder.queryForSelectingSourceIPRangeForLogs(IPAddress);
		if(RuntimeVars.LogType.equalsIgnoreCase(RuntimeVars.TrafficAnomalyLogs))
			query = "Select * from " + RuntimeVars.LogType + " where srcnettype = '"+RuntimeVars.getNetTypeFromName("EXTERNAL")+"' "+" "+whereQuery+DatabaseQueryBuilder.queryForSelectingIPRange(IPAddress, "SourceIP", true);
		else
			query = "Select * from " + RuntimeVars.LogType + " where pktdir = 1  " +whereQuery+tempWhereIP;
				return getDataHashtable(query,1);
	}

	/**
	 * Attacked servers: the same filters as getAttackedClientData, but the IP range applies to the
	 * destination and rows are grouped by destination IP.
	 */
	public Hashtable getAttackedServerData(String whereQuery,String IPAddress) {
		String tempWhereIP = DatabaseQueryBuilder.queryForSelectingDestinationIPRangeForLogs(IPAddress);
		if(RuntimeVars.LogType.equalsIgnoreCase(RuntimeVars.TrafficAnomalyLogs))
			query = "Select * from " + RuntimeVars.LogType + " where srcnettype = '"+RuntimeVars.getNetTypeFromName("EXTERNAL")+"' "+" "+whereQuery+DatabaseQueryBuilder.queryForSelectingIPRange(IPAddress, "DestIP", true);
		else
			query = "Select * from " + RuntimeVars.LogType + " where pktdir = 1  " +whereQuery+tempWhereIP;
		return getDataHashtable(query,2);
	}

	/**
	 * Opens a connection, runs the query and turns each result row into a Vector in the order of
	 * setSubNodeHeader's columns. Returns an empty Vector when the connection fails, and on an
	 * exception returns the rows read so far.
	 */
	public Vector getDataVector(String query) {

		DatabaseAccess dbAccess = new DatabaseAccess();
		dataVector = new Vector();
		if (dbAccess.connect()) {
			try {
				GlobalOptions.GlobalLog.info("Network Analysis Query : "+query);
				ResultSet r = dbAccess.executeQuery(query);

				while (r.next()) {
					row = new Vector();
					row.add(r.getString("LogID"));
					row.add(r.getString("SourceIP"));
					row.add(GlobalOptions.easyDateFormat(
							GlobalOptions.GlobalProp.getProperty("intoto.dateFormat",
									"MM/dd/yyyy hh:mm:ss a"),r.getTimestamp("AttackTime")));
					row.add(r.getString("SourceIP") + ":"
							+ r.getInt("SourcePort"));
					row.add(r.getString("DestIP") + ":"
							+ r.getInt("DestPort"));
					// Protocol is read as text and parsed to an int; a non-numeric value throws,
					// which ends the read through the catch below.
					row.add(RuntimeVars.getProtocolFromInt(Integer.parseInt(r
							.getString("Protocol"))));

					// The description column depends on the log type: RuleID/RuleName for attack
					// and protocol anomaly logs, FilterID/FilterDesc for traffic anomaly logs,
					// AppID/AppName for app detection logs.
					if (RuntimeVars.LogType.equalsIgnoreCase(RuntimeVars.AttackLogs))
						row.add("(" + r.getString("RuleID") + ")"
								+ r.getString("RuleName"));
					else if (RuntimeVars.LogType.equalsIgnoreCase(RuntimeVars.TrafficAnomalyLogs))
						row.add("(" + r.getString("FilterID") + ")"
								+ r.getString("FilterDesc"));
					else if (RuntimeVars.LogType.equalsIgnoreCase(RuntimeVars.ProtocolAnomalyLogs))
						row.add("(" + r.getString("RuleID") + ")"
								+ r.getString("RuleName"));
					else if (RuntimeVars.LogType.equalsIgnoreCase(RuntimeVars.AppDetectionLogs))
						row.add("(" + r.getString("AppID") + ")"
								+ r.getString("AppName"));
					row.add(r.getString("Priority"));
					row.add(r.getString("ActionType"));
					dataVector.add(row);
				}
				r.close();
				dbAccess.disconnect();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		System.out.println("Data Vector Size : "+dataVector.size());
		return dataVector;
	}

	public static void main(String[] args) {

	}

	/**
	 * Draws a tree node whose user object is a table by returning that table itself as the cell
	 * component, so the whole table appears in the tree row. Any other node gets the default
	 * label.
	 */
	public static class TableAndTreeCellRenderer extends DefaultTreeCellRenderer {
		FTable table;

		DefaultMutableTreeNode node = null;

		public Component getTreeCellRendererComponent(JTree t, Object value,
				boolean s, boolean o, boolean l, int r, boolean h) {

			if (value instanceof DefaultMutableTreeNode) {

				node = (DefaultMutableTreeNode) value;
				// The check tests for JTable but the cast needs FTable; every table node built in
				// this class holds an FTable.
				if (node.getUserObject() instanceof JTable) {
					
					table = (FTable) (node.getUserObject());
					return table;
				}
			}
			return super.getTreeCellRendererComponent(t, value, s, o, l, r, h);
		}
	}
}
