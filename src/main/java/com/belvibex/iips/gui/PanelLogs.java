/*
 * Builds one log viewer whose filter controls become SQL. generate combines the severity clause,
 * the time clause, the IP clause and an optional port test, refills the temporary table logstemp
 * and its sequence, counts the rows, and lets showView display either PAGE_SIZE-row pages through
 * loadPage or a PanelLogAggregation over the same query. RuntimeVars.LogType is a shared global
 * that logRow and openLogPopup read, so every entry point sets it from logType first. The static
 * helpers take the table as a parameter and assume the addLogColumns column order. Filters are
 * saved to, and restored from, reportfilters as flag strings.
 */
package com.belvibex.iips.gui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.gui.FTable;
import com.belvibex.gui.GTableModel;
import com.belvibex.gui.dialog.DialogEMail;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.iips.db.DatabaseQueryBuilder;
import com.belvibex.iips.db.Emails;
import com.belvibex.iips.db.ReportFilter;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.iips.gui.components.DropDownBox;
import com.belvibex.iips.util.EMailManager;
import com.belvibex.utility.GlobalOptions;
import com.belvibex.utility.IntotoFileFilter;
import com.belvibex.utility.Utility;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.io.File;
import java.io.PrintWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

/**
 * Log viewer for one log table (attack, application, traffic anomaly or protocol anomaly logs).
 * Generate copies the logs matching the filters into the temporary table logstemp, which is then
 * shown 10000 rows a page, or as an aggregation tree when Aggregate is ticked.
 */
public class PanelLogs extends JPanel
{
	/** Days for each entry of jComboBoxDuration, in the same order. */
	static final int[] durationDays = {1, 7, 30};
	/**
	 * Order must match durationDays: index 0 means one day, 1 a week and 2 thirty days.
	 */
	String[] durations = {RuntimeVars.getNativeLangString("PanelTopAnalysis_24Hours"),RuntimeVars.getNativeLangString("PanelTopAnalysis_1Week"),RuntimeVars.getNativeLangString("PanelTopAnalysis_1Month")};
	/**
	 * Page size used by the Next button: with 25000 logs the pages are steps 0 to 2, and at step 2
	 * the test (2+1)*10000 >= 25000 disables Next.
	 */
	static final int PAGE_SIZE = 10000;
	/**
	 * Created as a temporary sequence right before logstemp is filled and dropped together with
	 * it; its name is also handed to the query builder.
	 */
	static final String SEQUENCE = "logstempseq";

	/** The log table this screen shows; RuntimeVars.LogType is set from it before every query. */
	String logType;
	/**
	 * Zero-based page index into logstemp; each successful generate resets it to 0.
	 */
	int step = 0;
	/**
	 * Row count of logstemp from the last successful generate; it drives the Next button, the
	 * status label and the Save As query.
	 */
	int totalLogs = 0;
	/** The query logstemp was filled from, handed to the aggregation view. */
	String selectQuery = "";
	/**
	 * Holds the single grouping column while Aggregate is ticked and is empty otherwise; showView
	 * chooses the view from its size.
	 */
	Vector aggCols = new Vector();
	String aggColName = "";
	/**
	 * The table that last received a click or key press, either jTable1 or the aggregation table;
	 * it is null until then, and the e-mail and trace actions fall back to jTable1.
	 */
	JTable activeTable;

	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanelFilters = new JPanel();
	XYLayout xYLayout1 = new XYLayout();
	ButtonGroup buttonGroupTime = new ButtonGroup();
	JRadioButton jRadioButtonDuration = new JRadioButton();
	DropDownBox jComboBoxDuration = new DropDownBox(durations);
	JRadioButton jRadioButtonDate = new JRadioButton();
	JTextField jTextFieldFromDate = new JTextField();
	CommandButton jButtonFromDate = new CommandButton();
	JTextField jTextFieldToDate = new JTextField();
	CommandButton jButtonToDate = new CommandButton();
	JLabel jLabelIP = new JLabel();
	/**
	 * Editable so a comma separated list, range or subnet can be typed; generate checks it with
	 * validateIP.
	 */
	DropDownBox jComboBoxIP = new DropDownBox();
	JLabel jLabelPort = new JLabel();
	JTextField jTextFieldPort = new JTextField();
	CommandButton jButtonGenerate = new CommandButton();
	CommandButton jButtonNext = new CommandButton();
	CommandButton jButtonSaveFilter = new CommandButton();
	CommandButton jButtonLoadFilter = new CommandButton();
	CommandButton jButtonNetworkAnalysis = new CommandButton();
	CommandButton jButtonSaveAs = new CommandButton();

	JPanel jPanelFilterByPriority = new JPanel();
	FlowLayout flowLayout1 = new FlowLayout();
	JLabel jLabelSeverity = new JLabel();
	JCheckBox jCheckBoxCritical = new JCheckBox();
	JCheckBox jCheckBoxSevere = new JCheckBox();
	JCheckBox jCheckBoxMinor = new JCheckBox();
	JCheckBox jCheckBoxWarning = new JCheckBox();
	JCheckBox jCheckBoxInfo = new JCheckBox();
	// Traffic anomaly priorities
	JCheckBox jCheckBoxEmergency = new JCheckBox();
	JCheckBox jCheckBoxAlert = new JCheckBox();
	JCheckBox jCheckBoxError = new JCheckBox();
	JCheckBox jCheckBoxNotice = new JCheckBox();
	JCheckBox jCheckBoxDebug = new JCheckBox();
	JCheckBox jCheckBoxAgg = new JCheckBox();
	// Log categories; like the real time screen they are kept with the filter but not queried.
	JCheckBox jCheckBoxAttack = new JCheckBox();
	JCheckBox jCheckBoxTA = new JCheckBox();
	JCheckBox jCheckBoxAPA = new JCheckBox();
	JCheckBox jCheckBoxAR = new JCheckBox();
	JCheckBox jCheckBoxTCP = new JCheckBox();

	JSplitPane jSplitPaneTreeTable = new JSplitPane();
	GTableModel modelAggCri = new GTableModel();
	FTable jTableAggCri = new FTable(modelAggCri);
	JScrollPane jScrollPaneAggCri = new JScrollPane();
	JPanel jPanelResult = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	GTableModel model = new GTableModel();
	FTable jTable1 = new FTable(model);
	JScrollPane jScrollPane1 = new JScrollPane();
	/**
	 * Non-null only while the aggregation view is shown; regenerateAggregation relies on that.
	 */
	PanelLogAggregation panelLogAggregation = null;
	JLabel jLabelStatus = new JLabel();

	JPopupMenu jPopupMenuTable = new JPopupMenu();
	JMenuItem jMenuItemEMail = new JMenuItem();
	JMenuItem jMenuItemTraceSourceIP = new JMenuItem();
	JMenuItem jMenuItemTraceDestIP = new JMenuItem();

	/**
	 * Last traced address and its lookup text; IPDetails is written on the event thread once the
	 * background lookup ends.
	 */
	String IPAddress = "";
	String IPDetails = "";
	DialogIPTrace ipAddress = null;

