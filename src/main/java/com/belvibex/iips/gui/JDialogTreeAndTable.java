/*
 * Builds and shows a modal dialog that summarises session-log traffic as a tree of small tables.
 * There is one summary row per IP address, or per protocol when reportType is 2, and each has an
 * originated and a received detail table beneath it. Query results flow from DatabaseAccess into
 * Hashtables and Vectors, which createRootNode and createSubRootNode wrap in GTableModel-backed
 * FTables stored as tree-node user objects. Callers construct the dialog, set the public where and
 * Filter fields, then call loadDataIPAddress or loadDataProtocol; either one draws the tree and
 * blocks in setVisible until the dialog closes. The tot fields, filled by the query methods and
 * read by the summary label, are state shared across methods. Expanding and collapsing summary
 * nodes picks the tables that the Save button writes to CSV.
 */
package com.belvibex.iips.gui;

import com.belvibex.gui.FTable;
import com.belvibex.gui.GTableModel;
import com.belvibex.gui.dialog.DialogMsgBox;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.iips.db.DatabaseQueryBuilder;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.utility.GlobalOptions;
import com.belvibex.utility.IntotoFileFilter;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeSelectionModel;

/**
 * The dialog is filled only when a load method runs, since the constructor sets the title and
 * report type but builds no components.
 */
public class JDialogTreeAndTable extends JDialog {


/**
 * These initial models and tables are replaced on every createRootNode or createSubRootNode call,
 * so afterwards they hold the most recently built table rather than any particular one.
 */
GTableModel modelRootTable = new GTableModel();
GTableModel modelSubRootTable = new GTableModel();

FTable rootNodeTable = new FTable(modelRootTable);
FTable rootSubNodeTable = new FTable(modelSubRootTable);

/**
 * Scratch references that the draw and create methods overwrite for each summary row; childNode
 * ends up pointing at the last summary node built.
 */
DefaultMutableTreeNode rootNode;
DefaultMutableTreeNode childNode;
DefaultMutableTreeNode childSubNode;

/**
 * The label text doubles as an identifier, because jTree_valueChanged and jTree_Expanded compare
 * node strings with these exact literals. Renaming a label here or in the draw methods breaks
 * detail-table detection and Save.
 */
DefaultMutableTreeNode nodeConnOrg = new DefaultMutableTreeNode("Connection Originated Table");
DefaultMutableTreeNode nodeConnRec = new DefaultMutableTreeNode("Connection Received Table");
 	/**
 	 * A value of 2 selects protocol summaries; any other value gets the IP-address headers and
 	 * drawing. createFile also writes distinct report-view lines for 0, 1 and 2.
 	 */
 	int reportType=1;

 	JTree treeMain;
 	JScrollPane jScrollPaneTree = new JScrollPane();

 	JPanel jPanelSummary = new JPanel();

 	JPanel jPanelBottom = new JPanel();
    JLabel jLabelMessage = new JLabel();
    JPanel jPanelMain = new JPanel();
    CommandButton jButtonPrint = new CommandButton();
    CommandButton jButtonSaveAs = new CommandButton();
    FlowLayout flowLayout = new FlowLayout();
    TitledBorder titledBorder1;

    Border border1 = BorderFactory.createLineBorder(SystemColor.controlText,1);



    /**
     * The where fields are concatenated raw into SQL text, where first and then the IP clause,
     * with no separator added. They must therefore join into valid SQL as given.
     */
    public String whereSourceIP = "";
    public String whereDestIP = "";
    public String whereTime = "";
    public String where = "";
    /**
     * The Filter values are only echoed into the CSV header by createFile and never affect a
     * query.
     */
    public String FilterIPAddress = "";
    public String FilterDestPort = "";
    public String FilterProtocol = "";
    public String FilterFromTime = "";
    public String FilterToTime = "";

    /**
     * Per-protocol connection counts held as strings. calculateConnectionOriginatedCount and
     * calculateConnectionRecievedCount reset them to "0" and then fill them, and
     * getDataProtocolSummary copies them into the protocol rows.
     */
    String totTCPConnOrg ="0";
    String totTCPConnRec ="10";
    String totUDPConnOrg ="0";
    String totUDPConnRec ="10";
    String totICMPConnOrg ="0";
    String totICMPConnRec ="0";

    /**
     * Grand totals shown in the summary label. getDataIPAddress sets all four; the protocol path
     * takes the connection totals from the calculate methods and the byte totals from
     * getDataProtocolSummary.
     */
    String totConnOrg ="0";
    String totConnRec ="0";
    String totBytesSent ="0";
    String totBytesRec ="0";

    /**
     * The header and query methods all reuse row as a scratch row, and data and dataConn keep the
     * last summary row and detail row list that were built.
     */
    Vector row;
    Vector data = new Vector();
    Vector dataConn = new Vector();
    /**
     * The three tables that Save writes. jTree_Expanded sets them and jTree_Collapsed clears them
     * once no summary stays marked; Save refuses to run while the parent table is null.
     */
    FTable parentTableToBeSaveOrPrint = null;
    FTable connOrgTableToBeSaveOrPrint = null;
    FTable connRecTableToBeSaveOrPrint = null;

    String tableSelect = "";
    /**
     * Sets each summary column's min and max width to the same value, pinning columns 0 to 6 at
     * fixed widths so they cannot be dragged. The table needs at least seven columns, as
     * setMainHeader adds, or getColumn throws.
     */
    public void setTableWidth(JTable tableModel){

		tableModel.getColumnModel().getColumn(0).setMaxWidth(100);
		tableModel.getColumnModel().getColumn(0).setMinWidth(100);

		tableModel.getColumnModel().getColumn(1).setMaxWidth(140);
		tableModel.getColumnModel().getColumn(1).setMinWidth(140);

		tableModel.getColumnModel().getColumn(2).setMaxWidth(140);
		tableModel.getColumnModel().getColumn(2).setMinWidth(140);

		tableModel.getColumnModel().getColumn(3).setMaxWidth(110);
		tableModel.getColumnModel().getColumn(3).setMinWidth(110);

		tableModel.getColumnModel().getColumn(4).setMaxWidth(110);
		tableModel.getColumnModel().getColumn(4).setMinWidth(110);

		tableModel.getColumnModel().getColumn(5).setMaxWidth(100);
		tableModel.getColumnModel().getColumn(5).setMinWidth(100);

		tableModel.getColumnModel().getColumn(5).setMaxWidth(100);
		tableModel.getColumnModel().getColumn(6).setMinWidth(100);
		tableModel.getColumnModel().getColumn(6).setMaxWidth(100);
	}

    /**************************************************************************************
     * This method is used for setting the column widths of the connection sub tables.
     ***************************************************************************************/
    public void setSubTableWidth(JTable tableModel){

        // Zero min and max width hide the Id column while its value stays in the model; the CSV
        // writers likewise start at column 1 and skip it.
        tableModel.getColumnModel().getColumn(0).setMaxWidth(0);
        tableModel.getColumnModel().getColumn(0).setMinWidth(0);
        tableModel.getTableHeader().getColumnModel().getColumn(0).setMaxWidth(0);
        tableModel.getTableHeader().getColumnModel().getColumn(0).setMinWidth(0);
		// Columns 1 to 8 must exist, matching the nine columns that setSubNodeHeader adds.
		tableModel.getColumnModel().getColumn(1).setMaxWidth(150);
		tableModel.getColumnModel().getColumn(1).setMinWidth(150);
		tableModel.getColumnModel().getColumn(2).setMaxWidth(125);
		tableModel.getColumnModel().getColumn(2).setMinWidth(125);
		tableModel.getColumnModel().getColumn(3).setMaxWidth(125);
		tableModel.getColumnModel().getColumn(3).setMinWidth(125);
		tableModel.getColumnModel().getColumn(4).setMaxWidth(90);
		tableModel.getColumnModel().getColumn(4).setMinWidth(90);
		tableModel.getColumnModel().getColumn(5).setMaxWidth(110);
		tableModel.getColumnModel().getColumn(5).setMinWidth(110);
		tableModel.getColumnModel().getColumn(6).setMinWidth(120);
		tableModel.getColumnModel().getColumn(6).setMaxWidth(120);
		tableModel.getColumnModel().getColumn(7).setMinWidth(120);
		tableModel.getColumnModel().getColumn(7).setMaxWidth(120);
		tableModel.getColumnModel().getColumn(8).setMinWidth(120);
		tableModel.getColumnModel().getColumn(8).setMaxWidth(120);

	}


