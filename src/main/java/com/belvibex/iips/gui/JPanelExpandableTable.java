/*
 * Shows a session summary as a short statistics strip that expands into two detail tables, one for
 * originated and one for received connections. The constructor adds column headers for the chosen
 * type (1 for IP address, 2 for protocol), then drawGUI nests the panels. Callers set the where
 * filters and run both calculate methods to fill the per-protocol connection totals. They then run
 * loadDataProtocolSummary, which copies those totals into each protocol row and sums the byte
 * columns. Clicking column 0 of the strip swaps the plus and minus markers, shows or hides the
 * detail area and repacks the owning dialog.
 */
package com.belvibex.iips.gui;

import com.belvibex.gui.FTable;
import com.belvibex.gui.GTableModel;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.iips.db.DatabaseQueryBuilder;
import com.belvibex.utility.GlobalOptions;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class JPanelExpandableTable extends JPanel implements ActionListener {

	/**
	 * Strip model: one row per protocol, column 0 holding the expand marker, columns 6 and 7 the
	 * byte counts that loadDataProtocolSummary totals.
	 */
	GTableModel modelReportStats = new GTableModel();
	FTable jTableReportStats = new FTable(modelReportStats); 

	/**
	 * Detail model for originated connections; its Id column stays in the model but is drawn at
	 * zero width.
	 */
	GTableModel modelReportConnOrg = new GTableModel();
	FTable jTableReportConnOrg = new FTable(modelReportConnOrg); 

	/**
	 * Detail model for received connections, built with the same ten columns as the originated
	 * one.
	 */
	GTableModel modelReportConnRec = new GTableModel();
	FTable jTableReportConnRec = new FTable(modelReportConnRec); 

	/**
	 * Picks what the constructor builds: 0 adds no columns, 1 the IP address headers, 2 the
	 * protocol headers and detail tables.
	 */
	int summaryType = 0;

	JPanel jPanelContent = new JPanel();
	JPanel jPanelBottom = new JPanel();


	JPanel jPanelMain = new JPanel();
	JScrollPane jScrollPaneMain = new JScrollPane();
	JScrollPane jScrollPaneContentRec = new JScrollPane();
	JScrollPane jScrollPaneContentOrg = new JScrollPane();
	
	/**
	 * Per-protocol connection counts kept as decimal strings so they drop straight into table
	 * cells; the calculate methods reset them to "0" and parse them back to form the totals.
	 */
	String totTCPConnOrg = "0";
	String totTCPConnRec = "10";
	String totUDPConnOrg = "0";
	String totUDPConnRec = "10";
	String totICMPConnOrg = "0";
	String totICMPConnRec = "0";
	String totConnOrg = "0";
	String totConnRec = "0";
	
	/**
	 * Byte totals as decimal strings, recomputed at the end of loadDataProtocolSummary.
	 */
	String totBytesSent = "0";
	String totBytesRec = "0";

	
	
	TitledBorder titledBorder1;
	Border border1;

    /**
     * Filter fragments set by callers before the calculate methods run; where goes to the query
     * builder with whereSourceIP for originated counts and with whereDestIP for received counts.
     */
    public String whereSourceIP = "";
    public String whereDestIP = "";
    public String whereTime = "";
    public String where = "";


	/**
	 * HTML markers shown in column 0 of the strip: PLUS_SIGN while the detail area is hidden,
	 * MINUS_SIGN while it is shown.
	 */
	String PLUS_SIGN = "<html>&nbsp;&nbsp;<b>+</b></html>";
	String MINUS_SIGN = "<html>&nbsp;&nbsp;<b>--</b></html>";
	JPanel jPanelTable = new JPanel();
	JPanel jPanelSubTable = new JPanel();
	/**
	 * Owning dialog, repacked after the detail area is shown or hidden; may be null, as main
	 * passes it.
	 */
	DialogSessionSummaryMain SummaryMain = null;

	
	/**
	 * border1 is made before the type-specific builders because drawProtocolGUI wraps it in titled
	 * borders, and drawGUI runs last to lay out what they built. An exception from any step is
	 * printed and leaves the panel partly built.
	 */
	public JPanelExpandableTable (DialogSessionSummaryMain SummaryMain, int type) {
		this.SummaryMain = SummaryMain;
		summaryType = type;
		border1 = BorderFactory.createLineBorder(SystemColor.controlText,1);
		try {
			// Type 0 adds no columns, so the strip's table stays without headers or rows.
			if(summaryType == 0) {
				
			} else if(summaryType == 1) {
				drawIPAddressGUI();
			} else if(summaryType == 2) {
				drawProtocolGUI ();
			}
			drawGUI();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Nests the panels: jPanelMain puts the 950x35 strip north and jPanelContent center, and
	 * jPanelContent holds a blank panel west with the two detail tables center. Only the strip's
	 * table gets the click listener that expands and collapses.
	 */
	private void drawGUI() {
		titledBorder1 = new TitledBorder(border1, "");
		jScrollPaneMain.setHorizontalScrollBarPolicy(
		JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		// The strip is only 35 pixels high, so it scrolls sideways and never vertically.
		jScrollPaneMain.setVerticalScrollBarPolicy(
		JScrollPane.VERTICAL_SCROLLBAR_NEVER);
		jScrollPaneContentRec.setHorizontalScrollBarPolicy(
		JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		jScrollPaneContentRec.setVerticalScrollBarPolicy(
		JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

		jTableReportStats.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		jTableReportStats.addMouseListener(new JPanelExpandableTable_jTableReportStats_mouseAdapter(this));

		jTableReportConnRec.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		jTableReportConnOrg.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);


		// Blank panel whose 50-pixel preferred width indents the detail tables from the left.
		jPanelBottom.setPreferredSize(new Dimension( 50, 400));

		modelReportStats.addMouseListenerToHeaderInTable(jTableReportStats);
		modelReportConnRec.addMouseListenerToHeaderInTable(jTableReportConnRec);
		modelReportConnOrg.addMouseListenerToHeaderInTable(jTableReportConnOrg);

		// Fixed preferred size, so the table's size inside the strip no longer follows its row
		// count.
		jTableReportStats.setPreferredSize(new Dimension(300, 50));
		jScrollPaneMain.getViewport().add(jTableReportStats, BorderLayout.CENTER);

		jScrollPaneContentRec.setPreferredSize(new Dimension(300, 200));
		jScrollPaneContentOrg.setPreferredSize(new Dimension(300, 200));
		jScrollPaneContentOrg.getViewport().add(jTableReportConnOrg, BorderLayout.CENTER);
		jScrollPaneContentRec.getViewport().add(jTableReportConnRec, BorderLayout.CENTER);
		
		jPanelMain.setLayout(new BorderLayout());
		
		jPanelTable.setLayout(new BorderLayout()); 
		jPanelTable.setPreferredSize(new Dimension(950, 35));
		jPanelTable.setMaximumSize(new Dimension(950, 35));
		jPanelTable.add(jScrollPaneMain, BorderLayout.CENTER);
		
		jPanelSubTable.setLayout(new BorderLayout(0,0));
		jPanelSubTable.setPreferredSize(new Dimension(950, 400));
		jPanelSubTable.setMinimumSize(new Dimension(950, 400));
		// The received table takes the center and grows; the originated table sits south at its
		// 300x200 preferred height.
		jPanelSubTable.add(jScrollPaneContentRec, BorderLayout.CENTER);
		jPanelSubTable.add(jScrollPaneContentOrg, BorderLayout.SOUTH);
		
		jPanelContent.setLayout(new BorderLayout());
		jPanelContent.setPreferredSize(new Dimension(950, 400));
		jPanelContent.setMaximumSize(new Dimension(950, 400));
		jPanelContent.add(jPanelBottom, BorderLayout.WEST);
		jPanelContent.add(jPanelSubTable, BorderLayout.CENTER);
		
		jPanelMain.add(jPanelTable, BorderLayout.NORTH);
		jPanelMain.add(jPanelContent, BorderLayout.CENTER);
		
		add(jPanelMain, BorderLayout.CENTER);
		
		
	}
	/**
	 * Standalone preview: a protocol-type panel with no dialog, so the click handler skips pack,
	 * shown in a 700x500 frame.
	 */
	public static void main(String args[]) {
		
		JPanelExpandableTable jp = new JPanelExpandableTable(null,2);
		JFrame f = new JFrame();
		f.setLayout(new BorderLayout()); 
		f.getContentPane().add(jp,BorderLayout.CENTER);
		f.setSize(700,500);
		f.setVisible(true);
		
	}
	
	/**
	 * Adds one row of fixed figures with PLUS_SIGN in column 0, pins column 0 at 20 pixels and
	 * column 1 at 100 by giving each equal minimum and maximum widths, and draws each detail
	 * table's Id column at zero width.
	 */
	private void drawProtocolGUI () {
		jPanelMain.setBorder(null);
		
		titledBorder1 = new TitledBorder(border1, "Connection Originated");
		jScrollPaneContentOrg.setBorder(titledBorder1);
		
		titledBorder1 = new TitledBorder(border1, "Connection Received");
		jScrollPaneContentRec.setBorder(titledBorder1);
		
		// Empty header for the marker column.
		modelReportStats.addColumn("");
		modelReportStats.addColumn(RuntimeVars.getNativeLangString("Protocol"));
		modelReportStats.addColumn("Connections Originated");
		modelReportStats.addColumn("Connections Received");
		modelReportStats.addColumn("Packets Sent");
		modelReportStats.addColumn("Packets Received");
		modelReportStats.addColumn("Bytes Sent");
		modelReportStats.addColumn("Bytes Received");
		
		Vector r = new Vector();
		
		r.add(PLUS_SIGN);
		r.add("TCP");
		r.add("100");
		r.add("200");
		r.add("300");
		r.add("400");
		r.add("200");
		r.add("300");
		
		// The row starts collapsed because its marker is PLUS_SIGN.
		modelReportStats.addRow(r);
		
		
		// Widths are set only after addColumn, since getColumn needs the column to exist in the
		// column model.
		jTableReportStats.getColumnModel().getColumn(0).setMaxWidth(20);
		jTableReportStats.getColumnModel().getColumn(0).setMinWidth(20);
		jTableReportStats.getTableHeader().getColumnModel().getColumn(0).setMaxWidth(20);
		jTableReportStats.getTableHeader().getColumnModel().getColumn(0).setMinWidth(20);
		jTableReportStats.getColumnModel().getColumn(1).setMaxWidth(100);
		jTableReportStats.getColumnModel().getColumn(1).setMinWidth(100);
		jTableReportStats.getTableHeader().getColumnModel().getColumn(1).setMaxWidth(100);
		jTableReportStats.getTableHeader().getColumnModel().getColumn(1).setMinWidth(100);
		
		/* Connection Originated */
		
		modelReportConnOrg.addColumn("Id");
		modelReportConnOrg.addColumn("Date & Time");
		modelReportConnOrg.addColumn("Source IP");
		modelReportConnOrg.addColumn("Source Port");
		modelReportConnOrg.addColumn("Destination IP");
		modelReportConnOrg.addColumn("Destination Port");
		modelReportConnOrg.addColumn("Packets Sent");
		modelReportConnOrg.addColumn("Packets Received");
		modelReportConnOrg.addColumn("Bytes Sent");
		modelReportConnOrg.addColumn("Bytes Received");

		// hide the Id column
		jTableReportConnOrg.getColumnModel().getColumn(0).setMaxWidth(0);
		jTableReportConnOrg.getColumnModel().getColumn(0).setMinWidth(0);
		jTableReportConnOrg.getTableHeader().getColumnModel().getColumn(0).setMaxWidth(0);
		jTableReportConnOrg.getTableHeader().getColumnModel().getColumn(0).setMinWidth(0);
		
		/* Connection Received */
		
		modelReportConnRec.addColumn("Id");
		modelReportConnRec.addColumn("Date & Time");
		modelReportConnRec.addColumn("Source IP");
		modelReportConnRec.addColumn("Source Port");
		modelReportConnRec.addColumn("Destination IP");
		modelReportConnRec.addColumn("Destination Port");
		modelReportConnRec.addColumn("Packets Sent");
		modelReportConnRec.addColumn("Packets Received");
		modelReportConnRec.addColumn("Bytes Sent");
		modelReportConnRec.addColumn("Bytes Received");
		
		// hide the Id column
		jTableReportConnRec.getColumnModel().getColumn(0).setMaxWidth(0);
		jTableReportConnRec.getColumnModel().getColumn(0).setMinWidth(0);
		jTableReportConnRec.getTableHeader().getColumnModel().getColumn(0).setMaxWidth(0);
		jTableReportConnRec.getTableHeader().getColumnModel().getColumn(0).setMinWidth(0);
		// Toggles only if a column-0 cell is already selected; with no selection getSelectedColumn
		// returns -1 and nothing changes.
		jTableReportStats_mouseClicked(null);
	}
	
	/**
	 * Adds only seven headers and no marker column, so column 0 here is the address itself.
	 */
	private void drawIPAddressGUI () {
		
		modelReportStats.addColumn("IP Address");
		modelReportStats.addColumn("Connections Originated");
		modelReportStats.addColumn("Connections Received");
		modelReportStats.addColumn("Packets Sent");
		modelReportStats.addColumn("Packets Received");
		modelReportStats.addColumn("Bytes Sent");
		modelReportStats.addColumn("Bytes Received");
		
	}	
	/**
	 * Required by ActionListener; the body takes no action.
	 */
	public void actionPerformed(ActionEvent e) {
		
	}
	
	/**
	 * Formats the connection counts per protocol and the bytes sent and received into an HTML
	 * table string, then repaints; the totals are only fresh after the calculate and load methods
	 * have run.
	 */
	public void updateSummary() {
		String str = "<html><body>" +
					" </table><table border = '0'>"+
					"<tr height='15' align=left valign=middle>" +
					"<td colspan='2' height='15' align=left valign=middle>"+
					"<td>Total Connection Originated </td><td>:</td> </td><td>" +totConnOrg+"</td>"+
					"<td>TCP </td><td>:</td><td>" +totTCPConnOrg+"</td>"+
					"<td>UDP </td><td>:</td><td>" +totUDPConnOrg+"</td>"+
					"<td>ICMP</td><td>:</td><td>" +totICMPConnOrg+"</td>"+
					"</tr>" +
							"<tr height='15' align=left valign=middle>" +
							"<td colspan='2' height='15' align=left valign=middle>"+
					"<td>Total Connection Received </td><td>:</td></td><td>" +totConnRec+"</td><td>TCP </td><td>:</td><td>" +totTCPConnRec+"</td><td>UDP </td><td>:</td><td>" +
					totUDPConnRec+"</td>" +
					"<td>ICMP</td><td>:</td><td>" +
					totICMPConnRec+"</td></tr>"+
					"</table>"+ 
					"<table border = '0'>"+
					"<tr height='15' align=left valign=middle><td colspan='2' height='15' align=left valign=middle>" +
					
					
					"<td>Total Bytes Sent</td><td>:</td><td>" +
					totBytesSent + "</td>"+
					"<td>(bytes)</td></tr>" +
					
					"<tr height='15' align=left valign=middle><td colspan='2' height='15' align=left valign=middle>" +
					"<td>Total Bytes Received</td><td>:</td><td>" +
					totBytesRec + "</td>"+
					"<td>(bytes)</td></tr>" +
					"</table></body></html>";
		repaint();
	}
	
	/**
	 * Run the calculate methods first: this copies their per-protocol counts into each row. A
	 * protocol other than TCP, UDP or ICMP gets zero count cells.
	 */
	public void loadDataProtocolSummary (String query) {
		DatabaseAccess dbAccess = new DatabaseAccess();
		// Clearing first keeps a repeated call from stacking a second set of rows.
		modelReportStats.setRowCount(0);
		// If connect fails, no rows are added and the byte totals below come out 0.
		if (dbAccess.connect()) {
			try {
				ResultSet r = dbAccess.executeQuery(query);		
				while(r.next()) {				
					Vector row = new Vector();
					// The query returns the protocol as a number; RuntimeVars maps it to the name
					// that is both shown and used to pick the counts.
					String protocol = RuntimeVars.getProtocolFromInt(r.getInt("Protocol"));
					row.add(PLUS_SIGN);
					row.add(protocol);
					if(protocol.equalsIgnoreCase("TCP"))
					{
						row.add(totTCPConnOrg);
						row.add(totTCPConnRec);
					} else if (protocol.equalsIgnoreCase("UDP")) {
						row.add(totUDPConnOrg);
						row.add(totUDPConnRec);
					} else if (protocol.equalsIgnoreCase("ICMP")) {
						row.add(totICMPConnOrg);
						row.add(totICMPConnRec);
					} else {
						row.add("0");
						row.add("0");
					}
					// Columns 4 to 7 hold Long packet and byte counts toward the server and toward
					// the client; the byte sums below read columns 6 and 7 back through toString.
					row.add(new Long(r.getLong("cPktToSrv")));
					row.add(new Long(r.getLong("cPktToCl")));
					row.add(new Long(r.getLong("cByteToSrv")));
					row.add(new Long(r.getLong("cByteToCl")));
					modelReportStats.addRow(row);
				}
				r.close();
				dbAccess.disconnect();
			} catch (Exception ex ) {
				ex.printStackTrace();
			}
		}
		// Sums view columns 7 (bytes to client) and 6 (bytes to server); rows with 1000 and 500 in
		// column 7 give totBytesRec "1500". A non-numeric cell throws NumberFormatException
		// outside the try.
		long ByteRec = 0;
		long ByteSent = 0;
		for(int i=0;i< modelReportStats.getRowCount(); i++) {
			ByteRec = ByteRec + Long.parseLong(jTableReportStats.getValueAt(i,7).toString());
			ByteSent = ByteSent + Long.parseLong(jTableReportStats.getValueAt(i,6).toString());
		}
		totBytesRec = ByteRec + "";
		totBytesSent = ByteSent + "";
	
	}
	
	/**
	 * Stores per-protocol counts for where and whereSourceIP in the originated strings. It also
	 * empties the strip's rows, so loadDataProtocolSummary must run afterwards to refill the
	 * table.
	 */
	public void calculateConnectionOriginatedCount () {
		DatabaseAccess dbAccess = new DatabaseAccess();
		String query = DatabaseQueryBuilder.queryForSessionSummaryConnectionCount(where,whereSourceIP);
		GlobalOptions.GlobalLog.info("Session Summary By Protocol " +
									" Connection Originated Query :" + query);
		modelReportStats.setRowCount(0);
		// Counts reset first, so a protocol absent from the result reads "0" rather than keeping
		// an earlier value.
		totTCPConnOrg = "0";
		totUDPConnOrg = "0";
		totICMPConnOrg  ="0";
		totConnOrg = "0";
		if (dbAccess.connect()) {
			try {
				ResultSet r = dbAccess.executeQuery(query);		
				while(r.next()) {
					// A protocol other than TCP, UDP or ICMP is skipped; if one protocol appears
					// in several rows, the last row's cnt wins.
					String protocol = RuntimeVars.getProtocolFromInt(r.getInt("Protocol"));
					if(protocol.equalsIgnoreCase("TCP"))
					{
						totTCPConnOrg = r.getInt("cnt") + "";
					} else if (protocol.equalsIgnoreCase("UDP")) {
						totUDPConnOrg = r.getInt("cnt")+ "";
					} else if (protocol.equalsIgnoreCase("ICMP")) {
						totICMPConnOrg = r.getInt("cnt") + "";
					}
				}
				// TCP 5, UDP 3 and no ICMP row give totConnOrg "8"; if the query fails, totConnOrg
				// stays "0".
				int tot = Integer.parseInt(totTCPConnOrg)+
							Integer.parseInt(totUDPConnOrg)+
							Integer.parseInt(totICMPConnOrg);
				totConnOrg = tot+"";
				
				r.close();
				dbAccess.disconnect();
			} catch (Exception ex ) {
				ex.printStackTrace();
			}
		}
	}
	
	/**
	 * Same as the originated count but filtered by whereDestIP.
	 */
	public void calculateConnectionRecievedCount () {
		DatabaseAccess dbAccess = new DatabaseAccess();
		String query = DatabaseQueryBuilder.queryForSessionSummaryConnectionCount(where,whereDestIP);
		GlobalOptions.GlobalLog.info("Session Summary By Protocol " +
									" Connection Recieved Query :" + query);
		// Also empties the strip's rows, so the order calculate, calculate, load still holds
		// whichever count runs first.
		modelReportStats.setRowCount(0);
		totTCPConnRec = "0";
		totUDPConnRec = "0";
		totICMPConnRec  ="0";
		totConnRec = "0";
		if (dbAccess.connect()) {
			try {
				ResultSet r = dbAccess.executeQuery(query);		
				while(r.next()) {
					String protocol = RuntimeVars.getProtocolFromInt(r.getInt("Protocol"));
					if(protocol.equalsIgnoreCase("TCP"))
					{
						totTCPConnRec = r.getInt("cnt") + "";
					} else if (protocol.equalsIgnoreCase("UDP")) {
						totUDPConnRec = r.getInt("cnt")+ "";
					} else if (protocol.equalsIgnoreCase("ICMP")) {
						totICMPConnRec = r.getInt("cnt") + "";
					}
				}
				// Sum of the three counts, e.g. TCP 2, UDP 0 and ICMP 1 give "3"; if the query
				// fails, totConnRec stays "0".
				int tot = Integer.parseInt(totTCPConnRec)+
							Integer.parseInt(totUDPConnRec)+
							Integer.parseInt(totICMPConnRec);
				totConnRec = tot+"";
				
				r.close();
				dbAccess.disconnect();
			} catch (Exception ex ) {
				ex.printStackTrace();
			}
		}
	}
	/**
	 * Reads the table selection rather than the event, so e may be null. Any column 0 value other
	 * than PLUS_SIGN collapses, and SummaryMain is repacked only when it is non-null.
	 */
	public void jTableReportStats_mouseClicked(MouseEvent e) {
		int row = jTableReportStats.getSelectedRow();
		int col = jTableReportStats.getSelectedColumn();
		
		// Clicks outside column 0 change neither the marker nor the detail area.
		if(col == 0) {
			String value = jTableReportStats.getValueAt(row, col).toString();
			if(value.equalsIgnoreCase(PLUS_SIGN)) {
				// The marker flips to minus and the detail area shows; pack resizes the dialog to
				// fit the taller panel.
				jTableReportStats.setValueAt(MINUS_SIGN, row, col);
				jPanelContent.setVisible(true);
				if (SummaryMain != null) SummaryMain.pack();
			} else {
				jTableReportStats.setValueAt(PLUS_SIGN, row, col);
				jPanelContent.setVisible(false);
				if (SummaryMain != null) SummaryMain.pack();
			}
		}
		
	}
	
	 /**
	  * Sets visibility, not the enabled flag, on root and on every descendant; children that are
	  * Containers recurse, and the rest are set directly. Since every Swing component is a
	  * Container, the direct branch reaches only plain AWT components.
	  */
	 public void setEnabledRecursively(Container root, boolean enabled) {
		    root.setVisible(enabled); 
		    Component[] c = root.getComponents();
		    for(int i = 0 ; i < c.length ; i++) {
		      if (c[i] instanceof Container)
		        setEnabledRecursively((Container)c[i], enabled);
		      else
		        c[i].setVisible(enabled);
		    }
		  }
	 
}