	public PanelLogs(String logType)
	{
		this.logType = logType;
		try {
			jbInit();
			// Runs after jbInit because it changes the visibility of boxes and row 0 of
			// modelAggCri, which jbInit creates.
			setLogType(logType);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	void jbInit() throws Exception
	{
		this.setLayout(borderLayout1);
		jPanelFilters.setLayout(xYLayout1);
		jPanelFilters.setPreferredSize(new Dimension(10, 100));
		jRadioButtonDuration.setText(RuntimeVars.getNativeLangString("jRadioButtonDuration_Text1"));
		jRadioButtonDuration.setSelected(true);
		jRadioButtonDuration.addActionListener(new PanelLogs_jRadioButtonDuration_actionAdapter(this));
		jRadioButtonDate.setText(RuntimeVars.getNativeLangString("jRadioButtonDate_Text"));
		jRadioButtonDate.addActionListener(new PanelLogs_jRadioButtonDate_actionAdapter(this));
		buttonGroupTime.add(jRadioButtonDuration);
		buttonGroupTime.add(jRadioButtonDate);
		jTextFieldFromDate.setToolTipText("yyyy-MM-dd HH:mm:ss");
		jTextFieldToDate.setToolTipText("yyyy-MM-dd HH:mm:ss");
		jButtonFromDate.setText("...");
		// Both date buttons share one adapter class, and each adapter is handed the field it
		// fills.
		jButtonFromDate.addActionListener(new PanelLogs_jButtonFromDateAs_actionAdapter(jTextFieldFromDate));
		jButtonToDate.setText("...");
		jButtonToDate.addActionListener(new PanelLogs_jButtonFromDateAs_actionAdapter(jTextFieldToDate));
		jLabelIP.setText(RuntimeVars.getNativeLangString("PanelTAProfile_modelInFilter_IPAddress"));
		jComboBoxIP.setEditable(true);
		jLabelPort.setText(RuntimeVars.getNativeLangString("Port"));
		// getPort reads "Any", and also blank text, as no port filter.
		jTextFieldPort.setText("Any");
		jButtonGenerate.setText(RuntimeVars.getNativeLangString("jButtonGenerate_Text"));
		jButtonGenerate.setIcon(new ImageIcon(PanelLogs.class.getResource(RuntimeVars.getNativeLangString("jButtonGenerate_Icon"))));
		jButtonGenerate.addActionListener(new PanelLogs_jButtonGenerate_actionAdapter(this));
		jButtonNext.setText(RuntimeVars.getNativeLangString("jButtonNext_Text"));
		// Stays disabled until loadPage finds rows beyond the current page.
		jButtonNext.setEnabled(false);
		jButtonNext.addActionListener(new PanelLogs_jButtonNext_actionAdapter(this));
		jButtonSaveFilter.setText(RuntimeVars.getNativeLangString("PanelLogs_jButtonSaveFilter_Text"));
		jButtonSaveFilter.addActionListener(new PanelLogs_jButtonSaveFilter_actionAdapter(this));
		jButtonLoadFilter.setText(RuntimeVars.getNativeLangString("PanelLogs_jButtonLoadFilter_Text"));
		jButtonLoadFilter.addActionListener(new PanelLogs_jButtonLoadFilter_actionAdapter(this));
		jButtonNetworkAnalysis.setText(RuntimeVars.getNativeLangString("PanelLogs_jButtonNetworkAnalysis_Text"));
		jButtonNetworkAnalysis.addActionListener(new PanelLogs_jButtonNetworkAnalysis_actionAdapter(this));
		jButtonNetworkAnalysis.addMouseListener(new PanelLogs_jButtonNetworkAnalysis_mouseAdapter(this));
		jButtonSaveAs.setText(RuntimeVars.getNativeLangString("PanelLogs_jButtonSaveAs_Text"));
		jButtonSaveAs.setToolTipText(RuntimeVars.getNativeLangString("PanelLogs_jButtonSaveAs_ToolTipText"));
		jButtonSaveAs.setIcon(new ImageIcon(PanelLogs.class.getResource(RuntimeVars.getNativeLangString("PanelLogs_jButtonSaveAs_Icon"))));
		jButtonSaveAs.addActionListener(new PanelLogs_jButtonSaveAs_actionAdapter(this));

		jPanelFilterByPriority.setLayout(flowLayout1);
		flowLayout1.setAlignment(FlowLayout.LEFT);
		flowLayout1.setVgap(2);
		jLabelSeverity.setText(RuntimeVars.getNativeLangString("Filter_by_Threat"));
		// initCheckBox ticks every box, so the first generate covers all severities.
		initCheckBox(jCheckBoxCritical, "Critical", new PanelLogs_jCheckBoxCritical_actionAdapter(this));
		initCheckBox(jCheckBoxSevere, "Severe1", new PanelLogs_jCheckBoxSevere_actionAdapter(this));
		initCheckBox(jCheckBoxMinor, "Minor", new PanelLogs_jCheckBoxMinor_actionAdapter(this));
		initCheckBox(jCheckBoxWarning, "WarningLogs", new PanelLogs_jCheckBoxWarning_actionAdapter(this));
		initCheckBox(jCheckBoxInfo, "Informational", new PanelLogs_jCheckBoxInfo_actionAdapter(this));
		initCheckBox(jCheckBoxEmergency, "Emergency", new PanelLogs_jCheckBoxEmergency_actionAdapter(this));
		initCheckBox(jCheckBoxAlert, "Alert", new PanelLogs_jCheckBoxAlert_actionAdapter(this));
		initCheckBox(jCheckBoxError, "Error", new PanelLogs_jCheckBoxError_actionAdapter(this));
		initCheckBox(jCheckBoxNotice, "Notice", new PanelLogs_jCheckBoxNotice_actionAdapter(this));
		initCheckBox(jCheckBoxDebug, "Debug", new PanelLogs_jCheckBoxDebug_actionAdapter(this));
		initCheckBox(jCheckBoxAttack, "Attack1", new PanelLogs_jCheckBoxAttack_actionAdapter(this));
		initCheckBox(jCheckBoxTA, "Traffic_Anomoly_2", new PanelLogs_jCheckBoxTA_actionAdapter(this));
		initCheckBox(jCheckBoxAPA, "App_Protocol_Anomoly_3", new PanelLogs_jCheckBoxAPA_actionAdapter(this));
		initCheckBox(jCheckBoxAR, "App_Recognition_4", new PanelLogs_jCheckBoxAR_actionAdapter(this));
		initCheckBox(jCheckBoxTCP, "TCP_State_Machine_5", new PanelLogs_jCheckBoxTCP_actionAdapter(this));
		jCheckBoxAgg.setText(RuntimeVars.getNativeLangString("PanelLogs_Aggregation"));
		jCheckBoxAgg.addActionListener(new PanelLogs_jCheckBoxAgg_actionAdapter(this));

		jPanelFilters.add(jRadioButtonDuration, new XYConstraints(5, 5, 90, 23));
		jPanelFilters.add(jComboBoxDuration, new XYConstraints(95, 5, 120, 23));
		jPanelFilters.add(jRadioButtonDate, new XYConstraints(230, 5, 70, 23));
		jPanelFilters.add(jTextFieldFromDate, new XYConstraints(300, 5, 140, 23));
		jPanelFilters.add(jButtonFromDate, new XYConstraints(442, 5, 30, 23));
		jPanelFilters.add(jTextFieldToDate, new XYConstraints(480, 5, 140, 23));
		jPanelFilters.add(jButtonToDate, new XYConstraints(622, 5, 30, 23));
		jPanelFilters.add(jCheckBoxAgg, new XYConstraints(670, 5, 130, 23));
		jPanelFilters.add(jLabelIP, new XYConstraints(5, 35, 85, 23));
		jPanelFilters.add(jComboBoxIP, new XYConstraints(95, 35, 160, 23));
		jPanelFilters.add(jLabelPort, new XYConstraints(265, 35, 35, 23));
		jPanelFilters.add(jTextFieldPort, new XYConstraints(300, 35, 60, 23));
		jPanelFilters.add(jButtonGenerate, new XYConstraints(370, 35, 110, 25));
		jPanelFilters.add(jButtonNext, new XYConstraints(485, 35, 80, 25));
		jPanelFilters.add(jButtonSaveFilter, new XYConstraints(570, 35, 105, 25));
		jPanelFilters.add(jButtonLoadFilter, new XYConstraints(680, 35, 105, 25));
		jPanelFilters.add(jButtonNetworkAnalysis, new XYConstraints(790, 35, 135, 25));
		jPanelFilters.add(jButtonSaveAs, new XYConstraints(930, 35, 100, 25));
		jPanelFilters.add(jPanelFilterByPriority, new XYConstraints(0, 65, 2000, 30));
		jPanelFilterByPriority.add(jLabelSeverity, null);
		jPanelFilterByPriority.add(jCheckBoxCritical, null);
		jPanelFilterByPriority.add(jCheckBoxSevere, null);
		jPanelFilterByPriority.add(jCheckBoxMinor, null);
		jPanelFilterByPriority.add(jCheckBoxWarning, null);
		jPanelFilterByPriority.add(jCheckBoxInfo, null);
		jPanelFilterByPriority.add(jCheckBoxEmergency, null);
		jPanelFilterByPriority.add(jCheckBoxAlert, null);
		jPanelFilterByPriority.add(jCheckBoxError, null);
		jPanelFilterByPriority.add(jCheckBoxNotice, null);
		jPanelFilterByPriority.add(jCheckBoxDebug, null);

		// Aggregation criteria: the row index picks the column the logs are grouped by.
		modelAggCri.addColumn(RuntimeVars.getNativeLangString("PanelLogs_Aggregation"));
		// Row order must match the cols and names arrays in generate, because the selected row
		// index picks the column and is also stored by saveFilter; setLogType relabels row 0 for
		// traffic anomaly logs.
		modelAggCri.addRow(new Object[] {RuntimeVars.getNativeLangString("PanelLogs_Rule_ID")});
		modelAggCri.addRow(new Object[] {RuntimeVars.getNativeLangString("Source")});
		modelAggCri.addRow(new Object[] {RuntimeVars.getNativeLangString("Destination")});
		modelAggCri.addRow(new Object[] {RuntimeVars.getNativeLangString("Severity")});
		jTableAggCri.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		jTableAggCri.setRowSelectionInterval(0, 0);
		// The criteria table stays disabled until Aggregate is ticked;
		// jCheckBoxAgg_actionPerformed and loadFilter switch it.
		jTableAggCri.setEnabled(false);
		jTableAggCri.addMouseListener(new PanelLogs_jTableAggCri_mouseAdapter(this));
		jTableAggCri.addKeyListener(new PanelLogs_jTableAggCri_keyAdapter(this));
		jScrollPaneAggCri.getViewport().add(jTableAggCri, null);
		jScrollPaneAggCri.setMinimumSize(new Dimension(120, 50));

		addLogColumns(model, jTable1);
		jTable1.addMouseListener(new PanelLogs_jTable1_mouseAdapter(this));
		jTable1.addKeyListener(new PanelLogs_jTable1_keyAdapter(this));
		jScrollPane1.getViewport().add(jTable1, null);
		jPanelResult.setLayout(borderLayout2);
		jPanelResult.add(jScrollPane1, BorderLayout.CENTER);
		jSplitPaneTreeTable.setOrientation(JSplitPane.HORIZONTAL_SPLIT);
		jSplitPaneTreeTable.setOneTouchExpandable(true);
		jSplitPaneTreeTable.add(jScrollPaneAggCri, JSplitPane.LEFT);
		jSplitPaneTreeTable.add(jPanelResult, JSplitPane.RIGHT);
		jSplitPaneTreeTable.setDividerLocation(150);
		// Moving the divider changes the result panel's width, so the listener revalidates it to
		// re-layout the table.
		jSplitPaneTreeTable.addPropertyChangeListener(new PanelLogs_jSplitPaneTreeTable_propertyChangeAdapter(this));

		jMenuItemEMail.setText(RuntimeVars.getNativeLangString("PanelAlerts_jMenuItemEMail_Text"));
		jMenuItemEMail.addActionListener(new PanelLogs_jMenuItemEMail_actionAdapter(this));
		jMenuItemTraceSourceIP.setText(RuntimeVars.getNativeLangString("PanelLogs_jMenuItemSourceIP_Text"));
		jMenuItemTraceSourceIP.setIcon(new ImageIcon(PanelLogs.class.getResource(RuntimeVars.getNativeLangString("PanelLogs_jMenuItemSourceIP_Icon"))));
		jMenuItemTraceSourceIP.addActionListener(new PanelLogs_jMenuItemTraceSourceIP_actionAdapter(this));
		jMenuItemTraceDestIP.setText(RuntimeVars.getNativeLangString("PanelLogs_jMenuItemDestIP_Text"));
		jMenuItemTraceDestIP.setIcon(new ImageIcon(PanelLogs.class.getResource(RuntimeVars.getNativeLangString("PanelLogs_jMenuItemDestIP_Icon"))));
		jMenuItemTraceDestIP.addActionListener(new PanelLogs_jMenuItemTraceDestIP_actionAdapter(this));
		jPopupMenuTable.add(jMenuItemEMail);
		jPopupMenuTable.add(jMenuItemTraceSourceIP);
		jPopupMenuTable.add(jMenuItemTraceDestIP);

		this.add(jPanelFilters, BorderLayout.NORTH);
		this.add(jSplitPaneTreeTable, BorderLayout.CENTER);
		this.add(jLabelStatus, BorderLayout.SOUTH);
		// Matches the Duration radio being selected above, leaving only the duration box active at
		// start.
		setDateFieldsEnabled(false);
	}

	private void initCheckBox(JCheckBox box, String key, java.awt.event.ActionListener listener)
	{
		box.setText(RuntimeVars.getNativeLangString(key));
		box.setFont(new java.awt.Font("Dialog", 0, 12));
		box.setSelected(true);
		box.addActionListener(listener);
	}

	/**
	 * Columns shared by this screen and DialogMoreLogs: 0 LogID (hidden), 1 time, 2 rule or filter
	 * name, 3 its ID, 4 source ip:port, 5 destination ip:port, 6 severity, 7 action, 8 sensor, 9
	 * family (hidden).
	 */
	static void addLogColumns(GTableModel model, JTable table)
	{
		model.addColumn(RuntimeVars.getNativeLangString("PanelLogs_LogID"));
		model.addColumn(RuntimeVars.getNativeLangString("PanelLogs_jTableAggCri_row2"));
		model.addColumn(RuntimeVars.getNativeLangString("Rule_Name"));
		model.addColumn(RuntimeVars.getNativeLangString("PanelLogs_Rule_ID"));
		model.addColumn(RuntimeVars.getNativeLangString("Source"));
		model.addColumn(RuntimeVars.getNativeLangString("Destination"));
		model.addColumn(RuntimeVars.getNativeLangString("Severity"));
		model.addColumn(RuntimeVars.getNativeLangString("Action_Taken"));
		model.addColumn(RuntimeVars.getNativeLangString("Sensor_Name"));
		model.addColumn(RuntimeVars.getNativeLangString("Family"));
		model.addMouseListenerToHeaderInTable(table);
		hideColumn(table, 0);
		hideColumn(table, 9);
		if(RuntimeVars.SingleSensorMode) hideColumn(table, 8);
	}

	/**
	 * Zero-width columns stay in the column model, so getValueAt can still read the hidden LogID
	 * and family cells. Both the table's and the header's column models are narrowed.
	 */
	static void hideColumn(JTable table, int col)
	{
		table.getColumnModel().getColumn(col).setMaxWidth(0);
		table.getColumnModel().getColumn(col).setMinWidth(0);
		table.getTableHeader().getColumnModel().getColumn(col).setMaxWidth(0);
		table.getTableHeader().getColumnModel().getColumn(col).setMinWidth(0);
	}

	/** One table row from a logstemp row of the current RuntimeVars.LogType. */
	static Vector logRow(ResultSet r) throws SQLException
	{
		String dateFormat = GlobalOptions.GlobalProp.getProperty("intoto.dateFormat","MM/dd/yyyy hh:mm:ss a");
		Vector row = new Vector();
		row.add(r.getString("LogID"));
		if(RuntimeVars.LogType.equalsIgnoreCase(RuntimeVars.TrafficAnomalyLogs))
		{
			row.add(GlobalOptions.easyDateFormat(dateFormat, r.getTimestamp("logtimestamp")));
			row.add(r.getString("FilterDesc"));
			row.add(r.getString("FilterID"));
			row.add(RuntimeVars.getIPAddressFromLong(r.getLong("SourceIP")) + ":" + r.getInt("SourcePort"));
			row.add(RuntimeVars.getIPAddressFromLong(r.getLong("DestIP")) + ":" + r.getInt("DestPort"));
			row.add(RuntimeVars.getTAPrioritiesFromID(r.getInt("Msgpri")));
			row.add(r.getString("ActionType"));
			row.add("");
			row.add("");
		}
		else
		{
			row.add(GlobalOptions.easyDateFormat(dateFormat, r.getTimestamp("AttackTime")));
			row.add(r.getString("RuleName"));
			row.add(r.getString("RuleID"));
			row.add(r.getString("SourceIP") + ":" + r.getInt("SourcePort"));
			row.add(r.getString("DestIP") + ":" + r.getInt("DestPort"));
			row.add(r.getString("Priority"));
			row.add(r.getString("ActionType"));
			row.add(RuntimeVars.getSensorFromID(r.getInt("SensorID")));
			row.add(RuntimeVars.getFamilyFromID(r.getInt("Family")));
		}
		return row;
	}

	/** Sets the log table this screen shows and the filters that apply to it. */
	public void setLogType(String logType)
	{
		this.logType = logType;
		boolean ta = logType.equalsIgnoreCase(RuntimeVars.TrafficAnomalyLogs);
		jCheckBoxSevere.setVisible(!ta);
		jCheckBoxMinor.setVisible(!ta);
		jCheckBoxEmergency.setVisible(ta);
		jCheckBoxAlert.setVisible(ta);
		jCheckBoxError.setVisible(ta);
		jCheckBoxNotice.setVisible(ta);
		jCheckBoxDebug.setVisible(ta);
		if(ta) modelAggCri.setValueAt(RuntimeVars.getNativeLangString("DialogTAAttackLogPopup_jLabelFilterID_Text"), 0, 0);
		else modelAggCri.setValueAt(RuntimeVars.getNativeLangString("PanelLogs_Rule_ID"), 0, 0);
	}

	/** Refreshes the IP list and generates the view with the current filters. */
	public void loadData()
	{
		// Set before the IP query and generate, both of which depend on the current log type.
		RuntimeVars.LogType = logType;
		// The previous selection, which may be typed text not in the list, is kept and put back
		// after the list is rebuilt.
		Object selected = jComboBoxIP.getSelectedItem();
		jComboBoxIP.removeAllItems();
		jComboBoxIP.addItem("Any");
		DatabaseAccess dbAccess = new DatabaseAccess();
		if(dbAccess.connect())
		{
			try
			{
				ResultSet r = dbAccess.executeQuery(DatabaseQueryBuilder.queryForPanelLogsInitJComboBoxSourceIPs());
				while(r.next())
				{
					// Traffic anomaly addresses come back as numbers and are converted; other log
					// types yield strings, and null ones are skipped.
					if(logType.equalsIgnoreCase(RuntimeVars.TrafficAnomalyLogs))
						jComboBoxIP.addItem(RuntimeVars.getIPAddressFromLong(r.getLong(1)));
					else if(r.getString(1) != null)
						jComboBoxIP.addItem(r.getString(1).trim());
				}
				r.close();
			}
			catch(SQLException ex)
			{
				ex.printStackTrace();
			}
		}
		jComboBoxIP.setSelectedItem(selected == null ? "Any" : selected);
		generate();
	}

	boolean isTA()
	{
		return logType.equalsIgnoreCase(RuntimeVars.TrafficAnomalyLogs);
	}

	/**
	 * The severity clause, without a leading AND so it can open the WHERE, or "" when no severity
	 * is ticked.
	 */
	String getPriorityWhere()
	{
		String priorityQuery = "";
		if(isTA())
		{
			if(jCheckBoxEmergency.isSelected()) priorityQuery+="Msgpri=0 OR ";
			if(jCheckBoxAlert.isSelected()) priorityQuery+="Msgpri=1 OR ";
			if(jCheckBoxCritical.isSelected()) priorityQuery+="Msgpri=2 OR ";
			if(jCheckBoxError.isSelected()) priorityQuery+="Msgpri=3 OR ";
			if(jCheckBoxWarning.isSelected()) priorityQuery+="Msgpri=4 OR ";
			if(jCheckBoxNotice.isSelected()) priorityQuery+="Msgpri=5 OR ";
			if(jCheckBoxInfo.isSelected()) priorityQuery+="Msgpri=6 OR ";
			if(jCheckBoxDebug.isSelected()) priorityQuery+="Msgpri=7 OR ";
		}
		else
		{
			if(jCheckBoxCritical.isSelected()) priorityQuery+="Priority='critical' OR ";
			if(jCheckBoxSevere.isSelected()) priorityQuery+="Priority='severe' OR ";
			if(jCheckBoxMinor.isSelected()) priorityQuery+="Priority='minor' OR ";
			if(jCheckBoxWarning.isSelected()) priorityQuery+="Priority='warning' OR ";
			if(jCheckBoxInfo.isSelected()) priorityQuery+="Priority='info' OR ";
		}
		if(priorityQuery.length() == 0) return "";
		return " ("+ priorityQuery.substring(0,priorityQuery.length()-3) +") ";
	}

	/** The time clause, starting with AND; null when the dates cannot be read. */
	String getTimeWhere()
	{
		if(jRadioButtonDuration.isSelected())
		{
			// Math.max maps a missing selection (-1) to index 0, which is one day.
			int days = durationDays[Math.max(0, jComboBoxDuration.getSelectedIndex())];
			return isTA() ? DatabaseQueryBuilder.queryForPanelLogsjButtonGenerateIntervalDays_TA(days) : DatabaseQueryBuilder.queryForPanelLogsjButtonGenerateIntervalDays(days);
		}
		Timestamp from = parseDate(jTextFieldFromDate.getText());
		Timestamp to = parseDate(jTextFieldToDate.getText());
		// Both dates must parse, otherwise generate and the network analysis refuse to run.
		if(from == null || to == null) return null;
		return isTA() ? DatabaseQueryBuilder.queryForPanelLogsjButtonGenerateCFromTo_TA(DatabaseAccess.formatTimeStamp(from), DatabaseAccess.formatTimeStamp(to))
			: DatabaseQueryBuilder.queryForPanelLogsjButtonGenerateCFromTo(DatabaseAccess.formatTimeStamp(from), DatabaseAccess.formatTimeStamp(to));
	}

	/**
	 * Tries the full date-time pattern first and then the date only, which gives midnight.
	 * Non-lenient parsing refuses out-of-range fields instead of rolling them over, and null or
	 * empty text returns null.
	 */
	static Timestamp parseDate(String text)
	{
		String[] formats = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};
		for(int i = 0; i < formats.length; i++)
		{
			try
			{
				SimpleDateFormat sdf = new SimpleDateFormat(formats[i]);
				sdf.setLenient(false);
				return new Timestamp(sdf.parse(text.trim()).getTime());
			}
			catch(Exception ex)
			{
			}
		}
		return null;
	}

	String getIPWhere()
	{
		// A null selection becomes the text "null" through string concatenation, so it is handled
		// like blank text as Any.
		String ip = ("" + jComboBoxIP.getSelectedItem()).trim();
		if(ip.equals("") || ip.equals("null")) ip = "Any";
		return DatabaseQueryBuilder.queryForSelectingIPRange(ip, isTA());
	}

	/**
	 * Refuses, as the session viewer does, an IP filter other than Any or a comma separated list of
	 * addresses, ranges and subnets; false when refused.
	 */
	boolean validateIP()
	{
		String ip = ("" + jComboBoxIP.getSelectedItem()).trim();
		String err = "";
		StringTokenizer st = new StringTokenizer(ip, ",");
		while(!ip.equalsIgnoreCase("Any") && !ip.equals("null") && st.hasMoreTokens()) err += Utility.checkIPAddress(st.nextToken());
		if(err.equals("")) return true;
		new DialogOk(RuntimeVars.frameMain, "Error", RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("The_Following_errors") + RuntimeVars.breakTag + err + RuntimeVars.endHtmlTag, true).setVisible(true);
		return false;
	}

	/** The port, or -1 for Any; -2 when the text is not a port. */
	int getPort()
	{
		String port = jTextFieldPort.getText().trim();
		if(port.equals("") || port.equalsIgnoreCase("Any")) return -1;
		try
		{
			int p = Integer.parseInt(port);
			return (p < 0 || p > 65535) ? -2 : p;
		}
		catch(NumberFormatException ex)
		{
			return -2;
		}
	}

	/**
	 * Fills logstemp from the log table with the current filters and shows its first page, or the
	 * aggregation tree. Returns false when a filter is missing or wrong.
	 */
	public boolean generate()
	{
		RuntimeVars.LogType = logType;
		String where = getPriorityWhere();
		if(where.equals(""))
		{
			validateGenerate();
			return false;
		}
		String timeWhere = getTimeWhere();
		int port = getPort();
		if(timeWhere == null || port == -2)
		{
			new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Inline_IPS_Manager_") + RuntimeVars.getNativeLangString("jButtonGenerate_Text"),
				RuntimeVars.getNativeLangString("Invalid_Input"), true).setVisible(true);
			return false;
		}
		if(!validateIP()) return false;
		where += timeWhere + getIPWhere();
		if(logType.equalsIgnoreCase(RuntimeVars.AttackLogs)) where += " AND ( Family !=18 ) ";
		// Adds the only placeholders, bound below as parameters 1 and 2; any other clause that
		// adds a ? would shift those positions.
		if(port != -1) where += " AND ( SourcePort=? OR DestPort=? ) ";

		aggCols = new Vector();
		aggColName = "";
		if(jCheckBoxAgg.isSelected())
		{
			// A missing selection falls back to row 0. For example, row 2 groups by DestIP under
			// the name "Destination".
			int cri = Math.max(0, jTableAggCri.getSelectedRow());
			String[] cols = {isTA() ? "FilterID" : "RuleID", "SourceIP", "DestIP", "Priority"};
			String[] names = {isTA() ? "Filter Id" : (logType.equalsIgnoreCase(RuntimeVars.AppDetectionLogs) ? "Application Id" : "Rule Id"), "Source", "Destination", "Severity"};
			aggCols.add(cols[cri]);
			aggColName = names[cri];
		}
		// Kept in selectQuery because showView hands the same query to PanelLogAggregation.
		selectQuery = DatabaseQueryBuilder.queryForAggregationLogs(SEQUENCE, aggCols, 1, logType) + where
			+ " ORDER BY " + (isTA() ? "logtimestamp" : "AttackTime") + " DESC";

		DatabaseAccess dbAccess = new DatabaseAccess();
		// A failed connection returns false without changing the view, step or count.
		if(!dbAccess.connect()) return false;
		try
		{
			Statement st = dbAccess._con.createStatement();
			// Old logstemp and sequence are removed first so that the CREATE statements below do
			// not collide with them.
			dropLogsTemp(st);
			st.execute("CREATE TEMPORARY SEQUENCE " + SEQUENCE);
			// The second argument is true only when grouping, so the builder can shape the
			// temporary table for the aggregation view.
			String createQuery = DatabaseQueryBuilder.queryForPanelLogsCreateTemporaryTable(selectQuery, aggCols.size() > 0);
			PreparedStatement ps = dbAccess._con.prepareStatement(createQuery);
			if(port != -1)
			{
				ps.setInt(1, port);
				ps.setInt(2, port);
			}
			ps.executeUpdate();
			ps.close();
			ResultSet r = st.executeQuery(DatabaseQueryBuilder.queryForPanelLogsCountAllLogs("select count(*) from logstemp"));
			// An empty count result counts as 0 logs.
			totalLogs = r.next() ? r.getInt(1) : 0;
			r.close();
			st.close();
		}
		catch(SQLException ex)
		{
			GlobalOptions.GlobalLog.severe("Log generation failed: " + ex.getMessage());
			ex.printStackTrace();
			// On failure step and the shown view stay as they were, though logstemp may already be
			// dropped.
			return false;
		}
		step = 0;
		showView();
		return true;
	}