    /**
     * Adds the seven summary columns, with the first named after the report type. When flag is
     * true it also adds one data row repeating those names, so the names show inside the table
     * itself; the draw methods pass true only for the first summary table.
     */
    public void setMainHeader (DefaultTableModel model,boolean flag)
    {
        if(  reportType == 2)
    	{
    		model.addColumn("Protocol");
    	}
    	else
    	{
        model.addColumn("IP Address");
    	}
    	model.addColumn("Connections Originated");
    	model.addColumn("Connections Received");
    	model.addColumn("Packets Sent");
    	model.addColumn("Packets Received");
    	model.addColumn("Bytes Sent");
    	model.addColumn("Bytes Received");


     	// Builds the optional name row in the shared row field, in the same order as the columns
     	// added above.
     	if(flag)
    	{
     		row = new Vector();
    		if(  reportType == 2)
        	{
     			 row.add("Protocol");
        	}
        	else
        	{
        		 row.add("IP Address");
        	}
        	row.add("Connections Originated");
        	row.add("Connections Received");
        	row.add("Packets Sent");
        	row.add("Packets Received");
        	row.add("Bytes Sent");
        	row.add("Bytes Received");
        	model.addRow(row);
    	}

	}



     /**************************************************************************************
      * This method is used for setting the column names of the connection sub tables.
      ***************************************************************************************/
     public void setSubNodeHeader(DefaultTableModel model,boolean flag)
     {

      	// Both variants add nine columns and differ only in the third name; the Id column added
      	// first is the one that setSubTableWidth hides.
      	if(reportType==2)
     	{
      		model.addColumn("Id");
      		model.addColumn("Date & Time");
      		model.addColumn("Source IP : Port");
      		model.addColumn("Destination IP : Port");
      		model.addColumn("Service ");
      		model.addColumn("Packets Sent");
      		model.addColumn("Packets Received");
      		model.addColumn("Bytes Sent");
      		model.addColumn("Bytes Received");
     	}
     	else
     	{
        model.addColumn("Id");
      		model.addColumn("Date & Time");
      		model.addColumn("Source Port");
      		model.addColumn("Destination IP : Port");
      		model.addColumn("Service ");
      		model.addColumn("Packets Sent");
      		model.addColumn("Packets Received");
      		model.addColumn("Bytes Sent");
      		model.addColumn("Bytes Received");
     	}

     	// Every draw-method call passes true, so each detail table starts with this name row. That
     	// is why the CSV writers treat a table holding exactly one row as having no data.
     	if(flag) {
     		row = new Vector();
     		if(reportType==2) {
     			row.add("Id");
     			row.add("Date & Time");
     			row.add("Source IP : Port");
     			row.add("Destination IP : Port");
     			row.add("Service ");
     			row.add("Packets Sent");
     			row.add("Packets Received");
     			row.add("Bytes Sent");
     			row.add("Bytes Received");
     		}
     		else
     		{
     			row.add("Id");
     			row.add("Date & Time");
     			row.add("Source Port");
     			row.add("Destination IP : Port");
     			row.add("Service ");
     			row.add("Packets Sent");
     			row.add("Packets Received");
     			row.add("Bytes Sent");
     			row.add("Bytes Received");
     		}
     	model.addRow(row);

     	}
     }


     /**************************************************************************************
      * This method is used for creating the tree node holding a summary row table.
      ***************************************************************************************/
     public DefaultMutableTreeNode createRootNode(boolean colNameFlag,Vector data )
     {
         // A new model and table are made on every call, so each summary node owns its own table.
         // The result has one row, or two when colNameFlag adds the name row first.
         modelRootTable = new GTableModel();
         rootNodeTable = new FTable(modelRootTable);
        rootNodeTable.setModel(modelRootTable);
         setMainHeader(modelRootTable,colNameFlag);
         // The data vector must hold seven values in column order (key, originated, received,
         // packets sent, packets received, bytes sent, bytes received) to line up with the
         // headers.
         modelRootTable.addRow(data);
         rootNodeTable.setModel(modelRootTable);
         setTableWidth(rootNodeTable);
         // The table itself becomes the node's user object, which is what the cell renderer and
         // the tree listeners test with instanceof JTable.
         childNode = new DefaultMutableTreeNode(rootNodeTable);
       return childNode;
     }


     /**************************************************************************************
      * This method is used for creating the sub node of connection originated and connection received.
      ***************************************************************************************/
     public DefaultMutableTreeNode createSubRootNode(boolean colNameFlag,Vector data)
     {
         // Works like createRootNode but for the nine-column detail layout, one row per
         // connection.
         modelSubRootTable = new GTableModel();
         rootSubNodeTable = new FTable(modelSubRootTable);

         rootSubNodeTable.setModel(modelSubRootTable);
         setSubNodeHeader(modelSubRootTable,colNameFlag);

     	// Each element of data must itself be a Vector row, or the cast throws. An empty data
     	// vector leaves only the name row when the flag is true.
     	for(int i=0;i<data.size();i++)
     	{
     		modelSubRootTable.addRow((Vector)data.elementAt(i));

        }
     	rootSubNodeTable.setModel(modelSubRootTable);
     	setSubTableWidth(rootSubNodeTable);

           // The detail node is a leaf holding the table; the draw methods hang it under the
           // matching label node.
           childSubNode = new DefaultMutableTreeNode(rootSubNodeTable);
         return childSubNode;
     }


     /**************************************************************************************
      * This method is used for drawing the table and the sub table.
      * This method is used since user selects summarized table by IP Address option.
      ***************************************************************************************/
     public void drawTableIPAddress(String querySourceIP,String queryDestIP)
     {
    	 // Fetches one merged IPAddressHelper per address and adds a summary node for each. Under
    	 // each summary node go an Originated label and then a Received label, each holding a
    	 // detail table from its own query. Hashtable enumeration order is unspecified, so summary
    	 // rows appear in no particular order.
    	 rootNode = new DefaultMutableTreeNode("Summarizied Table By IP Address");
        Hashtable mainDataHash = getDataIPAddress(querySourceIP,queryDestIP);
        // Only the first address enumerated gets the name row, because the flag depends on the n
        // counter below.
        Enumeration IPAddressKeys = mainDataHash.keys();
        String ipaddress;
        IPAddressHelper ipdata;
        int n =0;

        while(IPAddressKeys.hasMoreElements())
        {
         	// A fresh pair of label nodes is made for each address. DefaultMutableTreeNode.add
         	// detaches a node from its previous parent, so reusing one pair would leave only the
         	// last address with children.
         	nodeConnOrg = new DefaultMutableTreeNode("Connection Originated Table");
         	nodeConnRec = new DefaultMutableTreeNode("Connection Received Table");
        	ipaddress = IPAddressKeys.nextElement().toString();
         	ipdata =(IPAddressHelper) mainDataHash.get(ipaddress);


        	data = new Vector();
         	data.add(ipdata.getIpaddress());
        	data.add(""+ipdata.getConnOrignated());
        	data.add(""+ipdata.getConnReceived());
        	data.add(""+ipdata.getPacketSent());
        	data.add(""+ipdata.getPacketReceived());
        	data.add(""+ipdata.getByteSent());
        	data.add(""+ipdata.getByteReceived());
        	if(n==0)
         	{
        		childNode = createRootNode(true,data);
         	}
         	else
        	{
        	 		childNode = createRootNode(false,data);
           	}
         	n++;
        	rootNode.add(childNode);
         	// Originated is added first and Received last, and jTree_Expanded relies on that order
         	// through getFirstChild and getLastChild.
         	childNode.add(nodeConnOrg);

          	// Two extra queries run per address, each capped at 20000 rows, so the dialog's load
          	// time grows with the number of distinct addresses.
          	dataConn = getConnectionOriginatedIPAddressData(ipaddress);
          	childSubNode = createSubRootNode(true,dataConn);
         	nodeConnOrg.add(childSubNode);

         	childNode.add(nodeConnRec);
            dataConn = getConnectionReceivedIPAddressData(ipaddress);
        	childSubNode = createSubRootNode(true,dataConn);
         	nodeConnRec.add(childSubNode);
        }

        // The renderer draws each table user object inside its row. The listeners are created with
        // this dialog so that tree events can reach its handler methods.
        treeMain = new JTree(rootNode);
        treeMain.setCellRenderer(new TableAndTreeCellRenderer());
        setLayout(new BorderLayout());
       	jScrollPaneTree.getViewport().add(treeMain);
       	treeMain.addTreeSelectionListener(new JDialogTreeAndTable_TreeSelectionListener(this ));
          treeMain.addTreeExpansionListener(new JDialogTreeAndTable_TreeExpansionListener(this ));
        	treeMain.addMouseListener(new JDialogTreeAndTable_MouseListener(this));
         	// Single selection means each selection event carries exactly one path, which
         	// jTree_valueChanged reads as the last path component.
         	treeMain.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);





