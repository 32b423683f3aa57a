/*
 * Builds a Swing home panel from bordered sections: a bar graph of alert counts per priority for
 * the victim IPs returned by a database query, an HTML statistics pane filled from configuration
 * properties after a command is sent, and an HTML signature-update summary. The constructor runs
 * jbInit once to build and wire all components. loadData and the victims refresh button both
 * redraw the graph through topTen, which opens its own database connection each time. The
 * statistics pane is static, so the static statistics method and every PanelHome instance write
 * the same component. The other buttons either refresh a section in place or ask
 * RuntimeVars.frameMain to switch to a detail view.
 */
package com.belvibex.iips.gui;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.iips.db.DatabaseQueryBuilder;
import com.belvibex.iips.gui.graphs.GraphUtils;
import com.belvibex.iips.util.CmdManager;
import com.belvibex.utility.GlobalOptions;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

/**
 * A panel whose components are all created at field initialisation and then laid out and
 * configured in jbInit.
 */
public class PanelHome extends JPanel {

	JPanel jPanelMain = new JPanel();
	JPanel jPanelVictimsMain = new JPanel();
	JPanel jPanelStatisticsMain = new JPanel();
	JPanel jPanelSignatureMain = new JPanel();
	JScrollPane jScrollPaneVictims = new JScrollPane();
	JScrollPane jScrollPaneStatistics = new JScrollPane();
	JScrollPane jScrollPaneSignature = new JScrollPane();

	private Image image;	

	GridBagLayout gridBagLayout1 = new GridBagLayout();
	JPanel jPanelVictims = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	BorderLayout borderLayout2 = new BorderLayout();
	JLabel jLabelVictimsBanner = new JLabel();
	BorderLayout borderLayout3 = new BorderLayout();
	BorderLayout borderLayout4 = new BorderLayout();
	BorderLayout borderLayout5 = new BorderLayout();
	BorderLayout borderLayout6 = new BorderLayout();

	JEditorPane jEditorPaneSignature = new JEditorPane();
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	JPanel jPanelTopVicBottom = new JPanel();
	JButton jButtonRefreshTopVic = new JButton();
	JButton jButtonTopVicMoreInfo = new JButton();
	JPanel jPanelStatBottom = new JPanel();
	JButton jButtonStatRefresh = new JButton();
	/**
	 * Static so that statistics() can update it without an instance; every PanelHome therefore
	 * shows and edits this one pane.
	 */
	public static JEditorPane jEditorPaneStatistics = new JEditorPane();
	JButton jButtonStatMoreInfo = new JButton();
	JPanel jPanelSignatureBottom = new JPanel();
	JButton jButtonSigMoreInfo = new JButton();
	FlowLayout flowLayout1 = new FlowLayout();
	FlowLayout flowLayout2 = new FlowLayout();
	FlowLayout flowLayout3 = new FlowLayout();
	JScrollPane jScrollPane1 = new JScrollPane();
	FlowLayout flowLayout4 = new FlowLayout();
	JButton jButtonTopVicMoreInfo1 = new JButton();
	JButton jButtonStatReset = new JButton();


