/*
 * Shows stored alert reports in a Swing panel: a filter box of alerts, a table of reports, and an
 * HTML pane with the selected report's text. loadData() first prunes old reports, rebuilds the
 * filter box with an "All" entry of id 0 followed by the stored alerts, then loadData(int) refills
 * the table. Clicking a row passes the hidden report id to getReport, which also marks an unread
 * report as read. Delete, refresh and e-mail work on selected rows and reload through the
 * filter-box handler. The fields curRowId and refresh carry state between these handlers, and
 * Apply stores the auto-refresh settings.
 */
package com.belvibex.iips.gui;

import com.belvibex.gui.FTable;
import com.belvibex.gui.GTableModel;
import com.belvibex.gui.dialog.DialogEMail;
import com.belvibex.gui.dialog.DialogMsgBox;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Alertreports;
import com.belvibex.iips.db.Alerts;
import com.belvibex.iips.db.Alertslogs;
import com.belvibex.iips.db.AttackFamilyLogs;
import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.iips.db.DatabaseQueryBuilder;
import com.belvibex.iips.db.Emails;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.iips.gui.components.DropDownBox;
import com.belvibex.iips.util.EMailManager;
import com.belvibex.utility.GlobalOptions;
import com.belvibex.utility.Utility;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.HyperlinkEvent;