	/**
	 * Each drop failure is only logged, so a missing table or sequence does not stop generation.
	 */
	private void dropLogsTemp(Statement st)
	{
		String[] drops = {DatabaseQueryBuilder.queryForPanelLogsDropTableLogsTemp("DROP TABLE IF EXISTS logstemp"), "DROP SEQUENCE IF EXISTS " + SEQUENCE};
		for(int i = 0; i < drops.length; i++)
		{
			try
			{
				st.execute(drops[i]);
			}
			catch(SQLException ex)
			{
				GlobalOptions.GlobalLog.info(ex.getMessage());
			}
		}
	}

	/** Shows the aggregation tree when Aggregate is ticked, otherwise the current page. */
	void showView()
	{
		jPanelResult.removeAll();
		if(aggCols.size() > 0)
		{
			panelLogAggregation = new PanelLogAggregation(selectQuery, aggCols, aggColName);
			panelLogAggregation.aggregationTable.addMouseListener(new PanelLogs_jTable1_mouseAdapter(this));
			panelLogAggregation.aggregationTable.addKeyListener(new PanelLogs_jTable1_keyAdapter(this));
			jPanelResult.add(panelLogAggregation, BorderLayout.CENTER);
			jButtonNext.setEnabled(false);
		}
		else
		{
			panelLogAggregation = null;
			jPanelResult.add(jScrollPane1, BorderLayout.CENTER);
			loadPage();
		}
		jLabelStatus.setText(" " + RuntimeVars.getNativeLangString("PanelLogs_Count") + ": " + totalLogs);
		jPanelResult.revalidate();
		jPanelResult.repaint();
	}