	public PanelHome() {
		try {
			// Any exception from jbInit is only printed, so construction still succeeds and the
			// panel may be left partly configured.
			jbInit();
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * topTen sets the busy cursor and restores the default one itself, so the cursor is already
	 * back to default when the following call runs.
	 */
	public void loadData()
	{		
		RuntimeVars.setBusyCursor();
		topTen();
		RuntimeVars.setDefaultCursor();
	}

	/** Requests the global statistics, waits two seconds and shows
	 * the global report with its last update time. */

	public static void statistics()
	{
		// The fixed two-second sleep below is the only wait between this request and the property
		// reads that follow. The pane shows whatever the properties hold once the wait ends.
		CmdManager.sendGetGlobalStats();

		try
		{
			// When reached from the refresh button this runs on the Swing event thread, so the
			// window does not repaint for the two seconds. An interrupt only ends the wait early,
			// and the pane is still rewritten.
			Thread.sleep(2 * 1000);
		}
		catch (InterruptedException ex)
		{
			ex.printStackTrace();
		}

		try
		{
			// Gives setText a fresh empty document from the current editor kit, so nothing from
			// the previous report remains.
			jEditorPaneStatistics.setDocument(jEditorPaneStatistics.getEditorKit().createDefaultDocument());
			// A missing property makes getProperty return null, and string concatenation then
			// inserts the word "null" into the HTML.
			jEditorPaneStatistics.setText( 
					RuntimeVars.startHtmlTag
					+ GlobalOptions.GlobalProp.getProperty("intoto.stats.global.report")
					+ RuntimeVars.breakTag
					+ RuntimeVars.breakTag
					+ RuntimeVars.fontFaceTag
					+ RuntimeVars.getNativeLangString("Last_updated_1") 
					+ "&nbsp;"
					+ GlobalOptions.GlobalProp.getProperty("intoto.stats.global.time")
					+ RuntimeVars.fontEndTag
					+ RuntimeVars.endHtmlTag
			);
		}


		catch(Exception exe) {exe.printStackTrace();}
	}

	private void signature()
	{
		/* To get the updated properties. */
		GlobalOptions.loadConfiguration();

		String updateRep = RuntimeVars.startHtmlTag
		+ RuntimeVars.fontFaceTag
		+ RuntimeVars.getNativeLangString("Last_updated_1") 
		+ "&nbsp;";

		updateRep = updateRep 
		+ GlobalOptions.GlobalProp.getProperty("intoto.lastSigUpdateTime", "Never");

		updateRep = updateRep 
		+ RuntimeVars.breakTag
		+ RuntimeVars.getNativeLangString("CC_Rule_Version") 
		+ "  "
		+ GlobalOptions.GlobalProp.getProperty("intoto.lastSigUpdateVersion", 
				RuntimeVars.getNativeLangString("CC_Rule_Update_Not_Done"));

		updateRep = updateRep            
		+ RuntimeVars.fontEndTag
		+ RuntimeVars.endHtmlTag;

		jEditorPaneSignature.setText( updateRep );
		// Reinstalls the pane's UI delegate, which forces it to re-lay out and repaint with the
		// new text.
		jEditorPaneSignature.updateUI();
	}

	/**
	 * Draws the bar graph of alert counts per priority for the top ten victim IPs.
	 */
	private void topTen()
	{
		RuntimeVars.setBusyCursor();

		// A new DatabaseAccess is made on every refresh. If connect fails, nothing is drawn and
		// the old graph stays, but the cursor is still reset and the panel repainted below.
		DatabaseAccess dbAccess = new DatabaseAccess();
		if(dbAccess.connect())
		{
			try
			{
				int max=0;
				int countIP;

				countIP=0;
				String queryStr=null;
				Vector vectorIP=new Vector();
				//   rs returns a result set with the column VictimIP.
				queryStr = DatabaseQueryBuilder.queryForPanelHomeTopTen(); 
				GlobalOptions.GlobalLog.info(queryStr);

				// The first query only collects the victim IPs in result order, and the
				// per-priority counts are fetched one IP at a time further down.
				ResultSet rsData =  dbAccess.executeQuery(queryStr);

				while(rsData.next())
				{
					String ip= rsData.getString("VictimIP");
					vectorIP.add(ip);
				}
				rsData.close();

				// The row order here matches the rows of results: row 0 is informational and row 4
				// is critical, so the graph's legend and data stay aligned.
				String priorities[] = {"Informational","Warning","Minor","Severe","Critical"};
				// Both arrays have exactly ten columns, so the loop below relies on the first
				// query yielding at most ten IPs.
				String names[] = new String[10];
				double [][] results = new double[5][10];

				//display space till results are calculated
				String sp = " ";
				// Slots without an IP get names of growing length, one space for slot 0 up to ten
				// spaces for slot 9, which keeps all ten names distinct while their counts stay
				// zero.
				for (int idx = 0; idx < 10; idx++)
				{
					names[idx] = sp;
					results[0][idx] = 0.0;
					results[1][idx] = 0.0;
					results[2][idx] = 0.0;
					results[3][idx] = 0.0;
					results[4][idx] = 0.0;
					sp = sp + " ";
				}

				countIP=0;
				Enumeration getvectorIP=vectorIP.elements();

				while(getvectorIP.hasMoreElements())
				{
					String tmpIP = (String)(getvectorIP.nextElement());

					queryStr = DatabaseQueryBuilder.queryForPanelHomeTopTenStr(tmpIP); 
					GlobalOptions.GlobalLog.info(queryStr);

					// If reconnecting fails for an IP, its slot keeps the blank name and zero
					// counts, but countIP still advances so later IPs keep their positions.
					if(dbAccess.connect())
					{
						ResultSet rsCounters =  dbAccess.executeQuery(queryStr);

						// The counters are reset for each IP, so a priority with no row shows
						// zero. A priority that appears twice takes the last row's count, because
						// the counts are assigned rather than added.
						int critical=0, severe=0, minor=0, warn=0, info=0;

						while( rsCounters.next() ) {
							// Matching ignores case, and the database value "info" is stored in
							// the row labelled Informational.
							if(rsCounters.getString("Priority").equalsIgnoreCase("critical")) {
								critical = rsCounters.getInt("cnt");
							} else if (rsCounters.getString("Priority").equalsIgnoreCase("severe")) {
								severe = rsCounters.getInt("cnt");
							} else if (rsCounters.getString("Priority").equalsIgnoreCase("Minor")) {
								minor = rsCounters.getInt("cnt");
							} else if (rsCounters.getString("Priority").equalsIgnoreCase("warning")) {
								warn = rsCounters.getInt("cnt");
							} else if (rsCounters.getString("Priority").equalsIgnoreCase("info")) {
								info = rsCounters.getInt("cnt");
							} else {
								// Rows with any other priority are logged and left out of both the
								// bars and the bracketed total.
								GlobalOptions.GlobalLog.severe("Unknown priority: '"+rsCounters.getString("priority")+"'");
							}
						}
						rsCounters.close();

						results[0][countIP]=info;
						results[1][countIP]=warn;                                                                          
						results[2][countIP]=minor;
						results[3][countIP]=severe;
						results[4][countIP]=critical;
						names[countIP] = tmpIP + "("+(critical+severe+minor+warn+info)+")";
					}
					countIP++;
				}
				// The old graph is removed first, so repeated refreshes replace it rather than
				// stack graphs in the border layout's centre.
				jPanelVictims.removeAll();
				jPanelVictims.add( GraphUtils.drawBarGraphPriorities( priorities, names, results, null, null, false), BorderLayout.CENTER );
			}
			catch(SQLException ex)
			{
				// An SQL failure before this point leaves the previous graph in place. The error
				// is logged and the method carries on to reset the cursor.
				GlobalOptions.GlobalLog.warning("Error retriving stats: "+ex.getMessage());
				ex.printStackTrace();
			}
		}
		RuntimeVars.setDefaultCursor();
		updateUI();
	}

	void jbInit() throws Exception {
		jPanelMain.setLayout(gridBagLayout1);
		jPanelMain.setOpaque(false);

		jScrollPaneSignature.getViewport().setBackground(Color.white);
		jScrollPaneSignature.setBorder(null);
		// The signature area has a fixed height of 80 pixels, with only its width free to change.
		jScrollPaneSignature.setMaximumSize(new Dimension(32767, 80));
		jScrollPaneSignature.setMinimumSize(new Dimension(24, 80));
		jScrollPaneSignature.setOpaque(false);
		jScrollPaneSignature.setPreferredSize(new Dimension(4, 80));

		jPanelVictims.setBackground(Color.white);
		jPanelVictims.setBorder(null);
		jPanelVictims.setToolTipText(RuntimeVars.startHtmlTag 
				+ RuntimeVars.getNativeLangString("jPanelVictims_ToolTipText") 
				+ RuntimeVars.breakTag
				+ RuntimeVars.getNativeLangString("are_plotted_on_Y_axis") 
				+ RuntimeVars.breakTag
				+ RuntimeVars.getNativeLangString("plotted_on_X_axis_The") 
				+ RuntimeVars.breakTag
				+ " " 
				+ RuntimeVars.getNativeLangString("are_shown_in_brackets") 
				+ RuntimeVars.breakTag
				+ RuntimeVars.getNativeLangString("graph") 
				+ RuntimeVars.getNativeLangString("for_future_reference_"));
		jPanelVictims.setLayout(borderLayout1);

		jPanelVictimsMain.setLayout(borderLayout2);

		// borderLayout2 is first given to three panels, but the statistics and signature panels
		// are switched to their own layouts further down, so in the end only the victims panel
		// keeps it.
		jPanelStatisticsMain.setLayout(borderLayout2);
		jPanelSignatureMain.setLayout(borderLayout2);
		jLabelVictimsBanner.setBackground(Color.white);
		jLabelVictimsBanner.setMaximumSize(new Dimension(3000, 25));
		jLabelVictimsBanner.setMinimumSize(new Dimension(45, 25));
		jLabelVictimsBanner.setOpaque(true);
		jLabelVictimsBanner.setPreferredSize(new Dimension(100, 25));
		// Icon paths come from localized strings resolved against this class. For a missing path
		// getResource returns null, ImageIcon then throws, and jbInit stops here, leaving the rest
		// unbuilt.
		jLabelVictimsBanner.setIcon(new ImageIcon(PanelHome.class.getResource(RuntimeVars.getNativeLangString("jLabelVictimsBanner_Icon"))));
		jLabelVictimsBanner.setText("");
		jScrollPaneVictims.setBorder(null);
		jScrollPaneVictims.setToolTipText(RuntimeVars.startHtmlTag 
				+ RuntimeVars.getNativeLangString("jPanelVictims_ToolTipText") 
				+ RuntimeVars.breakTag
				+ RuntimeVars.getNativeLangString("are_plotted_on_Y_axis") 
				+ RuntimeVars.breakTag
				+ RuntimeVars.getNativeLangString("plotted_on_X_axis_The") 
				+ RuntimeVars.breakTag
				+ " " 
				+ RuntimeVars.getNativeLangString("are_shown_in_brackets") 
				+ RuntimeVars.breakTag
				+ RuntimeVars.getNativeLangString("graph") 
				+ RuntimeVars.getNativeLangString("for_future_reference_"));
		setBorder(null);
		setLayout(borderLayout6);
		jPanelVictimsMain.setBorder(BorderFactory.createLineBorder(Color.black));
		jPanelVictimsMain.setPreferredSize(new Dimension(102, 87));
		jPanelStatisticsMain.setLayout(borderLayout3);
		jPanelSignatureMain.setLayout(borderLayout4);
		jEditorPaneSignature.setFont(new Font("MS SansSerif", Font.PLAIN, 11));
		jEditorPaneSignature.setEditable(false);
		jEditorPaneSignature.setContentType("text/html");
		jLabel1.setBackground(Color.white);
		jLabel1.setMaximumSize(new Dimension(2000, 25));
		jLabel1.setMinimumSize(new Dimension(45, 25));
		jLabel1.setOpaque(true);
		jLabel1.setPreferredSize(new Dimension(45, 25));
		jLabel1.setIcon(new ImageIcon(PanelHome.class.getResource(RuntimeVars.getNativeLangString("jLabel1_Icon"))));
		jLabel1.setText("");
		jPanelSignatureMain.setBackground(Color.white);
		jPanelSignatureMain.setBorder(BorderFactory.createLineBorder(Color.black));
		jPanelStatisticsMain.setBackground(Color.white);
		jPanelStatisticsMain.setBorder(BorderFactory.createLineBorder(Color.black));
		jLabel2.setBackground(Color.white);
		jLabel2.setMaximumSize(new Dimension(2000, 25));
		jLabel2.setMinimumSize(new Dimension(45, 25));
		jLabel2.setOpaque(true);
		jLabel2.setPreferredSize(new Dimension(45, 25));
		jLabel2.setVerifyInputWhenFocusTarget(true);
		jLabel2.setIcon(new ImageIcon(PanelHome.class.getResource(RuntimeVars.getNativeLangString("jLabel2_Icon"))));
		jLabel2.setText("");
		jScrollPaneStatistics.getViewport().setBackground(Color.white);
		jScrollPaneStatistics.setBorder(null);
		jScrollPaneStatistics.setOpaque(false);
		jButtonRefreshTopVic.setBackground(Color.white);
		jButtonRefreshTopVic.setBorder(null);
		jButtonRefreshTopVic.setMaximumSize(new Dimension(93, 25));
		jButtonRefreshTopVic.setToolTipText(RuntimeVars.getNativeLangString("jButtonRefresh_ToolTipText"));
		jButtonRefreshTopVic.setHorizontalAlignment(SwingConstants.CENTER);
		jButtonRefreshTopVic.setIcon(new ImageIcon(PanelHome.class.getResource(RuntimeVars.getNativeLangString("jButtonRefresh_Icon"))));
		jButtonRefreshTopVic.setText(RuntimeVars.getNativeLangString("jButtonRefresh_Text"));
		jButtonRefreshTopVic.addActionListener(new PanelHome_jButtonRefreshTopVic_actionAdapter(this));
		jPanelTopVicBottom.setBackground(Color.white);
		jPanelTopVicBottom.setLayout(flowLayout1);
		jButtonTopVicMoreInfo.setBackground(Color.white);
		jButtonTopVicMoreInfo.setBorder(null);
		jButtonTopVicMoreInfo.setToolTipText(RuntimeVars.getNativeLangString("jButtonTopVicMoreInfo_ToolTipText") + RuntimeVars.getNativeLangString("graphs_can_be"));
		jButtonTopVicMoreInfo.setHorizontalAlignment(SwingConstants.CENTER);
		jButtonTopVicMoreInfo.setText(RuntimeVars.getNativeLangString("jButtonTopVicMoreInfo_Text"));
		jButtonTopVicMoreInfo.addActionListener(new PanelHome_jButtonTopVicMoreInfo_actionAdapter(this));
		jButtonTopVicMoreInfo.setIcon(new ImageIcon(PanelHome.class.getResource(RuntimeVars.getNativeLangString("images_info_png"))));
		jButtonStatRefresh.setBackground(Color.white);
		jButtonStatRefresh.setBorder(null);
		jButtonStatRefresh.setPreferredSize(new Dimension(93, 25));
		jButtonStatRefresh.setToolTipText(RuntimeVars.getNativeLangString("jButtonRefresh_ToolTipText"));
		jButtonStatRefresh.setText(RuntimeVars.getNativeLangString("jButtonRefresh_Text"));
		jButtonStatRefresh.addActionListener(new PanelHome_jButtonStatRefresh_actionAdapter(this));
		jButtonStatRefresh.setIcon(new ImageIcon(PanelHome.class.getResource(RuntimeVars.getNativeLangString("jButtonRefresh_Icon"))));
		jEditorPaneStatistics.setBackground(Color.white);
		jEditorPaneStatistics.setFont(new Font("MS SansSerif", Font.PLAIN, 11));
		jEditorPaneStatistics.setMinimumSize(new Dimension(20, 25));
		jEditorPaneStatistics.setPreferredSize(new Dimension(313, 25));
		jEditorPaneStatistics.setToolTipText(RuntimeVars.getNativeLangString("jEditorPaneStatistics_ToolTipText"));
		jEditorPaneStatistics.setEditable(false);
		// The document is set and the default text is written before the content type is switched
		// to HTML.
		jEditorPaneStatistics.setDocument(jEditorPaneStatistics.getEditorKit().createDefaultDocument());
		jEditorPaneStatistics.setText(RuntimeVars.getNativeLangString("jEditorPaneDetails_Text"));
		jEditorPaneStatistics.setContentType("text/html");
		jPanelStatBottom.setBackground(Color.white);
		jPanelStatBottom.setLayout(flowLayout2);
		jButtonStatMoreInfo.setBackground(Color.white);
		jButtonStatMoreInfo.setBorder(null);
		jButtonStatMoreInfo.setToolTipText(RuntimeVars.getNativeLangString("jButtonStatMoreInfo_ToolTipText") 
				+ RuntimeVars.getNativeLangString("category_wise"));
		jButtonStatMoreInfo.setText(RuntimeVars.getNativeLangString("jButtonTopVicMoreInfo_Text"));
		jButtonStatMoreInfo.addActionListener(new PanelHome_jButtonStatMoreInfo_actionAdapter(this));
		jButtonStatMoreInfo.setIcon(new ImageIcon(PanelHome.class.getResource(RuntimeVars.getNativeLangString("images_info_png"))));
		jPanelSignatureBottom.setBackground(Color.white);
		jPanelSignatureBottom.setOpaque(false);
		jPanelSignatureBottom.setLayout(flowLayout3);
		jButtonSigMoreInfo.setBackground(Color.white);
		jButtonSigMoreInfo.setBorder(null);
		jButtonSigMoreInfo.setToolTipText(RuntimeVars.startHtmlTag 
				+ RuntimeVars.getNativeLangString("PanelHome_jButtonSigMoreInfo_ToolTipText"));
		jButtonSigMoreInfo.setHorizontalAlignment(SwingConstants.CENTER);
		jButtonSigMoreInfo.setHorizontalTextPosition(SwingConstants.TRAILING);
		jButtonSigMoreInfo.setText(RuntimeVars.getNativeLangString("jButtonTopVicMoreInfo_Text"));
		jButtonSigMoreInfo.setIcon(new ImageIcon(PanelHome.class.getResource(RuntimeVars.getNativeLangString("images_info_png"))));
		jButtonSigMoreInfo.setVerticalAlignment(SwingConstants.CENTER);
		jButtonSigMoreInfo.addActionListener(new PanelHome_jButtonSigMoreInfo_actionAdapter(this));
		// All four bottom button rows align their buttons to the right.
		flowLayout1.setAlignment(FlowLayout.RIGHT);
		flowLayout2.setAlignment(FlowLayout.RIGHT);
		flowLayout3.setAlignment(FlowLayout.RIGHT);
		flowLayout4.setAlignment(FlowLayout.RIGHT);
		jButtonTopVicMoreInfo1.setIcon(new ImageIcon(PanelHome.class.getResource(RuntimeVars.getNativeLangString("images_info_png"))));
		jButtonTopVicMoreInfo1.setText(RuntimeVars.getNativeLangString("jButtonTopVicMoreInfo_Text"));
		jButtonTopVicMoreInfo1.setHorizontalAlignment(SwingConstants.CENTER);
		jButtonTopVicMoreInfo1.setBackground(Color.white);
		jButtonStatReset.setBackground(Color.white);
		jButtonStatReset.setBorder(null);
		jButtonStatReset.setToolTipText(RuntimeVars.getNativeLangString("jButtonStatReset_ToolTipText"));
		jButtonStatReset.setText(RuntimeVars.getNativeLangString("chReset_Text"));
		jButtonStatReset.setIcon(new ImageIcon(PanelHome.class.getResource(RuntimeVars.getNativeLangString("jMenuItemReset_Icon"))));
		jButtonStatReset.addActionListener(new PanelHome_jButtonStatReset_actionAdapter(this));
		add(jPanelMain, BorderLayout.CENTER);
		// The victims section fills grid cell (0,0) across three rows, takes all extra space in
		// both directions, and adds 171 by 263 pixels of internal padding to its size.
		jPanelMain.add(jPanelVictimsMain, new GridBagConstraints(0, 0, 1, 3, 1.0, 1.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 171, 263));
		jPanelVictimsMain.add(jScrollPaneVictims, BorderLayout.CENTER);
		jPanelVictimsMain.add(jLabelVictimsBanner, BorderLayout.NORTH);
		jPanelVictimsMain.add(jPanelTopVicBottom, BorderLayout.SOUTH);
		jPanelTopVicBottom.add(jButtonRefreshTopVic, null);
		jPanelTopVicBottom.add(jButtonTopVicMoreInfo, null);
		// The graph panel is the viewport's view, so a graph larger than the visible area can be
		// scrolled.
		jScrollPaneVictims.getViewport().add(jPanelVictims, null);
		jPanelStatisticsMain.add(jScrollPaneStatistics, BorderLayout.CENTER);
		jScrollPaneStatistics.getViewport().add(jEditorPaneStatistics, null);
		jPanelSignatureMain.add(jScrollPaneSignature, BorderLayout.CENTER);
		jScrollPaneSignature.getViewport().add(jEditorPaneSignature, null);
		jPanelSignatureMain.add(jLabel1, BorderLayout.NORTH);
		jPanelSignatureMain.add(jPanelSignatureBottom, BorderLayout.SOUTH);
		jPanelStatisticsMain.add(jLabel2, BorderLayout.NORTH);
		jPanelStatisticsMain.add(jPanelStatBottom, BorderLayout.SOUTH);
		jPanelStatBottom.add(jButtonStatReset, null);
		jPanelStatBottom.add(jButtonStatRefresh, null);
		jPanelStatBottom.add(jButtonStatMoreInfo, null);
		jPanelSignatureBottom.add(jButtonSigMoreInfo, null);
	}

	void jButtonRefreshTopVic_actionPerformed(ActionEvent e)
	{
		// Redraws only the victims graph, without the busy-cursor wrapping loadData adds around
		// the same call.
		topTen();
	}

	void jButtonTopVicMoreInfo_actionPerformed(ActionEvent e)
	{
		// Hands navigation to the main frame's top-ten analysis view. This panel keeps no state
		// for that view.
		RuntimeVars.frameMain.GoTopTenAnalysis();
	}

	void jButtonStatMoreInfo_actionPerformed(ActionEvent e)
	{
		// Opens the main frame's statistics view.
		RuntimeVars.frameMain.GoStats();
	}

	void jButtonSigMoreInfo_actionPerformed(ActionEvent e)
	{
		// Opens the main frame's update view.
		RuntimeVars.frameMain.GoUpdate();
	}

	void jButtonStatRefresh_actionPerformed(ActionEvent e)
	{
		// Runs the static refresh, which blocks the caller for two seconds before the pane
		// changes.
		statistics();
	}

	void jButtonStatReset_actionPerformed(ActionEvent e)
	{
		// Sends the clear command and then redisplays the report exactly as statistics() does,
		// with the same fixed two-second wait before reading the properties.
		CmdManager.sendClearGlobalStat();

		try
		{
			Thread.sleep(2 * 1000);
		}
		catch (InterruptedException ex)
		{
			ex.printStackTrace();
		}

		try
		{
			jEditorPaneStatistics.setDocument(jEditorPaneStatistics.getEditorKit().createDefaultDocument());
			// This text is built the same way as in statistics(), so any change to the report
			// layout has to be made in both places.
			jEditorPaneStatistics.setText( 
					RuntimeVars.startHtmlTag
					+ GlobalOptions.GlobalProp.getProperty("intoto.stats.global.report")
					+ RuntimeVars.breakTag
					+ RuntimeVars.breakTag
					+ RuntimeVars.fontFaceTag
					+ RuntimeVars.getNativeLangString("Last_updated_1") 
					+ "&nbsp;"
					+ GlobalOptions.GlobalProp.getProperty("intoto.stats.global.time")
					+ RuntimeVars.fontEndTag
					+ RuntimeVars.endHtmlTag
			);
		}


		catch(Exception exe) {exe.printStackTrace();}

	}
}