public class PanelAlerts extends JPanel {
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanelTop = new JPanel();
	FlowLayout flowLayout1 = new FlowLayout();
	DropDownBox jComboBoxAlerts = new DropDownBox();
	JSplitPane jSplitPaneAlert = new JSplitPane();
	/**
	 * Table model behind jTableList: column 0 holds the report id as a string, 1 the read-state
	 * icon, 2 the formatted report time and 3 the alert name, with 2 and 3 wrapped in html bold
	 * while the report is unread.
	 */
	GTableModel model = new GTableModel(true);
	JScrollPane jScrollPane1 = new JScrollPane();
	JEditorPane jEditorPaneMessage = new JEditorPane();
	CommandButton jButtonRefresh = new CommandButton();
	JScrollPane jScrollPaneTable = new JScrollPane();
	FTable jTableList = new FTable(model, false);
	/**
	 * Model row index whose report is shown in jEditorPaneMessage, or -1 when none; a single click
	 * reloads the report only when the clicked row differs from it.
	 */
	int curRowId = -1;
	JPanel jPanel1 = new JPanel();
	FlowLayout flowLayout2 = new FlowLayout();
	CommandButton jButtonOk = new CommandButton();
	JPanel jPanelContent = new JPanel();
	BorderLayout borderLayout3 = new BorderLayout();
	/**
	 * Set by loadData() while it rebuilds the filter box; jComboBoxAlerts_actionPerformed reads it
	 * to keep, rather than clear, the shown report and curRowId, then resets it.
	 */
	boolean refresh = false;
	CommandButton jButtonDelete = new CommandButton();
	JLabel jLabelAlertName = new JLabel();
	CommandButton jButtoneMail = new CommandButton();
	JPopupMenu jPopupMenuTable = new JPopupMenu();
	JMenuItem jMenuItemEMail = new JMenuItem();
	CommandButton jButtonApply = new CommandButton();
	JCheckBox jCheckBoxAutoAlerts = new JCheckBox();
	/**
	 * Auto-refresh interval text; Apply accepts only whole numbers from 1 to 59 while the check
	 * box is ticked, and loadData() overwrites the initial 5 with the stored setting, default 2.
	 */
	JTextField jTextFieldAutoAlerts = new JTextField();
	JLabel jLabeMin = new JLabel();
	JPanel jPanelRefresh = new JPanel();
  	/**
   	 * Constructor PanelAlerts
   	 */
	public PanelAlerts() {
		// jbInit already fills the table once with every report; the full reload, which also
		// prunes old reports and fills the filter box, runs only when RuntimeVars.loadData is set.
		// Any failure is printed and leaves the panel partly built.
		try {
			jbInit();
			jTableList.setShowGrid(true);
			if(RuntimeVars.loadData){
			    loadData();
			}
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Builds and wires the components: table on top and report pane below in a vertical split,
	 * filter and refresh settings in the top bar, e-mail, delete and OK buttons at the bottom.
	 * Listeners are attached here, so the handlers can fire only after this has run.
	 */
	void jbInit() throws Exception {
		this.setLayout(borderLayout1);
		jPanelTop.setBackground(SystemColor.control);
		jPanelTop.setAlignmentY(0.5F);
		jPanelTop.setMinimumSize(new java.awt.Dimension(40, 35));
		jPanelTop.setOpaque(false);
		jPanelTop.setPreferredSize(new java.awt.Dimension(40, 35));
		jPanelTop.setToolTipText("");
		jPanelTop.setLayout(flowLayout1);
		this.setBackground(SystemColor.control);
		jSplitPaneAlert.setBorder(null);
		jButtonOk.addActionListener(new PanelAlerts_jButtonOk_actionAdapter(this));
		jButtonDelete.setToolTipText(RuntimeVars.getNativeLangString("jButtonDelete_ToolTipText2"));
		jButtonDelete.setText(RuntimeVars.getNativeLangString("jButtonDelete_Text1"));
		jButtonDelete.setIcon(new ImageIcon(PanelHome.class.getResource(RuntimeVars.getNativeLangString("images_delete_png"))));
		jButtonDelete.setMnemonic(RuntimeVars.getNativeLangString("single_char_36").charAt(0));
		jButtonDelete.addActionListener(new PanelAlerts_jButtonDelete_actionAdapter(this));
		jButtonOk.setToolTipText(RuntimeVars.getNativeLangString("jButtonCancel_ToolTipText"));
		jButtonOk.setMnemonic(RuntimeVars.getNativeLangString("single_char_26").charAt(0));
		jEditorPaneMessage.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jEditorPaneMessage_ToolTipText"));
		jTableList.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jTableList_ToolTipText1")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("generation_criteria_"));
		jTableList.addKeyListener(new PanelAlerts_jTableList_keyAdapter(this));
		jButtonRefresh.setToolTipText(RuntimeVars.getNativeLangString("jButtonRefresh_ToolTipText"));
		jButtonRefresh.setMnemonic(RuntimeVars.getNativeLangString("single_char_34").charAt(0));
		jButtonRefresh.addActionListener(new PanelAlerts_jButtonRefresh_actionAdapter(this));
		jComboBoxAlerts.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jComboBoxAlerts_ToolTipText"));
		jLabelAlertName.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jComboBoxAlerts_ToolTipText"));
		jLabelAlertName.setDisplayedMnemonic(RuntimeVars.getNativeLangString("single_char_30").charAt(0));
		jLabelAlertName.setLabelFor(jComboBoxAlerts);
		jLabelAlertName.setText(RuntimeVars.getNativeLangString("jLabelName_Text"));
		jButtoneMail.setMnemonic(RuntimeVars.getNativeLangString("PanelLogs_jButtoneMail_Mnemonic").charAt(0));
		jButtoneMail.setText(RuntimeVars.getNativeLangString("PanelAlerts_jButtoneMail_Text"));
		jButtoneMail.setIcon(new ImageIcon(PanelHome.class.getResource(RuntimeVars.getNativeLangString("PanelAlerts_jButtoneMail_Icon"))));
		jButtoneMail.addActionListener(new PanelAlerts_jButtoneMail_actionAdapter(this));
		jButtoneMail.setToolTipText(RuntimeVars.getNativeLangString("PanelAlerts_jButtoneMail_ToolTipText"));
		jMenuItemEMail.addActionListener(new PanelAlerts_jMenuItemEMail_actionAdapter(this));
		this.add(jPanelContent, BorderLayout.CENTER);
		flowLayout1.setAlignment(FlowLayout.LEFT);
		jSplitPaneAlert.setOrientation(JSplitPane.VERTICAL_SPLIT);
		jSplitPaneAlert.setContinuousLayout(true);
		jSplitPaneAlert.setDividerSize(7);
		jSplitPaneAlert.setOneTouchExpandable(true);
		jSplitPaneAlert.setEnabled(true);
		jScrollPane1.getViewport().setBackground(Color.white);
		jEditorPaneMessage.setText(
			RuntimeVars.startHtmlTag+RuntimeVars.newLineStr+
			"  "+RuntimeVars.startHeadTag+RuntimeVars.newLineStr+
			RuntimeVars.newLineStr+
			"  "+RuntimeVars.endHeadTag+RuntimeVars.newLineStr+
			"  "+RuntimeVars.startBodyTag+RuntimeVars.newLineStr+
			"    "+RuntimeVars.startParagraphTag+RuntimeVars.newLineStr+
			"      "+RuntimeVars.newLineStr+
			"    </p>\r"+
			"\n  "+RuntimeVars.endBodyTag+RuntimeVars.newLineStr+
			RuntimeVars.endHtmlTag+RuntimeVars.newLineStr );
			// Switches the pane to HTML so report text with anchor tags renders as links, which
			// the hyperlink listener hands to logpopup.
			jEditorPaneMessage.setContentType("text/html");
	    	jEditorPaneMessage.addHyperlinkListener(new PanelAlerts_jEditorPane_HyperlinkListener(this));
		jButtonRefresh.setIcon(new ImageIcon(com.belvibex.iips.gui.PanelAlerts.class.getResource(RuntimeVars.getNativeLangString("jButtonRefresh_Icon"))));
		jButtonRefresh.setText(RuntimeVars.getNativeLangString("jButtonRefresh_Text"));
		jComboBoxAlerts.addActionListener(new PanelAlerts_jComboBoxAlerts_actionAdapter(this));
		jScrollPaneTable.setMinimumSize(new java.awt.Dimension(3, 150));
		jScrollPaneTable.setPreferredSize(new java.awt.Dimension(3, 150));
		jTableList.addMouseListener(new PanelAlerts_jTableList_mouseAdapter(this));
		jTableList.setGridColor(Color.lightGray);
		jTableList.setShowHorizontalLines(true);
		jTableList.setShowVerticalLines(false);
		jTableList.setRowHeight(25);
		jPanelContent.setLayout(borderLayout3);
		jComboBoxAlerts.setMinimumSize(new java.awt.Dimension(100, 21));
		jComboBoxAlerts.setPreferredSize(new  java.awt.Dimension(110, 25));
		jPanel1.setMinimumSize(new java.awt.Dimension(10, 32));
		jPanel1.setOpaque(false);
		jPanel1.setPreferredSize(new java.awt.Dimension(10, 32));
		jPanel1.setLayout(flowLayout2);
		flowLayout2.setAlignment(FlowLayout.RIGHT);
		jButtonOk.setIcon(new ImageIcon(com.belvibex.iips.gui.PanelAlerts.class.getResource(RuntimeVars.getNativeLangString("jButtonOk_Icon"))));
		jButtonOk.setText(RuntimeVars.getNativeLangString("jButtonOk_Text"));
		jTextFieldAutoAlerts.setText("5");
		jTextFieldAutoAlerts.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jCheckBoxAutoAlerts_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("should_refresh_the1"));
		jCheckBoxAutoAlerts.setText(RuntimeVars.getNativeLangString("jCheckBoxAutoMonitor_Text"));
		jCheckBoxAutoAlerts.setSelected(true);
		jCheckBoxAutoAlerts.setMnemonic(RuntimeVars.getNativeLangString("single_char_37").charAt(0));
		jCheckBoxAutoAlerts.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jCheckBoxAutoAlerts_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("should_refresh_the1"));
		jCheckBoxAutoAlerts.addItemListener(new PanelAlerts_jCheckBoxAutoAlert_itemAdapter(this));
		jButtonApply.setToolTipText(RuntimeVars.getNativeLangString("jButtonApply_ToolTipText"));
		jButtonApply.setHorizontalTextPosition(SwingConstants.TRAILING);
		jButtonApply.setIcon(new ImageIcon(PanelGeneral.class.getResource(RuntimeVars.getNativeLangString("jButtonApply_Icon"))));
		jButtonApply.setMnemonic(RuntimeVars.getNativeLangString("single_char_27").charAt(0));
		jButtonApply.setText(RuntimeVars.getNativeLangString("jButtonApply_Text"));
		jButtonApply.addActionListener(new PanelAlerts_jButtonApply_actionAdapter(this));
		jLabeMin.setText(RuntimeVars.getNativeLangString("Min"));
		// jPanelTop keeps the FlowLayout instance set earlier; this new instance with a 10-pixel
		// gap goes only to jPanelRefresh.
		flowLayout1 = new FlowLayout();
		flowLayout1.setHgap(10);
		flowLayout1.setAlignment(FlowLayout.LEFT);
		jPanelRefresh.setLayout(flowLayout1);
		jLabeMin.setPreferredSize(new Dimension(50, 22));
		jTextFieldAutoAlerts.setPreferredSize(new Dimension(50, 22));
		jPanelTop.add(jLabelAlertName, null);
		jPanelTop.add(jComboBoxAlerts, null);
		jPanelTop.add(jButtonRefresh, null);
		jPanelTop.add(jCheckBoxAutoAlerts, null);
		jPanelTop.add(jTextFieldAutoAlerts, null);
		jPanelTop.add(jLabeMin, null);
		jPanelTop.add(jButtonApply, null);
		jPanelContent.add(jPanelTop, BorderLayout.NORTH);
		jPanelContent.add(jSplitPaneAlert, BorderLayout.CENTER);
		jSplitPaneAlert.add(jScrollPane1, JSplitPane.BOTTOM);
		jSplitPaneAlert.add(jScrollPaneTable, JSplitPane.TOP);
		jPanelContent.add(jPanel1, BorderLayout.SOUTH);
		jPanel1.add(jButtoneMail, null);
		jPanel1.add(jButtonDelete, null);
		jPanel1.add(jButtonOk, null);
		jScrollPaneTable.getViewport().add(jTableList, null);
		jEditorPaneMessage.setEditable(false);
		jScrollPane1.getViewport().add(jEditorPaneMessage, null);
		jSplitPaneAlert.setDividerLocation(200);
		model.addMouseListenerToHeaderInTable(jTableList);
		jTableList.setModel(model);
		//First column is hidden
		model.addColumn(RuntimeVars.getNativeLangString("ID"));
		model.addColumn(RuntimeVars.getNativeLangString("Status"));
		model.addColumn(RuntimeVars.getNativeLangString("Alert_Raised_Time"));
		model.addColumn(RuntimeVars.getNativeLangString("Alert_Name"));
		//for hiding the alert report ID column
		jTableList.getColumnModel().getColumn(0).setMaxWidth(0);
	    jTableList.getColumnModel().getColumn(0).setMinWidth(0);
		jTableList.getTableHeader().getColumnModel().getColumn(0).setMaxWidth(0);
		jTableList.getTableHeader().getColumnModel().getColumn(0).setMinWidth(0);
		// Limits the status icon column to 130 pixels.
		jTableList.getTableHeader().getColumnModel().getColumn(1).setMaxWidth(130);
		// Fills the table with all reports (id 0) during construction; at this point the filter
		// box is still empty.
		loadData(0);
		jPopupMenuTable.setToolTipText("");
		jPopupMenuTable.setBorderPainted(true);
		jPopupMenuTable.setInvoker(jTableList);
		jMenuItemEMail.setToolTipText(RuntimeVars.getNativeLangString("PanelAlerts_jMenuItemEMail_ToolTipText"));
		jMenuItemEMail.setText(RuntimeVars.getNativeLangString("PanelAlerts_jMenuItemEMail_Text"));
		jPopupMenuTable.add(jMenuItemEMail);
		// Hidden here, so jButtonOk_actionPerformed does not run from this panel as built.
		jButtonOk.setVisible(false);
	}