        jPanelSummary.setLayout(new BorderLayout(10,10));
    	jPanelSummary.add( jLabelMessage, BorderLayout.CENTER );
    	// Must follow getDataIPAddress, called at the top of this method, because the label reads
    	// the tot fields that call just filled.
    	updateIPSummary();


        // The second setText overrides the language string, so the button always reads "Save";
        // only the tooltip and icon come from language strings.
        jButtonSaveAs.setText( RuntimeVars.getNativeLangString( "PanelLogs_jButtonSaveAs_Text" ) );
        jButtonSaveAs.setText("Save");
       jButtonSaveAs.setToolTipText(RuntimeVars.getNativeLangString("PanelLogs_jButtonSaveAs_ToolTipText"));
    	// The icon path is itself a language string and is resolved as a resource relative to the
    	// PanelLogs class.
    	jButtonSaveAs.setIcon(new ImageIcon(PanelLogs.class.getResource(RuntimeVars.getNativeLangString("PanelLogs_jButtonSaveAs_Icon"))));
        jButtonSaveAs.addActionListener(new JDialogTreeAndTable_jButtonSaveAs_actionAdapter(this));


        jPanelSummary.add( jPanelBottom, BorderLayout.SOUTH );
        titledBorder1 = new TitledBorder(border1,"Summary");
    	jPanelSummary.setBorder(titledBorder1);

    	jPanelBottom.setLayout(flowLayout);
    	flowLayout.setAlignment(FlowLayout.RIGHT);

    	jPanelBottom.add(jButtonSaveAs);

    	jPanelSummary.add( jPanelBottom, BorderLayout.SOUTH );

        jPanelMain.setLayout(new BorderLayout(10,10));
        jPanelMain.add(jScrollPaneTree,BorderLayout.CENTER);
        // The fixed preferred size of the main panel is what pack uses to size the scrolling tree
        // area.
        jPanelMain.setPreferredSize(new Dimension(950,500));

        getContentPane().add(jPanelMain, BorderLayout.CENTER);

    	getContentPane().add( jPanelSummary, BorderLayout.SOUTH );

    	// Sizing comes first, then placement, then showing. Because the dialog is modal,
    	// setVisible(true) blocks the caller until the dialog is closed.
    	pack();