	/** Loads page step of logstemp into jTable1. */
	void loadPage()
	{
		model.setRowCount(0);
		DatabaseAccess dbAccess = new DatabaseAccess();
		if(dbAccess.connect())
		{
			try
			{
				ResultSet r = dbAccess.executeQuery(DatabaseQueryBuilder.queryForPanelLogsSelectLogsTempWithStep(step));
				while(r.next())
				{
					model.addRow(logRow(r));
				}
				r.close();
			}
			catch(SQLException ex)
			{
				ex.printStackTrace();
			}
		}
		jButtonNext.setEnabled((step + 1) * PAGE_SIZE < totalLogs);
	}

	void jButtonGenerate_actionPerformed(ActionEvent e)
	{
		RuntimeVars.setBusyCursor();
		generate();
		RuntimeVars.setDefaultCursor();
	}

	/**
	 * Ignored when the current page is already the last one.
	 */
	void jButtonNext_actionPerformed(ActionEvent e)
	{
		if((step + 1) * PAGE_SIZE >= totalLogs) return;
		step++;
		loadPage();
	}

	void jRadioButtonDuration_actionPerformed(ActionEvent e)
	{
		setDateFieldsEnabled(false);
	}

	void jRadioButtonDate_actionPerformed(ActionEvent e)
	{
		setDateFieldsEnabled(true);
	}