	/* popup for log */
	public void logpopup(javax.swing.event.HyperlinkEvent e){
		 // Acts only on clicked links; hover enter and exit events are ignored. The trimmed link
		 // description must parse as an integer log id, for example a description of " 42 " opens
		 // log 42; anything else throws and is printed by the outer catch.
		 if (e.getEventType() ==HyperlinkEvent.EventType.ACTIVATED) {
			try {
				// The link description holds the log id
				int logid ;
				logid=Integer.parseInt(e.getDescription().trim());
				AttackFamilyLogs log=new AttackFamilyLogs();
				try{
				// A missing log and a failed lookup both show an error dialog with the id and
				// return without opening a details window.
				if(!log.retrieveByKey(logid)){
					DialogOk iod=new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Found"), RuntimeVars.startHtmlTag+"Log Details for this log is deleted or backuped from the database (LogID :"+logid+")"+RuntimeVars.endHtmlTag,true);
			   		iod.setVisible(true);
					return;
				}
			}
			catch(Exception ex){
				DialogOk iod=new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Found"), RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("The_Following_errors")+RuntimeVars.breakTag+"Log Details for this log is deleted or backuped from the database (LogID :"+logid+")"+RuntimeVars.endHtmlTag,true);
		   		iod.setVisible(true);
				return;
			}

			// Logs of category 2 open in the TA attack dialog; every other category uses the
			// general log dialog. Both are created modeless, so the panel stays usable.
			if(log.getLogCategory()==2)
			{
				DialogTAAttackLogPopup dlp = new DialogTAAttackLogPopup(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Log_Details"),false);
				dlp.loadData(String.valueOf(logid));
				dlp.setVisible(true);
			}
			else{
				DialogLogPopup dlp = new DialogLogPopup(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Log_Details"),false);
				dlp.loadData(String.valueOf(logid));
				dlp.setVisible(true);
			}
		 }catch(Exception ex){ex.printStackTrace();}
		}
	}

	/* Reloads the settings, the alert list and the report table */

	public void loadData(){
		// Order matters: old reports are pruned first so the reload below does not show them, then
		// saved settings are restored, then the filter box is rebuilt, then the table is loaded.
		RuntimeVars.setBusyCursor();
		deleteOldAlerts();
		// The auto-alert flag is on unless the stored property holds something other than "true",
		// compared ignoring case; a missing property counts as on.
		if (GlobalOptions.GlobalProp.getProperty("intoto.autoAlert", "true").compareToIgnoreCase("true") == 0) {
			jCheckBoxAutoAlerts.setSelected(true);
		} else {
			jCheckBoxAutoAlerts.setSelected(false);
		}
		jTextFieldAutoAlerts.setText(GlobalOptions.GlobalProp.getProperty("intoto.autoAlertTime", "2"));
		Alerts alertObj=new Alerts();
		// Raised before the box is emptied and refilled so that a filter-box action event fired by
		// these changes keeps the current report instead of clearing it; it is lowered again
		// below.
		refresh=true;
	  	if(jComboBoxAlerts.getComponentCount() > 0){
			jComboBoxAlerts.removeAllItems();
	  	}
		try{
			Vector alerts = alertObj.retrieveAll();
			Alerts tempAlert = new Alerts();
			// The "All" entry carries id 0, the same id the fallback paths in this file pass to
			// loadData(int).
			tempAlert.setAlertid(0);
			tempAlert.setAlertname("All");
			jComboBoxAlerts.addItem(tempAlert);
			GlobalOptions.GlobalLog.info("Found alerts: "+alerts.size());
			for(int i = 0; i<alerts.size(); i++){
				jComboBoxAlerts.addItem(alerts.elementAt(i));
			}
		}
		catch(SQLException ex){
			// A failed alert lookup leaves the filter box empty; the table is still loaded below.
			ex.printStackTrace();
	  	}
		loadData(0);
		RuntimeVars.setDefaultCursor();
		refresh=false;
		// Delete and e-mail are enabled only when the table has rows; loadData(int) applies the
		// same rule itself.
		if(jTableList.getRowCount()==0){
			jButtoneMail.setEnabled(false);
			jButtonDelete.setEnabled(false);
		}
		else {
			jButtoneMail.setEnabled(true);
			jButtonDelete.setEnabled(true);
		}
	}
/* Loads the data from the database and displays them in alerttable*/
	private void loadData(int alertId){
    	// Guarded because this also runs from jbInit during construction, which may happen before
    	// the main frame exists.
    	if(RuntimeVars.frameMain!=null)
    	{
			RuntimeVars.setBusyCursor();
    	}
		// Clears old rows first, so the running index idx equals the model row just appended and
		// the setValueAt calls below hit that row.
		model.setRowCount(0);
		model.getColumnClass(1);
		try {
	        DatabaseAccess dbAccess = new DatabaseAccess();
			// If the connection fails the table stays empty and both buttons are disabled below.
			if(dbAccess.connect()){
				String query = "";
				query = DatabaseQueryBuilder.queryForPanelAlertsLoadData(alertId);
				ResultSet r = dbAccess.executeQuery(query);
				int idx=0;
				while (r.next()) {
					Vector row = new Vector();
					row.add(r.getString("AlertReportID"));
					row.add(r.getString("AlertReportStatus"));
					// The time is formatted with the intoto.dateFormat property, default
					// MM/dd/yyyy hh:mm:ss a.
					row.add(GlobalOptions.easyDateFormat(GlobalOptions.GlobalProp.getProperty("intoto.dateFormat", "MM/dd/yyyy hh:mm:ss a"),r.getTimestamp("DateReported")));
					row.add(r.getString("Alertname"));
					model.addRow(row);
					// Status "read", in any case, gets the read icon; every other status gets the
					// new-mail icon and bold time and name, e.g. a name X becomes
					// <html><b>X</b></html>, which getReport rewrites when the report is opened.
					if(r.getString("AlertReportStatus").equalsIgnoreCase("read") )
					{
						model.setValueAt(new ImageIcon(PanelAlerts.class.getResource(RuntimeVars.getNativeLangString("images_mail_read_1"))), idx, 1);

					}
					else
					{
						model.setValueAt(new ImageIcon(PanelAlerts.class.getResource(RuntimeVars.getNativeLangString("images_mail_new_1_png"))), idx, 1);
						try{
							String value = model.getValueAt(idx, 2).toString();
							value =  "<html><b>"+value+"</b></html>";
							model.setValueAt(value, idx, 2);
							value = model.getValueAt(idx, 3).toString();
							value =  "<html><b>"+value+"</b></html>";
							model.setValueAt(value, idx, 3);
						}
						catch(Exception e){ }
					}
					idx++;
				}
				dbAccess.disconnect();
			}
	      	if(RuntimeVars.frameMain!=null)
	      	{
		  		RuntimeVars.setDefaultCursor();
	      	}
		}
		catch (SQLException ex) {
			if(RuntimeVars.frameMain!=null)
	      	{
				RuntimeVars.setDefaultCursor();
	      	}
			ex.printStackTrace();
		}
		if(jTableList.getRowCount()==0){
			jButtoneMail.setEnabled(false);
			jButtonDelete.setEnabled(false);
		}
		else {
			jButtoneMail.setEnabled(true);
			jButtonDelete.setEnabled(true);
		}
	}
	/** this function is for getting the report
	 * corresponding to the row seleleted */
	private String getReport(int reportId){
		// Returns the report HTML for the id, an auto-deleted notice if the report no longer
		// exists, or an empty string when the lookup throws.
		String sAlertRep="";
	    try{
		    RuntimeVars.setBusyCursor();
			Alertreports ar=new Alertreports();
			if(!ar.retrieveByKey(reportId)){
				RuntimeVars.setDefaultCursor();
				return "<html> "+RuntimeVars.getNativeLangString("Alert_report_auto_deleted")+" </html>";
			}
			sAlertRep=ar.getAlertreport();
			// Opening an unread report marks it read in the database and updates the currently
			// selected table row to match, so callers must have that row selected.
			if(ar.getAlertreportstatus().equalsIgnoreCase("unread"))
			{
				ar.setAlertreportstatus("read");
				ar.updateByKey();
				int row = jTableList.getSelectedRow();
				jTableList.getModel().setValueAt(new ImageIcon(PanelAlerts.class.getResource(RuntimeVars.getNativeLangString("images_mail_read_1"))),row, 1);
				String value = jTableList.getModel().getValueAt(row, 2).toString();
				// Removes the bold markup that loadData(int) added for unread rows from the time
				// and name cells.
				if(value.indexOf("<html><b>") != -1){
					value = Utility.replace(value, "<html><b>","<html>");
				}
				if(value.indexOf("</b></html>") != -1){
					value = Utility.replace(value, "</b></html>","<html>");
				}
				jTableList.getModel().setValueAt(value,row,2);
				value = jTableList.getModel().getValueAt(row, 3).toString();
				if(value.indexOf("<html><b>") != -1){
					value = Utility.replace(value, "<html><b>","<html>");
				}
				if(value.indexOf("</b></html>") != -1){
					value = Utility.replace(value, "</b></html>","<html>");
				}
				jTableList.getModel().setValueAt(value,row,3);
				// Repaints the table so the new icon and text show at once.
				jTableList.updateUI();

			}
		    RuntimeVars.setDefaultCursor();

		}
		catch(Exception ex) {
		    RuntimeVars.setDefaultCursor();
			ex.printStackTrace();
		}
		return sAlertRep;
	}

  /**
   * Reloads the table for the selected alert's id, falling back to 0 when nothing is selected;
   * other handlers call it with a null event to refresh. Old reports are pruned first each time.
   */
  void jComboBoxAlerts_actionPerformed(ActionEvent e) {
		try{
		  	deleteOldAlerts();
		  	if(jComboBoxAlerts!=null && jComboBoxAlerts.getSelectedItem()!=null){
				int alertId = ((Alerts)jComboBoxAlerts.getSelectedItem()).getAlertid();
				loadData(alertId);
			} else {
				loadData(0);
			}
		  	// Outside a loadData() rebuild the shown report is cleared and curRowId reset, so the
		  	// next click on any row, even the same index, loads its report.
		  	if(refresh==false){
				curRowId=-1;
				jEditorPaneMessage.setText("");
		  	}
		  	else{
				refresh=false;
		  	}
				}
				catch(Exception exe){exe.printStackTrace();}
	}
  /**Deletes old alert reports of each alert by its delete period and delete count*/
	public static void deleteOldAlerts(){
		try{
			DatabaseAccess dbAccess = new DatabaseAccess();
			Alerts alerts = new Alerts();
			Vector alertList = alerts.retrieveAll();
            for(int i = 0; i < alertList.size(); i++){
                    Alerts alertObj = (Alerts)alertList.elementAt(i);
          // Connects once per alert; when connect returns false that alert is skipped.
          if(dbAccess.connect()){
            //Deleting old alert  entries based on time period
                    GlobalOptions.GlobalLog.info("Deleting old alerts based on time period");
                    String query = DatabaseQueryBuilder.queryForPanelAlertsDeleteOldAlerts(alertObj.getAlertid(), alertObj.getDeletedays());

             //Deleting old alert entries based on count
                    GlobalOptions.GlobalLog.info("Deleting old alerts based on count");
					boolean res = dbAccess.doUpdateQuery(query);
				   query = DatabaseQueryBuilder.queryForPanelAlertsSelectAlerts(alertObj.getAlertid(), alertObj.getDeletecount());
				    ResultSet rs = dbAccess.executeQuery(query);
				    if (rs.next()) {
				     int AlertReportID = rs.getInt(1);
				     query = DatabaseQueryBuilder.queryForPanelAlertsDeleteAlertReports(AlertReportID, alertObj.getAlertid());
				     res = dbAccess.doUpdateQuery(query);
					}
                 }
            } //forloop end
        }catch(Exception exe){
    		exe.printStackTrace();
    		GlobalOptions.GlobalLog.severe("Error while deleting old alerts");
		}
	}

  void jTableList_mouseClicked(MouseEvent e) {
		// With exactly one row selected, a middle or right click opens the e-mail popup at the
		// pointer and does nothing else.
		if(jTableList.getSelectedRowCount() == 1){
			int nModifier = e.getModifiers();
			if( ((nModifier&InputEvent.BUTTON2_MASK)!= 0) || ((nModifier&InputEvent.BUTTON3_MASK)!=0) ){
				JTable table = (JTable)(e.getSource());
				jPopupMenuTable.show(table, e.getX(), e.getY());
				return;
			}
		}
		// A double click opens the alert's properties instead of loading the report.
		if(e.getClickCount()==2){
				alertPropPopup();
				return;
		}
		int rowSelected = jTableList.getSelectedRow();
		// Re-clicking the row already shown makes no database call; the hidden column 0 supplies
		// the report id, e.g. "17" loads report 17.
		if(curRowId != rowSelected){
			 if(rowSelected != -1){
				   curRowId = rowSelected;
				   String AlertReportID = (String)jTableList.getValueAt(rowSelected,0);
				   jEditorPaneMessage.setText(getReport(Integer.parseInt(AlertReportID)));
			   }
		}
	}
/* This Fucntion is for going back from alert viewing window */

  void jButtonOk_actionPerformed(ActionEvent e) {
	  // Removes this panel from the main frame's panes.
	  RuntimeVars.frameMain.removePane(this);
  }
  /*If the user selects a alert, or selects all row in the alerttable and pres this delete button and selects yes from the the pop up window all the selected alerts gets deleted from the database alertReports*/

  void jButtonDelete_actionPerformed(ActionEvent e) {
		// Needs at least one selected row, then a confirmation whose button action is exactly
		// "YES"; any other answer leaves the data untouched.
		if(jTableList.getSelectedRowCount()<1){
		    DialogOk errInfo = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Select_a_row"), RuntimeVars.getNativeLangString("Please_select_a1"), true);
		    errInfo.setVisible(true);
		    return;
		}
		DialogMsgBox confirmation = new DialogMsgBox(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Log_Alert_report_s_"), RuntimeVars.getNativeLangString("Do_you_want_to_delete2"), 771);
		confirmation.setVisible(true);
		if(!confirmation.getButtonAction().equals("YES")){return;}
		/*Else Delete the Selected logs from the Table*/
		int[] rowsSelected = jTableList.getSelectedRows();
		// Each selected row is deleted by the id in its hidden column 0; a bad id or SQL error is
		// printed and the loop moves on to the next row.
		for(int idx=0; idx<rowsSelected.length; idx++){
			if(rowsSelected[idx] != -1){
				String repId =(String) jTableList.getValueAt(rowsSelected[idx], 0);
				try {
						Alertreports rep = new Alertreports();
				        Alertslogs alertLogs = new Alertslogs();
				        alertLogs.deleteByIndex(rep.getAlertid());
				        rep.deleteByKey(Integer.parseInt(repId));
				} catch (java.lang.NumberFormatException ex) {
					ex.printStackTrace();
				} catch (SQLException ex) {
					ex.printStackTrace();
				}
			}
		}
		// Reloads through the filter handler, which also clears the report pane and curRowId
		// because refresh is false here.
		jComboBoxAlerts_actionPerformed(null);
  }

  void jButtonRefresh_actionPerformed(ActionEvent e) {
		// Refresh re-runs the filter handler, so it also prunes old reports and clears the shown
		// report.
		jComboBoxAlerts_actionPerformed(null);
  }

  void jTableList_keyPressed(KeyEvent e) {
		// Space opens the properties of the selected alert, the same as a double click.
		if (e.getKeyCode() == KeyEvent.VK_SPACE)
		    alertPropPopup();
  }
  /*Opens the property dialog for the alert of the selected row*/
  void alertPropPopup(){
		  try{
			  int rowSelected = jTableList.getSelectedRow();
			   if(rowSelected != -1){
				   // Column 3 holds the alert name, possibly wrapped in html and bold tags by
				   // loadData(int).
				   String alertName = (String)jTableList.getValueAt(rowSelected,3);
				   // Removes the html and bold markers added for display before looking the alert
				   // up by name.
				   if(alertName.indexOf("<html>") != -1){
				   	alertName = alertName.replaceAll("<html>","");
				   	alertName = alertName.replaceAll("<b>","").replaceAll("</b>","").replaceAll("</html>","");
				   }
				   Alerts alert = new Alerts();
				   // Single quotes are doubled to fit the name into the quoted SQL literal; the
				   // first match is used, and no match throws, which the outer catch prints.
				   alert = (Alerts)alert.retrieveAllWhere(" AlertName='"+alertName.replace("'", "''")+"'").elementAt(0);
				   DialogAlertPropsAddEdit editProp = new DialogAlertPropsAddEdit(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Edit_Property"), true, alert);
				   editProp.setVisible(true);
				   // A non-null alertsObj after the modal dialog closes is saved,
				   // alertDefinitionsChanged is set, and configuration and properties are written
				   // out; an update failure is logged with its SQL error code.
				   if(editProp.alertsObj!=null){
					try{
					   editProp.alertsObj.updateByKey();
					   GlobalOptions.GlobalProp.setProperty("alertDefinitionsChanged", "true");
					   GlobalOptions.writeConfiguration();
					   GlobalOptions.saveProperties();
					}catch(SQLException ex){
						GlobalOptions.GlobalLog.severe(RuntimeVars.getNativeLangString("Error_Updating_Alert") + ex.getErrorCode());
					}
				  }
			   }
			}catch(Exception exe){
				exe.printStackTrace();
		  	}
	}

  void jMenuItemEMail_actionPerformed(ActionEvent e) {
	sendAlert();
  }
/* This fn is for asking the emailing address when emailing the alert*/
	public void sendAlert(){
		// At least one row must be selected; only the row from getSelectedRow, the first selected,
		// is mailed.
		if(jTableList.getSelectedRowCount()<1){
			DialogOk iod=new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Select_a_row"), RuntimeVars.getNativeLangString("Select_the_alert_to_email"),true);
	   		iod.setVisible(true);
			return;
		}
		// The recipient field starts from the SMTPTo property or the built-in default.
		DialogEMail de = new DialogEMail(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Specify_eMail"), true, GlobalOptions.GlobalProp.getProperty("SMTPTo","sysadmin@yoursmtpserver.com"));
		de.setVisible(true);
		// Nothing is queued when the dialog is cancelled.
		if(de.cancel == false){
			Emails emailMesg = new Emails();
			int rowSelected = jTableList.getSelectedRow();
			if(rowSelected != -1) {
				curRowId = rowSelected;
				String AlertReportID = (String)jTableList.getValueAt(rowSelected,0);
				// getReport marks an unread report as read, so mailing one also changes its table
				// row.
				String emailReport=getReport(Integer.parseInt(AlertReportID));
				int from,to;
				String linkTag;
				// Strip the log links from the report body
			 	while(emailReport.indexOf("<a href=\" ")!=-1)
			  	{
			 	 	// Each pass removes the first opening anchor, from <a href=" through the first
			 	 	// " "> marker, and every </a>; for example <a href=" 42 ">42</a> becomes 42,
			 	 	// leaving the log id as plain text.
			 	 	from=emailReport.indexOf("<a href=\" ");
			 	 	to=emailReport.indexOf(" \">");
			 	 	linkTag=emailReport.substring(from, to+3);
			 	 	emailReport=emailReport.replace(linkTag,"");
			 	 	emailReport=emailReport.replace("</a>","");
			 	 }
				emailMesg.setBody(emailReport);
				emailMesg.setToaddr(de.tEMail.getText());
				// The subject is the alert name cell, which may still carry html markup.
				emailMesg.setSubject(((String)jTableList.getValueAt(rowSelected,3)));
				// The message is queued here, not sent directly.
				EMailManager.queueMessage(emailMesg);
			}
		}
	}

  void jButtoneMail_actionPerformed(ActionEvent e) {
	 sendAlert();

  }

  void jCheckBoxAutoAlerts_itemStateChanged(ItemEvent e) {
		// The interval field is editable only while auto-refresh is ticked.
		if(jCheckBoxAutoAlerts.isSelected()){
		  jTextFieldAutoAlerts.setEnabled(true);
		} else{
		  jTextFieldAutoAlerts.setEnabled(false);
		}
  }
  //validates the refresh interval, stores the auto alert settings and reschedules the panels' data loading
  void jButtonApply_actionPerformed(ActionEvent e) {
		RuntimeVars.setBusyCursor();
	  	String err = "";
	  	// The interval is checked only when auto-refresh is ticked. Example: 30 passes, while 0,
	  	// 60 or abc each add one list item to err and bring up the error dialog.
	  	if(jCheckBoxAutoAlerts.isSelected()){
			try {
				int tmp = Integer.parseInt(jTextFieldAutoAlerts.getText().trim());
				if(tmp <= 0 || tmp > 59){
				  err = err + " " + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("The_Alerts_refresh");
				}
			} catch (Exception exe) {
         	  err = err + " " + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("The_Alerts_refresh");

			}
		}
		if (!err.equals("")) {
		   DialogOk d = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Found"), RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("The_Following_errors") +RuntimeVars.breakTag+err+RuntimeVars.endHtmlTag, true);
		   d.setVisible(true);
		   RuntimeVars.setDefaultCursor();
		   return;
		}
		// Stores the flag as "true" or "false"; the interval is stored only when auto-refresh is
		// on, so an unticked box keeps the previous interval.
		GlobalOptions.GlobalProp.setProperty("intoto.autoAlert", jCheckBoxAutoAlerts.isSelected()+"");
		if(jCheckBoxAutoAlerts.isSelected()){
		   GlobalOptions.GlobalProp.setProperty("intoto.autoAlertTime", jTextFieldAutoAlerts.getText().trim());
		}
		// Reschedules the panels' data loading with the new settings.
		RuntimeVars.frameMain.ScheduleLoadDataForPanels();
		RuntimeVars.setDefaultCursor();
	}
}
