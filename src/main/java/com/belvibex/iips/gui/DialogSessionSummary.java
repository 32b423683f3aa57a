/*
 * Shows session log records from a database in a modal dialog, in one of three modes picked by the
 * constructor's type argument: a raw list of sessions, a summary per IP address, or a summary per
 * protocol. The constructor builds the shared layout, then the columns for the chosen mode. A
 * caller then passes query strings to the matching load method. That method fills the summary
 * table and the tot* text fields, then renders the totals as HTML in the label under the table. In
 * the two summary modes, selecting a summary row fills the "originated" and "received" detail
 * tables by querying Session_End_Event_Family with the public where fragments. Double-clicking a
 * detail row opens a popup for that row's hidden ID, and Save As writes the filter values and the
 * visible tables to a CSV file.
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
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.sql.ResultSet;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class DialogSessionSummary extends JDialog {
	/**
	 * Main table model. It holds raw session rows in mode 0 and one row per IP address or protocol
	 * in modes 1 and 2; every load and export method reads it by column index.
	 */
	GTableModel modelReportStats =new GTableModel();
	FTable jTableReportStats = new FTable(modelReportStats);
	/**
	 * Detail table for connections originated by the selected summary row; it is only laid out in
	 * modes 1 and 2.
	 */
	GTableModel modelReportConnOrg =new GTableModel();
	FTable jTableReportConnOrg = new FTable(modelReportConnOrg);
	/**
	 * Detail table for connections received by the selected summary row; it is filled by the same
	 * selection events as the originated table.
	 */
	GTableModel modelReportConnRec =new GTableModel();
	FTable jTableReportConnRec = new FTable(modelReportConnRec);
	// 0 = raw view, 1 = summary by IP address, 2 = summary by protocol
	int summaryType=0;
	JPanel jPanelSummary = new JPanel();
	JPanel jPanelContent = new JPanel();
	JPanel jPanelBottom = new JPanel();
	JLabel jLabelMessage = new JLabel();
	JPanel jPanelMain = new JPanel();
	JScrollPane  jScrollPaneMain= new JScrollPane();
	JScrollPane jScrollPaneContentRec = new JScrollPane();
	JScrollPane jScrollPaneContentOrg = new JScrollPane();
	/**
	 * Totals are kept as decimal text because they are pasted directly into the HTML label and
	 * into protocol summary rows; the calculate methods reset the per-protocol values to "0"
	 * before each count.
	 */
	String totTCPConnOrg="0",totTCPConnRec="10";
	String totUDPConnOrg="0",totUDPConnRec="10";
	String totICMPConnOrg="0",totICMPConnRec="0";
	String totConnOrg="0",totConnRec="0";
	String totBytesSent="0",totBytesRec="0";
	TitledBorder titledBorder1;
	
	Border border1;
	/**
	 * The where* strings are concatenated unchanged into SQL text by the detail loaders, so
	 * `where` must be a fragment that joins cleanly with the IP or protocol condition that follows
	 * it. The Filter* strings are only echoed in the CSV header.
	 */
	public String whereSourceIP="",whereDestIP="",whereTime="",where="",FilterIPAddress="",FilterDestPort="",FilterProtocol="",FilterFromTime="",FilterToTime="";
	/**
	 * Index of the last selected row in whichever table was clicked; -1 means nothing is selected
	 * and stops each handler early.
	 */
	int rowSelected=0;
	CommandButton jButtonPrint = new CommandButton();
	CommandButton jButtonSaveAs = new CommandButton();
	FlowLayout flowLayout = new FlowLayout();
	
	/**
	 * Mode 0, 1 or 2 picks the layout; any other value leaves only the shared panels built and
	 * adds nothing to the content pane.
	 */
	public DialogSessionSummary(Frame parent, String title, int type){
		super (parent, title, true);		
		summaryType=type;
		border1 = BorderFactory.createLineBorder(SystemColor.controlText,1);
		try {
			// Shared widgets and listeners must exist before the mode-specific methods add columns
			// to the models and place panels in the content pane.
			drawGUI();
			if(summaryType==0)
			{
				drawRawSummaryGUI();			
			}
			else if(summaryType==1)
			{
				drawIPAddressGUI();
			}
			else if(summaryType==2)
			{
				drawProtocolGUI();
			}
			//Size of the Dialog Box
			this.setSize(950, 700);
			// Any exception during construction is only printed, so the dialog is still returned
			// to the caller, possibly half built.
			GlobalOptions.ChangeDialogLocation(this);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Builds the parts common to all modes: scroll panes wrapping the three tables, the bordered
	 * summary panel with the totals label and the Save As button, and the detail panel with the
	 * originated pane above the received pane. Every table allows only one selected row, so "the
	 * selected row" always means a single row.
	 */
	private void drawGUI()
	{
		this.setModal(true);
		this.getContentPane().setLayout(new BorderLayout());
		jScrollPaneMain.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		jScrollPaneMain.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);	
		jScrollPaneContentRec.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		jScrollPaneContentRec.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);			
		jPanelBottom.setLayout(flowLayout);	
		flowLayout.setAlignment(FlowLayout.RIGHT);
		jButtonPrint.setText("Print");		
		jButtonSaveAs.setText(RuntimeVars.getNativeLangString("PanelLogs_jButtonSaveAs_Text"));
		jButtonSaveAs.setToolTipText(RuntimeVars.getNativeLangString("PanelLogs_jButtonSaveAs_ToolTipText"));
		jButtonSaveAs.setIcon(new ImageIcon(PanelLogs.class.getResource(RuntimeVars.getNativeLangString("PanelLogs_jButtonSaveAs_Icon"))));
		// Save As, row clicks on all three tables, and key releases on the summary table are
		// forwarded to the handler methods of this dialog through the adapter classes.
		jButtonSaveAs.addActionListener(new DialogSessionSummary_jButtonSaveAs_actionAdapter(this));
		jTableReportStats.addMouseListener(new DialogSessionSummary_jTableReportStats_mouseAdapter(this));
		jTableReportConnRec.addMouseListener(new DialogSessionSummary_jTableReportConnRec_mouseAdapter(this));
		jTableReportConnOrg.addMouseListener(new DialogSessionSummary_jTableReportConnOrg_mouseAdapter(this));
		jTableReportStats.addKeyListener(new DialogSessionSummary_jTableReportStats_KeyAdapter(this));
		jTableReportConnRec.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);		
		jTableReportConnOrg.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		jPanelBottom.setPreferredSize(new Dimension(950,25));
		jPanelMain.setPreferredSize(new Dimension(950,130));
		jTableReportStats.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		jPanelBottom.add(jButtonSaveAs);
		
		// The models register on each table header; this runs before any column exists, so it
		// cannot depend on the column set.
		modelReportStats.addMouseListenerToHeaderInTable(jTableReportStats);
		modelReportConnRec.addMouseListenerToHeaderInTable(jTableReportConnRec);
		modelReportConnOrg.addMouseListenerToHeaderInTable(jTableReportConnOrg);
	
		
		// Each table goes inside its scroll pane's viewport so its header and scrollbars show.
		jScrollPaneMain.getViewport().add(jTableReportStats,BorderLayout.CENTER);
		jScrollPaneContentRec.getViewport().add(jTableReportConnRec,BorderLayout.CENTER);
		jScrollPaneContentOrg.getViewport().add(jTableReportConnOrg,BorderLayout.CENTER);
		jPanelMain.setLayout(new BorderLayout(10,10));		
		jPanelMain.add(jScrollPaneMain,BorderLayout.CENTER);	
		jPanelSummary.setLayout(new BorderLayout(10,10));		
		jPanelSummary.add(jLabelMessage,BorderLayout.CENTER);
		jPanelSummary.add(jPanelBottom,BorderLayout.SOUTH);		
		jPanelContent.setLayout(new BorderLayout(10,10));	
		jScrollPaneContentRec.setPreferredSize(new Dimension(300,200));
		jScrollPaneContentOrg.setPreferredSize(new Dimension(300,200));
		// NORTH keeps the originated pane at its preferred 200 px height, and the received pane in
		// CENTER takes the rest of the space.
		jPanelContent.add(jScrollPaneContentOrg,BorderLayout.NORTH);	
		jPanelContent.add(jScrollPaneContentRec,BorderLayout.CENTER);		
		titledBorder1 = new TitledBorder(border1,"Summary");
		jPanelSummary.setBorder(titledBorder1);		
							
	}	
	/**
	 * Opens an empty protocol-mode dialog with no parent frame; no load method is called, so the
	 * tables have headers but no rows.
	 */
	public static void main(String[] args) {
		new DialogSessionSummary(null,"",2).setVisible(true);
	}
	
	/**
	 * Raw mode has ten columns. Column 0 holds TrafficID and is collapsed to zero width, and the
	 * table fills the centre of the dialog with the totals panel below it.
	 */
	private void drawRawSummaryGUI()
	{
		this.setTitle(RuntimeVars.getNativeLangString("DialogSessionSummary_title"));
		titledBorder1 = new TitledBorder(border1,"Raw View");
		jPanelMain.setBorder(titledBorder1);			
		modelReportStats.addColumn("ID");
		modelReportStats.addColumn("Date & Time");
		modelReportStats.addColumn("Source IP : Port");
		modelReportStats.addColumn("Destination IP : Port");
		modelReportStats.addColumn("Service ");
		modelReportStats.addColumn("Connection Direction");
		modelReportStats.addColumn("Packets Sent");
		modelReportStats.addColumn("Packets Received");		
		modelReportStats.addColumn("Bytes Sent");
		modelReportStats.addColumn("Bytes Received");
		// A min and max width of 0 hides the ID column while its value stays in the model for
		// lookups. Setting both bounds to 150 fixes the date column at that width.
		jTableReportStats.getColumnModel().getColumn(0).setMaxWidth(0);
		jTableReportStats.getColumnModel().getColumn(0).setMinWidth(0);
		jTableReportStats.getTableHeader().getColumnModel().getColumn(0).setMaxWidth(0);
		jTableReportStats.getTableHeader().getColumnModel().getColumn(0).setMinWidth(0);
		jTableReportStats.getColumnModel().getColumn(1).setMaxWidth(150);
		jTableReportStats.getColumnModel().getColumn(1).setMinWidth(150);
		jTableReportStats.getTableHeader().getColumnModel().getColumn(1).setMaxWidth(150);
		jTableReportStats.getTableHeader().getColumnModel().getColumn(1).setMinWidth(150);
		// Raw mode has no detail tables, so jPanelContent is never added here.
		this.getContentPane().add(jPanelMain,BorderLayout.CENTER);
		this.getContentPane().add(jPanelSummary,BorderLayout.SOUTH);
	}	
	/**
	 * Protocol mode has a seven-column summary table (name, originated count, received count, then
	 * packets and bytes in each direction). Its two detail tables each have a hidden ID in column
	 * 0 and show the full source and destination "IP : Port".
	 */
	private void drawProtocolGUI()
	{
		this.setTitle(RuntimeVars.getNativeLangString("DialogSessionSummary_Prototitle"));
		titledBorder1 = new TitledBorder(border1,"Summarized Table By Protocol");
		jPanelMain.setBorder(titledBorder1);	
		titledBorder1 = new TitledBorder(border1,"Connection Originated");
		jScrollPaneContentOrg.setBorder(titledBorder1);
		titledBorder1 = new TitledBorder(border1,"Connection Received");
		jScrollPaneContentRec.setBorder(titledBorder1);
		// The per-column offsets set here (1 and 2 for counts, 5 and 6 for bytes) are what
		// loadDataProtocolSummary and the byte-total loop read back.
		modelReportStats.addColumn(RuntimeVars.getNativeLangString("Protocol"));
		modelReportStats.addColumn("Connections Originated");
		modelReportStats.addColumn("Connections Received");
		modelReportStats.addColumn("Packets Sent");
		modelReportStats.addColumn("Packets Received");
		modelReportStats.addColumn("Bytes Sent");
		modelReportStats.addColumn("Bytes Received");
		
		modelReportConnOrg.addColumn("Id");
		modelReportConnOrg.addColumn("Date & Time");
		modelReportConnOrg.addColumn("Source IP : Port");
		modelReportConnOrg.addColumn("Destination IP : Port");
		modelReportConnOrg.addColumn("Service ");
		modelReportConnOrg.addColumn("Packets Sent");
		modelReportConnOrg.addColumn("Packets Received");
		modelReportConnOrg.addColumn("Bytes Sent");
		modelReportConnOrg.addColumn("Bytes Received");
		jTableReportConnOrg.getColumnModel().getColumn(0).setMaxWidth(0);
		jTableReportConnOrg.getColumnModel().getColumn(0).setMinWidth(0);
		jTableReportConnOrg.getTableHeader().getColumnModel().getColumn(0).setMaxWidth(0);
		jTableReportConnOrg.getTableHeader().getColumnModel().getColumn(0).setMinWidth(0);
		jTableReportConnOrg.getColumnModel().getColumn(1).setMaxWidth(150);
		jTableReportConnOrg.getColumnModel().getColumn(1).setMinWidth(150);
		jTableReportConnOrg.getTableHeader().getColumnModel().getColumn(1).setMaxWidth(150);
		jTableReportConnOrg.getTableHeader().getColumnModel().getColumn(1).setMinWidth(150);
		
		modelReportConnRec.addColumn("Id");
		modelReportConnRec.addColumn("Date & Time");
		modelReportConnRec.addColumn("Source IP : Port");
		modelReportConnRec.addColumn("Destination IP : Port");
		modelReportConnRec.addColumn("Service ");
		modelReportConnRec.addColumn("Packets Sent");
		modelReportConnRec.addColumn("Packets Received");
		modelReportConnRec.addColumn("Bytes Sent");
		modelReportConnRec.addColumn("Bytes Received");
		jTableReportConnRec.getColumnModel().getColumn(0).setMaxWidth(0);
		jTableReportConnRec.getColumnModel().getColumn(0).setMinWidth(0);
		jTableReportConnRec.getTableHeader().getColumnModel().getColumn(0).setMaxWidth(0);
		jTableReportConnRec.getTableHeader().getColumnModel().getColumn(0).setMinWidth(0);
		jTableReportConnRec.getColumnModel().getColumn(1).setMaxWidth(150);
		jTableReportConnRec.getColumnModel().getColumn(1).setMinWidth(150);
		jTableReportConnRec.getTableHeader().getColumnModel().getColumn(1).setMaxWidth(150);
		jTableReportConnRec.getTableHeader().getColumnModel().getColumn(1).setMinWidth(150);
		
		// Summary modes stack the summary table (preferred height 130) at the top, the detail
		// tables in the middle, and the totals at the bottom.
		this.getContentPane().add(jPanelMain,BorderLayout.NORTH);
		this.getContentPane().add(jPanelContent, BorderLayout.CENTER);		
		this.getContentPane().add(jPanelSummary,BorderLayout.SOUTH);
	}	
	/**
	 * Loads protocol mode. The order matters: both count methods clear the summary table and set
	 * the per-protocol tot* strings, then loadDataProtocolSummary refills the table and copies
	 * those strings into each row. Only after that can updateProtocolSummary render the totals.
	 */
	public void loadDataProtocol(String query)
	{
		RuntimeVars.setBusyCursor();
		// Must run before loadDataProtocolSummary; otherwise its setRowCount(0) would wipe the
		// freshly loaded summary rows.
		calculateConnectionOriginatedCount();	
		calculateConnectionRecievedCount();
		loadDataProtocolSummary(query);
		// Renders totConnOrg and totConnRec from the count methods and the byte totals from
		// loadDataProtocolSummary.
		updateProtocolSummary();
		RuntimeVars.setDefaultCursor();
	}	
			
	/**
	 * Builds the IP-address summary from two grouped queries. The source query gives one row per
	 * originating IP with its originated count in column 1 and "0" in column 2. The destination
	 * query then either merges into the row for the same IP or appends a new row with "0"
	 * originated. Packets and bytes from both directions are added together per IP.
	 */
	public void loadDataIPAddress(String querySourceIP,String queryDestIP)
	{
		RuntimeVars.setBusyCursor();
		DatabaseAccess dbAccess = new DatabaseAccess();	
		// Maps each source IP to its row index, so the destination pass can find an existing row
		// without scanning the table.
		Hashtable IPAddressHash = new Hashtable();
		modelReportStats.setRowCount(0);
		// n equals the new row's index because rows are appended in result order into a table just
		// cleared to zero rows.
		int n = 0;			
		if (dbAccess.connect()) 
		{
			try 
			{				
				ResultSet r = dbAccess.executeQuery(querySourceIP);
				while (r.next()) 
				{
					Vector row = new Vector();														
					String ipaddress= r.getString("SourceIP");
					row.add(ipaddress);
					// If the source query returns the same IP twice, the later index replaces the
					// earlier one, and merges go to the later row.
					IPAddressHash.put(ipaddress,new Integer(n));									
					row.add(new Integer(r.getInt("cnt")));
					// Placeholder received count, overwritten in the second pass if the IP also
					// appears as a destination.
					row.add("0");
					row.add(new Long(r.getLong("cPktToSrv")));
					row.add(new Long(r.getLong("cPktToCl")));
					row.add(new Long(r.getLong("cByteToSrv")));
					row.add(new Long(r.getLong("cByteToCl")));
					n++;			
					modelReportStats.addRow(row);															
				}
				r.close();											
				dbAccess.disconnect();			
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}		
			//update connection Receieved
			try
			{
				ResultSet r = dbAccess.executeQuery(queryDestIP);
				while (r.next()) 
				{
					Vector row = new Vector();														
					String ipaddress= r.getString("DestIP");
					if(IPAddressHash.containsKey(ipaddress))
					{
						try {													
							// The Integer stored in the hash is converted through its text, which
							// gives the same row index back.
							int ro=Integer.parseInt(IPAddressHash.get(ipaddress).toString());
							jTableReportStats.setValueAt(new Integer(r.getInt("cnt")),ro,2);			
							// Cells may hold Long objects or the "0" string; going through
							// toString and parseLong reads both kinds as numbers.
							long cPktToSrv=Long.parseLong(jTableReportStats.getValueAt(ro,3).toString());
							long cPktToCl=Long.parseLong(jTableReportStats.getValueAt(ro,4).toString());
							long cByteToSrv=Long.parseLong(jTableReportStats.getValueAt(ro,5).toString());
							long cByteToCl=Long.parseLong(jTableReportStats.getValueAt(ro,6).toString());
							jTableReportStats.setValueAt(new Long(cPktToSrv+r.getLong("cPktToSrv")),ro,3);
							jTableReportStats.setValueAt(new Long(cPktToCl+r.getLong("cPktToCl")),ro,4);
							jTableReportStats.setValueAt(new Long(cByteToSrv+r.getLong("cByteToSrv")),ro,5);
							jTableReportStats.setValueAt(new Long(cByteToCl+r.getLong("cByteToCl")),ro,6);
						
						}
						catch(Exception ex)
						{							
							ex.printStackTrace();
						}
					}
					else
					{
						// Destination-only IP: it originated nothing, so column 1 is "0" and
						// column 2 gets this row's count.
						row.add(ipaddress);
						row.add("0");			
              			row.add(new Integer(r.getInt("cnt")));
              			row.add(new Long(r.getLong("cPktToSrv")));
              			row.add(new Long(r.getLong("cPktToCl")));
              			row.add(new Long(r.getLong("cByteToSrv")));
              			row.add(new Long(r.getLong("cByteToCl")));			
              			modelReportStats.addRow(row);
					}
				}
				r.close();											
				dbAccess.disconnect();			
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
		}
		// Totals are summed from the table after both passes, so merged rows count once. Columns 1
		// and 2 mix Integer values and "0" strings, which parseLong handles through toString.
		long ByteRec=0,ByteSent=0,ConRec=0,ConOrg=0;
		for(int i=0;i<modelReportStats.getRowCount();i++)
		{
			ByteRec+=Long.parseLong(jTableReportStats.getValueAt(i,6).toString());
			ByteSent+=Long.parseLong(jTableReportStats.getValueAt(i,5).toString());
			ConOrg+=Long.parseLong(jTableReportStats.getValueAt(i,1).toString());
			ConRec+=Long.parseLong(jTableReportStats.getValueAt(i,2).toString());
		}		
		totBytesRec=""+ByteRec;
		totBytesSent=""+ByteSent;
		totConnRec=""+ConRec;
		totConnOrg=""+ConOrg;
		// The label is refreshed even if connecting failed, and then it shows zeros from the empty
		// table.
		updateIPSummary();			
		RuntimeVars.setDefaultCursor();
		
	}
	/**
	 * IP mode uses the same summary columns as protocol mode, but its detail tables drop the
	 * selected IP. Originated rows show only the source port, and received rows show only the
	 * destination port.
	 */
	private void drawIPAddressGUI()
	{
		this.setTitle(RuntimeVars.getNativeLangString("DialogSessionSummary_IPAddrtitle"));
		titledBorder1 = new TitledBorder(border1,"Summarized Table By IP Address");
		jPanelMain.setBorder(titledBorder1);	
		titledBorder1 = new TitledBorder(border1,"Connection Originated");
		jScrollPaneContentOrg.setBorder(titledBorder1);
		titledBorder1 = new TitledBorder(border1,"Connection Received");
		jScrollPaneContentRec.setBorder(titledBorder1);
		modelReportStats.addColumn("IP Address");
		modelReportStats.addColumn("Connections Originated");
		modelReportStats.addColumn("Connections Received");
		modelReportStats.addColumn("Packets Sent");
		modelReportStats.addColumn("Packets Received");
		modelReportStats.addColumn("Bytes Sent");
		modelReportStats.addColumn("Bytes Received");
		modelReportConnOrg.addColumn("Id");
		modelReportConnOrg.addColumn("Date & Time");
		// The source IP is left out because every row in this table comes from the IP selected in
		// the summary.
		modelReportConnOrg.addColumn("Source Port");
		modelReportConnOrg.addColumn("Destination IP : Port");
		modelReportConnOrg.addColumn("Service ");
		modelReportConnOrg.addColumn("Packets Sent");
		modelReportConnOrg.addColumn("Packets Received");
		modelReportConnOrg.addColumn("Bytes Sent");
		modelReportConnOrg.addColumn("Bytes Received");
		jTableReportConnOrg.getColumnModel().getColumn(0).setMaxWidth(0);
		jTableReportConnOrg.getColumnModel().getColumn(0).setMinWidth(0);
		jTableReportConnOrg.getTableHeader().getColumnModel().getColumn(0).setMaxWidth(0);
		jTableReportConnOrg.getTableHeader().getColumnModel().getColumn(0).setMinWidth(0);
		jTableReportConnOrg.getColumnModel().getColumn(1).setMaxWidth(150);
		jTableReportConnOrg.getColumnModel().getColumn(1).setMinWidth(150);
		jTableReportConnOrg.getTableHeader().getColumnModel().getColumn(1).setMaxWidth(150);
		jTableReportConnOrg.getTableHeader().getColumnModel().getColumn(1).setMinWidth(150);

		modelReportConnRec.addColumn("Id");
		modelReportConnRec.addColumn("Date & Time");
		modelReportConnRec.addColumn("Source IP : Port");
		// Likewise, the destination IP is left out here because it is always the selected IP.
		modelReportConnRec.addColumn("Destination Port");
		modelReportConnRec.addColumn("Service ");
		modelReportConnRec.addColumn("Packets Sent");
		modelReportConnRec.addColumn("Packets Received");
		modelReportConnRec.addColumn("Bytes Sent");
		modelReportConnRec.addColumn("Bytes Received");
		jTableReportConnRec.getColumnModel().getColumn(0).setMaxWidth(0);
		jTableReportConnRec.getColumnModel().getColumn(0).setMinWidth(0);
		jTableReportConnRec.getTableHeader().getColumnModel().getColumn(0).setMaxWidth(0);
		jTableReportConnRec.getTableHeader().getColumnModel().getColumn(0).setMinWidth(0);
		jTableReportConnRec.getColumnModel().getColumn(1).setMaxWidth(150);
		jTableReportConnRec.getColumnModel().getColumn(1).setMinWidth(150);
		jTableReportConnRec.getTableHeader().getColumnModel().getColumn(1).setMaxWidth(150);
		jTableReportConnRec.getTableHeader().getColumnModel().getColumn(1).setMinWidth(150);
		
		this.getContentPane().add(jPanelMain,BorderLayout.NORTH);
		this.getContentPane().add(jPanelContent, BorderLayout.CENTER);		
		this.getContentPane().add(jPanelSummary,BorderLayout.SOUTH);
				
	}
	
	/**
	 * Renders the raw-mode totals, which are the byte counts only. JLabel treats text beginning
	 * with <html> as HTML, which lays the values out as a table.
	 */
	public void updateRawSummary()
	{
		jLabelMessage.setText("");
		// totBytesSent and totBytesRec are inserted as already-formatted decimal text; nothing
		// here recomputes them.
		String text= "<html><body> <table border = '0'><tr height='15' align=left valign=middle><td colspan='2' height='15' align=left valign=middle><td>Total Bytes Sent</td><td>:</td><td>" + totBytesSent + "</td>"+
		"<td>(bytes)</td>"+
		"</tr><tr height='15' align=left valign=middle><td colspan='2' height='15' align=left valign=middle>"+
		"<td>Total Bytes Received</td><td>:</td><td>" + totBytesRec + "</td>"+
		"<td>(bytes)</td>"+		
		"</tr></table>"+
		"</body></html>";
		jLabelMessage.setText(text);
		this.repaint();
	}
	
	/**
	 * Renders the IP-mode totals: connection counts from the load loop and byte totals summed from
	 * the table.
	 */
	public void updateIPSummary()
	{
		jLabelMessage.setText("");
		String text= "<html><body> </table><table border = '0'><tr height='15' align=left valign=middle><td colspan='2' height='15' align=left valign=middle><td>Total Connection Originated </td><td>:</td> </td><td>" + totConnOrg + "</td>"+		
		"</tr><tr height='15' align=left valign=middle><td colspan='2' height='15' align=left valign=middle>"+
		"<td>Total Connection Received </td><td>:</td></td><td>" + totConnRec + "</td>"+
		"</tr>"+
		"</table>"+
		"<table border = '0'>"+
		"<tr height='15' align=left valign=middle><td colspan='2' height='15' align=left valign=middle>"+
		"<td>Total Bytes Sent</td><td>:</td><td>" + totBytesSent + "</td>"+
		"<td>(bytes)</td>"+
		"</tr><tr height='15' align=left valign=middle><td colspan='2' height='15' align=left valign=middle>"+
		"<td>Total Bytes Received</td><td>:</td><td>" + totBytesRec + "</td>"+
		"<td>(bytes)</td>"+		
		"</tr></table>"+
		"</body></html>";
		jLabelMessage.setText(text);
		this.repaint();
	}
	/**
	 * Renders the protocol-mode totals, adding the TCP, UDP and ICMP breakdown next to each
	 * connection total.
	 */
	public void updateProtocolSummary()
	{
		jLabelMessage.setText("");
		String text= "<html><body> </table><table border = '0'><tr height='15' align=left valign=middle><td colspan='2' height='15' align=left valign=middle><td>Total Connection Originated </td><td>:</td> </td><td>" + totConnOrg + "</td>"+
		"<td>TCP </td><td>:</td><td>" + totTCPConnOrg + "</td>"+
		"<td>UDP </td><td>:</td><td>" + totUDPConnOrg + "</td>"+
		"<td>ICMP</td><td>:</td><td>" + totICMPConnOrg + "</td>"+		
		"</tr><tr height='15' align=left valign=middle><td colspan='2' height='15' align=left valign=middle>"+
		"<td>Total Connection Received </td><td>:</td></td><td>" + totConnRec + "</td>"+
		"<td>TCP </td><td>:</td><td>" + totTCPConnRec + "</td>"+
		"<td>UDP </td><td>:</td><td>" + totUDPConnRec + "</td>"+
		"<td>ICMP</td><td>:</td><td>" + totICMPConnRec + "</td>"+
		"</tr>"+
		"</table>"+
		"<table border = '0'>"+
		"<tr height='15' align=left valign=middle><td colspan='2' height='15' align=left valign=middle>"+
		"<td>Total Bytes Sent</td><td>:</td><td>" + totBytesSent + "</td>"+
		"<td>(bytes)</td>"+
		"</tr><tr height='15' align=left valign=middle><td colspan='2' height='15' align=left valign=middle>"+
		"<td>Total Bytes Received</td><td>:</td><td>" + totBytesRec + "</td>"+
		"<td>(bytes)</td>"+		
		"</tr></table>"+
		"</body></html>";
		jLabelMessage.setText(text);
		this.repaint();
	}						
			
	
	/**
	 * Fills the raw table with one row per session from the caller's query and sums the byte
	 * columns while reading. If a row fails partway, the outer catch ends the loop, and the totals
	 * still reflect the rows read so far.
	 */
	public void loadDataRawSummary(String query)
	{
		RuntimeVars.setBusyCursor();
		String service="";		
		DatabaseAccess dbAccess = new DatabaseAccess();	
		modelReportStats.setRowCount(0);	
		long ByteRec=0,ByteSent=0;
		if (dbAccess.connect()) 
		{
			try 
			{				
				ResultSet r = dbAccess.executeQuery(query);
				while (r.next()) 
				{					
					Vector row = new Vector();
					// TrafficID goes into the hidden column 0, and the detail popup and CSV export
					// rely on that position.
					row.add(r.getString("TrafficID"));
					// A null establish time shows as "-" instead of going to the formatter.
					if(r.getTimestamp("ConnEstTime")!= null) 
						row.add(GlobalOptions.easyDateFormat("MM/dd/yyyy hh:mm:ss a", r.getTimestamp("ConnEstTime")));
					else
						row.add("-");
                    row.add(new StringBuilder().append(r.getString("SourceIP")).append(" : ").append(r.getInt("SourcePort")).toString());					
					row.add(new StringBuilder().append(r.getString("DestIP")).append(" : ").append(r.getInt("DestPort")).toString());
					try
					{
						// A nonzero Aid means a named application, so its AppName is shown.
						// Otherwise the service is the protocol name plus the port, e.g. "TCP:80"
						// when the protocol maps to TCP and DestPort is 80.
						int aid =r.getInt("Aid");
						
						if(aid!=0){							
							service=r.getString("AppName");
							row.add(service);							
						}
						else
						{						
							row.add(new StringBuilder().append(RuntimeVars.getProtocolFromInt(r.getInt("Protocol"))).append(":").append(r.getInt("DestPort")).toString());
						}
					}
					catch(Exception ex)
					{						
						// If reading Aid or AppName throws, the raw Protocol column text is shown
						// instead of a formatted name.
						row.add(r.getString("Protocol"));
												
					}
					try
					{
						// A direction lookup that throws falls back to the fixed text "Inbound".
						row.add(new StringBuilder().append(RuntimeVars.getPacketDirectionFromID(r.getInt("PktDir"))).toString());						
					}
					catch(Exception e)
					{
						row.add("Inbound");
					}
					
					row.add(r.getString("pkttosrv"));
					row.add(r.getString("pkttocl"));					
					row.add(r.getString("bytetosrv"));
					row.add(r.getString("bytetocl"));
					// Totals come from the raw byte strings. A non-numeric value throws here after
					// the row's cells are read but before addRow, so that row is not shown and
					// loading stops.
					ByteRec+=Long.parseLong(r.getString("bytetocl"));
					ByteSent+=Long.parseLong(r.getString("bytetosrv"));
					modelReportStats.addRow(row);
				}
				dbAccess.disconnect();				
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
		}		
		// Assigned even when connect fails, leaving both totals at "0".
		totBytesRec=""+ByteRec;
		totBytesSent=""+ByteSent;		
		updateRawSummary();
		RuntimeVars.setDefaultCursor();
	}
			
	/**
	 * Fills the protocol summary with one row per protocol from the caller's query. The two
	 * connection-count columns are copied from the tot* strings, so
	 * calculateConnectionOriginatedCount and calculateConnectionRecievedCount must run first. Byte
	 * totals are then summed from the finished table; the HTML label is not refreshed here.
	 */
	public void loadDataProtocolSummary(String query)
	{
		RuntimeVars.setBusyCursor();
		DatabaseAccess dbAccess = new DatabaseAccess();
		modelReportStats.setRowCount(0);		
		if (dbAccess.connect()) 
		{
			try 
			{
				ResultSet r = dbAccess.executeQuery(query);
				while (r.next()) 
				{
					Vector row = new Vector();
					// The numeric protocol is turned into a name once; the same name feeds the
					// count lookup below and the selection handlers later.
					String protocol=RuntimeVars.getProtocolFromInt(r.getInt("Protocol"));				
					row.add(protocol);
					
					// Matching ignores case, so "tcp" and "TCP" get the same counts. Any protocol
					// other than TCP, UDP or ICMP gets "0" for both counts.
					if(protocol.equalsIgnoreCase("TCP"))
					{
						row.add(totTCPConnOrg);
						row.add(totTCPConnRec);
					}
					else if(protocol.equalsIgnoreCase("UDP")){
						row.add(totUDPConnOrg);
						row.add(totUDPConnRec);
					}
					else if(protocol.equalsIgnoreCase("ICMP")){
						row.add(totICMPConnOrg);
						row.add(totICMPConnRec);
					}
					else{
						row.add("0");
						row.add("0");
					}
					row.add(new Long(r.getLong("cPktToSrv")));
					row.add(new Long(r.getLong("cPktToCl")));
					row.add(new Long(r.getLong("cByteToSrv")));
					row.add(new Long(r.getLong("cByteToCl")));
					modelReportStats.addRow(row);
				}
				r.close();											
				dbAccess.disconnect();			
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}				
		}
		// Summed after loading so they match the rows actually shown; columns 5 and 6 are bytes
		// sent and received.
		long ByteRec=0,ByteSent=0;
		
		for(int i=0;i<modelReportStats.getRowCount();i++)
		{
			ByteRec+=Long.parseLong(jTableReportStats.getValueAt(i,6).toString());
			ByteSent+=Long.parseLong(jTableReportStats.getValueAt(i,5).toString());
		}		
		totBytesRec=""+ByteRec;
		totBytesSent=""+ByteSent;
		RuntimeVars.setDefaultCursor();
	}
				
	/**
	 * Counts originated connections per protocol with a grouped query built from `where` and
	 * whereSourceIP. Each result row sets the count for its protocol, so if a protocol appears
	 * twice the last row wins. For example, TCP 5, UDP 2 and no ICMP row give totConnOrg "7".
	 */
	public void calculateConnectionOriginatedCount()
	{
		DatabaseAccess dbAccess = new DatabaseAccess();	
		String query = "";				
		query = DatabaseQueryBuilder.queryForSessionSummaryConnectionCount(where,whereSourceIP);
		GlobalOptions.GlobalLog.info("Session Summary By Protocol  Connection Originated Query :"+query);
		// Clears the summary table as a side effect; callers must reload it afterwards, as
		// loadDataProtocol does.
		modelReportStats.setRowCount(0);	
		
		// Reset so that a protocol missing from the results reads "0". totConnOrg itself is only
		// assigned once the query succeeds, so after a failure it keeps its earlier value.
		totTCPConnOrg="0";
		totUDPConnOrg="0";
		totICMPConnOrg="0";
		if (dbAccess.connect()) 
		{
			try 
			{				
				ResultSet r = dbAccess.executeQuery(query);
				
				while (r.next()) 
				{				
					String protocol=RuntimeVars.getProtocolFromInt(r.getInt("Protocol"));					
					if(protocol.equalsIgnoreCase("TCP"))					
						totTCPConnOrg=""+r.getInt("cnt");					
					else if(protocol.equalsIgnoreCase("UDP")){												
						totUDPConnOrg=""+r.getInt("cnt");						
					}
					else if(protocol.equalsIgnoreCase("ICMP")){
						totICMPConnOrg=""+r.getInt("cnt");		
					}				
				}
				// The three strings are always numeric here, because each is either the reset "0"
				// or an integer from cnt.
				int tot=Integer.parseInt(totTCPConnOrg)+Integer.parseInt(totUDPConnOrg)+Integer.parseInt(totICMPConnOrg);
				totConnOrg=""+tot;
				r.close();											
				dbAccess.disconnect();			
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}				
		}
	}
	/**
	 * Same as the originated count, but uses whereDestIP and writes the *Rec fields. totConnRec is
	 * also reset to "0" first, so a failed query leaves it at zero.
	 */
	public void calculateConnectionRecievedCount()
	{
		DatabaseAccess dbAccess = new DatabaseAccess();	
		String query = "";				
		query = DatabaseQueryBuilder.queryForSessionSummaryConnectionCount(where,whereDestIP);
		GlobalOptions.GlobalLog.info("Session Summary By Protocol  Connection Received Query :"+query);
		modelReportStats.setRowCount(0);	
		
		totTCPConnRec="0";
		totUDPConnRec="0";
		totICMPConnRec="0";
		// Unlike the originated method, the overall total is cleared too before querying.
		totConnRec="0";
		if (dbAccess.connect()) 
		{
			try 
			{				
				ResultSet r = dbAccess.executeQuery(query);				
				while (r.next()) 
				{				
					String protocol=RuntimeVars.getProtocolFromInt(r.getInt("Protocol"));					
					if(protocol.equalsIgnoreCase("TCP"))					
						totTCPConnRec=""+r.getInt("cnt");					
					else if(protocol.equalsIgnoreCase("UDP")){						
						totUDPConnRec=""+r.getInt("cnt");						
					}
					else if(protocol.equalsIgnoreCase("ICMP")){
						totICMPConnRec=""+r.getInt("cnt");		
					}					
				}
				int tot=Integer.parseInt(totTCPConnRec)+Integer.parseInt(totUDPConnRec)+Integer.parseInt(totICMPConnRec);
				totConnRec=""+tot;
				r.close();											
				dbAccess.disconnect();			
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}				
		}
	}
	
	/**
	 * Double-clicking a row opens a modal log popup for that session; single clicks do nothing
	 * here.
	 */
	public void jTableReportConnOrg_mouseClicked(MouseEvent e) {
		if(e.getClickCount()==2){
		
			rowSelected=jTableReportConnOrg.getSelectedRow();
			if(rowSelected==-1) return ;	
			// Column 0 is the hidden TrafficID, which was read with getString, so the cast to
			// String holds.
			String logId=(String)jTableReportConnOrg.getValueAt(rowSelected,0);
			DialogTALogPopup dlp = new DialogTALogPopup(this,RuntimeVars.getNativeLangString("DialogTALogPopup_Session_Log_Details"),true);
			dlp.loadData(logId);
			dlp.setVisible(true);	
		}
	}
	public void jTableReportConnRec_mouseClicked(MouseEvent e) {
		if(e.getClickCount()==2){
			
			rowSelected=jTableReportConnRec.getSelectedRow();
			if(rowSelected==-1) return ;	
			String logId=(String)jTableReportConnRec.getValueAt(rowSelected,0);
			DialogTALogPopup dlp = new DialogTALogPopup(this,RuntimeVars.getNativeLangString("DialogTALogPopup_Session_Log_Details"),true);
			dlp.loadData(logId);
			dlp.setVisible(true);	
		}
	}
	
	/**
	 * A double click only records the selected row. A single click in IP or protocol mode reloads
	 * both detail tables for the clicked row, and raw mode does nothing. The busy cursor is reset
	 * on every return path.
	 */
	public void jTableReportStats_mouseClicked(MouseEvent e){
		RuntimeVars.setBusyCursor();
		// A click landing outside any row leaves the selection at -1, and the method returns
		// before reading a cell.
		if(e.getClickCount() == 2){			
			rowSelected=jTableReportStats.getSelectedRow();
			if(rowSelected==-1) {
				RuntimeVars.setDefaultCursor();
				return ;
			}
		}
		else if(summaryType==1){
			
			// Column 0 holds the IP address in mode 1 and the protocol name in mode 2, and both
			// are Strings.
			rowSelected=jTableReportStats.getSelectedRow();
			if(rowSelected==-1) {
				RuntimeVars.setDefaultCursor();
				return ;
			}
			String ipaddress=(String)jTableReportStats.getValueAt(rowSelected,0);
			loadConnectionOriginatedIPAddressTable(ipaddress);
			loadConnectionReceivedIPAddressTable(ipaddress);
		}
		else if(summaryType==2){			
			rowSelected=jTableReportStats.getSelectedRow();
			if(rowSelected==-1) {
				RuntimeVars.setDefaultCursor();
				return ;
			}
			String protocol=(String)jTableReportStats.getValueAt(rowSelected,0);
			loadConnectionOriginatedProtocolTable(protocol);
			loadConnectionReceivedProtocolTable(protocol);	
		}
		RuntimeVars.setDefaultCursor();
	}
	
	/**
	 * Lets keyboard navigation, such as arrow keys, refresh the detail tables the same way a click
	 * does. Raw mode has no detail tables, so it is ignored.
	 */
	public void jTableReportStats_keyReleased(KeyEvent e){
		rowSelected=jTableReportStats.getSelectedRow();
		if(rowSelected==-1) return ;
		// The row is read before the mode check, so in raw mode this cast applies to the hidden
		// TrafficID string and is then unused.
		String value=(String)jTableReportStats.getValueAt(rowSelected,0);
		if(summaryType==1){
			loadConnectionOriginatedIPAddressTable(value);
			loadConnectionReceivedIPAddressTable(value);
		}
		else if(summaryType==2){
			loadConnectionOriginatedProtocolTable(value);
			loadConnectionReceivedProtocolTable(value);
		}
	}
	
	/**
	 * Lists up to 20000 sessions whose source matches the selected IP, combining the `where`
	 * fragment with the builder's source-IP condition. The table is cleared first, so an empty
	 * result or a failed connection leaves it empty.
	 */
	public void loadConnectionOriginatedIPAddressTable(String ipaddress){
		
		RuntimeVars.setBusyCursor();
		String query="";			
		// The builder returns a condition fragment; it is appended directly after `where` with no
		// separator added here.
		String tempWhereIP = DatabaseQueryBuilder.queryForSelectingSourceIPRangeForLogs(ipaddress);
		// LIMIT caps the rows loaded into the table and, through it, the rows exported to CSV.
		query = "SELECT * FROM Session_End_Event_Family WHERE "+where + tempWhereIP +" LIMIT 20000";		
		
		GlobalOptions.GlobalLog.info("Load Connection Originated Source IPAddress Table Query :"+query);
			
		DatabaseAccess dbAccess = new DatabaseAccess();
		Vector row=new Vector();
		String service="";
		
		modelReportConnOrg.setRowCount(0);			
		if (dbAccess.connect()) 
		{
			try 
			{
				ResultSet r = dbAccess.executeQuery(query);
				while (r.next()) 
				{	
					row=new Vector();
					row.add(r.getString("TrafficID"));
					if(r.getTimestamp("ConnEstTime")!= null) 
						row.add(GlobalOptions.easyDateFormat("MM/dd/yyyy hh:mm:ss a", r.getTimestamp("ConnEstTime")));
					else
						row.add("-");
					// Only the source port is shown, since the source IP is the selected one.
					row.add(new StringBuilder().append(r.getInt("SourcePort")).toString());
					row.add(new StringBuilder().append(r.getString("DestIP")).append(" : ").append(r.getInt("DestPort")).toString());
					try
					{						
						int aid =r.getInt("Aid");
						
						if(aid!=0){							
							service=r.getString("AppName");
							row.add(service);							
						}
						else
						{						
							row.add(new StringBuilder().append(RuntimeVars.getProtocolFromInt(r.getInt("Protocol"))).append(":").append(r.getInt("DestPort")).toString());
						}
					}
					catch(Exception ex)
					{						
						// Unlike the raw view, a failed Aid or AppName read still shows the
						// formatted "protocol:port" service.
						row.add(new StringBuilder().append(RuntimeVars.getProtocolFromInt(r.getInt("Protocol"))).append(":").append(r.getInt("DestPort")).toString());						
					}
					row.add(r.getString("pkttosrv"));
					row.add(r.getString("pkttocl"));
					row.add(r.getString("bytetosrv"));
					row.add(r.getString("bytetocl"));
					modelReportConnOrg.addRow(row);															
				}
				r.close();											
				dbAccess.disconnect();			
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}				
		}
		RuntimeVars.setDefaultCursor();
	}
	
	/**
	 * Mirror of the originated loader: it matches the selected IP as destination and shows only
	 * the destination port.
	 */
	public void loadConnectionReceivedIPAddressTable(String ipaddress){
		
		RuntimeVars.setBusyCursor();
		String query="";					
		String tempWhereIP = DatabaseQueryBuilder.queryForSelectingDestinationIPRangeForLogs(ipaddress);
		query = "SELECT * FROM Session_End_Event_Family WHERE "+where + tempWhereIP +" LIMIT 20000";		
		GlobalOptions.GlobalLog.info("Load Connection Originated Source IPAddress Table Query :"+query);			
		DatabaseAccess dbAccess = new DatabaseAccess();
		Vector row=new Vector();
		String service="";		
		modelReportConnRec.setRowCount(0);			
		if (dbAccess.connect()) 
		{
			try 
			{
				ResultSet r = dbAccess.executeQuery(query);
				while (r.next()) 
				{	
					row=new Vector();
					row.add(r.getString("TrafficID"));
					if(r.getTimestamp("ConnEstTime")!= null) 
						row.add(GlobalOptions.easyDateFormat("MM/dd/yyyy hh:mm:ss a", r.getTimestamp("ConnEstTime")));
					else
						row.add("-");
					row.add(new StringBuilder().append(r.getString("SourceIP")).append(" : ").append(r.getInt("SourcePort")).toString());					
					// Only the destination port is shown, since the destination IP is the selected
					// one.
					row.add(new StringBuilder().append(r.getInt("DestPort")).toString());
					try
					{						
						int aid =r.getInt("Aid");
						
						if(aid!=0){							
							service=r.getString("AppName");
							row.add(service);							
						}
						else
						{						
							row.add(new StringBuilder().append(RuntimeVars.getProtocolFromInt(r.getInt("Protocol"))).append(":").append(r.getInt("DestPort")).toString());
						}
					}
					catch(Exception ex)
					{						
						row.add(new StringBuilder().append(RuntimeVars.getProtocolFromInt(r.getInt("Protocol"))).append(":").append(r.getInt("DestPort")).toString());						
					}
					row.add(r.getString("pkttosrv"));
					row.add(r.getString("pkttocl"));
					row.add(r.getString("bytetosrv"));
					row.add(r.getString("bytetocl"));
					modelReportConnRec.addRow(row);															
				}
				r.close();											
				dbAccess.disconnect();			
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}				
		}
		RuntimeVars.setDefaultCursor();		
	}
	/**
	 * Lists up to 20000 sessions of the selected protocol that match `where` plus whereSourceIP.
	 * Unlike IP mode, both endpoints are shown in full.
	 */
	public void loadConnectionOriginatedProtocolTable(String protocol){
    		
        	RuntimeVars.setBusyCursor();
   		String query="";			
		// The protocol name from the summary row is turned back into its numeric code for the SQL
		// comparison, then joined to the caller's fragments with AND.
		query = "SELECT * FROM Session_End_Event_Family WHERE protocol = "+RuntimeVars.getProtocolFromString(protocol)+" AND "+where + whereSourceIP +" LIMIT 20000";		
		GlobalOptions.GlobalLog.info("Load Connection Originated Protocol Table Query :"+query);
			
		DatabaseAccess dbAccess = new DatabaseAccess();
		Vector row=new Vector();
		String service="";
		
		modelReportConnOrg.setRowCount(0);			
		if (dbAccess.connect()) 
		{
			try 
			{
				ResultSet r = dbAccess.executeQuery(query);
				while (r.next()) 
				{	
					row=new Vector();
					row.add(r.getString("TrafficID"));
					if(r.getTimestamp("ConnEstTime")!= null) 
						row.add(GlobalOptions.easyDateFormat("MM/dd/yyyy hh:mm:ss a", r.getTimestamp("ConnEstTime")));
					else
						row.add("-");					
					row.add(new StringBuilder().append(r.getString("SourceIP")).append(" : ").append(r.getInt("SourcePort")).toString());
					row.add(new StringBuilder().append(r.getString("DestIP")).append(" : ").append(r.getInt("DestPort")).toString());
					try
					{						
						int aid =r.getInt("Aid");
						
						if(aid!=0){							
							service=r.getString("AppName");
							row.add(service);							
						}
						else
						{						
							row.add(new StringBuilder().append(RuntimeVars.getProtocolFromInt(r.getInt("Protocol"))).append(":").append(r.getInt("DestPort")).toString());
						}
					}
					catch(Exception ex)
					{						
						row.add(new StringBuilder().append(RuntimeVars.getProtocolFromInt(r.getInt("Protocol"))).append(":").append(r.getInt("DestPort")).toString());						
					}
					row.add(r.getString("pkttosrv"));
					row.add(r.getString("pkttocl"));
					row.add(r.getString("bytetosrv"));
					row.add(r.getString("bytetocl"));
					modelReportConnOrg.addRow(row);															
				}
				r.close();											
				dbAccess.disconnect();			
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}				
		}
		RuntimeVars.setDefaultCursor();
	}
	
	/**
	 * Same as the originated protocol loader, but filters with whereDestIP and fills the received
	 * table.
	 */
	public void loadConnectionReceivedProtocolTable(String protocol){
        RuntimeVars.setBusyCursor();
		String query="";		
		// Uses the same name-to-code conversion as the originated query, so both detail tables
		// filter on the same protocol value.
		query = "SELECT * FROM Session_End_Event_Family WHERE protocol = "+RuntimeVars.getProtocolFromString(protocol)+" AND "+where + whereDestIP +" LIMIT 20000";		
		GlobalOptions.GlobalLog.info("Load Connection Received Protocol Table Query :"+query);			
		DatabaseAccess dbAccess = new DatabaseAccess();
		Vector row=new Vector();
		String service="";		
		modelReportConnRec.setRowCount(0);			
		if (dbAccess.connect()) 
		{
			try 
			{
				ResultSet r = dbAccess.executeQuery(query);
				while (r.next()) 
				{	
					row=new Vector();
					row.add(r.getString("TrafficID"));
					if(r.getTimestamp("ConnEstTime")!= null) 
						row.add(GlobalOptions.easyDateFormat("MM/dd/yyyy hh:mm:ss a", r.getTimestamp("ConnEstTime")));
					else
						row.add("-");					
					row.add(new StringBuilder().append(r.getString("SourceIP")).append(" : ").append(r.getInt("SourcePort")).toString());					
					row.add(new StringBuilder().append(r.getString("DestIP")).append(" : ").append(r.getInt("DestPort")).toString());
					try
					{						
						int aid =r.getInt("Aid");
						
						if(aid!=0){							
							service=r.getString("AppName");
							row.add(service);							
						}
						else
						{						
							row.add(new StringBuilder().append(RuntimeVars.getProtocolFromInt(r.getInt("Protocol"))).append(":").append(r.getInt("DestPort")).toString());
						}
					}
					catch(Exception ex)
					{						
						row.add(new StringBuilder().append(RuntimeVars.getProtocolFromInt(r.getInt("Protocol"))).append(":").append(r.getInt("DestPort")).toString());						
					}
					row.add(r.getString("pkttosrv"));
					row.add(r.getString("pkttocl"));
					row.add(r.getString("bytetosrv"));
					row.add(r.getString("bytetocl"));
					modelReportConnRec.addRow(row);															
				}
				r.close();											
				dbAccess.disconnect();			
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}				
		}
		RuntimeVars.setDefaultCursor();
	}
	/**
	 * Checks preconditions on the event thread, then schedules saveFile.
	 */
	public void jButtonSaveAs_actionPerformed(ActionEvent e) {	
		int totalRow=jTableReportStats.getRowCount();
		// With no rows there is nothing to export, so only a notice is shown.
		if(totalRow==0){
			new DialogOk(RuntimeVars.frameMain,"No Data","There is no logs to be saved.",true).setVisible(true);
			return;
		}
		// In summary modes the detail tables reflect the selected summary row, so a selection is
		// required before exporting.
		if(summaryType!=0 && totalRow > 0 && jTableReportStats.getSelectedRowCount()==0){
			new DialogOk(RuntimeVars.frameMain,"Select","Please select any row from the summary table.",true).setVisible(true);
			return;
		}
		RuntimeVars.setBusyCursor();
		Runnable thr = new Runnable()
		{
			public void run()
			{
				try {
					RuntimeVars.setBusyCursor();
					saveFile();
					RuntimeVars.setDefaultCursor();
				}
				catch(Exception ex){					
					GlobalOptions.GlobalLog.severe("Error While Saving Session Logs :"+ex.getMessage());
					RuntimeVars.setDefaultCursor();
				}
			}
		};
		// invokeLater runs saveFile on the event dispatch thread after this event returns, where
		// the file chooser and dialogs must be created.
		SwingUtilities.invokeLater(thr);
	}

	/**
	 * Asks for a target file, asks before overwriting an existing one, then writes the report
	 * through createFile and closes it. Any failure, including a write error, is shown as a single
	 * "Unable to save" dialog.
	 */
	public void saveFile()
	{				
		try {
			RuntimeVars.setBusyCursor();		
			Writer out= null;			
			JFileChooser jFileChooser = new JFileChooser();
			// Only the CSV filter is offered, so the chooser cannot switch to "All Files".
			jFileChooser.setAcceptAllFileFilterUsed(false);
			jFileChooser.setMultiSelectionEnabled(false);
			IntotoFileFilter filter = new IntotoFileFilter("csv","CSV");			
			jFileChooser.setFileFilter(filter);			
			int option = jFileChooser.showSaveDialog(this);
			String fileName = "";
			if (option == JFileChooser.APPROVE_OPTION) 
			{								
				// The extension test checks the bare name: "report" becomes "<dir>/report.csv",
				// and "report.csv" keeps its full path unchanged.
				fileName = jFileChooser.getSelectedFile().getName();
				if(fileName.endsWith(".csv"))
					fileName = jFileChooser.getSelectedFile().getPath();							
				else
					fileName = jFileChooser.getSelectedFile().getPath()+".csv";
				
				File f1 = new File(fileName);
				if(f1.exists()) 
				{
					// The existence check uses the path after ".csv" is added, so the prompt
					// applies to the file that would really be written.
					DialogMsgBox confirmation = new DialogMsgBox(RuntimeVars.frameMain," Save", "' "+fileName+" ' already exists.<br> Do you want to replace it ?" ,771);
					confirmation.setVisible(true);
					// Only an explicit "YES" overwrites; any other answer leaves the file
					// untouched and writes nothing.
					if("YES".equals(confirmation.getButtonAction()))
					{
						// createFile returns the writer still open; closing it here flushes the
						// report to disk.
						out = createFile(fileName);					
						out.close();									
					}
				}
				else
				{
					out = createFile(fileName);					
					out.close();								
				}				
			}
		}
		catch (Exception e1) 
		{
			e1.printStackTrace();
			new DialogOk(RuntimeVars.frameMain,"Save","Unable to save the file.",true).setVisible(true);
		}			
	}
		
	/**
	 * Writes the whole CSV report and returns the open writer, leaving closing to the caller. If
	 * writing fails, the stream is closed and the exception rethrown. It is synchronized on this
	 * dialog, so two exports from the same dialog cannot interleave.
	 */
	private synchronized Writer createFile(String fileName) throws Exception 
	{			
		Date rightNow  = new Date( );		
		Writer out = new OutputStreamWriter(new FileOutputStream(fileName));
		try {
		// The header lists the generation time, the view mode and the filter criteria before any
		// table data.
		out.write("Generated On:"+rightNow+RuntimeVars.newLineStr);
		if(summaryType==0)
			out.write("Session Logs Report View:Raw View "+RuntimeVars.newLineStr);
		else if(summaryType==1)
			out.write("Session Logs Report View:Summarized Table By IP Address "+RuntimeVars.newLineStr);
		else if(summaryType==2)
			out.write("Session Logs Report View:Summarized Table By Protocol "+RuntimeVars.newLineStr);
		out.write(RuntimeVars.newLineStr);
		out.write("Filter Criteria"+RuntimeVars.newLineStr);
		// An empty FilterToTime means a single duration value, so FilterFromTime is written alone;
		// otherwise both bounds are written on separate lines.
		if(FilterToTime.equalsIgnoreCase("")){
			out.write("Time Duration:"+FilterFromTime+RuntimeVars.newLineStr);
		}
		else
		{
			out.write("Time Duration:"+RuntimeVars.newLineStr);							
			out.write("From Time:"+FilterFromTime+RuntimeVars.newLineStr);
			out.write("To Time:"+FilterToTime+RuntimeVars.newLineStr);
		}
		out.write("IP Address:"+FilterIPAddress+RuntimeVars.newLineStr);
		out.write("Destination Port:"+ FilterDestPort +RuntimeVars.newLineStr);
		out.write("Protocol:"+FilterProtocol+RuntimeVars.newLineStr);
		out.write(RuntimeVars.newLineStr);
		// Raw mode writes only its one table and returns early, skipping the detail sections.
		if(summaryType==0)
		{
			out.write("Date & Time ,Source IP : Port,Destination IP : Port,Service,Connection Direction,Packets Sent,Packet Received,Bytes Sent,Bytes Received "+RuntimeVars.newLineStr);		//Session Log Data
			writeRawViewSummaryTable(out);
			out.write(RuntimeVars.newLineStr);			
			out.write("Generated by : "+RuntimeVars.getNativeLangString("jLabelProductName_Text")+RuntimeVars.newLineStr);
			out.write(RuntimeVars.newLineStr);
			// Returned unclosed, as in the summary path below.
			return out;
		}		
		if(summaryType==1)
		{
			out.write("IP Address,Connection Originated,Connection Received,Packets Sent,Packet Received,Bytes Sent,Bytes Received "+RuntimeVars.newLineStr);
		}
		else if(summaryType==2)
		{
			out.write("Protocol,Connection Originated,Connection Received,Packets Sent,Packet Received,Bytes Sent,Bytes Received "+RuntimeVars.newLineStr);
		}
		// Summary modes write the summary table and then both detail tables, each section under
		// its own header line.
		writeSummaryTable(out);
		out.write(RuntimeVars.newLineStr);
		out.write("Connection Orginated"+RuntimeVars.newLineStr);
		out.write("Date & Time ,Source Port,Destination IP : Port,Service,Packets Sent,Packet Received,Bytes Sent,Bytes Received "+RuntimeVars.newLineStr);
		writeConnectionOrgTable(out);
		out.write(RuntimeVars.newLineStr);
		out.write("Connection Received"+RuntimeVars.newLineStr);
		out.write("Date & Time ,Source IP : Port,Destination Port,Service,Packets Sent,Packet Received,Bytes Sent,Bytes Received "+RuntimeVars.newLineStr);
		writeConnectionRecTable(out);
		out.write(RuntimeVars.newLineStr);		
		out.write("Generated by : "+RuntimeVars.getNativeLangString("jLabelProductName_Text")+RuntimeVars.newLineStr);
		return out;
		}
		catch(Exception e)
		{
			// Closing before rethrowing keeps the file handle from staying open when a write fails
			// partway through.
			out.close();
			throw e;
		}
	}	
	/**
	 * Writes every raw-table row as comma-separated cell text, each cell followed by a comma, so
	 * each line ends with a trailing comma.
	 */
	public void writeRawViewSummaryTable(Writer out)throws Exception
	{
		int totalRow=jTableReportStats.getRowCount();
		int totalCol=jTableReportStats.getColumnCount();
		if(totalRow==0)
		{
			// The "No Data" marker has no line break after it; the caller's next write supplies
			// one.
			out.write("No Data");
			return;
		}
		for(int r=0;r<totalRow;r++)
		{
			// Starts at column 1 to skip the hidden TrafficID, so the output matches the nine-name
			// header line.
			for(int c=1;c<totalCol;c++)
			{
				out.write(jTableReportStats.getValueAt(r,c).toString());
				out.write(",");
			}
			out.write(RuntimeVars.newLineStr);
		}
	}	
	/**
	 * Writes the IP or protocol summary rows. Every cell is converted with toString, so Integer,
	 * Long and "0" values all print as plain numbers.
	 */
	public void writeSummaryTable(Writer out)throws Exception
	{
		int totalRow=jTableReportStats.getRowCount();
		int totalCol=jTableReportStats.getColumnCount();
		if(totalRow==0)
		{
			out.write("No Data");
			return;
		}
		for(int r=0;r<totalRow;r++)
		{
			for(int c=0;c<totalCol;c++)
			{
				out.write(jTableReportStats.getValueAt(r,c).toString());
				out.write(",");
			}
			out.write(RuntimeVars.newLineStr);
		}
	}	
	/**
	 * Writes the originated detail rows, skipping the hidden ID column, each line ending in a
	 * comma.
	 */
	public void writeConnectionOrgTable(Writer out)throws Exception
	{
		int totalRow=jTableReportConnOrg.getRowCount();
		int totalCol=jTableReportConnOrg.getColumnCount();	
		if(totalRow==0)
		{
			out.write("No Data");
			return;
		}
		for(int r=0;r<totalRow;r++)
		{
			// Column 0 is the TrafficID, which is left out of the export.
			for(int c=1;c<totalCol;c++)
			{
				out.write(jTableReportConnOrg.getValueAt(r,c).toString());
				out.write(",");
			}
			out.write(RuntimeVars.newLineStr);
		}
	}
	
	/**
	 * Writes the received detail rows in the same way as the originated table.
	 */
	public void writeConnectionRecTable(Writer out)throws Exception
	{
		int totalRow=jTableReportConnRec.getRowCount();
		int totalCol=jTableReportConnRec.getColumnCount();	
		if(totalRow==0)
		{
			out.write("No Data");
			return;
		}
		for(int r=0;r<totalRow;r++)
		{
			for(int c=1;c<totalCol;c++)
			{
				out.write(jTableReportConnRec.getValueAt(r,c).toString());
				out.write(",");
			}
			out.write(RuntimeVars.newLineStr);
		}
	}
	
}