	private void setDateFieldsEnabled(boolean date)
	{
		jComboBoxDuration.setEnabled(!date);
		jTextFieldFromDate.setEnabled(date);
		jButtonFromDate.setEnabled(date);
		jTextFieldToDate.setEnabled(date);
		jButtonToDate.setEnabled(date);
	}

	void jCheckBoxAgg_actionPerformed(ActionEvent e)
	{
		jTableAggCri.setEnabled(jCheckBoxAgg.isSelected());
	}

	/**
	 * The new criterion regroups at once only while the aggregation view is shown; otherwise it
	 * waits for the next Generate.
	 */
	void jTableAggCri_mousePressed(MouseEvent e)
	{
		regenerateAggregation();
	}

	void jTableAggCri_keyPressed(KeyEvent e)
	{
		if(e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_SPACE) regenerateAggregation();
	}

	/** A new criterion regroups the logs at once when the aggregated view is shown. */
	private void regenerateAggregation()
	{
		if(jCheckBoxAgg.isSelected() && panelLogAggregation != null) jButtonGenerate_actionPerformed(null);
	}

	void jSplitPaneTreeTable_propertyChange(PropertyChangeEvent e)
	{
		if(JSplitPane.DIVIDER_LOCATION_PROPERTY.equals(e.getPropertyName())) jPanelResult.revalidate();
	}