    	GlobalOptions.ChangeDialogLocation( this );
    	setVisible( true );

     }

     /**************************************************************************************
      * This method is used for drawing the table and the subtable.
      * This method is used when summarized by protocol option is selected.
      ***************************************************************************************/
     public void drawTableProtocol(String query)
     {
    	 // Builds nodes for TCP, UDP and ICMP in that fixed order, skipping any that are missing
    	 // from the results. Only the TCP node passes true for the name row, so when TCP is absent
    	 // no summary table shows column names.
    	 rootNode = new DefaultMutableTreeNode("Summarizied Table By Protocol");
         Hashtable mainDataHash = getDataProtocolSummary(query);

         // The keys are matched exactly. getDataProtocolSummary stores the protocol text as the
         // database returns it, so a value such as "tcp" is never found here, and protocols other
         // than these three are never drawn.
         if(mainDataHash.containsKey("TCP"))
         {
          	nodeConnOrg = new DefaultMutableTreeNode("Connection Originated Table");
         	nodeConnRec = new DefaultMutableTreeNode("Connection Received Table");
         	data = (Vector)mainDataHash.get("TCP");
             // The row vector comes straight from getDataProtocolSummary and already holds the
             // seven values in column order.
             childNode = createRootNode(true,data);
             rootNode.add(childNode);
             childNode.add(nodeConnOrg);
             dataConn = getConnectionOriginatedProtocolData("TCP");
             childSubNode = createSubRootNode(true,dataConn);
             nodeConnOrg.add(childSubNode);
            childNode.add(nodeConnRec);
            dataConn = getConnectionReceivedProtocolData("TCP");
            childSubNode = createSubRootNode(true,dataConn);
            nodeConnRec.add(childSubNode);
         }

         if(mainDataHash.containsKey("UDP"))
         {
          	nodeConnOrg = new DefaultMutableTreeNode("Connection Originated Table");
         	nodeConnRec = new DefaultMutableTreeNode("Connection Received Table");
         	data = (Vector)mainDataHash.get("UDP");
             // UDP and ICMP pass false, so their tables hold only the data row even when TCP
             // supplied the name row.
             childNode = createRootNode(false,data);
             rootNode.add(childNode);
             childNode.add(nodeConnOrg);
             dataConn = getConnectionOriginatedProtocolData("UDP");
             childSubNode = createSubRootNode(true,dataConn);
             nodeConnOrg.add(childSubNode);
             childNode.add(nodeConnRec);
            dataConn = getConnectionReceivedProtocolData("UDP");
            childSubNode = createSubRootNode(true,dataConn);
            nodeConnRec.add(childSubNode);

         }

         if(mainDataHash.containsKey("ICMP"))
         {
          	nodeConnOrg = new DefaultMutableTreeNode("Connection Originated Table");
         	nodeConnRec = new DefaultMutableTreeNode("Connection Received Table");
             data = (Vector)mainDataHash.get("ICMP");
             childNode = createRootNode(false,data);
             rootNode.add(childNode);
             childNode.add(nodeConnOrg);
           dataConn = getConnectionOriginatedProtocolData("ICMP");
            childSubNode = createSubRootNode(true,dataConn);
            nodeConnOrg.add(childSubNode);
            childNode.add(nodeConnRec);
            dataConn = getConnectionReceivedProtocolData("ICMP");

           childSubNode = createSubRootNode(true,dataConn);
           nodeConnRec.add(childSubNode);
         }

         // Wiring matches drawTableIPAddress: same renderer, the same three listeners and single
         // selection.
         treeMain = new JTree(rootNode);
         treeMain.setCellRenderer(new TableAndTreeCellRenderer());
         treeMain.addTreeSelectionListener(new JDialogTreeAndTable_TreeSelectionListener(this));
         treeMain.addTreeExpansionListener(new JDialogTreeAndTable_TreeExpansionListener(this ));
       	treeMain.addMouseListener(new JDialogTreeAndTable_MouseListener(this));
         treeMain.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
         setLayout(new BorderLayout());
        jScrollPaneTree.getViewport().add(treeMain);




         jPanelSummary.setLayout(new BorderLayout(10,10));
     	jPanelSummary.add( jLabelMessage, BorderLayout.CENTER );
     	// Reads counts computed by the calculate methods before this draw and byte totals set by
     	// getDataProtocolSummary above, so both must have run first.
     	updateProtocolSummary();


         jButtonSaveAs.setText( RuntimeVars.getNativeLangString( "PanelLogs_jButtonSaveAs_Text" ) );
         jButtonSaveAs.setText("Save");
        jButtonSaveAs.setToolTipText(RuntimeVars.getNativeLangString("PanelLogs_jButtonSaveAs_ToolTipText"));
     	jButtonSaveAs.setIcon(new ImageIcon(PanelLogs.class.getResource(RuntimeVars.getNativeLangString("PanelLogs_jButtonSaveAs_Icon"))));
         jButtonSaveAs.addActionListener(new JDialogTreeAndTable_jButtonSaveAs_actionAdapter(this));

         jPanelSummary.add( jPanelBottom, BorderLayout.SOUTH );
         titledBorder1 = new TitledBorder(border1,"Summary");
     	jPanelSummary.setBorder(titledBorder1);

     	jPanelBottom.setLayout(flowLayout);
     	flowLayout.setAlignment(FlowLayout.RIGHT);

         jPanelBottom.add(jButtonSaveAs);

     	jPanelSummary.add( jPanelBottom, BorderLayout.SOUTH );

         jPanelMain.setLayout(new BorderLayout(10,10));
         jPanelMain.add(jScrollPaneTree,BorderLayout.CENTER);
         jPanelMain.setPreferredSize(new Dimension(950,500));

         getContentPane().add(jPanelMain, BorderLayout.CENTER);

     	getContentPane().add( jPanelSummary, BorderLayout.SOUTH );

     	pack();

     	GlobalOptions.ChangeDialogLocation( this );
     	setVisible( true );



     }

     /**
      * Calls the modal JDialog constructor. The title argument is only used there and is then
      * replaced according to type.
      */
     public JDialogTreeAndTable(Frame frame,String title,int type )
     {

		super( frame, title, true );
         reportType = type;
		// A type of 2 gets the protocol title; every other value gets the IP-address title,
		// matching how the other methods branch.
		if(reportType==2)
     	{
     		this.setTitle("Summarizied Table By Protocol");
     	}
     	else
     	{
     		this.setTitle("Summarizied Table By IP Address");
         }
	}

     /**
      * The counts must be computed before drawing, because getDataProtocolSummary copies the tot
      * per-protocol strings into each row's originated and received columns.
      */
     public void loadDataProtocol( String query)
     {
      	calculateConnectionOriginatedCount();
     	calculateConnectionRecievedCount();
       	drawTableProtocol(query);
     }

     /**
      * No pre-count is needed here, since getDataIPAddress computes every total itself while
      * merging.
      */
     public void loadDataIPAddress(String querySourceIP,String queryDestIP)
     {
    	 drawTableIPAddress(querySourceIP,queryDestIP);
     }

     /**************************************************************************************
      * This method is used for calculating the connection originated and connection received  for summarized data
      * ie summarized Table By Ip address option.
      ***************************************************************************************/
     public Hashtable getDataIPAddress(String querySourceIP,String queryDestIP)
     {
        // Runs the source-side query and then the destination-side query, merging them per
        // address. Dest-side columns are swapped to the address's point of view, so to-client
        // counts are added to sent and to-server counts to received. Example: source row cnt 5,
        // cByteToSrv 1000, cByteToCl 400 and dest row cnt 3, cByteToCl 200, cByteToSrv 50 give
        // originated 5, received 3, bytes sent 1200 and bytes received 450.
        DatabaseAccess dbAccess = new DatabaseAccess();
        Hashtable IPAddressHash = new Hashtable();
        Hashtable IPAddressMainData = new Hashtable();

        // If the connection fails, both queries are skipped, the returned table is empty and all
        // four totals become "0".
        if( dbAccess.connect() )
        {
            try
            {
                ResultSet r = dbAccess.executeQuery(querySourceIP);
                while(r.next())
                {

                 	IPAddressHelper ipdata = new IPAddressHelper();
                 	String ipaddress = r.getString("SourceIP");
                 	ipdata.setIpaddress(ipaddress);
                 	ipdata.setConnOrignated(r.getInt("cnt"));
                 	ipdata.setConnReceived(0);
                 	ipdata.setPacketSent(r.getLong("cPktToSrv"));
                 	ipdata.setPacketReceived(r.getLong("cPktToCl"));
                    ipdata.setByteSent(r.getLong("cByteToSrv"));
                 	ipdata.setByteReceived(r.getLong("cByteToCl"));
                 	// Both tables get the same helper object. Later changes made through
                 	// IPAddressHash are therefore already visible in IPAddressMainData.
                 	IPAddressHash.put(ipaddress,ipdata);
                 	IPAddressMainData.put(ipaddress,ipdata);
                }
                r.close();
                dbAccess.disconnect();

            }
            catch (Exception ex)
            {
            	ex.printStackTrace();
            }

            // Each query has its own try block, so a failure in the source query still lets the
            // destination query run.
            try
            {
                ResultSet r = dbAccess.executeQuery(queryDestIP);
                while(r.next())
                {
                  	String ipaddress = r.getString("DestIP");
                	// An address seen in both queries keeps its originated count and gains the
                	// received count and swapped dest-side packet and byte counts.
                	if(IPAddressHash.containsKey(ipaddress))
                {

                 		try
                 	{				IPAddressHelper ipdataHash =(IPAddressHelper) IPAddressHash.get(ipaddress);
                 		ipdataHash.setConnReceived(r.getInt("cnt"));
                  		ipdataHash.setPacketSent(ipdataHash.getPacketSent()+r.getLong("cPktToCl"));
                        ipdataHash.setPacketReceived(ipdataHash.getPacketReceived()+r.getLong("cPktToSrv"));
                 	 		ipdataHash.setByteSent(ipdataHash.getByteSent()+r.getLong("cByteToCl"));
                      	ipdataHash.setByteReceived(ipdataHash.getByteReceived()+r.getLong("cByteToSrv"));
                      	IPAddressMainData.remove(ipaddress);
                       	IPAddressMainData.put(ipaddress, ipdataHash);
                 	}
                 	catch(Exception ex)
                 {
                	 ex.printStackTrace();
                 }
             	}
               	else
               	{
                 		// An address seen only as a destination gets originated 0, and its sent
                 		// and received values come from the to-client and to-server columns
                 		// respectively.
                 		IPAddressHelper ipdata = new IPAddressHelper();
                  	ipdata.setIpaddress(ipaddress);
                   	ipdata.setConnOrignated(0);
                   	ipdata.setConnReceived(r.getInt("cnt"));
                  	ipdata.setPacketSent(r.getLong("cPktToCl"));
                  	ipdata.setPacketReceived(r.getLong("cPktToSrv"));
                 	ipdata.setByteSent(r.getLong("cByteToCl"));
                 	ipdata.setByteReceived(r.getLong("cByteToSrv"));
                  	IPAddressMainData.put(ipaddress,ipdata);
                 }

                }

                r.close();
                dbAccess.disconnect();
            }
            catch (Exception ex)
            {
            	ex.printStackTrace();
            }
        }

        // Sums bytes and connection counts over every merged address to give the grand totals
        // shown in the summary label.
        long ByteRec=0;
      	long ByteSent=0;
      	long ConRec=0;
      	long ConOrg=0;
      	IPAddressHelper ipObj;
        Enumeration ipObjects = IPAddressMainData.elements();
        while(ipObjects.hasMoreElements())
        {
          	ipObj = (IPAddressHelper)ipObjects.nextElement();
          	ByteRec = ByteRec+ipObj.getByteReceived();
          	ByteSent = ByteSent+ipObj.getByteSent();
          	ConOrg = ConOrg+ipObj.getConnOrignated();
          	ConRec = ConRec+ipObj.getConnReceived();
         }

          totBytesRec = ""+ByteRec;
	      totBytesSent = ""+ByteSent;
          totConnRec = ""+ConRec;
          totConnOrg= ""+ConOrg;

     	return IPAddressMainData;
     }

     /**
      * Renders the IP totals as HTML in jLabelMessage, which JLabel displays as markup because the
      * text starts with "<html>". Connection counts and byte counts go in two separate borderless
      * tables.
      */
     public void updateIPSummary()
     {

     	String text ="";
      	jLabelMessage.setText("");
      	text =
     				"<html><body>"+
     				" </table>"+

     				"<table border = '0'>"+
     				"<tr height='15' align=left valign=middle><td colspan='2' height='15' align=left valign=middle>" +
     				"<td>"+"Total Connection Originated "+"</td><td>"+":"+"</td> "+
     				"</td><td>"+ totConnOrg+"</td>"+

       				"</tr>"+

     				"<tr height='15' align=left valign=middle><td colspan='2' height='15' align=left valign=middle>"+

     				"<td>"+"Total Connection Received "+"</td><td>"+":"+"</td>"+"</td><td>"+ totConnRec+"</td>"+

       				"</tr>"+
     				"</table>"+
     				"<table border = '0'>"+
     				"<tr height='15' align=left valign=middle><td colspan='2' height='15' align=left valign=middle>"+

     				"<td>"+"Total Bytes Sent"+"</td><td>"+":"+"</td><td>"+totBytesSent+"</td>"+
     				"<td>"+"(bytes)"+"</td>"+

      				"</tr>"+

     				"<tr height='15' align=left valign=middle><td colspan='2' height='15' align=left valign=middle>"+

     				"<td>"+"Total Bytes Received"+"</td><td>"+":"+"</td><td>"+totBytesRec+"</td>"+
     				"<td>"+"(bytes)"+"</td>"+


       				"</tr>"+
     				"</table>"+

     				"</body></html>";

     	jLabelMessage.setText(text);
     	repaint();
     }

     /**************************************************************************************
      * This method is used for creating the hashtable with protocol as the key and getting the packet sent ,packet received,byte sent
      * and byte received summary.
     ***************************************************************************************/
     public Hashtable getDataProtocolSummary(String query)
     {
        // Turns each result row into a protocol summary row keyed by protocol. Packets and bytes
        // to the server count as sent, and those to the client as received. Example: a TCP row
        // with cByteToSrv 500 and cByteToCl 300 plus a UDP row with 100 and 50 give totBytesSent
        // "600" and totBytesRec "350".
        Hashtable mainDataHash = new Hashtable();
        DatabaseAccess dbAccess = new DatabaseAccess();
          long ByteRec = 0;
          long ByteSent = 0;
         // On connection failure the hash is empty and both byte totals become "0".
         if( dbAccess.connect() )
         {
            try
             {
                 ResultSet r = dbAccess.executeQuery(query);
                 while(r.next())
                 {
    			       	row = new Vector();
			         	String protocol = r.getString("Protocol");
			         	row.add(protocol);
			        	// Only TCP, UDP and ICMP rows get the two count columns. Any other
			        	// protocol yields a five-value row, which drawTableProtocol never reads.
			        	if(protocol.equalsIgnoreCase("TCP"))
			         	{
			           		row.add(totTCPConnOrg);
			         	  	row.add(totTCPConnRec);
			     		}
			        	else if(protocol.equalsIgnoreCase("UDP"))
			         	{
			         		row.add(totUDPConnOrg);
			         		row.add(totUDPConnRec);
			     		}
			         	else if(protocol.equalsIgnoreCase("ICMP"))
			        	{
			         		row.add(totICMPConnOrg);
			         		row.add(totICMPConnRec);
			     		}
			         	// The four counters follow the count columns, completing the seven values
			         	// that setMainHeader expects for TCP, UDP and ICMP rows.
			         	row.add(new Long(r.getLong("cPktToSrv")));
			         	row.add(new Long(r.getLong("cPktToCl")));
		         	row.add(new Long(r.getLong("cByteToSrv")));
		              	row.add(new Long(r.getLong("cByteToCl")));
		              	// Byte totals add up every result row, including ones whose protocol is
		              	// not shown or that a later row with the same key overwrites in the hash.
		              	ByteSent = ByteSent+r.getLong("cByteToSrv");
		              	ByteRec = ByteRec+r.getLong("cByteToCl");
			         	mainDataHash.put(protocol,row);

                   }
                 	r.close();
                   dbAccess.disconnect();
               }
              	catch (Exception ex)
               {
              		ex.printStackTrace();
               }

	     }
         // These totals replace any bytes previously set, which the protocol summary label reads
         // next.
         totBytesRec = ""+ByteRec;
	     totBytesSent = ""+ByteSent;

         return mainDataHash;

     }


     /**
      * Counts received connections per protocol using the builder query with the destination
      * clause, then totals the three. Example: TCP 4, UDP 2 and no ICMP row give totConnRec "6".
      */
     public void calculateConnectionRecievedCount()
     {
        DatabaseAccess dbAccess = new DatabaseAccess();

       	String query = DatabaseQueryBuilder.queryForSessionSummaryConnectionCount(where,whereDestIP);

       	GlobalOptions.GlobalLog.info( "Session Summary By Protocol  Connection Received Query :" + query );
      	// Resetting first means a protocol with no result row shows 0 instead of a value left from
      	// an earlier run.
      	totTCPConnRec = "0";
    	totUDPConnRec = "0";
    	totICMPConnRec = "0";
    	totConnRec = "0";

     	if( dbAccess.connect() )
         {

            try
             {
      	                   ResultSet r = dbAccess.executeQuery(query);
                         while(r.next()) {
           	                   String protocol = r.getString("Protocol");
             	                   if(protocol.equalsIgnoreCase("TCP"))
                             {
                            	 	totTCPConnRec = ""+r.getInt("cnt");
                             }
      	                   else if(protocol.equalsIgnoreCase("UDP"))
                          {
      	                   	 totUDPConnRec = ""+r.getInt("cnt");
                         }
      	                   else if(protocol.equalsIgnoreCase("ICMP"))
                          {
      	                   	 totICMPConnRec = ""+r.getInt("cnt");
                          }

                     }

      	                   // The parse calls always succeed here, because each string is either
      	                   // "0" or produced from an int.
      	                   int tot = Integer.parseInt(totTCPConnRec)+Integer.parseInt(totUDPConnRec)+Integer.parseInt(totICMPConnRec);

                   totConnRec = ""+tot;
                     r.close();
                     dbAccess.disconnect();
                 }
                catch (Exception ex)
                 {
            	 	ex.printStackTrace();
                 }

    	 }
     }


     /**
      * Mirrors calculateConnectionRecievedCount with the source clause, filling the originated
      * counts and totConnOrg.
      */
     public void calculateConnectionOriginatedCount()
     {
        DatabaseAccess dbAccess = new DatabaseAccess();

       	String query = DatabaseQueryBuilder.queryForSessionSummaryConnectionCount(where,whereSourceIP);

       	GlobalOptions.GlobalLog.info( "Session Summary By Protocol  Connection Originated Query :" + query );
      	totTCPConnOrg = "0";
    	totUDPConnOrg = "0";
    	totICMPConnOrg = "0";
     	if( dbAccess.connect() )
         {

            try
             {
      	                   ResultSet r = dbAccess.executeQuery(query);
                         while(r.next()) {
           	                   String protocol = r.getString("Protocol");
             	                   if(protocol.equalsIgnoreCase("TCP"))
                             {
                            	 	totTCPConnOrg = ""+r.getInt("cnt");
                             }
      	                   else if(protocol.equalsIgnoreCase("UDP"))
                          {
      	                   	 totUDPConnOrg = ""+r.getInt("cnt");
                         }
      	                   else if(protocol.equalsIgnoreCase("ICMP"))
                          {
      	                   	 totICMPConnOrg = ""+r.getInt("cnt");
                          }

                     }

      	                   // Example: TCP 7, UDP 1 and ICMP 2 give totConnOrg "10".
      	                   int tot = Integer.parseInt(totTCPConnOrg)+Integer.parseInt(totUDPConnOrg)+Integer.parseInt(totICMPConnOrg);

                   totConnOrg = ""+tot;
                     r.close();
                     dbAccess.disconnect();
                 }
                catch (Exception ex)
                 {
                  ex.printStackTrace();
                 }

     	 }

     }



     /**************************************************************************************
      * This method is used for updating the summary when protocol option is selected.
     ***************************************************************************************/
     public void updateProtocolSummary()
     {

     	// Renders the same layout as updateIPSummary, with a TCP, UDP and ICMP breakdown added
     	// after each connection total.
     	String text ="";
      	jLabelMessage.setText("");
      	text =
     				"<html><body>"+
     				" </table>"+

     				"<table border = '0'>"+
     				"<tr height='15' align=left valign=middle><td colspan='2' height='15' align=left valign=middle>" +
     				"<td>"+"Total Connection Originated "+"</td><td>"+":"+"</td> "+
     				"</td><td>"+ totConnOrg+"</td>"+
     				"<td>"+"TCP "+"</td><td>"+":"+"</td><td>"+ totTCPConnOrg+"</td>"+
     				"<td>"+"UDP "+"</td><td>"+":"+"</td><td>"+ totUDPConnOrg+"</td>"+
     				"<td>"+"ICMP"+"</td><td>"+":"+"</td><td>"+ totICMPConnOrg+"</td>"+

       				"</tr>"+

     				"<tr height='15' align=left valign=middle><td colspan='2' height='15' align=left valign=middle>"+

     				"<td>"+"Total Connection Received "+"</td><td>"+":"+"</td>"+"</td><td>"+ totConnRec+"</td>"+
     				"<td>"+"TCP "+"</td><td>"+":"+"</td><td>"+ totTCPConnRec+"</td>"+
     				"<td>"+"UDP "+"</td><td>"+":"+"</td><td>"+ totUDPConnRec+"</td>"+
     				"<td>"+"ICMP"+"</td><td>"+":"+"</td><td>"+ totICMPConnRec+"</td>"+

       				"</tr>"+
     				"</table>"+

     				"<table border = '0'>"+
     				"<tr height='15' align=left valign=middle><td colspan='2' height='15' align=left valign=middle>"+

     				"<td>"+"Total Bytes Sent"+"</td><td>"+":"+"</td><td>"+totBytesSent+"</td>"+
     				"<td>"+"(bytes)"+"</td>"+

      				"</tr>"+

     				"<tr height='15' align=left valign=middle><td colspan='2' height='15' align=left valign=middle>"+

     				"<td>"+"Total Bytes Received"+"</td><td>"+":"+"</td><td>"+totBytesRec+"</td>"+
     				"<td>"+"(bytes)"+"</td>"+


       				"</tr>"+
     				"</table>"+

     				"</body></html>";

     	jLabelMessage.setText(text);
     	repaint();
     }

     /**
      * Loads up to 20000 sessions whose protocol text, up to the first ':', equals the bound
      * parameter, filtered by where and the source clause. Each row gets nine values matching
      * setSubNodeHeader. If an exception occurs, the rows gathered so far are returned.
      */
     public Vector getConnectionOriginatedProtocolData(String protocol)
     {
       String query = "";
       Vector connOrgData = new Vector();
       DatabaseAccess dbAccess = new DatabaseAccess();
       query = "SELECT * FROM Session_End_Event_Family WHERE split_part(protocol, ':', 1) = ? AND "+where+whereSourceIP+" LIMIT 20000";
   	   GlobalOptions.GlobalLog.info( "Load Connection Originated Protocol Table Query :" + query );
   	   String service="";
         if( dbAccess.connect() )
         {

            try
             {
               // The protocol is bound as a parameter, while the where clauses are already part of
               // the SQL text. The connection field must be open, which connect() above provides.
               PreparedStatement ps = dbAccess._con.prepareStatement(query);
               ps.setString(1, protocol);
               ResultSet r = ps.executeQuery();
               while(r.next())
               {
                    row = new Vector();
                	row.add(r.getString("TrafficID"));
                    // A null establishment time is shown as "-" so that every row keeps nine
                    // columns.
                    if(r.getTimestamp("ConnEstTime") !=null){
                    	row.add(GlobalOptions.easyDateFormat("MM/dd/yyyy hh:mm:ss a", r.getTimestamp("ConnEstTime")));
                     }
                     else
                     {
                    	 row.add("-");
                     }

               		row.add(r.getString("SourceIP")+" : "+r.getInt("SourcePort"));
               		row.add(r.getString("DestIP")+" : "+r.getInt("DestPort"));
               		 try
                     {
                   		 // A nonzero Aid shows the application name. Otherwise the protocol name
                   		 // from its number is joined with the destination port, so Aid 0 with
                   		 // DestPort 80 shows that name followed by ":80". If reading either value
                   		 // fails, the raw Protocol string is used.
                   		 int aid = r.getInt("Aid");
                   		 if(aid!=0)
                   		 {
                   			 service = r.getString("AppName");
           					row.add(service);
                   		 }
                   		 else
                   		 {
                   			 row.add(RuntimeVars.getProtocolFromInt(r.getInt("Protocol"))+":"+r.getInt("DestPort"));
                   		 }
                     }
                     catch(Exception ex)
                     {
               		 row.add(r.getString("Protocol"));
                     }

               		// Counters are read as strings in the order to-server then to-client, matching
               		// the Sent and Received columns.
               		row.add(r.getString("pkttosrv"));
               		row.add(r.getString("pkttocl"));
               	    row.add(r.getString("bytetosrv"));
               	 	row.add(r.getString("bytetocl"));
               	 	connOrgData.add(row);

            	}
                r.close();
                dbAccess.disconnect();
         	      return connOrgData;
            }
             catch (Exception ex)
         	  {
            	ex.printStackTrace();
         	  }

     	 }
     	return connOrgData;
    }


     /**
      * Same as the originated protocol loader, except the destination clause whereDestIP selects
      * the sessions.
      */
     public Vector getConnectionReceivedProtocolData(String protocol)
     {
        String query = "";
        Vector connRecData = new Vector();
        DatabaseAccess dbAccess = new DatabaseAccess();
     	// The result cap of 20000 rows applies to each detail table separately.
     	query = "SELECT * FROM Session_End_Event_Family WHERE split_part(protocol, ':', 1) = ? AND "+where+whereDestIP+" LIMIT 20000";
      	GlobalOptions.GlobalLog.info( "Load Connection Received Protocol Table Query :" + query );
     	String service="";
          if( dbAccess.connect() )
          {

             try
              {
                PreparedStatement ps = dbAccess._con.prepareStatement(query);
                ps.setString(1, protocol);
                ResultSet r = ps.executeQuery();
                while(r.next())
                {
                     row = new Vector();

                     row.add(r.getString("TrafficID"));

                     if(r.getTimestamp("ConnEstTime") !=null){
                     	row.add(GlobalOptions.easyDateFormat("MM/dd/yyyy hh:mm:ss a", r.getTimestamp("ConnEstTime")));
                      }
                     else
                     {
                     	 row.add("-");
                     }

                		row.add(r.getString("SourceIP")+" : "+r.getInt("SourcePort"));
                		row.add(r.getString("DestIP")+" : "+r.getInt("DestPort"));
                		 try
                      {
                    		 int aid = r.getInt("Aid");
                    		 if(aid!=0)
                    		 {
                    			 service = r.getString("AppName");
                				row.add(service);
                    		 }
                    		 else
                    		 {
                    			 row.add(RuntimeVars.getProtocolFromInt(r.getInt("Protocol"))+":"+r.getInt("DestPort"));
                    		 }
                      }
                      catch(Exception ex)
                      {
                		 row.add(r.getString("Protocol"));
                      }

                		row.add(r.getString("pkttosrv"));
                		row.add(r.getString("pkttocl"));
                	    row.add(r.getString("bytetosrv"));
                	 	row.add(r.getString("bytetocl"));
                	 	connRecData.add(row);
               	}
                r.close();
                dbAccess.disconnect();
          	      return connRecData;
             }
              catch (Exception ex)
          	  {
             	ex.printStackTrace();
          	  }

      	 }
      	return connRecData;
     }

     /**
      * Loads up to 20000 sessions whose source matches the address clause that
      * DatabaseQueryBuilder builds, using a plain query with no bound parameters. Since the source
      * address is already known, the third column holds only the source port.
      */
     public Vector getConnectionOriginatedIPAddressData(String ipaddress)
     {

    	 Vector connOrgData = new Vector();
         String query = "";

         	String tempWhereIP = DatabaseQueryBuilder.queryForSelectingSourceIPRangeForLogs( ipaddress );

         	query = "SELECT * FROM Session_End_Event_Family WHERE "+where+tempWhereIP+" LIMIT 20000";


    	   GlobalOptions.GlobalLog.info( "Load Connection Originated Source IPAddress Table Query :" + query );
         DatabaseAccess dbAccess = new DatabaseAccess();
     	String service="";
           if( dbAccess.connect() )
           {

              try
               {
                 ResultSet r = dbAccess.executeQuery(query);
                 while(r.next())
                 {
                      row = new Vector();
                      row.add(r.getString("TrafficID"));

                      if(r.getTimestamp("ConnEstTime") !=null){
                      	row.add(GlobalOptions.easyDateFormat("MM/dd/yyyy hh:mm:ss a", r.getTimestamp("ConnEstTime")));
                       }
                      else
                      {
                      	 row.add("-");
                      }

                 		// The port is turned into text by concatenating it with an empty string,
                 		// which keeps this cell a string like the others.
                 		row.add(r.getInt("SourcePort")+"");


                 		row.add(r.getString("DestIP")+" : "+r.getInt("DestPort"));
                 		 try
                       {
                     		 int aid = r.getInt("Aid");
                     		 if(aid!=0)
                     		 {
                     			 service = r.getString("AppName");
                 				row.add(service);
                     		 }
                     		 else
                     		 {
                     			 row.add(RuntimeVars.getProtocolFromInt(r.getInt("Protocol"))+":"+r.getInt("DestPort"));
                     		 }
                       }
                       catch(Exception ex)
                       {
                 		 row.add(r.getString("Protocol"));
                       }

                 		row.add(r.getString("pkttosrv"));
                 		row.add(r.getString("pkttocl"));
                 	    row.add(r.getString("bytetosrv"));
                 	 	row.add(r.getString("bytetocl"));
                 	 	connOrgData.add(row);

                }
                 r.close();
                 dbAccess.disconnect();
           	      return connOrgData;
              }
               catch (Exception ex)
           	  {
              	ex.printStackTrace();
           	  }

       	 }
       	return connOrgData;
     }


     /**
      * Selects sessions whose destination matches the address, so the third column gives the full
      * source "ip : port" and the fourth holds only the destination port.
      */
     public Vector getConnectionReceivedIPAddressData(String ipaddress)
     {
        Vector connRecData = new Vector();
        String query = "";
         	String tempWhereIP = DatabaseQueryBuilder.queryForSelectingDestinationIPRangeForLogs( ipaddress );
         	// The address clause follows where directly, with no separator, just as in the
         	// originated loader.
         	query = "SELECT * FROM Session_End_Event_Family WHERE "+where+tempWhereIP+" LIMIT 20000";

      	GlobalOptions.GlobalLog.info( "Load Connection Originated Source IPAddress Table Query :" + query );
         DatabaseAccess dbAccess = new DatabaseAccess();
     	String service="";
           if( dbAccess.connect() )
           {

              try
               {
                 ResultSet r = dbAccess.executeQuery(query);
                 while(r.next())
                 {
                      row = new Vector();
                      row.add(r.getString("TrafficID"));

                      if(r.getTimestamp("ConnEstTime") !=null){
                      	row.add(GlobalOptions.easyDateFormat("MM/dd/yyyy hh:mm:ss a", r.getTimestamp("ConnEstTime")));
                       }
                      else
                      {
                      	 row.add("-");
                      }

                 		row.add(r.getString("SourceIP")+" : "+r.getInt("SourcePort"));

                 		row.add(r.getInt("DestPort")+"");

                 		 try
                       {
                     		 int aid = r.getInt("Aid");
                     		 if(aid!=0)
                     		 {
                     			 service = r.getString("AppName");
                 				row.add(service);
                     		 }
                     		 else
                     		 {
                     			 row.add(RuntimeVars.getProtocolFromInt(r.getInt("Protocol"))+":"+r.getInt("DestPort"));
                     		 }
                       }
                       catch(Exception ex)
                       {
                 		 row.add(r.getString("Protocol"));
                       }

                 		row.add(r.getString("pkttosrv"));
                 		row.add(r.getString("pkttocl"));
                 	    row.add(r.getString("bytetosrv"));
                 	 	row.add(r.getString("bytetocl"));
                 	 	connRecData.add(row);

                }
                 r.close();
                 dbAccess.disconnect();
           	      return connRecData;
              }
               catch (Exception ex)
           	  {
              	ex.printStackTrace();
           	  }

       	 }
       	return connRecData;
     }


     /**
      * Collapses from the last row index down to row 0, so collapsing a lower row never shifts the
      * indices of rows that are still to be handled.
      */
     public void collapseTree()
     {
         for(int lastRow = treeMain.getRowCount();lastRow>=0;lastRow--)
         {
              treeMain.collapseRow(lastRow);

         }
     }


     /**
      * Takes the row index under the pointer, collapses the whole tree and then expands the row at
      * that index. For a click outside any row the index is -1, and JTree ignores expandRow on an
      * out-of-range index.
      */
     public void jTree_MouseClicked(MouseEvent e) {
     	int selRow = treeMain.getRowForLocation(e.getX(), e.getY());
    	collapseTree();
         treeMain.expandRow(selRow);
         treeMain.getPathForLocation(e.getX(), e.getY());

         if(selRow != -1) {
             if(e.getClickCount() == 1) {

             } else if(e.getClickCount() == 2) {

             }
         }
     }

     /**
      * Reacts only when the selected node holds a table and its parent is one of the two label
      * nodes, which means it is a detail table. The root's user object is a string, so the
      * instanceof test fails first and getParent is never called on it.
      */
     public void jTree_valueChanged(TreeSelectionEvent e) {
         DefaultMutableTreeNode node = (DefaultMutableTreeNode)e.getPath().getLastPathComponent();
         FTable table;

         if((node.getUserObject() instanceof JTable)
                 && (node.getParent().toString().equals("Connection Originated Table")
                 || node.getParent().toString().equals("Connection Received Table")))
         {

    	 	 table = (FTable) node.getUserObject();

    	 		System.out.println("Rows:" + table.getRowCount());
    	 }

     }

     /*************************************************************************
   	 * Marks the expanded summary table and remembers its tables for saving.
   	 *************************************************************************/

    public void jTree_Expanded(TreeExpansionEvent e)
    {
    	 // Summary tables are recognised by their seven columns, since detail tables have nine. A
    	 // blue foreground is the mark that jTree_Collapsed looks for. Expanding another summary
    	 // overwrites all three fields, so Save exports the most recently expanded one.
    	 DefaultMutableTreeNode node = (DefaultMutableTreeNode)e.getPath().getLastPathComponent();
    	 FTable table;
     	 if (!(node.getUserObject() instanceof JTable))
      		return;
    	 table = (FTable) node.getUserObject();
    	 // Detail tables are leaves and cannot be expanded, so this check mainly keeps out any
    	 // node whose layout is not the summary one.
    	 if (table.getColumnCount() == 7)
        {
    	  	table.setForeground(Color.BLUE);
    		parentTableToBeSaveOrPrint = table;

    		// The first and last children are the Originated and Received label nodes, in the
    		// order the draw methods add them. Each label's single child holds its detail table.
    		DefaultMutableTreeNode nodeConnOrgChild = (DefaultMutableTreeNode)node.getFirstChild();
    		if(nodeConnOrgChild.toString().equals("Connection Originated Table")){
    			connOrgTableToBeSaveOrPrint=(FTable)((DefaultMutableTreeNode)nodeConnOrgChild.getFirstChild()).getUserObject();
    		}

    		 nodeConnOrgChild = (DefaultMutableTreeNode)node.getLastChild();
    		 if(nodeConnOrgChild.toString().equals("Connection Received Table")){
     			connRecTableToBeSaveOrPrint=(FTable)((DefaultMutableTreeNode)nodeConnOrgChild.getFirstChild()).getUserObject();
     		}
    	}
    }

    /**
     * Unmarks the collapsed summary, then scans the root's direct children. The save targets are
     * cleared only when no summary is still blue; otherwise they are left as they are.
     */
    public void jTree_Collapsed(TreeExpansionEvent e) {
    	 DefaultMutableTreeNode node = (DefaultMutableTreeNode)e.getPath().getLastPathComponent();
    	 FTable table;
     	 if (!(node.getUserObject() instanceof JTable))
      		return;
    	 table = (FTable) node.getUserObject();
     	table.setForeground(Color.BLACK);
    	 Enumeration children = rootNode.children();
    	 boolean selected = false;
    	 while (children.hasMoreElements()){
    		 DefaultMutableTreeNode nodeChild=(DefaultMutableTreeNode)children.nextElement();
    		 if(!(nodeChild.getUserObject() instanceof JTable))
    			 continue;
    		 table = (FTable) nodeChild.getUserObject();
        	 if(table.getForeground().equals(Color.BLUE)){
        		 selected = true;
        		 break;
        	 }
    	 }
    	 if(!selected){
    		 parentTableToBeSaveOrPrint = null;
    		 connOrgTableToBeSaveOrPrint = null;
    		 connRecTableToBeSaveOrPrint = null;
    	 }
    }


    /**
     * Needs an expanded summary and then asks for a CSV file name through a chooser limited to the
     * CSV filter. A name not ending in ".csv" gets the extension added; the check is
     * case-sensitive, so "report.CSV" becomes "report.CSV.csv".
     */
    public void jButtonSaveAs_actionPerformed( ActionEvent e ) {

    	if(parentTableToBeSaveOrPrint==null){
    		new DialogOk(RuntimeVars.frameMain,"Select" , "Please expand the node to be saved ." , true).setVisible(true);
    		return;
    	}

    	    try
    	    {
    	        RuntimeVars.setBusyCursor();

                JFileChooser jFileChooser = new JFileChooser();
                jFileChooser.setAcceptAllFileFilterUsed(false);
                jFileChooser.setMultiSelectionEnabled(false);
                IntotoFileFilter filter = new IntotoFileFilter("csv",
					 "CSV");
	              jFileChooser.setFileFilter(filter);
	            int i = jFileChooser.showSaveDialog(this);
               String fileName = "";

               if(i!=JFileChooser.APPROVE_OPTION)
                return;


               // Checking getName rather than the path means only the chosen file's own name
               // decides whether ".csv" is added.
               fileName = jFileChooser.getSelectedFile().getName();
                if(fileName.endsWith(".csv"))
               {
                    fileName =  jFileChooser.getSelectedFile().getPath();
               }
               else
               {

	               fileName = jFileChooser.getSelectedFile().getPath()+".csv";

              }

               File file = new File(fileName);
               // For an existing file the user must answer YES before createFile runs; any other
               // answer returns without writing.
               if(file.exists()) {

            	    DialogMsgBox confirmation = new DialogMsgBox( RuntimeVars.frameMain, " Save", "' "+fileName+" ' already exists."+"<br> Do you want to replace it ?", 771 );
	                confirmation.setVisible( true );

                    if( confirmation.getButtonAction().equals( "YES" ) ) {
                	   if(createFile(fileName))
                	      {
	            	 		new DialogOk(RuntimeVars.frameMain,"Success" , "The file has been saved successfully ." , true).setVisible(true);
	                	  }
                    } else {
                	    return;
                    }
             }
            else
               {

             	// A failed write has already shown its own error dialog inside createFile, so this
             	// branch just returns.
             	if(createFile(fileName))
             	 {
                	        	 	new DialogOk(RuntimeVars.frameMain,"Success" , "The file has been saved successfully ." , true).setVisible(true);
            				  }
            				else
            				{
            					return;
            		    }
      			  }
    		 }
    	    catch(Exception e1)
    	    {
              		e1.printStackTrace();
              	}
    	}

    /*************************************************************************
   	 * This function is used for writing the data in associated csv file.
   	 *************************************************************************/
 private synchronized boolean createFile(String fileName) throws Exception{
        // Writes a header block, then the three remembered tables, each section separated by a
        // blank line. The FileOutputStream replaces any existing file, and the writer uses the
        // platform default charset. Returns true on success; on any exception it closes the
        // stream, shows an error dialog and returns false.
        Writer out = null;
        try
        {


            Date rightNow = new Date();
    		out = new OutputStreamWriter(new FileOutputStream(fileName));
        	// The timestamp is written with Date.toString, so its format is that default rather
        	// than the one used by the detail tables.
        	out.write("Generated On:"+rightNow+RuntimeVars.newLineStr);
        	if(reportType==0)
        	{
        		out.write("Session Logs Report View:Raw View "+RuntimeVars.newLineStr);
        	}
        	else if(reportType==1)
        	{
        		out.write("Session Logs Report View:Summarized Table By IP Address "+RuntimeVars.newLineStr);
        	}
        	else if(reportType==2)
        	{
        		out.write("Session Logs Report View:Summarized Table By Protocol "+RuntimeVars.newLineStr);
        	}
    		out.write(RuntimeVars.newLineStr);
    		out.write("Filter Criteria"+RuntimeVars.newLineStr);
    		// An empty To value means only a single duration line with the From text is written;
    		// otherwise From and To get lines of their own.
    		if(FilterToTime.equalsIgnoreCase(""))
    		{
    			out.write("Time Duration:"+FilterFromTime +RuntimeVars.newLineStr);
    		}
    		else
    		{
    			out.write("Time Duration:" +RuntimeVars.newLineStr);
    			out.write("From Time:" +FilterFromTime+RuntimeVars.newLineStr);
    			out.write("To Time:"+FilterToTime+RuntimeVars.newLineStr);
    		}
    		out.write("IP Address:"+FilterIPAddress+RuntimeVars.newLineStr);
    		out.write("Destination Port:"+FilterDestPort+RuntimeVars.newLineStr);
    		out.write("Protocol:"+FilterProtocol+RuntimeVars.newLineStr);

    		out.write(RuntimeVars.newLineStr);

    		// The column-name line is written only for report types 1 and 2, matching the layouts
    		// that setMainHeader produces.
    		if(reportType==1)
    		{
    	   		out.write("IP Address,Connection Originated,Connection Received,Packets Sent,Packet Received,Bytes Sent,Bytes Received "+RuntimeVars.newLineStr);
    	   	}
    		else if(reportType==2)
    		{
    			out.write("Protocol,Connection Originated,Connection Received,Packets Sent,Packet Received,Bytes Sent,Bytes Received "+RuntimeVars.newLineStr);
    		}
    		writeSummaryTable(out);
    		out.write(RuntimeVars.newLineStr);
    		out.write("Connection Orginated Logs"+RuntimeVars.newLineStr);
    		writeConnectionOrgTable(out);
    		out.write(RuntimeVars.newLineStr);
    		out.write("Connection Received Logs"+RuntimeVars.newLineStr);
    		writeConnectionRecTable(out);
      		out.write(RuntimeVars.newLineStr);
      	 	out.write("Generated by : "+RuntimeVars.getNativeLangString( "jLabelProductName_Text" )+RuntimeVars.newLineStr);
    		 out.close();
          	return true;
      	}
        catch(Exception ex)
        {
        	ex.printStackTrace();
        	if(out!=null)
        	{
        		try { out.close(); } catch(Exception ex2) { ex2.printStackTrace(); }
        	}
        	new DialogOk(RuntimeVars.frameMain,"Error" , "The file could not be saved ." , true).setVisible(true);
        }
        return false;
      }

 public void writeSummaryTable(Writer out)throws Exception
 {
     int totalRow = parentTableToBeSaveOrPrint.getRowCount();
	 int totalCol = parentTableToBeSaveOrPrint.getColumnCount();

	 if(totalRow ==0)
	 {
		 out.write("No Data");
		 return;
	 }
     for(int r=0;r<totalRow;r++)
     {
		  for(int c=0;c<totalCol;c++)
		  {

			  out.write(parentTableToBeSaveOrPrint.getValueAt(r,c).toString());
			  out.write(",");
		  }
		  out.write(RuntimeVars.newLineStr);
     }
  }
 
 /*************************************************************************
	 * This function is used for writing the data for connection originated table
	 * into the file .
	 *************************************************************************/
 public void writeConnectionOrgTable(Writer out)throws Exception
 {
	     // One row means the table holds only the name row that createSubRootNode always adds, so
	     // it has no data. Writing starts at column 1, leaving out the hidden Id. Example: a
	     // header row plus two data rows give three lines of eight values each.
	     int totalRow = connOrgTableToBeSaveOrPrint.getRowCount();
		 int totalCol = connOrgTableToBeSaveOrPrint.getColumnCount();

		 if(totalRow ==1)
		 {
			 out.write("No Data");
			 return;
		 }
	     for(int r=0;r<totalRow;r++)
	     {
			  for(int c=1;c<totalCol;c++)
			  {
				  out.write(connOrgTableToBeSaveOrPrint.getValueAt(r,c).toString());
				  
				  out.write(",");
			  
			  }
			  out.write(RuntimeVars.newLineStr);
	     }
 }

 /*************************************************************************
	 * This function is used for writing the data for connection received table
	 * when Save button is clicked .
	 *************************************************************************/
 public void writeConnectionRecTable(Writer out)throws Exception
 {
	     // Uses the same layout and empty-table rule as writeConnectionOrgTable, applied to the
	     // Received table chosen in jTree_Expanded.
	     int totalRow = connRecTableToBeSaveOrPrint.getRowCount();
		 int totalCol = connRecTableToBeSaveOrPrint.getColumnCount();

		 if(totalRow ==1)
		 {
			 out.write("No Data");
			 return;
		 }
	     for(int r=0;r<totalRow;r++)
	     {
			  for(int c=1;c<totalCol;c++)
			  {
				
				  out.write(connRecTableToBeSaveOrPrint.getValueAt(r,c).toString());
				
				  out.write(",");
			  }
			  out.write(RuntimeVars.newLineStr);
	     }
 }



}