	/**
	 * Right button opens the row menu; a double-click opens the log details, or DialogMoreLogs on
	 * a "More Logs..." node of the aggregation tree.
	 */
	void jTable1_mouseClicked(MouseEvent e)
	{
		activeTable = (JTable)e.getSource();
		int nModifier = e.getModifiers();
		if((nModifier & InputEvent.BUTTON2_MASK)!=0 || (nModifier & InputEvent.BUTTON3_MASK)!=0)
		{
			jPopupMenuTable.show(activeTable, e.getX(), e.getY());
		}
		else if(e.getClickCount() == 2)
		{
			openSelected();
		}
	}

	void jTable1_keyPressed(KeyEvent e)
	{
		activeTable = (JTable)e.getSource();
		if(e.getKeyCode() == KeyEvent.VK_SPACE) openSelected();
	}

	/**
	 * jTable1 rows open through showLogPopup. Aggregation rows use column 1 as the log id: -1
	 * opens DialogMoreLogs with the total from column 10, 0 opens nothing, and any other value
	 * opens the details with columns 12 and 4.
	 */
	private void openSelected()
	{
		int row = activeTable.getSelectedRow();
		if(row == -1) return;
		RuntimeVars.LogType = logType;
		if(activeTable == jTable1)
		{
			showLogPopup(jTable1, row);
			return;
		}
		String logId = "" + activeTable.getValueAt(row, 1);
		if(logId.equals("-1"))
		{
			long total = Long.parseLong("" + activeTable.getValueAt(row, 10));
			DialogMoreLogs dml = new DialogMoreLogs(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelLogs_Alert_Details"), "" + activeTable.getValueAt(row, 12), total);
			dml.setVisible(true);
		}
		else if(!logId.equals("0"))
		{
			openLogPopup(logId, "" + activeTable.getValueAt(row, 12), "" + activeTable.getValueAt(row, 4));
		}
	}

	/** Opens the details of row in a table built by addLogColumns. */
	static void showLogPopup(JTable table, int row)
	{
		openLogPopup("" + table.getValueAt(row, 0), "" + table.getValueAt(row, 9), "" + table.getValueAt(row, 3));
	}

	/**
	 * Traffic anomaly logs, and attack logs of the traffic anomaly family other than the four
	 * listed rule IDs, open DialogTAAttackLogPopup; the others open DialogLogPopup.
	 */
	static void openLogPopup(String logId, String family, String ruleId)
	{
		String f = family.trim();
		String id = ruleId.trim();
		if(RuntimeVars.LogType.equalsIgnoreCase(RuntimeVars.TrafficAnomalyLogs) ||
			((f.indexOf("Traffic Anomaly") != -1) && !id.equals("199999") && !id.equals("200000") && !id.equals("299998") && !id.equals("299999")))
		{
			DialogTAAttackLogPopup dlp = new DialogTAAttackLogPopup(RuntimeVars.frameMain,RuntimeVars.getNativeLangString("Log_Details"),false);
			dlp.loadData(logId);
			dlp.setVisible(true);
		}
		else
		{
			DialogLogPopup dlp = new DialogLogPopup(RuntimeVars.frameMain,RuntimeVars.getNativeLangString("Log_Details"),false);
			dlp.loadData(logId);
			dlp.setVisible(true);
		}
	}

	void jMenuItemEMail_actionPerformed(ActionEvent e)
	{
		emailRows(activeTable == null ? jTable1 : activeTable, RuntimeVars.getNativeLangString("Log_Details"));
	}

	/** Queues the selected rows of table, one line per row, as an e-mail. */
	static void emailRows(JTable table, String subject)
	{
		if(table.getSelectedRowCount() < 1)
		{
			new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Select_a_row"), RuntimeVars.getNativeLangString("Error_Select_a_row"), true).setVisible(true);
			return;
		}
		DialogEMail de = new DialogEMail(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Specify_eMail"), true, GlobalOptions.GlobalProp.getProperty("SMTPTo","sysadmin@yoursmtpserver.com"));
		de.setVisible(true);
		if(de.cancel) return;
		int[] rows = table.getSelectedRows();
		StringBuffer body = new StringBuffer();
		for(int i = 0; i < rows.length; i++)
		{
			for(int c = 0; c < table.getColumnCount(); c++)
			{
				body.append(table.getColumnName(c)).append(": ").append(table.getValueAt(rows[i], c)).append("<br>");
			}
			body.append("<br>");
		}
		Emails emailMesg = new Emails();
		emailMesg.setBody(body.toString());
		emailMesg.setToaddr(de.tEMail.getText());
		emailMesg.setSubject(subject);
		EMailManager.queueMessage(emailMesg);
	}

	void jMenuItemTraceSourceIP_actionPerformed(ActionEvent e)
	{
		TraceIPAddress(1);
	}

	void jMenuItemTraceDestIP_actionPerformed(ActionEvent e)
	{
		TraceIPAddress(2);
	}

	/**
	 * traceType 1 traces the source, 2 the destination of the selected row ("ip:port" cells; the
	 * aggregation tree has them one column further right).
	 */
	private void TraceIPAddress(int traceType)
	{
		JTable table = activeTable == null ? jTable1 : activeTable;
		int shift = (table == jTable1) ? 0 : 1;
		int row = table.getSelectedRow();
		if(table.getSelectedRowCount() != 1)
		{
			new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Inline_IPS_Manager_")+RuntimeVars.getNativeLangString("Trace_IP"),
				RuntimeVars.getNativeLangString("Error_Select_a_row"), true).setVisible(true);
			return;
		}
		IPAddress = table.getValueAt(row, (traceType == 1 ? 4 : 5) + shift).toString();
		if(IPAddress.indexOf(":") != -1) IPAddress = IPAddress.substring(0, IPAddress.indexOf(":"));
		final String ip = IPAddress;
		final DialogIPTrace dialog = new DialogIPTrace(false, ip);
		ipAddress = dialog;
		Thread thr = new Thread(new Runnable()
		{
			public void run()
			{
				RuntimeVars.setBusyCursor();
				String details = DialogIPTrace.ResolveIP(ip,"whois.internic.net");
				RuntimeVars.setDefaultCursor();
				if(details.equalsIgnoreCase("error"))
					details = RuntimeVars.getNativeLangString("Cannot_Trace_IP_Error");
				else if(details.equalsIgnoreCase("proxy"))
					details = RuntimeVars.getNativeLangString("Trace_IP_Error");
				else if(details.equalsIgnoreCase("timeout"))
					details = RuntimeVars.getNativeLangString("Trace_IP_Timeout");
				final String text = details;
				SwingUtilities.invokeLater(new Runnable()
				{
					public void run()
					{
						IPDetails = text;
						dialog.editor.setText(text);
						dialog.TraceFrame.setVisible(true);
					}
				});
			}
		});
		thr.start();
	}

	/**
	 * Uses the same severity, time and IP checks as generate, without the port test or
	 * aggregation. The extra dialog appears only when severity is fine but the dates are not,
	 * because validateGenerate already warns about an empty severity. " AND " is prefixed because
	 * the severity clause lacks one.
	 */
	void jButtonNetworkAnalysis_actionPerformed(ActionEvent e)
	{
		RuntimeVars.LogType = logType;
		String where = getPriorityWhere();
		String timeWhere = getTimeWhere();
		if(where.equals("") || timeWhere == null)
		{
			validateGenerate();
			if(!where.equals("")) new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Inline_IPS_Manager_") + RuntimeVars.getNativeLangString("PanelLogs_jButtonNetworkAnalysis_Text"), RuntimeVars.getNativeLangString("Invalid_Input"), true).setVisible(true);
			return;
		}
		if(!validateIP()) return;
		if(logType.equalsIgnoreCase(RuntimeVars.AttackLogs)) where += " AND ( Family !=18 ) ";
		String ip = ("" + jComboBoxIP.getSelectedItem()).trim();
		JDialogNetworkAnalysis dna = new JDialogNetworkAnalysis(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelLogs_jButtonNetworkAnalysis_Text"));
		dna.loadData(" AND " + where + timeWhere, ip.equals("") ? "Any" : ip);
		dna.setVisible(true);
	}

	/**
	 * Passes a query instead of a table, so writeRows reads the rows from the database rather than
	 * from the page shown in jTable1; Math.max keeps the second argument at least 1 when no logs
	 * were generated.
	 */
	void jButtonSaveAs_actionPerformed(ActionEvent e)
	{
		RuntimeVars.LogType = logType;
		saveAs(this, null, DatabaseQueryBuilder.queryForLogsTempSaveSelectByLimit(Integer.MAX_VALUE, Math.max(totalLogs, 1)));
	}

	/**
	 * Writes the rows of query, or of table when query is null, to a comma separated file chosen
	 * by the user.
	 */
	static void saveAs(Component parent, JTable table, String query)
	{
		JFileChooser jFileChooser = new JFileChooser();
		jFileChooser.setFileFilter(new IntotoFileFilter("csv","Comma Separated Values(*.csv)"));
		if(jFileChooser.showSaveDialog(parent) != JFileChooser.APPROVE_OPTION) return;
		File file = jFileChooser.getSelectedFile();
		if(!file.getName().toLowerCase().endsWith(".csv")) file = new File(file.getPath() + ".csv");
		try
		{
			writeRows(file, table, query);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelLogs_jButtonSaveAs_Text"), ex.getMessage(), true).setVisible(true);
		}
	}

	/**
	 * The connection is checked before the file is created, so a failed connection leaves no file.
	 * In query mode the header comes from the result metadata unquoted; in table mode every header
	 * and cell is quoted through csv.
	 */
	static void writeRows(File file, JTable table, String query) throws Exception
	{
		DatabaseAccess dbAccess = new DatabaseAccess();
		if(query != null && !dbAccess.connect()) throw new SQLException(RuntimeVars.getNativeLangString("Database_Connection_Failed"));
		PrintWriter out = new PrintWriter(file, "UTF-8");
		try
		{
			if(query != null)
			{
				ResultSet r = dbAccess.executeQuery(query);
				ResultSetMetaData md = r.getMetaData();
				for(int c = 1; c <= md.getColumnCount(); c++) out.print((c > 1 ? "," : "") + md.getColumnName(c));
				out.println();
				while(r.next())
				{
					for(int c = 1; c <= md.getColumnCount(); c++) out.print((c > 1 ? "," : "") + csv(r.getString(c)));
					out.println();
				}
				r.close();
			}
			else
			{
				for(int c = 0; c < table.getColumnCount(); c++) out.print((c > 0 ? "," : "") + csv(table.getColumnName(c)));
				out.println();
				for(int row = 0; row < table.getRowCount(); row++)
				{
					for(int c = 0; c < table.getColumnCount(); c++) out.print((c > 0 ? "," : "") + csv("" + table.getValueAt(row, c)));
					out.println();
				}
			}
		}
		finally
		{
			out.close();
		}
	}

	/**
	 * Quotes the value and doubles inner quotes, so He said "hi" becomes "He said ""hi""". Null
	 * becomes an empty, unquoted field.
	 */
	static String csv(String value)
	{
		if(value == null) return "";
		return "\"" + value.replace("\"", "\"\"") + "\"";
	}

	/**
	 * A cancelled dialog or a blank name saves nothing.
	 */
	void jButtonSaveFilter_actionPerformed(ActionEvent e)
	{
		RuntimeVars.LogType = logType;
		DialogSaveFilter dsf = new DialogSaveFilter(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelLogs_jButtonSaveFilter_Text"), true);
		dsf.setVisible(true);
		if(dsf.cancel || dsf.jTextFilterName.getText().trim().equals("")) return;
		try
		{
			saveFilter(dsf.jTextFilterName.getText().trim());
		}
		catch(SQLException ex)
		{
			ex.printStackTrace();
			new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelLogs_jButtonSaveFilter_Text"), ex.getMessage(), true).setVisible(true);
		}
	}

	/**
	 * Stores the filters in reportfilters. Severity flags: positions 0-3 critical, severe, warning,
	 * info (as DialogLoadFilter shows them), 4 minor, 5-9 emergency, alert, error, notice, debug.
	 */
	int saveFilter(String name) throws SQLException
	{
		ReportFilter f = new ReportFilter();
		int id = f.getNextId();
		f.setFilterID(id);
		f.setFilterName(name);
		f.setFilterType(0);
		f.setFilterCategory(flags(new JCheckBox[] {jCheckBoxAttack, jCheckBoxTA, jCheckBoxAPA, jCheckBoxAR, jCheckBoxTCP}));
		f.setFilterFamily("");
		f.setFilterSensorNames("");
		f.setFilterSeverity(flags(new JCheckBox[] {jCheckBoxCritical, jCheckBoxSevere, jCheckBoxWarning, jCheckBoxInfo, jCheckBoxMinor, jCheckBoxEmergency, jCheckBoxAlert, jCheckBoxError, jCheckBoxNotice, jCheckBoxDebug}));
		f.setFilterSourceIP(("" + jComboBoxIP.getSelectedItem()).trim());
		f.setFilterDestIP(jTextFieldPort.getText().trim());
		f.setFilterAttack(jRadioButtonDuration.isSelected() ? 1 : 0);
		f.setFilterDuration("" + jComboBoxDuration.getSelectedItem());
		f.setFilterStartTime(parseDate(jTextFieldFromDate.getText()));
		f.setFilterEndTime(parseDate(jTextFieldToDate.getText()));
		f.setFilterAggregation(jCheckBoxAgg.isSelected() ? 1 : 0);
		f.setFilterAggregationValue("" + Math.max(0, jTableAggCri.getSelectedRow()));
		f.setFilterLogCategory(logType);
		f.insert();
		return id;
	}

	/**
	 * One character per box in array order; for example, with only the first and third of five
	 * boxes ticked, the result is "10100".
	 */
	static String flags(JCheckBox[] boxes)
	{
		String s = "";
		for(int i = 0; i < boxes.length; i++) s += boxes[i].isSelected() ? "1" : "0";
		return s;
	}

	/**
	 * Extra characters are ignored, boxes beyond a short string keep their state, and a null
	 * string changes nothing.
	 */
	static void setFlags(JCheckBox[] boxes, String flags)
	{
		for(int i = 0; i < boxes.length && flags != null && i < flags.length(); i++) boxes[i].setSelected(flags.charAt(i) == '1');
	}

	void jButtonLoadFilter_actionPerformed(ActionEvent e)
	{
		RuntimeVars.LogType = logType;
		DialogLoadFilter dlf = new DialogLoadFilter(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelLogs_jButtonLoadFilter_Text"), true);
		dlf.setVisible(true);
		if(dlf.cancel || dlf.FilterID == -1) return;
		try
		{
			// Regenerates only when the filter was found and applied.
			if(loadFilter(dlf.FilterID)) jButtonGenerate_actionPerformed(null);
		}
		catch(SQLException ex)
		{
			ex.printStackTrace();
		}
	}

	/** Puts a stored filter back into the controls; false when it does not exist. */
	boolean loadFilter(int filterID) throws SQLException
	{
		ReportFilter f = new ReportFilter();
		if(!f.retrieveByKey(filterID)) return false;
		setFlags(new JCheckBox[] {jCheckBoxAttack, jCheckBoxTA, jCheckBoxAPA, jCheckBoxAR, jCheckBoxTCP}, f.getFilterCategory());
		setFlags(new JCheckBox[] {jCheckBoxCritical, jCheckBoxSevere, jCheckBoxWarning, jCheckBoxInfo, jCheckBoxMinor, jCheckBoxEmergency, jCheckBoxAlert, jCheckBoxError, jCheckBoxNotice, jCheckBoxDebug}, f.getFilterSeverity());
		jComboBoxIP.setSelectedItem(f.getFilterSourceIP() == null ? "Any" : f.getFilterSourceIP());
		jTextFieldPort.setText(f.getFilterDestIP() == null ? "Any" : f.getFilterDestIP());
		boolean duration = f.getFilterAttack() == 1;
		jRadioButtonDuration.setSelected(duration);
		jRadioButtonDate.setSelected(!duration);
		setDateFieldsEnabled(!duration);
		if(f.getFilterDuration() != null) jComboBoxDuration.setSelectedItem(f.getFilterDuration());
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		jTextFieldFromDate.setText(f.getFilterStartTime() == null ? "" : sdf.format(f.getFilterStartTime()));
		jTextFieldToDate.setText(f.getFilterEndTime() == null ? "" : sdf.format(f.getFilterEndTime()));
		jCheckBoxAgg.setSelected(f.getFilterAggregation() == 1);
		jTableAggCri.setEnabled(jCheckBoxAgg.isSelected());
		try
		{
			int cri = Integer.parseInt(f.getFilterAggregationValue());
			jTableAggCri.setRowSelectionInterval(cri, cri);
		}
		catch(Exception ex)
		{
			jTableAggCri.setRowSelectionInterval(0, 0);
		}
		return true;
	}

	/** Warns when every severity box of the current log type is cleared. */
	private void validateGenerate()
	{
		if(getPriorityWhere().equals(""))
		{
			new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Severity_Not_Selected_Title"),
				RuntimeVars.getNativeLangString("Severity_Not_Selected_Msg"), true).setVisible(true);
		}
	}

	/**
	 * Warns only when all five log category boxes are cleared; it changes no state.
	 */
	private void validateLogCategoryGenerate()
	{
		if(!jCheckBoxAttack.isSelected() && !jCheckBoxTA.isSelected() && !jCheckBoxAPA.isSelected() && !jCheckBoxAR.isSelected() && !jCheckBoxTCP.isSelected())
		{
			new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("LogCategory_Not_Selected_Title"),
				RuntimeVars.getNativeLangString("LogCategory_Not_Selected_Msg"), true).setVisible(true);
		}
	}

	/**
	 * Each severity box warns at once when the last ticked one of the current log type is cleared.
	 */
	void jCheckBoxCritical_actionPerformed(ActionEvent e) { validateGenerate(); }
	void jCheckBoxSevere_actionPerformed(ActionEvent e) { validateGenerate(); }
	void jCheckBoxMinor_actionPerformed(ActionEvent e) { validateGenerate(); }
	void jCheckBoxWarning_actionPerformed(ActionEvent e) { validateGenerate(); }
	void jCheckBoxInfo_actionPerformed(ActionEvent e) { validateGenerate(); }
	void jCheckBoxEmergency_actionPerformed(ActionEvent e) { validateGenerate(); }
	void jCheckBoxAlert_actionPerformed(ActionEvent e) { validateGenerate(); }
	void jCheckBoxError_actionPerformed(ActionEvent e) { validateGenerate(); }
	void jCheckBoxNotice_actionPerformed(ActionEvent e) { validateGenerate(); }
	void jCheckBoxDebug_actionPerformed(ActionEvent e) { validateGenerate(); }
	/**
	 * Each category box warns at once when the last ticked one is cleared.
	 */
	void jCheckBoxAttack_actionPerformed(ActionEvent e) { validateLogCategoryGenerate(); }
	void jCheckBoxTA_actionPerformed(ActionEvent e) { validateLogCategoryGenerate(); }
	void jCheckBoxAPA_actionPerformed(ActionEvent e) { validateLogCategoryGenerate(); }
	void jCheckBoxAR_actionPerformed(ActionEvent e) { validateLogCategoryGenerate(); }
	void jCheckBoxTCP_actionPerformed(ActionEvent e) { validateLogCategoryGenerate(); }
}
